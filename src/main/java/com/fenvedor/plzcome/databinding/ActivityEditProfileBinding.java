/*
 * Gives typed access to the views of the layout R.layout.activity_edit_profile through final
 * fields, so callers do not repeat lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind finds each required view by ID under the root and stops at the first one that is
 * absent. Only when every view is present does it call the private constructor, so each field of a
 * returned instance refers to a view that was found. The toolbar entry is held as a nested binding
 * built from the view found under the toolbar ID.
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
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenvedor.plzcome.R;

/**
 * Instances exist only through bind, because the constructor is private, and every field is final
 * and set once.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final CountryCodePicker ccpCountry;

  @NonNull
  public final TextView countryDef;

  @NonNull
  public final TextInputEditText createEventAddress;

  @NonNull
  public final ImageView gpsImage;

  @NonNull
  public final RelativeLayout layoutForm;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView nameProfile;

  @NonNull
  public final LinearLayout profileInfo;

  @NonNull
  public final PorterShapeImageView profilePic;

  /**
   * Unlike the other fields, this holds a nested binding object created by
   * PlzcomeDetailToolbarBinding.bind, not the bare view, so access to the toolbar goes through
   * that object.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final TextInputEditText xetSigninEmail;

  @NonNull
  public final TextInputEditText xetSigninMobile;

  @NonNull
  public final TextInputEditText xetSigninName;

  @NonNull
  public final TextInputEditText xetZip;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninAddress;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninEmail;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninMobile;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninName;

  @NonNull
  public final TextInputLayout xtxtlayoutSigninZip;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, which is why it is
   * reached only after every lookup in bind has succeeded.
   */
  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull CountryCodePicker ccp,
      @NonNull CountryCodePicker ccpCountry, @NonNull TextView countryDef,
      @NonNull TextInputEditText createEventAddress, @NonNull ImageView gpsImage,
      @NonNull RelativeLayout layoutForm, @NonNull RelativeLayout loaderLayout,
      @NonNull LinearLayout mobileLayout, @NonNull TextView nameProfile,
      @NonNull LinearLayout profileInfo, @NonNull PorterShapeImageView profilePic,
      @NonNull PlzcomeDetailToolbarBinding toolbar, @NonNull TextInputEditText xetSigninEmail,
      @NonNull TextInputEditText xetSigninMobile, @NonNull TextInputEditText xetSigninName,
      @NonNull TextInputEditText xetZip, @NonNull TextInputLayout xtxtlayoutSigninAddress,
      @NonNull TextInputLayout xtxtlayoutSigninEmail, @NonNull TextInputLayout xtxtlayoutSigninMobile,
      @NonNull TextInputLayout xtxtlayoutSigninName, @NonNull TextInputLayout xtxtlayoutSigninZip) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.ccp = ccp;
    this.ccpCountry = ccpCountry;
    this.countryDef = countryDef;
    this.createEventAddress = createEventAddress;
    this.gpsImage = gpsImage;
    this.layoutForm = layoutForm;
    this.loaderLayout = loaderLayout;
    this.mobileLayout = mobileLayout;
    this.nameProfile = nameProfile;
    this.profileInfo = profileInfo;
    this.profilePic = profilePic;
    this.toolbar = toolbar;
    this.xetSigninEmail = xetSigninEmail;
    this.xetSigninMobile = xetSigninMobile;
    this.xetSigninName = xetSigninName;
    this.xetZip = xetZip;
    this.xtxtlayoutSigninAddress = xtxtlayoutSigninAddress;
    this.xtxtlayoutSigninEmail = xtxtlayoutSigninEmail;
    this.xtxtlayoutSigninMobile = xtxtlayoutSigninMobile;
    this.xtxtlayoutSigninName = xtxtlayoutSigninName;
    this.xtxtlayoutSigninZip = xtxtlayoutSigninZip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so that the
    // root's layout parameters are generated for that parent's type. Attachment, when requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-view check applies to inflated roots and to
    // roots supplied by callers alike.
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Reaching the return at the end of this block is the only way to produce an instance. Any
    // break skips straight to the exception below, with id still holding the ID that failed; if
    // several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.address_layout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccpCountry;
      CountryCodePicker ccpCountry = rootView.findViewById(id);
      if (ccpCountry == null) {
        break missingId;
      }

      id = R.id.countryDef;
      TextView countryDef = rootView.findViewById(id);
      if (countryDef == null) {
        break missingId;
      }

      id = R.id.create_event_address;
      TextInputEditText createEventAddress = rootView.findViewById(id);
      if (createEventAddress == null) {
        break missingId;
      }

      id = R.id.gpsImage;
      ImageView gpsImage = rootView.findViewById(id);
      if (gpsImage == null) {
        break missingId;
      }

      id = R.id.layout_form;
      RelativeLayout layoutForm = rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.nameProfile;
      TextView nameProfile = rootView.findViewById(id);
      if (nameProfile == null) {
        break missingId;
      }

      id = R.id.profileInfo;
      LinearLayout profileInfo = rootView.findViewById(id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View and handed to the nested binding's bind only after the null check,
      // so an absent toolbar is reported here by its own ID.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.xet_signin_email;
      TextInputEditText xetSigninEmail = rootView.findViewById(id);
      if (xetSigninEmail == null) {
        break missingId;
      }

      id = R.id.xet_signin_mobile;
      TextInputEditText xetSigninMobile = rootView.findViewById(id);
      if (xetSigninMobile == null) {
        break missingId;
      }

      id = R.id.xet_signin_name;
      TextInputEditText xetSigninName = rootView.findViewById(id);
      if (xetSigninName == null) {
        break missingId;
      }

      id = R.id.xet_zip;
      TextInputEditText xetZip = rootView.findViewById(id);
      if (xetZip == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_address;
      TextInputLayout xtxtlayoutSigninAddress = rootView.findViewById(id);
      if (xtxtlayoutSigninAddress == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_email;
      TextInputLayout xtxtlayoutSigninEmail = rootView.findViewById(id);
      if (xtxtlayoutSigninEmail == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_mobile;
      TextInputLayout xtxtlayoutSigninMobile = rootView.findViewById(id);
      if (xtxtlayoutSigninMobile == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_name;
      TextInputLayout xtxtlayoutSigninName = rootView.findViewById(id);
      if (xtxtlayoutSigninName == null) {
        break missingId;
      }

      id = R.id.xtxtlayout_signin_zip;
      TextInputLayout xtxtlayoutSigninZip = rootView.findViewById(id);
      if (xtxtlayoutSigninZip == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view message.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, addressLayout, ccp,
          ccpCountry, countryDef, createEventAddress, gpsImage, layoutForm, loaderLayout,
          mobileLayout, nameProfile, profileInfo, profilePic, binding_toolbar, xetSigninEmail,
          xetSigninMobile, xetSigninName, xetZip, xtxtlayoutSigninAddress, xtxtlayoutSigninEmail,
          xtxtlayoutSigninMobile, xtxtlayoutSigninName, xtxtlayoutSigninZip);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form.
    // For example, if only xet_zip were absent, the seventeen earlier lookups succeed, id ends as
    // R.id.xet_zip, and the message ends in id/xet_zip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
