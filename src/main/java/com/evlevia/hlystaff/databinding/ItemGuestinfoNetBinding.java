/*
 * Gives typed access to the root LinearLayout and the TextViews fieldFdest, fieldGuestid and
 * fieldToname of the item_guestinfo_net layout. The inflate overloads build the tree and pass its
 * root to bind. bind is the only path to the private constructor, so a binding exists only after
 * all three lookups succeed.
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

public final class ItemGuestinfoNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldToname;

  private ItemGuestinfoNetBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldFdest,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldToname) {
    this.rootView = rootView;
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
  public static ItemGuestinfoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, so bind sees the
    // right view; parent, when non-null, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_guestinfo_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfoNetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = (TextView) rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemGuestinfoNetBinding((LinearLayout) rootView, fieldFdest, fieldGuestid,
          fieldToname);
    }
    // id names the lookup that broke out: with field_fdest and field_guestid present but
    // field_toname absent, the message reports R.id.field_toname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
