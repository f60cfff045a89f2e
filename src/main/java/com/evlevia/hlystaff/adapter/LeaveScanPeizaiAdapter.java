/*
 * Shows LeaveScanPeizai records as list rows with seven text fields, and marks each row's
 * selection state by its background colour. getView runs once per visible position. It takes the
 * reused row or inflates one from the constructor's layout, reaches the TextViews through a
 * ViewHolder, writes the item's values and then picks white or light green from getSelected.
 * ArrayAdapter keeps the list and provides each item.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.LeaveScanPeizai;

import java.util.List;

public class LeaveScanPeizaiAdapter extends ArrayAdapter<LeaveScanPeizai> {
    /**
     * Row layout to inflate. It must hold all seven ids looked up in getView; a missing one gives
     * null and the matching setText throws.
     */
    private int mResourceId;
    private Context context;

    public LeaveScanPeizaiAdapter(Context context, int resourceId, List<LeaveScanPeizai> objects) {
        super(context, resourceId, objects);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaveScanPeizai item = getItem(position);
        ViewHolder viewHolder;
        View view;
        // Inflate a new row and resolve its seven views into a fresh holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
            viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_pass = (TextView) view.findViewById(R.id.field_pass);
            // The holder field costType is found under the layout id field_cost_type, so a rename
            // must update both names.
            viewHolder.field_costType = (TextView) view.findViewById(R.id.field_cost_type);
            viewHolder.field_toarea = (TextView) view.findViewById(R.id.field_toarea);
            viewHolder.field_indate = (TextView) view.findViewById(R.id.field_indate);
        } else {
            view = convertView;
            // For a reused row the holder comes from its tag, and a null tag triggers the same
            // seven lookups on that row.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
                viewHolder.field_costType = (TextView) convertView.findViewById(R.id.field_cost_type);
                viewHolder.field_toarea = (TextView) convertView.findViewById(R.id.field_toarea);
                viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
            }
        }

        // Plain 1-based row number with no piece count: position 0 shows "1".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        // Every text field is rewritten on each bind, so reused rows show only the current item's
        // values.
        viewHolder.field_uid.setText(item.getUid());
        viewHolder.field_fdest.setText(item.getFdest());
        viewHolder.field_pass.setText(item.getPass());
        viewHolder.field_costType.setText(item.getCostType());
        viewHolder.field_toarea.setText(item.getToarea());
        viewHolder.field_indate.setText(item.getIndate());

        // Both branches set a colour, so a reused row never keeps the previous item's background.
        // Only 0 counts as unselected; 1, or any other value such as -1, gives light green.
        if (item.getSelected() == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.lightgreen);
        }

        return view;
    }

    /**
     * Holds the seven TextViews of one row for quick rebinding.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdest;
        public TextView field_pass;
        public TextView field_costType;
        public TextView field_toarea;
        public TextView field_indate;
    }
}
