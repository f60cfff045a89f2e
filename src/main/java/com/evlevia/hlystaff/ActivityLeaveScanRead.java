/*
 * Lets the user look up records by a uid text filter and a start/end date range, mark rows by
 * tapping them, and hand the marked uids back to the calling activity. onCreate reads the
 * "txt_item_text" extra and calls initView, which fills the title and default dates and wires the
 * list, adapter and click listeners. The search button calls loadData, which posts the filter to
 * the base-data URL through xUtils and, on success, replaces listOrder and the adapter contents
 * with the parsed rows. Failures store their text in errMsg and send a numeric code to myHandler,
 * which picks the dialog. The OK button joins the selected rows' uids and returns them as a
 * result.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.LeaveScanPeizaiAdapter;
import com.evlevia.hlystaff.model.LeaveScanPeizai;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLeaveScanRead extends AppCompatActivity implements View.OnClickListener {

    private static final String DEBUG_TAG = "ActivityLeaveScanRead";

    /**
     * Reads the server's JSON envelope in onSuccess: the success flag, the data payload, the error
     * code and the message.
     */
    JsonUtil jsonUtil;

    TextView textView_for_picker;
    TextView txt_sindate;
    TextView txt_eindate;

    Button btn_ok;
    Button btn_search;
    EditText field_uid;

    /**
     * Replaced by the parsed list on each successful load; btn_ok reads the selection flags from
     * this list, not from the adapter.
     */
    private List<LeaveScanPeizai> listOrder = new ArrayList<LeaveScanPeizai>();
    /**
     * Reset on each successful load to one 0 per loaded row.
     */
    List<Integer> listSelected = new ArrayList<>();
    private LeaveScanPeizaiAdapter listAdapter;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Shared between the network callbacks and myHandler: it is written just before a message is
     * sent, so the dialog for that code shows it.
     */
    public String errMsg;
    /**
     * Comes from the "txt_item_text" extra; it heads the title and decides the ctype that loadData
     * sends.
     */
    String txt_item_text= "";

    //date picker
    private int year;
    /**
     * Month is zero-based, as DatePickerDialog takes and returns it.
     */
    private int month;
    private int day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_scan_read);

        jsonUtil = new JsonUtil();

        Intent i = getIntent();
        txt_item_text = i.getStringExtra("txt_item_text");

        initView();
    }

    public void initView() {
        TextView text_title = (TextView) findViewById(R.id.activity_title);
        text_title.setText(txt_item_text + "扫描-读取清单");

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);

        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        field_uid = findViewById(R.id.field_uid);
        txt_sindate = findViewById(R.id.txt_sindate);
        txt_eindate = findViewById(R.id.txt_eindate);

        txt_sindate = findViewById(R.id.txt_sindate);
        // Default range: the start label gets DateUtil.addDay(now, -1) and the end label gets
        // addDay(now, 1), both as "yy年MM月dd日", because loadData parses the labels back with that
        // same pattern.
        String sdate = DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日");
        txt_sindate.setText(sdate);
        // Both date labels share one listener; it records which label was tapped, so the picked
        // date goes back to that label.
        txt_sindate.setOnClickListener(listener_date_range);

        txt_eindate = findViewById(R.id.txt_eindate);
        String edate = DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日");
        txt_eindate.setText(edate);
        txt_eindate.setOnClickListener(listener_date_range);

        // init listview
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With the mode DISABLED, rows are loaded from the search button rather than from pulling
        // the list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        listAdapter = new LeaveScanPeizaiAdapter(this, R.layout.item_leave_scan_peizai, listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveScanRead.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // A pull-down refresh, when one fires, runs the same query as the search button
                // with the current filter values.
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveScanRead.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        // toggle the selection of the tapped row (position is offset by the list header)
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's flag flips between 1 and 0, and any value other than 1 becomes
                // 1. For example, the first data row arrives as position 1 and reads adapter item
                // 0.
                if (listAdapter.getItem(position - 1).getSelected() == 1)
                    listAdapter.getItem(position - 1).setSelected(0);
                else
                    listAdapter.getItem(position - 1).setSelected(1);

                // Redraws the rows so the new selection state shows.
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    public void loadData() {
        // Every request carries the stored user, area, token and device id, plus the app version
        // code, so the server can check the session; the uid filter may be empty text.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetPeizID");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("uid", field_uid.getText().toString());

        // Only the exact item text "出港" sends ctype "出发"; any other value, null included, sends
        // "到达".
        if ("出港".equals(txt_item_text)) {
            params.addQueryStringParameter("ctype", "出发");
        } else {
            params.addQueryStringParameter("ctype", "到达");
        }
        // The labels are parsed with "yy年MM月dd日" and sent to the server as "yy-MM-dd".
        Date sindate = DateUtil.formatDate(txt_sindate.getText().toString(),"yy年MM月dd日");
        params.addQueryStringParameter("sindate", DateUtil.format(sindate, "yy-MM-dd"));
        Date eindate = DateUtil.formatDate(txt_eindate.getText().toString(),"yy年MM月dd日");
        params.addQueryStringParameter("eindate", DateUtil.format(eindate, "yy-MM-dd"));

        // Sends the values as plain non-multipart parameters and waits up to 60 seconds (60 * 1000
        // ms) to connect.
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: the list is left as it was and no dialog
                    // appears.
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // Keeps the parsed rows in listOrder so btn_ok can later scan them for
                            // selected entries.
                            listOrder = JSON.parseArray(data, LeaveScanPeizai.class);

                            // The adapter and selection list are cleared before the new rows are
                            // added, so rows from a previous search never mix with the new ones.
                            listAdapter.clear();
                            listSelected.clear();

                            // If parsing yields null, the cleared list stays empty and only the
                            // redraw happens.
                            if (listOrder != null) {
                                for (int i = 0; i < listOrder.size(); i++) {
                                    listSelected.add(0);
                                }
                                listAdapter.addAll(listOrder);
                            }
                            listAdapter.notifyDataSetChanged();
                        } else {
                            String rscode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Server code "-502" leads to the login-timeout dialog (995); any
                            // other failure code shows the server message under 994.
                            if ("-502".equals(rscode))
                                myHandler.sendEmptyMessage(995);
                            else
                                myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while parsing or filling the list is shown as a data-fetch
                    // failure (993) with the exception text.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or HTTP errors go to 992; cancelled requests go to 991 below, so the
                // two causes show different titles.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Short toast on the application context, used for handler code 4.
     */
    private void messageBox(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                loadData();
                break;
            case R.id.btn_ok: // return the selected uids, comma separated
                intent.setClass(this, ActivityLeaveScan.class);

                // Each selected uid is added with a leading comma, and the first character is
                // dropped afterwards. For example, selected uids 7 and 9 build ",7,9", which
                // becomes "7,9".
                String uidlist = "";
                for (int i = 0; listOrder != null && i < listOrder.size(); i++) {
                    if (listOrder.get(i).getSelected() == 1) {
                        uidlist = uidlist + "," + listOrder.get(i).getUid();
                    }
                }

                // An empty string means no row had its selection flag at 1, including when
                // listOrder is null or empty.
                if (!uidlist.equals("")) {
                    intent.putExtra("uid", uidlist.substring(1));
                    // The caller gets result code 1 with the "uid" extra, and then this screen
                    // closes.
                    setResult(1, intent);
                    finish();
                } else {
                    // Cleared so the "please select" dialog shows only its title and no stale
                    // error text.
                    errMsg = null;
                    myHandler.sendEmptyMessage(9);
                }
                break;
        }
    }

    //region listener

    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stores the tapped label so Datelistener writes the picked date back to the right
            // one.
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            // The picker opens on the date already in the label, parsed with the same pattern
            // loadData uses.
            new DatePickerDialog(ActivityLeaveScanRead.this, Datelistener, year, month, day).show();
        }
    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
            // These stay in the fields, so they persist until the next tap on either label
            // overwrites them.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            updateDate();
        }

        private void updateDate() {
            // The zero-based month is written plus one. For example, selectedMonth 2 shows as
            // "3月". The year is written in full and no zero-padding is added.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    //endregion

    //region myHandler

    public final Handler myHandler = new Handler() {
        // Created as a field while the activity is built, so messages are handled on the looper of
        // the thread that built it; each case shows its own dialog or toast.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent by btn_ok when no row is selected.
                case 9:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("请选择记录").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Closes the activity once the user confirms the success dialog.
                case 1:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;

                // After the user confirms, moves to the login screen through PopupUtil so the
                // session can be renewed.
                case 995:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityLeaveScanRead.this);
                        }
                    }).create().show();
                    break;

                // Shows the exception text that onSuccess caught while handling the response.
                case 993:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Shows the server's own message for a failed request that was not a login
                // timeout.
                case 994:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The title's suffix number matches the code, which tells the cancelled case apart
                // from the error case below.
                case 991:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLeaveScanRead.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Codes not listed above are ignored.
                default:
                    break;
            }
        }
    };

    //endregion
}
