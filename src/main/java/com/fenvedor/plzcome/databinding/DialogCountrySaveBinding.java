/*
 * Binds the dialog_country_save layout, a RelativeLayout root, to five typed child references: a
 * Button, a nested RelativeLayout, two ImageViews and a TextView. inflate builds the tree from
 * R.layout.dialog_country_save and passes it to bind. bind looks each child up by ID and creates
 * the instance only when all five are present; otherwise it throws with the missing ID's name.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class DialogCountrySaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final ImageView saveTick;

  @NonNull
  public final TextView titleDesc;

  /**
   * The view with ID tv_close must be an ImageView or a subclass. Otherwise bind throws
   * ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView tvClose;

  /**
   * Private and called only from bind, once all five lookups have returned non-null views.
   * saveTick and tvClose share a type, so their order rests on the call in bind.
   */
  private DialogCountrySaveBinding(@NonNull RelativeLayout rootView, @NonNull Button doneBtn,
      @NonNull RelativeLayout inviteLayout, @NonNull ImageView saveTick,
      @NonNull TextView titleDesc, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.doneBtn = doneBtn;
    this.inviteLayout = inviteLayout;
    this.saveTick = saveTick;
    this.titleDesc = titleDesc;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root instead of parent, which bind needs.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_country_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySaveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RelativeLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.save_tick;
      ImageView saveTick = rootView.findViewById(id);
      if (saveTick == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      // Last lookup. Passing it means all five views exist, and the root cast below is the only
      // step left that can fail.
      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogCountrySaveBinding((RelativeLayout) rootView, doneBtn, inviteLayout,
          saveTick, titleDesc, tvClose);
    }
    // Example: a tree without save_tick passes done_btn and inviteLayout, then breaks with id
    // equal to R.id.save_tick, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
