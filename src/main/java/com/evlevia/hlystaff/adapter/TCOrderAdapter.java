/*
 * Shows TCOrder records through ArrayAdapter as rows of nine text fields: fpno, num, awbno, cost,
 * guest id, state, pname, guest name and area. Items come from the list passed to the constructor,
 * and each row is inflated from the layout id given there. Rows whose state equals one exact
 * literal are painted opaque green, and all other rows are painted transparent. Both cases are set
 * on every bind, so a recycled view never keeps the colour of the row it showed before.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.TCOrder;

import java.util.List;

public class TCOrderAdapter extends ArrayAdapter<TCOrder> {
    /**
     * Row layout id passed to super and reused when inflating in getView.
     */
    private int mResourceId;
    private Context context;
    public int selectPostion = 0;
    public TCOrderAdapter(Context context, int resourceId, List<TCOrder> mOrderList) {
        super(context, resourceId, mOrderList);
        mResourceId = resourceId;
    }

    /**
     * Fetches the order at this position, obtains a row view with its holder, writes the nine
     * fields and then picks the background from the state.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        TCOrder order = getItem(position);
        ViewHolder holder;
        // New row: inflated without a parent, and all nine views are looked up into a new holder.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


            holder.field_fpno = (TextView) convertView.findViewById(R.id.field_fpno);
            holder.field_num = (TextView) convertView.findViewById(R.id.field_num);
            holder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
            holder.field_cost = (TextView) convertView.findViewById(R.id.field_cost);
            holder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
            holder.field_state = (TextView) convertView.findViewById(R.id.field_state);
            holder.field_pname = (TextView) convertView.findViewById(R.id.field_pname);
            holder.field_guestname = (TextView) convertView.findViewById(R.id.field_guestname);
            holder.field_area = (TextView) convertView.findViewById(R.id.field_area);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Reused row with no holder in its tag: the nine views are found again on the reused
            // view.
            if(holder == null){
                holder = new ViewHolder();
                holder.field_fpno = (TextView) convertView.findViewById(R.id.field_fpno);
                holder.field_num = (TextView) convertView.findViewById(R.id.field_num);
                holder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                holder.field_cost = (TextView) convertView.findViewById(R.id.field_cost);
                holder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
                holder.field_state = (TextView) convertView.findViewById(R.id.field_state);
                holder.field_pname = (TextView) convertView.findViewById(R.id.field_pname);
                holder.field_guestname = (TextView) convertView.findViewById(R.id.field_guestname);
                holder.field_area = (TextView) convertView.findViewById(R.id.field_area);
            }

        }
        holder.field_fpno.setText(order.getFpno());
        holder.field_num.setText(order.getNum());
        holder.field_awbno.setText(order.getAwbno());
        holder.field_cost.setText(order.getCost());
        holder.field_guestid.setText(order.getGuestid());
        holder.field_state.setText(order.getState());
        holder.field_pname.setText(order.getPname());
        holder.field_guestname.setText(order.getGuestName());
        holder.field_area.setText(order.getArea());
        // getState must not return null here, because equals is called on it. The comparison is
        // exact, so text with extra spaces or other characters falls to the transparent branch.
        if(order.getState().equals("已开单")) {
            // The ARGB value 0xFF00FF00 is fully opaque pure green.
            convertView .setBackgroundColor(0xFF00FF00);
        } else {
            // Clearing the colour here keeps a recycled row from keeping the green of an earlier
            // matching order.
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }
    /**
     * Holds the nine text views of one order row.
     */
    public final class ViewHolder {
        public TextView field_fpno;
        public TextView field_num;
        public TextView field_awbno;
        public TextView field_cost;
        public TextView field_guestid;
        public TextView field_state;
        public TextView field_pname;
        public TextView field_guestname;
        public TextView field_area;
    }
}
