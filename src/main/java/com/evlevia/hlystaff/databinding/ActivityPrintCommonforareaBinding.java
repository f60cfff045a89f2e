/*
 * Binds the widgets of the activity_print_commonforarea layout into one object of public final
 * fields. It covers the same controls as the common print screen plus a search button, a second
 * spinner and a date text. Both inflate methods and direct callers reach bind, which looks up each
 * child by resource id in a fixed order. It then passes them all to the private constructor, so a
 * binding exists only when every view was found.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPrintCommonforareaBinding implements ViewBinding {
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
  public final Button btnSearch;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Set to the root view itself rather than found by id, so it always equals getRoot().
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
  public final Spinner spinnerDanwei;

  @NonNull
  public final Spinner spinnerPc;

  @NonNull
  public final Spinner spinnerTemplate;

  @NonNull
  public final TextView txtDate;

  /**
   * Called only from bind after every argument has passed its null check, which keeps the NonNull
   * fields true.
   */
  private ActivityPrintCommonforareaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnPrint, @NonNull Button btnSearch, @NonNull CheckBox chkAll,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoSum,
      @NonNull RadioButton rdoSumNone, @NonNull RadioButton rdoSumOnly,
      @NonNull Spinner spinnerDanwei, @NonNull Spinner spinnerPc, @NonNull Spinner spinnerTemplate,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.chkAll = chkAll;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoSum = rdoSum;
    this.rdoSumNone = rdoSumNone;
    this.rdoSumOnly = rdoSumOnly;
    this.spinnerDanwei = spinnerDanwei;
    this.spinnerPc = spinnerPc;
    this.spinnerTemplate = spinnerTemplate;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintCommonforareaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintCommonforareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false because inflate with attach true would return the parent instead
    // of this layout's root. The parent is still passed so the root gets layout params for it, and
    // the add is done by hand below.
    View root = inflater.inflate(R.layout.activity_print_commonforarea, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws even though the root may already sit in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintCommonforareaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // All lookups succeeding end in the return inside this block, so the lines after it run only
    // after a break.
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

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      // The id name keeps its capital S; a layout id spelled btn_search would not match and would
      // end the block here.
      id = R.id.btn_Search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chk_all;
      CheckBox chkAll = rootView.findViewById(id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // Cast, not looked up; a root that is not a LinearLayout throws ClassCastException at this
      // point.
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

      id = R.id.spinner_danwei;
      Spinner spinnerDanwei = rootView.findViewById(id);
      if (spinnerDanwei == null) {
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

      // Last lookup, so txt_date is reported missing only when all earlier views were found.
      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters, with rootView and layoutMain as the
      // same object.
      return new ActivityPrintCommonforareaBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnPrint, btnSearch, chkAll, groupType, layoutMain, pullRefreshList, rdoSum,
          rdoSumNone, rdoSumOnly, spinnerDanwei, spinnerPc, spinnerTemplate, txtDate);
    }
    // Example: if spinner_danwei is absent, id is left as R.id.spinner_danwei. The message then
    // ends with its full resource name of the form package:id/spinner_danwei, and spinner_pc,
    // spinner_template and txt_date are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
