/*
 * Gives typed access to the continue-upload button and pull-to-refresh list of the
 * activity_scan_history layout. inflate builds the tree and hands its root to bind, which finds
 * both views by ID and throws naming the first one absent. The root itself is kept only as
 * rootView.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityScanHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueUpload;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityScanHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueUpload, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.btnContinueUpload = btnContinueUpload;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it naming the missing view. If
    // pull_refresh_list is absent, id holds R.id.pull_refresh_list.
    missingId: {
      id = R.id.btn_continue_upload;
      Button btnContinueUpload = (Button) rootView.findViewById(id);
      if (btnContinueUpload == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another class.
      return new ActivityScanHistoryBinding((LinearLayout) rootView, btnContinueUpload,
          pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
