/*
 * Inflates or wraps the activity_wishlist_item_add layout, a RelativeLayout root. It exposes
 * thirteen views and a nested toolbar binding as final fields, four of the views being EditTexts.
 * Both inflate overloads route to bind. bind looks up each id in a fixed order and builds the
 * nested toolbar binding partway through. The first id not found ends bind with an exception that
 * names it.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityWishlistItemAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundWishlist;

  @NonNull
  public final ImageView changeItemImage;

  @NonNull
  public final TextView estimatedItemAdd;

  @NonNull
  public final TextView infoItemAdd;

  @NonNull
  public final RelativeLayout loaderLayout;

  /**
   * Typed as the framework android.widget.Switch. The element with id moreItem must be that class
   * or a subclass; a switch class that does not extend it fails bind's implicit cast.
   */
  @NonNull
  public final Switch moreItem;

  @NonNull
  public final Button testLinkBtn;

  @NonNull
  public final TextView titleItemAdd;

  /**
   * A nested binding rather than a view. Its children are reached through this object, built from
   * the view with id toolbar during bind.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final TextView wishLinkText;

  @NonNull
  public final EditText wishlistItemInfo;

  @NonNull
  public final EditText wishlistItemLink;

  @NonNull
  public final EditText wishlistItemPrice;

  @NonNull
  public final EditText wishlistItemTitle;

  /**
   * Private, so bind is the only way to get an instance. The parameters follow bind's lookup
   * order.
   */
  private ActivityWishlistItemAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundWishlist, @NonNull ImageView changeItemImage,
      @NonNull TextView estimatedItemAdd, @NonNull TextView infoItemAdd,
      @NonNull RelativeLayout loaderLayout, @NonNull Switch moreItem, @NonNull Button testLinkBtn,
      @NonNull TextView titleItemAdd, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull TextView wishLinkText, @NonNull EditText wishlistItemInfo,
      @NonNull EditText wishlistItemLink, @NonNull EditText wishlistItemPrice,
      @NonNull EditText wishlistItemTitle) {
    this.rootView = rootView;
    this.backgroundWishlist = backgroundWishlist;
    this.changeItemImage = changeItemImage;
    this.estimatedItemAdd = estimatedItemAdd;
    this.infoItemAdd = infoItemAdd;
    this.loaderLayout = loaderLayout;
    this.moreItem = moreItem;
    this.testLinkBtn = testLinkBtn;
    this.titleItemAdd = titleItemAdd;
    this.toolbar = toolbar;
    this.wishLinkText = wishLinkText;
    this.wishlistItemInfo = wishlistItemInfo;
    this.wishlistItemLink = wishlistItemLink;
    this.wishlistItemPrice = wishlistItemPrice;
    this.wishlistItemTitle = wishlistItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually means parent only lends layout params during
    // inflation. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wishlist_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root must be a RelativeLayout. Lookups cover rootView and its
   * descendants. A wrong view class under a known id throws ClassCastException at the assignment
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityWishlistItemAddBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      ImageView backgroundWishlist = rootView.findViewById(R.id.backgroundWishlist);
      if (backgroundWishlist == null) {
        id = R.id.backgroundWishlist;
        break missingId;
      }
      ImageView changeItemImage = rootView.findViewById(R.id.changeItemImage);
      if (changeItemImage == null) {
        id = R.id.changeItemImage;
        break missingId;
      }
      TextView estimatedItemAdd = rootView.findViewById(R.id.estimatedItemAdd);
      if (estimatedItemAdd == null) {
        id = R.id.estimatedItemAdd;
        break missingId;
      }
      TextView infoItemAdd = rootView.findViewById(R.id.infoItemAdd);
      if (infoItemAdd == null) {
        id = R.id.infoItemAdd;
        break missingId;
      }
      // The id entry is loader_layout while the field is loaderLayout, so a rename in the layout
      // must be matched here.
      RelativeLayout loaderLayout = rootView.findViewById(R.id.loader_layout);
      if (loaderLayout == null) {
        id = R.id.loader_layout;
        break missingId;
      }
      Switch moreItem = rootView.findViewById(R.id.moreItem);
      if (moreItem == null) {
        id = R.id.moreItem;
        break missingId;
      }
      Button testLinkBtn = rootView.findViewById(R.id.testLinkBtn);
      if (testLinkBtn == null) {
        id = R.id.testLinkBtn;
        break missingId;
      }
      TextView titleItemAdd = rootView.findViewById(R.id.titleItemAdd);
      if (titleItemAdd == null) {
        id = R.id.titleItemAdd;
        break missingId;
      }
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // toolbar is known non-null here. An exception from the nested bind is not caught and stops
      // this bind before wishLinkText is looked up.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);
      TextView wishLinkText = rootView.findViewById(R.id.wishLinkText);
      if (wishLinkText == null) {
        id = R.id.wishLinkText;
        break missingId;
      }
      EditText wishlistItemInfo = rootView.findViewById(R.id.wishlistItemInfo);
      if (wishlistItemInfo == null) {
        id = R.id.wishlistItemInfo;
        break missingId;
      }
      EditText wishlistItemLink = rootView.findViewById(R.id.wishlistItemLink);
      if (wishlistItemLink == null) {
        id = R.id.wishlistItemLink;
        break missingId;
      }
      EditText wishlistItemPrice = rootView.findViewById(R.id.wishlistItemPrice);
      if (wishlistItemPrice == null) {
        id = R.id.wishlistItemPrice;
        break missingId;
      }
      // Trace: if only wishlistItemTitle is missing, every earlier lookup and the nested toolbar
      // binding have already run. id then becomes R.id.wishlistItemTitle and the break skips the
      // constructor.
      EditText wishlistItemTitle = rootView.findViewById(R.id.wishlistItemTitle);
      if (wishlistItemTitle == null) {
        id = R.id.wishlistItemTitle;
        break missingId;
      }
      // The cast needs the root to be a RelativeLayout. Reaching here means all fourteen
      // findViewById calls returned a view.
      return new ActivityWishlistItemAddBinding((RelativeLayout) rootView, backgroundWishlist,
          changeItemImage, estimatedItemAdd, infoItemAdd, loaderLayout, moreItem, testLinkBtn,
          titleItemAdd, binding_toolbar, wishLinkText, wishlistItemInfo, wishlistItemLink,
          wishlistItemPrice, wishlistItemTitle);
    }
    // The full resource name is package:type/entry, for example
    // "com.fenvedor.plzcome:id/testLinkBtn". An unknown id throws Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of building a partial binding, so an instance never carries a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
