/*
 * Switches the app language through the More tab and checks the saved account field, the local
 * language setting and the More tab's texts. The second test recreates the activity while the save
 * request is still open, then waits for the save and pauses so the late reply reaches a page that
 * no longer exists; the test passes if nothing throws.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Intent;
import android.view.View;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.Homepage_Optimized;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Language_FragmentTest extends MoreTabTest {

    @Test
    public void danishIsSavedAndTheTextsTurnDanish() {
        Map<String, Object> account = signedIn("Eva Friis");
        View page = open(R.id.xtv_more_language_setting).getView();
        click(page.findViewById(R.id.danish_layout));

        // Choosing Danish starts the home screen again, and the More tab is read afresh to find
        // its Danish labels.
        Intent next = nextStarted("the home screen again");
        assertEquals(Homepage_Optimized.class.getName(), next.getComponent().getClassName());
        assertEquals("da", account.get("language"));
        assertEquals("da", LanguageHelper.getUserLanguage(app()));
        String more = texts(moreTab().getView());
        assertTrue(more, more.contains("Log ud") && more.contains("Rediger profil") && more.contains("Skift adgangskode"));
    }

    @Test
    public void aReplyAfterTheScreenTurnsIsIgnored() {
        Map<String, Object> account = signedIn("Eva Friis");
        Language_Fragment page = open(R.id.xtv_more_language_setting);
        page.getView().findViewById(R.id.danish_layout).performClick();
        activity.recreate();
        waitUntil("the save", () -> "da".equals(account.get("language")));
        // Gives the reply time to arrive after the save has landed, so any error from handling it
        // would surface here.
        pause(500);
    }
}
