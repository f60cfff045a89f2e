/*
 * Holds typed references to the root LinearLayout and five TextViews of the item_peizai_awbno
 * layout, so callers can fill a row without repeated lookups. A caller either uses an inflate
 * overload, which inflates the layout and hands the new root to bind, or calls bind directly on a
 * view it already has. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names that id. It builds an instance only
 * when all five are found, and the final fields keep pointing at those same views for the
 * instance's lifetime.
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

public final class ItemPeizaiAwbnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldSeqno;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ItemPeizaiAwbnoBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest, @NonNull TextView fieldNumber,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldNumber = fieldNumber;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeizaiAwbnoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeizaiAwbnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so it uses parent only to build the root's
    // layout params; the attach happens on the next step through addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_peizai_awbno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeizaiAwbnoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message below.
    int id;
    // Each lookup sets id first and breaks out on a null result; e.g. if field_barcode is absent,
    // the field_awbno lookup has succeeded, id equals R.id.field_barcode, and the remaining three
    // lookups are skipped.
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

      id = R.id.field_number;
      TextView fieldNumber = (TextView) rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = (TextView) rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the bound view itself to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemPeizaiAwbnoBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldFdest, fieldNumber, fieldSeqno);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
