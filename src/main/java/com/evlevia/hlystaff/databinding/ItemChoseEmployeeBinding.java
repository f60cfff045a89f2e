/*
 * Binds the item_chose_employee layout, a RelativeLayout root with one CheckBox and two TextViews.
 * Inflating and binding both end in bind, which finds the three views by id and builds the object
 * only when every one is present. A root missing any of them is rejected with a
 * NullPointerException that names that id.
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

public final class ItemChoseEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkEmployee;

  @NonNull
  public final TextView fieldItem;

  @NonNull
  public final TextView fieldTag;

  private ItemChoseEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkEmployee, @NonNull TextView fieldItem, @NonNull TextView fieldTag) {
    this.rootView = rootView;
    this.chkEmployee = chkEmployee;
    this.fieldItem = fieldItem;
    this.fieldTag = fieldTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's RelativeLayout; parent only lends layout
    // params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.item_chose_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseEmployeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chk_employee;
      CheckBox chkEmployee = rootView.findViewById(id);
      if (chkEmployee == null) {
        break missingId;
      }

      id = R.id.field_item;
      TextView fieldItem = rootView.findViewById(id);
      if (fieldItem == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, id is R.id.field_tag when the block is left.
      id = R.id.field_tag;
      TextView fieldTag = rootView.findViewById(id);
      if (fieldTag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemChoseEmployeeBinding((RelativeLayout) rootView, chkEmployee, fieldItem,
          fieldTag);
    }
    // Turns the failed id into its package:type/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
