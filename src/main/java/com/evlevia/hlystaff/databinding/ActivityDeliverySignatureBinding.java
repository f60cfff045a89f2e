/*
 * Wraps the activity_delivery_signature layout so callers get fifteen typed, non-null view fields
 * instead of calling findViewById themselves. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves each child id in a fixed order, casts the root to LinearLayout
 * and hands every reference to the private constructor; it can also be called directly on an
 * already inflated tree. The root is stored privately and returned by getRoot, and layoutMain
 * points at that same root object rather than at a child.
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
import com.evlevia.hlystaff.widget.SignView;

public final class ActivityDeliverySignatureBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnClose;

@NonNull
public final Button btnReset;

@NonNull
public final Button btnSave;

@NonNull
public final LinearLayout layoutMain;

@NonNull
public final LinearLayout lcontainer;

@NonNull
public final TextView line1;

@NonNull
public final SignView signview;

@NonNull
public final TextView title;

@NonNull
public final TextView txtAwbno;

@NonNull
public final TextView txtFdep;

@NonNull
public final TextView txtFdest;

@NonNull
public final EditText txtNotes;

@NonNull
public final TextView txtPcs;

@NonNull
public final TextView txtSignDate;

@NonNull
public final TextView txtToname;

/**
 * Private, so instances come only from bind after every lookup has succeeded, which is what lets
 * all fields carry non-null annotations.
 */
private ActivityDeliverySignatureBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
    @NonNull Button btnReset, @NonNull Button btnSave, @NonNull LinearLayout layoutMain,
    @NonNull LinearLayout lcontainer, @NonNull TextView line1, @NonNull SignView signview,
    @NonNull TextView title, @NonNull TextView txtAwbno, @NonNull TextView txtFdep,
    @NonNull TextView txtFdest, @NonNull EditText txtNotes, @NonNull TextView txtPcs,
    @NonNull TextView txtSignDate, @NonNull TextView txtToname) {
  this.rootView = rootView;
  this.btnClose = btnClose;
  this.btnReset = btnReset;
  this.btnSave = btnSave;
  this.layoutMain = layoutMain;
  this.lcontainer = lcontainer;
  this.line1 = line1;
  this.signview = signview;
  this.title = title;
  this.txtAwbno = txtAwbno;
  this.txtFdep = txtFdep;
  this.txtFdest = txtFdest;
  this.txtNotes = txtNotes;
  this.txtPcs = txtPcs;
  this.txtSignDate = txtSignDate;
  this.txtToname = txtToname;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityDeliverySignatureBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityDeliverySignatureBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so the inflater can build matching layout parameters; attachToRoot
  // stays false because with true the inflater would return the parent, and bind would then cast
  // and search the wrong view.
  View root = inflater.inflate(R.layout.activity_delivery_signature, parent, false);
  // When this flag is true the parent must be non-null, because addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityDeliverySignatureBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one breaks out and is reported.
  int id;
  // id always holds the last id tried, so after a break it names the view that was not found; for
  // example, if btn_save is missing, lookups from lcontainer onward never run.
  missingId: {
    id = R.id.btn_close;
    Button btnClose = rootView.findViewById(id);
    if (btnClose == null) {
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

    // layoutMain takes the root by cast instead of a lookup, so it can never be the view reported
    // missing; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout layoutMain = (LinearLayout) rootView;

    id = R.id.lcontainer;
    LinearLayout lcontainer = rootView.findViewById(id);
    if (lcontainer == null) {
      break missingId;
    }

    id = R.id.line1;
    TextView line1 = rootView.findViewById(id);
    if (line1 == null) {
      break missingId;
    }

    id = R.id.signview;
    SignView signview = rootView.findViewById(id);
    if (signview == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      break missingId;
    }

    id = R.id.txt_awbno;
    TextView txtAwbno = rootView.findViewById(id);
    if (txtAwbno == null) {
      break missingId;
    }

    id = R.id.txt_fdep;
    TextView txtFdep = rootView.findViewById(id);
    if (txtFdep == null) {
      break missingId;
    }

    id = R.id.txt_fdest;
    TextView txtFdest = rootView.findViewById(id);
    if (txtFdest == null) {
      break missingId;
    }

    id = R.id.txt_notes;
    EditText txtNotes = rootView.findViewById(id);
    if (txtNotes == null) {
      break missingId;
    }

    id = R.id.txt_pcs;
    TextView txtPcs = rootView.findViewById(id);
    if (txtPcs == null) {
      break missingId;
    }

    id = R.id.txt_sign_date;
    TextView txtSignDate = rootView.findViewById(id);
    if (txtSignDate == null) {
      break missingId;
    }

    id = R.id.txt_toname;
    TextView txtToname = rootView.findViewById(id);
    if (txtToname == null) {
      break missingId;
    }

    // The root is cast again for the constructor, so rootView and layoutMain end up as the same
    // reference.
    return new ActivityDeliverySignatureBinding((LinearLayout) rootView, btnClose, btnReset,
        btnSave, layoutMain, lcontainer, line1, signview, title, txtAwbno, txtFdep, txtFdest,
        txtNotes, txtPcs, txtSignDate, txtToname);
  }
  // getResourceName returns the full package:type/entry name, so the message shows a readable id
  // instead of its integer value.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
