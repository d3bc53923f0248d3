/*
 * Shows the privacy policy text fetched from the server. onCreateView gets the analytics tracker
 * from AppController, sets up the toolbar through CommonIDs and, when online, calls
 * ResponseMessage. ResponseMessage requests the "PRIVACY_POLICY" static message and renders its
 * HTML with tappable links. A progress indicator is shown before the request and dismissed on
 * every response branch and on exceptions. onResume reports a screen view with the tracker
 * assigned in onCreateView.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class PrivacyPolicyFragment extends Fragment {

    API_Services appservice;
    View parentLayout;
    TextView toolbarTitle,privacy_text,googleServices;
    Button toolbarButton;

    /**
     * Obtained in onAttach.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    TextView saveToolbar;
    /**
     * Assigned in onCreateView only when an activity is present; the fragment lifecycle runs
     * onResume after onCreateView.
     */
    Tracker mTracker;  //Google Analytics

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        //google analytics code
        Timber.tag("privacy policy").i("Setting screen name: Privacy Policy");
        // The "~More~" prefix in the screen name groups this screen in analytics reports.
        mTracker.setScreenName("~More~Privacy Policy");
        //Send a screen view.
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.activity_privacy_policy, container, false);

        //Google Analytics code
        if (getActivity()!=null)
        {
            mTracker = ((AppController) getActivity().getApplication()).getDefaultTracker();
        }

        // Must run before ResponseMessage: it sets parentLayout and privacy_text, which the
        // response handler uses.
        CommonIDs(rootView);

        if (Commonfunctions.isInternetOn(getActivity())) {
            ResponseMessage();
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
        }

        return rootView;
    }

    private void CommonIDs(View rootView)
    {
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (getActivity()!=null)
        {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // setSupportActionBar just above makes the toolbar the action bar; requireNonNull
            // throws if the activity still has none.
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }

        // The up arrow acts as the system back press, returning to the previous screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null)
                {
                    getActivity().onBackPressed();
                }
            }
        });

        toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.privacy_policy));

        toolbarButton = rootView.findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);

        saveToolbar = rootView.findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        // The activity's content root, used as the snackbar anchor.
        parentLayout =  getActivity().findViewById(android.R.id.content);
        privacy_text = rootView.findViewById(R.id.privacy_text);

        // Called last so its title overrides the resource text set just above.
        setDataString();
    }

    private void setDataString() {
        // Uses Commonfunctions.privacy_policy as the title when it is non-null and non-empty; in
        // every other case it falls back to the privacy_policy string resource.
        if (Commonfunctions.privacy_policy!=null) {
            if (!Commonfunctions.privacy_policy.isEmpty()) {
                toolbarTitle.setText(Commonfunctions.privacy_policy);
            } else {
                toolbarTitle.setText(getResources().getString(R.string.privacy_policy));
            }
        }else {
            toolbarTitle.setText(getResources().getString(R.string.privacy_policy));
        }
    }

    private void ResponseMessage() {
        try
        {
            //show the progress while its loading
            Commonfunctions.showTProgress(getContext());
            if (getActivity()!=null)
                Commonfunctions.LoadPreferences(getActivity());
            // Logs only whether a token was loaded, never the token itself.
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));

            // The "PRIVACY_POLICY" key selects which static message the server returns.
            API_Services.Response_Message(getContext(), Commonfunctions.Token_key, "PRIVACY_POLICY", new Server_Callback() {
                @Override
                public void onSuccess(String status) {
                    System.out.println("Privacy Response :" + status);
                    try {
                        //status getting based on response from server
                        JSONObject jsonObject = new JSONObject(status);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.dismissTProgress();
                            // static_message is read as a string and parsed again as an object;
                            // its message field holds HTML.
                            String staticMessageJson = jsonObject.getString("static_message");
                            JSONObject jsonObject1 = new JSONObject(staticMessageJson);
                            String message = jsonObject1.getString("message");

                            // Html.fromHtml turns the tags into styled text, and
                            // LinkMovementMethod makes its links respond to taps.
                            privacy_text.setText(Html.fromHtml(message));
                            privacy_text.setMovementMethod(LinkMovementMethod.getInstance());

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // On UPDATE_CODE the progress closes and the text stays empty; no
                            // message is shown.
                            Commonfunctions.dismissTProgress();
                        }  else {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again,
                                // then shows the server message.
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON still closes the progress indicator.
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            // Closes the progress shown at the start if setting up the request throws, so it does
            // not stay on screen.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
}
