/*
 * Binds the four ID-tagged views of the content_private_message layout, whose root is a
 * LinearLayout. inflate builds the tree and bind looks up each view, throwing a
 * NullPointerException named after the first missing ID.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ContentPrivateMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final CheckBox privateCheckBox;

  /**
   * Because of this declared type, bind throws ClassCastException if the layout puts a view of an
   * incompatible class under this ID.
   */
  @NonNull
  public final PorterShapeImageView privateImg;

  @NonNull
  public final TextView privateName;

  private ContentPrivateMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxLayout, @NonNull CheckBox privateCheckBox,
      @NonNull PorterShapeImageView privateImg, @NonNull TextView privateName) {
    this.rootView = rootView;
    this.checkBoxLayout = checkBoxLayout;
    this.privateCheckBox = privateCheckBox;
    this.privateImg = privateImg;
    this.privateName = privateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned rather than the parent; when
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.content_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrivateMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = rootView.findViewById(id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.privateCheckBox;
      CheckBox privateCheckBox = rootView.findViewById(id);
      if (privateCheckBox == null) {
        break missingId;
      }

      id = R.id.privateImg;
      PorterShapeImageView privateImg = rootView.findViewById(id);
      if (privateImg == null) {
        break missingId;
      }

      id = R.id.privateName;
      TextView privateName = rootView.findViewById(id);
      if (privateName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ContentPrivateMessageBinding((LinearLayout) rootView, checkBoxLayout,
          privateCheckBox, privateImg, privateName);
    }
    // id still holds the ID of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
