/*
 * Exposes the thirteen views of R.layout.activity_event_details, whose root is a ConstraintLayout,
 * as final fields. The inflate methods create the view tree and defer to bind. bind resolves each
 * view by ID in a fixed order, stops at the first absent one and reports it by resource name, and
 * otherwise builds the instance through the private constructor. The toolbar is stored directly as
 * a Toolbar widget, and toolbarTitle is looked up separately from the same root.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvedor.plzcome.R;

public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage1;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final AppBarLayout eventDetailsAppBarLayout;

  @NonNull
  public final ImageView imageIcn;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextView partyTitle;

  @NonNull
  public final LinearLayout plzcomeLogoLayout;

  @NonNull
  public final PorterShapeImageView profilePic;

  @NonNull
  public final LinearLayout profilePicLayout;

  /**
   * Typed as the AndroidX Toolbar widget and exposed as the view itself, not wrapped in a nested
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, and only after confirming that every argument is non-null.
   */
  private ActivityEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage1, @NonNull ImageView chatIcon,
      @NonNull RelativeLayout chatLayout, @NonNull AppBarLayout eventDetailsAppBarLayout,
      @NonNull ImageView imageIcn, @NonNull RelativeLayout loaderLayout, @NonNull TextView partyTitle,
      @NonNull LinearLayout plzcomeLogoLayout, @NonNull PorterShapeImageView profilePic,
      @NonNull LinearLayout profilePicLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView userName) {
    this.rootView = rootView;
    this.backgroundImage1 = backgroundImage1;
    this.chatIcon = chatIcon;
    this.chatLayout = chatLayout;
    this.eventDetailsAppBarLayout = eventDetailsAppBarLayout;
    this.imageIcn = imageIcn;
    this.loaderLayout = loaderLayout;
    this.partyTitle = partyTitle;
    this.plzcomeLogoLayout = plzcomeLogoLayout;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only so the inflater can create matching layout parameters;
    // the root is added to it below only when attachToParent is true, and a null parent is then
    // not allowed.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_Image1;
      ImageView backgroundImage1 = rootView.findViewById(id);
      if (backgroundImage1 == null) {
        break missingId;
      }

      id = R.id.chatIcon;
      ImageView chatIcon = rootView.findViewById(id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      RelativeLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.eventDetails_appBarLayout;
      AppBarLayout eventDetailsAppBarLayout = rootView.findViewById(id);
      if (eventDetailsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.image_icn;
      ImageView imageIcn = rootView.findViewById(id);
      if (imageIcn == null) {
        break missingId;
      }

      // IDs such as loader_layout and profile_pic are resolved only within this rootView, so the
      // same ID names can appear in other layouts without affecting this lookup.
      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.party_title;
      TextView partyTitle = rootView.findViewById(id);
      if (partyTitle == null) {
        break missingId;
      }

      id = R.id.plzcome_logoLayout;
      LinearLayout plzcomeLogoLayout = rootView.findViewById(id);
      if (plzcomeLogoLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      LinearLayout profilePicLayout = rootView.findViewById(id);
      if (profilePicLayout == null) {
        break missingId;
      }

      // Assigned to a Toolbar variable, so the view carrying R.id.toolbar must be of that class or
      // a subclass for the assignment to succeed.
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

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; the cast then requires the
      // root to be a ConstraintLayout.
      return new ActivityEventDetailsBinding((ConstraintLayout) rootView, backgroundImage1, chatIcon,
          chatLayout, eventDetailsAppBarLayout, imageIcn, loaderLayout, partyTitle,
          plzcomeLogoLayout, profilePic, profilePicLayout, toolbar, toolbarTitle, userName);
    }
    // For example, if userName were the only absent view, the twelve earlier lookups succeed, id
    // ends as R.id.userName, and the message ends in id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
