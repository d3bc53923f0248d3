/*
 * Binds the who_is_attending_layout, a RelativeLayout root holding nine child views: a ChipGroup,
 * a Button, a nested RelativeLayout, an EditText, a LinearLayout, a ScrollView, two TextViews and
 * an ImageView. inflate builds the tree and hands its root to bind. bind finds each child by id in
 * declaration order and constructs the binding only when all nine lookups succeed. The first
 * missing id halts the lookups and is reported in a NullPointerException, so later views are never
 * searched.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.fenvedor.plzcome.R;

/**
 * View binding for the {@code who_is_attending_layout} layout.
 */
public final class WhoIsAttendingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Button doneBtn;

  /**
   * A RelativeLayout found by id inside the root, distinct from rootView even though both share
   * the type.
   */
  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final EditText nameGuest;

  @NonNull
  public final LinearLayout namesLayout;

  @NonNull
  public final ScrollView scrollNames;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDesc;

  /**
   * Typed as ImageView, so the view with id tv_close must be an ImageView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  private WhoIsAttendingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull Button doneBtn,
      @NonNull RelativeLayout inviteLayout, @NonNull EditText nameGuest,
      @NonNull LinearLayout namesLayout, @NonNull ScrollView scrollNames, @NonNull TextView title,
      @NonNull TextView titleDesc, @NonNull ImageView tvClose) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.doneBtn = doneBtn;
    this.inviteLayout = inviteLayout;
    this.nameGuest = nameGuest;
    this.namesLayout = namesLayout;
    this.scrollNames = scrollNames;
    this.title = title;
    this.titleDesc = titleDesc;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhoIsAttendingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhoIsAttendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent, which is
    // what bind expects to cast. parent only supplies layout params until the root is added by
    // hand.
    View root = inflater.inflate(R.layout.who_is_attending_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhoIsAttendingLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Lookups run in a fixed order. For example, if nameGuest is absent, chipGroup, done_btn and
    // inviteLayout have already been found, the break leaves id at nameGuest, and names_layout
    // onward are never searched.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.done_btn;
      Button doneBtn = rootView.findViewById(id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RelativeLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.nameGuest;
      EditText nameGuest = rootView.findViewById(id);
      if (nameGuest == null) {
        break missingId;
      }

      id = R.id.names_layout;
      LinearLayout namesLayout = rootView.findViewById(id);
      if (namesLayout == null) {
        break missingId;
      }

      id = R.id.scrollNames;
      ScrollView scrollNames = rootView.findViewById(id);
      if (scrollNames == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_desc;
      TextView titleDesc = rootView.findViewById(id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new WhoIsAttendingLayoutBinding((RelativeLayout) rootView, chipGroup, doneBtn,
          inviteLayout, nameGuest, namesLayout, scrollNames, title, titleDesc, tvClose);
    }
    // getResourceName expands the int id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
