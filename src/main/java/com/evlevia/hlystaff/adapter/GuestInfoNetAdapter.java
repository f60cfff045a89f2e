/*
 * Shows GuestInfoNet items as numbered rows with three text values each, in the layout passed to
 * the constructor. The sequence number is the row position plus one, so a row's number changes
 * when items are inserted or removed above it. A holder keeps the four TextViews, and when a
 * recycled row has none the lookups run again.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.GuestInfoNet;

import java.util.List;

/*
 * 适配器
 */
public class GuestInfoNetAdapter extends ArrayAdapter<GuestInfoNet> {
    private Context context;
    private int mResourceId;


    public GuestInfoNetAdapter(Context context, int resource, List<GuestInfoNet> objects) {
        super(context, resource, objects);
        // Layout id inflated for each new row; it must contain field_seqno, field_guestid,
        // field_toname and field_tel.
        mResourceId = resource;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GuestInfoNet guestInfoNet = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
            viewHolder.field_toname = (TextView) convertView.findViewById(R.id.field_toname);
            viewHolder.field_tel = (TextView) convertView.findViewById(R.id.field_tel);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();    //重新获取ViewHolder
            if (viewHolder == null) {
                // Fallback for a recycled view with no holder tag: the four lookups are repeated
                // for this bind.
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
                viewHolder.field_toname = (TextView) convertView.findViewById(R.id.field_toname);
                viewHolder.field_tel = (TextView) convertView.findViewById(R.id.field_tel);
            }
        }


        // Position 0 shows "1" and position 4 shows "5".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        // The other three values are copied from the item getters of the same names.
        viewHolder.field_guestid.setText(guestInfoNet.getGuestid());
        viewHolder.field_toname.setText(guestInfoNet.getToname());
        viewHolder.field_tel.setText(guestInfoNet.getTel());
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_guestid;
        public TextView field_toname;
        public TextView field_tel;

    }

}
