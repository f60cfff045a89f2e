/*
 * Binds the item_grid layout. Its root LinearLayout is exposed twice, as rootView and as the
 * public RelativeLayout1 field, alongside one TextView, text_item. bind needs only that one lookup
 * to succeed.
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

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout RelativeLayout1;

  @NonNull
  public final TextView textItem;

  private ItemGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout RelativeLayout1,
      @NonNull TextView textItem) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No findViewById here, so this cast cannot break out of the block; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout RelativeLayout1 = (LinearLayout) rootView;

      id = R.id.text_item;
      TextView textItem = rootView.findViewById(id);
      if (textItem == null) {
        break missingId;
      }

      return new ItemGridBinding((LinearLayout) rootView, RelativeLayout1, textItem);
    }
    // Only text_item can be missing, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
