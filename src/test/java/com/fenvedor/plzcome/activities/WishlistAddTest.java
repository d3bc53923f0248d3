/*
 * Tests adding wishes: from scratch, from a shop page the server reads, and from a link it cannot
 * read, plus refusals of an empty link and of an untitled wish. openAdd creates a Birthday
 * wishlist for a freshly signed-in owner and opens WishlistAdd for it. save opens WishlistItemAdd
 * from a given intent, optionally fills title and price, and presses save. items() reads the
 * stored rows back, so the tests check what the server kept and not only what the screens show.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WishlistAdd and WishlistItemAdd: a wish from scratch, from a shop link, or a link kept alone. */
public class WishlistAddTest extends AppTest {

    private Map<String, Object> wishlist;

    private WishlistAdd openAdd() {
        // Sets the wishlist field that items() and the later intents rely on, so it must run
        // before them.
        wishlist = server.db.table("wishlists").insert("owner_id", signedIn("Ann Host").get("id"), "name", "Birthday");
        return Robolectric.buildActivity(WishlistAdd.class, new Intent(app(), WishlistAdd.class)
                .putExtra("wishlist_id", (String) wishlist.get("id"))).setup().get();
    }

    private WishlistItemAdd save(Intent intent, String title, String price) {
        WishlistItemAdd add = Robolectric.buildActivity(WishlistItemAdd.class, intent).setup().get();
        // A null title leaves the form as the intent filled it, which is how the linked wish keeps
        // the name and price read from the page.
        if (title != null) {
            ((EditText) add.findViewById(R.id.wishlistItemTitle)).setText(title);
            ((EditText) add.findViewById(R.id.wishlistItemPrice)).setText(price);
        }
        add.findViewById(R.id.save_toolbar).performClick();
        return add;
    }

    private List<Map<String, Object>> items() {
        return server.db.table("wishlist_items").where("wishlist_id", wishlist.get("id"));
    }

    @Test
    public void aWishFromScratchAndOneFromAShopLinkAreBothOnTheWishlist() {
        WishlistAdd add = openAdd();
        add.findViewById(R.id.scratchButton).performClick();
        ShadowActivity.IntentForResult scratch = shadowOf(add).getNextStartedActivityForResult();
        // From scratch, the form is started for a result with request code 50 and from set to
        // add_item.
        assertEquals(50, scratch.requestCode);
        assertEquals("add_item", scratch.intent.getStringExtra("from"));
        WishlistItemAdd fromScratch = save(scratch.intent, "Bicycle", "2000");
        waitUntil("the wish saved", fromScratch::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(fromScratch).getResultCode());
        assertEquals("Birthday", shadowOf(fromScratch).getResultIntent().getStringExtra("wishlist_name"));
        // Passing the form's result back makes WishlistAdd finish. The started activities are then
        // cleared so the link flow's intent is the next one found.
        shadowOf(add).receiveResult(scratch.intent, Activity.RESULT_OK, shadowOf(fromScratch).getResultIntent());
        assertTrue(add.isFinishing());
        shadowOf(app()).clearNextStartedActivities();

        // A small product page is saved as media on the test server. Its og:title and price meta
        // tags are what the server should extract into the wish.
        String page = server.url() + server.db.saveMedia(("<html><head><title>Shop</title><meta property=\"og:title\" content=\"Blue lamp\">"
                + "<meta property=\"product:price:amount\" content=\"299.00\"></head><body></body></html>").getBytes(StandardCharsets.UTF_8), "lamp.html");
        WishlistAdd byLink = Robolectric.buildActivity(WishlistAdd.class, new Intent(app(), WishlistAdd.class)
                .putExtra("wishlist_id", (String) wishlist.get("id"))).setup().get();
        ((EditText) byLink.findViewById(R.id.edit_wishLink)).setText(page);
        byLink.findViewById(R.id.buttonGo).performClick();
        Intent read = nextStarted("the wish read from the page");
        assertEquals("item_add", read.getStringExtra("from"));
        assertEquals("Blue lamp", read.getStringExtra("name"));
        WishlistItemAdd fromLink = save(read, null, null);
        waitUntil("the linked wish saved", fromLink::isFinishing);

        WishlistDetailActivity detail = Robolectric.buildActivity(WishlistDetailActivity.class, new Intent(app(), WishlistDetailActivity.class)
                .putExtra("wishlist_id", (String) wishlist.get("id")).putExtra("wishlist_name", "Birthday")
                .putExtra("is_own_wishlist", "true").putExtra("page", "").putExtra("event_id", "")).setup().get();
        waitUntil("both wishes", () -> texts(detail).contains("Bicycle") && texts(detail).contains("Blue lamp"));
        // items().get(1) is taken as the wish saved from the link. It keeps the page URL and the
        // price read from the meta tag.
        assertEquals(page, items().get(1).get("link"));
        assertEquals("299.00", items().get(1).get("price"));
    }

    @Test
    public void aLinkThatCannotBeReadIsKeptWithTheNameAndPriceGiven() {
        WishlistAdd add = openAdd();
        ((EditText) add.findViewById(R.id.edit_wishLink)).setText("https://shop.example.com/kettle");
        add.findViewById(R.id.buttonGo).performClick();
        // An unreadable link still leads to the form after the server's message, with an empty
        // name. The saved wish keeps the link alongside the typed name and price.
        waitUntil("the server's message", () -> texts(add).contains("We could not read that page"));
        Intent next = nextStarted("the wish form");
        assertEquals("", next.getStringExtra("name"));
        WishlistItemAdd form = save(next, "Kettle", "350");
        waitUntil("the wish saved", form::isFinishing);
        assertEquals("https://shop.example.com/kettle", items().get(0).get("link"));
        assertEquals("Kettle", items().get(0).get("name"));
        assertEquals("350", items().get(0).get("price"));
    }

    @Test
    public void anEmptyLinkIsRefused() {
        WishlistAdd add = openAdd();
        // The link field is left untouched, so the empty-link text must show, nothing may start,
        // and the screen stays open.
        add.findViewById(R.id.buttonGo).performClick();
        waitUntil("the refusal", () -> texts(add).contains(app().getString(R.string.empty_link)));
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theServerRefusesAWishWithoutATitle() {
        openAdd();
        // Opens the form directly in scratch mode and saves an empty title and price. The server's
        // refusal keeps the form open and stores no item.
        WishlistItemAdd form = save(new Intent(app(), WishlistItemAdd.class).putExtra("from", "add_item")
                .putExtra("wishlist_id", (String) wishlist.get("id")), "", "");
        waitUntil("the refusal", () -> texts(form).contains("Please give your wish a title."));
        assertFalse(form.isFinishing());
        assertTrue(items().isEmpty());
    }
}
