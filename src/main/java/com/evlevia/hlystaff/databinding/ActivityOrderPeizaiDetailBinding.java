/*
 * Gives typed, final access to the views of the activity_order_peizai_detail layout, so callers do
 * not repeat findViewById and casts. The inflate methods inflate the layout and pass its root to
 * bind, and callers can also call bind directly on a root they have already inflated. bind looks
 * up each required child id in a fixed order and either returns an instance whose fields are all
 * non-null or throws an exception naming the first id it could not find. The root must be a
 * LinearLayout, because the rootView and layoutMain fields both hold that same root, cast.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivityOrderPeizaiDetailBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind stores the same object here
   * and in layoutMain.
   */
  private final LinearLayout rootView;

  public final Button btnBack;

  public final Button btnSign;

  public final Button btnUrlJja;

  public final Button btnUrlJjb;

  public final Button btnUrlSign;

  public final Button btnUrlZz;

  public final LinearLayout layoutMain;

  /**
   * Unlike layoutMain, which is the root itself, this view is found by its own id under the root.
   */
  public final LinearLayout lineCenter;

  public final TextView title;

  public final TextView txtArea;

  public final TextView txtAwbno;

  public final TextView txtCompany;

  public final TextView txtCost;

  public final TextView txtFdest;

  public final TextView txtFee;

  public final TextView txtFrmname;

  public final TextView txtFtime;

  public final TextView txtPayment;

  public final TextView txtPaytype;

  public final TextView txtPcs;

  public final TextView txtSawbno;

  public final TextView txtSignname;

  public final TextView txtState;

  public final TextView txtToaddress;

  public final TextView txtTomobile;

  public final TextView txtToname;

  public final TextView txtTotel;

  public final TextView txtWeight;

  public final TextView txtZfdest;

  public final TextView txtZzfdest;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check;
   * no field of a returned binding is null.
   */
  private ActivityOrderPeizaiDetailBinding(LinearLayout rootView, Button btnBack,
      Button btnSign, Button btnUrlJja, Button btnUrlJjb,
      Button btnUrlSign, Button btnUrlZz, LinearLayout layoutMain,
      LinearLayout lineCenter, TextView title, TextView txtArea,
      TextView txtAwbno, TextView txtCompany, TextView txtCost,
      TextView txtFdest, TextView txtFee, TextView txtFrmname,
      TextView txtFtime, TextView txtPayment, TextView txtPaytype,
      TextView txtPcs, TextView txtSawbno, TextView txtSignname,
      TextView txtState, TextView txtToaddress, TextView txtTomobile,
      TextView txtToname, TextView txtTotel, TextView txtWeight,
      TextView txtZfdest, TextView txtZzfdest) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSign = btnSign;
    this.btnUrlJja = btnUrlJja;
    this.btnUrlJjb = btnUrlJjb;
    this.btnUrlSign = btnUrlSign;
    this.btnUrlZz = btnUrlZz;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.title = title;
    this.txtArea = txtArea;
    this.txtAwbno = txtAwbno;
    this.txtCompany = txtCompany;
    this.txtCost = txtCost;
    this.txtFdest = txtFdest;
    this.txtFee = txtFee;
    this.txtFrmname = txtFrmname;
    this.txtFtime = txtFtime;
    this.txtPayment = txtPayment;
    this.txtPaytype = txtPaytype;
    this.txtPcs = txtPcs;
    this.txtSawbno = txtSawbno;
    this.txtSignname = txtSignname;
    this.txtState = txtState;
    this.txtToaddress = txtToaddress;
    this.txtTomobile = txtTomobile;
    this.txtToname = txtToname;
    this.txtTotel = txtTotel;
    this.txtWeight = txtWeight;
    this.txtZfdest = txtZfdest;
    this.txtZzfdest = txtZzfdest;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root's layout attributes have no container to build
   * layout params from.
   */
  public static ActivityOrderPeizaiDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderPeizaiDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params from it, but attachment is always
    // false here and is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_order_peizai_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the root is
    // added before bind runs, so if bind throws, the root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants; a view found under an id but of another
   * class than its cast fails with ClassCastException, not with the missing-view exception below.
   */
  public static ActivityOrderPeizaiDetailBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in 'id'.
    int id;
    // Every null check breaks to the single throw after this block; the return at its end is
    // reached only when every lookup succeeded.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; lookups run in this order, so with btn_sign and txt_fee both absent the message
      // names btn_sign only.
      id = R.id.btn_back;
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = (Button) rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_url_jja;
      Button btnUrlJja = (Button) rootView.findViewById(id);
      if (btnUrlJja == null) {
        break missingId;
      }

      id = R.id.btn_url_jjb;
      Button btnUrlJjb = (Button) rootView.findViewById(id);
      if (btnUrlJjb == null) {
        break missingId;
      }

      id = R.id.btn_url_sign;
      Button btnUrlSign = (Button) rootView.findViewById(id);
      if (btnUrlSign == null) {
        break missingId;
      }

      id = R.id.btn_url_zz;
      Button btnUrlZz = (Button) rootView.findViewById(id);
      if (btnUrlZz == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so layoutMain and getRoot() are one view; a
      // root that is not a LinearLayout fails this cast before the remaining checks run.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_area;
      TextView txtArea = (TextView) rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txt_awbno;
      TextView txtAwbno = (TextView) rootView.findViewById(id);
      if (txtAwbno == null) {
        break missingId;
      }

      id = R.id.txt_company;
      TextView txtCompany = (TextView) rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      TextView txtCost = (TextView) rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_fdest;
      TextView txtFdest = (TextView) rootView.findViewById(id);
      if (txtFdest == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = (TextView) rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_frmname;
      TextView txtFrmname = (TextView) rootView.findViewById(id);
      if (txtFrmname == null) {
        break missingId;
      }

      id = R.id.txt_ftime;
      TextView txtFtime = (TextView) rootView.findViewById(id);
      if (txtFtime == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      TextView txtPayment = (TextView) rootView.findViewById(id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txt_paytype;
      TextView txtPaytype = (TextView) rootView.findViewById(id);
      if (txtPaytype == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = (TextView) rootView.findViewById(id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_sawbno;
      TextView txtSawbno = (TextView) rootView.findViewById(id);
      if (txtSawbno == null) {
        break missingId;
      }

      id = R.id.txt_signname;
      TextView txtSignname = (TextView) rootView.findViewById(id);
      if (txtSignname == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = (TextView) rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txt_toaddress;
      TextView txtToaddress = (TextView) rootView.findViewById(id);
      if (txtToaddress == null) {
        break missingId;
      }

      id = R.id.txt_tomobile;
      TextView txtTomobile = (TextView) rootView.findViewById(id);
      if (txtTomobile == null) {
        break missingId;
      }

      id = R.id.txt_toname;
      TextView txtToname = (TextView) rootView.findViewById(id);
      if (txtToname == null) {
        break missingId;
      }

      id = R.id.txt_totel;
      TextView txtTotel = (TextView) rootView.findViewById(id);
      if (txtTotel == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = (TextView) rootView.findViewById(id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.txt_zfdest;
      TextView txtZfdest = (TextView) rootView.findViewById(id);
      if (txtZfdest == null) {
        break missingId;
      }

      id = R.id.txt_zzfdest;
      TextView txtZzfdest = (TextView) rootView.findViewById(id);
      if (txtZzfdest == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field; it is the same object cast above,
      // so this cast cannot fail once that one passed.
      return new ActivityOrderPeizaiDetailBinding((LinearLayout) rootView, btnBack, btnSign,
          btnUrlJja, btnUrlJjb, btnUrlSign, btnUrlZz, layoutMain, lineCenter, title, txtArea,
          txtAwbno, txtCompany, txtCost, txtFdest, txtFee, txtFrmname, txtFtime, txtPayment,
          txtPaytype, txtPcs, txtSawbno, txtSignname, txtState, txtToaddress, txtTomobile, txtToname,
          txtTotel, txtWeight, txtZfdest, txtZzfdest);
    }
    // getResourceName turns the numeric id into its full name with package, type and entry, so a
    // missing txt_state gives a message ending in id/txt_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never hands back a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
