/*
 * Fills list rows for PickOrder records. getView inflates the constructor's layout or reuses a
 * recycled row, gathers nine text views into a ViewHolder, copies the record's values into them,
 * and sets the row background from the state code. Unlike the other row adapters here, it shows no
 * running position number: the first column is the record's uid.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PickOrder;

import java.util.List;

public class PickOrderAdapter extends ArrayAdapter<PickOrder> {
    /**
     * Layout resource id inflated for each new row; it must contain the nine ids looked up in
     * getView.
     */
    private int mResourceId;
    private Context context;

    public PickOrderAdapter(Context context, int textViewResourceId, List<PickOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickOrder pickOrder = getItem(position);
        ViewHolder holder = null;
        View view;
        // A new row is inflated and each of its nine child views is found by id.
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_uid = view.findViewById(R.id.field_uid);
            holder.field_pickno = view.findViewById(R.id.field_pickno);
            holder.field_spcs = view.findViewById(R.id.field_spcs);
            holder.field_fdep = view.findViewById(R.id.field_fdep);
            holder.field_cweight = view.findViewById(R.id.field_cweight);
            holder.field_fno = view.findViewById(R.id.field_fno);
            holder.field_fnodate = view.findViewById(R.id.field_fnodate);
            holder.field_tname = view.findViewById(R.id.field_tname);
            holder.field_state = view.findViewById(R.id.field_state);

        }else{
            view = convertView;
            // A recycled row gives its holder through the view tag; when the tag holds none, all
            // nine lookups run again on that view.
            holder = (ViewHolder) view.getTag();
            if(holder == null){
                holder = new ViewHolder();
                holder.field_uid = view.findViewById(R.id.field_uid);
                holder.field_pickno = view.findViewById(R.id.field_pickno);
                holder.field_spcs = view.findViewById(R.id.field_spcs);
                holder.field_fdep = view.findViewById(R.id.field_fdep);
                holder.field_cweight = view.findViewById(R.id.field_cweight);
                holder.field_fno = view.findViewById(R.id.field_fno);
                holder.field_fnodate = view.findViewById(R.id.field_fnodate);
                holder.field_tname = view.findViewById(R.id.field_tname);
                holder.field_state = view.findViewById(R.id.field_state);
            }
        }
        holder.field_uid.setText(pickOrder.getUid());
        holder.field_pickno.setText(pickOrder.getPickno());
        holder.field_spcs.setText(pickOrder.getSpcs());
        holder.field_fdep.setText(pickOrder.getFdep());
        holder.field_cweight.setText(pickOrder.getCweight());
        holder.field_fno.setText(pickOrder.getFno());
        holder.field_fnodate.setText(pickOrder.getFnodate());
        holder.field_tname.setText(pickOrder.getTname());
        // The raw state code is displayed as text, in addition to driving the background colour
        // below.
        holder.field_state.setText(pickOrder.getState());

        //  行背景色
        switch (pickOrder.getState()) {
            case "1":
                view.setBackgroundResource(R.color.greenyellow);
                break;
            case "2":
                view.setBackgroundResource(R.color.yellow);
                break;
            case "0":
                view.setBackgroundResource(R.color.white);
                break;
            default:
                break;
        }

        return view;
    }

    public final class ViewHolder{
        public TextView field_uid;
        public TextView field_pickno;
        public TextView field_spcs;
        public TextView field_fdep;
        public TextView field_cweight;
        public TextView field_fno;
        public TextView field_fnodate;
        public TextView field_tname;
        public TextView field_state;
    }

}
