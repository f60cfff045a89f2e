/*
 * Lists pre-recorded shipping orders fetched from a server, filtered by a state radio group, a
 * waybill number field and a from/to date range held as text. Every trigger (pull-down, search
 * button or Enter key, state change, picked date) calls loadData, which reads all filters straight
 * from the views and posts them with stored session values. The result comes back through
 * httpRequestDidFinish or httpRequestDidFail, which fill the adapter or show a dialog, and both
 * end the refresh animation. The two date fields share one picker through textView_for_picker.
 * While a printer MAC is stored, the activity binds PrintService on resume and unbinds it on stop.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PreReceiveOrderAdapter;
import com.evlevia.hlystaff.model.PreReceiveOrder;
import com.evlevia.hlystaff.services.PrintService;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityPreReceive extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, AppsHttpRequest.AppsHttpRequestListener {
    EditText field_awbno;
    ImageView btn_search;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Replaced by each successful parse in httpRequestDidFinish; its size is what the total-count
     * label shows.
     */
    private List<PreReceiveOrder> listOrder = new ArrayList<>();
    private PreReceiveOrderAdapter orderAdapter;
    RadioGroup group_state;
    TextView txt_date_from;//开始日期
    TextView txt_date_to;//结束日期
    AppsHttpRequest request;
    JsonUtil jsonUtil;
    TextView txt_totalcount;
    static final int MENU_MANUAL_REFRESH = 0;
    static final int MENU_DISABLE_SCROLL = 1;
    static final int MENU_SET_MODE = 2;
    static final int MENU_DEMO = 3;

    /**
     * Decides in httpRequestDidFinish whether the adapter is cleared before new rows are added;
     * every refresh path in this class sets it to true.
     */
    public boolean isReload = true;//是否重新加载数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_receive);
        jsonUtil = new JsonUtil();
        request = new AppsHttpRequest(this);
        group_state = (RadioGroup) findViewById(R.id.group_state);
        // The default state is checked before the listener is attached, so this does not fire
        // onCheckedChanged; the first load comes from the explicit call further down.
        group_state.check(R.id.rdo_state_1);
        group_state.setOnCheckedChangeListener(this);
        txt_totalcount = (TextView) findViewById(R.id.txt_totalcount);
        txt_date_from = (TextView) findViewById(R.id.txt_date_from);
        // Both date fields start at today in the yy年MM月dd日 text form, which loadData and the
        // picker parse back with the same pattern.
        txt_date_from.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_date_from.setOnClickListener(listener_date_range);
        txt_date_to = (TextView) findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format(new Date(), "yy年MM月dd日"));
        txt_date_to.setOnClickListener(listener_date_range);
        field_awbno = (EditText) findViewById(R.id.field_awbno);
        field_awbno.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode,
                                 KeyEvent event) {
                // Acts only on the key-down half of Enter, so one press triggers one search. Empty
                // text returns false and lets the key go on to default handling. btn_search is
                // assigned later in onCreate, but key events only arrive after onCreate returns.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 搜索
                    if("".equals(field_awbno.getText().toString()))
                    {//空则返回
                        return false;
                    }
                    //去掉字符串中的回车
                    field_awbno.setText(field_awbno.getText().toString().replaceAll("\n", ""));
                    btn_search.performClick();
                    return true;
                }
                return false;
            }
        });
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPreReceive.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
                isReload = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityPreReceive.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        // Only shows a toast at the list end; no further page is requested.
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Toast.makeText(ActivityPreReceive.this, "已到列表尾!", Toast.LENGTH_SHORT).show();
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new PreReceiveOrderAdapter(this, R.layout.order_item_pre_receive, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //detail
                TextView txt_id = (TextView)view.findViewById(R.id.field_id);
                Intent intent = new Intent();
                intent.setClass(ActivityPreReceive.this, ActivityPreReceiveDetail.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("id", txt_id.getText().toString());
                intent.putExtras(mBundle);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
        // Every refresh path (this call, the search button, a state change, a picked date) shows
        // the header and runs what onPullDownToRefresh runs. group_state, field_awbno and
        // both date fields are already set up at this point.
        mPullRefreshListView.setRefreshing();
        loadData();
        isReload = true;
        btn_search = (ImageView) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPullRefreshListView.setRefreshing();
                loadData();
                isReload = true;
            }
        });
        MyApplication.addActivity(this);
    }

    /**
     * Builds the full query from the current view state on each call, so callers pass nothing.
     * Session values come from SPUtil preferences, and edtran comes from the checked state button:
     * rdo_state_2 gives 已交运, and anything other than 1 or 2 gives 全部. awbno is the raw field text,
     * and both dates are converted from yy年MM月dd日 text to yyyy-MM-dd.
     */
    public void loadData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "FindRecorded");
        params.put("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.put("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.put("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.put("client_os", "android");
        params.put("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.put("deviceid", SPUtil.getDeviceId(this));
        if (group_state.getCheckedRadioButtonId() == R.id.rdo_state_1) {
            params.put("edtran", "预录单");
        } else if (group_state.getCheckedRadioButtonId() == R.id.rdo_state_2) {
            params.put("edtran", "已交运");
        } else {
            params.put("edtran", "全部");
        }
        params.put("awbno", field_awbno.getText().toString());
        params.put("begintime", DateUtil.format
                (DateUtil.formatDate(txt_date_from.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd"));
        params.put("endtime", DateUtil.format
                (DateUtil.formatDate(txt_date_to.getText().toString(), "yy年MM月dd日"), "yyyy-MM-dd"));
        request.request(this, SPUtil.getURL_RECEIVE(this.getApplicationContext()), params);
    }

    /**
     * 时间选择器
     */
    private int year;
    private int month;
    private int day;
    /**
     * Remembers which of the two date fields opened the picker, so onDateSet writes back to that
     * field; it is set on each click before the dialog is shown.
     */
    TextView textView_for_picker;//临时记录点击的textview事件
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker =(TextView)v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));//获取年
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));//获取月
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));//获取日
            new DatePickerDialog(ActivityPreReceive.this, Datelistener, year, month , day).show(); //分别是参数：上下文、监听器、初始化年月日
        }
    };
    private  DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The parameter shadows the field, so the qualified name is needed to store it; the
            // month and day parameters have distinct names.
            ActivityPreReceive.this.year = year;
            month = monthOfYear + 0;
            day = dayOfMonth;
            updateDate();
        }
        private  void updateDate() {
            // DatePicker months are zero-based, so month+1 is shown: picking the first month gives
            // monthOfYear 0 and the text 1月. The year is written in full, and month and day
            // without padding.
            textView_for_picker.setText(year + "年" + (month+1)
                    + "月" + day + "日");
            // A picked date reloads at once with the new range, like every other filter change.
            mPullRefreshListView.setRefreshing();
            loadData();
            isReload = true;
        }
    };

    /**
     * Set once the bound service connects; the disconnect callback only logs and keeps this
     * reference.
     */
    private PrintService printService = null;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            PrintService.MyBinder myb = (PrintService.MyBinder) service;
            printService = myb.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.v("hjz", "onServiceDisconnected  A");
        }
    };

    /**
     * BIND_AUTO_CREATE creates PrintService if it is not already running; the binder arrives in
     * conn.
     */
    private void autoBindPrintService() {
        Intent newIntent = new Intent(this, PrintService.class);
        bindService(newIntent, conn, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds only under the same stored-MAC condition that made onResume bind, so binding and
        // unbinding stay paired.
        if(!SPUtil.readMacFromDB(getApplicationContext(),0).equals(""))
        {
            if (conn != null) {
                unbindService(conn);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no stored MAC, the activity skips binding and only reminds the user to configure
        // the port; onStop then skips unbinding as well.
        if(SPUtil.readMacFromDB(getApplicationContext(),0).equals(""))
        {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        autoBindPrintService();
    }
    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Null or empty data does nothing else. onRefreshComplete runs in the finally block, so the
     * refresh indicator is stopped here whether or not parsing succeeds.
     */
    @Override
    public void httpRequestDidFinish(String data) {
        try {
            if (data != null && !data.equals("")) {
                // A success response carries a JSON array of PreReceiveOrder in its data part. The
                // array is parsed, the adapter is cleared when isReload is set and then filled,
                // and the label shows the count from this response only.
                if (jsonUtil.jsonReturnSuccess(data)) {
                    String jsonData = jsonUtil.jsonReturnData(data);
                    Log.d("data", "data=" + jsonData);
                    listOrder = JSON.parseArray(jsonData, PreReceiveOrder.class);
                    if(isReload){orderAdapter.clear();}
                    orderAdapter.addAll(listOrder);
                    orderAdapter.notifyDataSetChanged();
                    txt_totalcount.setText("共 " + String.valueOf(listOrder.size()) + "  记录");
                } else {
                    String errCode = jsonUtil.jsonReturnErrCode(data);
                    String errMsg = jsonUtil.jsonReturnMsg(data);
                    // -502 is handled as a login timeout, and confirming sends the user to login
                    // through PopupUtil; other codes show the server's message.
                    if("-502".equals(errCode)){
                        new AlertDialog.Builder(this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("登陆超时")
                                .setMessage("登陆超时,点击“确定”进行登陆")
                                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int which) {
                                        dialog.dismiss();
                                        PopupUtil.jumpLoginActivity(ActivityPreReceive.this);
                                    }

                                }).create().show();
                    }else {
                        new AlertDialog.Builder(this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("获取数据失败")
                                .setMessage(errMsg)

                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }

                                }).create().show();
                    }
                }

            }
        } catch (Exception e) {
            // Any exception while parsing or filling the list shows the raw response text in the
            // dialog.
            new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败")
                    .setMessage("服务器错误\n" + data)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } finally {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void httpRequestDidFail(String error) {
        // Stops the refresh indicator, as httpRequestDidFinish does in its finally block, so the
        // list does not stay in the refreshing state.
        mPullRefreshListView.onRefreshComplete();
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("链接服务器失败")
                .setMessage("请检查网络稍后再试！")

                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        dialog.dismiss();
                    }

                }).create().show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All three states run the same reload; loadData reads the checked id itself to choose
        // edtran, so each case only needs to trigger it.
        switch (checkedId) {
            case R.id.rdo_state_1:
                mPullRefreshListView.setRefreshing();
                loadData();
                isReload = true;
                break;
            case R.id.rdo_state_2:
                mPullRefreshListView.setRefreshing();
                loadData();
                isReload = true;
                break;
            case R.id.rdo_state_3:
                mPullRefreshListView.setRefreshing();
                loadData();
                isReload = true;
                break;
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and consumes the event.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
