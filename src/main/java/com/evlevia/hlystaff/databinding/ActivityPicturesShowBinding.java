/*
 * Gives the activity_pictures_show layout, whose root is a RelativeLayout, a typed field for each
 * child view. Either inflate overload inflates the layout and passes the root to bind. bind
 * resolves every required ID in a fixed order and throws a NullPointerException that names the
 * first one missing. Otherwise it builds the binding through the private constructor, so every
 * field it holds is non-null.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityPicturesShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendShowPicture;

  @NonNull
  public final Gallery glyPicture;

  @NonNull
  public final TextView pictureCount;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLayoutBottom;

  @NonNull
  public final ImageButton showImageBtnBack;

  /**
   * Private, so instances exist only through bind, after every argument has been found.
   */
  private ActivityPicturesShowBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSendShowPicture, @NonNull Gallery glyPicture,
      @NonNull TextView pictureCount, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlLayoutBottom, @NonNull ImageButton showImageBtnBack) {
    this.rootView = rootView;
    this.btnSendShowPicture = btnSendShowPicture;
    this.glyPicture = glyPicture;
    this.pictureCount = pictureCount;
    this.rlLayout = rlLayout;
    this.rlLayoutBottom = rlLayoutBottom;
    this.showImageBtnBack = showImageBtnBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturesShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturesShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_pictures_show, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturesShowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_send_show_picture;
      Button btnSendShowPicture = rootView.findViewById(id);
      if (btnSendShowPicture == null) {
        break missingId;
      }

      id = R.id.gly_picture;
      // Typed as the platform Gallery widget; a view with this ID but a different class fails the
      // generic cast with ClassCastException.
      Gallery glyPicture = rootView.findViewById(id);
      if (glyPicture == null) {
        break missingId;
      }

      id = R.id.picture_count;
      TextView pictureCount = rootView.findViewById(id);
      if (pictureCount == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout_bottom;
      RelativeLayout rlLayoutBottom = rootView.findViewById(id);
      if (rlLayoutBottom == null) {
        break missingId;
      }

      id = R.id.show_image_btn_back;
      ImageButton showImageBtnBack = rootView.findViewById(id);
      if (showImageBtnBack == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ActivityPicturesShowBinding((RelativeLayout) rootView, btnSendShowPicture,
          glyPicture, pictureCount, rlLayout, rlLayoutBottom, showImageBtnBack);
    }
    // id holds the ID of the first failed lookup; for example, if only rl_layout_bottom is absent,
    // the message names rl_layout_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
