/*
 * Binds the RelativeLayout of R.layout.item_member_item to its CheckBox itemChk and TextView
 * itemText. inflate creates the view and passes it to bind, which finds both children by ID and
 * builds the instance only when both are present.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemMemberItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemChk;

  @NonNull
  public final TextView itemText;

  private ItemMemberItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox itemChk,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemChk = itemChk;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and no attachment, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the RelativeLayout is returned; adding it to parent is a
    // separate step.
    View root = inflater.inflate(R.layout.item_member_item, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // item_chk is checked before item_text. If both are missing, only item_chk is named, because
    // the first break skips the second lookup.
    missingId: {
      id = R.id.item_chk;
      CheckBox itemChk = rootView.findViewById(id);
      if (itemChk == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemMemberItemBinding((RelativeLayout) rootView, itemChk, itemText);
    }
    // The numeric ID is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
