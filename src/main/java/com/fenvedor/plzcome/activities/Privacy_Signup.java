/*
 * Shows the privacy policy during signup, fetching the text from the server and rendering it as
 * HTML with clickable links. onCreate gets the analytics tracker, binds views through CommonIDs,
 * and requests the PRIVACY_POLICY content when online; when offline it shows an internet error
 * snackbar instead. onResume runs after onCreate and reports a screen view to Google Analytics
 * using the tracker set there.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Privacy_Signup extends AppCompatActivity{
    API_Services appservice;
    TextView toolbarTitle, privacy_text,saveToolbar;
    Button toolbarButton;
    View parentLayout;
    /**
     * Assigned in onCreate and used in onResume, so it must be set before the first onResume.
     */
    Tracker mTracker;
    TextView googleServices;
    @Override
    protected void onResume() {
        super.onResume();
        Timber.tag("Signup").i("Setting screen name: " + "Privacy Policy");
        mTracker.setScreenName("~Signup~" + "Privacy Policy");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the user's chosen language to this screen's resources.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Android SDk Tracker
        AppController application = (AppController) getApplication();
        mTracker = application.getDefaultTracker();
        // CommonIDs must run before the request, because the response callback writes to
        // privacy_text and parentLayout.
        CommonIDs();
        if (Commonfunctions.isInternetOn(Privacy_Signup.this)) {
            ResponseMessageSignup();
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), Privacy_Signup.this, parentLayout);
        }
    }
    /**
     * Sets up the toolbar, hides the unused toolbar controls, binds the text views and sets the
     * title. setDataString depends on toolbarTitle being bound just before it is called.
     */
    private void CommonIDs() {
        Toolbar tb = findViewById(R.id.toolbar);

        setSupportActionBar(tb);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves like the system back button.
                onBackPressed();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);
        parentLayout = findViewById(android.R.id.content);
        privacy_text = findViewById(R.id.privacy_text);
        setDataString();
    }

    private void setDataString() {
        // A server-supplied title wins; a null or empty value falls back to the bundled
        // privacy_policy string.
        if (Commonfunctions.privacy_policy != null) {
            if (!Commonfunctions.privacy_policy.isEmpty()) {
                toolbarTitle.setText(Commonfunctions.privacy_policy);
            } else {
                toolbarTitle.setText(getResources().getString(R.string.privacy_policy));
            }
        } else {
            toolbarTitle.setText(getResources().getString(R.string.privacy_policy));
        }
    }

    /**
     * The progress indicator stays up until a response arrives. Each callback branch, the JSON
     * catch and the outer catch all dismiss it.
     */
    private void ResponseMessageSignup() {

        try {
            Commonfunctions.LoadPreferences(Privacy_Signup.this);
            Commonfunctions.showTProgress(Privacy_Signup.this);
            API_Services.Privacy_Policy_Content(Privacy_Signup.this,"PRIVACY_POLICY", new Server_Callback() {
                @Override
                public void onSuccess(String result) {

                    System.out.println("Privacy Response :" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.dismissTProgress();
                            // static_message holds a JSON object encoded as a string, so it is
                            // parsed a second time to extract message.
                            String staticMessage = jsonObject.getString("static_message");
                            JSONObject jsonObject1 = new JSONObject(staticMessage);
                            String message = jsonObject1.getString("message");
                            // message contains HTML, and LinkMovementMethod makes its links
                            // tappable.
                            privacy_text.setText(Html.fromHtml(message));
                            privacy_text.setMovementMethod(LinkMovementMethod.getInstance());

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // On UPDATE_CODE only the progress indicator is dismissed, and the
                            // policy text stays empty.
                            Commonfunctions.dismissTProgress();

                        } else {
                            Commonfunctions.dismissTProgress();
                            // Clears the not-touchable window flag so the screen accepts touches,
                            // then shows the server's msg.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, Privacy_Signup.this, parentLayout);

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

}
