/*
 * Wraps the item_guestinfo_list_header layout and exposes only its root LinearLayout. Each inflate
 * overload builds the tree and passes its root to bind, which checks and casts it without looking
 * up any child views.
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

public final class ItemGuestinfoListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGuestinfoListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfoListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfoListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root; parent only lends layout parameters until
    // the addView below.
    View root = inflater.inflate(R.layout.item_guestinfo_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfoListHeaderBinding bind(@NonNull View rootView) {
    // A null root stops here with a NullPointerException carrying the message rootView; a root of
    // another type fails at the LinearLayout cast.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemGuestinfoListHeaderBinding((LinearLayout) rootView);
  }
}
