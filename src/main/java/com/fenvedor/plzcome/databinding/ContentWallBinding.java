/*
 * Binds the content_wall layout to typed view references. Either inflate overload builds the tree
 * from R.layout.content_wall, or bind takes a tree that already exists; both paths end in bind.
 * bind looks up fifteen child views by ID and hands them, with the root, to the private
 * constructor. Every reference is final and checked for null before the object exists, so a caller
 * with an instance can use any field without a null check. A tree that lacks any of these IDs
 * makes bind throw rather than return a partial binding.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ContentWallBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot. It is the same reference that was passed
   * to bind, stored as given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWall;

  @NonNull
  public final LinearLayout layoutWallNotify;

  @NonNull
  public final TextView nameWall;

  @NonNull
  public final LinearLayout normalMsgLayout;

  @NonNull
  public final TextView privateMsg;

  /**
   * The view with this ID must be an androidx ViewPager or a subclass. Otherwise the assignment of
   * findViewById's result in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager receivedPicViewPager;

  @NonNull
  public final TextView wallMessages;

  @NonNull
  public final TextView wallNotifyText;

  @NonNull
  public final ImageView wallOptions;

  @NonNull
  public final PorterShapeImageView wallProPic;

  @NonNull
  public final TextView wallTime;

  @NonNull
  public final TextView wishListMsg;

  @NonNull
  public final RelativeLayout wishListMsgLayout;

  @NonNull
  public final ImageView wishListPic;

  @NonNull
  public final TextView wishListPrice;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null. It stores the references by position, so swapping two arguments of the same type, such
   * as two TextViews, would compile and quietly cross the fields.
   */
  private ContentWallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutWall,
      @NonNull LinearLayout layoutWallNotify, @NonNull TextView nameWall,
      @NonNull LinearLayout normalMsgLayout, @NonNull TextView privateMsg,
      @NonNull ViewPager receivedPicViewPager, @NonNull TextView wallMessages,
      @NonNull TextView wallNotifyText, @NonNull ImageView wallOptions,
      @NonNull PorterShapeImageView wallProPic, @NonNull TextView wallTime,
      @NonNull TextView wishListMsg, @NonNull RelativeLayout wishListMsgLayout,
      @NonNull ImageView wishListPic, @NonNull TextView wishListPrice) {
    this.rootView = rootView;
    this.layoutWall = layoutWall;
    this.layoutWallNotify = layoutWallNotify;
    this.nameWall = nameWall;
    this.normalMsgLayout = normalMsgLayout;
    this.privateMsg = privateMsg;
    this.receivedPicViewPager = receivedPicViewPager;
    this.wallMessages = wallMessages;
    this.wallNotifyText = wallNotifyText;
    this.wallOptions = wallOptions;
    this.wallProPic = wallProPic;
    this.wallTime = wallTime;
    this.wishListMsg = wishListMsg;
    this.wishListMsgLayout = wishListMsgLayout;
    this.wishListPic = wishListPic;
    this.wishListPrice = wishListPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout attributes get no parent to
    // turn them into layout parameters, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root. attachToRoot
    // stays false, so the layout's own root comes back, not parent. Attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.content_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind then throws for a missing view, the
    // root is already attached.
    return bind(root);
  }

  @NonNull
  public static ContentWallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first failed lookup. Only a full pass reaches the
    // return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.layout_wall;
      // findViewById searches rootView and all its descendants, so these views need not be direct
      // children.
      LinearLayout layoutWall = rootView.findViewById(id);
      if (layoutWall == null) {
        break missingId;
      }

      id = R.id.layout_wall_notify;
      LinearLayout layoutWallNotify = rootView.findViewById(id);
      if (layoutWallNotify == null) {
        break missingId;
      }

      id = R.id.nameWall;
      TextView nameWall = rootView.findViewById(id);
      if (nameWall == null) {
        break missingId;
      }

      id = R.id.normalMsgLayout;
      LinearLayout normalMsgLayout = rootView.findViewById(id);
      if (normalMsgLayout == null) {
        break missingId;
      }

      id = R.id.privateMsg;
      TextView privateMsg = rootView.findViewById(id);
      if (privateMsg == null) {
        break missingId;
      }

      id = R.id.receivedPicViewPager;
      // The local's declared type sets the cast applied to findViewById's result. A view with this
      // ID of another class throws ClassCastException here instead of the missing-view error.
      ViewPager receivedPicViewPager = rootView.findViewById(id);
      if (receivedPicViewPager == null) {
        break missingId;
      }

      id = R.id.wallMessages;
      TextView wallMessages = rootView.findViewById(id);
      if (wallMessages == null) {
        break missingId;
      }

      id = R.id.wall_notify_text;
      TextView wallNotifyText = rootView.findViewById(id);
      if (wallNotifyText == null) {
        break missingId;
      }

      id = R.id.wall_options;
      ImageView wallOptions = rootView.findViewById(id);
      if (wallOptions == null) {
        break missingId;
      }

      id = R.id.wall_pro_pic;
      PorterShapeImageView wallProPic = rootView.findViewById(id);
      if (wallProPic == null) {
        break missingId;
      }

      id = R.id.wallTime;
      TextView wallTime = rootView.findViewById(id);
      if (wallTime == null) {
        break missingId;
      }

      id = R.id.wishListMsg;
      TextView wishListMsg = rootView.findViewById(id);
      if (wishListMsg == null) {
        break missingId;
      }

      id = R.id.wishListMsgLayout;
      RelativeLayout wishListMsgLayout = rootView.findViewById(id);
      if (wishListMsgLayout == null) {
        break missingId;
      }

      id = R.id.wishListPic;
      ImageView wishListPic = rootView.findViewById(id);
      if (wishListPic == null) {
        break missingId;
      }

      id = R.id.wishListPrice;
      TextView wishListPrice = rootView.findViewById(id);
      if (wishListPrice == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all fifteen lookups succeed. A root
      // of another type throws ClassCastException, not the missing-view message.
      return new ContentWallBinding((LinearLayout) rootView, layoutWall, layoutWallNotify, nameWall,
          normalMsgLayout, privateMsg, receivedPicViewPager, wallMessages, wallNotifyText,
          wallOptions, wallProPic, wallTime, wishListMsg, wishListMsgLayout, wishListPic,
          wishListPrice);
    }
    // Example: if every lookup through wallTime succeeds but wishListMsg is absent, id still holds
    // R.id.wishListMsg. getResourceName then gives its full package:id/wishListMsg name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance exists, so no binding with a null field can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
