/*
 * Binds the layout R.layout.activity_warehouse_stockin_mapai to typed references for its title,
 * reset button, barcode input, several text fields, area, depot and source spinners, a two-option
 * radio group and the pull-to-refresh list. Either inflate overload builds the view tree and hands
 * its top view to bind, or a caller binds a tree it already has. bind finds each required view by
 * id in a fixed order, and the object exists only if all were found. Otherwise bind throws with
 * the resource name of the first missing id.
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

public final class ActivityWarehouseStockinMapaiBinding implements ViewBinding {
  /**
   * The layout's top view, held here for getRoot and also passed as layoutMain, so both fields
   * refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldQrtext;

  @NonNull
  public final TextView fieldTagcode;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final RadioGroup groupBorn;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * rdoBorn0 and rdoBorn1 are looked up separately from groupBorn. bind requires both to exist,
   * but it does not check that they belong to that group.
   */
  @NonNull
  public final RadioButton rdoBorn0;

  @NonNull
  public final RadioButton rdoBorn1;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerDepotname;

  @NonNull
  public final Spinner spinnerSource;

  /**
   * Private: only bind creates instances, after all seventeen child lookups have returned views,
   * so no field is ever null.
   */
  private ActivityWarehouseStockinMapaiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldQrtext, @NonNull TextView fieldTagcode, @NonNull TextView fieldTotalpcs,
      @NonNull RadioGroup groupBorn, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoBorn0,
      @NonNull RadioButton rdoBorn1, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerDepotname, @NonNull Spinner spinnerSource) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldQrtext = fieldQrtext;
    this.fieldTagcode = fieldTagcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.groupBorn = groupBorn;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.rdoBorn0 = rdoBorn0;
    this.rdoBorn1 = rdoBorn1;
    this.spinnerArea = spinnerArea;
    this.spinnerDepotname = spinnerDepotname;
    this.spinnerSource = spinnerSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies no parent, so the root is not attached and gets no layout params from a container.
   * The caller must place it.
   */
  @NonNull
  public static ActivityWarehouseStockinMapaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseStockinMapaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. If attaching were requested here, LayoutInflater
    // would return the parent, and bind would search the wrong view. A given parent still
    // determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_warehouse_stockin_mapai, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id. The first lookup that returns null stops
   * the process, so only one missing view is ever reported, even if several are absent.
   */
  @NonNull
  public static ActivityWarehouseStockinMapaiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is reassigned just before each lookup, it holds the failing value on exit. For
    // example, if field_qrtext is absent, the message names field_qrtext, and field_tagcode and
    // the later views are not searched.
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

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_qrtext;
      TextView fieldQrtext = rootView.findViewById(id);
      if (fieldQrtext == null) {
        break missingId;
      }

      id = R.id.field_tagcode;
      TextView fieldTagcode = rootView.findViewById(id);
      if (fieldTagcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.group_born;
      RadioGroup groupBorn = rootView.findViewById(id);
      if (groupBorn == null) {
        break missingId;
      }

      // The root is taken as layoutMain directly rather than found by id. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_born0;
      RadioButton rdoBorn0 = rootView.findViewById(id);
      if (rdoBorn0 == null) {
        break missingId;
      }

      id = R.id.rdo_born1;
      RadioButton rdoBorn1 = rootView.findViewById(id);
      if (rdoBorn1 == null) {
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

      id = R.id.spinner_source;
      Spinner spinnerSource = rootView.findViewById(id);
      if (spinnerSource == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The repeated cast of rootView yields the same
      // object already stored as layoutMain.
      return new ActivityWarehouseStockinMapaiBinding((LinearLayout) rootView, activityTitle,
          btnReset, fieldBarcode, fieldContainercode, fieldCurrentpcs, fieldQrtext, fieldTagcode,
          fieldTotalpcs, groupBorn, layoutMain, lblArea, pullRefreshList, rdoBorn0, rdoBorn1,
          spinnerArea, spinnerDepotname, spinnerSource);
    }
    // Turns the numeric id that failed into its resource name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
