/*
 * Binds the activity_taishi_order_add layout to typed fields: fourteen views resolved by id under
 * the root, plus layoutMain, which is the root itself. inflate creates the tree, optionally adds
 * it to a parent, and delegates to bind. bind either returns an instance with every field filled
 * or throws an exception naming the first missing id. The lookup order in bind therefore decides
 * which id is reported when several are absent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class ActivityTaishiOrderAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * Declared as a TextView although btn_save and btn_search are Buttons. The layout may hold any
   * TextView subclass under btn_back, but this field offers only the TextView API without a cast.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView fieldGtmcno;

  @NonNull
  public final TextView fieldOrderstatus;

  @NonNull
  public final TextView fieldPiece;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScanresult;

  @NonNull
  public final TextView fieldSourcecode;

  @NonNull
  public final TextView fieldSourcename;

  @NonNull
  public final TextView fieldTakeno;

  @NonNull
  public final TextView fieldTotalpcs;

  /**
   * Same object as rootView and getRoot(): bind assigns the cast root here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The layout must declare the pull-to-refresh library's list class, or a subclass, under
   * pull_refresh_list; findViewById's generic result is cast to this type when assigned in bind.
   */
  @NonNull
  public final PullToRefreshListView pullRefreshList;

  /**
   * Reached only from bind, once every argument has been checked non-null; it stores the
   * references as given.
   */
  private ActivityTaishiOrderAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnSave,
      @NonNull Button btnSearch, @NonNull TextView fieldGtmcno, @NonNull TextView fieldOrderstatus,
      @NonNull TextView fieldPiece, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScanresult, @NonNull TextView fieldSourcecode,
      @NonNull TextView fieldSourcename, @NonNull TextView fieldTakeno,
      @NonNull TextView fieldTotalpcs, @NonNull LinearLayout layoutMain,
      @NonNull PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnSearch = btnSearch;
    this.fieldGtmcno = fieldGtmcno;
    this.fieldOrderstatus = fieldOrderstatus;
    this.fieldPiece = fieldPiece;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScanresult = fieldScanresult;
    this.fieldSourcecode = fieldSourcecode;
    this.fieldSourcename = fieldSourcename;
    this.fieldTakeno = fieldTakeno;
    this.fieldTotalpcs = fieldTotalpcs;
    this.layoutMain = layoutMain;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root's layout_ attributes have no parent to
   * resolve against, and the view is returned unattached.
   */
  @NonNull
  public static ActivityTaishiOrderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it.
   * With a non-null parent and false, the root only gets LayoutParams of the parent's type and
   * stays unattached.
   */
  @NonNull
  public static ActivityTaishiOrderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root; attaching in
    // the inflater would return parent, and bind would then look up ids from parent instead.
    View root = inflater.inflate(R.layout.activity_taishi_order_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaishiOrderAddBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id set to the failing lookup. If field_takeno is missing, the
    // twelve earlier lookups succeed and the message ends in id/field_takeno. The block's final
    // statement returns, so the code after it runs only after a break.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      // findViewById searches rootView and all its descendants, so btn_back may sit at any depth
      // in the layout.
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_gtmcno;
      TextView fieldGtmcno = rootView.findViewById(id);
      if (fieldGtmcno == null) {
        break missingId;
      }

      id = R.id.field_orderstatus;
      TextView fieldOrderstatus = rootView.findViewById(id);
      if (fieldOrderstatus == null) {
        break missingId;
      }

      id = R.id.field_piece;
      TextView fieldPiece = rootView.findViewById(id);
      if (fieldPiece == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scanresult;
      TextView fieldScanresult = rootView.findViewById(id);
      if (fieldScanresult == null) {
        break missingId;
      }

      id = R.id.field_sourcecode;
      TextView fieldSourcecode = rootView.findViewById(id);
      if (fieldSourcecode == null) {
        break missingId;
      }

      id = R.id.field_sourcename;
      TextView fieldSourcename = rootView.findViewById(id);
      if (fieldSourcename == null) {
        break missingId;
      }

      id = R.id.field_takeno;
      TextView fieldTakeno = rootView.findViewById(id);
      if (fieldTakeno == null) {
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

      id = R.id.pull_refresh_list;
      PullToRefreshListView pullRefreshList = rootView.findViewById(id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new ActivityTaishiOrderAddBinding((LinearLayout) rootView, activityTitle, btnBack,
          btnSave, btnSearch, fieldGtmcno, fieldOrderstatus, fieldPiece, fieldScanbarcode,
          fieldScanresult, fieldSourcecode, fieldSourcename, fieldTakeno, fieldTotalpcs, layoutMain,
          pullRefreshList);
    }
    // The message ends with the full resource name, e.g. "com.evlevia.hlystaff:id/field_takeno".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor the inflate overloads declare it, and a missing view fails at
    // bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
