/*
 * Shows the items of one load, identified by the "uid" extra, as a pull-to-refresh list, and adds
 * up totals for them. onCreate sets up the list, adapter and buttons, then calls loadData.
 * loadData first calls checkUploadStatus, which broadcasts to the upload receiver if local sign
 * records are still pending. It then sends a "SearchAwbnoFromUid" request through AppsHttpRequest,
 * with this activity as its listener. httpRequestDidFinish parses the reply into listOrder,
 * recomputes the totals in calSubTotal and fills the adapter. The scan button later reads the same
 * listOrder to pass on the barcodes already loaded.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PeiZaiDetailOrderAdapter;
import com.evlevia.hlystaff.model.DeliverySignOrder;
import com.evlevia.hlystaff.model.PeiZaiDetailOrder;
import com.evlevia.hlystaff.model.SerializableMap;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.zxing.CaptureActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 配载单出货清单
 */
public class ActivityOrderPeizaiDetailList extends AppCompatActivity implements AppsHttpRequest.AppsHttpRequestListener{

    /**
     * Every way a response is handled ends with onRefreshComplete on this view, so its spinner
     * stops whether the request succeeds, fails or throws.
     */
    private  PullToRefreshListView mPullRefreshListView;
    /**
     * Starts as the list handed to the adapter, but each successful response replaces it with the
     * newly parsed list. calSubTotal and the scan button both read whatever list it holds at that
     * moment.
     */
    private List<PeiZaiDetailOrder> listOrder = new ArrayList<PeiZaiDetailOrder>();
    private PeiZaiDetailOrderAdapter orderAdapter;

    JsonUtil jsonUtil;
    AppsHttpRequest request;

    /**
     * When true, a response clears the adapter before adding rows, so a reload replaces the list
     * instead of appending to it. This class only ever sets it to true.
     */
    public boolean isReload = true;

    /**
     * The totals below are reset and recomputed by calSubTotal on each successful response and
     * shown in the three summary labels.
     */
    public int i_total_awbno = 0;
    public int i_total_pcs = 0;
    public double i_total_weight = 0d;

    /**
     * Read from the launching intent and forwarded unchanged to the request and to the detail,
     * scan and address screens.
     */
    public String uid;          //提单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_list_peizai_detail);

        Intent intent = this.getIntent();
        uid = intent.getStringExtra("uid");

        jsonUtil = new JsonUtil();
        request = new AppsHttpRequest(this);

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With PULL_FROM_START only a pull-down starts a refresh; the pull-up handler below only
        // formats a date and discards the result.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityOrderPeizaiDetailList.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Do work to refresh the list here.
                loadData();
                // Set after the request is issued, so that a later response handled by
                // httpRequestDidFinish clears the old rows first.
                isReload = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityOrderPeizaiDetailList.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // Add an end-of-list listener
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                Toast.makeText(ActivityOrderPeizaiDetailList.this, "已到列表尾!", Toast.LENGTH_SHORT).show();
            }
        });

        ListView listView = mPullRefreshListView.getRefreshableView();
        this.registerForContextMenu(listView);

        //Adapter
        orderAdapter = new PeiZaiDetailOrderAdapter(this,
                R.layout.order_item_peizai_detail, listOrder);

        listView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The barcode is taken from the tapped row's text view rather than looked up in
                // listOrder by position.
                TextView field_barcode = (TextView) view.findViewById(R.id.field_barcode);        //单号

                Intent intent = new Intent();
                intent.setClass(ActivityOrderPeizaiDetailList.this, ActivityOrderPeizaiDetail.class);
                Bundle b = new Bundle();

                String barcode = field_barcode.getText().toString();
                // The detail screen receives both the tapped barcode and the load number.
                b.putString("awbno", barcode);
                b.putString("uid", uid);            //提单号

                intent.putExtras(b);
                startActivity(intent);

                ActivityOrderPeizaiDetailList.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });

        //快速扫描
        Button btn_fast_scan = (Button) findViewById(R.id.btn_scan);
        btn_fast_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityOrderPeizaiDetailList.this, CaptureActivity.class);
                Bundle bundle = new Bundle();

                // The value 3 is passed as "type" to the scanner screen as is, together with the
                // load number.
                bundle.putInt("type", 3);
                bundle.putString("uid", uid);

                // Each barcode is used as both key and value, so duplicates collapse: rows A, A, B
                // give a map of two entries. The map is wrapped in SerializableMap so it can
                // travel in the Bundle.
                HashMap<String, Object> barcodeMap = new HashMap<String, Object>();
                for(int i=0; listOrder!=null && i<listOrder.size();i++){
                    barcodeMap.put(listOrder.get(i).getBarcode(), listOrder.get(i).getBarcode());
                }
                SerializableMap myMap = new SerializableMap();
                myMap.setMap(barcodeMap);

                bundle.putSerializable("mapBarcode", myMap);

                intent.putExtras(bundle);
                startActivity(intent);

                ActivityOrderPeizaiDetailList.this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });

        // Shows the refresh indicator before the first load, since no pull gesture started it.
        mPullRefreshListView.setRefreshing();
        loadData();
        isReload = true;

        Button btn_address = (Button) findViewById(R.id.btn_address_info);
        btn_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(ActivityOrderPeizaiDetailList.this, ActivityAddressInfoList.class);

                Bundle bundle = new Bundle();
                bundle.putString("uid",uid);       //提单号
                intent.putExtras(bundle);

                startActivity(intent);

                ActivityOrderPeizaiDetailList.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        Button btnBack = (Button) this.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void checkUploadStatus(){
        //判断上传状态：
        DbManager db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));
        // Selects every sign record whose state is not "2", ordered by id; a non-empty result
        // triggers the upload broadcast.
        try {
            List<DeliverySignOrder> listdeliverySign = db.selector(DeliverySignOrder.class)
                    .where("state", "<>", "2")
                    .orderBy("id")
                    .findAll();

            //看发现有未上传状态成功的，则先启动上传服务
            if(listdeliverySign!=null && listdeliverySign.size()>0) {
                //启动上传后台
                Intent intent=new Intent();
                intent.setAction("com.evlevia.hlystaff.services.ScanReceiver");
                intent.setPackage(getPackageName()); // a manifest receiver gets no implicit broadcast
                getApplicationContext().sendBroadcast(intent);
            }
        } catch (DbException e) {
            // A database error is only printed; loadData still goes on to send its request.
            e.printStackTrace();
        }
    }

    public void loadData(){
        //判断上传状态：
        checkUploadStatus();

        // The endpoint comes from the stored login URL in shared preferences.
        String url = SPUtil.getURL_LOGIN(this.getApplicationContext());

        //手机设备来源 android | ios
        String client_os = "android";

        Map<String,String> params = new HashMap<String, String>();
        // The server action, the stored user name and token, the load number and the stored area
        // name make up the query.
        params.put("action", "SearchAwbnoFromUid");
        params.put("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.put("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.put("uid",uid);      //提单号
        params.put("coname", SPUtil.readString(this,"SHARE_DEPT_AREA"));

        params.put("client_os", client_os);     //手机设备
        // The version code is sent as a decimal string alongside the OS name and device id.
        params.put("app_version", String.valueOf(APPUtil.getVersionCode(this)));            //APP版本
        params.put("deviceid", SPUtil.getDeviceId(ActivityOrderPeizaiDetailList.this));                     //客户端设备ID

        request.request(this, url, params);
    }

    @Override
    protected void onResume() {
        // Checks again on every resume, so returning from the scan or detail screens starts the
        // upload if records are pending.
        super.onResume();

        //判断上传状态：
        checkUploadStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void httpRequestDidFinish(String data) {
        try {
            // A null or empty reply shows a toast and stops the spinner; the list and totals keep
            // their old values.
            if (data == null || data.equals("")) {
                Toast.makeText(ActivityOrderPeizaiDetailList.this, "服务器没数据返回，请检查网络后再重试！", Toast.LENGTH_LONG).show();
                mPullRefreshListView.onRefreshComplete();
                return;
            }

            // On success the payload is taken from the reply and parsed; otherwise the error code
            // and message are read from it.
            if (jsonUtil.jsonReturnSuccess(data)) {
                String _data = jsonUtil.jsonReturnData(data);   //返回的数据
                Log.d("data", "data="+_data);

                //加载数据到列表
                listOrder = JSON.parseArray(_data, PeiZaiDetailOrder.class);

                if(isReload)
                    orderAdapter.clear();               //清除列表

                //计算合计
                this.calSubTotal();

                orderAdapter.addAll(listOrder);
                orderAdapter.notifyDataSetChanged();

            } else {
                String errcode = jsonUtil.jsonReturnErrCode(data);
                String msg = jsonUtil.jsonReturnMsg(data);

                // Error code "-502" is handled as a login timeout and sends the user to the login
                // screen; every other code shows the server message.
                if("-502".equals(errcode)){     //登陆超时
                    new AlertDialog.Builder(this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            //转到登陆界面
                            PopupUtil.jumpLoginActivity(ActivityOrderPeizaiDetailList.this);
                        }
                    }).create().show();
                }else {
                    new AlertDialog.Builder(this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage("获取数据失败,请检查网络稍后再试！\n" + msg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }

            // Reached after both the success and the error branch, so the spinner stops in either
            // case.
            mPullRefreshListView.onRefreshComplete();

        } catch (Exception ex) {
            // A parse error or any other exception thrown in the handling above stops the spinner
            // and shows the raw reply text in a dialog.
            mPullRefreshListView.onRefreshComplete();
            new AlertDialog.Builder(this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败")
                    .setMessage("服务器错误\n" + data).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * Weight is summed over every row, but the order count and piece count use only the first row
     * of each barcode. Example: (A, 3 pcs, 1.5), (A, 3 pcs, 2.0), (B, 2 pcs, 0.5) give 2 orders, 5
     * pieces and weight 4.0, shown as "4.00".
     */
    public void calSubTotal(){
        try {
            i_total_awbno = 0;
            i_total_pcs = 0;
            i_total_weight = 0d;

            Map<String,String> m_awbno = new HashMap<String, String>();
            if(listOrder!=null && listOrder.size()>0) {
                for (int i = 0; i < listOrder.size(); i++) {
                    PeiZaiDetailOrder order = listOrder.get(i);

                    // A weight or piece string that does not parse throws. The empty catch below
                    // then leaves the labels unchanged while the fields hold partial sums.
                    i_total_weight += Double.valueOf(order.getWeight());

                    // 单号和件数只按不重复的单号统计
                    if (!m_awbno.containsKey(order.getBarcode())) {
                        m_awbno.put(order.getBarcode(), order.getBarcode());
                        i_total_awbno += 1;
                        i_total_pcs += Integer.valueOf(order.getPcs());
                    }
                }
            }

            //绑定
            TextView textView1 = (TextView) findViewById(R.id.lbl_total_awbno);
            TextView textView2 = (TextView) findViewById(R.id.lbl_total_pcs);
            TextView textView3 = (TextView) findViewById(R.id.lbl_total_weight);

            textView1.setText(String.valueOf(i_total_awbno));
            textView2.setText(String.valueOf(i_total_pcs));

            // The pattern ".00" always prints two decimals and no leading zero: 4.0 becomes "4.00"
            // and 0.5 becomes ".50".
            DecimalFormat df2 = new DecimalFormat(".00");
            textView3.setText(df2.format(i_total_weight));      //2位小数点

        } catch (Exception e) {

        }
    }

    @Override
    public void httpRequestDidFail(String error) {
        // A failed request stops the spinner and shows a generic dialog without the error text;
        // the list keeps its current rows.
        mPullRefreshListView.onRefreshComplete();
        new AlertDialog.Builder(this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle("获取数据失败")
                .setMessage("获取数据失败,请检查网络稍后再试！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen directly, the same as the on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
