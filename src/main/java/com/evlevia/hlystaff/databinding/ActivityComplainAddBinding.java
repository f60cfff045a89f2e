/*
 * Exposes the views of the activity_complain_add layout as final fields of one object that never
 * changes. The inflate overloads create the view tree and pass it to bind. bind looks up sixteen
 * children by ID in order and casts the root for layoutMain. It constructs the binding only when
 * every child is present; otherwise it throws, naming the first missing ID. getRoot and layoutMain
 * return the same LinearLayout.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class ActivityComplainAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddUsers;

  /**
   * This field is typed as LinearLayout, not Button. bind throws ClassCastException if the
   * layout's btn_save view is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final ImageButton btnType;

  @NonNull
  public final EditText fieldAwbno;

  /**
   * fieldConame, fieldParticipants, fieldReferee and fieldType are TextViews, whereas fieldAwbno,
   * fieldContent and fieldTitle are EditTexts. Code that reads or edits these must use the
   * declared types.
   */
  @NonNull
  public final TextView fieldConame;

  @NonNull
  public final EditText fieldContent;

  @NonNull
  public final TextView fieldParticipants;

  @NonNull
  public final TextView fieldReferee;

  @NonNull
  public final EditText fieldTitle;

  @NonNull
  public final TextView fieldType;

  /**
   * This is the same object as rootView. bind fills it from the root cast, not from an ID.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView lblAwbno;

  @NonNull
  public final TextView lblConame;

  @NonNull
  public final TextView lblReferee;

  @NonNull
  public final TextView lblType;

  @NonNull
  public final TextView lblUsers;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, so each argument is a view already found in the tree and
   * checked for null.
   */
  private ActivityComplainAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddUsers, @NonNull LinearLayout btnSave, @NonNull ImageButton btnType,
      @NonNull EditText fieldAwbno, @NonNull TextView fieldConame, @NonNull EditText fieldContent,
      @NonNull TextView fieldParticipants, @NonNull TextView fieldReferee,
      @NonNull EditText fieldTitle, @NonNull TextView fieldType, @NonNull LinearLayout layoutMain,
      @NonNull TextView lblAwbno, @NonNull TextView lblConame, @NonNull TextView lblReferee,
      @NonNull TextView lblType, @NonNull TextView lblUsers, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddUsers = btnAddUsers;
    this.btnSave = btnSave;
    this.btnType = btnType;
    this.fieldAwbno = fieldAwbno;
    this.fieldConame = fieldConame;
    this.fieldContent = fieldContent;
    this.fieldParticipants = fieldParticipants;
    this.fieldReferee = fieldReferee;
    this.fieldTitle = fieldTitle;
    this.fieldType = fieldType;
    this.layoutMain = layoutMain;
    this.lblAwbno = lblAwbno;
    this.lblConame = lblConame;
    this.lblReferee = lblReferee;
    this.lblType = lblType;
    this.lblUsers = lblUsers;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplainAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplainAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because inflating with attach true returns parent rather
    // than the layout root. A given parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_complain_add, parent, false);
    // parent must be non-null whenever this flag is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplainAddBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up; after a break, it identifies the missing view.
    int id;
    // Leaving this labelled block early is the only path to the throw below. Finishing it always
    // returns a fully built binding.
    missingId: {
      id = R.id.btn_add_users;
      ImageButton btnAddUsers = rootView.findViewById(id);
      if (btnAddUsers == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // The lookup result is cast to LinearLayout at assignment. A btn_save of another class
      // therefore throws ClassCastException rather than breaking out.
      LinearLayout btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_type;
      ImageButton btnType = rootView.findViewById(id);
      if (btnType == null) {
        break missingId;
      }

      id = R.id.field_awbno;
      EditText fieldAwbno = rootView.findViewById(id);
      if (fieldAwbno == null) {
        break missingId;
      }

      id = R.id.field_coname;
      TextView fieldConame = rootView.findViewById(id);
      if (fieldConame == null) {
        break missingId;
      }

      id = R.id.field_content;
      EditText fieldContent = rootView.findViewById(id);
      if (fieldContent == null) {
        break missingId;
      }

      id = R.id.field_participants;
      TextView fieldParticipants = rootView.findViewById(id);
      if (fieldParticipants == null) {
        break missingId;
      }

      id = R.id.field_referee;
      TextView fieldReferee = rootView.findViewById(id);
      if (fieldReferee == null) {
        break missingId;
      }

      id = R.id.field_title;
      EditText fieldTitle = rootView.findViewById(id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.field_type;
      TextView fieldType = rootView.findViewById(id);
      if (fieldType == null) {
        break missingId;
      }

      // The root itself becomes layoutMain, and a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.lbl_awbno;
      TextView lblAwbno = rootView.findViewById(id);
      if (lblAwbno == null) {
        break missingId;
      }

      id = R.id.lbl_coname;
      TextView lblConame = rootView.findViewById(id);
      if (lblConame == null) {
        break missingId;
      }

      id = R.id.lbl_referee;
      TextView lblReferee = rootView.findViewById(id);
      if (lblReferee == null) {
        break missingId;
      }

      id = R.id.lbl_type;
      TextView lblType = rootView.findViewById(id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.lbl_users;
      TextView lblUsers = rootView.findViewById(id);
      if (lblUsers == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityComplainAddBinding((LinearLayout) rootView, btnAddUsers, btnSave, btnType,
          fieldAwbno, fieldConame, fieldContent, fieldParticipants, fieldReferee, fieldTitle,
          fieldType, layoutMain, lblAwbno, lblConame, lblReferee, lblType, lblUsers, title);
    }
    // Example: if field_title is missing, the lookups from btn_add_users through field_referee
    // succeed, id is R.id.field_title, and the message names that resource. field_type and every
    // later view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either all views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
