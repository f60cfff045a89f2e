/*
 * Holds a back Button and a pull-to-refresh web view from R.layout.activity_web. inflate builds
 * the tree and calls bind. bind looks up both views by id and throws with the resource name of the
 * first one missing.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.evlevia.hlystaff.R;

/**
 * No separate root field is exposed, so getRoot is the only access to the LinearLayout.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final PullToRefreshWebView pullRefreshWebview;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull PullToRefreshWebView pullRefreshWebview) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pullRefreshWebview = pullRefreshWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps root as the layout's own root, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes only two lookups, and the root is cast to LinearLayout only at construction. A root of
   * another type therefore fails with ClassCastException after both views are found.
   */
  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pull_refresh_webview;
      PullToRefreshWebView pullRefreshWebview = (PullToRefreshWebView) rootView.findViewById(id);
      if (pullRefreshWebview == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, btnBack, pullRefreshWebview);
    }
    // Names the missing id, for example a name ending in ":id/pull_refresh_webview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
