/*
 * Binds a layout whose top view is itself a single TextView, so the binding holds no child
 * references and getRoot returns that TextView directly. inflate creates the view and bind only
 * checks for null and casts.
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

public final class ItemUsbDeviceNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemUsbDeviceNameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsbDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsbDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_usb_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsbDeviceNameBinding bind(@NonNull View rootView) {
    // An explicit runtime check, because the @NonNull annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Succeeds only if the layout's top element is a TextView; anything else throws
    // ClassCastException.
    return new ItemUsbDeviceNameBinding((TextView) rootView);
  }
}
