/*
 * Gives typed access to the views of the activity_login layout, whose root must be a ScrollView.
 * Either inflate overload builds the view tree from that layout and hands its root to bind, which
 * looks up each required child by id and passes them all to the private constructor, so every
 * field is non-null once an instance exists. If any lookup fails, bind throws instead of returning
 * and names the first id it could not find. References are fixed at construction, and getRoot
 * returns the same root every time.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is the view given to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fbLoginButtonMsg;

  @NonNull
  public final TextView footerLogin;

  @NonNull
  public final TextView haveNotAccount;

  @NonNull
  public final RelativeLayout layoutForm;

  @NonNull
  public final LinearLayout layoutWelcomemsg;

  @NonNull
  public final TextView loginMessage;

  @NonNull
  public final TextView loginWithGoogle;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout signInButton;

  @NonNull
  public final LinearLayout xbtnFbLogin;

  @NonNull
  public final Button xbtnLogin;

  @NonNull
  public final TextInputEditText xetSigninEmail;

  @NonNull
  public final TextInputEditText xetSigninPassword;

  @NonNull
  public final TextView xtvOr;

  @NonNull
  public final TextView xtvProfileForgetPwd;

  @NonNull
  public final TextView xtvWelcome;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninEmail;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninPassword;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments
   * arrives as null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView fbLoginButtonMsg,
      @NonNull TextView footerLogin, @NonNull TextView haveNotAccount,
      @NonNull RelativeLayout layoutForm, @NonNull LinearLayout layoutWelcomemsg,
      @NonNull TextView loginMessage, @NonNull TextView loginWithGoogle,
      @NonNull LinearLayout logoLayout, @NonNull LinearLayout signInButton,
      @NonNull LinearLayout xbtnFbLogin, @NonNull Button xbtnLogin,
      @NonNull TextInputEditText xetSigninEmail, @NonNull TextInputEditText xetSigninPassword,
      @NonNull TextView xtvOr, @NonNull TextView xtvProfileForgetPwd, @NonNull TextView xtvWelcome,
      @NonNull TextInputLayout xtxtlayoutSigninEmail,
      @NonNull TextInputLayout xtxtlayoutSigninPassword) {
    this.rootView = rootView;
    this.fbLoginButtonMsg = fbLoginButtonMsg;
    this.footerLogin = footerLogin;
    this.haveNotAccount = haveNotAccount;
    this.layoutForm = layoutForm;
    this.layoutWelcomemsg = layoutWelcomemsg;
    this.loginMessage = loginMessage;
    this.loginWithGoogle = loginWithGoogle;
    this.logoLayout = logoLayout;
    this.signInButton = signInButton;
    this.xbtnFbLogin = xbtnFbLogin;
    this.xbtnLogin = xbtnLogin;
    this.xetSigninEmail = xetSigninEmail;
    this.xetSigninPassword = xetSigninPassword;
    this.xtvOr = xtvOr;
    this.xtvProfileForgetPwd = xtvProfileForgetPwd;
    this.xtvWelcome = xtvWelcome;
    this.xtxtlayoutSigninEmail = xtxtlayoutSigninEmail;
    this.xtxtlayoutSigninPassword = xtxtlayoutSigninPassword;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so scroll-specific methods need no cast at
   * the call site.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the returned
   * root is detached; the caller must attach it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while leaving the actual attachment to the step below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the view is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // This call can throw NullPointerException if the inflated tree lacks one of the required ids.
    return bind(root);
  }

  /**
   * rootView must be the ScrollView root of this layout, because the cast happens only at the
   * return, after all lookups pass. findViewById searches rootView and its descendants.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block straight to the error path below, with id
    // still holding the id that was not found; the block ends normally only through its return.
    missingId: {
      id = R.id.fb_login_button_msg;
      // findViewById is generic, so assigning its result to TextView casts it; a view with this id
      // but an unrelated class fails here with ClassCastException and never reaches the error
      // path.
      TextView fbLoginButtonMsg = rootView.findViewById(id);
      // Lookups run in a fixed order and stop at the first miss: if footer_login were absent, id
      // would hold R.id.footer_login at the break, and the views after it would never be searched.
      if (fbLoginButtonMsg == null) {
        break missingId;
      }

      id = R.id.footer_login;
      TextView footerLogin = rootView.findViewById(id);
      if (footerLogin == null) {
        break missingId;
      }

      id = R.id.have_not_account;
      TextView haveNotAccount = rootView.findViewById(id);
      if (haveNotAccount == null) {
        break missingId;
      }

      id = R.id.layout_form;
      RelativeLayout layoutForm = rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layout_welcomemsg;
      LinearLayout layoutWelcomemsg = rootView.findViewById(id);
      if (layoutWelcomemsg == null) {
        break missingId;
      }

      id = R.id.login_message;
      TextView loginMessage = rootView.findViewById(id);
      if (loginMessage == null) {
        break missingId;
      }

      id = R.id.login_with_google;
      TextView loginWithGoogle = rootView.findViewById(id);
      if (loginWithGoogle == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      LinearLayout signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.xbtn_fb_login;
      LinearLayout xbtnFbLogin = rootView.findViewById(id);
      if (xbtnFbLogin == null) {
        break missingId;
      }

      id = R.id.xbtn_login;
      Button xbtnLogin = rootView.findViewById(id);
      if (xbtnLogin == null) {
        break missingId;
      }

      id = R.id.xet_signin_email;
      TextInputEditText xetSigninEmail = rootView.findViewById(id);
      if (xetSigninEmail == null) {
        break missingId;
      }

      id = R.id.xet_signin_password;
      TextInputEditText xetSigninPassword = rootView.findViewById(id);
      if (xetSigninPassword == null) {
        break missingId;
      }

      id = R.id.xtv_or;
      TextView xtvOr = rootView.findViewById(id);
      if (xtvOr == null) {
        break missingId;
      }

      id = R.id.xtv_profile_forget_pwd;
      TextView xtvProfileForgetPwd = rootView.findViewById(id);
      if (xtvProfileForgetPwd == null) {
        break missingId;
      }

      id = R.id.xtv_welcome;
      TextView xtvWelcome = rootView.findViewById(id);
      if (xtvWelcome == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_email;
      TextInputLayout xtxtlayoutSigninEmail = rootView.findViewById(id);
      if (xtxtlayoutSigninEmail == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_password;
      TextInputLayout xtxtlayoutSigninPassword = rootView.findViewById(id);
      if (xtxtlayoutSigninPassword == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ActivityLoginBinding((ScrollView) rootView, fbLoginButtonMsg, footerLogin,
          haveNotAccount, layoutForm, layoutWelcomemsg, loginMessage, loginWithGoogle, logoLayout,
          signInButton, xbtnFbLogin, xbtnLogin, xetSigninEmail, xetSigninPassword, xtvOr,
          xtvProfileForgetPwd, xtvWelcome, xtxtlayoutSigninEmail, xtxtlayoutSigninPassword);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
