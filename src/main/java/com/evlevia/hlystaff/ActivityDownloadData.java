/*
 * Downloads three sets of reference data from the server at the same time before the main screen
 * opens: destination and pass entries, an employee list grouped by department, and rule users.
 * Each set replaces its table in the local xUtils database. Each of the three POST callbacks sets
 * its own flag on success and posts message 1 to myHandler, which opens ActivityMain only once all
 * three flags are true. Failures become message codes 991 to 995, which the same handler shows as
 * dialogs; 995 leads back to login.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.Employee;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.RuleUser;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityDownloadData extends AppCompatActivity {

	protected static final String TAG = "ActivityDownloadData";
	
	/**
	 * Completion flags, one per request. Each is set only by that request's successful reply, and
	 * message 1 checks all three together, so the replies may arrive in any order.
	 */
	public boolean sync_base = false;
	public boolean sync_employee = false;
	public boolean sync_ruleuser = false;
	/**
	 * Text for the 993 and 994 dialogs. All three callbacks write this one field, so the dialog
	 * shows whatever was written last before the handler ran.
	 */
	private String errMsg = "";
	/**
	 * Opened in syncBaseData before any request is sent; all three callbacks write their tables
	 * through it.
	 */
	public DbManager db;
	JsonUtil jsonUtil;
	
	/**
	 * Receives every outcome of the three requests: 1 for a finished part, 991 and 992 for
	 * cancelled or failed connections, 993 for an exception while handling a reply, 994 for a
	 * server-reported error and 995 for error code -502.
	 */
	public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            // After back has closed the screen, replies show no dialog.
            if (isFinishing() && msg.what != 1) return;
            switch (msg.what) {
            case 1:
            	// 三项数据都同步完成后进入主界面
            	if(sync_employee && sync_base && sync_ruleuser){
            		// Stored only after all three parts succeed, and before the finishing check
            		// below.
            		SPUtil.setLastSyncDate(ActivityDownloadData.this, DateUtil.getNow());
            		// After back has closed the screen the data is kept, but nothing opens.
            		if (isFinishing()) break;
                	Intent intent = new Intent();
    				intent.setClass(ActivityDownloadData.this, ActivityMain.class);
    				startActivity(intent);
    				// Removes this screen, so going back from the main screen does not return
    				// here.
    				finish();
            	}
            	break;
            // Shows the message text taken from the server's error reply.
            case 994://服务器返回错误
              	new AlertDialog.Builder(ActivityDownloadData.this)
    			.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
    			.setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
    					new DialogInterface.OnClickListener() {
    						public void onClick(
    								DialogInterface dialog,
    								int which) {
    							dialog.dismiss();
    						}
    					}).create().show();
                break;
            // Shows the exception's message, which may be null.
            case 993://程序异常
              	new AlertDialog.Builder(ActivityDownloadData.this)
    			.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
    			.setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定",
    					new DialogInterface.OnClickListener() {
    					public void onClick(
    								DialogInterface dialog,
    								int which) {
    							dialog.dismiss();
    						}
    					}).create().show();
                break;
            case 992://连接中断
            // Cancelled and failed connections share one fixed dialog that does not use errMsg.
            case 991://请求被取消
            	new AlertDialog.Builder(ActivityDownloadData.this)
    			.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
    			.setTitle("连接服务器失败")
    			.setMessage("请检查网络后重试。。")
    			.setNegativeButton("确定",
    					new DialogInterface.OnClickListener() {
    					public void onClick(
    								DialogInterface dialog,
    								int which) {
    							dialog.dismiss();
    						}
    					}
    			).create().show();
                break;
             case 995:// 登陆超时
				new AlertDialog.Builder(ActivityDownloadData.this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
								.setMessage("登陆超时,点击“确定”进行登陆")
								.setNegativeButton(
										"确定",
										new DialogInterface.OnClickListener() {
										public void onClick(
											DialogInterface dialog,
											int which) {
											dialog.dismiss();
											// Login opens only after the user confirms, from the
											// dialog's button.
											PopupUtil.jumpLoginActivity(ActivityDownloadData.this);
										}
									}).create().show();
				break;
            }
        }
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_data);
		jsonUtil = new JsonUtil();
		// Starts all three requests as soon as the layout is set.
		syncBaseData();
	}
	
	
	public void syncBaseData() {

		// Opened before the requests, so it is set when any callback runs.
		db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
		// sync_ruleuser is not reset here, so it keeps any value it already had.
		sync_base = false;
		sync_employee = false;
		
		// Base data comes from the URL_RECEIVE address, while the employee and rule-user requests
		// use URL_BaseData. All three send the same user, area, token, device and version
		// parameters.
		RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
		params.addQueryStringParameter("action", "GetBaseDate");
		params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityDownloadData.this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityDownloadData.this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityDownloadData.this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityDownloadData.this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityDownloadData.this)));
		params.addQueryStringParameter("client_os", "android");
		
		params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
		// A connection that does not open within 60000 ms arrives as onError and shows the 992
		// dialog.
		params.setConnectTimeout(60000);

		x.http().post(params, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty reply sends no message, so no flag is set and no dialog
					// appears.
					if (result != null && !result.equals("")) {
						boolean success = jsonUtil.jsonReturnSuccess(result);
						if (success) {
							Log.e("result", "result=" + result);
							JSONObject jsonResponse = JSON.parseObject(result);
							// Each list replaces its table only when it is non-empty. For example,
							// fdest [] or a missing fdest leaves the earlier Dest rows in place.
							List<Dest> list = JSON.parseArray(jsonResponse.getString("fdest"), Dest.class);
							if(list!=null && list.size()>0){
								try {
									// Old rows are deleted before the new ones are saved. If a
									// save fails partway, the DbException is only printed, so the
									// table may hold part of the new list.
									db.delete(Dest.class);
									for(Dest d : list){
										db.save(d);
									}
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
							
							List<PassGet> list1 = JSON.parseArray(jsonResponse.getString("passget"), PassGet.class);
							if(list1!=null && list1.size()>0){
								try {
									db.delete(PassGet.class);
									for(PassGet p : list1){
										db.save(p);
									}
								} catch (DbException e) {
									e.printStackTrace();
								}
							}
							
							// Set even when a database write above failed.
							sync_base = true;
							myHandler.sendEmptyMessage(1);
							
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// -502 gets the login-timeout dialog; any other code shows the
							// server's message.
							if("-502".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception e) {
					// Parse failures and database errors thrown outside the inner catches end up
					// here.
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			
		});
		
		
		RequestParams params1 = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
		params1.addQueryStringParameter("action", "GetUserList");
		params1.addQueryStringParameter("userid", SPUtil.getUserName(ActivityDownloadData.this));
		params1.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityDownloadData.this));
		params1.addQueryStringParameter("token", SPUtil.getUserToken(ActivityDownloadData.this));
		params1.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityDownloadData.this));
		params1.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityDownloadData.this)));
		params1.addQueryStringParameter("client_os", "android");
		
		params1.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
		params1.setConnectTimeout(60000);

		x.http().post(params1, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						boolean success = jsonUtil.jsonReturnSuccess(result);
						if (success) {
							Log.e("result", "result=" + result);
							JSONObject jsonResponse = JSON.parseObject(result);
							// Each entry of data is one department with its deptname and its users
							// array.
							JSONArray ja = jsonResponse.getJSONArray("data");
							// Unlike the base data, this table is dropped before the array is
							// checked, so an empty or missing data array leaves no employees.
							db.dropTable(Employee.class);
							if(ja!=null && ja.size()>0){
								for(int i=0;i<ja.size();i++){
									JSONObject jo = ja.getJSONObject(i);
									String deptname = jo.getString("deptname");
									JSONArray users = jo.getJSONArray("users");
									
									// 部门条目
									Employee e = new Employee();
									// Each department is saved first as a header row that has dept
									// true and only deptname set. Its users follow with dept
									// false, so the rows are saved in the array's order. Two
									// departments with 3 and 2 users give 7 rows.
									e.setDeptname(deptname);
									e.setDept(true);
									db.save(e);
									
									// A department with no users still keeps its header row.
									if(users!=null && users.size()>0){
										for(int j=0;j<users.size();j++){
											JSONObject ujo = users.getJSONObject(j);
											
											Employee ee = new Employee();
											ee.setDeptname(deptname);
											ee.setUsercode(ujo.getString("usercode"));
											ee.setUsername(ujo.getString("username"));
											ee.setCb(ujo.getString("cb"));
											ee.setDept(false);
											
											db.save(ee);
											
										}
									}
									
									
								}
							}
							
							// Reached only after every row was saved; a failed save throws to the
							// outer catch and shows 993 instead.
							sync_employee = true;
							myHandler.sendEmptyMessage(1);
							
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if("-502".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			
		});
		
		
		RequestParams params2 = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
		params2.addQueryStringParameter("action", "RuleUser");
		params2.addQueryStringParameter("userid", SPUtil.getUserName(ActivityDownloadData.this));
		params2.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityDownloadData.this));
		params2.addQueryStringParameter("token", SPUtil.getUserToken(ActivityDownloadData.this));
		params2.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityDownloadData.this));
		params2.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityDownloadData.this)));
		params2.addQueryStringParameter("client_os", "android");
		
		params2.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
		params2.setConnectTimeout(60000);

		x.http().post(params2, new CommonCallback<String>() {
			@Override
			public void onCancelled(CancelledException cex) {
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						boolean success = jsonUtil.jsonReturnSuccess(result);
						if (success) {
							Log.e("result", "result=" + result);
							JSONObject jsonResponse = JSON.parseObject(result);
							JSONArray ja = jsonResponse.getJSONArray("data");
							// Dropped and rewritten from data, one row per entry.
							db.dropTable(RuleUser.class);
							if(ja!=null && ja.size()>0){
								for(int i=0;i<ja.size();i++){
									JSONObject jo = ja.getJSONObject(i);
									
									RuleUser r = new RuleUser();
									r.setUsercode(jo.getString("usercode"));
									r.setType(jo.getString("type"));
									// The JSON field is name, stored as username.
									r.setUsername(jo.getString("name"));
									
									db.save(r);
									
								}
							}
							
							// This flag alone is not cleared at the start of syncBaseData.
							sync_ruleuser = true;
							myHandler.sendEmptyMessage(1);
							
						} else {
							String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if("-502".equals(errCode)){
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}
				} catch (Exception e) {
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
			
		});
	}

	/**
	 * Back closes the screen without cancelling the requests. Their later replies are then dropped
	 * by the isFinishing check in myHandler, except message 1, which still stores the sync date.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)      
	{    
		// 是否触发按键为back键或者回退键   
		if (keyCode == KeyEvent.KEYCODE_BACK) {  
				finish();
				return true;  
		} else  
			// 如果不是back键正常响应  
			return super.onKeyDown(keyCode, event);  
	}      
}
