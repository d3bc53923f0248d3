/*
 * Wraps the content_guest_list layout so callers get typed references to its fifteen child views
 * and its root RelativeLayout, with no repeated lookups. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves every child by id once and passes them all to the
 * private constructor, so a binding exists only when every child was found. All fields are final
 * and set once, and callers reach the top of the tree through getRoot.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ContentGuestListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout acceptDeclineLayout;

  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final TextView blankText;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView extraGuest;

  @NonNull
  public final TextView extraGuestText;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView incomingImage;

  @NonNull
  public final ImageView isPlzcomer;

  @NonNull
  public final ImageView listItems;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final RelativeLayout nameLayout;

  /**
   * The view comes from the shapeimageview library, so the layout must declare that class here,
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView profilePic;

  /**
   * Typed as a plain View, so only View methods are usable without a cast, but bind still requires
   * it like every other child.
   */
  @NonNull
  public final View vi3;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ContentGuestListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acceptDeclineLayout, @NonNull RelativeLayout addToCalendar,
      @NonNull TextView blankText, @NonNull TextView contactTitle, @NonNull TextView emailText,
      @NonNull TextView extraGuest, @NonNull TextView extraGuestText,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView incomingImage,
      @NonNull ImageView isPlzcomer, @NonNull ImageView listItems, @NonNull TextView mobileText,
      @NonNull RelativeLayout nameLayout, @NonNull PorterShapeImageView profilePic,
      @NonNull View vi3) {
    this.rootView = rootView;
    this.acceptDeclineLayout = acceptDeclineLayout;
    this.addToCalendar = addToCalendar;
    this.blankText = blankText;
    this.contactTitle = contactTitle;
    this.emailText = emailText;
    this.extraGuest = extraGuest;
    this.extraGuestText = extraGuestText;
    this.imgLayout = imgLayout;
    this.incomingImage = incomingImage;
    this.isPlzcomer = isPlzcomer;
    this.listItems = listItems;
    this.mobileText = mobileText;
    this.nameLayout = nameLayout;
    this.profilePic = profilePic;
    this.vi3 = vi3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so the root's own layout_
   * attributes take effect only once a parent is known.
   */
  @NonNull
  public static ContentGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent's type but
    // leaves attaching to the addView below. That way bind always receives this layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.content_guest_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentGuestListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent, only the earliest one in
      // this sequence is named in the exception.
      id = R.id.accept_decline_layout;
      RelativeLayout acceptDeclineLayout = rootView.findViewById(id);
      if (acceptDeclineLayout == null) {
        break missingId;
      }

      id = R.id.add_to_calendar;
      RelativeLayout addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.blank_text;
      TextView blankText = rootView.findViewById(id);
      if (blankText == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.extra_guest;
      TextView extraGuest = rootView.findViewById(id);
      if (extraGuest == null) {
        break missingId;
      }

      id = R.id.extraGuest_text;
      TextView extraGuestText = rootView.findViewById(id);
      if (extraGuestText == null) {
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

      id = R.id.isPlzcomer;
      ImageView isPlzcomer = rootView.findViewById(id);
      if (isPlzcomer == null) {
        break missingId;
      }

      id = R.id.list_items;
      ImageView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.vi3;
      View vi3 = rootView.findViewById(id);
      if (vi3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ContentGuestListBinding((RelativeLayout) rootView, acceptDeclineLayout,
          addToCalendar, blankText, contactTitle, emailText, extraGuest, extraGuestText, imgLayout,
          incomingImage, isPlzcomer, listItems, mobileText, nameLayout, profilePic, vi3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the missing view as it appears in the layout
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
