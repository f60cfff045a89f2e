/*
 * Binds the views of the activity_warehouse_move_bill_in layout to typed fields, including a
 * Spinner, a PullToRefreshListView and the app's own LoadingView. The inflate overloads inflate
 * the layout and pass the root to bind. bind resolves eight ids in order and throws naming the
 * first one that is absent. It takes the root LinearLayout itself as layoutMain.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityWarehouseMoveBillInBinding implements ViewBinding {
  /**
   * Shared with layoutMain; the binding exposes it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldCurrentpcs;

  /**
   * Typed as the app's LoadingView, so the view with id img_loading must be that class or a
   * subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LoadingView imgLoading;

  /**
   * Assigned from the root by a cast, not found by id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerDepotname;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Only bind calls this, after all eight lookups succeed; nothing is checked again here.
   */
  private ActivityWarehouseMoveBillInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSearch, @NonNull TextView fieldCurrentpcs,
      @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerDepotname,
      @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSearch = btnSearch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerDepotname = spinnerDepotname;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: nothing is attached and no parent supplies layout
   * params.
   */
  @NonNull
  public static ActivityWarehouseMoveBillInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must not be null when attachToParent is true, since addView is called on it before bind
   * runs.
   */
  @NonNull
  public static ActivityWarehouseMoveBillInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_move_bill_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first failing lookup breaks out with its id still in id, so the exception names exactly
   * that view.
   */
  @NonNull
  public static ActivityWarehouseMoveBillInBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // id is not updated here; a root that is not a LinearLayout throws ClassCastException rather
      // than the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_depotname;
      Spinner spinnerDepotname = rootView.findViewById(id);
      if (spinnerDepotname == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      // Example: if every id up to txt_edate resolves but txt_sdate does not, id is R.id.txt_sdate
      // when the block is left, and the message names it.
      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      return new ActivityWarehouseMoveBillInBinding((LinearLayout) rootView, activityTitle,
          btnSearch, fieldCurrentpcs, imgLoading, layoutMain, pullRefreshList, spinnerDepotname,
          txtEdate, txtSdate);
    }
    // The captured id becomes a package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
