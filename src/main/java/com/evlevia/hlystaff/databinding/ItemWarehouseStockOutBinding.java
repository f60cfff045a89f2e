/*
 * Holds the views of the item_warehouse_stock_out layout: a LinearLayout root and thirteen
 * TextView children, each a public final field. Construction runs only through bind, which
 * searches the root's hierarchy for each child ID in a fixed order. bind throws as soon as one is
 * absent. The inflate overloads create the view from the layout resource, optionally add it to a
 * parent, and then hand it to bind. Once built, the object never changes which views it points at.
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

public final class ItemWarehouseStockOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldBrand;
    @NonNull
    public final TextView fieldDepotname;
    @NonNull
    public final TextView fieldFigure;
    @NonNull
    public final TextView fieldLoadindex;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldNumber;
    @NonNull
    public final TextView fieldOrderno;
    @NonNull
    public final TextView fieldPart;
    @NonNull
    public final TextView fieldPartname;
    @NonNull
    public final TextView fieldProductid;
    @NonNull
    public final TextView fieldSpecs;
    @NonNull
    public final TextView fieldSpeedlevel;
    /**
     * Private, so instances come only from bind; arguments arrive in the same order bind looks the
     * views up.
     */
    private ItemWarehouseStockOutBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
            @NonNull TextView fieldBrand, @NonNull TextView fieldDepotname,
            @NonNull TextView fieldFigure, @NonNull TextView fieldLoadindex,
            @NonNull TextView fieldModel, @NonNull TextView fieldNumber,
            @NonNull TextView fieldOrderno, @NonNull TextView fieldPart,
            @NonNull TextView fieldPartname, @NonNull TextView fieldProductid,
            @NonNull TextView fieldSpecs, @NonNull TextView fieldSpeedlevel) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldBrand = fieldBrand;
        this.fieldDepotname = fieldDepotname;
        this.fieldFigure = fieldFigure;
        this.fieldLoadindex = fieldLoadindex;
        this.fieldModel = fieldModel;
        this.fieldNumber = fieldNumber;
        this.fieldOrderno = fieldOrderno;
        this.fieldPart = fieldPart;
        this.fieldPartname = fieldPartname;
        this.fieldProductid = fieldProductid;
        this.fieldSpecs = fieldSpecs;
        this.fieldSpeedlevel = fieldSpeedlevel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarehouseStockOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarehouseStockOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to inflate; inflating unattached keeps the return
        // value equal to the item root, which bind requires, while a given parent still provides
        // layout params.
        View root = inflater.inflate(R.layout.item_warehouse_stock_out, parent, false);
        // Attaching is done here by hand instead. This branch dereferences parent, so
        // attachToParent true with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarehouseStockOutBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        // Each of the thirteen checks stores its ID in id before looking it up. A break therefore
        // leaves id set to the view that was not found, and the constructor call at the end of the
        // block is skipped.
        missingId: {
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

            id = R.id.field_loadindex;
            TextView fieldLoadindex = rootView.findViewById(id);
            if (fieldLoadindex == null) {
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

            id = R.id.field_orderno;
            TextView fieldOrderno = rootView.findViewById(id);
            if (fieldOrderno == null) {
                break missingId;
            }

            id = R.id.field_part;
            TextView fieldPart = rootView.findViewById(id);
            if (fieldPart == null) {
                break missingId;
            }

            id = R.id.field_partname;
            TextView fieldPartname = rootView.findViewById(id);
            if (fieldPartname == null) {
                break missingId;
            }

            id = R.id.field_productid;
            TextView fieldProductid = rootView.findViewById(id);
            if (fieldProductid == null) {
                break missingId;
            }

            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            // The last check: reaching the return below means all thirteen views exist.
            id = R.id.field_speedlevel;
            TextView fieldSpeedlevel = rootView.findViewById(id);
            if (fieldSpeedlevel == null) {
                break missingId;
            }

            // Built only after every lookup succeeded, so no field of the new instance is null.
            return new ItemWarehouseStockOutBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
                    fieldDepotname, fieldFigure, fieldLoadindex, fieldModel, fieldNumber, fieldOrderno,
                    fieldPart, fieldPartname, fieldProductid, fieldSpecs, fieldSpeedlevel);
        }
        // Looks up the resource name of the failing ID for a readable message. For example, if
        // field_orderno and field_specs are both missing, the search stops at field_orderno first,
        // so only that view is named.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the one view that failed; any later missing IDs are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
