/*
 * Wraps a LinearLayout row inflated from R.layout.item_leave_scan_peizai and exposes its eight
 * TextView children as final fields, so callers set text without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves each child by ID and then calls
 * the private constructor. bind also works on an existing view of this layout, and it throws
 * rather than return an instance with a missing child.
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

public final class ItemLeaveScanPeizaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldUid;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private ItemLeaveScanPeizaiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCostType, @NonNull TextView fieldFdest, @NonNull TextView fieldId,
      @NonNull TextView fieldIndate, @NonNull TextView fieldPass, @NonNull TextView fieldSeqno,
      @NonNull TextView fieldToarea, @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldCostType = fieldCostType;
    this.fieldFdest = fieldFdest;
    this.fieldId = fieldId;
    this.fieldIndate = fieldIndate;
    this.fieldPass = fieldPass;
    this.fieldSeqno = fieldSeqno;
    this.fieldToarea = fieldToarea;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view passed to bind, which is the view a container or list adapter must
    // attach.
    return rootView;
  }

  @NonNull
  public static ItemLeaveScanPeizaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveScanPeizaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to the
    // parent while the next step decides attachment; the method returns a binding for the row, not
    // the parent.
    View root = inflater.inflate(R.layout.item_leave_scan_peizai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveScanPeizaiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. Lookups run
    // in the listed order: if field_fdest and field_uid are both absent, the message names
    // field_fdest.
    missingId: {
      id = R.id.field_cost_type;
      TextView fieldCostType = rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLeaveScanPeizaiBinding((LinearLayout) rootView, fieldCostType, fieldFdest,
          fieldId, fieldIndate, fieldPass, fieldSeqno, fieldToarea, fieldUid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
