/*
 * Holds typed references to the views of the warehouse rebarcode screen: a barcode input field,
 * back, search, connect and print controls, and a set of label TextViews. inflate creates the
 * layout and hands its root to bind, which looks up each view by id in a fixed order, stops at the
 * first one missing and throws with that id's name, or otherwise passes them all to the private
 * constructor. getRoot returns the root LinearLayout for setContentView or for adding to a
 * container.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityWarehouseRebarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared and looked up as a TextView, so the layout may supply a TextView or any subclass of
   * it for this id.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblBarcode;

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
  public final TextView lblSbarcode;

  @NonNull
  public final TextView lblSpecs;

  @NonNull
  public final TextView lblSpeedlevel;

  @NonNull
  public final TextView lblTyreode;

  /**
   * Found by id inside the tree, unlike layoutMain, which is the root itself.
   */
  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  /**
   * Parameter order must match the call in bind; many parameters share the type TextView, so a
   * swapped pair would still compile.
   */
  private ActivityWarehouseRebarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull Button btnPrint,
      @NonNull Button btnSearch, @NonNull EditText fieldBarcode, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblArea, @NonNull TextView lblBarcode, @NonNull TextView lblBatch,
      @NonNull TextView lblBrand, @NonNull TextView lblFigure, @NonNull TextView lblLoadindex,
      @NonNull TextView lblModel, @NonNull TextView lblSbarcode, @NonNull TextView lblSpecs,
      @NonNull TextView lblSpeedlevel, @NonNull TextView lblTyreode, @NonNull LinearLayout lineCenter,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblBarcode = lblBarcode;
    this.lblBatch = lblBatch;
    this.lblBrand = lblBrand;
    this.lblFigure = lblFigure;
    this.lblLoadindex = lblLoadindex;
    this.lblModel = lblModel;
    this.lblSbarcode = lblSbarcode;
    this.lblSpecs = lblSpecs;
    this.lblSpeedlevel = lblSpeedlevel;
    this.lblTyreode = lblTyreode;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseRebarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseRebarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters fit it; attaching is done separately so bind
    // always receives the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_warehouse_rebarcode, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseRebarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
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

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // The root is reused as layoutMain with no lookup, so id still holds R.id.field_barcode; a
      // root that is not a LinearLayout fails with ClassCastException instead.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_barcode;
      TextView lblBarcode = rootView.findViewById(id);
      if (lblBarcode == null) {
        break missingId;
      }

      // Several ids here use capitalised names such as lbl_Batch and lbl_Figure; resource ids are
      // case-sensitive, so the layout must declare them with the same spelling or this lookup
      // returns null.
      id = R.id.lbl_Batch;
      TextView lblBatch = rootView.findViewById(id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lbl_brand;
      TextView lblBrand = rootView.findViewById(id);
      if (lblBrand == null) {
        break missingId;
      }

      id = R.id.lbl_Figure;
      TextView lblFigure = rootView.findViewById(id);
      if (lblFigure == null) {
        break missingId;
      }

      id = R.id.lbl_Loadindex;
      TextView lblLoadindex = rootView.findViewById(id);
      if (lblLoadindex == null) {
        break missingId;
      }

      id = R.id.lbl_model;
      TextView lblModel = rootView.findViewById(id);
      if (lblModel == null) {
        break missingId;
      }

      id = R.id.lbl_Sbarcode;
      TextView lblSbarcode = rootView.findViewById(id);
      if (lblSbarcode == null) {
        break missingId;
      }

      id = R.id.lbl_Specs;
      TextView lblSpecs = rootView.findViewById(id);
      if (lblSpecs == null) {
        break missingId;
      }

      id = R.id.lbl_Speedlevel;
      TextView lblSpeedlevel = rootView.findViewById(id);
      if (lblSpeedlevel == null) {
        break missingId;
      }

      // Example: if lbl_Tyreode is absent but every earlier view exists, id is R.id.lbl_Tyreode at
      // the break and the message ends in id/lbl_Tyreode, while line_center and title are never
      // checked.
      id = R.id.lbl_Tyreode;
      TextView lblTyreode = rootView.findViewById(id);
      if (lblTyreode == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is passed both as the root and,
      // through layoutMain, again.
      return new ActivityWarehouseRebarcodeBinding((LinearLayout) rootView, btnBack, btnConnect,
          btnPrint, btnSearch, fieldBarcode, layoutMain, lblArea, lblBarcode, lblBatch, lblBrand,
          lblFigure, lblLoadindex, lblModel, lblSbarcode, lblSpecs, lblSpeedlevel, lblTyreode,
          lineCenter, title);
    }
    // The name comes from the resources of rootView's context in package:type/entry form, so the
    // message shows the failing id's layout name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
