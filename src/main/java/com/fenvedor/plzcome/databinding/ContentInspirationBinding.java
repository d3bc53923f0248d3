/*
 * Gives typed access to the two children of the content_inspiration layout, an icon ImageView and
 * a TextView, under a LinearLayout root. The inflate overloads create the tree and delegate to
 * bind. bind looks up both ids and builds the binding only when both exist; otherwise it throws
 * with the resource name of the first absent one.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ContentInspirationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView inspirationCategoryIcon;

  @NonNull
  public final TextView inspirationItemText;

  private ContentInspirationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inspirationCategoryIcon, @NonNull TextView inspirationItemText) {
    this.rootView = rootView;
    this.inspirationCategoryIcon = inspirationCategoryIcon;
    this.inspirationItemText = inspirationItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from the parent while bind
    // still gets this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.content_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInspirationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so if both views are missing, the exception names
      // inspirationCategoryIcon.
      id = R.id.inspirationCategoryIcon;
      ImageView inspirationCategoryIcon = rootView.findViewById(id);
      if (inspirationCategoryIcon == null) {
        break missingId;
      }

      id = R.id.inspirationItemText;
      TextView inspirationItemText = rootView.findViewById(id);
      if (inspirationItemText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, which matches getRoot's
      // declared return type.
      return new ContentInspirationBinding((LinearLayout) rootView, inspirationCategoryIcon,
          inspirationItemText);
    }
    // Reached only through a break, with id still holding the failed lookup's value, which is then
    // resolved to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
