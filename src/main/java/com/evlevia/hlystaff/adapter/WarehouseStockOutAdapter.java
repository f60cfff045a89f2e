/*
 * Binds each Stock record to a row of thirteen text views and colors the row by how far its
 * stock-out count has gone. ArrayAdapter holds the list. getView inflates the layout given to the
 * constructor or reuses a recycled row, and looks up its views through a ViewHolder. It then
 * copies the Stock fields into those views and picks a background from the number field. The row
 * color depends only on the item being bound.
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
import com.evlevia.hlystaff.util.StringUtils;

import java.util.List;

public class WarehouseStockOutAdapter extends ArrayAdapter<Stock>  {
	/**
	 * Layout resource inflated for each new row; it is the same id the constructor hands to
	 * ArrayAdapter.
	 */
	private int mResourceId;
	private Context context;
	
	public int selectPostion = 0;

	public WarehouseStockOutAdapter(Context context, int textViewResourceId,
			List<Stock> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	/**
	 * Caches a row's text views so each lookup by id is done once per holder; every field maps to
	 * the view whose R.id has the same name.
	 */
	public final class ViewHolder {
		public TextView field_orderno;
		public TextView field_productid;
		public TextView field_depotname;
		public TextView field_part;
		public TextView field_partname;
		public TextView field_brand;
		public TextView field_model;
		public TextView field_specs;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_number;
		public TextView field_loadindex;
		public TextView field_speedlevel;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Stock user = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// New row: inflate the layout with no parent view, then resolve each text view into
			// the holder.
			convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			holder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
			holder.field_productid = (TextView) convertView.findViewById(R.id.field_productid);
			holder.field_depotname = (TextView) convertView.findViewById(R.id.field_depotname);
			holder.field_part = (TextView) convertView.findViewById(R.id.field_part);
			holder.field_partname = (TextView) convertView.findViewById(R.id.field_partname);
			holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
			holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
			holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
			holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
			holder.field_loadindex = (TextView) convertView.findViewById(R.id.field_loadindex);
			holder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);

		} else {
			// Recycled row: its tag is read as the holder, and when the tag holds none the views
			// are looked up again on this row, giving the same holder contents as the branch
			// above.
			holder = (ViewHolder) convertView.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.field_orderno = (TextView) convertView.findViewById(R.id.field_orderno);
				holder.field_productid = (TextView) convertView.findViewById(R.id.field_productid);
				holder.field_depotname = (TextView) convertView.findViewById(R.id.field_depotname);
				holder.field_partname = (TextView) convertView.findViewById(R.id.field_partname);
				holder.field_part = (TextView) convertView.findViewById(R.id.field_part);
				holder.field_brand = (TextView) convertView.findViewById(R.id.field_brand);
				holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
				holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
				holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
				holder.field_loadindex = (TextView) convertView.findViewById(R.id.field_loadindex);
				holder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);
			}
		}

		// Every view is set on each call, so a recycled row never shows values left from the item
		// it displayed before.
		holder.field_orderno.setText(user.getOrderno());
		holder.field_productid.setText(user.getProductid());
		holder.field_depotname.setText(user.getDepotname());
		holder.field_part.setText(user.getPart());
		holder.field_partname.setText(user.getPartname());
		holder.field_brand.setText(user.getBrand());
		holder.field_model.setText(user.getModel());
		holder.field_specs.setText(user.getSpecs());
		holder.field_figure.setText(user.getFigure());
		holder.field_batch.setText(user.getBatch());
		holder.field_number.setText(user.getNumber());
		holder.field_loadindex.setText(user.getLoadindex());
		holder.field_speedlevel.setText(user.getSpeedlevel());
		
		// The number is read as two counts split by a slash: "3/5" gives fsNum 3 and zNum 5, so
		// the row turns red; "5/5" turns light green; "6/5" and a value with no slash stay white.
		if(user.getNumber().contains("/")){
			// Each side of the slash is converted by StringUtils.toInt with 0 as its second
			// argument.
			int fsNum = StringUtils.toInt(user.getNumber().split("/")[0],0);
			int zNum = StringUtils.toInt(user.getNumber().split("/")[1],0);
			//如果次数都相同，代表已全部出库
			if(fsNum  == zNum){
				// The background is set on every path, which clears any color a recycled row
				// carried from its last item.
				convertView.setBackgroundResource(R.color.lightgreen);
			}else if(fsNum < zNum){
				convertView.setBackgroundResource(R.color.red);
			}else{
				convertView.setBackgroundResource(R.color.white);
			}
		}else{
			convertView.setBackgroundResource(R.color.white);
		}
		
		

		return convertView;
	}

}
