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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class GuestList extends AppCompatActivity {
    private static final String TAG = "GuestList";
    public static HashSet<HashMap<String , String >> hashSet_sms;
    public static HashMap<String,String> sms_hmap;
    private RelativeLayout accept_decline_layout;
    private TextView accepted;
    private LinearLayout acceptedLayout;
    Guest_Adapter adapter;
    private TextView add_guests;
    private TextView add_guests_empty;
    AlertDialog alertDialog;
    private TextView all;
    private LinearLayout allLayout;
    private API_Services appservice;
    private Button cancel;
    private CardView card_view_Empty;
    CardView card_view_addFriend;
    ClipboardManager clipboard;
    private ImageView closeDialog;
    Co_host_Adapter coHostAdapter;
    private RecyclerView co_host_list;
    private TextView declined;
    private LinearLayout declinedLayout;
    private Button done;
    private TextView email_text;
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
    String event_completed;
    String event_id;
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
    String isOwnEvent;
    private ImageView isPlzcomer;
    String is_extra_guest_available;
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
    private JSONArray smslist_array;
    String status;
    private TextView title;
    private TextView toolbarTitle;
    String voting;
    private TextView warning_alert;
    private TextInputEditText xet_email;
    private TextInputEditText xet_mob;
    private TextInputEditText xet_signin_name;
    private ImageView xiv_login_createinvitation;
    ArrayList<GuestModel> guestModelArrayList = new ArrayList<>();
    ArrayList<GuestModel> coHostModelArrayList = new ArrayList<>();
    private String copy_link_message = "";
    private String select = "All";

    @Override
    protected void attachBaseContext(Context newBase) {
        String code  ="";
        code = LanguageHelper.getUserLanguage(newBase);
        // The locale has to be applied here, before the activity resolves any resources. The
        // strings loaded in onCreate and setStringData then use the user's language.
        super.attachBaseContext(LanguageHelper.wrap(newBase, code));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.tag("create event").i("Setting screen name: " + "Guest List");
        // mTracker is assigned in onCreate, which always runs before onResume, so it is set by
        // this point. The screen name sent is "~From Event Summary~Guest List".
        mTracker.setScreenName("~From Event Summary" + "~" + "Guest List");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_list);

        parent = (View) findViewById(android.R.id.content);
        CommonIDs();

         // This listener can only be attached after CommonIDs, because card_view_Empty is looked
         // up there.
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
        mTracker = ((AppController) getApplication()).getDefaultTracker();
        Bundle b = getIntent().getExtras();
        if(b!=null)
        {
             // Incoming extras use lower-case keys ("event_id", "mode"), while the intent sent to
             // AddFriends uses "EVENT_ID" and "MODE".
             event_id = b.getString("event_id");
             isOwnEvent = b.getString("is_own_event");
             status = b.getString("SUMMARY_STATUS");
            event_completed = b.getString("event_completed");
            select = b.getString("mode");
            Timber.tag("eventID").e(event_id + select + status + event_completed+isOwnEvent);
        }
        // Without a connection no request is made, so the lists stay empty and only the snackbar
        // is shown.
        if(Commonfunctions.isInternetOn(GuestList.this))
        {
            if(event_id!=null && !event_id.isEmpty() )
            {
                // The extra can arrive as the literal text "null" as well as a real null. Both
                // fall back to loading "All".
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

                        // Any other non-null mode shows the "all" label, but it is still passed to
                        // GetGuests unchanged.
                        guestType.setText(getResources().getString(R.string.all));
                    }
                    GetGuests(event_id,select);
                }
                else
                {
                    GetGuests(event_id,"All");
                }
            }
        }
        else
        {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),GuestList.this,parent);
        }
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
        filter_image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                OpenBottomSheet_sorting();
            }
        });

        if(is_own_event!=null && is_own_event.contentEquals("true"))
        {
            // Both add-guest cards start GONE in CommonIDs. DRAFT hides the filter controls and
            // CANCELLED keeps the cards hidden. Any other status shows them.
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
        // Each RecyclerView gets its own LinearLayoutManager, because one instance cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        guestList.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getApplicationContext());
        co_host_list.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getApplicationContext());
        empty_co_host_list.setLayoutManager(layoutManager2);

    }

    private void CommonIDs() {
        add_guests = findViewById(R.id.add_guests);
        add_guests_empty= findViewById(R.id.add_guests_empty);
        empty_incoming_image = findViewById(R.id.empty_incoming_image);
        incoming_image = findViewById(R.id.incoming_image);
        emptyScroll = findViewById(R.id.emptyScroll);
        // The empty-state scroll view starts hidden.
        emptyScroll.setVisibility(View.GONE);
        recyclerScroll = findViewById(R.id.recyclerScroll);
        empty_co_host_list = findViewById(R.id.empty_co_host_list);
        // Nested scrolling is turned off for each list so that a list placed inside a scroll
        // container hands its scrolling to that container.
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
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // The toolbar's up arrow closes this screen and returns to the previous one.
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
        // This default label matches the default select value "All". GuestAccept and HostAccept
        // read this label back to choose which list to reload.
        guestType.setText(getResources().getString(R.string.all));
        card_view_addFriend = findViewById(R.id.card_view_addFriend);
        card_view_addFriend.setVisibility(View.GONE);
        card_view_Empty = findViewById(R.id.card_view_Empty);
        card_view_Empty.setVisibility(View.GONE);
        // This runs last so that toolbarTitle, the headers and both add_guests views are already
        // assigned.
        setStringData();
    }

    /**
     * Each label uses the value held in Commonfunctions when it is non-null and non-empty, and the
     * bundled string resource otherwise.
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
        // The same add_guests text is applied to the add button shown in the empty-list layout.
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
     * Sends the host's RSVP decision for a guest. On success the list is reloaded with the filter
     * currently shown.
     */
    private void GuestAccept(String event_id, String user_id, String other_rsvp_status) {
        try
        {
            if (getApplicationContext() != null)
            {
                // Preferences are loaded before Commonfunctions.Token_key is read for the request.
                // Without an application context the current Token_key is used as it is.
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Guest_Accept(GuestList.this, Commonfunctions.Token_key, event_id, user_id, other_rsvp_status, new Server_Callback() {
                @Override
                public void onSuccess(String data) {
                    System.out.println("Guest Accept :" + data);
                    try {
                        JSONObject jsonObj = new JSONObject(data);
                        // The value is not kept, but getString throws JSONException when "status"
                        // is absent. Such a response ends in the catch block with no snackbar and
                        // no reload.
                        jsonObj.getString("status");
                        String code = jsonObj.getString("code");
                        String msg = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // The below if loop is used to display the list based on the type.
                            String select = guestType.getText().toString();
                            // The refresh filter comes from the label text in guestType, not from
                            // the select field. contains() is tested in this order (accepted, no
                            // answer, all, declined), so a label holding an earlier option's text
                            // takes that branch. If no option text is found, nothing is reloaded.
                            if (select.contains(getResources().getString(R.string.accepted))) {
                                // The reload uses the activity's event_id field rather than the
                                // method parameter.
                                GetGuests(GuestList.this.event_id, "ACCEPTED");
                            } else if (select.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(GuestList.this.event_id, "PENDING");
                            } else if (select.contains(getResources().getString(R.string.all))) {
                                GetGuests(GuestList.this.event_id, "All");
                            } else if (select.contains(getResources().getString(R.string.declined))) {
                                GetGuests(GuestList.this.event_id, "DECLINED");
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)){
                            Intent dashboard = new Intent(GuestList.this, EmailActivated.class);
                            dashboard.putExtra("MODE", "Splash");
                            startActivity(dashboard);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        }else {
                            // Only the error path clears FLAG_NOT_TOUCHABLE so the window takes
                            // touches again. The success path leaves the window flags as they are.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parent);
                        }

                    } catch (JSONException ex) {
                        // A parse failure is only logged, so the screen stays as it was.
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Accepts a co-host request for the given user. On success the list is reloaded with the
     * filter currently shown.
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
                        // A response without "status" throws here and is only logged, like a
                        // missing "code" or "msg".
                        jsonObj.getString("status");
                        String code = jsonObj.getString("code");
                        String msg = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // The below if loop is used to display the list based on the type.
                            String select = guestType.getText().toString();
                            // The filter is read back from the guestType label and tested in the
                            // same order as in GuestAccept. A label matching none of the four
                            // options reloads nothing.
                            if (select.contains(getResources().getString(R.string.accepted))) {
                                // Here the event_id method parameter is captured by the callback
                                // and used for the reload, not the field.
                                GetGuests(event_id, "ACCEPTED");
                            } else if (select.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(event_id, "PENDING");
                            } else if (select.contains(getResources().getString(R.string.all))) {
                                GetGuests(event_id, "All");
                            } else if (select.contains(getResources().getString(R.string.declined))) {
                                GetGuests(event_id, "DECLINED");
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)){
                            Intent dashboard = new Intent(GuestList.this, EmailActivated.class);
                            dashboard.putExtra("MODE", "Splash");
                            startActivity(dashboard);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        }else {
                            // Touch input is re-enabled only on this error path; the success and
                            // update paths don't touch the window flags.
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
}
