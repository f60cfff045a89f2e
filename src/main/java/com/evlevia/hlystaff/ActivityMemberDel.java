/*
 * Shows the caller's current selection, passed as a comma-separated "strSelected" extra, as a list
 * of checkable rows, and returns the entries left unchecked. Each row is a map holding its text
 * and a Boolean check flag. Taps flip the flag, and OK rebuilds the string from the unchecked
 * rows, so checking a row means removing that person.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityMemberDel extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView listView;
    List<Map<String,Object>> listData = new ArrayList<>();
    SimpleAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_member_del);

        String strSelected = this.getIntent().getStringExtra("strSelected");

        if( strSelected != null && !"".equalsIgnoreCase(strSelected))
            for( String selected:strSelected.split(",") ) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("item_text",selected);
                // SimpleAdapter binds a Boolean to a checkable view through setChecked. This flag,
                // not the view, therefore decides each row's state when rows are recycled.
                map.put("item_chk",false);
                listData.add(map);
            }
        initView();




        adapter = new SimpleAdapter(this,listData,R.layout.item_member_item,
                new String[]{"item_text","item_chk"},new int[]{R.id.item_text,R.id.item_chk});



        listView = (ListView) this.findViewById(R.id.listView);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

    }
    public void initView()
    {
        //点击取消按钮，返回主界面
        ImageButton btn_cancel = (ImageButton) this.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing without setResult leaves the caller's list unchanged.
                ActivityMemberDel.this.finish();

            }

        });

        //点击确定按钮，返回未勾选的人员
        ImageButton btn_ok = (ImageButton) this.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                String strSelected = "";
                for (Map<String,Object> map:listData) {
                    // Example: for "1-a,2-b,3-c" with 2-b checked, the result is "1-a,3-c". If
                    // every row is checked, the result is an empty string, and the length guard
                    // below skips substring.
                    if( !(Boolean) map.get("item_chk") )
                        strSelected += ","+map.get("item_text").toString();
                }
                i.putExtra("strSelected",strSelected.length() > 0 ? strSelected.substring(1) : "");

                ActivityMemberDel.this.setResult(Activity.RESULT_OK, i);
                ActivityMemberDel.this.finish();

            }

        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox=(CheckBox) view.findViewById(R.id.item_chk);

        checkBox.toggle();

        // position indexes listData directly, because this list has no header rows.
        listData.get(position).put("item_chk",checkBox.isChecked());
    }
}
