/*
 * Binds the views of the activity_warehouse_mbarcode layout to typed fields, so an activity can
 * reach them without its own lookups. Callers either inflate the layout through one of the inflate
 * methods, both of which end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required view by id in a fixed order and stops at the first one that is absent.
 * Only when all are found does it call the private constructor, so every public field of a
 * returned instance is non-null.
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

import com.evlevia.hlystaff.R;

/**
 * Holds one reference per view. Instances come only from bind, which is the sole caller of the
 * private constructor.
 */
public final class ActivityWarehouseMbarcodeBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot. bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnConnect;

    @NonNull
    public final Button btnPrint;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final TextView fieldArea;

    @NonNull
    public final EditText fieldBatch;

    @NonNull
    public final TextView fieldBrand;

    @NonNull
    public final TextView fieldDanwei;

    @NonNull
    public final TextView fieldIndate;

    @NonNull
    public final TextView fieldName;

    @NonNull
    public final TextView fieldSpecs;

    @NonNull
    public final TextView fieldVolume;

    @NonNull
    public final TextView fieldWeight;

    /**
     * Same object as the root view: bind casts the root itself rather than finding a child by id.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final LinearLayout lineCenter;

    @NonNull
    public final Spinner spinnerArea;

    @NonNull
    public final Spinner spinnerInorderno;

    @NonNull
    public final Spinner spinnerModel;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView txtEdate;

    @NonNull
    public final TextView txtSdate;

    private ActivityWarehouseMbarcodeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnBack, @NonNull Button btnConnect, @NonNull Button btnPrint,
            @NonNull Button btnSearch, @NonNull TextView fieldArea, @NonNull EditText fieldBatch,
            @NonNull TextView fieldBrand, @NonNull TextView fieldDanwei,
            @NonNull TextView fieldIndate, @NonNull TextView fieldName, @NonNull TextView fieldSpecs,
            @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
            @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
            @NonNull Spinner spinnerArea, @NonNull Spinner spinnerInorderno,
            @NonNull Spinner spinnerModel, @NonNull TextView title, @NonNull TextView txtEdate,
            @NonNull TextView txtSdate) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConnect = btnConnect;
        this.btnPrint = btnPrint;
        this.btnSearch = btnSearch;
        this.fieldArea = fieldArea;
        this.fieldBatch = fieldBatch;
        this.fieldBrand = fieldBrand;
        this.fieldDanwei = fieldDanwei;
        this.fieldIndate = fieldIndate;
        this.fieldName = fieldName;
        this.fieldSpecs = fieldSpecs;
        this.fieldVolume = fieldVolume;
        this.fieldWeight = fieldWeight;
        this.layoutMain = layoutMain;
        this.lineCenter = lineCenter;
        this.spinnerArea = spinnerArea;
        this.spinnerInorderno = spinnerInorderno;
        this.spinnerModel = spinnerModel;
        this.title = title;
        this.txtEdate = txtEdate;
        this.txtSdate = txtSdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, the same object also held in layoutMain.
        return rootView;
    }

    @NonNull
    public static ActivityWarehouseMbarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWarehouseMbarcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build layout params
        // from it while the add is done separately below. A null parent with attachToParent true
        // fails at parent.addView with a NullPointerException.
        View root = inflater.inflate(R.layout.activity_warehouse_mbarcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Even a freshly inflated layout goes through bind, so a layout that lacks a required id
        // fails here.
        return bind(root);
    }

    @NonNull
    public static ActivityWarehouseMbarcodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id into id before searching, so when a break leaves this block, id
        // still names the missing view. Lookups run in field order, and only the first missing
        // view is reported.
        missingId: {
            id = R.id.btn_back;
            // findViewById searches the root and all its descendants. A view found under this id
            // but of another type fails the implicit cast with a ClassCastException instead of
            // reaching the null check.
            TextView btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_connect;
            Button btnConnect = rootView.findViewById(id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btn_print;
            Button btnPrint = rootView.findViewById(id);
            if (btnPrint == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_area;
            TextView fieldArea = rootView.findViewById(id);
            if (fieldArea == null) {
                break missingId;
            }

            id = R.id.field_batch;
            EditText fieldBatch = rootView.findViewById(id);
            if (fieldBatch == null) {
                break missingId;
            }

            id = R.id.field_brand;
            TextView fieldBrand = rootView.findViewById(id);
            if (fieldBrand == null) {
                break missingId;
            }

            id = R.id.field_danwei;
            TextView fieldDanwei = rootView.findViewById(id);
            if (fieldDanwei == null) {
                break missingId;
            }

            id = R.id.field_indate;
            TextView fieldIndate = rootView.findViewById(id);
            if (fieldIndate == null) {
                break missingId;
            }

            id = R.id.field_name;
            TextView fieldName = rootView.findViewById(id);
            if (fieldName == null) {
                break missingId;
            }

            id = R.id.field_Specs;
            TextView fieldSpecs = rootView.findViewById(id);
            if (fieldSpecs == null) {
                break missingId;
            }

            id = R.id.field_volume;
            TextView fieldVolume = rootView.findViewById(id);
            if (fieldVolume == null) {
                break missingId;
            }

            id = R.id.field_weight;
            TextView fieldWeight = rootView.findViewById(id);
            if (fieldWeight == null) {
                break missingId;
            }

            // No lookup here: the root itself is the main layout. The cast throws
            // ClassCastException if the root is not a LinearLayout, before line_center and the
            // later views are checked.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.line_center;
            LinearLayout lineCenter = rootView.findViewById(id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.spinner_area;
            Spinner spinnerArea = rootView.findViewById(id);
            if (spinnerArea == null) {
                break missingId;
            }

            id = R.id.spinner_inorderno;
            Spinner spinnerInorderno = rootView.findViewById(id);
            if (spinnerInorderno == null) {
                break missingId;
            }

            id = R.id.spinner_model;
            Spinner spinnerModel = rootView.findViewById(id);
            if (spinnerModel == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txt_edate;
            TextView txtEdate = rootView.findViewById(id);
            if (txtEdate == null) {
                break missingId;
            }

            id = R.id.txt_sdate;
            TextView txtSdate = rootView.findViewById(id);
            if (txtSdate == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root appears twice among the
            // arguments, once as rootView and once as layoutMain.
            return new ActivityWarehouseMbarcodeBinding((LinearLayout) rootView, btnBack,
                    btnConnect, btnPrint, btnSearch, fieldArea, fieldBatch, fieldBrand, fieldDanwei,
                    fieldIndate, fieldName, fieldSpecs, fieldVolume, fieldWeight, layoutMain,
                    lineCenter, spinnerArea, spinnerInorderno, spinnerModel, title, txtEdate,
                    txtSdate);
        }
        // Example: if btn_print was absent, id holds R.id.btn_print here. getResourceName yields
        // its full name in the form package:type/entry, such as com.evlevia.hlystaff:id/btn_print,
        // which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
