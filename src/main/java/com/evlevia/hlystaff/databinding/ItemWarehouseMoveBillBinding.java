/*
 * Holds direct references to the views of the item_warehouse_move_bill layout: a LinearLayout root
 * and six TextViews found by ID. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up every TextView and is the only caller of the private constructor, so each
 * instance it returns holds non-null views. If the layout lacks one of the IDs, bind throws a
 * NullPointerException naming that ID instead of returning a partly filled object.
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

public final class ItemWarehouseMoveBillBinding implements ViewBinding {
  /**
   * Exposed through getRoot. Its type is fixed by the cast in bind, which fails for any root that
   * is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldMoveNo;

  @NonNull
  public final TextView fieldMovenum;

  @NonNull
  public final TextView fieldNewhousename;

  @NonNull
  public final TextView fieldOldhousename;

  @NonNull
  public final TextView fieldOpDate;

  @NonNull
  public final TextView fieldOpid;

  private ItemWarehouseMoveBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldMoveNo, @NonNull TextView fieldMovenum,
      @NonNull TextView fieldNewhousename, @NonNull TextView fieldOldhousename,
      @NonNull TextView fieldOpDate, @NonNull TextView fieldOpid) {
    this.rootView = rootView;
    this.fieldMoveNo = fieldMoveNo;
    this.fieldMovenum = fieldMovenum;
    this.fieldNewhousename = fieldNewhousename;
    this.fieldOldhousename = fieldOldhousename;
    this.fieldOpDate = fieldOpDate;
    this.fieldOpid = fieldOpid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseMoveBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseMoveBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent while
    // bind needs the item's own root. The parent is passed only to supply layout params, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_warehouse_move_bill, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseMoveBillBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block, so only the first
      // missing ID is reported even if later ones are absent too.
      id = R.id.field_MoveNo;
      TextView fieldMoveNo = (TextView) rootView.findViewById(id);
      if (fieldMoveNo == null) {
        break missingId;
      }

      id = R.id.field_movenum;
      TextView fieldMovenum = (TextView) rootView.findViewById(id);
      if (fieldMovenum == null) {
        break missingId;
      }

      id = R.id.field_newhousename;
      TextView fieldNewhousename = (TextView) rootView.findViewById(id);
      if (fieldNewhousename == null) {
        break missingId;
      }

      id = R.id.field_oldhousename;
      TextView fieldOldhousename = (TextView) rootView.findViewById(id);
      if (fieldOldhousename == null) {
        break missingId;
      }

      id = R.id.field_op_date;
      TextView fieldOpDate = (TextView) rootView.findViewById(id);
      if (fieldOpDate == null) {
        break missingId;
      }

      id = R.id.field_opid;
      TextView fieldOpid = (TextView) rootView.findViewById(id);
      if (fieldOpid == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. Each TextView cast above throws
      // ClassCastException if its ID names a different widget type.
      return new ItemWarehouseMoveBillBinding((LinearLayout) rootView, fieldMoveNo, fieldMovenum,
          fieldNewhousename, fieldOldhousename, fieldOpDate, fieldOpid);
    }
    // Example message: "Missing required view with ID: com.evlevia.hlystaff:id/field_opid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
