/*
 * Each AwbOrder record becomes one list row: getView fills eight text views from the record's
 * getters and sets the row background for state codes "0" to "2". The row is inflated from the
 * constructor's layout id or reused from the recycled view. A ViewHolder tag on a recycled row
 * saves the lookups, and a row without a tag has them done again.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.AwbOrder;

import java.util.List;

//订单集装箱信息显示适配器
public class AwbOrderAdapter extends ArrayAdapter<AwbOrder> {
    /**
     * Layout id that is inflated as each row; it must contain all eight field ids looked up in
     * getView.
     */
    private int mResourceId;
    private Context context;

    public AwbOrderAdapter(Context context, int textViewResourceId, List<AwbOrder> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwbOrder instance = getItem(position);
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);
            holder.field_id = (TextView) view.findViewById(R.id.field_id);
            holder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            holder.field_cbarcode = (TextView) view.findViewById(R.id.field_cbarcode);
            // The pcs value goes into the view whose id is field_barcode2, not field_barcode.
            holder.field_pcs = (TextView) view.findViewById(R.id.field_barcode2);
            holder.field_weight = (TextView) view.findViewById(R.id.field_weight);
            holder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            holder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
            holder.field_state = (TextView) view.findViewById(R.id.field_state);
        } else {
            view = convertView;
            // The tag is cast to ViewHolder, so a tag of another type throws ClassCastException. A
            // null tag leads to a new holder and repeated lookups, so every holder field is set
            // before binding.
            holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_id = (TextView) view.findViewById(R.id.field_id);
                holder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
                holder.field_cbarcode = (TextView) view.findViewById(R.id.field_cbarcode);
                holder.field_pcs = (TextView) view.findViewById(R.id.field_barcode2);
                holder.field_weight = (TextView) view.findViewById(R.id.field_weight);
                holder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
                holder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
                holder.field_state = (TextView) view.findViewById(R.id.field_state);

            }
        }

        // Each getter's value is shown as-is. The state text also drives the color switch, which
        // throws NullPointerException if getState returns null.
        holder.field_id.setText(instance.getId());
        holder.field_barcode.setText(instance.getBarcode());
        holder.field_cbarcode.setText(instance.getCbarcode());
        holder.field_pcs.setText(instance.getPcs());
        holder.field_weight.setText(instance.getWeight());
        holder.field_fdest.setText(instance.getFdest());
        holder.field_zfdest.setText(instance.getZfdest());
        holder.field_state.setText(instance.getState());

        // row background color depends on the state code
        switch (instance.getState()) {
            // Matching is exact: "0" gives white, "1" greenyellow and "2" yellow, while "3" or "
            // 1" fall to default.
            case "0":
                view.setBackgroundResource(R.color.white);
                break;
            case "1":
                view.setBackgroundResource(R.color.greenyellow);
                break;
            case "2":
                view.setBackgroundResource(R.color.yellow);
                break;

            // Codes outside "0" to "2" leave the background unchanged, so a recycled row keeps the
            // color of the record it last showed.
            default:
                break;


        }
        // The returned view is the row the list displays at position.
        return view;
    }

    /**
     * Holds one row's eight text views, keyed by the field each shows, so a tagged row can reuse
     * them without findViewById.
     */
    public final class ViewHolder {
        public TextView field_id;
        public TextView field_barcode;
        public TextView field_cbarcode;
        public TextView field_pcs;
        public TextView field_weight;
        public TextView field_fdest;
        public TextView field_zfdest;
        public TextView field_state;


    }
}
