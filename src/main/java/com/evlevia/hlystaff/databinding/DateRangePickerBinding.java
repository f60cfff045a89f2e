/*
 * Wraps a LinearLayout holding two DatePicker widgets, one for the start and one for the end of a
 * range. inflate creates the layout, optionally attaches it to a parent, and passes it to bind.
 * bind resolves both pickers by id and builds the holder only when both exist.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevia.hlystaff.R;

public final class DateRangePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatePicker datePickerEnd;

    @NonNull
    public final DatePicker datePickerStart;

    private DateRangePickerBinding(@NonNull LinearLayout rootView,
            @NonNull DatePicker datePickerEnd, @NonNull DatePicker datePickerStart) {
        this.rootView = rootView;
        this.datePickerEnd = datePickerEnd;
        this.datePickerStart = datePickerStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only provides layout parameters. The view is added
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.date_range_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateRangePickerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The end picker is looked up before the start picker, so when both are missing the
        // exception names datePickerEnd. id always holds the id of the lookup that failed.
        missingId: {
            id = R.id.datePickerEnd;
            DatePicker datePickerEnd = rootView.findViewById(id);
            if (datePickerEnd == null) {
                break missingId;
            }

            id = R.id.datePickerStart;
            DatePicker datePickerStart = rootView.findViewById(id);
            if (datePickerStart == null) {
                break missingId;
            }

            // The arguments go end first, then start. Both pickers share a type, so swapping them
            // would silently exchange the two fields.
            return new DateRangePickerBinding((LinearLayout) rootView, datePickerEnd,
                    datePickerStart);
        }
        // The numeric id becomes its resource name so the message can say which picker is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
