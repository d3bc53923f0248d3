/*
 * Binds the content_wishlist layout, whose root is a RelativeLayout, to eleven typed child
 * references, including a Button, a PorterShapeImageView and a plain View. inflate creates the
 * tree from R.layout.content_wishlist and can add it to a parent, then defers to bind; bind may
 * also be called directly on a tree inflated elsewhere. bind looks the children up in a fixed
 * order and builds the instance only when all are found. So every public field is non-null for the
 * life of the object.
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
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ContentWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button linkToEventButton;

  @NonNull
  public final TextView noItems;

  @NonNull
  public final ImageView optionsWishlist;

  @NonNull
  public final RelativeLayout optionsWishlistLayout;

  @NonNull
  public final PorterShapeImageView proImg;

  @NonNull
  public final RelativeLayout proImgLayout;

  @NonNull
  public final RelativeLayout wishlistLayout;

  @NonNull
  public final TextView wishlistName;

  @NonNull
  public final LinearLayout wishlistNameLayout;

  @NonNull
  public final ImageView wishlistStatus;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup. Callers get
   * only View methods on it unless they cast.
   */
  @NonNull
  public final View wishlistView;

  /**
   * Stores the references as given. bind is the only caller and passes them in declaration order,
   * with the root first.
   */
  private ContentWishlistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button linkToEventButton, @NonNull TextView noItems,
      @NonNull ImageView optionsWishlist, @NonNull RelativeLayout optionsWishlistLayout,
      @NonNull PorterShapeImageView proImg, @NonNull RelativeLayout proImgLayout,
      @NonNull RelativeLayout wishlistLayout, @NonNull TextView wishlistName,
      @NonNull LinearLayout wishlistNameLayout, @NonNull ImageView wishlistStatus,
      @NonNull View wishlistView) {
    this.rootView = rootView;
    this.linkToEventButton = linkToEventButton;
    this.noItems = noItems;
    this.optionsWishlist = optionsWishlist;
    this.optionsWishlistLayout = optionsWishlistLayout;
    this.proImg = proImg;
    this.proImgLayout = proImgLayout;
    this.wishlistLayout = wishlistLayout;
    this.wishlistName = wishlistName;
    this.wishlistNameLayout = wishlistNameLayout;
    this.wishlistStatus = wishlistStatus;
    this.wishlistView = wishlistView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than parent. bind needs that root to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.content_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWishlistBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null result decides which ID the exception names,
    // even if later views are missing too.
    missingId: {
      id = R.id.link_to_event_button;
      Button linkToEventButton = rootView.findViewById(id);
      if (linkToEventButton == null) {
        break missingId;
      }

      id = R.id.noItems;
      TextView noItems = rootView.findViewById(id);
      if (noItems == null) {
        break missingId;
      }

      id = R.id.optionsWishlist;
      ImageView optionsWishlist = rootView.findViewById(id);
      if (optionsWishlist == null) {
        break missingId;
      }

      id = R.id.optionsWishlist_layout;
      RelativeLayout optionsWishlistLayout = rootView.findViewById(id);
      if (optionsWishlistLayout == null) {
        break missingId;
      }

      id = R.id.proImg;
      PorterShapeImageView proImg = rootView.findViewById(id);
      if (proImg == null) {
        break missingId;
      }

      id = R.id.proImgLayout;
      RelativeLayout proImgLayout = rootView.findViewById(id);
      if (proImgLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_layout;
      RelativeLayout wishlistLayout = rootView.findViewById(id);
      if (wishlistLayout == null) {
        break missingId;
      }

      id = R.id.wishlistName;
      TextView wishlistName = rootView.findViewById(id);
      if (wishlistName == null) {
        break missingId;
      }

      id = R.id.wishlistName_layout;
      LinearLayout wishlistNameLayout = rootView.findViewById(id);
      if (wishlistNameLayout == null) {
        break missingId;
      }

      id = R.id.wishlistStatus;
      ImageView wishlistStatus = rootView.findViewById(id);
      if (wishlistStatus == null) {
        break missingId;
      }

      id = R.id.wishlistView;
      View wishlistView = rootView.findViewById(id);
      if (wishlistView == null) {
        break missingId;
      }

      // The root cast comes only after the eleven lookups, so a missing view is reported ahead of
      // a wrong root type.
      return new ContentWishlistBinding((RelativeLayout) rootView, linkToEventButton, noItems,
          optionsWishlist, optionsWishlistLayout, proImg, proImgLayout, wishlistLayout, wishlistName,
          wishlistNameLayout, wishlistStatus, wishlistView);
    }
    // Example: if link_to_event_button is present but noItems is absent, id equals R.id.noItems,
    // and the message ends with the full package:id/noItems name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
