/*
 * Shows one event's host, co-hosts and guests, and lets the owner act on each of them. onCreate
 * reads the event id, status flags and starting filter from the intent extras and calls GetGuests.
 * The GetGuests response fills the host views, splits invitees into co-host and guest lists, and
 * binds those lists to Co_host_Adapter and Guest_Adapter. The host popup, the row popups and the
 * names dialogs call request methods such as GuestAccept, Edit_info, Delete_Invitee,
 * Save_Accompanying_Guest and Add_Remove_CoHost. Those callbacks read the text in guestType back
 * and map it to a server mode, so that label decides what each refresh fetches.
 */
package com.fenvedor.plzcome.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.GuestModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Screen for one event's guests. It filters guests by reply status, edits a guest's contact
 * details, copies or shares the invite link and sends reminders. Screen text comes from
 * server-provided labels in Commonfunctions where set, otherwise from string resources.
 *
 * Shows an event's host, co-hosts and guests. Each host view exists twice, once inside
 * recyclerScroll and once inside emptyScroll, and every update writes both so that whichever one
 * is visible is current.
 *
 * Activity listing an event's guests. After every successful edit, delete, save or co-host change,
 * it re-fetches the guests for the filter currently shown in guestType.
 *
 * Screen listing the guests of one event. The String fields hold the event's id, status and flags,
 * and row binding reads them on every bind.
 */
public class GuestList extends AppCompatActivity {
    private static final String TAG = "GuestList";
    /**
     * Replaced with new, empty instances each time SendSMS_OK shows its prompt. Because both are
     * static, they belong to the class rather than to one screen, so any GuestList instance sees
     * the same containers and they outlive a finished activity.
     */
    public static HashSet<HashMap<String , String >> hashSet_sms;
    public static HashMap<String,String> sms_hmap;
    /**
     * Host action area inside recyclerScroll. Its visibility is the switch that decides whether a
     * tap on hostLayout opens the host popup, so the visibility rules in GetGuests control the
     * host menu as well as the layout.
     */
    private RelativeLayout accept_decline_layout;
    private TextView accepted;
    private LinearLayout acceptedLayout;
    /**
     * Recreated by every successful GetGuests and attached to guestList there. It stays null until
     * the first successful fetch, so the filter options check for null before notifying it.
     */
    Guest_Adapter adapter;
    private TextView add_guests;
    private TextView add_guests_empty;
    /**
     * Holds whichever remove, promote or demote confirmation either adapter built last. Each new
     * confirmation overwrites the reference, so it points only at the most recent one.
     */
    AlertDialog alertDialog;
    private TextView all;
    private LinearLayout allLayout;
    private API_Services appservice;
    private Button cancel;
    private CardView card_view_Empty;
    CardView card_view_addFriend;
    /**
     * Obtained from the system only when a copy action succeeds in Get_Link, so it stays null
     * until the user copies a link for the first time.
     */
    ClipboardManager clipboard;
    private ImageView closeDialog;
    /**
     * One instance is attached to both co_host_list and empty_co_host_list. The co-host rows
     * therefore appear whichever scroll view is showing, and both lists draw from the same
     * coHostModelArrayList.
     */
    Co_host_Adapter coHostAdapter;
    private RecyclerView co_host_list;
    private TextView declined;
    private LinearLayout declinedLayout;
    private Button done;
    private TextView email_text;
    /**
     * Shown instead of recyclerScroll when the regular guest list comes back empty. It holds its
     * own copy of the host section and of the co-host list, so the host can still be seen and
     * acted on when no guests remain.
     */
    ScrollView emptyScroll;
    private RelativeLayout empty_accept_decline_layout;
    private RecyclerView empty_co_host_list;
    private TextView empty_email_text;
    private TextView empty_extraGuest_text;
    private TextView empty_extra_guest;
    private RelativeLayout empty_hostLayout;
    private TextView empty_host_contact_title;
    private PorterShapeImageView empty_host_profile_pic;
    private ImageView empty_incoming_image;
    ImageView empty_list_items;
    private TextView empty_mobile_text;
    /**
     * Raw extra from the caller. Only the exact string "true" counts as completed, and any other
     * value, including null, leaves the row and host actions in place.
     */
    String event_completed;
    /**
     * Taken from the intent extras in onCreate. The refresh calls made after an edit, delete, save
     * or co-host change use this field, not the event id echoed in a response.
     */
    String event_id;
    /**
     * Filled from each successful GetGuests response and passed to AddFriends by both add cards.
     * It stays null until the first response arrives, so an early tap sends a null name.
     */
    String event_name;
    private TextView extraGuest_text;
    private TextView extra_guest;
    private ImageView filter_image;
    private RecyclerView guestList;
    private TextView guestType;
    private RelativeLayout hostLayout;
    private TextView host_contact_title;
    private PorterShapeImageView host_profile_pic;
    private ImageView incoming_image;
    InputMethodManager inputMethodManager;
    private TextView invite_guests_header;
    private TextView invite_organizers_header;
    /**
     * Flag supplied by the caller. onCreate uses it only to decide which add cards and filter
     * controls show; every later rule reads is_own_event from the server instead.
     */
    String isOwnEvent;
    private ImageView isPlzcomer;
    /**
     * Server flag from the latest GetGuests response. Binding calls contentEquals on it without a
     * null check, so rows must be bound only after a successful fetch has set it.
     */
    String is_extra_guest_available;
    /**
     * Server ownership flag from the latest response. The host visibility rules and both adapters
     * read this field, and each GuestModel receives the same value.
     */
    String is_own_event;
    ImageView list_items;
    Tracker mTracker;
    private TextView mobile_text;
    private TextView noAnswer;
    private LinearLayout noAnswerLayout;
    TextView no_users;
    private View parent;
    private PorterShapeImageView profile_pic;
    ScrollView recyclerScroll;
    private TextView removeContact;
    /**
     * Holds the sms_notification array from the latest reminder reply, when the reply grants SMS
     * permission.
     */
    private JSONArray smslist_array;
    /**
     * SUMMARY_STATUS extra from the caller. It is compared with DRAFT, CANCELLED and INVITED by
     * exact, case-sensitive match, so "draft" in lower case matches none of them.
     */
    String status;
    private TextView title;
    private TextView toolbarTitle;
    /**
     * Holds the response's is_best_day string. The rules test it with contains("true") or
     * contains("false"), so a value holding neither word falls into the last branch of each rule.
     */
    String voting;
    private TextView warning_alert;
    private TextInputEditText xet_email;
    private TextInputEditText xet_mob;
    private TextInputEditText xet_signin_name;
    private ImageView xiv_login_createinvitation;
    /**
     * Regular guests for the current filter. GetGuests clears this list on every reply and refills
     * it; invitees whose is_co_host is not "true" land here, and only this list decides whether
     * the empty screen shows.
     */
    ArrayList<GuestModel> guestModelArrayList = new ArrayList<>();
    /**
     * Co-hosts from the latest reply. An invitee goes here only when its is_co_host value is
     * exactly "true".
     */
    ArrayList<GuestModel> coHostModelArrayList = new ArrayList<>();
    /**
     * Invite text from the last successful Get_Link reply. The copy and share actions both send
     * this same text.
     */
    private String copy_link_message = "";
    /**
     * Starting filter. It defaults to "All", but onCreate overwrites it with the mode extra
     * whenever any extras are present, which can leave it null.
     */
    private String select = "All";

    /**
     * Wraps the base context before any resources are loaded, so every getString and layout in
     * this screen resolves in the language saved for the user instead of the device default.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The empty starting value is replaced at once by the saved language code, which
        // LanguageHelper.wrap then applies.
        String code  ="";
        code = LanguageHelper.getUserLanguage(newBase);
        super.attachBaseContext(LanguageHelper.wrap(newBase, code));
    }

    /**
     * Sends an analytics screen-view hit each time the screen returns to the foreground. mTracker
     * is assigned in onCreate, which always runs before the first onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.tag("create event").i("Setting screen name: " + "Guest List");
        // The screen name joins the source screen and this one with tildes, giving the fixed text
        // "~From Event Summary~Guest List".
        mTracker.setScreenName("~From Event Summary" + "~" + "Guest List");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_list);

        // The content root is the view every snackbar in this class attaches to, so it must be
        // found before any request can report an error.
        parent = findViewById(android.R.id.content);
        // Must run before the listeners below, because it assigns the view fields they use. It
        // also hides both add cards until the visibility rules further down decide.
        CommonIDs();

         // Opens AddFriends in guest mode for this event. event_id and event_name are read when
         // the card is tapped, so the values from the latest response are sent.
         card_view_Empty.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent intent = new Intent(GuestList.this, AddFriends.class);
                 intent.putExtra("EVENT_ID", event_id);
                 intent.putExtra("MODE", "GUEST");
                 intent.putExtra("event_name",event_name);
                 startActivity(intent);
                 overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
             }
         });
        // Fetched here, once the application object is available. onResume uses this tracker.
        mTracker = ((AppController) getApplication()).getDefaultTracker();
        Bundle b = getIntent().getExtras();
        // Without extras every event field stays null. The event_id check below then skips the
        // fetch, leaving the screen without rows.
        if(b!=null)
        {
             event_id = b.getString("event_id");
             isOwnEvent = b.getString("is_own_event");
             status = b.getString("SUMMARY_STATUS");
            event_completed = b.getString("event_completed");
            // Overwrites the "All" default. A missing mode extra makes select null, and the checks
            // below treat that the same way as the literal text "null".
            select = b.getString("mode");
            Timber.tag("eventID").e(event_id + select + status + event_completed+isOwnEvent);
        }
        // With no network only a snackbar shows. The lists stay empty until the user picks a
        // filter again from the filter sheet.
        if(Commonfunctions.isInternetOn(GuestList.this))
        {
            if(event_id!=null && !event_id.isEmpty() )
            {
                // Maps the mode extra to the label in guestType, because later refreshes read that
                // label back to choose the mode. Example: "PENDING" shows the no_answer label and
                // fetches PENDING. An unknown mode shows the All label but is still sent to the
                // server as it came.
                if(select!=null && !select.contentEquals("null"))
                {
                    if(select.contentEquals("PENDING"))
                    {
                        guestType.setText(getResources().getString(R.string.no_answer));
                    }
                    else if(select.contentEquals("DECLINED"))
                    {
                        guestType.setText(getResources().getString(R.string.declined));
                    }
                    else if(select.contentEquals("ACCEPTED"))
                    {
                        guestType.setText(getResources().getString(R.string.accepted));
                    }
                    else
                    {

                        guestType.setText(getResources().getString(R.string.all));
                    }
                    GetGuests(event_id,select);
                }
                else
                {
                    // A null or "null" mode fetches every guest. guestType already shows the All
                    // label, which CommonIDs set.
                    GetGuests(event_id,"All");
                }
            }
        }
        else
        {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),GuestList.this,parent);
        }
        // Same destination and extras as the empty-screen card. This card sits above a non-empty
        // list, and both start hidden.
        card_view_addFriend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(GuestList.this, AddFriends.class);
                intent.putExtra("EVENT_ID", event_id);
                intent.putExtra("event_name",event_name);
                intent.putExtra("MODE", "GUEST");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
        });
        // Opens the filter sheet. Each choice there relabels guestType and fetches again for that
        // filter.
        filter_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OpenBottomSheet_sorting();
            }
        });

        // Visibility for an owner, as reported by the caller. A draft hides the filter icon and
        // its label and leaves the add cards hidden. A cancelled event hides both add cards, and
        // any other status shows them. For other users the cards stay hidden unless GetGuests
        // finds an owned event whose status is INVITED.
        if(isOwnEvent!=null && isOwnEvent.contentEquals("true"))
        {
            if(status.contentEquals("DRAFT") ||  status.contentEquals("CANCELLED"))
            {
                if (status != null && status.contentEquals("DRAFT"))
                {
                    filter_image.setVisibility(View.GONE);
                    guestType.setVisibility(View.GONE);
                }
                else
                {
                    card_view_Empty.setVisibility(View.GONE);
                    card_view_addFriend.setVisibility(View.GONE);
                }
            }
            else
            {
                card_view_Empty.setVisibility(View.VISIBLE);
                card_view_addFriend.setVisibility(View.VISIBLE);
            }
        }
        // Each RecyclerView gets its own LayoutManager, because one LayoutManager can be attached
        // to only one RecyclerView at a time.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        guestList.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
        co_host_list.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
        empty_co_host_list.setLayoutManager(layoutManager2);

    }

    /**
     * Finds every view of activity_guest_list and sets starting states. The empty_ prefixed views
     * duplicate the host section and co-host list placed inside emptyScroll.
     */
    private void CommonIDs() {
        add_guests = findViewById(R.id.add_guests);
        add_guests_empty= findViewById(R.id.add_guests_empty);
        empty_incoming_image = findViewById(R.id.empty_incoming_image);
        incoming_image = findViewById(R.id.incoming_image);
        emptyScroll = findViewById(R.id.emptyScroll);
        // Starts hidden. GetGuests swaps it with recyclerScroll depending on whether any regular
        // guests came back.
        emptyScroll.setVisibility(View.GONE);
        recyclerScroll = findViewById(R.id.recyclerScroll);
        empty_co_host_list = findViewById(R.id.empty_co_host_list);
        // Nested scrolling is turned off for each list placed inside a ScrollView, so scroll
        // gestures move the enclosing ScrollView instead of being handled by the list itself.
        empty_co_host_list.setNestedScrollingEnabled(false);
        co_host_list = findViewById(R.id.co_host_list);
        co_host_list.setNestedScrollingEnabled(false);
        empty_list_items = findViewById(R.id.empty_list_items);
        empty_accept_decline_layout = findViewById(R.id.empty_accept_decline_layout);
        empty_hostLayout = findViewById(R.id.empty_host_layout);
        empty_host_profile_pic = findViewById(R.id.empty_host_profile_pic);
        empty_host_contact_title = findViewById(R.id.empty_host_contact_title);
        empty_extra_guest = findViewById(R.id.empty_extra_guest);
        empty_email_text = findViewById(R.id.empty_email_text);
        empty_mobile_text = findViewById(R.id.empty_mobile_text);
        empty_extraGuest_text = findViewById(R.id.empty_extraGuest_text);


        list_items = findViewById(R.id.list_items);
        accept_decline_layout = findViewById(R.id.accept_decline_layout);
        hostLayout = findViewById(R.id.host_layout);
        host_profile_pic = findViewById(R.id.host_profile_pic);
        host_contact_title = findViewById(R.id.host_contact_title);
        extra_guest = findViewById(R.id.extra_guest);
        email_text = findViewById(R.id.email_text);
        mobile_text = findViewById(R.id.mobile_text);
        extraGuest_text = findViewById(R.id.extraGuest_text);
        isPlzcomer = findViewById(R.id.isPlzcomer);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The toolbar's up arrow finishes this activity, returning to whichever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                finish();
            }
        });
        guestList = findViewById(R.id.guestList);
        guestList.setNestedScrollingEnabled(false);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        invite_organizers_header = findViewById(R.id.invite_organizers_header);
        invite_guests_header= findViewById(R.id.invite_guests_header);
        no_users = findViewById(R.id.no_users);
        guestType = findViewById(R.id.guestType);
        filter_image = findViewById(R.id.filter_image);
        // Default label. onCreate may replace it, and every request callback later maps this text
        // back to a server mode.
        guestType.setText(getResources().getString(R.string.all));
        card_view_addFriend = findViewById(R.id.card_view_addFriend);
        // Both add cards start hidden. onCreate and GetGuests reveal them only for an owned event
        // in the right status.
        card_view_addFriend.setVisibility(View.GONE);
        card_view_Empty = findViewById(R.id.card_view_Empty);
        card_view_Empty.setVisibility(View.GONE);
        // Runs last because it writes text into views looked up above.
        setStringData();
    }

    /**
     * Each label uses the server-supplied text in Commonfunctions when it is non-null and
     * non-empty, and otherwise the bundled string resource. Example: a null or "" value for guests
     * shows R.string.guests.
     */
    private void setStringData() {
        if(Commonfunctions.guest_list!=null)
        {
            if(!Commonfunctions.guest_list.isEmpty()){
                toolbarTitle.setText(Commonfunctions.guest_list);
            }
            else
            {
                toolbarTitle.setText(getResources().getString(R.string.guest_list));
            }
        }
        else
        {
            toolbarTitle.setText(getResources().getString(R.string.guest_list));
        }

        if(Commonfunctions.organizers!=null)
        {
            if(!Commonfunctions.organizers.isEmpty()){
                invite_organizers_header.setText(Commonfunctions.organizers);
            }
            else
            {
                invite_organizers_header.setText(getResources().getString(R.string.organizers));
            }
        }
        else
        {
            invite_organizers_header.setText(getResources().getString(R.string.organizers));
        }
        if(Commonfunctions.guests!=null)
        {
            if(!Commonfunctions.guests.isEmpty()){
                invite_guests_header.setText(Commonfunctions.guests);
            }else
            {
                invite_guests_header.setText(getResources().getString(R.string.guests));
            }
        }
        else
        {
            invite_guests_header.setText(getResources().getString(R.string.guests));
        }

        // The add_guests label feeds both add buttons, the one above the list and the one on the
        // empty screen, so both always show the same text.
        if(Commonfunctions.add_guests!=null)
        {
            if(!Commonfunctions.add_guests.isEmpty()){
                add_guests.setText(Commonfunctions.add_guests);
            }else
            {
                add_guests.setText(getResources().getString(R.string.add_guests));
            }
        }
        else
        {
            add_guests.setText(getResources().getString(R.string.add_guests));
        }
        if(Commonfunctions.add_guests!=null)
        {
            if(!Commonfunctions.add_guests.isEmpty()){
                add_guests_empty.setText(Commonfunctions.add_guests);
            }else
            {
                add_guests_empty.setText(getResources().getString(R.string.add_guests));
            }
        }
        else
        {
            add_guests_empty.setText(getResources().getString(R.string.add_guests));
        }
    }

    /**
     * Sends an RSVP change for one invitee. On success it fetches again with the filter shown in
     * guestType, so the row moves to, or drops out of, the current filter.
     */
    private void GuestAccept(String event_id, String user_id, String other_rsvp_status) {
        try
        {
            // Preferences are reloaded before each request because they supply
            // Commonfunctions.Token_key, which every call in this class sends.
            if (getApplicationContext() != null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Guest_Accept(GuestList.this, Commonfunctions.Token_key, event_id, user_id, other_rsvp_status, new Server_Callback() {
                @Override
                public void onSuccess(String data) {
                    System.out.println("Guest Accept :" + data);
                    try {
                        JSONObject jsonObj = new JSONObject(data);
                        jsonObj.getString("status");
                        // The code decides the branch. SUCCESS_CODE refreshes the list.
                        // UPDATE_CODE sends the user to EmailActivated in Splash mode. Any other
                        // code makes the window touchable again and shows the server's msg.
                        String code = jsonObj.getString("code");
                        String msg = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // The below if loop is used to display the list based on the type.
                            String filterLabel = guestType.getText().toString();
                            // The branches test contains in this order: accepted, no answer, all,
                            // declined. A label whose text contains an earlier label's text takes
                            // that earlier branch, and a label matching none of them skips the
                            // refresh.
                            if (filterLabel.contains(getResources().getString(R.string.accepted))) {
                                // GuestList.this.event_id names the activity field, because the
                                // method parameter with the same name shadows it inside this
                                // callback.
                                GetGuests(GuestList.this.event_id, "ACCEPTED");
                            } else if (filterLabel.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(GuestList.this.event_id, "PENDING");
                            } else if (filterLabel.contains(getResources().getString(R.string.all))) {
                                GetGuests(GuestList.this.event_id, "All");
                            } else if (filterLabel.contains(getResources().getString(R.string.declined))) {
                                GetGuests(GuestList.this.event_id, "DECLINED");
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)){
                            // The server asked for a fresh activation. The user goes to
                            // EmailActivated, and this screen finishes so the back button does not
                            // return to it.
                            Intent dashboard = new Intent(GuestList.this, EmailActivated.class);
                            dashboard.putExtra("MODE", "Splash");
                            startActivity(dashboard);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        }else {
                            // Clears FLAG_NOT_TOUCHABLE so the window accepts touches again while
                            // the error snackbar is up.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parent);
                        }

                    } catch (JSONException ex) {
                        // A malformed reply is only logged. No snackbar appears and no refresh
                        // happens.
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while building the request are logged. No progress overlay was
            // opened by this method, so there is nothing to close.
            e.printStackTrace();
        }

    }

    /**
     * Same flow as GuestAccept, but for the host's own reply, with no third status argument. The
     * refresh here passes the event_id parameter rather than the activity field.
     */
    private void HostAccept(String event_id, String user_id) {
        try
        {
            if (getApplicationContext() != null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Host_Accept(GuestList.this, Commonfunctions.Token_key, event_id, user_id, new Server_Callback() {
                @Override
                public void onSuccess(String data) {
                    System.out.println("Host Accept :" + data);
                    try {
                        JSONObject jsonObj = new JSONObject(data);
                        jsonObj.getString("status");
                        String code = jsonObj.getString("code");
                        String msg = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // The below if loop is used to display the list based on the type.
                            String filterLabel = guestType.getText().toString();
                            if (filterLabel.contains(getResources().getString(R.string.accepted))) {
                                // event_id here is the method parameter, captured by the callback.
                                // That is the value the host popup passed in from the response.
                                GetGuests(event_id, "ACCEPTED");
                            } else if (filterLabel.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(event_id, "PENDING");
                            } else if (filterLabel.contains(getResources().getString(R.string.all))) {
                                GetGuests(event_id, "All");
                            } else if (filterLabel.contains(getResources().getString(R.string.declined))) {
                                GetGuests(event_id, "DECLINED");
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)){
                            // Same activation redirect as the other request methods, including the
                            // slide transition and finish.
                            Intent dashboard = new Intent(GuestList.this, EmailActivated.class);
                            dashboard.putExtra("MODE", "Splash");
                            startActivity(dashboard);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        }else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parent);
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the event's host, co-hosts and guests for one mode and rebuilds everything shown
     * from the reply. The progress overlay opened here is closed first thing in the callback, or
     * in the catch if the request cannot be made.
     */
    private void GetGuests(String event_id, String mode) {
        try {
            Commonfunctions.showTProgress(GuestList.this);
            if (getApplicationContext() != null) {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Guest_list(GuestList.this, Commonfunctions.Token_key, event_id, mode, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // Closed before any parsing, so a JSON error later in the handler cannot leave
                    // the overlay up.
                    Commonfunctions.dismissTProgress();
                    System.out.println("Guest LIST :" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        // Both lists are emptied for every reply, whatever its code, before any
                        // new entries are added.
                        if (guestModelArrayList.size()!=0) guestModelArrayList.clear();
                        if (coHostModelArrayList.size()!=0) coHostModelArrayList.clear();

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // These fields are replaced on every successful fetch. The adapters
                            // created further down read them during binding, so they must be set
                            // first.
                            is_own_event = jsonObject.getString("is_own_event");
                            voting = jsonObject.getString("is_best_day");
                            event_name = jsonObject.getString("event_name");
                            // This local shadows the method parameter for the rest of the block.
                            // The host listeners and dialogs below capture this value from the
                            // response.
                            String event_id = jsonObject.getString("event_id");


                            // An owned event that is still INVITED shows both add cards, even if
                            // onCreate hid them. status here is the SUMMARY_STATUS extra, not a
                            // value from the response.
                            if (is_own_event.equals("true") && (status.equals("INVITED"))) {
                                card_view_addFriend.setVisibility(View.VISIBLE);
                                card_view_Empty.setVisibility(View.VISIBLE);
                            }
                            is_extra_guest_available = jsonObject.getString("is_extra_guest_available");

                            //Host Details:
                            JSONObject hostobjec = new JSONObject(jsonObject.getString("event_host_details"));
                            // The host block must carry each of these keys. If one is missing,
                            // getString throws JSONException and nothing after this point is
                            // updated.
                            String invitee_name = hostobjec.getString("invitee_name");
                            String invitee_photo = hostobjec.getString("invitee_photo");
                            String invitee_email = hostobjec.getString("invitee_email");
                            String invitee_mobile = hostobjec.getString("invitee_mobile");
                            hostobjec.getString("to_accountuser");
                            // Stays empty when the key is absent or JSON null, which leaves the
                            // badge visibility as the layout set it.
                            String is_default_account="";

                            if(hostobjec.has("is_default_account") && !hostobjec.isNull("is_default_account")){
                                is_default_account= hostobjec.getString("is_default_account");
                            }

                            // Copied into an ArrayList because the names dialogs below add to and
                            // remove from it in place.
                            JSONArray extraguset_jsonarray = hostobjec.getJSONArray("event_extra_guest_list");
                            ArrayList<String> extra_guest_arraylist = new ArrayList<String>();

                            for (int i = 0; i < extraguset_jsonarray.length(); i++) {
                                // Each element is converted with toString, so a number or JSON
                                // null in the array becomes its text form.
                                extra_guest_arraylist.add(i, extraguset_jsonarray.get(i).toString());
                            }

                            String id = hostobjec.getString("id");
                            String inv_status = hostobjec.getString("status");
                            if(hostobjec.has("is_co_host")){
                                hostobjec.getString("is_co_host");
                            }
                            boolean tagsCountZero;
                            // True when the host had no accompanying names when this reply was
                            // parsed. Save_Accompanying_Guest uses it to decide whether saving an
                            // empty list still shows a success message.
                            tagsCountZero = extra_guest_arraylist.size() == 0;

                            // Only the exact value "false" hides the badge; any other non-empty
                            // value shows it.
                            if(!is_default_account.isEmpty()){
                                if(is_default_account.contentEquals("false")){
                                    isPlzcomer.setVisibility(View.GONE);
                                }else {
                                    isPlzcomer.setVisibility(View.VISIBLE);
                                }
                            }


                            host_contact_title.setText(invitee_name);
                            email_text.setText(invitee_email);
                            mobile_text.setText(invitee_mobile);
                            empty_host_contact_title.setText(invitee_name);
                            empty_email_text.setText(invitee_email);
                            empty_mobile_text.setText(invitee_mobile);

                            // Both host avatars load the same photo URL. An exception while
                            // starting the load is logged, and the texts set above stay in place.
                            try {
                                Glide.with(getApplicationContext()).load(invitee_photo).into(empty_host_profile_pic);
                                Glide.with(getApplicationContext()).load(invitee_photo).into(host_profile_pic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Status is compared after lower-casing, so "Declined" and "DECLINED"
                            // both pick the decline dot. Any status other than declined or
                            // accepted shows the pending dot.
                            if (inv_status.toLowerCase().contentEquals("declined")) {

                                incoming_image.setImageResource(R.drawable.ic_dot_decline);
                                empty_incoming_image.setImageResource(R.drawable.ic_dot_decline);

                            } else if (inv_status.toLowerCase().contentEquals("accepted")) {

                                incoming_image.setImageResource(R.drawable.ic_dot_active);
                                empty_incoming_image.setImageResource(R.drawable.ic_dot_active);

                            } else {
                                incoming_image.setImageResource(R.drawable.ic_dot_pending);
                                empty_incoming_image.setImageResource(R.drawable.ic_dot_pending);
                            }

                            // Visibility rules for the host block. A non-owner never sees the
                            // host's contact details or action area, and at most sees a read-only
                            // line of names. An owner sees the action area only for an accepted or
                            // declined reply while voting is off.
                            if (is_own_event != null && !is_own_event.isEmpty()) {
                                if (is_own_event.contentEquals("false")) {

                                    empty_accept_decline_layout.setVisibility(View.GONE);
                                    empty_email_text.setVisibility(View.GONE);
                                    empty_mobile_text.setVisibility(View.GONE);
                                    empty_extraGuest_text.setVisibility(View.GONE);
                                    accept_decline_layout.setVisibility(View.GONE);
                                    email_text.setVisibility(View.GONE);
                                    mobile_text.setVisibility(View.GONE);
                                    extraGuest_text.setVisibility(View.GONE);


                                    // Read-only names show only when the host accepted, voting is
                                    // not on, extras are allowed and at least one name exists.
                                    // Example: accepted, voting "false", allowed "true" with one
                                    // name shows that name. If extras are allowed but the list is
                                    // empty, visibility is left unchanged.
                                    if (inv_status.toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                                        if (extra_guest_arraylist.size() != 0) {
                                            extra_guest.setVisibility(View.VISIBLE);
                                            empty_extra_guest.setVisibility(View.VISIBLE);

                                        }
                                    } else {
                                        empty_extra_guest.setVisibility(View.GONE);
                                        extra_guest.setVisibility(View.GONE);
                                    }

                                } else {
                                    // An accepted host with voting off gets the owner's actions.
                                    // The editable names line also needs extras allowed and a
                                    // non-empty list, and otherwise keeps its earlier visibility.
                                    if (inv_status.toLowerCase().contentEquals("accepted") && voting.contains("false")) {
                                        accept_decline_layout.setVisibility(View.VISIBLE);
                                        empty_accept_decline_layout.setVisibility(View.VISIBLE);

                                        if(is_extra_guest_available.contentEquals("true") && extra_guest_arraylist.size() != 0){
                                            empty_extraGuest_text.setVisibility(View.VISIBLE);
                                            extraGuest_text.setVisibility(View.VISIBLE);

                                        }


                                    } else if (inv_status.toLowerCase().contentEquals("declined") && voting.contains("false")) {
                                        accept_decline_layout.setVisibility(View.VISIBLE);
                                        empty_accept_decline_layout.setVisibility(View.VISIBLE);

                                        // After a decline, the editable names line is hidden when
                                        // extras are allowed. When extras are not allowed, the
                                        // line's visibility is left as it was.
                                        if(is_extra_guest_available.contentEquals("true")){
                                            empty_extraGuest_text.setVisibility(View.GONE);
                                            extraGuest_text.setVisibility(View.GONE);

                                        }

                                    } else {
                                        // A pending reply, or voting on, leaves the owner with no
                                        // host actions and no names line.
                                        accept_decline_layout.setVisibility(View.GONE);
                                        empty_accept_decline_layout.setVisibility(View.GONE);
                                        empty_extraGuest_text.setVisibility(View.GONE);
                                        extraGuest_text.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // Draft and cancelled events hide the host actions, overriding
                            // whatever the ownership rules above chose.
                            if (status.equals("DRAFT") || status.equals("CANCELLED")) {
                                accept_decline_layout.setVisibility(View.GONE);
                                empty_accept_decline_layout.setVisibility(View.GONE);
                            }


                            // Applies when the event is completed (only the exact extra "true") or
                            // cancelled. It hides both host action areas and sets both editable
                            // names lines to not clickable and not focusable in touch mode.
                            if ((event_completed != null && event_completed.contentEquals("true")) || (status.contentEquals("CANCELLED"))) {

                                empty_accept_decline_layout.setVisibility(View.GONE);
                                empty_extraGuest_text.setClickable(false);
                                empty_extraGuest_text.setFocusableInTouchMode( false );

                                accept_decline_layout.setVisibility(View.GONE);
                                extraGuest_text.setClickable(false);
                                extraGuest_text.setFocusableInTouchMode( false );

                            }


                            // Builds text without brackets. A list holding Ann and Bo prints as
                            // "[Ann, Bo]" and shows as "Ann, Bo"; an empty list shows as an empty
                            // string. Brackets inside a name are removed too.
                            String from = String.valueOf(extra_guest_arraylist);
                            extra_guest.setText(from.replaceAll("[\\[\\]]", ""));
                            extraGuest_text.setText(from.replaceAll("[\\[\\]]", ""));
                            empty_extra_guest.setText(from.replaceAll("[\\[\\]]", ""));
                            empty_extraGuest_text.setText(from.replaceAll("[\\[\\]]", ""));

                            // Copied for the Done handlers below. It records whether the host had
                            // no names when this reply was parsed, so later chip edits do not
                            // change it.
                            boolean finalTagsCountZero = tagsCountZero;
                            // Editable names dialog for the host copy in recyclerScroll. It is not
                            // cancelable, so it closes only through the close icon or Done.
                            extraGuest_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder dialog_builder = new AlertDialog.Builder(GuestList.this);
                                    View dialog_view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    dialog_builder.setView(dialog_view);
                                    dialog_builder.setCancelable(false);
                                    ImageView tv_close = dialog_view.findViewById(R.id.tv_close);
                                    Button done_btn = dialog_view.findViewById(R.id.done_btn);


                                    // The button, title, description and hint each prefer
                                    // non-empty server text over the string resource, following
                                    // the same rule as setStringData.
                                    if (Commonfunctions.done != null) {
                                        if (!Commonfunctions.done.isEmpty()) {
                                            done_btn.setText(Commonfunctions.done);

                                        } else {
                                            done_btn.setText(getResources().getString(R.string.done));
                                        }
                                    } else {
                                        done_btn.setText(getResources().getString(R.string.done));
                                    }

                                    TextView title_txt = dialog_view.findViewById(R.id.title);

                                    if (Commonfunctions.who_will_be_attending != null) {
                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                            title_txt.setText(Commonfunctions.who_will_be_attending);

                                        } else {
                                            title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                        }
                                    } else {
                                        title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                    }


                                    TextView title_desc = dialog_view.findViewById(R.id.title_desc);

                                    if (Commonfunctions.write_names_desc != null) {
                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                            title_desc.setText(Commonfunctions.write_names_desc);

                                        } else {
                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                        }
                                    } else {
                                        title_desc.setText(getResources().getString(R.string.write_names_desc));

                                    }

                                    EditText experience_edittext = dialog_view.findViewById(R.id.nameGuest);
                                    if (Commonfunctions.type_enter_add != null) {
                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                            experience_edittext.setHint(Commonfunctions.type_enter_add);

                                        } else {
                                            experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                        }
                                    } else {
                                        experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                    }

                                    ChipGroup chipGroup = dialog_view.findViewById(R.id.chipGroup);

                                    // Chips mirror extra_guest_arraylist when the dialog opens.
                                    // The close-icon and key handlers below edit that same list in
                                    // place, so the list and chips stay in step.
                                    for (int i = 0; i < extra_guest_arraylist.size(); i++) {
                                        Chip chip = new Chip(GuestList.this);
                                        chip.setText(extra_guest_arraylist.get(i));
                                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                        chip.setCloseIcon(drawable);
                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                        chip.setPadding(5, 5, 5, 5);
                                        chip.setCloseIconVisible(true);
                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                        chip.setChipStrokeWidth(1f);
                                        chip.setChipCornerRadius(30f); // set the radius in pixels here
                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                        // Closing a chip removes its view and the first list entry
                                        // with equal text. With two "Sam" chips, closing either
                                        // one removes one "Sam" entry, so the chip count and list
                                        // size still match.
                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                chipGroup.removeView(chip);
                                                extra_guest_arraylist.remove(chip.getText().toString());

                                            }
                                        });

                                        chipGroup.addView(chip);

                                    }

                                    // Created here so the close and Done handlers below can
                                    // capture this instance and dismiss it.
                                    AlertDialog alert_dialog = dialog_builder.create();

                                    experience_edittext.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                            // Only ENTER on key-down adds a chip. Key-up events
                                            // and all other keys return false, so the field
                                            // handles them normally.
                                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN&& keyCode == KeyEvent.KEYCODE_ENTER) {

                                                // Blank input adds no chip, but the ENTER press is
                                                // still consumed because the method returns true
                                                // below.
                                                if (!experience_edittext.getText().toString().isEmpty()) {
                                                    try {
                                                        Chip chip = new Chip(GuestList.this);
                                                        chip.setText(experience_edittext.getText().toString());
                                                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                                        chip.setCloseIcon(drawable);
                                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                        chip.setPadding(5, 5, 5, 5);
                                                        chip.setCloseIconVisible(true);
                                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                        chip.setChipStrokeWidth(1f);
                                                        chip.setChipCornerRadius(30f); // set the radius in pixels here
                                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                chipGroup.removeView(chip);
                                                                extra_guest_arraylist.remove(chip.getText().toString());

                                                            }
                                                        });

                                                        // Appending at size() puts the name at the end, so
                                                        // list order matches chip order.
                                                        extra_guest_arraylist.add(extra_guest_arraylist.size(), chip.getText().toString());

                                                        chipGroup.addView(chip);
                                                    } finally {
                                                        // The field is cleared in finally, so the typed text
                                                        // is removed even if a chip setup call throws.
                                                        experience_edittext.setText("");
                                                    }
                                                }

                                                return true;
                                            }
                                            return false;
                                        }
                                    });




                                    tv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Closing without saving fetches again with the
                                            // current filter. The new reply rebuilds the host list
                                            // and every listener, so the screen shows the server's
                                            // names instead of any unsaved chip edits. event_id
                                            // here is the local value taken from the response.
                                            String filterLabel = guestType.getText().toString();

                                            if (filterLabel.contains(getResources().getString(R.string.accepted))) {
                                                GetGuests(event_id, "ACCEPTED");
                                            } else if (filterLabel.contains(getResources().getString(R.string.no_answer))) {
                                                GetGuests(event_id, "PENDING");
                                            } else if (filterLabel.contains(getResources().getString(R.string.all))) {
                                                GetGuests(event_id, "All");
                                            } else if (filterLabel.contains(getResources().getString(R.string.declined))) {
                                                GetGuests(event_id, "DECLINED");
                                            }

                                            alert_dialog.dismiss();
                                        }
                                    });

                                    done_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            // Saves with mode "true" and the host's id; the row
                                            // dialogs in both adapters send "false". The dialog
                                            // closes whether or not the save was sent.
                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                Save_Accompanying_Guest(extra_guest_arraylist, id, finalTagsCountZero, "true");

                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);

                                            }
                                            alert_dialog.dismiss();


                                        }
                                    });


                                    // A transparent window background lets the layout's own shape
                                    // show instead of the default dialog frame.
                                    if (alert_dialog.getWindow() != null) {
                                        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                    alert_dialog.show();


                                }
                            });

                            // Same dialog, wired to the host copy inside emptyScroll. It edits the
                            // same extra_guest_arraylist, so changes made through either copy are
                            // shared until the next fetch.
                            empty_extraGuest_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder dialog_builder = new AlertDialog.Builder(GuestList.this);
                                    View dialog_view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    dialog_builder.setView(dialog_view);
                                    dialog_builder.setCancelable(false);
                                    ImageView tv_close = dialog_view.findViewById(R.id.tv_close);
                                    Button done_btn = dialog_view.findViewById(R.id.done_btn);


                                    if (Commonfunctions.done != null) {
                                        if (!Commonfunctions.done.isEmpty()) {
                                            done_btn.setText(Commonfunctions.done);

                                        } else {
                                            done_btn.setText(getResources().getString(R.string.done));
                                        }
                                    } else {
                                        done_btn.setText(getResources().getString(R.string.done));
                                    }

                                    TextView title_txt = dialog_view.findViewById(R.id.title);

                                    if (Commonfunctions.who_will_be_attending != null) {
                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                            title_txt.setText(Commonfunctions.who_will_be_attending);

                                        } else {
                                            title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                        }
                                    } else {
                                        title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                    }


                                    TextView title_desc = dialog_view.findViewById(R.id.title_desc);

                                    if (Commonfunctions.write_names_desc != null) {
                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                            title_desc.setText(Commonfunctions.write_names_desc);

                                        } else {
                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                        }
                                    } else {
                                        title_desc.setText(getResources().getString(R.string.write_names_desc));

                                    }

                                    EditText experience_edittext = dialog_view.findViewById(R.id.nameGuest);
                                    if (Commonfunctions.type_enter_add != null) {
                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                            experience_edittext.setHint(Commonfunctions.type_enter_add);

                                        } else {
                                            experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                        }
                                    } else {
                                        experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                    }

                                    ChipGroup chipGroup = dialog_view.findViewById(R.id.chipGroup);

                                    for (int i = 0; i < extra_guest_arraylist.size(); i++) {
                                        Chip chip = new Chip(GuestList.this);
                                        chip.setText(extra_guest_arraylist.get(i));
                                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                        chip.setCloseIcon(drawable);
                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                        chip.setPadding(5, 5, 5, 5);
                                        chip.setCloseIconVisible(true);
                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                        chip.setChipStrokeWidth(1f);
                                        chip.setChipCornerRadius(30f); // set the radius in pixels here
                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                chipGroup.removeView(chip);
                                                extra_guest_arraylist.remove(chip.getText().toString());

                                            }
                                        });

                                        chipGroup.addView(chip);

                                    }

                                    AlertDialog alert_dialog = dialog_builder.create();

                                    experience_edittext.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN&& keyCode == KeyEvent.KEYCODE_ENTER) {

                                                if (!experience_edittext.getText().toString().isEmpty()) {
                                                    try {
                                                        Chip chip = new Chip(GuestList.this);
                                                        chip.setText(experience_edittext.getText().toString());
                                                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                                        chip.setCloseIcon(drawable);
                                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                        chip.setPadding(5, 5, 5, 5);
                                                        chip.setCloseIconVisible(true);
                                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                        chip.setChipStrokeWidth(1f);
                                                        chip.setChipCornerRadius(30f); // set the radius in pixels here
                                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                chipGroup.removeView(chip);
                                                                extra_guest_arraylist.remove(chip.getText().toString());

                                                            }
                                                        });

                                                        extra_guest_arraylist.add(extra_guest_arraylist.size(), chip.getText().toString());

                                                        chipGroup.addView(chip);
                                                    } finally {
                                                        experience_edittext.setText("");
                                                    }
                                                }

                                                return true;
                                            }
                                            return false;
                                        }
                                    });



                                    tv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            String filterLabel = guestType.getText().toString();

                                            if (filterLabel.contains(getResources().getString(R.string.accepted))) {
                                                GetGuests(event_id, "ACCEPTED");
                                            } else if (filterLabel.contains(getResources().getString(R.string.no_answer))) {
                                                GetGuests(event_id, "PENDING");
                                            } else if (filterLabel.contains(getResources().getString(R.string.all))) {
                                                GetGuests(event_id, "All");
                                            } else if (filterLabel.contains(getResources().getString(R.string.declined))) {
                                                GetGuests(event_id, "DECLINED");
                                            }

                                            alert_dialog.dismiss();


                                        }
                                    });

                                    done_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                // Same save as the recyclerScroll copy: the host's
                                                // id, mode "true" and the flag recorded at parse
                                                // time.
                                                Save_Accompanying_Guest(extra_guest_arraylist, id, finalTagsCountZero, "true");

                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);

                                            }
                                            alert_dialog.dismiss();

                                        }
                                    });



                                    if (alert_dialog.getWindow() != null) {
                                        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                    alert_dialog.show();


                                }
                            });

                            // Host popup, offered only while the host action area is visible.
                            // Positions refer to items in R.menu.popup_menu; positions 0, 2, 3, 4,
                            // 7 and 8 are hidden here before any status rule runs.
                            hostLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (accept_decline_layout.getVisibility() == View.VISIBLE) {
                                        final Context wrapper = new ContextThemeWrapper(GuestList.this, R.style.CustomPopupTheme);
                                        PopupMenu popup = new PopupMenu(wrapper, list_items);
                                        // The three-dot icon is tinted while the popup is open,
                                        // and the dismiss listener below removes the tint.
                                        list_items.setColorFilter(getResources().getColor(R.color.link_color));
                                        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                                        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                                            @Override
                                            public void onDismiss(PopupMenu menu) {
                                                list_items.clearColorFilter();
                                            }
                                        });

                                        MenuItem incoming = popup.getMenu().getItem(0);
                                        MenuItem details = popup.getMenu().getItem(2);
                                        MenuItem who_is_attending = popup.getMenu().getItem(3);
                                        MenuItem send_reminder = popup.getMenu().getItem(4);
                                        MenuItem cancel = popup.getMenu().getItem(7);
                                        MenuItem reason = popup.getMenu().getItem(8);
                                        incoming.setVisible(false);
                                        details.setVisible(false);
                                        who_is_attending.setVisible(false);
                                        send_reminder.setVisible(false);
                                        cancel.setVisible(false);
                                        reason.setVisible(false);

                                        // A pending host while voting is off keeps items 5 and 6 visible
                                        if (!inv_status.toLowerCase().contentEquals("pending") || !voting.contains("false")) {
                                            // Accepted with voting off hides item 5. Declined with
                                            // voting off hides item 6. Any other status, or voting
                                            // on, hides both.
                                            if (inv_status.toLowerCase().contentEquals("accepted") && voting.contains("false")) {
                                                send_reminder.setVisible(false);
                                                popup.getMenu().getItem(5).setVisible(false);

                                            } else if (inv_status.toLowerCase().contentEquals("declined") && voting.contains("false")) {
                                                send_reminder.setVisible(false);
                                                popup.getMenu().getItem(6).setVisible(false);
                                            } else {
                                                popup.getMenu().getItem(5).setVisible(false);
                                                popup.getMenu().getItem(6).setVisible(false);
                                            }
                                        }


                                        // Item 1 opens the names dialog. It shows only when the
                                        // host accepted, voting is off and extras are allowed.
                                        if (inv_status.toLowerCase().contentEquals("accepted") && voting.contains("false") &&is_extra_guest_available.contentEquals("true")) {
                                            popup.getMenu().getItem(1).setVisible(true);

                                        }else {
                                            popup.getMenu().getItem(1).setVisible(false);

                                        }

                                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(MenuItem item) {

                                                // The action is chosen from the tapped item's title.
                                                // Accept and decline go to HostAccept with the
                                                // response's event id and the status text.
                                                if (item.getTitle() == getResources().getString(R.string.accept)) {
                                                    HostAccept(event_id, "ACCEPTED");

                                                } else if (item.getTitle() == getResources().getString(R.string.decline)) {
                                                    HostAccept(event_id, "DECLINED");
                                                }
                                                // The names dialog opened from this menu can be
                                                // cancelled with back. Its close icon only
                                                // dismisses, with no refresh, unlike the dialog
                                                // opened from the names line.
                                                if (item.getTitle() == getString(R.string.accompanied_by)) {

                                                    AlertDialog.Builder dialog_builder = new AlertDialog.Builder(GuestList.this);
                                                    View dialog_view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                                    dialog_builder.setView(dialog_view);
                                                    ImageView tv_close = dialog_view.findViewById(R.id.tv_close);
                                                    Button done_btn = dialog_view.findViewById(R.id.done_btn);


                                                    if (Commonfunctions.done != null) {
                                                        if (!Commonfunctions.done.isEmpty()) {
                                                            done_btn.setText(Commonfunctions.done);

                                                        } else {
                                                            done_btn.setText(getResources().getString(R.string.done));
                                                        }
                                                    } else {
                                                        done_btn.setText(getResources().getString(R.string.done));
                                                    }

                                                    TextView title_txt = dialog_view.findViewById(R.id.title);

                                                    if (Commonfunctions.who_will_be_attending != null) {
                                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                                            title_txt.setText(Commonfunctions.who_will_be_attending);

                                                        } else {
                                                            title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                                        }
                                                    } else {
                                                        title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                                    }


                                                    TextView title_desc = dialog_view.findViewById(R.id.title_desc);

                                                    if (Commonfunctions.write_names_desc != null) {
                                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                                            title_desc.setText(Commonfunctions.write_names_desc);

                                                        } else {
                                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                                        }
                                                    } else {
                                                        title_desc.setText(getResources().getString(R.string.write_names_desc));

                                                    }

                                                    EditText experience_edittext = dialog_view.findViewById(R.id.nameGuest);
                                                    if (Commonfunctions.type_enter_add != null) {
                                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                                            experience_edittext.setHint(Commonfunctions.type_enter_add);

                                                        } else {
                                                            experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                                        }
                                                    } else {
                                                        experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                                    }

                                                    ChipGroup chipGroup = dialog_view.findViewById(R.id.chipGroup);

                                                    for (int i = 0; i < extra_guest_arraylist.size(); i++) {
                                                        Chip chip = new Chip(GuestList.this);
                                                        chip.setText(extra_guest_arraylist.get(i));
                                                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                                        chip.setCloseIcon(drawable);
                                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                        chip.setPadding(5, 5, 5, 5);
                                                        chip.setCloseIconVisible(true);
                                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                        chip.setChipStrokeWidth(1f);
                                                        chip.setChipCornerRadius(30f); // set the radius in pixels here
                                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                chipGroup.removeView(chip);
                                                                extra_guest_arraylist.remove(chip.getText().toString());

                                                            }
                                                        });

                                                        chipGroup.addView(chip);

                                                    }

                                                    AlertDialog alert_dialog = dialog_builder.create();

                                                    experience_edittext.setOnKeyListener(new View.OnKeyListener() {
                                                        @Override
                                                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN&& keyCode == KeyEvent.KEYCODE_ENTER) {
                                                                // Blank input returns at once but still consumes
                                                                // ENTER, so no empty chip is added.
                                                                if (experience_edittext.getText().toString().isEmpty()) return true;
                                                                try {
                                                                    Chip chip = new Chip(GuestList.this);
                                                                    chip.setText(experience_edittext.getText().toString());
                                                                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                                                    chip.setCloseIcon(drawable);
                                                                    chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                                    chip.setPadding(5, 5, 5, 5);
                                                                    chip.setCloseIconVisible(true);
                                                                    chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                                    chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                                    chip.setChipStrokeWidth(1f);
                                                                    chip.setChipCornerRadius(30f); // set the radius in pixels here
                                                                    chip.setChipBackgroundColorResource(R.color.chip_background);
                                                                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            chipGroup.removeView(chip);
                                                                            extra_guest_arraylist.remove(chip.getText().toString());

                                                                        }
                                                                    });

                                                                    extra_guest_arraylist.add(extra_guest_arraylist.size(), chip.getText().toString());

                                                                    chipGroup.addView(chip);
                                                                } finally {
                                                                    experience_edittext.setText("");
                                                                }

                                                                return true;
                                                            }
                                                            return false;
                                                        }
                                                    });
                                                    tv_close.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {


                                                            alert_dialog.dismiss();


                                                        }
                                                    });

                                                    done_btn.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {


                                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                                // Same host save as the names-line dialogs: mode
                                                                // "true" with the host's id.
                                                                Save_Accompanying_Guest(extra_guest_arraylist, id, finalTagsCountZero, "true");

                                                            } else {
                                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);

                                                            }
                                                            alert_dialog.dismiss();



                                                        }
                                                    });



                                                    if (alert_dialog.getWindow() != null) {
                                                        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    }
                                                    alert_dialog.show();
                                                }
                                                    // Every item click reports that it was handled,
                                                    // including titles that match no branch.
                                                    return true;
                                                }
                                            });

                                        popup.show();
                                    }
                                }
                            });

                            // Popup for the host copy in emptyScroll. It anchors to
                            // empty_list_items, follows the same item rules, and is offered only
                            // while empty_accept_decline_layout is visible.
                            empty_hostLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (empty_accept_decline_layout.getVisibility() == View.VISIBLE) {
                                        final Context wrapper = new ContextThemeWrapper(GuestList.this, R.style.CustomPopupTheme);
                                        PopupMenu popup = new PopupMenu(wrapper, empty_list_items);

                                        empty_list_items.setColorFilter(getResources().getColor(R.color.link_color));

                                        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                                        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                                            @Override
                                            public void onDismiss(PopupMenu menu) {
                                                empty_list_items.clearColorFilter();
                                            }
                                        });

                                        MenuItem incoming = popup.getMenu().getItem(0);
                                        MenuItem details = popup.getMenu().getItem(2);
                                        MenuItem who_is_attending = popup.getMenu().getItem(3);
                                        MenuItem send_reminder = popup.getMenu().getItem(4);
                                        MenuItem cancel = popup.getMenu().getItem(7);
                                        MenuItem reason = popup.getMenu().getItem(8);
                                        incoming.setVisible(false);
                                        details.setVisible(false);
                                        who_is_attending.setVisible(false);
                                        send_reminder.setVisible(false);
                                        cancel.setVisible(false);
                                        reason.setVisible(false);

                                        // A pending host while voting is off keeps items 5 and 6 visible
                                        if (!inv_status.toLowerCase().contentEquals("pending") || !voting.contains("false")) {
                                            if (inv_status.toLowerCase().contentEquals("accepted") && voting.contains("false")) {
                                                send_reminder.setVisible(false);
                                                popup.getMenu().getItem(5).setVisible(false);

                                            } else if (inv_status.toLowerCase().contentEquals("declined") && voting.contains("false")) {
                                                send_reminder.setVisible(false);
                                                popup.getMenu().getItem(6).setVisible(false);
                                            } else {
                                                popup.getMenu().getItem(5).setVisible(false);
                                                popup.getMenu().getItem(6).setVisible(false);
                                            }
                                        }

                                        if (inv_status.toLowerCase().contentEquals("accepted") && voting.contains("false") &&is_extra_guest_available.contentEquals("true")) {
                                            popup.getMenu().getItem(1).setVisible(true);

                                        }else {
                                            popup.getMenu().getItem(1).setVisible(false);

                                        }

                                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(MenuItem item) {

                                                // Same title-based dispatch as the recyclerScroll
                                                // popup. Accept and decline call HostAccept with the
                                                // response's event id.
                                                if (item.getTitle() == getResources().getString(R.string.accept)) {
                                                    HostAccept(event_id, "ACCEPTED");

                                                } else if (item.getTitle() == getResources().getString(R.string.decline)) {
                                                    HostAccept(event_id, "DECLINED");
                                                }

                                                if (item.getTitle() == getString(R.string.accompanied_by)) {

                                                    AlertDialog.Builder dialog_builder = new AlertDialog.Builder(GuestList.this);
                                                    View dialog_view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                                    dialog_builder.setView(dialog_view);
                                                    ImageView tv_close = dialog_view.findViewById(R.id.tv_close);
                                                    Button done_btn = dialog_view.findViewById(R.id.done_btn);


                                                    if (Commonfunctions.done != null) {
                                                        if (!Commonfunctions.done.isEmpty()) {
                                                            done_btn.setText(Commonfunctions.done);

                                                        } else {
                                                            done_btn.setText(getResources().getString(R.string.done));
                                                        }
                                                    } else {
                                                        done_btn.setText(getResources().getString(R.string.done));
                                                    }

                                                    TextView title_txt = dialog_view.findViewById(R.id.title);
                                                    if (Commonfunctions.who_will_be_attending != null) {
                                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                                            title_txt.setText(Commonfunctions.who_will_be_attending);

                                                        } else {
                                                            title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                                        }
                                                    } else {
                                                        title_txt.setText(getResources().getString(R.string.who_will_be_attending));
                                                    }


                                                    TextView title_desc = dialog_view.findViewById(R.id.title_desc);

                                                    if (Commonfunctions.write_names_desc != null) {
                                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                                            title_desc.setText(Commonfunctions.write_names_desc);

                                                        } else {
                                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                                        }
                                                    } else {
                                                        title_desc.setText(getResources().getString(R.string.write_names_desc));

                                                    }

                                                    EditText experience_edittext = dialog_view.findViewById(R.id.nameGuest);
                                                    if (Commonfunctions.type_enter_add != null) {
                                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                                            experience_edittext.setHint(Commonfunctions.type_enter_add);

                                                        } else {
                                                            experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                                        }
                                                    } else {
                                                        experience_edittext.setHint(getResources().getString(R.string.type_enter_add));
                                                    }

                                                    ChipGroup chipGroup = dialog_view.findViewById(R.id.chipGroup);

                                                    for (int i = 0; i < extra_guest_arraylist.size(); i++) {
                                                        Chip chip = new Chip(GuestList.this);
                                                        chip.setText(extra_guest_arraylist.get(i));
                                                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                                        chip.setCloseIcon(drawable);
                                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                        chip.setPadding(5, 5, 5, 5);
                                                        chip.setCloseIconVisible(true);
                                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                        chip.setChipStrokeWidth(1f);
                                                        chip.setChipCornerRadius(30f); // set the radius in pixels here
                                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                chipGroup.removeView(chip);
                                                                extra_guest_arraylist.remove(chip.getText().toString());

                                                            }
                                                        });

                                                        chipGroup.addView(chip);

                                                    }

                                                    AlertDialog alert_dialog = dialog_builder.create();

                                                    experience_edittext.setOnKeyListener(new View.OnKeyListener() {
                                                        @Override
                                                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                                            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN&& keyCode == KeyEvent.KEYCODE_ENTER) {
                                                                if (experience_edittext.getText().toString().isEmpty()) return true;
                                                                try {
                                                                    Chip chip = new Chip(GuestList.this);
                                                                    chip.setText(experience_edittext.getText().toString());
                                                                    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null);
                                                                    chip.setCloseIcon(drawable);
                                                                    chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                                    chip.setPadding(5, 5, 5, 5);
                                                                    chip.setCloseIconVisible(true);
                                                                    chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                                    chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                                    chip.setChipStrokeWidth(1f);
                                                                    chip.setChipCornerRadius(30f); // set the radius in pixels here
                                                                    chip.setChipBackgroundColorResource(R.color.chip_background);
                                                                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            chipGroup.removeView(chip);
                                                                            extra_guest_arraylist.remove(chip.getText().toString());

                                                                        }
                                                                    });

                                                                    extra_guest_arraylist.add(extra_guest_arraylist.size(), chip.getText().toString());

                                                                    chipGroup.addView(chip);
                                                                } finally {
                                                                    experience_edittext.setText("");
                                                                }

                                                                return true;
                                                            }
                                                            return false;
                                                        }
                                                    });
                                                    tv_close.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            alert_dialog.dismiss();

                                                        }
                                                    });

                                                    done_btn.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {

                                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                                // Saves with mode "true", the same as every
                                                                // host-side names dialog.
                                                                Save_Accompanying_Guest(extra_guest_arraylist, id, finalTagsCountZero, "true");

                                                            } else {
                                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);

                                                            }
                                                            alert_dialog.dismiss();


                                                        }
                                                    });


                                                    if (alert_dialog.getWindow() != null) {
                                                        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                    }
                                                    alert_dialog.show();
                                                }

                                                    return true;
                                                }
                                            });

                                        popup.show();
                                    }
                                }
                            });

                            //Guest List Start
                            JSONArray guest_array = jsonObject.getJSONArray("invitee_list");
                            // Each invitee must carry name, photo, email, to_accountuser,
                            // event_extra_guest_list, id and status. A missing key throws
                            // JSONException, which stops the loop and skips the adapter setup
                            // after it.
                            for (int i = 0; i < guest_array.length(); i++) {
                                JSONObject object = guest_array.getJSONObject(i);
                                String invitee_name_guest = object.getString("invitee_name");
                                String invitee_photo_guest = object.getString("invitee_photo");
                                String invitee_email_guest = object.getString("invitee_email");
                                String invitee_mobile_guest = "";
                                // A missing or JSON-null mobile becomes an empty string, not the
                                // text "null".
                                if(object.has("invitee_mobile") && !object.isNull("invitee_mobile")){
                                  invitee_mobile_guest =   object.getString("invitee_mobile");
                                }
                                String to_accountuser_guest = object.getString("to_accountuser");
                                JSONArray extraguset_jsonarray_guest = object.getJSONArray("event_extra_guest_list");
                                ArrayList<String> extra_guest_arraylist_guest = new ArrayList<String>();

                                for (int j = 0; j < extraguset_jsonarray_guest.length(); j++) {
                                    extra_guest_arraylist_guest.add(j, extraguset_jsonarray_guest.get(j).toString());
                                }
                                // Recorded at parse time, for the same empty-list message rule in
                                // Save_Accompanying_Guest that the host flag feeds.
                                boolean tagsCountZeroGuest = extra_guest_arraylist_guest.size() == 0;
                                String id_guest = object.getString("id");
                                String inv_status_guest =  object.getString("status");

                                // Defaults to an empty string, so invitees without the key go to
                                // the guest list.
                                String is_co_host="";
                                if(object.has("is_co_host")){
                                    is_co_host=object.getString("is_co_host");
                                }

                                // Every model receives the response-level is_own_event, so all
                                // rows carry the same ownership flag.
                                GuestModel guestModel = new GuestModel(id_guest, to_accountuser_guest, is_own_event, invitee_name_guest, invitee_photo_guest, invitee_email_guest, invitee_mobile_guest, inv_status_guest, extra_guest_arraylist_guest, tagsCountZeroGuest,is_co_host);
                                // Only the exact string "true" makes a co-host; "TRUE" or "1" is
                                // treated as a regular guest.
                                if(is_co_host.contentEquals("true")){
                                    coHostModelArrayList.add(guestModel);
                                }else {
                                    guestModelArrayList.add(guestModel);
                                }
                            }
                            // Guest List End


                            adapter = new Guest_Adapter(GuestList.this, guestModelArrayList);
                            // New adapters are created on every successful fetch, so each row's
                            // listeners capture values from this reply only.
                            guestList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            coHostAdapter = new Co_host_Adapter(GuestList.this, coHostModelArrayList);
                            co_host_list.setAdapter(coHostAdapter);
                            empty_co_host_list.setAdapter(coHostAdapter);
                            coHostAdapter.notifyDataSetChanged();


                            // Emptiness counts only regular guests. If every invitee is a co-host,
                            // the screen still switches to emptyScroll, which carries its own
                            // co-host list.
                            if (guestModelArrayList.size() == 0) {
                                recyclerScroll.setVisibility(View.GONE);
                                emptyScroll.setVisibility(View.VISIBLE);
                                // The message depends on the mode, tested with contains. A mode
                                // that matches none of the four leaves no_users showing its
                                // previous text.
                                if (mode.contains("All")) {
                                    if (Commonfunctions.you_don_t_have_any_users != null) {
                                        if (!Commonfunctions.you_don_t_have_any_users.isEmpty()) {
                                            no_users.setText(Commonfunctions.you_don_t_have_any_users);

                                        } else {
                                            no_users.setText(getResources().getString(R.string.you_don_t_have_any_users));
                                        }
                                    } else {
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_users));
                                    }
                                } else if (mode.contains("ACCEPTED")) {
                                    if (Commonfunctions.you_don_t_have_any_accepted_users != null) {
                                        if (!Commonfunctions.you_don_t_have_any_accepted_users.isEmpty()) {
                                            no_users.setText(Commonfunctions.you_don_t_have_any_accepted_users);

                                        } else {
                                            no_users.setText(getResources().getString(R.string.you_don_t_have_any_accepted_users));
                                        }
                                    } else {
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_accepted_users));
                                    }

                                } else if (mode.contains("PENDING")) {
                                    if (Commonfunctions.you_don_t_have_any_pending_users != null) {
                                        if (!Commonfunctions.you_don_t_have_any_pending_users.isEmpty()) {
                                            no_users.setText(Commonfunctions.you_don_t_have_any_pending_users);

                                        } else {
                                            no_users.setText(getResources().getString(R.string.you_don_t_have_any_pending_users));
                                        }
                                    } else {
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_pending_users));
                                    }


                                } else if (mode.contains("DECLINED")) {
                                    if (Commonfunctions.you_don_t_have_any_declined_users != null) {
                                        if (!Commonfunctions.you_don_t_have_any_declined_users.isEmpty()) {
                                            no_users.setText(Commonfunctions.you_don_t_have_any_declined_users);
                                        } else {
                                            no_users.setText(getResources().getString(R.string.you_don_t_have_any_declined_users));
                                        }
                                    } else {
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_declined_users));
                                    }

                                }

                            } else {
                                // At least one guest: the recycler view shows and the empty screen
                                // hides.
                                recyclerScroll.setVisibility(View.VISIBLE);
                                emptyScroll.setVisibility(View.GONE);
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {

                            // Same activation redirect as the other request methods.
                            Intent intent = new Intent(GuestList.this, EmailActivated.class);
                            intent.putExtra("MODE", "Splash");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();

                        } else {
                            // Any other code makes the window touchable again and shows the server
                            // message. The lists were already cleared above.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parent);
                        }
                    } catch (JSONException e) {
                        // A parsing error is logged. The progress overlay was closed before
                        // parsing began.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Reached only when the request cannot be started, so the overlay opened above is
            // closed here.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for invite text for the given id, then copies or shares it. mode_type is
     * tested with contains, and the callers pass "copy" or "share".
     */
    private void Get_Link(String event_id, String mode_type){
        try {
            Commonfunctions.showTProgress(GuestList.this);
            // Preferences are loaded to refresh Token_key before the request.
            Commonfunctions.LoadPreferences(GuestList.this);
            API_Services.Copy_link(GuestList.this, event_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Get_permissions Response :" + result);
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        jsonObj.getString("status");
                        String code = jsonObj.getString("code");
                        String message = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            // Stored in the field before use. Copy puts this text on the
                            // clipboard, and share sends it as the message body.
                            copy_link_message = jsonObj.getString("copy_link_message");

                            if (mode_type.contains("copy")){
                                clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData clip;
                                // "Copy Link" is the clip's label, which describes the clip to the
                                // system; the clipboard content is the invite text.
                                clip = ClipData.newPlainText("Copy Link",copy_link_message);
                                clipboard.setPrimaryClip(clip);

                                // The confirmation toast prefers non-empty server text, and
                                // otherwise uses R.string.copy_clipboard.
                                if (Commonfunctions.copy_clipboard!=null){
                                    if (!Commonfunctions.copy_clipboard.isEmpty()){
                                        Toast.makeText(GuestList.this, Commonfunctions.copy_clipboard, Toast.LENGTH_LONG).show();
                                    }
                                    else{
                                        Toast.makeText(GuestList.this, R.string.copy_clipboard, Toast.LENGTH_LONG).show();
                                    }
                                }else{
                                    Toast.makeText(GuestList.this, R.string.copy_clipboard, Toast.LENGTH_LONG).show();
                                }

                            }else if (mode_type.contains("share")){
                                // Share goes through the system chooser titled with
                                // R.string.share_via, with a fixed subject and the invite text as
                                // the body.
                                Intent share=new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                share.putExtra(Intent.EXTRA_SUBJECT,"Plzcome Party Planner");
                                share.putExtra(Intent.EXTRA_TEXT,copy_link_message);
                                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // Same activation redirect as the other request methods.
                            Intent emailactivate = new Intent(GuestList.this, EmailActivated.class);
                            emailactivate.putExtra("MODE", "Splash");
                            startActivity(emailactivate);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(message, GuestList.this, parent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            // Closes the overlay when the request cannot be started.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Builds a new filter sheet on every tap from a layout with its own ids. receivedLayout stands
     * for Accepted, sentLayout for Declined and pastLayout for No answer, while draftsLayout is
     * hidden.
     */
    private void OpenBottomSheet_sorting(){

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(R.layout.fragment_bottom_sheet);

        allLayout = sheetDialog.findViewById(R.id.allLayout);
        acceptedLayout = sheetDialog.findViewById(R.id.receivedLayout);
        declinedLayout = sheetDialog.findViewById(R.id.sentLayout);
        noAnswerLayout = sheetDialog.findViewById(R.id.pastLayout);
        ((LinearLayout) sheetDialog.findViewById(R.id.draftsLayout)).setVisibility(View.GONE);

        all = sheetDialog.findViewById(R.id.all);
        accepted = sheetDialog.findViewById(R.id.received);
        declined = sheetDialog.findViewById(R.id.sent);
        noAnswer = sheetDialog.findViewById(R.id.past);

        // Option labels come only from resources. They are the same strings the refresh code
        // compares guestType against, so the label set here maps back to the right mode.
        all.setText(getResources().getString(R.string.all));
        accepted.setText(getResources().getString(R.string.accepted));
        declined.setText(getResources().getString(R.string.declined));
        noAnswer.setText(getResources().getString(R.string.no_answer));

        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is set first, so later refreshes follow this choice. The list is then
                // cleared and the adapter notified, so old rows disappear before the reply
                // arrives.
                guestType.setText(getResources().getString(R.string.all));
                guestModelArrayList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                // Offline, the new label and the empty list remain, and a snackbar explains why
                // nothing loaded.
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "All");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        noAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pending option: relabels to no answer, clears the rows and fetches PENDING.
                guestType.setText(getResources().getString(R.string.no_answer));
                guestModelArrayList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "PENDING");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        acceptedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepted option: relabels, clears the rows and fetches ACCEPTED.
                guestType.setText(getResources().getString(R.string.accepted));
                guestModelArrayList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "ACCEPTED");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        declinedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declined option: relabels, clears the rows and fetches DECLINED.
                guestType.setText(getResources().getString(R.string.declined));
                guestModelArrayList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "DECLINED");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        sheetDialog.show();
    }

    /**
     * Edit form for one invitee's name, email and mobile, prefilled with the values captured when
     * the row was bound. Done sends the edited values to Edit_info together with contact_id.
     */
    private void AddDialog(String contact_id,String name,String email,String phone,String image) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GuestList.this);
        View mView = getLayoutInflater().inflate(R.layout.alert_layout, null);
        alertDialog.setView(mView);
        // The keyboard is forced open before the dialog is built. Each of the three buttons below
        // calls hideKeyboard when it closes the dialog.
        showKeyboard();

        // These are activity fields, so hideKeyboard can still reach the name field's window
        // token.
        xet_signin_name = mView.findViewById(R.id.xet_signin_name);
        xet_email = mView.findViewById(R.id.xet_email);
        xet_mob = mView.findViewById(R.id.xet_mob);

        title = mView.findViewById(R.id.title);

        // The title prefers non-empty server text, and otherwise uses R.string.edit_plzcomer.
        if (Commonfunctions.edit_plzcomer!=null){
            if (!Commonfunctions.edit_plzcomer.isEmpty()){
                title.setText(Commonfunctions.edit_plzcomer);
            }else {
                title.setText(getResources().getString(R.string.edit_plzcomer));
            }
        }else {
            title.setText(getResources().getString(R.string.edit_plzcomer));
        }

        xiv_login_createinvitation = mView.findViewById(R.id.xiv_login_createinvitation);
        // The invitation image, the remove link and the warning in the shared alert_layout are
        // hidden, so this dialog only edits.
        xiv_login_createinvitation.setVisibility(View.GONE);

        removeContact = mView.findViewById(R.id.removeContact);
        removeContact.setVisibility(View.GONE);

        // Field hints follow the same server-or-resource rule as the other labels.
        if (Commonfunctions.name!=null){
            if (!Commonfunctions.name.isEmpty()){
                xet_signin_name.setHint(Commonfunctions.name);
            }else {
                xet_signin_name.setHint(getResources().getString(R.string.name));
            }
        }else{
            xet_signin_name.setHint(getResources().getString(R.string.name));
        }

        if (Commonfunctions.email!=null){
            if (!Commonfunctions.email.isEmpty()){
                xet_email.setHint(Commonfunctions.email);
            }else {
                xet_email.setHint(getResources().getString(R.string.email));
            }
        }else{
            xet_email.setHint(getResources().getString(R.string.email));
        }

        if (Commonfunctions.mobile_number!=null){
            if (!Commonfunctions.mobile_number.isEmpty()){
                xet_mob.setHint(Commonfunctions.mobile_number);
            }else {
                xet_mob.setHint(getResources().getString(R.string.mobile_number));
            }
        }else{
            xet_mob.setHint(getResources().getString(R.string.mobile_number));
        }

        // Prefilled with the current values, so Done with no changes sends them back unchanged.
        xet_signin_name.setText(name);
        xet_email.setText(email);
        xet_mob.setText(phone);

        closeDialog = mView.findViewById(R.id.tv_close);
        cancel = mView.findViewById(R.id.cancel_btn);
        if (Commonfunctions.cancel!=null){
            if (!Commonfunctions.cancel.isEmpty()){
                cancel.setText(Commonfunctions.cancel);
            }else {
                cancel.setText(getResources().getString(R.string.cancel));
            }
        }else {
            cancel.setText(getResources().getString(R.string.cancel));
        }

        done = mView.findViewById(R.id.done_btn);
        if (Commonfunctions.done!=null){
            if (!Commonfunctions.done.isEmpty()){
                done.setText(Commonfunctions.done);
            }else {
                done.setText(getResources().getString(R.string.done));
            }
        }else {
            done.setText(getResources().getString(R.string.done));
        }

        profile_pic = mView.findViewById(R.id.profile_pic);

        // Avatar load errors are logged, and the dialog still opens without the picture.
        try {
            Glide.with(GuestList.this).load(image).into(profile_pic);
        }catch (Exception e){
            e.printStackTrace();
        }

        warning_alert = mView.findViewById(R.id.warning_alert);

        warning_alert.setVisibility(View.GONE);

        // Built before the listeners so each button can dismiss this instance.
        final AlertDialog dialog = alertDialog.create();

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideKeyboard();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideKeyboard();
            }
        });

        // The keyboard is hidden first, while the name field is still attached. The values are
        // read before the dialog is dismissed.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                String xname = xet_signin_name.getText().toString();
                String xemail = xet_email.getText().toString();
                String xphone = xet_mob.getText().toString();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    // Argument order matches Edit_info(guestId, email, name, mobile).
                    Edit_info(contact_id, xemail, xname, xphone);
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                // The dialog closes whether or not the request was sent.
                dialog.dismiss();
            }
        });

        if (dialog.getWindow()!=null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();
    }

    public void showKeyboard() {
        // toggleSoftInput toggles the keyboard, so if it is already showing, this call hides it
        // instead of showing it.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Hides the keyboard, and leaves it hidden when the user has already closed it.
     */
    public void hideKeyboard() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the edit dialog's name field while it is attached to a window. Before any edit
            // dialog was opened, or once the field has detached, it falls back to the token of the
            // window's decor view.
            if (xet_signin_name != null && xet_signin_name.getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(xet_signin_name.getWindowToken(), 0);
            } else {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Requests reminders for the given id. When the reply grants SMS permission and lists messages
     * to send, they go to SendSMS_OK; otherwise success is reported at once.
     */
    private void Send_Reminder(String event_id){
        try {
            // The overlay opened here is closed at the start of the callback, or in the catch if
            // the request cannot be made.
            Commonfunctions.showTProgress(GuestList.this);
            Commonfunctions.LoadPreferences(GuestList.this);
            API_Services.Send_Reminder(GuestList.this, event_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Get_permissions Response :" + result);
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        jsonObj.getString("status");
                        String code = jsonObj.getString("code");
                        String message = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            String sms_permission = jsonObj.getString("sms_permission");
                            // parseBoolean returns true only for "true", in any letter case. A
                            // missing key throws earlier, and that exception is only logged.
                            boolean isSMS = Boolean.parseBoolean(sms_permission);

                            if (isSMS) {

                                smslist_array = jsonObj.getJSONArray("sms_notification");

                                // An empty sms_notification array means there is nothing to text,
                                // so the success message shows directly.
                                if (smslist_array.length() != 0){
                                    SendSMS_OK(smslist_array);
                                }else {
                                    if (Commonfunctions.reminder_sent!=null){
                                        if (!Commonfunctions.reminder_sent.isEmpty()){
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.reminder_sent, GuestList.this, parent);
                                        }else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                        }
                                    }else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                    }
                                }
                            }else {
                                // Without SMS permission the reminder still counts as sent, and
                                // the log line records that no SMS step followed.
                                if (Commonfunctions.reminder_sent!=null){
                                    if (!Commonfunctions.reminder_sent.isEmpty()){
                                        Commonfunctions.showsuccesssnackbar(Commonfunctions.reminder_sent, GuestList.this, parent);
                                    }else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                    }
                                }else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                }
                                Timber.tag("GuestList").d("No SMS permission.");
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // Same activation redirect as the other request methods.
                            Intent emailactivate = new Intent(GuestList.this, EmailActivated.class);
                            emailactivate.putExtra("MODE", "Splash");
                            startActivity(emailactivate);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(message, GuestList.this, parent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
    /**
     * Sends edited contact details for one invitee. The reply says which of email and mobile
     * changed; a message is chosen from those two flags, and then the list is fetched again.
     */
    private void Edit_info(String guestId, String email, String name, String mobile)
    {

        try
        {Commonfunctions.showTProgress(GuestList.this);
                Commonfunctions.LoadPreferences(GuestList.this);

                // The API takes name, mobile, email and then the invitee id, an order different
                // from this method's parameters.
                API_Services.Edit_User_info(GuestList.this, Commonfunctions.Token_key, name, mobile, email, guestId, new Server_Callback() {
                    @Override
                    public void onSuccess(String response)
                    {
                        Commonfunctions.dismissTProgress();
                        System.out.println("Get_permissions Response :" + response);
                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            jsonObj.getString("status");
                            String str_code = jsonObj.getString("code");
                            final String str_msg = jsonObj.getString("msg");
                            if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                                String email_changed = jsonObj.getString("email_changed");
                                String mobile_changed = jsonObj.getString("mobile_number_changed");
                                // The flags are tested with contains. Email alone, mobile alone,
                                // or both each get their own message; if neither changed, no
                                // message shows but the list still refreshes.
                                if (email_changed.contains("true") && mobile_changed.contains("false")) {
                                    if (Commonfunctions.email_changed_guest != null) {
                                        if (!Commonfunctions.email_changed_guest.isEmpty()) {
                                            // Backslashes are stripped from the server label, so
                                            // text holding a backslash before an apostrophe shows
                                            // with a plain apostrophe.
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.email_changed_guest.replaceAll("\\\\",""), GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.email_changed_guest), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.email_changed_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                } else if (mobile_changed.contains("true") && email_changed.contains("false")) {
                                    if (Commonfunctions.mobile_changed_guest != null) {
                                        if (!Commonfunctions.mobile_changed_guest.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.mobile_changed_guest.replaceAll("\\\\",""), GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                } else if (email_changed.contains("true") && mobile_changed.contains("true")) {
                                    if (Commonfunctions.email_mobile_changed_guest != null) {
                                        if (!Commonfunctions.email_mobile_changed_guest.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.email_mobile_changed_guest.replaceAll("\\\\",""), GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.email_mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.email_mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                }
                                // Refreshes with the current filter, so the edited values appear
                                // in the row.
                                String filterLabel = guestType.getText().toString();
                                if (filterLabel.contains(getResources().getString(R.string.accepted))) {
                                    GetGuests(GuestList.this.event_id, "ACCEPTED");

                                } else if (filterLabel.contains(getResources().getString(R.string.no_answer))) {
                                    GetGuests(GuestList.this.event_id, "PENDING");

                                } else if (filterLabel.contains(getResources().getString(R.string.all))) {
                                    GetGuests(GuestList.this.event_id, "All");

                                } else if (filterLabel.contains(getResources().getString(R.string.declined))) {
                                    GetGuests(GuestList.this.event_id, "DECLINED");

                                }
                            } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                                // Same activation redirect as the other request methods.
                                Intent in = new Intent(GuestList.this, EmailActivated.class);
                                in.putExtra("MODE", "Splash");
                                startActivity(in);
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                finish();

                            } else {
                                // Any other code makes the window touchable again and shows the
                                // server message.
                                GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                            }
                        } catch (JSONException e) {
                            // print the stack trace
                            e.printStackTrace();
                        }
                    }
                });

        }
        catch (Exception e)
        {
            // Closes the overlay when the request cannot be started.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
    /**
     * Asks whether the reminder should also go out by SMS. OK opens the SMS app once for each
     * listed message, and the other button settles for email only.
     */
    private void SendSMS_OK(JSONArray smsList)
    {
        if(smsList.length()!=0)
        {
            // New, empty static containers are created each time this prompt is shown.
            sms_hmap = new HashMap<>();
            hashSet_sms = new HashSet<>();



            // The prompt prefers non-empty server text, and otherwise uses the resource.
            String prompt = null;
            if (Commonfunctions.invitation_sent_mail != null) {
                if (!Commonfunctions.invitation_sent_mail.isEmpty()) {
                    prompt  = Commonfunctions.invitation_sent_mail;
                } else {
                    prompt  = getResources().getString(R.string.invitation_sent_mail);
                }
            } else {
                prompt  = getResources().getString(R.string.invitation_sent_mail);;
            }
            // Every "#" in the prompt becomes the entry count. With 3 entries, "# guests" reads "3
            // guests".
            String message = prompt.replace("#",String.valueOf(smsList.length()));
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // The title follows the same server-or-resource rule.
            if (Commonfunctions.SMS_INVITATION_TEXT != null) {
                if (!Commonfunctions.SMS_INVITATION_TEXT.isEmpty()) {
                    alertDialogBuilder.setTitle(Commonfunctions.SMS_INVITATION_TEXT);
                } else {
                    alertDialogBuilder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
                }
            } else {
                alertDialogBuilder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
            }
            // Not cancelable, so the user must pick one of the two buttons.
            alertDialogBuilder
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,int id)
                        {
                            // open the SMS app once for every entry in the list
                            for(int i=0;i<smsList.length();i++)
                            {
                                try
                                {
                                    // A malformed entry is logged and skipped, and the loop goes
                                    // on with the rest.
                                    JSONObject sms=smsList.getJSONObject(i);
                                    String body=sms.getString("message");
                                    String number=sms.getString("number");
                                    // Each entry starts its own SMS activity for result code 100,
                                    // one after another.
                                    sendSMS(number,body);
                                }
                                catch(JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.EMAIL_ONLY),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Email only: only the reminder-sent message shows, and no SMS
                            // activity starts.
                            if (Commonfunctions.reminder_sent != null) {
                                if (!Commonfunctions.reminder_sent.isEmpty()) {
                                    Commonfunctions.showsuccesssnackbar(Commonfunctions.reminder_sent, GuestList.this ,GuestList.this.parent);
                                } else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this ,GuestList.this.parent);
                                }
                            } else {
                                Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, GuestList.this.parent);
                            }
                            dialog.dismiss();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
    }
    /**
     * Removes one invitee. The type "co_host" only changes which success message shows; the
     * request is the same for both kinds.
     */
    private void Delete_Invitee(String invitee_id, String type)
    {

        try
        {Commonfunctions.showTProgress(GuestList.this);
                Commonfunctions.LoadPreferences(GuestList.this);

                API_Services.Delete_Invitee(GuestList.this, invitee_id, Commonfunctions.Token_key, new Server_Callback() {
                    @Override
                    public void onSuccess(String response)
                    {
                        // The overlay is closed first, before parsing the reply.
                        Commonfunctions.dismissTProgress();
                        System.out.println("Get_permissions Response :" + response);
                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            jsonObj.getString("status");
                            String str_code = jsonObj.getString("code");
                            final String str_msg = jsonObj.getString("msg");
                            if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                                // Co-hosts get the cohost_delete message, and every other type
                                // gets invitee_delete, each with a resource fallback.
                                if (type.contentEquals("co_host")) {
                                    if (Commonfunctions.cohost_delete != null) {
                                        if (!Commonfunctions.cohost_delete.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.cohost_delete, GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.cohost_delete), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.cohost_delete), GuestList.this ,GuestList.this.parent);
                                    }
                                } else {
                                    if (Commonfunctions.invitee_delete != null) {
                                        if (!Commonfunctions.invitee_delete.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.invitee_delete, GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.invitee_delete), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.invitee_delete), GuestList.this ,GuestList.this.parent);
                                    }
                                }
                                // Refreshes with the current filter, so the removed invitee
                                // disappears from its list.
                                String guest_type = guestType.getText().toString();
                                if (guest_type.contains(getResources().getString(R.string.accepted))) {
                                    GetGuests(GuestList.this.event_id, "ACCEPTED");

                                } else if (guest_type.contains(getResources().getString(R.string.no_answer))) {
                                    GetGuests(GuestList.this.event_id, "PENDING");

                                } else if (guest_type.contains(getResources().getString(R.string.all))) {
                                    GetGuests(GuestList.this.event_id, "All");

                                } else if (guest_type.contains(getResources().getString(R.string.declined))) {
                                    GetGuests(GuestList.this.event_id, "DECLINED");

                                }
                            } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                                // This activation redirect finishes without the slide transition
                                // that the other request methods use.
                                Intent in = new Intent(GuestList.this, EmailActivated.class);
                                in.putExtra("MODE", "Splash");
                                startActivity(in);
                                finish();

                            } else {
                                // Any other code makes the window touchable again and shows the
                                // server message.
                                GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                            }
                        } catch (JSONException e) {
                            // print the stack trace
                            e.printStackTrace();
                        }
                    }
                });

        }
        catch (Exception e)
        {
            // Closes the overlay when the request cannot be started.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
    /**
     * Sends the full list of accompanying names for one id as a JSON array string. mode is "true"
     * from the host dialogs and "false" from the row dialogs, and flag records whether the list
     * was empty when loaded.
     */
    private void Save_Accompanying_Guest(ArrayList<String> guest_extra,String event_id,boolean flag,String mode)
    {
        try
        {
            // Example: a list holding Ann and Bo is sent as the text ["Ann","Bo"], and an empty
            // list is sent as [].
            JSONArray guest_list=new JSONArray();


            for(int i=0;i<guest_extra.size();i++)
            {
                guest_list.put(guest_extra.get(i));
            }
            Timber.tag("GuestList").e(guest_extra.toString());
            // No progress overlay is shown for this call, unlike GetGuests.
            Commonfunctions.LoadPreferences(GuestList.this);
                   API_Services.Add_Remove_Guest(GuestList.this,Commonfunctions.Token_key,guest_list.toString(),event_id,mode,new Server_Callback() {
                       @Override
                       public void onSuccess(String response)
                       {
                           // Touch is re-enabled as soon as any reply arrives, before the code is
                           // checked.
                           GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                           System.out.println("save_accompanying_guest Response :" + response);
                           try {

                               JSONObject jsonObj = new JSONObject(response);
                               jsonObj.getString("status");
                               String str_code = jsonObj.getString("code");
                               final String str_msg = jsonObj.getString("msg");
                               if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                                   // Refreshes with the current filter, so the saved names show in
                                   // the row.
                                   String filterLabel = guestType.getText().toString();
                                   if (filterLabel.contains(getResources().getString(R.string.accepted))) {
                                       GetGuests(GuestList.this.event_id, "ACCEPTED");

                                   } else if (filterLabel.contains(getResources().getString(R.string.no_answer))) {
                                       GetGuests(GuestList.this.event_id, "PENDING");

                                   } else if (filterLabel.contains(getResources().getString(R.string.all))) {
                                       GetGuests(GuestList.this.event_id, "All");

                                   } else if (filterLabel.contains(getResources().getString(R.string.declined))) {
                                       GetGuests(GuestList.this.event_id, "DECLINED");

                                   }
                                   // If names remain, the saved message shows. An empty list shows
                                   // it only when the invitee had names when loaded (flag false).
                                   // Example: two names loaded, both removed and saved, gives the
                                   // message; none loaded and none added gives none.
                                   if (guest_extra.size() != 0) {
                                       if (Commonfunctions.accompanying_saved != null) {
                                           if (!Commonfunctions.accompanying_saved.isEmpty()) {
                                               Commonfunctions.showsuccesssnackbar(Commonfunctions.accompanying_saved,GuestList.this ,GuestList.this.parent);
                                           } else {
                                               Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved), GuestList.this ,GuestList.this.parent);
                                           }
                                       } else {
                                           Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved),GuestList.this ,GuestList.this.parent);
                                       }
                                   } else if (!flag) {
                                       if (Commonfunctions.accompanying_saved != null) {
                                           if (!Commonfunctions.accompanying_saved.isEmpty()) {
                                               Commonfunctions.showsuccesssnackbar(Commonfunctions.accompanying_saved,GuestList.this ,GuestList.this.parent);
                                           } else {
                                               Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved),GuestList.this ,GuestList.this.parent);
                                           }
                                       } else {
                                           Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved),GuestList.this ,GuestList.this.parent);
                                       }
                                   }
                               } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                                   // Same activation redirect as the other request methods.
                                   Intent in = new Intent(GuestList.this, EmailActivated.class);
                                   in.putExtra("MODE", "Splash");
                                   startActivity(in);
                                   overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                   finish();

                               } else {
                                   GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                   Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                               }
                           } catch (JSONException e) {
                               // print the stack trace
                               e.printStackTrace();
                           }
                       }
                   });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Sets or clears co-host status for one invitee: flag "true" promotes and "false" demotes. The
     * success message follows the is_co_host value in the reply, not the flag that was sent.
     */
    private void Add_Remove_CoHost(String flag,String guest_id)
    {
        try
        {
            Commonfunctions.LoadPreferences(GuestList.this);
            API_Services.Add_Remove_CoHost(GuestList.this,Commonfunctions.Token_key,guest_id,flag,new Server_Callback() {
                @Override
                public void onSuccess(String response)
                {
                    // Touch is re-enabled as soon as any reply arrives.
                    GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    System.out.println("save_accompanying_guest Response :" + response);
                    try {

                        JSONObject jsonObj = new JSONObject(response);
                        jsonObj.getString("status");
                        String str_code = jsonObj.getString("code");
                        final String str_msg = jsonObj.getString("msg");
                        if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                            // Refreshes with the current filter, so the invitee moves between the
                            // co-host and guest lists.
                            String filterLabel = guestType.getText().toString();
                            if (filterLabel.contains(getResources().getString(R.string.accepted))) {
                                GetGuests(GuestList.this.event_id, "ACCEPTED");

                            } else if (filterLabel.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(GuestList.this.event_id, "PENDING");

                            } else if (filterLabel.contains(getResources().getString(R.string.all))) {
                                GetGuests(GuestList.this.event_id, "All");

                            } else if (filterLabel.contains(getResources().getString(R.string.declined))) {
                                GetGuests(GuestList.this.event_id, "DECLINED");

                            }
                            // Read after the refresh call has been made. If the key is missing,
                            // the message is skipped but the refresh has already been requested.
                            String isCohost = jsonObj.getString("is_co_host");
                            if (isCohost.contentEquals("true")) {
                                if (Commonfunctions.successful_co_host != null) {
                                    if (!Commonfunctions.successful_co_host.isEmpty()) {
                                        Commonfunctions.showsuccesssnackbar(Commonfunctions.successful_co_host, GuestList.this ,GuestList.this.parent);
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.successful_co_host), GuestList.this ,GuestList.this.parent);
                                    }
                                } else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.successful_co_host), GuestList.this ,GuestList.this.parent);
                                }
                            } else {
                                if (Commonfunctions.successful_guest != null) {
                                    if (!Commonfunctions.successful_guest.isEmpty()) {
                                        Commonfunctions.showsuccesssnackbar(Commonfunctions.successful_guest, GuestList.this ,GuestList.this.parent);
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.successful_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                } else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.successful_guest), GuestList.this ,GuestList.this.parent);
                                }
                            }

                        } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                            // Same activation redirect as the other request methods.
                            Intent in = new Intent(GuestList.this, EmailActivated.class);
                            in.putExtra("MODE", "Splash");
                            startActivity(in);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();

                        } else {
                            GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                        }
                    } catch (JSONException e) {
                        // print the stack trace
                        e.printStackTrace();
                    }
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Request code 100 is the one sendSMS uses. The sent message shows on every return from the
     * SMS app, whatever resultCode reports.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==100)
        Commonfunctions.showsuccesssnackbar(getString(R.string.email_message_sent), GuestList.this ,GuestList.this.parent);
    }
    /**
     * Opens an SMS composer for one number with the text prefilled; the smsto: scheme carries the
     * recipient.
     */
    public void sendSMS(String phone, String message)
    {
        try
        {


            // Creating intent
            Intent sms_Intent = new Intent(Intent.ACTION_SENDTO);
            Uri uri = Uri.parse("smsto:" + phone);
            // "sms_body" is the extra that SMS apps read for the prefilled text.
            sms_Intent.putExtra("sms_body", message);
            sms_Intent.setData(uri);
            // Check any activity can handle intent
            if (sms_Intent.resolveActivity(getPackageManager()) != null)
            {
                // Started for result with code 100 so onActivityResult can confirm. When no app
                // can handle the intent, nothing starts and nothing is shown.
                startActivityForResult(sms_Intent, 100);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Non-static inner class, so each adapter holds a reference to the enclosing GuestList.
     * Binds GuestModel rows and drives the per-guest popup and dialogs. It reads the activity
     * fields status, voting, is_own_event, is_extra_guest_available, event_completed and event_id,
     * which must be set before binding.
     */
    class Co_host_Adapter extends RecyclerView.Adapter<Co_host_Adapter.ViewHolder> {
        // Context object.
        Context context;
        // List Object.
        ArrayList<GuestModel> coHostModelList;
        // Constructor Of This Adapter Class.
        public Co_host_Adapter(Context context, ArrayList<GuestModel> coHostModelList) {
            // Keeps the caller's list rather than a copy. GetGuests clears and refills
            // coHostModelArrayList and builds a new adapter on each fetch.
            this.coHostModelList = coHostModelList;
            this.context = context;
        }
        // This method creates views for the RecyclerView by inflating the layout content_guest_list in the respective view holder.
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflate the layout XML to create the corresponding view objects.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_guest_list, parent, false);
            // Rows use the same content_guest_list layout as regular guests.
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // Row values are read once here and captured by the click listeners, so each listener
            // acts on the row as it was when bound.
            final String id = coHostModelList.get(holder.getAdapterPosition()).getId();
            final String name = coHostModelList.get(holder.getAdapterPosition()).getInvitee_name();
            String invitee_email = coHostModelList.get(holder.getAdapterPosition()).getInvitee_email();
            String invitee_mobile = coHostModelList.get(holder.getAdapterPosition()).getInvitee_mobile();
            String image = coHostModelList.get(position).getInvitee_photo();
            // The dialogs below add to and remove from whatever list the model returns, in place.
            final ArrayList<String> guestExtraList = coHostModelList.get(position).getExtraGuestList();
            String to_accountuser = coHostModelList.get(position).getTo_accountuser();
            // Carries the parse-time flag to Save_Accompanying_Guest.
            final boolean guestCountZero = coHostModelList.get(position).isTagsCountZero();
            final String co_host = coHostModelList.get(position).getCo_host();

            // Binding a row also hides the activity's add card for draft and cancelled events. Its
            // own action area is hidden for those statuses too.
            if (status.equals("DRAFT") || status.equals("CANCELLED")) {
                card_view_addFriend.setVisibility(View.GONE);
                holder.accept_decline_layout.setVisibility(View.GONE);
            }

            holder.contact_title.setText(name);
            holder.email_text.setText(invitee_email);
            holder.mobile_text.setText(invitee_mobile);

            // Bracket-free text, as in the host block: a list holding Ann and Bo shows as "Ann,
            // Bo".
            String extraGuestsText = guestExtraList.toString();

            holder.extraGuest.setText(extraGuestsText.replaceAll("[\\[\\]]", ""));

            holder.extraGuest_text.setText(extraGuestsText.replaceAll("[\\[\\]]", ""));

            // Names dialog for a co-host row. It is not cancelable; Done saves with mode "false"
            // for this co-host's id, and close fetches again.
            holder.extraGuest_text.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                            View layout = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                            builder.setView(layout);
                            builder.setCancelable(false);

                            ImageView closeIcon = layout.findViewById(R.id.tv_close);
                            Button done = layout.findViewById(R.id.done_btn);

                            if (Commonfunctions.done != null) {
                                if (!Commonfunctions.done.isEmpty()) {
                                    done.setText(Commonfunctions.done);
                                } else {
                                    done.setText(getResources().getString(R.string.done));
                                }
                            } else {
                                done.setText(getResources().getString(R.string.done));
                            }


                            TextView title = layout.findViewById(R.id.title);
                            if (Commonfunctions.who_will_be_attending != null) {
                                if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                    title.setText(Commonfunctions.who_will_be_attending);
                                } else {
                                    title.setText(getResources().getString(R.string.who_will_be_attending));
                                }
                            } else {
                                title.setText(getResources().getString(R.string.who_will_be_attending));
                            }

                            TextView title_desc = layout.findViewById(R.id.title_desc);
                            if (Commonfunctions.write_names_desc != null) {
                                if (!Commonfunctions.write_names_desc.isEmpty()) {
                                    title_desc.setText(Commonfunctions.write_names_desc);
                                } else {
                                    title_desc.setText(getResources().getString(R.string.write_names_desc));
                                }
                            } else {
                                title_desc.setText(getResources().getString(R.string.write_names_desc));
                            }

                            final EditText nameGuest = layout.findViewById(R.id.nameGuest);
                            if (Commonfunctions.type_enter_add != null) {
                                if (!Commonfunctions.type_enter_add.isEmpty()) {
                                    nameGuest.setHint(Commonfunctions.type_enter_add);
                                } else {
                                    nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                }
                            } else {
                                nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                            }

                            final ChipGroup chipGroup = layout.findViewById(R.id.chipGroup);

                            // Chips mirror guestExtraList when the dialog opens, and closing a
                            // chip removes the first entry with equal text.
                            for (int i = 0; i < guestExtraList.size(); i++) {
                                final Chip chip = new Chip(GuestList.this);


                                chip.setText(guestExtraList.get(i));

                                chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                chip.setPadding(5, 5, 5, 5);
                                chip.setCloseIconVisible(true);
                                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                chip.setChipStrokeColorResource(R.color.chip_border_color);
                                chip.setChipStrokeWidth(1f);
                                chip.setChipCornerRadius(30f);
                                chip.setChipBackgroundColorResource(R.color.chip_background);

                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        chipGroup.removeView(chip);
                                        guestExtraList.remove(chip.getText().toString());
                                    }
                                });
                                chipGroup.addView(chip);
                            }

                            // Created before the handlers so close and Done can dismiss this
                            // instance.
                            final AlertDialog dialog = builder.create();

                            nameGuest.setOnKeyListener(new View.OnKeyListener() {
                                @Override
                                public boolean onKey(View view, int keyCode, KeyEvent event) {
                                    // ENTER on key-down adds a chip from non-blank text and is
                                    // always consumed; every other key returns false.
                                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                                        if (!nameGuest.getText().toString().isEmpty()) {
                                            try {
                                                final Chip chip = new Chip(GuestList.this);


                                                chip.setText(nameGuest.getText().toString());
                                                chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                                chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                chip.setPadding(5, 5, 5, 5);

                                                chip.setCloseIconVisible(true);
                                                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                chip.setChipStrokeWidth(1f);
                                                chip.setChipCornerRadius(30f);
                                                chip.setChipBackgroundColorResource(R.color.chip_background);
                                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        chipGroup.removeView(chip);
                                                        guestExtraList.remove(chip.getText().toString());
                                                    }
                                                });
                                                // Appended at the end, so list order matches chip
                                                // order.
                                                guestExtraList.add(guestExtraList.size(), chip.getText().toString());
                                                chipGroup.addView(chip);
                                            } finally {
                                                // Cleared in finally, so the typed text is removed
                                                // even if chip setup throws.
                                                nameGuest.setText("");
                                            }
                                        }
                                        return true;
                                    }
                                    return false;
                                }
                            });


                            closeIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Close fetches again with the current filter, so the row
                                    // shows the server's names instead of any unsaved edits.
                                    String filterLabel = guestType.getText().toString();


                                    // event_id here is the activity field, read through the
                                    // enclosing instance.
                                    if (filterLabel.contains(getResources().getString(R.string.accepted)))
                                        GetGuests(event_id, "ACCEPTED");
                                    else if (filterLabel.contains(getResources().getString(R.string.no_answer)))
                                        GetGuests(event_id, "PENDING");
                                    else if (filterLabel.contains(getResources().getString(R.string.all)))
                                        GetGuests(event_id, "All");
                                    else if (filterLabel.contains(getResources().getString(R.string.declined)))
                                        GetGuests(event_id, "DECLINED");

                                    dialog.dismiss();
                                }
                            });
                            done.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        // The id is read from the list at the position captured
                                        // when the row was bound.
                                        Save_Accompanying_Guest(guestExtraList, coHostModelList.get(position).getId(), guestCountZero, "false");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                    // Dismissed whether or not the save was sent.
                                    dialog.dismiss();
                                }
                            });

                            if (dialog.getWindow() != null)
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();


                        }
                    }
            );

            // Avatar load errors are logged, and the rest of the row still binds.
            try {
                Glide.with(getApplicationContext()).load(image).into(holder.pro_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The badge hides when to_accountuser is empty or contains the text "null".
            if ((to_accountuser.isEmpty() || to_accountuser.contains("null"))) {
                holder.isPlzcomer.setVisibility(View.GONE);
            }


            // Ownership rules for a co-host row. A non-owner gets no actions or contact details
            // and at most a read-only names line. An owner gets the editable names line under the
            // same accepted, voting and extras conditions.
            if (is_own_event != null && !is_own_event.isEmpty()) {
                if (is_own_event.contentEquals("false")) {
                    holder.accept_decline_layout.setVisibility(View.GONE);
                    holder.email_text.setVisibility(View.GONE);
                    holder.mobile_text.setVisibility(View.GONE);
                    holder.extraGuest_text.setVisibility(View.GONE);




                    // The read-only line shows only when the reply is accepted, voting is not on,
                    // extras are allowed and names exist. An empty list leaves it as the
                    // ViewHolder set it.
                    if (coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            holder.extraGuest.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.extraGuest.setVisibility(View.GONE);
                    }
                } else {
                    // Owner case: the editable line shows under the same conditions, and otherwise
                    // is hidden.
                    if (coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            holder.extraGuest_text.setVisibility(View.VISIBLE);
                        }
                    } else {
                        holder.extraGuest_text.setVisibility(View.GONE);
                    }
                }
            }


            // && binds tighter than ||, so this reads (completed) || cancelled. Completed needs
            // the exact extra "true", and a null extra alone never matches.
            if (event_completed != null && event_completed.contentEquals("true") || status.contentEquals("CANCELLED")) {
                holder.accept_decline_layout.setVisibility(View.GONE);
                holder.extraGuest_text.setClickable(false);
                holder.extraGuest_text.setFocusableInTouchMode(false);
            }


            // A row tap opens the popup only while its action area is visible, which the draft,
            // cancelled and completed rules above can turn off.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {

                    if (holder.accept_decline_layout.getVisibility() == View.VISIBLE)
                    {


                        ContextThemeWrapper ctw = new ContextThemeWrapper(GuestList.this, R.style.CustomPopupTheme);


                        PopupMenu popup = new PopupMenu(ctw, holder.list_items);

                        // The row's three-dot icon is tinted while the popup is open.
                        holder.list_items.setColorFilter(getResources().getColor(R.color.link_color));

                        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                            @Override
                            public void onDismiss(PopupMenu menu) {
                                // restore the icon colour once the menu is closed
                                holder.list_items.clearColorFilter();
                            }
                        });

                        // Item 4 shows for pending replies in both voting states. Accepted with
                        // voting off hides 4 and 5, and declined hides 4 and 6. Pending with
                        // voting on also hides 5 and 6, and every other case hides 4, 5 and 6.
                        if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("pending")) && (voting.contains("false"))) {
                            popup.getMenu().getItem(4).setVisible(true);
                        } else if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted")) && (voting.contains("false"))) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                        } else if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("declined")) && (voting.contains("false"))) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("pending")) && (voting.contains("true"))) {
                            popup.getMenu().getItem(4).setVisible(true);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        }

                        // Item 1 opens the names dialog. It shows only for accepted replies with
                        // voting off and extras allowed.
                        if ((coHostModelList.get(position).getStatus().toLowerCase().contentEquals("accepted")) && (voting.contains("false"))
                                && is_extra_guest_available.contentEquals("true")) {
                            popup.getMenu().getItem(1).setVisible(true);
                        } else {
                            popup.getMenu().getItem(1).setVisible(false);
                        }

                        // Invitees with an account lose item 2, and item 0 is retitled to demote
                        // or promote according to co_host. Invitees without an account lose item 0
                        // and get item 2.
                        if (!to_accountuser.isEmpty() && !to_accountuser.contains("null")) {
                            popup.getMenu().getItem(2).setVisible(false);
                            if (co_host.contains("true")) {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.demote_guest));
                            } else {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.promote_co_host));
                            }
                        } else {
                            popup.getMenu().getItem(0).setVisible(false);
                            popup.getMenu().getItem(2).setVisible(true);
                        }

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                // The action is chosen from the tapped item's title. GuestAccept
                                // receives the row id first, then the status text, then an empty
                                // third value.
                                if (item.getTitle() == getResources().getString(R.string.accept))
                                    GuestAccept(coHostModelList.get(holder.getAdapterPosition()).getId(), "ACCEPTED", "");

                                else if (item.getTitle() == getResources().getString(R.string.decline))
                                    GuestAccept(coHostModelList.get(holder.getAdapterPosition()).getId(), "DECLINED", "");

                                // Share and copy both call Get_Link with this row's id, differing
                                // only in the mode text.
                                if (item.getTitle() == getResources().getString(R.string.share_via)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "share");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }
                                // The menu's names dialog can be cancelled with back, and its
                                // close icon only dismisses, with no refresh.
                                if (item.getTitle() == getString(R.string.accompanied_by)) {


                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    View layout = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    builder.setView(layout);

                                    ImageView closeIcon = layout.findViewById(R.id.tv_close);
                                    Button done = layout.findViewById(R.id.done_btn);
                                    if (Commonfunctions.done != null) {
                                        if (!Commonfunctions.done.isEmpty()) {
                                            done.setText(Commonfunctions.done);
                                        } else {
                                            done.setText(getResources().getString(R.string.done));
                                        }
                                    } else {
                                        done.setText(getResources().getString(R.string.done));
                                    }

                                    TextView title = layout.findViewById(R.id.title);
                                    if (Commonfunctions.who_will_be_attending != null) {
                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                            title.setText(Commonfunctions.who_will_be_attending);
                                        } else {
                                            title.setText(getResources().getString(R.string.who_will_be_attending));
                                        }
                                    } else {
                                        title.setText(getResources().getString(R.string.who_will_be_attending));
                                    }

                                    TextView title_desc = layout.findViewById(R.id.title_desc);
                                    if (Commonfunctions.write_names_desc != null) {
                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                            title_desc.setText(Commonfunctions.write_names_desc);
                                        } else {
                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                        }
                                    } else {
                                        title_desc.setText(getResources().getString(R.string.write_names_desc));
                                    }

                                    final EditText nameGuest = layout.findViewById(R.id.nameGuest);
                                    if (Commonfunctions.type_enter_add != null) {
                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                            nameGuest.setHint(Commonfunctions.type_enter_add);
                                        } else {
                                            nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                        }
                                    } else {
                                        nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                    }

                                    final ChipGroup chipGroup = layout.findViewById(R.id.chipGroup);

                                    for (int i = 0; i < guestExtraList.size(); i++) {
                                        final Chip chip = new Chip(GuestList.this);


                                        chip.setText(guestExtraList.get(i));

                                        chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                        chip.setPadding(5, 5, 5, 5);
                                        chip.setCloseIconVisible(true);
                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                        chip.setChipStrokeWidth(1f);
                                        chip.setChipCornerRadius(30f);
                                        chip.setChipBackgroundColorResource(R.color.chip_background);

                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                chipGroup.removeView(chip);
                                                guestExtraList.remove(chip.getText().toString());
                                            }
                                        });
                                        chipGroup.addView(chip);
                                    }

                                    // Created before the handlers so close and Done can dismiss
                                    // it.
                                    final AlertDialog dialog = builder.create();

                                    nameGuest.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View view, int keyCode, KeyEvent event) {
                                            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                                                // An empty entry adds no chip, but the ENTER press
                                                // is still consumed.
                                                if (nameGuest.getText().toString().isEmpty()) return true;
                                                try {
                                                    final Chip chip = new Chip(GuestList.this);
                                                    chip.setText(nameGuest.getText().toString());

                                                    chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                                    chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                    chip.setPadding(5, 5, 5, 5);
                                                    chip.setCloseIconVisible(true);
                                                    chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                    chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                    chip.setChipStrokeWidth(1f);
                                                    chip.setChipCornerRadius(30f);
                                                    chip.setChipBackgroundColorResource(R.color.chip_background);
                                                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            chipGroup.removeView(chip);
                                                            guestExtraList.remove(chip.getText().toString());
                                                        }
                                                    });
                                                    guestExtraList.add(guestExtraList.size(), chip.getText().toString());
                                                    chipGroup.addView(chip);
                                                } finally {
                                                    nameGuest.setText("");
                                                }


                                                return true;
                                            }
                                            return false;
                                        }
                                    });


                                    closeIcon.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    done.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                // Saves with mode "false" for this co-host, the same
                                                // as the names-line dialog.
                                                Save_Accompanying_Guest(guestExtraList, coHostModelList.get(position).getId(), guestCountZero, "false");
                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                                            }
                                            dialog.dismiss();
                                        }
                                    });

                                    if (dialog.getWindow() != null)
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog.show();


                                }
                                if (item.getTitle() == getResources().getString(R.string.copy_link)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "copy");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }
                                // Edit opens AddDialog prefilled with the values captured when the
                                // row was bound.
                                if (item.getTitle() == getResources().getString(R.string.edit_info)) {
                                    AddDialog(id, name, invitee_email, invitee_mobile, image);
                                }
                                // Confirmation before removing a co-host, built only while online.
                                if (item.getTitle() == getResources().getString(R.string.remove)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                        builder.setCancelable(false);
                                        if (Commonfunctions.remove_co_host != null) {
                                            if (!Commonfunctions.remove_co_host.isEmpty()) {
                                                builder.setTitle(Commonfunctions.remove_co_host);
                                            } else {
                                                builder.setTitle(getResources().getString(R.string.remove_co_host));

                                            }
                                        } else {
                                            builder.setTitle(getResources().getString(R.string.remove_co_host));
                                        }


                                        // "$" in the message becomes the invitee's name: "Remove
                                        // $?" with the name Ann reads "Remove Ann?". The server
                                        // text is used when non-empty, and otherwise the resource.
                                        builder.setMessage(Commonfunctions.are_you_sure_user_co_host != null ?
                                                (!Commonfunctions.are_you_sure_user_co_host.isEmpty() ? Commonfunctions.are_you_sure_user_co_host.replace("$", name) : getResources().getString(R.string.are_you_sure_user_co_host).replace("$", name)) :
                                                getResources().getString(R.string.are_you_sure_user_co_host).replace("$", name));
                                        // Yes sits on the negative button and No on the positive
                                        // one. Yes calls Delete_Invitee with type "co_host", so
                                        // the co-host message shows on success.
                                        builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                                try {
                                                    Delete_Invitee(id, "co_host");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                                }
                                            }
                                        });
                                        builder.setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });

                                        // Kept in the activity's alertDialog field, replacing any
                                        // earlier confirmation reference.
                                        alertDialog = builder.create();
                                        alertDialog.show();
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                // Sends reminders for this row's id, only while online.
                                if (item.getTitle() == getResources().getString(R.string.send_reminder)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Send_Reminder(id);
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),
                                                GuestList.this, parent);

                                    }
                                }


                                // Both the promote and demote confirmations flip the current
                                // state: co_host "true" sends "false", and any other value sends
                                // "true".
                                if (item.getTitle() == getString(R.string.promote_co_host)) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    builder.setTitle(getResources().getString(R.string.promote_co_host));

                                    // In the server text, every literal backslash followed by n is
                                    // turned into the system line separator before "$" is
                                    // replaced. A two-part prompt therefore shows on two lines
                                    // with the name filled in. The resource fallback only gets the
                                    // name substitution.
                                    builder.setMessage(Commonfunctions.are_you_sure_co_host != null ?
                                            (!Commonfunctions.are_you_sure_co_host.isEmpty() ? Commonfunctions.are_you_sure_co_host.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))).replace("$", name) : getResources().getString(R.string.are_you_sure_co_host).replace("$", name)) :
                                            getResources().getString(R.string.are_you_sure_co_host).replace("$", name));
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            try {
                                                // The flip is decided from the co_host value
                                                // captured at bind, not from the menu title.
                                                if (co_host.contentEquals("true")) {
                                                    Add_Remove_CoHost("false", id);
                                                } else {
                                                    Add_Remove_CoHost("true", id);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                            }
                                        }
                                    });
                                    builder.setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });

                                    alertDialog = builder.create();
                                    alertDialog.show();
                                }

                                // The demote title here always comes from resources. Guest_Adapter
                                // prefers server text for the same title.
                                if (item.getTitle() == getString(R.string.demote_guest)) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    builder.setTitle(getResources().getString(R.string.demote_guest));

                                    builder.setMessage(Commonfunctions.are_you_sure_demote != null ?
                                            (!Commonfunctions.are_you_sure_demote.isEmpty() ? Commonfunctions.are_you_sure_demote.replace("$", name) : getResources().getString(R.string.are_you_sure_demote).replace("$", name)) :
                                            getResources().getString(R.string.are_you_sure_demote).replace("$", name));
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {

                                            try {
                                                if (co_host.contentEquals("true")) {
                                                    Add_Remove_CoHost("false", id);
                                                } else {
                                                    Add_Remove_CoHost("true", id);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                            }
                                        }
                                    });
                                    builder.setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });

                                    alertDialog = builder.create();
                                    alertDialog.show();
                                }


                                // Every item click reports that it was handled.
                                return true;
                            }
                        });
                        popup.show();
                    }

                }
            });


            // Status dot: pending and accepted get their own dots, and every other value shows the
            // decline dot. The host block instead falls back to the pending dot.
            if (coHostModelList.get(holder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("pending")) {
                holder.incoming_image.setImageResource(R.drawable.ic_dot_pending);
            } else if (coHostModelList.get(holder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("accepted")) {
                holder.incoming_image.setImageResource(R.drawable.ic_dot_active);
            } else {
                holder.incoming_image.setImageResource(R.drawable.ic_dot_decline);
            }


        }


        @Override
        public int getItemCount() {
            // One row per co-host in the list held by this adapter.
            return coHostModelList.size();
        }

        /**
         * Both names views start GONE. Binding reveals at most one of them, and only when the
         * ownership and status rules allow.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView contact_title, email_text, mobile_text, extraGuest, extraGuest_text;
            ImageView incoming_image, isPlzcomer;
            private PorterShapeImageView pro_img;
            RelativeLayout accept_decline_layout;
            ImageView list_items;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                pro_img = itemView.findViewById(R.id.profile_pic);
                contact_title = itemView.findViewById(R.id.contact_title);
                email_text = itemView.findViewById(R.id.email_text);
                mobile_text = itemView.findViewById(R.id.mobile_text);
                extraGuest = itemView.findViewById(R.id.extra_guest);
                extraGuest.setVisibility(View.GONE);
                extraGuest_text = itemView.findViewById(R.id.extraGuest_text);
                extraGuest_text.setVisibility(View.GONE);
                incoming_image = itemView.findViewById(R.id.incoming_image);
                isPlzcomer = itemView.findViewById(R.id.isPlzcomer);
                accept_decline_layout = itemView.findViewById(R.id.accept_decline_layout);
                list_items = itemView.findViewById(R.id.list_items);

            }
        }
    }

    // Adapter for the guest rows: each row offers the accompanying-guest dialog and a popup menu of actions.
    class Guest_Adapter extends RecyclerView.Adapter<Guest_Adapter.ViewHolder> {

        Context context;

        ArrayList<GuestModel> guestModelList;

        /**
         * Keeps the caller's list rather than a copy. GetGuests clears and refills
         * guestModelArrayList, and the filter options clear it before fetching.
         */
        public Guest_Adapter(Context context, ArrayList<GuestModel> guestModelList) {
            this.guestModelList = guestModelList;
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Same row layout as the co-host list.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_guest_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);

            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView contact_title;
            TextView email_text;
            TextView mobile_text;
            ImageView incoming_image;
            ImageView isPlzcomer, list_items;
            RelativeLayout accept_decline_layout;
            TextView extraGuest;
            TextView extraGuest_text;

            private PorterShapeImageView pro_img;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                pro_img = itemView.findViewById(R.id.profile_pic);
                contact_title = itemView.findViewById(R.id.contact_title);
                email_text = itemView.findViewById(R.id.email_text);
                mobile_text = itemView.findViewById(R.id.mobile_text);
                extraGuest = itemView.findViewById(R.id.extra_guest);
                extraGuest.setVisibility(View.GONE);
                extraGuest_text = itemView.findViewById(R.id.extraGuest_text);
                extraGuest_text.setVisibility(View.GONE);
                incoming_image = itemView.findViewById(R.id.incoming_image);
                isPlzcomer = itemView.findViewById(R.id.isPlzcomer);
                accept_decline_layout = itemView.findViewById(R.id.accept_decline_layout);
                list_items = itemView.findViewById(R.id.list_items);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // Row values are captured once here for the listeners, so each click acts on the row
            // as it was when bound.
            final String id = guestModelList.get(viewHolder.getAdapterPosition()).getId();
            final String name = guestModelList.get(viewHolder.getAdapterPosition()).getInvitee_name();
            final String email = guestModelList.get(viewHolder.getAdapterPosition()).getInvitee_email();
            final String mobile = guestModelList.get(viewHolder.getAdapterPosition()).getInvitee_mobile();
            final String image = guestModelList.get(position).getInvitee_photo();
            // The names dialogs below edit whatever list the model returns, in place.
            final ArrayList<String> guestExtraList = guestModelList.get(position).getExtraGuestList();
            final String to_accountuser = guestModelList.get(position).getTo_accountuser();
            // Parse-time flag for Save_Accompanying_Guest's empty-list message rule.
            final boolean isGuestCountZero = guestModelList.get(position).isTagsCountZero();
            final String co_host = guestModelList.get(position).getCo_host();
            // Binding hides the activity's add card and this row's actions for draft and cancelled
            // events.
            if (status.equals("DRAFT") || status.equals("CANCELLED")) {
                card_view_addFriend.setVisibility(View.GONE);
                viewHolder.accept_decline_layout.setVisibility(View.GONE);
            }

            viewHolder.contact_title.setText(name);
            viewHolder.email_text.setText(email);
            // The mobile text is written only when the model supplies a value.
            if (mobile != null) {
                viewHolder.mobile_text.setText(mobile);
            }

            // Bracket-free text: a list holding Ann and Bo shows as "Ann, Bo".
            String extraGuestsText = guestExtraList.toString();
            viewHolder.extraGuest.setText(extraGuestsText.replaceAll("[\\[\\]]", ""));
            viewHolder.extraGuest_text.setText(extraGuestsText.replaceAll("[\\[\\]]", ""));

            // Names dialog for a guest row. It is not cancelable; Done saves with mode "false" for
            // this guest's id, and close fetches again.
            viewHolder.extraGuest_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(GuestList.this);
                    View getOpinionDialog = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                    alertBuilder.setView(getOpinionDialog);
                    alertBuilder.setCancelable(false);
                    final ImageView close = getOpinionDialog.findViewById(R.id.tv_close);
                    final Button done = getOpinionDialog.findViewById(R.id.done_btn);

                    if (Commonfunctions.done != null) {
                        if (!Commonfunctions.done.isEmpty()) {
                            done.setText(Commonfunctions.done);
                        } else {
                            done.setText(getResources().getString(R.string.done));
                        }
                    } else {
                        done.setText(getResources().getString(R.string.done));
                    }

                    final TextView title = getOpinionDialog.findViewById(R.id.title);
                    if (Commonfunctions.who_will_be_attending != null) {
                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                            title.setText(Commonfunctions.who_will_be_attending);
                        } else {
                            title.setText(getResources().getString(R.string.who_will_be_attending));
                        }
                    } else {
                        title.setText(getResources().getString(R.string.who_will_be_attending));
                    }

                    TextView title_desc = getOpinionDialog.findViewById(R.id.title_desc);
                    if (Commonfunctions.write_names_desc != null) {
                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                            title_desc.setText(Commonfunctions.write_names_desc);
                        } else {
                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                        }
                    } else {
                        title_desc.setText(getResources().getString(R.string.write_names_desc));
                    }

                    final EditText nameGuest = getOpinionDialog.findViewById(R.id.nameGuest);
                    if (Commonfunctions.type_enter_add != null) {
                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                            nameGuest.setHint(Commonfunctions.type_enter_add);
                        } else {
                            nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                        }
                    } else {
                        nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                    }

                    final LinearLayout names_layout = getOpinionDialog.findViewById(R.id.names_layout);
                    final ChipGroup chipGroup = getOpinionDialog.findViewById(R.id.chipGroup);
                    // Chips mirror guestExtraList when the dialog opens, and closing a chip
                    // removes the first entry with equal text.
                    for (int i = 0; i < guestExtraList.size(); i++) {
                        final Chip chip = new Chip(GuestList.this);
                        chip.setText(guestExtraList.get(i));
                        chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                        chip.setPadding(5, 5, 5, 5);
                        chip.setCloseIconVisible(true);
                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                        chip.setChipStrokeWidth(1.0f);
                        chip.setChipCornerRadius(30);
                        chip.setChipBackgroundColorResource(R.color.chip_background);
                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                chipGroup.removeView(chip);
                                guestExtraList.remove(chip.getText().toString());
                            }
                        });
                        chipGroup.addView(chip);
                    }

                    // Created before the handlers so close and Done can dismiss it.
                    final AlertDialog dialog_send_opinion = alertBuilder.create();
                    nameGuest.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // ENTER on key-down adds a chip from non-blank text and is consumed.
                            // Other keys, and ENTER on key-up, reach the final return false.
                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                switch (keyCode) {
                                    case KeyEvent.KEYCODE_ENTER:
                                        if (!nameGuest.getText().toString().isEmpty()) {
                                            try {
                                                final Chip chip = new Chip(GuestList.this);
                                                chip.setText(nameGuest.getText().toString());
                                                chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                                chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                chip.setPadding(5, 5, 5, 5);
                                                chip.setCloseIconVisible(true);
                                                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                chip.setChipStrokeWidth(1.0f);
                                                chip.setChipCornerRadius(30);
                                                chip.setChipBackgroundColorResource(R.color.chip_background);
                                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        chipGroup.removeView(chip);
                                                        guestExtraList.remove(chip.getText().toString());
                                                    }
                                                });
                                                // Appended at the end, so list order matches chip
                                                // order.
                                                guestExtraList.add(guestExtraList.size(), chip.getText().toString());
                                                chipGroup.addView(chip);
                                            } finally {
                                                nameGuest.setText("");
                                            }
                                        }
                                        return true;
                                }
                            }
                            return false;
                        }
                    });

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Close fetches again with the current filter, so the row shows the
                            // server's names instead of any unsaved edits.
                            String topBar = guestType.getText().toString();
                            if (topBar.contains(getResources().getString(R.string.accepted))) {
                                GetGuests(event_id, "ACCEPTED");
                            } else if (topBar.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(event_id, "PENDING");
                            } else if (topBar.contains(getResources().getString(R.string.all))) {
                                GetGuests(event_id, "All");
                            } else if (topBar.contains(getResources().getString(R.string.declined))) {
                                GetGuests(event_id, "DECLINED");
                            }
                            dialog_send_opinion.dismiss();
                        }
                    });

                    done.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                // Saves with mode "false" and the guest id read at the captured
                                // position.
                                Save_Accompanying_Guest(guestExtraList, guestModelList.get(position).getId(), isGuestCountZero, "false");
                            } else {
                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                            }
                            dialog_send_opinion.dismiss();
                        }
                    });

                    if (dialog_send_opinion.getWindow() != null) {
                        dialog_send_opinion.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog_send_opinion.show();
                }
            });

            // Avatar load errors are logged, and the rest of the row still binds.
            try {
                Glide.with(getApplicationContext()).load(image).into(viewHolder.pro_img);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The badge is set both ways here, so a recycled row does not keep the previous
            // guest's badge state.
            if (to_accountuser.isEmpty() || to_accountuser.contains("null")) {
                viewHolder.isPlzcomer.setVisibility(View.GONE);
            } else {
                viewHolder.isPlzcomer.setVisibility(View.VISIBLE);
            }

            // Same ownership rules as the co-host rows. A non-owner sees at most the read-only
            // names line, and an owner sees the editable one under the accepted, voting and extras
            // conditions.
            if (is_own_event != null && !is_own_event.isEmpty()) {
                if (is_own_event.contentEquals("false")) {
                    viewHolder.accept_decline_layout.setVisibility(View.GONE);
                    viewHolder.email_text.setVisibility(View.GONE);
                    viewHolder.mobile_text.setVisibility(View.GONE);
                    viewHolder.extraGuest_text.setVisibility(View.GONE);

                    if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            viewHolder.extraGuest.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.extraGuest.setVisibility(View.GONE);
                    }
                } else {
                    if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && !voting.contains("true") && is_extra_guest_available.contentEquals("true")) {
                        if (guestExtraList.size() != 0) {
                            viewHolder.extraGuest_text.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.extraGuest_text.setVisibility(View.GONE);
                    }
                }
            }

            // Completed (only the exact extra "true") or cancelled hides the row actions and sets
            // the names line to not clickable and not focusable in touch mode.
            if ((event_completed != null && event_completed.contentEquals("true")) || status.contentEquals("CANCELLED")) {
                viewHolder.accept_decline_layout.setVisibility(View.GONE);
                viewHolder.extraGuest_text.setClickable(false);
                viewHolder.extraGuest_text.setFocusableInTouchMode(false);
            }

            // A row tap opens the popup only while the row's action area is visible.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.accept_decline_layout.getVisibility() == View.VISIBLE) {
                        Context wrapper = new ContextThemeWrapper(GuestList.this, R.style.CustomPopupTheme);
                        final PopupMenu popup = new PopupMenu(wrapper, viewHolder.list_items);

                        // The three-dot icon is tinted while the popup is open, and the dismiss
                        // listener clears the tint.
                        viewHolder.list_items.setColorFilter(getResources().getColor(R.color.link_color));
                        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                            @Override
                            public void onDismiss(PopupMenu menu) {
                                viewHolder.list_items.clearColorFilter();
                            }
                        });

                        // Same item table as the co-host rows. Item 4 shows for pending replies;
                        // accepted with voting off hides 4 and 5; declined hides 4 and 6; pending
                        // with voting on hides 5 and 6; everything else hides 4, 5 and 6.
                        if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("pending") && voting.contains("false")) {
                            popup.getMenu().getItem(4).setVisible(true);
                        } else if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && voting.contains("false")) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                        } else if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("declined") && voting.contains("false")) {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("pending") && voting.contains("true")) {
                            popup.getMenu().getItem(4).setVisible(true);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        } else {
                            popup.getMenu().getItem(4).setVisible(false);
                            popup.getMenu().getItem(5).setVisible(false);
                            popup.getMenu().getItem(6).setVisible(false);
                        }

                        // Item 1 shows only for accepted replies with voting off and extras
                        // allowed.
                        if (guestModelList.get(position).getStatus().toLowerCase().contentEquals("accepted") && voting.contains("false") && is_extra_guest_available.contentEquals("true")) {
                            popup.getMenu().getItem(1).setVisible(true);
                        } else {
                            popup.getMenu().getItem(1).setVisible(false);
                        }

                        // Invitees without an account get item 2 and lose item 0. Those with an
                        // account lose item 2, and item 0 reads demote or promote according to
                        // co_host.
                        if (to_accountuser.isEmpty() || to_accountuser.contains("null")) {
                            popup.getMenu().getItem(0).setVisible(false);
                            popup.getMenu().getItem(2).setVisible(true);
                        } else {
                            popup.getMenu().getItem(2).setVisible(false);
                            if (co_host.contains("true")) {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.demote_guest));
                            } else {
                                popup.getMenu().getItem(0).setTitle(getString(R.string.promote_co_host));
                            }
                        }

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // The action is chosen from the tapped item's title. GuestAccept
                                // receives the row id, the status text and an empty third value.
                                if (item.getTitle() == getResources().getString(R.string.accept)) {
                                    GuestAccept(guestModelList.get(viewHolder.getAdapterPosition()).getId(), "ACCEPTED", "");
                                } else if (item.getTitle() == getResources().getString(R.string.decline)) {
                                    GuestAccept(guestModelList.get(viewHolder.getAdapterPosition()).getId(), "DECLINED", "");
                                }

                                // Share and copy both call Get_Link with this row's id, differing
                                // only in the mode text.
                                if (item.getTitle() == getResources().getString(R.string.share_via)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "share");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                // The menu's names dialog can be cancelled with back, and its
                                // close icon only dismisses, with no refresh.
                                if (item.getTitle() == getString(R.string.accompanied_by)) {
                                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(GuestList.this);
                                    View getOpinionDialog = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    alertBuilder.setView(getOpinionDialog);

                                    final ImageView close = getOpinionDialog.findViewById(R.id.tv_close);
                                    final Button done = getOpinionDialog.findViewById(R.id.done_btn);

                                    if (Commonfunctions.done != null) {
                                        if (!Commonfunctions.done.isEmpty()) {
                                            done.setText(Commonfunctions.done);
                                        } else {
                                            done.setText(getResources().getString(R.string.done));
                                        }
                                    } else {
                                        done.setText(getResources().getString(R.string.done));
                                    }

                                    final TextView title = getOpinionDialog.findViewById(R.id.title);
                                    if (Commonfunctions.who_will_be_attending != null) {
                                        if (!Commonfunctions.who_will_be_attending.isEmpty()) {
                                            title.setText(Commonfunctions.who_will_be_attending);
                                        } else {
                                            title.setText(getResources().getString(R.string.who_will_be_attending));
                                        }
                                    } else {
                                        title.setText(getResources().getString(R.string.who_will_be_attending));
                                    }

                                    TextView title_desc = getOpinionDialog.findViewById(R.id.title_desc);
                                    if (Commonfunctions.write_names_desc != null) {
                                        if (!Commonfunctions.write_names_desc.isEmpty()) {
                                            title_desc.setText(Commonfunctions.write_names_desc);
                                        } else {
                                            title_desc.setText(getResources().getString(R.string.write_names_desc));
                                        }
                                    } else {
                                        title_desc.setText(getResources().getString(R.string.write_names_desc));
                                    }

                                    final EditText nameGuest = getOpinionDialog.findViewById(R.id.nameGuest);
                                    if (Commonfunctions.type_enter_add != null) {
                                        if (!Commonfunctions.type_enter_add.isEmpty()) {
                                            nameGuest.setHint(Commonfunctions.type_enter_add);
                                        } else {
                                            nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                        }
                                    } else {
                                        nameGuest.setHint(getResources().getString(R.string.type_enter_add));
                                    }

                                    final LinearLayout names_layout = getOpinionDialog.findViewById(R.id.names_layout);
                                    final ChipGroup chipGroup = getOpinionDialog.findViewById(R.id.chipGroup);
                                    for (int i = 0; i < guestExtraList.size(); i++) {
                                        final Chip chip = new Chip(GuestList.this);
                                        chip.setText(guestExtraList.get(i));
                                        chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));

                                        chip.setPadding(5, 5, 5, 5);
                                        chip.setCloseIconVisible(true);
                                        chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                        chip.setChipStrokeColorResource(R.color.chip_border_color);
                                        chip.setChipStrokeWidth(1.0f);
                                        chip.setChipCornerRadius(30);
                                        chip.setChipBackgroundColorResource(R.color.chip_background);
                                        chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                chipGroup.removeView(chip);
                                                guestExtraList.remove(chip.getText().toString());
                                            }
                                        });
                                        chipGroup.addView(chip);
                                    }

                                    // Created before the handlers so close and Done can dismiss
                                    // it.
                                    final AlertDialog dialog_send_opinion = alertBuilder.create();

                                    nameGuest.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                                switch (keyCode) {
                                                    case KeyEvent.KEYCODE_ENTER:
                                                        if (!nameGuest.getText().toString().isEmpty()) {
                                                            try {
                                                                final Chip chip = new Chip(GuestList.this);
                                                                chip.setText(nameGuest.getText().toString());
                                                                chip.setCloseIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.close_chip, null));
                                                                chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#aa99bc")));
                                                                chip.setPadding(5, 5, 5, 5);
                                                                chip.setCloseIconVisible(true);
                                                                chip.setTextAppearanceResource(R.style.ChipTextStyle);
                                                                chip.setChipStrokeColorResource(R.color.chip_border_color);
                                                                chip.setChipStrokeWidth(1.0f);
                                                                chip.setChipCornerRadius(30);
                                                                chip.setChipBackgroundColorResource(R.color.chip_background);
                                                                chip.setOnCloseIconClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View view) {
                                                                        chipGroup.removeView(chip);
                                                                        guestExtraList.remove(chip.getText().toString());
                                                                    }
                                                                });
                                                                guestExtraList.add(guestExtraList.size(), chip.getText().toString());
                                                                chipGroup.addView(chip);
                                                            } finally {
                                                                nameGuest.setText("");
                                                            }
                                                        }
                                                        return true;
                                                }
                                            }
                                            return false;
                                        }
                                    });

                                    close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog_send_opinion.dismiss();
                                        }
                                    });

                                    done.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                // Saves with mode "false" for this guest.
                                                Save_Accompanying_Guest(guestExtraList, guestModelList.get(position).getId(), isGuestCountZero, "false");
                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);
                                            }
                                            dialog_send_opinion.dismiss();
                                        }
                                    });

                                    if (dialog_send_opinion.getWindow() != null) {
                                        dialog_send_opinion.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                    dialog_send_opinion.show();
                                }

                                if (item.getTitle() == getResources().getString(R.string.copy_link)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Get_Link(id, "copy");
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                // Edit opens AddDialog with the name, email, mobile and photo
                                // captured when the row was bound.
                                if (item.getTitle() == getResources().getString(R.string.edit_info)) {
                                    AddDialog(id, name, email, mobile, image);
                                }

                                // Confirmation before removing a guest, built only while online.
                                if (item.getTitle() == getResources().getString(R.string.remove)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                        builder.setCancelable(false);
                                        if (Commonfunctions.remove_guest != null) {
                                            if (!Commonfunctions.remove_guest.isEmpty()) {
                                                builder.setTitle(Commonfunctions.remove_guest);
                                            } else {
                                                builder.setTitle(getResources().getString(R.string.remove_guest));
                                            }
                                        } else {
                                            builder.setTitle(getResources().getString(R.string.remove_guest));
                                        }

                                        // The server text is used when non-null and non-empty, and
                                        // otherwise the resource. In both cases "$" becomes the
                                        // guest's name, so "Remove $?" with Ann reads "Remove
                                        // Ann?".
                                        builder.setMessage(Commonfunctions.are_you_sure_user != null ? !Commonfunctions.are_you_sure_user.isEmpty() ? Commonfunctions.are_you_sure_user.replace("$", name) : getResources().getString(R.string.are_you_sure_user).replace("$", name) : getResources().getString(R.string.are_you_sure_user).replace("$", name));
                                        // Yes sits on the negative button and calls Delete_Invitee
                                        // with an empty type, so the invitee message shows on
                                        // success.
                                        builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    Delete_Invitee(id, "");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                                }
                                            }
                                        });
                                        builder.setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        // Stored in the activity's alertDialog field, replacing
                                        // any earlier confirmation reference.
                                        alertDialog = builder.create();
                                        alertDialog.show();
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                // Sends reminders for this row's id, only while online.
                                if (item.getTitle() == getResources().getString(R.string.send_reminder)) {
                                    if (Commonfunctions.isInternetOn(GuestList.this)) {
                                        Send_Reminder(id);
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                                    }
                                }

                                // Promote and demote both flip the captured co_host state: "true"
                                // sends "false", and any other value sends "true".
                                if (item.getTitle() == getString(R.string.promote_co_host)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    builder.setTitle(getResources().getString(R.string.promote_co_host));
                                    // In the server prompt, each literal backslash followed by n
                                    // becomes a line break before the name is substituted for "$";
                                    // the resource fallback only gets the substitution.
                                    builder.setMessage(Commonfunctions.are_you_sure_co_host != null ? !Commonfunctions.are_you_sure_co_host.isEmpty() ? Commonfunctions.are_you_sure_co_host.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator"))).replace("$", name) : getResources().getString(R.string.are_you_sure_co_host).replace("$", name) : getResources().getString(R.string.are_you_sure_co_host).replace("$", name));
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                if (co_host.contentEquals("true")) {
                                                    Add_Remove_CoHost("false", id);
                                                } else {
                                                    Add_Remove_CoHost("true", id);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                            }
                                        }
                                    });
                                    builder.setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog = builder.create();
                                    alertDialog.show();
                                }

                                // Unlike the co-host adapter, the demote title here prefers
                                // non-empty server text.
                                if (item.getTitle() == getString(R.string.demote_guest)) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(GuestList.this);
                                    builder.setCancelable(false);
                                    if (Commonfunctions.demote_guest != null) {
                                        if (!Commonfunctions.demote_guest.isEmpty()) {
                                            builder.setTitle(Commonfunctions.demote_guest);
                                        } else {
                                            builder.setTitle(getResources().getString(R.string.demote_guest));
                                        }
                                    } else {
                                        builder.setTitle(getResources().getString(R.string.demote_guest));
                                    }

                                    builder.setMessage(Commonfunctions.are_you_sure_demote != null ? !Commonfunctions.are_you_sure_demote.isEmpty() ? Commonfunctions.are_you_sure_demote.replace("$", name) : getResources().getString(R.string.are_you_sure_demote).replace("$", name) : getResources().getString(R.string.are_you_sure_demote).replace("$", name));
                                    builder.setNegativeButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                if (co_host.contentEquals("true")) {
                                                    Add_Remove_CoHost("false", id);
                                                } else {
                                                    Add_Remove_CoHost("true", id);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Commonfunctions.showerrorsnackbar(getString(R.string.unexpected_error), GuestList.this, parent);
                                            }
                                        }
                                    });

                                    builder.setPositiveButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog = builder.create();
                                    alertDialog.show();
                                }
                                // Every item click reports that it was handled.
                                return true;
                            }
                        });
                        popup.show();
                    }
                }
            });

            // Status dot: pending and accepted get their own dots, and any other value shows the
            // decline dot.
            if (guestModelList.get(viewHolder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("pending")) {
                viewHolder.incoming_image.setImageResource(R.drawable.ic_dot_pending);
            } else if (guestModelList.get(viewHolder.getAdapterPosition()).getStatus().toLowerCase().contentEquals("accepted")) {
                viewHolder.incoming_image.setImageResource(R.drawable.ic_dot_active);
            } else {
                viewHolder.incoming_image.setImageResource(R.drawable.ic_dot_decline);
            }
        }

        @Override
        public int getItemCount() {
            // One row per regular guest in the list held by this adapter.
            return guestModelList.size();
        }
    }
}
