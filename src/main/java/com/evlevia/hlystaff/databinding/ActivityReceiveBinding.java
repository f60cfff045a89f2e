/*
 * Gives typed access to the views of the activity_receive layout: text fields, scan buttons, radio
 * groups with their buttons, and containers. inflate builds the tree and passes its root to bind,
 * and bind can also be called alone on an existing tree. bind resolves each required view by ID in
 * a fixed order and throws with the resource name of the first one absent, so every public field
 * of a constructed binding is set.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityReceiveBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to LinearLayout, so a root of
   * another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout rather than Button. bind casts the view found under btn_save to that class,
   * so the layout must keep it a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final Button btnScanAwbno;

  @NonNull
  public final Button btnScanSbarcode;

  @NonNull
  public final EditText fieldAwbno;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final EditText fieldSbarcode;

  /**
   * Unlike the EditText fields, this is an AutoCompleteTextView, so it can take an adapter that
   * supplies suggestions.
   */
  @NonNull
  public final AutoCompleteTextView fieldZfdest;

  @NonNull
  public final RadioGroup groupAlone;

  @NonNull
  public final RadioGroup groupPassget;

  @NonNull
  public final RadioGroup groupPayment;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for an ID.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView line5;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdoAloneNo;

  @NonNull
  public final RadioButton rdoAloneYes;

  @NonNull
  public final RadioButton rdoPayment1;

  @NonNull
  public final RadioButton rdoPayment2;

  @NonNull
  public final RadioButton rdoPayment3;

  @NonNull
  public final TextView title;

  private ActivityReceiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSave,
      @NonNull Button btnScanAwbno, @NonNull Button btnScanSbarcode, @NonNull EditText fieldAwbno,
      @NonNull EditText fieldBarcode, @NonNull EditText fieldFdest, @NonNull EditText fieldSbarcode,
      @NonNull AutoCompleteTextView fieldZfdest, @NonNull RadioGroup groupAlone,
      @NonNull RadioGroup groupPassget, @NonNull RadioGroup groupPayment,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layoutMain, @NonNull TextView line5,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoAloneNo,
      @NonNull RadioButton rdoAloneYes, @NonNull RadioButton rdoPayment1,
      @NonNull RadioButton rdoPayment2, @NonNull RadioButton rdoPayment3, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnScanAwbno = btnScanAwbno;
    this.btnScanSbarcode = btnScanSbarcode;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldSbarcode = fieldSbarcode;
    this.fieldZfdest = fieldZfdest;
    this.groupAlone = groupAlone;
    this.groupPassget = groupPassget;
    this.groupPayment = groupPayment;
    this.layout5 = layout5;
    this.layoutMain = layoutMain;
    this.line5 = line5;
    this.lineCenter = lineCenter;
    this.rdoAloneNo = rdoAloneNo;
    this.rdoAloneYes = rdoAloneYes;
    this.rdoPayment1 = rdoPayment1;
    this.rdoPayment2 = rdoPayment2;
    this.rdoPayment3 = rdoPayment3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaching happens by hand afterwards, so bind sees the
    // same root either way, while a non-null parent still lets the inflater create layout params.
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the search, so a break leaves id naming the first view
    // not found. For example, with every view present except group_payment, the first ten checks
    // pass, the eleventh breaks, and id holds R.id.group_payment.
    missingId: {
      id = R.id.btn_save;
      // A view present under the ID but of another class fails at its cast with
      // ClassCastException, not with the NullPointerException below.
      LinearLayout btnSave = (LinearLayout) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_awbno;
      Button btnScanAwbno = (Button) rootView.findViewById(id);
      if (btnScanAwbno == null) {
        break missingId;
      }

      id = R.id.btn_scan_sbarcode;
      Button btnScanSbarcode = (Button) rootView.findViewById(id);
      if (btnScanSbarcode == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      EditText fieldAwbno = (EditText) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = (EditText) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_sbarcode;
      EditText fieldSbarcode = (EditText) rootView.findViewById(id);
      if (fieldSbarcode == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      AutoCompleteTextView fieldZfdest = (AutoCompleteTextView) rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_alone;
      RadioGroup groupAlone = (RadioGroup) rootView.findViewById(id);
      if (groupAlone == null) {
        break missingId;
      }

      id = R.id.group_passget;
      RadioGroup groupPassget = (RadioGroup) rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      id = R.id.group_payment;
      RadioGroup groupPayment = (RadioGroup) rootView.findViewById(id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = (LinearLayout) rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // The root is reused as layoutMain, so this entry has no lookup or null check.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line5;
      TextView line5 = (TextView) rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_alone_no;
      RadioButton rdoAloneNo = (RadioButton) rootView.findViewById(id);
      if (rdoAloneNo == null) {
        break missingId;
      }

      id = R.id.rdo_alone_yes;
      RadioButton rdoAloneYes = (RadioButton) rootView.findViewById(id);
      if (rdoAloneYes == null) {
        break missingId;
      }

      id = R.id.rdo_payment_1;
      RadioButton rdoPayment1 = (RadioButton) rootView.findViewById(id);
      if (rdoPayment1 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_2;
      RadioButton rdoPayment2 = (RadioButton) rootView.findViewById(id);
      if (rdoPayment2 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_3;
      RadioButton rdoPayment3 = (RadioButton) rootView.findViewById(id);
      if (rdoPayment3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (four
      // EditText, five RadioButton), so swapping two of them would still compile but wire the
      // wrong views.
      return new ActivityReceiveBinding((LinearLayout) rootView, btnSave, btnScanAwbno,
          btnScanSbarcode, fieldAwbno, fieldBarcode, fieldFdest, fieldSbarcode, fieldZfdest,
          groupAlone, groupPassget, groupPayment, layout5, layoutMain, line5, lineCenter,
          rdoAloneNo, rdoAloneYes, rdoPayment1, rdoPayment2, rdoPayment3, title);
    }
    // getResourceName turns the numeric ID into the full resource name for the message. Only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
