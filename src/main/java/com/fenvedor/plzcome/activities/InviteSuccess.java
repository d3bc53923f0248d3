/*
 * Shows a confirmation screen whose headline text is requested through
 * API_Services.Response_Message, using a key chosen from the MODE extra. onCreate binds the views
 * and the OK label, reads MODE and calls ResponseMessage with the mapped key; "send" also shows a
 * description and every other mode hides it. The callback writes the returned message into
 * text_invite as HTML and dismisses the progress indicator on each outcome it handles. OK clears
 * the shared checkbox list and starts Homepage_Optimized as a fresh task.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteSuccess extends AppCompatActivity implements View.OnClickListener {

    /**
     * Runs before onCreate, so resources in this activity resolve through the context wrapped for
     * the stored user language.
     */
    @Override
    protected void attachBaseContext (Context newBase)
    {
        super.attachBaseContext(LanguageHelper.wrap(newBase,LanguageHelper.getUserLanguage(newBase)));
    }
    View parentLayout;
    /**
     * Starts as "" but is replaced by whatever the MODE extra holds, which is null when the key is
     * absent. Hence the null checks before each use.
     */
    private String mode = "";
    private String new_user = "";
    private TextView text_invite, desc_invite;
    Button invite_okBtn;
    API_Services appservice;

    @Override
    public void onBackPressed() {

       // Uses contains rather than equality, so any mode that includes "send" opens
       // Homepage_Optimized; every other mode takes the default Back behaviour.
       if(mode != null && mode.contains("send"))
       {
        Intent intent = new Intent(this, Homepage_Optimized.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
       else
       {
        super.onBackPressed();
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_success);

        // Views must be bound before the mode handling below, which sets text and visibility on
        // desc_invite.
        CommonIds();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = (String) bundle.get("MODE");
        }

        // Maps the mode to a message key. Example: "update" requests UPDATE_INVITE_CONFIRMATION,
        // and an unrecognised mode such as "DECLINE_CONFIRMATION" is sent unchanged as its own
        // key.
        if (mode != null && !mode.isEmpty()) {
            if (mode.contentEquals("send")) {
                ResponseMessage("EVENT_CREATION_CONFIRMATION");
                if(Commonfunctions.desc_update!=null)
                {
                    if(!Commonfunctions.desc_update.isEmpty())
                    {
                        // The regex \\n matches a literal backslash followed by n, not a newline.
                        // Each such two-character pair is replaced with the platform line
                        // separator, so "Done\nBye" written with a literal backslash shows on two
                        // lines.
                        String desc = Commonfunctions.desc_update.replaceAll("\\\\n", Objects.requireNonNull(System.getProperty("line.separator")));
                        desc_invite.setText(desc);
                    }
                    else
                    {
                        desc_invite.setText(R.string.desc_update);
                    }
                }
                else {
                    desc_invite.setText(R.string.desc_update);
                }
                desc_invite.setVisibility(View.VISIBLE);
            } else if (mode.contentEquals("update")) {
                desc_invite.setVisibility(View.GONE);
                ResponseMessage("UPDATE_INVITE_CONFIRMATION");
            } else if (mode.contentEquals("db_update")) {
                desc_invite.setVisibility(View.GONE);
                ResponseMessage("DB_UPDATE_INVITE_CONFIRMATION");
            } else if (mode.contentEquals("ADD_FRIEND")) {
                desc_invite.setVisibility(View.GONE);
                ResponseMessage("ADD_FRIEND_CONFIRMATION");
            } else {
                desc_invite.setVisibility(View.GONE);
                ResponseMessage(mode);
            }
            //update for decline
            if (mode.contentEquals("DECLINE_CONFIRMATION")) {
                if (bundle != null) {
                    new_user = bundle.getString("new_user");
                }
            }
        }
    }

    private void CommonIds() {

        parentLayout = findViewById(android.R.id.content);
        text_invite = findViewById(R.id.text_invite);
        desc_invite = findViewById(R.id.desc_invite);
        invite_okBtn = findViewById(R.id.invite_okBtn);

        invite_okBtn.setOnClickListener(this);

        setStringData();
    }

    private void setStringData() {//sets the localized button text

            if(Commonfunctions.ok!=null)
            {
                if(!Commonfunctions.ok.isEmpty())
                {
                    invite_okBtn.setText(Commonfunctions.ok);
                }
                else
                {
                    invite_okBtn.setText(R.string.ok);
                }
            }
            else
            {
                invite_okBtn.setText(R.string.ok);
            }
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.invite_okBtn)
            {
            // checkbox_arraylist is static state shared on Commonfunctions; it is emptied here so
            // it is empty when Homepage_Optimized starts.
            if (Commonfunctions.checkbox_arraylist.size() != 0) {
                Commonfunctions.checkbox_arraylist.clear();
            }
            Intent intent = new Intent(this, Homepage_Optimized.class);
            // NEW_TASK together with CLEAR_TASK discards the existing task, so Homepage_Optimized
            // becomes its only activity; NO_HISTORY keeps it out of the stack once the user leaves
            // it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            finish();
        }
    }

    private void ResponseMessage(final String mode) {//API call to get response message for selected screen
        try {
            // Progress is shown before the request is made; the success branches and both catch
            // blocks dismiss it.
            Commonfunctions.showTProgress(this);
            // Called before Token_key is read on the following lines.
            Commonfunctions.LoadPreferences(this);

            System.out.println("Authtoken loaded:" + (Commonfunctions.Token_key != null));
            API_Services.Response_Message(InviteSuccess.this, Commonfunctions.Token_key, mode, new Server_Callback() {
                @Override
                public void onSuccess(String response) {
                    System.out.println("Response MESSAGE:" + response);
                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        String status = jsonObject.getString("status");
                        final String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Only SUCCESS_CODE changes the text. static_message is itself a JSON
                        // string, parsed a second time to get its "message" field, which is
                        // rendered as HTML.
                        if (code.equals(AppConstants.SUCCESS_CODE)) {
                            String jsonstring = jsonObject.getString("static_message");
                            JSONObject object = new JSONObject(jsonstring);
                            String jo1String = object.getString("message");
                            text_invite.setText(Html.fromHtml(jo1String));
                            Commonfunctions.dismissTProgress();
                        }
                        else if (code.equals(AppConstants.UPDATE_CODE)) {//code for update
                            // UPDATE_CODE only hides the progress indicator and leaves text_invite
                            // unchanged.
                            Commonfunctions.dismissTProgress();
                        } else {
                            // For any other code, the window's FLAG_NOT_TOUCHABLE is cleared so
                            // the screen takes touches again, and then the server's msg is shown
                            // in an error snackbar.
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(msg, InviteSuccess.this, parentLayout);
                            Commonfunctions.dismissTProgress();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Commonfunctions.dismissTProgress();
                    }
                }
        });
    }catch (Exception e){e.printStackTrace();Commonfunctions.dismissTProgress();}
  }
}
