/*
 * Fills list rows for PeizaiScan records. getView inflates the constructor's layout for a new row
 * or reuses a recycled one, gathers six text views into a ViewHolder, and writes a running number
 * followed by the record's uid, fdest, barcode, awbno and zfdest values. The order of the setText
 * calls does not matter, since each one writes a different view.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PeizaiScan;

import java.util.List;

public class PeizaiScanAdapter extends ArrayAdapter<PeizaiScan> {
    /**
     * Layout resource id inflated for each new row; all six ids found in getView must exist in it,
     * or the matching setText call fails on a null view.
     */
    private int mResourceId;
    private Context context;

    public PeizaiScanAdapter(Context context, int textViewResourceId, List<PeizaiScan> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PeizaiScan peizaiScan = getItem(position);
        ViewHolder holder = null;
        View view;
        // A new row is inflated from mResourceId and its child views are found by id.
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            holder.field_seqno = view.findViewById(R.id.field_seqno);
            holder.field_uid = view.findViewById(R.id.field_uid);
            holder.field_fdest = view.findViewById(R.id.field_fdest);
            holder.field_awbno = view.findViewById(R.id.field_awbno);
            holder.field_barcode = view.findViewById(R.id.field_barcode);
            holder.field_zfdest = view.findViewById(R.id.field_zfdest);
        }else{
            view = convertView;
            // A recycled row supplies its holder through the view tag; if the tag is empty, the
            // six lookups are repeated on the reused view.
            holder = (ViewHolder) view.getTag();
            if(holder == null){
                holder = new ViewHolder();
                holder.field_seqno = view.findViewById(R.id.field_seqno);
                holder.field_uid = view.findViewById(R.id.field_uid);
                holder.field_fdest = view.findViewById(R.id.field_fdest);                
                holder.field_awbno = view.findViewById(R.id.field_awbno);
                holder.field_barcode = view.findViewById(R.id.field_barcode);
                holder.field_zfdest = view.findViewById(R.id.field_zfdest);
            }
        }
        // String.valueOf stops setText from taking the int as a resource id. The first row,
        // position 0, displays "1".
        holder.field_seqno.setText(String.valueOf(position+1));
        holder.field_uid.setText(peizaiScan.getUid());
        holder.field_fdest.setText(peizaiScan.getFdest());
        holder.field_barcode.setText(peizaiScan.getBarcode());
        holder.field_awbno.setText(peizaiScan.getAwbno());
        holder.field_zfdest.setText(peizaiScan.getZfdest());

        return view;
    }

    public final class ViewHolder{
        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdest;
        public TextView field_awbno;
        public TextView field_barcode;
        public TextView field_zfdest;
    }

}
