/*
 * Binds the activity_language layout, with a RelativeLayout root, to image, text and layout views
 * under Danish and English ids, a nested toolbar binding and a plain View. inflate produces the
 * tree, and bind checks nine ids in a fixed order. The first absent id ends binding with a
 * NullPointerException naming it; otherwise the private constructor stores every reference in
 * final fields.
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

import com.fenvedor.plzcome.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addToCalendar;

  @NonNull
  public final ImageView danishImg;

  @NonNull
  public final RelativeLayout danishLayout;

  @NonNull
  public final TextView danishText;

  @NonNull
  public final ImageView englishImg;

  @NonNull
  public final RelativeLayout englishLayout;

  @NonNull
  public final TextView englishText;

  /**
   * A wrapper built by PlzcomeDetailToolbarBinding.bind from the view under R.id.toolbar, not that
   * view itself.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  /**
   * Declared as plain View, so any view class under R.id.view passes; there is no cast to a
   * subtype.
   */
  @NonNull
  public final View view;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addToCalendar, @NonNull ImageView danishImg,
      @NonNull RelativeLayout danishLayout, @NonNull TextView danishText,
      @NonNull ImageView englishImg, @NonNull RelativeLayout englishLayout,
      @NonNull TextView englishText, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.danishImg = danishImg;
    this.danishLayout = danishLayout;
    this.danishText = danishText;
    this.englishImg = englishImg;
    this.englishLayout = englishLayout;
    this.englishText = englishText;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view; a true attachToParent with a null
    // parent makes addView below throw.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // The order of lookups picks which id is reported: with both danish_img and view missing,
    // danish_img is named.
    missingId: {
      id = R.id.add_to_calendar;
      RelativeLayout addToCalendar = rootView.findViewById(id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.danish_img;
      ImageView danishImg = rootView.findViewById(id);
      if (danishImg == null) {
        break missingId;
      }

      id = R.id.danish_layout;
      RelativeLayout danishLayout = rootView.findViewById(id);
      if (danishLayout == null) {
        break missingId;
      }

      id = R.id.danish_text;
      TextView danishText = rootView.findViewById(id);
      if (danishText == null) {
        break missingId;
      }

      id = R.id.english_img;
      ImageView englishImg = rootView.findViewById(id);
      if (englishImg == null) {
        break missingId;
      }

      id = R.id.english_layout;
      RelativeLayout englishLayout = rootView.findViewById(id);
      if (englishLayout == null) {
        break missingId;
      }

      id = R.id.english_text;
      TextView englishText = rootView.findViewById(id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as View because only the nested bind consumes it.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the R.id.view lookup, so an exception from the nested bind surfaces first even
      // when view is also missing. A missing view is reported only once the toolbar binds.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all nine lookups succeed.
      return new ActivityLanguageBinding((RelativeLayout) rootView, addToCalendar, danishImg,
          danishLayout, danishText, englishImg, englishLayout, englishText, binding_toolbar, view);
    }
    // For example, dropping the English label yields "Missing required view with ID:
    // com.fenvedor.plzcome:id/english_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
