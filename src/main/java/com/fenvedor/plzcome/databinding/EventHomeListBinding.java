/*
 * Inflates or wraps the event_home_list layout and holds typed references to its RelativeLayout
 * root and twenty-one child views. Both inflate overloads end in bind, which looks up every child
 * by resource ID under the root and only then calls the private constructor, so no view field of a
 * built instance is null. A missing ID stops the lookup at the first gap and throws a
 * NullPointerException naming that ID. Once built, the object only hands out the stored views and
 * keeps no other state.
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
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Support.WrapContentViewPager;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class EventHomeListBinding implements ViewBinding {
  /**
   * The view passed to bind, kept under its cast type so getRoot can return a RelativeLayout
   * without casting again.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once from a lookup in bind that has already been
   * checked against null.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView cardMain;

  @NonNull
  public final RelativeLayout colorDiff;

  @NonNull
  public final TextView contactNumber;

  @NonNull
  public final ImageView incomingImage;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout linAccept;

  @NonNull
  public final LinearLayout linDecline;

  @NonNull
  public final LinearLayout linPending;

  @NonNull
  public final PorterShapeImageView proPic;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RelativeLayout toolbarExtension;

  @NonNull
  public final RelativeLayout viewPagerItemLayout;

  @NonNull
  public final WrapContentViewPager viewPagerTips;

  @NonNull
  public final Button viewParty;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  @NonNull
  public final TextView xtvAccepted;

  @NonNull
  public final TextView xtvDecline;

  @NonNull
  public final TextView xtvInvited;

  /**
   * Unlike the xtv fields that are TextViews, this one is bound as an ImageView, so the view under
   * xtv_message must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView xtvMessage;

  @NonNull
  public final TextView xtvWelcome;

  /**
   * Only bind calls this private constructor, passing the views in parameter order; it stores each
   * reference as given and does no checks of its own.
   */
  private EventHomeListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardLayout,
      @NonNull ImageView cardMain, @NonNull RelativeLayout colorDiff,
      @NonNull TextView contactNumber, @NonNull ImageView incomingImage,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout linAccept,
      @NonNull LinearLayout linDecline, @NonNull LinearLayout linPending,
      @NonNull PorterShapeImageView proPic, @NonNull RelativeLayout relContent,
      @NonNull RelativeLayout toolbarExtension, @NonNull RelativeLayout viewPagerItemLayout,
      @NonNull WrapContentViewPager viewPagerTips, @NonNull Button viewParty,
      @NonNull WormDotsIndicator wormDotsIndicator, @NonNull TextView xtvAccepted,
      @NonNull TextView xtvDecline, @NonNull TextView xtvInvited, @NonNull ImageView xtvMessage,
      @NonNull TextView xtvWelcome) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardMain = cardMain;
    this.colorDiff = colorDiff;
    this.contactNumber = contactNumber;
    this.incomingImage = incomingImage;
    this.layoutTop = layoutTop;
    this.linAccept = linAccept;
    this.linDecline = linDecline;
    this.linPending = linPending;
    this.proPic = proPic;
    this.relContent = relContent;
    this.toolbarExtension = toolbarExtension;
    this.viewPagerItemLayout = viewPagerItemLayout;
    this.viewPagerTips = viewPagerTips;
    this.viewParty = viewParty;
    this.wormDotsIndicator = wormDotsIndicator;
    this.xtvAccepted = xtvAccepted;
    this.xtvDecline = xtvDecline;
    this.xtvInvited = xtvInvited;
    this.xtvMessage = xtvMessage;
    this.xtvWelcome = xtvWelcome;
  }

  /**
   * Returns the same root that bind received, which is also the view that inflate adds to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done below instead, which keeps the returned view the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.event_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a layout lacking a required ID still fails here after the root
    // has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static EventHomeListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path; the
    // return at its end is the only normal exit.
    missingId: {
      // IDs are checked in a fixed order; findViewById searches the root and its descendants, and
      // a view of the wrong class throws ClassCastException at the assignment instead of counting
      // as missing.
      id = R.id.cardLayout;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_main;
      ImageView cardMain = rootView.findViewById(id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.colorDiff;
      RelativeLayout colorDiff = rootView.findViewById(id);
      if (colorDiff == null) {
        break missingId;
      }

      id = R.id.contact_number;
      TextView contactNumber = rootView.findViewById(id);
      if (contactNumber == null) {
        break missingId;
      }

      id = R.id.incoming_image;
      ImageView incomingImage = rootView.findViewById(id);
      if (incomingImage == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lin_accept;
      LinearLayout linAccept = rootView.findViewById(id);
      if (linAccept == null) {
        break missingId;
      }

      id = R.id.lin_decline;
      LinearLayout linDecline = rootView.findViewById(id);
      if (linDecline == null) {
        break missingId;
      }

      id = R.id.lin_pending;
      LinearLayout linPending = rootView.findViewById(id);
      if (linPending == null) {
        break missingId;
      }

      id = R.id.pro_pic;
      PorterShapeImageView proPic = rootView.findViewById(id);
      if (proPic == null) {
        break missingId;
      }

      id = R.id.rel_content;
      RelativeLayout relContent = rootView.findViewById(id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.toolbarExtension;
      RelativeLayout toolbarExtension = rootView.findViewById(id);
      if (toolbarExtension == null) {
        break missingId;
      }

      id = R.id.viewPagerItemLayout;
      RelativeLayout viewPagerItemLayout = rootView.findViewById(id);
      if (viewPagerItemLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerTips;
      WrapContentViewPager viewPagerTips = rootView.findViewById(id);
      if (viewPagerTips == null) {
        break missingId;
      }

      id = R.id.view_party;
      Button viewParty = rootView.findViewById(id);
      if (viewParty == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      WormDotsIndicator wormDotsIndicator = rootView.findViewById(id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      id = R.id.xtv_accepted;
      TextView xtvAccepted = rootView.findViewById(id);
      if (xtvAccepted == null) {
        break missingId;
      }

      id = R.id.xtv_decline;
      TextView xtvDecline = rootView.findViewById(id);
      if (xtvDecline == null) {
        break missingId;
      }

      id = R.id.xtv_invited;
      TextView xtvInvited = rootView.findViewById(id);
      if (xtvInvited == null) {
        break missingId;
      }

      id = R.id.xtv_message;
      ImageView xtvMessage = rootView.findViewById(id);
      if (xtvMessage == null) {
        break missingId;
      }

      id = R.id.xtv_welcome;
      TextView xtvWelcome = rootView.findViewById(id);
      if (xtvWelcome == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other View type fails here with
      // ClassCastException even after all children were found.
      return new EventHomeListBinding((RelativeLayout) rootView, cardLayout, cardMain, colorDiff,
          contactNumber, incomingImage, layoutTop, linAccept, linDecline, linPending, proPic,
          relContent, toolbarExtension, viewPagerItemLayout, viewPagerTips, viewParty,
          wormDotsIndicator, xtvAccepted, xtvDecline, xtvInvited, xtvMessage, xtvWelcome);
    }
    // For example, if only lin_decline is absent, the seven lookups before it succeed, id still
    // holds R.id.lin_decline when control arrives here, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
