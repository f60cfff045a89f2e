/*
 * Binds the activity_peizai_commit layout, whose LinearLayout root holds ten TextViews, a Button,
 * an EditText, four Spinners and a PullToRefreshListView. inflate creates the tree and passes the
 * root to bind. bind resolves seventeen of the eighteen public fields by ID in a fixed order,
 * casts the root for the eighteenth, and builds the binding only when all lookups succeed. As a
 * result every public field of a returned instance is non-null, and a missing view fails at bind
 * time rather than at first use.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPeizaiCommitBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); layoutMain holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText fieldBarcode;

  /**
   * Never looked up by ID; bind assigns the root view cast to LinearLayout, so this equals
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblCosttype;

  @NonNull
  public final TextView lblFdest;

  @NonNull
  public final TextView lblPassget;

  @NonNull
  public final TextView lblToarea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * The four Spinners are bound as plain views; their adapters and selection listeners are not set
   * here.
   */
  @NonNull
  public final Spinner spinnerCosttype;

  @NonNull
  public final Spinner spinnerFdest;

  @NonNull
  public final Spinner spinnerPassget;

  @NonNull
  public final Spinner spinnerToarea;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTimeFrom;

  @NonNull
  public final TextView txtTimeTo;

  /**
   * Private: only bind constructs instances, after checking each argument for null.
   */
  private ActivityPeizaiCommitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSearch,
      @NonNull EditText fieldBarcode, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblCosttype, @NonNull TextView lblFdest, @NonNull TextView lblPassget,
      @NonNull TextView lblToarea, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerCosttype, @NonNull Spinner spinnerFdest,
      @NonNull Spinner spinnerPassget, @NonNull Spinner spinnerToarea,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtTimeFrom,
      @NonNull TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.fieldBarcode = fieldBarcode;
    this.layoutMain = layoutMain;
    this.lblCosttype = lblCosttype;
    this.lblFdest = lblFdest;
    this.lblPassget = lblPassget;
    this.lblToarea = lblToarea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCosttype = spinnerCosttype;
    this.spinnerFdest = spinnerFdest;
    this.spinnerPassget = spinnerPassget;
    this.spinnerToarea = spinnerToarea;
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
  public static ActivityPeizaiCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no LayoutParams from a parent and
    // must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeizaiCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching through the inflater would make it
    // return the parent, so the root is added below instead.
    View root = inflater.inflate(R.layout.activity_peizai_commit, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeizaiCommitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the error below.
    int id;
    // Each lookup stores its ID in id first, so the value left after a break names the view that
    // was not found.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // The root is cast after only four lookups, so a root that is not a LinearLayout fails with
      // ClassCastException before the labels, spinners and time fields are checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_costtype;
      TextView lblCosttype = rootView.findViewById(id);
      if (lblCosttype == null) {
        break missingId;
      }

      id = R.id.lbl_fdest;
      TextView lblFdest = rootView.findViewById(id);
      if (lblFdest == null) {
        break missingId;
      }

      id = R.id.lbl_passget;
      TextView lblPassget = rootView.findViewById(id);
      if (lblPassget == null) {
        break missingId;
      }

      id = R.id.lbl_toarea;
      TextView lblToarea = rootView.findViewById(id);
      if (lblToarea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_costtype;
      Spinner spinnerCosttype = rootView.findViewById(id);
      if (spinnerCosttype == null) {
        break missingId;
      }

      id = R.id.spinner_fdest;
      Spinner spinnerFdest = rootView.findViewById(id);
      if (spinnerFdest == null) {
        break missingId;
      }

      id = R.id.spinner_passget;
      Spinner spinnerPassget = rootView.findViewById(id);
      if (spinnerPassget == null) {
        break missingId;
      }

      id = R.id.spinner_toarea;
      Spinner spinnerToarea = rootView.findViewById(id);
      if (spinnerToarea == null) {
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

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivityPeizaiCommitBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSearch, fieldBarcode, layoutMain, lblCosttype, lblFdest, lblPassget, lblToarea,
          pullRefreshList, spinnerCosttype, spinnerFdest, spinnerPassget, spinnerToarea,
          txtDateFrom, txtDateTo, txtTimeFrom, txtTimeTo);
    }
    // Example: with txt_time_to absent, id is R.id.txt_time_to, getResourceName returns a name
    // shaped like package:id/txt_time_to, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
