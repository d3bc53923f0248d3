package com.fenvedor.plzcome.activities;

import android.content.Intent;

import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EmailActivatedTest extends AccountScreenTest {

    @Test
    public void theUpdatePromptOpensTheStorePage() {
        EmailActivated prompt = Robolectric.buildActivity(EmailActivated.class, new Intent().putExtra("MODE", "Splash")).setup().get();
        assertTrue(texts(prompt).contains(prompt.getString(R.string.update_services)));

        prompt.findViewById(R.id.get_started).performClick();

        Intent store = nextStarted("the store page");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app().getPackageName(), store.getDataString());
    }
}
