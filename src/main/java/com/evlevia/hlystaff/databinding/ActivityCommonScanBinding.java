/*
 * Gives typed, non-null access to the views of the activity_common_scan layout. These are a title,
 * two buttons, five check boxes, an EditText, several TextViews, a pull-to-refresh list and three
 * spinners. The inflate overloads produce the tree and pass it to bind. bind resolves each child
 * by ID in a fixed order and stops with an exception at the first absent one; otherwise it builds
 * the binding, which never changes. rootView and layoutMain refer to the same LinearLayout.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityCommonScanBinding implements ViewBinding {
  /**
   * getRoot returns this field, and it is the same LinearLayout that bind casts for layoutMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final CheckBox chkBARcode;

  @NonNull
  public final CheckBox chkCheck;

  @NonNull
  public final CheckBox chkOnlysave;

  @NonNull
  public final CheckBox chkPrint;

  @NonNull
  public final CheckBox chkQRcode;

  /**
   * This is a TextView, while fieldScanbarcode below is an EditText. If the layout changes either
   * view's class, the field type must change too, or bind throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldTotalpcs;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerProductClass;

  @NonNull
  public final Spinner spinnerProductName;

  /**
   * Only bind calls this constructor, and bind checks every argument for null before doing so.
   */
  private ActivityCommonScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnReset,
      @NonNull CheckBox chkBARcode, @NonNull CheckBox chkCheck, @NonNull CheckBox chkOnlysave,
      @NonNull CheckBox chkPrint, @NonNull CheckBox chkQRcode, @NonNull TextView fieldCurrentpcs,
      @NonNull EditText fieldScanbarcode, @NonNull TextView fieldTotalpcs,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerProductClass, @NonNull Spinner spinnerProductName) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnReset = btnReset;
    this.chkBARcode = chkBARcode;
    this.chkCheck = chkCheck;
    this.chkOnlysave = chkOnlysave;
    this.chkPrint = chkPrint;
    this.chkQRcode = chkQRcode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerProductClass = spinnerProductClass;
    this.spinnerProductName = spinnerProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root belongs to no container
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the returned view is the layout root. A non-null parent only
    // supplies that root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_common_scan, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonScanBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the code after the block can report which ID was
    // missing.
    int id;
    // Every lookup in this block follows the same pattern: a null result breaks out, and all later
    // lookups are skipped.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.chk_BARcode;
      CheckBox chkBARcode = rootView.findViewById(id);
      if (chkBARcode == null) {
        break missingId;
      }

      id = R.id.chk_check;
      CheckBox chkCheck = rootView.findViewById(id);
      if (chkCheck == null) {
        break missingId;
      }

      id = R.id.chk_onlysave;
      CheckBox chkOnlysave = rootView.findViewById(id);
      if (chkOnlysave == null) {
        break missingId;
      }

      id = R.id.chk_print;
      CheckBox chkPrint = rootView.findViewById(id);
      if (chkPrint == null) {
        break missingId;
      }

      id = R.id.chk_QRcode;
      CheckBox chkQRcode = rootView.findViewById(id);
      if (chkQRcode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // The root is used as layoutMain directly rather than searched for. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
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

      id = R.id.spinner_product_class;
      Spinner spinnerProductClass = rootView.findViewById(id);
      if (spinnerProductClass == null) {
        break missingId;
      }

      id = R.id.spinner_product_name;
      Spinner spinnerProductName = rootView.findViewById(id);
      if (spinnerProductName == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups returned views. The root is cast again for
      // rootView, giving the same object as layoutMain.
      return new ActivityCommonScanBinding((LinearLayout) rootView, activityTitle, btnConnect,
          btnReset, chkBARcode, chkCheck, chkOnlysave, chkPrint, chkQRcode, fieldCurrentpcs,
          fieldScanbarcode, fieldTotalpcs, layoutMain, lblArea, pullRefreshList, spinnerArea,
          spinnerProductClass, spinnerProductName);
    }
    // Example: if spinner_area is absent, the thirteen lookups before it succeed and id holds
    // R.id.spinner_area. The message then ends with that resource name, and the two spinners after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
