/*
 * Wraps the activity_taishi_barcode_search layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate methods end in bind, and callers may also call
 * bind directly on a tree they inflated themselves. bind finds every required view by id, in a
 * fixed order, and stops at the first one that is absent, throwing an exception that names it.
 * Otherwise it builds one instance through the private constructor, and that instance's fields
 * never change. The root must be a LinearLayout, because bind casts it; getRoot and layoutMain
 * both return that same object.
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

public final class ActivityTaishiBarcodeSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind stores the same view here and in
   * layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldDistrict;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldGoodscodeFactory;

  @NonNull
  public final TextView fieldPartname;

  /**
   * The only EditText among the field* views. bind assigns findViewById's result straight to this
   * type, so if the layout's view under field_scanbarcode is another class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpecsFactory;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not looked up by id: bind casts the root itself, so this is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblSupplier;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private, so instances come only from bind, which passes each view in only after checking it is
   * non-null.
   */
  private ActivityTaishiBarcodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldDistrict, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldGoodscodeFactory, @NonNull TextView fieldPartname,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldScanresult,
      @NonNull TextView fieldSpecs, @NonNull TextView fieldSpecsFactory,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull TextView lblSupplier, @NonNull Spinner spinnerArea, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldDistrict = fieldDistrict;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldGoodscodeFactory = fieldGoodscodeFactory;
    this.fieldPartname = fieldPartname;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpecsFactory = fieldSpecsFactory;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblSupplier = lblSupplier;
    this.spinnerArea = spinnerArea;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaishiBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaishiBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that match
    // parent's type, while the attach itself is left to the branch below.
    View root = inflater.inflate(R.layout.activity_taishi_barcode_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception comes after the view is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiBarcodeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block with id still holding that view's id; reaching the
    // return means every lookup found its view.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException rather than
      // giving null.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_district;
      TextView fieldDistrict = rootView.findViewById(id);
      if (fieldDistrict == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_goodscode_factory;
      TextView fieldGoodscodeFactory = rootView.findViewById(id);
      if (fieldGoodscodeFactory == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_specs_factory;
      TextView fieldSpecsFactory = rootView.findViewById(id);
      if (fieldSpecsFactory == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is not updated here. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_supplier;
      TextView lblSupplier = rootView.findViewById(id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // The first argument and layoutMain are the same object, so the private root and the public
      // layoutMain point at one view.
      return new ActivityTaishiBarcodeSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, fieldBarcode, fieldBatch, fieldBrand, fieldDistrict, fieldGoodscode,
          fieldGoodscodeFactory, fieldPartname, fieldScanbarcode, fieldScanresult, fieldSpecs,
          fieldSpecsFactory, fieldTotalpcs, layoutMain, lblArea, lblSupplier, spinnerArea,
          spinnerSupplier);
    }
    // id names the first missing view in lookup order. For example, if field_batch is absent,
    // activity_title through field_barcode were found, and the message carries field_batch's full
    // package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller receives either a fully populated binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
