/*
 * Lets the user pick employees, grouped by department, from the local xUtils database, and returns
 * the picks to the caller. The caller's current picks arrive as a comma-separated "strSelected"
 * extra of code-name entries and seed mapSelected, keyed by the code before the first dash.
 * Departments load once; each department's staff is queried when its group is first expanded,
 * except the first group, which is filled during onCreate. Child clicks toggle entries in
 * mapSelected, the adapter redraws checkboxes from that map, and OK returns the whole map as a new
 * comma-separated string.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.model.Employee;
import com.evlevia.hlystaff.util.DBUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ActivityMemberAdd extends Activity implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener {
    public static final String TAG = "ActivityMemberAdd";
    ExpandableListView elv_member;
    List<Map<String, String>> listDept;
    List<List<Map<String, String>>> listStaff;
    SimpleExpandableListAdapter adapter;
    /**
     * Selected employees, keyed by user code, with the full "code-name" text as the value; a
     * second entry with the same code replaces the first.
     */
    Map<String,String> mapSelected = new HashMap<String,String>();
    /**
     * Group positions whose staff query has already run from a group click; only the presence of a
     * key matters, and the value is always empty.
     */
    Map<Integer,String> mapLoaded = new HashMap<Integer,String>();

    DbManager db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_memeber_add);

        String strSelected = this.getIntent().getStringExtra("strSelected");
        // Example: "12-abc,15-def" gives keys "12" and "15", each with its full entry as the
        // value.
        if( strSelected != null && !"".equalsIgnoreCase(strSelected))
            for( String value:strSelected.split(",") )
                mapSelected.put(value.split("-")[0],value);
        initView();
        // The database handle must exist before loadDepts, which queries it straight away.
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

        loadDepts();

        // The adapter is built after loadDepts because it keeps references to listDept and
        // listStaff. loadStaff later replaces inner lists of listStaff by position, and the
        // adapter sees the change through that shared outer list.
        adapter = new SimpleExpandableListAdapter(
                this,
                listDept,
                R.layout.item_member_group,
                new String[] { "dept" },
                new int[] { R.id.field_group },
                listStaff,
                R.layout.item_member_item,
                new String[] { "item_text","item_chk" },
                new int[] { R.id.item_text,R.id.item_chk }) {
            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                     View convertView, ViewGroup parent) {
                // The check state is recomputed from mapSelected on every bind, so recycled row
                // views and earlier picks always show the right box.
                View v = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
                CheckBox chk = (CheckBox) v.findViewById(R.id.item_chk);
                String text = listStaff.get(groupPosition).get(childPosition).get("item_text");
                chk.setChecked(text != null && mapSelected.containsKey(text.split("-")[0]));
                return v;
            }
        };
        elv_member = (ExpandableListView) this.findViewById(R.id.elv_member);
        elv_member.setOnGroupClickListener(this);
        elv_member.setOnChildClickListener(this);
        elv_member.setAdapter(adapter);
        // This runs after setAdapter because loadStaff calls adapter.notifyDataSetChanged. It is
        // skipped when there are no departments, since position 0 would not exist.
        if (!listDept.isEmpty())
            loadStaff(0);
    }



    public void initView()
    {
        //点击取消按钮，返回主界面
        ImageButton btn_cancel = (ImageButton) this.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with the default cancelled result.
                ActivityMemberAdd.this.finish();

            }

        });

        //点击确定按钮，返回所选人员
        ImageButton btn_ok = (ImageButton) this.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                List<String> strings = new ArrayList<>();
                List<Integer> integers = new ArrayList<>();
                String strSelected = "";
                // With nothing selected, the screen stays open and only a toast is shown.
                if( mapSelected.size() <= 0)
                {
                    Toast.makeText(getApplicationContext(),"没有选择数据！",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Set set = mapSelected.entrySet();
                    Iterator it= set.iterator();

                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();

                        // Each value gets a leading comma, and the first comma is cut off below.
                        // Entry order follows HashMap iteration, not the order in which people
                        // were picked.
                        strSelected += ","+(String) entry.getValue();

                    }
                    i.putExtra("strSelected",strSelected.substring(1));
                    ActivityMemberAdd.this.setResult(Activity.RESULT_OK, i);
                    ActivityMemberAdd.this.finish();
                }

            }

        });
    }

    public void loadDepts(){

        // Departments are Employee rows with is_dept equal to 1, sorted by deptname. On a database
        // error the list stays empty or partial, and the error is only logged.
        listDept = new ArrayList<Map<String, String>>();
        try{
            List<Employee> depts = db.selector(Employee.class)
                    .where( "is_dept","=",1)
                    .orderBy( "deptname" )
                    .findAll();
            if( depts != null)
                for (Employee dept : depts){
                    Map<String,String> map = new HashMap<String,String>();
                    map.put("dept",dept.getDeptname());
                    listDept.add(map);
                }
        }
        catch(DbException e){
            Log.e(TAG, "数据库错误：");
            Log.e(TAG, Log.getStackTraceString(e));
        }
        // One empty child list per department keeps listStaff index-aligned with listDept, which
        // both the adapter and loadStaff rely on.
        listStaff = new ArrayList<List<Map<String, String>>>();
        for(int i=0;i<listDept.size();i++) {
            List<Map<String, String>> listChild = new ArrayList<Map<String, String>>();
            listStaff.add(listChild);
        }
    }

    public void loadStaff(int groupPosition){
        String deptname = listDept.get(groupPosition).get("dept");
        try{
            // Staff rows have is_dept 0 and are matched to the group by department name, not by
            // id.
            List<Employee> staffs = db.selector(Employee.class)
                    .where( "is_dept","=",0)
                    .and( "deptname","=",deptname )
                    .orderBy( "username" )
                    .findAll();
            if( staffs != null) {
                List<Map<String, String>> listStaffOfDepts = new ArrayList<Map<String, String>>();
                for (Employee staff : staffs) {
                    Map<String,String> map = new HashMap<String,String>();
                    // Row text has the form "usercode-username", the same form as the incoming
                    // selection string, so splitting on "-" yields the map key.
                    map.put("item_text",""+staff.getUsercode()+"-"+staff.getUsername());
                    listStaffOfDepts.add(map);
                }
                // A null query result leaves the group's current list in place.
                listStaff.set(groupPosition,listStaffOfDepts);
            }
        }
        catch(DbException e){
            Log.e(TAG, "数据库错误：");
            Log.e(TAG, Log.getStackTraceString(e));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onGroupClick(
            ExpandableListView parent, View v, int groupPosition, long id) {
        // 首次展开时加载该部门的人员
        if( ! parent.isGroupExpanded(groupPosition) && mapLoaded.get(groupPosition)==null ) {
            mapLoaded.put(groupPosition,"");
            loadStaff(groupPosition);
        }



        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {


        CheckBox checkBox=(CheckBox) v.findViewById(R.id.item_chk);
        TextView textView=(TextView) v.findViewById(R.id.item_text);

        // The new state comes from mapSelected rather than from the box's current state, so the
        // view and the map cannot drift apart. Returning false keeps the default click handling.
        checkBox.setChecked(!mapSelected.containsKey(textView.getText().toString().split("-")[0]));
        if( checkBox.isChecked())
            mapSelected.put(textView.getText().toString().split("-")[0],textView.getText().toString());
        else
            mapSelected.remove(textView.getText().toString().split("-")[0]);
        return false;
    }


    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;

        }
    };
}
