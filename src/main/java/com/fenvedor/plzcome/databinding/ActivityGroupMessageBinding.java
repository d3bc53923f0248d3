/*
 * Gives typed, non-null access to the views of the activity_group_message layout. Control flows
 * one way: inflate creates the view tree, bind walks it looking up each required id in turn, and
 * only a complete set reaches the private constructor. A missing view stops the walk at that id
 * and becomes a NullPointerException that names it. The toolbar is not stored as a raw view; it is
 * wrapped in a PlzcomeDetailToolbarBinding, so its own views are reached one level deeper.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ActivityGroupMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addGifGroup;

  @NonNull
  public final LinearLayout addPhotoGroup;

  @NonNull
  public final LinearLayout addVideoGroup;

  @NonNull
  public final LinearLayout bottomMediaLayout;

  @NonNull
  public final ImageView closeIconGroup;

  @NonNull
  public final EditText eventPostEdit;

  @NonNull
  public final ImageView gallery;

  @NonNull
  public final TextView galleryName;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final TextView gifName;

  @NonNull
  public final ImageView groupImagePreview;

  @NonNull
  public final RelativeLayout groupMsgLayout;

  @NonNull
  public final RelativeLayout imageGroupLayout;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LinearLayout nameDescLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView namePost;

  @NonNull
  public final ImageView playIconGroup;

  /**
   * Typed as the PorterShapeImageView library class, so the view bound to R.id.pro_pic has to be
   * that class or a subclass of it.
   */
  @NonNull
  public final PorterShapeImageView proPic;

  @NonNull
  public final TextView toGuests;

  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final ImageView video;

  @NonNull
  public final TextView videoName;

  /**
   * Only bind calls this constructor, after confirming that each of the 23 child views exists, so
   * no field is ever null.
   */
  private ActivityGroupMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addGifGroup, @NonNull LinearLayout addPhotoGroup,
      @NonNull LinearLayout addVideoGroup, @NonNull LinearLayout bottomMediaLayout,
      @NonNull ImageView closeIconGroup, @NonNull EditText eventPostEdit,
      @NonNull ImageView gallery, @NonNull TextView galleryName, @NonNull ImageView gif,
      @NonNull TextView gifName, @NonNull ImageView groupImagePreview,
      @NonNull RelativeLayout groupMsgLayout, @NonNull RelativeLayout imageGroupLayout,
      @NonNull RelativeLayout loaderLayout, @NonNull LinearLayout nameDescLayout,
      @NonNull LinearLayout nameLayout, @NonNull TextView namePost,
      @NonNull ImageView playIconGroup, @NonNull PorterShapeImageView proPic,
      @NonNull TextView toGuests, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull ImageView video, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.addGifGroup = addGifGroup;
    this.addPhotoGroup = addPhotoGroup;
    this.addVideoGroup = addVideoGroup;
    this.bottomMediaLayout = bottomMediaLayout;
    this.closeIconGroup = closeIconGroup;
    this.eventPostEdit = eventPostEdit;
    this.gallery = gallery;
    this.galleryName = galleryName;
    this.gif = gif;
    this.gifName = gifName;
    this.groupImagePreview = groupImagePreview;
    this.groupMsgLayout = groupMsgLayout;
    this.imageGroupLayout = imageGroupLayout;
    this.loaderLayout = loaderLayout;
    this.nameDescLayout = nameDescLayout;
    this.nameLayout = nameLayout;
    this.namePost = namePost;
    this.playIconGroup = playIconGroup;
    this.proPic = proPic;
    this.toGuests = toGuests;
    this.toolbar = toolbar;
    this.video = video;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityGroupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attaching; the
    // root is returned detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new root itself rather than the parent;
    // the parent, when given, only supplies layout params. Attaching is done manually below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMessageBinding bind(@NonNull View rootView) {
    int id;
    // The int id is updated before every lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the id that failed. Lookups after the failing one never
    // run.
    missingId: {
      id = R.id.addGifGroup;
      LinearLayout addGifGroup = rootView.findViewById(id);
      if (addGifGroup == null) {
        break missingId;
      }

      id = R.id.addPhotoGroup;
      LinearLayout addPhotoGroup = rootView.findViewById(id);
      if (addPhotoGroup == null) {
        break missingId;
      }

      id = R.id.addVideoGroup;
      LinearLayout addVideoGroup = rootView.findViewById(id);
      if (addVideoGroup == null) {
        break missingId;
      }

      id = R.id.bottomMediaLayout;
      LinearLayout bottomMediaLayout = rootView.findViewById(id);
      if (bottomMediaLayout == null) {
        break missingId;
      }

      id = R.id.closeIconGroup;
      ImageView closeIconGroup = rootView.findViewById(id);
      if (closeIconGroup == null) {
        break missingId;
      }

      id = R.id.event_post_edit;
      EditText eventPostEdit = rootView.findViewById(id);
      if (eventPostEdit == null) {
        break missingId;
      }

      id = R.id.gallery;
      ImageView gallery = rootView.findViewById(id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryName;
      TextView galleryName = rootView.findViewById(id);
      if (galleryName == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = rootView.findViewById(id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.gifName;
      TextView gifName = rootView.findViewById(id);
      if (gifName == null) {
        break missingId;
      }

      id = R.id.groupImagePreview;
      ImageView groupImagePreview = rootView.findViewById(id);
      if (groupImagePreview == null) {
        break missingId;
      }

      id = R.id.group_msg_layout;
      RelativeLayout groupMsgLayout = rootView.findViewById(id);
      if (groupMsgLayout == null) {
        break missingId;
      }

      id = R.id.imageGroupLayout;
      RelativeLayout imageGroupLayout = rootView.findViewById(id);
      if (imageGroupLayout == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.nameDescLayout;
      LinearLayout nameDescLayout = rootView.findViewById(id);
      if (nameDescLayout == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.namePost;
      TextView namePost = rootView.findViewById(id);
      if (namePost == null) {
        break missingId;
      }

      id = R.id.playIconGroup;
      ImageView playIconGroup = rootView.findViewById(id);
      if (playIconGroup == null) {
        break missingId;
      }

      id = R.id.pro_pic;
      // findViewById is generic, so if the view with this id were of another class, the assignment
      // would throw ClassCastException rather than returning null.
      PorterShapeImageView proPic = rootView.findViewById(id);
      if (proPic == null) {
        break missingId;
      }

      id = R.id.to_guests;
      TextView toGuests = rootView.findViewById(id);
      if (toGuests == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its null check passes, so the nested bind never sees
      // null; any failure inside that call is separate from this method's missing-id handling.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      // Only reached when all 23 lookups succeeded. The cast assumes the root handed to bind is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityGroupMessageBinding((RelativeLayout) rootView, addGifGroup, addPhotoGroup,
          addVideoGroup, bottomMediaLayout, closeIconGroup, eventPostEdit, gallery, galleryName,
          gif, gifName, groupImagePreview, groupMsgLayout, imageGroupLayout, loaderLayout,
          nameDescLayout, nameLayout, namePost, playIconGroup, proPic, toGuests, binding_toolbar,
          video, videoName);
    }
    // Example: if the layout lacked playIconGroup, the lookups would stop at R.id.playIconGroup,
    // the eighteenth one. getResourceName would return its package:type/entry name, and the
    // message would read "Missing required view with ID: " followed by that name ending in
    // id/playIconGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
