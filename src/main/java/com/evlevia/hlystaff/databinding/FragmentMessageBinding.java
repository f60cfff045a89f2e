/*
 * Binds the fragment_message layout, exposing two image buttons, a pull-to-refresh list, four
 * radio buttons, a segmented group and a keyword field as typed fields. Both inflate overloads
 * inflate the layout and pass the result to bind, which also serves callers that already have an
 * inflated view. bind resolves each child by ID in a fixed order, stops at the first one missing
 * and reports it by resource name. Any returned binding therefore has every field filled.
 */
package com.evlevia.hlystaff.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * The view with this ID must be the pull-to-refresh library's list class or a subclass, because
   * findViewById's generic result is cast at assignment and a different class throws
   * ClassCastException there.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoMsg0;

  @NonNull
  public final RadioButton rdoMsg1;

  @NonNull
  public final RadioButton rdoMsg2;

  @NonNull
  public final RadioButton rdoMsg3;

  @NonNull
  public final SegmentedGroup segmentStatus;

  @NonNull
  public final EditText txtKeywords;

  /**
   * Private so that instances come only from bind, after all nine children were found.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnSearch, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull RadioButton rdoMsg0, @NonNull RadioButton rdoMsg1, @NonNull RadioButton rdoMsg2,
      @NonNull RadioButton rdoMsg3, @NonNull SegmentedGroup segmentStatus,
      @NonNull EditText txtKeywords) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSearch = btnSearch;
    this.pullRefreshList = pullRefreshList;
    this.rdoMsg0 = rdoMsg0;
    this.rdoMsg1 = rdoMsg1;
    this.rdoMsg2 = rdoMsg2;
    this.rdoMsg3 = rdoMsg3;
    this.segmentStatus = segmentStatus;
    this.txtKeywords = txtKeywords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no layout params come from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout params; the
    // explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, when a break happens, it still holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_add;
      ImageButton btnAdd = rootView.findViewById(R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(R.id.pull_refresh_list);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_msg_0;
      RadioButton rdoMsg0 = rootView.findViewById(R.id.rdo_msg_0);
      if (rdoMsg0 == null) {
        break missingId;
      }

      id = R.id.rdo_msg_1;
      RadioButton rdoMsg1 = rootView.findViewById(R.id.rdo_msg_1);
      if (rdoMsg1 == null) {
        break missingId;
      }

      id = R.id.rdo_msg_2;
      RadioButton rdoMsg2 = rootView.findViewById(R.id.rdo_msg_2);
      if (rdoMsg2 == null) {
        break missingId;
      }

      id = R.id.rdo_msg_3;
      RadioButton rdoMsg3 = rootView.findViewById(R.id.rdo_msg_3);
      if (rdoMsg3 == null) {
        break missingId;
      }

      id = R.id.segment_status;
      SegmentedGroup segmentStatus = rootView.findViewById(R.id.segment_status);
      if (segmentStatus == null) {
        break missingId;
      }

      id = R.id.txt_keywords;
      EditText txtKeywords = rootView.findViewById(R.id.txt_keywords);
      if (txtKeywords == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout top-level view; a different root type throws
      // ClassCastException here even if all children were found.
      return new FragmentMessageBinding((LinearLayout) rootView, btnAdd, btnSearch,
          pullRefreshList, rdoMsg0, rdoMsg1, rdoMsg2, rdoMsg3, segmentStatus, txtKeywords);
    }
    // Reached only by a break; for example, if txt_keywords alone were missing, all eight earlier
    // lookups pass and the message names txt_keywords.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
