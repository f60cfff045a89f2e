/*
 * Shows a pull-to-refresh list of address records for the uid passed in the launching Intent,
 * fetched from the server with action GetALLTonameFromUid. onCreate wires up the list, its adapter
 * and its listeners, then starts the first load. loadData builds the request parameters from
 * stored session values and sends them through AppsHttpRequest, and the answer comes back to
 * httpRequestDidFinish or httpRequestDidFail. A successful response is parsed into AddressInfo
 * objects and pushed into the adapter, while error responses and exceptions raise alert dialogs.
 * Tapping a row opens ActivityOrderPeizaiDetail with that row's awbno and the same uid.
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
import com.evlevia.hlystaff.adapter.AddressInfoAdapter;
import com.evlevia.hlystaff.model.AddressInfo;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityAddressInfoList extends AppCompatActivity implements AppsHttpRequest.AppsHttpRequestListener {

    JsonUtil jsonUtil;
    private AddressInfoAdapter adapter;
    /**
     * Backing list handed to the adapter at construction. httpRequestDidFinish later reassigns
     * this field to the freshly parsed list, so in this class the displayed rows are updated
     * through adapter.clear and addAll, not through this field.
     */
    private List<AddressInfo> items = new ArrayList<AddressInfo>();
    private PullToRefreshListView mPullRefreshListView;
    AppsHttpRequest request;
    public String uid;
    /**
     * When true, a successful response clears the adapter before adding rows. Every assignment in
     * this class sets it to true, so each load replaces the list instead of appending to it.
     */
    public boolean isReload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_info_list);
        // Null if the launching Intent has no "uid" extra; the value is then sent as-is in the
        // request and forwarded to the detail screen.
        this.uid = getIntent().getStringExtra("uid");
        jsonUtil = new JsonUtil();
        request = new AppsHttpRequest(this);
        mPullRefreshListView = (PullToRefreshListView)this.findViewById(R.id.pull_refresh_list);
        // Only pull-down is enabled, so the pull-up callback below is not reached by a gesture in
        // this mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityAddressInfoList.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        // Stamps the header with the current date and time in abbreviated form,
                        // then reloads.
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                        loadData();
                        isReload = true;
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityAddressInfoList.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        mPullRefreshListView
                .setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
                    @Override
                    public void onLastItemVisible() {
                        // Fires each time the last row scrolls into view.
                        Toast.makeText(ActivityAddressInfoList.this, "已到列表尾!", Toast.LENGTH_SHORT).show();
                    }
                });
        ListView mListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(mListView);
        adapter = new AddressInfoAdapter(this,
                R.layout.item_address_info, items);
        mListView.setAdapter(adapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The awbno is read from the tapped row's own view rather than from items, so it
                // is whatever the adapter bound into field_awbno for that row.
                TextView textView = (TextView) view.findViewById(R.id.field_awbno);
                Intent intent = new Intent();
                intent.setClass(ActivityAddressInfoList.this, ActivityOrderPeizaiDetail.class);
                Bundle bundle = new Bundle();
                bundle.putString("awbno",textView.getText().toString());
                bundle.putString("uid", uid);
                intent.putExtras(bundle);
                ActivityAddressInfoList.this.startActivity(intent);
                overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });
        // Shows the spinner for the first load; onRefreshComplete in the response callbacks stops
        // it.
        mPullRefreshListView.setRefreshing();
        loadData();
        isReload = true;
        // 返回
        Button btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends one request per call. The user name, token and device id come from SPUtil, and
     * app_version is the numeric version code as a string.
     */
    public void loadData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", "GetALLTonameFromUid");
        params.put("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.put("coname",SPUtil.getUserDeptArea(this));
        params.put("uid",uid);
        params.put("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.put("client_os","android");
        params.put("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.put("deviceid", SPUtil.getDeviceId(this));
        // Goes to the URL that SPUtil returns from getURL_LOGIN. This activity implements the
        // listener interface, so the answer arrives in httpRequestDidFinish or httpRequestDidFail.
        request.request(this,SPUtil.getURL_LOGIN(getApplicationContext()),params);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void httpRequestDidFinish(String json) {
        try {
            // A null or empty body only ends the spinner; no dialog is shown.
            if (json == null || json.equals("")) {
                // 服务端错误
                mPullRefreshListView.onRefreshComplete();
            } else {

                if (jsonUtil.jsonReturnSuccess(json)) {
                    // 成功
                    String data = jsonUtil.jsonReturnData(json);
                    Log.d("data","data=" + data);
                    // parseArray throws on malformed data, which lands in the catch below and
                    // shows the raw JSON in a dialog.
                    items = JSON.parseArray(data, AddressInfo.class);
                    if (isReload)
                        adapter.clear();
                    adapter.addAll(items);
                    adapter.notifyDataSetChanged();
                } else {
                    String errCode = jsonUtil.jsonReturnErrCode(json);
                    String errMsg = jsonUtil.jsonReturnMsg(json);
                    // Error code "-502" is handled as a login timeout, and confirming the dialog
                    // sends the user to the login screen through PopupUtil. Any other code shows a
                    // generic failure with the server's message appended.
                    if("-502".equals(errCode)) {
                        new AlertDialog.Builder(this)
                                .setIcon(
                                        getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("登陆超时")
                                .setMessage("登陆超时,点击“确定”进行登陆")
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                PopupUtil.jumpLoginActivity(ActivityAddressInfoList.this);
                                            }
                                        }).create().show();
                    }
                    else {
                        // 失败
                        new AlertDialog.Builder(this)
                                .setIcon(
                                        getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("获取数据失败")
                                .setMessage("获取数据失败,请检查网络稍后再试！"+errMsg)
                                .setNegativeButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                    }
                }
                // Ends the pull-to-refresh spinner after a success or a server-reported failure.
                // It is not reached when something above it throws.
                mPullRefreshListView.onRefreshComplete();
            }
        }
        catch (Exception e)
        {
            // 服务端错误
            new AlertDialog.Builder(this)
                    .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                    .setTitle("保存失败")
                    .setMessage("服务器错误\n" + json)
                    .create()
                    .show();
        }
    }

    @Override
    public void httpRequestDidFail(String error) {
        // Transport failures end the spinner first, then show a fixed failure message with no
        // server detail.
        mPullRefreshListView.onRefreshComplete();
        new AlertDialog.Builder(this)
                .setIcon(
                        getResources().getDrawable(
                                R.drawable.login_error_icon))
                .setTitle("获取数据失败")
                .setMessage("获取数据失败,请检查网络稍后再试！")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    /**
     * Back finishes this screen and consumes the event; all other keys fall through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                finish();
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
