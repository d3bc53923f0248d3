/*
 * Binds the drafts screen, whose RelativeLayout root holds a loader container, a progress
 * container, a RecyclerView and an empty-state layout with its text. The inflate path and bind
 * work as in the other bindings, with one difference: the root itself is also exposed as
 * draftsMain, so bind takes it without a lookup and only five children are searched by ID.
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

public final class FragmentDraftsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout draftLoaderLayout;

  @NonNull
  public final RelativeLayout draftProgressLayout;

  /**
   * The same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout draftsMain;

  @NonNull
  public final RecyclerView draftsRecycler;

  @NonNull
  public final LinearLayout emptyMainLayout;

  @NonNull
  public final TextView noDraftsText;

  private FragmentDraftsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout draftLoaderLayout, @NonNull RelativeLayout draftProgressLayout,
      @NonNull RelativeLayout draftsMain, @NonNull RecyclerView draftsRecycler,
      @NonNull LinearLayout emptyMainLayout, @NonNull TextView noDraftsText) {
    this.rootView = rootView;
    this.draftLoaderLayout = draftLoaderLayout;
    this.draftProgressLayout = draftProgressLayout;
    this.draftsMain = draftsMain;
    this.draftsRecycler = draftsRecycler;
    this.emptyMainLayout = emptyMainLayout;
    this.noDraftsText = noDraftsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; when attachToParent is true the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.draft_loader_layout;
      RelativeLayout draftLoaderLayout = rootView.findViewById(id);
      if (draftLoaderLayout == null) {
        break missingId;
      }

      id = R.id.draft_progress_layout;
      RelativeLayout draftProgressLayout = rootView.findViewById(id);
      if (draftProgressLayout == null) {
        break missingId;
      }

      // The root needs no findViewById or null check because bind's rootView is non-null and is
      // itself draftsMain, so this step can never break out; the cast already fails with
      // ClassCastException if the root is not a RelativeLayout, before any later lookup.
      RelativeLayout draftsMain = (RelativeLayout) rootView;

      id = R.id.drafts_recycler;
      RecyclerView draftsRecycler = rootView.findViewById(id);
      if (draftsRecycler == null) {
        break missingId;
      }

      id = R.id.emptyMainLayout;
      LinearLayout emptyMainLayout = rootView.findViewById(id);
      if (emptyMainLayout == null) {
        break missingId;
      }

      id = R.id.noDraftsText;
      TextView noDraftsText = rootView.findViewById(id);
      if (noDraftsText == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as draftsMain, so both fields point to
      // one view.
      return new FragmentDraftsBinding((RelativeLayout) rootView, draftLoaderLayout,
          draftProgressLayout, draftsMain, draftsRecycler, emptyMainLayout, noDraftsText);
    }
    // For example, with no drafts_recycler in the layout, both loader lookups pass, id is left at
    // that ID and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
