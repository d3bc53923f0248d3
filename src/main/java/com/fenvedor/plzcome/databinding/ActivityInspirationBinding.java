/*
 * Holds typed references to every required view of the activity_inspiration layout, whose root
 * must be a DrawerLayout. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each id in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException naming it. Only when all are present does it call the private constructor.
 * Every field is final and set once there, so a binding always points at the one tree it was built
 * from, and the root appears twice: as the value of getRoot and as drawerLayout.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.fenvedor.plzcome.R;

public final class ActivityInspirationBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind stores this same object in drawerLayout too.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RecyclerView categoryRecycler;

  /**
   * Never looked up by id: bind gets it by casting the root itself, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView exploreProductsWishlist;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final RelativeLayout inspirationLayout;

  @NonNull
  public final RelativeLayout inspirationSearchLayout;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextView mostPopular;

  @NonNull
  public final RelativeLayout mostPopularLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NestedScrollView nestedInspirationScroll;

  @NonNull
  public final TextView noResultsFound;

  @NonNull
  public final RecyclerView popularRecycler;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView searchByCategory;

  @NonNull
  public final RelativeLayout searchCategoryLayout;

  @NonNull
  public final ImageView searchIconToolbar;

  @NonNull
  public final TextView seekInspiration;

  @NonNull
  public final LinearLayout sortAndFilterLayout;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout topFilterPopularLayout;

  /**
   * Private, so bind is the only way in; bind passes only views it has already checked for null,
   * which is what lets every field carry NonNull.
   */
  private ActivityInspirationBinding(@NonNull DrawerLayout rootView,
      @NonNull RecyclerView categoryRecycler, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout emptyLayout, @NonNull TextView exploreProductsWishlist,
      @NonNull ImageView filterIcon, @NonNull LinearLayout filterLayout,
      @NonNull TextView filterText, @NonNull RelativeLayout inspirationLayout,
      @NonNull RelativeLayout inspirationSearchLayout, @NonNull RelativeLayout loaderLayout,
      @NonNull TextView mostPopular, @NonNull RelativeLayout mostPopularLayout,
      @NonNull NavigationView navView, @NonNull NestedScrollView nestedInspirationScroll,
      @NonNull TextView noResultsFound, @NonNull RecyclerView popularRecycler,
      @NonNull RelativeLayout progressLayout, @NonNull TextView searchByCategory,
      @NonNull RelativeLayout searchCategoryLayout, @NonNull ImageView searchIconToolbar,
      @NonNull TextView seekInspiration, @NonNull LinearLayout sortAndFilterLayout,
      @NonNull ImageView sortIcon, @NonNull LinearLayout sortLayout, @NonNull TextView sortText,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull RelativeLayout topFilterPopularLayout) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.drawerLayout = drawerLayout;
    this.emptyLayout = emptyLayout;
    this.exploreProductsWishlist = exploreProductsWishlist;
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.filterText = filterText;
    this.inspirationLayout = inspirationLayout;
    this.inspirationSearchLayout = inspirationSearchLayout;
    this.loaderLayout = loaderLayout;
    this.mostPopular = mostPopular;
    this.mostPopularLayout = mostPopularLayout;
    this.navView = navView;
    this.nestedInspirationScroll = nestedInspirationScroll;
    this.noResultsFound = noResultsFound;
    this.popularRecycler = popularRecycler;
    this.progressLayout = progressLayout;
    this.searchByCategory = searchByCategory;
    this.searchCategoryLayout = searchCategoryLayout;
    this.searchIconToolbar = searchIconToolbar;
    this.seekInspiration = seekInspiration;
    this.sortAndFilterLayout = sortAndFilterLayout;
    this.sortIcon = sortIcon;
    this.sortLayout = sortLayout;
    this.sortText = sortText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topFilterPopularLayout = topFilterPopularLayout;
  }

  /**
   * Narrows the return type from View to DrawerLayout, so callers can use drawer methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root's layout_
   * attributes have no parent to be resolved against.
   */
  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView below
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself rather than
    // parent; parent, when given, is still used to create the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_inspiration, parent, false);
    // Attaching is done here with addView instead, after inflation, so bind below always receives
    // the inflated root and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a DrawerLayout root whose subtree holds all 27 ids looked up below, each bound to a view
   * of the declared type. A view of another class under one of these ids fails with
   * ClassCastException at the assignment, not with the missing-view message.
   */
  @NonNull
  public static ActivityInspirationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // The order of the lookups decides which id is reported when several are absent: with both
    // empty_Layout and toolbar gone, only empty_Layout is named.
    missingId: {
      id = R.id.category_recycler;
      // findViewById checks the root and all its descendants, so a match at any depth of the tree
      // satisfies each of these checks.
      RecyclerView categoryRecycler = rootView.findViewById(id);
      if (categoryRecycler == null) {
        break missingId;
      }

      // The root itself is cast, so a root of any other class throws ClassCastException here.
      // Doing this after the first check means a missing category_recycler is reported before the
      // cast is tried.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.empty_Layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.explore_products_wishlist;
      TextView exploreProductsWishlist = rootView.findViewById(id);
      if (exploreProductsWishlist == null) {
        break missingId;
      }

      id = R.id.filterIcon;
      ImageView filterIcon = rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.inspirationLayout;
      RelativeLayout inspirationLayout = rootView.findViewById(id);
      if (inspirationLayout == null) {
        break missingId;
      }

      id = R.id.inspiration_searchLayout;
      RelativeLayout inspirationSearchLayout = rootView.findViewById(id);
      if (inspirationSearchLayout == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.mostPopular;
      TextView mostPopular = rootView.findViewById(id);
      if (mostPopular == null) {
        break missingId;
      }

      id = R.id.mostPopularLayout;
      RelativeLayout mostPopularLayout = rootView.findViewById(id);
      if (mostPopularLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nested_inspiration_scroll;
      NestedScrollView nestedInspirationScroll = rootView.findViewById(id);
      if (nestedInspirationScroll == null) {
        break missingId;
      }

      id = R.id.no_results_found;
      TextView noResultsFound = rootView.findViewById(id);
      if (noResultsFound == null) {
        break missingId;
      }

      id = R.id.popular_recycler;
      RecyclerView popularRecycler = rootView.findViewById(id);
      if (popularRecycler == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.search_by_category;
      TextView searchByCategory = rootView.findViewById(id);
      if (searchByCategory == null) {
        break missingId;
      }

      id = R.id.searchCategoryLayout;
      RelativeLayout searchCategoryLayout = rootView.findViewById(id);
      if (searchCategoryLayout == null) {
        break missingId;
      }

      id = R.id.search_icon_toolbar;
      ImageView searchIconToolbar = rootView.findViewById(id);
      if (searchIconToolbar == null) {
        break missingId;
      }

      id = R.id.seekInspiration;
      TextView seekInspiration = rootView.findViewById(id);
      if (seekInspiration == null) {
        break missingId;
      }

      id = R.id.sortAndFilterLayout;
      LinearLayout sortAndFilterLayout = rootView.findViewById(id);
      if (sortAndFilterLayout == null) {
        break missingId;
      }

      id = R.id.sortIcon;
      ImageView sortIcon = rootView.findViewById(id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortText;
      TextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Must be the androidx.appcompat Toolbar imported above; a platform android.widget.Toolbar
      // under this id would fail the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topFilterPopularLayout;
      RelativeLayout topFilterPopularLayout = rootView.findViewById(id);
      if (topFilterPopularLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. Arguments must follow the constructor's
      // order, which runs alphabetically by field after the root. Several parameters share a type,
      // such as the eight RelativeLayouts, so swapping two of them would still compile.
      return new ActivityInspirationBinding((DrawerLayout) rootView, categoryRecycler, drawerLayout,
          emptyLayout, exploreProductsWishlist, filterIcon, filterLayout, filterText,
          inspirationLayout, inspirationSearchLayout, loaderLayout, mostPopular, mostPopularLayout,
          navView, nestedInspirationScroll, noResultsFound, popularRecycler, progressLayout,
          searchByCategory, searchCategoryLayout, searchIconToolbar, seekInspiration,
          sortAndFilterLayout, sortIcon, sortLayout, sortText, toolbar, toolbarTitle,
          topFilterPopularLayout);
    }
    // id still holds the lookup that failed. getResourceName gives the "package:type/name" form,
    // for example "com.fenvedor.plzcome:id/empty_Layout" when the empty layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a layout missing any required view
    // fails at bind time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
