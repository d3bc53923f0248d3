/*
 * Gives typed access to the ten views of R.layout.activity_email_activated, whose root is a
 * ScrollView. The inflate methods inflate the layout and pass its root to bind. bind looks up each
 * view by ID and builds an instance only when all ten are present; otherwise it throws an
 * exception naming the first view that is missing.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityEmailActivatedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView activateEmail;

  @NonNull
  public final ImageView activateImage;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final LinearLayout layoutWelcomemsg;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final LinearLayout logoTopLayout;

  @NonNull
  public final TextView xtvMSG1;

  @NonNull
  public final TextView xtvMsg2;

  @NonNull
  public final TextView xtvMsg3;

  @NonNull
  public final TextView xtvWelcome;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private ActivityEmailActivatedBinding(@NonNull ScrollView rootView,
      @NonNull TextView activateEmail, @NonNull ImageView activateImage, @NonNull Button getStarted,
      @NonNull LinearLayout layoutWelcomemsg, @NonNull RelativeLayout logoLayout,
      @NonNull LinearLayout logoTopLayout, @NonNull TextView xtvMSG1, @NonNull TextView xtvMsg2,
      @NonNull TextView xtvMsg3, @NonNull TextView xtvWelcome) {
    this.rootView = rootView;
    this.activateEmail = activateEmail;
    this.activateImage = activateImage;
    this.getStarted = getStarted;
    this.layoutWelcomemsg = layoutWelcomemsg;
    this.logoLayout = logoLayout;
    this.logoTopLayout = logoTopLayout;
    this.xtvMSG1 = xtvMSG1;
    this.xtvMsg2 = xtvMsg2;
    this.xtvMsg3 = xtvMsg3;
    this.xtvWelcome = xtvWelcome;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout parameters for that
    // parent without adding the root to it. addView below attaches the root only on request, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_email_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailActivatedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activateEmail;
      TextView activateEmail = rootView.findViewById(id);
      if (activateEmail == null) {
        break missingId;
      }

      id = R.id.activateImage;
      ImageView activateImage = rootView.findViewById(id);
      if (activateImage == null) {
        break missingId;
      }

      id = R.id.get_started;
      Button getStarted = rootView.findViewById(id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.layout_welcomemsg;
      LinearLayout layoutWelcomemsg = rootView.findViewById(id);
      if (layoutWelcomemsg == null) {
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

      id = R.id.xtv_welcome;
      TextView xtvWelcome = rootView.findViewById(id);
      if (xtvWelcome == null) {
        break missingId;
      }

      // The ScrollView cast is made only after all lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityEmailActivatedBinding((ScrollView) rootView, activateEmail, activateImage,
          getStarted, layoutWelcomemsg, logoLayout, logoTopLayout, xtvMSG1, xtvMsg2, xtvMsg3,
          xtvWelcome);
    }
    // For example, if get_started were absent, the three earlier lookups succeed, id holds
    // R.id.get_started, and the message ends in id/get_started.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
