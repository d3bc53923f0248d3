/*
 * Signs a user in by one of three routes and stores the returned session in preferences before
 * opening the home screen. The routes are email and password, Google sign-in and Facebook login.
 * onCreate prepares the FCM token, the Facebook callback manager and the Google client, and then
 * wires the views. Each route ends in an API_Services call whose callback parses the same nested
 * JSON reply. The fields, preference keys and language are written the same way in each route, and
 * only the LOGIN_FROM tag differs. Google and Facebook results come back through onActivityResult,
 * so both clients must exist before either button is pressed. Labels come from server-supplied
 * Commonfunctions strings when present, or from resources otherwise.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.fcmpush.MyFirebaseMessagingService;

import java.util.Arrays;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity is its own click listener, and onClick routes by view id to the login, Google,
 * Facebook, sign-up and forgot-password actions.
 */
public class Login extends AppCompatActivity implements View.OnClickListener {
    private View Parentlayout;
    private Button login;
    LinearLayout fb_login;
    private EditText username, password;
    private TextView tv_join, tv_forgot, login_with_google;
    private API_Services appservice;
    /**
     * The str_fb* fields are written one key at a time by the Graph callback, so they keep earlier
     * values when a later key is missing. The catch path in getUserProfile reads them to decide
     * whether to send the profile anyway. account_user_object holds the raw inner JSON string of
     * the last successful reply.
     */
    private String account_user_object = "", str_fb_id = "", str_fbname = "", str_fbemail = "", str_fbpicurl = "", str_email = "", str_password = "";
    /**
     * These fields hold the status, code and msg of the most recent server reply, and all three
     * sign-in callbacks overwrite them. Only resCode steers the flow. resMsg is shown as the error
     * text when the code is neither success nor update.
     */
    private String resStatus = "", resCode = "", resMsg = "";
    private JSONObject signObject;
    /**
     * This manager must receive every activity result, which onActivityResult forwards to it, or
     * the FacebookCallback registered in fbLogin never fires.
     */
    private CallbackManager callbackManager;
    private AccessToken mAccessToken;
    private LinearLayout signInGButton;
    //Google signin
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * This request code tags the Google sign-in intent. onActivityResult compares against it, so
     * only that result is treated as a Google account task.
     */
    private int RC_SIGN_IN = 22;
    private String TAG = "LOGIN";
    private TextView xtv_welcome, login_message, or, have_not_account, fb_login_button_msg;
    private TextInputLayout xtxtlayout_signin_email, xtxtlayout_signin_password;
    /**
     * The analytics tracker is taken from AppController in onCreate and used in onResume, which
     * runs after onCreate, so it is set by then.
     */
    private Tracker mTracker;


    /**
     * This wraps the base context with the stored user language before anything else sees it.
     * Resources looked up later, such as the R.string fallbacks in setStringData, then resolve in
     * that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    /**
     * A screen view is sent each time the activity returns to the foreground, not only on first
     * creation, so one visit can be counted more than once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.i("LoginSetting screen name: " +"Login");
        mTracker.setScreenName("~From Event Summary" + "~" + "Login");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be inflated before CommonIDs runs, because every findViewById there
        // depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        // The device's zone id is saved on each launch of this screen, then preferences are
        // loaded. This runs before setStringData and onClick read the Commonfunctions fields.
        Commonfunctions.SavePreferences("timeZone", TimeZone.getDefault().getID(), this);
        Commonfunctions.LoadPreferences(this);

        // Obtain the shared Tracker instance.
        AppController application = (AppController) getApplication();
        mTracker = application.getDefaultTracker();

        // Starting the messaging service is best effort, and any failure is printed and ignored so
        // login still proceeds.
        try {
            startService(new Intent(this, MyFirebaseMessagingService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A token is only requested when FCM_TOKEN is non-null and empty. If it is null, or a
        // value is already stored, no request is made. The result arrives asynchronously and is
        // saved under FCM_TOKEN, and a failed task is only logged.
        if (Commonfunctions.FCM_TOKEN != null && Commonfunctions.FCM_TOKEN.isEmpty()) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        Timber.tag(TAG).w("getInstanceId failed" + task.getException());
                        return;
                    }

                    // Get new Instance ID token
                    if (task.getResult() != null) {
                        String mToken = task.getResult().getToken();
                        Commonfunctions.SavePreferences("FCM_TOKEN", mToken, getApplicationContext());
                    }

                }
            });
        }

        // This instance is kept in a field, but the sign-in calls below go through static
        // API_Services methods.
        appservice = new API_Services();


        // Views and listeners are set up here. The Facebook and Google clients are created right
        // after, before any click can reach them.
        this.CommonIDs();

        //FACEBOOK
        callbackManager = CallbackManager.Factory.create();

        // requestEmail asks Google to include the email address, which updateUI passes to
        // google_sign_in as the account email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

    }

    /**
     * This looks up every view the screen uses and attaches the click handlers, then fills in the
     * labels. It must run after setContentView, or each lookup returns null.
     */
    private void CommonIDs() {
        Parentlayout = findViewById(android.R.id.content);
        login = findViewById(R.id.xbtn_login);
        fb_login = findViewById(R.id.xbtn_fb_login);
        username = findViewById(R.id.xet_signin_email);
        password = findViewById(R.id.xet_signin_password);

        tv_join = findViewById(R.id.footer_login);
        tv_forgot = findViewById(R.id.xtv_profile_forget_pwd);
        signInGButton = findViewById(R.id.sign_in_button);
        xtv_welcome = findViewById(R.id.xtv_welcome);
        login_message = findViewById(R.id.login_message);
        or = findViewById(R.id.xtv_or);
        have_not_account = findViewById(R.id.have_not_account);
        fb_login_button_msg = findViewById(R.id.fb_login_button_msg);
        login_with_google = findViewById(R.id.login_with_google);
        xtxtlayout_signin_email = findViewById(R.id.xtxtlayout_signin_email);
        xtxtlayout_signin_password = findViewById(R.id.xtxtlayout_signin_password);


        // Any touch on the password field clears its text. Returning false lets the normal touch
        // handling go on, so focus and the keyboard still work.
        password.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                password.setText("");
                return false;
            }
        });

        login.setOnClickListener(this);
        tv_join.setOnClickListener(this);
        fb_login.setOnClickListener(this);
        tv_forgot.setOnClickListener(this);
        signInGButton.setOnClickListener(this);

        //Set strings
        setStringData();


    }

    /**
     * Each label takes the server-supplied text in Commonfunctions when it is non-null and
     * non-empty, and otherwise falls back to the resource string. For example, a null or empty
     * string_welcome shows R.string.welcome.
     */
    private void setStringData() {
        if (Commonfunctions.string_welcome != null) {
            if (!Commonfunctions.string_welcome.isEmpty())
                xtv_welcome.setText(Commonfunctions.string_welcome);
            else
                xtv_welcome.setText(getResources().getString(R.string.welcome));
        } else {
            xtv_welcome.setText(getResources().getString(R.string.welcome));
        }

        if (Commonfunctions.login_message != null) {
            if (!Commonfunctions.login_message.isEmpty())
                this.login_message.setText(Commonfunctions.login_message);
            else
                this.login_message.setText(getResources().getString(R.string.login_message));
        } else {
            this.login_message.setText(getResources().getString(R.string.login_message));
        }

        if (Commonfunctions.or != null) {
            if (!Commonfunctions.or.isEmpty())
                or.setText(Commonfunctions.or);
            else
                or.setText(getResources().getString(R.string.or));
        } else {
            or.setText(getResources().getString(R.string.or));
        }

        // The server text is stripped of every backslash before display. The regex "\\\\" matches
        // a single backslash, so "Don\'t" becomes "Don't".
        if (Commonfunctions.have_not_account != null) {
            if (!Commonfunctions.have_not_account.isEmpty())
                have_not_account.setText(Commonfunctions.have_not_account.replaceAll("\\\\", ""));
            else
                have_not_account.setText(getResources().getString(R.string.have_not_account));
        } else {
            have_not_account.setText(getResources().getString(R.string.have_not_account));
        }

        // For the two input fields the text goes to the TextInputLayout hint, not to the EditText,
        // so it works as a floating label rather than as prefilled text.
        if (Commonfunctions.email_address != null) {
            if (!Commonfunctions.email_address.isEmpty())
                xtxtlayout_signin_email.setHint(Commonfunctions.email_address);
            else
                xtxtlayout_signin_email.setHint(getResources().getString(R.string.email_address));
        } else {
            xtxtlayout_signin_email.setHint(getResources().getString(R.string.email_address));
        }

        if (Commonfunctions.password != null) {
            if (!Commonfunctions.password.isEmpty())
                xtxtlayout_signin_password.setHint(Commonfunctions.password);
            else
                xtxtlayout_signin_password.setHint(getResources().getString(R.string.password));
        } else {
            xtxtlayout_signin_password.setHint(getResources().getString(R.string.password));
        }

        if (Commonfunctions.join_now != null) {
            if (!Commonfunctions.join_now.isEmpty())
                this.tv_join.setText(Commonfunctions.join_now);
            else
                this.tv_join.setText(getResources().getString(R.string.join_now));
        } else {
            this.tv_join.setText(getResources().getString(R.string.join_now));
        }
        if (Commonfunctions.string_login != null) {
            if (!Commonfunctions.string_login.isEmpty())
                this.login.setText(Commonfunctions.string_login);
            else
                this.login.setText(getResources().getString(R.string.login));
        } else {
            this.login.setText(getResources().getString(R.string.login));
        }

        if (Commonfunctions.forgot_password != null) {
            if (!Commonfunctions.forgot_password.isEmpty())
                this.tv_forgot.setText(Commonfunctions.forgot_password);
            else
                this.tv_forgot.setText(getResources().getString(R.string.forgot_password));
        } else {
            this.tv_forgot.setText(getResources().getString(R.string.forgot_password));
        }

        if (Commonfunctions.fb_login_button_msg != null) {
            if (!Commonfunctions.fb_login_button_msg.isEmpty())
                this.fb_login_button_msg.setText(Commonfunctions.fb_login_button_msg);
            else
                this.fb_login_button_msg.setText(getResources().getString(R.string.fb_login_button_msg));
        } else {
            this.fb_login_button_msg.setText(getResources().getString(R.string.fb_login_button_msg));
        }

        if (Commonfunctions.login_with_google != null) {
            if (!Commonfunctions.login_with_google.isEmpty())
                this.login_with_google.setText(Commonfunctions.login_with_google);
            else
                this.login_with_google.setText(getResources().getString(R.string.login_with_google));
        } else {
            this.login_with_google.setText(getResources().getString(R.string.login_with_google));
        }


    }

    @Override
    public void onClick(View v) {
        // Email is checked before password, so only the first missing field is reported. The
        // custom validation text is used when present, or the resource text otherwise. Only when
        // both fields are non-empty are device_type and connectivity checked.
        if (v.getId() == R.id.xbtn_login) {
            str_email = username.getText().toString();
            str_password = password.getText().toString();
            if (str_email.equals("")) {

                if (Commonfunctions.validation_msg_email != null) {
                    if (!Commonfunctions.validation_msg_email.isEmpty())
                        Commonfunctions.showerrorsnackbar(Commonfunctions.validation_msg_email, this, Parentlayout);
                    else
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_email), this, Parentlayout);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_email), this, Parentlayout);
                }


            } else if (str_password.equals("")) {

                if (Commonfunctions.validation_msg_password != null) {
                    if (!Commonfunctions.validation_msg_password.isEmpty())
                        Commonfunctions.showerrorsnackbar(Commonfunctions.validation_msg_password, this, Parentlayout);
                    else
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_password), this, Parentlayout);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_msg_password), this, Parentlayout);
                }
            } else {
                Commonfunctions.LoadPreferences(this);

                // An empty device_type blocks login with the no_event_details message before any
                // network check or request is made.
                if (!Commonfunctions.device_type.equals("")) {
                    if (Commonfunctions.isInternetOn(this)) {
                        Commonfunctions.LoadPreferences(this);
                        signIn(str_email, str_password, Commonfunctions.device_type);

                    } else {

                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, Parentlayout);

                    }
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.no_event_details), this, Parentlayout);

                }
            }
        } else if (v.getId() == R.id.sign_in_button) {
            gSignIn();
        } else if (v.getId() == R.id.footer_login) {
            // Moving to sign-up finishes this screen, so back from Signup does not return here.
            // Forgot-password keeps this screen on the stack.
            startActivity(new Intent(this, Signup.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        } else if (v.getId() == R.id.xbtn_fb_login) {
            if (Commonfunctions.isInternetOn(this))
                fbLogin();
            else
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, Parentlayout);
        } else if (v.getId() == R.id.xtv_profile_forget_pwd) {
            Intent intent = new Intent(this, Forgot_password.class);
            // The "From" extra tells Forgot_password that it was opened from Login.
            intent.putExtra("From", "Login");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * The account chooser opens for a result. The outcome returns to onActivityResult tagged with
     * RC_SIGN_IN.
     */
    private void gSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Sends the credentials with a progress indicator showing. The callback dismisses it before
     * parsing. Exceptions thrown while making the call are caught outside and also dismiss it.
     */
    private void signIn(String username, String password, String device_type) {
        try {
            Commonfunctions.LoadPreferences(this);
            Commonfunctions.showTProgress(this);
            API_Services.Signin_Account(this, username, password, device_type, new Server_Callback() {
                @Override
                public void onSuccess(String response) {

                    // The response carries the session token, so its body is not printed
                    System.out.println("SingIn Response received");

                    Commonfunctions.dismissTProgress();

                    try {
                        // The reply is parsed in layers. account_user_object is a JSON string that
                        // is parsed again, and info, account and user inside it are strings parsed
                        // once more. If any key below is missing, getString throws JSONException,
                        // the catch at the bottom dismisses progress, and nothing is saved because
                        // every SavePreferences call comes after all reads.
                        signObject = new JSONObject(response);
                        resStatus = signObject.getString("status");
                        resCode = signObject.getString("code");
                        resMsg = signObject.getString("msg");

                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {
                            account_user_object = signObject.getString(AppConstants.ACCOUNT_USER_OBJECT);
                            String is_email_verified = signObject.getString("is_email_verified");
                            System.out.println("Verification email and message" + is_email_verified);
                            JSONObject mainJson = new JSONObject(account_user_object);
                            String account_user_infoString = mainJson.getString(AppConstants.ACCOUNT_USER_INFO);
                            JSONObject account_user_infoJson = new JSONObject(account_user_infoString);
                            String accountString = mainJson.getString(AppConstants.ACCOUNT);
                            JSONObject accountJson = new JSONObject(accountString);
                            String userString = mainJson.getString(AppConstants.USER);
                            JSONObject userJson = new JSONObject(userString);

                            String userImage = account_user_infoJson.getString("photo");
                            String accountName = accountJson.getString("account_name");
                            // The display name joins first and last name with one space, so "Ann"
                            // and "Lee" are saved as "Ann Lee".
                            String userName = userJson.getString("first_name") + " " + userJson.getString("last_name");
                            String userEmail = account_user_infoJson.getString("email");
                            String token_key = mainJson.getString("token_key");
                            String language = account_user_infoJson.getString("language");
                            String time_format = account_user_infoJson.getString("time_format");
                            String myContacts = account_user_infoJson.getString("my_contacts");

                            String str_address =  account_user_infoJson.getString("street1");

                            // The language is stored and applied before navigation, so the next
                            // screen is built in the user's language.
                            LanguageHelper.storeUserLanguage(getApplicationContext(), language);
                            LanguageHelper.updateLanguage(getApplicationContext(), language);

                            Commonfunctions.SavePreferences("ACCOUNT_NAME", accountName, Login.this);
                            Commonfunctions.SavePreferences("USER_NAME", userName, Login.this);
                            Commonfunctions.SavePreferences("USER_EMAIL", userEmail, Login.this);
                            Commonfunctions.SavePreferences("USER_PRO_IMG", userImage, Login.this);
                            Commonfunctions.SavePreferences("USER_ADDRESS", str_address, Login.this);
                            Commonfunctions.SavePreferences("USER_TOKEN_KEY", token_key, Login.this);
                            // LOGIN_FROM records the route, which is "ORDINARY" here. The Google
                            // and Facebook paths write "google" and "FB".
                            Commonfunctions.SavePreferences("LOGIN_FROM", "ORDINARY", Login.this);
                            Commonfunctions.SavePreferences("LOGIN_STATUS", "true", Login.this);
                            Commonfunctions.SavePreferences("TIMEFORMAT", time_format, Login.this);
                            Commonfunctions.SavePreferences("Language", language, Login.this);
                            Commonfunctions.SavePreferences("ALLOW_CONTACTS", myContacts, Login.this);


                            // This try has no catch. If app_text is missing, getJSONArray throws,
                            // the finally still navigates, and the exception then reaches the
                            // JSONException handler, which dismisses progress and prints it. The
                            // stored session therefore holds even without app text.
                            try {
                                JSONArray jsonArray = signObject.getJSONArray("app_text");
                                UpdateStrings.getJsonArray(jsonArray, Login.this);

                            } finally {
                                // Boolean.parseBoolean returns true only for "true", ignoring
                                // case. Any other value, including "1", goes to email
                                // verification.
                                if (Boolean.parseBoolean(is_email_verified)) {
                                    if (Boolean.parseBoolean(is_email_verified)) {
                                        Intent intent = new Intent(Login.this, Homepage_Optimized.class);
                                        // CLEAR_TASK with NEW_TASK empties the task, so back from
                                        // the home screen cannot return to login.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        finish();
                                    }
                                } else {
                                    // The verification screen opens in "signup" mode without
                                    // finish, so this screen stays under it. The session
                                    // preferences were already saved above.
                                    Intent i = new Intent(Login.this, Verify_email.class);
                                    i.putExtra("mode", "signup");
                                    startActivity(i);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                                }
                            }
                        } else if (resCode.equals(AppConstants.UPDATE_CODE)) {
                            // An update code only dismisses progress. No message or navigation
                            // follows, and the user stays on this screen.
                            Commonfunctions.dismissTProgress();
                        } else {
                            Commonfunctions.dismissTProgress();
                            // The window is made focusable again, in case it was left not
                            // focusable, before the server's message is shown as an error.
                            Login.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, Login.this, Parentlayout);
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation in a dialog that cannot be dismissed by tapping outside. Yes
        // finishes this activity, and Cancel only closes the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getResources().getString(R.string.exit_app));
        alertDialog.setMessage(getResources().getString(R.string.are_you_sure_exit));
        alertDialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }


    /**
     * Login starts first and the callback is registered just after. The result only arrives later
     * through onActivityResult and callbackManager, so the order works. On success the token is
     * handed straight to getUserProfile.
     */
    private void fbLogin() {
        try {
            // Email and public_profile are requested, and getUserProfile reads the email and
            // picture fields these cover.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            mAccessToken = loginResult.getAccessToken();
                            getUserProfile(mAccessToken);

                        }

                        @Override
                        public void onCancel() {
                            System.out.println("FB CANCEL");
                            Timber.tag(TAG).e("FB CANCEL");

                        }

                        @Override
                        public void onError(FacebookException exception) {
                            System.out.println("FB ERROR :" + exception);
                            Timber.tag(TAG).e("FB Error = " + exception);
                        }
                    }
            );
        } catch (Exception e) {
            Timber.tag(TAG).e("fb catch" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * This asks the Graph API for the current user's profile, then sends it to Social_Signin. Each
     * field is copied only if present, and the picture URL is read from the response's own JSON
     * object under picture.data.url.
     */
    private void getUserProfile(AccessToken currentAccessToken) {

        try {
            System.out.println("GET USER PROFILE FB");

            GraphRequest request = GraphRequest.newMeRequest(currentAccessToken,
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            try {
                                System.out.println("Graph response :" + response);
                                Timber.tag(TAG).e("FB response" + response);
                                if (object != null) {
                                    if (object.has("name")) {
                                        str_fbname = object.getString("name");
                                    }
                                    if (object.has("id")) {
                                        str_fb_id = object.getString("id");
                                    }
                                    if (object.has("email")) {
                                        str_fbemail = object.getString("email");
                                    }
                                    if (object.has("picture")) {
                                        str_fbpicurl = response.getJSONObject().getJSONObject("picture")
                                                .getJSONObject("data").getString("url");
                                    }
                                    // The profile is sent with whatever fields were found, so
                                    // missing ones keep their earlier value, which starts as "".
                                    // The log line after it reads picture and email directly, and
                                    // throws when either is absent.
                                    fblogin_volley(str_fbpicurl, str_fbname, str_fb_id, str_fbemail);
                                    System.out.println("FB values:" + object.getJSONObject("picture").getJSONObject("data").getString("url") + " , " + object.getString("email") + " , " + object.getString("id"));
                                }
                            } catch (JSONException e) {
                                Timber.tag(TAG).e("fb catch" + e.getMessage());
                                e.printStackTrace();

                                // This is reached when any getString above throws. The profile is
                                // still sent if the email is empty but a name and id were
                                // captured, which lets accounts without an email sign in.
                                if (str_fbemail.equals("") && !str_fbname.equals("")
                                        && !str_fb_id.equals("")) {
                                    fblogin_volley(str_fbpicurl, str_fbname, str_fb_id, str_fbemail);

                                }

                            }
                        }
                    });

            Bundle parameters = new Bundle();
            // The fields parameter names exactly the keys the callback reads. picture.width(200)
            // asks for a picture at least 200 pixels wide, which the server may scale.
            parameters.putString("fields", "id,name,email,picture.width(200)");

            String version = request.getVersion();

            Timber.tag(TAG).d("GRAPH API version = " + version);

            request.setParameters(parameters);
            // The request runs asynchronously, so this method returns at once and the outcome is
            // handled only in onCompleted.
            request.executeAsync();

        } catch (Exception e) {
            Timber.tag(TAG).e("outer catch" + e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Facebook manager first, since it only acts on its own
        // request codes. Only RC_SIGN_IN results are then read as a Google account task.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /*When Google signin was started*/

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
             updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Timber.tag(TAG).w("signInResult:failed code=" + e.getStatusCode());


            updateUI(null);
        }
    }

    /**
     * The argument is only checked for null. The account details are then read from
     * GoogleSignIn.getLastSignedInAccount, so a null there does nothing and shows no message.
     */
    private void updateUI(Object account) {
        if (account != null) {
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
            if (acct != null) {
                String personName = acct.getDisplayName();
                String personEmail = acct.getEmail();
                String personId = acct.getId();
                String photoUrl = "";
                // The photo URI may be null, for example when the account has no photo, so the URL
                // stays "" in that case.
                if (acct.getPhotoUrl() != null) {
                    Uri personPhoto = acct.getPhotoUrl();
                    photoUrl = personPhoto.toString();
                }

                if (Commonfunctions.isInternetOn(this))
                    google_sign_in(photoUrl, personName, personId, personEmail);
                else
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, Parentlayout);
            }
        } else {
            Commonfunctions.showerrorsnackbar(getString(R.string.google_login_failed), this, Parentlayout);
        }
    }

    /**
     * This mirrors the password path's parsing and saving, with LOGIN_FROM set to "google". It
     * shows no progress indicator, does not check email verification and does not read app_text.
     * On success it opens the home screen and finishes this activity without clearing the task.
     */
    private void google_sign_in(String url, String name, String social_id, String email) {
        try {
            Commonfunctions.LoadPreferences(this);
            // Preferences are reloaded just before, so device_type holds the saved value when it
            // is sent.
            API_Services.Google_Signin(this, url, name, social_id, email, Commonfunctions.device_type, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // The response carries the session token, so its body is not printed
                    System.out.println("SingIn Response received");
                    try {
                        signObject = new JSONObject(result);
                        resStatus = signObject.getString("status");
                        resCode = signObject.getString("code");
                        resMsg = signObject.getString("msg");

                        // The reply has the same layered structure as in signIn. A missing key
                        // throws JSONException before any preference is saved, and the exception
                        // is only printed, so the user stays here with no message.
                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {
                            account_user_object = signObject.getString(AppConstants.ACCOUNT_USER_OBJECT);
                            JSONObject mainJson = new JSONObject(account_user_object);
                            String account_user_infoString = mainJson.getString(AppConstants.ACCOUNT_USER_INFO);
                            JSONObject account_user_infoJson = new JSONObject(account_user_infoString);
                            String accountString = mainJson.getString(AppConstants.ACCOUNT);
                            JSONObject accountJson = new JSONObject(accountString);
                            String userString = mainJson.getString(AppConstants.USER);
                            JSONObject userJson = new JSONObject(userString);

                            String userImage = account_user_infoJson.getString("photo");
                            String accountName = accountJson.getString("account_name");
                            String userName = userJson.getString("first_name") + " " + userJson.getString("last_name");
                            String userEmail = account_user_infoJson.getString("email");
                            String token_key = mainJson.getString("token_key");
                            String myContacts = account_user_infoJson.getString("my_contacts");
                            String time_format = account_user_infoJson.getString("time_format");
                            String language = account_user_infoJson.getString("language");
                            String str_address =  account_user_infoJson.getString("street1");

                            LanguageHelper.storeUserLanguage(getApplicationContext(), language);
                            LanguageHelper.updateLanguage(getApplicationContext(), language);

                            Commonfunctions.SavePreferences("ALLOW_CONTACTS", myContacts, Login.this);
                            Commonfunctions.SavePreferences("ACCOUNT_NAME", accountName, Login.this);
                            Commonfunctions.SavePreferences("USER_NAME", userName, Login.this);
                            Commonfunctions.SavePreferences("USER_EMAIL", userEmail, Login.this);
                            Commonfunctions.SavePreferences("USER_ADDRESS", str_address, Login.this);
                            Commonfunctions.SavePreferences("USER_PRO_IMG", userImage, Login.this);
                            Commonfunctions.SavePreferences("USER_TOKEN_KEY", token_key, Login.this);
                            Commonfunctions.SavePreferences("LOGIN_STATUS", "true", Login.this);
                            Commonfunctions.SavePreferences("LOGIN_FROM", "google", Login.this);
                            Commonfunctions.SavePreferences("Language", language, Login.this);
                            Commonfunctions.SavePreferences("TIMEFORMAT", time_format, Login.this);

                            Intent intent = new Intent(Login.this, Homepage_Optimized.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else if (resCode.equals(AppConstants.UPDATE_CODE)) {

                        } else {
                            Login.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, Login.this, Parentlayout);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the Facebook profile to Social_Signin and handles the reply exactly as google_sign_in
     * does. The only difference is LOGIN_FROM, which is set to "FB". The email passed in may be ""
     * when the Graph response had none.
     */
    private void fblogin_volley(String url, String name, String social_id, String email) {
        try {
            Commonfunctions.LoadPreferences(this);
            API_Services.Social_Signin(this, url, name, social_id, email, Commonfunctions.device_type, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // The response carries the session token, so its body is not printed
                    System.out.println("SingIn Response received");
                    try {
                        signObject = new JSONObject(result);
                        resStatus = signObject.getString("status");
                        resCode = signObject.getString("code");
                        resMsg = signObject.getString("msg");

                        // Success saves the session fields and the language, then opens the home
                        // screen. Any other code except update shows resMsg as an error on this
                        // screen.
                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {
                            account_user_object = signObject.getString(AppConstants.ACCOUNT_USER_OBJECT);
                            JSONObject mainJson = new JSONObject(account_user_object);
                            String account_user_infoString = mainJson.getString(AppConstants.ACCOUNT_USER_INFO);
                            JSONObject account_user_infoJson = new JSONObject(account_user_infoString);
                            String accountString = mainJson.getString(AppConstants.ACCOUNT);
                            JSONObject accountJson = new JSONObject(accountString);
                            String userString = mainJson.getString(AppConstants.USER);
                            JSONObject userJson = new JSONObject(userString);

                            String userImage = account_user_infoJson.getString("photo");
                            String accountName = accountJson.getString("account_name");
                            String userName = userJson.getString("first_name") + " " + userJson.getString("last_name");
                            String userEmail = account_user_infoJson.getString("email");
                            String token_key = mainJson.getString("token_key");
                            String myContacts = account_user_infoJson.getString("my_contacts");
                            String time_format = account_user_infoJson.getString("time_format");
                            String language = account_user_infoJson.getString("language");
                            String str_address =  account_user_infoJson.getString("street1");

                            LanguageHelper.storeUserLanguage(getApplicationContext(), language);
                            LanguageHelper.updateLanguage(getApplicationContext(), language);

                            Commonfunctions.SavePreferences("ALLOW_CONTACTS", myContacts, Login.this);
                            Commonfunctions.SavePreferences("ACCOUNT_NAME", accountName, Login.this);
                            Commonfunctions.SavePreferences("USER_NAME", userName, Login.this);
                            Commonfunctions.SavePreferences("USER_EMAIL", userEmail, Login.this);
                            Commonfunctions.SavePreferences("USER_ADDRESS", str_address, Login.this);
                            Commonfunctions.SavePreferences("USER_PRO_IMG", userImage, Login.this);
                            Commonfunctions.SavePreferences("USER_TOKEN_KEY", token_key, Login.this);
                            Commonfunctions.SavePreferences("LOGIN_STATUS", "true", Login.this);
                            Commonfunctions.SavePreferences("LOGIN_FROM", "FB", Login.this);
                            Commonfunctions.SavePreferences("Language", language, Login.this);
                            Commonfunctions.SavePreferences("TIMEFORMAT", time_format, Login.this);

                            // Unlike the password path, no task-clearing flags are set, and only
                            // finish removes this screen from the back stack.
                            Intent intent = new Intent(Login.this, Homepage_Optimized.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else if (resCode.equals(AppConstants.UPDATE_CODE)) {

                        } else {
                            // The window is made focusable again before the error is shown, as in
                            // the other two sign-in callbacks.
                            Login.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, Login.this, Parentlayout);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
