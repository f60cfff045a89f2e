/*
 * Gives typed access to the six TextViews of the item_site_receivelangf layout under its
 * LinearLayout root. The two inflate overloads create the views and call bind. bind confirms each
 * required ID in turn and only then calls the private constructor, so every public field of a
 * returned instance refers to a real view. A missing ID ends binding with a NullPointerException
 * naming it.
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

public final class ItemSiteReceivelangfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBoxno;

    @NonNull
    public final TextView fieldCargo;

    @NonNull
    public final TextView fieldId;

    @NonNull
    public final TextView fieldIndate;

    @NonNull
    public final TextView fieldMincargo;

    @NonNull
    public final TextView fieldTno;

    private ItemSiteReceivelangfBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxno,
            @NonNull TextView fieldCargo, @NonNull TextView fieldId, @NonNull TextView fieldIndate,
            @NonNull TextView fieldMincargo, @NonNull TextView fieldTno) {
        this.rootView = rootView;
        this.fieldBoxno = fieldBoxno;
        this.fieldCargo = fieldCargo;
        this.fieldId = fieldId;
        this.fieldIndate = fieldIndate;
        this.fieldMincargo = fieldMincargo;
        this.fieldTno = fieldTno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSiteReceivelangfBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is detached and its layout attributes are not applied
        // until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSiteReceivelangfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept out of the inflater call so that bind always receives the layout
        // root. attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.item_site_receivelangf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSiteReceivelangfBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order, and only the first failure is reported: if field_cargo
        // and field_tno are both absent, the error names field_cargo.
        missingId: {
            id = R.id.field_boxno;
            TextView fieldBoxno = rootView.findViewById(id);
            if (fieldBoxno == null) {
                break missingId;
            }
            id = R.id.field_cargo;
            TextView fieldCargo = rootView.findViewById(id);
            if (fieldCargo == null) {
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
            id = R.id.field_mincargo;
            TextView fieldMincargo = rootView.findViewById(id);
            if (fieldMincargo == null) {
                break missingId;
            }
            id = R.id.field_tno;
            TextView fieldTno = rootView.findViewById(id);
            if (fieldTno == null) {
                break missingId;
            }
            // Reached only when all six lookups returned a view; the root cast throws
            // ClassCastException for a root that is not a LinearLayout.
            return new ItemSiteReceivelangfBinding((LinearLayout) rootView, fieldBoxno, fieldCargo,
                    fieldId, fieldIndate, fieldMincargo, fieldTno);
        }
        // getResourceName converts the int ID into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
