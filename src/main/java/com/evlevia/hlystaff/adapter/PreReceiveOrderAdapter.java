/*
 * Fills list rows for PreReceiveOrder records. getView inflates the constructor's layout or reuses
 * a recycled row, gathers eight text views into a ViewHolder, and copies the record's values into
 * them. The telephone cell combines two numbers, stripped of spaces, into one two-line text.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PreReceiveOrder;

import java.util.List;

public class PreReceiveOrderAdapter extends ArrayAdapter<PreReceiveOrder> {
    /**
     * Layout resource id inflated for each new row; it must contain the eight ids looked up in
     * getView, including field_fDest with its capital D.
     */
    private int mResourceId;
    private Context context;

    public PreReceiveOrderAdapter(Context context, int textViewResourceId, List<PreReceiveOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PreReceiveOrder preReceiveOrder = getItem(position);
        ViewHolder holder = null;
        View view;
        // A new row is inflated and its eight child views are found by id.
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_id = view.findViewById(R.id.field_id);
            holder.field_fDest= view.findViewById(R.id.field_fDest);
            holder.field_frmname = view.findViewById(R.id.field_frmname);
            holder.field_pc = view.findViewById(R.id.field_pc);
            holder.field_corporate_name = view.findViewById(R.id.field_corporate_name);
            holder.field_tel = view.findViewById(R.id.field_tel);
            holder.field_toaddress = view.findViewById(R.id.field_toaddress);
            holder.field_idate = view.findViewById(R.id.field_idate);
        }else{
            view = convertView;
            // A recycled row gives its holder through the view tag; when the tag is empty, the
            // lookups are repeated on that view.
            holder = (ViewHolder) view.getTag();
            if(holder == null){
                holder = new ViewHolder();
                holder.field_id = view.findViewById(R.id.field_id);
                holder.field_fDest = view.findViewById(R.id.field_fDest);
                holder.field_frmname = view.findViewById(R.id.field_frmname);
                holder.field_pc = view.findViewById(R.id.field_pc);
                holder.field_corporate_name = view.findViewById(R.id.field_corporate_name);
                holder.field_tel = view.findViewById(R.id.field_tel);
                holder.field_toaddress = view.findViewById(R.id.field_toaddress);
                holder.field_idate = view.findViewById(R.id.field_idate);
            }
        }
        holder.field_id.setText(preReceiveOrder.getId());
        holder.field_fDest.setText(preReceiveOrder.getFdest());
        holder.field_frmname.setText(preReceiveOrder.getFrmname());
        holder.field_pc.setText(preReceiveOrder.getPc());
        holder.field_corporate_name.setText(preReceiveOrder.getCorporatename());
        // replaceAll removes every space from each number before the two are joined with a
        // newline. For example, "010 1234" and "139 0000" become "0101234" on the first line and
        // "1390000" on the second. Both getters must return non-null values, since replaceAll is
        // called on them directly.
        holder.field_tel.setText(preReceiveOrder.getFrmtel().replaceAll(" ","") + "\n" + preReceiveOrder.getMobile().replaceAll(" ",""));
        // The view with id field_toaddress shows the value of getToname.
        holder.field_toaddress.setText(preReceiveOrder.getToname());
        holder.field_idate.setText(preReceiveOrder.getIdate());

        return view;
    }

    public final class ViewHolder{
        public TextView field_id;
        public TextView field_fDest;
        public TextView field_frmname;
        public TextView field_pc;
        public TextView field_corporate_name;
        public TextView field_tel;
        public TextView field_toaddress;
        public TextView field_idate;
    }
}
