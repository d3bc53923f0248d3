/*
 * Deletes an account from the data and permissions page of the More tab. The test reaches
 * DeleteAccount through MoreTabTest's open and click, then tries a wrong password and the right
 * one. Before the real deletion it seeds rows in every table tied to the account, directly or
 * through its event, wishlist and wishlist item. The checks afterwards show that the server
 * removed all of them and that the account can no longer sign in.
 */
package com.fenvedor.plzcome.activities;

import android.content.Intent;
import android.widget.EditText;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.fragments.MoreTabTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class DeleteAccountTest extends MoreTabTest {

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneDeletesTheAccount() {
        Map<String, Object> account = signedIn("Mia Nor");
        // The delete button on the data and permissions page must start DeleteAccount.
        click(open(R.id.xtv_more_permissions_data).getView().findViewById(R.id.xbtn_delete));
        Intent intent = nextStarted("the delete screen");
        assertEquals(DeleteAccount.class.getName(), intent.getComponent().getClassName());
        DeleteAccount screen = Robolectric.buildActivity(DeleteAccount.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.xet_password)).setText("not mine");
        screen.findViewById(R.id.xbtn_delete).performClick();
        waitUntil("the refusal", () -> texts(screen).contains("The password is not correct."));
        assertNotNull(server.db.table("accounts").get((String) account.get("id")));

        Object id = account.get("id");
        // These rows hang off the account only through its own rows: a guest under its event, an
        // item in its wishlist, and a reservation of that item by another account, Giver.
        Map<String, Object> party = server.db.table("events").insert("host_id", id, "name", "Mine", "status", "sent");
        server.db.table("guests").insert("event_id", party.get("id"), "account_id", "", "name", "A contact");
        Map<String, Object> wishlist = server.db.table("wishlists").insert("owner_id", id, "name", "Birthday");
        Map<String, Object> item = server.db.table("wishlist_items").insert("wishlist_id", wishlist.get("id"), "name", "Book");
        server.db.table("reservations").insert("item_id", item.get("id"), "account_id", account("Giver").get("id"));
        server.db.table("plzcomers").insert("owner_id", id, "name", "A friend");
        // Each of the five tables gets one row keyed by the account and tied to an event id of
        // "elsewhere", so its removal can only follow from the account.
        for (String table : new String[]{"social_logins", "posts", "chat_messages", "event_media", "poll_votes"}) {
            server.db.table(table).insert("account_id", id, "event_id", "elsewhere");
        }
        ((EditText) screen.findViewById(R.id.xet_password)).setText("secret123");
        screen.findViewById(R.id.xbtn_delete).performClick();
        // After the deletion the app must go on to Introduction.
        Intent next = nextStarted("the introduction");
        assertEquals(Introduction.class.getName(), next.getComponent().getClassName());
        assertNull(server.db.table("accounts").get((String) account.get("id")));
        // Each pair names a table and the column that points at the account, and no table may keep
        // a matching row.
        for (String[] rows : new String[][]{{"events", "host_id"}, {"wishlists", "owner_id"}, {"plzcomers", "owner_id"},
                {"social_logins", "account_id"}, {"posts", "account_id"}, {"chat_messages", "account_id"},
                {"event_media", "account_id"}, {"poll_votes", "account_id"}}) {
            assertEquals(rows[0], 0, server.db.table(rows[0]).where(rows[1], id).size());
        }
        // Rows reached through the deleted event, wishlist and item must be gone as well,
        // including the reservation made by the other account.
        assertEquals(0, server.db.table("guests").where("event_id", party.get("id")).size());
        assertEquals(0, server.db.table("wishlist_items").where("wishlist_id", wishlist.get("id")).size());
        assertEquals(0, server.db.table("reservations").where("item_id", item.get("id")).size());
        // Signing in again with the old email and password must no longer return "201".
        assertNotEquals("201", signIn((String) account.get("email"), "secret123"));
    }
}
