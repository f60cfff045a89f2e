/*
 * Holds typed references to the child views of one inflated activity_member_del tree. Both inflate
 * overloads end in bind, which finds each required child by id and only then calls the private
 * constructor, so a returned instance never has an unset field. Nothing changes after
 * construction.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityMemberDelBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Not looked up: bind stores the root itself here, so this field and rootView are one view.
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after all its null checks.
   */
  private ActivityMemberDelBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnCancel,
      @NonNull ImageButton btnOk, @NonNull LinearLayout layoutHeader,
      @NonNull RelativeLayout layoutMain, @NonNull ListView listView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDelBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still naming that view; e.g. if btn_cancel exists but
    // btn_ok does not, id is left at btn_ok and the message names it.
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

      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.listView;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMemberDelBinding((RelativeLayout) rootView, btnCancel, btnOk, layoutHeader,
          layoutMain, listView, title);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
