/*
 * Wraps the item_guestinfonet_list_header layout and offers nothing but its root LinearLayout.
 * inflate creates the view, and bind only null-checks and casts it, with no child lookups.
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

import java.util.Objects;

public final class ItemGuestinfonetListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGuestinfonetListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfonetListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfonetListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves inflate returning the header root itself; a non-null parent lends
    // layout parameters and is attached to below if requested.
    View root = inflater.inflate(R.layout.item_guestinfonet_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfonetListHeaderBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a LinearLayout fails at
    // the cast that follows.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemGuestinfonetListHeaderBinding((LinearLayout) rootView);
  }
}
