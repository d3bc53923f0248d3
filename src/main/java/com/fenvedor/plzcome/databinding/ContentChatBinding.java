/*
 * Gives typed, non-null access to the fourteen named views of the content_chat layout and to its
 * LinearLayout root. Both inflate overloads inflate the layout and pass the resulting root to
 * bind, which looks up each view by id in a fixed order. bind either builds the binding from all
 * of them or throws on the first one it cannot find. Callers then read the public final fields and
 * getRoot. Nothing is looked up again after construction, so every field stays tied to the one
 * view tree that was passed to bind.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.R;

public final class ContentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteReceive;

  @NonNull
  public final ImageView deleteSend;

  @NonNull
  public final LinearLayout layoutRecieve;

  @NonNull
  public final ImageView msgGifReceive;

  @NonNull
  public final ImageView msgGifSend;

  @NonNull
  public final LinearLayout msgSend;

  @NonNull
  public final TextView nameReceive;

  @NonNull
  public final TextView nameSend;

  @NonNull
  public final PorterShapeImageView profilePic;

  /**
   * A second PorterShapeImageView, found under id profile_pic1. It is separate from profilePic and
   * both must be present.
   */
  @NonNull
  public final PorterShapeImageView profilePic1;

  @NonNull
  public final TextView receivedDate;

  @NonNull
  public final TextView sentDate;

  @NonNull
  public final TextView xtvMessages;

  @NonNull
  public final TextView xtvMessagesReply;

  /**
   * Private, so instances only come from bind, after every reference has been checked non-null.
   */
  private ContentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteReceive,
      @NonNull ImageView deleteSend, @NonNull LinearLayout layoutRecieve,
      @NonNull ImageView msgGifReceive, @NonNull ImageView msgGifSend,
      @NonNull LinearLayout msgSend, @NonNull TextView nameReceive, @NonNull TextView nameSend,
      @NonNull PorterShapeImageView profilePic, @NonNull PorterShapeImageView profilePic1,
      @NonNull TextView receivedDate, @NonNull TextView sentDate, @NonNull TextView xtvMessages,
      @NonNull TextView xtvMessagesReply) {
    this.rootView = rootView;
    this.deleteReceive = deleteReceive;
    this.deleteSend = deleteSend;
    this.layoutRecieve = layoutRecieve;
    this.msgGifReceive = msgGifReceive;
    this.msgGifSend = msgGifSend;
    this.msgSend = msgSend;
    this.nameReceive = nameReceive;
    this.nameSend = nameSend;
    this.profilePic = profilePic;
    this.profilePic1 = profilePic1;
    this.receivedDate = receivedDate;
    this.sentDate = sentDate;
    this.xtvMessages = xtvMessages;
    this.xtvMessagesReply = xtvMessagesReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the held root reference rather than a new view, so callers add or remove this exact
    // view.
    return rootView;
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Inflating with true would return parent instead of the layout root, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.content_chat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a lookup returns null and breaks out of this
    // block, id therefore names exactly the view that failed. Only that first failure is reported,
    // and ids after it are never checked.
    missingId: {
      id = R.id.deleteReceive;
      ImageView deleteReceive = rootView.findViewById(id);
      if (deleteReceive == null) {
        break missingId;
      }

      id = R.id.deleteSend;
      ImageView deleteSend = rootView.findViewById(id);
      if (deleteSend == null) {
        break missingId;
      }

      id = R.id.layout_recieve;
      LinearLayout layoutRecieve = rootView.findViewById(id);
      if (layoutRecieve == null) {
        break missingId;
      }

      id = R.id.msg_gif_receive;
      ImageView msgGifReceive = rootView.findViewById(id);
      if (msgGifReceive == null) {
        break missingId;
      }

      id = R.id.msg_gif_send;
      ImageView msgGifSend = rootView.findViewById(id);
      if (msgGifSend == null) {
        break missingId;
      }

      id = R.id.msg_send;
      LinearLayout msgSend = rootView.findViewById(id);
      if (msgSend == null) {
        break missingId;
      }

      id = R.id.nameReceive;
      TextView nameReceive = rootView.findViewById(id);
      if (nameReceive == null) {
        break missingId;
      }

      id = R.id.nameSend;
      TextView nameSend = rootView.findViewById(id);
      if (nameSend == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      PorterShapeImageView profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profile_pic1;
      PorterShapeImageView profilePic1 = rootView.findViewById(id);
      if (profilePic1 == null) {
        break missingId;
      }

      id = R.id.receivedDate;
      TextView receivedDate = rootView.findViewById(id);
      if (receivedDate == null) {
        break missingId;
      }

      id = R.id.sentDate;
      TextView sentDate = rootView.findViewById(id);
      if (sentDate == null) {
        break missingId;
      }

      id = R.id.xtv_messages;
      TextView xtvMessages = rootView.findViewById(id);
      if (xtvMessages == null) {
        break missingId;
      }

      id = R.id.xtv_messages_reply;
      TextView xtvMessagesReply = rootView.findViewById(id);
      if (xtvMessagesReply == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the bound view itself
      // to be a LinearLayout, or a ClassCastException is thrown here.
      return new ContentChatBinding((LinearLayout) rootView, deleteReceive, deleteSend,
          layoutRecieve, msgGifReceive, msgGifSend, msgSend, nameReceive, nameSend, profilePic,
          profilePic1, receivedDate, sentDate, xtvMessages, xtvMessagesReply);
    }
    // Example: if layout_recieve is absent, id still holds R.id.layout_recieve. The message then
    // ends with its resource name in the form package:id/layout_recieve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
