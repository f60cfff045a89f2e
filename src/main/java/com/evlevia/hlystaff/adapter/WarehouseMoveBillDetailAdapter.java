/*
 * Binds each MoveBillDetail in the list to one row inflated from the layout resource given to the
 * constructor, and fills six text fields from that item's getters. The list view calls getView for
 * each visible row. A new row is inflated only when no view is passed in for reuse, and its
 * TextViews are gathered in a ViewHolder. Callers set the public selectPostion to a 1-based row
 * number to paint that row light green and then refresh the list so getView runs again. Every
 * other row is painted white.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.MoveBillDetail;

import java.util.List;

public class WarehouseMoveBillDetailAdapter extends ArrayAdapter<MoveBillDetail> {
	private Context context;
	/**
	 * One-based number of the highlighted row, so the default 0 matches no row; for example 3
	 * highlights the item at position 2.
	 */
	public int selectPostion = 0;
	/**
	 * Row layout that getView inflates itself instead of using the default ArrayAdapter row view.
	 */
	private int mResourceId;
	public WarehouseMoveBillDetailAdapter(Context context,int textViewResourceId,List<MoveBillDetail> objects){
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoveBillDetail val = getItem(position);
		ViewHolder holder;
		// No view to recycle, so a fresh row is inflated and its six TextViews are looked up once.
		if (convertView==null) {
			 holder = new ViewHolder();
			 convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			 holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
			 holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
			 holder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			 holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			 holder.field_productid = (TextView) convertView.findViewById(R.id.field_productid);
			 holder.field_otherinfo = (TextView) convertView.findViewById(R.id.field_otherinfo);
		}else {
			// A recycled row may carry its holder in its tag; when it does not, the same lookups
			// are repeated on the reused view.
			holder = (ViewHolder) convertView.getTag();
			if (holder==null) {
				holder = new ViewHolder();
				holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
				holder.field_number = (TextView) convertView.findViewById(R.id.field_number);
				holder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				holder.field_productid = (TextView) convertView.findViewById(R.id.field_productid);
				holder.field_otherinfo = (TextView) convertView.findViewById(R.id.field_otherinfo);
			}
		}
		holder.field_specs.setText(val.getSpecs());
		// Shows the scanned count against the total pieces; scan number 3 with piece 10 gives
		// "3/10".
		holder.field_number.setText(String.valueOf(val.getScanNum())+"/"+ String.valueOf(val.getPiece()));
		holder.field_containercode.setText(val.getContainerCode());
		holder.field_batch.setText(val.getBatch());
		holder.field_productid.setText(String.valueOf(val.getProductID()));
		// Figure, load index and speed level are joined by single spaces; a null value among them
		// appears as the word null.
		holder.field_otherinfo.setText(val.getFigure()+" " +val.getLoadIndex()+" "+val.getSpeedLevel());
		// Both branches set the background because recycled rows keep their last colour; without
		// the white branch a reused highlighted row would stay green.
		if (selectPostion == position+1 ) {
			convertView.setBackgroundResource(R.color.lightgreen);	
		}else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}
	 
	/**
	 * Caches one row's TextViews so the binding code can reach them by field instead of searching
	 * the view tree.
	 */
	public final class ViewHolder {
		public TextView field_specs;
		public TextView field_number;
		public TextView field_containercode;
		public TextView field_batch;
		public TextView field_productid;
		public TextView field_otherinfo;
	}
}
