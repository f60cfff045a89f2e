/*
 * Binds the views of the activity_warehouse_move layout to typed fields: two Buttons, an EditText,
 * two TextViews, a Spinner and a PullToRefreshListView, plus the title. Callers get an instance
 * through an inflate overload, which inflates and then calls bind, or through bind on an existing
 * root. bind checks eight ids in order and throws on the first missing one. The LinearLayout root
 * doubles as layoutMain.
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

public final class ActivityWarehouseMoveBinding implements ViewBinding {
  /**
   * The same view object as layoutMain, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * The sole EditText here; fieldPartname and fieldTotalpcs are TextViews.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Set from the root by a cast inside bind, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerDepotname;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ActivityWarehouseMoveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldPartname,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerDepotname) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldPartname = fieldPartname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerDepotname = spinnerDepotname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params come from no parent.
   */
  @NonNull
  public static ActivityWarehouseMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root itself after inflating with attachToRoot false, which needs parent non-null when
   * attachToParent is true; a bind failure afterwards leaves the view attached.
   */
  @NonNull
  public static ActivityWarehouseMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view with the right id but the wrong class fails with ClassCastException at its assignment,
   * because findViewById is generic.
   */
  @NonNull
  public static ActivityWarehouseMoveBinding bind(@NonNull View rootView) {
    // Breaks out of the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      // Example: if btn_reset resolves but btn_save does not, id holds R.id.btn_save at the break,
      // and the exception reports btn_save.
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // No id change here; a non-LinearLayout root fails with ClassCastException, not the
      // missing-view message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_depotname;
      Spinner spinnerDepotname = rootView.findViewById(id);
      if (spinnerDepotname == null) {
        break missingId;
      }

      return new ActivityWarehouseMoveBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSave, fieldBarcode, fieldPartname, fieldTotalpcs, layoutMain, pullRefreshList,
          spinnerDepotname);
    }
    // Only the first missing id is reported, as its package:type/entry name; lookups after it
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
