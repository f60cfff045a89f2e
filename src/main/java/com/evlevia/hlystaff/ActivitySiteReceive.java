/*
 * Records site receipts of boxes: the user picks a project and a warehouse from two spinners
 * filled by a server request, locks that choice, then scans 9-character box numbers into a text
 * field. Each accepted scan is stored as a SiteReceive row in the local xUtils database and
 * mirrored in listOrder, which backs the on-screen list. Server outcomes reach the UI through
 * myHandler as numeric message codes, with errMsg written first as shared state that the dialogs
 * read. A one-stream SoundPool plays short cues for beeps and failures. Unlocking clears the shown
 * list and disables scanning until the pair is locked again.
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
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.SiteReceiveAdapter;
import com.evlevia.hlystaff.model.SiteReceive;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener only for the save button; the lock button, key field and
 * spinners use their own anonymous listeners.
 */
public class ActivitySiteReceive extends AppCompatActivity implements View.OnClickListener {
	private static final String DEBUG_TAG = ActivitySiteReceive.class.getSimpleName();
	private PullToRefreshListView mPullRefreshListView;
	private SiteReceiveAdapter orderAdapter;
	private CheckBox chk_tno, chk_delete;
	private Spinner spinner_ctype, spinner_ca;
	private ArrayAdapter<String> adapter_ctype, adapter_ca;
	private EditText field_boxno;
	Button btn_save, btn_lock;
	private List<String> list_ctype = new ArrayList<String>();
	private List<String> list_ca = new ArrayList<String>();
	/**
	 * Shared by reference with orderAdapter, so every change must be followed by
	 * notifyDataSetChanged for the list view to show it.
	 */
	private List<SiteReceive> listOrder = new ArrayList<SiteReceive>();
	DbManager db;
	SoundPool soundPool;
	/**
	 * Sample IDs returned by SoundPool.load in initSoundPool; scans and failures pass them to
	 * play().
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	JsonUtil jsonUtil;
	/**
	 * Set by the network callbacks just before a message is posted, and read later when myHandler
	 * builds its dialog.
	 */
	public String errMsg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_site_receive);

		// The database handle and the sound pool are ready before initView wires the scan listener
		// that uses both.
		db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
		initSoundPool();
		jsonUtil=new JsonUtil();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees all loaded samples; the null check avoids a crash when onCreate stopped before the
		// pool was built.
		if (soundPool != null)
			soundPool.release();
	}

	public void initSoundPool() {
		SoundPool.Builder builder = new SoundPool.Builder();
		// With one stream, starting a new cue can cut off one still playing, so quick scans hear
		// only the latest sound.
		builder.setMaxStreams(1);
		AudioAttributes.Builder attributeBuilder = new AudioAttributes.Builder();
		// The legacy music stream makes the cues follow the device's media volume.
		attributeBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
		AudioAttributes attribute = attributeBuilder.build();
		builder.setAudioAttributes(attribute);
		soundPool = builder.build();
		// Loading is asynchronous, so a cue played before its sample finishes loading may stay
		// silent.
		voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
		voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
		voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
		voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
		voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
		voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
		voiceIdDing = soundPool.load(this, R.raw.ding, 1);
		voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId,
									   int status) {
			}
		});
	}

	public void initView() {
		chk_tno = (CheckBox) findViewById(R.id.chk_tno);
		chk_delete = (CheckBox) findViewById(R.id.chk_delete);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);

		btn_lock = (Button) findViewById(R.id.btn_lock);
		// The button text holds the lock state: while it reads "锁定" the pair is still editable.
		// Pressing it then locks both spinners and enables scanning and saving. Pressing it again
		// reverses this.
		btn_lock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (btn_lock.getText().toString().equals("锁定")) {
					btn_lock.setText("解锁");
					spinner_ca.setEnabled(false);
					spinner_ctype.setEnabled(false);
					field_boxno.setEnabled(true);
					btn_save.setEnabled(true);
				} else {
					btn_lock.setText("锁定");
					spinner_ca.setEnabled(true);
					spinner_ctype.setEnabled(true);
					// Only the in-memory list is cleared; rows already saved to the database
					// remain.
					listOrder.clear();
					orderAdapter.notifyDataSetChanged();

					field_boxno.setEnabled(false);
					btn_save.setEnabled(false);
				}
			}
		});
		field_boxno = (EditText) findViewById(R.id.field_boxno);
		// Handles only the key-down of Enter. Other keys and the key-up return false, so the
		// EditText still processes them.
		field_boxno.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View arg0, int code, KeyEvent arg2) {
				boolean bl = false;
				if (code == KeyEvent.KEYCODE_ENTER
						&& arg2.getAction() == arg2.ACTION_DOWN) {
					// An empty field passes Enter through without a sound or a dialog.
					if ("".equals(field_boxno.getText().toString()))
						return false;

					// The beep sounds before the length check, so every non-empty Enter beeps,
					// even when it is then rejected.
					soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

					String barcode = field_boxno.getText().toString();
					barcode = barcode.replaceAll("\n", "");

					// Only exactly 9 characters are accepted. For example, an 8-character
					// "12345678" shows the wrong-box dialog, clears the field and plays the
					// failure cue.
					if (barcode.length() == 9) {   //扫描收件
						scanToList(barcode);
						field_boxno.setText("");
					} else {
						new AlertDialog.Builder(ActivitySiteReceive.this)
								.setIcon(
										getResources().getDrawable(
												R.drawable.login_error_icon))
								.setTitle("箱号不正确")
								.setMessage("箱号不正确: " + barcode + "！请检查")
								.setNegativeButton("确定",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,
																int i) {
												dialog.dismiss();
											}
										}).create().show();
						field_boxno.setText("");
						soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
					}

					// Consuming the key-down keeps Enter from also reaching the EditText's default
					// handling.
					bl = true;
				}
				return bl;
			}
		});

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Pull gestures are switched off, so the widget only displays listOrder.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(actualListView);
		orderAdapter = new SiteReceiveAdapter(this,
				R.layout.item_site_receive, listOrder);
		actualListView.setAdapter(orderAdapter);

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView, View view,
											int position, long id) {
					}
				});

		initViewSpinner();
	}

	/**
	 * Both adapters wrap list_ctype and list_ca, which start empty. Until loadCtypeAndCa succeeds,
	 * the spinners have no selection and scanToList refuses every scan.
	 */
	private void initViewSpinner() {
		spinner_ctype = (Spinner) findViewById(R.id.spinner_ctype);
		adapter_ctype = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list_ctype);
		adapter_ctype
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_ctype.setAdapter(adapter_ctype);
		spinner_ctype
				.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}

				});
		spinner_ctype.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_ctype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		spinner_ca = (Spinner) findViewById(R.id.spinner_ca);
		adapter_ca = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list_ca);
		adapter_ca.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_ca.setAdapter(adapter_ca);
		spinner_ca.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
									   int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		spinner_ca.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_ca.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		loadCtypeAndCa();
	}

	/**
	 * Posts the stored user, area, token and device values and reads the "Project" and "Warehouse"
	 * arrays, taking "pname" from each entry. A null or empty body does nothing. A body that
	 * jsonUtil judges unsuccessful posts 995 for error code "-502" and 994 for any other code. A
	 * parse failure, including a missing array (getJSONArray returns null), posts 993. A transport
	 * error posts 992, and cancellation posts 991.
	 */
	public void loadCtypeAndCa() {
		RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));

		params.addQueryStringParameter("action", "JeepGetProjectWarehouse");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid",SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");

		params.setMultipart(false);
		// Connection attempts are given 60 seconds before onError fires.
		params.setConnectTimeout(60 * 1000);

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					if (result != null && !result.equals("")) {
						if (jsonUtil.jsonReturnSuccess(result)) {
							JSONObject result_obj = JSON.parseObject(result);

							// Clearing before refilling lets a repeated load replace the spinner
							// choices instead of appending duplicates.
							list_ctype.clear();
							JSONArray jo = result_obj.getJSONArray("Project");
							if (jo.size() > 0) {
								for (int i = 0; i < jo.size(); i++) {
									JSONObject item = jo.getJSONObject(i);
									list_ctype.add(item.getString("pname"));
								}
							}
							adapter_ctype.notifyDataSetChanged();

							list_ca.clear();
							jo = result_obj.getJSONArray("Warehouse");
							if (jo.size() > 0) {
								for (int i = 0; i < jo.size(); i++) {
									JSONObject item = jo.getJSONObject(i);
									list_ca.add(item.getString("pname"));
								}
							}
							adapter_ca.notifyDataSetChanged();

						} else {
							String errCode=jsonUtil.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							if("-502".equals(errCode))
								myHandler.sendEmptyMessage(995);
							else
								myHandler.sendEmptyMessage(994);
						}
					}
				}catch (Exception e) {
					errMsg = e.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean isOnCallback) {
				errMsg = throwable.getMessage();
				myHandler.sendEmptyMessage(992);
			}

			@Override
			public void onCancelled(Callback.CancelledException e) {
				errMsg = e.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Created while the activity is constructed on the main thread, so dialogs are shown on that
	 * thread. Each code picks a dialog, and the error dialogs show whatever errMsg held when the
	 * message was handled.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int i) {
											dialog.dismiss();
											// Closing the dialog for code 1 also finishes the
											// activity.
											finish();
										}
									}).create().show();
					break;
				case 4:
					messageBox("保存成功");
					saveScanbarcode();
					break;
				case 990:
					new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存失败990").setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int i) {
											dialog.dismiss();
										}
									}
							).create().show();
					break;
				case 991:
				case 992:
					// Codes 991 and 992 share one dialog whose title ends with the code, e.g.
					// "连接服务器错误992".
					new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("连接服务器错误"+msg.what).setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int i) {
											dialog.dismiss();
										}
									}
							).create().show();
					break;
				case 993:
					new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int i) {
											dialog.dismiss();
										}
									}
							).create().show();
					break;
				case 994:
					new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("获取数据失败").setMessage(errMsg)
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int i) {
											dialog.dismiss();
										}
									}
							).create().show();
					break;
				case 995:
					new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
							.setNegativeButton(
									"确定",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int i) {
											dialog.dismiss();
											// After a -502 login timeout, confirming the dialog
											// leaves for the login screen.
											PopupUtil.jumpLoginActivity(ActivitySiteReceive.this);
										}
									}
							).create().show();
					break;
			}
		}
	};

	/**
	 * Matches on boxno alone, so it removes that box's rows under every project and warehouse, not
	 * just the current pair. A database failure is only printed.
	 */
	public void delDuplicate(String boxno) {
		try {
			db.delete(SiteReceive.class, WhereBuilder.b("boxno", "=", boxno));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Requires both spinners to hold a selection. getSelectedItem() returns null when a list is
	 * empty, and the scan is then refused. A repeat scan of the same box under the same project
	 * and warehouse updates the existing row instead of adding one. For example, scanning a box
	 * twice gives one row, with upload reset to "0" and indate set to the time of the second scan.
	 */
	public void scanToList(String boxno) {
		boolean blExist = false;

		if (spinner_ctype.getSelectedItem() == null || spinner_ca.getSelectedItem() == null) {
			messageBox("请先选择项目和仓库");
			soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
			return;
		}

		SiteReceive sr = new SiteReceive();
		try {
			// Starts from an empty condition so that all three and-clauses are combined.
			WhereBuilder b = WhereBuilder.b();
			b.and("ctype", "=", spinner_ctype.getSelectedItem().toString());
			b.and("ca", "=", spinner_ca.getSelectedItem().toString());
			b.and("boxno", "=", boxno);
			// Ordered by id, so when several rows match, the oldest one is reused.
			List<SiteReceive> list = db.selector(SiteReceive.class).where(b).orderBy("id").findAll();
			if (list != null && list.size() > 0) {
				sr = list.get(0);
				blExist = true;
			}

			// With the delete checkbox ticked, a repeat scan saves nothing and asks whether to
			// delete. Answering yes deletes the box and unticks the box, so deletion applies to
			// one scan at a time.
			if (blExist && chk_delete.isChecked()) {
				new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("重复扫描，是否删除？").setMessage("箱号: " + boxno)
						.setPositiveButton("是",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int i) {
										delDuplicate(boxno);
										chk_delete.setChecked(false);
										dialog.dismiss();
									}
								}
						)
						.setNegativeButton("否",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int i) {
										dialog.dismiss();
									}
								}).create().show();
				return;
			}

			if (!blExist)
				sr = new SiteReceive();

			sr.setBoxno(boxno);
			sr.setCa(spinner_ca.getSelectedItem().toString());
			sr.setCtype(spinner_ctype.getSelectedItem().toString());
			// The tno flag is "是" when the checkbox is ticked and "否" otherwise, as recorded at
			// scan time.
			if (chk_tno.isChecked())
				sr.setTno("是");
			else
				sr.setTno("否");
			sr.setUpload("0");
			sr.setIndate(DateUtil.getNow());

			// A reused row keeps its database id and is updated; a new SiteReceive has no id yet
			// and is inserted.
			db.saveOrUpdate(sr);

			boolean blInList = false;
			// Entries are matched on box, project and warehouse together. Every match is replaced
			// by the fresh object, so a rescan refreshes the shown entry rather than adding a
			// second one.
			for (int i = 0; i < listOrder.size(); i++) {
				if (listOrder.get(i).getBoxno().equals(sr.getBoxno())
						&& listOrder.get(i).getCtype().equals(sr.getCtype())
						&& listOrder.get(i).getCa().equals(sr.getCa())) {
					listOrder.set(i, sr);
					blInList = true;
				}
			}
			if (!blInList)
				listOrder.add(sr);
			orderAdapter.notifyDataSetChanged();

			// the box was already stored before this scan
			if (blExist) {
				new AlertDialog.Builder(ActivitySiteReceive.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("重复扫描").setMessage("重复扫描，请点击\"确定\"返回")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int i) {
										dialog.dismiss();
									}
								}).create().show();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public void saveData() {
		// Saves each listed row (scanToList stored it already, so this updates it). A failing row
		// is logged and the loop carries on with the rest.
		for (SiteReceive orderScan : listOrder) {
			try {
				db.saveOrUpdate(orderScan);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}

		try {
			// Logs the total number of SiteReceive rows after saving, counted across every project
			// and warehouse.
			Log.d("", String.valueOf(db.selector(SiteReceive.class)
					.orderBy("id").findAll().size()));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	public boolean validateData() {
		return true;
	}

	/**
	 * Uses the application context, so the toast does not depend on this activity's window.
	 */
	private void messageBox(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	public void saveScanbarcode() {
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		// This listener is registered only on btn_save; any other view id is ignored.
		if (view.getId() == R.id.btn_save) {  //保存
			saveData();
		}
	}
}
