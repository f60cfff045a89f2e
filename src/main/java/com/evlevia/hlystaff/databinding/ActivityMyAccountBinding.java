/*
 * Binds the activity_my_account tree, whose root is a LinearLayout, to one final field per
 * required child: eight children, mostly TextViews. inflate produces the tree and hands it to
 * bind. bind resolves the children in a fixed order and either builds the instance through the
 * private constructor or throws naming the first absent one.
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

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * No public field refers to the root here; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, not as a Button, matching the cast in bind.
   */
  @NonNull
  public final LinearLayout btnQuit;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtConame;

  @NonNull
  public final TextView txtServerEnv;

  @NonNull
  public final TextView txtUserId;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtVersion;

  /**
   * Each argument has already been checked non-null by bind; the constructor only stores them.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnQuit,
      @NonNull LinearLayout lineCenter, @NonNull TextView title, @NonNull TextView txtConame,
      @NonNull TextView txtServerEnv, @NonNull TextView txtUserId, @NonNull TextView txtUserName,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.lineCenter = lineCenter;
    this.title = title;
    this.txtConame = txtConame;
    this.txtServerEnv = txtServerEnv;
    this.txtUserId = txtUserId;
    this.txtUserName = txtUserName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below does that when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups, each followed by a break on null; because id is reassigned before every
    // lookup, the throw below names the one that failed. For instance, a tree missing only
    // txt_version passes seven checks and reports txt_version.
    missingId: {
      id = R.id.btn_quit;
      LinearLayout btnQuit = (LinearLayout) rootView.findViewById(id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_coname;
      TextView txtConame = (TextView) rootView.findViewById(id);
      if (txtConame == null) {
        break missingId;
      }

      id = R.id.txt_server_env;
      TextView txtServerEnv = (TextView) rootView.findViewById(id);
      if (txtServerEnv == null) {
        break missingId;
      }

      id = R.id.txt_user_id;
      TextView txtUserId = (TextView) rootView.findViewById(id);
      if (txtUserId == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = (TextView) rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = (TextView) rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast, not checked; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityMyAccountBinding((LinearLayout) rootView, btnQuit, lineCenter, title,
          txtConame, txtServerEnv, txtUserId, txtUserName, txtVersion);
    }
    // The exception message is the fixed prefix followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
