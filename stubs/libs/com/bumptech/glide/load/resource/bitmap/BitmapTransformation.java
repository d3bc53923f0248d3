/* Stand-in for the Glide image library (not served here): the base of Bitmap transformations. */
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import java.security.MessageDigest;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    private static final BitmapPool POOL = new BitmapPoolAdapter();

    public BitmapTransformation() {
    }

    public BitmapTransformation(Context context) {
    }

    public BitmapTransformation(BitmapPool pool) {
    }

    /** Returns the changed bitmap (or toTransform itself) for a target of outWidth x outHeight. */
    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Bitmap transform(Context context, Bitmap resource, int outWidth, int outHeight) {
        int width = outWidth > 0 ? outWidth : resource.getWidth();
        int height = outHeight > 0 ? outHeight : resource.getHeight();
        Bitmap result = transform(POOL, resource, width, height);
        return result != null ? result : resource;
    }

    /** Subclasses may override; the default key is the class name. */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    public String getId() {
        return getClass().getName();
    }
}
