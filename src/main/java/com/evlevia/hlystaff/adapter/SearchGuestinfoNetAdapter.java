/*
 * Shows GuestInfoNet records as rows of three text fields (guest id, to-name, destination) and
 * narrows the rows to those whose guest id starts with a typed prefix. Every read (getCount,
 * getItem, getView) goes through mList, so the adapter always reflects the last list published by
 * the filter. The nested filter copies mList into mUnfilteredData the first time it runs, matches
 * against that copy on each pass, and swaps the matches into mList. Because matching always starts
 * from the copy, a shorter or empty prefix brings back rows that an earlier prefix removed.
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
import com.evlevia.hlystaff.model.GuestInfoNet;

import java.util.ArrayList;
import java.util.List;

public class SearchGuestinfoNetAdapter extends BaseAdapter implements
        Filterable {

    /**
     * Rows currently displayed; starts as the constructor's list and is replaced by each published
     * filter result.
     */
    private List<GuestInfoNet> mList;
    private Context context;
	/**
	 * Full set of rows captured on the first filter pass and used as the source for every later
	 * match, so it reflects mList as it was at that moment.
	 */
	private ArrayList<GuestInfoNet> mUnfilteredData;
    /**
     * Built lazily by getFilter and then reused for every later call.
     */
    private ArrayFilter mFilter;

    public SearchGuestinfoNetAdapter(List<GuestInfoNet> list,
                                Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current, possibly filtered, list, so the same record gets
        // a different id after filtering.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its three views are looked up once; the holder is stored in
        // the tag so that recycled rows can skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_guestinfo_net, null);
            holder = new ViewHolder();
            holder.tv_guestid = (TextView) convertView
                    .findViewById(R.id.field_guestid);
            holder.tv_toname = (TextView) convertView
                    .findViewById(R.id.field_toname);
            holder.tv_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view with no holder in its tag has its views looked up again.
            if (holder == null) {
                holder = new ViewHolder();
                holder.tv_guestid = (TextView) convertView
                        .findViewById(R.id.field_guestid);
                holder.tv_toname = (TextView) convertView
                        .findViewById(R.id.field_toname);
                holder.tv_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
            }

        }

        final GuestInfoNet Guestinfonet = mList.get(position);
        holder.tv_guestid.setText(Guestinfonet.getGuestid());
        holder.tv_toname.setText(Guestinfonet.getToname());
        holder.tv_fdest.setText(Guestinfonet.getFdest());
        return convertView;
    }
    /**
     * Returns one shared filter, so repeated calls work from the same snapshot.
     */
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }
    private class ArrayFilter extends Filter {
        /**
         * Runs off the UI thread under the Filter contract. Both the prefix and each guest id are
         * upper-cased before comparing, so "ab" matches "AB12" and "Ab9", but not "XAB".
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken only once, so the full set is the list's contents at the first
            // filter call.
            if (mUnfilteredData == null) {
                mUnfilteredData = new ArrayList<GuestInfoNet>(mList);
            }

            // A null or empty prefix restores every row of the snapshot.
            if ((prefix == null) || (prefix.length() == 0)) {
                ArrayList<GuestInfoNet> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString();
                prefixString = prefixString.toUpperCase();

                ArrayList<GuestInfoNet> unfilteredValues = mUnfilteredData;
                int count = unfilteredValues.size();

                ArrayList<GuestInfoNet> newValues = new ArrayList<GuestInfoNet>(count);

                for (int i = 0; i < count; i++) {
                    GuestInfoNet item = unfilteredValues.get(i);
                    // Null items and items with a null guest id are skipped instead of failing the
                    // pass.
                    if (item != null) {
                        if(item.getGuestid() != null && item.getGuestid().toUpperCase().startsWith(prefixString)){
                            newValues.add(item);
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        /**
         * Runs on the UI thread and replaces mList with the result. When nothing matches, the list
         * is invalidated rather than just changed.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mList = (List<GuestInfoNet>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
    /**
     * Caches the three row views so getView can bind them without searching the layout again.
     */
    static class ViewHolder {
        public TextView tv_guestid;
        public TextView tv_toname;
        public TextView tv_fdest;
    }
}
