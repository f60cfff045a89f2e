/*
 * Ties the warehouse return screen's layout (R.layout.activity_warehouse_return) to typed
 * references for its title, buttons, barcode field, counters, type radio group, depot spinner and
 * pull-to-refresh list. Callers either call an inflate overload, which builds the view tree and
 * passes its top view to bind, or call bind directly on a tree they already have. bind looks up
 * each required view by id and builds the object only when every lookup succeeds. Otherwise it
 * throws an exception naming the id that failed. Once built, the object only holds these
 * references and has no other state.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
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

public final class ActivityWarehouseReturnBinding implements ViewBinding {
  /**
   * The same LinearLayout object that bind also stores in layoutMain, because the layout's top
   * view is itself the main layout. getRoot returns it so the whole screen can be shown or
   * attached as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoTypeDelete;

  @NonNull
  public final RadioButton rdoTypeScan;

  @NonNull
  public final Spinner spinnerDepotname;

  /**
   * The constructor is private, so bind is the only way an instance is made, and bind calls it
   * only after every lookup has returned a view.
   */
  private ActivityWarehouseReturnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldTotalpcs, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoTypeDelete, @NonNull RadioButton rdoTypeScan,
      @NonNull Spinner spinnerDepotname) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoTypeDelete = rdoTypeDelete;
    this.rdoTypeScan = rdoTypeScan;
    this.spinnerDepotname = spinnerDepotname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout params from
   * a container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityWarehouseReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because when attachToRoot is true LayoutInflater returns the
    // parent rather than the inflated view, and bind must receive the layout's own top view. A
    // non-null parent still supplies layout params for that view.
    View root = inflater.inflate(R.layout.activity_warehouse_return, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The checks run in the order below, so only
   * the first absent view is reported and later ones are not searched.
   */
  @NonNull
  public static ActivityWarehouseReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if the lookup for R.id.field_barcode returns null, id still holds that value
    // when the block is left. The message then names field_barcode, not a later view.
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

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The layout's top view is used as layoutMain instead of being looked up by id. If rootView
      // is not a LinearLayout, this cast throws ClassCastException before any further lookups.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_type_delete;
      RadioButton rdoTypeDelete = rootView.findViewById(id);
      if (rdoTypeDelete == null) {
        break missingId;
      }

      id = R.id.rdo_type_scan;
      RadioButton rdoTypeScan = rootView.findViewById(id);
      if (rdoTypeScan == null) {
        break missingId;
      }

      id = R.id.spinner_depotname;
      Spinner spinnerDepotname = rootView.findViewById(id);
      if (spinnerDepotname == null) {
        break missingId;
      }

      return new ActivityWarehouseReturnBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSave, fieldBarcode, fieldCurrentpcs, fieldTotalpcs, groupType, layoutMain,
          pullRefreshList, rdoTypeDelete, rdoTypeScan, spinnerDepotname);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" form, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
