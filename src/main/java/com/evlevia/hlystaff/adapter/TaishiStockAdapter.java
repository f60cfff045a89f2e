/*
 * Lists TaishiStock records as read-only rows showing goods code, specs, batch, container code,
 * stock quantity and type name. getView reuses the row the list hands back or inflates a new one,
 * reaches its six text views through a ViewHolder, and overwrites each one from the item at that
 * position.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.TaishiStock;

import java.util.List;

/**
 * Adapter over TaishiStock items with rows from the constructor's layout resource; that layout has
 * to contain the six ids used in getView.
 */
public class TaishiStockAdapter extends ArrayAdapter<TaishiStock> {

    private Context context;

    /**
     * Layout resource id kept from the constructor and inflated for each new row.
     */
    private int mResourceId;

    public int selectPostion = 0;

    public TaishiStockAdapter(Context context, int resource,
                              List<TaishiStock> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Returns the filled row for one position, creating a view only when convertView is null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TaishiStock order = getItem(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);
            holder.field_goodscode = (TextView) convertView
                    .findViewById(R.id.field_goodscode);
            holder.field_specs = (TextView) convertView
                    .findViewById(R.id.field_specs);
            holder.field_partname = (TextView) convertView
                    .findViewById(R.id.field_partname);
            holder.field_batch = (TextView) convertView
                    .findViewById(R.id.field_batch);
            holder.field_stock_qty = (TextView) convertView
                    .findViewById(R.id.field_stock_qty);
            holder.field_typename = (TextView) convertView
                    .findViewById(R.id.field_typename);
        } else {
            // A reused row with no ViewHolder tag has its six text views looked up again.
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_goodscode = (TextView) convertView
                        .findViewById(R.id.field_goodscode);
                holder.field_specs = (TextView) convertView
                        .findViewById(R.id.field_specs);
                holder.field_partname = (TextView) convertView
                        .findViewById(R.id.field_partname);
                holder.field_batch = (TextView) convertView
                        .findViewById(R.id.field_batch);
                holder.field_stock_qty = (TextView) convertView
                        .findViewById(R.id.field_stock_qty);
                holder.field_typename = (TextView) convertView
                        .findViewById(R.id.field_typename);
            }
        }
        // All six fields are rewritten on every call, so a reused row never keeps text from the
        // item it showed before.
        holder.field_goodscode.setText(order.getGoodscode());
        holder.field_specs.setText(order.getSpecs());
        holder.field_batch.setText(order.getBatch());
        // The container code is written into the view with id field_partname, so in this list that
        // view shows the container code.
        holder.field_partname.setText(order.getContainerCode());
        // String.valueOf turns the number into text, so it is not passed to the setText overload
        // that takes a string resource id.
        holder.field_stock_qty.setText(String.valueOf(order.getStockNum()));
        holder.field_typename.setText(String.valueOf(order.getTypeName()));

        return convertView;

    }

    /**
     * Caches one row's six text views.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_specs;
        public TextView field_partname;
        public TextView field_batch;
        public TextView field_stock_qty;
        public TextView field_typename;
    }

}
