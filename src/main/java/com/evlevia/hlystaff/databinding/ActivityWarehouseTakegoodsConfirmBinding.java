/*
 * Holds typed references to the views of the warehouse take-goods confirm layout. inflate builds
 * the tree from R.layout.activity_warehouse_takegoods_confirm and passes its root to bind. bind
 * checks each required id in declaration order and either returns a populated, immutable instance
 * or throws NullPointerException naming the first id it could not find. The root must be a
 * LinearLayout and is kept both as getRoot's value and as the layoutMain field.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityWarehouseTakegoodsConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  /**
   * An EditText, unlike the display fields around it, so the layout's field_barcode must be an
   * EditText or a subclass of it.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCheckouttype;

  @NonNull
  public final TextView fieldCreatedate;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPiece;

  /**
   * Bound to id field_PurchaserPeople, whose mixed case differs from the lowercase ids around it,
   * so renaming that id in the layout means renaming this lookup too.
   */
  @NonNull
  public final TextView fieldPurchaserPeople;

  @NonNull
  public final TextView fieldPurchaseraddress;

  @NonNull
  public final TextView fieldPurchasercellphone;

  @NonNull
  public final TextView fieldPurchaserstatus;

  @NonNull
  public final TextView fieldPurchasertelephone;

  @NonNull
  public final TextView fieldPurchaserunit;

  @NonNull
  public final TextView fieldRemark;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final LinearLayout layoutHide3;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Typed as plain View, so any view class under line_hide3 satisfies bind and no cast can fail
   * for it.
   */
  @NonNull
  public final View lineHide3;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, and bind passes the root twice, as rootView and as layoutMain, so both fields refer
   * to one view.
   */
  private ActivityWarehouseTakegoodsConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSave, @NonNull Button btnSearch,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldCheckouttype,
      @NonNull TextView fieldCreatedate, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldPiece,
      @NonNull TextView fieldPurchaserPeople, @NonNull TextView fieldPurchaseraddress,
      @NonNull TextView fieldPurchasercellphone, @NonNull TextView fieldPurchaserstatus,
      @NonNull TextView fieldPurchasertelephone, @NonNull TextView fieldPurchaserunit,
      @NonNull TextView fieldRemark, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutHide3,
      @NonNull LinearLayout layoutMain, @NonNull View lineHide3,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.fieldCheckouttype = fieldCheckouttype;
    this.fieldCreatedate = fieldCreatedate;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldOrderno = fieldOrderno;
    this.fieldPiece = fieldPiece;
    this.fieldPurchaserPeople = fieldPurchaserPeople;
    this.fieldPurchaseraddress = fieldPurchaseraddress;
    this.fieldPurchasercellphone = fieldPurchasercellphone;
    this.fieldPurchaserstatus = fieldPurchaserstatus;
    this.fieldPurchasertelephone = fieldPurchasertelephone;
    this.fieldPurchaserunit = fieldPurchaserunit;
    this.fieldRemark = fieldRemark;
    this.fieldScanresult = fieldScanresult;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutHide3 = layoutHide3;
    this.layoutMain = layoutMain;
    this.lineHide3 = lineHide3;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the same object as layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root has no parent-derived layout params.
   */
  @NonNull
  public static ActivityWarehouseTakegoodsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseTakegoodsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself rather than parent,
    // which bind needs; parent, when non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_warehouse_takegoods_confirm, parent, false);
    // A non-null parent is needed when attachToParent is true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after the attach, so if a required id is missing, the exception leaves the new
    // view already in parent.
    return bind(root);
  }

  /**
   * Accepts any LinearLayout whose own id or descendants' ids cover the required ones.
   */
  @NonNull
  public static ActivityWarehouseTakegoodsConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the search, so a break leaves id pointing at the first
    // missing view. For example, with activity_title, btn_save and btn_search present but
    // field_barcode absent, the block exits with id equal to R.id.field_barcode and the remaining
    // lookups never run.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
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

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_checkouttype;
      TextView fieldCheckouttype = rootView.findViewById(id);
      if (fieldCheckouttype == null) {
        break missingId;
      }

      id = R.id.field_createdate;
      TextView fieldCreatedate = rootView.findViewById(id);
      if (fieldCreatedate == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
        break missingId;
      }

      id = R.id.field_PurchaserPeople;
      TextView fieldPurchaserPeople = rootView.findViewById(id);
      if (fieldPurchaserPeople == null) {
        break missingId;
      }

      id = R.id.field_purchaseraddress;
      TextView fieldPurchaseraddress = rootView.findViewById(id);
      if (fieldPurchaseraddress == null) {
        break missingId;
      }

      id = R.id.field_purchasercellphone;
      TextView fieldPurchasercellphone = rootView.findViewById(id);
      if (fieldPurchasercellphone == null) {
        break missingId;
      }

      id = R.id.field_purchaserstatus;
      TextView fieldPurchaserstatus = rootView.findViewById(id);
      if (fieldPurchaserstatus == null) {
        break missingId;
      }

      id = R.id.field_purchasertelephone;
      TextView fieldPurchasertelephone = rootView.findViewById(id);
      if (fieldPurchasertelephone == null) {
        break missingId;
      }

      id = R.id.field_purchaserunit;
      TextView fieldPurchaserunit = rootView.findViewById(id);
      if (fieldPurchaserunit == null) {
        break missingId;
      }

      id = R.id.field_remark;
      TextView fieldRemark = rootView.findViewById(id);
      if (fieldRemark == null) {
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

      id = R.id.layout_hide3;
      LinearLayout layoutHide3 = rootView.findViewById(id);
      if (layoutHide3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never breaks the block; a root that is not a
      // LinearLayout throws ClassCastException here, after the lookups through layout_hide3 have
      // succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_hide3;
      View lineHide3 = rootView.findViewById(id);
      if (lineHide3 == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ActivityWarehouseTakegoodsConfirmBinding((LinearLayout) rootView, activityTitle,
          btnSave, btnSearch, fieldBarcode, fieldCheckouttype, fieldCreatedate, fieldCurrentpcs,
          fieldOrderno, fieldPiece, fieldPurchaserPeople, fieldPurchaseraddress,
          fieldPurchasercellphone, fieldPurchaserstatus, fieldPurchasertelephone, fieldPurchaserunit,
          fieldRemark, fieldScanresult, fieldTotalpcs, layoutHide3, layoutMain, lineHide3,
          pullRefreshList);
    }
    // getResourceName maps the id to its package:id/entry name, such as one ending in
    // id/field_barcode for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, which is the type a caller must catch to recover from a
    // layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
