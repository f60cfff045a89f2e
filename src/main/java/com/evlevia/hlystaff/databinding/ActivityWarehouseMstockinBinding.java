/*
 * Gives typed access to a larger layout's views: twenty-five children found by id plus the root.
 * `inflate` creates the tree from the layout resource and passes its root to `bind`. `bind` walks
 * the ids in a fixed order, casting each view to its field type, and builds the binding through
 * the private constructor only if none is missing. Otherwise it throws, naming the first id that
 * failed. `bind` may also be called on a tree inflated elsewhere, as long as that tree contains
 * every required id.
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

/**
 * Every view field is final and set once by the constructor. A successful `bind` guarantees each
 * is non-null for the life of the binding.
 */
public final class ActivityWarehouseMstockinBinding implements ViewBinding {
  /**
   * Holds the same object as `layoutMain`; both come from the root view passed to `bind`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as `TextView`, so any `TextView` subclass placed at this id, including a `Button`,
   * satisfies the cast in `bind`.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScanOver;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDanwei;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInorderno;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldName;

  /**
   * Typed `EditText` rather than `TextView`, so the layout must put an `EditText` or a subclass at
   * this id, or the cast in `bind` throws.
   */
  @NonNull
  public final EditText fieldNumber;

  @NonNull
  public final EditText fieldPartname;

  @NonNull
  public final TextView fieldSCbarcode;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  /**
   * Not looked up by id: it is the root view cast to `LinearLayout`, identical to what `getRoot()`
   * returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblDepotname;

  @NonNull
  public final TextView lblPartname;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerDepotname;

  private ActivityWarehouseMstockinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull Button btnScanOver, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldDanwei, @NonNull TextView fieldIndate,
      @NonNull TextView fieldInorderno, @NonNull TextView fieldModel, @NonNull TextView fieldName,
      @NonNull EditText fieldNumber, @NonNull EditText fieldPartname,
      @NonNull TextView fieldSCbarcode, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull TextView lblDepotname, @NonNull TextView lblPartname,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerDepotname) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnScanOver = btnScanOver;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDanwei = fieldDanwei;
    this.fieldIndate = fieldIndate;
    this.fieldInorderno = fieldInorderno;
    this.fieldModel = fieldModel;
    this.fieldName = fieldName;
    this.fieldNumber = fieldNumber;
    this.fieldPartname = fieldPartname;
    this.fieldSCbarcode = fieldSCbarcode;
    this.fieldSpecs = fieldSpecs;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblDepotname = lblDepotname;
    this.lblPartname = lblPartname;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerDepotname = spinnerDepotname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseMstockinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseMstockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the layout's own root and
    // `bind` sees the expected tree. Any attaching happens just after.
    View root = inflater.inflate(R.layout.activity_warehouse_mstockin, parent, false);
    // `addView` is called on `parent`, so `parent` must be non-null whenever `attachToParent` is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseMstockinBinding bind(@NonNull View rootView) {
    int id;
    // `id` is assigned before each lookup, so after a break it names precisely the lookup that
    // returned null; later lookups are skipped.
    missingId: {
      id = R.id.activity_title;
      // `findViewById` searches the root too. A view with a matching id but an incompatible type
      // throws `ClassCastException` here, not the missing-view exception.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Resource ids are case-sensitive Java identifiers, so the layout must use `btn_ScanOver`
      // with exactly this capitalisation; the same holds for `field_SCbarcode` and `field_Specs`.
      id = R.id.btn_ScanOver;
      Button btnScanOver = (Button) rootView.findViewById(id);
      if (btnScanOver == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_danwei;
      TextView fieldDanwei = (TextView) rootView.findViewById(id);
      if (fieldDanwei == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = (TextView) rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inorderno;
      TextView fieldInorderno = (TextView) rootView.findViewById(id);
      if (fieldInorderno == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = (TextView) rootView.findViewById(id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_number;
      // A plain `TextView` at `field_number` or `field_partname` would fail this cast even though
      // the id exists.
      EditText fieldNumber = (EditText) rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_partname;
      EditText fieldPartname = (EditText) rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_SCbarcode;
      TextView fieldSCbarcode = (TextView) rootView.findViewById(id);
      if (fieldSCbarcode == null) {
        break missingId;
      }

      id = R.id.field_Specs;
      TextView fieldSpecs = (TextView) rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_volume;
      TextView fieldVolume = (TextView) rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = (TextView) rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      // If the root is not a `LinearLayout`, this cast throws, but only after the nineteen lookups
      // above have succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // The remaining six lookups run only after the root cast has succeeded.
      id = R.id.lbl_area;
      TextView lblArea = (TextView) rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_depotname;
      TextView lblDepotname = (TextView) rootView.findViewById(id);
      if (lblDepotname == null) {
        break missingId;
      }

      id = R.id.lbl_partname;
      TextView lblPartname = (TextView) rootView.findViewById(id);
      if (lblPartname == null) {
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

      id = R.id.spinner_depotname;
      Spinner spinnerDepotname = (Spinner) rootView.findViewById(id);
      if (spinnerDepotname == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups return views. The arguments must follow the
      // constructor's parameter order exactly, or views land in the wrong fields. The root is
      // passed twice, once as `rootView` and once as `layoutMain`.
      return new ActivityWarehouseMstockinBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSave, btnScanOver, fieldBarcode, fieldBatch, fieldCurrentpcs, fieldDanwei,
          fieldIndate, fieldInorderno, fieldModel, fieldName, fieldNumber, fieldPartname,
          fieldSCbarcode, fieldSpecs, fieldVolume, fieldWeight, layoutMain, lblArea, lblDepotname,
          lblPartname, pullRefreshList, spinnerArea, spinnerDepotname);
    }
    // Only reached via break. The thrown message names the id, e.g.
    // "com.evlevia.hlystaff:id/spinner_depotname".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the layout lacks `field_weight`, the first eighteen lookups succeed, `id` is
    // left at `field_weight`, and execution lands here. The root cast and the six later lookups
    // never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
