/*
 * Wraps the forgot-password screen's view tree in one object whose final fields hold its toolbar,
 * logo container, reset button, text input and message view. Both inflate overloads end in bind,
 * which finds each child by ID in a fixed order, wraps the included toolbar in its own binding and
 * throws on the first one absent. The private constructor only stores what bind found.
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

public final class ForgotPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout logoLayout;

  /**
   * A nested binding for the included toolbar layout, not the toolbar View itself; its root is the
   * view found under R.id.toolbar.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final Button xbtnReset;

  @NonNull
  public final TextInputEditText xetForgotPassword;

  @NonNull
  public final TextView xtvMsg2;

  @NonNull
  public final TextInputLayout xtxtlayoutForgotPassword;

  private ForgotPasswordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout logoLayout, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull Button xbtnReset, @NonNull TextInputEditText xetForgotPassword,
      @NonNull TextView xtvMsg2, @NonNull TextInputLayout xtxtlayoutForgotPassword) {
    this.rootView = rootView;
    this.logoLayout = logoLayout;
    this.toolbar = toolbar;
    this.xbtnReset = xbtnReset;
    this.xetForgotPassword = xetForgotPassword;
    this.xtvMsg2 = xtvMsg2;
    this.xtxtlayoutForgotPassword = xtxtlayoutForgotPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the view; the view is added below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.forgot_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.logo_layout;
      RelativeLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own bind searches inside the included view and can throw its own
      // missing-view error before the lookups below run.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.xbtn_reset;
      Button xbtnReset = rootView.findViewById(id);
      if (xbtnReset == null) {
        break missingId;
      }

      id = R.id.xet_forgot_password;
      TextInputEditText xetForgotPassword = rootView.findViewById(id);
      if (xetForgotPassword == null) {
        break missingId;
      }

      id = R.id.xtv_msg2;
      TextView xtvMsg2 = rootView.findViewById(id);
      if (xtvMsg2 == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_forgot_password;
      TextInputLayout xtxtlayoutForgotPassword = rootView.findViewById(id);
      if (xtxtlayoutForgotPassword == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, or this throws ClassCastException
      // instead of the missing-view error.
      return new ForgotPasswordLayoutBinding((RelativeLayout) rootView, logoLayout, binding_toolbar,
          xbtnReset, xetForgotPassword, xtvMsg2, xtxtlayoutForgotPassword);
    }
    // id still holds the first ID not found, so a missing reset button yields a message ending in
    // a name of the form <package>:id/xbtn_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
