/*
 * Maps the order_item_pre_receive layout onto eight typed TextView fields and its LinearLayout
 * root. Both inflate overloads produce the view tree and call bind, which resolves each ID once
 * and constructs the object only after all lookups succeed, throwing otherwise. Afterwards the
 * binding is immutable, and callers work through its fields and getRoot.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class OrderItemPreReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCorporateName;

  @NonNull
  public final TextView fieldFDest;

  @NonNull
  public final TextView fieldFrmname;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldIdate;

  @NonNull
  public final TextView fieldPc;

  @NonNull
  public final TextView fieldTel;

  @NonNull
  public final TextView fieldToaddress;

  private OrderItemPreReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldCorporateName, @NonNull TextView fieldFDest,
      @NonNull TextView fieldFrmname, @NonNull TextView fieldId, @NonNull TextView fieldIdate,
      @NonNull TextView fieldPc, @NonNull TextView fieldTel, @NonNull TextView fieldToaddress) {
    this.rootView = rootView;
    this.fieldCorporateName = fieldCorporateName;
    this.fieldFDest = fieldFDest;
    this.fieldFrmname = fieldFrmname;
    this.fieldId = fieldId;
    this.fieldIdate = fieldIdate;
    this.fieldPc = fieldPc;
    this.fieldTel = fieldTel;
    this.fieldToaddress = fieldToaddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPreReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so nothing is attached and the root's layout parameters stay
    // unresolved until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPreReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_pre_receive, parent, false);
    if (attachToParent) {
      // Done by hand so that the inflate call above always returns the inflated root, not the
      // parent, which bind needs as its argument.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPreReceiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.field_corporate_name;
      TextView fieldCorporateName = rootView.findViewById(id);
      if (fieldCorporateName == null) {
        break missingId;
      }

      // Resource IDs are case-sensitive, so the view must carry exactly field_fDest; one tagged
      // field_fdest would not be found here.
      id = R.id.field_fDest;
      TextView fieldFDest = rootView.findViewById(id);
      if (fieldFDest == null) {
        break missingId;
      }

      id = R.id.field_frmname;
      TextView fieldFrmname = rootView.findViewById(id);
      if (fieldFrmname == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_idate;
      TextView fieldIdate = rootView.findViewById(id);
      if (fieldIdate == null) {
        break missingId;
      }

      id = R.id.field_pc;
      TextView fieldPc = rootView.findViewById(id);
      if (fieldPc == null) {
        break missingId;
      }

      id = R.id.field_tel;
      TextView fieldTel = rootView.findViewById(id);
      if (fieldTel == null) {
        break missingId;
      }

      id = R.id.field_toaddress;
      TextView fieldToaddress = rootView.findViewById(id);
      if (fieldToaddress == null) {
        break missingId;
      }

      // A root that is some other ViewGroup fails here with ClassCastException, even after all
      // eight views were found.
      return new OrderItemPreReceiveBinding((LinearLayout) rootView, fieldCorporateName, fieldFDest,
          fieldFrmname, fieldId, fieldIdate, fieldPc, fieldTel, fieldToaddress);
    }
    // Reached only by a break, when id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
