/*
 * Binds the RelativeLayout of R.layout.item_member_group and its single TextView, fieldGroup.
 * inflate creates the layout, optionally adds it to a parent, and passes it to bind. bind builds
 * the instance only after finding fieldGroup.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemMemberGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fieldGroup;

  private ItemMemberGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fieldGroup) {
    this.rootView = rootView;
    this.fieldGroup = fieldGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method can return the RelativeLayout itself; parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.item_member_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberGroupBinding bind(@NonNull View rootView) {
    int id;
    // Here id is assigned only on the failure path, just before break. That is still enough for
    // the compiler to treat id as definitely assigned at the error line, because the only way out
    // of the block without returning is that break.
    missingId: {
      TextView fieldGroup = rootView.findViewById(R.id.field_group);
      if (fieldGroup == null) {
        id = R.id.field_group;
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemMemberGroupBinding((RelativeLayout) rootView, fieldGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
