/*
 * Gives typed access to the five views of the activity_connmoredivices layout: three buttons, a
 * text input and a list, under a LinearLayout root. Both inflate methods end in bind, which looks
 * up each view by id in a fixed order. bind builds the instance only if all five are found;
 * otherwise it throws, naming the first absent id. The references are set once and never change.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityConnmoredivicesBinding implements ViewBinding {
    /**
     * The root itself is not looked up by id; bind casts the passed view to LinearLayout, so a
     * root of another class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnPrintReceipt;

    @NonNull
    public final EditText etPrintCounts;

    @NonNull
    public final ListView lvPrinterLists;

    private ActivityConnmoredivicesBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnConnect, @NonNull Button btnPrint, @NonNull Button btnPrintReceipt,
            @NonNull EditText etPrintCounts, @NonNull ListView lvPrinterLists) {
        this.rootView = rootView;
        this.btnConnect = btnConnect;
        this.btnPrint = btnPrint;
        this.btnPrintReceipt = btnPrintReceipt;
        this.etPrintCounts = etPrintCounts;
        this.lvPrinterLists = lvPrinterLists;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConnmoredivicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConnmoredivicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root afterwards, so the returned
        // binding's root is the layout root rather than the parent; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_connmoredivices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConnmoredivicesBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is written before each lookup so that a break leaves it naming the view just
            // searched; for example, if only et_print_counts is absent, the three buttons pass and
            // the error names R.id.et_print_counts.
            id = R.id.btnConnect;
            Button btnConnect = (Button) rootView.findViewById(id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btnPrint;
            Button btnPrint = (Button) rootView.findViewById(id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btnPrintReceipt;
            Button btnPrintReceipt = (Button) rootView.findViewById(id);
            if (btnPrintReceipt == null) {
                break missingId;
            }

            id = R.id.et_print_counts;
            EditText etPrintCounts = (EditText) rootView.findViewById(id);
            if (etPrintCounts == null) {
                break missingId;
            }

            id = R.id.lv_printer_lists;
            ListView lvPrinterLists = (ListView) rootView.findViewById(id);
            if (lvPrinterLists == null) {
                break missingId;
            }

            return new ActivityConnmoredivicesBinding((LinearLayout) rootView, btnConnect, btnPrint,
                    btnPrintReceipt, etPrintCounts, lvPrinterLists);
        }
        // Reached only via a break; the numeric id becomes a package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
