/*
 * Gives typed, final access to the views of the activity_peizai_add layout, including an EditText
 * pair, a CheckBox, a Spinner and a PullToRefreshListView. Both inflate methods inflate the layout
 * and pass its root to bind, and bind also accepts a root that was already inflated. bind resolves
 * each required id in turn, so a returned instance never has a null field, and it throws naming
 * the first id that is missing. The root must be a LinearLayout, because rootView and layoutMain
 * both hold that root.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPeizaiAddBinding implements ViewBinding {
  /**
   * Same object as layoutMain; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final TextView activityTitle;

  public final Button btnReset;

  public final CheckBox chkAudit;

  public final TextView fieldArea;

  public final TextView fieldAwbnocount;

  /**
   * Looked up as EditText, so a view under field_bagcount that is only a plain TextView fails its
   * cast in bind.
   */
  public final EditText fieldBagcount;

  public final EditText fieldBarcode;

  public final TextView fieldCostType;

  public final TextView fieldCurrentpcs;

  public final TextView fieldFdest;

  public final TextView fieldIndate;

  public final TextView fieldPass;

  public final TextView fieldPcs;

  public final TextView fieldToarea;

  public final TextView fieldTotalpcs;

  public final TextView fieldUid;

  public final LinearLayout layoutMain;

  /**
   * A view from the handmark pull-to-refresh library; the view under pull_refresh_list must be
   * that class or a subclass for bind's cast to pass.
   */
  public final PullToRefreshListView pullRefreshList;

  public final Spinner spinnerCtype;

  /**
   * Reached only through bind, after every view argument has passed its null check.
   */
  private ActivityPeizaiAddBinding(LinearLayout rootView,
      TextView activityTitle, Button btnReset, CheckBox chkAudit,
      TextView fieldArea, TextView fieldAwbnocount,
      EditText fieldBagcount, EditText fieldBarcode,
      TextView fieldCostType, TextView fieldCurrentpcs,
      TextView fieldFdest, TextView fieldIndate, TextView fieldPass,
      TextView fieldPcs, TextView fieldToarea, TextView fieldTotalpcs,
      TextView fieldUid, LinearLayout layoutMain,
      PullToRefreshListView pullRefreshList, Spinner spinnerCtype) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.chkAudit = chkAudit;
    this.fieldArea = fieldArea;
    this.fieldAwbnocount = fieldAwbnocount;
    this.fieldBagcount = fieldBagcount;
    this.fieldBarcode = fieldBarcode;
    this.fieldCostType = fieldCostType;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldFdest = fieldFdest;
    this.fieldIndate = fieldIndate;
    this.fieldPass = fieldPass;
    this.fieldPcs = fieldPcs;
    this.fieldToarea = fieldToarea;
    this.fieldTotalpcs = fieldTotalpcs;
    this.fieldUid = fieldUid;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCtype = spinnerCtype;
  }

  /**
   * Returns the root as a LinearLayout instead of the View that ViewBinding declares.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching; the root is then not placed in any
   * container.
   */
  public static ActivityPeizaiAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPeizaiAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the parent only supplies layout params here, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_peizai_add, parent, false);
    // The parent must be non-null when attachToParent is true; the root is added before bind, so
    // it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById under the root; a view of the wrong class under a listed
   * id throws ClassCastException at its cast instead of the missing-view exception.
   */
  public static ActivityPeizaiAddBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place when a check breaks out;
      // checks run in order, so only the first missing view is named.
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.chk_audit;
      CheckBox chkAudit = (CheckBox) rootView.findViewById(id);
      if (chkAudit == null) {
        break missingId;
      }

      id = R.id.field_area;
      TextView fieldArea = (TextView) rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_awbnocount;
      TextView fieldAwbnocount = (TextView) rootView.findViewById(id);
      if (fieldAwbnocount == null) {
        break missingId;
      }

      id = R.id.field_bagcount;
      EditText fieldBagcount = (EditText) rootView.findViewById(id);
      if (fieldBagcount == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cost_type;
      TextView fieldCostType = (TextView) rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = (TextView) rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = (TextView) rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = (TextView) rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = (TextView) rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = (TextView) rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = (TextView) rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // Not looked up by id: this is the root cast to LinearLayout, the same view getRoot returns,
      // and a non-LinearLayout root throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_ctype;
      Spinner spinnerCtype = (Spinner) rootView.findViewById(id);
      if (spinnerCtype == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityPeizaiAddBinding((LinearLayout) rootView, activityTitle, btnReset,
          chkAudit, fieldArea, fieldAwbnocount, fieldBagcount, fieldBarcode, fieldCostType,
          fieldCurrentpcs, fieldFdest, fieldIndate, fieldPass, fieldPcs, fieldToarea, fieldTotalpcs,
          fieldUid, layoutMain, pullRefreshList, spinnerCtype);
    }
    // Converts the id left by the failed check into its full resource name, e.g. one ending in
    // id/chk_audit when that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so callers get a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
