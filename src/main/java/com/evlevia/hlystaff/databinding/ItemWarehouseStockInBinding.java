/*
 * Wraps the item_warehouse_stock_in layout in an object that holds its LinearLayout root and ten
 * TextView children as fields. Both inflate overloads end in bind, and an already inflated view
 * can also be passed to bind directly. bind resolves every child by resource ID before the private
 * constructor runs, so a returned instance never holds a null field. A layout lacking any of the
 * IDs makes bind throw instead. The object keeps only view references and has no other state.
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

public final class ItemWarehouseStockInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fieldBarcode;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldBrand;
    @NonNull
    public final TextView fieldDepotname;
    @NonNull
    public final TextView fieldFigure;
    @NonNull
    public final TextView fieldId;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldPartname;
    @NonNull
    public final TextView fieldSeqno;
    @NonNull
    public final TextView fieldSpecs;
    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument for null.
     */
    private ItemWarehouseStockInBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldBatch, @NonNull TextView fieldBrand,
            @NonNull TextView fieldDepotname, @NonNull TextView fieldFigure,
            @NonNull TextView fieldId, @NonNull TextView fieldModel, @NonNull TextView fieldPartname,
            @NonNull TextView fieldSeqno, @NonNull TextView fieldSpecs) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldBatch = fieldBatch;
        this.fieldBrand = fieldBrand;
        this.fieldDepotname = fieldDepotname;
        this.fieldFigure = fieldFigure;
        this.fieldId = fieldId;
        this.fieldModel = fieldModel;
        this.fieldPartname = fieldPartname;
        this.fieldSeqno = fieldSeqno;
        this.fieldSpecs = fieldSpecs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarehouseStockInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarehouseStockInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the item root rather than the parent, while a
        // non-null parent still supplies layout params for it; attaching is then done by hand
        // below.
        View root = inflater.inflate(R.layout.item_warehouse_stock_in, parent, false);
        // Calling with attachToParent true and a null parent ends in a NullPointerException here,
        // so a parent is required whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarehouseStockInBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        // A failed lookup breaks out of this block with id still holding the missing view's ID,
        // which skips the constructor call at the block's end.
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

            id = R.id.field_depotname;
            TextView fieldDepotname = rootView.findViewById(id);
            if (fieldDepotname == null) {
                break missingId;
            }

            id = R.id.field_figure;
            TextView fieldFigure = rootView.findViewById(id);
            if (fieldFigure == null) {
                break missingId;
            }

            id = R.id.field_id;
            TextView fieldId = rootView.findViewById(id);
            if (fieldId == null) {
                break missingId;
            }

            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }

            id = R.id.field_partname;
            TextView fieldPartname = rootView.findViewById(id);
            if (fieldPartname == null) {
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

            return new ItemWarehouseStockInBinding((LinearLayout) rootView, fieldBarcode, fieldBatch,
                    fieldBrand, fieldDepotname, fieldFigure, fieldId, fieldModel, fieldPartname,
                    fieldSeqno, fieldSpecs);
        }
        // The numeric ID is turned into its package:type/entry resource name for the message. For
        // example, if field_figure is absent, id equals R.id.field_figure at the break, and the
        // message names that view even when later IDs are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
