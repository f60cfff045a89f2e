/*
 * Shows upload records as rows with record info and module, coloured by state: "1" gives a
 * green-yellow background, "2" a yellow one, and any other state keeps the layout's own
 * background. Each call inflates a new row and binds it directly, with no ViewHolder.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.UploadStatus;

import java.util.List;

/**
 * Adapter over UploadStatus items whose rows come from the constructor's layout resource, which
 * has to contain the field_record_info and field_type ids.
 */
public class UploadStatusAdapter extends ArrayAdapter<UploadStatus> {

    private Context context;

    private int mResourceId;

    public UploadStatusAdapter(Context context, int resource,
                               List<UploadStatus> objects) {
        super(context, resource, objects);
        mResourceId = resource;

    }

    /**
     * Builds a new row for one position every time it is called.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final UploadStatus record = getItem(position);

        // convertView is ignored and a fresh row is inflated on each call, so no colour from an
        // earlier record can carry over, and states other than "1" and "2" need no reset branch.
        View view = LayoutInflater.from(getContext()).inflate(mResourceId,
                null);

        TextView field_record_info = (TextView) view
                .findViewById(R.id.field_record_info);
        TextView field_type = (TextView) view.findViewById(R.id.field_type);
        field_record_info.setText(record.getRecordInfo());

        field_type.setText(record.getModule());

        // Putting the literal first means a null state matches neither branch instead of throwing.
        if ("1".equals(record.getState())) {
            view.setBackgroundResource(R.color.greenyellow);
        } else if ("2".equals(record.getState())) {
            view.setBackgroundResource(R.color.yellow);
        }
        return view;

    }

}
