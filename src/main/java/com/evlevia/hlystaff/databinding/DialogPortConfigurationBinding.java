/*
 * Wraps a port configuration dialog layout whose LinearLayout root exposes no child views by id.
 * inflate produces the root and attaches it to parent only when asked, and bind wraps it after a
 * null check.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class DialogPortConfigurationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogPortConfigurationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPortConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_port_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPortConfigurationBinding bind(@NonNull View rootView) {
        // bind can also be called directly with a view that is already inflated, so null is
        // rejected here with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException results if the root is not a LinearLayout.
        return new DialogPortConfigurationBinding((LinearLayout) rootView);
    }
}
