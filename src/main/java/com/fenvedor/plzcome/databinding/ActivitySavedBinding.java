/*
 * Binds the views of the activity_saved layout, whose root is a ScrollView, into one object of
 * typed, non-null fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which looks up every required
 * id and builds the instance through the private constructor. The toolbar entry is a nested
 * binding built from the included header view, so its child views are reached through that object.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivitySavedBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView eventSavedSuccessfully;

  @NonNull
  public final Button okSaved;

  @NonNull
  public final TextView savedEventName;

  @NonNull
  public final TextView savedEventType;

  @NonNull
  public final PlzcomeDetailHeaderBinding toolbar;

  @NonNull
  public final TextView youCanViewTheSavedInvitations;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded, which is what
   * keeps the non-null fields accurate.
   */
  private ActivitySavedBinding(@NonNull ScrollView rootView, @NonNull TextView eventSavedSuccessfully,
      @NonNull Button okSaved, @NonNull TextView savedEventName, @NonNull TextView savedEventType,
      @NonNull PlzcomeDetailHeaderBinding toolbar,
      @NonNull TextView youCanViewTheSavedInvitations) {
    this.rootView = rootView;
    this.eventSavedSuccessfully = eventSavedSuccessfully;
    this.okSaved = okSaved;
    this.savedEventName = savedEventName;
    this.savedEventType = savedEventType;
    this.toolbar = toolbar;
    this.youCanViewTheSavedInvitations = youCanViewTheSavedInvitations;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, so the root handed to bind
    // is the layout's ScrollView rather than the parent. Parent is still passed so the inflater
    // can build layout params for it. When attachToParent is true, parent must not be null, since
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.event_saved_successfully;
      TextView eventSavedSuccessfully = rootView.findViewById(id);
      if (eventSavedSuccessfully == null) {
        break missingId;
      }

      id = R.id.okSaved;
      Button okSaved = rootView.findViewById(id);
      if (okSaved == null) {
        break missingId;
      }

      id = R.id.saved_event_name;
      TextView savedEventName = rootView.findViewById(id);
      if (savedEventName == null) {
        break missingId;
      }

      id = R.id.saved_event_type;
      TextView savedEventType = rootView.findViewById(id);
      if (savedEventType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailHeaderBinding binding_toolbar = PlzcomeDetailHeaderBinding.bind(toolbar);

      id = R.id.you_can_view_the_saved_invitations;
      TextView youCanViewTheSavedInvitations = rootView.findViewById(id);
      if (youCanViewTheSavedInvitations == null) {
        break missingId;
      }

      return new ActivitySavedBinding((ScrollView) rootView, eventSavedSuccessfully, okSaved,
          savedEventName, savedEventType, binding_toolbar, youCanViewTheSavedInvitations);
    }
    // If saved_event_name were absent, id would still hold R.id.saved_event_name at the break, and
    // the message would end with that entry's full name in package:id/saved_event_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
