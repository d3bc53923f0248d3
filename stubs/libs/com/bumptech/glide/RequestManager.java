/* Stand-in for the Glide image library (not served here): starts requests for one context. */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class RequestManager {

    private final Context context;
    private final RequestOptions defaults = new RequestOptions();

    /**
     * Requests here are never paused or cleared with the context's lifecycle, unlike Glide's
     * RequestManager.
     */
    RequestManager(Context context) {
        this.context = context;
    }

    public RequestManager applyDefaultRequestOptions(RequestOptions options) {
        defaults.apply(options);
        return this;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<Bitmap>(context, defaults);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<Drawable>(context, defaults);
    }

    public RequestBuilder<Drawable> load(String model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Uri model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(File model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Integer model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(byte[] model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Bitmap model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Drawable model) {
        return asDrawable().load(model);
    }
}
