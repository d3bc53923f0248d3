/*
 * Binds the content_contacts layout: a FrameLayout root plus eleven views found by id, including a
 * CheckBox, three TextViews, four RelativeLayouts, two image views and a plain View. inflate
 * creates the view tree and hands its root to bind. bind checks each id in the order listed and
 * either returns a binding holding all eleven, or throws naming the first id it could not find.
 * The binding keeps references only and does no further lookups, so callers read the fields
 * directly.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ContentContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final CheckBox checkboxContacts;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final TextView contactTitle;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final ImageView plzcomeVerified;

  @NonNull
  public final PorterShapeImageView profilePic;

  /**
   * Typed only as View, so callers get none of a subclass's methods without their own cast.
   */
  @NonNull
  public final View vi3;

  /**
   * Only bind calls this, so no field is ever null.
   */
  private ContentContactsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout addToCalendar, @NonNull RelativeLayout buttonLayout,
      @NonNull CheckBox checkboxContacts, @NonNull TextView contactEmail,
      @NonNull TextView contactNumber, @NonNull TextView contactTitle,
      @NonNull RelativeLayout imgLayout, @NonNull RelativeLayout main1,
      @NonNull ImageView plzcomeVerified, @NonNull PorterShapeImageView profilePic,
      @NonNull View vi3) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.buttonLayout = buttonLayout;
    this.checkboxContacts = checkboxContacts;
    this.contactEmail = contactEmail;
    this.contactNumber = contactNumber;
    this.contactTitle = contactTitle;
    this.imgLayout = imgLayout;
    this.main1 = main1;
    this.plzcomeVerified = plzcomeVerified;
    this.profilePic = profilePic;
    this.vi3 = vi3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive the root's layout params. Attaching happens below so that
    // root stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.content_contacts, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentContactsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every findViewById. A break out of this labeled block then
    // leaves it pointing at the missing view.
    missingId: {
      id = R.id.add_to_calendar;
      RelativeLayout addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checkboxContacts;
      CheckBox checkboxContacts = rootView.findViewById(id);
      if (checkboxContacts == null) {
        break missingId;
      }

      id = R.id.contact_email;
      TextView contactEmail = rootView.findViewById(id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.main1;
      RelativeLayout main1 = rootView.findViewById(id);
      if (main1 == null) {
        break missingId;
      }

      id = R.id.plzcome_verified;
      ImageView plzcomeVerified = rootView.findViewById(id);
      if (plzcomeVerified == null) {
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

      // Every lookup found its view. The root must be a FrameLayout for this cast, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ContentContactsBinding((FrameLayout) rootView, addToCalendar, buttonLayout,
          checkboxContacts, contactEmail, contactNumber, contactTitle, imgLayout, main1,
          plzcomeVerified, profilePic, vi3);
    }
    // Example: if checkboxContacts is absent, lookups stop there and the thrown message ends with
    // package:id/checkboxContacts. The ids after it, such as contact_email, are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
