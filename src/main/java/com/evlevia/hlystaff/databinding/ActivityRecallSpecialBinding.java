/*
 * Holds typed references to the views of the activity_recall_special layout, so callers can reach
 * them without their own lookups. Callers get an instance from inflate, which builds the view tree
 * and hands its root to bind, or call bind directly on a tree that already exists. bind looks up
 * each required view by ID in a fixed order and fails fast with the resource name of the first one
 * absent, so a constructed binding always holds every view.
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

import com.evlevia.hlystaff.R;

public final class ActivityRecallSpecialBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so a root of another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldGuestid;

  @NonNull
  public final TextView fieldGuestname;

  @NonNull
  public final TextView fieldName;

  @NonNull
  public final EditText fieldSearch;

  @NonNull
  public final TextView fieldStatus;

  @NonNull
  public final TextView fieldTotal;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for an ID.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView title;

  private ActivityRecallSpecialBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBack,
      @NonNull Button btnPost, @NonNull TextView fieldBarcode, @NonNull TextView fieldGuestid,
      @NonNull TextView fieldGuestname, @NonNull TextView fieldName, @NonNull EditText fieldSearch,
      @NonNull TextView fieldStatus, @NonNull TextView fieldTotal,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPost = btnPost;
    this.fieldBarcode = fieldBarcode;
    this.fieldGuestid = fieldGuestid;
    this.fieldGuestname = fieldGuestname;
    this.fieldName = fieldName;
    this.fieldSearch = fieldSearch;
    this.fieldStatus = fieldStatus;
    this.fieldTotal = fieldTotal;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecallSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaching is done by hand afterwards, so bind sees the
    // same root either way, while a non-null parent still lets the inflater build layout params
    // for it. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_recall_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecallSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first view not found. For example, if btn_post is absent, the first check
    // passes, the second breaks, and id holds R.id.btn_post.
    missingId: {
      id = R.id.btn_back;
      // A view found under the ID but of another class fails at this cast with ClassCastException
      // rather than the NullPointerException below.
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_post;
      Button btnPost = (Button) rootView.findViewById(id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_guestid;
      TextView fieldGuestid = (TextView) rootView.findViewById(id);
      if (fieldGuestid == null) {
        break missingId;
      }

      id = R.id.field_guestname;
      TextView fieldGuestname = (TextView) rootView.findViewById(id);
      if (fieldGuestname == null) {
        break missingId;
      }

      id = R.id.field_name;
      TextView fieldName = (TextView) rootView.findViewById(id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = (EditText) rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_status;
      TextView fieldStatus = (TextView) rootView.findViewById(id);
      if (fieldStatus == null) {
        break missingId;
      }

      id = R.id.field_total;
      TextView fieldTotal = (TextView) rootView.findViewById(id);
      if (fieldTotal == null) {
        break missingId;
      }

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

      return new ActivityRecallSpecialBinding((LinearLayout) rootView, btnBack, btnPost,
          fieldBarcode, fieldGuestid, fieldGuestname, fieldName, fieldSearch, fieldStatus,
          fieldTotal, layoutMain, lineCenter, title);
    }
    // getResourceName turns the numeric ID into its full resource name so the message names the
    // view. Only the first missing view is reported, because the checks stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
