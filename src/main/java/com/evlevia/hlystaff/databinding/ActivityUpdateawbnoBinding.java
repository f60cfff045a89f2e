/*
 * Binds the views of the activity_updateawbno layout to typed final fields. Either inflate
 * overload inflates the layout and calls bind, or a caller binds an existing tree directly. bind
 * searches seventeen ids in a fixed order, uses the root itself as layoutMain, and stops at the
 * first id with no view, throwing a NullPointerException that names it. Unlike the root-based
 * layoutMain, lineCenter is a separate LinearLayout found by id. Every field of a returned
 * instance is non-null, and getRoot returns the root.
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

import com.evlevia.hlystaff.R;

public final class ActivityUpdateawbnoBinding implements ViewBinding {
  /**
   * Same view as layoutMain; bind passes the one root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView fieldAddress;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldDang;

  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldOther;

  @NonNull
  public final EditText fieldPcs;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScantxt;

  @NonNull
  public final TextView fieldWeight;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView line5;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  /**
   * Private and called only by bind, after each view has passed its null check.
   */
  private ActivityUpdateawbnoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull TextView fieldAddress,
      @NonNull TextView fieldBarcode, @NonNull TextView fieldDang, @NonNull TextView fieldFdep,
      @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid, @NonNull TextView fieldOther,
      @NonNull EditText fieldPcs, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScantxt, @NonNull TextView fieldWeight,
      @NonNull LinearLayout layoutMain, @NonNull TextView line5,
      @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldAddress = fieldAddress;
    this.fieldBarcode = fieldBarcode;
    this.fieldDang = fieldDang;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldOther = fieldOther;
    this.fieldPcs = fieldPcs;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScantxt = fieldScantxt;
    this.fieldWeight = fieldWeight;
    this.layoutMain = layoutMain;
    this.line5 = line5;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached for the caller to add.
   */
  @NonNull
  public static ActivityUpdateawbnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateawbnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater fit the root's layout parameters to it;
    // attaching is done just after, by hand.
    View root = inflater.inflate(R.layout.activity_updateawbno, parent, false);
    // When this is true, parent must be non-null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateawbnoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so the id left after a break is the first view found missing.
    // With only field_pcs absent, the ten lookups before it succeed and the message names
    // field_pcs.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Cast to TextView, so a Button or any other TextView subclass under this id also passes; a
      // view of another type throws ClassCastException.
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_address;
      TextView fieldAddress = (TextView) rootView.findViewById(id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      // Typed as a TextView here, while field_scanbarcode below must be an EditText; each cast has
      // to keep matching the view type the layout declares for that id.
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_dang;
      TextView fieldDang = (TextView) rootView.findViewById(id);
      if (fieldDang == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = (TextView) rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_other;
      TextView fieldOther = (TextView) rootView.findViewById(id);
      if (fieldOther == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      // Must be an EditText or a subclass of it. A plain TextView under this id throws
      // ClassCastException; only an absent view leads to the NullPointerException below.
      EditText fieldPcs = (EditText) rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = (EditText) rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = (TextView) rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      id = R.id.field_weight;
      TextView fieldWeight = (TextView) rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      // Taken from the root, not by id, so it has no null check; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line5;
      TextView line5 = (TextView) rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_center;
      // Found by id, so unlike layoutMain it depends on the layout declaring line_center and can
      // be missing.
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned a view.
      return new ActivityUpdateawbnoBinding((LinearLayout) rootView, btnBack, btnReset, btnSave,
          fieldAddress, fieldBarcode, fieldDang, fieldFdep, fieldFdest, fieldGuestid, fieldOther,
          fieldPcs, fieldScanbarcode, fieldScantxt, fieldWeight, layoutMain, line5, lineCenter,
          title);
    }
    // Resolves the id to a full name such as "com.evlevia.hlystaff:id/line5" and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
