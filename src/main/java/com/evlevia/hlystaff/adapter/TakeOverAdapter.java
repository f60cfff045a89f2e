/*
 * Lists TakeOver records with a running sequence number, cargo, piece count, receiving user and
 * date. getView reuses or inflates a row, finds the five text views through a ViewHolder, numbers
 * the row from its position and copies the item's four values into the other views.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.TakeOver;

import java.util.List;

/**
 * Adapter over TakeOver items with rows from the constructor's layout resource; that layout has to
 * contain the five ids looked up in getView.
 */
public class TakeOverAdapter extends ArrayAdapter<TakeOver> {

    private Context context;

    private int mResourceId;

    public TakeOverAdapter(Context context, int resource,
                           List<TakeOver> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Returns the filled row for one position, creating a view only when convertView is null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TakeOver users = getItem(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(getContext()).inflate(
                    mResourceId, null);

            holder.field_seqno = (TextView) convertView
                    .findViewById(R.id.field_seqno);
            holder.field_cargo = (TextView) convertView
                    .findViewById(R.id.field_cargo);
            // The piece count view is the one with id field_barcode in the row layout.
            holder.field_pcs = (TextView) convertView
                    .findViewById(R.id.field_barcode);

            holder.field_inuser = (TextView) convertView
                    .findViewById(R.id.field_inuser);
            holder.field_indate = (TextView) convertView
                    .findViewById(R.id.field_indate);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row with no ViewHolder tag has its text views looked up again, with the
            // same id mapping as a new row.
            if (holder == null) {
                holder = new ViewHolder();

                holder.field_seqno = (TextView) convertView
                        .findViewById(R.id.field_seqno);
                holder.field_cargo = (TextView) convertView
                        .findViewById(R.id.field_cargo);
                holder.field_pcs = (TextView) convertView
                        .findViewById(R.id.field_barcode);
                holder.field_inuser = (TextView) convertView
                        .findViewById(R.id.field_inuser);
                holder.field_indate = (TextView) convertView
                        .findViewById(R.id.field_indate);
            }
        }

        // The sequence number comes from the position, not from the item, so the first row shows 1
        // and the numbers follow the list's current order.
        holder.field_seqno.setText(String.valueOf(position + 1));
        holder.field_cargo.setText(users.getCargo());
        holder.field_pcs.setText(users.getPcs());
        holder.field_inuser.setText(users.getInuser());
        holder.field_indate.setText(users.getIndate());

        return convertView;

    }

    /**
     * Caches one row's five text views.
     */
    public final class ViewHolder {
        public TextView field_seqno;
        public TextView field_cargo;
        public TextView field_pcs;
        public TextView field_indate;
        public TextView field_inuser;

    }

}
