/*
 * Binds the item_commonforarea layout to twelve TextView references plus its root LinearLayout.
 * inflate reads the layout and passes the new root to bind. bind searches under that root for each
 * ID, and only when all twelve exist does it build the object through the private constructor. A
 * failed lookup ends with a NullPointerException naming the missing ID, so callers never receive a
 * binding with null fields.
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

public final class ItemCommonforareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcodecount;

  @NonNull
  public final TextView fieldCosttype;

  @NonNull
  public final TextView fieldDang;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Takes views already checked by bind and stores them unchanged; the fields are final, so a
   * binding keeps referring to the same views.
   */
  private ItemCommonforareaBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcodecount, @NonNull TextView fieldCosttype,
      @NonNull TextView fieldDang, @NonNull TextView fieldFdep, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPass, @NonNull TextView fieldPcs, @NonNull TextView fieldToaddress,
      @NonNull TextView fieldToname, @NonNull TextView fieldTotel, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcodecount = fieldBarcodecount;
    this.fieldCosttype = fieldCosttype;
    this.fieldDang = fieldDang;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root is returned detached, ready for the caller to
   * place.
   */
  @NonNull
  public static ItemCommonforareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonforareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater only borrows parent for layout params;
    // whether to attach is decided by attachToParent instead.
    View root = inflater.inflate(R.layout.item_commonforarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonforareaBinding bind(@NonNull View rootView) {
    // Stores the ID being searched for; after a break it is the one that was missing, which the
    // exception uses.
    int id;
    missingId: {
      // Order matters only for the message: with both field_awbno and field_zfdest absent, the
      // break happens at field_awbno and that is the ID reported.
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_barcodecount;
      TextView fieldBarcodecount = rootView.findViewById(id);
      if (fieldBarcodecount == null) {
        break missingId;
      }

      id = R.id.field_costtype;
      TextView fieldCosttype = rootView.findViewById(id);
      if (fieldCosttype == null) {
        break missingId;
      }

      id = R.id.field_dang;
      TextView fieldDang = rootView.findViewById(id);
      if (fieldDang == null) {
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

      id = R.id.field_toaddress;
      TextView fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      id = R.id.field_totel;
      TextView fieldTotel = rootView.findViewById(id);
      if (fieldTotel == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // Returned from inside the labeled block, so the throw below runs only after a break; the
      // cast needs the root to be a LinearLayout.
      return new ItemCommonforareaBinding((LinearLayout) rootView, fieldAwbno, fieldBarcodecount,
          fieldCosttype, fieldDang, fieldFdep, fieldFdest, fieldPass, fieldPcs, fieldToaddress,
          fieldToname, fieldTotel, fieldZfdest);
    }
    // The integer ID is turned into its resource name, so the error shows the layout ID rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
