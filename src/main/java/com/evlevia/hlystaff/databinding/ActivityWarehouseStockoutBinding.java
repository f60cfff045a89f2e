/*
 * Holds typed references to the views of the warehouse stock-out layout so callers need not look
 * them up one by one. The inflate overloads build the view tree from
 * R.layout.activity_warehouse_stockout and pass its root to bind. bind resolves every required id
 * under that root in a fixed order. It either returns a fully populated instance or throws
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout and
 * is stored both as the private root returned by getRoot and as the public layoutMain field.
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
import com.evlevia.hlystaff.widget.LoadingView;

/**
 * Every view field is final and is set once by the private constructor, which only bind calls
 * after checking each lookup, so a built instance never holds a null view.
 */
public final class ActivityWarehouseStockoutBinding implements ViewBinding {
  /**
   * Same object as layoutMain, because bind casts the one root view for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayNumber;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnReset2;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final CheckBox chkManual;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final EditText fieldAwbno;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOutpcs;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Typed as the app's LoadingView, so if the layout declares another class for img_loading, the
   * assignment in bind fails with ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final LoadingView imgLoading;

  /**
   * Not looked up by id: bind casts the root itself, so this is the container of the whole screen.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  /**
   * Comes from the pull-to-refresh library, so the layout's pull_refresh_list view must be that
   * library's list class.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoTypeOut;

  @NonNull
  public final RadioButton rdoTypeReprint;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerAwbno;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees the
   * non-null fields.
   */
  private ActivityWarehouseStockoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayNumber, @NonNull TextView activityTitle, @NonNull Button btnConnect,
      @NonNull Button btnRead, @NonNull Button btnReset, @NonNull Button btnReset2,
      @NonNull Button btnSearch, @NonNull Button btnTest, @NonNull CheckBox chkManual,
      @NonNull CheckBox chkPrint, @NonNull EditText fieldAwbno, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldOutpcs,
      @NonNull TextView fieldPartname, @NonNull RadioGroup groupType, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoTypeOut,
      @NonNull RadioButton rdoTypeReprint, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerAwbno, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.LayNumber = LayNumber;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnRead = btnRead;
    this.btnReset = btnReset;
    this.btnReset2 = btnReset2;
    this.btnSearch = btnSearch;
    this.btnTest = btnTest;
    this.chkManual = chkManual;
    this.chkPrint = chkPrint;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOutpcs = fieldOutpcs;
    this.fieldPartname = fieldPartname;
    this.groupType = groupType;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.rdoTypeOut = rdoTypeOut;
    this.rdoTypeReprint = rdoTypeReprint;
    this.spinnerArea = spinnerArea;
    this.spinnerAwbno = spinnerAwbno;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  /**
   * Returns the view bind received, not a new lookup, so it is the same object as layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived layout
   * params and stays detached.
   */
  @NonNull
  public static ActivityWarehouseStockoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseStockoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout root
    // rather than parent and uses parent only to build layout params; the attach is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_warehouse_stockout, parent, false);
    // A non-null parent is required when attachToParent is true; with a null parent this addView
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the inflated view is still left in
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any LinearLayout whose own id or descendants' ids cover all the required ones, since
   * findViewById also checks the view it is called on.
   */
  @NonNull
  public static ActivityWarehouseStockoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // set to the first view that was not found, and reaching the return means all were found. For
    // example, if btn_read is absent, the lookups for Lay_number through btn_connect succeed, the
    // break fires with id equal to R.id.btn_read, and later ids are never checked.
    missingId: {
      id = R.id.Lay_number;
      LinearLayout LayNumber = rootView.findViewById(id);
      if (LayNumber == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_reset2;
      Button btnReset2 = rootView.findViewById(id);
      if (btnReset2 == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.chk_manual;
      CheckBox chkManual = rootView.findViewById(id);
      if (chkManual == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = rootView.findViewById(id);
      if (chkPrint == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      EditText fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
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

      id = R.id.field_outpcs;
      TextView fieldOutpcs = rootView.findViewById(id);
      if (fieldOutpcs == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // The root is cast instead of searched, so this step cannot break out; a root that is not a
      // LinearLayout throws ClassCastException here, but only after every earlier id was found.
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

      id = R.id.rdo_type_out;
      RadioButton rdoTypeOut = rootView.findViewById(id);
      if (rdoTypeOut == null) {
        break missingId;
      }

      id = R.id.rdo_type_reprint;
      RadioButton rdoTypeReprint = rootView.findViewById(id);
      if (rdoTypeReprint == null) {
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

      // The root is cast a second time for the private rootView field, so getRoot and layoutMain
      // return the same object.
      return new ActivityWarehouseStockoutBinding((LinearLayout) rootView, LayNumber, activityTitle,
          btnConnect, btnRead, btnReset, btnReset2, btnSearch, btnTest, chkManual, chkPrint,
          fieldAwbno, fieldBarcode, fieldCurrentpcs, fieldOutpcs, fieldPartname, groupType,
          imgLoading, layoutMain, lblArea, pullRefreshList, rdoTypeOut, rdoTypeReprint,
          spinnerArea, spinnerAwbno, txtEdate, txtSdate);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/btn_read, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is the type a caller must catch to handle a layout
    // that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
