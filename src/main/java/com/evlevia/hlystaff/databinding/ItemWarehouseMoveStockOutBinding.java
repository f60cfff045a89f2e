/*
 * Connects the item_warehouse_move_stock_out layout to a LinearLayout root and thirteen TextView
 * fields. The inflate overloads create the view tree from that layout and then call bind. bind
 * resolves every field by ID in declaration order and only then builds the object through the
 * private constructor. Because each lookup is null-checked before construction, callers can use
 * the public fields without null checks, and a layout missing any of the IDs fails at bind time
 * rather than later.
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

public final class ItemWarehouseMoveStockOutBinding implements ViewBinding {
  /**
   * Set once in the constructor and never reassigned, so getRoot returns this same instance each
   * time.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so instances come only from bind, where each argument has already passed its null
   * check.
   */
  private ItemWarehouseMoveStockOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand, @NonNull TextView fieldDepotname,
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

  @NonNull
  public static ItemWarehouseMoveStockOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is not attached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseMoveStockOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the item root. Attachment, when
    // asked for, happens in the addView call below.
    View root = inflater.inflate(R.layout.item_warehouse_move_stock_out, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseMoveStockOutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before its null check. After a break, id therefore names the
      // view that was not found, and none of the later IDs are tried.
      id = R.id.field_batch;
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = (TextView) rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_depotname;
      TextView fieldDepotname = (TextView) rootView.findViewById(id);
      if (fieldDepotname == null) {
        break missingId;
      }

      id = R.id.field_figure;
      TextView fieldFigure = (TextView) rootView.findViewById(id);
      if (fieldFigure == null) {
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

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_part;
      TextView fieldPart = (TextView) rootView.findViewById(id);
      if (fieldPart == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = (TextView) rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_productid;
      TextView fieldProductid = (TextView) rootView.findViewById(id);
      if (fieldProductid == null) {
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

      // The thirteen TextView arguments follow the constructor's parameter order. Since they share
      // one type, a swap here would still compile and would silently assign views to the wrong
      // fields.
      return new ItemWarehouseMoveStockOutBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
          fieldDepotname, fieldFigure, fieldLoadindex, fieldModel, fieldNumber, fieldOrderno,
          fieldPart, fieldPartname, fieldProductid, fieldSpecs, fieldSpeedlevel);
    }
    // getResourceName gives the package-qualified name, e.g. "com.evlevia.hlystaff:id/field_orderno".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
