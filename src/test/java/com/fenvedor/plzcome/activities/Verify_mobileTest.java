package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class Verify_mobileTest extends AccountScreenTest {

    private Map<String, Object> account;

    private Verify_mobile screen() {
        account = signedIn("Karen Vang");
        account.put("mobile", "40506070");
        account.put("mobile_verified", "false");
        return Robolectric.buildActivity(Verify_mobile.class, new Intent().putExtra("mobile", "40506070")).setup().get();
    }

    @Test
    public void theCodeTheServerSentVerifiesTheMobile() {
        Verify_mobile screen = screen();
        screen.findViewById(R.id.xtv_resend).performClick();
        waitUntil("the sent message", () -> texts(screen).contains(screen.getString(R.string.verification_sent)));
        String code = (String) server.db.table("sms_codes").find("account_id", account.get("id")).get("code");

        ((EditText) screen.findViewById(R.id.et_pin)).setText(code);
        screen.findViewById(R.id.xbtn_done).performClick();

        assertEquals(Homepage_Optimized.class.getName(), nextStarted("home").getComponent().getClassName());
        assertEquals("true", account.get("mobile_verified"));
        assertEquals("true", app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).getString("mobile_verified", ""));
    }

    @Test
    public void aShortCodeIsRefusedAndAWrongOneGetsTheServersMessage() {
        Verify_mobile screen = screen();
        screen.findViewById(R.id.xtv_resend).performClick();
        waitUntil("the sent message", () -> texts(screen).contains(screen.getString(R.string.verification_sent)));
        String code = (String) server.db.table("sms_codes").find("account_id", account.get("id")).get("code");

        ((EditText) screen.findViewById(R.id.et_pin)).setText(code.substring(0, 5));
        screen.findViewById(R.id.xbtn_done).performClick();
        waitUntil("the short code message", () -> texts(screen).contains(screen.getString(R.string.enter_valid_code)));
        ((EditText) screen.findViewById(R.id.et_pin)).setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.xbtn_done).performClick();
        waitUntil("the wrong code message", () -> texts(screen).contains("The code is not correct."));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("false", account.get("mobile_verified"));
    }
}
