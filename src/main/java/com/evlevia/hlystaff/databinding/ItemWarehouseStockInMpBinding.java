/*
 * Binds the item_warehouse_stock_in_mp layout to a LinearLayout root plus seven TextView fields.
 * Both inflate methods delegate to bind, which looks up every child before constructing the
 * object. Any instance handed out therefore has all seven views present. A layout missing one
 * fails at bind time rather than later, when the field is used.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemWarehouseStockInMpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldContainercode;
    @NonNull
    public final TextView fieldId;
    @NonNull
    public final TextView fieldInfo;
    @NonNull
    public final TextView fieldQrtext;
    @NonNull
    public final TextView fieldSeqno;
    @NonNull
    public final TextView fieldTagcode;
    /**
     * Stores the views bind found, in bind's lookup order; private so no instance exists without
     * those checks.
     */
    private ItemWarehouseStockInMpBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
            @NonNull TextView fieldContainercode, @NonNull TextView fieldId, @NonNull TextView fieldInfo,
            @NonNull TextView fieldQrtext, @NonNull TextView fieldSeqno, @NonNull TextView fieldTagcode) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldContainercode = fieldContainercode;
        this.fieldId = fieldId;
        this.fieldInfo = fieldInfo;
        this.fieldQrtext = fieldQrtext;
        this.fieldSeqno = fieldSeqno;
        this.fieldTagcode = fieldTagcode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarehouseStockInMpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarehouseStockInMpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to inflate as false so that the returned view is the
        // item root, which bind needs; a parent, if given, only shapes the layout params here.
        View root = inflater.inflate(R.layout.item_warehouse_stock_in_mp, parent, false);
        // parent is dereferenced only in this branch, so a null parent is fine when not attaching
        // but throws when attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarehouseStockInMpBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        // Each lookup sets id first, so when a break leaves the block, id names exactly the view
        // that was not found.
        missingId: {
            id = R.id.field_batch;
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_containercode;
            TextView fieldContainercode = rootView.findViewById(id);
            if (fieldContainercode == null) {
                break missingId;
            }

            id = R.id.field_id;
            TextView fieldId = rootView.findViewById(id);
            if (fieldId == null) {
                break missingId;
            }

            id = R.id.field_info;
            TextView fieldInfo = rootView.findViewById(id);
            if (fieldInfo == null) {
                break missingId;
            }

            id = R.id.field_qrtext;
            TextView fieldQrtext = rootView.findViewById(id);
            if (fieldQrtext == null) {
                break missingId;
            }

            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            id = R.id.field_tagcode;
            TextView fieldTagcode = rootView.findViewById(id);
            if (fieldTagcode == null) {
                break missingId;
            }

            // Only reached after all seven lookups returned non-null views.
            return new ItemWarehouseStockInMpBinding((LinearLayout) rootView, fieldBatch, fieldContainercode,
                    fieldId, fieldInfo, fieldQrtext, fieldSeqno, fieldTagcode);
        }
        // Builds the error text from the resource name of the first missing ID, e.g. an ending of
        // id/field_qrtext if that view is absent but the four before it exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
