/*
 * Uploads locally saved delivery sign records, each with a photo, to the sign URL, and removes a
 * record and its photo once the server reports success. onStartCommand starts runnable_updload on
 * a new thread only while isUploading is false, so start commands that arrive during a pass are
 * only logged. The runnable reads every DeliverySignOrder row in id order and posts each one as a
 * multipart request, with the record fields as query parameters and the local image as a file
 * part. jsonUtil reads each reply, and the returned order's awbno and uid pick the local row to
 * delete.
 */
package com.evlevia.hlystaff.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.model.DeliverySignOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.FileUtils;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.io.File;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 
 * 上传POD的图片和签收信息
 *
 */
public class UploadDeliveryService extends Service {
   
	protected static final String TAG = UploadDeliveryService.class.getSimpleName();
	/**
	 * Cleared by the worker at the end of a pass or on a database error, so the next start command
	 * can launch a new pass.
	 */
	public boolean isUploading = false;
	DbManager db;
	// 上传POD的图片和签收信息
	Runnable runnable_updload = new Runnable() {
		
		@Override
		public void run() {
			
			DbManager.DaoConfig config = DBUtil.getDbConfig(getApplicationContext());
	        db = x.getDb(config);
			
			isUploading = true;
			
			try {
				// Rows are sent one request at a time, oldest id first; a failed row is logged and
				// left in the table for a later pass while the loop moves on.
				List<DeliverySignOrder> list_orders = db.selector(DeliverySignOrder.class).orderBy("id").findAll();	
				if (list_orders== null) {
					// 本地没有待上传的数据
					isUploading = false;
					return;
				}
				Log.d(TAG, " 待上传的列表的size is "+list_orders.size()) ;
				for (int i=0;i<list_orders.size();i++) {
					DeliverySignOrder item = list_orders.get(i) ;
					// The sign URL, token, device id and app version are read from the device at
					// send time; the other fields come from the stored row.
					RequestParams params = new RequestParams(SPUtil.getURL_SIGN(getApplicationContext()));
					params.addQueryStringParameter("action", "SaveSign");
					params.addQueryStringParameter("userid", item.getUserid());
					params.addQueryStringParameter("coname", item.getConame());
					params.addQueryStringParameter("token", SPUtil.getUserToken(UploadDeliveryService.this));
					params.addQueryStringParameter("uid", item.getUid());
					params.addQueryStringParameter("awbno", item.getAwbno());
					params.addQueryStringParameter("signname", item.getSignName());
					params.addQueryStringParameter("type", item.getType());
					params.addQueryStringParameter("company", item.getCompany());
					params.addQueryStringParameter("sawbno", item.getSawbno());
					params.addQueryStringParameter("payment", item.getPayment());
					params.addQueryStringParameter("cost", item.getCost());
					params.addQueryStringParameter("fdest", item.getFdest());
					params.addQueryStringParameter("zfdest", item.getZfdest());
					params.addQueryStringParameter("pic", item.getPic());		
					params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(UploadDeliveryService.this));
					params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext())));
					params.addQueryStringParameter("client_os", "android");
					// 要上传的图片，使用文件上传的方式。
					params.setMultipart(true);
					// A row whose image file is missing is skipped without a request and stays in
					// the table, so every later pass skips it again.
					if (FileUtils.isFileExist_fullpath(item.getPic_local()) ) {
		            	
		            } else {
		            	Log.e(TAG, "UploadDeliveryService图片不存在"+item.getPic_local());
		            	continue;
		            }
					// The image travels in the multipart body under the field name File1, next to
					// the query-string fields above.
					params.addBodyParameter(
				            "File1",
				            new File(item.getPic_local()),
				            null);
					params.setConnectTimeout(60000);	// 60秒
					try {
						// postSync blocks this worker thread until a reply arrives; any exception,
						// including a timeout, goes to the Throwable handler below and the row is
						// kept.
						String result = x.http().postSync(params, String.class);
						if (result == null || result.equals("")) {
							// 服务器没有返回
							Log.e(TAG, "UploadDeliveryService： 服务器没返回");
						} else {
							// 服务器有返回，解释一下返回内容，如果成功，就删除本地的记录和图片
							Log.d(TAG, "result="+result);
							// Only a success reply deletes anything; an empty reply or a failure
							// reply leaves the row for the next pass.
							if (jsonUtil.jsonReturnSuccess(result)) {
								// 成功
								// 更新本地的数据库
								List<DeliverySignOrder> list = JSON.parseArray(jsonUtil.jsonReturnData(result),DeliverySignOrder.class);
								if (list != null && list.size() >0 ) {
									try {
										// uid和 awbno已经确定了订单的唯一性，
										DeliverySignOrder order = db.selector(DeliverySignOrder.class)
												.where("awbno", "=", list.get(0).getAwbno())
												.and("uid", "=", list.get(0).getUid())
												.orderBy("id")
												.findFirst();	
										FileUtils.delFile_fullpath(order.getPic_local())	;
										db.deleteById(DeliverySignOrder.class, order.getId());
										Log.d(TAG, "本地删除成功"); 
									} catch (DbException e) {
										Log.e(TAG, "解释返回出错");
										Log.e(TAG, Log.getStackTraceString(e));
									}
								}
								
							}
						}
					} catch (Throwable e) {
						Log.e(TAG, "未知错误：");
						Log.e(TAG, Log.getStackTraceString(e));
					} 
					
				}
				isUploading = false;
			} catch (DbException e) {
				isUploading = false;
				Log.e(TAG, "数据库错误：");
				Log.e(TAG, Log.getStackTraceString(e));
			}
		}
	};
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The flag is set on the calling thread before the worker runs, so a second command that
		// arrives before the worker starts does not launch another pass.
		if (!isUploading) {
			isUploading = true;
			new Thread(runnable_updload).start();
			Log.d(TAG, "onStartCommand isUploading==false");
		} else {
			Log.d(TAG, "onStartCommand isUploading==true");
		}
		return super.onStartCommand(intent, flags, startId);
	}

	JsonUtil jsonUtil = new JsonUtil();
	/**
	 * 上传失败的通知
	 * @param result
	 */
	public void uploadFailedNotification(String result) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
