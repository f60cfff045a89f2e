/*
 * Wraps the item_scale_list layout: a RelativeLayout root with a Button, an ImageView and two
 * TextViews exposed as public fields. Both inflate overloads end in bind, which looks up
 * btTestConnect, ivOperationItem, tvInfo and tvOperationItem in that order. bind returns a binding
 * only if all four exist.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemScaleListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btTestConnect;

    @NonNull
    public final ImageView ivOperationItem;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvOperationItem;

    /**
     * Private, so instances only arise from bind with every view already found.
     */
    private ItemScaleListBinding(@NonNull RelativeLayout rootView, @NonNull Button btTestConnect,
            @NonNull ImageView ivOperationItem, @NonNull TextView tvInfo,
            @NonNull TextView tvOperationItem) {
        this.rootView = rootView;
        this.btTestConnect = btTestConnect;
        this.ivOperationItem = ivOperationItem;
        this.tvInfo = tvInfo;
        this.tvOperationItem = tvOperationItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScaleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, leaving placement of getRoot to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScaleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scale_list, parent, false);
        if (attachToParent) {
            // Attaching is done here rather than by the inflater so that bind receives the layout
            // root. A null parent with attachToParent true makes this throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScaleListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btTestConnect;
            // The found view is cast to Button by the assignment, so a different view type under
            // this ID raises ClassCastException rather than the missing-ID exception.
            Button btTestConnect = rootView.findViewById(id);
            if (btTestConnect == null) {
                break missingId;
            }
            id = R.id.ivOperationItem;
            ImageView ivOperationItem = rootView.findViewById(id);
            if (ivOperationItem == null) {
                break missingId;
            }
            id = R.id.tvInfo;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tvOperationItem;
            TextView tvOperationItem = rootView.findViewById(id);
            if (tvOperationItem == null) {
                break missingId;
            }
            return new ItemScaleListBinding((RelativeLayout) rootView, btTestConnect,
                    ivOperationItem, tvInfo, tvOperationItem);
        }
        // Only reached by a break, so id names the first absent view; if ivOperationItem is
        // missing, tvInfo and tvOperationItem are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
