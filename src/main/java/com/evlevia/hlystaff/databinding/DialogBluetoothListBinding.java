/*
 * Wraps a dialog layout with a scan button and a ListView of paired devices under a LinearLayout
 * root. Callers inflate it with or without a parent, and both paths reach bind. bind resolves the
 * two views by id and throws with the resource name of the first one that is absent.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class DialogBluetoothListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btBluetoothScan;

    @NonNull
    public final ListView lvPairedDevices;

    private DialogBluetoothListBinding(@NonNull LinearLayout rootView,
            @NonNull Button btBluetoothScan, @NonNull ListView lvPairedDevices) {
        this.rootView = rootView;
        this.btBluetoothScan = btBluetoothScan;
        this.lvPairedDevices = lvPairedDevices;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBluetoothListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so parent only provides layout parameters. Adding the view is
        // done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bluetooth_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBluetoothListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup leaves the labelled block with id set to that view's id. If
        // btBluetoothScan is absent, lvPairedDevices is never looked up.
        missingId: {
            id = R.id.btBluetoothScan;
            Button btBluetoothScan = rootView.findViewById(id);
            if (btBluetoothScan == null) {
                break missingId;
            }

            id = R.id.lvPairedDevices;
            ListView lvPairedDevices = rootView.findViewById(id);
            if (lvPairedDevices == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogBluetoothListBinding((LinearLayout) rootView, btBluetoothScan,
                    lvPairedDevices);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
