/*
 * Shows the barcodes belonging to one product in one container during stock-out. onCreate takes
 * the product id and container code from the launching intent and shows them. It then binds an
 * empty list to the grid and posts one request to the depot URL. The request callback either fills
 * the shared barcode list or stores a text in errMsg, then sends a message code to myHandler,
 * which updates the count and grid or shows a dialog or toast. The back button returns result code
 * 1 to the caller and closes the screen.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener, so onClick picks the action by view id; initView
 * registers it only on btn_back.
 */
public class ActivityWarehouseStockOutDetail extends AppCompatActivity implements View.OnClickListener{
    //声明调试用的标签
    private static final String TAG = "StockOutDetail";

    /**
     * Set from the launching intent's extras in onCreate, so these empty defaults are replaced
     * before any use.
     */
    String containercode="";
    String productid="";

    TextView field_productid;
    TextView field_containercode;
    /**
     * Shows how many barcodes were loaded; initView sets it to 0 and message 3 sets it to
     * listOrder.size().
     */
    TextView field_count;

    TextView field_currentpcs;

    GridView gridview1;
    /**
     * Backing list of the grid adapter; the request callback appends to it, so it must exist
     * before loaddata runs.
     */
    List<String>  listOrder;
    ArrayAdapter<String> orderAdapter;

    /**
     * Hand-off text from the request callback to myHandler: each failure path sets it before
     * sending its message code, and the dialogs and toasts read it.
     */
    public String errMsg;

    JsonUtil jsonUtil ;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_warehouse_stockout_detail);

        // The extras must be read before initView, which copies them into the header fields, and
        // before loaddata, which sends them as query parameters.
        productid = this.getIntent().getStringExtra("productid");
        containercode = this.getIntent().getStringExtra("containercode");

        jsonUtil = new JsonUtil();

        // initView builds the adapter over listOrder, so it has to run before loaddata, whose
        // callback appends to that list.
        initView();
        loaddata();
    }

    public void initView(){

        field_productid = (TextView)findViewById(R.id.field_productid);
        field_productid.setText(productid);

        field_containercode = (TextView)findViewById(R.id.field_containercode);
        field_containercode.setText(containercode);

        field_count = (TextView)findViewById(R.id.field_count);
        field_count.setText("0");

        TextView btn_back = (TextView)findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);

        initListview();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListview() {
        listOrder = new ArrayList<String>();

        // The adapter keeps a reference to listOrder, so items appended later appear once
        // notifyDataSetChanged is called; each barcode is drawn in text_item of item_grid.
        orderAdapter = new ArrayAdapter<String>(ActivityWarehouseStockOutDetail.this, R.layout.item_grid, R.id.text_item, listOrder);
        gridview1 = (GridView) findViewById(R.id.gridview1);
        gridview1.setAdapter(orderAdapter);

    }

    /**
     * Built with the default constructor while the activity is created, so it handles messages on
     * the main thread; every screen change after the request goes through it, chosen by msg.what.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left the screen shows nothing.
            if (isFinishing()) return;
            switch (msg.what) {

                // Sent after a successful reply; for example, three objects in data make the count
                // read 3 and the grid show three cells.
                case 3:
                    field_count.setText(String.valueOf(listOrder.size()));
                    orderAdapter.notifyDataSetChanged();

                    break;

                // Adds one to the piece count kept through SPUtil under stockout_currentpcs and
                // writes the new value back.
                case 10://当前件数+1
                    int count = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs",0);
                    count = count + 1;

                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs",count,1,true);

                    field_currentpcs.setText(String.valueOf(count));
                    break;
                // Session expired (server code -502): after the user taps the button, PopupUtil
                // sends the user on to the login screen.
                case 995:
                    AlertDialog.Builder ab_995=new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    ab_995.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage( "登陆超时,点击“确定”进行登陆");
                    ab_995.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        // 按下此按钮时执行的代码
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseStockOutDetail.this);
                        }
                    }).create().show();
                    break;
                // The server reported a failure with a code other than -502; errMsg holds the
                // server's message.
                case 994:
                    AlertDialog.Builder ab_994 = new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    ab_994.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg);
                    ab_994.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Reading the reply threw an exception; errMsg holds its message, which may be
                // null.
                case 993:
                    AlertDialog.Builder ab_993 = new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    ab_993.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg);
                    ab_993.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The request was cancelled; errMsg comes from the cancellation exception.
                case 991:
                    AlertDialog.Builder ab_991 = new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    ab_991.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg);
                    ab_991.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The request failed in transport or inside the HTTP library; errMsg comes from
                // the thrown error.
                case 992:
                    AlertDialog.Builder ab_992 = new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    ab_992.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg);
                    ab_992.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    AlertDialog.Builder ab_990 = new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    ab_990.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg);
                    ab_990.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Uses errMsg as both the title and the body of the dialog.
                case 999:
                    AlertDialog.Builder ab_999 = new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    ab_999.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg);
                    ab_999.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // The long and short toasts show errMsg without blocking the screen.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                // Success dialog; confirming it closes this screen with finish().
                case 1:
                    AlertDialog.Builder dialog_1 = new AlertDialog.Builder(ActivityWarehouseStockOutDetail.this);
                    dialog_1.setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回");
                    dialog_1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    public void loaddata(){
        // Builds a request to the depot URL with the user's session fields plus the product and
        // container to look up; every value goes as a query-string parameter.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetOutProductBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseStockOutDetail.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseStockOutDetail.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseStockOutDetail.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseStockOutDetail.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseStockOutDetail.this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("productid", productid);
        params.addQueryStringParameter("containercode", containercode);

        params.setMultipart(false);
        // 60 * 1000 ms gives a 60-second connect timeout.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body ends quietly: no message is sent, so the count stays at
                    // 0 and no dialog appears.
                    if(result==null || result.equals("")){
                        return;
                    }

                    if(jsonUtil.jsonReturnSuccess(result)) {
                        jsonUtil.jsonReturnData(result);

                        JSONArray ja_data = jsonUtil.jsonReturnArray(result, "data");

                        // A missing data array still sends message 3, which then shows the current
                        // list size.
                        if(ja_data!=null ){
                            for(int i=0;i<ja_data.size();i++){

                                // Each element contributes its barcode field; loaddata never
                                // clears the list, so a second call would append the same barcodes
                                // again.
                                listOrder.add(ja_data.getJSONObject(i).getString("barcode"));

                            }
                        }

                        myHandler.sendEmptyMessage(3);
                    }else {
                        // errMsg is assigned before the message is sent, so the handler reads the
                        // server's text rather than an older value.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading the reply is reported through dialog 993
                    // with its message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    @Override
    public void onClick(View v) {
        // The intent only names ActivityWarehouseStockOut and carries no extras; setResult hands
        // it back with result code 1 to an activity that started this one for a result.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_back:
                intent.setClass(ActivityWarehouseStockOutDetail.this,ActivityWarehouseStockOut.class);
                setResult(1, intent);
                this.finish();
                break;
            default:
                break;
        }
    }
}
