/*
 * Feeds a list with one row per MoveBill, showing its move number, moved count, operation date,
 * operator id and the old and new house names. It also colours each row by the bill's move status.
 * getView inflates or reuses a row, fills a ViewHolder with six TextViews and binds the bill at
 * the given position. It then chooses the background from the status value.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.MoveBill;

import java.util.List;

public class WarehouseMoveBillAdapter extends ArrayAdapter<MoveBill> {
    private Context context;
    /**
     * Layout id inflated for new rows; it must contain the six field ids cast to TextView in
     * getView.
     */
    private int mResourceId;

    public int selectPostion = 0;

    public WarehouseMoveBillAdapter(Context context, int resource, List<MoveBill> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        MoveBill order = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent; the list attaches the returned view.
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_MoveNo = (TextView) view.findViewById(R.id.field_MoveNo);
            holder.field_movenum = (TextView) view.findViewById(R.id.field_movenum);
            holder.field_op_date = (TextView) view.findViewById(R.id.field_op_date);
            holder.field_opid = (TextView) view.findViewById(R.id.field_opid);
            holder.field_oldhousename = (TextView) view.findViewById(R.id.field_oldhousename);
            holder.field_newhousename = (TextView) view.findViewById(R.id.field_newhousename);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();

            // A reused row lacking a tagged holder has its six views found again before binding.
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_MoveNo = (TextView) view.findViewById(R.id.field_MoveNo);
                holder.field_movenum = (TextView) view.findViewById(R.id.field_movenum);
                holder.field_op_date = (TextView) view.findViewById(R.id.field_op_date);
                holder.field_opid = (TextView) view.findViewById(R.id.field_opid);
                holder.field_oldhousename = (TextView) view.findViewById(R.id.field_oldhousename);
                holder.field_newhousename = (TextView) view.findViewById(R.id.field_newhousename);
            }
        }


        holder.field_MoveNo.setText(order.getMoveNo() );
        // String.valueOf turns the count into text. A bare int would select TextView's
        // setText(int) overload, which expects a string resource id.
        holder.field_movenum.setText(String.valueOf( order.getMoveNum() ));
        holder.field_op_date.setText(order.getOP_DATE() );
        holder.field_opid.setText(order.getOPID() );
        holder.field_oldhousename.setText(order.getOldHouseName() );
        holder.field_newhousename.setText(order.getNewHouseName() );

        // Row colour reflects the move status
        if(order.getMoveStatus() == 0){
            // Status 0 gives a white row, 2 gives light green, and every other value falls to
            // yellow. Every branch sets a colour, so a recycled row never keeps the previous
            // bill's background.
            view.setBackgroundResource(R.color.white);
        }else if (order.getMoveStatus() == 2) {
            view.setBackgroundResource(R.color.lightgreen);
        }else{
            // Reached for any status except 0 and 2, e.g. 1 or -1.
            view.setBackgroundResource(R.color.yellow);
        }

        return view;

    }


    /**
     * Holds one row's six TextViews so the lookup branches and the binding step share them.
     */
    public final class ViewHolder {
        public TextView field_MoveNo;
        public TextView field_movenum ;
        public TextView field_op_date ;
        public TextView field_opid ;
        public TextView field_oldhousename ;
        public TextView field_newhousename ;
    }
}
