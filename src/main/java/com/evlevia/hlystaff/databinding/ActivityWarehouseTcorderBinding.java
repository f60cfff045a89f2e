/*
 * Holds typed references to the views of R.layout.activity_warehouse_tcorder. Either inflate
 * overload builds the tree and hands its root to bind. bind finds each required child by id and
 * passes them all to the private constructor. A caller that already has an inflated tree can call
 * bind directly. The object keeps no state beyond these final references.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

/**
 * Only bind can create instances, so each field always refers to a view that was actually found.
 */
public final class ActivityWarehouseTcorderBinding implements ViewBinding {
  /**
   * This is the same object as layoutMain, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkState;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final LoadingView imgLoading;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  private ActivityWarehouseTcorderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull CheckBox chkState, @NonNull TextView fieldCurrentpcs, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.chkState = chkState;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseTcorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build the root's layout params. Attaching is done by the
   * addView below, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityWarehouseTcorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_tcorder, parent, false);
    // Attaching here keeps root pointing at the layout's own root. Had the inflater attached it,
    // the inflater would have returned the parent, and bind would search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven required children in field order and stops at the first absent one, so only
   * that view is reported.
   */
  @NonNull
  public static ActivityWarehouseTcorderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leaves id on the lookup that failed.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_state;
      CheckBox chkState = (CheckBox) rootView.findViewById(id);
      if (chkState == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = (LoadingView) rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // This is not searched for; the root itself is used. A root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = (TextView) rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = (Spinner) rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = (TextView) rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = (TextView) rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every @NonNull argument holds.
      return new ActivityWarehouseTcorderBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, chkState, fieldCurrentpcs, imgLoading, layoutMain, lblArea, pullRefreshList,
          spinnerArea, txtEdate, txtSdate);
    }
    // Turns the failed id into its full resource name for the message below: if txt_sdate is
    // absent, the name is the package name followed by ":id/txt_sdate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
