/*
 * Keeps references to the six TextViews in the item_print_merge_search layout under a LinearLayout
 * root, resolved once so callers can set their text directly. Either inflate overload produces the
 * view and hands it to bind. bind checks the six IDs in a fixed order and either returns a fully
 * populated instance or throws on the first ID it cannot find. getRoot then supplies the view to
 * place on screen.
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

public final class ItemPrintMergeSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldAwbno;

    @NonNull
    public final TextView fieldBarcode;

    @NonNull
    public final TextView fieldFdest;

    @NonNull
    public final TextView fieldGuestid;

    @NonNull
    public final TextView fieldMbarcode;

    @NonNull
    public final TextView fieldSeqno;

    /**
     * Only bind calls this, after every lookup has succeeded, which is why each field can be
     * marked non-null.
     */
    private ItemPrintMergeSearchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fieldAwbno, @NonNull TextView fieldBarcode,
            @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid,
            @NonNull TextView fieldMbarcode, @NonNull TextView fieldSeqno) {
        this.rootView = rootView;
        this.fieldAwbno = fieldAwbno;
        this.fieldBarcode = fieldBarcode;
        this.fieldFdest = fieldFdest;
        this.fieldGuestid = fieldGuestid;
        this.fieldMbarcode = fieldMbarcode;
        this.fieldSeqno = fieldSeqno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled outside the inflater so that the returned root is the layout
        // root. When it is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_print_merge_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPrintMergeSearchBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single failure exit: any null lookup breaks out with id
        // still set to the view just searched for.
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
            id = R.id.field_guestid;
            TextView fieldGuestid = rootView.findViewById(id);
            if (fieldGuestid == null) {
                break missingId;
            }
            id = R.id.field_mbarcode;
            TextView fieldMbarcode = rootView.findViewById(id);
            if (fieldMbarcode == null) {
                break missingId;
            }
            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }
            return new ItemPrintMergeSearchBinding((LinearLayout) rootView, fieldAwbno,
                    fieldBarcode, fieldFdest, fieldGuestid, fieldMbarcode, fieldSeqno);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing
        // field_guestid shows up by name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
