/*
 * Loads the user's received waybills from the receiving address with a SearchJAwbno request and
 * shows them in a pull-to-refresh list. The first load starts from onCreate with the spinner
 * already showing. Every pull-down stamps the refresh label with the current time and runs
 * loadData again. The xUtils callback replaces the adapter's contents on success, routes an
 * expired login to the login screen through a dialog, and reports other failures in an alert;
 * onFinished stops the spinner.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.ReceiveOrderAdapter;
import com.evlevia.hlystaff.model.ReceiveOrder;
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
 * 收货查询: the waybills the user received (FragmentReceive's SaveJAwbno), newest first; pull down
 * to reload.
 */
public class ActivityReceiveList extends AppCompatActivity {
    private PullToRefreshListView mPullRefreshListView;
    private ReceiveOrderAdapter orderAdapter;
    /**
     * Backing list of orderAdapter; onSuccess refills it through the adapter's clear and addAll.
     */
    private List<ReceiveOrder> listOrder = new ArrayList<>();
    JsonUtil jsonUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_list);
        jsonUtil = new JsonUtil();
        ((TextView) findViewById(R.id.title)).setText("收货查询");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label shows the date and time in abbreviated form and is set before the
                // reload starts.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(ActivityReceiveList.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL));
                loadData();
            }
        });
        orderAdapter = new ReceiveOrderAdapter(this, R.layout.order_item_receive, listOrder);
        mPullRefreshListView.getRefreshableView().setAdapter(orderAdapter);
        // setRefreshing shows the spinner for the first load, which onFinished later stops.
        mPullRefreshListView.setRefreshing();
        loadData();
    }

    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "SearchJAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty reply returns without touching the list; onFinished still stops the
                // spinner.
                if (result == null || result.equals("")) {
                    return;
                }
                // Any exception while reading or parsing the reply is caught and shown together
                // with the raw reply text, so malformed JSON does not crash the screen.
                try {
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        orderAdapter.clear();
                        orderAdapter.addAll(JSON.parseArray(jsonUtil.jsonReturnData(result), ReceiveOrder.class));
                        orderAdapter.notifyDataSetChanged();
                    } else if ("-502".equals(jsonUtil.jsonReturnErrCode(result))) {
                        new AlertDialog.Builder(ActivityReceiveList.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PopupUtil.jumpLoginActivity(ActivityReceiveList.this);
                                    }
                                }).create().show();
                    } else {
                        showError("获取数据失败", jsonUtil.jsonReturnMsg(result));
                    }
                } catch (Exception e) {
                    showError("获取数据失败", "服务器错误\n" + result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures show a fixed message rather than the exception text.
                showError("链接服务器失败", "请检查网络稍后再试！");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the spinner stops on each of these
                // paths.
                mPullRefreshListView.onRefreshComplete();
            }
        });
    }

    /**
     * Alert with a single button that only closes it; used for server errors and network errors.
     */
    private void showError(String title, String msg) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title).setMessage(msg).setNegativeButton("确定", null).create().show();
    }
}
