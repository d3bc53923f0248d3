/*
 * Binds the notifications screen's layout to typed view references. inflate loads the
 * fragment_notifications layout and hands its root to bind. bind looks up each required child by
 * id, stops at the first one missing and throws; otherwise it wraps them all in one holder whose
 * fields never change. The toolbar child is passed to PlzcomeDetailHeaderBinding.bind, so this
 * holder also carries a nested binding. Callers use getRoot for the view to show and the public
 * fields to reach children without further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyMainNotificationLayout;

  @NonNull
  public final RelativeLayout loaderLayout;

  @NonNull
  public final TextView noNotificationsText;

  @NonNull
  public final RecyclerView notificationRecycler;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * Same object as rootView: bind casts the root view itself instead of searching for a child, so
   * the layout's outermost element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Nested binding built by PlzcomeDetailHeaderBinding.bind from the view found under the id
   * toolbar.
   */
  @NonNull
  public final PlzcomeDetailHeaderBinding toolbar;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout emptyMainNotificationLayout, @NonNull RelativeLayout loaderLayout,
      @NonNull TextView noNotificationsText, @NonNull RecyclerView notificationRecycler,
      @NonNull RelativeLayout progressLayout, @NonNull RelativeLayout root,
      @NonNull PlzcomeDetailHeaderBinding toolbar) {
    this.rootView = rootView;
    this.emptyMainNotificationLayout = emptyMainNotificationLayout;
    this.loaderLayout = loaderLayout;
    this.noNotificationsText = noNotificationsText;
    this.notificationRecycler = notificationRecycler;
    this.progressLayout = progressLayout;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent from the
    // root's attributes without attaching it. With true, inflate would return parent itself, so
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first required view that was not found; later ids are never checked. If loader_layout
    // and progress_layout were both absent, only loader_layout would be reported.
    missingId: {
      id = R.id.emptyMainNotificationLayout;
      LinearLayout emptyMainNotificationLayout = rootView.findViewById(id);
      if (emptyMainNotificationLayout == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      RelativeLayout loaderLayout = rootView.findViewById(id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.noNotificationsText;
      TextView noNotificationsText = rootView.findViewById(id);
      if (noNotificationsText == null) {
        break missingId;
      }

      id = R.id.notification_recycler;
      RecyclerView notificationRecycler = rootView.findViewById(id);
      if (notificationRecycler == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      PlzcomeDetailHeaderBinding binding_toolbar = PlzcomeDetailHeaderBinding.bind(toolbar);

      return new FragmentNotificationsBinding((RelativeLayout) rootView,
          emptyMainNotificationLayout, loaderLayout, noNotificationsText, notificationRecycler,
          progressLayout, root, binding_toolbar);
    }
    // With progress_layout missing, the message reads Missing required view with ID:
    // com.fenvedor.plzcome:id/progress_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
