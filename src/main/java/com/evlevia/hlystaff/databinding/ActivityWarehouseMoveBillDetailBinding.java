/*
 * Binds the views of the activity_warehouse_move_bill_detail layout to typed public fields, so
 * callers can use them without their own findViewById calls. Callers either use one of the two
 * inflate overloads, which inflate the layout and pass its root to bind, or call bind directly on
 * a root they already have. bind looks up sixteen ids in a fixed order and stops at the first one
 * that is missing, throwing with its resource name. A returned binding therefore always holds
 * every view. The root must be a LinearLayout, and it is stored both as the private root and as
 * layoutMain.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityWarehouseMoveBillDetailBinding implements ViewBinding {
  /**
   * Same object as layoutMain, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as TextView, so any TextView subclass with the id btn_back, a Button included,
   * satisfies the lookup in bind.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final CheckBox chkPrint;

  /**
   * The only EditText in this binding; all other field* members are plain TextViews.
   */
  @NonNull
  public final EditText fieldBarcode;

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
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A view type from the pull-to-refresh library rather than the platform; bind looks it up last.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; the
   * constructor just stores the references.
   */
  private ActivityWarehouseMoveBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnTest, @NonNull CheckBox chkPrint, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldMoveNo, @NonNull TextView fieldMovestatus,
      @NonNull TextView fieldNewhousename, @NonNull TextView fieldOldhousename,
      @NonNull TextView fieldPiece, @NonNull TextView fieldScanQty, @NonNull TextView fieldScanresult,
      @NonNull LinearLayout layoutBarcode, @NonNull LinearLayout layoutBarcode1,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnTest = btnTest;
    this.chkPrint = chkPrint;
    this.fieldBarcode = fieldBarcode;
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
   * Satisfies ViewBinding with the concrete LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the inflater has no ViewGroup to build
   * the root's layout params from, and nothing is attached.
   */
  @NonNull
  public static ActivityWarehouseMoveBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when asked; parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityWarehouseMoveBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_move_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * findViewById is generic, so a view that has the right id but an incompatible class fails with
   * ClassCastException at its assignment, not through the missing-id message.
   */
  @NonNull
  public static ActivityWarehouseMoveBillDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      // Example: if activity_title is found but btn_back is not, id still holds R.id.btn_back at
      // the break, so the exception below names btn_back.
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

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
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

      // No lookup here and id is left unchanged; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ActivityWarehouseMoveBillDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnConnect, btnTest, chkPrint, fieldBarcode, fieldMoveNo, fieldMovestatus,
          fieldNewhousename, fieldOldhousename, fieldPiece, fieldScanQty, fieldScanresult,
          layoutBarcode, layoutBarcode1, layoutMain, pullRefreshList);
    }
    // Converts the numeric id left by the break into its resource name, in package:type/entry
    // form, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; lookups after it never run, so fixing one id can
    // expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
