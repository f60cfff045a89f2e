/*
 * Maps the item_warehouse_stock_printed layout onto a LinearLayout root and twelve TextView
 * fields. Inflation goes through the two inflate overloads. Both end in bind, which can also be
 * called on an already inflated view. bind checks the twelve child IDs one after another and
 * builds the instance only when every view is found, so a binding never holds null views. A
 * missing view raises an exception naming it instead.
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

public final class ItemWarehouseStockPrintedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fieldBarcode;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldBrand;
    @NonNull
    public final TextView fieldFigure;
    @NonNull
    public final TextView fieldGoodscode;
    @NonNull
    public final TextView fieldId;
    @NonNull
    public final TextView fieldIndate;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldNumber;
    @NonNull
    public final TextView fieldSeqno;
    @NonNull
    public final TextView fieldSpecs;
    @NonNull
    public final TextView fieldUid;
    /**
     * Private constructor; only bind calls it, and only after confirming every argument is
     * non-null.
     */
    private ItemWarehouseStockPrintedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
            @NonNull TextView fieldFigure, @NonNull TextView fieldGoodscode,
            @NonNull TextView fieldId, @NonNull TextView fieldIndate, @NonNull TextView fieldModel,
            @NonNull TextView fieldNumber, @NonNull TextView fieldSeqno, @NonNull TextView fieldSpecs,
            @NonNull TextView fieldUid) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldBatch = fieldBatch;
        this.fieldBrand = fieldBrand;
        this.fieldFigure = fieldFigure;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldId = fieldId;
        this.fieldIndate = fieldIndate;
        this.fieldModel = fieldModel;
        this.fieldNumber = fieldNumber;
        this.fieldSeqno = fieldSeqno;
        this.fieldSpecs = fieldSpecs;
        this.fieldUid = fieldUid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarehouseStockPrintedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarehouseStockPrintedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching at inflate time makes the call return the item root itself; with attaching
        // it would return the parent, which bind could not use.
        View root = inflater.inflate(R.layout.item_warehouse_stock_printed, parent, false);
        // parent is only touched in this branch, so a null parent works unless attachToParent is
        // true, in which case addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarehouseStockPrintedBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        // id is overwritten before each lookup, so at a break it still holds the ID whose lookup
        // returned null.
        missingId: {
            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_batch;
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_brand;
            TextView fieldBrand = rootView.findViewById(id);
            if (fieldBrand == null) {
                break missingId;
            }

            id = R.id.field_figure;
            TextView fieldFigure = rootView.findViewById(id);
            if (fieldFigure == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            TextView fieldGoodscode = rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_id;
            TextView fieldId = rootView.findViewById(id);
            if (fieldId == null) {
                break missingId;
            }

            id = R.id.field_indate;
            TextView fieldIndate = rootView.findViewById(id);
            if (fieldIndate == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_number;
            TextView fieldNumber = rootView.findViewById(id);
            if (fieldNumber == null) {
                break missingId;
            }

            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }

            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            // The twelfth and final check; passing it leads straight to construction.
            id = R.id.field_uid;
            TextView fieldUid = rootView.findViewById(id);
            if (fieldUid == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, with the views passed in the
            // constructor's parameter order.
            return new ItemWarehouseStockPrintedBinding((LinearLayout) rootView, fieldBarcode, fieldBatch,
                    fieldBrand, fieldFigure, fieldGoodscode, fieldId, fieldIndate, fieldModel, fieldNumber,
                    fieldSeqno, fieldSpecs, fieldUid);
        }
        // Converts the failing numeric ID to its resource name. For example, a layout lacking
        // field_indate but containing the six IDs checked before it yields a message ending in
        // id/field_indate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
