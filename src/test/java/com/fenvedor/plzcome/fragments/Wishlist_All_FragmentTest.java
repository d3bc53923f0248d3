/*
 * Drives the wishlist fragment, hosted in a bare Robolectric activity, through one create, rename
 * and delete cycle, checking the screen after each step and the stored rows in server.db. The
 * helpers act on whatever was shown last, so each call must come right after the click that opens
 * its dialog or popup. name() fills and confirms the latest dialog, and rowMenu() opens the first
 * row's options popup and fires one item through the popup's shadow listener.
 */
package com.fenvedor.plzcome.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's wishlist tab lists my wishlists; create, rename, delete. */
public class Wishlist_All_FragmentTest extends AppTest {

    private static void rowMenu(AppCompatActivity host, int itemId) {
        RecyclerView list = host.findViewById(R.id.wishlistRecycler);
        // Uses child 0, which is the only row each time the test calls this.
        list.getChildAt(0).findViewById(R.id.optionsWishlist_layout).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private static void name(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.nameGuest)).setText(name);
        dialog.findViewById(R.id.done_btn).performClick();
    }

    @Test
    public void createRenameAndDeleteMyWishlists() {
        Map<String, Object> me = signedIn("Ann Host");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist before the first wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Wishlist_All_Fragment()).commitNow();
        waitUntil("the empty tab", () -> texts(host).contains(app().getString(R.string.new_to_wishlist)));

        host.findViewById(R.id.add_itemButton).performClick();
        name("Birthday");
        waitUntil("the new wishlist", () -> texts(host).contains("Birthday"));
        assertEquals("Birthday", server.db.table("wishlists").where("owner_id", me.get("id")).get(0).get("name"));

        rowMenu(host, R.id.edit);
        name("Birthday 30");
        waitUntil("the new name", () -> texts(host).contains("Birthday 30"));

        rowMenu(host, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the empty tab again", () -> !texts(host).contains("Birthday 30") && texts(host).contains(app().getString(R.string.new_to_wishlist)));
        // Checks storage as well as the screen, so the test fails if the row only disappears from
        // the list.
        assertTrue(server.db.table("wishlists").where("owner_id", me.get("id")).isEmpty());
    }
}
