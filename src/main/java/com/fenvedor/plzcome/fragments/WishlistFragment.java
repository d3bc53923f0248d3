/*
 * Shows the wishlists tied to one event and lets the user create, rename, unlink and link them
 * through server requests. Each time the fragment resumes, Load_Wishlist fetches the event's data
 * and refills two model lists in place. It then builds fresh adapters for the user list and the
 * event list, and hands the event list plus the parsed event settings to the host activity through
 * OnWishlistDataPass. Create, edit, unlink and link each send one request; when the response code
 * equals AppConstants.SUCCESS_CODE, they call Load_Wishlist again so both lists show the change.
 * The event id and ownership flag come from the fragment arguments and are shared by every request
 * and row.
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.WishlistModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.WishlistDetailActivity;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Host activities must implement OnWishlistDataPass, because onAttach casts the context to it.
 * Every label comes from a static string on Commonfunctions when that string is non-null and
 * non-empty, and from the app's string resources otherwise; the same fallback repeats for each
 * label below.
 */
public class WishlistFragment extends Fragment {
    /**
     * wishListRecycler shows the event_wishlists array and userWishListRecycler shows the
     * user_wishlists array; each gets a new adapter on every successful load.
     */
    RecyclerView wishListRecycler, userWishListRecycler;
    Event_Wishlist_Adapter adapter;
    User_Wishlist_Adapter user_wishlist_adapter;
    private LinearLayout emptyWallLayout;
    private TextView event_wishlist_header, user_wishlist_header, welcome_to_hub,
            cool_place;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set in onCreateView from the application's default tracker and used in onResume to report
     * the screen view.
     */
    Tracker mTracker;
    /**
     * Root content view of the host activity, used as the anchor for error snackbars; it stays
     * null if the fragment has no activity when its view is created.
     */
    private View parentLayout;
    /**
     * Filled from the response's event_wishlists array. Both lists are cleared and refilled in
     * place on every successful load and are never reassigned, so each adapter built in
     * Load_Wishlist shares these same list objects.
     */
    ArrayList<WishlistModel> wishlist_modelArrayList = new ArrayList<>();
    /**
     * Filled from the response's user_wishlists array on each successful load.
     */
    ArrayList<WishlistModel> userWishlist_modelArrayList = new ArrayList<>();
    /**
     * Both come from the fragment arguments and stay null when none are given. event_id is sent
     * with every load, create, link and unlink request and passed on to the detail screen;
     * is_own_event picks the empty-state text and decides whether tapping the empty state opens
     * the create dialog.
     */
    String event_id, is_own_event;
    /**
     * Each dialog is kept in a field so the server callbacks can dismiss it once a request
     * succeeds; the field is replaced every time that dialog is built again.
     */
    private AlertDialog editDialog, deleteDialog, addWishlistDialog;
    /**
     * Overlay shown while a request is in flight and hidden when its response or an exception
     * arrives.
     */
    private RelativeLayout loader_layout;
    /**
     * Host activity cast from the attach context; it receives the event list and event settings
     * after each successful load.
     */
    OnWishlistDataPass onWishlistDataPass;

    /**
     * Casting here means a host that does not implement OnWishlistDataPass fails with a
     * ClassCastException as soon as the fragment attaches, not later when data arrives.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        onWishlistDataPass = (OnWishlistDataPass) context;
    }

    /**
     * Entry point for an action string supplied by the caller: only a string containing
     * add_wishlist opens the create dialog, and any other value is ignored. A null argument throws
     * a NullPointerException on contains.
     */
    public void passFabAction(String data) {
        if (data.contains("add_wishlist")) {
            showAddWishlistDialog();
        }
    }

    /**
     * Reuses who_is_attending_layout as a create-wishlist dialog by hiding the guest-name scroll
     * area and the chip group and swapping in create labels. The done button checks connectivity
     * and then calls Save_Wishlist with the fragment's event_id and the typed name. The dialog
     * stays open until Save_Wishlist gets a success code and dismisses it.
     */
    private void showAddWishlistDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
        builder.setView(view);
        ImageView closeIcon = view.findViewById(R.id.tv_close);
        Button done = view.findViewById(R.id.done_btn);
        ScrollView scrollNames = view.findViewById(R.id.scrollNames);
        scrollNames.setVisibility(View.GONE);
        // The server-provided string wins only when it is non-null and non-empty; for example, a
        // null or empty Commonfunctions.create falls back to R.string.create.
        if (Commonfunctions.create != null) {
            if (!Commonfunctions.create.isEmpty()) {
                done.setText(Commonfunctions.create);
            } else {
                done.setText(getResources().getString(R.string.create));
            }
        } else {
            done.setText(getResources().getString(R.string.create));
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
        EditText nameGuest = view.findViewById(R.id.nameGuest);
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
        ChipGroup chipGroup = view.findViewById(R.id.chipGroup);
        chipGroup.setVisibility(View.GONE);
        // The dialog is created before the listeners are attached because the close handler
        // dismisses addWishlistDialog, and Save_Wishlist's success branch dismisses that same
        // field.
        addWishlistDialog = builder.create();
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addWishlistDialog.dismiss();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever text is in the field is sent, including an empty string. Without a
                // connection nothing is sent, and a snackbar appears while the dialog stays open.
                if (Commonfunctions.isInternetOn(getActivity()))
                    Save_Wishlist(event_id, nameGuest.getText().toString());
                else
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), getActivity(), parentLayout);
            }
        });
        // A transparent window background lets the layout's own background show instead of the
        // default dialog panel.
        if (addWishlistDialog.getWindow() != null)
            addWishlistDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addWishlistDialog.show();
    }

    /**
     * Arguments are read before CommonIds runs because setStringData, called at the end of
     * CommonIds, picks the empty-state text from is_own_event. No wishlists are loaded here;
     * onResume starts the load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wishlist, container, false);
        // The tracker is fetched only when an activity is present, and onResume relies on it being
        // set.
        if (getActivity() != null)
            mTracker = ((AppController) getActivity().getApplication()).getDefaultTracker();
        if (getArguments() != null) {
            event_id = getArguments().getString("event_id");
            is_own_event = getArguments().getString("is_own_event");
        }
        CommonIds(rootView);
        return rootView;
    }

    /**
     * Runs on every resume, including a return from WishlistDetailActivity opened by a row tap, so
     * the lists are fetched again each time the screen comes back. The screen view is sent to the
     * tracker before the load starts.
     */
    @Override
    public void onResume() {
        Timber.tag("Coordinator").i("Setting screen name: Wishlist");
        mTracker.setScreenName("~Coordinator~" + "Wishlist");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        setWishlistData();
        super.onResume();
    }

    /**
     * Binds the views, gives both recyclers vertical linear layouts and hides both headers until a
     * load shows that their list is non-empty. Tapping the empty state opens the create dialog
     * only when is_own_event contains "true"; for any other value, including null, it only logs.
     */
    private void CommonIds(View rootView) {
        loader_layout = rootView.findViewById(R.id.loader_layout);
        welcome_to_hub = rootView.findViewById(R.id.welcome_to_hub);
        cool_place = rootView.findViewById(R.id.cool_place);
        emptyWallLayout = rootView.findViewById(R.id.emptyWallLayout);
        event_wishlist_header = rootView.findViewById(R.id.event_wishlist_header);
        user_wishlist_header = rootView.findViewById(R.id.user_wishlist_header);
        event_wishlist_header.setVisibility(View.GONE);
        user_wishlist_header.setVisibility(View.GONE);
        wishListRecycler = rootView.findViewById(R.id.mediaRecycler);
        wishListRecycler.setNestedScrollingEnabled(false);
        wishListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        userWishListRecycler = rootView.findViewById(R.id.userWishlistRecycler);
        userWishListRecycler.setNestedScrollingEnabled(false);
        userWishListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getActivity() != null)
            parentLayout = getActivity().findViewById(android.R.id.content);
        emptyWallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check uses contains, while setStringData requires an exact "true"; a value
                // of exactly "true" passes both.
                if (is_own_event != null && is_own_event.contains("true")) {
                    showAddWishlistDialog();
                } else {
                    Timber.tag("wishlist").d("Guest - Do nothing");
                }
            }
        });
        setStringData();
    }

    /**
     * Fills the header and empty-state texts. The empty-state description depends on is_own_event:
     * exactly "true" picks post_wishlist_party, while any other value, including null when no
     * arguments were given, picks host_not_linked_wishlist.
     */
    private void setStringData() {
        if (Commonfunctions.my_wishlists != null) {
            if (!Commonfunctions.my_wishlists.isEmpty()) {
                user_wishlist_header.setText(Commonfunctions.my_wishlists);
            } else {
                user_wishlist_header.setText(getResources().getString(R.string.my_wishlists));
            }
        } else {
            user_wishlist_header.setText(getResources().getString(R.string.my_wishlists));
        }
        if (Commonfunctions.event_wishlist != null) {
            if (!Commonfunctions.event_wishlist.isEmpty()) {
                event_wishlist_header.setText(Commonfunctions.event_wishlist);
            } else {
                event_wishlist_header.setText(getResources().getString(R.string.event_wishlist));
            }
        } else {
            event_wishlist_header.setText(getResources().getString(R.string.event_wishlist));
        }
        if (Commonfunctions.wishlist != null) {
            if (!Commonfunctions.wishlist.isEmpty()) {
                welcome_to_hub.setText(Commonfunctions.wishlist);
            } else {
                welcome_to_hub.setText(getResources().getString(R.string.wishlist));
            }
        } else {
            welcome_to_hub.setText(getResources().getString(R.string.wishlist));
        }

        if (is_own_event != null && is_own_event.contentEquals("true")) {
            if (Commonfunctions.post_wishlist_party != null) {
                if (!Commonfunctions.post_wishlist_party.isEmpty()) {
                    cool_place.setText(Commonfunctions.post_wishlist_party);
                } else {
                    cool_place.setText(getResources().getString(R.string.post_wishlist_party));
                }
            } else {
                cool_place.setText(getResources().getString(R.string.post_wishlist_party));
            }
        } else {
            if (Commonfunctions.host_not_linked_wishlist != null) {
                if (!Commonfunctions.host_not_linked_wishlist.isEmpty()) {
                    cool_place.setText(Commonfunctions.host_not_linked_wishlist);
                } else {
                    cool_place.setText(getResources().getString(R.string.host_not_linked_wishlist));
                }
            } else {
                cool_place.setText(getResources().getString(R.string.host_not_linked_wishlist));
            }
        }
    }


    /**
     * Starts Load_Wishlist only when Commonfunctions.isInternetOn reports a connection; otherwise
     * the current lists stay as they are and a snackbar reports the missing connection.
     */
    private void setWishlistData() {
        if (Commonfunctions.isInternetOn(getActivity()))
            Load_Wishlist();
        else
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
    }


    /**
     * Sends the new wishlist name for eventId. Commonfunctions.LoadPreferences is called first and
     * Token_key is read only afterwards, so any token it loads is used by this request. Both the
     * showTProgress indicator and loader_layout are shown; the callback hides the loader at once
     * and dismisses the progress indicator in every branch.
     */
    private void Save_Wishlist(String eventId, String wishlistName) {
        try {
            Commonfunctions.LoadPreferences(getActivity());
            Commonfunctions.showTProgress(getActivity());
            loader_layout.setVisibility(View.VISIBLE);
            API_Services.Save_Wishlist(getActivity(), Commonfunctions.Token_key, eventId, wishlistName, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    loader_layout.setVisibility(View.GONE);
                    System.out.println("Wishlist Response :" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The status value is discarded, but getString still throws JSONException
                        // when the key is missing, so such a response goes to the catch block; the
                        // same holds for code and msg.
                        jsonObject.getString("status");
                        String codeString = jsonObject.getString("code");
                        String messageString = jsonObject.getString("msg");
                        // On a success code the create dialog closes and the lists reload. An
                        // UPDATE_CODE response only ends the progress and leaves the dialog open.
                        // Any other code shows the server's msg text and also leaves the dialog
                        // open, so the user can try again.
                        if (codeString.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.dismissTProgress();
                            addWishlistDialog.dismiss();
                            Load_Wishlist();

                        } else if (codeString.equals(AppConstants.UPDATE_CODE)) {
                            Commonfunctions.dismissTProgress();

                        } else {
                            Commonfunctions.dismissTProgress();
                            if (getActivity() != null) {
                                // Clears FLAG_NOT_TOUCHABLE on the activity window so touches
                                // reach the screen again if that flag was set, then shows the
                                // server message.
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(messageString, getActivity(), parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed response only ends the progress indicator; loader_layout was
                        // already hidden at the start of onSuccess.
                        Commonfunctions.dismissTProgress();

                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Reached only by exceptions thrown while preparing or starting the request; the
            // response itself is handled later in onSuccess.
            loader_layout.setVisibility(View.GONE);
            Commonfunctions.dismissTProgress();

            e.printStackTrace();

        }

    }

    /**
     * Fetches the event, its settings and both wishlist arrays for event_id. It then rebuilds both
     * lists and adapters, reports the event data to the host and decides which headers and
     * empty-state view are visible. Every other request calls it again after a success code, so
     * this is the only place the lists are filled.
     */
    private void Load_Wishlist() {
        try {
            // Unlike Save_Wishlist, this path shows only loader_layout and not the showTProgress
            // indicator.
            loader_layout.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                Commonfunctions.LoadPreferences(getActivity());
            API_Services.Event_Wishlist(getActivity(), Commonfunctions.Token_key, event_id, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    loader_layout.setVisibility(View.GONE);
                    System.out.println("Wishlist Response :" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String codeString = jsonObject.getString("code");
                        String messageString = jsonObject.getString("msg");
                        if (codeString.equals(AppConstants.SUCCESS_CODE)) {
                            // The lists are emptied before parsing starts. A JSONException later
                            // in this block therefore leaves them holding only the entries parsed
                            // so far, and the adapters are not rebuilt.
                            if (wishlist_modelArrayList.size() != 0) {
                                wishlist_modelArrayList.clear();
                            }
                            if (userWishlist_modelArrayList.size() != 0) {
                                userWishlist_modelArrayList.clear();
                            }
                            // event is required and throws when it is absent. Every field below
                            // that is read with has and isNull checks defaults to "" when its key
                            // is missing or JSON null.
                            JSONObject eventObject = jsonObject.getJSONObject("event");
                            String canGuestPostOnWall = "", canGuestUploadImage = "", canGuestSendMessage = "", canGuestSeeGuestList = "";
                            if (eventObject.has("event_settings") && !eventObject.isNull("event_settings")) {
                                // event_settings is read as a string and parsed into its own
                                // JSONObject; text that is not a JSON object throws and ends the
                                // load in the catch block. Each guest permission keeps "" unless
                                // its key is present and not null.
                                JSONObject eventSettingsObj = new JSONObject(eventObject.getString("event_settings"));
                                if (eventSettingsObj.has("can_guest_post_on_wall") && !eventSettingsObj.isNull("can_guest_post_on_wall")) {
                                    canGuestPostOnWall = eventSettingsObj.getString("can_guest_post_on_wall");
                                }
                                if (eventSettingsObj.has("can_guest_upload_image") && !eventSettingsObj.isNull("can_guest_upload_image")) {
                                    canGuestUploadImage = eventSettingsObj.getString("can_guest_upload_image");
                                }
                                if (eventSettingsObj.has("can_guest_send_message") && !eventSettingsObj.isNull("can_guest_send_message")) {
                                    canGuestSendMessage = eventSettingsObj.getString("can_guest_send_message");
                                }
                                if (eventSettingsObj.has("can_guest_see_guest_list") && !eventSettingsObj.isNull("can_guest_see_guest_list")) {
                                    canGuestSeeGuestList = eventSettingsObj.getString("can_guest_see_guest_list");
                                }
                            }
                            String event_email_notification = "";
                            if (eventObject.has("event_email_notification") && !eventObject.isNull("event_email_notification")) {
                                event_email_notification = eventObject.getString("event_email_notification");
                            }
                            String event_update_notification = "";
                            if (eventObject.has("event_update_notification") && !eventObject.isNull("event_update_notification")) {
                                event_update_notification = eventObject.getString("event_update_notification");
                            }
                            String event_name = "";
                            if (eventObject.has("name") && !eventObject.isNull("name")) {
                                event_name = eventObject.getString("name");
                            }

                            String bgImg = "";
                            if (eventObject.has("background_img") && !eventObject.isNull("background_img")) {
                                bgImg = eventObject.getString("background_img");
                            }

                            // event_type and user_image are read from the top-level response, not
                            // from the event object.
                            String event_type = "";
                            if (jsonObject.has("event_type") && !jsonObject.isNull("event_type")) {
                                event_type = jsonObject.getString("event_type");
                            }

                            String userImage = "";
                            if (jsonObject.has("user_image") && !jsonObject.isNull("user_image")) {
                                userImage = jsonObject.getString("user_image");
                            }

                            // These three notification fields fall back to "" when the key is
                            // missing.
                            String event_media_notification = eventObject.optString("event_media_notification", "");
                            String event_wall_notification = eventObject.optString("event_wall_notification", "");
                            String event_wishlist_notification = eventObject.optString("event_wishlist_notification", "");

                            // user_wishlists and event_wishlists are required arrays, and every
                            // entry must carry wishlist_name, wishlist_image, id, is_own_wishlist
                            // and wishlist_item_count; a missing key throws and stops the load.
                            // Each entry becomes one WishlistModel with an empty string as its
                            // fourth argument.
                            JSONArray userWishlistsArray = jsonObject.getJSONArray("user_wishlists");
                            for (int i = 0; i < userWishlistsArray.length(); i++) {
                                JSONObject userwishlistJSONObject = userWishlistsArray.getJSONObject(i);
                                String wishlist_name = userwishlistJSONObject.getString("wishlist_name");
                                String wishlist_img = userwishlistJSONObject.getString("wishlist_image");
                                String wishlist_id = userwishlistJSONObject.getString("id");
                                String is_own_wishlist = userwishlistJSONObject.getString("is_own_wishlist");
                                String wishlist_item_count = userwishlistJSONObject.getString("wishlist_item_count");
                                WishlistModel model = new WishlistModel(wishlist_img, wishlist_name, wishlist_item_count, "", wishlist_id, is_own_wishlist);
                                userWishlist_modelArrayList.add(model);
                            }
                            // A new adapter is built on every load and given the same list object
                            // that was just refilled.
                            user_wishlist_adapter = new User_Wishlist_Adapter(getContext(), userWishlist_modelArrayList);
                            userWishListRecycler.setAdapter(user_wishlist_adapter);
                            user_wishlist_adapter.notifyDataSetChanged();
                            JSONArray jsonArray = jsonObject.getJSONArray("event_wishlists");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String wishlist_name = jsonObject1.getString("wishlist_name");
                                String wishlist_img = jsonObject1.getString("wishlist_image");
                                String wishlist_id = jsonObject1.getString("id");
                                String is_own_wishlist = jsonObject1.getString("is_own_wishlist");
                                String wishlist_item_count = jsonObject1.getString("wishlist_item_count");
                                WishlistModel model = new WishlistModel(wishlist_img, wishlist_name, wishlist_item_count, "", wishlist_id, is_own_wishlist);
                                wishlist_modelArrayList.add(model);
                            }
                            adapter = new Event_Wishlist_Adapter(getContext(), wishlist_modelArrayList);
                            wishListRecycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Only the event list goes to the host, not the user list, along with
                            // the settings parsed above in the interface's parameter order.
                            onWishlistDataPass.onWishlistDataPass(wishlist_modelArrayList, canGuestPostOnWall, canGuestUploadImage, canGuestSendMessage, canGuestSeeGuestList, event_update_notification, event_email_notification, event_wall_notification, event_wishlist_notification, event_media_notification, bgImg, userImage, event_type, event_name);
                            // Worked example: 2 event wishlists and 0 user wishlists show the
                            // event header, hide the user header and hide the empty view. With 0
                            // and 0, the empty view shows and both headers are forced hidden
                            // again.
                            if (wishlist_modelArrayList.size() == 0) {
                                event_wishlist_header.setVisibility(View.GONE);
                            } else {
                                event_wishlist_header.setVisibility(View.VISIBLE);
                            }
                            if (userWishlist_modelArrayList.size() == 0) {
                                user_wishlist_header.setVisibility(View.GONE);
                            } else {
                                user_wishlist_header.setVisibility(View.VISIBLE);
                            }
                            if (wishlist_modelArrayList.size() == 0 && userWishlist_modelArrayList.size() == 0) {
                                emptyWallLayout.setVisibility(View.VISIBLE);
                                user_wishlist_header.setVisibility(View.GONE);
                                event_wishlist_header.setVisibility(View.GONE);
                            } else {
                                emptyWallLayout.setVisibility(View.GONE);
                            }

                        } else if (codeString.equals(AppConstants.UPDATE_CODE)) {
                            // An UPDATE_CODE response, like any other non-success code below,
                            // leaves the previous lists and adapters untouched; error codes also
                            // show the server msg.
                            loader_layout.setVisibility(View.GONE);

                        } else {
                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(messageString, getActivity(), parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        // Parsing errors end here with the loader hidden and no snackbar shown.
                        loader_layout.setVisibility(View.GONE);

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
     * Renames wishlistId to wishlistName. The progress indicator starts before the request; inside
     * the callback, loader_layout is shown while the response is parsed and hidden again in every
     * branch. On a success code the edit dialog is dismissed and the lists reload; other codes
     * leave the dialog open.
     */
    private void Edit_Wishlist(String wishlistId, String wishlistName) {
        try {
            if (getActivity() != null)
                Commonfunctions.LoadPreferences(getActivity());
            Commonfunctions.showTProgress(getActivity());
            API_Services.Edit_Wishlist(getActivity(), Commonfunctions.Token_key, wishlistId, wishlistName, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("Wishlist Response :" + result);
                    try {
                        loader_layout.setVisibility(View.VISIBLE);

                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String codeString = jsonObject.getString("code");
                        String messageString = jsonObject.getString("msg");
                        if (codeString.equals(AppConstants.SUCCESS_CODE)) {
                            Commonfunctions.dismissTProgress();

                            loader_layout.setVisibility(View.GONE);
                            // editDialog is the field set by the edit menu action in
                            // Event_Wishlist_Adapter, which builds the dialog that calls this
                            // method.
                            editDialog.dismiss();
                            Load_Wishlist();

                        } else if (codeString.equals(AppConstants.UPDATE_CODE)) {
                            Commonfunctions.dismissTProgress();

                            loader_layout.setVisibility(View.GONE);

                        } else {
                            Commonfunctions.dismissTProgress();

                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(messageString, getActivity(), parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();

                        loader_layout.setVisibility(View.GONE);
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
     * Sends a removal request for wishlistId and, on a success code, reloads the lists and
     * dismisses deleteDialog. The null check matters because deleteDialog is assigned only by the
     * unlink confirmation in Event_Wishlist_Adapter.
     */
    private void Delete_wishlist(String wishlistId) {
        try {
            if (getActivity() != null)
                Commonfunctions.LoadPreferences(getActivity());
            API_Services.Remove_Wishlist(getActivity(), Commonfunctions.Token_key, wishlistId, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("Wishlist Response :" + result);
                    try {
                        loader_layout.setVisibility(View.VISIBLE);

                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String codeString = jsonObject.getString("code");
                        String messageString = jsonObject.getString("msg");
                        if (codeString.equals(AppConstants.SUCCESS_CODE)) {
                            loader_layout.setVisibility(View.GONE);
                            Load_Wishlist();
                            if (deleteDialog != null) {
                                deleteDialog.dismiss();
                            }
                        } else if (codeString.equals(AppConstants.UPDATE_CODE)) {
                            loader_layout.setVisibility(View.GONE);

                        } else {
                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(messageString, getActivity(), parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        loader_layout.setVisibility(View.GONE);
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
     * Detaches wishlistId from eventId. The loader appears before the request and is hidden as
     * soon as the response arrives. A success code reloads the lists and closes deleteDialog, the
     * confirmation built by the delete menu action in Event_Wishlist_Adapter.
     */
    private void Unlink_wishlist_event(String wishlistId, String eventId) {
        try {
            if (getActivity() != null)
                Commonfunctions.LoadPreferences(getActivity());
            loader_layout.setVisibility(View.VISIBLE);
            API_Services.Unlink_Wishlist_Event(getActivity(), Commonfunctions.Token_key, wishlistId, eventId, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("Wishlist Response :" + result);
                    try {
                        loader_layout.setVisibility(View.GONE);

                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String codeString = jsonObject.getString("code");
                        String messageString = jsonObject.getString("msg");
                        if (codeString.equals(AppConstants.SUCCESS_CODE)) {
                            loader_layout.setVisibility(View.GONE);
                            Load_Wishlist();
                            if (deleteDialog != null) {
                                deleteDialog.dismiss();
                            }
                        } else if (codeString.equals(AppConstants.UPDATE_CODE)) {
                            loader_layout.setVisibility(View.GONE);

                        } else {
                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(messageString, getActivity(), parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        loader_layout.setVisibility(View.GONE);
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
     * Attaches wishlistId to eventId; the link button on user-list rows calls it. A success code
     * reloads both lists, and there is no dialog to close. The loader ends hidden in every branch,
     * and other codes leave the lists as they were.
     */
    private void Link_Wishlist_event(String wishlistId, String eventId) {
        try {
            if (getActivity() != null)
                Commonfunctions.LoadPreferences(getActivity());
            loader_layout.setVisibility(View.VISIBLE);
            API_Services.Link_Wishlist_Event(getActivity(), Commonfunctions.Token_key, wishlistId, eventId, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    loader_layout.setVisibility(View.GONE);
                    System.out.println("Wishlist Response :" + result);
                    try {
                        loader_layout.setVisibility(View.VISIBLE);

                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String codeString = jsonObject.getString("code");
                        String messageString = jsonObject.getString("msg");
                        if (codeString.equals(AppConstants.SUCCESS_CODE)) {
                            loader_layout.setVisibility(View.GONE);
                            Load_Wishlist();
                        } else if (codeString.equals(AppConstants.UPDATE_CODE)) {
                            loader_layout.setVisibility(View.GONE);

                        } else {
                            loader_layout.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(messageString, getActivity(), parentLayout);
                            }
                        }
                    } catch (JSONException e) {
                        loader_layout.setVisibility(View.GONE);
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
     * Implemented by the host activity. Load_Wishlist calls it once per successful load with the
     * event wishlists and thirteen strings about the event. Fields read with has and isNull checks
     * arrive as "" when absent, and the three read with optString arrive as "" when their key is
     * missing.
     */
    public interface OnWishlistDataPass {
        void onWishlistDataPass(ArrayList<WishlistModel> arrayList, String canGuestPostOnWall, String canGuestUploadImage,
                                String canGuestSendMessage, String canGuestSeeGuestList, String event_update_notification,
                                String event_email_notification, String event_wall_notification, String event_wishlist_notification, String event_media_notification, String bgImg, String userImage, String event_type, String event_name
        );
    }

    /**
     * Inner adapter for the user_wishlists rows. Because it is non-static, it can read the
     * fragment's event_id and call Link_Wishlist_event and startActivity on the fragment. Its rows
     * show the link-to-event button and hide the options icon.
     */
    class User_Wishlist_Adapter extends RecyclerView.Adapter<User_Wishlist_Adapter.ViewHolder> {
        Context context;
        List<WishlistModel> wishlistModels;

        /**
         * Keeps the list reference it is given, so changes Load_Wishlist makes to that list are
         * what the adapter shows.
         */
        public User_Wishlist_Adapter(Context context, List<WishlistModel> wishlistModels) {
            this.context = context;
            this.wishlistModels = wishlistModels;
        }

        /**
         * Every row uses content_wishlist, whatever viewType is.
         */
        @Override
        public User_Wishlist_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_wishlist, parent, false);

            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        /**
         * Binds one row: image, name, status icon, item-count text, a tap that opens
         * WishlistDetailActivity, and the link button. The click handlers look up the model by the
         * position captured when the row was bound.
         */
        @Override
        public void onBindViewHolder(User_Wishlist_Adapter.ViewHolder holder, final int position) {
            // A non-empty image URL loads through Glide with the default wishlist drawable as
            // placeholder and error image; a null or empty URL loads that drawable directly.
            if ((wishlistModels.get(position).getprofileImage() != null) && !wishlistModels.get(position).getprofileImage().isEmpty()) {
                try {
                    Glide.with(getActivity())
                            .load(wishlistModels.get(position).getprofileImage())
                            .placeholder(R.drawable.ic_default_image_wishlist)
                            .error(R.drawable.ic_default_image_wishlist)
                            .into(holder.proImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide
                        .with(getActivity())
                        .load(R.drawable.ic_default_image_wishlist)
                        .into(holder.proImg);
            }
            holder.wishlistName.setText(wishlistModels.get(position).getWishlistName());
            String wishlistStatus = wishlistModels.get(position).getWishlistStatus();

            // The status icon shows only for an exact "true"; any other value hides it.
            if (wishlistStatus.equals("true")) {
                holder.wishlistStatus.setVisibility(View.VISIBLE);
            } else {
                holder.wishlistStatus.setVisibility(View.GONE);
            }
            String noItemString;
            if (Commonfunctions.wishlist_items != null) {
                if (!Commonfunctions.wishlist_items.isEmpty()) {
                    noItemString = Commonfunctions.wishlist_items;
                } else {
                    noItemString = getResources().getString(R.string.wishlist_items);
                }
            } else {
                noItemString = getResources().getString(R.string.wishlist_items);
            }
            // replace swaps every "$" in the template for the model's item count; for example, a
            // template "$ items" with a count of "3" becomes "3 items".
            noItemString = noItemString.replace("$", wishlistModels.get(position).getNoItems());
            holder.noItems.setText(noItemString);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the detail screen with the wishlist's name, id and ownership flag, an
                    // empty page value and the fragment's event_id.
                    Intent intent = new Intent(getActivity(), WishlistDetailActivity.class);
                    intent.putExtra("wishlist_name", wishlistModels.get(position).getWishlistName());
                    intent.putExtra("page", "");
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("wishlist_id", wishlistModels.get(position).getWishlist_id());
                    intent.putExtra("is_own_wishlist", wishlistModels.get(position).getIs_own_wishlist());
                    startActivity(intent);
                }
            });
            // The options area is hidden only for an exact "false"; "true" or any other value
            // shows it. In this adapter the options icon inside it is then hidden, and no click
            // listener is attached to the area.
            if (wishlistModels.get(position).getIs_own_wishlist().contentEquals("false")) {
                holder.optionsWishlist_layout.setVisibility(View.GONE);
            } else {
                holder.optionsWishlist_layout.setVisibility(View.VISIBLE);
            }
            holder.optionsWishlist.setVisibility(View.GONE);
            holder.link_to_event_button.setVisibility(View.VISIBLE);

            if (Commonfunctions.link_to_event != null) {
                if (!Commonfunctions.link_to_event.isEmpty()) {
                    holder.link_to_event_button.setText(Commonfunctions.link_to_event);
                } else {
                    holder.link_to_event_button.setText(getResources().getString(R.string.link_to_event));
                }
            } else {
                holder.link_to_event_button.setText(getResources().getString(R.string.link_to_event));
            }


            // Links this wishlist to the fragment's event; the change appears only after the
            // reload that follows Link_Wishlist_event's success code.
            holder.link_to_event_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Link_Wishlist_event(wishlistModels.get(position).getWishlist_id(), event_id);
                }
            });
        }

        /**
         * Looks up the row views once when the holder is created, so binding only sets their
         * content; both adapters inflate content_wishlist and read the same ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private PorterShapeImageView proImg;
            private ImageView wishlistStatus, optionsWishlist;
            private Button link_to_event_button;
            private RelativeLayout optionsWishlist_layout;
            private TextView wishlistName, noItems;

            public ViewHolder(View itemView) {
                super(itemView);
                proImg = itemView.findViewById(R.id.proImg);
                wishlistStatus = itemView.findViewById(R.id.wishlistStatus);
                wishlistName = itemView.findViewById(R.id.wishlistName);
                noItems = itemView.findViewById(R.id.noItems);
                optionsWishlist = itemView.findViewById(R.id.optionsWishlist);
                optionsWishlist_layout = itemView.findViewById(R.id.optionsWishlist_layout);
                link_to_event_button = itemView.findViewById(R.id.link_to_event_button);
            }
        }

        /**
         * Reads the shared list's current size, so it reflects the clears and refills made by
         * Load_Wishlist.
         */
        @Override
        public int getItemCount() {
            return wishlistModels.size();
        }
    }

    /**
     * Inner adapter for the event_wishlists rows. It binds rows the same way as
     * User_Wishlist_Adapter, but hides the link button and turns the options area into a popup
     * menu with edit and unlink actions.
     */
    class Event_Wishlist_Adapter extends RecyclerView.Adapter<Event_Wishlist_Adapter.ViewHolder> {
        Context context;
        List<WishlistModel> wishlistModels;

        /**
         * Keeps the list reference it is given, so it shows the list that Load_Wishlist refills.
         */
        public Event_Wishlist_Adapter(Context context, List<WishlistModel> wishlistModels) {
            this.context = context;
            this.wishlistModels = wishlistModels;
        }

        @Override
        public Event_Wishlist_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                    int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_wishlist, parent, false);

            ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(Event_Wishlist_Adapter.ViewHolder holder, final int position) {
            if ((wishlistModels.get(position).getprofileImage() != null) && !wishlistModels.get(position).getprofileImage().isEmpty()) {
                try {
                    Glide.with(getActivity())
                            .load(wishlistModels.get(position).getprofileImage())
                            .placeholder(R.drawable.ic_default_image_wishlist)
                            .error(R.drawable.ic_default_image_wishlist)
                            .into(holder.proImg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide
                        .with(getActivity())
                        .load(R.drawable.ic_default_image_wishlist)
                        .into(holder.proImg);
            }
            holder.wishlistName.setText(wishlistModels.get(position).getWishlistName());
            String wishlistStatus = wishlistModels.get(position).getWishlistStatus();

            if (wishlistStatus.equals("true")) {
                holder.wishlistStatus.setVisibility(View.VISIBLE);
            } else {
                holder.wishlistStatus.setVisibility(View.GONE);
            }
            String noItemString;
            if (Commonfunctions.wishlist_items != null) {
                if (!Commonfunctions.wishlist_items.isEmpty()) {
                    noItemString = Commonfunctions.wishlist_items;
                } else {
                    noItemString = getResources().getString(R.string.wishlist_items);
                }
            } else {
                noItemString = getResources().getString(R.string.wishlist_items);
            }
            noItemString = noItemString.replace("$", wishlistModels.get(position).getNoItems());
            holder.noItems.setText(noItemString);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), WishlistDetailActivity.class);
                    intent.putExtra("wishlist_name", wishlistModels.get(position).getWishlistName());
                    intent.putExtra("page", "");
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("wishlist_id", wishlistModels.get(position).getWishlist_id());
                    intent.putExtra("is_own_wishlist", wishlistModels.get(position).getIs_own_wishlist());
                    startActivity(intent);
                }
            });
            if (wishlistModels.get(position).getIs_own_wishlist().contentEquals("false")) {
                holder.optionsWishlist_layout.setVisibility(View.GONE);
            } else {
                holder.optionsWishlist_layout.setVisibility(View.VISIBLE);
            }
            // The listener is attached on every bind, even when the options area is hidden because
            // the row is not owned.
            holder.optionsWishlist_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup uses CustomPopupTheme through a ContextThemeWrapper and anchors on
                    // the options icon. The options area turns grey while the popup is open and
                    // goes transparent again when the dismiss listener runs.
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getActivity(), R.style.CustomPopupTheme);

                    PopupMenu popup = new PopupMenu(ctw, holder.optionsWishlist);
                    holder.optionsWishlist_layout.setBackgroundColor(getResources().getColor(R.color.colorGrey30));
                    popup.getMenuInflater().inflate(R.menu.wishlist_popup, popup.getMenu());
                    popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(PopupMenu menu) {
                            holder.optionsWishlist_layout.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });
                    // Titles are set by position, so the wishlist_popup menu must keep its order:
                    // index 0 gets the edit label in the primary color, index 1 gets the unlink
                    // label in red, and index 2 is hidden. The click switch below goes by item id
                    // instead. A menu with fewer than three items would throw on getItem.
                    String unlinkString;
                    if (Commonfunctions.unlink_wishlist != null && !Commonfunctions.unlink_wishlist.isEmpty()) {
                        unlinkString = Commonfunctions.unlink_wishlist;
                    } else {
                        unlinkString = getResources().getString(R.string.unlink_wishlist);
                    }
                    SpannableString unlinktext = new SpannableString(unlinkString);
                    // The span runs from 0 to the string's length, so every character of the title
                    // is colored.
                    unlinktext.setSpan(new ForegroundColorSpan(Color.RED), 0, unlinktext.length(), 0);
                    popup.getMenu().getItem(1).setTitle(unlinktext);
                    String editString;
                    if (Commonfunctions.edit != null && !Commonfunctions.edit.isEmpty()) {
                        editString = Commonfunctions.edit;
                    } else {
                        editString = getResources().getString(R.string.edit);
                    }
                    SpannableString edittext = new SpannableString(editString);
                    edittext.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, edittext.length(), 0);
                    popup.getMenu().getItem(0).setTitle(edittext);
                    popup.getMenu().getItem(2).setVisible(false);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // The edit action builds the same who_is_attending_layout dialog as
                            // showAddWishlistDialog, with save labels and the current name
                            // prefilled, and returns true. The delete action shows a confirmation
                            // whose yes button calls Unlink_wishlist_event, then breaks out of the
                            // switch and returns false.
                            switch (item.getItemId()) {
                                case R.id.edit:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    View view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    builder.setView(view);
                                    ImageView closeIcon = view.findViewById(R.id.tv_close);
                                    Button done = view.findViewById(R.id.done_btn);
                                    ScrollView scrollNames = view.findViewById(R.id.scrollNames);
                                    scrollNames.setVisibility(View.GONE);
                                    if (Commonfunctions.save != null) {
                                        if (!Commonfunctions.save.isEmpty()) {
                                            done.setText(Commonfunctions.save);
                                        } else {
                                            done.setText(getResources().getString(R.string.save));
                                        }
                                    } else {
                                        done.setText(getResources().getString(R.string.save));
                                    }
                                    TextView title = view.findViewById(R.id.title);
                                    if (Commonfunctions.edit_wishlist != null) {
                                        if (!Commonfunctions.edit_wishlist.isEmpty()) {
                                            title.setText(Commonfunctions.edit_wishlist);
                                        } else {
                                            title.setText(getResources().getString(R.string.edit_wishlist));
                                        }
                                    } else {
                                        title.setText(getResources().getString(R.string.edit_wishlist));
                                    }
                                    TextView title_desc = view.findViewById(R.id.title_desc);
                                    if (Commonfunctions.edit_wishlist_desc != null) {
                                        if (!Commonfunctions.edit_wishlist_desc.isEmpty()) {
                                            title_desc.setText(Commonfunctions.edit_wishlist_desc);
                                        } else {
                                            title_desc.setText(getResources().getString(R.string.edit_wishlist_desc));
                                        }
                                    } else {
                                        title_desc.setText(getResources().getString(R.string.edit_wishlist_desc));
                                    }
                                    EditText nameGuest = view.findViewById(R.id.nameGuest);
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
                                    ChipGroup chipGroup = view.findViewById(R.id.chipGroup);
                                    chipGroup.setVisibility(View.GONE);
                                    // editDialog is assigned before the listeners so that the
                                    // close button and Edit_Wishlist's success branch dismiss this
                                    // dialog instance.
                                    editDialog = builder.create();
                                    // The field starts with the current name, so pressing save
                                    // without typing sends that name unchanged.
                                    nameGuest.setText(wishlistModels.get(position).getWishlistName());
                                    closeIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            editDialog.dismiss();
                                        }
                                    });
                                    done.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Without a connection a snackbar shows and nothing is
                                            // sent. The edit dialog stays open until Edit_Wishlist
                                            // gets a success code.
                                            if (Commonfunctions.isInternetOn(context))
                                                Edit_Wishlist(wishlistModels.get(position).getWishlist_id(), nameGuest.getText().toString());
                                            else
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), context, parentLayout);

                                            popup.dismiss();
                                        }
                                    });
                                    if (editDialog.getWindow() != null)
                                        editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    editDialog.show();
                                    return true;
                                case R.id.delete:
                                    // The confirmation is stored in deleteDialog so
                                    // Unlink_wishlist_event can close it on success; the no button
                                    // closes it right away.
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                    if (Commonfunctions.unlink_wishlist != null && !Commonfunctions.unlink_wishlist.isEmpty()) {
                                        dialog.setTitle(Commonfunctions.unlink_wishlist);
                                    } else {
                                        dialog.setTitle(getResources().getString(R.string.unlink_wishlist));
                                    }
                                    if (Commonfunctions.do_you_unlink_wishlist != null && !Commonfunctions.do_you_unlink_wishlist.isEmpty()) {
                                        dialog.setMessage(Commonfunctions.do_you_unlink_wishlist);
                                    } else {
                                        dialog.setMessage(getResources().getString(R.string.do_you_unlink_wishlist));
                                    }
                                    dialog.setIcon(R.drawable.warning);
                                    dialog.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Calls Unlink_wishlist_event with this row's wishlist
                                            // id and the fragment's event_id.
                                            Unlink_wishlist_event(wishlistModels.get(position).getWishlist_id(), event_id);
                                            popup.dismiss();
                                        }
                                    });
                                    dialog.setNeutralButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            popup.dismiss();
                                        }
                                    });
                                    deleteDialog = dialog.create();
                                    deleteDialog.show();
                                    break;
                            }
                            return false;
                        }
                    });

                    popup.show();
                }
            });
            // Event rows always hide the link button; only User_Wishlist_Adapter shows it.
            holder.link_to_event_button.setVisibility(View.GONE);

        }

        @Override
        public int getItemCount() {
            return wishlistModels.size();
        }

        /**
         * Same lookups as User_Wishlist_Adapter.ViewHolder; here the link button is looked up only
         * so onBindViewHolder can hide it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private PorterShapeImageView proImg;
            private ImageView wishlistStatus, optionsWishlist;
            private RelativeLayout optionsWishlist_layout;
            private Button link_to_event_button;
            private TextView wishlistName, noItems;

            public ViewHolder(View itemView) {
                super(itemView);
                proImg = itemView.findViewById(R.id.proImg);
                wishlistStatus = itemView.findViewById(R.id.wishlistStatus);
                wishlistName = itemView.findViewById(R.id.wishlistName);
                noItems = itemView.findViewById(R.id.noItems);
                optionsWishlist = itemView.findViewById(R.id.optionsWishlist);
                optionsWishlist_layout = itemView.findViewById(R.id.optionsWishlist_layout);
                link_to_event_button = itemView.findViewById(R.id.link_to_event_button);
            }
        }
    }
}
