/*
 * Inflates or wraps the activity_wishlist_add layout, whose root is a ScrollView, and holds
 * twenty-four of its children as final fields. One of those fields is a nested binding for the
 * included toolbar rather than a view. Callers either inflate a new tree or bind an existing one,
 * and both inflate overloads route to bind. bind looks up each id in a fixed order. The first
 * lookup that returns null ends the search and becomes an exception naming that id, so an instance
 * exists only when all twenty-four lookups succeeded.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityWishlistAddBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView, so callers get the concrete root
   * type without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addWishLink;

  @NonNull
  public final Button buttonGo;

  @NonNull
  public final TextView createWishList;

  @NonNull
  public final RelativeLayout createWishListIcons;

  @NonNull
  public final EditText editWishLink;

  @NonNull
  public final ImageView enterDetails;

  @NonNull
  public final LinearLayout enterDetailsLayout;

  @NonNull
  public final TextView enterDetailsText;

  /**
   * Declared as plain View, like uploadView, so bind accepts any view class under this id.
   */
  @NonNull
  public final View enterDetailsView;

  @NonNull
  public final ImageView linkReference;

  @NonNull
  public final LinearLayout linkReferenceLayout;

  @NonNull
  public final TextView linkReferenceText;

  @NonNull
  public final RelativeLayout orLayout;

  @NonNull
  public final ImageView orWishLink;

  @NonNull
  public final TextView orWishlist;

  @NonNull
  public final ImageView pasteLink;

  @NonNull
  public final Button scratchButton;

  @NonNull
  public final RelativeLayout scratchWishLayout;

  /**
   * Holds a nested binding rather than a view. bind finds the element with id toolbar and passes
   * it to PlzcomeDetailToolbarBinding.bind, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final LinearLayout uploadImageLayout;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final View uploadView;

  @NonNull
  public final RelativeLayout wishLinkLayout;

  /**
   * Private, so bind is the only way to get an instance. The parameter order matches the order in
   * which bind looks up the views and passes them in.
   */
  private ActivityWishlistAddBinding(@NonNull ScrollView rootView, @NonNull TextView addWishLink,
      @NonNull Button buttonGo, @NonNull TextView createWishList,
      @NonNull RelativeLayout createWishListIcons, @NonNull EditText editWishLink,
      @NonNull ImageView enterDetails, @NonNull LinearLayout enterDetailsLayout,
      @NonNull TextView enterDetailsText, @NonNull View enterDetailsView,
      @NonNull ImageView linkReference, @NonNull LinearLayout linkReferenceLayout,
      @NonNull TextView linkReferenceText, @NonNull RelativeLayout orLayout,
      @NonNull ImageView orWishLink, @NonNull TextView orWishlist, @NonNull ImageView pasteLink,
      @NonNull Button scratchButton, @NonNull RelativeLayout scratchWishLayout,
      @NonNull PlzcomeDetailToolbarBinding toolbar, @NonNull ImageView uploadImage,
      @NonNull LinearLayout uploadImageLayout, @NonNull TextView uploadText,
      @NonNull View uploadView, @NonNull RelativeLayout wishLinkLayout) {
    this.rootView = rootView;
    this.addWishLink = addWishLink;
    this.buttonGo = buttonGo;
    this.createWishList = createWishList;
    this.createWishListIcons = createWishListIcons;
    this.editWishLink = editWishLink;
    this.enterDetails = enterDetails;
    this.enterDetailsLayout = enterDetailsLayout;
    this.enterDetailsText = enterDetailsText;
    this.enterDetailsView = enterDetailsView;
    this.linkReference = linkReference;
    this.linkReferenceLayout = linkReferenceLayout;
    this.linkReferenceText = linkReferenceText;
    this.orLayout = orLayout;
    this.orWishLink = orWishLink;
    this.orWishlist = orWishlist;
    this.pasteLink = pasteLink;
    this.scratchButton = scratchButton;
    this.scratchWishLayout = scratchWishLayout;
    this.toolbar = toolbar;
    this.uploadImage = uploadImage;
    this.uploadImageLayout = uploadImageLayout;
    this.uploadText = uploadText;
    this.uploadView = uploadView;
    this.wishLinkLayout = wishLinkLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must place getRoot() in the hierarchy itself.
   */
  @NonNull
  public static ActivityWishlistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means parent only supplies layout params during
    // inflation. addView is called on parent, so parent cannot be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_wishlist_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree whose root must be a ScrollView. findViewById searches rootView
   * and all its descendants. If a view is found under the right id but has another class, the
   * implicit cast on assignment throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public static ActivityWishlistAddBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // Trace: if addWishLink is found but buttonGo is not, id becomes R.id.buttonGo. The break
      // then skips every later lookup and the constructor, and control jumps to the resource-name
      // lookup after the block.
      TextView addWishLink = rootView.findViewById(R.id.addWishLink);
      if (addWishLink == null) {
        id = R.id.addWishLink;
        break missingId;
      }
      Button buttonGo = rootView.findViewById(R.id.buttonGo);
      if (buttonGo == null) {
        id = R.id.buttonGo;
        break missingId;
      }
      TextView createWishList = rootView.findViewById(R.id.createWishList);
      if (createWishList == null) {
        id = R.id.createWishList;
        break missingId;
      }
      RelativeLayout createWishListIcons = rootView.findViewById(R.id.createWishListIcons);
      if (createWishListIcons == null) {
        id = R.id.createWishListIcons;
        break missingId;
      }
      // The id entry here is edit_wishLink while the field is editWishLink, so renaming the id in
      // the layout means changing this constant as well.
      EditText editWishLink = rootView.findViewById(R.id.edit_wishLink);
      if (editWishLink == null) {
        id = R.id.edit_wishLink;
        break missingId;
      }
      ImageView enterDetails = rootView.findViewById(R.id.enterDetails);
      if (enterDetails == null) {
        id = R.id.enterDetails;
        break missingId;
      }
      LinearLayout enterDetailsLayout = rootView.findViewById(R.id.enterDetailsLayout);
      if (enterDetailsLayout == null) {
        id = R.id.enterDetailsLayout;
        break missingId;
      }
      TextView enterDetailsText = rootView.findViewById(R.id.enterDetailsText);
      if (enterDetailsText == null) {
        id = R.id.enterDetailsText;
        break missingId;
      }
      View enterDetailsView = rootView.findViewById(R.id.enterDetailsView);
      if (enterDetailsView == null) {
        id = R.id.enterDetailsView;
        break missingId;
      }
      ImageView linkReference = rootView.findViewById(R.id.linkReference);
      if (linkReference == null) {
        id = R.id.linkReference;
        break missingId;
      }
      LinearLayout linkReferenceLayout = rootView.findViewById(R.id.linkReferenceLayout);
      if (linkReferenceLayout == null) {
        id = R.id.linkReferenceLayout;
        break missingId;
      }
      TextView linkReferenceText = rootView.findViewById(R.id.linkReferenceText);
      if (linkReferenceText == null) {
        id = R.id.linkReferenceText;
        break missingId;
      }
      RelativeLayout orLayout = rootView.findViewById(R.id.orLayout);
      if (orLayout == null) {
        id = R.id.orLayout;
        break missingId;
      }
      ImageView orWishLink = rootView.findViewById(R.id.orWishLink);
      if (orWishLink == null) {
        id = R.id.orWishLink;
        break missingId;
      }
      TextView orWishlist = rootView.findViewById(R.id.orWishlist);
      if (orWishlist == null) {
        id = R.id.orWishlist;
        break missingId;
      }
      ImageView pasteLink = rootView.findViewById(R.id.pasteLink);
      if (pasteLink == null) {
        id = R.id.pasteLink;
        break missingId;
      }
      Button scratchButton = rootView.findViewById(R.id.scratchButton);
      if (scratchButton == null) {
        id = R.id.scratchButton;
        break missingId;
      }
      RelativeLayout scratchWishLayout = rootView.findViewById(R.id.scratchWishLayout);
      if (scratchWishLayout == null) {
        id = R.id.scratchWishLayout;
        break missingId;
      }
      // Only the id matters at this step, so the view is found as a plain View; it becomes the
      // root handed to the nested binding on the next line.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The toolbar view is known to be non-null at this point. Any exception the nested bind
      // throws is not caught here, so it ends this bind before uploadImage is looked up.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);
      ImageView uploadImage = rootView.findViewById(R.id.uploadImage);
      if (uploadImage == null) {
        id = R.id.uploadImage;
        break missingId;
      }
      LinearLayout uploadImageLayout = rootView.findViewById(R.id.uploadImageLayout);
      if (uploadImageLayout == null) {
        id = R.id.uploadImageLayout;
        break missingId;
      }
      TextView uploadText = rootView.findViewById(R.id.uploadText);
      if (uploadText == null) {
        id = R.id.uploadText;
        break missingId;
      }
      View uploadView = rootView.findViewById(R.id.uploadView);
      if (uploadView == null) {
        id = R.id.uploadView;
        break missingId;
      }
      RelativeLayout wishLinkLayout = rootView.findViewById(R.id.wishLinkLayout);
      if (wishLinkLayout == null) {
        id = R.id.wishLinkLayout;
        break missingId;
      }
      // The cast needs the bound root to be a ScrollView. Reaching this line means all twenty-four
      // findViewById calls returned a view.
      return new ActivityWishlistAddBinding((ScrollView) rootView, addWishLink, buttonGo,
          createWishList, createWishListIcons, editWishLink, enterDetails, enterDetailsLayout,
          enterDetailsText, enterDetailsView, linkReference, linkReferenceLayout, linkReferenceText,
          orLayout, orWishLink, orWishlist, pasteLink, scratchButton, scratchWishLayout,
          binding_toolbar, uploadImage, uploadImageLayout, uploadText, uploadView, wishLinkLayout);
    }
    // The full resource name comes back as package:type/entry, for example
    // "com.fenvedor.plzcome:id/buttonGo". An id unknown to these resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException instead of a partially filled binding, so no
    // caller ever holds an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
