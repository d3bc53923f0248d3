/*
 * Holds typed references to the views of the content_main_eventdetails layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each view by ID in
 * a fixed order and calls the private constructor only after every lookup succeeds. Every field is
 * final and set once, so a binding stays tied to the one view tree it was built from. If a view is
 * missing, binding stops with a NullPointerException that names the first absent ID.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete type.
 */
public final class ContentMainEventdetailsBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. It is kept private and exposed only through getRoot,
   * whose return type narrows ViewBinding's View to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final TextView acceptDescription;

  @NonNull
  public final RelativeLayout acceptDescriptionLayout;

  @NonNull
  public final Button addToCalendar;

  @NonNull
  public final TextView availableDate;

  @NonNull
  public final RelativeLayout coordinatorGuestLayout;

  @NonNull
  public final TextView coordinatorText;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateSelected;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final Button doneButton;

  /**
   * This is the same object as rootView. bind casts the root instead of searching for it, so no ID
   * check guards this field.
   */
  @NonNull
  public final NestedScrollView eventDetailsScroll;

  @NonNull
  public final RelativeLayout eventInvitedLayout;

  @NonNull
  public final TextView eventMediaDetails;

  @NonNull
  public final RelativeLayout eventTimeDateLayout;

  @NonNull
  public final RelativeLayout eventTimeLayout;

  @NonNull
  public final TextView eventWallDetails;

  @NonNull
  public final LinearLayout eventWallLayout;

  @NonNull
  public final Button hostPartyBtn;

  @NonNull
  public final RelativeLayout inviteLayout;

  /**
   * Only the RecyclerView reference is captured here. Nothing in this class sets an adapter on it,
   * so whatever the list shows comes from the caller.
   */
  @NonNull
  public final RecyclerView linkRecycler;

  @NonNull
  public final RelativeLayout linkRel;

  @NonNull
  public final ImageView locIcon;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final LinearLayout manageGuestLayout;

  @NonNull
  public final ImageView mediaDot;

  @NonNull
  public final LinearLayout mediaLayout;

  @NonNull
  public final TextView partyDescription;

  @NonNull
  public final RecyclerView pollDatesRecycler;

  @NonNull
  public final TextView pollStatus;

  @NonNull
  public final RelativeLayout profileDescriptionLayout;

  @NonNull
  public final Button showPassBtn;

  @NonNull
  public final RelativeLayout singleDateLayout;

  @NonNull
  public final TextView summaryExtraGuest;

  /**
   * Because the type is only View, code that needs a subclass method must cast. bind checks only
   * that a view with this ID exists, and accepts any class.
   */
  @NonNull
  public final View vi1;

  @NonNull
  public final View vi11;

  @NonNull
  public final View vi2;

  @NonNull
  public final View vi3;

  @NonNull
  public final View viewLinkRel;

  @NonNull
  public final RelativeLayout voteAvailableDates;

  @NonNull
  public final TextView voteForDates;

  @NonNull
  public final ImageView wallDot;

  @NonNull
  public final Button whoIsAttendingBtn;

  @NonNull
  public final LinearLayout wishListLayout;

  @NonNull
  public final ImageView wishlistDot;

  @NonNull
  public final Button xbtnGuest;

  @NonNull
  public final Button xbtnShowmap;

  @NonNull
  public final TextView xtvAcceptedCount;

  @NonNull
  public final TextView xtvAddress;

  @NonNull
  public final ImageView xtvCalenderImage;

  @NonNull
  public final ImageView xtvClockImage;

  @NonNull
  public final TextView xtvDate;

  @NonNull
  public final TextView xtvDeclineCount;

  @NonNull
  public final TextView xtvInvitedCount;

  @NonNull
  public final TextView xtvTimeText;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already passed its null check. The parameter order must match the argument list at the end
   * of bind exactly. Many neighbouring parameters share a type, so two of them passed in swapped
   * order would still compile and silently point fields at the wrong views.
   */
  private ContentMainEventdetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button acceptBtn,
      @NonNull TextView acceptDescription, @NonNull RelativeLayout acceptDescriptionLayout,
      @NonNull Button addToCalendar, @NonNull TextView availableDate,
      @NonNull RelativeLayout coordinatorGuestLayout, @NonNull TextView coordinatorText,
      @NonNull RelativeLayout dateLayout, @NonNull TextView dateSelected,
      @NonNull Button declineButton, @NonNull Button doneButton,
      @NonNull NestedScrollView eventDetailsScroll, @NonNull RelativeLayout eventInvitedLayout,
      @NonNull TextView eventMediaDetails, @NonNull RelativeLayout eventTimeDateLayout,
      @NonNull RelativeLayout eventTimeLayout, @NonNull TextView eventWallDetails,
      @NonNull LinearLayout eventWallLayout, @NonNull Button hostPartyBtn,
      @NonNull RelativeLayout inviteLayout, @NonNull RecyclerView linkRecycler,
      @NonNull RelativeLayout linkRel, @NonNull ImageView locIcon,
      @NonNull RelativeLayout locationLayout, @NonNull LinearLayout manageGuestLayout,
      @NonNull ImageView mediaDot, @NonNull LinearLayout mediaLayout,
      @NonNull TextView partyDescription, @NonNull RecyclerView pollDatesRecycler,
      @NonNull TextView pollStatus, @NonNull RelativeLayout profileDescriptionLayout,
      @NonNull Button showPassBtn, @NonNull RelativeLayout singleDateLayout,
      @NonNull TextView summaryExtraGuest, @NonNull View vi1, @NonNull View vi11, @NonNull View vi2,
      @NonNull View vi3, @NonNull View viewLinkRel, @NonNull RelativeLayout voteAvailableDates,
      @NonNull TextView voteForDates, @NonNull ImageView wallDot, @NonNull Button whoIsAttendingBtn,
      @NonNull LinearLayout wishListLayout, @NonNull ImageView wishlistDot,
      @NonNull Button xbtnGuest, @NonNull Button xbtnShowmap, @NonNull TextView xtvAcceptedCount,
      @NonNull TextView xtvAddress, @NonNull ImageView xtvCalenderImage,
      @NonNull ImageView xtvClockImage, @NonNull TextView xtvDate, @NonNull TextView xtvDeclineCount,
      @NonNull TextView xtvInvitedCount, @NonNull TextView xtvTimeText) {
    // These are plain assignments with no checks. The NonNull annotations document intent, but
    // nothing here enforces them at run time.
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.acceptDescription = acceptDescription;
    this.acceptDescriptionLayout = acceptDescriptionLayout;
    this.addToCalendar = addToCalendar;
    this.availableDate = availableDate;
    this.coordinatorGuestLayout = coordinatorGuestLayout;
    this.coordinatorText = coordinatorText;
    this.dateLayout = dateLayout;
    this.dateSelected = dateSelected;
    this.declineButton = declineButton;
    this.doneButton = doneButton;
    this.eventDetailsScroll = eventDetailsScroll;
    this.eventInvitedLayout = eventInvitedLayout;
    this.eventMediaDetails = eventMediaDetails;
    this.eventTimeDateLayout = eventTimeDateLayout;
    this.eventTimeLayout = eventTimeLayout;
    this.eventWallDetails = eventWallDetails;
    this.eventWallLayout = eventWallLayout;
    this.hostPartyBtn = hostPartyBtn;
    this.inviteLayout = inviteLayout;
    this.linkRecycler = linkRecycler;
    this.linkRel = linkRel;
    this.locIcon = locIcon;
    this.locationLayout = locationLayout;
    this.manageGuestLayout = manageGuestLayout;
    this.mediaDot = mediaDot;
    this.mediaLayout = mediaLayout;
    this.partyDescription = partyDescription;
    this.pollDatesRecycler = pollDatesRecycler;
    this.pollStatus = pollStatus;
    this.profileDescriptionLayout = profileDescriptionLayout;
    this.showPassBtn = showPassBtn;
    this.singleDateLayout = singleDateLayout;
    this.summaryExtraGuest = summaryExtraGuest;
    this.vi1 = vi1;
    this.vi11 = vi11;
    this.vi2 = vi2;
    this.vi3 = vi3;
    this.viewLinkRel = viewLinkRel;
    this.voteAvailableDates = voteAvailableDates;
    this.voteForDates = voteForDates;
    this.wallDot = wallDot;
    this.whoIsAttendingBtn = whoIsAttendingBtn;
    this.wishListLayout = wishListLayout;
    this.wishlistDot = wishlistDot;
    this.xbtnGuest = xbtnGuest;
    this.xbtnShowmap = xbtnShowmap;
    this.xtvAcceptedCount = xtvAcceptedCount;
    this.xtvAddress = xtvAddress;
    this.xtvCalenderImage = xtvCalenderImage;
    this.xtvClockImage = xtvClockImage;
    this.xtvDate = xtvDate;
    this.xtvDeclineCount = xtvDeclineCount;
    this.xtvInvitedCount = xtvInvitedCount;
    this.xtvTimeText = xtvTimeText;
  }

  /**
   * Returns the same root on every call; this is the view to hand to whatever hosts the layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container. Any layout_width or
   * layout_height on the root element therefore has no effect until the view is added somewhere
   * with params of its own.
   */
  @NonNull
  public static ContentMainEventdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ContentMainEventdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it, but false is always
    // passed for attaching. Attaching here would make LayoutInflater return the parent rather than
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.content_main_eventdetails, parent, false);
    // Adding the root before bind does not change the lookups, because bind only searches from
    // root downward. For example, with attachToParent true the root becomes a child of parent, and
    // the returned binding still points at the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one code path, so a layout that lacks an ID fails the same way
    // whether it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout. rootView must be the NestedScrollView root;
   * a child or a different layout either fails a lookup or fails the cast further down.
   */
  @NonNull
  public static ContentMainEventdetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and success returns from
    // inside the block, so the code after it runs only on failure. At that point id still holds
    // the ID of the lookup that failed.
    missingId: {
      id = R.id.accept_btn;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // The result is cast to the declared type on assignment, so a view with the right ID but an
      // incompatible class throws ClassCastException here instead of breaking out.
      Button acceptBtn = rootView.findViewById(id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.accept_description;
      TextView acceptDescription = rootView.findViewById(id);
      if (acceptDescription == null) {
        break missingId;
      }

      id = R.id.accept_description_layout;
      RelativeLayout acceptDescriptionLayout = rootView.findViewById(id);
      if (acceptDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.add_to_calendar;
      Button addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.available_date;
      TextView availableDate = rootView.findViewById(id);
      if (availableDate == null) {
        break missingId;
      }

      id = R.id.coordinatorGuestLayout;
      RelativeLayout coordinatorGuestLayout = rootView.findViewById(id);
      if (coordinatorGuestLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorText;
      TextView coordinatorText = rootView.findViewById(id);
      if (coordinatorText == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_selected;
      TextView dateSelected = rootView.findViewById(id);
      if (dateSelected == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, and id is not updated, so it still holds
      // R.id.doneButton, which is harmless because this step has no break. A root that is not a
      // NestedScrollView throws ClassCastException at this point, after the first eleven lookups
      // have succeeded.
      NestedScrollView eventDetailsScroll = (NestedScrollView) rootView;

      id = R.id.event_invited_layout;
      RelativeLayout eventInvitedLayout = rootView.findViewById(id);
      if (eventInvitedLayout == null) {
        break missingId;
      }

      id = R.id.event_media_details;
      TextView eventMediaDetails = rootView.findViewById(id);
      if (eventMediaDetails == null) {
        break missingId;
      }

      id = R.id.event_time_date_layout;
      RelativeLayout eventTimeDateLayout = rootView.findViewById(id);
      if (eventTimeDateLayout == null) {
        break missingId;
      }

      id = R.id.event_time_layout;
      RelativeLayout eventTimeLayout = rootView.findViewById(id);
      if (eventTimeLayout == null) {
        break missingId;
      }

      id = R.id.event_wall_details;
      TextView eventWallDetails = rootView.findViewById(id);
      if (eventWallDetails == null) {
        break missingId;
      }

      id = R.id.eventWallLayout;
      LinearLayout eventWallLayout = rootView.findViewById(id);
      if (eventWallLayout == null) {
        break missingId;
      }

      id = R.id.host_party_btn;
      Button hostPartyBtn = rootView.findViewById(id);
      if (hostPartyBtn == null) {
        break missingId;
      }

      id = R.id.inviteLayout;
      RelativeLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.link_recycler;
      RecyclerView linkRecycler = rootView.findViewById(id);
      if (linkRecycler == null) {
        break missingId;
      }

      id = R.id.link_rel;
      RelativeLayout linkRel = rootView.findViewById(id);
      if (linkRel == null) {
        break missingId;
      }

      id = R.id.loc_icon;
      ImageView locIcon = rootView.findViewById(id);
      if (locIcon == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.manage_guestLayout;
      LinearLayout manageGuestLayout = rootView.findViewById(id);
      if (manageGuestLayout == null) {
        break missingId;
      }

      id = R.id.mediaDot;
      ImageView mediaDot = rootView.findViewById(id);
      if (mediaDot == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayout mediaLayout = rootView.findViewById(id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.party_description;
      TextView partyDescription = rootView.findViewById(id);
      if (partyDescription == null) {
        break missingId;
      }

      id = R.id.pollDatesRecycler;
      RecyclerView pollDatesRecycler = rootView.findViewById(id);
      if (pollDatesRecycler == null) {
        break missingId;
      }

      id = R.id.poll_status;
      TextView pollStatus = rootView.findViewById(id);
      if (pollStatus == null) {
        break missingId;
      }

      id = R.id.profile_description_layout;
      RelativeLayout profileDescriptionLayout = rootView.findViewById(id);
      if (profileDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.showPass_btn;
      Button showPassBtn = rootView.findViewById(id);
      if (showPassBtn == null) {
        break missingId;
      }

      id = R.id.singleDateLayout;
      RelativeLayout singleDateLayout = rootView.findViewById(id);
      if (singleDateLayout == null) {
        break missingId;
      }

      id = R.id.summaryExtraGuest;
      TextView summaryExtraGuest = rootView.findViewById(id);
      if (summaryExtraGuest == null) {
        break missingId;
      }

      // Checks run in this fixed order and stop at the first miss. If both vi1 and vi3 were
      // absent, only vi1 would be reported, and vi3 would surface only once vi1 exists.
      id = R.id.vi1;
      View vi1 = rootView.findViewById(id);
      if (vi1 == null) {
        break missingId;
      }

      id = R.id.vi11;
      View vi11 = rootView.findViewById(id);
      if (vi11 == null) {
        break missingId;
      }

      id = R.id.vi2;
      View vi2 = rootView.findViewById(id);
      if (vi2 == null) {
        break missingId;
      }

      id = R.id.vi3;
      View vi3 = rootView.findViewById(id);
      if (vi3 == null) {
        break missingId;
      }

      id = R.id.view_link_rel;
      View viewLinkRel = rootView.findViewById(id);
      if (viewLinkRel == null) {
        break missingId;
      }

      id = R.id.vote_available_dates;
      RelativeLayout voteAvailableDates = rootView.findViewById(id);
      if (voteAvailableDates == null) {
        break missingId;
      }

      id = R.id.vote_for_dates;
      TextView voteForDates = rootView.findViewById(id);
      if (voteForDates == null) {
        break missingId;
      }

      id = R.id.wallDot;
      ImageView wallDot = rootView.findViewById(id);
      if (wallDot == null) {
        break missingId;
      }

      id = R.id.who_is_attending_btn;
      Button whoIsAttendingBtn = rootView.findViewById(id);
      if (whoIsAttendingBtn == null) {
        break missingId;
      }

      id = R.id.wishListLayout;
      LinearLayout wishListLayout = rootView.findViewById(id);
      if (wishListLayout == null) {
        break missingId;
      }

      id = R.id.wishlistDot;
      ImageView wishlistDot = rootView.findViewById(id);
      if (wishlistDot == null) {
        break missingId;
      }

      id = R.id.xbtn_guest;
      Button xbtnGuest = rootView.findViewById(id);
      if (xbtnGuest == null) {
        break missingId;
      }

      id = R.id.xbtn_showmap;
      Button xbtnShowmap = rootView.findViewById(id);
      if (xbtnShowmap == null) {
        break missingId;
      }

      id = R.id.xtv_accepted_count;
      TextView xtvAcceptedCount = rootView.findViewById(id);
      if (xtvAcceptedCount == null) {
        break missingId;
      }

      id = R.id.xtv_address;
      TextView xtvAddress = rootView.findViewById(id);
      if (xtvAddress == null) {
        break missingId;
      }

      id = R.id.xtv_calender_image;
      ImageView xtvCalenderImage = rootView.findViewById(id);
      if (xtvCalenderImage == null) {
        break missingId;
      }

      id = R.id.xtv_clock_image;
      ImageView xtvClockImage = rootView.findViewById(id);
      if (xtvClockImage == null) {
        break missingId;
      }

      id = R.id.xtv_date;
      TextView xtvDate = rootView.findViewById(id);
      if (xtvDate == null) {
        break missingId;
      }

      id = R.id.xtv_decline_count;
      TextView xtvDeclineCount = rootView.findViewById(id);
      if (xtvDeclineCount == null) {
        break missingId;
      }

      id = R.id.xtv_invited_count;
      TextView xtvInvitedCount = rootView.findViewById(id);
      if (xtvInvitedCount == null) {
        break missingId;
      }

      id = R.id.xtv_time_text;
      TextView xtvTimeText = rootView.findViewById(id);
      if (xtvTimeText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again here, so the root field
      // and eventDetailsScroll refer to one object.
      return new ContentMainEventdetailsBinding((NestedScrollView) rootView, acceptBtn,
          acceptDescription, acceptDescriptionLayout, addToCalendar, availableDate,
          coordinatorGuestLayout, coordinatorText, dateLayout, dateSelected, declineButton,
          doneButton, eventDetailsScroll, eventInvitedLayout, eventMediaDetails,
          eventTimeDateLayout, eventTimeLayout, eventWallDetails, eventWallLayout, hostPartyBtn,
          inviteLayout, linkRecycler, linkRel, locIcon, locationLayout, manageGuestLayout, mediaDot,
          mediaLayout, partyDescription, pollDatesRecycler, pollStatus, profileDescriptionLayout,
          showPassBtn, singleDateLayout, summaryExtraGuest, vi1, vi11, vi2, vi3, viewLinkRel,
          voteAvailableDates, voteForDates, wallDot, whoIsAttendingBtn, wishListLayout, wishlistDot,
          xbtnGuest, xbtnShowmap, xtvAcceptedCount, xtvAddress, xtvCalenderImage, xtvClockImage,
          xtvDate, xtvDeclineCount, xtvInvitedCount, xtvTimeText);
    }
    // Converts the numeric ID into its full resource name, of the form package:id/entry. For
    // example, if accept_btn is found but accept_description is not, id holds
    // R.id.accept_description and the name ends in :id/accept_description.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called bind or inflate, and no partially filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
