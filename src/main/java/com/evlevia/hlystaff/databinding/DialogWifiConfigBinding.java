/*
 * Wraps a dialog with two EditText fields, one for an IP and one for a port, inside a LinearLayout
 * root. inflate creates the tree and passes it to bind. bind finds both fields by id and builds
 * the holder, or throws naming the first field that is missing.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class DialogWifiConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etWifiIp;

    @NonNull
    public final EditText etWifiPort;

    private DialogWifiConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText etWifiIp,
            @NonNull EditText etWifiPort) {
        this.rootView = rootView;
        this.etWifiIp = etWifiIp;
        this.etWifiPort = etWifiPort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only gives layout parameters. Attaching happens
        // below and only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wifi_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWifiConfigBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The IP field is checked first. If it is missing, the port field is never looked up and
        // the message names et_wifi_ip.
        missingId: {
            id = R.id.et_wifi_ip;
            EditText etWifiIp = rootView.findViewById(id);
            if (etWifiIp == null) {
                break missingId;
            }

            id = R.id.et_wifi_port;
            EditText etWifiPort = rootView.findViewById(id);
            if (etWifiPort == null) {
                break missingId;
            }

            // Both fields are EditText, so argument order alone decides which one becomes etWifiIp
            // and which becomes etWifiPort.
            return new DialogWifiConfigBinding((LinearLayout) rootView, etWifiIp, etWifiPort);
        }
        // The numeric id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
