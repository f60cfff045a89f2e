/*
 * Binds the stock check screen's layout (R.layout.activity_warehouse_stockcheck) to typed
 * references for its title, read button, barcode field and label, total counter and
 * pull-to-refresh list. The inflate overloads build the tree and pass its top view to bind. bind
 * finds each required view by id, builds the object only when none is missing, and otherwise
 * throws with the name of the first id it could not find.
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

public final class ActivityWarehouseStockcheckBinding implements ViewBinding {
  /**
   * This is the same object that bind stores in layoutMain. getRoot exposes it as the view for the
   * whole screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblBarcode;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so every instance comes from bind after all seven child lookups have succeeded.
   */
  private ActivityWarehouseStockcheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnRead, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblBarcode, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnRead = btnRead;
    this.fieldBarcode = fieldBarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblBarcode = lblBarcode;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned root is neither attached nor given a container's layout params.
   */
  @NonNull
  public static ActivityWarehouseStockcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseStockcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below because LayoutInflater returns the parent, not the new
    // view, when told to attach. bind needs the new view itself.
    View root = inflater.inflate(R.layout.activity_warehouse_stockcheck, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseStockcheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a null result ends the block, id is exactly the one
    // that failed. For example, if btn_read is absent, the message names btn_read and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // layoutMain is the root itself, cast rather than searched. A root that is not a
      // LinearLayout makes this cast throw ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_barcode;
      TextView lblBarcode = rootView.findViewById(id);
      if (lblBarcode == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new ActivityWarehouseStockcheckBinding((LinearLayout) rootView, activityTitle, btnRead,
          fieldBarcode, fieldTotalpcs, layoutMain, lblBarcode, pullRefreshList);
    }
    // Converts the failing integer id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
