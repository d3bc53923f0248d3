/*
 * Lets the user search items and lists the matches, sending a new search on every change to the
 * search field. The "page" extra picks the endpoint: "inspiration" searches partner items and
 * anything else searches the items of the wishlist given by "wishlist_id". Both searches clear and
 * refill the shared wishlistItemList, then set up a fresh WishlistSearchItem_Adapter over that
 * same list, or show a no-result message when it is empty. Tapping a row opens WishlistItemDetail
 * and passes on the extras this screen was started with, plus the tapped item's id.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Chat_Model;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchWishlistActivity extends AppCompatActivity {
    private TextView saveToolbar;
    private TextView toolbarTitle;
    Button toolbarButton;
    private View parentLayout;
    private TextView searchResultText;

    /**
     * Filled from the launching intent's extras and passed on unchanged to the detail screen;
     * Bundle.getString gives null for a missing key, which is why page is null-checked before use.
     */
    private String is_own_wishlist = "";
    private String wishlist_name = "";
    private String wishlist_id = "";
    private String event_id = "";
    private String page = "";

    private RelativeLayout loader_layout;
    private RecyclerView searchWishlistRecycler;
    private WishlistSearchItem_Adapter wishlistItemAdapter;

    /**
     * Owned by the activity and handed by reference to every adapter built here, so each search
     * response clears and refills this one list.
     */
    private ArrayList<Chat_Model> wishlistItemList = new ArrayList<>();
    private EditText searchNameWishlist;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored user language, so resources on this screen
        // resolve in that language.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_wishlist);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            is_own_wishlist = extras.getString("is_own_wishlist");
            wishlist_name = extras.getString("wishlist_name");
            wishlist_id = extras.getString("wishlist_id");
            event_id = extras.getString("event_id");
            page = extras.getString("page");
        }
        // Must run before the listener is added, because it is what assigns searchNameWishlist.
        CommonIds();
        searchNameWishlist.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke, so typing "lamp" sends four requests, one for each prefix.
            // Whichever response arrives last fills the list.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = searchNameWishlist.getText().toString();
                if (Commonfunctions.isInternetOn(SearchWishlistActivity.this)) {
                    // A null page, as when the extra is missing, falls through to the
                    // wishlist-item search.
                    if(page!=null&& page.contentEquals("inspiration")){
                        Search_Partner_Item(str);
                    }else {
                        Search_Wishlist(str);
                    }

                } else {
                    // When offline, no request is sent and the list keeps its previous results.
                    String networkalert = getResources().getString(R.string.validation_internet);
                    Commonfunctions.showerrorsnackbar(networkalert, SearchWishlistActivity.this, parentLayout);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Binds the views, wires the toolbar's back arrow to finish(), hides the two toolbar actions
     * this screen does not use and gives the list a vertical layout.
     */
    private void CommonIds() {
        loader_layout = findViewById(R.id.loader_layout);
        searchResultText = findViewById(R.id.searchResultText);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);
        toolbarButton.setVisibility(View.GONE);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);
        searchWishlistRecycler = findViewById(R.id.searchWishlistRecycler);
        searchWishlistRecycler.setLayoutManager(new LinearLayoutManager(SearchWishlistActivity.this));
        searchNameWishlist = findViewById(R.id.searchNameWishlist);
        // Called last, because it needs both searchNameWishlist and toolbarTitle to be assigned
        // already.
        setStringData();
    }

    /**
     * Uses the text held in Commonfunctions when it is non-null and non-empty, and otherwise falls
     * back to the bundled string resource. Hint and title are decided separately.
     */
    private void setStringData() {
        if (Commonfunctions.search_by_name_description != null && !Commonfunctions.search_by_name_description.isEmpty()) {
            searchNameWishlist.setHint(Commonfunctions.search_by_name_description);
        } else {
            searchNameWishlist.setHint(getResources().getString(R.string.search_by_name_description));
        }
        if (Commonfunctions.search != null && !Commonfunctions.search.isEmpty()) {
            toolbarTitle.setText(Commonfunctions.search);
        } else {
            toolbarTitle.setText(getResources().getString(R.string.search));
        }
    }

    /**
     * Shows the loader, then searches the items of wishlist_id for the given text; the callback
     * hides the loader and redraws the list.
     */
    private void Search_Wishlist(String searchcontent) {
        try {
            loader_layout.setVisibility(View.VISIBLE);
            // Loads the stored preferences before Token_key is read on the next line, so the
            // request carries the saved token.
            Commonfunctions.LoadPreferences(this);
            API_Services.Search_Wishlist_Item(this, Commonfunctions.Token_key, wishlist_id, searchcontent, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    // Hidden as soon as any response arrives, before parsing, so a parse failure
                    // still removes the loader.
                    loader_layout.setVisibility(View.GONE);
                    System.out.println("Wishlist Response :" + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Clearing first makes each response replace the earlier results
                            // instead of adding to them.
                            if (wishlistItemList.size() != 0) {
                                wishlistItemList.clear();
                            }
                            // Only checked for presence: if "wishlists" is missing, the
                            // JSONException skips the rest and the list stays cleared but is not
                            // redrawn.
                            JSONObject search = obj.getJSONObject("wishlists");
                            JSONArray wishitems = obj.getJSONArray("search_wishlistitems");
                            for (int k = 0; k < wishitems.length(); k++) {
                                JSONObject itemschild = wishitems.getJSONObject(k);
                                String wishitemdescription = itemschild.getString("wishlist_item_name");
                                String wishiteminfo = itemschild.getString("wishlist_item_image");
                                String wishitemprice = itemschild.getString("wishlist_item_price");
                                String reservedusers = itemschild.getString("reserved_users_count");
                                String itemId = itemschild.getString("id");
                                String wishitemlink = itemschild.getString("wishlist_item_link");
                                String wishlistiteminfo = itemschild.getString("wishlist_item_info");

                                // The third argument is empty here; the partner search puts
                                // is_item_already_mapped in that slot and leaves the last slot
                                // empty instead of a reserved count.
                                Chat_Model model = new Chat_Model(wishiteminfo, wishlistiteminfo, "", itemId, wishitemdescription, wishitemprice, wishitemlink, reservedusers);
                                wishlistItemList.add(model);
                            }

                            // A new adapter is built over the same list each time; setAdapter
                            // already redraws, so the notify call that follows adds nothing
                            // further.
                            wishlistItemAdapter = new SearchWishlistActivity.WishlistSearchItem_Adapter(wishlistItemList, SearchWishlistActivity.this);
                            searchWishlistRecycler.setAdapter(wishlistItemAdapter);
                            wishlistItemAdapter.notifyDataSetChanged();
                            // An empty array still counts as success and shows the no-result text,
                            // using the text from Commonfunctions when present or the string
                            // resource otherwise.
                            if (wishlistItemList.size() != 0) {
                                searchResultText.setVisibility(View.GONE);
                            } else {
                                searchResultText.setVisibility(View.VISIBLE);
                                if (Commonfunctions.no_result_found != null && !Commonfunctions.no_result_found.isEmpty()) {
                                    searchResultText.setText(Commonfunctions.no_result_found);
                                } else {
                                    searchResultText.setText(getResources().getString(R.string.no_result_found));
                                }
                            }
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, SearchWishlistActivity.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Same flow as Search_Wishlist, but it calls the partner-item search and reads its
     * "partner_items" array and its own key names.
     */
    private void Search_Partner_Item(String searchcontent) {
        try {
            loader_layout.setVisibility(View.VISIBLE);
            Commonfunctions.LoadPreferences(this);
            API_Services.Search_Partner_Item(this, Commonfunctions.Token_key, wishlist_id, searchcontent, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    loader_layout.setVisibility(View.GONE);
                    System.out.println("Wishlist Response :" + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        String status = obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            if (wishlistItemList.size() != 0) {
                                wishlistItemList.clear();
                            }
                            // Unlike the wishlist search, no "wishlists" object is needed, so only
                            // this array has to be present.
                            JSONArray wishitems = obj.getJSONArray("partner_items");
                            for (int k = 0; k < wishitems.length(); k++) {
                                JSONObject itemschild = wishitems.getJSONObject(k);
                                String wishitemdescription = itemschild.getString("partner_item_name");
                                String wishiteminfo = itemschild.getString("partner_item_image");
                                String wishitemprice = itemschild.getString("partner_item_price");
                                String itemmapped = itemschild.getString("is_item_already_mapped");
                                String itemId = itemschild.getString("id");
                                String wishitemlink = itemschild.getString("partner_item_link");
                                String wishlistiteminfo = itemschild.getString("partneritem_description");

                                // is_item_already_mapped goes in the third slot; the rows use that
                                // value to highlight items that are already mapped.
                                Chat_Model model = new Chat_Model(wishiteminfo, wishlistiteminfo, itemmapped, itemId, wishitemdescription, wishitemprice, wishitemlink, "");
                                wishlistItemList.add(model);
                            }

                            wishlistItemAdapter = new SearchWishlistActivity.WishlistSearchItem_Adapter(wishlistItemList, SearchWishlistActivity.this);
                            searchWishlistRecycler.setAdapter(wishlistItemAdapter);
                            wishlistItemAdapter.notifyDataSetChanged();
                            if (wishlistItemList.size() != 0) {
                                searchResultText.setVisibility(View.GONE);
                            } else {
                                searchResultText.setVisibility(View.VISIBLE);
                                if (Commonfunctions.no_result_found != null && !Commonfunctions.no_result_found.isEmpty()) {
                                    searchResultText.setText(Commonfunctions.no_result_found);
                                } else {
                                    searchResultText.setText(getResources().getString(R.string.no_result_found));
                                }
                            }
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, SearchWishlistActivity.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Binds search results to rows built from content_wishlist_item. It reads the list it was
     * given without copying it, so changes to wishlistItemList show up here.
     */
    class WishlistSearchItem_Adapter extends RecyclerView.Adapter<WishlistSearchItem_Adapter.ViewHolder> {
        List<Chat_Model> wishItemList;
        Context context;

        public WishlistSearchItem_Adapter(List<Chat_Model> wishItems, Context context) {
            this.wishItemList = wishItems;
            this.context = context;
        }

        @Override
        public SearchWishlistActivity.WishlistSearchItem_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_wishlist_item, parent, false);
            SearchWishlistActivity.WishlistSearchItem_Adapter.ViewHolder viewHolder = new SearchWishlistActivity.WishlistSearchItem_Adapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SearchWishlistActivity.WishlistSearchItem_Adapter.ViewHolder holder, final int position) {

            // The reserved-status strip is hidden on every row of this screen.
            holder.reservedStatusLayout.setVisibility(View.GONE);
            // Only the exact text "true" gives the mapped colour; anything else resets the row to
            // white, which a recycled row needs after showing a mapped item.
            if(wishItemList.get(position).getStatus().contentEquals("true")){
                holder.wishlistItemLayout.setBackgroundColor(getResources().getColor(R.color.item_mapped_color));
            }else{
                holder.wishlistItemLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            }
            // Any non-empty image address is loaded through Glide, with the default wishlist image
            // used both as the placeholder and on error; with no address, the default image is
            // loaded directly.
            if (wishItemList.get(position).getProimg() != null && !wishItemList.get(position).getProimg().isEmpty()) {
                try {
                    Glide.with(context).load(wishItemList.get(position).getProimg()).placeholder(R.drawable.ic_default_image_wishlist).error(R.drawable.ic_default_image_wishlist).into(holder.wishlistItemIcon);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(context).load(R.drawable.ic_default_image_wishlist).into(holder.wishlistItemIcon);
            }

            holder.wishlistTitle.setText(wishItemList.get(position).getWishlist_desc());
            // The price and the estimate label show only for a real value. Null, empty and the
            // text "null" (what a JSON null can turn into) all hide both views.
            if (wishItemList.get(position).getWishlist_price() != null && !wishItemList.get(position).getWishlist_price().isEmpty()&&!wishItemList.get(position).getWishlist_price().contentEquals("null")) {
                holder.wishlistPrice.setText(wishItemList.get(position).getWishlist_price());
                holder.wishlist_estimate.setVisibility(View.VISIBLE);
                holder.wishlistPrice.setVisibility(View.VISIBLE);
            } else {
                holder.wishlistPrice.setVisibility(View.GONE);
                holder.wishlist_estimate.setVisibility(View.GONE);
            }
            // Reads from wishItemList at click time, using the position captured when the row was
            // bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SearchWishlistActivity.this, WishlistItemDetail.class);
                    intent.putExtra("wishlist_name", wishlist_name);
                    intent.putExtra("event_id", event_id);
                    // The tapped item's id is sent as wishlist_item_id. On the inspiration page
                    // the same id also goes as partner_item_id, along with the current search
                    // text.
                    intent.putExtra("wishlist_item_id", wishItemList.get(position).getChat_id());
                    intent.putExtra("is_own_wishlist", is_own_wishlist);
                    intent.putExtra("wishlist_id", wishlist_id);
                    if(page!=null&& page.contentEquals("inspiration")) {
                        intent.putExtra("search_keyword", searchNameWishlist.getText().toString());
                        intent.putExtra("partner_item_id", wishItemList.get(position).getChat_id());
                        intent.putExtra("page", "inspiration");
                    }else{
                        // Any page other than "inspiration", including a null one, tells the
                        // detail screen "custom".
                        intent.putExtra("page", "custom");
                    }
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return wishItemList.size();
        }

        /**
         * Looks up each row's views once when the holder is built, so binding does not search the
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView wishlist_reserved;
            private TextView wishlistTitle;
            private LinearLayout reservedStatusLayout;
            private ImageView wishlistItemIcon;
            private TextView wishlistPrice;
            private LinearLayout wishlistItemLayout;
            private TextView wishlist_estimate;
            public ViewHolder(View itemView) {
                super(itemView);
                wishlist_reserved = itemView.findViewById(R.id.wishlist_reserved);
                wishlistTitle = itemView.findViewById(R.id.wishlistTitle);
                reservedStatusLayout = itemView.findViewById(R.id.reservedStatusLayout);
                wishlistItemIcon = itemView.findViewById(R.id.wishlistItemIcon);
                wishlistPrice = itemView.findViewById(R.id.wishlistPrice);
                wishlistItemLayout = itemView.findViewById(R.id.wishlistItemLayout);
                wishlist_estimate = itemView.findViewById(R.id.wishlist_estimate);

            }
        }
    }
}
