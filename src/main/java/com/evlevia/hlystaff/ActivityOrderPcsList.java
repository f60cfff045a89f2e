/*
 * Shows the pieces of one pick order, named by the "uid" and "pickno" extras, in a pull-to-refresh
 * list. loadData first checks the local ScanHistory table for scans whose state is not "2" and
 * sends the ScanReceiver broadcast if any exist. It then posts a GetpicknoPcs request, and
 * httpRequestDidFinish parses the reply into PcsOrder rows for the adapter. Tapping a row opens
 * ActivityOrderAwbList for that row's field_hbar text, and the scan button opens CaptureActivity
 * with the hbar values of the current rows. UploadStatusReceiver is registered in onResume and
 * unregistered in onPause, and each uploadStatus broadcast repeats the pending-scan check.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.evlevia.hlystaff.adapter.PcsOrderAdapter;
import com.evlevia.hlystaff.model.PcsOrder;
import com.evlevia.hlystaff.model.ScanHistory;
import com.evlevia.hlystaff.model.SerializableMap;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 分批订单列表
 *
 */
public class ActivityOrderPcsList extends AppCompatActivity implements AppsHttpRequest.AppsHttpRequestListener {
	static final int MENU_MANUAL_REFRESH = 0;
	static final int MENU_DISABLE_SCROLL = 1;
	static final int MENU_SET_MODE = 2;
	static final int MENU_DEMO = 3;

	AppsHttpRequest request;
	JsonUtil jsonUtil;

	private PullToRefreshListView mPullRefreshListView;
	private PcsOrderAdapter pcsOrderAdapter;

	/**
	 * Rows from the latest successful reply; httpRequestDidFinish replaces this reference, and the
	 * scan button reads it to build mapBarcode.
	 */
	private List<PcsOrder> listPcsOrder = new ArrayList<PcsOrder>();

	public String pickno;
	public String uid;

	/**
	 * When true, httpRequestDidFinish clears the adapter before adding the new rows, so a refresh
	 * replaces the list rather than appending to it.
	 */
	public boolean isReload = true;
	public boolean service_flag = false;
	
	/**
	 * Created once with the activity, so the same instance is registered in onResume and
	 * unregistered in onPause.
	 */
	UploadStatusReceiver uploadStatusReceiver = new UploadStatusReceiver();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list_pcs);

		Intent intent = this.getIntent();
		uid = intent.getStringExtra("uid");
		pickno = intent.getStringExtra("pickno");

		jsonUtil = new JsonUtil();
		request = new AppsHttpRequest(this);

	
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		
		// Only pulling down from the top starts a refresh, so only onPullDownToRefresh triggers
		// loadData.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityOrderPcsList.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);

						// The reply arrives through httpRequestDidFinish, which clears the list
						// because isReload is true and then stops the refresh indicator.
						loadData();
						isReload = true;
					}
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils.formatDateTime(
								ActivityOrderPcsList.this,
								System.currentTimeMillis(),
								DateUtils.FORMAT_SHOW_TIME
										| DateUtils.FORMAT_SHOW_DATE
										| DateUtils.FORMAT_ABBREV_ALL);
					}
				});

		mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {				
				Toast.makeText(ActivityOrderPcsList.this, "已到列表尾!",
						Toast.LENGTH_SHORT).show();
			}
		});

		ListView actualListView = mPullRefreshListView.getRefreshableView();

		registerForContextMenu(actualListView);
		
		// The adapter is built on the initial empty list; later rows reach it through clear and
		// addAll in httpRequestDidFinish.
		pcsOrderAdapter = new PcsOrderAdapter(this,R.layout.order_item_pcs,listPcsOrder);			
		actualListView.setAdapter(pcsOrderAdapter);
		
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The tapped row's field_hbar text becomes the "duid" extra of the next screen,
				// together with this screen's pickno and uid.
				TextView field_hbar = (TextView) view.findViewById(R.id.field_hbar);
				
				Intent intent = new Intent();				
				intent.setClass(ActivityOrderPcsList.this, ActivityOrderAwbList.class);
				
				Bundle b = new Bundle();
				b.putString("pickno", pickno);
				b.putString("uid", uid);
				
				b.putString("duid", field_hbar.getText().toString());				
				intent.putExtras(b);				

				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);				
			}
		});		

		// 自动刷新
		mPullRefreshListView.setRefreshing();
		// setRefreshing only shows the indicator, so loadData is called here to fetch the first
		// page.
		loadData();
		isReload = true;
		
		TextView lbl_upload_status = (TextView)findViewById(R.id.lbl_upload_status);
		lbl_upload_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Intent mIntent = new Intent();
    			// setPackage limits the broadcast to this app's own receivers.
    			mIntent.setAction("com.evlevia.hlystaff.services.ScanReceiver");
    			mIntent.setPackage(getPackageName()); // a manifest receiver gets no implicit broadcast

    			getApplicationContext().sendBroadcast(mIntent);
            }
        });		
		
		Button btn_scan = (Button)findViewById(R.id.btn_scan);
		btn_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		Intent intent = new Intent();
        		
        		intent.setClass(ActivityOrderPcsList.this, CaptureActivity.class);
        		Bundle b = new Bundle();
        		b.putInt("type", 1);
        		b.putString("uid", uid);

        		// An empty duid goes to the scanner, because this screen scans at pick-order level
        		// rather than for one piece.
        		String strDUid = "";
        		
        		b.putString("duid", strDUid);
        		b.putString("pickno", pickno);
        		
        		HashMap<String, Object> mapBarcode = new HashMap<String, Object>();

        		// Uses each hbar as both key and value, so duplicate hbars collapse into one
        		// entry; the null check lets the loop run zero times when the list is null.
        		for(int i=0;listPcsOrder != null && i < listPcsOrder.size();i++) {
        			mapBarcode.put(listPcsOrder.get(i).getHbar(), listPcsOrder.get(i).getHbar());
        		}
        		
        		SerializableMap sMap = new SerializableMap();
        		sMap.setMap(mapBarcode);
        		
        		// SerializableMap wraps the HashMap so the whole map can travel in the Bundle.
        		b.putSerializable("mapBarcode", sMap);
        		
        		intent.putExtras(b);
        		startActivity(intent);

        		overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
            }
        });
		
		// Registers this screen with MyApplication's activity collection.
		MyApplication.addActivity(this);        
    }	
	
	/**
	 * Finds local scan records whose state is not "2" and sends the ScanReceiver broadcast only
	 * when at least one exists; a database error is only printed, so the screen keeps working.
	 */
	public void checkUploadStatus() {
		// 判断是否有异常上传
		DbManager db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));
		try {
			List<ScanHistory> scanList = db.selector(ScanHistory.class)
					.where("state", "<>", "2")
					.orderBy("id")
					.findAll();

			TextView lbl_upload_status = (TextView)findViewById(R.id.lbl_upload_status);

			if(scanList != null && scanList.size() > 0) {
				Intent mIntent = new Intent();
				mIntent.setAction("com.evlevia.hlystaff.services.ScanReceiver");
				mIntent.setPackage(getPackageName()); // a manifest receiver gets no implicit broadcast
				getApplicationContext().sendBroadcast(mIntent);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}	

	/**
	 * Builds the GetpicknoPcs form from saved login data and the intent's uid and pickno, then
	 * posts it to the login URL; the reply comes back through httpRequestDidFinish or
	 * httpRequestDidFail.
	 */
	public void loadData() {
		checkUploadStatus();
		
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "GetpicknoPcs");
		map.put("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
		map.put("uid", this.uid);
		map.put("pickno", this.pickno);
		map.put("token", SPUtil.readString(this, "SHARE_TOKEN"));
		map.put("client_os", "android");
		map.put("app_version", String.valueOf(APPUtil.getVersionCode(ActivityOrderPcsList.this)));
		map.put("deviceid", SPUtil.getDeviceId(this));

		request.request(this, SPUtil.getURL_LOGIN(this.getApplicationContext()),map);
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	
		// checkUploadStatus may already have sent ScanReceiver; the broadcast below is sent again
		// whether or not pending scans exist.
		checkUploadStatus();
		
		Intent mIntent = new Intent();
		mIntent.setAction("com.evlevia.hlystaff.services.ScanReceiver");
		mIntent.setPackage(getPackageName()); // a manifest receiver gets no implicit broadcast
		getApplicationContext().sendBroadcast(mIntent);
				
		
	    // 实例化过滤器并设置要过滤的广播
	    IntentFilter intentFilter = new IntentFilter("com.evlevia.hlystaff.uploadStatus");
	    // 注册广播
	    registerReceiver(uploadStatusReceiver, intentFilter);
	}
	
	@Override
    protected void onPause() {
        super.onPause();

        IntentFilter intentFilter = new IntentFilter("com.evlevia.hlystaff.uploadStatus");
		// Unregisters the receiver registered in onResume; the two calls must stay paired, or the
		// next pause or resume will fail.
		unregisterReceiver(uploadStatusReceiver);
    }
	
	/**
	 * A null or empty response is ignored. The refresh indicator is stopped for a non-empty
	 * response, after success, a server error or an exception. Any exception, including a parse failure,
	 * shows the raw response in the catch dialog.
	 */
	@Override
	public void httpRequestDidFinish(String responseString) {

		try {
			if (responseString != null) {
				if (!responseString.equals("")) {
					if (jsonUtil.jsonReturnSuccess(responseString)) {
						String data = jsonUtil.jsonReturnData(responseString);
						Log.d("data", "data=" + data);
												
						// The data field must be a JSON array of PcsOrder objects; anything else
						// throws and falls into the catch dialog.
						listPcsOrder = JSON.parseArray(data, PcsOrder.class);
												
		                if(isReload) {
		                	pcsOrderAdapter.clear();   
		                }
		                
	                	pcsOrderAdapter.addAll(listPcsOrder);
	                    
	                	pcsOrderAdapter.notifyDataSetChanged();
	                	
					} else {
						String errCode = jsonUtil
								.jsonReturnErrCode(responseString);
						String msg = jsonUtil.jsonReturnMsg(responseString);

						// errCode "-502" gets the timeout dialog whose button sends the user to
						// login through PopupUtil; any other code shows the server's msg.
						if ("-502".equals(errCode)) {
							new AlertDialog.Builder(this)
									.setIcon(
											getResources().getDrawable(
													R.drawable.login_error_icon))
									.setTitle("登陆超时")
									.setMessage("登陆超时,点击“确定”进行登陆")
									.setNegativeButton(
											"确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();

													PopupUtil.jumpLoginActivity(ActivityOrderPcsList.this);
												}
											}).create().show();
						} else {
							new AlertDialog.Builder(this)
									.setIcon(
											getResources().getDrawable(
													R.drawable.login_error_icon))
									.setTitle("获取数据失败")
									.setMessage(msg)
									.setNegativeButton(
											"确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											}).create().show();

						}
					}

					// Runs for success and for both error dialogs, but a null or empty response
					// skips it.
					mPullRefreshListView.onRefreshComplete();
				}
			}

		} catch (Exception e) {
			mPullRefreshListView.onRefreshComplete();
			new AlertDialog.Builder(this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon))
					.setTitle("保存失败")
					.setMessage("服务器错误\n" + responseString)
					.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create().show();
		}
	}

	@Override
	public void httpRequestDidFail(String responseString)
	{
		// A failed connection also stops the refresh indicator, so the list does not stay stuck in
		// its loading state.
		mPullRefreshListView.onRefreshComplete();
		new AlertDialog.Builder(this)
		  .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
		  .setTitle("链接服务器失败")
		  .setMessage("请检查网络稍后再试！")
		  .setNegativeButton("确定", new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int which){
	                  dialog.dismiss();
	            }
	      }).create().show();
	}	
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    // The back key only finishes this screen and consumes the event, so the superclass back
	    // handling does not run.
	    if((keyCode == KeyEvent.KEYCODE_BACK)){ 
	    	this.finish();
	    	return true; 
	    }
	    return super.onKeyDown(keyCode, event); 
	}
	
	/**
	 * Each "com.evlevia.hlystaff.uploadStatus" broadcast re-runs the pending-upload check, which may
	 * send ScanReceiver again.
	 */
	public class UploadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
			checkUploadStatus();
        }
    }

}
