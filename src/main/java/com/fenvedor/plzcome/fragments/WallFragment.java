/*
 * Shows an event's wall of posts. Every time the fragment resumes, it fetches page one through
 * API_Services.Event_Wall. It parses the event block and the post list, then binds the posts into
 * a RecyclerView through the inner Wall_Adapter, which uses ViewPagerAdapter for image or video
 * carousels. Scrolling the enclosing NestedScrollView to its bottom requests later pages, and
 * these are appended to the same wallData list the adapter holds. Each successful load also
 * derives five action flags from the event's completion, date, status and ownership values, and
 * pushes them with the event settings to the host activity through OnDataPass. Per-post popup
 * menus lead to editing, messaging or deleting a post; an edit comes back through
 * onActivityResult, replaces one row in place, and sets edit_post_refresh so the next onResume
 * skips its reload.
 */
package com.fenvedor.plzcome.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.FragmentCommunicator;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Chat_Model;
import com.fenvedor.plzcome.Models.LinkList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Webview.WebVideoView;
import com.fenvedor.plzcome.activities.BackgroundImage;
import com.fenvedor.plzcome.activities.CoordinatorActivity;
import com.fenvedor.plzcome.activities.GroupMessage;
import com.fenvedor.plzcome.activities.PrivateMessage;
import com.fenvedor.plzcome.activities.WishlistDetailActivity;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WallFragment extends Fragment {

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Screen-view tracker taken from the application in onCreateView, and only when an activity is
     * attached there. onResume dereferences it without a check, so it has to be set before the
     * fragment resumes.
     */
    Tracker mTracker;

    /**
     * Posts shown on the wall, in the order the server sends them. The adapter is built with this
     * same list object, so additions during parsing, the clear on a full reload and removals done
     * through the adapter all act on one shared list.
     */
    List<Chat_Model> wallData = new ArrayList<>();
    /**
     * The five action flags are recomputed on every successful load. Each is reset to false, then
     * set from the event's completion, date, status and ownership values, and all five are handed
     * to the host through OnDataPass.
     */
    private boolean test_invite = false;
    private boolean cancel_event = false;
    private boolean check_ticket = false;
    private boolean copy_event = false;
    private boolean update_event = false;
    /**
     * One-based page index sent with each wall request. A full reload sets it back to 1; the
     * scroll listener raises it by one before it asks for the next page.
     */
    private int pagenumber = 1;
    /**
     * Keeps the scroll listener from starting a second request while one is pending. It is set
     * true when a request starts, and set false only after a page with posts has been bound or the
     * server answered with the update or error code.
     */
    private boolean loading;
    /**
     * Page count taken from the server's number_of_pages. Pagination continues only while
     * pagenumber is below it: with 3 pages, bottom-of-scroll events move through pages 2 and 3 and
     * then stop.
     */
    private int total_pages = 0;
    /**
     * Last action received from the floating button callback; it is forwarded as message_type to
     * the message screen that opens.
     */
    private String setAction = "";
    private String event_id = "";
    /**
     * This and the following event values start as empty strings and are filled from the server
     * response. Most are overwritten only when their key is present and non-null, so a key missing
     * from a later response keeps the value from the previous load.
     */
    private String can_guest_post_on_wall = "";
    private String can_guest_upload_image = "";
    private String can_guest_send_message = "";
    private String can_guest_see_guest_list = "";
    private String event_update_notification = "";
    private String invited_count = "";
    private String accepted_count = "";
    private String pending_count = "";
    private String declined_count = "";
    private String is_own_event = "";
    private String co_host = "";
    private String event_date = "";
    private String event_date_on= "";
    private String party_started = "";
    private String name = "";
    private String qr_code_image = "";
    private String is_ticket_active = "";
    private String qr_code = "";
    private String status = "";
    private String is_ticket_available= "";
    private String event_time= "";
    private String cancel_event_msg= "";
    private String user_name= "";
    private String event_email_notification= "";
    private String event_media_notification= "";
    private String event_wall_notification= "";
    private String event_wishlist_notification= "";
    /**
     * Adapter over wallData; it is replaced with a new instance each time a page with posts is
     * bound.
     */
    private Wall_Adapter adapter;
    /**
     * Set from the edit screen's result. When true, the next onResume skips its reload once and
     * clears the flag, so the row replaced in place is not thrown away by a full refresh from page
     * one.
     */
    private boolean edit_post_refresh = false;
    private Chat_Model wall_edit_data;
    /**
     * Row index of the post whose edit screen was started with request code 60; onActivityResult
     * writes the returned post into this row.
     */
    private int editPostPosition;
    /**
     * Carousel adapter most recently created while binding a media row; each media bind replaces
     * it, and onActivityResult refreshes whichever one it holds.
     */
    private ViewPagerAdapter wallImageAdapter;
    private RelativeLayout wishlistDescEmpty;
    private NestedScrollView nested_wall_scroll;
    private View parentLayout;
    private LinearLayout emptyWallLayout, wallExtraLayout;
    private RecyclerView wallRecycler;
    private RelativeLayout loader_layout, progress_layout;
    private TextView welcome_to_hub, cool_place, wallText, share_message_media, wishlistText, wishlistItemText;

    /**
     * Host activity cast to OnDataPass in onAttach; it receives the parsed event data after every
     * successful load.
     */
    OnDataPass dataPasser;

    /**
     * Callback the host activity implements to receive the background image, user image, event
     * type, guest permissions, notification settings, counts, ticket data, status, the five action
     * flags and the composed event time. The arguments arrive in the exact order used by the call
     * in Load_Wall.
     */
    public interface OnDataPass {
        void onDataPass(String background_img, String user_image, String event_type, String can_guest_post_on_wall,
                        String can_guest_upload_image, String can_guest_send_message, String can_guest_see_guest_list,
                        String event_update_notification, String event_email_notification, String invited_count,
                        String accepted_count, String is_own_event, String co_host, String event_date,
                        String event_date_on, String party_started, String name, String qr_code_image,
                        String is_ticket_active, String qr_code, String status, String is_ticket_available,
                        boolean test_invite, boolean cancel_event, boolean check_ticket, boolean copy_event,
                        boolean update_event, String event_time, String cancel_event_msg, String user_name,
                        String event_wall_notification, String event_wishlist_notification,
                        String event_media_notification);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The cast means attaching to an activity that does not implement OnDataPass throws
        // ClassCastException at attach time, not later when the first load succeeds.
        dataPasser = (OnDataPass) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the wall layout, looks up the views through CommonIds, and installs the
        // lazy-loading scroll listener before returning the root view.
        View rootView = inflater.inflate(R.layout.fragment_media, container, false);
        if (getActivity() != null) {
            mTracker = ((AppController) getActivity().getApplication()).getDefaultTracker();
        }
        if (getArguments() != null) {
            // This is the event id sent with the first request; Load_Wall later replaces it with
            // the id the server returns, when that key is present.
            event_id = getArguments().getString("event_id");
        }
        CommonIds(rootView);

        // Lazy loading is driven by the outer NestedScrollView, not by the RecyclerView, because
        // CommonIds turns off the recycler's own nested scrolling.
        if (nested_wall_scroll != null)
            nested_wall_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY < oldScrollY) {
                        Timber.tag("scroll").i("Scroll UP");
                    }
                    if (scrollY == 0) {
                        Timber.tag("scroll").i("TOP SCROLL");
                    }
                    // Fires only when the scroll offset equals the content height minus the
                    // viewport height. For example, with content 2400 px tall and a 1800 px
                    // viewport, the next page is considered only at scrollY 600.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {

                        /*START OF LAZY LOADING*/
                        LinearLayoutManager layoutManager = (LinearLayoutManager) wallRecycler.getLayoutManager();
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        //pagenumber < total_pages there is next page on server's response
                        if (!loading) {
                            // With pagenumber 2 and total_pages 2, no further request is made.
                            // With total_pages 0, which is its value before any response, nothing
                            // loads either.
                            if (pagenumber < total_pages)  //Check to see whether more than one page is there so that it loads the next page
                            {
                                // The page number is raised before the position test, so the
                                // increment stands whether or not the test below passes and a
                                // request follows.
                                pagenumber = pagenumber + 1; //call next page on server
                                // Requests the next page only when the last visible item reaches
                                // the end of the adapter's items. For example, first visible 15
                                // plus 5 visible children equals 20 total, so the request goes
                                // ahead.
                                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                                        && firstVisibleItemPosition >= 0) {
                                    //Loading Next Page
                                    if (wallData.size() != 0) {
                                        // Sends the id of the last loaded post with the pagination
                                        // request; when no posts are held, an empty id is sent
                                        // instead.
                                        int item_position = wallData.size() - 1;
                                        Load_Wall("PAGINATION", wallData.get(item_position).getChat_id());
                                    } else {
                                        Load_Wall("PAGINATION", "");
                                    }

                                }
                            }
                        }
                        /*END OF LAZY LOADING*/
                    }
                }
            });
        return rootView;
    }

    @Override
    public void onResume() {

        // Logs and reports a screen view on every resume before deciding whether to reload.
        Timber.tag("coordinator page").i("Setting screen name: " + "Wall");
        mTracker.setScreenName("~Coordinator~" + "Wall");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // When returning from the edit screen, onActivityResult runs before onResume and may set
        // edit_post_refresh. In that case this resume skips the reload once and clears the flag.
        if (!edit_post_refresh) {
            if (Commonfunctions.isInternetOn(getActivity())) {
                // A full reload always restarts at page one; Load_Wall clears wallData on this
                // path before adding the new posts.
                pagenumber = 1;
                Load_Wall("NOT_PAGINATION", "");
            } else {
                // When offline, nothing is requested and the current list stays as it is; only an
                // error snackbar is shown.
                Commonfunctions.showerrorsnackbar(
                        getResources().getString(R.string.validation_internet), getActivity(), parentLayout);
            }
        } else {
            edit_post_refresh = false;
        }
        super.onResume();
    }

    /**
     * Looks up every view used later. It hides the empty-wall layout until a load decides whether
     * to show it, and disables the recycler's own nested scrolling so the outer scroll view moves
     * the list and reports its bottom. It also installs the layout manager the scroll listener
     * relies on, and fills the static headings.
     */
    private void CommonIds(View rootView) {
        wishlistDescEmpty = rootView.findViewById(R.id.wishlistDescEmpty);
        nested_wall_scroll = rootView.findViewById(R.id.nested_wall_scroll);
        if (getActivity() != null) {
            // parentLayout is the activity's content view; every snackbar from this fragment is
            // anchored to it, so it stays null if no activity is attached here.
            parentLayout = getActivity().findViewById(android.R.id.content);
        }
        welcome_to_hub = rootView.findViewById(R.id.welcome_to_hub);
        cool_place = rootView.findViewById(R.id.cool_place);
        wallText = rootView.findViewById(R.id.wallText);
        share_message_media = rootView.findViewById(R.id.share_message_media);
        wishlistText = rootView.findViewById(R.id.wishlistText);
        wishlistItemText = rootView.findViewById(R.id.wishlistItemText);
        emptyWallLayout = rootView.findViewById(R.id.emptyWallLayout);
        emptyWallLayout.setVisibility(View.GONE);
        wallExtraLayout = rootView.findViewById(R.id.wallExtraLayout);
        wallRecycler = rootView.findViewById(R.id.mediaRecycler);
        loader_layout = rootView.findViewById(R.id.loader_layout);
        progress_layout = rootView.findViewById(R.id.progress_layout);
        wallRecycler.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        wallRecycler.setLayoutManager(layoutManager);
        setStringData();
    }

    /**
     * NOT_PAGINATION hides the bottom progress indicator, and any other value shows it. Load_Wall
     * uses this to show the indicator while a page request is pending and to hide it when the
     * response arrives.
     */
    private void loading_progress(String loading_type) {
        if (loading_type.equals("NOT_PAGINATION")) {
            progress_layout.setVisibility(View.GONE);
        } else {
            progress_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests one page of the wall for event_id and pagenumber, passing message_id as the last
     * loaded post id. A full load shows the full-screen loader; a pagination request shows the
     * bottom progress indicator instead. The callback parses the event data, notifies the host,
     * rebuilds the list and wires the floating button.
     */
    private void Load_Wall(final String loading_type, String message_id) {
        try {
            loading = true;
            if (loading_type.equals("PAGINATION")) {
                loading_progress(loading_type);
            } else {
                loader_layout.setVisibility(View.VISIBLE);
            }
            if (getActivity() != null) {
                // Reloads stored preferences so Commonfunctions.Token_key is current before it is
                // sent as the request token.
                Commonfunctions.LoadPreferences(getActivity());
            }
            API_Services.Event_Wall(getActivity(), Commonfunctions.Token_key,
                    event_id, String.valueOf(pagenumber), message_id,
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("Wall Response :" + result);
                            try {
                                // The indicator hidden here matches the one the request showed:
                                // the bottom progress for pagination, the full loader otherwise.
                                if (loading_type.equals("PAGINATION")) {
                                    loading_progress("NOT_PAGINATION");
                                } else {
                                    loader_layout.setVisibility(View.GONE);
                                }
                                loading = true; //loading status , if it is true, donot make another server request
                                JSONObject object = new JSONObject(result);
                                // The status value is read only so that its absence throws
                                // JSONException and ends parsing in the catch below.
                                object.getString("status");
                                String code = object.getString("code");
                                String msg = object.getString("msg");
                                // number_of_pages arrives as a string and is converted; a
                                // non-numeric value makes Integer.parseInt throw
                                // NumberFormatException rather than JSONException.
                                total_pages = Integer.parseInt(object.getString("number_of_pages"));
                                if (code.equals(AppConstants.SUCCESS_CODE)) {

                                    // A pagination response keeps the existing posts and appends
                                    // after them. A full load clears the list first, so page one
                                    // replaces everything shown before.
                                    if (loading_type.contentEquals("PAGINATION")) {

                                        System.out.println("No Deletion");
                                    } else if (loading_type.contentEquals("NOT_PAGINATION")) {
                                        if (wallData.size() != 0) {
                                            wallData.clear();
                                        }

                                    }
                                    // The event object is read as a string and parsed again, so
                                    // event must be present. event_type and user_image are read
                                    // from the top-level response, not from inside event.
                                    JSONObject eventobject = new JSONObject(object.getString("event"));
                                    String background_img = eventobject.has("background_img") && !eventobject.isNull("background_img") ? eventobject.getString("background_img") : "";
                                    String event_type = object.has("event_type") && !object.isNull("event_type") ? object.getString("event_type") : "";
                                    String user_image = object.has("user_image") && !object.isNull("user_image") ? object.getString("user_image") : "";
                                    // event_posts is required; without it getJSONArray throws and
                                    // the response is handled by the JSONException catch.
                                    JSONArray eventPostArray = object.getJSONArray("event_posts");

                                    // The four guest permissions are updated only when
                                    // event_settings is present; otherwise they keep their earlier
                                    // values and are used that way by the adapter's visibility
                                    // rules.
                                    if (eventobject.has("event_settings") && !eventobject.isNull("event_settings")) {
                                        JSONObject eventSettingsobject = new JSONObject(eventobject.getString("event_settings"));
                                        can_guest_post_on_wall = eventSettingsobject.has("can_guest_post_on_wall") && !eventSettingsobject.isNull("can_guest_post_on_wall") ? eventSettingsobject.getString("can_guest_post_on_wall") : can_guest_post_on_wall;
                                        can_guest_upload_image = eventSettingsobject.has("can_guest_upload_image") && !eventSettingsobject.isNull("can_guest_upload_image") ? eventSettingsobject.getString("can_guest_upload_image") : can_guest_upload_image;
                                        can_guest_send_message = eventSettingsobject.has("can_guest_send_message") && !eventSettingsobject.isNull("can_guest_send_message") ? eventSettingsobject.getString("can_guest_send_message") : can_guest_send_message;
                                        can_guest_see_guest_list = eventSettingsobject.has("can_guest_see_guest_list") && !eventSettingsobject.isNull("can_guest_see_guest_list") ? eventSettingsobject.getString("can_guest_see_guest_list") : can_guest_see_guest_list;
                                    }

                                    event_email_notification = eventobject.has("event_email_notification") && !eventobject.isNull("event_email_notification") ? eventobject.getString("event_email_notification") : event_email_notification;
                                    event_update_notification = eventobject.has("event_update_notification") && !eventobject.isNull("event_update_notification") ? eventobject.getString("event_update_notification") : event_update_notification;
                                    event_wall_notification = eventobject.has("event_wall_notification") && !eventobject.isNull("event_wall_notification") ? eventobject.getString("event_wall_notification") : event_wall_notification;
                                    event_wishlist_notification = eventobject.has("event_wishlist_notification") && !eventobject.isNull("event_wishlist_notification") ? eventobject.getString("event_wishlist_notification") : event_wishlist_notification;
                                    event_media_notification = eventobject.has("event_media_notification") && !eventobject.isNull("event_media_notification") ? eventobject.getString("event_media_notification") : event_media_notification;
                                    invited_count = eventobject.has("invited_count") && !eventobject.isNull("invited_count") ? eventobject.getString("invited_count") : invited_count;
                                    accepted_count = eventobject.has("accepted_count") && !eventobject.isNull("accepted_count") ? eventobject.getString("accepted_count") : accepted_count;
                                    pending_count = eventobject.has("pending_count") && !eventobject.isNull("pending_count") ? eventobject.getString("pending_count") : pending_count;
                                    declined_count = eventobject.has("declined_count") && !eventobject.isNull("declined_count") ? eventobject.getString("declined_count") : declined_count;
                                    is_own_event = eventobject.has("is_own_event") && !eventobject.isNull("is_own_event") ? eventobject.getString("is_own_event") : is_own_event;
                                    co_host = eventobject.has("is_co_host") && !eventobject.isNull("is_co_host") ? eventobject.getString("is_co_host") : co_host;
                                    event_date = eventobject.has("event_date") && !eventobject.isNull("event_date") ? eventobject.getString("event_date") : event_date;
                                    event_date_on = eventobject.has("event_date_on") && !eventobject.isNull("event_date_on") ? eventobject.getString("event_date_on") : event_date_on;
                                    party_started = eventobject.has("party_started") && !eventobject.isNull("party_started") ? eventobject.getString("party_started") : party_started;
                                    // The event id from the response replaces the one from the
                                    // arguments, and that id is used by the message, edit and
                                    // wishlist screens opened later.
                                    event_id = eventobject.has("id") && !eventobject.isNull("id") ? eventobject.getString("id") : event_id;
                                    name = eventobject.has("name") && !eventobject.isNull("name") ? eventobject.getString("name") : name;
                                    // is_ticket_available and ticket_info are read with throwing
                                    // getters, and ticket_info must itself be a JSON object
                                    // string, because it is parsed again here.
                                    is_ticket_available = eventobject.getString("is_ticket_available");
                                    String ticket_info = eventobject.getString("ticket_info");
                                    JSONObject ticketobject = new JSONObject(ticket_info);
                                    qr_code_image = ticketobject.has("qr_code_image") && !ticketobject.isNull("qr_code_image") ? ticketobject.getString("qr_code_image") : qr_code_image;
                                    is_ticket_active = ticketobject.has("is_ticket_active") && !ticketobject.isNull("is_ticket_active") ? ticketobject.getString("is_ticket_active") : is_ticket_active;
                                    // The ticket's own status value is read but not kept; the
                                    // status handed to the host comes from summary_status at the
                                    // top level.
                                    if (ticketobject.has("status") && !ticketobject.isNull("status")) {
                                        ticketobject.getString("status");
                                    }
                                    qr_code = ticketobject.has("qr_code") && !ticketobject.isNull("qr_code") ? ticketobject.getString("qr_code") : qr_code;
                                    String event_completed = eventobject.has("event_completed") && !eventobject.isNull("event_completed") ? eventobject.getString("event_completed") : "";
                                    status = object.has("summary_status") && !object.isNull("summary_status") ? object.getString("summary_status") : status;
                                    String is_multiple_date = object.has("is_multiple_date") && !object.isNull("is_multiple_date") ? object.getString("is_multiple_date") : "";
                                    // All five flags are cleared before the checks below, so a
                                    // flag set by an earlier response never carries over.
                                    test_invite = false;
                                    cancel_event = false;
                                    check_ticket = false;
                                    copy_event = false;
                                    update_event = false;
                                    // When event_completed is anything but "false" (a missing key
                                    // gives "", which counts here), the owner can only copy the
                                    // event. Otherwise multi-date events give the owner update,
                                    // cancel, test invite and copy unless the status is CANCELLED.
                                    // Single-date events give the same set, plus check_ticket when
                                    // tickets exist, only when the status is INVITED. Non-owners
                                    // never get a flag.
                                    if (!event_completed.contentEquals("false")) {
                                        if (is_own_event.contentEquals("true")) {
                                            copy_event = true;
                                        }
                                    } else if (is_multiple_date.contentEquals("true")) {
                                        if (status.contentEquals("CANCELLED")) {
                                            if (is_own_event.contentEquals("true")) {
                                                copy_event = true;
                                            }
                                        } else {
                                            if (is_own_event.contentEquals("true")) {
                                                update_event = true;
                                                cancel_event = true;
                                                test_invite = true;
                                                copy_event = true;
                                            }
                                        }
                                    } else {
                                        if (status.contentEquals("CANCELLED")) {
                                            if (is_own_event.contentEquals("true")) {
                                                copy_event = true;
                                            }
                                        } else if (status.contentEquals("INVITED")) {
                                            if (is_own_event.contentEquals("true")) {
                                                update_event = true;
                                                cancel_event = true;
                                                // Boolean.valueOf is true only for "true" in any
                                                // letter case; any other text, or null, leaves
                                                // check_ticket false.
                                                if (Boolean.valueOf(is_ticket_available)) {
                                                    check_ticket = true;
                                                }
                                                test_invite = true;
                                                copy_event = true;
                                            }
                                        }
                                    }
                                    String event_start_time_on = eventobject.has("event_start_time_on") && !eventobject.isNull("event_start_time_on") ? eventobject.getString("event_start_time_on") : "";
                                    String event_end_time_on = eventobject.has("event_end_time_on") && !eventobject.isNull("event_end_time_on") ? eventobject.getString("event_end_time_on") : "";
                                    user_name = object.has("user_name") && !object.isNull("user_name") ? object.getString("user_name") : user_name;
                                    cancel_event_msg = object.has("cancel_event_msg") && !object.isNull("cancel_event_msg") ? object.getString("cancel_event_msg") : cancel_event_msg;


                                    // Joins start and end with a spaced dash when an end time
                                    // exists and is not the text "null". For example, "18:00" and
                                    // "22:00" give "18:00 - 22:00"; an empty end leaves just
                                    // "18:00".
                                    if (!event_end_time_on.equals("") && event_end_time_on != null && !event_end_time_on.equals("null")) {
                                        event_time = event_start_time_on + " - " + event_end_time_on;
                                    } else {
                                        event_time = event_start_time_on;
                                    }

                                    // The host receives the data before the post list is parsed,
                                    // so its header and flags update even if parsing a post below
                                    // throws.
                                    dataPasser.onDataPass(background_img, user_image, event_type, can_guest_post_on_wall,
                                            can_guest_upload_image, can_guest_send_message, can_guest_see_guest_list,
                                            event_update_notification, event_email_notification, invited_count,
                                            accepted_count, is_own_event, co_host, event_date, event_date_on,
                                            party_started, name, qr_code_image, is_ticket_active, qr_code, status,
                                            is_ticket_available, test_invite, cancel_event, check_ticket, copy_event,
                                            update_event, event_time, cancel_event_msg, user_name, event_wall_notification,
                                            event_wishlist_notification, event_media_notification);
                                    // When a page has no posts, the adapter is not rebuilt and
                                    // loading stays true, so the scroll listener makes no further
                                    // requests until a later load binds posts.
                                    if (eventPostArray.length() != 0) {
                                        for (int i = 0; i < eventPostArray.length(); i++) {
                                            // Per-post defaults: a post without accountuser shows
                                            // empty names and no photo, and one without additional
                                            // data gets an empty hashtag.
                                            String profile_img = "", first_name = "", last_name = "",
                                                    message = "", resend_private_message_hash_tag = "";
                                            JSONObject eventPostobject = eventPostArray.getJSONObject(i);
                                            // Reads is_own_post, and later post_created_on,
                                            // post_updated_on, post_type, id, post_datas,
                                            // post_private_users, post_additional_datas and
                                            // wishlist_info. These use throwing getters, so one
                                            // post missing any of them ends the whole parse in the
                                            // catch; the posts added before it stay in wallData
                                            // but are not bound.
                                            String is_own_message = eventPostobject.getString("is_own_post");
                                            // Inside accountuser, the photo is optional but
                                            // first_name and last_name are required.
                                            if (eventPostobject.has("accountuser") && !eventPostobject.isNull("accountuser")) {
                                                JSONObject accountuserobject = new JSONObject(eventPostobject.getString("accountuser"));
                                                profile_img = accountuserobject.has("photo") && !accountuserobject.isNull("photo") ? accountuserobject.getString("photo") : profile_img;
                                                first_name = accountuserobject.getString("first_name");
                                                last_name = accountuserobject.getString("last_name");
                                            }

                                            message = eventPostobject.has("event_post") && !eventPostobject.isNull("event_post") ? eventPostobject.getString("event_post") : message;
                                            String message_created_on = eventPostobject.getString("post_created_on");
                                            eventPostobject.getString("post_updated_on");
                                            String post_type = eventPostobject.getString("post_type");
                                            String id = eventPostobject.getString("id");
                                            String post_data = eventPostobject.getString("post_datas");
                                            JSONObject dataObject = new JSONObject(post_data);
                                            ArrayList<String> wallImage = new ArrayList<>();
                                            ArrayList<String> video_link = new ArrayList<>();
                                            // Images are collected from IMAGE when it has entries.
                                            // VIDEO is read only when IMAGE is present, non-null
                                            // and empty, and if IMAGE is missing neither list is
                                            // filled. Each video adds its video_url and its
                                            // image_url at the same time, so the two lists stay
                                            // the same length, which the carousel pairing relies
                                            // on.
                                            if (dataObject.has("IMAGE") && !dataObject.isNull("IMAGE")) {
                                                JSONArray jsonArray = dataObject.getJSONArray("IMAGE");
                                                if (jsonArray.length() > 0) {
                                                    for (int k = 0; k < jsonArray.length(); k++) {
                                                        wallImage.add(jsonArray.getString(k));
                                                    }
                                                } else if (dataObject.has("VIDEO") && !dataObject.isNull("VIDEO")) {
                                                    JSONArray videoArray = dataObject.getJSONArray("VIDEO");
                                                    if (videoArray.length() > 0) {
                                                        for (int k = 0; k < videoArray.length(); k++) {
                                                            JSONObject dataObject1 = videoArray.getJSONObject(k);
                                                            String movieUrl = dataObject1.getString("video_url");
                                                            String image_url = dataObject1.getString("image_url");
                                                            video_link.add(movieUrl);
                                                            wallImage.add(image_url);
                                                        }
                                                    }
                                                }
                                            }
                                            // Only the length of this array is kept; it is passed
                                            // to the model as a string, for example "3" for three
                                            // users.
                                            JSONArray post_private_users_list = eventPostobject.getJSONArray("post_private_users");
                                            JSONObject post_additional_datas = eventPostobject.getJSONObject("post_additional_datas");
                                            resend_private_message_hash_tag = post_additional_datas.has("resend_private_message_hash_tag") && !post_additional_datas.isNull("resend_private_message_hash_tag") ? post_additional_datas.getString("resend_private_message_hash_tag") : resend_private_message_hash_tag;

                                            // wishlist_info must be an object, but each field
                                            // inside it is optional and falls back to an empty
                                            // string.
                                            JSONObject wishlist_info_object = eventPostobject.getJSONObject("wishlist_info");
                                            String short_note = eventPostobject.has("event_post_info_text") && !eventPostobject.isNull("event_post_info_text") ? eventPostobject.getString("event_post_info_text") : "";
                                            String wishlist_name = wishlist_info_object.has("wishlist_name") && !wishlist_info_object.isNull("wishlist_name") ? wishlist_info_object.getString("wishlist_name") : "";
                                            String wishlist_img = wishlist_info_object.has("wishlist_image") && !wishlist_info_object.isNull("wishlist_image") ? wishlist_info_object.getString("wishlist_image") : "";
                                            String wishlist_event_status = wishlist_info_object.has("wishlist_event_status") && !wishlist_info_object.isNull("wishlist_event_status") ? wishlist_info_object.getString("wishlist_event_status") : "";
                                            String wishlist_status = wishlist_info_object.has("wishlist_status") && !wishlist_info_object.isNull("wishlist_status") ? wishlist_info_object.getString("wishlist_status") : "";
                                            String wishlist_id = wishlist_info_object.has("id") && !wishlist_info_object.isNull("id") ? wishlist_info_object.getString("id") : "";
                                            String is_own_wishlist = wishlist_info_object.has("is_own_wishlist") && !wishlist_info_object.isNull("is_own_wishlist") ? wishlist_info_object.getString("is_own_wishlist") : "";

                                            // The model holds the sender, text, recipient count,
                                            // post id, wishlist fields, post type, media lists and
                                            // hashtag that the adapter and the edit and message
                                            // screens read back.
                                            Chat_Model chat_model = new Chat_Model(is_own_message, message_created_on, profile_img, first_name, last_name,
                                                    message, String.valueOf(post_private_users_list.length()), id, wishlist_name, wishlist_img, short_note,
                                                    wishlist_status, wishlist_event_status, wishlist_id, is_own_wishlist, post_type, wallImage, video_link,
                                                    resend_private_message_hash_tag);

                                            wallData.add(chat_model);

                                        }
                                        // A new adapter is created over the same wallData list on
                                        // every page with posts, so rows already held are bound
                                        // again together with the new ones.
                                        adapter = new Wall_Adapter(wallData, getContext());
                                        wallRecycler.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        loading = false;
                                        // Scrolls to the first post of the page just added. For
                                        // example, 20 held posts plus a page of 10 gives 30 items,
                                        // and the list scrolls to position 20; on the first load,
                                        // 10 minus 10 gives 0.
                                        int curSize = adapter.getItemCount();
                                        wallRecycler.scrollToPosition(curSize - eventPostArray.length());
                                    }
                                    // Hands the host a fresh callback for its floating button
                                    // after each successful load. A private action opens
                                    // PrivateMessage; any other action opens GroupMessage with the
                                    // upload permission. Both receive the current event id and
                                    // ownership.
                                    if (getActivity() != null) {
                                        ((CoordinatorActivity) getActivity()).fabAction(new FragmentCommunicator() {
                                            @Override
                                            public void passData(String action) {
                                                setAction = action;
                                                if (action.contentEquals("private")) {

                                                    Intent intent = new Intent(getActivity(), PrivateMessage.class);
                                                    intent.putExtra("message_type", setAction);
                                                    intent.putExtra("event_id", event_id);
                                                    intent.putExtra("is_own_event", is_own_event);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), GroupMessage.class);
                                                    intent.putExtra("message_type", setAction);
                                                    intent.putExtra("event_id", event_id);
                                                    intent.putExtra("can_guest_upload_image", can_guest_upload_image);
                                                    intent.putExtra("is_own_event", is_own_event);
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    }
                                    // The empty-wall notice is shown only when no posts are held
                                    // after this response.
                                    if (wallData.size() != 0) {
                                        emptyWallLayout.setVisibility(View.GONE);
                                    } else {
                                        emptyWallLayout.setVisibility(View.VISIBLE);
                                    }
                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    loader_layout.setVisibility(View.GONE);
                                    loading = false;
                                } else {
                                    // Any other code re-enables pagination, clears the window's
                                    // not-touchable flag so input works again, and shows the
                                    // server's message.
                                    loader_layout.setVisibility(View.GONE);
                                    loading = false;
                                    if (getActivity() != null) {
                                        getActivity().getWindow().clearFlags(
                                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                        Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                                    }
                                }


                            } catch (JSONException e) {
                                // On a parse failure, only the full loader is hidden; loading is
                                // left as it was, so the scroll listener stays blocked.
                                loader_layout.setVisibility(View.GONE);
                                e.printStackTrace();
                            }
                        }

                    });
        } catch (Exception e) {
            // Exceptions thrown while starting the request are caught here; the full loader is
            // hidden even when the request was a pagination one.
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to delete the post with post_id. On the success code it removes the row at
     * position through the adapter, which also drops it from wallData because both share one list.
     * The update code changes nothing; other codes clear the not-touchable flag and show the
     * server's message.
     */
    private void DeleteWallPost(String post_id, int position) {
        try {
            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }
            API_Services.Wall_Delete_Post(getActivity(), Commonfunctions.Token_key,
                    post_id,
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("Message Delete Response :" + result);
                            try {
                                JSONObject object = new JSONObject(result);
                                object.getString("status");
                                String code = object.getString("code");
                                String msg = object.getString("msg");

                                if (code.equals(AppConstants.SUCCESS_CODE)) {
                                    // The position is the one captured when the dialog was built;
                                    // removeAt's range notification rebinds later rows so their
                                    // captured positions move up by one.
                                    adapter.removeAt(position);
                                } else if (code.equals(AppConstants.UPDATE_CODE)) {

                                } else if (getActivity() != null) {
                                    getActivity().getWindow().clearFlags(
                                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Fills the six static headings. A server-provided text from Commonfunctions is used when it
     * is non-null and non-empty; otherwise the bundled string resource is used.
     */
    private void setStringData() {
        if (Commonfunctions.welcome_to_party_hub != null) {
            if (!Commonfunctions.welcome_to_party_hub.isEmpty()) {
                welcome_to_hub.setText(Commonfunctions.welcome_to_party_hub);
            } else {
                welcome_to_hub.setText(getResources().getString(R.string.welcome_to_party_hub));
            }
        } else {
            welcome_to_hub.setText(getResources().getString(R.string.welcome_to_party_hub));
        }

        if (Commonfunctions.our_new_cool_place != null) {
            if (!Commonfunctions.our_new_cool_place.isEmpty()) {
                // The regex matches a literal backslash followed by n, and each match is replaced
                // with the platform line separator. For example, the stored text "Our
                // cool\nplace", with a real backslash, shows on two lines.
                cool_place.setText(Commonfunctions.our_new_cool_place.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
            } else {
                cool_place.setText(getResources().getString(R.string.our_new_cool_place));
            }
        } else {
            cool_place.setText(getResources().getString(R.string.our_new_cool_place));
        }

        if (Commonfunctions.event_wall != null) {
            if (!Commonfunctions.event_wall.isEmpty()) {
                wallText.setText(Commonfunctions.event_wall);
            } else {
                wallText.setText(getResources().getString(R.string.event_wall));
            }
        } else {
            wallText.setText(getResources().getString(R.string.event_wall));
        }

        if (Commonfunctions.share_message_video != null) {
            if (!Commonfunctions.share_message_video.isEmpty()) {
                share_message_media.setText(Commonfunctions.share_message_video.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
            } else {
                share_message_media.setText(getResources().getString(R.string.share_message_video));
            }
        } else {
            share_message_media.setText(getResources().getString(R.string.share_message_video));
        }

        if (Commonfunctions.add_wish_list_to_event != null) {
            if (!Commonfunctions.add_wish_list_to_event.isEmpty()) {
                wishlistText.setText(Commonfunctions.add_wish_list_to_event.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
            } else {
                wishlistText.setText(getResources().getString(R.string.add_wish_list_to_event));
            }
        } else {
            wishlistText.setText(getResources().getString(R.string.add_wish_list_to_event));
        }

        if (Commonfunctions.add_your_own_wishlist != null) {
            if (!Commonfunctions.add_your_own_wishlist.isEmpty()) {
                wishlistItemText.setText(Commonfunctions.add_your_own_wishlist.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))));
            } else {
                wishlistItemText.setText(getResources().getString(R.string.add_your_own_wishlist));
            }
        } else {
            wishlistItemText.setText(getResources().getString(R.string.add_your_own_wishlist));
        }
    }

    /**
     * Binds each post in one of three shapes: a guest-status notice, a message block with a
     * recipient summary line, or a wishlist or media post. Its options menu and actions read the
     * fragment's current ownership and permission fields at bind and click time, so a newer load
     * changes how rows bound later behave.
     */
    class Wall_Adapter extends RecyclerView.Adapter<Wall_Adapter.ViewHolder> {

        /**
         * This is the same list object as wallData, passed in by Load_Wall.
         */
        List<Chat_Model> chatList;
        Context context;

        public Wall_Adapter(List<Chat_Model> chatList, Context context) {
            this.chatList = chatList;
            this.context = context;
        }

        @NonNull
        @Override
        public Wall_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_wall, viewGroup, false);
            return new Wall_Adapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final Wall_Adapter.ViewHolder viewHolder, int position) {

            // GUEST_STATUS posts show only the notice row, and the regular post layout is hidden.
            if (chatList.get(position).getPost_type().equals("GUEST_STATUS")) {
                viewHolder.layout_wall.setVisibility(View.GONE);
                viewHolder.layout_wall_notify.setVisibility(View.VISIBLE);
                String coming_guest = Commonfunctions.guest_coming_to_party != null && !Commonfunctions.guest_coming_to_party.isEmpty() ? Commonfunctions.guest_coming_to_party : getResources().getString(R.string.guest_coming_to_party);
                String not_coming_guest = Commonfunctions.guest_not_coming_party != null && !Commonfunctions.guest_not_coming_party.isEmpty() ? Commonfunctions.guest_not_coming_party : getResources().getString(R.string.guest_not_coming_party);
                // Each "$" in the template becomes the sender's first and last name joined by a
                // space. For example, a template "$ is coming" and the name "first last" give
                // "first last is coming".
                coming_guest = coming_guest.replace("$", chatList.get(position).getFirst_name() + " " + chatList.get(position).getLast_name());
                not_coming_guest = not_coming_guest.replace("$", chatList.get(position).getFirst_name() + " " + chatList.get(position).getLast_name());

                // The post text chooses the notice: DECLINED shows the not-coming line and
                // ACCEPTED the coming line; any other value leaves the text view unchanged.
                if (chatList.get(position).getMessage().contentEquals("DECLINED")) {
                    viewHolder.wall_notify_text.setText(not_coming_guest);

                } else if (chatList.get(position).getMessage().contentEquals("ACCEPTED")) {
                    viewHolder.wall_notify_text.setText(coming_guest);
                }
            } else {
                viewHolder.layout_wall.setVisibility(View.VISIBLE);
                viewHolder.layout_wall_notify.setVisibility(View.GONE);
                viewHolder.wallTime.setText(chatList.get(viewHolder.getAdapterPosition()).getMessage_created_on());
                try {
                    Glide.with(getActivity()).
                            load(chatList.get(position).getProimg())
                            .into(viewHolder.wall_pro_pic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewHolder.nameWall.setText(chatList.get(position).getFirst_name() + " " + chatList.get(position).getLast_name());

                // The message text view is hidden when the post has no text, so media-only posts
                // show no empty gap.
                if (chatList.get(position).getMessage() != null && !chatList.get(position).getMessage().isEmpty()) {
                    viewHolder.wallMessages.setVisibility(View.VISIBLE);
                    viewHolder.wallMessages.setText(chatList.get(position).getMessage());
                } else {
                    viewHolder.wallMessages.setVisibility(View.GONE);
                }
                // Group status messages and private messages show no carousel, only a summary line
                // under the text.
                if (chatList.get(position).getPost_type().contentEquals("DECLINED_GROUP_MESSAGE") ||
                        chatList.get(position).getPost_type().contentEquals("PENDING_GROUP_MESSAGE") ||
                        chatList.get(position).getPost_type().contentEquals("ACCEPTED_GROUP_MESSAGE") ||
                        chatList.get(position).getPost_type().contentEquals("PRIVATE_MESSAGE")) {

                    viewHolder.receivedPicViewPager.setVisibility(View.GONE);
                    // For all four of these post types, the summary is shown only once
                    // declined_count has been filled by a load, even for pending, accepted or
                    // private posts.
                    if (declined_count.isEmpty()) {
                        viewHolder.privateMsg.setVisibility(View.GONE);
                    } else {
                        viewHolder.privateMsg.setVisibility(View.VISIBLE);
                        if (chatList.get(position).getPost_type().contentEquals("DECLINED_GROUP_MESSAGE")) {
                            String private_msg = "";
                            // Picks the plural template above 1 and the singular one at exactly 1,
                            // then puts the count in place of "$". For example, "3" gives the
                            // plural text with 3. "0" leaves the summary empty, and a count that
                            // is not an integer makes Integer.valueOf throw NumberFormatException.
                            if (Integer.valueOf(declined_count) > 1) {
                                private_msg = Commonfunctions.declined_users != null && !Commonfunctions.declined_users.isEmpty() ? Commonfunctions.declined_users : getResources().getString(R.string.declined_users);
                            } else if (Integer.valueOf(declined_count) == 1) {
                                private_msg = Commonfunctions.single_declined_users != null && !Commonfunctions.single_declined_users.isEmpty() ? Commonfunctions.single_declined_users : getResources().getString(R.string.single_declined_users);
                            }
                            String message = private_msg;
                            message = message.replace("$", declined_count);
                            viewHolder.privateMsg.setTextColor(getResources().getColor(R.color.declined));
                            viewHolder.privateMsg.setText(message);

                        } else if (chatList.get(position).getPost_type().contentEquals("PENDING_GROUP_MESSAGE")) {
                            String private_msg = "";
                            if (Integer.valueOf(pending_count) > 1) {
                                private_msg = Commonfunctions.pending_users != null && !Commonfunctions.pending_users.isEmpty() ? Commonfunctions.pending_users : getResources().getString(R.string.pending_users);
                            } else if (Integer.valueOf(pending_count) == 1) {
                                private_msg = Commonfunctions.single_pending_users != null && !Commonfunctions.single_pending_users.isEmpty() ? Commonfunctions.single_pending_users : getResources().getString(R.string.single_pending_users);
                            }
                            String message = private_msg;
                            message = message.replace("$", pending_count);
                            viewHolder.privateMsg.setTextColor(getResources().getColor(R.color.declined));
                            viewHolder.privateMsg.setText(message);
                        } else if (chatList.get(position).getPost_type().contentEquals("ACCEPTED_GROUP_MESSAGE")) {
                            String private_msg = "";
                            if (Integer.valueOf(accepted_count) > 1) {
                                private_msg = Commonfunctions.accepted_users != null && !Commonfunctions.accepted_users.isEmpty() ? Commonfunctions.accepted_users : getResources().getString(R.string.accepted_users);
                            } else if (Integer.valueOf(accepted_count) == 1) {
                                private_msg = Commonfunctions.single_accepted_users != null && !Commonfunctions.single_accepted_users.isEmpty() ? Commonfunctions.single_accepted_users : getResources().getString(R.string.single_accepted_users);
                            }
                            String message = private_msg;
                            message = message.replace("$", accepted_count);
                            viewHolder.privateMsg.setTextColor(getResources().getColor(R.color.declined));
                            viewHolder.privateMsg.setText(message);
                        } else if (chatList.get(position).getPost_type().contentEquals("PRIVATE_MESSAGE")) {
                            String private_msg = "";
                            // Within the branch for status "1", the own-post test picks the text.
                            // A post sent by someone else takes the single-recipient text, since
                            // the plural test needs a value above 1; the user's own post takes the
                            // general template with "1" in place of "$".
                            if (chatList.get(position).getStatus().contentEquals("1")) {
                                viewHolder.privateMsg.setTextColor(getResources().getColor(R.color.declined));
                                if (chatList.get(position).getIs_own_message().contains("false")) {
                                    if (Integer.valueOf(chatList.get(position).getStatus()) > 1) {
                                        private_msg = Commonfunctions.private_message != null && !Commonfunctions.private_message.isEmpty() ? Commonfunctions.private_message : getResources().getString(R.string.private_message);
                                        private_msg = private_msg.replace("$", chatList.get(position).getStatus());
                                        viewHolder.privateMsg.setTextColor(getResources().getColor(R.color.declined));
                                        viewHolder.privateMsg.setText(private_msg);
                                    } else if (Integer.valueOf(chatList.get(position).getStatus()) == 1) {
                                        private_msg = Commonfunctions.private_message_single_users != null && !Commonfunctions.private_message_single_users.isEmpty() ? Commonfunctions.private_message_single_users : getResources().getString(R.string.private_message_single_users);
                                        viewHolder.privateMsg.setText(private_msg);
                                    }
                                } else {
                                    private_msg = Commonfunctions.private_message != null && !Commonfunctions.private_message.isEmpty() ? Commonfunctions.private_message : getResources().getString(R.string.private_message);
                                    private_msg = private_msg.replace("$", chatList.get(position).getStatus());
                                    viewHolder.privateMsg.setTextColor(getResources().getColor(R.color.declined));
                                    viewHolder.privateMsg.setText(private_msg);
                                }
                            } else {
                                // Any status other than "1" uses the general private-message
                                // template with the status value in place of "$"; for example, "4"
                                // yields the template with 4.
                                private_msg = Commonfunctions.private_message != null && !Commonfunctions.private_message.isEmpty() ? Commonfunctions.private_message : getResources().getString(R.string.private_message);
                                private_msg = private_msg.replace("$", chatList.get(position).getStatus());
                                viewHolder.privateMsg.setTextColor(getResources().getColor(R.color.declined));
                                viewHolder.privateMsg.setText(private_msg);
                            }
                        }
                    }

                } else {
                    // A wishlist post with an empty wishlist_desc shows as a normal message;
                    // otherwise it shows a tappable wishlist card, and the summary line is hidden.
                    if (chatList.get(position).getPost_type().contentEquals("WISHLIST")) {
                        if (chatList.get(position).getWishlist_desc().isEmpty()) {
                            viewHolder.normalMsgLayout.setVisibility(View.VISIBLE);
                            viewHolder.wishListMsgLayout.setVisibility(View.GONE);
                        } else {
                            viewHolder.normalMsgLayout.setVisibility(View.GONE);
                            viewHolder.wishListMsgLayout.setVisibility(View.VISIBLE);
                            viewHolder.wishListMsgLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the wishlist detail screen only when the wishlist's
                                    // event status is "A". Otherwise a snackbar says unlinked when
                                    // the wishlist's own status is "A", and deleted for any other
                                    // status.
                                    if (chatList.get(position).getWishlist_event_status().contentEquals("A")) {
                                        Intent intent = new Intent(getActivity(), WishlistDetailActivity.class);
                                        intent.putExtra("wishlist_name", chatList.get(position).getWishlist_desc());
                                        intent.putExtra("page", "");
                                        intent.putExtra("event_id", event_id);
                                        intent.putExtra("wishlist_id", chatList.get(position).getWishlist_id());
                                        intent.putExtra("is_own_wishlist", chatList.get(position).getIs_own_wishlist());
                                        startActivity(intent);
                                    } else {
                                        if (chatList.get(position).getWishlist_status().contentEquals("A") && !chatList.get(position).getWishlist_event_status().contentEquals("A")) {
                                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.wishlist_unlinked), getActivity(), parentLayout);
                                        } else {
                                            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.wishlist_deleted), getActivity(), parentLayout);
                                        }
                                        Timber.tag("~~Wall~~").e("Wishlist Status is inactive/deleted");
                                    }
                                }
                            });
                            viewHolder.wishListMsg.setText(chatList.get(position).getWishlist_desc());
                            // The price line is shown only when the model has a non-empty price;
                            // otherwise it is hidden so a recycled row does not keep an old price.
                            if (chatList.get(position).getWishlist_price() != null && !chatList.get(position).getWishlist_price().isEmpty()) {
                                viewHolder.wishlistPrice.setVisibility(View.VISIBLE);
                                viewHolder.wishlistPrice.setText(chatList.get(position).getWishlist_price());
                            } else {
                                viewHolder.wishlistPrice.setVisibility(View.GONE);
                            }
                            // Loads the wishlist image with the default drawable as placeholder
                            // and error image. With no image URL, the default drawable itself is
                            // loaded into the view.
                            if (chatList.get(position).getWishlist_img() != null && !chatList.get(position).getWishlist_img().isEmpty()) {
                                try {
                                    Glide.with(getActivity())
                                            .load(chatList.get(position).getWishlist_img())
                                            .placeholder(getResources().getDrawable(R.drawable.ic_default_image_wishlist))
                                            .error(getResources().getDrawable(R.drawable.ic_default_image_wishlist))
                                            .into(viewHolder.wishListPic);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Glide.with(getActivity()).
                                            load(getResources().getDrawable(R.drawable.ic_default_image_wishlist))
                                            .into(viewHolder.wishListPic);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            viewHolder.privateMsg.setVisibility(View.GONE);
                        }

                    } else {
                        viewHolder.privateMsg.setVisibility(View.GONE);
                        // A post type containing IMAGE, VIDEO or MEDIA shows a carousel. Any other
                        // type hides it, so a recycled row never keeps a previous post's pager.
                        if (chatList.get(position).getPost_type().contains("IMAGE") ||
                                chatList.get(position).getPost_type().contains("VIDEO") ||
                                chatList.get(position).getPost_type().contains("MEDIA")) {
                            viewHolder.receivedPicViewPager.setVisibility(View.VISIBLE);
                            // The lists are copied so the pairs built below do not depend on later
                            // changes to the model's lists.
                            ArrayList<String> wall_image = new ArrayList<>(chatList.get(position).getWall_image());
                            ArrayList<String> wall_video_link = new ArrayList<>(chatList.get(position).getWall_video_link());
                            final ArrayList<LinkList> imageList = new ArrayList<>();
                            // Any video link switches the carousel to video mode and pairs image i
                            // with video i; this relies on both lists having the same length,
                            // which the parser guarantees by adding them together. With no video,
                            // each image is paired with an empty link.
                            if (wall_video_link.size() != 0) {
                                for (int i = 0; i < wall_image.size(); i++) {
                                    imageList.add(new LinkList(wall_image.get(i), wall_video_link.get(i)));
                                }
                                wallImageAdapter = new ViewPagerAdapter(getActivity(), imageList, "VIDEO");
                            } else {
                                for (int i = 0; i < wall_image.size(); i++) {
                                    imageList.add(new LinkList(wall_image.get(i), ""));
                                }
                                wallImageAdapter = new ViewPagerAdapter(getActivity(), imageList, "IMAGE");
                            }

                            // The fragment-wide wallImageAdapter now points at this row's
                            // carousel.
                            viewHolder.receivedPicViewPager.setAdapter(wallImageAdapter);
                            wallImageAdapter.notifyDataSetChanged();
                            // Listeners from a previous binding of this recycled holder are
                            // removed, so page changes do not run handlers for other posts.
                            viewHolder.receivedPicViewPager.clearOnPageChangeListeners();

                            // A single image gets no page listener and keeps whatever padding the
                            // view already has.
                            if (imageList.size() == 1) {
                                System.out.println("don't set padding");
                            } else {
                                //Set padding to prev and next images
                                viewHolder.receivedPicViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int i, float v, int i1) {

                                    }

                                    @Override
                                    public void onPageSelected(int i) {

                                        // On the last page, a wide left padding lets the previous
                                        // image show; on the first page, a wide right padding
                                        // shows the next one. For example, with 3 images, page 2
                                        // gets 100 left and 10 right, and middle pages keep the
                                        // padding already set.
                                        if (imageList.size() > 1) {
                                            if (viewHolder.receivedPicViewPager.getCurrentItem() == (imageList.size() - 1)) {
                                                viewHolder.receivedPicViewPager.setClipToPadding(false);
                                                viewHolder.receivedPicViewPager.setPadding(100, 0, 10, 0);

                                            } else if (viewHolder.receivedPicViewPager.getCurrentItem() == 0) {

                                                viewHolder.receivedPicViewPager.setClipToPadding(false);
                                                viewHolder.receivedPicViewPager.setPadding(10, 0, 100, 0);

                                            }
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int i) {

                                    }


                                });


                                //Set padding to prev and next images for 1 time
                                if (wallImageAdapter.getCount() > 1) {
                                    if (viewHolder.receivedPicViewPager.getCurrentItem() == 0) {
                                        //ten in left and 100 in right
                                        viewHolder.receivedPicViewPager.setClipToPadding(false);
                                        viewHolder.receivedPicViewPager.setPadding(10, 0, 100, 0);
                                    }
                                }
                            }
                        } else {
                            viewHolder.receivedPicViewPager.setVisibility(View.GONE);
                        }
                    }

                }
            }

            // The options button shows for the event owner and for the post's own sender. Other
            // guests see it only when guests may both send messages and see the guest list, and
            // never on wishlist or media posts.
            if (is_own_event.contentEquals("true")) {
                viewHolder.wall_options.setVisibility(View.VISIBLE);
            } else if (chatList.get(position).getIs_own_message().contentEquals("true")) {
                viewHolder.wall_options.setVisibility(View.VISIBLE);
            } else if (can_guest_send_message.contentEquals("true") && can_guest_see_guest_list.contentEquals("true")) {
                if (chatList.get(position).getPost_type().contentEquals("WISHLIST") || chatList.get(position).getPost_type().contentEquals("MEDIA")) {
                    viewHolder.wall_options.setVisibility(View.GONE);
                } else {
                    viewHolder.wall_options.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.wall_options.setVisibility(View.GONE);
            }

            // Builds the popup each time it is tapped. It is themed through CustomPopupTheme, and
            // the button is tinted grey while the menu is open and set back to transparent on
            // dismiss.
            viewHolder.wall_options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context wrapper = new ContextThemeWrapper(getActivity(), R.style.CustomPopupTheme);
                    PopupMenu popup = new PopupMenu(wrapper, viewHolder.wall_options);
                    viewHolder.wall_options.setBackgroundColor(getResources().getColor(R.color.colorGrey30));
                    popup.getMenuInflater().inflate(R.menu.wishlist_popup, popup.getMenu());
                    popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(PopupMenu menu) {
                            viewHolder.wall_options.setBackgroundColor(Color.TRANSPARENT);
                        }
                    });

                    // Menu items are addressed by index, with titles set below: index 0 edit, 1
                    // send private message, 2 delete. The owner can always delete; the owner can
                    // edit only their own text-like posts, and message other senders except on
                    // wishlist or media posts. A sender who is not the owner can delete, and edit
                    // only when guests may post. Other guests can only message, under the same
                    // permission rules as the button.
                    if (is_own_event.contentEquals("true")) {
                        popup.getMenu().getItem(2).setVisible(true);
                        if (chatList.get(position).getIs_own_message().contentEquals("true")) {
                            if (chatList.get(position).getPost_type().contentEquals("DECLINED_GROUP_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("PENDING_GROUP_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("ACCEPTED_GROUP_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("PRIVATE_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("WISHLIST") ||
                                    chatList.get(position).getPost_type().contentEquals("MEDIA")) {
                                popup.getMenu().getItem(0).setVisible(false);
                            } else {
                                popup.getMenu().getItem(0).setVisible(true);
                            }
                            popup.getMenu().getItem(1).setVisible(false);
                        } else {
                            popup.getMenu().getItem(0).setVisible(false);
                            if (chatList.get(position).getPost_type().contentEquals("WISHLIST") || chatList.get(position).getPost_type().contentEquals("MEDIA")) {
                                popup.getMenu().getItem(1).setVisible(false);
                            } else {
                                popup.getMenu().getItem(1).setVisible(true);
                            }

                        }
                    } else if (chatList.get(position).getIs_own_message().contentEquals("true")) {
                        if (can_guest_post_on_wall.contains("true")) {
                            if (chatList.get(position).getPost_type().contentEquals("DECLINED_GROUP_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("PENDING_GROUP_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("ACCEPTED_GROUP_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("PRIVATE_MESSAGE") ||
                                    chatList.get(position).getPost_type().contentEquals("WISHLIST") ||
                                    chatList.get(position).getPost_type().contentEquals("MEDIA")) {
                                popup.getMenu().getItem(0).setVisible(false);
                            } else {
                                popup.getMenu().getItem(0).setVisible(true);
                            }
                        } else {
                            popup.getMenu().getItem(0).setVisible(false);
                        }

                        popup.getMenu().getItem(1).setVisible(false);
                        popup.getMenu().getItem(2).setVisible(true);
                    } else {
                        popup.getMenu().getItem(0).setVisible(false);
                        popup.getMenu().getItem(2).setVisible(false);
                        if (can_guest_send_message.contentEquals("true") && can_guest_see_guest_list.contentEquals("true")) {
                            if (chatList.get(position).getPost_type().contentEquals("WISHLIST") || chatList.get(position).getPost_type().contentEquals("MEDIA")) {
                                popup.getMenu().getItem(1).setVisible(false);
                            } else {
                                popup.getMenu().getItem(1).setVisible(true);
                            }
                        } else {
                            popup.getMenu().getItem(1).setVisible(false);
                        }
                    }
                    // Menu titles follow the same override rule as the headings: server text when
                    // non-empty, resources otherwise. Delete is drawn in red, the other two in the
                    // primary color.
                    String edit_post = Commonfunctions.edit_post != null && !Commonfunctions.edit_post.isEmpty() ? Commonfunctions.edit_post : getResources().getString(R.string.edit_post);
                    String send_private_msg = Commonfunctions.send_private_msg != null && !Commonfunctions.send_private_msg.isEmpty() ? Commonfunctions.send_private_msg : getResources().getString(R.string.send_private_msg);
                    String delete_post = Commonfunctions.delete_post != null && !Commonfunctions.delete_post.isEmpty() ? Commonfunctions.delete_post : getResources().getString(R.string.delete_post);

                    SpannableString s1 = new SpannableString(edit_post);
                    s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s1.length(), 0);
                    popup.getMenu().getItem(0).setTitle(s1);
                    SpannableString s2 = new SpannableString(send_private_msg);
                    s2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, s2.length(), 0);
                    popup.getMenu().getItem(1).setTitle(s2);
                    SpannableString s3 = new SpannableString(delete_post);
                    s3.setSpan(new ForegroundColorSpan(Color.RED), 0, s3.length(), 0);
                    popup.getMenu().getItem(2).setTitle(s3);


                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                // Opens GroupMessage in edit mode with the post's id, type, media
                                // lists, text and sender name, and waits for a result with request
                                // code 60.
                                case R.id.edit:
                                    Intent intent = new Intent(getActivity(), GroupMessage.class);
                                    intent.putExtra("event_id", event_id);
                                    intent.putExtra("can_guest_upload_image", can_guest_upload_image);
                                    intent.putExtra("post_id", chatList.get(position).getChat_id());
                                    intent.putExtra("post_type", chatList.get(position).getPost_type());
                                    intent.putExtra("wall_image", chatList.get(position).getWall_image());
                                    intent.putExtra("wall_video", chatList.get(position).getWall_video_link());
                                    intent.putExtra("event_post", chatList.get(position).getMessage());
                                    intent.putExtra("name", chatList.get(position).getFirst_name() + " " + chatList.get(position).getLast_name());
                                    // message_type comes from the lowercased post type. For
                                    // example, PENDING_GROUP_MESSAGE gives "pending" and a type
                                    // containing "text" gives "wall"; a type matching none of
                                    // these sends no message_type.
                                    if (chatList.get(position).getPost_type().toLowerCase().contains("pending")) {
                                        intent.putExtra("message_type", "pending");
                                    } else if (chatList.get(position).getPost_type().toLowerCase().contains("accepted")) {
                                        intent.putExtra("message_type", "accepted");
                                    } else if (chatList.get(position).getPost_type().toLowerCase().contains("declined")) {
                                        intent.putExtra("message_type", "declined");
                                    } else if (chatList.get(position).getPost_type().toLowerCase().contains("text")) {
                                        intent.putExtra("message_type", "wall");
                                    }
                                    intent.putExtra("mode", "edit_post");
                                    // Remembers the row so onActivityResult can replace exactly
                                    // this post when the edit returns.
                                    editPostPosition = position;
                                    startActivityForResult(intent, 60);
                                    return true;
                                // The case for R.id.delete opens GroupMessage in private mode,
                                // addressed to this post's sender, with the post's hashtag.
                                case R.id.delete:
                                    Intent intent1 = new Intent(getActivity(), GroupMessage.class);
                                    intent1.putExtra("message_type", "private");
                                    intent1.putExtra("event_id", event_id);
                                    intent1.putExtra("can_guest_upload_image", can_guest_upload_image);
                                    intent1.putExtra("name", chatList.get(position).getFirst_name() + " " + chatList.get(position).getLast_name());
                                    intent1.putExtra("hashtag", chatList.get(position).getHashtag());
                                    startActivity(intent1);
                                    return true;
                                // The case for R.id.send_private asks for confirmation in a dialog
                                // built on the adapter's context. The yes button deletes the post
                                // when online; otherwise it shows a no-connection snackbar.
                                case R.id.send_private:
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle(getResources().getString(R.string.delete_post));
                                    builder.setMessage(getResources().getString(R.string.do_you_delete_post));
                                    builder.setIcon(R.drawable.warning);
                                    builder.setPositiveButton(
                                            getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                    if (Commonfunctions.isInternetOn(context)) {
                                                        DeleteWallPost(chatList.get(position).getChat_id(), position);
                                                    } else {
                                                        Commonfunctions.showerrorsnackbar(
                                                                getResources().getString(R.string.validation_internet), context, parentLayout);
                                                    }

                                                }
                                            });
                                    builder.setNeutralButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });

                    popup.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return chatList.size();
        }

        /**
         * Removes the row from the shared list and animates its removal. It then notifies the
         * shifted range so rows after it rebind and take their new positions into the listeners
         * they capture.
         */
        public void removeAt(int position) {
            chatList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, chatList.size());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView wall_notify_text, wallMessages, nameWall, wallTime, privateMsg, wishListMsg, wishlistPrice, wishListEstimate;
            private LinearLayout layout_wall, layout_wall_notify, normalMsgLayout;
            private PorterShapeImageView wall_pro_pic;
            private ImageView wall_options, wishListPic;
            private ViewPager receivedPicViewPager;
            private RelativeLayout wishListMsgLayout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                wall_notify_text = itemView.findViewById(R.id.wall_notify_text);
                wallMessages = itemView.findViewById(R.id.wallMessages);
                wall_pro_pic = itemView.findViewById(R.id.wall_pro_pic);
                layout_wall = itemView.findViewById(R.id.layout_wall);
                layout_wall_notify = itemView.findViewById(R.id.layout_wall_notify);
                nameWall = itemView.findViewById(R.id.nameWall);
                wallTime = itemView.findViewById(R.id.wallTime);
                privateMsg = itemView.findViewById(R.id.privateMsg);
                wall_options = itemView.findViewById(R.id.wall_options);
                wishListMsgLayout = itemView.findViewById(R.id.wishListMsgLayout);
                normalMsgLayout = itemView.findViewById(R.id.normalMsgLayout);
                wishListPic = itemView.findViewById(R.id.wishListPic);
                wishListMsg = itemView.findViewById(R.id.wishListMsg);
                receivedPicViewPager = itemView.findViewById(R.id.receivedPicViewPager);
                wishlistPrice = itemView.findViewById(R.id.wishListPrice);
            }
        }
    }

    /**
     * Pager adapter for one post's media: each page shows a preview image. In VIDEO mode a play
     * icon opens WebVideoView with the paired link; in IMAGE mode tapping the picture opens
     * BackgroundImage with a shared-element transition.
     */
    class ViewPagerAdapter extends PagerAdapter {

        ArrayList<LinkList> wallImageList;
        Context context;
        LayoutInflater inflater;
        View itemView;
        int mCurrentPosition = -1;
        String media;

        ViewPagerAdapter(Context context, ArrayList<LinkList> wallImageList, String media) {
            this.context = context;
            this.wallImageList = wallImageList;
            this.media = media;
            // The inflater is resolved once from the given context and reused for every page.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        @Override
        public int getCount() {
            return wallImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by their root view, which instantiateItem returns as the key
            // object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is inflated fresh; nothing is cached between pages.
            itemView = inflater.inflate(R.layout.content_wall_image, container, false);

            ViewPager viewPager = (ViewPager) container;
            if (position != mCurrentPosition) {
                mCurrentPosition = position;
            }

            ImageView receivedPic = itemView.findViewById(R.id.receivedPic);
            ImageView playIcon = itemView.findViewById(R.id.playIcon);

            try {
                Glide.with(getActivity())
                        .load(wallImageList.get(position).getLink_name())
                        .into(receivedPic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The media mode decides the tap behavior; a page created in any other mode shows the
            // image with no click handling.
            if (media.contains("VIDEO")) {
                playIcon.setVisibility(View.VISIBLE);
                playIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(getActivity(), WebVideoView.class);
                            intent.putExtra("video_link", wallImageList.get(position).getLink_url());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (media.contains("IMAGE")) {
                playIcon.setVisibility(View.GONE);
                receivedPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent myIntent = new Intent(getActivity(), BackgroundImage.class);
                        String transitionName = getResources().getString(R.string.transition_string);
                        ImageView transitionImageView = receivedPic;
                        myIntent.putExtra("image", wallImageList.get(position).getLink_name());
                        // The tapped image is the shared element, so the full-screen view opens
                        // with a transition from it.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), transitionImageView, transitionName);
                        ActivityCompat.startActivity(getActivity(), myIntent, options.toBundle());
                    }
                });
            }
            // The page must be added to the container here, because the PagerAdapter contract
            // leaves attaching views to this method; destroyItem removes the same view.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


    }

    /**
     * Handles only request code 60 with RESULT_OK and data. It records whether to skip the next
     * reload, writes the returned post into the remembered row of wallData, and refreshes that row
     * and the last carousel adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A returned edit_post of true makes the following onResume keep the list
                    // instead of reloading page one.
                    edit_post_refresh = data.getBooleanExtra("edit_post", false);
                    wall_edit_data = data.getParcelableExtra("edit_wall_data");
                    // Replaces the model in the shared list, so both the adapter and later
                    // pagination see the edited post at the same index.
                    wallData.set(editPostPosition, wall_edit_data);
                    adapter.notifyItemChanged(editPostPosition);
                    if (wallImageAdapter != null) {
                        wallImageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
