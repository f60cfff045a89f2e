/*
 * Binds the item_guestinfo layout: a root LinearLayout and four TextViews, field_cguestid,
 * field_fdest, field_guestid and field_toname. inflate builds the view tree and passes it to bind,
 * which looks up the four IDs in that order. It builds the binding only if each one is found, and
 * otherwise throws with the missing ID's name.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemGuestinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCguestid;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldToname;

  private ItemGuestinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCguestid,
      @NonNull TextView fieldFdest, @NonNull TextView fieldGuestid, @NonNull TextView fieldToname) {
    this.rootView = rootView;
    this.fieldCguestid = fieldCguestid;
    this.fieldFdest = fieldFdest;
    this.fieldGuestid = fieldGuestid;
    this.fieldToname = fieldToname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params only; the attach below depends on attachToParent
    // and needs parent to be non-null when it is true.
    View root = inflater.inflate(R.layout.item_guestinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null among the four lookups breaks out and leaves id holding that view's ID for
      // the error message.
      id = R.id.field_cguestid;
      TextView fieldCguestid = rootView.findViewById(id);
      if (fieldCguestid == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemGuestinfoBinding((LinearLayout) rootView, fieldCguestid, fieldFdest,
          fieldGuestid, fieldToname);
    }
    // getResourceName gives the readable package:type/name form of the stored ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
