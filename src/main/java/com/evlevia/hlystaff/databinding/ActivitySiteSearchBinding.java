/*
 * Holds typed references to the views of the activity_site_search layout, so an activity can reach
 * its buttons, spinners, date and time fields and pull-to-refresh list without its own lookups.
 * Both inflate overloads inflate that layout and hand the root to bind. Callers that already have
 * an inflated root call bind directly. bind resolves each required view by id in a fixed order and
 * stops at the first one absent, throwing with that id's resource name. layoutMain is not looked
 * up but is the root itself, so it and getRoot() return the same LinearLayout.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivitySiteSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind sets it and layoutMain from the same root view, so the two are one
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final CheckBox chkUpload;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblCa;

  @NonNull
  public final TextView lblCtype;

  /**
   * The view with id pull_refresh_list must be this library class. If it is another type, the
   * assignment in bind fails with ClassCastException rather than the missing-view error.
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

  /**
   * Private, so instances come only from bind, which passes each view only after its null check.
   */
  private ActivitySiteSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmail,
      @NonNull Button btnSearch, @NonNull Button btnUpload, @NonNull CheckBox chkUpload,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblCa, @NonNull TextView lblCtype,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerCa,
      @NonNull Spinner spinnerCtype, @NonNull TextView title, @NonNull TextView txtDateFrom,
      @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom, @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnSearch = btnSearch;
    this.btnUpload = btnUpload;
    this.chkUpload = chkUpload;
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
  public static ActivitySiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. A given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_site_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Every break leaves this block early and lands on the throw below, with id still holding the
    // id just tried. For example, if btn_upload is absent, id is R.id.btn_upload and the two
    // buttons already found are dropped.
    missingId: {
      id = R.id.btn_email;
      Button btnEmail = rootView.findViewById(id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.chk_upload;
      CheckBox chkUpload = rootView.findViewById(id);
      if (chkUpload == null) {
        break missingId;
      }

      // No id is recorded because the root cannot be missing. If the root is not a LinearLayout,
      // this cast throws ClassCastException instead.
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

      return new ActivitySiteSearchBinding((LinearLayout) rootView, btnEmail, btnSearch, btnUpload,
          chkUpload, layoutMain, lblCa, lblCtype, pullRefreshList, spinnerCa, spinnerCtype, title,
          txtDateFrom, txtDateTo, txtTimeFrom, txtTimeTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the missing one never run, so a layout lacking several views reports only the
    // first in this order per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
