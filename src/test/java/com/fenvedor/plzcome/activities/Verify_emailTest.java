/*
 * Tests the e-mail verification screen for a signed-in account. It covers resending to an edited
 * address, refusing an empty address, and what done starts when the e-mail is verified outside
 * sign-up. The tests change the account row directly before building the screen, so the screen
 * loads those values.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class Verify_emailTest extends AppTest {

    @Test
    public void resendingToACorrectedAddressSendsANewMailThere() {
        Map<String, Object> account = signedIn("Hans Ravn");
        // Marking the address unverified gives the account the state the sign-up flow leaves it
        // in.
        account.put("email_verified", "false");
        Verify_email screen = Robolectric.buildActivity(Verify_email.class, new Intent().putExtra("mode", "signup")).setup().get();
        // The field is prefilled with the account's stored address.
        assertEquals(account.get("email"), ((EditText) screen.findViewById(R.id.xtv_email)).getText().toString());

        ((EditText) screen.findViewById(R.id.xtv_email)).setText("hans.ravn@example.org");
        // Resending with an edited address changes it in the account row and in USER_EMAIL, and a
        // verification mail is recorded for the new address.
        screen.findViewById(R.id.xtv_resend).performClick();

        waitUntil("the sent message", () -> texts(screen).contains(screen.getString(R.string.email_sent_success)));
        assertEquals("hans.ravn@example.org", app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).getString("USER_EMAIL", ""));
        assertEquals("hans.ravn@example.org", account.get("email"));
        Map<String, Object> mail = server.db.table("mails").find("email", "hans.ravn@example.org");
        assertEquals("verification", mail.get("kind"));
    }

    @Test
    public void anEmptyAddressIsNotResent() {
        Map<String, Object> account = signedIn("Ida Saks");
        Verify_email screen = Robolectric.buildActivity(Verify_email.class, new Intent().putExtra("mode", "signup")).setup().get();

        ((EditText) screen.findViewById(R.id.xtv_email)).setText("");
        screen.findViewById(R.id.xtv_resend).performClick();

        waitUntil("the empty message", () -> texts(screen).contains(screen.getString(R.string.email_empty)));
        // No mail row exists for the account, so the empty address produced no mail.
        assertNull(server.db.table("mails").find("account_id", account.get("id")));
    }

    @Test
    public void aVerifiedEmailOutsideSignUpOpensHomeAndAnUnverifiedMobileItsCheck() {
        Map<String, Object> account = signedIn("Jens Toft");
        account.put("mobile", "20304050");
        account.put("mobile_verified", "false");
        // Mode is splash rather than signup, the e-mail stays verified and the mobile is set
        // unverified, so done leads on to the mobile check.
        Verify_email screen = Robolectric.buildActivity(Verify_email.class, new Intent().putExtra("mode", "splash")).setup().get();

        screen.findViewById(R.id.xbtn_done).performClick();

        Intent mobile = nextStarted("the mobile check"); // the latest started comes first
        assertEquals(Verify_mobile.class.getName(), mobile.getComponent().getClassName());
        assertEquals("20304050", mobile.getStringExtra("mobile"));
        // An unused SMS code stored for the number shows that a code was sent along with starting
        // the mobile screen.
        assertEquals("false", server.db.table("sms_codes").find("mobile", "20304050").get("used")); // its code is sent
        // Home was started before the mobile check, so it is read second.
        assertEquals(Homepage_Optimized.class.getName(), nextStarted("home").getComponent().getClassName());
        assertEquals("true", app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).getString("email_verified", ""));
    }
}
