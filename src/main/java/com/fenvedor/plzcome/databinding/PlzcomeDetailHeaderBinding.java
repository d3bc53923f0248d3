/*
 * Gives typed access to the single Toolbar inside the plzcome_detail_header layout, whose root is
 * a RelativeLayout. The inflate overloads create the tree and pass it to bind, which either finds
 * the toolbar by id or throws a NullPointerException naming the missing id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and xtoolbarHeader is
 * never null.
 */
public final class PlzcomeDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar xtoolbarHeader;

    private PlzcomeDetailHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull Toolbar xtoolbarHeader) {
        this.rootView = rootView;
        this.xtoolbarHeader = xtoolbarHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlzcomeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlzcomeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied through addView below rather than by the inflater, so a null
        // parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.plzcome_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlzcomeDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.xtoolbar_header;
            // Searches the root and its descendants; if nothing matches, id still holds
            // R.id.xtoolbar_header for the message below.
            Toolbar xtoolbarHeader = rootView.findViewById(id);
            if (xtoolbarHeader == null) {
                break missingId;
            }

            // The root is cast only after the toolbar is found, so a root of another type fails
            // with ClassCastException instead.
            return new PlzcomeDetailHeaderBinding((RelativeLayout) rootView, xtoolbarHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
