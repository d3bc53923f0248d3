/*
 * Binds the content_default_image layout, whose RelativeLayout root is exposed both by getRoot and
 * as imageDefaultLayout. inflate builds the tree and calls bind, which requires two child image
 * views, imgDefault and imgPlay, and throws with the first missing id's resource name.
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

public final class ContentDefaultImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout imageDefaultLayout;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgPlay;

  private ContentDefaultImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageDefaultLayout, @NonNull ImageView imgDefault,
      @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.imageDefaultLayout = imageDefaultLayout;
    this.imgDefault = imgDefault;
    // imageDefaultLayout and rootView refer to one and the same view object.
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDefaultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDefaultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.content_default_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDefaultImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself plays this role, so no lookup is done. A root that is not a RelativeLayout
      // fails here with ClassCastException before any id is checked.
      RelativeLayout imageDefaultLayout = (RelativeLayout) rootView;

      id = R.id.imgDefault;
      ImageView imgDefault = rootView.findViewById(id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      return new ContentDefaultImageBinding((RelativeLayout) rootView, imageDefaultLayout, imgDefault,
          imgPlay);
    }
    // At this point id holds the failed lookup's id, for example R.id.imgPlay when only imgDefault
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
