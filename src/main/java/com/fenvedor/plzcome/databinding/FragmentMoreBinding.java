/*
 * Gives typed access to the views of the fragment_more layout, whose root must be a FrameLayout.
 * inflate builds the tree and passes it to bind. bind checks each required id in a fixed order,
 * wraps the toolbar subtree in a nested PlzcomeDetailHeaderBinding, and hands everything to the
 * private constructor. The moreReplace field is the root itself, not a looked-up child, and a
 * missing id makes bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final FrameLayout moreReplace;

  @NonNull
  public final LinearLayout profileDetailsLayout;

  @NonNull
  public final PorterShapeImageView profilePic;

  /**
   * A nested binding for the included header layout, so the header's own views are reached through
   * it and not through this class.
   */
  @NonNull
  public final PlzcomeDetailHeaderBinding toolbar;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView xtvEditProfile;

  @NonNull
  public final TextView xtvMoreAboutus;

  @NonNull
  public final TextView xtvMoreChangepassword;

  @NonNull
  public final TextView xtvMoreLanguageSetting;

  @NonNull
  public final TextView xtvMorePermissionsData;

  @NonNull
  public final TextView xtvMorePrivacyPolicy;

  @NonNull
  public final TextView xtvMoreSignout;

  @NonNull
  public final TextView xtvMoreTimeFormat;

  /**
   * Only bind calls this, and only once every lookup has succeeded. Arguments must stay in the
   * order bind passes them, as most share the TextView type.
   */
  private FragmentMoreBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout logoLayout,
      @NonNull FrameLayout moreReplace, @NonNull LinearLayout profileDetailsLayout,
      @NonNull PorterShapeImageView profilePic, @NonNull PlzcomeDetailHeaderBinding toolbar,
      @NonNull TextView tvProfileEmail, @NonNull TextView tvProfileName,
      @NonNull TextView xtvEditProfile, @NonNull TextView xtvMoreAboutus,
      @NonNull TextView xtvMoreChangepassword, @NonNull TextView xtvMoreLanguageSetting,
      @NonNull TextView xtvMorePermissionsData, @NonNull TextView xtvMorePrivacyPolicy,
      @NonNull TextView xtvMoreSignout, @NonNull TextView xtvMoreTimeFormat) {
    this.rootView = rootView;
    this.logoLayout = logoLayout;
    this.moreReplace = moreReplace;
    this.profileDetailsLayout = profileDetailsLayout;
    this.profilePic = profilePic;
    this.toolbar = toolbar;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
    this.xtvEditProfile = xtvEditProfile;
    this.xtvMoreAboutus = xtvMoreAboutus;
    this.xtvMoreChangepassword = xtvMoreChangepassword;
    this.xtvMoreLanguageSetting = xtvMoreLanguageSetting;
    this.xtvMorePermissionsData = xtvMorePermissionsData;
    this.xtvMorePrivacyPolicy = xtvMorePrivacyPolicy;
    this.xtvMoreSignout = xtvMoreSignout;
    this.xtvMoreTimeFormat = xtvMoreTimeFormat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters are derived for the root and the tree is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the inflated FrameLayout; with attachToRoot true, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before every lookup, so a break leaves this block with the failing id. The return
    // inside is reached only when all fourteen lookups find their view.
    missingId: {
      id = R.id.logo_layout;
      RelativeLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      // The cast leaves id unchanged. A root that is not a FrameLayout throws ClassCastException
      // here, once logo_layout has been found.
      FrameLayout moreReplace = (FrameLayout) rootView;

      id = R.id.profile_details_layout;
      LinearLayout profileDetailsLayout = rootView.findViewById(id);
      if (profileDetailsLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it only serves as the root handed to the nested header
      // binding below.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids of this layout are checked, so its own
      // checks come first.
      PlzcomeDetailHeaderBinding binding_toolbar = PlzcomeDetailHeaderBinding.bind(toolbar);

      id = R.id.tv_profile_email;
      TextView tvProfileEmail = rootView.findViewById(id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.xtv_edit_profile;
      TextView xtvEditProfile = rootView.findViewById(id);
      if (xtvEditProfile == null) {
        break missingId;
      }

      id = R.id.xtv_more_aboutus;
      TextView xtvMoreAboutus = rootView.findViewById(id);
      if (xtvMoreAboutus == null) {
        break missingId;
      }

      id = R.id.xtv_more_changepassword;
      TextView xtvMoreChangepassword = rootView.findViewById(id);
      if (xtvMoreChangepassword == null) {
        break missingId;
      }

      id = R.id.xtv_more_language_setting;
      TextView xtvMoreLanguageSetting = rootView.findViewById(id);
      if (xtvMoreLanguageSetting == null) {
        break missingId;
      }

      id = R.id.xtv_more_permissions_data;
      TextView xtvMorePermissionsData = rootView.findViewById(id);
      if (xtvMorePermissionsData == null) {
        break missingId;
      }

      id = R.id.xtv_more_privacyPolicy;
      TextView xtvMorePrivacyPolicy = rootView.findViewById(id);
      if (xtvMorePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.xtv_more_signout;
      TextView xtvMoreSignout = rootView.findViewById(id);
      if (xtvMoreSignout == null) {
        break missingId;
      }

      id = R.id.xtv_more_time_format;
      TextView xtvMoreTimeFormat = rootView.findViewById(id);
      if (xtvMoreTimeFormat == null) {
        break missingId;
      }

      return new FragmentMoreBinding((FrameLayout) rootView, logoLayout, moreReplace,
          profileDetailsLayout, profilePic, binding_toolbar, tvProfileEmail, tvProfileName,
          xtvEditProfile, xtvMoreAboutus, xtvMoreChangepassword, xtvMoreLanguageSetting,
          xtvMorePermissionsData, xtvMorePrivacyPolicy, xtvMoreSignout, xtvMoreTimeFormat);
    }
    // Reached only after a break; getResourceName maps the failing id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never hand back a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
