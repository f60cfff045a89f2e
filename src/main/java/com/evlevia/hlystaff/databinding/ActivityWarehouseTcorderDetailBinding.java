/*
 * Gives typed access to the views of R.layout.activity_warehouse_tcorder_detail: a title, back and
 * save controls, a column of TextViews for record fields, a LoadingView and a pull-to-refresh
 * list. Inflating always ends in bind. bind searches the root's subtree for each id in turn and
 * builds the binding only when every one is present. The binding itself only holds the references
 * and sets no text.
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
import com.evlevia.hlystaff.widget.LoadingView;

/**
 * Every view field is public and final, so callers read views directly but cannot swap them after
 * bind.
 */
public final class ActivityWarehouseTcorderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as layoutMain; both name the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  /**
   * The field TextViews are only located by this class, never filled; their text comes from
   * whoever holds the binding.
   */
  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldCost;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFpno;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldGuestname;

  @NonNull
  public final TextView fieldNum;

  @NonNull
  public final TextView fieldPname;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final LoadingView imgLoading;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private so that the null checks in bind cannot be bypassed.
   */
  private ActivityWarehouseTcorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldArea, @NonNull TextView fieldAwbno, @NonNull TextView fieldCost,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldFpno, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldGuestname, @NonNull TextView fieldNum, @NonNull TextView fieldPname,
      @NonNull TextView fieldState, @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldArea = fieldArea;
    this.fieldAwbno = fieldAwbno;
    this.fieldCost = fieldCost;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFpno = fieldFpno;
    this.fieldGuestid = fieldGuestid;
    this.fieldGuestname = fieldGuestname;
    this.fieldNum = fieldNum;
    this.fieldPname = fieldPname;
    this.fieldState = fieldState;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout. This holds because bind casts the root to
   * LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no layout params from a container
   * until something adds it.
   */
  @NonNull
  public static ActivityWarehouseTcorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseTcorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return the layout's root rather than the
    // parent, which bind relies on.
    View root = inflater.inflate(R.layout.activity_warehouse_tcorder_detail, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fifteen findViewById lookups in field order. findViewById also matches the root itself,
   * and the first null ends the search.
   */
  @NonNull
  public static ActivityWarehouseTcorderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is declared outside the block so its last value survives the break and names the view
    // that failed.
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

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_area;
      TextView fieldArea = (TextView) rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_cost;
      TextView fieldCost = (TextView) rootView.findViewById(id);
      if (fieldCost == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fpno;
      TextView fieldFpno = (TextView) rootView.findViewById(id);
      if (fieldFpno == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      TextView fieldGuestname = (TextView) rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_num;
      TextView fieldNum = (TextView) rootView.findViewById(id);
      if (fieldNum == null) {
        break missingId;
      }

      id = R.id.field_pname;
      TextView fieldPname = (TextView) rootView.findViewById(id);
      if (fieldPname == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = (TextView) rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = (LoadingView) rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // The root is used here, not a looked-up child. A non-LinearLayout root stops bind here with
      // ClassCastException, before pull_refresh_list is checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // All fifteen lookups returned views by this point; the root is cast again for the rootView
      // parameter.
      return new ActivityWarehouseTcorderDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnSave, fieldArea, fieldAwbno, fieldCost, fieldCurrentpcs, fieldFpno,
          fieldGuestid, fieldGuestname, fieldNum, fieldPname, fieldState, imgLoading, layoutMain,
          pullRefreshList);
    }
    // getResourceName gives package, type and entry, so a missing btn_save yields a message ending
    // in ":id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: any one absent view makes bind throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
