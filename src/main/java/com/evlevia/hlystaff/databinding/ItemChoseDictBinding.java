/*
 * Binds the item_chose_dict layout, a LinearLayout root with one TextView, field_dict. inflate
 * builds the tree and hands its root to bind. bind constructs the object only if field_dict is
 * found, so the field is never null on an instance.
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

public final class ItemChoseDictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldDict;

  private ItemChoseDictBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldDict) {
    this.rootView = rootView;
    this.fieldDict = fieldDict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseDictBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places getRoot() in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is this layout's LinearLayout even when a parent is given; a
    // true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chose_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseDictBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a failure here always reports field_dict.
      id = R.id.field_dict;
      TextView fieldDict = rootView.findViewById(id);
      if (fieldDict == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChoseDictBinding((LinearLayout) rootView, fieldDict);
    }
    // getResourceName gives the package:type/entry name of field_dict for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
