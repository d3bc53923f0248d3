/*
 * Gives typed access to the two TextViews of the screen_4 layout under a RelativeLayout root. The
 * inflate overloads create the tree and pass it to bind. bind finds screen4Desc and then
 * xiv_login_createinvitation by id, and throws a NullPointerException naming the first id it
 * cannot find.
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
 * The constructor is private, so instances come only from bind, and both public fields are never
 * null.
 */
public final class Screen4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView screen4Desc;

    @NonNull
    public final TextView xivLoginCreateinvitation;

    private Screen4Binding(@NonNull RelativeLayout rootView, @NonNull TextView screen4Desc,
            @NonNull TextView xivLoginCreateinvitation) {
        this.rootView = rootView;
        this.screen4Desc = screen4Desc;
        this.xivLoginCreateinvitation = xivLoginCreateinvitation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false at inflation; the view joins parent only through addView below, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.screen_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen4Binding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the view that failed;
        // the return inside the block is reached only when both views exist.
        missingId: {
            id = R.id.screen4Desc;
            TextView screen4Desc = rootView.findViewById(id);
            if (screen4Desc == null) {
                break missingId;
            }

            // The same id is looked up by the screen_1 to screen_3 bindings, each within its own
            // root only.
            id = R.id.xiv_login_createinvitation;
            TextView xivLoginCreateinvitation = rootView.findViewById(id);
            if (xivLoginCreateinvitation == null) {
                break missingId;
            }

            // The root is cast only after both views are found; a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new Screen4Binding((RelativeLayout) rootView, screen4Desc,
                    xivLoginCreateinvitation);
        }
        // Example: with screen4Desc absent, bind breaks at the first check, and the message
        // carries the package:id/entry name of screen4Desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
