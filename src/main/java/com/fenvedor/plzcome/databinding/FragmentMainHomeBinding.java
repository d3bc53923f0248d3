/*
 * Gives typed access to the views of the fragment_main_home layout, whose root must be a
 * RelativeLayout. The inflate methods build the view tree and hand it to bind. bind looks up each
 * required child by id in a fixed order, builds a nested FragmentDraftsBinding for the drafts
 * subtree, and passes every reference to the private constructor. The resulting object holds only
 * final references and keeps no other state, so it stays tied to the one tree it was built from.
 * If any required id is absent, bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.hbb20.CountryCodePicker;
import com.fenvedor.plzcome.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field refers
 * to a view found under the same root.
 */
public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardMain;

  @NonNull
  public final CountryCodePicker ccpCountry;

  @NonNull
  public final TextView createInvitationTxt;

  @NonNull
  public final TextView createInvitationWelcome;

  /**
   * Holds a binding for the included drafts subtree rather than a plain view, so the inner views
   * of that subtree are reached through this object's own fields.
   */
  @NonNull
  public final FragmentDraftsBinding draftsMain;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final RecyclerView homeRecycler;

  @NonNull
  public final RelativeLayout homepageMain;

  @NonNull
  public final CardView imageBg;

  @NonNull
  public final TextView invitationType;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final NestedScrollView nestedHomeScroll;

  @NonNull
  public final RelativeLayout noEventLayout;

  @NonNull
  public final PorterShapeImageView proPic;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout relContent;

  /**
   * Not looked up by id: bind casts the top-level view itself, so this always equals what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout suggestionCard;

  @NonNull
  public final Button tricksButton;

  @NonNull
  public final LinearLayout viewPagerItemLayout;

  @NonNull
  public final Toolbar xhomeToolbar;

  @NonNull
  public final ImageView xivPlzcomeHeader;

  @NonNull
  public final ImageView xtvClose;

  @NonNull
  public final TextView xtvTricksDescription;

  @NonNull
  public final TextView xtvWelcome;

  /**
   * Stores each argument unchanged. The argument order must match the order in which bind passes
   * its locals, since many parameters share a type and a swap would still compile.
   */
  private FragmentMainHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardMain,
      @NonNull CountryCodePicker ccpCountry, @NonNull TextView createInvitationTxt,
      @NonNull TextView createInvitationWelcome, @NonNull FragmentDraftsBinding draftsMain,
      @NonNull ImageView filterImage, @NonNull RecyclerView homeRecycler,
      @NonNull RelativeLayout homepageMain, @NonNull CardView imageBg,
      @NonNull TextView invitationType, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout loaderLayout, @NonNull NestedScrollView nestedHomeScroll,
      @NonNull RelativeLayout noEventLayout, @NonNull PorterShapeImageView proPic,
      @NonNull RelativeLayout progressLayout, @NonNull RelativeLayout relContent,
      @NonNull RelativeLayout root, @NonNull LinearLayout suggestionCard,
      @NonNull Button tricksButton, @NonNull LinearLayout viewPagerItemLayout,
      @NonNull Toolbar xhomeToolbar, @NonNull ImageView xivPlzcomeHeader,
      @NonNull ImageView xtvClose, @NonNull TextView xtvTricksDescription,
      @NonNull TextView xtvWelcome) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.ccpCountry = ccpCountry;
    this.createInvitationTxt = createInvitationTxt;
    this.createInvitationWelcome = createInvitationWelcome;
    this.draftsMain = draftsMain;
    this.filterImage = filterImage;
    this.homeRecycler = homeRecycler;
    this.homepageMain = homepageMain;
    this.imageBg = imageBg;
    this.invitationType = invitationType;
    this.layoutTop = layoutTop;
    this.loaderLayout = loaderLayout;
    this.nestedHomeScroll = nestedHomeScroll;
    this.noEventLayout = noEventLayout;
    this.proPic = proPic;
    this.progressLayout = progressLayout;
    this.relContent = relContent;
    this.root = root;
    this.suggestionCard = suggestionCard;
    this.tricksButton = tricksButton;
    this.viewPagerItemLayout = viewPagerItemLayout;
    this.xhomeToolbar = xhomeToolbar;
    this.xivPlzcomeHeader = xivPlzcomeHeader;
    this.xtvClose = xtvClose;
    this.xtvTricksDescription = xtvTricksDescription;
    this.xtvWelcome = xtvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the top-level RelativeLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: with a null parent the root's layout attributes are not turned into
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the inflater can build layout
    // parameters that suit it. Attaching is done separately below, so root is the inflated layout
    // and not the parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since parent.addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, ends in the same id checks, so a layout that lacks a required
    // view fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that a break carries that id out. Control reaches the return
    // at the end of the block only if every lookup succeeds, and then nothing after the block
    // runs.
    missingId: {
      id = R.id.card_main;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the implicit cast with a ClassCastException rather than being reported as
      // missing.
      ImageView cardMain = rootView.findViewById(id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.ccpCountry;
      CountryCodePicker ccpCountry = rootView.findViewById(id);
      if (ccpCountry == null) {
        break missingId;
      }

      id = R.id.createInvitationTxt;
      TextView createInvitationTxt = rootView.findViewById(id);
      if (createInvitationTxt == null) {
        break missingId;
      }

      id = R.id.createInvitationWelcome;
      TextView createInvitationWelcome = rootView.findViewById(id);
      if (createInvitationWelcome == null) {
        break missingId;
      }

      id = R.id.draftsMain;
      // Looked up as a plain View because it is only the root of the included drafts layout, which
      // is wrapped in its own binding next.
      View draftsMain = rootView.findViewById(id);
      if (draftsMain == null) {
        break missingId;
      }
      // Binding the nested layout here means its own lookups run before the remaining views of
      // this layout are checked.
      FragmentDraftsBinding binding_draftsMain = FragmentDraftsBinding.bind(draftsMain);

      id = R.id.filter_image;
      ImageView filterImage = rootView.findViewById(id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.home_recycler;
      RecyclerView homeRecycler = rootView.findViewById(id);
      if (homeRecycler == null) {
        break missingId;
      }

      id = R.id.homepageMain;
      RelativeLayout homepageMain = rootView.findViewById(id);
      if (homepageMain == null) {
        break missingId;
      }

      id = R.id.image_bg;
      CardView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.invitationType;
      TextView invitationType = rootView.findViewById(id);
      if (invitationType == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.nested_home_scroll;
      NestedScrollView nestedHomeScroll = rootView.findViewById(id);
      if (nestedHomeScroll == null) {
        break missingId;
      }

      id = R.id.noEventLayout;
      RelativeLayout noEventLayout = rootView.findViewById(id);
      if (noEventLayout == null) {
        break missingId;
      }

      id = R.id.pro_pic;
      PorterShapeImageView proPic = rootView.findViewById(id);
      if (proPic == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rel_content;
      RelativeLayout relContent = rootView.findViewById(id);
      if (relContent == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it does not change id. A rootView that is not a
      // RelativeLayout throws ClassCastException here, but only after all earlier lookups have
      // succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.suggestionCard;
      LinearLayout suggestionCard = rootView.findViewById(id);
      if (suggestionCard == null) {
        break missingId;
      }

      id = R.id.tricks_button;
      Button tricksButton = rootView.findViewById(id);
      if (tricksButton == null) {
        break missingId;
      }

      id = R.id.viewPagerItemLayout;
      LinearLayout viewPagerItemLayout = rootView.findViewById(id);
      if (viewPagerItemLayout == null) {
        break missingId;
      }

      id = R.id.xhome_toolbar;
      Toolbar xhomeToolbar = rootView.findViewById(id);
      if (xhomeToolbar == null) {
        break missingId;
      }

      id = R.id.xiv_plzcomeHeader;
      ImageView xivPlzcomeHeader = rootView.findViewById(id);
      if (xivPlzcomeHeader == null) {
        break missingId;
      }

      id = R.id.xtv_close;
      ImageView xtvClose = rootView.findViewById(id);
      if (xtvClose == null) {
        break missingId;
      }

      id = R.id.xtv_tricks_description;
      TextView xtvTricksDescription = rootView.findViewById(id);
      if (xtvTricksDescription == null) {
        break missingId;
      }

      id = R.id.xtv_welcome;
      TextView xtvWelcome = rootView.findViewById(id);
      if (xtvWelcome == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested drafts binding in
      // place of the drafts view.
      return new FragmentMainHomeBinding((RelativeLayout) rootView, cardMain, ccpCountry,
          createInvitationTxt, createInvitationWelcome, binding_draftsMain, filterImage,
          homeRecycler, homepageMain, imageBg, invitationType, layoutTop, loaderLayout,
          nestedHomeScroll, noEventLayout, proPic, progressLayout, relContent, root, suggestionCard,
          tricksButton, viewPagerItemLayout, xhomeToolbar, xivPlzcomeHeader, xtvClose,
          xtvTricksDescription, xtvWelcome);
    }
    // Reached only through a break; turns the failing id back into its full resource name, in the
    // form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
