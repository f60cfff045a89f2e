/*
 * Binds the nine text views of the item_taishi_deliverysign layout to typed final fields, so
 * callers can read them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind can also wrap a view that was inflated elsewhere. It finds each required
 * child by ID in a fixed order, then passes everything to the private constructor. Once built, an
 * instance always refers to the same views, all under the LinearLayout returned by getRoot.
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

public final class ItemTaishiDeliverysignBinding implements ViewBinding {
  /**
   * Top of the bound tree, reached only through getRoot as the ViewBinding interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldDeliveryNo;

  @NonNull
  public final TextView fieldOrderno;

  @NonNull
  public final TextView fieldPddate;

  @NonNull
  public final TextView fieldPdinuser;

  @NonNull
  public final TextView fieldQty;

  @NonNull
  public final TextView fieldReindate;

  @NonNull
  public final TextView fieldRoute;

  @NonNull
  public final TextView fieldSupplier;

  @NonNull
  public final TextView fieldUsedminutes;

  /**
   * Private, so every instance comes from bind, where each argument has already passed its null
   * check.
   */
  private ItemTaishiDeliverysignBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fieldDeliveryNo, @NonNull TextView fieldOrderno,
      @NonNull TextView fieldPddate, @NonNull TextView fieldPdinuser, @NonNull TextView fieldQty,
      @NonNull TextView fieldReindate, @NonNull TextView fieldRoute,
      @NonNull TextView fieldSupplier, @NonNull TextView fieldUsedminutes) {
    this.rootView = rootView;
    this.fieldDeliveryNo = fieldDeliveryNo;
    this.fieldOrderno = fieldOrderno;
    this.fieldPddate = fieldPddate;
    this.fieldPdinuser = fieldPdinuser;
    this.fieldQty = fieldQty;
    this.fieldReindate = fieldReindate;
    this.fieldRoute = fieldRoute;
    this.fieldSupplier = fieldSupplier;
    this.fieldUsedminutes = fieldUsedminutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaishiDeliverysignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout_ attributes on the item's root are ignored and the view comes
    // back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaishiDeliverysignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the item's own root rather
    // than the parent. The parent, when given, still supplies the root's LayoutParams, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_taishi_deliverysign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaishiDeliverysignBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, falling through to
    // the error lines. Lookups run in declaration order, so only the first missing ID is reported.
    missingId: {
      id = R.id.field_delivery_no;
      // findViewById searches rootView and its descendants. A view with this ID that is not a
      // TextView fails the cast with ClassCastException instead of breaking out.
      TextView fieldDeliveryNo = (TextView) rootView.findViewById(id);
      if (fieldDeliveryNo == null) {
        break missingId;
      }

      id = R.id.field_orderno;
      TextView fieldOrderno = (TextView) rootView.findViewById(id);
      if (fieldOrderno == null) {
        break missingId;
      }

      id = R.id.field_pddate;
      TextView fieldPddate = (TextView) rootView.findViewById(id);
      if (fieldPddate == null) {
        break missingId;
      }

      id = R.id.field_pdinuser;
      TextView fieldPdinuser = (TextView) rootView.findViewById(id);
      if (fieldPdinuser == null) {
        break missingId;
      }

      id = R.id.field_qty;
      TextView fieldQty = (TextView) rootView.findViewById(id);
      if (fieldQty == null) {
        break missingId;
      }

      id = R.id.field_reindate;
      TextView fieldReindate = (TextView) rootView.findViewById(id);
      if (fieldReindate == null) {
        break missingId;
      }

      id = R.id.field_route;
      TextView fieldRoute = (TextView) rootView.findViewById(id);
      if (fieldRoute == null) {
        break missingId;
      }

      id = R.id.field_supplier;
      TextView fieldSupplier = (TextView) rootView.findViewById(id);
      if (fieldSupplier == null) {
        break missingId;
      }

      id = R.id.field_usedminutes;
      TextView fieldUsedminutes = (TextView) rootView.findViewById(id);
      if (fieldUsedminutes == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other type throws
      // ClassCastException here, even after all nine lookups succeeded.
      return new ItemTaishiDeliverysignBinding((LinearLayout) rootView, fieldDeliveryNo,
          fieldOrderno, fieldPddate, fieldPdinuser, fieldQty, fieldReindate, fieldRoute,
          fieldSupplier, fieldUsedminutes);
    }
    // Gives the full package:type/entry name, for example com.evlevia.hlystaff:id/field_route when
    // the first six lookups succeed and field_route is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
