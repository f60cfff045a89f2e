/*
 * Binds Complain items into rows of the layout passed to the constructor, showing six text values
 * from each item. Each bind logs the row position. It also logs when the holder, the holder's
 * first field or the item is null, then binds the six values.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Complain;

import java.util.List;

/*
 * 适配器
 */
public class ComplainAdapter extends ArrayAdapter<Complain> {

    /**
     * Log tag for the messages written in getView.
     */
    public static final String TAG = "ComplainAdapter";
    private Context context;
    private int mResourceId;

    public ComplainAdapter(Context context, int resource, List<Complain> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Set in both branches, so the method always returns the view that was bound.
        View view;
        final Complain order = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
            viewHolder.field_indate = (TextView) view.findViewById(R.id.field_indate);
            viewHolder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
            viewHolder.field_sponsor = (TextView) view.findViewById(R.id.field_sponsor);
            viewHolder.field_title = (TextView) view.findViewById(R.id.field_title);
            viewHolder.field_referee = (TextView) view.findViewById(R.id.field_referee);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();    //重新获取ViewHolder
            // A recycled view is returned as the same object, with only its contents rebound.
            view = convertView;

            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
                viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_sponsor = (TextView) convertView.findViewById(R.id.field_sponsor);
                viewHolder.field_title = (TextView) convertView.findViewById(R.id.field_title);
                viewHolder.field_referee = (TextView) convertView.findViewById(R.id.field_referee);
            }
        }
        // Writes one log line for every row bound, so scrolling through a long list produces many
        // lines.
        Log.i(TAG, "position=" + position);
        // These checks only write to the log. None of them returns early, so the setText calls
        // below still run on the same references.
        if (viewHolder == null) {
            Log.i(TAG, "viewHolder  is null.....");
        }
        if (viewHolder.field_uid == null) {
            Log.i(TAG, "viewHolder.field_uid is null.....");
        }
        if (order == null) {
            Log.i(TAG, "order  is null.....");
        }

        // Each field is filled from the item getter of the same name.
        viewHolder.field_uid.setText(order.getUid());
        viewHolder.field_indate.setText(order.getIndate());
        viewHolder.field_awbno.setText(order.getAwbno());
        viewHolder.field_sponsor.setText(order.getSponsor());
        viewHolder.field_title.setText(order.getTitle());
        viewHolder.field_referee.setText(order.getReferee());


        return view;
    }

    public final class ViewHolder {
        public TextView field_uid;
        public TextView field_indate;
        public TextView field_awbno;
        public TextView field_sponsor;
        public TextView field_title;
        public TextView field_referee;

    }

}
