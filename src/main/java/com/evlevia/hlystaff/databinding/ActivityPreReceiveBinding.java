/*
 * Binds the views of the activity_pre_receive layout to typed public final fields, so callers
 * reach them without doing their own lookups or casts. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds each required view by id and either returns a fully
 * filled instance or throws an exception that names the first id it could not find. An instance
 * holds no other state, and its fields never change, so it stays tied to the one tree it was built
 * from.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityPreReceiveBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind casts it to LinearLayout, so getRoot can return
   * that type and callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText fieldAwbno;

  @NonNull
  public final RadioGroup groupState;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final RadioButton rdoState1;

  @NonNull
  public final RadioButton rdoState2;

  @NonNull
  public final RadioButton rdoState3;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  @NonNull
  public final TextView txtTotalcount;

  /**
   * The constructor is private, so every instance comes from bind, and bind has already checked
   * each view for null.
   */
  private ActivityPreReceiveBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull EditText fieldAwbno, @NonNull RadioGroup groupState,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull RadioButton rdoState1,
      @NonNull RadioButton rdoState2, @NonNull RadioButton rdoState3,
      @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo, @NonNull TextView txtTotalcount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.fieldAwbno = fieldAwbno;
    this.groupState = groupState;
    this.pullRefreshList = pullRefreshList;
    this.rdoState1 = rdoState1;
    this.rdoState2 = rdoState2;
    this.rdoState3 = rdoState3;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
    this.txtTotalcount = txtTotalcount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to resolve the root's layout_
    // attributes against, so the root gets no layout parameters from the XML and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. The parent then only shapes the root's layout
    // parameters, and the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_pre_receive, parent, false);
    // If attachToParent is true but parent is null, this throws a NullPointerException. Callers
    // that attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreReceiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if btn_search is found but field_awbno is absent, id is already R.id.field_awbno
    // when the lookup returns null. The break keeps that value for the error message below.
    missingId: {
      id = R.id.btn_search;
      // Each cast only checks the type. If the id resolves to a view of another class, it throws
      // ClassCastException instead of taking the missing-id path.
      ImageButton btnSearch = (ImageButton) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      EditText fieldAwbno = (EditText) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.group_state;
      RadioGroup groupState = (RadioGroup) rootView.findViewById(id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.rdo_state_1;
      RadioButton rdoState1 = (RadioButton) rootView.findViewById(id);
      if (rdoState1 == null) {
        break missingId;
      }

      id = R.id.rdo_state_2;
      RadioButton rdoState2 = (RadioButton) rootView.findViewById(id);
      if (rdoState2 == null) {
        break missingId;
      }

      id = R.id.rdo_state_3;
      RadioButton rdoState3 = (RadioButton) rootView.findViewById(id);
      if (rdoState3 == null) {
        break missingId;
      }

      id = R.id.txt_date_from;
      TextView txtDateFrom = (TextView) rootView.findViewById(id);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = (TextView) rootView.findViewById(id);
      if (txtDateTo == null) {
        break missingId;
      }

      id = R.id.txt_totalcount;
      TextView txtTotalcount = (TextView) rootView.findViewById(id);
      if (txtTotalcount == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded. If the layout's top element is not a
      // LinearLayout, the root cast throws here.
      return new ActivityPreReceiveBinding((LinearLayout) rootView, btnSearch, fieldAwbno,
          groupState, pullRefreshList, rdoState1, rdoState2, rdoState3, txtDateFrom, txtDateTo,
          txtTotalcount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view in the layout rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
