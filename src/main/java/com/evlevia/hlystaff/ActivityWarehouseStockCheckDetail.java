/*
 * Shows one stock-check item's attributes, passed in as Intent extras, then asks the depot server
 * for matching product rows and lists them under a header row. onCreate copies the extras into
 * fields, sets up the sound pool and views, and posts message 2 to myHandler after 500 ms; the
 * handler then calls loadData. loadData sends the ten item fields plus stored session values, and
 * its callback refills listOrder, the list the adapter was built over. On failure the callback
 * stores text in errMsg and sends a numbered message, which myHandler turns into a dialog. Server
 * error code -502 leads to a login prompt instead.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseCheckDetailAdapter;
import com.evlevia.hlystaff.model.StockCheckDetail;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseStockCheckDetail extends AppCompatActivity implements View.OnClickListener,
		TextToSpeech.OnInitListener {
	private static final String DEBUG_TAG = "StockCheckDetail";

	/**
	 * Passed to the adapter in initView; loadData clears and refills this same object rather than
	 * assigning a new list, so the adapter keeps drawing from it.
	 */
	private List<StockCheckDetail> listOrder = new ArrayList<StockCheckDetail>();

	private PullToRefreshListView mPullRefreshListView;
	private WarehouseCheckDetailAdapter orderAdapter;

	/**
	 * Each voiceId field holds the sample ID that SoundPool.load returned for the raw resource
	 * with the matching name; all stay 0 until initSoundPool runs, and the pool is released in
	 * onDestroy.
	 */
	SoundPool soundPool;
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	/**
	 * Reads the server's reply envelope: success flag, data payload, error code and message.
	 */
	JsonUtil jsonUtil;
	/**
	 * Shared by the network callback and myHandler: the callback writes it just before sending an
	 * error code, and the dialog for that code reads it. A later failure overwrites the text
	 * before an earlier queued dialog shows it.
	 */
	public String errMsg;
	
	/**
	 * These start as empty strings, but onCreate overwrites them with getStringExtra, which gives
	 * null for any extra the caller did not put in the Intent.
	 */
	String houseid="";
	String containercode="";
	String typename="";
	String model="";
	String specs="";
	String figure="";
	String batch="";
	String loadindex="";
	String speedlevel="";
	String brand="";

	/**
	 * Set once in initView from the fields above and not refreshed after the server reply.
	 */
	TextView field_type;
	TextView field_partname;
	TextView field_brand;
	TextView field_model;
	TextView field_specs;
	TextView field_figure;
	TextView field_batch;
	TextView field_speedlevel;
	TextView field_loadindex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before initView, whose findViewById lookups need this layout to be inflated.
		setContentView(R.layout.activity_warehouse_check_detail);

		Intent intent = getIntent();
		houseid = intent.getStringExtra("houseid");
		containercode = intent.getStringExtra("containercode");
		typename = intent.getStringExtra("typename");	
		model = intent.getStringExtra("model");
		specs = intent.getStringExtra("specs");
		figure = intent.getStringExtra("figure");
		batch = intent.getStringExtra("batch");
		loadindex = intent.getStringExtra("loadindex");
		speedlevel = intent.getStringExtra("speedlevel");
		brand = intent.getStringExtra("brand");

		jsonUtil = new JsonUtil();

		initSoundPool();
		initView();

		// The load is posted as message 2 with a 500 ms delay rather than called here, so the
		// request starts after onCreate returns; by then initView has built orderAdapter, which
		// the reply callback notifies.
		myHandler.sendEmptyMessageDelayed(2, 500);
		
	}

	/**
	 * Builds a pool that plays at most one stream at a time, using the media volume stream. load
	 * is asynchronous, so a sample cannot be played until its load completes.
	 */
	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		builder.setMaxStreams(1);
		AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
		attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		builder.setAudioAttributes(attrBuilder.build());
		soundPool = builder.build();

		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		// The listener is attached after the load calls and its body does nothing, so load
		// completion has no effect here.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
			}

		});

	}

	/**
	 * Copies the Intent fields into the header TextViews; a missing extra (null) shows as empty
	 * text. Then wires the back button and builds the list with its adapter.
	 */
	public void initView() {
		field_type = (TextView) this.findViewById(R.id.field_type);
		field_type.setText(typename);
		field_partname = (TextView) this.findViewById(R.id.field_partname);
		field_partname.setText(containercode);
		field_brand = (TextView) this.findViewById(R.id.field_brand);
		field_brand.setText(brand);
		field_model = (TextView) this.findViewById(R.id.field_model);
		field_model.setText(model);
		field_specs = (TextView) this.findViewById(R.id.field_specs);
		field_specs.setText(specs);
		field_figure = (TextView) this.findViewById(R.id.field_figure);
		field_figure.setText(figure);
		field_batch = (TextView) this.findViewById(R.id.field_batch);
		field_batch.setText(batch);
		field_speedlevel = (TextView) this.findViewById(R.id.field_speedlevel);
		field_speedlevel.setText(speedlevel);
		field_loadindex = (TextView) this.findViewById(R.id.field_loadindex);
		field_loadindex.setText(loadindex);
		
		TextView btn_back = (TextView) this.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityWarehouseStockCheckDetail.this.finish();
			}
		});	
		
		mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
		// Pull gestures are disabled, so the refresh callbacks below are not reached by dragging;
		// rows arrive through message 2 and loadData instead.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Formats the current date and time in abbreviated form and shows it as the
				// last-updated label.
				String label = DateUtils.formatDateTime(ActivityWarehouseStockCheckDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				String label = DateUtils.formatDateTime(ActivityWarehouseStockCheckDetail.this, System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			}
		});
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		
		// The header is added before setAdapter, the order older ListView versions require. Header
		// views shift adapter positions, so a position passed to a ListView callback is not a
		// direct index into listOrder.
		View headerView = View.inflate(getApplicationContext(), R.layout.item_warehouse_check_detail_header, null);
		actualListView.addHeaderView(headerView); 

		registerForContextMenu(actualListView);

		// The adapter keeps a reference to listOrder, which is why loadData mutates that list in
		// place.
		orderAdapter = new WarehouseCheckDetailAdapter(this, R.layout.item_warehouse_check_detail, listOrder);
		actualListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Frees the loaded samples; setting the field to null keeps the released pool from being
		// used again.
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		super.onDestroy();
	}

	/**
	 * Created during field initialisation on the main thread, so its messages run on the UI
	 * thread. Codes: 1 success dialog that closes the screen, 2 load data, 3 redraw the list, 4
	 * toast, 990–999 error dialogs showing errMsg, 995 login prompt.
	 */
	public final Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The dialog's only button dismisses it and then finishes the activity, returning
				// to the previous screen.
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								ActivityWarehouseStockCheckDetail.this.finish();
							}
						}).create().show();
				break;
			case 2:
				loadData();
				break;
			case 3:
				// Redraws the rows from listOrder as it stands; a way to refresh the list by
				// sending a message through the handler.
				orderAdapter.notifyDataSetChanged();
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 990:
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;

			case 999:
				// Uses errMsg as both title and body, so the dialog shows whatever the sender
				// stored last.
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				// Sent when the server answers with error code -502; confirming opens the login
				// screen through PopupUtil.
				new AlertDialog.Builder(ActivityWarehouseStockCheckDetail.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityWarehouseStockCheckDetail.this);
							}
						}).create().show();
				break;

			default:
				break;
			}
		}
	};

	public void loadData() {
		// Session values are read from SPUtil at each call, so every request carries the currently
		// stored user, token and device ID.
		final RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		params.addQueryStringParameter("action", "GetProductListForModel");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("houseid", houseid);
		params.addQueryStringParameter("containercode", containercode);
		params.addQueryStringParameter("typename", typename);
		params.addQueryStringParameter("model", model);
		params.addQueryStringParameter("specs", specs);
		params.addQueryStringParameter("figure", figure);
		params.addQueryStringParameter("batch", batch);
		params.addQueryStringParameter("loadindex", loadindex);
		params.addQueryStringParameter("speedlevel", speedlevel);
		params.addQueryStringParameter("brand", brand);
		// With multipart off, the values added above as query-string parameters travel in the URL
		// of this POST. The connect timeout is 60 000 ms.
		params.setMultipart(false);
		params.setConnectTimeout(1000 * 60);
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String jsonStr) {
				try {
					// A null or empty reply does nothing at all: the list keeps its old rows and
					// no dialog appears.
					if (jsonStr != null && !jsonStr.equals("")) {
						if (jsonUtil.jsonReturnSuccess(jsonStr)) {
							String data = jsonUtil.jsonReturnData(jsonStr);

							Log.d("data", "data=" + data);
							// parseArray can give null, for example when the data payload is
							// empty. In that case the list is still cleared below, so the screen
							// shows no rows.
							List<StockCheckDetail> items = JSON.parseArray(data, StockCheckDetail.class);

							// Clearing first makes each reply replace the rows rather than add to
							// them, so loading twice does not duplicate entries.
							listOrder.clear();
							if (items != null) {
								for (int i = 0; i < items.size(); i++) {
									listOrder.add(items.get(i));
								}
							}
							// The adapter is told at once, on this same thread, right after the
							// list changes.
							orderAdapter.notifyDataSetChanged();

						} else {
							String errCode = jsonUtil.jsonReturnErrCode(jsonStr);
							errMsg = jsonUtil.jsonReturnMsg(jsonStr);

							// The code is compared as a string: "-502" means the login has expired
							// (995), and any other failure code shows the generic dialog (994).
							if ("-502".equals(errCode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						}
					}

				} catch (Exception e) {
					// Catches parse or adapter errors in the success path, for example malformed
					// JSON; getMessage may be null, leaving the 993 dialog without body text.
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network or HTTP failures arrive here and become code 992; a cancelled request
				// becomes 991 below.
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	private void messageBox(String message) {
		// Uses the application context, so the toast does not keep a reference to this activity.
		Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * The btn_back case does nothing; the back button's behaviour comes from the listener set in
	 * initView.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_back:
			break;
		}

	}

	@Override
	public void onInit(int status) {

	}
}
