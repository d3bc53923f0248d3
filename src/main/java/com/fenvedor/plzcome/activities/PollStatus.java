/*
 * Shows, for one event, each candidate date of its poll with counts of pending, accepted and
 * declined answers. onCreate reads the event id and name from the launching intent, sets up the
 * toolbar and list, and calls Poll_Status once when the device is online and an id is present.
 * Poll_Status fetches the dates and turns each JSON entry into a PollDateModel with a localized
 * month name, day label and time range. It then hands the shared pollDateModelsList to the inner
 * adapter. Tapping a row opens PollsDetail for that date, passing the event's ownership flag from
 * the response, and closes this screen.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.PollDateModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PollStatus extends AppCompatActivity {
    API_Services appservice;
    View parent;
    RecyclerView pollResponseRecycler;
    LinearLayoutManager linearLayoutManager;
    TextView toolbarTitle, saveToolbar, eventNamePoll;
    Button toolbarButton;
    private String TAG = "PollStatus";
    PollResonseAdapter pollResonseAdapter;
    /**
     * Poll_Status appends to this list and never clears it. The adapter holds this same list, so
     * its contents are exactly the rows shown.
     */
    ArrayList<PollDateModel> pollDateModelsList = new ArrayList<>();
    String event_id;
    String event_name;
    /**
     * Stays empty until a successful response sets it. It is forwarded to PollsDetail when a row
     * is tapped.
     */
    String is_own_event = "";


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the user's chosen language before the activity is built, so
        // every getString call and layout in this screen resolves against that locale, including
        // the weekday names.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll_status);
        // Without extras, event_id and event_name both stay null. The header then shows no name
        // and no request is made.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            event_id = mBundle.getString("event_id");
            event_name = mBundle.getString("event_name");
        }

        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The up arrow simply finishes this activity rather than navigating to a parent.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarTitle = findViewById(R.id.toolbarTitle);
        // A server-supplied title in Commonfunctions.poll_status wins; a null or empty value falls
        // back to the bundled string resource. The adapter uses the same pattern for the maybe, no
        // and yes labels.
        if (Commonfunctions.poll_status != null) {
            if (!Commonfunctions.poll_status.isEmpty()) {
                toolbarTitle.setText(Commonfunctions.poll_status);
            } else {
                toolbarTitle.setText(getResources().getString(R.string.poll_status));
            }
        } else {
            toolbarTitle.setText(getResources().getString(R.string.poll_status));
        }
        toolbarButton = findViewById(R.id.toolbarButton);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);
        toolbarButton.setVisibility(View.GONE);

        eventNamePoll = findViewById(R.id.eventNamePoll);
        eventNamePoll.setText(event_name);
        // The root content view, used as the anchor for the error snackbar.
        parent = findViewById(android.R.id.content);
        pollResponseRecycler = findViewById(R.id.pollResponseRecycler);
        linearLayoutManager = new LinearLayoutManager(PollStatus.this);
        pollResponseRecycler.setLayoutManager(linearLayoutManager);
        // When offline, nothing is fetched and no message is shown, so the list stays empty.
        if (Commonfunctions.isInternetOn(PollStatus.this)) {
            if (event_id != null) {
                Poll_Status(event_id);
            }
        }
    }

    /**
     * Requests the poll's dates and builds the list inside the callback. currentpage and
     * recordcount are sent as empty strings. The progress indicator is shown before the call and
     * dismissed at the start of onSuccess, or in the outer catch if making the call throws.
     */
    private void Poll_Status(String event_id) {

        try {
            Commonfunctions.showTProgress(PollStatus.this);
            // Runs before Commonfunctions.Token_key is read in the call below.
            Commonfunctions.LoadPreferences(PollStatus.this);
            String currentpage = "";
            String recordcount = "";
            API_Services.Poll_Status(PollStatus.this, Commonfunctions.Token_key, event_id, currentpage,recordcount, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("PollStatus Response :" + result);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // There are three outcomes. Success builds the rows; UPDATE_CODE sends the
                        // user to EmailActivated in Splash mode and closes this screen; any other
                        // code shows msg in a snackbar.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            is_own_event = jsonObject.getString("is_own_event");

                            // If any expected key is missing, getString or getJSONArray throws
                            // JSONException, which is caught below.
                            JSONArray jsonArray = jsonObject.getJSONArray("event_choice_dates");
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject dateObject = jsonArray.getJSONObject(i);
                                    String startTime  = dateObject.getString("event_start_time_on");
                                    String endTime    = dateObject.getString("event_end_time_on");
                                    String eventdate  = dateObject.getString("event_date");
                                    String eventdateon = dateObject.getString("event_date_on");
                                    String pending    = dateObject.getString("event_pending_count");
                                    String accepted   = dateObject.getString("event_accepted_count");
                                    String declined   = dateObject.getString("event_declined_count");
                                    String date_id     = dateObject.getString("id");

                                    String is_past_event = dateObject.getString("is_past_event");
                                    // The formatter's own calendar is read after parsing instead
                                    // of the returned Date, so format and c must stay paired.
                                    // Creating a new formatter for each entry keeps one entry's
                                    // calendar from being reused for the next.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    // Parsing sets the formatter's calendar to the event date
                                    format.parse(eventdate);
                                    Calendar c = format.getCalendar();

                                    String monthName;
                                    // The language of the month name follows
                                    // Commonfunctions.language: any value containing "en" gives
                                    // English, and every other value gives Danish.
                                    if (Commonfunctions.language.contains("en")) {
                                        monthName = c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
                                    } else {
                                        monthName = c.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("da"));
                                    }
                                    // Forces the first letter to upper case and the rest to lower
                                    // case; for example, a display name of "MARCH" or "march"
                                    // becomes "March".
                                    monthName = monthName.substring(0, 1).toUpperCase() + monthName.substring(1).toLowerCase();
                                    // Joins the day of the month and the localized weekday; for
                                    // example, day 5 with DAY_OF_WEEK 3 gives "5 " followed by the
                                    // tuesday string.
                                    String currentDate = "" + c.get(Calendar.DAY_OF_MONTH) + " " + getDayOfWeek(c.get(Calendar.DAY_OF_WEEK));

                                    // Android's getString returns a JSON null as the text "null",
                                    // which the contains checks catch. A "null" start gives an
                                    // empty time; both values set give "start-end", such as
                                    // "10:00-12:00"; a "null" end alone gives just the start time.
                                    if (startTime != null && endTime != null) {
                                        if (startTime.contains("null")) {
                                            PollDateModel pollDateModel = new PollDateModel(monthName, currentDate, "", pending, accepted, declined, is_past_event, date_id, eventdateon);
                                            pollDateModelsList.add(pollDateModel);
                                        } else if (!startTime.contains("null") && !endTime.contains("null")) {
                                            PollDateModel pollDateModel = new PollDateModel(monthName, currentDate, startTime + "-" + endTime, pending, accepted, declined, is_past_event, date_id, eventdateon);
                                            pollDateModelsList.add(pollDateModel);
                                        } else {
                                            PollDateModel pollDateModel = new PollDateModel(monthName, currentDate, startTime, pending, accepted, declined, is_past_event, date_id, eventdateon);
                                            pollDateModelsList.add(pollDateModel);
                                        }
                                    }else {
                                        PollDateModel pollDateModel = new PollDateModel(monthName, currentDate, "", pending, accepted, declined, is_past_event, date_id, eventdateon);
                                        pollDateModelsList.add(pollDateModel);
                                    }
                                }
                            }
                            // A new adapter is built over the same list on each success, so the
                            // RecyclerView shows every row collected so far.
                            pollResonseAdapter = new PollResonseAdapter(PollStatus.this, pollDateModelsList);
                            pollResponseRecycler.setAdapter(pollResonseAdapter);
                            pollResonseAdapter.notifyDataSetChanged();

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Intent intent = new Intent(PollStatus.this, EmailActivated.class);
                            intent.putExtra("MODE", "Splash");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else {
                            // Clears the not-touchable window flag so the screen accepts touches
                            // again, then shows the server's msg.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, PollStatus.this, parent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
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
     * Maps Calendar.DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, to localized names.
     * Any other value gives an empty string.
     */
    private String getDayOfWeek(int day){
        String s = "";
        switch (day){
            case 1: s= getString(R.string.sunday);   break;
            case 2: s= getString(R.string.monday);   break;
            case 3: s= getString(R.string.tuesday);  break;
            case 4: s= getString(R.string.wednesday);break;
            case 5: s= getString(R.string.thursday); break;
            case 6: s= getString(R.string.friday);   break;
            case 7: s= getString(R.string.saturday); break;
        }
        return s;
    }
    /**
     * Binds one PollDateModel per row. Row clicks read the activity's event_id, event_name and
     * is_own_event, which is why this is an inner class rather than a static one.
     */
    class PollResonseAdapter extends RecyclerView.Adapter<PollResonseAdapter.ViewHolder> {

        Context context;
        ArrayList<PollDateModel> daysModels;
        int row_index = -1;

        public PollResonseAdapter(Context context, ArrayList<PollDateModel> daysModels) {
            this.context = context;
            this.daysModels = daysModels;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_response, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // These values are captured as finals so the click listener below can use them.
            final String idPosition = daysModels.get(position).getId();
            final String event_date = daysModels.get(position).getEvent_date_on();
            final String time = daysModels.get(position).getTime();
            holder.monthPoll.setText(daysModels.get(position).getMonthName());
            holder.datePoll.setText(daysModels.get(position).getDate());
            holder.timePoll.setText(daysModels.get(position).getTime());
            // The pending count is shown in the maybe circle.
            holder.maybeCircle.setText(daysModels.get(position).getPending());
            holder.noCircle.setText(daysModels.get(position).getDeclined());
            holder.yesCircle.setText(daysModels.get(position).getAccepted());

            if (Commonfunctions.maybe != null) {
                if (!Commonfunctions.maybe.isEmpty()) {
                    holder.maybeText.setText(Commonfunctions.maybe);
                } else {
                    holder.maybeText.setText(getResources().getString(R.string.maybe));
                }
            } else {
                holder.maybeText.setText(getResources().getString(R.string.maybe));
            }

            if (Commonfunctions.no != null) {
                if (!Commonfunctions.no.isEmpty()) {
                    holder.noText.setText(Commonfunctions.no);
                } else {
                    holder.noText.setText(getResources().getString(R.string.no));
                }
            } else {
                holder.noText.setText(getResources().getString(R.string.no));
            }

            if (Commonfunctions.yes != null) {
                if (!Commonfunctions.yes.isEmpty()) {
                    holder.yesText.setText(Commonfunctions.yes);
                } else {
                    holder.yesText.setText(getResources().getString(R.string.yes));
                }
            } else {
                holder.yesText.setText(getResources().getString(R.string.yes));
            }

            // Only the first row shows the answer labels
            if (position != 0) {
                holder.maybeText.setVisibility(View.GONE);
                holder.yesText.setVisibility(View.GONE);
                holder.noText.setVisibility(View.GONE);
            }
          holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   // Opens PollsDetail in poll_status mode with the tapped date's id, its raw
                   // event_date_on value, the list position and the time. This screen is then
                   // finished, which removes it from the back stack.
                   Intent intent = new Intent(PollStatus.this, PollsDetail.class);
                   intent.putExtra("event_id", event_id);
                   intent.putExtra("event_name", event_name);
                   intent.putExtra("mode", "poll_status");
                   intent.putExtra("date_id", idPosition);
                   intent.putExtra("date_name", event_date);
                   intent.putExtra("position", position);
                   intent.putExtra("is_own_event", is_own_event);
                   intent.putExtra("time", time);
                   startActivity(intent);
                   overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                   finish();
               }
           });
        }

        @Override
        public int getItemCount() {
            return daysModels.size();
        }

        /**
         * Returning the position gives every row its own view type, so RecyclerView never rebinds
         * a holder made for one position to a different position. Rows after the first rely on
         * this, because their hidden labels are never set back to visible.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView monthPoll, datePoll, timePoll, noCircle, yesCircle, maybeCircle, maybeText, yesText, noText;

            public ViewHolder(View itemView) {
                super(itemView);
                monthPoll   = itemView.findViewById(R.id.monthPoll);
                datePoll    = itemView.findViewById(R.id.datePoll);
                timePoll    = itemView.findViewById(R.id.timePoll);
                noCircle    = itemView.findViewById(R.id.noCircle);
                yesCircle   = itemView.findViewById(R.id.yesCircle);
                maybeCircle = itemView.findViewById(R.id.maybeCircle);
                maybeText   = itemView.findViewById(R.id.maybeText);
                yesText     = itemView.findViewById(R.id.yesText);
                noText      = itemView.findViewById(R.id.noText);
            }

        }
    }
}
