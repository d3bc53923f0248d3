/*
 * Binds the event_category_list layout, a RelativeLayout root, to six typed references. Five are
 * found by ID inside the tree, and partyCategoryLayout is the root itself. inflate creates the
 * tree from R.layout.event_category_list and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. Any missing ID stops bind with an exception naming it, so a returned
 * instance never holds a null field.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class EventCategoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID cardBackground must be a PorterShapeImageView from the shapeimageview
   * library, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView cardBackground;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView infoIconCategory;

  @NonNull
  public final RelativeLayout infoIconCategoryLayout;

  /**
   * Refers to the same view as rootView; it is not looked up by ID.
   */
  @NonNull
  public final RelativeLayout partyCategoryLayout;

  /**
   * Receives rootView twice from bind, as the root and as partyCategoryLayout.
   */
  private EventCategoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull PorterShapeImageView cardBackground, @NonNull TextView categoryText,
      @NonNull TextView descText, @NonNull ImageView infoIconCategory,
      @NonNull RelativeLayout infoIconCategoryLayout,
      @NonNull RelativeLayout partyCategoryLayout) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.categoryText = categoryText;
    this.descText = descText;
    this.infoIconCategory = infoIconCategory;
    this.infoIconCategoryLayout = infoIconCategoryLayout;
    this.partyCategoryLayout = partyCategoryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root rather than parent, and a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.event_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventCategoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardBackground;
      PorterShapeImageView cardBackground = rootView.findViewById(id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.categoryText;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.info_icon_category;
      ImageView infoIconCategory = rootView.findViewById(id);
      if (infoIconCategory == null) {
        break missingId;
      }

      id = R.id.info_icon_category_layout;
      RelativeLayout infoIconCategoryLayout = rootView.findViewById(id);
      if (infoIconCategoryLayout == null) {
        break missingId;
      }

      // The root itself is used for this field without a lookup. id still holds
      // R.id.info_icon_category_layout, and no missing-view error can arise here. A root that is
      // not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout partyCategoryLayout = (RelativeLayout) rootView;

      return new EventCategoryListBinding((RelativeLayout) rootView, cardBackground, categoryText,
          descText, infoIconCategory, infoIconCategoryLayout, partyCategoryLayout);
    }
    // Example: a tree lacking descText passes cardBackground and categoryText, then reports
    // descText, and the root cast never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
