/*
 * Holds typed references to the twenty-one required children of the fragment_poll_availability
 * layout and to its FrameLayout root. inflate creates the tree and forwards its root to bind. bind
 * runs twenty-one findViewById lookups in a fixed order and either builds the holder or throws
 * NullPointerException naming the first id it could not find. Every field is final and assigned
 * once, so code using the holder can read any child without null checks or repeated searches.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class FragmentPollAvailabilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView availabilityText;

  @NonNull
  public final RelativeLayout eventBottom;

  @NonNull
  public final TextView eventDateName;

  @NonNull
  public final TextView eventNamePoll;

  @NonNull
  public final TextView eventUpdate;

  @NonNull
  public final RecyclerView guestPollRecycler;

  @NonNull
  public final TextView maybeCircle;

  @NonNull
  public final LinearLayout maybeLayout;

  @NonNull
  public final TextView maybeText;

  @NonNull
  public final TextView noCircle;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView noUsers;

  @NonNull
  public final RelativeLayout noUsersLayout;

  @NonNull
  public final LinearLayout pollStatusLayout;

  /**
   * A Button, which is a TextView subclass; the element with id select_date must be a Button or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button selectDate;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout's toolbar
   * element must be that class or a subclass, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView yesCircle;

  @NonNull
  public final LinearLayout yesLayout;

  @NonNull
  public final TextView yesText;

  /**
   * Twenty-two parameters in the order bind passes them: the root first, then the children in the
   * same sequence as the fields. Swapping two arguments of the same type would compile but store
   * the wrong views.
   */
  private FragmentPollAvailabilityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView availabilityText, @NonNull RelativeLayout eventBottom,
      @NonNull TextView eventDateName, @NonNull TextView eventNamePoll, @NonNull TextView eventUpdate,
      @NonNull RecyclerView guestPollRecycler, @NonNull TextView maybeCircle,
      @NonNull LinearLayout maybeLayout, @NonNull TextView maybeText, @NonNull TextView noCircle,
      @NonNull LinearLayout noLayout, @NonNull TextView noText, @NonNull TextView noUsers,
      @NonNull RelativeLayout noUsersLayout, @NonNull LinearLayout pollStatusLayout,
      @NonNull Button selectDate, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView yesCircle, @NonNull LinearLayout yesLayout, @NonNull TextView yesText) {
    this.rootView = rootView;
    this.availabilityText = availabilityText;
    this.eventBottom = eventBottom;
    this.eventDateName = eventDateName;
    this.eventNamePoll = eventNamePoll;
    this.eventUpdate = eventUpdate;
    this.guestPollRecycler = guestPollRecycler;
    this.maybeCircle = maybeCircle;
    this.maybeLayout = maybeLayout;
    this.maybeText = maybeText;
    this.noCircle = noCircle;
    this.noLayout = noLayout;
    this.noText = noText;
    this.noUsers = noUsers;
    this.noUsersLayout = noUsersLayout;
    this.pollStatusLayout = pollStatusLayout;
    this.selectDate = selectDate;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.yesCircle = yesCircle;
    this.yesLayout = yesLayout;
    this.yesText = yesText;
  }

  /**
   * Returns the same FrameLayout bind received, typed as FrameLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for adding getRoot to a
   * container.
   */
  @NonNull
  public static FragmentPollAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater compute the root's LayoutParams for that
    // parent while the result stays the layout's own root. With true, inflate would return parent
    // instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_poll_availability, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree not made by inflate, as long as every id below resolves under rootView and
   * rootView is a FrameLayout. findViewById also matches rootView itself if it carries one of
   * these ids.
   */
  @NonNull
  public static FragmentPollAvailabilityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and break on the first null, so only that one id is reported
    // even when several are absent. For example, with both noText and yesText missing, the message
    // names noText.
    missingId: {
      id = R.id.availabilityText;
      TextView availabilityText = rootView.findViewById(id);
      if (availabilityText == null) {
        break missingId;
      }

      id = R.id.eventBottom;
      RelativeLayout eventBottom = rootView.findViewById(id);
      if (eventBottom == null) {
        break missingId;
      }

      id = R.id.eventDateName;
      TextView eventDateName = rootView.findViewById(id);
      if (eventDateName == null) {
        break missingId;
      }

      id = R.id.eventNamePoll;
      TextView eventNamePoll = rootView.findViewById(id);
      if (eventNamePoll == null) {
        break missingId;
      }

      id = R.id.eventUpdate;
      TextView eventUpdate = rootView.findViewById(id);
      if (eventUpdate == null) {
        break missingId;
      }

      id = R.id.guestPollRecycler;
      RecyclerView guestPollRecycler = rootView.findViewById(id);
      if (guestPollRecycler == null) {
        break missingId;
      }

      id = R.id.maybeCircle;
      TextView maybeCircle = rootView.findViewById(id);
      if (maybeCircle == null) {
        break missingId;
      }

      id = R.id.maybeLayout;
      LinearLayout maybeLayout = rootView.findViewById(id);
      if (maybeLayout == null) {
        break missingId;
      }

      id = R.id.maybeText;
      TextView maybeText = rootView.findViewById(id);
      if (maybeText == null) {
        break missingId;
      }

      id = R.id.noCircle;
      TextView noCircle = rootView.findViewById(id);
      if (noCircle == null) {
        break missingId;
      }

      id = R.id.noLayout;
      LinearLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.noText;
      TextView noText = rootView.findViewById(id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.no_users;
      TextView noUsers = rootView.findViewById(id);
      if (noUsers == null) {
        break missingId;
      }

      id = R.id.no_users_layout;
      RelativeLayout noUsersLayout = rootView.findViewById(id);
      if (noUsersLayout == null) {
        break missingId;
      }

      id = R.id.pollStatusLayout;
      LinearLayout pollStatusLayout = rootView.findViewById(id);
      if (pollStatusLayout == null) {
        break missingId;
      }

      id = R.id.select_date;
      Button selectDate = rootView.findViewById(id);
      if (selectDate == null) {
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

      id = R.id.yesCircle;
      TextView yesCircle = rootView.findViewById(id);
      if (yesCircle == null) {
        break missingId;
      }

      id = R.id.yesLayout;
      LinearLayout yesLayout = rootView.findViewById(id);
      if (yesLayout == null) {
        break missingId;
      }

      id = R.id.yesText;
      TextView yesText = rootView.findViewById(id);
      if (yesText == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout comes only after all lookups succeed. A tree with
      // every id present but a different root type therefore throws ClassCastException here rather
      // than the missing-view error.
      return new FragmentPollAvailabilityBinding((FrameLayout) rootView, availabilityText,
          eventBottom, eventDateName, eventNamePoll, eventUpdate, guestPollRecycler, maybeCircle,
          maybeLayout, maybeText, noCircle, noLayout, noText, noUsers, noUsersLayout,
          pollStatusLayout, selectDate, toolbar, toolbarTitle, yesCircle, yesLayout, yesText);
    }
    // getResourceName yields package:type/entry, so a missing yesText reports
    // "com.fenvedor.plzcome:id/yesText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
