/*
 * Binds the views of the activity_chose_employee layout, whose root is a RelativeLayout, to final
 * fields. The inflate overloads create the tree and delegate to bind. bind finds each required
 * child by ID and throws at the first one that is absent; otherwise it passes them all to the
 * private constructor. layoutMain and getRoot both return the root object.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityChoseEmployeeBinding implements ViewBinding {
  /**
   * This field always holds the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final EditText fieldKeywords;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * This field is not found by ID: bind stores the root here, so layoutMain == getRoot().
   */
  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final ListView lvEmployee;

  @NonNull
  public final TextView title;

  private ActivityChoseEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnOk, @NonNull ImageButton btnSearch,
      @NonNull EditText fieldKeywords, @NonNull LinearLayout layoutHeader,
      @NonNull RelativeLayout layoutMain, @NonNull LinearLayout layoutSearch,
      @NonNull ListView lvEmployee, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnSearch = btnSearch;
    this.fieldKeywords = fieldKeywords;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutSearch = layoutSearch;
    this.lvEmployee = lvEmployee;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller must add getRoot() to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because inflating with attach true would return parent
    // instead of the layout root. A given parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_chose_employee, parent, false);
    // A true flag combined with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseEmployeeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labelled block via break, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.field_keywords;
      EditText fieldKeywords = rootView.findViewById(id);
      if (fieldKeywords == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the
      // missing-view message can be reached.
      RelativeLayout layoutMain = (RelativeLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.lv_employee;
      ListView lvEmployee = rootView.findViewById(id);
      if (lvEmployee == null) {
        break missingId;
      }

      // title is looked up last, so its absence is reported only when the seven lookups before it
      // all succeeded.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityChoseEmployeeBinding((RelativeLayout) rootView, btnCancel, btnOk, btnSearch,
          fieldKeywords, layoutHeader, layoutMain, layoutSearch, lvEmployee, title);
    }
    // This line is reached only through a break. getResourceName converts the int ID into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
