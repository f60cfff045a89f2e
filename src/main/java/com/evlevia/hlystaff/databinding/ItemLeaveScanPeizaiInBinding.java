/*
 * Holds the twelve TextViews of the LinearLayout row in R.layout.item_leave_scan_peizai_in, found
 * once by ID and kept in final public fields. inflate builds the row, optionally adds it to a
 * parent, and passes it to bind. bind checks each child in a fixed order and only then calls the
 * private constructor, so a finished instance never holds a null view. Callers that already have
 * the row view can call bind directly and skip inflation.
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

public final class ItemLeaveScanPeizaiInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFno;

  @NonNull
  public final TextView fieldFnodate;

  @NonNull
  public final TextView fieldFnostate;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPickno;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldUid;

  /**
   * Reachable only from bind, which keeps the rule that every field refers to a view found under
   * rootView.
   */
  private ItemLeaveScanPeizaiInBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldArea, @NonNull TextView fieldCostType, @NonNull TextView fieldFdep,
      @NonNull TextView fieldFno, @NonNull TextView fieldFnodate, @NonNull TextView fieldFnostate,
      @NonNull TextView fieldId, @NonNull TextView fieldIndate, @NonNull TextView fieldPass,
      @NonNull TextView fieldPickno, @NonNull TextView fieldSeqno, @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldArea = fieldArea;
    this.fieldCostType = fieldCostType;
    this.fieldFdep = fieldFdep;
    this.fieldFno = fieldFno;
    this.fieldFnodate = fieldFnodate;
    this.fieldFnostate = fieldFnostate;
    this.fieldId = fieldId;
    this.fieldIndate = fieldIndate;
    this.fieldPass = fieldPass;
    this.fieldPickno = fieldPickno;
    this.fieldSeqno = fieldSeqno;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the row root given to bind; this is the view to add to a list or container, not any
    // of the field views.
    return rootView;
  }

  @NonNull
  public static ItemLeaveScanPeizaiInBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: the row is created without a parent, so it has no
    // layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveScanPeizaiInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment so it returns the row itself; parent only
    // supplies layout params here, and attaching is handled just below.
    View root = inflater.inflate(R.layout.item_leave_scan_peizai_in, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers must pair true with a real
      // ViewGroup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveScanPeizaiInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go from field_area to field_uid, and each first records its ID in id. The first null
    // ends the block with id still set to that ID. For example, a layout lacking field_pickno
    // fails with that name, and field_seqno and field_uid are never searched.
    missingId: {
      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_cost_type;
      TextView fieldCostType = rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fno;
      TextView fieldFno = rootView.findViewById(id);
      if (fieldFno == null) {
        break missingId;
      }

      id = R.id.field_fnodate;
      TextView fieldFnodate = rootView.findViewById(id);
      if (fieldFnodate == null) {
        break missingId;
      }

      id = R.id.field_fnostate;
      TextView fieldFnostate = rootView.findViewById(id);
      if (fieldFnostate == null) {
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

      id = R.id.field_pickno;
      TextView fieldPickno = rootView.findViewById(id);
      if (fieldPickno == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is another type throws
      // ClassCastException instead of returning.
      return new ItemLeaveScanPeizaiInBinding((LinearLayout) rootView, fieldArea, fieldCostType,
          fieldFdep, fieldFno, fieldFnodate, fieldFnostate, fieldId, fieldIndate, fieldPass,
          fieldPickno, fieldSeqno, fieldUid);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
