/*
 * Shows one gift item, either from a user's wishlist or from the partner catalogue, and lets the
 * viewer act on it. The "page" extra selects the mode: "inspiration" means a partner item, and any
 * other value means a wishlist item. onCreate reads the intent extras and wires the views.
 * onResume then fetches the item from the server each time the screen becomes visible. The
 * response callbacks fill the views and store the previous and next item ids that the arrow icons
 * move to. The bottom button adds or removes a partner item from the wishlist, or reserves a
 * wishlist item. Every change request reloads the item when the server returns the success code.
 * The nested adapter lists the users who reserved the item and lets a viewer revoke their own
 * reservation.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.ReservedUserModel;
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

import timber.log.Timber;

/**
 * A single screen serves both modes, so most handlers branch on page before choosing an API call.
 * Visibility of the reserve section, the arrows and the link rows is reset on every successful
 * load rather than only once.
 */
public class WishlistItemDetail extends AppCompatActivity implements View.OnClickListener {
    /**
     * Root content view, used as the anchor for every error snackbar on this screen.
     */
    private View parentLayout;
    /**
     * All three ids come from the intent as strings. wishlist_item_id is reassigned by the arrow
     * icons, so later reloads from onResume or after a reservation fetch the item currently shown.
     * is_own_wishlist is compared against the literal texts "true" and "false".
     */
    private String wishlist_item_id, is_own_wishlist, wishlist_id;
    ImageView wishlistBackgroundImage;
    TextView titleWishlist;
    TextView priceWishlist;
    TextView descWishlist;
    ImageView wishlistReservedImage;
    TextView wishLinkEdit;
    private TextView wishLink;
    TextView reserved;
    RecyclerView reservedNamesRecycler;
    ReservedUserAdapter reservedUserAdapter;
    Button checkButton;
    Button reserve_button;
    private TextView toolbarTitle;
    ImageView wishlistPreviousIcon;
    ImageView wishlistNextIcon;
    /**
     * wishlist_name replaces "$" in the add/remove button labels and is the fallback toolbar
     * title. The previous and next ids come from the last wishlist response, and an empty value
     * hides the matching arrow.
     */
    private String wishlist_name = "", previous_wishlist_item_id = "", next_wishlist_item_id = "";
    /**
     * The dialogs are kept in fields so that API callbacks and the dialogs' own buttons can
     * dismiss the instance currently on screen.
     */
    private AlertDialog deleteDialog;
    AlertDialog reserve_dialog;
    AlertDialog revoke_dialog;
    private RelativeLayout buy_gift_layout;
    private TextView gift_card;
    private TextView product_stock;
    private RelativeLayout giftCardLayout;
    private View wishLinkDivider;
    private View descDivider;
    private RelativeLayout wishLinkLayout;
    private RelativeLayout reservedLayout;
    private View reservedDivider;
    TextView estimatedWishlist;
    private NestedScrollView scroll_item_detail;

    private View giftLinkDivider;
    /**
     * page picks the mode. The sort, filter, category and search values are passed unchanged to
     * the partner-item request. The category name can override the toolbar title.
     */
    private String page = "",
            event_id = "",
            partner_item_category_name = "",
            partner_item_id = "",
            sort_by = "",
            filter_tags = "",
            partner_item_category_id = "",
            search_keyword = "";
    /**
     * One list is reused across reloads. The adapter holds a reference to this same list, so it is
     * cleared and refilled rather than replaced.
     */
    private ArrayList<ReservedUserModel> reservedUserList = new ArrayList<>();
    /**
     * Filled from the partner-item response. is_item_already_mapped keeps its initial "" until the
     * first partner load succeeds, and a tap in that state falls through to the confirmation
     * dialog rather than the direct add.
     */
    private String previous_partner_item_id = "",
            next_partner_item_id = "", is_item_already_mapped = "";
    private int pagenumber = 1;
    private int total_pages = 0;
    private boolean loading = false;

    /**
     * Wraps the base context with the language LanguageHelper returns for the user before the
     * activity uses it. Every resource string fallback on this screen is then resolved through the
     * wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before CommonIds, because CommonIds looks up views in it.
        setContentView(R.layout.activity_wishlist_item_detail);
        /* handle intent extra */
        Bundle extras = getIntent().getExtras();
        // Bundle.getString returns null for a missing key, so a present bundle can replace the ""
        // initialisers with null. This is why page and the other strings are null-checked later.
        if (extras != null) {
            page = extras.getString("page");     /* find which page our user came from - my items or inspiration */
            wishlist_item_id = extras.getString("wishlist_item_id");
            is_own_wishlist = extras.getString("is_own_wishlist");
            wishlist_id = extras.getString("wishlist_id");
            wishlist_name = extras.getString("wishlist_name");
            event_id = extras.getString("event_id");
            partner_item_id = extras.getString("partner_item_id");
            sort_by = extras.getString("sort_by");
            filter_tags = extras.getString("filter_tags");
            partner_item_category_id = extras.getString("partner_item_category_id");
            partner_item_category_name = extras.getString("partner_item_category_name");
            search_keyword = extras.getString("search_keyword");
        }
        // Runs after the extras are read because it uses page, is_own_wishlist, wishlist_name and
        // the category fields to set the initial layout and the title.
        CommonIds();
    }

    /**
     * Reloads on every resume, not just the first. Coming back from the edit screen therefore
     * shows the edited item, and after arrow navigation the item currently on screen is refetched.
     */
    @Override
    protected void onResume() {
        // A null page, or any value other than "inspiration", takes the wishlist path with
        // whatever wishlist_item_id holds.
        if (page != null && page.contentEquals("inspiration")) {
            if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                Load_Partner_Item_Detail(partner_item_id);
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
            }
        } else {
            if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                Load_Wishlist_Item_Detail(wishlist_item_id);
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
            }
        }
        super.onResume();
    }

    /**
     * Binds the views and sets up the toolbar. It sets the reserve section's initial visibility
     * from the mode before any data arrives, then applies labels and click listeners. This
     * activity handles all clicks through onClick(View).
     */
    private void CommonIds() {
        buy_gift_layout = findViewById(R.id.buy_gift_layout);
        gift_card = findViewById(R.id.gift_card);
        product_stock = findViewById(R.id.product_stock);
        giftLinkDivider = findViewById(R.id.giftLinkDivider);
        giftCardLayout = findViewById(R.id.giftCardLayout);
        wishLink = findViewById(R.id.wishLink);
        scroll_item_detail = findViewById(R.id.scroll_item_detail);
        wishlistNextIcon = findViewById(R.id.wishlistNextIcon);
        wishlistPreviousIcon = findViewById(R.id.wishlistPreviousIcon);
        descDivider = findViewById(R.id.descDivider);
        wishLinkDivider = findViewById(R.id.wishLinkDivider);
        wishLinkLayout = findViewById(R.id.wishLinkLayout);
        reservedDivider = findViewById(R.id.reservedDivider);
        wishlistReservedImage = findViewById(R.id.wishlistReservedImage);
        reservedLayout = findViewById(R.id.reservedLayout);
        estimatedWishlist = findViewById(R.id.estimatedWishlist);
        parentLayout = findViewById(android.R.id.content);
        // The toolbar becomes the action bar so that onCreateOptionsMenu's edit and delete items
        // appear in it. Its navigation icon closes the screen.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        wishlistBackgroundImage = findViewById(R.id.wishlistBackgroundImage);
        titleWishlist = findViewById(R.id.titleWishlist);
        priceWishlist = findViewById(R.id.priceWishlist);
        descWishlist = findViewById(R.id.descWishlist);
        wishLinkEdit = findViewById(R.id.wishLinkEdit);
        reserved = findViewById(R.id.reserved);
        reservedNamesRecycler = findViewById(R.id.reservedNamesRecycler);
        // Nested scrolling is turned off so that the reserved-users list scrolls together with the
        // enclosing NestedScrollView rather than on its own.
        reservedNamesRecycler.setLayoutManager(new LinearLayoutManager(WishlistItemDetail.this));
        reservedNamesRecycler.setNestedScrollingEnabled(false);
        checkButton = findViewById(R.id.checkButton);
        reserve_button = findViewById(R.id.reserve_button);
        // With a null or empty page none of these visibility changes run, and the layout's
        // defaults stay until a response arrives.
        if (page != null && !page.isEmpty()) {
            if (!page.contentEquals("inspiration")) {
                // For a non-inspiration page, an is_own_wishlist of "true" hides the reserved
                // section and the reserve button. Any other non-empty value shows them. A null or
                // empty value leaves them as the layout set them.
                if (is_own_wishlist != null && !is_own_wishlist.isEmpty()) {
                    if (is_own_wishlist.contentEquals("true")) {
                        reservedLayout.setVisibility(View.GONE);
                        reservedDivider.setVisibility(View.GONE);
                        reserve_button.setVisibility(View.GONE);
                    } else {
                        reservedDivider.setVisibility(View.VISIBLE);
                        reservedLayout.setVisibility(View.VISIBLE);
                        reserve_button.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Inspiration mode restyles the reserve button as an add button and hides the
                // reservation section, since partner items have no reservations here. The detail
                // response may restyle the button again as a remove button.
                reserve_button.setBackgroundResource(R.drawable.rect_yellow);
                reserve_button.setTextColor(getResources().getColor(R.color.colorPrimary));
                reservedLayout.setVisibility(View.GONE);
                reservedDivider.setVisibility(View.GONE);
                reserve_button.setVisibility(View.VISIBLE);
                if (Commonfunctions.add_to != null && !Commonfunctions.add_to.isEmpty()) {
                    // String.replace swaps every literal "$" for the wishlist name. For example, a
                    // label "Add to $" with wishlist_name "Birthday" becomes "Add to Birthday".
                    String add_to = Commonfunctions.add_to.replace("$", wishlist_name);
                    reserve_button.setText(add_to);
                } else {
                    String add_to = getResources().getString(R.string.add_to).replace("$", wishlist_name);
                    reserve_button.setText(add_to);
                }
            }
        }
        setStringData();
        wishLinkEdit.setOnClickListener(this);
        reserve_button.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        wishlistPreviousIcon.setOnClickListener(this);
        wishlistNextIcon.setOnClickListener(this);
    }

    /**
     * Each label uses the Commonfunctions value when it is non-null and non-empty, and otherwise
     * the bundled string resource. Every label on this screen follows this pattern.
     */
    private void setStringData() {
        if (Commonfunctions.gift_card != null && !Commonfunctions.gift_card.isEmpty()) {
            gift_card.setText(Commonfunctions.gift_card);
        } else {
            gift_card.setText(getResources().getString(R.string.buy_a_gift_card));
        }
        if (Commonfunctions.product_stock != null && !Commonfunctions.product_stock.isEmpty()) {
            product_stock.setText(Commonfunctions.product_stock);
        } else {
            product_stock.setText(getResources().getString(R.string.product_out_of_stock));
        }
        if (Commonfunctions.check != null && !Commonfunctions.check.isEmpty()) {
            checkButton.setText(Commonfunctions.check);
        } else {
            checkButton.setText(getResources().getString(R.string.check));
        }
        if (Commonfunctions.wish_link != null && !Commonfunctions.wish_link.isEmpty()) {
            wishLink.setText(Commonfunctions.wish_link);
        } else {
            wishLink.setText(getResources().getString(R.string.wish_link));
        }
        if (Commonfunctions.estimated != null && !Commonfunctions.estimated.isEmpty()) {
            estimatedWishlist.setText(Commonfunctions.estimated);
        } else {
            estimatedWishlist.setText(getResources().getString(R.string.estimated));
        }
        // The category name wins when it is present and non-empty and the category id is not the
        // literal text "null". Otherwise a non-empty wishlist name is used. If neither applies,
        // the toolbar keeps the layout's title.
        if (partner_item_category_name != null && !partner_item_category_id.contentEquals("null") && !partner_item_category_name.isEmpty()) {
            toolbarTitle.setText(partner_item_category_name);
        } else {
            if (wishlist_name != null && !wishlist_name.isEmpty()) {
                toolbarTitle.setText(wishlist_name);
            }
        }
    }

    /**
     * Dispatches every click registered in CommonIds by view id: the reserve/add button, the two
     * link views, and the previous and next arrows.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reserve_button) {
            // In inspiration mode connectivity is checked once, before either the direct add or
            // the confirmation dialog.
            if (page != null && page.contentEquals("inspiration")) {
                if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                    // Only the exact text "false" adds the item straight away with no dialog.
                    // "true", or the initial "" before a partner load, opens the confirmation
                    // dialog instead.
                    if (is_item_already_mapped.contentEquals("false")) {      //Add item in your wishlist
                        Map_Partner_Item(); //Add item in your wishlist
                    } else {
                        // The dialog uses a custom layout. Its yes and no buttons have their own
                        // listeners, and no built-in dialog buttons are used.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view = getLayoutInflater().inflate(R.layout.alert_reserve_dialog, null);
                        builder.setView(view);
                        builder.setCancelable(false);
                        TextView sure_alert = view.findViewById(R.id.sure_alert);
                        TextView reserve_desc = view.findViewById(R.id.reserve_desc);
                        Button accept = view.findViewById(R.id.yesConfirm);
                        Button decline = view.findViewById(R.id.noConfirm);
                        if (Commonfunctions.are_you_sure_reserve != null && !Commonfunctions.are_you_sure_reserve.isEmpty()) {
                            sure_alert.setText(Commonfunctions.are_you_sure_reserve);
                        } else {
                            sure_alert.setText(getResources().getString(R.string.are_you_sure_reserve));
                        }
                        // The description depends on the mapped state: "true" asks about removing
                        // the item from the wishlist, and anything else asks about adding it.
                        if (is_item_already_mapped.contentEquals("true")) {
                            if (Commonfunctions.you_want_to_unlink != null && !Commonfunctions.you_want_to_unlink.isEmpty()) {
                                reserve_desc.setText(Commonfunctions.you_want_to_unlink);
                            } else {
                                reserve_desc.setText(getResources().getString(R.string.you_want_to_unlink));
                            }
                        } else {
                            if (Commonfunctions.you_want_to_link != null && !Commonfunctions.you_want_to_link.isEmpty()) {
                                reserve_desc.setText(Commonfunctions.you_want_to_link);
                            } else {
                                reserve_desc.setText(getResources().getString(R.string.you_want_to_link));
                            }
                        }
                        if (Commonfunctions.yes != null && !Commonfunctions.yes.isEmpty()) {
                            accept.setText(Commonfunctions.yes);
                        } else {
                            accept.setText(getResources().getString(R.string.yes));
                        }
                        if (Commonfunctions.no != null && !Commonfunctions.no.isEmpty()) {
                            decline.setText(Commonfunctions.no);
                        } else {
                            decline.setText(getResources().getString(R.string.no));
                        }
                        // The accept handler checks the mapped state again at tap time, so "true"
                        // unmaps and any other value maps.
                        accept.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // No internet check is made here. The outer check ran when the
                                // dialog was opened. The dialog stays open until the
                                // API callback dismisses it.
                                if (is_item_already_mapped.contentEquals("true")) {
                                    Unmap_Partner_Item(); // Remove from your wishlist
                                } else {
                                    Map_Partner_Item(); //Add item in your wishlist
                                }
                            }
                        });
                        // reserve_dialog is assigned just below, before show(), so by the time
                        // this button can be tapped the field refers to this dialog.
                        decline.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (reserve_dialog != null) {
                                    reserve_dialog.dismiss();
                                }
                            }
                        });
                        // Stored in a field because Map, Unmap and Reserve close it from their
                        // response callbacks rather than here. The transparent window background
                        // lets the custom layout's own shape show.
                        reserve_dialog = builder.create();
                        if ((reserve_dialog.getWindow()) != null)
                            reserve_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        reserve_dialog.show();
                    }
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                }
            } else {
                // Wishlist mode asks for confirmation and then reserves the item. Unlike the
                // inspiration branch, connectivity is checked when the user accepts, not when the
                // dialog opens.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.alert_reserve_dialog, null);
                builder.setView(view);
                builder.setCancelable(false);
                TextView sure_alert = view.findViewById(R.id.sure_alert);
                TextView reserve_desc = view.findViewById(R.id.reserve_desc);
                Button accept = view.findViewById(R.id.yesConfirm);
                Button decline = view.findViewById(R.id.noConfirm);
                if (Commonfunctions.are_you_sure_reserve != null && !Commonfunctions.are_you_sure_reserve.isEmpty()) {
                    sure_alert.setText(Commonfunctions.are_you_sure_reserve);
                } else {
                    sure_alert.setText(getResources().getString(R.string.are_you_sure_reserve));
                }
                if (Commonfunctions.you_want_to_reserve != null && !Commonfunctions.you_want_to_reserve.isEmpty()) {
                    reserve_desc.setText(Commonfunctions.you_want_to_reserve);
                } else {
                    reserve_desc.setText(getResources().getString(R.string.you_want_to_reserve));
                }
                if (Commonfunctions.yes_reserve != null && !Commonfunctions.yes_reserve.isEmpty()) {
                    accept.setText(Commonfunctions.yes_reserve);
                } else {
                    accept.setText(getResources().getString(R.string.yes_reserve));
                }
                if (Commonfunctions.no != null && !Commonfunctions.no.isEmpty()) {
                    decline.setText(Commonfunctions.no);
                } else {
                    decline.setText(getResources().getString(R.string.no));
                }
                // Accepting starts Reserve_Wishlist_Item and leaves the dialog open. The response
                // callback dismisses it.
                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                            Reserve_Wishlist_Item();
                        } else {
                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                        }
                    }
                });
                decline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (reserve_dialog != null) {
                            reserve_dialog.dismiss();
                        }
                    }
                });
                reserve_dialog = builder.create();
                if ((reserve_dialog.getWindow()) != null)
                    reserve_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                reserve_dialog.show();     // Reserve dialog - reserve
            }
        } else if (v.getId() == R.id.checkButton) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = wishLinkEdit.getText().toString();
            if (url.startsWith("https://") || url.startsWith("http://")) {
                i.setData(Uri.parse(url));
            } else {
                i.setData(Uri.parse("http://" + url));
            }
            startActivity(i);
        } else if (v.getId() == R.id.wishLinkEdit) {
            // Tapping the link text itself behaves exactly like the check button, including the
            // same scheme prefixing.
            Intent i = new Intent(Intent.ACTION_VIEW);
            String url = wishLinkEdit.getText().toString();
            if (url.startsWith("https://") || url.startsWith("http://")) {
                i.setData(Uri.parse(url));
            } else {
                i.setData(Uri.parse("http://" + url));
            }
            startActivity(i);
        } else if (v.getId() == R.id.wishlistPreviousIcon) {
            // The current id is replaced with the previous id from the last response before
            // reloading. Later reloads from onResume or after a reservation therefore stay on the
            // new item. The arrow is hidden whenever that response gave an empty id.
            if (page != null && page.contentEquals("inspiration")) {
                partner_item_id = previous_partner_item_id;
                if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                    Load_Partner_Item_Detail(partner_item_id);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                }
            } else {
                wishlist_item_id = previous_wishlist_item_id;
                if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                    Load_Wishlist_Item_Detail(wishlist_item_id);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                }
            }
        } else if (v.getId() == R.id.wishlistNextIcon) {
            // Mirrors the previous-arrow handler, using the next id from the last response for the
            // current mode.
            if (page != null && page.contentEquals("inspiration")) {
                partner_item_id = next_partner_item_id;
                if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                    Load_Partner_Item_Detail(partner_item_id);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                }
            } else {
                wishlist_item_id = next_wishlist_item_id;
                if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                    Load_Wishlist_Item_Detail(wishlist_item_id);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                }
            }
        }
    }

    /**
     * Menu items are addressed by position: index 0 is edit, 1 is delete and 2 is a third item.
     * The titles are then recoloured with spans.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.wishlist_popup, menu);
        // A viewer of someone else's wishlist ("false") never sees edit or delete. Otherwise
        // inspiration mode hides them and any other page shows them. A null page leaves the menu's
        // own defaults.
        if (is_own_wishlist.contentEquals("false")) {
            menu.getItem(0).setVisible(false);    //Edit   menu
            menu.getItem(1).setVisible(false);   //Delete  menu
        } else {
            if (page != null) {
                if (page.contentEquals("inspiration")) {
                    menu.getItem(0).setVisible(false);    //Edit   menu
                    menu.getItem(1).setVisible(false);   //Delete  menu
                } else {
                    menu.getItem(0).setVisible(true);    //Edit   menu
                    menu.getItem(1).setVisible(true);   //Delete  menu
                }
            }
        }
        // The third menu item is hidden in every mode.
        menu.getItem(2).setVisible(false);
        //Delete menu
        String string_delete;
        if (Commonfunctions.delete_item != null && !Commonfunctions.delete_item.isEmpty()) {
            string_delete = Commonfunctions.delete_item;
        } else {
            string_delete = getResources().getString(R.string.delete_item);
        }
        // The span covers the whole title, from index 0 to its length, so the entire delete label
        // is drawn red. The edit label below gets the primary colour the same way.
        SpannableString delete = new SpannableString(string_delete);
        delete.setSpan(new ForegroundColorSpan(Color.RED), 0, delete.length(), 0);
        menu.getItem(1).setTitle(delete);
        //Edit menu
        String string_edit;
        if (Commonfunctions.edit != null && !Commonfunctions.edit.isEmpty()) {
            string_edit = Commonfunctions.edit;
        } else {
            string_edit = getResources().getString(R.string.edit);
        }
        SpannableString edit = new SpannableString(string_edit);
        edit.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, edit.length(), 0);
        menu.getItem(0).setTitle(edit);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the edit and delete ids are handled here. Other items, including the toolbar home
     * action, go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Opens the add/edit screen for this item with from set to "detail". When the user
            // comes back, onResume reloads the item so the edits appear.
            case R.id.edit:
                Intent i = new Intent(WishlistItemDetail.this, WishlistItemAdd.class);
                i.putExtra("wishlist_id", wishlist_id);
                i.putExtra("wishlist_item_id", wishlist_item_id);
                i.putExtra("from", "detail");
                startActivity(i);
                return true;
            // Confirms before deleting. The title and message follow the usual
            // Commonfunctions-or-resource choice, while the button labels always come from
            // resources.
            case R.id.delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(WishlistItemDetail.this);
                if (Commonfunctions.delete_item != null && !Commonfunctions.delete_item.isEmpty()) {
                    builder.setTitle(Commonfunctions.delete_item);
                } else {
                    builder.setTitle(getResources().getString(R.string.delete_item));
                }
                if (Commonfunctions.delete_item_desc != null && !Commonfunctions.delete_item_desc.isEmpty()) {
                    builder.setMessage(Commonfunctions.delete_item_desc);
                } else {
                    builder.setMessage(getResources().getString(R.string.delete_item_desc));
                }
                builder.setIcon(R.drawable.warning);
                // Connectivity is checked when the user confirms, not when the dialog opens.
                // Delete_Wishlist_Item closes the activity once the server confirms.
                builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                            Delete_Wishlist_Item();
                        } else {
                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                        }
                    }
                });
                builder.setNeutralButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                deleteDialog = builder.create();
                deleteDialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
     * function to call wishlist reserve api
     * */
    private void Reserve_Wishlist_Item() {
        // LoadPreferences is called before Commonfunctions.Token_key is read, so the request
        // carries whatever token that call leaves in the static field. The same order is used by
        // every request method on this screen.
        try {
            Commonfunctions.LoadPreferences(WishlistItemDetail.this);
            Commonfunctions.showTProgress(WishlistItemDetail.this);
            // Reserves the current wishlist_item_id under event_id. Both come from the intent,
            // though arrow navigation may have changed the item id.
            API_Services.Reserve_item(WishlistItemDetail.this, Commonfunctions.Token_key, wishlist_item_id, event_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Reserve Response :" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        // The status value is discarded, but getString throws JSONException when
                        // the key is missing. A response without "status", "code" or "msg"
                        // therefore goes to the catch block.
                        json.getString("status");
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        // Three outcomes: the success code closes the dialog and reloads; the
                        // update code only closes the dialog; any other code closes it and shows
                        // the server's msg.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                            // Reloading refreshes the reserved-users list and the button
                            // visibility. A viewer who just reserved a single-use item then sees
                            // the button hidden.
                            Load_Wishlist_Item_Detail(wishlist_item_id);
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                        } else {
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                            // Clears FLAG_NOT_TOUCHABLE so the window takes touches again if it
                            // was left set. Clearing a flag that is not set changes nothing.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemDetail.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        // If the response cannot be parsed, the dialog closes without any message
                        // to the user.
                        if (reserve_dialog != null) {
                            reserve_dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // This catch only covers exceptions thrown while starting the request. Exceptions
            // inside the callback are handled by its own try.
            Commonfunctions.dismissTProgress();
            if (reserve_dialog != null) {
                reserve_dialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /*
     * function to call wishlist revoke api
     * */
    private void Revoke_Wishlist_Item(String reserver_id) {
        // reserver_id is the "id" of one entry in reserved_users_list, supplied by the adapter row
        // whose revoke link was tapped.
        try {
            Commonfunctions.LoadPreferences(WishlistItemDetail.this);
            Commonfunctions.showTProgress(WishlistItemDetail.this);
            API_Services.Revoke_item(WishlistItemDetail.this, Commonfunctions.Token_key, reserver_id, event_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Revoke Response :" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        json.getString("status");
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // The button is made visible first, but the reload that follows
                            // recomputes its visibility from the item's reservation flags.
                            reserve_button.setVisibility(View.VISIBLE);
                            if (revoke_dialog != null) {
                                revoke_dialog.dismiss();
                            }
                            Load_Wishlist_Item_Detail(wishlist_item_id);
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            // Any code other than success or update shows the server's msg as an
                            // error snackbar.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemDetail.this, parentLayout);
                        }

                    } catch (JSONException e) {
                        // Parse failures close the revoke dialog and print the stack trace.
                        if (revoke_dialog != null) {
                            revoke_dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /*
     * Function to call wishlist delete api
     * */
    private void Delete_Wishlist_Item() {
        // Deletes the current wishlist_item_id. On the success code the activity finishes and
        // returns to the previous screen. The update code does nothing visible, and any other code
        // shows msg.
        try {
            Commonfunctions.LoadPreferences(WishlistItemDetail.this);
            Commonfunctions.showTProgress(WishlistItemDetail.this);
            API_Services.RemoveWishlistItem(WishlistItemDetail.this, Commonfunctions.Token_key, wishlist_item_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Wishlist Response :" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        json.getString("status");
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            finish();
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemDetail.this, parentLayout);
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

    /*
     * function to call load wishlist item detail api
     * */
    private void Load_Wishlist_Item_Detail(String wishlist_item_id) {
        // The parameter shadows the field of the same name. Every caller passes the field, so the
        // two agree. On success it rebuilds the whole detail view: arrows, reserve controls,
        // reserved users, image, text and links.
        try {
            Commonfunctions.LoadPreferences(WishlistItemDetail.this);
            Commonfunctions.showTProgress(WishlistItemDetail.this);
            API_Services.WishlistItemDetail(WishlistItemDetail.this, Commonfunctions.Token_key, wishlist_item_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("Wishlist Response :" + response);
                    try {
                        // The progress indicator is dismissed before parsing, so it also ends when
                        // the JSON is malformed. The branches below dismiss it again.
                        Commonfunctions.dismissTProgress();
                        JSONObject json = new JSONObject(response);
                        json.getString("status");
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.dismissTProgress();
                            // The list is cleared first so that repeated loads (resume, arrows,
                            // after reserve or revoke) do not append a second copy of the
                            // reservers.
                            if (reservedUserList.size() != 0) {
                                reservedUserList.clear();
                            }
                            // Android's org.json getString turns a JSON null into the text "null".
                            // That is why the item fields below are compared with "null" as well
                            // as with empty.
                            previous_wishlist_item_id = json.getString("previous_wishlist_item_id");
                            next_wishlist_item_id = json.getString("next_wishlist_item_id");
                            if (previous_wishlist_item_id.isEmpty()) {
                                wishlistPreviousIcon.setVisibility(View.GONE);
                            } else {
                                wishlistPreviousIcon.setVisibility(View.VISIBLE);
                            }
                            if (next_wishlist_item_id.isEmpty()) {
                                wishlistNextIcon.setVisibility(View.GONE);
                            } else {
                                wishlistNextIcon.setVisibility(View.VISIBLE);
                            }
                            // Every key read from wishlist_item is required. A missing one throws
                            // JSONException, the catch block runs, and the rest of the view is not
                            // updated.
                            JSONObject wisthlist_detail = json.getJSONObject("wishlist_item");
                            String wishlist_item_name = wisthlist_detail.getString("wishlist_item_name");
                            String wishlist_item_info = wisthlist_detail.getString("wishlist_item_info");
                            String wishlist_item_gift_link = wisthlist_detail.getString("wishlist_item_gift_link");
                            String wishlist_item_price = wisthlist_detail.getString("wishlist_item_price");
                            String wishlist_item_link = wisthlist_detail.getString("wishlist_item_link");
                            String wishlist_item_image = wisthlist_detail.getString("wishlist_item_image");
                            String is_item_reserved_by_me = wisthlist_detail.getString("is_item_reserved_by_me");
                            String multiple_item = wisthlist_detail.getString("multiple_item");
                            String is_item_reserved = wisthlist_detail.getString("is_item_reserved");
                            // Reservation rules differ for items that allow multiple reservations.
                            // There, the button hides only once this viewer has reserved. For a
                            // single item it hides as soon as anyone has reserved, for example
                            // when another guest already holds it.
                            if (multiple_item.contentEquals("true")) {
                                // Only a non-owner changes the button here. The owner's button
                                // stays hidden from CommonIds.
                                if (is_own_wishlist.contains("false")) {
                                    if (is_item_reserved_by_me.contains("true")) {
                                        reserve_button.setVisibility(View.GONE);
                                        reservedDivider.setVisibility(View.GONE);
                                    } else {
                                        reserve_button.setVisibility(View.VISIBLE);
                                        reservedDivider.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (is_own_wishlist.contains("false")) {
                                    if (is_item_reserved.contentEquals("true")) {
                                        reserve_button.setVisibility(View.GONE);
                                        reservedDivider.setVisibility(View.GONE);
                                    } else {
                                        reserve_button.setVisibility(View.VISIBLE);
                                        reservedDivider.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            String reserved_users_count = wisthlist_detail.getString("reserved_users_count");
                            // The reservers list is built only for someone else's wishlist, so for
                            // the owner the adapter is never created and the recycler stays empty.
                            if (is_own_wishlist.contentEquals("false")) {
                                JSONArray reserved_users_list = wisthlist_detail.getJSONArray("reserved_users_list");
                                // Each entry combines a reservation object with its nested
                                // accountuser. The entry's own "id" is the value later sent to the
                                // revoke request.
                                for (int i = 0; i < reserved_users_list.length(); i++) {
                                    JSONObject reserved_user = reserved_users_list.getJSONObject(i);
                                    JSONObject accountuser = reserved_user.getJSONObject("accountuser");
                                    String is_default_account = accountuser.getString("is_default_account");
                                    String first_name = accountuser.getString("first_name");
                                    String last_name = accountuser.getString("last_name");
                                    String photo = accountuser.getString("photo");
                                    String id = reserved_user.getString("id");
                                    String is_item_reserved_by_me_user = reserved_user.getString("is_item_reserved_by_me");
                                    String reserved_on = reserved_user.getString("reserved_on");
                                    // The displayed name joins the first and last names with a
                                    // single space.
                                    String full_name = first_name + " " + last_name;
                                    ReservedUserModel reservedUserModel = new ReservedUserModel(id, is_default_account,
                                            full_name, photo, is_item_reserved_by_me_user, reserved_on);
                                    reservedUserList.add(reservedUserModel);
                                }
                                // A new adapter is attached on each load, wrapping the same list
                                // instance that was refilled above.
                                reservedUserAdapter = new ReservedUserAdapter(reservedUserList, WishlistItemDetail.this);
                                reservedNamesRecycler.setAdapter(reservedUserAdapter);
                                reservedUserAdapter.notifyDataSetChanged();
                            }
                            // The count is compared as text. Exactly "0" shows a grey
                            // not-yet-reserved state with no names. Any other value shows the
                            // reserved colour.
                            if (reserved_users_count.contentEquals("0")) {
                                reservedNamesRecycler.setVisibility(View.GONE);
                                wishlistReservedImage.setImageResource(R.drawable.ic_reserved);
                                wishlistReservedImage.setColorFilter(ContextCompat.getColor(WishlistItemDetail.this, R.color.colorGrey50), android.graphics.PorterDuff.Mode.SRC_IN);
                                reserved.setVisibility(View.VISIBLE);
                                reserved.setTextColor(getResources().getColor(R.color.colorGrey60));
                                if (Commonfunctions.not_yet_reserved != null && !Commonfunctions.not_yet_reserved.isEmpty()) {
                                    reserved.setText(Commonfunctions.not_yet_reserved);
                                } else {
                                    reserved.setText(getResources().getString(R.string.not_yet_reserved));
                                }
                            } else {
                                // The owner sees that the item is reserved but not by whom,
                                // because the names list is hidden. A guest sees the names list
                                // under a reserved-by label.
                                if (is_own_wishlist != null && !is_own_wishlist.isEmpty()) {
                                    if (is_own_wishlist.contentEquals("true")) {
                                        reservedNamesRecycler.setVisibility(View.GONE);
                                        reserved.setVisibility(View.VISIBLE);
                                        reserved.setTextColor(getResources().getColor(R.color.color_reserved));
                                        wishlistReservedImage.setImageResource(R.drawable.ic_reserved);
                                        wishlistReservedImage.setColorFilter(ContextCompat.getColor(WishlistItemDetail.this, R.color.color_reserved), android.graphics.PorterDuff.Mode.SRC_IN);
                                        if (Commonfunctions.reserved != null && !Commonfunctions.reserved.isEmpty()) {
                                            reserved.setText(Commonfunctions.reserved);
                                        } else {
                                            reserved.setText(getResources().getString(R.string.reserved));
                                        }
                                    } else {
                                        reservedNamesRecycler.setVisibility(View.VISIBLE);
                                        wishlistReservedImage.setImageResource(R.drawable.ic_reserved);
                                        wishlistReservedImage.setColorFilter(ContextCompat.getColor(WishlistItemDetail.this, R.color.color_reserved), android.graphics.PorterDuff.Mode.SRC_IN);
                                        reserved.setVisibility(View.VISIBLE);
                                        reserved.setTextColor(getResources().getColor(R.color.color_reserved));
                                        if (Commonfunctions.reserved_by != null && !Commonfunctions.reserved_by.isEmpty()) {
                                            reserved.setText(Commonfunctions.reserved_by);
                                        } else {
                                            reserved.setText(getResources().getString(R.string.reserved_by));
                                        }
                                    }
                                }
                            }
                            // Glide.with throws for an activity that has already been destroyed,
                            // which can happen when the response arrives after the screen closes.
                            // The try keeps that from escaping the callback. The default image is
                            // shown while loading and on failure.
                            try {
                                Glide
                                        .with(WishlistItemDetail.this)
                                        .load(wishlist_item_image)
                                        .placeholder(R.drawable.ic_default_image_wishlist)
                                        .error(R.drawable.ic_default_image_wishlist)
                                        .into(wishlistBackgroundImage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // If the name is missing, the text already in the title view is kept.
                            if (!wishlist_item_name.contentEquals("null") && !wishlist_item_name.isEmpty()) {
                                titleWishlist.setText(wishlist_item_name);
                            }
                            // Price and its "estimated" label are shown or hidden together.
                            if (!wishlist_item_price.contentEquals("null") && !wishlist_item_price.isEmpty()) {
                                priceWishlist.setText(wishlist_item_price);
                                priceWishlist.setVisibility(View.VISIBLE);
                                estimatedWishlist.setVisibility(View.VISIBLE);
                            } else {
                                priceWishlist.setVisibility(View.GONE);
                                estimatedWishlist.setVisibility(View.GONE);
                            }
                            // The description and its divider are shown or hidden together.
                            // Missing, "null" and empty all count as absent.
                            if (wishlist_item_info != null && !wishlist_item_info.contentEquals("null") && !wishlist_item_info.isEmpty()) {
                                descWishlist.setVisibility(View.VISIBLE);
                                descDivider.setVisibility(View.VISIBLE);
                                descWishlist.setText(wishlist_item_info);
                            } else {
                                descWishlist.setVisibility(View.GONE);
                                descDivider.setVisibility(View.GONE);
                            }
                            // The gift-card row appears only when a gift link exists. Its click
                            // listener is replaced on each load and captures that load's link.
                            if (!wishlist_item_gift_link.contentEquals("null") && !wishlist_item_gift_link.isEmpty()) {
                                Timber.tag("Wishlist gift").e("gift link = true");
                                giftLinkDivider.setVisibility(View.VISIBLE);
                                giftCardLayout.setVisibility(View.VISIBLE);
                                giftCardLayout.setOnClickListener(v -> {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    if (wishlist_item_gift_link.contains("http"))
                                        i.setData(Uri.parse(wishlist_item_gift_link));
                                    else
                                        i.setData(Uri.parse("http://" + wishlist_item_gift_link));
                                    startActivity(i);
                                });
                            } else {
                                Timber.tag("Wishlist gift").e("gift link = false");
                                giftLinkDivider.setVisibility(View.GONE);
                                giftCardLayout.setVisibility(View.GONE);
                            }
                            // The link text put into wishLinkEdit is what the check button and a
                            // tap on the text open.
                            if (!wishlist_item_link.contentEquals("null") && !wishlist_item_link.isEmpty()) {
                                wishLinkLayout.setVisibility(View.VISIBLE);
                                wishLinkDivider.setVisibility(View.VISIBLE);
                                wishLinkEdit.setText(wishlist_item_link);
                            } else {
                                wishLinkLayout.setVisibility(View.GONE);
                                wishLinkDivider.setVisibility(View.GONE);
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // The update code only ends the progress indicator and leaves the
                            // current view unchanged.
                            Commonfunctions.dismissTProgress();
                        } else {
                            // Other codes show the server's msg. The previously displayed item
                            // stays on screen.
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemDetail.this, parentLayout);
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

    /*
     * function to load partner item detail api
     * */
    private void Load_Partner_Item_Detail(String partner_item_id) {
        // Mirrors the wishlist load for a partner item. It also stores the mapped state that
        // decides whether the bottom button adds or removes.
        try {
            Commonfunctions.LoadPreferences(WishlistItemDetail.this);
            Commonfunctions.showTProgress(WishlistItemDetail.this);
            // Besides the item id, the request carries the wishlist and the browsing context
            // (sort, filter tags, category, search keyword). The previous and next ids in the
            // response drive the arrows.
            API_Services.View_Partner_Item(WishlistItemDetail.this, Commonfunctions.Token_key, wishlist_id, partner_item_id, sort_by,
                    filter_tags, partner_item_category_id, search_keyword, new Server_Callback() {
                        @Override
                        public void onSuccess(String response) {
                            System.out.println("View_Partner_Item Response :" + response);
                            try {
                                Commonfunctions.dismissTProgress();
                                JSONObject json = new JSONObject(response);
                                json.getString("status");
                                String code = json.getString("code");
                                String msg = json.getString("msg");
                                if (code.equals(AppConstants.SUCCESS_CODE)) {
                                    Commonfunctions.dismissTProgress();
                                    // An empty neighbour id hides its arrow, just as in the
                                    // wishlist load.
                                    previous_partner_item_id = json.getString("previous_partner_item_id");
                                    next_partner_item_id = json.getString("next_partner_item_id");
                                    if (previous_partner_item_id.isEmpty()) {
                                        wishlistPreviousIcon.setVisibility(View.GONE);
                                    } else {
                                        wishlistPreviousIcon.setVisibility(View.VISIBLE);
                                    }
                                    if (next_partner_item_id.isEmpty()) {
                                        wishlistNextIcon.setVisibility(View.GONE);
                                    } else {
                                        wishlistNextIcon.setVisibility(View.VISIBLE);
                                    }
                                    // Note the description key is spelled
                                    // "partneritem_description", unlike the other partner_item_
                                    // keys.
                                    JSONObject partner_item = json.getJSONObject("partner_item");
                                    String partner_item_name = partner_item.getString("partner_item_name");
                                    String partner_item_description = partner_item.getString("partneritem_description");
                                    String partner_item_price = partner_item.getString("partner_item_price");
                                    String partner_item_link = partner_item.getString("partner_item_link");
                                    String partner_item_gift_link = partner_item.getString("partner_item_gift_link");
                                    String partner_item_image = partner_item.getString("partner_item_image");
                                    // Stored in a field because onClick reads it to choose between
                                    // the direct add and the confirmation dialog.
                                    is_item_already_mapped = partner_item.getString("is_item_already_mapped");
                                    // "true" anywhere in the value restyles the button as a red
                                    // remove action with the wishlist name put in for "$".
                                    if (is_item_already_mapped.contains("true")) {
                                        reserve_button.setVisibility(View.VISIBLE);
                                        reserve_button.setBackgroundResource(R.drawable.decline_rect);
                                        reserve_button.setTextColor(getResources().getColor(R.color.colorWhite));
                                        if (Commonfunctions.remove_from != null && !Commonfunctions.remove_from.isEmpty()) {
                                            String add_to = Commonfunctions.remove_from.replace("$", wishlist_name);
                                            reserve_button.setText(add_to);
                                        } else {
                                            String add_to = getResources().getString(R.string.remove_from).replace("$", wishlist_name);
                                            reserve_button.setText(add_to);
                                        }
                                    } else {
                                        // Not mapped: the yellow add style with the same "$"
                                        // substitution used in CommonIds.
                                        reserve_button.setVisibility(View.VISIBLE);
                                        reserve_button.setBackgroundResource(R.drawable.rect_yellow);
                                        reserve_button.setTextColor(getResources().getColor(R.color.colorPrimary));
                                        if (Commonfunctions.add_to != null && !Commonfunctions.add_to.isEmpty()) {
                                            String add_to = Commonfunctions.add_to.replace("$", wishlist_name);
                                            reserve_button.setText(add_to);
                                        } else {
                                            String add_to = getResources().getString(R.string.add_to).replace("$", wishlist_name);
                                            reserve_button.setText(add_to);
                                        }
                                    }
                                    // Partner items have no reservations, so the reserved section
                                    // is hidden on every successful partner load.
                                    reservedLayout.setVisibility(View.GONE);
                                    // Glide.with throws for a destroyed activity, so the load is
                                    // guarded. The default image covers loading and failure.
                                    try {
                                        Glide
                                                .with(WishlistItemDetail.this)
                                                .load(partner_item_image)
                                                .placeholder(R.drawable.ic_default_image_wishlist)
                                                .error(R.drawable.ic_default_image_wishlist)
                                                .into(wishlistBackgroundImage);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (!partner_item_name.contentEquals("null") && !partner_item_name.isEmpty()) {
                                        titleWishlist.setText(partner_item_name);
                                    }
                                    if (!partner_item_price.contentEquals("null") && !partner_item_price.isEmpty()) {
                                        priceWishlist.setText(partner_item_price);
                                        priceWishlist.setVisibility(View.VISIBLE);
                                        estimatedWishlist.setVisibility(View.VISIBLE);
                                    } else {
                                        priceWishlist.setVisibility(View.GONE);
                                        estimatedWishlist.setVisibility(View.GONE);
                                    }
                                    if (partner_item_description != null && !partner_item_description.isEmpty()) {
                                        descWishlist.setVisibility(View.VISIBLE);
                                        descDivider.setVisibility(View.VISIBLE);
                                        descWishlist.setText(partner_item_description);
                                    } else {
                                        descWishlist.setVisibility(View.GONE);
                                        descDivider.setVisibility(View.GONE);
                                    }
                                    // The gift-card row and its listener work as in the wishlist
                                    // load, using the partner gift link.
                                    if (!partner_item_gift_link.contentEquals("null") && !partner_item_gift_link.isEmpty()) {
                                        Timber.tag("Wishlist gift").e("gift link = true");
                                        giftLinkDivider.setVisibility(View.VISIBLE);
                                        giftCardLayout.setVisibility(View.VISIBLE);
                                        giftCardLayout.setOnClickListener(v -> {
                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            if (partner_item_gift_link.contains("http"))
                                                i.setData(Uri.parse(partner_item_gift_link));
                                            else
                                                i.setData(Uri.parse("http://" + partner_item_gift_link));
                                            startActivity(i);
                                        });
                                    } else {
                                        Timber.tag("Wishlist gift").e("gift link = false");
                                        giftLinkDivider.setVisibility(View.GONE);
                                        giftCardLayout.setVisibility(View.GONE);
                                    }
                                    // Any link text placed here is what the check button opens.
                                    if (!partner_item_link.contentEquals("null") && !partner_item_link.isEmpty()) {
                                        wishLinkLayout.setVisibility(View.VISIBLE);
                                        wishLinkDivider.setVisibility(View.VISIBLE);
                                        wishLinkEdit.setText(partner_item_link);
                                    } else {
                                        wishLinkLayout.setVisibility(View.GONE);
                                        wishLinkDivider.setVisibility(View.GONE);
                                    }

                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    Commonfunctions.dismissTProgress();
                                } else {
                                    Commonfunctions.dismissTProgress();
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Commonfunctions.showerrorsnackbar(msg, WishlistItemDetail.this, parentLayout);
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

    /*
     * function to map partner item to wishlist
     * */
    private void Map_Partner_Item() {
        // Adds the current partner_item_id to wishlist_id. It can be called straight from onClick
        // with no dialog open, in which case dismissing reserve_dialog affects only an earlier,
        // already closed dialog or nothing.
        try {
            Commonfunctions.LoadPreferences(WishlistItemDetail.this);
            Commonfunctions.showTProgress(WishlistItemDetail.this);
            // Uses the partner_item_id field, which arrow navigation may have changed, so the item
            // on screen is the one added.
            API_Services.Map_Partner_Item(WishlistItemDetail.this, Commonfunctions.Token_key, wishlist_id, partner_item_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Map_Partner_Item Response :" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        json.getString("status");
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        // Success closes the dialog and reloads the partner item. The reload flips
                        // is_item_already_mapped and switches the button to its remove style.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                            // Passing the field reloads the same item that was just added.
                            Load_Partner_Item_Detail(partner_item_id);
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // The update code only closes the dialog.
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                        } else {
                            // Any other code closes the dialog, clears FLAG_NOT_TOUCHABLE and
                            // shows the server's msg.
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemDetail.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        if (reserve_dialog != null) {
                            reserve_dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Failures while starting the request end the progress indicator and close the dialog.
            Commonfunctions.dismissTProgress();
            if (reserve_dialog != null) {
                reserve_dialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /*
     * function to unmap partner item from wishlist
     * */
    private void Unmap_Partner_Item() {
        // Removes the current partner_item_id from wishlist_id. It is reached only through the
        // confirmation dialog's accept button when the item is mapped.
        try {
            Commonfunctions.LoadPreferences(WishlistItemDetail.this);
            Commonfunctions.showTProgress(WishlistItemDetail.this);
            // Sends the same wishlist and item ids as the add request, using the partner_item_id
            // field.
            API_Services.Unmap_Partner_Item(WishlistItemDetail.this, Commonfunctions.Token_key, wishlist_id, partner_item_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Unmap_Partner_Item Response :" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        json.getString("status");
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        // Success closes the dialog and reloads, which sets the button back to its
                        // add style. The other codes are handled exactly as in Map_Partner_Item.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                            // The reload reads the new mapped state from the server instead of
                            // flipping the field locally.
                            Load_Partner_Item_Detail(partner_item_id);
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                        } else {
                            if (reserve_dialog != null) {
                                reserve_dialog.dismiss();
                            }
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, WishlistItemDetail.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        if (reserve_dialog != null) {
                            reserve_dialog.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Commonfunctions.dismissTProgress();
            if (reserve_dialog != null) {
                reserve_dialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * An inner, non-static class, so it can use the activity's resources, layout inflater,
     * revoke_dialog field and Revoke_Wishlist_Item.
     */
    class ReservedUserAdapter extends RecyclerView.Adapter<ReservedUserAdapter.ViewHolder> {
        /**
         * This is the activity's reservedUserList itself, so clearing and refilling it in the load
         * callback changes what this adapter shows.
         */
        List<ReservedUserModel> userModelList;
        Context context;

        /**
         * The context is stored, but binding uses the outer activity instead.
         */
        public ReservedUserAdapter(List<ReservedUserModel> userModelList, Context context) {
            this.userModelList = userModelList;
            this.context = context;
        }

        /**
         * Holds the four views of one reserved_users row so binding does not repeat the lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private PorterShapeImageView reservedUser;
            private TextView nameReserved;
            private TextView reservedOn;
            private TextView revoke;

            /**
             * The row layout must contain all four ids.
             */
            public ViewHolder(View view) {
                super(view);
                reservedUser = view.findViewById(R.id.reservedUser);
                nameReserved = view.findViewById(R.id.nameReserved);
                reservedOn = view.findViewById(R.id.reservedOn);
                revoke = view.findViewById(R.id.revoke);
            }
        }

        /**
         * Every row uses the same layout, so viewType is ignored.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reserved_users, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Fills one row: avatar, name, a reserved-on line with the date put in for "$", and the
         * revoke link. The revoke link only does something useful on the viewer's own reservation.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The avatar load is guarded the same way as the main image, but without a
            // placeholder.
            try {
                Glide.with(WishlistItemDetail.this).load(userModelList.get(position).getImage()).into(holder.reservedUser);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.nameReserved.setText(userModelList.get(position).getName());
            // Starts empty and is always replaced by one of the four formatted strings below.
            String reserved_on = "";
            // The viewer's own reservation shows the revoke label and a "you reserved on" line.
            // Other people's rows hide the revoke view and show a plain "reserved on" line.
            if (userModelList.get(position).getReserved_by_me().contentEquals("true")) {
                if (Commonfunctions.revoke != null && !Commonfunctions.revoke.isEmpty()) {
                    holder.revoke.setText(Commonfunctions.revoke);
                } else {
                    holder.revoke.setText(getResources().getString(R.string.revoke));
                }
                if (Commonfunctions.you_reserved_on != null && !Commonfunctions.you_reserved_on.isEmpty()) {
                    reserved_on = Commonfunctions.you_reserved_on.replace("$", userModelList.get(position).getReserved_on());
                } else {
                    reserved_on = getResources().getString(R.string.you_reserved_on).replace("$", userModelList.get(position).getReserved_on());
                }
            } else {
                // Hidden here but not made visible in the other branch, so row visibility depends
                // on the layout's default for each newly created row.
                holder.revoke.setVisibility(View.GONE);
                if (Commonfunctions.reserved_on != null && !Commonfunctions.reserved_on.isEmpty()) {
                    reserved_on = Commonfunctions.reserved_on.replace("$", userModelList.get(position).getReserved_on());
                } else {
                    reserved_on = getResources().getString(R.string.reserved_on).replace("$", userModelList.get(position).getReserved_on());
                }
            }
            // The text is the chosen template with every "$" replaced by the reservation's
            // reserved_on value.
            holder.reservedOn.setText(reserved_on);
            // The listener captures this bind's position and is replaced on every bind, so a tap
            // revokes the entry currently in the row.
            holder.revoke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the same custom dialog layout used for reserving, with revoke wording
                    // and a yes button in the decline style.
                    AlertDialog.Builder builder = new AlertDialog.Builder(WishlistItemDetail.this);
                    View view = getLayoutInflater().inflate(R.layout.alert_reserve_dialog, null);
                    builder.setView(view);
                    builder.setCancelable(false);
                    TextView sure_alert = view.findViewById(R.id.sure_alert);
                    TextView reserve_desc = view.findViewById(R.id.reserve_desc);
                    Button yes = view.findViewById(R.id.yesConfirm);
                    Button no = view.findViewById(R.id.noConfirm);
                    // The yes button gets the red decline background to mark a destructive action.
                    yes.setBackgroundResource(R.drawable.decline_rect);
                    if (Commonfunctions.are_you_sure_reserve != null && !Commonfunctions.are_you_sure_reserve.isEmpty()) {
                        sure_alert.setText(Commonfunctions.are_you_sure_reserve);
                    } else {
                        sure_alert.setText(getResources().getString(R.string.are_you_sure_reserve));
                    }
                    if (Commonfunctions.reserve_desc != null && !Commonfunctions.reserve_desc.isEmpty()) {
                        reserve_desc.setText(Commonfunctions.reserve_desc);
                    } else {
                        reserve_desc.setText(getResources().getString(R.string.reserve_desc));
                    }
                    if (Commonfunctions.yes_revoke != null && !Commonfunctions.yes_revoke.isEmpty()) {
                        yes.setText(Commonfunctions.yes_revoke);
                    } else {
                        yes.setText(getResources().getString(R.string.yes_revoke));
                    }
                    if (Commonfunctions.no != null && !Commonfunctions.no.isEmpty()) {
                        no.setText(Commonfunctions.no);
                    } else {
                        no.setText(getResources().getString(R.string.no));
                    }
                    // Connectivity is checked when the user taps yes. Revoke_Wishlist_Item closes
                    // the dialog on success and reloads the item.
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The entry's id is the reservation id from reserved_users_list, not a
                            // user id.
                            if (Commonfunctions.isInternetOn(WishlistItemDetail.this)) {
                                Revoke_Wishlist_Item(userModelList.get(position).getId());
                            } else {
                                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), WishlistItemDetail.this, parentLayout);
                            }
                        }
                    });
                    // The no button closes whatever revoke_dialog refers to, which is this dialog
                    // because the field is assigned before show().
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (revoke_dialog != null) {
                                revoke_dialog.dismiss();
                            }
                        }
                    });
                    // Stored on the activity so the revoke response callback can close it. The
                    // transparent window background lets the custom layout's shape show.
                    revoke_dialog = builder.create();
                    if ((revoke_dialog.getWindow()) != null)
                        revoke_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    revoke_dialog.show();      // Revoke dialog - yes, no
                }
            });
        }

        /**
         * The count comes straight from the shared list, so it drops to zero as soon as the load
         * callback clears the list.
         */
        @Override
        public int getItemCount() {
            return userModelList.size();
        }
    }
}
