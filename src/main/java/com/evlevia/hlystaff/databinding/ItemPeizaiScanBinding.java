/*
 * Binds the item_peizai_scan layout: a root LinearLayout and seven TextViews reachable through
 * public final fields. Both inflate overloads inflate the layout and route the new root through
 * bind, which can also bind a view inflated elsewhere. bind resolves the seven ids in a fixed
 * sequence and stops at the first one not found, throwing a NullPointerException that names it. It
 * calls the constructor only when every lookup has succeeded, so a returned binding never holds a
 * null field.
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

public final class ItemPeizaiScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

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

  /**
   * Argument order follows the lookup order in bind; since every argument is a TextView, a
   * reordering would compile but bind fields to the wrong views.
   */
  private ItemPeizaiScanBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest, @NonNull TextView fieldId,
      @NonNull TextView fieldSeqno, @NonNull TextView fieldUid, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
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
  public static ItemPeizaiScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller receives a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeizaiScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches; parent contributes layout params only, and
    // addView attaches when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_peizai_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeizaiScanBinding bind(@NonNull View rootView) {
    // Holds whichever id was tried last, so the code after the block can report the missing one.
    int id;
    // e.g. a layout missing field_uid passes the first five lookups, breaks at the sixth with id
    // equal to R.id.field_uid, and never searches for field_zfdest.
    missingId: {
      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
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

      // Reached only when all seven views were found; the root must itself be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemPeizaiScanBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldFdest, fieldId, fieldSeqno, fieldUid, fieldZfdest);
    }
    // Turns the failing integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
