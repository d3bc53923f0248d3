/*
 * Binds the activity_poll_status layout to final references for eventNamePoll,
 * pollResponseRecycler and a nested PlzcomeDetailToolbarBinding. Both inflate overloads pass the
 * inflated root to bind, which resolves the three ids in order. bind throws with the resource name
 * of the first id it cannot find, and otherwise builds the instance from a root that must be a
 * RelativeLayout.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityPollStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventNamePoll;

  @NonNull
  public final RecyclerView pollResponseRecycler;

  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  private ActivityPollStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventNamePoll, @NonNull RecyclerView pollResponseRecycler,
      @NonNull PlzcomeDetailToolbarBinding toolbar) {
    this.rootView = rootView;
    this.eventNamePoll = eventNamePoll;
    this.pollResponseRecycler = pollResponseRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here so that inflate returns the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_poll_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.eventNamePoll;
      TextView eventNamePoll = rootView.findViewById(id);
      if (eventNamePoll == null) {
        break missingId;
      }

      // This class attaches no adapter or layout manager to the list.
      id = R.id.pollResponseRecycler;
      RecyclerView pollResponseRecycler = rootView.findViewById(id);
      if (pollResponseRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the root cast below, so a failure here escapes ahead of any
      // ClassCastException.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      return new ActivityPollStatusBinding((RelativeLayout) rootView, eventNamePoll,
          pollResponseRecycler, binding_toolbar);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
