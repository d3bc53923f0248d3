/*
 * Wraps the fragment_phone_contacts layout in a holder of eleven typed child references plus its
 * RelativeLayout root. inflate builds the view tree and passes its root to bind. bind looks up
 * every child by id in a fixed order and returns the holder only when all are found; otherwise it
 * throws, naming the first absent id. The fields are final and set once in the private
 * constructor, so a holder always refers to one fixed view tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class FragmentPhoneContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addANewFriendToPlzcomeGuestList;

  @NonNull
  public final TextView addNewFriend;

  @NonNull
  public final CardView cardViewAddFriend;

  @NonNull
  public final RecyclerView contactsRecycler;

  @NonNull
  public final LinearLayout emptyMainLayout;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final RelativeLayout mainAddFriend;

  /**
   * Typed as PorterShapeImageView, so the profile_pic element must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PorterShapeImageView profilePic;

  @NonNull
  public final TextView youDonTHaveAnySelectedContacts;

  /**
   * Private: the only way to get an instance is bind, which calls this only after every lookup has
   * succeeded, so no field is ever null.
   */
  private FragmentPhoneContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addANewFriendToPlzcomeGuestList, @NonNull TextView addNewFriend,
      @NonNull CardView cardViewAddFriend, @NonNull RecyclerView contactsRecycler,
      @NonNull LinearLayout emptyMainLayout, @NonNull ImageView imageIcon,
      @NonNull RelativeLayout imgLayout, @NonNull RelativeLayout main1,
      @NonNull RelativeLayout mainAddFriend, @NonNull PorterShapeImageView profilePic,
      @NonNull TextView youDonTHaveAnySelectedContacts) {
    this.rootView = rootView;
    this.addANewFriendToPlzcomeGuestList = addANewFriendToPlzcomeGuestList;
    this.addNewFriend = addNewFriend;
    this.cardViewAddFriend = cardViewAddFriend;
    this.contactsRecycler = contactsRecycler;
    this.emptyMainLayout = emptyMainLayout;
    this.imageIcon = imageIcon;
    this.imgLayout = imgLayout;
    this.main1 = main1;
    this.mainAddFriend = mainAddFriend;
    this.profilePic = profilePic;
    this.youDonTHaveAnySelectedContacts = youDonTHaveAnySelectedContacts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater builds no LayoutParams for the root; the caller adds getRoot
   * to a container itself.
   */
  @NonNull
  public static FragmentPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_contacts, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, not only one made by inflate. rootView itself
   * must still be a RelativeLayout because of the cast in the final constructor call.
   */
  @NonNull
  public static FragmentPhoneContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block early on the first null lookup. Because id is assigned before each
    // lookup, it names the failing view once control reaches the code after the block.
    missingId: {
      id = R.id.add_a_new_friend_to_plzcome_guest_list;
      TextView addANewFriendToPlzcomeGuestList = rootView.findViewById(id);
      if (addANewFriendToPlzcomeGuestList == null) {
        break missingId;
      }

      id = R.id.add_new_friend;
      TextView addNewFriend = rootView.findViewById(id);
      if (addNewFriend == null) {
        break missingId;
      }

      id = R.id.card_view_addFriend;
      CardView cardViewAddFriend = rootView.findViewById(id);
      if (cardViewAddFriend == null) {
        break missingId;
      }

      id = R.id.contacts_recycler;
      RecyclerView contactsRecycler = rootView.findViewById(id);
      if (contactsRecycler == null) {
        break missingId;
      }

      id = R.id.emptyMainLayout;
      LinearLayout emptyMainLayout = rootView.findViewById(id);
      if (emptyMainLayout == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.main1;
      RelativeLayout main1 = rootView.findViewById(id);
      if (main1 == null) {
        break missingId;
      }

      id = R.id.mainAddFriend;
      RelativeLayout mainAddFriend = rootView.findViewById(id);
      if (mainAddFriend == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.you_don_t_have_any_selected_contacts;
      TextView youDonTHaveAnySelectedContacts = rootView.findViewById(id);
      if (youDonTHaveAnySelectedContacts == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast of rootView to
      // RelativeLayout happens here, after the searches.
      return new FragmentPhoneContactsBinding((RelativeLayout) rootView,
          addANewFriendToPlzcomeGuestList, addNewFriend, cardViewAddFriend, contactsRecycler,
          emptyMainLayout, imageIcon, imgLayout, main1, mainAddFriend, profilePic,
          youDonTHaveAnySelectedContacts);
    }
    // The name has the form package:type/entry, so a missing main1 gives "Missing required view
    // with ID: com.fenvedor.plzcome:id/main1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
