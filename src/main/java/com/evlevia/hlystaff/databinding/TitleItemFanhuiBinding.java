/*
 * Gives typed access to the title_item_fanhui layout, a LinearLayout with one ImageView and one
 * TextView. inflate creates the tree under an optional parent and calls bind. bind finds
 * head_fanhui_img and then head_fanhui_txt and returns a holder only if both exist. Otherwise it
 * throws a NullPointerException naming whichever was missing first.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class TitleItemFanhuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headFanhuiImg;

  @NonNull
  public final TextView headFanhuiTxt;

  private TitleItemFanhuiBinding(@NonNull LinearLayout rootView, @NonNull ImageView headFanhuiImg,
      @NonNull TextView headFanhuiTxt) {
    this.rootView = rootView;
    this.headFanhuiImg = headFanhuiImg;
    this.headFanhuiTxt = headFanhuiTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemFanhuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemFanhuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.title_item_fanhui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemFanhuiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // If head_fanhui_img is absent the block exits at once with id still set to it, and
    // head_fanhui_txt is never looked up.
    missingId: {
      id = R.id.head_fanhui_img;
      ImageView headFanhuiImg = rootView.findViewById(id);
      if (headFanhuiImg == null) {
        break missingId;
      }

      id = R.id.head_fanhui_txt;
      TextView headFanhuiTxt = rootView.findViewById(id);
      if (headFanhuiTxt == null) {
        break missingId;
      }

      // Both children exist at this point. The root must be a LinearLayout for the cast to
      // succeed.
      return new TitleItemFanhuiBinding((LinearLayout) rootView, headFanhuiImg, headFanhuiTxt);
    }
    // id names the view whose lookup returned null; getResourceName renders it readably for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
