/*
 * Wraps the root LinearLayout of the item_peizai_awbno_header layout and exposes no child views.
 * The inflate overloads inflate the layout and pass its root to bind. bind only checks for null
 * and casts, so the binding is a typed handle on the header's root.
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

public final class ItemPeizaiAwbnoHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPeizaiAwbnoHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeizaiAwbnoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeizaiAwbnoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; when asked, addView does
    // the attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_peizai_awbno_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeizaiAwbnoHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a root that is not a
    // LinearLayout still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPeizaiAwbnoHeaderBinding((LinearLayout) rootView);
  }
}
