/*
 * Lets the user choose English or Danish, and marks the current choice from
 * Commonfunctions.language after LoadPreferences. Tapping a row checks connectivity and posts "en"
 * or "da" with the token through API_Services.Save_language. On the success code, the callback
 * hands app_text to UpdateStrings and reads the language the server stored under
 * save_user_language.user_info.language. It then persists that language through LanguageHelper and
 * SavePreferences, restyles the rows, opens Homepage_Optimized and finishes the current activity.
 * Labels come from Commonfunctions strings when they are non-empty, and otherwise from resources.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.activities.Homepage_Optimized;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Its onClick serves both language rows, which are registered in CommonIds. The toolbar arrow uses
 * its own listener.
 */
public class Language_Fragment extends Fragment implements View.OnClickListener {

    private TextView english, danish, toolbarTitle;
    private ImageView english_image, danish_image;
    /**
     * Root content view of the hosting activity, used as the anchor for every snackbar on this
     * screen.
     */
    private View parentLayout;
    private Button toolbarButton;
    private TextView saveToolbar;
    private RelativeLayout english_layout, danish_layout;
    private boolean language_format = false;
    private API_Services appservice;
    public Locale myLocale;
    Tracker mTracker;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tracker is fetched before CommonIds, and onResume depends on it.
        View v = inflater.inflate(R.layout.activity_language,container,false);
        if (getActivity() != null)
            mTracker = ((AppController) getActivity().getApplication()).getDefaultTracker();
        CommonIds(v);
        // Loads preferences so that Commonfunctions.language reflects the stored choice before the
        // comparison below.
        Commonfunctions.LoadPreferences(getActivity());
        System.out.println("Language format :" + Commonfunctions.language);
        // The selected row gets ic_dot_maybe with link_color, and the other row gets
        // ic_dot_notactive with colorGrey80. Any value other than da or en leaves the layout's own
        // styling and only prints a message.
        if (Commonfunctions.language.equals("da"))
        {
            danish_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
            danish.setTextColor(getResources().getColor(R.color.link_color));
            english.setTextColor(getResources().getColor(R.color.colorGrey80));
            english_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
        } else if (Commonfunctions.language.equals("en"))
        {
            danish_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
            danish.setTextColor(getResources().getColor(R.color.colorGrey80));
            english.setTextColor(getResources().getColor(R.color.link_color));
            english_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
        } else
        {
            System.out.println("LANGUAGE COMMON FUNCTION ERROR");
        }
        return v;
    }
    /**
     * Binds the views and registers the listeners, then applies the label text through
     * setStringData.
     */
    private void CommonIds(View v) {
        Toolbar toolbar = v.findViewById(R.id.toolbar);

        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        toolbarTitle = v.findViewById(R.id.toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.select_language));

        toolbarButton = v.findViewById(R.id.toolbarButton);
        // Both toolbar actions are hidden because tapping a language row saves it straight away,
        // with no confirm step.
        toolbarButton.setVisibility(View.GONE);

        saveToolbar = v.findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        // Reads the activity without a null check, so this relies on being called from
        // onCreateView while attached.
        parentLayout = getActivity().findViewById(android.R.id.content);

        danish = v.findViewById(R.id.danish_text);
        english = v.findViewById(R.id.english_text);

        danish_image = v.findViewById(R.id.danish_img);
        english_image = v.findViewById(R.id.english_img);

        danish_layout = v.findViewById(R.id.danish_layout);
        english_layout = v.findViewById(R.id.english_layout);


        // Both rows route to this fragment's onClick, which tells them apart by view id.
        danish_layout.setOnClickListener(this);
        english_layout.setOnClickListener(this);

        //Call all String Data
        setStringData();
    }

    /**
     * Same rule as elsewhere: a non-null, non-empty Commonfunctions string wins, and null or ""
     * falls back to the resource. This overwrites the title already set in CommonIds.
     */
    private void setStringData() {

        if(Commonfunctions.select_language != null){
            if(!Commonfunctions.select_language.isEmpty()){
                toolbarTitle.setText(Commonfunctions.select_language);
            }else{
                toolbarTitle.setText(getResources().getString(R.string.select_language));
            }
        }else{
            toolbarTitle.setText(getResources().getString(R.string.select_language));
        }

        if(Commonfunctions.danish != null){
            if(!Commonfunctions.danish.isEmpty()){
                danish.setText(Commonfunctions.danish);
            }else{
                danish.setText(getResources().getString(R.string.danish));
            }
        }else{
            danish.setText(getResources().getString(R.string.danish));
        }


        if(Commonfunctions.english != null){
            if(!Commonfunctions.english.isEmpty()){
                english.setText(Commonfunctions.english);
            }else{
                english.setText(getResources().getString(R.string.english));
            }
        }else{
            english.setText(getResources().getString(R.string.english));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
            Timber.tag("create event").i("Setting screen name: Language");
            mTracker.setScreenName("~More~Language");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Reloads preferences each time the screen comes back, so the Commonfunctions values are
        // refreshed after another screen changes them.
        Commonfunctions.LoadPreferences(getActivity());
    }


    @Override
    public void onClick(View v) {
        // Each row sends its own code, but only when the device is online. Otherwise an
        // internet-validation snackbar appears on parentLayout.
        if (v.getId() == R.id.english_layout)
        {
            if (Commonfunctions.isInternetOn(getActivity())) {
                Language_Save("en");
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
            }
        } else if (v.getId() == R.id.danish_layout) {
            if (Commonfunctions.isInternetOn(getActivity())) {
                Language_Save("da");
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
            }
        }
    }

    private void Language_Save(final String lang)
    {
        try
        {
            // Shows progress before the request. The callback dismisses it first thing, whatever
            // the reply is.
            Commonfunctions.showTProgress(getContext());
            // Reloads preferences right before Commonfunctions.Token_key is read for the request.
            if(getContext() != null)
            Commonfunctions.LoadPreferences(getContext());
            API_Services.Save_language(getActivity(), Commonfunctions.Token_key,lang,
                    new Server_Callback()
                    {
                        @Override
                        public void onSuccess(String result)
                        {
                            System.out.println("Language format :" + result);
                            // Dismisses progress before anything else, then stops when detached,
                            // because every later step needs the activity or its resources.
                            Commonfunctions.dismissTProgress();
                            if (getActivity() == null) {
                                return;
                            }
                            try {

                                final JSONObject jsonObject = new JSONObject(result);

                                // The status value is not used, but getString still throws when
                                // the key is absent, which sends such a reply to the JSONException
                                // branch.
                                jsonObject.getString("status");
                                String resCode = jsonObject.getString("code");
                                String resMsg = jsonObject.getString("msg");
                                if (resCode.equals(AppConstants.SUCCESS_CODE))
                                {
                                    //update All Strings
                                    UpdateStrings.getJsonArray(jsonObject.getJSONArray("app_text"), getContext());

                                    // getString yields the nested value as text, which is then
                                    // parsed again. This works whether the server sends
                                    // save_user_language as an object or as an encoded JSON
                                    // string.
                                    JSONObject saveUsrLang = new JSONObject(jsonObject.getString("save_user_language"));

                                    JSONObject userInfo = new JSONObject(saveUsrLang.getString("user_info"));

                                    // The branch follows the language the server returns, not the
                                    // requested lang. If "en" is requested but the reply says
                                    // "da", the Danish branch runs.
                                    String Language = userInfo.getString("language");


                                    if (Language.contentEquals("da")) {

                                        // Stores the choice through LanguageHelper and then under
                                        // the Language preference key, and reloads preferences so
                                        // Commonfunctions picks it up.
                                        LanguageHelper.storeUserLanguage(getContext(), "da");
                                        LanguageHelper.wrap(getContext(), "da");

                                        Commonfunctions.SavePreferences("Language", "da", getActivity());
                                        Commonfunctions.LoadPreferences(getActivity());
                                        System.out.println("language=" + Commonfunctions.language);
                                        english_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
                                        english.setTextColor(getResources().getColor(R.color.colorGrey80));
                                        danish.setTextColor(getResources().getColor(R.color.link_color));
                                        danish_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
                                        // Replaces Commonfunctions.language, which was just
                                        // reloaded, with AppConstants.language.
                                        Commonfunctions.language = AppConstants.language;

                                        //Start Homepage
                                        Intent i = new Intent(getActivity(), Homepage_Optimized.class);
                                        // Opens the home page and finishes the hosting activity,
                                        // so going back does not return to this screen.
                                        startActivity(i);
                                        getActivity().finish();

                                    } else if (Language.contentEquals("en")) {

                                        LanguageHelper.storeUserLanguage(getContext(), "en");
                                        LanguageHelper.wrap(getContext(), "en");


                                        Commonfunctions.SavePreferences("Language", "en", getActivity());
                                        Commonfunctions.LoadPreferences(getActivity());
                                        english_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_maybe));
                                        english.setTextColor(getResources().getColor(R.color.link_color));
                                        danish.setTextColor(getResources().getColor(R.color.colorGrey80));
                                        danish_image.setImageDrawable(getResources().getDrawable(R.drawable.ic_dot_notactive));
                                        Commonfunctions.language = AppConstants.language;

                                        //Start Homepage
                                        Intent i = new Intent(getActivity(), Homepage_Optimized.class);
                                        startActivity(i);
                                        getActivity().finish();
                                    }
                                    else {
                                        // A success code carrying a language other than da or en
                                        // shows msg as a success snackbar and leaves the rows
                                        // unchanged.
                                        Commonfunctions.showsuccesssnackbar(resMsg, getContext(), parentLayout);
                                    }

                                }
                                else if (resCode.equals(AppConstants.UPDATE_CODE))
                                {
                                    // The update code only repeats the dismiss, and no message is
                                    // shown.
                                    Commonfunctions.dismissTProgress();
                                }
                                else
                                {
                                    Commonfunctions.dismissTProgress();
                                    // Clears FLAG_NOT_TOUCHABLE so the window takes touches again,
                                    // then shows the server's msg as an error.
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Commonfunctions.showerrorsnackbar(resMsg, getContext(), parentLayout);
                                }

                            }
                            catch (JSONException e)
                            {
                                // Parsing failures are only printed. Progress was already
                                // dismissed, and no message is shown.
                                e.printStackTrace();
                            }
                        }
                    });
        }
        catch (Exception e)
        {
            // Exceptions thrown while starting the request are only printed, and the progress
            // shown above is not dismissed on this path.
            e.printStackTrace();
        }
    }
}
