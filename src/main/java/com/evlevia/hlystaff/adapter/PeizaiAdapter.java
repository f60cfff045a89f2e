/*
 * Binds a list of Peizai records to list rows. ArrayAdapter keeps the list passed to the
 * constructor, and the list view calls getView for each visible position. getView either inflates
 * the layout given as textViewResourceId or reuses a recycled row, gathers eight text views into a
 * ViewHolder, and fills them from the record's getters. Each row is numbered from 1 by its
 * position and coloured by the record's state.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Peizai;

import java.util.List;

public class PeizaiAdapter extends ArrayAdapter<Peizai>{
    /**
     * Layout resource inflated for every new row. It must contain all eight ids looked up in
     * getView; otherwise findViewById returns null and the later setText call fails.
     */
    private int mResourceId;
    private Context context;

    public PeizaiAdapter(Context context, int textViewResourceId, List<Peizai> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Peizai peizai = getItem(position);
        ViewHolder holder = null;
        View view;
        // With no recycled row, a fresh layout is inflated and each child view is found by id.
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_seqno = view.findViewById(R.id.field_seqno);
            holder.field_uid = view.findViewById(R.id.field_uid);
            holder.field_fdest = view.findViewById(R.id.field_fdest);
            holder.field_pass = view.findViewById(R.id.field_pass);
            holder.field_costType = view.findViewById(R.id.field_cost_type);
            holder.field_toarea = view.findViewById(R.id.field_toarea);
            holder.field_indate = view.findViewById(R.id.field_indate);
            holder.field_inuser = view.findViewById(R.id.field_inuser);
        }else{
            view = convertView;
            // A recycled row's holder is read from its tag. When the tag holds none, the child
            // views are looked up again, so the holder is always filled before binding.
            holder = (ViewHolder) view.getTag();
            if(holder == null){
                holder = new ViewHolder();
                holder.field_seqno = view.findViewById(R.id.field_seqno);
                holder.field_uid = view.findViewById(R.id.field_uid);
                holder.field_fdest = view.findViewById(R.id.field_fdest);
                holder.field_pass = view.findViewById(R.id.field_pass);
                holder.field_costType = view.findViewById(R.id.field_cost_type);
                holder.field_toarea = view.findViewById(R.id.field_toarea);
                holder.field_indate = view.findViewById(R.id.field_indate);
                holder.field_inuser = view.findViewById(R.id.field_inuser);
            }
        }
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource id. Position 0 shows "1" and position 4 shows "5".
        holder.field_seqno.setText(String.valueOf(position+1));
        holder.field_uid.setText(peizai.getUid());
        holder.field_fdest.setText(peizai.getFdest());
        holder.field_pass.setText(peizai.getPass());
        holder.field_costType.setText(peizai.getCostType());
        holder.field_toarea.setText(peizai.getToarea());
        holder.field_indate.setText(peizai.getIndate());
        holder.field_inuser.setText(peizai.getInuser());

        //  行背景色
        if ("是".equals(peizai.getState())) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.lightgreen);
        }
        return view;
    }

    public final class ViewHolder{
        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdest;
        public TextView field_pass;
        public TextView field_costType;
        public TextView field_toarea;
        public TextView field_indate;
        public TextView field_inuser;
    }

}
