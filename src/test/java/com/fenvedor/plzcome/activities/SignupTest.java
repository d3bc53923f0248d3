package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SignupTest extends AccountScreenTest {

    @Before
    public void freshApp() {
        Commonfunctions.LoadPreferences(app());
    }

    @Test
    public void signUpVerifyTheEmailAndGetStartedOpensHome() throws Exception {
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        intro.findViewById(R.id.join_now_intro).performClick();
        Signup signup = Robolectric.buildActivity(Signup.class, nextStarted("sign-up")).setup().get();

        signUp(signup, "Dora Lund", "dora.lund@example.com", "dora-secret");

        Intent verify = nextStarted("e-mail verification");
        assertEquals("signup", verify.getStringExtra("mode"));
        Map<String, Object> account = server.db.table("accounts").find("email", "dora.lund@example.com");
        assertEquals("false", account.get("email_verified"));
        assertEquals("Denmark", account.get("country"));
        assertEquals(account.get("token"), prefs().getString("USER_TOKEN_KEY", ""));
        assertEquals("", prefs().getString("LOGIN_STATUS", ""));

        Verify_email verifyEmail = Robolectric.buildActivity(Verify_email.class, verify).setup().get();
        verifyEmail.findViewById(R.id.xbtn_done).performClick();
        waitUntil("not verified yet", () -> texts(verifyEmail).contains(verifyEmail.getString(R.string.verify_email)));
        assertNull(shadowOf(app()).getNextStartedActivity());

        open((String) server.db.table("mails").find("account_id", account.get("id")).get("link"));
        verifyEmail.findViewById(R.id.xbtn_done).performClick();
        Intent activated = nextStarted("the welcome");
        assertEquals(EmailActivated.class.getName(), activated.getComponent().getClassName());
        assertEquals("Email", activated.getStringExtra("MODE"));
        assertEquals("true", prefs().getString("LOGIN_STATUS", ""));

        EmailActivated welcome = Robolectric.buildActivity(EmailActivated.class, activated).setup().get();
        waitUntil("the confirmation", () -> texts(welcome).contains("Welcome! Your account is activated."));
        welcome.findViewById(R.id.get_started).performClick();
        assertEquals(Homepage_Optimized.class.getName(), nextStarted("home").getComponent().getClassName());
    }

    @Test
    public void aTakenOrInvalidEmailIsRefusedWithTheServersMessage() {
        Map<String, Object> taken = account("Erik Munk");
        Signup signup = Robolectric.buildActivity(Signup.class).setup().get();

        signUp(signup, "Erik Munk", (String) taken.get("email"), "erik-secret");
        waitUntil("the taken message", () -> texts(signup).contains("An account with this e-mail address already exists."));
        signUp(signup, "Erik Munk", "erik.example.com", "erik-secret");
        waitUntil("the invalid message", () -> texts(signup).contains("Please enter a valid e-mail address."));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    @Config(shadows = LoginTest.FacebookGraph.class)
    public void signUpWithFacebookCreatesTheAccount() throws Exception {
        Signup signup = Robolectric.buildActivity(Signup.class).setup().get();
        signup.findViewById(R.id.xbtn_fb_signup).performClick();

        LoginTest.FacebookGraph.me = new JSONObject().put("id", "fb-3003").put("name", "Gry Nissen");
        LoginTest.answerFacebook(signup, "fb-3003");

        assertEquals(Homepage_Optimized.class.getName(), nextStarted("home").getComponent().getClassName());
        Map<String, Object> account = server.db.table("accounts").find("name", "Gry Nissen");
        assertNotNull(account);
        assertEquals(account.get("token"), prefs().getString("USER_TOKEN_KEY", ""));
        assertEquals("FB", prefs().getString("LOGIN_FROM", ""));
    }

    @Test
    public void theTermsLinkShowsThePrivacyPolicy() {
        Signup signup = Robolectric.buildActivity(Signup.class).setup().get();
        signup.findViewById(R.id.xtv_terms_and_conditionmsg1).performClick();

        Privacy_Signup privacy = Robolectric.buildActivity(Privacy_Signup.class, nextStarted("the policy")).setup().get();
        waitUntil("the policy text", () -> texts(privacy).contains("We keep your name, e-mail, mobile number"));
    }

    private void signUp(Signup signup, String name, String email, String password) {
        ((EditText) signup.findViewById(R.id.xet_signin_name)).setText(name);
        ((EditText) signup.findViewById(R.id.xet_signin_email)).setText(email);
        ((EditText) signup.findViewById(R.id.xet_signin_password)).setText(password);
        ((com.hbb20.CountryCodePicker) signup.findViewById(R.id.ccpCountry)).setCountryForNameCode("DK");
        signup.findViewById(R.id.add_to_calendar).performClick();
    }

    /** Opens a link of a mail the server sent, as its reader's browser would. */
    static void open(String link) throws Exception {
        try (InputStream in = new URL(link).openStream()) {
            String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertEquals("201", new JSONObject(reply).getString("code"));
        }
    }

    private SharedPreferences prefs() {
        return app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
    }
}
