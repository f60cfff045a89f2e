/*
 * Lists Stock records, one row each, showing barcode, part name, district, brand, specs, batch and
 * goods code as plain text. getView reuses the row view the list hands back when there is one,
 * otherwise it inflates a new one. It reaches the seven text views through a ViewHolder and copies
 * the matching getter values into them. Nothing in a row is editable, so the adapter only reads
 * from its items.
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

/**
 * Adapter over Stock items whose rows come from the layout resource given to the constructor; that
 * layout has to contain all seven ids looked up below, since each result has setText called on it
 * directly.
 */
public class TaishiMoveDirectAdapter extends ArrayAdapter<Stock> {

    private Context context;

    /**
     * Layout resource id kept from the constructor and inflated for each new row.
     */
    private int mResourceId;

    public int selectPostion = 0;

    public TaishiMoveDirectAdapter(Context context, int resource,
                                   List<Stock> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Returns the row for one position, creating it only when the list passes no view to reuse.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Stock order = getItem(position);

        ViewHolder holder = null;
        // No view to reuse: inflate a fresh row and look up each of its text views once.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);
            holder.field_barcode = (TextView) convertView
                    .findViewById(R.id.field_barcode);
            holder.field_partname = (TextView) convertView
                    .findViewById(R.id.field_partname);
            holder.field_district = (TextView) convertView
                    .findViewById(R.id.field_district);
            holder.field_brand = (TextView) convertView
                    .findViewById(R.id.field_brand);
            holder.field_specs = (TextView) convertView
                    .findViewById(R.id.field_specs);
            holder.field_batch = (TextView) convertView
                    .findViewById(R.id.field_batch);

            holder.field_goodscode = (TextView) convertView
                    .findViewById(R.id.field_goodscode);
        } else {
            // A reused row may carry no ViewHolder tag; then its text views are looked up again on
            // that same view.
            holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_barcode = (TextView) convertView
                        .findViewById(R.id.field_barcode);
                holder.field_partname = (TextView) convertView
                        .findViewById(R.id.field_partname);
                holder.field_district = (TextView) convertView
                        .findViewById(R.id.field_district);
                holder.field_brand = (TextView) convertView
                        .findViewById(R.id.field_brand);
                holder.field_specs = (TextView) convertView
                        .findViewById(R.id.field_specs);
                holder.field_batch = (TextView) convertView
                        .findViewById(R.id.field_batch);
                holder.field_goodscode = (TextView) convertView
                        .findViewById(R.id.field_goodscode);
            }
        }
        // Every field is overwritten on each call, which matters because a reused row still shows
        // the text of whatever item it held before.
        holder.field_barcode.setText(order.getBarcode());
        holder.field_district.setText(order.getDistrict());
        holder.field_partname.setText(order.getPartname());
        holder.field_brand.setText(order.getBrand());
        holder.field_specs.setText(order.getSpecs());
        holder.field_batch.setText(order.getBatch());
        holder.field_goodscode.setText(order.getGoodscode());

        return convertView;

    }

    /**
     * Caches the seven text views of one row, so binding a reused row needs no new view lookups.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_partname;
        public TextView field_district;
        public TextView field_brand;
        public TextView field_specs;
        public TextView field_batch;
        public TextView field_goodscode;
    }

}
