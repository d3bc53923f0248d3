package com.fenvedor.plzcome.fragments;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.commonutills.API_Services;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Base of the More tab's tests: the More tab on screen, its pages opened by their own items. */
public abstract class MoreTabTest extends AppTest {

    protected AppCompatActivity activity;

    /** The More tab of the home screen, as its pager shows it. */
    protected More_fragment moreTab() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        More_fragment more = new More_fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, more).commitNow();
        return more;
    }

    /** Taps the More tab's item id and returns the page it opens. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T open(int item) {
        More_fragment more = moreTab();
        click(more.getView().findViewById(item));
        return (T) activity.getSupportFragmentManager().findFragmentById(com.fenvedor.plzcome.R.id.moreReplace);
    }

    /** The code of the server's reply to a sign-in with email and password ("201": signed in). */
    protected String signIn(String email, String password) {
        final String[] reply = new String[1];
        API_Services.Signin_Account(app(), email, password, "robolectric", result -> reply[0] = result);
        waitUntil("the sign-in reply", () -> reply[0] != null);
        try {
            return new JSONObject(reply[0]).getString("code");
        } catch (JSONException e) {
            throw new AssertionError(reply[0], e);
        }
    }

    protected void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
