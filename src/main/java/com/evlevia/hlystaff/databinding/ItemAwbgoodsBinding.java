/*
 * Binds the item_awbgoods layout, a LinearLayout root holding seven TextViews, to one object with
 * a final field per view. Both inflate overloads funnel into bind. bind is the only place that
 * calls the private constructor, and it does so only after every one of the seven lookups has
 * succeeded. A caller therefore either gets an instance in which all seven TextViews are non-null,
 * or a NullPointerException that names the first id it could not find.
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

public final class ItemAwbgoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldGoodscode;

  @NonNull
  public final TextView fieldGoodsinfo;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldProductid;

  @NonNull
  public final TextView fieldProductname;

  @NonNull
  public final TextView fieldQty;

  private ItemAwbgoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldGoodscode, @NonNull TextView fieldGoodsinfo,
      @NonNull TextView fieldOrderno, @NonNull TextView fieldProductid,
      @NonNull TextView fieldProductname, @NonNull TextView fieldQty) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldGoodsinfo = fieldGoodsinfo;
    this.fieldOrderno = fieldOrderno;
    this.fieldProductid = fieldProductid;
    this.fieldProductname = fieldProductname;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAwbgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no parent-derived layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAwbgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without inflate
    // attaching it, which keeps root pointing at this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.item_awbgoods, parent, false);
    if (attachToParent) {
      // The caller must give a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAwbgoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The seven lookups run in this fixed order from field_awbno to field_qty; a failed one
      // skips all the later ones.
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_goodsinfo;
      TextView fieldGoodsinfo = rootView.findViewById(id);
      if (fieldGoodsinfo == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_productid;
      TextView fieldProductid = rootView.findViewById(id);
      if (fieldProductid == null) {
        break missingId;
      }

      id = R.id.field_productname;
      TextView fieldProductname = rootView.findViewById(id);
      if (fieldProductname == null) {
        break missingId;
      }

      // Last lookup. If only field_qty is absent, id is R.id.field_qty when the block is left.
      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemAwbgoodsBinding((LinearLayout) rootView, fieldAwbno, fieldGoodscode,
          fieldGoodsinfo, fieldOrderno, fieldProductid, fieldProductname, fieldQty);
    }
    // Turns the id left over from the failed lookup into its package:type/entry resource name, so
    // the message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
