/*
 * Shows a confirmation after an event is saved, with the event type and name passed as extras and
 * two messages. Each message prefers text from Commonfunctions and falls back to string resources.
 * Pressing OK clears the shared checkbox selection list, returns to Homepage_Optimized and
 * finishes this screen.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

public class SavedActivity extends AppCompatActivity {

    private Button okSaved;
    String event_type = "", event_name = "";
    TextView eventType, eventName;
    TextView event_saved_successfully, you_can_view_the_saved_invitations;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Starts the activity on the context returned by LanguageHelper.wrap for the user's stored
        // language.
        super.attachBaseContext(LanguageHelper.wrap(newBase, LanguageHelper.getUserLanguage(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        // Must run before the listener is set, since okSaved is found there.
        CommonIds();

        okSaved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Emptying the shared selection means a later member picker starts with no members
                // checked.
                Commonfunctions.checkbox_arraylist.clear();
                Intent i = new Intent(SavedActivity.this, Homepage_Optimized.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an instance of Homepage_Optimized already in the
                // task is brought forward and the activities above it are finished.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
            }
        });

        if (getIntent().getExtras() != null) {

            Bundle extras = getIntent().getExtras();
            // extras.get returns Object, so each value must be a String or the cast throws
            // ClassCastException. A missing key yields null.
            event_type = (String) extras.get("event_type");
            event_name = (String) extras.get("event_name");
        }

        // A null or empty value leaves the text the layout already holds.
        if (event_type != null) {

            if (!event_type.isEmpty()){

                eventType.setText(event_type);
            }
        }

        if (event_name != null) {

            if (!event_name.isEmpty()){

                eventName.setText(event_name);
            }
        }
    }

    private void CommonIds() {

        eventType = findViewById(R.id.saved_event_type);
        eventName = findViewById(R.id.saved_event_name);
        okSaved = findViewById(R.id.okSaved);
        event_saved_successfully = findViewById(R.id.event_saved_successfully);
        you_can_view_the_saved_invitations = findViewById(R.id.you_can_view_the_saved_invitations);

        setStringData();
    }

    private void setStringData() {

        // A non-empty Commonfunctions text wins, and a null or empty one falls back to the string
        // resource.
        if (Commonfunctions.event_saved_successfully != null) {
            if (!Commonfunctions.event_saved_successfully.isEmpty()) {
                event_saved_successfully.setText(Commonfunctions.event_saved_successfully);
            } else {
                event_saved_successfully.setText(R.string.event_saved_successfully);
            }
        } else {
            event_saved_successfully.setText(R.string.event_saved_successfully);
        }

        if (Commonfunctions.you_can_view_the_saved_invitations != null) {
            if (!Commonfunctions.you_can_view_the_saved_invitations.isEmpty()) {
                you_can_view_the_saved_invitations.setText(Commonfunctions.you_can_view_the_saved_invitations);
            } else {
                you_can_view_the_saved_invitations.setText(R.string.you_can_view_the_saved_invitations);
            }
        } else {
            you_can_view_the_saved_invitations.setText(R.string.you_can_view_the_saved_invitations);
        }

    }

}
