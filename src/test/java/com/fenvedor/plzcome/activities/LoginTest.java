/*
 * Runs the Login screen end to end against the test server: e-mail sign-in from Introduction, the
 * server's error messages, the unverified e-mail path, empty-field checks, and Google and Facebook
 * sign-in. The e-mail tests fill the two fields and press the button through signIn. The social
 * tests press the provider's button, take the intent Login started for a result with asked, and
 * feed back the answer the provider's screen would give. Success means Homepage_Optimized starts
 * and Login writes the token, login source and name to MY_SHARED_PREF.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Gives each test a non-empty DEV_TYPE, which the Introduction flow writes otherwise, and
     * commits it synchronously before reloading the preferences so they are read with it in place.
     */
    @Before
    public void deviceKnown() {
        prefs().edit().putString("DEV_TYPE", "robolectric").commit();
        Commonfunctions.LoadPreferences(app());
    }

    @Test
    public void signInWithEmailFromTheIntroductionOpensHome() {
        Map<String, Object> account = account("Anna Berg");
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        intro.findViewById(R.id.login_intro).performClick();
        // Login is built from the intent Introduction actually started, so it gets the extras of a
        // real launch.
        Login login = Robolectric.buildActivity(Login.class, nextStarted("login")).setup().get();

        signIn(login, (String) account.get("email"), "secret123");

        assertEquals(Homepage_Optimized.class.getName(), nextStarted("home").getComponent().getClassName());
        // The stored token must equal the token the server keeps for this account, and LOGIN_FROM
        // must record the e-mail path as ORDINARY; the Google and Facebook tests expect google and
        // FB instead.
        assertEquals(account.get("token"), prefs().getString("USER_TOKEN_KEY", ""));
        assertEquals("true", prefs().getString("LOGIN_STATUS", ""));
        assertEquals("ORDINARY", prefs().getString("LOGIN_FROM", ""));
        assertEquals("Anna Berg", prefs().getString("USER_NAME", ""));
    }

    @Test
    public void aWrongPasswordOrAnUnknownEmailShowsTheServersMessage() {
        Map<String, Object> account = account("Bo Dahl");
        Login login = Robolectric.buildActivity(Login.class).setup().get();

        signIn(login, (String) account.get("email"), "not-my-password");
        // Both failures keep the user on Login: each server message is waited for, and afterwards
        // no activity may have started and no token may be stored.
        waitUntil("the wrong password message", () -> texts(login).contains("The password is incorrect."));
        signIn(login, "nobody@example.com", "secret123");
        waitUntil("the unknown e-mail message", () -> texts(login).contains("No account is registered with this e-mail address."));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("", prefs().getString("USER_TOKEN_KEY", ""));
    }

    @Test
    public void anUnverifiedEmailIsSentToVerification() {
        Map<String, Object> account = account("Cai Eng");
        // The account is marked unverified before sign-in; with the same credentials Login is then
        // expected to open Verify_email in signup mode instead of Home.
        account.put("email_verified", "false");
        Login login = Robolectric.buildActivity(Login.class).setup().get();

        signIn(login, (String) account.get("email"), "secret123");

        Intent next = nextStarted("e-mail verification");
        assertEquals(Verify_email.class.getName(), next.getComponent().getClassName());
        assertEquals("signup", next.getStringExtra("mode"));
    }

    @Test
    public void anEmptyEmailOrPasswordIsRefusedWithItsMessage() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();

        signIn(login, "", "secret123");
        waitUntil("the e-mail message", () -> texts(login).contains(login.getString(R.string.validation_msg_email)));
        signIn(login, "someone@example.com", "");
        waitUntil("the password message", () -> texts(login).contains(login.getString(R.string.validation_msg_password)));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void signInWithGoogleFromTheAccountGoogleGives() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        // asked returns the sign-in intent Login started for a result; the lines below answer it
        // the way Google's sign-in screen would.
        ShadowActivity.IntentForResult asked = asked(login);

        // the host's part: Google's sign-in screen stores the account it signed in and answers
        GoogleSignInAccount google = GoogleSignInAccount.zaa(new JSONObject().put("id", "g-1001")
                .put("email", "gina.google@example.com").put("displayName", "Gina Hart")
                .put("photoUrl", "http://photos.example/gina.jpg").put("expirationTime", Long.MAX_VALUE / 1000)
                .put("obfuscatedIdentifier", "g-1001").put("grantedScopes", new org.json.JSONArray()).toString());
        // The account is stored in Google's sign-in Storage and also returned in the result extras
        // together with a success status.
        Storage.getInstance(login).saveDefaultGoogleSignInAccount(google, GoogleSignInOptions.DEFAULT_SIGN_IN);
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", google).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        assertEquals(Homepage_Optimized.class.getName(), nextStarted("home").getComponent().getClassName());
        // Signing in with an e-mail the server did not know is expected to create an account with
        // Google's display name, and that account's token becomes the user token.
        Map<String, Object> account = server.db.table("accounts").find("email", "gina.google@example.com");
        assertEquals("Gina Hart", account.get("name"));
        assertEquals(account.get("token"), prefs().getString("USER_TOKEN_KEY", ""));
        assertEquals("google", prefs().getString("LOGIN_FROM", ""));
    }

    @Test
    @Config(shadows = LoginTest.FacebookGraph.class)
    public void signInWithFacebookFromTheLoginAndProfileFacebookGives() throws Exception {
        Map<String, Object> known = account("Finn Holm");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The Facebook button starts Facebook's login screen for a result; nothing is answered
        // until answerFacebook runs below.
        login.findViewById(R.id.xbtn_fb_login).performClick();

        // The Graph profile must be set before answerFacebook, because the shadowed profile
        // request answers with it as soon as Login asks after receiving the token.
        FacebookGraph.me = new JSONObject().put("id", "fb-2002").put("name", "Finn Holm").put("email", known.get("email"))
                .put("picture", new JSONObject().put("data", new JSONObject().put("url", "http://photos.example/finn.jpg")));
        answerFacebook(login, "fb-2002");

        assertEquals(Homepage_Optimized.class.getName(), nextStarted("home").getComponent().getClassName());
        assertEquals(known.get("token"), prefs().getString("USER_TOKEN_KEY", ""));
        assertEquals("FB", prefs().getString("LOGIN_FROM", ""));
        // The known account's image is expected to change to the picture URL from the Graph
        // profile, so a Facebook login also updates the stored profile.
        assertEquals("http://photos.example/finn.jpg", known.get("image"));
    }

    /** The host's part of a Facebook login: its login screen answers with a token for userId. */
    static void answerFacebook(Activity screen, String userId) throws Exception {
        ShadowActivity.IntentForResult asked = asked(screen);
        // The request object Facebook's login put into its intent is read back, so the result is
        // built for that same request.
        Object request = asked.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token is for userId, under the app's Facebook id, with the email and public_profile
        // permissions; the remaining fields are null.
        AccessToken token = new AccessToken("fb-token-" + userId, FacebookSdk.getApplicationId(), userId,
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
        // createTokenResult is looked up by reflection and made accessible so the test can call
        // it; invoking it with a null receiver treats it as a static method.
        Method result = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        // The result goes back with RESULT_OK as a parcelable extra under the login fragment's
        // result key, the way Facebook's screen would send it.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
    }

    /** The sign-in screen screen started for its result (taken off the started list too). */
    static ShadowActivity.IntentForResult asked(Activity screen) {
        // Robolectric records a start-for-result both on the activity and in the application's
        // started list; the second assertion also takes it off the application's list, so the next
        // started activity the tests read is the one that follows.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(asked);
        assertEquals(asked.intent, shadowOf(screen.getApplication()).getNextStartedActivity());
        return asked;
    }

    /** The host's part of Facebook's Graph API: every request gets the profile in me. */
    @Implements(GraphRequest.class)
    public static class FacebookGraph {
        /**
         * Set by the test before a request runs; each shadowed request answers with this same
         * profile.
         */
        static JSONObject me;
        @RealObject
        private GraphRequest real;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() {
            // Instead of a background task, the callback runs at once on the calling thread and no
            // task is returned, so the response has arrived before executeAsync returns; a request
            // without a callback gets nothing.
            if (real.getCallback() != null) {
                real.getCallback().onCompleted(new GraphResponse(real, null, me.toString(), me));
            }
            return null;
        }
    }

    /**
     * Both fields are always set, even to an empty string, before the login button is pressed; the
     * caller checks what follows.
     */
    private void signIn(Login login, String email, String password) {
        ((EditText) login.findViewById(R.id.xet_signin_email)).setText(email);
        ((EditText) login.findViewById(R.id.xet_signin_password)).setText(password);
        login.findViewById(R.id.xbtn_login).performClick();
    }

    /**
     * The private preference file the assertions read the login state from.
     */
    private SharedPreferences prefs() {
        return app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
    }
}
