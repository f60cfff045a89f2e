/*
 * Holds typed references to the views of the activity_recall_scan_base layout: buttons, text
 * fields, an EditText for barcode entry, two spinners and two LinearLayouts. The inflate overloads
 * create the view tree and delegate to bind. bind checks the required ids in a fixed order and
 * either builds the binding through the private constructor or throws for the first missing id.
 * layoutMain is not looked up: it is the root view itself, so it and rootView refer to the same
 * object.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityRecallScanBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so any TextView or subclass under btn_back binds; narrowing
   * this type would make a plain TextView in the layout fail with ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCageNum;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldList;

  @NonNull
  public final TextView fieldRecallDate;

  @NonNull
  public final TextView fieldScan;

  /**
   * EditText subclasses TextView, so a plain TextView under field_scanbarcode throws
   * ClassCastException at lookup rather than being reported as missing.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldStatus;

  /**
   * The same object as rootView, which bind casts instead of searching for an id.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final Spinner spinnerMon;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TextView title;

  /**
   * The argument order must match the call at the end of bind. Many parameters share the TextView
   * type, so swapping two of them would still compile and would bind the wrong views.
   */
  private ActivityRecallScanBaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnClear, @NonNull Button btnLock, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldCageNum, @NonNull TextView fieldGuestid, @NonNull TextView fieldList,
      @NonNull TextView fieldRecallDate, @NonNull TextView fieldScan,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldStatus,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
      @NonNull Spinner spinnerMon, @NonNull Spinner spinnerYear, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnLock = btnLock;
    this.fieldBarcode = fieldBarcode;
    this.fieldCageNum = fieldCageNum;
    this.fieldGuestid = fieldGuestid;
    this.fieldList = fieldList;
    this.fieldRecallDate = fieldRecallDate;
    this.fieldScan = fieldScan;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldStatus = fieldStatus;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.spinnerMon = spinnerMon;
    this.spinnerYear = spinnerYear;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallScanBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecallScanBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is always the layout's own view, then
    // adds it to parent only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recall_scan_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecallScanBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button btnLock = rootView.findViewById(id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_CageNum;
      TextView fieldCageNum = rootView.findViewById(id);
      if (fieldCageNum == null) {
        break missingId;
      }

      id = R.id.field_Guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_List;
      TextView fieldList = rootView.findViewById(id);
      if (fieldList == null) {
        break missingId;
      }

      id = R.id.field_RecallDate;
      TextView fieldRecallDate = rootView.findViewById(id);
      if (fieldRecallDate == null) {
        break missingId;
      }

      id = R.id.field_scan;
      TextView fieldScan = rootView.findViewById(id);
      if (fieldScan == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_Status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast, so a root that is not a
      // LinearLayout throws ClassCastException at this point, before line_center and the rest are
      // looked up.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.spinner_Mon;
      // bind only finds the Spinner; it sets no adapter and no selection.
      Spinner spinnerMon = rootView.findViewById(id);
      if (spinnerMon == null) {
        break missingId;
      }

      id = R.id.spinner_Year;
      Spinner spinnerYear = rootView.findViewById(id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; this cannot fail, because the same cast
      // already succeeded for layoutMain.
      return new ActivityRecallScanBaseBinding((LinearLayout) rootView, btnBack, btnClear, btnLock,
          fieldBarcode, fieldCageNum, fieldGuestid, fieldList, fieldRecallDate, fieldScan,
          fieldScanbarcode, fieldStatus, layoutMain, lineCenter, spinnerMon, spinnerYear, title);
    }
    // Example for a missing spinner_Year: "Missing required view with ID:
    // com.evlevia.hlystaff:id/spinner_Year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
