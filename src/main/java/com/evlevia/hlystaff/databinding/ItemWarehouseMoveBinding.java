/*
 * Gives typed access to the twelve TextViews of the item_warehouse_move layout and to its
 * LinearLayout root. Either inflate overload builds the tree from that layout and delegates to
 * bind, and bind can also be called on its own for a view inflated elsewhere. bind checks each ID
 * in turn and is the only route to the private constructor. A returned instance therefore never
 * holds a null view, while a missing ID aborts with a NullPointerException.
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

public final class ItemWarehouseMoveBinding implements ViewBinding {
  /**
   * This is the root that getRoot returns. bind casts whatever view it receives to LinearLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldDepotname;

  @NonNull
  public final TextView fieldDistrict;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  /**
   * All twelve view parameters share the type TextView, so the compiler cannot catch two swapped
   * arguments. bind must pass them in exactly this order.
   */
  private ItemWarehouseMoveBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldBrand, @NonNull TextView fieldDepotname,
      @NonNull TextView fieldDistrict, @NonNull TextView fieldFigure,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldLoadindex,
      @NonNull TextView fieldModel, @NonNull TextView fieldPartname, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSpeedlevel) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldDepotname = fieldDepotname;
    this.fieldDistrict = fieldDistrict;
    this.fieldFigure = fieldFigure;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldPartname = fieldPartname;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows
   * for overriding methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params for that container. Attach
    // stays false so that the returned view is the item root, not parent.
    View root = inflater.inflate(R.layout.item_warehouse_move, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseMoveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Worked case: if both field_district and field_model are missing, the search stops at
      // field_district, the fifth lookup, and that is the only name reported.
      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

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

      id = R.id.field_district;
      TextView fieldDistrict = (TextView) rootView.findViewById(id);
      if (fieldDistrict == null) {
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

      id = R.id.field_partname;
      TextView fieldPartname = (TextView) rootView.findViewById(id);
      if (fieldPartname == null) {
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

      // Reached only after all twelve lookups return non-null. If a view found under one of these
      // IDs is not a TextView, its cast would already have thrown ClassCastException.
      return new ItemWarehouseMoveBinding((LinearLayout) rootView, fieldBarcode, fieldBatch,
          fieldBrand, fieldDepotname, fieldDistrict, fieldFigure, fieldGoodscode, fieldLoadindex,
          fieldModel, fieldPartname, fieldSpecs, fieldSpeedlevel);
    }
    // A failure here names the first missing ID, e.g. "Missing required view with ID:
    // com.evlevia.hlystaff:id/field_speedlevel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
