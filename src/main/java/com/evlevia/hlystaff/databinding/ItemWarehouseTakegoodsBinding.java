/*
 * Provides typed access to the item_warehouse_takegoods layout: a LinearLayout root and ten
 * TextView children. Callers either inflate through one of the two inflate methods, both of which
 * end in bind, or pass an existing view to bind. bind looks up all ten child IDs in order before
 * any object exists. A returned binding therefore never has a null field, while a layout missing a
 * child fails immediately with an exception naming it.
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

public final class ItemWarehouseTakegoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fieldBatch;
    @NonNull
    public final TextView fieldBorn;
    @NonNull
    public final TextView fieldFigure;
    @NonNull
    public final TextView fieldId;
    @NonNull
    public final TextView fieldModel;
    @NonNull
    public final TextView fieldPiece;
    @NonNull
    public final TextView fieldSeqno;
    @NonNull
    public final TextView fieldSpecs;
    @NonNull
    public final TextView fieldSpeedlevel;
    @NonNull
    public final TextView fieldTypename;
    /**
     * Only bind calls this, after checking all ten views, so each public final field is non-null
     * for the object's lifetime.
     */
    private ItemWarehouseTakegoodsBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
            @NonNull TextView fieldBorn, @NonNull TextView fieldFigure, @NonNull TextView fieldId,
            @NonNull TextView fieldModel, @NonNull TextView fieldPiece, @NonNull TextView fieldSeqno,
            @NonNull TextView fieldSpecs, @NonNull TextView fieldSpeedlevel,
            @NonNull TextView fieldTypename) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldBorn = fieldBorn;
        this.fieldFigure = fieldFigure;
        this.fieldId = fieldId;
        this.fieldModel = fieldModel;
        this.fieldPiece = fieldPiece;
        this.fieldSeqno = fieldSeqno;
        this.fieldSpecs = fieldSpecs;
        this.fieldSpeedlevel = fieldSpeedlevel;
        this.fieldTypename = fieldTypename;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarehouseTakegoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarehouseTakegoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false in this call so that inflate returns the item root for bind
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_warehouse_takegoods, parent, false);
        // Attaching happens here instead. With a null parent and attachToParent true, addView is
        // called on null and throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarehouseTakegoodsBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        // Any failed lookup leaves this block through break, with id holding the missing view's ID
        // and the return below skipped.
        missingId: {
            id = R.id.field_batch;
            TextView fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_born;
            TextView fieldBorn = rootView.findViewById(id);
            if (fieldBorn == null) {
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

            id = R.id.field_piece;
            TextView fieldPiece = rootView.findViewById(id);
            if (fieldPiece == null) {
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

            id = R.id.field_speedlevel;
            TextView fieldSpeedlevel = rootView.findViewById(id);
            if (fieldSpeedlevel == null) {
                break missingId;
            }

            // The last of the ten checks; passing it means every view was found.
            id = R.id.field_typename;
            TextView fieldTypename = rootView.findViewById(id);
            if (fieldTypename == null) {
                break missingId;
            }

            // Reached only when no lookup returned null.
            return new ItemWarehouseTakegoodsBinding((LinearLayout) rootView, fieldBatch, fieldBorn,
                    fieldFigure, fieldId, fieldModel, fieldPiece, fieldSeqno, fieldSpecs, fieldSpeedlevel,
                    fieldTypename);
        }
        // The resource name of the first failing ID goes into the message. If field_piece is
        // missing, the lookups before it succeed, id is R.id.field_piece at the break, and the
        // text ends in id/field_piece.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
