/*
 * Binds the views of the activity_delivery_sign_quick layout to typed, final fields so callers can
 * use them without their own findViewById calls and casts. The two inflate overloads build the
 * view tree from the layout resource and pass the root to bind. bind looks up each required id
 * under that root, and casts each result to the type its field declares. If every lookup succeeds,
 * bind hands all the references to the private constructor. If any lookup fails, bind throws
 * instead of returning a partial object, so every field of a returned instance refers to a real
 * view.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

/**
 * Instances are made only by bind, because the constructor is private, and all fields are final.
 * The view references therefore stay fixed for the life of the object, even if views are later
 * added to or removed from the tree.
 */
public final class ActivityDeliverySignQuickBinding implements ViewBinding {
  /**
   * Holds the top of the inflated tree, returned by getRoot. It is the same object as layoutMain,
   * because bind casts the root itself for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so only the TextView API is available through
   * this field. Click listeners still work, since any View can take one.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * This and the following Button fields are each found by their own id in bind. A view with that
   * id that is not a Button makes bind fail with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final Button btnChecklist;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnLoc;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReceive;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnScanZx;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSpecail;

  /**
   * Read the checked state through isChecked on this and chkPrintdetail. The binding keeps only
   * the reference and stores no state of its own.
   */
  @NonNull
  public final CheckBox chkCheckedlist;

  @NonNull
  public final CheckBox chkPrintdetail;

  @NonNull
  public final TextView fieldPayment1;

  /**
   * Only the groups themselves are bound here. The RadioButton fields further down are looked up
   * separately by their own ids, so this code does not show how each button relates to a group.
   */
  @NonNull
  public final RadioGroup groupPayment;

  @NonNull
  public final RadioGroup groupSignType;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Not found by id: bind sets this to the root view itself. It is never reported missing, and it
   * is always the same reference as getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The only RelativeLayout in the binding, so the layout XML must keep layout_sign_1 as a
   * RelativeLayout, or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout layoutSign1;

  @NonNull
  public final LinearLayout layoutSign11;

  @NonNull
  public final LinearLayout layoutSign1List;

  @NonNull
  public final LinearLayout layoutSign2;

  @NonNull
  public final TextView lblSawbno;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView lineSign1;

  @NonNull
  public final TextView lineSign2;

  @NonNull
  public final RadioButton rdoPayment1;

  @NonNull
  public final RadioButton rdoPayment2;

  @NonNull
  public final RadioButton rdoPayment3;

  @NonNull
  public final RadioButton rdoSignType1;

  @NonNull
  public final RadioButton rdoSignType2;

  @NonNull
  public final RadioButton rdoSignType3;

  @NonNull
  public final RadioButton rdoSignType4;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType2;

  @NonNull
  public final RadioButton rdoType3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAwbno;

  @NonNull
  public final TextView txtBookfee;

  @NonNull
  public final TextView txtCharge;

  /**
   * An EditText, unlike most txt fields, which are plain TextViews. Only the EditText-typed fields
   * (txtCompany, txtCost, txtSawbno, txtSearch, txtSignname, txtZzfdest) expose getText as an
   * Editable through their declared type.
   */
  @NonNull
  public final EditText txtCompany;

  @NonNull
  public final EditText txtCost;

  @NonNull
  public final TextView txtDeliverfee;

  @NonNull
  public final TextView txtFdest;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtGpsAddress;

  @NonNull
  public final TextView txtGroundfee;

  @NonNull
  public final TextView txtInsurancefee;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLng;

  @NonNull
  public final TextView txtOilfee;

  @NonNull
  public final TextView txtOthercharge;

  @NonNull
  public final TextView txtPackfee;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final EditText txtSawbno;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtSignature;

  @NonNull
  public final EditText txtSignname;

  @NonNull
  public final TextView txtToaddress;

  @NonNull
  public final TextView txtTomobile;

  @NonNull
  public final TextView txtToname;

  @NonNull
  public final TextView txtTotel;

  @NonNull
  public final TextView txtZfdest;

  @NonNull
  public final EditText txtZzfdest;

  /**
   * Takes the root plus one argument for each of the 75 public view fields, matched by position.
   * Many neighbouring parameters share a type, so swapping two of them in the call from bind would
   * still compile and silently bind the wrong views.
   */
  private ActivityDeliverySignQuickBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnChecklist, @NonNull Button btnConnect, @NonNull Button btnLoc,
      @NonNull Button btnPrint, @NonNull Button btnReceive, @NonNull Button btnSave,
      @NonNull Button btnScan, @NonNull Button btnScanZx, @NonNull Button btnSearch,
      @NonNull Button btnSpecail, @NonNull CheckBox chkCheckedlist, @NonNull CheckBox chkPrintdetail,
      @NonNull TextView fieldPayment1, @NonNull RadioGroup groupPayment,
      @NonNull RadioGroup groupSignType, @NonNull RadioGroup groupType,
      @NonNull ImageView imgCapture, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutSign1,
      @NonNull LinearLayout layoutSign11, @NonNull LinearLayout layoutSign1List,
      @NonNull LinearLayout layoutSign2, @NonNull TextView lblSawbno, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull TextView line3, @NonNull TextView line4,
      @NonNull TextView line5, @NonNull LinearLayout lineCenter, @NonNull TextView lineSign1,
      @NonNull TextView lineSign2, @NonNull RadioButton rdoPayment1,
      @NonNull RadioButton rdoPayment2, @NonNull RadioButton rdoPayment3,
      @NonNull RadioButton rdoSignType1, @NonNull RadioButton rdoSignType2,
      @NonNull RadioButton rdoSignType3, @NonNull RadioButton rdoSignType4,
      @NonNull RadioButton rdoType1, @NonNull RadioButton rdoType2, @NonNull RadioButton rdoType3,
      @NonNull TextView title, @NonNull TextView txtAwbno, @NonNull TextView txtBookfee,
      @NonNull TextView txtCharge, @NonNull EditText txtCompany, @NonNull EditText txtCost,
      @NonNull TextView txtDeliverfee, @NonNull TextView txtFdest, @NonNull TextView txtFee,
      @NonNull TextView txtGpsAddress, @NonNull TextView txtGroundfee,
      @NonNull TextView txtInsurancefee, @NonNull TextView txtLat, @NonNull TextView txtLng,
      @NonNull TextView txtOilfee, @NonNull TextView txtOthercharge, @NonNull TextView txtPackfee,
      @NonNull TextView txtPcs, @NonNull EditText txtSawbno, @NonNull EditText txtSearch,
      @NonNull TextView txtSignature, @NonNull EditText txtSignname,
      @NonNull TextView txtToaddress, @NonNull TextView txtTomobile, @NonNull TextView txtToname,
      @NonNull TextView txtTotel, @NonNull TextView txtZfdest, @NonNull EditText txtZzfdest) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which reaches this
    // constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnChecklist = btnChecklist;
    this.btnConnect = btnConnect;
    this.btnLoc = btnLoc;
    this.btnPrint = btnPrint;
    this.btnReceive = btnReceive;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.btnScanZx = btnScanZx;
    this.btnSearch = btnSearch;
    this.btnSpecail = btnSpecail;
    this.chkCheckedlist = chkCheckedlist;
    this.chkPrintdetail = chkPrintdetail;
    this.fieldPayment1 = fieldPayment1;
    this.groupPayment = groupPayment;
    this.groupSignType = groupSignType;
    this.groupType = groupType;
    this.imgCapture = imgCapture;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutMain = layoutMain;
    this.layoutSign1 = layoutSign1;
    this.layoutSign11 = layoutSign11;
    this.layoutSign1List = layoutSign1List;
    this.layoutSign2 = layoutSign2;
    this.lblSawbno = lblSawbno;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineCenter = lineCenter;
    this.lineSign1 = lineSign1;
    this.lineSign2 = lineSign2;
    this.rdoPayment1 = rdoPayment1;
    this.rdoPayment2 = rdoPayment2;
    this.rdoPayment3 = rdoPayment3;
    this.rdoSignType1 = rdoSignType1;
    this.rdoSignType2 = rdoSignType2;
    this.rdoSignType3 = rdoSignType3;
    this.rdoSignType4 = rdoSignType4;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.rdoType3 = rdoType3;
    this.title = title;
    this.txtAwbno = txtAwbno;
    this.txtBookfee = txtBookfee;
    this.txtCharge = txtCharge;
    this.txtCompany = txtCompany;
    this.txtCost = txtCost;
    this.txtDeliverfee = txtDeliverfee;
    this.txtFdest = txtFdest;
    this.txtFee = txtFee;
    this.txtGpsAddress = txtGpsAddress;
    this.txtGroundfee = txtGroundfee;
    this.txtInsurancefee = txtInsurancefee;
    this.txtLat = txtLat;
    this.txtLng = txtLng;
    this.txtOilfee = txtOilfee;
    this.txtOthercharge = txtOthercharge;
    this.txtPackfee = txtPackfee;
    this.txtPcs = txtPcs;
    this.txtSawbno = txtSawbno;
    this.txtSearch = txtSearch;
    this.txtSignature = txtSignature;
    this.txtSignname = txtSignname;
    this.txtToaddress = txtToaddress;
    this.txtTomobile = txtTomobile;
    this.txtToname = txtToname;
    this.txtTotel = txtTotel;
    this.txtZfdest = txtZfdest;
    this.txtZzfdest = txtZzfdest;
  }

  /**
   * Overrides the ViewBinding method with a narrower LinearLayout return type. Callers can use the
   * LinearLayout API on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attaching. The root's layout
   * parameters from the XML are then not resolved against any parent, because none is given.
   */
  @NonNull
  public static ActivityDeliverySignQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating is separated from attaching so that bind always sees the root of this layout. If
   * inflate were allowed to attach, it would return the parent instead, and bind would search the
   * wrong tree.
   */
  @NonNull
  public static ActivityDeliverySignQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. A non-null parent is still
    // used here, so the root gets layout parameters that suit that parent.
    View root = inflater.inflate(R.layout.activity_delivery_sign_quick, parent, false);
    // When attachToParent is true, parent must not be null. A null parent here ends in a
    // NullPointerException from addView rather than a clear message.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped view in the freshly inflated layout surfaces here, as an exception
    // from bind.
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only one from inflate. It returns a binding only if
   * every id below is found under rootView; otherwise it throws NullPointerException, and a view
   * of the wrong type throws ClassCastException.
   */
  @NonNull
  public static ActivityDeliverySignQuickBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // A labeled block gives every failed lookup a single exit. id is assigned before each lookup,
    // so at the break it still holds the id that failed. Lookups run in the order written, so if
    // both btn_save and txt_lat were missing, only btn_save would be reported.
    missingId: {
      // The first lookup: if btn_back is absent, bind breaks out at once and none of the later ids
      // are searched.
      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_checklist;
      Button btnChecklist = (Button) rootView.findViewById(id);
      if (btnChecklist == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_loc;
      Button btnLoc = (Button) rootView.findViewById(id);
      if (btnLoc == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = (Button) rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      Button btnReceive = (Button) rootView.findViewById(id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_scan_zx;
      Button btnScanZx = (Button) rootView.findViewById(id);
      if (btnScanZx == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // The resource name is matched exactly as written, including its uppercase S. If the id in
      // the layout XML is renamed, this line must change to match, or the build fails on R.id.
      id = R.id.btn_Specail;
      Button btnSpecail = (Button) rootView.findViewById(id);
      if (btnSpecail == null) {
        break missingId;
      }

      id = R.id.chk_checkedlist;
      CheckBox chkCheckedlist = (CheckBox) rootView.findViewById(id);
      if (chkCheckedlist == null) {
        break missingId;
      }

      id = R.id.chk_printdetail;
      CheckBox chkPrintdetail = (CheckBox) rootView.findViewById(id);
      if (chkPrintdetail == null) {
        break missingId;
      }

      id = R.id.field_payment1;
      TextView fieldPayment1 = (TextView) rootView.findViewById(id);
      if (fieldPayment1 == null) {
        break missingId;
      }

      id = R.id.group_payment;
      RadioGroup groupPayment = (RadioGroup) rootView.findViewById(id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.group_sign_type;
      RadioGroup groupSignType = (RadioGroup) rootView.findViewById(id);
      if (groupSignType == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = (ImageView) rootView.findViewById(id);
      if (imgCapture == null) {
        break missingId;
      }

      // The five layout_N ids map to layout1 through layout5. Each is cast to LinearLayout, so
      // changing any of those elements to another container type breaks binding.
      id = R.id.layout_1;
      LinearLayout layout1 = (LinearLayout) rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = (LinearLayout) rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = (LinearLayout) rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = (LinearLayout) rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = (LinearLayout) rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // Uses the root directly with no lookup and no null check. This cast, like the one at the
      // constructor call, throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // The cast to RelativeLayout must match the element type in the XML; a mismatch fails here
      // rather than at the null check.
      id = R.id.layout_sign_1;
      RelativeLayout layoutSign1 = (RelativeLayout) rootView.findViewById(id);
      if (layoutSign1 == null) {
        break missingId;
      }

      id = R.id.layout_sign_1_1;
      LinearLayout layoutSign11 = (LinearLayout) rootView.findViewById(id);
      if (layoutSign11 == null) {
        break missingId;
      }

      id = R.id.layout_sign_1_list;
      LinearLayout layoutSign1List = (LinearLayout) rootView.findViewById(id);
      if (layoutSign1List == null) {
        break missingId;
      }

      id = R.id.layout_sign_2;
      LinearLayout layoutSign2 = (LinearLayout) rootView.findViewById(id);
      if (layoutSign2 == null) {
        break missingId;
      }

      id = R.id.lbl_sawbno;
      TextView lblSawbno = (TextView) rootView.findViewById(id);
      if (lblSawbno == null) {
        break missingId;
      }

      // line1 through line5 are bound as TextViews, and lineCenter just below is a LinearLayout.
      // Each cast depends on the element type used in the XML.
      id = R.id.line1;
      TextView line1 = (TextView) rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = (TextView) rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = (TextView) rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = (TextView) rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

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

      id = R.id.line_sign_1;
      TextView lineSign1 = (TextView) rootView.findViewById(id);
      if (lineSign1 == null) {
        break missingId;
      }

      id = R.id.line_sign_2;
      TextView lineSign2 = (TextView) rootView.findViewById(id);
      if (lineSign2 == null) {
        break missingId;
      }

      // Each RadioButton is cast individually. Its checked state can be read directly from these
      // fields, without going through the group.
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

      id = R.id.rdo_sign_type_1;
      RadioButton rdoSignType1 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType1 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_2;
      RadioButton rdoSignType2 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType2 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_3;
      RadioButton rdoSignType3 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType3 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_4;
      RadioButton rdoSignType4 = (RadioButton) rootView.findViewById(id);
      if (rdoSignType4 == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = (RadioButton) rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type_2;
      RadioButton rdoType2 = (RadioButton) rootView.findViewById(id);
      if (rdoType2 == null) {
        break missingId;
      }

      id = R.id.rdo_type_3;
      RadioButton rdoType3 = (RadioButton) rootView.findViewById(id);
      if (rdoType3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_awbno;
      TextView txtAwbno = (TextView) rootView.findViewById(id);
      if (txtAwbno == null) {
        break missingId;
      }

      id = R.id.txt_bookfee;
      TextView txtBookfee = (TextView) rootView.findViewById(id);
      if (txtBookfee == null) {
        break missingId;
      }

      id = R.id.txt_charge;
      TextView txtCharge = (TextView) rootView.findViewById(id);
      if (txtCharge == null) {
        break missingId;
      }

      // The first of the fields bound as EditText. A plain TextView under this id would pass the
      // null check but fail the cast.
      id = R.id.txt_company;
      EditText txtCompany = (EditText) rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      EditText txtCost = (EditText) rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_deliverfee;
      TextView txtDeliverfee = (TextView) rootView.findViewById(id);
      if (txtDeliverfee == null) {
        break missingId;
      }

      id = R.id.txt_fdest;
      TextView txtFdest = (TextView) rootView.findViewById(id);
      if (txtFdest == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = (TextView) rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_gps_address;
      TextView txtGpsAddress = (TextView) rootView.findViewById(id);
      if (txtGpsAddress == null) {
        break missingId;
      }

      id = R.id.txt_groundfee;
      TextView txtGroundfee = (TextView) rootView.findViewById(id);
      if (txtGroundfee == null) {
        break missingId;
      }

      id = R.id.txt_insurancefee;
      TextView txtInsurancefee = (TextView) rootView.findViewById(id);
      if (txtInsurancefee == null) {
        break missingId;
      }

      id = R.id.txt_lat;
      TextView txtLat = (TextView) rootView.findViewById(id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txt_lng;
      TextView txtLng = (TextView) rootView.findViewById(id);
      if (txtLng == null) {
        break missingId;
      }

      id = R.id.txt_oilfee;
      TextView txtOilfee = (TextView) rootView.findViewById(id);
      if (txtOilfee == null) {
        break missingId;
      }

      id = R.id.txt_othercharge;
      TextView txtOthercharge = (TextView) rootView.findViewById(id);
      if (txtOthercharge == null) {
        break missingId;
      }

      id = R.id.txt_packfee;
      TextView txtPackfee = (TextView) rootView.findViewById(id);
      if (txtPackfee == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = (TextView) rootView.findViewById(id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_sawbno;
      EditText txtSawbno = (EditText) rootView.findViewById(id);
      if (txtSawbno == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = (EditText) rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_signature;
      TextView txtSignature = (TextView) rootView.findViewById(id);
      if (txtSignature == null) {
        break missingId;
      }

      id = R.id.txt_signname;
      EditText txtSignname = (EditText) rootView.findViewById(id);
      if (txtSignname == null) {
        break missingId;
      }

      id = R.id.txt_toaddress;
      TextView txtToaddress = (TextView) rootView.findViewById(id);
      if (txtToaddress == null) {
        break missingId;
      }

      id = R.id.txt_tomobile;
      TextView txtTomobile = (TextView) rootView.findViewById(id);
      if (txtTomobile == null) {
        break missingId;
      }

      id = R.id.txt_toname;
      TextView txtToname = (TextView) rootView.findViewById(id);
      if (txtToname == null) {
        break missingId;
      }

      id = R.id.txt_totel;
      TextView txtTotel = (TextView) rootView.findViewById(id);
      if (txtTotel == null) {
        break missingId;
      }

      id = R.id.txt_zfdest;
      TextView txtZfdest = (TextView) rootView.findViewById(id);
      if (txtZfdest == null) {
        break missingId;
      }

      id = R.id.txt_zzfdest;
      EditText txtZzfdest = (EditText) rootView.findViewById(id);
      if (txtZzfdest == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootView and
      // once as layoutMain, so both fields hold the same reference.
      return new ActivityDeliverySignQuickBinding((LinearLayout) rootView, btnBack, btnChecklist,
          btnConnect, btnLoc, btnPrint, btnReceive, btnSave, btnScan, btnScanZx, btnSearch,
          btnSpecail, chkCheckedlist, chkPrintdetail, fieldPayment1, groupPayment, groupSignType,
          groupType, imgCapture, layout1, layout2, layout3, layout4, layout5, layoutMain,
          layoutSign1, layoutSign11, layoutSign1List, layoutSign2, lblSawbno, line1, line2, line3,
          line4, line5, lineCenter, lineSign1, lineSign2, rdoPayment1, rdoPayment2, rdoPayment3,
          rdoSignType1, rdoSignType2, rdoSignType3, rdoSignType4, rdoType1, rdoType2, rdoType3,
          title, txtAwbno, txtBookfee, txtCharge, txtCompany, txtCost, txtDeliverfee, txtFdest,
          txtFee, txtGpsAddress, txtGroundfee, txtInsurancefee, txtLat, txtLng, txtOilfee,
          txtOthercharge, txtPackfee, txtPcs, txtSawbno, txtSearch, txtSignature, txtSignname,
          txtToaddress, txtTomobile, txtToname, txtTotel, txtZfdest, txtZzfdest);
    }
    // Reached only through a break. This turns the numeric id into its full resource name, e.g.
    // "com.evlevia.hlystaff:id/txt_pcs", so the message points at the entry in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message by appending the resource name to a fixed prefix. If id were not a valid
    // resource, getResourceName on the line above would throw Resources.NotFoundException before
    // this line is reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
