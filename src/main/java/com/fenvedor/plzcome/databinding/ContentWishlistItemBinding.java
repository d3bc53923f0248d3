/*
 * Binds the content_wishlist_item layout, a LinearLayout root, to eight typed references. Seven
 * are found by ID inside the tree, and one is the root itself under a second name. inflate creates
 * the tree from R.layout.content_wishlist_item and hands it to bind. bind fails with the missing
 * view's resource name if any ID lookup returns null, so a returned instance has no null field.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ContentWishlistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reservedIcon;

  @NonNull
  public final LinearLayout reservedStatusLayout;

  @NonNull
  public final TextView wishlistEstimate;

  @NonNull
  public final ImageView wishlistItemIcon;

  /**
   * Holds the same object as the private rootView; both come from the single rootView argument in
   * bind.
   */
  @NonNull
  public final LinearLayout wishlistItemLayout;

  @NonNull
  public final TextView wishlistPrice;

  @NonNull
  public final TextView wishlistReserved;

  @NonNull
  public final TextView wishlistTitle;

  /**
   * rootView and wishlistItemLayout receive the same reference from bind, so changes made through
   * either field act on one view.
   */
  private ContentWishlistItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reservedIcon, @NonNull LinearLayout reservedStatusLayout,
      @NonNull TextView wishlistEstimate, @NonNull ImageView wishlistItemIcon,
      @NonNull LinearLayout wishlistItemLayout, @NonNull TextView wishlistPrice,
      @NonNull TextView wishlistReserved, @NonNull TextView wishlistTitle) {
    this.rootView = rootView;
    this.reservedIcon = reservedIcon;
    this.reservedStatusLayout = reservedStatusLayout;
    this.wishlistEstimate = wishlistEstimate;
    this.wishlistItemIcon = wishlistItemIcon;
    this.wishlistItemLayout = wishlistItemLayout;
    this.wishlistPrice = wishlistPrice;
    this.wishlistReserved = wishlistReserved;
    this.wishlistTitle = wishlistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false lets the inflater turn the root's layout attributes into
    // parameters for that parent without adding it. The addView below does that, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_wishlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWishlistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The first missing view in this order is the one reported, even if others after it are
      // missing too.
      id = R.id.reservedIcon;
      ImageView reservedIcon = rootView.findViewById(id);
      if (reservedIcon == null) {
        break missingId;
      }

      id = R.id.reservedStatusLayout;
      LinearLayout reservedStatusLayout = rootView.findViewById(id);
      if (reservedStatusLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_estimate;
      TextView wishlistEstimate = rootView.findViewById(id);
      if (wishlistEstimate == null) {
        break missingId;
      }

      id = R.id.wishlistItemIcon;
      ImageView wishlistItemIcon = rootView.findViewById(id);
      if (wishlistItemIcon == null) {
        break missingId;
      }

      // No lookup happens here: the root is used directly. id keeps R.id.wishlistItemIcon and
      // nothing can break out at this step. A root that is not a LinearLayout throws
      // ClassCastException at this cast instead of the missing-view message.
      LinearLayout wishlistItemLayout = (LinearLayout) rootView;

      id = R.id.wishlistPrice;
      TextView wishlistPrice = rootView.findViewById(id);
      if (wishlistPrice == null) {
        break missingId;
      }

      id = R.id.wishlist_reserved;
      TextView wishlistReserved = rootView.findViewById(id);
      if (wishlistReserved == null) {
        break missingId;
      }

      id = R.id.wishlistTitle;
      TextView wishlistTitle = rootView.findViewById(id);
      if (wishlistTitle == null) {
        break missingId;
      }

      // The same rootView goes in twice, once as the root and once as wishlistItemLayout.
      return new ContentWishlistItemBinding((LinearLayout) rootView, reservedIcon,
          reservedStatusLayout, wishlistEstimate, wishlistItemIcon, wishlistItemLayout, wishlistPrice,
          wishlistReserved, wishlistTitle);
    }
    // Example: a tree missing only wishlist_reserved lets the first five lookups pass, then breaks
    // with id at R.id.wishlist_reserved, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
