/*
 * Binds the activity_taishi_check_detail layout. It holds a title, a back control, nine plain
 * TextViews for item details and a PullToRefreshListView, all in typed final fields. Both inflate
 * methods lead to bind. bind looks each view up in a fixed order, throws a NullPointerException
 * naming the first id it cannot find, and otherwise builds an instance that is never changed
 * afterwards. The root must be a LinearLayout; it serves as both the private root and layoutMain.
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

public final class ActivityTaishiCheckDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * A TextView rather than a Button, so the layout must declare btn_back as a TextView or a
   * subclass of it, or the assignment in bind fails.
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
   * Not looked up by id: bind casts the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The list is a PullToRefreshListView, so the layout must declare that class under
   * pull_refresh_list.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Private, so instances come only from bind, once all thirteen views have been found.
   */
  private ActivityTaishiCheckDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTaishiCheckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaishiCheckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that suit parent; the
    // branch below adds it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_taishi_check_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiCheckDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this block, leaving id holding that view's id for the message
    // below.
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

      // Taken from the root with no lookup, so id is not updated; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new ActivityTaishiCheckDetailBinding((LinearLayout) rootView, activityTitle, btnBack,
          fieldBatch, fieldBrand, fieldFigure, fieldLoadindex, fieldModel, fieldPartname, fieldSpecs,
          fieldSpeedlevel, fieldType, layoutMain, pullRefreshList);
    }
    // For example, if field_model is absent, the lookups up to field_loadindex succeeded, and the
    // message carries field_model's full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers receive either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
