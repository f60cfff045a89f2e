/*
 * Wraps a serial port dialog under a LinearLayout root, with spinners for the device path and the
 * baud rate and a confirm button. inflate builds the tree and passes it to bind. bind resolves the
 * three views by id in a fixed order and throws naming the first one missing.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class DialogSerialportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Spinner spBaudrate;

    @NonNull
    public final Spinner spSerialportPath;

    private DialogSerialportBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull Spinner spBaudrate, @NonNull Spinner spSerialportPath) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.spBaudrate = spBaudrate;
        this.spSerialportPath = spSerialportPath;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSerialportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSerialportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here because attachToRoot is false. The view is
        // attached below when asked, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_serialport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSerialportBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run button, baud rate, then path. If the baud rate spinner is missing, the
        // exception names sp_baudrate and the path spinner is never checked.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.sp_baudrate;
            Spinner spBaudrate = rootView.findViewById(id);
            if (spBaudrate == null) {
                break missingId;
            }

            id = R.id.sp_serialport_path;
            Spinner spSerialportPath = rootView.findViewById(id);
            if (spSerialportPath == null) {
                break missingId;
            }

            // The two Spinner arguments share a type, so their order decides which field gets
            // which spinner. Baud rate comes before path.
            return new DialogSerialportBinding((LinearLayout) rootView, btnConfirm, spBaudrate,
                    spSerialportPath);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
