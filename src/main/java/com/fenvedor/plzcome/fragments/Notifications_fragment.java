/*
 * Shows the notifications returned by the server as a paged list and opens a matching screen when
 * a row is tapped. Each resume reloads page one through Notification, which calls
 * API_Services.Notifications with the stored token. The callback turns each entry into a
 * Notifications_Model according to its obj_type, appends it to notification_arraylist, and builds
 * a new Notifications_Adapter over that same list. Scrolling to the bottom asks for the next page
 * while no request is running and the page count from the last success allows it. The click
 * listener reads model fields back by the constructor positions the parser filled, so the parsing
 * and click code must keep the same slot order.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Notifications_Model;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Support.Recycleitem;
import com.fenvedor.plzcome.activities.Cancel_Event;
import com.fenvedor.plzcome.activities.CoordinatorActivity;
import com.fenvedor.plzcome.activities.Event_details;
import com.fenvedor.plzcome.activities.WishlistDetailActivity;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notifications_fragment extends Fragment {

    /**
     * Root content view of the host activity, set in CommonIds; both places that show an error
     * snackbar use it as the anchor.
     */
    private View parentLayout;
    private RecyclerView notification_recycler;
    private LinearLayoutManager layoutManager;
    private Notifications_Adapter adapter;
    private LinearLayout emptyLayout;
    /**
     * Small loader shown while a further page is fetched in PAGINATION mode. loader_layout below
     * is the full-screen loader for a reload. CommonIds hides both at first, and the response
     * handlers hide them again.
     */
    private RelativeLayout progress_layout;
    private RelativeLayout loader_layout;
    private API_Services appservice;
    /**
     * One-based number of the page last requested. onResume resets it to 1, and the scroll
     * listener raises it by one just before each further request.
     */
    private int pagenumber = 1;
    /**
     * Page count from the last successful response. It stays 0 until one arrives, so pagenumber <
     * pagelimit is false and scrolling cannot request page 2 before page one has loaded.
     */
    int pagelimit = 0;
    /**
     * True while a request is in flight, which stops the scroll listener from asking for more.
     * Handling of each response, successful or not, sets it back to false.
     */
    private boolean loading;
    /**
     * The single list of rows, handed by reference to every adapter built in the success handler.
     * A full reload clears it in place, and a further page appends to it, so positions in the
     * adapter and in this list always match.
     */
    private ArrayList<Notifications_Model> notification_arraylist = new ArrayList<>();
    private TextView noNotificationsText;
    /**
     * Taken from the attaching context in onAttach, before any view is created.
     */
    FirebaseAnalytics mFirebaseAnalytics;


    public Notifications_fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host activity to include this fragment's entries in its options menu.
        setHasOptionsMenu(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only the first. The list always restarts from
        // page one, and NOT_PAGINATION makes the success handler clear the old rows before adding
        // the fresh page.
        if (Commonfunctions.isInternetOn(getActivity())) {
            pagenumber = 1;
            Notification(String.valueOf(pagenumber), "NOT_PAGINATION");

        } else {
            // With no connection nothing is requested and rows already shown stay. parentLayout is
            // already set, because onCreateView runs before onResume.
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), parentLayout);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        appservice = new API_Services();
        // Loads stored preferences, including the token that Notification sends. Notification
        // loads them again before each request, so a token changed later is still picked up.
        Commonfunctions.LoadPreferences(getActivity());

        // Must run before the listeners below are added, since it assigns notification_recycler
        // and the other views they use.
        CommonIds(view);


        // Paging reacts to scroll state changes rather than to every scroll offset, so the bottom
        // check runs when a drag or fling starts or settles.
        notification_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list cannot move further down, which is
                // also true when every row fits on the screen.
                if (!recyclerView.canScrollVertically(1)) {
                    // reached the bottom of the list: load the next page
                    System.out.println("ONSCROLL CALLED : " + pagelimit);
                    // Example: number_of_pages "3" sets pagelimit to 3. Two bottom hits take
                    // pagenumber from 1 to 2 and then to 3, after which 3 < 3 fails and no further
                    // request is made. While a page is in flight, loading blocks new hits, so the
                    // same page is not requested twice.
                    if (!loading && pagenumber < pagelimit) {
                        pagenumber++;
                        Notification(String.valueOf(pagenumber), "PAGINATION");

                    }

                }
            }
        });

        // Recycleitem reports only the tapped position, and the model at that position in
        // notification_arraylist decides which screen opens.
        notification_recycler.addOnItemTouchListener(new Recycleitem(getActivity(), new Recycleitem.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Notifications_Model notifications_model = notification_arraylist.get(position);
                String currentEvent = notifications_model.getObj_type();
                String notifytype = notifications_model.getNotifytype();
                // The checks mix obj_type and notifytype and run in this order. An EVENT row,
                // whose notifytype slot is "", is caught first. EVENT_INVITATION rows are matched
                // by notifytype: DECLINED and INVITED have branches, while ACCEPTED or any other
                // value matches none, so tapping such a row does nothing. Wall, wishlist, item and
                // media rows keep is_own_event in the notifytype slot and reach their obj_type
                // checks when that value is neither DECLINED nor INVITED.
                if (currentEvent.equals("EVENT")) {

                    // For EVENT rows the parser put the notification's own id, or "" if it was
                    // null, into the item id slot, so Cancel_Event receives the notification id.
                    String itemid = notifications_model.getItemid();

                    System.out.println("Item id:" + itemid);
                    Intent in = new Intent(getActivity(), Cancel_Event.class);
                    in.putExtra("ITEM_ID", itemid);
                    in.putExtra("MODE", "NOTIFICATION_CANCEL");
                    startActivity(in);

                } else if (notifytype.equals("DECLINED")) {
                    // For an invitation row this slot holds the notification id, which
                    // Cancel_Event receives in NOTIFICATION_DECLINE mode.
                    String itemid = notifications_model.getEvent_invitation_id();
                    System.out.println("Item id:" + itemid);
                    Intent in = new Intent(getActivity(), Cancel_Event.class);
                    in.putExtra("ITEM_ID", itemid);
                    in.putExtra("MODE", "NOTIFICATION_DECLINE");
                    startActivity(in);

                } else if (notifytype.equals("INVITED")) {
                    // Both values come from the invitation parse: the nested event's id and the
                    // notification's own id.
                    String eventId = notifications_model.getEvent_id();
                    String invitationId = notifications_model.getEvent_invitation_id();
                    gotoInvitation(eventId, invitationId);
                } else if (currentEvent.equals("EVENT_WALL")) {
                    // In the wall, wishlist and media branches the getters return the event id,
                    // is_own_event, and the wall, wishlist and media notification values from the
                    // slots the parser filled. Any of them may be "" when the event object lacked
                    // that key.
                    String event_id = notifications_model.getEvent_id();
                    String is_own_event = notifications_model.getNotifytype();
                    String event_wall_notification = notifications_model.getItemid();
                    String event_wishlist_notification = notifications_model.getObj_id();
                    String event_media_notification = notifications_model.getEvent_invitation_id();

                    Intent intent = new Intent(getActivity(), CoordinatorActivity.class);
                    // The mode extra is the only value that differs between this branch and the
                    // wishlist and media branches that follow.
                    intent.putExtra("mode", "wall");
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("is_own_event", is_own_event);
                    intent.putExtra("event_wall_notification", event_wall_notification);
                    intent.putExtra("event_media_notification", event_media_notification);
                    intent.putExtra("event_wishlist_notification", event_wishlist_notification);
                    startActivity(intent);

                } else if (currentEvent.equals("EVENT_WISHLIST")) {
                    String event_id = notifications_model.getEvent_id();
                    String is_own_event = notifications_model.getNotifytype();
                    String event_wall_notification = notifications_model.getItemid();
                    String event_wishlist_notification = notifications_model.getObj_id();
                    String event_media_notification = notifications_model.getEvent_invitation_id();

                    Intent intent = new Intent(getActivity(), CoordinatorActivity.class);
                    intent.putExtra("mode", "wishlist");
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("is_own_event", is_own_event);
                    intent.putExtra("event_wall_notification", event_wall_notification);
                    intent.putExtra("event_media_notification", event_media_notification);
                    intent.putExtra("event_wishlist_notification", event_wishlist_notification);
                    startActivity(intent);
                } else if (currentEvent.equals("EVENT_WISHLIST_ITEM")) {
                    // Of the values read here, the intent carries the event id and the three
                    // wishlist fields. The parser took those from wishlist_info and leaves each as
                    // "" when that object or key is missing or null.
                    String event_id = notifications_model.getEvent_id();
                    String is_own_event = notifications_model.getNotifytype();
                    String event_wall_notification = notifications_model.getItemid();
                    String event_wishlist_notification = notifications_model.getObj_id();
                    String event_media_notification = notifications_model.getEvent_invitation_id();

                    String is_own_wishlist = notifications_model.getIs_own_wishlist();
                    String wishlist_id = notifications_model.getWishlist_id();
                    String wishlist_name = notifications_model.getWishlist_name();

                    Intent intent = new Intent(getActivity(), WishlistDetailActivity.class);
                    // page is sent as an empty string.
                    intent.putExtra("page", "");
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("is_own_wishlist", is_own_wishlist);
                    intent.putExtra("wishlist_id", wishlist_id);
                    intent.putExtra("wishlist_name", wishlist_name);

                    startActivity(intent);
                } else if (currentEvent.equals("EVENT_MEDIA")) {
                    String event_id = notifications_model.getEvent_id();
                    String is_own_event = notifications_model.getNotifytype();
                    String event_wall_notification = notifications_model.getItemid();
                    String event_wishlist_notification = notifications_model.getObj_id();
                    String event_media_notification = notifications_model.getEvent_invitation_id();

                    Intent intent = new Intent(getActivity(), CoordinatorActivity.class);
                    // Same extras as the wall and wishlist branches, with mode set to media.
                    intent.putExtra("mode", "media");
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("is_own_event", is_own_event);
                    intent.putExtra("event_wall_notification", event_wall_notification);
                    intent.putExtra("event_media_notification", event_media_notification);
                    intent.putExtra("event_wishlist_notification", event_wishlist_notification);
                    startActivity(intent);
                }
            }
        }));
        return view;
    }


    /**
     * Looks up the item views and hides the empty state and both loaders until a response decides
     * them. The list gets a vertical LinearLayoutManager. parentLayout is read from the activity,
     * so this needs the fragment to be attached.
     */
    private void CommonIds(View view) {
        parentLayout = getActivity().findViewById(android.R.id.content);
        emptyLayout = view.findViewById(R.id.emptyMainNotificationLayout);
        progress_layout = view.findViewById(R.id.progress_layout);
        emptyLayout.setVisibility(View.GONE);
        loader_layout = view.findViewById(R.id.loader_layout);
        loader_layout.setVisibility(View.GONE);
        notification_recycler = view.findViewById(R.id.notification_recycler);
        layoutManager = new LinearLayoutManager(getActivity());
        notification_recycler.setLayoutManager(layoutManager);

        noNotificationsText = view.findViewById(R.id.noNotificationsText);

        // Sets the empty-state text once for each created view.
        setStringData();

    }

    /**
     * Chooses the empty-state text: Commonfunctions.no_notifications when it is non-null and
     * non-empty, otherwise the bundled no_notifications string resource.
     */
    private void setStringData() {
        if (Commonfunctions.no_notifications != null) {
            if (!Commonfunctions.no_notifications.isEmpty()) {
                // The source literal "\\\\" is the regex \\, which matches one literal backslash.
                // Every backslash is removed, so Don\'t is shown as Don't.
                noNotificationsText.setText(Commonfunctions.no_notifications.replaceAll("\\\\",""));
            } else {
                noNotificationsText.setText(getResources().getString(R.string.no_notifications));
            }
        } else {
            noNotificationsText.setText(getResources().getString(R.string.no_notifications));
        }
    }


    /**
     * Requests one page, given as a string such as "1", and handles the reply in the callback.
     * loading_type "PAGINATION" shows progress_layout and appends rows. Any other value shows
     * loader_layout and replaces the list, but only once a success code arrives, so a failed
     * reload keeps the rows already shown.
     */
    private void Notification(String pageNumber, final String loading_type) {
        try {
            if (loading_type.equals("PAGINATION")) {
                progress_layout.setVisibility(View.VISIBLE);
            } else {
                loader_layout.setVisibility(View.VISIBLE);
            }
            // Set before the request starts, so the scroll listener cannot fire a second request
            // for the same page while this one runs.
            loading = true;
            // Reloads Commonfunctions.Token_key from storage. The check matters because the
            // fragment can be detached by the time paging calls in.
            if (getActivity() != null) {
                Commonfunctions.LoadPreferences(getActivity());
            }
            // Logs only whether a token is present, never the token itself.
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            // The callback updates views and notification_arraylist directly, so it relies on the
            // fragment's views still being there when the response arrives.
            API_Services.Notifications(getActivity(), Commonfunctions.Token_key, pageNumber, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("SingIn Response :" + result);
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        // status, code and msg are all required at the top level. A missing one
                        // throws JSONException, which is handled by the catch below. Only code
                        // picks the branch.
                        String status = jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        // This branch clears loading, as do the update code, error code and
                        // JSONException paths below, so scrolling can request further pages.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            // A further page keeps the existing rows. A reload empties the shared
                            // list here, after the success check, so nothing is cleared when the
                            // server reports an error.
                            if (loading_type.equals("PAGINATION")) {
                                progress_layout.setVisibility(View.GONE);
                            } else {
                                loader_layout.setVisibility(View.GONE);
                                System.out.println("DATA CLEARED");
                                if (notification_arraylist.size() != 0) {
                                    notification_arraylist.clear();
                                }
                            }

                            String number_of_pages = jsonObject.getString("number_of_pages");

                            // Replaced on every success from the text of number_of_pages, so "4"
                            // allows pages up to 4 until the next reply.
                            pagelimit = Integer.valueOf(number_of_pages);
                            // get_notifications must be an array. An entry whose obj_type is not
                            // one of the cases below matches no case and adds no row.
                            JSONArray get_notifications = jsonObject.getJSONArray("get_notifications");
                            for (int i = 0; i < get_notifications.length(); i++) {
                                JSONObject get_notifications_array = get_notifications.getJSONObject(i);
                                String obj_type = get_notifications_array.getString("obj_type");
                                // Icons come from different places: EVENT_INVITATION rows use the
                                // event type's icon, EVENT rows use event_remainder_img, and wall,
                                // wishlist, item and media rows use eventimage from
                                // notification_image.
                                String event_remainder_img = "";
                                String eventimage = "";
                                // status, notification_created_on and obj_type are read with
                                // getString and must be present. A missing key throws, the rest of
                                // the page is abandoned, and rows already added stay in the list.
                                String status1 = get_notifications_array.getString("status");
                                String time = get_notifications_array.getString("notification_created_on");

                                // A missing or JSON-null notification_image leaves eventimage as
                                // "", and those rows then load no icon.
                                if (get_notifications_array.has("notification_image") && !get_notifications_array.isNull("notification_image")) {
                                    eventimage = get_notifications_array.getString("notification_image");
                                }

                                System.out.println("EVENT TYPE :" + obj_type);
                                // Every case builds the 14-argument model in one order: obj_type,
                                // time, the notifytype slot, status, item id, obj id, message,
                                // invitation id, event id, event name, icon, then wishlist name,
                                // wishlist id and is_own_wishlist. The click handler reads those
                                // slots back through the matching getters.
                                switch (obj_type) {
                                    case "EVENT_INVITATION": {

                                        // event_invitation, notify_type and msg_content are
                                        // required here. getString returns the text of a nested
                                        // object as well as a plain string, and new JSONObject
                                        // parses that text again.
                                        String event_invitation = get_notifications_array.getString("event_invitation");
                                        String notifytype = get_notifications_array.getString("notify_type");
                                        String msg_content = get_notifications_array.getString("msg_content");

                                        JSONObject event_invitation_array = new JSONObject(event_invitation);

                                        // An invitation whose object has no event key adds no row,
                                        // and the loop goes on to the next entry.
                                        if (event_invitation_array.has("event")) {
                                            String event = event_invitation_array.getString("event");
                                            JSONObject event_array = new JSONObject(event);


                                            // id, name and event_type are required inside the
                                            // event, and event_type must itself parse as an object
                                            // with an icon key; a missing one throws and ends the
                                            // page.
                                            String eventId = event_array.getString("id");
                                            String event_name = event_array.getString("name");
                                            String event_type = event_array.getString("event_type");
                                            JSONObject event_type_array = new JSONObject(event_type);
                                            // notificationId is the notification's own "id".
                                            // Tapping a DECLINED or INVITED row reads it back
                                            // as the invitation id.
                                            String notificationId = get_notifications_array.getString("id");
                                            String icon = event_type_array.getString("icon");

                                            // eventId is passed in two positions, so both the item
                                            // id and the event id read by the click handler give
                                            // the event's id.
                                            Notifications_Model notifications_model = new Notifications_Model(obj_type, time, notifytype, status1, eventId, " ", msg_content, notificationId, eventId, event_name, icon, "", "", "");
                                            notification_arraylist.add(notifications_model);
                                        }
                                        break;
                                    }
                                    case "EVENT": {

                                        // EVENT rows need the event key, but name and event_type
                                        // inside it are optional and default to "".
                                        String event_name = get_notifications_array.getString("event");
                                        JSONObject event = new JSONObject(event_name);

                                        String event_n = "";
                                        if (event.has("name")) {
                                            event_n = event.getString("name");
                                        }
                                        String event_type = "";
                                        if (event.has("event_type")) {
                                            event_type = event.getString("event_type");
                                        }
                                        // When event_type was missing and left as "", an empty
                                        // object stands in, so the row gets no icon.
                                        JSONObject notification_event_type = event_type.isEmpty() ? new JSONObject() : new JSONObject(event_type);


                                        String notificationId = "";
                                        String coverimage = "";
                                        // isNull is also true when the key is absent, so a missing
                                        // or null id or msg_content leaves "" in place.
                                        if (!get_notifications_array.isNull("id")) {
                                            notificationId = get_notifications_array.getString("id");
                                        }
                                        if (!get_notifications_array.isNull("msg_content")) {
                                            coverimage = get_notifications_array.getString("msg_content");
                                        }
                                        if (!notification_event_type.isNull("icon")) {
                                            event_remainder_img = notification_event_type.getString("icon");
                                        }
                                        // The notifytype, obj id, invitation id and event id slots
                                        // stay empty for EVENT rows. msg_content, held in
                                        // coverimage, fills the message slot that the adapter
                                        // renders as HTML.
                                        Notifications_Model notifications_model = new Notifications_Model(obj_type, time, "", status1, notificationId, "", coverimage, "", "", event_n, event_remainder_img, "", "", "");
                                        notification_arraylist.add(notifications_model);
                                        break;
                                    }
                                    case "EVENT_WALL": {

                                        // Wall, wishlist, item and media entries all require
                                        // event_invitation and event, each parseable as a JSON
                                        // object; every field read from event after that is
                                        // optional and defaults to "".
                                        String event_invitation = get_notifications_array.getString("event_invitation");
                                        String event = get_notifications_array.getString("event");
                                        JSONObject event_invitation_array = new JSONObject(event_invitation);
                                        JSONObject event_array = new JSONObject(event);
                                        String coverimage = "";
                                        if (get_notifications_array.has("msg_content")) {
                                            coverimage = get_notifications_array.getString("msg_content");
                                        }
                                        String eventId = "";

                                        if (event_array.has("id")) {
                                            eventId = event_array.getString("id");

                                        }

                                        String is_own_event = "";
                                        if (event_array.has("is_own_event")) {
                                            is_own_event = event_array.getString("is_own_event");
                                        }
                                        String event_wall_notification = "";

                                        if (event_array.has("event_wall_notification")) {
                                            event_wall_notification = event_array.getString("event_wall_notification");

                                        }
                                        String event_media_notification = "";

                                        if (event_array.has("event_media_notification")) {
                                            event_media_notification = event_array.getString("event_media_notification");

                                        }

                                        String event_wishlist_notification = "";
                                        if (event_array.has("event_wishlist_notification")) {
                                            event_wishlist_notification = event_array.getString("event_wishlist_notification");
                                        }

                                        // EVENT_WALL leaves the event name slot empty, so the
                                        // row's name line shows nothing. is_own_event goes into
                                        // the notifytype slot, which the click handler forwards as
                                        // is_own_event.
                                        Notifications_Model notifications_model = new Notifications_Model(obj_type, time, is_own_event, status1, event_wall_notification, event_wishlist_notification, coverimage, event_media_notification, eventId, "", eventimage, "", "", "");
                                        notification_arraylist.add(notifications_model);
                                        break;

                                    }
                                    case "EVENT_WISHLIST": {

                                        String event_invitation = get_notifications_array.getString("event_invitation");
                                        String event = get_notifications_array.getString("event");
                                        JSONObject event_invitation_array = new JSONObject(event_invitation);
                                        JSONObject event_array = new JSONObject(event);
                                        String coverimage = "";
                                        if (get_notifications_array.has("msg_content")) {
                                            coverimage = get_notifications_array.getString("msg_content");
                                        }
                                        String eventId = "";

                                        if (event_array.has("id")) {
                                            eventId = event_array.getString("id");

                                        }

                                        String event_n = "";
                                        if (event_array.has("name")) {
                                            event_n = event_array.getString("name");
                                        }

                                        String is_own_event = "";
                                        if (event_array.has("is_own_event")) {
                                            is_own_event = event_array.getString("is_own_event");
                                        }

                                        String event_wall_notification = "";
                                        if (event_array.has("event_wall_notification")) {
                                            event_wall_notification = event_array.getString("event_wall_notification");

                                        }
                                        String event_media_notification = "";
                                        if (event_array.has("event_media_notification")) {
                                            event_media_notification = event_array.getString("event_media_notification");

                                        }

                                        String event_wishlist_notification = "";
                                        if (event_array.has("event_wishlist_notification")) {
                                            event_wishlist_notification = event_array.getString("event_wishlist_notification");
                                        }

                                        // Same slot layout as EVENT_WALL, but with the event's
                                        // name filled in.
                                        Notifications_Model notifications_model = new Notifications_Model(obj_type, time, is_own_event, status1, event_wall_notification, event_wishlist_notification, coverimage, event_media_notification, eventId, event_n, eventimage, "", "", "");
                                        notification_arraylist.add(notifications_model);
                                        break;

                                    }

                                    case "EVENT_WISHLIST_ITEM": {

                                        String event_invitation = get_notifications_array.getString("event_invitation");
                                        String event = get_notifications_array.getString("event");
                                        JSONObject event_invitation_array = new JSONObject(event_invitation);
                                        JSONObject event_array = new JSONObject(event);
                                        String coverimage = "";
                                        if (get_notifications_array.has("msg_content")) {
                                            coverimage = get_notifications_array.getString("msg_content");
                                        }
                                        String eventId = "";

                                        if (event_array.has("id")) {
                                            eventId = event_array.getString("id");

                                        }

                                        String event_n = "";
                                        if (event_array.has("name")) {
                                            event_n = event_array.getString("name");
                                        }

                                        String is_own_event = "";
                                        if (event_array.has("is_own_event")) {
                                            is_own_event = event_array.getString("is_own_event");
                                        }

                                        String event_wall_notification = "";

                                        if (event_array.has("event_wall_notification")) {
                                            event_wall_notification = event_array.getString("event_wall_notification");

                                        }
                                        String event_media_notification = "";

                                        if (event_array.has("event_media_notification")) {
                                            event_media_notification = event_array.getString("event_media_notification");

                                        }

                                        String event_wishlist_notification = "";
                                        if (event_array.has("event_wishlist_notification")) {
                                            event_wishlist_notification = event_array.getString("event_wishlist_notification");
                                        }

                                        /*Check Wishlistobject*/

                                        String wishlist_name = "";

                                        String w_id = "";
                                        String is_own_wishlist = "";
                                        // wishlist_info is optional: when it is missing or null,
                                        // all three wishlist fields stay "". When present it must
                                        // be an object, and each of its keys is read only if
                                        // present and not null.
                                        if (get_notifications_array.has("wishlist_info") && !get_notifications_array.isNull("wishlist_info")) {
                                            JSONObject wishlist_info = get_notifications_array.getJSONObject("wishlist_info");

                                            if (wishlist_info.has("wishlist_id") && !wishlist_info.isNull("wishlist_id")) {
                                                w_id = wishlist_info.getString("wishlist_id");
                                            }

                                            if (wishlist_info.has("is_own_wishlist") && !wishlist_info.isNull("is_own_wishlist")) {
                                                is_own_wishlist = wishlist_info.getString("is_own_wishlist");
                                            }

                                            if (wishlist_info.has("wishlist_name") && !wishlist_info.isNull("wishlist_name")) {
                                                wishlist_name = wishlist_info.getString("wishlist_name");
                                            }

                                        }

                                        // The only case that fills the three wishlist slots read
                                        // by the EVENT_WISHLIST_ITEM click branch.
                                        Notifications_Model notifications_model = new Notifications_Model(obj_type, time, is_own_event, status1, event_wall_notification, event_wishlist_notification, coverimage, event_media_notification, eventId, event_n, eventimage, wishlist_name, w_id, is_own_wishlist);
                                        notification_arraylist.add(notifications_model);
                                        break;

                                    }

                                    case "EVENT_MEDIA": {

                                        String event_invitation = get_notifications_array.getString("event_invitation");
                                        String event = get_notifications_array.getString("event");
                                        JSONObject event_invitation_array = new JSONObject(event_invitation);
                                        JSONObject event_array = new JSONObject(event);
                                        String coverimage = "";
                                        if (get_notifications_array.has("msg_content")) {
                                            coverimage = get_notifications_array.getString("msg_content");
                                        }
                                        String eventId = "";

                                        if (event_array.has("id")) {
                                            eventId = event_array.getString("id");

                                        }

                                        String event_n = "";
                                        if (event_array.has("name")) {
                                            event_n = event_array.getString("name");
                                        }

                                        String is_own_event = "";
                                        if (event_array.has("is_own_event")) {
                                            is_own_event = event_array.getString("is_own_event");
                                        }
                                        String event_wall_notification = "";

                                        if (event_array.has("event_wall_notification")) {
                                            event_wall_notification = event_array.getString("event_wall_notification");

                                        }
                                        String event_media_notification = "";

                                        if (event_array.has("event_media_notification")) {
                                            event_media_notification = event_array.getString("event_media_notification");

                                        }

                                        String event_wishlist_notification = "";
                                        if (event_array.has("event_wishlist_notification")) {
                                            event_wishlist_notification = event_array.getString("event_wishlist_notification");
                                        }

                                        // Same slot layout as EVENT_WISHLIST. The click handler
                                        // opens CoordinatorActivity in media mode for these rows.
                                        Notifications_Model notifications_model = new Notifications_Model(obj_type, time, is_own_event, status1, event_wall_notification, event_wishlist_notification, coverimage, event_media_notification, eventId, event_n, eventimage, "", "", "");
                                        notification_arraylist.add(notifications_model);
                                        break;

                                    }
                                }
                            }
                            // A new adapter over the same list is set on every success, so earlier
                            // pages remain and the view rebinds every row.
                            adapter = new Notifications_Adapter(notification_arraylist);
                            notification_recycler.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            int count = adapter.getItemCount();
                            // Scrolls to the first row of the page just added. Example: 20 rows
                            // plus a page of 10 gives count 30 and position 20; a first page of 10
                            // gives 30-20... rather 10 minus 10, which is 0, the top.
                            notification_recycler.scrollToPosition(count - get_notifications.length());
                            // The empty state depends on the whole list, so an empty later page
                            // does not show it while earlier rows exist.
                            if (adapter.getItemCount() != 0) {
                                emptyLayout.setVisibility(View.GONE);
                            } else {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                            // Cleared only after the list and adapter are updated, so a bottom hit
                            // during the update cannot start another request.
                            loading = false;

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // UPDATE_CODE only hides both loaders and frees paging; the list is
                            // left unchanged and no message is shown.
                            loader_layout.setVisibility(View.GONE);
                            progress_layout.setVisibility(View.GONE);
                            loading = false;


                        } else {
                            // Any other code hides both loaders and leaves the list as it was.
                            loader_layout.setVisibility(View.GONE);
                            progress_layout.setVisibility(View.GONE);
                            loading = false;
                            if (getActivity() != null) {
                                // Clears FLAG_NOT_TOUCHABLE on the activity window so touches
                                // reach the screen again, then shows the server's msg in a
                                // snackbar.
                                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(msg, getActivity(), parentLayout);
                            }
                        }

                    } catch (JSONException e) {
                        // Both loaders are hidden here, and rows added before the failure are
                        // shown.
                        loader_layout.setVisibility(View.GONE);
                        progress_layout.setVisibility(View.GONE);
                        loading = false;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            // Catches failures thrown while the request is being started. Only loader_layout is
            // hidden here, and the loading flag is not changed.
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Binds Notifications_Model rows into content_drafts item views. It keeps the list it is
     * given, not a copy, so the fragment's clears and appends show after a notify call.
     */
    class Notifications_Adapter extends RecyclerView.Adapter<Notifications_Adapter.ViewHolder> {

        List<Notifications_Model> notificationList;

        public Notifications_Adapter(List<Notifications_Model> notificationList) {
            this.notificationList = notificationList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Reuses the content_drafts item layout. Its title and delete views exist but are
            // hidden on every bind.
            View v = LayoutInflater.from(parent.getContext()).inflate(com.fenvedor.plzcome.R.layout.content_drafts, parent, false);
            return new Notifications_Adapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Reset on every bind because holders are recycled. status_image is shown again only
            // for invitation rows with a known notify type, so a reused holder does not keep an
            // earlier row's dot.
            holder.title.setVisibility(View.GONE);
            holder.deleteDrafts.setVisibility(View.GONE);
            holder.status_image.setVisibility(View.GONE);
            holder.event_type.setText(notificationList.get(position).getEvent_name());
            holder.event_type.setTextColor(getResources().getColor(R.color.colorGrey40));
            holder.status.setTextColor(getResources().getColor(R.color.colorGrey80));
            holder.time.setText(notificationList.get(position).getTime());
            holder.time.setTextColor(getResources().getColor(R.color.colorGrey40));

            // The message slot is parsed as HTML, so markup sent by the server is rendered rather
            // than shown as text.
            holder.status.setText(Html.fromHtml(notificationList.get(position).getMsg()));
            String profile_url = notificationList.get(position).getObj_type();
            // obj_type picks the icon. Every event kind loads getIcon through Glide,
            // CHAT_NOTIFICATION uses a fixed chat drawable, and any other type sets no image.
            switch (profile_url) {
                case "EVENT_INVITATION":

                    String notifytype = notificationList.get(position).getNotifytype();
                    // INVITED shows the orange dot, ACCEPTED the active dot and DECLINED the
                    // decline dot; other values leave the dot hidden by the reset above.
                    switch (notifytype) {

                        case "INVITED":
                            holder.status_image.setVisibility(View.VISIBLE);
                            holder.status_image.setImageResource(R.drawable.ic_dot_orange);
                            break;
                        case "ACCEPTED":
                            holder.status_image.setVisibility(View.VISIBLE);
                            holder.status_image.setImageResource(R.drawable.ic_dot_active);
                            break;
                        case "DECLINED":
                            holder.status_image.setVisibility(View.VISIBLE);
                            holder.status_image.setImageResource(R.drawable.ic_dot_decline);
                            break;
                    }

                    // Errors from Glide are printed so that binding goes on; Glide throws, for
                    // example, when a load is started for a destroyed activity.
                    try {
                        Glide.with(getActivity()).load(notificationList.get(position).getIcon())
                                .into(holder.pro_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "EVENT":
                    try {
                        Glide.with(getActivity()).load(notificationList.get(position).getIcon())
                                .into(holder.pro_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "EVENT_WALL":
                    try {
                        Glide.with(getActivity()).load(notificationList.get(position).getIcon())
                                .into(holder.pro_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "EVENT_WISHLIST":
                    try {
                        Glide.with(getActivity()).load(notificationList.get(position).getIcon())
                                .into(holder.pro_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "EVENT_MEDIA":
                // Both media kinds share this branch and load getIcon the same way.
                case "EVENT_WISHLIST_MEDIA":
                    try {
                        Glide.with(getActivity()).load(notificationList.get(position).getIcon())
                                .into(holder.pro_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "EVENT_WISHLIST_ITEM":
                    try {
                        Glide.with(getActivity()).load(notificationList.get(position).getIcon())
                                .into(holder.pro_img);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "CHAT_NOTIFICATION":
                    // Chat rows get a fixed drawable instead of a loaded icon.
                    holder.pro_img.setImageResource(R.drawable.ic_chat_1);
                    break;
                default:
                    // An unlisted type leaves pro_img with whatever image it already holds.
                    System.out.println("Profile img setError");
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count follows the fragment's clears and appends to
            // notification_arraylist.
            return notificationList.size();
        }

        /**
         * Holds the views looked up once per inflated row. The fields are private, but the
         * enclosing adapter can still read them directly, as Java allows.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView title;
            private TextView status;
            private PorterShapeImageView pro_img;
            private ImageView status_image;
            private TextView event_type;
            private ImageView deleteDrafts;
            private TextView time;

            public ViewHolder(View view) {
                super(view);
                title = view.findViewById(com.fenvedor.plzcome.R.id.contact_title);
                status = view.findViewById(R.id.status_text);
                pro_img = view.findViewById(R.id.profile_pic);
                status_image = view.findViewById(R.id.incoming_image);
                event_type = view.findViewById(R.id.event_type);
                deleteDrafts = view.findViewById(R.id.deleteDrafts);
                time = view.findViewById(R.id.time_text);


            }
        }
    }

    /**
     * Opens Event_details for an invitation in NOTIFICATION mode with the event and invitation
     * ids. The slide transition is set right after startActivity, which is when
     * overridePendingTransition applies to that launch.
     */
    private void gotoInvitation(String eventId, String invitationId) {

        Intent intent = new Intent(getActivity(), Event_details.class);
        intent.putExtra("event_id", eventId);
        intent.putExtra("Invitation_id", invitationId);
        intent.putExtra("MODE", "NOTIFICATION");
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }
}
