/*
 * Wraps the view tree of the activity_wishlist_item_detail layout and gives typed, final
 * references to its RelativeLayout root and to thirty-one views found under it. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing tree to bind. Both
 * paths end in bind, which looks up every required id and only then builds the object through the
 * private constructor. A tree that lacks any listed id makes bind throw instead of returning a
 * partially filled object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityWishlistItemDetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout whose root is another type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.buy_gift_layout. Several fields are camel case while their ids use
   * underscores, as with giftCard from gift_card and productStock from product_stock, so search
   * for the id form when tracing a view into the layout.
   */
  @NonNull
  public final RelativeLayout buyGiftLayout;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final View descDivider;

  @NonNull
  public final TextView descWishlist;

  @NonNull
  public final TextView estimatedWishlist;

  @NonNull
  public final TextView giftCard;

  @NonNull
  public final RelativeLayout giftCardLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final View giftLinkDivider;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView priceWishlist;

  @NonNull
  public final TextView productStock;

  @NonNull
  public final Button reserveButton;

  @NonNull
  public final TextView reserved;

  @NonNull
  public final View reservedDivider;

  @NonNull
  public final RelativeLayout reservedLayout;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so the caller has to set
   * both before it shows any rows.
   */
  @NonNull
  public final RecyclerView reservedNamesRecycler;

  @NonNull
  public final NestedScrollView scrollItemDetail;

  @NonNull
  public final TextView titleWishlist;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView wishLink;

  @NonNull
  public final View wishLinkDivider;

  @NonNull
  public final TextView wishLinkEdit;

  @NonNull
  public final RelativeLayout wishLinkLayout;

  @NonNull
  public final ImageView wishlistBackgroundImage;

  @NonNull
  public final ImageView wishlistLinkImage;

  @NonNull
  public final ImageView wishlistNextIcon;

  @NonNull
  public final ImageView wishlistPreviousIcon;

  @NonNull
  public final ImageView wishlistReservedImage;

  /**
   * Private, so bind is the only way to build an instance, and the constructor stores the
   * references without checking them. The parameter order must match the argument order in bind,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityWishlistItemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buyGiftLayout, @NonNull Button checkButton,
      @NonNull View descDivider, @NonNull TextView descWishlist,
      @NonNull TextView estimatedWishlist, @NonNull TextView giftCard,
      @NonNull RelativeLayout giftCardLayout, @NonNull ImageView giftImage,
      @NonNull View giftLinkDivider, @NonNull RelativeLayout loaderLayout,
      @NonNull ImageView moreImage, @NonNull TextView priceWishlist, @NonNull TextView productStock,
      @NonNull Button reserveButton, @NonNull TextView reserved, @NonNull View reservedDivider,
      @NonNull RelativeLayout reservedLayout, @NonNull RecyclerView reservedNamesRecycler,
      @NonNull NestedScrollView scrollItemDetail, @NonNull TextView titleWishlist,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView wishLink,
      @NonNull View wishLinkDivider, @NonNull TextView wishLinkEdit,
      @NonNull RelativeLayout wishLinkLayout, @NonNull ImageView wishlistBackgroundImage,
      @NonNull ImageView wishlistLinkImage, @NonNull ImageView wishlistNextIcon,
      @NonNull ImageView wishlistPreviousIcon, @NonNull ImageView wishlistReservedImage) {
    this.rootView = rootView;
    this.buyGiftLayout = buyGiftLayout;
    this.checkButton = checkButton;
    this.descDivider = descDivider;
    this.descWishlist = descWishlist;
    this.estimatedWishlist = estimatedWishlist;
    this.giftCard = giftCard;
    this.giftCardLayout = giftCardLayout;
    this.giftImage = giftImage;
    this.giftLinkDivider = giftLinkDivider;
    this.loaderLayout = loaderLayout;
    this.moreImage = moreImage;
    this.priceWishlist = priceWishlist;
    this.productStock = productStock;
    this.reserveButton = reserveButton;
    this.reserved = reserved;
    this.reservedDivider = reservedDivider;
    this.reservedLayout = reservedLayout;
    this.reservedNamesRecycler = reservedNamesRecycler;
    this.scrollItemDetail = scrollItemDetail;
    this.titleWishlist = titleWishlist;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wishLink = wishLink;
    this.wishLinkDivider = wishLinkDivider;
    this.wishLinkEdit = wishLinkEdit;
    this.wishLinkLayout = wishLinkLayout;
    this.wishlistBackgroundImage = wishlistBackgroundImage;
    this.wishlistLinkImage = wishlistLinkImage;
    this.wishlistNextIcon = wishlistNextIcon;
    this.wishlistPreviousIcon = wishlistPreviousIcon;
    this.wishlistReservedImage = wishlistReservedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout attributes are not
   * resolved against a container and nothing is attached.
   */
  @NonNull
  public static ActivityWishlistItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. When parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_wishlist_item_detail, parent, false);
    // Attaching after inflation keeps the layout root as the view passed to bind, while giving the
    // same tree as inflating with attachToRoot set to true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself. With duplicate ids, it returns the first match in
   * its depth-first search of the tree.
   */
  @NonNull
  public static ActivityWishlistItemDetailBinding bind(@NonNull View rootView) {
    // Holds the id tried most recently, so after a break it names the lookup that failed.
    int id;
    // A labelled block with a single failure exit: every break jumps past the return to the throw
    // below, so the constructor is reached only when all thirty-one lookups returned a view.
    missingId: {
      // id is set before each lookup so that a break reports the right one. Checks stop at the
      // first gap, so if both this view and checkButton were absent, only buy_gift_layout would be
      // named.
      id = R.id.buy_gift_layout;
      RelativeLayout buyGiftLayout = rootView.findViewById(id);
      if (buyGiftLayout == null) {
        break missingId;
      }

      id = R.id.checkButton;
      // findViewById is generic, and the assignment casts its result to Button. A view with this
      // id that is not a Button therefore throws ClassCastException here instead of reaching the
      // null check.
      Button checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.descDivider;
      View descDivider = rootView.findViewById(id);
      if (descDivider == null) {
        break missingId;
      }

      id = R.id.descWishlist;
      TextView descWishlist = rootView.findViewById(id);
      if (descWishlist == null) {
        break missingId;
      }

      id = R.id.estimatedWishlist;
      TextView estimatedWishlist = rootView.findViewById(id);
      if (estimatedWishlist == null) {
        break missingId;
      }

      id = R.id.gift_card;
      TextView giftCard = rootView.findViewById(id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.giftCardLayout;
      RelativeLayout giftCardLayout = rootView.findViewById(id);
      if (giftCardLayout == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = rootView.findViewById(id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftLinkDivider;
      View giftLinkDivider = rootView.findViewById(id);
      if (giftLinkDivider == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.moreImage;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.priceWishlist;
      TextView priceWishlist = rootView.findViewById(id);
      if (priceWishlist == null) {
        break missingId;
      }

      id = R.id.product_stock;
      TextView productStock = rootView.findViewById(id);
      if (productStock == null) {
        break missingId;
      }

      id = R.id.reserve_button;
      Button reserveButton = rootView.findViewById(id);
      if (reserveButton == null) {
        break missingId;
      }

      id = R.id.reserved;
      TextView reserved = rootView.findViewById(id);
      if (reserved == null) {
        break missingId;
      }

      id = R.id.reservedDivider;
      View reservedDivider = rootView.findViewById(id);
      if (reservedDivider == null) {
        break missingId;
      }

      id = R.id.reservedLayout;
      RelativeLayout reservedLayout = rootView.findViewById(id);
      if (reservedLayout == null) {
        break missingId;
      }

      id = R.id.reservedNamesRecycler;
      RecyclerView reservedNamesRecycler = rootView.findViewById(id);
      if (reservedNamesRecycler == null) {
        break missingId;
      }

      id = R.id.scroll_item_detail;
      NestedScrollView scrollItemDetail = rootView.findViewById(id);
      if (scrollItemDetail == null) {
        break missingId;
      }

      id = R.id.titleWishlist;
      TextView titleWishlist = rootView.findViewById(id);
      if (titleWishlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.wishLink;
      TextView wishLink = rootView.findViewById(id);
      if (wishLink == null) {
        break missingId;
      }

      id = R.id.wishLinkDivider;
      View wishLinkDivider = rootView.findViewById(id);
      if (wishLinkDivider == null) {
        break missingId;
      }

      id = R.id.wishLinkEdit;
      TextView wishLinkEdit = rootView.findViewById(id);
      if (wishLinkEdit == null) {
        break missingId;
      }

      id = R.id.wishLinkLayout;
      RelativeLayout wishLinkLayout = rootView.findViewById(id);
      if (wishLinkLayout == null) {
        break missingId;
      }

      id = R.id.wishlistBackgroundImage;
      ImageView wishlistBackgroundImage = rootView.findViewById(id);
      if (wishlistBackgroundImage == null) {
        break missingId;
      }

      id = R.id.wishlistLinkImage;
      ImageView wishlistLinkImage = rootView.findViewById(id);
      if (wishlistLinkImage == null) {
        break missingId;
      }

      id = R.id.wishlistNextIcon;
      ImageView wishlistNextIcon = rootView.findViewById(id);
      if (wishlistNextIcon == null) {
        break missingId;
      }

      id = R.id.wishlistPreviousIcon;
      ImageView wishlistPreviousIcon = rootView.findViewById(id);
      if (wishlistPreviousIcon == null) {
        break missingId;
      }

      id = R.id.wishlistReservedImage;
      ImageView wishlistReservedImage = rootView.findViewById(id);
      if (wishlistReservedImage == null) {
        break missingId;
      }

      // The lookups above succeed under any root View, so a root that is not a RelativeLayout
      // passes all of them and fails only at this cast.
      return new ActivityWishlistItemDetailBinding((RelativeLayout) rootView, buyGiftLayout,
          checkButton, descDivider, descWishlist, estimatedWishlist, giftCard, giftCardLayout,
          giftImage, giftLinkDivider, loaderLayout, moreImage, priceWishlist, productStock,
          reserveButton, reserved, reservedDivider, reservedLayout, reservedNamesRecycler,
          scrollItemDetail, titleWishlist, toolbar, toolbarTitle, wishLink, wishLinkDivider,
          wishLinkEdit, wishLinkLayout, wishlistBackgroundImage, wishlistLinkImage,
          wishlistNextIcon, wishlistPreviousIcon, wishlistReservedImage);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, an
    // absent checkButton yields a name ending in id/checkButton.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported as a NullPointerException, and callers that catch around bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
