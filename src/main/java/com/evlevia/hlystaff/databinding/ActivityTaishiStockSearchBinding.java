/*
 * Holds typed references to the views of the activity_taishi_stock_search layout, so callers reach
 * each widget without searching the tree again. Both inflate overloads end in bind, and a tree
 * inflated elsewhere can be passed to bind directly. bind looks up each required id in a fixed
 * order and stops at the first absent one with a NullPointerException that names it, so any
 * instance it returns has every field set. The root view must be a LinearLayout, and getRoot hands
 * it back.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityTaishiStockSearchBinding implements ViewBinding {
  /**
   * Same object as layoutMain: bind casts the one root view and passes it for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final EditText fieldGoodscode;

  @NonNull
  public final TextView fieldSumqty;

  @NonNull
  public final LoadingView imgLoading;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerParentArea;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Private, so instances come only from bind, which has already checked every view for null; the
   * constructor just stores them.
   */
  private ActivityTaishiStockSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull TextView fieldContainercode,
      @NonNull TextView fieldCurrentpcs, @NonNull EditText fieldGoodscode,
      @NonNull TextView fieldSumqty, @NonNull LoadingView imgLoading,
      @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerArea,
      @NonNull Spinner spinnerParentArea, @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.fieldContainercode = fieldContainercode;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldGoodscode = fieldGoodscode;
    this.fieldSumqty = fieldSumqty;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerParentArea = spinnerParentArea;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityTaishiStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaishiStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it. Attaching is
    // left false here and is done by hand below, before bind runs.
    View root = inflater.inflate(R.layout.activity_taishi_stock_search, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiStockSearchBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id just tried, so the message names the first view found
    // absent rather than every missing one.
    int id;
    // Each lookup below breaks out of this labelled block on null, which skips the ids after it;
    // only a full pass reaches the return at the end of the block.
    missingId: {
      id = R.id.activity_title;
      // findViewById matches the root and its descendants. If a view has this id but is not a
      // TextView, the cast throws ClassCastException before the null check is reached.
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_containercode;
      TextView fieldContainercode = (TextView) rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = (TextView) rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_goodscode;
      EditText fieldGoodscode = (EditText) rootView.findViewById(id);
      if (fieldGoodscode == null) {
        break missingId;
      }

      id = R.id.field_sumqty;
      TextView fieldSumqty = (TextView) rootView.findViewById(id);
      if (fieldSumqty == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = (LoadingView) rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // Taken from the root itself rather than by id, so it needs no null check; a root that is
      // not a LinearLayout fails this cast with ClassCastException even though the earlier lookups
      // passed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = (TextView) rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = (Spinner) rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_parent_area;
      Spinner spinnerParentArea = (Spinner) rootView.findViewById(id);
      if (spinnerParentArea == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = (Spinner) rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups returned non-null.
      return new ActivityTaishiStockSearchBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnReset, btnSearch, fieldContainercode, fieldCurrentpcs, fieldGoodscode, fieldSumqty,
          imgLoading, layoutMain, lblArea, pullRefreshList, spinnerArea, spinnerParentArea,
          spinnerSupplier);
    }
    // Turns the numeric id into its full name, such as "com.evlevia.hlystaff:id/lbl_area", so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
