/*
 * Binds the item_common_scan layout, holding its root LinearLayout and three TextViews: field_one,
 * field_seqno and field_two. inflate creates the view tree and hands it to bind, which finds each
 * TextView by ID and throws with the missing ID's name if a lookup fails.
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

public final class ItemCommonScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldOne;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldTwo;

  private ItemCommonScanBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldOne,
      @NonNull TextView fieldSeqno, @NonNull TextView fieldTwo) {
    this.rootView = rootView;
    this.fieldOne = fieldOne;
    this.fieldSeqno = fieldSeqno;
    this.fieldTwo = fieldTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets layout params for that container; attaching is left to
    // the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order one, seqno, two; the first null ends the search and its ID goes into
      // the exception.
      id = R.id.field_one;
      TextView fieldOne = rootView.findViewById(id);
      if (fieldOne == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_two;
      TextView fieldTwo = rootView.findViewById(id);
      if (fieldTwo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ItemCommonScanBinding((LinearLayout) rootView, fieldOne, fieldSeqno, fieldTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
