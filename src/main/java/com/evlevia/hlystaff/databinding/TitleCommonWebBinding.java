/*
 * Gives typed access to the title_common_web layout: a RelativeLayout holding an ImageView and a
 * ProgressBar. inflate creates the views and delegates to bind. bind finds both children by id, in
 * order, before building the holder, and reports the first missing one by resource name in a
 * NullPointerException.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class TitleCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnReflesh;

  @NonNull
  public final ProgressBar progressBar;

  private TitleCommonWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnReflesh, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnReflesh = btnReflesh;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Attachment happens separately below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.title_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCommonWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // btn_reflesh is looked up before progress_bar. If both are missing, only btn_reflesh appears
    // in the error.
    missingId: {
      id = R.id.btn_reflesh;
      ImageView btnReflesh = rootView.findViewById(id);
      if (btnReflesh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Both children are non-null by this point. The root is cast to RelativeLayout, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new TitleCommonWebBinding((RelativeLayout) rootView, btnReflesh, progressBar);
    }
    // Only a break reaches here, leaving id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
