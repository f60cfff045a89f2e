/*
 * Binds the activity_print_merge_search layout: an EditText, a Button, four TextViews and a
 * PullToRefreshListView under a LinearLayout root. inflate creates the tree and bind resolves each
 * child by id in a fixed order, stopping at the first one that is missing. The root is stored
 * twice, as rootView and as layoutMain.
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

public final class ActivityPrintMergeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSearch;

  /**
   * Bound as an EditText here, while the detail binding binds its view with the same id as a
   * TextView.
   */
  @NonNull
  public final EditText fieldMbarcode;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  private ActivityPrintMergeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSearch, @NonNull EditText fieldMbarcode,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom,
      @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSearch = btnSearch;
    this.fieldMbarcode = fieldMbarcode;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintMergeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the addView below does the attaching; parent must therefore be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_print_merge_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintMergeSearchBinding bind(@NonNull View rootView) {
    // id keeps the last id that was tried, which is what the throw after the block reports.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_mbarcode;
      EditText fieldMbarcode = (EditText) rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      // The root itself is cast instead of being looked up, so no id is checked for it, and a
      // non-LinearLayout root fails with ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      // The view under pull_refresh_list must be a PullToRefreshListView or a subclass of it; a
      // plain ListView with that id passes the null check but fails this cast.
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = (TextView) rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = (TextView) rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = (TextView) rootView.findViewById(id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      // This is the last lookup, so if txt_time_to is the only view missing, the message names it,
      // because every earlier lookup succeeded and moved past its break.
      id = R.id.txt_time_to;
      TextView txtTimeTo = (TextView) rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      return new ActivityPrintMergeSearchBinding((LinearLayout) rootView, activityTitle, btnSearch,
          fieldMbarcode, layoutMain, pullRefreshList, txtDateFrom, txtDateTo, txtTimeFrom,
          txtTimeTo);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/txt_date_to, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
