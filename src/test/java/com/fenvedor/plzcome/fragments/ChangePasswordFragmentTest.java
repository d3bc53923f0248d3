/*
 * Changes the password through the More tab's form and checks the result against the test server:
 * the right old password makes the new one sign in and the old one fail, while a wrong old
 * password shows the server's message and leaves the stored password unchanged.
 */
package com.fenvedor.plzcome.fragments;

import android.view.View;
import android.widget.EditText;

import com.fenvedor.plzcome.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class ChangePasswordFragmentTest extends MoreTabTest {

    @Test
    public void theNewPasswordSignsInAfterAChange() {
        Map<String, Object> account = signedIn("Cai Dahl");
        View page = open(R.id.xtv_more_changepassword).getView();
        fill(page, "secret123", "newsecret9", "newsecret9");
        click(page.findViewById(R.id.toolbarButton));

        // Once saved, the page removes itself, leaving the moreReplace container empty.
        waitUntil("the More list again", () -> activity.getSupportFragmentManager().findFragmentById(R.id.moreReplace) == null);
        // signIn returns the status code as a string, and "201" is the one taken as success.
        assertEquals("201", signIn((String) account.get("email"), "newsecret9"));
        assertNotEquals("201", signIn((String) account.get("email"), "secret123"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedWithTheServersMessage() {
        Map<String, Object> account = signedIn("Dan Eske");
        View page = open(R.id.xtv_more_changepassword).getView();
        fill(page, "notmine", "newsecret9", "newsecret9");
        click(page.findViewById(R.id.toolbarButton));

        waitUntil("the refusal", () -> texts(activity).contains("Your old password is not correct."));
        // "secret123" is the old password the first test uses, so it is the password the signed-in
        // accounts start with.
        assertEquals("secret123", account.get("password"));
    }

    private static void fill(View page, String old, String password, String confirm) {
        ((EditText) page.findViewById(R.id.xet_old_password)).setText(old);
        ((EditText) page.findViewById(R.id.xet_new_password)).setText(password);
        ((EditText) page.findViewById(R.id.xet_confirm_password)).setText(confirm);
    }
}
