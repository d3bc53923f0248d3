/*
 * Binds the tab_coordinator layout, whose root is a NestedScrollView containing a ViewPager and a
 * TabLayout. inflate builds the tree and passes its root to bind. bind looks up pager and then
 * tab_layout and throws naming the first one missing. The root is exposed twice, through getRoot
 * and as coordinatorScroll.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenvedor.plzcome.R;

/**
 * View binding for the {@code tab_coordinator} layout.
 */
public final class TabCoordinatorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView: bind casts the root rather than looking it up by id, so it can never
   * be the missing view.
   */
  @NonNull
  public final NestedScrollView coordinatorScroll;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private TabCoordinatorBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView coordinatorScroll, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.coordinatorScroll = coordinatorScroll;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCoordinatorBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // No id is assigned before this cast, so if rootView is not a NestedScrollView a
      // ClassCastException escapes instead of the missing-view error.
      NestedScrollView coordinatorScroll = (NestedScrollView) rootView;

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout comes from the Material Components library, and its lookup runs only after pager
      // was found.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new TabCoordinatorBinding((NestedScrollView) rootView, coordinatorScroll, pager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
