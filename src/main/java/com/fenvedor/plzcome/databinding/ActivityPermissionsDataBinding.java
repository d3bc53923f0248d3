/*
 * Gives code a typed holder for the children of one inflated layout whose root is a LinearLayout.
 * Callers either call inflate, which builds the view tree and passes it to bind, or call bind
 * directly on a tree they already have. bind looks up every child by resource ID and wraps the
 * toolbar child in its own nested binding. If any child is missing, bind throws a
 * NullPointerException that names that ID. Otherwise it hands every reference to the private
 * constructor, and the fields then stay fixed for the life of the object.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * Keeps the child references found once in bind, so callers read fields instead of repeating
 * findViewById on every access.
 */
public final class ActivityPermissionsDataBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessMyContact;

  @NonNull
  public final TextView emailPermission;

  @NonNull
  public final TextView myDataInPlzcome;

  @NonNull
  public final TextView phonePermission;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TextView sendPartyInspirations;

  @NonNull
  public final CheckBox sendPartyInspireChk;

  @NonNull
  public final TextView sendPushMessage;

  @NonNull
  public final CheckBox sendPushMsgChk;

  @NonNull
  public final CheckBox sendSmsMsgChk;

  @NonNull
  public final CheckBox sendSpecialPromossionChk;

  @NonNull
  public final TextView specialPromotionalOffer;

  /**
   * Holds a nested binding rather than a view; it is built in bind from the child whose ID is
   * toolbar.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  @NonNull
  public final CheckBox updateAccessContactChk;

  @NonNull
  public final CheckBox updateFeatureChk;

  @NonNull
  public final TextView updateNewFeatures;

  @NonNull
  public final Button xbtnDelete;

  @NonNull
  public final TextView xtvSeeAllData;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has found its view; no field can be null.
   */
  private ActivityPermissionsDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessMyContact, @NonNull TextView emailPermission,
      @NonNull TextView myDataInPlzcome, @NonNull TextView phonePermission,
      @NonNull TextView sendMsg, @NonNull TextView sendPartyInspirations,
      @NonNull CheckBox sendPartyInspireChk, @NonNull TextView sendPushMessage,
      @NonNull CheckBox sendPushMsgChk, @NonNull CheckBox sendSmsMsgChk,
      @NonNull CheckBox sendSpecialPromossionChk, @NonNull TextView specialPromotionalOffer,
      @NonNull PlzcomeDetailToolbarBinding toolbar, @NonNull CheckBox updateAccessContactChk,
      @NonNull CheckBox updateFeatureChk, @NonNull TextView updateNewFeatures,
      @NonNull Button xbtnDelete, @NonNull TextView xtvSeeAllData) {
    this.rootView = rootView;
    this.accessMyContact = accessMyContact;
    this.emailPermission = emailPermission;
    this.myDataInPlzcome = myDataInPlzcome;
    this.phonePermission = phonePermission;
    this.sendMsg = sendMsg;
    this.sendPartyInspirations = sendPartyInspirations;
    this.sendPartyInspireChk = sendPartyInspireChk;
    this.sendPushMessage = sendPushMessage;
    this.sendPushMsgChk = sendPushMsgChk;
    this.sendSmsMsgChk = sendSmsMsgChk;
    this.sendSpecialPromossionChk = sendSpecialPromossionChk;
    this.specialPromotionalOffer = specialPromotionalOffer;
    this.toolbar = toolbar;
    this.updateAccessContactChk = updateAccessContactChk;
    this.updateFeatureChk = updateFeatureChk;
    this.updateNewFeatures = updateNewFeatures;
    this.xbtnDelete = xbtnDelete;
    this.xtvSeeAllData = xtvSeeAllData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. This way the returned
    // root is the layout's own root, not the parent. The parent, when given, still supplies layout
    // params. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_permissions_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers that inflate the layout themselves.
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsDataBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by ID.
    int id;
    // Any break jumps past the return to the error lines below, and id still holds the ID last
    // tried. For example, if email_permission is absent, access_my_contact is found, id is then
    // set to R.id.email_permission, the lookup returns null, and the exception message names
    // email_permission. The order of lookups therefore decides which ID is reported when several
    // are missing.
    missingId: {
      id = R.id.access_my_contact;
      TextView accessMyContact = rootView.findViewById(id);
      if (accessMyContact == null) {
        break missingId;
      }

      id = R.id.email_permission;
      TextView emailPermission = rootView.findViewById(id);
      if (emailPermission == null) {
        break missingId;
      }

      id = R.id.my_data_in_plzcome;
      TextView myDataInPlzcome = rootView.findViewById(id);
      if (myDataInPlzcome == null) {
        break missingId;
      }

      id = R.id.phone_permission;
      TextView phonePermission = rootView.findViewById(id);
      if (phonePermission == null) {
        break missingId;
      }

      id = R.id.send_msg;
      TextView sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.send_party_inspirations;
      TextView sendPartyInspirations = rootView.findViewById(id);
      if (sendPartyInspirations == null) {
        break missingId;
      }

      id = R.id.send_party_inspire_chk;
      CheckBox sendPartyInspireChk = rootView.findViewById(id);
      if (sendPartyInspireChk == null) {
        break missingId;
      }

      id = R.id.send_push_message;
      TextView sendPushMessage = rootView.findViewById(id);
      if (sendPushMessage == null) {
        break missingId;
      }

      id = R.id.send_push_msg_chk;
      CheckBox sendPushMsgChk = rootView.findViewById(id);
      if (sendPushMsgChk == null) {
        break missingId;
      }

      id = R.id.send_sms_msg_chk;
      CheckBox sendSmsMsgChk = rootView.findViewById(id);
      if (sendSmsMsgChk == null) {
        break missingId;
      }

      id = R.id.send_special_promossion_chk;
      CheckBox sendSpecialPromossionChk = rootView.findViewById(id);
      if (sendSpecialPromossionChk == null) {
        break missingId;
      }

      id = R.id.special_promotional_offer;
      TextView specialPromotionalOffer = rootView.findViewById(id);
      if (specialPromotionalOffer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View and handed to the nested binding's bind, which runs its own child
      // lookups and its own missing-view check.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      id = R.id.update_access_contact_chk;
      CheckBox updateAccessContactChk = rootView.findViewById(id);
      if (updateAccessContactChk == null) {
        break missingId;
      }

      id = R.id.update_feature_chk;
      CheckBox updateFeatureChk = rootView.findViewById(id);
      if (updateFeatureChk == null) {
        break missingId;
      }

      id = R.id.update_new_features;
      TextView updateNewFeatures = rootView.findViewById(id);
      if (updateNewFeatures == null) {
        break missingId;
      }

      id = R.id.xbtn_delete;
      Button xbtnDelete = rootView.findViewById(id);
      if (xbtnDelete == null) {
        break missingId;
      }

      id = R.id.xtv_see_all_data;
      TextView xtvSeeAllData = rootView.findViewById(id);
      if (xtvSeeAllData == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the view
      // given to bind is not a LinearLayout.
      return new ActivityPermissionsDataBinding((LinearLayout) rootView, accessMyContact,
          emailPermission, myDataInPlzcome, phonePermission, sendMsg, sendPartyInspirations,
          sendPartyInspireChk, sendPushMessage, sendPushMsgChk, sendSmsMsgChk,
          sendSpecialPromossionChk, specialPromotionalOffer, binding_toolbar, updateAccessContactChk,
          updateFeatureChk, updateNewFeatures, xbtnDelete, xtvSeeAllData);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses a NullPointerException so that a missing required view fails at bind time, rather than
    // later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
