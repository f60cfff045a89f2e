/*
 * Shows employees and department headings in one list, with a checkbox on each row whose state is
 * kept in a map keyed by position. The constructor fills the map with false for every index of the
 * starting list, resetSelected replaces it, and getView reads it to set each checkbox. A
 * department row shows only the department name, while an employee row shows the employee's code
 * and name.
 */
package com.evlevia.hlystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlevia.hlystaff.R;
import com.evlevia.hlystaff.model.Employee;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseEmployeeAdapter extends ArrayAdapter<Employee> {
    private LayoutInflater mInflater;

    private Context context;
    private int mResourceId;

    /**
     * Checked state by row position. getView unboxes the value for every position it shows, so
     * each shown position needs an entry or a NullPointerException follows.
     */
    public Map<Integer, Boolean> isSelected;


    public ChoseEmployeeAdapter(Context context, int resource, List<Employee> objects) {
        super(context, resource, objects);
        mResourceId = resource;
        mInflater = LayoutInflater.from(getContext());

        isSelected = new HashMap<Integer, Boolean>();

        if (objects != null) {

            // 默认设置为未选中
            for (int i = 0; i < objects.size(); i++) {
                isSelected.put(i, false);
            }
        }
    }


    /**
     * Replaces the map with a new one holding false for indexes 0 to length-1; a length of zero or
     * less leaves it empty. Pass the list's new size whenever rows are added or removed, so every
     * position keeps an entry.
     */
    public void resetSelected(int length) {
        isSelected = new HashMap<Integer, Boolean>();

        if (length > 0) {

            // 默认设置为未选中
            for (int i = 0; i < length; i++) {
                isSelected.put(i, false);
            }
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final Employee item = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();    //创建一个viewHolder对象
            convertView = mInflater.inflate(R.layout.item_chose_employee, null);
            viewHolder.field_tag = (TextView) convertView.findViewById(R.id.field_tag);
            viewHolder.field_item = (TextView) convertView.findViewById(R.id.field_item);
            viewHolder.chk_employee = (CheckBox) convertView.findViewById(R.id.chk_employee);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new ViewHolder();    //创建一个viewHolder对象
                viewHolder.field_tag = (TextView) convertView.findViewById(R.id.field_tag);
                viewHolder.field_item = (TextView) convertView.findViewById(R.id.field_item);
                viewHolder.chk_employee = (CheckBox) convertView.findViewById(R.id.chk_employee);
            }
        }

        // The checkbox state follows the position rather than the employee, so reordering items
        // keeps the checks where they were.
        viewHolder.chk_employee.setChecked(isSelected.get(position));
        // Code and name are joined by a dash: code "E01" and name "abc" show as "E01-abc".
        viewHolder.field_item.setText(item.getUsercode() + "-" + item.getUsername());
        viewHolder.field_tag.setText(item.getDeptname());

        // The item's data is copied into the holder, which is set as the row's tag, so code
        // holding the row view can read it without going back to the list.
        viewHolder.isDept = item.isDept();
        viewHolder.field_deptname = item.getDeptname();
        viewHolder.field_usercode = item.getUsercode();
        viewHolder.field_username = item.getUsername();

        // Only one of the two text views is visible, chosen by whether the item is a department.
        if (item.isDept()) {
            viewHolder.field_tag.setVisibility(View.VISIBLE);
            viewHolder.field_item.setVisibility(View.GONE);
        } else {
            viewHolder.field_tag.setVisibility(View.GONE);
            viewHolder.field_item.setVisibility(View.VISIBLE);
        }
        // The tag is set on every bind, so the holder built in either branch is found on the next
        // reuse.
        convertView.setTag(viewHolder);


        return convertView;
    }


    public final class ViewHolder {
        /**
         * 标记位，判断是否是部门
         */
        public boolean isDept = false;
        public TextView field_item, field_tag;

        public CheckBox chk_employee;

        public String field_deptname;
        public String field_usercode;
        public String field_username;


    }


}
