/*
 * Holds typed references to the two TextViews inside the screen_5 layout, whose root must be a
 * RelativeLayout, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, and bind can also wrap a view that is already inflated. bind looks up each id in
 * declaration order, stops at the first one not found and throws with that id's resource name.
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
 * View binding for the {@code screen_5} layout.
 */
public final class Screen5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView screen5Desc;

  @NonNull
  public final TextView xivLoginCreateinvitation;

  private Screen5Binding(@NonNull RelativeLayout rootView, @NonNull TextView screen5Desc,
      @NonNull TextView xivLoginCreateinvitation) {
    this.rootView = rootView;
    this.screen5Desc = screen5Desc;
    this.xivLoginCreateinvitation = xivLoginCreateinvitation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Screen5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Screen5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while a
    // non-null parent still lends its layout params. The root is then added by hand, so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.screen_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Screen5Binding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.screen5Desc;
      TextView screen5Desc = rootView.findViewById(id);
      if (screen5Desc == null) {
        break missingId;
      }

      id = R.id.xiv_login_createinvitation;
      TextView xivLoginCreateinvitation = rootView.findViewById(id);
      if (xivLoginCreateinvitation == null) {
        break missingId;
      }

      return new Screen5Binding((RelativeLayout) rootView, screen5Desc, xivLoginCreateinvitation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
