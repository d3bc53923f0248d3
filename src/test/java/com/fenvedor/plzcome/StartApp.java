/*
 * Walks the app screen by screen, starting from SplashActivity. Each screen gets 1.5 s of looper
 * time and its texts are printed. The next activity it starts is then built from its recorded
 * intent, for at most five screens.
 */
package com.fenvedor.plzcome;

import android.app.Activity;
import android.content.Intent;

import com.fenvedor.plzcome.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from its launcher under Robolectric and prints each screen it reaches with its
 * texts (README: "Start the app"). Not part of the test suite.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // The loop ends after five screens, or as soon as a screen starts nothing within 10 s.
        for (int step = 0; step < 5 && screen != null; step++) {
            pause(1500);
            System.out.println("=== Screen: " + screen.getClass().getSimpleName() + " ===");
            System.out.println(texts(screen));
            Intent next = null;
            long end = System.currentTimeMillis() + 10000;
            while (next == null && System.currentTimeMillis() < end) {
                pause(200);
                // Robolectric records started activities without creating them, so each one is
                // caught here and built by start().
                next = shadowOf(app()).getNextStartedActivity();
            }
            screen = next == null ? null : start(next);
        }
    }

    private Activity start(Intent intent) {
        try {
            // The activity class is taken from the intent's component.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
