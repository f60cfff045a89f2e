/*
 * Builds and holds typed references to every view of the print-label warehouse screen, so screen
 * code can reach its spinners, input fields, buttons, radio buttons and two pull-to-refresh lists
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * which looks up each required view by id in a fixed order and passes them all to the private
 * constructor; bind can also be called directly on a view tree inflated elsewhere. The object only
 * stores references, and getRoot returns the root LinearLayout, which is the view to pass to
 * setContentView or add to a container. If any required view is absent, bind throws instead of
 * returning a partly filled binding.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityWarehousePrintlabelBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind requires it to be a LinearLayout and stores the same
   * object again in layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CheckBox chkIsgtmc;

  @NonNull
  public final EditText fieldBatch;

  @NonNull
  public final TextView fieldBrandcode;

  @NonNull
  public final TextView fieldCarmodel;

  @NonNull
  public final EditText fieldLoadindex;

  @NonNull
  public final TextView fieldManufacturer;

  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldSeller;

  @NonNull
  public final TextView fieldSelleraddress;

  @NonNull
  public final TextView fieldServicer;

  @NonNull
  public final EditText fieldSpeedlevel;

  @NonNull
  public final EditText fieldTyrecode;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblBrand;

  @NonNull
  public final TextView lblFigure;

  @NonNull
  public final TextView lblLoadindex;

  @NonNull
  public final TextView lblModel;

  @NonNull
  public final TextView lblSc;

  @NonNull
  public final TextView lblSc1;

  @NonNull
  public final TextView lblSpec;

  @NonNull
  public final TextView lblSpeedlevel;

  @NonNull
  public final TextView lblUid;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListPrinted;

  @NonNull
  public final RadioButton rdoTypePrint;

  @NonNull
  public final RadioButton rdoTypeReprint;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerBrand;

  @NonNull
  public final Spinner spinnerFigure;

  @NonNull
  public final Spinner spinnerGoodscode;

  @NonNull
  public final Spinner spinnerModel;

  @NonNull
  public final Spinner spinnerSpecs;

  @NonNull
  public final Spinner spinnerUid;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the parameter order must match bind's constructor call exactly, since many parameters share
   * the type TextView or Spinner and a swapped pair would still compile.
   */
  private ActivityWarehousePrintlabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnPrint,
      @NonNull CheckBox chkIsgtmc, @NonNull EditText fieldBatch, @NonNull TextView fieldBrandcode,
      @NonNull TextView fieldCarmodel, @NonNull EditText fieldLoadindex,
      @NonNull TextView fieldManufacturer, @NonNull EditText fieldPcs,
      @NonNull TextView fieldProductname, @NonNull TextView fieldSeller,
      @NonNull TextView fieldSelleraddress, @NonNull TextView fieldServicer,
      @NonNull EditText fieldSpeedlevel, @NonNull EditText fieldTyrecode,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull TextView lblBatch, @NonNull TextView lblBrand, @NonNull TextView lblFigure,
      @NonNull TextView lblLoadindex, @NonNull TextView lblModel, @NonNull TextView lblSc,
      @NonNull TextView lblSc1, @NonNull TextView lblSpec, @NonNull TextView lblSpeedlevel,
      @NonNull TextView lblUid, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListPrinted, @NonNull RadioButton rdoTypePrint,
      @NonNull RadioButton rdoTypeReprint, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerBrand, @NonNull Spinner spinnerFigure,
      @NonNull Spinner spinnerGoodscode, @NonNull Spinner spinnerModel,
      @NonNull Spinner spinnerSpecs, @NonNull Spinner spinnerUid) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.chkIsgtmc = chkIsgtmc;
    this.fieldBatch = fieldBatch;
    this.fieldBrandcode = fieldBrandcode;
    this.fieldCarmodel = fieldCarmodel;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldManufacturer = fieldManufacturer;
    this.fieldPcs = fieldPcs;
    this.fieldProductname = fieldProductname;
    this.fieldSeller = fieldSeller;
    this.fieldSelleraddress = fieldSelleraddress;
    this.fieldServicer = fieldServicer;
    this.fieldSpeedlevel = fieldSpeedlevel;
    this.fieldTyrecode = fieldTyrecode;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblBatch = lblBatch;
    this.lblBrand = lblBrand;
    this.lblFigure = lblFigure;
    this.lblLoadindex = lblLoadindex;
    this.lblModel = lblModel;
    this.lblSc = lblSc;
    this.lblSc1 = lblSc1;
    this.lblSpec = lblSpec;
    this.lblSpeedlevel = lblSpeedlevel;
    this.lblUid = lblUid;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListPrinted = pullRefreshListPrinted;
    this.rdoTypePrint = rdoTypePrint;
    this.rdoTypeReprint = rdoTypeReprint;
    this.spinnerArea = spinnerArea;
    this.spinnerBrand = spinnerBrand;
    this.spinnerFigure = spinnerFigure;
    this.spinnerGoodscode = spinnerGoodscode;
    this.spinnerModel = spinnerModel;
    this.spinnerSpecs = spinnerSpecs;
    this.spinnerUid = spinnerUid;
  }

  /**
   * Returns the stored root without searching again, so every call gives the same LinearLayout
   * that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWarehousePrintlabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePrintlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment stays false so the inflater can build layout
    // parameters that fit the parent, yet returns the layout's own root; attaching separately
    // below keeps bind from receiving the parent instead.
    View root = inflater.inflate(R.layout.activity_warehouse_printlabel, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and all its descendants, so each view may sit at any depth
   * in the tree.
   */
  @NonNull
  public static ActivityWarehousePrintlabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is the only route to the exception code below: every successful path ends
    // in the return inside it, and each break leaves id set to the view that was not found; the
    // local variable missingId further down shares this name without conflict, because Java keeps
    // labels and variables apart.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      // Worked example: if activity_title, btn_connect and btn_print exist but chk_isgtmc does
      // not, three lookups succeed, id becomes R.id.chk_isgtmc, the null check breaks, and the
      // message names chk_isgtmc even if field_batch is missing too, since later ids are never
      // looked up.
      id = R.id.chk_isgtmc;
      CheckBox chkIsgtmc = rootView.findViewById(id);
      if (chkIsgtmc == null) {
        break missingId;
      }

      id = R.id.field_batch;
      EditText fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brandcode;
      TextView fieldBrandcode = rootView.findViewById(id);
      if (fieldBrandcode == null) {
        break missingId;
      }

      id = R.id.field_carmodel;
      TextView fieldCarmodel = rootView.findViewById(id);
      if (fieldCarmodel == null) {
        break missingId;
      }

      id = R.id.field_loadindex;
      EditText fieldLoadindex = rootView.findViewById(id);
      if (fieldLoadindex == null) {
        break missingId;
      }

      id = R.id.field_manufacturer;
      TextView fieldManufacturer = rootView.findViewById(id);
      if (fieldManufacturer == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      id = R.id.field_seller;
      TextView fieldSeller = rootView.findViewById(id);
      if (fieldSeller == null) {
        break missingId;
      }

      id = R.id.field_selleraddress;
      TextView fieldSelleraddress = rootView.findViewById(id);
      if (fieldSelleraddress == null) {
        break missingId;
      }

      id = R.id.field_servicer;
      TextView fieldServicer = rootView.findViewById(id);
      if (fieldServicer == null) {
        break missingId;
      }

      id = R.id.field_speedlevel;
      EditText fieldSpeedlevel = rootView.findViewById(id);
      if (fieldSpeedlevel == null) {
        break missingId;
      }

      id = R.id.field_tyrecode;
      EditText fieldTyrecode = rootView.findViewById(id);
      if (fieldTyrecode == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // No lookup happens here because the root itself serves as layoutMain, so id keeps the
      // group_type value; a root that is not a LinearLayout fails with ClassCastException rather
      // than the missing-view message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_batch;
      TextView lblBatch = rootView.findViewById(id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lbl_brand;
      TextView lblBrand = rootView.findViewById(id);
      if (lblBrand == null) {
        break missingId;
      }

      id = R.id.lbl_figure;
      TextView lblFigure = rootView.findViewById(id);
      if (lblFigure == null) {
        break missingId;
      }

      id = R.id.lbl_loadindex;
      TextView lblLoadindex = rootView.findViewById(id);
      if (lblLoadindex == null) {
        break missingId;
      }

      id = R.id.lbl_model;
      TextView lblModel = rootView.findViewById(id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lbl_sc;
      TextView lblSc = rootView.findViewById(id);
      if (lblSc == null) {
        break missingId;
      }

      id = R.id.lbl_sc1;
      TextView lblSc1 = rootView.findViewById(id);
      if (lblSc1 == null) {
        break missingId;
      }

      id = R.id.lbl_spec;
      TextView lblSpec = rootView.findViewById(id);
      if (lblSpec == null) {
        break missingId;
      }

      id = R.id.lbl_speedlevel;
      TextView lblSpeedlevel = rootView.findViewById(id);
      if (lblSpeedlevel == null) {
        break missingId;
      }

      id = R.id.lbl_uid;
      TextView lblUid = rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      // Both pull-to-refresh lists are required; a layout that keeps only one of them fails at the
      // other list's id.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_printed;
      PullToRefreshListView pullRefreshListPrinted = rootView.findViewById(id);
      if (pullRefreshListPrinted == null) {
        break missingId;
      }

      // The radio buttons are searched from rootView, not from groupType, so they are found
      // wherever they sit in the tree.
      id = R.id.rdo_type_print;
      RadioButton rdoTypePrint = rootView.findViewById(id);
      if (rdoTypePrint == null) {
        break missingId;
      }

      id = R.id.rdo_type_reprint;
      RadioButton rdoTypeReprint = rootView.findViewById(id);
      if (rdoTypeReprint == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_brand;
      Spinner spinnerBrand = rootView.findViewById(id);
      if (spinnerBrand == null) {
        break missingId;
      }

      id = R.id.spinner_figure;
      Spinner spinnerFigure = rootView.findViewById(id);
      if (spinnerFigure == null) {
        break missingId;
      }

      id = R.id.spinner_goodscode;
      Spinner spinnerGoodscode = rootView.findViewById(id);
      if (spinnerGoodscode == null) {
        break missingId;
      }

      id = R.id.spinner_model;
      Spinner spinnerModel = rootView.findViewById(id);
      if (spinnerModel == null) {
        break missingId;
      }

      id = R.id.spinner_specs;
      Spinner spinnerSpecs = rootView.findViewById(id);
      if (spinnerSpecs == null) {
        break missingId;
      }

      id = R.id.spinner_uid;
      Spinner spinnerUid = rootView.findViewById(id);
      if (spinnerUid == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null as the field
      // annotations promise; rootView is passed both as the root and, through layoutMain, a second
      // time.
      return new ActivityWarehousePrintlabelBinding((LinearLayout) rootView, activityTitle,
          btnConnect, btnPrint, chkIsgtmc, fieldBatch, fieldBrandcode, fieldCarmodel,
          fieldLoadindex, fieldManufacturer, fieldPcs, fieldProductname, fieldSeller,
          fieldSelleraddress, fieldServicer, fieldSpeedlevel, fieldTyrecode, groupType, layoutMain,
          lblArea, lblBatch, lblBrand, lblFigure, lblLoadindex, lblModel, lblSc, lblSc1, lblSpec,
          lblSpeedlevel, lblUid, pullRefreshList, pullRefreshListPrinted, rdoTypePrint,
          rdoTypeReprint, spinnerArea, spinnerBrand, spinnerFigure, spinnerGoodscode, spinnerModel,
          spinnerSpecs, spinnerUid);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows the id as named in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind or inflate never receive a binding with absent views and
    // need no null check on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
