/*
 * Holds typed references to the views of the activity_eventcancel layout, so callers need not look
 * each one up by id. Both inflate methods inflate that layout and hand the root to bind. bind
 * resolves every required child by id, wraps the toolbar view in its own nested binding, and
 * passes them all to the private constructor. Because every field is final, a binding keeps
 * pointing at the views it found when it was created.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.R;

public final class ActivityEventcancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelledLayoutColor;

  @NonNull
  public final TextView emailCancel;

  @NonNull
  public final RelativeLayout eventCancelled;

  /** Message Box */
  @NonNull
  public final TextInputLayout eventMessage;

  @NonNull
  public final TextView messageCancel;

  @NonNull
  public final TextView nameCancel;

  @NonNull
  public final LinearLayout okButtonLayout;

  @NonNull
  public final Button okEventCancel;

  /** Profile Image */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final TextView tvEventdate;

  @NonNull
  public final TextView tvEventmessage;

  @NonNull
  public final TextView tvEventmessage1;

  @NonNull
  public final TextView tvEventtitle;

  /** Message Text */
  @NonNull
  public final TextInputEditText xetEventMessage;

  /**
   * Private so that instances come only from bind, directly or through inflate, and bind returns
   * only after every argument has passed its null check.
   */
  private ActivityEventcancelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelledLayoutColor, @NonNull TextView emailCancel,
      @NonNull RelativeLayout eventCancelled, @NonNull TextInputLayout eventMessage,
      @NonNull TextView messageCancel, @NonNull TextView nameCancel,
      @NonNull LinearLayout okButtonLayout, @NonNull Button okEventCancel,
      @NonNull ImageView profileImage, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull TextView tvEventdate, @NonNull TextView tvEventmessage,
      @NonNull TextView tvEventmessage1, @NonNull TextView tvEventtitle,
      @NonNull TextInputEditText xetEventMessage) {
    this.rootView = rootView;
    this.cancelledLayoutColor = cancelledLayoutColor;
    this.emailCancel = emailCancel;
    this.eventCancelled = eventCancelled;
    this.eventMessage = eventMessage;
    this.messageCancel = messageCancel;
    this.nameCancel = nameCancel;
    this.okButtonLayout = okButtonLayout;
    this.okEventCancel = okEventCancel;
    this.profileImage = profileImage;
    this.toolbar = toolbar;
    this.tvEventdate = tvEventdate;
    this.tvEventmessage = tvEventmessage;
    this.tvEventmessage1 = tvEventmessage1;
    this.tvEventtitle = tvEventtitle;
    this.xetEventMessage = xetEventMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received; it is not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityEventcancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventcancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so the parent only supplies layout params and the
    // result is the inflated root rather than the parent; attaching is then done by hand. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_eventcancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventcancelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a null result breaks out of this labeled block
    // with id naming the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.cancelled_layout_color;
      RelativeLayout cancelledLayoutColor = rootView.findViewById(id);
      if (cancelledLayoutColor == null) {
        break missingId;
      }

      id = R.id.email_cancel;
      TextView emailCancel = rootView.findViewById(id);
      if (emailCancel == null) {
        break missingId;
      }

      id = R.id.event_cancelled;
      RelativeLayout eventCancelled = rootView.findViewById(id);
      if (eventCancelled == null) {
        break missingId;
      }

      id = R.id.event_message;
      TextInputLayout eventMessage = rootView.findViewById(id);
      if (eventMessage == null) {
        break missingId;
      }

      id = R.id.message_cancel;
      TextView messageCancel = rootView.findViewById(id);
      if (messageCancel == null) {
        break missingId;
      }

      id = R.id.name_cancel;
      TextView nameCancel = rootView.findViewById(id);
      if (nameCancel == null) {
        break missingId;
      }

      id = R.id.okButtonLayout;
      LinearLayout okButtonLayout = rootView.findViewById(id);
      if (okButtonLayout == null) {
        break missingId;
      }

      id = R.id.ok_eventCancel;
      Button okEventCancel = rootView.findViewById(id);
      if (okEventCancel == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs straight after the toolbar's null check, so the nested bind is never handed null.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.tv_eventdate;
      TextView tvEventdate = rootView.findViewById(id);
      if (tvEventdate == null) {
        break missingId;
      }

      id = R.id.tv_eventmessage;
      TextView tvEventmessage = rootView.findViewById(id);
      if (tvEventmessage == null) {
        break missingId;
      }

      id = R.id.tv_eventmessage1;
      TextView tvEventmessage1 = rootView.findViewById(id);
      if (tvEventmessage1 == null) {
        break missingId;
      }

      id = R.id.tv_eventtitle;
      TextView tvEventtitle = rootView.findViewById(id);
      if (tvEventtitle == null) {
        break missingId;
      }

      id = R.id.xet_event_message;
      TextInputEditText xetEventMessage = rootView.findViewById(id);
      if (xetEventMessage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityEventcancelBinding((RelativeLayout) rootView, cancelledLayoutColor,
          emailCancel, eventCancelled, eventMessage, messageCancel, nameCancel, okButtonLayout,
          okEventCancel, profileImage, binding_toolbar, tvEventdate, tvEventmessage,
          tvEventmessage1, tvEventtitle, xetEventMessage);
    }
    // Example: if email_cancel is absent, the second lookup breaks out with id set to
    // R.id.email_cancel. getResourceName returns a name in package:type/entry form, and the
    // exception message ends with id/email_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
