/*
 * Gives typed access to the views of the activity_printer_setting layout, which are four
 * LinearLayouts, a ListView and two TextViews under a LinearLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id and stops at
 * the first one that is absent. Only bind calls the private constructor, so every instance holds a
 * full set of non-null views, and the final fields keep it tied to the tree it was made from.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityPrinterSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPrinterStatus;

  @NonNull
  public final LinearLayout btnPrinterTestEsc;

  @NonNull
  public final LinearLayout btnPrinterTestTsc;

  @NonNull
  public final LinearLayout btnPrinterTestTsc2;

  @NonNull
  public final ListView lvOperateList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtMsg;

  /**
   * Private, so bind is the only way to get an instance; rootView is the same View that was passed
   * to bind.
   */
  private ActivityPrinterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPrinterStatus, @NonNull LinearLayout btnPrinterTestEsc,
      @NonNull LinearLayout btnPrinterTestTsc, @NonNull LinearLayout btnPrinterTestTsc2,
      @NonNull ListView lvOperateList, @NonNull TextView title, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnPrinterStatus = btnPrinterStatus;
    this.btnPrinterTestEsc = btnPrinterTestEsc;
    this.btnPrinterTestTsc = btnPrinterTestTsc;
    this.btnPrinterTestTsc2 = btnPrinterTestTsc2;
    this.lvOperateList = lvOperateList;
    this.title = title;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrinterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the layout_*
    // attributes on the root element take effect only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards still lets parent shape the
    // LayoutParams, and the returned root stays the layout's own view rather than parent;
    // attachToParent true with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_printer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrinterSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_printer_status;
      // findViewById also matches rootView itself and returns the first match in a depth-first
      // search, so a duplicated id binds whichever view comes first; a view of another type under
      // this id throws ClassCastException here instead of being reported as missing.
      LinearLayout btnPrinterStatus = rootView.findViewById(id);
      if (btnPrinterStatus == null) {
        break missingId;
      }

      id = R.id.btn_printer_test_esc;
      LinearLayout btnPrinterTestEsc = rootView.findViewById(id);
      if (btnPrinterTestEsc == null) {
        break missingId;
      }

      id = R.id.btn_printer_test_tsc;
      LinearLayout btnPrinterTestTsc = rootView.findViewById(id);
      if (btnPrinterTestTsc == null) {
        break missingId;
      }

      id = R.id.btn_printer_test_tsc2;
      LinearLayout btnPrinterTestTsc2 = rootView.findViewById(id);
      if (btnPrinterTestTsc2 == null) {
        break missingId;
      }

      id = R.id.lvOperateList;
      ListView lvOperateList = rootView.findViewById(id);
      if (lvOperateList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, and it runs only after all
      // seven lookups pass, so a wrong root type surfaces as ClassCastException, not as the
      // missing-view error.
      return new ActivityPrinterSettingBinding((LinearLayout) rootView, btnPrinterStatus,
          btnPrinterTestEsc, btnPrinterTestTsc, btnPrinterTestTsc2, lvOperateList, title, txtMsg);
    }
    // getResourceName gives "package:type/entry". A missing txt_msg therefore reads "Missing
    // required view with ID: com.evlevia.hlystaff:id/txt_msg". Only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
