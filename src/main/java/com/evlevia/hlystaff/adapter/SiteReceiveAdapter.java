/*
 * Lists SiteReceive records through ArrayAdapter, which holds the list given to the constructor
 * and returns items by position. Each row shows a 1-based sequence number followed by box number,
 * in-date, tno, ctype and ca. Rows are inflated from the layout id passed in, which must contain
 * all six field ids, because a missing id would leave a null TextView that fails when bound.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.SiteReceive;

import java.util.List;

public class SiteReceiveAdapter extends ArrayAdapter<SiteReceive> {

    /**
     * Layout id given to the constructor, kept so getView inflates the same row layout that was
     * handed to super.
     */
    private int mResourceId;

    private Context context;

    public SiteReceiveAdapter(Context context, int resourceId, List<SiteReceive> mOrderList) {
        super(context, resourceId, mOrderList);
        mResourceId = resourceId;
    }

    /**
     * Builds or reuses a row view and binds the record at this position; the sequence number comes
     * from the position, not from the record.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        SiteReceive sitereceive = getItem(position);
        ViewHolder holder;
        // A new row is inflated without a parent, and its six text views are looked up into a
        // fresh holder.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


            holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            holder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
            holder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
            holder.field_tno = (TextView) convertView.findViewById(R.id.field_tno);
            holder.field_ctype = (TextView) convertView.findViewById(R.id.field_ctype);
            holder.field_ca = (TextView) convertView.findViewById(R.id.field_ca);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // When the reused view carries no holder in its tag, a new holder is built and its
            // views are looked up again before binding.
            if(holder == null){
                holder = new ViewHolder();
                holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                holder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
                holder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
                holder.field_tno = (TextView) convertView.findViewById(R.id.field_tno);
                holder.field_ctype = (TextView) convertView.findViewById(R.id.field_ctype);
                holder.field_ca = (TextView) convertView.findViewById(R.id.field_ca);
            }

        }
        // The position is turned into a String so that setText does not treat the int as a string
        // resource id; position 0 shows "1" and position 4 shows "5".
        holder.field_seqno.setText(String.valueOf(position + 1));
        holder.field_boxno.setText(sitereceive.getBoxno());
        holder.field_indate.setText(sitereceive.getIndate());
        holder.field_tno.setText(sitereceive.getTno());
        holder.field_ctype.setText(sitereceive.getCtype());
        holder.field_ca.setText(sitereceive.getCa());

        return convertView;
    }
    /**
     * Groups the six text views of one row for binding.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_boxno;
        public TextView field_indate;
        public TextView field_tno;
        public TextView field_ctype;
        public TextView field_ca;
    }
}
