/*
 * Keeps the three TextViews of the item_taishi_check_detail layout, field_barcode, field_result
 * and field_seqno, together with the LinearLayout root. Both inflate overloads go through bind,
 * which finds each view in order. bind returns a binding only if all three exist, and otherwise
 * throws naming the first missing ID.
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

public final class ItemTaishiCheckDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldResult;

    @NonNull
    public final TextView fieldSeqno;

    /**
     * Private, so every instance carries views already checked by bind.
     */
    private ItemTaishiCheckDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldBarcode, @NonNull TextView fieldResult,
            @NonNull TextView fieldSeqno) {
        this.rootView = rootView;
        this.fieldBarcode = fieldBarcode;
        this.fieldResult = fieldResult;
        this.fieldSeqno = fieldSeqno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaishiCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaishiCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind gets the layout root. When attachToParent
        // is true the root is added here, which fails with NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.item_taishi_check_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaishiCheckDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search so that a break leaves it on the missing view; with
        // field_result absent, field_seqno is never looked up.
        missingId: {
            id = R.id.field_barcode;
            TextView fieldBarcode = rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }
            id = R.id.field_result;
            TextView fieldResult = rootView.findViewById(id);
            if (fieldResult == null) {
                break missingId;
            }
            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }
            // The cast requires rootView to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new ItemTaishiCheckDetailBinding((LinearLayout) rootView, fieldBarcode,
                    fieldResult, fieldSeqno);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
