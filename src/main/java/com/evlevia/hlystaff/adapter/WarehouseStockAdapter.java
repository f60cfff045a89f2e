/*
 * Shows a list of Stock records, one row per record, in the layout resource supplied at
 * construction. Each row has fourteen TextViews that are filled straight from the record's
 * getters. getView inflates a row when the list has none to recycle, gathers the TextViews into a
 * ViewHolder, binds the record's fields and chooses the background. The public selectPostion picks
 * the highlighted row by a number counted from 1. Callers change it and then refresh the list, so
 * the next getView pass repaints the rows.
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

public class WarehouseStockAdapter extends ArrayAdapter<Stock> {
	private Context context;
	/**
	 * One-based index of the highlighted row; 0 highlights nothing, 5 highlights position 4.
	 */
	public int selectPostion = 0;
	/**
	 * Layout inflated for each row; getView builds rows itself instead of using the ArrayAdapter
	 * default.
	 */
	private int mResourceId;
	public WarehouseStockAdapter(Context context, int textViewResourceId,
			List<Stock> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Stock val = getItem(position);
        ViewHolder holder ;
        // First use of a row slot: inflate the layout and look up all fourteen TextViews.
        if (convertView==null) {
        	holder= new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
			holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
			holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
			holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			holder.field_loadindex = (TextView) convertView.findViewById(R.id.field_loadindex);
			holder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);
			holder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
			holder.field_belongMonth = (TextView) convertView.findViewById(R.id.field_belongMonth);
			holder.field_source = (TextView) convertView.findViewById(R.id.field_source);
			holder.field_sourceOrderNo = (TextView) convertView.findViewById(R.id.field_sourceOrderNo);
			holder.field_pid = (TextView) convertView.findViewById(R.id.field_pid);
			holder.field_other = (TextView) convertView.findViewById(R.id.field_other);
		}else{
			// Recycled row: reuse a holder stored in the view's tag, or rebuild it with the same
			// lookups when the tag is empty.
			holder = (ViewHolder)convertView.getTag();
			if (holder==null) {
				holder = new ViewHolder();
				holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
				holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
				holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
				holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				holder.field_loadindex = (TextView) convertView.findViewById(R.id.field_loadindex);
				holder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);
				holder.field_goodscode = (TextView) convertView.findViewById(R.id.field_goodscode);
				holder.field_belongMonth = (TextView) convertView.findViewById(R.id.field_belongMonth);
				holder.field_source = (TextView) convertView.findViewById(R.id.field_source);
				holder.field_sourceOrderNo = (TextView) convertView.findViewById(R.id.field_sourceOrderNo);
				holder.field_pid = (TextView) convertView.findViewById(R.id.field_pid);
				holder.field_other = (TextView) convertView.findViewById(R.id.field_other);
			}
		}
		 
		// Every field is written on each call, so a recycled row never keeps text from the record
		// it showed before.
		holder.field_number.setText(val.getNumber());
		holder.field_brand.setText(val.getBrand());
		holder.field_specs.setText(val.getSpecs());
		holder.field_model.setText(val.getModel());
		holder.field_figure.setText(val.getFigure());
		holder.field_batch.setText(val.getBatch());
		holder.field_loadindex.setText(val.getLoadindex());
		holder.field_speedlevel.setText(val.getSpeedlevel());
		holder.field_goodscode.setText(val.getGoodscode());
		holder.field_belongMonth.setText(val.getbelongMonth());
		holder.field_source.setText(val.getSource());
		holder.field_sourceOrderNo.setText(val.getsourceOrderNo());
		// The pid TextView is filled from the record's pid() accessor rather than a get-prefixed
		// getter.
		holder.field_pid.setText(val.pid());
		// The field_other view shows the record's belonging department.
		holder.field_other.setText(val.getBelongDepart());
	    // Highlight test uses position+1 because selectPostion counts from 1; the else branch
	    // clears green from recycled rows.
	    if (selectPostion == position+1 ) {
	    	convertView.setBackgroundResource(R.color.lightgreen);	
		}else {
		  	convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	} 
	/**
	 * Per-row cache of the fourteen TextViews that getView fills.
	 */
	public final class ViewHolder {
		public TextView field_number;
		public TextView field_brand;
		public TextView field_specs;
		public TextView field_model;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_loadindex;
		public TextView field_speedlevel;
		public TextView field_goodscode;
		public TextView field_belongMonth;
		public TextView field_source;
		public TextView field_sourceOrderNo;
		public TextView field_pid;
		public TextView field_other;
	}
}
