/*
 * Binds the views of the activity_site_receive layout, including a pull-to-refresh list from an
 * imported library, to typed fields. Either inflate method builds the tree and passes its root to
 * bind, which can also take a tree inflated elsewhere. bind looks up each required child in a
 * fixed order and throws with the resource name of the first one missing, so a binding exists only
 * when all are present. The root must be a LinearLayout, since it doubles as layoutMain.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivitySiteReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkDelete;

  @NonNull
  public final CheckBox chkTno;

  @NonNull
  public final EditText fieldBoxno;

  /**
   * The root view itself rather than a looked-up child, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblBoxno;

  @NonNull
  public final TextView lblCa;

  @NonNull
  public final TextView lblCtype;

  /**
   * findViewById is generic, so if the view with this ID is not this list class, the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerCa;

  @NonNull
  public final Spinner spinnerCtype;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind, after all lookups succeed, can create an instance.
   */
  private ActivitySiteReceiveBinding(@NonNull LinearLayout rootView, @NonNull Button btnLock,
      @NonNull Button btnSave, @NonNull CheckBox chkDelete, @NonNull CheckBox chkTno,
      @NonNull EditText fieldBoxno, @NonNull LinearLayout layoutMain, @NonNull TextView lblBoxno,
      @NonNull TextView lblCa, @NonNull TextView lblCtype,
      @NonNull PullToRefreshListView pullRefreshList, @NonNull Spinner spinnerCa,
      @NonNull Spinner spinnerCtype, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnSave = btnSave;
    this.chkDelete = chkDelete;
    this.chkTno = chkTno;
    this.fieldBoxno = fieldBoxno;
    this.layoutMain = layoutMain;
    this.lblBoxno = lblBoxno;
    this.lblCa = lblCa;
    this.lblCtype = lblCtype;
    this.pullRefreshList = pullRefreshList;
    this.spinnerCa = spinnerCa;
    this.spinnerCtype = spinnerCtype;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent gives the inflater layout params to apply even when not attaching;
   * attachToParent true requires one, as addView is called on it.
   */
  @NonNull
  public static ActivitySiteReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding on each call; nothing is cached between calls.
   */
  @NonNull
  public static ActivitySiteReceiveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    // Each check reassigns id first. For example, if btn_lock and btn_save are found but
    // chk_delete is not, the break leaves R.id.chk_delete in id and the message names that view.
    missingId: {
      id = R.id.btn_lock;
      Button btnLock = rootView.findViewById(id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.chk_tno;
      CheckBox chkTno = rootView.findViewById(id);
      if (chkTno == null) {
        break missingId;
      }

      id = R.id.field_boxno;
      EditText fieldBoxno = rootView.findViewById(id);
      if (fieldBoxno == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before the label lookups, instead
      // of a missing-view error.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_boxno;
      TextView lblBoxno = rootView.findViewById(id);
      if (lblBoxno == null) {
        break missingId;
      }

      id = R.id.lbl_ca;
      TextView lblCa = rootView.findViewById(id);
      if (lblCa == null) {
        break missingId;
      }

      id = R.id.lbl_ctype;
      TextView lblCtype = rootView.findViewById(id);
      if (lblCtype == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_ca;
      Spinner spinnerCa = rootView.findViewById(id);
      if (spinnerCa == null) {
        break missingId;
      }

      id = R.id.spinner_ctype;
      Spinner spinnerCtype = rootView.findViewById(id);
      if (spinnerCtype == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySiteReceiveBinding((LinearLayout) rootView, btnLock, btnSave, chkDelete,
          chkTno, fieldBoxno, layoutMain, lblBoxno, lblCa, lblCtype, pullRefreshList, spinnerCa,
          spinnerCtype, title);
    }
    // Only reached by a break; the int ID becomes its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
