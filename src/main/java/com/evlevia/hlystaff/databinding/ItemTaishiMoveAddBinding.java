/*
 * Binds the item_taishi_move_add layout to final fields: two buttons, one editable quantity field
 * and five plain text views, held next to the LinearLayout root. inflate builds the tree and
 * passes it to bind, which resolves the eight children by ID in a fixed order. bind then either
 * constructs the binding or throws, naming the first absent ID. The fields are only references, so
 * any click or text handling must be wired by the caller.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemTaishiMoveAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNumAdd;

  @NonNull
  public final Button btnNumSub;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldGoodscode;

  /**
   * Typed as EditText, so the layout must declare this ID on an EditText or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final EditText fieldMoveQty;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldStockQty;

  private ItemTaishiMoveAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnNumAdd,
      @NonNull Button btnNumSub, @NonNull TextView fieldBatch, @NonNull TextView fieldGoodscode,
      @NonNull EditText fieldMoveQty, @NonNull TextView fieldPartname,
      @NonNull TextView fieldSpecs, @NonNull TextView fieldStockQty) {
    this.rootView = rootView;
    this.btnNumAdd = btnNumAdd;
    this.btnNumSub = btnNumSub;
    this.fieldBatch = fieldBatch;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldMoveQty = fieldMoveQty;
    this.fieldPartname = fieldPartname;
    this.fieldSpecs = fieldSpecs;
    this.fieldStockQty = fieldStockQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaishiMoveAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the item's root are ignored and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaishiMoveAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to the parent's
    // type, while inflate still returns the item root. addView attaches it afterwards, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_taishi_move_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaishiMoveAddBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the lines after this block, skipping the constructor call.
    missingId: {
      id = R.id.btn_num_add;
      // The button lookups come first, so a layout missing both a button and a text view reports
      // the button.
      Button btnNumAdd = (Button) rootView.findViewById(id);
      if (btnNumAdd == null) {
        break missingId;
      }

      id = R.id.btn_num_sub;
      Button btnNumSub = (Button) rootView.findViewById(id);
      if (btnNumSub == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = (TextView) rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      TextView fieldGoodscode = (TextView) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_move_qty;
      // A view with this ID that is not an EditText throws ClassCastException here instead of
      // reaching the missing-ID path.
      EditText fieldMoveQty = (EditText) rootView.findViewById(id);
      if (fieldMoveQty == null) {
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

      return new ItemTaishiMoveAddBinding((LinearLayout) rootView, btnNumAdd, btnNumSub, fieldBatch,
          fieldGoodscode, fieldMoveQty, fieldPartname, fieldSpecs, fieldStockQty);
    }
    // id still holds the ID of the failed lookup, for example
    // com.evlevia.hlystaff:id/field_move_qty when that field is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
