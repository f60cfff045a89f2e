/*
 * Runs a delivery-sign screen: a waybill number that is typed, scanned or passed in is looked up
 * on the server, the returned order fills the form, and the courier adds a photo or drawn
 * signature, a location fix and a checked goods list before posting the sign record with a
 * compressed image. The xUtils request callbacks only set order or errMsg and post a code to
 * myHandler, which shows the data or a dialog. A second handler, mHandler, and the broadcast
 * receiver drive the Bluetooth receipt printer in slot printer_lbl, and the print button reads the
 * connection state back from the text of btn_connect. The paths currentPicFileName_big and
 * currentPicFileName_small are shared by the camera, signature, upload and validation steps.
 */
package com.evlevia.hlystaff;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.evlevia.hlystaff.model.GoodsInfo;
import com.evlevia.hlystaff.model.PeiZaiDetailInfoQuickOrder;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.FileUtils;
import com.evlevia.hlystaff.util.ImageUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.util.StringUtils;
import com.evlevia.hlystaff.zxing.CaptureActivity;
import com.printer.command.EscCommand;
import com.printer.command.EscCommand.ENABLE;
import com.printer.command.EscCommand.FONT;
import com.printer.command.EscCommand.JUSTIFICATION;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the buttons wired in initView and as the checked-change listener
 * for group_sign_type and group_type, so both callbacks switch on view ids from this one layout.
 */
public class ActivityDeliverySignQuick extends AppCompatActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	protected static final String TAG = ActivityDeliverySignQuick.class
			.getSimpleName();

	/**
	 * Read-only views that showData fills from order; txt_signature is also clickable and opens
	 * the signature screen.
	 */
	TextView txt_awbno, btn_back, txt_fee, txt_charge, txt_insurancefee,
	txt_packfee,txt_groundfee,txt_bookfee,txt_oilfee,txt_deliverfee,txt_othercharge,txt_signature,
			txt_toname, txt_pcs, txt_totel, txt_tomobile, txt_toaddress,lbl_sawbno,txt_Special;
	Button btn_save, btn_print, btn_scan, btn_scan_zx,btn_checklist,btn_Specail;

	JsonUtil jsonUtil;
	/**
	 * Shows the pay type, with the total fee appended when the order is a collect payment (see
	 * showData).
	 */
	TextView field_payment1;
	public ImageView img_capture;
	TextView txt_fdest, txt_zfdest;
	public TextView txt_gps_address;
	public static Bitmap bimap;
	/**
	 * Filled by MyLocationListener from each fix and sent as lat and lng by postData.
	 */
	public TextView txt_lat, txt_lng;
	/**
	 * Starts as the "awbno" intent extra, is replaced with the order's number in showData and
	 * cleared in clearData; it forms part of the photo file names.
	 */
	public String awbno = "";
	/**
	 * Set by showCamera or startSignature before the capture screen opens, and overwritten by
	 * onActivityResult for signatures and picked photos; the big file is the raw capture and the
	 * small file is the JPEG at quality 40 that validateData requires and postData uploads.
	 */
	public String currentPicFileName_big = "";
	public String currentPicFileName_small = "";
	private MyLocationListener myLocationListener;
	/**
	 * Holds the "note" extra returned by the signature screen.
	 */
	String note = "";
	/**
	 * Sample ids returned by SoundPool.load in initSoundPool; they stay 0 until that method runs.
	 */
	int voiceIdChenggong = 0;
	int voiceIdChongfusaomiao = 0;
	int voiceIdmeiyoujilu = 0;
	int voiceIdsaomiaoshibai = 0;
	int voiceIdyisaomiao = 0;
	int voiceIdBeep = 0;
	int voiceIdDing = 0;
	int voiceIdDing2 = 0;

	/**
	 * group_payment decides the payment value sent by postData, group_sign_type fills the signer
	 * name, and group_type switches the form between sign and other layouts.
	 */
	RadioGroup group_payment, group_sign_type, group_type;
	Button btn_connect;
	CheckBox chk_printdetail;
	/**
	 * Shared array from DeviceConnFactoryManager; only slot printer_lbl is used here, and a
	 * connection is built for it from the saved MAC address whenever that slot is found null.
	 */
	private DeviceConnFactoryManager[] deviceConnFactoryManagers;
	private ThreadFactoryBuilder threadFactoryBuilder;
	private ThreadPool threadPool;
	private UsbManager usbManager;
	private PendingIntent mPermissionIntent;
	private String usbName;
	/**
	 * Registered in onResume; the receiver only logs whether USB permission was granted.
	 */
	private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
	/**
	 * mHandler message code that shows the printer-command toast.
	 */
	private static final int PRINTER_COMMAND_ERROR = 0x008;
	public static final int SELECT_PIC_BY_PICK_PHOTO = 100;// 相册选取
	/**
	 * Request codes used by onActivityResult to tell results apart: 1 for the camera, 100 for a
	 * picked photo, 101 for a signature, 4 for the scanner and 1000 for the goods list and special
	 * screens, so they must stay distinct.
	 */
	private static final int TAKE_PICTURE = 1;
	/**
	 * Index of the printer slot in deviceConnFactoryManagers, also passed as the port id to
	 * closePort and readMacFromDB.
	 */
	public static final int printer_lbl = 1;
	/**
	 * Message codes for mHandler; CONN_PRINTER shows a toast when handled.
	 */
	private static final int CONN_PRINTER = 0x12;
	private static final int CONN_MOST_DEVICES = 0x11;
	public static final int SIGNATURE = 101;
	/**
	 * Starts as an empty order and is replaced by the first element of each successful lookup;
	 * showData, postData, printReceipt and the image file names all read it.
	 */
	public PeiZaiDetailInfoQuickOrder order = new PeiZaiDetailInfoQuickOrder();

	/**
	 * Hidden in onCreate, so group_type stays on rdo_type_1 unless set in code.
	 */
	RadioButton rdo_type_2,rdo_type_3;
    SoundPool soundPool;
    /**
     * txt_search is the lookup input; the editable fields are sent as typed by postData, and
     * txt_zzfdest is prefilled from the order's zfdest.
     */
    EditText txt_search, txt_signname, txt_company, txt_sawbno, txt_cost,txt_zzfdest;
	DbManager db;
	Button btn_search;
	/**
	 * Must be ticked before validateData passes; myHandler unticks it after each new order is
	 * shown.
	 */
	CheckBox chk_checkedlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Asks at once for every permission in requestPermission's list that is not yet granted,
		// before the layout is set.
		requestPermission();
		setContentView(R.layout.activity_delivery_sign_quick);
		Intent intent_ = getIntent();
		awbno = intent_.getStringExtra("awbno");
		jsonUtil = new JsonUtil();
		// Opens the xUtils database from the app's config; db is not read again in this class.
		db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
		// Must run before anything that reads views, because loadData, showData and the handlers
		// use the fields it assigns.
		initView();
		if (!StringUtils.isEmpty(awbno)) {
			loadData();
		}

		// The USB manager and thread factory are prepared before the delayed printer message below
		// can use them.
		usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
		// 初始化连接打印机线程构造
		threadFactoryBuilder = new ThreadFactoryBuilder("ConnMoreDevicesActivity");
		// 获取到多个打印机连接实体类
		deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

		// Message 10 reaches mHandler after one second; it builds a Bluetooth connection for slot
		// printer_lbl from the saved MAC address if the slot is empty, and shows "断开" on
		// btn_connect if that printer is already connected.
		Message msg = new Message();
		msg = new Message();
		msg.what = 10;
		msg.arg1 = 1; // 第几个连接
		mHandler.sendMessageDelayed(msg, 1000);
		// Requests camera and fine-location permission together when either one is missing.
		initPermission();

	    // Must run before a scan key can reach the search box, since the Enter handler plays
	    // voiceIdBeep.
	    initSoundPool();

	     // A "Sawbno" extra is put into the search box and looked up at once; an absent extra
	     // leaves the box empty, so loadData sends nothing.
	     Intent intent = getIntent();
	     if(intent != null){
	    	 String passSearchAwbno = intent.getStringExtra("Sawbno");
	    	 uid = intent.getStringExtra("uid");
	    	 txt_search.setText(passSearchAwbno);
	    	 loadData();
	     }

	    // Hides the other type choices, so the screen stays in sign mode, as set in initView.
	    rdo_type_2.setVisibility(View.GONE);
	    rdo_type_3.setVisibility(View.GONE);
		// Starts the one-shot location request that fills the address, latitude and longitude
		// fields.
		initLocation();
	}

	   /**
	    * 初始化音频池
	    */
	   public void initSoundPool() {
	         // Builds a SoundPool with one stream, so starting a sound stops any sound still
	         // playing.
	         SoundPool.Builder builder = new SoundPool.Builder();
	         // 传入音频数量
	         builder.setMaxStreams(1);
	         // AudioAttributes是一个封装音频各种属性的方法
	         AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
	         // 设置音频流的合适的属性
	         attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
	         // 加载一个AudioAttributes
	         builder.setAudioAttributes(attrBuilder.build());
	         soundPool = builder.build();
	         // SoundPool.load returns at once and decodes in the background, so a play call made
	         // before loading ends makes no sound.
	         voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
	         voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
	         voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
	         voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
	         voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
	         voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
	         voiceIdDing = soundPool.load(this, R.raw.ding, 1);
	         voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

	    	 // The load-complete listener does nothing, so no code waits for loading to end.
	    	 soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener(){
	    		@Override
	    		public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
	    		}
	        	});
	         }

	   /**
	    * On API 23 and up, asks for CAMERA and ACCESS_FINE_LOCATION in one request when either is
	    * missing; lower versions grant these at install time.
	    */
	   public void initPermission() {
		   if (Build.VERSION.SDK_INT >= 23) {
			   if (this.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
					   && this.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
				   Log.d(TAG, "READ permission is granted...");
			   } else {
				   Log.d(TAG, "READ permission IS NOT granted...");
				   String[] permission = new String[] {"android.permission.CAMERA",   "android.permission.ACCESS_FINE_LOCATION" };
				   this.requestPermissions(permission, 0);
			   }
		   }
	   }

	   @Override
	 protected void onPause() {
		// Closes every printer port whenever the screen leaves the foreground; errors are only
		// logged so the pause always finishes.
		try{
			DeviceConnFactoryManager.closeAllPort();
		}
		catch(Exception ex){
			Log.e("closeAllPort","closeAllPort 出错");
		}
		// Resets the button text because the print button treats only a label starting with "断开"
		// as connected.
		btn_connect.setText("连接");
	     // Pairs with registerReceiver in onResume; the catch covers unregistering a receiver that
	     // is not registered.
	     try{
				if (receiver != null)
					unregisterReceiver(receiver);
			}
			catch(Exception ex){
				Log.e("unregisterReceiver","unregisterReceiver 出错");
			}

	    super.onPause();
	 }

	 @Override
	 public void onResume() {
	        super.onResume();

	        // Listens for the USB permission reply, the printer code's custom
	        // "action_connect_state" broadcasts, USB detach and Bluetooth ACL disconnect; it is
	        // registered on each resume and removed on each pause.
	        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
	        filter.addAction("action_connect_state");
	        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
	        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
	        registerReceiver(receiver, filter);

	    }

	   @Override
	   protected void onStop() {
	       super.onStop();
	   }

	   @Override
	   protected void onDestroy() {
	        //退出时停止定位sdk
	       super.onDestroy();
	       // mClient is created by initLocation at the end of onCreate; this stops it and removes
	       // the listener before the sound pool is released.
	       mClient.disableLocInForeground(true);
	       mClient.unRegisterLocationListener(myLocationListener);
	    //停止定位服务
	       mClient.stop();
	       soundPool.release();

	    }

	public void loadData() {
		// Returns before any request when the search box is empty.
		if("".equalsIgnoreCase(txt_search.getText().toString())) return;
		// Posts to the login URL with action GetTonameFromAwbno_Fast plus user, department area,
		// token, device id, app version and OS; the waybill number is taken from the search box,
		// not from awbno.
		RequestParams params = new RequestParams(
				SPUtil.getURL_LOGIN(getApplicationContext()));
		params.addQueryStringParameter("action", "GetTonameFromAwbno_Fast");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
		params.addQueryStringParameter("client_os", "android");
		params.addQueryStringParameter("awbno", txt_search.getText().toString());
		params.setMultipart(false);
		params.setConnectTimeout(60 * 1000);
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				// Each failure path only posts a code to myHandler: 991 when cancelled, 992 on a
				// network error with the exception message in errMsg.
				myHandler.sendEmptyMessage(991);

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);

			}

			@Override
			public void onFinished() {}

			@Override
			public void onSuccess(String response) {
				// An empty or null body ends quietly, with no dialog and no change to the form.
				if (response == null || response.equals("")) {
					return;
				}
				try {
					// 提取returncode
					if (jsonUtil.jsonReturnSuccess(response)) {
						// 交易成功
						String returndata = jsonUtil
								.jsonReturnData(response);
						Log.d("data", "data=" + returndata);
						// The data part is parsed as a list of orders and the "GoodsInfo" part as
						// a separate list of goods.
						List<PeiZaiDetailInfoQuickOrder> orderSubList = JSON
								.parseArray(returndata,
										PeiZaiDetailInfoQuickOrder.class);

						returndata = jsonUtil.jsonReturnString(
								response, "GoodsInfo");
						List<GoodsInfo> goodsinfolist = JSON.parseArray(returndata,
								GoodsInfo.class);

						// Only the first order is kept; its goods list is extended with the parsed
						// goods and message 2 shows it, while an empty list posts 994 and leaves
						// errMsg unchanged.
						if (orderSubList != null && orderSubList.size() > 0) {
							order = orderSubList.get(0);
							if(goodsinfolist != null){
							order.getGoodsInfo().addAll(goodsinfolist);
							}
							myHandler.sendEmptyMessage(2);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					} else {
						String errCode = jsonUtil
								.jsonReturnErrCode(response);
						errMsg = jsonUtil.jsonReturnMsg(response);
						// Error code "-502" posts 995, whose dialog sends the user to the login
						// screen; any other error code posts 994 with the server message.
						if ("-502".equals(errCode)) {
							// token 过期
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception ex) {
					// Parse failures post 993 and show the exception message.
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}

	public void clearData() {
		// Called from the success dialog and from message 6; it empties the form and disables save
		// and print, but leaves order and both image paths unchanged.
		awbno = "";
		this.img_capture.setImageResource(R.drawable.icon_addpic_focused);
		btn_print.setEnabled(false);
		btn_save.setEnabled(false);
		txt_awbno.setText("");
		txt_fee.setText("");
		txt_toname.setText("");
		// The piece count resets to "1" and the signer name to the default "拍相签收" label.
		txt_pcs.setText("1");
		txt_totel.setText("");
		txt_tomobile.setText("");
		txt_toaddress.setText("");
		txt_signname.setText("拍相签收");
		txt_company.setText("");
		txt_sawbno.setText("");
		txt_cost.setText("");
		txt_fdest.setText("");
		txt_zfdest.setText("");
		txt_zzfdest.setText("");

	}

	public void showData() {
		// Clears the search box so the next scan starts empty, then copies the order's fields into
		// the views.
		txt_search.setText("");
		awbno = order.getAwbno();
		btn_print.setEnabled(true);
		// Save stays disabled when the order state is "1"; onClick also blocks the photo and
		// signature actions in that state.
		if (order.getState().equals("1"))
			btn_save.setEnabled(false);
		else
			btn_save.setEnabled(true);
		txt_awbno.setText(order.getAwbno());
		txt_fee.setText(order.getFee());

		txt_charge.setText(order.getCharge());
		txt_insurancefee.setText(order.getInsurancefee());
		txt_packfee.setText(order.getPackfee());
		txt_groundfee.setText(order.getGroundfee());
		txt_bookfee.setText(order.getBookfee());
		txt_oilfee.setText(order.getOilFee());
		txt_deliverfee.setText(order.getDeliverFee());
		txt_othercharge.setText(order.getOtherCharge());

		txt_toname.setText(order.getToname());
		txt_pcs.setText(order.getPcs());
		txt_totel.setText(order.getTotel());
		txt_tomobile.setText(order.getTomobile());
		txt_toaddress.setText(order.getToaddress());

		txt_signname.setText("拍相签收");
		txt_company.setText(order.getCompany());
		txt_sawbno.setText(order.getSawbno());
		txt_cost.setText(order.getCost());
		txt_fdest.setText(order.getFdest());
		txt_zfdest.setText(order.getZfdest());
		// The editable second-stage destination is prefilled from the order's zfdest, and postData
		// sends whatever it holds.
		txt_zzfdest.setText(order.getZfdest());
		// Re-applies the sign-mode layout; passing a null group is allowed because that branch
		// does not read it.
		onCheckedChanged(null,R.id.rdo_type_1);
		group_payment = (RadioGroup)findViewById(R.id.group_payment);
		// A collect payment, found by "到付" in paytype or payment, gets the total appended: paytype
		// "到付" with fee "25" shows "到付(25元)".
		if(order.getPaytype().contains("到付") || order.getPayment().contains("到付")){
			field_payment1.setText(order.getPaytype()+"("+order.getFee()+"元)");
		}else{
			field_payment1.setText(order.getPaytype());
		}
	}

	public boolean validateData() {
		// Checks run in order and the first failure shows a toast and returns false: the small
		// image must exist, the path must be set, the location address must be filled, and the
		// goods list must be ticked.
		if(!new File(currentPicFileName_small).exists()){
			Toast.makeText(ActivityDeliverySignQuick.this, "图片文件不存在，不能保存",Toast.LENGTH_SHORT).show();
			return false;
		}

		if("".equals(currentPicFileName_small)) {
			Toast.makeText(ActivityDeliverySignQuick.this, "没有图片，不能保存",Toast.LENGTH_SHORT).show();
			return false;
		}

		// The address is only filled when a location fix comes back with at least one POI, so
		// without one saving stays blocked until the location button gets a new fix.
		if("".equals(txt_gps_address.getText().toString())){
			Toast.makeText(ActivityDeliverySignQuick.this, "请先获取位置数据再保存",Toast.LENGTH_SHORT).show();
			return false;
		}

		if(!chk_checkedlist.isChecked()){
			Toast.makeText(ActivityDeliverySignQuick.this, "请核对清单无误后,勾选\"已核对\"勾选框",Toast.LENGTH_SHORT).show();
			return false;
		}
		
		return true;
	}

	public void postData() {
		// Posts action SaveSign to the sign URL with the order's uid and number and the form
		// values; postData is only called after validateData passes.
		RequestParams params = new RequestParams(SPUtil
				.getURL_SIGN(getApplicationContext()));
		params.addQueryStringParameter("action", "SaveSign");
		params.addQueryStringParameter("userid", SPUtil.getUserName(this));
		params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
		params.addQueryStringParameter("token", SPUtil.getUserToken(this));

		params.addQueryStringParameter("uid", order.getUid());
		params.addQueryStringParameter("awbno", order.getAwbno());
		params.addQueryStringParameter("signname", txt_signname.getText().toString());
		// The type value comes from group_type: rdo_type_1 sends "签收", rdo_type_3 sends "发货", and
		// any other choice sends "中转".
		if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
			params.addQueryStringParameter("type", "签收");
		} else {
			if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_3) {  
			params.addQueryStringParameter("type", "发货");
			} else {
			   params.addQueryStringParameter("type", "中转");
			}
		}

		params.addQueryStringParameter("company", txt_company.getText().toString());
		params.addQueryStringParameter("sawbno", txt_sawbno.getText().toString());
		// rdo_payment_1 sends "现金", rdo_payment_3 sends "月结", and any other choice sends "到付".
		if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_1) {
			params.addQueryStringParameter("payment", "现金");
		} else {
			if (group_payment.getCheckedRadioButtonId() == R.id.rdo_payment_3) {
				params.addQueryStringParameter("payment", "月结");
			} else {
				params.addQueryStringParameter("payment", "到付");
			}
		}
		params.addQueryStringParameter("cost", txt_cost.getText().toString());
		params.addQueryStringParameter("fdest", txt_fdest.getText().toString());
		params.addQueryStringParameter("zfdest", txt_zzfdest.getText().toString());
		// The pic parameter is sent empty; the image goes as the multipart part File1.
		params.addQueryStringParameter("pic", "");
		params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
		params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(getApplicationContext())));
		params.addQueryStringParameter("lat", txt_lat.getText().toString());
		params.addQueryStringParameter("lng", txt_lng.getText().toString());
		params.addQueryStringParameter("signaddress", txt_gps_address.getText().toString());
		params.addQueryStringParameter("client_os", "android");
		params.setMultipart(true);

		// Checks the image again before any request is made, and shows a failure dialog instead of
		// sending without it.
		if (!FileUtils.isFileExist_fullpath(currentPicFileName_small)) {
			new AlertDialog.Builder(ActivityDeliverySignQuick.this)
					.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
					.setTitle("失败")
					.setMessage("图片不存在")
					.setNegativeButton("确定",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							dialog.dismiss();
						}
					}).create().show();
			return;
		}
		// A null content type leaves xUtils to pick the type for the file part.
		params.addBodyParameter("File1", new File(currentPicFileName_small),null);
		params.setConnectTimeout(60 * 1000);

		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				myHandler.sendEmptyMessage(991);

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				errMsg = ex.getMessage();
				myHandler.sendEmptyMessage(992);

			}

			@Override
			public void onFinished() {

			}

			@Override
			public void onSuccess(String response) {
				if (response == null || response.equals("")) {
					return;
				}
				try {
					// 提取returncode
					if (jsonUtil.jsonReturnSuccess(response)) {
						// 交易成功
						FileUtils.delFile_fullpath(currentPicFileName_small);
						myHandler.sendEmptyMessage(1);
					} else {
						String errCode = jsonUtil
								.jsonReturnErrCode(response);
						errMsg = jsonUtil.jsonReturnMsg(response);
						if ("-502".equals(errCode)) {
							// token 过期
							myHandler.sendEmptyMessage(995);
						} else {
							myHandler.sendEmptyMessage(994);
						}
					}
				} catch (Exception ex) {
					errMsg = ex.getMessage();
					myHandler.sendEmptyMessage(993);
				}
			}
		});
	}

	/**
	 * Runs on the looper of the thread that creates the activity, so the request callbacks can
	 * post codes here and all dialogs and view changes happen on that thread.
	 */
	public final Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 1:
				// The OK button of the success dialog clears the form for the next waybill.
				new AlertDialog.Builder(ActivityDeliverySignQuick.this)
						.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								clearData();
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 2:
				// Unticks the checked-list box after each new order, so every order's goods list
				// must be confirmed again.
				showData();
				chk_checkedlist.setChecked(false);
				break;
			case 4:
				messageBox("保存成功");
				break;
			case 6:
				clearData();
				break;
			// Codes 990 to 992 show fixed network messages; 993 and 994 show errMsg as set by the
			// callback that posted them.
			case 990:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this)
						.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("保存失败" + "990").setMessage("请检查网络后重试。。")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 991:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this)
						.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器失败" + "991").setMessage("请检查网络后重试。。")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 992:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this)
						.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("连接服务器失败" + "992").setMessage("请检查网络后重试。。")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 993:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this)
						.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败" + "993").setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 994:
				new AlertDialog.Builder(ActivityDeliverySignQuick.this)
						.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("获取数据失败" + "994").setMessage(errMsg)
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.dismiss();
							}
						}).create().show();
				break;
			case 995:
				// Code 995 shows a login-timeout dialog whose button opens the login screen
				// through PopupUtil.
				new AlertDialog.Builder(ActivityDeliverySignQuick.this)
						.setIcon(ActivityDeliverySignQuick.this.getResources().getDrawable(R.drawable.login_error_icon))
						.setTitle("登陆超时")
						.setMessage("登陆超时,点击“确定”进行登陆")
						.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								dialog.dismiss();
								PopupUtil.jumpLoginActivity(ActivityDeliverySignQuick.this);
							}
						}).create().show();
				break;
		     }
	     }

   	};

	/**
	 * Written by the request callbacks just before they post 992 to 994, and read when myHandler
	 * shows those dialogs.
	 */
	public String errMsg;

	public void initView() {
		// Looks up every view, wires the listeners and sets defaults: empty text fields, cash
		// payment, the first sign type and sign mode; save and print stay disabled until showData
		// runs.
		rdo_type_2 = (RadioButton)findViewById(R.id.rdo_type_2);
		rdo_type_2.setOnClickListener(this);
        rdo_type_3 = (RadioButton)findViewById(R.id.rdo_type_3);
        rdo_type_3.setOnClickListener(this);
		lbl_sawbno = (TextView) findViewById(R.id.lbl_sawbno);
		chk_printdetail = (CheckBox)findViewById(R.id.chk_printdetail);
        txt_gps_address = (TextView)findViewById(R.id.txt_gps_address);
        txt_lat = (TextView)findViewById(R.id.txt_lat);
        txt_lng = (TextView)findViewById(R.id.txt_lng);
		btn_search = (Button) findViewById(R.id.btn_search);
		btn_search.setOnClickListener(this);

		chk_checkedlist = (CheckBox)findViewById(R.id.chk_checkedlist);
		btn_checklist = (Button) findViewById(R.id.btn_checklist);
		// Opens the goods list for the shown waybill with request code 1000, whose result
		// onActivityResult ignores; the box must still be ticked by hand.
		btn_checklist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityDeliverySignQuick.this, ActivityAwbGoodsList.class);
				intent.putExtra("Awbno",txt_awbno.getText().toString());
				startActivityForResult(intent, 1000);
			}
		});
		Button loc_button = (Button) findViewById(R.id.btn_loc);
		loc_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With setOnceLocation on, each restart asks for one new fix, which
				// MyLocationListener writes into the address and coordinate fields.
				mClient.restart();
			}
		});

		txt_search = (EditText) findViewById(R.id.txt_search);
		txt_search.setText("");
		txt_search.setOnKeyListener(new EditText.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter matters: on key down with text present it beeps, strips newline
                // characters, and runs the search by clicking btn_search; the key-up returns
                // false.
                if (keyCode != KeyEvent.KEYCODE_ENTER)
                    return false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                	if("".equals(txt_search.getText().toString())) return false;
                	soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                	txt_search.setText(txt_search.getText().toString().replaceAll("\n", ""));
                	btn_search.performClick();
                    return true;
                }
                return false;
            }
        });

		btn_scan = (Button) findViewById(R.id.btn_scan);
		btn_scan.setOnClickListener(this);
		btn_scan_zx = (Button) findViewById(R.id.btn_scan_zx);
		btn_scan_zx.setOnClickListener(this);
		btn_connect = (Button) findViewById(R.id.btn_connect);
		btn_connect.setOnClickListener(this);
		btn_save = (Button) findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
		btn_print = (Button) findViewById(R.id.btn_print);
		btn_print.setOnClickListener(this);
		btn_Specail = (Button) findViewById(R.id.btn_Specail);
		btn_Specail.setOnClickListener(this);
		btn_back = (TextView) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		txt_signature = (TextView)findViewById(R.id.txt_signature);
		txt_signature.setOnClickListener(this);

		// Both stay disabled until showData loads an order, so nothing can be saved or printed
		// without one.
		btn_save.setEnabled(false);
		btn_print.setEnabled(false);
		bimap = BitmapFactory.decodeResource(getResources(),R.drawable.icon_addpic_unfocused);
		this.getLayoutInflater().inflate(R.layout.popup_selectphoto, null);
		img_capture = (ImageView) findViewById(R.id.img_capture);
		img_capture.setOnClickListener(this);

		txt_awbno = (TextView) findViewById(R.id.txt_awbno);
		txt_awbno.setText("");
		txt_fee = (TextView) findViewById(R.id.txt_fee);
		txt_fee.setText("");
		txt_charge = (TextView) findViewById(R.id.txt_charge);
		txt_charge.setText("");

		txt_insurancefee = (TextView) findViewById(R.id.txt_insurancefee);
		txt_insurancefee.setText("");
		txt_packfee = (TextView) findViewById(R.id.txt_packfee);
		txt_packfee.setText("");
		txt_groundfee = (TextView) findViewById(R.id.txt_groundfee);
		txt_groundfee.setText("");
		txt_bookfee = (TextView) findViewById(R.id.txt_bookfee);
		txt_bookfee.setText("");
        txt_oilfee = (TextView) findViewById(R.id.txt_oilfee);
        txt_oilfee.setText("");
        txt_deliverfee = (TextView) findViewById(R.id.txt_deliverfee);
        txt_deliverfee.setText("");		
        txt_othercharge = (TextView) findViewById(R.id.txt_othercharge);
        txt_othercharge.setText("");

		txt_toname = (TextView) findViewById(R.id.txt_toname);
		txt_toname.setText("");
		txt_pcs = (TextView) findViewById(R.id.txt_pcs);
		txt_pcs.setText("");
		txt_totel = (TextView) findViewById(R.id.txt_totel);
		txt_totel.setText("");
		txt_tomobile = (TextView) findViewById(R.id.txt_tomobile);
		txt_tomobile. setText("");
		txt_toaddress = (TextView) findViewById(R.id.txt_toaddress);
		txt_toaddress.setText("");

		txt_signname = (EditText) findViewById(R.id.txt_signname);
		txt_signname.setText("");

		txt_company = (EditText) findViewById(R.id.txt_company);
		txt_company.setText("");
		txt_sawbno = (EditText) findViewById(R.id.txt_sawbno);
		txt_sawbno.setText("");
		txt_cost = (EditText) findViewById(R.id.txt_cost);
		txt_cost.setText("");
		txt_fdest = (TextView) findViewById(R.id.txt_fdest);
		txt_fdest.setText("");
		txt_zfdest = (TextView) findViewById(R.id.txt_zfdest);
		txt_zfdest.setText("");
		txt_zzfdest= (EditText) findViewById(R.id.txt_zzfdest);
		txt_zzfdest.setText("");

		// group_payment has no listener and only sets the payment value read by postData; the
		// other two groups call onCheckedChanged.
		group_payment = (RadioGroup) findViewById(R.id.group_payment);
		group_payment.check(R.id.rdo_payment_1);

		group_sign_type = (RadioGroup) findViewById(R.id.group_sign_type);
		group_sign_type.check(R.id.rdo_sign_type_1);
		group_sign_type.setOnCheckedChangeListener(this);

		group_type = (RadioGroup) findViewById(R.id.group_type);
		group_type.check(R.id.rdo_type_1);
		group_type.setOnCheckedChangeListener(this);
		field_payment1 = (TextView) findViewById(R.id.field_payment1);

	}

	@Override
	public void onClick(View v) {

		// Shared by the two scan cases; both send type 4 and differ only in type_extra, which
		// onActivityResult uses to choose the field to fill.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.btn_search:
				loadData();
				break;
			case R.id.btn_save:
				if (validateData()) {
					postData();
				}
				break;
			case R.id.btn_print:
				// Printing needs btn_connect to read "断开", which the receiver sets on state 1152
				// and message 10 sets when already connected; otherwise a connection attempt
				// starts and the user must tap print again.
				if (btn_connect.getText().toString().startsWith("断开")) {
					printReceipt();
				} else {
					connectOrDisConnectToDevice(true);
					messageBox("打印机未连接！！！");
					return;
				}
				break;
			case R.id.btn_connect:
				connectOrDisConnectToDevice(true);
				break;
			case R.id.img_capture:
				// Photos and signatures are blocked for an order whose state is "1".
				if(!"1".equals(order.getState())){
					showCamera();
				}
				break;
			case R.id.txt_signature:
				if(!order.getAwbno().equals("")){
					if(!"1".equals(order.getState())){
						startSignature();
					}
				}
				break;
			case R.id.btn_scan: {
				// type_extra 0 returns a barcode that fills the search box and runs the search;
				// type_extra 1 fills the second waybill field only.
				intent.setClass(this, CaptureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", 4);
				bundle.putInt("type_extra", 0);
				intent.putExtras(bundle);
				startActivityForResult(intent, 4);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				break;
			}
			case R.id.btn_scan_zx: {
				intent.setClass(this, CaptureActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", 4);
				bundle.putInt("type_extra", 1);
				intent.putExtras(bundle);
				startActivityForResult(intent, 4);
				overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
				break;
			}

			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_Specail:
				// Opens the special screen with the order's waybill number under request code
				// 1000, whose result is ignored.
				Intent intent_special = new Intent(this,ActivitySpecial.class);
				intent_special.putExtra("PostAwbno",order.getAwbno());
				startActivityForResult(intent_special, 1000);
				break;
		}
	}

	/**
	 * Needs mounted external storage; on API 23 and up it also needs both storage permissions
	 * before it sets the image paths and opens the system camera.
	 */
	public void showCamera() {
		// 获取SDCard状态
		String state = Environment.getExternalStorageState();
		// 判断SDCard状态
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// 验证版本信息
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Without storage permission it is asked for and nothing more is done; once it is
				// granted, tapping the photo opens the camera.
				if ((checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
						&& (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
					Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
					String[] permission =new String[] { "android.permission.WRITE_EXTERNAL_STORAGE"	,"android.permission.READ_EXTERNAL_STORAGE" };
					requestPermissions(permission,0);
					return;
				} else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "WRITE permission IS NOT granted...");
					String[] permission = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE" };
					requestPermissions(permission,0);
					return;
				} else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "READ permission IS NOT granted...");
					String[] permission = new String[] {"android.permission.READ_EXTERNAL_STORAGE" };
					requestPermissions(permission,0);
					return;
				} else {
					Log.d(TAG, "READ permission is granted...");
				}
			}

			// Images go under the deliverySign folder on the SD path, which is created when
			// missing.
			String directory = ImageUtil.getSDPath() + "/hlystaff/deliverySign";

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = new File(directory);
			if (!dir.exists()) {
				dir.mkdirs(); // 创建文件夹
			}
			// Names are built from the order's uid and awbno: uid "U1" with awbno "A100" gives
			// ".../U1_A100.jpg" for the camera and ".../U1_A100_small.jpg" for the upload.
			String filename = order.getUid()+"_"+awbno ;

			currentPicFileName_big = directory + "/"+ filename + ".jpg";
			currentPicFileName_small = directory + "/"+ filename + "_small.jpg";

			// The camera writes the full picture to the big path; onActivityResult then compresses
			// it into the small path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(currentPicFileName_big)));
			intent.putExtra("android.intent.extra.videoQuality", 1);
			startActivityForResult(intent, TAKE_PICTURE);
		} else {
			Log.e(TAG, "找不到SD卡");
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
					Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Same storage and permission gating as showCamera, then opens the drawing screen with the
	 * order's number, stations, recipient and piece count.
	 */
	public void startSignature() {
		// 获取SDCard状态
		String state = Environment.getExternalStorageState();
		// 判断SDCard状态
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// 验证版本信息
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if ((checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
						&& (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
					Log.d(TAG, "READ and WRITEpermission IS NOT granted...");
					String[] permission =new String[] { "android.permission.WRITE_EXTERNAL_STORAGE"	,"android.permission.READ_EXTERNAL_STORAGE" };
					requestPermissions(permission,0);
					return;
				} else if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "WRITE permission IS NOT granted...");
					String[] permission = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE" };
					requestPermissions(permission,0);
					return;
				} else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
					Log.d(TAG, "READ permission IS NOT granted...");
					String[] permission = new String[] {"android.permission.READ_EXTERNAL_STORAGE" };
					requestPermissions(permission,0);
					return;
				} else {
					Log.d(TAG, "READ permission is granted...");
				}
			}

			String directory = ImageUtil.getSDPath() + "/hlystaff/deliverySign";

			Intent intent = new Intent(this, ActivityDeliverySignature.class);
			File dir = new File(directory);
			if (!dir.exists()) {
				dir.mkdirs(); // 创建文件夹
			}
			// These "_sign" paths are replaced on a successful result by the path the signature
			// screen returns.
			String filename = order.getUid()+"_"+awbno+"_sign" ;

			currentPicFileName_big = directory + "/"+ filename + ".jpg";
			currentPicFileName_small = directory + "/"+ filename + "_small.jpg";

			intent.putExtra("awbno", order.getAwbno());
			intent.putExtra("fdep", order.getFdep());
			intent.putExtra("fdest", order.getFdest());
			intent.putExtra("toname", order.getToname());
			intent.putExtra("pcs", order.getPcs());

			startActivityForResult(intent, SIGNATURE);
		} else {
			Log.e(TAG, "找不到SD卡");
			Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled; after a cancel the paths set before the screen opened may
		// point to files that do not exist, which then blocks save in validateData.
		if(resultCode == RESULT_OK){
			switch(requestCode){
			case TAKE_PICTURE:
				// Decodes a reduced bitmap from the capture; if that fails, nothing is written and
				// the preview is not changed.
				Bitmap bitmap = ImageUtil
						.getSmallBitmap(currentPicFileName_big);
				if (bitmap == null) {
					Log.e(TAG, "拍照返回出错，获取不到拍照文件："
							+ currentPicFileName_big);
					break;
				}
				try {
					FileOutputStream foutput = new FileOutputStream(
							new File(currentPicFileName_small));
					// Writes the upload copy at JPEG quality 40.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 40, foutput);
					foutput.flush();
					foutput.close();
					Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
				} catch (FileNotFoundException e) {
					Log.e(TAG, "TAKE_PICTURE--文件不存在" + currentPicFileName_small);
					Log.e(TAG,Log.getStackTraceString(e));
				} catch (IOException e) {
					Log.e(TAG,"TAKE_PICTURE--IO 错误");
					Log.e(TAG,Log.getStackTraceString(e));
				}
				img_capture.setImageBitmap(bitmap);
				// The full-size capture is deleted once the small copy is written, so only the
				// small file stays on disk.
				FileUtils.delFile_fullpath(currentPicFileName_big);
				break;
			case 1000:
				break;
			case SIGNATURE:
				// The signature screen returns its file path under "currentPicFileName" and an
				// optional "note"; with no extras nothing changes.
				Bundle bundle = data.getExtras();
				if (bundle == null) {
					break;
				}
				currentPicFileName_big = bundle.getString("currentPicFileName");
				note = bundle.getString("note");

				bitmap = ImageUtil.getSmallBitmap(currentPicFileName_big);
				if (bitmap == null) {
					Log.e(TAG, "获取不到签名图片："
							+ currentPicFileName_big);
					break;
				}
				try {
					// Derives the upload path by dropping the last four characters and adding
					// "_small.jpg": "/d/U1_A100_sign.jpg" becomes "/d/U1_A100_sign_small.jpg",
					// which assumes a four-character extension.
					currentPicFileName_small = currentPicFileName_big
							.substring(0, currentPicFileName_big.length() - 4)
							+ "_small.jpg";
					FileOutputStream foutput = new FileOutputStream(
							new File(currentPicFileName_small));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 40, foutput);
					foutput.flush();
					foutput.close();
					Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
				} catch (FileNotFoundException e) {
					Log.e(TAG, "SIGNATURE--文件不存在" + currentPicFileName_small);
					Log.e(TAG,Log.getStackTraceString(e));
				} catch (IOException e) {
					Log.e(TAG,"SIGNATURE--IO 错误");
					Log.e(TAG,Log.getStackTraceString(e));
				}
				img_capture.setImageBitmap(bitmap);
				break;
			case SELECT_PIC_BY_PICK_PHOTO:
				// A picked gallery image gets a name built from the current time, and its resolved
				// path is shrunk into the small file in the same way.
				getContentResolver();
				Uri originalUri = data.getData(); // 获得图片的uri

				String directory = ImageUtil.getSDPath() + "/hlystaff/deliverySign";
				String filename = String.valueOf(System.currentTimeMillis());

				currentPicFileName_big = directory + "/"+ filename + ".jpg";
				currentPicFileName_small = directory + "/"+ filename + "_small.jpg";
				String thepath = ImageUtil.getImageAbsolutePath(this,originalUri);
				bitmap = ImageUtil.getSmallBitmap(thepath);
				try {
					FileOutputStream foutput = new FileOutputStream(
							new File(currentPicFileName_small));
					bitmap.compress(Bitmap.CompressFormat.JPEG, 40, foutput);
					foutput.flush();
					foutput.close();
					Log.d(TAG, "本地图片路径=" + currentPicFileName_small);
				} catch (FileNotFoundException e) {
					Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--文件不存在"+ currentPicFileName_small);
					Log.e(TAG, Log.getStackTraceString(e));
				} catch (IOException e) {
					Log.e(TAG, "SELECT_PIC_BY_PICK_PHOTO--IO 错误");
					Log.e(TAG,Log.getStackTraceString(e));
				}
				img_capture.setImageBitmap(bitmap); // 用ImageView显示出来
				break;
			case 4:
				// Scanner results: type_extra 0 fills the search box and runs the lookup, any
				// other value fills the second waybill field.
				int type_extra = data.getIntExtra("type_extra", 0);
				if(type_extra == 0){
					txt_search.setText(data.getStringExtra("barcode"));
					btn_search.performClick();
				}else{
					txt_sawbno.setText(data.getStringExtra("barcode"));
				}
				break;
		}
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Sign type 1 uses the order's recipient name as the signer; the other sign types copy
		// their own radio label into the signer field.
		switch(checkedId){
		case R.id.rdo_sign_type_1:
			txt_signname.setText(order.getToname());
			break;
		case R.id.rdo_sign_type_2:
			txt_signname.setText(((RadioButton)findViewById(checkedId)).getText());
			break;

		case R.id.rdo_sign_type_3:
			txt_signname.setText(((RadioButton)findViewById(checkedId)).getText());
			break;

		case R.id.rdo_sign_type_4:
			txt_signname.setText(((RadioButton)findViewById(checkedId)).getText());
			break;

		case R.id.rdo_type_1:
				// Sign mode shows the signing rows and hides the transfer rows and dividers.
				findViewById(R.id.line_sign_1).setVisibility(View.VISIBLE);
				findViewById(R.id.line_sign_2).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_sign_1).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_sign_2).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_sign_1_list).setVisibility(View.VISIBLE);

				findViewById(R.id.line1).setVisibility(View.GONE);
				findViewById(R.id.line2).setVisibility(View.GONE);
				findViewById(R.id.line3).setVisibility(View.GONE);
				findViewById(R.id.line4).setVisibility(View.GONE);

				findViewById(R.id.layout_1).setVisibility(View.GONE);
				findViewById(R.id.layout_2).setVisibility(View.GONE);
				findViewById(R.id.layout_3).setVisibility(View.GONE);
				findViewById(R.id.layout_4).setVisibility(View.GONE);
				findViewById(R.id.layout_5).setVisibility(View.GONE);

			break;
		case R.id.rdo_type_2:
			// The other two types hide the signing rows, show the transfer rows and only change
			// the label of the second waybill field.
			lbl_sawbno.setText("中转单号：");
			findViewById(R.id.line_sign_1).setVisibility(View.GONE);
			findViewById(R.id.line_sign_2).setVisibility(View.GONE);
			findViewById(R.id.layout_sign_1).setVisibility(View.GONE);
			findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
			findViewById(R.id.layout_sign_2).setVisibility(View.GONE);

			findViewById(R.id.line1).setVisibility(View.VISIBLE);
			findViewById(R.id.line2).setVisibility(View.VISIBLE);
			findViewById(R.id.line3).setVisibility(View.VISIBLE);
			findViewById(R.id.line4).setVisibility(View.VISIBLE);

			findViewById(R.id.layout_1).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_2).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_3).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_4).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_5).setVisibility(View.VISIBLE);
			break;
		case R.id.rdo_type_3:
			lbl_sawbno.setText("发货单号：");
			findViewById(R.id.line_sign_1).setVisibility(View.GONE);
			findViewById(R.id.line_sign_2).setVisibility(View.GONE);
			findViewById(R.id.layout_sign_1).setVisibility(View.GONE);
			findViewById(R.id.layout_sign_1_1).setVisibility(View.GONE);
			findViewById(R.id.layout_sign_2).setVisibility(View.GONE);
			
			findViewById(R.id.line1).setVisibility(View.VISIBLE);
			findViewById(R.id.line2).setVisibility(View.VISIBLE);
			findViewById(R.id.line3).setVisibility(View.VISIBLE);
			findViewById(R.id.line4).setVisibility(View.VISIBLE);
			
			findViewById(R.id.layout_1).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_2).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_3).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_4).setVisibility(View.VISIBLE);
			findViewById(R.id.layout_5).setVisibility(View.VISIBLE);
			
			break;
		}
	}

	/**
	 * 监听Android系统的返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen at once and consumes the key; any other key goes to the default
		// handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				finish();
				return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Short toast on the application context, used for save and printer notices.
	 */
	private void messageBox(String p_Text) {
		Toast.makeText(getApplicationContext(), p_Text, Toast.LENGTH_SHORT)
				.show();
	}

	// 广播接收者连接结果状态
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		// Receives the broadcasts registered in onResume; the printer state updates btn_connect,
		// which is the only connection flag that the print button reads.
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			switch (action) {
				case "action_connect_state":
					// 144 已断开, 288 连接中, 576 连接失败, 1152 已连接
					int state = intent.getIntExtra("state", -1);
					// Each state changes the button label and shows a matching toast; states not
					// listed change nothing.
					switch (state) {
						case 144:
							btn_connect.setText("连接");
							Utils.toast(ActivityDeliverySignQuick.this, getString(R.string.str_conn_state_disconnect));
							break;
						case 288:
							btn_connect.setText("连接中");
							Utils.toast(ActivityDeliverySignQuick.this, getString(R.string.connecting));
							break;
						case 576:
							btn_connect.setText("连接");
							Utils.toast(ActivityDeliverySignQuick.this, getString(R.string.str_conn_fail));
							break;
						case 1152:
							btn_connect.setText("断开");
							Utils.toast(ActivityDeliverySignQuick.this, getString(R.string.str_conn_state_connected));
							break;
					}
					break;
				// USB detach and Bluetooth disconnect both post message 7 to mHandler, which
				// closes the printer port when it is still open.
				case "android.hardware.usb.action.USB_DEVICE_DETACHED":
				case "android.bluetooth.device.action.ACL_DISCONNECTED":
					mHandler.obtainMessage(7).sendToTarget();
					break;
				// The USB permission reply is only logged; no connection is started from it.
				case ACTION_USB_PERMISSION:
					synchronized (this) {
						UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
						if (intent.getBooleanExtra("permission", false)) {
							if (device != null) {
								System.out.println("permission ok for device " + device);
							}
						} else {
							System.out.println("permission denied for device " + device);
						}
					}
					break;
				default:
					break;
			}
		}
	};
    /**
     * Holds the "uid" intent extra read in onCreate; postData sends order.getUid() instead.
     */
    String uid = "";

    /**
     * Returning false lets the Handler's own handleMessage run after this callback; message 1
     * returns true early only when no printer is configured.
     */
    @SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Message 1 toggles the printer: close the port when connected, otherwise open
					// it in a pool task off the main thread.
					if (deviceConnFactoryManagers[printer_lbl] == null) {
						Toast.makeText(ActivityDeliverySignQuick.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
						return true;
					}
					if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
						deviceConnFactoryManagers[printer_lbl].closePort(printer_lbl);
					} else {
						ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
							@Override
							public void run() {
								deviceConnFactoryManagers[printer_lbl].openPort();
							}
						}));
					}
					break;
				// Message 10 builds a Bluetooth connection for the slot from the MAC address saved
				// for printer_lbl; an empty address shows a toast and stops.
				case 10:
					if (deviceConnFactoryManagers[printer_lbl] == null) {
						 String	MacAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
						 if(MacAddress.equals("")){
							Toast.makeText(ActivityDeliverySignQuick.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
							break;
						 }
						 new DeviceConnFactoryManager.Build()
								 .setId(printer_lbl)
								 //设置连接方式
								 .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
								 //设置连接的蓝牙mac地址
								 .setMacAddress(MacAddress)
								 .build();
					}

					// Only reflects a connection that already exists; a new connection is reported
					// later through the receiver.
					if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
						btn_connect.setText("断开");
					}
					break;
				case CONN_PRINTER:
					Utils.toast(ActivityDeliverySignQuick.this,getString(R.string.str_cann_printer));
					break;
				// Closes the port only when the slot exists and reports connected, then shows a
				// toast.
				case 7:
					if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null
							&& DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {
						DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
						Utils.toast(ActivityDeliverySignQuick.this,getString(R.string.str_disconnect_success));
					}
					break;
				case PRINTER_COMMAND_ERROR:
					Utils.toast(ActivityDeliverySignQuick.this,getString(R.string.str_choice_printer_command));
					break;
			}
			return false;
		}
	});

	/**
	 * 连接或断开连接
	 */
	void connectOrDisConnectToDevice(boolean one) {
		 // Stops with a toast when no MAC address is saved for the printer, before any connection
		 // is built.
		 String			MacAddress = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
			if(MacAddress.equals("")){
				Toast.makeText(ActivityDeliverySignQuick.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
				return;
			}

		// Builds the Bluetooth connection for the slot on first use; after that the slot is read
		// again through the static getter.
		if (deviceConnFactoryManagers[printer_lbl] == null){
			new DeviceConnFactoryManager.Build()
					.setId(printer_lbl)
					//设置连接方式
					.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
					//设置连接的蓝牙mac地址
				   .setMacAddress(MacAddress)
					.build();
		}

		threadPool = ThreadPool.getInstantiation();
		// Toggles the connection in a pool task: an open port is closed, a closed one is opened;
		// the result arrives as an "action_connect_state" broadcast.
		if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {
			threadPool.addTask(new Runnable() {
				@Override
				public void run() {
					DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
				}
			});
		} else {
			threadPool.addTask(new Runnable() {
				@Override
				public void run() {
					DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].openPort();
				}
			});
		}
	}

    // 打印小票
    public void printReceipt() {

        // Builds one ESC/POS command buffer: reset, line spacing 110, a centred title,
        // left-aligned order lines, optional fee rows, goods lines, a footer, then a two-line
        // feed; the buffer is sent at the end.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addSetLineSpacing((byte)110);
        esc.addSelectJustification(JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(FONT.FONTB, ENABLE.OFF, ENABLE.ON, ENABLE.ON,
       ENABLE.OFF);

        	//打印标题===============start
		esc.addText("-------------------------------");
            	esc.addPrintAndLineFeed();

			// Text with Chinese characters is encoded as GB2312 for the printer.
			esc.addText("样例货运集团(签收联)", "GB2312");
            	esc.addPrintAndLineFeed();
		esc.addText("-------------------------------");
              esc.addPrintAndLineFeed();
        	//打印标题===============end

            	esc.addSelectJustification(JUSTIFICATION.LEFT);
		esc.addText("运单号: " + order.getAwbno());
		esc.addPrintAndLineFeed();
        // Collect orders get "(到付)" after the freight and total: fee "30" prints "合计: 30 (到付)".
        String paydetail = "";
        if(order.getPaytype().indexOf("到付") > -1){
        	paydetail = "(到付)";
        }
		esc.addText("付款: " + order.getPaytype());
		esc.addPrintAndLineFeed();

		esc.addText("件数: " + order.getPcs()+"  重量："+order.getWeight(), "GB2312");
		esc.addPrintAndLineFeed();

		esc.addText("运输: " + order.getPassget());
		// Moves to absolute position 270 so the second field of the line prints in the right-hand
		// column.
		esc.addSetAbsolutePrintPosition((short) 270);   //中心位置
		esc.addText("类型: " + order.getAno(), "GB2312");
		esc.addPrintAndLineFeed();

		esc.addText("始发站: " + order.getFdep(), "GB2312");
		esc.addPrintAndLineFeed();
		esc.addText("目的站: " + order.getFdest()+"("+order.getZzfdest()+")", "GB2312");
		esc.addPrintAndLineFeed();
		// With the detail box ticked, five rows of paired fees are printed; otherwise only the
		// total line.
		if(chk_printdetail.isChecked()){
			esc.addText("货值: " + order.getInsuranceval(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("保险费: " + order.getInsurancefee(), "GB2312");
			esc.addPrintAndLineFeed();

			esc.addText("运费: " + order.getCharge() + " " + paydetail, "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("送货费: " + order.getDeliverFee(), "GB2312");
			esc.addPrintAndLineFeed();

			esc.addText("包装费: " + order.getPackfee(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("地面费: " + order.getGroundfee(), "GB2312");
			esc.addPrintAndLineFeed();

			esc.addText("订仓费: " + order.getBookfee(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("燃油费: " + order.getOilFee(), "GB2312");
			esc.addPrintAndLineFeed();

			esc.addText("其他费: " + order.getOtherCharge(), "GB2312");
			esc.addSetAbsolutePrintPosition((short) 270);
			esc.addText("合计: " + order.getFee() + " " + paydetail, "GB2312");
			esc.addPrintAndLineFeed();
		}else{
			esc.addText("合计: " + order.getFee() + " " + paydetail, "GB2312");
			esc.addPrintAndLineFeed();
		}
		 esc.addText("发件人: " + order.getFrmname(), "GB2312");
		 esc.addPrintAndLineFeed();
		 // Removes CR LF pairs so a multi-line phone number or address prints on one line.
		 esc.addText("电话: " + order.getFrmtel().replaceAll("\\r\\n",""), "GB2312");
		 esc.addPrintAndLineFeed();

		 esc.addText("客户号: " + order.getGuestid(), "GB2312");
		 esc.addPrintAndLineFeed();

		 esc.addText("收运部门: " + order.getArea(), "GB2312");
		 esc.addPrintAndLineFeed();

        	esc.addText("收件人: " + order.getToname(), "GB2312");
            	esc.addPrintAndLineFeed();
		esc.addText("电话: " + order.getTomobile()+"/"+order.getTotel().replaceAll("\\r\\n",""), "GB2312");
            	esc.addPrintAndLineFeed();
		esc.addText("地址: " + order.getToaddress().replaceAll("\\r\\n",""), "GB2312");
            	esc.addPrintAndLineFeed();
        	// Goods print in font A, one per line as code/model/specs/figure/number, for example
        	// "G1/M2/S3/F4/5".
        	if(order.getGoodsInfo() != null){
        		esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF,ENABLE.OFF, ENABLE.OFF);
        		esc.addText("货品: " , "GB2312");
        		esc.addPrintAndLineFeed();

        		for(int i = 0 ; i <order.getGoodsInfo().size();i++){
        			String tmp = order.getGoodsInfo().get(i).getGoodsCode() + "/" + order.getGoodsInfo().get(i).getModel() ;
        			tmp += "/" + order.getGoodsInfo().get(i).getSpecs();
        			tmp += "/" + order.getGoodsInfo().get(i).getFigure();
        			tmp += "/" + order.getGoodsInfo().get(i).getNumber();
                	    	esc.addText(tmp, "GB2312");
                		esc.addPrintAndLineFeed();
        		}

        	}
        	// Switches back to the title print mode for the footer.
        	esc.addSelectPrintModes(FONT.FONTB, ENABLE.OFF, ENABLE.ON, ENABLE.ON, ENABLE.OFF);

		esc.addText("-------------------------------");
            	esc.addPrintAndLineFeed();
		esc.addText("打印时间: " + DateUtil.getNow(), "GB2312");
            	esc.addPrintAndLineFeed();
		esc.addText("签收人: ", "GB2312");
            	esc.addPrintAndLineFeed();

		esc.addText("-------------------------------");
        	esc.addPrintAndFeedLines((byte)2);
        	Vector<Byte> datas = esc.getCommand();

            // Sends the buffer to slot printer_lbl; the print button only calls this when
            // btn_connect shows the connected label.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);

    }

    /**
     * On API 23 and up, requests in one call every permission from the list that is not yet
     * granted; nothing is requested when all are granted.
     */
    private void requestPermission() {
        // 检测是否大于23版本使用动态权限申请处理
        if (Build.VERSION.SDK_INT >= 23) {
            // 权限集合
            List<String> permissions = new ArrayList<>();
            String permissionArray[] = new String[]{
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.WRITE_SETTINGS};

            // 过滤掉不需要申请的权限
            for (int i = 0, length = permissionArray.length; i < length; ++i) {
                final String permission = permissionArray[i];
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    permissions.add(permission);
            }

            // 申请权限
            if (!permissions.isEmpty()) {
                String[] permissionArrayTemp = permissions.toArray(new String[permissions.size()]);
                requestPermissions(permissionArrayTemp, 0);
            }
        }
    }

		/**
		 * Created in initLocation and used by the location button and onDestroy.
		 */
		private LocationClient mClient;

	    private void initLocation(){
	        mClient = new LocationClient(this);
	        myLocationListener = new MyLocationListener();
	        //注册监听函数
	        mClient.registerLocationListener(myLocationListener);

	        LocationClientOption option = new LocationClientOption();

	        // One fix per start; the location button calls restart to get another.
	        option.setOnceLocation(true);
	        //设置发起定位请求的间隔
	        option.setScanSpan(1000);

	        // bd09ll is the Baidu latitude and longitude system, so the values sent as lat and lng
	        // are in that system.
	        option.setCoorType("bd09ll");

	        option.setOpenGps(true);

	        // The POI list is needed because the address shown and sent is taken from its first
	        // entry.
	        option.setIsNeedLocationPoiList(true);

	        mClient.setLocOption(option);
	        //启动定位功能
	         mClient.start();

	    }

	    /**
	     * Writes each fix into the views; a null location is ignored.
	     */
	    class MyLocationListener extends BDAbstractLocationListener {
	        @Override
	        public void onReceiveLocation(BDLocation location) {

	            if (location == null) {
	                return;
	            }
	            MyLocationData locData = new MyLocationData.Builder()
	                    .accuracy(location.getRadius())
	                    .direction(location.getDirection())
	                    .latitude(location.getLatitude())
	                    .longitude(location.getLongitude())
	                    .build();
                String address;
                                // When the fix has no POI, the address field keeps its previous
                                // text, which may still be empty and block saving.
                                if (location.getPoiList().size() > 0){
                address = location.getPoiList().get(0).getAddr();
                txt_gps_address.setText(address);}
				// Longitude and latitude are written for every non-null fix, even without an
				// address.
				txt_lng.setText(String.valueOf(location.getLongitude()));
				txt_lat.setText((String.valueOf(location.getLatitude())));

	            StringBuffer sb = new StringBuffer(256);
	            sb.append("纬度: ");
	            sb.append(location.getLatitude() + " , ");
	            sb.append("经度: ");
	            sb.append(location.getLongitude() + "");

                sb.append("\n");
	            sb.append(location.getPoiList() + "\n");
	        }
	    }

}
