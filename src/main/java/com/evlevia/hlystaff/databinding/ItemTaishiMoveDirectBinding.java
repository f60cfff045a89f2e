/*
 * Binds the seven text views of the item_taishi_move_direct layout to final fields beside the
 * LinearLayout root. Both inflate overloads end in bind, which can also wrap a view inflated
 * elsewhere. bind looks up each child in declaration order and either builds the instance or
 * throws, naming the first missing ID. Once built, the binding never changes which views it
 * references.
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

public final class ItemTaishiMoveDirectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldDistrict;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ItemTaishiMoveDirectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
      @NonNull TextView fieldDistrict, @NonNull TextView fieldGoodscode,
      @NonNull TextView fieldPartname, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldDistrict = fieldDistrict;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldPartname = fieldPartname;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaishiMoveDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaishiMoveDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this item's root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_taishi_move_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaishiMoveDirectBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same steps: assign id, search rootView's subtree, break on null. A
    // break jumps past the return to the error lines, so the first absent view decides the
    // message.
    missingId: {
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

      id = R.id.field_district;
      TextView fieldDistrict = (TextView) rootView.findViewById(id);
      if (fieldDistrict == null) {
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

      // Casting rootView to LinearLayout assumes the layout's top element is one. Otherwise
      // ClassCastException is thrown even though every child was found.
      return new ItemTaishiMoveDirectBinding((LinearLayout) rootView, fieldBarcode, fieldBatch,
          fieldBrand, fieldDistrict, fieldGoodscode, fieldPartname, fieldSpecs);
    }
    // Turns the numeric ID into its full name, for example com.evlevia.hlystaff:id/field_district,
    // so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
