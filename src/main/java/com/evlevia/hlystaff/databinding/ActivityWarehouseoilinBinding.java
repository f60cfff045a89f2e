/*
 * Maps the views of R.layout.activity_warehouseoilin onto typed final fields: an editable barcode
 * field, save and back controls, two spinners, a group of label TextViews and a pull-to-refresh
 * list. Callers get a binding from either inflate overload, or from bind on an existing tree. The
 * inflate path always finishes in bind, which verifies each id before the private constructor
 * runs. This layout has no LoadingView among its required views.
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

/**
 * Field names mirror the layout ids in camel case, for example lbl_sc1 becomes lblSc1, and bind
 * looks them up in declaration order.
 */
public final class ActivityWarehouseoilinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  /**
   * Declared as EditText rather than TextView, so callers can read and edit its text through the
   * EditText API.
   */
  @NonNull
  public final EditText fieldBarcode;

  /**
   * Not a child: this is the root LinearLayout again, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblBatch;

  @NonNull
  public final TextView lblOrder;

  @NonNull
  public final TextView lblSc;

  @NonNull
  public final TextView lblSc1;

  @NonNull
  public final TextView lblScan;

  @NonNull
  public final TextView lblUid;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerUid;

  /**
   * Receives views that bind, its only caller, has already checked for null.
   */
  private ActivityWarehouseoilinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull TextView lblBatch, @NonNull TextView lblOrder, @NonNull TextView lblSc,
      @NonNull TextView lblSc1, @NonNull TextView lblScan, @NonNull TextView lblUid,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerUid) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblBatch = lblBatch;
    this.lblOrder = lblOrder;
    this.lblSc = lblSc;
    this.lblSc1 = lblSc1;
    this.lblScan = lblScan;
    this.lblUid = lblUid;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerUid = spinnerUid;
  }

  /**
   * Returns the root exactly as bind received it; the binding never replaces it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes from the XML are not turned into layout
   * params until a container adds it.
   */
  @NonNull
  public static ActivityWarehouseoilinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseoilinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so the inflater can generate layout
    // params for the root from it.
    View root = inflater.inflate(R.layout.activity_warehouseoilin, parent, false);
    if (attachToParent) {
      // Done explicitly so that the returned root stays the layout root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups, each followed by a null check. The order decides which id is reported
   * when several are absent: with both lbl_batch and spinner_uid gone, only lbl_batch is named.
   */
  @NonNull
  public static ActivityWarehouseoilinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = (EditText) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // The root itself is used here. A root of another type throws ClassCastException at this
      // point, after the barcode lookup has succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = (TextView) rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_batch;
      TextView lblBatch = (TextView) rootView.findViewById(id);
      if (lblBatch == null) {
        break missingId;
      }

      id = R.id.lbl_order;
      TextView lblOrder = (TextView) rootView.findViewById(id);
      if (lblOrder == null) {
        break missingId;
      }

      id = R.id.lbl_sc;
      TextView lblSc = (TextView) rootView.findViewById(id);
      if (lblSc == null) {
        break missingId;
      }

      id = R.id.lbl_sc1;
      TextView lblSc1 = (TextView) rootView.findViewById(id);
      if (lblSc1 == null) {
        break missingId;
      }

      id = R.id.lbl_scan;
      TextView lblScan = (TextView) rootView.findViewById(id);
      if (lblScan == null) {
        break missingId;
      }

      id = R.id.lbl_uid;
      TextView lblUid = (TextView) rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = (Spinner) rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_uid;
      Spinner spinnerUid = (Spinner) rootView.findViewById(id);
      if (spinnerUid == null) {
        break missingId;
      }

      // Every lookup returned a view, so the constructor gets fourteen non-null children plus the
      // root twice, as rootView and as layoutMain.
      return new ActivityWarehouseoilinBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, fieldBarcode, layoutMain, lblArea, lblBatch, lblOrder, lblSc, lblSc1, lblScan,
          lblUid, pullRefreshList, spinnerArea, spinnerUid);
    }
    // Resolves the id left by the failed lookup into a readable name ending in, for example,
    // ":id/spinner_uid".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id; correcting the layout may then expose the next
    // absent view on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
