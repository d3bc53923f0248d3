/*
 * Binds the activity_mapsmain layout, whose root must be a RelativeLayout, to typed fields for its
 * toolbar, icons, text views and two plain views. The inflate overloads create the tree and pass
 * its root to bind, which resolves each required id in a fixed order and constructs the binding
 * only when all are found. A missing id makes bind throw an exception that names the first absent
 * view, so any instance that exists holds only non-null references.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityMapsmainBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; set from the view passed to bind after a cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final ImageView calenderIcon;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final RelativeLayout nameMainLayout;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Typed as the androidx Toolbar, so the view with this id must be that class or a subclass for
   * the lookup's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class with this id is accepted; vi2 below works the same
   * way.
   */
  @NonNull
  public final View vi1;

  @NonNull
  public final View vi2;

  /**
   * Called only from bind, once all lookups have succeeded, so every argument is non-null.
   */
  private ActivityMapsmainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addToCalendar, @NonNull ImageView calenderIcon,
      @NonNull LinearLayout dateTimeLayout, @NonNull ImageView locationIcon,
      @NonNull RelativeLayout locationLayout, @NonNull RelativeLayout nameMainLayout,
      @NonNull ImageView timeIcon, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvDay, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vi1, @NonNull View vi2) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.calenderIcon = calenderIcon;
    this.dateTimeLayout = dateTimeLayout;
    this.locationIcon = locationIcon;
    this.locationLayout = locationLayout;
    this.nameMainLayout = nameMainLayout;
    this.timeIcon = timeIcon;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAddress = tvAddress;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vi1 = vi1;
    this.vi2 = vi2;
  }

  /**
   * Returns the root as RelativeLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container-derived layout params
   * and the caller must attach it.
   */
  @NonNull
  public static ActivityMapsmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attachment, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_mapsmain, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root; the cast at the return fails with
   * ClassCastException after all lookups pass if it is any other type.
   */
  @NonNull
  public static ActivityMapsmainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that lookup's id;
    // the only normal exit is the return at its end.
    missingId: {
      id = R.id.add_to_calendar;
      RelativeLayout addToCalendar = rootView.findViewById(id);
      // Stops at the first missing view: if add_to_calendar is absent, the break runs here, id
      // names it in the message, and the later lookups never run.
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.calender_icon;
      ImageView calenderIcon = rootView.findViewById(id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.date_timeLayout;
      LinearLayout dateTimeLayout = rootView.findViewById(id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.name_main_layout;
      RelativeLayout nameMainLayout = rootView.findViewById(id);
      if (nameMainLayout == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = rootView.findViewById(id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vi1;
      View vi1 = rootView.findViewById(id);
      if (vi1 == null) {
        break missingId;
      }

      id = R.id.vi2;
      View vi2 = rootView.findViewById(id);
      if (vi2 == null) {
        break missingId;
      }

      // All lookups returned non-null by this point, so the constructor receives a complete set.
      return new ActivityMapsmainBinding((RelativeLayout) rootView, addToCalendar, calenderIcon,
          dateTimeLayout, locationIcon, locationLayout, nameMainLayout, timeIcon, toolbar,
          toolbarTitle, tvAddress, tvDay, tvName, tvTime, tvTitle, vi1, vi2);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
