/*
 * Binds the views of the activity_taishi_stockout layout to typed final fields. Callers use either
 * inflate overload, both of which finish in bind, or call bind on a tree they have already
 * inflated. bind tries sixteen ids in a fixed order, then wraps the views together with the root,
 * which also serves as layoutMain. The first id that finds nothing ends the search with a
 * NullPointerException naming it, so a returned instance never holds a null view, and getRoot
 * yields the LinearLayout root.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityTaishiStockoutBinding implements ViewBinding {
  /**
   * The root handed to bind; layoutMain refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayNumber;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnReset2;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldPartname;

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
  public final Spinner spinnerAwbno;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Only bind calls this, after all null checks, so every field it stores is non-null.
   */
  private ActivityTaishiStockoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayNumber, @NonNull TextView activityTitle, @NonNull Button btnReset,
      @NonNull Button btnReset2, @NonNull Button btnSearch, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull TextView fieldPartname, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerAwbno, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.LayNumber = LayNumber;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnReset2 = btnReset2;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldPartname = fieldPartname;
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

  /**
   * Shorthand for inflating with no parent and no attaching; the returned root is left detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityTaishiStockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaishiStockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. The parent, when given, only shapes the root's
    // layout parameters, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_taishi_stockout, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiStockoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a failed lookup leaves id naming the view that was absent. For
    // example, with btn_reset2 missing, id equals R.id.btn_reset2 at the break, and btn_search and
    // the ids after it are never searched.
    int id;
    missingId: {
      id = R.id.Lay_number;
      // The cast must match the layout: a view with this id that is not a LinearLayout throws
      // ClassCastException here instead of NullPointerException.
      LinearLayout LayNumber = (LinearLayout) rootView.findViewById(id);
      if (LayNumber == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_reset2;
      Button btnReset2 = (Button) rootView.findViewById(id);
      if (btnReset2 == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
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

      id = R.id.field_outpcs;
      TextView fieldOutpcs = (TextView) rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = (TextView) rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = (LoadingView) rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // Not a lookup: this is the root itself, cast to LinearLayout. It throws ClassCastException
      // if the root has another type, and it needs no null check because it is bind's own
      // argument.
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

      // Reached only after all sixteen lookups succeeded; the root is cast again here for the
      // rootView field.
      return new ActivityTaishiStockoutBinding((LinearLayout) rootView, LayNumber, activityTitle,
          btnReset, btnReset2, btnSearch, fieldBarcode, fieldCurrentpcs, fieldOutpcs, fieldPartname,
          imgLoading, layoutMain, lblArea, pullRefreshList, spinnerArea, spinnerAwbno, txtEdate,
          txtSdate);
    }
    // Resolves the id to its resource name, for example "com.evlevia.hlystaff:id/txt_sdate", and
    // reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
