/*
 * Renders MergeAwbnoSearch records as list rows from the layout resource passed to the
 * constructor. getView inflates or reuses a row, finds six text views, and fills them with a
 * 1-based sequence number and the record's destination, awbno, guestid, mbarcode and pcs. The pcs
 * value is shown in the view whose id is field_barcode.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.MergeAwbnoSearch;

import java.util.List;

public class MergeAwbnoSearchAdapter extends ArrayAdapter<MergeAwbnoSearch> {

    private Context context;
    private int mResourceId;

    public final class ViewHolder {
        public TextView field_seqno, field_fdest,field_awbno,field_guestid,field_mbarcode,field_pcs;
    }

    public MergeAwbnoSearchAdapter(Context context, int textViewResourceId, List<MergeAwbnoSearch> objects) {
        super(context,textViewResourceId,objects);
        mResourceId=textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        MergeAwbnoSearch mergeAwbnoSearch=getItem(position);
        View view;
        ViewHolder viewHolder;
        // With no row to recycle, a new row is inflated and its views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
            viewHolder.field_guestid = (TextView) view.findViewById(R.id.field_guestid);
            viewHolder.field_mbarcode = (TextView) view.findViewById(R.id.field_mbarcode);
            // field_pcs is bound to the layout's field_barcode view, so that view displays the
            // record's pcs value.
            viewHolder.field_pcs= (TextView) view.findViewById(R.id.field_barcode);
        } else {
            view = convertView;
            // The holder from a recycled row's tag is reused only when present, otherwise the
            // lookups are repeated.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_seqno = (TextView) view.findViewById(R.id.field_seqno);
                viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
                viewHolder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
                viewHolder.field_guestid = (TextView) view.findViewById(R.id.field_guestid);
                viewHolder.field_mbarcode = (TextView) view.findViewById(R.id.field_mbarcode);
                viewHolder.field_pcs= (TextView) view.findViewById(R.id.field_barcode);
            }
        }
        // The sequence number is position + 1, so the first row shows "1".
        viewHolder.field_seqno.setText(String.valueOf(position+1));
        viewHolder.field_awbno.setText(mergeAwbnoSearch.getAwbno());
        viewHolder.field_fdest.setText(mergeAwbnoSearch.getFdest());
        viewHolder.field_guestid.setText(mergeAwbnoSearch.getGuestid());
        viewHolder.field_mbarcode.setText(mergeAwbnoSearch.getMbarcode());
        viewHolder.field_pcs.setText(mergeAwbnoSearch.getPcs());

        return view;
    }

}
