/*
 * Binds a small layout holding a title and an edit field for printer label space; bind needs both
 * views under a LinearLayout root and otherwise throws.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * No layoutMain field here, so the root is reached only through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView title;

  public final EditText txtPrinterLabelSpace;

  private ActivitySettingBinding(LinearLayout rootView, TextView title,
      EditText txtPrinterLabelSpace) {
    this.rootView = rootView;
    this.title = title;
    this.txtPrinterLabelSpace = txtPrinterLabelSpace;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's top view; with attachToParent true, the root is
    // then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_printer_label_space;
      EditText txtPrinterLabelSpace = (EditText) rootView.findViewById(id);
      if (txtPrinterLabelSpace == null) {
        break missingId;
      }

      // The root cast runs only after both IDs are found, so a missing view is reported before a
      // wrong root type would be.
      return new ActivitySettingBinding((LinearLayout) rootView, title, txtPrinterLabelSpace);
    }
    // Gives the missing view's resource name, e.g. an entry ending in id/title, instead of the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
