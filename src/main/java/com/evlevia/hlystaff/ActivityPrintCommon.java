/*
 * Looks up a scanned barcode on the server, lists the returned label rows for selection, and
 * prints summary, detail or merged labels on a Bluetooth label printer. loadData fills listOrder
 * and some waybill-level fields. The print button runs validateData, and then
 * sendLabelWithResponse copies each chosen row into the shared label_* fields before a gen*Label
 * method turns them into one LabelCommand per label. The printer connection is driven by mHandler
 * messages and by a broadcast receiver that onResume registers and onPause removes. The connect
 * button's text doubles as the state the print button checks, and failures set errMsg and post a
 * code to myHandler, which shows the matching dialog.
 */
package com.evlevia.hlystaff;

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
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.CommonLabelAdapter;
import com.evlevia.hlystaff.model.CommonLabel;
import com.evlevia.hlystaff.model.SpinnerItem;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener so the connect and print buttons share one onClick, which dispatches
 * on the view id.
 */
public class ActivityPrintCommon extends AppCompatActivity implements View.OnClickListener {
    RadioGroup group_type;
    Button btn_print, btn_connect;
    EditText field_barcode;
    SoundPool soundPool;//声音池
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; play needs these ids, not the raw
     * resource ids.
     */
    int voiceIdDanhaobutong, voiceIdMeiyouziliao;
    JsonUtil jsonUtil;
    DbManager db;

    /**
     * While this is true, Enter in the barcode field clears the input without beeping or calling
     * loadData.
     */
    boolean uploading=false;
    /**
     * Holds the last scanned code with newlines removed; the key listener sets it just before
     * loadData.
     */
    String currentBarcode="";
    /**
     * Set to the waybill-label type when a SaveSumAwbno request gets a success response.
     */
    String BarcodeType="";
    /**
     * Rows from the latest loadData response. The list adapter holds this same list, so it is
     * cleared and refilled in place rather than replaced, and every change must be followed by
     * notifyDataSetChanged.
     */
    private List<CommonLabel> listOrder = new ArrayList<>();
    private CommonLabelAdapter listAdapter;
    private PullToRefreshListView mPullRefreshListView;

    /**
     * Choices for the two spinners. ArrayAdapter uses the position as the item id, so
     * sendLabelWithResponse reads id 0 as the first entry and id 1 as the second.
     */
    private List<SpinnerItem> list_template = new ArrayList<>();
    private List<SpinnerItem> list_pc = new ArrayList<>();
    private Spinner spinner_template, spinner_pc;
    private ArrayAdapter<SpinnerItem> adapter_template, adapter_pc;

    /**
     * Per-label values shared between sendLabelWithResponse, which assigns them row by row, and
     * the gen*Label methods, which read them. A field not reassigned for a label keeps the
     * previous label's value. label_awb_passget and label_awb_costtype start null and are set only
     * by a successful loadData.
     */
    String label_pass="", label_seq="", label_barcode="", label_costtype="", label_zfdest="",
            label_fdest="", label_awbno="", label_toname="", label_Spc = "",
            label_scanbarcode="",label_guestid="",label_dang="",label_awb_passget,label_awb_costtype,label_tel="",label_address="";
    /**
     * CLine comes from the top level of the loadData response and is appended to the destination
     * text on every template.
     */
    String label_pc = "",label_vpc="",label_ctype="",label_other="",CLine="",label_serialnumberAndCojc="",label_Bu="";
    /**
     * Index of the printer in the DeviceConnFactoryManager array, and the key for
     * SPUtil.readMacFromDB. mHandler message 1 overwrites it with msg.arg1, and the receiver
     * overwrites it on a disconnect broadcast.
     */
    public int printer_lbl = 0;
    /**
     * Text shown by myHandler. Callers write it before posting a code, and the dialog or toast
     * shows whatever it holds when the message is handled.
     */
    public String errMsg;
    private int mPrinterId = 0;
    public int page_pcs = 1;
    public int page_print_receipt = 0;
    public int page_print_label = 1;


    /**
     * Sets up the views only; the printer connection starts in onResume, which runs after this and
     * again on every return to the foreground.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_common);
        jsonUtil = new JsonUtil();
        initView();
        initSoundPool();
        initListView();
        initViewSpinner();
    }

    private static final String TAG = "Changsha";
    private static final int CONN_MOST_DEVICES = 17;
    /**
     * mHandler message codes whose only effect is a toast.
     */
    private static final int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 0x08;
    /**
     * Assigned in onResume on each resume and used by mHandler afterwards.
     */
    private UsbManager usbManager;
    private String usbName;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private PendingIntent mPermissionIntent;
    /**
     * 连接状态断开
     */
    private static final int CONN_STATE_DISCONN = 0x007;

    /**
     * Undoes what onResume set up, so the pair runs on every foreground cycle.
     */
    @Override
    protected void onPause() {
        // Drops a delayed connect request still queued from onResume, so a quick pause does not
        // open a port after the ports are closed.
        mHandler.removeMessages(1);
        try{
            // Failures are only logged, so the rest of onPause still runs.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e){
            Log.e("closeAllPort","closeAllPort 出错");
        }
        // onResume returns before registerReceiver when no MAC is stored, and unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered, hence the catch.
        try{
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception ex){
            Log.e("unregisterReceiver","unregisterReceiver 出错");
        }

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Released here rather than in onPause because initSoundPool runs only once, from
        // onCreate.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds the printer setup each time the activity comes to the foreground: the connection
     * manager for printer_lbl, the state receiver, and a delayed connect request.
     */
    @Override
    public void onResume() {
        super.onResume();

        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("Changsha");
        // The manager array is fetched once here and reused by mHandler, which indexes it by
        // printer_lbl.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = printer_lbl;
        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        // An empty MAC stops setup here, so neither the receiver nor the delayed connect exists
        // until a port is configured.
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        Log.i(TAG, "getDeviceConnFactoryManagers().length" + String.valueOf(DeviceConnFactoryManager.getDeviceConnFactoryManagers().length));

        // Creates the Bluetooth connection manager for this printer index from the stored MAC
        // before any port is opened.
        new DeviceConnFactoryManager.Build()
                .setId(printer_lbl)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();
        // Listens for the printer's state broadcasts and for Bluetooth link loss; onPause
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(action_connect_state);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, filter);
        Message msgPrinterConn = new Message();
        msgPrinterConn.arg1 = printer_lbl;
        msgPrinterConn.what = 1;

        // 延时连接打印机
        msgPrinterConn = new Message();
        msgPrinterConn.what = 1;
        msgPrinterConn.arg1 = printer_lbl;
        // Posted to mHandler as connect request 1 for printer printer_lbl after 1000 ms; onPause
        // removes it if the activity leaves sooner.
        mHandler.sendMessageDelayed(msgPrinterConn, 1000);

    }

    /**
     * Loads every prompt sound once and stores the returned ids in the voiceId fields, which later
     * calls pass to play.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);// 传入音频数量

        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);// 设置音频流的合适的属性

        builder.setAudioAttributes(attrBuilder.build());// 加载一个AudioAttributes
        // With one stream allowed, starting a sound can stop one that is still playing.
        soundPool = builder.build();
        // load is asynchronous, so a play issued before loading finishes may not sound; the empty
        // completion listener below does not wait for it.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong =soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao =soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }


    /**
     * Wires up the controls. The barcode field's Enter key is where loadData is called.
     */
    public void initView() {
        group_type = (RadioGroup) findViewById(R.id.group_type);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the activity; onPause then closes the printer ports.
                finish();
            }
        });
        CheckBox chk_all = (CheckBox) findViewById(R.id.chk_all);
        chk_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sets every current row's selected flag to 1 or 0 to match the box, then
                // refreshes the list; rows loaded later are not affected by the box.
                if (isChecked) {
                    for (int i = 0; i < listOrder.size(); i++) {
                        listOrder.get(i).setSelected(1);
                    }
                } else {
                    for (int i = 0; i < listOrder.size(); i++) {
                        listOrder.get(i).setSelected(0);
                    }
                }
                listAdapter.notifyDataSetChanged();
            }
        });

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            //实现软件盘回车事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acts only on the key-down of Enter, so the key-up of the same press does not
                // start a second lookup. An empty field returns false so the key is handled
                // normally.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    if (!uploading){  //不在上传状态下
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // A trailing newline from the scanner is stripped and written back,
                        // because loadData reads the request barcode from field_barcode, not from
                        // currentBarcode.
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText(currentBarcode);
                        // loadData reads the field synchronously while it builds its request,
                        // which is why the field is cleared only after this call.
                        loadData();
                    }
                    // Cleared even when uploading is true, so a scan during an upload is
                    // discarded; returning true consumes the Enter.
                    field_barcode.setText("");
                    return true;
                }

                return false;

            }
        });
    }


    /**
     * Connects listOrder to the list through CommonLabelAdapter and toggles a row's selection on
     * tap.
     */
    public void initListView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull gestures are off, so pulling does not trigger the refresh callbacks below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintCommon.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityPrintCommon.this,
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        // Registers the inner ListView, not the pull-to-refresh wrapper, for context menus.
        registerForContextMenu(actualListView);
        // The adapter receives listOrder itself, so loadData and the select handlers change what
        // is shown by mutating this list.
        listAdapter = new CommonLabelAdapter(ActivityPrintCommon.this, R.layout.item_common_label, listOrder);
        actualListView.setAdapter(listAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Positions reported by the wrapper count its header row, so position 1 maps to
                // listOrder index 0.
                int chooseNum = position - 1;
                // A flag of 0 becomes 1 and any other value becomes 0, so the flag is binary after
                // one tap.
                switch (listOrder.get(chooseNum).getSelected()) {
                    case 0: {
                        listOrder.get(chooseNum).setSelected(1);
                        break;
                    }
                    default:
                        listOrder.get(chooseNum).setSelected(0);
                        break;
                }
                listAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Fills the template and piece-number spinners. Their listeners do nothing;
     * sendLabelWithResponse reads the current selection at print time.
     */
    private void initViewSpinner() {
        list_template.add(new SpinnerItem(0, "新模板"));
        list_template.add(new SpinnerItem(1, "旧模板"));

        // Piece-number styles: entry 0 prints the count and piece pair, entry 1 prints only the
        // piece number, as chosen in sendLabelWithResponse.
        list_pc.add(new SpinnerItem(0, "N-1"));
        list_pc.add(new SpinnerItem(1, "第N件"));

        spinner_template = (Spinner) findViewById(R.id.spinner_template);
        adapter_template = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, list_template);
        adapter_template.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_template.setAdapter(adapter_template);
        spinner_template.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        spinner_template.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves the touch to the spinner, so it still opens its dropdown.
                return false;
            }
        });
        spinner_template.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_pc = (Spinner) findViewById(R.id.spinner_pc);
        adapter_pc = new ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, list_pc);
        adapter_pc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pc.setAdapter(adapter_pc);
        spinner_pc.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        spinner_pc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_pc.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }

        });


    }

    /**
     * Reset to false at the start of each SaveSumAwbno call and print run, and set true only when
     * a SaveSumAwbno success response arrives. Because the request is asynchronous, code right
     * after the call still sees false.
     */
    boolean SaveSC = false;

    /**
     * Posts the waybill number and a source tag to the base-data endpoint with the user's name,
     * area and token. Success only updates SaveSC and BarcodeType; failures reach myHandler the
     * same way as in loadData.
     */
    public void SaveSumAwbno(String Awbno,String  Source) {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveSumAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPrintCommon.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityPrintCommon.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPrintCommon.this)); // token
        params.addQueryStringParameter("Awbno", Awbno); // 单号
        params.addQueryStringParameter("Source", Source); // 来源
        SaveSC = false;
        params.setMultipart(false);
        // Not multipart, with a 60000 ms connect timeout; the parameters travel in the query
        // string.
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored without any flag change or dialog.
                    if (result != null) {
                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                SaveSC = true;
                                BarcodeType="运单标签";
                            } else {
                                String errCode=jsonUtil.jsonReturnErrCode(result);
                                errMsg=jsonUtil.jsonReturnMsg(result);
                                // Error code -502 posts 995, whose dialog sends the user to the
                                // login screen. Any other error code posts 994 with the server's
                                // message.
                                if ("-502".equals(errCode)){  //登录超时，重新等登录
                                    myHandler.sendEmptyMessage(995);
                                }
                                else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A parsing failure posts 993; a transport error posts 992 and a cancellation
                    // posts 991, each with the exception message in errMsg.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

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

    /**
     * Asks the server for the label rows of the barcode in field_barcode, sending user, area,
     * token, device id, app version and OS. On success it replaces listOrder and sets the
     * waybill-level pass, cost type and CLine used by summary labels.
     */
    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "StandardPrintForBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPrintCommon.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityPrintCommon.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPrintCommon.this)); // token
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityPrintCommon.this)); // 设备编码
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPrintCommon.this))); // APP版本
        params.addQueryStringParameter("client_os", "android"); // 系统类型 / 操作系统

        // Read from the field at call time; initView writes the cleaned code into the field right
        // before calling this.
        params.addQueryStringParameter("ScanBarcode", field_barcode.getText().toString()); // 扫描单号
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                String data = jsonUtil.jsonReturnData(result);
                                Log.d("data", "data=" + data);
                                // These values come from the top level of the response, not from
                                // data, and are kept for the summary label in
                                // sendLabelWithResponse.
                                label_awb_passget = jsonUtil.jsonReturnString(result, "pass");
                                label_awb_costtype = jsonUtil.jsonReturnString(result, "costtype");
                                CLine = jsonUtil.jsonReturnString(result, "cline");
                                List<CommonLabel> list = JSON.parseArray(data, CommonLabel.class);
                                // A null parse result leaves the list empty. A parse exception
                                // jumps to the catch before this clear, so the previous rows stay.
                                listOrder.clear();
                                if (list != null) {
                                    listOrder.addAll(list);
                                }
                                listAdapter.notifyDataSetChanged();
                                //加载数据完成，更新界面
                            } else {
                                // Same error routing as SaveSumAwbno: -502 goes to 995 and any
                                // other code to 994.
                                String errCode=jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("-502".equals(errCode)){  //登录超时，重新等登录
                                    myHandler.sendEmptyMessage(995);
                                }
                                else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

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

    /**
     * Passes when any row has selected == 1, or when rdo_sum_only is checked and the list has
     * rows, which prints only the summary label. Otherwise it shows dialog 999 with errMsg as
     * both title and message.
     */
    public boolean validateData() {
        boolean chkDetail = false;
        for (CommonLabel item : listOrder) {
            if (item.getSelected() == 1) {
                chkDetail = true;
            }
        }
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only && !listOrder.isEmpty()) {
            chkDetail = true;
        }

        if (!chkDetail) {
            errMsg = "请选择要打印的记录";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Shows a short toast on the application context for notices that need no dialog.
     */
    private void messageBox(String infoStr) {
        Toast toast = Toast.makeText(getApplicationContext(), infoStr, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * onResume registers the receiver for this action and for Bluetooth ACL disconnect.
     */
    private static final String action_connect_state = "action_connect_state";
    /**
     * 广播中的打印机连接状态
     */
    private static final int CONN_STATE_DISCONNECT = 144;
    /**
     * These values, with the one above, are matched against the int extra "state" of
     * action_connect_state broadcasts. Each sets the connect button text that onClick later reads.
     */
    private static final int CONN_STATE_CONNECTING = 288;
    private static final int CONN_STATE_FAILED = 576;
    private static final int CONN_STATE_CONNECTED = 1152;


    /**
     * Dispatches on the view id. The connect button's text serves as the connection state, so the
     * strings compared here must match those the receiver sets.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_connect: {

                // Connects the printer_lbl in effect, and stops with a toast when no MAC is stored
                // for it.
                mPrinterId = printer_lbl;
                String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (mac.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }

                // The text 连接 means disconnected, so the tap connects; any other text, including
                // 连接中, sends the disconnect code.
                if ("连接".equals(btn_connect.getText().toString())) {
                    // sendEmptyMessage leaves arg1 at 0, so mHandler's connect case resets
                    // printer_lbl to 0.
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(CONN_STATE_DISCONN);
                }
            }
            break;
            case R.id.btn_print: {  //打印按钮

                String sta = btn_connect.getText().toString();
                // Only a button reading 断开, which the receiver sets on CONNECTED, counts as
                // connected. Otherwise a connect is requested and nothing prints.
                if (sta.startsWith("断开")) {
                    // A passing validateData means listOrder is not empty, which
                    // sendLabelWithResponse relies on when it reads row 0.
                    if (validateData()) {
                        sendLabelWithResponse();
                    }
                } else {
                    mHandler.sendEmptyMessage(1);
                    messageBox("打印机未连接！！！");
                }
            }
            break;

        }
    }

    /**
     * Keeps the connect button text in step with printer state broadcasts, and turns a Bluetooth
     * ACL disconnect into mHandler's disconnect code.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case action_connect_state:
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case CONN_STATE_CONNECTED:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityPrintCommon.this, getString(R.string.str_conn_state_connected));
                            break;
                        case CONN_STATE_CONNECTING:
                            Utils.toast(ActivityPrintCommon.this, getString(R.string.connecting));
                            btn_connect.setText("连接中");
                            break;
                        case CONN_STATE_DISCONNECT:
                            // Takes the disconnected printer's index from the "id" extra, or -1
                            // when the extra is absent, and stores it in printer_lbl.
                            printer_lbl = intent.getIntExtra("id",-1);
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintCommon.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case CONN_STATE_FAILED:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintCommon.this, getString(R.string.str_conn_fail));
                            break;
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // mHandler closes the port only if the manager still reports a connection.
                    mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget();
                    break;
            }
        }
    };

    /**
     * Codes for myHandler. The network callbacks use 991 to 995 and validateData uses 999.
     */
    private static final int TMS_POSTPLACEHOLDER_DIALOG_990 = 990;
    private static final int TMS_POSTPLACEHOLDER_DIALOG_991 = 991;
    private static final int TMS_POSTPLACEHOLDER_DIALOG_992 = 992;
    private static final int TMS_POSTPLACEHOLDER_DIALOG_993 = 993;
    private static final int TMS_POSTPLACEHOLDER_DIALOG_994 = 994;
    private static final int TMS_POSTPLACEHOLDER_DIALOG_995 = 995; //登录超时
    private static final int TMS_POSTPLACEHOLDER_DIALOG_999 = 999;

    int voiceIdChenggong,voiceIdChongfusaomiao,voiceIdmeiyoujilu,voiceIdsaomiaoshibai,voiceIdyisaomiao,voiceIdBeep,voiceIdDing,voiceIdDing2;

    /**
     * Created on the thread that constructs the activity, so its dialogs and toasts run on that
     * thread's looper. Its codes are separate from mHandler's: here 1 means a save-success dialog,
     * not a connect request.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TMS_POSTPLACEHOLDER_DIALOG_995:
                    // Pressing 确定 dismisses the dialog and opens the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintCommon.this);
                                }
                            }).create().show();
                    break;
                case TMS_POSTPLACEHOLDER_DIALOG_994:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case TMS_POSTPLACEHOLDER_DIALOG_993:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case TMS_POSTPLACEHOLDER_DIALOG_992:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case TMS_POSTPLACEHOLDER_DIALOG_991:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Re-enables the print button and, with no break, falls through to show the 990
                // dialog; code 12 below disables the button.
                case 13:
                    btn_print.setEnabled(true);
                    // 继续显示990对话框
                case TMS_POSTPLACEHOLDER_DIALOG_990:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case TMS_POSTPLACEHOLDER_DIALOG_999:
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // 998 and 997 show errMsg as a long and a short toast.
                case 998: // Toast
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_LONG).show();
                    break;
                case 997: // Toast
                    Toast.makeText(getApplicationContext(),errMsg,Toast.LENGTH_SHORT).show();
                    break;
                case 1: // 保存成功
                    // Pressing 确定 dismisses the dialog and finishes the activity.
                    new AlertDialog.Builder(ActivityPrintCommon.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create().show();
                    break;
                case 4: // 成功提示音
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5: // 发送标签数据
                    // Starts printing from a posted message, using the current list and spinner
                    // and radio settings.
                    sendLabelWithResponse();
                    break;
                case 12:
                    btn_print.setEnabled(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Handler.Callback for printer control. Returning false lets Handler.handleMessage run as
     * well, which does nothing for this handler.
     */
    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 连接打印机
                    // arg1 selects the printer; it is 0 for the empty messages the buttons post,
                    // so printer_lbl follows the message.
                    printer_lbl = msg.arg1;
                    // A missing manager is reported with a toast, and the message is consumed by
                    // returning true.
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        //不存在数据，返回错误。
                        Toast.makeText(ActivityPrintCommon.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        // Rebuilt from the MAC stored at this moment before the port is opened.
                        new DeviceConnFactoryManager.Build()
                                .setId(printer_lbl)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(mac)
                                .build();

                        // openPort runs on a pool thread, so this handler returns at once. The
                        // task reads printer_lbl when it runs, not when it is queued.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[printer_lbl].openPort();
                            }
                        }));
                    }
                    break;
                // Creates a manager when it is missing, then sets the button to 断开 only if
                // getConnState reports a connection; this case never sets the text back to 连接.
                case 10: // 检查连接状态
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        if (mac.equals("")) {
                            Toast.makeText(ActivityPrintCommon.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            // Returns false after the toast and leaves the button unchanged.
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(printer_lbl)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(mac)
                                .build();
                    }

                    if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case CONN_STATE_DISCONN:
                    // Closes the port and toasts success only for a manager that exists and
                    // reports a connection.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityPrintCommon.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPrintCommon.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityPrintCommon.this, getString(R.string.str_cann_printer));
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    /**
     * Builds and sends labels from the template spinner (id 1 is the old template, anything else
     * the new one) and the radio group. rdo_sum_only sends one summary label, rdo_sum sends a
     * summary plus the selected rows, and any other choice sends only the selected rows.
     * SaveSumAwbno runs once per call for row 0's waybill, either with the summary or before the
     * detail loop.
     */
    public void sendLabelWithResponse() {
        // Reset here; only a SaveSumAwbno success response, which arrives later, sets it true.
        SaveSC=false;
        if (spinner_template.getSelectedItemId() == 1) {  //旧模板
            if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only || group_type.getCheckedRadioButtonId() == R.id.rdo_sum) {
                LabelCommand cmd = new LabelCommand();
                // The old-template summary takes waybill fields from row 0, and pass and cost type
                // from the loadData response. Its piece field is row 0's pc alone.
                label_pc = listOrder.get(0).getPc();
                label_vpc = listOrder.get(0).getVpc();

                label_pass = label_awb_passget;
                label_seq = label_pc ;
                label_barcode = listOrder.get(0).getAwbno().trim();
                label_costtype = label_awb_costtype;
                label_zfdest = listOrder.get(0).getZfdest().trim();
                label_fdest = listOrder.get(0).getFdest().trim();
                label_awbno = listOrder.get(0).getAwbno().trim();
                label_toname = listOrder.get(0).getToname().trim();

                SaveSumAwbno(label_awbno,"APP_通用标签");
                genMainLabel(cmd);
                Vector<Byte> datas = cmd.getCommand();
                // genMainLabel has just read the label_* fields assigned above. The bytes go to
                // the printer at printer_lbl at once, before any detail label.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
            }

            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum) {
                    SaveSumAwbno(listOrder.get(0).getAwbno().trim(),"APP_通用标签");
                }
                for (int i = 0; i < listOrder.size(); i++) {
                    CommonLabel label = listOrder.get(i);
                    if (label.getSelected() == 1) {
                        LabelCommand cmd = new LabelCommand();
                        label_pc = label.getPc();
                        label_vpc = label.getVpc();

                        label_pass = label.getPass().trim();
                        // Detail pieces print as pc-vpc; for example, pc 3 and vpc 2 give 3-2.
                        label_seq = label_pc +  "-" + label_vpc;
                        label_barcode = label.getBarcode().trim();
                        label_costtype = label.getCosttype().trim();
                        label_zfdest = label.getZfdest();
                        label_fdest = label.getFdest().trim();
                        label_awbno = label.getAwbno().trim();
                        label_toname = label.getToname().trim();

                        genMainLabel(cmd);
                        Vector<Byte> datas = cmd.getCommand();
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);

                    }
                }
            }

        }
        else{ // 新模板

            if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only || group_type.getCheckedRadioButtonId() == R.id.rdo_sum) {
                LabelCommand cmd = new LabelCommand();
                label_pc = listOrder.get(0).getPc();
                label_vpc = listOrder.get(0).getVpc();

                label_pass = label_awb_passget;
                // The new-template summary sets label_seq to the row count and puts row 0's pc in
                // the piece line. For three rows with pc 5 the fields hold 3 and 件数：5.
                label_seq =  String.valueOf(listOrder.size());

                label_barcode = listOrder.get(0).getAwbno().trim();
                label_costtype = label_awb_costtype;
                label_zfdest = listOrder.get(0).getZfdest().trim();
                label_fdest = listOrder.get(0).getFdest().trim();
                label_awbno = listOrder.get(0).getAwbno().trim();
                label_toname = listOrder.get(0).getToname().trim();

                label_scanbarcode = listOrder.get(0).getScanbarcode();
                label_guestid = listOrder.get(0).getGuestid();
                // CR LF pairs are removed before the value goes into a single text line.
                label_dang = listOrder.get(0).getDang().replaceAll("\r\n","");

                label_serialnumberAndCojc ="件数："+ label_pc;
                label_Spc = listOrder.get(0).getSpc().trim();

                label_tel = listOrder.get(0).getTotel();
                label_address = listOrder.get(0).getToaddress();

                SaveSumAwbno(label_awbno,"APP_通用标签");
                genMainLabel1(cmd);

                Vector<Byte> datas = cmd.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
            }

            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum) {
                    SaveSumAwbno(listOrder.get(0).getAwbno().trim(),"APP_通用标签"); // 存入合一标签
                }
                for (int i = 0; i < listOrder.size(); i++) {
                    CommonLabel label = listOrder.get(i);
                    if (label.getSelected() == 1) {
                        LabelCommand cmd = new LabelCommand();
                        // Rows whose merge flag is 是 print the merged-box layout; all other rows
                        // print the new main layout.
                        if ("是".equalsIgnoreCase(label.getMerge())) {
                            label_barcode = label.getBarcode().trim();
                            label_guestid = label.getGuestid();
                            label_pass = label.getPass().trim();
                            label_costtype = label.getCosttype().trim();
                            label_zfdest = label.getZfdest().trim();
                            label_fdest = label.getFdest().trim();
                            label_other = label.getOther().trim();
                            label_awbno = label.getAwbno().trim();
                            label_ctype = label.getCtype().trim();
                            // label_dang always comes from row 0, whichever row is printing.
                            label_dang = listOrder.get(0).getDang().replaceAll("\r\n","");
                            label_toname = label.getToname().trim();
                            label_tel = label.getTotel();
                            label_address = label.getToaddress();

                            genMergeLabel(cmd);
                        } else {
                            label_pass = label.getPass().trim();
                            // label_seq is also the row count here, but genMainLabel1 does not
                            // print it, so the piece text comes from label_serialnumberAndCojc.
                            label_seq = String.valueOf(listOrder.size()) ;
                            label_barcode = label.getBarcode().trim();
                            label_costtype = label.getCosttype().trim();
                            label_zfdest = label.getZfdest().trim();
                            label_fdest = label.getFdest().trim();
                            label_awbno = label.getAwbno().trim();
                            label_toname = label.getToname().trim();
                            label_Spc = label.getSpc().trim();

                            label_scanbarcode = label.getScanbarcode();
                            label_guestid = label.getGuestid();
                            label_pc = label.getPc();
                            label_vpc = label.getVpc();
                            label_dang = listOrder.get(0).getDang().replaceAll("\r\n","");
                            // For pc 3, vpc 2 and dang X, spinner entry 0 gives 件数: 3-2 (X) and
                            // entry 1 gives 第 2 件 (X).
                            if (spinner_pc.getSelectedItemId() == 0) {
                                label_serialnumberAndCojc = "件数: " + label_pc + "-" + label_vpc + " ("+label_dang+")";
                            } else {
                                label_serialnumberAndCojc = "第 " + label_vpc + " 件 ("+label_dang+")";
                            }
                            label_tel = label.getTotel();
                            label_address = label.getToaddress();

                            genMainLabel1(cmd);
                        }
                        // Each selected row gets its own command, sent immediately, so five
                        // selected rows mean five separate sends in list order.
                        Vector<Byte> datas = cmd.getCommand();
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                    }
                }
            }
        }
    }

    /**
     * Lays out a merged-box label from the label_* fields. It prints the barcode without digits
     * and a 合箱号 line under it, guest id and pass/cost type on the right, then the destination, the
     * other info, and the waybill, receiver and address lines.
     */
    public void  genMergeLabel(LabelCommand cmd){
        // Every layout starts with size 75 by 50, gap 2, backward direction, origin 0,0 and a
        // buffer clear, so nothing from an earlier command carries over.
        cmd.addSize(75, 50);
        cmd.addGap(2);
        cmd.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        cmd.addReference(0, 0);
        cmd.addCls();

        //条码（CODE 128）
        cmd.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        cmd.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合箱号："+label_barcode);

        cmd.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_guestid);

        cmd.addBar(360, 90, 200, 3);//横线
        cmd.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);

        cmd.addBar(20, 155, 540, 3);//横线
        // With no transfer point, or one equal to fdest ignoring case, fdest plus CLine prints at
        // triple size. Otherwise fdest(zfdest) plus CLine prints at double size from x 150; for
        // example, fdest A, zfdest B and an empty CLine print A(B).
        if (label_zfdest.equals("")) { //没有中转
            cmd.addText(200, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+CLine);

        } else  if (label_zfdest.equalsIgnoreCase(label_fdest.trim())) { //没有中转
            cmd.addText(200, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim()+CLine);
        } else {  //有中转
            cmd.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim() + "(" + label_zfdest.trim() + ")"+CLine);
        }

        cmd.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_other);

        cmd.addBar(20, 270, 540, 3);//横线
        // Joins awbno, ctype and dang; awbno 123, ctype T and dang X print as 单号：123   T  (X).
        cmd.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + label_awbno+"   "+label_ctype+"  ("+label_dang+")");

        cmd.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname+"("+label_tel+")");

        cmd.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+label_address);

        // Print, beep and cash-drawer commands follow the layout in that order, as in the other
        // two layouts.
        cmd.addPrint(1, 1);
        //蜂鸣指令
        cmd.addSound(2, 100);
        cmd.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Old-template layout: a barcode with its digits, pass and cost type as separate double-width
     * texts, the destination, and number, piece (label_seq) and receiver rows with each caption
     * and value at fixed x positions.
     */
    public void genMainLabel(LabelCommand cmd){

        cmd.addSize(75, 50);
        cmd.addGap(2);
        cmd.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        cmd.addReference(0,0);
        cmd.addCls();

        //条码（CODE 128）
        cmd.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        cmd.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);
        cmd.addBar(360, 90, 240, 3);//横线
        cmd.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);
        cmd.addBar(20, 160, 540, 3);//横线
        // Same transfer rule as genMergeLabel, but compared without trimming; the transfer text
        // sits at y 190 and the direct text at y 180.
        if (label_zfdest.equals("")||label_zfdest.equalsIgnoreCase(label_fdest)) { //没有中转
            cmd.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest+CLine);

        } else {  //有中转
            cmd.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest+"("+label_zfdest+")"+CLine);
        }

        cmd.addBar(20, 270, 540, 3);//横线
        cmd.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：");
        // Values use FONT_2 while captions use SIMPLIFIED_CHINESE.
        cmd.addText(150, 290, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_awbno);
        cmd.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件数：");
        cmd.addText(450, 290, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        cmd.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：");
        cmd.addText(150, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_toname);

        cmd.addPrint(1, 1);
        //蜂鸣指令
        cmd.addSound(2, 100);
        cmd.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * New-template layout used for both the summary and the non-merged detail labels. It prints
     * the barcode with a type line below, guest id, label_Spc, pass/cost type and label_Bu on the
     * right, the destination, then the waybill with label_serialnumberAndCojc, the receiver with
     * phone, and the address.
     */
    public void genMainLabel1(LabelCommand cmd){

        cmd.addSize(75, 50);
        cmd.addGap(2);
        cmd.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        cmd.addReference(0,0);
        cmd.addCls();

        // The caption becomes 运单标签 when the barcode equals the waybill number, as on the summary
        // label where both come from awbno; detail rows with their own barcode keep 条码号.
        String Type="条码号";
        if(label_awbno.equals(label_barcode)) {
            Type = "运单标签";
        }

        //条码（CODE 128）
        cmd.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);

        // The bracketed part is StringUtils.rightString applied to label_scanbarcode with 5.
        cmd.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, Type+":"+label_barcode+ " (" + StringUtils.rightString(label_scanbarcode, 5) + ")");

        cmd.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid);
        cmd.addText(480, 30, LabelCommand.FONTTYPE.FONT_10, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_Spc);

        cmd.addBar(340, 90, 240, 3);//横线
        cmd.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass+"/"+label_costtype);
        cmd.addText(480, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_Bu);

        cmd.addBar(20, 155, 540, 3);//横线
        // Same transfer rule as the other layouts, with both texts at y 175.
        if (label_zfdest.equals("")||label_zfdest.equalsIgnoreCase(label_fdest)) { //没有中转
            cmd.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest+CLine);
        } else {  //有中转
            cmd.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest+"("+label_zfdest+")"+CLine);
        }

        cmd.addBar(20, 260, 540, 3);//横线
        cmd.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号："+label_awbno+"   "+label_serialnumberAndCojc);

        cmd.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+label_toname+"(" + label_tel+ ")");

        cmd.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+label_address);
        cmd.addPrint(1, 1);
        //蜂鸣指令
        cmd.addSound(2, 100);
        cmd.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

}
