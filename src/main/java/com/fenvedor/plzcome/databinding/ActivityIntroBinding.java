/*
 * Binds the activity_intro layout, whose root must be a RelativeLayout, to five typed view fields.
 * inflate builds the tree and passes its root to bind. bind checks the five ids in order and
 * either throws a NullPointerException naming the first absent one or returns a binding whose
 * fields never change.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvedor.plzcome.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout footerSign;

  @NonNull
  public final TextView joinNowIntro;

  @NonNull
  public final TextView loginIntro;

  @NonNull
  public final LinearLayout welcomeSliderDots;

  @NonNull
  public final ViewPager welcomeViewPager;

  private ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout footerSign, @NonNull TextView joinNowIntro,
      @NonNull TextView loginIntro, @NonNull LinearLayout welcomeSliderDots,
      @NonNull ViewPager welcomeViewPager) {
    this.rootView = rootView;
    this.footerSign = footerSign;
    this.joinNowIntro = joinNowIntro;
    this.loginIntro = loginIntro;
    this.welcomeSliderDots = welcomeSliderDots;
    this.welcomeViewPager = welcomeViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without a container and nothing is attached.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so root is the layout's own top view; when attachToParent is
    // true, parent must not be null or addView below throws.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root and its descendants. The cast of rootView to RelativeLayout
   * happens only at the end, so a root of the wrong class surfaces as ClassCastException after all
   * five ids are found.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.footer_sign;
      RelativeLayout footerSign = rootView.findViewById(id);
      if (footerSign == null) {
        break missingId;
      }

      id = R.id.join_now_intro;
      TextView joinNowIntro = rootView.findViewById(id);
      if (joinNowIntro == null) {
        break missingId;
      }

      id = R.id.login_intro;
      TextView loginIntro = rootView.findViewById(id);
      if (loginIntro == null) {
        break missingId;
      }

      id = R.id.welcomeSliderDots;
      LinearLayout welcomeSliderDots = rootView.findViewById(id);
      if (welcomeSliderDots == null) {
        break missingId;
      }

      id = R.id.welcomeViewPager;
      ViewPager welcomeViewPager = rootView.findViewById(id);
      if (welcomeViewPager == null) {
        break missingId;
      }

      // Reached only if all five lookups returned non-null, which is what the NonNull fields rely
      // on.
      return new ActivityIntroBinding((RelativeLayout) rootView, footerSign, joinNowIntro,
          loginIntro, welcomeSliderDots, welcomeViewPager);
    }
    // For example, a layout without the pager yields "Missing required view with ID:
    // com.fenvedor.plzcome:id/welcomeViewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
