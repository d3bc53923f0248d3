/*
 * Wraps the sort_filter_group layout behind final fields: a RelativeLayout root holding a
 * TextView, a Material ChipGroup and a plain separator View. inflate builds the tree and calls
 * bind. bind resolves sortByFilter, sortChipGroup and sortLayoutSeparator in that order and either
 * returns the binding or throws, naming the first missing id.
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

import com.google.android.material.chip.ChipGroup;
import com.fenvedor.plzcome.R;

/**
 * View binding for the {@code sort_filter_group} layout.
 */
public final class SortFilterGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sortByFilter;

  @NonNull
  public final ChipGroup sortChipGroup;

  /**
   * Declared as View, so whatever widget type the layout uses for this id is accepted.
   */
  @NonNull
  public final View sortLayoutSeparator;

  private SortFilterGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sortByFilter, @NonNull ChipGroup sortChipGroup,
      @NonNull View sortLayoutSeparator) {
    this.rootView = rootView;
    this.sortByFilter = sortByFilter;
    this.sortChipGroup = sortChipGroup;
    this.sortLayoutSeparator = sortLayoutSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and from returning parent. The root is
    // attached manually below when asked, so the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.sort_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterGroupBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.sortByFilter;
      TextView sortByFilter = rootView.findViewById(id);
      if (sortByFilter == null) {
        break missingId;
      }

      id = R.id.sortChipGroup;
      // findViewById infers its generic type from this assignment, so a view with this id that is
      // not a ChipGroup throws ClassCastException here instead of breaking out.
      ChipGroup sortChipGroup = rootView.findViewById(id);
      if (sortChipGroup == null) {
        break missingId;
      }

      id = R.id.sortLayoutSeparator;
      View sortLayoutSeparator = rootView.findViewById(id);
      if (sortLayoutSeparator == null) {
        break missingId;
      }

      return new SortFilterGroupBinding((RelativeLayout) rootView, sortByFilter, sortChipGroup,
          sortLayoutSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
