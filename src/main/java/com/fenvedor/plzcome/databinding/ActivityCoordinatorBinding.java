/*
 * Gives typed, non-null access to twenty views of the activity_coordinator layout, including five
 * floating action buttons, an action menu and a masked image view. inflate creates the tree and
 * hands it to bind. bind checks nineteen ids in a fixed order and uses the root itself as
 * coordinatorMain. It then builds the holder through the private constructor, or throws naming the
 * first id that was missing. Nothing is looked up again after bind returns.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvedor.plzcome.R;

public final class ActivityCoordinatorBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. The same object is also exposed as coordinatorMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This FloatingActionButton is the com.getbase.floatingactionbutton class, not the Material
   * Components one, and so are the other four buttons of this type.
   */
  @NonNull
  public final FloatingActionButton acceptedFab;

  @NonNull
  public final FloatingActionsMenu addFab;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppBarLayout coordinatorAppBarLayout;

  @NonNull
  public final RelativeLayout coordinatorDetailsLayout;

  /**
   * Not found by id. bind assigns the root view cast to ConstraintLayout, so this field always
   * refers to the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout coordinatorMain;

  @NonNull
  public final CoordinatorLayout coordinatorMainLayout;

  /**
   * The masked image class from the com.github.siyamed shapeimageview package. The layout element
   * under coordinatorPic must be of this class, or the assignment in bind fails.
   */
  @NonNull
  public final PorterShapeImageView coordinatorPic;

  @NonNull
  public final FloatingActionButton declinedFab;

  @NonNull
  public final TextView eventNameCoordinator;

  @NonNull
  public final TextView eventTypeCoordinator;

  @NonNull
  public final FrameLayout fabFrame;

  @NonNull
  public final ImageView overlayGradientCoordinator;

  @NonNull
  public final FloatingActionButton pendingFab;

  @NonNull
  public final FloatingActionButton privateFab;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout settingsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FloatingActionButton wallFab;

  /**
   * Private, so only bind constructs instances. The five FloatingActionButton and three TextView
   * parameters share types, so arguments swapped among them would still compile but would put
   * views in the wrong fields.
   */
  private ActivityCoordinatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton acceptedFab, @NonNull FloatingActionsMenu addFab,
      @NonNull ImageView backgroundImage, @NonNull AppBarLayout coordinatorAppBarLayout,
      @NonNull RelativeLayout coordinatorDetailsLayout, @NonNull ConstraintLayout coordinatorMain,
      @NonNull CoordinatorLayout coordinatorMainLayout, @NonNull PorterShapeImageView coordinatorPic,
      @NonNull FloatingActionButton declinedFab, @NonNull TextView eventNameCoordinator,
      @NonNull TextView eventTypeCoordinator, @NonNull FrameLayout fabFrame,
      @NonNull ImageView overlayGradientCoordinator, @NonNull FloatingActionButton pendingFab,
      @NonNull FloatingActionButton privateFab, @NonNull ImageView settingsIcon,
      @NonNull RelativeLayout settingsLayout, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull FloatingActionButton wallFab) {
    this.rootView = rootView;
    this.acceptedFab = acceptedFab;
    this.addFab = addFab;
    this.backgroundImage = backgroundImage;
    this.coordinatorAppBarLayout = coordinatorAppBarLayout;
    this.coordinatorDetailsLayout = coordinatorDetailsLayout;
    this.coordinatorMain = coordinatorMain;
    this.coordinatorMainLayout = coordinatorMainLayout;
    this.coordinatorPic = coordinatorPic;
    this.declinedFab = declinedFab;
    this.eventNameCoordinator = eventNameCoordinator;
    this.eventTypeCoordinator = eventTypeCoordinator;
    this.fabFrame = fabFrame;
    this.overlayGradientCoordinator = overlayGradientCoordinator;
    this.pendingFab = pendingFab;
    this.privateFab = privateFab;
    this.settingsIcon = settingsIcon;
    this.settingsLayout = settingsLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.wallFab = wallFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root, which bind
    // casts. Attachment is done by hand below.
    View root = inflater.inflate(R.layout.activity_coordinator, parent, false);
    // A true flag requires a non-null parent. The one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoordinatorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // id is set before every lookup, so on a break it holds the failing id. Only the first missing
    // view in this order is reported.
    missingId: {
      id = R.id.acceptedFab;
      // findViewById is generic, so its result is cast to the declared type at assignment. A
      // layout element of another class throws ClassCastException here instead of the missing-view
      // error.
      FloatingActionButton acceptedFab = rootView.findViewById(id);
      if (acceptedFab == null) {
        break missingId;
      }

      id = R.id.add_fab;
      FloatingActionsMenu addFab = rootView.findViewById(id);
      if (addFab == null) {
        break missingId;
      }

      // The resource id keeps its capital I (background_Image) while the field is backgroundImage.
      // Searches for the id in layouts must use the resource spelling.
      id = R.id.background_Image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.coordinator_appBarLayout;
      AppBarLayout coordinatorAppBarLayout = rootView.findViewById(id);
      if (coordinatorAppBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_details_layout;
      RelativeLayout coordinatorDetailsLayout = rootView.findViewById(id);
      if (coordinatorDetailsLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException at this point even if later views would also be missing. The same
      // reference is cast again for rootView when constructing.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.coordinatorMainLayout;
      CoordinatorLayout coordinatorMainLayout = rootView.findViewById(id);
      if (coordinatorMainLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorPic;
      PorterShapeImageView coordinatorPic = rootView.findViewById(id);
      if (coordinatorPic == null) {
        break missingId;
      }

      id = R.id.declinedFab;
      FloatingActionButton declinedFab = rootView.findViewById(id);
      if (declinedFab == null) {
        break missingId;
      }

      id = R.id.eventNameCoordinator;
      TextView eventNameCoordinator = rootView.findViewById(id);
      if (eventNameCoordinator == null) {
        break missingId;
      }

      id = R.id.eventTypeCoordinator;
      TextView eventTypeCoordinator = rootView.findViewById(id);
      if (eventTypeCoordinator == null) {
        break missingId;
      }

      id = R.id.fabFrame;
      FrameLayout fabFrame = rootView.findViewById(id);
      if (fabFrame == null) {
        break missingId;
      }

      id = R.id.overlayGradientCoordinator;
      ImageView overlayGradientCoordinator = rootView.findViewById(id);
      if (overlayGradientCoordinator == null) {
        break missingId;
      }

      id = R.id.pendingFab;
      FloatingActionButton pendingFab = rootView.findViewById(id);
      if (pendingFab == null) {
        break missingId;
      }

      id = R.id.privateFab;
      FloatingActionButton privateFab = rootView.findViewById(id);
      if (privateFab == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      RelativeLayout settingsLayout = rootView.findViewById(id);
      if (settingsLayout == null) {
        break missingId;
      }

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

      id = R.id.wallFab;
      FloatingActionButton wallFab = rootView.findViewById(id);
      if (wallFab == null) {
        break missingId;
      }

      // constraintLayout fills the coordinatorMain slot, so rootView and coordinatorMain are the
      // same view.
      return new ActivityCoordinatorBinding((ConstraintLayout) rootView, acceptedFab, addFab,
          backgroundImage, coordinatorAppBarLayout, coordinatorDetailsLayout, constraintLayout,
          coordinatorMainLayout, coordinatorPic, declinedFab, eventNameCoordinator,
          eventTypeCoordinator, fabFrame, overlayGradientCoordinator, pendingFab, privateFab,
          settingsIcon, settingsLayout, toolbar, toolbarTitle, wallFab);
    }
    // Converts the failing numeric id into its full resource name, so the NullPointerException
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
