/*
 * Binds the widgets of the activity_print_common layout into one object whose public final fields
 * give typed access to each of them. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every child by resource id and hands them all to the private constructor. An instance exists
 * only when every listed view was found, so no half-filled binding reaches a caller.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPrintCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoSum;

  @NonNull
  public final RadioButton rdoSumNone;

  @NonNull
  public final RadioButton rdoSumOnly;

  @NonNull
  public final Spinner spinnerPc;

  @NonNull
  public final Spinner spinnerTemplate;

  /**
   * Only bind calls this, and only after every argument has passed its null check, which is what
   * lets each field carry NonNull.
   */
  private ActivityPrintCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull CheckBox chkAll, @NonNull EditText fieldBarcode,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoSum,
      @NonNull RadioButton rdoSumNone, @NonNull RadioButton rdoSumOnly, @NonNull Spinner spinnerPc,
      @NonNull Spinner spinnerTemplate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.chkAll = chkAll;
    this.fieldBarcode = fieldBarcode;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoSum = rdoSum;
    this.rdoSumNone = rdoSumNone;
    this.rdoSumOnly = rdoSumOnly;
    this.spinnerPc = spinnerPc;
    this.spinnerTemplate = spinnerTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the new root is left detached and the caller must place it in a
    // window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because LayoutInflater.inflate
    // with attach true returns the parent rather than the layout's root, and bind needs the root.
    // The parent is still passed so the root's layout params are generated for it. The add then
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_print_common, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw even when the root has already been added to the parent
    // above.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Every lookup succeeding ends in the return inside this block, so the code after the block
    // runs only after a break.
    missingId: {
      id = R.id.activity_title;
      // findViewById searches the root and all its descendants, so each widget may sit at any
      // depth of the layout.
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.chk_all;
      CheckBox chkAll = rootView.findViewById(id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_sum;
      RadioButton rdoSum = rootView.findViewById(id);
      if (rdoSum == null) {
        break missingId;
      }

      id = R.id.rdo_sum_none;
      RadioButton rdoSumNone = rootView.findViewById(id);
      if (rdoSumNone == null) {
        break missingId;
      }

      id = R.id.rdo_sum_only;
      RadioButton rdoSumOnly = rootView.findViewById(id);
      if (rdoSumOnly == null) {
        break missingId;
      }

      id = R.id.spinner_pc;
      Spinner spinnerPc = rootView.findViewById(id);
      if (spinnerPc == null) {
        break missingId;
      }

      id = R.id.spinner_template;
      Spinner spinnerTemplate = rootView.findViewById(id);
      if (spinnerTemplate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with rootView and layoutMain passed as
      // the same object.
      return new ActivityPrintCommonBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnPrint, chkAll, fieldBarcode, groupType, layoutMain, pullRefreshList,
          rdoSum, rdoSumNone, rdoSumOnly, spinnerPc, spinnerTemplate);
    }
    // Example: if btn_print is absent, the block exits with id equal to R.id.btn_print.
    // getResourceName turns that into a full name of the form package:id/btn_print, and the
    // exception message appends it. Views after btn_print in the sequence are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
