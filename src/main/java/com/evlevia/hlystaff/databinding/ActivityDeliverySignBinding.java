/*
 * Gives typed, non-null access to the views of the activity_delivery_sign layout. Both inflate
 * overloads inflate that layout and hand the resulting root to bind. bind looks up each required
 * view id under the root in a fixed order and stops at the first one that is absent, throwing an
 * exception that names that id. Otherwise it passes every view to the private constructor. The
 * resulting object holds only final references set once at construction, and getRoot hands back
 * the root view, which the caller must place on screen.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

/**
 * Instances can only come from bind, directly or through inflate, so every field here is known to
 * be non-null once an instance exists.
 */
public final class ActivityDeliverySignBinding implements ViewBinding {
  /**
   * The same object is also stored in layoutMain, because both receive the root that bind casts to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than Button, so callers get only View and LinearLayout methods on
   * it, such as click listeners, and not Button-specific API.
   */
  @NonNull
  public final LinearLayout btnSave;

  /**
   * The only Button among the fields; the other clickable targets are typed as layouts or radio
   * buttons.
   */
  @NonNull
  public final Button btnScanZx;

  @NonNull
  public final TextView fieldPayment1;

  @NonNull
  public final RadioGroup groupPayment;

  @NonNull
  public final RadioGroup groupSignType;

  @NonNull
  public final RadioGroup groupType;

  /**
   * The only ImageView field, so any image shown in this layout goes through this reference.
   */
  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Not looked up by id; bind assigns the root view itself here, so layoutMain == getRoot() for
   * every instance.
   */
  @NonNull
  public final LinearLayout layoutMain;

  /**
   * The only RelativeLayout among the fields; code that casts its layout params must use
   * RelativeLayout.LayoutParams, not the LinearLayout kind used by the other containers.
   */
  @NonNull
  public final RelativeLayout layoutSign1;

  @NonNull
  public final LinearLayout layoutSign11;

  @NonNull
  public final LinearLayout layoutSign2;

  @NonNull
  public final TextView lblSawbno;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final TextView line5;

  @NonNull
  public final LinearLayout lineCenter;

  @NonNull
  public final TextView lineSign1;

  @NonNull
  public final TextView lineSign2;

  @NonNull
  public final RadioButton rdoPayment1;

  @NonNull
  public final RadioButton rdoPayment2;

  @NonNull
  public final RadioButton rdoPayment3;

  @NonNull
  public final RadioButton rdoSignType1;

  @NonNull
  public final RadioButton rdoSignType2;

  @NonNull
  public final RadioButton rdoSignType3;

  @NonNull
  public final RadioButton rdoSignType4;

  @NonNull
  public final RadioButton rdoType1;

  @NonNull
  public final RadioButton rdoType2;

  @NonNull
  public final RadioButton rdoType3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtAwbno;

  /**
   * One of five EditText fields, with txtCost, txtSawbno, txtSignname and txtZzfdest; only these
   * accept typed input, while the other txt fields are plain TextViews.
   */
  @NonNull
  public final EditText txtCompany;

  @NonNull
  public final EditText txtCost;

  @NonNull
  public final TextView txtFdest;

  @NonNull
  public final TextView txtFee;

  @NonNull
  public final TextView txtPcs;

  @NonNull
  public final EditText txtSawbno;

  @NonNull
  public final EditText txtSignname;

  @NonNull
  public final TextView txtToaddress;

  @NonNull
  public final TextView txtTomobile;

  @NonNull
  public final TextView txtToname;

  @NonNull
  public final TextView txtTotel;

  @NonNull
  public final TextView txtZfdest;

  @NonNull
  public final EditText txtZzfdest;

  /**
   * Private so that the null checks in bind cannot be bypassed. Many parameters share a type, such
   * as the run of TextViews and RadioButtons, so swapping two arguments in the call from bind
   * would still compile and silently cross the references.
   */
  private ActivityDeliverySignBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnSave,
      @NonNull Button btnScanZx, @NonNull TextView fieldPayment1, @NonNull RadioGroup groupPayment,
      @NonNull RadioGroup groupSignType, @NonNull RadioGroup groupType,
      @NonNull ImageView imgCapture, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull LinearLayout layout5,
      @NonNull LinearLayout layoutMain, @NonNull RelativeLayout layoutSign1,
      @NonNull LinearLayout layoutSign11, @NonNull LinearLayout layoutSign2,
      @NonNull TextView lblSawbno, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull TextView line4, @NonNull TextView line5,
      @NonNull LinearLayout lineCenter, @NonNull TextView lineSign1, @NonNull TextView lineSign2,
      @NonNull RadioButton rdoPayment1, @NonNull RadioButton rdoPayment2,
      @NonNull RadioButton rdoPayment3, @NonNull RadioButton rdoSignType1,
      @NonNull RadioButton rdoSignType2, @NonNull RadioButton rdoSignType3,
      @NonNull RadioButton rdoSignType4, @NonNull RadioButton rdoType1,
      @NonNull RadioButton rdoType2, @NonNull RadioButton rdoType3, @NonNull TextView title,
      @NonNull TextView txtAwbno, @NonNull EditText txtCompany, @NonNull EditText txtCost,
      @NonNull TextView txtFdest, @NonNull TextView txtFee, @NonNull TextView txtPcs,
      @NonNull EditText txtSawbno, @NonNull EditText txtSignname, @NonNull TextView txtToaddress,
      @NonNull TextView txtTomobile, @NonNull TextView txtToname, @NonNull TextView txtTotel,
      @NonNull TextView txtZfdest, @NonNull EditText txtZzfdest) {
    // Plain assignments only; no view is read or changed here, so building a binding leaves the
    // view tree untouched.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnScanZx = btnScanZx;
    this.fieldPayment1 = fieldPayment1;
    this.groupPayment = groupPayment;
    this.groupSignType = groupSignType;
    this.groupType = groupType;
    this.imgCapture = imgCapture;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layoutMain = layoutMain;
    this.layoutSign1 = layoutSign1;
    this.layoutSign11 = layoutSign11;
    this.layoutSign2 = layoutSign2;
    this.lblSawbno = lblSawbno;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineCenter = lineCenter;
    this.lineSign1 = lineSign1;
    this.lineSign2 = lineSign2;
    this.rdoPayment1 = rdoPayment1;
    this.rdoPayment2 = rdoPayment2;
    this.rdoPayment3 = rdoPayment3;
    this.rdoSignType1 = rdoSignType1;
    this.rdoSignType2 = rdoSignType2;
    this.rdoSignType3 = rdoSignType3;
    this.rdoSignType4 = rdoSignType4;
    this.rdoType1 = rdoType1;
    this.rdoType2 = rdoType2;
    this.rdoType3 = rdoType3;
    this.title = title;
    this.txtAwbno = txtAwbno;
    this.txtCompany = txtCompany;
    this.txtCost = txtCost;
    this.txtFdest = txtFdest;
    this.txtFee = txtFee;
    this.txtPcs = txtPcs;
    this.txtSawbno = txtSawbno;
    this.txtSignname = txtSignname;
    this.txtToaddress = txtToaddress;
    this.txtTomobile = txtTomobile;
    this.txtToname = txtToname;
    this.txtTotel = txtTotel;
    this.txtZfdest = txtZfdest;
    this.txtZzfdest = txtZzfdest;
  }

  /**
   * Returns the same root that bind received, with the narrower LinearLayout type than the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree stays detached and the caller is
   * responsible for attaching getRoot() wherever it is shown.
   */
  @NonNull
  public static ActivityDeliverySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced by addView;
   * with false, parent may be null.
   */
  @NonNull
  public static ActivityDeliverySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true it would return the parent rather than
    // the layout's own root, and bind would then search and cast the wrong view. A non-null parent
    // is still passed so the root's layout parameters can be built for that parent.
    View root = inflater.inflate(R.layout.activity_delivery_sign, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own top view while
    // still giving the caller the attached behaviour.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so any missing id here means this layout lacks a
    // view the class requires.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout and to contain every listed id; a different root type
   * fails with ClassCastException at the layoutMain cast, and a missing id fails with
   * NullPointerException.
   */
  @NonNull
  public static ActivityDeliverySignBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it still holds the id that failed, which
    // the message at the end reports.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the return, so execution
    // falls through to the throw below only when a view is absent.
    missingId: {
      // Lookups run in this fixed order and the first null wins; for example, if both layout_3 and
      // txt_cost were missing, only layout_3 would be reported.
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants and returns null when none matches,
      // which is the sole failure signal checked here.
      LinearLayout btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_zx;
      Button btnScanZx = rootView.findViewById(id);
      if (btnScanZx == null) {
        break missingId;
      }

      id = R.id.field_payment1;
      TextView fieldPayment1 = rootView.findViewById(id);
      if (fieldPayment1 == null) {
        break missingId;
      }

      id = R.id.group_payment;
      RadioGroup groupPayment = rootView.findViewById(id);
      if (groupPayment == null) {
        break missingId;
      }

      id = R.id.group_sign_type;
      RadioGroup groupSignType = rootView.findViewById(id);
      if (groupSignType == null) {
        break missingId;
      }

      id = R.id.group_type;
      RadioGroup groupType = rootView.findViewById(id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = rootView.findViewById(id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      LinearLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      LinearLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      LinearLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      LinearLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      // Done after the layout_5 check, so a root that is not a LinearLayout is reported only if
      // every earlier id was found; an earlier missing id is reported first.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // The ids are not all checked in the order of the constructor's fields, yet each found view
      // is kept in a local named for its field, so the constructor still gets them in its own
      // order.
      id = R.id.layout_sign_1;
      RelativeLayout layoutSign1 = rootView.findViewById(id);
      if (layoutSign1 == null) {
        break missingId;
      }

      id = R.id.layout_sign_1_1;
      LinearLayout layoutSign11 = rootView.findViewById(id);
      if (layoutSign11 == null) {
        break missingId;
      }

      id = R.id.layout_sign_2;
      LinearLayout layoutSign2 = rootView.findViewById(id);
      if (layoutSign2 == null) {
        break missingId;
      }

      id = R.id.lbl_sawbno;
      TextView lblSawbno = rootView.findViewById(id);
      if (lblSawbno == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      TextView line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      TextView line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line_center;
      LinearLayout lineCenter = rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_sign_1;
      TextView lineSign1 = rootView.findViewById(id);
      if (lineSign1 == null) {
        break missingId;
      }

      id = R.id.line_sign_2;
      TextView lineSign2 = rootView.findViewById(id);
      if (lineSign2 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_1;
      RadioButton rdoPayment1 = rootView.findViewById(id);
      if (rdoPayment1 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_2;
      RadioButton rdoPayment2 = rootView.findViewById(id);
      if (rdoPayment2 == null) {
        break missingId;
      }

      id = R.id.rdo_payment_3;
      RadioButton rdoPayment3 = rootView.findViewById(id);
      if (rdoPayment3 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_1;
      RadioButton rdoSignType1 = rootView.findViewById(id);
      if (rdoSignType1 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_2;
      RadioButton rdoSignType2 = rootView.findViewById(id);
      if (rdoSignType2 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_3;
      RadioButton rdoSignType3 = rootView.findViewById(id);
      if (rdoSignType3 == null) {
        break missingId;
      }

      id = R.id.rdo_sign_type_4;
      RadioButton rdoSignType4 = rootView.findViewById(id);
      if (rdoSignType4 == null) {
        break missingId;
      }

      id = R.id.rdo_type_1;
      RadioButton rdoType1 = rootView.findViewById(id);
      if (rdoType1 == null) {
        break missingId;
      }

      id = R.id.rdo_type_2;
      RadioButton rdoType2 = rootView.findViewById(id);
      if (rdoType2 == null) {
        break missingId;
      }

      id = R.id.rdo_type_3;
      RadioButton rdoType3 = rootView.findViewById(id);
      if (rdoType3 == null) {
        break missingId;
      }

      // The id is looked up like any other; a missing title fails the whole bind even though the
      // view may only display text.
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

      id = R.id.txt_company;
      EditText txtCompany = rootView.findViewById(id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txt_cost;
      EditText txtCost = rootView.findViewById(id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_fdest;
      TextView txtFdest = rootView.findViewById(id);
      if (txtFdest == null) {
        break missingId;
      }

      id = R.id.txt_fee;
      TextView txtFee = rootView.findViewById(id);
      if (txtFee == null) {
        break missingId;
      }

      id = R.id.txt_pcs;
      TextView txtPcs = rootView.findViewById(id);
      if (txtPcs == null) {
        break missingId;
      }

      id = R.id.txt_sawbno;
      EditText txtSawbno = rootView.findViewById(id);
      if (txtSawbno == null) {
        break missingId;
      }

      id = R.id.txt_signname;
      EditText txtSignname = rootView.findViewById(id);
      if (txtSignname == null) {
        break missingId;
      }

      id = R.id.txt_toaddress;
      TextView txtToaddress = rootView.findViewById(id);
      if (txtToaddress == null) {
        break missingId;
      }

      id = R.id.txt_tomobile;
      TextView txtTomobile = rootView.findViewById(id);
      if (txtTomobile == null) {
        break missingId;
      }

      id = R.id.txt_toname;
      TextView txtToname = rootView.findViewById(id);
      if (txtToname == null) {
        break missingId;
      }

      id = R.id.txt_totel;
      TextView txtTotel = rootView.findViewById(id);
      if (txtTotel == null) {
        break missingId;
      }

      id = R.id.txt_zfdest;
      TextView txtZfdest = rootView.findViewById(id);
      if (txtZfdest == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all required views were found and rootView
      // passed the LinearLayout cast.
      id = R.id.txt_zzfdest;
      EditText txtZzfdest = rootView.findViewById(id);
      if (txtZzfdest == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; it is the same object already cast for
      // layoutMain, so this second cast cannot fail at this point.
      return new ActivityDeliverySignBinding((LinearLayout) rootView, btnSave, btnScanZx,
          fieldPayment1, groupPayment, groupSignType, groupType, imgCapture, layout1, layout2,
          layout3, layout4, layout5, layoutMain, layoutSign1, layoutSign11, layoutSign2, lblSawbno,
          line1, line2, line3, line4, line5, lineCenter, lineSign1, lineSign2, rdoPayment1,
          rdoPayment2, rdoPayment3, rdoSignType1, rdoSignType2, rdoSignType3, rdoSignType4,
          rdoType1, rdoType2, rdoType3, title, txtAwbno, txtCompany, txtCost, txtFdest, txtFee,
          txtPcs, txtSawbno, txtSignname, txtToaddress, txtTomobile, txtToname, txtTotel, txtZfdest,
          txtZzfdest);
    }
    // Converts the numeric id into its full resource name, such as a package-qualified id/txt_cost
    // entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null because every field and the return type are declared
    // non-null; callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
