/*
 * Wraps an inflated activity_order_list_pcs tree with a LinearLayout root and three required
 * children, one a PullToRefreshListView from the pull-to-refresh library, each held in a final
 * field. Callers use inflate or bind. bind verifies every child before the private constructor
 * runs, so no field is ever null.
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

public final class ActivityOrderListPcsBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it and no public field duplicates it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextView lblUploadStatus;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so bind's null checks cannot be bypassed.
   */
  private ActivityOrderListPcsBinding(@NonNull LinearLayout rootView, @NonNull Button btnScan,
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
  public static ActivityOrderListPcsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListPcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than to the inflater, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_order_list_pcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListPcsBinding bind(@NonNull View rootView) {
    int id;
    // A missing child ends the block early with id naming it; e.g. with btn_scan present but
    // lbl_upload_status absent, lbl_upload_status is reported.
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

      return new ActivityOrderListPcsBinding((LinearLayout) rootView, btnScan, lblUploadStatus,
          pullRefreshList);
    }
    // Throws NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
