/*
 * Binds the item_complain layout, which pairs seven field_ TextViews with seven lbl_ TextViews
 * under one LinearLayout root. inflate turns the layout into views and passes the root to bind.
 * bind fetches all fourteen by ID, the field_ views first and the lbl_ views after, and builds the
 * object only when none is missing. The fields are final, so a binding keeps pointing at the same
 * fourteen views for its whole life.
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

public final class ItemComplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fieldAwbno;

  @NonNull
  public final TextView fieldIndate;

  @NonNull
  public final TextView fieldReferee;

  @NonNull
  public final TextView fieldSponsor;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final TextView fieldType;

  @NonNull
  public final TextView fieldUid;

  @NonNull
  public final TextView lblAwbno;

  @NonNull
  public final TextView lblIndate;

  @NonNull
  public final TextView lblReferee;

  @NonNull
  public final TextView lblSponsor;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblUid;

  /**
   * Both the field_ and the lbl_ views arrive here already looked up; the constructor only copies
   * them into the final fields.
   */
  private ItemComplainBinding(@NonNull LinearLayout rootView, @NonNull TextView fieldAwbno,
      @NonNull TextView fieldIndate, @NonNull TextView fieldReferee, @NonNull TextView fieldSponsor,
      @NonNull TextView fieldTitle, @NonNull TextView fieldType, @NonNull TextView fieldUid,
      @NonNull TextView lblAwbno, @NonNull TextView lblIndate, @NonNull TextView lblReferee,
      @NonNull TextView lblSponsor, @NonNull TextView lblTitle, @NonNull TextView lblType,
      @NonNull TextView lblUid) {
    this.rootView = rootView;
    this.fieldAwbno = fieldAwbno;
    this.fieldIndate = fieldIndate;
    this.fieldReferee = fieldReferee;
    this.fieldSponsor = fieldSponsor;
    this.fieldTitle = fieldTitle;
    this.fieldType = fieldType;
    this.fieldUid = fieldUid;
    this.lblAwbno = lblAwbno;
    this.lblIndate = lblIndate;
    this.lblReferee = lblReferee;
    this.lblSponsor = lblSponsor;
    this.lblTitle = lblTitle;
    this.lblType = lblType;
    this.lblUid = lblUid;
  }

  /**
   * Gives back the root LinearLayout, the single view to add to a container for this binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, shapes the root's layout params; attachToParent alone decides whether
   * addView runs, and if it is true parent must not be null.
   */
  @NonNull
  public static ItemComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplainBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block, so the thrown message can
    // name it.
    int id;
    missingId: {
      // field_ IDs are checked before lbl_ IDs; if lbl_title and field_uid were both absent, the
      // error would name field_uid, because it is reached first.
      id = R.id.field_awbno;
      TextView fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_indate;
      TextView fieldIndate = rootView.findViewById(id);
      if (fieldIndate == null) {
        break missingId;
      }

      id = R.id.field_referee;
      TextView fieldReferee = rootView.findViewById(id);
      if (fieldReferee == null) {
        break missingId;
      }

      id = R.id.field_sponsor;
      TextView fieldSponsor = rootView.findViewById(id);
      if (fieldSponsor == null) {
        break missingId;
      }

      id = R.id.field_title;
      TextView fieldTitle = rootView.findViewById(id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = rootView.findViewById(id);
      if (fieldType == null) {
        break missingId;
      }

      id = R.id.field_uid;
      TextView fieldUid = rootView.findViewById(id);
      if (fieldUid == null) {
        break missingId;
      }

      // Label lookups start only after all seven field_ views were found.
      id = R.id.lbl_awbno;
      TextView lblAwbno = rootView.findViewById(id);
      if (lblAwbno == null) {
        break missingId;
      }

      id = R.id.lbl_indate;
      TextView lblIndate = rootView.findViewById(id);
      if (lblIndate == null) {
        break missingId;
      }

      id = R.id.lbl_referee;
      TextView lblReferee = rootView.findViewById(id);
      if (lblReferee == null) {
        break missingId;
      }

      id = R.id.lbl_sponsor;
      TextView lblSponsor = rootView.findViewById(id);
      if (lblSponsor == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_type;
      TextView lblType = rootView.findViewById(id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lbl_uid;
      TextView lblUid = rootView.findViewById(id);
      if (lblUid == null) {
        break missingId;
      }

      // All fourteen views were found, so the root is cast to LinearLayout here, which throws
      // ClassCastException for any other root type.
      return new ItemComplainBinding((LinearLayout) rootView, fieldAwbno, fieldIndate, fieldReferee,
          fieldSponsor, fieldTitle, fieldType, fieldUid, lblAwbno, lblIndate, lblReferee, lblSponsor,
          lblTitle, lblType, lblUid);
    }
    // Reached only through a break; getResourceName maps the stored ID to its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
