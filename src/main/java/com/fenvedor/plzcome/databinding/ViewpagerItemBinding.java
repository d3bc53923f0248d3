/*
 * Binds the viewpager_item layout: a LinearLayout root holding a Button and two TextViews. inflate
 * builds the tree and passes its root to bind. bind looks the three children up by id and also
 * stores the root a second time as viewPagerItemLayout. The first id not found stops the lookups
 * and ends in a NullPointerException naming it.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * View binding for the {@code viewpager_item} layout.
 */
public final class ViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tricksButton;

  /**
   * Refers to the same LinearLayout as rootView, since bind takes it from the root itself rather
   * than by id.
   */
  @NonNull
  public final LinearLayout viewPagerItemLayout;

  @NonNull
  public final TextView xtvTricks;

  @NonNull
  public final TextView xtvTricksDescription;

  private ViewpagerItemBinding(@NonNull LinearLayout rootView, @NonNull Button tricksButton,
      @NonNull LinearLayout viewPagerItemLayout, @NonNull TextView xtvTricks,
      @NonNull TextView xtvTricksDescription) {
    this.rootView = rootView;
    this.tricksButton = tricksButton;
    this.viewPagerItemLayout = viewPagerItemLayout;
    this.xtvTricks = xtvTricks;
    this.xtvTricksDescription = xtvTricksDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tricks_button;
      Button tricksButton = rootView.findViewById(id);
      if (tricksButton == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the tricks_button value. The cast throws
      // ClassCastException if the root is not a LinearLayout, before any later lookup runs.
      LinearLayout viewPagerItemLayout = (LinearLayout) rootView;

      id = R.id.xtv_tricks;
      TextView xtvTricks = rootView.findViewById(id);
      if (xtvTricks == null) {
        break missingId;
      }

      // Reached only when tricks_button and xtv_tricks were both found, so a break here reports
      // xtv_tricks_description.
      id = R.id.xtv_tricks_description;
      TextView xtvTricksDescription = rootView.findViewById(id);
      if (xtvTricksDescription == null) {
        break missingId;
      }

      return new ViewpagerItemBinding((LinearLayout) rootView, tricksButton, viewPagerItemLayout,
          xtvTricks, xtvTricksDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
