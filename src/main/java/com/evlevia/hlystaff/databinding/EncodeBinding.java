/*
 * Wraps a layout under a LinearLayout root that pairs a text view for the encoded contents with an
 * ImageView. inflate yields the tree, and bind resolves contents_text_view and then image_view.
 * bind throws with the name of the first one that is absent.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class EncodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentsTextView;

    @NonNull
    public final ImageView imageView;

    private EncodeBinding(@NonNull LinearLayout rootView, @NonNull TextView contentsTextView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.contentsTextView = contentsTextView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EncodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EncodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout parameters because attachToRoot is false. The
        // view is added to it below only when attachToParent is true.
        View root = inflater.inflate(R.layout.encode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EncodeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // If contents_text_view is found but image_view is not, id has already been reassigned, so
        // the message names image_view.
        missingId: {
            id = R.id.contents_text_view;
            TextView contentsTextView = rootView.findViewById(id);
            if (contentsTextView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // Both children were found at this point. The root must still be a LinearLayout, or
            // the cast throws ClassCastException.
            return new EncodeBinding((LinearLayout) rootView, contentsTextView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
