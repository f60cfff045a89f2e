/*
 * Shows a list of LeaveInCountScan records as rows, one row per item, each with seven text values.
 * The ArrayAdapter superclass holds the list and provides getItem and getContext. The list widget
 * calls getView for each visible position and may pass back an old row to reuse. getView reuses
 * that row or inflates a new one from the constructor's layout id, finds the TextViews through a
 * ViewHolder, and fills them from the item.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.LeaveInCountScan;

import java.util.List;

public class LeaveInCountScanAdapter extends ArrayAdapter<LeaveInCountScan> {

    /**
     * Layout inflated for each new row. It must contain TextViews with all seven ids looked up in
     * getView, or findViewById returns null and the setText calls below throw
     * NullPointerException.
     */
    private int mResourceId;
    private Context context;

    /**
     * The id is kept in mResourceId, and getView inflates it as the whole row layout.
     */
    public LeaveInCountScanAdapter(Context context, int textViewResourceId, List<LeaveInCountScan> objects) {
        super(context, textViewResourceId, objects);
        this.mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveInCountScan item = getItem(position);
        ViewHolder viewHolder;
        View view;
        // No row was handed back, so a fresh one is inflated and its seven TextViews are looked up
        // into a new holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
            viewHolder.field_pcs = (TextView) view.findViewById(R.id.field_pcs);
            viewHolder.field_pass = (TextView) view.findViewById(R.id.field_pass);
            viewHolder.field_fdep = (TextView) view.findViewById(R.id.field_fdep);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_area = (TextView) view.findViewById(R.id.field_area);
        } else {
            view = convertView;
            // The handed-back row is reused as is. Its holder comes from the view tag, and when
            // the tag is null the same seven lookups are run against that row instead.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null){
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_pcs = (TextView) convertView.findViewById(R.id.field_pcs);
                viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
                viewHolder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_area = (TextView) convertView.findViewById(R.id.field_area);
            }
        }
        // Each call overwrites all seven fields, so a reused row keeps no text from its previous
        // item. The getter results go to setText as they are, with no formatting.
        viewHolder.field_barcode.setText(item.getbarcode());
        viewHolder.field_awbno.setText(item.getawbno());
        viewHolder.field_pcs.setText(item.getpcs());
        viewHolder.field_pass.setText(item.getpass());
        viewHolder.field_fdep.setText(item.getfdep());
        viewHolder.field_fdest.setText(item.getfdest());
        viewHolder.field_area.setText(item.getarea());
        return view;
    }
    /**
     * Holds the seven TextViews of one row so they can be set without searching the view tree
     * again. Being an inner class, each instance also refers to its adapter.
     */
    public final class ViewHolder {
        public TextView field_barcode;
        public TextView field_awbno;
        public TextView field_pcs;
        public TextView field_pass;
        public TextView field_fdep;
        public TextView field_fdest;
        public TextView field_area;
    }
}
