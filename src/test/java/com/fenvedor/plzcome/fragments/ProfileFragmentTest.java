/*
 * Tests the edit-profile page opened from the More tab. It covers saving edits and seeing them on
 * reload, a name refused on the page and an email refused by the server, and dial codes for
 * accounts with partial country data. It also covers verification of a changed mobile or email,
 * and pressing back while a load or a save is under way. loaded() waits until the name field shows
 * the expected name, so no test edits fields before the profile has filled them.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.Homepage_Optimized;
import com.fenvedor.plzcome.activities.Verify_email;
import com.fenvedor.plzcome.activities.Verify_mobile;
import com.hbb20.CountryCodePicker;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ProfileFragmentTest extends MoreTabTest {

    @Test
    public void anEditedProfileIsSavedAndShownOnTheNextLoad() {
        Map<String, Object> account = signedIn("Ann Berg");
        // The mobile set on the account before opening must reach the USER_MOBILE preference once
        // the page has loaded.
        account.put("mobile", "20304050");
        View page = loaded(open(R.id.xtv_edit_profile), "Ann Berg");
        assertEquals("20304050", app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).getString("USER_MOBILE", ""));
        field(page, R.id.xet_signin_name).setText("Ann Holm");
        // The address has non-ASCII letters, so the reload below also checks that they survive the
        // round trip.
        field(page, R.id.create_event_address).setText("Nørregade 1, København");
        field(page, R.id.xet_zip).setText("1165");
        click(page.findViewById(R.id.toolbarButton));

        // A successful save starts the home screen, and the account map must then carry the new
        // name.
        Intent next = nextStarted("the home screen");
        assertEquals(Homepage_Optimized.class.getName(), next.getComponent().getClassName());
        assertEquals("Ann Holm", account.get("name"));

        View again = loaded(open(R.id.xtv_edit_profile), "Ann Holm");
        assertEquals("Nørregade 1, København", field(again, R.id.create_event_address).getText().toString());
        assertEquals("1165", field(again, R.id.xet_zip).getText().toString());
        assertEquals(account.get("email"), field(again, R.id.xet_signin_email).getText().toString());
    }

    @Test
    public void anEmptyNameIsRefusedHereAndAnInvalidEmailByTheServer() {
        Map<String, Object> account = signedIn("Bo Lund");
        View page = loaded(open(R.id.xtv_edit_profile), "Bo Lund");
        field(page, R.id.xet_signin_name).setText("");
        click(page.findViewById(R.id.toolbarButton));
        // The empty name is rejected on the page with the validation_msg_name text.
        waitUntil("the name message", () -> texts(activity).contains(app().getString(R.string.validation_msg_name)));

        field(page, R.id.xet_signin_name).setText("Bo Lund");
        field(page, R.id.xet_signin_email).setText("bo.lund.example.com");
        click(page.findViewById(R.id.toolbarButton));
        // This email has no @, and the refusal text must come back from the server.
        waitUntil("the server's refusal", () -> texts(activity).contains("Please enter a valid email address."));
        // No screen started and the name is unchanged, so neither attempt saved anything.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("Bo Lund", account.get("name"));
    }

    @Test
    public void anAccountWithOnlyACountryNameOrNoCountryOpensWithADialCode() {
        Map<String, Object> account = signedIn("Eva Dahl");
        account.put("address", "Vestergade 2");
        // country_code is empty while country_name_code is DK.
        account.put("country_code", ""); // as e-mail sign-up leaves it
        account.put("country_name_code", "DK");
        View page = loaded(open(R.id.xtv_edit_profile), "Eva Dahl");
        // The picker must still show dial code 45, found from the name code alone.
        assertEquals("45", ((CountryCodePicker) page.findViewById(R.id.ccp)).getSelectedCountryCode());
        assertEquals("Vestergade 2", field(page, R.id.create_event_address).getText().toString());

        // With no country data at all, the page must still load with the address filled in.
        account.remove("country_name_code"); // as Google or Facebook sign-in leaves it
        View again = loaded(open(R.id.xtv_edit_profile), "Eva Dahl");
        assertEquals("Vestergade 2", field(again, R.id.create_event_address).getText().toString());
    }

    @Test
    public void aNewMobileIsSentAnSmsCodeAndANewEmailAMail() {
        Map<String, Object> account = signedIn("Per Vang");
        View page = loaded(open(R.id.xtv_edit_profile), "Per Vang");
        field(page, R.id.xet_signin_mobile).setText("22334455");
        click(page.findViewById(R.id.toolbarButton));
        // A new mobile opens Verify_mobile, and an unused SMS code must be stored for that number.
        assertEquals(Verify_mobile.class.getName(), nextStarted("the mobile check").getComponent().getClassName());
        assertEquals("false", server.db.table("sms_codes").find("mobile", "22334455").get("used"));

        View again = loaded(open(R.id.xtv_edit_profile), "Per Vang");
        field(again, R.id.xet_signin_email).setText("per.vang@example.org");
        click(again.findViewById(R.id.toolbarButton));
        assertEquals(Verify_email.class.getName(), nextStarted("the e-mail check").getComponent().getClassName());
        // The mail for a new email must be recorded against this account's id.
        assertEquals(account.get("id"), server.db.table("mails").find("email", "per.vang@example.org").get("account_id"));
    }

    @Test
    public void backWhileTheProfileLoadsOrSavesIsSafe() {
        Map<String, Object> account = signedIn("Ida Holm");
        // Back is pressed right after the page is shown, before its load has finished; the pause
        // lets the late reply arrive with the page gone, and the test fails if that throws.
        moreTab().getView().findViewById(R.id.xtv_edit_profile).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        pause(500);

        View page = loaded(open(R.id.xtv_edit_profile), "Ida Holm");
        field(page, R.id.xet_signin_name).setText("Ida Berg");
        // The save is tapped and back pressed at once; the name must still be saved, and the pause
        // again lets the late reply arrive after the page has closed.
        page.findViewById(R.id.toolbarButton).performClick();
        activity.onBackPressed();
        waitUntil("the save", () -> "Ida Berg".equals(account.get("name")));
        pause(500);
    }

    private View loaded(ProfileFragment profile, String name) {
        View page = profile.getView();
        waitUntil("the profile", () -> field(page, R.id.xet_signin_name).getText().toString().equals(name));
        return page;
    }

    private static EditText field(View page, int id) {
        return page.findViewById(id);
    }
}
