/*
 * Holds typed references to the three required children of an activity_order_list_awb tree, one of
 * which is a PullToRefreshListView from the pull-to-refresh library. inflate passes the tree to
 * bind, which checks each child and then either builds the instance through the private
 * constructor or throws.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityOrderListAwbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextView lblUploadStatus;

  /**
   * Typed as the library's list view, so the cast in bind fails unless the view found is that
   * class or a subclass.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityOrderListAwbBinding(@NonNull LinearLayout rootView, @NonNull Button btnScan,
      @NonNull TextView lblUploadStatus, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.lblUploadStatus = lblUploadStatus;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListAwbBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListAwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true, addView below
    // attaches the root, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_order_list_awb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListAwbBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_scan, then lbl_upload_status, then pull_refresh_list, and the first null
    // breaks out with id still set to it.
    missingId: {
      id = R.id.btn_scan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.lbl_upload_status;
      TextView lblUploadStatus = (TextView) rootView.findViewById(id);
      if (lblUploadStatus == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new ActivityOrderListAwbBinding((LinearLayout) rootView, btnScan, lblUploadStatus,
          pullRefreshList);
    }
    // The resource name of that id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
