/*
 * Runs the first step of building an event invitation: the user enters a name, a message of at
 * least 16 characters, up to five named links, a background picture, and a category and type, then
 * saves a draft, previews it, or sends it and moves on to the place-and-time screen. onCreate
 * reads the intent extras, binds views through CommonIDs and setStringData, and, when an event id
 * is present, Step_1_Load fills the form from the server. onClick routes every tap: link rows are
 * revealed one at a time, the change buttons open CategoryActivity, and the toolbar and save
 * buttons turn the link rows into a JSON array for Step_1_Next or Step_1_Save. onActivityResult
 * tells returning screens apart by request and result code pairs and rewrites the shared fields
 * (background_Img, event_type_id, category_id, the labels and the info-dialog data) that later
 * requests and OpenInfoDialog read.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.Step1_Image_Model;
import com.fenvedor.plzcome.Models.Step1_Model;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Strings.UpdateStrings;
import com.fenvedor.plzcome.Webview.WebVideoView;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * The activity registers itself as the click listener for every tappable view in CommonIDs, so one
 * onClick method dispatches on view id instead of each view having its own listener.
 */
public class New_Event extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both labels open CategoryActivity through a confirmation dialog, unless party_started is
     * exactly "true", in which case the server's edit_msg is shown instead.
     */
    private TextView changeCategory,changeEventType;
    /**
     * questionHelpSubCategory opens the event-type info dialog and is hidden whenever no_info is
     * true; backgroundImage shows background_Img and opens the picture picker when tapped.
     */
    ImageView questionHelpSubCategory, backgroundImage;
    private API_Services appservice;
    /**
     * Five link rows, each a URL field and a name field: the unsuffixed pair is row one and
     * suffixes 1 to 4 are rows two to five. The same order maps to hint strings link_url_1..5 and
     * link_name_1..5 and to JSON link_position "1" to "5".
     */
    EditText eventName, eventMsg, urlEditText, urlEditText1, urlEditText2, urlEditText3, urlEditText4, urlNameText, urlNameText1, urlNameText2, urlNameText3, urlNameText4;
    /**
     * Request code for DefaultImages; onActivityResult acts on it only when the result code is 5
     * and reads set_image and CAPTURED_IMAGE from the returned intent.
     */
    private static final int DEFAULT_IMAGE_ACTIVITY_REQUEST_CODE = 1;
    public static final String URL_REGEX = "^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$";
    /**
     * Analytics tracker taken from the application object in onCreate; onResume can use it because
     * the platform always runs onCreate before onResume.
     */
    Tracker mTracker;
    /**
     * item_id is the event being edited when the screen opens with one; eventID holds the id the
     * server returns after a successful save or next and is used only while item_id is null or
     * empty. party_started starts as "" and only the exact text "true" blocks the change buttons.
     * background_Img is the picture URL sent with every request.
     */
    private String item_id = "", background_Img,see_in_shop="",eventID="",party_started="";
    RelativeLayout layout_form;
    TextView edit_event_category, edit_event_type;
    LinearLayout parentLayout, addLinkLayout;
    /**
     * Adapter for the info dialog's numbered step list; it is rebuilt whenever a new steps list
     * arrives and stays null until then, which leaves the dialog's list empty.
     */
    StepsAdapter steps_adapter;
    Step1_Image_Model event_step1;
    String event_type_code;
    /**
     * Links parsed by Step_1_Load, kept in server order; the form rows read it by index 0 to 4,
     * and each successful load clears it before refilling.
     */
    private ArrayList<Step1_Model> step1_modelArrayList = new ArrayList<>();
    private ArrayList<Step1_Image_Model> step1_ImagemodelArrayList = new ArrayList<>();

    View parent;
    /**
     * added_msg always holds the latest message text with blank lines removed, written by
     * REPLACE_EMPTYLINE on every edit.
     */
    private String added_msg = "", default_event_message = "", previous_msg = "";
    Button toolbarButton,next,later,preview;
    TextView toolbarTitle,saveToolbar;
    InputMethodManager imm;
    /**
     * page_mode comes from the MODE extra: "UPDATE" switches the title and the toolbar action to
     * update and hides the save button, "CREATE_EVENT" carries the info-dialog material, and
     * "QUICK_EVENT" carries a prebuilt background and item. event_type_id is the type id sent with
     * every request; edit_msg is the server text shown when changes are blocked.
     */
    String event_type_id = "", event_typeId = "", page_mode = "", shop_link = "",event_type_desc = "",event_type_image = "",edit_msg = "",event_type_steps_desc = "",event_type_logo = "",event_type_video = "",template_image;
    /**
     * Step texts for the info dialog; the current StepsAdapter holds this same list object, so
     * clearing it also empties that adapter.
     */
    ArrayList<String> event_steps_array = new ArrayList<>();
    /**
     * Read from the type label just before preview, next or save, and passed on to the next screen
     * as event_type.
     */
    String selected_event_type = "";
    /**
     * True hides the help icon; it is set from the no_info extra, from returning category screens,
     * or by Step_1_Load when package_details is an empty object.
     */
    boolean no_info = false;
    String eventTypee="",returnString="",selected_image="",event_category = "",event_type = "",message = "",category_id = "";
    private TextView event_name,invite_message,event_type_txt,category,chooseEvent,categoryName,invitation_picture,previewInvitation,add_a_link;
    /**
     * Scratch map reused while building link_arr_list; each link row gets a fresh map, so entries
     * already in the list are never overwritten.
     */
    private HashMap<String, String> link_hmap;
    /**
     * Links handed to the preview screen; rebuilt on each preview tap and holding maps with
     * LINK_URL and LINK_NAME keys, one per row whose URL and name are both filled.
     */
    private ArrayList<HashMap<String, String>> link_arr_list = new ArrayList<>();
    private ArrayList<Step1_Image_Model> imageList = new ArrayList<>();
    /**
     * Static, so the counters outlive this activity and are shared by every instance; back() and
     * finishEvent_count() reset select_event_count to zero.
     */
    private static int select_event_count = 0,draft_event_position=0;
    /**
     * image_captured is the capture flag sent as text with every save; it changes only when a
     * returned picture URL differs from the current one, and is reset to false when the screen
     * closes or a request succeeds. retain_msg is set when the user chooses to keep the message
     * while changing category or type.
     */
    private boolean load_image = true,select_event = false,image_captured = false,retain_msg = false;
    /**
     * image_capture is the raw text behind image_captured, read from the capture extras or the
     * is_captured_image field; address is the server value stored after a successful next.
     */
    private String image_capture = "",address="";

    /**
     * Wraps the base context with the user's chosen language before any resource is read, so every
     * getString call and layout inflation in this screen resolves in that locale.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }


    /**
     * Reports a screen view named "~Create Event~step 1" every time the screen comes to the
     * foreground, which includes returning from the picker, preview, category or place-and-time
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.tag("create event").i("Setting screen name: " + "Create Event");
        mTracker.setScreenName("~" + "Create Event" + "~" + "step 1");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }
    /**
     * Order matters here: extras are read before CommonIDs because setStringData, called at the
     * end of CommonIDs, chooses the title and the save-button visibility from page_mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_event);
        UpdateStrings.UpdateData(this, "new_event", parentLayout);

        mTracker = ((AppController) getApplication()).getDefaultTracker();

        // With no extras every field keeps its initial value, so page_mode stays null and no event
        // is loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            item_id = (String) extras.get("event_id");
            page_mode = (String) extras.get("MODE");
            event_category = extras.getString("event_category");
            event_type = extras.getString("event_type");
            background_Img = extras.getString("bg_image");
            event_type_id = extras.getString("type_id");
            message = extras.getString("message");
            category_id = extras.getString("category_id");
            shop_link=extras.getString("shop_link");
            see_in_shop=extras.getString("see_in_shop");
            event_type_desc = extras.getString("event_type_desc");
            // parseBoolean is true only for the text "true", ignoring case, so a missing extra
            // (null) or "yes" gives false and leaves the help icon visible.
            no_info = Boolean.parseBoolean(extras.getString("no_info"));
            if(page_mode!=null) {
                // Only a create request carries the info-dialog material; the steps adapter is
                // built here only when a steps list was sent, otherwise it stays null.
                if (page_mode.contentEquals("CREATE_EVENT")) {
                    event_type_image= extras.getString("event_type_image");
                    event_type_video= extras.getString("event_type_video");
                    event_steps_array = extras.getStringArrayList("event_steps");
                    event_type_steps_desc= extras.getString("event_steps_desc");
                    event_type_logo= extras.getString("event_type_logo");
                    if (event_steps_array != null) {
                        steps_adapter = new StepsAdapter(New_Event.this, event_steps_array);
                    }
                }else if(page_mode.contentEquals("QUICK_EVENT")){
                    returnString = "";
                    returnString = extras.getString("BG_IMAGE");
                    if (!returnString.equals(background_Img)) {
                        image_capture = extras.getString("CAPTURE_IMAGE");
                        image_captured = Boolean.parseBoolean(image_capture);
                    }
                    item_id=extras.getString("Item_id");
                    select_event = true;
                    System.out.println("BGIMAGE2 :" + returnString + " , " + image_capture + " , " + background_Img);
                }
            }
            System.out.println("ITEM ID:"+item_id+","+background_Img+","+image_captured);
        }
        // Every view field is null until CommonIDs runs, so it must come before the visibility and
        // text calls that follow.
        CommonIDs();
        if (no_info){
            questionHelpSubCategory.setVisibility(View.GONE);
        }else {
            questionHelpSubCategory.setVisibility(View.VISIBLE);
        }
        // The form is loaded from the server only when there is a network and a non-empty item_id;
        // offline, a snackbar is shown and the form keeps only what the extras supply.
        if (Commonfunctions.isInternetOn(New_Event.this)) {
            if (item_id != null && !item_id.isEmpty()) {
                Step_1_Load(item_id);
            }
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), New_Event.this, parentLayout);
        }

        // Copies the extras into the form; a null extra leaves that view as the layout inflated
        // it.
        if (!retain_msg){
        if (event_type!=null){
            edit_event_type.setText(event_type);
        }
        if (message!=null){
            eventMsg.setText(message);
        }
        // Glide failures are caught and logged so a bad picture URL cannot stop the screen from
        // opening.
        if (background_Img!=null) {
            try {
                Glide.with(getApplicationContext()).load(background_Img).into(backgroundImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (event_category!=null){
            edit_event_category.setText(event_category);
        }
        }

        // On every edit the whole current text, not only the changed part, is passed to
        // REPLACE_EMPTYLINE, so added_msg always mirrors the message without its blank lines.
        eventMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("Edited Content :" + s);
                REPLACE_EMPTYLINE(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Looks up every view and wires click handling; the link container and rows two to five start
     * hidden so the addLink handler can reveal them one at a time. It ends with setStringData,
     * which needs these views already bound.
     */
    private void CommonIDs() {
        parentLayout = findViewById(R.id.parent_Layout);
        urlEditText = findViewById(R.id.url_edit_text);
        urlNameText = findViewById(R.id.url_name_text);
        urlEditText1 = findViewById(R.id.url_edit_text1);
        urlNameText1 = findViewById(R.id.url_name_text1);
        urlEditText2 = findViewById(R.id.url_edit_text2);
        urlNameText2 = findViewById(R.id.url_name_text2);
        urlEditText3 = findViewById(R.id.url_edit_text3);
        urlNameText3 = findViewById(R.id.url_name_text3);
        urlEditText4 = findViewById(R.id.url_edit_text4);
        urlNameText4 = findViewById(R.id.url_name_text4);
        // The whole link container starts hidden; the first addLink tap shows it with row one, and
        // Step_1_Load shows it when the loaded event has links.
        parentLayout.setVisibility(View.GONE);
        urlEditText1.setVisibility(View.GONE);
        urlNameText1.setVisibility(View.GONE);
        urlEditText2.setVisibility(View.GONE);
        urlNameText2.setVisibility(View.GONE);
        urlEditText3.setVisibility(View.GONE);
        urlNameText3.setVisibility(View.GONE);
        urlEditText4.setVisibility(View.GONE);
        urlNameText4.setVisibility(View.GONE);

        questionHelpSubCategory = findViewById(R.id.questionHelpSubCategory);
        changeEventType = findViewById(R.id.changeEventType);
        changeCategory = findViewById(R.id.changeCategory);
        changeCategory.setOnClickListener(this);
        changeEventType.setOnClickListener(this);
        // The root content view, used as the snackbar anchor when the toolbar or save button finds
        // no network.
        parent = findViewById(android.R.id.content);
        eventName = findViewById(R.id.xet_event_name);
        backgroundImage = findViewById(R.id.imageInvitation);
        // Tapping the picture opens the picker; the result returns through
        // DEFAULT_IMAGE_ACTIVITY_REQUEST_CODE.
        backgroundImage.setOnClickListener(this);

        edit_event_category = findViewById(R.id.edit_event_category);
        edit_event_type = findViewById(R.id.edit_event_type);
        layout_form = findViewById(R.id.layout_form);
        // Taps on the form background hide the soft keyboard.
        layout_form.setOnClickListener(this);
        eventMsg = findViewById(R.id.xet_event_message);
        addLinkLayout = findViewById(R.id.addLink);
        addLinkLayout.setOnClickListener(this);
        previewInvitation = findViewById(R.id.previewInvitationStep1);
        previewInvitation.setOnClickListener(this);

        saveToolbar=findViewById(R.id.save_toolbar);
        saveToolbar.setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar becomes the action bar so its up arrow can be shown; the arrow's clicks are
        // handled by the listener set just below.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The up arrow goes through back(), the same path as the system back button, so both reset
        // the shared counters before closing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    back();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);

        add_a_link = findViewById(R.id.add_a_link);
        event_name = findViewById(R.id.event_name);
        invite_message = findViewById(R.id.invite_message);
        event_type_txt = findViewById(R.id.event_type);
        category = findViewById(R.id.category);
        chooseEvent = findViewById(R.id.chooseEvent);
        categoryName = findViewById(R.id.categoryName);
        invitation_picture = findViewById(R.id.invitation_picture);

        toolbarButton.setOnClickListener(this);
        questionHelpSubCategory.setOnClickListener(this);

        setStringData();

    }
    /**
     * Each label takes its text from the matching static string on Commonfunctions when that
     * string is non-null and non-empty, and falls back to the bundled resource otherwise; for
     * example a null or "" Commonfunctions.next gives the R.string.next text.
     */
    private void setStringData() {

        if (Commonfunctions.event != null) {
            if (!Commonfunctions.event.isEmpty()) {
                chooseEvent.setText(Commonfunctions.event);
            } else {
                chooseEvent.setText(getResources().getString(R.string.event));
            }
        } else {
            chooseEvent.setText(getResources().getString(R.string.event));
        }
        if (Commonfunctions.invitation != null) {
            if (!Commonfunctions.invitation.isEmpty()) {
                categoryName.setText(Commonfunctions.invitation);
            } else {
                categoryName.setText(getResources().getString(R.string.invitation));
            }
        } else {
            categoryName.setText(getResources().getString(R.string.invitation));
        }
        // "UPDATE" gets the update title and a hidden save button; any other non-null mode gets
        // the new-invite title and a visible save button; a null mode gets the new-invite title
        // and leaves the save button as the layout inflated it.
        if (page_mode != null) {
            if (page_mode.contentEquals("UPDATE")) {
                Timber.tag("new event").i(" text = " + "update");
                if (Commonfunctions.update_event != null) {
                    if (!Commonfunctions.update_event.isEmpty()) {
                        toolbarTitle.setText(Commonfunctions.update_event);
                    } else {
                        toolbarTitle.setText(getResources().getString(R.string.update_event));
                    }
                } else {
                    toolbarTitle.setText(getResources().getString(R.string.update_event));
                }
                saveToolbar.setVisibility(View.GONE);
            } else {
                Timber.tag("new event").i(" text = " + "not update"+page_mode);
                if (Commonfunctions.new_invite != null) {
                    if (!Commonfunctions.new_invite.isEmpty()) {
                        toolbarTitle.setText(Commonfunctions.new_invite);
                    } else {
                        toolbarTitle.setText(getResources().getString(R.string.new_invite));
                    }
                } else {
                    toolbarTitle.setText(getResources().getString(R.string.new_invite));
                }
                saveToolbar.setVisibility(View.VISIBLE);
            }
        } else {
            Timber.tag("new event").i(" text = " + "null");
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
        if (Commonfunctions.next != null) {
            if (!Commonfunctions.next.isEmpty()) {
                toolbarButton.setText(Commonfunctions.next);
            } else {
                toolbarButton.setText(getResources().getString(R.string.next));
            }
        } else {
            toolbarButton.setText(getResources().getString(R.string.next));
        }if (Commonfunctions.save != null) {
            if (!Commonfunctions.save.isEmpty()) {
                saveToolbar.setText(Commonfunctions.save);
            } else {
                saveToolbar.setText(getResources().getString(R.string.save));
            }
        } else {
            saveToolbar.setText(getResources().getString(R.string.save));
        } if (Commonfunctions.add_a_link != null) {
            if (!Commonfunctions.add_a_link.isEmpty()) {
                add_a_link.setText(Commonfunctions.add_a_link);
            } else {
                add_a_link.setText(getResources().getString(R.string.add_a_link));
            }
        } else {
            add_a_link.setText(getResources().getString(R.string.add_a_link));
        }
        if (Commonfunctions.event_name != null) {
            if (!Commonfunctions.event_name.isEmpty()) {
                event_name.setText(Commonfunctions.event_name);
            } else {
                event_name.setText(getResources().getString(R.string.event_name));
            }
        } else {
            event_name.setText(getResources().getString(R.string.event_name));
        }if (Commonfunctions.invite_message != null) {
            if (!Commonfunctions.invite_message.isEmpty()) {
                invite_message.setText(Commonfunctions.invite_message);
            } else {
                invite_message.setText(getResources().getString(R.string.invite_message));
            }
        } else {
            invite_message.setText(getResources().getString(R.string.invite_message));
        }if (Commonfunctions.event_type != null) {
            if (!Commonfunctions.event_type.isEmpty()) {
                event_type_txt.setText(Commonfunctions.event_type);
            } else {
                event_type_txt.setText(getResources().getString(R.string.event_type));
            }
        } else {
            event_type_txt.setText(getResources().getString(R.string.event_type));
        }if (Commonfunctions.category != null) {
            if (!Commonfunctions.category.isEmpty()) {
                category.setText(Commonfunctions.category);
            } else {
                category.setText(getResources().getString(R.string.category));
            }
        } else {
            category.setText(getResources().getString(R.string.category));
        }if (Commonfunctions.change != null) {
            if (!Commonfunctions.change.isEmpty()) {
                changeCategory.setText(Commonfunctions.change);
            } else {
                changeCategory.setText(getResources().getString(R.string.change));
            }
        } else {
            changeCategory.setText(getResources().getString(R.string.change));
        }if (Commonfunctions.change != null) {
            if (!Commonfunctions.change.isEmpty()) {
                changeEventType.setText(Commonfunctions.change);
            } else {
                changeEventType.setText(getResources().getString(R.string.change));
            }
        } else {
            changeEventType.setText(getResources().getString(R.string.change));
        }if (Commonfunctions.invitation_picture != null) {
            if (!Commonfunctions.invitation_picture.isEmpty()) {
                invitation_picture.setText(Commonfunctions.invitation_picture);
            } else {
                invitation_picture.setText(getResources().getString(R.string.invitation_picture));
            }
        } else {
            invitation_picture.setText(getResources().getString(R.string.invitation_picture));
        }if (Commonfunctions.preview_invitation != null) {
            if (!Commonfunctions.preview_invitation.isEmpty()) {
                previewInvitation.setText(Commonfunctions.preview_invitation);
            } else {
                previewInvitation.setText(getResources().getString(R.string.preview_invitation));
            }
        } else {
            previewInvitation.setText(getResources().getString(R.string.preview_invitation));
        }if (Commonfunctions.link_name_1 != null) {
            if (!Commonfunctions.link_name_1.isEmpty()) {
                urlNameText.setHint(Commonfunctions.link_name_1);
            } else {
                urlNameText.setHint(getResources().getString(R.string.link_name_1));
            }
        } else {
            urlNameText.setHint(getResources().getString(R.string.link_name_1));
        }
        if (Commonfunctions.link_name_2 != null) {
            if (!Commonfunctions.link_name_2.isEmpty()) {
                urlNameText1.setHint(Commonfunctions.link_name_2);
            } else {
                urlNameText1.setHint(getResources().getString(R.string.link_name_2));
            }
        } else {
            urlNameText1.setHint(getResources().getString(R.string.link_name_2));
        }
        if (Commonfunctions.link_name_3 != null) {
            if (!Commonfunctions.link_name_3.isEmpty()) {
                urlNameText2.setHint(Commonfunctions.link_name_3);
            } else {
                urlNameText2.setHint(getResources().getString(R.string.link_name_3));
            }
        } else {
            urlNameText2.setHint(getResources().getString(R.string.link_name_3));
        }
        if (Commonfunctions.link_name_4 != null) {
            if (!Commonfunctions.link_name_4.isEmpty()) {
                urlNameText3.setHint(Commonfunctions.link_name_4);
            } else {
                urlNameText3.setHint(getResources().getString(R.string.link_name_4));
            }
        } else {
            urlNameText3.setHint(getResources().getString(R.string.link_name_4));
        }
        if (Commonfunctions.link_name_5 != null) {
            if (!Commonfunctions.link_name_5.isEmpty()) {
                urlNameText4.setHint(Commonfunctions.link_name_5);
            } else {
                urlNameText4.setHint(getResources().getString(R.string.link_name_5));
            }
        } else {
            urlNameText4.setHint(getResources().getString(R.string.link_name_5));
        }
        if (Commonfunctions.link_url_1 != null) {
            if (!Commonfunctions.link_url_1.isEmpty()) {
                urlEditText.setHint(Commonfunctions.link_url_1);
            } else {
                urlEditText.setHint(getResources().getString(R.string.link_url_1));
            }
        } else {
            urlEditText.setHint(getResources().getString(R.string.link_url_1));
        }
        if (Commonfunctions.link_url_2 != null) {
            if (!Commonfunctions.link_url_2.isEmpty()) {
                urlEditText1.setHint(Commonfunctions.link_url_2);
            } else {
                urlEditText1.setHint(getResources().getString(R.string.link_url_2));
            }
        } else {
            urlEditText1.setHint(getResources().getString(R.string.link_url_2));
        }
        if (Commonfunctions.link_url_3 != null) {
            if (!Commonfunctions.link_url_3.isEmpty()) {
                urlEditText2.setHint(Commonfunctions.link_url_3);
            } else {
                urlEditText2.setHint(getResources().getString(R.string.link_url_3));
            }
        } else {
            urlEditText2.setHint(getResources().getString(R.string.link_url_3));
        }
        if (Commonfunctions.link_url_4 != null) {
            if (!Commonfunctions.link_url_4.isEmpty()) {
                urlEditText3.setHint(Commonfunctions.link_url_4);
            } else {
                urlEditText3.setHint(getResources().getString(R.string.link_url_4));
            }
        } else {
            urlEditText3.setHint(getResources().getString(R.string.link_url_4));
        }
        if (Commonfunctions.link_url_5 != null) {
            if (!Commonfunctions.link_url_5.isEmpty()) {
                urlEditText4.setHint(Commonfunctions.link_url_5);
            } else {
                urlEditText4.setHint(getResources().getString(R.string.link_url_5));
            }
        } else {
            urlEditText4.setHint(getResources().getString(R.string.link_url_5));
        }
    }

    /**
     * Dispatches on the tapped view's id; each branch is independent, and an id not listed here
     * does nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imageInvitation) {
            Intent default_image = new Intent(New_Event.this, DefaultImages.class);
            // Both branches send the same event_type_id, so the picker receives the current type
            // id whether or not an event id exists.
            if (item_id != null && !item_id.isEmpty()) {
                default_image.putExtra("event_type_id", event_type_id);
                System.out.println("EVENT_TYPEE :" + event_type_id);
            } else {
                default_image.putExtra("event_type_id", event_type_id);
                System.out.println("EVENT_TYPE :" + event_type_id);
            }
            default_image.putExtra("event_type", event_type);
            // The picker's answer arrives in onActivityResult under result code 5.
            startActivityForResult(default_image, DEFAULT_IMAGE_ACTIVITY_REQUEST_CODE);
        } else if (view.getId() == R.id.previewInvitationStep1) {
            selected_event_type = edit_event_type.getText().toString();
            if (eventName.getText().toString().isEmpty()) {
                if (Commonfunctions.please_enter_event_name!= null) {
                    if (!Commonfunctions.please_enter_event_name.isEmpty()) {
                        Toast.makeText(New_Event.this, Commonfunctions.please_enter_event_name, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(New_Event.this, R.string.please_enter_event_name, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(New_Event.this, R.string.please_enter_event_name, Toast.LENGTH_SHORT).show();
                }
            } else if (eventMsg.getText().toString().isEmpty()) {
                if (Commonfunctions.event_message_atleast_15!= null) {
                    if (!Commonfunctions.event_message_atleast_15.isEmpty()) {
                        Toast.makeText(New_Event.this, Commonfunctions.event_message_atleast_15, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(New_Event.this, R.string.event_message_atleast_15, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(New_Event.this, R.string.event_message_atleast_15, Toast.LENGTH_SHORT).show();
                }
            } else if (selected_event_type.isEmpty()) {
                if (Commonfunctions.event_type_cannot_empty!= null) {
                    if (!Commonfunctions.event_type_cannot_empty.isEmpty()) {
                        Toast.makeText(New_Event.this, Commonfunctions.event_type_cannot_empty, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(New_Event.this, R.string.event_type_cannot_empty, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(New_Event.this, R.string.event_type_cannot_empty, Toast.LENGTH_SHORT).show();
                }
            }else if(eventMsg.getText().length() < 16) {
                if (Commonfunctions.event_message_atleast_15!= null) {
                    if (!Commonfunctions.event_message_atleast_15.isEmpty()) {
                        Toast.makeText(New_Event.this, Commonfunctions.event_message_atleast_15, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(New_Event.this, R.string.event_message_atleast_15, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(New_Event.this, R.string.event_message_atleast_15, Toast.LENGTH_SHORT).show();
                }
            }else {
                // The list is emptied first so tapping preview twice with two filled rows still
                // sends two entries, not four.
                if (link_arr_list.size() != 0) {
                    link_arr_list.clear();
                }
                Intent previewIntent = new Intent(New_Event.this, Event_details.class);
                previewIntent.putExtra("event_name",eventName.getText().toString());
                previewIntent.putExtra("event_image", background_Img);
                previewIntent.putExtra("event_type", selected_event_type);
                previewIntent.putExtra("message", eventMsg.getText().toString());
                // Both branches pass item_id; they differ only in what they log.
                if (item_id != null && !item_id.isEmpty()) {
                    previewIntent.putExtra("event_id", item_id);
                    System.out.println("EVENT_TYPEE :" + eventTypee);
                } else {
                    previewIntent.putExtra("event_id", item_id);
                    System.out.println("EVENT_TYPE :" + event_type_id);
                }
                previewIntent.putExtra("event_type_id", event_type_id);
                // A row is sent to preview only when both its URL and its name are filled, which
                // is stricter than the save and next paths, where a filled URL alone is enough.
                if (!urlEditText.getText().toString().equals("") && !urlNameText.getText().toString().equals("")) {
                    link_hmap = new HashMap<>();
                    link_hmap.put("LINK_URL", urlEditText.getText().toString());
                    link_hmap.put("LINK_NAME", urlNameText.getText().toString());
                    link_arr_list.add(link_hmap);
                }
                if (!urlEditText1.getText().toString().equals("") && !urlNameText1.getText().toString().equals("")) {
                    link_hmap = new HashMap<>();
                    link_hmap.put("LINK_URL", urlEditText1.getText().toString());
                    link_hmap.put("LINK_NAME", urlNameText1.getText().toString());
                    link_arr_list.add(link_hmap);
                }
                if (!urlEditText2.getText().toString().equals("") && !urlNameText2.getText().toString().equals("")) {
                    link_hmap = new HashMap<>();
                    link_hmap.put("LINK_URL", urlEditText2.getText().toString());
                    link_hmap.put("LINK_NAME", urlNameText2.getText().toString());
                    link_arr_list.add(link_hmap);
                }
                if (!urlEditText3.getText().toString().equals("") && !urlNameText3.getText().toString().equals("")) {
                    link_hmap = new HashMap<>();
                    link_hmap.put("LINK_URL", urlEditText3.getText().toString());
                    link_hmap.put("LINK_NAME", urlNameText3.getText().toString());
                    link_arr_list.add(link_hmap);
                }
                if (!urlEditText4.getText().toString().equals("") && !urlNameText4.getText().toString().equals("")) {
                    link_hmap = new HashMap<>();
                    link_hmap.put("LINK_URL", urlEditText4.getText().toString());
                    link_hmap.put("LINK_NAME", urlNameText4.getText().toString());
                    link_arr_list.add(link_hmap);
                }
                // The list travels inside a Bundle as a Serializable under the ARRAYLIST key; the
                // preview answers through request code 15 with result code 10.
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("ARRAYLIST", link_arr_list);
                previewIntent.putExtra("BUNDLE", mBundle);
                previewIntent.putExtra("MODE", "CREATE_STEP1");
                startActivityForResult(previewIntent, 15);
            }
        } else if (view.getId() == R.id.questionHelpSubCategory) {
            // Shows the event-type info dialog built from the current type fields.
            OpenInfoDialog();
        } else if (view.getId() == R.id.changeCategory) {
                    // party_started "false", and any value other than "true" including the initial
                    // "" before a load, show the same confirmation dialog; only "true" blocks the
                    // change and shows edit_msg.
                    if (party_started.contentEquals("false")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(New_Event.this);
                        if (Commonfunctions.change_alert != null) {
                            if (!Commonfunctions.change_alert.isEmpty()) {
                                alertDialog.setTitle(Commonfunctions.change_alert);
                            } else {
                                alertDialog.setTitle(getString(R.string.change_alert));
                            }
                        } else {
                            alertDialog.setTitle(getString(R.string.change_alert));
                        }
                        if (Commonfunctions.do_you_want_retain != null) {
                            if (!Commonfunctions.do_you_want_retain.isEmpty()) {
                                alertDialog.setMessage(Commonfunctions.do_you_want_retain);
                            } else {
                                alertDialog.setMessage(getString(R.string.do_you_want_retain));
                            }
                        } else {
                            alertDialog.setMessage(getString(R.string.do_you_want_retain));
                        }
                        // Yes keeps the user's text: request 30 with mode category_retain, whose
                        // result 60 refreshes category and type data but leaves the message and
                        // picture alone.
                        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // retain_msg records the user's choice; onCreate copies extras
                                // into the form only while it is false.
                                retain_msg = true;
                                Intent category = new Intent(New_Event.this, CategoryActivity.class);
                                if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                                    category.putExtra("PAGE_MODE", page_mode);
                                }
                                category.putExtra("MODE", "category_retain");
                                startActivityForResult(category, 30);
                            }
                        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            // No asks for a full replacement: request 40 with mode category, whose
                            // result 80 also replaces the picture and the message.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent category = new Intent(New_Event.this, CategoryActivity.class);
                                if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                                    category.putExtra("PAGE_MODE", page_mode);
                                }
                                category.putExtra("MODE", "category");
                                startActivityForResult(category, 40);
                            }
                        });
                        // Showing Alert Message
                        alertDialog.create().show();
                    } else if (party_started.contentEquals("true")) {
                        // edit_msg is "" until Step_1_Load reads it from the server, so the
                        // snackbar carries that server-supplied text.
                        Commonfunctions.showerrorsnackbar(edit_msg, getApplicationContext(), parentLayout);
                    } else {
                        // Reached for any party_started other than "false" or "true"; this dialog
                        // is identical to the one above.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(New_Event.this);
                        if (Commonfunctions.change_alert != null) {
                            if (!Commonfunctions.change_alert.isEmpty()) {
                                alertDialog.setTitle(Commonfunctions.change_alert);
                            } else {
                                alertDialog.setTitle(getString(R.string.change_alert));
                            }
                        } else {
                            alertDialog.setTitle(getString(R.string.change_alert));
                        }
                        if (Commonfunctions.do_you_want_retain != null) {
                            if (!Commonfunctions.do_you_want_retain.isEmpty()) {
                                alertDialog.setMessage(Commonfunctions.do_you_want_retain);
                            } else {
                                alertDialog.setMessage(getString(R.string.do_you_want_retain));
                            }
                        } else {
                            alertDialog.setMessage(getString(R.string.do_you_want_retain));
                        }
                        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                retain_msg = true;
                                Intent category = new Intent(New_Event.this, CategoryActivity.class);
                                if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                                    category.putExtra("PAGE_MODE", page_mode);
                                }
                                category.putExtra("MODE", "category_retain");
                                startActivityForResult(category, 30);
                            }
                        }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent category = new Intent(New_Event.this, CategoryActivity.class);
                                if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                                    category.putExtra("PAGE_MODE", page_mode);
                                }
                                category.putExtra("MODE", "category");
                                startActivityForResult(category, 40);
                            }
                        });
                        // Showing Alert Message
                        alertDialog.create().show();
                    }

        } else if (view.getId() == R.id.changeEventType) {
            // Changing the type follows the same rules as changing the category, but also passes
            // the current category so the picker opens inside it.
            if (party_started.contentEquals("false")) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(New_Event.this);
                if (Commonfunctions.change_alert != null) {
                    if (!Commonfunctions.change_alert.isEmpty()) {
                        alertDialog.setTitle(Commonfunctions.change_alert);
                    } else {
                        alertDialog.setTitle(getString(R.string.change_alert));
                    }
                } else {
                    alertDialog.setTitle(getString(R.string.change_alert));
                }
                if (Commonfunctions.do_you_want_retain != null) {
                    if (!Commonfunctions.do_you_want_retain.isEmpty()) {
                        alertDialog.setMessage(Commonfunctions.do_you_want_retain);
                    } else {
                        alertDialog.setMessage(getString(R.string.do_you_want_retain));
                    }
                } else {
                    alertDialog.setMessage(getString(R.string.do_you_want_retain));
                }
                // Yes sends type_retain under request 31, whose result 61 refreshes the type data
                // and label while keeping the message and picture.
                alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retain_msg = true;
                        Intent try_different = new Intent(New_Event.this, CategoryActivity.class);
                        if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                            try_different.putExtra("PAGE_MODE", page_mode);
                        }
                        try_different.putExtra("MODE", "type_retain");
                        // category_id and event_category let CategoryActivity show the types of
                        // the category already chosen.
                        try_different.putExtra("category_id",category_id);
                        try_different.putExtra("category_name",event_category);
                        startActivityForResult(try_different, 31);
                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent try_different = new Intent(New_Event.this, CategoryActivity.class);
                        if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                            try_different.putExtra("PAGE_MODE", page_mode);
                        }
                        // No sends type under request 41, whose result 81 also replaces the
                        // picture and message.
                        try_different.putExtra("MODE", "type");
                        try_different.putExtra("category_id",category_id);
                        try_different.putExtra("category_name",event_category);
                        startActivityForResult(try_different, 41);
                    }
                });
                // Showing Alert Message
                alertDialog.create().show();
            } else if (party_started.contentEquals("true")) {
                // Blocked while the party has started; the snackbar shows the server's edit_msg.
                Commonfunctions.showerrorsnackbar(edit_msg, getApplicationContext(), parentLayout);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(New_Event.this);
                if (Commonfunctions.change_alert != null) {
                    if (!Commonfunctions.change_alert.isEmpty()) {
                        alertDialog.setTitle(Commonfunctions.change_alert);
                    } else {
                        alertDialog.setTitle(getString(R.string.change_alert));
                    }
                } else {
                    alertDialog.setTitle(getString(R.string.change_alert));
                }
                if (Commonfunctions.do_you_want_retain != null) {
                    if (!Commonfunctions.do_you_want_retain.isEmpty()) {
                        alertDialog.setMessage(Commonfunctions.do_you_want_retain);
                    } else {
                        alertDialog.setMessage(getString(R.string.do_you_want_retain));
                    }
                } else {
                    alertDialog.setMessage(getString(R.string.do_you_want_retain));
                }
                alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        retain_msg = true;
                        Intent try_different = new Intent(New_Event.this, CategoryActivity.class);
                        if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                            try_different.putExtra("PAGE_MODE", page_mode);
                        }
                        try_different.putExtra("MODE", "type_retain");
                        try_different.putExtra("category_id",category_id);
                        try_different.putExtra("category_name",event_category);
                        startActivityForResult(try_different, 31);
                    }
                }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent try_different = new Intent(New_Event.this, CategoryActivity.class);
                        if (page_mode != null && page_mode.contentEquals("UPDATE")) {
                            try_different.putExtra("PAGE_MODE", page_mode);
                        }
                        try_different.putExtra("MODE", "type");
                        try_different.putExtra("category_id",category_id);
                        try_different.putExtra("category_name",event_category);
                        startActivityForResult(try_different, 41);
                    }
                });
                // Showing Alert Message
                alertDialog.create().show();
            }
        } else if (view.getId() == R.id.layout_form) {
            // Tapping the form background hides the soft keyboard for the window that owns the
            // tapped view.
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if (view.getId() == R.id.addLink) {
            // Each tap reveals at most one row. The first tap only shows the container with row
            // one; afterwards the lowest hidden row appears only when the row above it has both
            // fields filled and a URL matching Patterns.WEB_URL.
            if (parentLayout.getVisibility() == View.GONE) {
                parentLayout.setVisibility(View.VISIBLE);
            } else if (urlEditText1.getVisibility() == View.GONE && !urlNameText.getText().toString().isEmpty() && !urlEditText.getText().toString().isEmpty()) {
                // Row one is complete, so its URL is checked; for example "my site" fails because
                // a space cannot appear in a web URL, and the toast keeps row two hidden.
                if (Patterns.WEB_URL.matcher(urlEditText.getText().toString()).matches()) {
                    urlEditText1.setVisibility(View.VISIBLE);
                    urlNameText1.setVisibility(View.VISIBLE);
                } else {
                    if (Commonfunctions.not_valid_url!= null) {
                        if (!Commonfunctions.not_valid_url.isEmpty()) {
                            Toast.makeText(New_Event.this, Commonfunctions.not_valid_url, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (urlEditText2.getVisibility() == View.GONE && urlEditText1.getVisibility() == View.VISIBLE && !urlNameText1.getText().toString().isEmpty() && !urlEditText1.getText().toString().isEmpty()) {
                // Row two is complete and row three still hidden; a valid row-two URL reveals row
                // three.
                if (Patterns.WEB_URL.matcher(urlEditText1.getText().toString()).matches()) {
                    urlEditText2.setVisibility(View.VISIBLE);
                    urlNameText2.setVisibility(View.VISIBLE);
                } else {
                    if (Commonfunctions.not_valid_url!= null) {
                        if (!Commonfunctions.not_valid_url.isEmpty()) {
                            Toast.makeText(New_Event.this, Commonfunctions.not_valid_url, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (urlEditText3.getVisibility() == View.GONE && urlEditText2.getVisibility() == View.VISIBLE && !urlNameText2.getText().toString().isEmpty() && !urlEditText2.getText().toString().isEmpty()) {
                // Row three is complete and row four still hidden; a valid row-three URL reveals
                // row four.
                if (Patterns.WEB_URL.matcher(urlEditText2.getText().toString()).matches()) {
                    urlNameText3.setVisibility(View.VISIBLE);
                    urlEditText3.setVisibility(View.VISIBLE);
                } else {
                    if (Commonfunctions.not_valid_url!= null) {
                        if (!Commonfunctions.not_valid_url.isEmpty()) {
                            Toast.makeText(New_Event.this, Commonfunctions.not_valid_url, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (urlEditText4.getVisibility() == View.GONE && urlEditText3.getVisibility() == View.VISIBLE && !urlNameText3.getText().toString().isEmpty() && !urlEditText3.getText().toString().isEmpty()) {
                // Row four is complete and row five still hidden; a valid row-four URL reveals row
                // five, the last one.
                if (Patterns.WEB_URL.matcher(urlEditText3.getText().toString()).matches()) {
                    urlEditText4.setVisibility(View.VISIBLE);
                    urlNameText4.setVisibility(View.VISIBLE);
                } else {
                    if (Commonfunctions.not_valid_url!= null) {
                        if (!Commonfunctions.not_valid_url.isEmpty()) {
                            Toast.makeText(New_Event.this, Commonfunctions.not_valid_url, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Event.this, R.string.not_valid_url, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (urlEditText4.getVisibility() == View.VISIBLE) {
                // All five rows are showing, so no row can be added: a valid row-five URL gets the
                // no-more-links toast, an invalid one the enter-valid-url toast.
                if (Patterns.WEB_URL.matcher(urlEditText4.getText().toString()).matches()) {
                    if (Commonfunctions.sorry_no_more_links!= null) {
                        if (!Commonfunctions.sorry_no_more_links.isEmpty()) {
                            Toast.makeText(New_Event.this, Commonfunctions.sorry_no_more_links, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(New_Event.this, R.string.sorry_no_more_links, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Event.this, R.string.sorry_no_more_links, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Commonfunctions.please_enter_valid_url!= null) {
                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (urlNameText4.getText().toString().isEmpty() && urlEditText4.getText().toString().isEmpty()) {
                // Reached when the current last row is incomplete, because every branch above
                // needs both its fields filled. For example row one with name "Tickets" and an
                // empty URL fails each test, and the hidden row five fields are empty, so the
                // url_name_empty toast appears.
                if (Commonfunctions.url_name_empty!= null) {
                    if (!Commonfunctions.url_name_empty.isEmpty()) {
                        Toast.makeText(New_Event.this, Commonfunctions.url_name_empty, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(New_Event.this, R.string.url_name_empty, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(New_Event.this, R.string.url_name_empty, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (view.getId() == R.id.toolbarButton) {
            // The type label is read before the network check so the success path can pass it to
            // the next screen.
            selected_event_type = edit_event_type.getText().toString();
            if (Commonfunctions.isInternetOn(New_Event.this)) {
                // These locals shadow the message field; event_id is a copy of eventID, which is
                // "" until a save or next succeeds in this screen.
                String event_id = eventID;
                String eventname = eventName.getText().toString();
                String message = eventMsg.getText().toString();
                // Each of the five rows becomes a JSON object, but only rows with a non-empty URL
                // are appended; the name alone is not checked. Positions follow the row, not the
                // array index: with row one empty and row two filled, the array holds one object
                // with link_position "2".
                JSONArray links = new JSONArray();
                JSONObject link1 = new JSONObject();
                try {
                    link1.put("link_name", urlNameText.getText().toString());
                    link1.put("link_url", urlEditText.getText().toString());
                    link1.put("link_position","1");
                    if (!urlEditText.getText().toString().isEmpty()) {
                        links.put(link1);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link2 = new JSONObject();
                try {
                    link2.put("link_name", urlNameText1.getText().toString());
                    link2.put("link_url", urlEditText1.getText().toString());
                    link2.put("link_position","2");
                    if (!urlEditText1.getText().toString().isEmpty()) {
                        links.put(link2);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link3 = new JSONObject();
                try {
                    link3.put("link_name", urlNameText2.getText().toString());
                    link3.put("link_url", urlEditText2.getText().toString());
                    link3.put("link_position","3");
                    if (!urlEditText2.getText().toString().isEmpty()) {
                        links.put(link3);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link4 = new JSONObject();
                try {
                    link4.put("link_url", urlEditText3.getText().toString());
                    link4.put("link_name", urlNameText3.getText().toString());
                    link4.put("link_position","4");
                    if (!urlEditText3.getText().toString().isEmpty()) {
                        links.put(link4);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link5 = new JSONObject();
                try {
                    link5.put("link_url", urlEditText4.getText().toString());
                    link5.put("link_name", urlNameText4.getText().toString());
                    link5.put("link_position","5");
                    if (!urlEditText4.getText().toString().isEmpty()) {
                        links.put(link5);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                // Only page_mode "UPDATE" sends action "update"; every other non-null mode sends
                // "next". With page_mode null neither branch runs and nothing is sent.
                if (page_mode!=null) {
                    if (page_mode.equals("UPDATE")) {
                        // The event id sent is item_id when non-empty; otherwise eventID, the id
                        // from an earlier success in this screen.
                        if (item_id != null && !item_id.isEmpty()) {
                            // Only the last visible row is validated, tried from row five down to
                            // row one and then the container. The request goes out when that row's
                            // URL matches Patterns.WEB_URL or its name is empty; otherwise a toast
                            // is shown. Earlier rows were checked only when addLink revealed the
                            // next row.
                            if (urlNameText4.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText4.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText4.getText().toString().isEmpty()) {
                                    // An empty name lets the request through even when the URL is
                                    // invalid; for example name "" and URL "my site" still sends,
                                    // and that URL is in the JSON because it is non-empty.
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    // Example: rows one to three showing, row three named "Map"
                                    // with URL "my site", so the URL check fails, the name is
                                    // filled, and this toast appears without a request.
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (urlNameText3.getVisibility()==View.VISIBLE) {
                                // Same rule for row four when it is the last one showing.
                                if (Patterns.WEB_URL.matcher(urlEditText3.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText3.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (urlNameText2.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText2.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText2.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (urlNameText1.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText1.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText1.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (parentLayout.getVisibility()==View.VISIBLE){
                                // Only the first row is showing, so it alone is checked.
                                if (Patterns.WEB_URL.matcher(urlEditText.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else {
                                // No link row is showing, so nothing needs validating and links is
                                // sent as an empty array "[]".
                                Step_1_Next(item_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                            }
                        } else {
                            // Same ladder as above for an event without item_id, sending eventID,
                            // which is "" before any success so the server receives an empty event
                            // id.
                            if (urlNameText4.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText4.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText4.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (urlNameText3.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText3.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText3.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (urlNameText2.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText2.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText2.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (urlNameText1.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText1.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText1.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else if (parentLayout.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else {
                                Step_1_Next(event_id, "update", eventname, links.toString(), event_type_id, background_Img, message);
                            }
                        }
                    }else {
                        // Any non-null mode other than "UPDATE", such as "CREATE_EVENT" or
                        // "QUICK_EVENT", runs the same ladder with action "next".
                        if (item_id != null && !item_id.isEmpty()) {
                            if (urlNameText4.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText4.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText4.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if(urlNameText3.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText3.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText3.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if (urlNameText2.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText2.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText2.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if (urlNameText1.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText1.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText1.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if (parentLayout.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText.getText().toString()).matches()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText.getText().toString().isEmpty()) {
                                    Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else {
                                Step_1_Next(item_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                            }
                        } else {
                            // Action "next" with eventID when no item_id exists; the validation
                            // ladder is unchanged.
                            if (urlNameText4.getVisibility()==View.VISIBLE) {
                                if (Patterns.WEB_URL.matcher(urlEditText4.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText4.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if(urlNameText3.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText3.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText3.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if (urlNameText2.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText2.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText2.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if (urlNameText1.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText1.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText1.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else if (parentLayout.getVisibility()==View.VISIBLE){
                                if (Patterns.WEB_URL.matcher(urlEditText.getText().toString()).matches()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else if (urlNameText.getText().toString().isEmpty()) {
                                    Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                                } else {
                                    if (Commonfunctions.please_enter_valid_url != null) {
                                        if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                            Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }else {
                                Step_1_Next(event_id, "next", eventname, links.toString(), event_type_id, background_Img, message);
                            }
                        }
                    }
                }
            } else {
                // Offline, nothing is sent and the snackbar is anchored on the root content view.
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this, parent);
            }
        }else if (view.getId() == R.id.save_toolbar) {
            // Save builds the same link JSON and applies the same last-row check as the toolbar
            // button, but always sends action "save" whatever page_mode is and goes through
            // Step_1_Save, which closes the screen on success.
            selected_event_type = edit_event_type.getText().toString();
            if (Commonfunctions.isInternetOn(New_Event.this)) {
                String event_id = eventID;
                String eventname = eventName.getText().toString();
                String message = eventMsg.getText().toString();
                // As before, a row enters the array only when its URL is non-empty, and
                // link_position keeps the row number.
                JSONArray links = new JSONArray();
                JSONObject link1 = new JSONObject();
                try {
                    link1.put("link_name", urlNameText.getText().toString());
                    link1.put("link_url", urlEditText.getText().toString());
                    link1.put("link_position","1");
                    if (!urlEditText.getText().toString().isEmpty()) {
                        links.put(link1);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link2 = new JSONObject();
                try {
                    link2.put("link_name", urlNameText1.getText().toString());
                    link2.put("link_url", urlEditText1.getText().toString());
                    link2.put("link_position","2");
                    if (!urlEditText1.getText().toString().isEmpty()) {
                        links.put(link2);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link3 = new JSONObject();
                try {
                    link3.put("link_name", urlNameText2.getText().toString());
                    link3.put("link_url", urlEditText2.getText().toString());
                    link3.put("link_position","3");
                    if (!urlEditText2.getText().toString().isEmpty()) {
                        links.put(link3);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link4 = new JSONObject();
                try {
                    link4.put("link_url", urlEditText3.getText().toString());
                    link4.put("link_name", urlNameText3.getText().toString());
                    link4.put("link_position","4");
                    if (!urlEditText3.getText().toString().isEmpty()) {
                        links.put(link4);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }
                JSONObject link5 = new JSONObject();
                try {
                    link5.put("link_url", urlEditText4.getText().toString());
                    link5.put("link_name", urlNameText4.getText().toString());
                    link5.put("link_position","5");
                    if (!urlEditText4.getText().toString().isEmpty()) {
                        links.put(link5);
                    }
                } catch (Exception e) {
                    System.out.println("Error:" + e);
                }

                // item_id wins when non-empty; otherwise eventID from an earlier success is sent.
                if (item_id != null && !item_id.isEmpty()) {
                    // The image_captured flag is converted to the text "true" or "false" here, and
                    // it reaches the server as that text.
                    if (urlNameText4.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText4.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText4.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (urlNameText3.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText3.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText3.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (urlNameText2.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText2.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText2.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (urlNameText1.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText1.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText1.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (parentLayout.getVisibility()==View.VISIBLE){
                        if (Patterns.WEB_URL.matcher(urlEditText.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        // No link row is showing, so the draft is saved with an empty links array.
                        Step_1_Save(String.valueOf(image_captured),item_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                    }
                } else {
                    // Without item_id the save uses eventID, which is "" when nothing has
                    // succeeded yet in this screen.
                    if (urlNameText4.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText4.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText4.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (urlNameText3.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText3.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText3.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (urlNameText2.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText2.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText2.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (urlNameText1.getVisibility()==View.VISIBLE) {
                        if (Patterns.WEB_URL.matcher(urlEditText1.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText1.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (parentLayout.getVisibility()==View.VISIBLE){
                        if (Patterns.WEB_URL.matcher(urlEditText.getText().toString()).matches()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else if (urlNameText.getText().toString().isEmpty()) {
                            Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                        } else {
                            if (Commonfunctions.please_enter_valid_url != null) {
                                if (!Commonfunctions.please_enter_valid_url.isEmpty()) {
                                    Toast.makeText(New_Event.this, Commonfunctions.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(New_Event.this, R.string.please_enter_valid_url, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }else {
                        Step_1_Save(String.valueOf(image_captured),event_id, "save", eventname, links.toString(), event_type_id, background_Img, message);
                    }
                }
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),this, parent);
            }
        }
    }


    /**
     * Builds the event-type info dialog from fields set by the extras, by Step_1_Load or by
     * returning category screens; a null or empty field hides its view instead of showing blank
     * text.
     */
    private void OpenInfoDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(New_Event.this);
        // Passing null as the parent means the layout's root parameters are not applied; the
        // dialog sets the view as its content below.
        final View dialogView = getLayoutInflater().inflate(R.layout.info_layout, null);
        alert.setView(dialogView);
        final TextView type_info = dialogView.findViewById(R.id.event_type_info);
        final TextView info_desc = dialogView.findViewById(R.id.info_desc);
        final Button okButton = dialogView.findViewById(R.id.infoOkButton);
        final Button infoLinkButton = dialogView.findViewById(R.id.infoLinkButton);
        TextView category = dialogView.findViewById(R.id.category_info);
        TextView step_desc = dialogView.findViewById(R.id.info_steps_desc);
        ImageView play_video = dialogView.findViewById(R.id.play_video);
        final ScrollView info_scroll = dialogView.findViewById(R.id.info_page_scroll);
        info_scroll.fullScroll(View.FOCUS_UP);
        // The play button appears only for a non-null, non-empty video link, and tapping it hands
        // that link to WebVideoView.
        if (event_type_video==null){
            play_video.setVisibility(View.GONE);
        }else if(!event_type_video.isEmpty()){
            play_video.setVisibility(View.VISIBLE);
        }else {
            play_video.setVisibility(View.GONE);

        }
        play_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent video_view = new Intent(New_Event.this, WebVideoView.class);
                    video_view.putExtra("video_link", event_type_video);
                    startActivity(video_view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // All four texts are cleared first so the dialog starts blank and each is then filled or
        // hidden from the current fields.
        step_desc.setText("");
        category.setText("");
        info_desc.setText("");
        type_info.setText("");
        if (event_type_steps_desc!=null) {
            if (!event_type_steps_desc.isEmpty()) {
                step_desc.setVisibility(View.VISIBLE);
                step_desc.setText(event_type_steps_desc);
            } else {
                step_desc.setVisibility(View.GONE);
            }
        }else {
            step_desc.setVisibility(View.GONE);
        }
        if (event_category!=null) {
            if (!event_category.isEmpty()) {
                category.setVisibility(View.VISIBLE);
                category.setText(event_category);
            } else {
                category.setVisibility(View.GONE);
            }
        }else {
            category.setVisibility(View.GONE);
        }
        ImageView info_icon = dialogView.findViewById(R.id.info_icon);
        // If Glide throws while starting the load, the logo view is hidden rather than left empty.
        try {
            Glide.with(New_Event.this).load(event_type_logo).into(info_icon);
        } catch (Exception e) {
            e.printStackTrace();
            info_icon.setVisibility(View.GONE);
        }

        RecyclerView recyclerView1 = dialogView.findViewById(R.id.steps_recycler);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new LinearLayoutManager(New_Event.this, LinearLayoutManager.VERTICAL, false));
        // When steps_adapter is still null the list shows no rows.
        recyclerView1.setAdapter(steps_adapter);
        // The shop button's label is replaced only when see_in_shop is non-null; otherwise it
        // keeps the layout text.
        if (see_in_shop!=null) {
            infoLinkButton.setText(see_in_shop);
        }
        final PorterShapeImageView info_background = dialogView.findViewById(R.id.info_background);
        AlertDialog dialog = alert.create();
        // An empty event_type_image only logs; the background view keeps whatever the layout gives
        // it.
        if (event_type_image.equals("")) {
            Timber.tag("New event").i("no event type image");
        } else {
            try {
                Glide.with(New_Event.this).load(event_type_image).into(info_background);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (shop_link==null){
            infoLinkButton.setVisibility(View.GONE);
        }else {
            // Matching is by substring, so the placeholder texts "null" and "EMPTY" hide the
            // button just as an empty link does.
            if (shop_link.contains("null")||shop_link.contains("EMPTY")||shop_link.isEmpty()){
                infoLinkButton.setVisibility(View.GONE);
            }else {
                infoLinkButton.setVisibility(View.VISIBLE);
            }
        }
        // The dialog title is the current type name.
        type_info.setText(event_type);

        if (event_type_desc!=null) {
            if (!event_type_desc.isEmpty()) {
                info_desc.setVisibility(View.VISIBLE);
                // Descriptions containing HTML tags are rendered as HTML
                Pattern pt = Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL);
                Matcher matcher = pt.matcher(event_type_desc);
                // DOTALL lets .* cross newlines, so a tag on any line counts: "<b>Hi</b>" is
                // rendered as HTML, while "5 > 3" is shown as plain text because no '<' comes
                // before the '>'.
                if (matcher.matches()){
                    info_desc.setText(Html.fromHtml(event_type_desc));
                }else {
                    info_desc.setText(event_type_desc);
                }
            } else {
                info_desc.setVisibility(View.GONE);
            }}
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The shop link opens in whatever app handles ACTION_VIEW for the built URI.
        infoLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shop = new Intent(Intent.ACTION_VIEW);
                String url = "";
                if (shop_link.contains("https://")) {
                    url = shop_link;
                    shop.setData(Uri.parse(url));
                } else if (shop_link.contains("http://")) {
                    url = shop_link;
                    shop.setData(Uri.parse(url));
                } else {
                    url = "http://" + shop_link;
                    shop.setData(Uri.parse(url));
                }
                startActivity(shop);
            }
        });
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();

    }

    /**
     * Request and result codes come in pairs: (1,5) picker, (15,10) preview, (12,20) place and
     * time, (30,60) and (31,61) changes that keep the message, (40,80) and (41,81) changes that
     * replace it. A matching request with any other result code, such as a cancelled picker,
     * leaves the form as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==DEFAULT_IMAGE_ACTIVITY_REQUEST_CODE){
            // Result 5 is the picker's success; data is read directly, so a result 5 always comes
            // with an intent.
            if (resultCode == 5) {
                returnString = "";
                returnString = data.getStringExtra("set_image");
                // The capture flag changes only when a different picture comes back; choosing the
                // current picture again keeps the previous flag.
                if (!returnString.equals(background_Img)) {
                    image_capture = data.getStringExtra("CAPTURED_IMAGE");
                    image_captured = Boolean.parseBoolean(image_capture);
                }
                background_Img = "";
                // The picture is replaced and shown even when unchanged; select_event then records
                // that a picture was chosen.
                background_Img = returnString;
                try {
                    Glide.with(getApplicationContext()).load(returnString).into(backgroundImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                select_event = true;
                System.out.println("BGIMAGE :" + returnString + " , " + image_capture + " , " + background_Img);
            }
        }else if (requestCode==15){
            // The preview screen can change the picture, returning it under IMAGE_URL with its
            // flag under IS_CAPTURED.
            if (resultCode == 10) {
                returnString = "";
                returnString = data.getStringExtra("IMAGE_URL");
                if (!returnString.equals(background_Img)) {
                    image_capture = data.getStringExtra("IS_CAPTURED");
                    image_captured = Boolean.parseBoolean(image_capture);
                }
                background_Img = returnString;
                System.out.println("BG IMAGE :" + returnString + " , "+  background_Img + " , " + image_capture);
                try {
                    Glide.with(getApplicationContext()).load(returnString).into(backgroundImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                select_event = true;
                System.out.println("BGIMAGE1 :" + returnString + " , " + image_capture + " , " + background_Img);
            }
        }else if (requestCode==12){
            // Returning from place and time with result 20: the new Item_id replaces item_id and
            // the form is reloaded from the server.
            if (resultCode==20){
                returnString = "";
                returnString = data.getStringExtra("BG_IMAGE");
                // The capture flag is decided against the picture shown before the reload;
                // Step_1_Load then rewrites both background_Img and image_captured from the
                // server.
                if (!returnString.equals(background_Img)) {
                    image_capture = data.getStringExtra("CAPTURE_IMAGE");
                    image_captured = Boolean.parseBoolean(image_capture);
                }
                item_id=data.getStringExtra("Item_id");
                select_event = true;
                System.out.println("BGIMAGE2 :" + returnString + " , " + image_capture + " , " + background_Img);
                Step_1_Load(item_id);
            }
        }else if(resultCode==2){
                // Any result code 2 from a request other than 1, 15 or 12 reloads the current
                // item_id; this test sits before the 30 to 41 branches, so for them it takes
                // precedence.
                Step_1_Load(item_id);
            }else if(requestCode==30){
                // Result 60 keeps the message and picture: only category, type, ids, shop data and
                // info-dialog material are replaced.
                if (resultCode == 60) {
                    // Clears the old list in place, which also empties the adapter that still
                    // holds it, before a new list and adapter replace both.
                    if (event_steps_array!=null) {
                        event_steps_array.clear();
                    }
                    event_type_video = "";
                    event_type_steps_desc="";
                    event_type_logo="";
                    // The returned mode replaces page_mode, so the title logic and the toolbar
                    // action follow what CategoryActivity sends back.
                    page_mode = data.getStringExtra("MODE");
                    event_category = data.getStringExtra("event_category");
                    event_type = data.getStringExtra("event_type");
                    shop_link=data.getStringExtra("shop_link");
                    see_in_shop=data.getStringExtra("see_in_shop");
                    event_type_desc = data.getStringExtra("event_type_desc");
                    event_type_image = data.getStringExtra("event_type_image");
                    no_info = Boolean.parseBoolean(data.getStringExtra("no_info"));
                    event_type_video= data.getStringExtra("event_type_video");
                    event_steps_array=data.getStringArrayListExtra("event_steps");
                    // The adapter is rebuilt on the returned list, which may be null when the
                    // result carries no steps.
                    steps_adapter = new StepsAdapter(New_Event.this,event_steps_array);
                    event_type_steps_desc= data.getStringExtra("event_steps_desc");
                    event_type_logo= data.getStringExtra("event_type_logo");
                    if (no_info){
                        questionHelpSubCategory.setVisibility(View.GONE);
                    }else {
                        questionHelpSubCategory.setVisibility(View.VISIBLE);
                    }
                    // New type and category ids are what the next save, next or change request
                    // sends.
                    event_type_id = data.getStringExtra("type_id");
                    category_id = data.getStringExtra("category_id");
                    if (event_type!=null){
                        edit_event_type.setText(event_type);
                    }
                    if (event_category!=null){
                        edit_event_category.setText(event_category);
                    }
                }
                Timber.tag("change event category").i(background_Img+event_category);
            }else if (requestCode==31) {
                // Result 61 refreshes the type data while keeping the message and picture; only
                // the type label is updated on screen, and the category label keeps its text.
                if (resultCode == 61) {
                    if (event_steps_array!=null) {
                        event_steps_array.clear();
                    }
                    event_type_video = "";
                    event_type_steps_desc="";
                    event_type_logo="";
                    page_mode = data.getStringExtra("MODE");
                    event_category = data.getStringExtra("event_category");
                    event_type = data.getStringExtra("event_type");
                    see_in_shop=data.getStringExtra("see_in_shop");
                    shop_link=data.getStringExtra("shop_link");
                    event_type_desc = data.getStringExtra("event_type_desc");
                    event_type_image = data.getStringExtra("event_type_image");
                    no_info = Boolean.parseBoolean(data.getStringExtra("no_info"));
                    event_type_video= data.getStringExtra("event_type_video");
                    event_steps_array=data.getStringArrayListExtra("event_steps");
                    steps_adapter = new StepsAdapter(New_Event.this,event_steps_array);
                    event_type_steps_desc= data.getStringExtra("event_steps_desc");
                    event_type_logo= data.getStringExtra("event_type_logo");
                    if (no_info){
                        questionHelpSubCategory.setVisibility(View.GONE);
                    }else {
                        questionHelpSubCategory.setVisibility(View.VISIBLE);
                    }
                    event_type_id = data.getStringExtra("type_id");
                    category_id = data.getStringExtra("category_id");
                    if (event_type!=null){
                        edit_event_type.setText(event_type);
                    }
                }
                Timber.tag("change event type").i(background_Img+event_category);
            }else if (requestCode==40) {
                // Result 80 replaces everything the keep-message path does and also the picture
                // and message, and refreshes both labels.
                if (resultCode == 80) {
                    if (event_steps_array!=null) {
                        event_steps_array.clear();
                    }

                    event_type_video = "";
                    event_type_steps_desc="";
                    event_type_logo="";
                    page_mode = data.getStringExtra("MODE");
                    event_category = data.getStringExtra("event_category");
                    event_type = data.getStringExtra("event_type");
                    shop_link=data.getStringExtra("shop_link");
                    see_in_shop=data.getStringExtra("see_in_shop");
                    event_type_desc = data.getStringExtra("event_type_desc");
                    event_type_image = data.getStringExtra("event_type_image");
                    no_info = Boolean.parseBoolean(data.getStringExtra("no_info"));
                    event_type_video= data.getStringExtra("event_type_video");
                    event_steps_array=data.getStringArrayListExtra("event_steps");
                    steps_adapter = new StepsAdapter(New_Event.this,event_steps_array);
                    event_type_steps_desc= data.getStringExtra("event_steps_desc");
                    event_type_logo= data.getStringExtra("event_type_logo");
                    // The returned picture replaces background_Img even when null; the screen is
                    // reloaded below only for a non-null value.
                    background_Img = data.getStringExtra("bg_image");
                    event_type_id = data.getStringExtra("type_id");
                    message = data.getStringExtra("message");
                    category_id = data.getStringExtra("category_id");
                    if (event_type!=null){
                        edit_event_type.setText(event_type);
                    }
                    // A null message leaves the user's text in place; otherwise the returned text
                    // replaces it.
                    if (message!=null){
                        eventMsg.setText(message);
                    }
                    if (no_info){
                        questionHelpSubCategory.setVisibility(View.GONE);
                    }else {
                        questionHelpSubCategory.setVisibility(View.VISIBLE);
                    }
                    if (background_Img!=null) {
                        try {
                            Glide.with(getApplicationContext()).load(background_Img).into(backgroundImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (event_category!=null){
                        edit_event_category.setText(event_category);
                    }
                    Timber.tag("change event category").i(background_Img+event_category);
                }
            }else if (requestCode==41) {
                // Result 81 is the type-change counterpart of result 80: picture, message, type
                // and category are all replaced and both labels refreshed.
                if (resultCode == 81) {
                    if (event_steps_array!=null) {
                        event_steps_array.clear();
                    }
                    event_type_video = "";
                    event_type_steps_desc="";
                    event_type_logo="";
                    page_mode = data.getStringExtra("MODE");
                    event_category = data.getStringExtra("event_category");
                    event_type = data.getStringExtra("event_type");
                    shop_link=data.getStringExtra("shop_link");
                    see_in_shop=data.getStringExtra("see_in_shop");
                    event_type_desc = data.getStringExtra("event_type_desc");
                    event_type_image = data.getStringExtra("event_type_image");
                    no_info = Boolean.parseBoolean(data.getStringExtra("no_info"));
                    event_type_video= data.getStringExtra("event_type_video");
                    event_steps_array=data.getStringArrayListExtra("event_steps");
                    steps_adapter = new StepsAdapter(New_Event.this,event_steps_array);
                    event_type_steps_desc= data.getStringExtra("event_steps_desc");
                    event_type_logo= data.getStringExtra("event_type_logo");
                    background_Img = data.getStringExtra("bg_image");
                    event_type_id = data.getStringExtra("type_id");
                    message = data.getStringExtra("message");
                    category_id = data.getStringExtra("category_id");
                    if (event_type!=null){
                        edit_event_type.setText(event_type);
                    }
                    if (message!=null){
                        eventMsg.setText(message);
                    }
                    if (no_info){
                        questionHelpSubCategory.setVisibility(View.GONE);
                    }else {
                        questionHelpSubCategory.setVisibility(View.VISIBLE);
                    }
                    if (background_Img!=null) {
                        try {
                            Glide.with(getApplicationContext()).load(background_Img).into(backgroundImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (event_category!=null){
                        edit_event_category.setText(event_category);
                    }
                    Timber.tag("change event type").i(background_Img+event_category);
                }
            }

    }

    /**
     * Multiline mode makes ^ match at each line start, so every line that is empty or holds only
     * spaces and tabs is removed along with its line break: "Hi\n\n  \nBye" becomes "Hi\nBye".
     */
    private void REPLACE_EMPTYLINE(String msg) {
        added_msg = msg.replaceAll("(?m)^[ \t]*\r?\n", "");
    }

    /**
     * Fetches a saved event by id and fills every form field, the link rows, the shared type and
     * category fields and the info-dialog material from the response.
     */
    private void Step_1_Load(final String event_id) {
        // Cleared before the request; it is set again only from a successful response's
        // background_img.
        background_Img = "";
        try {
            Commonfunctions.showTProgress(New_Event.this);
            // Touches are blocked while the request is in flight; the flag is cleared when the
            // response arrives, before parsing, or in the catch below if the call itself throws.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (getApplicationContext() != null) {
                // Commonfunctions.LoadPreferences runs before Token_key is read for the request.
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Load_Step1(New_Event.this, event_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    Commonfunctions.dismissTProgress();
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The value is discarded, but getString still throws JSONException when
                        // status is missing, which ends the parse.
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Success fills the form; AppConstants.UPDATE_CODE is ignored silently;
                        // any other code shows the server msg in a snackbar.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Emptied so a second load does not append to links from an earlier
                            // one.
                            if (step1_modelArrayList.size()!=0) {
                                step1_modelArrayList.clear();
                            }
                            String link_length = jsonObject.getString("link_length");
                            see_in_shop=jsonObject.getString("see_in_shop");
                            String event = jsonObject.getString("event");
                            JSONObject eventObject = new JSONObject(event);
                            String eventname = eventObject.getString("name");
                            // Again the result is discarded; these getString calls act only as
                            // presence checks and throw when the key is absent.
                            eventObject.getString("event_type_code");
                            String messagecontent = eventObject.getString("msg_content");
                            // party_started and edit_msg are optional, guarded by isNull; the
                            // fields read with plain getString are required, and a missing one
                            // throws and stops the parse, leaving fields assigned before it
                            // changed.
                            if (!eventObject.isNull("party_started")){
                                party_started=eventObject.getString("party_started");
                            }
                            if (!eventObject.isNull("edit_msg")){
                                edit_msg=eventObject.getString("edit_msg");
                            }
                            eventObject.getString("msg_content");
                            eventTypee = eventObject.getString("event_type_id");
                            // The server's id shadows the event_id argument inside this callback,
                            // and it is that id which goes into each Step1_Model.
                            String event_id = eventObject.getString("id");

                            event_type = eventObject.getString("event_type_name");
                            event_category = eventObject.getString("event_category_name");
                            category_id= eventObject.getString("event_category_id");
                            event_type_id = eventObject.getString("event_type_id");
                            event_type_desc= eventObject.getString("event_type_desc");
                            event_type_image= eventObject.getString("event_type_image");
                            background_Img = eventObject.getString("background_img");
                            image_capture= eventObject.getString("is_captured_image");
                            // An empty package_details object means no info: for "{}" length() is
                            // 0, so no_info becomes true and the help icon is hidden; any key at
                            // all shows it.
                            if (!eventObject.isNull("package_details")) {
                                String package_details = eventObject.getString("package_details");
                                JSONObject ObjectPackage = new JSONObject(package_details);
                                no_info = ObjectPackage.length() == 0;
                                if (no_info){
                                    questionHelpSubCategory.setVisibility(View.GONE);
                                }else {
                                    questionHelpSubCategory.setVisibility(View.VISIBLE);
                                }
                                // package_json_info is itself a JSON string, parsed a second time
                                // to reach shop_link.
                                if (ObjectPackage.has("package_json_info")) {
                                    String package_json_info = ObjectPackage.getString("package_json_info");
                                    JSONObject pack_json_info = new JSONObject(package_json_info);
                                    if (pack_json_info.has("shop_link")) {
                                        shop_link = pack_json_info.getString("shop_link");
                                    }
                                }
                            }
                            if (!eventObject.isNull("event_type_steps_desc")) {
                                event_type_steps_desc= eventObject.getString("event_type_steps_desc");
                            }
                            // The logo, video and steps are read only when more_obj is present;
                            // event_type_steps_dict is looked up on the event object, not inside
                            // more_obj.
                            if (!eventObject.isNull("more_obj")) {
                                String more_obj=eventObject.getString("more_obj");
                                JSONObject more_obj_object= new JSONObject(more_obj);
                                if (more_obj_object.has("event_type_logo")){
                                    event_type_logo=more_obj_object.getString("event_type_logo");
                                }
                                if (more_obj_object.has("event_type_video")){
                                    event_type_video=more_obj_object.getString("event_type_video");
                                }
                                if (eventObject.has("event_type_steps_dict")) {
                                    String event_type_steps_dict = eventObject.getString("event_type_steps_dict");
                                    JSONArray event_type_steps_array = new JSONArray(event_type_steps_dict);
                                    // An empty steps array keeps the previous list and adapter; a
                                    // non-empty one replaces both with a fresh list.
                                    if (event_type_steps_array.length() != 0) {
                                        event_steps_array = new ArrayList<>();
                                        for (int i = 0; i < event_type_steps_array.length(); i++) {
                                            event_steps_array.add(event_type_steps_array.getString(i));
                                        }
                                        steps_adapter = new StepsAdapter(New_Event.this, event_steps_array);
                                    }
                                }
                            }
                            // parseBoolean turns the server's is_captured_image text into the
                            // flag; anything but "true" in any case gives false.
                            image_captured = Boolean.parseBoolean(image_capture);
                            eventName.setText(eventname);
                            eventMsg.setText(messagecontent);
                            edit_event_type.setText(event_type);
                            edit_event_category.setText(event_category);

                            System.out.println("MSG CONTENT2: "+ messagecontent);
                            System.out.println("MSG CONTENT2 LENGTH: "+ messagecontent.length());
                            // load_image records whether a picture still needs to be chosen: true
                            // when the server sent an empty background_img.
                            if (background_Img.equals("")) {
                                load_image = true;
                            } else {
                                load_image = false;
                                try {
                                    Glide.with(New_Event.this).load(background_Img).into(backgroundImage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // link_length is a count sent as text. "0" adds one model without a
                            // link and leaves the rows hidden; "1" to "5" reveal that many rows
                            // and fill them from the list in order; any other value reveals none.
                            if (link_length.contentEquals("0")) {
                                Step1_Model stepmodel = new Step1_Model(event_id, eventname, eventTypee, messagecontent, background_Img);
                                step1_modelArrayList.add(stepmodel);
                                System.out.println("EVENT NAME OF JSON" + stepmodel.toString());


                            } else {
                                // Precondition: link_length must not exceed the number of entries
                                // in event_link_list, because the rows below read the list by
                                // index.
                                JSONArray event_link_list = jsonObject.getJSONArray("event_link_list");
                                for (int i = 0; i < event_link_list.length(); i++) {
                                    JSONObject jsonObject3 = event_link_list.getJSONObject(i);
                                    String link_url = jsonObject3.getString("link_url");
                                    String link_name = jsonObject3.getString("link_name");
                                    Step1_Model stepmodel = new Step1_Model(event_id, eventname, eventTypee, messagecontent, background_Img, link_url, link_name);
                                    step1_modelArrayList.add(stepmodel);

                                }
                                if (link_length.contentEquals("1")) {
                                    // Example for "3": the container plus rows two and three
                                    // become visible and are filled from list indices 0, 1 and 2.
                                    parentLayout.setVisibility(View.VISIBLE);
                                    urlNameText.setText(step1_modelArrayList.get(0).getLink_name());
                                    urlEditText.setText(step1_modelArrayList.get(0).getLink_url());
                                } else if (link_length.contentEquals("2")) {
                                    parentLayout.setVisibility(View.VISIBLE);
                                    urlEditText1.setVisibility(View.VISIBLE);
                                    urlNameText1.setVisibility(View.VISIBLE);
                                    urlNameText.setText(step1_modelArrayList.get(0).getLink_name());
                                    urlEditText.setText(step1_modelArrayList.get(0).getLink_url());
                                    urlNameText1.setText(step1_modelArrayList.get(1).getLink_name());
                                    urlEditText1.setText(step1_modelArrayList.get(1).getLink_url());
                                } else if (link_length.contentEquals("3")) {
                                    parentLayout.setVisibility(View.VISIBLE);
                                    urlEditText1.setVisibility(View.VISIBLE);
                                    urlNameText1.setVisibility(View.VISIBLE);
                                    urlEditText2.setVisibility(View.VISIBLE);
                                    urlNameText2.setVisibility(View.VISIBLE);
                                    urlNameText.setText(step1_modelArrayList.get(0).getLink_name());
                                    urlEditText.setText(step1_modelArrayList.get(0).getLink_url());
                                    urlNameText1.setText(step1_modelArrayList.get(1).getLink_name());
                                    urlEditText1.setText(step1_modelArrayList.get(1).getLink_url());
                                    urlNameText2.setText(step1_modelArrayList.get(2).getLink_name());
                                    urlEditText2.setText(step1_modelArrayList.get(2).getLink_url());
                                } else if (link_length.contentEquals("4")) {
                                    parentLayout.setVisibility(View.VISIBLE);
                                    urlEditText1.setVisibility(View.VISIBLE);
                                    urlNameText1.setVisibility(View.VISIBLE);
                                    urlEditText2.setVisibility(View.VISIBLE);
                                    urlNameText2.setVisibility(View.VISIBLE);
                                    urlEditText3.setVisibility(View.VISIBLE);
                                    urlNameText3.setVisibility(View.VISIBLE);
                                    urlNameText.setText(step1_modelArrayList.get(0).getLink_name());
                                    urlEditText.setText(step1_modelArrayList.get(0).getLink_url());
                                    urlNameText1.setText(step1_modelArrayList.get(1).getLink_name());
                                    urlEditText1.setText(step1_modelArrayList.get(1).getLink_url());
                                    urlNameText2.setText(step1_modelArrayList.get(2).getLink_name());
                                    urlEditText2.setText(step1_modelArrayList.get(2).getLink_url());
                                    urlNameText3.setText(step1_modelArrayList.get(3).getLink_name());
                                    urlEditText3.setText(step1_modelArrayList.get(3).getLink_url());
                                } else if (link_length.contentEquals("5")) {
                                    parentLayout.setVisibility(View.VISIBLE);
                                    urlEditText1.setVisibility(View.VISIBLE);
                                    urlNameText1.setVisibility(View.VISIBLE);
                                    urlEditText2.setVisibility(View.VISIBLE);
                                    urlNameText2.setVisibility(View.VISIBLE);
                                    urlEditText3.setVisibility(View.VISIBLE);
                                    urlNameText3.setVisibility(View.VISIBLE);
                                    urlEditText4.setVisibility(View.VISIBLE);
                                    urlNameText4.setVisibility(View.VISIBLE);
                                    urlNameText.setText(step1_modelArrayList.get(0).getLink_name());
                                    urlEditText.setText(step1_modelArrayList.get(0).getLink_url());
                                    urlNameText1.setText(step1_modelArrayList.get(1).getLink_name());
                                    urlEditText1.setText(step1_modelArrayList.get(1).getLink_url());
                                    urlNameText2.setText(step1_modelArrayList.get(2).getLink_name());
                                    urlEditText2.setText(step1_modelArrayList.get(2).getLink_url());
                                    urlNameText3.setText(step1_modelArrayList.get(3).getLink_name());
                                    urlEditText3.setText(step1_modelArrayList.get(3).getLink_url());
                                    urlNameText4.setText(step1_modelArrayList.get(4).getLink_name());
                                    urlEditText4.setText(step1_modelArrayList.get(4).getLink_url());
                                }
                            }
                        } else if (!code.equals(AppConstants.UPDATE_CODE)) {
                            // Shown on the content container; on this path the form keeps whatever
                            // it held before the load.
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Touches are re-enabled if starting the request throws, so the screen is not left
            // blocked.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            e.printStackTrace();
        }
    }


    /**
     * The parameters shadow the fields of the same names: image_captured arrives as text, and the
     * event_type parameter carries event_type_id from every caller. category_id is read from the
     * field.
     */
    private void Step_1_Save(String image_captured,String event_id, String action, final String event_name, String event_urls, String event_type, String background_Img, String msg_content) {

        System.out.println("MSG CONTENT: "+ msg_content);
        System.out.println("MSG CONTENT LENGTH: "+ msg_content.length());
        try {
            // The progress indicator stays until a response arrives; the success path closes the
            // screen, and other codes dismiss it.
            Commonfunctions.showTProgress(this);
            if (this.getApplicationContext() != null) {
                Commonfunctions.LoadPreferences(this.getApplicationContext());
            }
            // Saves the step with the given action ("save" from the save button); the server
            // answers with the event id on success.
            API_Services.Step_1(New_Event.this,image_captured, Commonfunctions.Token_key, action, event_id, event_name, event_type, msg_content, background_Img, event_urls,category_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("STEP1 Response :" + response);
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            // On success the returned id is kept and SavedActivity opens with
                            // CLEAR_TOP, which removes activities above an existing SavedActivity
                            // in the task if one is there.
                            eventID = jsonObject.getString("event_id");
                            Intent savedEvent = new Intent(New_Event.this, SavedActivity.class);
                            savedEvent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            savedEvent.putExtra("event_type",selected_event_type);
                            savedEvent.putExtra("event_name",event_name);
                            startActivity(savedEvent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            // The screen closes after the next screen starts; finishEvent_count
                            // then resets the shared counter and the capture flag.
                            finish();
                            finishEvent_count();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // AppConstants.UPDATE_CODE only dismisses the progress indicator and
                            // shows nothing.
                            Commonfunctions.dismissTProgress();
                        } else {
                            // Any other code shows the server msg and re-enables touches.
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item_id and background_Img parameters shadow the fields, so the success path reads the
     * fields through New_Event.this. The capture flag sent is the field's current value.
     */
    private void Step_1_Next(String item_id, String action, String event_name, String links, String type_id, String background_Img, String msg_content) {

        try {
            Commonfunctions.showTProgress(New_Event.this);
            if (this.getApplicationContext() != null) {
                Commonfunctions.LoadPreferences(this.getApplicationContext());
            }
            // Same endpoint as Step_1_Save; the action is "next" or "update", chosen by the
            // toolbar branch.
            API_Services.Step_1(New_Event.this,String.valueOf(image_captured), Commonfunctions.Token_key, action, item_id, event_name, type_id, msg_content, background_Img, links,category_id, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("STEP1 Response :" + response);
                    Commonfunctions.dismissTProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        // On success the returned id and address are kept and the place-and-time
                        // screen opens while this screen stays underneath.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            eventID = jsonObject.getString("event_id");
                            address= jsonObject.getString("address");
                            // The address is stored in preferences under Event_address so later
                            // screens can read it.
                            Commonfunctions.SavePreferences("Event_address", address, New_Event.this);
                            System.out.println("EVENT ID STEP1 :" + eventID);
                            Intent place_Time = new Intent(New_Event.this, PlaceAndTime.class);
                            place_Time.putExtra("event_name", eventName.getText().toString());
                            // item_id here is the field, not the parameter; for an event created
                            // in this screen it can be empty while event_id carries eventID.
                            place_Time.putExtra("item_id", New_Event.this.item_id);
                            place_Time.putExtra("event_type", selected_event_type);
                            place_Time.putExtra("event_type_id", event_type_id);
                            place_Time.putExtra("event_id", eventID);
                            // The field, not the parameter, so the picture passed on is the one
                            // currently shown.
                            place_Time.putExtra("selected_image", New_Event.this.background_Img);
                            // page_mode is non-null here because both callers sit inside the
                            // toolbar's page_mode null check. A quick event continues as a normal
                            // create, and the field keeps the new value afterwards.
                            if (page_mode.contentEquals("QUICK_EVENT")){
                                page_mode="CREATE_EVENT";
                            }
                            place_Time.putExtra("MODE",page_mode);
                            // Request 12; a result code 20 from PlaceAndTime brings back a new
                            // Item_id and reloads this form.
                            startActivityForResult(place_Time, 12);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            // Resets the shared counter and the capture flag without closing this
                            // screen.
                            finishEvent_count();
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Commonfunctions.dismissTProgress();
                        } else {
                            Commonfunctions.dismissTProgress();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parentLayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Asks whether to keep the edited invitation text: yes only closes the dialog, no restores the
     * message and picture passed in and clears the capture flag and selected_image.
     */
    private void Show_textchange_alert(final String msg_content, final String bg_img) {
        new AlertDialog.Builder(New_Event.this)
                .setTitle(getResources().getString(R.string.INVITATION_TEXT))
                .setMessage(getResources().getString(R.string.INVITATION_TEXT_DESC))
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    // Restores the given message and picture; image_captured becomes false because
                    // the restored picture is not a captured one.
                    public void onClick(DialogInterface dialog, int which) {
                        eventMsg.setText(msg_content);
                        try {
                            selected_image = "";
                            image_captured=false;
                                background_Img = bg_img;

                            Glide.with(getApplicationContext()).load(bg_img).into(backgroundImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }
    /**
     * The system back button follows the same reset-and-close path as the toolbar's up arrow.
     */
    @Override
    public void onBackPressed() {
            back();
    }

    /**
     * Resets the static counter and the capture flag, and clears
     * Commonfunctions.checkbox_arraylist, a static list shared with other screens, before closing.
     */
    private void back() {
        select_event_count=0;
        image_captured=false;
        Commonfunctions.checkbox_arraylist.clear();
        finish();
    }
    /**
     * Same resets as back() without clearing the shared checkbox list or closing the screen;
     * called after a successful save or next.
     */
    private void finishEvent_count(){
        select_event_count=0;
        image_captured=false;
    }

    /**
     * Shows the event type's steps as numbered rows in the info dialog; it holds the caller's list
     * itself, so clearing event_steps_array also empties an adapter built on it.
     */
    private class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.ViewHolder> {
        private ArrayList<String> stepsArray;
        private Context context;


        /**
         * The list is stored by reference, not copied; a later change to it shows up after the
         * list is redrawn.
         */
        private StepsAdapter(Context context, ArrayList<String> array) {
            this.context = context;
            this.stepsArray = array;
        }

        @Override
        public StepsAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // parameters while leaving RecyclerView to attach it.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_page_steps, parent, false);

            return new StepsAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StepsAdapter.ViewHolder holder,  int position) {

            // position indexes stepsArray directly, so row order equals list order.
            holder.steps_text.setText(stepsArray.get(position));

            // The number comes from the position, so repeated step text still gets its own
            // number. Steps ["A","B","A"] show 1, 2, 3.
            holder.steps_number.setText(String.format("%d",position + 1));


        }

        /**
         * The row count follows the list's current size, so clearing the list leaves zero rows.
         */
        @Override
        public int getItemCount() {
            return stepsArray.size();
        }


        /**
         * Caches the row's views once per inflated row so binding does not repeat the findViewById
         * lookups.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            TextView steps_text, steps_number;
            ImageView steps_image;

            public ViewHolder(final View itemView) {
                super(itemView);
                steps_text = itemView.findViewById(R.id.steps_text);
                steps_number = itemView.findViewById(R.id.steps_number);
                steps_image = itemView.findViewById(R.id.steps_image);
           }
        }
    }

}
