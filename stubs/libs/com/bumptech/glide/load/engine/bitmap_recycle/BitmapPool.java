/* Stand-in for the Glide image library (not served here): where transformations get their bitmaps. */
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {

    /** A bitmap of the size and config, cleared to transparent. */
    Bitmap get(int width, int height, Bitmap.Config config);

    /** A bitmap of the size and config whose pixels may hold anything. */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void clearMemory();
}
