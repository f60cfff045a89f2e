/*
 * Builds inbound stock rows from Stock records using the layout resource given to the constructor.
 * Each row shows a 1-based sequence number followed by barcode, brand, specs, model, figure,
 * batch, depot name and part name. getView inflates a row only when no recycled view is supplied
 * and keeps its nine TextViews in a ViewHolder. It binds the record at the requested position and
 * paints the row light green when that row's sequence number equals the public selectPostion, or
 * white otherwise.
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

public class WarehouseStockInAdapter extends ArrayAdapter<Stock>{
	private Context context;
	/**
	 * Sequence number of the highlighted row, matching the number shown in field_seqno; 0 matches
	 * none.
	 */
	public int selectPostion = 0;
	/**
	 * Row layout inflated by getView.
	 */
	private int mResourceId;
	public WarehouseStockInAdapter(Context context, int textViewResourceId,
			List<Stock> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Stock val = getItem(position);
        ViewHolder holder ;
        // No reusable row: inflate one and resolve its nine TextViews.
        if (convertView==null) {
        	holder= new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
			holder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
			holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
			holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
			holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			holder.field_depotname = (TextView) convertView.findViewById(R.id.field_depotname);
			holder.field_partname = (TextView) convertView.findViewById(R.id.field_partname);
		}else{
			// Recycled row: use the holder from the view's tag, or look the views up again if
			// there is none.
			holder = (ViewHolder)convertView.getTag();
			if (holder==null) {
				holder = new ViewHolder();
				holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
				holder.field_barcode = (TextView) convertView.findViewById(R.id.field_barcode);
				holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
				holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
				holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				holder.field_depotname = (TextView) convertView.findViewById(R.id.field_depotname);
				holder.field_partname = (TextView) convertView.findViewById(R.id.field_partname);
			}
		}
		 
		// The sequence number is derived from the list position, not from the record, so the first
		// row shows 1; it changes if items are inserted or removed.
		holder.field_seqno.setText(String.valueOf(position+1));
		holder.field_barcode.setText(val.getBarcode());
		holder.field_brand.setText(val.getBrand());
		holder.field_specs.setText(val.getSpecs());
		holder.field_model.setText(val.getModel());
		holder.field_figure.setText(val.getFigure());
		holder.field_batch.setText(val.getBatch());
		holder.field_depotname.setText(val.getDepotname());
		holder.field_partname.setText(val.getPartname());
	    // Since the displayed sequence number is position+1, setting selectPostion to the number a
	    // user sees highlights that row; the white branch resets recycled rows.
	    if (selectPostion == position+1 ) {
	    	convertView.setBackgroundResource(R.color.lightgreen);	
		}else {
		  	convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	} 
	/**
	 * Keeps one row's nine TextViews for binding.
	 */
	public final class ViewHolder {
		public TextView field_seqno;
		public TextView field_barcode;
		public TextView field_brand;
		public TextView field_specs;
		public TextView field_model;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_depotname;
		public TextView field_partname;
	}
}
