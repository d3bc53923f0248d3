/*
 * Shows a calendar where the user picks up to six days, starting from 24 hours before now. Dates
 * arrive in the "calendar_days" extra, are filtered, and are held in one list that the calendar,
 * the horizontal summary list and the returned result all read. Day clicks toggle dates in that
 * list and rebuild the count text and the adapter. The OK button returns the list as
 * "calendar_list" with result code 55. Labels use the shared Commonfunctions strings when set and
 * non-empty, otherwise string resources.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class MultipleCalendarSelect extends AppCompatActivity {
    private static final String TAG="MultipleCalendarSelect";
    View parentLayout;
    LinearLayout emptyGuestLayout;
    TextView toolbarTitle;
    Button toolbarButton;
    TextView saveToolbar;
    CalendarView calendarView;
    TextView selected_days;
    RecyclerView recycler_selected;
    /**
     * Shared selection list, in date order after each add; onCreate may replace it with the
     * extra's value, which can be null, and each adapter is given this same reference.
     */
    ArrayList<Calendar> selectedDates=new ArrayList<>();
    /**
     * Lower bound for both picking and filtering; onCreate sets it to exactly 24 hours before the
     * current time.
     */
    Calendar min=Calendar.getInstance();
    SelectedDaysAdapter selectedDaysAdapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the user's chosen language, so resources resolved later in
        // onCreate, such as layouts, labels and weekday names, use that language.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_calendar_select);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the key is missing, getSerializable returns null, so the list may now be null;
            // the later null checks rely on this.
            selectedDates = (ArrayList<Calendar>) bundle.getSerializable("calendar_days");
        }
        // Views are looked up here, so this must run before any listener is attached below.
        CommonIds();
        // Cancel finishes without calling setResult, so the caller gets the default canceled
        // result and no list.
        saveToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("calendar_list", selectedDates);
                // The caller must check for code 55 to read the list; the list is in date order
                // after any add.
                setResult(55, intent);
                finish();

            }
        });

        // 24*60*60*1000 is 86,400,000 ms, which fits in an int; at 15:00 today, min becomes 15:00
        // yesterday.
        min.setTimeInMillis(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        calendarView.setMinimumDate(min);
        if(selectedDates!=null) {
            // Past dates are collected first and removed afterwards, so the index loop never walks
            // a list that is shrinking under it.
            ArrayList<Calendar> removableCal=new ArrayList<>();
            for(int i=0;i<selectedDates.size();i++){
                Calendar rem_min=selectedDates.get(i);
                if(selectedDates.get(i).before(min)){
                    removableCal.add(rem_min);
                }
            }
            selectedDates.removeAll(removableCal);
            calendarView.setSelectedDates(selectedDates);
            selectedDaysAdapter = new SelectedDaysAdapter(MultipleCalendarSelect.this,selectedDates);
            recycler_selected.setAdapter(selectedDaysAdapter);
            selectedDaysAdapter.notifyDataSetChanged();
        }
        // Template for the counter text: the shared string if non-null and non-empty, otherwise
        // the resource.
        String days_selected;
        if(Commonfunctions.days_selected!=null){
            if(!Commonfunctions.days_selected.isEmpty()){
                days_selected=Commonfunctions.days_selected;
            }
            else {
                days_selected=getResources().getString(R.string.days_selected);
            }
        }
        else {
            days_selected=getResources().getString(R.string.days_selected);
        }
        if(selectedDates!=null) {
            // replace swaps every "$" in the template for the count, so with three dates each "$"
            // becomes "3".
            String daySelect=days_selected.replace("$", String.valueOf(selectedDates.size()));
            selected_days.setText(daySelect);
        }
        else {
            String daySelect=days_selected.replace("$", "0");
            selected_days.setText(daySelect);
        }
        // Effectively final copy, so the anonymous click listener can read the template.
        String finalDays_selected = days_selected;
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                Calendar selectDate=eventDay.getCalendar();
                // Builds a Calendar for the last day of the clicked date's own month, keeping the
                // current time of day; a click later than that is only logged.
                int maxDate=selectDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                int currentMonth=selectDate.get(Calendar.MONTH);
                int currentYear=selectDate.get(Calendar.YEAR);
                Calendar current=Calendar.getInstance();
                current.set(currentYear,currentMonth,maxDate);
                if(!selectDate.after(current)){
                    // Clicks earlier than min show an invalid-date snackbar and leave the list
                    // unchanged.
                    if(!selectDate.before(min)) {
                        if (selectedDates == null) {
                            selectedDates = new ArrayList<>();
                        }
                        // contains and remove rely on Calendar.equals, so only an equal instance
                        // toggles a date off.
                        if (selectedDates.contains(selectDate)) {
                            selectedDates.remove(selectDate);
                        } else {
                            // At most six dates: with six already stored, a seventh click is
                            // refused and a snackbar shows instead.
                            if (selectedDates.size() < 6) {
                                selectedDates.add(selectDate);
                                // Calendar is Comparable, so sorting keeps the summary list and
                                // the returned result in date order.
                                Collections.sort(selectedDates);
                            } else {
                                // clear() resets the clicked Calendar's fields; that instance is
                                // never added to the list.
                                selectDate.clear();
                                // Message choice mirrors the counter template: the shared string
                                // if non-empty, otherwise the resource.
                                if(Commonfunctions.max_six_days!=null) {
                                    if (!Commonfunctions.max_six_days.isEmpty()) {
                                        Commonfunctions.showerrorsnackbar(Commonfunctions.max_six_days, MultipleCalendarSelect.this, parentLayout);
                                    } else {
                                        Commonfunctions.showerrorsnackbar(getString(R.string.max_six_days), MultipleCalendarSelect.this, parentLayout);
                                    }
                                }
                                else {
                                    Commonfunctions.showerrorsnackbar(getString(R.string.max_six_days), MultipleCalendarSelect.this, parentLayout);
                                }
                            }
                        }

                        if (selectedDates != null) {
                            String daySelect1 = finalDays_selected.replace("$", String.valueOf(selectedDates.size()));
                            selected_days.setText(daySelect1);
                        } else {
                            Timber.tag("MultipleCalendar").i("selected dates is null");
                            String daySelect1 = finalDays_selected.replace("$", "0");
                            selected_days.setText(daySelect1);
                        }
                        ArrayList<Calendar> calendars = selectedDates;
                        // A new adapter over the same list reference is built on every accepted
                        // click, so the summary row shows the updated list.
                        selectedDaysAdapter = new SelectedDaysAdapter(MultipleCalendarSelect.this, calendars);
                        recycler_selected.setAdapter(selectedDaysAdapter);
                        selectedDaysAdapter.notifyDataSetChanged();
                    }
                    else {
                        Commonfunctions.showerrorsnackbar(getString(R.string.select_valid_date),MultipleCalendarSelect.this,parentLayout);
                    }
                }
                else{
                    Timber.tag("MultipleCalendarSelect").i("next month date!");
                }
            }
        });
        // Each forward or backward page change re-applies the current list to the calendar's
        // selection.
        calendarView.setOnForwardPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                calendarView.setSelectedDates(selectedDates);
            }
        });
        calendarView.setOnPreviousPageChangeListener(new OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                calendarView.setSelectedDates(selectedDates);
            }
        });

    }

    /**
     * Must run after setContentView; it binds views, sets a horizontal layout for the summary
     * list, installs the toolbar, then fills the labels.
     */
    private void CommonIds(){
        parentLayout=findViewById(android.R.id.content);
        emptyGuestLayout=findViewById(R.id.emptyGuestLayout);
        // The empty layout is always hidden on this screen.
        emptyGuestLayout.setVisibility(View.GONE);
        calendarView=findViewById(R.id.calendarView);
        selected_days=findViewById(R.id.selected_days);
        recycler_selected=findViewById(R.id.recycler_selected);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(MultipleCalendarSelect.this,LinearLayoutManager.HORIZONTAL,false);
        recycler_selected.setLayoutManager(linearLayoutManager);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back arrow goes through onBackPressed, which this class does not
                // override, so it leaves without a result.
                onBackPressed();
            }
        });
        toolbarTitle=findViewById(R.id.toolbarTitle);
        toolbarButton=findViewById(R.id.toolbarButton);
        saveToolbar=findViewById(R.id.save_toolbar);
        saveToolbar.setTextColor(Color.parseColor("#FF6470"));
        setStringData();
    }

    /**
     * Each of the three labels uses its shared Commonfunctions string when non-null and non-empty,
     * otherwise its string resource.
     */
    private void setStringData(){
        if(Commonfunctions.vote_for_best_day!=null){
            if(!Commonfunctions.vote_for_best_day.isEmpty()) {
                toolbarTitle.setText(Commonfunctions.vote_for_best_day);
            }
            else {
                toolbarTitle.setText(R.string.vote_for_best_day);
            }
        }
        else {
            toolbarTitle.setText(R.string.vote_for_best_day);
        }
        if (Commonfunctions.cancel != null) {
            if (!Commonfunctions.cancel.isEmpty()) {
                saveToolbar.setText(Commonfunctions.cancel);
            } else {
                saveToolbar.setText(getResources().getString(R.string.cancel));
            }
        } else {
            saveToolbar.setText(getResources().getString(R.string.cancel));
        }
        if (Commonfunctions.ok != null) {
            if (!Commonfunctions.ok.isEmpty()) {
                toolbarButton.setText(Commonfunctions.ok);
            } else {
                toolbarButton.setText(getResources().getString(R.string.ok));
            }
        } else {
            toolbarButton.setText(getResources().getString(R.string.ok));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list, if any, when the activity is destroyed.
        if(selectedDates!=null)
            selectedDates.clear();

    }

    /**
     * Maps Calendar.DAY_OF_WEEK values (SUNDAY through SATURDAY) to localized names; any other
     * value yields an empty string.
     */
    private String getDayOfWeek(int dayOfWeek) {
        String dayName = "";
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayName = getString(R.string.sunday);
                break;
            case Calendar.MONDAY:
                dayName = getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                dayName = getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                dayName = getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                dayName = getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                dayName = getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                dayName = getString(R.string.saturday);
                break;
        }
        return dayName;
    }

    /**
     * Inner class, so it can call the activity's getDayOfWeek; it displays the list it is given
     * and keeps no copy.
     */
    class SelectedDaysAdapter extends RecyclerView.Adapter<SelectedDaysAdapter.ViewHolder>{
        Context context;

        public class ViewHolder extends RecyclerView.ViewHolder{
            private TextView month;
            private TextView date;
            private TextView day;
            private TextView addTime;
            public ViewHolder(View itemView) {
                super(itemView);
                month=itemView.findViewById(R.id.monthName);
                date=itemView.findViewById(R.id.dateName);
                day=itemView.findViewById(R.id.dayName);
                addTime=itemView.findViewById(R.id.addTime);
            }
        }
        /**
         * Keeps the given list by reference, so later changes to the activity's list reach this
         * adapter as well.
         */
        public SelectedDaysAdapter(Context context, List<Calendar> daysModels){
            this.context=context;
            this.daysModels=daysModels;
        }

        @NonNull
        @Override
        public SelectedDaysAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_day,parent,false);
            return new ViewHolder(view);
        }
        /**
         * Backing list; getItemCount returns its size, so it must be non-null when the adapter is
         * created.
         */
        List<Calendar> daysModels;

        @Override
        public void onBindViewHolder(@NonNull SelectedDaysAdapter.ViewHolder holder, int position) {
            // Copies the stored time into a fresh Calendar in the default time zone, so reading
            // fields never touches the shared instance.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(daysModels.get(position).getTimeInMillis());
            String dayOfWeek = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
            String month;
            // Any language value containing "en" gives English month names; every other value
            // gives the "da" locale. Commonfunctions.language must be non-null here.
            if(Commonfunctions.language.contains("en")) {
                month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.ENGLISH);
            }
            else {
                month = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, new Locale("da"));
            }
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            holder.date.setText(String.valueOf(date));
            holder.day.setText(dayOfWeek);
            // Capitalizes only the first letter, so "jan" becomes "Jan" and "JAN" also becomes
            // "Jan"; this assumes the month name is not empty.
            holder.month.setText(month.substring(0,1).toUpperCase()+month.substring(1).toLowerCase());
            // The add-time control is always hidden in this list.
            holder.addTime.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return daysModels.size();
        }
    }
}
