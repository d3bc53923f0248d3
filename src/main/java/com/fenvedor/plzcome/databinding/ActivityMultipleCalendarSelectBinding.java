/*
 * Binds the views of the activity_multiple_calendar_select layout to typed fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves each required child by id and wraps the toolbar child in its own
 * PlzcomeDetailToolbarBinding. It then returns an instance whose fields never change afterward. If
 * any required child is absent, construction stops with a NullPointerException that names that id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.fenvedor.plzcome.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * and is never null.
 */
public final class ActivityMultipleCalendarSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout emptyGuestLayout;

  @NonNull
  public final TextView noWishlistItemText;

  @NonNull
  public final RecyclerView recyclerSelected;

  @NonNull
  public final TextView selectedDays;

  @NonNull
  public final LinearLayout selectedDaysLayout;

  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  private ActivityMultipleCalendarSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull LinearLayout emptyGuestLayout,
      @NonNull TextView noWishlistItemText, @NonNull RecyclerView recyclerSelected,
      @NonNull TextView selectedDays, @NonNull LinearLayout selectedDaysLayout,
      @NonNull PlzcomeDetailToolbarBinding toolbar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.emptyGuestLayout = emptyGuestLayout;
    this.noWishlistItemText = noWishlistItemText;
    this.recyclerSelected = recyclerSelected;
    this.selectedDays = selectedDays;
    this.selectedDaysLayout = selectedDaysLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for it, but attaching is done by
    // hand. That way, the view handed to bind is the layout root, not the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_multiple_calendar_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleCalendarSelectBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this block, and only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.emptyGuestLayout;
      LinearLayout emptyGuestLayout = rootView.findViewById(id);
      if (emptyGuestLayout == null) {
        break missingId;
      }

      id = R.id.noWishlistItemText;
      TextView noWishlistItemText = rootView.findViewById(id);
      if (noWishlistItemText == null) {
        break missingId;
      }

      id = R.id.recycler_selected;
      RecyclerView recyclerSelected = rootView.findViewById(id);
      if (recyclerSelected == null) {
        break missingId;
      }

      id = R.id.selected_days;
      TextView selectedDays = rootView.findViewById(id);
      if (selectedDays == null) {
        break missingId;
      }

      id = R.id.selected_days_layout;
      LinearLayout selectedDaysLayout = rootView.findViewById(id);
      if (selectedDaysLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and then wrapped, so no widget type is required of it here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      return new ActivityMultipleCalendarSelectBinding((RelativeLayout) rootView, calendarView,
          emptyGuestLayout, noWishlistItemText, recyclerSelected, selectedDays, selectedDaysLayout,
          binding_toolbar);
    }
    // Turns the numeric id into its full resource name, for example
    // com.fenvedor.plzcome:id/calendarView, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
