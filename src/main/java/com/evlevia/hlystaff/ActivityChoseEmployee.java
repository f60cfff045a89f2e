/*
 * Shows every Employee row from the local xUtils database in a multi-select list and returns the
 * chosen employees' codes and names to the caller. onCreate opens the database, builds the adapter
 * over the shared listData and wires the views. It then starts a background thread that reads all
 * rows sorted by department and user code. The rows reach the UI thread as message 888 to
 * myHandler, which appends them and resets the adapter's selection map. Tapping a department row
 * copies its checked state to later rows of that department, and OK turns the selection map into
 * two parallel result lists.
 */
package com.evlevia.hlystaff;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.evlevia.hlystaff.adapter.ChoseEmployeeAdapter;
import com.evlevia.hlystaff.model.Employee;
import com.evlevia.hlystaff.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ActivityChoseEmployee extends AppCompatActivity {
    protected static final String TAG = "ActivityChoseEmployee";
    public ChoseEmployeeAdapter adapter;
    DbManager db;
    public EditText field_keywords;
    public ListView lv_employee;
    /**
     * Backs the adapter directly; index i here matches key i in adapter.isSelected, which both the
     * OK button and row clicks rely on.
     */
    public List<Employee> listData = new ArrayList<>();
    public List<Employee> ListDataSelected=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_employee);
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        // Built before initView because initView attaches it to the list view.
        adapter = new ChoseEmployeeAdapter(getApplicationContext(), 0, listData);
        initView();
        // The query runs off the main thread; results reach the list only through myHandler.
        new Thread(runnable_loadData).start();
    }

    Runnable runnable_loadData = new Runnable() {
        @Override
        public void run() {
            try {
                listData.clear();
                // Sent with no payload so the handler resets the selection map to the now-empty
                // list and refreshes the view before the new rows arrive.
                myHandler.sendEmptyMessage(888);

                // totalCount is used as the end index, so loadData takes the whole sorted list;
                // for example, 40 rows gives subList(0, 40).
                int totalCount = db.selector(Employee.class).orderBy("deptname,usercode").findAll().size();
                Log.i(TAG, "totalCount=" + totalCount);
                loadData(field_keywords.getText().toString(), 0, totalCount);
            } catch (DbException e) {
                Log.e(TAG, "数据库错误：");
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    };

    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888:
                    if (msg.obj != null) {
                        // Only messages carrying a list append rows; the empty message sent by the
                        // loader skips this.
                        listData.addAll((List<Employee>) msg.obj);
                    }
                    // Every message rebuilds the selection map to the current size, so earlier
                    // ticks are dropped.
                    adapter.resetSelected(listData.size());
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    public void initView() {
        //关闭函数
        ImageButton btn_cancel = (ImageButton) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //查找框
        field_keywords = (EditText) findViewById(R.id.field_keywords);
        field_keywords.setText("");
        field_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //OK
        ImageButton btn_ok = (ImageButton) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                ArrayList<String> codes =new ArrayList<>();
                ArrayList<String> names =new ArrayList<>();
                Map<Integer, Boolean> selectedmap=adapter.isSelected;

                // Walks keys 0..size-1 of the selection map, which line up with listData
                // positions; department rows are skipped, and codes and names are added together
                // so they stay index-aligned for the caller.
                int listSize=selectedmap.size();
                for(int i=0;i<listSize;i++)
                {
                    boolean selected=selectedmap.get(i);
                    if(selected && !listData.get(i).isDept())
                    {
                        codes.add(listData.get(i).getUsercode());
                        names.add(listData.get(i).getUsername());
                    }
                }

                intent.putStringArrayListExtra("codes",codes);
                intent.putStringArrayListExtra("names",names);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        //员工列表
        lv_employee = (ListView) findViewById(R.id.lv_employee);
        lv_employee.setAdapter(adapter);
        lv_employee.setItemsCanFocus(true);
        lv_employee.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv_employee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter stores its ViewHolder as the row's tag, giving direct access to that
                // row's checkbox.
                ChoseEmployeeAdapter.ViewHolder holder = (ChoseEmployeeAdapter.ViewHolder) view.getTag();
                holder.chk_employee.toggle();
                adapter.isSelected.put(position, holder.chk_employee.isChecked());
                boolean isChecked=holder.chk_employee.isChecked();
                // For a department row, every row after the tapped one whose department name
                // matches, ignoring case, takes the same checked state; for example, ticking the
                // row at position 3 for Sales sets each later Sales row.
                if(holder.isDept)
                {
                    String deptname=listData.get(position).getDeptname();
                    for(int i=position+1;i<listData.size();i++)
                    {
                        if(deptname.equalsIgnoreCase(listData.get(i).getDeptname()))
                        {
                            adapter.isSelected.put(i, isChecked);
                        }
                    }
                    // Refresh is needed only here, because other rows' checkboxes changed; an
                    // employee row's own checkbox was already toggled in place.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void loadData(String keywords, int offset, int limit) {
        try {
            // Rereads and re-sorts the whole table, then slices from offset up to limit; limit
            // must not exceed the row count, or subList throws.
            List<Employee> data = db.selector(Employee.class).orderBy("deptname,usercode").findAll().subList(offset, limit);
            myHandler.obtainMessage(888, data).sendToTarget();
        } catch (DbException e) {
            Log.e(TAG, "数据库错误：");
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }
}
