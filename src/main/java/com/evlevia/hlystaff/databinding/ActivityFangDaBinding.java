/*
 * Wraps the activity_fang_da layout, holding its RelativeLayout root and the single TouchImageView
 * fangdadeupian. inflate builds the tree and passes it to bind, which requires that one view and
 * otherwise throws a NullPointerException carrying its resource name.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.photo.TouchImageView;

public final class ActivityFangDaBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TouchImageView fangdadeupian;

private ActivityFangDaBinding(@NonNull RelativeLayout rootView,
    @NonNull TouchImageView fangdadeupian) {
  this.rootView = rootView;
  this.fangdadeupian = fangdadeupian;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityFangDaBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the root is inflated without container layout parameters and is left
  // unattached.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityFangDaBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is never left to the inflater, so bind always receives the layout root; a true
  // attachToParent needs a non-null parent.
  View root = inflater.inflate(R.layout.activity_fang_da, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityFangDaBinding bind(@NonNull View rootView) {
  // A missing required view breaks out and is reported by its resource name.
  int id;
  missingId: {
    id = R.id.fangdadeupian;
    TouchImageView fangdadeupian = rootView.findViewById(id);
    if (fangdadeupian == null) {
      break missingId;
    }

    // This line is reached only when the lookup succeeded, so the field is never null.
    return new ActivityFangDaBinding((RelativeLayout) rootView, fangdadeupian);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
