/*
 * Binds the item_leave_scan_in layout, giving typed access to its root LinearLayout and seven
 * TextViews: fieldBarcode, fieldCbarcode, fieldFdest, fieldId, fieldSeqno, fieldUid and
 * fieldZfdest. Callers inflate through either overload, which builds the tree and delegates to
 * bind. bind resolves each view by ID and reaches the private constructor only when none is
 * missing, so no public field can hold null.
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

public final class ItemLeaveScanInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCbarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldUid;

  @NonNull
  public final TextView fieldZfdest;

  private ItemLeaveScanInBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldCbarcode, @NonNull TextView fieldFdest, @NonNull TextView fieldId,
      @NonNull TextView fieldSeqno, @NonNull TextView fieldUid, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldCbarcode = fieldCbarcode;
    this.fieldFdest = fieldFdest;
    this.fieldId = fieldId;
    this.fieldSeqno = fieldSeqno;
    this.fieldUid = fieldUid;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveScanInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveScanInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attachToRoot false keeps the new root
    // as the return value, because true would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_leave_scan_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveScanInBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.field_barcode;
      // findViewById checks rootView and its descendants and gives null when no view has the ID;
      // the cast expects a TextView.
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cbarcode;
      TextView fieldCbarcode = (TextView) rootView.findViewById(id);
      if (fieldCbarcode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = (TextView) rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = (TextView) rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = (TextView) rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = (TextView) rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // bind requires a LinearLayout root; any other root type fails with ClassCastException at
      // this cast.
      return new ItemLeaveScanInBinding((LinearLayout) rootView, fieldBarcode, fieldCbarcode,
          fieldFdest, fieldId, fieldSeqno, fieldUid, fieldZfdest);
    }
    // On a break, id is the ID whose lookup returned null: with field_barcode missing, no other
    // lookup runs and the message names R.id.field_barcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
