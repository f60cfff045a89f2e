/*
 * Ties the item_common_label layout to typed references. inflate builds the view tree from that
 * layout, bind finds fourteen TextViews by ID beneath the root, and the private constructor keeps
 * them, with the root, in final fields. A caller either inflates a fresh row or hands an already
 * built view to bind. No partly filled binding can exist, because bind throws before the
 * constructor runs if any one ID is not found.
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

public final class ItemCommonLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCosttype;

  @NonNull
  public final TextView fieldDang;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPc;

  @NonNull
  public final TextView fieldToaddress;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final TextView fieldTotel;

  @NonNull
  public final TextView fieldVpc;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Private, so every instance comes from bind after each of the fourteen lookups has returned a
   * view.
   */
  private ItemCommonLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCosttype, @NonNull TextView fieldDang,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldPass, @NonNull TextView fieldPc, @NonNull TextView fieldToaddress,
      @NonNull TextView fieldToname, @NonNull TextView fieldTotel, @NonNull TextView fieldVpc,
      @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldCosttype = fieldCosttype;
    this.fieldDang = fieldDang;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldPass = fieldPass;
    this.fieldPc = fieldPc;
    this.fieldToaddress = fieldToaddress;
    this.fieldToname = fieldToname;
    this.fieldTotel = fieldTotel;
    this.fieldVpc = fieldVpc;
    this.fieldZfdest = fieldZfdest;
  }

  /**
   * Returns the root the binding was built on, which is the view to add to a container or use as a
   * row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML have no container to build layout
   * params from, and the view is left detached.
   */
  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater create root layout params suited to that
    // parent's type without attaching it; the attach is done by hand just below.
    View root = inflater.inflate(R.layout.item_common_label, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonLabelBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the ID that came back null.
    int id;
    // Labeled block: a failed lookup breaks to the code after it, which throws; the return inside
    // runs only when all lookups succeed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if field_pc and field_vpc were
      // both absent, the message would name field_pc only.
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

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pc;
      TextView fieldPc = rootView.findViewById(id);
      if (fieldPc == null) {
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

      id = R.id.field_vpc;
      TextView fieldVpc = rootView.findViewById(id);
      if (fieldVpc == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a LinearLayout, even if
      // every child was found.
      return new ItemCommonLabelBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
          fieldCosttype, fieldDang, fieldFdep, fieldFdest, fieldGuestid, fieldPass, fieldPc,
          fieldToaddress, fieldToname, fieldTotel, fieldVpc, fieldZfdest);
    }
    // getResourceName turns the int ID into its package:type/name string, so the message names the
    // layout ID instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
