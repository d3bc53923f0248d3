/*
 * Opens the about entry of the More tab for a signed-in account and waits for the text the test
 * server returns.
 */
package com.fenvedor.plzcome.fragments;

import com.fenvedor.plzcome.R;

import org.junit.Test;

public class About_Us_FragmentTest extends MoreTabTest {

    @Test
    public void showsTheServersAboutText() {
        signedIn("Ida Juhl");
        open(R.id.xtv_more_aboutus);
        waitUntil("the about text", () -> texts(activity).contains("PlzCome helps you invite friends to your events"));
    }
}
