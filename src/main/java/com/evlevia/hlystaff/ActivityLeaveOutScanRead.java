/*
 * A screen for picking outbound scan records: it queries the server for records in a date and time
 * window, optionally filtered by a pass value, and lets the user tick rows to return their uids to
 * the calling screen. Pass values for the spinner come from the local xUtils database, and the
 * search runs as an xUtils HTTP POST whose callback fills the list adapter. Failures in the
 * callback are not shown there; they store text in errMsg and post a numeric code to myHandler,
 * which shows the matching dialog or toast. Date and time labels are edited through picker
 * dialogs, and the label text is parsed again when the request is built.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.LeaveScanPeizaiOutAdapter;
import com.evlevia.hlystaff.model.LeaveScanPeizai;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity handles its own button and time-label clicks through onClick, while date labels use
 * a separate listener and the result goes back through setResult before finish.
 */
public class ActivityLeaveOutScanRead extends AppCompatActivity implements
		View.OnClickListener {
	TextView txt_stime, txt_etime;
	TextView txt_sindate, txt_eindate;
	/**
	 * Minute from the last time picker. Both time dialogs write to it before padding it for
	 * display.
	 */
	private int minute = 0;

	Button btn_search, btn_ok;
	EditText field_uid;
	private ArrayAdapter<String> adapter_passget;
	private Spinner spinner_passget;
    private PullToRefreshListView mPullRefreshListView;

	private static final String DEBUG_TAG = "ActivityLeaveOutScanRead";
	/**
	 * Message shown by myHandler. Each error path sets it first and then posts a code, so the
	 * dialog reads the text of the most recent failure.
	 */
	public String errMsg;
	DbManager db;
	JsonUtil jsonUtil;
	private List<String> list_passget = new ArrayList<String>();
	/**
	 * Rows from the last successful query. The OK button reads selection flags from this list, so
	 * the rows shown in the adapter must be the same objects.
	 */
	private List<LeaveScanPeizai> listOrder = new ArrayList<LeaveScanPeizai>();
	private LeaveScanPeizaiOutAdapter listAdapter;
	/**
	 * Label that opened the date picker, kept so Datelistener knows which label to write the
	 * chosen date into.
	 */
	TextView textView_for_picker;

	/**
	 * Date passed to the picker when it opens, then overwritten with the date the user sets.
	 */
	private int year;
	private int month;
	private int day;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave_scan_read);
		jsonUtil = new JsonUtil();
		initView();
	}

	/**
	 * Binds every view and fills in default values, then calls initSpinner, which loads the
	 * spinner data and may show a dialog if data is missing.
	 */
	public void initView() {

		txt_stime = (TextView) findViewById(R.id.txt_stime);
		// The default window runs from 08:00:00 yesterday to the current time tomorrow, so a
		// search made without edits covers more than a full day.
		txt_stime.setText("08:00:00");
		txt_stime.setOnClickListener(this);

		txt_etime = (TextView) findViewById(R.id.txt_etime);
		txt_etime.setText(DateUtil.format(new Date(), "HH:mm:ss"));
		txt_etime.setOnClickListener(this);

		txt_sindate = (TextView) findViewById(R.id.txt_sindate);
		txt_eindate = (TextView) findViewById(R.id.txt_eindate);

		txt_sindate = (TextView) findViewById(R.id.txt_sindate);
		// Dates are written with the pattern yy年MM月dd日, and loadData and the date listener parse
		// them with the same pattern, so the label text has to stay parseable.
		txt_sindate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
		txt_sindate.setOnClickListener(listener_date_range);

		txt_eindate = (TextView) findViewById(R.id.txt_eindate);
		txt_eindate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
		txt_eindate.setOnClickListener(listener_date_range);

		TextView left_txt = (TextView) findViewById(R.id.activity_title);
		left_txt.setText("出港扫描-读取清单");

		btn_ok = (Button) findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);

		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		field_uid = (EditText) findViewById(R.id.field_uid);
		field_uid.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter on key-down in the uid field starts a search. An empty field returns false
				// so the key is not consumed, and any other key also passes through.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// 按了回车键
					if ("".equals(field_uid.getText().toString())) {
						return false;
					}
					// Newlines, spaces and carriage returns are stripped one after another before
					// the search, so a code typed or scanned as "A 1\n" is sent as "A1".
					field_uid.setText(field_uid.getText().toString()
							.replaceAll("\n", ""));
					field_uid.setText(field_uid.getText().toString()
							.replaceAll(" ", ""));
					field_uid.setText(field_uid.getText().toString()
							.replaceAll("\r", ""));

					// Runs through onClick, the same path as a tap on the search button.
					btn_search.performClick();
					return true;
				} else {
					return false;
				}
			}
		});
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

		// Pull gestures are turned off, so in practice searches start from the button or the Enter
		// key.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		ListView lv = mPullRefreshListView.getRefreshableView();
		registerForContextMenu(lv);
		// The adapter is built over listOrder, and loadData later refills it through clear and
		// addAll.
		listAdapter = new LeaveScanPeizaiOutAdapter (this,
				R.layout.item_leave_scan_peizai_out, listOrder);
		lv.setAdapter(listAdapter);

		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		// A pull-down would reload through loadData and update the "last updated" label. The
		// pull-up handler only builds a label and does nothing with it.
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils
								.formatDateTime(
										ActivityLeaveOutScanRead.this,
										System.currentTimeMillis(),
										DateUtils.FORMAT_SHOW_TIME
												| DateUtils.FORMAT_SHOW_DATE
												| DateUtils.FORMAT_ABBREV_ALL);

						// Update the LastUpdatedLabel
						refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
								label);
						loadData();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						String label = DateUtils
								.formatDateTime(
										ActivityLeaveOutScanRead.this,
										System.currentTimeMillis(),
										DateUtils.FORMAT_SHOW_TIME
												| DateUtils.FORMAT_SHOW_DATE
												| DateUtils.FORMAT_ABBREV_ALL);
					}

				});

		mPullRefreshListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Toggle the selection of the tapped row
						if (listAdapter.getItem(position - 1).getSelected() == 1) {
							listAdapter.getItem(position - 1).setSelected(0);
						} else {
							listAdapter.getItem(position - 1).setSelected(1);
						}
						listAdapter.notifyDataSetChanged();
					}

				});

		initSpinner();
	}

	/**
	 * The spinner is backed by list_passget. Its selection and focus listeners do nothing, and the
	 * touch listener returns false, so default spinner behavior is kept.
	 */
	public void initSpinner() {
		spinner_passget = (Spinner) findViewById(R.id.spinner_passget);
		adapter_passget = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list_passget);
		adapter_passget
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_passget.setAdapter(adapter_passget);
		spinner_passget.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		spinner_passget.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		spinner_passget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		loadSpinnerData();
	}

	/**
	 * Rebuilds the spinner choices from the PassGet table, sorted by passget.
	 */
	public void loadSpinnerData() {
		db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
		list_passget.clear();
		// "全部" (all) always comes first, and loadData treats it as "no pass filter".
		list_passget.add("全部");
		try {
			List<PassGet> list_db = db.selector(PassGet.class)
					.orderBy("passget").findAll();
			// When findAll gives null, the user is sent to ActivityDownloadData and this screen
			// closes; the return leaves the spinner holding only "全部".
			if (list_db == null) {
				new AlertDialog.Builder(this)
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("基础数据缺失")
						.setMessage("请点击“确定”下载")
						.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
										Intent intent = new Intent(
												ActivityLeaveOutScanRead.this,
												ActivityDownloadData.class);
										startActivity(intent);
										finish();
									}
								}).create().show();
				return;
			} else {
				for (PassGet row : list_db) {
					// Skips duplicates and empty strings, so each pass appears once even if
					// several rows share it.
					if (!list_passget.contains(row.passget)
							&& !"".equals(row.passget)) {
						list_passget.add(row.passget);
					}
				}
				adapter_passget.notifyDataSetChanged();
			}
		} catch (DbException e) {
			// A database error is only logged, leaving the spinner with just "全部".
			e.printStackTrace();
		}
	}

	/**
	 * Sends the search as a non-multipart POST with query parameters: user credentials from
	 * SPUtil, the uid text, a fixed ctype, an optional pass and the time window. The result
	 * arrives on the xUtils callback.
	 */
	public void loadData() {
		// post请求
		RequestParams params = new RequestParams(
				SPUtil.getURL_BaseData(getApplicationContext()));
		params.addQueryStringParameter("action", "GetPeizID");// 设置请求的接口名
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version",
				String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("uid", field_uid.getText().toString());
		params.addQueryStringParameter("ctype", "出发");
		// pass is added only when something is selected and it is not "全部", so the server gets no
		// pass filter for "all".
		if ((spinner_passget.getSelectedItem() != null)
				&& (!spinner_passget.getSelectedItem().toString().equals("全部"))) {
			params.addQueryStringParameter("pass",
					spinner_passget.getSelectedItem().toString());
		}
		// Each date label is parsed with yy年MM月dd日 and rewritten as yyyy-MM-dd, then the time
		// label text is appended after a space.
		String date_from = DateUtil.format(
				DateUtil.formatDate(txt_sindate.getText().toString(), "yy年MM月dd日"),
				"yyyy-MM-dd")
				+ " " + txt_stime.getText();
		String date_to = DateUtil.format(
				DateUtil.formatDate(txt_eindate.getText().toString(), "yy年MM月dd日"),
				"yyyy-MM-dd")
				+ " " + txt_etime.getText();

		params.addQueryStringParameter("sindate", date_from);
		params.addQueryStringParameter("eindate", date_to);

		params.setMultipart(false);
		// 1000 * 60 gives a connect timeout of 60000 ms, which is 60 seconds.
		params.setConnectTimeout(1000 * 60); // 设置连接超时时间
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// 把返回的数据转成json
				try {
					// A null or empty response body does nothing: the list stays as it was and no
					// message is shown.
					if (result != null && !result.equals("")) {
						if (!jsonUtil.jsonReturnSuccess(result)) {
							String errcode = jsonUtil
									.jsonReturnErrCode(result);
							errMsg = jsonUtil.jsonReturnMsg(result);
							// Error code "-502" is shown as a login timeout (995). Every other
							// server error is shown as a data failure (994).
							if ("-502".equals(errcode)) {
								myHandler.sendEmptyMessage(995);
							} else {
								myHandler.sendEmptyMessage(994);
							}
						} else {
							// json成功解析
							String data = jsonUtil.jsonReturnData(result);
							Log.d("data", "data=" + data);
							// A null parse result becomes an empty list, so the loop and addAll
							// below run without a null check failing.
							listOrder = JSON.parseArray(data,
									LeaveScanPeizai.class);
							if (listOrder == null) {
								listOrder = new ArrayList<LeaveScanPeizai>();
							}
							// Old rows and selection placeholders are cleared before the new rows
							// go in, and listSelected gets one 0 per row.
							listAdapter.clear();
							listSelected.clear();
							if (listOrder != null) {
								for (int i = 0; i < listOrder.size(); i++) {
									listSelected.add(0);
								}
								listAdapter.addAll(listOrder);
							}
							listAdapter.notifyDataSetChanged();
						}
					}
				} catch (Exception e) {
					// Any exception while parsing or filling the list is reported as code 993 with
					// the exception's message.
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
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
				errMsg = cex.getMessage();
				myHandler.sendEmptyMessage(991);
			}

			@Override
			public void onFinished() {
			}
		});
	}

	// 创建一个handler实例,因为Handler实例会与当前主线程一起运行,
	public final Handler myHandler = new Handler() {
		// Shows feedback on the handler's thread, one branch per code, mostly as an error-icon
		// dialog that dismisses itself. The network callback posts 991 to 995, and onClick posts
		// 9.
		public void handleMessage(Message msg) {
			AlertDialog.Builder dialog;
			switch (msg.what) {
			case 1:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("成功");
				dialog.setMessage("保存成功，请点击\"确定\"返回");
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								finish();
							}
						});
				dialog.create().show();
				break;
			case 4:
				messageBox("保存成功");
				break;
			// Posted by the OK button when no row is selected. errMsg was set to null first, so
			// only the title and button appear.
			case 9:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("请选择记录");
				dialog.setMessage(errMsg);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.create().show();
				break;
			case 990:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("保存失败990");
				dialog.setMessage(errMsg);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.create().show();
				break;
			case 991:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("连接服务器错误991");
				dialog.setMessage(errMsg);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.create().show();
				break;
			case 992:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("连接服务器错误992");
				dialog.setMessage(errMsg);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.create().show();
				break;
			case 993:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("获取数据失败");
				dialog.setMessage(errMsg);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.create().show();
				break;
			case 994:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("获取数据失败");
				dialog.setMessage(errMsg);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.create().show();
				break;
			// Ignores errMsg and shows a fixed message, then on confirm hands the activity to
			// PopupUtil.jumpLoginActivity.
			case 995:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle("登陆超时");
				dialog.setMessage("登陆超时,点击“确定”进行登陆");
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityLeaveOutScanRead.this);
							}
						});
				dialog.create().show();
				break;
			case 997:
				Toast.makeText(getApplicationContext(), errMsg,
						Toast.LENGTH_SHORT).show();
				break;
			case 998:
				Toast.makeText(getApplicationContext(), errMsg,
						Toast.LENGTH_LONG).show();
				break;
			case 999:
				dialog = new AlertDialog.Builder(ActivityLeaveOutScanRead.this);
				dialog.setIcon(getResources().getDrawable(
						R.drawable.login_error_icon));
				dialog.setTitle(errMsg);
				dialog.setMessage(errMsg);
				dialog.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.create().show();
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Shows a short toast using the application context.
	 */
	private void messageBox(String strMessage) {
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}

    /**
     * Writes a picked time as hour:minute:00 without zero padding, for example 9 and 5 become
     * "9:5:00". Index 0 goes to the start label and index 1 to the end label.
     */
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String time = String.format("%d:%d:00", hourOfDay, minute);
        switch (timePickerIndex) {
            case 0:
                txt_stime.setText(time);
                break;
            case 1:
                txt_etime.setText(time);
                break;
        }
    }

	/**
	 * Handles the time labels, search and OK. The date labels are handled by listener_date_range
	 * instead.
	 */
	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
        case R.id.txt_stime:
            timePickerIndex = 1;
            // The dialog opens at 0:00 in 24-hour mode whatever the label currently shows, and its
            // listener writes straight into txt_stime.
            TimePickerDialog dialTmp = new TimePickerDialog(ActivityLeaveOutScanRead.this,
                    AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int mins) {
                    minute = mins;
                    // Minutes below 10 get a leading zero while hours do not, for example 9 and 5
                    // give "9:05". No seconds are added, so after an edit the label has no ":00"
                    // part.
                    if (minute < 10)
                        txt_stime.setText(hourOfDay + ":0" + minute);
                    else
                        txt_stime.setText(hourOfDay + ":" + minute);
                }
            }, 0, 0, true);
            dialTmp.show();
            break;
        case R.id.txt_etime:
            timePickerIndex = 0;
            TimePickerDialog dialTmp1 = new TimePickerDialog(ActivityLeaveOutScanRead.this,
                    AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int mins) {
                    minute = mins;
                    if (minute < 10)
                        txt_etime.setText(hourOfDay + ":0" + minute);
                    else
                        txt_etime.setText(hourOfDay + ":" + minute);
                }
            }, 0, 0, true);
			dialTmp1.show();
			break;
			case R.id.txt_date_from:
				datePickerIndex = 0;
				break;
			case R.id.txt_date_to:
				datePickerIndex = 1;
				break;
			// The uid field's Enter handler also ends up here.
			case R.id.btn_search:
				loadData();
				break;
			case R.id.btn_ok:
				intent.setClass(ActivityLeaveOutScanRead.this,
						ActivityLeaveOutScan.class);

				String uid = "";
				// Builds a comma-led list of the selected uids. For selected uids A1 and B2, uid
				// becomes ",A1,B2", and substring(1) sends "A1,B2".
				for (int i = 0; i < listOrder.size(); i++) {
					if (listOrder.get(i).getSelected() == 1) {
						uid += "," + listOrder.get(i).getUid();
					}
				}
				if (!uid.equals("")) {
					intent.putExtra("uid", uid.substring(1));
					// Result code 1 together with the uid extra tells the caller a selection was
					// made. The back key returns RESULT_OK with no extra.
					setResult(1, intent);
					finish();
				} else {
					// Nothing is selected, so the activity stays open and shows the "select a
					// record" dialog (code 9).
					errMsg = null;
					myHandler.sendEmptyMessage(9);
				}
				break;
		}
	}

	/**
	 * Back finishes the activity with RESULT_OK and no uid extra. Other keys fall through, and
	 * false is returned in every case.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			intent.setClass(ActivityLeaveOutScanRead.this,
					ActivityLeaveOutScan.class);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
		return false;
	}

	/**
	 * Picker indexes shared by the click handlers. timePickerIndex chooses which label onTimeSet
	 * writes to.
	 */
	int datePickerIndex = 0;
	int timePickerIndex = 0;

	List<Integer> listSelected = new ArrayList<Integer>();
    /**
     * Shared by both date labels. It parses the clicked label's own text into year, month and day,
     * so the picker opens on the date shown.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            textView_for_picker = (TextView) view;
            year = DateUtil.getYear(
                    DateUtil.formatDate(textView_for_picker.getText().toString(),
                            "yy年MM月dd日"));
            month = DateUtil.getMonth(
                    DateUtil.formatDate(textView_for_picker.getText().toString(),
                            "yy年MM月dd日"));
            day = DateUtil.getDay(
                    DateUtil.formatDate(textView_for_picker.getText().toString(),
                            "yy年MM月dd日"));
            // Datelistener writes the chosen date back into textView_for_picker, so that field
            // must be set before the dialog shows, as it is above.
            DatePickerDialog dateTmp = new DatePickerDialog(ActivityLeaveOutScanRead.this, Datelistener, year, month, day);
            dateTmp.show();
		}
	};

	/**
	 * Stores the chosen date in the activity's fields and then writes it to the label that opened
	 * the picker.
	 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view, int year, int month,
				int dayOfMonth) {
			// The parameters have the same names as the fields, so the activity must be named
			// outright to assign to the fields.
			ActivityLeaveOutScanRead.this.year = year;
			ActivityLeaveOutScanRead.this.month = month;
			day = dayOfMonth;

			updateDate();
		}

		private void updateDate() {
			// The picker's month is zero-based, so 1 is added. For 2024, month 4 and day 10 the
			// label becomes "2024年5月10日", with no zero padding and a four-digit year.
			textView_for_picker.setText((year + "年") + (month + 1) + "月" + day
					+ "日");
		}
	};

}
