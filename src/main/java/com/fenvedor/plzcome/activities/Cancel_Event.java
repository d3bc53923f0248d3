/*
 * Shows the details of a cancel or decline notification. onCreate reads ITEM_ID and MODE from the
 * intent and sets the labels for that MODE. If online, it calls Notification_Info with the stored
 * token, ITEM_ID and MODE, then fills the title, date, message, person and picture from the
 * reply's event_info. Offline, only the labels appear.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;
import com.fenvedor.plzcome.databinding.ActivityEventcancelBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened from the notifications: a cancelled event (MODE NOTIFICATION_CANCEL, ITEM_ID the
 * notification) with the host who cancelled it, or a declined invitation (MODE
 * NOTIFICATION_DECLINE, ITEM_ID the invitation) with the guest who declined. Shows the event's
 * title, date and message, the person's name, e-mail and picture and the cancel or decline
 * message; OK goes back.
 */
public class Cancel_Event extends AppCompatActivity {

    ActivityEventcancelBinding binding;
    private View parentLayout;
    /**
     * The empty defaults keep both values non-null, so an intent without extras still reaches
     * setStringData and the request, just with empty strings.
     */
    private String ITEM_ID = "", MODE = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands the base context through LanguageHelper.wrap with the stored user language before
        // the activity uses it, so this screen's resource lookups go through the wrapped context.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventcancelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        parentLayout = findViewById(android.R.id.content);
        // Called before Commonfunctions.Token_key is read by the request in Load_Event.
        Commonfunctions.LoadPreferences(Cancel_Event.this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The two-argument getString also returns "" when the key is present with a null
            // value.
            ITEM_ID = extras.getString("ITEM_ID", "");
            MODE = extras.getString("MODE", "");
        }
        // Labels are set here, whether or not the network is available, and before any server data
        // arrives.
        CommonIds();
        if (Commonfunctions.isInternetOn(this)) {
            Load_Event();
        } else {
            // With no connection no request is made. The screen keeps its labels and its data
            // fields stay empty.
            Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
        }
    }

    private void CommonIds() {
        setSupportActionBar(binding.toolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.toolbarButton.setVisibility(View.GONE);
        binding.toolbar.saveToolbar.setVisibility(View.GONE);
        // the message is shown, not written
        binding.xetEventMessage.setEnabled(false);
        binding.okEventCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setStringData();
    }

    private void setStringData() {
        // contentEquals needs an exact match. Any other MODE, including NOTIFICATION_CANCEL or "",
        // takes the cancel branch.
        if (MODE.contentEquals("NOTIFICATION_DECLINE")) {
            binding.toolbar.toolbarTitle.setText(text(Commonfunctions.declined, R.string.declined));
            binding.messageCancel.setText(text(Commonfunctions.declined, R.string.declined));
            binding.tvEventmessage1.setText(text(Commonfunctions.event_decline_message, R.string.event_decline_message));
        } else {
            binding.toolbar.toolbarTitle.setText(text(Commonfunctions.event_cancel, R.string.event_cancel));
            binding.messageCancel.setText(text(Commonfunctions.has_cancelled, R.string.has_cancelled));
            binding.tvEventmessage1.setText(text(Commonfunctions.event_cancellation_message, R.string.event_cancellation_message));
        }
        binding.okEventCancel.setText(text(Commonfunctions.ok, R.string.ok));
    }

    /**
     * The text held in Commonfunctions when it is non-empty, otherwise the bundled resource.
     */
    private String text(String value, int resource) {
        // For example, a null or "" Commonfunctions.declined gives the R.string.declined text.
        return value != null && !value.isEmpty() ? value : getResources().getString(resource);
    }

    private void Load_Event() {
        Commonfunctions.showTProgress(Cancel_Event.this);
        API_Services.Notification_Info(Cancel_Event.this, Commonfunctions.Token_key, ITEM_ID, MODE, new Server_Callback() {
            @Override
            public void onSuccess(String result) {
                // The spinner is dismissed before parsing, so a malformed reply cannot leave it
                // showing.
                Commonfunctions.dismissTProgress();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when code or msg is missing. The catch only
                    // logs it, so the fields stay empty.
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("msg");
                    if (code.equals(AppConstants.SUCCESS_CODE)) {
                        // event_info is required on success, and getJSONObject throws without it.
                        // Its fields use optString, so a missing one shows as "".
                        JSONObject event_info = jsonObject.getJSONObject("event_info");
                        binding.tvEventtitle.setText(event_info.optString("event_name"));
                        binding.tvEventdate.setText(event_info.optString("event_date"));
                        binding.tvEventmessage.setText(event_info.optString("event_message"));
                        binding.nameCancel.setText(event_info.optString("name"));
                        binding.emailCancel.setText(event_info.optString("email"));
                        binding.xetEventMessage.setText(event_info.optString("message"));
                        String profile_pic = event_info.optString("profile_pic");
                        // optString gives "" for a missing picture, so Glide is called only when
                        // there is a value; otherwise profileImage keeps what the layout set.
                        if (!profile_pic.isEmpty()) {
                            try {
                                Glide.with(Cancel_Event.this).load(profile_pic).into(binding.profileImage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Any code other than SUCCESS_CODE shows the server's msg in an error
                        // snackbar.
                        Commonfunctions.showerrorsnackbar(msg, Cancel_Event.this, parentLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
