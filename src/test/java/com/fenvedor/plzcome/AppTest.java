package com.fenvedor.plzcome;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app runs against the server stand-in, started once per Robolectric
 * sandbox on a free port of this machine (AppConstants.BASE_URL reads it when it loads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void startServer() throws IOException {
        synchronized (AppTest.class) {
            // a run given -Dplzcome.base_url uses the server already running there; another
            // Robolectric sandbox (another @Config) has its own classes, so starts its own server
            if (server == null && (System.getProperty("plzcome.base_url") == null || Boolean.getBoolean("plzcome.test_server"))) {
                server = StubServer.start(0);
                System.setProperty("plzcome.test_server", "true");
                System.setProperty("plzcome.base_url", server.url());
                System.setProperty("plzcome.gif_url", server.url() + "/gif");
                if (!AppConstants.BASE_URL.equals(server.url())) {
                    throw new IllegalStateException("AppConstants loaded before the server started");
                }
            }
        }
        // Robolectric installs none of the manifest's providers: start the SDKs as their init
        // providers do when the app starts on a device
        FirebaseApp.initializeApp(app());
        FacebookSdk.sdkInitialize(app());
    }

    /**
     * Material keeps the snackbar on show in a process-wide manager; one left by an earlier test
     * (whose looper is gone) would hold back every later one, so each test starts without one.
     */
    @Before
    public void noSnackbarOnShow() throws Exception {
        Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method getInstance = manager.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object instance = getInstance.invoke(null);
        for (String name : new String[]{"currentSnackbar", "nextSnackbar"}) {
            Field field = manager.getDeclaredField(name);
            field.setAccessible(true);
            field.set(instance, null);
        }
    }

    /** A new verified account on the server, signed in on the app as Login leaves it. */
    protected Map<String, Object> signedIn(String name) {
        Map<String, Object> account = account(name);
        SharedPreferences.Editor prefs = app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit();
        prefs.putString("USER_TOKEN_KEY", (String) account.get("token"))
                .putString("LOGIN_STATUS", "true")
                .putString("LOGIN_FROM", "ORDINARY")
                .putString("ACCOUNT_NAME", name)
                .putString("USER_NAME", name)
                .putString("USER_EMAIL", (String) account.get("email"))
                .putString("email_verified", "true")
                .putString("Language", "en")
                .commit();
        Commonfunctions.LoadPreferences(app());
        return account;
    }

    /** A new verified account on the server (not signed in on the app). */
    protected Map<String, Object> account(String name) {
        String email = name.toLowerCase().replaceAll("\\W", "") + "." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        return server.db.table("accounts").insert("name", name, "email", email, "password", "secret123",
                "country", "Denmark", "country_code", "45", "mobile", "", "token", UUID.randomUUID().toString(),
                "email_verified", "true", "mobile_verified", "true");
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its clock) until condition holds; fails after 15 s. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for ms of its clock (and as long in real time). */
    protected void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** An SMS app on the phone, so that the app's "smsto:" texts have one to open. */
    protected void installSmsApp() {
        ComponentName sms = new ComponentName("org.example.sms", "org.example.sms.Compose");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(sms);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("smsto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(sms, filter);
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected Intent nextStarted(String what) {
        final Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Every visible text under view, for finding what a screen shows. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
