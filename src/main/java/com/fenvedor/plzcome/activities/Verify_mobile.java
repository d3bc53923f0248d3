/*
 * Screen where the user types a code to confirm their mobile number, which arrives in the
 * launching intent's "mobile" extra and is shown with Commonfunctions.country_code as a "+<code>
 * <number>" prefix. Label texts come from Commonfunctions strings when they are non-empty and from
 * the bundled resources otherwise. The Done button validates the typed code and sends it through
 * API_Services.Check_Mobile_Code. On a success code it stores mobile_verified and opens
 * Homepage_Optimized. The resend link calls API_Services.Resend_Code instead. Both requests block
 * touches on the window and show loader_layout until their callback or a caught exception restores
 * the UI.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Support.PinEntryEditText;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.json.JSONObject;

/**
 * One onClick handles both the Done button and the resend link, dispatching on the clicked view's
 * id.
 */
public class Verify_mobile extends AppCompatActivity implements View.OnClickListener {

    /*Text view's*/
    private TextView didn_t_receive_the_code,verify_mobile_number,verification,resend,mobile_tv,xtv_msg2;
    private Button done;

    /*Edit text */
    private PinEntryEditText et_otp;

    /*Declare string*/
    private String otp = "",rescode="",res_message="",mobile_number="";

    /*Declare Layout's*/
    private View Parentlayout;
    /**
     * Progress overlay: hidden in CommonIds and made visible only while a request is in flight.
     */
    private RelativeLayout loader_layout;

    /*Declare InputMethodManager*/
    InputMethodManager inputManager;

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the stored user language before anything is inflated,
        // so later resource lookups go through the wrapped context.
        super.attachBaseContext(LanguageHelper.wrap(base, LanguageHelper.getUserLanguage(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before CommonIds runs, because every findViewById there depends
        // on it.
        setContentView(R.layout.activity_verify_mobile);

        // Without extras, mobile_number keeps its "" default; with extras but no "mobile" key,
        // getString gives null. Later code treats null and empty alike: it skips the number label
        // and both network calls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            mobile_number = bundle.getString("mobile");

        // Binds the views, registers the click listeners and fills the label texts, so the views
        // are ready before the watcher below is attached.
        CommonIds();

        et_otp.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                // Acts on the change that brings the length to exactly 6, e.g. typing the sixth
                // digit; it only closes the keyboard and does not submit the code.
                if(s.length() == 6)
                {
                    inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus() may be null, so the ternary avoids calling getWindowToken
                    // on it.
                    inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null :
                            getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        // Called before the number label below is built, because that label reads
        // Commonfunctions.country_code.
        Commonfunctions.LoadPreferences(Verify_mobile.this);

        /*Set mobile number*/
        if (mobile_number != null && !mobile_number.isEmpty())
            mobile_tv.setText("+" + Commonfunctions.country_code + " " + mobile_number);
    }

    /**
     * Binds every view field, hides the loader and makes this activity the click listener for
     * resend and Done. It ends by setting the label texts, so it must run after setContentView.
     */
    private void CommonIds() {

        /* initialize text view*/
        xtv_msg2 = findViewById(R.id.xtv_msg2);
        didn_t_receive_the_code = findViewById(R.id.didn_t_receive_the_code);
        verify_mobile_number = findViewById(R.id.verify_mobile_number);
        verification = findViewById(R.id.verification);
        resend = findViewById(R.id.xtv_resend);
        mobile_tv = findViewById(R.id.xtv_mobile);

        /*Initialize Button*/
        done = findViewById(R.id.xbtn_done);

        /*Intialize edit text*/
        et_otp = findViewById(R.id.et_pin);

        /*Intialize layout*/
        Parentlayout = findViewById(android.R.id.content);

        /*Initialize layout*/
        loader_layout = findViewById(R.id.loader_layout);

        /*Gone the progress layout*/
        loader_layout.setVisibility(View.GONE);

        /*Listener's*/
        resend.setOnClickListener(this);
        // The android.R.id.content view bound just above is the anchor passed to every snackbar on
        // this screen.
        done.setOnClickListener(this);

        /*set string data*/
        setStringData();

    }

    //Set text
    private void setStringData() {
        // Each label follows the same rule: a non-null, non-empty Commonfunctions string wins,
        // otherwise the resource string is used. For example, when
        // Commonfunctions.mobile_verify_content3 is "" the message shows
        // R.string.mobile_verify_content3.
        if (Commonfunctions.mobile_verify_content3!= null) {
            if(!Commonfunctions.mobile_verify_content3.isEmpty()) {
                xtv_msg2.setText(Commonfunctions.mobile_verify_content3);
            }
            else {
                xtv_msg2.setText(getResources().getString(R.string.mobile_verify_content3));
            }
        } else {
            xtv_msg2.setText(getResources().getString(R.string.mobile_verify_content3));
        }

        if (Commonfunctions.verification!= null) {
            if(!Commonfunctions.verification.isEmpty()) {
                verification.setText(Commonfunctions.verification);
            }
            else {
                verification.setText(getResources().getString(R.string.verification));
            }
        } else {
            verification.setText(getResources().getString(R.string.verification));
        }

        if (Commonfunctions.verify_mobile_number!= null) {
            if(!Commonfunctions.verify_mobile_number.isEmpty()) {
                verify_mobile_number.setText(Commonfunctions.verify_mobile_number);
            }
            else {
                verify_mobile_number.setText(getResources().getString(R.string.verify_mobile_number));
            }
        } else {
            verify_mobile_number.setText(getResources().getString(R.string.verify_mobile_number));
        }

        if (Commonfunctions.didn_t_receive_the_code!= null) {
            if(!Commonfunctions.didn_t_receive_the_code.isEmpty()) {
                didn_t_receive_the_code.setText(Commonfunctions.didn_t_receive_the_code);
            }
            else {
                didn_t_receive_the_code.setText(getResources().getString(R.string.didn_t_receive_the_code));
            }
        } else {
            didn_t_receive_the_code.setText(getResources().getString(R.string.didn_t_receive_the_code));
        }

        // The Done button is labelled with the verify text, not a "done" string.
        if (Commonfunctions.verify!= null) {
            if(!Commonfunctions.verify.isEmpty()) {
                done.setText(Commonfunctions.verify);
            }
            else {
                done.setText(getResources().getString(R.string.verify));
            }
        } else {
            done.setText(getResources().getString(R.string.verify));
        }

        // The resend link's text follows the same fallback, using resend_code.
        if (Commonfunctions.resend_code!= null) {
            if(!Commonfunctions.resend_code.isEmpty()) {
                resend.setText(Commonfunctions.resend_code);
            }
            else {
                resend.setText(getResources().getString(R.string.resend_code));
            }
        } else {
            resend.setText(getResources().getString(R.string.resend_code));
        }
    }

    @Override
    public void onClick(View v) {
        // Done path: validate the code, check connectivity, then verify; any failed check shows a
        // snackbar except a missing mobile number.
        if (v.getId() == R.id.xbtn_done) {

            // Stored in the otp field rather than passed on, because check_mobile_verification
            // reads the field when it builds the request.
            otp = et_otp.getText().toString();

            /*Validate otp*/
            if (!otp.equals("") && otp.length() >= 6) {

                // By this point the code has at least six characters: "12345" gets the
                // enter_valid_code snackbar, while "123456" or "1234567" reach this check.
                if (Commonfunctions.isInternetOn(Verify_mobile.this)) {
                    // With no mobile number, nothing happens and no message is shown.
                    if(mobile_number != null && !mobile_number.isEmpty() ){
                        check_mobile_verification(mobile_number);
                    }
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Verify_mobile.this, Parentlayout);
                }
            } else {
                Commonfunctions.showerrorsnackbar(getString(R.string.enter_valid_code), Verify_mobile.this, Parentlayout);
            }
        }
        else if(v.getId() == R.id.xtv_resend) {
            // Resending does not look at the typed code; it only needs connectivity and a mobile
            // number.
            if (Commonfunctions.isInternetOn(Verify_mobile.this)) {
                if(mobile_number != null && !mobile_number.isEmpty() ){
                    resend_code(mobile_number);
                }
            }  else{
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Verify_mobile.this, Parentlayout);
            }
        }
    }

    /*API calling for resend code for phone number*/
    private void resend_code(String mobile_number) {
        try {
            // Touches on the whole window stay blocked while the loader is visible. Each branch
            // and catch below clears the flag, and without that the screen would stay
            // unresponsive.
            Verify_mobile.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.VISIBLE);
            // Only onSuccess is handled here. The body must be JSON with "code" and "msg"; a
            // missing key or bad JSON throws inside the callback and lands in its catch.
            API_Services.Resend_Code(Verify_mobile.this, mobile_number, Commonfunctions.country_code,Commonfunctions.Token_key,new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        rescode = jsonObject.getString("code");
                        res_message = jsonObject.getString("msg");
                        // Three outcomes: SUCCESS_CODE shows a confirmation, UPDATE_CODE only
                        // restores the UI, and anything else shows the server's msg.
                        if (rescode.equals(AppConstants.SUCCESS_CODE)) {
                            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loader_layout.setVisibility(View.GONE);
                            System.out.println("Resend_Mobile_Verification Response :" + result);
                            // The confirmation uses Commonfunctions.verification_sent when it is
                            // non-null and non-empty, else R.string.verification_sent.
                            Commonfunctions.showsuccesssnackbar(Commonfunctions.verification_sent != null? !Commonfunctions.verification_sent.isEmpty() ? Commonfunctions.verification_sent :
                                    getResources().getString(R.string.verification_sent): getResources().getString(R.string.verification_sent), Verify_mobile.this,Parentlayout);
                        } else if(rescode.equals(AppConstants.UPDATE_CODE)){
                            // No message is shown for UPDATE_CODE; the screen is simply unblocked.
                            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loader_layout.setVisibility(View.GONE);
                        } else{
                            loader_layout.setVisibility(View.GONE);
                            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // The server's own msg text is shown as the error.
                            Commonfunctions.showerrorsnackbar(res_message, Verify_mobile.this,Parentlayout);
                        }
                    } catch (Exception e) {
                        Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being set up; the same UI restore is
            // repeated so the window does not stay blocked.
            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /*Api Call for check signup sms code*/
    private void check_mobile_verification(String mobile_number) {
        try {
            Verify_mobile.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.VISIBLE);
            // Sends the code held in the otp field with the number, country code, the fixed
            // purpose "Signup" and Commonfunctions.Token_key.
            API_Services.Check_Mobile_Code(Verify_mobile.this,otp, mobile_number, Commonfunctions.country_code, "Signup",Commonfunctions.Token_key,new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // The raw response is printed before parsing, so it appears even when parsing
                    // fails.
                    System.out.println("Check_mobile Response :"+result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        rescode = jsonObject.getString("code");
                        res_message = jsonObject.getString("msg");
                        if (rescode.equals(AppConstants.SUCCESS_CODE)) {
                            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loader_layout.setVisibility(View.GONE);
                            // The verified flag is saved before navigation, so it is already
                            // stored when Homepage_Optimized starts.
                            Commonfunctions.SavePreferences("mobile_verified","true", Verify_mobile.this);
                            Intent check_mobile = new Intent(Verify_mobile.this, Homepage_Optimized.class);
                            startActivity(check_mobile);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            // Finishing removes this screen from the back stack, so Back from the
                            // home screen does not return to verification.
                            finish();
                        }
                        else if(rescode.equals(AppConstants.UPDATE_CODE)){
                            // As with resend, UPDATE_CODE only unblocks the UI and neither
                            // navigates nor shows a message.
                            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            loader_layout.setVisibility(View.GONE);
                        }
                        else {
                            loader_layout.setVisibility(View.GONE);
                            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // For a wrong or expired code the server's msg is shown and the user
                            // stays here to retry or resend.
                            Commonfunctions.showerrorsnackbar(res_message, Verify_mobile.this,Parentlayout);
                        }
                    } catch (Exception e) {
                        // A parse failure only restores the UI; the exception is printed and the
                        // user gets no message.
                        Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the verification request is being set up, undoing
            // the touch block and the loader.
            Verify_mobile.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

}
