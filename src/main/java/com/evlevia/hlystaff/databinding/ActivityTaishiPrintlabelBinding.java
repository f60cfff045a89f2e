/*
 * Exposes the views of the activity_taishi_printlabel layout through a single object: twenty views
 * found by id plus the root, which also serves as layoutMain. Either inflate overload builds the
 * tree and calls bind. bind looks up each id in a fixed order and returns a fully populated
 * instance, or stops at the first absent id and throws an exception naming it. Two LinearLayouts
 * are held: layoutMain is the root, while layoutReceipt is a separate descendant found by its own
 * id.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityTaishiPrintlabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * A TextView field rather than a Button like the other btn_ fields, so any TextView subclass
   * satisfies the lookup and only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnNumAdd;

  @NonNull
  public final Button btnNumSub;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldQty;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Typed as the app's own LoadingView; the layout must declare that class or a subclass under
   * img_loading, or the cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingView imgLoading;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * A descendant LinearLayout located by id, distinct from layoutMain, which is the root.
   */
  @NonNull
  public final LinearLayout layoutReceipt;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblSupplier;

  /**
   * Must be the pull-to-refresh library's list class or a subclass under pull_refresh_list for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Both radio buttons are found by searching from the root, not from groupType, so bind does not
   * check that they sit inside that RadioGroup.
   */
  @NonNull
  public final RadioButton rdoManual;

  @NonNull
  public final RadioButton rdoReceipt;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerOrderno;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Stores its twenty-two arguments unchanged; only bind calls it, after every lookup has returned
   * non-null.
   */
  private ActivityTaishiPrintlabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnNumAdd, @NonNull Button btnNumSub, @NonNull Button btnPrint,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldQty, @NonNull TextView fieldSpecs,
      @NonNull RadioGroup groupType, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout layoutReceipt,
      @NonNull TextView lblArea, @NonNull TextView lblSupplier,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoManual,
      @NonNull RadioButton rdoReceipt, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerOrderno, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnNumAdd = btnNumAdd;
    this.btnNumSub = btnNumSub;
    this.btnPrint = btnPrint;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldQty = fieldQty;
    this.fieldSpecs = fieldSpecs;
    this.groupType = groupType;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.layoutReceipt = layoutReceipt;
    this.lblArea = lblArea;
    this.lblSupplier = lblSupplier;
    this.pullRefreshList = pullRefreshList;
    this.rdoManual = rdoManual;
    this.rdoReceipt = rdoReceipt;
    this.spinnerArea = spinnerArea;
    this.spinnerOrderno = spinnerOrderno;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not resolved against any
   * container and the result is unattached.
   */
  @NonNull
  public static ActivityTaishiPrintlabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true requires a non-null parent, since parent.addView is
   * invoked. A non-null parent with false only supplies LayoutParams and leaves the view detached.
   */
  @NonNull
  public static ActivityTaishiPrintlabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would search for ids from parent.
    View root = inflater.inflate(R.layout.activity_taishi_printlabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiPrintlabelBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed. For example, if spinner_orderno is missing,
    // nineteen lookups run, the last returns null, and the message names spinner_orderno. The
    // block ends in a return, so execution reaches the code after it only through a break.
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

      id = R.id.btn_connect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_num_add;
      Button btnNumAdd = rootView.findViewById(id);
      if (btnNumAdd == null) {
        break missingId;
      }

      id = R.id.btn_num_sub;
      Button btnNumSub = rootView.findViewById(id);
      if (btnNumSub == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_qty;
      EditText fieldQty = rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      // The group and both radio buttons are separate required lookups, so removing either button
      // from the layout fails bind even if group_type is present.
      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-LinearLayout root throws ClassCastException
      // here, before the remaining lookups and without the missing-view message.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.layout_receipt;
      LinearLayout layoutReceipt = rootView.findViewById(id);
      if (layoutReceipt == null) {
        break missingId;
      }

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

      id = R.id.rdo_manual;
      RadioButton rdoManual = rootView.findViewById(id);
      if (rdoManual == null) {
        break missingId;
      }

      id = R.id.rdo_receipt;
      RadioButton rdoReceipt = rootView.findViewById(id);
      if (rdoReceipt == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_orderno;
      Spinner spinnerOrderno = rootView.findViewById(id);
      if (spinnerOrderno == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new ActivityTaishiPrintlabelBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnNumAdd, btnNumSub, btnPrint, fieldCurrentpcs, fieldQty, fieldSpecs,
          groupType, imgLoading, layoutMain, layoutReceipt, lblArea, lblSupplier, pullRefreshList,
          rdoManual, rdoReceipt, spinnerArea, spinnerOrderno, spinnerSupplier);
    }
    // The thrown message carries the full name, e.g. "com.evlevia.hlystaff:id/spinner_orderno".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so a layout lacking any required id fails at bind time,
    // and callers of bind and inflate need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
