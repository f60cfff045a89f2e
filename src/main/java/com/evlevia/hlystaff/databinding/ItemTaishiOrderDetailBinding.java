/*
 * Binds the five text views of the item_taishi_order_detail layout to final fields, together with
 * its LinearLayout root. inflate produces the tree and bind resolves each child by ID, throwing at
 * the first one missing. A successful result holds those same views for its whole life, and the
 * views can be reached only through this class's fields and getRoot.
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

public final class ItemTaishiOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldStockOtherQty;

  @NonNull
  public final TextView fieldStockQty;

  private ItemTaishiOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldQty, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldStockOtherQty, @NonNull TextView fieldStockQty) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldQty = fieldQty;
    this.fieldSpecs = fieldSpecs;
    this.fieldStockOtherQty = fieldStockOtherQty;
    this.fieldStockQty = fieldStockQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaishiOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent, so the root is neither attached nor
    // given parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaishiOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_taishi_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaishiOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set, which skips the constructor and
    // reaches the exception.
    missingId: {
      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = (TextView) rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // Lookups follow the field order, so if both stock views are absent the message names
      // field_stock_other_qty.
      id = R.id.field_stock_other_qty;
      TextView fieldStockOtherQty = (TextView) rootView.findViewById(id);
      if (fieldStockOtherQty == null) {
        break missingId;
      }

      id = R.id.field_stock_qty;
      TextView fieldStockQty = (TextView) rootView.findViewById(id);
      if (fieldStockQty == null) {
        break missingId;
      }

      return new ItemTaishiOrderDetailBinding((LinearLayout) rootView, fieldGoodscode, fieldQty,
          fieldSpecs, fieldStockOtherQty, fieldStockQty);
    }
    // Reports a layout/binding mismatch at bind time, for example
    // com.evlevia.hlystaff:id/field_stock_qty, instead of leaving a null field to fail later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
