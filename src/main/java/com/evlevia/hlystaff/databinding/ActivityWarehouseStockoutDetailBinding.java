/*
 * Holds typed references to the views of the warehouse stock-out detail layout. The inflate
 * overloads build the tree from R.layout.activity_warehouse_stockout_detail and hand its root to
 * bind. bind finds each required id in order and either returns a populated instance or throws
 * NullPointerException naming the first missing id. The LinearLayout root is kept both as
 * getRoot's value and as layoutMain.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.LoadingView;

public final class ActivityWarehouseStockoutDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Typed as TextView, so the layout's btn_back may be any TextView subclass, Button included.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldContainercode;

  @NonNull
  public final TextView fieldCount;

  @NonNull
  public final TextView fieldCurrentpcs;

  @NonNull
  public final TextView fieldProductid;

  @NonNull
  public final GridView gridview1;

  @NonNull
  public final LoadingView imgLoading;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ActivityWarehouseStockoutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack,
      @NonNull TextView fieldContainercode, @NonNull TextView fieldCount,
      @NonNull TextView fieldCurrentpcs, @NonNull TextView fieldProductid, @NonNull GridView gridview1,
      @NonNull LoadingView imgLoading, @NonNull LinearLayout layoutMain) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldContainercode = fieldContainercode;
    this.fieldCount = fieldCount;
    this.fieldCurrentpcs = fieldCurrentpcs;
    this.fieldProductid = fieldProductid;
    this.gridview1 = gridview1;
    this.imgLoading = imgLoading;
    this.layoutMain = layoutMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseStockoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseStockoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated layout root and not parent;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_warehouse_stockout_detail, parent, false);
    // Passing attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseStockoutDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if field_count
    // is missing after activity_title, btn_back and field_containercode were found, id is
    // R.id.field_count when the exception message is built.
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

      id = R.id.field_containercode;
      TextView fieldContainercode = rootView.findViewById(id);
      if (fieldContainercode == null) {
        break missingId;
      }

      id = R.id.field_count;
      TextView fieldCount = rootView.findViewById(id);
      if (fieldCount == null) {
        break missingId;
      }

      id = R.id.field_currentpcs;
      TextView fieldCurrentpcs = rootView.findViewById(id);
      if (fieldCurrentpcs == null) {
        break missingId;
      }

      id = R.id.field_productid;
      TextView fieldProductid = rootView.findViewById(id);
      if (fieldProductid == null) {
        break missingId;
      }

      id = R.id.gridview1;
      GridView gridview1 = rootView.findViewById(id);
      if (gridview1 == null) {
        break missingId;
      }

      id = R.id.img_loading;
      LoadingView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      // Cast, not searched, so no missing-id break can happen here, but a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      return new ActivityWarehouseStockoutDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldContainercode, fieldCount, fieldCurrentpcs, fieldProductid, gridview1,
          imgLoading, layoutMain);
    }
    // Converts the id to its package:id/name string so the message names the missing layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
