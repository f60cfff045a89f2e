/*
 * Gives typed access to the views of one inflated layout. `inflate` builds the view tree from the
 * layout resource and hands its root to `bind`. `bind` looks up each required child by id, casts
 * it to its declared type and passes them all to the private constructor. A binding is created
 * only when every lookup succeeds; otherwise `bind` throws and names the first id it could not
 * find. Callers holding a tree they inflated themselves can call `bind` directly, and the instance
 * keeps nothing but the final view references.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityWarehouseMoveStockOutBinding implements ViewBinding {
  /**
   * Holds the same object as `layoutMain`, because `bind` passes the root, cast to `LinearLayout`,
   * for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final LoadingView imgLoading;

  /**
   * Not found by id: `bind` takes the root view itself, so this field and `getRoot()` return the
   * same view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerAwbno;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  private ActivityWarehouseMoveStockOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSearch,
      @NonNull CheckBox chkPrint, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerAwbno, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.chkPrint = chkPrint;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerAwbno = spinnerAwbno;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseMoveStockOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container supplies layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseMoveStockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is always false here, so `inflate` returns the layout's own root rather than
    // `parent`. Attaching is done separately below, which keeps `bind` working on the right view.
    View root = inflater.inflate(R.layout.activity_warehouse_move_stock_out, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseMoveStockOutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a break leaves the block, `id` holds exactly
    // the first view that was not found, and no later id is tried.
    missingId: {
      id = R.id.activity_title;
      // `findViewById` also checks the root itself. A view found under this id but of another type
      // fails the cast with `ClassCastException`, not the missing-view error below.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = (CheckBox) rootView.findViewById(id);
      if (chkPrint == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      // If the root is not a `LinearLayout`, this cast throws `ClassCastException`, but only after
      // the seven lookups above have succeeded.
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

      id = R.id.spinner_awbno;
      Spinner spinnerAwbno = (Spinner) rootView.findViewById(id);
      if (spinnerAwbno == null) {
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

      // Reached only when all thirteen lookups succeed. The argument order must match the
      // constructor's parameter order, and the root appears twice: first as `rootView`, then as
      // `layoutMain`.
      return new ActivityWarehouseMoveStockOutBinding((LinearLayout) rootView, activityTitle,
          btnReset, btnSearch, chkPrint, fieldBarcode, fieldCurrentpcs, imgLoading, layoutMain,
          lblArea, pullRefreshList, spinnerArea, spinnerAwbno, txtEdate, txtSdate);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.evlevia.hlystaff:id/txt_sdate".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking `spinner_awbno` passes the first ten lookups, breaks with `id` set to that
    // id, and ends here without trying `txt_edate` or `txt_sdate`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
