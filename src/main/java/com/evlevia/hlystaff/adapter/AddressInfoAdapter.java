/*
 * Builds one list row per AddressInfo record: each getView call fills five text views from the
 * record's getters and sets the row background from its state code. The row is either inflated
 * from the layout id given to the constructor or taken from the recycled view the list passes in.
 * A ViewHolder groups the looked-up text views, so a recycled row that carries one as its tag can
 * skip the findViewById calls.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.AddressInfo;

import java.util.List;

public class AddressInfoAdapter extends ArrayAdapter<AddressInfo> {
    /**
     * Layout id that getView inflates as the whole row, so that layout must contain every field id
     * looked up below.
     */
    private int mResourceId;
    private Context context;

    public AddressInfoAdapter(Context context, int textViewResourceId, List<AddressInfo> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressInfo instance = getItem(position);
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // With no parent root, inflate returns the layout's own root view, and that view
            // becomes the row.
            view = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);
            holder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
            holder.field_toname = (TextView) view.findViewById(R.id.field_toname);
            // The pcs value is shown in the view whose id is field_barcode.
            holder.field_pcs = (TextView) view.findViewById(R.id.field_barcode);
            holder.field_address = (TextView) view.findViewById(R.id.field_address);
            holder.field_state = (TextView) view.findViewById(R.id.field_state);
        } else {
            view = convertView;
            // The tag is cast to ViewHolder, so a tag of any other type throws ClassCastException.
            // A null tag leads to a new holder and repeated lookups, so the binding below always
            // has its five fields set.
            holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
                holder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
                holder.field_toname = (TextView) view.findViewById(R.id.field_toname);
                holder.field_pcs = (TextView) view.findViewById(R.id.field_barcode);
                holder.field_address = (TextView) view.findViewById(R.id.field_address);
                holder.field_state = (TextView) view.findViewById(R.id.field_state);

            }
        }

        holder.field_awbno.setText(instance.getAwbno());
        holder.field_toname.setText(instance.getToname());
        holder.field_pcs.setText(instance.getPcs());
        holder.field_address.setText(instance.getAddress());
        // The state text is also the switch key below, and a switch on a String throws
        // NullPointerException when getState returns null.
        holder.field_state.setText(instance.getState());

        // row background color depends on the state code
        switch (instance.getState()) {
            // Cases match with String.equals, so "3" gives lightskyblue but " 3" or "03" falls to
            // default.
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

            // Any other code leaves the background unchanged, so a recycled row keeps the color of
            // the record it showed before.
            default:
                break;


        }


        // The returned view is the row the list displays at position.
        return view;
    }

    /**
     * Holds one row's text views, keyed by the field they show, so they can be reused from a row's
     * tag.
     */
    public final class ViewHolder {
        public TextView field_awbno;
        public TextView field_toname;
        public TextView field_pcs;
        public TextView field_address;
        public TextView field_state;


    }
}
