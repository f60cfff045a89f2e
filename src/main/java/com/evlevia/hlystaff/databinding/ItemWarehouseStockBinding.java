/*
 * Maps the item_warehouse_stock layout onto fourteen TextView fields plus its LinearLayout root.
 * Inflation through either inflate overload always ends in bind, and bind also serves callers that
 * already hold an inflated view. bind searches for the IDs one after another, stops at the first
 * one that is absent and reports it in a NullPointerException. Only when all fourteen are present
 * does it call the private constructor, so any instance it returns has every field set to a
 * non-null view.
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

public final class ItemWarehouseStockBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming root to that class. A layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBelongMonth;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldOther;

  @NonNull
  public final TextView fieldPid;

  @NonNull
  public final TextView fieldSource;

  @NonNull
  public final TextView fieldSourceOrderNo;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  /**
   * Stores the views that bind found. It does no checks of its own and is reachable only from
   * bind.
   */
  private ItemWarehouseStockBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBelongMonth, @NonNull TextView fieldBrand,
      @NonNull TextView fieldFigure, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldLoadindex, @NonNull TextView fieldModel,
      @NonNull TextView fieldNumber, @NonNull TextView fieldOther, @NonNull TextView fieldPid,
      @NonNull TextView fieldSource, @NonNull TextView fieldSourceOrderNo,
      @NonNull TextView fieldSpecs, @NonNull TextView fieldSpeedlevel) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldBelongMonth = fieldBelongMonth;
    this.fieldBrand = fieldBrand;
    this.fieldFigure = fieldFigure;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldNumber = fieldNumber;
    this.fieldOther = fieldOther;
    this.fieldPid = fieldPid;
    this.fieldSource = fieldSource;
    this.fieldSourceOrderNo = fieldSourceOrderNo;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the item root even when parent is given. parent
    // still lets the inflater compute layout params for it.
    View root = inflater.inflate(R.layout.item_warehouse_stock, parent, false);
    if (attachToParent) {
      // parent must be non-null in this branch, because a null parent here throws before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseStockBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The fourteen lookups run in declaration order. If field_pid and field_specs are both
      // absent, the search stops at field_pid, the tenth lookup, and field_specs is never checked.
      id = R.id.field_batch;
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_belongMonth;
      TextView fieldBelongMonth = (TextView) rootView.findViewById(id);
      if (fieldBelongMonth == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = (TextView) rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_figure;
      TextView fieldFigure = (TextView) rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_loadindex;
      TextView fieldLoadindex = (TextView) rootView.findViewById(id);
      if (fieldLoadindex == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = (TextView) rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_number;
      TextView fieldNumber = (TextView) rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_other;
      TextView fieldOther = (TextView) rootView.findViewById(id);
      if (fieldOther == null) {
        break missingId;
      }

      id = R.id.field_pid;
      TextView fieldPid = (TextView) rootView.findViewById(id);
      if (fieldPid == null) {
        break missingId;
      }

      id = R.id.field_source;
      TextView fieldSource = (TextView) rootView.findViewById(id);
      if (fieldSource == null) {
        break missingId;
      }

      id = R.id.field_sourceOrderNo;
      TextView fieldSourceOrderNo = (TextView) rootView.findViewById(id);
      if (fieldSourceOrderNo == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = (TextView) rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_speedlevel;
      TextView fieldSpeedlevel = (TextView) rootView.findViewById(id);
      if (fieldSpeedlevel == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. Any found view that is not a TextView would
      // already have failed with ClassCastException at its cast.
      return new ItemWarehouseStockBinding((LinearLayout) rootView, fieldBatch, fieldBelongMonth,
          fieldBrand, fieldFigure, fieldGoodscode, fieldLoadindex, fieldModel, fieldNumber,
          fieldOther, fieldPid, fieldSource, fieldSourceOrderNo, fieldSpecs, fieldSpeedlevel);
    }
    // Example message: "Missing required view with ID: com.evlevia.hlystaff:id/field_pid".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID reaches this message, so fixing it may expose another missing ID
    // on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
