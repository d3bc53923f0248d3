/* Stand-in for the Glide image library (not served here): scales the whole image to fit inside the target. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class FitCenter extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        float scale = Math.min(outWidth / (float) width, outHeight / (float) height);
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        if (newWidth == width && newHeight == height) {
            return toTransform;
        }
        return Bitmap.createScaledBitmap(toTransform, newWidth, newHeight, true);
    }
}
