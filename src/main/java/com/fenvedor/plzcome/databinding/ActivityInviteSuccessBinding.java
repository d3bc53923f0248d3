/*
 * Binds the activity_invite_success layout, with a RelativeLayout root, to three views plus a
 * nested binding object. The inflate overloads feed the inflated root to bind, which checks the
 * ids in order and throws a NullPointerException naming the first missing one. Otherwise it wraps
 * the toolbar view with PlzcomeDetailHeaderBinding before building the result.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityInviteSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descInvite;

  @NonNull
  public final Button inviteOkBtn;

  @NonNull
  public final TextView textInvite;

  /**
   * Not a View: bind wraps the view found under R.id.toolbar in PlzcomeDetailHeaderBinding and
   * stores that wrapper here.
   */
  @NonNull
  public final PlzcomeDetailHeaderBinding toolbar;

  private ActivityInviteSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descInvite, @NonNull Button inviteOkBtn, @NonNull TextView textInvite,
      @NonNull PlzcomeDetailHeaderBinding toolbar) {
    this.rootView = rootView;
    this.descInvite = descInvite;
    this.inviteOkBtn = inviteOkBtn;
    this.textInvite = textInvite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.desc_invite;
      TextView descInvite = rootView.findViewById(id);
      if (descInvite == null) {
        break missingId;
      }

      id = R.id.invite_okBtn;
      Button inviteOkBtn = rootView.findViewById(id);
      if (inviteOkBtn == null) {
        break missingId;
      }

      id = R.id.text_invite;
      TextView textInvite = rootView.findViewById(id);
      if (textInvite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only handed to PlzcomeDetailHeaderBinding.bind, so
      // no subtype cast happens at this id.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception it throws propagates out of this bind
      // unchanged rather than passing through the missing-view message below.
      PlzcomeDetailHeaderBinding binding_toolbar = PlzcomeDetailHeaderBinding.bind(toolbar);

      return new ActivityInviteSuccessBinding((RelativeLayout) rootView, descInvite, inviteOkBtn,
          textInvite, binding_toolbar);
    }
    // For example, a layout without the button gives a message ending in
    // "com.fenvedor.plzcome:id/invite_okBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
