/*
 * Renders PeiZaiDetailOrder records as list rows from the layout resource given to the
 * constructor. getView inflates or reuses a row and finds eight text views. It fills them with the
 * record's fee, barcode, cbarcode, pcs, weight, destination, zfdest and state. It then colours the
 * row according to the state string, which has nine recognised values. The displayed state text
 * and the colour both come from the same getState value.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PeiZaiDetailOrder;

import java.util.List;

public class PeiZaiDetailOrderAdapter extends ArrayAdapter<PeiZaiDetailOrder> {

    private Context context;
    private int mResourceId;

    public final class ViewHolder {
        public TextView field_fee, field_fdest, field_barcode,field_cbarcode,field_pcs,field_weight,field_zfdest,field_state;
    }

    public PeiZaiDetailOrderAdapter(Context context, int textViewResourceId, List<PeiZaiDetailOrder> objects) {
        super(context,textViewResourceId,objects);
        mResourceId=textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        // Record for this position, from the list passed to the constructor.
        PeiZaiDetailOrder peizaiDetailOrder=getItem(position);
        View view;
        ViewHolder viewHolder;
        // With no row to recycle, a new row is inflated and its eight views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_fee = (TextView) view.findViewById(R.id.field_fee);
            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_cbarcode = (TextView) view.findViewById(R.id.field_cbarcode);
            viewHolder.field_pcs = (TextView) view.findViewById(R.id.field_pcs);
            viewHolder.field_weight = (TextView) view.findViewById(R.id.field_weight);
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
            viewHolder.field_state = (TextView) view.findViewById(R.id.field_state);
        } else {
            view = convertView;
            // The holder in a recycled row's tag is reused when present, otherwise the views are
            // looked up again.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_fee = (TextView) view.findViewById(R.id.field_fee);
                viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
                viewHolder.field_cbarcode = (TextView) view.findViewById(R.id.field_cbarcode);
                viewHolder.field_pcs= (TextView) view.findViewById(R.id.field_pcs);
                viewHolder.field_weight = (TextView) view.findViewById(R.id.field_weight);
                viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
                viewHolder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
                viewHolder.field_state = (TextView) view.findViewById(R.id.field_state);
            }
        }

        // Values are shown as the getters return them, with no sequence number.
        viewHolder.field_fee.setText(peizaiDetailOrder.getFee());
        viewHolder.field_barcode.setText(peizaiDetailOrder.getBarcode());
        viewHolder.field_cbarcode.setText(peizaiDetailOrder.getCbarcode());
        viewHolder.field_pcs.setText(peizaiDetailOrder.getPcs());
        viewHolder.field_weight.setText(peizaiDetailOrder.getWeight());
        viewHolder.field_fdest.setText(peizaiDetailOrder.getFdest());
        viewHolder.field_zfdest.setText(peizaiDetailOrder.getZfdest());
        viewHolder.field_state.setText(peizaiDetailOrder.getState());
        // Maps the state strings "0" through "8" to nine distinct colours. For example, "0" gives
        // white, "3" light sky blue and "8" lime green. A value such as "9" or "10" matches no
        // case and leaves the row's current background in place. A null state throws
        // NullPointerException when the switch computes its hashCode.
        switch (peizaiDetailOrder.getState()) {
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
