/*
 * Binds the my_download_manager layout: two Buttons, a ProgressBar and three TextViews under a
 * RelativeLayout root. The two inflate methods and bind share one path. bind checks the six ids in
 * a fixed order and stops at the first absent one. So an instance exists only when every view was
 * found, and it stays tied to that one view tree.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

/**
 * Fields are final and set once in the constructor, so each newly inflated tree needs its own
 * binding.
 */
public final class MyDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final Button downloadCancel;

  @NonNull
  public final TextView downloadPrecent;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final TextView downloadTip;

  private MyDownloadManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button downloadButton, @NonNull Button downloadCancel,
      @NonNull TextView downloadPrecent, @NonNull ProgressBar downloadProgress,
      @NonNull TextView downloadSize, @NonNull TextView downloadTip) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadCancel = downloadCancel;
    this.downloadPrecent = downloadPrecent;
    this.downloadProgress = downloadProgress;
    this.downloadSize = downloadSize;
    this.downloadTip = downloadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root rather than the
    // parent, which bind depends on.
    View root = inflater.inflate(R.layout.my_download_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDownloadManagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Checks run download_button, download_cancel, download_precent, download_progress,
      // download_size, download_tip. If both download_size and download_tip were missing, only
      // download_size would be named.
      id = R.id.download_button;
      Button downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_cancel;
      Button downloadCancel = rootView.findViewById(id);
      if (downloadCancel == null) {
        break missingId;
      }

      id = R.id.download_precent;
      TextView downloadPrecent = rootView.findViewById(id);
      if (downloadPrecent == null) {
        break missingId;
      }

      id = R.id.download_progress;
      // A ProgressBar is expected under this id; another view class here throws
      // ClassCastException.
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_size;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        break missingId;
      }

      id = R.id.download_tip;
      TextView downloadTip = rootView.findViewById(id);
      if (downloadTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new MyDownloadManagerBinding((RelativeLayout) rootView, downloadButton, downloadCancel,
          downloadPrecent, downloadProgress, downloadSize, downloadTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
