/*
 * Lets the user choose guests for an event across three tabs and sends the choice to the server
 * through the Step_3 API, either as part of building an event or as a guest update ("GUEST" mode).
 * The current selection lives in the shared static list Commonfunctions.checkbox_arraylist, which
 * the tab fragments fill and this activity preloads from the server (Step_3_Load). Only its size
 * goes into each request. The toolbar button runs Step_3_Next, while the save button, the toolbar
 * back arrow and the back key run Step_3_Save. In guest mode the server may return SMS
 * invitations, which SendSMS_OK offers to send through the device SMS app, and the result of that
 * app then leads to InviteSuccess. Text typed in the search box goes to whatever listener was
 * registered with setWatcherListener, and selection counts come back through GetCount into the
 * badge.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvedor.plzcome.Interface.PhoneContactsAdapterListener;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Interface.TextWatcherListener;
import com.fenvedor.plzcome.Interface.getCount;
import com.fenvedor.plzcome.Models.ContactList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.fragments.PhoneContactsFragment;
import com.fenvedor.plzcome.fragments.PlzComertabFragment;
import com.fenvedor.plzcome.fragments.SelectedFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFriends extends AppCompatActivity implements PhoneContactsAdapterListener,getCount
{
    private Button toolbarButton;
    private EditText addFriendsSearch;
    /**
     * Receives every change of the search box text. It must be registered through
     * setWatcherListener before the text first changes, because onTextChanged calls it without a
     * null check.
     */
    private TextWatcherListener watcherListener;
    /**
     * item_id carries the event id in both modes. Guest mode reads it from the "EVENT_ID" extra,
     * other modes from "item_id". A missing extra leaves it null rather than "", which is why
     * every use checks both null and empty.
     */
    private String item_id="",event_type_id="",event_type="",eventName="",mode="";
    API_Services appservice;
    private TextView toolbarTitle,badge,addGuestsToYourParty,saveToolbar;
    private View parentLayout;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter adapter;
    private JSONArray smslist_array;
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 120;
    private static HashMap<String, String> sms_hmap;
    private static HashSet<HashMap<String, String>> hashSet_sms;
    public static final ArrayList<HashMap<String, String>> sms_arraylist = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the user's chosen language so that every getString call in
        // this activity resolves in that locale.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friends);
        Commonfunctions.LoadPreferences(AddFriends.this);
        Bundle bundle=getIntent().getExtras();
        if (bundle != null)
        {
            // "GUEST" mode is an invite update for an existing event and needs only its id and
            // name. Any other value is the event-building flow, which also carries the event type
            // id and type used for later navigation.
            mode=bundle.getString("MODE");
            if (mode!=null&&mode.equals("GUEST"))
            {
                item_id = bundle.getString("EVENT_ID");
                eventName =bundle.getString("event_name");
            }
            else
            {
                eventName =bundle.getString("event_name");
                item_id = bundle.getString("item_id");
                event_type_id =bundle.getString("event_type_id");
                event_type =bundle.getString("event_type");
            }
        }

        // Binds every view field. It must run before any of them is used below; otherwise
        // toolbarButton and saveToolbar would still be null.
        CommonIds();
        if (mode!=null)
        {
            if (mode.contentEquals("GUEST"))
            {
                // Each UI label in this activity follows the same rule: a non-empty text held in
                // Commonfunctions wins, and a null or empty one falls back to the string resource.
                if (Commonfunctions.send!=null)
                {
                    if (!Commonfunctions.send.isEmpty())
                    {
                        toolbarButton.setText(Commonfunctions.send);
                    }
                    else
                    {
                        toolbarButton.setText(getString(R.string.send));
                    }
                }
                else
                {
                    toolbarButton.setText(getString(R.string.send));
                }
                // Guest mode hides the save button, so the only way to submit is the send button,
                // which uses "update".
                saveToolbar.setVisibility(View.GONE);
            }
            else
            {
                toolbarButton.setText(getString(R.string.next));
                saveToolbar.setVisibility(View.VISIBLE);
                // The contacts already stored for the event are loaded only in the event-building
                // flow and only when an event id is present. Guest mode starts with whatever is
                // already in the shared selection list.
                if (item_id!=null&&!item_id.isEmpty())
                {
                    Step_3_Load();
                }
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // show back button on toolbar

        if(getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same logic as onBackPressed: guest mode just closes, while other modes first try
                // to save the current selection.
                if (!"GUEST".equals(mode))
                {
                    if (Commonfunctions.isInternetOn(AddFriends.this))
                    {
                        if (item_id!=null&&!item_id.isEmpty())
                        {
                            // back_pressed=true makes a successful save skip the SavedActivity
                            // navigation. finish() runs right after the request is started,
                            // without waiting for the response.
                            Step_3_Save("save",item_id, String.valueOf(Commonfunctions.checkbox_arraylist.size()),true);
                        }
                    }
                    else
                    {
                        Commonfunctions.
                                showerrorsnackbar(getResources().getString(R.string.validation_internet),AddFriends.this,parentLayout);
                    }
                    finish();
                }
                else
                {
                    finish();
                }

            }
        });
        // The event name from the extras takes priority as the title. Only when it is null or
        // empty does the generic "add guest to event" text appear.
        if (eventName!=null&&!eventName.isEmpty())
        {
            toolbarTitle.setText(eventName);
        }
        else
        {
            if (Commonfunctions.add_guest_to_event!=null)
            {
                if (!Commonfunctions.add_guest_to_event.isEmpty())
                {
                    toolbarTitle.setText(Commonfunctions.add_guest_to_event);
                }
                else
                {
                    toolbarTitle.setText(getResources().getString(R.string.add_guest_to_event));
                }
            }
            else
            {
                toolbarTitle.setText(getResources().getString(R.string.add_guest_to_event));
            }
        }

        toolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search box fires onTextChanged, so the registered listener receives
                // an empty string before the request is sent.
                addFriendsSearch.setText("");
                if (Commonfunctions.isInternetOn(AddFriends.this))
                {
                    if ("GUEST".equals(mode))
                    {
                        if (item_id!=null&&!item_id.isEmpty())
                        {
                            // The third argument is the selection count as text. For example, 4
                            // selected contacts send "4". The request mode is "update" in guest
                            // mode and "next" otherwise.
                            Step_3_Next("update",item_id, String.valueOf(Commonfunctions.checkbox_arraylist.size()));
                        }
                    }
                    else
                    {
                        if (item_id!=null&&!item_id.isEmpty())
                        {
                            Step_3_Next("next",item_id, String.valueOf(Commonfunctions.checkbox_arraylist.size()));
                        }
                    }
                }
                else
                {
                    Commonfunctions.
                            showerrorsnackbar(getResources().getString(R.string.validation_internet),AddFriends.this,parentLayout);
                }
            }
        });
        saveToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFriendsSearch.setText("");
                if (Commonfunctions.isInternetOn(AddFriends.this))
                {
                    if (item_id!=null&&!item_id.isEmpty())
                    {
                        // back_pressed=false means a successful save goes on to SavedActivity and
                        // ends this screen.
                        Step_3_Save("save",item_id, String.valueOf(Commonfunctions.checkbox_arraylist.size()),false);
                    }
                }
                else
                {
                    Commonfunctions.
                            showerrorsnackbar(getResources().getString(R.string.validation_internet),AddFriends.this,parentLayout);
                }

            }
        });
        // Tabs are added in the order friends, phone contacts, selected. This order must match the
        // positions 0, 1 and 2 handled in TabPagerAdapter.getItem.
        if (Commonfunctions.friends!=null)
        {
            if (!Commonfunctions.friends.isEmpty())
            {
                tabLayout.addTab(tabLayout.newTab().setText(Commonfunctions.friends));
            }
            else
            {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.friends));
            }

        }
        else
        {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.friends));
        }
        if (Commonfunctions.phone_contacts!=null)
        {
            if (!Commonfunctions.phone_contacts.isEmpty())
            {
                tabLayout.addTab(tabLayout.newTab().setText(Commonfunctions.phone_contacts));
            }
            else
            {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.phone_contacts));
            }
        }
        else
        {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.phone_contacts));
        }
        if (Commonfunctions.selected!=null)
        {
            if (!Commonfunctions.selected.isEmpty())
            {
                tabLayout.addTab(tabLayout.newTab().setText(Commonfunctions.selected));
            }
            else
            {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.selected));
            }
        }
        else
        {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.selected));
        }

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));

        final float scale = getResources().getDisplayMetrics().density;
        // Converts 5 dp to pixels. For example, a density of 2.0 gives an indicator height of 10
        // px.
        int itemHeightDP = (int) (5  * scale);
        tabLayout.setSelectedTabIndicatorHeight(itemHeightDP);
        tabLayout.setTabTextColors(
                Color.parseColor("#333333"),
                getResources().getColor(R.color.colorPrimary)
        );
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count is taken from the tabs just added, which is 3 here.
        adapter = new TabPagerAdapter(AddFriends.this.getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Set the number of offscreen pages to load
        int offscreenPageLimit = (adapter.getCount() > 1) ?
                adapter.getCount() - 1 : 1;
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // The page listener moves the tab indicator when the user swipes, and the tab listener
        // below moves the pager when a tab is tapped. Together they keep the two views in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Switching tabs clears the search box, which passes an empty string to the
                // watcher listener before the new page is shown.
                addFriendsSearch.setText("");

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });
        addFriendsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only onTextChanged forwards the text. Every keystroke, and every programmatic
                // setText(""), reaches the listener as a plain String.
                watcherListener.onEditBoxEdited(String.valueOf(s));
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (Commonfunctions.search_names!=null)
        {
            if (!Commonfunctions.search_names.isEmpty())
            {
                addFriendsSearch.setHint(Commonfunctions.search_names);
            }
            else
            {
                addFriendsSearch.setHint(getResources().getString(R.string.search_names));
            }
        }
        else
        {
            addFriendsSearch.setHint(getResources().getString(R.string.search_names));
        }
    }

    private void CommonIds()
    {
        toolbarButton=findViewById(R.id.toolbarButton);
        saveToolbar=findViewById(R.id.save_toolbar);
        parentLayout = findViewById(android.R.id.content);
        badge=findViewById(R.id.badge);
        // The badge shows 0 until a fragment reports a count through GetCount.
        badge.setText("0");
        addGuestsToYourParty=findViewById(R.id.add_guests_to_your_party);
        toolbarTitle=findViewById(R.id.toolbarTitle);
        addFriendsSearch=findViewById(R.id.addFriendsSearch);
        tabLayout=findViewById(R.id.tab_layout);
        viewPager=findViewById(R.id.pager);
        setStringData();
    }
    private void setStringData()
    {
        if (Commonfunctions.add_guests_to_your_party!=null)
        {
            if (!Commonfunctions.add_guests_to_your_party.isEmpty())
            {
                addGuestsToYourParty.setText(Commonfunctions.add_guests_to_your_party);
            }
            else
            {
                addGuestsToYourParty.setText(getResources().getString(R.string.add_guests_to_your_party));
            }
        }
        else
        {
            addGuestsToYourParty.setText(getResources().getString(R.string.add_guests_to_your_party));
        }
    }
    /**
     * Replaces any previously registered listener, so only the last caller receives search text.
     */
    public void setWatcherListener(TextWatcherListener listener) {
        this.watcherListener = listener;
    }
    @Override
    public void onContactSelected(ContactList contact)
    {
        // Shows the chosen contact's name and number as a long toast.
        Toast.makeText(getApplicationContext(), "Selected: " + contact.getContactname() + ", " + contact.getContactnum(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void GetCount(String count)
    {
        // Called through the getCount interface. The count string is shown as given, with no
        // parsing or formatting.
        badge.setText(count);
    }
    /**
     * Fetches the contacts already saved for the event and replaces the shared selection list with
     * them. The list is changed only when the server answers with the success code.
     */
    private void Step_3_Load()
    {
        try
        {
            if(getApplicationContext()!=null)
            {
                // Reloads stored preferences so that Commonfunctions.Token_key is current before
                // it is passed to the API call.
                Commonfunctions.LoadPreferences(getApplicationContext());
            }

            API_Services.STEP3_LOAD(this, Commonfunctions.Token_key, item_id, new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {
                    System.out.println("STEP1 Response :" + result);
                    try
                    {
                        JSONObject jsonObject = new JSONObject(result);
                        // The value of "status" is ignored, but getString throws JSONException
                        // when the key is missing, which aborts the parsing.
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                            // The "event" value is read as a string and parsed again as its own
                            // object to reach its "contact_list" array.
                            String event_details = jsonObject.getString("event");
                            JSONArray jsoncontact_list = new JSONObject(event_details).getJSONArray("contact_list");
                            // The old selection is dropped first, so the list reflects only the
                            // server's contacts. An empty contact_list leaves it empty.
                            if (Commonfunctions.checkbox_arraylist.size()!= 0)
                            {
                                Commonfunctions.checkbox_arraylist.clear();
                            }
                            for (int i=0;i<jsoncontact_list.length();i++)
                            {
                                JSONObject jsonObject1=jsoncontact_list.getJSONObject(i);
                                // Each contact becomes a map with CHECKBOX_* keys, which is the
                                // shape the tab fragments read from the shared list.
                                Commonfunctions.checkbox_select_hmap=new HashMap<>();
                                Commonfunctions.hashSet_check=new HashSet<>();
                                Commonfunctions.checkbox_select_hmap.put("CHECKBOX_ID",String.valueOf(jsonObject1.getString("contact_id")));
                                Commonfunctions.checkbox_select_hmap.put("CHECKBOX_NAME",String.valueOf(jsonObject1.getString("name")));
                                Commonfunctions.checkbox_select_hmap.put("CHECKBOX_EMAIL",String.valueOf(jsonObject1.getString("email")));
                                Commonfunctions.checkbox_select_hmap.put("CHECKBOX_PHONE",String.valueOf(jsonObject1.getString("mobile")));
                                Commonfunctions.checkbox_select_hmap.put("CHECKBOX_IMAGE",String.valueOf(jsonObject1.getString("image")));
                                Commonfunctions.checkbox_select_hmap.put("CHECKBOX_PLZCOME",String.valueOf(jsonObject1.getString("is_having_account")));
                                Commonfunctions.checkbox_arraylist.add(Commonfunctions.checkbox_select_hmap);
                                // After each add, the whole list is passed through a new HashSet
                                // and copied back. This removes maps with identical contents, so a
                                // contact returned twice appears once, but the list order is not
                                // kept.
                                Commonfunctions.hashSet_check.addAll(Commonfunctions.checkbox_arraylist);
                                Commonfunctions.checkbox_arraylist.clear();
                                Commonfunctions.checkbox_arraylist.addAll(Commonfunctions.hashSet_check);
                            }
                        }
                        else if (!code.equals(AppConstants.UPDATE_CODE))
                        {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg,getApplicationContext(),parentLayout);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Empties the shared Commonfunctions.selected_arrayls list when this screen is destroyed,
        // so its contents do not carry over to the next time the screen opens.
        Commonfunctions.selected_arrayls.clear();
    }

    @Override
    public void onBackPressed()
    {
        // Guest mode leaves without saving. Other modes start a save, when online and an event id
        // is present, and then close at once.
        if ("GUEST".equals(mode))
        {
            finish();
            return;
        }
        if (Commonfunctions.isInternetOn(AddFriends.this))
        {
            if (item_id!=null&&!item_id.isEmpty())
            {
                Step_3_Save("save",item_id, String.valueOf(Commonfunctions.checkbox_arraylist.size()),true);
            }
        }
        else
        {
            Commonfunctions.
                    showerrorsnackbar(getResources().getString(R.string.validation_internet),AddFriends.this,parentLayout);
        }
        finish();
    }

    /**
     * The mode and item_id parameters shadow the fields with the same names, so inside this method
     * mode is the request type ("save"), not the activity's MODE extra. Touches are blocked while
     * the request runs and re-enabled on each handled outcome.
     */
    private void Step_3_Save(String mode, String item_id, String arraylist,boolean back_pressed)
    {
        try
        {
            // Makes the window ignore touches so the user cannot start a second request while this
            // one is in progress.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Commonfunctions.showTProgress(AddFriends.this);
            if(getApplicationContext()!=null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            API_Services.Step_3(AddFriends.this, Commonfunctions.Token_key, mode, item_id, arraylist, new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {
                    System.out.println("STEP3 Response :" + result);
                    // The progress indicator is dismissed as soon as any response arrives, before
                    // the code is checked.
                    Commonfunctions.dismissTProgress();
                    try
                    {
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                           // When back was pressed, the activity has already been finished, so a
                           // successful save only re-enables touches. Otherwise the selection is
                           // cleared and the user moves to SavedActivity.
                           if (!back_pressed)
                           {
                               Commonfunctions.checkbox_arraylist.clear();
                               Intent intent=new Intent(AddFriends.this, SavedActivity.class);
                               intent.putExtra("event_name",eventName);
                               intent.putExtra("event_type",event_type);
                               startActivity(intent);
                               overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
                               finish();
                           }

                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        }
                        else
                        {
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg,getApplicationContext(),parentLayout);
                        }
                    }
                    catch (JSONException e)
                    {
                        // A malformed response still re-enables touches, so the screen does not
                        // stay frozen.
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }

    }

    /**
     * Submits the selection for "next" (event building) or "update" (guest invites). As in
     * Step_3_Save, the mode and item_id parameters shadow the fields, so the code uses
     * AddFriends.this.item_id where it needs the field.
     */
    private void Step_3_Next(String mode, String item_id, String arraylist)
    {
        try
        {
            if(getApplicationContext()!=null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            Commonfunctions.showTProgress(AddFriends.this);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            API_Services.Step_3(AddFriends.this, Commonfunctions.Token_key, mode, item_id, arraylist, new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {
                    System.out.println("STEP1 Response :" + result);
                    try
                    {
                        JSONObject jsonObject = new JSONObject(result);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE))
                        {
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            // This tests the request mode parameter, not the activity's MODE
                            // field.
                            if (mode.equals("update"))
                            {
                                // Boolean.parseBoolean treats only "true", in any letter case, as
                                // true. Any other string, such as "1" or "yes", turns off the SMS
                                // step.
                                boolean sms_permission = Boolean.parseBoolean(jsonObject.getString("sms_permission"));
                                if (sms_permission)
                                {
                                    smslist_array = jsonObject.getJSONArray("sms_notification");
                                    // SMS invitations are offered only when the server both allows
                                    // them and returns at least one entry. Otherwise the flow goes
                                    // straight to InviteSuccess.
                                    if (smslist_array.length() != 0)
                                    {
                                        SendSMS_OK(smslist_array);
                                    }
                                    else
                                    {
                                        // The flags clear the activities above InviteSuccess if it
                                        // is already in the task, and NO_HISTORY keeps it off the
                                        // back stack once the user leaves it. The shared selection
                                        // is cleared because the invites are finished.
                                        Intent intent = new Intent(AddFriends.this, InviteSuccess.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        intent.putExtra("MODE", "ADD_FRIEND");
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                        Commonfunctions.checkbox_arraylist.clear();
                                        finish();
                                    }
                                }
                                else
                                {
                                    Intent intent = new Intent(AddFriends.this, InviteSuccess.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.putExtra("MODE", "ADD_FRIEND");
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                    Commonfunctions.checkbox_arraylist.clear();
                                    finish();
                                }
                            }
                            else
                            {
                                // The "next" path opens the event details for the same event and
                                // type id. It does not call finish(), so this screen stays on the
                                // back stack.
                                Intent intent=new Intent(AddFriends.this,Event_details.class);
                                intent.putExtra("MODE","ADD_FRIENDS");
                                intent.putExtra("event_id",AddFriends.this.item_id);
                                intent.putExtra("event_type_id",event_type_id);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_from_right,R.anim.slide_to_left);
                            }

                        }
                        else if (code.equals(AppConstants.UPDATE_CODE))
                        {
                            // The update code only restores the UI.
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        }
                        else
                        {
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg,getApplicationContext(),parentLayout);
                        }
                    }
                    catch (JSONException e)
                    {
                        Commonfunctions.dismissTProgress();
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Exception e)
        {
            Commonfunctions.dismissTProgress();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }

    }

    /**
     * Asks whether to send the server-provided SMS invitations. OK opens the SMS app for each
     * entry, and "email only" skips SMS and goes to InviteSuccess.
     */
    private void SendSMS_OK(JSONArray smslist_array)
    {
        if (smslist_array.length() != 0)
        {
            sms_hmap = new HashMap<>();
            hashSet_sms = new HashSet<>();
            String title_invitation_sent;
            if (Commonfunctions.invitation_sent_mail != null)
            {
                if (!Commonfunctions.invitation_sent_mail.isEmpty())
                {
                    title_invitation_sent=Commonfunctions.invitation_sent_mail;
                }
                else
                {
                    title_invitation_sent=getResources().getString(R.string.invitation_sent_mail);
                }
            }
            else
            {
                title_invitation_sent=getResources().getString(R.string.invitation_sent_mail);
            }
            // Every "#" in the message template is replaced by the number of entries. For example,
            // 3 entries turn "# invitations" into "3 invitations".
            String textToSend=title_invitation_sent.replace("#", String.valueOf(smslist_array.length()));
            AlertDialog.Builder builder = new AlertDialog.Builder(AddFriends.this);
            if (Commonfunctions.SMS_INVITATION_TEXT!=null)
            {
                if (!Commonfunctions.SMS_INVITATION_TEXT.isEmpty())
                {
                    builder.setTitle(Commonfunctions.SMS_INVITATION_TEXT);

                }
                else
                {builder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
                }
            }
            else
            {
                builder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
            }
            // The dialog cannot be cancelled, so the user has to pick one of the two buttons.
            builder.setMessage(String.valueOf(textToSend))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id)
                        {
                            // Each entry needs "message" and "number". An entry missing either key
                            // is skipped after the JSONException is printed, and the remaining
                            // entries are still processed.
                            for (int i = 0; i < smslist_array.length(); i++)
                            {
                                try {
                                    JSONObject obj = smslist_array.getJSONObject(i);
                                    String message = obj.getString("message");
                                    String number = obj.getString("number");

                                    sendSMS(number, message);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.EMAIL_ONLY), new DialogInterface.OnClickListener() {
                        // Skips SMS and ends the flow the same way as a successful update without
                        // SMS.
                        public void onClick(final DialogInterface dialog, int id)
                        {
                            Intent intent = new Intent(AddFriends.this, InviteSuccess.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.putExtra("MODE", "ADD_FRIEND");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            Commonfunctions.checkbox_arraylist.clear();
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with request code 100, whether sent or cancelled, moves to InviteSuccess and
        // ends this screen. The first SMS screen to return therefore closes this activity.
        if (requestCode == 100) {
            Intent intent = new Intent(AddFriends.this, InviteSuccess.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.putExtra("MODE", "ADD_FRIEND");
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            Commonfunctions.checkbox_arraylist.clear();
            finish();
        }
    }
    /**
     * Opens the device SMS app, addressed to one number with the message pre-filled. The message
     * is not sent directly.
     */
    private void sendSMS(String number,String message)
    {
        Intent sendIntent = null;
        try {

            sendIntent = new Intent(Intent.ACTION_SENDTO);
            String uriText;
            // An "smsto:" URI fills in the recipient, and the "sms_body" extra fills in the text.
            uriText = "smsto:" + number;
            Uri uri = Uri.parse(uriText);
            sendIntent.putExtra("sms_body", message);
            sendIntent.setData(uri);
            // When no app can handle the intent, nothing is started and no result comes back for
            // this entry.
            if (sendIntent.resolveActivity(getPackageManager()) != null)
            {
                startActivityForResult(sendIntent, 100);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
    /**
     * Creates the fragment for each tab position. The state-saving base class lets pages be
     * destroyed and recreated with their saved state.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter
    {
        int mNumOfTabs;

        TabPagerAdapter(FragmentManager fm, int NumOfTabs)
        {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            switch (position)
            {
                case 0:
                    // Only the first tab receives arguments: the event id and the activity mode.
                    PlzComertabFragment plzComertabFragment=new PlzComertabFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("item_id",item_id);
                    bundle.putString("MODE",mode);
                    plzComertabFragment.setArguments(bundle);
                    return plzComertabFragment;
                // The contacts and selected tabs receive no arguments and work from shared state
                // alone.
                case 1:
                    PhoneContactsFragment contactTab = new PhoneContactsFragment();
                    return contactTab;

                case 2:
                    SelectedFragment selectedTab = new SelectedFragment();
                    return selectedTab;
                // Only positions 0 to 2 produce a page, which matches the three tabs added in
                // onCreate.
                default:
                    return null;
            }
        }

        @Override
        public int getCount()
        {
            return mNumOfTabs;
        }

    }
}
