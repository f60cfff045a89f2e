/*
 * Binds the views of the activity_taishi_move_bill layout to typed final fields. This layout has
 * an add button and two date text views, txt_sdate and txt_edate, in place of the editable
 * goods-code field. inflate inflates the layout and passes its root to bind. bind resolves every
 * required child in a set order, then builds the single immutable instance or throws an exception
 * naming the first absent id. Apart from the optional addView in inflate, nothing here modifies
 * the views.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityTaishiMoveBillBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree and the same object as layoutMain; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final LoadingView imgLoading;

    /**
     * This field is filled from the root itself rather than from a child lookup, so it cannot be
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
    public final Spinner spinnerSupplier;

    @NonNull
    public final TextView txtEdate;

    @NonNull
    public final TextView txtSdate;

    /**
     * Only bind calls this constructor, after all thirteen lookups have succeeded, so every field
     * can be relied on as non-null.
     */
    private ActivityTaishiMoveBillBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull Button btnAdd, @NonNull TextView btnBack, @NonNull Button btnSearch,
            @NonNull TextView fieldCurrentpcs, @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain,
            @NonNull TextView lblArea, @NonNull TextView lblSupplier, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull Spinner spinnerArea, @NonNull Spinner spinnerSupplier, @NonNull TextView txtEdate,
            @NonNull TextView txtSdate) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnAdd = btnAdd;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.imgLoading = imgLoading;
        this.layoutMain = layoutMain;
        this.lblArea = lblArea;
        this.lblSupplier = lblSupplier;
        this.pullRefreshList = pullRefreshList;
        this.spinnerArea = spinnerArea;
        this.spinnerSupplier = spinnerSupplier;
        this.txtEdate = txtEdate;
        this.txtSdate = txtSdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaishiMoveBillBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates detached with no parent, so the root has no parent-derived layout params
        // until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaishiMoveBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to build suitable layout params for the root. Attaching is
        // always false here, and the addView step below does the attaching instead, so the root,
        // not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.activity_taishi_move_bill, parent, false);
        // Callers that pass true must also pass a non-null parent; otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The thirteen children are fetched in the same order as the fields. Each result is cast to
     * the field type, so an id bound to a view of another class throws ClassCastException before
     * any null check runs.
     */
    @NonNull
    public static ActivityTaishiMoveBillBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // break sends control past the block to the throw below. Falling through to the end of the
        // block cannot happen, because the block ends in a return.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = (TextView) rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_add;
            Button btnAdd = (Button) rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = (TextView) rootView.findViewById(id);
            if (btnBack == null) {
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

            id = R.id.img_loading;
            LoadingView imgLoading = (LoadingView) rootView.findViewById(id);
            if (imgLoading == null) {
                break missingId;
            }

            // The root doubles as layoutMain, so no id is recorded for it. A non-LinearLayout root
            // fails on this cast instead of producing the missing-view message.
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

            id = R.id.txt_edate;
            TextView txtEdate = (TextView) rootView.findViewById(id);
            if (txtEdate == null) {
                break missingId;
            }

            id = R.id.txt_sdate;
            TextView txtSdate = (TextView) rootView.findViewById(id);
            if (txtSdate == null) {
                break missingId;
            }

            return new ActivityTaishiMoveBillBinding((LinearLayout) rootView, activityTitle, btnAdd, btnBack,
                    btnSearch, fieldCurrentpcs, imgLoading, layoutMain, lblArea, lblSupplier, pullRefreshList,
                    spinnerArea, spinnerSupplier, txtEdate, txtSdate);
        }
        // id is whatever the last lookup assigned before the break. For example, if activity_title
        // and btn_add exist but btn_back does not, id is R.id.btn_back, and the exception names
        // that entry in package:id/btn_back form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
