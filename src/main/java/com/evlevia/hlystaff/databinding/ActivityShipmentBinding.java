/*
 * Holds typed references to the views of the activity_shipment layout, so callers use fields
 * instead of repeated ID lookups. Either inflate method builds the tree and passes its root to
 * bind, and bind can also be handed a tree inflated elsewhere. bind looks up each required child,
 * stops at the first one absent and throws with that view's resource name, so a binding exists
 * only when every view was found. The root must be a LinearLayout, since getRoot and layoutMain
 * both return it cast to that type.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityShipmentBinding implements ViewBinding {
  /**
   * Same object as layoutMain, since bind casts the one root view for both fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final EditText fieldScanbarcode00;

  @NonNull
  public final TextView fieldScantxt;

  @NonNull
  public final TextView fieldScantxt0;

  /**
   * Not found by ID: it is the root view itself, so it and getRoot always return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final RadioButton rdoTypeDelete;

  @NonNull
  public final RadioButton rdoTypePrint;

  @NonNull
  public final RadioButton rdoTypeReprint;

  @NonNull
  public final RadioButton rdoTypeScan;

  @NonNull
  public final Button save;

  @NonNull
  public final Spinner spinnerHous00;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityShipmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView fieldBarcode, @NonNull EditText fieldScanbarcode,
      @NonNull EditText fieldScanbarcode00, @NonNull TextView fieldScantxt,
      @NonNull TextView fieldScantxt0, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull RadioButton rdoTypeDelete,
      @NonNull RadioButton rdoTypePrint, @NonNull RadioButton rdoTypeReprint,
      @NonNull RadioButton rdoTypeScan, @NonNull Button save, @NonNull Spinner spinnerHous00,
      @NonNull Spinner spinnerHouse, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fieldBarcode = fieldBarcode;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanbarcode00 = fieldScanbarcode00;
    this.fieldScantxt = fieldScantxt;
    this.fieldScantxt0 = fieldScantxt0;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoTypeDelete = rdoTypeDelete;
    this.rdoTypePrint = rdoTypePrint;
    this.rdoTypeReprint = rdoTypeReprint;
    this.rdoTypeScan = rdoTypeScan;
    this.save = save;
    this.spinnerHous00 = spinnerHous00;
    this.spinnerHouse = spinnerHouse;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that suit it even when not attaching;
   * attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ActivityShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in the fixed order below and returns a binding only when none of the lookups
   * is null.
   */
  @NonNull
  public static ActivityShipmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so at a break it holds the one that failed. For
    // example, if btn_back through field_scanbarcode00 are found but field_scantxt is not, the
    // break leaves R.id.field_scantxt in id and the message names that view.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode00;
      EditText fieldScanbarcode00 = rootView.findViewById(id);
      if (fieldScanbarcode00 == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      id = R.id.field_scantxt0;
      TextView fieldScantxt0 = rootView.findViewById(id);
      if (fieldScantxt0 == null) {
        break missingId;
      }

      // Casts the root with no lookup, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_type_delete;
      RadioButton rdoTypeDelete = rootView.findViewById(id);
      if (rdoTypeDelete == null) {
        break missingId;
      }

      id = R.id.rdo_type_print;
      RadioButton rdoTypePrint = rootView.findViewById(id);
      if (rdoTypePrint == null) {
        break missingId;
      }

      id = R.id.rdo_type_reprint;
      RadioButton rdoTypeReprint = rootView.findViewById(id);
      if (rdoTypeReprint == null) {
        break missingId;
      }

      id = R.id.rdo_type_scan;
      RadioButton rdoTypeScan = rootView.findViewById(id);
      if (rdoTypeScan == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spinner_hous00;
      Spinner spinnerHous00 = rootView.findViewById(id);
      if (spinnerHous00 == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityShipmentBinding((LinearLayout) rootView, btnBack, fieldBarcode,
          fieldScanbarcode, fieldScanbarcode00, fieldScantxt, fieldScantxt0, layoutMain, lineCenter,
          rdoTypeDelete, rdoTypePrint, rdoTypeReprint, rdoTypeScan, save, spinnerHous00,
          spinnerHouse, title);
    }
    // Reached only by a break; getResourceName turns the int ID into package:type/entry form for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
