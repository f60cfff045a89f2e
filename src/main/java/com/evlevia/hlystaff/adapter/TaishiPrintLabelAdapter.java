/*
 * Lists Stock records with goods code, specs and number, and marks one chosen row with a light
 * green background. The caller sets the public selectPostion field, and getView compares it with
 * each row's position as it binds the three text views through a ViewHolder.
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

public class TaishiPrintLabelAdapter extends ArrayAdapter<Stock> {

    private Context context;

    private int mResourceId;

    /**
     * The default 0 matches no row, because position + 1 is at least 1, so nothing is highlighted
     * until the caller sets it.
     */
    public int selectPostion = 0;

    public TaishiPrintLabelAdapter(Context context, int resource,
                                   List<Stock> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Binds one row and sets its background, inflating a view only when convertView is null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Stock order = getItem(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);
            holder.field_goodscode = (TextView) convertView
                    .findViewById(R.id.field_goodscode);
            holder.field_specs = (TextView) convertView
                    .findViewById(R.id.field_specs);
            holder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);
        } else {
            // A reused row without a ViewHolder tag has its text views looked up again.
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_goodscode = (TextView) convertView
                        .findViewById(R.id.field_goodscode);
                holder.field_specs = (TextView) convertView
                        .findViewById(R.id.field_specs);
                holder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);
            }
        }
        holder.field_goodscode.setText((order.getGoodscode()));
        holder.field_specs.setText((order.getSpecs()));
        // getNumber returns an object here, so it is converted with toString before being shown.
        holder.field_qty.setText(order.getNumber().toString());

        // selectPostion is 1-based
        if (selectPostion == (position + 1)) {
            // For example, selectPostion 3 highlights position 2, the third row.
            convertView.setBackgroundResource(R.color.lightgreen);
        } else {
            // Resetting to white clears the highlight from a reused row that was previously the
            // selected one.
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;

    }

    /**
     * Caches one row's three text views for reuse.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_specs;
        public TextView field_qty;

    }

}
