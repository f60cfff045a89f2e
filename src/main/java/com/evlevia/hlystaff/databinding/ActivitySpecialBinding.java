/*
 * Holds typed references to the views of the activity_special layout: two spinners, three EditText
 * inputs, several display text fields, the back, read and save controls, and the sections that
 * group them. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * nineteen views by id in a fixed order and throws at the first one absent, naming its resource.
 * layoutMain is not looked up; it is the root cast to LinearLayout, and getRoot() returns the same
 * object. Fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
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

import com.evlevia.hlystaff.R;

public final class ActivitySpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LayoutOther;

  @NonNull
  public final LinearLayout LayoutSpecial;

  @NonNull
  public final TextView TextViewOther;

  @NonNull
  public final TextView TextViewSpecial;

  /**
   * Typed as TextView rather than Button, so the layout's btn_back view need only be a TextView or
   * subclass. An unrelated type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnSave;

  /**
   * fieldFdep, fieldFdest, fieldNc, fieldScantxt and fieldToname are TextViews, while fieldNsay,
   * fieldOther and fieldScanbarcode are EditTexts. Only those last three are typed for editable
   * input.
   */
  @NonNull
  public final TextView fieldFdep;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldNc;

  @NonNull
  public final EditText fieldNsay;

  @NonNull
  public final EditText fieldOther;

  @NonNull
  public final EditText fieldScanbarcode;

  @NonNull
  public final TextView fieldScantxt;

  @NonNull
  public final TextView fieldToname;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final Spinner spinnerSpecial;

  @NonNull
  public final Spinner spinnerSpecialType;

  @NonNull
  public final TextView title;

  /**
   * Private: only bind builds an instance, and only after every lookup has succeeded.
   */
  private ActivitySpecialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutOther, @NonNull LinearLayout LayoutSpecial,
      @NonNull TextView TextViewOther, @NonNull TextView TextViewSpecial,
      @NonNull TextView btnBack, @NonNull Button btnRead, @NonNull Button btnSave,
      @NonNull TextView fieldFdep, @NonNull TextView fieldFdest, @NonNull TextView fieldNc,
      @NonNull EditText fieldNsay, @NonNull EditText fieldOther, @NonNull EditText fieldScanbarcode,
      @NonNull TextView fieldScantxt, @NonNull TextView fieldToname,
      @NonNull LinearLayout layoutMain, @NonNull LinearLayout lineCenter,
      @NonNull Spinner spinnerSpecial, @NonNull Spinner spinnerSpecialType, @NonNull TextView title) {
    this.rootView = rootView;
    this.LayoutOther = LayoutOther;
    this.LayoutSpecial = LayoutSpecial;
    this.TextViewOther = TextViewOther;
    this.TextViewSpecial = TextViewSpecial;
    this.btnBack = btnBack;
    this.btnRead = btnRead;
    this.btnSave = btnSave;
    this.fieldFdep = fieldFdep;
    this.fieldFdest = fieldFdest;
    this.fieldNc = fieldNc;
    this.fieldNsay = fieldNsay;
    this.fieldOther = fieldOther;
    this.fieldScanbarcode = fieldScanbarcode;
    this.fieldScantxt = fieldScantxt;
    this.fieldToname = fieldToname;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.spinnerSpecial = spinnerSpecial;
    this.spinnerSpecialType = spinnerSpecialType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's own root.
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any break jumps to the throw with id holding the id just tried. If, say, field_nc is the
    // first absent view, id is R.id.field_nc and the nine views already found are discarded.
    missingId: {
      // Lookups run in field order, not layout order, so which absent view gets reported depends
      // on this sequence.
      id = R.id.Layout_other;
      LinearLayout LayoutOther = rootView.findViewById(id);
      if (LayoutOther == null) {
        break missingId;
      }

      id = R.id.Layout_special;
      LinearLayout LayoutSpecial = rootView.findViewById(id);
      if (LayoutSpecial == null) {
        break missingId;
      }

      id = R.id.TextView_other;
      TextView TextViewOther = rootView.findViewById(id);
      if (TextViewOther == null) {
        break missingId;
      }

      id = R.id.TextView_special;
      TextView TextViewSpecial = rootView.findViewById(id);
      if (TextViewSpecial == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_Read;
      Button btnRead = rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.field_fdep;
      TextView fieldFdep = rootView.findViewById(id);
      if (fieldFdep == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_nc;
      TextView fieldNc = rootView.findViewById(id);
      if (fieldNc == null) {
        break missingId;
      }

      id = R.id.field_nsay;
      EditText fieldNsay = rootView.findViewById(id);
      if (fieldNsay == null) {
        break missingId;
      }

      id = R.id.field_other;
      EditText fieldOther = rootView.findViewById(id);
      if (fieldOther == null) {
        break missingId;
      }

      id = R.id.field_scanbarcode;
      EditText fieldScanbarcode = rootView.findViewById(id);
      if (fieldScanbarcode == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      id = R.id.field_toname;
      TextView fieldToname = rootView.findViewById(id);
      if (fieldToname == null) {
        break missingId;
      }

      // The root is taken as layoutMain without a lookup, so no id is set. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.spinner_special;
      Spinner spinnerSpecial = rootView.findViewById(id);
      if (spinnerSpecial == null) {
        break missingId;
      }

      id = R.id.spinner_specialType;
      Spinner spinnerSpecialType = rootView.findViewById(id);
      if (spinnerSpecialType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutMain, so both fields refer to one view.
      return new ActivitySpecialBinding((LinearLayout) rootView, LayoutOther, LayoutSpecial,
          TextViewOther, TextViewSpecial, btnBack, btnRead, btnSave, fieldFdep, fieldFdest, fieldNc,
          fieldNsay, fieldOther, fieldScanbarcode, fieldScantxt, fieldToname, layoutMain, lineCenter,
          spinnerSpecial, spinnerSpecialType, title);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the first
    // missing view. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
