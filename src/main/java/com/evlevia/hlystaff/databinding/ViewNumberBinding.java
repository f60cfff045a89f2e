/*
 * Gives typed access to the view_number layout: a LinearLayout with add and subtract buttons
 * around an EditText for the quantity. inflate builds the tree and calls bind. bind resolves
 * btn_num_add, btn_num_sub and field_qty in that order and constructs the holder only when all
 * three exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ViewNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNumAdd;

  @NonNull
  public final Button btnNumSub;

  @NonNull
  public final EditText fieldQty;

  private ViewNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnNumAdd,
      @NonNull Button btnNumSub, @NonNull EditText fieldQty) {
    this.rootView = rootView;
    this.btnNumAdd = btnNumAdd;
    this.btnNumSub = btnNumSub;
    this.fieldQty = fieldQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params while still
    // returning the root itself. Attaching then depends on attachToParent and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The three lookups stop at the first failure. For example, if only field_qty is absent, both
    // buttons are found first and the error names field_qty.
    missingId: {
      id = R.id.btn_num_add;
      Button btnNumAdd = rootView.findViewById(id);
      if (btnNumAdd == null) {
        break missingId;
      }

      id = R.id.btn_num_sub;
      Button btnNumSub = rootView.findViewById(id);
      if (btnNumSub == null) {
        break missingId;
      }

      id = R.id.field_qty;
      EditText fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      // Every child is non-null here, and the cast requires the root to be a LinearLayout.
      return new ViewNumberBinding((LinearLayout) rootView, btnNumAdd, btnNumSub, fieldQty);
    }
    // Only a break leads here, so id holds the lookup that found nothing; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
