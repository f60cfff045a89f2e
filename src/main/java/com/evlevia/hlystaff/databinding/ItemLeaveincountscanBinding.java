/*
 * Binds the LinearLayout row of R.layout.item_leaveincountscan, which has seven TextView children
 * stored as final fields. inflate creates the row, can add it to a parent, and passes it to bind.
 * bind finds each child by ID in order and builds the instance only when all seven are present.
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

public final class ItemLeaveincountscanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  /**
   * Private; bind supplies all arguments after checking that none is null.
   */
  private ItemLeaveincountscanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldArea, @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFdest, @NonNull TextView fieldPass,
      @NonNull TextView fieldPcs) {
    this.rootView = rootView;
    this.fieldArea = fieldArea;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaveincountscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveincountscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row; parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_leaveincountscan, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveincountscanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is updated before every lookup, a break reports the first missing view in order.
    // If field_barcode and field_pcs are both absent, the message names field_barcode.
    missingId: {
      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemLeaveincountscanBinding((LinearLayout) rootView, fieldArea, fieldAwbno,
          fieldBarcode, fieldFdep, fieldFdest, fieldPass, fieldPcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
