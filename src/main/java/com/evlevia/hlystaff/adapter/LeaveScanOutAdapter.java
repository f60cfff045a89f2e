/*
 * Binds LeaveScan items to list rows: six text fields per row plus a background colour chosen from
 * the item's flag. getView is invoked by the list for each visible position. It inflates a row or
 * takes the one passed back, gets the TextViews through a ViewHolder, fills them, and colours the
 * row before returning it. ArrayAdapter holds the list and resolves getItem.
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

public class LeaveScanOutAdapter extends ArrayAdapter<LeaveScan> {
    /**
     * Id of the row layout. Every TextView id used in getView has to exist in it, or setText hits
     * a null reference.
     */
    private int mResourceId;
    private Context context;

    public LeaveScanOutAdapter(Context context, int resourceId, List<LeaveScan> objects) {
        super(context, resourceId, objects);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveScan item = getItem(position);
        ViewHolder viewHolder;
        View view;
        // A new row is inflated and its six TextViews are stored in a new holder.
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
            // The passed-back view is kept. Its holder is taken from the tag, or rebuilt by the
            // same lookups when the tag is null.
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

        // Shows position plus one, then the piece count as an int. intValue drops any fraction, so
        // position 2 with pcs 1.9 gives "3  (1件)".
        viewHolder.field_seqno.setText(String.valueOf(position + 1) + "  (" + Double.valueOf(item.getPcs()).intValue() + "件)");
        // All five remaining fields are written each time, so no text from a reused row's earlier
        // item survives.
        viewHolder.field_uid.setText(item.getUid());
        viewHolder.field_fdest.setText(item.getFdest());
        viewHolder.field_zfdest.setText( item.getZfdest());
        viewHolder.field_barcode.setText(item.getBarcode());
        viewHolder.field_cbarcode.setText(item.getCbarcode());
        // 根据不同标识，不同颜色
        switch (item.getFlag()) {
            // The flag is compared with equals, so a null value throws NullPointerException. Only
            // "0" (white) and "1" (greenyellow) set a colour. With any other flag a reused row
            // stays whatever colour it last had.
            case "0":
                view.setBackgroundResource(R.color.white); break;
            case "1":
                view.setBackgroundResource(R.color.greenyellow);break;
        }
        return view;
    }

    /**
     * Per-row cache of the six TextViews.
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
