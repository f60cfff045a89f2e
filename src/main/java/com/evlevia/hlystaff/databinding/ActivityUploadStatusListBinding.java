/*
 * Binds the activity_upload_status_list layout, holding its button and pull-to-refresh list in
 * typed final fields. Both inflate overloads end in bind, which looks up two ids and throws a
 * NullPointerException naming the first one that is absent, so a returned instance never holds a
 * null view.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityUploadStatusListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueUpload;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityUploadStatusListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueUpload, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.btnContinueUpload = btnContinueUpload;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching is done next by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_status_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadStatusListBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so a break leaves it naming the missing view; if
    // btn_continue_upload is absent, pull_refresh_list is never searched.
    int id;
    missingId: {
      id = R.id.btn_continue_upload;
      Button btnContinueUpload = (Button) rootView.findViewById(id);
      if (btnContinueUpload == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even after both lookups succeed.
      return new ActivityUploadStatusListBinding((LinearLayout) rootView, btnContinueUpload,
          pullRefreshList);
    }
    // Converts the numeric id to its resource name, such as
    // "com.evlevia.hlystaff:id/pull_refresh_list", so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
