/*
 * Holds typed references to the views of the homepage activity layout. The inflate overloads build
 * the tree and hand it to bind, which looks up four ids and wraps the root, or throws
 * NullPointerException naming the first missing id. The root serves both as the private root
 * returned by getRoot and as the public container field.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.BottomNavigationViewPager;

public final class ActivityHomepageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Always the same object as the root, because bind takes it by casting the root, not through an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final BottomNavigationViewPager viewpager;

  @NonNull
  public final FloatingActionButton xfbFab;

  private ActivityHomepageBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout container,
      @NonNull FrameLayout content, @NonNull BottomNavigationViewPager viewpager,
      @NonNull FloatingActionButton xfbFab) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.content = content;
    this.viewpager = viewpager;
    this.xfbFab = xfbFab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so the value passed to bind is
    // the layout root and not parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The container needs no id check and can never take the missing-id path. A root that is not
      // a RelativeLayout fails here with ClassCastException, before the remaining lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The layout must declare the app's own BottomNavigationViewPager class, or a subclass,
      // under this id; a plain pager fails the cast.
      BottomNavigationViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.xfb_fab;
      FloatingActionButton xfbFab = rootView.findViewById(id);
      if (xfbFab == null) {
        break missingId;
      }

      return new ActivityHomepageBinding((RelativeLayout) rootView, bottomNavigation, container,
          content, viewpager, xfbFab);
    }
    // Reached only by a break, with id naming the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
