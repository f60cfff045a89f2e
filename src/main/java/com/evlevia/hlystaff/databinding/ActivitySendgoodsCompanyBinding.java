/*
 * Binds a layout of address, company, destination, other and telephone edit fields, back, reset
 * and save controls, and a title to typed fields. inflate creates the view tree and passes its
 * root to bind, which resolves every required ID in turn and either returns a complete binding or
 * throws on the first one absent. The views are held in final fields set once by the private
 * constructor.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivitySendgoodsCompanyBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot; layoutMain refers to this same view.
   */
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView or subclass under btn_back; a view of another
   * class makes the cast throw.
   */
  public final TextView btnBack;

  public final Button btnReset;

  public final Button btnSave;

  public final EditText fieldAddress;

  public final EditText fieldCompany;

  public final EditText fieldFdest;

  public final EditText fieldOther;

  public final EditText fieldTel;

  public final LinearLayout layoutMain;

  public final LinearLayout lineCenter;

  public final TextView title;

  private ActivitySendgoodsCompanyBinding(LinearLayout rootView, TextView btnBack,
      Button btnReset, Button btnSave, EditText fieldAddress,
      EditText fieldCompany, EditText fieldFdest, EditText fieldOther,
      EditText fieldTel, LinearLayout layoutMain, LinearLayout lineCenter,
      TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldAddress = fieldAddress;
    this.fieldCompany = fieldCompany;
    this.fieldFdest = fieldFdest;
    this.fieldOther = fieldOther;
    this.fieldTel = fieldTel;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySendgoodsCompanyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySendgoodsCompanyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request, so bind always gets the
    // layout's own top view; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_sendgoods_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySendgoodsCompanyBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID left in id.
    int id;
    // IDs are checked in the order written; the first one whose lookup returns null ends the block
    // and is the one reported, even if later ones are also missing.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = (Button) rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_address;
      EditText fieldAddress = (EditText) rootView.findViewById(id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_company;
      EditText fieldCompany = (EditText) rootView.findViewById(id);
      if (fieldCompany == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = (EditText) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_other;
      EditText fieldOther = (EditText) rootView.findViewById(id);
      if (fieldOther == null) {
        break missingId;
      }

      id = R.id.field_tel;
      EditText fieldTel = (EditText) rootView.findViewById(id);
      if (fieldTel == null) {
        break missingId;
      }

      // Taken from the root, not looked up: a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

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

      // Reached only when every lookup found a view; rootView fills both the root and the
      // layoutMain slots.
      return new ActivitySendgoodsCompanyBinding((LinearLayout) rootView, btnBack, btnReset,
          btnSave, fieldAddress, fieldCompany, fieldFdest, fieldOther, fieldTel, layoutMain,
          lineCenter, title);
    }
    // Converts the leftover ID into its resource name, so the exception names the missing layout
    // entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
