/*
 * Binds the item_leave_scan_out layout to typed fields: the root LinearLayout and seven TextViews,
 * fieldBarcode through fieldZfdest. Inflating calls bind on the new root, and bind resolves the
 * seven IDs one after another. The private constructor, called only from bind, runs once all of
 * them are found, so each public field refers to a view found in that layout.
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

public final class ItemLeaveScanOutBinding implements ViewBinding {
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

  private ItemLeaveScanOutBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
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
  public static ItemLeaveScanOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveScanOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the row root instead of parent; parent, if present, sets
    // the root's layout parameters, and the addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_leave_scan_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveScanOutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.field_barcode;
      // Lookups follow the order barcode, cbarcode, fdest, id, seqno, uid, zfdest, so of several
      // missing views only the earliest in that order is named.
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

      // The cast needs the root given to bind to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemLeaveScanOutBinding((LinearLayout) rootView, fieldBarcode, fieldCbarcode,
          fieldFdest, fieldId, fieldSeqno, fieldUid, fieldZfdest);
    }
    // id holds the ID that failed: if field_seqno and field_zfdest are both absent, the first four
    // lookups pass, the break happens at field_seqno, and only R.id.field_seqno appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
