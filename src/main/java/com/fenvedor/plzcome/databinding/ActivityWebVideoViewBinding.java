/*
 * Binds the single WebView of the web-video layout, whose root is a LinearLayout, so callers reach
 * the WebView through videoView and the root through getRoot.
 */
package com.fenvedor.plzcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvedor.plzcome.R;

public final class ActivityWebVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView videoView;

  /**
   * Called only from bind, after videoView was found.
   */
  private ActivityWebVideoViewBinding(@NonNull LinearLayout rootView, @NonNull WebView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that root is the layout's own root for bind; the parent is then added
    // to by hand, which needs it non-null.
    View root = inflater.inflate(R.layout.activity_web_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, this block either returns or leaves with id equal to R.id.videoView.
    missingId: {
      id = R.id.videoView;
      WebView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityWebVideoViewBinding((LinearLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the videoView id's resource when the WebView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
