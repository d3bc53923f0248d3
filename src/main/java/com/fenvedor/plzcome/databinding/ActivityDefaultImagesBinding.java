/*
 * Gives typed access to the activity_default_images layout, whose root is a NestedScrollView. The
 * layout holds a recycler, two image views and a toolbar that is exposed through its own nested
 * binding. inflate creates the tree and passes it to bind. bind checks the four ids in order,
 * wraps the toolbar view in a PlzcomeDetailToolbarBinding, and returns the holder or throws naming
 * the first missing id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityDefaultImagesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView defaultImageRecycler;

  @NonNull
  public final ImageView eventBackgroundGif;

  @NonNull
  public final ImageView eventBackgroundImage;

  /**
   * Typed as a nested binding rather than a View. It wraps the view found under R.id.toolbar.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private ActivityDefaultImagesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView defaultImageRecycler, @NonNull ImageView eventBackgroundGif,
      @NonNull ImageView eventBackgroundImage, @NonNull PlzcomeDetailToolbarBinding toolbar) {
    this.rootView = rootView;
    this.defaultImageRecycler = defaultImageRecycler;
    this.eventBackgroundGif = eventBackgroundGif;
    this.eventBackgroundImage = eventBackgroundImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the NestedScrollView root that bind casts. A true
    // flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_default_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultImagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.defaultImageRecycler;
      RecyclerView defaultImageRecycler = rootView.findViewById(id);
      if (defaultImageRecycler == null) {
        break missingId;
      }

      id = R.id.event_background_gif;
      ImageView eventBackgroundGif = rootView.findViewById(id);
      if (eventBackgroundGif == null) {
        break missingId;
      }

      id = R.id.event_background_image;
      ImageView eventBackgroundImage = rootView.findViewById(id);
      if (eventBackgroundImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is used only as the root handed to the nested bind below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all four lookups here have succeeded. The wrapping object is what the
      // toolbar field exposes.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      return new ActivityDefaultImagesBinding((NestedScrollView) rootView, defaultImageRecycler,
          eventBackgroundGif, eventBackgroundImage, binding_toolbar);
    }
    // On a break, id holds the first id that was not found, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
