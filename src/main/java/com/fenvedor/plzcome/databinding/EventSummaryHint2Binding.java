/*
 * Inflates or wraps the event_summary_hint_2 layout and exposes its RelativeLayout root plus
 * twelve child views as final fields. Both inflate overloads end in bind, which resolves each
 * child by ID and builds the object only when every lookup succeeded, so no field of a built
 * instance is null. The first missing ID aborts the search and is named in a NullPointerException.
 * It requires the same twelve IDs and view types as the event_summary_hint and
 * event_summary_hint_1 bindings.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class EventSummaryHint2Binding implements ViewBinding {
  /**
   * The view passed to bind, stored under its cast type so getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and comes from a lookup in bind that has already been checked
   * against null.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView coordinator;

  @NonNull
  public final TextView newToPlzcome;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout sendEventLayout;

  @NonNull
  public final TextView sendInvitation;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareEvent;

  @NonNull
  public final LinearLayout shareEventLayout;

  @NonNull
  public final TextView shareEventText;

  /**
   * Bound as a TextView, which also accepts a Button under skip_button because Button extends
   * TextView.
   */
  @NonNull
  public final TextView skipButton;

  /**
   * Only bind calls this private constructor; it copies no views and checks nothing, trusting
   * bind's null checks.
   */
  private EventSummaryHint2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView coordinator,
      @NonNull TextView newToPlzcome, @NonNull Button nextButton,
      @NonNull LinearLayout optionsLayout, @NonNull LinearLayout sendEventLayout,
      @NonNull TextView sendInvitation, @NonNull TextView shareContent,
      @NonNull TextView shareEvent, @NonNull LinearLayout shareEventLayout,
      @NonNull TextView shareEventText, @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinator = coordinator;
    this.newToPlzcome = newToPlzcome;
    this.nextButton = nextButton;
    this.optionsLayout = optionsLayout;
    this.sendEventLayout = sendEventLayout;
    this.sendInvitation = sendInvitation;
    this.shareContent = shareContent;
    this.shareEvent = shareEvent;
    this.shareEventLayout = shareEventLayout;
    this.shareEventText = shareEventText;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSummaryHint2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSummaryHint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching, when asked
    // for, happens through addView below.
    View root = inflater.inflate(R.layout.event_summary_hint_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSummaryHint2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break fires it holds the ID that was not found.
    int id;
    // A break out of this labeled block bypasses the return and reaches the code that throws.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.coordinator;
      TextView coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.new_to_plzcome;
      TextView newToPlzcome = rootView.findViewById(id);
      if (newToPlzcome == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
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

      id = R.id.send_invitation;
      TextView sendInvitation = rootView.findViewById(id);
      if (sendInvitation == null) {
        break missingId;
      }

      id = R.id.share_content;
      TextView shareContent = rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_event;
      TextView shareEvent = rootView.findViewById(id);
      if (shareEvent == null) {
        break missingId;
      }

      id = R.id.shareEventLayout;
      LinearLayout shareEventLayout = rootView.findViewById(id);
      if (shareEventLayout == null) {
        break missingId;
      }

      id = R.id.share_event_text;
      TextView shareEventText = rootView.findViewById(id);
      if (shareEventText == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a RelativeLayout.
      return new EventSummaryHint2Binding((RelativeLayout) rootView, bottomSheet, coordinator,
          newToPlzcome, nextButton, optionsLayout, sendEventLayout, sendInvitation, shareContent,
          shareEvent, shareEventLayout, shareEventText, skipButton);
    }
    // For example, if coordinator is missing, only bottom_sheet has been found, id equals
    // R.id.coordinator, and getResourceName supplies its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
