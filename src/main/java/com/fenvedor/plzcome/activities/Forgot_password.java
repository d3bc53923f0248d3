/*
 * Collects an email address and asks the server to send a password-reset mail. The "From" extra
 * records which screen opened it and decides what happens after success: "Delete_Account" forwards
 * to DeleteAccount, while "Login" and "Change_password" just close this screen. The title, button,
 * body text and input hint come from static Commonfunctions strings with resource fallbacks. The
 * reset button runs validation, which checks for a non-empty email and a connection before
 * forgot_password_volley sends the request and handles the JSON reply.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Forgot_password extends AppCompatActivity implements View.OnClickListener{
    private EditText  et_email;
    private TextView toolbarTitle,xtv_msg2;
    private Button reset;
    private View Parentlayout;
    /**
     * Starts empty, which matches no case in the post-success switch, so without a "From" extra
     * the screen stays open after a successful reset.
     */
    private String navigate_from = "";
    private API_Services appservice;
    private TextInputLayout xtxtlayout_forgot_password;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_layout);
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            // Takes whatever object is stored under "From" and casts it to String.
            navigate_from = (String) intent.get("From");
            }
        CommonIds();
        appservice = new API_Services();
    }

    private void CommonIds() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
                if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's back arrow only finishes this activity, returning to whichever screen
        // opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        Button toolbarButton = findViewById(R.id.toolbarButton);
        // The toolbar's extra button and save text belong to a shared toolbar layout and are
        // hidden here.
        toolbarButton.setVisibility(View.GONE);


        TextView tv_save = findViewById(R.id.save_toolbar);
        tv_save.setVisibility(View.GONE);
        Parentlayout = findViewById(android.R.id.content);
        et_email =findViewById(R.id.xet_forgot_password);
        xtv_msg2 =findViewById(R.id.xtv_msg2);
        xtxtlayout_forgot_password=findViewById(R.id.xtxtlayout_forgot_password);
        reset = findViewById(R.id.xbtn_reset);
        reset.setOnClickListener(this);

        //Setting Dynamic String
        setStringData();
    }

    /**
     * Each text uses the Commonfunctions string when it is non-null and non-empty, otherwise the
     * bundled resource. The email label is applied as the TextInputLayout hint, not as the
     * EditText's text.
     */
    private void setStringData() {
        //Toolbar Title
        if (Commonfunctions.reset_password != null){
            if (!Commonfunctions.reset_password.isEmpty()){
                toolbarTitle.setText(Commonfunctions.reset_password);
            }else{
                toolbarTitle.setText(getResources().getString(R.string.reset_password));
            }
        }else{
            toolbarTitle.setText(getResources().getString(R.string.reset_password));
        }

        //Reset
        if (Commonfunctions.reset != null){
            if (!Commonfunctions.reset.isEmpty()){
                reset.setText(Commonfunctions.reset);
            }else{
                reset.setText(getResources().getString(R.string.reset));
            }
        }else{
            reset.setText(getResources().getString(R.string.reset));
        }

        //For forgot password Screen
        if (Commonfunctions.forgot_password_content != null){
            if (!Commonfunctions.forgot_password_content.isEmpty()){
                xtv_msg2.setText(Commonfunctions.forgot_password_content);
            }else{
                xtv_msg2.setText(getResources().getString(R.string.forgot_password_content));
            }
        }else{
            xtv_msg2.setText(getResources().getString(R.string.forgot_password_content));
        }

        //Email Address
        if (Commonfunctions.email_address !=null){
            if (!Commonfunctions.email_address.isEmpty()){
                xtxtlayout_forgot_password.setHint(Commonfunctions.email_address);
            }else{
                xtxtlayout_forgot_password.setHint(getResources().getString(R.string.email_address));
            }
        }else{
            xtxtlayout_forgot_password.setHint(getResources().getString(R.string.email_address));
        }

    }

    @Override
    public void onClick(View v) {
        // Only the reset button is registered with this listener, in CommonIds.
        if (v.getId() == R.id.xbtn_reset) {
            validation();
        }
    }

    private void validation() {
        String email =  et_email.getText().toString();
        // Only an exactly empty string is rejected here. A value of spaces is passed on to the
        // server unchanged.
        if (email.equals("")){
            if ( Commonfunctions.validation_msg_email !=null){
                if (!Commonfunctions.validation_msg_email.isEmpty()){
                    Commonfunctions.showerrorsnackbar(Commonfunctions.validation_msg_email, Forgot_password.this,Parentlayout);
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_email), Forgot_password.this,Parentlayout);
                }
            }else{
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_email), Forgot_password.this,Parentlayout);
            }
        }else if (Commonfunctions.isInternetOn(Forgot_password.this)){
            forgot_password_volley(email);
        }else{
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Forgot_password.this,Parentlayout);
        }
    }

    private void forgot_password_volley(String email) {
        try {
            Commonfunctions.showTProgress(Forgot_password.this);
            Commonfunctions. LoadPreferences(Forgot_password.this);
            Timber.tag("EMAIL").i(email);
            API_Services.Forgot_Password(this,email,new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {

                    System.out.println("SingIn Response :" + result);

                    // dismiss progress bar and parsing data
                    Commonfunctions.dismissTProgress();

                    try {

                        JSONObject object = new JSONObject(result);
                        String status = object.getString("status");
                        String Code = object.getString("code");
                        String Message = object.getString("msg");
                        if (Code.equals(AppConstants.SUCCESS_CODE)) {
                            // Uses the static success text when it is non-empty, and otherwise the
                            // resource. The empty if-branch simply keeps the value already read.
                            String message = Commonfunctions.email_sent_success;
                            if (message != null){
                                if (!message.isEmpty()){

                                }else{
                                    message = getResources().getString(R.string.email_sent_success);
                                }
                            }else{
                                message  = getResources().getString(R.string.email_sent_success);
                            }
                            Commonfunctions.showsuccesssnackbar(message, Forgot_password.this, Parentlayout);
                            // Waits 2000 ms, with unused 1000 ms ticks, so the success snackbar
                            // stays visible before the screen navigates or closes.
                            new CountDownTimer(2000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                }
                                public void onFinish() {
                                    // Any value other than the three cases, such as the default
                                    // "", does nothing, and the screen remains open.
                                    switch (navigate_from) {
                                        case "Delete_Account":
                                            // Opens DeleteAccount and finishes this screen, so the
                                            // back button will not return here.
                                            Intent intent = new Intent(Forgot_password.this,DeleteAccount.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                            finish();
                                            break;
                                        case "Login":
                                            finish();
                                            break;
                                        case "Change_password":
                                            finish();
                                            break;
                                    }
                                }
                            }.start();

                        }
                        else if (Code.equals(AppConstants.UPDATE_CODE))
                        {
                            Commonfunctions.dismissTProgress();

                        }
                        else
                        {
                            Commonfunctions.dismissTProgress();
                            // Restores touch input to the window before showing the server's "msg"
                            // as an error snackbar.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(Message, Forgot_password.this, Parentlayout);

                        }
                    } catch (JSONException e) {
                        // A reply missing "status", "code" or "msg" throws here. The user gets no
                        // message, only the dismissed progress indicator.
                        Commonfunctions.dismissTProgress();                      e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Catches failures raised while starting the request, not those inside the callback.
            Commonfunctions.dismissTProgress();                  e.printStackTrace();
        }
    }

}
