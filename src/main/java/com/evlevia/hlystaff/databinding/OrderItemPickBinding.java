/*
 * Connects the order_item_pick layout to nine TextView fields under a LinearLayout root. inflate
 * creates the tree and always delegates to bind, so both entry paths apply the same presence
 * checks. bind either returns a complete binding or throws, and never leaves a field null. getRoot
 * then exposes the top view for adding to a container.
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
 * Holds view references, not text, so writing to a field changes the displayed view directly.
 */
public final class OrderItemPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCweight;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFno;

  @NonNull
  public final TextView fieldFnodate;

  @NonNull
  public final TextView fieldPickno;

  @NonNull
  public final TextView fieldSpcs;

  @NonNull
  public final TextView fieldState;

  @NonNull
  public final TextView fieldTname;

  @NonNull
  public final TextView fieldUid;

  private OrderItemPickBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCweight,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFno, @NonNull TextView fieldFnodate,
      @NonNull TextView fieldPickno, @NonNull TextView fieldSpcs, @NonNull TextView fieldState,
      @NonNull TextView fieldTname, @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldCweight = fieldCweight;
    this.fieldFdep = fieldFdep;
    this.fieldFno = fieldFno;
    this.fieldFnodate = fieldFnodate;
    this.fieldPickno = fieldPickno;
    this.fieldSpcs = fieldSpcs;
    this.fieldState = fieldState;
    this.fieldTname = fieldTname;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPickBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment false lets its layout parameters apply, yet keeps
    // the inflated LinearLayout as the value that bind receives.
    View root = inflater.inflate(R.layout.order_item_pick, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPickBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block lets each failed lookup break out with id already set, so one shared
    // throw path serves all nine checks.
    missingId: {
      // A view with this ID found deeper in the tree also counts, because findViewById searches
      // all descendants of rootView.
      id = R.id.field_cweight;
      TextView fieldCweight = rootView.findViewById(id);
      if (fieldCweight == null) {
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

      id = R.id.field_spcs;
      TextView fieldSpcs = rootView.findViewById(id);
      if (fieldSpcs == null) {
        break missingId;
      }

      id = R.id.field_state;
      TextView fieldState = rootView.findViewById(id);
      if (fieldState == null) {
        break missingId;
      }

      id = R.id.field_tname;
      TextView fieldTname = rootView.findViewById(id);
      if (fieldTname == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      return new OrderItemPickBinding((LinearLayout) rootView, fieldCweight, fieldFdep, fieldFno,
          fieldFnodate, fieldPickno, fieldSpcs, fieldState, fieldTname, fieldUid);
    }
    // Example: a layout lacking only field_tname passes seven checks, breaks at the eighth and
    // reports that name; field_uid is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
