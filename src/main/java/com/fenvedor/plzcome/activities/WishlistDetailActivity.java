/*
 * Shows one wishlist as two lists, items still open and items already reserved, and lets the owner
 * add items, rename the wishlist or delete it. onCreate reads the wishlist id, name, event id and
 * ownership flag from the intent. onResume then resets the screen to its empty state, applies the
 * ownership rule to the owner-only controls and, when online, fetches the items again, so each
 * return to the screen reloads them. The fetch callback clears and refills two shared Chat_Model
 * lists, builds fresh adapters over them and picks between the item layout and the empty layout.
 * The bottom sheet opened from the more icon leads to the add, rename and delete flows, whose
 * server callbacks update the title or close the screen. Most labels use a non-empty static string
 * from Commonfunctions and fall back to the app's string resources.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Chat_Model;
import com.fenvedor.plzcome.Models.WishlistModel;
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

/**
 * Both adapters are inner classes, so their bind and click code reads this activity's
 * is_own_wishlist, wishlist_name, wishlist_id and event_id fields at the moment it runs. The
 * activity is also the click listener for the explore, search, more and add views, and onClick
 * tells them apart by view id.
 */
public class WishlistDetailActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView search_toolbar, moreImage;
    TextView reserved, wishlist, noWishlistItemText, welcome_to_hub, cool_place, toolbarTitle, explore_products_wishlist, seekInspiration;
    RecyclerView reservedRecycler, wishlistRecycler;
    Button exploreButton;
    WishlistItem_Adapter wishlistItemAdapter;
    ReservedItem_Adapter reservedItemAdapter;
    /**
     * Bottom sheet from OpenBottomSheet_sorting, rebuilt on each open. The rename close button and
     * the rename and delete success callbacks dismiss it through this field, so those flows only
     * start after the sheet exists.
     */
    BottomSheetDialog dialog;
    /**
     * These start as empty strings, but when the intent has extras onCreate overwrites them with
     * Bundle.getString results, and those are null for any key the sender did not put in.
     */
    String page = "", wishlist_name = "", wishlist_id = "", event_id = "", is_own_wishlist = "";
    ArrayList<WishlistModel> wishlistModelList = new ArrayList<>();
    /**
     * Open items from the last successful load. This same list object is handed to
     * WishlistItem_Adapter, so clearing and refilling it on reload changes what that adapter
     * holds.
     */
    ArrayList<Chat_Model> wishlistItemList = new ArrayList<>();
    /**
     * Reserved items from the last successful load, shared with ReservedItem_Adapter in the same
     * way as the open-item list.
     */
    ArrayList<Chat_Model> reservedItemList = new ArrayList<>();
    int pagelimit = 0;
    private View parentLayout;
    private LinearLayout wishlistItemLayout, emptyMainLayout;
    private RelativeLayout inspirationLayout;
    /**
     * Rename dialog built in the bottom sheet's rename handler. Edit_Wishlist's success callback
     * dismisses it through this field, so it has to be assigned before a rename request can be
     * sent.
     */
    private AlertDialog editDialog;
    FloatingActionButton wishlistFab;
    private AlertDialog addWishlistDialog;
    /**
     * Delete confirmation. Delete_wishlist's success callback dismisses it through this field
     * before finishing the activity.
     */
    private AlertDialog deleteDialog;
    private int pagenumber = 1;
    private boolean loading = false;
    /**
     * Raw flag text from the load response. Boolean.parseBoolean treats anything other than "true"
     * (in any case) as false, so "yes" or "1" would hide the inspiration banner.
     */
    private String is_having_inspiration_list = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity uses it, so resource lookups resolve in the
        // user's chosen language, including every getString fallback on this screen.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist_detail);
        // When the intent carries no extras at all, the five string fields keep their empty
        // defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            page = extras.getString("page");
            wishlist_name = extras.getString("wishlist_name");
            wishlist_id = extras.getString("wishlist_id");
            event_id = extras.getString("event_id");
            is_own_wishlist = extras.getString("is_own_wishlist");
        }
        //initalise Ids
        CommonIds();

    }

    @Override
    protected void onResume() {
        // Starts from the empty layout each time the screen comes back. Only the load's success
        // branch switches to the item layout, and only when a list has entries, so an offline or
        // failed load leaves the empty layout showing.
        wishlistItemLayout.setVisibility(View.GONE);
        emptyMainLayout.setVisibility(View.VISIBLE);

        //viewing wishlist of others person is not allowed to edit settings
        if (is_own_wishlist.contentEquals("false")) {
            // Only the exact text "false" hides the owner controls. Any other value, such as
            // "true", takes the else branch and shows them.
            moreImage.setVisibility(View.GONE);
            // The banner's state set here can be changed by the load response, which shows or
            // hides it from is_having_inspiration_list whatever the ownership flag is.
            inspirationLayout.setVisibility(View.GONE);
            wishlistFab.setVisibility(View.GONE);
        } else {
            moreImage.setVisibility(View.VISIBLE);
            inspirationLayout.setVisibility(View.VISIBLE);
            wishlistFab.setVisibility(View.VISIBLE);
        }

        /**
         * Assigning wishlist data based on Network connectivity call
         */
        setWishlistItemData();

        // The parent's onResume runs after the reset and the load request have been issued. The
        // lists themselves are filled only in the load callback.
        super.onResume();
    }

    /**
     * Binds every view, wires the toolbar and click listeners, and then fills the labels. onResume
     * uses the views found here, so this has to run in onCreate before the first resume.
     */
    private void CommonIds() {
        explore_products_wishlist = findViewById(R.id.explore_products_wishlist);
        seekInspiration = findViewById(R.id.seekInspiration);
        inspirationLayout = findViewById(R.id.inspirationLayout);
        wishlistFab = findViewById(R.id.wishlistAddFab);
        noWishlistItemText = findViewById(R.id.noWishlistItemText);
        welcome_to_hub = findViewById(R.id.welcome_to_hub);
        cool_place = findViewById(R.id.cool_place);
        wishlistItemLayout = findViewById(R.id.wishlistItemLayout);
        emptyMainLayout = findViewById(R.id.emptyMainLayout);
        // The root content view, used as the anchor for every error snackbar in this activity.
        parentLayout = findViewById(android.R.id.content);
        wishlist = findViewById(R.id.wishlist);
        reserved = findViewById(R.id.reserved);

        //Set ToolBar
        Toolbar mToolBar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar before the up arrow is enabled. getSupportActionBar
        // is checked for null because the action bar may be absent.
        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The up arrow only finishes this activity, returning to whatever screen started it.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbarTitle = findViewById(R.id.toolbarTitle);
        search_toolbar = findViewById(R.id.search_toolbar);
        moreImage = findViewById(R.id.moreImage);
        exploreButton = findViewById(R.id.exploreButton);

        //recyclerview
        reservedRecycler = findViewById(R.id.reservedRecycler);
        // Both lists get nested scrolling turned off and their own vertical LinearLayoutManager. A
        // RecyclerView with no layout manager lays out no rows.
        wishlistRecycler = findViewById(R.id.wishlistRecycler);
        wishlistRecycler.setNestedScrollingEnabled(false);
        wishlistRecycler.setLayoutManager(new LinearLayoutManager(this));
        reservedRecycler.setNestedScrollingEnabled(false);
        reservedRecycler.setLayoutManager(new LinearLayoutManager(this));

        //setOnClickListener
        exploreButton.setOnClickListener(this);
        // All four views send their taps to this activity's onClick, which branches on the view
        // id.
        moreImage.setOnClickListener(this);
        search_toolbar.setOnClickListener(this);
        wishlistFab.setOnClickListener(this);

        // Runs after all the findViewById calls above, because it writes text into those views.
        setStringData();
    }

    /**
     * Each label uses its Commonfunctions string when that string is neither null nor empty, and
     * otherwise the bundled resource. For example, a null or "" wishlist header string shows
     * R.string.wishlist.
     */
    private void setStringData() {
        //Assigning string data
        if (Commonfunctions.explore_products_wishlist != null && !Commonfunctions.explore_products_wishlist.isEmpty()) {
            explore_products_wishlist.setText(Commonfunctions.explore_products_wishlist);
        } else {
            explore_products_wishlist.setText(this.getResources().getString(R.string.explore_products_wishlist));
        }

        if (Commonfunctions.seek_inspiration != null && !Commonfunctions.seek_inspiration.isEmpty()) {
            seekInspiration.setText(Commonfunctions.seek_inspiration);
        } else {
            seekInspiration.setText(this.getResources().getString(R.string.seek_inspiration));
        }

        if (Commonfunctions.explore_now != null && !Commonfunctions.explore_now.isEmpty()) {
            exploreButton.setText(Commonfunctions.explore_now);
        } else {
            exploreButton.setText(this.getResources().getString(R.string.explore_now));
        }

        if (Commonfunctions.wishlist != null && !Commonfunctions.wishlist.isEmpty()) {
            wishlist.setText(Commonfunctions.wishlist);
        } else {
            wishlist.setText(this.getResources().getString(R.string.wishlist));
        }

        if (Commonfunctions.reserved != null && !Commonfunctions.reserved.isEmpty()) {
            reserved.setText(Commonfunctions.reserved);
        } else {
            reserved.setText(this.getResources().getString(R.string.reserved));
        }

        //toolbar title
        if (wishlist_name != null) {
            // The title uses the intent's wishlist name whenever it is not null, even if it is
            // empty, so "" leaves a blank title. Only a null name falls through to the
            // select-wishlist label.
            toolbarTitle.setText(wishlist_name);
        } else {
            if (Commonfunctions.select_wishlist != null && !Commonfunctions.select_wishlist.isEmpty()) {
                toolbarTitle.setText(Commonfunctions.select_wishlist);
            } else {
                toolbarTitle.setText(this.getResources().getString(R.string.select_wishlist));
            }
        }

        // Same rule as the other labels, written as nested checks: null and empty both fall back
        // to the resource.
        if (Commonfunctions.no_wishlist_items != null) {
            if (!Commonfunctions.no_wishlist_items.isEmpty()) {
                noWishlistItemText.setText(Commonfunctions.no_wishlist_items);
            } else {
                noWishlistItemText.setText(this.getResources().getString(R.string.no_wishlist_items));
            }
        } else {
            noWishlistItemText.setText(this.getResources().getString(R.string.no_wishlist_items));
        }
    }

    /**
     * Loads only when Commonfunctions reports a connection. When offline it shows a snackbar and
     * keeps the empty layout that onResume just set.
     */
    private void setWishlistItemData() {
        //internet call Checker
        if (Commonfunctions.isInternetOn(this)) {
            Load_Wishlist_Item();
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
        }
    }

    @Override
    public void onClick(View view) {
        // Explore and search both pass the wishlist id, name, event id and ownership flag, so the
        // next screen can work on this same wishlist.
        if (view.getId() == R.id.exploreButton) {
            Intent intent = new Intent(WishlistDetailActivity.this, InspirationActivity.class);
            intent.putExtra("wishlist_id", wishlist_id);
            intent.putExtra("wishlist_name", wishlist_name);
            intent.putExtra("event_id", event_id);
            intent.putExtra("is_own_wishlist", is_own_wishlist);
            startActivity(intent);
        } else if (view.getId() == R.id.search_toolbar) {
            Intent intent = new Intent(WishlistDetailActivity.this, SearchWishlistActivity.class);
            // Search gets an empty page extra, while the item rows send "custom" under the same
            // key to the item detail screen.
            intent.putExtra("page", "");
            intent.putExtra("wishlist_id", wishlist_id);
            intent.putExtra("wishlist_name", wishlist_name);
            intent.putExtra("event_id", event_id);
            intent.putExtra("is_own_wishlist", is_own_wishlist);
            startActivity(intent);
        } else if (view.getId() == R.id.moreImage) {
            OpenBottomSheet_sorting();
        } else if (view.getId() == R.id.wishlistAddFab) {
            // The add button sends only the wishlist id, which matches the bottom sheet's add-item
            // row.
            Intent intent = new Intent(WishlistDetailActivity.this, WishlistAdd.class);
            intent.putExtra("wishlist_id", wishlist_id);
            startActivity(intent);
        }
    }

    /**
     * Reuses a shared bottom-sheet layout whose row ids come from another screen. Here the past
     * row means delete, sent means add item and received means rename. A new sheet is built on
     * each call and stored in dialog, which the rename and delete callbacks later dismiss.
     */
    private void OpenBottomSheet_sorting() {
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.fragment_bottom_sheet);
        LinearLayout allLayout = dialog.findViewById(R.id.allLayout);
        LinearLayout pastLayout = dialog.findViewById(R.id.pastLayout);
        LinearLayout sentLayout = dialog.findViewById(R.id.sentLayout);
        LinearLayout receivedLayout = dialog.findViewById(R.id.receivedLayout);
        LinearLayout draftsLayout = dialog.findViewById(R.id.draftsLayout);

        // The text ids follow the same mapping: past holds the delete label, sent the add-item
        // label and received the rename label.
        TextView deleteText = dialog.findViewById(R.id.past);
        TextView addItemText = dialog.findViewById(R.id.sent);
        TextView editText = dialog.findViewById(R.id.received);

        if (Commonfunctions.add_item_wishlist != null && !Commonfunctions.add_item_wishlist.isEmpty()) {
            addItemText.setText(Commonfunctions.add_item_wishlist);
        } else {
            addItemText.setText(this.getResources().getString(R.string.add_item_wishlist));
        }

        if (Commonfunctions.edit_wishlist != null && !Commonfunctions.edit_wishlist.isEmpty()) {
            editText.setText(Commonfunctions.edit_wishlist);
        } else {
            editText.setText(this.getResources().getString(R.string.edit_wishlist));
        }

        if (Commonfunctions.delete_wishlist != null && !Commonfunctions.delete_wishlist.isEmpty()) {
            deleteText.setText(Commonfunctions.delete_wishlist);
        } else {
            deleteText.setText(this.getResources().getString(R.string.delete_wishlist));
        }


        // The all and drafts rows have no action on this screen and are hidden, leaving the three
        // rows wired below.
        allLayout.setVisibility(View.GONE);
        draftsLayout.setVisibility(View.GONE);

        // Add item dismisses the sheet first, then opens the add screen with just the wishlist id.
        sentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(WishlistDetailActivity.this, WishlistAdd.class);
                intent.putExtra("wishlist_id", wishlist_id);
                startActivity(intent);
            }
        });
        // Rename reuses the attending-guests dialog layout. Its name list and chip group are
        // hidden, and its text field takes the new wishlist name.
        receivedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Name Editable  alert Dialog Implementation
                AlertDialog.Builder editBuilder = new AlertDialog.Builder(WishlistDetailActivity.this);
                // Inflated with a null parent because the AlertDialog supplies the window the
                // layout is shown in.
                View edit_namedlayout = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                editBuilder.setView(edit_namedlayout);

                ImageView imageview_close = edit_namedlayout.findViewById(R.id.tv_close);
                Button done_btn = edit_namedlayout.findViewById(R.id.done_btn);
                ScrollView scrollNames = edit_namedlayout.findViewById(R.id.scrollNames);
                // Hidden so that only the title, description, text field and buttons remain in the
                // rename dialog.
                scrollNames.setVisibility(View.GONE);

                // The save label follows the usual rule: a null or empty Commonfunctions string
                // falls back to the resource.
                if (Commonfunctions.save != null) {
                    if (!Commonfunctions.save.isEmpty()) {
                        done_btn.setText(Commonfunctions.save);
                    } else {
                        done_btn.setText(WishlistDetailActivity.this.getResources().getString(R.string.save));

                    }
                } else {
                    done_btn.setText(WishlistDetailActivity.this.getResources().getString(R.string.save));

                }


                TextView title = edit_namedlayout.findViewById(R.id.title);
                if (Commonfunctions.edit_wishlist != null) {
                    if (!Commonfunctions.edit_wishlist.isEmpty()) {
                        title.setText(Commonfunctions.edit_wishlist);
                    } else {
                        title.setText(WishlistDetailActivity.this.getResources().getString(R.string.edit_wishlist));
                    }
                } else {
                    title.setText(WishlistDetailActivity.this.getResources().getString(R.string.edit_wishlist));
                }

                TextView title_desc = edit_namedlayout.findViewById(R.id.title_desc);

                if (Commonfunctions.edit_wishlist_desc != null) {
                    if (!Commonfunctions.edit_wishlist_desc.isEmpty()) {
                        title_desc.setText(Commonfunctions.edit_wishlist_desc);
                    } else {
                        title_desc.setText(WishlistDetailActivity.this.getResources().getString(R.string.edit_wishlist_desc));
                    }
                } else {
                    title_desc.setText(WishlistDetailActivity.this.getResources().getString(R.string.edit_wishlist_desc));
                }

                final EditText nameGuest = edit_namedlayout.findViewById(R.id.nameGuest);

                if (Commonfunctions.enter_wishlist_name != null) {
                    if (!Commonfunctions.enter_wishlist_name.isEmpty()) {
                        nameGuest.setHint(Commonfunctions.enter_wishlist_name);
                    } else {
                        nameGuest.setHint(WishlistDetailActivity.this.getResources().getString(R.string.enter_wishlist_name));
                    }
                } else {
                    nameGuest.setHint(WishlistDetailActivity.this.getResources().getString(R.string.enter_wishlist_name));
                }

                if (wishlist_name != null && !wishlist_name.isEmpty())
                    nameGuest.setText(wishlist_name);

                ChipGroup chipGroup = edit_namedlayout.findViewById(R.id.chipGroup);

                chipGroup.setVisibility(View.GONE);

                // Created before the click handlers are attached, because the close handler and
                // Edit_Wishlist's success callback both reach the dialog through the editDialog
                // field.
                editDialog = editBuilder.create();

                // When a name is held, this replaces the text set just above with the toolbar
                // title, which holds the intent name or the name saved by the last successful
                // edit. The "select wishlist" fallback label is never prefilled.
                if (wishlist_name != null)
                    nameGuest.setText(toolbarTitle.getText().toString());

                //click Events
                imageview_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Close dismisses the bottom sheet as well as the dialog, returning
                        // straight to the item list without sending anything.
                        dialog.dismiss();
                        editDialog.dismiss();
                    }
                });

                done_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The field's text is sent as typed. On a non-success reply the dialog
                        // stays open with the server's message, so the user can edit and retry.
                        if (Commonfunctions.isInternetOn(WishlistDetailActivity.this)) {
                            Edit_Wishlist(wishlist_id, nameGuest.getText().toString());
                        } else {
                            Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), WishlistDetailActivity.this, parentLayout);
                        }
                    }
                });

                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                if (editDialog.getWindow() != null)
                    editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                editDialog.show();
            }
        });
        // Delete asks for confirmation first, and only the Yes button sends the request.
        pastLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertbuilder = new AlertDialog.Builder(WishlistDetailActivity.this);
                alertbuilder.setTitle(WishlistDetailActivity.this.getResources().getString(R.string.do_you_delete_wishlist));
                alertbuilder.setMessage(WishlistDetailActivity.this.getResources().getString(R.string.delete_wishlist_desc));
                alertbuilder.setIcon(R.drawable.warning);
                alertbuilder.setPositiveButton(WishlistDetailActivity.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // AlertDialog closes itself after a button press. Delete_wishlist then
                        // dismisses the bottom sheet and finishes the activity on success.
                        Delete_wishlist(wishlist_id);
                    }
                });
                // No is a neutral button that only closes the confirmation, leaving the bottom
                // sheet open.
                alertbuilder.setNeutralButton(WishlistDetailActivity.this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                deleteDialog = alertbuilder.create();
                deleteDialog.show();
            }
        });
        dialog.show();
    }

    //wishlist list
    private void Load_Wishlist_Item() {
        // Fetches the wishlist with the saved token. On the success code it replaces both item
        // lists, rebuilds the adapters and picks the visible layout. On any other code except the
        // update code it shows the server's message, and the update code gets no handling in this
        // method.
        try {
            // Loads the saved preferences first, so Commonfunctions.Token_key holds the stored
            // token before it is passed to the request.
            Commonfunctions.LoadPreferences(WishlistDetailActivity.this);
            // The progress indicator is dismissed at the start of the callback, and also if
            // building the request throws.
            Commonfunctions.showTProgress(this);
            API_Services.Load_WishlistItem(WishlistDetailActivity.this, Commonfunctions.Token_key, wishlist_id, new Server_Callback() {
                @Override
                public void onSuccess(String data) {

                    System.out.println("Wishlist Response :" + data);

                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject obj = new JSONObject(data);
                        // The status value is read but not kept. A missing status key still throws
                        // JSONException, as a missing code or msg key would.
                        obj.getString("status");
                        // Codes are compared as strings against AppConstants. The success code is
                        // the only one that fills the screen.
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            // Both lists are emptied before they are refilled, so items from an
                            // earlier load are not repeated after each onResume.
                            if (reservedItemList.size() != 0) {
                                reservedItemList.clear();
                            }

                            if (wishlistItemList.size() != 0) {
                                wishlistItemList.clear();
                            }

                            // The banner follows the server flag on every successful load. This
                            // overrides the ownership-based visibility set in onResume.
                            is_having_inspiration_list = obj.getString("is_having_inspiration_list");
                            if (Boolean.parseBoolean(is_having_inspiration_list)) {
                                inspirationLayout.setVisibility(View.VISIBLE);
                            } else {
                                inspirationLayout.setVisibility(View.GONE);
                            }

                            JSONObject wishObj = obj.getJSONObject("wishlist");
                            // The server's ownership flag replaces the intent value. The adapters
                            // read this field when they bind rows and when they start item detail.
                            is_own_wishlist = wishObj.getString("is_own_wishlist");

                            // Both arrays are parsed with the same keys. A missing key throws
                            // JSONException, which ends the parse with the lists partly filled,
                            // the adapters not rebuilt and the empty layout still showing.
                            JSONArray unreservedArrays = obj.getJSONArray("unreserved_wishlistitems");
                            for (int j = 0; j < unreservedArrays.length(); j++) {
                                JSONObject jsonObject = unreservedArrays.getJSONObject(j);

                                String wishlist_item_name = jsonObject.getString("wishlist_item_name");
                                String wishlist_item_image = jsonObject.getString("wishlist_item_image");
                                String wishlist_item_price = jsonObject.getString("wishlist_item_price");
                                String reserved_users_text = jsonObject.getString("reserved_users_text");
                                String id = jsonObject.getString("id");
                                String wishlist_item_link = jsonObject.getString("wishlist_item_link");
                                String wishlist_item_info = jsonObject.getString("wishlist_item_info");
                                String is_item_reserved = jsonObject.getString("is_item_reserved");

                                // The argument order here has to match Chat_Model's constructor.
                                // The reserved loop below uses the same order.
                                Chat_Model wishList_model = new Chat_Model(wishlist_item_image, wishlist_item_info, is_item_reserved, id, wishlist_item_name, wishlist_item_price, wishlist_item_link, reserved_users_text);
                                wishlistItemList.add(wishList_model);

                            }
                            JSONArray reservedArrays = obj.getJSONArray("reserved_wishlistitems");
                            for (int j = 0; j < reservedArrays.length(); j++) {
                                JSONObject jsonObject = reservedArrays.getJSONObject(j);

                                String wishlist_item_name = jsonObject.getString("wishlist_item_name");
                                String wishlist_item_image = jsonObject.getString("wishlist_item_image");
                                String wishlist_item_price = jsonObject.getString("wishlist_item_price");
                                String reserved_users_text = jsonObject.getString("reserved_users_text");
                                String id = jsonObject.getString("id");
                                String wishlist_item_link = jsonObject.getString("wishlist_item_link");
                                String wishlist_item_info = jsonObject.getString("wishlist_item_info");
                                String is_item_reserved = jsonObject.getString("is_item_reserved");

                                Chat_Model wishList_model = new Chat_Model(wishlist_item_image, wishlist_item_info, is_item_reserved, id, wishlist_item_name, wishlist_item_price, wishlist_item_link, reserved_users_text);
                                reservedItemList.add(wishList_model);

                            }

                            // New adapters are built on every load over the same list objects.
                            // notifyDataSetChanged after setAdapter only redraws the adapter that
                            // was just attached.
                            wishlistItemAdapter = new WishlistItem_Adapter(wishlistItemList, WishlistDetailActivity.this);
                            wishlistRecycler.setAdapter(wishlistItemAdapter);
                            wishlistItemAdapter.notifyDataSetChanged();

                            reservedItemAdapter = new ReservedItem_Adapter(reservedItemList, WishlistDetailActivity.this);
                            reservedRecycler.setAdapter(reservedItemAdapter);
                            reservedItemAdapter.notifyDataSetChanged();

                            // Each section header hides when its list is empty, so a wishlist with
                            // only reserved items shows no open-items header.
                            if (reservedItemList.size() == 0) {
                                reserved.setVisibility(View.GONE);
                            } else {
                                reserved.setVisibility(View.VISIBLE);
                            }

                            if (wishlistItemList.size() == 0) {
                                wishlist.setVisibility(View.GONE);
                            } else {
                                wishlist.setVisibility(View.VISIBLE);
                            }

                            // The empty layout stays, and search is hidden, only when both lists
                            // are empty. With 0 open and 1 reserved, the item layout and search
                            // show.
                            if (reservedItemList.size() == 0 && wishlistItemList.size() == 0) {
                                search_toolbar.setVisibility(View.GONE);
                                wishlistItemLayout.setVisibility(View.GONE);
                                emptyMainLayout.setVisibility(View.VISIBLE);
                            } else {
                                search_toolbar.setVisibility(View.VISIBLE);
                                wishlistItemLayout.setVisibility(View.VISIBLE);
                                emptyMainLayout.setVisibility(View.GONE);
                            }


                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            // Clears any not-touchable flag on the window before showing the
                            // server's message, so the screen accepts touches again.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistDetailActivity.this, parentLayout);
                        }

                    } catch (JSONException e) {
                        // A malformed reply dismisses the progress again and leaves the screen as
                        // onResume set it.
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

    //Edit wishlist Name
    private void Edit_Wishlist(String wishlist_id, String wishlist_changed_name) {
        // Sends the new name. Only the success code closes the rename dialog and the sheet and
        // stores the name, so the title and later intents use it.
        try {
            Commonfunctions.showTProgress(this);
            // The preferences are loaded here too, so the token passed below is the stored one
            // even if it changed since the last load.
            Commonfunctions.LoadPreferences(WishlistDetailActivity.this);
            API_Services.Edit_Wishlist(WishlistDetailActivity.this, Commonfunctions.Token_key, wishlist_id, wishlist_changed_name, new Server_Callback() {
                @Override
                public void onSuccess(String data) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Wishlist Response :" + data);

                    try {
                        JSONObject obj = new JSONObject(data);
                        obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            editDialog.dismiss();
                            dialog.dismiss();
                            // The field is updated as well as the title, so item-detail intents
                            // and a newly opened rename dialog carry the new name.
                            wishlist_name = wishlist_changed_name;
                            toolbarTitle.setText(wishlist_changed_name);


                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {

                            // Same failure handling as the load: re-enable touches, then show the
                            // server's message while the rename dialog stays open.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistDetailActivity.this, parentLayout);

                        }
                    } catch (JSONException e) {
                        // A reply that fails to parse leaves both dialogs open and shows no
                        // message. The progress was already dismissed at the top of the callback.
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    //Delete Wishlist
    private void Delete_wishlist(String wishlist_id) {
        // Sends the delete request. On the success code it closes the confirmation and the bottom
        // sheet and finishes, returning to the previous screen.
        try {
            Commonfunctions.showTProgress(this);
            Commonfunctions.LoadPreferences(WishlistDetailActivity.this);
            API_Services.Remove_Wishlist(WishlistDetailActivity.this, Commonfunctions.Token_key, wishlist_id, new Server_Callback() {
                @Override
                public void onSuccess(String data) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Wishlist Response :" + data);

                    try {
                        JSONObject obj = new JSONObject(data);
                        obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            // The dialogs are dismissed before finish so neither is still attached
                            // to the activity's window when it closes.
                            deleteDialog.dismiss();
                            dialog.dismiss();
                            finish();


                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {

                            // Failure keeps the user on this screen with the server's message, and
                            // the bottom sheet stays open.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistDetailActivity.this, parentLayout);

                        }
                    } catch (JSONException e) {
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
     * Binds the open items. It keeps the list it was given rather than a copy, so it sees the
     * activity's later clearing and refilling of wishlistItemList.
     */
    class WishlistItem_Adapter extends RecyclerView.Adapter<WishlistItem_Adapter.ViewHolder> {

        Context context;
        List<Chat_Model> wishItemList;

        public WishlistItem_Adapter(List<Chat_Model> wishItemList, Context context) {
            this.wishItemList = wishItemList;
            this.context = context;
        }

        @NonNull
        @Override
        public WishlistItem_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_wishlist_item, parent, false);
            WishlistItem_Adapter.ViewHolder viewHolder = new WishlistItem_Adapter.ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull WishlistItem_Adapter.ViewHolder holder, final int position) {
            // Rows are recycled, so every bind resets the status row's visibility and the
            // background before applying this item's state.
            holder.reservedStatusLayout.setVisibility(View.VISIBLE);
            holder.wishlistItemLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));

            // Glide loads the image URL with the default drawable as placeholder and error image.
            // A null or empty URL loads the default drawable directly.
            if (wishItemList.get(position).getProimg() != null && !wishItemList.get(position).getProimg().isEmpty()) {
                try {
                    Glide.with(context).load(wishItemList.get(position).getProimg()).placeholder(R.drawable.ic_default_image_wishlist).error(R.drawable.ic_default_image_wishlist).into(holder.wishlistItemIcon);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Glide.with(context).load(R.drawable.ic_default_image_wishlist).into(holder.wishlistItemIcon);
            }

            // Status row: hidden when the item's status is "false", shown with the reserved-users
            // text only when is_own_wishlist is "false", and otherwise hidden. For example, status
            // "true" on someone else's wishlist shows the text.
            if (wishItemList.get(position).getStatus().contentEquals("false")) {
                holder.reservedStatusLayout.setVisibility(View.GONE);
            } else if (is_own_wishlist.contentEquals("false")) {
                holder.reservedStatusLayout.setVisibility(View.VISIBLE);
                holder.wishlist_reserved.setText(wishItemList.get(position).getReserved_users());
            } else {
                holder.reservedStatusLayout.setVisibility(View.GONE);
            }

            holder.wishlistTitle.setText(wishItemList.get(position).getWishlist_desc());

            // A price is shown only when it is non-null, non-empty and not the literal text
            // "null", which is what getString gives for a JSON null. The estimate label hides
            // together with the price.
            if (wishItemList.get(position).getWishlist_price() != null && !wishItemList.get(position).getWishlist_price().isEmpty() && !wishItemList.get(position).getWishlist_price().contentEquals("null")) {
                holder.wishlistPrice.setText(wishItemList.get(position).getWishlist_price());
                holder.wishlist_estimate.setVisibility(View.VISIBLE);
                holder.wishlistPrice.setVisibility(View.VISIBLE);
            } else {
                holder.wishlistPrice.setVisibility(View.GONE);
                holder.wishlist_estimate.setVisibility(View.GONE);
            }

            // The position captured at bind time picks the item whose id is sent, along with this
            // screen's wishlist name, id, event id and ownership flag.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WishlistDetailActivity.this, WishlistItemDetail.class);
                    intent.putExtra("page", "custom");
                    intent.putExtra("wishlist_name", wishlist_name);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("wishlist_item_id", wishItemList.get(position).getChat_id());
                    intent.putExtra("is_own_wishlist", is_own_wishlist);
                    intent.putExtra("wishlist_id", wishlist_id);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return wishItemList.size();
        }

        /**
         * Looks up the row's views once for each inflated row, so binding does not call
         * findViewById again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView wishlist_reserved, wishlistTitle, wishlistPrice, wishlist_estimate;
            private LinearLayout reservedStatusLayout, wishlistItemLayout;
            private ImageView wishlistItemIcon;

            public ViewHolder(@NonNull View itemView) {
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

    /**
     * Uses the same row layout as the open-item adapter and also keeps the list it was given, so
     * reloads of reservedItemList reach it.
     */
    class ReservedItem_Adapter extends RecyclerView.Adapter<ReservedItem_Adapter.ViewHolder> {

        Context context;
        List<Chat_Model> wishItemList;

        public ReservedItem_Adapter(List<Chat_Model> wishItemList, Context context) {
            this.wishItemList = wishItemList;
            this.context = context;
        }

        @NonNull
        @Override
        public ReservedItem_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_wishlist_item, parent, false);
            ReservedItem_Adapter.ViewHolder viewHolder = new ReservedItem_Adapter.ViewHolder(view);

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ReservedItem_Adapter.ViewHolder holder, final int position) {
            holder.reservedStatusLayout.setVisibility(View.VISIBLE);
            // Every reserved row uses the reserved background and keeps its status row visible,
            // whatever the ownership flag is.
            holder.wishlistItemLayout.setBackgroundColor(getResources().getColor(R.color.reserved_background));

            if (wishItemList.get(position).getProimg() != null && !wishItemList.get(position).getProimg().isEmpty()) {
                try {
                    Glide.with(context).load(wishItemList.get(position).getProimg()).placeholder(R.drawable.ic_default_image_wishlist).error(R.drawable.ic_default_image_wishlist).into(holder.wishlistItemIcon);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Glide.with(context).load(R.drawable.ic_default_image_wishlist).into(holder.wishlistItemIcon);
            }

            // The reserved-users text is always filled here, unlike open rows, which show it only
            // on someone else's wishlist.
            holder.wishlist_reserved.setText(wishItemList.get(position).getReserved_users());

            holder.wishlistTitle.setText(wishItemList.get(position).getWishlist_desc());

            // This adapter also sets the estimate label text. It falls back to the resource when
            // the Commonfunctions string is null or empty.
            if (Commonfunctions.estimated != null && !Commonfunctions.estimated.isEmpty()) {
                holder.wishlist_estimate.setText(Commonfunctions.estimated);
            } else {
                holder.wishlist_estimate.setText(WishlistDetailActivity.this.getResources().getString(R.string.estimated));
            }

            // Same price rule as the open rows: null, empty or "null" hides both the price and the
            // estimate label.
            if (wishItemList.get(position).getWishlist_price() != null && !wishItemList.get(position).getWishlist_price().isEmpty() && !wishItemList.get(position).getWishlist_price().contentEquals("null")) {
                holder.wishlistPrice.setText(wishItemList.get(position).getWishlist_price());
                holder.wishlist_estimate.setVisibility(View.VISIBLE);
                holder.wishlistPrice.setVisibility(View.VISIBLE);
            } else {
                holder.wishlistPrice.setVisibility(View.GONE);
                holder.wishlist_estimate.setVisibility(View.GONE);
            }
            // The extras match those of the open rows, including page "custom", so nothing in the
            // intent marks the item as reserved.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WishlistDetailActivity.this, WishlistItemDetail.class);
                    intent.putExtra("page", "custom");
                    intent.putExtra("wishlist_name", wishlist_name);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("wishlist_item_id", wishItemList.get(position).getChat_id());
                    intent.putExtra("wishlist_id", wishlist_id);
                    intent.putExtra("is_own_wishlist", is_own_wishlist);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return wishItemList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView wishlist_reserved, wishlistTitle, wishlistPrice, wishlist_estimate;
            private LinearLayout reservedStatusLayout, wishlistItemLayout;
            private ImageView wishlistItemIcon;

            public ViewHolder(@NonNull View itemView) {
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
