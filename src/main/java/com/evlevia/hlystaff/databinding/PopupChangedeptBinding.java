/*
 * Binds the popup_changedept layout, whose LinearLayout root must contain a RadioGroup with ID
 * group_depts. inflate builds the tree and hands it to bind, which returns the binding or throws
 * if that group is absent.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class PopupChangedeptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference kept; any other views in the layout are reachable only through
   * getRoot.
   */
  @NonNull
  public final RadioGroup groupDepts;

  private PopupChangedeptBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupDepts) {
    this.rootView = rootView;
    this.groupDepts = groupDepts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChangedeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root attached to nothing; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChangedeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_changedept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChangedeptBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.group_depts;
      RadioGroup groupDepts = rootView.findViewById(id);
      if (groupDepts == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PopupChangedeptBinding((LinearLayout) rootView, groupDepts);
    }
    // With a single lookup, id can only be R.id.group_depts here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
