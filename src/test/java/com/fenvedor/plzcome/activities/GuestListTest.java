/*
 * Exercises the host's GuestList screen. @Before signs in a host and creates an event; guest
 * inserts guest rows for it; open starts the screen as the event owner and waits for the host row.
 * act finds a guest's row by its text and taps it, and choose picks an item from the popup menu
 * that opens. Each test checks both the screen and the server rows, by reading the maps insert
 * returned.
 */
package com.fenvedor.plzcome.activities;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the lists is laid out. */
@Config(qualifiers = "h2000dp")
public class GuestListTest extends AppTest {

    /**
     * Created again before each test, so every test starts with one event and no guests.
     */
    private Map<String, Object> event;

    @Before
    public void event() {
        Map<String, Object> host = signedIn("Hanna Host");
        event = server.db.table("events").insert("host_id", host.get("id"), "name", "Summer party", "status", "sent",
                "is_poll", "false", "is_extra_guest_available", "true");
    }

    /**
     * Guests without an account pass "" as accountId. Every row gets the same link_code, which the
     * copied and shared links are built from.
     */
    private Map<String, Object> guest(String name, String email, String mobile, String status, Object accountId) {
        return server.db.table("guests").insert("event_id", event.get("id"), "account_id", accountId, "name", name,
                "email", email, "mobile", mobile, "status", status, "co_host", "0", "link_code", "abc123");
    }

    private GuestList open() {
        Intent intent = new Intent(app(), GuestList.class).putExtra("event_id", String.valueOf(event.get("id")))
                .putExtra("is_own_event", "true").putExtra("SUMMARY_STATUS", "INVITED").putExtra("mode", "All");
        GuestList screen = Robolectric.buildActivity(GuestList.class, intent).setup().get();
        // A non-empty host title shows that the list has loaded from the server.
        waitUntil("the guest list", () -> ((TextView) screen.findViewById(R.id.host_contact_title)).getText().length() > 0);
        return screen;
    }

    /** Taps the row of name in list and picks the menu item with title. */
    private void act(GuestList screen, int list, String name, int title) {
        RecyclerView rows = screen.findViewById(list);
        View row = null;
        // Only rows attached to the RecyclerView are searched, and the last row whose texts
        // contain the name wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(name)) {
                row = rows.getChildAt(i);
            }
        }
        // The failure message includes all of the screen's texts, to show what was listed instead.
        if (row == null) {
            fail("No row for " + name + " in " + texts(screen));
        }
        row.performClick();
        choose(title);
    }

    private void choose(int title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Hidden items are skipped, and titles are compared with the resolved string. The
            // match is clicked by calling the popup's listener through its shadow.
            if (menu.getItem(i).isVisible() && menu.getItem(i).getTitle().toString().equals(app().getString(title))) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        fail("No menu item " + app().getString(title));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void waitForText(GuestList screen, String text) {
        // A timeout is rethrown with the screen's texts appended, so a failure shows what was on
        // the screen.
        try { waitUntil(text, () -> texts(screen).contains(text)); } catch (AssertionError e) { throw new AssertionError(e.getMessage() + " in " + texts(screen)); }
    }

    @Test
    public void filtersTheListByResponse() {
        guest("Ann Accepted", "ann@example.com", "", "accepted", "");
        guest("Ben Pending", "ben@example.com", "", "pending", "");
        guest("Cid Declined", "cid@example.com", "", "declined", "");
        GuestList screen = open();
        waitForText(screen, "Cid Declined");
        assertTrue(texts(screen).contains("Ann Accepted"));

        screen.findViewById(R.id.filter_image).performClick();
        // The received filter leaves only accepted guests: Ann stays, and Ben and Cid go.
        ShadowDialog.getLatestDialog().findViewById(R.id.receivedLayout).performClick();
        waitUntil("only the accepted", () -> !texts(screen).contains("Ben Pending"));
        assertTrue(texts(screen).contains("Ann Accepted"));
        assertFalse(texts(screen).contains("Cid Declined"));

        screen.findViewById(R.id.filter_image).performClick();
        // The past filter leaves only pending guests: Ben shows and Ann does not.
        ShadowDialog.getLatestDialog().findViewById(R.id.pastLayout).performClick();
        waitForText(screen, "Ben Pending");
        assertFalse(texts(screen).contains("Ann Accepted"));

        // no declined guest left: the empty list says so
        server.db.table("guests").all().stream().filter(g -> "declined".equals(g.get("status")))
                .forEach(g -> g.put("status", "accepted"));
        screen.findViewById(R.id.filter_image).performClick();
        // The sent filter lists declined guests. With none left, the empty-list message is
        // expected.
        ShadowDialog.getLatestDialog().findViewById(R.id.sentLayout).performClick();
        waitForText(screen, app().getString(R.string.you_don_t_have_any_declined_users));
    }

    @Test
    public void recordsAGuestsAnswer() {
        Map<String, Object> ben = guest("Ben Pending", "ben@example.com", "", "pending", "");
        GuestList screen = open();
        waitForText(screen, "Ben Pending");
        act(screen, R.id.guestList, "Ben Pending", R.string.accept);
        // Ben's row map receives the answer the host chose for him; choosing decline next
        // overwrites it.
        waitUntil("the answer", () -> "accepted".equals(ben.get("status")));

        act(screen, R.id.guestList, "Ben Pending", R.string.decline);
        waitUntil("the new answer", () -> "declined".equals(ben.get("status")));
    }

    @Test
    public void hostAnswersAndNamesCompanions() {
        GuestList screen = open();
        // Tapping the host's own row opens the same kind of popup menu as a guest row.
        screen.findViewById(R.id.host_layout).performClick();
        choose(R.string.accompanied_by);
        Dialog names = ShadowDialog.getLatestDialog();
        EditText name = names.findViewById(R.id.nameGuest);
        name.setText("Tom");
        // Enter in the name field adds the typed name before Done saves, and the saved
        // extra_guests list must hold only "Tom".
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        names.findViewById(R.id.done_btn).performClick();
        Map<String, Object> answer = server.db.table("host_answers").find("event_id", event.get("id"));
        waitUntil("the companions", () -> Arrays.asList("Tom").equals(answer.get("extra_guests")));
        waitForText(screen, app().getString(R.string.accompanying_saved));
        waitForText(screen, "Tom");

        screen.findViewById(R.id.host_layout).performClick();
        choose(R.string.decline);
        waitUntil("the host's answer", () -> "declined".equals(answer.get("status")));
    }

    @Test
    public void copiesAndSharesAGuestsLink() {
        guest("Ben Pending", "ben@example.com", "", "pending", "");
        GuestList screen = open();
        waitForText(screen, "Ben Pending");
        act(screen, R.id.guestList, "Ben Pending", R.string.copy_link);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        waitUntil("the link", () -> clipboard.hasPrimaryClip());
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link must mention the event name and contain an /invitation/ path.
        assertTrue(link, link.contains("Summer party") && link.contains("/invitation/"));

        act(screen, R.id.guestList, "Ben Pending", R.string.share_via);
        Intent chooser = nextStarted("the share sheet");
        // The started intent is a chooser. The send intent is inside its EXTRA_INTENT, and its
        // text must equal the copied link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void editsAGuest() {
        Map<String, Object> cid = guest("Cid Contact", "cid@example.com", "", "pending", "");
        GuestList screen = open();
        waitForText(screen, "Cid Contact");
        act(screen, R.id.guestList, "Cid Contact", R.string.edit_info);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.xet_signin_name)).setText("Cid Carlsen");
        ((EditText) edit.findViewById(R.id.xet_email)).setText("cid.c@example.com");
        edit.findViewById(R.id.done_btn).performClick();
        waitForText(screen, app().getString(R.string.email_changed_guest));
        waitForText(screen, "Cid Carlsen");
        // The guest row on the server now holds the edited email.
        assertEquals("cid.c@example.com", cid.get("email"));

        // the server refuses a guest it could not reach
        act(screen, R.id.guestList, "Cid Carlsen", R.string.edit_info);
        edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.xet_email)).setText("");
        ((EditText) edit.findViewById(R.id.xet_mob)).setText("");
        edit.findViewById(R.id.done_btn).performClick();
        waitForText(screen, "Please enter an email or a mobile number.");
        // After the refusal, the stored email is unchanged from the first edit.
        assertEquals("cid.c@example.com", cid.get("email"));
    }

    @Test
    public void removesAGuest() {
        Map<String, Object> ben = guest("Ben Pending", "ben@example.com", "", "pending", "");
        GuestList screen = open();
        waitForText(screen, "Ben Pending");
        act(screen, R.id.guestList, "Ben Pending", R.string.remove);
        // The removal is confirmed with the dialog's negative button, as are promotion and
        // demotion below.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForText(screen, app().getString(R.string.invitee_delete));
        waitUntil("the row gone", () -> !texts(screen).contains("Ben Pending"));
        assertNull(server.db.table("guests").get((String) ben.get("id")));
    }

    @Test
    public void promotesAndDemotesACoHost() {
        Map<String, Object> dora = account("Dora Member");
        // This guest row is tied to Dora's account id.
        Map<String, Object> guest = guest("Dora Member", (String) dora.get("email"), "", "accepted", dora.get("id"));
        GuestList screen = open();
        waitForText(screen, "Dora Member");
        act(screen, R.id.guestList, "Dora Member", R.string.promote_co_host);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForText(screen, app().getString(R.string.successful_co_host));
        // Promotion sets co_host to "1" on the row; demotion sets it back to "0".
        assertEquals("1", guest.get("co_host"));
        // The promoted guest must show up in the empty_co_host_list recycler, and the demotion is
        // done from there.
        waitUntil("Dora among the organizers", () -> texts(screen.findViewById(R.id.empty_co_host_list)).contains("Dora Member"));

        act(screen, R.id.empty_co_host_list, "Dora Member", R.string.demote_guest);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForText(screen, app().getString(R.string.successful_guest));
        assertEquals("0", guest.get("co_host"));
    }

    @Test
    public void remindsByEmailOrBySms() {
        guest("Ben Pending", "ben@example.com", "", "pending", "");
        guest("Pia Phone", "", "+4511223344", "pending", "");
        GuestList screen = open();
        waitForText(screen, "Pia Phone");
        act(screen, R.id.guestList, "Ben Pending", R.string.send_reminder);
        waitForText(screen, app().getString(R.string.reminder_sent));
        // A guest with an email is reminded by mail, recorded on the server with type REMINDER.
        assertEquals("ben@example.com", server.db.table("emails").find("type", "REMINDER").get("to"));

        // a guest with only a mobile number gets the server's text through the host's SMS app
        installSmsApp();
        act(screen, R.id.guestList, "Pia Phone", R.string.send_reminder);
        // The SMS path first shows a dialog, so the test waits for a showing AlertDialog before
        // tapping its positive button.
        waitUntil("the SMS prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda hand the started intent out of the wait.
        Intent[] started = new Intent[1];
        waitUntil("the SMS app", () -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        Intent text = started[0];
        // The SMS intent targets the guest's mobile number, and its body must mention the event
        // name.
        assertEquals("smsto:+4511223344", text.getDataString());
        assertTrue(text.getStringExtra("sms_body").contains("Summer party"));
    }
}
