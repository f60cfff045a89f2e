/*
 * Binds the item_guestinfonet_list layout: a root LinearLayout plus the TextViews fieldGuestid,
 * fieldSeqno, fieldTel and fieldToname. inflate builds the tree, then bind resolves all four views
 * before the private constructor runs, so no public field is ever null.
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

public final class ItemGuestinfonetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldTel;

  @NonNull
  public final TextView fieldToname;

  private ItemGuestinfonetListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldSeqno, @NonNull TextView fieldTel,
      @NonNull TextView fieldToname) {
    this.rootView = rootView;
    this.fieldGuestid = fieldGuestid;
    this.fieldSeqno = fieldSeqno;
    this.fieldTel = fieldTel;
    this.fieldToname = fieldToname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfonetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfonetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root even when parent is given; the
    // parent is used for layout parameters, and the addView below performs any attach.
    View root = inflater.inflate(R.layout.item_guestinfonet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfonetListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.field_guestid;
      // Lookups run as guestid, seqno, tel, toname, so when several views are missing only the
      // first in this order is named.
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = (TextView) rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_tel;
      TextView fieldTel = (TextView) rootView.findViewById(id);
      if (fieldTel == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = (TextView) rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      return new ItemGuestinfonetListBinding((LinearLayout) rootView, fieldGuestid, fieldSeqno,
          fieldTel, fieldToname);
    }
    // After a break, id is the ID just searched: if field_tel is missing, id equals
    // R.id.field_tel, and the resource name of that ID ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
