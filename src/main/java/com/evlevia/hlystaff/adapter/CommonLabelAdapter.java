/*
 * Fills rows of a label list from CommonLabel items, using the layout id passed to the
 * constructor. Each bind copies fourteen text values from the item into the TextViews of the same
 * names. The background is set from the item's selected value on every bind: white for 0 and light
 * green otherwise. A holder keeps the views found for a row, and when a recycled row carries none,
 * the lookups run again.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.CommonLabel;

import java.util.List;

/*
 * 适配器
 */
public class CommonLabelAdapter extends ArrayAdapter<CommonLabel> {
    private Context context;
    /**
     * Layout inflated for each new row. It must contain every field id the holder looks up, or
     * setText on a missing view throws.
     */
    private int mResourceId;

    public CommonLabelAdapter(Context context, int resource, List<CommonLabel> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Takes the item at this position and binds it into a newly inflated or recycled view.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        CommonLabel order = getItem(position);
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout parameters declared on the layout's root are
            // not applied.
            view = LayoutInflater.from(getContext()).inflate(mResourceId, null);
            viewHolder.field_guestid = (TextView) view.findViewById(R.id.field_guestid);
            viewHolder.field_fdep = (TextView) view.findViewById(R.id.field_fdep); //为ID为field_fdep的TextView创建实例
            viewHolder.field_fdest = (TextView) view.findViewById(R.id.field_fdest);
            viewHolder.field_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
            viewHolder.field_toname = (TextView) view.findViewById(R.id.field_toname);
            viewHolder.field_toaddress = (TextView) view.findViewById(R.id.field_toaddress);
            viewHolder.field_totel = (TextView) view.findViewById(R.id.field_totel);
            viewHolder.field_pass = (TextView) view.findViewById(R.id.field_pass);
            viewHolder.field_costtype = (TextView) view.findViewById(R.id.field_costtype);
            viewHolder.field_awbno = (TextView) view.findViewById(R.id.field_awbno);
            viewHolder.field_barcode = (TextView) view.findViewById(R.id.field_barcode);
            viewHolder.field_pc = (TextView) view.findViewById(R.id.field_pc);
            viewHolder.field_dang = (TextView) view.findViewById(R.id.field_dang);
            viewHolder.field_vpc = (TextView) view.findViewById(R.id.field_vpc);

        } else {
            // Here view and convertView are the same object, so the lookups below may use either
            // one.
            viewHolder = (ViewHolder) view.getTag();    //重新获取ViewHolder
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_guestid = (TextView) convertView.findViewById(R.id.field_guestid);
                viewHolder.field_fdep = (TextView) convertView.findViewById(R.id.field_fdep); //为ID为field_fdep的TextView创建实例
                viewHolder.field_fdest = (TextView) convertView.findViewById(R.id.field_fdest);
                viewHolder.field_zfdest = (TextView) convertView.findViewById(R.id.field_zfdest);
                viewHolder.field_toname = (TextView) convertView.findViewById(R.id.field_toname);
                viewHolder.field_toaddress = (TextView) convertView.findViewById(R.id.field_toaddress);
                viewHolder.field_totel = (TextView) convertView.findViewById(R.id.field_totel);
                viewHolder.field_pass = (TextView) convertView.findViewById(R.id.field_pass);
                viewHolder.field_costtype = (TextView) convertView.findViewById(R.id.field_costtype);
                viewHolder.field_awbno = (TextView) convertView.findViewById(R.id.field_awbno);
                viewHolder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
                viewHolder.field_pc = (TextView) convertView.findViewById(R.id.field_pc);
                viewHolder.field_dang = (TextView) convertView.findViewById(R.id.field_dang);
                viewHolder.field_vpc = (TextView) convertView.findViewById(R.id.field_vpc);
            }
        }
        // Every text is set on every bind, which overwrites what the recycled view showed for its
        // previous row.
        viewHolder.field_guestid.setText(order.getGuestid());
        viewHolder.field_fdep.setText(order.getFdep());
        viewHolder.field_fdest.setText(order.getFdest());
        viewHolder.field_zfdest.setText(order.getZfdest());
        viewHolder.field_toname.setText(order.getToname());
        viewHolder.field_toaddress.setText(order.getToaddress());
        viewHolder.field_totel.setText(order.getTotel());
        viewHolder.field_pass.setText(order.getPass());

        viewHolder.field_costtype.setText(order.getCosttype());
        viewHolder.field_awbno.setText(order.getAwbno());
        viewHolder.field_barcode.setText(order.getBarcode());
        viewHolder.field_pc.setText(order.getPc());
        viewHolder.field_dang.setText(order.getDang());
        viewHolder.field_vpc.setText(order.getVpc());

        // Only 0 means unselected; any other value, such as 1 or -1, gives the light green
        // background. Both branches set a background, so a recycled row never keeps the previous
        // row's color.
        if (order.getSelected() == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.lightgreen);
        }

        return view;
    }

    /**
     * Holds the fourteen TextViews of one row, each named after the item getter it displays.
     */
    public final class ViewHolder {
        public TextView field_guestid;
        public TextView field_fdep;
        public TextView field_fdest;
        public TextView field_zfdest;
        public TextView field_toname;
        public TextView field_toaddress;
        public TextView field_totel;
        public TextView field_pass;
        public TextView field_costtype;
        public TextView field_awbno;
        public TextView field_barcode;
        public TextView field_pc;
        public TextView field_dang;
        public TextView field_vpc;
    }

}
