/*
 * Binds the check-detail screen's layout to typed references: a LinearLayout root, a
 * pull-to-refresh list and eleven text views. It has no buttons, edit fields or spinner; every
 * text element, btnBack included, is typed as a plain TextView. inflate builds the tree from
 * R.layout.activity_warehouse_check_detail and passes the root to bind. bind checks all twelve
 * lookups in order and constructs the binding only if none comes back null.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityWarehouseCheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Only needs to be a TextView or subclass, so a Button under btn_back would also bind, since
   * Button extends TextView.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView fieldBatch;

  @NonNull
  public final TextView fieldBrand;

  @NonNull
  public final TextView fieldFigure;

  @NonNull
  public final TextView fieldLoadindex;

  @NonNull
  public final TextView fieldModel;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldSpecs;

  @NonNull
  public final TextView fieldSpeedlevel;

  @NonNull
  public final TextView fieldType;

  /**
   * Not looked up by id: this is the root itself, identical to rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The layout must declare this library class, or a subclass of it, under pull_refresh_list, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private; every argument arrives from bind already null-checked.
   */
  private ActivityWarehouseCheckDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull TextView fieldBatch,
      @NonNull TextView fieldBrand, @NonNull TextView fieldFigure, @NonNull TextView fieldLoadindex,
      @NonNull TextView fieldModel, @NonNull TextView fieldPartname, @NonNull TextView fieldSpecs,
      @NonNull TextView fieldSpeedlevel, @NonNull TextView fieldType,
      @NonNull LinearLayout layoutMain, @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.fieldBatch = fieldBatch;
    this.fieldBrand = fieldBrand;
    this.fieldFigure = fieldFigure;
    this.fieldLoadindex = fieldLoadindex;
    this.fieldModel = fieldModel;
    this.fieldPartname = fieldPartname;
    this.fieldSpecs = fieldSpecs;
    this.fieldSpeedlevel = fieldSpeedlevel;
    this.fieldType = fieldType;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise. Inflation passes false so that the returned view is the layout root that bind
   * casts.
   */
  @NonNull
  public static ActivityWarehouseCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warehouse_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseCheckDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set, so if field_brand and field_specs are both
    // missing, only field_brand is reported.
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

      id = R.id.field_batch;
      TextView fieldBatch = rootView.findViewById(id);
      if (fieldBatch == null) {
        break missingId;
      }

      id = R.id.field_brand;
      TextView fieldBrand = rootView.findViewById(id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_figure;
      TextView fieldFigure = rootView.findViewById(id);
      if (fieldFigure == null) {
        break missingId;
      }

      id = R.id.field_loadindex;
      TextView fieldLoadindex = rootView.findViewById(id);
      if (fieldLoadindex == null) {
        break missingId;
      }

      id = R.id.field_model;
      TextView fieldModel = rootView.findViewById(id);
      if (fieldModel == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_specs;
      TextView fieldSpecs = rootView.findViewById(id);
      if (fieldSpecs == null) {
        break missingId;
      }

      id = R.id.field_speedlevel;
      TextView fieldSpeedlevel = rootView.findViewById(id);
      if (fieldSpeedlevel == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = rootView.findViewById(id);
      if (fieldType == null) {
        break missingId;
      }

      // Comes before the pull_refresh_list lookup, so a root that is not a LinearLayout throws
      // ClassCastException here before the list is ever searched.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new ActivityWarehouseCheckDetailBinding((LinearLayout) rootView, activityTitle,
          btnBack, fieldBatch, fieldBrand, fieldFigure, fieldLoadindex, fieldModel, fieldPartname,
          fieldSpecs, fieldSpeedlevel, fieldType, layoutMain, pullRefreshList);
    }
    // For example, "Missing required view with ID: com.evlevia.hlystaff:id/field_brand".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
