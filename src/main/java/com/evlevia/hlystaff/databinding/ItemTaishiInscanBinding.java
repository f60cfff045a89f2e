/*
 * Binds the three text views of the item_taishi_inscan layout to final fields. The inflate
 * overloads build the tree and delegate to bind, which looks up each child by ID. bind stops at
 * the first child that is absent; otherwise it wraps all three, with the LinearLayout root, in an
 * instance that never changes.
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

public final class ItemTaishiInscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldSpecs;

  /**
   * Reached only from bind, after all three views were found.
   */
  private ItemTaishiInscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldQty, @NonNull TextView fieldSpecs) {
    this.rootView = rootView;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldQty = fieldQty;
    this.fieldSpecs = fieldSpecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaishiInscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaishiInscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this item's root rather than the parent. A
    // non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_taishi_inscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaishiInscanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view's ID for the
    // message below. When all three are found, the return inside the block runs instead.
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

      return new ItemTaishiInscanBinding((LinearLayout) rootView, fieldGoodscode, fieldQty,
          fieldSpecs);
    }
    // For example, a layout that has field_goodscode and field_qty but lacks field_specs yields
    // com.evlevia.hlystaff:id/field_specs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
