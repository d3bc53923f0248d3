/* Stand-in for Google Analytics (not served here; its service is not reachable): keeps the screen name
 * and sends nothing anywhere. */
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    private String screenName;

    Tracker(String trackingId) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** The analytics service is not reachable: the hit goes nowhere. */
    public void send(Map<String, String> params) {
    }
}
