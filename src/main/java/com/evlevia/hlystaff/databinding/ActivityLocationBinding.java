/*
 * Provides the typed view holder for the activity_location layout. inflate produces the tree from
 * the layout and attaches it only on request, then delegates to bind. bind looks up all seventeen
 * children by id, including the two radio groups and the six radio buttons, and stops at the first
 * id that is absent. Unlike the scan screen's holder, no field aliases the root. The root is cast
 * to LinearLayout only at the final constructor call, so every child lookup runs before a wrong
 * root type can surface as ClassCastException.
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
import android.widget.TextView;

import com.evlevia.hlystaff.R;

public final class ActivityLocationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. Its type comes from the cast in bind, so the
     * layout's top element must be a LinearLayout.
     */
    private final LinearLayout rootView;

    public final TextView TextView01;

    public final Button addfence;

    public final EditText frequence;

    public final TextView geofencelog;

    public final CheckBox geolocation;

    public final TextView modeinfor;

    /**
     * The radio buttons are bound as separate fields alongside the groups that hold them. A caller
     * can check a button directly or read the group's checked id.
     */
    public final RadioButton radioBd09;

    public final RadioButton radioBd09ll;

    public final RadioButton radioDevice;

    public final RadioButton radioGcj02;

    public final RadioButton radioHight;

    public final RadioButton radioLow;

    /**
     * This RadioGroup and selectMode are both required, so bind rejects a layout variant that
     * leaves either one out.
     */
    public final RadioGroup selectCoordinates;

    public final RadioGroup selectMode;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * Argument order must match the single call in bind exactly. Many parameters share a type (six
     * RadioButtons, five TextViews), so a swapped pair would still compile but bind the wrong
     * widgets.
     */
    private ActivityLocationBinding(LinearLayout rootView, TextView TextView01,
            Button addfence, EditText frequence, TextView geofencelog,
            CheckBox geolocation, TextView modeinfor, RadioButton radioBd09,
            RadioButton radioBd09ll, RadioButton radioDevice, RadioButton radioGcj02,
            RadioButton radioHight, RadioButton radioLow,
            RadioGroup selectCoordinates, RadioGroup selectMode,
            TextView textView1, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.TextView01 = TextView01;
        this.addfence = addfence;
        this.frequence = frequence;
        this.geofencelog = geofencelog;
        this.geolocation = geolocation;
        this.modeinfor = modeinfor;
        this.radioBd09 = radioBd09;
        this.radioBd09ll = radioBd09ll;
        this.radioDevice = radioDevice;
        this.radioGcj02 = radioGcj02;
        this.radioHight = radioHight;
        this.radioLow = radioLow;
        this.selectCoordinates = selectCoordinates;
        this.selectMode = selectMode;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment. The caller is responsible
     * for placing getRoot into a window or container.
     */
    public static ActivityLocationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself; attaching is done with addView only when attachToParent
     * is true. That path needs a non-null parent, while a null parent is fine when attachToParent
     * is false.
     */
    public static ActivityLocationBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order the fields are declared. On success every reference is non-null. On
     * failure nothing is built and the exception names the failing id.
     */
    public static ActivityLocationBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Leaving this labelled block early bypasses the constructor call, so the code after the
        // block runs only when some lookup returned null.
        missingId: {
            id = R.id.TextView01;
            TextView TextView01 = (TextView) rootView.findViewById(id);
            if (TextView01 == null) {
                break missingId;
            }

            id = R.id.addfence;
            Button addfence = (Button) rootView.findViewById(id);
            if (addfence == null) {
                break missingId;
            }

            id = R.id.frequence;
            EditText frequence = (EditText) rootView.findViewById(id);
            if (frequence == null) {
                break missingId;
            }

            id = R.id.geofencelog;
            TextView geofencelog = (TextView) rootView.findViewById(id);
            if (geofencelog == null) {
                break missingId;
            }

            id = R.id.geolocation;
            CheckBox geolocation = (CheckBox) rootView.findViewById(id);
            if (geolocation == null) {
                break missingId;
            }

            id = R.id.modeinfor;
            TextView modeinfor = (TextView) rootView.findViewById(id);
            if (modeinfor == null) {
                break missingId;
            }

            id = R.id.radio_bd09;
            RadioButton radioBd09 = (RadioButton) rootView.findViewById(id);
            if (radioBd09 == null) {
                break missingId;
            }

            id = R.id.radio_bd09ll;
            RadioButton radioBd09ll = (RadioButton) rootView.findViewById(id);
            if (radioBd09ll == null) {
                break missingId;
            }

            id = R.id.radio_device;
            RadioButton radioDevice = (RadioButton) rootView.findViewById(id);
            if (radioDevice == null) {
                break missingId;
            }

            id = R.id.radio_gcj02;
            RadioButton radioGcj02 = (RadioButton) rootView.findViewById(id);
            if (radioGcj02 == null) {
                break missingId;
            }

            id = R.id.radio_hight;
            RadioButton radioHight = (RadioButton) rootView.findViewById(id);
            if (radioHight == null) {
                break missingId;
            }

            id = R.id.radio_low;
            RadioButton radioLow = (RadioButton) rootView.findViewById(id);
            if (radioLow == null) {
                break missingId;
            }

            id = R.id.selectCoordinates;
            RadioGroup selectCoordinates = (RadioGroup) rootView.findViewById(id);
            if (selectCoordinates == null) {
                break missingId;
            }

            id = R.id.selectMode;
            RadioGroup selectMode = (RadioGroup) rootView.findViewById(id);
            if (selectMode == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = (TextView) rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = (TextView) rootView.findViewById(id);
            if (textView3 == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after all seventeen lookups have
            // succeeded.
            return new ActivityLocationBinding((LinearLayout) rootView, TextView01, addfence, frequence,
                    geofencelog, geolocation, modeinfor, radioBd09, radioBd09ll, radioDevice,
                    radioGcj02, radioHight, radioLow, selectCoordinates, selectMode, textView1,
                    textView2, textView3);
        }
        // id still holds the last id tried. For example, if radio_gcj02 is missing, the lookups
        // through radio_device pass, id is set to R.id.radio_gcj02, and its resource name ends up
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
