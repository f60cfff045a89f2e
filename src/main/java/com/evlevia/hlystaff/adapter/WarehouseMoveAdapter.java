/*
 * Feeds a list with one row per Stock record, showing its barcode, location fields such as depot,
 * part and district names, and its product attributes. getView takes the item at the given
 * position and inflates the constructor's layout or reuses the recycled row. It then gathers
 * twelve TextViews into a ViewHolder and writes one getter result into each. It sets no
 * background, so rows keep the background their layout defines.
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

public class WarehouseMoveAdapter extends ArrayAdapter<Stock> {
    private Context context;
    /**
     * Row layout id; it must contain all twelve field ids found in getView, or the setText calls
     * fail with NullPointerException.
     */
    private int mResourceId;

    public int selectPostion = 0;

    public WarehouseMoveAdapter(Context context, int resource, List<Stock> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Each call rebinds all twelve fields, so a recycled row carries nothing over from the stock
     * item it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        Stock stock = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated with no parent; the returned view is attached by the list.
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_barcode= view.findViewById(R.id.field_barcode);
            holder.field_depotname= view.findViewById(R.id.field_depotname);
            holder.field_partname= view.findViewById(R.id.field_partname);
            holder.field_district= view.findViewById(R.id.field_district);
            holder.field_brand = view.findViewById(R.id.field_brand);
            holder.field_specs= view.findViewById(R.id.field_specs);
            holder.field_model = view.findViewById(R.id.field_model);
            holder.field_figure= view.findViewById(R.id.field_figure);
            holder.field_batch = view.findViewById(R.id.field_batch);
            holder.field_loadindex= view.findViewById(R.id.field_loadindex);
            holder.field_speedlevel= view.findViewById(R.id.field_speedlevel);
            holder.field_goodscode= view.findViewById(R.id.field_goodscode);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

            // A recycled row with no ViewHolder in its tag gets its views looked up again, so
            // holder is set when binding starts.
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_barcode= view.findViewById(R.id.field_barcode);
                holder.field_depotname= view.findViewById(R.id.field_depotname);
                holder.field_partname= view.findViewById(R.id.field_partname);
                holder.field_district= view.findViewById(R.id.field_district);
                holder.field_brand = view.findViewById(R.id.field_brand);
                holder.field_specs= view.findViewById(R.id.field_specs);
                holder.field_model = view.findViewById(R.id.field_model);
                holder.field_figure= view.findViewById(R.id.field_figure);
                holder.field_batch = view.findViewById(R.id.field_batch);
                holder.field_loadindex= view.findViewById(R.id.field_loadindex);
                holder.field_speedlevel= view.findViewById(R.id.field_speedlevel);
                holder.field_goodscode= view.findViewById(R.id.field_goodscode);

            }
        }

        // Location values are written first, then the product attributes; each TextView receives
        // the getter named like its id.
        holder.field_depotname.setText(  stock.getDepotname() );
        holder.field_barcode.setText( stock.getBarcode() );
        holder.field_district.setText(  stock.getDistrict() );
        holder.field_partname.setText(  stock.getPartname() );
        holder.field_brand.setText( stock.getBrand() );
        holder.field_model.setText( stock.getModel() );
        holder.field_specs.setText( stock.getSpecs() );
        holder.field_figure.setText( stock.getFigure() );
        holder.field_batch.setText( stock.getBatch() );
        holder.field_loadindex.setText( stock.getLoadindex() );
        holder.field_speedlevel.setText( stock.getSpeedlevel() );
        holder.field_goodscode.setText( stock.getGoodscode() );

        return view;

    }


    /**
     * Holds the twelve TextViews of one row; the lookup branches fill it and the binding step
     * reads it.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_depotname;
        public TextView field_partname;
        public TextView field_district;
        public TextView field_brand;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_figure;
        public TextView field_batch;
        public TextView field_loadindex;
        public TextView field_speedlevel;
        public TextView field_goodscode;
    }
}
