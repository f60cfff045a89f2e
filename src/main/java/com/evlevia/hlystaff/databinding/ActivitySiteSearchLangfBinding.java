/*
 * Holds typed references to the views of the activity_site_search_langf layout: the search button,
 * the two spinners with their labels, the date and time fields, the title and the pull-to-refresh
 * list. Unlike ActivitySiteSearchBinding, it has no email or upload controls. Both inflate
 * overloads inflate the layout and end in bind, which finds each view by id in a fixed order and
 * throws at the first absent one, naming its resource. layoutMain is the root itself, cast rather
 * than looked up.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivitySiteSearchLangfBinding implements ViewBinding {
  /**
   * Same object as layoutMain, since bind passes the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblCa;

  @NonNull
  public final TextView lblCtype;

  /**
   * Must be the pull-to-refresh library's list class in the layout. Another view type under that
   * id makes bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerCa;

  @NonNull
  public final Spinner spinnerCtype;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  private ActivitySiteSearchLangfBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblCa, @NonNull TextView lblCtype,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerCa,
      @NonNull Spinner spinnerCtype, @NonNull TextView title, @NonNull TextView txtDateFrom,
      @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.layoutMain = layoutMain;
    this.lblCa = lblCa;
    this.lblCtype = lblCtype;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCa = spinnerCa;
    this.spinnerCtype = spinnerCtype;
    this.title = title;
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
  public static ActivitySiteSearchLangfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteSearchLangfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's root. A given parent only
    // supplies layout params until the root is added below.
    View root = inflater.inflate(R.layout.activity_site_search_langf, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteSearchLangfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break from any lookup skips the return and reaches the throw with id set to the view just
    // tried, for example R.id.lbl_ctype when only that label is absent.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // Cast without a lookup, so no id is set. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_ca;
      TextView lblCa = rootView.findViewById(id);
      if (lblCa == null) {
        break missingId;
      }

      id = R.id.lbl_ctype;
      TextView lblCtype = rootView.findViewById(id);
      if (lblCtype == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_ca;
      Spinner spinnerCa = rootView.findViewById(id);
      if (spinnerCa == null) {
        break missingId;
      }

      id = R.id.spinner_ctype;
      Spinner spinnerCtype = rootView.findViewById(id);
      if (spinnerCtype == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_time_from;
      TextView txtTimeFrom = rootView.findViewById(id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txt_time_to;
      TextView txtTimeTo = rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      return new ActivitySiteSearchLangfBinding((LinearLayout) rootView, btnSearch, layoutMain,
          lblCa, lblCtype, pullRefreshList, spinnerCa, spinnerCtype, title, txtDateFrom, txtDateTo,
          txtTimeFrom, txtTimeTo);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
