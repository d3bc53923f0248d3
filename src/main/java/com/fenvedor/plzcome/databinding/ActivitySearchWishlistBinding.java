/*
 * Binds the views of the activity_search_wishlist layout into typed fields: a RelativeLayout root
 * holding a search field, a result text, a RecyclerView, a loader layout and an included toolbar.
 * Both inflate overloads funnel into bind, which is also the entry point for a root inflated
 * elsewhere. It checks the ids in field-name order and either returns a full instance or throws,
 * naming the first id that is missing.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivitySearchWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final EditText searchNameWishlist;

  @NonNull
  public final TextView searchResultText;

  @NonNull
  public final RecyclerView searchWishlistRecycler;

  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  private ActivitySearchWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loaderLayout, @NonNull EditText searchNameWishlist,
      @NonNull TextView searchResultText, @NonNull RecyclerView searchWishlistRecycler,
      @NonNull PlzcomeDetailToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.searchNameWishlist = searchNameWishlist;
    this.searchResultText = searchResultText;
    this.searchWishlistRecycler = searchWishlistRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below. That needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWishlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The success path returns from inside this labeled block, so the statements after it run only
    // when a lookup has broken out with id set to the absent view's id.
    missingId: {
      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.searchNameWishlist;
      EditText searchNameWishlist = rootView.findViewById(id);
      if (searchNameWishlist == null) {
        break missingId;
      }

      id = R.id.searchResultText;
      TextView searchResultText = rootView.findViewById(id);
      if (searchResultText == null) {
        break missingId;
      }

      id = R.id.searchWishlistRecycler;
      RecyclerView searchWishlistRecycler = rootView.findViewById(id);
      if (searchWishlistRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, and its own children are bound by the nested binding
      // class rather than by the lookups here.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      // The cast assumes the view passed to bind is the layout's RelativeLayout root. Any other
      // type fails here with a ClassCastException, even after all lookups have succeeded.
      return new ActivitySearchWishlistBinding((RelativeLayout) rootView, loaderLayout,
          searchNameWishlist, searchResultText, searchWishlistRecycler, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
