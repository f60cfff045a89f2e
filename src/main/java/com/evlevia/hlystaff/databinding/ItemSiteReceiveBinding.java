/*
 * Holds the seven TextViews of the item_site_receive layout, whose root is a LinearLayout, so
 * their text can be set without repeated searches. inflate builds the view tree and delegates to
 * bind. bind walks the seven IDs in a fixed order, stops at the first one absent, and reports it
 * by resource name in a NullPointerException. A returned instance therefore always has every field
 * set, and getRoot gives the view to show.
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

public final class ItemSiteReceiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fieldBoxno;

    @NonNull
    public final TextView fieldCa;

    @NonNull
    public final TextView fieldCtype;

    @NonNull
    public final TextView fieldId;

    @NonNull
    public final TextView fieldIndate;

    @NonNull
    public final TextView fieldSeqno;

    @NonNull
    public final TextView fieldTno;

    /**
     * Stores the views exactly as bind found them; because it is private, it cannot be reached
     * with unchecked arguments.
     */
    private ItemSiteReceiveBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBoxno,
            @NonNull TextView fieldCa, @NonNull TextView fieldCtype, @NonNull TextView fieldId,
            @NonNull TextView fieldIndate, @NonNull TextView fieldSeqno,
            @NonNull TextView fieldTno) {
        this.rootView = rootView;
        this.fieldBoxno = fieldBoxno;
        this.fieldCa = fieldCa;
        this.fieldCtype = fieldCtype;
        this.fieldId = fieldId;
        this.fieldIndate = fieldIndate;
        this.fieldSeqno = fieldSeqno;
        this.fieldTno = fieldTno;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSiteReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root is not yet
        // in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSiteReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root stays the layout root. The optional addView
        // after it requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_site_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSiteReceiveBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each search is what lets the code after the block report the right
        // view. With field_ctype missing, the first two checks pass and id ends as
        // R.id.field_ctype.
        missingId: {
            id = R.id.field_boxno;
            TextView fieldBoxno = rootView.findViewById(id);
            if (fieldBoxno == null) {
                break missingId;
            }
            id = R.id.field_ca;
            TextView fieldCa = rootView.findViewById(id);
            if (fieldCa == null) {
                break missingId;
            }
            id = R.id.field_ctype;
            TextView fieldCtype = rootView.findViewById(id);
            if (fieldCtype == null) {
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
            id = R.id.field_seqno;
            TextView fieldSeqno = rootView.findViewById(id);
            if (fieldSeqno == null) {
                break missingId;
            }
            id = R.id.field_tno;
            TextView fieldTno = rootView.findViewById(id);
            if (fieldTno == null) {
                break missingId;
            }
            // Casting to LinearLayout throws ClassCastException if rootView is some other view
            // type.
            return new ItemSiteReceiveBinding((LinearLayout) rootView, fieldBoxno, fieldCa,
                    fieldCtype, fieldId, fieldIndate, fieldSeqno, fieldTno);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
