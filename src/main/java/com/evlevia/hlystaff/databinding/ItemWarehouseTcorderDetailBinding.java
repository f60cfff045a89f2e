/*
 * Binds the five TextViews of the item_warehouse_tcorder_detail layout to typed fields of one
 * object. Both inflate overloads lead into bind, which looks up each view under the root in a
 * fixed order. It either returns a complete binding or throws, naming the first id it could not
 * find.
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

/**
 * The private constructor leaves bind as the only way to create an instance, so the root and all
 * five fields are set and non-null together.
 */
public final class ItemWarehouseTcorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldSpecs;

  private ItemWarehouseTcorderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldFigure, @NonNull TextView fieldModel,
      @NonNull TextView fieldNumber, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldFigure = fieldFigure;
    this.fieldModel = fieldModel;
    this.fieldNumber = fieldNumber;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseTcorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseTcorderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only lends layout params at this step; the lines below add the
    // view to it, never the inflater.
    View root = inflater.inflate(R.layout.item_warehouse_tcorder_detail, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseTcorderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run batch, figure, model, number, specs. If model were missing, id would still
      // hold R.id.field_model when the block is left, and number and specs would not be searched.
      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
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

      id = R.id.field_number;
      TextView fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // Needs a LinearLayout root; a root of another class fails the cast.
      return new ItemWarehouseTcorderDetailBinding((LinearLayout) rootView, fieldBatch, fieldFigure,
          fieldModel, fieldNumber, fieldSpecs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
