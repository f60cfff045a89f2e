/*
 * Holds the three TextViews of the item_warehouseoilin layout: barcode, id and number. Inflating
 * and binding share one path that ends in bind. If a view is absent, bind fails with a
 * NullPointerException naming the first missing view rather than returning a partly filled
 * binding.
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

public final class ItemWarehouseoilinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldNumber;

  /**
   * Reached only from bind, after all three lookups succeeded.
   */
  private ItemWarehouseoilinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldId, @NonNull TextView fieldNumber) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldId = fieldId;
    this.fieldNumber = fieldNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseoilinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseoilinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout root itself, which bind needs;
    // with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_warehouseoilin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseoilinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookup order matters only for the error: of barcode, id and number, the first missing one
      // is the one reported.
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_number;
      TextView fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemWarehouseoilinBinding((LinearLayout) rootView, fieldBarcode, fieldId,
          fieldNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
