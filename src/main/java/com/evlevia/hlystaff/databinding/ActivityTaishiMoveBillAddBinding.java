/*
 * Binds the views of the activity_taishi_move_bill_add layout to typed final fields, so callers
 * can reach them without doing their own lookups. An instance comes either from inflate, which
 * inflates the layout and hands its root to bind, or from bind called directly on a view tree
 * inflated elsewhere. bind looks up each child id in a fixed order. It either returns a fully
 * populated instance or throws, so a returned binding never holds a null field. The class keeps no
 * state beyond these view references.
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
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityTaishiMoveBillAddBinding implements ViewBinding {
    /**
     * This is the same LinearLayout object that layoutMain holds; getRoot hands it out as the top
     * of the bound tree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final EditText fieldGoodscode;

    @NonNull
    public final TextView fieldScanresult;

    @NonNull
    public final LoadingView imgLoading;

    /**
     * This field is not found by id: bind assigns the root view itself, so it and rootView always
     * refer to one object.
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
    public final Spinner spinnerSupplier;

    /**
     * The constructor is private, so bind is the only way to create an instance, and bind only
     * reaches this call once every lookup has succeeded; that is what keeps each field non-null.
     */
    private ActivityTaishiMoveBillAddBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull Button btnSearch,
            @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldGoodscode, @NonNull TextView fieldScanresult,
            @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
            @NonNull TextView lblSupplier, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull Spinner spinnerArea, @NonNull Spinner spinnerSupplier) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.btnSearch = btnSearch;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldGoodscode = fieldGoodscode;
        this.fieldScanresult = fieldScanresult;
        this.imgLoading = imgLoading;
        this.layoutMain = layoutMain;
        this.lblArea = lblArea;
        this.lblSupplier = lblSupplier;
        this.pullRefreshList = pullRefreshList;
        this.spinnerArea = spinnerArea;
        this.spinnerSupplier = spinnerSupplier;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaishiMoveBillAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so its layout_
        // attributes take effect only once the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaishiMoveBillAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach. The parent is passed only so that the root
        // gets layout params that suit it. Attachment is left to the addView below, so bind always
        // receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_taishi_move_bill_add, parent, false);
        // If attachToParent is true and parent is null, this call throws NullPointerException, so
        // callers must supply a parent whenever they ask for attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs thirteen findViewById lookups on rootView and its descendants, then uses the root
     * itself for layoutMain. Each result is cast to its field's type, so a view with the right id
     * but the wrong class fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityTaishiMoveBillAddBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block and jumps to the throw that follows
        // it. Only a complete set of views reaches the return inside the block.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = (Button) rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_goodscode;
            EditText fieldGoodscode = (EditText) rootView.findViewById(id);
            if (fieldGoodscode == null) {
                break missingId;
            }

            id = R.id.field_scanresult;
            TextView fieldScanresult = (TextView) rootView.findViewById(id);
            if (fieldScanresult == null) {
                break missingId;
            }

            id = R.id.img_loading;
            LoadingView imgLoading = (LoadingView) rootView.findViewById(id);
            if (imgLoading == null) {
                break missingId;
            }

            // Because the root is cast rather than looked up, this step sets no id. A root that is
            // not a LinearLayout fails here with ClassCastException, not with the missing-view
            // message.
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

            id = R.id.spinner_supplier;
            Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
            if (spinnerSupplier == null) {
                break missingId;
            }

            return new ActivityTaishiMoveBillAddBinding((LinearLayout) rootView, activityTitle, btnBack, btnSave,
                    btnSearch, fieldCurrentpcs, fieldGoodscode, fieldScanresult, imgLoading, layoutMain, lblArea,
                    lblSupplier, pullRefreshList, spinnerArea, spinnerSupplier);
        }
        // At this point id still holds the lookup that returned null. For example, if btn_save is
        // absent, the block is left right after id = R.id.btn_save, and getResourceName gives a
        // name in the form package:id/btn_save. Only the first missing view in lookup order is
        // reported, even when later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
