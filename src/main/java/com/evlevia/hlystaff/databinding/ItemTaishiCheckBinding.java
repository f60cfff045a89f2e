/*
 * Binds the six TextViews of the item_taishi_check layout to public fields alongside its
 * LinearLayout root. inflate creates the view and passes it to bind, which searches for
 * field_batch through field_type in order. bind returns a binding only when every search succeeds.
 * On the first failed search it throws a NullPointerException carrying that ID's resource name, so
 * callers never see a partly bound instance.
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

public final class ItemTaishiCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBatch;

    @NonNull
    public final TextView fieldBrand;

    @NonNull
    public final TextView fieldModel;

    @NonNull
    public final TextView fieldQty;

    @NonNull
    public final TextView fieldSpecs;

    @NonNull
    public final TextView fieldType;

    /**
     * Private, and reachable only from bind after all six views were found.
     */
    private ItemTaishiCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBatch,
            @NonNull TextView fieldBrand, @NonNull TextView fieldModel, @NonNull TextView fieldQty,
            @NonNull TextView fieldSpecs, @NonNull TextView fieldType) {
        this.rootView = rootView;
        this.fieldBatch = fieldBatch;
        this.fieldBrand = fieldBrand;
        this.fieldModel = fieldModel;
        this.fieldQty = fieldQty;
        this.fieldSpecs = fieldSpecs;
        this.fieldType = fieldType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaishiCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate; the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaishiCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout parameters apply, while the false flag keeps root as the
        // layout root. The addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.item_taishi_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaishiCheckBinding bind(@NonNull View rootView) {
        int id;
        // The block's break is the only path to the error code below, and id at that point holds
        // the ID searched last. For example, it is R.id.field_qty when the first three lookups
        // succeeded and field_qty did not.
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
            id = R.id.field_model;
            TextView fieldModel = rootView.findViewById(id);
            if (fieldModel == null) {
                break missingId;
            }
            id = R.id.field_qty;
            TextView fieldQty = rootView.findViewById(id);
            if (fieldQty == null) {
                break missingId;
            }
            id = R.id.field_specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }
            id = R.id.field_type;
            TextView fieldType = rootView.findViewById(id);
            if (fieldType == null) {
                break missingId;
            }
            return new ItemTaishiCheckBinding((LinearLayout) rootView, fieldBatch, fieldBrand,
                    fieldModel, fieldQty, fieldSpecs, fieldType);
        }
        // Using the resource name rather than the raw int makes the missing view identifiable in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
