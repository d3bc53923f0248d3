/*
 * Shows the guests of one event as a checkable list, so the user can pick recipients for a private
 * message before moving to GroupMessage. onCreate reads the event extras, finds the views and
 * labels them, then, if online, calls Load_User_List. That method fetches the hosts and invitees,
 * fills privateRecyclerList and attaches a new PrivateMessage_Adapter. Selections live in the
 * static Commonfunctions.checkbox_arraylist as maps keyed CHECKBOX_USERNAME and CHECKBOX_HASH_TAG.
 * The row click handler adds and removes those maps, onBindViewHolder reads them to tick boxes,
 * and the Next button will not continue while the list is empty.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.LinkList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessage extends AppCompatActivity implements View.OnClickListener {

    CalendarView calendarView;
    RecyclerView recycler_selected;
    Button toolbarButton;
    TextView selected_days;

    private LinearLayout emptyGuestLayout;

    private Toolbar toolbar;
    private TextView toolbarTitle, saveToolbar;
    PrivateMessage_Adapter privateMessage_adapter;
    ArrayList<LinkList> privateRecyclerList = new ArrayList<>();
    private  View parentLayout;

    private String event_id = "";
    private String message_type = "";
    private String is_own_event = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Starts the activity on the context returned by LanguageHelper.wrap for the language from
        // getUserLanguage, so resource strings resolve for that language.
        super.attachBaseContext(LanguageHelper.wrap(newBase,LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_calendar_select);
        // Without extras the three fields keep "". When extras exist but a key is absent,
        // Bundle.getString returns null and the field becomes null.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            event_id = extras.getString("event_id");
            is_own_event = extras.getString("is_own_event");
            message_type = extras.getString("message_type");
        }
        // CommonIds must run before setData, because the load callback writes to the recycler,
        // toolbar button and empty layout found there.
        CommonIds();
        setData();
    }

    private void CommonIds() {

        parentLayout = findViewById(android.R.id.content);
        emptyGuestLayout = findViewById(R.id.emptyGuestLayout);
        toolbar = findViewById(R.id.toolbar);
        calendarView = findViewById(R.id.calendarView);
        // The screen reuses the multiple calendar select layout, so the calendar, save label and
        // selected days label are hidden here.
        calendarView.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);

        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);

        selected_days = findViewById(R.id.selected_days);
        selected_days.setVisibility(View.GONE);

        recycler_selected = findViewById(R.id.recycler_selected);
        recycler_selected.setLayoutManager(new LinearLayoutManager(PrivateMessage.this));

        // Runs only after toolbarButton and toolbarTitle have been found, since it sets their
        // text.
        setStringData();

        toolbarButton.setOnClickListener(this);
    }

    private void setStringData() {

        // A non-empty text from Commonfunctions wins, and a null or empty one falls back to the
        // string resource. The title below follows the same rule.
        if (Commonfunctions.next != null){
            if (!Commonfunctions.next.isEmpty()){
                toolbarButton.setText(Commonfunctions.next);
            } else {
                toolbarButton.setText(getResources().getString(R.string.next));
            }
        } else {
            toolbarButton.setText(getResources().getString(R.string.next));
        }

        if (Commonfunctions.private_msg != null){
            if (!Commonfunctions.private_msg.isEmpty()){
                toolbarTitle.setText(Commonfunctions.private_msg);
            } else {
                toolbarTitle.setText(getResources().getString(R.string.private_msg));
            }
        } else {
            toolbarTitle.setText(getResources().getString(R.string.private_msg));
        }

    }

    private void setData() {

        // When offline no request is made, and the list stays empty with only the snackbar shown.
        if(Commonfunctions.isInternetOn(PrivateMessage.this)){

            Load_User_List();

        } else {
            Commonfunctions.showerrorsnackbar(this.getResources().getString(R.string.validation_internet),PrivateMessage.this,parentLayout);
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.toolbarButton:

                // Continues only when at least one member is selected in the shared list.
                // message_type is always sent as "private", not the value this screen received.
                if (Commonfunctions.checkbox_arraylist.size() != 0){
                    Intent groupIntent = new Intent(PrivateMessage.this, GroupMessage.class);
                    groupIntent.putExtra("message_type","private");
                    groupIntent.putExtra("event_id", event_id);
                    groupIntent.putExtra("is_own_event", is_own_event);
                    startActivity(groupIntent);
                } else {
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.select_member_private_message),PrivateMessage.this,parentLayout);
                }
                break;
        }
    }

    private void Load_User_List() {

        try {
            // LoadPreferences is called before Commonfunctions.Token_key is read for the request.
            Commonfunctions.showTProgress(PrivateMessage.this);
            Commonfunctions.LoadPreferences(PrivateMessage.this);

            API_Services.Event_User_List(PrivateMessage.this, Commonfunctions.Token_key, event_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Message UserList Response :"+response);
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        // The status value is not kept, but getString throws JSONException when
                        // the key is absent, and the catch below handles it.
                        jsonObject.getString("status");
                        String responseCode = jsonObject.getString("code");
                        String responseMessage = jsonObject.getString("msg");

                        if (responseCode.equals(AppConstants.SUCCESS_CODE)) {

                            // Reloading replaces the previous rows instead of appending to them.
                            if (privateRecyclerList.size() != 0) {
                                privateRecyclerList.clear();
                            }

                            // getJSONArray throws when host_list or invitee_list is missing, so a
                            // success response without them adds no rows and attaches no adapter.
                            JSONArray hostListArray = jsonObject.getJSONArray("host_list");
                            String hashTag = "", userPhoto = "";
                            for (int i = 0; i < hostListArray.length(); i++) {

                                JSONObject object = hostListArray.getJSONObject(i);
                                hashTag = "";
                                userPhoto = "";

                                if (object.has("user_photo") && !object.isNull("user_photo")) {
                                    userPhoto = object.getString("user_photo");
                                }

                                if (object.has("hash_tag") && !object.isNull("hash_tag")) {
                                    hashTag = object.getString("hash_tag");
                                }

                                // A host entry without user_name adds no row. Photo and hash tag
                                // are reset for each host and stay "" when absent.
                                if (object.has("user_name") && !object.isNull("user_name")) {

                                    String userName = object.getString("user_name");
                                    LinkList linkList = new LinkList(userName, hashTag, userPhoto);
                                    privateRecyclerList.add(linkList);
                                }
                            }

                            // Invitee fields are read with optString, so a missing field yields
                            // "" instead of ending parsing.
                            JSONArray hostAttendesArray = jsonObject.getJSONArray("invitee_list");

                            for (int j = 0; j < hostAttendesArray.length(); j++) {

                                JSONObject object1 = hostAttendesArray.getJSONObject(j);
                                userPhoto = object1.optString("user_photo", "");
                                String userName = object1.optString("user_name", "");
                                String hashtag = object1.optString("hash_tag", "");
                                LinkList linkList = new LinkList(userName, hashtag, userPhoto);
                                privateRecyclerList.add(linkList);
                            }

                            // Each successful load builds a new adapter over the same
                            // privateRecyclerList object, which the adapter keeps by reference.
                            privateMessage_adapter = new PrivateMessage_Adapter(privateRecyclerList, PrivateMessage.this);
                            recycler_selected.setAdapter(privateMessage_adapter);
                            privateMessage_adapter.notifyDataSetChanged();

                            // An empty guest list hides the Next button, since there is nobody to
                            // select, and shows the empty layout instead.
                            if(privateRecyclerList.size() == 0) {
                                toolbarButton.setVisibility(View.GONE);
                                emptyGuestLayout.setVisibility(View.VISIBLE);
                            } else {
                                toolbarButton.setVisibility(View.VISIBLE);
                                emptyGuestLayout.setVisibility(View.GONE);
                            }

                            // Each load discards any earlier selection and replaces the shared
                            // working map, so the fresh list starts with nothing selected.
                            Commonfunctions.checkbox_arraylist.clear();
                            Commonfunctions.checkbox_select_hmap = new HashMap<String, String>();

                        } else if(responseCode.equals(AppConstants.UPDATE_CODE)) {

                        } else {

                            // Clears FLAG_NOT_TOUCHABLE so the window takes touches again before
                            // the server's msg is shown.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(responseMessage,PrivateMessage.this,parentLayout);
                        }
                    } catch (JSONException e) {
                        Commonfunctions.dismissTProgress();
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures raised while starting the request and hides the progress indicator
            // that was just shown.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Binds each LinkList to a row with photo, name and checkbox. Checked state comes from the
     * shared Commonfunctions selection list, not from the adapter.
     */
    class PrivateMessage_Adapter extends RecyclerView.Adapter<PrivateMessage_Adapter.ViewHolder> {

        List<LinkList> privateList;
        Context context;

        public PrivateMessage_Adapter(List<LinkList> privateList, Context context) {
            this.privateList = privateList;
            this.context = context;
        }

        @Override
        public PrivateMessage_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_private_message, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PrivateMessage_Adapter.ViewHolder holder, int position) {

            // Rows are marked non-recyclable, so each holder keeps its own checkbox state instead
            // of being rebound to another position.
            holder.setIsRecyclable(false);

            // A failing image load is caught and printed, and the row is still bound with its
            // name.
            try {
                Glide.with(PrivateMessage.this)
                        .load(privateList.get(position).getPrivate_img())
                        .into(holder.privateImg);

            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.privateName.setText(privateList.get(position).getLink_name());
            holder.privateCheckBox.setTag(position);

            // Ticks the box when any stored CHECKBOX_HASH_TAG equals this row's getLink_url value.
            // The loop only sets checked, so a row with no match keeps its current state.
            for (int i = 0; i < Commonfunctions.checkbox_arraylist.size(); i++) {

                String check_hmap_name = Commonfunctions.checkbox_arraylist.get(i).get("CHECKBOX_HASH_TAG");
                String link_url = privateList.get(position).getLink_url();

                if (check_hmap_name.equals(link_url)) {
                    holder.privateCheckBox.setChecked(true);
                }
            }
        }

        @Override
        public int getItemCount() {
            return privateList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private PorterShapeImageView privateImg;
            private TextView privateName;
            private LinearLayout checkBoxLayout;
            private CheckBox privateCheckBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                privateImg = itemView.findViewById(R.id.privateImg);
                privateCheckBox = itemView.findViewById(R.id.privateCheckBox);
                checkBoxLayout = itemView.findViewById(R.id.checkBoxLayout);
                privateName = itemView.findViewById(R.id.privateName);

                // Clicks go to the wrapping layout, which toggles the checkbox and the shared
                // selection list together.
                checkBoxLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!privateCheckBox.isChecked()) {

                            // A new map is made for each selection, so maps already in
                            // checkbox_arraylist are not changed. hashSet_check is reset so it
                            // holds only the current list.
                            Commonfunctions.checkbox_select_hmap = new HashMap<String, String>();
                            Commonfunctions.hashSet_check = new HashSet<HashMap<String, String>>();

                            privateCheckBox.setChecked(true);
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_USERNAME", privateList.get(getAdapterPosition()).getLink_name());
                            Commonfunctions.checkbox_select_hmap.put("CHECKBOX_HASH_TAG", privateList.get(getAdapterPosition()).getLink_url());
                            Commonfunctions.checkbox_arraylist.add(Commonfunctions.checkbox_select_hmap);
                            // Pass the selection through a set to drop duplicate entries
                            Commonfunctions.hashSet_check.addAll(Commonfunctions.checkbox_arraylist);
                            Commonfunctions.checkbox_arraylist.clear();
                            Commonfunctions.checkbox_arraylist.addAll(Commonfunctions.hashSet_check);

                            System.out.println("CHECKED DATAS:" + Commonfunctions.checkbox_arraylist.toString());

                        } else {

                            privateCheckBox.setChecked(false);

                            // getCheckboxIndex matches the hash tag exactly and returns the first
                            // such entry, or -1 when none is stored.
                            if (getCheckboxIndex(Commonfunctions.checkbox_arraylist, privateList.get(getAdapterPosition()).getLink_url()) != -1) {

                                // Searches a second time for the same index checked above.
                                // Removing by index drops only the first matching entry.
                                int indexlist = getCheckboxIndex(Commonfunctions.checkbox_arraylist, privateList.get(getAdapterPosition()).getLink_url());
                                System.out.println("checkbox Array Index :" + indexlist);
                                Commonfunctions.checkbox_arraylist.remove(indexlist);
                                System.out.println("UNCHECKED DATAS:" + Commonfunctions.checkbox_arraylist.toString());

                            } else {

                                System.out.println("Remove checkbox error :" + Commonfunctions.checkbox_arraylist.toString());
                            }
                        }
                    }
                });
                // Repeats the non-recyclable marking from onBindViewHolder, this time when the
                // holder is created.
                setIsRecyclable(false);
            }
        }
    }

    /**
     * Scans the list in order. For example, with [{CHECKBOX_HASH_TAG: "#a"}, {CHECKBOX_HASH_TAG:
     * "#b"}], searching "#b" returns 1 and searching "#c" returns -1.
     */
    private int getCheckboxIndex(ArrayList<HashMap<String, String>> arrayList, String search) {
        int index = -1;

        for (int i = 0; i < arrayList.size(); i++) {
            HashMap<String, String> hashMap = arrayList.get(i);
            if (hashMap.get("CHECKBOX_HASH_TAG").equals(search)) {
                return i;
            }
        }
        return index;
    }
}
