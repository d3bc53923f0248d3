/*
 * Binds one steps row layout to final fields: an image, a number label and a text label under a
 * LinearLayout root. inflate builds the tree and forwards its root to bind. bind finds the three
 * views by ID in order and throws on the first one that is absent.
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

public final class InfoPageStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stepsImage;

  @NonNull
  public final TextView stepsNumber;

  @NonNull
  public final TextView stepsText;

  /**
   * Private, so every instance comes through bind with all three views present.
   */
  private InfoPageStepsBinding(@NonNull LinearLayout rootView, @NonNull ImageView stepsImage,
      @NonNull TextView stepsNumber, @NonNull TextView stepsText) {
    this.rootView = rootView;
    this.stepsImage = stepsImage;
    this.stepsNumber = stepsNumber;
    this.stepsText = stepsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPageStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPageStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's own root is returned, and a non-null parent still
    // supplies layout params. Attaching happens only below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.info_page_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPageStepsBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here, and id keeps its ID for the exception.
    missingId: {
      id = R.id.steps_image;
      ImageView stepsImage = rootView.findViewById(id);
      if (stepsImage == null) {
        break missingId;
      }

      id = R.id.steps_number;
      TextView stepsNumber = rootView.findViewById(id);
      if (stepsNumber == null) {
        break missingId;
      }

      id = R.id.steps_text;
      TextView stepsText = rootView.findViewById(id);
      if (stepsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new InfoPageStepsBinding((LinearLayout) rootView, stepsImage, stepsNumber, stepsText);
    }
    // Only reached after a break; the message carries the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
