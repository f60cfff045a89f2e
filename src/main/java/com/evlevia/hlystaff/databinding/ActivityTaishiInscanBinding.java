/*
 * Gives typed access to the views of the scan-in screen built from
 * R.layout.activity_taishi_inscan, so an activity can use them directly as fields. inflate creates
 * the tree and hands its root to bind; bind can also be used on a tree that already exists. bind
 * looks up each required view by id in a fixed order and returns a new instance only if all are
 * present; otherwise it throws, naming the first id that was not found. Every field is final and
 * set once by the private constructor.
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

/**
 * Implementing ViewBinding exposes the root of this screen through getRoot.
 */
public final class ActivityTaishiInscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnResetpcs;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LoadingView imgLoading;

  /**
   * Filled by casting the root, not by an id lookup, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblSupplier;

  /**
   * Pull-to-refresh list from the handmark library; bind treats it as required like any other
   * view.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * First of four spinners on this screen; bind requires all four, area, depotname, orderno and
   * supplier, in that order.
   */
  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerDepotname;

  @NonNull
  public final Spinner spinnerOrderno;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private so instances come only from bind, after every lookup has returned a view.
   */
  private ActivityTaishiInscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldPartname,
      @NonNull TextView fieldScanresult, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea, @NonNull TextView lblSupplier,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerDepotname, @NonNull Spinner spinnerOrderno,
      @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPartname = fieldPartname;
    this.fieldScanresult = fieldScanresult;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblSupplier = lblSupplier;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerDepotname = spinnerDepotname;
    this.spinnerOrderno = spinnerOrderno;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityTaishiInscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to create the root's layout parameters and never attaches;
   * addView does that when attachToParent is true, which therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityTaishiInscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_taishi_inscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a LinearLayout containing all seventeen ids looked up below.
   * Because the lookups run in order, a tree missing both field_barcode and spinner_orderno is
   * reported as missing field_barcode.
   */
  @NonNull
  public static ActivityTaishiInscanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A failed lookup breaks out of this block past the return, leaving in id the value used for
    // the error message.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_supplier;
      TextView lblSupplier = rootView.findViewById(id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_depotname;
      Spinner spinnerDepotname = rootView.findViewById(id);
      if (spinnerDepotname == null) {
        break missingId;
      }

      id = R.id.spinner_orderno;
      Spinner spinnerOrderno = rootView.findViewById(id);
      if (spinnerOrderno == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and layoutMain hold the same object.
      return new ActivityTaishiInscanBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnResetpcs, fieldBarcode, fieldCurrentpcs, fieldGoodscode, fieldPartname, fieldScanresult,
          imgLoading, layoutMain, lblArea, lblSupplier, pullRefreshList, spinnerArea,
          spinnerDepotname, spinnerOrderno, spinnerSupplier);
    }
    // Converts the failed numeric id to a name such as com.evlevia.hlystaff:id/spinner_orderno, so
    // the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
