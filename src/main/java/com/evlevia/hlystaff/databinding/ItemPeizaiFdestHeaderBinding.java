/*
 * Wraps the root LinearLayout of the item_peizai_fdest_header layout and exposes no children. The
 * inflate overloads produce the view and hand it to bind. bind checks only for null before
 * casting, so this is a typed handle on the header's root.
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

public final class ItemPeizaiFdestHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemPeizaiFdestHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeizaiFdestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeizaiFdestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only supplies layout params, and
    // addView attaches when asked.
    View root = inflater.inflate(R.layout.item_peizai_fdest_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeizaiFdestHeaderBinding bind(@NonNull View rootView) {
    // The only check bind makes; a root that is not a LinearLayout still fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPeizaiFdestHeaderBinding((LinearLayout) rootView);
  }
}
