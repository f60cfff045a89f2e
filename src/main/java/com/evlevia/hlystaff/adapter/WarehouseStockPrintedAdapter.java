/*
 * Shows printed Stock items as numbered rows of twelve text views and marks one selected row.
 * getView builds or reuses a row, fills a ViewHolder from the layout given to the constructor, and
 * writes a one-based sequence number and the item's fields. It then colors the row from
 * selectPostion, so the highlight only moves when rows are bound again after that field changes.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Stock;

import java.util.List;

public class WarehouseStockPrintedAdapter extends ArrayAdapter<Stock>  {
	private int mResourceId;
	private Context context;
	
	/**
	 * One-based number of the highlighted row; the default 0 matches no row, since position+1 is
	 * at least 1.
	 */
	public int selectPostion = 0;

	public WarehouseStockPrintedAdapter(Context context, int textViewResourceId,
			List<Stock> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	/**
	 * Caches a row's text views so they are found by id once per holder rather than on every bind.
	 */
	public final class ViewHolder {
		public TextView field_seqno;
		public TextView field_barcode;
		public TextView field_uid;
		public TextView field_number;
		public TextView field_brand;
		public TextView field_model;
		public TextView field_specs;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_indate;
		public TextView field_goodscode;
		public TextView field_pid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Stock user = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// New row: inflate the constructor's layout without a parent, then resolve each text
			// view.
			convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
			holder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			holder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
			holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
			holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
			holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
			holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			holder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
			holder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			holder.field_pid = (TextView) convertView.findViewById(R.id.field_pid);

		} else {
			// Recycled row: the tag is read as the holder, and if none is stored the twelve views
			// are looked up again on this row.
			holder = (ViewHolder) convertView.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
				holder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				holder.field_uid = (TextView) convertView.findViewById(R.id.field_uid);
				holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
				holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
				holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
				holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				holder.field_indate = (TextView) convertView.findViewById(R.id.field_indate);
				holder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				holder.field_pid = (TextView) convertView.findViewById(R.id.field_pid);
			}
		}

		// The sequence shows position plus one, so the first item reads "1"; String.valueOf is
		// needed because setText with an int is taken as a string resource id.
		holder.field_seqno.setText(String.valueOf(position+1));
		holder.field_barcode.setText(user.getBarcode());
		holder.field_uid.setText(user.getUid());
		holder.field_number.setText(user.getNumber());
		holder.field_brand.setText(user.getBrand());
		holder.field_specs.setText(user.getSpecs());
		holder.field_model.setText(user.getModel());
		holder.field_figure.setText(user.getFigure());
		holder.field_batch.setText(user.getBatch());
		holder.field_indate.setText(user.getIndate());
		holder.field_goodscode.setText(user.getGoodscode());
		holder.field_pid.setText(user.pid());
		
		// With selectPostion 3 the row at position 2 is light green and all others white; setting
		// both colors keeps a recycled row from keeping an old highlight.
		if (this.selectPostion == (position+1)) {
			convertView.setBackgroundResource(R.color.lightgreen);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

}
