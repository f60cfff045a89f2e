/*
 * Holds typed references to the views of the activity_sync_base_data layout: two checkboxes, a
 * save control, a centre section and a title. Both inflate overloads end in bind, which finds five
 * views by id in a fixed order and throws at the first one absent, naming its resource. layoutMain
 * is the root itself, cast rather than looked up.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivitySyncBaseDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the layout's btn_save view must be a LinearLayout or subclass. Any
   * other type makes bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final CheckBox chkDest;

  @NonNull
  public final CheckBox chkPassget;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  private ActivitySyncBaseDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSave,
      @NonNull CheckBox chkDest, @NonNull CheckBox chkPassget, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chkDest = chkDest;
    this.chkPassget = chkPassget;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBaseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncBaseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout's own root is returned. A given parent supplies
    // layout params only, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_sync_base_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBaseDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // A break from any check skips the return, leaving id as the one just tried. If only
    // chk_passget is absent, the message names chk_passget, and btn_save and chk_dest are dropped.
    missingId: {
      id = R.id.btn_save;
      LinearLayout btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_dest;
      CheckBox chkDest = rootView.findViewById(id);
      if (chkDest == null) {
        break missingId;
      }

      id = R.id.chk_passget;
      CheckBox chkPassget = rootView.findViewById(id);
      if (chkPassget == null) {
        break missingId;
      }

      // Cast without a lookup or id. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySyncBaseDataBinding((LinearLayout) rootView, btnSave, chkDest, chkPassget,
          layoutMain, lineCenter, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
