package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.GuestModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Activity listing an event's guests. After every successful edit, delete, save or co-host change,
 * it re-fetches the guests for the filter currently shown in guestType.
 */
public class GuestList extends AppCompatActivity {
    private View parent;
    private TextView guestType,all,accepted,declined;
    String event_id;
    public static HashMap<String, String> sms_hmap;
    public static HashSet<HashMap<String, String>> hashSet_sms;
    /**
     * Sends the edited name, email and mobile for guestId. It then reports which of email and
     * mobile the server says changed, and reloads the list.
     */
    private void Edit_info(String name, String email, String mobile, String guestId)
    {

        try
        {Commonfunctions.showTProgress(GuestList.this);
                Commonfunctions.LoadPreferences(GuestList.this);

                API_Services.Edit_User_info(GuestList.this, Commonfunctions.Token_key, name, mobile, email, guestId, new Server_Callback() {
                    @Override
                    public void onSuccess(String response)
                    {
                        Commonfunctions.dismissTProgress();
                        System.out.println("Get_permissions Response :" + response);
                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            // The value is discarded, but getString throws JSONException when
                            // "status" is missing. A reply without it is therefore dropped like
                            // malformed JSON.
                            jsonObj.getString("status");
                            String str_code = jsonObj.getString("code");
                            final String str_msg = jsonObj.getString("msg");
                            if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                                String email_changed = jsonObj.getString("email_changed");
                                String mobile_changed = jsonObj.getString("mobile_number_changed");
                                // contains is a substring test, so any value containing "true"
                                // counts. When neither field reports a change, no snackbar is
                                // shown, but the list is still refreshed below.
                                if (email_changed.contains("true") && mobile_changed.contains("false")) {
                                    if (Commonfunctions.email_changed_guest != null) {
                                        if (!Commonfunctions.email_changed_guest.isEmpty()) {
                                            // The regex "\\\\" matches one literal backslash, so
                                            // every backslash in the server text is removed. For
                                            // example, "It\'s" becomes "It's".
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.email_changed_guest.replaceAll("\\\\",""), GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.email_changed_guest), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.email_changed_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                } else if (mobile_changed.contains("true") && email_changed.contains("false")) {
                                    if (Commonfunctions.mobile_changed_guest != null) {
                                        if (!Commonfunctions.mobile_changed_guest.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.mobile_changed_guest.replaceAll("\\\\",""), GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                } else if (email_changed.contains("true") && mobile_changed.contains("true")) {
                                    if (Commonfunctions.email_mobile_changed_guest != null) {
                                        if (!Commonfunctions.email_mobile_changed_guest.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.email_mobile_changed_guest.replaceAll("\\\\",""), GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.email_mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.email_mobile_changed_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                }
                                // The filter label is matched against these localized strings in
                                // this order, and the first match wins. A label that matches none
                                // of them triggers no refresh. The status values are sent exactly
                                // as written, including the mixed-case "All".
                                String type = guestType.getText().toString();
                                if (type.contains(getResources().getString(R.string.accepted))) {
                                    GetGuests(GuestList.this.event_id, "ACCEPTED");

                                } else if (type.contains(getResources().getString(R.string.no_answer))) {
                                    GetGuests(GuestList.this.event_id, "PENDING");

                                } else if (type.contains(getResources().getString(R.string.all))) {
                                    GetGuests(GuestList.this.event_id, "All");

                                } else if (type.contains(getResources().getString(R.string.declined))) {
                                    GetGuests(GuestList.this.event_id, "DECLINED");

                                }
                            } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                                Intent in = new Intent(GuestList.this, EmailActivated.class);
                                in.putExtra("MODE", "Splash");
                                startActivity(in);
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                finish();

                            } else {
                                // Clears FLAG_NOT_TOUCHABLE so the screen accepts touches again
                                // after a server error.
                                GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                            }
                        } catch (JSONException e) {
                            // print the stack trace
                            e.printStackTrace();
                        }
                    }
                });

        }
        catch (Exception e)
        {
            // Dismisses the progress shown above if the request could not be started. Once the
            // callback runs, onSuccess dismisses it instead.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
    /**
     * Offers to open the SMS app for each entry in smsList, where each entry holds "number" and
     * "message", or to confirm email only.
     */
    private void SendSMS_OK(JSONArray smsList)
    {
        // An empty list shows no dialog and leaves sms_hmap and hashSet_sms as they were.
        if(smsList.length()!=0)
        {
            // Both statics are replaced with new empty collections on each non-empty call, so
            // anything they held from an earlier call is gone.
            sms_hmap = new HashMap<>();
            hashSet_sms = new HashSet<>();



            String prompt = null;
            // Server-supplied text is used when it is non-null and non-empty; otherwise the
            // bundled string resource is used. The same fallback is repeated for every message in
            // this class.
            if (Commonfunctions.invitation_sent_mail != null) {
                if (!Commonfunctions.invitation_sent_mail.isEmpty()) {
                    prompt  = Commonfunctions.invitation_sent_mail;
                } else {
                    prompt  = getResources().getString(R.string.invitation_sent_mail);
                }
            } else {
                prompt  = getResources().getString(R.string.invitation_sent_mail);;
            }
            // Every "#" in the prompt is replaced with the entry count. With three entries, "#
            // invitations" becomes "3 invitations".
            String message = prompt.replace("#",String.valueOf(smsList.length()));
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            if (Commonfunctions.SMS_INVITATION_TEXT != null) {
                if (!Commonfunctions.SMS_INVITATION_TEXT.isEmpty()) {
                    alertDialogBuilder.setTitle(Commonfunctions.SMS_INVITATION_TEXT);
                } else {
                    alertDialogBuilder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
                }
            } else {
                alertDialogBuilder.setTitle(getResources().getString(R.string.SMS_INVITATION_TEXT));
            }
            alertDialogBuilder
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.ok),new DialogInterface.OnClickListener() {
                        // Each entry starts its own SMS screen with request code 100. An entry
                        // missing "message" or "number" is skipped, and the remaining entries are
                        // still processed.
                        public void onClick(DialogInterface dialog,int id)
                        {
                            // open the SMS app once for every entry in the list
                            for(int i=0;i<smsList.length();i++)
                            {
                                try
                                {
                                    JSONObject sms=smsList.getJSONObject(i);
                                    String body=sms.getString("message");
                                    String number=sms.getString("number");
                                    sendSMS(number,body);
                                }
                                catch(JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.EMAIL_ONLY),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Commonfunctions.reminder_sent != null) {
                                if (!Commonfunctions.reminder_sent.isEmpty()) {
                                    Commonfunctions.showsuccesssnackbar(Commonfunctions.reminder_sent, GuestList.this ,GuestList.this.parent);
                                } else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this ,GuestList.this.parent);
                                }
                            } else {
                                Commonfunctions.showsuccesssnackbar(getString(R.string.reminder_sent), GuestList.this, GuestList.this.parent);
                            }
                            dialog.dismiss();
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
    }
    /**
     * Deletes one invitee. type only chooses which success message is shown.
     */
    private void Delete_Invitee(String invitee_id, String type)
    {

        try
        {Commonfunctions.showTProgress(GuestList.this);
                Commonfunctions.LoadPreferences(GuestList.this);

                API_Services.Delete_Invitee(GuestList.this, invitee_id, Commonfunctions.Token_key, new Server_Callback() {
                    @Override
                    public void onSuccess(String response)
                    {
                        Commonfunctions.dismissTProgress();
                        System.out.println("Get_permissions Response :" + response);
                        try {

                            JSONObject jsonObj = new JSONObject(response);
                            jsonObj.getString("status");
                            String str_code = jsonObj.getString("code");
                            final String str_msg = jsonObj.getString("msg");
                            if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                                // contentEquals compares the exact text, so only "co_host" picks
                                // the co-host message. Any other value gets the invitee message.
                                if (type.contentEquals("co_host")) {
                                    if (Commonfunctions.cohost_delete != null) {
                                        if (!Commonfunctions.cohost_delete.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.cohost_delete, GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.cohost_delete), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.cohost_delete), GuestList.this ,GuestList.this.parent);
                                    }
                                } else {
                                    if (Commonfunctions.invitee_delete != null) {
                                        if (!Commonfunctions.invitee_delete.isEmpty()) {
                                            Commonfunctions.showsuccesssnackbar(Commonfunctions.invitee_delete, GuestList.this ,GuestList.this.parent);
                                        } else {
                                            Commonfunctions.showsuccesssnackbar(getString(R.string.invitee_delete), GuestList.this ,GuestList.this.parent);
                                        }
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.invitee_delete), GuestList.this ,GuestList.this.parent);
                                    }
                                }
                                String guest_type = guestType.getText().toString();
                                if (guest_type.contains(getResources().getString(R.string.accepted))) {
                                    GetGuests(GuestList.this.event_id, "ACCEPTED");

                                } else if (guest_type.contains(getResources().getString(R.string.no_answer))) {
                                    GetGuests(GuestList.this.event_id, "PENDING");

                                } else if (guest_type.contains(getResources().getString(R.string.all))) {
                                    GetGuests(GuestList.this.event_id, "All");

                                } else if (guest_type.contains(getResources().getString(R.string.declined))) {
                                    GetGuests(GuestList.this.event_id, "DECLINED");

                                }
                            } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                                Intent in = new Intent(GuestList.this, EmailActivated.class);
                                in.putExtra("MODE", "Splash");
                                startActivity(in);
                                finish();

                            } else {
                                GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                            }
                        } catch (JSONException e) {
                            // print the stack trace
                            e.printStackTrace();
                        }
                    }
                });

        }
        catch (Exception e)
        {
            // Dismisses the progress if the request could not be started.
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
    /**
     * Sends guest_extra with event_id and mode to the server, then reloads the list. Unlike the
     * edit and delete calls, no progress indicator is shown.
     */
    private void Save_Accompanying_Guest(ArrayList<String> guest_extra,String event_id,boolean flag,String mode)
    {
        try
        {
            // The guest strings are copied into a JSONArray and sent to the server as its JSON
            // text.
            JSONArray guest_list=new JSONArray();


            for(int i=0;i<guest_extra.size();i++)
            {
                guest_list.put(guest_extra.get(i));
            }
            // Logs the list at error level under the "GuestList" tag.
            Timber.tag("GuestList").e(guest_extra.toString());
            Commonfunctions.LoadPreferences(GuestList.this);
                   API_Services.Add_Remove_Guest(GuestList.this,Commonfunctions.Token_key,guest_list.toString(),event_id,mode,new Server_Callback() {
                       @Override
                       public void onSuccess(String response)
                       {
                           // The window is made touchable again as soon as any response arrives,
                           // before parsing, so a JSON failure below does not leave it blocked.
                           GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                           System.out.println("save_accompanying_guest Response :" + response);
                           try {

                               JSONObject jsonObj = new JSONObject(response);
                               jsonObj.getString("status");
                               String str_code = jsonObj.getString("code");
                               final String str_msg = jsonObj.getString("msg");
                               if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                                   String type = guestType.getText().toString();
                                   if (type.contains(getResources().getString(R.string.accepted))) {
                                       GetGuests(GuestList.this.event_id, "ACCEPTED");

                                   } else if (type.contains(getResources().getString(R.string.no_answer))) {
                                       GetGuests(GuestList.this.event_id, "PENDING");

                                   } else if (type.contains(getResources().getString(R.string.all))) {
                                       GetGuests(GuestList.this.event_id, "All");

                                   } else if (type.contains(getResources().getString(R.string.declined))) {
                                       GetGuests(GuestList.this.event_id, "DECLINED");

                                   }
                                   // An empty list with flag true only refreshes. A non-empty
                                   // list, or an empty one with flag false, also shows the saved
                                   // message.
                                   if (guest_extra.size() != 0) {
                                       if (Commonfunctions.accompanying_saved != null) {
                                           if (!Commonfunctions.accompanying_saved.isEmpty()) {
                                               Commonfunctions.showsuccesssnackbar(Commonfunctions.accompanying_saved,GuestList.this ,GuestList.this.parent);
                                           } else {
                                               Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved), GuestList.this ,GuestList.this.parent);
                                           }
                                       } else {
                                           Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved),GuestList.this ,GuestList.this.parent);
                                       }
                                   } else if (!flag) {
                                       if (Commonfunctions.accompanying_saved != null) {
                                           if (!Commonfunctions.accompanying_saved.isEmpty()) {
                                               Commonfunctions.showsuccesssnackbar(Commonfunctions.accompanying_saved,GuestList.this ,GuestList.this.parent);
                                           } else {
                                               Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved),GuestList.this ,GuestList.this.parent);
                                           }
                                       } else {
                                           Commonfunctions.showsuccesssnackbar(getString(R.string.accompanying_saved),GuestList.this ,GuestList.this.parent);
                                       }
                                   }
                               } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                                   Intent in = new Intent(GuestList.this, EmailActivated.class);
                                   in.putExtra("MODE", "Splash");
                                   startActivity(in);
                                   overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                                   finish();

                               } else {
                                   GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                   Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                               }
                           } catch (JSONException e) {
                               // print the stack trace
                               e.printStackTrace();
                           }
                       }
                   });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * flag is passed to the server unchanged; the code here never interprets it.
     */
    private void Add_Remove_CoHost(String guest_id,String flag)
    {
        try
        {
            Commonfunctions.LoadPreferences(GuestList.this);
            API_Services.Add_Remove_CoHost(GuestList.this,Commonfunctions.Token_key,guest_id,flag,new Server_Callback() {
                @Override
                public void onSuccess(String response)
                {
                    GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    System.out.println("save_accompanying_guest Response :" + response);
                    try {

                        JSONObject jsonObj = new JSONObject(response);
                        jsonObj.getString("status");
                        String str_code = jsonObj.getString("code");
                        final String str_msg = jsonObj.getString("msg");
                        if (str_code.equals(AppConstants.SUCCESS_CODE)) {
                            String typ = guestType.getText().toString();
                            if (typ.contains(getResources().getString(R.string.accepted))) {
                                GetGuests(GuestList.this.event_id, "ACCEPTED");

                            } else if (typ.contains(getResources().getString(R.string.no_answer))) {
                                GetGuests(GuestList.this.event_id, "PENDING");

                            } else if (typ.contains(getResources().getString(R.string.all))) {
                                GetGuests(GuestList.this.event_id, "All");

                            } else if (typ.contains(getResources().getString(R.string.declined))) {
                                GetGuests(GuestList.this.event_id, "DECLINED");

                            }
                            // is_co_host is read only after the list refresh has been requested. A
                            // reply without this key still refreshes the list but shows no
                            // message. The message follows the server's answer, not the flag that
                            // was sent.
                            String isCohost = jsonObj.getString("is_co_host");
                            if (isCohost.contentEquals("true")) {
                                if (Commonfunctions.successful_co_host != null) {
                                    if (!Commonfunctions.successful_co_host.isEmpty()) {
                                        Commonfunctions.showsuccesssnackbar(Commonfunctions.successful_co_host, GuestList.this ,GuestList.this.parent);
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.successful_co_host), GuestList.this ,GuestList.this.parent);
                                    }
                                } else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.successful_co_host), GuestList.this ,GuestList.this.parent);
                                }
                            } else {
                                if (Commonfunctions.successful_guest != null) {
                                    if (!Commonfunctions.successful_guest.isEmpty()) {
                                        Commonfunctions.showsuccesssnackbar(Commonfunctions.successful_guest, GuestList.this ,GuestList.this.parent);
                                    } else {
                                        Commonfunctions.showsuccesssnackbar(getString(R.string.successful_guest), GuestList.this ,GuestList.this.parent);
                                    }
                                } else {
                                    Commonfunctions.showsuccesssnackbar(getString(R.string.successful_guest), GuestList.this ,GuestList.this.parent);
                                }
                            }

                        } else if (str_code.equals(AppConstants.UPDATE_CODE)) {
                            Intent in = new Intent(GuestList.this, EmailActivated.class);
                            in.putExtra("MODE", "Splash");
                            startActivity(in);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                            finish();

                        } else {
                            GuestList.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(str_msg, GuestList.this ,GuestList.this.parent);
                        }
                    } catch (JSONException e) {
                        // print the stack trace
                        e.printStackTrace();
                    }
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one sendSMS passes to startActivityForResult. The result code is
        // not checked, so this snackbar shows even when the user backs out of the SMS app, and it
        // shows once for every SMS screen that returns.
        if(requestCode==100)
        Commonfunctions.showsuccesssnackbar(getString(R.string.email_message_sent), GuestList.this ,GuestList.this.parent);
    }
    /**
     * Opens a messaging app with phone and message filled in; the user still has to send the
     * message there.
     */
    public void sendSMS(String phone, String message)
    {
        try
        {


            // Creating intent
            Intent sms_Intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with an "smsto:" URI opens a messaging app addressed to phone, and the
            // "sms_body" extra pre-fills the text.
            Uri uri = Uri.parse("smsto:" + phone);
            sms_Intent.putExtra("sms_body", message);
            sms_Intent.setData(uri);
            // Check any activity can handle intent
            if (sms_Intent.resolveActivity(getPackageManager()) != null)
            {
                startActivityForResult(sms_Intent, 100);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Non-static inner class, so each adapter holds a reference to the enclosing GuestList.
     */
    class Co_host_Adapter extends RecyclerView.Adapter<Co_host_Adapter.ViewHolder> {
        // Context object.
        Context context;
        // List Object.
        ArrayList<GuestModel> coHostModelList;
        // Constructor Of This Adapter Class.
        public Co_host_Adapter(Context context, ArrayList<GuestModel> coHostModelList) {
            // The list is stored by reference, not copied. Changes the caller makes to it appear
            // here once the adapter is notified.
            this.coHostModelList = coHostModelList;
            this.context = context;
        }
        // This method creates views for the RecyclerView by inflating the layout content_guest_list in the respective view holder.
        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            // Inflate the layout XML to create the corresponding view objects.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_guest_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }
    }
}
