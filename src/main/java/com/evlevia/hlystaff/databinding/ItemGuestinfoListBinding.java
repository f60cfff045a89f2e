/*
 * Holds typed references to the root LinearLayout and the five TextViews of the
 * item_guestinfo_list layout, so a caller can fill a row without doing its own ID lookups. Both
 * inflate overloads end in bind, which resolves each view by ID once. Since bind is the only
 * caller of the private constructor, an instance exists only when all five views were found.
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

public final class ItemGuestinfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldConame;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldPuser;

  @NonNull
  public final TextView fieldSeqno;

  private ItemGuestinfoListBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldConame,
      @NonNull TextView fieldGuestid, @NonNull TextView fieldPass, @NonNull TextView fieldPuser,
      @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldConame = fieldConame;
    this.fieldGuestid = fieldGuestid;
    this.fieldPass = fieldPass;
    this.fieldPuser = fieldPuser;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, inflate would return the parent instead of the
    // new root, and bind needs the root; the parent only supplies layout parameters, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_guestinfo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestinfoListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.field_coname;
      TextView fieldConame = (TextView) rootView.findViewById(id);
      if (fieldConame == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = (TextView) rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_puser;
      TextView fieldPuser = (TextView) rootView.findViewById(id);
      if (fieldPuser == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = (TextView) rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      return new ItemGuestinfoListBinding((LinearLayout) rootView, fieldConame, fieldGuestid,
          fieldPass, fieldPuser, fieldSeqno);
    }
    // This is reached only through a break, so id still holds the failed ID: with field_pass
    // absent, the first two lookups pass, id becomes R.id.field_pass, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
