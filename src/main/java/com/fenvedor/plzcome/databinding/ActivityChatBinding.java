/*
 * Gives typed, non-null access to the views of the activity_chat layout so callers do not need
 * their own findViewById calls. Either inflate overload creates the view tree and passes it to
 * bind. bind looks up fourteen child views by id in a fixed order. It then either builds the
 * holder through the private constructor or throws, naming the first id it could not find. The
 * references are captured once and never looked up again.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. It is the exact view bind received, cast to
   * RelativeLayout, and it is a separate field from the public root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText chatMessage;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final LinearLayout completedLayout;

  @NonNull
  public final ImageView gifButton;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final CheckBox notificationChat;

  /**
   * Whatever view bind found under R.id.root. Use getRoot, not this field, when the whole inflated
   * layout is wanted.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView saveToolbar;

  @NonNull
  public final RelativeLayout searchBottom;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView thisEventHasAlreadyBeenCompleted;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to create an instance, and every field has been checked
   * non-null before it is assigned.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText chatMessage,
      @NonNull RecyclerView chatRecycler, @NonNull LinearLayout completedLayout,
      @NonNull ImageView gifButton, @NonNull RelativeLayout loaderLayout,
      @NonNull CheckBox notificationChat, @NonNull RelativeLayout root,
      @NonNull TextView saveToolbar, @NonNull RelativeLayout searchBottom,
      @NonNull Button sendButton, @NonNull TextView thisEventHasAlreadyBeenCompleted,
      @NonNull Toolbar toolbar, @NonNull Button toolbarButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.chatMessage = chatMessage;
    this.chatRecycler = chatRecycler;
    this.completedLayout = completedLayout;
    this.gifButton = gifButton;
    this.loaderLayout = loaderLayout;
    this.notificationChat = notificationChat;
    this.root = root;
    this.saveToolbar = saveToolbar;
    this.searchBottom = searchBottom;
    this.sendButton = sendButton;
    this.thisEventHasAlreadyBeenCompleted = thisEventHasAlreadyBeenCompleted;
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. inflate then returns
    // the layout root itself rather than the parent, which is what bind needs to cast.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true flag needs a non-null parent. The one-argument overload passes false, so its null
    // parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, if send_button is absent the checks stop there and toolbar, toolbarButton and
    // toolbarTitle are never searched.
    missingId: {
      id = R.id.chatMessage;
      EditText chatMessage = rootView.findViewById(id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_recycler;
      RecyclerView chatRecycler = rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.completedLayout;
      LinearLayout completedLayout = rootView.findViewById(id);
      if (completedLayout == null) {
        break missingId;
      }

      id = R.id.gifButton;
      ImageView gifButton = rootView.findViewById(id);
      if (gifButton == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.notification_chat;
      CheckBox notificationChat = rootView.findViewById(id);
      if (notificationChat == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on. This lookup succeeds whether R.id.root
      // is on the layout root itself or on a descendant.
      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.save_toolbar;
      TextView saveToolbar = rootView.findViewById(id);
      if (saveToolbar == null) {
        break missingId;
      }

      id = R.id.search_bottom;
      RelativeLayout searchBottom = rootView.findViewById(id);
      if (searchBottom == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.this_event_has_already_been_completed;
      TextView thisEventHasAlreadyBeenCompleted = rootView.findViewById(id);
      if (thisEventHasAlreadyBeenCompleted == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarButton;
      Button toolbarButton = rootView.findViewById(id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ActivityChatBinding((RelativeLayout) rootView, chatMessage, chatRecycler,
          completedLayout, gifButton, loaderLayout, notificationChat, root, saveToolbar,
          searchBottom, sendButton, thisEventHasAlreadyBeenCompleted, toolbar, toolbarButton,
          toolbarTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the NullPointerException message names the missing view rather than showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
