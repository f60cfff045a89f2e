/*
 * Wraps the activity_leave_scan layout as seven typed, non-null fields: the TextViews
 * activityTitle, fieldTotalpcs and lblBarcode, the Button btnRead, the EditText fieldBarcode, the
 * PullToRefreshListView pullRefreshList, and layoutMain, which is the LinearLayout root itself.
 * Both inflate overloads end in bind. bind resolves each of the six child ids in order and throws
 * a NullPointerException naming the first absent one, so no instance exists with a missing view.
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

public final class ActivityLeaveScanBinding implements ViewBinding {
/**
 * Same object as layoutMain; kept private and returned by getRoot.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView activityTitle;

@NonNull
public final Button btnRead;

@NonNull
public final EditText fieldBarcode;

@NonNull
public final TextView fieldTotalpcs;

@NonNull
public final LinearLayout layoutMain;

@NonNull
public final TextView lblBarcode;

@NonNull
public final PullToRefreshListView pullRefreshList;

/**
 * Reached only from bind, after all six lookups have succeeded.
 */
private ActivityLeaveScanBinding(@NonNull LinearLayout rootView,
    @NonNull TextView activityTitle, @NonNull Button btnRead, @NonNull EditText fieldBarcode,
    @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
    @NonNull TextView lblBarcode, @NonNull PullToRefreshListView pullRefreshList) {
  this.rootView = rootView;
  this.activityTitle = activityTitle;
  this.btnRead = btnRead;
  this.fieldBarcode = fieldBarcode;
  this.fieldTotalpcs = fieldTotalpcs;
  this.layoutMain = layoutMain;
  this.lblBarcode = lblBarcode;
  this.pullRefreshList = pullRefreshList;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityLeaveScanBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityLeaveScanBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the returned view is the layout root that bind expects; the parent,
  // when given, only shapes its layout parameters.
  View root = inflater.inflate(R.layout.activity_leave_scan, parent, false);
  // Requires a non-null parent, because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityLeaveScanBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one breaks out and is reported.
  int id;
  missingId: {
    id = R.id.activity_title;
    TextView activityTitle = rootView.findViewById(id);
    if (activityTitle == null) {
      break missingId;
    }

    id = R.id.btn_read;
    Button btnRead = rootView.findViewById(id);
    if (btnRead == null) {
      break missingId;
    }

    id = R.id.field_barcode;
    EditText fieldBarcode = rootView.findViewById(id);
    if (fieldBarcode == null) {
      break missingId;
    }

    id = R.id.field_totalpcs;
    TextView fieldTotalpcs = rootView.findViewById(id);
    if (fieldTotalpcs == null) {
      break missingId;
    }

    // layoutMain takes the root by cast instead of a lookup, so it has no id check; a root that is
    // not a LinearLayout throws ClassCastException.
    LinearLayout layoutMain = (LinearLayout) rootView;

    id = R.id.lbl_barcode;
    TextView lblBarcode = rootView.findViewById(id);
    if (lblBarcode == null) {
      break missingId;
    }

    id = R.id.pull_refresh_list;
    // The view under this id must be a PullToRefreshListView or a subclass; any other type throws
    // ClassCastException here instead of breaking out.
    PullToRefreshListView pullRefreshList = rootView.findViewById(id);
    if (pullRefreshList == null) {
      break missingId;
    }

    return new ActivityLeaveScanBinding((LinearLayout) rootView, activityTitle, btnRead,
        fieldBarcode, fieldTotalpcs, layoutMain, lblBarcode, pullRefreshList);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
