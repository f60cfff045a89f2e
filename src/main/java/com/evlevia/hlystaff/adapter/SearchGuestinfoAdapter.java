/*
 * Backs a guest picker over local GuestInfo records. Each item_guestinfo row shows cguestid,
 * guestid, coname (in the field_toname view) and fdest. getFilter returns a single lazily built
 * ArrayFilter. Its performFiltering runs off the UI thread and narrows by cguestid prefix.
 * publishResults then replaces mList with the result on the UI thread. The unfiltered rows are
 * copied once, on the first filtering, into mUnfilteredData, and every later search starts from
 * that copy, so narrowing and widening the prefix both work.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.GuestInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the local guest records and narrows them to those whose cguestid starts with a typed prefix,
 * ignoring case, through getFilter().
 */
public class SearchGuestinfoAdapter extends BaseAdapter implements
        Filterable {

    /**
     * What the list shows right now. A filtering result replaces it, so positions passed to
     * getItem and getView are positions within the filtered rows.
     */
    private List<GuestInfo> mList;
    private Context context;
	/**
	 * Taken once, from mList as it stands at the first filtering; edits made afterwards to the
	 * list given to the constructor are not seen by later searches.
	 */
	private ArrayList<GuestInfo> mUnfilteredData;
    private ArrayFilter mFilter;

    public SearchGuestinfoAdapter(List<GuestInfo> list,
                                Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // With no list, the adapter reports zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first inflation the four TextViews are found once and stored as the row's tag for
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_guestinfo, null);
            holder = new ViewHolder();
            holder.tv_cguestid = (TextView) convertView
                    .findViewById(R.id.field_cguestid);
            holder.tv_guestid = (TextView) convertView
                    .findViewById(R.id.field_guestid);
            holder.tv_toname = (TextView) convertView
                    .findViewById(R.id.field_toname);
            holder.tv_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused view without a holder tag has its TextViews found again, for this call
            // only.
            if (holder == null) {
                holder = new ViewHolder();
                holder.tv_cguestid = (TextView) convertView
                        .findViewById(R.id.field_cguestid);
                holder.tv_guestid = (TextView) convertView
                        .findViewById(R.id.field_guestid);
                holder.tv_toname = (TextView) convertView
                        .findViewById(R.id.field_toname);
                holder.tv_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
            }

        }

        final GuestInfo guestinfo = mList.get(position);
        holder.tv_cguestid.setText(guestinfo.getCguestid());
        holder.tv_guestid.setText(guestinfo.getGuestid());
        // The field_toname view is filled from coname.
        holder.tv_toname.setText(guestinfo.getConame());
        holder.tv_fdest.setText(guestinfo.getFdest());
        return convertView;
    }
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }
    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<GuestInfo>(mList);
            }

            // An empty or null prefix restores all guests: the snapshot list itself becomes the
            // result.
            if ((prefix == null) || (prefix.length() == 0)) {
                ArrayList<GuestInfo> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString();
                // Both sides are upper-cased, so "ab" matches a cguestid of "AB12" but not "XAB1".
                prefixString = prefixString.toUpperCase();

                ArrayList<GuestInfo> unfilteredValues = mUnfilteredData;
                int count = unfilteredValues.size();

                // Capacity equals the snapshot size, the largest possible number of matches.
                ArrayList<GuestInfo> newValues = new ArrayList<GuestInfo>(count);

                for (int i = 0; i < count; i++) {
                    GuestInfo item = unfilteredValues.get(i);
                    // Null items and items with a null cguestid never match a non-empty prefix.
                    if (item != null) {
                        // Matching is a prefix test, so "ab" finds "AB12" but "12" does not find
                        // "AB12".
                        if(item.getCguestid() != null && item.getCguestid().toUpperCase().startsWith(prefixString)){
                            newValues.add(item);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown rows with the result; an empty-prefix result shares the snapshot
            // list object.
            mList = (List<GuestInfo>) results.values;
            // Zero matches invalidates the list; otherwise observers are told the data changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
    /**
     * Per-row cache of the four TextViews, stored as the row view's tag.
     */
    static class ViewHolder {
        public TextView tv_cguestid;
        public TextView tv_guestid;
        public TextView tv_toname;
        public TextView tv_fdest;
    }
}
