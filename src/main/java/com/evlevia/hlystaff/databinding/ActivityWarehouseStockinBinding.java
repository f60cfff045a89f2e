/*
 * Binds the stock-in screen's layout (R.layout.activity_warehouse_stockin) to typed references for
 * the title, reset button, delete checkbox, barcode, part name and remark inputs, counters,
 * labels, area and depot spinners, a four-option radio group and the pull-to-refresh list. The
 * path runs from an inflate overload, which builds the tree, to bind. bind may also be called
 * directly on an existing tree. bind resolves every required view by id in a fixed order and
 * constructs the object only if all are found. The first absent view ends the search with an
 * exception naming its id. After construction the object just holds these references.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityWarehouseStockinBinding implements ViewBinding {
  /**
   * The top view of the layout. bind stores this same object as layoutMain, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldPartname;

  @NonNull
  public final EditText fieldQalityremark;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final RadioGroup groupTyremodel;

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

  /**
   * The four rdoTyremodel buttons are looked up separately from groupTyremodel. All four must
   * exist for bind to succeed, though the code does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rdoTyremodel0;

  @NonNull
  public final RadioButton rdoTyremodel1;

  @NonNull
  public final RadioButton rdoTyremodel2;

  @NonNull
  public final RadioButton rdoTyremodel3;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerDepotname;

  /**
   * Private constructor: instances come only from bind, after each of the twenty child views has
   * been found, so every public field holds a real view.
   */
  private ActivityWarehouseStockinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull CheckBox chkDelete,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldPartname, @NonNull EditText fieldQalityremark,
      @NonNull TextView fieldTotalpcs, @NonNull RadioGroup groupTyremodel,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea, @NonNull TextView lblDepotname,
      @NonNull TextView lblPartname, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoTyremodel0, @NonNull RadioButton rdoTyremodel1,
      @NonNull RadioButton rdoTyremodel2, @NonNull RadioButton rdoTyremodel3,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerDepotname) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.chkDelete = chkDelete;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldPartname = fieldPartname;
    this.fieldQalityremark = fieldQalityremark;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupTyremodel = groupTyremodel;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblDepotname = lblDepotname;
    this.lblPartname = lblPartname;
    this.pullRefreshList = pullRefreshList;
    this.rdoTyremodel0 = rdoTyremodel0;
    this.rdoTyremodel1 = rdoTyremodel1;
    this.rdoTyremodel2 = rdoTyremodel2;
    this.rdoTyremodel3 = rdoTyremodel3;
    this.spinnerArea = spinnerArea;
    this.spinnerDepotname = spinnerDepotname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new root is left detached and without layout params
   * from a container.
   */
  @NonNull
  public static ActivityWarehouseStockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseStockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout's own top view, which bind needs.
    // When asked to attach, LayoutInflater returns the parent instead. A non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_warehouse_stockin, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById looks in rootView and all its descendants. Lookups stop at the first null, so a
   * layout missing several views reports only the earliest one in the sequence below.
   */
  @NonNull
  public static ActivityWarehouseStockinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, which is what lets the failure path report the right
    // view. For example, if rdo_tyremodel_2 is absent, the block ends with id equal to
    // R.id.rdo_tyremodel_2, and spinner_area and spinner_depotname are never searched.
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

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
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

      id = R.id.field_partname;
      EditText fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_qalityremark;
      EditText fieldQalityremark = rootView.findViewById(id);
      if (fieldQalityremark == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_tyremodel;
      RadioGroup groupTyremodel = rootView.findViewById(id);
      if (groupTyremodel == null) {
        break missingId;
      }

      // Not found by id: the root itself serves as the main layout. If the layout's top view is
      // another type, this cast throws ClassCastException, and the lookups after it never run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_depotname;
      TextView lblDepotname = rootView.findViewById(id);
      if (lblDepotname == null) {
        break missingId;
      }

      id = R.id.lbl_partname;
      TextView lblPartname = rootView.findViewById(id);
      if (lblPartname == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_tyremodel_0;
      RadioButton rdoTyremodel0 = rootView.findViewById(id);
      if (rdoTyremodel0 == null) {
        break missingId;
      }

      id = R.id.rdo_tyremodel_1;
      RadioButton rdoTyremodel1 = rootView.findViewById(id);
      if (rdoTyremodel1 == null) {
        break missingId;
      }

      id = R.id.rdo_tyremodel_2;
      RadioButton rdoTyremodel2 = rootView.findViewById(id);
      if (rdoTyremodel2 == null) {
        break missingId;
      }

      id = R.id.rdo_tyremodel_3;
      RadioButton rdoTyremodel3 = rootView.findViewById(id);
      if (rdoTyremodel3 == null) {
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

      // This point is reached only when all twenty lookups have returned views. The root is cast
      // once more for the rootView field, giving the same object as layoutMain.
      return new ActivityWarehouseStockinBinding((LinearLayout) rootView, activityTitle, btnReset,
          chkDelete, fieldBarcode, fieldCurrentpcs, fieldPartname, fieldQalityremark, fieldTotalpcs,
          groupTyremodel, layoutMain, lblArea, lblDepotname, lblPartname, pullRefreshList,
          rdoTyremodel0, rdoTyremodel1, rdoTyremodel2, rdoTyremodel3, spinnerArea, spinnerDepotname);
    }
    // getResourceName maps the failing integer id to its "package:type/entry" name, so the
    // exception says which view is absent rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
