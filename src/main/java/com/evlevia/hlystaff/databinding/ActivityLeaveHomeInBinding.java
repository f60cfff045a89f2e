/*
 * Wraps the activity_leave_home_in layout, giving typed, non-null access to its TextView btnBack,
 * GridView gridView1 and TextView title under a LinearLayout root. inflate builds the tree and
 * forwards it to bind. bind looks the three views up in that order and constructs the binding only
 * when all of them are present.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityLeaveHomeInBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView btnBack;

@NonNull
public final GridView gridView1;

@NonNull
public final TextView title;

private ActivityLeaveHomeInBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
    @NonNull GridView gridView1, @NonNull TextView title) {
  this.rootView = rootView;
  this.btnBack = btnBack;
  this.gridView1 = gridView1;
  this.title = title;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityLeaveHomeInBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root gets no container layout parameters and is not attached.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityLeaveHomeInBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so bind receives the layout root; attaching, when requested, is done
  // with addView and needs a non-null parent.
  View root = inflater.inflate(R.layout.activity_leave_home_in, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityLeaveHomeInBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one breaks out and is reported.
  int id;
  missingId: {
    id = R.id.btn_back;
    TextView btnBack = rootView.findViewById(id);
    if (btnBack == null) {
      break missingId;
    }

    id = R.id.gridView1;
    GridView gridView1 = rootView.findViewById(id);
    if (gridView1 == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      break missingId;
    }

    return new ActivityLeaveHomeInBinding((LinearLayout) rootView, btnBack, gridView1, title);
  }
  // After a break, id is the last id assigned, so the reported name is the first view that was not
  // found; later ids are never checked.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
