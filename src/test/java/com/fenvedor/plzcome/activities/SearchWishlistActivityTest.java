/*
 * Opens SearchWishlistActivity on a new wishlist holding "Bicycle" and "Blue lamp", types into its
 * search field and checks the results list. An empty page extra searches the wishlist's own
 * wishes, and "inspiration" searches the server's partner products instead.
 */
package com.fenvedor.plzcome.activities;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Search a wishlist's wishes, or the partner catalogue, as the user types. */
public class SearchWishlistActivityTest extends AppTest {

    /**
     * Set by open and used by the tests that follow.
     */
    private Map<String, Object> wishlist;

    private SearchWishlistActivity open(String page) {
        // Each call signs in a new "Ann Host" and creates a wishlist, so a test calls open once.
        wishlist = server.db.table("wishlists").insert("owner_id", signedIn("Ann Host").get("id"), "name", "Birthday");
        for (String name : new String[]{"Bicycle", "Blue lamp"}) {
            server.db.table("wishlist_items").insert("wishlist_id", wishlist.get("id"), "name", name, "price", "100",
                    "link", "", "info", "", "image", "", "gift_link", "", "multiple_item", "false", "partner_item_id", "");
        }
        return Robolectric.buildActivity(SearchWishlistActivity.class, new Intent(app(), SearchWishlistActivity.class)
                .putExtra("page", page).putExtra("wishlist_id", (String) wishlist.get("id")).putExtra("wishlist_name", "Birthday")
                .putExtra("event_id", "").putExtra("is_own_wishlist", "true")).setup().get();
    }

    private static int rows(SearchWishlistActivity search) {
        RecyclerView list = search.findViewById(R.id.searchWishlistRecycler);
        // Returns -1 while no adapter is set, which keeps "not loaded yet" apart from an empty
        // result of 0.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void typingFindsAWishByNameAndSaysWhenNothingMatches() {
        SearchWishlistActivity search = open("");
        EditText field = search.findViewById(R.id.searchNameWishlist);
        field.setText("lamp");
        // "lamp" matches only "Blue lamp", so exactly one row with that title is expected.
        waitUntil("the wish found", () -> rows(search) == 1 && ((android.widget.TextView) ((RecyclerView) search.findViewById(R.id.searchWishlistRecycler))
                .getChildAt(0).findViewById(R.id.wishlistTitle)).getText().toString().equals("Blue lamp"));

        field.setText("piano");
        // A query with no match leaves zero rows and shows the no-result text.
        waitUntil("no result", () -> rows(search) == 0 && texts(search).contains(app().getString(R.string.no_result_found)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchResultText).getVisibility());
    }

    @Test
    public void fromInspirationItSearchesThePartnerProducts() {
        SearchWishlistActivity search = open("inspiration");
        ((EditText) search.findViewById(R.id.searchNameWishlist)).setText("teapot");
        // The teapot is not among the seeded wishes, so the match must come from the partner
        // catalogue.
        waitUntil("the product found", () -> rows(search) == 1 && texts(search).contains("Ceramic teapot"));
        ((RecyclerView) search.findViewById(R.id.searchWishlistRecycler)).getChildAt(0).performClick();
        Intent open = nextStarted("the product");
        // Tapping the product carries the page, the partner item's id and the typed keyword to the
        // next screen.
        assertEquals("inspiration", open.getStringExtra("page"));
        assertEquals("2", open.getStringExtra("partner_item_id"));
        assertEquals("teapot", open.getStringExtra("search_keyword"));
    }
}
