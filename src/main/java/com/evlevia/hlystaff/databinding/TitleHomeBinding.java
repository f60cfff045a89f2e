/*
 * Gives typed access to the title_home layout: a LinearLayout containing three ImageViews and a
 * TextView for the current user. inflate builds the tree and passes its root to bind. bind
 * resolves each child by id in a fixed order and builds the immutable holder only after all four
 * are found. Otherwise it throws a NullPointerException carrying the first missing id's resource
 * name.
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

public final class TitleHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView imgCurrentUser;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView txtCurrentUser;

  /**
   * Private, so bind is the only way a holder is made, and every reference passed in has already
   * been checked for null.
   */
  private TitleHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView imgCurrentUser, @NonNull ImageView set, @NonNull TextView txtCurrentUser) {
    this.rootView = rootView;
    this.add = add;
    this.imgCurrentUser = imgCurrentUser;
    this.set = set;
    this.txtCurrentUser = txtCurrentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the title's own root; attaching is a separate
    // step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.title_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookup order is add, img_currentUser, set, txt_currentUser. The last id assigned before a
    // null result is the one reported; for instance, a missing set yields its name even if
    // txt_currentUser is also absent.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.img_currentUser;
      ImageView imgCurrentUser = rootView.findViewById(id);
      if (imgCurrentUser == null) {
        break missingId;
      }

      id = R.id.set;
      ImageView set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.txt_currentUser;
      TextView txtCurrentUser = rootView.findViewById(id);
      if (txtCurrentUser == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new TitleHomeBinding((LinearLayout) rootView, add, imgCurrentUser, set,
          txtCurrentUser);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
