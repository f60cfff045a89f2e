/*
 * Builds the list once from the caller's entries; a tap looks the entry up by position, reports it
 * with the current viewId and closes the popup. viewId is read at tap time, so it can be set or
 * changed after construction.
 */
package com.evlevia.hlystaff.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.adapter.DictChoseAdapter;
import com.evlevia.hlystaff.model.Dict;

import java.util.List;

/**
 * A drop-down list of dictionary entries. A tap reports (viewId, code, name) to the listener and
 * closes the popup.
 */
public class DictChosePopWindow extends PopupWindow {

    // the id of the view this popup fills, handed back to the listener
    public int viewId;

    /**
     * Null until setItemListener is called; a tap then only closes the popup.
     */
    private DictChoseAdapter.IOnItemSelectListener itemListener;

    public DictChosePopWindow(Context context, final List<Dict> list) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_chose_dict, null);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(new DictChoseAdapter(context, R.layout.item_chose_dict, list));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The adapter shows this same list, so position indexes it directly.
                Dict dict = list.get(position);
                if (itemListener != null) {
                    itemListener.onItemClick(viewId, dict.getCode(), dict.getName());
                }
                dismiss();
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with outside touch and a background lets back or a touch outside the list
        // dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setItemListener(DictChoseAdapter.IOnItemSelectListener listener) {
        this.itemListener = listener;
    }
}
