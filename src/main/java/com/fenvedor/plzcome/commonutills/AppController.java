/*
 * Application subclass that exposes itself through a static getter once created, and builds the
 * analytics tracker lazily on first request.
 */
package com.fenvedor.plzcome.commonutills;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: holds the one analytics tracker the screens report their views to.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            // Built only on the first call, with the package name as tracking id; synchronized so
            // concurrent first callers share one tracker.
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return mTracker;
    }
}
