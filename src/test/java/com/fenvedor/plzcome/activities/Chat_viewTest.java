/*
 * Tests the event chat screen Chat_view with the test server holding the data. Helpers insert
 * events, guests and messages straight into the server's tables and switch the signed-in account
 * by replacing the saved token. open() tears down the previous chat before building the next, so
 * one test can play several members in turn. Rows are found by their visible message text, in the
 * sent or received view, and each result is checked both on screen and in the server's
 * chat_messages, chat_notifications and pushes tables.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class Chat_viewTest extends AppTest {

    /**
     * Inserts a sent event for host on the given date. A date in the past is what makes the chat
     * show the event as completed.
     */
    static Map<String, Object> event(Map<String, Object> host, String name, LocalDate date) {
        return server.db.table("events").insert("host_id", host.get("id"), "name", name, "message", "", "category_id", "",
                "event_type_id", "", "event_type", "Birthday", "image", "", "links", new ArrayList<>(), "location", "Copenhagen",
                "latitude", "", "longitude", "", "date", date.toString(), "start_time", "18:00", "end_time", "23:00",
                "is_poll", "false", "status", "sent", "created", LocalDateTime.now().toString());
    }

    /**
     * Adds account to event's guests with the given status, such as "accepted".
     */
    static Map<String, Object> guest(Map<String, Object> event, Map<String, Object> account, String status) {
        return server.db.table("guests").insert("event_id", event.get("id"), "account_id", account.get("id"),
                "name", account.get("name"), "email", account.get("email"), "mobile", "", "status", status, "co_host", "0");
    }

    /** The app signed in as account instead. */
    static void signInAs(Map<String, Object> account) {
        // Only the token is replaced; the other keys keep what signedIn wrote. LoadPreferences
        // makes Commonfunctions read the new token.
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN_KEY", (String) account.get("token")).commit();
        Commonfunctions.LoadPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The controllers of chats opened in the current test, so that the next open() can close them.
     */
    private final List<ActivityController<Chat_view>> opened = new ArrayList<>();

    /** The chat of event as the event page opens it (its polling stops when the next one opens). */
    private Chat_view open(Map<String, Object> event) {
        for (ActivityController<Chat_view> old : opened) {
            // Pausing, stopping and destroying takes each old chat through the lifecycle it would
            // go through when left.
            old.pause().stop().destroy();
        }
        opened.clear();
        ActivityController<Chat_view> controller = Robolectric.buildActivity(Chat_view.class,
                new Intent(app(), Chat_view.class).putExtra("item_id", (String) event.get("id"))).setup();
        opened.add(controller);
        return controller.get();
    }

    private Chat_view openLoaded(Map<String, Object> event) {
        Chat_view chat = open(event);
        // The toolbar title shows the event's name only once the chat has loaded.
        waitUntil("the chat", () -> event.get("name").equals(((TextView) chat.findViewById(R.id.toolbarTitle)).getText().toString()));
        return chat;
    }

    private void send(Chat_view chat, String text) {
        ((EditText) chat.findViewById(R.id.chatMessage)).setText(text);
        chat.findViewById(R.id.send_button).performClick();
    }

    /** The row showing text (sent or received), or null. */
    private static View row(Chat_view chat, String text) {
        // Only rows laid out as children of the list are searched.
        RecyclerView list = chat.findViewById(R.id.chat_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The sender's own messages appear in xtv_messages_reply and others' in xtv_messages,
            // so both views are checked, but only if visible.
            for (int id : new int[]{R.id.xtv_messages_reply, R.id.xtv_messages}) {
                TextView message = row.findViewById(id);
                if (message.getVisibility() == View.VISIBLE && message.getText().toString().equals(text)) {
                    return row;
                }
            }
        }
        return null;
    }

    private void confirm() {
        // The chat's delete buttons ask for confirmation first, and this presses Yes in the most
        // recent dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private int messages(Map<String, Object> event) {
        // The number of the event's messages stored on the server, whatever the screen shows.
        return server.db.table("chat_messages").where("event_id", event.get("id")).size();
    }

    @Test
    public void twoMembersChatAndOneDeletesHerOwnMessage() {
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> me = account("Gustav Guest");
        Map<String, Object> party = event(host, "Summer party", LocalDate.now().plusDays(10));
        guest(party, me, "accepted");

        Chat_view hostChat = openLoaded(party);
        send(hostChat, "Welcome everyone!");
        waitUntil("the host's message", () -> row(hostChat, "Welcome everyone!") != null);
        // At the sender, her own message appears in the reply view.
        assertEquals(View.VISIBLE, row(hostChat, "Welcome everyone!").findViewById(R.id.xtv_messages_reply).getVisibility());
        // Sending clears the input box.
        assertEquals("", ((EditText) hostChat.findViewById(R.id.chatMessage)).getText().toString());

        signInAs(me);
        Chat_view chat = openLoaded(party);
        waitUntil("the host's message at the guest", () -> row(chat, "Welcome everyone!") != null);
        View received = row(chat, "Welcome everyone!");
        assertEquals("Hanna Host", ((TextView) received.findViewById(R.id.nameReceive)).getText().toString());
        assertEquals(View.VISIBLE, received.findViewById(R.id.xtv_messages).getVisibility());
        // A guest cannot delete the host's message, so its delete button is hidden.
        assertEquals(View.GONE, received.findViewById(R.id.deleteReceive).getVisibility());

        send(chat, "Thanks, see you there");
        waitUntil("the guest's answer", () -> row(chat, "Thanks, see you there") != null);
        // Both the host's and the guest's messages are stored on the server.
        assertEquals(2, messages(party));
        row(chat, "Thanks, see you there").findViewById(R.id.deleteSend).performClick();
        confirm();
        // Deleting her own message removes only that row, and the host's message stays.
        waitUntil("the answer gone", () -> row(chat, "Thanks, see you there") == null && row(chat, "Welcome everyone!") != null);
        assertEquals(1, messages(party));

        signInAs(host);
        Chat_view again = openLoaded(party);
        waitUntil("the host's own message", () -> row(again, "Welcome everyone!") != null);
        // The host's chat, loaded afresh, no longer has the deleted answer.
        assertNull(row(again, "Thanks, see you there"));
    }

    @Test
    public void aShortNewestPageIsFilledWithTheOlderOne() {
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> party = event(host, "Summer party", LocalDate.now().plusDays(10));
        // Thirteen messages from the host, numbered 1 to 13 in the order they were inserted.
        for (int i = 1; i <= 13; i++) {
            server.db.table("chat_messages").insert("event_id", party.get("id"), "account_id", host.get("id"),
                    "message", "Message " + i, "created", LocalDateTime.now().toString());
        }
        Chat_view chat = openLoaded(party);
        RecyclerView list = chat.findViewById(R.id.chat_recycler);
        // The chat must end up holding all thirteen, which takes both the newest page and the
        // older one.
        waitUntil("both pages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 13);
        waitUntil("the newest message", () -> row(chat, "Message 13") != null);
        for (int i = 0; i < 13; i++) {
            // chat.data keeps the oldest message first: index 0 holds "Message 1" and index 12
            // holds "Message 13".
            assertEquals("oldest first", "Message " + (i + 1), chat.data.get(i).getMessage());
        }
    }

    @Test
    public void theHostDeletesAGuestsMessage() {
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> me = signedIn("Gustav Guest");
        Map<String, Object> party = event(host, "Summer party", LocalDate.now().plusDays(10));
        guest(party, me, "accepted");
        Chat_view chat = openLoaded(party);
        send(chat, "Can I bring my dog?");
        waitUntil("the guest's message", () -> row(chat, "Can I bring my dog?") != null);

        signInAs(host);
        Chat_view hostChat = openLoaded(party);
        waitUntil("the guest's message at the host", () -> row(hostChat, "Can I bring my dog?") != null);
        View received = row(hostChat, "Can I bring my dog?");
        // The host may delete a guest's message, so the host sees its delete button.
        assertEquals(View.VISIBLE, received.findViewById(R.id.deleteReceive).getVisibility());
        received.findViewById(R.id.deleteReceive).performClick();
        confirm();
        // The message must be gone from the server and from the host's list.
        waitUntil("the message gone", () -> messages(party) == 0 && row(hostChat, "Can I bring my dog?") == null);
    }

    @Test
    public void aGifChosenFromTheSheetIsSentAndShownAsAPicture() {
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> party = event(host, "Summer party", LocalDate.now().plusDays(10));
        Chat_view chat = openLoaded(party);

        chat.findViewById(R.id.gifButton).performClick();
        // The GIF button opens a bottom sheet, whose list is filled from the server's GIF address.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView gifs = sheet.findViewById(R.id.gifRecycler);
        waitUntil("the trending GIFs", () -> gifs.getChildCount() > 0);
        gifs.getChildAt(0).findViewById(R.id.imgDefault).performClick();

        waitUntil("the GIF in the chat", () -> messages(party) == 1 && ((RecyclerView) chat.findViewById(R.id.chat_recycler)).getChildCount() == 1);
        String sent = (String) server.db.table("chat_messages").where("event_id", party.get("id")).get(0).get("message");
        // The stored message is the chosen GIF's address on the test server.
        assertTrue(sent, sent.startsWith(server.url()) && sent.endsWith(".gif"));
        View row = ((RecyclerView) chat.findViewById(R.id.chat_recycler)).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.msg_gif_send).getVisibility());
        // A GIF message is shown as a picture, and the text view of its row is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.xtv_messages_reply).getVisibility());
        // Choosing a GIF closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aMemberWhoTurnsTheChatNotificationOffGetsNoPushForNewMessages() {
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> me = signedIn("Gustav Guest");
        Map<String, Object> party = event(host, "Summer party", LocalDate.now().plusDays(10));
        guest(party, me, "accepted");
        Chat_view chat = openLoaded(party);
        CheckBox toggle = chat.findViewById(R.id.notification_chat);
        // Chat notifications start switched on.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // Clicking the toggle saves status "0" for this member on the server.
        waitUntil("the setting saved", () -> "0".equals(server.db.table("chat_notifications").find("account_id", me.get("id")).get("status")));

        signInAs(host);
        send(openLoaded(party), "Dinner is at eight");
        waitUntil("the message", () -> messages(party) == 1);
        // With the setting off, the host's message sends no push to this guest.
        assertTrue(server.db.table("pushes").where("account_id", me.get("id")).isEmpty());

        signInAs(me);
        Chat_view again = openLoaded(party);
        // The toggle is loaded from the server's saved setting when the chat reopens.
        assertFalse(((CheckBox) again.findViewById(R.id.notification_chat)).isChecked());
        again.findViewById(R.id.notification_chat).performClick();
        waitUntil("the setting saved", () -> "1".equals(server.db.table("chat_notifications").find("account_id", me.get("id")).get("status")));
        signInAs(host);
        send(openLoaded(party), "Bring a jacket");
        waitUntil("the push to the guest", () -> server.db.table("pushes").where("account_id", me.get("id")).size() == 1);
        // The push body joins the sender's name and the message with ": ".
        assertEquals("Hanna Host: Bring a jacket", server.db.table("pushes").find("account_id", me.get("id")).get("message_body"));
    }

    @Test
    public void theServerRefusesOutsidersEmptyMessagesAndCompletedEvents() {
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> me = signedIn("Gustav Guest");
        Map<String, Object> party = event(host, "Summer party", LocalDate.now().plusDays(10));
        // open, not openLoaded, because someone who is not invited gets the refusal instead of a
        // loaded chat.
        Chat_view outside = open(party);
        waitUntil("the refusal", () -> texts(outside).contains("You are not invited to this event."));

        guest(party, me, "accepted");
        Chat_view chat = openLoaded(party);
        // An empty message is refused on screen.
        send(chat, "");
        waitUntil("the empty message refused", () -> texts(chat).contains("Please write a message."));

        // An event dated 30 days ago counts as completed.
        Map<String, Object> past = event(host, "Last summer", LocalDate.now().minusDays(30));
        guest(past, me, "accepted");
        Chat_view old = openLoaded(past);
        assertEquals(View.VISIBLE, old.findViewById(R.id.completedLayout).getVisibility());
        send(old, "Was it fun?");
        waitUntil("the completed event refused", () -> texts(old).contains("This event has already been completed."));
        // None of the three attempts stored a message.
        assertEquals(0, messages(party) + messages(past));
    }
}
