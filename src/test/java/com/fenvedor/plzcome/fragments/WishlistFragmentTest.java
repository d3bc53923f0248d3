/*
 * Tests the coordinator's wishlist tab inside a bare activity, Host, which takes the tab's data
 * through OnWishlistDataPass and keeps only the event name. The host test creates a wishlist for
 * the event, links one of the account's existing lists and unlinks it again. It checks both lists
 * after each step, along with the server's wishlists and wishlist_events tables. The guest test
 * checks that a guest sees the linked list with no options on it. rows() returns -1 until a list
 * has an adapter, so waits that compare counts cannot pass before a list has loaded.
 */
package com.fenvedor.plzcome.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.Models.WishlistModel;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coordinator's wishlist tab: create, link to the event, unlink. */
public class WishlistFragmentTest extends AppTest {

    /** Stands in for the coordinator, which receives the tab's data. */
    public static class Host extends AppCompatActivity implements WishlistFragment.OnWishlistDataPass {
        /**
         * Set by onWishlistDataPass and null until the tab has passed its data; the host test
         * waits for it to equal the event's name.
         */
        String eventName;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the tab's views inflate under the app's
            // theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onWishlistDataPass(ArrayList<WishlistModel> arrayList, String canGuestPostOnWall, String canGuestUploadImage, String canGuestSendMessage,
                                       String canGuestSeeGuestList, String event_update_notification, String event_email_notification, String event_wall_notification,
                                       String event_wishlist_notification, String event_media_notification, String bgImg, String userImage, String event_type, String event_name) {
            eventName = event_name;
        }
    }

    /**
     * A result of -1 for a missing adapter separates a list that has not loaded from one that
     * loaded empty.
     */
    private static int rows(Host host, int list) {
        RecyclerView recycler = host.findViewById(list);
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    @Test
    public void theHostCreatesLinksAndUnlinksTheEventsWishlists() {
        Map<String, Object> me = signedIn("Ann Host");
        Map<String, Object> event = server.db.table("events").insert("host_id", me.get("id"), "name", "Summer party", "event_type", "Party", "image", "");
        Map<String, Object> books = server.db.table("wishlists").insert("owner_id", me.get("id"), "name", "Books I want");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WishlistFragment tab = new WishlistFragment();
        Bundle args = new Bundle();
        args.putString("event_id", (String) event.get("id"));
        args.putString("is_own_event", "true");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil("my wishlist to link", () -> rows(host, R.id.userWishlistRecycler) == 1 && "Summer party".equals(host.eventName));
        assertEquals(0, rows(host, R.id.mediaRecycler));

        // passFabAction("add_wishlist") is the call that makes the tab show the create dialog.
        tab.passFabAction("add_wishlist");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameGuest)).setText("Party gifts");
        dialog.findViewById(R.id.done_btn).performClick();
        // The new list must appear among the event's lists, under the name typed into the dialog.
        waitUntil("the event's new wishlist", () -> rows(host, R.id.mediaRecycler) == 1 && texts(host).contains("Party gifts"));

        RecyclerView mine = host.findViewById(R.id.userWishlistRecycler);
        mine.getChildAt(0).findViewById(R.id.link_to_event_button).performClick();
        waitUntil("the linked wishlist", () -> rows(host, R.id.mediaRecycler) == 2 && rows(host, R.id.userWishlistRecycler) == 0);
        assertEquals(2, server.db.table("wishlist_events").where("event_id", event.get("id")).size());

        RecyclerView linked = host.findViewById(R.id.mediaRecycler);
        // The order of the two rows is not assumed, so the row is chosen by its text.
        View row = texts(linked.getChildAt(0)).contains("Books I want") ? linked.getChildAt(0) : linked.getChildAt(1);
        // Picks the delete item from the row's options menu and then the positive button of the
        // confirmation dialog.
        row.findViewById(R.id.optionsWishlist_layout).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the unlinked wishlist", () -> rows(host, R.id.mediaRecycler) == 1 && rows(host, R.id.userWishlistRecycler) == 1);
        // Unlinking removes only the link rows; the wishlist itself must remain in the wishlists
        // table.
        assertTrue(server.db.table("wishlist_events").where("wishlist_id", books.get("id")).isEmpty());
        assertTrue(server.db.table("wishlists").get((String) books.get("id")) != null);
    }

    @Test
    public void aGuestSeesTheEventsWishlistsButNothingToLinkOrChange() {
        Map<String, Object> ann = account("Ann Host");
        Map<String, Object> event = server.db.table("events").insert("host_id", ann.get("id"), "name", "Summer party", "event_type", "Party", "image", "");
        Map<String, Object> gifts = server.db.table("wishlists").insert("owner_id", ann.get("id"), "name", "Party gifts");
        server.db.table("wishlist_events").insert("wishlist_id", gifts.get("id"), "event_id", event.get("id"));
        // The guest has a list of his own and an accepted place at the event, so only the guest
        // mode can keep that list from being offered.
        Map<String, Object> bob = signedIn("Bob Guest");
        server.db.table("wishlists").insert("owner_id", bob.get("id"), "name", "Bob's list");
        server.db.table("guests").insert("event_id", event.get("id"), "account_id", bob.get("id"), "name", "Bob Guest",
                "email", bob.get("email"), "mobile", "", "status", "accepted", "co_host", "0");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WishlistFragment tab = new WishlistFragment();
        Bundle args = new Bundle();
        args.putString("event_id", (String) event.get("id"));
        // is_own_event "false" opens the tab as a guest.
        args.putString("is_own_event", "false");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitUntil("the event's wishlist", () -> rows(host, R.id.mediaRecycler) == 1 && texts(host).contains("Party gifts"));
        // A count of 0 rather than -1 means the list loaded but offers nothing to link.
        assertEquals(0, rows(host, R.id.userWishlistRecycler));
        RecyclerView linked = host.findViewById(R.id.mediaRecycler);
        // The linked list's options are hidden, so the guest cannot change or unlink it.
        assertEquals(View.GONE, linked.getChildAt(0).findViewById(R.id.optionsWishlist_layout).getVisibility());
    }
}
