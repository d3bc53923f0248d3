/*
 * Drives the wish detail screen against the in-memory test server: each test seeds events,
 * wishlists, items, guests or reservations directly in server.db, opens WishlistItemDetail with
 * intent extras, then waits until the screen's text or the stored rows change. The helpers depend
 * on call order, because annsWishlist sets the owner, event and wishlist fields that item, guest
 * and open read. Switching the acting user mid-test goes through signIn, which rewrites the stored
 * token and reloads Commonfunctions' preferences. Confirmation dialogs are answered through
 * ShadowDialog's latest dialog.
 */
package com.fenvedor.plzcome.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A wish: view, browse, edit, delete; reserve, revoke; and partner product add / remove. */
public class WishlistItemDetailTest extends AppTest {

    /**
     * Set by annsWishlist and read by the other helpers; calling item, guest or open before it
     * fails with a NullPointerException on the null map.
     */
    private Map<String, Object> owner, event, wishlist;

    /** Ann's wishlist linked to her event. */
    private void annsWishlist() {
        owner = signedIn("Ann Host");
        event = server.db.table("events").insert("host_id", owner.get("id"), "name", "Summer party", "event_type", "Party", "image", "");
        wishlist = server.db.table("wishlists").insert("owner_id", owner.get("id"), "name", "Birthday");
        // The wishlist is tied to the event through a wishlist_events row, and open sends this
        // event's id as event_id.
        server.db.table("wishlist_events").insert("wishlist_id", wishlist.get("id"), "event_id", event.get("id"));
    }

    /**
     * Inserts a wish on the current wishlist with price and multiple_item as strings; the link
     * ends in the lowercased name, so "Bicycle" ends in /bicycle, which the first test looks for
     * on screen.
     */
    private Map<String, Object> item(String name, String price, String multiple) {
        return server.db.table("wishlist_items").insert("wishlist_id", wishlist.get("id"), "name", name, "price", price,
                "link", "https://shop.example.com/" + name.toLowerCase(), "info", "", "image", "", "gift_link", "",
                "multiple_item", multiple, "partner_item_id", "");
    }

    /** A guest of the event, signed in. */
    private Map<String, Object> guest(String name) {
        // The account is made first so the guest row can carry its id and email, with status
        // accepted and co_host "0".
        Map<String, Object> guest = signedIn(name);
        server.db.table("guests").insert("event_id", event.get("id"), "account_id", guest.get("id"), "name", name,
                "email", guest.get("email"), "mobile", "", "status", "accepted", "co_host", "0");
        return guest;
    }

    /**
     * Changes the acting user without making an account: commit writes the token synchronously, so
     * LoadPreferences reads the new token and later requests go out as this account.
     */
    private void signIn(Map<String, Object> account) {
        app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN_KEY", (String) account.get("token")).commit();
        Commonfunctions.LoadPreferences(app());
    }

    /**
     * setup runs create, start and resume; own is the string "true" or "false", and the event and
     * wishlist ids come from the fields.
     */
    private ActivityController<WishlistItemDetail> open(Map<String, Object> item, String own) {
        return Robolectric.buildActivity(WishlistItemDetail.class, new Intent(app(), WishlistItemDetail.class)
                .putExtra("page", "custom").putExtra("wishlist_name", "Birthday").putExtra("event_id", (String) event.get("id"))
                .putExtra("wishlist_item_id", (String) item.get("id")).putExtra("is_own_wishlist", own)
                .putExtra("wishlist_id", (String) wishlist.get("id"))).setup();
    }

    /**
     * Must follow the click that shows the confirmation, since it taps the yes button of whichever
     * dialog was shown last.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.yesConfirm).performClick();
    }

    /**
     * The owner starts on the first of two wishes, so the previous arrow is hidden and the next
     * arrow moves to the second wish.
     */
    @Test
    public void theOwnerBrowsesEditsAndDeletesAWish() {
        annsWishlist();
        Map<String, Object> bike = item("Bicycle", "2000", "false");
        Map<String, Object> lamp = item("Lamp", "300", "false");
        ActivityController<WishlistItemDetail> controller = open(bike, "true");
        WishlistItemDetail detail = controller.get();
        waitUntil("the wish", () -> texts(detail).contains("Bicycle") && texts(detail).contains("https://shop.example.com/bicycle"));
        assertEquals(View.GONE, detail.findViewById(R.id.wishlistPreviousIcon).getVisibility());
        detail.findViewById(R.id.wishlistNextIcon).performClick();
        waitUntil("the next wish", () -> texts(detail).contains("Lamp"));

        // Robolectric does not launch started activities, so the edit form is built by hand from
        // the captured intent, which carries from=detail.
        shadowOf(detail).clickMenuItem(R.id.edit);
        Intent edit = nextStarted("the edit form");
        assertEquals("detail", edit.getStringExtra("from"));
        WishlistItemAdd form = Robolectric.buildActivity(WishlistItemAdd.class, edit).setup().get();
        EditText price = form.findViewById(R.id.wishlistItemPrice);
        waitUntil("the wish in the form", () -> price.getText().toString().equals("300"));
        price.setText("350");
        form.findViewById(R.id.save_toolbar).performClick();
        waitUntil("the wish saved", form::isFinishing);
        // Pausing and resuming the detail screen, still open underneath, is what brings the saved
        // price of 350 onto it.
        controller.pause().resume();
        waitUntil("the new price", () -> texts(detail).contains("350"));

        // Delete asks through an AlertDialog; its positive button removes the wish shown at that
        // moment, the second one, and finishes the screen.
        shadowOf(detail).clickMenuItem(R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the wish deleted", detail::isFinishing);
        assertNull(server.db.table("wishlist_items").get((String) lamp.get("id")));
    }

    @Test
    public void aGuestReservesTheOwnerSeesItReservedAndTheGuestRevokes() {
        annsWishlist();
        Map<String, Object> bike = item("Bicycle", "2000", "false");
        Map<String, Object> bob = guest("Bob Guest");
        WishlistItemDetail asGuest = open(bike, "false").get();
        // With no reservation yet, a guest sees the not-yet-reserved text; reserving a single wish
        // shows the guest's name and hides the button.
        waitUntil("the wish", () -> texts(asGuest).contains(app().getString(R.string.not_yet_reserved)));
        asGuest.findViewById(R.id.reserve_button).performClick();
        confirm();
        waitUntil("the reservation", () -> texts(asGuest).contains("Bob Guest"));
        assertEquals(View.GONE, asGuest.findViewById(R.id.reserve_button).getVisibility());

        // As owner, the reservation appears in the reserved list as one anonymous entry, without
        // the guest's name.
        signIn(owner);
        WishlistDetailActivity asOwner = Robolectric.buildActivity(WishlistDetailActivity.class, new Intent(app(), WishlistDetailActivity.class)
                .putExtra("wishlist_id", (String) wishlist.get("id")).putExtra("wishlist_name", "Birthday")
                .putExtra("is_own_wishlist", "true").putExtra("page", "").putExtra("event_id", "")).setup().get();
        waitUntil("the reserved wish", () -> ((RecyclerView) asOwner.findViewById(R.id.reservedRecycler)).getAdapter() != null
                && ((RecyclerView) asOwner.findViewById(R.id.reservedRecycler)).getAdapter().getItemCount() == 1);
        assertTrue(texts(asOwner).contains("Reserved by a guest"));
        assertTrue(!texts(asOwner).contains("Bob Guest"));

        // Back as the guest, the revoke button on the first reserver row of the earlier, still
        // live, guest screen deletes the reservation and brings the reserve button back.
        signIn(bob);
        RecyclerView reservers = asGuest.findViewById(R.id.reservedNamesRecycler);
        reservers.getChildAt(0).findViewById(R.id.revoke).performClick();
        confirm();
        waitUntil("the reservation revoked", () -> server.db.table("reservations").where("item_id", bike.get("id")).isEmpty()
                && asGuest.findViewById(R.id.reserve_button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSingleWishTakesOneReservationAndAMultipleWishMore() {
        annsWishlist();
        Map<String, Object> one = item("Bicycle", "2000", "false");
        Map<String, Object> many = item("Wine", "100", "true");
        Object carl = account("Carl Guest").get("id");
        // Both wishes already hold one reservation by another account, so the single wish is full
        // while the multiple one still takes more.
        server.db.table("reservations").insert("item_id", one.get("id"), "account_id", carl, "event_id", event.get("id"), "reserved_on", "1 Jun 2025");
        server.db.table("reservations").insert("item_id", many.get("id"), "account_id", carl, "event_id", event.get("id"), "reserved_on", "1 Jun 2025");
        // guest makes a new account through signedIn, and that account opens both screens.
        guest("Bob Guest");

        WishlistItemDetail single = open(one, "false").get();
        waitUntil("the reserved wish", () -> texts(single).contains("Bicycle"));
        assertEquals(View.GONE, single.findViewById(R.id.reserve_button).getVisibility());

        WishlistItemDetail multiple = open(many, "false").get();
        waitUntil("the wish open to more", () -> texts(multiple).contains("Wine"));
        Button reserve = multiple.findViewById(R.id.reserve_button);
        assertEquals(View.VISIBLE, reserve.getVisibility());
        reserve.performClick();
        confirm();
        // Two rows for the multiple wish means one seeded reservation plus the one made here.
        waitUntil("the second reservation", () -> server.db.table("reservations").where("item_id", many.get("id")).size() == 2);
    }

    @Test
    public void aPartnerProductIsAddedToTheWishlistAndRemoved() {
        annsWishlist();
        // Opened from the inspiration page with partner_item_id "1" instead of a wishlist item id,
        // the button offers to add the partner product.
        WishlistItemDetail detail = Robolectric.buildActivity(WishlistItemDetail.class, new Intent(app(), WishlistItemDetail.class)
                .putExtra("page", "inspiration").putExtra("wishlist_name", "Birthday").putExtra("event_id", "")
                .putExtra("partner_item_id", "1").putExtra("is_own_wishlist", "true")
                .putExtra("wishlist_id", (String) wishlist.get("id"))).setup().get();
        Button button = detail.findViewById(R.id.reserve_button);
        // The add_to and remove_from strings hold a "$" placeholder, filled here with the wishlist
        // name as the screen is expected to do.
        String addTo = app().getString(R.string.add_to).replace("$", "Birthday");
        waitUntil("the product", () -> texts(detail).contains("Chef's knife") && button.getText().toString().equals(addTo));
        button.performClick();
        String removeFrom = app().getString(R.string.remove_from).replace("$", "Birthday");
        waitUntil("the product on the wishlist", () -> button.getText().toString().equals(removeFrom));
        // Adding stores a wishlist item tied to partner id "1" under the product's name.
        assertEquals("Chef's knife", server.db.table("wishlist_items").find("partner_item_id", "1").get("name"));

        // Removing asks first with the unlink text; confirming empties the wishlist and puts the
        // add text back.
        button.performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertTrue(texts(sure.getWindow().getDecorView()).contains(app().getString(R.string.you_want_to_unlink)));
        confirm();
        waitUntil("the product removed", () -> button.getText().toString().equals(addTo));
        assertTrue(server.db.table("wishlist_items").where("wishlist_id", wishlist.get("id")).isEmpty());
    }
}
