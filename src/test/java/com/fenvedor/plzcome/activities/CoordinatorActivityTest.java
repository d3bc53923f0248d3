/*
 * Drives the coordinator screen of an event end to end against the test server. Each test seeds
 * accounts, an event and guest rows, then opens CoordinatorActivity or GroupMessage with the
 * extras those screens read. It moves on to each next screen with follow and checks both what the
 * wall shows and which rows the server's tables hold afterwards. The is_own_event extra, "true" or
 * "false", chooses between the host's and a guest's view. Most checks on content loaded from the
 * server go through waitUntil, since the screens load asynchronously.
 */
package com.fenvedor.plzcome.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvedor.plzcome.AppTest;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.fragments.WallFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coordinator's wall: posts, edits, deletes, group and private messages, GIFs. */
public class CoordinatorActivityTest extends CoordinatorScreens {

    @Test
    public void postOnTheWallAndSeeIt() {
        // The host is the signed-in account, so the coordinator is opened with is_own_event
        // "true".
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> event = event(host, "Summer party");
        CoordinatorActivity coordinator = open(event, "true");

        // The wall button must start GroupMessage. write fills the post field and presses the
        // toolbar button to send.
        coordinator.findViewById(R.id.wallFab).performClick();
        GroupMessage message = follow(GroupMessage.class, "the wall post screen");
        write(message, "Bring your swimsuit");

        // After sending, GroupMessage starts the coordinator again. Following it checks that
        // hand-back before the wall is read.
        follow(CoordinatorActivity.class, "the coordinator again");
        // Each poll opens a fresh coordinator, so the text has to come back from the server and
        // not from a screen that still holds it.
        waitUntil("the post", () -> wall(open(event, "true")).contains("Bring your swimsuit"));
        // A post with only text is stored as TEXT; the GIF test expects IMAGE instead.
        assertEquals("TEXT", server.db.table("posts").find("event_id", event.get("id")).get("post_type"));
    }

    @Test
    public void editAndDeleteOwnPost() {
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> event = event(host, "Garden party");
        // The post is inserted straight into the table with the host as author, so it appears as
        // the host's own row with its options menu.
        server.db.table("posts").insert("event_id", event.get("id"), "account_id", host.get("id"), "post_type", "TEXT",
                "event_post", "Starts at six", "images", new java.util.ArrayList<>(), "videos", new java.util.ArrayList<>(),
                "recipients", new java.util.ArrayList<>(), "created", "2099-01-01 10:00:00", "updated", "2099-01-01 10:00:00");
        CoordinatorActivity coordinator = open(event, "true");
        // The same list is used after the edit and the deletion, so it has to refresh in place.
        RecyclerView rows = fragment(coordinator, WallFragment.class).getView().findViewById(R.id.mediaRecycler);
        waitUntil("the row", () -> rows.getChildCount() == 1);

        rows.getChildAt(0).findViewById(R.id.wall_options).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // Choosing edit must start GroupMessage for a result, with the post's text already in the
        // field.
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.edit));
        Intent edit = shadowOf(coordinator).getNextStartedActivityForResult().intent;
        GroupMessage message = Robolectric.buildActivity(GroupMessage.class, edit).setup().get();
        assertEquals("Starts at six", ((EditText) message.findViewById(R.id.event_post_edit)).getText().toString());
        write(message, "Starts at seven");
        waitUntil("the edit", message::isFinishing);
        // Robolectric does not deliver a finished activity's result by itself, so the result
        // intent is handed to the coordinator here. The edited text must then show in the same
        // list and in the stored row.
        shadowOf(coordinator).receiveResult(edit, Activity.RESULT_OK, shadowOf(message).getResultIntent());
        waitUntil("the edited row", () -> wall(coordinator).contains("Starts at seven"));
        assertEquals("Starts at seven", server.db.table("posts").find("event_id", event.get("id")).get("event_post"));

        rows.getChildAt(0).findViewById(R.id.wall_options).performClick();
        // Picking the row's other menu entry and confirming the dialog must remove the post, first
        // on the server and then from the adapter.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.send_private));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the deletion", () -> server.db.table("posts").find("event_id", event.get("id")) == null);
        waitUntil("the row gone", () -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void groupAndPrivateMessagesAreSeenByTheirRecipientsOnly() {
        // One guest per status lets each status be checked: only the accepted guest should see the
        // group message, and only the ticked guest the private one.
        Map<String, Object> ann = account("Ann Accepted"), pete = account("Pete Pending"), dan = account("Dan Declined");
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> event = event(host, "Dinner");
        invite(event, ann, "accepted");
        invite(event, pete, "pending");
        invite(event, dan, "declined");
        CoordinatorActivity coordinator = open(event, "true");

        // The accepted-guests button opens GroupMessage addressed to that group, and its screen
        // shows the accepted_guests label.
        coordinator.findViewById(R.id.acceptedFab).performClick();
        GroupMessage group = follow(GroupMessage.class, "the group message screen");
        assertTrue(texts(group).contains(app().getString(R.string.accepted_guests)));
        write(group, "See you at eight");
        follow(CoordinatorActivity.class, "the coordinator after the group message");

        coordinator.findViewById(R.id.privateFab).performClick();
        PrivateMessage members = follow(PrivateMessage.class, "the member list");
        RecyclerView list = members.findViewById(R.id.recycler_selected);
        // All three invited guests are listed whatever their status, and only the row showing
        // Dan's name is ticked through its checkbox layout.
        waitUntil("the members", () -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("Dan Declined")) {
                list.getChildAt(i).findViewById(R.id.checkBoxLayout).performClick();
            }
        }
        // The toolbar button carries the selection on to GroupMessage, which must name the chosen
        // recipient.
        members.findViewById(R.id.toolbarButton).performClick();
        GroupMessage privately = follow(GroupMessage.class, "the private message screen");
        assertTrue(texts(privately).contains("Dan Declined"));
        write(privately, "Sorry you can't come");
        follow(CoordinatorActivity.class, "the coordinator after the private message");

        // The host sees both messages on a freshly opened wall.
        String hosts = wall(open(event, "true"));
        assertTrue(hosts.contains("See you at eight") && hosts.contains("Sorry you can't come"));
        // Each guest's token is put into the shared preferences before the wall is reopened as a
        // guest. Ann, accepted, sees only the group message; Dan sees only the private one; Pete,
        // pending, sees neither.
        for (Map<String, Object> guest : new Map[]{ann, pete, dan}) {
            app().getSharedPreferences("MY_SHARED_PREF", 0).edit().putString("USER_TOKEN_KEY", (String) guest.get("token")).commit();
            String seen = wall(open(event, "false"));
            assertEquals(guest == ann, seen.contains("See you at eight"));
            assertEquals(guest == dan, seen.contains("Sorry you can't come"));
        }
    }

    @Test
    public void pickAGifFromASearch() {
        Map<String, Object> host = signedIn("Hanna Host");
        Map<String, Object> event = event(host, "Cake day");
        // The post screen is built directly with the extras a wall post uses, without going
        // through the coordinator.
        Intent intent = new Intent(app(), GroupMessage.class).putExtra("message_type", "wall")
                .putExtra("event_id", (String) event.get("id")).putExtra("is_own_event", "true");
        GroupMessage message = Robolectric.buildActivity(GroupMessage.class, intent).setup().get();

        message.findViewById(R.id.addGifGroup).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView gifs = sheet.findViewById(R.id.gifRecycler);
        // The GIF sheet first lists eight trending GIFs from the test server. Typing "cake"
        // narrows the list to two.
        waitUntil("the trending GIFs", () -> gifs.getAdapter() != null && gifs.getAdapter().getItemCount() == 8);
        ((EditText) sheet.findViewById(R.id.gifSearchTerm)).setText("cake");
        // Waiting for a view holder at position 1, not only for the count, makes sure the second
        // match is laid out before it is clicked.
        waitUntil("the GIFs tagged cake", () -> gifs.getAdapter().getItemCount() == 2 && gifs.findViewHolderForAdapterPosition(1) != null);
        gifs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgDefault).performClick();
        // Choosing a GIF shows the image area. The post then sent is stored as IMAGE, with the
        // chosen GIF's address as its first image.
        assertEquals(View.VISIBLE, message.findViewById(R.id.imageGroupLayout).getVisibility());
        write(message, "Cake!");

        follow(CoordinatorActivity.class, "the coordinator");
        Map<String, Object> post = server.db.table("posts").find("event_id", event.get("id"));
        assertEquals("IMAGE", post.get("post_type"));
        assertTrue(String.valueOf(((List<?>) post.get("images")).get(0)).endsWith("-g10.gif"));
    }

    @Test
    public void guestsAreHeldToTheHostsSettings() {
        // The host is only created, while Gina is the signed-in account, so the coordinator is
        // seen from a guest's side.
        Map<String, Object> host = account("Hanna Host");
        Map<String, Object> event = event(host, "Quiet party");
        invite(event, signedIn("Gina Guest"), "accepted");
        // The host's settings forbid wall posts, image uploads and seeing the guest list, but
        // allow messages.
        server.db.table("event_settings").insert("event_id", event.get("id"), "can_guest_post_on_wall", "false",
                "can_guest_upload_image", "false", "can_guest_send_message", "true", "can_guest_see_guest_list", "false");

        // without the event's data (here the server refuses an unknown event) the buttons only say so
        Intent unknown = new Intent(app(), CoordinatorActivity.class).putExtra("event_id", "999");
        // Event 999 has no row, so the screen gets no event data.
        CoordinatorActivity empty = Robolectric.buildActivity(CoordinatorActivity.class, unknown).setup().get();
        pause(500);
        waitUntil("the refusal", () -> fragment(empty, WallFragment.class).getView().findViewById(R.id.loader_layout).getVisibility() == View.GONE);
        empty.findViewById(R.id.wallFab).performClick();
        assertEquals(app().getString(R.string.coordinator_initialized), ShadowToast.getTextOfLatestToast());

        CoordinatorActivity coordinator = open(event, "false");
        // With the event loaded, the wall button and the private message button each answer with
        // their own refusal toast.
        coordinator.findViewById(R.id.wallFab).performClick();
        assertEquals(app().getString(R.string.guest_restricted_wall), ShadowToast.getTextOfLatestToast());
        coordinator.findViewById(R.id.privateFab).performClick();
        assertEquals(app().getString(R.string.guest_restricted_private), ShadowToast.getTextOfLatestToast());
        // The group message stays open to the guest, as can_guest_send_message is "true", but its
        // media bar is hidden, matching the forbidden image upload.
        coordinator.findViewById(R.id.acceptedFab).performClick();
        GroupMessage group = follow(GroupMessage.class, "the group message screen");
        assertEquals(View.GONE, group.findViewById(R.id.bottomMediaLayout).getVisibility());

        // A wall post screen opened straight by a guest still sends the post. The server's refusal
        // is shown on the screen, the screen stays open and no post row is written.
        Intent wallPost = new Intent(app(), GroupMessage.class).putExtra("message_type", "wall")
                .putExtra("event_id", (String) event.get("id")).putExtra("is_own_event", "false").putExtra("can_guest_upload_image", "false");
        GroupMessage message = Robolectric.buildActivity(GroupMessage.class, wallPost).setup().get();
        assertEquals(View.GONE, message.findViewById(R.id.bottomMediaLayout).getVisibility());
        write(message, "Me too!");
        waitUntil("the refusal", () -> texts(message).contains("The host does not let guests post on the wall."));
        assertFalse(message.isFinishing());
        assertTrue(server.db.table("posts").where("event_id", event.get("id")).isEmpty());
    }

    @Test
    public void guestsWithOnlyAMobileGetTheGroupMessageBySmsOneAfterAnother() {
        // The two guests have no account id and no email, only a mobile number, and both are
        // pending.
        Map<String, Object> event = event(signedIn("Hanna Host"), "Dinner");
        String[] mobiles = {"+4511111111", "+4522222222"};
        for (String mobile : mobiles) {
            server.db.table("guests").insert("event_id", event.get("id"), "account_id", "", "name", mobile, "email", "",
                    "mobile", mobile, "status", "pending", "co_host", "0");
        }
        installSmsApp();
        GroupMessage message = Robolectric.buildActivity(GroupMessage.class, new Intent(app(), GroupMessage.class).putExtra("message_type", "pending")
                .putExtra("event_id", (String) event.get("id")).putExtra("is_own_event", "true")).setup().get();
        write(message, "Please answer");
        // Sending to pending guests raises an alert dialog, and its positive button starts the SMS
        // flow.
        waitUntil("the SMS prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The texts go out in insertion order, one at a time: each smsto intent is the only one
        // started until its result is received. Only after the last result does the screen return
        // to the coordinator.
        for (String mobile : mobiles) {
            waitUntil("the SMS app", () -> shadowOf(message).peekNextStartedActivityForResult() != null);
            Intent text = shadowOf(message).getNextStartedActivityForResult().intent;
            assertEquals("smsto:" + mobile, text.getDataString());
            assertNull("one SMS app at a time", shadowOf(message).getNextStartedActivityForResult());
            shadowOf(message).receiveResult(text, Activity.RESULT_OK, null);
        }
        assertEquals(CoordinatorActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
    }
}
