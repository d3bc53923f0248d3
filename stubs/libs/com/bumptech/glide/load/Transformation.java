/* Stand-in for the Glide image library (not served here): changes a loaded resource, e.g. a Bitmap. */
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> extends Key {

    /** Returns the changed resource for a target of outWidth x outHeight pixels. */
    T transform(Context context, T resource, int outWidth, int outHeight);
}
