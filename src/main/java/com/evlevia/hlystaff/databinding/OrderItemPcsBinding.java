/*
 * Binds the order_item_pcs layout: five TextViews under a LinearLayout root. Both inflate methods
 * end in bind, which looks up barcode, hbar, id, state and weight in that order. It either returns
 * a full binding or throws, naming the first id it could not find.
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

/**
 * All fields are final and non-null, set once by bind through the private constructor.
 */
public final class OrderItemPcsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldHbar;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldWeight;

  private OrderItemPcsBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldHbar, @NonNull TextView fieldId, @NonNull TextView fieldState,
      @NonNull TextView fieldWeight) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldHbar = fieldHbar;
    this.fieldId = fieldId;
    this.fieldState = fieldState;
    this.fieldWeight = fieldWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPcsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind receives the root, not the parent.
    View root = inflater.inflate(R.layout.order_item_pcs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPcsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // If field_hbar is missing, id still holds R.id.field_hbar at the break, so the message
      // names it and field_id onward are skipped.
      id = R.id.field_hbar;
      TextView fieldHbar = rootView.findViewById(id);
      if (fieldHbar == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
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

      // The root must be a LinearLayout for this cast.
      return new OrderItemPcsBinding((LinearLayout) rootView, fieldBarcode, fieldHbar, fieldId,
          fieldState, fieldWeight);
    }
    // Resolves the held id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
