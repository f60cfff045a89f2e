/*
 * Holds typed references to the views of the activity_warehouse_print_loc layout: a title, two
 * buttons, a pull-to-refresh list and four spinners, plus the root. inflate builds the layout and
 * hands its root to bind. bind looks up each child by ID in field order and builds the object only
 * if all are present. The first missing view stops the search with a NullPointerException naming
 * its resource.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityWarehousePrintLocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnPrint;

  /**
   * Taken from the root itself rather than looked up by ID, so it is the same object as rootView
   * and getRoot.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerHouse;

  @NonNull
  public final Spinner spinnerParent;

  @NonNull
  public final Spinner spinnerParentSmall;

  /**
   * Arguments are positional. The four Spinner parameters sit next to each other, so swapping any
   * two of them still compiles but connects the wrong spinner.
   */
  private ActivityWarehousePrintLocBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnConnect, @NonNull Button btnPrint,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerHouse, @NonNull Spinner spinnerParent,
      @NonNull Spinner spinnerParentSmall) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnConnect = btnConnect;
    this.btnPrint = btnPrint;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerHouse = spinnerHouse;
    this.spinnerParent = spinnerParent;
    this.spinnerParentSmall = spinnerParentSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehousePrintLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehousePrintLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root rather than the parent;
    // the view is attached by hand below.
    View root = inflater.inflate(R.layout.activity_warehouse_print_loc, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehousePrintLocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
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

      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException and the spinner
      // lookups never run.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      id = R.id.spinner_house;
      Spinner spinnerHouse = rootView.findViewById(id);
      if (spinnerHouse == null) {
        break missingId;
      }

      id = R.id.spinner_parent;
      Spinner spinnerParent = rootView.findViewById(id);
      if (spinnerParent == null) {
        break missingId;
      }

      id = R.id.spinner_parent_small;
      Spinner spinnerParentSmall = rootView.findViewById(id);
      if (spinnerParentSmall == null) {
        break missingId;
      }

      return new ActivityWarehousePrintLocBinding((LinearLayout) rootView, activityTitle,
          btnConnect, btnPrint, layoutMain, pullRefreshList, spinnerArea, spinnerHouse,
          spinnerParent, spinnerParentSmall);
    }
    // Converts the ID left in id into its package:type/entry resource name so the error message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
