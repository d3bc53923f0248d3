/*
 * Wraps the link content menu layout, a LinearLayout root holding a single xtv_link text view, so
 * callers get that view as a typed field after inflate or bind.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class LinkContentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xtvLink;

  private LinkContentMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView xtvLink) {
    this.rootView = rootView;
    this.xtvLink = xtvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkContentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkContentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached, so the explicit addView below decides attachment. That path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.link_content_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkContentMenuBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break means xtv_link was missing.
    missingId: {
      id = R.id.xtv_link;
      TextView xtvLink = rootView.findViewById(id);
      if (xtvLink == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LinkContentMenuBinding((LinearLayout) rootView, xtvLink);
    }
    // Turns the missing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
