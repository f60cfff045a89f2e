/*
 * Binds the item_home_menu layout: a root LinearLayout, the ImageView imgItem and the TextViews
 * txtItemClass, txtItemCode and txtItemText. The inflate overloads produce the tree and hand it to
 * bind. bind resolves the four views in that order and only then calls the private constructor, so
 * every public field is non-null.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView txtItemClass;

  @NonNull
  public final TextView txtItemCode;

  @NonNull
  public final TextView txtItemText;

  private ItemHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItem,
      @NonNull TextView txtItemClass, @NonNull TextView txtItemCode, @NonNull TextView txtItemText) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.txtItemClass = txtItemClass;
    this.txtItemCode = txtItemCode;
    this.txtItemText = txtItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, which is narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this item's root, not parent; parent, if any,
    // supplies layout parameters and receives the root through the addView below.
    View root = inflater.inflate(R.layout.item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.img_item;
      // This lookup casts to ImageView; a view of another type under img_item throws
      // ClassCastException rather than reaching the null check.
      ImageView imgItem = (ImageView) rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.txt_item_class;
      TextView txtItemClass = (TextView) rootView.findViewById(id);
      if (txtItemClass == null) {
        break missingId;
      }

      id = R.id.txt_item_code;
      TextView txtItemCode = (TextView) rootView.findViewById(id);
      if (txtItemCode == null) {
        break missingId;
      }

      id = R.id.txt_item_text;
      TextView txtItemText = (TextView) rootView.findViewById(id);
      if (txtItemText == null) {
        break missingId;
      }

      return new ItemHomeMenuBinding((LinearLayout) rootView, imgItem, txtItemClass, txtItemCode,
          txtItemText);
    }
    // id keeps the ID that came back null: if imgItem is found but txt_item_class is not, the
    // message names R.id.txt_item_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
