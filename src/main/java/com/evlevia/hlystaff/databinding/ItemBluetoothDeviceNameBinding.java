/*
 * Wraps the item_bluetooth_device_name layout, whose root is itself a single TextView, so there
 * are no child views to look up. getRoot returns that TextView. bind only checks the root for null
 * and casts it.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemBluetoothDeviceNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBluetoothDeviceNameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here; when attachToParent is true, the root is added to parent by
    // hand instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bluetooth_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceNameBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only failure this method reports, and the
    // message is the word rootView rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a TextView; any other root type throws
    // ClassCastException.
    return new ItemBluetoothDeviceNameBinding((TextView) rootView);
  }
}
