/*
 * Binds the item_dict layout: its root LinearLayout plus the field_code, field_name and
 * field_short_code TextViews. Callers get an instance from inflate, which builds the views, or
 * from bind, which takes an existing root. Both paths end in bind's ID lookups, and the private
 * constructor is reached only when all three succeed.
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

public final class ItemDictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCode;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldShortCode;

  private ItemDictBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCode,
      @NonNull TextView fieldName, @NonNull TextView fieldShortCode) {
    this.rootView = rootView;
    this.fieldCode = fieldCode;
    this.fieldName = fieldName;
    this.fieldShortCode = fieldShortCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so a failed lookup leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.field_code;
      TextView fieldCode = rootView.findViewById(id);
      if (fieldCode == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = rootView.findViewById(id);
      if (fieldName == null) {
        break missingId;
      }

      // Last of the three checks; if field_name and field_short_code were both missing, field_name
      // would be reported because it is checked first.
      id = R.id.field_short_code;
      TextView fieldShortCode = rootView.findViewById(id);
      if (fieldShortCode == null) {
        break missingId;
      }

      return new ItemDictBinding((LinearLayout) rootView, fieldCode, fieldName, fieldShortCode);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
