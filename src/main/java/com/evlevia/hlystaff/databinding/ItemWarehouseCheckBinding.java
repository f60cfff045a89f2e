/*
 * Binds a nine-TextView row layout. The inflate overloads create the view and defer to bind, which
 * resolves each child by ID in a fixed order and builds the immutable binding only when all nine
 * are found. The first missing child produces a NullPointerException naming that ID, so callers
 * never see a binding with a null field. getRoot returns the LinearLayout root for display.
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

public final class ItemWarehouseCheckBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  @NonNull
  public final TextView fieldType;

  /**
   * Private constructor; bind is the only caller, and it has already verified that each view is
   * non-null.
   */
  private ItemWarehouseCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBrand, @NonNull TextView fieldFigure,
      @NonNull TextView fieldLoadindex, @NonNull TextView fieldModel, @NonNull TextView fieldQty,
      @NonNull TextView fieldSpecs, @NonNull TextView fieldSpeedlevel,
      @NonNull TextView fieldType) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldFigure = fieldFigure;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldQty = fieldQty;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
    this.fieldType = fieldType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_* attributes are dropped by LayoutInflater, so the caller
   * may need to set layout params.
   */
  @NonNull
  public static ItemWarehouseCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent to resolve layout params but never attaches during inflation;
   * attachment happens in addView, and only when attachToParent is true.
   */
  @NonNull
  public static ItemWarehouseCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warehouse_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Renaming or removing any of the nine IDs in the layout makes this method throw for every
   * caller, not only for code that reads the affected field.
   */
  @NonNull
  public static ItemWarehouseCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The lookup order fixes which ID gets reported: if field_qty and field_type are both
      // missing, the message names field_qty.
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

      id = R.id.field_loadindex;
      TextView fieldLoadindex = rootView.findViewById(id);
      if (fieldLoadindex == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_speedlevel;
      TextView fieldSpeedlevel = rootView.findViewById(id);
      if (fieldSpeedlevel == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = rootView.findViewById(id);
      if (fieldType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemWarehouseCheckBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
          fieldFigure, fieldLoadindex, fieldModel, fieldQty, fieldSpecs, fieldSpeedlevel, fieldType);
    }
    // Resolves the ID left by the failed lookup to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
