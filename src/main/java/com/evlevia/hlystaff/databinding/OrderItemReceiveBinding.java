/*
 * Binds the order_item_receive layout: inflate creates the row from its resource, and bind pulls
 * eight TextViews out of the tree into final public fields alongside the LinearLayout root. A
 * binding exists only when every view was found, so callers may use each field without null
 * checks; otherwise bind throws, naming the first absent ID.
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

/**
 * Fields are set once in the constructor; binding another root view means calling bind again,
 * which repeats all eight lookups.
 */
public final class OrderItemReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAlone;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldInuser;

  @NonNull
  public final TextView fieldPassget;

  @NonNull
  public final TextView fieldSbarcode;

  @NonNull
  public final TextView fieldZfdest;

  /**
   * Takes the already-checked views in the same order in which bind looks them up.
   */
  private OrderItemReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAlone,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest,
      @NonNull TextView fieldInuser, @NonNull TextView fieldPassget,
      @NonNull TextView fieldSbarcode, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldAlone = fieldAlone;
    this.fieldAwbno = fieldAwbno;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldInuser = fieldInuser;
    this.fieldPassget = fieldPassget;
    this.fieldSbarcode = fieldSbarcode;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as passed to bind, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static OrderItemReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so root is always the inflated layout's own
    // top view.
    View root = inflater.inflate(R.layout.order_item_receive, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemReceiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several views are missing; it
      // has no effect on a successful bind.
      id = R.id.field_alone;
      TextView fieldAlone = rootView.findViewById(id);
      if (fieldAlone == null) {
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

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      TextView fieldInuser = rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_passget;
      TextView fieldPassget = rootView.findViewById(id);
      if (fieldPassget == null) {
        break missingId;
      }

      id = R.id.field_sbarcode;
      TextView fieldSbarcode = rootView.findViewById(id);
      if (fieldSbarcode == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new OrderItemReceiveBinding((LinearLayout) rootView, fieldAlone, fieldAwbno,
          fieldBarcode, fieldFdest, fieldInuser, fieldPassget, fieldSbarcode, fieldZfdest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, such as a name ending in
    // id/field_alone when that first view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
