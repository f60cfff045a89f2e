/*
 * Gives typed, final access to the views of the activity_peizai layout: buttons, a RadioGroup with
 * two RadioButtons, four Spinners with their labels, date and time text views and a
 * PullToRefreshListView. The inflate methods inflate the layout and pass the root to bind, which
 * can also be called on a root the caller inflated. bind finds each required id in a fixed order
 * and returns an instance only when all are present, otherwise throwing with the first missing
 * id's name. rootView and layoutMain both hold the root, which must be a LinearLayout.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPeizaiBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot and also stored as layoutMain.
   */
  private final LinearLayout rootView;

  public final TextView activityTitle;

  public final Button btnAdd;

  public final Button btnSearch;

  /**
   * Looked up separately from rdoType1 and rdoType2; bind does not check that those buttons sit
   * inside this group.
   */
  public final RadioGroup groupTypes;

  public final LinearLayout layoutMain;

  public final TextView lblCosttype;

  public final TextView lblFdest;

  public final TextView lblPassget;

  public final TextView lblToarea;

  /**
   * Must be the handmark PullToRefreshListView class or a subclass, or the cast in bind fails.
   */
  public final PullToRefreshListView pullRefreshList;

  public final RadioButton rdoType1;

  public final RadioButton rdoType2;

  public final Spinner spinnerCosttype;

  public final Spinner spinnerFdest;

  public final Spinner spinnerPassget;

  public final Spinner spinnerToarea;

  public final TextView txtDateFrom;

  public final TextView txtDateTo;

  public final TextView txtTimeFrom;

  public final TextView txtTimeTo;

  /**
   * Only bind calls this, and only after every view argument passed its null check, so no public
   * field is null.
   */
  private ActivityPeizaiBinding(LinearLayout rootView, TextView activityTitle,
      Button btnAdd, Button btnSearch, RadioGroup groupTypes,
      LinearLayout layoutMain, TextView lblCosttype, TextView lblFdest,
      TextView lblPassget, TextView lblToarea,
      PullToRefreshListView pullRefreshList, RadioButton rdoType1,
      RadioButton rdoType2, Spinner spinnerCosttype, Spinner spinnerFdest,
      Spinner spinnerPassget, Spinner spinnerToarea, TextView txtDateFrom,
      TextView txtDateTo, TextView txtTimeFrom, TextView txtTimeTo) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.groupTypes = groupTypes;
    this.layoutMain = layoutMain;
    this.lblCosttype = lblCosttype;
    this.lblFdest = lblFdest;
    this.lblPassget = lblPassget;
    this.lblToarea = lblToarea;
    this.pullRefreshList = pullRefreshList;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.spinnerCosttype = spinnerCosttype;
    this.spinnerFdest = spinnerFdest;
    this.spinnerPassget = spinnerPassget;
    this.spinnerToarea = spinnerToarea;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without
   * casting.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflated root is not placed in any
   * container.
   */
  public static ActivityPeizaiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPeizaiBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is always false here and is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_peizai, parent, false);
    // With attachToParent true the parent must be non-null; the root is added before bind checks
    // its children, so a failing bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants; a view of a different class under
   * one of these ids throws ClassCastException at its cast.
   */
  public static ActivityPeizaiBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    // Each failed check breaks to the throw after this block, and the return at its end runs only
    // if no check broke out.
    missingId: {
      // id is set before each lookup so it still names the failing view after a break; since
      // lookups run in order, only the first absent view is reported.
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.group_types;
      RadioGroup groupTypes = (RadioGroup) rootView.findViewById(id);
      if (groupTypes == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so layoutMain and getRoot() are the same
      // view; a non-LinearLayout root throws ClassCastException here before the later lookups.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_costtype;
      TextView lblCosttype = (TextView) rootView.findViewById(id);
      if (lblCosttype == null) {
        break missingId;
      }

      id = R.id.lbl_fdest;
      TextView lblFdest = (TextView) rootView.findViewById(id);
      if (lblFdest == null) {
        break missingId;
      }

      id = R.id.lbl_passget;
      TextView lblPassget = (TextView) rootView.findViewById(id);
      if (lblPassget == null) {
        break missingId;
      }

      id = R.id.lbl_toarea;
      TextView lblToarea = (TextView) rootView.findViewById(id);
      if (lblToarea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Found from the root like every other view, not from groupTypes.
      id = R.id.rdo_type_1;
      RadioButton rdoType1 = (RadioButton) rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type_2;
      RadioButton rdoType2 = (RadioButton) rootView.findViewById(id);
      if (rdoType2 == null) {
        break missingId;
      }

      id = R.id.spinner_costtype;
      Spinner spinnerCosttype = (Spinner) rootView.findViewById(id);
      if (spinnerCosttype == null) {
        break missingId;
      }

      id = R.id.spinner_fdest;
      Spinner spinnerFdest = (Spinner) rootView.findViewById(id);
      if (spinnerFdest == null) {
        break missingId;
      }

      id = R.id.spinner_passget;
      Spinner spinnerPassget = (Spinner) rootView.findViewById(id);
      if (spinnerPassget == null) {
        break missingId;
      }

      id = R.id.spinner_toarea;
      Spinner spinnerToarea = (Spinner) rootView.findViewById(id);
      if (spinnerToarea == null) {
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

      id = R.id.txt_time_to;
      TextView txtTimeTo = (TextView) rootView.findViewById(id);
      if (txtTimeTo == null) {
        break missingId;
      }

      // The root is cast again for rootView; it passed the same cast above, so this cannot fail.
      return new ActivityPeizaiBinding((LinearLayout) rootView, activityTitle, btnAdd, btnSearch,
          groupTypes, layoutMain, lblCosttype, lblFdest, lblPassget, lblToarea, pullRefreshList,
          rdoType1, rdoType2, spinnerCosttype, spinnerFdest, spinnerPassget, spinnerToarea,
          txtDateFrom, txtDateTo, txtTimeFrom, txtTimeTo);
    }
    // Turns the failing id into its full resource name, so an absent spinner_fdest gives a message
    // ending in id/spinner_fdest.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
