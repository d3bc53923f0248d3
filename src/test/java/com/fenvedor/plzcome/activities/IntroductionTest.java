package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.viewpager.widget.ViewPager;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class IntroductionTest extends AccountScreenTest {

    @Test
    public void theSlidesLeadToSignUpAndTheSeenWelcomeThenToLogin() {
        Commonfunctions.LoadPreferences(app());
        Introduction intro = Robolectric.buildActivity(Introduction.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.welcomeViewPager);
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(texts(intro).contains(intro.getString(R.string.welcome_to_plzcome)));
        pager.setCurrentItem(4, false);
        waitUntil("the last slide", () -> texts(intro).contains(intro.getString(R.string.use_for_any_event)));

        intro.findViewById(R.id.join_now_intro).performClick();
        assertEquals(Signup.class.getName(), nextStarted("sign-up").getComponent().getClassName());
        assertTrue(intro.isFinishing());
        SharedPreferences prefs = app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
        assertEquals("true", prefs.getString("WELCOME_STATUS", ""));
        assertFalse(prefs.getString("DEV_TYPE", "").isEmpty());
        assertEquals("true", LanguageHelper.getKeyWelcome(app()));

        Commonfunctions.LoadPreferences(app());
        Robolectric.buildActivity(Introduction.class).setup();
        assertEquals(Login.class.getName(), nextStarted("login").getComponent().getClassName());
    }
}
