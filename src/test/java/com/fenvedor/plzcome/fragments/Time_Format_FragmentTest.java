/*
 * Chooses the twelve-hour format on its More page. Checks that the page closes and that "12hours"
 * reaches both the account and the TIMEFORMAT preference. Checks that on reopening the title shows
 * in the link colour.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvedor.plzcome.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;

public class Time_Format_FragmentTest extends MoreTabTest {

    @Test
    public void twelveHoursIsSavedAndShownChosenNextTime() {
        Map<String, Object> account = signedIn("Finn Gram");
        View page = open(R.id.xtv_more_time_format).getView();
        click(page.findViewById(R.id.twelve_hrs_layout));

        // An empty moreReplace container means the page closed itself after the choice.
        waitUntil("the More list again", () -> activity.getSupportFragmentManager().findFragmentById(R.id.moreReplace) == null);
        assertEquals("12hours", account.get("time_format"));
        assertEquals("12hours", app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).getString("TIMEFORMAT", ""));
        View again = open(R.id.xtv_more_time_format).getView();
        assertEquals(app().getColor(R.color.link_color), ((TextView) again.findViewById(R.id.contact_title)).getCurrentTextColor());
    }
}
