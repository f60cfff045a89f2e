/*
 * Backs a destination picker that a typed prefix narrows. getView fills item_dest rows with each
 * Dest's name, pinyin code and zfdest, and getFilter hands out one ArrayFilter that is made on
 * first use and then reused. Android runs performFiltering off the UI thread and publishResults on
 * it. The first filtering copies the current list into mUnfilteredData, and each later filtering,
 * including an empty prefix that brings every row back, reads that copy while mList is swapped for
 * the result.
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
import com.evlevia.hlystaff.model.Dest;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists destinations and narrows them to those whose pinyin code (ignoring case) or name starts
 * with a typed prefix, through getFilter().
 */
public class SearchDestAdapter extends BaseAdapter implements
        Filterable {

    /**
     * The rows on screen. After each filtering this holds the result list, so getItem positions
     * count filtered rows, not the rows first passed in.
     */
    private List<Dest> mList;
    private Context context;
	/**
	 * Filled only on the first filtering, as a copy of mList at that moment; later changes to the
	 * constructor's list never reach the filter.
	 */
	private ArrayList<Dest> mUnfilteredData;
    private ArrayFilter mFilter;

    public SearchDestAdapter(List<Dest> list,
                                Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows.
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
        // A fresh row caches its three TextViews in a holder kept as the view's tag, so a recycled
        // row skips the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_dest, null);
            holder = new ViewHolder();
            holder.tv_fdest = (TextView) convertView
                    .findViewById(R.id.field_fdest);
            holder.tv_py = (TextView) convertView
                    .findViewById(R.id.field_py);
            holder.tv_zfdest = (TextView) convertView
                    .findViewById(R.id.field_zfdest);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled view that carries no holder has its views looked up again for this call.
            if (holder == null) {
                holder = new ViewHolder();
                holder.tv_fdest = (TextView) convertView
                        .findViewById(R.id.field_fdest);
                holder.tv_py = (TextView) convertView
                        .findViewById(R.id.field_py);
                holder.tv_zfdest = (TextView) convertView
                        .findViewById(R.id.field_zfdest);
            }

        }

        final Dest dest = mList.get(position);
        holder.tv_fdest.setText(dest.getFdest());
        holder.tv_py.setText(dest.getPy());
        holder.tv_zfdest.setText(dest.getZfdest());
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
                mUnfilteredData = new ArrayList<Dest>(mList);
            }

            // A null or empty prefix returns the snapshot list itself, with no copy, so every
            // destination shows again.
            if ((prefix == null) || (prefix.length() == 0)) {
                ArrayList<Dest> list = mUnfilteredData;
                results.values = list;
                results.count = list.size();
            } else {
                String prefixString = prefix.toString();
                // Both sides are upper-cased, so "bj" matches a pinyin code of "BJ" but not "XBJ".
                prefixString = prefixString.toUpperCase();

                ArrayList<Dest> unfilteredValues = mUnfilteredData;
                int count = unfilteredValues.size();

                // Sized to the snapshot, since no more items than that can match.
                ArrayList<Dest> newValues = new ArrayList<Dest>(count);

                for (int i = 0; i < count; i++) {
                    Dest item = unfilteredValues.get(i);
                    // A destination matches by its pinyin code or by its name.
                    if (item != null) {
                        // Only the pinyin code is upper-cased. The name is compared with the
                        // prefix exactly as typed, so "bj" matches a name only if that name starts
                        // with lower-case "bj".
                        if((item.getPy() != null && item.getPy().toUpperCase().startsWith(prefixString))
                                || (item.getFdest() != null && item.getFdest().startsWith(prefix.toString()))){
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
            mList = (List<Dest>) results.values;
            // An empty result invalidates the list rather than just refreshing it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
    /**
     * One per inflated row, so getView can reuse the row's TextViews.
     */
    static class ViewHolder {
        public TextView tv_fdest;
        public TextView tv_py;
        public TextView tv_zfdest;
    }
}
