/*
 * Binds the GIF bottom sheet layout, whose root is a NestedScrollView, to typed fields for the
 * sheet container, the result list and the search field. Callers go through inflate, which
 * delegates to bind, or call bind on an existing tree. bind finds three child views by ID and
 * throws if any one of them is absent. nestedGifScroll is the root itself, so it and getRoot
 * return the same object.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class GifBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout gifBottomSheet;

  @NonNull
  public final RecyclerView gifRecycler;

  @NonNull
  public final EditText gifSearchTerm;

  @NonNull
  public final NestedScrollView nestedGifScroll;

  private GifBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout gifBottomSheet, @NonNull RecyclerView gifRecycler,
      @NonNull EditText gifSearchTerm, @NonNull NestedScrollView nestedGifScroll) {
    this.rootView = rootView;
    this.gifBottomSheet = gifBottomSheet;
    this.gifRecycler = gifRecycler;
    this.gifSearchTerm = gifSearchTerm;
    this.nestedGifScroll = nestedGifScroll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GifBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root itself is returned. parent, if given, only supplies
    // layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.gif_bottom_sheet, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing ID, and id keeps that value for the message after the
    // block.
    missingId: {
      id = R.id.gif_bottom_sheet;
      LinearLayout gifBottomSheet = rootView.findViewById(id);
      if (gifBottomSheet == null) {
        break missingId;
      }

      id = R.id.gifRecycler;
      RecyclerView gifRecycler = rootView.findViewById(id);
      if (gifRecycler == null) {
        break missingId;
      }

      id = R.id.gifSearchTerm;
      EditText gifSearchTerm = rootView.findViewById(id);
      if (gifSearchTerm == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it cannot be missing. The cast fails with
      // ClassCastException if the root is another type.
      NestedScrollView nestedGifScroll = (NestedScrollView) rootView;

      return new GifBottomSheetBinding((NestedScrollView) rootView, gifBottomSheet, gifRecycler,
          gifSearchTerm, nestedGifScroll);
    }
    // Reached only after a break; the NullPointerException carries the resource name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
