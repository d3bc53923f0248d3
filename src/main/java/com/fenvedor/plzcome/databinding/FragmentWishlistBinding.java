/*
 * Gives typed, final references to the views of the wishlist fragment layout, so callers skip
 * repeated view lookups. An instance comes from either inflate overload, which inflates the layout
 * and passes its root to bind, or from bind called on a tree that is already inflated. bind looks
 * up ten child views by ID in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws, naming the first ID that was not found. The root must be a FrameLayout, and
 * mediaLayout is that same root object rather than a separate child.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coolPlace;

  @NonNull
  public final LinearLayout emptyWallLayout;

  @NonNull
  public final TextView eventWishlistHeader;

  @NonNull
  public final RelativeLayout loaderLayout;

  /**
   * Set to the root view itself by bind, so this field and getRoot return the same object.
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
  public final TextView userWishlistHeader;

  @NonNull
  public final RecyclerView userWishlistRecycler;

  @NonNull
  public final TextView welcomeToHub;

  private FragmentWishlistBinding(@NonNull FrameLayout rootView, @NonNull TextView coolPlace,
      @NonNull LinearLayout emptyWallLayout, @NonNull TextView eventWishlistHeader,
      @NonNull RelativeLayout loaderLayout, @NonNull FrameLayout mediaLayout,
      @NonNull RecyclerView mediaRecycler, @NonNull NestedScrollView nestedWallScroll,
      @NonNull RelativeLayout progressLayout, @NonNull TextView userWishlistHeader,
      @NonNull RecyclerView userWishlistRecycler, @NonNull TextView welcomeToHub) {
    this.rootView = rootView;
    this.coolPlace = coolPlace;
    this.emptyWallLayout = emptyWallLayout;
    this.eventWishlistHeader = eventWishlistHeader;
    this.loaderLayout = loaderLayout;
    this.mediaLayout = mediaLayout;
    this.mediaRecycler = mediaRecycler;
    this.nestedWallScroll = nestedWallScroll;
    this.progressLayout = progressLayout;
    this.userWishlistHeader = userWishlistHeader;
    this.userWishlistRecycler = userWishlistRecycler;
    this.welcomeToHub = welcomeToHub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root itself. A non-null parent
    // still supplies its layout params, and the root is attached separately below.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the exception below can name the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Reaching the end of the block means
    // every view was found and the method has already returned.
    missingId: {
      id = R.id.cool_place;
      TextView coolPlace = rootView.findViewById(id);
      if (coolPlace == null) {
        break missingId;
      }

      id = R.id.emptyWallLayout;
      LinearLayout emptyWallLayout = rootView.findViewById(id);
      if (emptyWallLayout == null) {
        break missingId;
      }

      id = R.id.event_wishlist_header;
      TextView eventWishlistHeader = rootView.findViewById(id);
      if (eventWishlistHeader == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, and the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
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

      id = R.id.user_wishlist_header;
      TextView userWishlistHeader = rootView.findViewById(id);
      if (userWishlistHeader == null) {
        break missingId;
      }

      id = R.id.userWishlistRecycler;
      RecyclerView userWishlistRecycler = rootView.findViewById(id);
      if (userWishlistRecycler == null) {
        break missingId;
      }

      id = R.id.welcome_to_hub;
      TextView welcomeToHub = rootView.findViewById(id);
      if (welcomeToHub == null) {
        break missingId;
      }

      return new FragmentWishlistBinding((FrameLayout) rootView, coolPlace, emptyWallLayout,
          eventWishlistHeader, loaderLayout, mediaLayout, mediaRecycler, nestedWallScroll,
          progressLayout, userWishlistHeader, userWishlistRecycler, welcomeToHub);
    }
    // Reached only through a break. For example, if cool_place is absent, id still equals
    // R.id.cool_place, and getResourceName turns it into that entry's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
