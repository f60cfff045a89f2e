/*
 * Runs Apache HttpClient POST requests on background threads and hands the results back through a
 * Handler to an AppsHttpRequestListener. Each request method starts a thread that executes the
 * POST and then sends a Message whose what field is the HTTP status (200 with the body as obj, or
 * 404), or 0 when an exception is thrown. mHandler turns 200 into httpRequestDidFinish, 0 into a
 * network-error toast, and 404 into httpRequestDidFail. The listener lives in the delegate field,
 * which all requests on one instance share, so callbacks go to whichever listener was set last.
 * params holds a readable copy of the form fields for logging only.
 */
package com.evlevia.hlystaff.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class AppsHttpRequest {

	private static DefaultHttpClient httpClient = createClient();

	public String action;

	public long requestTimeStamp;

	private Context mContext;

	/**
	 * Callbacks run on the thread that owns mHandler; httpRequestDidFinish receives the response
	 * body and httpRequestDidFail receives a message text.
	 */
	public interface AppsHttpRequestListener {
		public void httpRequestDidFinish(String result);

		public void httpRequestDidFail(String result);
	}

	/**
	 * Ten seconds in milliseconds, used only by post_Data; request and postWeb use the 20-second
	 * client from createClient.
	 */
	private static final int TIME_OUT = 10 * 1000;

	/**
	 * Log text of the latest request's form fields as key=value& pairs, rewritten by each request
	 * and shared by all threads of one instance.
	 */
	private String params;

	public AppsHttpRequest(Context context) {
		this.mContext = context;
	}

	private AppsHttpRequestListener delegate;

	public void cancelRequest() {
		requestTimeStamp = new Date().getTime();
	}

	/**
	 * Each call builds a new client with 20-second connect and socket timeouts; request and
	 * postWeb use it to get a fresh client per call.
	 */
	public static DefaultHttpClient createClient() {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);
		return new DefaultHttpClient(httpParameters);
	}

	/**
	 * The no-argument Handler constructor binds it to the Looper of the thread that constructs
	 * this object, so results, toasts and listener calls run on that thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 200) {
				if (delegate != null) {
					delegate.httpRequestDidFinish(String.valueOf(msg.obj));
				}
			} else if (msg.what == 0) {
				// The worker threads use 0 for an exception; this branch shows a toast using the
				// instance's context and does not call the listener.
				Toast.makeText(mContext, "网络连接异常", Toast.LENGTH_SHORT).show();
			}
			else if (msg.what == 404) {
				if (delegate != null) {
					// The worker sends no body for a 404, so a fixed message is put in its place.
					msg.obj = "请查看后台，出现404问题";
					delegate.httpRequestDidFail(String.valueOf(msg.obj));
				}
			}else {
				if (delegate != null) {
					delegate.httpRequestDidFail(String.valueOf(msg.obj));
				}
			}
		};
	};

	/**
	 * Sends a POST with no body and decodes a 200 reply with the given charset, using a fresh
	 * client with TIME_OUT; no other status sends a message.
	 */
	public void post_Data(final AppsHttpRequestListener listener,
			final String url, final String coding) {
		this.delegate = listener;
		new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					HttpPost request = new HttpPost(url);
					DefaultHttpClient client = new DefaultHttpClient();
					HttpParams httpParameters = client
							.getParams();
					HttpConnectionParams.setConnectionTimeout(httpParameters,
							TIME_OUT);
					HttpConnectionParams.setSoTimeout(httpParameters, TIME_OUT);
					HttpResponse response = client
							.execute(request);
					int code = response.getStatusLine().getStatusCode();
					if (code == 200) {
						String strResult = EntityUtils.toString(
								response.getEntity(), coding);
						msg.what = 200;
						msg.obj = strResult;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					msg.what = 0;
					mHandler.sendMessage(msg);
					System.out.println("网络连接异常-->" + e.toString());
				}
			};
		}.start();
	}

	public void request(AppsHttpRequestListener listener, final String url) {
		// Delegates with an empty map, so the POST carries an empty form body.
		request(listener, url, new HashMap());
	}

	public void request(AppsHttpRequestListener listener, final String url,
			final Map<String, String> maps) {
		this.delegate = listener;
		new Thread() {
			public void run() {
				Message msg = new Message();
				// A fresh client for each call; the finally block shuts it down whatever the
				// outcome.
				DefaultHttpClient client = AppsHttpRequest.createClient();
				try {
					// Reset before the pairs are rebuilt; the local list declared next shadows the
					// field, so the field is reached as AppsHttpRequest.this.params.
					params = "";
					HttpPost request = new HttpPost(url);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					Set<Entry<String,String>> sets = maps.entrySet();
					for (Entry<String,String> entry2 : sets) {
						params.add(new BasicNameValuePair(entry2.getKey(),entry2.getValue()));
						// Each pair is prepended, so entries a=1 then b=2, in the map's iteration
						// order, give the log text b=2&a=1&.
						AppsHttpRequest.this.params = entry2.getKey()+"="+ entry2.getValue() +"&"+ AppsHttpRequest.this.params;
					}
					// The logged text is only for reading; the form list, not this string, is what
					// gets sent.
					Log.i("params","url ="+url+ AppsHttpRequest.this.params);
					request.setEntity(new UrlEncodedFormEntity(params,"UTF-8"));
					HttpResponse response = client.execute(request);
					int code = response.getStatusLine().getStatusCode();
					if (code == 200) {
						String strResult = EntityUtils.toString(
								response.getEntity(), "utf-8");
						msg.what = 200;
						msg.obj = strResult;
						mHandler.sendMessage(msg);
					}
					// Statuses other than 200 and 404 send no message, so the listener receives no
					// callback for them.
					if (code == 404) {
						msg.what = 404;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					msg.what = 0;
					mHandler.sendMessage(msg);
					System.out.println("网络连接异常-->" + e.toString());
				} finally {
					client.getConnectionManager().shutdown();
				}
			};
		}.start();
	}

	/**
	 * Sends the same form POST as request but does not replace the listener, so results go to the
	 * delegate set by an earlier call; with none set, 200 and 404 results are dropped and only
	 * exceptions show the toast.
	 */
	public void postWeb(final String url, final Map<String, String> maps) {
		delegate = delegate;
		new Thread() {
			public void run() {
				Message msg = new Message();
				try {
					AppsHttpRequest.this.params = "";
					HttpPost request = new HttpPost(url);
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					Set<Entry<String, String>> sets = maps.entrySet();
					for (Entry<String, String> entry2 : sets) {
						params.add(new BasicNameValuePair(entry2.getKey(),
								entry2.getValue()));
						AppsHttpRequest.this.params = entry2.getKey() + "="
								+ entry2.getValue() + "&"
								+ AppsHttpRequest.this.params;
					}
					Log.i("params", url + "?" + AppsHttpRequest.this.params);
					request.setEntity(new UrlEncodedFormEntity(params,
							"UTF-8"));
					DefaultHttpClient client = AppsHttpRequest.createClient();
					HttpResponse response = client.execute(request);
					int code = response.getStatusLine().getStatusCode();
					if (code == 200) {
						String strResult = EntityUtils.toString(
								response.getEntity(), "utf-8");
						msg.what = 200;
						msg.obj = strResult;
						mHandler.sendMessage(msg);
					}
					if (code == 404) {
						msg.what = 404;
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					msg.what = 0;
					mHandler.sendMessage(msg);
					System.out.println("网络连接异常-->" + e.toString());
				}
			};
		}.start();
	}

}
