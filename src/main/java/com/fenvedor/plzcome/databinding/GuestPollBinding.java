/*
 * Exposes the four views of one guest poll layout as final fields: two image views, a name label
 * and a masked profile image from the shapeimageview library. inflate creates the view tree and
 * hands its root to bind. bind checks the four IDs in order and builds the object only if all of
 * them exist. Otherwise it throws with the resource name of the first missing ID. The root must be
 * a RelativeLayout.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class GuestPollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView availableStatus;

  @NonNull
  public final ImageView isPlzcomer;

  @NonNull
  public final TextView pollGuestName;

  @NonNull
  public final PorterShapeImageView profilePoll;

  private GuestPollBinding(@NonNull RelativeLayout rootView, @NonNull ImageView availableStatus,
      @NonNull ImageView isPlzcomer, @NonNull TextView pollGuestName,
      @NonNull PorterShapeImageView profilePoll) {
    this.rootView = rootView;
    this.availableStatus = availableStatus;
    this.isPlzcomer = isPlzcomer;
    this.pollGuestName = pollGuestName;
    this.profilePoll = profilePoll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuestPollBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuestPollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.guest_poll, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuestPollBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block, and id then still names the failed lookup.
    missingId: {
      id = R.id.availableStatus;
      ImageView availableStatus = rootView.findViewById(id);
      if (availableStatus == null) {
        break missingId;
      }

      id = R.id.isPlzcomer;
      ImageView isPlzcomer = rootView.findViewById(id);
      if (isPlzcomer == null) {
        break missingId;
      }

      id = R.id.pollGuestName;
      TextView pollGuestName = rootView.findViewById(id);
      if (pollGuestName == null) {
        break missingId;
      }

      id = R.id.profile_poll;
      // findViewById is generic, so the result is cast to PorterShapeImageView. A view of another
      // type with this ID throws ClassCastException instead of taking the missing-ID path.
      PorterShapeImageView profilePoll = rootView.findViewById(id);
      if (profilePoll == null) {
        break missingId;
      }

      // Only reached once all four lookups are non-null, so the constructor never receives null.
      return new GuestPollBinding((RelativeLayout) rootView, availableStatus, isPlzcomer,
          pollGuestName, profilePoll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
