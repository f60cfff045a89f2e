/*
 * Binds the send-goods layout to typed references for its buttons, check box, text and edit
 * fields, radio groups and buttons, and spinners. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an already inflated root straight to bind.
 * bind looks up each required view by ID in a fixed order and builds the binding only when all are
 * found; otherwise it throws at the first one missing. Every field is final and set only by the
 * private constructor, so an instance never changes which views it holds.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivitySendGoodsBinding implements ViewBinding {
  /**
   * The inflated top-level view; bind casts it to LinearLayout, so the layout's top view must be
   * one, and getRoot hands it back unchanged.
   */
  private final LinearLayout rootView;

  public final Button btnAdd;

  public final TextView btnBack;

  public final Button btnSave;

  public final CheckBox chkDelete;

  public final EditText fieldAllmoney;

  public final TextView fieldAwbno;

  public final EditText fieldFdest;

  public final EditText fieldPcs;

  public final TextView fieldPickno;

  public final TextView fieldScantxt;

  public final EditText fieldSearch;

  public final EditText fieldVolume;

  public final EditText fieldWeight;

  public final RadioGroup groupActionAwbno;

  public final RadioGroup groupActionMoney;

  /**
   * Same object as rootView: bind takes it from the root itself rather than through an ID lookup.
   */
  public final LinearLayout layoutMain;

  public final LinearLayout lineCenter;

  public final RadioButton rdoAttmoney;

  public final RadioButton rdoAwbno;

  public final RadioButton rdoMon;

  public final RadioButton rdoMoney;

  public final RadioButton rdoPickno;

  public final Spinner spinnerLinetype;

  public final Spinner spinnerOutarea;

  public final Spinner spinnerToarea;

  public final TextView title;

  /**
   * Private so instances come only from bind, which passes views already checked for null; the
   * constructor stores them without checks of its own.
   */
  private ActivitySendGoodsBinding(LinearLayout rootView, Button btnAdd,
      TextView btnBack, Button btnSave, CheckBox chkDelete,
      EditText fieldAllmoney, TextView fieldAwbno, EditText fieldFdest,
      EditText fieldPcs, TextView fieldPickno, TextView fieldScantxt,
      EditText fieldSearch, EditText fieldVolume, EditText fieldWeight,
      RadioGroup groupActionAwbno, RadioGroup groupActionMoney,
      LinearLayout layoutMain, LinearLayout lineCenter,
      RadioButton rdoAttmoney, RadioButton rdoAwbno, RadioButton rdoMon,
      RadioButton rdoMoney, RadioButton rdoPickno,
      Spinner spinnerLinetype, Spinner spinnerOutarea,
      Spinner spinnerToarea, TextView title) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.chkDelete = chkDelete;
    this.fieldAllmoney = fieldAllmoney;
    this.fieldAwbno = fieldAwbno;
    this.fieldFdest = fieldFdest;
    this.fieldPcs = fieldPcs;
    this.fieldPickno = fieldPickno;
    this.fieldScantxt = fieldScantxt;
    this.fieldSearch = fieldSearch;
    this.fieldVolume = fieldVolume;
    this.fieldWeight = fieldWeight;
    this.groupActionAwbno = groupActionAwbno;
    this.groupActionMoney = groupActionMoney;
    this.layoutMain = layoutMain;
    this.lineCenter = lineCenter;
    this.rdoAttmoney = rdoAttmoney;
    this.rdoAwbno = rdoAwbno;
    this.rdoMon = rdoMon;
    this.rdoMoney = rdoMoney;
    this.rdoPickno = rdoPickno;
    this.spinnerLinetype = spinnerLinetype;
    this.spinnerOutarea = spinnerOutarea;
    this.spinnerToarea = spinnerToarea;
    this.title = title;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller places it itself.
   */
  public static ActivitySendGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySendGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so bind receives the layout's
    // own top view rather than the parent, which LayoutInflater would return if asked to attach;
    // parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_send_goods, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, whether it was inflated here or elsewhere,
   * since findViewById searches the root and its descendants.
   */
  public static ActivitySendGoodsBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run in the order written and stop at the first null, so when several views are
    // missing only the first is reported: with btn_add and title both absent, the message names
    // btn_add.
    missingId: {
      id = R.id.btn_add;
      // Each cast is unchecked: a view with this ID but of another class throws ClassCastException
      // instead of the missing-view error.
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_back;
      TextView btnBack = (TextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chk_delete;
      CheckBox chkDelete = (CheckBox) rootView.findViewById(id);
      if (chkDelete == null) {
        break missingId;
      }

      id = R.id.field_allmoney;
      EditText fieldAllmoney = (EditText) rootView.findViewById(id);
      if (fieldAllmoney == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      TextView fieldAwbno = (TextView) rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_fdest;
      EditText fieldFdest = (EditText) rootView.findViewById(id);
      if (fieldFdest == null) {
        break missingId;
      }

      id = R.id.field_pcs;
      EditText fieldPcs = (EditText) rootView.findViewById(id);
      if (fieldPcs == null) {
        break missingId;
      }

      id = R.id.field_pickno;
      TextView fieldPickno = (TextView) rootView.findViewById(id);
      if (fieldPickno == null) {
        break missingId;
      }

      id = R.id.field_scantxt;
      TextView fieldScantxt = (TextView) rootView.findViewById(id);
      if (fieldScantxt == null) {
        break missingId;
      }

      id = R.id.field_search;
      EditText fieldSearch = (EditText) rootView.findViewById(id);
      if (fieldSearch == null) {
        break missingId;
      }

      id = R.id.field_volume;
      EditText fieldVolume = (EditText) rootView.findViewById(id);
      if (fieldVolume == null) {
        break missingId;
      }

      id = R.id.field_weight;
      EditText fieldWeight = (EditText) rootView.findViewById(id);
      if (fieldWeight == null) {
        break missingId;
      }

      id = R.id.group_action_awbno;
      RadioGroup groupActionAwbno = (RadioGroup) rootView.findViewById(id);
      if (groupActionAwbno == null) {
        break missingId;
      }

      id = R.id.group_action_money;
      RadioGroup groupActionMoney = (RadioGroup) rootView.findViewById(id);
      if (groupActionMoney == null) {
        break missingId;
      }

      // No lookup: the root is used as layoutMain, so a root that is not a LinearLayout throws
      // ClassCastException here, after the views above were found and before the ones below are
      // checked.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.line_center;
      LinearLayout lineCenter = (LinearLayout) rootView.findViewById(id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.rdo_attmoney;
      RadioButton rdoAttmoney = (RadioButton) rootView.findViewById(id);
      if (rdoAttmoney == null) {
        break missingId;
      }

      id = R.id.rdo_awbno;
      RadioButton rdoAwbno = (RadioButton) rootView.findViewById(id);
      if (rdoAwbno == null) {
        break missingId;
      }

      id = R.id.rdo_mon;
      RadioButton rdoMon = (RadioButton) rootView.findViewById(id);
      if (rdoMon == null) {
        break missingId;
      }

      id = R.id.rdo_money;
      RadioButton rdoMoney = (RadioButton) rootView.findViewById(id);
      if (rdoMoney == null) {
        break missingId;
      }

      id = R.id.rdo_pickno;
      RadioButton rdoPickno = (RadioButton) rootView.findViewById(id);
      if (rdoPickno == null) {
        break missingId;
      }

      id = R.id.spinner_linetype;
      Spinner spinnerLinetype = (Spinner) rootView.findViewById(id);
      if (spinnerLinetype == null) {
        break missingId;
      }

      id = R.id.spinner_outarea;
      Spinner spinnerOutarea = (Spinner) rootView.findViewById(id);
      if (spinnerOutarea == null) {
        break missingId;
      }

      id = R.id.spinner_toarea;
      Spinner spinnerToarea = (Spinner) rootView.findViewById(id);
      if (spinnerToarea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView fills two slots, once as the root and
      // once as layoutMain.
      return new ActivitySendGoodsBinding((LinearLayout) rootView, btnAdd, btnBack, btnSave,
          chkDelete, fieldAllmoney, fieldAwbno, fieldFdest, fieldPcs, fieldPickno, fieldScantxt,
          fieldSearch, fieldVolume, fieldWeight, groupActionAwbno, groupActionMoney, layoutMain,
          lineCenter, rdoAttmoney, rdoAwbno, rdoMon, rdoMoney, rdoPickno, spinnerLinetype,
          spinnerOutarea, spinnerToarea, title);
    }
    // Runs only after a break; getResourceName turns the int ID into its package:type/entry name,
    // so the message shows an entry such as id/btn_add rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type; no binding is built, since the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
