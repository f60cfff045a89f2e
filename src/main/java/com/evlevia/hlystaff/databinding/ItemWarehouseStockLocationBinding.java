/*
 * Gives typed access to the item_warehouse_stock_location layout: a LinearLayout root and six
 * TextView children. Both inflate overloads finish by calling bind. bind finds each child under
 * the root in a fixed order and only then builds the instance. The first absent child stops the
 * search and produces an exception naming it, so a returned binding always has all six views.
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

public final class ItemWarehouseStockLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fieldContainername;
    @NonNull
    public final TextView fieldContainertype;
    @NonNull
    public final TextView fieldInpiece;
    @NonNull
    public final TextView fieldMaxpiece;
    @NonNull
    public final TextView fieldMaxvolume;
    @NonNull
    public final TextView fieldRemark;
    /**
     * Reachable only from bind, after every argument has been checked, which keeps the non-null
     * fields true to their annotations.
     */
    private ItemWarehouseStockLocationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldContainername, @NonNull TextView fieldContainertype,
            @NonNull TextView fieldInpiece, @NonNull TextView fieldMaxpiece,
            @NonNull TextView fieldMaxvolume, @NonNull TextView fieldRemark) {
        this.rootView = rootView;
        this.fieldContainername = fieldContainername;
        this.fieldContainertype = fieldContainertype;
        this.fieldInpiece = fieldInpiece;
        this.fieldMaxpiece = fieldMaxpiece;
        this.fieldMaxvolume = fieldMaxvolume;
        this.fieldRemark = fieldRemark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWarehouseStockLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarehouseStockLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the item view itself, so bind receives
        // the layout root and not the parent container.
        View root = inflater.inflate(R.layout.item_warehouse_stock_location, parent, false);
        // Attaching with a null parent throws a NullPointerException here; pass a parent whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarehouseStockLocationBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        // A break from any check below jumps past the return to the error path, with id left at
        // the ID that failed.
        missingId: {
            id = R.id.field_containername;
            TextView fieldContainername = rootView.findViewById(id);
            if (fieldContainername == null) {
                break missingId;
            }

            id = R.id.field_containertype;
            TextView fieldContainertype = rootView.findViewById(id);
            if (fieldContainertype == null) {
                break missingId;
            }

            id = R.id.field_inpiece;
            TextView fieldInpiece = rootView.findViewById(id);
            if (fieldInpiece == null) {
                break missingId;
            }

            id = R.id.field_maxpiece;
            TextView fieldMaxpiece = rootView.findViewById(id);
            if (fieldMaxpiece == null) {
                break missingId;
            }

            id = R.id.field_maxvolume;
            TextView fieldMaxvolume = rootView.findViewById(id);
            if (fieldMaxvolume == null) {
                break missingId;
            }

            id = R.id.field_remark;
            TextView fieldRemark = rootView.findViewById(id);
            if (fieldRemark == null) {
                break missingId;
            }

            // Runs only when all six views were found.
            return new ItemWarehouseStockLocationBinding((LinearLayout) rootView, fieldContainername,
                    fieldContainertype, fieldInpiece, fieldMaxpiece, fieldMaxvolume, fieldRemark);
        }
        // For example, a layout without field_maxpiece passes the first three lookups and stops
        // there, so the message names field_maxpiece.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
