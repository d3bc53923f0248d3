/*
 * Binds the activity_password layout's root and nine required children, including a nested toolbar
 * binding and Material text-input views, into final fields. Both inflate overloads end in bind.
 * bind checks each id in order, stops at the first absent one with a NullPointerException naming
 * it, and otherwise returns a fully populated instance.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.R;

/**
 * The constructor is private, so bind is the only way to get an instance with every field
 * non-null.
 */
public final class ActivityPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final Button xbtnDelete;

  /**
   * The editable password field, a TextInputEditText. xtxtlayoutPassword below holds the
   * surrounding TextInputLayout, and both must be present.
   */
  @NonNull
  public final TextInputEditText xetPassword;

  @NonNull
  public final TextView xtvForgetPassword;

  /**
   * Ids differ in case, xtv_MSG1 versus xtv_msg2 and xtv_msg3, so each constant in bind must match
   * the layout spelling exactly.
   */
  @NonNull
  public final TextView xtvMSG1;

  @NonNull
  public final TextView xtvMsg2;

  @NonNull
  public final TextView xtvMsg3;

  @NonNull
  public final TextInputLayout xtxtlayoutPassword;

  private ActivityPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout logoLayout, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull Button xbtnDelete, @NonNull TextInputEditText xetPassword,
      @NonNull TextView xtvForgetPassword, @NonNull TextView xtvMSG1, @NonNull TextView xtvMsg2,
      @NonNull TextView xtvMsg3, @NonNull TextInputLayout xtxtlayoutPassword) {
    this.rootView = rootView;
    this.logoLayout = logoLayout;
    this.toolbar = toolbar;
    this.xbtnDelete = xbtnDelete;
    this.xetPassword = xetPassword;
    this.xtvForgetPassword = xtvForgetPassword;
    this.xtvMSG1 = xtvMSG1;
    this.xtvMsg2 = xtvMsg2;
    this.xtvMsg3 = xtvMsg3;
    this.xtxtlayoutPassword = xtxtlayoutPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Carries the most recently tried id, so the error path names the first view found missing.
    int id;
    missingId: {
      id = R.id.logo_layout;
      RelativeLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only checked for presence here. The nested binding is built right after, before the rest
      // of the lookups run.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.xbtn_delete;
      Button xbtnDelete = rootView.findViewById(id);
      if (xbtnDelete == null) {
        break missingId;
      }

      id = R.id.xet_password;
      TextInputEditText xetPassword = rootView.findViewById(id);
      if (xetPassword == null) {
        break missingId;
      }

      id = R.id.xtv_forget_password;
      TextView xtvForgetPassword = rootView.findViewById(id);
      if (xtvForgetPassword == null) {
        break missingId;
      }

      id = R.id.xtv_MSG1;
      TextView xtvMSG1 = rootView.findViewById(id);
      if (xtvMSG1 == null) {
        break missingId;
      }

      id = R.id.xtv_msg2;
      TextView xtvMsg2 = rootView.findViewById(id);
      if (xtvMsg2 == null) {
        break missingId;
      }

      id = R.id.xtv_msg3;
      TextView xtvMsg3 = rootView.findViewById(id);
      if (xtvMsg3 == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_password;
      TextInputLayout xtxtlayoutPassword = rootView.findViewById(id);
      if (xtxtlayoutPassword == null) {
        break missingId;
      }

      return new ActivityPasswordBinding((RelativeLayout) rootView, logoLayout, binding_toolbar,
          xbtnDelete, xetPassword, xtvForgetPassword, xtvMSG1, xtvMsg2, xtvMsg3, xtxtlayoutPassword);
    }
    // Example: with xet_password absent, the first three lookups succeed, then the break leaves id
    // as R.id.xet_password. The message ends with com.fenvedor.plzcome:id/xet_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
