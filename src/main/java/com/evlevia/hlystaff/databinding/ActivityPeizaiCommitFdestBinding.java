/*
 * Binds the activity_peizai_commit_fdest layout, a LinearLayout root containing thirteen
 * TextViews, a save Button and a PullToRefreshListView. Both inflate overloads create the tree and
 * delegate to bind. bind resolves fifteen views by ID, casts the root for layoutMain, and
 * constructs the binding only after every lookup succeeds. Each returned instance therefore holds
 * non-null, final references into one view tree, and a layout missing any of these IDs fails at
 * bind time.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPeizaiCommitFdestBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot() and repeated as layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldArea;

  @NonNull
  public final TextView fieldAwbnocount;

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
   * The same object as rootView, because bind fills it by casting the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so construction happens only in bind after all seventeen arguments are known
   * non-null.
   */
  private ActivityPeizaiCommitFdestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull TextView fieldArea, @NonNull TextView fieldAwbnocount,
      @NonNull TextView fieldCostType, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldFdest, @NonNull TextView fieldIndate, @NonNull TextView fieldPass,
      @NonNull TextView fieldPcs, @NonNull TextView fieldToarea, @NonNull TextView fieldTotalpcs,
      @NonNull TextView fieldUid, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldArea = fieldArea;
    this.fieldAwbnocount = fieldAwbnocount;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeizaiCommitFdestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent LayoutParams are applied to the root, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeizaiCommitFdestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns this layout's root, which bind needs;
    // inflating with attach true would return the parent.
    View root = inflater.inflate(R.layout.activity_peizai_commit_fdest, parent, false);
    // Needs a non-null parent; a null parent with true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeizaiCommitFdestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the error below.
    int id;
    // The order here decides which missing view is reported: id is set before each lookup, and the
    // first null breaks out with that ID still in id.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      // The root is cast only after fourteen lookups, so a non-LinearLayout root passes those
      // checks and then throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups found their views.
      return new ActivityPeizaiCommitFdestBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, fieldArea, fieldAwbnocount, fieldCostType, fieldCurrentpcs, fieldFdest,
          fieldIndate, fieldPass, fieldPcs, fieldToarea, fieldTotalpcs, fieldUid, layoutMain,
          pullRefreshList);
    }
    // Example: if field_indate is absent, id still holds R.id.field_indate, getResourceName gives
    // a name like package:id/field_indate, and the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
