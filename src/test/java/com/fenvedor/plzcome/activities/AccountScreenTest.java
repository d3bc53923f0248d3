package com.fenvedor.plzcome.activities;

import android.os.Looper;

import com.fenvedor.plzcome.AppTest;

import org.junit.After;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The account screens' tests: their snackbars time out before the next test. */
public abstract class AccountScreenTest extends AppTest {

    /** A snackbar still showing holds back the next test's snackbars (one manager per process). */
    @After
    public void letSnackbarsTimeOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
