/*
 * Binds a five-TextView row layout: the inflate overloads create the view and pass it to bind.
 * bind resolves each child by ID, in declaration order, before building the immutable binding. If
 * any child is absent, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partial binding. getRoot gives back the LinearLayout root to place on screen.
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

public final class ItemTakeoverBinding implements ViewBinding {
  /**
   * Root of the row; the cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCargo;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInuser;

  @NonNull
  public final TextView fieldSeqno;

  private ItemTakeoverBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldCargo, @NonNull TextView fieldIndate, @NonNull TextView fieldInuser,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldCargo = fieldCargo;
    this.fieldIndate = fieldIndate;
    this.fieldInuser = fieldInuser;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view; addView does that afterwards, and only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemTakeoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_takeover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeoverBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run barcode, cargo, indate, inuser, seqno; if cargo and seqno are both missing,
      // the exception reports cargo because the break comes first there.
      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cargo;
      TextView fieldCargo = rootView.findViewById(id);
      if (fieldCargo == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      TextView fieldInuser = rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null views.
      return new ItemTakeoverBinding((LinearLayout) rootView, fieldBarcode, fieldCargo, fieldIndate,
          fieldInuser, fieldSeqno);
    }
    // id still holds the value of the lookup that failed, so the resource name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
