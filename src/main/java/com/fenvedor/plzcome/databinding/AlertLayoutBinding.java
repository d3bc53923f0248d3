/*
 * Binds the alert_layout view tree to typed final fields: a RelativeLayout root and fifteen views
 * found under it, including Material TextInputLayout and TextInputEditText views and a
 * PorterShapeImageView from the shapeimageview library. The inflate methods inflate the layout and
 * hand it to bind. bind looks up each id in turn and builds the instance only when every one is
 * present. Otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.R;

public final class AlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final TextInputLayout mobileLayout;

  /**
   * Typed as the library's PorterShapeImageView, so a plain ImageView under R.id.profile_pic would
   * fail the cast in bind.
   */
  @NonNull
  public final PorterShapeImageView profilePic;

  @NonNull
  public final TextView removeContact;

  @NonNull
  public final TextView title;

  /**
   * Declared as an ImageView even though its id is tv_close. The cast in bind requires the layout
   * entry to be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView warningAlert;

  /**
   * xetEmail, xetMob and xetSigninName are TextInputEditText fields. emailLayout, mobileLayout and
   * xtxtlayoutSigninName are TextInputLayout fields, each looked up under its own id.
   */
  @NonNull
  public final TextInputEditText xetEmail;

  @NonNull
  public final TextInputEditText xetMob;

  @NonNull
  public final TextInputEditText xetSigninName;

  @NonNull
  public final ImageView xivLoginCreateinvitation;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninName;

  /**
   * Only bind calls this, after it has checked every reference for null. Several neighbouring
   * parameters share a type, so the argument order in bind must follow this parameter order.
   */
  private AlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button doneBtn, @NonNull TextInputLayout emailLayout,
      @NonNull RelativeLayout inviteLayout, @NonNull TextInputLayout mobileLayout,
      @NonNull PorterShapeImageView profilePic, @NonNull TextView removeContact,
      @NonNull TextView title, @NonNull ImageView tvClose, @NonNull TextView warningAlert,
      @NonNull TextInputEditText xetEmail, @NonNull TextInputEditText xetMob,
      @NonNull TextInputEditText xetSigninName, @NonNull ImageView xivLoginCreateinvitation,
      @NonNull TextInputLayout xtxtlayoutSigninName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.emailLayout = emailLayout;
    this.inviteLayout = inviteLayout;
    this.mobileLayout = mobileLayout;
    this.profilePic = profilePic;
    this.removeContact = removeContact;
    this.title = title;
    this.tvClose = tvClose;
    this.warningAlert = warningAlert;
    this.xetEmail = xetEmail;
    this.xetMob = xetMob;
    this.xetSigninName = xetSigninName;
    this.xivLoginCreateinvitation = xivLoginCreateinvitation;
    this.xtxtlayoutSigninName = xtxtlayoutSigninName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; addView does the attaching afterwards.
    // When parent is given, it only supplies layout params here.
    View root = inflater.inflate(R.layout.alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still holding the id that
    // failed. Ids after it are not checked.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RelativeLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      TextInputLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.removeContact;
      TextView removeContact = rootView.findViewById(id);
      if (removeContact == null) {
        break missingId;
      }

      // findViewById returns the first view with this id in a depth-first search from rootView. If
      // another view in the tree carries the same id and is met earlier, that view is bound as
      // title.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.warning_alert;
      TextView warningAlert = rootView.findViewById(id);
      if (warningAlert == null) {
        break missingId;
      }

      id = R.id.xet_email;
      TextInputEditText xetEmail = rootView.findViewById(id);
      if (xetEmail == null) {
        break missingId;
      }

      id = R.id.xet_mob;
      TextInputEditText xetMob = rootView.findViewById(id);
      if (xetMob == null) {
        break missingId;
      }

      id = R.id.xet_signin_name;
      TextInputEditText xetSigninName = rootView.findViewById(id);
      if (xetSigninName == null) {
        break missingId;
      }

      id = R.id.xiv_login_createinvitation;
      ImageView xivLoginCreateinvitation = rootView.findViewById(id);
      if (xivLoginCreateinvitation == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_name;
      TextInputLayout xtxtlayoutSigninName = rootView.findViewById(id);
      if (xtxtlayoutSigninName == null) {
        break missingId;
      }

      // The cast to RelativeLayout is unchecked, so a layout rooted in another type fails here
      // with ClassCastException after all lookups pass.
      return new AlertLayoutBinding((RelativeLayout) rootView, cancelBtn, doneBtn, emailLayout,
          inviteLayout, mobileLayout, profilePic, removeContact, title, tvClose, warningAlert,
          xetEmail, xetMob, xetSigninName, xivLoginCreateinvitation, xtxtlayoutSigninName);
    }
    // For example, a layout without done_btn produces a message ending in id/done_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
