/*
 * Tests the Permissions and data page of the More tab. Ticking the SMS consent must be saved on
 * the server and in MY_SHARED_PREF and show ticked when the page is reopened. The see-all-data
 * link must open a URL whose page includes the account's email and its consents. loaded() waits
 * until that link has a click listener, which the tests take as the sign that the consents have
 * loaded.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.fenvedor.plzcome.R;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Permissions_Data_FragmentTest extends MoreTabTest {

    @Test
    public void aConsentTickedIsSavedAndShownTickedNextTime() {
        Map<String, Object> account = signedIn("Gry Hald");
        View page = loaded(open(R.id.xtv_more_permissions_data));
        click(page.findViewById(R.id.send_sms_msg_chk));

        // The preference stores "True" with a capital T, while the server's consents row stores
        // "true".
        waitUntil("the consent saved", () -> "True".equals(app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).getString("ALLOW_SMS", "")));
        assertEquals("true", server.db.table("consents").find("account_id", account.get("id")).get("sms_message"));
        View again = loaded(open(R.id.xtv_more_permissions_data));
        assertTrue(((CheckBox) again.findViewById(R.id.send_sms_msg_chk)).isChecked());
        // Only the SMS box was ticked, so the push box must stay unticked.
        assertTrue(!((CheckBox) again.findViewById(R.id.send_push_msg_chk)).isChecked());
    }

    @Test
    public void seeAllMyDataOpensThePageOfMyData() throws Exception {
        Map<String, Object> account = signedIn("Hans Iversen");
        View page = loaded(open(R.id.xtv_more_permissions_data));
        click(page.findViewById(R.id.xtv_see_all_data));

        Intent browser = nextStarted("the browser");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The started intent's URL is fetched directly to check the contents of the page it points
        // to.
        try (InputStream in = new URL(browser.getDataString()).openStream()) {
            String data = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(data, data.contains((String) account.get("email")) && data.contains("sms_message"));
        }
    }

    private View loaded(Permissions_Data_Fragment permissions) {
        View page = permissions.getView();
        waitUntil("the saved consents", () -> page.findViewById(R.id.xtv_see_all_data).hasOnClickListeners());
        return page;
    }
}
