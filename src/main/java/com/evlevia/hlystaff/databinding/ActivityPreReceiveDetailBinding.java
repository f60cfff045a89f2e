/*
 * Binds the views of the activity_pre_receive_detail layout (buttons, check boxes, text and
 * decimal fields, two radio groups and several container layouts) to typed public final fields.
 * inflate creates the tree and passes its root to bind. bind looks up every required view by id in
 * a fixed order and either returns a fully filled instance or throws naming the first id not
 * found. layoutMain is the one field that is not looked up: it is the root view itself. Instances
 * carry no state beyond these references and attach no listeners, so all behavior comes from code
 * that holds the binding.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.DecimalEditText;
import com.evlevia.hlystaff.widget.FlowRadioGroup;

public final class ActivityPreReceiveDetailBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind requires it to be a LinearLayout, and the same
   * object is also exposed as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six buttons are only references here. This class sets no click handlers, so whatever holds
   * the binding has to attach them.
   */
  @NonNull
  public final Button btnCalFee;

  @NonNull
  public final Button btnCalWeight;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnGetAwbno;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbkLabel;

  @NonNull
  public final CheckBox cbkReceipt;

  /**
   * The type is TextView here, while the list screen's binding types the same R.id.field_awbno as
   * EditText. Code that expects editing methods on this field needs a cast.
   */
  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  /**
   * Fields typed as the app's DecimalEditText must be declared with that class in the layout.
   * Otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final DecimalEditText fieldBookfee;

  @NonNull
  public final DecimalEditText fieldCharge;

  @NonNull
  public final TextView fieldCorporatename;

  @NonNull
  public final DecimalEditText fieldDeliverfee;

  @NonNull
  public final TextView fieldDfee;

  @NonNull
  public final TextView fieldFcost;

  @NonNull
  public final EditText fieldFdep;

  /**
   * This is an AutoCompleteTextView, so callers can give it an adapter of suggestions. bind only
   * checks that it exists and has this type.
   */
  @NonNull
  public final AutoCompleteTextView fieldFdest;

  @NonNull
  public final TextView fieldFrmaddress;

  @NonNull
  public final TextView fieldFrmname;

  @NonNull
  public final TextView fieldFrmplace;

  @NonNull
  public final TextView fieldFrmtel;

  @NonNull
  public final EditText fieldFweight;

  @NonNull
  public final TextView fieldGrossfee;

  @NonNull
  public final DecimalEditText fieldGroundfee;

  @NonNull
  public final TextView fieldHangtag;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldIdate;

  @NonNull
  public final TextView fieldIdnumber;

  @NonNull
  public final DecimalEditText fieldInsurancefee;

  @NonNull
  public final TextView fieldInsuranceval;

  @NonNull
  public final TextView fieldInuser;

  @NonNull
  public final DecimalEditText fieldOilfee;

  @NonNull
  public final DecimalEditText fieldOtherfee;

  @NonNull
  public final DecimalEditText fieldPackfee;

  @NonNull
  public final TextView fieldPacking;

  @NonNull
  public final TextView fieldPc;

  @NonNull
  public final TextView fieldPost;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldTcost;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final TextView fieldUnitname;

  @NonNull
  public final DecimalEditText fieldVolume;

  @NonNull
  public final EditText fieldWeight;

  /**
   * Both radio groups use the app's FlowRadioGroup class. bind casts to it directly, so a stock
   * RadioGroup under this id would fail the cast.
   */
  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  @NonNull
  public final LinearLayout layout5;

  /**
   * layoutMain is the very same object as rootView. Changing one is changing the other.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutUsedBlth;

  @NonNull
  public final LinearLayout lineCenter;

  /**
   * The constructor is private, so every instance comes from bind after all lookups have passed.
   * The parameter order must match the argument list at the end of bind exactly, because many
   * neighbouring parameters share a type and a swap would not be caught by the compiler.
   */
  private ActivityPreReceiveDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCalFee,
      @NonNull Button btnCalWeight, @NonNull Button btnConnect, @NonNull Button btnGetAwbno,
      @NonNull Button btnPrint, @NonNull Button btnSave, @NonNull CheckBox cbkLabel,
      @NonNull CheckBox cbkReceipt, @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
      @NonNull DecimalEditText fieldBookfee, @NonNull DecimalEditText fieldCharge,
      @NonNull TextView fieldCorporatename, @NonNull DecimalEditText fieldDeliverfee,
      @NonNull TextView fieldDfee, @NonNull TextView fieldFcost, @NonNull EditText fieldFdep,
      @NonNull AutoCompleteTextView fieldFdest, @NonNull TextView fieldFrmaddress,
      @NonNull TextView fieldFrmname, @NonNull TextView fieldFrmplace, @NonNull TextView fieldFrmtel,
      @NonNull EditText fieldFweight, @NonNull TextView fieldGrossfee,
      @NonNull DecimalEditText fieldGroundfee, @NonNull TextView fieldHangtag,
      @NonNull TextView fieldId, @NonNull TextView fieldIdate, @NonNull TextView fieldIdnumber,
      @NonNull DecimalEditText fieldInsurancefee, @NonNull TextView fieldInsuranceval,
      @NonNull TextView fieldInuser, @NonNull DecimalEditText fieldOilfee,
      @NonNull DecimalEditText fieldOtherfee, @NonNull DecimalEditText fieldPackfee,
      @NonNull TextView fieldPacking, @NonNull TextView fieldPc, @NonNull TextView fieldPost,
      @NonNull TextView fieldState, @NonNull TextView fieldTcost, @NonNull TextView fieldToaddress,
      @NonNull TextView fieldToname, @NonNull TextView fieldTotel, @NonNull TextView fieldUnitname,
      @NonNull DecimalEditText fieldVolume, @NonNull EditText fieldWeight,
      @NonNull FlowRadioGroup groupCosttype, @NonNull FlowRadioGroup groupPassget,
      @NonNull LinearLayout layout5, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutUsedBlth, @NonNull LinearLayout lineCenter) {
    this.rootView = rootView;
    this.btnCalFee = btnCalFee;
    this.btnCalWeight = btnCalWeight;
    this.btnConnect = btnConnect;
    this.btnGetAwbno = btnGetAwbno;
    this.btnPrint = btnPrint;
    this.btnSave = btnSave;
    this.cbkLabel = cbkLabel;
    this.cbkReceipt = cbkReceipt;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldBookfee = fieldBookfee;
    this.fieldCharge = fieldCharge;
    this.fieldCorporatename = fieldCorporatename;
    this.fieldDeliverfee = fieldDeliverfee;
    this.fieldDfee = fieldDfee;
    this.fieldFcost = fieldFcost;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldFrmaddress = fieldFrmaddress;
    this.fieldFrmname = fieldFrmname;
    this.fieldFrmplace = fieldFrmplace;
    this.fieldFrmtel = fieldFrmtel;
    this.fieldFweight = fieldFweight;
    this.fieldGrossfee = fieldGrossfee;
    this.fieldGroundfee = fieldGroundfee;
    this.fieldHangtag = fieldHangtag;
    this.fieldId = fieldId;
    this.fieldIdate = fieldIdate;
    this.fieldIdnumber = fieldIdnumber;
    this.fieldInsurancefee = fieldInsurancefee;
    this.fieldInsuranceval = fieldInsuranceval;
    this.fieldInuser = fieldInuser;
    this.fieldOilfee = fieldOilfee;
    this.fieldOtherfee = fieldOtherfee;
    this.fieldPackfee = fieldPackfee;
    this.fieldPacking = fieldPacking;
    this.fieldPc = fieldPc;
    this.fieldPost = fieldPost;
    this.fieldState = fieldState;
    this.fieldTcost = fieldTcost;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldUnitname = fieldUnitname;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.groupCosttype = groupCosttype;
    this.groupPassget = groupPassget;
    this.layout5 = layout5;
    this.layoutMain = layoutMain;
    this.layoutUsedBlth = layoutUsedBlth;
    this.lineCenter = lineCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot returns the same LinearLayout reference that layoutMain holds.
    return rootView;
  }

  @NonNull
  public static ActivityPreReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes from the XML are not applied, and
    // the tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root even when a parent is given. The
    // parent then serves only to build matching layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.activity_pre_receive_detail, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree has already been attached, if requested, by the time bind runs. So a missing view
    // still throws after the root is in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPreReceiveDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step sets id before its lookup, so a null result breaks out with id naming exactly the
    // view that failed. Falling through to the return means every lookup succeeded.
    missingId: {
      // The order of these checks decides which id the error reports when several are absent.
      // Example: if both btn_print and field_id are missing, btn_print is checked first, so the
      // message names btn_print.
      id = R.id.btn_cal_fee;
      // findViewById also searches the root itself and all its descendants. An id that appears
      // more than once in the tree returns whichever match the search meets first.
      Button btnCalFee = (Button) rootView.findViewById(id);
      if (btnCalFee == null) {
        break missingId;
      }

      id = R.id.btn_cal_weight;
      Button btnCalWeight = (Button) rootView.findViewById(id);
      if (btnCalWeight == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = (Button) rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_get_awbno;
      Button btnGetAwbno = (Button) rootView.findViewById(id);
      if (btnGetAwbno == null) {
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

      id = R.id.cbk_label;
      CheckBox cbkLabel = (CheckBox) rootView.findViewById(id);
      if (cbkLabel == null) {
        break missingId;
      }

      id = R.id.cbk_receipt;
      CheckBox cbkReceipt = (CheckBox) rootView.findViewById(id);
      if (cbkReceipt == null) {
        break missingId;
      }

      // field_awbno is the same id constant the list screen's binding uses. Here it is cast to
      // TextView, which also accepts an EditText, since EditText extends TextView.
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

      id = R.id.field_bookfee;
      // The casts check the exact class hierarchy. An EditText in the layout under field_bookfee
      // throws ClassCastException here rather than taking the missing-id exit.
      DecimalEditText fieldBookfee = (DecimalEditText) rootView.findViewById(id);
      if (fieldBookfee == null) {
        break missingId;
      }

      id = R.id.field_charge;
      DecimalEditText fieldCharge = (DecimalEditText) rootView.findViewById(id);
      if (fieldCharge == null) {
        break missingId;
      }

      id = R.id.field_corporatename;
      TextView fieldCorporatename = (TextView) rootView.findViewById(id);
      if (fieldCorporatename == null) {
        break missingId;
      }

      id = R.id.field_deliverfee;
      DecimalEditText fieldDeliverfee = (DecimalEditText) rootView.findViewById(id);
      if (fieldDeliverfee == null) {
        break missingId;
      }

      id = R.id.field_dfee;
      TextView fieldDfee = (TextView) rootView.findViewById(id);
      if (fieldDfee == null) {
        break missingId;
      }

      id = R.id.field_fcost;
      TextView fieldFcost = (TextView) rootView.findViewById(id);
      if (fieldFcost == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      EditText fieldFdep = (EditText) rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      // AutoCompleteTextView extends EditText, so an ordinary EditText under field_fdest would
      // fail this cast.
      AutoCompleteTextView fieldFdest = (AutoCompleteTextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_frmaddress;
      TextView fieldFrmaddress = (TextView) rootView.findViewById(id);
      if (fieldFrmaddress == null) {
        break missingId;
      }

      id = R.id.field_frmname;
      TextView fieldFrmname = (TextView) rootView.findViewById(id);
      if (fieldFrmname == null) {
        break missingId;
      }

      id = R.id.field_frmplace;
      TextView fieldFrmplace = (TextView) rootView.findViewById(id);
      if (fieldFrmplace == null) {
        break missingId;
      }

      id = R.id.field_frmtel;
      TextView fieldFrmtel = (TextView) rootView.findViewById(id);
      if (fieldFrmtel == null) {
        break missingId;
      }

      id = R.id.field_fweight;
      EditText fieldFweight = (EditText) rootView.findViewById(id);
      if (fieldFweight == null) {
        break missingId;
      }

      id = R.id.field_grossfee;
      TextView fieldGrossfee = (TextView) rootView.findViewById(id);
      if (fieldGrossfee == null) {
        break missingId;
      }

      id = R.id.field_groundfee;
      DecimalEditText fieldGroundfee = (DecimalEditText) rootView.findViewById(id);
      if (fieldGroundfee == null) {
        break missingId;
      }

      id = R.id.field_hangtag;
      TextView fieldHangtag = (TextView) rootView.findViewById(id);
      if (fieldHangtag == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = (TextView) rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_idate;
      TextView fieldIdate = (TextView) rootView.findViewById(id);
      if (fieldIdate == null) {
        break missingId;
      }

      id = R.id.field_idnumber;
      TextView fieldIdnumber = (TextView) rootView.findViewById(id);
      if (fieldIdnumber == null) {
        break missingId;
      }

      id = R.id.field_insurancefee;
      DecimalEditText fieldInsurancefee = (DecimalEditText) rootView.findViewById(id);
      if (fieldInsurancefee == null) {
        break missingId;
      }

      id = R.id.field_insuranceval;
      TextView fieldInsuranceval = (TextView) rootView.findViewById(id);
      if (fieldInsuranceval == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      TextView fieldInuser = (TextView) rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_oilfee;
      DecimalEditText fieldOilfee = (DecimalEditText) rootView.findViewById(id);
      if (fieldOilfee == null) {
        break missingId;
      }

      id = R.id.field_otherfee;
      DecimalEditText fieldOtherfee = (DecimalEditText) rootView.findViewById(id);
      if (fieldOtherfee == null) {
        break missingId;
      }

      id = R.id.field_packfee;
      DecimalEditText fieldPackfee = (DecimalEditText) rootView.findViewById(id);
      if (fieldPackfee == null) {
        break missingId;
      }

      id = R.id.field_packing;
      TextView fieldPacking = (TextView) rootView.findViewById(id);
      if (fieldPacking == null) {
        break missingId;
      }

      id = R.id.field_pc;
      TextView fieldPc = (TextView) rootView.findViewById(id);
      if (fieldPc == null) {
        break missingId;
      }

      id = R.id.field_post;
      TextView fieldPost = (TextView) rootView.findViewById(id);
      if (fieldPost == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = (TextView) rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_tcost;
      TextView fieldTcost = (TextView) rootView.findViewById(id);
      if (fieldTcost == null) {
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

      id = R.id.field_unitname;
      TextView fieldUnitname = (TextView) rootView.findViewById(id);
      if (fieldUnitname == null) {
        break missingId;
      }

      id = R.id.field_volume;
      DecimalEditText fieldVolume = (DecimalEditText) rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      EditText fieldWeight = (EditText) rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.group_costtype;
      // A missing group_costtype ends the search here. Later ids such as group_passget are then
      // never checked, so only this first failure is reported.
      FlowRadioGroup groupCosttype = (FlowRadioGroup) rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = (FlowRadioGroup) rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = (LinearLayout) rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // The root view is used directly instead of being searched for. This step needs no null
      // check and leaves id unchanged, and the cast throws ClassCastException right away if the
      // root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // If this lookup fails, id still holds R.id.layout_used_blth, because the root step above
      // did not overwrite it.
      id = R.id.layout_used_blth;
      LinearLayout layoutUsedBlth = (LinearLayout) rootView.findViewById(id);
      if (layoutUsedBlth == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutMain, so both fields refer to
      // one object.
      return new ActivityPreReceiveDetailBinding((LinearLayout) rootView, btnCalFee, btnCalWeight,
          btnConnect, btnGetAwbno, btnPrint, btnSave, cbkLabel, cbkReceipt, fieldAwbno,
          fieldBarcode, fieldBookfee, fieldCharge, fieldCorporatename, fieldDeliverfee, fieldDfee,
          fieldFcost, fieldFdep, fieldFdest, fieldFrmaddress, fieldFrmname, fieldFrmplace,
          fieldFrmtel, fieldFweight, fieldGrossfee, fieldGroundfee, fieldHangtag, fieldId,
          fieldIdate, fieldIdnumber, fieldInsurancefee, fieldInsuranceval, fieldInuser, fieldOilfee,
          fieldOtherfee, fieldPackfee, fieldPacking, fieldPc, fieldPost, fieldState, fieldTcost,
          fieldToaddress, fieldToname, fieldTotel, fieldUnitname, fieldVolume, fieldWeight,
          groupCosttype, groupPassget, layout5, layoutMain, layoutUsedBlth, lineCenter);
    }
    // id here is always the first id whose lookup returned null. getResourceName turns it into a
    // readable package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with a message instead of the method returning null, which
    // keeps the @NonNull return contract. Callers that want to tolerate a layout without one of
    // these views must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
