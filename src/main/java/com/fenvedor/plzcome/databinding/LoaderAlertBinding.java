/*
 * Binds the loader alert layout, which has no child views with IDs to look up, so the binding
 * holds only its RelativeLayout root.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class LoaderAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LoaderAlertBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.loader_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaderAlertBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on the root. A null root throws here, because
    // casting null would otherwise succeed and build a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
    return new LoaderAlertBinding((RelativeLayout) rootView);
  }
}
