/*
 * Exercises the home screen, Homepage_Optimized, against the test server: events, guests,
 * notifications and posts are seeded, partly with helpers shared from Event_detailsTest, the
 * screen is built with setup, and each test waits for the text or visibility the loaded lists
 * produce. The filter helper opens the filter sheet, taps an option and waits until both loaders
 * are hidden, so later checks see the newly loaded list. Started activities are taken with
 * nextStarted and judged by their extras, and the event page is then built from that intent by
 * hand. Cards and tips are driven through their tricks_button.
 */
package com.fenvedor.plzcome.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Support.WrapContentViewPager;
import com.fenvedor.plzcome.Webview.WebVideoView;
import com.fenvedor.plzcome.activities.Event_details;
import com.fenvedor.plzcome.activities.Homepage_Optimized;
import com.fenvedor.plzcome.activities.New_Event;
import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Map;

import static com.fenvedor.plzcome.activities.Event_detailsTest.event;
import static com.fenvedor.plzcome.activities.Event_detailsTest.guest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class Home_FragmentTest extends AppTest {

    private Homepage_Optimized home() {
        return Robolectric.buildActivity(Homepage_Optimized.class).setup().get();
    }

    /** Opens the filter sheet, taps one of its options and waits for the list it loads. */
    private void filter(Homepage_Optimized home, int option) {
        home.findViewById(R.id.filter_image).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(option).performClick();
        // A filter may load either the main list or the drafts list, so both loaders must be
        // hidden before the list is read.
        waitUntil("the list loaded", () -> home.findViewById(R.id.loader_layout).getVisibility() == View.GONE
                && home.findViewById(R.id.draft_loader_layout).getVisibility() == View.GONE);
    }

    private static View row(Homepage_Optimized home, int list, int position) {
        RecyclerView recycler = home.findViewById(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this is
        // only called after waiting for the row's text.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsMyEventsAndInvitationsAndEachFilterNarrowsIt() {
        Map<String, Object> me = signedIn("Mia");
        // The four events are my coming one, an invitation, my past one and a stranger's; the
        // default list should show only the first two.
        event(me, "My barbecue", LocalDate.now().plusDays(4));
        Map<String, Object> invitation = event(account("Friend"), "Friend's wedding", LocalDate.now().plusDays(9));
        guest(invitation, me, "pending");
        event(me, "Last year's party", LocalDate.now().minusDays(30));
        event(account("Stranger"), "Not for me", LocalDate.now().plusDays(2));
        // An INVITED notification on the invitation should put a badge on the notifications tab.
        server.db.table("notifications").insert("account_id", me.get("id"), "event_id", invitation.get("id"), "type", "INVITED", "message", "", "created", "");
        Homepage_Optimized home = home();

        waitUntil("both events", () -> texts(home).contains("My barbecue") && texts(home).contains("Friend's wedding"));
        assertFalse(texts(home).contains("Last year's party"));
        assertFalse(texts(home).contains("Not for me"));
        ViewGroup notificationsTab = home.findViewById(R.id.navigation_notifications);
        ViewGroup homeTab = home.findViewById(R.id.navigation_home);
        // The badge is detected as one more child view in the notifications tab than in the home
        // tab.
        assertEquals("a badge on the notifications tab", homeTab.getChildCount() + 1, notificationsTab.getChildCount());

        filter(home, R.id.sentLayout);
        waitUntil("my events", () -> texts(home).contains("My barbecue") && !texts(home).contains("Friend's wedding"));
        filter(home, R.id.receivedLayout);
        waitUntil("my invitations", () -> texts(home).contains("Friend's wedding") && !texts(home).contains("My barbecue"));
        filter(home, R.id.pastLayout);
        waitUntil("past events", () -> texts(home).contains("Last year's party") && !texts(home).contains("Friend's wedding"));
        // The past filter also switches the header to the past string.
        assertEquals(home.getString(R.string.past), ((TextView) home.findViewById(R.id.invitationType)).getText().toString());
    }

    @Test
    public void aDraftOpensAndDeletes() {
        Map<String, Object> me = signedIn("Drafty");
        Map<String, Object> draft = event(me, "Half-made party", LocalDate.now().plusDays(4));
        // The status is set on the returned map after insert, and the default list then shows no
        // event at all.
        draft.put("status", "draft");
        Homepage_Optimized home = home();
        waitUntil("the empty home list", () -> home.findViewById(R.id.noEventLayout).getVisibility() == View.VISIBLE);

        filter(home, R.id.draftsLayout);
        waitUntil("the draft", () -> texts(home).contains("Half-made party"));
        row(home, R.id.drafts_recycler, 0).performClick();
        // Tapping the draft reopens step one of New_Event with the draft's id and DRAFTS mode.
        Intent open = nextStarted("the draft in step 1");
        assertEquals(New_Event.class.getName(), open.getComponent().getClassName());
        assertEquals(draft.get("id"), open.getStringExtra("event_id"));
        assertEquals("DRAFTS", open.getStringExtra("MODE"));

        // Deleting removes the event row, and the empty layout shows once the last draft is gone.
        row(home, R.id.drafts_recycler, 0).findViewById(R.id.deleteLayout).performClick();
        waitUntil("the draft deleted", () -> server.db.table("events").get((String) draft.get("id")) == null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.emptyMainLayout).getVisibility());
    }

    @Test
    public void theCountryCardSavesTheCountry() {
        Map<String, Object> me = signedIn("Nomad");
        // An empty country makes the country card appear first, and that card has no close button.
        me.put("country", "");
        Homepage_Optimized home = home();
        waitUntil("the country card", () -> texts(home).contains("Where do you live?"));
        assertEquals(View.GONE, home.findViewById(R.id.xtv_close).getVisibility());

        home.findViewById(R.id.tricks_button).performClick();
        ((CountryCodePicker) home.findViewById(R.id.ccpCountry)).setCountryForNameCode("SE");
        waitUntil("the country saved", () -> "Sweden".equals(me.get("country")));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.title_desc) != null);
        waitUntil("the next card", () -> texts(home).contains("See how it works"));
    }

    @Test
    public void aCardOpensItsVideoAndClosesForGood() {
        Map<String, Object> me = signedIn("Viewer");
        Homepage_Optimized home = home();
        waitUntil("the video card", () -> texts(home).contains("See how it works"));

        home.findViewById(R.id.tricks_button).performClick();
        Intent video = nextStarted("the video");
        assertEquals(WebVideoView.class.getName(), video.getComponent().getClassName());
        assertEquals("https://www.app-home.example/video/how-it-works", video.getStringExtra("video_link"));

        // Closing a card stores a closed_cards row for the account, and the next card, which opens
        // a link, takes its place.
        home.findViewById(R.id.xtv_close).performClick();
        waitUntil("the link card", () -> texts(home).contains("Party ideas") && !texts(home).contains("See how it works"));
        home.findViewById(R.id.tricks_button).performClick();
        assertEquals("https://www.app-home.example/ideas", nextStarted("the link").getDataString());
        assertTrue(server.db.table("closed_cards").find("account_id", me.get("id")) != null);
    }

    @Test
    public void anEventsTipOpensItsPage() {
        Map<String, Object> me = signedIn("Tipsy");
        event(me, "Lonely party", LocalDate.now().plusDays(4));
        Homepage_Optimized home = home();
        waitUntil("the event", () -> texts(home).contains("Lonely party"));

        WrapContentViewPager tips = row(home, R.id.home_recycler, 0).findViewById(R.id.viewPagerTips);
        // The event has no guests yet; its row holds two tips, the first about inviting guests,
        // and a tip's button opens its link as intent data.
        assertEquals(2, tips.getAdapter().getCount());
        assertTrue(texts(tips).contains("Invite your guests"));
        tips.getChildAt(0).findViewById(R.id.tricks_button).performClick();
        assertEquals("https://www.app-home.example/tips/invite", nextStarted("the tip").getDataString());
    }

    @Test
    public void openingAnEventShowsItsDetails() {
        Map<String, Object> me = signedIn("Opener");
        Map<String, Object> party = event(account("Hostess"), "Rooftop evening", LocalDate.now().plusDays(6));
        guest(party, me, "accepted");
        Homepage_Optimized home = home();
        waitUntil("the event", () -> texts(home).contains("Rooftop evening"));
        filter(home, R.id.receivedLayout);
        waitUntil("my invitations", () -> texts(home).contains("Rooftop evening"));

        // Opening from the invitations filter sends HOME_PAGE mode and the my_invitations load,
        // and finishes the home screen.
        row(home, R.id.home_recycler, 0).findViewById(R.id.view_party).performClick();
        Intent open = nextStarted("the event page");
        assertEquals(Event_details.class.getName(), open.getComponent().getClassName());
        assertEquals("HOME_PAGE", open.getStringExtra("MODE"));
        assertEquals("my_invitations", open.getStringExtra("LOAD"));
        assertTrue(home.isFinishing());

        // The page, built from the captured intent, shows the name, host, time range and the
        // accepted text taken from the guest row.
        Event_details page = Robolectric.buildActivity(Event_details.class, open).setup().get();
        waitUntil("the details", () -> texts(page).contains("Rooftop evening") && texts(page).contains("Hostess"));
        assertTrue(texts(page).contains("18:00 - 23:00"));
        assertEquals(page.getString(R.string.you_accept), ((TextView) page.findViewById(R.id.accept_description)).getText().toString());
    }

    @Test
    public void aPostIHaveNotSeenDotsTheRowAndTheCoordinatorsWall() {
        Map<String, Object> me = signedIn("Reader");
        Map<String, Object> host = account("Poster");
        Map<String, Object> party = event(host, "Garden party", LocalDate.now().plusDays(5));
        guest(party, me, "accepted");
        // A post by the host that this guest has not opened: its row shows the incoming dot, and
        // the message button passes the wall flag "true" and the media flag "false".
        server.db.table("posts").insert("event_id", party.get("id"), "account_id", host.get("id"), "post_type", "TEXT",
                "event_post", "Bring a chair", "images", new ArrayList<>(), "videos", new ArrayList<>(),
                "recipients", new ArrayList<>(), "created", "2026-01-01 10:00:00", "updated", "2026-01-01 10:00:00");
        Homepage_Optimized home = home();
        waitUntil("the event", () -> texts(home).contains("Garden party"));

        assertEquals(View.VISIBLE, row(home, R.id.home_recycler, 0).findViewById(R.id.incoming_image).getVisibility());
        row(home, R.id.home_recycler, 0).findViewById(R.id.xtv_message).performClick();
        Intent coordinator = nextStarted("the coordinator");
        assertEquals("true", coordinator.getStringExtra("event_wall_notification"));
        assertEquals("false", coordinator.getStringExtra("event_media_notification"));
    }
}
