/*
 * Lists order detail lines with goods code, specs, own stock, the other stock figure (getNoStock)
 * and the required piece count. getView reuses or inflates a row, fills the five text views
 * through a ViewHolder, and then picks the row background from those numbers. The caller sets the
 * public orderStatus field: while it is 0, rows that the stock cannot cover are coloured; any
 * other value leaves every row white.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.TaishiOrderDetail;

import java.util.List;

/**
 * Adapter over TaishiOrderDetail items with rows from the constructor's layout resource, which has
 * to contain the five ids looked up in getView.
 */
public class TaishiOrderDetailAdapter extends ArrayAdapter<TaishiOrderDetail> {

    private Context context;

    private int mResourceId;

    public int selectPostion = 0;

    /**
     * Read on every getView call; the shortage colours apply only while it is 0, so the list must
     * be redrawn after a change for the rows to update.
     */
    public int orderStatus = 0;

    public TaishiOrderDetailAdapter(Context context, int resource,
                                    List<TaishiOrderDetail> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Returns the bound and coloured row for one position, inflating a view only when convertView
     * is null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TaishiOrderDetail order = getItem(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);
            holder.field_goodscode = (TextView) convertView
                    .findViewById(R.id.field_goodscode);
            holder.field_specs = (TextView) convertView
                    .findViewById(R.id.field_specs);
            holder.field_stock_qty = (TextView) convertView
                    .findViewById(R.id.field_stock_qty);
            holder.field_stock_other_qty = (TextView) convertView
                    .findViewById(R.id.field_stock_other_qty);
            holder.field_qty = (TextView) convertView
                    .findViewById(R.id.field_qty);
        } else {
            // A reused row with no ViewHolder tag has its text views looked up again.
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_goodscode = (TextView) convertView
                        .findViewById(R.id.field_goodscode);
                holder.field_specs = (TextView) convertView
                        .findViewById(R.id.field_specs);
                holder.field_stock_qty = (TextView) convertView
                        .findViewById(R.id.field_stock_qty);
                holder.field_stock_other_qty = (TextView) convertView
                        .findViewById(R.id.field_stock_other_qty);
                holder.field_qty = (TextView) convertView
                        .findViewById(R.id.field_qty);
            }
        }
        holder.field_goodscode.setText(order.getGoodsCode());
        holder.field_specs.setText(order.getSpecs());
        holder.field_stock_qty.setText(String.valueOf(order.getStock()));
        holder.field_stock_other_qty
                .setText(String.valueOf(order.getNoStock()));
        // The required piece count is shown in the field_qty view.
        holder.field_qty.setText(String.valueOf(order.getPiece()));

        // Red when even both stocks together fall short, yellow when only the own stock does
        if ((orderStatus == 0)
                && (order.getPiece() > (order.getStock() + order.getNoStock()))) {
            // Tested first because a line short on both stocks together is also short on its own
            // stock; with stock 4 and other stock 3, a piece count of 10 exceeds 7 and turns red.
            convertView.setBackgroundResource(R.color.red);
        } else if ((orderStatus == 0) && (order.getPiece() > order.getStock())) {
            // With the same stocks, a piece count of 6 fits within 7 but exceeds 4, so the row
            // turns yellow.
            convertView.setBackgroundResource(R.color.yellow);
        } else {
            // White is set explicitly so that a reused row that was red or yellow does not keep
            // that colour; for example, a piece count of 4 against stock 4 lands here.
            convertView.setBackgroundResource(R.color.white);
        }

        return convertView;

    }

    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_specs;
        public TextView field_stock_qty;
        public TextView field_stock_other_qty;
        public TextView field_qty;

    }

}
