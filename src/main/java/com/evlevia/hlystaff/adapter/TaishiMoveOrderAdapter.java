/*
 * Supplies list rows for TaishiMoveOrder items, using a layout that holds goods code, specs, part
 * name, move quantity and stock quantity views plus minus and plus buttons. getView takes the item
 * at the position, inflates a row or takes the reused one, and gathers the row's seven widgets
 * into a ViewHolder before returning the row.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.TaishiMoveOrder;

import java.util.List;

/**
 * Adapter over TaishiMoveOrder items whose rows come from the layout resource passed to the
 * constructor; that layout has to contain the seven ids looked up in getView.
 */
public class TaishiMoveOrderAdapter extends ArrayAdapter<TaishiMoveOrder> {

    private Context context;

    /**
     * Layout resource id kept from the constructor and inflated whenever the list has no row to
     * reuse.
     */
    private int mResourceId;

    public int selectPostion = 0;

    public TaishiMoveOrderAdapter(Context context, int resource,
                                  List<TaishiMoveOrder> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Produces the row view for one position; a view is inflated only when convertView is null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TaishiMoveOrder order = getItem(position);

        ViewHolder holder = null;
        // New row: inflate the layout and collect its text views and buttons into a fresh holder.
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
            holder.field_move_qty = (TextView) convertView
                    .findViewById(R.id.field_move_qty);
            holder.field_stock_qty = (TextView) convertView
                    .findViewById(R.id.field_stock_qty);
            holder.btn_num_sub = (Button) convertView
                    .findViewById(R.id.btn_num_sub);
            holder.btn_num_add = (Button) convertView
                    .findViewById(R.id.btn_num_add);
        } else {
            // Reused row without a ViewHolder tag: repeat the lookups on the view being reused.
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_goodscode = (TextView) convertView
                        .findViewById(R.id.field_goodscode);
                holder.field_specs = (TextView) convertView
                        .findViewById(R.id.field_specs);
                holder.field_partname = (TextView) convertView
                        .findViewById(R.id.field_partname);
                holder.field_move_qty = (TextView) convertView
                        .findViewById(R.id.field_move_qty);
                holder.field_stock_qty = (TextView) convertView
                        .findViewById(R.id.field_stock_qty);
                holder.btn_num_sub = (Button) convertView
                        .findViewById(R.id.btn_num_sub);
                holder.btn_num_add = (Button) convertView
                        .findViewById(R.id.btn_num_add);
            }
        }
        return convertView;

    }

    /**
     * Caches the widgets of one row: five text views and the two buttons.
     */
    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_specs;
        public TextView field_partname;
        public TextView field_move_qty;
        public TextView field_stock_qty;
        public Button btn_num_sub;
        public Button btn_num_add;

    }

}
