/*
 * Binds the item_popubwindows layout, whose root is a RelativeLayout holding three Buttons and a
 * LinearLayout. The inflate overloads inflate the layout and hand the root to bind. bind searches
 * the three buttons and then the LinearLayout in order, and throws a NullPointerException naming
 * the first id not found. Callers use the public final fields, for example to attach click
 * handlers, on views that are guaranteed non-null.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemPopubwindowsBinding implements ViewBinding {
  /**
   * Unlike the row bindings, the root here is a RelativeLayout, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemPopupwindowsCamera;

  @NonNull
  public final Button itemPopupwindowsCancel;

  @NonNull
  public final Button itemPopupwindowsPhoto;

  @NonNull
  public final LinearLayout llPopup;

  private ItemPopubwindowsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemPopupwindowsCamera, @NonNull Button itemPopupwindowsCancel,
      @NonNull Button itemPopupwindowsPhoto, @NonNull LinearLayout llPopup) {
    this.rootView = rootView;
    this.itemPopupwindowsCamera = itemPopupwindowsCamera;
    this.itemPopupwindowsCancel = itemPopupwindowsCancel;
    this.itemPopupwindowsPhoto = itemPopupwindowsPhoto;
    this.llPopup = llPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopubwindowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopubwindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout params, and addView
    // attaches when asked, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_popubwindows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopubwindowsBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.item_popupwindows_camera;
      Button itemPopupwindowsCamera = (Button) rootView.findViewById(id);
      if (itemPopupwindowsCamera == null) {
        break missingId;
      }

      id = R.id.item_popupwindows_cancel;
      Button itemPopupwindowsCancel = (Button) rootView.findViewById(id);
      if (itemPopupwindowsCancel == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, and this one is referenced with a capital P, so the
      // layout must declare it with exactly that spelling or this lookup breaks out.
      id = R.id.item_popupwindows_Photo;
      Button itemPopupwindowsPhoto = (Button) rootView.findViewById(id);
      if (itemPopupwindowsPhoto == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      // findViewById also searches nested views, so llPopup may sit anywhere under the root; it
      // must be a LinearLayout, or the cast throws ClassCastException.
      LinearLayout llPopup = (LinearLayout) rootView.findViewById(id);
      if (llPopup == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the bound view itself must be a
      // RelativeLayout.
      return new ItemPopubwindowsBinding((RelativeLayout) rootView, itemPopupwindowsCamera,
          itemPopupwindowsCancel, itemPopupwindowsPhoto, llPopup);
    }
    // Resolves the failing integer id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
