/*
 * Holds typed references to the widgets of the activity_print_label_search layout, including two
 * PullToRefreshListView lists from the pulltorefresh library. inflate creates the layout and hands
 * its root to bind, and bind can also be called directly on a root that is already inflated. bind
 * checks each required view in a fixed order and throws NullPointerException naming the first
 * absent one, so no instance exists with a null field. getRoot and layoutMain both refer to the
 * same root LinearLayout.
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

public final class ActivityPrintLabelSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldCurrentpcs;

  /**
   * The Changsha binding declares its field_search view as AutoCompleteTextView, but here the same
   * R.id constant is bound as a plain EditText.
   */
  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Two separate list views are held; bind looks up pull_refresh_list before
   * pull_refresh_list_net, so if both are missing the error names pull_refresh_list.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final PullToRefreshListView pullRefreshListNet;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType2;

  @NonNull
  public final TextView title;

  private ActivityPrintLabelSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldSearch,
      @NonNull RadioGroup groupType, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList,
      @NonNull PullToRefreshListView pullRefreshListNet, @NonNull RadioButton rdoType1,
      @NonNull RadioButton rdoType2, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldSearch = fieldSearch;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.pullRefreshListNet = pullRefreshListNet;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintLabelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintLabelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_print_label_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintLabelSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // layoutMain is the root itself, cast without a lookup, so id still holds group_type here; a
      // root that is not a LinearLayout throws ClassCastException at this step, before the list
      // lookups run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list_net;
      PullToRefreshListView pullRefreshListNet = rootView.findViewById(id);
      if (pullRefreshListNet == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type_2;
      RadioButton rdoType2 = rootView.findViewById(id);
      if (rdoType2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityPrintLabelSearchBinding((LinearLayout) rootView, btnSearch,
          fieldCurrentpcs, fieldSearch, groupType, layoutMain, pullRefreshList, pullRefreshListNet,
          rdoType1, rdoType2, title);
    }
    // Reached only through a break, with id naming the view that failed; getResourceName converts
    // it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
