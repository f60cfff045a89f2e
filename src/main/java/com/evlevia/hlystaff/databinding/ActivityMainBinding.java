/*
 * Builds the typed view holder for the activity_main layout. Its children are the content areas
 * plus a tab bar of five tabs, each an outer LinearLayout with an ImageView and a TextView.
 * inflate creates the tree and optionally attaches it, then bind looks up all nineteen children by
 * id, stopping at the first absent one and naming it in the exception. No field aliases the root.
 * The root is cast to RelativeLayout only when the holder is constructed, after every lookup has
 * succeeded.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. The layout's top element must be a RelativeLayout, or the
     * cast in bind throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final LinearLayout content;

    public final FrameLayout contentLayout;

    /**
     * Container for the tab bar. Like each tabN container, it is bound separately from the image
     * and text inside it.
     */
    public final LinearLayout tab;

    /**
     * Each of the five tabs contributes three fields (container, image, text), which gives fifteen
     * of the nineteen child references.
     */
    public final LinearLayout tab1;

    public final ImageView tab1Img;

    public final TextView tab1Text;

    public final LinearLayout tab2;

    public final ImageView tab2Img;

    public final TextView tab2Text;

    public final LinearLayout tab3;

    public final ImageView tab3Img;

    public final TextView tab3Text;

    public final LinearLayout tab4;

    public final ImageView tab4Img;

    public final TextView tab4Text;

    public final LinearLayout tab5;

    public final ImageView tab5Img;

    public final TextView tab5Text;

    /**
     * Only bind calls this, after all nineteen lookups are non-null. Many arguments share a type,
     * so reordering them would compile but swap widgets.
     */
    private ActivityMainBinding(RelativeLayout rootView, LinearLayout content,
            FrameLayout contentLayout, LinearLayout tab, LinearLayout tab1,
            ImageView tab1Img, TextView tab1Text, LinearLayout tab2,
            ImageView tab2Img, TextView tab2Text, LinearLayout tab3,
            ImageView tab3Img, TextView tab3Text, LinearLayout tab4,
            ImageView tab4Img, TextView tab4Text, LinearLayout tab5,
            ImageView tab5Img, TextView tab5Text) {
        this.rootView = rootView;
        this.content = content;
        this.contentLayout = contentLayout;
        this.tab = tab;
        this.tab1 = tab1;
        this.tab1Img = tab1Img;
        this.tab1Text = tab1Text;
        this.tab2 = tab2;
        this.tab2Img = tab2Img;
        this.tab2Text = tab2Text;
        this.tab3 = tab3;
        this.tab3Img = tab3Img;
        this.tab3Text = tab3Text;
        this.tab4 = tab4;
        this.tab4Img = tab4Img;
        this.tab4Text = tab4Text;
        this.tab5 = tab5;
        this.tab5Img = tab5Img;
        this.tab5Text = tab5Text;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers get the concrete type
     * without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; addView does that afterwards, and only when
     * attachToParent is true. That path requires a non-null parent. With false, the parent only
     * supplies the root's layout params and may be null.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in field order: content, contentLayout and tab first, then for each tab
     * its container, image and text.
     */
    public static ActivityMainBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A break skips the return and lands on the throw below, with id still set to the lookup
        // that failed.
        missingId: {
            id = R.id.content;
            LinearLayout content = (LinearLayout) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tab;
            LinearLayout tab = (LinearLayout) rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            // Tabs are checked one after another, each as container, then image, then text. A
            // layout missing several tab views therefore reports the lowest-numbered tab's first
            // missing view.
            id = R.id.tab1;
            LinearLayout tab1 = (LinearLayout) rootView.findViewById(id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab1_img;
            ImageView tab1Img = (ImageView) rootView.findViewById(id);
            if (tab1Img == null) {
                break missingId;
            }

            id = R.id.tab1_text;
            TextView tab1Text = (TextView) rootView.findViewById(id);
            if (tab1Text == null) {
                break missingId;
            }

            id = R.id.tab2;
            LinearLayout tab2 = (LinearLayout) rootView.findViewById(id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab2_img;
            ImageView tab2Img = (ImageView) rootView.findViewById(id);
            if (tab2Img == null) {
                break missingId;
            }

            id = R.id.tab2_text;
            TextView tab2Text = (TextView) rootView.findViewById(id);
            if (tab2Text == null) {
                break missingId;
            }

            id = R.id.tab3;
            LinearLayout tab3 = (LinearLayout) rootView.findViewById(id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab3_img;
            ImageView tab3Img = (ImageView) rootView.findViewById(id);
            if (tab3Img == null) {
                break missingId;
            }

            id = R.id.tab3_text;
            TextView tab3Text = (TextView) rootView.findViewById(id);
            if (tab3Text == null) {
                break missingId;
            }

            id = R.id.tab4;
            LinearLayout tab4 = (LinearLayout) rootView.findViewById(id);
            if (tab4 == null) {
                break missingId;
            }

            id = R.id.tab4_img;
            ImageView tab4Img = (ImageView) rootView.findViewById(id);
            if (tab4Img == null) {
                break missingId;
            }

            id = R.id.tab4_text;
            TextView tab4Text = (TextView) rootView.findViewById(id);
            if (tab4Text == null) {
                break missingId;
            }

            id = R.id.tab5;
            LinearLayout tab5 = (LinearLayout) rootView.findViewById(id);
            if (tab5 == null) {
                break missingId;
            }

            id = R.id.tab5_img;
            ImageView tab5Img = (ImageView) rootView.findViewById(id);
            if (tab5Img == null) {
                break missingId;
            }

            id = R.id.tab5_text;
            TextView tab5Text = (TextView) rootView.findViewById(id);
            if (tab5Text == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only here, so a wrong root type surfaces only after all
            // the lookups above have passed.
            return new ActivityMainBinding((RelativeLayout) rootView, content, contentLayout, tab, tab1,
                    tab1Img, tab1Text, tab2, tab2Img, tab2Text, tab3, tab3Img, tab3Text, tab4, tab4Img,
                    tab4Text, tab5, tab5Img, tab5Text);
        }
        // For example, if tab3_img is missing, the lookups for content through tab3 pass, id
        // becomes R.id.tab3_img, and getResourceName puts that id's package:type/entry name into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
