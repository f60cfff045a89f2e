/*
 * Holds typed references to the views of the activity_change_passget layout, so callers do not
 * look them up themselves. Either inflate overload builds the view tree and hands it to bind. bind
 * can also be called directly on a tree inflated elsewhere. It finds each required child by ID and
 * passes them all to the private constructor, or throws if any child is absent. The resulting
 * object never changes, and its root LinearLayout is exposed both by getRoot and as layoutMain.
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

public final class ActivityChangePassgetBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. bind casts the given view to LinearLayout, so only a tree
   * with a LinearLayout root produces an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final RadioGroup groupType;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an ID lookup.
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
  public final Spinner spinnerPassget;

  @NonNull
  public final Spinner spinnerPc;

  @NonNull
  public final Spinner spinnerTemplate;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ActivityChangePassgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnConnect,
      @NonNull Button btnSave, @NonNull CheckBox chkAll, @NonNull EditText fieldBarcode,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoSum,
      @NonNull RadioButton rdoSumNone, @NonNull RadioButton rdoSumOnly,
      @NonNull Spinner spinnerPassget, @NonNull Spinner spinnerPc, @NonNull Spinner spinnerTemplate) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnConnect = btnConnect;
    this.btnSave = btnSave;
    this.chkAll = chkAll;
    this.fieldBarcode = fieldBarcode;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoSum = rdoSum;
    this.rdoSumNone = rdoSumNone;
    this.rdoSumOnly = rdoSumOnly;
    this.spinnerPassget = spinnerPassget;
    this.spinnerPc = spinnerPc;
    this.spinnerTemplate = spinnerTemplate;
  }

  /**
   * Returns the LinearLayout given to bind, so getRoot() == layoutMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root rather than parent, which
    // bind could not use. A non-null parent only supplies the root's LayoutParams, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_change_passget, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassgetBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block and falls through to the throw. The
    // return is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.activity_title;
      // The result of findViewById is cast to the declared type at assignment. A view with this ID
      // but of another class throws ClassCastException instead of breaking out.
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

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      // The root is used directly with no lookup. A root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-view message.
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

      id = R.id.spinner_passget;
      Spinner spinnerPassget = rootView.findViewById(id);
      if (spinnerPassget == null) {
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

      return new ActivityChangePassgetBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnConnect, btnSave, chkAll, fieldBarcode, groupType, layoutMain, pullRefreshList, rdoSum,
          rdoSumNone, rdoSumOnly, spinnerPassget, spinnerPc, spinnerTemplate);
    }
    // This line is reached only after a break, and it turns the numeric ID into its resource name.
    // For example, if btn_save is absent, the three lookups before it succeed, id holds
    // R.id.btn_save, and the message names it. Later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding ensures that every public field of a
    // returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
