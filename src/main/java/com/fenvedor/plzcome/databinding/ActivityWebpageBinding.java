/*
 * Inflates or wraps the activity_webpage layout and exposes its LinearLayout root and the WebView
 * with id urlWebPage as typed fields. Both inflate overloads end in bind, the only method that
 * checks the view tree and calls the private constructor.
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

public final class ActivityWebpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView urlWebPage;

  private ActivityWebpageBinding(@NonNull LinearLayout rootView, @NonNull WebView urlWebPage) {
    this.rootView = rootView;
    this.urlWebPage = urlWebPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. The view is added on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebpageBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      WebView urlWebPage = rootView.findViewById(R.id.urlWebPage);
      if (urlWebPage == null) {
        id = R.id.urlWebPage;
        break missingId;
      }
      // The cast requires the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebpageBinding((LinearLayout) rootView, urlWebPage);
    }
    // Reached only after the break, so id is always assigned when the name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
