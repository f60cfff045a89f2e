/*
 * Binds the six text views of the item_taishi_stock layout to final fields, held with the
 * LinearLayout root. inflate builds the tree and delegates to bind, which can also wrap an
 * existing view. bind searches for each child by ID in declaration order and stops at the first
 * absent one with a NullPointerException naming it. On success, a binding is returned whose fields
 * stay fixed for its lifetime.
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

public final class ItemTaishiStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldStockQty;

  @NonNull
  public final TextView fieldTypename;

  /**
   * Private, so bind is the only way to get an instance and no argument can be null.
   */
  private ItemTaishiStockBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldPartname,
      @NonNull TextView fieldSpecs, @NonNull TextView fieldStockQty,
      @NonNull TextView fieldTypename) {
    this.rootView = rootView;
    this.fieldBatch = fieldBatch;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPartname = fieldPartname;
    this.fieldSpecs = fieldSpecs;
    this.fieldStockQty = fieldStockQty;
    this.fieldTypename = fieldTypename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaishiStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so any layout_ attributes on the item's root are ignored and attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaishiStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root. The addView below
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_taishi_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaishiStockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the lines after this block, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.field_batch;
      // findViewById searches rootView itself and all its descendants, so a matching ID at any
      // depth is accepted.
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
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

      id = R.id.field_stock_qty;
      TextView fieldStockQty = (TextView) rootView.findViewById(id);
      if (fieldStockQty == null) {
        break missingId;
      }

      id = R.id.field_typename;
      TextView fieldTypename = (TextView) rootView.findViewById(id);
      if (fieldTypename == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's top element is some other
      // type, even after all six lookups succeed.
      return new ItemTaishiStockBinding((LinearLayout) rootView, fieldBatch, fieldGoodscode,
          fieldPartname, fieldSpecs, fieldStockQty, fieldTypename);
    }
    // For example, a layout missing only field_typename reports
    // com.evlevia.hlystaff:id/field_typename, because the five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
