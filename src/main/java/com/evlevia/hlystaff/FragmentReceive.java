/*
 * Form for recording a received shipment: waybill number, piece count, destination, sub-barcodes
 * and the transport, cost-type, payment and alone choices. onCreateView loads Dest rows from the
 * local xUtils database before initView binds the destination autocomplete to them. initPassget
 * then builds the passget radio buttons from PassGet rows, and picking one rebuilds the cost-type
 * buttons through reloadCostype. The save button runs validateData and then saveData, which posts
 * the form through AppsHttpRequest; the reply comes back in httpRequestDidFinish or
 * httpRequestDidFail. The scan buttons open CaptureActivity, and onActivityResult writes the
 * scanned codes into the form.
 */
package com.evlevia.hlystaff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevia.hlystaff.adapter.SearchDestAdapter;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.ReceiveOrder;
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

public class FragmentReceive extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
		AppsHttpRequest.AppsHttpRequestListener {
	/**
	 * Keys under which newInstance stores its two strings in the fragment's arguments bundle.
	 */
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	JsonUtil jsonUtil;
	AppsHttpRequest request;
	View rootview;

	EditText field_awbno;
	EditText field_pcs;
	EditText field_fdest;
	AutoCompleteTextView field_zfdest;
	EditText field_sbarcode;
	RadioGroup group_passget;
	RadioGroup group_costtype;
	RadioGroup group_payment;
	RadioGroup group_alone;
	RadioButton rdo_payment;
	RadioButton rdo_alone_no;
	RadioButton rdo_alone_yes;

	/**
	 * Destination rows from buildDictData, ordered by the py column. The autocomplete adapter is
	 * built on this same list instance, so the list must be filled before initView creates that
	 * adapter.
	 */
	List<Dest> mDictList;
	/**
	 * Manager obtained in buildDictData; initPassget and reloadCostype each fetch their own
	 * manager from the same DBUtil config.
	 */
	DbManager db;

	public ReceiveOrder order;

	public static FragmentReceive newInstance(String param1, String param2) {
		FragmentReceive fragment = new FragmentReceive();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		jsonUtil = new JsonUtil();
		request = new AppsHttpRequest(this.getContext());
		// Dictionary rows are loaded before initView runs because initView hands mDictList to the
		// autocomplete adapter.
		rootview = inflater.inflate(R.layout.fragment_receive, container, false);

		// 构造字典数据
		buildDictData();

		// 初始化视图
		initView(rootview);

		return rootview;
	}

	/**
	 * Binds the three buttons to this fragment's onClick and empties the text fields. It presets
	 * the piece count to 1, payment to the rdo_payment_2 button and alone to no. It then wires the
	 * destination autocomplete and last builds the transport radio groups.
	 */
	public void initView(View rootview) {
		((LinearLayout) rootview.findViewById(R.id.btn_save)).setOnClickListener(this);
		((Button) rootview.findViewById(R.id.btn_scan_awbno)).setOnClickListener(this);
		((Button) rootview.findViewById(R.id.btn_scan_sbarcode)).setOnClickListener(this);

		// submission info
		field_awbno = (EditText) rootview.findViewById(R.id.field_awbno);
		field_awbno.setText("");

		// The piece-count field is the view with id field_barcode; saveData sends its text as pcs.
		field_pcs = (EditText) rootview.findViewById(R.id.field_barcode);
		field_pcs.setText("1");

		field_fdest = (EditText) rootview.findViewById(R.id.field_fdest);
		field_fdest.setText("");

		field_zfdest = (AutoCompleteTextView) rootview.findViewById(R.id.field_zfdest);
		field_zfdest.setText("");

		field_sbarcode = (EditText) rootview.findViewById(R.id.field_sbarcode);
		field_sbarcode.setText("");

		group_payment = (RadioGroup) rootview.findViewById(R.id.group_payment);
		rdo_payment = (RadioButton) rootview.findViewById(R.id.rdo_payment_2);
		rdo_payment.setChecked(true);

		group_alone = (RadioGroup) rootview.findViewById(R.id.group_alone);
		rdo_alone_no = (RadioButton) rootview.findViewById(R.id.rdo_alone_no);
		rdo_alone_no.setChecked(true);

		SearchDestAdapter mAdapter = new SearchDestAdapter(mDictList, getActivity());
		field_zfdest.setAdapter(mAdapter);
		// A threshold of 1 shows suggestions after a single typed character.
		field_zfdest.setThreshold(1);
		field_zfdest.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// These ids are looked up inside the clicked suggestion row, so the adapter's row
				// layout needs views with them. Picking a row fills both the typed name and the
				// fdest field that validateData requires.
				TextView tv_zfdest = (TextView) view.findViewById(R.id.field_zfdest);
				TextView tv_fdest = (TextView) view.findViewById(R.id.field_fdest);

				field_zfdest.setText(tv_zfdest.getText().toString());
				field_fdest.setText(tv_fdest.getText().toString());
			}

		});

		// init
		initPassget(rootview);
	}

	/**
	 * Resets the form for the next shipment after a successful save. A purely numeric waybill
	 * number is incremented and any other text is cleared; the other fields return to the defaults
	 * that initView sets.
	 */
	public void clearData() {
		if (!field_awbno.getText().toString().equals("")) {
			String s = field_awbno.getText().toString();
			// The pattern also matches an empty string, which the enclosing check already
			// excludes.
			boolean isNumStr = s.matches("^[0-9]*$");

			if (isNumStr) {
				// Example: 1234 becomes 1235, and leading zeros are dropped, so 0099 becomes 100.
				// A digit string too long for a long makes Long.valueOf throw
				// NumberFormatException.
				Long num = Long.valueOf(s) + 1;
				field_awbno.setText(String.valueOf(num));
			} else {
				field_awbno.setText("");
			}
		}

		field_pcs.setText("1");
		field_fdest.setText("");
		field_zfdest.setText("");
		field_sbarcode.setText("");

		rdo_payment.setChecked(true);
		rdo_alone_no.setChecked(true);
	}

	/**
	 * Adds one radio button to group_passget for each distinct passget value in the PassGet table
	 * and preselects 空运 along with its cost types. group_costtype is looked up first because
	 * reloadCostype, called inside the loop, writes into it.
	 */
	public void initPassget(View rootview) {
		group_costtype = (RadioGroup) rootview.findViewById(R.id.group_costtype);

		group_passget = (RadioGroup) rootview.findViewById(R.id.group_passget);
		DbManager db2 = x.getDb(DBUtil.getDbConfig(getActivity().getApplicationContext()));
		try {
			List<PassGet> dictList = db2.selector(PassGet.class).findAll();

			// A null list counts as missing base data: the dialog opens ActivityDownloadData and
			// finishes the current activity.
			if (dictList == null) {
				// 基础数据缺失弹出提示框
				new AlertDialog.Builder(getActivity())
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("基础数据缺失")
						.setMessage("请点击“确定”下载")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Intent intent = new Intent(getActivity(), ActivityDownloadData.class);
								startActivity(intent);
								getActivity().finish();
							}
						}).create().show();
			} else {
				// Records the passget names that already have a button, since several rows can
				// share one passget; the first row with each name supplies that button's id.
				Map<String, String> map = new HashMap<>();

				for (PassGet d : dictList) {
					if (!map.containsKey(d.getPassget())) {
						map.put(d.getPassget(), d.getPassget());

						RadioButton rb = new RadioButton(getActivity());
						rb.setText(d.getPassget());
						// Button ids are the row ids, so onCheckedChanged and saveData can get the
						// checked button back with findViewById.
						rb.setId(d.getId());

						if ("空运".equals(d.getPassget())) {
							reloadCostype("空运");
							// A button checked before it is added is taken by RadioGroup.addView
							// as the group's checked child.
							rb.setChecked(true);
						}

						group_passget.addView(rb);
					}
				}

				group_passget.invalidate();
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		// The listener is attached only after the buttons exist, so the preselection above does
		// not fire onCheckedChanged and reloadCostype runs once for it.
		group_passget.setOnCheckedChangeListener(this);
	}

	/**
	 * Rebuilds group_costtype from the PassGet rows whose passget equals the given name. Each row
	 * gets one button labelled with its costtype, and the first is checked, so saveData finds a
	 * checked cost type whenever at least one row matched.
	 */
	public void reloadCostype(String passget) {
		DbManager db3 = x.getDb(DBUtil.getDbConfig(getActivity().getApplicationContext()));
		// Old buttons are removed first, so switching passget replaces the cost types instead of
		// adding to them; this removal also happens when the query then throws.
		group_costtype.removeAllViews();
		try {
			List<PassGet> dictList = db3.selector(PassGet.class).where("passget", "=", passget).findAll();

			if (dictList == null) {
				// 基础数据缺失弹出提示框
				new AlertDialog.Builder(getActivity())
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("基础数据缺失")
						.setMessage("请点击“确定”下载")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Intent intent = new Intent(getActivity(), ActivityDownloadData.class);
								startActivity(intent);
								getActivity().finish();
							}
						}).create().show();
			} else {
				Map<String, String> map = new HashMap<>();
				int i = 0;

				for (PassGet d : dictList) {
					RadioButton rb = new RadioButton(getActivity());
					rb.setText(d.getCosttype());
					rb.setId(d.getId());

					i++;
					// The counter marks the first row: with rows for three cost types, only the
					// first button added is checked.
					if (i == 1) rb.setChecked(true);
					group_costtype.addView(rb);
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		group_costtype.invalidate();
	}

	/**
	 * Only reacts to group_passget; the label of its checked button is the name reloadCostype
	 * queries by.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (group.getId() == R.id.group_passget) {
			// RadioGroup reports -1 when the selection is cleared, and then there is no button to
			// read.
			if (checkedId != -1) {
				RadioButton tmp = (RadioButton) group.findViewById(checkedId);
				reloadCostype(tmp.getText().toString());
			}
		}
	}

	/**
	 * Puts a new list in mDictList and copies every Dest row into it, ordered by py. On a null
	 * result or a DbException the list stays empty and the autocomplete offers nothing.
	 */
	private void buildDictData() {
		mDictList = new ArrayList<Dest>();

		db = x.getDb(DBUtil.getDbConfig(getActivity().getApplicationContext()));
		try {
			List<Dest> dictList = db.selector(Dest.class).orderBy("py").findAll();

			if (dictList == null) {
				// 基础数据缺失弹出提示框
				new AlertDialog.Builder(getActivity())
						.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("基础数据缺失")
						.setMessage("请点击“确定”下载")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Intent intent = new Intent(getActivity(), ActivityDownloadData.class);
								startActivity(intent);
								getActivity().finish();
							}
						}).create().show();
			} else {
				mDictList.addAll(dictList);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Requires a waybill number, a piece count and a destination; the sub-destination and
	 * sub-barcodes may be blank. It stops at the first empty field, so only one toast shows.
	 */
	public boolean validateData() {
		if ("".equals(field_awbno.getText().toString())) {
			Toast.makeText(getActivity(), "单号不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if ("".equals(field_pcs.getText().toString())) {
			Toast.makeText(getActivity(), "件数不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if ("".equals(field_fdest.getText().toString())) {
			Toast.makeText(getActivity(), "目的站不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	/**
	 * Builds the SaveJAwbno request from the form plus the stored user name, department area,
	 * token and device id, then sends it. The return value is true as soon as the request is
	 * handed off; the server's answer arrives later in httpRequestDidFinish or httpRequestDidFail.
	 */
	public boolean saveData() {
		Map<String, String> map = new HashMap<>();

		map.put("action", "SaveJAwbno");
		map.put("userid", SPUtil.readString(getActivity(), "SHARE_USER_NAME"));
		map.put("coname", SPUtil.readString(getActivity(), "SHARE_DEPT_AREA"));// 部门区域
		map.put("pcs", field_pcs.getText().toString());
		map.put("awbno", field_awbno.getText().toString());

		RadioButton rbPassget = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
		RadioButton rbCostype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
		map.put("passget", rbPassget.getText().toString());// 产品类型
		map.put("costtype", rbCostype.getText().toString());// 运输类型

		RadioButton rbPayment = (RadioButton) group_payment.findViewById(group_payment.getCheckedRadioButtonId());
		// Payment sends the button's tag, not its label, so each payment button needs a tag in the
		// layout.
		map.put("Payment", rbPayment.getTag().toString());// 付款方

		map.put("fdest", field_fdest.getText().toString());
		map.put("zfdest", field_zfdest.getText().toString());

		RadioButton rbAlone = (RadioButton) group_alone.findViewById(group_alone.getCheckedRadioButtonId());
		map.put("alone", rbAlone.getText().toString());

		// Scanned sub-barcodes are shown one per line; joining the lines with commas restores the
		// scanner's list, so lines A and B are sent as A,B.
		map.put("cbarcode", field_sbarcode.getText().toString().replace("\n", ","));
		map.put("inuser", SPUtil.readString(getActivity(), "SHARE_USER_NAME"));
		map.put("token", SPUtil.readString(getActivity(), "SHARE_TOKEN"));

		map.put("client_os", "android");
		map.put("app_version", String.valueOf(APPUtil.getVersionCode(getActivity().getApplicationContext())));
		map.put("deviceid", SPUtil.getDeviceId(getActivity()));

		request.request(this, SPUtil.getURL_RECEIVE(getActivity().getApplicationContext()), map);

		return true;
	}

	/**
	 * Does nothing for a null or empty reply. On success its dialog's OK button calls clearData
	 * for the next shipment. Error code -502 offers the login screen through PopupUtil, other
	 * errors show the server's message, and any exception while parsing shows the raw reply.
	 */
	@Override
	public void httpRequestDidFinish(String jsonString) {
		try {
			if (jsonString != null && !jsonString.equals("")) {
				boolean result = jsonUtil.jsonReturnSuccess(jsonString);
				Log.i("", jsonString);

				if (result) {
					try {
						// Pauses the calling thread for 1.5 seconds before the success dialog is
						// built.
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// 保存成功
					new AlertDialog.Builder(getActivity())
							.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
							.setTitle("保存成功")
							.setMessage("保存成功")
							.setNegativeButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									clearData();
								}
							}).create().show();
				} else {
					String errCode = jsonUtil.jsonReturnErrCode(jsonString);
					String errMsg = jsonUtil.jsonReturnMsg(jsonString);

					if ("-502".equals(errCode)) {
						new AlertDialog.Builder(getActivity())
								.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
								.setTitle("登陆超时")
								.setMessage("登陆超时,点击“确定”进行登陆")
								.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										PopupUtil.jumpLoginActivity(getActivity());
									}
								}).create().show();
					} else {
						// 保存失败
						new AlertDialog.Builder(getActivity())
								.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
								.setTitle("保存失败")
								.setMessage(errMsg)
								.setNegativeButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).create().show();
					}
				}
			}
		} catch (Exception e) {
			// 保存失败
			new AlertDialog.Builder(getActivity())
					.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("保存失败")
					.setMessage("服务器错误\n" + jsonString)
					.setNegativeButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
		}
	}

	/**
	 * Shows a dialog asking the user to check the network; the form is left as it was, so the user
	 * can save again.
	 */
	@Override
	public void httpRequestDidFail(String reason) {
		new AlertDialog.Builder(getActivity())
				.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
				.setTitle("获取数据失败")
				.setMessage("请检查网络后重试。。")
				.create().show();
	}

	/**
	 * Save runs only after validateData passes. Each scan button opens CaptureActivity with a type
	 * extra equal to its request code, 4 for the waybill number and 5 for sub-barcodes, and
	 * onActivityResult uses that code to place the result.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
			case R.id.btn_save:
				if (validateData()) {
					saveData();
				}
				break;
			case R.id.btn_scan_awbno:
				intent.setClass(getActivity(), CaptureActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putInt("type", 4);
				intent.putExtras(bundle1);
				startActivityForResult(intent, 4);
				this.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				break;
			case R.id.btn_scan_sbarcode:
				intent.setClass(getActivity(), CaptureActivity.class);
				Bundle bundle2 = new Bundle();
				bundle2.putInt("type", 5);
				intent.putExtras(bundle2);
				startActivityForResult(intent, 5);
				this.getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				break;
		}
	}

	/**
	 * Ignores scans that did not return RESULT_OK. Code 4 puts the single barcode extra into the
	 * waybill field. Code 5 takes the comma-joined barcodes extra and shows one code per line, so
	 * A,B becomes lines A and B, which saveData joins back with commas.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			String text = "";

			switch (requestCode) {
				case 4:
					field_awbno.setText(data.getStringExtra("barcode"));
					break;
				case 5:
					text = data.getStringExtra("barcodes");
					field_sbarcode.setText(text.replace(",", "\n"));
					break;
			}
		}
	}
}
