/*
 * Account registration screen with three routes: an email and password form, Facebook login, and
 * Google sign-in. Each route ends in an API_Services call whose callback parses the same nested
 * account JSON, saves session values through Commonfunctions.SavePreferences and opens the next
 * screen. The form route opens Verify_email; the two social routes open Homepage_Optimized. The
 * three callbacks share the response fields signObject, resStatus, resCode and resMsg. onCreate
 * must build callbackManager and mGoogleSignInClient before any button is used, because
 * onActivityResult hands every result to both sign-in flows.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.fcmpush.MyFirebaseMessagingService;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity is its own click listener for four views and routes them by view id in onClick; the
 * terms link has its own anonymous listener.
 */
public class Signup extends AppCompatActivity implements View.OnClickListener {
    private TextView TermsPrivacy, already_account, join_friends, TermsPrivacy1;
    private EditText et_name, et_email, et_password, et_country;
    private Button signup;
    private TextView footer_login;
    private LinearLayout fb_signup;
    private API_Services appservice;
    private RelativeLayout loader_layout;
    private String address = "", city = "", str_country1 = "", sublocality = "";
    /**
     * Filled by the Graph callback. As fields, they keep a value from an earlier Facebook attempt
     * in the same activity, and the JSONException fallback in getUserProfile tests them against
     * "".
     */
    private String str_fb_id = "", str_fbname = "", str_fbemail = "", str_fbpicurl = "";
    /**
     * The response parse fields are overwritten by whichever server callback runs last, so two
     * overlapping calls would share them.
     */
    private String account_user_object = "", str_code = "", str_name = "", str_email = "";
    private String str_country = "", str_mobilenumber = "", str_password = "", resStatus = "";
    private String resCode = "", resMsg = "";
    private JSONObject signObject;
    private View Parentlayout;
    private CallbackManager callbackManager;
    private AccessToken mAccessToken;
    /**
     * Request code matched in onActivityResult to recognise the Google chooser result; Facebook
     * results are passed on whatever their code.
     */
    private int RC_SIGN_IN = 22;
    private GoogleSignInClient mGoogleSignInClient;
    private LinearLayout signInGButton;
    private TextInputLayout xtxtlayout_signin_name, xtxtlayout_signin_email, xtxtlayout_signin_password;
    private TextView xtv_welcome, xtv_or, register_g_signup, register_fb_signup, xtv_terms_and_conditionmsg;
    private String language;
    private CountryCodePicker ccpCountry;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the stored user language before any resources load, so the
        // inflated layout and getString calls resolve in that language.
        super.attachBaseContext(LanguageHelper.wrap(newBase,LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before CommonIDS, because its findViewById calls return null
        // without it.
        setContentView(R.layout.activity_signup);
        // Common ids
        CommonIDS();

        //Start service for firebase messaging
        try {
            // Any exception from starting the messaging service is swallowed, so the signup screen
            // still opens if the service cannot start.
            startService(new Intent(Signup.this, MyFirebaseMessagingService.class));
        } catch (Exception e) {
        }
        //Initialise objects
        appservice = new API_Services();
        //Facebook manager instance
        callbackManager = CallbackManager.Factory.create();

        // requestEmail makes the account email available to updateUI, which sends it to the server
        // along with the name and id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Kept for gSignIn, which asks this client for the chooser intent.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Binds the views, attaches listeners, reads the user language and applies the labels;
     * setStringData is called last because it writes to views bound here.
     */
    private void CommonIDS() {

        // The content root serves as the anchor view for every error snackbar on this screen.
        Parentlayout=findViewById(android.R.id.content);//For snackbar
        ccpCountry=findViewById(R.id.ccpCountry);
        et_name = findViewById(R.id.xet_signin_name);
        et_email = findViewById(R.id.xet_signin_email);
        et_password = findViewById(R.id.xet_signin_password);
        footer_login = findViewById(R.id.footer_login);
        signInGButton = findViewById(R.id.sign_in_button);
        // The join button has the id add_to_calendar, and onClick dispatches the form signup on
        // that id.
        signup = findViewById(R.id.add_to_calendar);
        fb_signup = findViewById(R.id.xbtn_fb_signup);

        join_friends = findViewById(R.id.join_friends);
        register_g_signup = findViewById(R.id.register_g_signup);
        register_fb_signup = findViewById(R.id.register_fb_signup);

        xtxtlayout_signin_name = findViewById(R.id.xtxtlayout_signin_name);
        xtxtlayout_signin_email = findViewById(R.id.xtxtlayout_signin_email);
        xtxtlayout_signin_password = findViewById(R.id.xtxtlayout_signin_password);
        xtv_terms_and_conditionmsg=findViewById(R.id.xtv_terms_and_conditionmsg);
        already_account=findViewById(R.id.already_account);
        //Terms
        TermsPrivacy1 = findViewById(R.id.xtv_terms_and_conditionmsg);
        TermsPrivacy = findViewById(R.id.xtv_terms_and_conditionmsg1);
        //Layout's
        loader_layout = findViewById(R.id.loader_layout);
        xtv_welcome = findViewById(R.id.xtv_welcome);
        xtv_or = findViewById(R.id.xtv_or);
        // Hidden at start; each server call shows it and the response branches hide it again.
        loader_layout.setVisibility(View.GONE);



        //Terms and privacy
        TermsPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Signup.this, Privacy_Signup.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        // These four views share onClick, which tells them apart with getId.
        footer_login.setOnClickListener(this);
        signup.setOnClickListener(this);
        fb_signup.setOnClickListener(this);
        signInGButton.setOnClickListener(this);

        // Stored in a field because the Facebook success path saves this value, not a server
        // value, under the "Language" preference.
        language = LanguageHelper.getUserLanguage(getApplicationContext());//Get user language


        //Apply the localized strings, falling back to the bundled resources
        setStringData();
    }

    /**
     * Each label follows one rule: use the matching Commonfunctions static when it is non-null and
     * non-empty, otherwise use the bundled string resource. For example, if Commonfunctions.or is
     * "", the text becomes R.string.or; if it is null, the text is the same.
     */
    public void setStringData() {
        if (Commonfunctions.register != null) {
            if (!Commonfunctions.register.isEmpty()) {
                xtv_welcome.setText(Commonfunctions.register);
            } else {
                xtv_welcome.setText(getResources().getString(R.string.register));
            }
        } else {
            xtv_welcome.setText(getResources().getString(R.string.register));
        }

        if (Commonfunctions.join_us != null) {
            if (!Commonfunctions.join_us.isEmpty()) {
                join_friends.setText(Commonfunctions.join_us);
            } else {
                join_friends.setText(getResources().getString(R.string.join_us));
            }
        } else {
            join_friends.setText(getResources().getString(R.string.join_us));
        }

        if (Commonfunctions.or != null) {
            if (!Commonfunctions.or.isEmpty()) {
                xtv_or.setText(Commonfunctions.or);
            } else {
                xtv_or.setText(getResources().getString(R.string.or));
            }
        } else {
            xtv_or.setText(getResources().getString(R.string.or));
        }

        if (Commonfunctions.already_account != null) {
            if (!Commonfunctions.already_account.isEmpty()) {
                already_account.setText(Commonfunctions.already_account);
            } else {
                already_account.setText(getResources().getString(R.string.already_account));
            }
        } else {
            already_account.setText(getResources().getString(R.string.already_account));
        }

        // The three input hints are set on the TextInputLayout wrappers rather than the EditTexts,
        // so they show as the floating labels.
        if (Commonfunctions.email_address != null) {
            if (!Commonfunctions.email_address.isEmpty()) {
                xtxtlayout_signin_email.setHint(Commonfunctions.email_address);
            } else {
                xtxtlayout_signin_email.setHint(getResources().getString(R.string.email_address));
            }
        } else {
            xtxtlayout_signin_email.setHint(getResources().getString(R.string.email_address));
        }

        if (Commonfunctions.password != null) {
            if (!Commonfunctions.password.isEmpty()) {
                xtxtlayout_signin_password.setHint(Commonfunctions.password);
            } else {
                xtxtlayout_signin_password.setHint(getResources().getString(R.string.password));
            }
        } else {
            xtxtlayout_signin_password.setHint(getResources().getString(R.string.password));
        }

        if (Commonfunctions.your_name != null) {
            if (!Commonfunctions.your_name.isEmpty()) {
                xtxtlayout_signin_name.setHint(Commonfunctions.your_name);
            } else {
                xtxtlayout_signin_name.setHint(getResources().getString(R.string.your_name));
            }
        } else {
            xtxtlayout_signin_name.setHint(getResources().getString(R.string.your_name));
        }

        // TermsPrivacy1 holds the plain first part of the terms sentence; TermsPrivacy below holds
        // the clickable second part.
        if (Commonfunctions.login_terms!= null) {
            if (!Commonfunctions.login_terms.isEmpty()) {
                TermsPrivacy1.setText(Commonfunctions.login_terms);
            } else {
                TermsPrivacy1.setText(getResources().getString(R.string.login_terms));
            }
        } else {
            TermsPrivacy1.setText(getResources().getString(R.string.login_terms));
        }

        if (Commonfunctions.string_login!= null) {
            if (!Commonfunctions.string_login.isEmpty()) {
                footer_login.setText(Commonfunctions.string_login);
            } else {
                footer_login.setText(getResources().getString(R.string.login));
            }
        } else {
            footer_login.setText(getResources().getString(R.string.login));
        }
        if (Commonfunctions.join_now!= null) {
            if (!Commonfunctions.join_now.isEmpty()) {
                signup.setText(Commonfunctions.join_now);
            } else {
                signup.setText(getResources().getString(R.string.join_now));
            }
        } else {
            signup.setText(getResources().getString(R.string.join_now));
        }

        if (Commonfunctions.registerfb!= null) {
            if (!Commonfunctions.registerfb.isEmpty()) {
                register_fb_signup.setText(Commonfunctions.registerfb);
            } else {
                register_fb_signup.setText(getResources().getString(R.string.registerfb));
            }
        } else {
            register_fb_signup.setText(getResources().getString(R.string.registerfb));
        }

        if (Commonfunctions. login_terms1!= null) {
            if (!Commonfunctions. login_terms1.isEmpty()) {
                TermsPrivacy.setText(Commonfunctions. login_terms1);
            } else {
                TermsPrivacy.setText(getResources().getString(R.string. login_terms1));
            }
        } else {
            TermsPrivacy.setText(getResources().getString(R.string. login_terms1));
        }

        if (Commonfunctions.signup_with_google!= null) {
            if (!Commonfunctions.signup_with_google.isEmpty()) {
                register_g_signup.setText(Commonfunctions.signup_with_google);
            } else {
                register_g_signup.setText(getResources().getString(R.string.signup_with_google));
            }
        } else {
            register_g_signup.setText(getResources().getString(R.string.signup_with_google));
        }
    }

    /**
     * The internet check happens at different points: the form route checks in validation,
     * Facebook checks before launching, and Google checks only after an account is chosen, in
     * updateUI.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_to_calendar) {
            validation();

        } else if (view.getId() == R.id.footer_login) {
            // finish removes this screen, so pressing back on Login does not return here.
            startActivity(new Intent(this, Login.class));
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        } else if (view.getId() == R.id.sign_in_button) {
            gSignIn();
        } else if (view.getId() == R.id.xbtn_fb_signup) {
            if (Commonfunctions.isInternetOn(Signup.this)) {
                FB_Signup();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Signup.this, Parentlayout);
            }
        }
    }

    /**
     * Reads the form as typed, without any local checks, and sends it when online; a rejection
     * comes back as the server message and is shown in the error branch of Signup_account.
     */
    private void validation() {

            str_name = et_name.getText().toString();
            str_email = et_email.getText().toString();
            str_password = et_password.getText().toString();
            // The country is sent as its English name whatever the UI language, together with the
            // picker's two-letter name code.
            str_country = ccpCountry.getSelectedCountryEnglishName();
            String countryCode=ccpCountry.getSelectedCountryNameCode();

            if (Commonfunctions.isInternetOn(Signup.this)) {
                Signup_account(str_name, str_email, str_password,str_country,countryCode);
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Signup.this, Parentlayout);
            }
        }


    //FB SDK Calling
    private void FB_Signup() {
        try {
            // The login is launched before the callback is registered. This works because the
            // result arrives later, through onActivityResult and callbackManager. Each tap
            // registers the callback again on the shared LoginManager.
            LoginManager.getInstance().logInWithReadPermissions(Signup.this, Arrays.asList("email", "public_profile"));
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The token is kept in a field and passed to getUserProfile to fetch the
                    // profile fields.
                    mAccessToken = loginResult.getAccessToken();
                    getUserProfile(mAccessToken);
                }

                @Override
                public void onCancel() {
                    System.out.println("FB CANCEL");
                }

                @Override
                public void onError(FacebookException error) {
                    System.out.println("FB ERROR :" + error.getMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //FB User Profile
    private void getUserProfile(AccessToken currentAccessToken) {
        try {
            System.out.println("GET USER PROFILE FB");
            // A "me" request for the logged-in Facebook user; the fields parameter set below
            // limits it to id, name, email and a picture 200 wide.
            GraphRequest request = GraphRequest.newMeRequest(
                    currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            try {
                                System.out.println("Graph response :" + response);
                                // A null object means the Graph request returned no user, and then
                                // no server call is made.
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
                                        // The picture URL is read from response.getJSONObject()
                                        // through picture, data and url, not from object itself.
                                        str_fbpicurl = response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url");
                                    }
                                    // Sends the profile even when no email came back, in which
                                    // case str_fbemail keeps "" or a value from an earlier
                                    // attempt.
                                    fbsignup_volley(str_fbpicurl, str_fbname, str_fb_id, str_fbemail);
                                    System.out.println("FB values:" + str_fbpicurl + " , " + str_fbemail + " , " + str_fb_id);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The fallback resends only when name and id were read but email
                                // is still "". For example, if name and id parse, no email is
                                // granted, and the picture path throws, the profile is still sent.
                                // If the email was already read, the error only logs.
                                if (str_fbemail.equals("") && !str_fbname.equals("") && !str_fb_id.equals("")) {
                                    fbsignup_volley(str_fbpicurl, str_fbname, str_fb_id, str_fbemail);
                                }
                            }
                        }
                    });
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,name,email,picture.width(200)");
            request.setParameters(parameters);
            Timber.d("GRAPH API version = " + request.getVersion());
            // Runs the request in the background and delivers the result to onCompleted above.
            request.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Signup_account(String name, String email,String password, String country, String countryCode) {
        try {
            // Shown before the request; each branch of the callback below, and the outer catch,
            // hides it again.
            loader_layout.setVisibility(View.VISIBLE);
            API_Services.Signup_account(Signup.this, name, email, password, country ,countryCode, Commonfunctions.device_type, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("SingIn Response received");
                    try {
                        signObject = new JSONObject(result);
                        // All three of status, code and msg must be present, since a missing key
                        // throws JSONException and leads to the generic unexpected_error snackbar.
                        resStatus = signObject.getString("status");
                        resCode = signObject.getString("code");
                        resMsg = signObject.getString("msg");
                        // The code is compared as a string with AppConstants.SUCCESS_CODE;
                        // UPDATE_CODE and every other value take the branches below.
                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {
                            loader_layout.setVisibility(View.GONE);

                            Commonfunctions.dismissTProgress();
                            // Nested objects are read with getString and parsed again; org.json
                            // getString returns a nested object's JSON text, so the new JSONObject
                            // rebuilds it.
                            account_user_object = signObject.getString(AppConstants.ACCOUNT_USER_OBJECT);
                            JSONObject accountuserobj = new JSONObject(account_user_object);
                            String accountuserinfoObject = accountuserobj.getString(AppConstants.ACCOUNT_USER_INFO);
                            JSONObject accountuserinfoobj = new JSONObject(accountuserinfoObject);
                            String accountobj = accountuserobj.getString(AppConstants.ACCOUNT);
                            JSONObject accounntobject = new JSONObject(accountobj);
                            String userobj = accountuserobj.getString(AppConstants.USER);
                            JSONObject user = new JSONObject(userobj);
                            String user_profile_image = accountuserinfoobj.getString("photo");
                            String account_name = accounntobject.getString("account_name");
                            String user_name = user.getString("first_name");
                            // Builds "first last" with one space, for example "Ana" and "Lopez"
                            // give "Ana Lopez".
                            user_name = user_name.concat(" " + user.getString("last_name"));
                            String email = accountuserinfoobj.getString("email");
                            String token_key = accountuserobj.getString("token_key");
                            String allow_contacts = accountuserinfoobj.getString("my_contacts");
                            String language = accountuserinfoobj.getString("language");
                            // The language reported by the server is both stored and applied
                            // through LanguageHelper, and then saved as the "Language" preference.
                            LanguageHelper.storeUserLanguage(getApplicationContext(), language);
                            LanguageHelper.updateLanguage(getApplicationContext(), language);
                            Commonfunctions.SavePreferences("ACCOUNT_NAME", account_name, Signup.this);
                            Commonfunctions.SavePreferences("USER_NAME", user_name, Signup.this);
                            Commonfunctions.SavePreferences("USER_EMAIL", email, Signup.this);
                            Commonfunctions.SavePreferences("USER_PRO_IMG", user_profile_image, Signup.this);
                            Commonfunctions.SavePreferences("USER_TOKEN_KEY", token_key, Signup.this);
                            // The form route records LOGIN_FROM as ORDINARY and sets no
                            // LOGIN_STATUS; the social routes set it to "true".
                            Commonfunctions.SavePreferences("LOGIN_FROM", "ORDINARY", Signup.this);
                            Commonfunctions.SavePreferences("TIMEFORMAT", "24hours", Signup.this);
                            Commonfunctions.SavePreferences("Language", language, Signup.this);
                            Commonfunctions.SavePreferences("ALLOW_CONTACTS", allow_contacts, Signup.this);

                            // The finally block starts Verify_email even if app_text is missing or
                            // UpdateStrings throws. That exception then continues to the outer
                            // JSONException catch, which shows the error snackbar.
                            try{
                                UpdateStrings.getJsonArray(signObject.getJSONArray("app_text"),Signup.this);
                            } finally {
                                Intent intent = new Intent(Signup.this, Verify_email.class);
                                // The "signup" mode extra tells Verify_email which flow opened it.
                                intent.putExtra("mode", "signup");
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                finish();
                            }
                        } else if (resCode.equals(AppConstants.UPDATE_CODE)) {
                            loader_layout.setVisibility(View.GONE);
                        } else {
                            loader_layout.setVisibility(View.GONE);
                            // Clears FLAG_NOT_TOUCHABLE so the window takes touches again before
                            // the server message is shown.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, Signup.this, Parentlayout);
                        }
                    } catch (JSONException e) {
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), Signup.this, Parentlayout);
                    }
                }
            });
        } catch (Exception e) {
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Back asks for confirmation instead of closing at once; setCancelable(false) means only the
     * two buttons can close the dialog.
     */
    @Override
    public void onBackPressed() {
       AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.exit_app));
        builder.setMessage(getString(R.string.are_you_sure_exit));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Yes closes this activity; Cancel only dismisses the dialog.
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    //FB Sign in call
    private void fbsignup_volley(String str_fbpicurl, String str_fbname, String str_fb_id, String str_fbemail) {
        try {
            loader_layout.setVisibility(View.VISIBLE);
            // Preferences are loaded before the request is built.
            Commonfunctions.LoadPreferences(this);
            API_Services.Social_Signin(Signup.this, str_fbpicurl, str_fbname, str_fb_id, str_fbemail,Commonfunctions.device_type, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("FBSingup Response received");
                    try {
                        signObject = new JSONObject(result);
                        resStatus = signObject.getString("status");
                        resCode = signObject.getString("code");
                        resMsg = signObject.getString("msg");
                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {
                            loader_layout.setVisibility(View.GONE);
                            account_user_object = signObject.getString(AppConstants.ACCOUNT_USER_OBJECT);
                            JSONObject accountuserobj = new JSONObject(account_user_object);
                            String accountuserinfoObject = accountuserobj.getString(AppConstants.ACCOUNT_USER_INFO);
                            JSONObject accountuserinfoobj = new JSONObject(accountuserinfoObject);
                            String accountobj = accountuserobj.getString(AppConstants.ACCOUNT);
                            JSONObject accounntobject = new JSONObject(accountobj);
                            String userobj = accountuserobj.getString(AppConstants.USER);
                            JSONObject user = new JSONObject(userobj);
                            String user_profile_image = accountuserinfoobj.getString("photo");
                            String account_name = accounntobject.getString("account_name");
                            String user_name = user.getString("first_name");
                            user_name = user_name.concat(" " + user.getString("last_name"));
                            String email = accountuserinfoobj.getString("email");
                            String token_key = accountuserobj.getString("token_key");
                            String allow_contacts = accountuserinfoobj.getString("my_contacts");
                            // Saves the same account fields as the form route, read from the same
                            // nested objects.
                            Commonfunctions.SavePreferences("ALLOW_CONTACTS", allow_contacts, Signup.this);
                            Commonfunctions.SavePreferences("ACCOUNT_NAME", account_name, Signup.this);
                            Commonfunctions.SavePreferences("USER_NAME", user_name, Signup.this);
                            Commonfunctions.SavePreferences("USER_EMAIL", email, Signup.this);
                            Commonfunctions.SavePreferences("USER_PRO_IMG", user_profile_image, Signup.this);
                            Commonfunctions.SavePreferences("USER_TOKEN_KEY", token_key, Signup.this);
                            // LOGIN_STATUS is set to "true" here. The language saved is the one
                            // read in CommonIDS when the screen opened, not a value from the
                            // response.
                            Commonfunctions.SavePreferences("LOGIN_STATUS", "true", Signup.this);
                            Commonfunctions.SavePreferences("LOGIN_FROM", "FB", Signup.this);
                            Commonfunctions.SavePreferences("Language", language, Signup.this);
                            // TIMEFORMAT is fixed to "24hours" on this route; the Google route
                            // saves the server's time_format instead.
                            Commonfunctions.SavePreferences("TIMEFORMAT", "24hours", Signup.this);

                            Intent intent = new Intent(Signup.this, Homepage_Optimized.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();

                        } else if (resCode.equals(AppConstants.UPDATE_CODE)) {
                            loader_layout.setVisibility(View.GONE);
                        } else {
                            loader_layout.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, Signup.this, Parentlayout);
                        }
                    } catch (JSONException e) {
                        loader_layout.setVisibility(View.GONE);
                        e.printStackTrace();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), Signup.this, Parentlayout);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Google SDK Calling
    private void gSignIn() {
        // Opens the Google account chooser; the result comes back to onActivityResult under
        // RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callbackManager first, which is how the callback
        // registered in FB_Signup gets called. The Google check follows.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // A cancelled or failed chooser gives a failed task, which handleSignInResult turns
            // into the google_login_failed snackbar.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, so the success path runs only
            // with a real account.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            updateUI(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Timber.w("signInResult:failed code=" + e.getStatusCode());
            // A null argument makes updateUI show the google_login_failed message.
            updateUI(null);
        }
    }

    /**
     * Only the null check uses the argument; the profile is read again from
     * GoogleSignIn.getLastSignedInAccount. If that also returns null, nothing is shown.
     */
    private void updateUI(Object o) {
        if (o != null) {
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(Signup.this);
            if (acct != null) {
                String personName = acct.getDisplayName();
                acct.getGivenName();
                acct.getFamilyName();
                acct.getIdToken();
                String email = acct.getEmail();
                String id = acct.getId();
                // A missing Google photo is sent as "" rather than null.
                String proImage = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";
                if (Commonfunctions.isInternetOn(Signup.this)) {
                    google_sign_in(proImage, personName, id, email);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Signup.this, Parentlayout);
                }
            }
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.google_login_failed), Signup.this, Parentlayout);
        }
    }


    /**
     * Sends the Google profile to Google_Signin and, on success, saves the account and opens the
     * home screen; the loader view is not shown for this request.
     */
    private void google_sign_in(String personPhoto, String username, String id, String email) {
        try {
            Commonfunctions.LoadPreferences(this);
            API_Services.Google_Signin(Signup.this, personPhoto, username, id, email, Commonfunctions.device_type, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("SingIn Response received");
                    try {
                        signObject = new JSONObject(result);
                        resStatus = signObject.getString("status");
                        resCode = signObject.getString("code");
                        resMsg = signObject.getString("msg");
                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {
                            account_user_object = signObject.getString(AppConstants.ACCOUNT_USER_OBJECT);
                            JSONObject accountuserobj = new JSONObject(account_user_object);
                            String accountuserinfoObject = accountuserobj.getString(AppConstants.ACCOUNT_USER_INFO);
                            JSONObject accountuserinfoobj = new JSONObject(accountuserinfoObject);
                            String accountobj = accountuserobj.getString(AppConstants.ACCOUNT);
                            JSONObject accounntobject = new JSONObject(accountobj);
                            String userobj = accountuserobj.getString(AppConstants.USER);
                            JSONObject user = new JSONObject(userobj);
                            String user_profile_image = accountuserinfoobj.getString("photo");
                            String account_name = accounntobject.getString("account_name");
                            String user_name = user.getString("first_name");
                            user_name = user_name.concat(" " + user.getString("last_name"));
                            String email = accountuserinfoobj.getString("email");
                            String token_key = accountuserobj.getString("token_key");
                            String allow_contacts = accountuserinfoobj.getString("my_contacts");
                            // Unlike the other routes, this one also reads time_format and street1
                            // from the account info, and a missing key throws JSONException.
                            String timeformat = accountuserinfoobj.getString("time_format");
                            String language = accountuserinfoobj.getString("language");
                            String address = accountuserinfoobj.getString("street1");
                            // As on the form route, the server language is stored and applied
                            // before the preferences are written.
                            LanguageHelper.storeUserLanguage(getApplicationContext(), language);
                            LanguageHelper.updateLanguage(getApplicationContext(), language);
                            Commonfunctions.SavePreferences("ALLOW_CONTACTS", allow_contacts, Signup.this);
                            Commonfunctions.SavePreferences("ACCOUNT_NAME", account_name, Signup.this);
                            Commonfunctions.SavePreferences("USER_NAME", user_name, Signup.this);
                            Commonfunctions.SavePreferences("USER_EMAIL", email, Signup.this);
                            Commonfunctions.SavePreferences("USER_ADDRESS", address, Signup.this);
                            Commonfunctions.SavePreferences("USER_PRO_IMG", user_profile_image, Signup.this);
                            Commonfunctions.SavePreferences("USER_TOKEN_KEY", token_key, Signup.this);
                            Commonfunctions.SavePreferences("LOGIN_STATUS", "true", Signup.this);
                            // LOGIN_FROM is "google" here, against "FB" and "ORDINARY" on the
                            // other routes.
                            Commonfunctions.SavePreferences("LOGIN_FROM", "google", Signup.this);
                            Commonfunctions.SavePreferences("Language", language, Signup.this);
                            Commonfunctions.SavePreferences("TIMEFORMAT", timeformat, Signup.this);

                            Intent intent = new Intent(Signup.this, Homepage_Optimized.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else if (!resCode.equals(AppConstants.UPDATE_CODE)) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, Signup.this, Parentlayout);
                        }
                    } catch (JSONException e) {
                        // A parse failure on this route is only logged, with no snackbar.
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
