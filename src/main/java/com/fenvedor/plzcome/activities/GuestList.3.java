package com.fenvedor.plzcome.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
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

import timber.log.Timber;

/**
 * Screen for one event's guests. It filters guests by reply status, edits a guest's contact
 * details, copies or shares the invite link and sends reminders. Screen text comes from
 * server-provided labels in Commonfunctions where set, otherwise from string resources.
 */
public class GuestList extends AppCompatActivity{

    private TextView guestType;

    ArrayList<GuestModel> guestModelArrayList = new ArrayList<>();

    private View parent;
    private LinearLayout allLayout,acceptedLayout,declinedLayout,noAnswerLayout;
    private TextView all,accepted,declined,noAnswer;

    InputMethodManager inputMethodManager;

    private TextInputEditText xet_signin_name,xet_email,xet_mob;
    private TextView title,removeContact,warning_alert;
    private ImageView closeDialog,xiv_login_createinvitation;
    private Button done,cancel;
    private PorterShapeImageView profile_pic;

    String event_id;

    private String copy_link_message = "";
    ClipboardManager clipboard;

    private JSONArray smslist_array;

    /**
     * Fetches the invite message for event_id. A mode_type containing "copy" puts it on the
     * clipboard, and one containing "share" opens a share chooser. "copy" is tested first, so a
     * mode holding both words only copies. Any other mode only stores the message in
     * copy_link_message.
     */
    private void Get_Link(String event_id, String mode_type){
        try {
            Commonfunctions.showTProgress(GuestList.this);
            Commonfunctions.LoadPreferences(GuestList.this);
            API_Services.Copy_link(GuestList.this, event_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // The progress indicator is dismissed before parsing, so it also goes away
                    // when the response is not valid JSON.
                    Commonfunctions.dismissTProgress();
                    System.out.println("Get_permissions Response :" + result);
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        // The value is discarded, but getString throws when "status" is missing. A
                        // response without status, code or msg then ends in the JSONException
                        // catch and shows nothing.
                        jsonObj.getString("status");
                        String code = jsonObj.getString("code");
                        String message = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            copy_link_message = jsonObj.getString("copy_link_message");

                            if (mode_type.contains("copy")){
                                clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                ClipData clip;
                                clip = ClipData.newPlainText("Copy Link",copy_link_message);
                                clipboard.setPrimaryClip(clip);

                                // A server label is used only when it is non-null and non-empty.
                                // Otherwise the bundled resource string is shown. The same
                                // fallback pattern is repeated for every label below.
                                if (Commonfunctions.copy_clipboard!=null){
                                    if (!Commonfunctions.copy_clipboard.isEmpty()){
                                        Toast.makeText(GuestList.this, Commonfunctions.copy_clipboard, Toast.LENGTH_LONG).show();
                                    }
                                    else{
                                        Toast.makeText(GuestList.this, R.string.copy_clipboard, Toast.LENGTH_LONG).show();
                                    }
                                }else{
                                    Toast.makeText(GuestList.this, R.string.copy_clipboard, Toast.LENGTH_LONG).show();
                                }

                            }else if (mode_type.contains("share")){
                                Intent share=new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                share.putExtra(Intent.EXTRA_SUBJECT,"Plzcome Party Planner");
                                share.putExtra(Intent.EXTRA_TEXT,copy_link_message);
                                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            // The update code sends the user to EmailActivated in "Splash" mode
                            // and finishes this screen, so Back does not return here.
                            Intent emailactivate = new Intent(GuestList.this, EmailActivated.class);
                            emailactivate.putExtra("MODE", "Splash");
                            startActivity(emailactivate);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else {
                            // Clears the not-touchable window flag so the screen accepts touches
                            // again before the error snackbar appears.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(message, GuestList.this, parent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            // Only catches exceptions raised while starting the request. Exceptions inside the
            // callback are handled there.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Reuses a generic bottom sheet layout. Its received, sent and past rows are relabelled as
     * accepted, declined and no answer, and the drafts row is hidden. Rows map to the filters
     * "All", "ACCEPTED", "DECLINED" and "PENDING", which are passed as written.
     */
    private void OpenBottomSheet_sorting(){

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(R.layout.fragment_bottom_sheet);

        allLayout = sheetDialog.findViewById(R.id.allLayout);
        acceptedLayout = sheetDialog.findViewById(R.id.receivedLayout);
        declinedLayout = sheetDialog.findViewById(R.id.sentLayout);
        noAnswerLayout = sheetDialog.findViewById(R.id.pastLayout);
        ((LinearLayout) sheetDialog.findViewById(R.id.draftsLayout)).setVisibility(View.GONE);

        all = sheetDialog.findViewById(R.id.all);
        accepted = sheetDialog.findViewById(R.id.received);
        declined = sheetDialog.findViewById(R.id.sent);
        noAnswer = sheetDialog.findViewById(R.id.past);

        all.setText(getResources().getString(R.string.all));
        accepted.setText(getResources().getString(R.string.accepted));
        declined.setText(getResources().getString(R.string.declined));
        noAnswer.setText(getResources().getString(R.string.no_answer));

        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guestType.setText(getResources().getString(R.string.all));
                // The list is cleared before the connectivity check, so it stays empty when
                // offline or when event_id is null or empty. In those cases no request is made,
                // though the label has already changed. The sheet is dismissed on every path.
                guestModelArrayList.clear();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "All");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        noAnswerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guestType.setText(getResources().getString(R.string.no_answer));
                guestModelArrayList.clear();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "PENDING");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        acceptedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guestType.setText(getResources().getString(R.string.accepted));
                guestModelArrayList.clear();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "ACCEPTED");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        declinedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                guestType.setText(getResources().getString(R.string.declined));
                guestModelArrayList.clear();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    if (event_id!=null && !event_id.isEmpty()){
                        GetGuests(event_id, "DECLINED");
                    }
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                sheetDialog.dismiss();
            }
        });

        sheetDialog.show();
    }

    /**
     * Opens the edit dialog for one guest, prefilled with name, email and phone. contact_id
     * identifies the guest when the edit is saved. The create-invitation icon and the
     * remove-contact link are hidden in this mode.
     */
    private void AddDialog(String contact_id,String name,String email,String phone,String image) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(GuestList.this);
        View mView = getLayoutInflater().inflate(R.layout.alert_layout, null);
        alertDialog.setView(mView);
        // Called before the dialog is built or shown, so the keyboard request is made while the
        // activity window still has focus.
        showKeyboard();

        xet_signin_name = mView.findViewById(R.id.xet_signin_name);
        xet_email = mView.findViewById(R.id.xet_email);
        xet_mob = mView.findViewById(R.id.xet_mob);

        title = mView.findViewById(R.id.title);

        if (Commonfunctions.edit_plzcomer!=null){
            if (!Commonfunctions.edit_plzcomer.isEmpty()){
                title.setText(Commonfunctions.edit_plzcomer);
            }else {
                title.setText(getResources().getString(R.string.edit_plzcomer));
            }
        }else {
            title.setText(getResources().getString(R.string.edit_plzcomer));
        }

        xiv_login_createinvitation = mView.findViewById(R.id.xiv_login_createinvitation);
        xiv_login_createinvitation.setVisibility(View.GONE);

        removeContact = mView.findViewById(R.id.removeContact);
        removeContact.setVisibility(View.GONE);

        if (Commonfunctions.name!=null){
            if (!Commonfunctions.name.isEmpty()){
                xet_signin_name.setHint(Commonfunctions.name);
            }else {
                xet_signin_name.setHint(getResources().getString(R.string.name));
            }
        }else{
            xet_signin_name.setHint(getResources().getString(R.string.name));
        }

        if (Commonfunctions.email!=null){
            if (!Commonfunctions.email.isEmpty()){
                xet_email.setHint(Commonfunctions.email);
            }else {
                xet_email.setHint(getResources().getString(R.string.email));
            }
        }else{
            xet_email.setHint(getResources().getString(R.string.email));
        }

        if (Commonfunctions.mobile_number!=null){
            if (!Commonfunctions.mobile_number.isEmpty()){
                xet_mob.setHint(Commonfunctions.mobile_number);
            }else {
                xet_mob.setHint(getResources().getString(R.string.mobile_number));
            }
        }else{
            xet_mob.setHint(getResources().getString(R.string.mobile_number));
        }

        // Text is set after the hints, so the hints show only once a field is cleared.
        xet_signin_name.setText(name);
        xet_email.setText(email);
        xet_mob.setText(phone);

        closeDialog = mView.findViewById(R.id.tv_close);
        cancel = mView.findViewById(R.id.cancel_btn);
        if (Commonfunctions.cancel!=null){
            if (!Commonfunctions.cancel.isEmpty()){
                cancel.setText(Commonfunctions.cancel);
            }else {
                cancel.setText(getResources().getString(R.string.cancel));
            }
        }else {
            cancel.setText(getResources().getString(R.string.cancel));
        }

        done = mView.findViewById(R.id.done_btn);
        if (Commonfunctions.done!=null){
            if (!Commonfunctions.done.isEmpty()){
                done.setText(Commonfunctions.done);
            }else {
                done.setText(getResources().getString(R.string.done));
            }
        }else {
            done.setText(getResources().getString(R.string.done));
        }

        profile_pic = mView.findViewById(R.id.profile_pic);

        // A failure while starting the image load is logged, and the dialog still opens.
        try {
            Glide.with(GuestList.this).load(image).into(profile_pic);
        }catch (Exception e){
            e.printStackTrace();
        }

        warning_alert = mView.findViewById(R.id.warning_alert);

        warning_alert.setVisibility(View.GONE);

        final AlertDialog dialog = alertDialog.create();

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideKeyboard();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hideKeyboard();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Reads the fields at the moment Done is pressed, not the values passed in.
                String xname = xet_signin_name.getText().toString();
                String xemail = xet_email.getText().toString();
                String xphone = xet_mob.getText().toString();
                if(Commonfunctions.isInternetOn(GuestList.this)){
                    // Edit_info takes email before name. Keep this argument order when changing
                    // the call.
                    Edit_info(contact_id, xemail, xname, xphone);
                }else{
                    Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet), GuestList.this, parent);
                }
                // The dialog closes even when offline, so the typed changes are discarded in that
                // case.
                dialog.dismiss();
            }
        });

        if (dialog.getWindow()!=null){
            // A transparent window background lets the layout's own background shape show without
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();
    }

    /**
     * toggleSoftInput flips the keyboard state instead of setting it. Calling this while the
     * keyboard is already visible can hide it.
     */
    public void showKeyboard() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * This is also a toggle. When the keyboard is already hidden, this call can show it instead.
     */
    public void hideKeyboard() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
           inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }

    /**
     * Asks the server to remind this event's guests. Any SMS messages the server returns are
     * passed to SendSMS_OK.
     */
    private void Send_Reminder(String event_id){
        try {
            Commonfunctions.showTProgress(GuestList.this);
            Commonfunctions.LoadPreferences(GuestList.this);
            API_Services.Send_Reminder(GuestList.this, event_id, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result) {
                    // Dismissed first so every response path, including malformed JSON, removes
                    // the progress indicator.
                    Commonfunctions.dismissTProgress();
                    System.out.println("Get_permissions Response :" + result);
                    try {
                        JSONObject jsonObj = new JSONObject(result);
                        jsonObj.getString("status");
                        String code = jsonObj.getString("code");
                        String message = jsonObj.getString("msg");
                        if (code.equals(AppConstants.SUCCESS_CODE)) {

                            String sms_permission = jsonObj.getString("sms_permission");
                            // parseBoolean is true only for "true" in any letter case. Any other
                            // value, including "1" or "yes", takes the no-SMS branch.
                            boolean isSMS = Boolean.parseBoolean(sms_permission);

                            if (isSMS) {

                                // getJSONArray throws when "sms_notification" is missing while
                                // sms_permission is true. That response then ends in the catch and
                                // shows no message.
                                smslist_array = jsonObj.getJSONArray("sms_notification");

                                // With a non-empty list, SendSMS_OK takes over and no success
                                // snackbar is shown here. An empty list counts as a completed
                                // reminder.
                                if (smslist_array.length() != 0){
                                    SendSMS_OK(smslist_array);
                                }else {
                                    if (Commonfunctions.reminder_sent!=null){
                                        if (!Commonfunctions.reminder_sent.isEmpty()){
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.reminder_sent, GuestList.this, parent);
                                        }else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                        }
                                    }else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                    }
                                }
                            }else {
                                if (Commonfunctions.reminder_sent!=null){
                                    if (!Commonfunctions.reminder_sent.isEmpty()){
                                        Commonfunctions.showsuccesssnackbar(Commonfunctions.reminder_sent, GuestList.this, parent);
                                    }else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                    }
                                }else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, parent);
                                }
                                // The reminder is still reported as sent. Only the SMS step is
                                // skipped, and that is recorded in the log.
                                Timber.tag("GuestList").d("No SMS permission.");
                            }

                        } else if (code.equals(AppConstants.UPDATE_CODE)) {
                            Intent emailactivate = new Intent(GuestList.this, EmailActivated.class);
                            emailactivate.putExtra("MODE", "Splash");
                            startActivity(emailactivate);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();
                        } else {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(message, GuestList.this, parent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
}
