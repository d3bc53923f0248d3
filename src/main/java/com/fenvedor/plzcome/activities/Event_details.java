/*
 * Shows one event's page and lets the user act on it. onCreate copies the launch extras into
 * string fields, binds every view and click handler in CommonIds, and then picks a path by MODE.
 * The three viewing modes fetch the event from the server through LoadEvent. The creation previews
 * build an event JSON from the extras in ShowPreview. ADD_FRIENDS fetches the summary shown before
 * sending through LoadSummary. All three paths end in ShowEvent, which copies the event into the
 * activity's string fields and sets which sections show; the click handlers read those same fields
 * later, so they carry event data only after ShowEvent has run.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.LinkList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.fragments.PollAvailabilityFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The event page. MODE says where it was opened from:
 * HOME_PAGE (home list: event_id, is_own_event, LOAD = the home filter to go back to),
 * NOTIFICATION (an invitation in the notifications: event_id, Invitation_id),
 * FIRE_NOTIFICATION (a push message: event_id).
 * Those modes load the event from the server and show it; a guest answers the invitation, anyone
 * adds the event to the calendar or shows its place on a map, and the buttons open the chat, the
 * pass, the poll, the guest list and the coordinator tabs. The creation previews and the summary
 * before invitations go out are further modes, set up in onCreate's mode branch.
 */
public class Event_details extends AppCompatActivity {

    /**
     * Launch extras, copied in onCreate. A missing extra becomes an empty string, so the
     * contentEquals and isEmpty checks below never meet null. ShowEvent later overwrites event_id,
     * is_own_event and invitation_id with the values from the loaded event.
     */
    private String MODE = "", event_id = "", is_own_event = "", LOAD = "", invitation_id = "";
    // the loaded event
    private String event_name = "", invite_status = "", event_completed = "", event_date = "", event_time = "",
            event_location = "", latitude = "", longitude = "", can_guest_see_guest_list = "",
            event_wall_notification = "", event_media_notification = "", event_wishlist_notification = "",
            qr_code = "", qr_code_image = "", is_ticket_active = "", calendar_added = "";

    /**
     * The activity's content root, used as the anchor for every error snackbar on this page.
     */
    private View parentLayout;
    /**
     * Full-screen loader for LoadEvent and LoadSummary. The answer, calendar and send calls use
     * Commonfunctions' progress dialog instead.
     */
    private RelativeLayout loader_layout;
    private ImageView background_Image1, wallDot, mediaDot, wishlistDot;
    private PorterShapeImageView profile_pic;
    private TextView toolbarTitle, party_title, userName, party_description, accept_description, xtv_date, xtv_time_text,
            xtv_address, xtv_invited_count, xtv_accepted_count, xtv_decline_count, vote_for_dates, poll_status,
            coordinatorText, event_wall_details, event_media_details;
    private RelativeLayout chatLayout, accept_description_layout, singleDateLayout, vote_available_dates, location_layout,
            link_rel, event_invited_layout, inviteLayout, date_layout;
    private LinearLayout manage_guestLayout, eventWallLayout, wishListLayout, mediaLayout;
    private Button accept_btn, decline_button, add_to_calendar, xbtn_showmap, xbtn_guest, who_is_attending_btn, showPass_btn,
            host_party_btn, doneButton;
    private RecyclerView link_recycler, pollDatesRecycler;
    /**
     * Backing lists for the two RecyclerViews. ShowEvent clears and refills them before it sets a
     * new adapter, so a reload never adds rows from the previous load.
     */
    private final ArrayList<LinkList> links = new ArrayList<>();
    private final ArrayList<HashMap<String, String>> pollDates = new ArrayList<>();

    /**
     * Wraps the base context in the user's chosen language before any resource is read, so
     * getString and the bundled fallbacks in label() come out in that language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);
        // Loads the saved preferences into Commonfunctions' static fields before CommonIds reads
        // the server labels and the later calls read Token_key.
        Commonfunctions.LoadPreferences(Event_details.this);

        // Without extras MODE stays empty, so no branch below matches and every optional section
        // stays hidden. ShowPreview is reached only when MODE came from the extras, so extras is
        // never null there.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            MODE = value(extras.getString("MODE"));
            event_id = value(extras.getString("event_id"));
            is_own_event = value(extras.getString("is_own_event"));
            LOAD = value(extras.getString("LOAD"));
            invitation_id = value(extras.getString("Invitation_id"));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The up arrow goes through onBackPressed, so it follows the same per-mode routing as the
        // system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run before the mode branch: every load path ends in ShowEvent, which writes to the
        // views CommonIds looks up.
        CommonIds();

        // Each mode sets up its own part of the page; modes not listed show the page as it is.
        if (MODE.contentEquals("HOME_PAGE") || MODE.contentEquals("NOTIFICATION") || MODE.contentEquals("FIRE_NOTIFICATION")) {
            // Without a connection nothing is requested. The page keeps its hidden sections and
            // shows only the snackbar, and nothing retries later.
            if (Commonfunctions.isInternetOn(Event_details.this)) {
                LoadEvent();
            } else {
                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), Event_details.this, parentLayout);
            }
        } else if (MODE.contentEquals("CREATE_STEP1") || MODE.contentEquals("CREATE_STEP2")) {
            // The previews never call the server; they render what the creation step passed in.
            ShowPreview(extras);
        } else if (MODE.contentEquals("ADD_FRIENDS")) {
            // LoadSummary checks the connection itself before it calls the server.
            LoadSummary();
        }
    }

    /**
     * From the home list (which finished the home screen) or a push message, back leads to the
     * home screen, on the home filter the list had; from the notifications it returns there.
     */
    @Override
    public void onBackPressed() {
        // Example: opened from the home list with LOAD set to a filter name, back starts
        // Homepage_Optimized with that LOAD and finishes this page. An empty LOAD adds no extra.
        // FIRE_NOTIFICATION usually has no LOAD, so it takes the same route without one.
        if (MODE.contentEquals("HOME_PAGE") || MODE.contentEquals("FIRE_NOTIFICATION")) {
            Intent home = new Intent(Event_details.this, Homepage_Optimized.class);
            if (!LOAD.isEmpty()) {
                home.putExtra("LOAD", LOAD);
            }
            startActivity(home);
            finish();
        } else if (MODE.contentEquals("CREATE_STEP1") || MODE.contentEquals("CREATE_STEP2")) {
            // The creation previews hand the (possibly changed) picture back to their step.
            Intent back = new Intent();
            // preview_image starts as the step's event_image and is replaced in onActivityResult
            // when a new picture comes back from DefaultImages.
            back.putExtra("IMAGE_URL", preview_image);
            // The flag travels as the string "true" or "false", not as a boolean extra.
            back.putExtra("IS_CAPTURED", String.valueOf(preview_captured));
            // Step 1 receives result code 10 and step 2 receives 11, each with the picture extras
            // set just above.
            setResult(MODE.contentEquals("CREATE_STEP1") ? 10 : 11, back);
            finish();
        } else {
            // NOTIFICATION, ADD_FRIENDS and any other mode just finish back to whatever started
            // this page.
            super.onBackPressed();
        }
    }

    /**
     * Turns a missing extra into an empty string, so later checks need no null guard.
     */
    private static String value(String s) {
        return s == null ? "" : s;
    }

    /**
     * The server's text for a label when it sent one, else the bundled resource.
     */
    private String label(String server, int resource) {
        // An empty server string counts as absent, so a blank label never replaces the bundled
        // text.
        if (server != null && !server.isEmpty()) {
            return server;
        }
        return getResources().getString(resource);
    }

    private void CommonIds() {
        // android.R.id.content is the root view every layout is placed in.
        parentLayout = findViewById(android.R.id.content);
        loader_layout = findViewById(R.id.loader_layout);
        // Hidden from the start; LoadEvent and LoadSummary show it only while a request is
        // pending.
        loader_layout.setVisibility(View.GONE);
        background_Image1 = findViewById(R.id.background_Image1);
        profile_pic = findViewById(R.id.profile_pic);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        party_title = findViewById(R.id.party_title);
        userName = findViewById(R.id.userName);
        chatLayout = findViewById(R.id.chatLayout);

        party_description = findViewById(R.id.party_description);
        accept_description_layout = findViewById(R.id.accept_description_layout);
        accept_description = findViewById(R.id.accept_description);
        inviteLayout = findViewById(R.id.inviteLayout);
        accept_btn = findViewById(R.id.accept_btn);
        decline_button = findViewById(R.id.decline_button);
        singleDateLayout = findViewById(R.id.singleDateLayout);
        xtv_date = findViewById(R.id.xtv_date);
        xtv_time_text = findViewById(R.id.xtv_time_text);
        add_to_calendar = findViewById(R.id.add_to_calendar);
        vote_available_dates = findViewById(R.id.vote_available_dates);
        vote_for_dates = findViewById(R.id.vote_for_dates);
        poll_status = findViewById(R.id.poll_status);
        pollDatesRecycler = findViewById(R.id.pollDatesRecycler);
        // The layout managers are set once here. ShowEvent only swaps adapters, so it can run
        // again on a reload without setting them up again.
        pollDatesRecycler.setLayoutManager(new LinearLayoutManager(Event_details.this));
        date_layout = findViewById(R.id.date_layout);
        doneButton = findViewById(R.id.doneButton);
        host_party_btn = findViewById(R.id.host_party_btn);
        location_layout = findViewById(R.id.location_layout);
        xtv_address = findViewById(R.id.xtv_address);
        xbtn_showmap = findViewById(R.id.xbtn_showmap);
        link_rel = findViewById(R.id.link_rel);
        link_recycler = findViewById(R.id.link_recycler);
        link_recycler.setLayoutManager(new LinearLayoutManager(Event_details.this));
        event_invited_layout = findViewById(R.id.event_invited_layout);
        xtv_invited_count = findViewById(R.id.xtv_invited_count);
        xtv_accepted_count = findViewById(R.id.xtv_accepted_count);
        xtv_decline_count = findViewById(R.id.xtv_decline_count);
        manage_guestLayout = findViewById(R.id.manage_guestLayout);
        xbtn_guest = findViewById(R.id.xbtn_guest);
        who_is_attending_btn = findViewById(R.id.who_is_attending_btn);
        showPass_btn = findViewById(R.id.showPass_btn);
        coordinatorText = findViewById(R.id.coordinatorText);
        eventWallLayout = findViewById(R.id.eventWallLayout);
        wishListLayout = findViewById(R.id.wishListLayout);
        mediaLayout = findViewById(R.id.mediaLayout);
        event_wall_details = findViewById(R.id.event_wall_details);
        event_media_details = findViewById(R.id.event_media_details);
        wallDot = findViewById(R.id.wallDot);
        mediaDot = findViewById(R.id.mediaDot);
        wishlistDot = findViewById(R.id.wishlistDot);

        // Each text prefers the wording the server sent, kept in Commonfunctions' static fields,
        // and falls back to the string resource through label().
        accept_btn.setText(label(Commonfunctions.accept, R.string.accept));
        decline_button.setText(label(Commonfunctions.decline, R.string.decline));
        add_to_calendar.setText(label(Commonfunctions.add_to_calendar, R.string.add_to_calendar));
        xbtn_showmap.setText(label(Commonfunctions.show_on_map, R.string.show_on_map));
        xbtn_guest.setText(label(Commonfunctions.manage_guest, R.string.manage_guest));
        who_is_attending_btn.setText(label(Commonfunctions.guest_list, R.string.guest_list));
        showPass_btn.setText(label(Commonfunctions.show_pass, R.string.show_pass));
        vote_for_dates.setText(label(Commonfunctions.vote_for_your_available_dates, R.string.vote_for_your_available_dates));
        poll_status.setText(label(Commonfunctions.view_poll_status, R.string.view_poll_status));
        coordinatorText.setText(label(Commonfunctions.event_coordinator, R.string.event_coordinator));
        event_wall_details.setText(label(Commonfunctions.event_wall, R.string.event_wall));
        event_media_details.setText(label(Commonfunctions.media, R.string.media));

        // Nothing shows until the event has loaded; the preview modes use the page without these.
        accept_description_layout.setVisibility(View.GONE);
        inviteLayout.setVisibility(View.GONE);
        vote_available_dates.setVisibility(View.GONE);
        date_layout.setVisibility(View.GONE);
        doneButton.setVisibility(View.GONE);
        host_party_btn.setVisibility(View.GONE);
        location_layout.setVisibility(View.GONE);
        link_rel.setVisibility(View.GONE);
        manage_guestLayout.setVisibility(View.GONE);
        who_is_attending_btn.setVisibility(View.GONE);
        showPass_btn.setVisibility(View.GONE);
        add_to_calendar.setVisibility(View.GONE);

        // Accepting sends at once without a dialog; only declining asks for confirmation.
        accept_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked on each tap, because GuestAccept sends at once and has
                // no offline path of its own.
                if (Commonfunctions.isInternetOn(Event_details.this)) {
                    GuestAccept("ACCEPTED");
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), Event_details.this, parentLayout);
                }
            }
        });

        // Declining asks first.
        decline_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button sends the decline. The negative button has a null
                // listener, which just closes the dialog and leaves the answer as it was.
                new AlertDialog.Builder(Event_details.this)
                        .setTitle(label(Commonfunctions.decline_event, R.string.decline_event))
                        .setMessage(label(Commonfunctions.you_are_about_to_decline, R.string.you_are_about_to_decline))
                        .setPositiveButton(label(Commonfunctions.yes, R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Commonfunctions.isInternetOn(Event_details.this)) {
                                    GuestAccept("DECLINED");
                                } else {
                                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), Event_details.this, parentLayout);
                                }
                            }
                        })
                        .setNegativeButton(label(Commonfunctions.no, R.string.no), null)
                        .show();
            }
        });

        // An event already in the calendar asks before adding it again.
        add_to_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked first, because AddToCalendar fetches the entry from
                // the server. calendar_added comes from the loaded event and is set to "true"
                // after a successful add, so a second tap in the same visit asks before adding
                // again.
                if (!Commonfunctions.isInternetOn(Event_details.this)) {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), Event_details.this, parentLayout);
                } else if (calendar_added.contentEquals("true")) {
                    new AlertDialog.Builder(Event_details.this)
                            .setMessage(label(Commonfunctions.calendar_add_again, R.string.calendar_add_again))
                            .setPositiveButton(label(Commonfunctions.yes, R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AddToCalendar();
                                }
                            })
                            .setNegativeButton(label(Commonfunctions.no, R.string.no), null)
                            .show();
                } else {
                    AddToCalendar();
                }
            }
        });

        // The place in a map app: its coordinates when the event has them, else the address.
        xbtn_showmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: latitude 55.6 and longitude 12.5 give "geo:55.6,12.5?q=" followed by
                // the encoded address. If either coordinate is empty the point becomes 0,0, and
                // the q parameter still carries the address text.
                String where = (!latitude.isEmpty() && !longitude.isEmpty()) ? latitude + "," + longitude : "0,0";
                // Uri.encode escapes the spaces, commas and other reserved characters in the
                // address, so they cannot split the geo URI.
                Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + where + "?q=" + Uri.encode(event_location)));
                // startActivity throws ActivityNotFoundException when no installed app handles a
                // geo URI. It is caught here, so the tap does nothing and the page stays open.
                try {
                    startActivity(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The host follows the poll's answers per date.
        poll_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent poll = new Intent(Event_details.this, PollStatus.class);
                poll.putExtra("event_id", event_id);
                poll.putExtra("event_name", event_name);
                startActivity(poll);
            }
        });

        chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen receives the event id under the key item_id.
                Intent chat = new Intent(Event_details.this, Chat_view.class);
                chat.putExtra("item_id", event_id);
                startActivity(chat);
            }
        });

        // One listener serves the host's manage button, the guest's list button and the counts
        // row, so all three apply the same access rule in OpenGuestList.
        View.OnClickListener guests = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenGuestList();
            }
        };
        xbtn_guest.setOnClickListener(guests);
        who_is_attending_btn.setOnClickListener(guests);
        event_invited_layout.setOnClickListener(guests);

        showPass_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button becomes visible only after ShowEvent finds a qr_code for a guest, so
                // by the time of the tap these fields hold the loaded event's values.
                Intent pass = new Intent(Event_details.this, TicketInfo.class);
                pass.putExtra("is_own_event", is_own_event);
                pass.putExtra("date", event_date);
                pass.putExtra("time", event_time);
                pass.putExtra("USER_NAME", Commonfunctions.User_name);
                pass.putExtra("event_name", event_name);
                pass.putExtra("event_id", event_id);
                pass.putExtra("qr_code_image", qr_code_image);
                pass.putExtra("qr_code", qr_code);
                pass.putExtra("is_ticket_active", is_ticket_active);
                startActivity(pass);
            }
        });

        // Host and guest reach the same PollStatus screen: the host through poll_status and a
        // guest through vote_for_dates. A view keeps one click listener, so this one replaces
        // whatever poll_status had before.
        View.OnClickListener poll = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent status = new Intent(Event_details.this, PollStatus.class);
                status.putExtra("event_id", event_id);
                status.putExtra("event_name", event_name);
                startActivity(status);
            }
        };
        poll_status.setOnClickListener(poll);
        vote_for_dates.setOnClickListener(poll);

        // Each area opens CoordinatorActivity on its own tab: "wall", "wishlist" or "media".
        eventWallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCoordinator("wall");
            }
        });
        wishListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCoordinator("wishlist");
            }
        });
        mediaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCoordinator("media");
            }
        });

    }


    /**
     * As on the home list: the guest list opens for the host, or for a guest when the event lets
     * guests see it; otherwise a toast says it is restricted.
     */
    private void OpenGuestList() {
        // Uses contains rather than equals, so any value holding "true" passes. Example: a guest
        // whose event has can_guest_see_guest_list "false" and whose is_own_event is "false" gets
        // the toast, while the host passes on is_own_event whatever the other flag says.
        if (can_guest_see_guest_list.contains("true") || is_own_event.contains("true")) {
            Intent intent = new Intent(Event_details.this, GuestList.class);
            intent.putExtra("mode", "All");
            intent.putExtra("event_id", event_id);
            intent.putExtra("is_own_event", is_own_event);
            // The viewer's own answer goes under the key SUMMARY_STATUS; the completion flag goes
            // as loaded.
            intent.putExtra("SUMMARY_STATUS", invite_status);
            intent.putExtra("event_completed", event_completed);
            startActivity(intent);
        } else {
            Toast.makeText(Event_details.this, label(Commonfunctions.guestlist_restricted, R.string.guestlist_restricted), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * tab goes under the key mode. The three unread flags go as the strings ShowEvent stored, or
     * as empty strings before any event has loaded.
     */
    private void OpenCoordinator(String tab) {
        Intent intent = new Intent(Event_details.this, CoordinatorActivity.class);
        intent.putExtra("event_id", event_id);
        intent.putExtra("is_own_event", is_own_event);
        intent.putExtra("mode", tab);
        intent.putExtra("event_wall_notification", event_wall_notification);
        intent.putExtra("event_media_notification", event_media_notification);
        intent.putExtra("event_wishlist_notification", event_wishlist_notification);
        startActivity(intent);
    }

    /**
     * Loads the event: through the invitation when opened from one, else by its id.
     */
    private void LoadEvent() {
        // The loader stays up until the callback hides it. An exception while the request is being
        // sent hides it here instead.
        try {
            loader_layout.setVisibility(View.VISIBLE);
            Commonfunctions.LoadPreferences(Event_details.this);
            // One callback serves both endpoints, so both must answer with the same shape: code,
            // msg and an event_summary object.
            Server_Callback callback = new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    loader_layout.setVisibility(View.GONE);
                    try {
                        JSONObject object = new JSONObject(result);
                        // getString throws JSONException when status, code or msg is missing. The
                        // catch below then only logs it, and the page stays unfilled.
                        object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        // SUCCESS_CODE fills the page. UPDATE_CODE starts EmailActivated in Splash
                        // mode and closes this page. Any other code shows the server's msg in a
                        // snackbar.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            ShowEvent(object.getJSONObject("event_summary"));
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Intent i = new Intent(Event_details.this, EmailActivated.class);
                            i.putExtra("MODE", "Splash");
                            startActivity(i);
                            finish();
                        } else {
                            // Clears the not-touchable window flag, so the page accepts touches
                            // again after an error.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, Event_details.this, parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Only NOTIFICATION mode with an Invitation_id goes through the invitation endpoint.
            // HOME_PAGE, FIRE_NOTIFICATION and a notification without an id load by event_id.
            if (MODE.contentEquals("NOTIFICATION") && !invitation_id.isEmpty()) {
                API_Services.Event_Invitation(Event_details.this, Commonfunctions.Token_key, invitation_id, callback);
            } else {
                API_Services.Event_Summary(Event_details.this, Commonfunctions.Token_key, event_id, callback);
            }
        } catch (Exception e) {
            loader_layout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Shared by every load path and by the preview: fills all fields and sections from one event
     * JSON object. Missing keys read as empty strings through optString, which hides their
     * sections. It throws only when an entry inside event_choice_dates or event_links is not a
     * JSON object.
     */
    private void ShowEvent(JSONObject event) throws JSONException {
        // event_id keeps its current value when the JSON lacks it. Every other field is
        // overwritten, so a reload replaces all state left from the previous load.
        event_id = event.optString("event_id", event_id);
        event_name = event.optString("event_name");
        is_own_event = event.optString("is_own_event");
        invitation_id = event.optString("invitation_id");
        invite_status = event.optString("invite_status");
        event_completed = event.optString("event_completed");
        event_date = event.optString("event_date_on");
        event_time = event.optString("event_time");
        event_location = event.optString("event_location");
        latitude = event.optString("latitude");
        longitude = event.optString("longitude");
        can_guest_see_guest_list = event.optString("can_guest_see_guest_list");
        event_wall_notification = event.optString("event_wall_notification");
        event_media_notification = event.optString("event_media_notification");
        event_wishlist_notification = event.optString("event_wishlist_notification");
        qr_code = event.optString("qr_code");
        qr_code_image = event.optString("qr_code_image");
        is_ticket_active = event.optString("is_ticket_active");
        calendar_added = event.optString("calendar_added");
        // A flag is true only for the exact string "true". Any other value, the empty string
        // included, counts as false.
        boolean own = is_own_event.contentEquals("true");
        // Example: invite_status CANCELLED or event_completed "true" makes over true. That hides
        // the answer buttons and, for a single-date event, the calendar button.
        boolean over = event_completed.contentEquals("true") || invite_status.contentEquals("CANCELLED");

        toolbarTitle.setText(event_name);
        party_title.setText(event_name);
        userName.setText(event.optString("host_name"));
        party_description.setText(event.optString("message"));
        // Glide loads the pictures in the background. Glide.with throws IllegalArgumentException
        // for a destroyed activity, and the try keeps that from stopping the rest of ShowEvent.
        try {
            if (!event.optString("background_img").isEmpty()) {
                Glide.with(Event_details.this).load(event.optString("background_img")).into(background_Image1);
            }
            if (!event.optString("host_photo").isEmpty()) {
                Glide.with(Event_details.this).load(event.optString("host_photo")).into(profile_pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The guest's answer: buttons while it can still change, and a line saying where it stands.
        String answer = "";
        // The order decides which line wins: cancelled first, then completed, then the guest's own
        // answer. Example: a guest with ACCEPTED on a completed event sees the completed line. The
        // host of a live event gets no line, so the layout hides.
        if (invite_status.contentEquals("CANCELLED")) {
            answer = label(Commonfunctions.you_cancelled, R.string.you_cancelled);
        } else if (event_completed.contentEquals("true")) {
            answer = label(Commonfunctions.this_event_has_already_been_completed, R.string.this_event_has_already_been_completed);
        } else if (!own && invite_status.contentEquals("ACCEPTED")) {
            answer = label(Commonfunctions.you_accept, R.string.you_accept);
        } else if (!own && invite_status.contentEquals("DECLINED")) {
            answer = label(Commonfunctions.you_decline, R.string.you_decline);
        } else if (!own) {
            answer = label(Commonfunctions.you_have_been_invited, R.string.you_have_been_invited);
        }
        accept_description.setText(answer);
        accept_description_layout.setVisibility(answer.isEmpty() ? View.GONE : View.VISIBLE);
        // The answer buttons show only to a guest whose event is neither over nor cancelled. The
        // button that matches the current answer then hides; for example, after accepting only
        // Decline remains, and after declining only Accept.
        inviteLayout.setVisibility(own || over ? View.GONE : View.VISIBLE);
        accept_btn.setVisibility(invite_status.contentEquals("ACCEPTED") ? View.GONE : View.VISIBLE);
        decline_button.setVisibility(invite_status.contentEquals("DECLINED") ? View.GONE : View.VISIBLE);

        // One date, or the proposed dates of a poll.
        JSONArray dates = event.optJSONArray("event_choice_dates");
        // A poll event shows its proposed dates instead of one date and never offers the calendar
        // button. Only the host sees the poll status link.
        if (event.optString("multiple_date").contentEquals("true")) {
            singleDateLayout.setVisibility(View.GONE);
            vote_available_dates.setVisibility(View.VISIBLE);
            pollDates.clear();
            for (int i = 0; dates != null && i < dates.length(); i++) {
                JSONObject date = dates.getJSONObject(i);
                HashMap<String, String> row = new HashMap<>();
                row.put("id", date.optString("id"));
                row.put("event_date", date.optString("event_date"));
                row.put("time", date.optString("event_time_on"));
                pollDates.add(row);
            }
            // A new adapter is set over the refilled list on each load. The rows format their
            // dates only when they are bound.
            pollDatesRecycler.setAdapter(new PollDatesAdapter(pollDates));
            poll_status.setVisibility(own ? View.VISIBLE : View.GONE);
            add_to_calendar.setVisibility(View.GONE);
        } else {
            singleDateLayout.setVisibility(View.VISIBLE);
            vote_available_dates.setVisibility(View.GONE);
            xtv_date.setText(event_date);
            xtv_time_text.setText(event_time);
            // The calendar button needs a single-date event that is not over and has a date.
            add_to_calendar.setVisibility(over || event_date.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // An empty location hides the whole address section and, with it, the map button.
        location_layout.setVisibility(event_location.isEmpty() ? View.GONE : View.VISIBLE);
        xtv_address.setText(event_location);

        // Cleared before it is refilled, so a reload does not add the previous links again. Each
        // entry becomes a LinkList holding a name and a URL.
        links.clear();
        JSONArray eventLinks = event.optJSONArray("event_links");
        for (int i = 0; eventLinks != null && i < eventLinks.length(); i++) {
            JSONObject link = eventLinks.getJSONObject(i);
            links.add(new LinkList(link.optString("link_name"), link.optString("link_url")));
        }
        link_rel.setVisibility(links.isEmpty() ? View.GONE : View.VISIBLE);
        link_recycler.setAdapter(new LinkAdapter(links));

        // The counts are shown exactly as the server sent them; a missing count leaves the view
        // empty.
        xtv_invited_count.setText(event.optString("invited_count"));
        xtv_accepted_count.setText(event.optString("accepted_count"));
        xtv_decline_count.setText(event.optString("declined_count"));
        // The host manages guests; a guest gets the list button instead, and OpenGuestList still
        // checks access on the tap. The pass button is for guests only and needs a qr_code.
        manage_guestLayout.setVisibility(own ? View.VISIBLE : View.GONE);
        who_is_attending_btn.setVisibility(own ? View.GONE : View.VISIBLE);
        showPass_btn.setVisibility(!own && !qr_code.isEmpty() ? View.VISIBLE : View.GONE);

        // Each dot marks unread activity in its coordinator tab and shows only when its flag is
        // "true".
        wallDot.setVisibility(event_wall_notification.contentEquals("true") ? View.VISIBLE : View.GONE);
        mediaDot.setVisibility(event_media_notification.contentEquals("true") ? View.VISIBLE : View.GONE);
        wishlistDot.setVisibility(event_wishlist_notification.contentEquals("true") ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves the guest's answer (ACCEPTED or DECLINED) and reloads the page, whose counts then
     * include it.
     */
    private void GuestAccept(String status) {
        // invitation_id comes from the loaded event or, before any load, from the notification
        // extras. On success the whole event is fetched again through LoadEvent, which brings the
        // answer line, the buttons and the counts up to date.
        try {
            Commonfunctions.showTProgress(Event_details.this);
            Commonfunctions.LoadPreferences(Event_details.this);
            API_Services.Guest_Accept(Event_details.this, Commonfunctions.Token_key, invitation_id, status, "", new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // The progress dialog is dismissed before parsing, so it closes on every
                    // response, whether or not the response parses.
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject object = new JSONObject(result);
                        object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            LoadEvent();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Intent i = new Intent(Event_details.this, EmailActivated.class);
                            i.putExtra("MODE", "Splash");
                            startActivity(i);
                            finish();
                        } else {
                            Commonfunctions.showerrorsnackbar(msg, Event_details.this, parentLayout);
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
     * The server gives the event's calendar entry (and remembers it was added); the device's
     * calendar app then takes it.
     */
    private void AddToCalendar() {
        // Same response handling as LoadEvent: SUCCESS_CODE proceeds, UPDATE_CODE goes to
        // EmailActivated, and any other code shows msg.
        try {
            Commonfunctions.showTProgress(Event_details.this);
            Commonfunctions.LoadPreferences(Event_details.this);
            API_Services.Add_To_Calendar(Event_details.this, Commonfunctions.Token_key, event_id, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject object = new JSONObject(result);
                        object.getString("status");
                        String code = object.getString("code");
                        String msg = object.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Set before the calendar app opens, so the next tap asks before
                            // adding again, even if the user then closes the calendar without
                            // saving.
                            calendar_added = "true";
                            // getJSONObject throws JSONException when calendar_event is missing,
                            // and the catch below logs it without opening the calendar.
                            JSONObject entry = object.getJSONObject("calendar_event");
                            Intent calendar = new Intent(Intent.ACTION_INSERT);
                            calendar.setData(CalendarContract.Events.CONTENT_URI);
                            calendar.putExtra(CalendarContract.Events.TITLE, entry.optString("title"));
                            calendar.putExtra(CalendarContract.Events.DESCRIPTION, entry.optString("description"));
                            calendar.putExtra(CalendarContract.Events.EVENT_LOCATION, entry.optString("location"));
                            // CalendarContract expects the begin and end times in milliseconds
                            // since the epoch, so the server's strings are parsed to long here.
                            calendar.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Long.parseLong(entry.getString("begin_time")));
                            calendar.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Long.parseLong(entry.getString("end_time")));
                            try {
                                // ACTION_INSERT opens the calendar app with the entry prefilled
                                // for the user to save. It is caught in case no installed app
                                // handles the intent.
                                startActivity(calendar);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Intent i = new Intent(Event_details.this, EmailActivated.class);
                            i.putExtra("MODE", "Splash");
                            startActivity(i);
                            finish();
                        } else {
                            Commonfunctions.showerrorsnackbar(msg, Event_details.this, parentLayout);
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
     * The event's links (link_content_menu rows); a tap opens the link.
     */
    class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ViewHolder> {
        /**
         * Holds the activity's links list itself, so the rows show whatever ShowEvent last put
         * into it.
         */
        List<LinkList> list;

        LinkAdapter(List<LinkList> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.link_content_menu, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            LinkList link = list.get(position);
            // A link with an empty name shows its URL as the label instead.
            holder.xtv_link.setText(link.getLink_name().isEmpty() ? link.getLink_url() : link.getLink_name());
            holder.xtv_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row through getAdapterPosition at tap time rather than the bound
                    // position, so the tap follows the row even if the list has shifted since
                    // binding.
                    String url = list.get(holder.getAdapterPosition()).getLink_url();
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    // Caught in case no installed app can open the link; the tap then does
                    // nothing.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView xtv_link;

            ViewHolder(View v) {
                super(v);
                xtv_link = v.findViewById(R.id.xtv_link);
            }
        }
    }

    /**
     * The proposed dates of a poll event (selected_day_event rows): day, date, month and time.
     * A guest taps a date to answer for it below the dates (PollAvailabilityFragment).
     */
    class PollDatesAdapter extends RecyclerView.Adapter<PollDatesAdapter.ViewHolder> {
        /**
         * Each row is a map with the keys id, event_date and time, filled by ShowEvent.
         */
        List<HashMap<String, String>> list;

        PollDatesAdapter(List<HashMap<String, String>> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_day_event, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            try {
                // event_date must have the form yyyy-MM-dd. A value that doesn't parse is only
                // logged, and the day, date and month views are not set for that row.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar c = Calendar.getInstance();
                c.setTime(format.parse(list.get(position).get("event_date")));
                // The names are in Danish when the app language contains "da", otherwise in
                // English, whatever the device locale is.
                Locale locale = Commonfunctions.language.contains("da") ? new Locale("da") : Locale.ENGLISH;
                holder.dayName.setText(c.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale));
                // The day of the month is an int turned into a string, so single-digit days show
                // without a leading zero.
                holder.dateName.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
                holder.monthName.setText(c.getDisplayName(Calendar.MONTH, Calendar.LONG, locale));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The time is shown as stored and may be empty when a date has no time.
            holder.addTime.setText(list.get(position).get("time"));
            // The row's own yes/no controls stay hidden; answering happens in
            // PollAvailabilityFragment.
            holder.yes_no_layout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host cannot vote, so taps on the rows do nothing for the host.
                    if (is_own_event.contentEquals("true")) {
                        return;
                    }
                    // The fragment receives the row position, the event id and the date's id.
                    // replace() keeps only one fragment in poll_availability, so tapping another
                    // date swaps it for a new one.
                    Bundle args = new Bundle();
                    args.putInt("position", holder.getAdapterPosition());
                    args.putString("event_id", event_id);
                    args.putString("date_id", list.get(holder.getAdapterPosition()).get("id"));
                    PollAvailabilityFragment vote = new PollAvailabilityFragment();
                    vote.setArguments(args);
                    getSupportFragmentManager().beginTransaction().replace(R.id.poll_availability, vote).commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView dayName, dateName, monthName, addTime;
            LinearLayout yes_no_layout;

            ViewHolder(View v) {
                super(v);
                dayName = v.findViewById(R.id.dayName);
                dateName = v.findViewById(R.id.dateName);
                monthName = v.findViewById(R.id.monthName);
                addTime = v.findViewById(R.id.addTime);
                yes_no_layout = v.findViewById(R.id.yes_no_layout);
            }
        }
    }

    // ---- the creation previews (CREATE_STEP1 from New_Event, CREATE_STEP2 from PlaceAndTime) ----

    private String preview_image = "";
    /**
     * Parsed with Boolean.parseBoolean from DefaultImages' CAPTURED_IMAGE extra, so any value
     * other than "true" in any letter case gives false. It is handed back as a string by
     * onBackPressed.
     */
    private boolean preview_captured = false;

    /**
     * Shows the invitation as the guests will see it, from what the step hands over: event_name,
     * event_image, message, the links in BUNDLE, and for step 2 date, s_time, e_time, location or
     * the proposed days (calendar_list with time_list). A tap on the picture opens DefaultImages.
     */
    @SuppressWarnings("unchecked")
    private void ShowPreview(Bundle extras) {
        // Remembered apart from the JSON, so onBackPressed can hand back the picture even if the
        // user never picks a new one.
        preview_image = value(extras.getString("event_image"));
        // Builds the same JSON shape as a server event_summary, so ShowEvent renders the preview
        // unchanged. is_own_event "true" makes the page show the host's view.
        JSONObject event = new JSONObject();
        try {
            event.put("event_id", value(extras.getString("event_id")));
            event.put("event_name", value(extras.getString("event_name")));
            event.put("message", value(extras.getString("message")));
            event.put("background_img", preview_image);
            event.put("is_own_event", "true");
            event.put("host_name", Commonfunctions.User_name);
            event.put("event_location", value(extras.getString("location")));
            event.put("event_date_on", value(extras.getString("date")));
            String end = value(extras.getString("e_time"));
            // Example: s_time "18:00" and e_time "22:00" give "18:00 - 22:00". Without an end time
            // only the start shows, and step 1 usually passes neither, leaving the time empty.
            event.put("event_time", value(extras.getString("s_time")) + (end.isEmpty() ? "" : " - " + end));
            // A non-empty calendar_list turns the preview into a poll; the single date and time
            // are then hidden by ShowEvent.
            ArrayList<Calendar> days = (ArrayList<Calendar>) extras.getSerializable("calendar_list");
            ArrayList<?> times = extras.getParcelableArrayList("time_list");
            if (days != null && !days.isEmpty()) {
                event.put("multiple_date", "true");
                JSONArray dates = new JSONArray();
                for (int i = 0; i < days.size(); i++) {
                    JSONObject date = new JSONObject();
                    date.put("event_date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(days.get(i).getTime()));
                    // time_list is paired by index with the days and its entries are read as
                    // PollViewModel. A day with no matching entry gets an empty time.
                    String time = times != null && i < times.size() ? ((com.fenvedor.plzcome.Models.PollViewModel) times.get(i)).getAllTime() : "";
                    // A time that still shows the add_time placeholder counts as no time.
                    date.put("event_time_on", time.contentEquals(getString(R.string.add_time)) ? "" : time);
                    dates.put(date);
                }
                event.put("event_choice_dates", dates);
            }
            Bundle args = extras.getBundle("BUNDLE");
            JSONArray eventLinks = new JSONArray();
            // The links arrive inside the BUNDLE extra as a list of maps under ARRAYLIST, each
            // with the keys LINK_NAME and LINK_URL.
            if (args != null && args.getSerializable("ARRAYLIST") != null) {
                for (HashMap<String, String> link : (ArrayList<HashMap<String, String>>) args.getSerializable("ARRAYLIST")) {
                    eventLinks.put(new JSONObject().put("link_name", link.get("LINK_NAME")).put("link_url", link.get("LINK_URL")));
                }
            }
            event.put("event_links", eventLinks);
            ShowEvent(event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Hidden again after ShowEvent, which shows it because the preview marks the event as the
        // user's own.
        manage_guestLayout.setVisibility(View.GONE);
        final String event_type_id = value(extras.getString("event_type_id"));
        // The picture chooser is started with request code 1, and onActivityResult takes its
        // answer.
        background_Image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pictures = new Intent(Event_details.this, DefaultImages.class);
                pictures.putExtra("event_type_id", event_type_id);
                pictures.putExtra("event_type", value(getIntent().getStringExtra("event_type")));
                startActivityForResult(pictures, 1);
            }
        });
    }

    // ---- ADD_FRIENDS: the summary of an event being created, before its invitations go out ----

    /**
     * Shows the event as its guests will see it, with a Send button that sends the invitations.
     */
    private void LoadSummary() {
        // The connection is checked before the loader shows, so an offline start shows only the
        // snackbar.
        if (!Commonfunctions.isInternetOn(Event_details.this)) {
            Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), Event_details.this, parentLayout);
            return;
        }
        loader_layout.setVisibility(View.VISIBLE);
        // The answer's event_summary goes through ShowEvent, so the summary looks like the page
        // the guests get.
        API_Services.Step_4_Load(Event_details.this, Commonfunctions.Token_key, event_id, new Server_Callback() {
            @Override
            public void onSuccess(String result) {
                loader_layout.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals(AppConstants.SUCCESS_CODE)) {
                        ShowEvent(object.getJSONObject("event_summary"));
                        // The Send button appears only after a successful load, so the invitations
                        // cannot go out before the summary has been shown.
                        doneButton.setText(label(Commonfunctions.send, R.string.send));
                        doneButton.setVisibility(View.VISIBLE);
                        doneButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SendInvitations();
                            }
                        });
                    } else {
                        Commonfunctions.showerrorsnackbar(object.getString("msg"), Event_details.this, parentLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1, the picture chooser started in ShowPreview, with result code 5 and data
        // is used. Any other result leaves the picture as it was.
        if (requestCode == 1 && resultCode == 5 && data != null) {
            preview_image = value(data.getStringExtra("set_image"));
            preview_captured = Boolean.parseBoolean(data.getStringExtra("CAPTURED_IMAGE"));
            try {
                Glide.with(Event_details.this).load(preview_image).into(background_Image1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the invitations; the guests the server cannot e-mail get theirs by SMS from this
     * phone. Then the confirmation.
     */
    private void SendInvitations() {
        // The connection is checked before the progress dialog, so an offline tap shows only the
        // snackbar.
        if (!Commonfunctions.isInternetOn(Event_details.this)) {
            Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), Event_details.this, parentLayout);
            return;
        }
        Commonfunctions.showTProgress(Event_details.this);
        API_Services.Step_4(Event_details.this, Commonfunctions.Token_key, event_id, new Server_Callback() {
            @Override
            public void onSuccess(String result) {
                Commonfunctions.dismissTProgress();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals(AppConstants.SUCCESS_CODE)) {
                        // Each sms_notification entry opens the SMS app prefilled with its number
                        // and message. An entry is skipped when no installed app handles smsto.
                        JSONArray sms = object.optJSONArray("sms_notification");
                        for (int i = 0; sms != null && i < sms.length(); i++) {
                            // The smsto scheme sets the recipient; the text goes in the sms_body
                            // extra.
                            Intent text = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sms.getJSONObject(i).getString("number")));
                            text.putExtra("sms_body", sms.getJSONObject(i).getString("message"));
                            if (text.resolveActivity(getPackageManager()) != null) {
                                startActivity(text);
                            }
                        }
                        // The confirmation opens in send mode, and this page finishes, so back
                        // does not return to the summary.
                        Intent done = new Intent(Event_details.this, InviteSuccess.class);
                        done.putExtra("MODE", "send");
                        startActivity(done);
                        // Clears the shared static selection list in Commonfunctions once the
                        // invitations have gone out.
                        Commonfunctions.checkbox_arraylist.clear();
                        finish();
                    } else {
                        Commonfunctions.showerrorsnackbar(object.getString("msg"), Event_details.this, parentLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
