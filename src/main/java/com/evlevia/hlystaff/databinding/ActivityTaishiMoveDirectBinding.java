/*
 * Wraps a view tree inflated from R.layout.activity_taishi_move_direct and exposes its widgets as
 * public final fields. Both inflate overloads build the tree and pass it to bind. bind resolves
 * fourteen views by id in a fixed order and then either constructs an instance or throws on the
 * first id it cannot find. The constructor is private and only bind calls it, so every field of a
 * returned instance is non-null. layoutMain is the root itself, so it and getRoot() return the
 * same LinearLayout.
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

public final class ActivityTaishiMoveDirectBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot(), the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not looked up by id: bind casts the root to LinearLayout and passes that same object both here
   * and as rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblSupplier;

  /**
   * Typed as the pull-to-refresh library's list, so the layout must declare this class or a
   * subclass under pull_refresh_list; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerDepotname;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Only stores references; bind calls it after all fourteen lookups have returned non-null.
   */
  private ActivityTaishiMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldPartname,
      @NonNull TextView fieldScanQty, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull TextView lblSupplier, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerDepotname,
      @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldPartname = fieldPartname;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblSupplier = lblSupplier;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerDepotname = spinnerDepotname;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for, so the root's layout_
   * attributes are not applied and the view comes back unattached.
   */
  @NonNull
  public static ActivityTaishiMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityTaishiMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. A non-null parent still shapes the root's
    // LayoutParams, and inflate returns the layout's own root; true would return parent instead,
    // and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_taishi_move_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiMoveDirectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out with id still holding the id just tried. For example, if
    // btn_save is absent, the first two lookups succeed, the third returns null, and the message
    // names btn_save. Code after the block runs only after such a break, because the block ends in
    // a return.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_scan_qty;
      TextView fieldScanQty = rootView.findViewById(id);
      if (fieldScanQty == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // A cast rather than a lookup: if the root is not a LinearLayout, this throws
      // ClassCastException here instead of the missing-view error below.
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

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new ActivityTaishiMoveDirectBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSave, fieldBarcode, fieldPartname, fieldScanQty, fieldScanresult, fieldTotalpcs,
          layoutMain, lblArea, lblSupplier, pullRefreshList, spinnerArea, spinnerDepotname,
          spinnerSupplier);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.evlevia.hlystaff:id/spinner_supplier", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and of both inflate overloads need no catch,
    // and a layout lacking a required id fails here at bind time rather than at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
