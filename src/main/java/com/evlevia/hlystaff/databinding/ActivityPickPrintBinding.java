/*
 * Gives the activity_pick_print layout a typed field for each button, check box, label, text field
 * and radio group so callers need no lookups of their own. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves each required ID in a fixed order, stops at the
 * first one missing, and reports its resource name in a NullPointerException. When every lookup
 * succeeds, the private constructor stores all of them, so each field of a built binding is
 * non-null. The root must be a LinearLayout, because bind casts it both for rootView and for
 * layoutMain.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.widget.FlowRadioGroup;

public final class ActivityPickPrintBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a LinearLayout instead of a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ImageButton btnSetting;

  @NonNull
  public final CheckBox chkAutoClean;

  @NonNull
  public final CheckBox chkAutoPrint;

  @NonNull
  public final FlowRadioGroup groupCosttype;

  @NonNull
  public final FlowRadioGroup groupPassget;

  /**
   * The same object as the root, and not a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblContent;

  @NonNull
  public final TextView lblFdest;

  @NonNull
  public final TextView lblNo;

  @NonNull
  public final TextView lblNumber;

  @NonNull
  public final TextView lblToarea;

  @NonNull
  public final TextView lblTofdest;

  /**
   * A LinearLayout found by its own ID, so unlike layoutMain it is a separate view inside the
   * tree.
   */
  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtFdest;

  @NonNull
  public final TextView txtLastScan;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtToarea;

  @NonNull
  public final TextView txtTofdest;

  /**
   * Only bind calls this constructor, after confirming that every argument was found.
   */
  private ActivityPickPrintBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull Button btnSearch, @NonNull ImageButton btnSetting, @NonNull CheckBox chkAutoClean,
      @NonNull CheckBox chkAutoPrint, @NonNull FlowRadioGroup groupCosttype,
      @NonNull FlowRadioGroup groupPassget, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblContent, @NonNull TextView lblFdest, @NonNull TextView lblNo,
      @NonNull TextView lblNumber, @NonNull TextView lblToarea, @NonNull TextView lblTofdest,
      @NonNull LinearLayout lineCenter, @NonNull TextView title, @NonNull TextView txtContent,
      @NonNull TextView txtFdest, @NonNull TextView txtLastScan, @NonNull TextView txtNo,
      @NonNull TextView txtNumber, @NonNull EditText txtSearch, @NonNull TextView txtToarea,
      @NonNull TextView txtTofdest) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.btnSearch = btnSearch;
    this.btnSetting = btnSetting;
    this.chkAutoClean = chkAutoClean;
    this.chkAutoPrint = chkAutoPrint;
    this.groupCosttype = groupCosttype;
    this.groupPassget = groupPassget;
    this.layoutMain = layoutMain;
    this.lblContent = lblContent;
    this.lblFdest = lblFdest;
    this.lblNo = lblNo;
    this.lblNumber = lblNumber;
    this.lblToarea = lblToarea;
    this.lblTofdest = lblTofdest;
    this.lineCenter = lineCenter;
    this.title = title;
    this.txtContent = txtContent;
    this.txtFdest = txtFdest;
    this.txtLastScan = txtLastScan;
    this.txtNo = txtNo;
    this.txtNumber = txtNumber;
    this.txtSearch = txtSearch;
    this.txtToarea = txtToarea;
    this.txtTofdest = txtTofdest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-based layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root and not the parent; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_pick_print, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickPrintBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported below.
    int id;
    // The generic findViewById casts each match to the declared local type. A view whose ID
    // matches but whose class differs, such as a plain RadioGroup where a FlowRadioGroup is
    // expected, throws ClassCastException instead of the message below.
    missingId: {
      id = R.id.btn_print;
      Button btnPrint = rootView.findViewById(id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageButton btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.chk_auto_clean;
      CheckBox chkAutoClean = rootView.findViewById(id);
      if (chkAutoClean == null) {
        break missingId;
      }

      id = R.id.chk_auto_print;
      CheckBox chkAutoPrint = rootView.findViewById(id);
      if (chkAutoPrint == null) {
        break missingId;
      }

      id = R.id.group_costtype;
      // Both radio groups use the app's own FlowRadioGroup class, so the layout must declare that
      // class for these lookups to succeed.
      FlowRadioGroup groupCosttype = rootView.findViewById(id);
      if (groupCosttype == null) {
        break missingId;
      }

      id = R.id.group_passget;
      FlowRadioGroup groupPassget = rootView.findViewById(id);
      if (groupPassget == null) {
        break missingId;
      }

      // Cast without a null check, because the root always exists; a root of another type throws
      // ClassCastException here, and later views are never checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_content;
      TextView lblContent = rootView.findViewById(id);
      if (lblContent == null) {
        break missingId;
      }

      id = R.id.lbl_fdest;
      TextView lblFdest = rootView.findViewById(id);
      if (lblFdest == null) {
        break missingId;
      }

      id = R.id.lbl_no;
      TextView lblNo = rootView.findViewById(id);
      if (lblNo == null) {
        break missingId;
      }

      id = R.id.lbl_number;
      TextView lblNumber = rootView.findViewById(id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lbl_toarea;
      TextView lblToarea = rootView.findViewById(id);
      if (lblToarea == null) {
        break missingId;
      }

      id = R.id.lbl_tofdest;
      TextView lblTofdest = rootView.findViewById(id);
      if (lblTofdest == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_fdest;
      TextView txtFdest = rootView.findViewById(id);
      if (txtFdest == null) {
        break missingId;
      }

      id = R.id.txt_last_scan;
      TextView txtLastScan = rootView.findViewById(id);
      if (txtLastScan == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = rootView.findViewById(id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_toarea;
      TextView txtToarea = rootView.findViewById(id);
      if (txtToarea == null) {
        break missingId;
      }

      id = R.id.txt_tofdest;
      TextView txtTofdest = rootView.findViewById(id);
      if (txtTofdest == null) {
        break missingId;
      }

      // Reached only when all the lookups above passed. The root is cast once more for rootView,
      // giving the same object that layoutMain already holds.
      return new ActivityPickPrintBinding((LinearLayout) rootView, btnPrint, btnSearch, btnSetting,
          chkAutoClean, chkAutoPrint, groupCosttype, groupPassget, layoutMain, lblContent, lblFdest,
          lblNo, lblNumber, lblToarea, lblTofdest, lineCenter, title, txtContent, txtFdest,
          txtLastScan, txtNo, txtNumber, txtSearch, txtToarea, txtTofdest);
    }
    // Example: if txt_last_scan is the first missing view, id equals R.id.txt_last_scan here, and
    // the message ends with a name of the form package:id/txt_last_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
