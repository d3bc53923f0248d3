/*
 * Gives typed access to the two TextViews of the screen_2 layout under a RelativeLayout root. The
 * inflate overloads create the tree and pass it to bind, which finds screen2Desc and then
 * xiv_login_createinvitation by id. If either is missing, bind throws a NullPointerException whose
 * message names the missing id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * The constructor is private, so every instance comes from bind with both public fields non-null.
 */
public final class Screen2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView screen2Desc;

    @NonNull
    public final TextView xivLoginCreateinvitation;

    private Screen2Binding(@NonNull RelativeLayout rootView, @NonNull TextView screen2Desc,
            @NonNull TextView xivLoginCreateinvitation) {
        this.rootView = rootView;
        this.screen2Desc = screen2Desc;
        this.xivLoginCreateinvitation = xivLoginCreateinvitation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params during inflation; the view is attached
        // afterwards only when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.screen_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen2Binding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id set to the id just tried; success returns
        // from inside the block and never reaches the throw.
        missingId: {
            id = R.id.screen2Desc;
            TextView screen2Desc = rootView.findViewById(id);
            if (screen2Desc == null) {
                break missingId;
            }

            // This id also appears in the screen_1, screen_3 and screen_4 bindings, but the search
            // is limited to this root and its descendants.
            id = R.id.xiv_login_createinvitation;
            TextView xivLoginCreateinvitation = rootView.findViewById(id);
            if (xivLoginCreateinvitation == null) {
                break missingId;
            }

            // The cast runs only after both views are found; a root that is not a RelativeLayout
            // throws ClassCastException.
            return new Screen2Binding((RelativeLayout) rootView, screen2Desc,
                    xivLoginCreateinvitation);
        }
        // Example: a missing screen2Desc stops bind at the first check, so the message names
        // screen2Desc even if xiv_login_createinvitation is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
