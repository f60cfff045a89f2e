/*
 * Shows a pull-to-refresh list of delivery orders that the server returns for a date range chosen
 * in two date fields. Each reload goes through loadData, whether it comes from view creation, a
 * pull down, the search button or a newly picked date. loadData first checks the local database
 * for sign records whose state is not "2", then sends the query. The reply arrives in
 * httpRequestDidFinish or httpRequestDidFail, which fill the adapter or show a dialog and end the
 * refresh spinner. Both date fields share one click listener and one picker callback through the
 * year, month, day and textView_for_picker fields.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PeiZaiOrderAdapter;
import com.evlevia.hlystaff.model.DeliverySignOrder;
import com.evlevia.hlystaff.model.PeiZaiOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class FragmentDelivery extends Fragment implements AppsHttpRequest.AppsHttpRequestListener {

    /**
     * Backing list handed to the adapter when it is built. A later reply replaces this reference,
     * but the rows on screen come from the adapter, which is refilled with clear and addAll.
     */
    private List<PeiZaiOrder> listOrder =new ArrayList<PeiZaiOrder>();
    private PeiZaiOrderAdapter orderAdapter;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * jsonUtil and request are created in onCreateView and must exist before the first loadData
     * call there and before any reply callback runs.
     */
    JsonUtil jsonUtil ;
    AppsHttpRequest request;


    /**
     * Keys under which newInstance stores its two strings in the arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView btn_search;
    TextView txt_date_from ;
    TextView txt_date_to  ;


    /**
     * Filled from the clicked date field before the picker opens, then overwritten with the values
     * chosen in the picker.
     */
    private int year, month, day;// 设置日期 的变量
    /**
     * Remembers which of the two date fields opened the picker, so the shared callback writes the
     * new date back to that field.
     */
    TextView textView_for_picker;// 当前选择日期的控件


    public FragmentDelivery() {
        // Required empty public constructor
    }


    /**
     * Factory that stores param1 and param2 under ARG_PARAM1 and ARG_PARAM2 in the fragment's
     * arguments bundle.
     */
    public static FragmentDelivery newInstance(String param1, String param2) {
        FragmentDelivery fragment = new FragmentDelivery();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        jsonUtil = new JsonUtil();

        request = new AppsHttpRequest(getContext());
        View view=inflater.inflate(R.layout.fragment_delivery, container, false);
        txt_date_from = (TextView)  view.findViewById(R.id.txt_date_from);
        // The default range runs from yesterday to tomorrow, a three-day window around the current
        // day. It is kept as text in the "yy年MM月dd日" pattern, which loadData and the picker parse
        // back.
        txt_date_from.setText(DateUtil.format(DateUtil.addDay(new Date(), -1),"yy年MM月dd日"));
        txt_date_from.setOnClickListener(this.listener_date_range);
        txt_date_to = (TextView)  view.findViewById(R.id.txt_date_to);
        txt_date_to.setText(DateUtil.format( DateUtil.addDay(new Date(), 1),"yy年MM月dd日"));
        txt_date_to.setOnClickListener(this.listener_date_range);

        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);


        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The mode is PULL_FROM_START, so only a pull down reaches a gesture callback here.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label is the current date and time in abbreviated form, shown as the
                // last-updated text before the reload starts.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            // With PULL_FROM_START this callback is not reached by a pull gesture, and it loads
            // nothing.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉不刷新
                DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Fires when the final row scrolls into view and only shows a toast, because all
                // rows come in one reply without paging.
                Toast.makeText(getActivity(), "已到列表尾！", Toast.LENGTH_SHORT).show();
            }
        });
        // Adapter built over listOrder with the order_item_peizai row layout.
        orderAdapter = new PeiZaiOrderAdapter(getActivity(), R.layout.order_item_peizai, listOrder);
        mPullRefreshListView.getRefreshableView().setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The uid is read from the row's field_uid text, not from listOrder. Only the text
                // before the first "/" is passed on, so "A12/3" sends "A12", and text without a
                // "/" is passed whole.
                TextView field_uid = (TextView)view.findViewById(R.id.field_uid);

                Intent intent = new Intent();

                intent.setClass(getActivity(), ActivityOrderPeizaiDetailList.class);

                Bundle bundle = new Bundle();
                bundle.putString("uid",field_uid.getText().toString().split("/")[0]);
                intent.putExtras(bundle);

                startActivity(intent);
                // Slide-in animation for the detail screen, applied right after it starts.
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });

        // Shows the refresh indicator for the first load, which starts on the next line.
        mPullRefreshListView.setRefreshing();
        loadData();

        btn_search = (ImageView)view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPullRefreshListView.setRefreshing();
                loadData();
            }
        });

        return view;
    }
    /**
     * Queries the local xUtils database for DeliverySignOrder rows whose state is not "2", ordered
     * by id. If at least one exists, it sends one broadcast to the scan receiver in this app's
     * package. A DbException is printed, and loadData goes on with its request anyway.
     */
    public void checkUploadStatus(){

        DbManager db = x.getDb(DBUtil.getDbConfig(getActivity()));
        try {
            List<DeliverySignOrder> orders = db.selector(DeliverySignOrder.class)
                    .where("state","<>","2")
                    .orderBy("id")
                    .findAll();
            // A null result and an empty list both mean no pending rows, so no broadcast is sent.
            if(orders!=null && orders.size()>0){
                Intent intent = new Intent();
                intent.setAction("com.evlevia.hlystaff.services.ScanReceiver");
                intent.setPackage(getActivity().getPackageName()); // a manifest receiver gets no implicit broadcast
                getActivity().sendBroadcast(intent);
            }

        }catch (DbException ex){
            ex.printStackTrace();
        }

    }
    /**
     * Runs checkUploadStatus first, then builds the SearchListFromPeiZ request. The request uses
     * the stored user name, area, destination, token and device id, plus both date fields. The
     * call is asynchronous, and its reply comes back to this fragment through the listener
     * methods.
     */
    public void loadData(){
        checkUploadStatus();
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "SearchListFromPeiZ");
        params.put("userid", SPUtil.readString(getActivity(), "SHARE_USER_NAME"));
        params.put("coname", SPUtil.readString(getActivity(), "SHARE_DEPT_AREA"));
        params.put("fdest", SPUtil.readString(getActivity(), "SHARE_DEPT_FCITY"));
        // Each date is parsed from the display pattern "yy年MM月dd日" and sent again in the
        // "yy-MM-dd" pattern.
        params.put("sdate", DateUtil.format(DateUtil.formatDate(txt_date_from.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));
        params.put("edate", DateUtil.format(DateUtil.formatDate(txt_date_to.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));
        params.put("token", SPUtil.readString(getActivity(), "SHARE_TOKEN"));
        params.put("client_os", "android");
        params.put("app_version", String.valueOf(APPUtil.getVersionCode(getActivity().getApplicationContext())));
        params.put("deviceid", SPUtil.getDeviceId(getActivity()));
        // The query is posted to the URL returned by SPUtil.getURL_LOGIN, with this fragment as
        // the listener.
        request.request(this, SPUtil.getURL_LOGIN(getActivity().getApplicationContext()), params);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Handles the server reply. A success flag leads to a full replacement of the list. An error
     * code leads to one of two dialogs, and any exception leads to a third dialog that shows the
     * raw reply.
     */
    @Override
    public void httpRequestDidFinish(String data) {

        try {
            if (data != null && !data.equals("")) {

                // On success the data part is parsed as a PeiZaiOrder array. It replaces the
                // previous rows entirely and is not merged with them.
                if (jsonUtil.jsonReturnSuccess(data)) {

                    String dataDb = jsonUtil.jsonReturnData(data);
                    Log.d("data","data=" + dataDb);

                    listOrder = JSON.parseArray(dataDb, PeiZaiOrder.class);
                    // The order is clear, then addAll, then notify, so the list redraws with only
                    // the new rows.
                    orderAdapter.clear();
                    orderAdapter.addAll(listOrder);
                    orderAdapter.notifyDataSetChanged();

                }else {
                    String err_code = jsonUtil.jsonReturnErrCode(data);
                    String err_msg = jsonUtil.jsonReturnMsg(data);
                    // The error code is compared as a string. "-502" shows a dialog whose button
                    // opens the login screen through PopupUtil, and any other code shows the
                    // server's err_msg.
                    if("-502".equals(err_code )){
                        new AlertDialog.Builder(getActivity()).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                                .setMessage("登陆超时,点击“确定”进行登陆")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PopupUtil.jumpLoginActivity(getActivity());
                                    }
                                }).create().show();
                    }else {
                        new AlertDialog.Builder(getActivity()).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                                .setMessage("获取数据失败！\n" + err_msg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }

                // Ends the spinner after either the success branch or the error branch.
                mPullRefreshListView.onRefreshComplete();
            }
        } catch (Exception ce) {
            // Any exception while parsing or updating, such as a reply that is not valid JSON,
            // stops the spinner and shows the raw reply text.
            mPullRefreshListView.onRefreshComplete();
            new AlertDialog.Builder(getActivity()).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败")
                    .setMessage("服务器错误\n" + data)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    }

    @Override
    public void httpRequestDidFail(String data) {
        // Called when the request itself fails. It stops the spinner and shows a network message;
        // nothing retries automatically.
        mPullRefreshListView.onRefreshComplete();
        new AlertDialog.Builder(getActivity()).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                .setMessage("请检查网络后重试。。")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
    /**
     * Shared by both date fields. As a field initializer it is assigned at construction, before
     * onCreateView attaches it to the fields.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            textView_for_picker= (TextView) v;
            // 将控件上的日期字符串转化成时间类型，取出年月日
            year = DateUtil.getYear((DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日")));
            month = DateUtil.getMonth((DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日")));
            day = DateUtil.getDay((DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日")));

            DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), Datelistener, year, month, day);
            dateDialog.show();
        }
    };
    /**
     * Picker callback. It copies the chosen values into the fields, then updateDate writes them to
     * the field remembered in textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The qualifier is needed because the callback's parameters shadow the fields of the
            // same names.
            FragmentDelivery.this.year = year;
            FragmentDelivery.this.month = monthOfYear;
            FragmentDelivery.this.day = dayOfMonth;
            updateDate();
        }

        // 更新日期显示
        private void updateDate() {
            // 在TextView上显示日期，month 从0 开始，故加1
            textView_for_picker.setText((year) + "年" + (month + 1) + "月" + day + "日");

            // Reloading runs loadData, as a pull-down does, with the new range.
            mPullRefreshListView.setRefreshing();
            // loadData reads the text of both date fields, so the new text has to be set before
            // this call.
            loadData();
        }
    };
}
