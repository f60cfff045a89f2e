/*
 * Wraps the item_print_delete_header layout, which binds no child views, so the only reference
 * kept is its LinearLayout root, returned by getRoot. Both inflate overloads pass the inflated
 * root into bind.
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

public final class ItemPrintDeleteHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemPrintDeleteHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrintDeleteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrintDeleteHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_print_delete_header, parent, false);
        // Adding the view here requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrintDeleteHeaderBinding bind(@NonNull View rootView) {
        // With no findViewById call to dereference rootView, this explicit check is what stops a
        // null root from being cast and stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemPrintDeleteHeaderBinding((LinearLayout) rootView);
    }
}
