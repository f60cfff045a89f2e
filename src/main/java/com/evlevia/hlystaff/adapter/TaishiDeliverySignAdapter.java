/*
 * Shows DeliveryOrder records through ArrayAdapter, with each row giving factory name, delivery
 * number, order number, total, route, pd user, pd date, re-in date and used minutes. Items come
 * from the list given to the constructor, and rows are inflated from the given layout id, which
 * must contain all nine field ids. The row background is chosen from the record's status: 1 gives
 * moccasin, 2 gives light green and any other value gives white. Every branch sets a colour, so a
 * recycled row always shows the colour of its current record.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.DeliveryOrder;

import java.util.List;

public class TaishiDeliverySignAdapter extends ArrayAdapter<DeliveryOrder> {
    /**
     * Layout id handed to super and reused to inflate rows in getView.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public TaishiDeliverySignAdapter(Context context, int resourceId, List<DeliveryOrder> mOrderList) {
        super(context, resourceId, mOrderList);
        mResourceId = resourceId;
    }

    /**
     * Fetches the delivery order at this position, obtains a row view and its holder, fills nine
     * fields, then colours the row by status.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryOrder deliverysign = getItem(position);
        ViewHolder holder;
        // A new row is inflated and its nine views are looked up into a fresh holder.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


            holder.field_supplier = (TextView) convertView.findViewById(R.id.field_supplier);
            holder.field_delivery_no = (TextView) convertView.findViewById(R.id.field_delivery_no);
            holder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
            holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
            holder.field_route = (TextView) convertView.findViewById(R.id.field_route);
            holder.field_pdinuser = (TextView) convertView.findViewById(R.id.field_pdinuser);
            holder.field_pddate = (TextView) convertView.findViewById(R.id.field_pddate);
            holder.field_reindate = (TextView) convertView.findViewById(R.id.field_reindate);
            holder.field_usedminutes = (TextView) convertView.findViewById(R.id.field_usedminutes);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row with no holder in its tag has all nine views looked up again.
            if(holder == null){
                holder = new ViewHolder();
                holder.field_supplier = (TextView) convertView.findViewById(R.id.field_supplier);
                holder.field_delivery_no = (TextView) convertView.findViewById(R.id.field_delivery_no);
                holder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
                holder.field_qty = (TextView) convertView.findViewById(R.id.field_qty);
                holder.field_route = (TextView) convertView.findViewById(R.id.field_route);
                holder.field_pdinuser = (TextView) convertView.findViewById(R.id.field_pdinuser);
                holder.field_pddate = (TextView) convertView.findViewById(R.id.field_pddate);
                holder.field_reindate = (TextView) convertView.findViewById(R.id.field_reindate);
                holder.field_usedminutes = (TextView) convertView.findViewById(R.id.field_usedminutes);
            }
        }
        // The supplier column is filled from getFactoryName.
        holder.field_supplier.setText(deliverysign.getFactoryName());
        holder.field_delivery_no.setText(deliverysign.getDeliveryNo());
        holder.field_orderno.setText(deliverysign.getOrderNo());
        holder.field_qty.setText(deliverysign.getTotal());
        holder.field_route.setText(deliverysign.getRoute());
        holder.field_pdinuser.setText(deliverysign.getPdInuser());
        holder.field_pddate.setText(deliverysign.getPddate());
        holder.field_reindate.setText(deliverysign.getReIndate());
        // String.valueOf keeps setText from reading a numeric value as a string resource id, so 45
        // minutes shows the text "45".
        holder.field_usedminutes.setText(String.valueOf(deliverysign.getUsedMinutes()));
        // Status 1 gives moccasin and status 2 gives light green.
        if(deliverysign.getStatus()==1) {
            convertView.setBackgroundResource(R.color.moccasin);
        }
        else if(deliverysign.getStatus()==2) {
            convertView.setBackgroundResource(R.color.lightgreen);
        }
        else{
            convertView.setBackgroundResource(R.color.white);
        }
        return convertView;
    }
    /**
     * Holds the nine text views of one delivery row.
     */
    public final class ViewHolder {
        public TextView field_supplier;
        public TextView field_delivery_no;
        public TextView field_orderno;
        public TextView field_qty;
        public TextView field_route;
        public TextView field_pdinuser;
        public TextView field_pddate;
        public TextView field_reindate;
        public TextView field_usedminutes;
    }
}
