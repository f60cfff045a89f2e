/*
 * Loads a depot's areas, suppliers, order numbers and order lines from a server into cascading
 * spinners and a list, then prints a label for the tapped line on a Bluetooth label printer as
 * many times as the quantity field says. Data moves in a chain: loadArea runs at startup, and
 * picking a real entry in each spinner starts the next request, ending in loadOrderDetail, which
 * refills listOrder. Tapping a row sets stock, and the print button queues message 6, which calls
 * printLabel once per copy. Network callbacks write errMsg and then post a code to myHandler,
 * which shows it. The printer lives in slot 0 of DeviceConnFactoryManager's array: onResume builds
 * it and schedules a connect, onPause closes all ports, and the receiver keeps btn_connect's text
 * in step with the connection, which the print button reads.
 */
package com.evlevia.hlystaff;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.TaishiPrintLabelAdapter;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.printer.command.EscCommand;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//太石打印功能
public class ActivityTaishiPrintLabel extends AppCompatActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, TextToSpeech.OnInitListener {

    /**
     * Listens for changes, but onCheckedChanged compares the group's own id and has an empty body,
     * so a change does nothing.
     */
    RadioGroup group_type;

    /**
     * Copy count for printing; parseQty reads it, and text that is not an integer counts as 0.
     */
    EditText field_qty;
    /**
     * Shows "goodscode/specs" of the row last tapped, written by myHandler case 10.
     */
    private TextView field_specs;

    /**
     * Its text doubles as the connection flag: the print button treats text starting with "断开" as
     * connected.
     */
    Button btn_print;
    Button btn_connect;

    /**
     * Used by every load method to test the server's success flag and to pull out the data, error
     * code and message.
     */
    JsonUtil jsonUtil;

    /**
     * Shared between network callbacks and myHandler: each failure path writes it before posting
     * 991–999, and the dialog shows it. If several requests fail, the last write is the one shown.
     */
    public String errMsg;

    private static final String TAG = "TaishiPrintLabel";

    /**
     * Allowed one stream at a time; initSoundPool loads the clips below and keeps the ids that
     * load returns.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;	//声音id
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    // 下拉框
    private Spinner spinner_area,spinner_supplier,spinner_orderno;
    /**
     * Each adapter wraps the matching list below, so code edits the list and then calls
     * notifyDataSetChanged.
     */
    private ArrayAdapter<String> adapter_area,adapter_supplier,adapter_orderno;
    /**
     * All three lists keep "请选择" at index 0 as a "nothing chosen" entry; the spinner listeners
     * skip it, and every reload puts it back first.
     */
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_supplier = new ArrayList<String>();
    private List<String> list_orderno = new ArrayList<String>();

    /**
     * The same list object is handed to orderAdapter, so clearing and refilling it in
     * loadOrderDetail and then posting message 9 redraws the rows.
     */
    private List<Stock> listOrder = new ArrayList<>();
    /**
     * Array index that printLabel sends to; it is 0, the same slot the connect code builds and
     * toggles.
     */
    public final static int printer_lbl = 0;

    //listview begin
    private PullToRefreshListView mPullRefreshListView;
    private TaishiPrintLabelAdapter orderAdapter;


    /**
     * Line printed by printLabel; an empty Stock until a row is tapped, then replaced by that
     * row's object.
     */
    Stock stock = new Stock();

    /**
     * Slot used by mHandler case 1; onResume resets it to 0.
     */
    private int mPrinterId = 0;

    /**
     * Fetched in onResume; the connect code reads slot 0 of it right after calling the builder
     * when the slot was null.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadPool threadPool;
    /**
     * Created in onResume with the name "TaishiPrintLabel"; mHandler case 1 wraps the port-opening
     * task in a thread from it.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;

    private final static int CONN_MOST_DEVICES = 17;
    /**
     * Values of msg.what for mHandler, each showing a toast.
     */
    private final static int CONN_PRINTER = 18;
    private static final int PRINTER_COMMAND_ERROR = 0x008;//打印机打印命令错误，请更换打印机模式为TSC

    //USB权限
    private UsbManager usbManager;
    private String usbName;
    private PendingIntent mPermissionIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_printlabel);

        // Must exist before initView, since initView starts loadArea and that request's callback
        // parses with jsonUtil.
        jsonUtil = new JsonUtil();
        initSoundPool();
        // Builds the spinners and the list, then fires the first network request.
        initView();
        //初始化权限
        initPermission();
    }
    /**
     * Asks for CAMERA at runtime only on API 23 and later, with request code 0; on older systems
     * the manifest grant is enough.
     */
    public void initPermission() {
        if (Build.VERSION.SDK_INT >= 23){
            //判断是否有权限
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                requestPermissions(new String[]{ Manifest.permission.CAMERA},
                        0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }
    /**
     * Uses SoundPool.Builder, which needs API 21, with the music stream type; each clip loads with
     * priority 1.
     */
    public void initSoundPool() {
        //5.0以后新api建立soundPool
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入音频数量
        builder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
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
        // Load-complete events are received but nothing is done with them.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }
    /**
     * Undoes what onResume set up. It drops the delayed message 1 so a connect attempt cannot fire
     * after the screen leaves, closes every printer port and unregisters the receiver.
     */
    @Override
    protected void onPause() {
        mHandler.removeMessages(1);
        // 应用程序不在前台执行
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception ex) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        // If onResume returned early because no MAC was set, the receiver was never registered;
        // unregisterReceiver then throws IllegalArgumentException, and this catch logs it.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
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

    @Override
    protected void onDestroy() {
        // Nulled after release so the pool is not released a second time.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }
    /**
     * Runs each time the screen comes back. It rebuilds the thread factory, refetches the manager
     * array and reads the saved MAC for slot 0. An empty MAC shows a toast and returns before the
     * receiver is registered and before any connect is scheduled.
     */
    @Override
    public void onResume() {
        super.onResume();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("TaishiPrintLabel");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        mPrinterId = 0;

        String macAddress0 = SPUtil.readMacFromDB(this.getApplicationContext(), 0);

        if (macAddress0.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        } else {

            // Creates a Bluetooth manager for id 0 from the saved MAC; the connect work itself
            // comes later through message 1.
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress0)
                    .build();
        }
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        // Custom action whose "state" int extra the receiver maps to button text and toasts.
        intentFilter.addAction("action_connect_state");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        // Paired with the unregisterReceiver call in onPause.
        registerReceiver(receiver, intentFilter);


        // Delivered to mHandler case 1 after 1000 ms, which opens slot 0's port if it is not
        // already connected.
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        mHandler.sendMessageDelayed(message,1000);

    }
    /**
     * initViewSpinner runs before loadArea because the area response calls notifyDataSetChanged on
     * adapter_area, which initViewSpinner creates.
     */
    public void initView() {
        field_specs = (TextView) findViewById(R.id.field_specs);

        field_qty = findViewById(R.id.field_qty);

        btn_print = findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);


        btn_connect = findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        group_type = (RadioGroup)findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(this);

        // 增加数量
        ((Button) findViewById(R.id.btn_num_add)).setOnClickListener(this);
        // 减少数量
        ((Button) findViewById(R.id.btn_num_sub)).setOnClickListener(this);

        //部门
        initViewSpinner();
        loadArea();

        //listView
        initListview();
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        int radioButtonId = radioGroup.getId();
        if (radioButtonId==R.id.group_type) {
        }
    }
    /**
     * Sets up three spinners, each on its placeholder list. A real selection loads the next level:
     * area leads to loadSupplier, supplier to loadOrderno, order number to loadOrderDetail. The
     * touch listeners return false, so touches still reach the spinner's default handling.
     */
    private void initViewSpinner(){
        list_area.add("请选择");
        list_supplier.add("请选择");
        list_orderno.add("请选择");
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        // 下拉框的处理
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Skips a null selection (empty adapter) and the placeholder, which the spinner
                // reports as selected when it is first laid out.
                if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {
                    //更新送货商
                    loadSupplier();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //Touch 和 FocusChange 的区别是：前者是手机屏幕被触摸的时候触发，后者是下拉列表被点开或取消点开的时候触发。
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        // 下拉框的处理
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Same guard as the area spinner, so the first automatic selection of "请选择" sends
                // no request.
                if (spinner_supplier.getSelectedItem() != null && !spinner_supplier.getSelectedItem().toString().equals("") && !spinner_supplier.getSelectedItem().toString().equals("请选择")) {
                    //更新单号
                    loadOrderno();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //Touch 和 FocusChange 的区别是：前者是手机屏幕被触摸的时候触发，后者是下拉列表被点开或取消点开的时候触发。
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_orderno = (Spinner) findViewById(R.id.spinner_orderno);
        adapter_orderno = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_orderno);
        adapter_orderno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_orderno.setAdapter(adapter_orderno);
        // 下拉框的处理
        spinner_orderno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Unlike the other two spinners there is no null check here; the placeholder and
                // the empty string are skipped.
                if (!spinner_orderno.getSelectedItem().toString().equals("请选择") && !spinner_orderno.getSelectedItem().toString().equals("")) {
                    //更新明细

                    loadOrderDetail();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //Touch 和 FocusChange 的区别是：前者是手机屏幕被触摸的时候触发，后者是下拉列表被点开或取消点开的时候触发。
        spinner_orderno.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_orderno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
    }

    //region listView
    public void initListview() {
        // Mode DISABLED switches off pull gestures. The refresh callbacks below build a time label
        // and then drop it.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 首先不允许加载更多
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityTaishiPrintLabel.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                    }
                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityTaishiPrintLabel.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        // The inner ListView gets the adapter; the PullToRefreshListView wrapper gets the click
        // listener.
        ListView mListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(mListView);
        // Shares listOrder by reference, so the adapter always sees the current order lines.
        orderAdapter = new TaishiPrintLabelAdapter(ActivityTaishiPrintLabel.this,R.layout.item_taishi_printlabel,listOrder);
        mListView.setAdapter(orderAdapter);
        // Positions here count the pull-to-refresh header row, so the first data row arrives as 1
        // and is read as listOrder.get(0).
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int selectPostion, long l) {
                orderAdapter.selectPostion = selectPostion;
                stock = listOrder.get(selectPostion-1);
                // Sent through myHandler so the label and list redraw happen as a separate handler
                // step after the click.
                myHandler.sendEmptyMessage(10);
            }
        });
    }
    //endregion listview

    public void loadArea() {

        // Posts to the depot URL with action GetAreaForMerge, plus user, department area, token,
        // device id, app version and OS as query parameters.
        final RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        // Connect timeout of 60 s; a timeout lands in onError and shows dialog 992.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: no list change and no message.
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //执行更新
                            JSONObject job = JSON.parseObject(result);

                            // The list is rebuilt from scratch with the placeholder first, so
                            // areas loaded earlier do not pile up.
                            list_area.clear();
                            list_area.add("请选择");
                            JSONArray data = job.getJSONArray("data");//取数组
                            // If the response has no "data" key, getJSONArray returns null and
                            // size() throws; the catch below turns that into message 993.
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {//循环
                                    JSONObject item = data.getJSONObject(i);//json 转换成jsonobject
                                    list_area.add(item.getString("area"));
                                }
                            }
                            adapter_area.notifyDataSetChanged();
                        } else {
                            // Server code "-502" opens the login-timeout dialog (995), which sends
                            // the user to login; any other failure shows the server message under
                            // 994.
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or runtime error in handling the reply ends up in dialog 993 with
                    // the exception text.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures map to 992 and cancellations to 991, each showing the
                // exception message.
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
    public void loadSupplier() {

        // Same request shape as loadArea, with action GetSourceForMergeArea and the chosen area as
        // mergearea.
        final RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetSourceForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //执行更新
                            String jsonData = jsonUtil.jsonReturnData(result);
                            list_supplier.clear();
                            list_supplier.add("请选择");
                            JSONArray job = JSON.parseArray(jsonData);

                            // A null or empty array leaves only the placeholder, so the supplier
                            // spinner offers nothing to pick.
                            if (job != null && job.size() > 0) {
                                for (int i = 0; i < job.size(); i++) {//循环
                                    JSONObject item = job.getJSONObject(i);//json 转换成jsonobject
                                    list_supplier.add(item.getString("SourceName"));
                                }
                            }
                            adapter_supplier.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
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
            }
        });
    }
    public void loadOrderno() {

        // Action GetUidForMergeArea. Only the selected area goes out as mergearea; the supplier
        // spinner's choice is not part of this request.
        final RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetUidForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //执行更新
                            JSONObject job = JSON.parseObject(result);

                            list_orderno.clear();
                            list_orderno.add("请选择");
                            JSONArray data = job.getJSONArray("data");//取数组
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {//循环
                                    JSONObject item = data.getJSONObject(i);//json 转换成jsonobject
                                    // Each entry's "uid" becomes a spinner item, and
                                    // loadOrderDetail later sends the selected one back as uid.
                                    list_orderno.add(item.getString("uid"));
                                }
                            }
                            adapter_orderno.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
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
            }
        });
    }
    public void loadOrderDetail() {

        // Asks for the lines of one order (action GetDataForBill) by area and the selected order
        // number.
        final RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetDataForBill");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("uid", spinner_orderno.getSelectedItem().toString());
        params.setMultipart(false);//有上传文件时使用multipart表单,否则上传原始文件流.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //执行更新
                            String jsonData = jsonUtil.jsonReturnData(result);
                            // The list is cleared before parsing. If parseArray returns null (no
                            // data), addAll throws, the list stays empty and dialog 993 is shown.
                            listOrder.clear();
                            List<Stock> list = JSON.parseArray(jsonData, Stock.class);
                            listOrder.addAll(list);
                            // Message 9 redraws the list from the refilled listOrder.
                            myHandler.sendEmptyMessage(9);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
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
            }
        });
    }
    public void loadData() {
        myHandler.sendEmptyMessage(3);
    }
    /**
     * Built without an explicit Looper during activity construction, so it runs on the main
     * thread. It owns every UI reaction to network results, list updates and print requests. Codes
     * 991–999 show errMsg; 995 leads to login.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityTaishiPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 6:
                    //打印n次
                    int qty = parseQty();
                    for(int i=0;i<qty;i++){
                        printLabel();
                    }

                    break;
                case 9:
                    //当有新数据在再通知Android系统数据发生了改变，并要求重绘界面
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 10:
                    // With goods code "A12" and specs "3x4" the label reads "A12/3x4".
                    field_specs.setText(stock.getGoodscode()+"/"+stock.getSpecs());
                    // 通知Android系统数据发生了改变，并要求重绘界面
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 991:
                    AlertDialog dialog3 = new AlertDialog.Builder(ActivityTaishiPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog3.show();
                    break;
                case 992:
                    AlertDialog dialog2 = new AlertDialog.Builder(ActivityTaishiPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog2.show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityTaishiPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityTaishiPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // The dismiss listener sends the user to the login screen after a session
                    // timeout (server code -502).
                    AlertDialog dialog995 = new AlertDialog.Builder(ActivityTaishiPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").
                            setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTaishiPrintLabel.this);
                                }
                            }).create();
                    dialog995.show();
                    break;
                case 997:
                    // Same text as 998 but shown for a shorter time.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg is both the title and the body; validate uses this code for its
                    // warning.
                    AlertDialog q2 = new AlertDialog.Builder(ActivityTaishiPrintLabel.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();

                    q2.show();
                    break;
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    private void messageBox(String str) {
        Toast.makeText(this.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Examples: "5" gives 5, "-2" gives -2 (a sign is accepted), and "", "abc" or a value past int
     * range such as "99999999999" give 0.
     */
    private int parseQty() {
        try {
            return Integer.parseInt(field_qty.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btn_connect: {
                // Toggles the connection: it closes when connected and opens otherwise.
                connectOrDisConnectToDevice(true);
                break;
            }
            case R.id.btn_num_add: {
                // Text that is not an integer counts as 0. Plus and minus change it by
                // exactly 1.
                field_qty.setText(String.valueOf(parseQty()+1));
                break;
            }
            case R.id.btn_num_sub: {
                // There is no lower bound, so 0 becomes -1; a negative count later prints nothing.
                field_qty.setText(String.valueOf(parseQty()-1));
                break;
            }
            case R.id.btn_print: {
                //检查打印机连接状态
                if(!btn_connect.getText().toString().startsWith("断开")){
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                    return;
                }else{
                    // Printing runs later on myHandler's case 6, not inside this click.
                    myHandler.sendEmptyMessage(6);
                }
                break;
            }
        }

    }

    /**
     * Counts the placeholder or a missing selection as no area chosen, and reports it through
     * dialog 999.
     */
    public boolean validate() {

        if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }
    /**
     * Opens or closes slot 0's printer depending on its current state, doing the port work on the
     * thread pool, not the UI thread. Button text is not changed here; the receiver and mHandler
     * case 10 do that.
     */
    void connectOrDisConnectToDevice(boolean isprint) {
        String macAddress0 = SPUtil.readMacFromDB(this.getApplicationContext(), 0);
        if(macAddress0.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // The array was fetched in onResume. The builder runs only when slot 0 is empty, so an
        // existing manager keeps its earlier MAC even if the saved one has changed.
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(macAddress0)
                    .build();
        }
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    // The task reads the array from DeviceConnFactoryManager again at run time
                    // instead of using the field.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                }
            });
        } else {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].openPort();
                }
            });
        }
    }

    /**
     * Handles connection work. Case 1 toggles slot mPrinterId, case 10 makes sure slot 0 exists
     * and marks the button, and case 7 reacts to device loss. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //连接打印机
                    if (deviceConnFactoryManagers[mPrinterId] == null) {
                        // Returns true only here, which marks the message as fully handled.
                        Toast.makeText(ActivityTaishiPrintLabel.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
                        // Closing runs on the UI thread directly, while opening below goes through
                        // the thread pool.
                        deviceConnFactoryManagers[mPrinterId].closePort(mPrinterId);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[mPrinterId].openPort();
                            }
                        }));
                    }
                    break;
                case 10:
                    // 打印机未创建时按配置的蓝牙地址创建，已连接则更新按钮
                    if (deviceConnFactoryManagers[0] == null) {
                        String macAddress0 = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (macAddress0.equals("")) {
                            Toast.makeText(ActivityTaishiPrintLabel.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(macAddress0)
                                .build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityTaishiPrintLabel.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityTaishiPrintLabel.this, getString(R.string.str_choice_printer_command));
                    break;
                case 7:
                    // Reached when the receiver sees a USB detach or Bluetooth ACL disconnect. It
                    // closes the port only if slot 0 exists and still reports connected, then
                    // confirms with a toast.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityTaishiPrintLabel.this, getString(R.string.str_disconnect_success));
                    }

                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Callback required by TextToSpeech.OnInitListener; it has no body.
     */
    public void onInit(int status) {
    }
    /**
     * Keeps btn_connect's text in step with printer state, and the print button reads that text.
     * For action_connect_state, a missing "state" extra reads as -1 and falls to default, so
     * nothing changes.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "action_connect_state":
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 0x90:
                            // Disconnected and failed both reset the button to "连接", so a later
                            // print press starts a new connect attempt.
                            btn_connect.setText("连接");
                            Utils.toast(ActivityTaishiPrintLabel.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 0x120:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityTaishiPrintLabel.this, getString(R.string.connecting));
                            break;
                        case 0x240:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityTaishiPrintLabel.this, getString(R.string.str_conn_fail));
                            break;

                        case 0x480:
                            // The only place the connected text "断开" is set from a broadcast; the
                            // print button depends on it.
                            btn_connect.setText("断开");
                            Utils.toast(ActivityTaishiPrintLabel.this, getString(R.string.str_conn_state_connected));
                            break;
                        default:
                            break;

                    }
                    break;
                // Matches UsbManager.ACTION_USB_DEVICE_DETACHED, registered in onResume, and
                // shares handling with Bluetooth disconnect by posting message 7.
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "com.android.example.USB_PERMISSION":
                    // Only logs whether permission was granted; the device extra may be null, and
                    // the denial message prints even then.
                    synchronized (this) {
                        UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (device != null){
                                System.out.println("permission ok for device " + device);
                             }
                        }
                        else {
                            System.out.println( "permission denied for device " + device);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    //region lbl
    void printLabel()
    {

        // Builds one TSC label job for the current stock. It sets up the page, clears the buffer,
        // then draws a QR code and text lines and ends with print, sound and drawer commands. The
        // whole byte vector goes to slot printer_lbl in one send.
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Label 75 × 50 with a gap of 2, in the units LabelCommand uses for the TSC SIZE and GAP
        // commands.
        tsc.addSize(75,50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);

        tsc.addReference(0,0);
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        //清除打印缓冲区
        tsc.addCls();

        //绘制一个QR码，二维码
        String qcodetxt = DateUtil.format(DateUtil.formatDate(stock.getIndate()), "yyyy-MM-dd HH:mm")+";"+ stock.getSource()+";"+stock.getGoodscode()+";"+stock.getSpecs();
        // Raw TSC QRCODE at x 30, y 40, error level L, cell width 8, auto mode A, no rotation. The
        // data is formatted time;source;goodscode;specs, so source "S1", code "A12", specs "3x4"
        // give "<time>;S1;A12;3x4", sent as UTF-8.
        tsc.addStrToCommand("QRCODE 30,40,"+LabelCommand.EEC.LEVEL_L+",8,A,"+LabelCommand.ROTATION.ROTATION_0.getValue()+",\""+qcodetxt+"\"\r\n","utf-8");

        // 绘制简体中文
        tsc.addText(290, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, "厂商:"+stock.getSource());
        tsc.addText(290, 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, "品番:"+stock.getGoodscode());
        tsc.addText(290, 160, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, "日期:"+DateUtil.format(DateUtil.formatDate(stock.getIndate()), "yyyy-MM-dd HH:mm"));
        // Specs are drawn at triple width and height so they stand out on the label.
        tsc.addText(350, 215, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,LabelCommand.FONTMUL.MUL_3, ""+stock.getSpecs());
        tsc.addText(100, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2, "(托)");
        tsc.addText(290, 325, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1, "示例物流仓1号标签");

        //打印标签内容
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        // Adds a TSC CASHDRAWER pulse on pin F5 with both timing values at 255.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> cmdLbl = tsc.getCommand();
        // Sends to printer_lbl (slot 0), the same slot the connect code opens.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(cmdLbl);
    }
    //endregion
}
