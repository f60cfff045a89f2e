/*
 * Binds the activity_print_merge_home layout, whose LinearLayout root holds a GridView and a title
 * TextView. The flow is the same as in the other bindings: inflate builds the tree, and bind looks
 * up both children and throws with the missing view's resource name if either is absent.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityPrintMergeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView1;

  @NonNull
  public final TextView title;

  private ActivityPrintMergeHomeBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridView1, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintMergeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintMergeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_print_merge_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintMergeHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gridView1 is looked up first, so when both views are absent the error names gridView1 and
      // not title.
      id = R.id.gridView1;
      GridView gridView1 = (GridView) rootView.findViewById(id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // There is no layoutMain field in this binding, so callers reach the root only through
      // getRoot; the cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityPrintMergeHomeBinding((LinearLayout) rootView, gridView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
