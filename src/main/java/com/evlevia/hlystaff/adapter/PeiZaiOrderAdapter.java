/*
 * Renders PeiZaiOrder records as list rows from the layout resource given to the constructor.
 * getView inflates or reuses a row, looks up eight text views, and fills them from the record. The
 * uid and pid are joined into one cell, and so are ycount and count. It then colours the row
 * according to the state string, using the same nine-value colour mapping as the detail-order
 * rows.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PeiZaiOrder;

import java.util.List;

public class PeiZaiOrderAdapter extends ArrayAdapter<PeiZaiOrder> {

    private Context context;
    private int mResourceId;

    public final class ViewHolder {
        public TextView field_uid, field_pickno, field_fno, field_fnodate;
        public TextView field_fdep, field_toarea,field_state, field_count;
    }

    public PeiZaiOrderAdapter(Context context, int textViewResourceId, List<PeiZaiOrder> objects) {
        super(context,textViewResourceId,objects);
        mResourceId=textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        PeiZaiOrder peizaiOrder=getItem(position);
        View view;
        ViewHolder viewHolder;
        // With no row to recycle, a new row is inflated and all eight views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
            viewHolder.field_pickno = (TextView) view.findViewById(R.id.field_pickno);
            viewHolder.field_fno = (TextView) view.findViewById(R.id.field_fno);
            viewHolder.field_fnodate = (TextView) view.findViewById(R.id.field_fnodate);
            viewHolder.field_fdep= (TextView) view.findViewById(R.id.field_fdep);
            viewHolder.field_toarea = (TextView) view.findViewById(R.id.field_toarea);
            viewHolder.field_count = (TextView) view.findViewById(R.id.field_count);
            viewHolder.field_state = (TextView) view.findViewById(R.id.field_state);
        } else {
            view = convertView;
            // A recycled row reuses the holder in its tag if one is set, otherwise the lookups are
            // repeated.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
                viewHolder.field_pickno = (TextView) view.findViewById(R.id.field_pickno);
                viewHolder.field_fno = (TextView) view.findViewById(R.id.field_fno);
                viewHolder.field_fnodate = (TextView) view.findViewById(R.id.field_fnodate);
                viewHolder.field_fdep= (TextView) view.findViewById(R.id.field_fdep);
                viewHolder.field_toarea = (TextView) view.findViewById(R.id.field_toarea);
                viewHolder.field_count = (TextView) view.findViewById(R.id.field_count);
                viewHolder.field_state = (TextView) view.findViewById(R.id.field_state);
            }
        }

        // uid and pid share one cell, joined by a slash: uid "A1" and pid "7" show "A1/7". String
        // concatenation turns a null part into the text "null".
        viewHolder.field_uid.setText(peizaiOrder.getUid() + "/" + peizaiOrder.getPid());
        viewHolder.field_pickno.setText(peizaiOrder.getPickno());
        viewHolder.field_fno.setText(peizaiOrder.getFno());
        viewHolder.field_fnodate.setText(peizaiOrder.getFnodate());
        viewHolder.field_fdep.setText(peizaiOrder.getFdep());
        viewHolder.field_toarea.setText(peizaiOrder.getToarea());
        viewHolder.field_state.setText(peizaiOrder.getState());
        // ycount and count are read as fields directly, not through getters, and are shown as
        // ycount/count. For example, 3 and 10 display "3/10".
        viewHolder.field_count.setText(peizaiOrder.ycount + "/" + peizaiOrder.count);
        // "0" to "8" each select a colour, such as "1" for green-yellow and "6" for gray. Any
        // other state leaves the background unchanged, and a null state throws
        // NullPointerException.
        switch (peizaiOrder.getState()) {
            case "0":
                view.setBackgroundResource(R.color.white);
                break;
            case "1":
                view.setBackgroundResource(R.color.greenyellow);
                break;
            case "2":
                view.setBackgroundResource(R.color.yellow);
                break;
            case "3":
                view.setBackgroundResource(R.color.lightskyblue);
                break;
            case "4":
                view.setBackgroundResource(R.color.violet);
                break;
            case "5":
                view.setBackgroundResource(R.color.lightcyan);
                break;
            case "6":
                view.setBackgroundResource(R.color.gray);
                break;
            case "7":
                view.setBackgroundResource(R.color.burlywood);
                break;
            case "8":
                view.setBackgroundResource(R.color.limegreen);
                break;
        }
        return view;
    }

}
