/*
 * Binds the fragment_order layout to typed fields for a search button, a pull-to-refresh list and
 * two date text views. The inflate overloads funnel into bind, which finds each child by ID in
 * order and throws an exception naming the first one absent, so a returned binding never holds a
 * null field.
 */
package com.evlevia.hlystaff.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final TextView txtDateFrom;

  @NonNull
  public final TextView txtDateTo;

  /**
   * Only reached from bind, once all four lookups have succeeded.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSearch,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull TextView txtDateFrom,
      @NonNull TextView txtDateTo) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.pullRefreshList = pullRefreshList;
    this.txtDateFrom = txtDateFrom;
    this.txtDateTo = txtDateTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attaching is done separately below when
    // attachToParent is true, and that case then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's ID so the failure path can report which view was missing.
    int id;
    missingId: {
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

      id = R.id.txt_date_from;
      TextView txtDateFrom = rootView.findViewById(R.id.txt_date_from);
      if (txtDateFrom == null) {
        break missingId;
      }

      id = R.id.txt_date_to;
      TextView txtDateTo = rootView.findViewById(R.id.txt_date_to);
      if (txtDateTo == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; otherwise the cast throws ClassCastException.
      return new FragmentOrderBinding((LinearLayout) rootView, btnSearch, pullRefreshList,
          txtDateFrom, txtDateTo);
    }
    // For example, a layout that lacks txt_date_from but has txt_date_to stops at the third check,
    // and the message names txt_date_from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
