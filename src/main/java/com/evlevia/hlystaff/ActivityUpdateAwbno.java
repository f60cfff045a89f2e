/*
 * Lets a user scan a waybill number, load its piece count and shipping details from the receive
 * endpoint, edit the piece count, and save it back. A scan ends with Enter in field_scanbarcode
 * and is copied to field_scantxt. Only when field_barcode is empty does the scan trigger
 * searchBarcode, and a successful lookup fills field_barcode and the detail views. btn_save sends
 * field_barcode and field_pcs through SaveFromAwbno, and a successful save clears every field so
 * the next scan starts a fresh lookup. Both network calls report back by storing text in errMsg
 * and sending a code to myHandler, which shows toasts or dialogs and plays sounds from soundPool.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is also the click listener for btn_reset and btn_save, and onClick tells them apart
 * by view id.
 */
public class ActivityUpdateAwbno extends AppCompatActivity implements View.OnClickListener {
	private final static String TAG = "updateawbno";

	/**
	 * Holds the last cleaned scan, and searchBarcode sends this text as awbno.
	 */
	TextView field_scantxt;
	/**
	 * Holds the waybill currently loaded; while it is non-empty, further scans only update
	 * field_scantxt and start no lookup.
	 */
	TextView field_barcode;
	TextView field_weight;
	TextView field_fdep;
	TextView field_fdest;
	TextView field_guestid;
	TextView field_dang;
	TextView field_address;
	TextView field_other;
	/**
	 * The only detail view the user edits; its text is sent unchanged as pcs when saving.
	 */
	EditText field_pcs;
	EditText field_scanbarcode;

	/**
	 * Created in onCreate and used by both request callbacks to read the success flag, the data
	 * array, the error code and the message from the response.
	 */
	JsonUtil jsonUtil;

	SoundPool soundPool;
	/**
	 * Each sample id is returned by soundPool.load in initSoundPool and stays 0 until that method
	 * runs.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;
	int voiceIdshibai = 0;
	int voiceIdQingxuanze = 0;
	int voiceIdQingqueren = 0;

	/**
	 * Written by a network callback just before it sends a message code, then read when myHandler
	 * builds the toast or dialog for that code.
	 */
	public String errMsg;
	/**
	 * Created during activity construction, so it is bound to that thread's looper and its
	 * messages run there. It turns message codes into feedback: 997 and 998 show short and long
	 * toasts, and 990–994 and 999 show error dialogs. Code 995 shows a dialog that leads to the
	 * login screen, 1 plays a sound after a lookup, and 2 plays a sound and clears the form after
	 * a save. Any other code matches no case and does nothing.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 997:
					Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_SHORT).show();
					break;
				case 998:
					Toast.makeText(getApplicationContext(), errMsg,Toast.LENGTH_LONG).show();
					break;
				case 990:
					new AlertDialog.Builder(ActivityUpdateAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 991:
					new AlertDialog.Builder(ActivityUpdateAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 992:
					new AlertDialog.Builder(ActivityUpdateAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivityUpdateAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivityUpdateAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 999:
					// Unlike the other dialogs, code 999 uses errMsg as both title and message.
					new AlertDialog.Builder(ActivityUpdateAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
					break;
				case 1:
					// Sent for every successful lookup, including one whose data array is empty
					// and left the fields unchanged.
					soundPool.play(voiceIdDing, 1, 1, 1, 0, 1);

					break;
				case 995:
					new AlertDialog.Builder(ActivityUpdateAwbno.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Dismissing first and then opening login means the dialog is not left
							// attached to this activity.
							PopupUtil.jumpLoginActivity(ActivityUpdateAwbno.this);
						}
					}).create().show();
					break;
				case 2:
					soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
					// Clearing field_barcode here lets the next scan start a new lookup.
					clearData();
					break;
			}
		}
	};

	/**
	 * Must run before any play call; onCreate calls it before initView because the scan key
	 * listener plays a sound.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// With one stream and all plays at priority 1, a new sound stops the one still playing, so
		// a beep followed quickly by another sound is cut short.
		builder.setMaxStreams(1);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
		voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}
		});
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_updateawbno);

		// initView attaches listeners that use soundPool, so the pool has to exist first.
		initSoundPool();
		initView();

		// Requests start only from user input after onCreate returns, so jsonUtil is set before
		// any callback reads it.
		jsonUtil = new JsonUtil();
	}

	@Override
	protected void onDestroy() {
		if (soundPool != null) {
			// Frees every loaded sample; no sound can be played afterwards.
			soundPool.release();
		}
		super.onDestroy();
	}

	public void initView() {
		((Button) findViewById(R.id.btn_reset)).setOnClickListener(this);
		((Button) findViewById(R.id.btn_save)).setOnClickListener(this);

		((TextView) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUpdateAwbno.this.finish();
			}
		});

		field_scantxt = (TextView) findViewById(R.id.field_scantxt);
		field_barcode = (TextView) findViewById(R.id.field_barcode);
		field_weight = (TextView) findViewById(R.id.field_weight);
		field_fdep = (TextView) findViewById(R.id.field_fdep);
		field_fdest = (TextView) findViewById(R.id.field_fdest);
		field_guestid = (TextView) findViewById(R.id.field_guestid);
		field_dang = (TextView) findViewById(R.id.field_dang);
		field_address = (TextView) findViewById(R.id.field_address);
		field_other = (TextView) findViewById(R.id.field_other);

		field_pcs = (EditText) findViewById(R.id.field_pcs);
		// Consumes Enter in the piece count so it adds no line. It strips newlines, spaces and
		// carriage returns one after another, so text such as "3 \n" becomes "3".
		field_pcs.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// 处理事件
					field_pcs.setText(field_pcs.getText().toString().replaceAll("\n", ""));
					field_pcs.setText(field_pcs.getText().toString().replaceAll(" ", ""));
					field_pcs.setText(field_pcs.getText().toString().replaceAll("\r", ""));

					return true;
				}
				return false;
			}
		});


		field_scanbarcode = (EditText) findViewById(R.id.field_scanbarcode);
		field_scanbarcode.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// An empty field returns false, so Enter is not consumed and no beep or lookup
				// happens.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					if ("".equals(field_scanbarcode.getText().toString())) {
						return false;
					}
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

					// Each replace reads the text the previous line wrote, so a scan such as "
					// AB12\r\n" ends up as "AB12".
					field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n", ""));
					field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ", ""));
					field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r", ""));

					// The cleaned number moves to field_scantxt, where searchBarcode reads it, and
					// the input box is emptied for the next scan.
					field_scantxt.setText(field_scanbarcode.getText().toString());
					field_scanbarcode.setText("");

					// only look up a new waybill when none is loaded yet
					if ("".equalsIgnoreCase(field_barcode.getText().toString())) {
						searchBarcode();
					}
					return true;
				}
				return false;
			}
		});
	}


	/**
	 * Posts the lookup with the session values that SPUtil stores (user, area, token, device id)
	 * plus the awbno taken from field_scantxt, so field_scantxt must be set before this is called.
	 */
	public void searchBarcode() {
		RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
		params.addQueryStringParameter("action", "GetFromAwbno");
		params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
		params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
		params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("awbno", field_scantxt.getText().toString());

		// The value is in milliseconds, so the connection may take up to 60 seconds.
		params.setConnectTimeout(60000);
		params.setMultipart(false);

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					// A null or empty response produces no message, so the user gets no feedback.
					if (result != null && !result.equals("")) {
						Log.i(TAG, "result=" + result);
						boolean success = jsonUtil.jsonReturnSuccess(result);
						if (success) {
							JSONArray dataArray = jsonUtil.jsonReturnArray(result, "data");
							// Only the first record is used; a null or empty array leaves every
							// field as it was.
							if (dataArray != null && dataArray.size() > 0) {
								JSONObject jo = dataArray.getJSONObject(0);

								// Setting field_barcode is what blocks further lookups until
								// clearData runs.
								field_barcode.setText(field_scantxt.getText());
								field_pcs.setText(jo.getString("Pc"));
								field_weight.setText(jo.getString("Weight"));
								field_fdep.setText(jo.getString("FDep"));
								field_fdest.setText(jo.getString("FDest"));
								field_guestid.setText(jo.getString("GuestID"));
								field_dang.setText(jo.getString("Dang"));
								field_address.setText(jo.getString("Toaddress"));
							}
							myHandler.sendEmptyMessage(1);
						} else {
							final String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Error code "-502" always leads to the login dialog, whatever errMsg
							// says; every other failure plays a sound and shows dialog 990.
							if ("-502".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
								myHandler.sendEmptyMessage(990);
							}
						}
					}
				} catch (Exception e) {
					// Any exception while parsing the response or filling the views becomes dialog
					// 993 showing the exception message.
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				// Transport or server errors become dialog 992 with the throwable's message.
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				errMsg = cex.getMessage();
				// A cancelled request becomes dialog 991.
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
				myHandler.sendEmptyMessage(13);
			}

		});
	}

	/**
	 * Resets every view, including field_barcode, so the next scan is treated as a new waybill and
	 * triggers a lookup.
	 */
	public void clearData() {
		field_scanbarcode.setText("");
		field_scantxt.setText("");
		field_pcs.setText("");
		field_barcode.setText("");
		field_weight.setText("");
		field_fdep.setText("");
		field_fdest.setText("");
		field_guestid.setText("");
		field_dang.setText("");
		field_address.setText("");
		field_other.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reset:
				clearData();
				break;
			case R.id.btn_save:
				SaveFromAwbno();
		}
	}


	/**
	 * Sends field_barcode, the waybill loaded by the last lookup, rather than the last scan. If
	 * nothing was loaded, awbno goes out as an empty string. The request uses the same session
	 * parameters, timeout and error routing as searchBarcode.
	 */
	public void SaveFromAwbno() {
		RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
		params.addQueryStringParameter("action", "SaveFromAwbno");
		params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
		params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
		params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");

		params.addQueryStringParameter("awbno", field_barcode.getText().toString());
		// The piece count is sent as typed, after the Enter handler has stripped newlines, spaces
		// and carriage returns.
		params.addQueryStringParameter("pcs", field_pcs.getText().toString());

		params.setConnectTimeout(60000);
		params.setMultipart(false);

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						Log.i(TAG, "result=" + result);
						boolean success = jsonUtil.jsonReturnSuccess(result);
						if (success) {
							// Code 2 plays the sound and calls clearData on the handler's thread,
							// ending this waybill's cycle.
							myHandler.sendEmptyMessage(2);
						} else {
							final String errCode = jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if ("-502".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
								myHandler.sendEmptyMessage(990);
							}
						}
					}
				} catch (Exception e) {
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
				myHandler.sendEmptyMessage(13);
			}

		});
	}


}
