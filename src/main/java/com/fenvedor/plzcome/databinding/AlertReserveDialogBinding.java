/*
 * Binds the alert_reserve_dialog layout, whose root is a LinearLayout, to two buttons and two text
 * views. Both inflate methods end in bind. bind tries noConfirm, reserve_desc, sure_alert and
 * yesConfirm in that order and throws on the first one absent.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class AlertReserveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button noConfirm;

  @NonNull
  public final TextView reserveDesc;

  @NonNull
  public final TextView sureAlert;

  @NonNull
  public final Button yesConfirm;

  /**
   * Only bind calls this. noConfirm and yesConfirm are both Buttons, so swapping them in the call
   * would still compile but bind the wrong view to each field.
   */
  private AlertReserveDialogBinding(@NonNull LinearLayout rootView, @NonNull Button noConfirm,
      @NonNull TextView reserveDesc, @NonNull TextView sureAlert, @NonNull Button yesConfirm) {
    this.rootView = rootView;
    this.noConfirm = noConfirm;
    this.reserveDesc = reserveDesc;
    this.sureAlert = sureAlert;
    this.yesConfirm = yesConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertReserveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertReserveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.alert_reserve_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertReserveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noConfirm;
      Button noConfirm = rootView.findViewById(id);
      if (noConfirm == null) {
        break missingId;
      }

      id = R.id.reserve_desc;
      TextView reserveDesc = rootView.findViewById(id);
      if (reserveDesc == null) {
        break missingId;
      }

      id = R.id.sure_alert;
      TextView sureAlert = rootView.findViewById(id);
      if (sureAlert == null) {
        break missingId;
      }

      id = R.id.yesConfirm;
      Button yesConfirm = rootView.findViewById(id);
      if (yesConfirm == null) {
        break missingId;
      }

      return new AlertReserveDialogBinding((LinearLayout) rootView, noConfirm, reserveDesc,
          sureAlert, yesConfirm);
    }
    // For example, a layout without yesConfirm passes the first three checks and produces a
    // message naming id/yesConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
