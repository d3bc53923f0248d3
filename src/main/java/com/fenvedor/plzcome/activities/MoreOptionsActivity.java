/*
 * Shows one event's options and lets the user change them. onCreate copies the launching intent's
 * extras into fields, CommonIds binds the views, setStringData fills the labels, and setData sets
 * the switches, spinner and row visibility from those fields before it attaches any listener. Each
 * switch or spinner change sends an API_Services request carrying event_id and
 * Commonfunctions.Token_key, and every reply passes through succeeded. Row taps either open
 * another activity with the event's details or, after a connectivity check, run a copy,
 * test-invitation or cancel request whose success can close this screen.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * The coordinator's settings: what guests may do (host and co-hosts), this member's phone and
 * e-mail notifications, and the event actions the wall's data allows (edit, copy, cancel, test
 * invitation, ticket check).
 */
public class MoreOptionsActivity extends AppCompatActivity implements View.OnClickListener {

    /** The e-mail notification choices as the server names them, in the spinner's order. */
    private static final List<String> EMAIL_CHOICES = Arrays.asList("instant", "daily", "never");

    /**
     * Label views, bound in CommonIds and given text in setStringData; the row text views sit
     * inside the matching layouts declared below.
     */
    private TextView toolbarTitle, saveToolbar, settings, notification, emailNotificationText, eventActionsText,
            edit_event, copy_event, cancel_event, testInvitation, check_ticket;
    private Button toolbarButton;
    /**
     * The four guest switches share one listener that sends all four states together, while
     * phoneNotification has its own listener and request.
     */
    private Switch guestList, privateMessage, uploadPictures, useWall, phoneNotification;
    private Spinner emailNotificationSpinner;
    /**
     * Each action row layout is shown or hidden on its own, and eventMoreOptionsLayout wraps them
     * all.
     */
    private LinearLayout settingsOptionsLayout, eventMoreOptionsLayout, edit_eventLayout, copy_eventLayout,
            cancel_eventLayout, testInvitationLayout, check_ticketLayout;
    /**
     * The activity's content root, android.R.id.content, used as the anchor for every snackbar on
     * this screen.
     */
    private View parentLayout;

    /**
     * Values from the intent extras, kept as text; flags among them are read with
     * contains("true"), so an empty string counts as off. update_notification and
     * event_email_notification are overwritten only after the server accepts a change.
     */
    private String update_notification = "", guest_wall = "", guest_upload_image = "", guest_private = "",
            event_email_notification = "", guest_list = "", co_host = "", event_id = "", isOwnEvent = "",
            cancel_event_msg = "", event_name = "", time = "", date = "", user_name = "";
    /**
     * Which event actions the launching screen allows; each one decides whether its row is
     * visible.
     */
    private boolean test_invite = false, cancel = false, copy = false, check = false, update_event = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LanguageHelper.wrap returns for the user's
        // language, so every getResources() lookup in this activity goes through it.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_options);
        // With no extras at all, the fields keep their initial values of "" and false, which hides
        // every action row and the guest settings.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getString with a default of "" keeps these fields non-null even when a key is
            // missing, so the later contains and equals calls cannot throw.
            update_notification = extras.getString("update_notification", "");
            guest_wall = extras.getString("guest_wall", "");
            guest_upload_image = extras.getString("guest_upload_image", "");
            guest_private = extras.getString("guest_private", "");
            event_email_notification = extras.getString("event_email_notification", "");
            guest_list = extras.getString("guest_list", "");
            // getBoolean returns false for a missing key, so that action stays hidden.
            test_invite = extras.getBoolean("test_invite");
            cancel = extras.getBoolean("cancel_event");
            co_host = extras.getString("co_host", "");
            copy = extras.getBoolean("copy_event");
            check = extras.getBoolean("check_ticket");
            update_event = extras.getBoolean("update_event");
            event_id = extras.getString("event_id", "");
            isOwnEvent = extras.getString("isOwnEvent", "");
            cancel_event_msg = extras.getString("cancel_event_msg", "");
            event_name = extras.getString("event_name", "");
            time = extras.getString("time", "");
            date = extras.getString("date", "");
            user_name = extras.getString("USER_NAME", "");
        }
        // Views must be bound first, because setStringData and setData write into them; setData
        // runs last because its listeners must not fire on the initial values.
        CommonIds();
        setStringData();
        setData();
    }

    private void CommonIds() {
        // Snackbars in this activity attach here.
        parentLayout = findViewById(android.R.id.content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow simply finishes this activity and returns to the one that
        // launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarButton = findViewById(R.id.toolbarButton);
        // The shared toolbar layout's button and save label have no use on this screen, so both
        // are hidden.
        toolbarButton.setVisibility(View.GONE);
        saveToolbar = findViewById(R.id.save_toolbar);
        saveToolbar.setVisibility(View.GONE);
        settings = findViewById(R.id.settings);
        notification = findViewById(R.id.notification);
        emailNotificationText = findViewById(R.id.emailNotificationText);
        eventActionsText = findViewById(R.id.eventActionsText);
        settingsOptionsLayout = findViewById(R.id.settingsOptionsLayout);
        eventMoreOptionsLayout = findViewById(R.id.eventMoreOptionsLayout);
        guestList = findViewById(R.id.guestList);
        privateMessage = findViewById(R.id.privateMessage);
        uploadPictures = findViewById(R.id.uploadPictures);
        useWall = findViewById(R.id.useWall);
        phoneNotification = findViewById(R.id.phoneNotification);
        emailNotificationSpinner = findViewById(R.id.emailNotificationSpinner);
        edit_eventLayout = findViewById(R.id.edit_eventLayout);
        copy_eventLayout = findViewById(R.id.copy_eventLayout);
        cancel_eventLayout = findViewById(R.id.cancel_eventLayout);
        testInvitationLayout = findViewById(R.id.testInvitationLayout);
        check_ticketLayout = findViewById(R.id.check_ticketLayout);
        edit_event = findViewById(R.id.edit_event);
        copy_event = findViewById(R.id.copy_event);
        cancel_event = findViewById(R.id.cancel_event);
        testInvitation = findViewById(R.id.testInvitation);
        check_ticket = findViewById(R.id.check_ticket);
        // Only these five rows use the activity's onClick; the switches and spinner get their own
        // listeners in setData.
        edit_eventLayout.setOnClickListener(this);
        copy_eventLayout.setOnClickListener(this);
        cancel_eventLayout.setOnClickListener(this);
        check_ticketLayout.setOnClickListener(this);
        testInvitationLayout.setOnClickListener(this);
    }

    /**
     * Prefers a text held in Commonfunctions and falls back to the string resource when that text
     * is null or empty; for example, a null Commonfunctions.options gives R.string.options.
     */
    private String text(String shared, int resource) {
        return shared != null && !shared.isEmpty() ? shared : getResources().getString(resource);
    }

    private void setStringData() {
        toolbarTitle.setText(text(Commonfunctions.options, R.string.options));
        settings.setText(text(Commonfunctions.settings, R.string.settings));
        notification.setText(text(Commonfunctions.notification, R.string.notification));
        // These labels always come from resources, with no shared-text override.
        eventActionsText.setText(getResources().getString(R.string.event_actions));
        emailNotificationText.setText(getResources().getString(R.string.email_notifications));
        guestList.setText(getResources().getString(R.string.guests_see_guest_list));
        privateMessage.setText(getResources().getString(R.string.guests_send_messages));
        uploadPictures.setText(getResources().getString(R.string.guests_upload_pictures));
        useWall.setText(getResources().getString(R.string.guests_post_on_wall));
        phoneNotification.setText(getResources().getString(R.string.phone_notifications));
        edit_event.setText(text(Commonfunctions.edit_event, R.string.edit_event));
        copy_event.setText(text(Commonfunctions.copy_event, R.string.copy_event));
        cancel_event.setText(text(Commonfunctions.cancel_event, R.string.cancel_event));
        testInvitation.setText(text(Commonfunctions.send_test_invitation, R.string.send_test_invitation));
        check_ticket.setText(text(Commonfunctions.check_ticket, R.string.check_ticket));
    }

    /**
     * Shows the values the coordinator passed, then listens for changes (so setting them here
     * sends nothing). Guest permissions are for the host and co-hosts only.
     */
    private void setData() {
        // contains, not equals, so any value with "true" in it checks the switch; "" leaves it
        // off.
        guestList.setChecked(guest_list.contains("true"));
        privateMessage.setChecked(guest_private.contains("true"));
        uploadPictures.setChecked(guest_upload_image.contains("true"));
        useWall.setChecked(guest_wall.contains("true"));
        phoneNotification.setChecked(update_notification.contains("true"));
        // Guest permissions appear when the event is the user's own or the user is a co-host, and
        // the settings header copies that visibility so it never shows above an empty block.
        settingsOptionsLayout.setVisibility(isOwnEvent.contains("true") || co_host.contains("true") ? View.VISIBLE : View.GONE);
        settings.setVisibility(settingsOptionsLayout.getVisibility());

        edit_eventLayout.setVisibility(update_event ? View.VISIBLE : View.GONE);
        copy_eventLayout.setVisibility(copy ? View.VISIBLE : View.GONE);
        cancel_eventLayout.setVisibility(cancel ? View.VISIBLE : View.GONE);
        testInvitationLayout.setVisibility(test_invite ? View.VISIBLE : View.GONE);
        check_ticketLayout.setVisibility(check ? View.VISIBLE : View.GONE);
        // The actions block appears when at least one action is allowed, and its header copies
        // that visibility.
        eventMoreOptionsLayout.setVisibility(update_event || copy || cancel || test_invite || check ? View.VISIBLE : View.GONE);
        eventActionsText.setVisibility(eventMoreOptionsLayout.getVisibility());

        // Labels are in the same order as EMAIL_CHOICES, so a spinner position is also an index
        // into that list.
        String[] labels = {getResources().getString(R.string.email_instant), getResources().getString(R.string.email_daily),
                getResources().getString(R.string.email_never)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, R.id.notification_email_spinner, labels);
        emailNotificationSpinner.setAdapter(adapter);
        // An unknown or empty value leaves the spinner on position 0 ("instant") without selecting
        // anything explicitly; the false argument only turns off animation.
        if (EMAIL_CHOICES.contains(event_email_notification)) {
            emailNotificationSpinner.setSelection(EMAIL_CHOICES.indexOf(event_email_notification), false);
        }
        // Holds the position already shown, starting at the current choice or 0 when it is
        // unknown, so the spinner's first callback after setAdapter matches it and sends nothing;
        // a one-element array lets the anonymous listener change it.
        final int[] shown = {Math.max(EMAIL_CHOICES.indexOf(event_email_notification), 0)};
        emailNotificationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: with "daily" stored, shown starts at 1 and the initial callback for
                // position 1 returns here; choosing "never" (2) then sets shown to 2 and sends
                // "never".
                if (position == shown[0]) {
                    return;
                }
                shown[0] = position;
                // A request goes out only when the choice differs from the last value the server
                // accepted.
                if (!EMAIL_CHOICES.get(position).contentEquals(event_email_notification)) {
                    Save_Email_Notification(EMAIL_CHOICES.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Every change to any guest switch sends all four switch states in one request.
        CompoundButton.OnCheckedChangeListener guestSettings = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Save_Settings();
            }
        };
        guestList.setOnCheckedChangeListener(guestSettings);
        privateMessage.setOnCheckedChangeListener(guestSettings);
        uploadPictures.setOnCheckedChangeListener(guestSettings);
        useWall.setOnCheckedChangeListener(guestSettings);
        phoneNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch state goes as "true" or "false".
                Save_Phone_Notification(String.valueOf(isChecked));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.edit_eventLayout) {
            Intent intent = new Intent(MoreOptionsActivity.this, New_Event.class);
            intent.putExtra("event_id", event_id);
            // MODE "UPDATE" tells New_Event to edit the existing event with this event_id.
            intent.putExtra("MODE", "UPDATE");
            startActivity(intent);
        } else if (id == R.id.copy_eventLayout) {
            // Copy and test invitation check for a connection first; without one, only an error
            // snackbar appears and no request is made.
            if (Commonfunctions.isInternetOn(this)) {
                Copy_Event();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
            }
        } else if (id == R.id.testInvitationLayout) {
            if (Commonfunctions.isInternetOn(this)) {
                Send_Test_Invitation();
            } else {
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), this, parentLayout);
            }
        } else if (id == R.id.check_ticketLayout) {
            // The ticket screen gets the event's details and the user's name from the extras this
            // screen received.
            Intent intent = new Intent(MoreOptionsActivity.this, TicketInfo.class);
            intent.putExtra("is_own_event", isOwnEvent);
            intent.putExtra("date", date);
            intent.putExtra("time", time);
            intent.putExtra("USER_NAME", user_name);
            intent.putExtra("event_name", event_name);
            intent.putExtra("event_id", event_id);
            startActivity(intent);
        } else if (id == R.id.cancel_eventLayout) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(text(Commonfunctions.cancel_event, R.string.cancel_event));
            // The message is the cancel_event_msg passed in by the launching screen and is shown
            // as is.
            builder.setMessage(cancel_event_msg);
            builder.setPositiveButton(text(Commonfunctions.yes, R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Connectivity is checked when Yes is pressed, not when the dialog opens.
                    if (Commonfunctions.isInternetOn(MoreOptionsActivity.this)) {
                        Cancel_Event();
                    } else {
                        Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), MoreOptionsActivity.this, parentLayout);
                    }
                }
            });
            // The neutral button only closes the dialog and sends nothing.
            builder.setNeutralButton(text(Commonfunctions.no, R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /** The reply's code: success gives true; any other refusal is shown with the server's msg. */
    private boolean succeeded(String response) throws JSONException {
        // A reply that is not JSON, or has no "code", throws JSONException to the caller, and each
        // caller only prints the stack trace.
        JSONObject json = new JSONObject(response);
        String code = json.getString("code");
        if (code.equals(AppConstants.SUCCESS_CODE)) {
            return true;
        }
        // An UPDATE_CODE reply returns false without showing any snackbar.
        if (!code.equals(AppConstants.UPDATE_CODE)) {
            Commonfunctions.showerrorsnackbar(json.getString("msg"), this, parentLayout);
        }
        return false;
    }

    private void Save_Settings() {
        // LoadPreferences runs just before Commonfunctions.Token_key is read for the request; each
        // save method here keeps that order.
        Commonfunctions.LoadPreferences(this);
        // The argument order is wall, pictures, private messages, guest list, all read from the
        // switches when the request is made.
        API_Services.Event_Settings(this, Commonfunctions.Token_key, event_id, String.valueOf(useWall.isChecked()),
                String.valueOf(uploadPictures.isChecked()), String.valueOf(privateMessage.isChecked()),
                String.valueOf(guestList.isChecked()), new Server_Callback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Only the snackbar on refusal matters here; no field keeps the guest
                            // settings, so the result is ignored.
                            succeeded(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void Save_Phone_Notification(String value) {
        Commonfunctions.LoadPreferences(this);
        API_Services.Event_Notification(this, Commonfunctions.Token_key, event_id, value, new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (succeeded(response)) {
                        // Recorded only on success; the switch is left as it is on a refused
                        // reply.
                        update_notification = value;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void Save_Email_Notification(String value) {
        Commonfunctions.LoadPreferences(this);
        API_Services.Event_Email_Notification(this, Commonfunctions.Token_key, event_id, value, new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (succeeded(response)) {
                        // Updating the accepted value means picking this same choice again later
                        // sends nothing, while picking a different one does.
                        event_email_notification = value;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The copy is a new draft: it opens in the event editor like the drafts list opens one. */
    private void Copy_Event() {
        // The progress indicator shows during the request and is dismissed first thing in the
        // reply, before parsing, so a parse failure still clears it.
        Commonfunctions.showTProgress(this);
        Commonfunctions.LoadPreferences(this);
        API_Services.Copy_Event(this, Commonfunctions.Token_key, event_id, new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                Commonfunctions.dismissTProgress();
                try {
                    if (succeeded(response)) {
                        Intent intent = new Intent(MoreOptionsActivity.this, New_Event.class);
                        // The reply is parsed a second time to read the new event's id, which
                        // differs from this screen's event_id.
                        intent.putExtra("event_id", new JSONObject(response).getString("event_id"));
                        intent.putExtra("MODE", "DRAFTS");
                        startActivity(intent);
                        // This screen closes, so Back from the editor skips the options for the
                        // old event.
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** The event's invitation, as a guest gets it, goes to the host's own e-mail. */
    private void Send_Test_Invitation() {
        Commonfunctions.showTProgress(this);
        Commonfunctions.LoadPreferences(this);
        API_Services.Send_Test_Invitation(this, Commonfunctions.Token_key, event_id, new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                Commonfunctions.dismissTProgress();
                try {
                    if (succeeded(response)) {
                        // The server's own msg is shown as the success text.
                        Commonfunctions.showsuccesssnackbar(new JSONObject(response).getString("msg"), MoreOptionsActivity.this, parentLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Back on the coordinator, its wall reloads and shows the event as cancelled. */
    private void Cancel_Event() {
        Commonfunctions.showTProgress(this);
        Commonfunctions.LoadPreferences(this);
        API_Services.Cancel_Event(this, Commonfunctions.Token_key, event_id, new Server_Callback() {
            @Override
            public void onSuccess(String response) {
                Commonfunctions.dismissTProgress();
                try {
                    if (succeeded(response)) {
                        // The toast uses the shared event_cancel text when set, else the resource,
                        // and then this screen closes.
                        Toast.makeText(MoreOptionsActivity.this, text(Commonfunctions.event_cancel, R.string.event_cancel), Toast.LENGTH_LONG).show();
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
