/*
 * Lets the user pick employees from a locally stored list and hands back the usercodes and
 * usernames of the picked ones to the calling activity. onCreate opens the xUtils database, binds
 * listData to a ChoseEmployeeAdapter and starts runnable_loadData on a worker thread. The worker
 * queries all Employee rows sorted by deptname then usercode and posts them as message 888 to
 * myHandler, which appends them to listData and resizes the adapter's selection map. Row clicks
 * write into adapter.isSelected, and the OK button reads the same map by position, so the map and
 * listData must stay index-aligned.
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
import android.widget.AbsListView;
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
import org.xutils.db.Selector;
import org.xutils.ex.DbException;
import org.xutils.x;

public class ActivityComplainParticipantsDelete extends AppCompatActivity {

	protected static final String TAG = ActivityChoseEmployee.class
			.getSimpleName();
	public ListView lv_employee;
	public EditText field_keywords;
	public List<Employee> listData = new ArrayList<Employee>();
	public List<Employee> ListDataSelected = new ArrayList<Employee>();
	public ChoseEmployeeAdapter adapter;

	DbManager db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chose_employee);
		db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

		adapter = new ChoseEmployeeAdapter(getApplicationContext(), 0,
				listData);
		initView();

		new Thread(runnable_loadData).start();
	}

	public void initView() {
		ImageButton btn_cancel = (ImageButton) this
				.findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityComplainParticipantsDelete.this.finish();
			}
		});

		field_keywords = (EditText) this.findViewById(R.id.field_keywords);
		field_keywords.setText("");

		field_keywords.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		ImageButton btn_ok = (ImageButton) this.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// 记录选中的员工
				ArrayList<String> codes = new ArrayList<String>();
				ArrayList<String> names = new ArrayList<String>();
				// The map is walked by index 0 to map.size()-1 and each index is paired with the
				// same position in listData, so department header rows are skipped and only
				// employee rows reach the result; e.g. rows 0 (dept Sales, true), 1 and 2 (Sales
				// employees, true) yield two codes and two names.
				Map<Integer, Boolean> map = adapter.isSelected;

				for (int i = 0; i < map.size(); i++) {
					if (map.get(i) && !listData.get(i).isDept()) {
						codes.add(listData.get(i).getUsercode());
						names.add(listData.get(i).getUsername());
					}
				}
				data.putStringArrayListExtra("codes", codes);
				data.putStringArrayListExtra("names", names);

				ActivityComplainParticipantsDelete.this.setResult(RESULT_OK,
						data);
				ActivityComplainParticipantsDelete.this.finish();
			}
		});

		// 接受复选框变化的事件
		lv_employee = (ListView) this.findViewById(R.id.lv_employee);
		lv_employee.setAdapter(adapter);

		lv_employee.setItemsCanFocus(true);
		lv_employee.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		lv_employee.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The checkbox lives in the row's view holder, so it is toggled there first and
				// its new state is copied into the adapter's map, which is what the OK button
				// reads.
				ChoseEmployeeAdapter.ViewHolder vHollder = (ChoseEmployeeAdapter.ViewHolder) view
						.getTag();
				vHollder.chk_employee.toggle();
				adapter.isSelected.put(position,
						vHollder.chk_employee.isChecked());

				// 如果是群组的话，将其群组下的员工也改变
				if (vHollder.isDept) {
					String groupName = listData.get(position).getDeptname();
					// 遍历其群组下的员工
					for (int i = position + 1; i < listData.size(); i++) {
						if (groupName
								.equalsIgnoreCase(listData.get(i).getDeptname())) {
							adapter.isSelected.put(i,
									vHollder.chk_employee.isChecked());
						}
					}

					// A refresh is only needed here because other rows' checkboxes must be redrawn
					// from the map; a plain employee click has already toggled its own visible
					// checkbox.
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	Runnable runnable_loadData = new Runnable() {
		@Override
		public void run() {
			try {
				listData.clear();
				// With no obj attached, the handler adds nothing and only resets the selection map
				// to the size of the just-cleared list and refreshes the view.
				myHandler.sendEmptyMessage(888);
				Selector<Employee> x = db.selector(Employee.class).orderBy(
						"deptname,usercode");

				List<Employee> list_all = x.findAll();
				int totalCount = list_all.size();
				Log.i(TAG, "totalCount=" + totalCount);

				// end is exclusive (subList), so pass the full count
				loadData(field_keywords.getText().toString(), 0,
						totalCount);
			} catch (DbException e) {
				Log.e(TAG, "数据库错误：");
				Log.e(TAG, Log.getStackTraceString(e));
			}
		}
	};

	/**
	 * Runs on the thread that created the activity, so listData and the adapter are changed and
	 * redrawn there rather than on the worker thread.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 888) {
				if (msg.obj != null) {
					// The payload is the list built by loadData; it is appended, so the earlier
					// clear is what keeps rows from doubling on a reload.
					listData.addAll((List<Employee>) msg.obj);
				}
				adapter.resetSelected(listData.size());
				adapter.notifyDataSetChanged();
			}
		}
	};

	public void loadData(String sqlnum, int start, int end) {
		try {
			List<Employee> result;
			Selector<Employee> x = db.selector(Employee.class).orderBy(
					"deptname,usercode");
			// subList's end is exclusive, so start 0 and end 25 return all 25 rows in deptname,
			// usercode order.
			result = x.findAll().subList(start, end);
			myHandler.obtainMessage(888, result).sendToTarget();
		} catch (DbException e) {
			Log.e(TAG, "数据库错误：");
			Log.e(TAG, Log.getStackTraceString(e));
		}
	}

}
