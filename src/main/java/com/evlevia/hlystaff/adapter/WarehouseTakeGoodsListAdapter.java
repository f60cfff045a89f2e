/*
 * Lists TakeGoodsList entries as rows of eight text views and highlights one row chosen by the
 * public selectPostion. getView reuses or inflates a row, resolves its views into a ViewHolder,
 * and writes the item's fields. Load index and speed level are combined into one view, and the
 * background is set last.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.TakeGoodsList;

import java.util.List;

public class WarehouseTakeGoodsListAdapter extends ArrayAdapter<TakeGoodsList>  {
	private int mResourceId;
	private Context context;
	
	/**
	 * One-based number of the highlighted row; 0, the default, highlights nothing.
	 */
	public int selectPostion = 0;

	public WarehouseTakeGoodsListAdapter(Context context, int textViewResourceId,
			List<TakeGoodsList> objects) {
		super(context, textViewResourceId, objects);
		this.mResourceId = textViewResourceId;
	}

	public final class ViewHolder {
		public TextView field_typename;
		public TextView field_specs;
		public TextView field_model;
		public TextView field_figure;
		public TextView field_batch;
		public TextView field_speedlevel;
		public TextView field_born;
		public TextView field_piece;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TakeGoodsList user = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// New row: inflate the constructor's layout with no parent and resolve its eight text
			// views.
			convertView = LayoutInflater.from(getContext()).inflate(mResourceId, null);
			holder.field_typename = (TextView) convertView.findViewById(R.id.field_typename);
			holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
			holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
			holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
			holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
			holder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);
			holder.field_born = (TextView) convertView.findViewById(R.id.field_born);
			holder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);

		} else {
			// Recycled row: the tag is read as the holder, and when it is empty the views are
			// found again on this row.
			holder = (ViewHolder) convertView.getTag();
			if (holder == null) {
				holder = new ViewHolder();
				holder.field_typename = (TextView) convertView.findViewById(R.id.field_typename);
				holder.field_specs = (TextView) convertView.findViewById(R.id.field_specs);
				holder.field_model = (TextView) convertView.findViewById(R.id.field_model);
				holder.field_figure = (TextView) convertView.findViewById(R.id.field_figure);
				holder.field_batch = (TextView) convertView.findViewById(R.id.field_batch);
				holder.field_speedlevel = (TextView) convertView.findViewById(R.id.field_speedlevel);
				holder.field_born = (TextView) convertView.findViewById(R.id.field_born);
				holder.field_piece = (TextView) convertView.findViewById(R.id.field_piece);

			}
		}

		holder.field_typename.setText(user.getTypeName());
		holder.field_specs.setText(user.getSpecs());
		holder.field_figure.setText(user.getFigure());
		holder.field_model.setText(user.getModel());
		holder.field_batch.setText(user.getBatch());
		// Load index and speed level share one view as "loadIndex/speedLevel", so 91 and "V" give
		// "91/V".
		holder.field_speedlevel.setText(String.valueOf(user.getLoadIndex()) + "/" + user.getSpeedLevel());
		holder.field_born.setText(user.getBorn());
		// The piece count is turned into a String first, since an int passed to setText is read as
		// a resource id.
		holder.field_piece.setText(String.valueOf(user.getPiece()));
		
		// selectPostion 1 turns the row at position 0 light green; every other row is reset to
		// white, so recycled rows lose an earlier highlight.
		if (this.selectPostion == (position+1)) {
			convertView.setBackgroundResource(R.color.lightgreen);
		}else{
			convertView.setBackgroundResource(R.color.white);
		}

		return convertView;
	}

}
