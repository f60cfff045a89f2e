/*
 * Binds the fragment_receive layout to typed fields so callers can read and wire its views
 * directly; the layout is a form of text fields, scan buttons, radio groups and radio buttons.
 * Both inflate overloads inflate the layout and hand the root to bind, and bind can also wrap a
 * view inflated elsewhere. bind looks up each child by ID in a fixed order, breaks out on the
 * first that is null and throws an exception naming it. layoutMain is the one field not looked up,
 * because it is the root view itself. Every returned binding therefore has all twenty-two public
 * fields set.
 */
package com.evlevia.hlystaff.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.FlowRadioGroup;

public final class FragmentReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, not a button widget; the view with ID btn_save must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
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
   * The only AutoCompleteTextView among the fields; the other field_ entries are plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView fieldZfdest;

  @NonNull
  public final RadioGroup groupAlone;

  /**
   * FlowRadioGroup comes from the app's own widget package, while groupAlone and groupPayment use
   * the framework RadioGroup.
   */
  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  @NonNull
  public final RadioGroup groupPayment;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Same object as rootView, so layoutMain and getRoot() return one view; bind sets it from the
   * root rather than finding it by ID.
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

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentReceiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSave,
      @NonNull Button btnScanAwbno, @NonNull Button btnScanSbarcode, @NonNull EditText fieldAwbno,
      @NonNull EditText fieldBarcode, @NonNull EditText fieldFdest, @NonNull EditText fieldSbarcode,
      @NonNull AutoCompleteTextView fieldZfdest, @NonNull RadioGroup groupAlone,
      @NonNull FlowRadioGroup groupCosttype, @NonNull FlowRadioGroup groupPassget,
      @NonNull RadioGroup groupPayment, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layoutMain, @NonNull TextView line5, @NonNull LinearLayout lineCenter,
      @NonNull RadioButton rdoAloneNo, @NonNull RadioButton rdoAloneYes,
      @NonNull RadioButton rdoPayment1, @NonNull RadioButton rdoPayment2,
      @NonNull RadioButton rdoPayment3, @NonNull TextView title) {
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
    this.groupCosttype = groupCosttype;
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
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to shape layout params; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiveBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup; after a break it identifies the missing view.
    int id;
    // The normal exit is the return at the end of this block; any path out by break falls through
    // to the exception below.
    missingId: {
      id = R.id.btn_save;
      LinearLayout btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_awbno;
      Button btnScanAwbno = rootView.findViewById(R.id.btn_scan_awbno);
      if (btnScanAwbno == null) {
        break missingId;
      }

      id = R.id.btn_scan_sbarcode;
      Button btnScanSbarcode = rootView.findViewById(R.id.btn_scan_sbarcode);
      if (btnScanSbarcode == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      EditText fieldAwbno = rootView.findViewById(R.id.field_awbno);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(R.id.field_barcode);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = rootView.findViewById(R.id.field_fdest);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_sbarcode;
      EditText fieldSbarcode = rootView.findViewById(R.id.field_sbarcode);
      if (fieldSbarcode == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      AutoCompleteTextView fieldZfdest = rootView.findViewById(R.id.field_zfdest);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_alone;
      RadioGroup groupAlone = rootView.findViewById(R.id.group_alone);
      if (groupAlone == null) {
        break missingId;
      }

      id = R.id.group_costtype;
      FlowRadioGroup groupCosttype = rootView.findViewById(R.id.group_costtype);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = rootView.findViewById(R.id.group_passget);
      if (groupPassget == null) {
        break missingId;
      }

      id = R.id.group_payment;
      RadioGroup groupPayment = rootView.findViewById(R.id.group_payment);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(R.id.layout_5);
      if (layout5 == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line5;
      TextView line5 = rootView.findViewById(R.id.line5);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(R.id.line_center);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_alone_no;
      RadioButton rdoAloneNo = rootView.findViewById(R.id.rdo_alone_no);
      if (rdoAloneNo == null) {
        break missingId;
      }

      id = R.id.rdo_alone_yes;
      RadioButton rdoAloneYes = rootView.findViewById(R.id.rdo_alone_yes);
      if (rdoAloneYes == null) {
        break missingId;
      }

      id = R.id.rdo_payment_1;
      RadioButton rdoPayment1 = rootView.findViewById(R.id.rdo_payment_1);
      if (rdoPayment1 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_2;
      RadioButton rdoPayment2 = rootView.findViewById(R.id.rdo_payment_2);
      if (rdoPayment2 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_3;
      RadioButton rdoPayment3 = rootView.findViewById(R.id.rdo_payment_3);
      if (rdoPayment3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // This root cast repeats the earlier one, so by this point it cannot fail; rootView fills
      // both the private root and layoutMain.
      return new FragmentReceiveBinding((LinearLayout) rootView, btnSave, btnScanAwbno,
          btnScanSbarcode, fieldAwbno, fieldBarcode, fieldFdest, fieldSbarcode, fieldZfdest,
          groupAlone, groupCosttype, groupPassget, groupPayment, layout5, layoutMain, line5,
          lineCenter, rdoAloneNo, rdoAloneYes, rdoPayment1, rdoPayment2, rdoPayment3, title);
    }
    // Because layoutMain is not an ID lookup, its resource ID never appears here; for example, if
    // line5 and title were both absent, the fourteenth lookup breaks first and the message names
    // line5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
