/*
 * Binds the coordinator_badge layout, a LinearLayout root holding two ImageViews and a TextView,
 * so callers get each as a non-null field. Both inflate overloads create the tree from
 * R.layout.coordinator_badge and end in bind. bind can also wrap a tree inflated elsewhere, and it
 * throws if any of the three IDs is absent.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class CoordinatorBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coordinatorBadge;

  @NonNull
  public final ImageView coordinatorTabImage;

  @NonNull
  public final TextView coordinatorTabText;

  /**
   * Only bind calls this, after checking all three views. coordinatorBadge and coordinatorTabImage
   * share a type, so the compiler cannot catch them passed in swapped order.
   */
  private CoordinatorBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coordinatorBadge, @NonNull ImageView coordinatorTabImage,
      @NonNull TextView coordinatorTabText) {
    this.rootView = rootView;
    this.coordinatorBadge = coordinatorBadge;
    this.coordinatorTabImage = coordinatorTabImage;
    this.coordinatorTabText = coordinatorTabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout parameters from a parent; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, which bind casts to
    // LinearLayout. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.coordinator_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The badge is looked up first, so a tree lacking both it and the tab text reports
      // coordinatorBadge.
      id = R.id.coordinatorBadge;
      ImageView coordinatorBadge = rootView.findViewById(id);
      if (coordinatorBadge == null) {
        break missingId;
      }

      id = R.id.coordinatorTabImage;
      ImageView coordinatorTabImage = rootView.findViewById(id);
      if (coordinatorTabImage == null) {
        break missingId;
      }

      id = R.id.coordinatorTabText;
      TextView coordinatorTabText = rootView.findViewById(id);
      if (coordinatorTabText == null) {
        break missingId;
      }

      // The root cast runs after all three lookups, so a wrong root type surfaces as
      // ClassCastException only when every view is present.
      return new CoordinatorBadgeBinding((LinearLayout) rootView, coordinatorBadge,
          coordinatorTabImage, coordinatorTabText);
    }
    // getResourceName turns the stored int back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
