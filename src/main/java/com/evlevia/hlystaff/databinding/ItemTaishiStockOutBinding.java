/*
 * Wraps one inflated row layout and keeps direct references to its thirteen TextViews, so callers
 * can fill the row without searching the view tree again. Both inflate overloads end in bind. bind
 * looks up each child by resource ID in a fixed order and builds the binding only when all of them
 * are present. A missing child stops construction with a NullPointerException that names that ID.
 * getRoot returns the LinearLayout root for an adapter or container to display, and no field
 * changes after construction.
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

public final class ItemTaishiStockOutBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView here is resolved once in bind and never reassigned, so reading it is a
   * plain field access with no lookup.
   */
  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldDepotname;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPart;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldProductid;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemTaishiStockOutBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBrand, @NonNull TextView fieldDepotname,
      @NonNull TextView fieldFigure, @NonNull TextView fieldLoadindex,
      @NonNull TextView fieldModel, @NonNull TextView fieldNumber, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPart, @NonNull TextView fieldPartname,
      @NonNull TextView fieldProductid, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSpeedlevel) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldDepotname = fieldDepotname;
    this.fieldFigure = fieldFigure;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldNumber = fieldNumber;
    this.fieldOrderno = fieldOrderno;
    this.fieldPart = fieldPart;
    this.fieldPartname = fieldPartname;
    this.fieldProductid = fieldProductid;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_* attributes, so the caller has to
   * supply layout params if it needs them.
   */
  @NonNull
  public static ItemTaishiStockOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params resolve, but attaches the view itself
   * afterwards. Passing attachToParent true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ItemTaishiStockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_taishi_stock_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: if a layout edit drops or renames any of the thirteen IDs, every caller breaks at
   * bind time rather than at first use.
   */
  @NonNull
  public static ItemTaishiStockOutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names; if field_brand and
      // field_model are both absent, id still holds field_brand's when the break happens.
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

      id = R.id.field_depotname;
      TextView fieldDepotname = rootView.findViewById(id);
      if (fieldDepotname == null) {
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

      id = R.id.field_number;
      TextView fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_part;
      TextView fieldPart = rootView.findViewById(id);
      if (fieldPart == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_productid;
      TextView fieldProductid = rootView.findViewById(id);
      if (fieldProductid == null) {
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

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemTaishiStockOutBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
          fieldDepotname, fieldFigure, fieldLoadindex, fieldModel, fieldNumber, fieldOrderno,
          fieldPart, fieldPartname, fieldProductid, fieldSpecs, fieldSpeedlevel);
    }
    // Converts the numeric ID left by the failed lookup into its package:type/name form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
