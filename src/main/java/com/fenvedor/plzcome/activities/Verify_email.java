/*
 * Shows the email confirmation screen and lets the user either ask the server whether the address
 * is verified or have the confirmation mail sent again. onCreate reads the "mode" extra and binds
 * the views through CommonIDs and setStringData. For "forgot_password" it then rewrites and hides
 * parts of the screen. Clicks on the done button and the resend link each check connectivity
 * before calling check_mail_verification or resend_mail. Those methods block touches and show a
 * loader while an API_Services request runs. Both callbacks write the shared rescode and
 * res_message fields and branch on the returned code to navigate, save preferences or show a
 * snackbar.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Verify_email extends AppCompatActivity implements View.OnClickListener {
    private View Parentlayout;
    private Button done;
    private TextView msg1, msg2, msg3;
    /**
     * Hold the code and msg of the latest server reply; both request callbacks overwrite them, so
     * they only describe the most recent response.
     */
    private String rescode = "", res_message = "";
    private EditText email;
    private TextView resend;
    private RelativeLayout loader_layout;
    private API_Services appservice;
    private LinearLayout layout_welcomemsg;
    private TextView xtv_welcome, welcome_to_plzcome;
    /**
     * Taken from the "mode" intent extra and left empty when the intent has no extras; onCreate,
     * resend_mail and check_mail_verification all branch on it.
     */
    private String mode = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands super the context that LanguageHelper.wrap builds from the user's language instead
        // of newBase itself, so later resource lookups go through that wrapped context.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_email);
        appservice = new API_Services();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mode = extras.getString("mode", "");
        }
        // CommonIDs must run before the forgot_password block: it fills msg1 and msg2 through
        // setStringData, and the block below then overwrites them.
        CommonIDs();
        // Without a "mode" extra, getString returns the empty default; the null check still comes
        // before isEmpty and contentEquals.
        if((mode != null) && (!mode.isEmpty()) && mode.contentEquals("forgot_password")){

            // For a password reset the resend link, the third message and the email field are
            // hidden; the welcome layout is INVISIBLE rather than GONE, so it still takes up its
            // space.
            resend.setVisibility(View.GONE);
            // Same pattern as setStringData: a non-empty Commonfunctions string wins, while null
            // or empty falls back to the bundled resource.
            if(Commonfunctions.reset_password != null ){
                if(!Commonfunctions.reset_password.isEmpty()){
                    msg1.setText(Commonfunctions.reset_password);
                }else {
                    msg1.setText(R.string.reset_password);
                }
            }else {
                msg1.setText(R.string.reset_password);
            }

            if(Commonfunctions.please_check != null ){
                if(!Commonfunctions.please_check.isEmpty()){
                    msg2.setText(Commonfunctions.please_check);
                }else {
                    msg2.setText(R.string.please_check);
                }
            }else {
                msg2.setText(R.string.please_check);
            }
            msg3.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
            layout_welcomemsg.setVisibility(View.INVISIBLE);
        }
    }

    // Initialize the Values
    private void CommonIDs() {
        xtv_welcome = findViewById(R.id.xtv_welcome);
        welcome_to_plzcome = findViewById(R.id.welcome_to_plzcome);
        resend = findViewById(R.id.xtv_resend);
        email = findViewById(R.id.xtv_email);
        done = findViewById(R.id.xbtn_done);
        msg1 = findViewById(R.id.xtv_MSG1);
        msg2 = findViewById(R.id.xtv_msg2);
        msg3 = findViewById(R.id.xtv_msg3);
        layout_welcomemsg = findViewById(R.id.layout_welcomemsg);
        Parentlayout = findViewById(android.R.id.content);
        loader_layout = findViewById(R.id.loader_layout);
        // The loader starts hidden; both request methods show it while a call is pending.
        loader_layout.setVisibility(View.GONE);
        Commonfunctions.LoadPreferences(this);
        // Prefills the editable field with User_Email, read only after LoadPreferences has run;
        // resend_mail later sends whatever the field holds at click time.
        email.setText(Commonfunctions.User_Email);
        resend.setOnClickListener(this);
        done.setOnClickListener(this);

        setStringData();
    }

    /**
     * Sets each label from its Commonfunctions string, checked first for null and then for empty;
     * either case uses the matching R.string resource instead, e.g. a null ok gives the button the
     * bundled R.string.ok text.
     */
    private void setStringData() {
        if (Commonfunctions.ok != null) {
            if (!Commonfunctions.ok.isEmpty()) {
                done.setText(Commonfunctions.ok);
            } else {
                done.setText(getResources().getString(R.string.ok));
            }
        } else {
            done.setText(getResources().getString(R.string.ok));
        }
        if (Commonfunctions.confirm_your_email != null) {
            if (!Commonfunctions.confirm_your_email.isEmpty()) {
                msg1.setText(Commonfunctions.confirm_your_email);
            } else {
                msg1.setText(getResources().getString(R.string.confirm_your_email));
            }
        } else {
            msg1.setText(getResources().getString(R.string.confirm_your_email));
        }

        if (Commonfunctions.we_send_confirmation_email != null) {
            if (!Commonfunctions.we_send_confirmation_email.isEmpty()) {
                msg2.setText(Commonfunctions.we_send_confirmation_email);
            } else {
                msg2.setText(getResources().getString(R.string.we_send_confirmation_email));
            }
        } else {
            msg2.setText(getResources().getString(R.string.we_send_confirmation_email));
        }

        if (Commonfunctions.check_your_email != null) {
            if (!Commonfunctions.check_your_email.isEmpty()) {
                msg3.setText(Commonfunctions.check_your_email);
            } else {
                msg3.setText(getResources().getString(R.string.check_your_email));
            }
        } else {
            msg3.setText(getResources().getString(R.string.check_your_email));
        }

        if (Commonfunctions.resend_mail != null) {
            if (!Commonfunctions.resend_mail.isEmpty()) {
                resend.setText(Commonfunctions.resend_mail);
            } else {
                resend.setText(getResources().getString(R.string.resend_mail));
            }
        } else {
            resend.setText(getResources().getString(R.string.resend_mail));
        }

        if (Commonfunctions.welcome_to_plzcome != null) {
            if (!Commonfunctions.welcome_to_plzcome.isEmpty()) {
                welcome_to_plzcome.setText(Commonfunctions.welcome_to_plzcome);
            } else {
                welcome_to_plzcome.setText(getResources().getString(R.string.welcome_to_plzcome));
            }
        } else {
            welcome_to_plzcome.setText(getResources().getString(R.string.welcome_to_plzcome));
        }

        if (Commonfunctions.congratulations != null) {
            if (!Commonfunctions.congratulations.isEmpty()) {
                xtv_welcome.setText(Commonfunctions.congratulations);
            } else {
                xtv_welcome.setText(getResources().getString(R.string.congratulations));
            }
        } else {
            xtv_welcome.setText(getResources().getString(R.string.congratulations));
        }
    }

    // Calling when user clicks any item
    @Override
    public void onClick(View v) {
        // The two ids are checked in separate ifs, and a view matches at most one. Without
        // connectivity nothing is sent and an error snackbar appears on the content view.
        if (v.getId() == R.id.xbtn_done) {
            if (Commonfunctions.isInternetOn(Verify_email.this)) {
                check_mail_verification();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Verify_email.this, Parentlayout);
            }
        }
        if (v.getId() == R.id.xtv_resend) {
            if (Commonfunctions.isInternetOn(Verify_email.this)) {
                resend_mail();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Verify_email.this, Parentlayout);
            }

        }
    }

    // Resends the confirmation email
    private void resend_mail() {
        try {
            // Blocks touches on the whole window so another tap cannot start a second request
            // while this one runs; the empty-field branch, the callback and the catch each clear
            // the flag again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.VISIBLE);
            Commonfunctions.LoadPreferences(Verify_email.this);
            final String emailID = email.getText().toString();
            // An empty field stops here with an email_empty snackbar and no request.
            if ((emailID != null) && (!emailID.isEmpty())) {
                String mode1;
                // mode1 is "signup" only when mode contains "signup" and not "profile_fragment";
                // e.g. "signup" gives "signup", while "" or "profile_fragment" gives "profile".
                if(mode.contains("profile_fragment") || !mode.contains("signup")){
                    mode1 = "profile";
                }else{
                    mode1 = "signup";
                }

                String mobile;
                // When is_mobile_verified contains "true" the literal "nomobile" is sent instead
                // of a number; otherwise the stored Commonfunctions.mobile goes with the request.
                if(Commonfunctions.is_mobile_verified.contains("true")){
                    mobile = "nomobile";
                }else {
                    Timber.tag("verify_email = ").i("mobile no - " + Commonfunctions.mobile);
                    mobile = Commonfunctions.mobile;
                }

                API_Services.Resend_Email(Verify_email.this, emailID, mobile, mode1, Commonfunctions.Token_key, new Server_Callback() {
                    @Override
                    public void onSuccess(String resp_String) {
                        // The touch block is lifted as soon as any reply arrives, before parsing,
                        // so a malformed reply still frees the window.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        System.out.println("Resend_Email Response :" + resp_String);
                        try {
                            JSONObject resp_json = new JSONObject(resp_String);
                            // getString throws when "code" or "msg" is missing; the catch below
                            // then only hides the loader and shows nothing to the user.
                            rescode = resp_json.getString("code");
                            res_message = resp_json.getString("msg");
                            if (rescode.equals(AppConstants.SUCCESS_CODE)) {
                                loader_layout.setVisibility(View.GONE);
                                // Stores the address that was actually sent, which may differ from
                                // the prefilled one if the user edited the field.
                                Commonfunctions.SavePreferences("USER_EMAIL", emailID, Verify_email.this);
                                if (Commonfunctions.email_sent_success != null) {
                                    if (!Commonfunctions.email_sent_success.isEmpty()) {
                                        Commonfunctions.showsuccesssnackbar(Commonfunctions.email_sent_success, Verify_email.this, Parentlayout);
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.email_sent_success), Verify_email.this, Parentlayout);
                                    }
                                } else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.email_sent_success), Verify_email.this, Parentlayout);

                                }
                            } else if (rescode.equals(AppConstants.UPDATE_CODE)) {
                                // UPDATE_CODE only hides the loader, with no message.
                                loader_layout.setVisibility(View.GONE);
                            } else {
                                loader_layout.setVisibility(View.GONE);
                                // Any other code shows the server's msg text as an error.
                                Commonfunctions.showerrorsnackbar(res_message, Verify_email.this, Parentlayout);
                            }
                        } catch (Exception e) {
                            loader_layout.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                loader_layout.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                Commonfunctions.showerrorsnackbar(getString(R.string.email_empty), Verify_email.this, Parentlayout);
            }
        } catch (Exception e) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server, by token alone, whether the email is verified. Unlike resend_mail, the
     * touch block stays until a code has been parsed; each code branch and the JSONException
     * handler clear it.
     */
    private void check_mail_verification() {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.VISIBLE);
            Commonfunctions.LoadPreferences(Verify_email.this);
            API_Services.Check_Email_verification(Verify_email.this, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String resp_String) {
                    System.out.println("Email_verification Response :" + resp_String);
                    try {
                        JSONObject resp_json = new JSONObject(resp_String);
                        rescode = resp_json.getString("code");
                        res_message = resp_json.getString("msg");
                        if (rescode.equals(AppConstants.SUCCESS_CODE)) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loader_layout.setVisibility(View.GONE);
                            // Boolean.parseBoolean yields true only for "true" in any letter case;
                            // "1", "yes" or an empty value all read as not verified.
                            boolean email = Boolean.parseBoolean(resp_json.getString("is_email_verified"));

                            if (email) {

                                Commonfunctions.SavePreferences("LOGIN_STATUS", "true", Verify_email.this);
                                // Only a mode of exactly "signup" leads to EmailActivated; any
                                // other mode, including the empty default, saves email_verified
                                // and opens Homepage_Optimized. Both intents clear the task and
                                // this activity finishes.
                                if (mode.contentEquals("signup")) {
                                    Intent intent1 = new Intent(Verify_email.this, EmailActivated.class);
                                    intent1.putExtra("MODE", "Email");
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent1);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    finish();
                                } else {
                                    Commonfunctions.SavePreferences("email_verified", "true", Verify_email.this);
                                    Intent intent = new Intent(Verify_email.this, Homepage_Optimized.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    finish();
                                }
                            } else {
                                // Unverified: the user stays on this screen and sees the
                                // verify_email text, with the server string first and the resource
                                // as fallback.
                                if (Commonfunctions.verify_email != null) {
                                    if (!Commonfunctions.verify_email.isEmpty()) {
                                        Commonfunctions.showerrorsnackbar(Commonfunctions.verify_email, Verify_email.this, Parentlayout);
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getString(R.string.verify_email), Verify_email.this, Parentlayout);
                                    }
                                } else {
                                    Commonfunctions.showerrorsnackbar(getString(R.string.verify_email), Verify_email.this, Parentlayout);
                                }
                            }
                            // The sms_notification array is read after either outcome; if it is
                            // missing, getJSONArray throws and the JSONException handler runs,
                            // even when a screen was already started above.
                            JSONArray sms_array = resp_json.getJSONArray("sms_notification");
                            // With an empty array the loop body does not run and nothing more is
                            // started; each entry starts its own Verify_mobile with its "number",
                            // so two entries launch two activities.
                            for (int i = 0 ; i < sms_array.length();i++) {
                                JSONObject sms_notification = sms_array.getJSONObject(i);
                                String mobile = sms_notification.getString("number");

                                if (sms_array.length() != 0) {
                                    Intent intent = new Intent(Verify_email.this, Verify_mobile.class);
                                    intent.putExtra("mobile",mobile);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                } else {
                                    Intent intent = new Intent(Verify_email.this, Homepage_Optimized.class);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    finish();
                                }
                            }
                        } else if (rescode.equals(AppConstants.UPDATE_CODE)) {
                            // UPDATE_CODE only lifts the touch block and hides the loader, with no
                            // message.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loader_layout.setVisibility(View.GONE);
                        } else {
                            loader_layout.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // Any other code shows the server's msg text after the loader and
                            // touch block are cleared.
                            Commonfunctions.showerrorsnackbar(res_message, Verify_email.this, Parentlayout);
                        }
                    } catch (JSONException e) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Reached if anything throws synchronously before the callback runs; restores touch
            // and hides the loader.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
