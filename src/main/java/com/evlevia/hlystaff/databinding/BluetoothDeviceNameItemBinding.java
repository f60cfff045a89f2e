/*
 * Wraps a list-row layout whose root is itself a TextView and has no child views to look up.
 * inflate builds the row, adds it to a parent only when asked, and passes it to bind, which only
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

public final class BluetoothDeviceNameItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private BluetoothDeviceNameItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bluetooth_device_name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BluetoothDeviceNameItemBinding bind(@NonNull View rootView) {
        // bind is public and can be called with a view from outside inflate, so a null root fails
        // here with the parameter name instead of being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        return new BluetoothDeviceNameItemBinding((TextView) rootView);
    }
}
