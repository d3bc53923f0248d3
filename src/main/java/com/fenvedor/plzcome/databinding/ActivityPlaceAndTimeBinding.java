/*
 * Binds the views of the activity_place_and_time layout to typed, final fields, so callers can
 * reach each widget without their own findViewById calls. Callers either use an inflate overload,
 * which inflates the layout and hands its root to bind, or pass an already inflated root straight
 * to bind. bind looks up each id in a fixed order and stops at the first view it cannot find,
 * throwing with that id's resource name. If every view is found, it builds the instance through
 * the private constructor. The toolbar entry is held as a nested PlzcomeDetailToolbarBinding
 * rather than a View, and no field changes after construction.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvedor.plzcome.R;

public final class ActivityPlaceAndTimeBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot. bind casts whatever root it
   * receives to RelativeLayout, so the layout's root element has to be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final RelativeLayout advancedLayout;

  @NonNull
  public final TextView advancedOptions;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView chooseDateTimeAndLocation;

  @NonNull
  public final TextView chooseEvent;

  @NonNull
  public final LinearLayout chooseEventLayout;

  @NonNull
  public final ImageView companyHelp;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final RelativeLayout createDateLayout;

  @NonNull
  public final RelativeLayout createEndTimeLayout;

  @NonNull
  public final TextInputEditText createEventAddress;

  @NonNull
  public final TextInputEditText createEventDate;

  @NonNull
  public final TextInputEditText createEventEndtime;

  @NonNull
  public final TextInputEditText createEventStarttime;

  @NonNull
  public final RelativeLayout createStartTimeLayout;

  @NonNull
  public final TextInputLayout createlayoutEventDate;

  @NonNull
  public final TextInputLayout createlayoutEventStarttime;

  @NonNull
  public final TextView doesThis;

  @NonNull
  public final ImageView dropdownArrow;

  @NonNull
  public final TextInputLayout endTimeInputLayout;

  @NonNull
  public final LinearLayout guestCompanyLayout;

  /**
   * Typed only as View, so only View methods are available on it without a cast; passSeparator is
   * typed the same way.
   */
  @NonNull
  public final View guestCompanySeparator;

  @NonNull
  public final RelativeLayout layoutForm;

  @NonNull
  public final ImageView locationIconPlaceTime;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final Button noCompany;

  @NonNull
  public final RelativeLayout passAdvancedLayout;

  @NonNull
  public final ImageView passHelp;

  @NonNull
  public final RelativeLayout passLayout;

  @NonNull
  public final Button passNoButton;

  @NonNull
  public final TextInputEditText passNumberEdit;

  @NonNull
  public final ImageView passNumberHelp;

  @NonNull
  public final TextInputLayout passNumberLayout;

  @NonNull
  public final View passSeparator;

  @NonNull
  public final Button passYesButton;

  @NonNull
  public final LinearLayout passYesNo;

  @NonNull
  public final ScrollView placeTimeScroll;

  @NonNull
  public final RelativeLayout pollLayout;

  @NonNull
  public final TextView previewTextview;

  @NonNull
  public final ImageView questionHelp;

  @NonNull
  public final TextView removeVoting;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so the caller must set
   * them after bind returns.
   */
  @NonNull
  public final RecyclerView selectedCalendarRecycler;

  @NonNull
  public final ImageView step1Image;

  /**
   * Not a view but the nested binding that bind builds from the view found under R.id.toolbar.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final TextView voteBestDay;

  @NonNull
  public final RelativeLayout voteBestLayout;

  @NonNull
  public final LinearLayout xtvEventNameLayout;

  @NonNull
  public final Button yesCompany;

  /**
   * Only bind calls this constructor, passing the root plus one argument per public field in
   * exactly this order. Many parameters share a type, such as several TextView and RelativeLayout
   * ones. Swapping two of them here or in bind still compiles but leaves fields pointing at the
   * wrong widgets.
   */
  private ActivityPlaceAndTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull RelativeLayout advancedLayout,
      @NonNull TextView advancedOptions, @NonNull TextView categoryName,
      @NonNull TextView chooseDateTimeAndLocation, @NonNull TextView chooseEvent,
      @NonNull LinearLayout chooseEventLayout, @NonNull ImageView companyHelp,
      @NonNull TextView companyText, @NonNull RelativeLayout createDateLayout,
      @NonNull RelativeLayout createEndTimeLayout, @NonNull TextInputEditText createEventAddress,
      @NonNull TextInputEditText createEventDate, @NonNull TextInputEditText createEventEndtime,
      @NonNull TextInputEditText createEventStarttime, @NonNull RelativeLayout createStartTimeLayout,
      @NonNull TextInputLayout createlayoutEventDate,
      @NonNull TextInputLayout createlayoutEventStarttime, @NonNull TextView doesThis,
      @NonNull ImageView dropdownArrow, @NonNull TextInputLayout endTimeInputLayout,
      @NonNull LinearLayout guestCompanyLayout, @NonNull View guestCompanySeparator,
      @NonNull RelativeLayout layoutForm, @NonNull ImageView locationIconPlaceTime,
      @NonNull RelativeLayout locationLayout, @NonNull Button noCompany,
      @NonNull RelativeLayout passAdvancedLayout, @NonNull ImageView passHelp,
      @NonNull RelativeLayout passLayout, @NonNull Button passNoButton,
      @NonNull TextInputEditText passNumberEdit, @NonNull ImageView passNumberHelp,
      @NonNull TextInputLayout passNumberLayout, @NonNull View passSeparator,
      @NonNull Button passYesButton, @NonNull LinearLayout passYesNo,
      @NonNull ScrollView placeTimeScroll, @NonNull RelativeLayout pollLayout,
      @NonNull TextView previewTextview, @NonNull ImageView questionHelp,
      @NonNull TextView removeVoting, @NonNull RecyclerView selectedCalendarRecycler,
      @NonNull ImageView step1Image, @NonNull PlzcomeDetailToolbarBinding toolbar,
      @NonNull TextView voteBestDay, @NonNull RelativeLayout voteBestLayout,
      @NonNull LinearLayout xtvEventNameLayout, @NonNull Button yesCompany) {
    // There are no null checks here because the @NonNull contract relies on bind having verified
    // every lookup before calling.
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.advancedLayout = advancedLayout;
    this.advancedOptions = advancedOptions;
    this.categoryName = categoryName;
    this.chooseDateTimeAndLocation = chooseDateTimeAndLocation;
    this.chooseEvent = chooseEvent;
    this.chooseEventLayout = chooseEventLayout;
    this.companyHelp = companyHelp;
    this.companyText = companyText;
    this.createDateLayout = createDateLayout;
    this.createEndTimeLayout = createEndTimeLayout;
    this.createEventAddress = createEventAddress;
    this.createEventDate = createEventDate;
    this.createEventEndtime = createEventEndtime;
    this.createEventStarttime = createEventStarttime;
    this.createStartTimeLayout = createStartTimeLayout;
    this.createlayoutEventDate = createlayoutEventDate;
    this.createlayoutEventStarttime = createlayoutEventStarttime;
    this.doesThis = doesThis;
    this.dropdownArrow = dropdownArrow;
    this.endTimeInputLayout = endTimeInputLayout;
    this.guestCompanyLayout = guestCompanyLayout;
    this.guestCompanySeparator = guestCompanySeparator;
    this.layoutForm = layoutForm;
    this.locationIconPlaceTime = locationIconPlaceTime;
    this.locationLayout = locationLayout;
    this.noCompany = noCompany;
    this.passAdvancedLayout = passAdvancedLayout;
    this.passHelp = passHelp;
    this.passLayout = passLayout;
    this.passNoButton = passNoButton;
    this.passNumberEdit = passNumberEdit;
    this.passNumberHelp = passNumberHelp;
    this.passNumberLayout = passNumberLayout;
    this.passSeparator = passSeparator;
    this.passYesButton = passYesButton;
    this.passYesNo = passYesNo;
    this.placeTimeScroll = placeTimeScroll;
    this.pollLayout = pollLayout;
    this.previewTextview = previewTextview;
    this.questionHelp = questionHelp;
    this.removeVoting = removeVoting;
    this.selectedCalendarRecycler = selectedCalendarRecycler;
    this.step1Image = step1Image;
    this.toolbar = toolbar;
    this.voteBestDay = voteBestDay;
    this.voteBestLayout = voteBestLayout;
    this.xtvEventNameLayout = xtvEventNameLayout;
    this.yesCompany = yesCompany;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout through a covariant
   * override so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent type from which to build layout params. The root's
   * layout_* attributes therefore are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityPlaceAndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceAndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type for
    // the root. Attachment is forced to false so that inflate returns the layout root itself
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_place_and_time, parent, false);
    // Attachment happens here instead. parent must be non-null whenever attachToParent is true,
    // because it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups whether or not the root was attached; any missing view throws from
    // bind before the caller receives a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceAndTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in order of field name, so when several views are absent only the earliest is
      // reported. For example, if both advancedLayout and yesCompany were missing, the message
      // would name advancedLayout's id.
      id = R.id.addressInputLayout;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view of another class under this id throws ClassCastException
      // instead of taking the missing-view path.
      TextInputLayout addressInputLayout = rootView.findViewById(id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.advancedLayout;
      // Each block repeats the same three steps: set id, look up, break on null. Adding a view
      // needs these steps, a field and a constructor parameter, all in matching order.
      RelativeLayout advancedLayout = rootView.findViewById(id);
      if (advancedLayout == null) {
        break missingId;
      }

      id = R.id.advancedOptions;
      TextView advancedOptions = rootView.findViewById(id);
      if (advancedOptions == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      // Layout ids mix snake_case and camelCase while the fields are camelCase, so when changing a
      // view, find it by its R.id name rather than by the field name.
      id = R.id.choose_date_time_and_location;
      TextView chooseDateTimeAndLocation = rootView.findViewById(id);
      if (chooseDateTimeAndLocation == null) {
        break missingId;
      }

      id = R.id.chooseEvent;
      TextView chooseEvent = rootView.findViewById(id);
      if (chooseEvent == null) {
        break missingId;
      }

      id = R.id.chooseEventLayout;
      LinearLayout chooseEventLayout = rootView.findViewById(id);
      if (chooseEventLayout == null) {
        break missingId;
      }

      id = R.id.companyHelp;
      ImageView companyHelp = rootView.findViewById(id);
      if (companyHelp == null) {
        break missingId;
      }

      id = R.id.companyText;
      TextView companyText = rootView.findViewById(id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.create_date_layout;
      RelativeLayout createDateLayout = rootView.findViewById(id);
      if (createDateLayout == null) {
        break missingId;
      }

      id = R.id.create_end_time_layout;
      RelativeLayout createEndTimeLayout = rootView.findViewById(id);
      if (createEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.create_event_address;
      TextInputEditText createEventAddress = rootView.findViewById(id);
      if (createEventAddress == null) {
        break missingId;
      }

      id = R.id.create_event_date;
      TextInputEditText createEventDate = rootView.findViewById(id);
      if (createEventDate == null) {
        break missingId;
      }

      id = R.id.create_event_endtime;
      TextInputEditText createEventEndtime = rootView.findViewById(id);
      if (createEventEndtime == null) {
        break missingId;
      }

      id = R.id.create_event_starttime;
      TextInputEditText createEventStarttime = rootView.findViewById(id);
      if (createEventStarttime == null) {
        break missingId;
      }

      id = R.id.create_start_time_layout;
      RelativeLayout createStartTimeLayout = rootView.findViewById(id);
      if (createStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.createlayout_event_date;
      TextInputLayout createlayoutEventDate = rootView.findViewById(id);
      if (createlayoutEventDate == null) {
        break missingId;
      }

      id = R.id.createlayout_event_starttime;
      TextInputLayout createlayoutEventStarttime = rootView.findViewById(id);
      if (createlayoutEventStarttime == null) {
        break missingId;
      }

      id = R.id.doesThis;
      TextView doesThis = rootView.findViewById(id);
      if (doesThis == null) {
        break missingId;
      }

      id = R.id.dropdownArrow;
      ImageView dropdownArrow = rootView.findViewById(id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.endTimeInputLayout;
      TextInputLayout endTimeInputLayout = rootView.findViewById(id);
      if (endTimeInputLayout == null) {
        break missingId;
      }

      id = R.id.guestCompanyLayout;
      LinearLayout guestCompanyLayout = rootView.findViewById(id);
      if (guestCompanyLayout == null) {
        break missingId;
      }

      id = R.id.guestCompanySeparator;
      View guestCompanySeparator = rootView.findViewById(id);
      if (guestCompanySeparator == null) {
        break missingId;
      }

      id = R.id.layout_form;
      RelativeLayout layoutForm = rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.location_icon_placeTime;
      ImageView locationIconPlaceTime = rootView.findViewById(id);
      if (locationIconPlaceTime == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.noCompany;
      Button noCompany = rootView.findViewById(id);
      if (noCompany == null) {
        break missingId;
      }

      id = R.id.pass_advanced_layout;
      RelativeLayout passAdvancedLayout = rootView.findViewById(id);
      if (passAdvancedLayout == null) {
        break missingId;
      }

      id = R.id.passHelp;
      ImageView passHelp = rootView.findViewById(id);
      if (passHelp == null) {
        break missingId;
      }

      id = R.id.passLayout;
      RelativeLayout passLayout = rootView.findViewById(id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.passNoButton;
      Button passNoButton = rootView.findViewById(id);
      if (passNoButton == null) {
        break missingId;
      }

      id = R.id.pass_number_edit;
      TextInputEditText passNumberEdit = rootView.findViewById(id);
      if (passNumberEdit == null) {
        break missingId;
      }

      id = R.id.pass_numberHelp;
      ImageView passNumberHelp = rootView.findViewById(id);
      if (passNumberHelp == null) {
        break missingId;
      }

      id = R.id.pass_number_layout;
      TextInputLayout passNumberLayout = rootView.findViewById(id);
      if (passNumberLayout == null) {
        break missingId;
      }

      id = R.id.passSeparator;
      View passSeparator = rootView.findViewById(id);
      if (passSeparator == null) {
        break missingId;
      }

      id = R.id.passYesButton;
      Button passYesButton = rootView.findViewById(id);
      if (passYesButton == null) {
        break missingId;
      }

      id = R.id.passYesNo;
      LinearLayout passYesNo = rootView.findViewById(id);
      if (passYesNo == null) {
        break missingId;
      }

      id = R.id.placeTimeScroll;
      ScrollView placeTimeScroll = rootView.findViewById(id);
      if (placeTimeScroll == null) {
        break missingId;
      }

      id = R.id.pollLayout;
      RelativeLayout pollLayout = rootView.findViewById(id);
      if (pollLayout == null) {
        break missingId;
      }

      id = R.id.preview_textview;
      TextView previewTextview = rootView.findViewById(id);
      if (previewTextview == null) {
        break missingId;
      }

      id = R.id.questionHelp;
      ImageView questionHelp = rootView.findViewById(id);
      if (questionHelp == null) {
        break missingId;
      }

      id = R.id.removeVoting;
      TextView removeVoting = rootView.findViewById(id);
      if (removeVoting == null) {
        break missingId;
      }

      id = R.id.selectedCalendarRecycler;
      RecyclerView selectedCalendarRecycler = rootView.findViewById(id);
      if (selectedCalendarRecycler == null) {
        break missingId;
      }

      id = R.id.step1Image;
      ImageView step1Image = rootView.findViewById(id);
      if (step1Image == null) {
        break missingId;
      }

      // Looked up as a plain View, since no cast is needed before it is handed to
      // PlzcomeDetailToolbarBinding.bind.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the lookup sequence. Anything it throws escapes
      // before voteBestDay and the later views are checked, and that failure does not reach the
      // message below.
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.voteBestDay;
      TextView voteBestDay = rootView.findViewById(id);
      if (voteBestDay == null) {
        break missingId;
      }

      id = R.id.voteBestLayout;
      RelativeLayout voteBestLayout = rootView.findViewById(id);
      if (voteBestLayout == null) {
        break missingId;
      }

      id = R.id.xtv_event_name_layout;
      LinearLayout xtvEventNameLayout = rootView.findViewById(id);
      if (xtvEventNameLayout == null) {
        break missingId;
      }

      id = R.id.yesCompany;
      Button yesCompany = rootView.findViewById(id);
      if (yesCompany == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a RelativeLayout fails with
      // ClassCastException only after every lookup has succeeded.
      return new ActivityPlaceAndTimeBinding((RelativeLayout) rootView, addressInputLayout,
          advancedLayout, advancedOptions, categoryName, chooseDateTimeAndLocation, chooseEvent,
          chooseEventLayout, companyHelp, companyText, createDateLayout, createEndTimeLayout,
          createEventAddress, createEventDate, createEventEndtime, createEventStarttime,
          createStartTimeLayout, createlayoutEventDate, createlayoutEventStarttime, doesThis,
          dropdownArrow, endTimeInputLayout, guestCompanyLayout, guestCompanySeparator, layoutForm,
          locationIconPlaceTime, locationLayout, noCompany, passAdvancedLayout, passHelp,
          passLayout, passNoButton, passNumberEdit, passNumberHelp, passNumberLayout, passSeparator,
          passYesButton, passYesNo, placeTimeScroll, pollLayout, previewTextview, questionHelp,
          removeVoting, selectedCalendarRecycler, step1Image, binding_toolbar, voteBestDay,
          voteBestLayout, xtvEventNameLayout, yesCompany);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // package:type/entry form, which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind are not forced to
    // handle it. A mismatch between this class and the layout shows up at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
