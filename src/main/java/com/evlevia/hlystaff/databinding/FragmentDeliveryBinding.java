/*
 * Wraps a delivery list screen with a LinearLayout root. The root holds a search ImageButton, two
 * TextViews for a from date and a to date, and a PullToRefreshListView from the pull-to-refresh
 * library. inflate builds the tree, attaches it only on request, and passes it to bind. bind
 * resolves the four views by id in a fixed order and throws naming the first one absent.
 */
package com.evlevia.hlystaff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.R;

public final class FragmentDeliveryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnSearch;

    @NonNull
    public final PullToRefreshListView pullRefreshList;

    @NonNull
    public final TextView txtDateFrom;

    @NonNull
    public final TextView txtDateTo;

    private FragmentDeliveryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnSearch, @NonNull PullToRefreshListView pullRefreshList,
            @NonNull TextView txtDateFrom, @NonNull TextView txtDateTo) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.pullRefreshList = pullRefreshList;
        this.txtDateFrom = txtDateFrom;
        this.txtDateTo = txtDateTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only lends layout parameters. The view is added by hand
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeliveryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups go search button, list, from date, then to date. For example, if only
        // txt_date_to is missing, three lookups succeed and the exception names txt_date_to.
        missingId: {
            id = R.id.btn_search;
            ImageButton btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.pull_refresh_list;
            // findViewById is generic, so its result is cast to PullToRefreshListView on
            // assignment. A view with this id but an unrelated type would fail here with
            // ClassCastException.
            PullToRefreshListView pullRefreshList = rootView.findViewById(id);
            if (pullRefreshList == null) {
                break missingId;
            }

            id = R.id.txt_date_from;
            TextView txtDateFrom = rootView.findViewById(id);
            if (txtDateFrom == null) {
                break missingId;
            }

            id = R.id.txt_date_to;
            TextView txtDateTo = rootView.findViewById(id);
            if (txtDateTo == null) {
                break missingId;
            }

            // txtDateFrom and txtDateTo share a type, so argument order decides which field holds
            // which date.
            return new FragmentDeliveryBinding((LinearLayout) rootView, btnSearch, pullRefreshList,
                    txtDateFrom, txtDateTo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
