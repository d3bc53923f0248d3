/*
 * A dialog with no title, a transparent window background and the loader_alert layout, so only the
 * spinner shows over the screen. Because it is not cancelable, back and outside taps leave it
 * open; only dismiss closes it.
 */
package com.fenvedor.plzcome.Support;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.fenvedor.plzcome.R;

/**
 * The loading spinner shown over a screen while a request runs (layout loader_alert).
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loader_alert);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
