/*
 * Lists Dict entries in rows that hold a single TextView. Each row shows the entry's name, and the
 * entry's code is stored as that TextView's tag, so a click on the view can get the code back
 * without the list.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Dict;

import java.util.List;

public class DictChoseAdapter extends ArrayAdapter<Dict> {

    private LayoutInflater mInflater;

    public DictChoseAdapter(Context context, int resource, List<Dict> objects) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(getContext());
    }

    /**
     * Callback shape for picking an entry, carrying the row position together with the entry's
     * code and name.
     */
    public interface IOnItemSelectListener {
        public void onItemClick(int pos, String code, String name);
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final Dict item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_chose_dict, null);
            viewHolder = new ViewHolder();
            viewHolder.field_dict = (TextView) convertView.findViewById(R.id.field_dict);

            // The holder is attached only when a view is first inflated, and recycled views reuse
            // it.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();    //重新获取ViewHolder
            if (viewHolder == null) {
                viewHolder = new ViewHolder();
                viewHolder.field_dict = (TextView) convertView.findViewById(R.id.field_dict);

            }
        }
        viewHolder.field_dict.setText(item.getName());
        // The code can be read back with getTag on this TextView, for example inside a click
        // listener on it.
        viewHolder.field_dict.setTag(item.getCode());
        return convertView;
    }

    static class ViewHolder {

        public TextView field_dict;
    }

}
