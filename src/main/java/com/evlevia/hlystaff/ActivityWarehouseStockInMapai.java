/*
 * Runs a scan-driven stock-in screen: it loads area, depot and product-source lists into three
 * spinners, reloads location-code rules on every resume, and turns each Enter from the barcode
 * field into either a location code or an item code that is posted to the server. Network
 * callbacks never touch widgets directly. They write the shared errMsg and send a numeric code to
 * myHandler, which plays sounds, shows dialogs or refreshes lists. A successful save, message 10,
 * adds a record to the top of listOrder and bumps a persisted piece counter. Loading is chained:
 * loadArea leads to message 15, which selects the first real area and calls loadDepotname, which
 * leads to message 16.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseStockInMpAdapter;
import com.evlevia.hlystaff.model.SpinnerItem;
import com.evlevia.hlystaff.model.StockIn_Mapai;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseStockInMapai extends AppCompatActivity implements
		OnClickListener {
	/**
	 * Used only to log the request parameters built in savebarcode.
	 */
	private static final String DEBUG_TAG = "TaishiMove";
	private PullToRefreshListView mPullRefreshListView;

	/**
	 * field_containercode holds the scanned location code. Only a rule match fills it; area and
	 * depot reloads and the reset button clear it; validate refuses to save while it is empty.
	 */
	private TextView field_containercode, field_tagcode, field_qrtext,
			field_currentpcs;
	private Spinner spinner_area, spinner_depotname, spinner_source;
	private ArrayAdapter<String> adapter_area;
	private ArrayAdapter<SpinnerItem> adapter_depotname;
	private ArrayAdapter<SpinnerItem> adapter_source;
	private List<String> list_area = new ArrayList<String>();
	private List<SpinnerItem> list_depotname = new ArrayList<SpinnerItem>();
	private List<SpinnerItem> list_source = new ArrayList<SpinnerItem>();
	/**
	 * Saved records with the newest first. It backs orderAdapter and is also the set that validate
	 * checks for duplicate codes.
	 */
	private List<StockIn_Mapai> listOrder = new ArrayList<StockIn_Mapai>();
	private WarehouseStockInMpAdapter orderAdapter;
	private EditText field_barcode;
	/**
	 * Filled from the response "Message" on a successful save and copied into the new record when
	 * message 10 runs. It is reset to "" before each response is read.
	 */
	String BatchOnSuccess = "";
	/**
	 * Set by savebarcode and cleared in its callbacks. While it is true, Enter presses that match
	 * no rule are dropped, though the input field is still cleared.
	 */
	boolean uploading = false;
	/**
	 * Prefixes or suffixes filled by loadPartNameRules. Any scan that starts or ends with one of
	 * them is taken as a location code instead of an item code.
	 */
	List<String> partCodeRules = new ArrayList<String>();
	String scanBarcode = "";
	/**
	 * Shared between callbacks, validate and the handler. It is written just before a message is
	 * sent and read only when the message runs, so a later write before then replaces the text
	 * shown.
	 */
	public String errMsg;
	/**
	 * Sample ids returned by soundPool.load in initSoundPool. They are 0 until that runs.
	 */
	int voiceIdChenggong = 0, voiceIdBaocunChenggong = 0,
			voiceIdYikuChenggong = 0, voiceIdChongfusaomiao = 0,
			voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
			voiceIdyisaomiao = 0, voiceIdBeep = 0, voiceIdDing = 0,
			voiceIdDing2 = 0,voiceIdShiBai=0;
	SoundPool soundPool;
	RadioGroup group_born;
	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the activity, so every
	 * widget update from network callbacks is routed through here.
	 */
	public final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Codes 10, 15, 16 and 17 update the screen, 20 and 99x report errors, -300 plays the
			// duplicate sound, and 13 does nothing.
			switch (msg.what) {
			case 4:
				soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
				break;
			case 10:
				soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
				// The counter is read, incremented and saved back under "stockin_mp_currentpcs",
				// so it survives restarts. A stored 4 becomes 5 and is shown as "5".
				int currentpcs = SPUtil.readInt(getApplicationContext(),
						"stockin_mp_currentpcs", 0);
				currentpcs++;
				SPUtil.saveConfig(getApplicationContext(),
						"stockin_mp_currentpcs", currentpcs, 1, true);
				field_currentpcs.setText(String.valueOf(currentpcs));
				// The record is built from the widgets as they are when the message is handled,
				// not from the values that were sent in the request.
				StockIn_Mapai stockIn = new StockIn_Mapai();
				stockIn.setContainerCode(field_containercode.getText()
						.toString());
				stockIn.setQrText(field_qrtext.getText().toString());
				stockIn.setTagCode(field_tagcode.getText().toString());
				stockIn.setBatch(BatchOnSuccess);
				stockIn.setUserID(SPUtil.getUserName(ActivityWarehouseStockInMapai.this));
				// ProductName takes the area spinner text, matching the ProductName body parameter
				// in savebarcode.
				stockIn.setProductName(spinner_area.getSelectedItem().toString());
				stockIn.setHouseID(((SpinnerItem) spinner_depotname
						.getSelectedItem()).getID());
				stockIn.setHouseName(spinner_depotname.getSelectedItem()
						.toString());
				stockIn.setSource(spinner_source.getSelectedItem().toString());
				// Born is 0 only when rdo_born0 is checked. Any other state, including no
				// selection, gives 1.
				if (group_born.getCheckedRadioButtonId() == R.id.rdo_born0) {
					stockIn.setBorn(0);
				} else {
					stockIn.setBorn(1);
				}
				
				// Inserting at index 0 keeps the newest save at the top of the list.
				listOrder.add(0, stockIn);
				orderAdapter.notifyDataSetChanged();
				// Only the item codes are cleared. The location code stays, so several items can
				// be scanned into one location in a row.
				field_tagcode.setText("");
				field_qrtext.setText("");

				break;
			case 13:
				break;
			// list_area always starts with the placeholder, so a size above 1 means at least one
			// real area came back. Index 1 is then selected and depots are loaded straight away.
			case 15:
				field_containercode.setText("");
				adapter_area.notifyDataSetChanged();
				if (list_area.size() > 1) {
					spinner_area.setSelection(1);
					loadDepotname();
				}
				break;
			// This mirrors case 15 for depots: index 0 is the placeholder with ID -1, so index 1
			// is the first real depot.
			case 16:
				field_containercode.setText("");
				adapter_depotname.notifyDataSetChanged();
				if (list_depotname.size() > 1) {
					spinner_depotname.setSelection(1);
				}
				break;
			// Same pattern for sources. The container code is left as it is here.
			case 17:
				adapter_source.notifyDataSetChanged();
				if (list_source.size() > 1) {
					spinner_source.setSelection(1);
				}
				break;
			// Sent by savebarcode when the failure message contains "1010". It plays the failure
			// sound and shows errMsg in a dialog.
			case 20:
				soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("保存失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			case 990:
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("保存失败990").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			// Sent from onCancelled callbacks. Case 992 below is sent from onError callbacks.
			case 991:
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误991").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("连接服务器错误992").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Case 993 follows an exception while handling a response; case 994 follows an error
			// the server reported.
			case 993:
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("获取数据失败").setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			// Sent when the error code is "-502", or "99999" for loadSource. Dismissing the dialog
			// also opens the login screen through PopupUtil.
			case 995:
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityWarehouseStockInMapai.this);
							}
						}).create().show();
				break;
			// Case 997 shows a short toast through messageBox; case 998 shows a long toast.
			case 997:
				messageBox(errMsg);
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg,
						Toast.LENGTH_LONG).show();
				break;
			// Used by validate and by the empty-rules check in loadPartNameRules. errMsg serves as
			// both title and message.
			case 999:
				new AlertDialog.Builder(ActivityWarehouseStockInMapai.this)
						.setIcon(
								getResources().getDrawable(
										R.drawable.login_error_icon))
						.setTitle(errMsg).setMessage(errMsg)
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				break;
			// Sent when the save failure message contains the duplicate-code text.
			case -300:
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				break;
			}
		}
	};
	
	JsonUtil jsonUtil;

	/**
	 * The order matters. Sounds must exist before the key listener can play them, jsonUtil before
	 * any callback parses a response, and the adapters from initView before the handler refreshes
	 * them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warehouse_stockin_mapai);
		initSoundPool();
		jsonUtil = new JsonUtil();
		initView();
		loadArea();
		loadSource();
	}

	@Override
	public void onResume() {
		// Rules are fetched on every resume, so changes on the server apply after returning to
		// this screen.
		super.onResume();
		loadPartNameRules();
	}

	@Override
	protected void onDestroy() {
		soundPool.release();
		super.onDestroy();
	}

	public void initSoundPool() {
		// Playback is capped at one stream, and every play call uses priority 1.
		SoundPool.Builder spb = new SoundPool.Builder();
		spb.setMaxStreams(1);
		AudioAttributes.Builder aab = new AudioAttributes.Builder();
		aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		spb.setAudioAttributes(aab.build());
		soundPool = spb.build();
		// load returns an id at once while decoding continues in the background. A play call made
		// before a sample finishes loading produces no sound.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
		voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		voiceIdShiBai = soundPool.load(this, R.raw.shibai, 1);
		// The listener has an empty body, so nothing waits for loading to finish.
		soundPool.setOnLoadCompleteListener(new OnLoadCompleteListener() {

			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
					int status) {
				// 当音频文件加载完成时会在这里调用
			}

		});
	}

	public void initView() {
		field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
		// The counter shown on start comes from the same preference that message 10 and the reset
		// button write.
		int currentpcs = SPUtil.readInt(getApplicationContext(),
				"stockin_mp_currentpcs", 0);
		field_currentpcs.setText(String.valueOf(currentpcs));
		field_tagcode = (TextView) findViewById(R.id.field_tagcode);
		field_qrtext = (TextView) findViewById(R.id.field_qrtext);
		field_containercode = (TextView) findViewById(R.id.field_containercode);
		field_barcode = (EditText) findViewById(R.id.field_barcode);
		// Each scan is taken as the text in the field when an Enter key arrives.
		field_barcode.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN is handled, so one Enter is not processed twice for the down
				// and up events.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// An empty field returns false, so Enter keeps its normal behaviour.
					if ("".equals(field_barcode.getText().toString())) {
						return false;
					}
					String input = field_barcode.getText().toString()
							.replaceAll("\n", "");
					boolean findPartCodeRule = false;
					// The loop does not break. Input that matches several rules sets the same text
					// and beeps once per match.
					for (String partCode : partCodeRules) {
						if (input.endsWith(partCode)
								|| input.startsWith(partCode)) {
							findPartCodeRule = true;
							soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
							field_containercode.setText(input);
						}
					}
					// An item code is processed only when it matched no rule and no upload is in
					// progress.
					if (findPartCodeRule == false && uploading == false) {
						// Only the text before the first ';' is kept. For example, "ABC123;x;y"
						// becomes "ABC123", and input with no ';' is kept whole.
						String[] inputs = input.split(";");
						String newbarcode = "";
						newbarcode = inputs[0];
						soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
						scanBarcode = newbarcode;
						// Any uppercase "R" anywhere routes the code to the tag field. "R0042"
						// goes to field_tagcode; "Q77" goes to field_qrtext.
						if (newbarcode.contains("R")) {
							field_tagcode.setText(scanBarcode);
						} else {
							field_qrtext.setText(scanBarcode);
						}
						// On a duplicate, validate clears the offending field and returns false,
						// so nothing is sent.
						if (validate()) {
							savebarcode();
						}
					}
					// The input is cleared and the Enter consumed on every path past the empty
					// check, including dropped scans.
					field_barcode.setText("");
					return true;
				}
				return false;
			}
		});
		group_born = (RadioGroup) findViewById(R.id.group_born);
		Button button = (Button) findViewById(R.id.btn_reset);
		button.setOnClickListener(this);
		initListview();
		initViewSpinner();
	}

	private void initListview() {
		// Refresh is disabled, so the widget acts as a plain list over listOrder.
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullRefreshListView.setMode(Mode.DISABLED);
		ListView mListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(mListView);
		orderAdapter = new WarehouseStockInMpAdapter(
				ActivityWarehouseStockInMapai.this,
				R.layout.item_warehouse_stock_in_mp, listOrder);
		mListView.setAdapter(orderAdapter);
		mPullRefreshListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long arg3) {

			}

		});
	}

	private void initViewSpinner() {
		// 区域
		spinner_area = (Spinner) findViewById(R.id.spinner_area);
		// Each adapter wraps its list field directly. The load methods mutate the lists and then
		// send a message so the handler calls notifyDataSetChanged.
		adapter_area = new ArrayAdapter<String>(
				ActivityWarehouseStockInMapai.this,
				R.layout.cust_simple_spinner_item, list_area);
		adapter_area
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_area.setAdapter(adapter_area);
		spinner_area.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Selecting any entry other than blank or the placeholder reloads the depot list
				// for that area.
				if (!spinner_area.getSelectedItem().toString().equals("")
						&& !spinner_area.getSelectedItem().toString()
								.equals("请选择"))
					loadDepotname();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinner_area.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});
		spinner_area.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
			}
		});
		// 仓库名
		spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);
		// SpinnerItem entries let savebarcode and message 10 read the depot's numeric ID through
		// getID.
		adapter_depotname = new ArrayAdapter<SpinnerItem>(
				ActivityWarehouseStockInMapai.this,
				R.layout.cust_simple_spinner_item, list_depotname);
		adapter_depotname
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_depotname.setAdapter(adapter_depotname);
		spinner_depotname.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinner_depotname.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_depotname.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
			}
		});
		// 产品来源
		spinner_source = (Spinner) findViewById(R.id.spinner_source);
		// The source ID from getID is what savebarcode sends as "Source".
		adapter_source = new ArrayAdapter<SpinnerItem>(
				ActivityWarehouseStockInMapai.this,
				R.layout.cust_simple_spinner_item, list_source);
		adapter_source
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_source.setAdapter(adapter_source);
		spinner_source.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (!spinner_source.getSelectedItem().toString().equals("")
						&& !spinner_source.getSelectedItem().toString()
								.equals("请选择"))
					;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinner_source.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_source.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View arg0, boolean arg1) {
			}
		});
	}

	/**
	 * Posts "GetAreaForProduct" with user, token and device query parameters. On success it
	 * rebuilds list_area as the placeholder followed by each "mergearea" value, then sends 15.
	 */
	public void loadArea() {
		RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		params.addQueryStringParameter("action", "GetAreaForProduct");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.setMultipart(false);
		params.setConnectTimeout(60000);
		x.http().post(params,
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						try {
							// A null or empty response returns silently, so no message is sent and
							// the lists stay unchanged.
							if (result == null || result.equals(""))
								return;

							if(jsonUtil.jsonReturnSuccess(result)){
								JSONObject json = JSON.parseObject(result);
								list_area.clear();
								list_area.add("请选择");
								JSONArray aa = json.getJSONArray("data");
								// An empty "data" array leaves only the placeholder, so case 15
								// selects nothing and depots are not loaded.
								if (aa.size() > 0) {
									for (int i = 0; i < aa.size(); i++) {
										JSONObject jo1 = aa.getJSONObject(i);
										list_area.add(jo1
												.getString("mergearea"));
									}
								}
								myHandler.sendEmptyMessage(15);
							}else{
								// A failed response sends 995 only for error code "-502"; every
								// other code sends 994 with the server's message.
								String errCode = jsonUtil.jsonReturnErrCode(result);
								errMsg = jsonUtil.jsonReturnMsg(result);
								if("-502".equals(errCode)){
									myHandler.sendEmptyMessage(995);
								}else{
									myHandler.sendEmptyMessage(994);
								}
							}
						} catch (Exception e) {
							errMsg = e.getMessage();
							myHandler.sendEmptyMessage(993);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {

						// onError sends 992 and onCancelled sends 991, both with the exception's
						// message in errMsg.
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

					}

				});
	}

	/**
	 * Sends the area spinner's current text as "mergearea", so an area must already be selected.
	 * Callers are case 15 and the area selection listener.
	 */
	public void loadDepotname() {
		RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		params.addQueryStringParameter("action", "GetDepotNameForArea");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("mergearea", spinner_area
				.getSelectedItem().toString());
		params.setMultipart(false);
		params.setConnectTimeout(60000);
		x.http().post(params,
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						try {
							if (result == null || result.equals(""))
								return;
							if(jsonUtil.jsonReturnSuccess(result)){
								JSONObject json = JSON.parseObject(result);
								list_depotname.clear();
								// The placeholder gets ID -1, and validate rejects it by its text.
								list_depotname.add(new SpinnerItem(-1, "请选择",
										"请选择"));
								JSONArray aa = json.getJSONArray("data");
								if (aa.size() > 0) {
									for (int i = 0; i < aa.size(); i++) {
										JSONObject jo1 = aa.getJSONObject(i);
										// "houseid" becomes the item ID that is later sent as
										// HouseID, and "depotname" is used for both text fields.
										list_depotname.add(new SpinnerItem(jo1
												.getInteger("houseid"), jo1
												.getString("depotname"), jo1
												.getString("depotname")));
									}
								}
								myHandler.sendEmptyMessage(16);
							}else{
								String errCode = jsonUtil.jsonReturnErrCode(result);
								errMsg = jsonUtil.jsonReturnMsg(result);
								if("-502".equals(errCode)){
									myHandler.sendEmptyMessage(995);
								}else{
									myHandler.sendEmptyMessage(994);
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

					}

				});
	}

	/**
	 * Unlike the other loads, this posts "QueryAllProductSource" to the wms URL with no user
	 * parameters. It expects a bare JSON array rather than a success wrapper.
	 */
	public void loadSource() {
		RequestParams params = new RequestParams(SPUtil.getURL_wms(getApplicationContext())
				+ "/HouseInterface.ashx");
		params.addQueryStringParameter("cmd", "QueryAllProductSource");
		params.setMultipart(false);
		params.setConnectTimeout(60000);
		x.http().post(params,
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						try {
							if (result == null || result.equals(""))
								return;
							JSONArray aa = JSON.parseArray(result);
							// If the response parses to null, the code reads an error code and
							// message from it. "99999" sends 995; any other code sends 994.
							if (aa != null) {
								list_source.clear();
								list_source.add(new SpinnerItem(-1, "请选择", "请选择"));
								if (aa != null && aa.size() > 0) {
									for (int i = 0; i < aa.size(); i++) {
										JSONObject jo1 = aa.getJSONObject(i);
										list_source.add(new SpinnerItem(jo1
												.getInteger("Source"), jo1
												.getString("SourceName"), jo1
												.getString("SourceName")));
									}
								}
								myHandler.sendEmptyMessage(17);
							} else {
								String errCode = jsonUtil.jsonReturnErrCode(result);
								errMsg = jsonUtil.jsonReturnMsg(result);
								if("99999".equals(errCode)){
									myHandler.sendEmptyMessage(995);
								}else{
									myHandler.sendEmptyMessage(994);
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

					}

				});
	}

	/**
	 * Posts "GetCargoAreaCode" and reads the "areacode" string as a comma list. Full-width commas
	 * are turned into ASCII first, and empty pieces are skipped. For example, "A1，B2,,C3" gives
	 * [A1, B2, C3].
	 */
	public void loadPartNameRules() {
		RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
		params.addQueryStringParameter("action", "GetCargoAreaCode");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.setMultipart(false);
		params.setConnectTimeout(60000);
		x.http().post(params,
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						try {
							if (result == null || result.equals(""))
								return;
							
							if(jsonUtil.jsonReturnSuccess(result)){
								JSONObject json = JSON.parseObject(result);
								// The old rules are cleared only after a successful response, so a
								// failed request keeps the previous rules.
								partCodeRules.clear();
								String rules = json.getString("areacode");
								if (rules != null && !rules.equals("")) {
									rules = rules.replace("，", ",");
									String[] ary = rules.split(",");
									for (int i = 0; i < ary.length; i++) {
										if (!ary[i].equals("")) {
											partCodeRules.add(ary[i]);
										}
									}
								}
								// With no rules, no scan can set a location code, so validate will
								// reject every item. A 999 dialog reports this.
								if (partCodeRules.size() == 0) {
									errMsg = "获取库位规则失败！";
									myHandler.sendEmptyMessage(999);
								}
							}else{
								String errCode = jsonUtil.jsonReturnErrCode(result);
								errMsg = jsonUtil.jsonReturnMsg(result);
								if("-502".equals(errCode)){
									myHandler.sendEmptyMessage(995);
								}else{
									myHandler.sendEmptyMessage(994);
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

					}

				});
	}

	/**
	 * Checks run in this order: area, depot, source, location code, then duplicates. The first
	 * failure sets errMsg, plays the failure sound and sends 999; duplicates instead play the
	 * duplicate sound with no dialog.
	 */
	public boolean validate() {
		if (spinner_area.getSelectedItem() == null
				|| spinner_area.getSelectedItem().toString().equals("")
				|| spinner_area.getSelectedItem().toString().equals("请选择")) {
			errMsg = "请先选择部门！！";
			soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (spinner_depotname.getSelectedItem() == null
				|| spinner_depotname.getSelectedItem().toString().equals("")
				|| spinner_depotname.getSelectedItem().toString().equals("请选择")) {
			errMsg = "请先选择仓库！！";
			soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (spinner_source.getSelectedItem() == null
				|| spinner_source.getSelectedItem().toString().equals("")
				|| spinner_source.getSelectedItem().toString().equals("请选择")) {
			errMsg = "请先选择产品来源！！";
			soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (field_containercode.getText().toString().equals("")) {
			soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
			errMsg = "请扫描库位";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		if (field_containercode.getText().toString().equals("")) {
			soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
			errMsg = "请扫描库位";
			myHandler.sendEmptyMessage(999);
			return false;
		}
		// Each non-empty code field is compared without regard to case against every saved record.
		// A scanned "abc" matches a saved "ABC". Only the matching field is cleared.
		for (int i = 0; i < listOrder.size(); i++) {
			if (!field_qrtext.getText().toString().equals("")
					&& listOrder.get(i).getQrText()
							.equalsIgnoreCase(field_qrtext.getText().toString())) {
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				field_qrtext.setText("");
				return false;
			}
			if (!field_tagcode.getText().toString().equals("")
					&& listOrder.get(i).getTagCode()
							.equalsIgnoreCase(field_tagcode.getText().toString())) {
				soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
				field_tagcode.setText("");
				return false;
			}
		}
		return true;
	}

	public void savebarcode() {
		// The flag is raised before the request is built, so scans that arrive meanwhile are
		// ignored by the key listener.
		uploading = true;
		RequestParams params = new RequestParams(SPUtil.getURL_wms(getApplicationContext())
				+ "/HouseInterface.ashx");
		params.addQueryStringParameter("cmd", "ScanQRCodeInCargo");
		params.addBodyParameter("ContainerCode", field_containercode.getText()
				.toString());
		params.addBodyParameter("TagCode", field_tagcode.getText().toString());
		params.addBodyParameter("QrText", field_qrtext.getText().toString());
		params.addBodyParameter("UserID", SPUtil.getUserName(this));
		params.addBodyParameter("ProductName", spinner_area.getSelectedItem()
				.toString());
		// The ID cast relies on validate having rejected the placeholder, so a real depot or
		// source item is selected.
		params.addBodyParameter("HouseID", String.valueOf(((SpinnerItem) spinner_depotname
				.getSelectedItem()).getID()));
		params.addBodyParameter("Source", String.valueOf(((SpinnerItem) spinner_source
				.getSelectedItem()).getID()));
		if (group_born.getCheckedRadioButtonId() == R.id.rdo_born0) {
			params.addBodyParameter("Born", "0");
		}else{
			params.addBodyParameter("Born", "1");
		}
		// setAsJsonContent sends the body parameters as a JSON object rather than as form fields.
		params.setAsJsonContent(true);
		params.setMultipart(false);
		params.setConnectTimeout(60000);
		Log.d(DEBUG_TAG, params.toString());
		x.http().post(params,
				new Callback.CommonCallback<String>() {

					@Override
					public void onSuccess(String result) {
						// The flag is cleared and 13 sent before the response is read, so an early
						// return on an empty result still unblocks scanning.
						myHandler.sendEmptyMessage(13);
						uploading = false;

						try {
							if (result == null || result.equals(""))
								return;
							// The "Result" flag decides the branch. On success the "Message" text
							// is the batch stored with the record.
							boolean sucess = jsonUtil.jsonReturnBoolean(result,"Result");
							BatchOnSuccess = "";

							if (sucess) {
								BatchOnSuccess = jsonUtil.jsonReturnString(result, "Message");
								myHandler.sendEmptyMessage(10);
							} else {
								errMsg = jsonUtil.jsonReturnString(result, "Message");
								// Failure messages are routed by content: one containing "1010"
								// sends 20, one containing the duplicate-code text sends -300, and
								// anything else plays the failure sound and sends 994.
								if (errMsg.contains("1010")) {
									myHandler.sendEmptyMessage(20);
								}else if (errMsg.contains("已经存在相同产品编码")) {
									myHandler.sendEmptyMessage(-300);
								} else {
									soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
									myHandler.sendEmptyMessage(994);
								}
							}

						} catch (Exception e) {
							errMsg = e.getMessage();
							soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
							myHandler.sendEmptyMessage(993);
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {

						// Network errors send 992, clear the flag and play the failure sound.
						errMsg = ex.getMessage();
						myHandler.sendEmptyMessage(992);
						uploading = false;
						myHandler.sendEmptyMessage(13);
						soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
					}

					@Override
					public void onCancelled(CancelledException cex) {
						// Cancellation takes the same path as errors, but with dialog 991.
						errMsg = cex.getMessage();
						myHandler.sendEmptyMessage(991);
						myHandler.sendEmptyMessage(13);
						uploading = false;
						soundPool.play(voiceIdShiBai, 1, 1, 1, 0, 1);
					}

					@Override
					public void onFinished() {
						// Clearing the flag again here resets it whichever callback ran before.
						uploading = false;
						myHandler.sendEmptyMessage(13);
					}

				});
	}

	/**
	 * Shows a short toast with the application context. Message 997 uses it.
	 */
	private void messageBox(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onClick(View v) {
		new Intent();
		switch (v.getId()) {

		case R.id.btn_reset:
			SPUtil.saveConfig(getApplicationContext(),
					"stockin_mp_currentpcs", 0, 1, true);
			field_currentpcs.setText("0");
			listOrder.clear();
			field_containercode.setText("");
			orderAdapter.notifyDataSetChanged();
			break;
		}
	}

}
