/*
 * Binds an inflated activity_order_list_peizai_detail tree, rooted in a LinearLayout, to seven
 * final fields: three Buttons, three TextViews and a PullToRefreshListView from the
 * pull-to-refresh library. Either inflate overload hands the tree to bind, which looks the seven
 * children up in a fixed order. It builds the instance through the private constructor only when
 * every lookup succeeds; otherwise it throws naming the first missing id.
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

public final class ActivityOrderListPeizaiDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field holds the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddressInfo;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextView lblTotalAwbno;

  @NonNull
  public final TextView lblTotalPcs;

  @NonNull
  public final TextView lblTotalWeight;

  /**
   * The cast in bind requires the found view to be this library class or a subclass.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Stores views that bind has already checked; nothing else calls it.
   */
  private ActivityOrderListPeizaiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddressInfo, @NonNull Button btnBack, @NonNull Button btnScan,
      @NonNull TextView lblTotalAwbno, @NonNull TextView lblTotalPcs,
      @NonNull TextView lblTotalWeight, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.btnAddressInfo = btnAddressInfo;
    this.btnBack = btnBack;
    this.btnScan = btnScan;
    this.lblTotalAwbno = lblTotalAwbno;
    this.lblTotalPcs = lblTotalPcs;
    this.lblTotalWeight = lblTotalWeight;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView below does the attaching
    // that the inflater is told to skip.
    View root = inflater.inflate(R.layout.activity_order_list_peizai_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListPeizaiDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view; a tree lacking only
    // lbl_total_weight gets through six checks and reports lbl_total_weight.
    missingId: {
      id = R.id.btn_address_info;
      Button btnAddressInfo = (Button) rootView.findViewById(id);
      if (btnAddressInfo == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.lbl_total_awbno;
      TextView lblTotalAwbno = (TextView) rootView.findViewById(id);
      if (lblTotalAwbno == null) {
        break missingId;
      }

      id = R.id.lbl_total_pcs;
      TextView lblTotalPcs = (TextView) rootView.findViewById(id);
      if (lblTotalPcs == null) {
        break missingId;
      }

      id = R.id.lbl_total_weight;
      TextView lblTotalWeight = (TextView) rootView.findViewById(id);
      if (lblTotalWeight == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of another type throws ClassCastException here rather
      // than the NullPointerException below.
      return new ActivityOrderListPeizaiDetailBinding((LinearLayout) rootView, btnAddressInfo,
          btnBack, btnScan, lblTotalAwbno, lblTotalPcs, lblTotalWeight, pullRefreshList);
    }
    // Looks up the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
