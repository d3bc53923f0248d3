/*
 * Gives typed access to the views of the fragment_media layout, whose root must be a FrameLayout.
 * inflate builds the tree and delegates to bind, which looks up each required child by id in a
 * fixed order and hands the references to the private constructor. One field, mediaLayout, is the
 * root itself rather than a looked-up child. A missing id makes bind throw, so a partially filled
 * binding is never returned.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coolPlace;

  @NonNull
  public final ImageView digitalIcon;

  @NonNull
  public final LinearLayout emptyWallLayout;

  @NonNull
  public final RelativeLayout loaderLayout;

  /**
   * Equal to the root, since bind casts the passed view instead of searching for an id.
   */
  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final NestedScrollView nestedWallScroll;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView projectIcon;

  @NonNull
  public final TextView shareMessageMedia;

  @NonNull
  public final LinearLayout wallExtraLayout;

  @NonNull
  public final TextView wallText;

  @NonNull
  public final TextView welcomeToHub;

  @NonNull
  public final RelativeLayout wishlistDescEmpty;

  @NonNull
  public final TextView wishlistItemText;

  @NonNull
  public final TextView wishlistText;

  /**
   * Private and called only from bind after every lookup has succeeded, which is what keeps all
   * fields non-null.
   */
  private FragmentMediaBinding(@NonNull FrameLayout rootView, @NonNull TextView coolPlace,
      @NonNull ImageView digitalIcon, @NonNull LinearLayout emptyWallLayout,
      @NonNull RelativeLayout loaderLayout, @NonNull FrameLayout mediaLayout,
      @NonNull RecyclerView mediaRecycler, @NonNull NestedScrollView nestedWallScroll,
      @NonNull RelativeLayout progressLayout, @NonNull ImageView projectIcon,
      @NonNull TextView shareMessageMedia, @NonNull LinearLayout wallExtraLayout,
      @NonNull TextView wallText, @NonNull TextView welcomeToHub,
      @NonNull RelativeLayout wishlistDescEmpty, @NonNull TextView wishlistItemText,
      @NonNull TextView wishlistText) {
    this.rootView = rootView;
    this.coolPlace = coolPlace;
    this.digitalIcon = digitalIcon;
    this.emptyWallLayout = emptyWallLayout;
    this.loaderLayout = loaderLayout;
    this.mediaLayout = mediaLayout;
    this.mediaRecycler = mediaRecycler;
    this.nestedWallScroll = nestedWallScroll;
    this.progressLayout = progressLayout;
    this.projectIcon = projectIcon;
    this.shareMessageMedia = shareMessageMedia;
    this.wallExtraLayout = wallExtraLayout;
    this.wallText = wallText;
    this.welcomeToHub = welcomeToHub;
    this.wishlistDescEmpty = wishlistDescEmpty;
    this.wishlistItemText = wishlistItemText;
    this.wishlistText = wishlistText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the layout file are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching is requested, so root is the inflated FrameLayout
    // and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so a break out of this block leaves the failing id for the
    // message below. The return inside runs only when all fifteen lookups find their view.
    missingId: {
      id = R.id.cool_place;
      // findViewById covers rootView and its descendants. A view with this id but a different
      // class fails the implicit cast rather than being reported as missing.
      TextView coolPlace = rootView.findViewById(id);
      if (coolPlace == null) {
        break missingId;
      }

      id = R.id.digitalIcon;
      ImageView digitalIcon = rootView.findViewById(id);
      if (digitalIcon == null) {
        break missingId;
      }

      id = R.id.emptyWallLayout;
      LinearLayout emptyWallLayout = rootView.findViewById(id);
      if (emptyWallLayout == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      // The cast does not touch id. If rootView is not a FrameLayout, a ClassCastException is
      // thrown here, after the first four lookups succeed, instead of the missing-view error.
      FrameLayout mediaLayout = (FrameLayout) rootView;

      id = R.id.mediaRecycler;
      RecyclerView mediaRecycler = rootView.findViewById(id);
      if (mediaRecycler == null) {
        break missingId;
      }

      id = R.id.nested_wall_scroll;
      NestedScrollView nestedWallScroll = rootView.findViewById(id);
      if (nestedWallScroll == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.projectIcon;
      ImageView projectIcon = rootView.findViewById(id);
      if (projectIcon == null) {
        break missingId;
      }

      id = R.id.share_message_media;
      TextView shareMessageMedia = rootView.findViewById(id);
      if (shareMessageMedia == null) {
        break missingId;
      }

      id = R.id.wallExtraLayout;
      LinearLayout wallExtraLayout = rootView.findViewById(id);
      if (wallExtraLayout == null) {
        break missingId;
      }

      id = R.id.wallText;
      TextView wallText = rootView.findViewById(id);
      if (wallText == null) {
        break missingId;
      }

      id = R.id.welcome_to_hub;
      TextView welcomeToHub = rootView.findViewById(id);
      if (welcomeToHub == null) {
        break missingId;
      }

      id = R.id.wishlistDescEmpty;
      RelativeLayout wishlistDescEmpty = rootView.findViewById(id);
      if (wishlistDescEmpty == null) {
        break missingId;
      }

      id = R.id.wishlistItemText;
      TextView wishlistItemText = rootView.findViewById(id);
      if (wishlistItemText == null) {
        break missingId;
      }

      id = R.id.wishlistText;
      TextView wishlistText = rootView.findViewById(id);
      if (wishlistText == null) {
        break missingId;
      }

      return new FragmentMediaBinding((FrameLayout) rootView, coolPlace, digitalIcon,
          emptyWallLayout, loaderLayout, mediaLayout, mediaRecycler, nestedWallScroll,
          progressLayout, projectIcon, shareMessageMedia, wallExtraLayout, wallText, welcomeToHub,
          wishlistDescEmpty, wishlistItemText, wishlistText);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind or inflate receive either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
