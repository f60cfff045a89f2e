/*
 * Builds a typed holder for the views of the activity_leaveincountscan layout. inflate creates the
 * view tree, adds it to a parent if asked, and passes it to bind. bind finds each required child
 * by id and stops at the first one it cannot find. The result holds the root and thirteen child
 * references in public final fields, so callers read widgets directly instead of calling
 * findViewById again. layoutMain is the root itself rather than a looked-up child, so it and
 * getRoot return the same LinearLayout.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityLeaveincountscanBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts the incoming view to LinearLayout, so a layout with
     * another root type fails with ClassCastException instead of the missing-view exception.
     */
    private final LinearLayout rootView;

    public final TextView activityTitle;

    public final Button btnReset;

    public final Button btnSave;

    public final CheckBox chkChecktoarea;

    public final CheckBox chkDel;

    public final CheckBox chkOnlysave;

    public final TextView fieldCurrentpcs;

    public final EditText fieldScanbarcode;

    public final TextView fieldTotalpcs;

    /**
     * Same object as rootView. bind assigns it by a cast, not by an id lookup, so it is never
     * null-checked.
     */
    public final LinearLayout layoutMain;

    public final TextView lblArea;

    public final PullToRefreshListView pullRefreshList;

    public final Spinner spinnerPass;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field of a
     * built instance holds null.
     */
    private ActivityLeaveincountscanBinding(LinearLayout rootView, TextView activityTitle,
            Button btnReset, Button btnSave, CheckBox chkChecktoarea,
            CheckBox chkDel, CheckBox chkOnlysave, TextView fieldCurrentpcs,
            EditText fieldScanbarcode, TextView fieldTotalpcs, LinearLayout layoutMain,
            TextView lblArea, PullToRefreshListView pullRefreshList,
            Spinner spinnerPass) {
        this.rootView = rootView;
        this.activityTitle = activityTitle;
        this.btnReset = btnReset;
        this.btnSave = btnSave;
        this.chkChecktoarea = chkChecktoarea;
        this.chkDel = chkDel;
        this.chkOnlysave = chkOnlysave;
        this.fieldCurrentpcs = fieldCurrentpcs;
        this.fieldScanbarcode = fieldScanbarcode;
        this.fieldTotalpcs = fieldTotalpcs;
        this.layoutMain = layoutMain;
        this.lblArea = lblArea;
        this.pullRefreshList = pullRefreshList;
        this.spinnerPass = spinnerPass;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout params from a
     * container.
     */
    public static ActivityLeaveincountscanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching happens afterwards through addView.
     * The parent is still passed so that the root's layout params can be generated from it. When
     * attachToParent is true, parent must be non-null because addView is called on it directly.
     */
    public static ActivityLeaveincountscanBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_leaveincountscan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout. It checks children in a fixed order, so
     * the exception names the first absent id in that order, not every missing one.
     */
    public static ActivityLeaveincountscanBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A break skips the return below and falls through to the throw, with id still holding the
        // lookup that failed.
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

            id = R.id.btn_Save;
            Button btnSave = (Button) rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.chk_checktoarea;
            CheckBox chkChecktoarea = (CheckBox) rootView.findViewById(id);
            if (chkChecktoarea == null) {
                break missingId;
            }

            id = R.id.chk_del;
            CheckBox chkDel = (CheckBox) rootView.findViewById(id);
            if (chkDel == null) {
                break missingId;
            }

            id = R.id.chk_onlysave;
            CheckBox chkOnlysave = (CheckBox) rootView.findViewById(id);
            if (chkOnlysave == null) {
                break missingId;
            }

            id = R.id.field_currentpcs;
            TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
            if (fieldCurrentpcs == null) {
                break missingId;
            }

            id = R.id.field_scanbarcode;
            EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
            if (fieldScanbarcode == null) {
                break missingId;
            }

            id = R.id.field_totalpcs;
            TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
            if (fieldTotalpcs == null) {
                break missingId;
            }

            // The root is cast here rather than searched for. If the root is not a LinearLayout,
            // ClassCastException is thrown before lbl_area, pull_refresh_list and spinner_pass are
            // checked.
            LinearLayout layoutMain = (LinearLayout) rootView;

            id = R.id.lbl_area;
            TextView lblArea = (TextView) rootView.findViewById(id);
            if (lblArea == null) {
                break missingId;
            }

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.spinner_pass;
            Spinner spinnerPass = (Spinner) rootView.findViewById(id);
            if (spinnerPass == null) {
                break missingId;
            }

            return new ActivityLeaveincountscanBinding((LinearLayout) rootView, activityTitle, btnReset, btnSave,
                    chkChecktoarea, chkDel, chkOnlysave, fieldCurrentpcs, fieldScanbarcode, fieldTotalpcs, layoutMain,
                    lblArea, pullRefreshList, spinnerPass);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name. For
        // example, a layout without btn_Save passes activity_title and btn_reset, breaks at
        // btn_Save, and the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown although nothing was dereferenced. A caller that
        // catches it learns only the first missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
