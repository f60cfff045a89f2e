/*
 * Binds the views of the activity_warehouse_move_bill_detail_in layout to typed public fields.
 * Either inflate overload inflates that layout and passes the root to bind, which callers can also
 * call on a root they inflated themselves. bind looks up fifteen ids one by one, records each id
 * before its lookup, and throws naming the first id it cannot find. A returned instance therefore
 * never holds a null view. The root has to be a LinearLayout, because it is cast and stored as
 * both the root and layoutMain.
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

public final class ActivityWarehouseMoveBillDetailInBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  /**
   * A Button here, unlike btnBack, which bind accepts as any TextView.
   */
  @NonNull
  public final Button btnResetpcs;

  /**
   * The only EditText among the fields; the rest of the field* members are read-only TextViews.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldMoveNo;

  @NonNull
  public final TextView fieldMovestatus;

  @NonNull
  public final TextView fieldNewhousename;

  @NonNull
  public final TextView fieldOldhousename;

  @NonNull
  public final TextView fieldPiece;

  @NonNull
  public final TextView fieldScanQty;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutBarcode1;

  /**
   * Filled from the root itself rather than a child lookup, so it mirrors rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Reachable only through bind, so every argument has already been checked against null before it
   * is stored.
   */
  private ActivityWarehouseMoveBillDetailInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnResetpcs,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldMoveNo, @NonNull TextView fieldMovestatus,
      @NonNull TextView fieldNewhousename, @NonNull TextView fieldOldhousename,
      @NonNull TextView fieldPiece, @NonNull TextView fieldScanQty, @NonNull TextView fieldScanresult,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutBarcode1,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnResetpcs = btnResetpcs;
    this.fieldBarcode = fieldBarcode;
    this.fieldContainercode = fieldContainercode;
    this.fieldMoveNo = fieldMoveNo;
    this.fieldMovestatus = fieldMovestatus;
    this.fieldNewhousename = fieldNewhousename;
    this.fieldOldhousename = fieldOldhousename;
    this.fieldPiece = fieldPiece;
    this.fieldScanQty = fieldScanQty;
    this.fieldScanresult = fieldScanresult;
    this.layoutBarcode = layoutBarcode;
    this.layoutBarcode1 = layoutBarcode1;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  /**
   * Returns the LinearLayout that bind received, typed exactly, as ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; without a parent the root gets no layout
   * params from one.
   */
  @NonNull
  public static ActivityWarehouseMoveBillDetailInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate with attachToRoot false only so it can supply layout params;
   * attaching is done separately by addView. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityWarehouseMoveBillDetailInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_move_bill_detail_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attach, so a failed bind leaves the new root already inside parent.
    return bind(root);
  }

  /**
   * Views are found among the root and its descendants; because findViewById is generic, a view
   * with a matching id but another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityWarehouseMoveBillDetailInBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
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

      // Example: if activity_title and btn_back resolve but btn_resetpcs does not, the break
      // leaves id equal to R.id.btn_resetpcs, and that name appears in the exception.
      id = R.id.btn_resetpcs;
      Button btnResetpcs = rootView.findViewById(id);
      if (btnResetpcs == null) {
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

      id = R.id.field_move_no;
      TextView fieldMoveNo = rootView.findViewById(id);
      if (fieldMoveNo == null) {
        break missingId;
      }

      id = R.id.field_movestatus;
      TextView fieldMovestatus = rootView.findViewById(id);
      if (fieldMovestatus == null) {
        break missingId;
      }

      id = R.id.field_newhousename;
      TextView fieldNewhousename = rootView.findViewById(id);
      if (fieldNewhousename == null) {
        break missingId;
      }

      id = R.id.field_oldhousename;
      TextView fieldOldhousename = rootView.findViewById(id);
      if (fieldOldhousename == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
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

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = rootView.findViewById(id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_barcode1;
      LinearLayout layoutBarcode1 = rootView.findViewById(id);
      if (layoutBarcode1 == null) {
        break missingId;
      }

      // This cast sits between lookups without touching id; if the root is not a LinearLayout the
      // failure is a ClassCastException, not the missing-view exception.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups found their views.
      return new ActivityWarehouseMoveBillDetailInBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnResetpcs, fieldBarcode, fieldContainercode, fieldMoveNo, fieldMovestatus,
          fieldNewhousename, fieldOldhousename, fieldPiece, fieldScanQty, fieldScanresult,
          layoutBarcode, layoutBarcode1, layoutMain, pullRefreshList);
    }
    // getResourceName turns the id captured at the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is ever reported, since lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
