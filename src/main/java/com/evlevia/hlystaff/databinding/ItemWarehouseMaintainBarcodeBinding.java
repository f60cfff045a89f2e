/*
 * Binds a six-TextView row layout. The inflate overloads create the view and pass it to bind,
 * which resolves each child by ID in a fixed order. The binding is built only after all six are
 * found. Otherwise bind throws a NullPointerException naming the first missing ID. getRoot returns
 * the LinearLayout root for display, and the public fields stay fixed after construction.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemWarehouseMaintainBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldType;

  /**
   * Private constructor, reached only from bind after each view has been confirmed present.
   */
  private ItemWarehouseMaintainBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldModel, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldType) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldModel = fieldModel;
    this.fieldSpecs = fieldSpecs;
    this.fieldType = fieldType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseMaintainBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView does that afterwards, and only when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemWarehouseMaintainBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warehouse_maintain_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseMaintainBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run batch, brand, goodscode, model, specs, type; if goodscode and specs are both
      // absent, the error names goodscode.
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

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = rootView.findViewById(id);
      if (fieldType == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemWarehouseMaintainBarcodeBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
          fieldGoodscode, fieldModel, fieldSpecs, fieldType);
    }
    // Resolves the leftover ID into its package:type/name string so the exception message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
