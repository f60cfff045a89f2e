/*
 * Binds the item_warehouse_tcorder layout to typed fields so callers can reach its nine TextViews
 * without repeated lookups. Callers either inflate the layout with one of the two inflate methods
 * or pass an already inflated row to bind. Both paths end in bind, which finds each id under the
 * root and builds the instance only when every view is found. Once built, the instance holds fixed
 * references, so callers can set text on these fields for as long as the row lives.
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
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once an instance exists.
 */
public final class ItemWarehouseTcorderBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns; the other fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldCost;

  @NonNull
  public final TextView fieldFpno;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldGuestname;

  @NonNull
  public final TextView fieldNum;

  @NonNull
  public final TextView fieldPname;

  @NonNull
  public final TextView fieldState;

  private ItemWarehouseTcorderBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldArea,
      @NonNull TextView fieldAwbno, @NonNull TextView fieldCost, @NonNull TextView fieldFpno,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldGuestname, @NonNull TextView fieldNum,
      @NonNull TextView fieldPname, @NonNull TextView fieldState) {
    this.rootView = rootView;
    this.fieldArea = fieldArea;
    this.fieldAwbno = fieldAwbno;
    this.fieldCost = fieldCost;
    this.fieldFpno = fieldFpno;
    this.fieldGuestid = fieldGuestid;
    this.fieldGuestname = fieldGuestname;
    this.fieldNum = fieldNum;
    this.fieldPname = fieldPname;
    this.fieldState = fieldState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseTcorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseTcorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here. Attaching happens by hand below, so the returned view is the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.item_warehouse_tcorder, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseTcorderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Each lookup is preceded by an assignment to id, so on a break id names the view that was
      // just missing. For example, if field_cost is absent, area and awbno were found, id holds
      // R.id.field_cost, and fpno onward are never searched.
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

      id = R.id.field_cost;
      TextView fieldCost = rootView.findViewById(id);
      if (fieldCost == null) {
        break missingId;
      }

      id = R.id.field_fpno;
      TextView fieldFpno = rootView.findViewById(id);
      if (fieldFpno == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      TextView fieldGuestname = rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_num;
      TextView fieldNum = rootView.findViewById(id);
      if (fieldNum == null) {
        break missingId;
      }

      id = R.id.field_pname;
      TextView fieldPname = rootView.findViewById(id);
      if (fieldPname == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemWarehouseTcorderBinding((LinearLayout) rootView, fieldArea, fieldAwbno,
          fieldCost, fieldFpno, fieldGuestid, fieldGuestname, fieldNum, fieldPname, fieldState);
    }
    // Turns the numeric id into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
