/*
 * Binds the views of the activity_taishi_move layout to typed final fields. This layout has a
 * barcode input, part-name and total text views, reset and save buttons, and three spinners.
 * Unlike the other bindings, it imports no LoadingView. inflate inflates the layout and delegates
 * to bind. bind resolves twelve children by id in a fixed order and returns an immutable instance,
 * or it stops and throws at the first absent one.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityTaishiMoveBinding implements ViewBinding {
    /**
     * Shared with layoutMain as the same object and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText fieldBarcode;

    @NonNull
    public final TextView fieldPartname;

    @NonNull
    public final TextView fieldTotalpcs;

    /**
     * Taken from the root itself rather than found by id, so it is never the view reported as
     * missing.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final TextView lblArea;

    @NonNull
    public final TextView lblSupplier;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final Spinner spinnerArea;

    @NonNull
    public final Spinner spinnerDepotname;

    @NonNull
    public final Spinner spinnerSupplier;

    /**
     * Private so that bind is the sole creator, which guarantees that all fourteen references,
     * including the root, are non-null.
     */
    private ActivityTaishiMoveBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull Button btnReset, @NonNull Button btnSave, @NonNull EditText fieldBarcode,
            @NonNull TextView fieldPartname, @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
            @NonNull TextView lblArea, @NonNull TextView lblSupplier, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull Spinner spinnerArea, @NonNull Spinner spinnerDepotname, @NonNull Spinner spinnerSupplier) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.fieldBarcode = fieldBarcode;
        this.fieldPartname = fieldPartname;
        this.fieldTotalpcs = fieldTotalpcs;
        this.layoutMain = layoutMain;
        this.lblArea = lblArea;
        this.lblSupplier = lblSupplier;
        this.pullRefreshList = pullRefreshList;
        this.spinnerArea = spinnerArea;
        this.spinnerDepotname = spinnerDepotname;
        this.spinnerSupplier = spinnerSupplier;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaishiMoveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater gives the root no layout params, so its layout_ attributes
        // apply only once a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaishiMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach. The parent only supplies layout params, and
        // attachment happens through addView below, so the root, not the parent, is passed on to
        // bind.
        View root = inflater.inflate(R.layout.activity_taishi_move, parent, false);
        // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twelve findViewById lookups in field order, casting each result. A view with a matching
     * id but another class throws ClassCastException rather than reaching the null checks.
     */
    @NonNull
    public static ActivityTaishiMoveBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any null lookup breaks out of this block to the throw after it. Only a complete set of
        // views reaches the constructor call.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_reset;
            Button btnReset = (Button) rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.field_barcode;
            EditText fieldBarcode = (EditText) rootView.findViewById(id);
            if (fieldBarcode == null) {
                break missingId;
            }

            id = R.id.field_partname;
            TextView fieldPartname = (TextView) rootView.findViewById(id);
            if (fieldPartname == null) {
                break missingId;
            }

            id = R.id.field_totalpcs;
            TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
            if (fieldTotalpcs == null) {
                break missingId;
            }

            // The root is cast and reused as layoutMain without setting id. If the root is not a
            // LinearLayout, this cast fails with ClassCastException.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.lbl_area;
            TextView lblArea = (TextView) rootView.findViewById(id);
            if (lblArea == null) {
                break missingId;
            }

            id = R.id.lbl_supplier;
            TextView lblSupplier = (TextView) rootView.findViewById(id);
            if (lblSupplier == null) {
                break missingId;
            }

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_area;
            Spinner spinnerArea = (Spinner) rootView.findViewById(id);
            if (spinnerArea == null) {
                break missingId;
            }

            id = R.id.spinner_depotname;
            Spinner spinnerDepotname = (Spinner) rootView.findViewById(id);
            if (spinnerDepotname == null) {
                break missingId;
            }

            id = R.id.spinner_supplier;
            Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
            if (spinnerSupplier == null) {
                break missingId;
            }

            return new ActivityTaishiMoveBinding((LinearLayout) rootView, activityTitle, btnReset, btnSave, fieldBarcode,
                    fieldPartname, fieldTotalpcs, layoutMain, lblArea, lblSupplier, pullRefreshList, spinnerArea,
                    spinnerDepotname, spinnerSupplier);
        }
        // id holds the last id assigned before the break. For example, if every view up to
        // spinner_area exists but spinner_depotname does not, the message names
        // package:id/spinner_depotname. spinner_supplier is then not checked, so a second missing
        // view surfaces only after the first is restored.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
