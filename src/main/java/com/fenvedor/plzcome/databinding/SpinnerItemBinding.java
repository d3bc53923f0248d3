/*
 * Binds the spinner_item layout, a RelativeLayout root holding one TextView, and exposes that
 * TextView as a final field. The inflate overloads build the tree and delegate to bind, which can
 * also wrap a view inflated elsewhere. bind either returns the binding or throws with the resource
 * name of the missing id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * View binding for the {@code spinner_item} layout.
 */
public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationEmailSpinner;

  private SpinnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationEmailSpinner) {
    this.rootView = rootView;
    this.notificationEmailSpinner = notificationEmailSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the layout root, not parent. When given,
    // parent still supplies layout params, and the root is added afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.notification_email_spinner;
      TextView notificationEmailSpinner = rootView.findViewById(id);
      if (notificationEmailSpinner == null) {
        break missingId;
      }

      return new SpinnerItemBinding((RelativeLayout) rootView, notificationEmailSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
