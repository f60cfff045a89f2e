/*
 * Lists Stock records through ArrayAdapter as rows of goods code, specs and quantity, highlighting
 * at most one row. The public selectPostion field chooses the highlighted row and is read on each
 * bind, so it must be set by the caller, with a refresh requested afterwards for the colour to
 * change. It is 1-based: the row at index position is highlighted when selectPostion equals
 * position + 1, and the default of 0 highlights no row.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Stock;

import java.util.List;

public class TaishiInScanAdapter extends ArrayAdapter<Stock> {
    private int mResourceId;
    private Context context;
    /**
     * 1-based index of the highlighted row; 0 means none, and a value of 3 highlights the third
     * row, at position 2.
     */
    public int selectPostion = 0;
    public TaishiInScanAdapter(Context context, int resourceId, List<Stock> mOrderList) {
        super(context, resourceId, mOrderList);
        mResourceId = resourceId;
    }

    /**
     * Looks up the stock item at this position, binds three fields and sets the background from
     * selectPostion.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        Stock taishi = getItem(position);
        ViewHolder holder;
        // A new row is inflated and its three views are looked up into a fresh holder.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


            holder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
            holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
            holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row with no holder in its tag gets its three views looked up again.
            if(holder == null){
                holder = new ViewHolder();
                holder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
                holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
                holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            }
        }
        holder.field_goodscode.setText(taishi.getGoodscode());
        holder.field_specs.setText(taishi.getSpecs());
        // getNumber must not return null, since toString is called on it, and the result is passed
        // as text rather than as a resource id.
        holder.field_qty.setText(taishi.getNumber().toString());

        // Compares against position + 1 because selectPostion counts from 1; the white branch
        // clears any highlight left on a recycled row.
        if(selectPostion == position + 1) {
            convertView .setBackgroundResource(R.color.lightgreen);
        }else{
            convertView .setBackgroundResource(R.color.white);
        }
        return convertView;
    }
    /**
     * Holds the three text views of one stock row.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_specs;
        public TextView field_qty;
    }
}
