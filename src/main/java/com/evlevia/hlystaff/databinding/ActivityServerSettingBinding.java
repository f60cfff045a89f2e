/*
 * Gives typed access to the server-setting layout's title, save button, prod and test edit fields,
 * and the radio group with its prod and test radio buttons. Callers inflate the layout or bind an
 * existing root; bind finds each view by ID and builds the binding, or throws a
 * NullPointerException naming the first ID not found.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivityServerSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot and shared with layoutMain, which is the same view.
   */
  private final LinearLayout rootView;

  public final TextView activityTitle;

  public final Button btnSave;

  public final EditText fieldProd;

  public final EditText fieldTest;

  /**
   * Looked up apart from rdoProd and rdoTest; bind checks only that each ID exists under the root,
   * not that the buttons sit inside this group.
   */
  public final RadioGroup groupServer;

  public final LinearLayout layoutMain;

  public final RadioButton rdoProd;

  public final RadioButton rdoTest;

  private ActivityServerSettingBinding(LinearLayout rootView,
      TextView activityTitle, Button btnSave, EditText fieldProd,
      EditText fieldTest, RadioGroup groupServer,
      LinearLayout layoutMain, RadioButton rdoProd,
      RadioButton rdoTest) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnSave = btnSave;
    this.fieldProd = fieldProd;
    this.fieldTest = fieldTest;
    this.groupServer = groupServer;
    this.layoutMain = layoutMain;
    this.rdoProd = rdoProd;
    this.rdoTest = rdoTest;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityServerSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServerSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added to parent afterwards only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerSettingBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups go in the written order, so the first missing ID stops the search and later views
    // are not checked.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_prod;
      EditText fieldProd = (EditText) rootView.findViewById(id);
      if (fieldProd == null) {
        break missingId;
      }

      id = R.id.field_test;
      EditText fieldTest = (EditText) rootView.findViewById(id);
      if (fieldTest == null) {
        break missingId;
      }

      id = R.id.group_server;
      RadioGroup groupServer = (RadioGroup) rootView.findViewById(id);
      if (groupServer == null) {
        break missingId;
      }

      // The root itself serves as layoutMain; a root of another type throws ClassCastException
      // here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.rdo_prod;
      RadioButton rdoProd = (RadioButton) rootView.findViewById(id);
      if (rdoProd == null) {
        break missingId;
      }

      id = R.id.rdo_test;
      RadioButton rdoTest = (RadioButton) rootView.findViewById(id);
      if (rdoTest == null) {
        break missingId;
      }

      return new ActivityServerSettingBinding((LinearLayout) rootView, activityTitle, btnSave,
          fieldProd, fieldTest, groupServer, layoutMain, rdoProd, rdoTest);
    }
    // Turns the ID left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
