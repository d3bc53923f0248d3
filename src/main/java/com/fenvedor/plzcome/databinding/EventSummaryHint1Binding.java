/*
 * Inflates or wraps the event_summary_hint_1 layout and exposes its RelativeLayout root plus
 * twelve child views as final fields. Both inflate overloads end in bind, which resolves each
 * child by ID and calls the private constructor only when all twelve were found, so no field of a
 * built instance is null. The first ID that cannot be found ends the search and is reported by
 * name in a NullPointerException.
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

public final class EventSummaryHint1Binding implements ViewBinding {
  /**
   * The view bind received, stored as a RelativeLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once from a null-checked lookup in bind and never reassigned.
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
   * Held as a TextView, so skip_button may be a Button in the layout, since Button extends
   * TextView, but not an ImageView.
   */
  @NonNull
  public final TextView skipButton;

  /**
   * Private so that bind, the only caller, is the one way to build an instance; it stores the
   * arguments as given.
   */
  private EventSummaryHint1Binding(@NonNull RelativeLayout rootView,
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
  public static EventSummaryHint1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters are built for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventSummaryHint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here and done by addView below, so the inflater returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.event_summary_hint_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSummaryHint1Binding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup; after a break it identifies the missing view.
    int id;
    // Any break out of this labeled block skips the return below and lands on the error path.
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new EventSummaryHint1Binding((RelativeLayout) rootView, bottomSheet, coordinator,
          newToPlzcome, nextButton, optionsLayout, sendEventLayout, sendInvitation, shareContent,
          shareEvent, shareEventLayout, shareEventText, skipButton);
    }
    // For example, if only share_event_text is absent, the ten lookups before it succeed, id
    // equals R.id.share_event_text at the break, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
