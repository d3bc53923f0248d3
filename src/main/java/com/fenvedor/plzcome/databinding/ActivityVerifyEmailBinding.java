/*
 * Binds the twelve views of the email-verification layout to final fields. inflate creates the
 * layout and hands its root to bind. bind looks each view up by id in a fixed order and returns a
 * binding only when all twelve are present; otherwise it throws naming the first absent id.
 * Callers then use the fields, plus getRoot for the outermost view.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutWelcomemsg;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final LinearLayout logoTopLayout;

  @NonNull
  public final TextView welcomeToPlzcome;

  @NonNull
  public final Button xbtnDone;

  /**
   * Declared as EditText, so the view at R.id.xtv_email must be an EditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText xtvEmail;

  /**
   * The capitals come from the id xtv_MSG1, so code must use xtvMSG1 here while the next two
   * fields are spelled xtvMsg2 and xtvMsg3.
   */
  @NonNull
  public final TextView xtvMSG1;

  @NonNull
  public final TextView xtvMsg2;

  @NonNull
  public final TextView xtvMsg3;

  @NonNull
  public final TextView xtvResend;

  @NonNull
  public final TextView xtvWelcome;

  /**
   * Stores the root and the twelve views unchecked; it is reachable only through bind, which has
   * already rejected any null.
   */
  private ActivityVerifyEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutWelcomemsg, @NonNull RelativeLayout loaderLayout,
      @NonNull RelativeLayout logoLayout, @NonNull LinearLayout logoTopLayout,
      @NonNull TextView welcomeToPlzcome, @NonNull Button xbtnDone, @NonNull EditText xtvEmail,
      @NonNull TextView xtvMSG1, @NonNull TextView xtvMsg2, @NonNull TextView xtvMsg3,
      @NonNull TextView xtvResend, @NonNull TextView xtvWelcome) {
    this.rootView = rootView;
    this.layoutWelcomemsg = layoutWelcomemsg;
    this.loaderLayout = loaderLayout;
    this.logoLayout = logoLayout;
    this.logoTopLayout = logoTopLayout;
    this.welcomeToPlzcome = welcomeToPlzcome;
    this.xbtnDone = xbtnDone;
    this.xtvEmail = xtvEmail;
    this.xtvMSG1 = xtvMSG1;
    this.xtvMsg2 = xtvMsg2;
    this.xtvMsg3 = xtvMsg3;
    this.xtvResend = xtvResend;
    this.xtvWelcome = xtvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's own root, which is not added anywhere unless inflate was asked to
    // attach it.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are not resolved against a
    // parent and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that root is the new layout root, which bind needs; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    // This branch needs a non-null parent; a true flag with a null parent cannot be added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id being looked up, so a break leaves it naming the first absent view. If both
    // loader_layout and xtv_email were missing, loader_layout is reported because it comes first.
    missingId: {
      id = R.id.layout_welcomemsg;
      LinearLayout layoutWelcomemsg = rootView.findViewById(id);
      if (layoutWelcomemsg == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.logo_topLayout;
      LinearLayout logoTopLayout = rootView.findViewById(id);
      if (logoTopLayout == null) {
        break missingId;
      }

      id = R.id.welcome_to_plzcome;
      TextView welcomeToPlzcome = rootView.findViewById(id);
      if (welcomeToPlzcome == null) {
        break missingId;
      }

      id = R.id.xbtn_done;
      Button xbtnDone = rootView.findViewById(id);
      if (xbtnDone == null) {
        break missingId;
      }

      id = R.id.xtv_email;
      EditText xtvEmail = rootView.findViewById(id);
      if (xtvEmail == null) {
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

      id = R.id.xtv_resend;
      TextView xtvResend = rootView.findViewById(id);
      if (xtvResend == null) {
        break missingId;
      }

      id = R.id.xtv_welcome;
      TextView xtvWelcome = rootView.findViewById(id);
      if (xtvWelcome == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityVerifyEmailBinding((RelativeLayout) rootView, layoutWelcomemsg,
          loaderLayout, logoLayout, logoTopLayout, welcomeToPlzcome, xbtnDone, xtvEmail, xtvMSG1,
          xtvMsg2, xtvMsg3, xtvResend, xtvWelcome);
    }
    // The message names the id's resource, for example com.fenvedor.plzcome:id/xtv_resend if that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so inflate and bind declare nothing, and a layout without one of these views
    // fails here rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
