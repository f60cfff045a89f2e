/*
 * Holds typed references to every view of the delivery-order sign screen, so an activity can use
 * them as fields instead of looking each one up itself. A caller starts from one of the inflate
 * methods, which build the view tree from R.layout.activity_taishi_deliveryorder_sign and hand its
 * root to bind; bind can also be called directly on a tree that already exists. bind looks up each
 * required view by id and either returns a new instance holding all of them or throws, naming the
 * first id it could not find. Every field is final and set only by the private constructor, so a
 * built instance keeps the same view references for its whole life.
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
import com.evlevia.hlystaff.widget.LoadingView;

/**
 * Implementing ViewBinding lets callers handle this object through that interface, whose getRoot
 * gives the top of the view tree.
 */
public final class ActivityTaishiDeliveryorderSignBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind assigns both this field and layoutMain from the same root, so
   * the two always refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUserDelete;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldDeliveryNo;

  @NonNull
  public final EditText fieldGroupuser;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInuser;

  @NonNull
  public final EditText fieldOrderno;

  @NonNull
  public final TextView fieldPaidate;

  @NonNull
  public final TextView fieldReindate;

  @NonNull
  public final EditText fieldRoute;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final EditText fieldTotal;

  @NonNull
  public final EditText fieldUsercode;

  @NonNull
  public final LoadingView imgLoading;

  /**
   * Not found by id: bind casts the root itself to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument was found.
   */
  private ActivityTaishiDeliveryorderSignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnNew,
      @NonNull Button btnSave, @NonNull Button btnUserDelete, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldDeliveryNo, @NonNull EditText fieldGroupuser,
      @NonNull TextView fieldIndate, @NonNull TextView fieldInuser, @NonNull EditText fieldOrderno,
      @NonNull TextView fieldPaidate, @NonNull TextView fieldReindate, @NonNull EditText fieldRoute,
      @NonNull TextView fieldStatus, @NonNull EditText fieldTotal, @NonNull EditText fieldUsercode,
      @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnNew = btnNew;
    this.btnSave = btnSave;
    this.btnUserDelete = btnUserDelete;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldDeliveryNo = fieldDeliveryNo;
    this.fieldGroupuser = fieldGroupuser;
    this.fieldIndate = fieldIndate;
    this.fieldInuser = fieldInuser;
    this.fieldOrderno = fieldOrderno;
    this.fieldPaidate = fieldPaidate;
    this.fieldReindate = fieldReindate;
    this.fieldRoute = fieldRoute;
    this.fieldStatus = fieldStatus;
    this.fieldTotal = fieldTotal;
    this.fieldUsercode = fieldUsercode;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.spinnerArea = spinnerArea;
    this.spinnerSupplier = spinnerSupplier;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the returned root
   * wherever it belongs.
   */
  @NonNull
  public static ActivityTaishiDeliveryorderSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToParent always false, so the root gets layout
   * parameters from that parent but stays detached; addView then attaches it only when asked. When
   * attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityTaishiDeliveryorderSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_taishi_deliveryorder_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing from the new tree, this call throws NullPointerException
    // instead of returning.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and that contains every required id among the
   * root and its descendants. Lookups run in a fixed order, so when several views are missing only
   * the first in that order is reported; a tree lacking both btn_save and spinner_area is reported
   * as missing btn_save.
   */
  @NonNull
  public static ActivityTaishiDeliveryorderSignBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error code,
    // with id still holding the id whose lookup failed.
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

      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_user_delete;
      Button btnUserDelete = rootView.findViewById(id);
      if (btnUserDelete == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_delivery_no;
      EditText fieldDeliveryNo = rootView.findViewById(id);
      if (fieldDeliveryNo == null) {
        break missingId;
      }

      id = R.id.field_groupuser;
      EditText fieldGroupuser = rootView.findViewById(id);
      if (fieldGroupuser == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      TextView fieldInuser = rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      EditText fieldOrderno = rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_paidate;
      TextView fieldPaidate = rootView.findViewById(id);
      if (fieldPaidate == null) {
        break missingId;
      }

      id = R.id.field_reindate;
      TextView fieldReindate = rootView.findViewById(id);
      if (fieldReindate == null) {
        break missingId;
      }

      id = R.id.field_route;
      EditText fieldRoute = rootView.findViewById(id);
      if (fieldRoute == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_total;
      EditText fieldTotal = rootView.findViewById(id);
      if (fieldTotal == null) {
        break missingId;
      }

      id = R.id.field_usercode;
      EditText fieldUsercode = rootView.findViewById(id);
      if (fieldUsercode == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // If the root is some other kind of view, this cast throws ClassCastException rather than
      // the missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so all constructor arguments are non-null
      // here.
      return new ActivityTaishiDeliveryorderSignBinding((LinearLayout) rootView, activityTitle,
          btnBack, btnNew, btnSave, btnUserDelete, fieldCurrentpcs, fieldDeliveryNo, fieldGroupuser,
          fieldIndate, fieldInuser, fieldOrderno, fieldPaidate, fieldReindate, fieldRoute,
          fieldStatus, fieldTotal, fieldUsercode, imgLoading, layoutMain, lblArea, spinnerArea,
          spinnerSupplier);
    }
    // Turns the numeric id into its full resource name, such as com.evlevia.hlystaff:id/btn_save,
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception leaves bind and both inflate methods unchanged, so a layout missing a
    // required view fails at binding time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
