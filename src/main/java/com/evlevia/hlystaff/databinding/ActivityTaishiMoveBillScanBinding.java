/*
 * Binds the views of the activity_taishi_move_bill_scan layout to typed final fields. This layout
 * has a goods-code input and a save button but no spinners or labels. inflate inflates the layout
 * and delegates to bind. bind runs seven lookups in a fixed order and either returns a complete
 * instance or throws on the first id it cannot find. The instance is immutable and only holds
 * references.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityTaishiMoveBillScanBinding implements ViewBinding {
    /**
     * This is the same object as layoutMain; getRoot returns it.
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
    public final TextView fieldCurrentpcs;

    @NonNull
    public final EditText fieldGoodscode;

    @NonNull
    public final LoadingView imgLoading;

    @NonNull
    public final LinearLayout layoutMain;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    /**
     * Private so that instances come only from bind, after all seven lookups have returned
     * non-null views.
     */
    private ActivityTaishiMoveBillScanBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
            @NonNull TextView btnBack, @NonNull Button btnSave, @NonNull TextView fieldCurrentpcs,
            @NonNull EditText fieldGoodscode, @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain,
            @NonNull PullToRefreshListView pullRefreshList) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldGoodscode = fieldGoodscode;
        this.imgLoading = imgLoading;
        this.layoutMain = layoutMain;
        this.pullRefreshList = pullRefreshList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaishiMoveBillScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root's layout_ attributes are not
        // applied until it is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaishiMoveBillScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater. The parent only shapes the root's layout
        // params, and the optional addView below attaches it, so bind always receives the layout
        // root.
        View root = inflater.inflate(R.layout.activity_taishi_move_bill_scan, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaishiMoveBillScanBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A null lookup breaks out of this block to the throw below; only a full set of seven
        // views reaches the return.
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

            id = R.id.img_loading;
            LoadingView imgLoading = (LoadingView) rootView.findViewById(id);
            if (imgLoading == null) {
                break missingId;
            }

            // The root itself becomes layoutMain without an id lookup. If it is not a
            // LinearLayout, this cast throws ClassCastException.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            return new ActivityTaishiMoveBillScanBinding((LinearLayout) rootView, activityTitle, btnBack, btnSave,
                    fieldCurrentpcs, fieldGoodscode, imgLoading, layoutMain, pullRefreshList);
        }
        // id names the lookup that just returned null. If field_goodscode is missing, for
        // instance, the message ends with package:id/field_goodscode, and any later missing views
        // go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
