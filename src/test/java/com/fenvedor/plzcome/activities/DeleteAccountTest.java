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
        click(open(R.id.xtv_more_permissions_data).getView().findViewById(R.id.xbtn_delete));
        Intent intent = nextStarted("the delete screen");
        assertEquals(DeleteAccount.class.getName(), intent.getComponent().getClassName());
        DeleteAccount screen = Robolectric.buildActivity(DeleteAccount.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.xet_password)).setText("not mine");
        screen.findViewById(R.id.xbtn_delete).performClick();
        waitUntil("the refusal", () -> texts(screen).contains("The password is not correct."));
        assertNotNull(server.db.table("accounts").get((String) account.get("id")));

        ((EditText) screen.findViewById(R.id.xet_password)).setText("secret123");
        screen.findViewById(R.id.xbtn_delete).performClick();
        Intent next = nextStarted("the introduction");
        assertEquals(Introduction.class.getName(), next.getComponent().getClassName());
        assertNull(server.db.table("accounts").get((String) account.get("id")));
        assertNotEquals("201", signIn((String) account.get("email"), "secret123"));
    }
}
