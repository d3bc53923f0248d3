/*
 * Inflates or wraps the activity_wishlist_detail layout, rooted in a RelativeLayout, and exposes
 * eighteen of its views as final fields. Those views include two RecyclerViews, a
 * NestedScrollView, an androidx Toolbar and a FloatingActionButton. Both inflate overloads build
 * the tree and hand it to bind, and bind can also wrap a tree inflated elsewhere. bind checks the
 * ids one after another and either returns a fully populated instance or throws, naming the first
 * id not found. The toolbar here is held as the view itself, unlike the two add screens, which
 * wrap it in a nested binding.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvedor.plzcome.R;

public final class ActivityWishlistDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout, so callers can use it without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyMainLayout;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final TextView exploreProductsWishlist;

  @NonNull
  public final RelativeLayout inspirationLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView noWishlistItemText;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView reserved;

  @NonNull
  public final RecyclerView reservedRecycler;

  @NonNull
  public final ImageView searchToolbar;

  @NonNull
  public final TextView seekInspiration;

  /**
   * Typed as the androidx Toolbar class. The element with id toolbar in this layout must be that
   * class or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView wishlist;

  /**
   * Comes from the Material components library, so the layout element with this id must be a
   * FloatingActionButton for bind to succeed.
   */
  @NonNull
  public final FloatingActionButton wishlistAddFab;

  @NonNull
  public final LinearLayout wishlistItemLayout;

  @NonNull
  public final RecyclerView wishlistRecycler;

  @NonNull
  public final NestedScrollView wishlistScroll;

  /**
   * Only bind calls this constructor, passing the arguments in the same order its lookups run.
   */
  private ActivityWishlistDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyMainLayout, @NonNull Button exploreButton,
      @NonNull TextView exploreProductsWishlist, @NonNull RelativeLayout inspirationLayout,
      @NonNull ImageView moreImage, @NonNull TextView noWishlistItemText,
      @NonNull RelativeLayout progressLayout, @NonNull TextView reserved,
      @NonNull RecyclerView reservedRecycler, @NonNull ImageView searchToolbar,
      @NonNull TextView seekInspiration, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView wishlist, @NonNull FloatingActionButton wishlistAddFab,
      @NonNull LinearLayout wishlistItemLayout, @NonNull RecyclerView wishlistRecycler,
      @NonNull NestedScrollView wishlistScroll) {
    this.rootView = rootView;
    this.emptyMainLayout = emptyMainLayout;
    this.exploreButton = exploreButton;
    this.exploreProductsWishlist = exploreProductsWishlist;
    this.inspirationLayout = inspirationLayout;
    this.moreImage = moreImage;
    this.noWishlistItemText = noWishlistItemText;
    this.progressLayout = progressLayout;
    this.reserved = reserved;
    this.reservedRecycler = reservedRecycler;
    this.searchToolbar = searchToolbar;
    this.seekInspiration = seekInspiration;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wishlist = wishlist;
    this.wishlistAddFab = wishlistAddFab;
    this.wishlistItemLayout = wishlistItemLayout;
    this.wishlistRecycler = wishlistRecycler;
    this.wishlistScroll = wishlistScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. The returned root has no container layout
   * params until the caller places it in the hierarchy.
   */
  @NonNull
  public static ActivityWishlistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for its layout params and attaches manually below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wishlist_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root must be a RelativeLayout. Each lookup searches rootView and
   * its descendants. A view found under an id but of another class throws ClassCastException at
   * the assignment rather than being reported as missing.
   */
  @NonNull
  public static ActivityWishlistDetailBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout emptyMainLayout = rootView.findViewById(R.id.emptyMainLayout);
      if (emptyMainLayout == null) {
        id = R.id.emptyMainLayout;
        break missingId;
      }
      Button exploreButton = rootView.findViewById(R.id.exploreButton);
      if (exploreButton == null) {
        id = R.id.exploreButton;
        break missingId;
      }
      // Some id entries differ from their field names: explore_products_wishlist, progress_layout
      // and search_toolbar map to camel-case fields. A layout rename must be matched in these
      // constants.
      TextView exploreProductsWishlist = rootView.findViewById(R.id.explore_products_wishlist);
      if (exploreProductsWishlist == null) {
        id = R.id.explore_products_wishlist;
        break missingId;
      }
      RelativeLayout inspirationLayout = rootView.findViewById(R.id.inspirationLayout);
      if (inspirationLayout == null) {
        id = R.id.inspirationLayout;
        break missingId;
      }
      ImageView moreImage = rootView.findViewById(R.id.moreImage);
      if (moreImage == null) {
        id = R.id.moreImage;
        break missingId;
      }
      TextView noWishlistItemText = rootView.findViewById(R.id.noWishlistItemText);
      if (noWishlistItemText == null) {
        id = R.id.noWishlistItemText;
        break missingId;
      }
      RelativeLayout progressLayout = rootView.findViewById(R.id.progress_layout);
      if (progressLayout == null) {
        id = R.id.progress_layout;
        break missingId;
      }
      TextView reserved = rootView.findViewById(R.id.reserved);
      if (reserved == null) {
        id = R.id.reserved;
        break missingId;
      }
      RecyclerView reservedRecycler = rootView.findViewById(R.id.reservedRecycler);
      if (reservedRecycler == null) {
        id = R.id.reservedRecycler;
        break missingId;
      }
      ImageView searchToolbar = rootView.findViewById(R.id.search_toolbar);
      if (searchToolbar == null) {
        id = R.id.search_toolbar;
        break missingId;
      }
      TextView seekInspiration = rootView.findViewById(R.id.seekInspiration);
      if (seekInspiration == null) {
        id = R.id.seekInspiration;
        break missingId;
      }
      // This result is stored directly as the Toolbar field, not passed to a nested binding as in
      // the two add screens.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      if (toolbarTitle == null) {
        id = R.id.toolbarTitle;
        break missingId;
      }
      TextView wishlist = rootView.findViewById(R.id.wishlist);
      if (wishlist == null) {
        id = R.id.wishlist;
        break missingId;
      }
      // Trace: if every earlier view is present but wishlistAddFab is missing, id becomes
      // R.id.wishlistAddFab. The break then skips the last three lookups and the constructor.
      FloatingActionButton wishlistAddFab = rootView.findViewById(R.id.wishlistAddFab);
      if (wishlistAddFab == null) {
        id = R.id.wishlistAddFab;
        break missingId;
      }
      LinearLayout wishlistItemLayout = rootView.findViewById(R.id.wishlistItemLayout);
      if (wishlistItemLayout == null) {
        id = R.id.wishlistItemLayout;
        break missingId;
      }
      RecyclerView wishlistRecycler = rootView.findViewById(R.id.wishlistRecycler);
      if (wishlistRecycler == null) {
        id = R.id.wishlistRecycler;
        break missingId;
      }
      NestedScrollView wishlistScroll = rootView.findViewById(R.id.wishlistScroll);
      if (wishlistScroll == null) {
        id = R.id.wishlistScroll;
        break missingId;
      }
      // The cast needs the root to be a RelativeLayout. Reaching here means all eighteen lookups
      // returned a view.
      return new ActivityWishlistDetailBinding((RelativeLayout) rootView, emptyMainLayout,
          exploreButton, exploreProductsWishlist, inspirationLayout, moreImage, noWishlistItemText,
          progressLayout, reserved, reservedRecycler, searchToolbar, seekInspiration, toolbar,
          toolbarTitle, wishlist, wishlistAddFab, wishlistItemLayout, wishlistRecycler,
          wishlistScroll);
    }
    // The full resource name is package:type/entry, for example
    // "com.fenvedor.plzcome:id/wishlistRecycler". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, so callers never see an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
