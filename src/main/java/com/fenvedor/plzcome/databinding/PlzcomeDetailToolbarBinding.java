/*
 * Gives typed access to the plzcome_detail_toolbar layout, whose root is itself a Toolbar. bind
 * finds the text views and the button inside it by id and stores the root twice, once as rootView
 * and once as the public toolbar field. Any child that is not found stops bind with a
 * NullPointerException naming its id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class PlzcomeDetailToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView saveToolbar;

    /**
     * The same object as rootView and getRoot, exposed as a public field so callers can use it as
     * the toolbar directly.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button toolbarButton;

    @NonNull
    public final TextView toolbarTitle;

    private PlzcomeDetailToolbarBinding(@NonNull Toolbar rootView, @NonNull TextView saveToolbar,
            @NonNull Toolbar toolbar, @NonNull Button toolbarButton,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.saveToolbar = saveToolbar;
        this.toolbar = toolbar;
        this.toolbarButton = toolbarButton;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static PlzcomeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlzcomeDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching; it joins parent only through addView below,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.plzcome_detail_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlzcomeDetailToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // save_toolbar is looked up first, so if it is missing, the message names it even when
            // the other children are missing too.
            id = R.id.save_toolbar;
            TextView saveToolbar = rootView.findViewById(id);
            if (saveToolbar == null) {
                break missingId;
            }

            // The root view is itself the toolbar
            Toolbar toolbar = (Toolbar) rootView;

            // id is reassigned only for real lookups; the toolbar field comes from the cast above
            // and never sets id.
            id = R.id.toolbarButton;
            Button toolbarButton = rootView.findViewById(id);
            if (toolbarButton == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Both the cast above and this cast throw ClassCastException if the root is not a
            // Toolbar, whereas a missing child produces the NullPointerException below.
            return new PlzcomeDetailToolbarBinding((Toolbar) rootView, saveToolbar, toolbar,
                    toolbarButton, toolbarTitle);
        }
        // Converts the last id tried into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
