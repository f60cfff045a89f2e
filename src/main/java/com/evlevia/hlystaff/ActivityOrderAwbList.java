/*
 * Lists the waybill pieces of one pick-order batch, identified by the pickno, uid and duid extras,
 * and lets the user scan more of them. loadData posts a GetpicknoAwb request through
 * AppsHttpRequest, which reports back to httpRequestDidFinish or httpRequestDidFail on this
 * activity. The first open, the pull-down gesture and every upload-status broadcast all go through
 * loadData. While the screen is resumed, uploadStatusReceiver is registered, and a RECEIVER_SCAN
 * broadcast is sent on each resume, so scans queued while the camera was open are pushed at once.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.adapter.AwbOrderAdapter;
import com.evlevia.hlystaff.model.AwbOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.Constants;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.zxing.CaptureActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分批运单列表: the waybill pieces of one batch (duid) of a pick order. The camera scan queues
 * the pieces of this batch for UploadService; the list reloads when an upload pass ends.
 */
public class ActivityOrderAwbList extends AppCompatActivity implements AppsHttpRequest.AppsHttpRequestListener {

	AppsHttpRequest request;
	JsonUtil jsonUtil = new JsonUtil();
	private PullToRefreshListView mPullRefreshListView;
	private AwbOrderAdapter awbOrderAdapter;
	public String pickno, uid, duid;

	/**
	 * Registered only between onResume and onPause, so status broadcasts that arrive while the
	 * screen is hidden do not reload it.
	 */
	BroadcastReceiver uploadStatusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadData();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list_awb);

		Intent intent = getIntent();
		pickno = intent.getStringExtra("pickno");
		uid = intent.getStringExtra("uid");
		duid = intent.getStringExtra("duid");
		request = new AppsHttpRequest(this);

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData();
			}
		});
		awbOrderAdapter = new AwbOrderAdapter(this, R.layout.order_item_awb, new ArrayList<AwbOrder>());
		mPullRefreshListView.getRefreshableView().setAdapter(awbOrderAdapter);

		// tapping the label sends the queued scans now
		findViewById(R.id.lbl_upload_status).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setPackage limits the broadcast to receivers inside this app.
				sendBroadcast(new Intent(Constants.RECEIVER_SCAN).setPackage(getPackageName()));
			}
		});

		findViewById(R.id.btn_scan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent scan = new Intent(ActivityOrderAwbList.this, CaptureActivity.class);
				// The scanner receives the same three keys that identify this batch, so its queued
				// scans can be tied to it; type is passed as 1.
				scan.putExtra("type", 1);
				scan.putExtra("uid", uid);
				scan.putExtra("duid", duid);
				scan.putExtra("pickno", pickno);
				startActivity(scan);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
			}
		});

		// setRefreshing shows the spinner for the first load; httpRequestDidFinish or
		// httpRequestDidFail hides it again.
		mPullRefreshListView.setRefreshing();
		loadData();
		MyApplication.addActivity(this);
	}

	public void loadData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "GetpicknoAwb");
		map.put("userid", SPUtil.getUserName(this));
		map.put("uid", uid);
		map.put("pickno", pickno);
		map.put("duid", duid);
		map.put("token", SPUtil.getUserToken(this));
		map.put("client_os", "android");
		map.put("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		map.put("deviceid", SPUtil.getDeviceId(this));
		// Every request carries the login name, token, device id and app version along with the
		// batch keys; the answer goes to httpRequestDidFinish or httpRequestDidFail.
		request.request(this, SPUtil.getURL_LOGIN(getApplicationContext()), map);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// scans queued by the camera go up; each finished pass reloads the list
		registerReceiver(uploadStatusReceiver, new IntentFilter(Constants.RECEIVER_UPLOADSTATUS));
		sendBroadcast(new Intent(Constants.RECEIVER_SCAN).setPackage(getPackageName()));
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(uploadStatusReceiver);
	}

	@Override
	public void httpRequestDidFinish(String responseString) {
		// The spinner is stopped before any check, so an empty reply still ends the refresh.
		mPullRefreshListView.onRefreshComplete();
		if (responseString == null || responseString.equals("")) {
			return;
		}
		if (jsonUtil.jsonReturnSuccess(responseString)) {
			// A successful reply replaces the whole list; a null parse result leaves it empty.
			List<AwbOrder> list = JSON.parseArray(jsonUtil.jsonReturnData(responseString), AwbOrder.class);
			awbOrderAdapter.clear();
			if (list != null) {
				awbOrderAdapter.addAll(list);
			}
		} else if ("-502".equals(jsonUtil.jsonReturnErrCode(responseString))) {
			PopupUtil.jumpLoginActivity(this);
		} else {
			message("获取数据失败", jsonUtil.jsonReturnMsg(responseString));
		}
	}

	@Override
	public void httpRequestDidFail(String responseString) {
		mPullRefreshListView.onRefreshComplete();
		message("链接服务器失败", "请检查网络稍后再试！");
	}

	private void message(String title, String text) {
		new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle(title).setMessage(text).setNegativeButton("确定", null).create().show();
	}
}
