/*
 * Binds the item_printer_list layout, a RelativeLayout holding a Button, an ImageView and two
 * TextViews, to typed fields. inflate creates the view tree and passes its root to bind. bind
 * resolves the four IDs in order and constructs the instance only when all are present, otherwise
 * throwing with the name of the first missing ID.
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

public final class ItemPrinterListBinding implements ViewBinding {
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

    private ItemPrinterListBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btTestConnect, @NonNull ImageView ivOperationItem,
            @NonNull TextView tvInfo, @NonNull TextView tvOperationItem) {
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
    public static ItemPrinterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrinterListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout parameters apply.
        // Attachment, if asked for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_printer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrinterListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btTestConnect;
            // findViewById's result is cast to the variable's type, so a view with this ID that is
            // not a Button throws ClassCastException instead of reaching the missing-ID path.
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
            // The root is cast to RelativeLayout, which fails with ClassCastException if bind is
            // given a view of another type.
            return new ItemPrinterListBinding((RelativeLayout) rootView, btTestConnect,
                    ivOperationItem, tvInfo, tvOperationItem);
        }
        // The message carries the resource name, for example ending in id/tvInfo when that lookup
        // was the first to fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
