/*
 * Binds the sort_filter_item layout, a RelativeLayout root with a single ChipGroup child, so
 * callers hold both through one object. inflate builds the view tree and hands its root to bind.
 * bind finds the ChipGroup by id and returns the binding, or throws a NullPointerException naming
 * the id when it is absent.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.fenvedor.plzcome.R;

/**
 * View binding for the {@code sort_filter_item} layout.
 */
public final class SortFilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup sortChipGroup;

  private SortFilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup sortChipGroup) {
    this.rootView = rootView;
    this.sortChipGroup = sortChipGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sort_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortFilterItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // With only one lookup, breaking out of this labeled block always means the ChipGroup was not
    // found, and id still holds its id for the message below.
    missingId: {
      id = R.id.sortChipGroup;
      ChipGroup sortChipGroup = rootView.findViewById(id);
      if (sortChipGroup == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new SortFilterItemBinding((RelativeLayout) rootView, sortChipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
