/*
 * Gives typed access to the two TextViews of the screen_3 layout under a RelativeLayout root. The
 * inflate overloads create the tree and hand it to bind. bind looks up screen3Desc first and
 * xiv_login_createinvitation second, and returns the holder only when both are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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
 * The constructor is private, so bind is the only way to create an instance, and both public
 * fields are non-null.
 */
public final class Screen3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView screen3Desc;

    @NonNull
    public final TextView xivLoginCreateinvitation;

    private Screen3Binding(@NonNull RelativeLayout rootView, @NonNull TextView screen3Desc,
            @NonNull TextView xivLoginCreateinvitation) {
        this.rootView = rootView;
        this.screen3Desc = screen3Desc;
        this.xivLoginCreateinvitation = xivLoginCreateinvitation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that a non-null parent can still supply
        // matching layout params; attaching happens below through addView.
        View root = inflater.inflate(R.layout.screen_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen3Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failure share one throw: a break lands after the block with
        // id naming the view that was not found.
        missingId: {
            id = R.id.screen3Desc;
            TextView screen3Desc = rootView.findViewById(id);
            if (screen3Desc == null) {
                break missingId;
            }

            // This id is shared with the screen_1, screen_2 and screen_4 bindings; findViewById
            // searches only this root's subtree, so the ids do not collide.
            id = R.id.xiv_login_createinvitation;
            TextView xivLoginCreateinvitation = rootView.findViewById(id);
            if (xivLoginCreateinvitation == null) {
                break missingId;
            }

            // Cast only after both lookups succeed, so a root of the wrong type throws
            // ClassCastException rather than the missing-view exception.
            return new Screen3Binding((RelativeLayout) rootView, screen3Desc,
                    xivLoginCreateinvitation);
        }
        // Example: if only xiv_login_createinvitation is missing, id equals
        // R.id.xiv_login_createinvitation here, and getResourceName gives its package:id/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
