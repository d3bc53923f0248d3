/*
 * Settings page that lets the user pick a 12-hour or 24-hour time format. On creation it reloads
 * preferences and highlights the stored choice by dot icon and text colour. A tap checks for
 * internet, saves the choice locally under TIMEFORMAT, sends it to the server through
 * API_Services.Save_time and highlights it at once. The server reply decides what follows: success
 * leaves the page with a back press, an unknown code shows the server message. Becoming visible
 * rebuilds the view, and each resume reports a screen view to the analytics tracker.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Serves as the click listener for both option rows itself, telling them apart by view id in
 * onClick.
 */
public class Time_Format_Fragment extends Fragment implements View.OnClickListener {

    View parentLayout;

    private RelativeLayout layout_twe_hours,layout_twe_four_hours;

    private boolean time_format = false;

    private ImageView twe_hours_img,twe_four_hours_img;

    private TextView twe_hours,twe_four_hours;

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Fetched from AppController in onCreateView, which runs before onResume reads it to report
     * the screen.
     */
    Tracker mTracker;

    private TextView toolbarTitle, saveToolbar;

    private Button toolbarButton;

    API_Services  appservice;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("create event").i("Setting screen name: Time format");
        // The screen name is set on the tracker before the hit is built, so the screen view is
        // recorded under it.
        mTracker.setScreenName("~More~Time Format");
        mTracker.send( new HitBuilders.ScreenViewBuilder().build() );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible detaches and reattaches this fragment, so its view is rebuilt. The
        // detach runs at once on its own: detach and attach in one transaction leave the view in
        // place.
        if (isVisibleToUser) {
            if(getFragmentManager()!=null)
            {
                getFragmentManager().beginTransaction().detach(this).commitNow();
                getFragmentManager().beginTransaction().attach(this).commit();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater Inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = Inflater.inflate(R.layout.activity_time_format, container, false);

        // The activity's root content view, kept as the anchor for the error snackbars.
        parentLayout = getActivity().findViewById(android.R.id.content);

        if (getActivity() != null)
            mTracker = ((AppController) getActivity().getApplication()).getDefaultTracker();

        CommonIds(view);

        // Preferences are loaded before time_format is read; the strings compared below are the
        // same ones onClick saves, "12hours" and "24hours".
        Commonfunctions.LoadPreferences(getActivity());

        System.out.println("Time format :"+Commonfunctions.time_format);

        // The chosen option gets the ic_dot_maybe icon and link colour, the other the not-active
        // icon and grey; any other stored value leaves both rows as the layout draws them.
        if(Commonfunctions.time_format.equals("12hours"))
        {
            twe_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
            twe_hours.setTextColor(getResources().getColor(R.color.link_color));
            twe_four_hours.setTextColor(getResources().getColor(R.color.colorGrey80));
            twe_four_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
        }
        else if(Commonfunctions.time_format.equals("24hours"))
        {
            twe_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
            twe_hours.setTextColor(getResources().getColor(R.color.colorGrey80));
            twe_four_hours.setTextColor(getResources().getColor(R.color.link_color));
            twe_four_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
        }
        else
        {
            System.out.println("TIME FORMAT COMMONFUNCTION ERROR");
        }

        return view;
    }

    /**
     * Installs the layout's toolbar as the activity's action bar with an up arrow; the activity
     * must be an AppCompatActivity, and requireNonNull throws if no action bar results.
     */
    private void CommonIds(View view) {

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).
                    getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).
                    getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation arrow just forwards to the activity's back press.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
        toolbarTitle = view.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.time_format));

        // Neither toolbar action is used on this page, so both are hidden.
        toolbarButton = view.findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);

        saveToolbar = view.findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        twe_four_hours = view.findViewById(R.id.xtv_title_twen_four_hrs);
        twe_hours_img = view.findViewById(R.id.xtv_status_12hours);
        // The 12-hour label is the view with the contact_title id in this layout.
        twe_hours = view.findViewById(R.id.contact_title);
        twe_four_hours_img = view.findViewById(R.id.xtv_status_24hours);

        layout_twe_hours = view.findViewById(R.id.twelve_hrs_layout);
        layout_twe_four_hours = view.findViewById(R.id.twen_four_hrs_layout);

        layout_twe_hours.setOnClickListener(this);
        layout_twe_four_hours.setOnClickListener(this);
    }

    /**
     * Each label uses its Commonfunctions text when that is non-null and non-empty and falls back
     * to its string resource otherwise; the toolbar title takes time_format as its text.
     */
    private void setStringData() {

        if(Commonfunctions.time_format!=null)
        {
            if(!Commonfunctions.time_format.isEmpty())
            {
                toolbarTitle.setText(Commonfunctions.time_format);
            }
            else
            {
                toolbarTitle.setText(getResources().getString(R.string.time_format));
            }
        }
        else
        {
            toolbarTitle.setText(getResources().getString(R.string.time_format));
        }

        if(Commonfunctions.twelve_hours!=null)
        {
            if(!Commonfunctions.twelve_hours.isEmpty())
            {
                twe_hours.setText(Commonfunctions.twelve_hours);
            }
            else
            {
                twe_hours.setText(getResources().getString(R.string.twelve_hours));
            }
        }
        else
        {
            twe_hours.setText(getResources().getString(R.string.twelve_hours));
        }

        if(Commonfunctions.twentyfourhours!=null)
        {
            if(!Commonfunctions.twentyfourhours.isEmpty())
            {
                twe_four_hours.setText(Commonfunctions.twentyfourhours);
            }
            else
            {
                twe_four_hours.setText(getResources().getString(R.string.twentyfourhours));
            }
        }
        else
        {
            twe_four_hours.setText(getResources().getString(R.string.twentyfourhours));
        }

    }

    @Override
    public void onClick(@NonNull View v) {
        // Both branches follow one order: check internet, store the choice locally, send it to the
        // server, then highlight it without waiting for the reply. With no connection nothing is
        // saved and only the snackbar shows.
        if (v.getId() == R.id.twelve_hrs_layout)
        {
            if(Commonfunctions.isInternetOn(getActivity())) {
                Commonfunctions.SavePreferences("TIMEFORMAT", "12hours", getActivity());
                Time_Save("12hours");
                twe_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
                twe_hours.setTextColor(getResources().getColor(R.color.link_color));
                twe_four_hours.setTextColor(getResources().getColor(R.color.colorGrey80));
                twe_four_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
                Commonfunctions.LoadPreferences(getActivity());
                // After preferences are reloaded, the shared time_format is set from
                // AppConstants.Time_format.
                Commonfunctions.time_format = AppConstants.Time_format;

            }
            else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),getActivity(),parentLayout);
            }
        }
        else if(v.getId() == R.id.twen_four_hrs_layout)
        {
            if(Commonfunctions.isInternetOn(getActivity())) {
                Commonfunctions.SavePreferences("TIMEFORMAT", "24hours", getActivity());
                Time_Save("24hours");
                twe_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
                twe_hours.setTextColor(getResources().getColor(R.color.colorGrey80));
                twe_four_hours.setTextColor(getResources().getColor(R.color.link_color));
                twe_four_hours_img.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
                Commonfunctions.LoadPreferences(getActivity());
                Commonfunctions.time_format = AppConstants.Time_format;

            }
            else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),getActivity(),parentLayout);
            }
        }
    }

    /**
     * Shows the progress indicator, reloads preferences when a context exists, then posts the
     * format with Commonfunctions.Token_key. The try only catches failures while starting the
     * request; the reply is handled in the callback.
     */
    private void Time_Save(String time_format) {

        try
        {
            Commonfunctions.showTProgress(getContext());

            if(getContext()!=null)
            {
                Commonfunctions.LoadPreferences(getContext());
            }

            System.out.println("Saving time format");

            API_Services.Save_time(getActivity(), Commonfunctions.Token_key, time_format, new Server_Callback() {
                @Override
                public void onSuccess(String result) {

                    System.out.println("Time format :"+result);

                    // Dismissed before parsing, so the indicator goes away whatever the reply
                    // holds.
                    Commonfunctions.dismissTProgress();

                    try {
                        JSONObject mainObject = new JSONObject(result);
                        // getString throws JSONException when a key is missing, so a reply lacking
                        // status, code or msg ends in the catch and nothing else happens.
                        String status = mainObject.getString("status");
                        String code = mainObject.getString("code");
                        String msg = mainObject.getString("msg");

                        // SUCCESS_CODE leaves the page through a back press; UPDATE_CODE only
                        // dismisses the progress again; any other code re-enables touches on the
                        // window and shows the server's msg.
                        if(code.equals(AppConstants.SUCCESS_CODE))
                        {
                            if (getActivity() != null)
                                getActivity().onBackPressed();
                        }
                        else if(code.equals(AppConstants.UPDATE_CODE))
                        {
                            Commonfunctions.dismissTProgress();
                        }
                        else
                        {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                // Clears FLAG_NOT_TOUCHABLE so the window takes touches again
                                // before the message appears.
                                getActivity().getWindow().clearFlags(
                                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg,getContext(),parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
