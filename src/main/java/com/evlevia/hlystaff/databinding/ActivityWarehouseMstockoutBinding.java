/*
 * Holds typed references to the views of the activity_warehouse_mstockout layout, so callers do
 * not have to look each one up by ID. Callers get an instance from inflate, which builds the
 * layout and passes its root to bind, or they call bind directly on a root that is already
 * inflated. bind looks up every child by resource ID and creates the object only after all of them
 * are found, so each public field is set once and is never null afterwards. If a child is missing,
 * bind stops with a NullPointerException that names that resource.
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

/**
 * Instances cannot change: every field is final and is assigned only by the private constructor,
 * and only bind calls that constructor.
 */
public final class ActivityWarehouseMstockoutBinding implements ViewBinding {
  /**
   * The inflated layout root. bind also stores this same object in layoutMain, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkPrint;

  /**
   * Each field's declared type is the class that bind's generic findViewById call casts the found
   * view to. If the layout changes the element's class to something incompatible, bind throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeS;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldCargo;

  @NonNull
  public final TextView fieldCargoTwo;

  @NonNull
  public final TextView fieldCargothree;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDanwei;

  @NonNull
  public final TextView fieldFest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldNum;

  @NonNull
  public final EditText fieldNumber;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  @NonNull
  public final LoadingView imgLoading;

  /**
   * bind does not look this field up by ID; it takes the root view itself. It is therefore the
   * same object as rootView and as the value returned by getRoot.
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
  public final Spinner spinnerCargothree;

  @NonNull
  public final Spinner spinnerModel;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference without
   * checking it, relying on bind having already rejected nulls. The arguments are positional and
   * many share the TextView type, so passing two of them in the wrong order still compiles but
   * connects the wrong views.
   */
  private ActivityWarehouseMstockoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull Button btnSearch,
      @NonNull CheckBox chkPrint, @NonNull EditText fieldBarcode, @NonNull TextView fieldBarcodeS,
      @NonNull TextView fieldBatch, @NonNull TextView fieldCargo, @NonNull TextView fieldCargoTwo,
      @NonNull TextView fieldCargothree, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldDanwei, @NonNull TextView fieldFest, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldModel, @NonNull TextView fieldName, @NonNull TextView fieldNum,
      @NonNull EditText fieldNumber, @NonNull TextView fieldToaddress,
      @NonNull TextView fieldToname, @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull TextView fieldZfdest, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerAwbno, @NonNull Spinner spinnerCargothree,
      @NonNull Spinner spinnerModel, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkPrint = chkPrint;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeS = fieldBarcodeS;
    this.fieldBatch = fieldBatch;
    this.fieldCargo = fieldCargo;
    this.fieldCargoTwo = fieldCargoTwo;
    this.fieldCargothree = fieldCargothree;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDanwei = fieldDanwei;
    this.fieldFest = fieldFest;
    this.fieldGuestid = fieldGuestid;
    this.fieldModel = fieldModel;
    this.fieldName = fieldName;
    this.fieldNum = fieldNum;
    this.fieldNumber = fieldNumber;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerAwbno = spinnerAwbno;
    this.spinnerCargothree = spinnerCargothree;
    this.spinnerModel = spinnerModel;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  /**
   * Implements ViewBinding by returning the same root that bind received, narrowed to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseMstockoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout parameters for the root, so
    // layout_ attributes on the root element are not applied. Use the three-argument form when the
    // future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseMstockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand below. If the inflater
    // attached the view itself, it would return the parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.activity_warehouse_mstockout, parent, false);
    // parent may be null only when attachToParent is false. Passing true with a null parent throws
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseMstockoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource ID in id, so after any break id still holds the ID of
    // the view that was not found. Reaching the return at the end of the block means every lookup
    // succeeded.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      // Lookups run in field order and the first null ends the search. If several views are
      // absent, only the earliest one in this order is reported.
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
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

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = rootView.findViewById(id);
      if (chkPrint == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcodeS;
      TextView fieldBarcodeS = rootView.findViewById(id);
      if (fieldBarcodeS == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_cargo;
      TextView fieldCargo = rootView.findViewById(id);
      if (fieldCargo == null) {
        break missingId;
      }

      id = R.id.field_cargoTwo;
      TextView fieldCargoTwo = rootView.findViewById(id);
      if (fieldCargoTwo == null) {
        break missingId;
      }

      id = R.id.field_cargothree;
      TextView fieldCargothree = rootView.findViewById(id);
      if (fieldCargothree == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_danwei;
      TextView fieldDanwei = rootView.findViewById(id);
      if (fieldDanwei == null) {
        break missingId;
      }

      id = R.id.field_fest;
      TextView fieldFest = rootView.findViewById(id);
      if (fieldFest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = rootView.findViewById(id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_num;
      TextView fieldNum = rootView.findViewById(id);
      if (fieldNum == null) {
        break missingId;
      }

      id = R.id.field_number;
      EditText fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_volume;
      TextView fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // layout_main is the ID of the root element itself, so the root is cast here instead of
      // being searched for. If the root is not a LinearLayout, this cast throws ClassCastException
      // before the remaining lookups run.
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

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_awbno;
      Spinner spinnerAwbno = rootView.findViewById(id);
      if (spinnerAwbno == null) {
        break missingId;
      }

      id = R.id.spinner_cargothree;
      Spinner spinnerCargothree = rootView.findViewById(id);
      if (spinnerCargothree == null) {
        break missingId;
      }

      id = R.id.spinner_model;
      Spinner spinnerModel = rootView.findViewById(id);
      if (spinnerModel == null) {
        break missingId;
      }

      id = R.id.txt_edate;
      TextView txtEdate = rootView.findViewById(id);
      if (txtEdate == null) {
        break missingId;
      }

      id = R.id.txt_sdate;
      TextView txtSdate = rootView.findViewById(id);
      if (txtSdate == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and layoutMain receive the
      // same object. The argument order must match the constructor's parameter order exactly.
      return new ActivityWarehouseMstockoutBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnReset, btnSave, btnSearch, chkPrint, fieldBarcode, fieldBarcodeS,
          fieldBatch, fieldCargo, fieldCargoTwo, fieldCargothree, fieldCurrentpcs, fieldDanwei,
          fieldFest, fieldGuestid, fieldModel, fieldName, fieldNum, fieldNumber, fieldToaddress,
          fieldToname, fieldVolume, fieldWeight, fieldZfdest, imgLoading, layoutMain, lblArea,
          pullRefreshList, spinnerArea, spinnerAwbno, spinnerCargothree, spinnerModel, txtEdate,
          txtSdate);
    }
    // Turns the numeric ID left in id into its full resource name in package:type/entry form. For
    // example, if txt_sdate were missing, the name would be com.evlevia.hlystaff:id/txt_sdate.
    String missingId = rootView.getResources().getResourceName(id);
    // Because of this check, a layout missing a required view fails when the binding is created,
    // not later when one of its fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
