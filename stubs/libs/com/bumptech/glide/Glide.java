/* Stand-in for the Glide image library (not served here): Glide.with(context) starts a load. */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {

    private Glide() {
    }

    /** Like Glide, refuses a null context and an activity that is already destroyed. */
    public static RequestManager with(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a null Context");
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        return new RequestManager(context);
    }
}
