/*
 * Binds the views of the time-format layout, including an embedded toolbar that gets its own
 * nested binding object. inflate builds the layout and passes its root to bind. bind finds nine
 * views in a fixed order and wraps the toolbar view in a PlzcomeDetailToolbarBinding. If any
 * lookup fails it throws with the resource name of the first missing id.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityTimeFormatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final TextView contactTitle;

  /**
   * Holds the toolbar's nested binding rather than its view; the toolbar's inner views are reached
   * through that object.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout twelveHrsLayout;

  @NonNull
  public final RelativeLayout twenFourHrsLayout;

  /**
   * Typed as plain View, so any view class at R.id.view is accepted without a cast failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView xtvStatus12hours;

  @NonNull
  public final ImageView xtvStatus24hours;

  @NonNull
  public final TextView xtvTitleTwenFourHrs;

  private ActivityTimeFormatBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addToCalendar, @NonNull TextView contactTitle,
      @NonNull PlzcomeDetailToolbarBinding toolbar, @NonNull RelativeLayout twelveHrsLayout,
      @NonNull RelativeLayout twenFourHrsLayout, @NonNull View view,
      @NonNull ImageView xtvStatus12hours, @NonNull ImageView xtvStatus24hours,
      @NonNull TextView xtvTitleTwenFourHrs) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.contactTitle = contactTitle;
    this.toolbar = toolbar;
    this.twelveHrsLayout = twelveHrsLayout;
    this.twenFourHrsLayout = twenFourHrsLayout;
    this.view = view;
    this.xtvStatus12hours = xtvStatus12hours;
    this.xtvStatus24hours = xtvStatus24hours;
    this.xtvTitleTwenFourHrs = xtvTitleTwenFourHrs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so the returned view is the new root,
    // which bind must receive; adding it to parent is done next by hand, and that needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_time_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeFormatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup so that on a break it names the missing view. For example, if
    // twelve_hrs_layout is absent the message names that id and the views after it are never
    // searched.
    missingId: {
      id = R.id.add_to_calendar;
      RelativeLayout addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.contact_title;
      TextView contactTitle = rootView.findViewById(id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the nested binding works from this view to reach the
      // toolbar's inner views.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind throws surfaces before a
      // missing twelve_hrs_layout or later view could be reported.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.twelve_hrs_layout;
      RelativeLayout twelveHrsLayout = rootView.findViewById(id);
      if (twelveHrsLayout == null) {
        break missingId;
      }

      id = R.id.twen_four_hrs_layout;
      RelativeLayout twenFourHrsLayout = rootView.findViewById(id);
      if (twenFourHrsLayout == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.xtv_status_12hours;
      ImageView xtvStatus12hours = rootView.findViewById(id);
      if (xtvStatus12hours == null) {
        break missingId;
      }

      id = R.id.xtv_status_24hours;
      ImageView xtvStatus24hours = rootView.findViewById(id);
      if (xtvStatus24hours == null) {
        break missingId;
      }

      id = R.id.xtv_title_twen_four_hrs;
      TextView xtvTitleTwenFourHrs = rootView.findViewById(id);
      if (xtvTitleTwenFourHrs == null) {
        break missingId;
      }

      // Reached only after all nine lookups passed; the cast needs the layout root to be a
      // RelativeLayout.
      return new ActivityTimeFormatBinding((RelativeLayout) rootView, addToCalendar, contactTitle,
          binding_toolbar, twelveHrsLayout, twenFourHrsLayout, view, xtvStatus12hours,
          xtvStatus24hours, xtvTitleTwenFourHrs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example com.fenvedor.plzcome:id/view if that view
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
