/*
 * Binds the content_filter_sort layout, whose RelativeLayout root is also exposed as
 * sortDesignLayout, together with six child views found by id. These are a Button, an ImageView, a
 * TextView, a RecyclerView, a RelativeLayout and a plain View. inflate creates the tree and hands
 * its root to bind. bind looks up the children in order and throws at the first id it cannot find,
 * naming that id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ContentFilterSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeIconFilter;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final RecyclerView sortByRecycler;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout sortDesignLayout;

  @NonNull
  public final RelativeLayout topButtonFilterLayout;

  @NonNull
  public final View topLayoutSeparator;

  private ContentFilterSortBinding(@NonNull RelativeLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView closeIconFilter, @NonNull TextView resetText,
      @NonNull RecyclerView sortByRecycler, @NonNull RelativeLayout sortDesignLayout,
      @NonNull RelativeLayout topButtonFilterLayout, @NonNull View topLayoutSeparator) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeIconFilter = closeIconFilter;
    this.resetText = resetText;
    this.sortByRecycler = sortByRecycler;
    this.sortDesignLayout = sortDesignLayout;
    this.topButtonFilterLayout = topButtonFilterLayout;
    this.topLayoutSeparator = topLayoutSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.content_filter_sort, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterSortBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a null result breaking out of this block leaves id on
    // the view that is absent.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.closeIconFilter;
      ImageView closeIconFilter = rootView.findViewById(id);
      if (closeIconFilter == null) {
        break missingId;
      }

      id = R.id.resetText;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.sortByRecycler;
      RecyclerView sortByRecycler = rootView.findViewById(id);
      if (sortByRecycler == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. This cast sits between lookups, so a root that
      // is not a RelativeLayout throws ClassCastException only after the first four children were
      // found.
      RelativeLayout sortDesignLayout = (RelativeLayout) rootView;

      id = R.id.topButtonFilterLayout;
      RelativeLayout topButtonFilterLayout = rootView.findViewById(id);
      if (topButtonFilterLayout == null) {
        break missingId;
      }

      id = R.id.topLayoutSeparator;
      View topLayoutSeparator = rootView.findViewById(id);
      if (topLayoutSeparator == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ContentFilterSortBinding((RelativeLayout) rootView, applyButton, closeIconFilter,
          resetText, sortByRecycler, sortDesignLayout, topButtonFilterLayout, topLayoutSeparator);
    }
    // Example: if topLayoutSeparator is absent, the message ends with
    // package:id/topLayoutSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
