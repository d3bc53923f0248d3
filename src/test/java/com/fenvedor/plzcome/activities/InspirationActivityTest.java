/*
 * Opens InspirationActivity for the signed-in user's own wishlist. It waits for three popular
 * products and three categories, then opens the first category, which has four products. Next it
 * sorts and filters the products from the drawer's chips and applies them. Last it taps the first
 * product and checks that the started intent carries the page, the product, the sort and filter
 * choices, and the category. titles reads the product names on screen, and chip finds a chip by
 * its text anywhere in a view tree.
 */
package com.fenvedor.plzcome.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Partner products by category, sorted and filtered in the drawer. */
public class InspirationActivityTest extends AppTest {

    /**
     * Reads the wishlistTitle text of each product row attached to the popular recycler, in order.
     */
    private static List<String> titles(InspirationActivity inspiration) {
        RecyclerView list = inspiration.findViewById(R.id.popular_recycler);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.wishlistTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Depth-first search that returns the first Chip with exactly this text, or null if there is
     * none.
     */
    private static Chip chip(View view, String text) {
        if (view instanceof Chip && ((Chip) view).getText().toString().equals(text)) {
            return (Chip) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Chip found = chip(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCategorysProductsAreSortedAndFilteredAndOpenWithThatContext() {
        Map<String, Object> me = signedIn("Ann Host");
        Map<String, Object> wishlist = server.db.table("wishlists").insert("owner_id", me.get("id"), "name", "Birthday");
        InspirationActivity inspiration = Robolectric.buildActivity(InspirationActivity.class, new Intent(app(), InspirationActivity.class)
                .putExtra("wishlist_id", (String) wishlist.get("id")).putExtra("wishlist_name", "Birthday")
                .putExtra("event_id", "").putExtra("is_own_wishlist", "true")).setup().get();
        RecyclerView categories = inspiration.findViewById(R.id.category_recycler);
        // Both lists fill asynchronously, so the test waits until each has three entries, and the
        // category adapter may still be null at first.
        waitUntil("the popular products and categories", () -> titles(inspiration).size() == 3
                && categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        categories.getChildAt(0).performClick();
        // Tapping the first category swaps the product list for that category's four products.
        waitUntil("the kitchen products", () -> titles(inspiration).size() == 4 && texts(inspiration).contains("Ceramic teapot"));

        inspiration.findViewById(R.id.sortLayout).performClick();
        View drawer = ((NavigationView) inspiration.findViewById(R.id.nav_view)).getHeaderView(0);
        // The drawer header fills its chips after opening, so the test waits for the Steel tag
        // chip.
        waitUntil("the sort and filter chips", () -> chip(drawer, "Steel") != null);
        chip(drawer, "Price high to low").performClick();
        // The Steel chip is searched for again after the sort chip is tapped, instead of keeping
        // an earlier reference.
        waitUntil("the tag chip", () -> chip(drawer, "Steel") != null);
        chip(drawer, "Steel").performClick();
        drawer.findViewById(R.id.applyButton).performClick();
        // Sorting high to low and filtering on Steel must leave exactly these two titles in this
        // order.
        waitUntil("the steel products, dearest first", () -> titles(inspiration).equals(java.util.Arrays.asList("Chef's knife", "Steel saucepan")));

        ((RecyclerView) inspiration.findViewById(R.id.popular_recycler)).getChildAt(0).performClick();
        Intent open = nextStarted("the product");
        // Opening a product passes its context as string extras: the page, the partner item and
        // category ids, the chosen sort key, and the selected filter tags.
        assertEquals("inspiration", open.getStringExtra("page"));
        assertEquals("1", open.getStringExtra("partner_item_id"));
        assertEquals("PRICE_HIGH_TO_LOW", open.getStringExtra("sort_by"));
        assertEquals("3", open.getStringExtra("filter_tags"));
        assertEquals("1", open.getStringExtra("partner_item_category_id"));
    }
}
