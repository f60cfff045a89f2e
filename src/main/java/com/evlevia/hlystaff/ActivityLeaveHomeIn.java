/*
 * Shows the inbound menu as a grid in which each cell names an activity class, and tapping a cell
 * starts that activity by class name. menu() builds one map per cell, and SimpleAdapter binds each
 * map's values to the cell's views through the paired str and intager arrays. The click handler
 * then reads those values back from the tapped cell's views, so the activity to launch travels
 * only through the hidden class text.
 */
package com.evlevia.hlystaff;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 进港相关主页面: the inbound twin of ActivityLeaveHomeOut
public class ActivityLeaveHomeIn extends AppCompatActivity {
    /**
     * Map keys, paired by position with the view ids in intager: str[i] is bound to intager[i], so
     * both arrays must keep the same order and length.
     */
    private String[] str = {"img_item", "txt_item_text", "txt_item_code", "txt_item_class"};
    private int[] intager = {R.id.img_item, R.id.txt_item_text, R.id.txt_item_code, R.id.txt_item_class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_home_in);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView gridview = (GridView) findViewById(R.id.gridView1);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tvItemClass = (TextView) view.findViewById(R.id.txt_item_class);
                Intent intent = new Intent();
                // The class name comes from the cell's txt_item_class text, so a wrong name in
                // menu() only shows up here, when startActivity cannot resolve the class.
                intent.setClassName(ActivityLeaveHomeIn.this, tvItemClass.getText().toString());
                // The launched screen gets the cell's code and label; for each of the three
                // entries both are the same string.
                intent.putExtra("txt_item_code", ((TextView) view.findViewById(R.id.txt_item_code)).getText().toString());
                intent.putExtra("txt_item_text", ((TextView) view.findViewById(R.id.txt_item_text)).getText().toString());
                startActivity(intent);
            }
        });
        gridview.setAdapter(new SimpleAdapter(this, menu(), R.layout.item_home_menu, str, intager));
    }

    /**
     * 进港扫描 (scan against inbound lists chosen in ActivityLeaveInScanRead), 到达 (ActivityLeaveScan,
     * whose title is also the scan's ctype), 点数扫描 (ActivityLeaveInCountScan).
     */
    private List<Map<String, Object>> menu() {
        String[][] items = {
                {"进港扫描", "进港扫描", "com.evlevia.hlystaff.ActivityLeaveInScan"},
                {"到达", "到达", "com.evlevia.hlystaff.ActivityLeaveScan"},
                {"点数扫描", "点数扫描", "com.evlevia.hlystaff.ActivityLeaveInCountScan"},
        };
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (String[] item : items) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("img_item", R.mipmap.ic_printer);
            map.put("txt_item_code", item[0]);
            map.put("txt_item_text", item[1]);
            map.put("txt_item_class", item[2]);
            list.add(map);
        }
        return list;
    }
}
