/*
 * Binds a two-TextView row layout. The inflate overloads produce the view and bind resolves both
 * children by ID before building the binding. If either child is absent, bind throws a
 * NullPointerException naming the first one missing, so a partial binding never exists. getRoot
 * returns the LinearLayout root.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemUploadStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldRecordInfo;

  @NonNull
  public final TextView fieldType;

  private ItemUploadStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldRecordInfo, @NonNull TextView fieldType) {
    this.rootView = rootView;
    this.fieldRecordInfo = fieldRecordInfo;
    this.fieldType = fieldType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached by addView only when attachToParent is true, and that path requires a
   * non-null parent.
   */
  @NonNull
  public static ItemUploadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // field_record_info is checked before field_type, so it is the one reported when both are
      // missing.
      id = R.id.field_record_info;
      TextView fieldRecordInfo = rootView.findViewById(id);
      if (fieldRecordInfo == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = rootView.findViewById(id);
      if (fieldType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemUploadStatusBinding((LinearLayout) rootView, fieldRecordInfo, fieldType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
