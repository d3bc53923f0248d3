/*
 * Shows one confirmation-style screen whose content depends on the "MODE" extra. In "Splash" mode
 * it becomes an update prompt whose button opens the app's store listing. In "FIRE_NOTIFICATION"
 * or "Email" mode it fetches a sign-up confirmation message from the server, and its button
 * returns to Homepage_Optimized. Labels are first filled from static Commonfunctions strings,
 * falling back to bundled resources, and only then is the mode-specific text applied, so the
 * update texts overwrite those defaults. All notifications are cleared whenever the screen
 * resumes.
 */
package com.fenvedor.plzcome.activities;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailActivated extends AppCompatActivity {
    /**
     * Holds the "MODE" extra. It stays null when the activity starts without extras, which keeps
     * the default activation texts and gives the button no action.
     */
    String mode;
    Button getStarted;
    TextView xtv_msg1,xtv_msg2,xtv_msg3,xtv_welcome,activateEmail;
    View parentLayout;
    ImageView activateImage;
    API_Services appservice;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LanguageHelper with the language it reports for this
        // user, before onCreate resolves any resource string.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager!=null){
            // Cancels every notification this app has posted each time the screen comes to the
            // foreground, not only on first launch.
            notificationManager.cancelAll();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_activated);
        //Handling Firebase Push Notifications Based On Type
        Bundle intent1 = getIntent().getExtras();
        // getExtras returns null when the launching intent carries no extras, in which case mode
        // keeps its default null.
        if (intent1 != null) {
            mode = intent1.getString("MODE");
        }

        // Must run before the mode branch below, because it binds the views that branch writes to
        // and sets the default texts that "Splash" mode then overwrites.
        CommonIDs();

        // Also rejects any mode containing the literal text "null", so a value of "null" is
        // treated like no mode at all.
        if(mode != null && !mode.contains("null")){
            // contentEquals is an exact, case-sensitive match, so "splash" would fall through to
            // no branch.
            if(mode.contentEquals("Splash")){
                xtv_msg1.setVisibility(View.GONE);
                xtv_msg2.setText(R.string.update_services);
                xtv_msg3.setVisibility(View.GONE);
                activateEmail.setText(R.string.update_application);
                activateImage.setImageResource(R.drawable.ic_update_exclamation);
                xtv_welcome.setText(getResources().getString(R.string.update_now));
                getStarted.setText(getResources().getString(R.string.update_now));
            }
            else if (mode.contentEquals("FIRE_NOTIFICATION") || mode.contentEquals("Email")){
                // Fills xtv_msg2 asynchronously once the server replies; the other labels keep
                // their defaults.
                ResponseMessage();
            }
        }

        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the onCreate checks, so an unrecognised mode leaves the button doing
                // nothing.
                if(mode != null && !mode.contains("null")) {
                    if(mode.contentEquals("Splash")){
                        final String appPackageName = getPackageName();
                        try {
                            // The market scheme needs an installed store app; if none can handle
                            // it, ActivityNotFoundException switches to the web listing for the
                            // same package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    }
                    else if (mode.contentEquals("FIRE_NOTIFICATION") || mode.contentEquals("Email")){
                        Intent intent = new Intent(EmailActivated.this, Homepage_Optimized.class);
                        // If Homepage_Optimized is already in the back stack, the activities above
                        // it are removed, and finish() below also removes this screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        finish();
                    }
                }
            }
        });

    }

    //CommonID Declarations
    private void CommonIDs(){
        // parentLayout is the window's content root and serves as the anchor for the error
        // snackbar.
        getStarted = findViewById(R.id.get_started);
        xtv_msg1 = findViewById(R.id.xtv_MSG1);
        xtv_msg2 = findViewById(R.id.xtv_msg2);
        xtv_msg3 = findViewById(R.id.xtv_msg3);
        xtv_welcome = findViewById(R.id.xtv_welcome);
        activateEmail = findViewById(R.id.activateEmail);
        activateImage = findViewById(R.id.activateImage);
        parentLayout = findViewById(android.R.id.content);

        //Setting Dynamic String
        setStringData();
    }

    /**
     * Each label follows one rule: use the Commonfunctions string when it is non-null and
     * non-empty, otherwise the bundled resource. For example, an empty Commonfunctions.thank_you
     * gives R.string.thank_you.
     */
    private void setStringData() {
        //For Activation Screen

        //Welcome
        if (Commonfunctions.activation != null){
            if (!Commonfunctions.activation.isEmpty()){
                xtv_welcome.setText(Commonfunctions.activation);
            }else{
                xtv_welcome.setText(getResources().getString(R.string.activation));
            }
        }else{
            xtv_welcome.setText(getResources().getString(R.string.activation));
        }

        //Thank you
        if (Commonfunctions.thank_you != null){
            if (!Commonfunctions.thank_you.isEmpty()){
                xtv_msg1.setText(Commonfunctions.thank_you);
            }else{
                xtv_msg1.setText(getResources().getString(R.string.thank_you));
            }
        }else{
            xtv_msg1.setText(getResources().getString(R.string.thank_you));
        }

        //Account Active Status
        if (Commonfunctions.activated_account != null){
            if (!Commonfunctions.activated_account.isEmpty()){
                xtv_msg3.setText(Commonfunctions.activated_account);
            }else{
                xtv_msg3.setText(getResources().getString(R.string.activated_account));
            }
        }else{
            xtv_msg3.setText(getResources().getString(R.string.activated_account));
        }

        //Get Started Button
        if (Commonfunctions.get_started != null){
            if (!Commonfunctions.get_started.isEmpty()){
                getStarted.setText(Commonfunctions.get_started);
            }else{
                getStarted.setText(getResources().getString(R.string.get_started));
            }
        }else{
            getStarted.setText(getResources().getString(R.string.get_started));
        }
        if (Commonfunctions.activate_your_email != null){
            if (!Commonfunctions.activate_your_email.isEmpty()){
                activateEmail.setText(Commonfunctions.activate_your_email);
            }else{
                activateEmail.setText(getResources().getString(R.string.activate_your_email));
            }
        }else{
            activateEmail.setText(getResources().getString(R.string.activate_your_email));
        }
    }


    /**
     * Shows the progress indicator, then runs LoadPreferences before Commonfunctions.Token_key is
     * read for the "SIGNUP_CONFIRMATION" request.
     */
    private void ResponseMessage() {
        try {
            Commonfunctions.showTProgress(EmailActivated.this);
            Commonfunctions.LoadPreferences(EmailActivated.this);

            API_Services.Response_Message(getApplicationContext(), Commonfunctions.Token_key, "SIGNUP_CONFIRMATION",
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result)
                        {
                            System.out.println("Drafts Response :" + result);
                            // parsing data
                            try {
                                JSONObject object = new JSONObject(result);
                                String status = object.getString("status");
                                String Code = object.getString("code");
                                String Message = object.getString("msg");
                                // Only on the success code is "static_message" read. It is a
                                // string holding JSON, so it is parsed a second time, and its
                                // "message" is rendered as HTML.
                                if (Code.equals(AppConstants.SUCCESS_CODE)) {
                                    String static_message = object.getString("static_message");
                                    JSONObject tag = new JSONObject(static_message);
                                    String msg = tag.getString("message");
                                    xtv_msg2.setText(Html.fromHtml(msg));
                                    Commonfunctions.dismissTProgress();

                                } else if (Code.equals(AppConstants.UPDATE_CODE)) {
                                    Commonfunctions.dismissTProgress();
                                } else {
                                    // Clears FLAG_NOT_TOUCHABLE so the window accepts touches
                                    // again before the server's error message is shown.
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Commonfunctions.showerrorsnackbar(Message, getApplicationContext(), parentLayout);
                                    Commonfunctions.dismissTProgress();
                                }
                            } catch (JSONException e) {
                                // A reply missing any of "status", "code" or "msg" lands here. The
                                // progress indicator is dismissed and xtv_msg2 keeps its earlier
                                // text.
                                e.printStackTrace();
                                Commonfunctions.dismissTProgress();
                            }

                        }
                    });

        } catch (Exception e) {
            // Catches failures raised while starting the request, not those inside the callback,
            // and still dismisses the progress indicator.
            e.printStackTrace();
            Commonfunctions.dismissTProgress();

        }
    }

}
