/*
 * Confirms account deletion with the user's password. onCreate binds views, applies
 * server-supplied texts and builds a Google sign-in client; the delete button sends the password
 * with the stored FCM token and token key through API_Services. On the success code the local
 * preferences are cleared, the response's app texts are parsed again, the Facebook or Google
 * session is ended according to Commonfunctions.login_from, and the task restarts at Introduction.
 * Other codes, except the update code, show the server message in an error snackbar.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DeleteAccount extends AppCompatActivity implements View.OnClickListener {

    // log tag
    private static final String TAG = "DeleteAccount";

    //initialize view
    private Button btn_done;
    private TextView tv_save;
    private TextView forget_password;
    private TextView xtv_msg1, xtv_msg2, xtv_msg3, toolbarTitle;

    // initialize view
    private Button delete;
    private EditText et_pwd;
    private View Parentlayout;

    //API_Service Object
    private API_Services appservice;

    // Google Sigin client
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Filled from the latest server response; they start empty so no code matches before a reply.
     */
    private String resCode = "", resMsg = "", resStatus = "";

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the user's saved language before any resources are read.
        super.attachBaseContext(LanguageHelper.wrap(base, LanguageHelper.getUserLanguage(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        // Views and texts are bound first; the Google client and API_Services are only used after
        // a click.
        CommonIds();

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Kept for revokeAccess, which drops the Google grant after a successful deletion.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        appservice = new API_Services();
    }

    // Get xml Id's
    private void CommonIds() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        // A provisional title; setStringData, called at the end of this method, replaces it with
        // the server text when one is loaded.
        toolbarTitle.setText(getResources().getString(R.string.erase_the_system));
        Button toolbarButton = findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);
        TextView saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        // The activity's content root anchors the error snackbars.
        Parentlayout = findViewById(android.R.id.content);

        delete =  findViewById(R.id.xbtn_delete);
        et_pwd = findViewById(R.id.xet_password);

        forget_password = findViewById(R.id.xtv_forget_password);

        tv_save  = findViewById(R.id.save_toolbar);
        btn_done =  findViewById(R.id.toolbarButton);
        tv_save.setVisibility(View.GONE);
        btn_done.setVisibility(View.GONE);

        xtv_msg1 = findViewById(R.id.xtv_MSG1);
        xtv_msg2 = findViewById(R.id.xtv_msg2);
        xtv_msg3 = findViewById(R.id.xtv_msg3);

        delete.setOnClickListener(this);
        forget_password.setOnClickListener(this);

        setStringData();
    }

    // Initialize all the Strings based on the Language
    private void setStringData(){
        // Each text follows the same rule: a non-null, non-empty value in Commonfunctions wins,
        // and null or empty falls back to the bundled string resource. For example, an empty
        // delete_me_now leaves the button showing R.string.delete_me_now.
        if (Commonfunctions.erase_the_system!=null) {
            if(!Commonfunctions.erase_the_system.isEmpty()){
                toolbarTitle.setText(Commonfunctions.erase_the_system);
            }else{
                toolbarTitle.setText(getResources().getString(R.string.erase_the_system));
            }
        }else{
            toolbarTitle.setText(getResources().getString(R.string.erase_the_system));
        }
        if (Commonfunctions.password_content1!=null) {
            if(!Commonfunctions.password_content1.isEmpty()){
                xtv_msg1.setText(Commonfunctions.password_content1);
            }else{
                xtv_msg1.setText(getResources().getString(R.string.password_content1));
            }
        }else {
            xtv_msg1.setText(getResources().getString(R.string.password_content1));
        }
        if (Commonfunctions.password_content2!=null) {
            if(!Commonfunctions.password_content2.isEmpty()){
                xtv_msg2.setText(Commonfunctions.password_content2);
            }else{
                xtv_msg2.setText(getResources().getString(R.string.password_content2));
            }
        }else {
            xtv_msg2.setText(getResources().getString(R.string.password_content2));
        }
        if (Commonfunctions.enter_your_password!=null) {
            if(!Commonfunctions.enter_your_password.isEmpty()){
                xtv_msg3.setText(Commonfunctions.enter_your_password);
            }else{
                xtv_msg3.setText(getResources().getString(R.string.enter_your_password));
            }
        }else {
            xtv_msg3.setText(getResources().getString(R.string.enter_your_password));
        }
        if (Commonfunctions.forgot_password!=null) {
            if(!Commonfunctions.forgot_password.isEmpty()){
                forget_password.setText(Commonfunctions.forgot_password);
            }else{
                forget_password.setText(getResources().getString(R.string.forgot_password));
            }
        }else {
            forget_password.setText(getResources().getString(R.string.forgot_password));
        }
        if (Commonfunctions.delete_me_now!=null) {
            if(!Commonfunctions.delete_me_now.isEmpty()){
                delete.setText(Commonfunctions.delete_me_now);
            }else{
                delete.setText(getResources().getString(R.string.delete_me_now));
            }
        }else {
            delete.setText(getResources().getString(R.string.delete_me_now));
        }
    }

    // Onclick listener
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.xbtn_delete) {
            // The password is sent as typed, even when empty; no local check is made before the
            // request.
            String pwd = et_pwd.getText().toString();
            // With no connection the request is not sent and an error snackbar says why.
            if (Commonfunctions.isInternetOn(this)) {
                Confirm_DeleteAccount_volley(pwd);
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), DeleteAccount.this, Parentlayout);
            }
        }else if (v.getId() == R.id.xtv_forget_password){
            Intent i = new Intent(this, Forgot_password.class);
            // The From extra tells Forgot_password which screen opened it; this activity then
            // finishes, so back does not return here.
            i.putExtra("From", "Delete_Account");
            startActivity(i);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        }
    }

    // Onback pressed finish
    @Override
    public void onBackPressed() {
        // Back always just finishes this screen.
        finish();
    }

    // Call the delete account API and handle the server response
    private void Confirm_DeleteAccount_volley(final String pwd) {
        try{
            // Shown here, and dismissed at the start of onSuccess, in the JSON error path, or
            // below when an exception is thrown.
            Commonfunctions.showTProgress(DeleteAccount.this);

            //Grab the Data From Preference
            Commonfunctions.LoadPreferences(DeleteAccount.this);

            // LoadPreferences just before this call fills Commonfunctions from saved preferences,
            // so FCM_TOKEN, Token_key and login_from hold stored values when read.
            API_Services.Confirm_Delete_Account(DeleteAccount.this, pwd, Commonfunctions.FCM_TOKEN, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("SignIn Response :" + result);

                    try {
                        JSONObject response = new JSONObject(result);
                        // getString throws JSONException if status, code or msg is missing, which
                        // skips all handling below and leaves the user on this screen.
                        resStatus = response.getString("status");
                        resCode = response.getString("code");
                        resMsg = response.getString("msg");

                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {

                            // Preferences are cleared before the language texts are parsed again
                            // and before the login provider is checked.
                            Commonfunctions.clearSharedPreferences(DeleteAccount.this);

                            //Parsing Language Related string from the server
                            JSONArray jsonArray = response.getJSONArray("app_text");
                            // A success response must carry app_text; getJSONArray throws
                            // otherwise and no navigation happens.
                            UpdateStrings.getJsonArray(jsonArray, DeleteAccount.this);

                            // Only FB and google sessions are ended; any other login_from value
                            // goes straight to the intro screen.
                            if (Commonfunctions.login_from.contentEquals("FB")) {
                                // facebook Logout
                                if (AccessToken.getCurrentAccessToken() != null)
                                    LoginManager.getInstance().logOut();
                            } else if (Commonfunctions.login_from.contentEquals("google")) {
                                // revokeAccess runs asynchronously and only logs on completion, so
                                // the navigation below does not wait for it.
                                revokeAccess();
                            }

                            // Move to intro screen
                            Intent i = new Intent(DeleteAccount.this, Introduction.class);
                            // These flags clear the whole task, so Introduction becomes its only
                            // activity and back cannot reach screens of the deleted account.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else if (!resCode.equals(AppConstants.UPDATE_CODE)) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, DeleteAccount.this, Parentlayout);
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e){
            // Reached when building or sending the request throws synchronously.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    private void revokeAccess() {
        // Revokes the app's Google grant rather than only signing out; the listener is bound to
        // this activity, so it is dropped once the activity stops.
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        Timber.tag(TAG).i("Google logout success.");
                    }
                });
    }

}
