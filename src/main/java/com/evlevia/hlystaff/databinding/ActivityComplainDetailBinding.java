/*
 * Holds typed references to the views of the activity_complain_detail layout, so callers reach
 * them as fields instead of looking each one up by id. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks up each required child by id in a fixed order. It builds the
 * instance only when all of them are found, and otherwise throws on the first one it cannot find.
 * Every field is set once in the constructor and never changes afterwards.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityComplainDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to RelativeLayout, so a root of any
     * other class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnBottom;

    @NonNull
    public final ImageButton btnMoredetail;

    @NonNull
    public final TextView btnRcd;

    @NonNull
    public final LinearLayout btnRule;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final ImageButton btnSendMore;

    @NonNull
    public final CheckBox chkLock;

    @NonNull
    public final TextView fieldAwbno;

    @NonNull
    public final TextView fieldConame;

    @NonNull
    public final TextView fieldContent;

    @NonNull
    public final TextView fieldReferee;

    @NonNull
    public final TextView fieldResult;

    @NonNull
    public final EditText fieldSend;

    @NonNull
    public final TextView fieldTitle;

    @NonNull
    public final TextView fieldType;

    @NonNull
    public final TextView fieldUid;

    @NonNull
    public final GridView gridParticipants;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * Same object as rootView and as what getRoot() returns: bind takes it from the root view
     * itself rather than finding it by id, so it is never reported as missing.
     */
    @NonNull
    public final RelativeLayout layoutMain;

    @NonNull
    public final LinearLayout layoutMoredetail;

    @NonNull
    public final TextView lineRule;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final RelativeLayout rlBottom;

    /**
     * Private, so instances come only from bind; it only stores the references it is given. Its
     * parameter order must match the argument order in bind because ten parameters are declared
     * TextView, and a swapped pair of them would still compile.
     */
    private ActivityComplainDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnBottom, @NonNull ImageButton btnMoredetail,
            @NonNull TextView btnRcd, @NonNull LinearLayout btnRule, @NonNull Button btnSend,
            @NonNull ImageButton btnSendMore, @NonNull CheckBox chkLock,
            @NonNull TextView fieldAwbno, @NonNull TextView fieldConame,
            @NonNull TextView fieldContent, @NonNull TextView fieldReferee,
            @NonNull TextView fieldResult, @NonNull EditText fieldSend,
            @NonNull TextView fieldTitle, @NonNull TextView fieldType, @NonNull TextView fieldUid,
            @NonNull GridView gridParticipants, @NonNull LinearLayout layoutHeader,
            @NonNull RelativeLayout layoutMain, @NonNull LinearLayout layoutMoredetail,
            @NonNull TextView lineRule, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull RelativeLayout rlBottom) {
        this.rootView = rootView;
        this.btnBottom = btnBottom;
        this.btnMoredetail = btnMoredetail;
        this.btnRcd = btnRcd;
        this.btnRule = btnRule;
        this.btnSend = btnSend;
        this.btnSendMore = btnSendMore;
        this.chkLock = chkLock;
        this.fieldAwbno = fieldAwbno;
        this.fieldConame = fieldConame;
        this.fieldContent = fieldContent;
        this.fieldReferee = fieldReferee;
        this.fieldResult = fieldResult;
        this.fieldSend = fieldSend;
        this.fieldTitle = fieldTitle;
        this.fieldType = fieldType;
        this.fieldUid = fieldUid;
        this.gridParticipants = gridParticipants;
        this.layoutHeader = layoutHeader;
        this.layoutMain = layoutMain;
        this.layoutMoredetail = layoutMoredetail;
        this.lineRule = lineRule;
        this.pullRefreshList = pullRefreshList;
        this.rlBottom = rlBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplainDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplainDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here whatever attachToParent says, so the parent only supplies the root's
        // layout params; attaching is done separately below, which keeps the returned view the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_complain_detail, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the whole subtree under rootView, so it works on a root from inflate or on one
     * inflated elsewhere, as long as that root is a RelativeLayout holding every required id.
     */
    @NonNull
    public static ActivityComplainDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each findViewById so that a break leaves it holding the id
            // just searched; with several views absent, only the earliest in this order reaches
            // the error message.
            id = R.id.btn_bottom;
            // Each result is cast to the expected widget type, so a view that exists under this id
            // but has another class fails with ClassCastException instead of the missing-view
            // error.
            RelativeLayout btnBottom = (RelativeLayout) rootView.findViewById(id);
            if (btnBottom == null) {
                break missingId;
            }

            id = R.id.btn_moredetail;
            ImageButton btnMoredetail = (ImageButton) rootView.findViewById(id);
            if (btnMoredetail == null) {
                break missingId;
            }

            id = R.id.btn_rcd;
            TextView btnRcd = (TextView) rootView.findViewById(id);
            if (btnRcd == null) {
                break missingId;
            }

            id = R.id.btn_rule;
            LinearLayout btnRule = (LinearLayout) rootView.findViewById(id);
            if (btnRule == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = (Button) rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.btn_send_more;
            ImageButton btnSendMore = (ImageButton) rootView.findViewById(id);
            if (btnSendMore == null) {
                break missingId;
            }

            id = R.id.chk_lock;
            CheckBox chkLock = (CheckBox) rootView.findViewById(id);
            if (chkLock == null) {
                break missingId;
            }

            id = R.id.field_awbno;
            TextView fieldAwbno = (TextView) rootView.findViewById(id);
            if (fieldAwbno == null) {
                break missingId;
            }

            id = R.id.field_coname;
            TextView fieldConame = (TextView) rootView.findViewById(id);
            if (fieldConame == null) {
                break missingId;
            }

            id = R.id.field_content;
            TextView fieldContent = (TextView) rootView.findViewById(id);
            if (fieldContent == null) {
                break missingId;
            }

            id = R.id.field_referee;
            TextView fieldReferee = (TextView) rootView.findViewById(id);
            if (fieldReferee == null) {
                break missingId;
            }

            id = R.id.field_result;
            TextView fieldResult = (TextView) rootView.findViewById(id);
            if (fieldResult == null) {
                break missingId;
            }

            id = R.id.field_send;
            EditText fieldSend = (EditText) rootView.findViewById(id);
            if (fieldSend == null) {
                break missingId;
            }

            id = R.id.field_title;
            TextView fieldTitle = (TextView) rootView.findViewById(id);
            if (fieldTitle == null) {
                break missingId;
            }

            id = R.id.field_type;
            TextView fieldType = (TextView) rootView.findViewById(id);
            if (fieldType == null) {
                break missingId;
            }

            id = R.id.field_uid;
            TextView fieldUid = (TextView) rootView.findViewById(id);
            if (fieldUid == null) {
                break missingId;
            }

            id = R.id.grid_participants;
            GridView gridParticipants = (GridView) rootView.findViewById(id);
            if (gridParticipants == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = (LinearLayout) rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }

            // Not looked up by id: the root itself serves as this field, so this step cannot break
            // out of the block; the cast throws ClassCastException here if rootView is not a
            // RelativeLayout.
            RelativeLayout layoutMain = (RelativeLayout) rootView;

            id = R.id.layout_moredetail;
            LinearLayout layoutMoredetail = (LinearLayout) rootView.findViewById(id);
            if (layoutMoredetail == null) {
                break missingId;
            }

            id = R.id.line_rule;
            TextView lineRule = (TextView) rootView.findViewById(id);
            if (lineRule == null) {
                break missingId;
            }

            id = R.id.pull_refresh_list;
            PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; the argument order must follow the
            // constructor's parameter order.
            return new ActivityComplainDetailBinding((RelativeLayout) rootView, btnBottom,
                    btnMoredetail, btnRcd, btnRule, btnSend, btnSendMore, chkLock, fieldAwbno,
                    fieldConame, fieldContent, fieldReferee, fieldResult, fieldSend, fieldTitle,
                    fieldType, fieldUid, gridParticipants, layoutHeader, layoutMain,
                    layoutMoredetail, lineRule, pullRefreshList, rlBottom);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name; for example, if field_send were absent, id would still hold
        // R.id.field_send and the message would end in that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a layout that lacks a required view
        // shows up at bind time rather than as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
