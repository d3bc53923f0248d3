package com.fenvedor.plzcome.activities;

import android.content.Intent;
import android.widget.EditText;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Forgot_passwordTest extends AccountScreenTest {

    @Test
    public void resetFromLoginSendsTheResetMailThenCloses() throws Exception {
        Map<String, Object> account = account("Lars Winther");
        Commonfunctions.LoadPreferences(app());
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.xtv_profile_forget_pwd).performClick();
        Intent asked = nextStarted("the reset screen");
        assertEquals("Login", asked.getStringExtra("From"));
        Forgot_password screen = Robolectric.buildActivity(Forgot_password.class, asked).setup().get();

        ((EditText) screen.findViewById(R.id.xet_forgot_password)).setText((String) account.get("email"));
        screen.findViewById(R.id.xbtn_reset).performClick();

        waitUntil("the sent message", () -> texts(screen).contains(screen.getString(R.string.email_sent_success)));
        Map<String, Object> mail = server.db.table("mails").find("account_id", account.get("id"));
        assertEquals("password_reset", mail.get("kind"));
        waitUntil("the screen to close", screen::isFinishing);
        SignupTest.open(mail.get("link") + "&password=new-secret");
        assertEquals("new-secret", account.get("password"));
    }

    @Test
    public void anEmptyOrUnknownEmailIsRefusedWithItsMessage() {
        Forgot_password screen = Robolectric.buildActivity(Forgot_password.class, new Intent().putExtra("From", "Login")).setup().get();

        screen.findViewById(R.id.xbtn_reset).performClick();
        waitUntil("the empty message", () -> texts(screen).contains(screen.getString(R.string.validation_msg_email)));
        ((EditText) screen.findViewById(R.id.xet_forgot_password)).setText("nobody@example.com");
        screen.findViewById(R.id.xbtn_reset).performClick();
        waitUntil("the unknown message", () -> texts(screen).contains("No account is registered with this e-mail address."));
        assertTrue(server.db.table("mails").where("kind", "password_reset").stream().noneMatch(m -> "nobody@example.com".equals(m.get("email"))));
    }
}
