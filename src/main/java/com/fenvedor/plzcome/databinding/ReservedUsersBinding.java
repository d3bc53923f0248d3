/*
 * Gives typed access to the views of the reserved_users layout: three TextViews and a
 * PorterShapeImageView from the shapeimageview library, under a RelativeLayout root. The inflate
 * overloads create the tree and pass it to bind. bind finds the four children by id in a fixed
 * order and builds the holder only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

/**
 * The constructor is private, so instances come only from bind, and none of the public fields is
 * null.
 */
public final class ReservedUsersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView nameReserved;

    @NonNull
    public final TextView reservedOn;

    /**
     * A masked image view from the shapeimageview library; like any ImageView it takes its image
     * from the caller, while the mask shape is configured in the layout.
     */
    @NonNull
    public final PorterShapeImageView reservedUser;

    @NonNull
    public final TextView revoke;

    private ReservedUsersBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameReserved,
            @NonNull TextView reservedOn, @NonNull PorterShapeImageView reservedUser,
            @NonNull TextView revoke) {
        this.rootView = rootView;
        this.nameReserved = nameReserved;
        this.reservedOn = reservedOn;
        this.reservedUser = reservedUser;
        this.revoke = revoke;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReservedUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReservedUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that a non-null parent still supplies layout params;
        // attaching is done by addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.reserved_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReservedUsersBinding bind(@NonNull View rootView) {
        int id;
        // A failed check breaks to the throw below with id still set to the id just tried; the
        // return is reached only when all four views are found.
        missingId: {
            id = R.id.nameReserved;
            TextView nameReserved = rootView.findViewById(id);
            if (nameReserved == null) {
                break missingId;
            }

            id = R.id.reservedOn;
            TextView reservedOn = rootView.findViewById(id);
            if (reservedOn == null) {
                break missingId;
            }

            id = R.id.reservedUser;
            // findViewById returns the declared type here, so the element at R.id.reservedUser in
            // the layout must be a PorterShapeImageView, or this assignment fails at runtime.
            PorterShapeImageView reservedUser = rootView.findViewById(id);
            if (reservedUser == null) {
                break missingId;
            }

            id = R.id.revoke;
            TextView revoke = rootView.findViewById(id);
            if (revoke == null) {
                break missingId;
            }

            // Cast after all lookups succeed; a root that is not a RelativeLayout throws
            // ClassCastException.
            return new ReservedUsersBinding((RelativeLayout) rootView, nameReserved, reservedOn,
                    reservedUser, revoke);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
