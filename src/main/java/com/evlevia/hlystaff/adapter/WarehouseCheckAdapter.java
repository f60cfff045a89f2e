/*
 * Feeds an Android list with one row per StockCheck entry. getView takes the item at the requested
 * position and gets a row view, either by inflating the layout resource given to the constructor
 * or by reusing the recycled view the list passes in. It then fills nine TextViews from the item's
 * getters. The ViewHolder groups those nine views, so the lookup step and the text-setting step
 * share one set of references.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.StockCheck;

import java.util.List;

public class WarehouseCheckAdapter extends ArrayAdapter<StockCheck> {
    private Context context;
    /**
     * Layout resource id inflated for every new row; it must contain all nine field ids used in
     * getView, or findViewById returns null and the setText calls throw NullPointerException.
     */
    private int mResourceId;

    public int selectPostion = 0;

    public WarehouseCheckAdapter(Context context, int resource, List<StockCheck> objects) {
        super(context, resource, objects);
        // The id is kept here because getView inflates the row itself instead of using
        // ArrayAdapter's default row handling.
        mResourceId = resource;

    }

    /**
     * Called by the list for each visible position, where position indexes the list passed to the
     * constructor. Every TextView is rewritten on each call, so a recycled row never keeps text
     * from the item it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        StockCheck stockCheck = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();
            // With no view to reuse, the row is inflated without a parent; the list attaches the
            // returned view itself.
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_type = view.findViewById(R.id.field_type);
            holder.field_qty= view.findViewById(R.id.field_qty);
            holder.field_brand = view.findViewById(R.id.field_brand);
            holder.field_model= view.findViewById(R.id.field_model);
            holder.field_specs = view.findViewById(R.id.field_specs);
            holder.field_figure= view.findViewById(R.id.field_figure);
            holder.field_batch = view.findViewById(R.id.field_batch);
            holder.field_loadindex= view.findViewById(R.id.field_loadindex);
            holder.field_speedlevel= view.findViewById(R.id.field_speedlevel);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

            // A recycled row that carries no ViewHolder in its tag has its views looked up again
            // here, so the setText calls below always have targets.
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_type = view.findViewById(R.id.field_type);
                holder.field_qty= view.findViewById(R.id.field_qty);
                holder.field_brand = view.findViewById(R.id.field_brand);
                holder.field_model= view.findViewById(R.id.field_model);
                holder.field_specs = view.findViewById(R.id.field_specs);
                holder.field_figure= view.findViewById(R.id.field_figure);
                holder.field_batch = view.findViewById(R.id.field_batch);
                holder.field_loadindex= view.findViewById(R.id.field_loadindex);
                holder.field_speedlevel= view.findViewById(R.id.field_speedlevel);

            }
        }

        // Quantity is shown as the two values joined by a slash, e.g. number 5 and count 12 give
        // "5/12"; string concatenation turns either value into text.
        holder.field_qty.setText(  stockCheck.getNumber() + "/" + stockCheck.getCount() );
        holder.field_type.setText( stockCheck.getTypename() );
        holder.field_brand.setText( stockCheck.getBrand() );
        holder.field_model.setText( stockCheck.getModel() );
        holder.field_specs.setText( stockCheck.getSpecs() );
        holder.field_figure.setText( stockCheck.getFigure() );
        holder.field_batch.setText( stockCheck.getBatch() );
        holder.field_loadindex.setText( stockCheck.getLoadindex());
        holder.field_speedlevel.setText( stockCheck.getSpeedlevel());

        return view;

    }


    /**
     * Holds the nine TextViews of one row so the lookup code and the binding code use the same
     * references.
     */
    public final class ViewHolder {
        public TextView field_type;
        public TextView field_qty;
        public TextView field_brand;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_figure;
        public TextView field_batch;
        public TextView field_loadindex;
        public TextView field_speedlevel;
    }
}
