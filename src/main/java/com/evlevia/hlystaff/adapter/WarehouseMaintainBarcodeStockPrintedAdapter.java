/*
 * Feeds a list with one row per Stock_maintainbarcode record, in a layout that adds a sequence
 * number, barcode, uid and in-date column to the shared stock attributes. getView inflates or
 * reuses a row, gathers its eleven TextViews into a ViewHolder and binds the record at the given
 * position. It then paints the row light green when the public selectPostion matches its 1-based
 * position, and white otherwise. The sequence number and the highlight count the same way, so the
 * row labelled 3 is the one highlighted by selectPostion 3.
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

public class WarehouseMaintainBarcodeStockPrintedAdapter extends ArrayAdapter<Stock_maintainbarcode> {
    private Context context;
    private int mResourceId;

    /**
     * 1-based index of the highlighted row; the start value 0 matches no row, because position+1
     * is at least 1.
     */
    public int selectPostion = 0;

    public WarehouseMaintainBarcodeStockPrintedAdapter(Context context, int resource, List<Stock_maintainbarcode> objects) {
        super(context, resource, objects);
        // Layout id for each new row; it must contain all eleven field ids looked up in getView.
        mResourceId = resource;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        Stock_maintainbarcode stock = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();

            // No view to reuse, so one is inflated without a parent; the list attaches whatever
            // getView returns.
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_seqno= view.findViewById(R.id.field_seqno);
            holder.field_barcode= view.findViewById(R.id.field_barcode);
            holder.field_uid= view.findViewById(R.id.field_uid);
            holder.field_number= view.findViewById(R.id.field_number);
            holder.field_brand = view.findViewById(R.id.field_brand);
            holder.field_specs= view.findViewById(R.id.field_specs);
            holder.field_model = view.findViewById(R.id.field_model);
            holder.field_figure= view.findViewById(R.id.field_figure);
            holder.field_batch = view.findViewById(R.id.field_batch);
            holder.field_indate= view.findViewById(R.id.field_indate);
            holder.field_goodscode= view.findViewById(R.id.field_goodscode);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

            // Recycled rows whose tag holds no ViewHolder have their views found again here.
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_seqno= view.findViewById(R.id.field_seqno);
                holder.field_barcode= view.findViewById(R.id.field_barcode);
                holder.field_uid= view.findViewById(R.id.field_uid);
                holder.field_number= view.findViewById(R.id.field_number);
                holder.field_brand = view.findViewById(R.id.field_brand);
                holder.field_specs= view.findViewById(R.id.field_specs);
                holder.field_model = view.findViewById(R.id.field_model);
                holder.field_figure= view.findViewById(R.id.field_figure);
                holder.field_batch = view.findViewById(R.id.field_batch);
                holder.field_indate= view.findViewById(R.id.field_indate);
                holder.field_goodscode= view.findViewById(R.id.field_goodscode);

            }
        }

        // Shows position+1, so the first row reads "1" and the tenth reads "10".
        holder.field_seqno.setText( String.valueOf(position +1)  );
        holder.field_barcode.setText( stock.getBarcode() );
        holder.field_uid.setText( stock.getUid() );
        holder.field_number.setText( stock.getNumber() );
        holder.field_brand.setText( stock.getBrand() );
        holder.field_specs.setText( stock.getSpecs() );
        holder.field_model.setText( stock.getModel() );
        holder.field_figure.setText( stock.getFigure() );
        holder.field_batch.setText( stock.getBatch() );
        holder.field_indate.setText( stock.getIndate() );
        holder.field_goodscode.setText( stock.getGoodscode() );


                    // Every call sets a background, so a reused row loses an old highlight. For
                    // example, selectPostion 1 colours only position 0.
                    if ( (selectPostion == position+1)){
                        view.setBackgroundResource(R.color.lightgreen);
                    }else{
                        view.setBackgroundResource(R.color.white);
                    }

        return view;

    }


    /**
     * Holds one row's eleven TextViews for the binding step.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_barcode;
        public TextView field_uid;
        public TextView field_number;
        public TextView field_brand;
        public TextView field_model;
        public TextView field_specs;
        public TextView field_figure;
        public TextView field_batch;
        public TextView field_indate;
        public TextView field_goodscode;
    }
}
