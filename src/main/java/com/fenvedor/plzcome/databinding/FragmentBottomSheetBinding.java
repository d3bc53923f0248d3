/*
 * Binds the bottom-sheet layout whose LinearLayout root holds five rows, each a LinearLayout
 * container paired with a TextView label: all, drafts, past, received and sent. inflate builds the
 * tree and calls bind, which finds the ten children by ID, throws on the first one absent, and
 * hands them to the private constructor. Once built, the fields never change, so callers attach
 * listeners or styling to these views directly.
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

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * Row container; its label is the separate all field, found by its own ID.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final TextView draft;

  /**
   * Named draftsLayout with an s while its label field is draft; both names match their layout IDs
   * as written.
   */
  @NonNull
  public final LinearLayout draftsLayout;

  @NonNull
  public final TextView past;

  @NonNull
  public final LinearLayout pastLayout;

  @NonNull
  public final TextView received;

  @NonNull
  public final LinearLayout receivedLayout;

  @NonNull
  public final TextView sent;

  @NonNull
  public final LinearLayout sentLayout;

  private FragmentBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull LinearLayout allLayout, @NonNull TextView draft, @NonNull LinearLayout draftsLayout,
      @NonNull TextView past, @NonNull LinearLayout pastLayout, @NonNull TextView received,
      @NonNull LinearLayout receivedLayout, @NonNull TextView sent,
      @NonNull LinearLayout sentLayout) {
    this.rootView = rootView;
    this.all = all;
    this.allLayout = allLayout;
    this.draft = draft;
    this.draftsLayout = draftsLayout;
    this.past = past;
    this.pastLayout = pastLayout;
    this.received = received;
    this.receivedLayout = receivedLayout;
    this.sent = sent;
    this.sentLayout = sentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, for callers that add the root themselves.
   */
  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent, when given, only supplies layout params, and the
    // addView below runs only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each label is looked up before its container, so a layout missing both reports the
      // TextView's ID.
      id = R.id.all;
      TextView all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.allLayout;
      LinearLayout allLayout = rootView.findViewById(id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.draft;
      TextView draft = rootView.findViewById(id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.draftsLayout;
      LinearLayout draftsLayout = rootView.findViewById(id);
      if (draftsLayout == null) {
        break missingId;
      }

      id = R.id.past;
      TextView past = rootView.findViewById(id);
      if (past == null) {
        break missingId;
      }

      id = R.id.pastLayout;
      LinearLayout pastLayout = rootView.findViewById(id);
      if (pastLayout == null) {
        break missingId;
      }

      id = R.id.received;
      TextView received = rootView.findViewById(id);
      if (received == null) {
        break missingId;
      }

      id = R.id.receivedLayout;
      LinearLayout receivedLayout = rootView.findViewById(id);
      if (receivedLayout == null) {
        break missingId;
      }

      id = R.id.sent;
      TextView sent = rootView.findViewById(id);
      if (sent == null) {
        break missingId;
      }

      id = R.id.sentLayout;
      LinearLayout sentLayout = rootView.findViewById(id);
      if (sentLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException, not the missing-view error.
      return new FragmentBottomSheetBinding((LinearLayout) rootView, all, allLayout, draft,
          draftsLayout, past, pastLayout, received, receivedLayout, sent, sentLayout);
    }
    // If, say, the sent row's container is absent, every earlier lookup succeeded and the message
    // names the ID sentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
