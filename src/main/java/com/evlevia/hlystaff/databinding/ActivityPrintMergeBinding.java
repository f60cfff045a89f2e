/*
 * Binds the activity_print_merge layout to one object that holds typed, final references to its
 * widgets, so callers don't have to look each one up. Both inflate overloads build the view tree
 * and pass it to bind. bind is the only place that finds each child by id, checks that it exists
 * and hands the full set to the private constructor. The root must be a LinearLayout, and the same
 * object is kept as both rootView and layoutMain. After construction the binding holds only these
 * references and no other state.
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

import com.evlevia.hlystaff.R;

/**
 * The constructor is private and bind calls it only after every lookup has succeeded, so every
 * public field is non-null for the whole life of a binding.
 */
public final class ActivityPrintMergeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBarcodeNew;

  @NonNull
  public final TextView fieldCosttype;

  @NonNull
  public final TextView fieldCountBarcodes;

  @NonNull
  public final TextView fieldCtype;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldGuestname;

  @NonNull
  public final TextView fieldPassget;

  /**
   * fieldSearch is the only editable field in this binding; every other field* reference is a
   * plain TextView.
   */
  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * This view is not looked up by id; bind assigns the root itself here, so layoutMain ==
   * getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  /**
   * The constructor only stores references; checking that each view exists is done in bind before
   * this is reached.
   */
  private ActivityPrintMergeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSave, @NonNull CheckBox chkDelete,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldBarcodeNew,
      @NonNull TextView fieldCosttype, @NonNull TextView fieldCountBarcodes,
      @NonNull TextView fieldCtype, @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldGuestname, @NonNull TextView fieldPassget,
      @NonNull EditText fieldSearch, @NonNull TextView fieldToaddress, @NonNull TextView fieldToname,
      @NonNull TextView fieldTotel, @NonNull TextView fieldZfdest,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.chkDelete = chkDelete;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcodeNew = fieldBarcodeNew;
    this.fieldCosttype = fieldCosttype;
    this.fieldCountBarcodes = fieldCountBarcodes;
    this.fieldCtype = fieldCtype;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldGuestname = fieldGuestname;
    this.fieldPassget = fieldPassget;
    this.fieldSearch = fieldSearch;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldZfdest = fieldZfdest;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
   * until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityPrintMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies LayoutParams here and the
    // addView below does the attaching; parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintMergeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after any break it still holds the id of the view
    // that was not found.
    int id;
    // The labelled block lets each failed lookup jump with break to the single throw below;
    // reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btn_connect;
      // findViewById searches rootView and its descendants, and the cast throws ClassCastException
      // if the view with this id is not a Button, which is a different failure from a missing
      // view.
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcode_new;
      TextView fieldBarcodeNew = (TextView) rootView.findViewById(id);
      if (fieldBarcodeNew == null) {
        break missingId;
      }

      id = R.id.field_costtype;
      TextView fieldCosttype = (TextView) rootView.findViewById(id);
      if (fieldCosttype == null) {
        break missingId;
      }

      id = R.id.field_count_barcodes;
      TextView fieldCountBarcodes = (TextView) rootView.findViewById(id);
      if (fieldCountBarcodes == null) {
        break missingId;
      }

      id = R.id.field_ctype;
      TextView fieldCtype = (TextView) rootView.findViewById(id);
      if (fieldCtype == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      TextView fieldGuestname = (TextView) rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_passget;
      TextView fieldPassget = (TextView) rootView.findViewById(id);
      if (fieldPassget == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = (EditText) rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = (TextView) rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = (TextView) rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totel;
      TextView fieldTotel = (TextView) rootView.findViewById(id);
      if (fieldTotel == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = (TextView) rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so no id is checked for it; a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so a single LinearLayout fills both
      // rootView and layoutMain.
      return new ActivityPrintMergeBinding((LinearLayout) rootView, btnConnect, btnPrint, btnSave,
          chkDelete, fieldAwbno, fieldBarcode, fieldBarcodeNew, fieldCosttype, fieldCountBarcodes,
          fieldCtype, fieldFdest, fieldGuestid, fieldGuestname, fieldPassget, fieldSearch,
          fieldToaddress, fieldToname, fieldTotel, fieldZfdest, layoutMain, lineCenter, title);
    }
    // Example: if the layout lacks btn_save, the lookups for btn_connect and btn_print succeed, id
    // is R.id.btn_save at the break, and getResourceName turns it into a full name of the form
    // package:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
