/*
 * Holds typed references to the thirteen child views of the info layout: text views, image views
 * including a masked background image, two buttons, two nested RelativeLayouts, a ScrollView and a
 * RecyclerView. Both inflate overloads end in bind. bind checks the IDs one after another in a
 * fixed order, stops at the first absent view and throws with its resource name. Otherwise it
 * builds the object through the private constructor. The root is cast to RelativeLayout and kept
 * for getRoot. Fields are final and never reassigned after construction.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryInfo;

  @NonNull
  public final TextView eventTypeInfo;

  @NonNull
  public final RelativeLayout iconNameLayout;

  @NonNull
  public final PorterShapeImageView infoBackground;

  @NonNull
  public final RelativeLayout infoBackgroundLayout;

  @NonNull
  public final TextView infoDesc;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final Button infoLinkButton;

  @NonNull
  public final Button infoOkButton;

  @NonNull
  public final ScrollView infoPageScroll;

  @NonNull
  public final TextView infoStepsDesc;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final RecyclerView stepsRecycler;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private InfoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView categoryInfo,
      @NonNull TextView eventTypeInfo, @NonNull RelativeLayout iconNameLayout,
      @NonNull PorterShapeImageView infoBackground, @NonNull RelativeLayout infoBackgroundLayout,
      @NonNull TextView infoDesc, @NonNull ImageView infoIcon, @NonNull Button infoLinkButton,
      @NonNull Button infoOkButton, @NonNull ScrollView infoPageScroll,
      @NonNull TextView infoStepsDesc, @NonNull ImageView playVideo,
      @NonNull RecyclerView stepsRecycler) {
    this.rootView = rootView;
    this.categoryInfo = categoryInfo;
    this.eventTypeInfo = eventTypeInfo;
    this.iconNameLayout = iconNameLayout;
    this.infoBackground = infoBackground;
    this.infoBackgroundLayout = infoBackgroundLayout;
    this.infoDesc = infoDesc;
    this.infoIcon = infoIcon;
    this.infoLinkButton = infoLinkButton;
    this.infoOkButton = infoOkButton;
    this.infoPageScroll = infoPageScroll;
    this.infoStepsDesc = infoStepsDesc;
    this.playVideo = playVideo;
    this.stepsRecycler = stepsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this returns the inflated root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    // Attaching requires a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so that the exception after the block names the
    // view that failed.
    int id;
    // Checks run in field order. For example, if info_desc is missing, the lookups for
    // category_info through info_background_layout succeed, then the break leaves id equal to
    // R.id.info_desc.
    missingId: {
      id = R.id.category_info;
      TextView categoryInfo = rootView.findViewById(id);
      if (categoryInfo == null) {
        break missingId;
      }

      id = R.id.event_type_info;
      TextView eventTypeInfo = rootView.findViewById(id);
      if (eventTypeInfo == null) {
        break missingId;
      }

      id = R.id.iconNameLayout;
      RelativeLayout iconNameLayout = rootView.findViewById(id);
      if (iconNameLayout == null) {
        break missingId;
      }

      id = R.id.info_background;
      // The generic findViewById casts to PorterShapeImageView, so a view of another type with
      // this ID throws ClassCastException instead of taking the missing-ID path.
      PorterShapeImageView infoBackground = rootView.findViewById(id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.info_background_layout;
      RelativeLayout infoBackgroundLayout = rootView.findViewById(id);
      if (infoBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.info_desc;
      TextView infoDesc = rootView.findViewById(id);
      if (infoDesc == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = rootView.findViewById(id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoLinkButton;
      // Button lookups cast the same way; only a null result leads to the missing-ID exception.
      Button infoLinkButton = rootView.findViewById(id);
      if (infoLinkButton == null) {
        break missingId;
      }

      id = R.id.infoOkButton;
      Button infoOkButton = rootView.findViewById(id);
      if (infoOkButton == null) {
        break missingId;
      }

      id = R.id.info_page_scroll;
      ScrollView infoPageScroll = rootView.findViewById(id);
      if (infoPageScroll == null) {
        break missingId;
      }

      id = R.id.info_steps_desc;
      TextView infoStepsDesc = rootView.findViewById(id);
      if (infoStepsDesc == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.steps_recycler;
      RecyclerView stepsRecycler = rootView.findViewById(id);
      if (stepsRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new InfoLayoutBinding((RelativeLayout) rootView, categoryInfo, eventTypeInfo,
          iconNameLayout, infoBackground, infoBackgroundLayout, infoDesc, infoIcon, infoLinkButton,
          infoOkButton, infoPageScroll, infoStepsDesc, playVideo, stepsRecycler);
    }
    // getResourceName resolves the numeric ID left in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
