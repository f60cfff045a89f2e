/*
 * Holds typed references to the views of the image_picker_list_dir_item layout: a RelativeLayout
 * root with two TextViews and two ImageViews. An instance comes either from one of the two inflate
 * methods or from handing an already inflated root to bind. Both paths end in bind, which looks up
 * each child by id and calls the private constructor only once all four are found. Because of
 * that, every public view field of an instance is non-null for its whole life.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ImagePickerListDirItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idDirItemCount;

  @NonNull
  public final ImageView idDirItemImage;

  @NonNull
  public final TextView idDirItemName;

  @NonNull
  public final ImageView imagePickerListDirItemSelect;

  private ImagePickerListDirItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idDirItemCount, @NonNull ImageView idDirItemImage,
      @NonNull TextView idDirItemName, @NonNull ImageView imagePickerListDirItemSelect) {
    this.rootView = rootView;
    this.idDirItemCount = idDirItemCount;
    this.idDirItemImage = idDirItemImage;
    this.idDirItemName = idDirItemName;
    this.imagePickerListDirItemSelect = imagePickerListDirItemSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerListDirItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerListDirItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that inflate returns the layout root itself rather
    // than the parent; parent only supplies layout params here, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.image_picker_list_dir_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerListDirItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_dir_item_count;
      TextView idDirItemCount = rootView.findViewById(id);
      if (idDirItemCount == null) {
        break missingId;
      }

      id = R.id.id_dir_item_image;
      ImageView idDirItemImage = rootView.findViewById(id);
      if (idDirItemImage == null) {
        break missingId;
      }

      id = R.id.id_dir_item_name;
      TextView idDirItemName = rootView.findViewById(id);
      if (idDirItemName == null) {
        break missingId;
      }

      id = R.id.image_picker_list_dir_item_select;
      ImageView imagePickerListDirItemSelect = rootView.findViewById(id);
      if (imagePickerListDirItemSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type handed to bind
      // throws ClassCastException here.
      return new ImagePickerListDirItemBinding((RelativeLayout) rootView, idDirItemCount,
          idDirItemImage, idDirItemName, imagePickerListDirItemSelect);
    }
    // For example, if the count and image views were found but the name view was not, id still
    // holds R.id.id_dir_item_name. getResourceName turns it into its package:type/entry name,
    // ending in id/id_dir_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
