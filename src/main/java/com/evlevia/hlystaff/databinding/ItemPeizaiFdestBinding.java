/*
 * Binds the item_peizai_fdest layout: a root LinearLayout plus four TextViews held in public final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds the four
 * children in order and either builds the instance or throws a NullPointerException naming the
 * first absent id.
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

public final class ItemPeizaiFdestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldBarcode;

  @NonNull
  public final TextView fieldFdest;

  @NonNull
  public final TextView fieldNumber;

  @NonNull
  public final TextView fieldSeqno;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private ItemPeizaiFdestBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldBarcode,
      @NonNull TextView fieldFdest, @NonNull TextView fieldNumber, @NonNull TextView fieldSeqno) {
    this.rootView = rootView;
    this.fieldBarcode = fieldBarcode;
    this.fieldFdest = fieldFdest;
    this.fieldNumber = fieldNumber;
    this.fieldSeqno = fieldSeqno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeizaiFdestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeizaiFdestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; parent, if given, only sets layout params, and
    // addView then needs it to be non-null.
    View root = inflater.inflate(R.layout.item_peizai_fdest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeizaiFdestBinding bind(@NonNull View rootView) {
    // id survives the labeled block, so the failure path can report which lookup came back null.
    int id;
    // e.g. if field_number is absent, the first two lookups succeed, id becomes R.id.field_number,
    // and the break skips field_seqno.
    missingId: {
      id = R.id.field_barcode;
      TextView fieldBarcode = (TextView) rootView.findViewById(id);
      if (fieldBarcode == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      TextView fieldFdest = (TextView) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_number;
      TextView fieldNumber = (TextView) rootView.findViewById(id);
      if (fieldNumber == null) {
        break missingId;
      }

      id = R.id.field_seqno;
      TextView fieldSeqno = (TextView) rootView.findViewById(id);
      if (fieldSeqno == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the bound root must itself be a
      // LinearLayout.
      return new ItemPeizaiFdestBinding((LinearLayout) rootView, fieldBarcode, fieldFdest,
          fieldNumber, fieldSeqno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
