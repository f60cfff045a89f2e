/*
 * Binds the activity_warehouse_move_bill layout, including a pull-to-refresh list and a
 * LoadingView, to typed fields. Both inflate overloads end in bind, which checks each required
 * view by id and builds an instance only if all are present, so every public field of a result is
 * non-null. A missing view ends in a NullPointerException that names its resource.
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

public final class ActivityWarehouseMoveBillBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final TextView fieldCurrentpcs;

    @NonNull
    public final LoadingView imgLoading;

    /**
     * Refers to the root view itself, not to a child found by id.
     */
    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final Spinner spinnerDepotname;

    @NonNull
    public final TextView txtEdate;

    @NonNull
    public final TextView txtSdate;

    private ActivityWarehouseMoveBillBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activityTitle, @NonNull Button btnSearch,
            @NonNull TextView fieldCurrentpcs, @NonNull LoadingView imgLoading,
            @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull Spinner spinnerDepotname, @NonNull TextView txtEdate,
            @NonNull TextView txtSdate) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnSearch = btnSearch;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.imgLoading = imgLoading;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
        this.spinnerDepotname = spinnerDepotname;
        this.txtEdate = txtEdate;
        this.txtSdate = txtSdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWarehouseMoveBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWarehouseMoveBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so layout params can come from parent, then adds the root by
        // hand when asked. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_warehouse_move_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWarehouseMoveBillBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup, so after a break it identifies the missing view. The
        // check order decides which view is reported when several are absent.
        missingId: {
            id = R.id.activity_title;
            TextView activityTitle = rootView.findViewById(id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.img_loading;
            // The view found must be a LoadingView. Any other view type under this id throws
            // ClassCastException at this assignment rather than the missing-id error.
            LoadingView imgLoading = rootView.findViewById(id);
            if (imgLoading == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout. Otherwise ClassCastException is thrown
            // here, after the first four lookups have passed.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_depotname;
            Spinner spinnerDepotname = rootView.findViewById(id);
            if (spinnerDepotname == null) {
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

            // Built only after all eight lookups succeed. The root is passed both as rootView and
            // as layoutMain.
            return new ActivityWarehouseMoveBillBinding((LinearLayout) rootView, activityTitle,
                    btnSearch, fieldCurrentpcs, imgLoading, layoutMain, pullRefreshList,
                    spinnerDepotname, txtEdate, txtSdate);
        }
        // getResourceName turns the numeric id left by the last lookup into a readable name for
        // the message. For example, it gives com.evlevia.hlystaff:id/spinner_depotname if that
        // spinner was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
