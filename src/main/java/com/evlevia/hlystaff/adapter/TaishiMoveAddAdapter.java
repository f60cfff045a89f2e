/*
 * Shows each stock line as a list row with its goods code, specs, stock quantity and the quantity
 * chosen to move, and lets the user change that quantity with minus and plus buttons. getView
 * finds or reuses the row's widgets through a ViewHolder and fills them from the TaishiStock at
 * that position. It then attaches click listeners that change the displayed move quantity by one
 * and copy the new value back into the same TaishiStock. The displayed text is the working value:
 * each click parses it, keeps it between zero and the shown stock quantity, and stores the result
 * with setMoveQty, so the adapter's list items carry the edited quantities.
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
import com.evlevia.hlystaff.model.TaishiStock;

import java.util.List;

/**
 * Adapter over TaishiStock items whose rows come from the layout resource given to the
 * constructor; that layout has to contain every id looked up in getView, because the results are
 * cast and used without null checks.
 */
public class TaishiMoveAddAdapter extends ArrayAdapter<TaishiStock> {

    private Context context;

    /**
     * Layout resource id kept from the constructor and inflated for each new row.
     */
    private int mResourceId;

    public int selectPostion = 0;

    public TaishiMoveAddAdapter(Context context, int resource,
                                List<TaishiStock> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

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
            holder.field_move_qty = (TextView) convertView
                    .findViewById(R.id.field_move_qty);
            holder.field_stock_qty = (TextView) convertView
                    .findViewById(R.id.field_stock_qty);
            holder.btn_num_sub = (Button) convertView
                    .findViewById(R.id.btn_num_sub);
            holder.btn_num_add = (Button) convertView
                    .findViewById(R.id.btn_num_add);
        } else {
            // A reused row may carry no ViewHolder tag; in that case the widgets are looked up
            // again on the reused view.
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
        holder.field_goodscode.setText(order.getGoodscode());
        holder.field_specs.setText(order.getSpecs());
        // String.valueOf turns the number into text, so it is not passed to the setText overload
        // that takes a string resource id.
        holder.field_stock_qty.setText(String.valueOf(order.getStockNum()));
        holder.field_move_qty.setText(String.valueOf(order.getMoveQty()));

        // These final copies let the anonymous listeners below reach this row's two text views.
        final TextView field_move_qty = holder.field_move_qty;
        final TextView field_stock_qty = holder.field_stock_qty;

        // Setting the listener on every call replaces the one left by any earlier item this reused
        // row showed, so clicks always act on the current order.
        holder.btn_num_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements only while the shown move quantity is above zero; at 0 the click does
                // nothing, so the value never goes negative.
                if (Integer.parseInt(field_move_qty.getText().toString()) > 0) {
                    field_move_qty
                            .setText(String
                                    .valueOf(Integer.parseInt(field_move_qty
                                            .getText().toString()) - 1));
                    // Reads the just-updated text back, so the model holds the same number the row
                    // shows.
                    order.setMoveQty(Integer.parseInt(field_move_qty.getText()
                            .toString()));
                }
            }
        });

        holder.btn_num_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Increments only while the shown move quantity is below the shown stock quantity;
                // with stock 3 and move 0, three clicks give 1, 2 and 3, and a fourth is ignored.
                if (Integer.parseInt(field_move_qty.getText().toString()) < (
                        Integer.valueOf(field_stock_qty.getText().toString())
                )) {
                    field_move_qty
                            .setText(String
                                    .valueOf(Integer.parseInt(field_move_qty
                                            .getText().toString()) + 1));
                    order.setMoveQty(Integer.parseInt(field_move_qty.getText()
                            .toString()));
                }
            }
        });

        return convertView;

    }

    /**
     * Holds one row's looked-up widgets, so a reused row can be bound without searching its view
     * tree again.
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
