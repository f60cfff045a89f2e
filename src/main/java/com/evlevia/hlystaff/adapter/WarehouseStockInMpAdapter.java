/*
 * Lists StockIn_Mapai entries, one row each, in the layout resource given to the constructor. Each
 * row shows a sequence number, batch, container code, tag code, QR text and a combined info line.
 * getView inflates a row only when none is recycled, collects the six TextViews into a ViewHolder
 * and binds the entry at that position. It then colours the row light green if its 1-based number
 * equals the public selectPostion, and white otherwise.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.StockIn_Mapai;

import java.util.List;

public class WarehouseStockInMpAdapter extends ArrayAdapter<StockIn_Mapai> {
	private Context context;
	/**
	 * Highlighted row number counted from 1, the same numbering as field_seqno; 0 selects nothing.
	 */
	public int selectPostion = 0;
	private int mResourceId;
	public WarehouseStockInMpAdapter(Context context, int textViewResourceId,
			List<StockIn_Mapai> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockIn_Mapai val = getItem(position);
		ViewHolder holder;
		// Fresh row: inflate the layout and look up the six TextViews.
		if (convertView==null) {
			 holder = new ViewHolder();
			 convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			 holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
			 holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			 holder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
			 holder.field_tagcode = (TextView) convertView.findViewById(R.id.field_tagcode);
			 holder.field_qrtext = (TextView) convertView.findViewById(R.id.field_qrtext);
			 holder.field_info = (TextView) convertView.findViewById(R.id.field_info);
		}else {
			// Recycled row: reuse the tagged holder, or redo the lookups when the tag holds none.
			holder = (ViewHolder) convertView.getTag();
			if (holder==null) {
				holder = new ViewHolder();
				holder.field_seqno = (TextView) convertView.findViewById(R.id.field_seqno);
				holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				holder.field_containercode = (TextView) convertView.findViewById(R.id.field_containercode);
				holder.field_tagcode = (TextView) convertView.findViewById(R.id.field_tagcode);
				holder.field_qrtext = (TextView) convertView.findViewById(R.id.field_qrtext);
				holder.field_info = (TextView) convertView.findViewById(R.id.field_info);
			}
		}
		// Shown number is position+1, so position 0 displays 1.
		holder.field_seqno.setText(String.valueOf(position+1));
		holder.field_batch.setText(val.getBatch());
		holder.field_containercode.setText(val.getContainerCode());
		holder.field_tagcode.setText(val.getTagCode());
		holder.field_qrtext.setText(val.getQrText());
		// Product name, source and user ID joined by slashes, then an origin label: born 0 gives
		// 国产, any other value gives 进口; e.g. born 1 ends the text with "/进口".
		String info = val.getProductName()+"/" + val.getSource() + "/"+val.getUserID()+"/" + (val.getBorn() == 0 ? "国产" : "进口"); 
		holder.field_info.setText(info);
		// Set on every call because rows are recycled; without the white branch a reused selected
		// row would stay green.
		if (selectPostion == position+1 ) {
			convertView.setBackgroundResource(R.color.lightgreen);	
		}else {
			convertView.setBackgroundResource(R.color.white);
		}
		return convertView;
	}
	 
	/**
	 * Caches the six TextViews of one row.
	 */
	public final class ViewHolder {
		public TextView field_seqno;
		public TextView field_batch;
		public TextView field_containercode;
		public TextView field_tagcode;
		public TextView field_qrtext;
		public TextView field_info;
	}
}
