/*
 * Binds the image_picker_list_dir layout, whose RelativeLayout root holds one ListView, so callers
 * get that list as a typed field. The inflate overloads inflate the layout and pass it to bind,
 * which throws an exception naming id_list_dir if the list is absent.
 */
package com.evlevia.hlystaff.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.evlevia.hlystaff.R;

public final class ImagePickerListDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView idListDir;

  private ImagePickerListDirBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView idListDir) {
    this.rootView = rootView;
    this.idListDir = idListDir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePickerListDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePickerListDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the explicit addView below attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.image_picker_list_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePickerListDirBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_list_dir;
      ListView idListDir = rootView.findViewById(R.id.id_list_dir);
      if (idListDir == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; otherwise it throws ClassCastException instead of
      // the missing-view error.
      return new ImagePickerListDirBinding((RelativeLayout) rootView, idListDir);
    }
    // With one lookup, this is reached only when id_list_dir is absent, so the message always
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
