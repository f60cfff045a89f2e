/*
 * Binds the item_warehouse_move_bill_detail layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which finds six TextViews by ID and passes them, with the
 * LinearLayout root, to the private constructor. bind also works on a view tree inflated
 * elsewhere, as long as that tree has a LinearLayout root and contains all six IDs.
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

public final class ItemWarehouseMoveBillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldOtherinfo;

  @NonNull
  public final TextView fieldProductid;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * Private and called only from bind after all six null checks, so the public fields are never
   * null.
   */
  private ItemWarehouseMoveBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBatch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldNumber, @NonNull TextView fieldOtherinfo,
      @NonNull TextView fieldProductid, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldContainercode = fieldContainercode;
    this.fieldNumber = fieldNumber;
    this.fieldOtherinfo = fieldOtherinfo;
    this.fieldProductid = fieldProductid;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseMoveBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The caller gets a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseMoveBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than here, so the inflater returns the item
    // root that bind expects instead of the parent.
    View root = inflater.inflate(R.layout.item_warehouse_move_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseMoveBillDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so these TextViews may sit at any
      // depth inside the root.
      id = R.id.field_batch;
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_number;
      TextView fieldNumber = (TextView) rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_otherinfo;
      TextView fieldOtherinfo = (TextView) rootView.findViewById(id);
      if (fieldOtherinfo == null) {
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

      return new ItemWarehouseMoveBillDetailBinding((LinearLayout) rootView, fieldBatch,
          fieldContainercode, fieldNumber, fieldOtherinfo, fieldProductid, fieldSpecs);
    }
    // Runs only after a break. For example, if the first five lookups succeed and field_specs is
    // absent, id still holds R.id.field_specs, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
