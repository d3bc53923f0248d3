/*
 * Gives typed access to the content_drafts layout: a RelativeLayout root and twelve views found by
 * id. These are four TextViews, two ImageViews, two LinearLayouts, two RelativeLayouts, a
 * PorterShapeImageView and a plain View. inflate produces the view tree and passes its root to
 * bind. bind resolves the ids in a fixed order, throwing at the first one that is absent, and
 * builds the binding only once every lookup succeeds. The resulting object just holds these
 * references, so callers read its fields without searching the tree again.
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

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ContentDraftsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final ImageView deleteDrafts;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView incomingImage;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final PorterShapeImageView profilePic;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View vi3;

  /**
   * Private, so the non-null checks in bind are the only way in.
   */
  private ContentDraftsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addToCalendar, @NonNull TextView contactTitle,
      @NonNull ImageView deleteDrafts, @NonNull LinearLayout deleteLayout,
      @NonNull TextView eventType, @NonNull RelativeLayout imgLayout,
      @NonNull ImageView incomingImage, @NonNull LinearLayout nameLayout,
      @NonNull PorterShapeImageView profilePic, @NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull View vi3) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.contactTitle = contactTitle;
    this.deleteDrafts = deleteDrafts;
    this.deleteLayout = deleteLayout;
    this.eventType = eventType;
    this.imgLayout = imgLayout;
    this.incomingImage = incomingImage;
    this.nameLayout = nameLayout;
    this.profilePic = profilePic;
    this.statusText = statusText;
    this.timeText = timeText;
    this.vi3 = vi3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root. With true, the inflater would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.content_drafts, parent, false);
    // Attaching needs parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDraftsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the break on a null result leaves id equal to the
    // first absent view. No later view is looked for after that.
    missingId: {
      id = R.id.add_to_calendar;
      RelativeLayout addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.deleteDrafts;
      ImageView deleteDrafts = rootView.findViewById(id);
      if (deleteDrafts == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = rootView.findViewById(id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.incoming_image;
      ImageView incomingImage = rootView.findViewById(id);
      if (incomingImage == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vi3;
      View vi3 = rootView.findViewById(id);
      if (vi3 == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The root must also be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ContentDraftsBinding((RelativeLayout) rootView, addToCalendar, contactTitle,
          deleteDrafts, deleteLayout, eventType, imgLayout, incomingImage, nameLayout, profilePic,
          statusText, timeText, vi3);
    }
    // Example: with deleteLayout absent but the four before it present, the message ends with
    // package:id/deleteLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
