/*
 * Binds the barcode screen layout: one EditText among several TextView fields, two controls, and a
 * nested LinearLayout under a LinearLayout root. bind searches the thirteen child views one after
 * another in alphabetical field order and takes layoutMain from the root without a lookup. It then
 * passes the root and all fourteen view references to the private constructor. Callers reach an
 * instance only through inflate or bind, and every field is final once construction succeeds.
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

public final class ActivityBindingsbarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldModel;

  /**
   * The only editable field, so the view with ID field_scanbarcode must be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScantxt;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView line5;

  /**
   * A child LinearLayout found by ID, unlike layoutMain, which is the root itself.
   */
  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  private ActivityBindingsbarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBack, @NonNull Button btnReset, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand, @NonNull TextView fieldFigure,
      @NonNull TextView fieldModel, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScantxt, @NonNull TextView fieldSpecs, @NonNull LinearLayout layoutMain,
      @NonNull TextView line5, @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldFigure = fieldFigure;
    this.fieldModel = fieldModel;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScantxt = fieldScantxt;
    this.fieldSpecs = fieldSpecs;
    this.layoutMain = layoutMain;
    this.line5 = line5;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingsbarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingsbarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind later casts this root to LinearLayout, so the layout's root element has to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_bindingsbarcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingsbarcodeBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findViewById returns the requested type without a check, so a type mismatch in the layout
      // surfaces as ClassCastException at this assignment, not as the missing-view error.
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

      id = R.id.field_figure;
      TextView fieldFigure = rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // Taken from the root with no ID check, so the lookups on either side of it are the only
      // ones that can fail.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      // Checked last; if every earlier view exists but title does not, the error names title even
      // though twelve lookups passed.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView for getRoot and once as
      // layoutMain.
      return new ActivityBindingsbarcodeBinding((LinearLayout) rootView, btnBack, btnReset,
          fieldBarcode, fieldBatch, fieldBrand, fieldFigure, fieldModel, fieldScanbarcode,
          fieldScantxt, fieldSpecs, layoutMain, line5, lineCenter, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
