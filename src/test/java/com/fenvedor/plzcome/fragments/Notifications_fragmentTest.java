/*
 * Checks that the notifications tab lists what the server recorded for the signed-in account, and
 * that each kind of row opens the right screen with the right extras. Fixtures are written
 * straight into the server's tables. Other accounts act through as(), which posts to the app's
 * endpoints with their own token. tab() hosts the fragment in a bare activity until a given text
 * appears, and tap() lays the list out, touches the row showing a text and returns the intent that
 * was started. One test removes the fragment before its error reply arrives.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.Cancel_Event;
import com.fenvedor.plzcome.activities.CoordinatorActivity;
import com.fenvedor.plzcome.activities.Event_details;
import com.fenvedor.plzcome.activities.WishlistDetailActivity;
import com.fenvedor.plzcome.commonutills.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The notifications tab lists what the server recorded for me, and a row opens its subject. */
public class Notifications_fragmentTest extends AppTest {

    /**
     * Inserts a draft event with fixed times and the message "Come and celebrate", which the
     * cancel test later looks for; callers set the status to "sent" where their flow needs it.
     */
    private static Map<String, Object> event(Map<String, Object> host, String name) {
        return server.db.table("events").insert("host_id", host.get("id"), "name", name, "message", "Come and celebrate",
                "event_type", "Birthday", "image", "", "date", "2099-06-01", "start_time", "18:00", "end_time", "23:00",
                "is_poll", "false", "status", "draft", "created", "2099-01-01 10:00:00");
    }

    /**
     * Adds the account as a pending guest who is not a co-host, copying its name and email; the
     * returned row's id is the invitation id the event page receives.
     */
    private static Map<String, Object> guest(Map<String, Object> event, Map<String, Object> account) {
        return server.db.table("guests").insert("event_id", event.get("id"), "account_id", account.get("id"),
                "name", account.get("name"), "email", account.get("email"), "mobile", "", "status", "pending", "co_host", "0");
    }

    /** What another account does on its own screens: a request to the server as that account. */
    private static String as(Map<String, Object> account, String url, String... fields) throws IOException {
        // The form body starts with the account's token and then appends each field pair as
        // name=value with the value URL-encoded: for token T and fields ("event_id", "7") it sends
        // token=T&event_id=7.
        StringBuilder body = new StringBuilder("token=" + account.get("token"));
        // The i + 1 bound drops a trailing unpaired field, so only complete name and value pairs
        // are sent.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // setDoOutput makes the connection send the body written below as a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes next() return the whole reply; the test fails unless the
            // reply contains the quoted code "201".
            String reply = s.useDelimiter("\\A").next();
            assertTrue(reply, reply.contains("\"201\""));
            return reply;
        }
    }

    /** The signed-in account's notifications tab, once it shows what. */
    private AppCompatActivity tab(String what) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, and the wait holds until some view of the host
        // shows the expected text.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Notifications_fragment()).commitNow();
        host.getSupportFragmentManager().executePendingTransactions();
        waitUntil(what, () -> texts(host).contains(what));
        return host;
    }

    /** Taps the list row that shows text and returns the screen it starts. */
    private Intent tap(AppCompatActivity host, String text) {
        RecyclerView list = host.findViewById(R.id.notification_recycler);
        // The list is measured 480 px wide with at most 2000 px of height and then laid out, so
        // its rows exist with positions before they are searched and touched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                long now = SystemClock.uptimeMillis();
                // The touch lands 5 px inside the row's top left corner: for a row laid out at
                // left 0 and top 120 it lands at (5, 125).
                float x = row.getLeft() + 5, y = row.getTop() + 5;
                // A down and an up 50 ms apart, sent to the list, make up the tap on that row.
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return nextStarted("the screen of " + text);
            }
        }
        // Listing every text of the list makes a missing row easy to diagnose.
        throw new AssertionError("No row shows " + text + " in " + texts(list));
    }

    @Test
    public void aGuestIsNotifiedOfAnInvitationAndOpensTheEventPage() throws IOException {
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> me = signedIn("Gustav Guest");
        Map<String, Object> party = event(host, "Summer party");
        Map<String, Object> invitation = guest(party, me);
        // The host calls create_event_step4 for the event before the guest's tab is opened, and
        // after that call the tab must list the party.
        as(host, AppConstants.create_event_step4, "event_id", (String) party.get("id"));

        Intent open = tap(tab("Summer party"), "Summer party");
        assertEquals(Event_details.class.getName(), open.getComponent().getClassName());
        // The event page gets the NOTIFICATION mode and the invitation row's id as Invitation_id.
        assertEquals("NOTIFICATION", open.getStringExtra("MODE"));
        assertEquals(invitation.get("id"), open.getStringExtra("Invitation_id"));
        Event_details page = Robolectric.buildActivity(Event_details.class, open).setup().get();
        waitUntil("the event page", () -> ((TextView) page.findViewById(R.id.party_title)).getText().toString().contains("Summer party"));
    }

    @Test
    public void aCancelledEventOpensCancelEventWithItsMessage() throws IOException {
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> me = signedIn("Gustav Guest");
        Map<String, Object> party = event(host, "Garden party");
        // The status is changed on the row that insert returned before the host cancels, and the
        // test relies on the server reading that row.
        party.put("status", "sent");
        guest(party, me);
        as(host, AppConstants.Cancel_event, "event_id", (String) party.get("id"));

        Intent open = tap(tab("Garden party has been cancelled by the host."), "Garden party");
        assertEquals(Cancel_Event.class.getName(), open.getComponent().getClassName());
        assertEquals("NOTIFICATION_CANCEL", open.getStringExtra("MODE"));
        Cancel_Event page = Robolectric.buildActivity(Cancel_Event.class, open).setup().get();
        waitUntil("the cancelled event", () -> texts(page).contains("Garden party has been cancelled by the host."));
        assertTrue(texts(page).contains("Hanna Host"));
        assertTrue(texts(page).contains((String) host.get("email")));
        assertTrue(texts(page).contains("Come and celebrate"));

        // The page's OK button finishes the cancel screen.
        page.findViewById(R.id.ok_eventCancel).performClick();
        assertTrue(page.isFinishing());
    }

    /** Leaving the tab before the server's refusal (here an expired session) arrives. */
    @Test
    public void anErrorReplyAfterTheTabIsLeftIsIgnored() {
        // The expired token makes the server refuse the load.
        signedIn("Gustav Guest").put("token", "expired");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Notifications_fragment tab = new Notifications_fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The loader is found before the fragment is removed, because a removed fragment's view
        // can no longer be searched; the test passes once the late refusal hides the loader.
        View loader = tab.getView().findViewById(R.id.loader_layout);
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        waitUntil("the refusal", () -> loader.getVisibility() == View.GONE);
    }

    /** A declined answer opens the guest's page for the host only; wall and wishlist rows open their screens. */
    @Test
    public void theHostSeesDeclinesWallPostsAndWishesAndOthersAreRefused() throws IOException {
        Map<String, Object> me = signedIn("Hanna Host");
        Map<String, Object> guest = account("Gustav Guest");
        Map<String, Object> party = event(me, "Winter party");
        party.put("status", "sent");
        Map<String, Object> invitation = guest(party, guest);
        // guest_accept receives the invitation row's id under event_id and the answer "declined"
        // under user_id.
        as(guest, AppConstants.guest_accept, "event_id", (String) invitation.get("id"), "user_id", "declined");
        as(guest, AppConstants.save_post, "event_id", (String) party.get("id"), "post_type", "TEXT", "event_post", "See you!");
        // The wishlist and its link to the event are written straight into the tables, and only
        // the item is added through save_wishlist_item as the guest.
        Map<String, Object> list = server.db.table("wishlists").insert("owner_id", guest.get("id"), "name", "Gift ideas");
        server.db.table("wishlist_events").insert("wishlist_id", list.get("id"), "event_id", party.get("id"));
        as(guest, AppConstants.save_wishlist_item, "wishlist_id", (String) list.get("id"), "wishlist_item_name", "Teapot");

        // The host's tab is opened once and reused for all three taps, and each tap starts its own
        // screen.
        AppCompatActivity tab = tab("Gustav Guest can't come to Winter party");
        Intent declined = tap(tab, "can't come");
        assertEquals(Cancel_Event.class.getName(), declined.getComponent().getClassName());
        assertEquals("NOTIFICATION_DECLINE", declined.getStringExtra("MODE"));
        Cancel_Event page = Robolectric.buildActivity(Cancel_Event.class, declined).setup().get();
        waitUntil("the declined guest", () -> texts(page).contains((String) guest.get("email")));
        assertTrue(texts(page).contains("Gustav Guest can't come to Winter party"));

        Intent wall = tap(tab, "posted on the wall");
        assertEquals(CoordinatorActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("wall", wall.getStringExtra("mode"));
        assertEquals(party.get("id"), wall.getStringExtra("event_id"));
        assertEquals("true", wall.getStringExtra("event_wall_notification"));

        Intent wish = tap(tab, "Teapot");
        assertEquals(WishlistDetailActivity.class.getName(), wish.getComponent().getClassName());
        assertEquals(list.get("id"), wish.getStringExtra("wishlist_id"));
        assertEquals("false", wish.getStringExtra("is_own_wishlist"));

        // Reopening the same decline intent while another account is signed in must show the
        // refusal text instead of the guest's details.
        signedIn("Someone Else");
        Cancel_Event other = Robolectric.buildActivity(Cancel_Event.class, declined).setup().get();
        waitUntil("the refusal", () -> texts(other).contains("Only the host can see this answer."));
    }
}
