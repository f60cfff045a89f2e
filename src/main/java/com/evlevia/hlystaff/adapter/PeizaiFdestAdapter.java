/*
 * Fills list rows for PeizaiFdest records. getView inflates the constructor's layout or reuses a
 * recycled row, collects four text views in a ViewHolder, and writes a running number plus the
 * record's fdest, pcs and number values.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PeizaiFdest;

import java.util.List;

public class PeizaiFdestAdapter extends ArrayAdapter<PeizaiFdest>{
    /**
     * Layout resource id inflated for each new row; it must contain the four ids looked up in
     * getView.
     */
    private int mResourceId;
    private Context context;

    public PeizaiFdestAdapter(Context context, int textViewResourceId, List<PeizaiFdest> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeizaiFdest peizaiFdest = getItem(position);
        ViewHolder holder = null;
        View view;
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_seqno = view.findViewById(R.id.field_seqno);
            holder.field_fdest = view.findViewById(R.id.field_fdest);
            // The pcs value is shown in the view with id field_barcode, so the layout needs that
            // id for the count to appear.
            holder.field_pcs = view.findViewById(R.id.field_barcode);
            holder.field_number = view.findViewById(R.id.field_number);
        }else{
            view = convertView;
            // A reused row takes its holder from the view tag and repeats the id lookups when the
            // tag is empty.
            holder = (ViewHolder) view.getTag();
            if(holder == null){
                holder = new ViewHolder();
                holder.field_seqno = view.findViewById(R.id.field_seqno);
                holder.field_fdest = view.findViewById(R.id.field_fdest);
                holder.field_pcs = view.findViewById(R.id.field_barcode);
                holder.field_number = view.findViewById(R.id.field_number);
            }
        }
        // String.valueOf keeps setText from reading the int as a resource id; position 2 is shown
        // as "3".
        holder.field_seqno.setText(String.valueOf(position+1));
        holder.field_fdest.setText(peizaiFdest.getFdest());
        holder.field_pcs.setText(peizaiFdest.getPcs());
        holder.field_number.setText(peizaiFdest.getNumber());
        return view;
    }

    public final class ViewHolder{
        public TextView field_seqno;
        public TextView field_fdest;
        public TextView field_pcs;
        public TextView field_number;
    }
}
