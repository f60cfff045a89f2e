/*
 * Binds the activity_taishi_check layout into typed final fields: a barcode input, text views,
 * three spinners, save and reset buttons, and a pull-to-refresh list. Both inflate methods funnel
 * into bind. bind looks each view up in a fixed order and names the first missing id in a
 * NullPointerException; otherwise it constructs an instance whose fields never change. The root
 * must be a LinearLayout, because it is both the private root and layoutMain.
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

public final class ActivityTaishiCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * In this binding fieldBarcode is the EditText and fieldScanbarcode is a TextView, the reverse
   * of ActivityTaishiBarcodeSearchBinding. Code shared between the two screens therefore cannot
   * treat the same-named fields alike.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldScanbarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblSupplier;

  /**
   * Found by findViewById like the platform views, so the layout must declare this library class
   * under pull_refresh_list, or the assignment in bind fails.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private, so the only way to obtain an instance is bind, after every lookup has succeeded.
   */
  private ActivityTaishiCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldPartname,
      @NonNull TextView fieldScanbarcode, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea, @NonNull TextView lblSupplier,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldPartname = fieldPartname;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblSupplier = lblSupplier;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerHouse = spinnerHouse;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaishiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaishiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. parent only shapes the
    // LayoutParams, and the branch below does the adding, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_taishi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out leaves id set to the view that was not found; falling through to the return
    // means all fourteen lookups succeeded.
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

      id = R.id.field_scanbarcode;
      TextView fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Uses the root directly instead of a lookup, so id keeps the previous value; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_supplier;
      TextView lblSupplier = rootView.findViewById(id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside layoutMain, so both fields hold one view.
      return new ActivityTaishiCheckBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSave, fieldBarcode, fieldPartname, fieldScanbarcode, fieldTotalpcs, layoutMain,
          lblArea, lblSupplier, pullRefreshList, spinnerArea, spinnerHouse, spinnerSupplier);
    }
    // For example, if spinner_house is absent, every earlier lookup succeeded, and the message
    // carries spinner_house's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
