/*
 * Binds a header layout with no referenced children, holding only its LinearLayout root. inflate
 * creates the view and bind validates and wraps it, with no ID lookups.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemWarehouseCheckDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemWarehouseCheckDetailHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseCheckDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseCheckDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warehouse_check_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseCheckDetailHeaderBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException labelled rootView, since the annotation is
    // not checked at runtime. A non-LinearLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemWarehouseCheckDetailHeaderBinding((LinearLayout) rootView);
  }
}
