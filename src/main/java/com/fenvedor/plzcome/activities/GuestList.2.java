package com.fenvedor.plzcome.activities;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.GuestModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows an event's host, co-hosts and guests. Each host view exists twice, once inside
 * recyclerScroll and once inside emptyScroll, and every update writes both so that whichever one
 * is visible is current.
 */
public class GuestList extends AppCompatActivity {

    private RecyclerView guestList,co_host_list ,empty_co_host_list;
    /**
     * After a successful response exactly one of these is visible, chosen by whether any regular
     * guests came back.
     */
    ScrollView recyclerScroll,emptyScroll;

    private View parent;

    /**
     * Overwritten from is_best_day on each successful response and tested by substring for "true"
     * or "false".
     */
    String voting;
    TextView no_users;
    /**
     * is_own_event and is_extra_guest_available are overwritten by each successful response, and
     * the menus and dialogs read them afterwards. event_completed is only read, and null counts as
     * not completed.
     */
    String is_own_event, event_id, event_name, is_extra_guest_available,event_completed;
    private Button done;
    private TextView title;
    private ImageView incoming_image,empty_incoming_image,isPlzcomer;
    ImageView empty_list_items,list_items;
    private TextView host_contact_title, email_text, mobile_text, empty_host_contact_title, empty_email_text, empty_mobile_text, guestType, extra_guest, empty_extra_guest,extraGuest_text,empty_extraGuest_text;
    private TextView accepted, declined, all;
    private PorterShapeImageView empty_host_profile_pic, host_profile_pic;
    private CardView card_view_Empty;
    CardView card_view_addFriend;
    private RelativeLayout hostLayout,empty_hostLayout, accept_decline_layout, empty_accept_decline_layout;

    /**
     * These lists are refilled in place on each fetch and are the same objects handed to the
     * adapters.
     */
    ArrayList<GuestModel> guestModelArrayList = new ArrayList<>();
    ArrayList<GuestModel> coHostModelArrayList = new ArrayList<>();
    Guest_Adapter adapter;
    Co_host_Adapter coHostAdapter;

    /**
     * Event state compared with "INVITED", "DRAFT" and "CANCELLED" whenever a response arrives. It
     * must be non-null by then.
     */
    String status;


    /**
     * Fetches the guest list for an event filtered by mode ("All", "ACCEPTED", "PENDING" or
     * "DECLINED" in this class). It rebuilds the host cards, co-host list and guest list from the
     * response. The dialogs' close icons call it again to refresh with the current filter.
     */
    private void GetGuests(String event_id, String mode) {
        try {
            // On a successful start, the progress indicator is dismissed as the first step of
            // onSuccess.
            Commonfunctions.showTProgress(GuestList.this);
            // Preferences are loaded before the call so that Commonfunctions.Token_key is filled
            // when the next line reads it.
            if (getApplicationContext() != null) {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            API_Services.Guest_list(GuestList.this, Commonfunctions.Token_key, event_id, mode, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Guest LIST :" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // status is read only to require its presence; like code and msg, a
                        // missing key aborts the parse before any view is touched.
                        jsonObject.getString("status");
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");

                        // Both lists are reused across fetches and are the same objects the
                        // adapters hold, so they are emptied first. Otherwise switching mode would
                        // append the new rows to the old ones. The clearing happens whatever the
                        // response code turns out to be.
                        if (guestModelArrayList.size()!=0) guestModelArrayList.clear();
                        if (coHostModelArrayList.size()!=0) coHostModelArrayList.clear();

                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            is_own_event = jsonObject.getString("is_own_event");
                            voting = jsonObject.getString("is_best_day");
                            event_name = jsonObject.getString("event_name");
                            // This local event_id shadows the method parameter. Every re-fetch and
                            // HostAccept call built inside this callback therefore uses the id the
                            // server sent back, not the one passed in.
                            String event_id = jsonObject.getString("event_id");


                            // status must already be non-null when a response arrives, because
                            // equals is called on it. This method only ever shows the add-friend
                            // and empty-state cards; it never hides them.
                            if (is_own_event.equals("true") && (status.equals("INVITED"))) {
                                card_view_addFriend.setVisibility(View.VISIBLE);
                                card_view_Empty.setVisibility(View.VISIBLE);
                            }
                            is_extra_guest_available = jsonObject.getString("is_extra_guest_available");

                            //Host Details:
                            JSONObject hostobjec = new JSONObject(jsonObject.getString("event_host_details"));
                            String invitee_name = hostobjec.getString("invitee_name");
                            String invitee_photo = hostobjec.getString("invitee_photo");
                            String invitee_email = hostobjec.getString("invitee_email");
                            String invitee_mobile = hostobjec.getString("invitee_mobile");
                            // The value is unused, but getString throws when the key is missing. A
                            // missing key sends the whole response to the JSONException handler,
                            // and nothing further is applied.
                            hostobjec.getString("to_accountuser");
                            String is_default_account="";

                            // is_default_account is optional, and an absent or JSON null value
                            // leaves it empty. The badge check below then leaves isPlzcomer as it
                            // was, instead of reacting to the text "null" that getString would
                            // return.
                            if(hostobjec.has("is_default_account") && !hostobjec.isNull("is_default_account")){
                                is_default_account= hostobjec.getString("is_default_account");
                            }

                            JSONArray extraguset_jsonarray = hostobjec.getJSONArray("event_extra_guest_list");
                            ArrayList<String> extra_guest_arraylist = new ArrayList<String>();

                            // Entries are copied in server order. toString turns numbers or nested
                            // values into text, so the chips and labels always receive strings.
                            for (int i = 0; i < extraguset_jsonarray.length(); i++) {
                                extra_guest_arraylist.add(i, extraguset_jsonarray.get(i).toString());
                            }

                            String id = hostobjec.getString("id");
                            String inv_status = hostobjec.getString("status");
                            if(hostobjec.has("is_co_host")){
                                hostobjec.getString("is_co_host");
                            }
                            boolean tagsCountZero;
                            tagsCountZero = extra_guest_arraylist.size() == 0;

                            // Only the literal "false" hides the badge. Any other non-empty value
                            // shows it.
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

                            // Image loading is wrapped so that an exception here does not skip the
                            // status dots, visibility rules and listeners set up below. The
                            // JSONException handler would not catch such an exception.
                            try {
                                Glide.with(getApplicationContext()).load(invitee_photo).into(empty_host_profile_pic);
                                Glide.with(getApplicationContext()).load(invitee_photo).into(host_profile_pic);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Status is compared case-insensitively. Anything other than declined
                            // or accepted gets the pending dot on the list card.
                            if (inv_status.toLowerCase().contentEquals("declined")) {

                                incoming_image.setImageResource(R.drawable.ic_dot_decline);
                                empty_incoming_image.setImageResource(R.drawable.ic_dot_decline);

                            } else if (inv_status.toLowerCase().contentEquals("accepted")) {

                                incoming_image.setImageResource(R.drawable.ic_dot_active);
                                empty_incoming_image.setImageResource(R.drawable.ic_dot_active);

                            } else {
                                incoming_image.setImageResource(R.drawable.ic_dot_pending);
                                empty_incoming_image.setImageResource(R.drawable.ic_dot_active);
                            }

                            // A null or empty is_own_event skips this whole block. Both host cards
                            // then keep their previous visibility for the rows and contact
                            // details.
                            if (is_own_event != null && !is_own_event.isEmpty()) {
                                // When the event is not the user's own, the contact details,
                                // accept/decline rows and editable extra guest text are hidden on
                                // both cards.
                                if (is_own_event.contentEquals("false")) {

                                    empty_accept_decline_layout.setVisibility(View.GONE);
                                    empty_email_text.setVisibility(View.GONE);
                                    empty_mobile_text.setVisibility(View.GONE);
                                    empty_extraGuest_text.setVisibility(View.GONE);
                                    accept_decline_layout.setVisibility(View.GONE);
                                    email_text.setVisibility(View.GONE);
                                    mobile_text.setVisibility(View.GONE);
                                    extraGuest_text.setVisibility(View.GONE);


                                    // voting is tested by substring, so any value containing
                                    // "true" counts as voting on. When every condition holds but
                                    // the list is empty, the read-only labels keep their current
                                    // visibility.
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
                                    // In this branch the event is the user's own. The
                                    // accept/decline rows show only for an accepted or declined
                                    // host while voting is off. The editable extra guest text
                                    // appears only for an accepted host with a non-empty list, and
                                    // only when extras are allowed.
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

                                        // If extras are not allowed, a declined host leaves the
                                        // extra guest text as it was.
                                        if(is_extra_guest_available.contentEquals("true")){
                                            empty_extraGuest_text.setVisibility(View.GONE);
                                            extraGuest_text.setVisibility(View.GONE);

                                        }

                                    } else {
                                        accept_decline_layout.setVisibility(View.GONE);
                                        empty_accept_decline_layout.setVisibility(View.GONE);
                                        empty_extraGuest_text.setVisibility(View.GONE);
                                        extraGuest_text.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // This check must come after the status-based block. A draft or
                            // cancelled event then hides the accept/decline rows on both cards,
                            // whatever that block decided.
                            if (status.equals("DRAFT") || status.equals("CANCELLED")) {
                                accept_decline_layout.setVisibility(View.GONE);
                                empty_accept_decline_layout.setVisibility(View.GONE);
                            }


                            // A null event_completed counts as not completed. A completed or
                            // cancelled event hides the accept/decline rows on both cards.
                            if ((event_completed != null && event_completed.contentEquals("true")) || (status.contentEquals("CANCELLED"))) {

                                empty_accept_decline_layout.setVisibility(View.GONE);
                                empty_extraGuest_text.setClickable(false);
                                empty_extraGuest_text.setFocusableInTouchMode( false );

                                accept_decline_layout.setVisibility(View.GONE);
                                extraGuest_text.setClickable(false);
                                extraGuest_text.setFocusableInTouchMode( false );

                            }


                            // String.valueOf on a list gives "[a, b]", and the regex strips the
                            // brackets, so the labels read "a, b". An empty list gives "".
                            // Brackets inside a name are stripped too.
                            String from = String.valueOf(extra_guest_arraylist);
                            extra_guest.setText(from.replaceAll("[\\[\\]]", ""));
                            extraGuest_text.setText(from.replaceAll("[\\[\\]]", ""));
                            empty_extra_guest.setText(from.replaceAll("[\\[\\]]", ""));
                            empty_extraGuest_text.setText(from.replaceAll("[\\[\\]]", ""));

                            // The listeners need an effectively final copy of this flag. It
                            // records whether the host had no extra guests at fetch time. It stays
                            // the same however many names the dialogs add or remove before Done is
                            // pressed.
                            boolean finalTagsCountZero = tagsCountZero;
                            // Opens the accompanying-guests editor. Chips are rebuilt from
                            // extra_guest_arraylist each time the dialog opens. Adding or removing
                            // a chip edits that same list directly, so changes survive closing the
                            // dialog until the next fetch replaces the list.
                            extraGuest_text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AlertDialog.Builder dialog_builder = new AlertDialog.Builder(GuestList.this);
                                    View dialog_view = getLayoutInflater().inflate(R.layout.who_is_attending_layout, null);
                                    dialog_builder.setView(dialog_view);
                                    // The dialog is not cancelable, so it closes only through the
                                    // close icon, which refreshes the list, or through Done, which
                                    // saves.
                                    dialog_builder.setCancelable(false);
                                    ImageView tv_close = dialog_view.findViewById(R.id.tv_close);
                                    Button done_btn = dialog_view.findViewById(R.id.done_btn);


                                    // Text from Commonfunctions is used when it is non-null and
                                    // non-empty; otherwise the bundled string resource is the
                                    // fallback. The title, description and hint below follow the
                                    // same pattern.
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

                                    LinearLayout expeLinAddMore = dialog_view.findViewById(R.id.names_layout);
                                    ChipGroup chipGroup = dialog_view.findViewById(R.id.chipGroup);

                                    // One chip is created per stored name. Each chip has its own
                                    // close listener that captures that chip and its text.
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
                                                // List.remove(Object) drops only the first equal
                                                // string. If the same name was entered twice, each
                                                // chip's close icon removes one entry, so chips and
                                                // list entries stay matched in number.
                                                extra_guest_arraylist.remove(chip.getText().toString());

                                            }
                                        });

                                        chipGroup.addView(chip);

                                    }

                                    AlertDialog alert_dialog = dialog_builder.create();

                                    experience_edittext.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                                            // Only the key-down half of Enter is handled.
                                            // Returning true consumes it even when the field is
                                            // empty, so Enter never reaches the EditText itself.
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

                                                        // Adding at index size() appends, so chip order and
                                                        // list order stay the same.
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

                                            // The refresh mode is recovered from the visible
                                            // filter label by substring match. Labels are tried in
                                            // the order accepted, no answer, all, declined, and
                                            // the first match wins. A label that matches none
                                            // closes the dialog without a refresh. These four mode
                                            // strings are the same ones the empty-state messages
                                            // below test for.
                                            String capital = guestType.getText().toString();

                                            if (capital.contains(getResources().getString(R.string.accepted))) {
                                                GetGuests(event_id, "ACCEPTED");
                                            } else if (capital.contains(getResources().getString(R.string.no_answer))) {
                                                GetGuests(event_id, "PENDING");
                                            } else if (capital.contains(getResources().getString(R.string.all))) {
                                                GetGuests(event_id, "All");
                                            } else if (capital.contains(getResources().getString(R.string.declined))) {
                                                GetGuests(event_id, "DECLINED");
                                            }

                                            alert_dialog.dismiss();
                                        }
                                    });

                                    done_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            // The save runs only when the device is online. The
                                            // dialog closes either way. Without a connection, the
                                            // edits stay in the in-memory list and are sent by a
                                            // later Done.
                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
                                                // id is the host's invitation id taken from
                                                // event_host_details, not the event id.
                                                Save_Accompanying_Guest(extra_guest_arraylist, id, finalTagsCountZero, "true");

                                            } else {
                                                Commonfunctions.showerrorsnackbar(getString(R.string.validation_internet), GuestList.this, parent);

                                            }
                                            alert_dialog.dismiss();


                                        }
                                    });


                                    // The window background is made transparent so that only the
                                    // inflated layout's own background is drawn.
                                    if (alert_dialog.getWindow() != null) {
                                        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                    alert_dialog.show();


                                }
                            });

                            // The same editor serves the empty-state card, which is a separate
                            // view. It shares extra_guest_arraylist, the host id and the
                            // fetch-time flag with the list card's editor.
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

                                    LinearLayout expeLinAddMore = dialog_view.findViewById(R.id.names_layout);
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

                                            String capital = guestType.getText().toString();

                                            if (capital.contains(getResources().getString(R.string.accepted))) {
                                                GetGuests(event_id, "ACCEPTED");
                                            } else if (capital.contains(getResources().getString(R.string.no_answer))) {
                                                GetGuests(event_id, "PENDING");
                                            } else if (capital.contains(getResources().getString(R.string.all))) {
                                                GetGuests(event_id, "All");
                                            } else if (capital.contains(getResources().getString(R.string.declined))) {
                                                GetGuests(event_id, "DECLINED");
                                            }

                                            alert_dialog.dismiss();


                                        }
                                    });

                                    done_btn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if (Commonfunctions.isInternetOn(GuestList.this)) {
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

                            hostLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The menu opens only while the accept/decline row is visible.
                                    // It is therefore available only under the same conditions
                                    // that made that row visible in the rules above.
                                    if (accept_decline_layout.getVisibility() == View.VISIBLE) {
                                        // The wrapper applies CustomPopupTheme to the popup
                                        // without changing the activity's theme.
                                        final Context wrapper = new ContextThemeWrapper(GuestList.this, R.style.CustomPopupTheme);
                                        PopupMenu popup = new PopupMenu(wrapper, list_items);
                                        // The anchor icon is tinted while the menu is open. The
                                        // dismiss listener removes the tint however the popup
                                        // closes.
                                        list_items.setColorFilter(getResources().getColor(R.color.link_color));
                                        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

                                        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
                                            @Override
                                            public void onDismiss(PopupMenu menu) {
                                                list_items.clearColorFilter();
                                            }
                                        });

                                        // Menu items are addressed by position in
                                        // R.menu.popup_menu, so reordering that menu changes which
                                        // entries these lines hide. Positions 0, 2, 3, 4, 7 and 8
                                        // are always hidden. Only 1, 5 and 6 depend on the host's
                                        // status.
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
                                            // An accepted host with voting off keeps item 6 of the
                                            // pair and hides item 5. A declined host with voting
                                            // off keeps item 5 and hides item 6. Any other status,
                                            // or voting on, hides both.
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


                                        // Item 1 is shown only when the host accepted, voting is
                                        // off and extra guests are allowed. Every other case hides
                                        // it explicitly, so the result never depends on the menu
                                        // resource's default.
                                        if (inv_status.toLowerCase().contentEquals("accepted") && voting.contains("false") &&is_extra_guest_available.contentEquals("true")) {
                                            popup.getMenu().getItem(1).setVisible(true);

                                        }else {
                                            popup.getMenu().getItem(1).setVisible(false);

                                        }

                                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(MenuItem item) {

                                                if (item.getTitle() == getResources().getString(R.string.accept)) {
                                                    // HostAccept receives the event_id from the
                                                    // response, not the method argument, along with the
                                                    // answer "ACCEPTED" or "DECLINED".
                                                    HostAccept(event_id, "ACCEPTED");

                                                } else if (item.getTitle() == getResources().getString(R.string.decline)) {
                                                    HostAccept(event_id, "DECLINED");
                                                }
                                                if (item.getTitle() == getString(R.string.accompanied_by)) {

                                                    // Unlike the label-opened dialogs, this builder is
                                                    // left cancelable. Its close icon only dismisses,
                                                    // without refreshing the list.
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

                                                    LinearLayout expeLinAddMore = dialog_view.findViewById(R.id.names_layout);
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
                                                    // Every click is reported as handled, whichever item
                                                    // was chosen.
                                                    return true;
                                                }
                                            });

                                        popup.show();
                                    }
                                }
                            });

                            // This mirrors the host card menu for the empty-state card. It is
                            // anchored to empty_list_items and opens only while
                            // empty_accept_decline_layout is visible.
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

                                                    LinearLayout expeLinAddMore = dialog_view.findViewById(R.id.names_layout);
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
                            // In each guest entry, invitee_mobile and is_co_host are optional.
                            // Name, photo, email, to_accountuser, event_extra_guest_list, id and
                            // status are required, and one missing key aborts the rest of the
                            // parse.
                            for (int i = 0; i < guest_array.length(); i++) {
                                JSONObject object = guest_array.getJSONObject(i);
                                String invitee_name_guest = object.getString("invitee_name");
                                String invitee_photo_guest = object.getString("invitee_photo");
                                String invitee_email_guest = object.getString("invitee_email");
                                String invitee_mobile_guest = "";
                                // An absent or JSON null mobile becomes an empty string rather
                                // than the text "null".
                                if(object.has("invitee_mobile") && !object.isNull("invitee_mobile")){
                                  invitee_mobile_guest =   object.getString("invitee_mobile");
                                }
                                String to_accountuser_guest = object.getString("to_accountuser");
                                JSONArray extraguset_jsonarray_guest = object.getJSONArray("event_extra_guest_list");
                                ArrayList<String> extra_guest_arraylist_guest = new ArrayList<String>();

                                for (int j = 0; j < extraguset_jsonarray_guest.length(); j++) {
                                    extra_guest_arraylist_guest.add(j, extraguset_jsonarray_guest.get(j).toString());
                                }
                                boolean tagsCountZeroGuest = extra_guest_arraylist_guest.size() == 0;
                                String id_guest = object.getString("id");
                                String inv_status_guest =  object.getString("status");

                                String is_co_host="";
                                // Only presence is checked here, so a JSON null comes back as the
                                // text "null". That text counts as not a co-host.
                                if(object.has("is_co_host")){
                                    is_co_host=object.getString("is_co_host");
                                }

                                // Every model receives the response-level is_own_event, not a
                                // per-guest value.
                                GuestModel guestModel = new GuestModel(id_guest, to_accountuser_guest, is_own_event, invitee_name_guest, invitee_photo_guest, invitee_email_guest, invitee_mobile_guest, inv_status_guest, extra_guest_arraylist_guest, tagsCountZeroGuest,is_co_host);
                                // Only the literal "true" makes a co-host. An absent or any other
                                // value puts the entry in the guest list, so each entry lands in
                                // exactly one list.
                                if(is_co_host.contentEquals("true")){
                                    coHostModelArrayList.add(guestModel);
                                }else {
                                    guestModelArrayList.add(guestModel);
                                }
                            }
                            // Guest List End


                            adapter = new Guest_Adapter(GuestList.this, guestModelArrayList);
                            guestList.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            // One co-host adapter instance backs both co_host_list and
                            // empty_co_host_list. Co-hosts therefore appear whichever scroll view
                            // is visible.
                            coHostAdapter = new Co_host_Adapter(GuestList.this, coHostModelArrayList);
                            co_host_list.setAdapter(coHostAdapter);
                            empty_co_host_list.setAdapter(coHostAdapter);
                            coHostAdapter.notifyDataSetChanged();


                            // The empty state depends on regular guests only. When only co-hosts
                            // come back, the empty layout is shown and empty_co_host_list still
                            // lists them.
                            if (guestModelArrayList.size() == 0) {
                                recyclerScroll.setVisibility(View.GONE);
                                emptyScroll.setVisibility(View.VISIBLE);
                                // The message is chosen by substring on the requested mode. A mode
                                // matching none of the four leaves no_users with its previous
                                // text.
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
                                recyclerScroll.setVisibility(View.VISIBLE);
                                emptyScroll.setVisibility(View.GONE);
                            }
                        } else if (code.equals(AppConstants.UPDATE_CODE)) {

                            Intent intent = new Intent(GuestList.this, EmailActivated.class);
                            intent.putExtra("MODE", "Splash");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();

                        } else {
                            // Touch is re-enabled on the window before the server's msg is shown.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            Commonfunctions.showerrorsnackbar(msg, getApplicationContext(), parent);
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
}
