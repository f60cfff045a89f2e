/*
 * Shows CommonScan items as numbered rows with two text values each, in the layout passed to the
 * constructor. The number shown comes from the row position, not from the item.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.CommonScan;

import java.util.List;

/*
 * 适配器
 */
public class CommonScanAdapter extends ArrayAdapter<CommonScan> {
    private Context context;
    /**
     * Layout id inflated for new rows; it must contain field_seqno, field_one and field_two.
     */
    private int mResourceId;

    public CommonScanAdapter(Context context, int resource, List<CommonScan> objects) {
        super(context, resource, objects);
        mResourceId = resource;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        CommonScan commonScan = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
            viewHolder.field_one = (TextView) convertView.findViewById(R.id.field_one);
            viewHolder.field_two = (TextView) convertView.findViewById(R.id.field_two);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();    //重新获取ViewHolder
            // When a recycled view carries no holder, the three lookups are repeated for this
            // bind.
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_one = (TextView) convertView.findViewById(R.id.field_one);
                viewHolder.field_two = (TextView) convertView.findViewById(R.id.field_two);

            }
        }
        // The row number starts at one: position 0 shows "1" and position 9 shows "10".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        viewHolder.field_one.setText(commonScan.getOne());
        viewHolder.field_two.setText(commonScan.getTwo());
        return convertView;
    }

    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_one;
        public TextView field_two;
    }

}
