/*
 * Wraps the activity_leave_scan_read layout, holding its LinearLayout root and twelve typed,
 * non-null view fields: a Spinner, a PullToRefreshListView, an EditText, two Buttons, six
 * TextViews, and layoutMain, which is the root itself. Either inflate overload builds the tree and
 * hands it to bind. bind resolves eleven child ids in a fixed order and only then calls the
 * private constructor. The first id that cannot be found stops binding with a NullPointerException
 * naming it, and the ids after it are not checked.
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

public final class ActivityLeaveScanReadBinding implements ViewBinding {
/**
 * Private; getRoot exposes it, and layoutMain refers to the same LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView activityTitle;

@NonNull
public final Button btnOk;

@NonNull
public final Button btnSearch;

@NonNull
public final EditText fieldUid;

@NonNull
public final LinearLayout layoutMain;

@NonNull
public final TextView lblUid;

@NonNull
public final PullToRefreshListView pullRefreshList;

@NonNull
public final Spinner spinnerPassget;

@NonNull
public final TextView txtEindate;

@NonNull
public final TextView txtEtime;

@NonNull
public final TextView txtSindate;

@NonNull
public final TextView txtStime;

/**
 * Private so every instance comes from bind with all twelve views resolved, matching the non-null
 * annotations.
 */
private ActivityLeaveScanReadBinding(@NonNull LinearLayout rootView,
    @NonNull TextView activityTitle, @NonNull Button btnOk, @NonNull Button btnSearch,
    @NonNull EditText fieldUid, @NonNull LinearLayout layoutMain, @NonNull TextView lblUid,
    @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerPassget,
    @NonNull TextView txtEindate, @NonNull TextView txtEtime, @NonNull TextView txtSindate,
    @NonNull TextView txtStime) {
  this.rootView = rootView;
  this.activityTitle = activityTitle;
  this.btnOk = btnOk;
  this.btnSearch = btnSearch;
  this.fieldUid = fieldUid;
  this.layoutMain = layoutMain;
  this.lblUid = lblUid;
  this.pullRefreshList = pullRefreshList;
  this.spinnerPassget = spinnerPassget;
  this.txtEindate = txtEindate;
  this.txtEtime = txtEtime;
  this.txtSindate = txtSindate;
  this.txtStime = txtStime;
}

@Override
@NonNull
public LinearLayout getRoot() {
  // Returned as LinearLayout rather than View, so callers need no cast.
  return rootView;
}

@NonNull
public static ActivityLeaveScanReadBinding inflate(@NonNull LayoutInflater inflater) {
  // Equivalent to inflate(inflater, null, false): no parent and no attachment.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityLeaveScanReadBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is always false here, because with true the inflater returns the parent, and bind
  // would then search and cast the wrong view.
  View root = inflater.inflate(R.layout.activity_leave_scan_read, parent, false);
  // A true flag with a null parent fails at addView, so callers that attach must pass a container.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityLeaveScanReadBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one breaks out and is reported.
  int id;
  missingId: {
    id = R.id.activity_title;
    TextView activityTitle = rootView.findViewById(id);
    if (activityTitle == null) {
      break missingId;
    }

    id = R.id.btn_ok;
    Button btnOk = rootView.findViewById(id);
    if (btnOk == null) {
      break missingId;
    }

    id = R.id.btn_search;
    Button btnSearch = rootView.findViewById(id);
    if (btnSearch == null) {
      break missingId;
    }

    id = R.id.field_uid;
    EditText fieldUid = rootView.findViewById(id);
    if (fieldUid == null) {
      break missingId;
    }

    // The root doubles as layoutMain; no lookup is made, so it can't be the view reported missing,
    // and a root that is not a LinearLayout throws ClassCastException.
    LinearLayout layoutMain = (LinearLayout) rootView;

    id = R.id.lbl_uid;
    TextView lblUid = rootView.findViewById(id);
    if (lblUid == null) {
      break missingId;
    }

    id = R.id.pull_refresh_list;
    PullToRefreshListView pullRefreshList = rootView.findViewById(id);
    if (pullRefreshList == null) {
      break missingId;
    }

    id = R.id.spinner_passget;
    // A Spinner subclass also satisfies this assignment; any other view type under this id throws
    // ClassCastException instead of breaking out.
    Spinner spinnerPassget = rootView.findViewById(id);
    if (spinnerPassget == null) {
      break missingId;
    }

    id = R.id.txt_eindate;
    TextView txtEindate = rootView.findViewById(id);
    if (txtEindate == null) {
      break missingId;
    }

    id = R.id.txt_etime;
    TextView txtEtime = rootView.findViewById(id);
    if (txtEtime == null) {
      break missingId;
    }

    id = R.id.txt_sindate;
    TextView txtSindate = rootView.findViewById(id);
    if (txtSindate == null) {
      break missingId;
    }

    id = R.id.txt_stime;
    TextView txtStime = rootView.findViewById(id);
    if (txtStime == null) {
      break missingId;
    }

    return new ActivityLeaveScanReadBinding((LinearLayout) rootView, activityTitle, btnOk,
        btnSearch, fieldUid, layoutMain, lblUid, pullRefreshList, spinnerPassget, txtEindate,
        txtEtime, txtSindate, txtStime);
  }
  // For example, if txt_etime is absent, id still holds R.id.txt_etime, txt_sindate and txt_stime
  // are never looked up, and the message carries the full package:type/entry name of txt_etime.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
