/*
 * Binds the twelve views of the mobile-verification layout to final fields, among them a
 * PinEntryEditText from the app's Support package. inflate creates the layout and passes its root
 * to bind. bind finds each view by id in a fixed order and either builds the binding from all of
 * them or throws naming the first id it could not find.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Support.PinEntryEditText;

public final class ActivityVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView didnTReceiveTheCode;

  /**
   * A custom view type, so the view at R.id.et_pin must be a PinEntryEditText or a subclass, or
   * the assignment in bind throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final PinEntryEditText etPin;

  @NonNull
  public final LinearLayout layoutWelcomemsg;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LinearLayout logoTopLayout;

  @NonNull
  public final LinearLayout noAccount;

  @NonNull
  public final TextView verification;

  @NonNull
  public final TextView verifyMobileNumber;

  @NonNull
  public final Button xbtnDone;

  @NonNull
  public final TextView xtvMobile;

  @NonNull
  public final TextView xtvMsg2;

  @NonNull
  public final TextView xtvResend;

  /**
   * Stores each argument as given; bind is the only caller and checks each view for null first.
   */
  private ActivityVerifyMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView didnTReceiveTheCode, @NonNull PinEntryEditText etPin,
      @NonNull LinearLayout layoutWelcomemsg, @NonNull RelativeLayout loaderLayout,
      @NonNull LinearLayout logoTopLayout, @NonNull LinearLayout noAccount,
      @NonNull TextView verification, @NonNull TextView verifyMobileNumber, @NonNull Button xbtnDone,
      @NonNull TextView xtvMobile, @NonNull TextView xtvMsg2, @NonNull TextView xtvResend) {
    this.rootView = rootView;
    this.didnTReceiveTheCode = didnTReceiveTheCode;
    this.etPin = etPin;
    this.layoutWelcomemsg = layoutWelcomemsg;
    this.loaderLayout = loaderLayout;
    this.logoTopLayout = logoTopLayout;
    this.noAccount = noAccount;
    this.verification = verification;
    this.verifyMobileNumber = verifyMobileNumber;
    this.xbtnDone = xbtnDone;
    this.xtvMobile = xtvMobile;
    this.xtvMsg2 = xtvMsg2;
    this.xtvResend = xtvResend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated root, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the returned root belongs to no
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attach stays false so the returned view is the
    // layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_verify_mobile, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves id naming the missing view. Checks run
    // top to bottom, so with both no_account and xtv_resend absent, no_account is reported.
    missingId: {
      id = R.id.didn_t_receive_the_code;
      TextView didnTReceiveTheCode = rootView.findViewById(id);
      if (didnTReceiveTheCode == null) {
        break missingId;
      }

      id = R.id.et_pin;
      // If the view at et_pin is a different class, the cast fails here with ClassCastException
      // rather than taking the missing-id path.
      PinEntryEditText etPin = rootView.findViewById(id);
      if (etPin == null) {
        break missingId;
      }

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

      id = R.id.logo_topLayout;
      LinearLayout logoTopLayout = rootView.findViewById(id);
      if (logoTopLayout == null) {
        break missingId;
      }

      id = R.id.no_account;
      LinearLayout noAccount = rootView.findViewById(id);
      if (noAccount == null) {
        break missingId;
      }

      id = R.id.verification;
      TextView verification = rootView.findViewById(id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.verify_mobile_number;
      TextView verifyMobileNumber = rootView.findViewById(id);
      if (verifyMobileNumber == null) {
        break missingId;
      }

      id = R.id.xbtn_done;
      Button xbtnDone = rootView.findViewById(id);
      if (xbtnDone == null) {
        break missingId;
      }

      id = R.id.xtv_mobile;
      TextView xtvMobile = rootView.findViewById(id);
      if (xtvMobile == null) {
        break missingId;
      }

      id = R.id.xtv_msg2;
      TextView xtvMsg2 = rootView.findViewById(id);
      if (xtvMsg2 == null) {
        break missingId;
      }

      id = R.id.xtv_resend;
      TextView xtvResend = rootView.findViewById(id);
      if (xtvResend == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityVerifyMobileBinding((RelativeLayout) rootView, didnTReceiveTheCode, etPin,
          layoutWelcomemsg, loaderLayout, logoTopLayout, noAccount, verification,
          verifyMobileNumber, xbtnDone, xtvMobile, xtvMsg2, xtvResend);
    }
    // getResourceName yields, for example, com.fenvedor.plzcome:id/et_pin when the PIN field is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it fails at binding time rather than
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
