/*
 * Renders MergeAwbno records as list rows using the one layout resource passed to the constructor.
 * getView inflates a new row or reuses a recycled one, then finds its six text views. It writes a
 * 1-based sequence number plus the record's destination, awbno, barcode, mbarcode and pid into
 * them. No row colouring is done here.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.MergeAwbno;

import java.util.List;

public class MergeAwbnoAdapter extends ArrayAdapter<MergeAwbno> {

    private Context context;
    private int mResourceId;

    public final class ViewHolder {
        public TextView field_seqno, field_fdest,field_awbno,field_barcode,field_mbarcode,field_pid;
    }

    public MergeAwbnoAdapter(Context context, int textViewResourceId, List<MergeAwbno> objects) {
        super(context,textViewResourceId,objects);
        mResourceId=textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        MergeAwbno mergeAwbno=getItem(position);
        View view;
        ViewHolder viewHolder;
        // With no row to recycle, a new row is inflated and its six views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_mbarcode = (TextView) view.findViewById(R.id.field_mbarcode);
            viewHolder.field_pid = (TextView) view.findViewById(R.id.field_pid);
        } else {
            view = convertView;
            // The holder from a recycled row's tag is reused only when present. A null tag causes
            // the same lookups to run on the recycled view.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
                viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
                viewHolder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
                viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
                viewHolder.field_mbarcode = (TextView) view.findViewById(R.id.field_mbarcode);
                viewHolder.field_pid = (TextView) view.findViewById(R.id.field_pid);
            }
        }
        // Position 0 shows "1", and position 2 shows "3".
        viewHolder.field_seqno.setText(String.valueOf(position+1));
        // The order of these setText calls differs from the lookup order above. Each call targets
        // its own view, so reordering them changes nothing.
        viewHolder.field_awbno.setText(mergeAwbno.getAwbno());
        viewHolder.field_fdest.setText(mergeAwbno.getFdest());
        viewHolder.field_barcode.setText(mergeAwbno.getBarcode());
        viewHolder.field_mbarcode.setText(mergeAwbno.getMbarcode());
        viewHolder.field_pid.setText(mergeAwbno.getPid());

        return view;
    }

}
