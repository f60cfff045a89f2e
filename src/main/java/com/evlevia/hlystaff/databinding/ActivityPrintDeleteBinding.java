/*
 * Binds the widgets of the activity_print_delete layout, a barcode field, result text, save
 * button, a radio group of three options and a pull-to-refresh list, into public final fields.
 * Both inflate methods and direct callers reach bind, which looks up each child by id. It builds
 * the binding only when every one was found, otherwise it throws with the missing view's resource
 * name.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPrintDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldMbarcode;

  @NonNull
  public final TextView fieldResult;

  @NonNull
  public final RadioGroup groupType;

  /**
   * Holds the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoAdditem;

  @NonNull
  public final RadioButton rdoDeleteitem;

  @NonNull
  public final RadioButton rdoSearch;

  /**
   * Reached only from bind once every argument has been checked non-null.
   */
  private ActivityPrintDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnSave, @NonNull EditText fieldMbarcode,
      @NonNull TextView fieldResult, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoAdditem, @NonNull RadioButton rdoDeleteitem,
      @NonNull RadioButton rdoSearch) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSave = btnSave;
    this.fieldMbarcode = fieldMbarcode;
    this.fieldResult = fieldResult;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.rdoAdditem = rdoAdditem;
    this.rdoDeleteitem = rdoDeleteitem;
    this.rdoSearch = rdoSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is this layout's root rather than the parent; when
    // attachToParent is true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_print_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw after the root may already have been added.
    return bind(root);
  }

  @NonNull
  public static ActivityPrintDeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The return inside this block is reached only when every lookup succeeds; any break skips it
    // and falls through to the exception.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_mbarcode;
      EditText fieldMbarcode = rootView.findViewById(id);
      if (fieldMbarcode == null) {
        break missingId;
      }

      id = R.id.field_result;
      TextView fieldResult = rootView.findViewById(id);
      if (fieldResult == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id; a root of another type throws ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // findViewById searches all descendants of the root, so the list may be nested at any depth.
      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_additem;
      RadioButton rdoAdditem = rootView.findViewById(id);
      if (rdoAdditem == null) {
        break missingId;
      }

      id = R.id.rdo_deleteitem;
      RadioButton rdoDeleteitem = rootView.findViewById(id);
      if (rdoDeleteitem == null) {
        break missingId;
      }

      id = R.id.rdo_search;
      RadioButton rdoSearch = rootView.findViewById(id);
      if (rdoSearch == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with rootView and layoutMain as the
      // same object.
      return new ActivityPrintDeleteBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldMbarcode, fieldResult, groupType, layoutMain, pullRefreshList, rdoAdditem,
          rdoDeleteitem, rdoSearch);
    }
    // Example: if field_result is missing, id is left as R.id.field_result, and the exception text
    // ends with its full resource name of the form package:id/field_result. group_type and every
    // view after it are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
