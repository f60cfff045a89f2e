/*
 * Binds the eight TextViews of the order_item_awb layout to fields of one object. Inflating and
 * binding share one route through bind, which searches the root's tree for each id in declaration
 * order. It builds the binding only after all eight are found; otherwise it throws with the
 * resource name of the first missing one. The binding keeps direct references, so a caller can
 * refill the fields without further lookups.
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
 * Constructed only by bind, so any reachable instance has all nine references set.
 */
public final class OrderItemAwbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldBarcode2;

  @NonNull
  public final TextView fieldCbarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  private OrderItemAwbBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldBarcode2, @NonNull TextView fieldCbarcode,
      @NonNull TextView fieldFdest, @NonNull TextView fieldId, @NonNull TextView fieldState,
      @NonNull TextView fieldWeight, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldBarcode2 = fieldBarcode2;
    this.fieldCbarcode = fieldCbarcode;
    this.fieldFdest = fieldFdest;
    this.fieldId = fieldId;
    this.fieldState = fieldState;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemAwbBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemAwbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off lets it supply layout params, while the returned view
    // stays the layout root for bind.
    View root = inflater.inflate(R.layout.order_item_awb, parent, false);
    if (attachToParent) {
      // Fails with a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemAwbBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The eight lookups run in field order. If field_fdest is missing, id holds R.id.field_fdest
      // at the break, and field_id through field_zfdest are never searched.
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_barcode2;
      TextView fieldBarcode2 = rootView.findViewById(id);
      if (fieldBarcode2 == null) {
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

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws.
      return new OrderItemAwbBinding((LinearLayout) rootView, fieldBarcode, fieldBarcode2,
          fieldCbarcode, fieldFdest, fieldId, fieldState, fieldWeight, fieldZfdest);
    }
    // Maps the id held at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
