/*
 * Binds a list of maps, one map per row, to Bluetooth device rows. getView reuses a recycled row
 * when one is given, otherwise it inflates item_scale_list, then fills the icon, name and address
 * from the row's map. It then attaches a new click listener to the row button that captures that
 * map. A click stores the map's "info" value as a string setting and shows a toast with its
 * "titel".
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.List;
import java.util.Map;

/**
 * Rows of Bluetooth devices for the scale setting: icon ("img"), name ("titel") and address
 * ("info"). A row's button makes that device the scale (SHARE_SCALE_ADDRESS).
 */
public class ScaleAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept as is, not copied; a null list shows as zero rows.
     */
    private List<Map<String, Object>> mList;

    public ScaleAdapter(Context context, List<Map<String, Object>> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and every field plus the button listener is set again below,
        // so no data from an earlier row remains.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_scale_list, null);
        }
        final Map<String, Object> item = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.ivOperationItem)).setImageResource((Integer) item.get("img"));
        ((TextView) convertView.findViewById(R.id.tvOperationItem)).setText((String) item.get("titel"));
        ((TextView) convertView.findViewById(R.id.tvInfo)).setText((String) item.get("info"));
        // The "img" entry must hold an Integer resource id and the other two entries must hold
        // Strings, or the casts above throw.
        Button btTestConnect = (Button) convertView.findViewById(R.id.btTestConnect);
        // The listener is replaced on each bind, so a recycled row's button acts on its current
        // map and not on the row it showed before.
        btTestConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is the row's "info" entry, saved as a string.
                SPUtil.saveConfig(context, "SHARE_SCALE_ADDRESS", item.get("info"), SPUtil.STRING_TYPE, true);
                Toast.makeText(context, "电子秤：" + item.get("titel"), Toast.LENGTH_SHORT).show();
            }
        });
        return convertView;
    }
}
