/*
 * Builds the typed view holder for the activity_login layout. inflate creates the tree and
 * optionally attaches it to a parent before delegating to bind. bind resolves eleven children by
 * id in a fixed order and throws on the first one missing, naming its id. loginRoot is the root
 * view itself, cast to RelativeLayout after the lookups, so it and getRoot refer to the same
 * object.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot. Its RelativeLayout type comes from the cast in bind.
     */
    private final RelativeLayout rootView;

    public final ImageButton ImageButton02;

    public final LinearLayout LinearLayout01;

    public final RelativeLayout RelativeLayout02;

    public final TextView TextView01;

    public final TextView TextView02;

    public final Button btnLogin;

    public final CheckBox cbkSavepwd;

    public final EditText editPwd;

    public final EditText editUsername;

    public final ImageView imgLogo;

    public final TextView lblMessage;

    /**
     * Set by casting the root rather than by a lookup, so it equals rootView and is never
     * null-checked.
     */
    public final RelativeLayout loginRoot;

    /**
     * Called only by bind once every lookup has returned non-null.
     */
    private ActivityLoginBinding(RelativeLayout rootView, ImageButton ImageButton02,
            LinearLayout LinearLayout01, RelativeLayout RelativeLayout02,
            TextView TextView01, TextView TextView02, Button btnLogin,
            CheckBox cbkSavepwd, EditText editPwd, EditText editUsername,
            ImageView imgLogo, TextView lblMessage, RelativeLayout loginRoot) {
        this.rootView = rootView;
        this.ImageButton02 = ImageButton02;
        this.LinearLayout01 = LinearLayout01;
        this.RelativeLayout02 = RelativeLayout02;
        this.TextView01 = TextView01;
        this.TextView02 = TextView02;
        this.btnLogin = btnLogin;
        this.cbkSavepwd = cbkSavepwd;
        this.editPwd = editPwd;
        this.editUsername = editUsername;
        this.imgLogo = imgLogo;
        this.lblMessage = lblMessage;
        this.loginRoot = loginRoot;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment never happens inside inflate; addView is called afterwards when attachToParent is
     * true. In that case parent must be non-null. The parent is otherwise used only to give the
     * root suitable layout params.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds any view inflated from activity_login. Ids are checked in the order listed, and the
     * first miss ends the method with an exception.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A break here skips the construction below and falls through to the throw, with id set to
        // the view that was not found.
        missingId: {
            id = R.id.ImageButton02;
            ImageButton ImageButton02 = (ImageButton) rootView.findViewById(id);
            if (ImageButton02 == null) {
                break missingId;
            }

            id = R.id.LinearLayout01;
            LinearLayout LinearLayout01 = (LinearLayout) rootView.findViewById(id);
            if (LinearLayout01 == null) {
                break missingId;
            }

            id = R.id.RelativeLayout02;
            RelativeLayout RelativeLayout02 = (RelativeLayout) rootView.findViewById(id);
            if (RelativeLayout02 == null) {
                break missingId;
            }

            id = R.id.TextView01;
            TextView TextView01 = (TextView) rootView.findViewById(id);
            if (TextView01 == null) {
                break missingId;
            }

            id = R.id.TextView02;
            TextView TextView02 = (TextView) rootView.findViewById(id);
            if (TextView02 == null) {
                break missingId;
            }

            id = R.id.btn_login;
            Button btnLogin = (Button) rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbk_savepwd;
            CheckBox cbkSavepwd = (CheckBox) rootView.findViewById(id);
            if (cbkSavepwd == null) {
                break missingId;
            }

            id = R.id.edit_pwd;
            EditText editPwd = (EditText) rootView.findViewById(id);
            if (editPwd == null) {
                break missingId;
            }

            id = R.id.edit_username;
            EditText editUsername = (EditText) rootView.findViewById(id);
            if (editUsername == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = (ImageView) rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.lbl_message;
            TextView lblMessage = (TextView) rootView.findViewById(id);
            if (lblMessage == null) {
                break missingId;
            }

            // The cast comes after every id lookup. A root that is not a RelativeLayout therefore
            // gets past all the null checks and only then fails with ClassCastException.
            RelativeLayout loginRoot = (RelativeLayout) rootView;

            return new ActivityLoginBinding((RelativeLayout) rootView, ImageButton02, LinearLayout01,
                    RelativeLayout02, TextView01, TextView02, btnLogin, cbkSavepwd, editPwd,
                    editUsername, imgLogo, lblMessage, loginRoot);
        }
        // Converts the failed id to its package:type/entry name. For example, if edit_pwd is
        // absent, the first seven lookups pass and the message ends with edit_pwd's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
