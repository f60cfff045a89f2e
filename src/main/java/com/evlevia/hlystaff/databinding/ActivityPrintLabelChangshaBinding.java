/*
 * Holds typed references to every widget of the activity_print_label_changsha layout, so callers
 * can reach its buttons, check boxes, text fields and radio groups without doing their own
 * lookups. A caller either inflates the layout through an inflate overload, which hands the new
 * root to bind, or passes an already inflated root straight to bind. bind resolves each view by ID
 * in a fixed order and builds an instance only when all of them are found; otherwise it throws,
 * and no instance is created. All fields are final and set once in the private constructor, so a
 * binding never points at different views after creation.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.FlowRadioGroup;

/**
 * Instances come only from bind, because the constructor is private, and every public field points
 * into the single view tree under rootView.
 */
public final class ActivityPrintLabelChangshaBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to LinearLayout, so a root of
   * any other type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddItem;

  @NonNull
  public final Button btnClearItem;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDownloadData;

  @NonNull
  public final Button btnGetAwbno;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAutoprint;

  @NonNull
  public final CheckBox chkAutosave;

  @NonNull
  public final CheckBox chkPrintone;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldFdest;

  @NonNull
  public final EditText fieldFpno;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldInputpcs;

  @NonNull
  public final EditText fieldItemPackno;

  @NonNull
  public final EditText fieldItemVol;

  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final TextView fieldScanbarcode;

  /**
   * fieldSearch and fieldZfdest are declared as AutoCompleteTextView, so callers can attach
   * suggestion adapters to them, unlike the plain EditText input fields.
   */
  @NonNull
  public final AutoCompleteTextView fieldSearch;

  @NonNull
  public final EditText fieldToname;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldVboxno;

  @NonNull
  public final EditText fieldVolume;

  @NonNull
  public final EditText fieldWeight;

  @NonNull
  public final AutoCompleteTextView fieldZfdest;

  @NonNull
  public final RadioGroup groupActionType;

  /**
   * Declared as the app's FlowRadioGroup, as is groupPassget, while groupActionType and groupType
   * are platform RadioGroup instances; code reading a checked button must go through the declared
   * type.
   */
  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Not looked up by ID in bind: it is the root view itself, so layoutMain and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  /**
   * rdoDelete, rdoReprint and rdoScan are found by their own IDs; bind does not check which radio
   * group each button belongs to.
   */
  @NonNull
  public final RadioButton rdoDelete;

  @NonNull
  public final RadioButton rdoReprint;

  @NonNull
  public final RadioButton rdoScan;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType2;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after every lookup has succeeded, so on that path no argument is null.
   */
  private ActivityPrintLabelChangshaBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddItem,
      @NonNull Button btnClearItem, @NonNull Button btnConnect, @NonNull Button btnDownloadData,
      @NonNull Button btnGetAwbno, @NonNull Button btnPrint, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull Button btnSearch, @NonNull CheckBox chkAutoprint,
      @NonNull CheckBox chkAutosave, @NonNull CheckBox chkPrintone, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldFdest,
      @NonNull EditText fieldFpno, @NonNull TextView fieldGuestid, @NonNull TextView fieldInputpcs,
      @NonNull EditText fieldItemPackno, @NonNull EditText fieldItemVol, @NonNull EditText fieldPcs,
      @NonNull TextView fieldScanbarcode, @NonNull AutoCompleteTextView fieldSearch,
      @NonNull EditText fieldToname, @NonNull TextView fieldTotalpcs, @NonNull TextView fieldVboxno,
      @NonNull EditText fieldVolume, @NonNull EditText fieldWeight,
      @NonNull AutoCompleteTextView fieldZfdest, @NonNull RadioGroup groupActionType,
      @NonNull FlowRadioGroup groupCosttype, @NonNull FlowRadioGroup groupPassget,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoDelete,
      @NonNull RadioButton rdoReprint, @NonNull RadioButton rdoScan, @NonNull RadioButton rdoType1,
      @NonNull RadioButton rdoType2, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnClearItem = btnClearItem;
    this.btnConnect = btnConnect;
    this.btnDownloadData = btnDownloadData;
    this.btnGetAwbno = btnGetAwbno;
    this.btnPrint = btnPrint;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.chkAutoprint = chkAutoprint;
    this.chkAutosave = chkAutosave;
    this.chkPrintone = chkPrintone;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldFpno = fieldFpno;
    this.fieldGuestid = fieldGuestid;
    this.fieldInputpcs = fieldInputpcs;
    this.fieldItemPackno = fieldItemPackno;
    this.fieldItemVol = fieldItemVol;
    this.fieldPcs = fieldPcs;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldSearch = fieldSearch;
    this.fieldToname = fieldToname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldVboxno = fieldVboxno;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
    this.groupActionType = groupActionType;
    this.groupCosttype = groupCosttype;
    this.groupPassget = groupPassget;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoDelete = rdoDelete;
    this.rdoReprint = rdoReprint;
    this.rdoScan = rdoScan;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintLabelChangshaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created with no parent, so no container
    // layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintLabelChangshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent; parent,
    // when given, still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_print_label_changsha, parent, false);
    // Attachment is done by hand here; with attachToParent true, parent must not be null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws after the root may already have been added to
    // parent, so the parent can keep a view with no binding.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintLabelChangshaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception below can name the missing view.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the exception
    // code below, with id still holding the ID that failed.
    missingId: {
      id = R.id.btn_add_item;
      Button btnAddItem = rootView.findViewById(id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btn_clear_item;
      Button btnClearItem = rootView.findViewById(id);
      if (btnClearItem == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_downloadData;
      Button btnDownloadData = rootView.findViewById(id);
      if (btnDownloadData == null) {
        break missingId;
      }

      id = R.id.btn_get_awbno;
      Button btnGetAwbno = rootView.findViewById(id);
      if (btnGetAwbno == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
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

      id = R.id.chk_autoprint;
      CheckBox chkAutoprint = rootView.findViewById(id);
      if (chkAutoprint == null) {
        break missingId;
      }

      id = R.id.chk_autosave;
      CheckBox chkAutosave = rootView.findViewById(id);
      if (chkAutosave == null) {
        break missingId;
      }

      id = R.id.chk_printone;
      CheckBox chkPrintone = rootView.findViewById(id);
      if (chkPrintone == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_fpno;
      EditText fieldFpno = rootView.findViewById(id);
      if (fieldFpno == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_inputpcs;
      TextView fieldInputpcs = rootView.findViewById(id);
      if (fieldInputpcs == null) {
        break missingId;
      }

      id = R.id.field_item_packno;
      EditText fieldItemPackno = rootView.findViewById(id);
      if (fieldItemPackno == null) {
        break missingId;
      }

      id = R.id.field_item_vol;
      EditText fieldItemVol = rootView.findViewById(id);
      if (fieldItemVol == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      TextView fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_search;
      AutoCompleteTextView fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_toname;
      EditText fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_vboxno;
      TextView fieldVboxno = rootView.findViewById(id);
      if (fieldVboxno == null) {
        break missingId;
      }

      // The layout ID here is field_Volume with an uppercase V, while the Java field is
      // fieldVolume; this lookup must use that exact constant.
      id = R.id.field_Volume;
      EditText fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      EditText fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      AutoCompleteTextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      id = R.id.group_action_type;
      RadioGroup groupActionType = rootView.findViewById(id);
      if (groupActionType == null) {
        break missingId;
      }

      id = R.id.group_costtype;
      FlowRadioGroup groupCosttype = rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // No lookup for this step, so id keeps the group_type value and this step can never be the
      // one reported as missing; a root that is not a LinearLayout throws ClassCastException here,
      // before line_center and the later views are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_delete;
      RadioButton rdoDelete = rootView.findViewById(id);
      if (rdoDelete == null) {
        break missingId;
      }

      id = R.id.rdo_reprint;
      RadioButton rdoReprint = rootView.findViewById(id);
      if (rdoReprint == null) {
        break missingId;
      }

      id = R.id.rdo_scan;
      RadioButton rdoScan = rootView.findViewById(id);
      if (rdoScan == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type_2;
      RadioButton rdoType2 = rootView.findViewById(id);
      if (rdoType2 == null) {
        break missingId;
      }

      // title is the last lookup, so reaching the return below means every listed view was found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast once more for the rootView field; it is the same object as layoutMain.
      return new ActivityPrintLabelChangshaBinding((LinearLayout) rootView, btnAddItem, btnClearItem,
          btnConnect, btnDownloadData, btnGetAwbno, btnPrint, btnReset, btnSave, btnSearch,
          chkAutoprint, chkAutosave, chkPrintone, fieldAwbno, fieldBarcode, fieldCurrentpcs,
          fieldFdest, fieldFpno, fieldGuestid, fieldInputpcs, fieldItemPackno, fieldItemVol,
          fieldPcs, fieldScanbarcode, fieldSearch, fieldToname, fieldTotalpcs, fieldVboxno,
          fieldVolume, fieldWeight, fieldZfdest, groupActionType, groupCosttype, groupPassget,
          groupType, layoutMain, lineCenter, rdoDelete, rdoReprint, rdoScan, rdoType1, rdoType2,
          title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so the message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind and out of both inflate overloads, so any caller
    // creating this binding sees a NullPointerException for a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
