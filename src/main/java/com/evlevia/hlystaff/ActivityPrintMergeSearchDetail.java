/*
 * Shows the rows returned for one merged box code, taken from the mbarcode extra. onCreate puts
 * the code in the header, binds listOrder to a MergeAwbnoAdapter under a fixed header row, and
 * calls loadData once. The xUtils POST callback then replaces the contents of listOrder and
 * notifies the adapter. Pulling is disabled, so the list loads only when the screen opens.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.MergeAwbnoAdapter;
import com.evlevia.hlystaff.model.MergeAwbno;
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
 * The barcodes merged under one box (extra "mbarcode"), opened from a row of
 * ActivityPrintMergeSearch.
 */
public class ActivityPrintMergeSearchDetail extends AppCompatActivity {

    private final List<MergeAwbno> listOrder = new ArrayList<>();
    private MergeAwbnoAdapter orderAdapter;
    private final JsonUtil jsonUtil = new JsonUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_merge_search_detail);
        String mbarcode = getIntent().getStringExtra("mbarcode");
        ((TextView) findViewById(R.id.activity_title)).setText("合箱明细");
        ((TextView) findViewById(R.id.field_mbarcode)).setText(mbarcode);
        PullToRefreshListView mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off pulling; the widget serves only as a list with a header.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.addHeaderView(View.inflate(this, R.layout.item_print_delete_header, null));
        orderAdapter = new MergeAwbnoAdapter(this, R.layout.item_print_delete, listOrder);
        actualListView.setAdapter(orderAdapter);
        loadData(mbarcode);
    }

    /** SearchMergerAndSplit: the box's rows. */
    public void loadData(String mbarcode) {
        // The request goes to the base-data address with the login name, area, token, device id
        // and app version, plus the box code.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "SearchMergerAndSplit");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mbarcode", mbarcode);
        // Parameters are sent as a plain form rather than multipart; the connect timeout is 1000 *
        // 60 ms, that is 60 seconds.
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // On success the list is cleared and refilled in place, so the adapter shows the
                // new rows after notifyDataSetChanged.
                if (jsonUtil.jsonReturnSuccess(result)) {
                    listOrder.clear();
                    listOrder.addAll(JSON.parseArray(jsonUtil.jsonReturnData(result), MergeAwbno.class));
                    orderAdapter.notifyDataSetChanged();
                } else if ("-502".equals(jsonUtil.jsonReturnErrCode(result))) {
                    PopupUtil.jumpLoginActivity(ActivityPrintMergeSearchDetail.this);
                } else {
                    showError("获取数据失败994", jsonUtil.jsonReturnMsg(result));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures show the exception message from xUtils.
                showError("连接服务器错误992", ex.getMessage());
            }

            // Cancel and finish need no action here, since there is no spinner to stop.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shared by the server-error and network-error paths; the dialog has one button that just
     * closes it.
     */
    private void showError(String title, String message) {
        new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(title).setMessage(message).setNegativeButton("确定", null).create().show();
    }
}
