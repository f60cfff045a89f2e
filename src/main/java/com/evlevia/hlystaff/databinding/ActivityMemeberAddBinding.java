/*
 * Gives typed access to the required children of an inflated activity_memeber_add tree, including
 * an ExpandableListView. Callers go through inflate, or call bind on a view inflated elsewhere.
 * bind checks every child before the private constructor runs, and the fields are final
 * afterwards.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityMemeberAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a RelativeLayout or bind's casts fail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final ExpandableListView elvMember;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Filled with the root view itself, not from a lookup, so it needs no null check.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final TextView title;

  private ActivityMemeberAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnOk,
      @NonNull ExpandableListView elvMember, @NonNull LinearLayout layoutHeader,
      @NonNull RelativeLayout layoutMain, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.elvMember = elvMember;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemeberAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, leaving the root unattached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemeberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps attachment under this method's control,
    // and the view returned is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_memeber_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemeberAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a missing view breaks to the throw with id set to it; e.g. a
    // tree lacking elv_member fails after both buttons were found.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = (ImageButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageButton btnOk = (ImageButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.elv_member;
      ExpandableListView elvMember = (ExpandableListView) rootView.findViewById(id);
      if (elvMember == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMemeberAddBinding((RelativeLayout) rootView, btnCancel, btnOk, elvMember,
          layoutHeader, layoutMain, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException; a child of the wrong type would instead fail its cast with
    // ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
