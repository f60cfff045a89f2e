/*
 * Shows WarehouseOilIn records as rows with a one-based sequence number, the item's number and, in
 * the barcode view, the item's model value. getView inflates the constructor's layout or reuses a
 * row, resolves three text views into a ViewHolder and fills them, with no row highlighting.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.WarehouseOilIn;

import java.util.List;

public class warehouseoilinAdapter extends ArrayAdapter<WarehouseOilIn>  {
	private int mResourceId;
	private Context context;
	


	public warehouseoilinAdapter(Context context, int textViewResourceId,
			List<WarehouseOilIn> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	public final class ViewHolder {
		public TextView field_id;
		public TextView field_number;
		public TextView field_barcode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WarehouseOilIn user = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// New row: inflate the layout given to the constructor without a parent view.
			convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			holder.field_id = (TextView) convertView.findViewById(R.id.field_id);
			holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
			holder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);

		} else {
			// Recycled row: the tag is read as the holder, and when none is stored the three views
			// are looked up again.
			holder = (ViewHolder) convertView.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.field_id = (TextView) convertView.findViewById(R.id.field_id);
				holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
				holder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			}
		}

		// The sequence is position plus one as text, so position 0 shows "1"; an int passed
		// straight to setText would be read as a resource id.
		holder.field_id.setText(String.valueOf(position + 1));
		holder.field_number.setText(user.getNumber());
		holder.field_barcode.setText(user.getModel());

		return convertView;
	}

}
