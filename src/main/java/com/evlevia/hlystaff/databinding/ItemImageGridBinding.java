/*
 * Binds the item_image_grid layout: its root LinearLayout, the ImageView AdapterGridItemTwoImage
 * and an inner LinearLayout itemLayout. inflate builds the tree, and bind looks up both views,
 * building the binding only when both are present.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemImageGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView AdapterGridItemTwoImage;

  @NonNull
  public final LinearLayout itemLayout;

  private ItemImageGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView AdapterGridItemTwoImage, @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.AdapterGridItemTwoImage = AdapterGridItemTwoImage;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns this root; the parent only sets layout
    // parameters until the addView below attaches it.
    View root = inflater.inflate(R.layout.item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.AdapterGridItemTwoImage;
      ImageView AdapterGridItemTwoImage = (ImageView) rootView.findViewById(id);
      if (AdapterGridItemTwoImage == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // This view is cast to LinearLayout, not TextView; a view of another type with this ID
      // throws ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new ItemImageGridBinding((LinearLayout) rootView, AdapterGridItemTwoImage, itemLayout);
    }
    // id marks the failed lookup: with AdapterGridItemTwoImage found and item_layout missing, the
    // message names R.id.item_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
