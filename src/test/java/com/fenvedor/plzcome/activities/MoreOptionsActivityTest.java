/*
 * Tests MoreOptionsActivity as opened from an event screen's settings icon, with accounts, events
 * and invitations created on the test server through the CoordinatorScreens helpers. Each test
 * acts on the screen, then checks server tables (event_settings, event_user_settings, events,
 * guests, emails, notifications) or opens the screen again to see the stored state. The host gets
 * the event-wide switches, copy, test invitation and cancel; a guest sees only notification
 * choices.
 */
package com.fenvedor.plzcome.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.fenvedor.plzcome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The coordinator's settings screen: guest permissions, notifications, copy, test invitation and cancel. */
public class MoreOptionsActivityTest extends CoordinatorScreens {

    /**
     * The "true" argument is the one used when the signed-in user hosts the event; the guest test
     * passes "false". Each call builds a new options screen, which is how the tests see saved
     * settings loaded again.
     */
    MoreOptionsActivity options(Map<String, Object> event) {
        open(event, "true").findViewById(R.id.settingsIcon).performClick();
        return follow(MoreOptionsActivity.class, "the options");
    }

    @Test
    public void changeAnEventSettingAndSeeItKept() {
        Map<String, Object> event = event(signedIn("Hanna Host"), "Barbecue");
        MoreOptionsActivity options = options(event);
        Switch useWall = options.findViewById(R.id.useWall);
        assertTrue(useWall.isChecked());

        // The wall switch, the phone-notification switch and spinner position 2 are changed
        // without any save button; the wait polls the server until can_guest_post_on_wall is false
        // and the user's e-mail notification is never.
        useWall.performClick();
        ((Switch) options.findViewById(R.id.phoneNotification)).performClick();
        ((Spinner) options.findViewById(R.id.emailNotificationSpinner)).setSelection(2);
        waitUntil("the settings saved", () -> "false".equals(server.db.table("event_settings").find("event_id", event.get("id")).get("can_guest_post_on_wall"))
                && server.db.table("event_user_settings").find("event_id", event.get("id")) != null
                && "never".equals(server.db.table("event_user_settings").find("event_id", event.get("id")).get("email_notification")));

        // A second options screen must show what was saved; the guest-list switch stays on because
        // it was never touched.
        MoreOptionsActivity again = options(event);
        assertFalse(((Switch) again.findViewById(R.id.useWall)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.guestList)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.phoneNotification)).isChecked());
        assertEquals(2, ((Spinner) again.findViewById(R.id.emailNotificationSpinner)).getSelectedItemPosition());
    }

    @Test
    public void aGuestSeesOnlyTheirOwnNotificationChoices() {
        Map<String, Object> me = signedIn("Gus Guest");
        Map<String, Object> event = event(account("Hanna Host"), "Barbecue");
        invite(event, me, "accepted");
        open(event, "false").findViewById(R.id.settingsIcon).performClick();
        MoreOptionsActivity options = follow(MoreOptionsActivity.class, "the options");

        // Among the guest's visible texts the phone-notification label appears, but neither of the
        // host's guest-permission labels does.
        String shown = texts(options);
        assertTrue(shown.contains(options.getString(R.string.phone_notifications)));
        assertFalse(shown.contains(options.getString(R.string.guests_see_guest_list)));
        assertFalse(shown.contains(options.getString(R.string.guests_post_on_wall)));
    }

    @Test
    public void copyAnEvent() {
        Map<String, Object> event = event(signedIn("Hanna Host"), "New year");
        invite(event, account("Ann Accepted"), "accepted");
        options(event).findViewById(R.id.copy_eventLayout).performClick();

        Intent editor = nextStarted("the copy in the editor");
        assertEquals(New_Event.class.getName(), editor.getComponent().getClassName());
        assertEquals("DRAFTS", editor.getStringExtra("MODE"));
        // The copy is a new draft event whose id arrives in the editor intent; it keeps the name,
        // and the accepted guest is copied back to pending.
        Map<String, Object> copy = server.db.table("events").get(editor.getStringExtra("event_id"));
        assertEquals("New year", copy.get("name"));
        assertEquals("draft", copy.get("status"));
        assertEquals("pending", server.db.table("guests").find("event_id", copy.get("id")).get("status"));
    }

    @Test
    public void aTestInvitationIsMailedToTheHostAlone() {
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> event = event(host, "Garden party");
        invite(event, account("Ann Accepted"), "accepted");
        MoreOptionsActivity options = options(event);
        options.findViewById(R.id.testInvitationLayout).performClick();

        // The test invitation goes only to the host: one e-mail for the event, addressed to the
        // host, greeting the host and naming the host as inviter, and no notification to the
        // accepted guest.
        waitUntil("the confirmation", () -> texts(options).contains("The test invitation is sent to " + host.get("email") + "."));
        List<Map<String, Object>> mails = server.db.table("emails").where("event_id", event.get("id"));
        assertEquals(1, mails.size());
        assertEquals(host.get("email"), mails.get(0).get("to"));
        assertTrue(((String) mails.get(0).get("message")).startsWith("Hi Hanna Host, Hanna Host has invited you to Garden party. Answer here: "));
        assertEquals(0, server.db.table("notifications").where("event_id", event.get("id")).size());
    }

    @Test
    public void cancelAnEventAndAGuestSeesItCancelled() {
        Map<String, Object> ann = account("Ann Accepted");
        Map<String, Object> event = event(signedIn("Hanna Host"), "Picnic");
        invite(event, ann, "accepted");
        MoreOptionsActivity options = options(event);
        options.findViewById(R.id.cancel_eventLayout).performClick();
        // Cancel first shows a dialog that previews the guests' message; the cancellation happens
        // only on its positive button, and the options screen finishes once it is done.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("Picnic has been cancelled by the host."));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the cancellation", options::isFinishing);

        assertEquals("cancelled", event.get("status"));
        // The accepted guest gets an EVENT notification carrying the same text the dialog showed.
        Map<String, Object> told = server.db.table("notifications").find("account_id", ann.get("id"));
        assertEquals("EVENT", told.get("type"));
        assertEquals("Picnic has been cancelled by the host.", told.get("message"));
        // the host may now only copy it
        MoreOptionsActivity after = options(event);
        // A cancelled event no longer offers cancel, but copy stays visible.
        assertEquals(android.view.View.GONE, after.findViewById(R.id.cancel_eventLayout).getVisibility());
        assertEquals(android.view.View.VISIBLE, after.findViewById(R.id.copy_eventLayout).getVisibility());
    }
}
