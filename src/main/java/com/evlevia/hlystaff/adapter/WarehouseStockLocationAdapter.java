/*
 * Lists StoreLocation records, one row each, in the layout resource passed to the constructor.
 * Each row shows container name, container type, maximum pieces, maximum volume, pieces inside and
 * a remark. getView inflates a row only when the list offers no view to reuse, stores the six
 * TextViews in a ViewHolder and copies the record's values into them. The public selectPostion,
 * counted from 1, picks the one row painted light green, and all others are painted white.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.StoreLocation;

import java.util.List;

public class WarehouseStockLocationAdapter extends ArrayAdapter<StoreLocation> {
	private Context context;
	/**
	 * One-based number of the highlighted location row; 0 leaves all rows white, 2 marks position
	 * 1.
	 */
	public int selectPostion = 0;
	/**
	 * Row layout that getView inflates for each new row.
	 */
	private int mResourceId;
	
	public WarehouseStockLocationAdapter(Context context, int textViewResourceId,
			List<StoreLocation> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreLocation val = getItem(position);
        ViewHolder holder ;
        // Nothing to recycle: inflate the layout and find the six TextViews.
        if (convertView==null) {
        	holder= new ViewHolder();
			convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			holder.field_containername = (TextView) convertView.findViewById(R.id.field_containername);
			holder.field_containertype = (TextView) convertView.findViewById(R.id.field_containertype);
			holder.field_maxpiece = (TextView) convertView.findViewById(R.id.field_maxpiece);
			holder.field_maxvolume = (TextView) convertView.findViewById(R.id.field_maxvolume);
			holder.field_inpiece = (TextView) convertView.findViewById(R.id.field_inpiece);
			holder.field_remark = (TextView) convertView.findViewById(R.id.field_remark);
		}else{
			// Reused view: read the holder from its tag; if absent, the lookups run again on that
			// view.
			holder = (ViewHolder)convertView.getTag();
			if (holder==null) {
				holder = new ViewHolder();
				holder.field_containername = (TextView) convertView.findViewById(R.id.field_containername);
				holder.field_containertype = (TextView) convertView.findViewById(R.id.field_containertype);
				holder.field_maxpiece = (TextView) convertView.findViewById(R.id.field_maxpiece);
				holder.field_maxvolume = (TextView) convertView.findViewById(R.id.field_maxvolume);
				holder.field_inpiece = (TextView) convertView.findViewById(R.id.field_inpiece);
				holder.field_remark = (TextView) convertView.findViewById(R.id.field_remark);
			}
		}
		// All six values are rewritten on every call so recycled rows show only the current
		// record.
		holder.field_containername.setText(val.getContainername());
		holder.field_containertype.setText(val.getContainerType());
		holder.field_maxpiece.setText(val.getMaxPiece());
		holder.field_maxvolume.setText(val.getMaxVolume());
		holder.field_inpiece.setText(val.getInPiece());
		holder.field_remark.setText(val.getRemark());
 
	    // Compares against position+1 because selectPostion counts from 1; the white branch clears
	    // the highlight left on recycled rows.
	    if (selectPostion == position+1 ) {
	    	convertView.setBackgroundResource(R.color.lightgreen);	
		}else {
		  	convertView.setBackgroundResource(R.color.white);
		}
 		
		return convertView;
	} 
	/**
	 * Holds one row's six TextViews between getView calls.
	 */
	public final class ViewHolder {
		public TextView field_containername;
		public TextView field_containertype;
		public TextView field_maxpiece;
		public TextView field_maxvolume;
		public TextView field_inpiece;
		public TextView field_remark;
	}
}
