/*
 * Binds the bottom_sheet layout, rooted in a LinearLayout, to six views found under it plus a
 * bottomSheet field that is the root itself. Inflation and binding follow one path: inflate,
 * optionally attach to parent, then bind. bind checks each id in order and throws on the first one
 * absent.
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

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through bottomSheet or through getRoot
   * act on one view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView coordinator;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout sendEventLayout;

  @NonNull
  public final TextView sendInvitation;

  @NonNull
  public final TextView shareEvent;

  @NonNull
  public final LinearLayout shareEventLayout;

  private BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull TextView coordinator, @NonNull LinearLayout optionsLayout,
      @NonNull LinearLayout sendEventLayout, @NonNull TextView sendInvitation,
      @NonNull TextView shareEvent, @NonNull LinearLayout shareEventLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinator = coordinator;
    this.optionsLayout = optionsLayout;
    this.sendEventLayout = sendEventLayout;
    this.sendInvitation = sendInvitation;
    this.shareEvent = shareEvent;
    this.shareEventLayout = shareEventLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the bottom sheet.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // bottomSheet needs no lookup and no null check, so coordinator is the first id that can
      // fail.
      id = R.id.coordinator;
      // coordinator is declared as a TextView. If the view under this id is another type, this
      // line throws ClassCastException rather than reaching the null check.
      TextView coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = rootView.findViewById(id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.sendEventLayout;
      LinearLayout sendEventLayout = rootView.findViewById(id);
      if (sendEventLayout == null) {
        break missingId;
      }

      id = R.id.sendInvitation;
      TextView sendInvitation = rootView.findViewById(id);
      if (sendInvitation == null) {
        break missingId;
      }

      id = R.id.shareEvent;
      TextView shareEvent = rootView.findViewById(id);
      if (shareEvent == null) {
        break missingId;
      }

      id = R.id.shareEventLayout;
      LinearLayout shareEventLayout = rootView.findViewById(id);
      if (shareEventLayout == null) {
        break missingId;
      }

      // The root is cast a second time here. The earlier cast for bottomSheet already throws for a
      // non-LinearLayout root, before any lookup runs.
      return new BottomSheetBinding((LinearLayout) rootView, bottomSheet, coordinator, optionsLayout,
          sendEventLayout, sendInvitation, shareEvent, shareEventLayout);
    }
    // For example, if shareEventLayout is absent, the five earlier lookups succeed and the message
    // names id/shareEventLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
