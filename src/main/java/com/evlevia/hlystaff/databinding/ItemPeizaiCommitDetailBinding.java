/*
 * Binds the item_peizai_commit_detail layout: a root LinearLayout and eight TextViews exposed as
 * public final fields for callers to fill. Both inflate overloads inflate the layout and route the
 * root through bind, which is also the entry point for a view inflated elsewhere. bind checks the
 * eight ids in a fixed sequence and throws a NullPointerException naming the first one missing. It
 * calls the private constructor only when all eight are present, so every field of a returned
 * instance refers to a real view.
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

public final class ItemPeizaiCommitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldCbarcode;

  @NonNull
  public final TextView fieldDang;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Reachable only from bind; argument order must line up with the field order, since all eight
   * views share the type TextView and a mix-up would not be caught when compiling.
   */
  private ItemPeizaiCommitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldCbarcode, @NonNull TextView fieldDang,
      @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid, @NonNull TextView fieldPcs,
      @NonNull TextView fieldWeight, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldCbarcode = fieldCbarcode;
    this.fieldDang = fieldDang;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldPcs = fieldPcs;
    this.fieldWeight = fieldWeight;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeizaiCommitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeizaiCommitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; parent only shapes the layout params, and
    // addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_peizai_commit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeizaiCommitDetailBinding bind(@NonNull View rootView) {
    // Keeps the last id attempted, so after a break the missing view can be named.
    int id;
    // e.g. if field_dang is missing, field_barcode and field_cbarcode are found, the third lookup
    // breaks with id equal to R.id.field_dang, and the last five are never searched.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cbarcode;
      TextView fieldCbarcode = (TextView) rootView.findViewById(id);
      if (fieldCbarcode == null) {
        break missingId;
      }

      id = R.id.field_dang;
      TextView fieldDang = (TextView) rootView.findViewById(id);
      if (fieldDang == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = (TextView) rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = (TextView) rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = (TextView) rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // Only reached with all eight views non-null; the cast needs the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new ItemPeizaiCommitDetailBinding((LinearLayout) rootView, fieldBarcode, fieldCbarcode,
          fieldDang, fieldFdest, fieldGuestid, fieldPcs, fieldWeight, fieldZfdest);
    }
    // The message uses the resource name instead of the raw integer, so the failing layout entry
    // is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
