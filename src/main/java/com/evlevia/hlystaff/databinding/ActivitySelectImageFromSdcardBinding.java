/*
 * Gives typed access to the buttons, grid and relative layouts of the
 * activity_select_image_from_sdcard layout. inflate builds the tree and passes its root to bind,
 * which looks up seven views by ID in a fixed order and throws naming the first one absent, so a
 * constructed binding holds all of them.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivitySelectImageFromSdcardBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayout roots of the other bindings, and
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClearSelect;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final Button btnSendPicture;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final ImageButton imageBtnBack;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLayoutBottom;

  private ActivitySelectImageFromSdcardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClearSelect, @NonNull Button btnPreview, @NonNull Button btnSendPicture,
      @NonNull GridView gridview, @NonNull ImageButton imageBtnBack,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlLayoutBottom) {
    this.rootView = rootView;
    this.btnClearSelect = btnClearSelect;
    this.btnPreview = btnPreview;
    this.btnSendPicture = btnSendPicture;
    this.gridview = gridview;
    this.imageBtnBack = imageBtnBack;
    this.rlLayout = rlLayout;
    this.rlLayoutBottom = rlLayoutBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImageFromSdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectImageFromSdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand. parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_image_from_sdcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectImageFromSdcardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. With only
    // gridview absent, three checks pass, the fourth breaks, and id holds R.id.gridview.
    missingId: {
      id = R.id.btn_clear_select;
      Button btnClearSelect = (Button) rootView.findViewById(id);
      if (btnClearSelect == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      Button btnPreview = (Button) rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_send_picture;
      Button btnSendPicture = (Button) rootView.findViewById(id);
      if (btnSendPicture == null) {
        break missingId;
      }

      id = R.id.gridview;
      // A view of another class under this ID fails here with ClassCastException rather than the
      // NullPointerException below.
      GridView gridview = (GridView) rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.image_btn_back;
      ImageButton imageBtnBack = (ImageButton) rootView.findViewById(id);
      if (imageBtnBack == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout_bottom;
      RelativeLayout rlLayoutBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlLayoutBottom == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a layout with a different root class fails here with
      // ClassCastException.
      return new ActivitySelectImageFromSdcardBinding((RelativeLayout) rootView, btnClearSelect,
          btnPreview, btnSendPicture, gridview, imageBtnBack, rlLayout, rlLayoutBottom);
    }
    // Turns the numeric ID into its resource name for the message. Only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
