/*
 * Binds the content_wall_image layout, a RelativeLayout root holding two ImageViews, so callers
 * get both images as non-null fields. Either inflate path, or a direct bind call on a tree that
 * already exists, ends in the same two lookups. A missing ID throws before any instance is
 * created.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ContentWallImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView receivedPic;

  private ContentWallImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView playIcon,
      @NonNull ImageView receivedPic) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.receivedPic = receivedPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWallImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added to it before bind
    // checks the two IDs.
    View root = inflater.inflate(R.layout.content_wall_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWallImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      // Example: a tree with playIcon but no receivedPic leaves id at R.id.receivedPic, so the
      // exception names receivedPic, not playIcon.
      id = R.id.receivedPic;
      ImageView receivedPic = rootView.findViewById(id);
      if (receivedPic == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass. A root of another type
      // throws ClassCastException.
      return new ContentWallImageBinding((RelativeLayout) rootView, playIcon, receivedPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
