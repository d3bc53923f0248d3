/*
 * A Glide transformation. It draws the source as a rounded rectangle, inset by the margin, onto a
 * same-size transparent bitmap taken from the pool, then strokes an optional border just inside
 * that rectangle. getId also feeds the disk cache key, so results with a different radius, margin,
 * color or border are cached apart.
 */
package com.fenvedor.plzcome.Support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the corners of a picture (radius in pixels), leaves a margin
 * around it and draws a border of the given width in color ("#RRGGBB"). The home event rows use it
 * for the host's picture.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int mRadius;
    private final int mMargin;
    private final String mColor;
    private final int mBorder;

    public RoundedCornersTransformation(Context context, int radius, int margin, String color, int border) {
        super(context);
        mRadius = radius;
        mMargin = margin;
        mColor = color;
        mBorder = border;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size, not outWidth and outHeight. ARGB_8888 with alpha keeps
        // the corners and the margin transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints source pixels at their own coordinates, so the rect crops the
        // picture rather than scaling it. For example, margin 4 on a 100x100 picture keeps pixels
        // 4 to 96.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(mMargin, mMargin, width - mMargin, height - mMargin);
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);

        if (mBorder > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(mBorder);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. This
            // is reached only when mBorder > 0.
            border.setColor(Color.parseColor(mColor));
            // A stroke is centred on its path, so the rect is inset by half the width to keep the
            // whole border inside the picture. Border 4 gives an inset of 2.
            float half = mBorder / 2f;
            canvas.drawRoundRect(new RectF(rect.left + half, rect.top + half, rect.right - half, rect.bottom - half),
                    mRadius, mRadius, border);
        }
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + mRadius + ", margin=" + mMargin + ", color=" + mColor + ", border=" + mBorder + ")";
    }
}
