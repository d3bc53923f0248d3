/*
 * Holds typed references to every view the all-wishlist fragment's FrameLayout root needs: a
 * header toolbar binding, a scroll view with a RecyclerView, an empty-state block with step rows
 * and texts, an add button, and several loader and progress containers. The inflate overloads
 * create the tree and hand it to bind, which finds each of the 21 children by ID, checks each for
 * null and passes them to the private constructor in field order. bind only looks views up; it
 * sets no adapter, listener, text or visibility, so callers must do that through the fields after
 * binding.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class FragmentAllWishlistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose FrameLayout return type narrows the
   * ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final TextView addMultipleWishlists;

  @NonNull
  public final TextView createAndLink;

  @NonNull
  public final RelativeLayout emptyWishlistLayout;

  @NonNull
  public final TextView findRightWay;

  @NonNull
  public final TextView linkWishlistHosting;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextView newToWishlist;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView step1Icon;

  @NonNull
  public final LinearLayout step1WishlistLayout;

  @NonNull
  public final ImageView step2Icon;

  @NonNull
  public final LinearLayout step2WishlistLayout;

  @NonNull
  public final ImageView step3Icon;

  /**
   * A nested binding for the included header layout rather than a View; reach its children through
   * this object.
   */
  @NonNull
  public final PlzcomeDetailHeaderBinding toolbar;

  @NonNull
  public final ImageView wishlistArrow;

  @NonNull
  public final ImageView wishlistIcon;

  @NonNull
  public final LinearLayout wishlistItemLayout;

  @NonNull
  public final RelativeLayout wishlistProgressLayout;

  /**
   * Only located here; any adapter is set by the caller.
   */
  @NonNull
  public final RecyclerView wishlistRecycler;

  @NonNull
  public final NestedScrollView wishlistScroll;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentAllWishlistBinding(@NonNull FrameLayout rootView,
      @NonNull Button addItemButton, @NonNull TextView addMultipleWishlists,
      @NonNull TextView createAndLink, @NonNull RelativeLayout emptyWishlistLayout,
      @NonNull TextView findRightWay, @NonNull TextView linkWishlistHosting,
      @NonNull RelativeLayout loaderLayout, @NonNull TextView newToWishlist,
      @NonNull RelativeLayout progressLayout, @NonNull ImageView step1Icon,
      @NonNull LinearLayout step1WishlistLayout, @NonNull ImageView step2Icon,
      @NonNull LinearLayout step2WishlistLayout, @NonNull ImageView step3Icon,
      @NonNull PlzcomeDetailHeaderBinding toolbar, @NonNull ImageView wishlistArrow,
      @NonNull ImageView wishlistIcon, @NonNull LinearLayout wishlistItemLayout,
      @NonNull RelativeLayout wishlistProgressLayout, @NonNull RecyclerView wishlistRecycler,
      @NonNull NestedScrollView wishlistScroll) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.addMultipleWishlists = addMultipleWishlists;
    this.createAndLink = createAndLink;
    this.emptyWishlistLayout = emptyWishlistLayout;
    this.findRightWay = findRightWay;
    this.linkWishlistHosting = linkWishlistHosting;
    this.loaderLayout = loaderLayout;
    this.newToWishlist = newToWishlist;
    this.progressLayout = progressLayout;
    this.step1Icon = step1Icon;
    this.step1WishlistLayout = step1WishlistLayout;
    this.step2Icon = step2Icon;
    this.step2WishlistLayout = step2WishlistLayout;
    this.step3Icon = step3Icon;
    this.toolbar = toolbar;
    this.wishlistArrow = wishlistArrow;
    this.wishlistIcon = wishlistIcon;
    this.wishlistItemLayout = wishlistItemLayout;
    this.wishlistProgressLayout = wishlistProgressLayout;
    this.wishlistRecycler = wishlistRecycler;
    this.wishlistScroll = wishlistScroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the root then has no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static FragmentAllWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it; attaching is left to
    // the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup leaves the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAllWishlistBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest in this list is reported.
      id = R.id.add_itemButton;
      Button addItemButton = rootView.findViewById(id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.add_multiple_wishlists;
      TextView addMultipleWishlists = rootView.findViewById(id);
      if (addMultipleWishlists == null) {
        break missingId;
      }

      id = R.id.create_and_link;
      TextView createAndLink = rootView.findViewById(id);
      if (createAndLink == null) {
        break missingId;
      }

      id = R.id.empty_wishlist_layout;
      RelativeLayout emptyWishlistLayout = rootView.findViewById(id);
      if (emptyWishlistLayout == null) {
        break missingId;
      }

      id = R.id.find_right_way;
      TextView findRightWay = rootView.findViewById(id);
      if (findRightWay == null) {
        break missingId;
      }

      id = R.id.link_wishlist_hosting;
      TextView linkWishlistHosting = rootView.findViewById(id);
      if (linkWishlistHosting == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.new_to_wishlist;
      TextView newToWishlist = rootView.findViewById(id);
      if (newToWishlist == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.step1_icon;
      ImageView step1Icon = rootView.findViewById(id);
      if (step1Icon == null) {
        break missingId;
      }

      // These lookups match the layout's IDs exactly as written, mixing snake_case and camelCase;
      // an ID changed in only one place ends here as a missing view.
      id = R.id.step1WishlistLayout;
      LinearLayout step1WishlistLayout = rootView.findViewById(id);
      if (step1WishlistLayout == null) {
        break missingId;
      }

      id = R.id.step2_icon;
      ImageView step2Icon = rootView.findViewById(id);
      if (step2Icon == null) {
        break missingId;
      }

      id = R.id.step2WishlistLayout;
      LinearLayout step2WishlistLayout = rootView.findViewById(id);
      if (step2WishlistLayout == null) {
        break missingId;
      }

      id = R.id.step3_icon;
      ImageView step3Icon = rootView.findViewById(id);
      if (step3Icon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the match is an included layout, then wrapped by the
      // header binding, whose own bind may throw for its missing children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailHeaderBinding binding_toolbar = PlzcomeDetailHeaderBinding.bind(toolbar);

      id = R.id.wishlistArrow;
      ImageView wishlistArrow = rootView.findViewById(id);
      if (wishlistArrow == null) {
        break missingId;
      }

      id = R.id.wishlist_icon;
      ImageView wishlistIcon = rootView.findViewById(id);
      if (wishlistIcon == null) {
        break missingId;
      }

      id = R.id.wishlistItemLayout;
      LinearLayout wishlistItemLayout = rootView.findViewById(id);
      if (wishlistItemLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_progress_layout;
      RelativeLayout wishlistProgressLayout = rootView.findViewById(id);
      if (wishlistProgressLayout == null) {
        break missingId;
      }

      id = R.id.wishlistRecycler;
      RecyclerView wishlistRecycler = rootView.findViewById(id);
      if (wishlistRecycler == null) {
        break missingId;
      }

      id = R.id.wishlistScroll;
      NestedScrollView wishlistScroll = rootView.findViewById(id);
      if (wishlistScroll == null) {
        break missingId;
      }

      // Casting to FrameLayout means the layout's root must be a FrameLayout; any other root type
      // fails with ClassCastException after all lookups succeed.
      return new FragmentAllWishlistBinding((FrameLayout) rootView, addItemButton,
          addMultipleWishlists, createAndLink, emptyWishlistLayout, findRightWay,
          linkWishlistHosting, loaderLayout, newToWishlist, progressLayout, step1Icon,
          step1WishlistLayout, step2Icon, step2WishlistLayout, step3Icon, binding_toolbar,
          wishlistArrow, wishlistIcon, wishlistItemLayout, wishlistProgressLayout,
          wishlistRecycler, wishlistScroll);
    }
    // Reached only through a break, with id set to the ID that returned null; for example a
    // missing RecyclerView gives "Missing required view with ID: " followed by a name of the form
    // <package>:id/wishlistRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return type true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
