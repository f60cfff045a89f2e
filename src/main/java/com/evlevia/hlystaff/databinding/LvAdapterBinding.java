/*
 * Wraps the lv_adapter layout, exposing two Buttons and two TextViews as fields. Callers create it
 * by inflating the layout or by binding an existing row view. Both routes go through bind, which
 * finds every view under the root before building the instance and otherwise throws with the
 * missing id's name.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

/**
 * Every field is final and refers to a view inside the one tree passed to bind, so a new binding
 * is needed for each inflated row.
 */
public final class LvAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnOrDisConn;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final TextView tvInterInfo;

  @NonNull
  public final TextView tvInterType;

  private LvAdapterBinding(@NonNull LinearLayout rootView, @NonNull Button btnConnOrDisConn,
      @NonNull Button btnPrint, @NonNull TextView tvInterInfo, @NonNull TextView tvInterType) {
    this.rootView = rootView;
    this.btnConnOrDisConn = btnConnOrDisConn;
    this.btnPrint = btnPrint;
    this.tvInterInfo = tvInterInfo;
    this.tvInterType = tvInterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off, so root is the row itself; the parent only provides layout params.
    View root = inflater.inflate(R.layout.lv_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnConnOrDisConn;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      Button btnConnOrDisConn = rootView.findViewById(id);
      if (btnConnOrDisConn == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.tv_inter_info;
      TextView tvInterInfo = rootView.findViewById(id);
      if (tvInterInfo == null) {
        break missingId;
      }

      id = R.id.tv_inter_type;
      TextView tvInterType = rootView.findViewById(id);
      if (tvInterType == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast needs a LinearLayout root.
      return new LvAdapterBinding((LinearLayout) rootView, btnConnOrDisConn, btnPrint, tvInterInfo,
          tvInterType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
