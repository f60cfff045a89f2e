/*
 * Binds the three text views of the item_taishi_printlabel layout to final fields beside its
 * LinearLayout root. The inflate overloads build the tree and pass it to bind, which finds each
 * child by ID in order. bind then either constructs the binding or throws, naming the first view
 * it could not find.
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

public final class ItemTaishiPrintlabelBinding implements ViewBinding {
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
  private ItemTaishiPrintlabelBinding(@NonNull LinearLayout rootView,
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
  public static ItemTaishiPrintlabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaishiPrintlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than the parent. The
    // parent, when given, still decides the root's LayoutParams type.
    View root = inflater.inflate(R.layout.item_taishi_printlabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaishiPrintlabelBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id naming that view; the return inside runs only when all
    // three lookups succeed.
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
      // A view with this ID that is not a TextView throws ClassCastException rather than taking
      // the missing-ID path.
      TextView fieldSpecs = (TextView) rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      return new ItemTaishiPrintlabelBinding((LinearLayout) rootView, fieldGoodscode, fieldQty,
          fieldSpecs);
    }
    // For example, a layout lacking field_qty but holding field_goodscode yields
    // com.evlevia.hlystaff:id/field_qty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
