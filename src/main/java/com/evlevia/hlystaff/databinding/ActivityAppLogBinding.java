/*
 * Binds the app log screen by inflating its layout and finding two upload buttons and the title
 * under a LinearLayout root. inflate delegates to bind, which fails fast with a
 * NullPointerException naming the first absent ID. The resulting instance exposes each view as a
 * final field fixed at construction.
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

public final class ActivityAppLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final Button btnUpload0;

  /**
   * Refers to the same object as the root view, because bind takes it from the root rather than
   * looking it up by ID.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView title;

  private ActivityAppLogBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpload,
      @NonNull Button btnUpload0, @NonNull LinearLayout layoutMain, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.btnUpload0 = btnUpload0;
    this.layoutMain = layoutMain;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLogBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_upload0;
      Button btnUpload0 = rootView.findViewById(id);
      if (btnUpload0 == null) {
        break missingId;
      }

      // No lookup is done here, so layoutMain can never be reported missing; the cast fails first
      // if the root is not a LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAppLogBinding((LinearLayout) rootView, btnUpload, btnUpload0, layoutMain,
          title);
    }
    // Reached only through a break, so id still holds the ID that failed; for example, a missing
    // title gives a message whose resource name ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
