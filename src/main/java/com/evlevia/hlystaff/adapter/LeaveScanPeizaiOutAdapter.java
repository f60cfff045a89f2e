/*
 * Binds a list of LeaveScanPeizai records to list rows, one row per record, all built from the
 * single layout resource given to the constructor. getView gets a row view and finds its eleven
 * text views, either on a freshly inflated row or on a recycled one. It then writes a 1-based
 * sequence number and the record's fields into them and colours the row by the record's selected
 * flag. The layout must contain every id looked up here. A missing id leaves a null holder field,
 * and the later setText call on it throws.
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

public class LeaveScanPeizaiOutAdapter extends ArrayAdapter<LeaveScanPeizai> {

    private Context context;
    /**
     * Layout resource id inflated for every new row. The constructor also passes it to
     * ArrayAdapter.
     */
    private int mResourceId;

    /**
     * Holds the row's text views so they can be filled without repeating the findViewById lookups,
     * whenever a holder is found in a recycled row's tag.
     */
    public final class ViewHolder {
        public TextView field_seqno, field_fdest, field_pass,field_toarea,field_indate, field_costType,field_pickno,field_uid,field_fno,field_fnostate,field_fnodate;
    }

    public LeaveScanPeizaiOutAdapter(Context context, int textViewResourceId, List<LeaveScanPeizai> objects) {
        super(context,textViewResourceId,objects);
        mResourceId=textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        // Record for this row, taken from the list passed to the constructor.
        LeaveScanPeizai leaveScanPeizai=getItem(position);
        View view;
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a new one is inflated and all
        // eleven views are looked up on it.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
            viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_pass = (TextView) view.findViewById(R.id.field_pass);
            viewHolder.field_costType = (TextView) view.findViewById(R.id.field_cost_type);
            viewHolder.field_toarea = (TextView) view.findViewById(R.id.field_toarea);
            viewHolder.field_indate = (TextView) view.findViewById(R.id.field_indate);
            viewHolder.field_pickno = (TextView) view.findViewById(R.id.field_pickno);
            viewHolder.field_fno = (TextView) view.findViewById(R.id.field_fno);
            viewHolder.field_fnostate = (TextView) view.findViewById(R.id.field_fnostate);
            viewHolder.field_fnodate = (TextView) view.findViewById(R.id.field_fnodate);
        } else {
            view = convertView;
            // A recycled row reuses a holder only if one is stored in its tag. When the tag is
            // null, the same lookups are done again on the recycled view.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
                viewHolder.field_uid = (TextView) view.findViewById(R.id.field_uid);
                viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
                viewHolder.field_pass = (TextView) view.findViewById(R.id.field_pass);
                viewHolder.field_costType = (TextView) view.findViewById(R.id.field_cost_type);
                viewHolder.field_toarea = (TextView) view.findViewById(R.id.field_toarea);
                viewHolder.field_indate = (TextView) view.findViewById(R.id.field_indate);
                viewHolder.field_pickno = (TextView) view.findViewById(R.id.field_pickno);
                viewHolder.field_fno = (TextView) view.findViewById(R.id.field_fno);
                viewHolder.field_fnostate = (TextView) view.findViewById(R.id.field_fnostate);
                viewHolder.field_fnodate = (TextView) view.findViewById(R.id.field_fnodate);
            }
        }
        // Sequence numbers are 1-based: position 0 shows "1" and position 9 shows "10".
        viewHolder.field_seqno.setText(String.valueOf(position+1));
        viewHolder.field_uid.setText(leaveScanPeizai.getUid());
        viewHolder.field_fdest.setText(leaveScanPeizai.getFdest());
        viewHolder.field_pass.setText(leaveScanPeizai.getPass());
        viewHolder.field_costType.setText(leaveScanPeizai.getCostType());
        viewHolder.field_toarea.setText(leaveScanPeizai.getToarea());
        viewHolder.field_indate.setText(leaveScanPeizai.getIndate());
        viewHolder.field_pickno.setText(leaveScanPeizai.getPickno());
        viewHolder.field_fno.setText(leaveScanPeizai.getFno());
        viewHolder.field_fnostate.setText(leaveScanPeizai.getFnostate());
        viewHolder.field_fnodate.setText(leaveScanPeizai.getFnodate());

        // Only a selected value of exactly 0 gives white, and any other value, such as 1 or -1,
        // gives light green. Both branches set a colour, so a recycled row never keeps the
        // previous record's background.
        if(leaveScanPeizai.getSelected()==0) {
            view.setBackgroundResource(R.color.white);
        } else  {
            view.setBackgroundResource(R.color.lightgreen);
        }

        return view;
    }

}
