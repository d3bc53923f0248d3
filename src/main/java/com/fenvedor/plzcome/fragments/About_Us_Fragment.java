/*
 * Shows an About screen: a toolbar with back navigation, the API host, the app version, a contact
 * email and a tappable website link, plus about text fetched from the server. onCreateView binds
 * the views through CommonIds, which also fills the static labels through setStringData. It then
 * calls ResponseMessage if the device is online, or shows a snackbar if it is not. ResponseMessage
 * shows a progress dialog, loads the stored auth token and requests the ABOUT_US message. The
 * callback renders the returned HTML on success and dismisses the progress dialog in each branch
 * it handles. A screen view is sent to the Google Analytics tracker on every resume.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class About_Us_Fragment extends Fragment {


    /**
     * xtv_edit_profile shows the server's about text, and xtv_more_time_format shows the contact
     * email.
     */
    TextView url,api,toolbarTitle,xtv_edit_profile,xtv_more_time_format;

    /**
     * The host activity's content view, used as the anchor for error snackbars.
     */
    private View parentLayout;
    /**
     * Assigned in onCreateView, which runs before onResume sends the screen hit.
     */
    private Tracker mTracker;

    TextView version;

    //....Firebase.....//
    private FirebaseAnalytics mFirebaseAnalytics;

    API_Services appservice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fetched as soon as the fragment has a context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.tag("create event").i("Setting screen name: " + "About Us");
        // Produces the screen name "~More~About Us".
        mTracker.setScreenName("~" + "More" + "~" + "About Us");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_about, container, false);

        if (getActivity() != null) {
            mTracker = ((AppController) getActivity().getApplication()).getDefaultTracker();
        }

        CommonIds(view);
        if (Commonfunctions.isInternetOn(getActivity())) {
            ResponseMessage();

        } else {
            // parentLayout has already been set by CommonIds, so the snackbar has an anchor.
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);

        }
        return view;
    }

    /**
     * Binds the views, wires the toolbar and link, and fills the static text. It must run before
     * ResponseMessage, whose callback writes to xtv_edit_profile and parentLayout.
     */
    private void CommonIds(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity()!=null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // requireNonNull throws if the activity still has no action bar after
            // setSupportActionBar.
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar())).setDisplayShowHomeEnabled(true);

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null) {
                    getActivity().onBackPressed();
                }
            }
        });

        xtv_edit_profile = view.findViewById(R.id.xtv_edit_profile);


        // Snackbars anchor to the activity's content view rather than to this fragment's view.
        parentLayout = getActivity().findViewById(android.R.id.content);
        toolbarTitle = view.findViewById(R.id.toolbarTitle);
        Button toolbarButton = view.findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);
        TextView save_toolbar = view.findViewById(R.id.save_toolbar);

        save_toolbar.setVisibility(View.GONE);
        version = view.findViewById(R.id.version);
        xtv_more_time_format = view.findViewById(R.id.xtv_more_time_format);

        url = view.findViewById(R.id.url_string);

        api = view.findViewById(R.id.api);
        String API_URL = AppConstants.BASE_URL.replace("https://", "");
        api.setText(API_URL);
        version.setText(AppConstants.ABT_VERSION);


        // Builds an http URL from the link text and opens it with any app that handles
        // ACTION_VIEW.
        url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "";
                if(Commonfunctions.url_string!=null){
                    if(!Commonfunctions.url_string.isEmpty()){
                        url = "http://"+ Html.fromHtml(Commonfunctions.url_string).toString();
                    }else{
                        url = "http://"+Html.fromHtml(getResources().getString(R.string.url_string));
                    }
                }else{
                    // When url_string is null, the resource string is used without HTML parsing.
                    url = "http://"+getResources().getString(R.string.url_string);
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // Called last, after every view it writes to has been bound.
        setStringData();

    }

    /**
     * Each label prefers the server-provided string held in Commonfunctions, and falls back to the
     * bundled resource when that string is null or empty.
     */
    private void setStringData(){


        if(Commonfunctions.about_us!=null){
            if(!Commonfunctions.about_us.isEmpty()){
                toolbarTitle.setText(Commonfunctions.about_us);
            }else{
                toolbarTitle.setText(getResources().getString(R.string.about_us));
            }
        }else{
            toolbarTitle.setText(getResources().getString(R.string.about_us));
        }

        if(Commonfunctions.email_string != null){
            if(!Commonfunctions.email_string.isEmpty()){
                xtv_more_time_format.setText(Commonfunctions.email_string);
            }else{
                xtv_more_time_format.setText(getResources().getString(R.string.email_string));
            }
        }else{
            xtv_more_time_format.setText(getResources().getString(R.string.email_string));
        }

        if(Commonfunctions.url_string != null){
            if(!Commonfunctions.url_string.isEmpty()){
                // Rendered as HTML, so markup in the server string is displayed as formatting.
                url.setText(Html.fromHtml(Commonfunctions.url_string));
            }else{
                url.setText(getResources().getString(R.string.url_string));
            }
        }else{
            url.setText(getResources().getString(R.string.url_string));
        }


    }

    /**
     * Sends the ABOUT_US request. The progress dialog shown here is dismissed by each outcome of
     * the callback or by the outer catch.
     */
    private void ResponseMessage() {
        try {
            Commonfunctions.showTProgress(getContext());
            if (getActivity()!=null) {
                // Token_key is read immediately afterwards, so the preferences are loaded first.
                Commonfunctions.LoadPreferences(getActivity());
            }
            // Logs only whether a token exists, not its value.
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            API_Services.Response_Message(getContext(), Commonfunctions.Token_key, "ABOUT_US", new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("Drafts Response :" + result);
                    try {
                        JSONObject response = new JSONObject(result);
                        // The value is discarded, but getString throws if "status" is missing,
                        // which sends the response to the catch block.
                        response.getString("status");
                        String message_code = response.getString("code");
                        String message_msg = response.getString("msg");

                        if (message_code.equals(AppConstants.SUCCESS_CODE)) {
                            String static_message = response.getString("static_message");
                            // static_message is itself a JSON-encoded string, so it is parsed a
                            // second time to reach "message".
                            JSONObject object_static_message = new JSONObject(static_message);
                            String message = object_static_message.getString("message");

                            xtv_edit_profile.setText(Html.fromHtml(message));
                            Commonfunctions.dismissTProgress();
                        } else if (message_code.equals(AppConstants.UPDATE_CODE)) {
                            // An update code only closes the progress dialog; no message is shown.
                            Commonfunctions.dismissTProgress();
                        } else {
                            if (getActivity() != null) {
                                // Re-enables touch on the window in case it was made untouchable,
                                // then shows the server's error message.
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(message_msg, getActivity(), parentLayout);
                            }
                            Commonfunctions.dismissTProgress();
                        }

                    } catch (JSONException e) {
                        // Malformed responses show no message to the user; only the dialog is
                        // closed.
                        e.printStackTrace();
                        Commonfunctions.dismissTProgress();
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while starting the request; exceptions inside the callback are
            // handled there.
            e.printStackTrace();
            Commonfunctions.dismissTProgress();
        }
    }


}
