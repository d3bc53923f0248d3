/*
 * Binds the views of the activity_signup layout into one object of final, non-null fields. The
 * layout is a ConstraintLayout root with name, email and password text inputs, a country code
 * picker, several text views and layouts, and a loader layout. The inflate overloads create the
 * layout and hand its root to bind, and bind may also be called on a root inflated elsewhere. bind
 * resolves all 27 required ids in field-name order and stops at the first absent one. Only a
 * complete set reaches the private constructor.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenvedor.plzcome.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object that was passed to bind, once
   * the cast there has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addToCalendar;

  @NonNull
  public final TextView alreadyAccount;

  /**
   * Typed as the picker class from the com.hbb20 library, so the layout must declare that widget
   * under ccpCountry. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccpCountry;

  /**
   * Declared as plain View, so any widget type under the ccpView id satisfies bind. Callers must
   * cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View ccpView;

  @NonNull
  public final TextView countryDef;

  @NonNull
  public final TextView footerLogin;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView joinFriends;

  @NonNull
  public final RelativeLayout layoutForm;

  @NonNull
  public final RelativeLayout layoutWelcomemsg;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final FrameLayout moreReplace;

  @NonNull
  public final TextView registerFbSignup;

  @NonNull
  public final TextView registerGSignup;

  @NonNull
  public final LinearLayout signInButton;

  @NonNull
  public final LinearLayout xbtnFbSignup;

  /**
   * The text fields and their TextInputLayout wrappers are kept as separate fields. Callers reach
   * the editable text through the xet fields and the wrapper, for hints or errors, through the
   * xtxtlayout fields.
   */
  @NonNull
  public final TextInputEditText xetSigninEmail;

  @NonNull
  public final TextInputEditText xetSigninName;

  @NonNull
  public final TextInputEditText xetSigninPassword;

  @NonNull
  public final TextView xtvOr;

  @NonNull
  public final TextView xtvTermsAndConditionmsg;

  @NonNull
  public final TextView xtvTermsAndConditionmsg1;

  @NonNull
  public final TextView xtvWelcome;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninEmail;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninName;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninPassword;

  /**
   * Takes all 27 views positionally, and bind passes them in the same order. Because many share a
   * type, swapping two TextView arguments would still compile and would silently bind the wrong
   * views.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull Button addToCalendar,
      @NonNull TextView alreadyAccount, @NonNull CountryCodePicker ccpCountry,
      @NonNull View ccpView, @NonNull TextView countryDef, @NonNull TextView footerLogin,
      @NonNull LinearLayout headerLayout, @NonNull TextView joinFriends,
      @NonNull RelativeLayout layoutForm, @NonNull RelativeLayout layoutWelcomemsg,
      @NonNull RelativeLayout loaderLayout, @NonNull LinearLayout logoLayout,
      @NonNull FrameLayout moreReplace, @NonNull TextView registerFbSignup,
      @NonNull TextView registerGSignup, @NonNull LinearLayout signInButton,
      @NonNull LinearLayout xbtnFbSignup, @NonNull TextInputEditText xetSigninEmail,
      @NonNull TextInputEditText xetSigninName, @NonNull TextInputEditText xetSigninPassword,
      @NonNull TextView xtvOr, @NonNull TextView xtvTermsAndConditionmsg,
      @NonNull TextView xtvTermsAndConditionmsg1, @NonNull TextView xtvWelcome,
      @NonNull TextInputLayout xtxtlayoutSigninEmail,
      @NonNull TextInputLayout xtxtlayoutSigninName,
      @NonNull TextInputLayout xtxtlayoutSigninPassword) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.alreadyAccount = alreadyAccount;
    this.ccpCountry = ccpCountry;
    this.ccpView = ccpView;
    this.countryDef = countryDef;
    this.footerLogin = footerLogin;
    this.headerLayout = headerLayout;
    this.joinFriends = joinFriends;
    this.layoutForm = layoutForm;
    this.layoutWelcomemsg = layoutWelcomemsg;
    this.loaderLayout = loaderLayout;
    this.logoLayout = logoLayout;
    this.moreReplace = moreReplace;
    this.registerFbSignup = registerFbSignup;
    this.registerGSignup = registerGSignup;
    this.signInButton = signInButton;
    this.xbtnFbSignup = xbtnFbSignup;
    this.xetSigninEmail = xetSigninEmail;
    this.xetSigninName = xetSigninName;
    this.xetSigninPassword = xetSigninPassword;
    this.xtvOr = xtvOr;
    this.xtvTermsAndConditionmsg = xtvTermsAndConditionmsg;
    this.xtvTermsAndConditionmsg1 = xtvTermsAndConditionmsg1;
    this.xtvWelcome = xtvWelcome;
    this.xtxtlayoutSigninEmail = xtxtlayoutSigninEmail;
    this.xtxtlayoutSigninName = xtxtlayoutSigninName;
    this.xtxtlayoutSigninPassword = xtxtlayoutSigninPassword;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the View return type declared by ViewBinding
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller is left to place it.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand so that bind receives the layout root, not the
    // parent. Parent must be non-null when attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each check breaks out of this labeled block on the first null, leaving id set to that view's
    // id. The only other way out is the return at its end, so the code after the block handles
    // failure alone.
    missingId: {
      id = R.id.add_to_calendar;
      Button addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.already_account;
      TextView alreadyAccount = rootView.findViewById(id);
      if (alreadyAccount == null) {
        break missingId;
      }

      id = R.id.ccpCountry;
      // findViewById is generic, so the cast to the declared local type is applied at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      CountryCodePicker ccpCountry = rootView.findViewById(id);
      if (ccpCountry == null) {
        break missingId;
      }

      id = R.id.ccpView;
      View ccpView = rootView.findViewById(id);
      if (ccpView == null) {
        break missingId;
      }

      id = R.id.countryDef;
      TextView countryDef = rootView.findViewById(id);
      if (countryDef == null) {
        break missingId;
      }

      id = R.id.footer_login;
      TextView footerLogin = rootView.findViewById(id);
      if (footerLogin == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.join_friends;
      TextView joinFriends = rootView.findViewById(id);
      if (joinFriends == null) {
        break missingId;
      }

      id = R.id.layout_form;
      RelativeLayout layoutForm = rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layout_welcomemsg;
      RelativeLayout layoutWelcomemsg = rootView.findViewById(id);
      if (layoutWelcomemsg == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.moreReplace;
      FrameLayout moreReplace = rootView.findViewById(id);
      if (moreReplace == null) {
        break missingId;
      }

      id = R.id.register_fb_signup;
      TextView registerFbSignup = rootView.findViewById(id);
      if (registerFbSignup == null) {
        break missingId;
      }

      id = R.id.register_g_signup;
      TextView registerGSignup = rootView.findViewById(id);
      if (registerGSignup == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      LinearLayout signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.xbtn_fb_signup;
      LinearLayout xbtnFbSignup = rootView.findViewById(id);
      if (xbtnFbSignup == null) {
        break missingId;
      }

      id = R.id.xet_signin_email;
      TextInputEditText xetSigninEmail = rootView.findViewById(id);
      if (xetSigninEmail == null) {
        break missingId;
      }

      id = R.id.xet_signin_name;
      TextInputEditText xetSigninName = rootView.findViewById(id);
      if (xetSigninName == null) {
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

      id = R.id.xtv_terms_and_conditionmsg;
      TextView xtvTermsAndConditionmsg = rootView.findViewById(id);
      if (xtvTermsAndConditionmsg == null) {
        break missingId;
      }

      id = R.id.xtv_terms_and_conditionmsg1;
      TextView xtvTermsAndConditionmsg1 = rootView.findViewById(id);
      if (xtvTermsAndConditionmsg1 == null) {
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

      id = R.id.xtxtlayout_signin_name;
      TextInputLayout xtxtlayoutSigninName = rootView.findViewById(id);
      if (xtxtlayoutSigninName == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_password;
      TextInputLayout xtxtlayoutSigninPassword = rootView.findViewById(id);
      if (xtxtlayoutSigninPassword == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. Because it runs after all
      // lookups, a wrongly typed root with every id present still fails, but only at this point.
      return new ActivitySignupBinding((ConstraintLayout) rootView, addToCalendar, alreadyAccount,
          ccpCountry, ccpView, countryDef, footerLogin, headerLayout, joinFriends, layoutForm,
          layoutWelcomemsg, loaderLayout, logoLayout, moreReplace, registerFbSignup,
          registerGSignup, signInButton, xbtnFbSignup, xetSigninEmail, xetSigninName,
          xetSigninPassword, xtvOr, xtvTermsAndConditionmsg, xtvTermsAndConditionmsg1, xtvWelcome,
          xtxtlayoutSigninEmail, xtxtlayoutSigninName, xtxtlayoutSigninPassword);
    }
    // With xtv_or absent but every earlier id present, id holds R.id.xtv_or here, and
    // getResourceName yields its full package:id/xtv_or name. If several ids are missing, only the
    // first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
