/*
 * Gives typed access to the four TextViews of the selected_day layout, whose root must be a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up addTime,
 * dateName, dayName and monthName in that order and builds the binding only when every one is
 * found.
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
 * View binding for the {@code selected_day} layout.
 */
public final class SelectedDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView monthName;

  private SelectedDayBinding(@NonNull LinearLayout rootView, @NonNull TextView addTime,
      @NonNull TextView dateName, @NonNull TextView dayName, @NonNull TextView monthName) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.dateName = dateName;
    this.dayName = dayName;
    this.monthName = monthName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDayBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to that lookup's id, so
    // the constructor is skipped and the throw below names the first missing view. For example, if
    // dateName is absent, monthName is never looked up.
    missingId: {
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

      id = R.id.monthName;
      TextView monthName = rootView.findViewById(id);
      if (monthName == null) {
        break missingId;
      }

      // The cast raises ClassCastException when the given root is not a LinearLayout, even if all
      // four children were found.
      return new SelectedDayBinding((LinearLayout) rootView, addTime, dateName, dayName, monthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
