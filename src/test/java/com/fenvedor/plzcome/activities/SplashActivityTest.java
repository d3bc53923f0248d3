/*
 * Checks what the splash screen does on start. On a first run it records the time zone, the
 * language and a message text in shared preferences, then opens the introduction. An app below the
 * server's minimum version is sent to the update prompt, and with no network it shows a snackbar
 * and starts nothing. The version case changes a shared server field and restores it in a finally
 * block, so later tests see the original value.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.fenvedor.plzcome.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {


    @Test
    public void firstRunStoresTimeZoneLanguageAndTextsThenOpensIntroduction() {
        Robolectric.buildActivity(SplashActivity.class).setup();

        Intent next = nextStarted("the introduction");
        assertEquals(Introduction.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        assertEquals(TimeZone.getDefault().getID(), prefs.getString("timeZone", ""));
        assertEquals("en", prefs.getString("Language", ""));
        // Only the presence of the stored message is checked, not its wording.
        assertFalse(prefs.getString("validation_internet", "").isEmpty());
    }

    @Test
    public void anOutdatedAppIsSentToTheUpdatePrompt() {
        String minVersion = server.minVersion;
        // A minimum far above the installed version forces the outdated branch. Restoring it in
        // finally keeps the shared server correct even when an assertion fails.
        server.minVersion = "99.0.0";
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();

            Intent next = nextStarted("the update prompt");
            // The update prompt reuses EmailActivated and is told apart by MODE set to Splash.
            assertEquals(EmailActivated.class.getName(), next.getComponent().getClassName());
            assertEquals("Splash", next.getStringExtra("MODE"));
        } finally {
            server.minVersion = minVersion;
        }
    }

    @Test
    public void withoutANetworkItSaysSo() {
        // The activity is only created at first, so the network can be removed before start,
        // resume and visible run.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        // the screen's own context (its language applied) has its own connectivity service
        shadowOf((ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.start().resume().visible();

        waitUntil("the snackbar", () -> texts(splash).contains(app().getString(com.fenvedor.plzcome.R.string.validation_internet)));
        // With no network, no next activity may be started.
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }
}
