/*
 * Gives typed access to the scan_history_item layout, a LinearLayout holding eight TextViews for
 * one scan record. inflate builds the tree under an optional parent and hands its root to bind.
 * bind resolves every TextView by id and only then constructs the holder, so no binding exists
 * with some fields unset. If any id is missing, bind throws a NullPointerException naming the
 * first absent id in lookup order.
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

public final class ScanHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCbarcode;

  @NonNull
  public final TextView fieldConame;

  @NonNull
  public final TextView fieldDuid;

  @NonNull
  public final TextView fieldMessage;

  @NonNull
  public final TextView fieldPickno;

  @NonNull
  public final TextView fieldScandate;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldUid;

  private ScanHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCbarcode,
      @NonNull TextView fieldConame, @NonNull TextView fieldDuid, @NonNull TextView fieldMessage,
      @NonNull TextView fieldPickno, @NonNull TextView fieldScandate, @NonNull TextView fieldState,
      @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldCbarcode = fieldCbarcode;
    this.fieldConame = fieldConame;
    this.fieldDuid = fieldDuid;
    this.fieldMessage = fieldMessage;
    this.fieldPickno = fieldPickno;
    this.fieldScandate = fieldScandate;
    this.fieldState = fieldState;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the item's own LinearLayout; the
    // parent only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.scan_history_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The eight lookups run in the constructor's parameter order. If both field_state and
    // field_uid are absent, the break happens at field_state, so only that id is reported and
    // field_uid is never searched.
    missingId: {
      id = R.id.field_cbarcode;
      TextView fieldCbarcode = rootView.findViewById(id);
      if (fieldCbarcode == null) {
        break missingId;
      }

      id = R.id.field_coname;
      TextView fieldConame = rootView.findViewById(id);
      if (fieldConame == null) {
        break missingId;
      }

      id = R.id.field_duid;
      TextView fieldDuid = rootView.findViewById(id);
      if (fieldDuid == null) {
        break missingId;
      }

      id = R.id.field_message;
      TextView fieldMessage = rootView.findViewById(id);
      if (fieldMessage == null) {
        break missingId;
      }

      id = R.id.field_pickno;
      TextView fieldPickno = rootView.findViewById(id);
      if (fieldPickno == null) {
        break missingId;
      }

      id = R.id.field_scandate;
      TextView fieldScandate = rootView.findViewById(id);
      if (fieldScandate == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // All eight views were found non-null before this point, so every @NonNull field is
      // honoured. A root that is not a LinearLayout fails here with ClassCastException.
      return new ScanHistoryItemBinding((LinearLayout) rootView, fieldCbarcode, fieldConame,
          fieldDuid, fieldMessage, fieldPickno, fieldScandate, fieldState, fieldUid);
    }
    // id holds whichever lookup broke out of the block; its resource name makes the exception
    // point at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
