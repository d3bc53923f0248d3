/*
 * Gives typed access to the views of the activity_more_options layout, whose root must be a
 * LinearLayout, including divider views, switches, a spinner and an included toolbar layout. The
 * inflate overloads create the tree and pass its root to bind, which resolves each id in a fixed
 * order. For the toolbar, bind hands the found view to PlzcomeDetailToolbarBinding.bind and stores
 * the resulting nested binding instead of the raw view. bind builds the binding only when every
 * required view is found, and otherwise throws an exception naming the first id that was absent.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityMoreOptionsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup; the other
   * divider fields work the same way.
   */
  @NonNull
  public final View cancelDivide;

  @NonNull
  public final TextView cancelEvent;

  @NonNull
  public final LinearLayout cancelEventLayout;

  @NonNull
  public final TextView checkTicket;

  @NonNull
  public final LinearLayout checkTicketLayout;

  @NonNull
  public final View copyDivide;

  @NonNull
  public final TextView copyEvent;

  @NonNull
  public final LinearLayout copyEventLayout;

  @NonNull
  public final View editDivide;

  @NonNull
  public final TextView editEvent;

  @NonNull
  public final LinearLayout editEventLayout;

  @NonNull
  public final Spinner emailNotificationSpinner;

  @NonNull
  public final TextView emailNotificationText;

  @NonNull
  public final TextView eventActionsText;

  @NonNull
  public final LinearLayout eventMoreOptionsLayout;

  /**
   * This and the other Switch fields hold android.widget.Switch; a view with the id but a
   * different class fails the cast in bind.
   */
  @NonNull
  public final Switch guestList;

  @NonNull
  public final TextView notification;

  @NonNull
  public final Switch phoneNotification;

  @NonNull
  public final Switch privateMessage;

  @NonNull
  public final TextView settings;

  @NonNull
  public final LinearLayout settingsOptionsLayout;

  @NonNull
  public final View testDivide;

  @NonNull
  public final TextView testInvitation;

  @NonNull
  public final LinearLayout testInvitationLayout;

  /**
   * Holds a nested binding for the included toolbar layout rather than a View, so its inner views
   * are reached through this object, and its root through its own getRoot.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final Switch uploadPictures;

  @NonNull
  public final Switch useWall;

  /**
   * Called only from bind, after every lookup and the nested toolbar bind have succeeded, so no
   * argument is null.
   */
  private ActivityMoreOptionsBinding(@NonNull LinearLayout rootView, @NonNull View cancelDivide,
      @NonNull TextView cancelEvent, @NonNull LinearLayout cancelEventLayout,
      @NonNull TextView checkTicket, @NonNull LinearLayout checkTicketLayout,
      @NonNull View copyDivide, @NonNull TextView copyEvent, @NonNull LinearLayout copyEventLayout,
      @NonNull View editDivide, @NonNull TextView editEvent, @NonNull LinearLayout editEventLayout,
      @NonNull Spinner emailNotificationSpinner, @NonNull TextView emailNotificationText,
      @NonNull TextView eventActionsText, @NonNull LinearLayout eventMoreOptionsLayout,
      @NonNull Switch guestList, @NonNull TextView notification,
      @NonNull Switch phoneNotification, @NonNull Switch privateMessage,
      @NonNull TextView settings, @NonNull LinearLayout settingsOptionsLayout,
      @NonNull View testDivide, @NonNull TextView testInvitation,
      @NonNull LinearLayout testInvitationLayout, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull Switch uploadPictures, @NonNull Switch useWall) {
    this.rootView = rootView;
    this.cancelDivide = cancelDivide;
    this.cancelEvent = cancelEvent;
    this.cancelEventLayout = cancelEventLayout;
    this.checkTicket = checkTicket;
    this.checkTicketLayout = checkTicketLayout;
    this.copyDivide = copyDivide;
    this.copyEvent = copyEvent;
    this.copyEventLayout = copyEventLayout;
    this.editDivide = editDivide;
    this.editEvent = editEvent;
    this.editEventLayout = editEventLayout;
    this.emailNotificationSpinner = emailNotificationSpinner;
    this.emailNotificationText = emailNotificationText;
    this.eventActionsText = eventActionsText;
    this.eventMoreOptionsLayout = eventMoreOptionsLayout;
    this.guestList = guestList;
    this.notification = notification;
    this.phoneNotification = phoneNotification;
    this.privateMessage = privateMessage;
    this.settings = settings;
    this.settingsOptionsLayout = settingsOptionsLayout;
    this.testDivide = testDivide;
    this.testInvitation = testInvitation;
    this.testInvitationLayout = testInvitationLayout;
    this.toolbar = toolbar;
    this.uploadPictures = uploadPictures;
    this.useWall = useWall;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View type that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and without container-derived layout
   * params; the caller must attach it.
   */
  @NonNull
  public static ActivityMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater build layout params from parent
    // without adding the view; attachment is handled next.
    View root = inflater.inflate(R.layout.activity_more_options, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it before
    // the views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated tree lacks a required id.
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; a different type fails the cast at the
   * return, after all lookups have run.
   */
  @NonNull
  public static ActivityMoreOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block with id set to the id that was not
    // found; the block ends normally only through its return.
    missingId: {
      id = R.id.cancelDivide;
      View cancelDivide = rootView.findViewById(id);
      // Lookups stop at the first miss: if cancelDivide were absent, the break would run here with
      // id naming it, and none of the later views would be searched.
      if (cancelDivide == null) {
        break missingId;
      }

      id = R.id.cancel_event;
      TextView cancelEvent = rootView.findViewById(id);
      if (cancelEvent == null) {
        break missingId;
      }

      id = R.id.cancel_eventLayout;
      LinearLayout cancelEventLayout = rootView.findViewById(id);
      if (cancelEventLayout == null) {
        break missingId;
      }

      id = R.id.check_ticket;
      TextView checkTicket = rootView.findViewById(id);
      if (checkTicket == null) {
        break missingId;
      }

      id = R.id.check_ticketLayout;
      LinearLayout checkTicketLayout = rootView.findViewById(id);
      if (checkTicketLayout == null) {
        break missingId;
      }

      id = R.id.copyDivide;
      View copyDivide = rootView.findViewById(id);
      if (copyDivide == null) {
        break missingId;
      }

      id = R.id.copy_event;
      TextView copyEvent = rootView.findViewById(id);
      if (copyEvent == null) {
        break missingId;
      }

      id = R.id.copy_eventLayout;
      LinearLayout copyEventLayout = rootView.findViewById(id);
      if (copyEventLayout == null) {
        break missingId;
      }

      id = R.id.editDivide;
      View editDivide = rootView.findViewById(id);
      if (editDivide == null) {
        break missingId;
      }

      id = R.id.edit_event;
      TextView editEvent = rootView.findViewById(id);
      if (editEvent == null) {
        break missingId;
      }

      id = R.id.edit_eventLayout;
      LinearLayout editEventLayout = rootView.findViewById(id);
      if (editEventLayout == null) {
        break missingId;
      }

      id = R.id.emailNotificationSpinner;
      Spinner emailNotificationSpinner = rootView.findViewById(id);
      if (emailNotificationSpinner == null) {
        break missingId;
      }

      id = R.id.emailNotificationText;
      TextView emailNotificationText = rootView.findViewById(id);
      if (emailNotificationText == null) {
        break missingId;
      }

      id = R.id.eventActionsText;
      TextView eventActionsText = rootView.findViewById(id);
      if (eventActionsText == null) {
        break missingId;
      }

      id = R.id.eventMoreOptionsLayout;
      LinearLayout eventMoreOptionsLayout = rootView.findViewById(id);
      if (eventMoreOptionsLayout == null) {
        break missingId;
      }

      id = R.id.guestList;
      Switch guestList = rootView.findViewById(id);
      if (guestList == null) {
        break missingId;
      }

      id = R.id.notification;
      TextView notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.phoneNotification;
      Switch phoneNotification = rootView.findViewById(id);
      if (phoneNotification == null) {
        break missingId;
      }

      id = R.id.privateMessage;
      Switch privateMessage = rootView.findViewById(id);
      if (privateMessage == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settingsOptionsLayout;
      LinearLayout settingsOptionsLayout = rootView.findViewById(id);
      if (settingsOptionsLayout == null) {
        break missingId;
      }

      id = R.id.test_divide;
      View testDivide = rootView.findViewById(id);
      if (testDivide == null) {
        break missingId;
      }

      id = R.id.testInvitation;
      TextView testInvitation = rootView.findViewById(id);
      if (testInvitation == null) {
        break missingId;
      }

      id = R.id.testInvitationLayout;
      LinearLayout testInvitationLayout = rootView.findViewById(id);
      if (testInvitationLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its id is checked at this level; its contents are bound
      // in the next step.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, so the nested bind always receives a non-null
      // view. It binds against the toolbar view itself, so its lookups search only that subtree.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.uploadPictures;
      Switch uploadPictures = rootView.findViewById(id);
      if (uploadPictures == null) {
        break missingId;
      }

      id = R.id.useWall;
      Switch useWall = rootView.findViewById(id);
      if (useWall == null) {
        break missingId;
      }

      // Passes binding_toolbar, not the raw toolbar view, so the public toolbar field is the
      // nested binding.
      return new ActivityMoreOptionsBinding((LinearLayout) rootView, cancelDivide, cancelEvent,
          cancelEventLayout, checkTicket, checkTicketLayout, copyDivide, copyEvent,
          copyEventLayout, editDivide, editEvent, editEventLayout, emailNotificationSpinner,
          emailNotificationText, eventActionsText, eventMoreOptionsLayout, guestList, notification,
          phoneNotification, privateMessage, settings, settingsOptionsLayout, testDivide,
          testInvitation, testInvitationLayout, binding_toolbar, uploadPictures, useWall);
    }
    // Turns the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
