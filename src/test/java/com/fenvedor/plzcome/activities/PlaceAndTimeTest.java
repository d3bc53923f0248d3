/*
 * Drives step 2 of event creation (place and time) in Robolectric against the test server's
 * tables. Each test signs in and seeds or reuses a draft event row. It opens PlaceAndTime with an
 * intent that carries the event id, name and a mode, then waits for the screen to load. It then
 * taps through the screen and checks both the activity started next and the event row the server
 * holds. The poll tests pass through MultipleCalendarSelect: they tap cells of next month's grid
 * and hand the calendar's result back to step 2 with answer. The other tests cover the home card's
 * quick event, the preview's address check, and an update that notifies guests.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.fenvedor.plzcome.activities.New_EventTest.answer;
import static com.fenvedor.plzcome.activities.New_EventTest.open;
import static com.fenvedor.plzcome.activities.New_EventTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Step 2 of creating an event (and of the home card's quick event) and its update. */
public class PlaceAndTimeTest extends AppTest {

    /** Step 2 has its saved values and the step-1 details. */
    static BooleanSupplier loaded(PlaceAndTime step2) {
        // Ready once the pass field has at least one input filter and Commonfunctions.tp is null
        // or not showing. The field is looked up once, and the lambda rereads its filters each
        // time waitUntil polls it.
        TextView passes = step2.findViewById(R.id.pass_number_edit);
        return () -> passes.getFilters().length > 0 && (Commonfunctions.tp == null || !Commonfunctions.tp.isShowing());
    }

    /** A draft of me made through step 1, as the server keeps it. */
    private Map<String, Object> draft(Map<String, Object> me, String name) {
        // The Birthday type row supplies matching category and type ids. Location, coordinates,
        // date and times are empty strings, so step 2 starts with nothing chosen, and is_poll and
        // status are stored as strings.
        Map<String, Object> type = New_EventTest.type("Birthday");
        return server.db.table("events").insert("host_id", me.get("id"), "name", name, "message", "Cake and games at my place!",
                "category_id", type.get("category_id"), "event_type_id", type.get("id"), "event_type", "Birthday",
                "image", "", "links", new ArrayList<>(), "location", "", "latitude", "", "longitude", "", "date", "",
                "start_time", "", "end_time", "", "is_poll", "false", "status", "draft", "created", LocalDateTime.now().toString());
    }

    /**
     * The MODE extra selects the flow: these tests use CREATE_EVENT for a fresh draft and UPDATE
     * to reopen a saved event.
     */
    private Intent step2(Map<String, Object> event, String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceAndTime.class);
        intent.putExtra("event_id", (String) event.get("id"));
        intent.putExtra("event_name", (String) event.get("name"));
        intent.putExtra("selected_image", "");
        intent.putExtra("MODE", mode);
        return intent;
    }

    /** Taps the days of the calendar that are daysAhead from today (days of next month). */
    private static void tapDays(MultipleCalendarSelect screen, int... days) {
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        // Moves to the first day of next month so every tapped day lies ahead of today; in any
        // March this gives April 1, and days 3, 5, 8 become April 3, 5, 8.
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 1);
        month.set(Calendar.DAY_OF_MONTH, 1);
        try {
            calendar.setDate(month);
        } catch (Exception e) {
            // setDate declares a checked exception, which is rethrown unchecked so callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
        // Measuring and laying out the window at 1080x1920 gives the calendar's views a size
        // before its grids are searched and clicked.
        screen.getWindow().getDecorView().measure(0, 0);
        screen.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        // The calendar can hold grids for neighbouring months, so the one with most cells in the
        // target month is used.
        GridView grid = monthGrid(calendar, month);
        for (int day : days) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                Calendar cell = Calendar.getInstance();
                cell.setTime((Date) grid.getAdapter().getItem(i));
                // Cells from the previous or next month shown at the grid's edges are skipped by
                // matching the month as well as the day; a day listed twice is tapped twice.
                if (cell.get(Calendar.MONTH) == month.get(Calendar.MONTH) && cell.get(Calendar.DAY_OF_MONTH) == day) {
                    // A fresh item view is built for position i and passed with i as both position
                    // and id.
                    grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                }
            }
        }
    }

    /** The page's grid that shows month (the one holding most of its days). */
    private static GridView monthGrid(View view, Calendar month) {
        // Counts, for each grid, the cells whose MONTH field equals month's. The grid with the
        // strictly highest count wins, so ties keep the first found, and null comes back when no
        // grid has such a cell.
        List<GridView> grids = new ArrayList<>();
        collectGrids(view, grids);
        GridView best = null;
        int most = 0;
        for (GridView grid : grids) {
            int count = 0;
            // A grid without an adapter counts zero and is never chosen.
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                Calendar cell = Calendar.getInstance();
                cell.setTime((Date) grid.getAdapter().getItem(i));
                count += cell.get(Calendar.MONTH) == month.get(Calendar.MONTH) ? 1 : 0;
            }
            if (count > most) {
                most = count;
                best = grid;
            }
        }
        return best;
    }

    /**
     * Depth-first search of the view tree; it does not descend into a GridView it has already
     * collected.
     */
    private static void collectGrids(View view, List<GridView> grids) {
        if (view instanceof GridView) {
            grids.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectGrids(((ViewGroup) view).getChildAt(i), grids);
            }
        }
    }

    @Test
    public void threeProposedDatesGoOutAsAPollAndComeBack() {
        Map<String, Object> me = signedIn("Poller");
        Map<String, Object> event = draft(me, "Summer picnic");
        PlaceAndTime step2 = open(PlaceAndTime.class, step2(event, "CREATE_EVENT"));
        waitUntil("step 2 loaded", loaded(step2));
        step2.findViewById(R.id.voteBestDay).performClick();
        Intent toCalendar = nextStarted("the calendar");
        MultipleCalendarSelect calendar = open(MultipleCalendarSelect.class, toCalendar);
        // Picks the 3rd, 5th and 8th of next month; the counter text starts with the number of
        // days chosen.
        tapDays(calendar, 3, 5, 8);
        assertTrue(((TextView) calendar.findViewById(R.id.selected_days)).getText().toString().startsWith("3 "));
        calendar.findViewById(R.id.toolbarButton).performClick();
        assertEquals(55, shadowOf(calendar).getResultCode());
        // Delivers the calendar's result to step 2 as the reply to the toCalendar intent.
        answer(step2, toCalendar, calendar);
        RecyclerView days = step2.findViewById(R.id.selectedCalendarRecycler);
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(3, days.getAdapter().getItemCount());

        // An address is typed because sending without one is refused.
        type(step2, R.id.create_event_address, "Park Lane 12, Aarhus");
        step2.findViewById(R.id.toolbarButton).performClick();
        assertEquals(InviteSuccess.class.getName(), nextStarted("the confirmation").getComponent().getClassName());
        assertEquals("sent", event.get("status"));
        assertEquals("true", event.get("is_poll"));
        List<Map<String, Object>> dates = server.db.table("poll_dates").where("event_id", event.get("id"));
        // Dates come back in tap order: with first as the 1st of next month, day 3 is
        // first.plusDays(2) and day 8 is first.plusDays(7).
        LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        assertEquals(3, dates.size());
        assertEquals(first.plusDays(2).toString(), dates.get(0).get("date"));
        assertEquals(first.plusDays(7).toString(), dates.get(2).get("date"));

        // the event reopened in step 2 shows its three dates
        PlaceAndTime again = open(PlaceAndTime.class, step2(event, "UPDATE"));
        // In UPDATE mode the dates load from the server, so the test waits for the recycler's
        // adapter before counting.
        waitUntil("the dates", () -> ((RecyclerView) again.findViewById(R.id.selectedCalendarRecycler)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) again.findViewById(R.id.selectedCalendarRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void aPollNeedsTwoToSixDates() {
        Map<String, Object> me = signedIn("Counter");
        Map<String, Object> event = draft(me, "Board games");
        PlaceAndTime step2 = open(PlaceAndTime.class, step2(event, "CREATE_EVENT"));
        waitUntil("step 2 loaded", loaded(step2));
        step2.findViewById(R.id.voteBestDay).performClick();
        Intent toCalendar = nextStarted("the calendar");
        MultipleCalendarSelect calendar = open(MultipleCalendarSelect.class, toCalendar);
        // The seventh tap is refused with the max-six message, so the counter stays at 6.
        tapDays(calendar, 1, 2, 3, 4, 5, 6, 7);
        waitUntil("the six-days message", () -> texts(calendar).contains(calendar.getString(R.string.max_six_days)));
        assertTrue(((TextView) calendar.findViewById(R.id.selected_days)).getText().toString().startsWith("6 "));
        // Tapping days 1 to 5 again leaves only day 6 chosen, which is why step 2 receives a
        // single date.
        tapDays(calendar, 1, 2, 3, 4, 5);
        calendar.findViewById(R.id.toolbarButton).performClick();
        answer(step2, toCalendar, calendar);
        assertEquals(1, ((RecyclerView) step2.findViewById(R.id.selectedCalendarRecycler)).getAdapter().getItemCount());

        type(step2, R.id.create_event_address, "Game Cafe, Odense");
        step2.findViewById(R.id.toolbarButton).performClick();
        // Sending one date shows the minimum-two message, starts nothing and leaves the draft as
        // it was.
        waitUntil("the two-dates message", () -> texts(step2).contains(step2.getString(R.string.minimum_2_dates)));
        assertNull(shadowOf(step2).getNextStartedActivity());
        assertEquals("draft", event.get("status"));
    }

    @Test
    public void aQuickEventFromTheHomeCardIsSentFromStepTwo() {
        Map<String, Object> me = signedIn("Quick");
        Map<String, Object> dinner = New_EventTest.type("Dinner");
        // Marks every existing message card as closed for this account, so the inserted Dinner
        // card is the only one left open.
        for (Map<String, Object> card : server.db.table("message_cards").all()) {
            server.db.table("closed_cards").insert("account_id", me.get("id"), "card_id", card.get("id"));
        }
        server.db.table("message_cards").insert("is_country_card", "false", "message_title", "Dinner tonight?",
                "message_text", "Invite your friends in a minute.", "button_text", "Invite now", "button_link", "",
                "background_img", "", "is_video", "false", "category_id", dinner.get("category_id"), "event_type_id", dinner.get("id"));
        Homepage_Optimized home = open(Homepage_Optimized.class, new Intent());
        waitUntil("the card", () -> texts(home).contains("Dinner tonight?"));
        // The card's button creates a draft on the server and starts step 2 in QUICK_EVENT mode,
        // checked through the intent's extras and the new row.
        home.findViewById(R.id.tricks_button).performClick();
        Intent quick = nextStarted("step 2 of the quick event");
        assertEquals("QUICK_EVENT", quick.getStringExtra("MODE"));
        Map<String, Object> event = server.db.table("events").get(quick.getStringExtra("event_id"));
        assertEquals("draft", event.get("status"));
        assertEquals(me.get("id"), event.get("host_id"));

        PlaceAndTime step2 = open(PlaceAndTime.class, quick);
        waitUntil("step 2 loaded", loaded(step2));
        // The toolbar title takes the event type's name.
        waitUntil("the name", () -> "Dinner".equals(((TextView) step2.findViewById(R.id.toolbarTitle)).getText().toString()));
        type(step2, R.id.create_event_address, "Kitchen Road 3, Aalborg");
        step2.findViewById(R.id.toolbarButton).performClick();
        assertEquals(InviteSuccess.class.getName(), nextStarted("the confirmation").getComponent().getClassName());
        assertEquals("sent", event.get("status"));
        // A quick event's message comes from the type's default_event_message, not from anything
        // typed.
        assertEquals(dinner.get("default_event_message"), event.get("message"));
    }

    @Test
    public void thePreviewNeedsAnAddressAndTheServerRefusesSendingWithoutOne() {
        Map<String, Object> me = signedIn("Placeless");
        Map<String, Object> event = draft(me, "Somewhere party");
        PlaceAndTime step2 = open(PlaceAndTime.class, step2(event, "CREATE_EVENT"));
        waitUntil("step 2 loaded", loaded(step2));
        // A two-letter address still draws the address_empty message from the preview, and nothing
        // is started.
        type(step2, R.id.create_event_address, "Rd");
        step2.findViewById(R.id.preview_textview).performClick();
        waitUntil("the address message", () -> texts(step2).contains(step2.getString(R.string.address_empty)));
        assertNull(shadowOf(step2).getNextStartedActivity());
        type(step2, R.id.create_event_address, "Long Road 9, Vejle");
        step2.findViewById(R.id.preview_textview).performClick();
        Intent toPreview = nextStarted("the preview");
        // The preview runs in CREATE_STEP2 mode and shows the typed address and the draft's
        // message; going back ends it with result code 11.
        assertEquals("CREATE_STEP2", toPreview.getStringExtra("MODE"));
        Event_details page = open(Event_details.class, toPreview);
        assertTrue(texts(page).contains("Long Road 9, Vejle"));
        assertTrue(texts(page).contains("Cake and games at my place!"));
        page.onBackPressed();
        assertEquals(11, shadowOf(page).getResultCode());
        answer(step2, toPreview, page);

        // With the address cleared, sending still reaches the server, whose refusal text is shown;
        // the event stays a draft.
        type(step2, R.id.create_event_address, "");
        step2.findViewById(R.id.toolbarButton).performClick();
        waitUntil("the server's refusal", () -> texts(step2).contains("Please enter the address of the event."));
        assertEquals("draft", event.get("status"));
    }

    @Test
    public void anUpdateAsksToNotifyAndTextsTheGuestsWithoutAnAccount() {
        Map<String, Object> me = signedIn("Updater");
        Map<String, Object> event = draft(me, "Garden party");
        // Turns the draft into a sent event with a place, a date ten days ahead and a start time,
        // so step 2 opens it as an update.
        event.put("status", "sent");
        event.put("location", "Garden Road 1, Roskilde");
        event.put("date", LocalDate.now().plusDays(10).toString());
        event.put("start_time", "15:00");
        // One pending guest has an account; the other has only a mobile number and is reached by
        // SMS.
        Map<String, Object> friend = account("Friend");
        server.db.table("guests").insert("event_id", event.get("id"), "account_id", friend.get("id"), "name", "Friend",
                "email", friend.get("email"), "mobile", "", "status", "pending", "co_host", "0");
        server.db.table("guests").insert("event_id", event.get("id"), "account_id", "", "name", "Neighbour",
                "email", "", "mobile", "+4512345678", "status", "pending", "co_host", "0");
        New_EventTest.handled(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:+4512345678")));

        PlaceAndTime step2 = open(PlaceAndTime.class, step2(event, "UPDATE"));
        waitUntil("the saved place", () -> texts(step2).contains("Garden Road 1, Roskilde"));
        // The save toolbar is hidden when updating.
        assertEquals(View.GONE, step2.findViewById(R.id.save_toolbar).getVisibility());
        waitUntil("step 2 loaded", loaded(step2));
        type(step2, R.id.create_event_address, "Garden Road 7, Roskilde");
        step2.findViewById(R.id.toolbarButton).performClick();
        // Sending an update first asks whether to notify the guests; the positive button sends the
        // change.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the phone-only guest gets the SMS intent; its body names the event, while the guest
        // with an account gets an EVENT_UPDATE notification row.
        Intent sms = nextStarted("the SMS notice");
        assertEquals("smsto:+4512345678", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Garden party"));
        assertEquals("Garden Road 7, Roskilde", event.get("location"));
        assertEquals("sent", event.get("status"));
        assertEquals("EVENT_UPDATE", server.db.table("notifications").find("account_id", friend.get("id")).get("type"));

        // The confirmation screen starts only after the SMS app's result comes back.
        shadowOf(step2).receiveResult(sms, Activity.RESULT_OK, null);
        assertEquals(InviteSuccess.class.getName(), nextStarted("the confirmation").getComponent().getClassName());
    }
}
