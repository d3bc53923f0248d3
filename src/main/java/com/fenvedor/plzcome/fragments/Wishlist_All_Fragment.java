/*
 * Shows the user's wishlists in a paged, scrolling list and lets them create, rename and delete
 * wishlists through server calls. Every resume calls setWishlistData, which resets to page 1, and
 * Load_Wishlist fetches it; reaching the bottom of the list requests the next page until pagelimit
 * and appends the rows. One ArrayList, wishlistModelList, is shared by reference with the nested
 * SelectWishlist_Adapter, which draws each row and opens the popup that leads to Edit_Wishlist or
 * Delete_wishlist. A successful create or delete reloads from page 1, while a rename replaces one
 * entry in place; the loading flag and two overlay layouts track list requests in flight.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.WishlistModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.WishlistDetailActivity;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own click listener, but onClick only handles the add button, which CommonIds
 * registers with this instance.
 */
public class Wishlist_All_Fragment extends Fragment implements  View.OnClickListener {

    FirebaseAnalytics mFirebaseAnalytics;
    RecyclerView wishlistRecycler;

    /**
     * Overlay shown while a first-page load, or a create, rename or delete request, is pending;
     * each callback hides it when the response arrives.
     */
    private RelativeLayout loader_layout;
    private RelativeLayout empty_wishlist_layout;
    private TextView new_to_wishlist;
    private TextView find_right_way;
    private TextView create_and_link;
    private TextView add_multiple_wishlists;
    private TextView link_wishlist_hosting;

    private LinearLayoutManager layoutManager;
    SelectWishlist_Adapter selectWishlist_adapter;

    /**
     * Smaller indicator shown only for pagination requests, so rows already on screen stay visible
     * while the next page loads.
     */
    private RelativeLayout progress_layout;
    String page = "";

    String wishlist_name = "";
    String wishlist_id = "";
    /**
     * Sent unchanged with each create request and with each intent that opens the detail screen.
     */
    String event_id = "";
    String is_own_wishlist = "";

    /**
     * Backing data for the adapter, held by reference. A first-page load clears it and refills it,
     * pagination appends to it, and a rename replaces one element. It must stay the same object,
     * because the adapter keeps the reference it was given at construction.
     */
    ArrayList<WishlistModel> wishlistModelList = new ArrayList<>();

    /**
     * The dialogs are kept in fields so the asynchronous response callbacks can dismiss them after
     * a success. Each field is reassigned every time its dialog is built.
     */
    private AlertDialog addWishlistDialog;
    private AlertDialog deleteDialog;
    private AlertDialog editDialog;

    Button add_itemButton;
    private View parentLayout;
    /**
     * One-based number of the last page requested. setWishlistData resets it to 1, and the scroll
     * listener raises it by one for each page it sends.
     */
    private int pagenumber = 1;
    /**
     * True from the moment a list request is sent until its response arrives. The scroll listener
     * checks it so that repeated scroll events at the bottom cannot send the same page twice.
     */
    private boolean loading = false;
    /**
     * Total page count from the last successful list response. It starts at 0, so no pagination
     * request can be made before the first response has set it.
     */
    int pagelimit = 0;
    /**
     * Row index of the wishlist being renamed. The edit dialog's save button sets it just before
     * calling Edit_Wishlist, and that method's callback uses it to find the list element to
     * replace.
     */
    int wishlistPosition = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The analytics instance is taken from the attach context, which is the earliest point at
        // which this fragment has a context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host activity that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including a return from the detail screen, so edits
        // made there show up. Any pages loaded by scrolling are replaced.
        setWishlistData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_all_wishlist, container, false);
        Commonfunctions.LoadPreferences(getActivity());

        // CommonIds has to run before the scroll listener is added, because it is where
        // wishlistRecycler is assigned.
        CommonIds(root);

        // The check runs on scroll-state changes, not on every pixel scrolled.
        // canScrollVertically(1) is false once the list can no longer move down, which means the
        // bottom has been reached.
        wishlistRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!recyclerView.canScrollVertically(1)) {
                    System.out.println("ONSCROLL CALLED : " + pagelimit);
                    // The page only advances when a request is actually sent. For example, with
                    // pagelimit 3 and pagenumber 1, two bottom hits request pages 2 and 3; a third
                    // hit stops because 3 < 3 is false.
                    if (!loading) {
                        if (pagenumber < pagelimit) {
                            pagenumber++;
                            Load_Wishlist(String.valueOf(pagenumber), "PAGINATION");
                        }
                    }
                }
            }
        });

        return root;
    }

    /**
     * Binds every view the fragment uses and then fills their texts. The empty-state layout stays
     * hidden until a successful response shows whether the list is empty.
     */
    private void CommonIds(View root) {
        progress_layout = root.findViewById(R.id.wishlist_progress_layout);
        new_to_wishlist = root.findViewById(R.id.new_to_wishlist);
        find_right_way = root.findViewById(R.id.find_right_way);
        create_and_link = root.findViewById(R.id.create_and_link);
        add_multiple_wishlists = root.findViewById(R.id.add_multiple_wishlists);
        link_wishlist_hosting = root.findViewById(R.id.link_wishlist_hosting);
        empty_wishlist_layout = root.findViewById(R.id.empty_wishlist_layout);
        empty_wishlist_layout.setVisibility(View.GONE);
        loader_layout = root.findViewById(R.id.loader_layout);

        // The activity's content root serves as the anchor for every error snackbar.
        // requireNonNull throws if the fragment is not attached to an activity when its view is
        // created.
        parentLayout = Objects.requireNonNull(getActivity()).findViewById(android.R.id.content);
        layoutManager = new LinearLayoutManager(getActivity());
        wishlistRecycler = root.findViewById(R.id.wishlistRecycler);
        wishlistRecycler.setLayoutManager(layoutManager);
        wishlistRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // setStringData runs last because it writes into the views bound above, including this
        // button.
        add_itemButton = root.findViewById(R.id.add_itemButton);
        add_itemButton.setOnClickListener(this);
        setStringData();
    }

    /**
     * For each label, a non-null, non-empty string held in Commonfunctions takes precedence;
     * otherwise the bundled string resource is used. The dialogs and the adapter use the same
     * fallback rule for their texts.
     */
    private void setStringData() {
        if (Commonfunctions.new_to_wishlist != null && !Commonfunctions.new_to_wishlist.isEmpty()) {
            new_to_wishlist.setText(Commonfunctions.new_to_wishlist);
        } else {
            new_to_wishlist.setText(getResources().getString(R.string.new_to_wishlist));
        }

        if (Commonfunctions.help_your_guest_to_find != null && !Commonfunctions.help_your_guest_to_find.isEmpty()) {
            find_right_way.setText(Commonfunctions.help_your_guest_to_find);
        } else {
            find_right_way.setText(getResources().getString(R.string.help_your_guest_to_find));
        }
        if (Commonfunctions.create_your_own_wishlists != null && !Commonfunctions.create_your_own_wishlists.isEmpty()) {
            create_and_link.setText(Commonfunctions.create_your_own_wishlists);
        } else {
            create_and_link.setText(getResources().getString(R.string.create_your_own_wishlists));
        }
        if (Commonfunctions.you_can_add_multiple_items != null && !Commonfunctions.you_can_add_multiple_items.isEmpty()) {
            add_multiple_wishlists.setText(Commonfunctions.you_can_add_multiple_items);
        } else {
            add_multiple_wishlists.setText(getResources().getString(R.string.you_can_add_multiple_items));
        }
        if (Commonfunctions.link_your_wishlist != null && !Commonfunctions.link_your_wishlist.isEmpty()) {
            link_wishlist_hosting.setText(Commonfunctions.link_your_wishlist);
        } else {
            link_wishlist_hosting.setText(getResources().getString(R.string.link_your_wishlist));
        }
        if (Commonfunctions.add_a_wishlist != null && !Commonfunctions.add_a_wishlist.isEmpty()) {
            add_itemButton.setText(Commonfunctions.add_a_wishlist);
        } else {
            add_itemButton.setText(getResources().getString(R.string.add_a_wishlist));
        }
    }

    /**
     * Resets pagenumber before a first-page load, so the next scroll to the bottom asks for page
     * 2. When offline, only a snackbar is shown and the rows already loaded stay as they are.
     */
    private void setWishlistData() {
        if (Commonfunctions.isInternetOn(getActivity())) {
            //Call mywishlist API
            pagenumber= 1;
            // Any mode other than "PAGINATION" uses the full overlay, and on success it clears the
            // list before adding the new rows.
            Load_Wishlist(String.valueOf(1), "NOT_PAGINATION");
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
        }
    }

    /**
     * pagination selects between two modes. "PAGINATION" appends the rows of pageNumber to the
     * list; any other value replaces the whole list. The method shows the matching indicator, sets
     * loading, works out the cursor and sends the request. The list itself is updated only inside
     * the response callback.
     */
    private void Load_Wishlist(String pageNumber, String pagination) {
        Timber.tag("WISHLIST ALL ").e("page no " + pageNumber);
        try {
            Commonfunctions.LoadPreferences(getActivity());
            if (pagination.equals("PAGINATION")) {
                progress_layout.setVisibility(View.VISIBLE);
            } else {
                loader_layout.setVisibility(View.VISIBLE);
            }
            loading = true;
            // Cursor sent with the request. It holds the id of the last loaded wishlist, but only
            // when paginating and the list is not empty. For example, if the last row has id "57",
            // a pagination request sends "57", while every first-page request sends an empty
            // value.
            String last_id = "";
            if (wishlistModelList.size() != 0) {
                if (pagination.equals("PAGINATION")) {
                    last_id = wishlistModelList.get(wishlistModelList.size() - 1).getWishlist_id();
                }
            }
            API_Services.All_Wishlist(getContext(), pageNumber, last_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    // loader_layout, progress_layout and the loading flag are reset as soon as any
                    // response arrives, whatever its code.
                    loader_layout.setVisibility(View.GONE);
                    progress_layout.setVisibility(View.GONE);
                    loading = false;
                    System.out.println("Wishlist Response :" + response);
                    try {
                        JSONObject result = new JSONObject(response);
                        String status = result.getString("status");
                        String code = result.getString("code");
                        String msg = result.getString("msg");
                        // The getString calls above throw JSONException if a key is missing. That
                        // exception is caught below, so the list stays as it was, although the
                        // indicators have already been hidden.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // On a first-page reload, the old rows are cleared only after a
                            // successful response. A failed reload therefore leaves the previous
                            // rows visible.
                            if (pagination.equals("PAGINATION")) {
                                progress_layout.setVisibility(View.GONE);
                            } else {
                                loader_layout.setVisibility(View.GONE);
                                System.out.println("DATA CLEARED");
                                if (wishlistModelList.size() != 0) {
                                    wishlistModelList.clear();
                                }
                            }
                                    String number_of_pages = result.getString("number_of_pages");
                                    // pagelimit is refreshed from every successful response, so
                                    // the scroll listener's upper bound follows the server's
                                    // latest page count.
                                    pagelimit = Integer.valueOf(number_of_pages);

                                    JSONArray jsonArray = result.getJSONArray("all_my_wishlists");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);

                                        String wishlistname = object.getString("wishlist_name");
                                        String wishlistImage = object.getString("wishlist_image");
                                        String wishlistId = object.getString("id");
                                        String noOfWishlistItems = object.getString("wishlist_item_count");
                                        String is_own_wishlist = "";
                                        // An absent or JSON-null is_own_wishlist becomes an empty
                                        // string rather than the text "null", so a
                                        // contains("true") check on it is false.
                                        if (object.has("is_own_wishlist") && !object.isNull("is_own_wishlist")) {
                                            is_own_wishlist = object.getString("is_own_wishlist");
                                        }

                                        WishlistModel _wishlistModel = new WishlistModel(wishlistImage, wishlistname, noOfWishlistItems, "", wishlistId, is_own_wishlist);
                                        wishlistModelList.add(_wishlistModel);
                                    }

                                    // The adapter is built over the same list object once per
                                    // recycler view and notified after every response. Appended
                                    // pages and a cleared list are both shown through it.
                                    if (selectWishlist_adapter == null || wishlistRecycler.getAdapter() != selectWishlist_adapter) {
                                        selectWishlist_adapter = new SelectWishlist_Adapter(wishlistModelList, getActivity());
                                        wishlistRecycler.setAdapter(selectWishlist_adapter);
                                    }
                                    selectWishlist_adapter.notifyDataSetChanged();

                                    // On a pagination response the list already holds earlier
                                    // rows, so the empty state can only appear after a first-page
                                    // load that returns no wishlists.
                                    if (wishlistModelList.size() != 0) {
                                        empty_wishlist_layout.setVisibility(View.GONE);
                                    } else {
                                        empty_wishlist_layout.setVisibility(View.VISIBLE);
                                    }

                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Only failures thrown while the request is being set up reach this catch. Anything
            // thrown later inside onSuccess runs on the callback's own call stack and is handled
            // there.
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Creates a wishlist with the name exactly as typed in the add dialog. A blocking progress
     * indicator and loader_layout are shown together. On success the add dialog closes and the
     * list reloads from page 1 so the new wishlist appears. Every branch of the callback,
     * including a JSON parse failure, dismisses the progress indicator.
     */
    private void Save_Wishlist(String event_id, String wishlist_name) {
        try {
            Commonfunctions.LoadPreferences(getActivity());
            Commonfunctions.showTProgress(getActivity());
            loader_layout.setVisibility(View.VISIBLE);
            API_Services.Save_Wishlist(getActivity(), Commonfunctions.Token_key,event_id, wishlist_name, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    loader_layout.setVisibility(View.GONE);
                    System.out.println("Wishlist Response :" + response);
                    try {
                        JSONObject result = new JSONObject(response);
                        String status = result.getString("status");
                        String code = result.getString("code");
                        String msg = result.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.dismissTProgress();
                            // addWishlistDialog was assigned by showAddWishlistDialog, which is
                            // the path that leads to this call.
                            addWishlistDialog.dismiss();
                            setWishlistData();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // On UPDATE_CODE only the progress indicator goes away. The add dialog
                            // stays open and no message is shown.
                            Commonfunctions.dismissTProgress();
                        } else {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                            }
                        }

                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            loader_layout.setVisibility(View.GONE);
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Renames a wishlist. Instead of reloading, the success path rebuilds the row from the
     * server's "wishlist" object and puts it at wishlistPosition, which keeps the other loaded
     * pages and the scroll position. Callers must set wishlistPosition first, as the edit dialog's
     * save button does.
     */
    private void Edit_Wishlist(String wishlistId, String wishlist_name) {
        try {
            loader_layout.setVisibility(View.VISIBLE);
            Commonfunctions.showTProgress(getActivity());
            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Edit_Wishlist(getActivity(), Commonfunctions.Token_key, wishlistId, wishlist_name, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("Wishlist Response :" + response);
                    loader_layout.setVisibility(View.GONE);
                    try {
                        JSONObject result = new JSONObject(response);
                        String status = result.getString("status");
                        String code = result.getString("code");
                        String msg = result.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.dismissTProgress();
                            // The edit dialog closes only on success. On other codes it stays
                            // open, so the user can retry.
                            editDialog.dismiss();
                            JSONObject jsonObject = result.getJSONObject("wishlist");
                            String wishlistname = jsonObject.getString("wishlist_name");
                            String wishlistImage = jsonObject.getString("wishlist_image");
                            String wishlistId = jsonObject.getString("id");
                            String noOfWishlistItems = jsonObject.getString("wishlist_item_count");
                            String is_own_wishlist = "";
                            if (jsonObject.has("is_own_wishlist") && !jsonObject.isNull("is_own_wishlist")) {
                                is_own_wishlist = jsonObject.getString("is_own_wishlist");
                            }

                            WishlistModel _wishlistModel = new WishlistModel(wishlistImage, wishlistname, noOfWishlistItems, "", wishlistId, is_own_wishlist);
                            // set swaps the element at that index in the shared list.
                            // notifyDataSetChanged then redraws the rows from it.
                            wishlistModelList.set(wishlistPosition, _wishlistModel);
                            if (null != selectWishlist_adapter) {
                                selectWishlist_adapter.notifyDataSetChanged();
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Commonfunctions.dismissTProgress();
                        } else {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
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
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Deletes a wishlist by id. On success the confirmation dialog is closed and the list reloads
     * from page 1, which clears it. Rows from later pages come back only when the user scrolls
     * down again.
     */
    private void Delete_wishlist(String wishlistId) {
        try {
            loader_layout.setVisibility(View.VISIBLE);
            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Remove_Wishlist(getActivity(), Commonfunctions.Token_key, wishlistId, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    loader_layout.setVisibility(View.GONE);
                    System.out.println("Wishlist Response :" + response);
                    try {
                        JSONObject result = new JSONObject(response);
                        String status = result.getString("status");
                        String code = result.getString("code");
                        String msg = result.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // deleteDialog was created by the delete action in the row's popup
                            // menu.
                            deleteDialog.dismiss();
                            setWishlistData();
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                            }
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

    @Override
    public void onClick(View v){
        // Dispatches on the clicked view's id. Only the add button is handled; any other view
        // falls through without action.
        switch(v.getId()){
            case R.id.add_itemButton:
                    showAddWishlistDialog();
                break;
        }
    }

    /**
     * Builds a new add dialog on each call, reusing the who_is_attending_layout. Its scroll list
     * and chip group are hidden, so only the title, description, name field and close and confirm
     * controls remain.
     */
    private void showAddWishlistDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final View view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);

        builder.setView(view);

        ImageView tv_close = view.findViewById(R.id.tv_close);
        Button confirm_button = view.findViewById(R.id.done_btn);
        ScrollView scrollnames = view.findViewById(R.id.scrollNames);
        scrollnames.setVisibility(View.GONE);
        if (Commonfunctions.create != null) {
            if (!Commonfunctions.create.isEmpty()) {
                confirm_button.setText(Commonfunctions.create);
            } else {
                confirm_button.setText(getResources().getString(R.string.create));
            }
        } else {
            confirm_button.setText(getResources().getString(R.string.create));
        }

        TextView title = view.findViewById(R.id.title);
        if (Commonfunctions.create_a_wishlist != null) {
            if (!Commonfunctions.create_a_wishlist.isEmpty()) {
                title.setText(Commonfunctions.create_a_wishlist);
            } else {
                title.setText(getResources().getString(R.string.create_a_wishlist));
            }
        } else {
            title.setText(getResources().getString(R.string.create_a_wishlist));
        }

        TextView title_desc = view.findViewById(R.id.title_desc);
        if (Commonfunctions.create_wishlist != null) {
            if (!Commonfunctions.create_wishlist.isEmpty()) {
                title_desc.setText(Commonfunctions.create_wishlist);
            } else {
                title_desc.setText(getResources().getString(R.string.create_wishlist));
            }
        } else {
            title_desc.setText(getResources().getString(R.string.create_wishlist));
        }

        final EditText nameGuest = view.findViewById(R.id.nameGuest);
        if (Commonfunctions.enter_wishlist_name != null) {
            if (!Commonfunctions.enter_wishlist_name.isEmpty()) {
                nameGuest.setHint(Commonfunctions.enter_wishlist_name);
            } else {
                nameGuest.setHint(getResources().getString(R.string.enter_wishlist_name));
            }
        } else {
            nameGuest.setHint(getResources().getString(R.string.enter_wishlist_name));
        }

        LinearLayout names_layout = view.findViewById(R.id.names_layout);
        ChipGroup chip_group_names = view.findViewById(R.id.chipGroup);
        chip_group_names.setVisibility(View.GONE);

        // The dialog is stored in the field before it is shown, so Save_Wishlist's success
        // callback can dismiss this instance.
        addWishlistDialog = builder.create();

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                addWishlistDialog.dismiss();
            }
        });
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked when the button is tapped. When offline, the dialog
                // stays open and only a snackbar is shown.
                if (Commonfunctions.isInternetOn(getActivity())) {
                    Save_Wishlist(event_id,nameGuest.getText().toString());
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), getActivity(), parentLayout);
                }
            }
        });

        if (addWishlistDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background set the
            // dialog's visible shape.
            addWishlistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        addWishlistDialog.show();
    }


    /**
     * Reads the fragment's shared list directly, so a change to wishlistModelList followed by
     * notifyDataSetChanged is enough to refresh the rows. Its row actions call back into the
     * fragment's Delete_wishlist and Edit_Wishlist and set the fragment's wishlistPosition,
     * deleteDialog and editDialog.
     */
    class SelectWishlist_Adapter extends RecyclerView.Adapter<SelectWishlist_Adapter.ViewHolder> {
        List<WishlistModel> wishlistModels;

        Context context;

        public SelectWishlist_Adapter(List<WishlistModel> wishlistModels, Context context) {
            this.wishlistModels = wishlistModels;
            this.context = context;

        }

        /**
         * Holds the row views found once per inflated row, so binding a recycled row does not
         * search the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private PorterShapeImageView proImg;
            private ImageView wishlistStatus;
            private TextView wishlistName;
            private TextView noItems;
            private ImageView optionsWishlist;
            private RelativeLayout optionsWishlist_layout;

            public ViewHolder(View view) {
                super(view);
                proImg = view.findViewById(R.id.proImg);
                wishlistStatus = view.findViewById(R.id.wishlistStatus);
                wishlistName = view.findViewById(R.id.wishlistName);
                noItems = view.findViewById(R.id.noItems);
                optionsWishlist = view.findViewById(R.id.optionsWishlist);
                optionsWishlist_layout = view.findViewById(R.id.optionsWishlist_layout);

            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_wishlist, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // A non-empty image URL is loaded through Glide, with the default drawable used both
            // as the placeholder and on error. A null or empty URL loads the default drawable
            // directly.
            if (wishlistModels.get(position).getprofileImage() != null && !wishlistModels.get(position).getprofileImage().isEmpty()) {
                try {
                    Glide.with(getActivity()).load(wishlistModels.get(position).getprofileImage()).placeholder(R.drawable.ic_default_image_wishlist).error(R.drawable.ic_default_image_wishlist).into(holder.proImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(context).load(R.drawable.ic_default_image_wishlist).into(holder.proImg);
            }

            holder.wishlistName.setText(wishlistModels.get(position).getWishlistName());
            // The status icon appears only when getWishlistStatus is exactly "true". The match is
            // case-sensitive, so "True" hides the icon.
            if (wishlistModels.get(position).getWishlistStatus().equals("true")) {
                holder.wishlistStatus.setVisibility(View.VISIBLE);
            } else {
                holder.wishlistStatus.setVisibility(View.GONE);
            }

            String wishlistItems;
            if (Commonfunctions.wishlist_items != null && !Commonfunctions.wishlist_items.isEmpty()) {
                wishlistItems = Commonfunctions.wishlist_items;
            } else {
                wishlistItems = getResources().getString(R.string.wishlist_items);
            }

            // Every "$" in the template is replaced by the row's item count. For example, a
            // template "$ items" with count "4" becomes "4 items".
            wishlistItems = wishlistItems.replace("$", wishlistModels.get(position).getNoItems());
            holder.noItems.setText(wishlistItems);

            // Tapping a row opens WishlistDetailActivity with the row's name, id and
            // is_own_wishlist text, an empty page and the fragment's event_id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wishlistModels.get(position).getIs_own_wishlist().contains("true")) {
                        Intent intent = new Intent(getActivity(), WishlistDetailActivity.class);
                        intent.putExtra("wishlist_name", wishlistModels.get(position).getWishlistName());
                        intent.putExtra("page", "");
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("wishlist_id", wishlistModels.get(position).getWishlist_id());
                        intent.putExtra("is_own_wishlist", wishlistModels.get(position).getIs_own_wishlist());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WishlistDetailActivity.class);
                        intent.putExtra("wishlist_name", wishlistModels.get(position).getWishlistName());
                        intent.putExtra("page", "");
                        intent.putExtra("event_id", event_id);
                        intent.putExtra("wishlist_id", wishlistModels.get(position).getWishlist_id());
                        intent.putExtra("is_own_wishlist", wishlistModels.get(position).getIs_own_wishlist());
                        startActivity(intent);
                    }
                }
            });

            // While the popup is open, the row's options area is tinted grey. The dismiss listener
            // sets it back to transparent however the popup closes.
            holder.optionsWishlist_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.CustomPopupTheme);
                    PopupMenu popup = new PopupMenu(ctw, holder.optionsWishlist);
                    holder.optionsWishlist_layout.setBackgroundColor(getResources().getColor(R.color.colorGrey30));
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.wishlist_popup, popup.getMenu());

                    popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(PopupMenu menu) {
                            holder.optionsWishlist_layout.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });

                    String delete_wishlist_title;
                    if (Commonfunctions.delete_wishlist != null && !Commonfunctions.delete_wishlist.isEmpty()) {
                        delete_wishlist_title = Commonfunctions.delete_wishlist;
                    } else {
                        delete_wishlist_title = getResources().getString(R.string.delete_wishlist);
                    }

                    SpannableString spanString_delete = new SpannableString(delete_wishlist_title);
                    spanString_delete.setSpan(new
                            ForegroundColorSpan(Color.RED), 0, spanString_delete.length(), 0);
                    // Menu items are addressed by index: index 1 gets the red delete title, index
                    // 0 the primary-coloured edit title, and index 2 is hidden. These indices
                    // follow the order of items in wishlist_popup, so reordering that menu changes
                    // which item receives which title.
                    popup.getMenu().getItem(1).setTitle(spanString_delete);

                    String edit_title;
                    if (Commonfunctions.edit != null && !Commonfunctions.edit.isEmpty()) {
                        edit_title = Commonfunctions.edit;
                    } else {
                        edit_title = getResources().getString(R.string.edit);
                    }

                    SpannableString spanString_edit = new SpannableString(edit_title);
                    spanString_edit.setSpan(new
                            ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, spanString_edit.length(), 0);
                    popup.getMenu().getItem(0).setTitle(spanString_edit);

                    popup.getMenu().getItem(2).setVisible(false);

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            // Delete opens a confirmation dialog. Yes calls Delete_wishlist with
                            // this row's id; No only closes the dialog and the popup. The dialog
                            // is stored in deleteDialog so the delete response can dismiss it.
                            switch (item.getItemId()) {
                                case R.id.delete:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);

                                    String delete_wishlist_title;
                                    if (Commonfunctions.do_you_delete_wishlist != null && !Commonfunctions.do_you_delete_wishlist.isEmpty()) {
                                        delete_wishlist_title = Commonfunctions.do_you_delete_wishlist;
                                    } else {
                                        delete_wishlist_title = getResources().getString(R.string.do_you_delete_wishlist);
                                    }

                                    builder.setTitle(delete_wishlist_title);

                                    String confirm_title;
                                    if (Commonfunctions.delete_wishlist_desc != null && !Commonfunctions.delete_wishlist_desc.isEmpty()) {
                                        confirm_title = Commonfunctions.delete_wishlist_desc;
                                    } else {
                                        confirm_title = getResources().getString(R.string.delete_wishlist_desc);
                                    }

                                    builder.setMessage(confirm_title);
                                    builder.setIcon(R.drawable.warning);
                                    builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Delete_wishlist(wishlistModels.get(position).getWishlist_id());
                                            popup.dismiss();
                                        }
                                    });
                                    builder.setNeutralButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            popup.dismiss();

                                        }
                                    });
                                    deleteDialog = builder.create();
                                    deleteDialog.show();

                                    return false;
                                // Edit reuses the add dialog's layout with save and edit labels,
                                // hides the same parts, and fills the name field with the row's
                                // current name.
                                case R.id.edit:

                                    final AlertDialog.Builder builder_share = new AlertDialog.Builder(context);
                                    final View view_share = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    builder_share.setView(view_share);

                                    ImageView tv_close_share = view_share.findViewById(R.id.tv_close);
                                    Button confirm_button_share = view_share.findViewById(R.id.done_btn);
                                    ScrollView scrollnames_share = view_share.findViewById(R.id.scrollNames);
                                    scrollnames_share.setVisibility(View.GONE);
                                    if (Commonfunctions.save != null) {
                                        if (!Commonfunctions.save.isEmpty()) {
                                            confirm_button_share.setText(Commonfunctions.save);
                                        } else {
                                            confirm_button_share.setText(getResources().getString(R.string.save));
                                        }
                                    } else {
                                        confirm_button_share.setText(getResources().getString(R.string.save));
                                    }

                                    TextView title_share = view_share.findViewById(R.id.title);
                                    if (Commonfunctions.edit_wishlist != null) {
                                        if (!Commonfunctions.edit_wishlist.isEmpty()) {
                                            title_share.setText(Commonfunctions.edit_wishlist);
                                        } else {
                                            title_share.setText(getResources().getString(R.string.edit_wishlist));
                                        }
                                    } else {
                                        title_share.setText(getResources().getString(R.string.edit_wishlist));
                                    }

                                    TextView title_desc_share = view_share.findViewById(R.id.title_desc);
                                    if (Commonfunctions.edit_wishlist_desc != null) {
                                        if (!Commonfunctions.edit_wishlist_desc.isEmpty()) {
                                            title_desc_share.setText(Commonfunctions.edit_wishlist_desc);
                                        } else {
                                            title_desc_share.setText(getResources().getString(R.string.edit_wishlist_desc));
                                        }
                                    } else {
                                        title_desc_share.setText(getResources().getString(R.string.edit_wishlist_desc));
                                    }
                                    final EditText nameGuest_share = view_share.findViewById(R.id.nameGuest);
                                    if (Commonfunctions.enter_wishlist_name != null) {
                                        if (!Commonfunctions.enter_wishlist_name.isEmpty()) {
                                            nameGuest_share.setHint(Commonfunctions.enter_wishlist_name);
                                        } else {
                                            nameGuest_share.setHint(getResources().getString(R.string.enter_wishlist_name));
                                        }
                                    } else {
                                        nameGuest_share.setHint(getResources().getString(R.string.enter_wishlist_name));
                                    }

                                    ChipGroup chip_group_names_share = view_share.findViewById(R.id.chipGroup);
                                    chip_group_names_share.setVisibility(View.GONE);

                                    editDialog = builder_share.create();
                                    nameGuest_share.setText(wishlistModels.get(position).getWishlistName());
                                    tv_close_share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            editDialog.dismiss();

                                        }
                                    });
                                    confirm_button_share.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (Commonfunctions.isInternetOn(context)) {
                                                // wishlistPosition is recorded before the request so
                                                // that the rename callback replaces this row and no
                                                // other.
                                                wishlistPosition = position;
                                                Edit_Wishlist(wishlistModels.get(position).getWishlist_id(), nameGuest_share.getText().toString());
                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), context, parentLayout);
                                            }
                                            // The popup is dismissed whether or not a request was
                                            // sent. The edit dialog stays open until a successful
                                            // response closes it.
                                            popup.dismiss();
                                        }
                                    });

                                    if (editDialog.getWindow() != null) {
                                        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                    editDialog.show();
                                    return true;
                            }
                            return false;
                        }
                    });
                    popup.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count is read from the shared list, so it always matches the current
            // contents of wishlistModelList.
            return wishlistModels.size();
        }
    }
}
