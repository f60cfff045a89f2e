/*
 * Binds the item_peizai row layout: a root LinearLayout plus nine TextViews that callers fill
 * directly through the public final fields. The inflate overloads inflate the layout and pass the
 * new root to bind, and bind may also be called on a view inflated elsewhere. bind resolves the
 * nine ids one after another, in the same order as the constructor's parameters. On the first id
 * not found, it leaves the block and throws a NullPointerException naming that id, so a partly
 * bound instance never exists.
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

public final class ItemPeizaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldCostType;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldId;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldInuser;

  @NonNull
  public final TextView fieldPass;

  @NonNull
  public final TextView fieldSeqno;

  @NonNull
  public final TextView fieldToarea;

  @NonNull
  public final TextView fieldUid;

  /**
   * Parameter order matches the lookup order in bind; because every argument is a TextView,
   * swapping two would still compile but wire each field to the other's view.
   */
  private ItemPeizaiBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldCostType,
      @NonNull TextView fieldFdest, @NonNull TextView fieldId, @NonNull TextView fieldIndate,
      @NonNull TextView fieldInuser, @NonNull TextView fieldPass, @NonNull TextView fieldSeqno,
      @NonNull TextView fieldToarea, @NonNull TextView fieldUid) {
    this.rootView = rootView;
    this.fieldCostType = fieldCostType;
    this.fieldFdest = fieldFdest;
    this.fieldId = fieldId;
    this.fieldIndate = fieldIndate;
    this.fieldInuser = fieldInuser;
    this.fieldPass = fieldPass;
    this.fieldSeqno = fieldSeqno;
    this.fieldToarea = fieldToarea;
    this.fieldUid = fieldUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeizaiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeizaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies layout params;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_peizai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeizaiBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so the code after the block can name the one that was
    // missing.
    int id;
    // e.g. a layout with every view except field_pass passes five lookups and breaks at the sixth
    // with id equal to R.id.field_pass, and field_seqno, field_toarea and field_uid are never
    // searched.
    missingId: {
      id = R.id.field_cost_type;
      TextView fieldCostType = (TextView) rootView.findViewById(id);
      if (fieldCostType == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_id;
      TextView fieldId = (TextView) rootView.findViewById(id);
      if (fieldId == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = (TextView) rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_inuser;
      TextView fieldInuser = (TextView) rootView.findViewById(id);
      if (fieldInuser == null) {
        break missingId;
      }

      id = R.id.field_pass;
      TextView fieldPass = (TextView) rootView.findViewById(id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = (TextView) rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      id = R.id.field_toarea;
      TextView fieldToarea = (TextView) rootView.findViewById(id);
      if (fieldToarea == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = (TextView) rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; the bound view itself must be
      // a LinearLayout.
      return new ItemPeizaiBinding((LinearLayout) rootView, fieldCostType, fieldFdest, fieldId,
          fieldIndate, fieldInuser, fieldPass, fieldSeqno, fieldToarea, fieldUid);
    }
    // Converts the failing numeric id into its resource name, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
