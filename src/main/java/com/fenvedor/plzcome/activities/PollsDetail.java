/*
 * Shows who answered a poll for one proposed event date, and lets the event's host confirm that
 * date. onCreate reads the event and date from the intent extras and formats the date header. It
 * then calls Poll_Status, which highlights the chosen answer, fetches the invitee list through
 * API_Services and refills the shared pollGuestModelArrayList that the inner PollResponseAdapter
 * shows. The host's confirm dialog calls Best_Date_Host_Status, which can lead to SendSMS_OK and
 * sendSMS. sendSMS opens the messaging app with request code 100, and onActivityResult finishes
 * the screen when that screen returns. Back and up navigation reopen PollStatus only when the
 * launch mode is "poll_status".
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.PollGuestModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PollsDetail extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "PollsDetail";
    private TextView maybeText, no_users, noText, maybeCircle, yesText, noCircle, yesCircle, availabilityText, eventUpdate;
    private RelativeLayout no_users_layout;
    private Button select_date;
    /**
     * Launch mode from the extras; "poll_status" makes back and up reopen PollStatus with the
     * event id and name, any other value or null just finishes.
     */
    private String mode;
    /**
     * Filled from the intent extras in onCreate and left null when there are no extras;
     * is_own_event is a string flag compared against the text "true" or "false", not a boolean.
     */
    String event_id, is_own_event, date_id, date_name, time, event_name;
    API_Services appservice;
    View parent;
    TextView toolbarTitle, eventNamePoll, eventDateName;
    private RecyclerView guestPollRecycler;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Reused across every fetch: Poll_Status clears and refills this same list, and each new
     * adapter holds this reference rather than a copy.
     */
    private ArrayList<PollGuestModel> pollGuestModelArrayList = new ArrayList<>();
    private PollResponseAdapter pollResponseAdapter;
    private LinearLayout maybeLayout, yesLayout, noLayout;
    int position;
    /**
     * Set from the sms_notification array of a successful best-date response, then read by the OK
     * button of the SMS dialog in SendSMS_OK.
     */
    private JSONArray smslist_array;
    /**
     * Static, so shared by all instances; SendSMS_OK replaces both collections with new empty ones
     * whenever it has entries to send.
     */
    public static HashSet<HashMap<String, String>> hashSet_sms;
    public static HashMap<String, String> sms_hmap;
    /**
     * Chooses the SMS path: when false, SendSMS_OK asks first and onActivityResult finishes the
     * screen; when true, only the first SMS entry is sent, without a dialog.
     */
    boolean smsMode = false;
    AlertDialog alertDialog;

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context in the user's chosen language before any resources are read, so
        // strings and layouts resolve in that locale.
        super.attachBaseContext(LanguageHelper.wrap(context, LanguageHelper.getUserLanguage(context)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before CommonIDs, because CommonIDs looks up every view by id.
        setContentView(R.layout.fragment_poll_availability);
        CommonIDs();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            event_id = bundle.getString("event_id");
            event_name = bundle.getString("event_name");
            position = bundle.getInt("position");
            date_id = bundle.getString("date_id");
            date_name = bundle.getString("date_name");
            time = bundle.getString("time");
            is_own_event = bundle.getString("is_own_event");
            mode = bundle.getString("mode");
        }

        // Guests of someone else's event cannot pick the date, so the button is hidden; this check
        // uses contains while the click handler requires an exact "true".
        if (is_own_event != null && is_own_event.contains("false")) select_date.setVisibility(View.GONE);
        // Parses date_name in the fixed English pattern "MMM dd, yyyy", so the month abbreviation
        // must be English whatever the UI language is.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        try {
            inputFormat.parse(date_name);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal;
        cal = inputFormat.getCalendar();
        String getMonth_postedDate;
        // English month names when Commonfunctions.language contains "en", Danish ("da")
        // otherwise; either way the name is upper-cased.
        if (Commonfunctions.language.contains("en"))
            getMonth_postedDate = (cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)).toUpperCase();
        else getMonth_postedDate = (cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("da"))).toUpperCase();
        // Keeps only the first three letters, so "MARCH" becomes "MAR". A name of three letters or
        // fewer is left as it is.
        if (getMonth_postedDate.length() > 3) getMonth_postedDate = getMonth_postedDate.substring(0, 3);
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY); getDayOfWeek turns it into a localized
        // name.
        int day = cal.get(Calendar.DAY_OF_WEEK);
        String dayOfWeek = getDayOfWeek(day);
        // Builds the header as month, day of month and weekday, for example "MAR 7, " followed by
        // the localized name for that weekday.
        getMonth_postedDate = getMonth_postedDate + " " + cal.get(Calendar.DAY_OF_MONTH) + ", " + dayOfWeek;
        eventDateName.setText(getMonth_postedDate);
        eventUpdate.setText(time);
        eventNamePoll.setText(event_name);
        // The first load passes an empty type, which sets no highlight in Poll_Status and, on an
        // empty list, shows the generic no-users message.
        if (Commonfunctions.isInternetOn(PollsDetail.this))
            Poll_Status(event_id, date_id, "");
        else
            Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), this, parent);
        // Each answer tile fetches the list for its own type. Poll_Status colours the tapped label
        // before the request, and this handler then greys the other two labels.
        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Commonfunctions.isInternetOn(PollsDetail.this)) {
                    Poll_Status(event_id, date_id, "ACCEPTED");
                    maybeText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    noText.setTextColor(getResources().getColor(R.color.colorGrey60));
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), PollsDetail.this, parent);
                }
            }
        });

        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Commonfunctions.isInternetOn(PollsDetail.this)) {
                    Poll_Status(event_id, date_id, "DECLINED");
                    maybeText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    yesText.setTextColor(getResources().getColor(R.color.colorGrey60));
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), PollsDetail.this, parent);
                }
            }
        });
        maybeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Commonfunctions.isInternetOn(PollsDetail.this)) {
                    Poll_Status(event_id, date_id, "PENDING");
                    noText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    yesText.setTextColor(getResources().getColor(R.color.colorGrey60));
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), PollsDetail.this, parent);
                }
            }
        });
        // Tapping the date header clears the filter: it fetches again with an empty type and greys
        // all three answer labels.
        eventDateName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Commonfunctions.isInternetOn(PollsDetail.this)) {
                    Poll_Status(event_id, date_id, "");
                    maybeText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    noText.setTextColor(getResources().getColor(R.color.colorGrey60));
                    yesText.setTextColor(getResources().getColor(R.color.colorGrey60));
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), PollsDetail.this, parent);
                }
            }
        });
    }

    /**
     * Binds every view, sets up the toolbar and fills the labels; it runs from onCreate after
     * setContentView and before the extras are read.
     */
    private void CommonIDs() {
        parent = findViewById(android.R.id.content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow uses the same routing as onBackPressed, and mode is read at click
        // time, after onCreate has set it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode != null && mode.contentEquals("poll_status")) {
                    Intent intent = new Intent(PollsDetail.this, PollStatus.class);
                    intent.putExtra("event_id", event_id);
                    intent.putExtra("event_name", event_name);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                } else {
                    finish();
                }
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        // Each label prefers a server-supplied text stored in a static Commonfunctions field, and
        // falls back to the bundled string resource when that field is null or empty.
        if (Commonfunctions.poll_status != null) {
            if (!Commonfunctions.poll_status.isEmpty())
                toolbarTitle.setText(Commonfunctions.poll_status);
            else
                toolbarTitle.setText(getResources().getString(R.string.poll_status));
        } else
            toolbarTitle.setText(getResources().getString(R.string.poll_status));
        eventNamePoll = findViewById(R.id.eventNamePoll);
        eventDateName = findViewById(R.id.eventDateName);
        maybeCircle = findViewById(R.id.maybeCircle);
        yesCircle = findViewById(R.id.yesCircle);
        noCircle = findViewById(R.id.noCircle);
        availabilityText = findViewById(R.id.availabilityText);
        guestPollRecycler = findViewById(R.id.guestPollRecycler);
        // The layout manager is set once here; an adapter is attached only after the first
        // successful poll response.
        linearLayoutManager = new LinearLayoutManager(this);
        guestPollRecycler.setLayoutManager(linearLayoutManager);
        no_users_layout = findViewById(R.id.no_users_layout);
        // Stays hidden until a successful response brings an empty invitee list.
        no_users_layout.setVisibility(View.GONE);
        no_users = findViewById(R.id.no_users);
        maybeText = findViewById(R.id.maybeText);
        noText = findViewById(R.id.noText);
        yesText = findViewById(R.id.yesText);
        maybeLayout = findViewById(R.id.maybeLayout);
        yesLayout = findViewById(R.id.yesLayout);
        noLayout = findViewById(R.id.noLayout);
        eventUpdate = findViewById(R.id.eventUpdate);
        select_date = findViewById(R.id.select_date);
        // Clicks on this button go to this activity's onClick, which handles no other view id.
        select_date.setOnClickListener(this);
        setStringData();
    }

    /**
     * Applies the same server-text-or-resource fallback to the availability header and to the
     * maybe, no and yes labels.
     */
    private void setStringData() {
        if (Commonfunctions.availability != null) {
            if (!Commonfunctions.availability.isEmpty())
                availabilityText.setText(Commonfunctions.availability);
            else
                availabilityText.setText(getResources().getString(R.string.availability));
        } else
            availabilityText.setText(getResources().getString(R.string.availability));
        if (Commonfunctions.maybe != null) {
            if (!Commonfunctions.maybe.isEmpty())
                maybeText.setText(Commonfunctions.maybe);
            else
                maybeText.setText(getResources().getString(R.string.maybe));
        } else
            maybeText.setText(getResources().getString(R.string.maybe));
        if (Commonfunctions.no != null) {
            if (!Commonfunctions.no.isEmpty())
                noText.setText(Commonfunctions.no);
            else
                noText.setText(getResources().getString(R.string.no));
        } else
            noText.setText(getResources().getString(R.string.no));
        if (Commonfunctions.yes != null) {
            if (!Commonfunctions.yes.isEmpty())
                yesText.setText(Commonfunctions.yes);
            else
                yesText.setText(getResources().getString(R.string.yes));
        } else
            yesText.setText(getResources().getString(R.string.yes));
    }

    @Override
    public void onClick(View view) {
        // Only the host, with is_own_event exactly "true", gets the confirm dialog; for anyone
        // else the click does nothing.
        if (view.getId() == R.id.select_date) {
            if (is_own_event != null && is_own_event.contentEquals("true")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                if (Commonfunctions.select_date != null) {
                    if (!Commonfunctions.select_date.isEmpty())
                        builder.setTitle(Commonfunctions.select_date);
                    else
                        builder.setTitle(getResources().getString(R.string.select_date));
                } else
                    builder.setTitle(getResources().getString(R.string.select_date));

                if (Commonfunctions.are_you_sure_select != null) {
                    if (!Commonfunctions.are_you_sure_select.isEmpty())
                        builder.setMessage(Commonfunctions.are_you_sure_select);
                    else
                        builder.setMessage(getResources().getString(R.string.are_you_sure_select));
                } else
                    builder.setMessage(getResources().getString(R.string.are_you_sure_select));
                // Yes confirms this date through Best_Date_Host_Status, but only when the device
                // is online; otherwise an error snackbar is shown.
                builder.setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (Commonfunctions.isInternetOn(PollsDetail.this))
                                    Best_Date_Host_Status(date_id, event_id);
                                else
                                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PollsDetail.this, parent);
                            }
                        });
                builder.setNegativeButton(getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                // The built dialog is kept in the alertDialog field as well as shown.
                alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same routing as the toolbar's up arrow: PollStatus is reopened with a slide animation
        // only when the mode is "poll_status".
        if (mode != null && mode.contentEquals("poll_status")) {
            Intent intent = new Intent(this, PollStatus.class);
            intent.putExtra("event_id", event_id);
            intent.putExtra("event_name", event_name);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Callers pass "" for no filter, or "PENDING", "ACCEPTED" or "DECLINED". The highlight is
     * applied at once, and the list and counts change only when the server answers.
     */
    private void Poll_Status(String event_id, String date_id, String type) {
        try {
            // Highlight the selected answer
            switch (type) {
                case "PENDING":
                    maybeText.setTextColor(Color.parseColor("#10A3E2"));
                    break;
                case "ACCEPTED":
                    yesText.setTextColor(getResources().getColor(R.color.accepted));
                    break;
                case "DECLINED":
                    noText.setTextColor(getResources().getColor(R.color.declined));
                    break;
            }

            // Reloads the saved preferences so that Commonfunctions.Token_key holds the current
            // token before it is sent with the request.
            Commonfunctions.LoadPreferences(PollsDetail.this);

            API_Services.Poll_Status(PollsDetail.this, Commonfunctions.Token_key, event_id, date_id, type, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    System.out.println("Poll Availability Status Response :" + result);
                    try {
                        JSONObject response = new JSONObject(result);
                        // The status value is not kept, but getString still throws when the key is
                        // missing, which skips everything else in this response.
                        response.getString("status");
                        String code = response.getString("code");
                        String msg = response.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Clears the old rows so that a new fetch replaces the list rather
                            // than adding to it.
                            if (pollGuestModelArrayList.size() != 0)
                                pollGuestModelArrayList.clear();

                            // Each invitee must have all five keys. A missing key throws
                            // JSONException, which ends the loop before the adapter is reset, so
                            // the screen keeps its earlier adapter.
                            JSONArray invitee_list = response.getJSONArray("invitee_list");
                            if (invitee_list.length() != 0) {
                                no_users_layout.setVisibility(View.GONE);
                                availabilityText.setVisibility(View.VISIBLE);
                                for (int i = 0; i < invitee_list.length(); i++) {
                                    JSONObject jsonChildren = invitee_list.getJSONObject(i);
                                    String to_accountuser_poll = jsonChildren.getString("to_accountuser");
                                    String invitee_name_poll = jsonChildren.getString("invitee_name");
                                    String invitee_photo_poll = jsonChildren.getString("invitee_photo");
                                    jsonChildren.getString("invitee_email");
                                    String guest_status_poll = jsonChildren.getString("guest_status");

                                    // event_best_date holds JSON as a string and is parsed a
                                    // second time. The three counts are set on every pass, so the
                                    // circles show the values from this response, and they keep
                                    // their old text when the list is empty.
                                    String bestDateJson = response.getString("event_best_date");
                                    JSONObject jsonObject = new JSONObject(bestDateJson);
                                    String event_declined_count = jsonObject.getString("event_declined_count");
                                    String event_pending_count = jsonObject.getString("event_pending_count");
                                    String event_accepted_count = jsonObject.getString("event_accepted_count");

                                    maybeCircle.setText(event_pending_count);
                                    yesCircle.setText(event_accepted_count);
                                    noCircle.setText(event_declined_count);

                                    PollGuestModel pollGuestModel = new PollGuestModel(to_accountuser_poll, invitee_name_poll,
                                            invitee_photo_poll, guest_status_poll);
                                    pollGuestModelArrayList.add(pollGuestModel);
                                }
                            } else {
                                // With no invitees, the header is hidden and the message matches
                                // the filter; an empty type matches none of the three words and
                                // gets the generic text.
                                availabilityText.setVisibility(View.GONE);
                                no_users_layout.setVisibility(View.VISIBLE);
                                if (type.contains("ACCEPTED")) {
                                    if (Commonfunctions.you_don_t_have_any_accepted_users != null) {
                                        if (!Commonfunctions.you_don_t_have_any_accepted_users.isEmpty())
                                            no_users.setText(Commonfunctions.you_don_t_have_any_accepted_users);
                                        else
                                            no_users.setText(getResources().getString(R.string.you_don_t_have_any_accepted_users));
                                    } else
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_accepted_users));
                                } else if (type.contains("PENDING")) {
                                    if (Commonfunctions.you_don_t_have_any_pending_users != null) {
                                        if (!Commonfunctions.you_don_t_have_any_pending_users.isEmpty())
                                            no_users.setText(Commonfunctions.you_don_t_have_any_pending_users);
                                        else
                                            no_users.setText(getResources().getString(R.string.you_don_t_have_any_pending_users));
                                    } else
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_pending_users));
                                } else if (type.contains("DECLINED")) {
                                    if (Commonfunctions.you_don_t_have_any_declined_users != null) {
                                        if (!Commonfunctions.you_don_t_have_any_declined_users.isEmpty())
                                            no_users.setText(Commonfunctions.you_don_t_have_any_declined_users);
                                        else
                                            no_users.setText(getResources().getString(R.string.you_don_t_have_any_declined_users));
                                    } else
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_declined_users));
                                } else if (Commonfunctions.you_don_t_have_any_users != null) {
                                    if (!Commonfunctions.you_don_t_have_any_users.isEmpty())
                                        no_users.setText(Commonfunctions.you_don_t_have_any_users);
                                    else
                                        no_users.setText(getResources().getString(R.string.you_don_t_have_any_users));
                                } else
                                    no_users.setText(getResources().getString(R.string.you_don_t_have_any_users));
                            }
                            // A new adapter is made for each successful response, built over the
                            // same shared list.
                            pollResponseAdapter = new PollResponseAdapter(PollsDetail.this, pollGuestModelArrayList);
                            guestPollRecycler.setAdapter(pollResponseAdapter);
                            pollResponseAdapter.notifyDataSetChanged();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Intent intent = new Intent(PollsDetail.this, EmailActivated.class);
                            intent.putExtra("MODE", "Splash");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else {
                            // Makes the window touchable again before showing the server's own
                            // message.
                            PollsDetail.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, PollsDetail.this, parent);
                        }
                    } catch (JSONException e) {
                        // A malformed response is only printed; the list, counts and labels keep
                        // what they showed before.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void SendSMS_OK(JSONArray smslist_array) {
        // Example: three entries give count "3", and each "#" in the invitation template is
        // replaced with it.
        String count = String.valueOf(smslist_array.length());
        String Invitation_sent;
        if (Commonfunctions.invitation_sent_mail != null) {
            if (!Commonfunctions.invitation_sent_mail.isEmpty())
                Invitation_sent = Commonfunctions.invitation_sent_mail;
            else
                Invitation_sent = getString(R.string.invitation_sent_mail);
        } else
            Invitation_sent = getString(R.string.invitation_sent_mail);
        final String message = Invitation_sent.replace("#", "" + count);
        // An empty array does nothing here; Best_Date_Host_Status already finishes the screen in
        // that case.
        if (smslist_array.length() != 0) {
            // Both static collections are reset to empty on each call.
            sms_hmap = new HashMap<>();
            hashSet_sms = new HashSet<>();
            if (!smsMode) {
                // Use the Builder class for convenient dialog construction
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (Commonfunctions.SMS_INVITATION_TEXT != null) {
                    if (!Commonfunctions.SMS_INVITATION_TEXT.isEmpty())
                        builder.setTitle(Commonfunctions.SMS_INVITATION_TEXT);
                    else
                        builder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
                } else
                    builder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
                builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(
                                getResources().getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // OK opens the SMS app once per entry, each time with
                                        // request code 100; onActivityResult finishes this screen
                                        // when one of those returns.
                                        for (int j = 0; j < smslist_array.length(); j++) {
                                            JSONObject jsonObject1;
                                            try {
                                                jsonObject1 = smslist_array.getJSONObject(j);
                                                String smsText = jsonObject1.getString("message");
                                                String number = jsonObject1.getString("number");
                                                sendSMS(number, smsText);
                                            } catch (JSONException e) {
                                                // An entry without message or number is skipped, and
                                                // the loop goes on with the next entry.
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                })
                        .setNegativeButton(
                                getResources().getString(R.string.EMAIL_ONLY),
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // Declining SMS closes the screen without sending any text
                                        // message.
                                        PollsDetail.this.finish();
                                        dialog.dismiss();
                                    }
                                }).show();
            } else {
                JSONObject jsonObject1;
                try {
                    // In this path only the first entry is sent, and no dialog is shown.
                    jsonObject1 = smslist_array.getJSONObject(0);
                    String smsText = jsonObject1.getString("message");
                    String number = jsonObject1.getString("number");
                    sendSMS(number, smsText);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the Calendar constants SUNDAY (1) to SATURDAY (7) to localized names; any other value
     * returns an empty string.
     */
    private String getDayOfWeek(int day) {
        String dayOfWeek = "";
        switch (day) {
            case Calendar.SUNDAY:
                dayOfWeek = getString(R.string.sunday);
                break;
            case Calendar.MONDAY:
                dayOfWeek = getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                dayOfWeek = getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                dayOfWeek = getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                dayOfWeek = getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                dayOfWeek = getString(R.string.saturday);
                break;
        }
        return dayOfWeek;
    }

    /**
     * Confirms the given date as the event's best date. A progress indicator covers the call, and
     * on success the screen either starts the SMS step or finishes.
     */
    private void Best_Date_Host_Status(String date_id, String event_id) {
        try {
            Commonfunctions.showTProgress(PollsDetail.this);
            Commonfunctions.LoadPreferences(PollsDetail.this);
            API_Services.Best_Date_Host_Status(PollsDetail.this, Commonfunctions.Token_key,
                    date_id, event_id, new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            // Closes the progress indicator first, so it is dismissed on every
                            // response code, including a JSON failure.
                            Commonfunctions.dismissTProgress();
                            System.out.println("Best_Date Response :" + result);
                            try {
                                JSONObject response = new JSONObject(result);
                                response.getString("status");
                                String code = response.getString("code");
                                String msg = response.getString("msg");
                                if (code.equals(AppConstants.SUCCESS_CODE)) {
                                    // Forces the dialog path in SendSMS_OK, and makes
                                    // onActivityResult close the screen after the SMS app returns.
                                    smsMode = false;
                                    // parseBoolean is true only for "true" in any letter case; any
                                    // other value skips SMS and finishes.
                                    if (Boolean.parseBoolean(response.getString("sms_permission"))) {
                                        smslist_array = response.getJSONArray("sms_notification");
                                        if (smslist_array.length() != 0) {
                                            SendSMS_OK(smslist_array);
                                        } else {
                                            PollsDetail.this.finish();
                                        }
                                    } else {
                                        PollsDetail.this.finish();
                                    }
                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    Intent intent = new Intent(PollsDetail.this, EmailActivated.class);
                                    intent.putExtra("MODE", "Splash");
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    finish();
                                } else {
                                    PollsDetail.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Commonfunctions.showerrorsnackbar(msg, PollsDetail.this, parent);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    });
        } catch (Exception e) {
            // If making the request throws, no callback will run, so the progress indicator is
            // closed here instead.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Binds each PollGuestModel to a guest_poll row: name, photo, an account badge and an answer
     * icon.
     */
    class PollResponseAdapter extends RecyclerView.Adapter<PollResponseAdapter.ViewHolder> {
        Context context;
        /**
         * The same list object as the activity's field, so when Poll_Status clears and refills it,
         * that shows here too.
         */
        ArrayList<PollGuestModel> guestModelArrayList;

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView name;
            private PorterShapeImageView profile_poll;
            private ImageView availableStatus, isPlzcomer;

            public ViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.pollGuestName);
                profile_poll = view.findViewById(R.id.profile_poll);
                availableStatus = view.findViewById(R.id.availableStatus);
                isPlzcomer = view.findViewById(R.id.isPlzcomer);
            }
        }

        public PollResponseAdapter(Context context, ArrayList<PollGuestModel> guestModelArrayList) {
            this.context = context;
            this.guestModelArrayList = guestModelArrayList;
        }

        @Override
        public PollResponseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_poll, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.name.setText(guestModelArrayList.get(position).getName());
            // An empty to_accountuser hides the isPlzcomer badge; any other value shows it.
            if (guestModelArrayList.get(position).getTo_accountuser().isEmpty())
                viewHolder.isPlzcomer.setVisibility(View.GONE);
            else
                viewHolder.isPlzcomer.setVisibility(View.VISIBLE);
            try {
                // A failure starting the image load is printed, and the rest of the row is still
                // bound.
                Glide.with(PollsDetail.this).load(guestModelArrayList.get(position).getGuest_pic()).into(viewHolder.profile_poll);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // PENDING gets the light-blue dot, ACCEPTED and DECLINED their own icons. Any other
            // status also gets the light-blue dot and is logged.
            if (guestModelArrayList.get(position).getStatus().contentEquals("PENDING")) {
                viewHolder.availableStatus.setImageResource(R.drawable.ic_dot_light_blue);
            } else if (guestModelArrayList.get(position).getStatus().contentEquals("ACCEPTED")) {
                viewHolder.availableStatus.setImageResource(R.drawable.accept_guest);
            } else if (guestModelArrayList.get(position).getStatus().contentEquals("DECLINED")) {
                viewHolder.availableStatus.setImageResource(R.drawable.decline_guest);
            } else {
                viewHolder.availableStatus.setImageResource(R.drawable.ic_dot_light_blue);
                Timber.tag("PollsDetail").i("Wrong key received.");
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each position becomes its own view type, so RecyclerView reuses a holder only for
            // the same position; onCreateViewHolder ignores the type and inflates the same layout.
            return position;
        }

        @Override
        public int getItemCount() {
            return guestModelArrayList.size();
        }
    }

    public void sendSMS(String number, String smsText) {
        try {
            // ACTION_SENDTO with an "smsto:" URI opens the messaging app on that number with the
            // text filled in; the user still sends the message there.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri uri = Uri.parse("smsto:" + number);
            intent.putExtra("sms_body", smsText);
            intent.setData(uri);
            // Request code 100 is the value onActivityResult checks. A launch failure, such as no
            // app to handle the intent, is only printed.
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result code counts, whether the message was sent or the user backed out; the screen
        // closes when smsMode is false.
        if (requestCode == 100) {
            if (!smsMode)
                PollsDetail.this.finish();
        }
    }
}
