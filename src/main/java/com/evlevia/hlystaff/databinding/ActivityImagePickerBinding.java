/*
 * Wraps the activity_image_picker layout: a LinearLayout root with an ImageView, a RelativeLayout,
 * a TextView, a Button and a GridView, each exposed as a typed, non-null field. Callers get an
 * instance from either inflate overload or from bind on an existing tree, and both paths end in
 * bind. bind resolves the five ids in declaration order and passes them to the private
 * constructor. A missing view stops binding with a NullPointerException, so a partly filled
 * instance is never returned.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityImagePickerBinding implements ViewBinding {
/**
 * Private and reachable only through getRoot, which returns it typed as LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView activityImagePickerBackBtn;

@NonNull
public final RelativeLayout activityImagePickerBottomlayout;

@NonNull
public final TextView activityImagePickerFilename;

@NonNull
public final Button activityImagePickerFinishbtn;

@NonNull
public final GridView activityImagePickerGridview;

/**
 * Only bind calls this, and only after every lookup has returned non-null, which backs the
 * non-null annotations on the fields.
 */
private ActivityImagePickerBinding(@NonNull LinearLayout rootView,
    @NonNull ImageView activityImagePickerBackBtn,
    @NonNull RelativeLayout activityImagePickerBottomlayout,
    @NonNull TextView activityImagePickerFilename, @NonNull Button activityImagePickerFinishbtn,
    @NonNull GridView activityImagePickerGridview) {
  this.rootView = rootView;
  this.activityImagePickerBackBtn = activityImagePickerBackBtn;
  this.activityImagePickerBottomlayout = activityImagePickerBottomlayout;
  this.activityImagePickerFilename = activityImagePickerFilename;
  this.activityImagePickerFinishbtn = activityImagePickerFinishbtn;
  this.activityImagePickerGridview = activityImagePickerGridview;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
  // Shorthand for inflating with no parent and no attachment.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing the parent with attachToRoot false keeps the returned view as the layout root, which
  // bind casts; with true the inflater would return the parent instead.
  View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
  // The parent must not be null when this is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityImagePickerBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one breaks out and is reported.
  int id;
  missingId: {
    id = R.id.activity_image_picker_back_btn;
    ImageView activityImagePickerBackBtn = rootView.findViewById(id);
    if (activityImagePickerBackBtn == null) {
      break missingId;
    }

    id = R.id.activity_image_picker_bottomlayout;
    RelativeLayout activityImagePickerBottomlayout = rootView.findViewById(id);
    if (activityImagePickerBottomlayout == null) {
      break missingId;
    }

    id = R.id.activity_image_picker_filename;
    TextView activityImagePickerFilename = rootView.findViewById(id);
    if (activityImagePickerFilename == null) {
      break missingId;
    }

    id = R.id.activity_image_picker_finishbtn;
    Button activityImagePickerFinishbtn = rootView.findViewById(id);
    if (activityImagePickerFinishbtn == null) {
      break missingId;
    }

    id = R.id.activity_image_picker_gridview;
    GridView activityImagePickerGridview = rootView.findViewById(id);
    if (activityImagePickerGridview == null) {
      break missingId;
    }

    // The root cast to LinearLayout is not checked beforehand, so a layout with a different root
    // type throws ClassCastException here.
    return new ActivityImagePickerBinding((LinearLayout) rootView, activityImagePickerBackBtn,
        activityImagePickerBottomlayout, activityImagePickerFilename, activityImagePickerFinishbtn,
        activityImagePickerGridview);
  }
  // id still holds the id of the lookup that broke out; for example, it is
  // activity_image_picker_gridview if only the grid was missing, so the message names that view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
