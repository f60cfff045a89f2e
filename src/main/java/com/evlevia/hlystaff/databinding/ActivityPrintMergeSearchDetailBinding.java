/*
 * Binds the activity_print_merge_search_detail layout, whose LinearLayout root holds a TextView
 * activityTitle, a TextView fieldMbarcode and a PullToRefreshListView. inflate builds the tree,
 * and bind resolves the three children by id, storing the root twice, as rootView and as
 * layoutMain. A missing child stops binding with a NullPointerException that names its id.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPrintMergeSearchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * A TextView here, unlike the EditText with the same name in the search binding; an EditText
   * under this id would still cast, since EditText extends TextView.
   */
  @NonNull
  public final TextView fieldMbarcode;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityPrintMergeSearchDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView fieldMbarcode,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.fieldMbarcode = fieldMbarcode;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintMergeSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintMergeSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_print_merge_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintMergeSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.field_mbarcode;
      TextView fieldMbarcode = (TextView) rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      // layoutMain is the root cast to LinearLayout, not a separate child, so it and getRoot()
      // return the same object.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // The cast needs this view to be a PullToRefreshListView or a subclass of it, otherwise it
      // throws ClassCastException.
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new ActivityPrintMergeSearchDetailBinding((LinearLayout) rootView, activityTitle,
          fieldMbarcode, layoutMain, pullRefreshList);
    }
    // Example: if only pull_refresh_list is missing, the first two lookups pass, id is
    // R.id.pull_refresh_list at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
