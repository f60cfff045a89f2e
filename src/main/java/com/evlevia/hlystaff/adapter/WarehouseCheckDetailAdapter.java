/*
 * Feeds a list with one row per StockCheckDetail, showing a 1-based sequence number, the item's
 * barcode and its result text, and colouring the row by that result. getView reuses or inflates a
 * row and looks up its three TextViews into a ViewHolder. It then binds the item and picks the
 * background.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.StockCheckDetail;

import java.util.List;

public class WarehouseCheckDetailAdapter extends ArrayAdapter<StockCheckDetail> {
    private Context context;
    private int mResourceId;

    public int selectPostion = 0;

    public WarehouseCheckDetailAdapter(Context context, int resource, List<StockCheckDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        StockCheckDetail stockCheckDetail = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();

            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_seqno = view.findViewById(R.id.field_seqno);
            holder.field_barcode= view.findViewById(R.id.field_barcode);
            holder.field_result = view.findViewById(R.id.field_result);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

            // Recycled rows without a tagged holder get their three views found again, so binding
            // never runs against a missing holder.
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_seqno = view.findViewById(R.id.field_seqno);
                holder.field_barcode= view.findViewById(R.id.field_barcode);
                holder.field_result = view.findViewById(R.id.field_result);
            }
        }

        // Sequence numbers start at 1: position 0 shows "1", position 9 shows "10".
        holder.field_seqno.setText( String.valueOf(position +1) );
        holder.field_barcode.setText( stockCheckDetail.getBarcode() );
        holder.field_result.setText( stockCheckDetail.getSuccess() );

        // Row colour reflects the check result
        switch (stockCheckDetail.getSuccess()){
            // The first literal gives light green, the second orange-red, and any other value
            // gives white. Every branch sets a colour, so a reused row never keeps the previous
            // item's background. A null result would throw NullPointerException at the switch,
            // since a Java string switch calls hashCode on its value.
            case "成功":
                view.setBackgroundResource(R.color.lightgreen);
                break;
            case "异常":
                view.setBackgroundResource(R.color.orangered);
                break;
            default:
                view.setBackgroundResource(R.color.white);
                break;
        }

        return view;

    }


    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_barcode;
        public TextView field_result;
    }
}
