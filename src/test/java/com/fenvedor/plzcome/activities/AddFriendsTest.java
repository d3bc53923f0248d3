/*
 * Tests choosing guests for an event in AddFriends, with the test server holding the data. Before
 * each test, a host is signed in, the app is allowed to read contacts, and a sent event is
 * created. Tests change that event's row map with put and read the app's effects back from the
 * same map or from the server's tables. Activities that the app starts are caught with nextStarted
 * and built by hand from their intents. Helpers find list rows by their visible text and fill the
 * friend dialog, and the Contacts provider answers the contacts tab's queries.
 */
package com.fenvedor.plzcome.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.fragments.PlzComertabFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen gives the lists room to lay out their rows, and row() finds only rows that exist
 * as child views.
 */
@Config(qualifiers = "h2000dp")
public class AddFriendsTest extends AppTest {

    /**
     * The signed-in host and the event row, both set up anew before each test.
     */
    private Map<String, Object> host;
    private Map<String, Object> event;

    @Before
    public void event() {
        // signedIn already loaded the preferences, so they are loaded again below to pick up
        // ALLOW_CONTACTS.
        host = signedIn("Hanna Host");
        app().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit().putString("ALLOW_CONTACTS", "true").commit();
        Commonfunctions.LoadPreferences(app());
        // checkbox_arraylist is a static list, so it would keep guests chosen in an earlier test
        // unless it is emptied here.
        Commonfunctions.checkbox_arraylist.clear();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The returned map is the row the server keeps, so later puts on it change what the app
        // loads, and the server's updates show up in it.
        event = server.db.table("events").insert("host_id", host.get("id"), "name", "Summer party", "status", "sent",
                "is_poll", "false", "is_extra_guest_available", "false");
    }

    /** The device's address book (the host's part): one contact with a mobile number only. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are the app's projection, so each added row must give one value
            // per requested column, in the app's order.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                // This contact's id "7" is the key the phone query below must be asked for.
                cursor.addRow(new Object[]{"7", "Pia Phone", null, 1});
            } else if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && args[0].equals("7")) {
                cursor.addRow(new Object[]{"+4511223344"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Opens the screen for an existing event, with the id under EVENT_ID and MODE GUEST.
     */
    private AddFriends open() {
        Intent intent = new Intent(app(), AddFriends.class).putExtra("EVENT_ID", String.valueOf(event.get("id")))
                .putExtra("MODE", "GUEST").putExtra("event_name", "Summer party");
        return Robolectric.buildActivity(AddFriends.class, intent).setup().get();
    }

    /** The guests step of creating the event. */
    private AddFriends openCreating() {
        // The event-creation step passes its id under item_id instead, together with an event
        // type.
        Intent intent = new Intent(app(), AddFriends.class).putExtra("item_id", String.valueOf(event.get("id")))
                .putExtra("MODE", "CREATE_EVENT").putExtra("event_name", "Summer party").putExtra("event_type_id", "1");
        return Robolectric.buildActivity(AddFriends.class, intent).setup().get();
    }

    /** The row showing name in any of the screen's lists. */
    private static View row(View root, String name) {
        // A row is taken to be a direct child of a RecyclerView whose texts contain name; the
        // search does not go into nested lists inside a row.
        if (root instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) root).getChildCount(); i++) {
                if (texts(((RecyclerView) root).getChildAt(i)).contains(name)) {
                    return ((RecyclerView) root).getChildAt(i);
                }
            }
        } else if (root instanceof ViewGroup) {
            // Outside a list, the search recurses depth-first and returns the first match found;
            // it returns null when no list shows name.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View waitForRow(AddFriends screen, String name) {
        // waitUntil cannot hand back the view, so the row is looked up once more after it appears.
        waitUntil(name, () -> row(screen.getWindow().getDecorView(), name) != null);
        return row(screen.getWindow().getDecorView(), name);
    }

    private View friendsTab(AddFriends screen) {
        // Only the fragment's own view is searched, so a list in another tab cannot match; if no
        // PlzComertabFragment is attached, the test fails with an AssertionError.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlzComertabFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no friends tab");
    }

    /**
     * An empty string leaves that field blank. The done click submits the dialog, which is then
     * handled by the screen.
     */
    private static void fill(Dialog dialog, String name, String email, String mobile) {
        ((EditText) dialog.findViewById(R.id.xet_signin_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.xet_email)).setText(email);
        ((EditText) dialog.findViewById(R.id.xet_mob)).setText(mobile);
        // The done click submits the dialog, which is then handled by the screen.
        dialog.findViewById(R.id.done_btn).performClick();
    }

    @Test
    public void invitesAFriendAndAPhoneContact() {
        // One saved friend with an email and no mobile, who is chosen from the first tab.
        server.db.table("plzcomers").insert("owner_id", host.get("id"), "name", "Fay Friend", "email", "fay@example.com", "mobile", "", "image", "");
        // The provider is registered before AddFriends opens, so the contacts tab reads Pia from
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        Intent guestList = new Intent(app(), GuestList.class).putExtra("event_id", String.valueOf(event.get("id")))
                .putExtra("is_own_event", "true").putExtra("SUMMARY_STATUS", "INVITED").putExtra("mode", "All");
        GuestList list = Robolectric.buildActivity(GuestList.class, guestList).setup().get();
        // The card is not visible right after setup, so the test waits for it before clicking.
        waitUntil("the add-guests card", () -> list.findViewById(R.id.card_view_addFriend).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.card_view_addFriend).performClick();
        // The intent that GuestList started is used to build AddFriends, so the screen gets the
        // extras GuestList passes.
        AddFriends screen = Robolectric.buildActivity(AddFriends.class, nextStarted("AddFriends")).setup().get();

        waitForRow(screen, "Fay Friend").findViewById(R.id.button_layout).performClick();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitForRow(screen, "Pia Phone").findViewById(R.id.button_layout).performClick();
        // texts() ends each text with a newline, so "2\n" means the badge shows exactly 2.
        waitUntil("two chosen", () -> texts(screen.findViewById(R.id.badge)).equals("2\n"));
        screen.findViewById(R.id.toolbarButton).performClick();

        // Pia has no email: the host's SMS app would send her invitation; Fay's went by email
        waitUntil("the SMS prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the SMS prompt is answered with its negative button, the app moves on to
        // InviteSuccess.
        Intent done = nextStarted("InviteSuccess");
        assertEquals(InviteSuccess.class.getName(), done.getComponent().getClassName());
        assertEquals("ADD_FRIEND", done.getStringExtra("MODE"));
        // Only Fay has an email, so the one email row for the event must be hers.
        assertEquals("fay@example.com", server.db.table("emails").find("event_id", event.get("id")).get("to"));

        // A fresh GuestList from the same intent loads the guests from the server again.
        GuestList after = Robolectric.buildActivity(GuestList.class, guestList).setup().get();
        waitUntil("both guests", () -> texts(after).contains("Fay Friend") && texts(after).contains("Pia Phone"));
        // Pia was saved as a guest under the mobile number that the phone query returned.
        assertEquals("+4511223344", server.db.table("guests").find("mobile", "+4511223344").get("mobile"));
    }

    @Test
    public void createdEventShowsItsSummaryThenSendsTheInvitations() {
        // Creating an event starts from a draft; the put changes the server's own row.
        event.put("status", "draft");
        server.db.table("plzcomers").insert("owner_id", host.get("id"), "name", "Fay Friend", "email", "fay@example.com", "mobile", "", "image", "");
        AddFriends screen = openCreating();
        waitForRow(screen, "Fay Friend").findViewById(R.id.button_layout).performClick();
        screen.findViewById(R.id.toolbarButton).performClick();

        // In creation mode, the toolbar button saves the guests and opens the event summary before
        // anything is sent.
        Intent next = nextStarted("the summary");
        assertEquals("ADD_FRIENDS", next.getStringExtra("MODE"));
        assertEquals("Fay Friend", server.db.table("guests").find("event_id", event.get("id")).get("name"));
        // Saving the guests leaves the event a draft, and no invitation has gone out yet.
        assertEquals("draft", event.get("status"));
        Event_details summary = Robolectric.buildActivity(Event_details.class, next).setup().get();
        waitUntil("the Send button", () -> summary.findViewById(R.id.doneButton).getVisibility() == View.VISIBLE);
        assertTrue(texts(summary).contains("Summer party"));
        summary.findViewById(R.id.doneButton).performClick();
        Intent done = nextStarted("InviteSuccess");
        assertEquals(InviteSuccess.class.getName(), done.getComponent().getClassName());
        assertEquals("send", done.getStringExtra("MODE"));
        // The summary's Send button marks the event sent and emails the saved guest.
        assertEquals("sent", event.get("status"));
        assertEquals("fay@example.com", server.db.table("emails").find("event_id", event.get("id")).get("to"));
    }

    @Test
    public void backWhileTheChosenAreFilteredSavesTheOthersToo() {
        event.put("status", "draft");
        server.db.table("plzcomers").insert("owner_id", host.get("id"), "name", "Fay Friend", "email", "fay@example.com", "mobile", "", "image", "");
        server.db.table("plzcomers").insert("owner_id", host.get("id"), "name", "Gus Guest", "email", "gus@example.com", "mobile", "", "image", "");
        AddFriends screen = openCreating();
        // Both friends are chosen before any filter is applied.
        waitForRow(screen, "Fay Friend").findViewById(R.id.button_layout).performClick();
        waitForRow(screen, "Gus Guest").findViewById(R.id.button_layout).performClick();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        pause(300);
        ((EditText) screen.findViewById(R.id.addFriendsSearch)).setText("fay");
        // Under the filter only Fay is listed, and clicking her again takes her out of the choice,
        // leaving Gus chosen but hidden.
        waitForRow(screen, "Fay Friend").findViewById(R.id.button_layout).performClick();
        waitUntil("one chosen", () -> texts(screen.findViewById(R.id.badge)).equals("1\n"));
        screen.onBackPressed();
        // Back saves the choice, and exactly one guest row must appear for the event.
        waitUntil("the save", () -> server.db.table("guests").where("event_id", event.get("id")).size() == 1);
        // The saved guest is Gus, who was hidden by the filter, not Fay, who was taken out.
        assertEquals("Gus Guest", server.db.table("guests").find("event_id", event.get("id")).get("name"));
    }

    @Test
    public void sendsNothingWhenNobodyIsChosen() {
        AddFriends screen = open();
        // The pause lets the screen load before the send button is clicked.
        pause(300);
        screen.findViewById(R.id.toolbarButton).performClick();
        // The refusal is looked for among the screen's visible texts.
        waitUntil("the refusal", () -> texts(screen).contains("Please choose at least one guest."));
        assertTrue(server.db.table("guests").where("event_id", event.get("id")).isEmpty());
    }

    @Test
    public void backKeepsTheGuestsAlreadyInvited() {
        // A guest who was already invited, with an empty account id, set up before the screen
        // opens.
        server.db.table("guests").insert("event_id", event.get("id"), "account_id", "", "name", "Gus Guest",
                "email", "gus@example.com", "mobile", "", "status", "INVITED", "co_host", "0", "link_code", "abc123");
        AddFriends screen = open();
        pause(300);
        screen.onBackPressed();
        pause(1000);
        // Back closes the screen and leaves the existing guest as the only row: nothing removed
        // and nothing added.
        assertTrue(screen.isFinishing());
        assertEquals(1, server.db.table("guests").where("event_id", event.get("id")).size());
    }

    @Test
    public void addsEditsAndRemovesFriends() {
        AddFriends screen = open();
        // The empty layout shows that the host has no friends yet and that the tab has loaded.
        waitUntil("the friends tab", () -> friendsTab(screen).findViewById(R.id.emptyMainLayout).getVisibility() == View.VISIBLE);

        friendsTab(screen).findViewById(R.id.mainAddFriend).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // A friend with neither email nor mobile is refused with a toast.
        fill(add, "Fay Friend", "", "");
        waitUntil("the refusal", () -> "Please enter an email or a mobile number.".equals(ShadowToast.getTextOfLatestToast()));
        // The same dialog is filled again after the refusal.
        fill(add, "Fay Friend", "fay@example.com", "");
        waitForRow(screen, "Fay Friend");
        // The host owns exactly this one friend row.
        Map<String, Object> fay = server.db.table("plzcomers").find("owner_id", host.get("id"));
        assertEquals("Fay Friend", fay.get("name"));

        waitForRow(screen, "Fay Friend").performClick();
        // Clicking a row opens the edit dialog, where the name and mobile are changed.
        fill(ShadowDialog.getLatestDialog(), "Fay Fischer", "fay@example.com", "+4599887766");
        waitForRow(screen, "Fay Fischer");
        // fay is the server's row map, so the edit is visible in it without another lookup.
        assertEquals("+4599887766", fay.get("mobile"));

        waitForRow(screen, "Fay Fischer").performClick();
        // In the same dialog, removeContact deletes the friend.
        ShadowDialog.getLatestDialog().findViewById(R.id.removeContact).performClick();
        waitUntil("Fay gone", () -> server.db.table("plzcomers").where("owner_id", host.get("id")).isEmpty());
        // The row must go both on the server and in the list.
        waitUntil("her row gone", () -> row(screen.getWindow().getDecorView(), "Fay Fischer") == null);
    }
}
