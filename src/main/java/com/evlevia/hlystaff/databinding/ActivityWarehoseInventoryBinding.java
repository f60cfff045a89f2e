/*
 * Binds the inventory screen's layout to typed view references. Either inflate overload builds the
 * view tree from R.layout.activity_warehose_inventory and passes its root to bind. bind looks up
 * twenty-one child views in a fixed order and throws if any is absent, so a returned binding never
 * holds a null reference. The root must be a LinearLayout, because bind casts it and stores it
 * both as the private root and as layoutMain. Only bind creates instances, and every field is
 * final, so the set of views is fixed once binding succeeds.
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

import com.evlevia.hlystaff.R;

public final class ActivityWarehoseInventoryBinding implements ViewBinding {
  /**
   * Holds the root cast in bind; the same object is exposed as layoutMain and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as TextView, not Button, so only TextView and View methods are available on it.
   * findViewById returns whatever class the layout declares, so the assignment in bind throws
   * ClassCastException if the view under btn_back is not a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScanOver;

  /**
   * One of only two EditText references, with fieldPnumber. The other field_ views are plain
   * TextViews, so only these two give typed access to editable text.
   */
  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldDanwei;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final EditText fieldPnumber;

  @NonNull
  public final TextView fieldSCbarcode;

  @NonNull
  public final TextView fieldTag;

  @NonNull
  public final TextView fieldType;

  @NonNull
  public final TextView fieldVolume;

  @NonNull
  public final TextView fieldWeight;

  /**
   * Not a separate child: bind assigns the cast root itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblDepotname;

  @NonNull
  public final Spinner spinnerHouse;

  /**
   * Private, so bind is the only way in. By the time this runs, bind has null-checked every view
   * argument, which is what keeps the NonNull annotations true.
   */
  private ActivityWarehoseInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnClear,
      @NonNull Button btnSave, @NonNull Button btnScanOver, @NonNull EditText fieldBarcode,
      @NonNull TextView fieldBatch, @NonNull TextView fieldCurrentpcs,
      @NonNull TextView fieldDanwei, @NonNull TextView fieldModel, @NonNull TextView fieldName,
      @NonNull TextView fieldNumber, @NonNull TextView fieldPartname, @NonNull EditText fieldPnumber,
      @NonNull TextView fieldSCbarcode, @NonNull TextView fieldTag, @NonNull TextView fieldType,
      @NonNull TextView fieldVolume, @NonNull TextView fieldWeight,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblDepotname,
      @NonNull Spinner spinnerHouse) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnScanOver = btnScanOver;
    this.fieldBarcode = fieldBarcode;
    this.fieldBatch = fieldBatch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDanwei = fieldDanwei;
    this.fieldModel = fieldModel;
    this.fieldName = fieldName;
    this.fieldNumber = fieldNumber;
    this.fieldPartname = fieldPartname;
    this.fieldPnumber = fieldPnumber;
    this.fieldSCbarcode = fieldSCbarcode;
    this.fieldTag = fieldTag;
    this.fieldType = fieldType;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.layoutMain = layoutMain;
    this.lblDepotname = lblDepotname;
    this.spinnerHouse = spinnerHouse;
  }

  /**
   * Returns the LinearLayout that bind received, which is identical to layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root's layout_ attributes have no container to generate
   * LayoutParams from.
   */
  @NonNull
  public static ActivityWarehoseInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityWarehoseInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: with false, inflate returns the layout's own root while still
    // using parent for its LayoutParams. Passing true would return parent instead, and bind would
    // then search and cast the wrong view, so attaching is done as a separate step.
    View root = inflater.inflate(R.layout.activity_warehose_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and all its descendants, so any view whose subtree holds
   * the required ids is accepted. The root must also be a LinearLayout, or the cast before the
   * lblDepotname lookup throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityWarehoseInventoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that lookup's resource, so
    // the code after the block can name the absent view; reaching the return skips the throw. If
    // both field_batch and field_weight are missing, the break happens at field_batch, and
    // field_weight is never searched.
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

      id = R.id.btn_Clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_ScanOver;
      Button btnScanOver = rootView.findViewById(id);
      if (btnScanOver == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_danwei;
      TextView fieldDanwei = rootView.findViewById(id);
      if (fieldDanwei == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = rootView.findViewById(id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_number;
      TextView fieldNumber = rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_Pnumber;
      EditText fieldPnumber = rootView.findViewById(id);
      if (fieldPnumber == null) {
        break missingId;
      }

      id = R.id.field_SCbarcode;
      TextView fieldSCbarcode = rootView.findViewById(id);
      if (fieldSCbarcode == null) {
        break missingId;
      }

      id = R.id.field_Tag;
      TextView fieldTag = rootView.findViewById(id);
      if (fieldTag == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = rootView.findViewById(id);
      if (fieldType == null) {
        break missingId;
      }

      id = R.id.field_volume;
      TextView fieldVolume = rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      // Runs before lblDepotname is looked up, so a root that is not a LinearLayout fails here
      // even when the later views exist. No null check is needed because the root is already in
      // hand.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_depotname;
      TextView lblDepotname = rootView.findViewById(id);
      if (lblDepotname == null) {
        break missingId;
      }

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      return new ActivityWarehoseInventoryBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnClear, btnSave, btnScanOver, fieldBarcode, fieldBatch, fieldCurrentpcs, fieldDanwei,
          fieldModel, fieldName, fieldNumber, fieldPartname, fieldPnumber, fieldSCbarcode, fieldTag,
          fieldType, fieldVolume, fieldWeight, layoutMain, lblDepotname, spinnerHouse);
    }
    // getResourceName gives "package:type/entry", e.g. "Missing required view with ID:
    // com.evlevia.hlystaff:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so neither inflate nor bind ever hands out a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
