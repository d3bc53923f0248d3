/*
 * Shows a store of partner items that can be added to a wishlist, in two modes sharing one screen.
 * In overview mode, View_Inspiration_List fills a list of popular items and a horizontal row of
 * categories. Tapping a category sets inspiration_category and calls Partner_Category_List, which
 * pages through that category's items and builds the sort and filter groups shown in the end
 * drawer. Chip taps in the drawer only record choices (sort_boolean and checkedPosition, plus the
 * static Commonfunctions.filterSelectedList); Apply copies them into filterList and calls
 * Apply_Filter, which pages the filtered results. Both category loaders write into the same
 * popularItemList and use the loading flag to keep the scroll listener from starting a second
 * request, and back press resets every flag and counter before reloading the overview.
 */
package com.fenvedor.plzcome.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Chat_Model;
import com.fenvedor.plzcome.Models.InspirationCategoryModel;
import com.fenvedor.plzcome.Models.LinkList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.databinding.ActivityInspirationBinding;
import com.fenvedor.plzcome.databinding.ContentInspirationBinding;
import com.fenvedor.plzcome.databinding.ContentWishlistItemBinding;
import com.fenvedor.plzcome.databinding.SortFilterGroupBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Screen state lives in plain fields shared by the loaders, the adapters' click handlers and the
 * scroll listener. It is not saved in a Bundle, so a recreated activity starts again in overview
 * mode.
 */
public class InspirationActivity extends AppCompatActivity {

    ActivityInspirationBinding inspirationBinding;
    View parentLayout;
    /**
     * Context passed in by the caller and forwarded unchanged to the search and detail screens.
     * Bundle.getString returns null for a missing key, so these can become null when extras exist
     * but lack a key.
     */
    String page="", wishlist_name="", wishlist_id="", event_id="",is_own_wishlist="";
    /**
     * Item list shown in popularRecycler in both modes. A first-page load clears it before
     * refilling, while a PAGINATION load appends to it.
     */
    ArrayList<Chat_Model> popularItemList = new ArrayList<>();
    /**
     * Categories for the horizontal row. Only View_Inspiration_List fills it.
     */
    ArrayList<Chat_Model> categoryItemList = new ArrayList<>();
    InspirationPopularAdapter inspirationPopularAdapter;
    InspirationCategoryAdapter inspirationCategoryAdapter;
    /**
     * Drawer groups rebuilt by Partner_Category_List. Index 0 is always the sort group and the
     * rest are sub-category tag groups. Apply_Filter and the item click read the sort choice from
     * index 0.
     */
    ArrayList<InspirationCategoryModel> subCategoryTagList = new ArrayList<>();
    SubCategoryTagAdapter subCategoryTagAdapter;
    /**
     * RecyclerView inside the navigation drawer header. CommonIds assigns it, and the category
     * loader sets its adapter.
     */
    RecyclerView sortByRecycler;
    /**
     * Page counters start at 1 and totals at 0. pagenumber and total_pages page the unfiltered
     * category listing; filter_pagenumber and filter_total_pages page Apply_Filter results. Each
     * total comes from the server's number_of_pages.
     */
    private int pagenumber = 1;
    private int total_pages = 0;
    private int filter_pagenumber = 1;
    private int filter_total_pages = 0;
    /**
     * True while a category is open. It changes what back press does and whether item clicks
     * forward sort and filter extras. It starts false, so onCreate on a new instance takes the
     * overview branch.
     */
    private boolean inspiration_category = false;
    /**
     * Set by a successful Apply_Filter response and cleared only by back press. While true, the
     * scroll listener pages with Apply_Filter instead of Partner_Category_List.
     */
    private boolean filter_applied = false;
    /**
     * Raised just before a category or filter request and lowered when its response arrives. The
     * scroll listener requests no new page while it is true.
     */
    private boolean loading = false;
    /**
     * Id and display name of the open category, taken from the tapped category row. The id is sent
     * with every category and filter request.
     */
    private String partner_item_category_id = "",partner_item_category_name="";
    /**
     * True while a chip in the sort group is selected. Chip taps change it at once, before Apply
     * is pressed.
     */
    boolean sort_boolean = false;
    /**
     * Filters that are actually applied. Each map has keys id, name and filter_header. It is
     * filled from Commonfunctions.filterSelectedList when Apply is pressed and emptied by reset
     * and back press.
     */
    ArrayList<HashMap<String, String>> filterList = new ArrayList<>();
    /**
     * Static scratch objects that the tag-selection branch of the chip click replaces on every
     * selection. They are used to remove duplicate entries from the selected-filter list.
     */
    public static HashMap<String, String> tagCheckbox_select_hmap;
    public static HashSet<HashMap<String, String>> tagHashSet_check;
    /**
     * Index of the selected chip within the sort group (subCategoryTagList index 0). Reset does
     * not clear it, but sort_boolean decides whether it is read.
     */
    private int checkedPosition = -1; // no row selected

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before the layout is built, so the search and detail intents see the
        // caller's wishlist context.
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            page = extras.getString("page");
            wishlist_name = extras.getString("wishlist_name");
            wishlist_id = extras.getString("wishlist_id");
            event_id = extras.getString("event_id");
            is_own_wishlist = extras.getString("is_own_wishlist");
        }
        inspirationBinding = ActivityInspirationBinding.inflate(getLayoutInflater());
        parentLayout = inspirationBinding.getRoot();
        setContentView(parentLayout);
        // CommonIds has to run before any loader, because it sets the layout managers and assigns
        // sortByRecycler. Partner_Category_List sets an adapter on sortByRecycler and would fail
        // on a null field.
        CommonIds();

        // Picks the initial load from the mode flags. A category with applied filters restores the
        // button styling and reloads filtered page 1; a category without filters reloads page 1 of
        // the plain listing; otherwise the overview loads.
        if (inspiration_category){
            if (filter_applied){
                Apply_Sort_UI();
                Apply_Filter_UI();
                filter_pagenumber = 1;
                Apply_Filter("NOT_PAGINATION");
            }else{
                pagenumber = 1;
                Partner_Category_List("NOT_PAGINATION");
            }
        }else{
            // The connectivity check guards only the overview request. The category branches call
            // their loaders without it.
            if (Commonfunctions.isInternetOn(InspirationActivity.this)) {
                View_Inspiration_List();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), InspirationActivity.this, parentLayout);
            }
        }


    }
    /**
     * Toggles the small bottom progress view used for paging. NOT_PAGINATION hides it and any
     * other value shows it. The loaders call it with PAGINATION when a page request starts and
     * with NOT_PAGINATION when it ends.
     */
    private void loading_progress(String pagination_type) {
        if (pagination_type.equals("NOT_PAGINATION")) {
            inspirationBinding.progressLayout.setVisibility(View.GONE);
        } else {
            inspirationBinding.progressLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Loads the overview: popular items and categories for wishlist_id, with a full-screen
     * progress dialog from showTProgress. Both lists are cleared and rebuilt, and new adapters are
     * attached, on each successful call. Back press relies on this to refresh the screen.
     */
    private void View_Inspiration_List() {
        try {
            // Reloads stored preferences so the static Commonfunctions.Token_key holds the current
            // auth token before it is passed to the request.
            Commonfunctions.LoadPreferences(InspirationActivity.this);
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            Commonfunctions.showTProgress(InspirationActivity.this);
            API_Services.View_Inspiration_List(InspirationActivity.this, Commonfunctions.Token_key, wishlist_id, new Server_Callback() {
                // Only onSuccess is overridden. The progress dialog is dismissed as the first
                // step, so it closes whatever the payload holds.
                @Override
                public void onSuccess(String response) {
                    System.out.println("Wishlist Response :" + response);
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // The value is discarded, but getString throws JSONException when the key
                        // is missing. A response without status therefore ends in the catch below
                        // with no UI change.
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Clearing first keeps repeated loads (for example after back press)
                            // from stacking a second copy of the items.
                            if (popularItemList.size() != 0) {
                                popularItemList.clear();
                            }
                            if (categoryItemList.size() != 0) {
                                categoryItemList.clear();
                            }
                            // getString and getJSONArray throw on any missing key. One item
                            // without, say, partneritem_description stops the parse at that item,
                            // and the adapters below are not rebuilt.
                            JSONArray popular_partner_items = jsonObject.getJSONArray("popular_partner_items");
                            for (int i = 0; i < popular_partner_items.length(); i++) {
                                JSONObject popularObj = popular_partner_items.getJSONObject(i);
                                String partner_item_name = popularObj.getString("partner_item_name");
                                String partner_item_image = popularObj.getString("partner_item_image");
                                String partner_item_price = popularObj.getString("partner_item_price");
                                String is_item_already_mapped = popularObj.getString("is_item_already_mapped");
                                String id = popularObj.getString("id");
                                String link = popularObj.getString("partner_item_link");
                                String partneritem_description = popularObj.getString("partneritem_description");
                                // Argument order matters here: image, description, mapped flag,
                                // id, name, price, link and an unused empty string.
                                // InspirationPopularAdapter reads them back through getProimg,
                                // getWishlist_desc, getStatus, getChat_id and getWishlist_price.
                                Chat_Model popularItemModel = new Chat_Model(partner_item_image, partneritem_description, is_item_already_mapped, id, partner_item_name, partner_item_price, link, "");
                                popularItemList.add(popularItemModel);
                            }
                            // The popular section and the search icon appear only when there is at
                            // least one popular item. With zero items, both hide.
                            if (popularItemList.size() != 0) {
                                inspirationBinding.mostPopularLayout.setVisibility(View.VISIBLE);
                                inspirationBinding.searchIconToolbar.setVisibility(View.VISIBLE);
                            } else {
                                inspirationBinding.mostPopularLayout.setVisibility(View.GONE);
                                inspirationBinding.searchIconToolbar.setVisibility(View.GONE);
                            }
                            // A new adapter is created on every load instead of updating the old
                            // one. The old adapter keeps no reference that matters after
                            // setAdapter replaces it.
                            inspirationPopularAdapter = new InspirationPopularAdapter(popularItemList, InspirationActivity.this);
                            inspirationBinding.popularRecycler.setAdapter(inspirationPopularAdapter);
                            inspirationPopularAdapter.notifyDataSetChanged();

                            JSONArray partner_item_categories = jsonObject.getJSONArray("partner_item_categories");
                            for (int i = 0; i < partner_item_categories.length(); i++) {
                                JSONObject categoryObj = partner_item_categories.getJSONObject(i);
                                String item_category_name = categoryObj.getString("item_category_name");
                                String partner_item_category_image = categoryObj.getString("partner_item_category_image");
                                String id = categoryObj.getString("id");
                                // Categories fill only image, id and name. The category adapter
                                // reads them back through getProimg, getChat_id and
                                // getWishlist_desc, and the other slots stay empty.
                                Chat_Model categoryItemModel = new Chat_Model(partner_item_category_image, "", "", id, item_category_name, "", "","");
                                categoryItemList.add(categoryItemModel);
                            }
                            if (categoryItemList.size() == 0) {
                                inspirationBinding.searchCategoryLayout.setVisibility(View.GONE);
                            } else {
                                inspirationBinding.searchCategoryLayout.setVisibility(View.VISIBLE);
                            }
                            // The empty-state view shows only when both sections are empty. A
                            // response with categories but no popular items still hides it.
                            if (categoryItemList.size() == 0 && popularItemList.size() == 0) {
                                inspirationBinding.emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                inspirationBinding.emptyLayout.setVisibility(View.GONE);
                            }

                            inspirationCategoryAdapter = new InspirationCategoryAdapter(categoryItemList, InspirationActivity.this);
                            inspirationBinding.categoryRecycler.setAdapter(inspirationCategoryAdapter);
                            inspirationCategoryAdapter.notifyDataSetChanged();

                        } else {
                            // For any failure code other than UPDATE_CODE, touch input is
                            // re-enabled on the window and the server's msg is shown. An
                            // UPDATE_CODE response produces no output here.
                            if (!code.equals(AppConstants.UPDATE_CODE)) {
                                InspirationActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, InspirationActivity.this, parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
    /**
     * Loads one page of the open category with no sort and no tags, using pagenumber.
     * NOT_PAGINATION shows the full loader and replaces the item list; PAGINATION shows the bottom
     * progress view and appends. Every response also rebuilds the drawer's sort and filter groups.
     */
    private void Partner_Category_List(String pagination_type) {
        try {
            if (pagination_type.equals("PAGINATION")) {
                loading_progress(pagination_type);
            } else {
                inspirationBinding.loaderLayout.setVisibility(View.VISIBLE);
            }
            Commonfunctions.LoadPreferences(InspirationActivity.this);
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            // Set before the request goes out, so a second bottom-of-scroll event during the
            // request does not ask for the same page again.
            loading = true;
            // The two empty strings are the sort key and the joined tag ids. Apply_Filter calls
            // the same service with them filled in.
            API_Services.Partner_Category_List(InspirationActivity.this, Commonfunctions.Token_key,wishlist_id,partner_item_category_id,"","",String.valueOf(pagenumber), new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    // The toolbar switches from the store title to the category name on each
                    // response. Back press sets it back.
                    inspirationBinding.toolbarTitle.setText(partner_item_category_name);
                    System.out.println("Wishlist Response :" + response);
                    Commonfunctions.dismissTProgress();
                    try {
                        // Hides whichever indicator the request showed: the bottom progress view
                        // for PAGINATION and the full loader otherwise.
                        if (pagination_type.equals("PAGINATION")) {
                            loading_progress("NOT_PAGINATION");
                        } else {
                            inspirationBinding.loaderLayout.setVisibility(View.GONE);
                        }
                        // loading is raised when the request is sent and lowered as soon as a
                        // response arrives, so the scroll listener can request the next page.
                        loading = false;
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Parsed before the code check, so number_of_pages must be present and
                        // numeric even in failure responses. Otherwise the parse aborts before the
                        // error message is shown.
                        total_pages = Integer.parseInt(jsonObject.getString("number_of_pages"));
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // On PAGINATION the existing items stay and this page's items are
                            // appended. The branch only logs.
                            if (pagination_type.equals("PAGINATION")) {
                                System.out.println("pagination");
                            } else {
                                if (popularItemList.size() != 0) {
                                    popularItemList.clear();
                                }
                            }
                            // The drawer groups are discarded and rebuilt from every response,
                            // including later pages, so each chip gets a new LinkList object.
                            if (subCategoryTagList.size() != 0) {
                                subCategoryTagList.clear();
                            }
                            JSONArray partner_items = jsonObject.getJSONArray("partner_items");
                            for (int i = 0; i < partner_items.length(); i++) {
                                JSONObject popularObj = partner_items.getJSONObject(i);
                                String partner_item_name = popularObj.getString("partner_item_name");
                                String partner_item_image = popularObj.getString("partner_item_image");
                                String partner_item_price = popularObj.getString("partner_item_price");
                                String is_item_already_mapped = popularObj.getString("is_item_already_mapped");
                                String id = popularObj.getString("id");
                                String link = popularObj.getString("partner_item_link");
                                String partneritem_description = popularObj.getString("partneritem_description");
                                Chat_Model popularItemModel = new Chat_Model(partner_item_image, partneritem_description, is_item_already_mapped, id, partner_item_name, partner_item_price, link,"");
                                popularItemList.add(popularItemModel);
                            }
                            // Unlike the overview, the empty-state view depends only on this item
                            // list.
                            if (popularItemList.size() != 0) {
                                inspirationBinding.mostPopularLayout.setVisibility(View.VISIBLE);
                                inspirationBinding.emptyLayout.setVisibility(View.GONE);
                                inspirationBinding.searchIconToolbar.setVisibility(View.VISIBLE);
                            } else {
                                inspirationBinding.mostPopularLayout.setVisibility(View.GONE);
                                inspirationBinding.emptyLayout.setVisibility(View.VISIBLE);
                                inspirationBinding.searchIconToolbar.setVisibility(View.GONE);
                            }

                            // A new adapter over the shared list is attached after every page,
                            // including appended pages.
                            inspirationPopularAdapter = new InspirationPopularAdapter(popularItemList, InspirationActivity.this);
                            inspirationBinding.popularRecycler.setAdapter(inspirationPopularAdapter);
                            inspirationPopularAdapter.notifyDataSetChanged();

                            JSONArray partner_item_sorting = jsonObject.getJSONArray("partner_item_sorting");
                            // Localized group label from Commonfunctions, or the bundled string
                            // when it is null or empty. It is stored as the group name on every
                            // sort option. Chip clicks and Apply_Filter treat a LinkList as a sort
                            // option when its getPrivate_img equals this same label.
                            String sortby;
                            if (Commonfunctions.sort_by != null && !Commonfunctions.sort_by.isEmpty()){
                                sortby = Commonfunctions.sort_by;
                            }else{
                                sortby = getResources().getString(R.string.sort_by);
                            }
                            ArrayList<LinkList> sort_array = new ArrayList<>();
                            for (int i = 0; i < partner_item_sorting.length(); i++) {
                                JSONObject categoryObj = partner_item_sorting.getJSONObject(i);
                                String item_category_name = categoryObj.getString("item_sorting_name");
                                String id = categoryObj.getString("id");
                                String partner_item_sorting_value = categoryObj.getString("partner_item_sorting_value");
                                // Each sort option keeps its id, display name, the sort label and
                                // the server's sorting value. The sort key that is sent later is
                                // built from the displayed name, not from this value.
                                sort_array.add(new LinkList(id, item_category_name, sortby, partner_item_sorting_value));
                            }
                            // The sort group is added first, with an empty id, even when
                            // partner_item_sorting is empty. SubCategoryTagAdapter then hides its
                            // header and chips because it has no tags.
                            InspirationCategoryModel sortCategoryModel = new InspirationCategoryModel("", sortby, sort_array);
                            subCategoryTagList.add(sortCategoryModel);

                            // Each sub-category becomes one drawer group. Its tags carry the tag
                            // id, tag name and sub-category name, and all start unselected.
                            JSONArray partner_item_sub_category = jsonObject.getJSONArray("partner_item_sub_category");
                            for (int i = 0; i < partner_item_sub_category.length(); i++) {
                                JSONObject categoryObj = partner_item_sub_category.getJSONObject(i);
                                String item_category_name = categoryObj.getString("item_sub_category_name");
                                String id = categoryObj.getString("id");
                                JSONArray partner_item_tag_category = categoryObj.getJSONArray("partner_item_tags");
                                ArrayList<LinkList> category_name_array = new ArrayList<>();
                                for (int j = 0; j < partner_item_tag_category.length(); j++) {
                                    JSONObject tagcategoryObj = partner_item_tag_category.getJSONObject(j);
                                    String tag_name = tagcategoryObj.getString("item_tag_name");
                                    String tag_id = tagcategoryObj.getString("id");
                                    category_name_array.add(new LinkList(tag_id, tag_name, item_category_name, false));
                                }
                                InspirationCategoryModel popularItemModel = new InspirationCategoryModel(id, item_category_name, category_name_array);
                                subCategoryTagList.add(popularItemModel);
                            }
                            // Binds the rebuilt groups to the drawer. Chip selections live inside
                            // these LinkList objects, so the drawer shows none selected after a
                            // rebuild.
                            subCategoryTagAdapter = new SubCategoryTagAdapter(subCategoryTagList, InspirationActivity.this);
                            sortByRecycler.setAdapter(subCategoryTagAdapter);
                            subCategoryTagAdapter.notifyDataSetChanged();


                        } else {
                            if (!code.equals(AppConstants.UPDATE_CODE)) {
                                InspirationActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, InspirationActivity.this, parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Loads one page of the open category with the applied sort and tags, using filter_pagenumber.
     * Paging and the loader views behave as in Partner_Category_List, but the drawer groups are
     * left as they are and only the item list is refreshed.
     */
    private void Apply_Filter(String pagination_type) {
        try {
            if (pagination_type.equals("PAGINATION")) {
                loading_progress(pagination_type);
            } else {
                inspirationBinding.loaderLayout.setVisibility(View.VISIBLE);
            }
            // Joins the ids of the applied filters with "+". For example, filterList ids 4, 9 and
            // 12 give "4+9+12". An empty filterList gives "", which requests the category without
            // tag filtering.
            StringBuilder tag = new StringBuilder();
            for (int p = 0; p < filterList.size(); p++) {
                // The first id starts a new builder and later ids are appended after a "+"
                // separator.
                if (tag.length() == 0) {
                    tag = new StringBuilder(filterList.get(p).get("id"));
                } else {
                    tag.append("+").append(filterList.get(p).get("id"));
                }
            }

            // sortby is the localized sort-group label and is used only to confirm that the chosen
            // chip belongs to the sort group.
            String sort,sortby;
            if (Commonfunctions.sort_by != null && !Commonfunctions.sort_by.isEmpty()){
                sortby = Commonfunctions.sort_by;
            }else{
                sortby = getResources().getString(R.string.sort_by);
            }

            // The sort key is built only while a sort chip is selected. checkedPosition indexes
            // the chips of group 0, which Partner_Category_List always builds as the sort group.
            if (sort_boolean){
                LinkList sortcategory = subCategoryTagList.get(0).getSubTagsList().get(checkedPosition);
                if (sortcategory.getPrivate_img().contentEquals(sortby)) {
                    // The chip's display text is upper-cased and spaces become underscores. For
                    // example, "Price low to high" becomes "PRICE_LOW_TO_HIGH".
                    sort = sortcategory.getLink_url().toUpperCase().replace(" ","_");
                } else {
                    sort = "";
                }
            }else{
                sort = "";
            }

            Timber.tag("Inspiration").e("sort = " + sort + "filter = " + filterList.toString());

            Commonfunctions.LoadPreferences(InspirationActivity.this);
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            // The same in-flight guard as the unfiltered loader, because the scroll listener
            // checks one shared flag for both modes.
            loading = true;
            API_Services.Partner_Category_List(InspirationActivity.this, Commonfunctions.Token_key,wishlist_id,partner_item_category_id, sort, tag.toString(), String.valueOf(filter_pagenumber), new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("Wishlist Response :" + response);
                    Commonfunctions.dismissTProgress();
                    try {
                        if (pagination_type.equals("PAGINATION")) {
                            loading_progress("NOT_PAGINATION");
                        } else {
                            inspirationBinding.loaderLayout.setVisibility(View.GONE);
                        }
                        // loading is raised when the request is sent and lowered as soon as a
                        // response arrives, so the scroll listener can request the next page.
                        loading = false;
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Read before the code check, so the total is updated from failure
                        // responses too.
                        filter_total_pages = Integer.parseInt(jsonObject.getString("number_of_pages"));
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            if (pagination_type.equals("PAGINATION")) {
                                System.out.println("pagination");
                            } else {
                                if (popularItemList.size() != 0) {
                                    popularItemList.clear();
                                }
                            }
                            // Set only on a successful response. From then on the bottom-of-scroll
                            // listener pages through filtered results until back press clears it.
                            // Reset keeps it true because it calls this method again.
                            filter_applied = true;
                            JSONArray partner_items = jsonObject.getJSONArray("partner_items");
                            for (int i = 0; i < partner_items.length(); i++) {
                                JSONObject popularObj = partner_items.getJSONObject(i);
                                String partner_item_name = popularObj.getString("partner_item_name");
                                String partner_item_image = popularObj.getString("partner_item_image");
                                String partner_item_price = popularObj.getString("partner_item_price");
                                String is_item_already_mapped = popularObj.getString("is_item_already_mapped");
                                String id = popularObj.getString("id");
                                String link = popularObj.getString("partner_item_link");
                                String partneritem_description = popularObj.getString("partneritem_description");
                                Chat_Model popularItemModel = new Chat_Model(partner_item_image, partneritem_description, is_item_already_mapped, id, partner_item_name, partner_item_price, link,"");
                                popularItemList.add(popularItemModel);
                            }
                            if (popularItemList.size() != 0) {
                                inspirationBinding.mostPopularLayout.setVisibility(View.VISIBLE);
                                inspirationBinding.emptyLayout.setVisibility(View.GONE);
                                inspirationBinding.searchIconToolbar.setVisibility(View.VISIBLE);
                            } else {
                                inspirationBinding.mostPopularLayout.setVisibility(View.GONE);
                                inspirationBinding.emptyLayout.setVisibility(View.VISIBLE);
                                inspirationBinding.searchIconToolbar.setVisibility(View.GONE);
                            }

                            // Only the item list is refreshed here. The drawer and its chip states
                            // stay as the user left them.
                            inspirationPopularAdapter = new InspirationPopularAdapter(popularItemList, InspirationActivity.this);
                            inspirationBinding.popularRecycler.setAdapter(inspirationPopularAdapter);
                            inspirationPopularAdapter.notifyDataSetChanged();


                        } else {
                            if (!code.equals(AppConstants.UPDATE_CODE)) {
                                InspirationActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, InspirationActivity.this, parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Wires the toolbar, the list layout managers, the search and drawer buttons, the drawer
     * header's reset and apply actions, and the paging scroll listener, then fills the static
     * labels. It must run before any loader because loaders use the views it configures.
     */
    private void CommonIds() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow goes through onBackPressed, so in category mode it returns
                // to the overview instead of closing the screen.
                onBackPressed();
            }
        });

        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open. It still opens from
        // the sort and filter buttons through openDrawer.
        inspirationBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // With nested scrolling off, the outer NestedScrollView does the scrolling. Paging is
        // therefore driven by that view's scroll listener rather than a RecyclerView listener.
        inspirationBinding.popularRecycler.setNestedScrollingEnabled(false);
        inspirationBinding.categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        inspirationBinding.popularRecycler.setLayoutManager(new LinearLayoutManager(this));


        // Search opens with the same wishlist context and marks the caller as the inspiration
        // page.
        inspirationBinding.searchIconToolbar.setOnClickListener(v -> {
            Intent intent = new Intent(InspirationActivity.this, SearchWishlistActivity.class);
            intent.putExtra("page", "inspiration");
            intent.putExtra("wishlist_id", wishlist_id);
            intent.putExtra("wishlist_name", wishlist_name);
            intent.putExtra("event_id", event_id);
            intent.putExtra("is_own_wishlist", is_own_wishlist);
            startActivity(intent);
        });
        // Sort and filter open the same drawer, because the sort group and the tag groups share
        // one list in it.
        inspirationBinding.sortLayout.setOnClickListener(view -> inspirationBinding.drawerLayout.openDrawer(Gravity.END));

        inspirationBinding.filterLayout.setOnClickListener(view -> inspirationBinding.drawerLayout.openDrawer(Gravity.END));

        // The whole filter panel, including its RecyclerView, lives in the navigation view's first
        // header view instead of a menu.
        View headerLayout = inspirationBinding.navView.getHeaderView(0);
        ImageView closeIconFilter = headerLayout.findViewById(R.id.closeIconFilter);
        TextView resetText = headerLayout.findViewById(R.id.resetText);
        Button applyButton = headerLayout.findViewById(R.id.applyButton);
        sortByRecycler = headerLayout.findViewById(R.id.sortByRecycler);
        sortByRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Labels use the static localized text from Commonfunctions when it is non-empty, and fall
        // back to the bundled resource otherwise.
        if (Commonfunctions.reset != null && !Commonfunctions.reset.isEmpty()) {
            resetText.setText(Commonfunctions.reset);
        } else {
            resetText.setText(getResources().getString(R.string.reset));
        }
        if (Commonfunctions.apply != null && !Commonfunctions.apply.isEmpty()) {
            applyButton.setText(Commonfunctions.apply);
        } else {
            applyButton.setText(getResources().getString(R.string.apply));
        }
        closeIconFilter.setOnClickListener(view -> inspirationBinding.drawerLayout.closeDrawer(Gravity.END));

        // Reset returns the sort and filter buttons to their neutral look, drops every drawer
        // selection and applied filter, and reloads filtered page 1 with no sort and no tags. The
        // drawer stays open.
        resetText.setOnClickListener(v -> {
            inspirationBinding.sortIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.sortText.setTextColor(getResources().getColor(R.color.black));
            if (Commonfunctions.sort != null && !Commonfunctions.sort.isEmpty()) {
                inspirationBinding.sortText.setText(Commonfunctions.sort);
            } else {
                inspirationBinding.sortText.setText(getResources().getString(R.string.sort));
            }
            inspirationBinding.filterIcon.setColorFilter(ContextCompat.getColor(this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.filterText.setTextColor(getResources().getColor(R.color.black));
            if (Commonfunctions.filter != null && !Commonfunctions.filter.isEmpty()) {
                inspirationBinding.filterText.setText(Commonfunctions.filter);
            }else{
                inspirationBinding.filterText.setText(getResources().getString(R.string.filter));
            }

            sort_boolean = false;
            // Both the pending selections (static) and the applied ones are emptied, so a later
            // Apply starts from nothing.
            Commonfunctions.filterSelectedList.clear();
            filterList.clear();
            // The adapter exists only after a category response, so reset before that skips the
            // chip-state clearing.
            if (subCategoryTagAdapter != null) {
                subCategoryTagAdapter.clearItems();
                subCategoryTagAdapter.notifyDataSetChanged();
            }
            filter_pagenumber = 1;
            Apply_Filter("NOT_PAGINATION");
        });

        // Apply turns the drawer choices into the active query and reloads from filtered page 1.
        // filterList has to be filled before Apply_Filter_UI counts it and Apply_Filter joins its
        // ids.
        applyButton.setOnClickListener(v -> {
            filter_pagenumber = 1;
            if (filterList.size() != 0) {
                filterList.clear();
            }
            // Reads sort_boolean as the last chip taps left it, so the sort button shows "(1)"
            // exactly when a sort chip is selected.
            Apply_Sort_UI();
            filterList.addAll(Commonfunctions.filterSelectedList);
            Apply_Filter_UI();
            Apply_Filter("NOT_PAGINATION");
            inspirationBinding.drawerLayout.closeDrawer(Gravity.END);
        });
        // Pages the item list when the outer scroll view reaches its bottom. The filtered or
        // unfiltered loader is chosen by filter_applied.
        inspirationBinding.nestedInspirationScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // on scroll change we are checking when users scroll as we are moving up
            if (scrollY < oldScrollY) {
                Timber.tag("scroll").i("Scroll UP");
            }
            // in this method we are checking if the scroll
            // position is at the top of the scroll view.
            if (scrollY == 0) {
                Timber.tag("scroll").i("TOP SCROLL");
            }
            // in this method we are checking if the scroll
            // position is at the bottom of the scroll view.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                // The item-count checks use popularRecycler's LinearLayoutManager, which CommonIds
                // installs above, so the cast holds.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) inspirationBinding.popularRecycler.getLayoutManager());
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                if (filter_applied) {
                    if (!loading) {
                        // A new page is requested only while no request is in flight and pages
                        // remain. For example, with filter_total_pages 3 and filter_pagenumber 2,
                        // the counter moves to 3 and page 3 is requested; afterwards 3 < 3 fails
                        // and paging stops.
                        if (filter_pagenumber < filter_total_pages) {
                            filter_pagenumber++;
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                if (pastVisiblesItems >= 0) {
                                    Apply_Filter("PAGINATION");
                                }
                            }
                        }
                    }
                } else {
                    if (!loading) {
                        // In the overview, total_pages is 0 (its initial value, and the value back
                        // press restores), so 1 < 0 fails and the overview never pages.
                        if (pagenumber < total_pages) {
                            pagenumber++;
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                if (pastVisiblesItems >= 0) {
                                    Partner_Category_List("PAGINATION");
                                }
                            }
                        }
                    }
                }
            }
        });
        // Fills the static labels last, after the toolbar and views have been set up.
        setStringData();
    }


    /**
     * Sets each fixed label from its localized Commonfunctions string when that string is non-null
     * and non-empty, and otherwise from the bundled resource. The toolbar title starts as the
     * store name.
     */
    private void setStringData() {
        if (Commonfunctions.no_partner_items != null && !Commonfunctions.no_partner_items.isEmpty()) {
            inspirationBinding.noResultsFound.setText(Commonfunctions.no_partner_items);
        } else {
            inspirationBinding.noResultsFound.setText(getResources().getString(R.string.no_partner_items));
        }
        if (Commonfunctions.sort != null && !Commonfunctions.sort.isEmpty()) {
            inspirationBinding.sortText.setText(Commonfunctions.sort);
        } else {
            inspirationBinding.sortText.setText(getResources().getString(R.string.sort));
        }
        if (Commonfunctions.filter != null && !Commonfunctions.filter.isEmpty()) {
            inspirationBinding.filterText.setText(Commonfunctions.filter);
        } else {
            inspirationBinding.filterText.setText(getResources().getString(R.string.filter));
        }
        if (Commonfunctions.most_popular != null && !Commonfunctions.most_popular.isEmpty()) {
            inspirationBinding.mostPopular.setText(Commonfunctions.most_popular);
        } else {
            inspirationBinding.mostPopular.setText(getResources().getString(R.string.popular));
        }
        if (Commonfunctions.search_by_category != null && !Commonfunctions.search_by_category.isEmpty()) {
            inspirationBinding.searchByCategory.setText(Commonfunctions.search_by_category);
        } else {
            inspirationBinding.searchByCategory.setText(getResources().getString(R.string.search_by_category));
        }
        if (Commonfunctions.plzcome_store != null && !Commonfunctions.plzcome_store.isEmpty()) {
            inspirationBinding.toolbarTitle.setText(Commonfunctions.plzcome_store);
        } else {
            inspirationBinding.toolbarTitle.setText(getResources().getString(R.string.plzcome_store));
        }
        if (Commonfunctions.explore_products_wishlist != null && !Commonfunctions.explore_products_wishlist.isEmpty()) {
            inspirationBinding.exploreProductsWishlist.setText(Commonfunctions.explore_products_wishlist);
        } else {
            inspirationBinding.exploreProductsWishlist.setText(getResources().getString(R.string.explore_products_wishlist));
        }
        if (Commonfunctions.seek_inspiration != null && !Commonfunctions.seek_inspiration.isEmpty()) {
            inspirationBinding.seekInspiration.setText(Commonfunctions.seek_inspiration);
        } else {
            inspirationBinding.seekInspiration.setText(getResources().getString(R.string.seek_inspiration));
        }
    }

    /**
     * Binds item rows for both modes. It reads from the shared popularItemList passed in and opens
     * the item detail on tap.
     */
    class InspirationPopularAdapter extends RecyclerView.Adapter<InspirationPopularAdapter.ViewHolder> {
        List<Chat_Model> wishItemList;
        Context context;
        /**
         * Overwritten by every onCreateViewHolder. Each holder keeps its own binding, and that is
         * the one used for binding.
         */
        ContentWishlistItemBinding contentWishlistItemBinding;

        public InspirationPopularAdapter(List<Chat_Model> popularItems, Context context) {
            this.wishItemList = popularItems;
            this.context = context;
        }

        @NonNull
        @Override
        public InspirationPopularAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            contentWishlistItemBinding = ContentWishlistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InspirationPopularAdapter.ViewHolder(contentWishlistItemBinding);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        @Override
        public void onBindViewHolder(final InspirationPopularAdapter.ViewHolder holder, final int position) {
            // The reserved-status badge from the shared row layout is always hidden in this list.
            holder.binding.reservedStatusLayout.setVisibility(View.GONE);
            // The estimate label shows only when the price is non-null and non-empty. The price
            // text is set either way.
            if (wishItemList.get(position).getWishlist_price() != null && !wishItemList.get(position).getWishlist_price().isEmpty()) {
                holder.binding.wishlistEstimate.setVisibility(View.VISIBLE);
            } else {
                holder.binding.wishlistEstimate.setVisibility(View.GONE);
            }
            holder.binding.wishlistPrice.setText(wishItemList.get(position).getWishlist_price());
            holder.binding.wishlistTitle.setText(wishItemList.get(position).getWishlist_desc());
            try {
                Glide.with(InspirationActivity.this).load(wishItemList.get(position).getProimg()).into(holder.binding.wishlistItemIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rows whose status is exactly the string "true" get the item_mapped_color background.
            // Any other value, including "", gets white. Both branches set a color, so recycled
            // rows never keep a stale tint.
            if (wishItemList.get(position).getStatus().contentEquals("true")) {
                holder.binding.wishlistItemLayout.setBackgroundColor(getResources().getColor(R.color.item_mapped_color));
            } else {
                holder.binding.wishlistItemLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            }

            if (Commonfunctions.estimated != null && !Commonfunctions.estimated.isEmpty()) {
                holder.binding.wishlistEstimate.setText(Commonfunctions.estimated);
            } else {
                holder.binding.wishlistEstimate.setText(getResources().getString(R.string.estimated));
            }

            // Opens the detail screen for the tapped item's id with the wishlist context. In
            // category mode it also forwards the category and the current sort and tag query, so
            // that screen can send them back.
            holder.binding.getRoot().setOnClickListener(v -> {
                Intent i = new Intent(InspirationActivity.this, WishlistItemDetail.class);
                i.putExtra("page", "inspiration");
                i.putExtra("wishlist_name", wishlist_name);
                i.putExtra("event_id", event_id);
                i.putExtra("partner_item_id", wishItemList.get(position).getChat_id());
                i.putExtra("is_own_wishlist", is_own_wishlist);
                i.putExtra("wishlist_id", wishlist_id);
                if (inspiration_category){
                    // Tags are joined from filterList, which changes only on Apply or reset, in
                    // the same "+" format Apply_Filter sends.
                    StringBuilder tag = new StringBuilder();
                    for (int p = 0; p < filterList.size(); p++) {
                        if (tag.length() == 0) {
                            tag = new StringBuilder(filterList.get(p).get("id"));
                        } else {
                            tag.append("+").append(filterList.get(p).get("id"));
                        }
                    }

                    String sort,sortby;
                    if (Commonfunctions.sort_by != null && !Commonfunctions.sort_by.isEmpty()){
                        sortby = Commonfunctions.sort_by;
                    }else{
                        sortby = getResources().getString(R.string.sort_by);
                    }

                    // The sort key comes from sort_boolean and checkedPosition, which chip taps
                    // change immediately. It is transformed like Apply_Filter's sort, so "Price
                    // low to high" becomes "PRICE_LOW_TO_HIGH".
                    if (sort_boolean){
                        LinkList sortcategory = subCategoryTagList.get(0).getSubTagsList().get(checkedPosition);
                        if (sortcategory.getPrivate_img().contentEquals(sortby)) {
                            sort = sortcategory.getLink_url().toUpperCase().replace(" ","_");
                        } else {
                            sort = "";
                        }
                    }else{
                        sort = "";
                    }

                    i.putExtra("sort_by", sort);
                    i.putExtra("filter_tags", tag.toString());
                    i.putExtra("partner_item_category_id", partner_item_category_id);
                    i.putExtra("partner_item_category_name", partner_item_category_name);

                }
                startActivity(i);
            });
        }

        @Override
        public int getItemCount() {
            return wishItemList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ContentWishlistItemBinding binding;

            public ViewHolder(ContentWishlistItemBinding v) {
                super(v.getRoot());
                this.binding = v;
            }
        }
    }

    /**
     * Binds the horizontal category row and switches the screen into category mode when a category
     * is tapped.
     */
    class InspirationCategoryAdapter extends RecyclerView.Adapter<InspirationCategoryAdapter.ViewHolder> {
        List<Chat_Model> categoryItems;
        Context context;
        ContentInspirationBinding contentInspirationBinding;

        public InspirationCategoryAdapter(List<Chat_Model> categoryItems, Context context) {
            this.categoryItems = categoryItems;
            this.context = context;
        }

        @NonNull
        @Override
        public InspirationCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            contentInspirationBinding = ContentInspirationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InspirationCategoryAdapter.ViewHolder(contentInspirationBinding);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        @Override
        public void onBindViewHolder(final InspirationCategoryAdapter.ViewHolder holder, final int position) {
            holder.binding.inspirationItemText.setText(categoryItems.get(position).getWishlist_desc());
            try {
                Glide.with(InspirationActivity.this).load(categoryItems.get(position).getProimg()).into(holder.binding.inspirationCategoryIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.binding.getRoot().setOnClickListener(v -> {
                // Enters category mode before the request: the overview sections hide, the sort
                // and filter bar shows, and the tapped category's id and name become the query.
                // Page 1 is loaded as a first-page request.
                inspiration_category = true;
                inspirationBinding.mostPopular.setVisibility(View.GONE);
                inspirationBinding.inspirationSearchLayout.setVisibility(View.GONE);
                inspirationBinding.sortAndFilterLayout.setVisibility(View.VISIBLE);
                partner_item_category_id = categoryItems.get(position).getChat_id();
                partner_item_category_name = categoryItems.get(position).getWishlist_desc();
                // Emptied right away so the shared list holds no overview items when the
                // category's first page is appended to it.
                if (popularItemList.size() != 0){
                    popularItemList.clear();
                }
                Partner_Category_List("NOT_PAGINATION");
            });
        }

        @Override
        public int getItemCount() {
            return categoryItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ContentInspirationBinding binding;

            public ViewHolder(ContentInspirationBinding v) {
                super(v.getRoot());
                this.binding = v;
            }
        }
    }

    /**
     * In category mode, back returns to the overview instead of leaving the screen. Otherwise the
     * default behavior closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (inspiration_category){
            // Scrolls to the top so the overview does not open at the bottom and immediately meet
            // the paging trigger.
            inspirationBinding.nestedInspirationScroll.fullScroll(View.FOCUS_UP);
            inspirationBinding.nestedInspirationScroll.scrollTo(0, 0);
            // Resets both paging pairs. total_pages 0 keeps the scroll listener from paging the
            // overview, and the next category starts at page 1.
            pagenumber = 1;
            total_pages = 0;
            filter_pagenumber = 1;
            filter_total_pages = 0;
            if (Commonfunctions.plzcome_store != null && !Commonfunctions.plzcome_store.isEmpty()) {
                inspirationBinding.toolbarTitle.setText(Commonfunctions.plzcome_store);
            } else {
                inspirationBinding.toolbarTitle.setText(getResources().getString(R.string.plzcome_store));
            }
            // Clears every sort and filter choice, both pending and applied, so the next category
            // opens unfiltered.
            filter_applied = false;
            sort_boolean = false;
            Commonfunctions.filterSelectedList.clear();
            filterList.clear();
            inspirationBinding.sortIcon.setColorFilter(ContextCompat.getColor(InspirationActivity.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.sortText.setTextColor(getResources().getColor(R.color.black));
            if (Commonfunctions.sort != null && !Commonfunctions.sort.isEmpty()) {
                inspirationBinding.sortText.setText(Commonfunctions.sort);
            } else {
                inspirationBinding.sortText.setText(getResources().getString(R.string.sort));
            }
            inspirationBinding.filterIcon.setColorFilter(ContextCompat.getColor(InspirationActivity.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.filterText.setTextColor(getResources().getColor(R.color.black));
            if (Commonfunctions.filter != null && !Commonfunctions.filter.isEmpty()) {
                inspirationBinding.filterText.setText(Commonfunctions.filter);
            }else{
                inspirationBinding.filterText.setText(getResources().getString(R.string.filter));
            }
            // Closes the drawer in case back was pressed while it was open.
            inspirationBinding.drawerLayout.closeDrawer(Gravity.END);

            inspirationBinding.mostPopular.setVisibility(View.VISIBLE);
            inspirationBinding.inspirationSearchLayout.setVisibility(View.VISIBLE);
            inspirationBinding.sortAndFilterLayout.setVisibility(View.GONE);
            // Leaves category mode before reloading the overview, which rebuilds both overview
            // lists.
            inspiration_category = false;
            if (Commonfunctions.isInternetOn(InspirationActivity.this)) {
                View_Inspiration_List();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), InspirationActivity.this, parentLayout);
            }

        }else{
            super.onBackPressed();
        }
    }

    /**
     * Binds the drawer groups: a header plus a ChipGroup per group, with one chip per LinkList.
     * Chip taps only change selection state (sort_boolean, checkedPosition and
     * Commonfunctions.filterSelectedList); nothing is requested until Apply or reset.
     */
    class SubCategoryTagAdapter extends RecyclerView.Adapter<SubCategoryTagAdapter.ViewHolder> {
        List<InspirationCategoryModel> subCategoryList;
        Context context;
        SortFilterGroupBinding sortFilterGroupBinding;

        public SubCategoryTagAdapter(List<InspirationCategoryModel> subCategories, Context context) {
            this.subCategoryList = subCategories;
            this.context = context;
        }

        @NonNull
        @Override
        public SubCategoryTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            sortFilterGroupBinding = SortFilterGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SubCategoryTagAdapter.ViewHolder(sortFilterGroupBinding);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        @Override
        public void onBindViewHolder(final SubCategoryTagAdapter.ViewHolder holder, final int position) {
            // A group with no entries hides its separator, header and chips. This is how an empty
            // sort group disappears.
            if (subCategoryList.get(position).getSubTagsList().size() == 0) {
                holder.binding.sortLayoutSeparator.setVisibility(View.GONE);
                holder.binding.sortByFilter.setVisibility(View.GONE);
                holder.binding.sortChipGroup.setVisibility(View.GONE);
            } else {
                holder.binding.sortLayoutSeparator.setVisibility(View.VISIBLE);
                holder.binding.sortByFilter.setVisibility(View.VISIBLE);
                holder.binding.sortChipGroup.setVisibility(View.VISIBLE);
                holder.binding.sortByFilter.setText(subCategoryList.get(position).getItem_sub_category_name());
            }
            // Chips are added by code, so old ones are removed first. Otherwise a recycled or
            // rebound row would keep the previous chips and add duplicates.
            holder.binding.sortChipGroup.removeAllViews();
            if (subCategoryList.get(position).getSubTagsList().size()!= 0){
                for (int i = 0; i < subCategoryList.get(position).getSubTagsList().size(); i++) {
                    Chip chip = new Chip(InspirationActivity.this);
                    chip.setText(subCategoryList.get(position).getSubTagsList().get(i).getLink_url());
                    chip.setPadding(5, 5, 5, 5);
                    chip.setCloseIconVisible(false);
                    chip.setTextAppearanceResource(R.style.FilterChipTextStyle);
                    chip.setChipStrokeColorResource(R.color.colorGrey50);
                    chip.setChipStrokeWidth(1f);
                    // Selected chips get the primary tint and bold text; unselected chips get
                    // white with grey text. The state comes from each LinkList's selected flag.
                    if (subCategoryList.get(position).getSubTagsList().get(i).isSelected()) {
                        chip.setChipBackgroundColorResource(R.color.colorPrimary15);
                        chip.setTextColor(getResources().getColor(R.color.colorPrimary));
                        chip.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        chip.setChipBackgroundColorResource(R.color.colorWhite);
                        chip.setTextColor(getResources().getColor(R.color.colorGrey80));
                        chip.setTypeface(Typeface.DEFAULT);
                    }
                    chip.setTag(position);
                    holder.binding.sortChipGroup.addView(chip);
                    // Copies the loop index into an effectively final local so the click listener
                    // can capture it.
                    int finalI = i;
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkList linkList = subCategoryList.get(position).getSubTagsList().get(finalI);
                            String sortby;
                            if (Commonfunctions.sort_by != null && !Commonfunctions.sort_by.isEmpty()){
                                sortby = Commonfunctions.sort_by;
                            }else{
                                sortby = getResources().getString(R.string.sort_by);
                            }
                            // Sort chips allow one selection at a time; all other chips are
                            // multi-select tags.
                            if (linkList.getPrivate_img().contentEquals(sortby)) {
                                // Selecting a different sort chip clears the previous one (none
                                // when checkedPosition is -1) and records the new index.
                                if (checkedPosition != finalI){
                                    if (checkedPosition!=-1){
                                        subCategoryList.get(position).getSubTagsList().get(checkedPosition).setSelected(false);
                                    }
                                    checkedPosition = finalI;
                                    linkList.setSelected(true);
                                    sort_boolean = true;
                                }else{
                                    if (linkList.isSelected()) {
                                        subCategoryList.get(position).getSubTagsList().get(checkedPosition).setSelected(false);
                                        sort_boolean = false;
                                    }else{
                                        checkedPosition = finalI;
                                        linkList.setSelected(true);
                                        sort_boolean = true;
                                    }
                                }
                            } else {
                                // Deselecting a tag removes its map from the pending list. The
                                // check is a substring test on the list's printed form, and the
                                // exact entry is then located by its "id" value.
                                if (linkList.isSelected()) {
                                    linkList.setSelected(false);
                                    if (Commonfunctions.filterSelectedList.toString().contains(linkList.getLink_name())) {
                                        int checkbox_arrayIndex = getCheckboxIndex(Commonfunctions.filterSelectedList, linkList.getLink_name());
                                        System.out.println("checkbox Array Index :" + checkbox_arrayIndex);
                                        Commonfunctions.filterSelectedList.remove(checkbox_arrayIndex);
                                        System.out.println("UNCHECKED DATAS:" + Commonfunctions.filterSelectedList.toString());
                                    } else {
                                        System.out.println("Remove checkbox error :" + Commonfunctions.filterSelectedList.toString());
                                    }
                                } else {
                                    // Selecting a tag adds a map with id, name and filter_header.
                                    // It then passes the list through a HashSet, which drops maps
                                    // with equal content. The resulting order follows the set's
                                    // iteration order, not tap order, so the joined "+" tag string
                                    // can differ in order.
                                    linkList.setSelected(true);
                                    tagCheckbox_select_hmap = new HashMap<>();
                                    tagHashSet_check = new HashSet<>();
                                    tagCheckbox_select_hmap.put("id", linkList.getLink_name());
                                    tagCheckbox_select_hmap.put("name", linkList.getLink_url());
                                    tagCheckbox_select_hmap.put("filter_header", linkList.getPrivate_img());
                                    Commonfunctions.filterSelectedList.add(tagCheckbox_select_hmap);
                                    tagHashSet_check.addAll(Commonfunctions.filterSelectedList);
                                    Commonfunctions.filterSelectedList.clear();
                                    Commonfunctions.filterSelectedList.addAll(tagHashSet_check);
                                }
                            }
                            // Rebinds only this group's row, which recreates its chips with the
                            // new selection styling.
                            subCategoryTagAdapter.notifyItemChanged(position);
                        }
                    });

                }
            }
        }

        /**
         * Linear search for the first map whose "id" value equals id. It returns the position, or
         * -1 when no map matches.
         */
        private int getCheckboxIndex(ArrayList<HashMap<String, String>> select_arraylist, String id) {
            int index;
            for (index = 0; index < select_arraylist.size(); index++) {
                HashMap<String, String> checkBox_value = select_arraylist.get(index);
                String selected_id_index = checkBox_value.get("id");
                if (selected_id_index.equals(id)) {
                    return index;
                }
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            return subCategoryList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            SortFilterGroupBinding binding;

            public ViewHolder(SortFilterGroupBinding v) {
                super(v.getRoot());
                this.binding = v;
            }
        }

        /**
         * Marks every entry in every group unselected and rebinds each row. It does not touch
         * sort_boolean or checkedPosition; the reset handler clears sort_boolean itself.
         */
        void clearItems() {
            for (int i = 0; i < subCategoryList.size(); ++i) {
                for (int j = 0; j < subCategoryList.get(i).getSubTagsList().size(); ++j) {
                    subCategoryList.get(i).getSubTagsList().get(j).setSelected(false);
                }
                notifyItemChanged(i, subCategoryList.get(i).getSubTagsList());
            }
        }
    }

    /**
     * Styles the sort button from sort_boolean. When a sort is selected the icon and text turn
     * pale red with a count of one, for example "Sort (1)"; otherwise it returns to black with the
     * plain label.
     */
    private void Apply_Sort_UI() {
        if (sort_boolean) {
            inspirationBinding.sortIcon.setColorFilter(ContextCompat.getColor(InspirationActivity.this, R.color.pale_red), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.sortText.setTextColor(getResources().getColor(R.color.pale_red));
            if (Commonfunctions.sort != null && !Commonfunctions.sort.isEmpty()) {
                inspirationBinding.sortText.setText(Commonfunctions.sort + " (1)");
            } else {
                inspirationBinding.sortText.setText(getResources().getString(R.string.sort) + " (1)");
            }
        } else {
            inspirationBinding.sortIcon.setColorFilter(ContextCompat.getColor(InspirationActivity.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.sortText.setTextColor(getResources().getColor(R.color.black));
            if (Commonfunctions.sort != null && !Commonfunctions.sort.isEmpty()) {
                inspirationBinding.sortText.setText(Commonfunctions.sort);
            } else {
                inspirationBinding.sortText.setText(getResources().getString(R.string.sort));
            }
        }
    }
    /**
     * Styles the filter button from the applied filterList size. Three applied tags give pale red
     * with "Filter (3)"; an empty list gives black with the plain label.
     */
    private void Apply_Filter_UI(){
        if (filterList.size() != 0) {
            inspirationBinding.filterIcon.setColorFilter(ContextCompat.getColor(InspirationActivity.this, R.color.pale_red), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.filterText.setTextColor(getResources().getColor(R.color.pale_red));
            if (Commonfunctions.filter != null && !Commonfunctions.filter.isEmpty()) {
                inspirationBinding.filterText.setText(Commonfunctions.filter + " (" + String.valueOf(filterList.size()) + ")");
            } else {
                inspirationBinding.filterText.setText(getResources().getString(R.string.filter) + " (" + String.valueOf(filterList.size()) + ")");
            }
        } else {
            inspirationBinding.filterIcon.setColorFilter(ContextCompat.getColor(InspirationActivity.this, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);
            inspirationBinding.filterText.setTextColor(getResources().getColor(R.color.black));
            if (Commonfunctions.filter != null && !Commonfunctions.filter.isEmpty()) {
                inspirationBinding.filterText.setText(Commonfunctions.filter);
            }else {
                inspirationBinding.filterText.setText(getResources().getString(R.string.filter));
            }
        }
    }
}
