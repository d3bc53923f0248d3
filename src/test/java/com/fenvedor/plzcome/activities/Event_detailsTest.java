/*
 * Drives Event_details against the test server. The event and guest helpers insert rows, open
 * builds the activity intent and waits for it to load, and signInAs switches the signed-in account
 * between screens. The tests change what the server serves by editing the maps that insert
 * returned, and they read those same maps to see what the app wrote back. Each test covers one
 * path: answering an invitation, adding the event to the calendar and a map, polls, refusal and
 * cancellation, guest-list permission, and the back button.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Event_detailsTest extends AppTest {

    /**
     * A null date makes the event a poll: date becomes "" and is_poll becomes "true". A real date
     * gives is_poll "false". Every event starts at 18:00 and sits at the same place, which the
     * calendar and map checks depend on.
     */
    public static Map<String, Object> event(Map<String, Object> host, String name, LocalDate date) {
        return server.db.table("events").insert("host_id", host.get("id"), "name", name, "message", "Come and celebrate with us",
                "category_id", "", "event_type_id", "", "event_type", "Birthday", "image", "", "links", new ArrayList<>(),
                "location", "Main Street 1, Copenhagen", "latitude", "55.67", "longitude", "12.56",
                "date", date == null ? "" : date.toString(), "start_time", "18:00", "end_time", "23:00",
                "is_poll", String.valueOf(date == null), "status", "sent", "created", LocalDateTime.now().toString());
    }

    /**
     * The guest's name and email are copied from the account map, and co_host "0" makes the row a
     * plain guest rather than an organizer.
     */
    public static Map<String, Object> guest(Map<String, Object> event, Map<String, Object> account, String status) {
        return server.db.table("guests").insert("event_id", event.get("id"), "account_id", account.get("id"),
                "name", account.get("name"), "email", account.get("email"), "mobile", "", "status", status, "co_host", "0");
    }

    /**
     * Invitation_id is only put on the intent when an invitation is given. The wait ends when
     * either a title appears or the refusal text shows, so the same helper serves both invited
     * guests and strangers; waiting for the title alone would time out for a stranger.
     */
    private Event_details open(String mode, Map<String, Object> event, Map<String, Object> invitation) {
        Intent intent = new Intent(app(), Event_details.class).putExtra("MODE", mode).putExtra("event_id", (String) event.get("id"));
        if (invitation != null) {
            intent.putExtra("Invitation_id", (String) invitation.get("id"));
        }
        Event_details page = Robolectric.buildActivity(Event_details.class, intent).setup().get();
        waitUntil("the event", () -> ((TextView) page.findViewById(R.id.party_title)).getText().length() > 0
                || texts(page).contains("not invited"));
        return page;
    }

    /**
     * Encodes an 8x8 RGB image as PNG, so the media store holds bytes that can be decoded as a
     * picture.
     */
    static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The app signed in as account instead. */
    static void signInAs(Map<String, Object> account) {
        // commit() writes synchronously, so the token is already stored when Commonfunctions loads
        // the preferences on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN_KEY", (String) account.get("token")).commit();
        // Loading the preferences after the write makes screens opened afterwards act as the new
        // account.
        Commonfunctions.LoadPreferences(RuntimeEnvironment.getApplication());
    }

    private static String text(Event_details page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aGuestAcceptsFromTheNotificationAndTheHostSeesTheCount() throws IOException {
        // Only the host is signed out of this first part; the guest signed in here opens the page
        // from a notification.
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> me = signedIn("Gustav Guest");
        Map<String, Object> party = event(host, "Summer party", LocalDate.now().plusDays(10));
        Map<String, Object> invitation = guest(party, me, "pending");
        // With two guest rows, the expected counts are invited 3 and accepted 1, so the host is
        // counted as invited and accepted. Accepting later makes the count 2, and the declined row
        // gives the host's page a declined count of 1.
        guest(party, account("Other Guest"), "declined");
        // The picture is attached after the insert by editing the stored row; saveMedia's result
        // is what the image field must hold.
        party.put("image", server.db.saveMedia(png(), "party.png"));

        Event_details page = open("NOTIFICATION", party, invitation);
        assertTrue(texts(page).contains("Summer party"));
        assertTrue(texts(page).contains("Hanna Host"));
        assertTrue(texts(page).contains("Come and celebrate with us"));
        assertTrue(texts(page).contains("Main Street 1, Copenhagen"));
        assertEquals("3", text(page, R.id.xtv_invited_count));
        assertEquals("1", text(page, R.id.xtv_accepted_count));
        // A guest's page hides the guest-management section; the host's page further down shows it
        // and hides the invite buttons.
        assertEquals(View.GONE, page.findViewById(R.id.manage_guestLayout).getVisibility());
        // The background image loads after the page is open, so the test waits for a drawable
        // instead of checking it at once.
        waitUntil("the picture", () -> ((ImageView) page.findViewById(R.id.background_Image1)).getDrawable() != null);

        page.findViewById(R.id.accept_btn).performClick();
        waitUntil("the accepted count", () -> text(page, R.id.xtv_accepted_count).equals("2"));
        // The invitation map now holds the status the app sent to the server.
        assertEquals("accepted", invitation.get("status"));
        assertEquals(page.getString(R.string.you_accept), text(page, R.id.accept_description));
        assertEquals(View.GONE, page.findViewById(R.id.accept_btn).getVisibility());

        signInAs(host);
        // The host opens the page from the home list, with no invitation id.
        Event_details hostPage = open("HOME_PAGE", party, null);
        assertEquals("2", text(hostPage, R.id.xtv_accepted_count));
        assertEquals("1", text(hostPage, R.id.xtv_decline_count));
        assertEquals(View.VISIBLE, hostPage.findViewById(R.id.manage_guestLayout).getVisibility());
        assertEquals(View.GONE, hostPage.findViewById(R.id.inviteLayout).getVisibility());
    }

    @Test
    public void aGuestDeclinesAfterConfirming() {
        Map<String, Object> me = signedIn("Dora");
        Map<String, Object> party = event(account("Host"), "Dinner", LocalDate.now().plusDays(3));
        Map<String, Object> invitation = guest(party, me, "pending");
        // This mode is opened without an invitation id, so the page has to find the guest row from
        // the signed-in account.
        Event_details page = open("FIRE_NOTIFICATION", party, null);

        page.findViewById(R.id.decline_button).performClick();
        // Declining is not immediate: the latest dialog is the confirmation, and only its positive
        // button sends the answer.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the declined count", () -> text(page, R.id.xtv_decline_count).equals("1"));
        assertEquals("declined", invitation.get("status"));
        assertEquals(View.GONE, page.findViewById(R.id.decline_button).getVisibility());
    }

    @Test
    public void addsTheEventToTheCalendarAndShowsThePlaceOnAMap() {
        Map<String, Object> me = signedIn("Carl");
        LocalDate day = LocalDate.now().plusDays(5);
        Map<String, Object> party = event(account("Host"), "Garden party", day);
        guest(party, me, "accepted");
        Event_details page = open("HOME_PAGE", party, null);

        page.findViewById(R.id.add_to_calendar).performClick();
        Intent calendar = nextStarted("the calendar");
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, calendar.getData());
        assertEquals("Garden party", calendar.getStringExtra(CalendarContract.Events.TITLE));
        // Expected begin time: the event day at the helper's 18:00 start, in the device's default
        // time zone, as epoch milliseconds. For a day five days ahead, this is that date's 18:00
        // local time.
        assertEquals(day.atTime(18, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // Besides starting the calendar intent, the app records the add on the server.
        assertTrue(server.db.table("calendar_adds").find("event_id", party.get("id")) != null);

        // A second tap on the same button shows a dialog rather than starting another calendar
        // intent.
        page.findViewById(R.id.add_to_calendar).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());

        page.findViewById(R.id.xbtn_showmap).performClick();
        Intent map = nextStarted("the map");
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI puts the event's latitude and longitude before the query. The location is
        // percent-encoded, with spaces as %20 and the comma as %2C.
        assertEquals("geo:55.67,12.56?q=Main%20Street%201%2C%20Copenhagen", map.getDataString());
    }

    @Test
    public void aPollShowsItsProposedDatesAndLeadsToTheVote() {
        Map<String, Object> me = signedIn("Polly");
        // The null date makes this event a poll with no single date.
        Map<String, Object> party = event(account("Host"), "Which day?", null);
        guest(party, me, "pending");
        server.db.table("poll_dates").insert("event_id", party.get("id"), "date", LocalDate.now().plusDays(7).toString(), "start_time", "19:00", "end_time", "");
        // The second proposed date has no start time, and it must still be listed: the recycler is
        // expected to hold both rows.
        server.db.table("poll_dates").insert("event_id", party.get("id"), "date", LocalDate.now().plusDays(8).toString(), "start_time", "", "end_time", "");
        Event_details page = open("HOME_PAGE", party, null);

        assertEquals(View.VISIBLE, page.findViewById(R.id.vote_available_dates).getVisibility());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.pollDatesRecycler)).getAdapter().getItemCount());
        // A poll hides the calendar button and the single-date section, because there is no fixed
        // date to add.
        assertEquals(View.GONE, page.findViewById(R.id.add_to_calendar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.singleDateLayout).getVisibility());

        page.findViewById(R.id.vote_for_dates).performClick();
        Intent poll = nextStarted("the poll");
        assertEquals(PollStatus.class.getName(), poll.getComponent().getClassName());
        assertEquals(party.get("id"), poll.getStringExtra("event_id"));
    }

    @Test
    public void aStrangerIsRefusedAndACancelledEventTakesNoAnswer() {
        // No guest row is inserted for this account, so the page must refuse it.
        signedIn("Stranger");
        Map<String, Object> party = event(account("Host"), "Private", LocalDate.now().plusDays(2));
        Event_details page = open("HOME_PAGE", party, null);
        assertTrue(texts(page).contains("You are not invited to this event."));

        // A second account is signed in for the cancelled-event half of the test.
        Map<String, Object> me = signedIn("Late guest");
        Map<String, Object> cancelled = event(account("Host"), "Called off", LocalDate.now().plusDays(2));
        Map<String, Object> invitation = guest(cancelled, me, "pending");
        // The event is cancelled after the invitation exists, so the page sees a pending guest of
        // a cancelled event.
        cancelled.put("status", "cancelled");
        Event_details gone = open("NOTIFICATION", cancelled, invitation);
        assertEquals(View.GONE, gone.findViewById(R.id.inviteLayout).getVisibility());
        assertEquals(gone.getString(R.string.you_cancelled), text(gone, R.id.accept_description));
    }

    @Test
    public void aGuestSeesTheGuestListOnlyWhenTheHostAllowsIt() {
        Map<String, Object> me = signedIn("Nosy");
        Map<String, Object> party = event(account("Host"), "Closed list", LocalDate.now().plusDays(2));
        // The permission is a string flag on the event row, flipped to "true" further down.
        party.put("can_guest_see_guest_list", "false");
        guest(party, me, "accepted");
        Commonfunctions.SavePreferences("guestlist_restricted", "Gæstelisten er skjult", app()); // the server's text
        Event_details page = open("HOME_PAGE", party, null);

        page.findViewById(R.id.who_is_attending_btn).performClick();
        // The toast shows the text stored under guestlist_restricted, not a string resource.
        assertEquals("Gæstelisten er skjult", ShadowToast.getTextOfLatestToast());

        party.put("can_guest_see_guest_list", "true");
        // A fresh activity is built so that the page reads the changed permission.
        Event_details open = open("HOME_PAGE", party, null);
        open.findViewById(R.id.who_is_attending_btn).performClick();
        Intent list = nextStarted("the guest list");
        assertEquals(GuestList.class.getName(), list.getComponent().getClassName());
        assertEquals(party.get("id"), list.getStringExtra("event_id"));
    }

    @Test
    public void backFromAHomeListEventReturnsToItsFilter() {
        Map<String, Object> me = signedIn("Back");
        // The signed-in account hosts this event itself.
        Map<String, Object> party = event(me, "Mine", LocalDate.now().plusDays(2));
        Intent intent = new Intent(app(), Event_details.class).putExtra("MODE", "HOME_PAGE")
                .putExtra("event_id", (String) party.get("id")).putExtra("LOAD", "my_events");
        // The activity is built directly, without open's wait, because only the back navigation is
        // checked.
        Event_details page = Robolectric.buildActivity(Event_details.class, intent).setup().get();

        // Going back starts the home screen with the same LOAD filter the page was opened with,
        // then finishes the page.
        page.onBackPressed();
        Intent home = nextStarted("the home screen");
        assertEquals(Homepage_Optimized.class.getName(), home.getComponent().getClassName());
        assertEquals("my_events", home.getStringExtra("LOAD"));
        assertTrue(page.isFinishing());
    }
}
