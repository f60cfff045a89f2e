/*
 * Binds TCOrderDetail records to rows showing model, specification, number, figure and batch,
 * using ArrayAdapter for storage and lookup by position. Rows are inflated from the layout id
 * passed to the constructor, which must contain the five field ids. Unlike the order rows, no row
 * is highlighted.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.TCOrderDetail;

import java.util.List;

public class TCOrderDetailAdapter extends ArrayAdapter<TCOrderDetail> {
    /**
     * Row layout id, kept for inflation in getView after it is given to super.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public TCOrderDetailAdapter(Context context, int resourceId, List<TCOrderDetail> mOrderList) {
        super(context, resourceId, mOrderList);
        mResourceId = resourceId;
    }

    /**
     * Looks up the detail at this position, obtains a row and copies the five getter values into
     * its text views.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        TCOrderDetail detail = getItem(position);
        ViewHolder holder;
        // A new row is inflated and its five views are looked up into a fresh holder.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


            holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
            holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
            holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
            holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // When a reused row carries no holder in its tag, its views are looked up again.
            if(holder == null){
                holder = new ViewHolder();
                holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
                holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
                holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
                holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            }

        }
        holder.field_model.setText(detail.getModel());
        // The specs view is filled from getSpecification.
        holder.field_specs.setText(detail.getSpecification());
        holder.field_number.setText(detail.getNumber());
        holder.field_figure.setText(detail.getFigure());
        holder.field_batch.setText(detail.getBatch());
        return convertView;
    }
    /**
     * Keeps the five text views of a detail row together for binding.
     */
    public final class ViewHolder {
        public TextView field_model;
        public TextView field_specs;
        public TextView field_number;
        public TextView field_figure;
        public TextView field_batch;
    }
}
