/*
 * Binds the activity_recall_scan layout to typed fields: buttons, a CheckBox, text fields, an
 * EditText for scanned input, and a RadioGroup with two RadioButtons, all under a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind fetches every required view by id in
 * a fixed order. The first absent id ends the search and raises NullPointerException with that
 * id's resource name. When all are present, the private constructor stores them, and layoutMain
 * and rootView both hold the root.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityRecallScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnTest;

  /**
   * Only the CheckBox reference is stored; bind reads no checked state from it.
   */
  @NonNull
  public final CheckBox chkIsPrint;

  @NonNull
  public final TextView fieldAwbNo;

  @NonNull
  public final TextView fieldBarCode;

  @NonNull
  public final TextView fieldCageNum;

  @NonNull
  public final TextView fieldDReason;

  /**
   * Bound to R.id.field_DTR_NO; the field name drops the underscores, so the id and the field name
   * differ in spelling.
   */
  @NonNull
  public final TextView fieldDTRNO;

  @NonNull
  public final TextView fieldScan;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldStatus;

  /**
   * bind stores the group and its two buttons as separate fields, and sets no checked button.
   */
  @NonNull
  public final RadioGroup groupActionState;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  /**
   * Found from the root, not from groupActionState, so bind does not check that rdo_00 and rdo_01
   * sit inside group_action_State.
   */
  @NonNull
  public final RadioButton rdo00;

  @NonNull
  public final RadioButton rdo01;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus twenty views in the same order as the call at the end of bind. Many
   * neighbours share the TextView or Button type, so a swap would compile and bind the wrong
   * views.
   */
  private ActivityRecallScanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnConnect, @NonNull Button btnPost, @NonNull Button btnReset,
      @NonNull Button btnTest, @NonNull CheckBox chkIsPrint, @NonNull TextView fieldAwbNo,
      @NonNull TextView fieldBarCode, @NonNull TextView fieldCageNum, @NonNull TextView fieldDReason,
      @NonNull TextView fieldDTRNO, @NonNull TextView fieldScan, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldStatus, @NonNull RadioGroup groupActionState,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
      @NonNull RadioButton rdo00, @NonNull RadioButton rdo01, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPost = btnPost;
    this.btnReset = btnReset;
    this.btnTest = btnTest;
    this.chkIsPrint = chkIsPrint;
    this.fieldAwbNo = fieldAwbNo;
    this.fieldBarCode = fieldBarCode;
    this.fieldCageNum = fieldCageNum;
    this.fieldDReason = fieldDReason;
    this.fieldDTRNO = fieldDTRNO;
    this.fieldScan = fieldScan;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldStatus = fieldStatus;
    this.groupActionState = groupActionState;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdo00 = rdo00;
    this.rdo01 = rdo01;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecallScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so the returned binding's root is
    // always the inflated view even when parent is given; passing attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_recall_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecallScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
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

      id = R.id.btn_post;
      Button btnPost = rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.chk_IsPrint;
      CheckBox chkIsPrint = rootView.findViewById(id);
      if (chkIsPrint == null) {
        break missingId;
      }

      id = R.id.field_AwbNo;
      TextView fieldAwbNo = rootView.findViewById(id);
      if (fieldAwbNo == null) {
        break missingId;
      }

      id = R.id.field_BarCode;
      TextView fieldBarCode = rootView.findViewById(id);
      if (fieldBarCode == null) {
        break missingId;
      }

      id = R.id.field_CageNum;
      TextView fieldCageNum = rootView.findViewById(id);
      if (fieldCageNum == null) {
        break missingId;
      }

      id = R.id.field_DReason;
      TextView fieldDReason = rootView.findViewById(id);
      if (fieldDReason == null) {
        break missingId;
      }

      id = R.id.field_DTR_NO;
      TextView fieldDTRNO = rootView.findViewById(id);
      if (fieldDTRNO == null) {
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

      id = R.id.group_action_State;
      // RadioGroup is a LinearLayout subclass, so a plain LinearLayout under group_action_State
      // would throw ClassCastException here rather than be reported as missing.
      RadioGroup groupActionState = rootView.findViewById(id);
      if (groupActionState == null) {
        break missingId;
      }

      // The root is taken as is, with no id lookup, so it never reaches the missing-view message;
      // a root of another type throws ClassCastException here, and the lookups that follow are
      // never reached.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_00;
      RadioButton rdo00 = rootView.findViewById(id);
      if (rdo00 == null) {
        break missingId;
      }

      id = R.id.rdo_01;
      RadioButton rdo01 = rootView.findViewById(id);
      if (rdo01 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, which is why all fields can be
      // non-null; the cast of rootView already succeeded for layoutMain.
      return new ActivityRecallScanBinding((LinearLayout) rootView, btnBack, btnConnect, btnPost,
          btnReset, btnTest, chkIsPrint, fieldAwbNo, fieldBarCode, fieldCageNum, fieldDReason,
          fieldDTRNO, fieldScan, fieldScanbarcode, fieldStatus, groupActionState, layoutMain,
          lineCenter, rdo00, rdo01, title);
    }
    // Example for a missing group_action_State: "Missing required view with ID:
    // com.evlevia.hlystaff:id/group_action_State".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
