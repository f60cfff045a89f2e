/*
 * Shows GuestInfo items as numbered rows in the layout passed to the constructor. Each row shows
 * four text values from the item next to a sequence number starting at one. A holder keeps the
 * five TextViews, and when a recycled row has no holder the lookups run again.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.GuestInfo;

import java.util.List;

/*
 * 适配器
 */
public class GuestInfoAdapter extends ArrayAdapter<GuestInfo> {
    private Context context;
    private int mResourceId;


    public GuestInfoAdapter(Context context, int resource, List<GuestInfo> objects) {
        super(context, resource, objects);
        // Layout id inflated for each new row; it must contain all five field ids the holder looks
        // up.
        mResourceId = resource;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GuestInfo guestInfo = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
            viewHolder.field_coname = (TextView) convertView.findViewById(R.id.field_coname);
            viewHolder.field_puser = (TextView) convertView.findViewById(R.id.field_puser);
            viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();    //重新获取ViewHolder
            // Fallback for a recycled view with no holder tag: the five lookups are repeated for
            // this bind.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
                viewHolder.field_coname = (TextView) convertView.findViewById(R.id.field_coname);
                viewHolder.field_puser = (TextView) convertView.findViewById(R.id.field_puser);
                viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
            }
        }


        // The number is the position plus one, so the first row shows "1" and the tenth shows
        // "10".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        // The remaining values come straight from the item getters of the same names.
        viewHolder.field_guestid.setText(guestInfo.getGuestid());
        viewHolder.field_coname.setText(guestInfo.getConame());
        viewHolder.field_puser.setText(guestInfo.getPuser());
        viewHolder.field_pass.setText(guestInfo.getPass());
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_guestid;
        public TextView field_coname;
        public TextView field_puser;
        public TextView field_pass;

    }

}
