/*
 * Binds the capture layout, which exposes the camera preview SurfaceView, the ViewfinderView, the
 * status text and the result panel views. inflate inflates the layout straight into a parent
 * supplied by the caller and then binds that parent, so the parent becomes the binding's root.
 * bind looks up six views in a fixed order, stops at the first one missing, and reports its
 * resource name in a NullPointerException.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.zxing.ViewfinderView;

public final class CaptureBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView contentsTextView;

    @NonNull
    public final SurfaceView previewView;

    @NonNull
    public final LinearLayout resultButtonView;

    @NonNull
    public final LinearLayout resultView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ViewfinderView viewfinderView;

    private CaptureBinding(@NonNull View rootView, @NonNull TextView contentsTextView,
            @NonNull SurfaceView previewView, @NonNull LinearLayout resultButtonView,
            @NonNull LinearLayout resultView, @NonNull TextView statusView,
            @NonNull ViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.contentsTextView = contentsTextView;
        this.previewView = previewView;
        this.resultButtonView = resultButtonView;
        this.resultView = resultView;
        this.statusView = statusView;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, because the parent becomes the binding's root and is
     * the view that bind searches.
     */
    @NonNull
    public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate adds the inflated content to parent at once. Its return value
        // is not kept, because bind searches from parent.
        inflater.inflate(R.layout.capture, parent);
        return bind(parent);
    }

    @NonNull
    public static CaptureBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so when a check fails and the block is left, id
        // still holds the id that was not found. For example, if status_view is absent, the first
        // four lookups succeed and the exception names status_view.
        missingId: {
            id = R.id.contents_text_view;
            TextView contentsTextView = rootView.findViewById(id);
            if (contentsTextView == null) {
                break missingId;
            }

            id = R.id.preview_view;
            SurfaceView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.result_button_view;
            LinearLayout resultButtonView = rootView.findViewById(id);
            if (resultButtonView == null) {
                break missingId;
            }

            id = R.id.result_view;
            LinearLayout resultView = rootView.findViewById(id);
            if (resultView == null) {
                break missingId;
            }

            id = R.id.status_view;
            TextView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.viewfinder_view;
            ViewfinderView viewfinderView = rootView.findViewById(id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The root is kept as a plain View, so any parent type is accepted. The binding is
            // built only after all six children have been found.
            return new CaptureBinding((View) rootView, contentsTextView, previewView,
                    resultButtonView, resultView, statusView, viewfinderView);
        }
        // The numeric id is turned into its resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
