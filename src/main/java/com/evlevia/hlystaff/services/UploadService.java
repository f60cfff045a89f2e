/*
 * Uploads scan history rows whose state is 1 to the server one at a time, and deletes each row the
 * server accepts. onStartCommand starts a worker thread only while isUploading is false, and the
 * worker clears the flag when its pass ends. Each row is posted as a URL-encoded form built from
 * the row's fields plus the user name and token from shared preferences. A 200 reply whose state
 * is "true" deletes the row; any other 200 reply increments its times counter. After the loop, a
 * broadcast with action com.evlevia.hlystaff.uploadStatus reports that the pass finished.
 */
package com.evlevia.hlystaff.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;

import com.evlevia.hlystaff.model.ScanHistory;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.LogUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class UploadService extends Service {
	protected static final String TAG = UploadService.class.getSimpleName();

	public boolean isUploading = false;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (!isUploading) {
			isUploading = true;
			new Thread(runnable_updload).start();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	Runnable runnable_updload = new Runnable() {

		@Override
		public void run() {
			DbManager db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
			try {
				// Rows are taken oldest id first; the loop condition also covers a null result by
				// running zero times.
				List<ScanHistory> list_history = db.selector(ScanHistory.class)
						.where("state", "=", 1)
						.orderBy("id").findAll();
				for (int i = 0; list_history != null && i < list_history.size(); i++) {
					ScanHistory sh = list_history.get(i);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("action", "ScanPicknoPcs"));
					// User name and token are read again for each row, so a login change during a
					// pass affects the rows that remain.
					params.add(new BasicNameValuePair("userid",SPUtil.readString(UploadService.this, "SHARE_USER_NAME")));
					params.add(new BasicNameValuePair("pickno", sh.getPickno()));
					params.add(new BasicNameValuePair("cbarcode", sh.getCbarcode()));
					params.add(new BasicNameValuePair("UID", sh.getUid()));
					params.add(new BasicNameValuePair("duid", sh.getDuid()));
					params.add(new BasicNameValuePair("coname", sh.getConme()));
					params.add(new BasicNameValuePair("token", SPUtil.readString(UploadService.this, "SHARE_TOKEN")));
					params.add(new BasicNameValuePair("client_os", "android"));
					params.add(new BasicNameValuePair("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext()))));
					params.add(new BasicNameValuePair("deviceid", SPUtil.getDeviceId(UploadService.this)));
					try {
						 
						final Message msg = new Message();
						// Declared outside the try so the finally block can shut it down; each row
						// gets its own client.
						DefaultHttpClient client = null;
						try {
							HttpPost request = new HttpPost(SPUtil.getURL_LOGIN(getApplicationContext()));
							request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
							BasicHttpParams httpParameters = new BasicHttpParams();
							HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
					        HttpConnectionParams.setSoTimeout(httpParameters, 20000);
							client = new DefaultHttpClient(httpParameters);
							HttpResponse response = client.execute(request);
							if (response.getStatusLine().getStatusCode() == 200) {
								String strResult = EntityUtils.toString(response.getEntity(), "utf-8");
								JSONObject resultObject = new JSONObject(strResult);
								// The comparison ignores case, so "TRUE" also counts; a reply
								// without a state field makes getString throw, and the catch below
								// leaves the row's times unchanged.
								if ("true".equalsIgnoreCase(resultObject.getString("state"))) {
									db.deleteById(ScanHistory.class, sh.getId());
									// continue skips the saveOrUpdate below, so the deleted row is
									// not written again.
									continue;
								}else {
									// Example: a row with times 2 that the server rejects is saved
									// with times 3 and is still sent on the next pass.
									sh.setTimes(sh.getTimes()+1);
								}
							}
						} catch (Exception e) {
							System.out.println("网络连接异常-->"+ e.toString());
						} finally {
							if (client != null) {
								client.getConnectionManager().shutdown();
							}
						}
						// Reached after a rejection, a non-200 status or a network error; it
						// persists the row, with times raised only in the rejection case.
						db.saveOrUpdate(sh);
					} catch (Exception e) {
						LogUtil.logError(TAG, e);
					}
				}
				// Sent once per pass whether or not any row succeeded, with no extras.
				Intent intent =new Intent();
				intent.setAction("com.evlevia.hlystaff.uploadStatus");
				getApplicationContext().sendBroadcast(intent);
			} catch (DbException e) {
				e.printStackTrace();
			}
			// Also reached after a DbException from the query, so a later start command can retry.
			isUploading = false;
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
