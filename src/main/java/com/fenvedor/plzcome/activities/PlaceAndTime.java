/*
 * Runs the second step of building an invitation: the user picks a single date, start and end time
 * and an address, or instead picks several candidate days for guests to vote on, and also sets
 * whether passes and extra guests are allowed. onCreate reads the event ids and mode from the
 * intent, binds the views, then asks the server for the saved date data and the step-one details,
 * whose replies fill the fields, the poll list and the yes/no flags. The Done and Save buttons and
 * the back action gather the fields and pass them to Step_2_Next, Step_2_Save or
 * SendInvitation_OK, and the server's reply code decides which screen opens next. Location lookups
 * go through a GPS check and runtime permission checks before geocoding the typed address or
 * opening place autocomplete. Handlers share state through fields such as event_date,
 * event_start_time_on, calendarList, pollViewModelArrayList, location_mode and the background
 * image strings, so the order in which they run changes what gets sent.
 */
package com.fenvedor.plzcome.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.builders.DatePickerBuilder;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.PollViewModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.commonutills.MinMaxFilter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Implements OnClickListener so a single onClick can dispatch by view id for most form controls;
 * the toolbar navigation, Done and Save buttons get their own anonymous listeners in onCreate, and
 * the poll adapter wires its own card and time listeners.
 */
public class PlaceAndTime extends AppCompatActivity implements View.OnClickListener {

    static final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    TextInputEditText address, eTime, date;
    TextInputEditText sTime;
    View parentLayout;
    TextView toolbarTitle;
    TextView event, details;
    RecyclerView selectedCalendarRecycler;
    SelectedDaysAdapter selectedDaysAdapter;
    RelativeLayout voteBestLayout;
    LinearLayoutManager linearLayoutManager;
    InputMethodManager imm;


    private final String TAG = "LOCATION";
    Button toolbarButton;
    private API_Services appservice;

    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    private final int REQUEST_CODE_ASK_LOCATION_PERMISSIONS = 125;
    private int mYear, mMonth, mDay;
    /**
     * Starting hour and minute for every time picker on this screen, including the poll adapter's;
     * they stay 0 until settime_Timepicker parses a stored start or end time, and whatever was
     * parsed last is reused by any picker opened afterwards.
     */
    int mHour;
    int mMinute;
    private TextView preview_textview;
    private String invite_length;
    private TimePickerDialog timePickerDialog;

    private final int CHANGE_ADDRESS = 111;

    private final long UPDATE_INTERVAL = 2000;
    private final long FASTEST_INTERVAL = 2000;
    /**
     * Holds the sms_notification list from an update reply; SendSMS_OK reads a message and a
     * number key from each entry and skips entries where either is missing.
     */
    private JSONArray smslist_array;


    private static String geoApi = "YOUR_PLACES_API_KEY";
    private  RectangularBounds bounds;
    /**
     * Place fields requested from the autocomplete screen; onActivityResult reads only the
     * coordinates of the returned place and then fills the address text by reverse geocoding.
     */
    List<Place.Field> fields = Arrays.asList(Place.Field.ID,
            Place.Field.ADDRESS, Place.Field.LAT_LNG);
    private ScrollView placeTimeScroll;
    RelativeLayout advancedLayout;
    LinearLayout pass_yes_noLayout;
    Button  noCompany, yesCompany;
    ImageView companyHelp;
    RelativeLayout layout_form;
    TextInputEditText pass_number_edit;
    ImageView pass_numberHelp;
    RelativeLayout pass_advancedLayout;
    TextView removeVoting;
    DatePickerBuilder builder;

    ImageView dropdownArrow;
    /**
     * Event id from the intent, used by the send and save paths whenever item_id is null or empty;
     * a successful Step_2_Next replaces it with the event_id from the server reply.
     */
    String eventID = "";

    /**
     * Public static, so the value outlives this instance; SendInvitation_OK replaces both sms_hmap
     * and this set with new empty instances on every call.
     */
    public static HashSet<HashMap<String, String>> hashSet_sms;

    public static HashMap<String, String> sms_hmap;

    RelativeLayout pollLayout;
    ImageView passHelp;
    Button passYesButton, passNoButton;
    private DatePickerDialog datePickerDialog;
    ImageView questionHelp;
    /**
     * The intent's MODE. "UPDATE" edits an existing invitation: Save is hidden, Done goes through
     * SendInvitation_OK, and back only finishes. "QUICK_EVENT" makes a back-save open New_Event. A
     * null mode shows Save, but back() then only finishes because it requires a non-null mode
     * before saving.
     */
    String page_mode = "";
    /**
     * date_edit_msg is the server text shown when party_started is "true" and the user tries to
     * open the day selector.
     */
    private String event_type_id = "", date_edit_msg = "";
    /**
     * image_capture holds the capture flag as text, from step one or the preview result.
     * background_Img is set only from the preview result, while backgroundImg also starts from the
     * intent and step-one data; each send and save path passes one of the two.
     */
    String resMsg = "", event_name = "", image_capture = "", returnString = "", background_Img = "";
    private String backgroundImg = "";
    /**
     * Background from the loaded event, used as the preview image in UPDATE mode instead of
     * backgroundImg.
     */
    String updateBackground = "";
    /**
     * party_started is the server's text: "true" blocks the vote selector; any other value,
     * including the initial empty string, lets it open.
     */
    private String eventMessage = "", id = "", party_started = "", event_type_code = "";
    RelativeLayout create_start_time_layout, create_end_time_layout, create_date_layout;

    TextInputLayout createlayout_event_starttime;
    TextView voteBestDay;
    TextInputLayout createlayout_event_date;
    TextInputLayout pass_number_layout, addressInputLayout, endTimeInputLayout;
    TextView choose_date_time_and_location, advancedOptions, companyText, doesThis;
    View passSeparator;
    /**
     * Last poll time range built by the adapter, in the form start-end; it is kept as a field so
     * the apply-to-all handler can still read it after the end-time picker has closed.
     */
    String totalTime = "";

    ImageView location_icon_time;

    private TextView saveToolbar;

    String item_id;
    /**
     * True only when an UPDATE load reports tickets already available; from then on the No pass
     * button shows ticket_no_change instead of switching the flag off.
     */
    boolean ticket = false;
    ArrayList<Calendar> calendars = new ArrayList<>();
    /**
     * Candidate poll days. Index i here pairs with entry i of pollViewModelArrayList, and both
     * lists are cleared and refilled together. Each SelectedDaysAdapter is built on the list
     * objects current at that moment.
     */
    ArrayList<Calendar> calendarList = new ArrayList<Calendar>();
    /**
     * Time text for each poll day, such as the add_time placeholder, "10:00 AM" or "10:00 AM-12:30
     * PM"; it must stay the same length as calendarList because serialisation reads both lists by
     * the same index.
     */
    ArrayList<PollViewModel> pollViewModelArrayList = new ArrayList<PollViewModel>();
    private String event_type_name = "";
    private String obj_type = "";
    String link_length = "";
    /**
     * Pass and extra-guest choices, sent to the server as the strings "true" or "false"; they are
     * set by the yes/no buttons or by the loaded event.
     */
    boolean issue_ticket = false;
    boolean issue_company = false;
    /**
     * Date text in year-month-day order, written by updateLabel or taken from the server. The date
     * picker splits it on '-' to open at that day, so when it is not empty or "null" it must hold
     * three numeric parts.
     */
    private String event_date = "";
    /**
     * Start time used to seed the picker. In 12-hour mode a midnight pick is stored with hour 00,
     * so "12:05 AM" on screen is stored as "00:05 AM".
     */
    private String event_start_time_on = "";
    private String event_end_time_on = "";
    private String event_location = "";
    private String selected_image = "";
    /**
     * "PREVIEW" sends a granted location flow to geocoding the typed address and opening the
     * preview; any other value sends it to place autocomplete.
     */
    private String location_mode = "";
    /**
     * One map per event link with LINK_URL, LINK_NAME and LINK_POSITION keys; it is rebuilt on
     * every step-one load and passed to the preview screen inside the BUNDLE extra.
     */
    private ArrayList<HashMap<String, String>> link_arr_list = new ArrayList<HashMap<String, String>>();

    /**
     * Calendar taken when the activity is created; CommonIDS reads today's year, month and day
     * from it to fill the date field.
     */
    private Calendar c = Calendar.getInstance();
    private int years;
    /**
     * Picker mode flag. It is set from the time format before the end-time and poll pickers open,
     * and by settime_Timepicker. The start-time picker reads it as the last of these left it.
     */
    private boolean is24Hours  = false;
    private boolean image_captured = false;
    /**
     * Once true, every geocoded match of the address calls GOPREVIEW. It is set only on the
     * PREVIEW paths and is never set back to false in this class.
     */
    private boolean location_refresh = false;


    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context before the activity attaches makes every later resource
        // lookup, including the getString fallbacks in setStringData, resolve in the user's chosen
        // language.
        super.attachBaseContext(LanguageHelper.wrap(base,
                LanguageHelper.getUserLanguage(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_and_time);
        // Places must be initialised before placeautocomplete builds the autocomplete intent; the
        // client created on the next line is not kept in a field.
        Places.initialize(getApplicationContext(), geoApi);
        Places.createClient(this);
        // Loads the stored preferences before the Commonfunctions labels, time format and token
        // are read further down.
        Commonfunctions.LoadPreferences(PlaceAndTime.this);
        // Each extra is cast to String, and a missing key gives null, so item_id, eventID,
        // page_mode and event_name can all be null; later code checks for null before using them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            item_id = (String) bundle.get("item_id");
            eventID = (String) bundle.get("event_id");
            event_type_name = (String) bundle.get("event_type");
            event_type_id = (String) bundle.get("event_type_id");
            backgroundImg = (String) bundle.get("selected_image");
            page_mode = (String) bundle.get("MODE");
            event_name = (String) bundle.get("event_name");
            System.out.println("EVENT STEP2 EVENT ID :" + eventID);
        }
        // Must run after the bundle is read, because setStringData uses page_mode and event_name,
        // and before the loads below, which write into the views bound here.
        CommonIDS();
        if (Commonfunctions.isInternetOn(PlaceAndTime.this)) {
            // item_id wins over eventID. Only the eventID branch prefills the address from the
            // stored Event_address and sets the start time to now. Step_2_Date_Load then clears
            // the start time and refills it from the server or from the current time again.
            if (item_id != null && !item_id.isEmpty()) {
                Step_2_Date_Load(item_id);
            } else if (eventID != null && !eventID.isEmpty()) {
                if (!Commonfunctions.Event_address.equals("")) {
                    address.setText(Commonfunctions.Event_address);

                }
                sTime.setText(getCurrentTime());
                event_start_time_on = getCurrentTime();
                Step_2_Date_Load(eventID);
            }


        } else {
            // When offline nothing is loaded, and the fields keep only what CommonIDS put in them,
            // such as today's date.
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PlaceAndTime.this, parentLayout);
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();

            }
        });
        // Done: the poll list's visibility selects the mode. When hidden, a single date and times
        // are read from the text fields. When visible, a poll is built from the day and time
        // lists. Each path needs a connection first.
        toolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedCalendarRecycler.getVisibility() == View.GONE) {
                    if (Commonfunctions.isInternetOn(PlaceAndTime.this)) {
                        String date_String = date.getText().toString();
                        String time_String = sTime.getText().toString();
                        String endTime_String = eTime.getText().toString();
                        String address_String = address.getText().toString();
                        // UPDATE goes through SendInvitation_OK, which may first ask whether to
                        // notify guests. Any other mode sends at once with status "done", using
                        // item_id when it is present and eventID otherwise.
                        if (page_mode != null && page_mode.equals("UPDATE")) {
                            SendInvitation_OK(date_String, time_String, endTime_String, address_String, "");
                        } else if (item_id != null && !item_id.isEmpty()) {
                            if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {
                                Step_2_Next("done", item_id, address_String, date_String, time_String, endTime_String, "", "", "");

                            } else {
                                Step_2_Next("done", item_id, address_String, date_String, time_String, endTime_String, "", backgroundImg, image_capture);

                            }


                        } else {
                            if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {
                                Step_2_Next("done", eventID, address_String, date_String, time_String, endTime_String, "", "", "");

                            } else {
                                Step_2_Next("done", eventID, address_String, date_String, time_String, endTime_String, "", background_Img, image_capture);

                            }

                        }
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PlaceAndTime.this, parentLayout);
                    }

                } else {
                    if (Commonfunctions.isInternetOn(PlaceAndTime.this)) {


                        // A poll needs at least two days; with one day or none, the
                        // minimum_2_dates text is shown and nothing is sent.
                        if (pollViewModelArrayList.size() > 1) {

                            // The last day's time decides the single start and end sent with the
                            // array. A range such as "10:00 AM-12:30 PM" splits on '-' into "10:00
                            // AM" and "12:30 PM". The placeholder or a lone time falls back to the
                            // start-time field, with an empty end.
                            String time_best_day = pollViewModelArrayList.get(calendarList.size() - 1).getAllTime();
                            String time_day_string = null;
                            String time_dya_endtime = "";

                            if (time_best_day.contains("-")) {
                                String[] best_day = time_best_day.split("-");
                                time_day_string = best_day[0];
                                time_dya_endtime = best_day[1];
                            } else if (time_best_day.contains(getResources().getString(R.string.add_time))) {
                                time_day_string = sTime.getText().toString();
                            } else if (time_best_day.contains("")) {
                                time_day_string = sTime.getText().toString();
                            }

                            String address_String = address.getText().toString();
                            // Builds one object per day, pairing event_time with the day formatted
                            // as yyyy-MM-dd. Placeholder entries are blanked in the model first,
                            // so a day without a time is sent with an empty event_time.
                            JSONArray array = new JSONArray();

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            for (int i = 0; i < calendarList.size(); i++) {
                                if (pollViewModelArrayList.get(i).getAllTime().contentEquals(getResources().getString(R.string.add_time))) {
                                    pollViewModelArrayList.get(i).setAllTime("");
                                }
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("event_time", pollViewModelArrayList.get(i).getAllTime());
                                    object.put("event_date", simpleDateFormat.format(calendarList.get(i).getTime()));
                                    array.put(object);

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }


                            // The last day in list order also fills the single date parameter, so
                            // the server always receives a date even in poll mode.
                            String date_string_calendar = simpleDateFormat.format(calendarList.get(calendarList.size() - 1).getTime());

                            if (page_mode != null && page_mode.equals("UPDATE")) {
                                SendInvitation_OK(date_string_calendar, time_day_string, time_dya_endtime, address_String, array.toString());
                            } else if (item_id != null && !item_id.isEmpty()) {
                                if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {

                                    Step_2_Next("done", item_id, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), "", "");
                                } else {

                                    Step_2_Next("done", item_id, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), backgroundImg, image_capture);
                                }

                            } else {
                                if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {

                                    Step_2_Next("done", eventID, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), "", "");

                                } else {
                                    Step_2_Next("done", eventID, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), background_Img, image_capture);
                                }
                            }
                        } else {
                            // Prefers the server-provided text for the two-day rule, falling back
                            // to the bundled string when it is null or empty.
                            if (Commonfunctions.minimum_2_dates != null) {
                                if (!Commonfunctions.minimum_2_dates.isEmpty()) {
                                    Commonfunctions.showerrorsnackbar(Commonfunctions.minimum_2_dates, PlaceAndTime.this, parentLayout);

                                } else {
                                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.minimum_2_dates), PlaceAndTime.this, parentLayout);

                                }
                            } else {
                                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.minimum_2_dates), PlaceAndTime.this, parentLayout);

                            }

                        }
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PlaceAndTime.this, parentLayout);
                    }
                }


            }
        });

        // Save stores the draft with status "save" and does not send the invitation. It uses the
        // same split between single-date and poll modes as Done.
        saveToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCalendarRecycler.getVisibility() == View.GONE) {
                    if (Commonfunctions.isInternetOn(PlaceAndTime.this)) {
                        String date_String = date.getText().toString();
                        String time_String = sTime.getText().toString();
                        String endTime_String = eTime.getText().toString();
                        String address_String = address.getText().toString();

                        if (item_id != null && !item_id.isEmpty()) {
                            if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {
                                Step_2_Save("save", item_id, address_String, date_String, time_String, endTime_String, "", "", "", false);

                            } else {
                                Step_2_Save("save", item_id, address_String, date_String, time_String, endTime_String, "", backgroundImg, image_capture, false);

                            }

                        } else {
                            if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {
                                Step_2_Save("save", eventID, address_String, date_String, time_String, endTime_String, "", "", "", false);

                            } else {
                                Step_2_Save("save", eventID, address_String, date_String, time_String, endTime_String, "", backgroundImg, image_capture, false);

                            }

                        }
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PlaceAndTime.this, parentLayout);
                    }

                } else {
                    if (Commonfunctions.isInternetOn(PlaceAndTime.this)) {
                        String address_String = address.getText().toString();
                        JSONArray array = new JSONArray();

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        for (int i = 0; i < calendarList.size(); i++) {
                            if (pollViewModelArrayList.get(i).getAllTime().contentEquals(getResources().getString(R.string.add_time))) {
                                pollViewModelArrayList.get(i).setAllTime("");
                            }


                            try {
                                JSONObject object = new JSONObject();

                                object.put("event_time", pollViewModelArrayList.get(i).getAllTime());
                                object.put("event_date", simpleDateFormat.format(calendarList.get(i).getTime()));
                                array.put(object);


                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }


                        // Read after the loop above has blanked placeholders, so a last day
                        // without a time reaches here as an empty string and is sent as an empty
                        // start time. A range splits on '-' as in the Done handler.
                        String total_time = pollViewModelArrayList.get(calendarList.size() - 1).getAllTime();
                        String time_day_string = total_time;
                        String time_dya_endtime = "";
                        if (total_time.contains("-")) {
                            String[] best_day = total_time.split("-");
                            time_day_string = best_day[0];
                            time_dya_endtime = best_day[1];

                        } else if (total_time.contains(getResources().getString(R.string.add_time))) {
                            time_day_string = sTime.getText().toString();

                            Timber.tag("LOCATION").i(time_day_string);


                        }

                        String date_string_calendar = simpleDateFormat.format(calendarList.get(calendarList.size() - 1).getTime());

                        if (item_id != null && !item_id.isEmpty()) {
                            if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {
                                Step_2_Save("save", item_id, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), "", "", false);
                            } else {
                                Step_2_Save("save", item_id, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), backgroundImg, image_capture, false);

                            }

                        } else {
                            if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null") && backgroundImg.equals(null)) {
                                Step_2_Save("save", eventID, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), "", "", false);

                            } else {
                                Step_2_Save("save", eventID, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), backgroundImg, image_capture, false);

                            }
                        }


                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PlaceAndTime.this, parentLayout);
                    }

                }


            }
        });
    }

    /**
     * Binds every view, wires most clicks to this activity's onClick, and hides the pass section,
     * poll list and remove-voting link. It then fills the date field with today and applies the
     * labels. The hidden poll list is what the send and save paths read as single-date mode.
     */
    private void CommonIDS() {
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);
        saveToolbar=findViewById(R.id.save_toolbar);
        event = findViewById(R.id.chooseEvent);
        details = findViewById(R.id.categoryName);
        companyText = findViewById(R.id.companyText);
        advancedOptions = findViewById(R.id.advancedOptions);
        doesThis = findViewById(R.id.doesThis);
        createlayout_event_date=findViewById(R.id.createlayout_event_date);
        createlayout_event_starttime=findViewById(R.id.createlayout_event_starttime);
        endTimeInputLayout=findViewById(R.id.endTimeInputLayout);
        addressInputLayout=findViewById(R.id.addressInputLayout);
        pass_number_layout=findViewById(R.id.pass_number_layout);
        choose_date_time_and_location=findViewById(R.id.choose_date_time_and_location);
        placeTimeScroll = findViewById(R.id.placeTimeScroll);
        advancedLayout = findViewById(R.id.advancedLayout);
        dropdownArrow = findViewById(R.id.dropdownArrow);
        pass_yes_noLayout = findViewById(R.id.passYesNo);
        noCompany = findViewById(R.id.noCompany);
        yesCompany = findViewById(R.id.yesCompany);
        companyHelp = findViewById(R.id.companyHelp);
        pass_number_edit = findViewById(R.id.pass_number_edit);
        pass_numberHelp = findViewById(R.id.pass_numberHelp);
        pass_advancedLayout = findViewById(R.id.pass_advanced_layout);
        pass_advancedLayout.setVisibility(View.GONE);
        passSeparator = findViewById(R.id.passSeparator);
        pollLayout = findViewById(R.id.pollLayout);
        passHelp = findViewById(R.id.passHelp);
        passYesButton = findViewById(R.id.passYesButton);
        passNoButton = findViewById(R.id.passNoButton);
        parentLayout = findViewById(android.R.id.content);
        location_icon_time = findViewById(R.id.location_icon_placeTime);
        address = findViewById(R.id.create_event_address);
        date = findViewById(R.id.create_event_date);
        layout_form = findViewById(R.id.layout_form);
        questionHelp = findViewById(R.id.questionHelp);
        // Tapping empty form space hides the soft keyboard, using the tapped view's window token.
        layout_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        sTime = findViewById(R.id.create_event_starttime);
        eTime = findViewById(R.id.create_event_endtime);

        preview_textview = findViewById(R.id.preview_textview);

        voteBestLayout = findViewById(R.id.voteBestLayout);

        removeVoting = findViewById(R.id.removeVoting);
        removeVoting.setVisibility(View.GONE);
        removeVoting.setOnClickListener(this);

        selectedCalendarRecycler = findViewById(R.id.selectedCalendarRecycler);
        selectedCalendarRecycler.setVisibility(View.GONE);


        // Poll days scroll sideways, one card per day, using the selected_day layout.
        linearLayoutManager = new LinearLayoutManager(PlaceAndTime.this, LinearLayoutManager.HORIZONTAL, false);

        selectedCalendarRecycler.setLayoutManager(linearLayoutManager);

        voteBestDay = findViewById(R.id.voteBestDay);
        create_date_layout = findViewById(R.id.create_date_layout);
        create_start_time_layout = findViewById(R.id.create_start_time_layout);
        create_end_time_layout = findViewById(R.id.create_end_time_layout);
        create_end_time_layout.setOnClickListener(this);
        create_start_time_layout.setOnClickListener(this);
        create_date_layout.setOnClickListener(this);


        voteBestDay.setOnClickListener(this);
        location_icon_time.setOnClickListener(this);
        preview_textview.setOnClickListener(this);
        date.setOnClickListener(this);
        sTime.setOnClickListener(this);
        eTime.setOnClickListener(this);
        questionHelp.setOnClickListener(this);
        passHelp.setOnClickListener(this);
        passNoButton.setOnClickListener(this);
        passYesButton.setOnClickListener(this);
        pass_numberHelp.setOnClickListener(this);
        noCompany.setOnClickListener(this);
        yesCompany.setOnClickListener(this);
        companyHelp.setOnClickListener(this);
        advancedLayout.setOnClickListener(this);


        // Calendar months are zero-based, so one is added before updateLabel. For example, a month
        // value of 2 is written as 3. These locals do not touch the fields with the same names.
        years = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        updateLabel(mDay, mMonth + 1, years, date);
        setStringData();
    }

    /**
     * Each label prefers the server-provided text held in a Commonfunctions static when it is
     * non-null and non-empty, and otherwise uses the bundled string resource. The same rule
     * repeats for every control below, and at the end the Save button's visibility and the title
     * are set from the mode and the event name.
     */
    private void setStringData() {
        if (Commonfunctions.vote_for_best_day != null) {
            if (!Commonfunctions.vote_for_best_day.isEmpty()) {
                voteBestDay.setText(Commonfunctions.vote_for_best_day);

            } else {
                voteBestDay.setText(getString(R.string.vote_for_best_day));

            }
        } else {
            voteBestDay.setText(getString(R.string.vote_for_best_day));

        }

        if (Commonfunctions.save != null) {
            if (!Commonfunctions.save.isEmpty()) {
                saveToolbar.setText(Commonfunctions.save);

            } else {
                saveToolbar.setText(getString(R.string.save));
            }
        } else {
            saveToolbar.setText(getString(R.string.save));

        }

        if (Commonfunctions.bring_company != null) {
            if (!Commonfunctions.bring_company.isEmpty()) {
                companyText.setText(Commonfunctions.bring_company);


            } else {
                companyText.setText(getString(R.string.bring_company));

            }
        } else {
            companyText.setText(getString(R.string.bring_company));
        }

        if (Commonfunctions.yes != null) {
            if (!Commonfunctions.yes.isEmpty()) {
                yesCompany.setText(Commonfunctions.yes);

            } else {
                yesCompany.setText(getString(R.string.yes));
            }
        } else {
            yesCompany.setText(getString(R.string.yes));
        }

        if (Commonfunctions.yes != null) {
            if (!Commonfunctions.yes.isEmpty()) {
                passYesButton.setText(Commonfunctions.yes);

            } else {
                passYesButton.setText(getString(R.string.yes));
            }

        } else {
            passYesButton.setText(getString(R.string.yes));

        }

        if (Commonfunctions.no != null) {
            if (!Commonfunctions.no.isEmpty()) {
                noCompany.setText(Commonfunctions.no);

            } else {
                noCompany.setText(getString(R.string.no));
            }
        } else {
            noCompany.setText(getString(R.string.no));

        }

        if (Commonfunctions.no != null) {
            if (!Commonfunctions.no.isEmpty()) {
                passNoButton.setText(Commonfunctions.no);

            } else {
                passNoButton.setText(getString(R.string.no));
            }
        } else {
            passNoButton.setText(getString(R.string.no));

        }

        if (Commonfunctions.advanced_options != null) {
            if (!Commonfunctions.advanced_options.isEmpty()) {
                advancedOptions.setText(Commonfunctions.advanced_options);

            } else {
                advancedOptions.setText(getString(R.string.advanced_options));

            }
        } else {
            advancedOptions.setText(getString(R.string.advanced_options));

        }

        if (Commonfunctions.max_signup_guest != null) {
            if (!Commonfunctions.max_signup_guest.isEmpty()) {
                pass_number_layout.setHint(Commonfunctions.max_signup_guest);

            } else {
                pass_number_layout.setHint(getString(R.string.max_signup_guest));

            }
        } else {
            pass_number_layout.setHint(getString(R.string.max_signup_guest));

        }
        if (Commonfunctions.pass_required != null) {
            if (!Commonfunctions.pass_required.isEmpty()) {
                doesThis.setText(Commonfunctions.pass_required);

            } else {
                doesThis.setText(getString(R.string.pass_required));

            }
        } else {
            doesThis.setText(getString(R.string.pass_required));

        }

        if (Commonfunctions.end_time != null) {
            if (!Commonfunctions.end_time.isEmpty()) {
                endTimeInputLayout.setHint(Commonfunctions.end_time);

            } else {
                endTimeInputLayout.setHint(getString(R.string.end_time));
            }

        } else {
            endTimeInputLayout.setHint(getString(R.string.end_time));

        }

        if (Commonfunctions.preview_invitation != null) {
            if (!Commonfunctions.preview_invitation.isEmpty()) {
                preview_textview.setText(Commonfunctions.preview_invitation);

            } else {
                preview_textview.setText(getString(R.string.preview_invitation));

            }
        } else {
            preview_textview.setText(getString(R.string.preview_invitation));
        }

        if (Commonfunctions.string_address != null) {
            if (!Commonfunctions.string_address.isEmpty()) {
                addressInputLayout.setHint(Commonfunctions.string_address);

            } else {
                addressInputLayout.setHint(getString(R.string.address));

            }
        } else {
            addressInputLayout.setHint(getString(R.string.address));

        }
        if (Commonfunctions.choose_date_time_and_location != null) {
            if (!Commonfunctions.choose_date_time_and_location.isEmpty()) {
                choose_date_time_and_location.setText(Commonfunctions.choose_date_time_and_location);

            } else {
                choose_date_time_and_location.setText(getString(R.string.choose_date_time_and_location));
            }
        } else {
            choose_date_time_and_location.setText(getString(R.string.choose_date_time_and_location));

        }

        if (Commonfunctions.start_date != null) {
            if (!Commonfunctions.start_date.isEmpty()) {
                createlayout_event_date.setHint(Commonfunctions.start_date);

            } else {
                createlayout_event_date.setHint(getString(R.string.start_date));
            }
        } else {
            createlayout_event_date.setHint(getString(R.string.start_date));

        }
        if (Commonfunctions.start_time != null) {
            if (!Commonfunctions.start_time.isEmpty()) {
                createlayout_event_starttime.setHint(Commonfunctions.start_time);

            } else {
                createlayout_event_starttime.setHint(getString(R.string.start_time));

            }
        } else {
            createlayout_event_starttime.setHint(getString(R.string.start_time));
        }

        if (Commonfunctions.remove_voting != null) {
            if (!Commonfunctions.remove_voting.isEmpty()) {
                removeVoting.setText(Commonfunctions.remove_voting);

            } else {
                removeVoting.setText(getString(R.string.remove_voting));

            }
        } else {
            removeVoting.setText(getString(R.string.remove_voting));

        }

        if (Commonfunctions.event != null) {
            if (!Commonfunctions.event.isEmpty()) {
                event.setText(Commonfunctions.event);

            } else {
                event.setText(getString(R.string.event));

            }
        } else {
            event.setText(getString(R.string.event));

        }
        if (Commonfunctions.details != null) {
            if (!Commonfunctions.details.isEmpty()) {
                details.setText(Commonfunctions.details);


            } else {
                details.setText(getString(R.string.details));

            }
        } else {
            details.setText(getString(R.string.details));
        }

        if (Commonfunctions.done != null) {
            if (!Commonfunctions.done.isEmpty()) {
                toolbarButton.setText(Commonfunctions.done);

            } else {
                toolbarButton.setText(getString(R.string.done));
            }
        } else {
            toolbarButton.setText(getString(R.string.done));

        }
        // Save is hidden only in UPDATE mode; a null mode leaves it visible.
        if (page_mode != null) {
            if (page_mode.equals("UPDATE")) {
                saveToolbar.setVisibility(View.GONE);

            } else {
                saveToolbar.setVisibility(View.VISIBLE);

            }
        } else {
            saveToolbar.setVisibility(View.VISIBLE);

        }

        // The event name from the intent becomes the title; GET_STEP1_DETAILS may later replace it
        // with the name from the server.
        if (event_name != null && !event_name.isEmpty()) {

            toolbarTitle.setText(event_name);
        } else {
            if (Commonfunctions.new_invite != null) {
                if (!Commonfunctions.new_invite.isEmpty()) {
                    toolbarTitle.setText(Commonfunctions.new_invite);

                } else {
                    toolbarTitle.setText(getResources().getString(R.string.new_invite));

                }
            } else {
                toolbarTitle.setText(getResources().getString(R.string.new_invite));
            }
        }

    }

    /**
     * Dispatches on the request code: 111 for autocomplete, REQUEST_LOCATION after turning
     * location on, 16 for the preview, 100 for the SMS composer and 50 for the day selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        System.out.println("Request code :" + requestCode);
        // Only RESULT_OK is acted on. The place's coordinates are stored as Latitude and
        // Longtitude, preferences are reloaded, and the address field is filled by reverse
        // geocoding the user_latitude and user_longtitude values. A place without coordinates
        // shows a toast but still reverse-geocodes the stored values.
        if (requestCode == CHANGE_ADDRESS) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    System.out.println("PLACE COMPLETE SELECT OK");
                    Place selectedPlace = Autocomplete.getPlaceFromIntent(data);
                    if (selectedPlace.getLatLng() != null) {

                        Commonfunctions.SavePreferences("Latitude", String.valueOf(selectedPlace.getLatLng().latitude), PlaceAndTime.this);
                        Commonfunctions.SavePreferences("Longtitude", String.valueOf(selectedPlace.getLatLng().longitude), PlaceAndTime.this);


                    } else {
                        Toast.makeText(PlaceAndTime.this, getString(R.string.no_location), Toast.LENGTH_SHORT).show();
                    }
                    Commonfunctions.LoadPreferences(PlaceAndTime.this);

                    setLocation(ParseDouble(Commonfunctions.user_latitude), ParseDouble(Commonfunctions.user_longtitude));

                } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    System.out.println("PLACE COMPLETE ERROR :" + status);
                } else if (resultCode == RESULT_CANCELED) {
                    System.out.println("RESULT CANCELLED");
                }
            }

        } else if (requestCode == Commonfunctions.REQUEST_LOCATION) {
            // After the user turns location on, resumes the step that needed it: PREVIEW continues
            // toward the preview, and anything else goes to autocomplete. getLocation stores
            // whichever mode it is given.
            if (resultCode == RESULT_OK) {

                try {
                    if (location_mode.equals("PREVIEW")) {
                        getLocation("PREVIEW");

                    } else {
                        getLocation("PLACESEARCH");

                    }
                } catch (Exception e) {
                    System.out.println("Bundle Erorr");
                }

            }
        } else if (requestCode == 16) {
            if (resultCode == 11) {
                returnString = "";
                returnString = data.getStringExtra("IMAGE_URL");
                if (!returnString.equals(backgroundImg)) {
                    image_capture = data.getStringExtra("IS_CAPTURED");
                    image_captured = Boolean.parseBoolean(image_capture);
                    System.out.println("STEP1 IS_CAPTURED:" + image_captured);
                }
                background_Img = returnString;
                backgroundImg = returnString;
                System.out.println("BG IMAGE STEP2 :" + background_Img + " , " + image_capture);

            }

        } else if (requestCode == 100) {
            Intent intent = new Intent(PlaceAndTime.this, InviteSuccess.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.putExtra("MODE", "send");
            startActivity(intent);

            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        } else if (requestCode == 50) {

            if (resultCode == 55) {
                if (calendarList.size() != 0) {
                    calendarList.clear();


                }
                if (pollViewModelArrayList.size() != 0) {
                    pollViewModelArrayList.clear();

                }
                calendarList = (ArrayList<Calendar>) data.getSerializableExtra("calendar_list");

                if (calendarList.size() != 0) {
                    for (int i = 0; i < calendarList.size(); i++) {
                        PollViewModel pollViewModel = new PollViewModel(getResources().getString(R.string.add_time), "","","","","");

                        pollViewModelArrayList.add(pollViewModel);
                    }


                    selectedCalendarRecycler.setVisibility(View.VISIBLE);
                    voteBestLayout.setVisibility(View.GONE);
                    removeVoting.setVisibility(View.VISIBLE);

                    selectedDaysAdapter = new SelectedDaysAdapter(PlaceAndTime.this, calendarList, pollViewModelArrayList);

                    selectedCalendarRecycler.setAdapter(selectedDaysAdapter);
                    selectedDaysAdapter.notifyDataSetChanged();


                } else {
                    voteBestLayout.setVisibility(View.VISIBLE);
                    removeVoting.setVisibility(View.GONE);
                    selectedCalendarRecycler.setVisibility(View.GONE);
                    calendarList.clear();
                    pollViewModelArrayList.clear();

                }

            }
        }

    }

    /**
     * Returns today as "MMM dd, yyyy" in the default locale; the adapter parses it with the same
     * pattern so that only calendar days are compared, not times of day.
     */
    private String getCurrentDate() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("MMM dd, yyyy");
        String formattedDate = df.format(c);
        return formattedDate;
    }

    @Override
    public void onClick(View v) {
        // Opens the picker at the day held in event_date, or at the unset picker fields when
        // event_date is empty or "null". On both paths the minimum date, one second before now,
        // blocks past days.
        if (v.getId() == R.id.create_date_layout || v.getId() == R.id.create_event_date) {
            datePickerDialog = new DatePickerDialog(PlaceAndTime.this, new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    // DatePicker months are zero-based; adding one makes updateLabel write the
                    // calendar month, so 0 becomes 1 for January.
                    monthOfYear = monthOfYear + 1;
                    System.out.println("Selected month :" + year + "/" + monthOfYear + "/" + dayOfMonth);
                    updateLabel(dayOfMonth, monthOfYear, year, date);

                }
            }, mYear, mMonth, mDay);
            if (event_date.equals("") || event_date.equals("null") || event_date.equals(null)) {
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

                datePickerDialog.show();

            } else {
                Calendar c1 = Calendar.getInstance();
                // event_date holds year, month and day with a 1-based month. For example, month
                // part 3 and day 5 set the picker to zero-based month 2, which it shows as March,
                // day 5.
                String[] createnew = event_date.split("-");
                String day = createnew[2];
                String month = createnew[1];
                String year = createnew[0];

                c1.set(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.getDatePicker().updateDate(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));

                datePickerDialog.show();

            }

        } else if (v.getId() == R.id.voteBestDay) {

            // Any value other than "true", including the initial empty string, opens the multi-day
            // selector, whose result comes back under request code 50.
            if (party_started.contentEquals("false")) {
                startActivityForResult(new Intent(PlaceAndTime.this, MultipleCalendarSelect.class), 50);
            } else if (party_started.contentEquals("true")) {
                Commonfunctions.showerrorsnackbar(date_edit_msg, PlaceAndTime.this, parentLayout);
            } else {
                startActivityForResult(new Intent(PlaceAndTime.this, MultipleCalendarSelect.class), 50);
            }

        } else if (v.getId() == R.id.removeVoting) {
            // Confirming discards every poll day and time and returns to single-date mode. Nothing
            // is sent to the server until a later save or send, and the dialog cannot be dismissed
            // by tapping outside it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (Commonfunctions.unsaved_changes_voting != null) {
                if (!Commonfunctions.unsaved_changes_voting.isEmpty()) {
                    builder.setMessage(Commonfunctions.unsaved_changes_voting);

                } else {
                    builder.setMessage(R.string.unsaved_changes_voting);

                }
            } else {
                builder.setMessage(R.string.unsaved_changes_voting);
            }
            if (Commonfunctions.remove_voting_header != null) {
                if (!Commonfunctions.remove_voting_header.isEmpty()) {
                    builder.setTitle(Commonfunctions.remove_voting_header);

                } else {
                    builder.setTitle(R.string.remove_voting_header);

                }
            } else {
                builder.setTitle(R.string.remove_voting_header);

            }

            builder.setCancelable(false);
            String continue_remove;
            if (Commonfunctions.remove_voting_continue != null) {
                if (!Commonfunctions.remove_voting_continue.isEmpty()) {
                    continue_remove = Commonfunctions.remove_voting_continue;

                } else {
                    continue_remove = getResources().getString(R.string.remove_voting_continue);

                }
            } else {
                continue_remove = getResources().getString(R.string.remove_voting_continue);

            }
            builder.setPositiveButton(continue_remove, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    voteBestLayout.setVisibility(View.VISIBLE);
                    if (calendarList.size() != 0) {
                        calendarList.clear();

                    }
                    if (pollViewModelArrayList.size() != 0) {
                        pollViewModelArrayList.clear();

                    }
                    selectedCalendarRecycler.setVisibility(View.GONE);
                    removeVoting.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        } else if (v.getId() == R.id.questionHelp) {

            String headtext;
            if (Commonfunctions.vote_for_best_day != null) {
                if (!Commonfunctions.vote_for_best_day.isEmpty()) {
                    headtext = Commonfunctions.vote_for_best_day;

                } else {
                    headtext = getResources().getString(R.string.vote_for_best_day);

                }
            } else {
                headtext = getResources().getString(R.string.vote_for_best_day);

            }
            String voteHintText;
            if (Commonfunctions.organize_event_vote != null) {
                if (!Commonfunctions.organize_event_vote.isEmpty()) {
                    voteHintText = Commonfunctions.organize_event_vote;

                } else {
                    voteHintText = getResources().getString(R.string.organize_event_vote);

                }
            } else {
                voteHintText = getResources().getString(R.string.organize_event_vote);

            }

            // Shows a coach mark on the help icon with the vote heading and hint; tapping the
            // target dismisses it, and it cannot be cancelled any other way.
            TapTargetView.showFor(PlaceAndTime.this,
                    TapTarget.forView(findViewById(R.id.questionHelp),headtext,
                           voteHintText)

                            .outerCircleColor(R.color.colorPrimary)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.colorAccent)
                            .titleTextSize(22)
                            .titleTextColor(R.color.colorYellow)
                            .descriptionTextSize(14)
                            .descriptionTextColor(R.color.colorWhite)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.colorWhite)
                            .drawShadow(true)
                            .cancelable(false)
                            .tintTarget(true)
                            .transparentTarget(true)
                            .targetRadius(40),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            view.dismiss(true);
                        }
                    });

        } else if (v.getId() == R.id.location_icon_placeTime) {
            // Sets the mode to place_search. If GPS is off, enableLoc prompts the user, and the
            // REQUEST_LOCATION branch of onActivityResult resumes the flow with autocomplete.
            location_mode = "place_search";
            if (Commonfunctions.isGpsOn(PlaceAndTime.this)) {
                getLocation("place_search");

            } else {
                Commonfunctions.enableLoc(PlaceAndTime.this);
            }

        } else if (v.getId() == R.id.create_start_time_layout || v.getId() == R.id.create_event_starttime) {
            // Seeds mHour and mMinute from the stored start time before the picker is created, so
            // the picker opens at that time.
            if (!event_start_time_on.isEmpty()) {
                settime_Timepicker(event_start_time_on);
            }


            timePickerDialog = new TimePickerDialog(PlaceAndTime.this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                    System.out.println("HOUR OF DAY :" + hourOfDay);
                    String AM_PM;
                    // The picker gives hourOfDay in 0 to 23, and AM/PM is decided before the hour
                    // is shifted. In 12-hour mode, 14:30 shows "02:30 PM", 0:05 shows "12:05 AM",
                    // and 12:10 stays "12:10 PM".
                    if (hourOfDay < 12) {
                        AM_PM = "AM";
                    } else {
                        AM_PM = "PM";
                    }

                    if (Commonfunctions.time_format.equals("12hours")) {
                        if (hourOfDay > 12) {
                            hourOfDay = hourOfDay - 12;
                            sTime.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + " " + AM_PM);
                        } else if (hourOfDay == 0) {
                            hourOfDay = 12;
                            sTime.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + " " + AM_PM);

                        } else {
                            sTime.setText(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + " " + AM_PM);

                        }
                        // Midnight is stored with hour 00 so that settime_Timepicker later reseeds
                        // the picker at hour 0: "12:05 AM" on screen is stored as "00:05 AM".
                        // Every other time is stored exactly as shown.
                        if (hourOfDay == 12 && AM_PM.contains("AM")) {

                            event_start_time_on = String.format("%02d", 0) + ":" + String.format("%02d", minute) + " " + AM_PM;

                        } else {
                            event_start_time_on = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute) + " " + AM_PM;

                        }
                    } else {
                        // 24-hour mode shows and stores the same zero-padded text, so 9:05 becomes
                        // "09:05".
                        sTime.setText(String.format("%02d", hourOfDay)
                                + ":" + String.format("%02d", minute));
                        event_start_time_on = String.format("%02d", hourOfDay)
                                + ":" + String.format("%02d", minute);

                    }


                }
            }, mHour, mMinute, is24Hours);
            timePickerDialog.show();
        } else if (v.getId() == R.id.create_end_time_layout || v.getId() == R.id.create_event_endtime) {
            if (!event_end_time_on.isEmpty()) {
                settime_Timepicker(event_end_time_on);
            }


            // The end picker's 12/24-hour mode follows the time format; only the exact text
            // "12hours" gives a 12-hour dial.
            is24Hours =
                    !Commonfunctions.time_format.equals("12hours");


            TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker,
                                      int selectedHour, int selectedMinute) {
                    System.out.println("HOUR OF DAY :" + selectedHour);

                    String AM_PM;
                    if (selectedHour < 12) {
                        AM_PM = "AM";
                    } else {
                        AM_PM = "PM";
                    }
                    // Same conversion as the start time: for example, 18:45 shows "06:45 PM", and
                    // a midnight pick is stored with hour 00.
                    if (Commonfunctions.time_format.equals("12hours")) {
                        if (selectedHour > 12) {
                            selectedHour = selectedHour - 12;
                            eTime.setText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM);
                        } else if (selectedHour == 0) {
                            selectedHour = 12;
                            eTime.setText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM);

                        } else {
                            eTime.setText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM);

                        }

                        if (selectedHour == 12 && AM_PM.contains("AM")) {

                            event_end_time_on = String.format("%02d", 0) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM;

                        } else {
                            event_end_time_on = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM;

                        }

                    } else {
                        eTime.setText(String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute));
                        event_end_time_on = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute);

                    }
                }
            }, mHour, mMinute, is24Hours);
            mTimePicker.show();

        } else if (v.getId() == R.id.preview_textview) {
            // Marks the flow as PREVIEW so that any location step resumed later continues to the
            // preview; GOPREVIEW itself checks only the address text.
            location_mode = "PREVIEW";
            GOPREVIEW();
        } else if (v.getId() == R.id.passYesButton) {
            issue_pass();

        } else if (v.getId() == R.id.passNoButton) {
            // Once tickets were reported as available for an existing event, the No button only
            // shows the ticket_no_change message and leaves issue_ticket true.
            if (ticket) {
                if (Commonfunctions.ticket_no_change != null) {
                    if (!Commonfunctions.ticket_no_change.isEmpty()) {
                        Commonfunctions.showerrorsnackbar(Commonfunctions.ticket_no_change, PlaceAndTime.this, parentLayout);

                    } else {
                        Commonfunctions.showerrorsnackbar(getString(R.string.ticket_no_change), PlaceAndTime.this, parentLayout);

                    }
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.ticket_no_change), PlaceAndTime.this, parentLayout);

                }

            } else {
                no_pass_issue();
            }


        } else if (v.getId() == R.id.passHelp) {
            String title;
            if (Commonfunctions.issue_coupon != null) {
                if (!Commonfunctions.issue_coupon.isEmpty()) {
                    title = Commonfunctions.issue_coupon;

                } else {
                    title = getResources().getString(R.string.issue_coupon);

                }
            } else {
                title = getResources().getString(R.string.issue_coupon);

            }
            String pass_desc;
            if (Commonfunctions.pass_description != null) {
                if (!Commonfunctions.pass_description.isEmpty()) {
                    // The regex matches a literal backslash followed by n in the server text and
                    // replaces it with a real line separator, so escaped newlines show as line
                    // breaks.
                    pass_desc = Commonfunctions.pass_description.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator")));

                } else {
                    pass_desc = getResources().getString(R.string.pass_description);


                }
            } else {
                pass_desc = getResources().getString(R.string.pass_description);

            }

            TapTargetView.showFor(PlaceAndTime.this,
                    TapTarget.forView(findViewById(R.id.passHelp), title,
                            pass_desc)

                            .outerCircleColor(R.color.colorPrimary)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.colorAccent)
                            .titleTextSize(22)
                            .titleTextColor(R.color.colorYellow)
                            .descriptionTextSize(14)
                            .descriptionTextColor(R.color.colorWhite)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.colorWhite)
                            .drawShadow(true)
                            .cancelable(false)
                            .tintTarget(true)
                            .transparentTarget(true)
                            .targetRadius(40),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            view.dismiss(true);
                        }
                    });
        } else if (v.getId() == R.id.pass_numberHelp) {
            String pass_title, pass_desc_ticket;
            if (Commonfunctions.outsiders != null) {
                if (!Commonfunctions.outsiders.isEmpty()) {
                    pass_title = Commonfunctions.outsiders;

                } else {
                    pass_title = getResources().getString(R.string.outsiders);

                }
            } else {
                pass_title = getResources().getString(R.string.outsiders);


            }
            if (Commonfunctions.issue_tickets != null) {
                if (!Commonfunctions.issue_tickets.isEmpty()) {
                    pass_desc_ticket = Commonfunctions.issue_tickets.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator")));

                } else {
                    pass_desc_ticket = getResources().getString(R.string.issue_tickets);

                }
            } else {
                pass_desc_ticket = getResources().getString(R.string.issue_tickets);

            }

            TapTargetView.showFor(PlaceAndTime.this,
                    TapTarget.forView(findViewById(R.id.pass_numberHelp), pass_title,
                            pass_desc_ticket)

                            .outerCircleColor(R.color.colorPrimary)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.colorAccent)
                            .titleTextSize(22)
                            .titleTextColor(R.color.colorYellow)
                            .descriptionTextSize(14)
                            .descriptionTextColor(R.color.colorWhite)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.colorWhite)
                            .drawShadow(true)
                            .cancelable(false)
                            .tintTarget(true)
                            .transparentTarget(true)
                            .targetRadius(40),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            view.dismiss(true);
                        }
                    });
        } else if (v.getId() == R.id.yesCompany) {
            issue_company();

        } else if (v.getId() == R.id.noCompany) {
            no_company_issue();

        } else if (v.getId() == R.id.companyHelp) {
            String companyText;
            if (Commonfunctions.allow_extra_guests != null) {
                if (!Commonfunctions.allow_extra_guests.isEmpty()) {
                    companyText = Commonfunctions.allow_extra_guests;

                } else {
                    companyText = getResources().getString(R.string.allow_extra_guests);

                }
            } else {
                companyText = getResources().getString(R.string.allow_extra_guests);

            }
            String company_helpdesc;
            if (Commonfunctions.bringing_who_desc != null) {
                if (!Commonfunctions.bringing_who_desc.isEmpty()) {

                    company_helpdesc = Commonfunctions.bringing_who_desc.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator")));

                } else {
                    company_helpdesc = getResources().getString(R.string.bringing_who_desc);


                }
            } else {
                company_helpdesc = getResources().getString(R.string.bringing_who_desc);


            }
            TapTargetView.showFor(PlaceAndTime.this,
                    TapTarget.forView(findViewById(R.id.companyHelp), companyText,
                            company_helpdesc)

                            .outerCircleColor(R.color.colorPrimary)
                            .outerCircleAlpha(0.96f)
                            .targetCircleColor(R.color.colorAccent)
                            .titleTextSize(22)
                            .titleTextColor(R.color.colorYellow)
                            .descriptionTextSize(14)
                            .descriptionTextColor(R.color.colorWhite)
                            .textTypeface(Typeface.SANS_SERIF)
                            .dimColor(R.color.colorWhite)
                            .drawShadow(true)
                            .cancelable(false)
                            .tintTarget(true)
                            .transparentTarget(true)
                            .targetRadius(40),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                            view.dismiss(true);
                        }
                    });
        } else if (v.getId() == R.id.advancedLayout) {
            // Scrolls to the bottom first, then toggles the pass section and tints the arrow with
            // one of two colours to match its open or closed state.
            placeTimeScroll.fullScroll(View.FOCUS_DOWN);
            if (pass_advancedLayout.getVisibility() == View.VISIBLE) {
                dropdownArrow.setImageTintList(ColorStateList.valueOf(Color.parseColor("#666666")));
                pass_advancedLayout.setVisibility(View.GONE);
            } else {
                dropdownArrow.setImageTintList(ColorStateList.valueOf(Color.parseColor("#29ABE2")));
                pass_advancedLayout.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Sets the extra-guest flag off and restyles both buttons so that No looks selected; the flag
     * is sent as "false" on the next save or send.
     */
    private void no_company_issue() {
        issue_company = false;


        yesCompany.setBackground(getResources().getDrawable(R.drawable.rect_white));
        yesCompany.setTextColor(getResources().getColor(R.color.colorGrey80));
        noCompany.setBackground(getResources().getDrawable(R.drawable.decline_rect));
        noCompany.setTextColor(getResources().getColor(R.color.colorWhite));


    }

    /**
     * Sets the extra-guest flag on and gives Yes the accepted style; used both by the button and
     * when a loaded event reports extra guests available.
     */
    private void issue_company() {
        issue_company = true;
        noCompany.setBackground(getResources().getDrawable(R.drawable.rect_white));
        noCompany.setTextColor(getResources().getColor(R.color.colorGrey80));
        yesCompany.setBackground(getResources().getDrawable(R.drawable.accept_rect));
        yesCompany.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Pass flag off with No styled as selected; the passNoButton handler skips this when ticket is
     * true.
     */
    private void no_pass_issue() {
        issue_ticket = false;
        passYesButton.setBackground(getResources().getDrawable(R.drawable.rect_white));
        passYesButton.setTextColor(getResources().getColor(R.color.colorGrey80));
        passNoButton.setBackground(getResources().getDrawable(R.drawable.decline_rect));
        passNoButton.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Pass flag on with Yes styled as selected; called by the button and when the loaded event
     * reports tickets available.
     */
    private void issue_pass() {

        issue_ticket = true;
        passNoButton.setBackground(getResources().getDrawable(R.drawable.rect_white));
        passNoButton.setTextColor(getResources().getColor(R.color.colorGrey80));
        passYesButton.setBackground(getResources().getDrawable(R.drawable.accept_rect));
        passYesButton.setTextColor(getResources().getColor(R.color.colorWhite));

    }

    /**
     * Maps a Calendar day-of-week constant to its localised name; any other value returns the
     * empty string.
     */
    private String getDayOfWeek(int DAY) {
        String day_name = "";
        switch (DAY) {
            case Calendar.SUNDAY:
                day_name = getString(R.string.sunday);
                break;
            case Calendar.SATURDAY:
                day_name = getString(R.string.saturday);
                break;
            case Calendar.MONDAY:
                day_name = getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                day_name = getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                day_name = getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                day_name = getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                day_name = getString(R.string.friday);
                break;
        }
        return day_name;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        calendars.clear();
    }

    /**
     * Shows one card per poll day from the two parallel lists shared with the activity. Time edits
     * write into the time list in place, so the activity's send and save paths see them without a
     * callback.
     */
    class SelectedDaysAdapter extends RecyclerView.Adapter<SelectedDaysAdapter.ViewHolder> {

        ArrayList<Calendar> daysModels;
        ArrayList<PollViewModel> pollViewModelArrayList;
        Context context;
        /**
         * Start and end of the range being built; kept as fields so the nested dialog listeners
         * can read them after the first picker has closed.
         */
        String startPollTime, pollEndTime = "";
        /**
         * Reused on every bind; the comparison below uses whatever the latest parse left in them.
         */
        Date myDate = null;
        Date currentdate = null;

        public SelectedDaysAdapter(Context context, ArrayList<Calendar> daysModels, ArrayList<PollViewModel> pollViewModelArrayList) {
            this.context = context;
            this.daysModels = daysModels;
            this.pollViewModelArrayList = pollViewModelArrayList;
        }

        @Override
        public SelectedDaysAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_day, parent, false);
            SelectedDaysAdapter.ViewHolder viewHolder = new SelectedDaysAdapter.ViewHolder(view2);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(SelectedDaysAdapter.ViewHolder holder, int position) {
            // Copies the day into a new Calendar so that reading fields for display never changes
            // the shared list entry.
            Calendar cl = Calendar.getInstance();
            cl.setTimeInMillis(daysModels.get(position).getTimeInMillis());
            String dayName;

            dayName = getDayOfWeek(cl.get(Calendar.DAY_OF_WEEK));

            String month;

            // Month names are English when the app language contains "en", and Danish otherwise.
            if (Commonfunctions.language.contains("en")) {
                month = cl.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
            } else {
                month = cl.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("da"));
            }

            int day = cl.get(Calendar.DAY_OF_MONTH);
            holder.date.setText(String.valueOf(day));
            holder.day.setText(dayName);
            // Capitalises only the first letter and lowercases the rest, so "MARCH" and "march"
            // both show as "March".
            holder.month.setText(month.substring(0, 1).toUpperCase() + month.substring(1).toLowerCase());
            holder.addTime.setText(pollViewModelArrayList.get(position).getAllTime());


            SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

            try {

                int year = cl.get(Calendar.YEAR);

                // Rebuilds the day as "MMM d, yyyy" text from its short month name in the default
                // locale, so both dates parse with the same pattern and carry no time of day.
                myDate = format.parse(cl.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()) + " "+ day+ ", " + year);

                currentdate = format.parse(getCurrentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Days before today are greyed out and their add-time control is disabled; today
            // itself stays editable.
            if (myDate.before(currentdate)) {
                holder.date.setTextColor(getResources().getColor(R.color.colorGrey40));
                holder.day.setTextColor(getResources().getColor(R.color.colorGrey40));
                holder.month.setTextColor(getResources().getColor(R.color.colorGrey40));
                holder.addTime.setTextColor(getResources().getColor(R.color.colorGrey40));
                holder.addTime.setEnabled(false);
            }

            // Adding a time is a chain: pick a start, then choose whether to add an end, then
            // optionally apply the result to every day. Each step opens from the previous one's
            // listener.
            holder.addTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    is24Hours =
                            !Commonfunctions.time_format.equals("12hours");

                    TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker,
                                              int selectedHour, int selectedMinute) {


                            String AM_PM;
                            if (selectedHour < 12) {
                                AM_PM = "AM";
                            } else {
                                AM_PM = "PM";
                            }

                            if (Commonfunctions.time_format.equals("12hours")) {
                                if (selectedHour > 12) {
                                    selectedHour = selectedHour - 12;
                                    startPollTime = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM;
                                } else if (selectedHour == 0) {
                                    selectedHour = 12;
                                    startPollTime = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM;

                                } else {
                                    startPollTime = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute) + " " + AM_PM;

                                }
                            } else {
                                startPollTime = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute);
                            }

                            // After the start is picked, this dialog asks whether to add an end
                            // time. Yes opens a second picker, and No keeps the start alone.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            if (Commonfunctions.end_time != null) {
                                if (!Commonfunctions.end_time.isEmpty()) {
                                    builder.setTitle(Commonfunctions.end_time);

                                } else {
                                    builder.setTitle(getResources().getString(R.string.end_time));

                                }
                            } else {
                                builder.setTitle(getResources().getString(R.string.end_time));

                            }
                            if (Commonfunctions.set_end_time != null) {
                                if (!Commonfunctions.set_end_time.isEmpty()) {
                                    builder.setMessage(Commonfunctions.set_end_time);

                                } else {
                                    builder.setMessage(R.string.set_end_time);

                                }
                            } else {
                                builder.setMessage(R.string.set_end_time);

                            }
                            builder.setCancelable(false);
                            builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();
                                    TimePickerDialog mTimePicker;
                                    mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                                        @Override
                                        public void onTimeSet(TimePicker timePicker, int selectedHour1, int selectedMinute1) {
                                            String AM_PM1;
                                            if (selectedHour1 < 12) {
                                                AM_PM1 = "AM";
                                            } else {
                                                AM_PM1 = "PM";
                                            }

                                            if (Commonfunctions.time_format.equals("12hours")) {
                                                if (selectedHour1 > 12) {
                                                    selectedHour1 = selectedHour1 - 12;
                                                    pollEndTime = String.format("%02d", selectedHour1) + ":" + String.format("%02d", selectedMinute1) + " " + AM_PM1;
                                                    // Joins start and end with '-', for example "10:00
                                                    // AM-12:30 PM", which the send paths later split
                                                    // back on '-'.
                                                    totalTime = startPollTime + "-" + pollEndTime;

                                                } else if (selectedHour1 == 0) {
                                                    selectedHour1 = 12;
                                                    pollEndTime = String.format("%02d", selectedHour1) + ":" + String.format("%02d", selectedMinute1) + " " + AM_PM1;
                                                    totalTime = startPollTime + "-" + pollEndTime;

                                                } else {
                                                    pollEndTime = String.format("%02d", selectedHour1) + ":" + String.format("%02d", selectedMinute1) + " " + AM_PM1;
                                                    totalTime = startPollTime + "-" + pollEndTime;

                                                }
                                            } else {
                                                pollEndTime = String.format("%02d", selectedHour1) + ":" + String.format("%02d", selectedMinute1);
                                                totalTime = startPollTime + "-" + pollEndTime;

                                            }

                                            // getAdapterPosition finds the card's current index
                                            // when the picker closes, so the time lands on the day
                                            // that was tapped.
                                            if (pollViewModelArrayList.get(holder.getAdapterPosition()) != null) {

                                                pollViewModelArrayList.get(holder.getAdapterPosition()).setAllTime(totalTime);
                                            }
                                            holder.addTime.setText(pollViewModelArrayList.get(holder.getAdapterPosition()).getAllTime());


                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                            if (Commonfunctions.set_same_time != null) {
                                                if (!Commonfunctions.set_same_time.isEmpty()) {
                                                    builder.setMessage(Commonfunctions.set_same_time);

                                                } else {
                                                    builder.setMessage(R.string.set_same_time);

                                                }
                                            } else {
                                                builder.setMessage(R.string.set_same_time);

                                            }
                                            builder.setCancelable(false);
                                            builder.setPositiveButton(R.string.apply_all, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Replaces every entry with a new model built from
                                                    // the time string alone. Fields the old entries
                                                    // held, such as the server id and the counts, are
                                                    // not copied into the new ones.
                                                    for (int i = 0; i < daysModels.size(); i++) {
                                                        PollViewModel pollViewModel = new PollViewModel(totalTime);
                                                        pollViewModelArrayList.set(i, pollViewModel);

                                                    }
                                                    // Each notifyItemChanged rebinds that card from the
                                                    // updated list; the do-while runs at least once, and
                                                    // every loop here uses the list size.
                                                    int i = 0;
                                                    do {
                                                        holder.addTime.setText(pollViewModelArrayList.get(i).getAllTime());
                                                        notifyItemChanged(i);
                                                        i++;
                                                    } while (i < pollViewModelArrayList.size());


                                                }
                                            }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            AlertDialog alert = builder.create();

                                            alert.show();


                                        }
                                    }, mHour, mMinute, is24Hours);
                                    mTimePicker.show();
                                }
                            }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {


                                    // Choosing no end time stores the start alone, for example
                                    // "10:00 AM", and then offers the same apply-to-all choice.
                                    if (pollViewModelArrayList.get(holder.getAdapterPosition()) != null) {

                                        pollViewModelArrayList.get(holder.getAdapterPosition()).setAllTime(startPollTime);
                                    }
                                    holder.addTime.setText(pollViewModelArrayList.get(holder.getAdapterPosition()).getAllTime());

                                    dialog.dismiss();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    if (Commonfunctions.set_same_time != null) {
                                        if (!Commonfunctions.set_same_time.isEmpty()) {
                                            builder.setMessage(Commonfunctions.set_same_time);

                                        } else {
                                            builder.setMessage(R.string.set_same_time);

                                        }
                                    } else {
                                        builder.setMessage(R.string.set_same_time);

                                    }
                                    String apply_all;
                                    if (Commonfunctions.apply_all != null) {
                                        if (!Commonfunctions.apply_all.isEmpty()) {
                                            apply_all = Commonfunctions.apply_all;

                                        } else {
                                            apply_all = getResources().getString(R.string.apply_all);


                                        }
                                    } else {
                                        apply_all = getResources().getString(R.string.apply_all);


                                    }
                                    builder.setCancelable(false);
                                    builder.setPositiveButton(apply_all, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            for (int i = 0; i < daysModels.size(); i++) {
                                                PollViewModel pollViewModel = new PollViewModel(startPollTime);
                                                pollViewModelArrayList.set(i, pollViewModel);

                                            }
                                            int i = 0;
                                            do {
                                                holder.addTime.setText(pollViewModelArrayList.get(i).getAllTime());
                                                notifyItemChanged(i);
                                                i++;
                                            } while (i < pollViewModelArrayList.size());

                                        }
                                    }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog alert = builder.create();

                                    alert.show();


                                }
                            });
                            AlertDialog alert = builder.create();

                            alert.show();

                        }
                    }, mHour, mMinute, is24Hours);

                    mTimePicker.show();
                }
            });


            // Tapping a card reopens the day selector with the current days; its result under code
            // 50 replaces all days and resets their times.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PlaceAndTime.this, MultipleCalendarSelect.class);
                    intent.putExtra("calendar_days", daysModels);
                    startActivityForResult(intent, 50);
                }
            });

        }

        @Override
        public int getItemCount() {
            return daysModels.size();
        }

        /**
         * Returning the position gives each card its own view type, so RecyclerView never rebinds
         * one day's holder for another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView month, date, day, addTime;


            public ViewHolder(View itemView) {
                super(itemView);
                month = itemView.findViewById(R.id.monthName);
                date = itemView.findViewById(R.id.dateName);
                day = itemView.findViewById(R.id.dayName);
                addTime = itemView.findViewById(R.id.addTime);


            }
        }


    }

    /**
     * Opens the preview only when the address has at least five characters; an empty or shorter
     * address shows the address_empty message. The preview returns under code 16 with the chosen
     * background.
     */
    private void GOPREVIEW() {

        if (address.getText().toString().equals("")) {
            if (Commonfunctions.address_empty != null) {
                if (!Commonfunctions.address_empty.isEmpty()) {
                    Commonfunctions.showerrorsnackbar(Commonfunctions.address_empty, PlaceAndTime.this, parentLayout);
                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.address_empty), PlaceAndTime.this, parentLayout);

                }
            } else {
                Commonfunctions.showerrorsnackbar(getString(R.string.address_empty), PlaceAndTime.this, parentLayout);

            }

        } else if (address.getText().length() >= 5) {
            Intent intent;
            intent = new Intent(PlaceAndTime.this, Event_details.class);
            intent.putExtra("event_name", event_name);
            // UPDATE previews with the server's current background; other modes use backgroundImg,
            // which the step-one load or an earlier preview may have set.
            if (page_mode != null && page_mode.equals("UPDATE")) {
                intent.putExtra("event_image", updateBackground);

            } else {
                intent.putExtra("event_image", backgroundImg);

            }
            intent.putExtra("event_type", event_type_name);
            intent.putExtra("event_id", eventID);
            intent.putExtra("event_type_id", event_type_id);
            intent.putExtra("message", eventMessage);
            intent.putExtra("date", date.getText().toString());
            intent.putExtra("s_time", sTime.getText().toString());
            intent.putExtra("e_time", eTime.getText().toString());
            intent.putExtra("location", address.getText().toString());
            intent.putExtra("calendar_list", calendarList);
            intent.putParcelableArrayListExtra("time_list", pollViewModelArrayList);

            Bundle args = new Bundle();
            args.putSerializable("ARRAYLIST", link_arr_list);
            intent.putExtra("BUNDLE", args);
            intent.putExtra("MODE", "CREATE_STEP2");
            startActivityForResult(intent, 16);


        } else {
            if (Commonfunctions.address_empty != null) {
                if (!Commonfunctions.address_empty.isEmpty()) {
                    Commonfunctions.showerrorsnackbar(Commonfunctions.address_empty, PlaceAndTime.this, parentLayout);

                } else {
                    Commonfunctions.showerrorsnackbar(getString(R.string.address_empty), PlaceAndTime.this, parentLayout);

                }
            } else {
                Commonfunctions.showerrorsnackbar(getString(R.string.address_empty), PlaceAndTime.this, parentLayout);

            }

        }

    }

    /**
     * Clears the stored date, times and location, then asks the server for the event's date data.
     * A success reply fills either the poll list or the single-date fields, and also sets the
     * flags and limits. Any other code except UPDATE_CODE shows the server message.
     */
    private void Step_2_Date_Load(String event_id) {
        event_date = "";
        event_start_time_on = "";
        event_end_time_on = "";
        event_location = "";
        selected_image = "";
        try {
            Context context = getApplicationContext();
            if (context != null) {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Step2_DateLoad(PlaceAndTime.this, event_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            JSONArray jsonArray = obj.getJSONArray("event_choice_dates");
                            if (jsonArray.length() != 0) {
                                selectedCalendarRecycler.setVisibility(View.VISIBLE);
                                removeVoting.setVisibility(View.VISIBLE);
                                voteBestLayout.setVisibility(View.GONE);
                                for (int dates = 0; dates < jsonArray.length(); dates++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(dates);
                                    String stand_start_time = jsonObject.getString("event_start_time_on");
                                    String standard_end_time = jsonObject.getString("event_end_time_on");
                                    String user_declined_count = jsonObject.getString("event_declined_count");
                                    String user_accepted_count = jsonObject.getString("event_accepted_count");
                                    String event_post_date = jsonObject.getString("event_date");
                                    String id = jsonObject.getString("id");
                                    String formated_date= jsonObject.getString("event_date_on");

                                    // A new format per day matters: getCalendar returns the
                                    // format's own calendar, so sharing one format would make
                                    // every list entry the same object holding the last date.
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    // parse() leaves the parsed date in the format's own calendar
                                    simpleDateFormat.parse(event_post_date);
                                    Calendar calendar = simpleDateFormat.getCalendar();
                                    calendarList.add(calendar);

                                    PollViewModel pollViewModel;
                                    // org.json returns the text "null" for JSON nulls. With an end
                                    // time the card shows "start-end", with only a start it shows
                                    // the start, and with neither it shows the add_time
                                    // placeholder.
                                    if (!standard_end_time.contains("null")) {
                                        pollViewModel = new PollViewModel(stand_start_time + "-" + standard_end_time, id, "", user_accepted_count, user_declined_count,formated_date);

                                    } else if (!stand_start_time.contains("null")) {
                                        pollViewModel = new PollViewModel(stand_start_time, id, "", user_accepted_count, user_declined_count,formated_date);
                                    } else {
                                        pollViewModel = new PollViewModel(getResources().getString(R.string.add_time), id, "", user_accepted_count, user_declined_count,formated_date);

                                    }

                                    pollViewModelArrayList.add(pollViewModel);
                                }
                                selectedDaysAdapter = new SelectedDaysAdapter(PlaceAndTime.this, calendarList, pollViewModelArrayList);
                                selectedCalendarRecycler.setAdapter(selectedDaysAdapter);
                                selectedDaysAdapter.notifyDataSetChanged();
                            } else {

                                // With no poll days, the vote coach mark is shown unless help is
                                // already "true"; tapping it stores help_dialog as "true" in
                                // preferences.
                                if (!Commonfunctions.help.equals("true")) {
                                    TapTargetView.showFor(PlaceAndTime.this,
                                            TapTarget.forView(findViewById(R.id.questionHelp), getResources().getString(R.string.vote_for_best_day),
                                                    getResources().getString(R.string.organize_event_vote))

                                                    .outerCircleColor(R.color.colorPrimary)
                                                    .outerCircleAlpha(0.96f)
                                                    .targetCircleColor(R.color.colorAccent)
                                                    .titleTextSize(22)
                                                    .titleTextColor(R.color.colorYellow)
                                                    .descriptionTextSize(14)
                                                    .descriptionTextColor(R.color.colorWhite)
                                                    .textTypeface(Typeface.SANS_SERIF)
                                                    .dimColor(R.color.colorGrey80)
                                                    .drawShadow(true)
                                                    .cancelable(false)
                                                    .tintTarget(true)
                                                    .transparentTarget(true)
                                                    .targetRadius(40),
                                            new TapTargetView.Listener() {
                                                @Override
                                                public void onTargetClick(TapTargetView view) {
                                                    super.onTargetClick(view);
                                                    view.dismiss(true);
                                                    Commonfunctions.SavePreferences("help_dialog","true",PlaceAndTime.this);
                                                }
                                            });
                                }


                            }
                            String eventJson = obj.getString("event");
                            JSONObject eventObject = new JSONObject(eventJson);

                            // Each optional key is read only when it is present and not null, so a
                            // missing key leaves the field's earlier value in place.
                            if (!eventObject.isNull("party_started")) {
                                party_started = eventObject.getString("party_started");

                            }

                            if (!eventObject.isNull("date_edit_msg")) {
                                date_edit_msg = eventObject.getString("date_edit_msg");
                            }
                            if (!eventObject.isNull("is_extra_guest_available")) {
                                String company = eventObject.getString("is_extra_guest_available");
                                if (company.contentEquals("true")) {
                                    issue_company();
                                } else {
                                    no_company_issue();
                                }

                            }


                            // In UPDATE mode an available ticket locks the pass choice, and an
                            // unavailable one hides the pass question and its separator. Other
                            // modes only set the flag and the button styles.
                            if (!eventObject.isNull("is_ticket_available")) {
                                String pass = eventObject.getString("is_ticket_available");

                                if (page_mode != null && page_mode.equals("UPDATE")) {
                                    if (pass.contains("true")) {
                                        issue_pass();
                                        ticket = true;

                                    } else {
                                        no_pass_issue();
                                        passSeparator.setVisibility(View.GONE);
                                        pass_yes_noLayout.setVisibility(View.GONE);


                                    }

                                } else {
                                    if (pass.contains("true")) {
                                        issue_pass();

                                    } else {
                                        no_pass_issue();

                                    }

                                }
                            }
                            // A limit of "0" leaves the field empty; the save paths turn an empty
                            // field back into "0".
                            if (!eventObject.isNull("maximum_signup")) {
                                String signup = eventObject.getString("maximum_signup");
                                if (!signup.contentEquals("0")) {
                                    pass_number_edit.setText(signup);
                                }

                            }

                            // The maximum-signup input is filtered to the range 0 to the server's
                            // limit.
                            if (!eventObject.isNull("maximum_signup_limit")) {
                                String signup_limit = eventObject.getString("maximum_signup_limit");
                                pass_number_edit.setFilters(new InputFilter[]{new MinMaxFilter("0", signup_limit)});

                            }

                            // Shows the server date as sent; event_date keeps the same text for
                            // the date picker to split.
                            if (!eventObject.isNull("event_date")) {
                                event_date = eventObject.getString("event_date");

                                if (!event_date.equals("") && !event_date.equals("null") && !event_date.equals(null)) {
                                    date.setText(event_date);

                                }

                            }

                            if (!eventObject.isNull("background_img")) {
                                updateBackground = eventObject.getString("background_img");
                            }
                            // Presence is tested on event_start_time while event_start_time_on is
                            // the value shown. An empty or "null" value, or a missing key, falls
                            // back to the current time in the active format.
                            if (!eventObject.isNull("event_start_time")) {
                                event_start_time_on = eventObject.getString("event_start_time_on");
                                System.out.println("EVENT_START_TIME :" + event_start_time_on);
                                if (!event_start_time_on.equals("") && !event_start_time_on.equals("null") && !event_start_time_on.equals(null)) {

                                    sTime.setText(event_start_time_on);

                                } else {
                                    sTime.setText(getCurrentTime());
                                    event_start_time_on = getCurrentTime();
                                    System.out.println("GET CURRENT TIME2");

                                }

                            } else {
                                System.out.println("GET CURRENT TIME3");
                                sTime.setText(getCurrentTime());
                                event_start_time_on = getCurrentTime();


                            }

                            // The end time is shown only when the event_end_time key is present;
                            // event_end_time_on supplies the text.
                            if (!eventObject.isNull("event_end_time")) {
                                event_end_time_on = eventObject.getString("event_end_time_on");
                                eTime.setText(event_end_time_on);
                                if (!event_end_time_on.equals("") && !event_end_time_on.equals("null") && !event_end_time_on.equals(null)) {

                                    eTime.setText(event_end_time_on);

                                }
                            }
                            if (!eventObject.isNull("invite_length")) {
                                invite_length = eventObject.getString("invite_length");


                            }
                            // A saved location fills the address, is stored as Event_address and
                            // is geocoded into stored coordinates; an empty one falls back to
                            // Commonfunctions.address.
                            if (!eventObject.isNull("event_location")) {
                                event_location = eventObject.getString("event_location");
                                if (!(event_location.isEmpty())) {
                                    address.setText(event_location);

                                    Commonfunctions.SavePreferences("Event_address", event_location, PlaceAndTime.this);

                                    getlatlngfromcity(event_location);

                                } else {
                                    address.setText(Commonfunctions.address);
                                }

                            }


                        } else if (code.equals(AppConstants.UPDATE_CODE)) {


                        } else {
                            // Clears the not-touchable window flag so the screen takes touches
                            // again before the server message is shown.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not starting the date request threw, so the step-one details are
            // always requested after the date request has been issued.
            GET_STEP1_DETAILS(event_id);

        }
    }

    /**
     * Biases autocomplete toward the user's stored location, then opens it full screen with result
     * code 111. With GPS off it only prompts the user to turn location on.
     */
    private void placeautocomplete() {
        if (Commonfunctions.isGpsOn(PlaceAndTime.this)) {
            try {
                setsearchfilter();

                Intent di = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds)
                        .build(this);
                startActivityForResult(di, CHANGE_ADDRESS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Commonfunctions.enableLoc(PlaceAndTime.this);
        }


    }

    /**
     * Builds a box 0.1 degrees on each side of the stored user position: a user at latitude 10.0
     * and longitude 20.0 gives a south-west corner of (9.9, 19.9) and a north-east corner of
     * (10.1, 20.1). Missing coordinates parse as 0.
     */
    public void setsearchfilter() {
        Commonfunctions.LoadPreferences(PlaceAndTime.this);
        System.out.println("USER_LAT :" + Commonfunctions.Enevnt_latitude + " , " + Commonfunctions.Event_longtitude);
        LatLng current_latLng = new LatLng(ParseDouble(Commonfunctions.user_latitude), ParseDouble(Commonfunctions.user_longtitude));
        LatLng northeast_bounds = new LatLng(current_latLng.latitude + 0.1, current_latLng.longitude + 0.1);
        LatLng southwest_bounds = new LatLng(current_latLng.latitude - 0.1, current_latLng.longitude - 0.1);
        bounds = RectangularBounds.newInstance(southwest_bounds, northeast_bounds);
    }

    /**
     * Any exception from reverse geocoding is printed and swallowed, so the address field keeps
     * its old text.
     */
    public void setLocation(Double latitude, Double longitude) {
        try {
            getAddress(latitude, longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the first reverse-geocoding match, stores its coordinates and first address line, and
     * shows that line in the address field. The returned string stays empty, and setLocation
     * discards it.
     */
    private String getAddress(double LATITUDE, double LONGITUDE) {
        String place = "";

        try {
            Geocoder geocoder = new Geocoder(PlaceAndTime.this, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addressList.size() > 0) {


                Address obj = addressList.get(0);
                String add = addressList.get(0).getAddressLine(0);
                String subloc = obj.getSubLocality();
                String city = obj.getLocality();
                String state = obj.getAdminArea();
                System.out.println("ADDRESS CHANGE LOCATION :" + subloc + "," + city + "," + state + "," + obj);

                Commonfunctions.SavePreferences("Enevnt_latitude", String.valueOf(LATITUDE), PlaceAndTime.this);
                Commonfunctions.SavePreferences("Event_longtitude", String.valueOf(LONGITUDE), PlaceAndTime.this);
                Commonfunctions.SavePreferences("Event_address", add, PlaceAndTime.this);


                address.setText(add);
            }

        } catch (IOException e) {
            Timber.tag("LOCATION").i(e.getMessage());
        }
        return place;
    }

    /**
     * Writes year-month-day without zero-padding, so month 3 and day 5 become the fields "3" and
     * "5". The same text goes to the field and to event_date, which the date picker later splits
     * on '-'.
     */
    private void updateLabel(int mDay, int months, int mYear, EditText date) {

        System.out.println("SELECTED MONTH :" + months);
        date.setText(mYear + "-" + months + "-" + mDay);
        event_date = mYear + "-" + months + "-" + mDay;


    }


    /**
     * Sends step-two data with the given status and turns the reply into navigation. goback true
     * is used only by back(), which has already checked that page_mode is non-null, so the
     * QUICK_EVENT test cannot meet a null mode.
     */
    private void Step_2_Save(String status_next, String event_id, String event_location, String event_date, String event_start_time, String event_end_time, String event_time_array, String background_img, String is_capture, Boolean goback) {


        try {
            Commonfunctions.showTProgress(PlaceAndTime.this);
            Context context = getApplicationContext();
            if (context != null) {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }

            // An empty maximum-signup field is sent as "0"; the two flags are sent as "true" or
            // "false".
            String max = pass_number_edit.getText().toString();
            if (max.isEmpty()) {
                max = "0";
            }
            String ticket = String.valueOf(issue_ticket);
            String company = String.valueOf(issue_company);


            API_Services.Step_2(background_img, is_capture,
                    PlaceAndTime.this, Commonfunctions.Token_key, status_next, event_id, event_location,
                    event_date, event_start_time, event_end_time, event_time_array, company, ticket, max,
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("STEP2 Response :" + result);
                            Commonfunctions.dismissTProgress();
                            try {
                                JSONObject obj = new JSONObject(result);
                                obj.getString("status");
                                String code = obj.getString("code");
                                String msg = obj.getString("msg");
                                if (code.equals(AppConstants.SUCCESS_CODE)) {

                                    // A back-save in QUICK_EVENT mode opens New_Event with the
                                    // saved id and image. Otherwise it returns result 20 with MODE
                                    // STEP2 to the caller, and both paths finish this screen.
                                    if (goback) {
                                        if(page_mode.contentEquals("QUICK_EVENT")) {
                                          Intent intent_quick_create=new Intent(PlaceAndTime.this,New_Event.class);
                                            intent_quick_create.putExtra("MODE", "QUICK_EVENT");
                                            intent_quick_create.putExtra("Item_id", event_id);
                                            intent_quick_create.putExtra("CAPTURE_IMAGE", is_capture);
                                            intent_quick_create.putExtra("BG_IMAGE", background_img);
                                            startActivity(intent_quick_create);
                                            finish();
                                        }else {
                                            Intent intent = new Intent();
                                            intent.putExtra("MODE", "STEP2");
                                            intent.putExtra("Item_id", event_id);
                                            intent.putExtra("CAPTURE_IMAGE", is_capture);
                                            intent.putExtra("BG_IMAGE", background_img);
                                            setResult(20, intent);
                                            finish();
                                        }
                                    } else if (status_next.equals("update")) {
                                        // After an update, if sms_permission is "true" and the
                                        // reply lists notifications, an SMS composer opens for
                                        // each one. Otherwise the success screen opens in update
                                        // mode.
                                        Boolean smsPermission = Boolean.parseBoolean(obj.getString("sms_permission"));
                                        if (smsPermission) {
                                            smslist_array = obj.getJSONArray("sms_notification");
                                            if (smslist_array.length() != 0) {
                                                SendSMS_OK(smslist_array);
                                            } else {
                                                Intent intent = new Intent(PlaceAndTime.this, InviteSuccess.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                intent.putExtra("MODE", "update");
                                                startActivity(intent);
                                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                                finish();
                                            }


                                        } else {
                                            Intent intent = new Intent(PlaceAndTime.this, InviteSuccess.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                            intent.putExtra("MODE", "update");
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                            finish();
                                        }

                                    } else if (status_next.equals("db_update")) {
                                        Intent intent = new Intent(PlaceAndTime.this, InviteSuccess.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        intent.putExtra("MODE", "db_update");
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        finish();
                                    } else {
                                        Intent saved_Intent = new Intent(PlaceAndTime.this, SavedActivity.class);
                                        saved_Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        saved_Intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                                        saved_Intent.putExtra("event_type", event_type_name);
                                        saved_Intent.putExtra("event_name", event_name);
                                        saved_Intent.putExtra("MODE", status_next);

                                        startActivity(saved_Intent);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        finish();
                                    }
                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    Commonfunctions.dismissTProgress();
                                } else {
                                    Commonfunctions.dismissTProgress();
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                                }
                            } catch (JSONException e) {
                                Commonfunctions.dismissTProgress();

                                e.printStackTrace();
                            }


                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the invitation with the given status and, on success, stores the returned event_id and
     * opens the success screen in send mode. Other codes dismiss the progress indicator, and all
     * codes except UPDATE_CODE show the server message.
     */
    private void Step_2_Next(String status_next, String event_id, String event_location, String event_date, String event_start_time, String event_end_time, String event_time_array, String background_img, String is_capture) {
        try {
            Commonfunctions.showTProgress(PlaceAndTime.this);
            Context context = getApplicationContext();
            if (context != null) {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            System.out.println("STEP2Keys :" + status_next + ", " + event_id + " ," + event_location + " ," + event_date + " ," + event_start_time + " ," + event_end_time);

            String max = pass_number_edit.getText().toString();
            if (max.isEmpty()) {
                max = "0";
            }
            String ticket = String.valueOf(issue_ticket);
            String company = String.valueOf(issue_company);
            API_Services.Step_2(background_img, is_capture,
                    PlaceAndTime.this, Commonfunctions.Token_key, status_next, event_id, event_location,
                    event_date, event_start_time, event_end_time, event_time_array, company, ticket, max,
                    new Server_Callback() {
                        @Override
                        public void onSuccess(String result) {
                            System.out.println("STEP2 Response :" + result);
                            Commonfunctions.dismissTProgress();
                            try {
                                JSONObject obj = new JSONObject(result);
                                obj.getString("status");
                                String code = obj.getString("code");
                                resMsg = obj.getString("msg");
                                // The value is not used, but getString throws when sms_permission
                                // is missing, so a reply without it goes to the catch and shows
                                // whatever message was read.
                                obj.getString("sms_permission");
                                if (code.equals(AppConstants.SUCCESS_CODE)) {

                                    eventID = obj.getString("event_id");
                                    Intent intent = new Intent(PlaceAndTime.this, InviteSuccess.class);
                                    intent.putExtra("MODE", "send");
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

                                } else if (code.equals(AppConstants.UPDATE_CODE)) {
                                    Commonfunctions.dismissTProgress();
                                } else {
                                    Commonfunctions.dismissTProgress();
                                    Commonfunctions.showerrorsnackbar(resMsg, PlaceAndTime.this, parentLayout);
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                }
                            } catch (JSONException e) {
                                Commonfunctions.showerrorsnackbar(resMsg, getApplicationContext(), parentLayout);
                                Commonfunctions.dismissTProgress();
                                e.printStackTrace();
                            }


                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads step-one details: name, type, message, capture flag and links, which the preview
     * screen needs. The progress indicator is shown here and dismissed on any reply or when the
     * call throws.
     */
    private void GET_STEP1_DETAILS(String event_id) {
        try {
            Commonfunctions.showTProgress(PlaceAndTime.this);
            Context context = getApplicationContext();
            if (context != null) {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Load_Step1(PlaceAndTime.this, event_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject obj = new JSONObject(result);
                        obj.getString("status");
                        String code = obj.getString("code");
                        String msg = obj.getString("msg");


                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            link_length = obj.getString("link_length");
                            obj_type = obj.getString("event");
                            JSONObject jsonobject = new JSONObject(obj_type);
                            event_name = jsonobject.getString("name");
                            if (event_name != null && !event_name.isEmpty()) {

                                toolbarTitle.setText(event_name);
                            }
                            event_type_code = jsonobject.getString("event_type_code");


                            image_capture = jsonobject.getString("is_captured_image");
                            eventMessage = jsonobject.getString("msg_content");
                            event_type_id = jsonobject.getString("event_type_id");
                            id = jsonobject.getString("id");
                            event_type_name = jsonobject.getString("event_type_name");
                            // The step-one background replaces backgroundImg only in non-UPDATE
                            // modes with a non-null mode; UPDATE previews use updateBackground
                            // instead.
                            if (page_mode != null && !page_mode.equals("UPDATE")) {
                                backgroundImg = jsonobject.getString("background_img");

                            }

                            // The link list is cleared and rebuilt from event_link_list on each
                            // load, so a repeated load does not duplicate entries.
                            JSONArray array = obj.getJSONArray("event_link_list");
                            if (link_arr_list.size() != 0) {
                                link_arr_list.clear();

                            }
                            for (int x = 0; x < array.length(); x++) {
                                HashMap<String, String> hashmap = new HashMap<String, String>();
                                JSONObject obj2 = array.getJSONObject(x);
                                String link = obj2.getString("link_url");
                                String link_name = obj2.getString("link_name");
                                String link_position = obj2.getString("link_position");

                                hashmap.put("LINK_URL", link);
                                hashmap.put("LINK_NAME", link_name);
                                hashmap.put("LINK_POSITION", link_position);
                                link_arr_list.add(hashmap);

                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {


                        } else {
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);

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

    //add permission to permission List
    private boolean addPermission(List<String> permissionsList, String permission) {
        // Adds a permission that is not yet held to the list, and returns false only when it is
        // missing and no rationale should be shown; held permissions return true.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))

                return false;
        }
        return true;
    }

    /**
     * Forward-geocodes the address to up to five matches. Each match with coordinates overwrites
     * the stored event latitude and longitude, so the last match wins. Without a Geocoder it
     * returns and nothing follows.
     */
    private void getlatlngfromcity(String uservalue) {


        if (!Geocoder.isPresent()) {
            return;
        }

        Geocoder coder = new Geocoder(this);
        List<Address> addressList;
        try {
            addressList = coder.getFromLocationName(uservalue, 5);
            List<LatLng> ll = new ArrayList<>(addressList.size());
            try {
                for (Address address1 : addressList) {
                    if (address1.hasLatitude() && address1.hasLongitude()) {
                        System.out.println("City_Latitude :" + address1.getLatitude() + "City_Longtitude :" + address1.getLongitude());
                        Commonfunctions.SavePreferences("Enevnt_latitude", String.valueOf(address1.getLatitude()), PlaceAndTime.this);
                        Commonfunctions.SavePreferences("Event_longtitude", String.valueOf(address1.getLongitude()), PlaceAndTime.this);
                        ll.add(new LatLng(address1.getLatitude(), address1.getLongitude()));
                        // When location_refresh is set, GOPREVIEW runs once for every match that
                        // has coordinates, not only once per lookup.
                        if (location_refresh) {
                            GOPREVIEW();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IOException ex) {

        }
    }

    /**
     * On API 23 and above the runtime permission check decides the next step; below that, PREVIEW
     * geocodes the address and any other mode opens autocomplete directly.
     */
    private void getLocation(String mode) {
        System.out.println("LOCATION MODE :" + mode);
        location_mode = mode;


        if (Build.VERSION.SDK_INT >= 23) {
            System.out.println("above lollipop");

            getLocaionPermission();


        } else {
            if (mode.equals("PREVIEW")) {
                location_refresh = true;
                getlatlngfromcity(address.getText().toString());
            } else {
                placeautocomplete();
            }
            System.out.println("below lollipop");
        }

    }

    /**
     * If either location permission is missing, both branches request the missing ones with code
     * 125 and stop, and onRequestPermissionsResult continues the flow. With both held it continues
     * at once.
     */
    private void getLocaionPermission() {
        List<String> permissionsList = new ArrayList<String>();
        List<String> permissionsNeeded = new ArrayList<String>();

        if (!addPermission(permissionsList, android.Manifest.permission.ACCESS_COARSE_LOCATION))
            permissionsNeeded.add("LOCATION");
        if (!addPermission(permissionsList, android.Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("FINE_LOCATION");


        if (permissionsList.size() > 0) {
            if (permissionsNeeded.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
                return;
            }
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_CODE_ASK_LOCATION_PERMISSIONS);
            return;
        }

        if (location_mode.equals("PREVIEW")) {
            System.out.println("PERMISSION_LOOP");

            location_refresh = true;
            getlatlngfromcity(address.getText().toString());
        } else {
            placeautocomplete();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case REQUEST_CODE_ASK_LOCATION_PERMISSIONS:
                Map<String, Integer> perms = new HashMap<>();

                // Initial
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
                // Both permissions start as they are held now, so one that was already held and
                // left out of this request still counts as granted, and an interrupted request
                // grants nothing. Results from the request then overwrite the defaults by name.
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));


                // A request with no results, such as an interrupted one, leaves the defaults from
                // checkSelfPermission in place.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION
                if (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // All Permissions Granted
                    if (location_mode.equals("PREVIEW")) {
                        location_refresh = true;
                        getlatlngfromcity(address.getText().toString());
                    } else {
                        placeautocomplete();

                    }

                } else {
                    // Permission Denied


                    Snackbar snackbar = Snackbar
                            .make(parentLayout, getString(R.string.location_permission), Snackbar.LENGTH_SHORT);
                    // The Settings action opens this app's details page; its result, under code 1,
                    // is not matched by onActivityResult.
                    snackbar.setActionTextColor(Color.parseColor("#FF4081"));

                    snackbar.setAction(getString(R.string.settings), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 1);
                        }
                    });
                    snackbar.show();

                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        back();

    }

    /**
     * Outside UPDATE mode, and only with a non-null mode, back saves the draft with goback true,
     * and the save's reply decides where to go. UPDATE or a null mode just finishes. When offline,
     * the screen stays open with an error.
     */
    private void back() {
        if (page_mode != null && !page_mode.equals("UPDATE")) {
            if (selectedCalendarRecycler.getVisibility() == View.GONE) {
                System.out.println("BACK MODE");

                String date_String = date.getText().toString();
                String time_String = sTime.getText().toString();
                String endTime_String = eTime.getText().toString();
                String address_String = address.getText().toString();
                if (Commonfunctions.isInternetOn(PlaceAndTime.this)) {
                    if (item_id != null && !item_id.isEmpty()) {
                        Step_2_Save("save", item_id, address_String, date_String, time_String, endTime_String, "", background_Img, image_capture, true);


                    } else if (eventID != null && !eventID.isEmpty()) {
                        Step_2_Save("save", eventID, address_String, date_String, time_String, endTime_String, "", background_Img, image_capture, true);

                    }
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PlaceAndTime.this, parentLayout);
                }
            } else {
                if (Commonfunctions.isInternetOn(PlaceAndTime.this)) {
                    String address_String = address.getText().toString();
                    JSONArray array = new JSONArray();

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    for (int i = 0; i < calendarList.size(); i++) {
                        if (pollViewModelArrayList.get(i).getAllTime().contentEquals(getResources().getString(R.string.add_time))) {
                            pollViewModelArrayList.get(i).setAllTime("");
                        }


                        try {
                            JSONObject object = new JSONObject();

                            object.put("event_time", pollViewModelArrayList.get(i).getAllTime());
                            object.put("event_date", simpleDateFormat.format(calendarList.get(i).getTime()));
                            array.put(object);


                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }


                    // As in Save, this is read after placeholders are blanked, so a last day
                    // without a time is sent with an empty start; a range splits on '-' into start
                    // and end.
                    String total_time = pollViewModelArrayList.get(calendarList.size() - 1).getAllTime();
                    String time_day_string = total_time;
                    String time_dya_endtime = "";
                    if (total_time.contains("-")) {
                        String[] best_day = total_time.split("-");
                        time_day_string = best_day[0];
                        time_dya_endtime = best_day[1];

                    } else if (total_time.contains(getResources().getString(R.string.add_time))) {
                        time_day_string = sTime.getText().toString();

                    }

                    String date_string_calendar = simpleDateFormat.format(calendarList.get(calendarList.size() - 1).getTime());


                    if (item_id != null && !item_id.isEmpty()) {
                        Step_2_Save("save", item_id, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), background_Img, image_capture, true);

                    } else if (eventID != null && !eventID.isEmpty()) {
                        Step_2_Save("save", eventID, address_String, date_string_calendar, time_day_string, time_dya_endtime, array.toString(), background_Img, image_capture, true);

                    }


                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), PlaceAndTime.this, parentLayout);
                }


            }
        } else {
            finish();
        }
    }


    /**
     * Null or empty text gives 0 and unparsable text gives -1, so "12.5" gives 12.5 and "abc"
     * gives -1. Callers pass the result straight on as a coordinate.
     */
    double ParseDouble(String strNumber) {
        if (strNumber != null && strNumber.length() > 0) {
            try {
                return Double.parseDouble(strNumber);
            } catch (Exception e) {
                return -1;
            }
        } else return 0;
    }


    /**
     * Splits stored time text on ':' to seed mHour and mMinute. "00:05 AM" gives hour 0 and minute
     * 5 in 12-hour mode, where the minute is cut at the space, and "18:30" gives 18 and 30 in
     * 24-hour mode.
     */
    private void settime_Timepicker(String time) {

        if (!time.equals("") || !time.equals(null) || !time.equals("null")) {
            System.out.println("LENGTH TIME :" + time);
            String[] createnew = time.split(":");
            String hour = createnew[0];
            mHour = Integer.parseInt(hour);
            if (Commonfunctions.time_format.equals("12hours")) {
                String[] remain = createnew[1].split(" ");
                String minutes = remain[0];
                mMinute = Integer.parseInt(minutes);
                is24Hours = false;
            } else {
                String minute = createnew[1];
                mMinute = Integer.parseInt(minute);
                is24Hours = true;
            }
        }

    }

    /**
     * Current time in the active format: "hh:mm a" when time_format is "12hours", so 14:05 gives
     * "02:05 PM", and "HH:mm" otherwise. The format uses the default locale.
     */
    public static String getCurrentTime() {


        String format;
        if (Commonfunctions.time_format.equals("12hours")) {
            format = "hh:mm a";
        } else {
            format = "HH:mm";
        }
        DateFormat dateFormat = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        return dateFormat.format(cal.getTime());
    }


    /**
     * Opens an SMS composer addressed to the number with the body prefilled, and only when some
     * app can handle the intent; its return comes back under code 100.
     */
    public void sendSMS(String PhoneNumber, String MsgToSend) {

        try {

            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

            sendIntent.putExtra("sms_body", MsgToSend);

            sendIntent.setData(Uri.parse("smsto:" + PhoneNumber));

            if (sendIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(sendIntent, 100);
            }


        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Starts one composer per entry in turn; the first one to return under code 100 opens the
     * success screen and finishes this activity.
     */
    private void SendSMS_OK(JSONArray smslist_array) {
        for (int x = 0; x < smslist_array.length(); x++) {
            try {
                JSONObject obj = smslist_array.getJSONObject(x);
                String message = obj.getString("message");
                String number = obj.getString("number");
                sendSMS(number, message);


            } catch (JSONException e) {
                e.printStackTrace();

            }


        }


    }


    /**
     * Decides how an UPDATE is saved. With invite_length "0" the change is saved with db_update
     * and no prompt. Any other non-empty value asks whether to notify guests: Yes saves with
     * "update", No with "db_update". A null or empty invite_length does nothing.
     */
    private void SendInvitation_OK(String date, String time, String endTime, String event_location, String best_days) {
        sms_hmap = new HashMap<String, String>();
        hashSet_sms = new HashSet<HashMap<String, String>>();
        String message;
        if (Commonfunctions.send_notification != null) {
            if (!Commonfunctions.send_notification.isEmpty()) {
                message = Commonfunctions.send_notification;

            } else {
                message = getResources().getString(R.string.send_notification);

            }
        } else {
            message = getResources().getString(R.string.send_notification);

        }

        if (invite_length != null && !invite_length.isEmpty()) {
            if (invite_length.contentEquals("0")) {
                if (item_id != null && !item_id.isEmpty()) {
                    if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null")) {
                        Step_2_Save("db_update", item_id, event_location, date, time, endTime, best_days, "", "", false);

                    } else {
                        Step_2_Save("db_update", item_id, event_location, date, time, endTime, best_days, backgroundImg, image_capture, false);

                    }


                } else {
                    if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null")) {

                        Step_2_Save("db_update", eventID, event_location, date, time, endTime, best_days, "", "", false);

                    } else {
                        Step_2_Save("db_update", eventID, event_location, date, time, endTime, best_days, backgroundImg, image_capture, false);

                    }

                }
            } else {

                // The dialog's title and message prefer the server texts update_to_event and
                // send_notification, with resource fallbacks, and it cannot be dismissed without
                // choosing Yes or No.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                if (Commonfunctions.update_to_event != null) {
                    if (!Commonfunctions.update_to_event.isEmpty()) {
                        alertDialogBuilder.setTitle(Commonfunctions.update_to_event);


                    } else {
                        alertDialogBuilder.setTitle(getResources().getString(R.string.update_to_event));

                    }
                } else {
                    alertDialogBuilder.setTitle(getResources().getString(R.string.update_to_event));

                }

                alertDialogBuilder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (item_id != null && !item_id.isEmpty()) {
                                    if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null")) {

                                        Step_2_Save("update", item_id, event_location, date, time, endTime, best_days, "", "", false);

                                    } else {
                                        Step_2_Save("update", item_id, event_location, date, time, endTime, best_days, backgroundImg, image_capture, false);

                                    }


                                } else {
                                    if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null")) {
                                        Step_2_Save("update", eventID, event_location, date, time, endTime, best_days, "", "", false);

                                    } else {
                                        Step_2_Save("update", eventID, event_location, date, time, endTime, best_days, backgroundImg, image_capture, false);

                                    }
                                }
                                dialog.dismiss();

                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                if (item_id != null && !item_id.isEmpty()) {
                                    if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null")) {

                                        Step_2_Save("db_update", item_id, event_location, date, time, endTime, best_days, "", "", false);

                                    } else {
                                        Step_2_Save("db_update", item_id, event_location, date, time, endTime, best_days, backgroundImg, image_capture, false);

                                    }


                                } else {
                                    if (backgroundImg.equals("") && backgroundImg.isEmpty() && backgroundImg.equals("null")) {
                                        Step_2_Save("db_update", eventID, event_location, date, time, endTime, best_days, "", "", false);

                                    } else {
                                        Step_2_Save("db_update", eventID, event_location, date, time, endTime, best_days, backgroundImg, image_capture, false);

                                    }
                                }
                                dialog.dismiss();
                            }
                        }).show();


            }
        }


    }


}
