/*
 * Binds the image_picker_gridview_item layout, a RelativeLayout root holding an image view and a
 * select button, to typed fields. Both inflate overloads end in bind, which finds the two children
 * by ID and throws an exception naming the first one missing.
 */
package com.evlevia.hlystaff.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evlevia.hlystaff.R;

public final class ImagePickerGridviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idItemImage;

  @NonNull
  public final ImageButton idItemSelect;

  /**
   * Called only from bind, once both children were found.
   */
  private ImagePickerGridviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idItemImage, @NonNull ImageButton idItemSelect) {
    this.rootView = rootView;
    this.idItemImage = idItemImage;
    this.idItemSelect = idItemSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, supplies layout params only; attaching happens in the next step and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.image_picker_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerGridviewItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception can name the view that was missing.
    int id;
    missingId: {
      id = R.id.id_item_image;
      ImageView idItemImage = rootView.findViewById(R.id.id_item_image);
      if (idItemImage == null) {
        break missingId;
      }

      id = R.id.id_item_select;
      ImageButton idItemSelect = rootView.findViewById(R.id.id_item_select);
      if (idItemSelect == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other root type fails the cast with ClassCastException.
      return new ImagePickerGridviewItemBinding((RelativeLayout) rootView, idItemImage,
          idItemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
