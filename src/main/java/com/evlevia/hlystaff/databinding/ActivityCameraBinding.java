/*
 * Binds the camera screen layout, whose root is a RelativeLayout holding top and bottom bars, an
 * ImageView and three buttons for going back, cancelling and confirming. bind resolves the six
 * children by ID in order and throws a NullPointerException naming the first one it cannot find.
 * Only after all six are found does it cast the root and build the instance.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind needs the inflated root to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout Top;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final Button btnBackChat;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final Button cancelCamera;

  @NonNull
  public final Button confirmCamera;

  private ActivityCameraBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Top,
      @NonNull RelativeLayout bottom, @NonNull Button btnBackChat, @NonNull ImageView camera,
      @NonNull Button cancelCamera, @NonNull Button confirmCamera) {
    this.rootView = rootView;
    this.Top = Top;
    this.bottom = bottom;
    this.btnBackChat = btnBackChat;
    this.camera = camera;
    this.cancelCamera = cancelCamera;
    this.confirmCamera = confirmCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the root is added
    // afterwards with addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Look up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.Top;
      RelativeLayout Top = rootView.findViewById(id);
      if (Top == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back_chat;
      Button btnBackChat = rootView.findViewById(id);
      if (btnBackChat == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel_camera;
      Button cancelCamera = rootView.findViewById(id);
      if (cancelCamera == null) {
        break missingId;
      }

      id = R.id.confirm_camera;
      Button confirmCamera = rootView.findViewById(id);
      if (confirmCamera == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, no field here aliases the root, so every public field
      // comes from its own lookup.
      return new ActivityCameraBinding((RelativeLayout) rootView, Top, bottom, btnBackChat, camera,
          cancelCamera, confirmCamera);
    }
    // id is the last value assigned before the break; if only confirm_camera is missing, the five
    // earlier lookups succeed and the message ends with id/confirm_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
