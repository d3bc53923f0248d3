/*
 * Collects the eleven child views of the selected_day_event layout, under its LinearLayout root,
 * into one object: eight TextViews, two plain Views and a nested LinearLayout. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each id in the order the
 * fields are declared and returns the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first id not found.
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

/**
 * View binding for the {@code selected_day_event} layout.
 */
public final class SelectedDayEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptedCount;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView declinedCount;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final TextView noVote;

  /**
   * Typed only as View, so bind accepts whatever widget class carries this id, and callers needing
   * a subclass must cast it themselves.
   */
  @NonNull
  public final View selectedDaySeparator;

  @NonNull
  public final View viewYesNo;

  @NonNull
  public final LinearLayout yesNoLayout;

  @NonNull
  public final TextView yesVote;

  private SelectedDayEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptedCount, @NonNull TextView addTime, @NonNull TextView dateName,
      @NonNull TextView dayName, @NonNull TextView declinedCount, @NonNull TextView monthName,
      @NonNull TextView noVote, @NonNull View selectedDaySeparator, @NonNull View viewYesNo,
      @NonNull LinearLayout yesNoLayout, @NonNull TextView yesVote) {
    this.rootView = rootView;
    this.acceptedCount = acceptedCount;
    this.addTime = addTime;
    this.dateName = dateName;
    this.dayName = dayName;
    this.declinedCount = declinedCount;
    this.monthName = monthName;
    this.noVote = noVote;
    this.selectedDaySeparator = selectedDaySeparator;
    this.viewYesNo = viewYesNo;
    this.yesNoLayout = yesNoLayout;
    this.yesVote = yesVote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDayEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of parent. When parent
    // is given, it only supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.selected_day_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDayEventBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Each lookup sets id before calling findViewById, so a break from anywhere in this labeled
    // block leaves id pointing at the missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.acceptedCount;
      TextView acceptedCount = rootView.findViewById(id);
      if (acceptedCount == null) {
        break missingId;
      }

      id = R.id.addTime;
      TextView addTime = rootView.findViewById(id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.dateName;
      TextView dateName = rootView.findViewById(id);
      if (dateName == null) {
        break missingId;
      }

      id = R.id.dayName;
      TextView dayName = rootView.findViewById(id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.declinedCount;
      TextView declinedCount = rootView.findViewById(id);
      if (declinedCount == null) {
        break missingId;
      }

      id = R.id.monthName;
      TextView monthName = rootView.findViewById(id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.no_vote;
      TextView noVote = rootView.findViewById(id);
      if (noVote == null) {
        break missingId;
      }

      id = R.id.selectedDaySeparator;
      View selectedDaySeparator = rootView.findViewById(id);
      if (selectedDaySeparator == null) {
        break missingId;
      }

      id = R.id.viewYesNo;
      View viewYesNo = rootView.findViewById(id);
      if (viewYesNo == null) {
        break missingId;
      }

      id = R.id.yes_no_layout;
      // Found by id inside the root, so this is a distinct LinearLayout from the one getRoot
      // returns.
      LinearLayout yesNoLayout = rootView.findViewById(id);
      if (yesNoLayout == null) {
        break missingId;
      }

      id = R.id.yes_vote;
      TextView yesVote = rootView.findViewById(id);
      if (yesVote == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new SelectedDayEventBinding((LinearLayout) rootView, acceptedCount, addTime, dateName,
          dayName, declinedCount, monthName, noVote, selectedDaySeparator, viewYesNo, yesNoLayout,
          yesVote);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is absent, for example one ending in id/yes_vote when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
