/*
 * Wraps the root of the activity_complain_participants layout, which exposes no child views, so
 * the binding holds only that root. inflate ends in bind, which checks the root for null and casts
 * it to RelativeLayout.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

import java.util.Objects;

public final class ActivityComplainParticipantsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityComplainParticipantsBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplainParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplainParticipantsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_complain_participants, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplainParticipantsBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is "rootView", since there is no
        // child lookup here that would otherwise hit a null root; a non-RelativeLayout root
        // instead fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");

        return new ActivityComplainParticipantsBinding((RelativeLayout) rootView);
    }
}
