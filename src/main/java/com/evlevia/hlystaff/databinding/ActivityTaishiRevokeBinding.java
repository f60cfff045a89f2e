/*
 * Turns the activity_taishi_revoke layout into a typed holder: twelve views found by id, plus
 * layoutMain, which is the root cast to LinearLayout. inflate produces the tree and delegates to
 * bind. bind looks up each id in turn and either returns a complete instance or throws naming the
 * first id not found. Only bind constructs an instance, so a returned binding never has a null
 * field.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityTaishiRevokeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText fieldBarcode;

  @NonNull
  public final TextView fieldPartname;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Same object as rootView and getRoot(); bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblArea;

  @NonNull
  public final TextView lblSupplier;

  /**
   * The lookup in bind casts to the pull-to-refresh library's list type, so the layout must
   * declare that class or a subclass under pull_refresh_list.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerDepotname;

  @NonNull
  public final Spinner spinnerSupplier;

  /**
   * Keeps the given references; bind calls it only after all twelve lookups succeed.
   */
  private ActivityTaishiRevokeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText fieldBarcode, @NonNull TextView fieldPartname,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain, @NonNull TextView lblArea,
      @NonNull TextView lblSupplier, @NonNull PullToRefreshListView pullRefreshList,
      @NonNull Spinner spinnerArea, @NonNull Spinner spinnerDepotname,
      @NonNull Spinner spinnerSupplier) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.fieldBarcode = fieldBarcode;
    this.fieldPartname = fieldPartname;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.lblArea = lblArea;
    this.lblSupplier = lblSupplier;
    this.pullRefreshList = pullRefreshList;
    this.spinnerArea = spinnerArea;
    this.spinnerDepotname = spinnerDepotname;
    this.spinnerSupplier = spinnerSupplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a parentless, unattached inflate; without a parent, the root's layout_
   * attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityTaishiRevokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView runs in that
   * branch.
   */
  @NonNull
  public static ActivityTaishiRevokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's root; attaching in the inflater
    // would return parent, and bind would search from it instead.
    View root = inflater.inflate(R.layout.activity_taishi_revoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiRevokeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks with id at that lookup; if spinner_depotname is missing, the message
    // names it after eleven earlier lookups succeed. Code after the block runs only through a
    // break, since the block ends in a return.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_partname;
      TextView fieldPartname = rootView.findViewById(id);
      if (fieldPartname == null) {
        break missingId;
      }

      id = R.id.field_totalpcs;
      TextView fieldTotalpcs = rootView.findViewById(id);
      if (fieldTotalpcs == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view exception, if the layout's root is not a
      // LinearLayout.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_area;
      TextView lblArea = rootView.findViewById(id);
      if (lblArea == null) {
        break missingId;
      }

      id = R.id.lbl_supplier;
      TextView lblSupplier = rootView.findViewById(id);
      if (lblSupplier == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = rootView.findViewById(id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_depotname;
      Spinner spinnerDepotname = rootView.findViewById(id);
      if (spinnerDepotname == null) {
        break missingId;
      }

      id = R.id.spinner_supplier;
      Spinner spinnerSupplier = rootView.findViewById(id);
      if (spinnerSupplier == null) {
        break missingId;
      }

      return new ActivityTaishiRevokeBinding((LinearLayout) rootView, activityTitle, btnReset,
          btnSave, fieldBarcode, fieldPartname, fieldTotalpcs, layoutMain, lblArea, lblSupplier,
          pullRefreshList, spinnerArea, spinnerDepotname, spinnerSupplier);
    }
    // The message ends with the full resource name, e.g. "com.evlevia.hlystaff:id/spinner_depotname".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing a required id fails when bind runs, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
