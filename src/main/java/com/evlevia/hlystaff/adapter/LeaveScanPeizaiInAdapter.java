/*
 * Shows LeaveScanPeizai records as list rows with eleven text fields, plus a background that
 * reflects the item's selected value. The list widget calls getView for each visible position. The
 * method keeps the row it is given or inflates a new one from the constructor's layout, reaches
 * the eleven TextViews through a ViewHolder, copies the item's values in, then colours the row.
 * ArrayAdapter stores the list behind getItem. Compared with the other LeaveScanPeizai row, this
 * one shows area and fdep, has no fdest or toarea, and adds pickno, fno, fnostate and fnodate
 * fields.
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

public class LeaveScanPeizaiInAdapter extends ArrayAdapter<LeaveScanPeizai> {
    /**
     * Layout for each row. It must define all eleven ids read below, because a missing id leaves a
     * null TextView and its setText throws NullPointerException.
     */
    private int mResourceId;
    private Context context;

    public LeaveScanPeizaiInAdapter(Context context, int resourceId, List<LeaveScanPeizai> objects) {
        super(context, resourceId, objects);
        mResourceId = resourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // view starts as the reused row and is only replaced when a new one is inflated below, so
        // the else branch needs no assignment of its own.
        View view = convertView;
        LeaveScanPeizai item = getItem(position);
        ViewHolder viewHolder;
        // No row to reuse: inflate one and look up all eleven TextViews into a new holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
            viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
            viewHolder.field_fdep = (TextView) view.findViewById(R.id.field_fdep);
            viewHolder.field_pass = (TextView) view.findViewById(R.id.field_pass);
            // This field's layout id is field_cost_type while the holder field is named
            // field_costType; both must change together.
            viewHolder.field_costType = (TextView) view.findViewById(R.id.field_cost_type);
            viewHolder.field_area = (TextView) view.findViewById(R.id.field_area);
            viewHolder.field_indate = (TextView) view.findViewById(R.id.field_indate);
            viewHolder.field_pickno = (TextView) view.findViewById(R.id.field_pickno);
            viewHolder.field_fno = (TextView) view.findViewById(R.id.field_fno);
            viewHolder.field_fnostate = (TextView) view.findViewById(R.id.field_fnostate);
            viewHolder.field_fnodate = (TextView) view.findViewById(R.id.field_fnodate);
        } else {
            // Reused row: take the holder from its tag, or when the tag is null redo the eleven
            // lookups on that row.
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
                viewHolder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
                viewHolder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep);
                viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
                viewHolder.field_costType = (TextView) convertView.findViewById(R.id.field_cost_type);
                viewHolder.field_area = (TextView) convertView.findViewById(R.id.field_area);
                viewHolder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
                viewHolder.field_pickno = (TextView) convertView.findViewById(R.id.field_pickno);
                viewHolder.field_fno = (TextView) convertView.findViewById(R.id.field_fno);
                viewHolder.field_fnostate = (TextView) convertView.findViewById(R.id.field_fnostate);
                viewHolder.field_fnodate = (TextView) convertView.findViewById(R.id.field_fnodate);
            }
        }

        // The number shown is position plus one, so the first row reads "1".
        viewHolder.field_seqno.setText(String.valueOf(position + 1));
        // All eleven values are copied as returned, with no formatting, and each bind rewrites
        // every one of them, so a reused row shows nothing from its previous item.
        viewHolder.field_uid.setText(item.getUid());
        viewHolder.field_fdep.setText(item.getFdep());
        viewHolder.field_pass.setText(item.getPass());
        viewHolder.field_costType.setText(item.getCostType());
        viewHolder.field_area.setText(item.getArea());
        viewHolder.field_indate.setText(item.getIndate());
        viewHolder.field_pickno.setText(item.getPickno());
        viewHolder.field_fno.setText(item.getFno());
        viewHolder.field_fnostate.setText(item.getFnostate());
        viewHolder.field_fnodate.setText(item.getFnodate());

        // Selection colour: exactly 0 gives white and every other value gives light green. Because
        // one branch always runs, a reused row's old background is always replaced.
        if (item.getSelected() == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.lightgreen);
        }

        return view;
    }

    /**
     * Caches the eleven TextViews of one row so repeated binds avoid findViewById.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_uid;
        public TextView field_fdep;
        public TextView field_pass;
        public TextView field_costType;
        public TextView field_area;
        public TextView field_indate;
        public TextView field_pickno;
        public TextView field_fno;
        public TextView field_fnostate;
        public TextView field_fnodate;
    }
}
