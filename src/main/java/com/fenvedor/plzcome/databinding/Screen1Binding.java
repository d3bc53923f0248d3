/*
 * Gives typed access to the two TextViews of the screen_1 layout under a RelativeLayout root. The
 * inflate overloads create the tree and pass it to bind. bind looks up screen1Desc and then
 * xiv_login_createinvitation, and throws a NullPointerException naming the first one it cannot
 * find.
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
 * The constructor is private, so bind is the only source of instances, and both public fields are
 * non-null.
 */
public final class Screen1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView screen1Desc;

    @NonNull
    public final TextView xivLoginCreateinvitation;

    private Screen1Binding(@NonNull RelativeLayout rootView, @NonNull TextView screen1Desc,
            @NonNull TextView xivLoginCreateinvitation) {
        this.rootView = rootView;
        this.screen1Desc = screen1Desc;
        this.xivLoginCreateinvitation = xivLoginCreateinvitation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Screen1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Screen1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.screen_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Screen1Binding bind(@NonNull View rootView) {
        int id;
        // Example: if screen1Desc is found but xiv_login_createinvitation is not, id holds
        // R.id.xiv_login_createinvitation at the break, and the message names it.
        missingId: {
            id = R.id.screen1Desc;
            TextView screen1Desc = rootView.findViewById(id);
            if (screen1Desc == null) {
                break missingId;
            }

            // The same id is used by the screen_2, screen_3 and screen_4 bindings; each one
            // searches only inside its own root, so they never pick up one another's view.
            id = R.id.xiv_login_createinvitation;
            TextView xivLoginCreateinvitation = rootView.findViewById(id);
            if (xivLoginCreateinvitation == null) {
                break missingId;
            }

            // The root is cast only after both lookups pass, so a root of another type throws
            // ClassCastException here.
            return new Screen1Binding((RelativeLayout) rootView, screen1Desc,
                    xivLoginCreateinvitation);
        }
        // Turns the missing int id into a package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
