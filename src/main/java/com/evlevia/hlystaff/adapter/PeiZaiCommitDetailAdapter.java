/*
 * Renders PeiZaiCommitDetail records as list rows from the layout resource given to the
 * constructor. getView inflates a new row or reuses a recycled one, then looks up eight text
 * views. It fills them with the record's barcode, cbarcode, pcs, weight, destination, zfdest, dang
 * and guestid. Rows get no sequence number and no state colouring, so the background comes from
 * the layout.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PeiZaiCommitDetail;

import java.util.List;

public class PeiZaiCommitDetailAdapter  extends ArrayAdapter<PeiZaiCommitDetail> {

    private Context context;
    /**
     * Layout resource id inflated for each new row.
     */
    private int mResourceId;

    public final class ViewHolder {
        public TextView field_barcode, field_cbarcode, field_pcs,field_weight,field_fdest,field_zfdest,field_guestid,field_dang;
    }

    public PeiZaiCommitDetailAdapter(Context context, int textViewResourceId, List<PeiZaiCommitDetail> objects) {
        super(context,textViewResourceId,objects);
        mResourceId=textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        PeiZaiCommitDetail peiZaiCommitDetail=getItem(position);
        View view;
        ViewHolder viewHolder;
        // With no row to recycle, a new row is inflated and all eight views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_cbarcode = (TextView) view.findViewById(R.id.field_cbarcode);
            viewHolder.field_pcs = (TextView) view.findViewById(R.id.field_pcs);
            viewHolder.field_weight= (TextView) view.findViewById(R.id.field_weight);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
            viewHolder.field_guestid = (TextView) view.findViewById(R.id.field_guestid);
            viewHolder.field_dang = (TextView) view.findViewById(R.id.field_dang);
        } else {
            view = convertView;
            // A holder stored in the recycled row's tag is reused. When the tag is null, the
            // lookups are repeated on that view.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
                viewHolder.field_cbarcode = (TextView) view.findViewById(R.id.field_cbarcode);
                viewHolder.field_pcs = (TextView) view.findViewById(R.id.field_pcs);
                viewHolder.field_weight= (TextView) view.findViewById(R.id.field_weight);
                viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
                viewHolder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
                viewHolder.field_guestid = (TextView) view.findViewById(R.id.field_guestid);
                viewHolder.field_dang = (TextView) view.findViewById(R.id.field_dang);
            }
        }

        // Each value is written as returned by the record's getter, with no formatting.
        viewHolder.field_barcode.setText(peiZaiCommitDetail.getBarcode());
        viewHolder.field_cbarcode.setText(peiZaiCommitDetail.getCbarcode());
        viewHolder.field_pcs.setText(peiZaiCommitDetail.getPcs());
        viewHolder.field_weight.setText(peiZaiCommitDetail.getWeight());
        viewHolder.field_fdest.setText(peiZaiCommitDetail.getFdest());
        viewHolder.field_zfdest.setText(peiZaiCommitDetail.getZfdest());
        // dang is set before guestid, unlike the lookup order. Each call targets its own view, so
        // the order has no effect.
        viewHolder.field_dang.setText(peiZaiCommitDetail.getDang());
        viewHolder.field_guestid.setText(peiZaiCommitDetail.getGuestid());
        return view;
    }

}
