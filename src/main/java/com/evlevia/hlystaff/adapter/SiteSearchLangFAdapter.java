/*
 * Lists SiteSearchLangF records through ArrayAdapter, with each row showing a 1-based sequence
 * number, box number, in-date, tno, cargo and mincargo. Items come from the list passed to the
 * constructor, and rows are inflated from the given layout id. That layout must hold all six field
 * ids, since every one of them is written on each bind.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.SiteSearchLangF;

import java.util.List;

public class SiteSearchLangFAdapter extends ArrayAdapter<SiteSearchLangF> {

    /**
     * Row layout id from the constructor, used for every inflation in getView.
     */
    private int mResourceId;

    private Context context;

    public SiteSearchLangFAdapter(Context context, int resourceId, List<SiteSearchLangF> mList) {
        super(context, resourceId, mList);
        mResourceId = resourceId;
    }

    /**
     * Returns a row for this position, creating it if needed, and fills it from the record and
     * from the position itself.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        SiteSearchLangF site = getItem(position);
        ViewHolder holder;
        // A fresh row is inflated and its views are found; field_Pid here refers to the view with
        // id field_pid.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(mResourceId, null);


            holder.field_Pid = (TextView) convertView.findViewById(R.id.field_pid);
            holder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
            holder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
            holder.field_tno = (TextView) convertView.findViewById(R.id.field_tno);
            holder.field_mincargo = (TextView) convertView.findViewById(R.id.field_mincargo);
            holder.field_cargo = (TextView) convertView.findViewById(R.id.field_cargo);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused view with no holder in its tag has all six views looked up again.
            if(holder == null){
                holder = new ViewHolder();

                holder.field_Pid = (TextView) convertView.findViewById(R.id.field_pid);
                holder.field_boxno = (TextView) convertView.findViewById(R.id.field_boxno);
                holder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
                holder.field_tno = (TextView) convertView.findViewById(R.id.field_tno);
                holder.field_mincargo = (TextView) convertView.findViewById(R.id.field_mincargo);
                holder.field_cargo = (TextView) convertView.findViewById(R.id.field_cargo);
            }

        }

        // The sequence number is derived from the position, not from the record, so it follows
        // list order; index 2 shows "3".
        holder.field_Pid.setText(String.valueOf(position + 1));
        holder.field_boxno.setText(site.getboxno());
        holder.field_indate.setText(site.getindate());
        holder.field_tno.setText(site.gettno());
        holder.field_cargo.setText(site.getcargo());
        holder.field_mincargo.setText(site.getmincargo());

        return convertView;
    }
    /**
     * Holds one row's six text views so the bind step can reach them directly.
     */
    public final class ViewHolder {
        public TextView field_Pid;
        public TextView field_boxno;
        public TextView field_indate;
        public TextView field_tno;
        public TextView field_mincargo;
        public TextView field_cargo;
    }
}
