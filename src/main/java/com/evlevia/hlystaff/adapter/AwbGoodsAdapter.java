/*
 * Builds one list row per AwbGoods item, showing goods code, quantity, product id, order number
 * and a combined model, specs and figure description. The row is inflated from the constructor's
 * layout id or taken from the recycled view, and its five text views are looked up again on every
 * call.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.AwbGoods;

import java.util.List;

public class AwbGoodsAdapter extends ArrayAdapter<AwbGoods> {
    public int selectPostion = 0;
    /**
     * Layout id that is inflated as each row; it must contain all five field ids used below.
     */
    private int mResourceId;
    private Context context;

    public AwbGoodsAdapter(Context context, int textViewResourceId, List<AwbGoods> objects) {
        super(context, textViewResourceId, objects);
        mResourceId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AwbGoods instance = getItem(position);
        ViewHolder holder = null;
        View view = null;


        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);

        } else {
            view = convertView;
            // A tag that is not a ViewHolder throws ClassCastException, and a null tag gives a new
            // holder.
            holder = (ViewHolder) view.getTag();
            if (holder == null) {
                holder = new ViewHolder();
            }
        }

        // These lookups run for both new and recycled rows, so the holder fields always point into
        // the current view.
        holder.field_goodscode = (TextView) view.findViewById(R.id.field_goodscode);
        holder.field_qty = (TextView) view.findViewById(R.id.field_qty);
        holder.field_productid = (TextView) view.findViewById(R.id.field_productid);
        holder.field_orderno = (TextView) view.findViewById(R.id.field_orderno);
        holder.field_goodsinfo = (TextView) view.findViewById(R.id.field_goodsinfo);


        holder.field_goodscode.setText(instance.getGoodsCode());
        // String.valueOf turns the quantity into text, because a number passed to
        // TextView.setText(int) is taken as a string resource id.
        holder.field_qty.setText(String.valueOf(instance.getOutNum()));
        holder.field_productid.setText(instance.getProductID());
        holder.field_orderno.setText(instance.getOrderno());
        // Model and specs that are equal ignoring case are shown once. Model "A1", specs "a1" and
        // figure "red" give "a1,red", while specs "B2" give "A1,B2,red". A null model throws
        // NullPointerException, and a null specs or figure is shown as "null".
        if (instance.getModel().equalsIgnoreCase(instance.getSpecs())) {
            holder.field_goodsinfo.setText(instance.getSpecs() + "," + instance.getFigure());
        } else {
            holder.field_goodsinfo.setText(instance.getModel() + "," + instance.getSpecs() + "," + instance.getFigure());
        }

        return view;
    }

    public final class ViewHolder {
        public TextView field_goodscode;
        public TextView field_qty;
        public TextView field_productid;
        public TextView field_orderno;
        public TextView field_goodsinfo;


    }
}
