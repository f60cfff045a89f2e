/*
 * Lists StockCheck records through ArrayAdapter, with each row showing type name, a combined
 * quantity, brand, model, specs and batch. Items come from the list passed to the constructor, and
 * rows are inflated from the given layout id, which must contain all six field ids. The quantity
 * view puts two of the record's values side by side.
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

public class TaishiCheckAdapter extends ArrayAdapter<StockCheck> {
    /**
     * Row layout id from the constructor, reused for each inflation.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public TaishiCheckAdapter(Context context, int resourceId, List<StockCheck> mOrderList) {
        super(context, resourceId, mOrderList);
        mResourceId = resourceId;
    }

    /**
     * Gets the record at this position, obtains a row view with its holder, then writes six
     * fields, starting with the combined quantity.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        StockCheck taishi = getItem(position);
        ViewHolder holder;
        // New row: inflated without a parent and its six views found once.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


            holder.field_type = (TextView) convertView.findViewById(R.id.field_type);
            holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
            holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
            holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
            holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row with no holder in its tag gets its six views looked up again.
            if(holder == null){
                holder = new ViewHolder();
                holder.field_type = (TextView) convertView.findViewById(R.id.field_type);
                holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
                holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
                holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
                holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
            }

        }
        // String concatenation joins getNumber and getCount with a slash, so the text is always a
        // String; a number of 3 and a count of 10 show "3/10".
        holder.field_qty.setText(taishi.getNumber()+ "/"+ taishi.getCount());
        holder.field_type.setText(taishi.getTypename());
        holder.field_brand.setText(taishi.getBrand());
        holder.field_model.setText(taishi.getModel());
        holder.field_specs.setText(taishi.getSpecs());
        holder.field_batch.setText(taishi.getBatch());
        return convertView;
    }
    /**
     * Holds the six text views of one check row.
     */
    public final class ViewHolder {
        public TextView field_type;
        public TextView field_qty;
        public TextView field_brand;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_batch;
    }
}
