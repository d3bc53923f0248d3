/*
 * Shows a settings screen with six preference checkboxes, loads their saved states from the server
 * and sends each change the user makes back to it. onCreateView binds the views through CommonIds,
 * which also fills the labels through setStringData. It then starts get_permission_volley when
 * online and attaches one listener per checkbox. The fetched values are applied through
 * applySaved, which raises applyingSaved so the listeners ignore the change and skips any box
 * already in userToggled, so a late response cannot undo a user's choice. Each user toggle calls
 * permission_volley with the box's server key and "True" or "False", and the Delete button opens
 * DeleteAccount.
 */
package com.fenvedor.plzcome.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.DeleteAccount;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.AppController;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Fragment for the permissions screen; it is its own click listener, but onClick only reacts to
 * the Delete button.
 */
public class Permissions_Data_Fragment extends Fragment implements View.OnClickListener {

    private TextView permissions_data, toolbarTitle;
    private Button Delete;
    /**
     * The Ep boxes map to the server keys new_features, party_inspirations and special_promotions,
     * and the Pp boxes to my_contacts, push_message and sms_message; the same mapping is used in
     * the listeners and in get_permission_volley.
     */
    private CheckBox Pp_permission1, Pp_permission2, Pp_permission3, Ep_permission1, Ep_permission2, Ep_permission3;
    /**
     * Label views whose texts are set once by setStringData, from server-provided strings or
     * bundled resources.
     */
    private TextView seeAllData,email_permission,phone_permission,my_data_in_plzcome, update_new_features,
            send_party_inspirations,special_promotional_offer,
            access_my_contact,send_push_message,send_msg;
    private API_Services appservice;
    private View Parentlayout;
    /**
     * Hold the status, code and msg of the latest permission_volley response and are overwritten
     * by each one; get_permission_volley uses its own locals instead.
     */
    private String resCode = "", resMsg = "", resStatus = "";
    /**
     * True only while applySaved calls setChecked; every listener returns at once while it is set,
     * so a state loaded from the server is not sent back as a change.
     */
    private boolean applyingSaved;
    /**
     * Boxes the user has changed since this view was created; entries are added by the listeners
     * and never removed, and applySaved leaves these boxes untouched.
     */
    private final Set<CompoundButton> userToggled = new HashSet<>();
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The analytics tracker is taken from AppController in onCreateView and used in onResume to
     * report the screen view.
     */
    Tracker mTracker;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Firebase analytics instance is obtained as soon as the fragment is attached to a
        // context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.tag("create event").i("Setting screen name: " + "Permissions & Data");
        // A screen view named "~More~Permissions & Data" is sent each time the fragment resumes,
        // which happens after onCreateView has assigned mTracker.
        mTracker.setScreenName("~More~" + "Permissions & Data");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_permissions_data, container, false);
        if (getActivity() != null) {
            // The application object is cast to AppController, so this code relies on the app
            // declaring that class as its Application.
            AppController application = (AppController) getActivity().getApplication();
            mTracker = application.getDefaultTracker();
        }
        // Views must be bound before the fetch starts, because its callback writes to the
        // checkboxes and seeAllData and uses Parentlayout for snackbars.
        CommonIds(view);
        appservice = new API_Services();
        // When offline, nothing is fetched: the boxes keep their layout defaults and seeAllData
        // gets no click listener.
        if (Commonfunctions.isInternetOn(getActivity())) {
            get_permission_volley();
        } else {
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
        }
        // Each of the six listeners follows the same pattern: it ignores changes made by
        // applySaved, records the box as user-toggled and sends its key with "True" or "False";
        // for example, unticking this box sends ("new_features", "False").
        Ep_permission1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingSaved) return;
                // The box is recorded before the connectivity check, so even a toggle made offline
                // keeps a later fetch from resetting it.
                userToggled.add(buttonView);
                if (isChecked) {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("new_features", "True");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                } else {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("new_features", "False");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                }
            }
        });
        // Sends the party_inspirations key.
        Ep_permission2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingSaved) return;
                userToggled.add(buttonView);
                if (isChecked) {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("party_inspirations", "True");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                } else {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("party_inspirations", "False");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                }
            }
        });
        // Sends the special_promotions key.
        Ep_permission3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingSaved) return;
                userToggled.add(buttonView);
                if (isChecked) {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("special_promotions", "True");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                } else {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("special_promotions", "False");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                }
            }
        });
        // Sends the my_contacts key; on a success response permission_volley also stores the value
        // under ALLOW_CONTACTS.
        Pp_permission1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingSaved) return;
                userToggled.add(buttonView);
                if (isChecked) {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("my_contacts", "True");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                } else {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("my_contacts", "False");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                }
            }
        });
        // Sends the push_message key.
        Pp_permission2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingSaved) return;
                userToggled.add(buttonView);
                if (isChecked) {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("push_message", "True");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                } else {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("push_message", "False");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                }
            }
        });
        // Sends the sms_message key; on a success response permission_volley also stores the value
        // under ALLOW_SMS.
        Pp_permission3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (applyingSaved) return;
                userToggled.add(buttonView);
                if (isChecked) {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("sms_message", "True");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                } else {
                    if (Commonfunctions.isInternetOn(getActivity())) {
                        permission_volley("sms_message", "False");
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), getActivity(), Parentlayout);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Binds the toolbar and all views used by this fragment, registers the Delete click and fills
     * the label texts.
     */
    private void CommonIds(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // The toolbar becomes the activity's action bar and shows the up arrow; the navigation
            // click below turns it into a back press.
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        toolbarTitle = view.findViewById(R.id.toolbarTitle);
        Button save_toolbar_button = view.findViewById(R.id.toolbarButton);
        // Both save controls in the toolbar are hidden, as there is no save step here: each toggle
        // is sent to the server as soon as it happens.
        save_toolbar_button.setVisibility(View.GONE);
        TextView save_toolbar = view.findViewById(R.id.save_toolbar);
        save_toolbar.setVisibility(View.GONE);
        // Snackbars are anchored to the activity's content root instead of the fragment's own
        // view.
        Parentlayout = getActivity().findViewById(android.R.id.content);
        Ep_permission1 = view.findViewById(R.id.update_feature_chk);
        Ep_permission2 = view.findViewById(R.id.send_party_inspire_chk);
        Ep_permission3 = view.findViewById(R.id.send_special_promossion_chk);
        Pp_permission1 = view.findViewById(R.id.update_access_contact_chk);
        Pp_permission2 = view.findViewById(R.id.send_push_msg_chk);
        Pp_permission3 = view.findViewById(R.id.send_sms_msg_chk);
        Delete = view.findViewById(R.id.xbtn_delete);
        seeAllData = view.findViewById(R.id.xtv_see_all_data);
        email_permission=view.findViewById(R.id.email_permission);
        phone_permission=view.findViewById(R.id.phone_permission);
        my_data_in_plzcome=view.findViewById(R.id.my_data_in_plzcome);
        update_new_features=view.findViewById(R.id.update_new_features);
        send_party_inspirations=view.findViewById(R.id.send_party_inspirations);
        special_promotional_offer=view.findViewById(R.id.special_promotional_offer);
        access_my_contact=view.findViewById(R.id.access_my_contact);
        send_push_message=view.findViewById(R.id.send_push_message);
        send_msg=view.findViewById(R.id.send_msg);
        // Only Delete is routed to onClick; seeAllData gets its own listener only after a
        // successful fetch.
        Delete.setOnClickListener(this);
        // Must run after the lookups above, since it writes to every label view bound here.
        setStringData();
    }

    // Uses the server-provided (translated) texts where present, otherwise the bundled resources
    private void setStringData() {
        // The null check comes before isEmpty so that an unset server string falls back to the
        // resource instead of throwing; the same two-level check repeats for each of the eleven
        // labels.
        if (Commonfunctions.permissions_data!=null){
            if (!Commonfunctions.permissions_data.isEmpty()) {
                toolbarTitle.setText(Commonfunctions.permissions_data);
            } else {
                toolbarTitle.setText(getResources().getString(R.string.permissions_data));
            }
        }else {
            toolbarTitle.setText(getResources().getString(R.string.permissions_data));
        }
        if (Commonfunctions.erase_the_system!=null){
            if (!Commonfunctions.erase_the_system.isEmpty()) {
                Delete.setText(Commonfunctions.erase_the_system);
            } else {
                Delete.setText(getResources().getString(R.string.erase_the_system));
            }
        }else {
            Delete.setText(getResources().getString(R.string.erase_the_system));
        }
        if (Commonfunctions.see_all_my_data!=null){
            if (!Commonfunctions.see_all_my_data.isEmpty()) {
                seeAllData.setText(Commonfunctions.see_all_my_data);
            } else {
                seeAllData.setText(getResources().getString(R.string.see_all_my_data));
            }
        }else {
            seeAllData.setText(getResources().getString(R.string.see_all_my_data));
        }
        if (Commonfunctions.send_msg!=null){
            if (!Commonfunctions.send_msg.isEmpty()) {
                send_msg.setText(Commonfunctions.send_msg);
            } else {
                send_msg.setText(getResources().getString(R.string.send_msg));
            }
        }else {
            send_msg.setText(getResources().getString(R.string.send_msg));
        }
        if (Commonfunctions.send_push_message!=null){
            if (!Commonfunctions.send_push_message.isEmpty()) {
                send_push_message.setText(Commonfunctions.send_push_message);
            } else {
                send_push_message.setText(getResources().getString(R.string.send_push_message));
            }
        }else {
            send_push_message.setText(getResources().getString(R.string.send_push_message));
        }
        if (Commonfunctions.access_my_contact!=null){
            if (!Commonfunctions.access_my_contact.isEmpty()) {
                access_my_contact.setText(Commonfunctions.access_my_contact);
            } else {
                access_my_contact.setText(getResources().getString(R.string.access_my_contact));
            }
        }else {
            access_my_contact.setText(getResources().getString(R.string.access_my_contact));
        }
        if (Commonfunctions.special_promotional_offer!=null){
            if (!Commonfunctions.special_promotional_offer.isEmpty()) {
                special_promotional_offer.setText(Commonfunctions.special_promotional_offer);
            } else {
                special_promotional_offer.setText(getResources().getString(R.string.special_promotional_offer));
            }
        }else {
            special_promotional_offer.setText(getResources().getString(R.string.special_promotional_offer));
        }
        if (Commonfunctions.send_party_inspirations!=null){
            if (!Commonfunctions.send_party_inspirations.isEmpty()) {
                send_party_inspirations.setText(Commonfunctions.send_party_inspirations);
            } else {
                send_party_inspirations.setText(getResources().getString(R.string.send_party_inspirations));
            }
        }else {
            send_party_inspirations.setText(getResources().getString(R.string.send_party_inspirations));
        }
        if (Commonfunctions.email_permission!=null){
            if (!Commonfunctions.email_permission.isEmpty()) {
                email_permission.setText(Commonfunctions.email_permission);
            } else {
                email_permission.setText(getResources().getString(R.string.email_permission));
            }
        }else {
            email_permission.setText(getResources().getString(R.string.email_permission));
        }
        if (Commonfunctions.phone_permission!=null){
            if (!Commonfunctions.phone_permission.isEmpty()) {
                phone_permission.setText(Commonfunctions.phone_permission);
            } else {
                phone_permission.setText(getResources().getString(R.string.phone_permission));
            }
        }else {
            phone_permission.setText(getResources().getString(R.string.phone_permission));
        }
        if (Commonfunctions.my_data_in_plzcome!=null){
            if (!Commonfunctions.my_data_in_plzcome.isEmpty()) {
                my_data_in_plzcome.setText(Commonfunctions.my_data_in_plzcome);
            } else {
                my_data_in_plzcome.setText(getResources().getString(R.string.my_data_in_plzcome));
            }
        }else {
            my_data_in_plzcome.setText(getResources().getString(R.string.my_data_in_plzcome));
        }
        if (Commonfunctions.update_new_features!=null){
            if (!Commonfunctions.update_new_features.isEmpty()) {
                update_new_features.setText(Commonfunctions.update_new_features);
            } else {
                update_new_features.setText(getResources().getString(R.string.update_new_features));
            }
        }else {
            update_new_features.setText(getResources().getString(R.string.update_new_features));
        }
    }

    @Override
    public void onClick(View view) {
        // The slide animation is set right after startActivity so that it applies to the
        // transition into DeleteAccount.
        if (view.getId() == R.id.xbtn_delete) {
            startActivity(new Intent(getActivity(), DeleteAccount.class));
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Sends one preference change to the server; message is the server key and also selects which
     * local preference is stored, and condition is the literal "True" or "False".
     */
    private void permission_volley(final String message, final String condition) {
        try {
            // Preferences are loaded before Commonfunctions.Token_key is read for the request.
            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Permission_change(getActivity(), message, condition, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("SingIn Response :" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        resStatus = json.getString("status");
                        resCode = json.getString("code");
                        resMsg = json.getString("msg");
                        // Only my_contacts and sms_message are mirrored locally, as ALLOW_CONTACTS
                        // and ALLOW_SMS with the same "True"/"False" string; the other four keys
                        // are kept by the server alone.
                        if (resCode.equals(AppConstants.SUCCESS_CODE)) {
                            if (message.equals("my_contacts")) {
                                System.out.println("CONDITION :" + condition);
                                Commonfunctions.SavePreferences("ALLOW_CONTACTS", condition, getActivity());
                            } else if (message.equals("sms_message")) {
                                System.out.println("CONDITION :" + condition);
                                Commonfunctions.SavePreferences("ALLOW_SMS", condition, getActivity());
                            }
                        } else if (!resCode.equals(AppConstants.UPDATE_CODE) && getActivity() != null) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(resMsg, getActivity(), Parentlayout);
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
     * Sets a box to a loaded state without triggering its listener, unless the user has already
     * toggled it; for example, if the user ticks the SMS box before the fetch returns and the
     * server says false, the box stays ticked.
     */
    private void applySaved(CheckBox box, boolean checked) {
        if (userToggled.contains(box)) return;
        // setChecked calls the listener synchronously when the state changes, so the flag only
        // needs to be set for the span of that single call.
        applyingSaved = true;
        box.setChecked(checked);
        applyingSaved = false;
    }

    /**
     * Fetches the saved preferences and the data link; a progress indicator is shown until the
     * callback runs.
     */
    private void get_permission_volley() {
        try {
            Commonfunctions.showTProgress(getActivity());
            Commonfunctions.LoadPreferences(getActivity());
            API_Services.Saved_Permission_get(getActivity(), Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    // The progress indicator is dismissed before parsing, so a parse failure
                    // cannot leave it on screen.
                    Commonfunctions.dismissTProgress();
                    System.out.println("Get_permissions Response :" + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        // getString throws JSONException when a key is absent, so the response
                        // must carry status even though its value is not kept.
                        json.getString("status");
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            // Declared final so the click listener below can capture it.
                            final String url = json.getString("url");
                            String privacypolicy = json.getString("privacy_policy");
                            // privacy_policy arrives as a string containing JSON and is parsed a
                            // second time; all six keys are required, or the whole update is
                            // abandoned before any box changes.
                            JSONObject jobj_privacy = new JSONObject(privacypolicy);
                            String party_inspirations = jobj_privacy.getString("party_inspirations");
                            String new_features = jobj_privacy.getString("new_features");
                            String sms_message = jobj_privacy.getString("sms_message");
                            String my_contacts = jobj_privacy.getString("my_contacts");
                            String push_message = jobj_privacy.getString("push_message");
                            String special_promotions = jobj_privacy.getString("special_promotions");
                            // seeAllData only becomes clickable after a successful fetch and opens
                            // the returned url with whatever app handles ACTION_VIEW.
                            seeAllData.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                }
                            });
                            // Saved values go through applySaved, which keeps the listeners from
                            // sending them back and leaves any box the user already toggled as is.
                            if (Boolean.parseBoolean(new_features)) {
                                applySaved(Ep_permission1, true);
                            } else {
                                applySaved(Ep_permission1, false);
                            }
                            if (Boolean.parseBoolean(party_inspirations)) {
                                applySaved(Ep_permission2, true);
                            } else {
                                applySaved(Ep_permission2, false);
                            }
                            if (Boolean.parseBoolean(special_promotions)) {
                                applySaved(Ep_permission3, true);
                            } else {
                                applySaved(Ep_permission3, false);
                            }
                            if (Boolean.parseBoolean(my_contacts)) {
                                applySaved(Pp_permission1, true);
                            } else {
                                applySaved(Pp_permission1, false);
                            }
                            if (Boolean.parseBoolean(push_message)) {
                                applySaved(Pp_permission2, true);
                            } else {
                                applySaved(Pp_permission2, false);
                            }
                            if (Boolean.parseBoolean(sms_message)) {
                                applySaved(Pp_permission3, true);
                            } else {
                                applySaved(Pp_permission3, false);
                            }
                        } else if (!code.equals(AppConstants.UPDATE_CODE) && getActivity() != null) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, getActivity(), Parentlayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // The progress indicator is dismissed here as well, because no callback will run if
            // the request fails to start.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

}
