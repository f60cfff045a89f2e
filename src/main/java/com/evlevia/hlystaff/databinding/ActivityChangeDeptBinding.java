/*
 * Binds the activity_change_dept layout, a LinearLayout root holding two buttons. bind looks up
 * exitBtn0 and then exitBtn1, exposes the root again as exitLayout, and throws
 * NullPointerException naming the first button ID it does not find.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityChangeDeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exitBtn0;

  @NonNull
  public final Button exitBtn1;

  /**
   * The same object as the root view, so changes made through exitLayout affect what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout exitLayout;

  private ActivityChangeDeptBinding(@NonNull LinearLayout rootView, @NonNull Button exitBtn0,
      @NonNull Button exitBtn1, @NonNull LinearLayout exitLayout) {
    this.rootView = rootView;
    this.exitBtn0 = exitBtn0;
    this.exitBtn1 = exitBtn1;
    this.exitLayout = exitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDeptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_dept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the instance is built from a view that may already sit
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDeptBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.exitBtn0;
      Button exitBtn0 = rootView.findViewById(id);
      if (exitBtn0 == null) {
        break missingId;
      }

      id = R.id.exitBtn1;
      Button exitBtn1 = rootView.findViewById(id);
      if (exitBtn1 == null) {
        break missingId;
      }

      // Cast without a lookup; a root of another type throws ClassCastException here, after both
      // buttons were found.
      LinearLayout exitLayout = (LinearLayout) rootView;

      return new ActivityChangeDeptBinding((LinearLayout) rootView, exitBtn0, exitBtn1, exitLayout);
    }
    // Only the two button lookups can lead here, so the message names either exitBtn0 or exitBtn1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
