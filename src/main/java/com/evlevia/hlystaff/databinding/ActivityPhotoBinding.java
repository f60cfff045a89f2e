/*
 * Gives the activity_photo layout, whose root is a RelativeLayout, a typed field for each child
 * view. The inflate overloads inflate the layout without attaching it through the inflater and
 * pass the root to bind. bind checks every required ID in order and either throws on the first one
 * absent or stores them all through the private constructor.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.HackyViewPager;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final RelativeLayout lHeader;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibtnBack,
      @NonNull RelativeLayout lHeader, @NonNull ProgressBar loading,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.ibtnBack = ibtnBack;
    this.lHeader = lHeader;
    this.loading = loading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand next, and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.ibtn_back;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      // Unlike the root, the header is a separate RelativeLayout found by its own ID.
      id = R.id.l_header;
      RelativeLayout lHeader = rootView.findViewById(id);
      if (lHeader == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so no field of the binding is ever null.
      return new ActivityPhotoBinding((RelativeLayout) rootView, ibtnBack, lHeader, loading,
          viewPager);
    }
    // id still holds the ID of the first lookup that returned null, for example R.id.loading if
    // only the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
