/*
 * Gives the activity_peizai_outsource layout a typed field for each widget so callers need no
 * lookups of their own. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up each child by ID, throws at the first one missing, and otherwise hands all
 * of them to the private constructor. A built binding therefore holds a non-null reference in
 * every field, and its root must be a LinearLayout because bind casts it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPeizaiOutsourceBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type is narrowed from the interface's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CheckBox chkAudit;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbnocount;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPcs;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final TextView fieldUid;

  /**
   * This field is not looked up by ID: bind stores the root itself here, so layoutMain and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerCtype;

  /**
   * Private, so bind is the only place instances are created, and it passes a checked non-null
   * view for every argument.
   */
  private ActivityPeizaiOutsourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull CheckBox chkAudit,
      @NonNull TextView fieldArea, @NonNull TextView fieldAwbnocount, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldCostType, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldIndate, @NonNull TextView fieldPass,
      @NonNull TextView fieldPcs, @NonNull TextView fieldToarea, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldUid, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerCtype) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.chkAudit = chkAudit;
    this.fieldArea = fieldArea;
    this.fieldAwbnocount = fieldAwbnocount;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeizaiOutsourceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build layout params from, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeizaiOutsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // is always false, so the inflater returns the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_peizai_outsource, parent, false);
    // When attachToParent is true, the parent must not be null despite its annotation, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeizaiOutsourceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run in a fixed order, and the generic findViewById casts each result to the local's
    // type. A view with the right ID but the wrong class fails with ClassCastException instead of
    // the message below.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      // Example: if activity_title is present but btn_reset is not, id still holds R.id.btn_reset
      // when the break runs, so btn_reset is reported and later IDs are never checked.
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.chk_audit;
      CheckBox chkAudit = rootView.findViewById(id);
      if (chkAudit == null) {
        break missingId;
      }

      id = R.id.field_area;
      TextView fieldArea = rootView.findViewById(id);
      if (fieldArea == null) {
        break missingId;
      }

      id = R.id.field_awbnocount;
      TextView fieldAwbnocount = rootView.findViewById(id);
      if (fieldAwbnocount == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_cost_type;
      TextView fieldCostType = rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      TextView fieldPcs = rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // A direct cast of the root; if the layout's root is not a LinearLayout, this throws before
      // the remaining lookups.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_ctype;
      Spinner spinnerCtype = rootView.findViewById(id);
      if (spinnerCtype == null) {
        break missingId;
      }

      return new ActivityPeizaiOutsourceBinding((LinearLayout) rootView, activityTitle, btnReset,
          chkAudit, fieldArea, fieldAwbnocount, fieldBarcode, fieldCostType, fieldCurrentpcs,
          fieldFdest, fieldIndate, fieldPass, fieldPcs, fieldToarea, fieldTotalpcs, fieldUid,
          layoutMain, pullRefreshList, spinnerCtype);
    }
    // Reached only after a break. getResourceName turns the int ID into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
