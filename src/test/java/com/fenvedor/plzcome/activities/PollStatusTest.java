/*
 * Tests date polls end to end against the test server's tables. pollEvent adds two proposed dates
 * to an event, and page opens Event_details in HOME_PAGE mode for whoever is signed in. vote then
 * taps a date, answers it and waits for the count to change. Switching users with signInAs is
 * followed by building a new page, so each page loads as that user. The host then follows the
 * counts in PollStatus, filters one date's voters in PollsDetail and picks that date. Picking
 * writes the date, clears is_poll, deletes the poll dates and texts the guests who have only a
 * phone.
 */
package com.fenvedor.plzcome.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

import static com.fenvedor.plzcome.activities.Event_detailsTest.event;
import static com.fenvedor.plzcome.activities.Event_detailsTest.guest;
import static com.fenvedor.plzcome.activities.Event_detailsTest.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Date polls: the guests answer per date on the event page, the host follows the counts
 * (PollStatus), each date's voters (PollsDetail) and picks the date.
 */
public class PollStatusTest extends AppTest {

    /**
     * Both dates lie in the future and one week apart.
     */
    private final LocalDate first = LocalDate.now().plusDays(20), second = LocalDate.now().plusDays(27);

    private Map<String, Object> pollEvent(Map<String, Object> host) {
        Map<String, Object> party = event(host, "Garden party", null);
        // The first date has a time range and the second has none; PollStatus shows these as
        // "18:00-22:00" and "".
        server.db.table("poll_dates").insert("event_id", party.get("id"), "date", first.toString(), "start_time", "18:00", "end_time", "22:00");
        server.db.table("poll_dates").insert("event_id", party.get("id"), "date", second.toString(), "start_time", "", "end_time", "");
        return party;
    }

    private Event_details page(Map<String, Object> event) {
        Intent intent = new Intent(app(), Event_details.class).putExtra("MODE", "HOME_PAGE").putExtra("event_id", (String) event.get("id"));
        Event_details page = Robolectric.buildActivity(Event_details.class, intent).setup().get();
        // A non-empty title is the sign that the event has loaded.
        waitUntil("the event", () -> text(page, R.id.party_title).length() > 0);
        return page;
    }

    /** The guest taps a proposed date on the event page and answers in its vote section. */
    private void vote(Event_details page, int date, int answer, int circle) {
        RecyclerView dates = page.findViewById(R.id.pollDatesRecycler);
        waitUntil("the dates", () -> dates.getChildCount() == 2);
        dates.getChildAt(date).performClick();
        // The vote section is filled in after the tap, so the test waits for it to hold the answer
        // view.
        pause(100);
        waitUntil("the vote section", () -> page.findViewById(R.id.poll_availability).findViewById(answer) != null);
        View section = page.findViewById(R.id.poll_availability);
        // Guests never see select_date here; PollsDetail shows it to the host.
        assertEquals(View.GONE, section.findViewById(R.id.select_date).getVisibility());
        waitUntil("the voters", () -> ((RecyclerView) section.findViewById(R.id.guestPollRecycler)).getAdapter() != null);
        // Records the count before tapping and waits until it changes, so a vote that leaves the
        // count unchanged makes waitUntil fail.
        String before = text(section, circle);
        section.findViewById(answer).performClick();
        waitUntil("the count", () -> !text(section, circle).equals(before) && text(section, circle).length() > 0);
    }

    private static String text(Object root, int id) {
        // root must be a View or an Activity; any other type throws ClassCastException.
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String row(RecyclerView list, int position, int id) {
        // Reads a laid-out child, so position must be a row that is currently shown.
        return text(list.getChildAt(position), id);
    }

    @Test
    public void twoGuestsVoteTheHostSeesTheCountsFiltersOneDateAndPicksIt() {
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> bo = account("Bo"), anna = signedIn("Anna");
        Map<String, Object> party = pollEvent(host);
        guest(party, anna, "accepted");
        guest(party, bo, "pending");

        Event_details annaPage = page(party);
        // Guests do not get the poll-status button.
        assertEquals(View.GONE, annaPage.findViewById(R.id.poll_status).getVisibility());
        vote(annaPage, 0, R.id.yesLayout, R.id.yesCircle);
        View section = annaPage.findViewById(R.id.poll_availability);
        // After Anna's yes, maybe shows 1 for Bo, who has not answered yet.
        assertEquals("1", text(section, R.id.yesCircle));
        assertEquals("1", text(section, R.id.maybeCircle));
        assertTrue(texts(section).contains("Anna"));
        assertFalse(texts(section).contains("Bo"));

        signInAs(bo);
        Event_details boPage = page(party);
        vote(boPage, 0, R.id.noLayout, R.id.noCircle);
        vote(boPage, 1, R.id.yesLayout, R.id.yesCircle);

        signInAs(host);
        Event_details hostPage = page(party);
        assertEquals(View.VISIBLE, hostPage.findViewById(R.id.poll_status).getVisibility());
        hostPage.findViewById(R.id.poll_status).performClick();
        PollStatus status = Robolectric.buildActivity(PollStatus.class, nextStarted("PollStatus")).setup().get();
        RecyclerView dates = status.findViewById(R.id.pollResponseRecycler);
        waitUntil("the dates", () -> dates.getChildCount() == 2);
        assertEquals("Garden party", text(status, R.id.eventNamePoll));
        assertEquals("18:00-22:00", row(dates, 0, R.id.timePoll));
        // Date 0 is Anna yes and Bo no, giving "1 0 1". Date 1 is Bo yes with Anna unanswered,
        // counted as maybe, giving "1 1 0".
        assertEquals("1 0 1", row(dates, 0, R.id.yesCircle) + " " + row(dates, 0, R.id.maybeCircle) + " " + row(dates, 0, R.id.noCircle));
        assertEquals("", row(dates, 1, R.id.timePoll));
        assertEquals("1 1 0", row(dates, 1, R.id.yesCircle) + " " + row(dates, 1, R.id.maybeCircle) + " " + row(dates, 1, R.id.noCircle));

        dates.getChildAt(0).performClick();
        PollsDetail detail = Robolectric.buildActivity(PollsDetail.class, nextStarted("PollsDetail")).setup().get();
        RecyclerView voters = detail.findViewById(R.id.guestPollRecycler);
        waitUntil("all voters", () -> voters.getChildCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.select_date).getVisibility());
        detail.findViewById(R.id.noLayout).performClick();
        // Filtering by no leaves only Bo, and the maybe filter shows the empty message because
        // both guests answered date 0.
        waitUntil("the no voters", () -> voters.getChildCount() == 1 && texts(voters).contains("Bo"));
        detail.findViewById(R.id.maybeLayout).performClick();
        waitUntil("no maybe voters", () -> texts(detail).contains(detail.getString(R.string.you_don_t_have_any_pending_users)));

        detail.findViewById(R.id.select_date).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains(detail.getString(R.string.are_you_sure_select)));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the pick", detail::isFinishing);
        // Picking writes the first date to the event and sets is_poll to "false".
        assertEquals(first.toString(), party.get("date"));
        assertEquals("false", party.get("is_poll"));

        Event_details after = page(party);
        assertEquals(View.GONE, after.findViewById(R.id.vote_available_dates).getVisibility());
        assertEquals(View.VISIBLE, after.findViewById(R.id.singleDateLayout).getVisibility());
        // The chosen date appears in English as weekday, day, month and year, and the time is
        // spaced "18:00 - 22:00", unlike the poll row.
        assertEquals(first.format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.ENGLISH)), text(after, R.id.xtv_date));
        assertEquals("18:00 - 22:00", text(after, R.id.xtv_time_text));
    }

    @Test
    public void thePickTextsTheGuestsWithOnlyAPhoneAndClosesTheVote() {
        Map<String, Object> host = account("Hanna Host"), anna = signedIn("Anna");
        Map<String, Object> party = pollEvent(host);
        guest(party, anna, "pending");
        server.db.table("guests").insert("event_id", party.get("id"), "account_id", "", "name", "Carl", "email", "",
                "mobile", "+4512345678", "status", "pending", "co_host", "0");
        Event_details annaPage = page(party);
        RecyclerView dates = annaPage.findViewById(R.id.pollDatesRecycler);
        waitUntil("the dates", () -> dates.getChildCount() == 2);
        // Anna opens date 1's vote section before the pick and leaves it open.
        dates.getChildAt(1).performClick();
        waitUntil("the vote section", () -> annaPage.findViewById(R.id.yesLayout) != null);

        signInAs(host);
        // Relies on where returning the poll dates in insert order, so index 1 is the second date.
        String secondId = (String) server.db.table("poll_dates").where("event_id", party.get("id")).get(1).get("id");
        // Builds the same extras PollsDetail gets when the host opens it from PollStatus.
        Intent open = new Intent(app(), PollsDetail.class).putExtra("event_id", (String) party.get("id")).putExtra("event_name", "Garden party")
                .putExtra("date_id", secondId).putExtra("date_name", second.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)))
                .putExtra("is_own_event", "true").putExtra("time", "").putExtra("mode", "poll_status");
        PollsDetail detail = Robolectric.buildActivity(PollsDetail.class, open).setup().get();
        waitUntil("the voters", () -> ((RecyclerView) detail.findViewById(R.id.guestPollRecycler)).getChildCount() == 2);
        detail.findViewById(R.id.select_date).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The "#" in the sent message is replaced by 1, matching the single phone-only guest,
        // Carl.
        waitUntil("the SMS notice", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(detail.getString(R.string.invitation_sent_mail).replace("#", "1")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent sms = nextStarted("the SMS app");
        assertEquals("smsto:+4512345678", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("has chosen the date of Garden party"));
        assertEquals(second.toString(), party.get("date"));
        // Picking the date deletes the event's poll dates.
        assertTrue(server.db.table("poll_dates").where("event_id", party.get("id")).isEmpty());

        // the guest's vote section, still open, is refused now
        signInAs(anna);
        // Anna's stale vote section still answers, but the server refuses the vote.
        annaPage.findViewById(R.id.yesLayout).performClick();
        waitUntil("the refusal", () -> texts(annaPage).contains("The date of this event has already been chosen."));
    }

    @Test
    public void theVotersOfADateLeftBeforeTheyCameAreIgnored() throws InterruptedException {
        Map<String, Object> host = account("Hanna Host"), anna = signedIn("Anna");
        Map<String, Object> party = pollEvent(host);
        guest(party, anna, "pending");
        Event_details annaPage = page(party);
        RecyclerView dates = annaPage.findViewById(R.id.pollDatesRecycler);
        waitUntil("the dates", () -> dates.getChildCount() == 2);
        dates.getChildAt(0).performClick();
        waitUntil("the voters", () -> annaPage.findViewById(R.id.guestPollRecycler) != null
                && ((RecyclerView) annaPage.findViewById(R.id.guestPollRecycler)).getAdapter() != null);
        annaPage.findViewById(R.id.yesLayout).performClick();
        // The vote is stored off the main thread, so the test polls the table until Anna's
        // accepted vote appears and then gives the reply more time.
        while (server.db.table("poll_votes").where("status", "accepted").isEmpty()) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        // the vote's reply asks for the date's yes-voters; the guest taps the other date meanwhile
        shadowOf(Looper.getMainLooper()).idle();
        dates.getChildAt(1).performClick();
        pause(1000);
        // After a second the answer buttons are still shown, so the late voter list for the old
        // date did not hide them.
        assertEquals(View.VISIBLE, annaPage.findViewById(R.id.yesLayout).getVisibility());
    }
}
