/*
 * Collects the views of the delivery-order sign list screen into one object, so the activity can
 * use them as typed fields. The inflate methods build the tree from
 * R.layout.activity_taishi_deliveryorder_sign_list and pass its root to bind, which checks each
 * required id in a fixed order. bind returns a filled instance only when every view is found;
 * otherwise it throws with the resource name of the first missing one. All fields are final and
 * assigned once in the private constructor.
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
 * Through the ViewBinding interface, callers reach the root of this screen with getRoot.
 */
public final class ActivityTaishiDeliveryorderSignListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id Lay_number, the first id bind checks, so a tree missing this view is
   * reported as missing Lay_number even when other views are absent too.
   */
  @NonNull
  public final LinearLayout LayNumber;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkOnlycurrentuser;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final LoadingView imgLoading;

  /**
   * Holds the root itself, cast to LinearLayout, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblSupplier;

  /**
   * List widget from the handmark pull-to-refresh library; bind requires it like any plain view.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerSupplier;

  @NonNull
  public final TextView txtEdate;

  @NonNull
  public final TextView txtSdate;

  /**
   * Private, so the only way to get an instance is through bind after all lookups have passed.
   */
  private ActivityTaishiDeliveryorderSignListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayNumber, @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull Button btnConnect, @NonNull Button btnSearch, @NonNull CheckBox chkOnlycurrentuser,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldPartname,
      @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblSupplier, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerSupplier, @NonNull TextView txtEdate, @NonNull TextView txtSdate) {
    this.rootView = rootView;
    this.LayNumber = LayNumber;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnSearch = btnSearch;
    this.chkOnlycurrentuser = chkOnlycurrentuser;
    this.fieldBarcode = fieldBarcode;
    this.fieldPartname = fieldPartname;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblSupplier = lblSupplier;
    this.pullRefreshList = pullRefreshList;
    this.spinnerSupplier = spinnerSupplier;
    this.txtEdate = txtEdate;
    this.txtSdate = txtSdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaishiDeliveryorderSignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but never attached by the inflater; attachment happens
   * only through addView when attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActivityTaishiDeliveryorderSignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_taishi_deliveryorder_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiDeliveryorderSignListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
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

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_onlycurrentuser;
      CheckBox chkOnlycurrentuser = rootView.findViewById(id);
      if (chkOnlycurrentuser == null) {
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

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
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

      // Only reachable after all fifteen lookups have found their views.
      return new ActivityTaishiDeliveryorderSignListBinding((LinearLayout) rootView, LayNumber,
          activityTitle, btnBack, btnConnect, btnSearch, chkOnlycurrentuser, fieldBarcode,
          fieldPartname, imgLoading, layoutMain, lblSupplier, pullRefreshList, spinnerSupplier,
          txtEdate, txtSdate);
    }
    // The numeric id still held in id is turned into its resource name, such as
    // com.evlevia.hlystaff:id/btn_search, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
