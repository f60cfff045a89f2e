/*
 * Holds direct references to the six TextViews of the item_print_delete layout, whose root is a
 * LinearLayout, so callers avoid repeated lookups. Both inflate overloads funnel into bind, which
 * looks up each child by ID and builds the instance only once all six are found. Otherwise bind
 * throws, naming the first missing ID. Callers then read the public fields and use getRoot as the
 * view to display.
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

public final class ItemPrintDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldAwbno;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final TextView fieldMbarcode;

    @NonNull
    public final TextView fieldPid;

    @NonNull
    public final TextView fieldSeqno;

    /**
     * Private, so every instance comes from bind, and all of its fields are set to views that were
     * actually found.
     */
    private ItemPrintDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldFdest,
            @NonNull TextView fieldMbarcode, @NonNull TextView fieldPid,
            @NonNull TextView fieldSeqno) {
        this.rootView = rootView;
        this.fieldAwbno = fieldAwbno;
        this.fieldBarcode = fieldBarcode;
        this.fieldFdest = fieldFdest;
        this.fieldMbarcode = fieldMbarcode;
        this.fieldPid = fieldPid;
        this.fieldSeqno = fieldSeqno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrintDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout attributes are not resolved against any
        // container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrintDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so root is always the layout's own root
        // rather than the parent. If attachToParent is true, the view is added here, which needs a
        // non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_print_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrintDeleteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // missing view. For example, if field_fdest is absent, the checks for field_awbno and
        // field_barcode pass and id ends as R.id.field_fdest.
        missingId: {
            id = R.id.field_awbno;
            TextView fieldAwbno = rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }
            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }
            id = R.id.field_fdest;
            TextView fieldFdest = rootView.findViewById(id);
            if (fieldFdest == null) {
                break missingId;
            }
            id = R.id.field_mbarcode;
            TextView fieldMbarcode = rootView.findViewById(id);
            if (fieldMbarcode == null) {
                break missingId;
            }
            id = R.id.field_pid;
            TextView fieldPid = rootView.findViewById(id);
            if (fieldPid == null) {
                break missingId;
            }
            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ItemPrintDeleteBinding((LinearLayout) rootView, fieldAwbno, fieldBarcode,
                    fieldFdest, fieldMbarcode, fieldPid, fieldSeqno);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
