/*
 * Binds the fragment_wall layout to fifteen typed fields for its children and root. inflate builds
 * the tree and passes the root to bind. bind searches for fourteen ids in order, reuses the root
 * itself as mediaLayout, and either returns the finished holder or throws naming the first id not
 * found. All fields are final and set once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class FragmentWallBinding implements ViewBinding {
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
   * Same object as rootView and the value of getRoot. bind takes it by casting the root rather
   * than by an id lookup, so it can never be missing, only of the wrong type.
   */
  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final RecyclerView mediaRecycler;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageView projectIcon;

  @NonNull
  public final TextView shareMessageMedia;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout wallExtraLayout;

  @NonNull
  public final TextView wallText;

  @NonNull
  public final TextView welcomeToHub;

  @NonNull
  public final TextView wishlistItemText;

  @NonNull
  public final TextView wishlistText;

  /**
   * Receives rootView and mediaLayout as two arguments that bind fills with the same FrameLayout.
   */
  private FragmentWallBinding(@NonNull FrameLayout rootView, @NonNull TextView coolPlace,
      @NonNull ImageView digitalIcon, @NonNull LinearLayout emptyWallLayout,
      @NonNull RelativeLayout loaderLayout, @NonNull FrameLayout mediaLayout,
      @NonNull RecyclerView mediaRecycler, @NonNull RelativeLayout progressLayout,
      @NonNull ImageView projectIcon, @NonNull TextView shareMessageMedia,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LinearLayout wallExtraLayout,
      @NonNull TextView wallText, @NonNull TextView welcomeToHub, @NonNull TextView wishlistItemText,
      @NonNull TextView wishlistText) {
    this.rootView = rootView;
    this.coolPlace = coolPlace;
    this.digitalIcon = digitalIcon;
    this.emptyWallLayout = emptyWallLayout;
    this.loaderLayout = loaderLayout;
    this.mediaLayout = mediaLayout;
    this.mediaRecycler = mediaRecycler;
    this.progressLayout = progressLayout;
    this.projectIcon = projectIcon;
    this.shareMessageMedia = shareMessageMedia;
    this.swipeContainer = swipeContainer;
    this.wallExtraLayout = wallExtraLayout;
    this.wallText = wallText;
    this.welcomeToHub = welcomeToHub;
    this.wishlistItemText = wishlistItemText;
    this.wishlistText = wishlistText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the caller places getRoot itself.
   */
  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false so the returned view is the layout's root, which bind requires to be a
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_wall, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The cast for mediaLayout happens partway through the lookups,
   * so a wrong root type throws ClassCastException once cool_place, digitalIcon, emptyWallLayout
   * and loader_layout have been found, before later ids are checked.
   */
  @NonNull
  public static FragmentWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it holds the first id found missing; with
    // both mediaRecycler and wishlistText absent, only mediaRecycler is named.
    missingId: {
      id = R.id.cool_place;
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

      // No id lookup here: the root itself fills this field, so id keeps the loader_layout value
      // until the next assignment. That has no effect because no break can occur in between.
      FrameLayout mediaLayout = (FrameLayout) rootView;

      id = R.id.mediaRecycler;
      RecyclerView mediaRecycler = rootView.findViewById(id);
      if (mediaRecycler == null) {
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

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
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

      // Reached only after all fourteen searches succeed; this cast of rootView repeats the one
      // done for mediaLayout, so both constructor arguments are the same object.
      return new FragmentWallBinding((FrameLayout) rootView, coolPlace, digitalIcon,
          emptyWallLayout, loaderLayout, mediaLayout, mediaRecycler, progressLayout, projectIcon,
          shareMessageMedia, swipeContainer, wallExtraLayout, wallText, welcomeToHub,
          wishlistItemText, wishlistText);
    }
    // A missing wallText gives "Missing required view with ID: com.fenvedor.plzcome:id/wallText". An
    // id with no resource name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
