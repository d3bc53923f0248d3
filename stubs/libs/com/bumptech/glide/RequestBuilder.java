/* Stand-in for the Glide image library (not served here): one load. into(imageView) shows the placeholder,
 * decodes the model with BitmapFactory (http(s) on a background thread, local sources at once), applies
 * the transformation and sets the result (or the error drawable) on the main thread. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestBuilder<TranscodeType> {

    private static final String TAG = "Glide";
    private static final int MAX_SIDE = 2048;
    /** The latest load of each view: a finished older load does not overwrite a newer one. */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<ImageView, Object>();
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(4, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "glide-stand-in");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Context context;
    private final RequestOptions options = new RequestOptions();
    private Object model;

    RequestBuilder(Context context, RequestOptions defaults) {
        this.context = context;
        options.apply(defaults);
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> load(String model) {
        return load((Object) model);
    }

    public RequestBuilder<TranscodeType> load(Uri model) {
        return load((Object) model);
    }

    public RequestBuilder<TranscodeType> load(File model) {
        return load((Object) model);
    }

    public RequestBuilder<TranscodeType> load(Integer model) {
        return load((Object) model);
    }

    public RequestBuilder<TranscodeType> load(byte[] model) {
        return load((Object) model);
    }

    public RequestBuilder<TranscodeType> load(Bitmap model) {
        return load((Object) model);
    }

    public RequestBuilder<TranscodeType> load(Drawable model) {
        return load((Object) model);
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        options.apply(requestOptions);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        options.placeholder(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        options.placeholder(drawable);
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        options.error(resourceId);
        return this;
    }

    public RequestBuilder<TranscodeType> error(Drawable drawable) {
        options.error(drawable);
        return this;
    }

    /**
     * The strategy is only stored and nothing reads it, because this stub caches nothing. Glide
     * keeps loaded images in its memory and disk caches.
     */
    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        options.diskCacheStrategy(strategy);
        return this;
    }

    public RequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        options.transform(transformation);
        return this;
    }

    public RequestBuilder<TranscodeType> fitCenter() {
        options.fitCenter();
        return this;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        options.centerCrop();
        return this;
    }

    public RequestBuilder<TranscodeType> circleCrop() {
        options.circleCrop();
        return this;
    }

    /** Call on the main thread. */
    public void into(final ImageView view) {
        // This stub never checks the calling thread. Glide throws when into is called off the main
        // thread.
        if (view == null) {
            throw new IllegalArgumentException("You must pass in a non null View");
        }
        final Object token = new Object();
        LATEST.put(view, token);
        view.setImageDrawable(drawable(options.getPlaceholderId(), options.getPlaceholderDrawable()));
        // The view's size is read at once, so before layout it is 0 and decoding falls back to
        // MAX_SIDE. Glide instead waits for the view to be measured.
        final int width = view.getWidth();
        final int height = view.getHeight();
        final Object source = model;
        Runnable work = new Runnable() {
            @Override
            public void run() {
                Drawable result = null;
                try {
                    result = decode(source, width, height);
                } catch (Exception e) {
                    Log.w(TAG, "Load failed for " + source + ": " + e);
                }
                final Drawable loaded = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (LATEST.get(view) != token) {
                            return;
                        }
                        LATEST.remove(view);
                        view.setImageDrawable(loaded != null ? loaded : errorDrawable());
                    }
                });
            }
        };
        if (isRemote(source)) {
            NETWORK.execute(work);
        } else {
            // Sources that are not http(s) decode synchronously on the calling thread, so the
            // result is posted before into returns. Glide decodes every source on background
            // threads.
            work.run();
        }
    }

    private Drawable errorDrawable() {
        Drawable error = drawable(options.getErrorId(), options.getErrorPlaceholder());
        return error != null ? error : drawable(options.getPlaceholderId(), options.getPlaceholderDrawable());
    }

    private Drawable drawable(int resourceId, Drawable drawable) {
        return resourceId != 0 ? context.getResources().getDrawable(resourceId, context.getTheme()) : drawable;
    }

    private static boolean isRemote(Object source) {
        String text = source instanceof String || source instanceof Uri ? source.toString() : "";
        return text.startsWith("http://") || text.startsWith("https://");
    }

    /** Decodes the model and applies the transformation; never returns null. */
    private Drawable decode(Object source, int width, int height) throws IOException {
        if (source == null) {
            throw new IOException("null model");
        }
        Bitmap bitmap;
        if (source instanceof Integer) {
            source = drawable((Integer) source, null);
        }
        if (source instanceof Drawable) {
            if (options.getTransformation() == null || !(source instanceof BitmapDrawable)) {
                return (Drawable) source;
            }
            bitmap = ((BitmapDrawable) source).getBitmap();
        } else if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else {
            byte[] bytes = read(source);
            bitmap = decodeBytes(bytes, Math.max(width, height) > 0 ? Math.max(width, height) : MAX_SIDE);
            if (bitmap == null) {
                throw new IOException("cannot decode " + bytes.length + " bytes");
            }
        }
        Transformation<Bitmap> transformation = options.getTransformation();
        if (transformation != null) {
            bitmap = transformation.transform(context, bitmap, width, height);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    private byte[] read(Object source) throws IOException {
        if (source instanceof byte[]) {
            return (byte[]) source;
        }
        if (source instanceof File) {
            return readAll(new FileInputStream((File) source));
        }
        String text = source.toString();
        if (text.isEmpty()) {
            throw new IOException("empty model");
        }
        if (isRemote(text)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(text).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                return readAll(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
        }
        if (text.startsWith("data:") && text.contains(",")) {
            return Base64.decode(text.substring(text.indexOf(',') + 1).trim(), Base64.DEFAULT);
        }
        if (source instanceof Uri || text.contains(":")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(text));
            if (in == null) {
                throw new IOException("no stream for " + text);
            }
            return readAll(in);
        }
        return readAll(new FileInputStream(text));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes with the largest power-of-two subsampling that keeps the longer side at least maxSide. */
    private static Bitmap decodeBytes(byte[] bytes, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize * 2) >= maxSide) {
            decode.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
    }
}
