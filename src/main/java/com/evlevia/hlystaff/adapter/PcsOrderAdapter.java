/*
 * Renders PcsOrder records as list rows from the layout resource given to the constructor. getView
 * fills five text views with the record's id, pcs, weight, hbar and state. It then picks the row
 * background from the state string. Rows show the record's own id instead of a sequence number.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.PcsOrder;

import java.util.List;

public class PcsOrderAdapter extends ArrayAdapter<PcsOrder> {

    private Context context;
    private int mResourceId;

    public final class ViewHolder {
        public TextView field_id, field_pcs, field_hbar, field_state;
        public TextView field_weight;
    }

    public PcsOrderAdapter(Context context, int textViewResourceId, List<PcsOrder> objects) {
        super(context,textViewResourceId,objects);
        mResourceId=textViewResourceId;

    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        PcsOrder peizaiOrder=getItem(position);
        View view;
        ViewHolder viewHolder;
        // With no row to recycle, a new row is inflated and its five views are looked up.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_id = (TextView) view.findViewById(R.id.field_id);
            // The pcs value goes into the view with id field_barcode.
            viewHolder.field_pcs = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_weight = (TextView) view.findViewById(R.id.field_weight);
            viewHolder.field_hbar= (TextView) view.findViewById(R.id.field_hbar);
            viewHolder.field_state = (TextView) view.findViewById(R.id.field_state);
        } else {
            view = convertView;
            // A recycled row's holder is reused only when its tag holds one, otherwise the views
            // are looked up again.
            viewHolder = (ViewHolder) view.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_id = (TextView) view.findViewById(R.id.field_id);
                viewHolder.field_pcs = (TextView) view.findViewById(R.id.field_barcode);
                viewHolder.field_weight = (TextView) view.findViewById(R.id.field_weight);
                viewHolder.field_hbar= (TextView) view.findViewById(R.id.field_hbar);
                viewHolder.field_state = (TextView) view.findViewById(R.id.field_state);
            }
        }

        viewHolder.field_id.setText(peizaiOrder.getId());
        viewHolder.field_pcs.setText(peizaiOrder.getPcs());
        viewHolder.field_weight.setText(peizaiOrder.getWeight());
        viewHolder.field_hbar.setText(peizaiOrder.getHbar());
        viewHolder.field_state.setText(peizaiOrder.getState());
        // State "0" gives white, "1" green-yellow and "2" yellow. Any other string matches no case
        // and leaves the background untouched, so a recycled row keeps whatever colour it had.
        // Switching on a String calls its hashCode, so a null state throws NullPointerException.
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
        }

        return view;
    }

}
