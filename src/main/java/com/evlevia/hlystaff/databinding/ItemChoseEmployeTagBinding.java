/*
 * Binds the item_chose_employe_tag layout, a RelativeLayout root with one CheckBox and three
 * TextViews. Either inflate overload creates the tree and calls bind. bind also works on a root
 * inflated elsewhere. It looks up the four views by id in order and creates the object only when
 * all four exist, so its public fields are always non-null.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ItemChoseEmployeTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkEmployee;

  @NonNull
  public final TextView fieldDeptname;

  @NonNull
  public final TextView fieldUsercode;

  @NonNull
  public final TextView fieldUsername;

  private ItemChoseEmployeTagBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chkEmployee, @NonNull TextView fieldDeptname,
      @NonNull TextView fieldUsercode, @NonNull TextView fieldUsername) {
    this.rootView = rootView;
    this.chkEmployee = chkEmployee;
    this.fieldDeptname = fieldDeptname;
    this.fieldUsercode = fieldUsercode;
    this.fieldUsername = fieldUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoseEmployeTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoseEmployeTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so root is always the RelativeLayout of this layout and can go
    // straight to bind.
    View root = inflater.inflate(R.layout.item_chose_employe_tag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoseEmployeTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The CheckBox is looked up first, so a layout missing both it and a TextView reports
      // chk_employee.
      id = R.id.chk_employee;
      CheckBox chkEmployee = rootView.findViewById(id);
      if (chkEmployee == null) {
        break missingId;
      }

      id = R.id.field_deptname;
      TextView fieldDeptname = rootView.findViewById(id);
      if (fieldDeptname == null) {
        break missingId;
      }

      id = R.id.field_usercode;
      TextView fieldUsercode = rootView.findViewById(id);
      if (fieldUsercode == null) {
        break missingId;
      }

      id = R.id.field_username;
      TextView fieldUsername = rootView.findViewById(id);
      if (fieldUsername == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ItemChoseEmployeTagBinding((RelativeLayout) rootView, chkEmployee, fieldDeptname,
          fieldUsercode, fieldUsername);
    }
    // Maps the id of the first missing view to its package:type/entry name. For example, if
    // chk_employee and field_deptname exist but field_usercode does not, the name ends in
    // id/field_usercode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
