/*
 * Binds the activity_peizai_delete layout: a LinearLayout root with three TextViews and an
 * EditText, and no list or buttons. inflate builds the tree and passes the root to bind, which
 * looks up four IDs and reuses the root as layoutMain. An instance is created only when all four
 * views exist.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityPeizaiDeleteBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(); layoutMain is the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final EditText fieldBarcode;

  /**
   * Filled by casting the root in bind, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView txtBarcode;

  @NonNull
  public final TextView txtResult;

  private ActivityPeizaiDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull EditText fieldBarcode,
      @NonNull LinearLayout layoutMain, @NonNull TextView txtBarcode, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.fieldBarcode = fieldBarcode;
    this.layoutMain = layoutMain;
    this.txtBarcode = txtBarcode;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeizaiDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent LayoutParams, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeizaiDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this root rather than the parent.
    View root = inflater.inflate(R.layout.activity_peizai_delete, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeizaiDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the labeled block to the error below.
    int id;
    // After any break, id holds the ID of the view that failed. A view of the wrong class found
    // under one of these IDs throws ClassCastException instead.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.field_barcode;
      EditText fieldBarcode = rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, after the first two lookups have
      // succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.txt_barcode;
      TextView txtBarcode = rootView.findViewById(id);
      if (txtBarcode == null) {
        break missingId;
      }

      id = R.id.txt_result;
      TextView txtResult = rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      return new ActivityPeizaiDeleteBinding((LinearLayout) rootView, activityTitle, fieldBarcode,
          layoutMain, txtBarcode, txtResult);
    }
    // Example: if txt_result is missing, the message ends with a name of the form
    // package:id/txt_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
