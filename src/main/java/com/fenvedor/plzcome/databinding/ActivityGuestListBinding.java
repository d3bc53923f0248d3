/*
 * Holds typed references to the views of the guest-list activity layout, so callers reach each
 * view through a final field instead of looking it up again. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind. bind looks up every required id under the
 * root in a fixed order. It then either calls the private constructor with all the views found or
 * throws NullPointerException naming the first id it could not find. Many views come in pairs, one
 * with an "empty" prefix, and bind requires both views of each pair.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

/**
 * Instances are immutable once built: every field is final and set once by the constructor, and
 * the only way to get an instance is through bind, directly or via inflate.
 */
public final class ActivityGuestListBinding implements ViewBinding {
  /**
   * The root is kept private and handed out only through getRoot, which narrows the ViewBinding
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is never null: bind refuses to construct the binding if any
   * lookup returns null, so callers need no null checks.
   */
  @NonNull
  public final RelativeLayout acceptDeclineLayout;

  @NonNull
  public final TextView addGuests;

  @NonNull
  public final TextView addGuestsEmpty;

  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final TextView blankText;

  @NonNull
  public final CardView cardViewAddFriend;

  @NonNull
  public final CardView cardViewEmpty;

  @NonNull
  public final RecyclerView coHostList;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final RelativeLayout emptyAcceptDeclineLayout;

  @NonNull
  public final RelativeLayout emptyAddToCalendar;

  @NonNull
  public final TextView emptyBlankText;

  @NonNull
  public final RecyclerView emptyCoHostList;

  @NonNull
  public final TextView emptyEmailText;

  @NonNull
  public final TextView emptyExtraGuest;

  @NonNull
  public final TextView emptyExtraGuestText;

  @NonNull
  public final TextView emptyHostContactTitle;

  @NonNull
  public final RelativeLayout emptyHostLayout;

  @NonNull
  public final PorterShapeImageView emptyHostProfilePic;

  @NonNull
  public final RelativeLayout emptyImgLayout;

  @NonNull
  public final ImageView emptyIncomingImage;

  @NonNull
  public final ImageView emptyIsPlzcomer;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView emptyListItems;

  @NonNull
  public final TextView emptyMobileText;

  @NonNull
  public final RelativeLayout emptyNameLayout;

  @NonNull
  public final ScrollView emptyScroll;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies bind; only its View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View emptyVi3;

  @NonNull
  public final TextView extraGuest;

  @NonNull
  public final TextView extraGuestText;

  @NonNull
  public final ImageView filterImage;

  /**
   * The list views are returned as found and have no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView guestList;

  @NonNull
  public final TextView guestType;

  @NonNull
  public final TextView guestsHeader;

  @NonNull
  public final TextView hostContactTitle;

  @NonNull
  public final RelativeLayout hostLayout;

  @NonNull
  public final PorterShapeImageView hostProfilePic;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView incomingImage;

  @NonNull
  public final TextView inviteGuestsHeader;

  @NonNull
  public final TextView inviteOrganizersHeader;

  @NonNull
  public final ImageView isPlzcomer;

  @NonNull
  public final ImageView listItems;

  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final RelativeLayout main11;

  @NonNull
  public final RelativeLayout mainAddFriend;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView noUsers;

  @NonNull
  public final ImageView noUsersImage;

  @NonNull
  public final TextView organizersHeader;

  @NonNull
  public final PorterShapeImageView profilePic;

  @NonNull
  public final PorterShapeImageView profilePic1;

  @NonNull
  public final RelativeLayout recyclerLayout;

  @NonNull
  public final ScrollView recyclerScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as plain View, the same as emptyVi3 and viewSeparator, so bind places no widget-type
   * requirement on it.
   */
  @NonNull
  public final View vi3;

  @NonNull
  public final View viewSeparator;

  /**
   * Only bind calls this, after every lookup has succeeded, so it does no null checks of its own.
   * The arguments are positional and many share a type, TextView or RelativeLayout, so two swapped
   * arguments of the same type would still compile. Adding a view means changing the field, the
   * parameter, the assignment and the call in bind together.
   */
  private ActivityGuestListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout acceptDeclineLayout, @NonNull TextView addGuests,
      @NonNull TextView addGuestsEmpty, @NonNull RelativeLayout addToCalendar,
      @NonNull TextView blankText, @NonNull CardView cardViewAddFriend,
      @NonNull CardView cardViewEmpty, @NonNull RecyclerView coHostList, @NonNull TextView emailText,
      @NonNull RelativeLayout emptyAcceptDeclineLayout, @NonNull RelativeLayout emptyAddToCalendar,
      @NonNull TextView emptyBlankText, @NonNull RecyclerView emptyCoHostList,
      @NonNull TextView emptyEmailText, @NonNull TextView emptyExtraGuest,
      @NonNull TextView emptyExtraGuestText, @NonNull TextView emptyHostContactTitle,
      @NonNull RelativeLayout emptyHostLayout, @NonNull PorterShapeImageView emptyHostProfilePic,
      @NonNull RelativeLayout emptyImgLayout, @NonNull ImageView emptyIncomingImage,
      @NonNull ImageView emptyIsPlzcomer, @NonNull RelativeLayout emptyLayout,
      @NonNull ImageView emptyListItems, @NonNull TextView emptyMobileText,
      @NonNull RelativeLayout emptyNameLayout, @NonNull ScrollView emptyScroll,
      @NonNull View emptyVi3, @NonNull TextView extraGuest, @NonNull TextView extraGuestText,
      @NonNull ImageView filterImage, @NonNull RecyclerView guestList, @NonNull TextView guestType,
      @NonNull TextView guestsHeader, @NonNull TextView hostContactTitle,
      @NonNull RelativeLayout hostLayout, @NonNull PorterShapeImageView hostProfilePic,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView incomingImage,
      @NonNull TextView inviteGuestsHeader, @NonNull TextView inviteOrganizersHeader,
      @NonNull ImageView isPlzcomer, @NonNull ImageView listItems, @NonNull RelativeLayout main1,
      @NonNull RelativeLayout main11, @NonNull RelativeLayout mainAddFriend,
      @NonNull TextView mobileText, @NonNull RelativeLayout nameLayout, @NonNull TextView noUsers,
      @NonNull ImageView noUsersImage, @NonNull TextView organizersHeader,
      @NonNull PorterShapeImageView profilePic, @NonNull PorterShapeImageView profilePic1,
      @NonNull RelativeLayout recyclerLayout, @NonNull ScrollView recyclerScroll,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull View vi3,
      @NonNull View viewSeparator) {
    // The references are stored as they are given, so the fields point at the live views inside
    // the inflated tree, and changes made through them show on screen.
    this.rootView = rootView;
    this.acceptDeclineLayout = acceptDeclineLayout;
    this.addGuests = addGuests;
    this.addGuestsEmpty = addGuestsEmpty;
    this.addToCalendar = addToCalendar;
    this.blankText = blankText;
    this.cardViewAddFriend = cardViewAddFriend;
    this.cardViewEmpty = cardViewEmpty;
    this.coHostList = coHostList;
    this.emailText = emailText;
    this.emptyAcceptDeclineLayout = emptyAcceptDeclineLayout;
    this.emptyAddToCalendar = emptyAddToCalendar;
    this.emptyBlankText = emptyBlankText;
    this.emptyCoHostList = emptyCoHostList;
    this.emptyEmailText = emptyEmailText;
    this.emptyExtraGuest = emptyExtraGuest;
    this.emptyExtraGuestText = emptyExtraGuestText;
    this.emptyHostContactTitle = emptyHostContactTitle;
    this.emptyHostLayout = emptyHostLayout;
    this.emptyHostProfilePic = emptyHostProfilePic;
    this.emptyImgLayout = emptyImgLayout;
    this.emptyIncomingImage = emptyIncomingImage;
    this.emptyIsPlzcomer = emptyIsPlzcomer;
    this.emptyLayout = emptyLayout;
    this.emptyListItems = emptyListItems;
    this.emptyMobileText = emptyMobileText;
    this.emptyNameLayout = emptyNameLayout;
    this.emptyScroll = emptyScroll;
    this.emptyVi3 = emptyVi3;
    this.extraGuest = extraGuest;
    this.extraGuestText = extraGuestText;
    this.filterImage = filterImage;
    this.guestList = guestList;
    this.guestType = guestType;
    this.guestsHeader = guestsHeader;
    this.hostContactTitle = hostContactTitle;
    this.hostLayout = hostLayout;
    this.hostProfilePic = hostProfilePic;
    this.imgLayout = imgLayout;
    this.incomingImage = incomingImage;
    this.inviteGuestsHeader = inviteGuestsHeader;
    this.inviteOrganizersHeader = inviteOrganizersHeader;
    this.isPlzcomer = isPlzcomer;
    this.listItems = listItems;
    this.main1 = main1;
    this.main11 = main11;
    this.mainAddFriend = mainAddFriend;
    this.mobileText = mobileText;
    this.nameLayout = nameLayout;
    this.noUsers = noUsers;
    this.noUsersImage = noUsersImage;
    this.organizersHeader = organizersHeader;
    this.profilePic = profilePic;
    this.profilePic1 = profilePic1;
    this.recyclerLayout = recyclerLayout;
    this.recyclerScroll = recyclerScroll;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vi3 = vi3;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the same root that was passed to bind: either the tree built by inflate or a view the
   * caller supplied.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. With a null parent, LayoutInflater has no parent
   * to build layout params from, so the layout's root layout attributes take effect only once the
   * root is added to some parent later.
   */
  @NonNull
  public static ActivityGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. With
    // attachToRoot true, LayoutInflater returns the parent instead of the layout root, and bind
    // needs the layout root. Passing parent still lets the inflater build layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_guest_list, parent, false);
    // Attaching by hand keeps the returned root equal to the layout root. Because attachment comes
    // before bind, the root is already in parent when bind's lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent from the layout, bind's exception passes straight out of
    // inflate.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one built by inflate, and searches it with findViewById, which
   * checks the root and its descendants. The root must be a RelativeLayout because the constructor
   * call casts it. Any other root fails with ClassCastException, and only after every id lookup
   * has succeeded.
   */
  @NonNull
  public static ActivityGuestListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The success path returns from inside this labelled block. The code after the block therefore
    // runs only when a break leaves it, with id still holding the identifier that failed.
    missingId: {
      // id is assigned just before each lookup, so at any break it names the view that was just
      // looked up. For example, if only add_guests is absent, the accept_decline_layout lookup
      // succeeds, id then changes to the add_guests id, that lookup returns null, and the failure
      // message names add_guests.
      id = R.id.accept_decline_layout;
      // Each typed local narrows the generic findViewById result with a cast. A view that exists
      // under this id but has an incompatible class fails with ClassCastException here, not with
      // the missing-id exception.
      RelativeLayout acceptDeclineLayout = rootView.findViewById(id);
      if (acceptDeclineLayout == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are absent; only the
      // first one in this sequence appears in the message.
      id = R.id.add_guests;
      TextView addGuests = rootView.findViewById(id);
      if (addGuests == null) {
        break missingId;
      }

      id = R.id.add_guests_empty;
      TextView addGuestsEmpty = rootView.findViewById(id);
      if (addGuestsEmpty == null) {
        break missingId;
      }

      id = R.id.add_to_calendar;
      RelativeLayout addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.blank_text;
      TextView blankText = rootView.findViewById(id);
      if (blankText == null) {
        break missingId;
      }

      id = R.id.card_view_addFriend;
      CardView cardViewAddFriend = rootView.findViewById(id);
      if (cardViewAddFriend == null) {
        break missingId;
      }

      id = R.id.card_view_Empty;
      CardView cardViewEmpty = rootView.findViewById(id);
      if (cardViewEmpty == null) {
        break missingId;
      }

      id = R.id.co_host_list;
      RecyclerView coHostList = rootView.findViewById(id);
      if (coHostList == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      // The "empty" views are checked exactly like their counterparts: a layout that lacks either
      // the plain view or the empty view fails bind.
      id = R.id.empty_accept_decline_layout;
      RelativeLayout emptyAcceptDeclineLayout = rootView.findViewById(id);
      if (emptyAcceptDeclineLayout == null) {
        break missingId;
      }

      id = R.id.empty_add_to_calendar;
      RelativeLayout emptyAddToCalendar = rootView.findViewById(id);
      if (emptyAddToCalendar == null) {
        break missingId;
      }

      id = R.id.empty_blank_text;
      TextView emptyBlankText = rootView.findViewById(id);
      if (emptyBlankText == null) {
        break missingId;
      }

      id = R.id.empty_co_host_list;
      RecyclerView emptyCoHostList = rootView.findViewById(id);
      if (emptyCoHostList == null) {
        break missingId;
      }

      id = R.id.empty_email_text;
      TextView emptyEmailText = rootView.findViewById(id);
      if (emptyEmailText == null) {
        break missingId;
      }

      id = R.id.empty_extra_guest;
      TextView emptyExtraGuest = rootView.findViewById(id);
      if (emptyExtraGuest == null) {
        break missingId;
      }

      id = R.id.empty_extraGuest_text;
      TextView emptyExtraGuestText = rootView.findViewById(id);
      if (emptyExtraGuestText == null) {
        break missingId;
      }

      id = R.id.empty_host_contact_title;
      TextView emptyHostContactTitle = rootView.findViewById(id);
      if (emptyHostContactTitle == null) {
        break missingId;
      }

      id = R.id.empty_host_layout;
      RelativeLayout emptyHostLayout = rootView.findViewById(id);
      if (emptyHostLayout == null) {
        break missingId;
      }

      id = R.id.empty_host_profile_pic;
      PorterShapeImageView emptyHostProfilePic = rootView.findViewById(id);
      if (emptyHostProfilePic == null) {
        break missingId;
      }

      id = R.id.empty_img_layout;
      RelativeLayout emptyImgLayout = rootView.findViewById(id);
      if (emptyImgLayout == null) {
        break missingId;
      }

      id = R.id.empty_incoming_image;
      ImageView emptyIncomingImage = rootView.findViewById(id);
      if (emptyIncomingImage == null) {
        break missingId;
      }

      id = R.id.empty_isPlzcomer;
      ImageView emptyIsPlzcomer = rootView.findViewById(id);
      if (emptyIsPlzcomer == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_list_items;
      ImageView emptyListItems = rootView.findViewById(id);
      if (emptyListItems == null) {
        break missingId;
      }

      id = R.id.empty_mobile_text;
      TextView emptyMobileText = rootView.findViewById(id);
      if (emptyMobileText == null) {
        break missingId;
      }

      id = R.id.empty_name_layout;
      RelativeLayout emptyNameLayout = rootView.findViewById(id);
      if (emptyNameLayout == null) {
        break missingId;
      }

      id = R.id.emptyScroll;
      ScrollView emptyScroll = rootView.findViewById(id);
      if (emptyScroll == null) {
        break missingId;
      }

      id = R.id.empty_vi3;
      View emptyVi3 = rootView.findViewById(id);
      if (emptyVi3 == null) {
        break missingId;
      }

      id = R.id.extra_guest;
      TextView extraGuest = rootView.findViewById(id);
      if (extraGuest == null) {
        break missingId;
      }

      id = R.id.extraGuest_text;
      TextView extraGuestText = rootView.findViewById(id);
      if (extraGuestText == null) {
        break missingId;
      }

      id = R.id.filter_image;
      ImageView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      // guestList and guestType use camel-case identifiers while most others here use underscores.
      // The lookup must use the exact identifier, so renaming one in the layout requires the same
      // change here.
      id = R.id.guestList;
      RecyclerView guestList = rootView.findViewById(id);
      if (guestList == null) {
        break missingId;
      }

      id = R.id.guestType;
      TextView guestType = rootView.findViewById(id);
      if (guestType == null) {
        break missingId;
      }

      id = R.id.guests_header;
      TextView guestsHeader = rootView.findViewById(id);
      if (guestsHeader == null) {
        break missingId;
      }

      id = R.id.host_contact_title;
      TextView hostContactTitle = rootView.findViewById(id);
      if (hostContactTitle == null) {
        break missingId;
      }

      id = R.id.host_layout;
      RelativeLayout hostLayout = rootView.findViewById(id);
      if (hostLayout == null) {
        break missingId;
      }

      id = R.id.host_profile_pic;
      PorterShapeImageView hostProfilePic = rootView.findViewById(id);
      if (hostProfilePic == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.incoming_image;
      ImageView incomingImage = rootView.findViewById(id);
      if (incomingImage == null) {
        break missingId;
      }

      id = R.id.invite_guests_header;
      TextView inviteGuestsHeader = rootView.findViewById(id);
      if (inviteGuestsHeader == null) {
        break missingId;
      }

      id = R.id.invite_organizers_header;
      TextView inviteOrganizersHeader = rootView.findViewById(id);
      if (inviteOrganizersHeader == null) {
        break missingId;
      }

      id = R.id.isPlzcomer;
      ImageView isPlzcomer = rootView.findViewById(id);
      if (isPlzcomer == null) {
        break missingId;
      }

      id = R.id.list_items;
      ImageView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.main1;
      RelativeLayout main1 = rootView.findViewById(id);
      if (main1 == null) {
        break missingId;
      }

      id = R.id.main11;
      RelativeLayout main11 = rootView.findViewById(id);
      if (main11 == null) {
        break missingId;
      }

      id = R.id.mainAddFriend;
      RelativeLayout mainAddFriend = rootView.findViewById(id);
      if (mainAddFriend == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.no_users;
      TextView noUsers = rootView.findViewById(id);
      if (noUsers == null) {
        break missingId;
      }

      id = R.id.no_users_image;
      ImageView noUsersImage = rootView.findViewById(id);
      if (noUsersImage == null) {
        break missingId;
      }

      id = R.id.organizers_header;
      TextView organizersHeader = rootView.findViewById(id);
      if (organizersHeader == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profile_pic1;
      PorterShapeImageView profilePic1 = rootView.findViewById(id);
      if (profilePic1 == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      RelativeLayout recyclerLayout = rootView.findViewById(id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerScroll;
      ScrollView recyclerScroll = rootView.findViewById(id);
      if (recyclerScroll == null) {
        break missingId;
      }

      // The local is the androidx Toolbar type, so the view under this id must be that class or a
      // subclass; a different toolbar class under the same id fails the cast.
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

      id = R.id.vi3;
      View vi3 = rootView.findViewById(id);
      if (vi3 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all fifty-nine view references are
      // non-null.
      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. That is why it needs no id of its own
      // and is not among the fifty-nine lookups above.
      return new ActivityGuestListBinding((RelativeLayout) rootView, acceptDeclineLayout,
          addGuests, addGuestsEmpty, addToCalendar, blankText, cardViewAddFriend, cardViewEmpty,
          coHostList, emailText, emptyAcceptDeclineLayout, emptyAddToCalendar, emptyBlankText,
          emptyCoHostList, emptyEmailText, emptyExtraGuest, emptyExtraGuestText,
          emptyHostContactTitle, emptyHostLayout, emptyHostProfilePic, emptyImgLayout,
          emptyIncomingImage, emptyIsPlzcomer, emptyLayout, emptyListItems, emptyMobileText,
          emptyNameLayout, emptyScroll, emptyVi3, extraGuest, extraGuestText, filterImage,
          guestList, guestType, guestsHeader, hostContactTitle, hostLayout, hostProfilePic,
          imgLayout, incomingImage, inviteGuestsHeader, inviteOrganizersHeader, isPlzcomer,
          listItems, main1, main11, mainAddFriend, mobileText, nameLayout, noUsers, noUsersImage,
          organizersHeader, profilePic, profilePic1, recyclerLayout, recyclerScroll, toolbar,
          toolbarTitle, vi3, viewSeparator);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name in
    // package:type/entry form, so the message ends with something like ":id/add_guests" rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return contract, and the message
    // carries the name of the one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
