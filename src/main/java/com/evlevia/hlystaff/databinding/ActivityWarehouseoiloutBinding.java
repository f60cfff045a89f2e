/*
 * Collects typed references to the views of R.layout.activity__warehouseoilout: a nested
 * LinearLayout, three buttons, a print checkbox, a barcode EditText, value TextViews, two
 * spinners, date TextViews, a LoadingView and a pull-to-refresh list. The inflate overloads
 * produce the tree and delegate to bind. bind locates each child by id and either constructs the
 * binding or throws at the first one absent. Fields are final, so a binding stays tied to one
 * inflated tree.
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
 * Created only through bind, so holding an instance means all seventeen required views exist in
 * its tree.
 */
public final class ActivityWarehouseoiloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Keeps the id's capitalised spelling, Lay_number becoming LayNumber. It is a nested
   * LinearLayout found by id, unlike layoutMain.
   */
  @NonNull
  public final LinearLayout LayNumber;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkPrint;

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

  /**
   * Refers to the root itself rather than to a separately found child.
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
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Stores each argument as given; the parameter order matches the argument order in bind's return
   * statement.
   */
  private ActivityWarehouseoiloutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayNumber, @NonNull TextView activityTitle, @NonNull Button btnConnect,
      @NonNull Button btnReset, @NonNull Button btnSearch, @NonNull CheckBox chkPrint,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOutpcs, @NonNull TextView fieldPartname, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerAwbno, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.LayNumber = LayNumber;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.chkPrint = chkPrint;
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

  /**
   * Exposes the root so that callers can attach or display the whole tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Suits whole-screen use where no parent exists yet; layout params come later from whichever
   * container adds the root.
   */
  @NonNull
  public static ActivityWarehouseoiloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseoiloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name carries a double underscore, and it must match the layout file's name
    // exactly.
    View root = inflater.inflate(R.layout.activity__warehouseoilout, parent, false);
    // parent is dereferenced only on this branch, so null is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks seventeen ids, from Lay_number to txt_sdate, in field order. findViewById searches the
   * whole subtree, so a nested child is found as readily as a direct one.
   */
  @NonNull
  public static ActivityWarehouseoiloutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break below jumps past the return to the exception code, with id set to the view that
    // is missing.
    missingId: {
      id = R.id.Lay_number;
      LinearLayout LayNumber = (LinearLayout) rootView.findViewById(id);
      if (LayNumber == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = (CheckBox) rootView.findViewById(id);
      if (chkPrint == null) {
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

      // Uses the root without a lookup. If the root is not a LinearLayout, this cast throws
      // ClassCastException before lbl_area is checked.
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

      // Only reached when all seventeen lookups have found views.
      return new ActivityWarehouseoiloutBinding((LinearLayout) rootView, LayNumber, activityTitle,
          btnConnect, btnReset, btnSearch, chkPrint, fieldBarcode, fieldCurrentpcs, fieldOutpcs,
          fieldPartname, imgLoading, layoutMain, lblArea, pullRefreshList, spinnerArea, spinnerAwbno,
          txtEdate, txtSdate);
    }
    // For example, a layout without btn_connect produces "Missing required view with ID: "
    // followed by the package name and ":id/btn_connect".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is cached or retried; each bind call repeats all lookups and throws afresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
