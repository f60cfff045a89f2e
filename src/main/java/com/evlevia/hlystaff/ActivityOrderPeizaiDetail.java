/*
 * Shows the delivery details of one waybill, taken from the "awbno" extra, and links to its
 * signing screen and its picture pages. onCreate calls initView, which blanks every text field and
 * disables all five buttons, and then loadData, which posts a GetTonameFromAwbno request. On
 * success httpRequestDidFinish keeps the first returned PeiZaiDetailInfoOrder in order and calls
 * showData, which fills the fields and enables buttons according to the record. onClick opens
 * either ActivityDeliverySignQuick or WebActivity, and each picture URL comes from order.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evlevia.hlystaff.model.PeiZaiDetailInfoOrder;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.AppsHttpRequest;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityOrderPeizaiDetail extends AppCompatActivity implements View.OnClickListener, AppsHttpRequest.AppsHttpRequestListener {
	JsonUtil jsonUtil;
	AppsHttpRequest request;

	TextView txt_toname;
	TextView txt_pcs;
	TextView txt_state;
	TextView txt_totel;
	TextView txt_tomobile;
	TextView txt_toaddress;
	TextView txt_signname;
	TextView txt_ftime;
	TextView txt_weight;
	TextView txt_paytype;
	TextView txt_fee;
	TextView txt_zfdest;
	TextView txt_fdest;
	TextView txt_awbno;
	TextView txt_frmname;
	TextView txt_area;
	TextView txt_company;
	TextView txt_zzfdest;
	TextView txt_sawbno;
	TextView txt_cost;
	TextView txt_payment;

	/**
	 * Taken from the launching intent; awbno is the waybill queried and the one passed on to the
	 * signing screen.
	 */
	public String awbno;
	public String uid;

	/**
	 * Stays null until a successful reply with at least one record, and the picture buttons read
	 * their URLs from it.
	 */
	public PeiZaiDetailInfoOrder order;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_peizai_detail);

		Intent intent = this.getIntent();
		awbno = intent.getStringExtra("awbno");
		uid = intent.getStringExtra("uid");

		jsonUtil = new JsonUtil();
		request = new AppsHttpRequest(this);

		// initView must run first, because it binds the text fields that showData writes and
		// disables the buttons until data arrives.
		initView();
		
		loadData();
	}

	public void loadData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", "GetTonameFromAwbno");
		map.put("userid", SPUtil.getUserName(this));
		map.put("token", SPUtil.getUserToken(this));

		map.put("awbno", this.awbno);
		// The coname parameter is the saved user's department area, read through SPUtil.
		map.put("coname", SPUtil.getUserDeptArea(this));

		map.put("client_os", "android");
		map.put("app_version", String.valueOf(APPUtil.getVersionCode(ActivityOrderPeizaiDetail.this)));
		map.put("deviceid", SPUtil.getDeviceId(this));

		request.request(this, SPUtil.getURL_LOGIN(this.getApplicationContext()),
				map);
	}
	
	/**
	 * Requires order to be non-null; httpRequestDidFinish calls it only after assigning the first
	 * parsed record.
	 */
	public void showData() {
		txt_toname.setText(order.getToname());
		txt_pcs.setText(order.getPcs());
		txt_state.setText(order.getState());
		txt_totel.setText(order.getTotel());
		txt_tomobile.setText(order.getTomobile());
		txt_toaddress.setText(order.getToaddress());
		txt_signname.setText(order.getSignName());
		txt_ftime.setText(order.getFtime());
		txt_weight.setText(order.getWeight());
		txt_paytype.setText(order.getPaytype());
		txt_fee.setText(order.getFee());
		txt_zfdest.setText(order.getZfdest());
		txt_fdest.setText(order.getFdest());
		txt_awbno.setText(order.getAwbno());
		txt_frmname.setText(order.getFrmname());
		txt_area.setText(order.getArea());
		txt_zzfdest.setText(order.getZzfdest());
		txt_company.setText(order.getCompany());
		txt_sawbno.setText(order.getSawbno());
		txt_cost.setText(order.getCost());
		txt_payment.setText(order.getPayment());
		
		// The sign button becomes usable on any loaded record; its visibility is decided at the
		// end of this method.
		View btn_sign = findViewById(R.id.btn_sign);
		btn_sign.setEnabled(true);

		// Only an exact empty string keeps the button disabled; "".equals(null) is false, so a
		// null URL still enables it.
		if(!"".equals(order.getJjpicurl_a())) {
			View btn_url_jja = findViewById(R.id.btn_url_jja);
			btn_url_jja.setEnabled(true);
		}
		
		if(!"".equals(order.getJjpicurl_b())) {
			View btn_url_jjb = findViewById(R.id.btn_url_jjb);
			btn_url_jjb.setEnabled(true);
		}
		
		if(!"".equals(order.getZzpicurl())) {
			View btn_url_zz = findViewById(R.id.btn_url_zz);
			btn_url_zz.setEnabled(true);
		}
		
		if(!"".equals(order.getSignpicurl())) {
			View btn_url_sign = findViewById(R.id.btn_url_sign);
			btn_url_sign.setEnabled(true);
		}
		
		// 已签收时显示签收图片按钮，否则显示签收按钮
		if("1".equals(order.getState())) {
			// With state "1" and an empty signpicurl, the sign-picture button becomes visible but
			// stays disabled from initView.
			btn_sign.setVisibility(View.GONE);
			View btn_url_sign = findViewById(R.id.btn_url_sign);
			btn_url_sign.setVisibility(View.VISIBLE);
		} else {
			btn_sign.setVisibility(View.VISIBLE);
			View btn_url_sign = findViewById(R.id.btn_url_sign);
			btn_url_sign.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void httpRequestDidFinish(String responseString) {
		try {

			if (responseString != null) {
				if (!responseString.equals("")) {

					// Every branch of this method shows at most one dialog and then returns; no
					// screen fields change except through showData.
					if (jsonUtil.jsonReturnSuccess(responseString)) {
						String data = jsonUtil.jsonReturnData(responseString);
						Log.d("data", "data=" + data);
						
						List<PeiZaiDetailInfoOrder> listOrder;						
						listOrder = JSON.parseArray(data, PeiZaiDetailInfoOrder.class);
						
						// Only the first record is used; an empty or null list leaves the fields
						// blank and every button disabled.
						if(listOrder != null && listOrder.size() > 0) {
							order = listOrder.get(0);
							
							showData();
							
						}
					} else {
						String errCode = jsonUtil.jsonReturnErrCode(responseString);
						String msg = jsonUtil.jsonReturnMsg(responseString);

						// Same "-502" handling as the other screens: the dialog's button dismisses
						// it and goes to login through PopupUtil.
						if ("-502".equals(errCode)) {
							new AlertDialog.Builder(this)
									.setIcon(
											getResources().getDrawable(
													R.drawable.login_error_icon))
									.setTitle("登陆超时")
									.setMessage("登陆超时,点击“确定”进行登陆")
									.setNegativeButton(
											"确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();

													PopupUtil.jumpLoginActivity(ActivityOrderPeizaiDetail.this);
												}
											}).create().show();
						} else {

							// Non-timeout errors append the server's msg to a fixed
							// network-failure text.
							new AlertDialog.Builder(this)
									.setIcon(
											getResources().getDrawable(
													R.drawable.login_error_icon))
									.setTitle("获取数据失败")
									.setMessage("获取数据失败,请检查网络稍后再试！\n"+ msg)
									.setNegativeButton(
											"确定",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int which) {
													dialog.dismiss();
												}
											}).create().show();

						}
					}
				}
			}

		} catch (Exception e) {
			// Catches parse failures and any exception thrown inside showData, and shows the raw
			// response text.
			new AlertDialog.Builder(this)
					.setIcon(
							getResources().getDrawable(
									R.drawable.login_error_icon))
					.setTitle("保存失败")
					.setMessage("服务器错误\n" + responseString)
					.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create().show();
		}
	}

	@Override
	public void httpRequestDidFail(String responseString)
	{
		// A failed connection leaves the blank, disabled form from initView in place.
		new AlertDialog.Builder(this)
		  .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
		  .setTitle("获取数据失败")
		  .setMessage("获取数据失败,请检查网络稍后再试！")
		  .setNegativeButton("确定", new DialogInterface.OnClickListener(){
	            public void onClick(DialogInterface dialog, int which){
	                  dialog.dismiss();
	            }
	      }).create().show();
	}
	
	/**
	 * Wires the back button, clears each detail field, and registers this activity as the click
	 * listener for the five action buttons, which stay disabled until showData.
	 */
	public void initView() {
		((Button) findViewById(R.id.btn_back))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});

		this.txt_toname = (TextView) findViewById(R.id.txt_toname);
		txt_toname.setText("");
		
		this.txt_pcs = (TextView) findViewById(R.id.txt_pcs);
		txt_pcs.setText("");
		
		this.txt_state = (TextView) findViewById(R.id.txt_state);
		txt_state.setText("");
		
		this.txt_totel = (TextView) findViewById(R.id.txt_totel);
		txt_totel.setText("");
		
		this.txt_tomobile = (TextView) findViewById(R.id.txt_tomobile);
		txt_tomobile.setText("");
		
		this.txt_toaddress = (TextView) findViewById(R.id.txt_toaddress);
		txt_toaddress.setText("");
		
		this.txt_signname = (TextView) findViewById(R.id.txt_signname);
		txt_signname.setText("");
		
		this.txt_ftime = (TextView) findViewById(R.id.txt_ftime);
		txt_ftime.setText("");
		
		this.txt_weight = (TextView) findViewById(R.id.txt_weight);
		txt_weight.setText("");
		
		this.txt_paytype = (TextView) findViewById(R.id.txt_paytype);
		txt_paytype.setText("");
		
		this.txt_fee = (TextView) findViewById(R.id.txt_fee);
		txt_fee.setText("");
		
		this.txt_zfdest = (TextView) findViewById(R.id.txt_zfdest);
		txt_zfdest.setText("");
		
		this.txt_fdest = (TextView) findViewById(R.id.txt_fdest);
		txt_fdest.setText("");
		
		this.txt_awbno = (TextView) findViewById(R.id.txt_awbno);
		txt_awbno.setText("");
		
		this.txt_frmname = (TextView) findViewById(R.id.txt_frmname);
		txt_frmname.setText("");
		
		this.txt_area = (TextView) findViewById(R.id.txt_area);
		txt_area.setText("");
		
		this.txt_company = (TextView) findViewById(R.id.txt_company);
		txt_company.setText("");
		
		this.txt_zzfdest = (TextView) findViewById(R.id.txt_zzfdest);
		txt_zzfdest.setText("");
		
		this.txt_sawbno = (TextView) findViewById(R.id.txt_sawbno);
		txt_sawbno.setText("");
		
		this.txt_cost = (TextView) findViewById(R.id.txt_cost);
		txt_cost.setText("");
		
		this.txt_payment = (TextView) findViewById(R.id.txt_payment);
		txt_payment.setText("");
		
		(findViewById(R.id.btn_sign)).setOnClickListener(this);
		(findViewById(R.id.btn_url_jja)).setOnClickListener(this);
		(findViewById(R.id.btn_url_jjb)).setOnClickListener(this);
		(findViewById(R.id.btn_url_zz)).setOnClickListener(this);
		(findViewById(R.id.btn_url_sign)).setOnClickListener(this);
		
		(findViewById(R.id.btn_sign)).setEnabled(false);
		(findViewById(R.id.btn_url_jja)).setEnabled(false);
		(findViewById(R.id.btn_url_jjb)).setEnabled(false);
		(findViewById(R.id.btn_url_zz)).setEnabled(false);
		(findViewById(R.id.btn_url_sign)).setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		// Each picture case passes its URL to WebActivity under "url"; order is non-null here
		// because these buttons are enabled only by showData.
		switch (v.getId()) {
		case R.id.btn_sign:
			// The waybill goes to the signing screen under the key "Sawbno", and finish() means
			// returning from signing does not come back to this page.
			Intent intent = new Intent(ActivityOrderPeizaiDetail.this,ActivityDeliverySignQuick.class);
			intent.putExtra("Sawbno",awbno);
			intent.putExtra("uid",uid);
			startActivity(intent);
			finish();
			break;
		case R.id.btn_url_jja:
			Intent intentJja = new Intent();
			intentJja.setClass(ActivityOrderPeizaiDetail.this,WebActivity.class);
			
			Bundle bJja = new Bundle();
			bJja.putString("url", order.getJjpicurl_a());
			intentJja.putExtras(bJja);
			
			startActivity(intentJja);
			break;
		case R.id.btn_url_jjb:
			Intent intentJjb = new Intent();
			intentJjb.setClass(ActivityOrderPeizaiDetail.this,WebActivity.class);
			
			Bundle bJjb = new Bundle();
			bJjb.putString("url", order.getJjpicurl_b());
			intentJjb.putExtras(bJjb);
			
			startActivity(intentJjb);
			break;
		case R.id.btn_url_zz:
			Intent intentZz = new Intent();
			intentZz.setClass(ActivityOrderPeizaiDetail.this,WebActivity.class);
			
			Bundle bZz = new Bundle();
			bZz.putString("url", order.getZzpicurl());
			intentZz.putExtras(bZz);
			
			startActivity(intentZz);
			break;
			
		case R.id.btn_url_sign:
			Intent intentSign = new Intent();
			intentSign.setClass(ActivityOrderPeizaiDetail.this,WebActivity.class);
			
			Bundle bSign = new Bundle();
			bSign.putString("url", order.getSignpicurl());
			intentSign.putExtras(bSign);
			
			startActivity(intentSign);
			break;
		default:
			break;
		}
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    // The back key closes this screen directly and consumes the event.
	    if((keyCode == KeyEvent.KEYCODE_BACK)){ 
	    	this.finish();
	    	return true; 
	    }
	    return super.onKeyDown(keyCode, event); 
	} 
}
