/*
 * Shows one warehouse move order with its goods lines, records each scanned tag code against the
 * order on the server, and can print a label for each item the server returns. onCreate reads the
 * order header from the launching Intent and shows it, then after 100 ms loads the goods list
 * through myHandler. Pressing Enter in the barcode field copies the code into field_scanresult and
 * calls save(), whose response updates the matching row's scan count. Network callbacks report
 * refreshes and errors by setting errMsg and posting codes to myHandler, which shows dialogs,
 * plays sounds and refreshes the list. mHandler and a broadcast receiver, registered in onResume
 * and removed in onPause, manage the Bluetooth label printer at slot printer_lbl; genMainLabel1
 * draws from string fields that save() or the test button fill in just before each send.
 */
package com.evlevia.hlystaff;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseMoveBillDetailAdapter;
import com.evlevia.hlystaff.model.MoveBillDetail;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.printer.command.LabelCommand;
import com.printer.command.LabelCommand.DIRECTION;
import com.printer.command.LabelCommand.FONTMUL;
import com.printer.command.LabelCommand.FONTTYPE;
import com.printer.command.LabelCommand.MIRROR;
import com.printer.command.LabelCommand.ROTATION;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Serves as its own click listener for the connect and test buttons; onInit is an empty
 * TextToSpeech callback, and no speech engine is created in this class.
 */
public class ActivityWarehouseMoveBillDetail extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Built in initSoundPool and released in onDestroy, so any play call made after onDestroy
     * would use a released pool.
     */
    SoundPool soundPool;

    private WarehouseMoveBillDetailAdapter orderAdapter;
    /**
     * The same list instance is handed to the adapter in initView, so loadData and save change its
     * contents in place and then post to myHandler so notifyDataSetChanged runs.
     */
    private List<MoveBillDetail> listOrder = new ArrayList<>();
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Each holds the sample id that SoundPool.load returned in initSoundPool; play calls pass
     * these ids, and they stay 0 until initSoundPool has run.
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
     * Header values copied from the launching Intent in onCreate; moveno is also sent as MoveNo by
     * both loadData and save.
     */
    int piece = 0;
    String moveno = "";
    int movestatus = 0;
    String oldhousename = "";
    String newhousename = "";

    TextView field_movestatus;
    TextView field_move_no;
    TextView field_piece;
    TextView field_oldhousename;
    TextView field_newhousename;
    TextView field_scan_qty;
    TextView field_scanresult;
    TextView field_barcode;
    /**
     * Set true when save() starts a request and cleared by its callbacks; while true, the Enter
     * handler discards scans instead of starting a second upload.
     */
    Boolean uploading = false;

    /**
     * Label fields: save() overwrites all of them from each returned data entry, and the test
     * button overwrites them with sample values, right before genMainLabel1 reads them, since that
     * method takes no label data as parameters.
     */
    String awbno = "";
    String barcode = "";
    String fdep = "";
    String fdest = "";
    String zfdest = "";
    String toname = "";
    String totel = "";
    String pass = "";
    String costtype = "";
    String guestid = "";
    String todang = "";
    String toaddress = "";
    String pcs = "";
    String vpc = "";
    String CLine = "";
    String currentSource = "";

    /**
     * When checked, scanning requires a connected printer, and a successful save prints one label
     * per returned data entry.
     */
    CheckBox chk_print;

    @Override
    public void onInit(int status) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_move_bill_detail);
        moveno = this.getIntent().getStringExtra("moveno");
        movestatus = this.getIntent().getIntExtra("movestatus", 0);
        piece = this.getIntent().getIntExtra("piece", 0);
        oldhousename = this.getIntent().getStringExtra("oldhousename");
        newhousename = this.getIntent().getStringExtra("newhousename");

        // jsonUtil must exist before the first save() response arrives, because that callback
        // parses the result with it.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();

        //延迟0.1秒加载明细数据
        myHandler.sendEmptyMessageDelayed(2, 100);

        // The header shows at once from the Intent values; the list stays empty until the delayed
        // message 2 runs loadData and its message 3 calls showData again.
        showData();
    }

    /**
     * Allows one stream at a time, so a new play cuts off a clip that is still sounding; the
     * STREAM_MUSIC legacy type makes these sounds follow the media volume.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);//设置允许同时播放的流的最大值
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的类型
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();


        // Loading is asynchronous, so a play issued before its sample finishes loading may be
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
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Binds views and wires the back button, the printer buttons, the scanner input and the list;
     * must run before showData, which writes into these views.
     */
    public void initView() {
        TextView textLeft = (TextView) findViewById(R.id.btn_back);
        textLeft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        btn_connect = (Button) this.findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_test = (Button) this.findViewById(R.id.btn_test);
        btn_test.setOnClickListener(this);

        chk_print = (CheckBox) this.findViewById(R.id.chk_print);
        field_movestatus = (TextView) findViewById(R.id.field_movestatus);
        field_move_no = (TextView) findViewById(R.id.field_move_no);
        field_piece = (TextView) findViewById(R.id.field_piece);
        field_oldhousename = (TextView) findViewById(R.id.field_oldhousename);
        field_newhousename = (TextView) findViewById(R.id.field_newhousename);
        field_scan_qty = (TextView) findViewById(R.id.field_scan_qty);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode = (TextView) findViewById(R.id.field_barcode);

        field_barcode.setOnKeyListener(new TextView.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_DOWN of Enter is handled, so one key press produces one save rather
                // than two; every other key returns false and keeps its normal behaviour.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {//如果是回车键去掉换行，发送出去

                    // An Enter on an empty field is passed on unhandled and nothing is saved.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }

                    // This local barcode is separate from the label field of the same name; the
                    // scanned value reaches save() only through field_scanresult.
                    String barcode = field_barcode.getText().toString().replaceAll("\n", "");

                    //如果打印二维码
                    if (chk_print.isChecked() && !btn_connect.getText().toString().startsWith("断开")) {
                        // The button reads "断开" only after the receiver got connected state 1152,
                        // so any other text means no printer; this starts a connection attempt and
                        // drops the scan without saving it.
                        connectOrDisConnectToDevice(true);
                        messageBox("打印机未连接！！！");
                        field_barcode.setText("");
                        return true;
                    }


                    // While an upload is in flight the scan is discarded silently; otherwise the
                    // beep and the copy into field_scanresult happen before save() reads that
                    // view.
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        //显示
                        field_scanresult.setText(barcode);
                        //保存
                        save();
                    }
                    // The field is cleared in every handled branch so the next scan starts from
                    // empty.
                    field_barcode.setText("");
                    return true;
                } else {
                    return false;
                }
            }
        });
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are disabled, so the refresh listener below only matters if the mode is
        // changed later.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehouseMoveBillDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWarehouseMoveBillDetail.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter receives the same listOrder instance, which is why in-place edits plus
        // notifyDataSetChanged are enough to refresh rows.
        orderAdapter = new WarehouseMoveBillDetailAdapter(this, R.layout.item_warehouse_move_bill_detail, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
            }
        });
    }

    /**
     * Removing pending message 1 stops the delayed connect posted by onResume from firing after
     * the activity is left.
     */
    @Override
    protected void onPause() {
        mHandler.removeMessages(1);
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception ex) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        // The receiver is registered in onResume only when a printer address is saved, so
        // unregistering can throw IllegalArgumentException here; the try keeps that from crashing
        // onPause.
        try {
            if (receiver != null) {
                getApplication().unregisterReceiver(receiver);
            }
        } catch (Exception ex) {
            Log.e("unregisterReceiver", "unregisterReceiver 出错");
        }
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Frees the loaded samples; no sound can be played after this.
     */
    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Runs on every return to the foreground: it re-reads the manager array, rebuilds the
     * Bluetooth connection for printer_lbl from the saved address, registers the receiver and
     * schedules a connect.
     */
    @Override
    public void onResume() {

        super.onResume();
        usbManager = (UsbManager) getSystemService(USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("MoveBillDetail");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        // mPrinterId only mirrors printer_lbl; every lookup in this class indexes by printer_lbl.
        mPrinterId = printer_lbl;

        //自动连接打印机
        String address = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        // With no saved address the method returns before registering the receiver or scheduling a
        // connect, which onPause tolerates through its try blocks.
        if (address.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Builds the connection for slot printer_lbl from the saved MAC address; the later lookups
        // through getDeviceConnFactoryManagers at that slot depend on this step.
        new DeviceConnFactoryManager.Build()
                .setId(printer_lbl)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(address)
                .build();
        //注册广播用于蓝牙连接传递数据
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_connect_state");
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered on the application context, so onPause must unregister on that same context,
        // which it does.
        getApplication().registerReceiver(receiver, intentFilter);
        //连接打印机
        Message message = new Message();
        // Message 1 with arg1 set to the slot is handled by mHandler as a connect-or-disconnect
        // toggle; the one second delay gives the build above time first.
        message.what = 1;
        message.arg1 = printer_lbl;
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Maps movestatus 0, 1 and 2 to status text; any other value leaves the status view unchanged.
     * Called from onCreate and again after each successful loadData.
     */
    public void showData() {

        switch (movestatus) {
            case 0:
                field_movestatus.setText("已开单");
                break;
            case 1:
                field_movestatus.setText("移库中");
                break;
            case 2:
                field_movestatus.setText("已移库");
                break;
        }
        field_move_no.setText(moveno);
        field_piece.setText(String.valueOf(piece));
        field_oldhousename.setText(oldhousename);
        field_newhousename.setText(newhousename);


        // Also refreshes the list, which is how rows loaded by loadData become visible after
        // message 3.
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Main-thread handler for UI results: 2 loads, 3 redisplays, 10 plays the success sound and
     * refreshes rows, 13 does nothing, and the 99x codes show errMsg in a dialog.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener()
                    {

                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                            ActivityWarehouseMoveBillDetail.this.finish();


                        }
                    }).create().show();
                    break;

                // Sent from onCreate with a 100 ms delay, so the first fetch starts after the
                // layout has been set up.
                case 2:
                    loadData();
                    break;

                case 3:
                    //显示数据
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Posted by save() after the matching row's ScanNum was updated, so the refresh
                // shows the new count.
                case 10:
                    //扫描成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Posted by every save() callback, but performs no work.
                case 13:
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();

                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                // Unlike the other dialogs, confirming this one also leaves for the login screen.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseMoveBillDetail.this);
                        }
                    }).create().show();
                    break;
                // errMsg serves as both title and message here.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetail.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
            }
        }
    };

    /**
     * Slot index into the DeviceConnFactoryManager array and the key used to read the saved
     * printer address; it starts at 0 and changes on message 1's arg1 or on a disconnect
     * broadcast's id extra.
     */
    public int printer_lbl = 0;

    //调用函数
    JsonUtil jsonUtil;

    /**
     * Written by network callbacks just before they post an error code, and read by the dialog
     * that code shows.
     */
    public String errMsg;

    /**
     * Fetches the goods lines of this move order from the WMS endpoint and replaces listOrder with
     * them; both success and failure are reported through myHandler.
     */
    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getURL_wms(getApplicationContext()) + "/HouseInterface.ashx");

        params.addQueryStringParameter("cmd", "QueryMoveOrderGoodsList");
        params.addQueryStringParameter("MoveNo", moveno);
        // MoveStatus is always sent as 0 here, independent of the movestatus read from the Intent.
        params.addQueryStringParameter("MoveStatus", "0");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    // A null or empty result leaves listOrder and the screen unchanged, and no
                    // message is posted.
                    if (result != null && !result.equals("")) {
                        List<MoveBillDetail> pt = JSON.parseArray(result, MoveBillDetail.class);

                        // Cleared only after parsing succeeded, so a parse exception keeps the old
                        // rows and shows dialog 993 instead.
                        listOrder.clear();
                        if (pt != null) {

                            int size = pt.size();
                            for (int i = 0; i < size; i++) {
                                listOrder.add(pt.get(i));
                            }
                        }
                        // The view update is left to showData through message 3 instead of
                        // touching the adapter here.
                        myHandler.sendEmptyMessage(3);
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            // Network failures go to dialog 992 and cancellations to 991; listOrder is not changed
            // in either case.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //保存
    public void save() {
        // Set before the request is built so the Enter handler stops starting uploads from this
        // point until a callback clears it.
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

        params.addQueryStringParameter("action", "ScanMoveOrderOutOK");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseMoveBillDetail.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseMoveBillDetail.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseMoveBillDetail.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseMoveBillDetail.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseMoveBillDetail.this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("MoveNo", moveno);
        // The tag code is read from field_scanresult, which the Enter handler filled just before
        // calling save().
        params.addQueryStringParameter("TagCode", field_scanresult.getText().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                // Cleared on the first line of the callback, so another scan can be uploaded while
                // this response is still processed.
                uploading = false;
                if (result != null && !result.equals("")) {
                    try {
                        // Only a success response is parsed further; ContainerGoodsID picks the
                        // row to update and ScanNum is its new count.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            Long ContainerGoodsID = jsonUtil.jsonReturnLong(result, "ContainerGoodsID");
                            int ScanNum = jsonUtil.jsonReturnInt(result, "ScanNum");

                            //如果打印二维码
                            if (chk_print.isChecked()) {
                                // Each entry in the response data describes one label; with the
                                // box checked, one label is printed per entry.
                                JSONArray data_result = JSON.parseArray(jsonUtil.jsonReturnData(result));

                                if (data_result != null) {

                                    if (data_result.size() > 0) {
                                        for (int i = 0; i < data_result.size(); i++) {
                                            JSONObject jsonObject = data_result.getJSONObject(i);
                                            // All label fields are assigned before the send below,
                                            // because genMainLabel1 reads them directly.
                                            awbno = jsonObject.getString("awbno");
                                            barcode = jsonObject.getString("barcode");
                                            fdep = jsonObject.getString("fdep");
                                            fdest = jsonObject.getString("fdest");
                                            zfdest = jsonObject.getString("zfdest");
                                            toname = jsonObject.getString("toname");
                                            totel = jsonObject.getString("totel");
                                            pass = jsonObject.getString("pass");
                                            costtype = jsonObject.getString("costtype");
                                            guestid = jsonObject.getString("guestid");
                                            todang = jsonObject.getString("todang");
                                            toaddress = jsonObject.getString("toaddress");
                                            pcs = jsonObject.getString("pc");
                                            vpc = jsonObject.getString("vpc");
                                            CLine = jsonObject.getString("cline");

                                            // Sends immediately for each entry in turn; after the
                                            // loop the label fields hold the last entry's values.
                                            sendLabelWithResponse();

                                        }
                                    }
                                }
                            }

                            //更新listview
                            for (int i = 0; i < listOrder.size(); i++) {
                                // Only the first row with a matching ContainerGoodsID is updated;
                                // if none matches, the list is left as is but the success sound
                                // still plays.
                                if (listOrder.get(i).getContainerGoodsID().equals(ContainerGoodsID)) {
                                    listOrder.get(i).setScanNum(ScanNum);
                                    break;
                                }
                            }
                            // Refreshing and the success sound run in myHandler, after the row
                            // change above.
                            myHandler.sendEmptyMessage(10);
                        } else {
                            // A server rejection plays the failure sound at once and shows its
                            // Message field in dialog 994.
                            errMsg = jsonUtil.jsonReturnString(result, "Message");
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);

                        }
                    } catch (Exception ex) {
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            // Runs after success, error or cancel, so uploading ends up false and a 13 is posted
            // whichever path ran.
            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Short toast on the application context, used for printer and save notices.
     */
    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

    }

    // 使用打印机指令错误
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * Message codes for mHandler, chosen so they fall on no other case there.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 0x11;

    private PendingIntent mPermissionIntent;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private UsbManager usbManager;
    /**
     * Fetched once in onResume; the null checks in mHandler case 1 and connectOrDisConnectToDevice
     * read this cached array, while other printer calls read getDeviceConnFactoryManagers afresh.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadPool threadPool;
    private int mPrinterId = 0;
    private static final String DEBUG_TAG = "MoveBillDetail";
    Button btn_connect;
    Button btn_test;

    /**
     * Turns printer connection broadcasts into button text and toasts; the button text is what the
     * Enter handler later checks to decide whether a printer is connected.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144: // 已断开
                            // On disconnect the slot comes from the broadcast's id extra, or -1 if
                            // it is missing, and becomes the new printer_lbl.
                            printer_lbl = intent.getIntExtra("id", -1);
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseMoveBillDetail.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288: // 连接中
                            Utils.toast(ActivityWarehouseMoveBillDetail.this, getString(R.string.connecting));
                            btn_connect.setText("连接中");
                            break;
                        case 1152: // 已连接
                            // This "断开" text is the only state the scan check accepts as
                            // connected.
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseMoveBillDetail.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576: // 连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseMoveBillDetail.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
                // A Bluetooth link drop is forwarded to mHandler as message 7, which closes the
                // port if it is still marked connected.
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // 蓝牙连接断开
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Handles printer control messages: 7 closes the port after a link drop, 1 toggles the
     * connection, 10 makes sure the slot is built and updates the button, and the two constants
     * show toasts.
     */
    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 7:
                    // 蓝牙连接断开，关闭端口
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {
                        // Both checks are needed: the slot may never have been built, and closing
                        // is skipped when the port is already closed.
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityWarehouseMoveBillDetail.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWarehouseMoveBillDetail.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWarehouseMoveBillDetail.this, getString(R.string.str_cann_printer));
                    break;
                // arg1 selects the slot; an empty slot shows a toast, a closed port is opened on a
                // pool thread, and an open port is closed right here.
                case 1:
                    // 连接或断开打印机
                    printer_lbl = msg.arg1;
                    if (deviceConnFactoryManagers[printer_lbl]==null) {
                        Toast.makeText(ActivityWarehouseMoveBillDetail.this,"请先配置好端口信息",Toast.LENGTH_SHORT).show();
                        return true;
                    } else if (!deviceConnFactoryManagers[printer_lbl].getConnState()) {
                        // openPort runs on a pool thread so the Bluetooth connect does not block
                        // the main thread.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[printer_lbl].openPort();
                            }
                        }));
                    } else {
                        deviceConnFactoryManagers[printer_lbl].closePort(printer_lbl);
                    }
                    break;
                // Builds the slot from the saved address when empty, then sets the button to "断开"
                // if the port is already connected.
                case 10:
                    if(deviceConnFactoryManagers[printer_lbl]==null) {
                        String address = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);                      //Content来自打印机的配置信息
                        if (address.equals("")) {
                            Toast.makeText(ActivityWarehouseMoveBillDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }

                        new DeviceConnFactoryManager.Build()
                                .setId(printer_lbl)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(address)
                                .build();
                    }
                    if (deviceConnFactoryManagers[printer_lbl].getConnState()){
                        btn_connect.setText("断开");
                    }

                    break;
            }
            return false;
        }

    });

    /**
     * Connect toggles the printer link; test fills the label fields with sample data and prints
     * one label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_test:
                // Sample barcode "7750034252" has 10 characters, so genMainLabel1 takes the 1D
                // barcode branch, and fdest equal to zfdest selects the large single-city line.
                LabelCommand tsc = new LabelCommand();
                awbno = "7750034252";
                barcode = "7750034252";
                fdep = "广州";
                fdest = "深圳";
                zfdest = "深圳";
                toname = "张三";
                totel = "13600000000";
                pass = "汽运";
                costtype = "普通运价";
                guestid = "888888";
                todang = "广州示例网点啊啊啊啊";
                toaddress = "广州啊广州啊广州啊广州啊广州啊广州啊广州啊";
                pcs = "1";
                vpc = "1";
                CLine = "";

                genMainLabel1(tsc);
                Vector<Byte> datas = tsc.getCommand(); // 发送数据
                // Without a built slot the test label is not sent and a toast is shown instead.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] == null) {
                    Toast.makeText(ActivityWarehouseMoveBillDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    break;
                }
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                break;
        }
    }

    /**
     * Toggles the printer link for printer_lbl: closes the port when connected, otherwise opens
     * it, both on a ThreadPool task; the printTest argument is not read.
     */
    void connectOrDisConnectToDevice(boolean printTest) {
        mPrinterId = printer_lbl;
        String address = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);                      //Content来自打印机的配置信息
        if (address.equals("")) {
            Toast.makeText(ActivityWarehouseMoveBillDetail.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Builds the slot only when empty, so repeated presses reuse the existing connection
        // object.
        if(deviceConnFactoryManagers[printer_lbl]==null) {
            new DeviceConnFactoryManager.Build()
                    .setId(printer_lbl)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(address)
                    .build();
        }

        threadPool = ThreadPool.getInstantiation();
        // Reads the connection state now; the task runs later and acts on whatever slot object
        // exists at that time.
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

    /**
     * 发送打印数据
     */
    public void sendLabelWithResponse() {
        // Builds one label from the current field values and sends it at once to slot printer_lbl;
        // callers must set all label fields first.
        LabelCommand tsc = new LabelCommand();
        genMainLabel1(tsc);
        Vector<Byte> datas = tsc.getCommand(); // 发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
    }


    /**
     * Fills tsc with a complete label: 75 by 50 size, layout from the label fields, then print,
     * beep and drawer commands; callers fetch the bytes with getCommand and send them.
     */
    public void genMainLabel1(LabelCommand tsc) {
        //创建一个75*50的标签纸对象
        tsc.addSize(75, 50);
        // Gap between labels, used by the printer to find where each label starts.
        tsc.addGap(2);
        // BACKWARD flips the print direction relative to feed, and the reference point sits at the
        // top-left corner.
        tsc.addDirection(DIRECTION.BACKWARD, MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);
        // Clears the printer's image buffer so nothing from the previous label is printed over
        // this one.
        tsc.addCls();

        // Codes longer than 12 characters get a QR code written as a raw command string: position
        // 10,30, error level L, cell size 8, auto mode, no rotation; a 12-character code or
        // shorter goes to the 1D branch.
        if (barcode.length() > 12) {
            //二维码
            tsc.addStrToCommand("QRCODE 10,30," + LabelCommand.EEC.LEVEL_L + ",8,A," + ROTATION.ROTATION_0.getValue()
                    + ",\"" + barcode + "\"" + "\r\n", "utf-8");
        } else {
            // EAN128 barcode at 20,40, 80 high, with narrow and wide bar widths 3 and 6 and no
            // readable text under it, so the code is printed as text at y 125 instead.
            tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE,
                    ROTATION.ROTATION_0, 3, 6, barcode);
            tsc.addText(20, 125, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                    "运输条码：" + barcode + "");
        }
        //客户名称
        tsc.addText(380, 50, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_2, FONTMUL.MUL_1,
                guestid);
        //形成横线
        tsc.addBar(370, 90, 200, 3);

        tsc.addText(380, 100, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                pass + "/" + costtype);
        tsc.addText(20, 175, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_2, FONTMUL.MUL_2, "(移)");
        //到达城市
        tsc.addBar(20, 155, 540, 3);
        // When zfdest is set and differs from fdest ignoring case and surrounding spaces, both
        // names are printed at double size; otherwise fdest alone is printed at triple size
        // slightly to the right.
        if (!zfdest.trim().equals("") && !zfdest.trim().equalsIgnoreCase(fdest.trim())) {
            tsc.addText(150, 175, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_2, FONTMUL.MUL_2,
                    fdest.trim() + "(" + zfdest.trim() + ")" + CLine);
        } else {
            tsc.addText(200, 175, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_3, FONTMUL.MUL_3,
                    fdest.trim() + CLine);
        }

        //形成横线
        tsc.addBar(20, 260, 540, 3);
        // The sequence reads as pcs-vpc followed by todang in brackets, for example pcs 1 and vpc
        // 1 give "1-1(...)".
        String line = "序号：" + pcs + "-" + vpc + "(" + todang + ")";

        //序号
        tsc.addText(20, 280, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                "运单号：" + awbno + "   " + line);
        //收货人名称
        tsc.addText(20, 310, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                "收货人：" + toname + "(" + totel+")");
        //收货人地址
        tsc.addText(20, 340, FONTTYPE.SIMPLIFIED_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                "地址：" + toaddress
        );

        // One set and one copy: exactly one label per call.
        tsc.addPrint(1, 1); // 打印标签
        // Sounds the printer's buzzer after printing, with the arguments 2 and 100 passed as
        // given.
        tsc.addSound(2, 100);// 打印标签后 蜂鸣器响
        // Appends the drawer pulse command with the F5 foot setting and both timing values at 255.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


}
