/*
 * Binds the item_dest layout, keeping its root LinearLayout and the TextViews field_fdest,
 * field_py and field_zfdest. inflate creates the views and calls bind, which looks up the three
 * IDs in that order and either returns a complete binding or throws, naming the first ID not
 * found.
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

public final class ItemDestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldPy;

  @NonNull
  public final TextView fieldZfdest;

  private ItemDestBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldFdest,
      @NonNull TextView fieldPy, @NonNull TextView fieldZfdest) {
    this.rootView = rootView;
    this.fieldFdest = fieldFdest;
    this.fieldPy = fieldPy;
    this.fieldZfdest = fieldZfdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attaching happens next, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDestBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw; the return at its end runs only when
    // all three views exist.
    missingId: {
      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_py;
      TextView fieldPy = rootView.findViewById(id);
      if (fieldPy == null) {
        break missingId;
      }

      id = R.id.field_zfdest;
      TextView fieldZfdest = rootView.findViewById(id);
      if (fieldZfdest == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemDestBinding((LinearLayout) rootView, fieldFdest, fieldPy, fieldZfdest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
