/*
 * Start-up screen that saves the device time zone, chooses a first-run language and loads the
 * splash strings. Each time the screen resumes and the device is online, it requests the
 * "PRIVACY_POLICY" content. On a success code it waits about a second and then uses the saved
 * login and email-verification flags to open the home screen, email verification or the
 * introduction. UPDATE_CODE opens EmailActivated instead, and any other code shows the server's
 * message. Every resume also cancels the app's notifications.
 */
package com.fenvedor.plzcome.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    /**
     * Root content view of the window, used as the anchor for snackbars.
     */
    View parentLayout;
    API_Services appservice;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Saved on every launch, so a device time-zone change is picked up the next time the app
        // starts.
        String timeZoneId= TimeZone.getDefault().getID();
        Commonfunctions.SavePreferences("timeZone",timeZoneId,SplashActivity.this);
        parentLayout = findViewById(android.R.id.content);
        // Only when the welcome flag reads "false"; otherwise the language stored earlier is kept.
        if(LanguageHelper.getKeyWelcome(getApplicationContext()).contentEquals("false")) {
            // Reads the device locale through the system resources, so the language this activity
            // was wrapped with does not affect the choice. For example, a Danish device stores
            // "da" and every other locale stores "en".
            LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            Locale l = locales.get(0);
            String lang_code=l.getLanguage();
            if(lang_code.contentEquals("da")) {
                LanguageHelper.storeUserLanguage(getApplicationContext(), "da");
                // The context returned here is not used; the stored choice takes effect through
                // attachBaseContext in activities created afterwards.
                LanguageHelper.wrap(getApplicationContext(), "da");
                Commonfunctions.SavePreferences("Language", "da", getApplicationContext());
            }else{
                LanguageHelper.storeUserLanguage(getApplicationContext(), "en");
                LanguageHelper.wrap(getApplicationContext(), "en");
                Commonfunctions.SavePreferences("Language", "en", getApplicationContext());
            }

        }
        UpdateStrings.UpdateData(this, "splash", parentLayout);
    }
    /**
     * Only the response code is used: it decides where the app goes next, and the content itself
     * is not read.
     */
    private void ResponseMessage() {
        try {

            Commonfunctions.LoadPreferences(this);
            API_Services.Privacy_Policy_Content(SplashActivity.this, "PRIVACY_POLICY", new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("Message Content Response :" + response);
                    try {


                        JSONObject obj = new JSONObject(response);
                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // A 1000 ms timer with nothing done on each tick, so its only effect
                            // is to delay onFinish by about one second.
                            new CountDownTimer(1000, 500) {
                                @Override
                                public void onTick(long l) {

                                }

                                @Override
                                public void onFinish() {
                                    // Reloads the preferences so the login and verification flags
                                    // are read as currently saved.
                                    Commonfunctions.LoadPreferences(SplashActivity.this);
                                    // A logged-in user whose email is verified goes home, an
                                    // unverified one goes to Verify_email with mode "splash", and
                                    // everyone else goes to Introduction. Each path finishes this
                                    // screen so Back does not return to it.
                                    if (Commonfunctions.login.equals("true")) {
                                        if (Commonfunctions.is_email_verified.contentEquals("true")) {
                                            Intent intent = new Intent(SplashActivity.this, Homepage_Optimized.class);
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(SplashActivity.this, Verify_email.class);
                                            intent.putExtra("mode", "splash");
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                            finish();
                                        }
                                    } else {
                                        Intent intent = new Intent(SplashActivity.this, Introduction.class);
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    }
                                }
                            }.start();

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // Unlike the success paths, this screen is not finished here, so
                            // coming back to it runs onResume and the request again.
                            Intent intent = new Intent(SplashActivity.this, EmailActivated.class);
                            intent.putExtra("MODE", "Splash");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else {
                            // Makes the window touchable again and shows the server's message; the
                            // user stays on the splash screen.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so returning to this screen sends the
        // request again and redoes the routing.
        if (Commonfunctions.isInternetOn(this)) {
            ResponseMessage();
        } else {
            String networkalert = getResources().getString(R.string.validation_internet);
            Commonfunctions.showerrorsnackbar(networkalert, this, parentLayout);

        }
        // Clears all of this app's notifications that are showing whenever the splash screen comes
        // to the front.
        NotificationManager notificationManager = null ;
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
