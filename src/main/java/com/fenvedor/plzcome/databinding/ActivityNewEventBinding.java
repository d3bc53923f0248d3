/*
 * Binds the root and thirty-eight required child views of the activity_new_event layout into typed
 * public fields. Callers inflate through either inflate overload, or pass an existing root to
 * bind. bind looks up each child by id in a fixed order, from add_a_link to xet_event_name, and
 * wraps the toolbar child in a PlzcomeDetailToolbarBinding. It then passes everything to the
 * private constructor in one call. Because the lookup stops at the first absent id, a layout that
 * lacks several views reports only the earliest one. The finished binding holds final references,
 * so a caller can read fields at any time after bind returns without re-checking for null.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

/**
 * Only bind creates instances, through the private constructor. Every public field is therefore
 * final and non-null for the life of the binding.
 */
public final class ActivityNewEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addALink;

  @NonNull
  public final LinearLayout addLink;

  @NonNull
  public final TextView category;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView changeCategory;

  @NonNull
  public final TextView changeEventType;

  @NonNull
  public final TextView chooseEvent;

  @NonNull
  public final LinearLayout chooseEventLayout;

  @NonNull
  public final TextView editEventCategory;

  @NonNull
  public final TextView editEventType;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final RelativeLayout eventTypeLayout;

  @NonNull
  public final ImageView imageIcn;

  @NonNull
  public final ImageView imageInvitation;

  @NonNull
  public final RelativeLayout imageInvitationLayout;

  @NonNull
  public final TextView invitationPicture;

  @NonNull
  public final TextView inviteMessage;

  @NonNull
  public final RelativeLayout layoutForm;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView previewInvitationStep1;

  @NonNull
  public final ImageView questionHelpSubCategory;

  /**
   * Declared as plain View, so using it as any specific widget needs a cast at the call site.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView step1Image;

  /**
   * Holds a nested binding rather than the raw toolbar view, found under the id toolbar.
   */
  @NonNull
  public final PlzcomeDetailToolbarBinding toolbar;

  /**
   * First of five EditText fields, urlEditText through urlEditText4. Each has a urlNameText field
   * with the same suffix, and all ten ids must exist in the layout or bind throws.
   */
  @NonNull
  public final EditText urlEditText;

  @NonNull
  public final EditText urlEditText1;

  @NonNull
  public final EditText urlEditText2;

  @NonNull
  public final EditText urlEditText3;

  @NonNull
  public final EditText urlEditText4;

  @NonNull
  public final EditText urlNameText;

  @NonNull
  public final EditText urlNameText1;

  @NonNull
  public final EditText urlNameText2;

  @NonNull
  public final EditText urlNameText3;

  @NonNull
  public final EditText urlNameText4;

  /**
   * The last two fields are checked last in bind. Removing either from the layout still fails
   * binding, after all earlier views and the toolbar binding have been resolved.
   */
  @NonNull
  public final EditText xetEventMessage;

  @NonNull
  public final EditText xetEventName;

  private ActivityNewEventBinding(@NonNull RelativeLayout rootView, @NonNull TextView addALink,
      @NonNull LinearLayout addLink, @NonNull TextView category,
      @NonNull RelativeLayout categoryLayout, @NonNull TextView categoryName,
      @NonNull TextView changeCategory, @NonNull TextView changeEventType,
      @NonNull TextView chooseEvent, @NonNull LinearLayout chooseEventLayout,
      @NonNull TextView editEventCategory, @NonNull TextView editEventType,
      @NonNull TextView eventName, @NonNull TextView eventType,
      @NonNull RelativeLayout eventTypeLayout, @NonNull ImageView imageIcn,
      @NonNull ImageView imageInvitation, @NonNull RelativeLayout imageInvitationLayout,
      @NonNull TextView invitationPicture, @NonNull TextView inviteMessage,
      @NonNull RelativeLayout layoutForm, @NonNull LinearLayout parentLayout,
      @NonNull TextView previewInvitationStep1, @NonNull ImageView questionHelpSubCategory,
      @NonNull View separator, @NonNull ImageView step1Image,
      @NonNull PlzcomeDetailToolbarBinding toolbar, @NonNull EditText urlEditText,
      @NonNull EditText urlEditText1, @NonNull EditText urlEditText2, @NonNull EditText urlEditText3,
      @NonNull EditText urlEditText4, @NonNull EditText urlNameText, @NonNull EditText urlNameText1,
      @NonNull EditText urlNameText2, @NonNull EditText urlNameText3, @NonNull EditText urlNameText4,
      @NonNull EditText xetEventMessage, @NonNull EditText xetEventName) {
    this.rootView = rootView;
    this.addALink = addALink;
    this.addLink = addLink;
    this.category = category;
    this.categoryLayout = categoryLayout;
    this.categoryName = categoryName;
    this.changeCategory = changeCategory;
    this.changeEventType = changeEventType;
    this.chooseEvent = chooseEvent;
    this.chooseEventLayout = chooseEventLayout;
    this.editEventCategory = editEventCategory;
    this.editEventType = editEventType;
    this.eventName = eventName;
    this.eventType = eventType;
    this.eventTypeLayout = eventTypeLayout;
    this.imageIcn = imageIcn;
    this.imageInvitation = imageInvitation;
    this.imageInvitationLayout = imageInvitationLayout;
    this.invitationPicture = invitationPicture;
    this.inviteMessage = inviteMessage;
    this.layoutForm = layoutForm;
    this.parentLayout = parentLayout;
    this.previewInvitationStep1 = previewInvitationStep1;
    this.questionHelpSubCategory = questionHelpSubCategory;
    this.separator = separator;
    this.step1Image = step1Image;
    this.toolbar = toolbar;
    this.urlEditText = urlEditText;
    this.urlEditText1 = urlEditText1;
    this.urlEditText2 = urlEditText2;
    this.urlEditText3 = urlEditText3;
    this.urlEditText4 = urlEditText4;
    this.urlNameText = urlNameText;
    this.urlNameText1 = urlNameText1;
    this.urlNameText2 = urlNameText2;
    this.urlNameText3 = urlNameText3;
    this.urlNameText4 = urlNameText4;
    this.xetEventMessage = xetEventMessage;
    this.xetEventName = xetEventName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, which bind needs.
    // Attachment then happens by hand through addView, and a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_new_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEventBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw below it holds the id whose view was not found.
    int id;
    // Labeled block used as an early exit. A break skips construction and lands on the error path,
    // and normal completion returns from inside the block.
    missingId: {
      // Lookups search the whole tree under rootView. Ids mix snake_case and camelCase, so each
      // constant must match the layout's id exactly, not the field name.
      id = R.id.add_a_link;
      TextView addALink = rootView.findViewById(id);
      if (addALink == null) {
        break missingId;
      }

      id = R.id.addLink;
      LinearLayout addLink = rootView.findViewById(id);
      if (addLink == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.changeCategory;
      TextView changeCategory = rootView.findViewById(id);
      if (changeCategory == null) {
        break missingId;
      }

      id = R.id.changeEventType;
      TextView changeEventType = rootView.findViewById(id);
      if (changeEventType == null) {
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

      id = R.id.edit_event_category;
      TextView editEventCategory = rootView.findViewById(id);
      if (editEventCategory == null) {
        break missingId;
      }

      id = R.id.edit_event_type;
      TextView editEventType = rootView.findViewById(id);
      if (editEventType == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = rootView.findViewById(id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.eventTypeLayout;
      RelativeLayout eventTypeLayout = rootView.findViewById(id);
      if (eventTypeLayout == null) {
        break missingId;
      }

      id = R.id.image_icn;
      ImageView imageIcn = rootView.findViewById(id);
      if (imageIcn == null) {
        break missingId;
      }

      id = R.id.imageInvitation;
      ImageView imageInvitation = rootView.findViewById(id);
      if (imageInvitation == null) {
        break missingId;
      }

      id = R.id.imageInvitationLayout;
      RelativeLayout imageInvitationLayout = rootView.findViewById(id);
      if (imageInvitationLayout == null) {
        break missingId;
      }

      id = R.id.invitation_picture;
      TextView invitationPicture = rootView.findViewById(id);
      if (invitationPicture == null) {
        break missingId;
      }

      id = R.id.invite_message;
      TextView inviteMessage = rootView.findViewById(id);
      if (inviteMessage == null) {
        break missingId;
      }

      id = R.id.layout_form;
      RelativeLayout layoutForm = rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      // The id is spelled parent_Layout with a capital L while the field is parentLayout. Renaming
      // the id in the layout requires changing this constant too.
      id = R.id.parent_Layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.previewInvitationStep1;
      TextView previewInvitationStep1 = rootView.findViewById(id);
      if (previewInvitationStep1 == null) {
        break missingId;
      }

      id = R.id.questionHelpSubCategory;
      ImageView questionHelpSubCategory = rootView.findViewById(id);
      if (questionHelpSubCategory == null) {
        break missingId;
      }

      id = R.id.separator;
      // Fetched as a generic View, matching the field's type, so any widget type in the layout
      // satisfies it.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.step1Image;
      ImageView step1Image = rootView.findViewById(id);
      if (step1Image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the presence of this view is checked here. Its contents are resolved by
      // PlzcomeDetailToolbarBinding.bind on the next line, before the remaining lookups continue.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailToolbarBinding binding_toolbar = PlzcomeDetailToolbarBinding.bind(toolbar);

      // Lookups resume after the toolbar is bound. A missing url field therefore still aborts the
      // whole binding, and the already built toolbar binding is discarded.
      id = R.id.url_edit_text;
      EditText urlEditText = rootView.findViewById(id);
      if (urlEditText == null) {
        break missingId;
      }

      id = R.id.url_edit_text1;
      EditText urlEditText1 = rootView.findViewById(id);
      if (urlEditText1 == null) {
        break missingId;
      }

      id = R.id.url_edit_text2;
      EditText urlEditText2 = rootView.findViewById(id);
      if (urlEditText2 == null) {
        break missingId;
      }

      id = R.id.url_edit_text3;
      EditText urlEditText3 = rootView.findViewById(id);
      if (urlEditText3 == null) {
        break missingId;
      }

      id = R.id.url_edit_text4;
      EditText urlEditText4 = rootView.findViewById(id);
      if (urlEditText4 == null) {
        break missingId;
      }

      id = R.id.url_name_text;
      EditText urlNameText = rootView.findViewById(id);
      if (urlNameText == null) {
        break missingId;
      }

      id = R.id.url_name_text1;
      EditText urlNameText1 = rootView.findViewById(id);
      if (urlNameText1 == null) {
        break missingId;
      }

      id = R.id.url_name_text2;
      EditText urlNameText2 = rootView.findViewById(id);
      if (urlNameText2 == null) {
        break missingId;
      }

      id = R.id.url_name_text3;
      EditText urlNameText3 = rootView.findViewById(id);
      if (urlNameText3 == null) {
        break missingId;
      }

      id = R.id.url_name_text4;
      EditText urlNameText4 = rootView.findViewById(id);
      if (urlNameText4 == null) {
        break missingId;
      }

      id = R.id.xet_event_message;
      EditText xetEventMessage = rootView.findViewById(id);
      if (xetEventMessage == null) {
        break missingId;
      }

      id = R.id.xet_event_name;
      EditText xetEventName = rootView.findViewById(id);
      if (xetEventName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type,
      // TextView or EditText, so a swapped pair would compile and silently bind the wrong view to
      // a field.
      return new ActivityNewEventBinding((RelativeLayout) rootView, addALink, addLink, category,
          categoryLayout, categoryName, changeCategory, changeEventType, chooseEvent,
          chooseEventLayout, editEventCategory, editEventType, eventName, eventType, eventTypeLayout,
          imageIcn, imageInvitation, imageInvitationLayout, invitationPicture, inviteMessage,
          layoutForm, parentLayout, previewInvitationStep1, questionHelpSubCategory, separator,
          step1Image, binding_toolbar, urlEditText, urlEditText1, urlEditText2, urlEditText3,
          urlEditText4, urlNameText, urlNameText1, urlNameText2, urlNameText3, urlNameText4,
          xetEventMessage, xetEventName);
    }
    // Example: if both add_a_link and xet_event_name are absent, the break happens at the first
    // lookup. id still equals R.id.add_a_link, and the message ends with
    // com.fenvedor.plzcome:id/add_a_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
