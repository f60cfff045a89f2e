/*
 * Fills list rows for ReceiveOrder records. getView inflates the constructor's layout or reuses a
 * recycled row, gathers eight text views into a ViewHolder, and copies one record value into each.
 * No position number or row colouring is applied.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.ReceiveOrder;

import java.util.List;

public class ReceiveOrderAdapter  extends ArrayAdapter<ReceiveOrder> {
    /**
     * Layout resource id inflated for each new row; all eight ids looked up in getView must be
     * present in it.
     */
    private int mResourceId;
    private Context context;

    public  ReceiveOrderAdapter(Context context, int textViewResourceId, List<ReceiveOrder> objects){
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiveOrder receiveOrder = getItem(position);
        ViewHolder holder = null;
        View view;
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            // The pcs value is shown in the view with id field_barcode.
            holder.field_pcs = view.findViewById(R.id.field_barcode);
            holder.field_awbno = view.findViewById(R.id.field_awbno);
            holder.field_passget = view.findViewById(R.id.field_passget);
            holder.field_fdest = view.findViewById(R.id.field_fdest);
            holder.field_zfdest = view.findViewById(R.id.field_zfdest);
            holder.field_alone = view.findViewById(R.id.field_alone);
            // The view with id field_sbarcode receives the value of getCbarcode, as bound below.
            holder.field_sbarcode = view.findViewById(R.id.field_sbarcode);
            holder.field_inuser = view.findViewById(R.id.field_inuser);
        }else{
            view = convertView;
            // A recycled row gives its holder through the view tag; if the tag holds none, the
            // eight lookups are repeated on that view.
            holder = (ViewHolder) view.getTag();
            if(holder == null){
                holder = new ViewHolder();
                holder.field_pcs = view.findViewById(R.id.field_barcode);
                holder.field_awbno = view.findViewById(R.id.field_awbno);
                holder.field_passget = view.findViewById(R.id.field_passget);
                holder.field_fdest = view.findViewById(R.id.field_fdest);
                holder.field_zfdest = view.findViewById(R.id.field_zfdest);
                holder.field_alone = view.findViewById(R.id.field_alone);
                holder.field_sbarcode = view.findViewById(R.id.field_sbarcode);
                holder.field_inuser = view.findViewById(R.id.field_inuser);
            }
        }
        // Each setText writes the record's value straight into its cell, so a reused row shows
        // only the current record's data.
        holder.field_pcs.setText(receiveOrder.getPcs());
        holder.field_awbno.setText(receiveOrder.getAwbno());
        holder.field_passget.setText(receiveOrder.getPassget());
        holder.field_fdest.setText(receiveOrder.getFdest());
        holder.field_zfdest.setText(receiveOrder.getZfdest());
        holder.field_alone.setText(receiveOrder.getAlone());
        holder.field_sbarcode.setText(receiveOrder.getCbarcode());
        holder.field_inuser.setText(receiveOrder.getInuser());

        return view;
    }

    public final class ViewHolder{
        public TextView field_pcs;
        public TextView field_awbno;
        public TextView field_passget;
        public TextView field_fdest;
        public TextView field_zfdest;
        public TextView field_alone;
        public TextView field_sbarcode;
        public TextView field_inuser;
    }


}
