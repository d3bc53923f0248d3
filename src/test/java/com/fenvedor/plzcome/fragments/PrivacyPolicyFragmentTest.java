/*
 * Opens the privacy policy page from the More tab while signed in and waits until the policy text
 * from the server is shown.
 */
package com.fenvedor.plzcome.fragments;

import com.fenvedor.plzcome.R;

import org.junit.Test;

public class PrivacyPolicyFragmentTest extends MoreTabTest {

    @Test
    public void showsTheServersPolicy() {
        signedIn("Jens Krog");
        open(R.id.xtv_more_privacyPolicy);
        waitUntil("the policy", () -> texts(activity).contains("We keep your name, e-mail, mobile number"));
    }
}
