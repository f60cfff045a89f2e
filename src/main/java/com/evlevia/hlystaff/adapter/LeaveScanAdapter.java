/*
 * Shows LeaveScan records as list rows with six text fields. The first field holds a running
 * number plus the item's piece count. getView, called by the list widget for each visible
 * position, inflates or reuses a row, finds its TextViews through a ViewHolder and fills them from
 * getItem(position). The superclass ArrayAdapter owns the backing list and supplies the item and
 * the context.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.LeaveScan;

import java.util.List;

public class LeaveScanAdapter extends ArrayAdapter<LeaveScan> {
    /**
     * Row layout id from the constructor. It must define all six field ids read in getView,
     * otherwise a lookup yields null and setText throws.
     */
    private int mResourceId;
    private Context context;

    public LeaveScanAdapter(Context context, int resourceId, List<LeaveScan> objects) {
        super(context, resourceId, objects);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveScan item = getItem(position);
        ViewHolder viewHolder;
        View view;
        // With no reusable row, one is inflated from mResourceId and its six views are looked up
        // into a new holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
            viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_cbarcode = (TextView) view.findViewById(R.id.field_cbarcode);
        } else {
            view = convertView;
            // A handed-back row keeps its view. The holder is read from the tag, and a null tag
            // makes the lookups run again on that row.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_zfdest = (TextView) convertView.findViewById(R.id.field_zfdest);
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_cbarcode = (TextView) convertView.findViewById(R.id.field_cbarcode);
            }
        }

        // The running number is 1-based and the piece count is cut to an int by intValue, which
        // drops the fraction toward zero. For example, position 0 with pcs 3.5 shows "1  (3件)",
        // with two spaces before the bracket.
        viewHolder.field_seqno.setText(String.valueOf(position + 1) + "  (" + Double.valueOf(item.getPcs()).intValue() + "件)");
        // The remaining five fields are copied unformatted and rewritten on every call, so a
        // reused row keeps none of its old text.
        viewHolder.field_uid.setText(item.getUid());
        viewHolder.field_fdest.setText(item.getFdest());
        viewHolder.field_zfdest.setText( item.getZfdest());
        viewHolder.field_barcode.setText(item.getBarcode());
        viewHolder.field_cbarcode.setText(item.getCbarcode());
        return view;
    }

    /**
     * Holds one row's six TextViews so later binds skip findViewById.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdest;
        public TextView field_zfdest;
        public TextView field_barcode;
        public TextView field_cbarcode;
    }
}
