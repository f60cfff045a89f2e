/*
 * Exposes the required children of an inflated activity_network_check tree, among them a radio
 * group and its two radio buttons, as typed final fields. inflate creates the tree and passes it
 * to bind. bind looks up eight children by id, takes the root itself as layoutMain, and builds the
 * instance only when none is missing.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityNetworkCheckBinding implements ViewBinding {
  /**
   * Same object as layoutMain; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * A TextView, not a Button, as the cast in bind requires.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final TextView fieldResult;

  /**
   * Found independently of rdoType0 and rdoType1; bind does not check that the radio buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RadioButton rdoType0;

  @NonNull
  public final RadioButton rdoType1;

  /**
   * Reached only from bind, so every argument has passed its null check.
   */
  private ActivityNetworkCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTitle, @NonNull TextView btnBack, @NonNull Button btnEnd,
      @NonNull Button btnStart, @NonNull TextView fieldResult, @NonNull RadioGroup groupType,
      @NonNull LinearLayout layoutMain, @NonNull RadioButton rdoType0,
      @NonNull RadioButton rdoType1) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.btnBack = btnBack;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.fieldResult = fieldResult;
    this.groupType = groupType;
    this.layoutMain = layoutMain;
    this.rdoType0 = rdoType0;
    this.rdoType1 = rdoType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout parameters without
    // attaching. addView below attaches when attachToParent is true, which fails if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_network_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each null breaks out with id left pointing at the
    // missing view; if group_type is absent, the five earlier views were found and group_type is
    // reported.
    missingId: {
      id = R.id.activity_title;
      TextView activityTitle = (TextView) rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = (Button) rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = (Button) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.field_result;
      TextView fieldResult = (TextView) rootView.findViewById(id);
      if (fieldResult == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = (RadioGroup) rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      // The root serves as layoutMain, so no id lookup or null check applies; a root that is not a
      // LinearLayout fails this cast.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.rdo_type_0;
      RadioButton rdoType0 = (RadioButton) rootView.findViewById(id);
      if (rdoType0 == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = (RadioButton) rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      return new ActivityNetworkCheckBinding((LinearLayout) rootView, activityTitle, btnBack, btnEnd,
          btnStart, fieldResult, groupType, layoutMain, rdoType0, rdoType1);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
