/*
 * Binds the order_item_peizai_detail layout: bind resolves eight TextViews under a LinearLayout
 * root and builds a binding only when every one is present, and both inflate overloads end in
 * bind. The object is read-only after construction, so callers set text through its public fields
 * and attach getRoot wherever the row belongs.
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

public final class OrderItemPeizaiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCbarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldFee;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private OrderItemPeizaiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCbarcode, @NonNull TextView fieldFdest,
      @NonNull TextView fieldFee, @NonNull TextView fieldPcs, @NonNull TextView fieldState,
      @NonNull TextView fieldWeight, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldCbarcode = fieldCbarcode;
    this.fieldFdest = fieldFdest;
    this.fieldFee = fieldFee;
    this.fieldPcs = fieldPcs;
    this.fieldState = fieldState;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was given to bind, which satisfies ViewBinding for callers that
    // only need the top view.
    return rootView;
  }

  @NonNull
  public static OrderItemPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add the
    // returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPeizaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_peizai_detail, parent, false);
    // Attaching after inflation rather than in the inflate call keeps the returned root the
    // inflated LinearLayout, since inflate with attach set to true returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPeizaiDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order; each null jumps past the return to the throw below, so no
      // later ID is looked up.
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cbarcode;
      TextView fieldCbarcode = rootView.findViewById(id);
      if (fieldCbarcode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_fee;
      TextView fieldFee = rootView.findViewById(id);
      if (fieldFee == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      return new OrderItemPeizaiDetailBinding((LinearLayout) rootView, fieldBarcode, fieldCbarcode,
          fieldFdest, fieldFee, fieldPcs, fieldState, fieldWeight, fieldZfdest);
    }
    // getResourceName gives the full package:type/entry form, for example a name ending in
    // id/field_fee when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
