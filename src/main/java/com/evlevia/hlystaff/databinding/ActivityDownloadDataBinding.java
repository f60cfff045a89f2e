/*
 * Wraps the activity_download_data layout, exposing the ImageView loadingIv and the TextView
 * loadingTv as typed, non-null fields alongside the RelativeLayout root. Both inflate overloads
 * build the view tree and pass it to bind. bind looks the two views up in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityDownloadDataBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView loadingIv;

@NonNull
public final TextView loadingTv;

private ActivityDownloadDataBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageView loadingIv, @NonNull TextView loadingTv) {
  this.rootView = rootView;
  this.loadingIv = loadingIv;
  this.loadingTv = loadingTv;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityDownloadDataBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the returned view is this layout's root, not the parent; the
  // parent only supplies layout parameters, and attaching happens below.
  View root = inflater.inflate(R.layout.activity_download_data, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityDownloadDataBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one breaks out and is reported.
  int id;
  missingId: {
    id = R.id.loadingIv;
    ImageView loadingIv = rootView.findViewById(id);
    if (loadingIv == null) {
      break missingId;
    }

    id = R.id.loadingTv;
    TextView loadingTv = rootView.findViewById(id);
    if (loadingTv == null) {
      break missingId;
    }

    // The root is cast to RelativeLayout here, so a layout whose root has another type fails with
    // ClassCastException.
    return new ActivityDownloadDataBinding((RelativeLayout) rootView, loadingIv, loadingTv);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
