/*
 * Wraps the activity_awbgoodlist layout, exposing its title, back control, three info text fields
 * and a pull-to-refresh list as typed fields. inflate builds the view tree and passes its root to
 * bind. bind checks the views in declaration order, aliases the root as layoutMain, and constructs
 * the instance only when every lookup succeeds.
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

public final class ActivityAwbgoodlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as TextView here, so the layout's btn_back must be a TextView or a subclass of it; a
   * different widget type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  private ActivityAwbgoodlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldQty, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldAwbno = fieldAwbno;
    this.fieldQty = fieldQty;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwbgoodlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwbgoodlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive the root's layout
    // parameters from it without adding it. The one-argument inflate passes null, so those
    // parameters are not resolved against any parent.
    View root = inflater.inflate(R.layout.activity_awbgoodlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwbgoodlistBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by its ID.
    int id;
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

      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = rootView.findViewById(id);
      // For example, if field_qty is absent, the three earlier lookups succeed and id is left at
      // R.id.field_qty. The break then skips field_totalpcs and pull_refresh_list and jumps to the
      // error path.
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      // Both rootView and layoutMain receive the same LinearLayout object.
      return new ActivityAwbgoodlistBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldAwbno, fieldQty, fieldTotalpcs, layoutMain, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
