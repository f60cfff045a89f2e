/*
 * Gives direct, typed access to the five TextViews of the item_address_info layout, whose root is
 * a LinearLayout. The inflate overloads build the view tree and pass its root to bind. bind can
 * also be used alone on a root that was already inflated elsewhere. It finds each TextView by id
 * in a fixed order and builds the object only when none is missing, so no field of a finished
 * instance is ever null.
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

public final class ItemAddressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAddress;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldToname;

  private ItemAddressInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAddress,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldState,
      @NonNull TextView fieldToname) {
    this.rootView = rootView;
    this.fieldAddress = fieldAddress;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldState = fieldState;
    this.fieldToname = fieldToname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate from attaching, so root is the LinearLayout of this layout;
    // parent still lends its layout params when given.
    View root = inflater.inflate(R.layout.item_address_info, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, so the exception names the first missing id in that
      // order, even if later ones are missing too.
      id = R.id.field_address;
      TextView fieldAddress = rootView.findViewById(id);
      if (fieldAddress == null) {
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

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemAddressInfoBinding((LinearLayout) rootView, fieldAddress, fieldAwbno,
          fieldBarcode, fieldState, fieldToname);
    }
    // For example, with field_address and field_awbno present but field_barcode absent, id is
    // R.id.field_barcode at this point, and the message ends in id/field_barcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
