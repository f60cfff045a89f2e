/*
 * Maps the LinearLayout row of R.layout.item_leave_scan_peizai_out to twelve typed TextView
 * fields. Each field is resolved once in bind and stays fixed for the life of the instance. The
 * two inflate methods differ only in whether a parent is supplied and whether the row is added to
 * it, and both end in bind. A missing child stops bind with an exception, so no caller ever
 * receives a partly filled binding.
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

public final class ItemLeaveScanPeizaiOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldFdest;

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
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldUid;

  private ItemLeaveScanPeizaiOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCostType, @NonNull TextView fieldFdest, @NonNull TextView fieldFno,
      @NonNull TextView fieldFnodate, @NonNull TextView fieldFnostate, @NonNull TextView fieldId,
      @NonNull TextView fieldIndate, @NonNull TextView fieldPass, @NonNull TextView fieldPickno,
      @NonNull TextView fieldSeqno, @NonNull TextView fieldToarea, @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldCostType = fieldCostType;
    this.fieldFdest = fieldFdest;
    this.fieldFno = fieldFno;
    this.fieldFnodate = fieldFnodate;
    this.fieldFnostate = fieldFnostate;
    this.fieldId = fieldId;
    this.fieldIndate = fieldIndate;
    this.fieldPass = fieldPass;
    this.fieldPickno = fieldPickno;
    this.fieldSeqno = fieldSeqno;
    this.fieldToarea = fieldToarea;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout handed to bind; this is the row to attach or return from an
    // adapter.
    return rootView;
  }

  @NonNull
  public static ItemLeaveScanPeizaiOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the row's LayoutParams come only from the layout's own
    // root, not from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaveScanPeizaiOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself, so it returns the row rather than the parent.
    // The parent still shapes the row's LayoutParams.
    View root = inflater.inflate(R.layout.item_leave_scan_peizai_out, parent, false);
    if (attachToParent) {
      // This adds the row after inflation; callers that pass true must also pass a non-null parent
      // or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaveScanPeizaiOutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step writes the ID into id before calling findViewById, so id always matches the last
    // lookup tried. On a null result, the break carries that ID to the error below. Example: if
    // only field_toarea is missing, ten lookups succeed, the eleventh breaks, and the message
    // names field_toarea.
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

      // Binding a view whose root is not a LinearLayout fails at this cast with
      // ClassCastException.
      return new ItemLeaveScanPeizaiOutBinding((LinearLayout) rootView, fieldCostType, fieldFdest,
          fieldFno, fieldFnodate, fieldFnostate, fieldId, fieldIndate, fieldPass, fieldPickno,
          fieldSeqno, fieldToarea, fieldUid);
    }
    // Turns the failed ID into its package:type/entry name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
