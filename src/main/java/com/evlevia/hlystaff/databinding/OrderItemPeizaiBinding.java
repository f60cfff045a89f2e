/*
 * Wraps the order_item_peizai layout in typed view references: inflate builds the view tree and
 * passes it to bind, which finds all eight TextViews by ID and keeps them, with the LinearLayout
 * root, in final fields. Callers fill the public fields and place getRoot in the UI. A missing
 * view surfaces as an exception from bind rather than as a null field later.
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

public final class OrderItemPeizaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCount;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFno;

  @NonNull
  public final TextView fieldFnodate;

  @NonNull
  public final TextView fieldPickno;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldUid;

  private OrderItemPeizaiBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCount,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFno, @NonNull TextView fieldFnodate,
      @NonNull TextView fieldPickno, @NonNull TextView fieldState, @NonNull TextView fieldToarea,
      @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldCount = fieldCount;
    this.fieldFdep = fieldFdep;
    this.fieldFno = fieldFno;
    this.fieldFnodate = fieldFnodate;
    this.fieldPickno = fieldPickno;
    this.fieldState = fieldState;
    this.fieldToarea = fieldToarea;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPeizaiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPeizaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout parameters; attaching is held back
    // here and done by addView below.
    View root = inflater.inflate(R.layout.order_item_peizai, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPeizaiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants; a view with this ID that is not a
      // TextView fails with ClassCastException at the assignment.
      id = R.id.field_count;
      TextView fieldCount = rootView.findViewById(id);
      if (fieldCount == null) {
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

      id = R.id.field_pickno;
      TextView fieldPickno = rootView.findViewById(id);
      if (fieldPickno == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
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

      // The cast needs rootView itself to be a LinearLayout, not merely to contain one.
      return new OrderItemPeizaiBinding((LinearLayout) rootView, fieldCount, fieldFdep, fieldFno,
          fieldFnodate, fieldPickno, fieldState, fieldToarea, fieldUid);
    }
    // id still holds the failed lookup, so if field_fdep and field_uid are both absent the message
    // names field_fdep, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
