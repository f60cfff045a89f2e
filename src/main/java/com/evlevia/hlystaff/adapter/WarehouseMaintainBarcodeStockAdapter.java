/*
 * Feeds a list with one row per Stock_maintainbarcode record, writing twelve of its text
 * attributes into the row and marking one chosen row in light green. getView gets a row by
 * inflating the constructor's layout or reusing the recycled view, then collects the row's
 * TextViews in a ViewHolder and binds the record. Finally it compares the public selectPostion
 * field with the row's 1-based position to pick the background. Colours are set only inside
 * getView, so a new selectPostion shows once the affected rows are drawn again.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Stock_maintainbarcode;

import java.util.List;

public class WarehouseMaintainBarcodeStockAdapter extends ArrayAdapter<Stock_maintainbarcode> {
    private Context context;
    private int mResourceId;

    /**
     * Highlighted row as a 1-based position. The start value 0 matches no row, because position+1
     * is at least 1, and 1 matches the first row. It is read on every getView call.
     */
    public int selectPostion = 0;

    public WarehouseMaintainBarcodeStockAdapter(Context context, int resource, List<Stock_maintainbarcode> objects) {
        super(context, resource, objects);
        // Layout id kept for getView; it must hold all twelve field ids looked up there.
        mResourceId = resource;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        Stock_maintainbarcode stock = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();

            // Inflated without a parent; the list attaches the returned view.
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_number= view.findViewById(R.id.field_number);
            holder.field_brand = view.findViewById(R.id.field_brand);
            holder.field_specs= view.findViewById(R.id.field_specs);
            holder.field_model = view.findViewById(R.id.field_model);
            holder.field_figure= view.findViewById(R.id.field_figure);
            holder.field_batch = view.findViewById(R.id.field_batch);
            holder.field_loadindex= view.findViewById(R.id.field_loadindex);
            holder.field_speedlevel= view.findViewById(R.id.field_speedlevel);
            holder.field_goodscode= view.findViewById(R.id.field_goodscode);
            holder.field_belongMonth= view.findViewById(R.id.field_belongMonth);
            holder.field_source= view.findViewById(R.id.field_source);
            holder.field_sourceOrderNo= view.findViewById(R.id.field_sourceOrderNo);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

            // A reused row without a tagged holder has its twelve views looked up again before
            // binding.
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_number= view.findViewById(R.id.field_number);
                holder.field_brand = view.findViewById(R.id.field_brand);
                holder.field_specs= view.findViewById(R.id.field_specs);
                holder.field_model = view.findViewById(R.id.field_model);
                holder.field_figure= view.findViewById(R.id.field_figure);
                holder.field_batch = view.findViewById(R.id.field_batch);
                holder.field_loadindex= view.findViewById(R.id.field_loadindex);
                holder.field_speedlevel= view.findViewById(R.id.field_speedlevel);
                holder.field_goodscode= view.findViewById(R.id.field_goodscode);
                holder.field_belongMonth= view.findViewById(R.id.field_belongMonth);
                holder.field_source= view.findViewById(R.id.field_source);
                holder.field_sourceOrderNo= view.findViewById(R.id.field_sourceOrderNo);

            }
        }

        // Every field is rewritten on each call, so a recycled row shows only the current record's
        // values.
        holder.field_number.setText( stock.getNumber() );
        holder.field_brand.setText( stock.getBrand() );
        holder.field_specs.setText( stock.getSpecs() );
        holder.field_model.setText( stock.getModel() );
        holder.field_figure.setText( stock.getFigure() );
        holder.field_batch.setText( stock.getBatch() );
        holder.field_loadindex.setText( stock.getLoadindex() );
        holder.field_speedlevel.setText( stock.getSpeedlevel() );
        holder.field_goodscode.setText( stock.getGoodscode() );
        holder.field_belongMonth.setText( stock.getbelongMonth() );
        holder.field_source.setText( stock.getsource() );
        holder.field_sourceOrderNo.setText( stock.getsourceOrderNo() );



                    // Positions are 0-based but selectPostion is 1-based, so with selectPostion 3
                    // only the row at position 2, the third row, turns light green. Setting white
                    // in the other branch clears any highlight a recycled row carried from its
                    // previous position.
                    if ( (selectPostion == position+1)){
                        view.setBackgroundResource(R.color.lightgreen);
                    }else{
                        view.setBackgroundResource(R.color.white);
                    }

        return view;

    }


    /**
     * Groups one row's twelve TextViews so lookup and binding use the same references.
     */
    public final class ViewHolder {
        public TextView field_number;
        public TextView field_brand;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_figure;
        public TextView field_batch;
        public TextView field_loadindex;
        public TextView field_speedlevel;
        public TextView field_goodscode;
        public TextView field_belongMonth;
        public TextView field_source;
        public TextView field_sourceOrderNo;

    }
}
