/*
 * Tests the wishlist detail screen for its owner and for an outsider. The owner test fills the
 * server's tables directly with a wishlist, two items and a reservation of one item by another
 * account. It then uses the more-options sheet to rename and later delete the list, and the add
 * button to reach WishlistAdd, checking both the screen and the stored rows. The outsider test
 * checks the refusal text and that the add button is hidden.
 */
package com.fenvedor.plzcome.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A wishlist's items and reserved items; rename, add, delete. */
public class WishlistDetailActivityTest extends AppTest {

    /**
     * Opens the screen with the wishlist's id and name and the ownership flag given as a string.
     * page and event_id are left empty.
     */
    private WishlistDetailActivity open(Map<String, Object> wishlist, String own) {
        return Robolectric.buildActivity(WishlistDetailActivity.class, new Intent(app(), WishlistDetailActivity.class)
                .putExtra("wishlist_id", (String) wishlist.get("id")).putExtra("wishlist_name", (String) wishlist.get("name"))
                .putExtra("is_own_wishlist", own).putExtra("page", "").putExtra("event_id", "")).setup().get();
    }

    @Test
    public void theOwnerSeesTheWishesRenamesAddsToAndDeletesTheWishlist() {
        Map<String, Object> me = signedIn("Ann Host");
        Map<String, Object> wishlist = server.db.table("wishlists").insert("owner_id", me.get("id"), "name", "Birthday");
        Map<String, Object> bike = server.db.table("wishlist_items").insert("wishlist_id", wishlist.get("id"), "name", "Bicycle", "price", "2000",
                "link", "", "info", "", "image", "", "gift_link", "", "multiple_item", "false", "partner_item_id", "");
        server.db.table("wishlist_items").insert("wishlist_id", wishlist.get("id"), "name", "Lamp", "price", "",
                "link", "", "info", "", "image", "", "gift_link", "", "multiple_item", "false", "partner_item_id", "");
        // A reservation of the bicycle by another account, with the reserved section expected to
        // be visible to the owner.
        server.db.table("reservations").insert("item_id", bike.get("id"), "account_id", account("Bob Guest").get("id"), "event_id", "", "reserved_on", "1 Jun 2025");
        WishlistDetailActivity detail = open(wishlist, "true");
        waitUntil("the wishes", () -> texts(detail).contains("Lamp") && texts(detail).contains("Bicycle"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reserved).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.inspirationLayout).getVisibility());

        detail.findViewById(R.id.moreImage).performClick();
        // The sheet's receivedLayout entry opens the rename dialog, which then becomes the latest
        // dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.receivedLayout).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.nameGuest)).setText("Birthday 30");
        edit.findViewById(R.id.done_btn).performClick();
        waitUntil("the new name", () -> texts(detail).contains("Birthday 30"));
        // The new name must reach the stored row as well as the screen.
        assertEquals("Birthday 30", server.db.table("wishlists").get((String) wishlist.get("id")).get("name"));

        detail.findViewById(R.id.wishlistAddFab).performClick();
        // The add button starts WishlistAdd for this wishlist's id.
        Intent add = shadowOf(app()).getNextStartedActivity();
        assertEquals(WishlistAdd.class.getName(), add.getComponent().getClassName());
        assertEquals(wishlist.get("id"), add.getStringExtra("wishlist_id"));

        detail.findViewById(R.id.moreImage).performClick();
        // The sheet's pastLayout entry asks for confirmation. Its positive button deletes the list
        // and its items and closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.pastLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the wishlist deleted", detail::isFinishing);
        assertNull(server.db.table("wishlists").get((String) wishlist.get("id")));
        assertTrue(server.db.table("wishlist_items").where("wishlist_id", wishlist.get("id")).isEmpty());
    }

    @Test
    public void someoneNotInvitedCannotSeeAWishlist() {
        Map<String, Object> wishlist = server.db.table("wishlists").insert("owner_id", account("Ann Host").get("id"), "name", "Birthday");
        signedIn("Eve Stranger");
        WishlistDetailActivity detail = open(wishlist, "false");
        // A non-owner who was not invited gets the server's refusal and no add button.
        waitUntil("the refusal", () -> texts(detail).contains("only shared with the guests"));
        assertEquals(View.GONE, detail.findViewById(R.id.wishlistAddFab).getVisibility());
    }
}
