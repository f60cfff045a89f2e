/*
 * Drives a warehouse screen that turns rows of a chosen bill into stock labels printed on a
 * Bluetooth label printer. Picking an area runs loadUid, and picking a uid runs loadBill. Each
 * loadBill reply reaches reFillSpinner through myHandler message 9, which rebuilds the brand,
 * specs and model filter lists from listStock. The print button acts on the radio mode: save
 * followed by message 6 for new labels, message 7 to reprint, or delete. The field
 * Stock_maintainbarcode holds the row that printLabel and delete read. myHandler shows results and
 * errors, while mHandler and receiver track the printer connection.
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
import android.view.KeyEvent;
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
import com.evlevia.hlystaff.adapter.WarehouseMaintainBarcodeStockAdapter;
import com.evlevia.hlystaff.adapter.WarehouseMaintainBarcodeStockPrintedAdapter;
import com.evlevia.hlystaff.model.Stock_maintainbarcode;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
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

/**
 * The radio group and both buttons report to this activity through the listener interfaces. onInit
 * is the TextToSpeech hook and has an empty body here.
 */
public class ActivityWarehouseMaintainBarcode extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextToSpeech.OnInitListener {
    RadioGroup group_type;
    /**
     * Shows the source, belong month, source order number and order type of the pending row last
     * clicked, joined with slashes.
     */
    TextView lbl_sc;
    JsonUtil jsonUtil;

    /**
     * The text of btn_connect doubles as the connection flag. onClick treats any text that starts
     * with "断开" as connected, and only receiver and mHandler case 10 set that text.
     */
    Button btn_print, btn_connect;
    SoundPool soundPool;

    private Spinner spinner_area;
    /**
     * Index 0 is always the "请选择" placeholder, both at start and after each loadArea rebuild. The
     * area listener skips it, so loadUid runs only for a real area.
     */
    private List<String> list_area = new ArrayList<>();
    private ArrayAdapter<String> adapter_area;

    private Spinner spinner_type;
    private List<String> list_type = new ArrayList<>();
    private ArrayAdapter<String> adapter_type;

    private Spinner spinner_uid;
    /**
     * Holds the placeholder first, followed by the uids from loadUid. The uid listener ignores
     * both the placeholder and the empty string.
     */
    private List<String> list_uid = new ArrayList<>();
    private ArrayAdapter<String> adapter_uid;

    /**
     * Source, SourceOrderNo, BelongMonth and OrderType stay empty until a pending row is clicked.
     * They are then copied from that row and sent unchanged by every later save.
     */
    String Source = "";
    /**
     * The search_ values are the filters that loadBill sends. Choosing a uid clears brand, specs
     * and model, and each filter spinner sets only its own value.
     */
    String search_brand = "";
    String search_specs = "";
    String search_model = "";
    String search_figure = "";
    String search_goodscode = "";


    private Spinner spinner_brand;

    private ArrayAdapter<String> adapter_brand;

    private Spinner spinner_specs;

    private ArrayAdapter<String> adapter_specs;

    private Spinner spinner_model;

    private ArrayAdapter<String> adapter_model;

    private Spinner spinner_figure;
    private ArrayAdapter<String> adapter_figure;
    /**
     * list_figure and list_goodscode get one empty entry in initViewSpinner and nothing in this
     * class adds more. save therefore reads an empty figure and goodscode from their spinners.
     */
    private List<String> list_figure = new ArrayList<>();

    private Spinner spinner_goodscode;
    private ArrayAdapter<String> adapter_goodscode;
    private List<String> list_goodscode = new ArrayList<>();


    /**
     * Each of these lists starts with an empty entry, which reFillSpinner keeps at index 0.
     * validate rejects an empty selection, so the user must choose a real value before saving.
     */
    private List<String> list_specs = new ArrayList<>();
    private List<String> list_brand = new ArrayList<>();
    private List<String> list_model = new ArrayList<>();

    private static final String TAG = "W_MaintainBarcode";

    public static final int printer_lbl = 0;

    private PullToRefreshListView mPullRefreshListView;

    private WarehouseMaintainBarcodeStockAdapter orderAdapter;

    private PullToRefreshListView mPullRefreshListViewPrinted;

    private WarehouseMaintainBarcodeStockPrintedAdapter orderAdapterPrinted;

    /**
     * Holds the pending rows of the current bill and backs orderAdapter. loadBill replaces the
     * whole content on every successful reply.
     */
    private List<Stock_maintainbarcode> listStock = new ArrayList<>();

    /**
     * Holds labels created by save in this session, newest first, and backs orderAdapterPrinted. A
     * successful delete removes the matching barcode.
     */
    private List<Stock_maintainbarcode> listStockPrinted = new ArrayList<Stock_maintainbarcode>();

    /**
     * This field has the same name as its type. In an expression such as
     * Stock_maintainbarcode.getBarcode(), Java picks the variable over the type, so every such
     * call reads this object. Item clicks copy values into it, and printLabel and delete read from
     * it.
     */
    Stock_maintainbarcode Stock_maintainbarcode = new Stock_maintainbarcode();

    /**
     * save's reply sets indate, and each label it creates gets that value. delete's reply
     * overwrites xbarcode and indate.
     */
    String xbarcode = "";
    String indate = "";

    EditText field_pcs, field_tyrecode, field_batch, field_speedlevel, field_loadindex;

    /**
     * While raised, the brand, specs and model listeners do not call loadBill, so code that sets
     * selections does not trigger reloads. It is raised in initView and on a pending-row click.
     * myHandler message 10 lowers it three seconds later, and messages 6 and 7 also lower it.
     */
    boolean isSelectFromList = false;

    /**
     * These are sample ids from SoundPool.load. play needs them to pick a sound, and 0 means no
     * sample is loaded yet.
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
     * Of these codes, mHandler reacts only to CONN_PRINTER and PRINTER_COMMAND_ERROR, each by
     * showing a toast.
     */
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;

    private static final int PRINTER_COMMAND_ERROR = 0x08;

    /**
     * onResume fetches the shared array. Slot 0 is the only printer this screen opens, closes or
     * prints to.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private PendingIntent mPermissionIntent;
    private ThreadPool threadPool;
    private UsbManager usbManager;
    private String usbName;
    private int mPrinterId = 0;
    private ThreadFactoryBuilder threadFactoryBuilder;

    /**
     * Callbacks write this shared message before posting a 99x code, and the matching dialog or
     * toast in myHandler shows it. A later failure overwrites it.
     */
    public String errMsg;

    /**
     * These are copied from the clicked pending row with Source and sent as query parameters by
     * save.
     */
    String BelongMonth = "";
    String SourceOrderNo = "";
    String OrderType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls must run in this order. initView builds adapter_area before loadArea's reply
        // notifies it, and the sound ids exist before the batch key listener plays the beep.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_warehouse_maintain_barcode);

        jsonUtil = new JsonUtil();

        // 语音提示
        initSoundPool();

        //初始化控件
        initView();
        // Starts the chain area → uid → bill. The reply only fills the area spinner, and nothing
        // else loads until the user picks an area.
        loadArea();

        //动态申请相机权限
        initPermission();
    }

    /**
     * The runtime check applies only from API 23 (M) onward. Older versions grant the manifest
     * permission at install.
     */
    public void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int write_permission = checkSelfPermission("android.permission.CAMERA");
            if (write_permission != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                // Uses request code 0. The outcome arrives through onRequestPermissionsResult,
                // which this class does not override.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }

    /**
     * Builds a single-stream SoundPool and loads the eight prompt sounds once, at priority 1.
     */
    public void initSoundPool() {
        // 语音提示
        SoundPool.Builder builder = new SoundPool.Builder();
        // With a single stream, a new play call stops any sound that is still playing instead of
        // mixing with it.
        builder.setMaxStreams(1);    //设置音频流的最大数量
        AudioAttributes.Builder mbuilder = new AudioAttributes.Builder();
        // The legacy music stream type makes the prompts follow the media volume.
        mbuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(mbuilder.build());  //设置音频流属性
        soundPool = builder.build();

        // SoundPool.load returns at once and decodes in the background. A play call made before
        // loading finishes may stay silent.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1); //提示：成功
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1); //提示：重复扫描
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1); //提示：没有记录
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1); //提示：扫描失败
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1); //提示：已扫描
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1); //提示：Beep
        voiceIdDing = soundPool.load(this, R.raw.ding, 1); //提示：ding
        voiceIdDing2 =  soundPool.load(this, R.raw.ding2, 1); //提示：ding2

        // This listener does nothing, so no code waits for loading to finish.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    @Override
    protected void onPause() {
        // Removes the delayed toggle posted by onResume. Otherwise it could fire after pause and
        // reopen the port that the next lines close.
        mHandler.removeMessages(1);
        //页面关闭 关闭所有端口
        try {
            // Each pause closes every printer port, and onResume reconnects.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }

        //解除注册打印机状态广播
        try {
            // The catch also covers the case where onResume returned before registerReceiver
            // because no port was stored. Unregistering a receiver that was never registered
            // throws IllegalArgumentException.
            if (receiver != null)
                this.unregisterReceiver(receiver);
        } catch (Exception e) {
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
        if (soundPool != null) {
            // Frees the loaded samples. onDestroy is the last point where this object is used.
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume rebuilds the printer objects because onPause closed all ports.
        usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("W_MaintainBarcode");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = 0;

        //连接打印机
        String mStrPort = SPUtil.readMacFromDB(getApplicationContext(), 0);

        // When no port is stored, the method shows a toast and returns before registering the
        // receiver or scheduling a reconnect. The print button then also fails its connection
        // check.
        if (mStrPort.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Builds the connection for id 0, the same slot that deviceConnFactoryManagers[0] reads,
        // using Bluetooth and the stored address.
        new DeviceConnFactoryManager.Build()
                .setId(0)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH) //设置连接方式
                .setMacAddress(mStrPort) //设置打印机连接参数
                .build();

        // Listens for printer state changes and for USB detach or Bluetooth link loss. Both of the
        // latter lead to mHandler case 7.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, filter);

        // 延时切换打印机连接状态
        Message msg = new Message();
        msg = new Message();
        // One second later, mHandler case 1 toggles the connection. Because onPause closed the
        // port, this normally opens it on a pool thread.
        msg.what = 1;
        msg.arg1 = 0;
        mHandler.sendMessageDelayed(msg, 1000);


    }

    /**
     * Finds the form views and wires them to this activity. It then builds the spinners and both
     * label lists, which onCheckedChanged and the click handlers use.
     */
    public void initView() {

        field_batch = (EditText) findViewById(R.id.field_batch);
        lbl_sc = (TextView) findViewById(R.id.lbl_sc);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        field_loadindex = (EditText) findViewById(R.id.field_loadindex);
        field_speedlevel = (EditText) findViewById(R.id.field_speedlevel);
        field_pcs = (EditText) findViewById(R.id.field_pcs);
        field_tyrecode = (EditText) findViewById(R.id.field_tyrecode);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(this);


        // Handles the Enter key of a scanner or keyboard in the batch field, which is the value
        // printed as 周期 on the label.
        field_batch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Returning false for an empty field lets Enter continue to the default
                    // handling.
                    if ("".equals(field_batch.getText().toString())) {
                        return false;
                    }

                    // Scanners often send a trailing newline. Removing it keeps the batch value a
                    // single line.
                    field_batch.setText(field_batch.getText().toString().replaceAll("\n", ""));

                    // Any value longer than four characters is discarded. For example, "2319"
                    // stays and "23190" leaves the field empty.
                    if (field_batch.getText().toString().length() > 4) {
                        field_batch.setText("");
                    }

                    // The beep plays whether or not the value was kept. Returning true consumes
                    // Enter so it does not move focus.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    return true;
                }
                return false;
            }
        });

        // Raised before the spinners get adapters, so their first selection callbacks do not call
        // loadBill. Message 10 lowers it after three seconds.
        isSelectFromList = true;
        initViewSpinner();
        myHandler.sendEmptyMessageDelayed(10, 3000);
        //初始化列表
        initListview();
        initListviewPrinted();
    }


    /**
     * Switches between three modes. Print shows the pending list, while reprint and delete show
     * the printed list. The button text changes to match, and onClick dispatches on the checked
     * id.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.group_type) {
            // In print mode, clicking a pending row fills the form, and save creates new labels.
            if (checkedId == R.id.rdo_type_print) {
                mPullRefreshListViewPrinted.setVisibility(View.GONE);
                mPullRefreshListView.setVisibility(View.VISIBLE);
                btn_print.setText("打印");
                orderAdapter.notifyDataSetChanged();
            } else if (checkedId == R.id.rdo_type_reprint) {
                mPullRefreshListView.setVisibility(View.GONE);
                mPullRefreshListViewPrinted.setVisibility(View.VISIBLE);
                btn_print.setText("重打");
                orderAdapterPrinted.notifyDataSetChanged();
            } else {
                mPullRefreshListView.setVisibility(View.GONE);
                mPullRefreshListViewPrinted.setVisibility(View.VISIBLE);
                btn_print.setText("删除");
                orderAdapterPrinted.notifyDataSetChanged();
            }
        }
    }

    /**
     * Seeds every list with a first entry, then binds the adapters and listeners. loadArea and
     * reFillSpinner later refill these same list objects in place.
     */
    private void initViewSpinner() {

        /** 区域下拉菜单 **/
        list_area.add("请选择");
        // Area and uid start with "请选择", while the filter lists start with "". The listeners and
        // validate test for these exact strings.
        list_uid.add("请选择");
        list_brand.add("");
        list_specs.add("");
        list_model.add("");

        list_type.add("");
        list_figure.add("");
        list_goodscode.add("");
        // The figure and goodscode spinners get no listener and keep the default item layout for
        // their dropdown.
        spinner_figure = (Spinner) findViewById(R.id.spinner_figure);
        spinner_figure.setAdapter(adapter_figure = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_figure));
        spinner_goodscode = (Spinner) findViewById(R.id.spinner_goodscode);
        spinner_goodscode.setAdapter(adapter_goodscode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_goodscode));

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        //将可选内容与ArrayAdapter连接起来
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        //设置下拉列表的风格
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_area.setAdapter(adapter_area);
        //添加事件Spinner事件监听
        spinner_area.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Ignoring the placeholder prevents a uid request without a real mergearea.
                if (!spinner_area.getSelectedItem().toString().equals("请选择")) {
                    loadUid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //添加Spinner触屏事件
        spinner_area.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //Spinner失去焦点事件
        spinner_area.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        /** 入库类型下拉菜单 **/

        spinner_type = (Spinner) findViewById(R.id.spinner_type);
        //将可选内容与ArrayAdapter连接起来
        adapter_type = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_type);
        //设置下拉列表的风格
        adapter_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_type.setAdapter(adapter_type);
        //添加事件Spinner事件监听
        spinner_type.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // This test has an empty body, so choosing a type starts no request. The type
                // spinner only reflects the figure of the clicked row.
                if (!spinner_type.getSelectedItem().toString().equals("请选择")) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //添加Spinner触屏事件
        spinner_type.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //Spinner失去焦点事件
        spinner_type.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        /** UID下拉菜单 **/
        spinner_uid = (Spinner) findViewById(R.id.spinner_uid);
        //将可选内容与ArrayAdapter连接起来
        adapter_uid = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_uid);
        //设置下拉列表的风格
        adapter_uid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_uid.setAdapter(adapter_uid);
        //添加事件Spinner事件监听
        spinner_uid.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // A new uid starts at refill level 0 with all filters cleared. The reply therefore
                // rebuilds the brand, specs and model lists from the whole bill.
                if (!spinner_uid.getSelectedItem().toString().equals("请选择") && !spinner_uid.getSelectedItem().toString().equals("")) {
                    refillSpinnerType = 0;
                    search_brand = "";
                    search_specs = "";
                    search_model = "";
                    loadBill();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //添加Spinner触屏事件
        spinner_uid.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //Spinner失去焦点事件
        spinner_uid.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        /** 品牌下拉菜单 **/
        spinner_brand = (Spinner) findViewById(R.id.spinner_brand);
        //将可选内容与ArrayAdapter连接起来
        adapter_brand = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_brand);
        //设置下拉列表的风格
        adapter_brand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_brand.setAdapter(adapter_brand);
        //添加事件Spinner事件监听
        spinner_brand.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // When the user picks a brand, level 1 keeps the brand list as it is. The filtered
                // reply then rebuilds only specs and model.
                if (!isSelectFromList) {
                    search_brand = spinner_brand.getSelectedItem().toString();
                    refillSpinnerType = 1;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //添加Spinner触屏事件
        spinner_brand.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //Spinner失去焦点事件
        spinner_brand.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        /** 规格下拉菜单 **/
        spinner_specs = (Spinner) findViewById(R.id.spinner_specs);
        //将可选内容与ArrayAdapter连接起来
        adapter_specs = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_specs);
        //设置下拉列表的风格
        adapter_specs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_specs.setAdapter(adapter_specs);
        //添加事件Spinner事件监听
        spinner_specs.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Level 2 keeps both the brand and specs lists. Only model is rebuilt from the
                // filtered rows.
                if (!isSelectFromList) {
                    search_specs = spinner_specs.getSelectedItem().toString();
                    refillSpinnerType = 2;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //添加Spinner触屏事件
        spinner_specs.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //Spinner失去焦点事件
        spinner_specs.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        /** 型号下拉菜单 **/
        spinner_model = (Spinner) findViewById(R.id.spinner_model);
        //将可选内容与ArrayAdapter连接起来
        adapter_model = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_model);
        //设置下拉列表的风格
        adapter_model.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_model.setAdapter(adapter_model);
        //添加事件Spinner事件监听
        spinner_model.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Level 3 keeps all three filter lists. The reply only refreshes the pending list
                // through reFillSpinner.
                if (!isSelectFromList) {
                    search_model = spinner_model.getSelectedItem().toString();
                    refillSpinnerType = 3;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //添加Spinner触屏事件
        spinner_model.setOnTouchListener(new Spinner.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //Spinner失去焦点事件
        spinner_model.setOnFocusChangeListener(new Spinner.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


    }

    /* list setup */
    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        //设置拉动刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        //设置拉动时的提示
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                String label = DateUtils.formatDateTime(ActivityWarehouseMaintainBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                //上拉刷新
                String label = DateUtils.formatDateTime(ActivityWarehouseMaintainBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listStock directly, so notifyDataSetChanged after loadBill is enough
        // to show new rows.
        orderAdapter = new WarehouseMaintainBarcodeStockAdapter(this, R.layout.item_warehouse_maintain_barcode, listStock);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带下拉头部，数据下标为 position - 1
                orderAdapter.selectPostion = position;

                // Values are copied into the shared field instead of assigning the row itself.
                // Later changes to the field then never change an entry of listStock.
                Stock_maintainbarcode s = listStock.get(position - 1);
                Stock_maintainbarcode.setBrand(s.getBrand());
                Stock_maintainbarcode.setSpecs(s.getSpecs());
                Stock_maintainbarcode.setModel(s.getModel());
                Stock_maintainbarcode.setFigure(s.getFigure());
                Stock_maintainbarcode.setGoodscode(s.getGoodscode());
                Stock_maintainbarcode.setBatch(s.getBatch());
                Stock_maintainbarcode.setLoadindex(s.getLoadindex());
                Stock_maintainbarcode.setSpeedlevel(s.getSpeedlevel());
                Stock_maintainbarcode.setsource(s.getsource());
                Stock_maintainbarcode.setsourceOrderNo(s.getsourceOrderNo());
                Stock_maintainbarcode.setbelongMonth(s.getbelongMonth());
                Stock_maintainbarcode.setorderType(s.getorderType());
                Stock_maintainbarcode.setType(s.getType());

                //组合条件
                isSelectFromList = true;
                // Sets the filter spinners to the row's values. With isSelectFromList raised, the
                // listeners do not reload. A value missing from a list gives position -1 from
                // getArrayPostion.
                spinner_brand.setSelection(getArrayPostion(list_brand, Stock_maintainbarcode.getBrand()));
                spinner_specs.setSelection(getArrayPostion(list_specs, Stock_maintainbarcode.getSpecs()));
                spinner_model.setSelection(getArrayPostion(list_model, Stock_maintainbarcode.getModel()));
                // The type spinner is matched against the row's figure, not its type.
                spinner_type.setSelection(getArrayPostion(list_type, Stock_maintainbarcode.getFigure()));

                // Overwrites whatever was typed or scanned into the batch field with the row's
                // batch.
                field_batch.setText(Stock_maintainbarcode.getBatch());
                Source = Stock_maintainbarcode.getsource();

                SourceOrderNo = Stock_maintainbarcode.getsourceOrderNo();
                BelongMonth = Stock_maintainbarcode.getbelongMonth();
                OrderType = Stock_maintainbarcode.getorderType();
                // For example, source S, month M, order O and type T produce " S/M/O/T".
                lbl_sc.setText(" " + Source.toString() +"/" + BelongMonth.toString() +"/"+SourceOrderNo.toString()+"/"+OrderType.toString());

                orderAdapter.notifyDataSetChanged();

                // Keeps the listeners quiet for three seconds after the programmatic selections
                // above, then lets user picks reload again.
                myHandler.sendEmptyMessageDelayed(10, 3000);
            }
        });


    }

    /**
     * Linear search that returns the first index whose entry equals value, or -1 when there is
     * none. For example, ["", "A", "B"] with "B" returns 2.
     */
    public int getArrayPostion(List<String> array, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).equals(value))
                return i;
        }
        return -1;
    }

    //已打印队列
    public void initListviewPrinted() {
        // The printed-label list shares the refresh setup of the pending list, but its clicks feed
        // reprint and delete.
        mPullRefreshListViewPrinted = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_printed);

        //设置拉动刷新模式
        mPullRefreshListViewPrinted.setMode(PullToRefreshBase.Mode.DISABLED);

        //设置拉动时的提示
        mPullRefreshListViewPrinted.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                String label = DateUtils.formatDateTime(ActivityWarehouseMaintainBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                //上拉刷新
                String label = DateUtils.formatDateTime(ActivityWarehouseMaintainBarcode.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListViewPrinted.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapterPrinted = new WarehouseMaintainBarcodeStockPrintedAdapter(this, R.layout.item_warehouse_stock_printed, listStockPrinted);
        actualListView.setAdapter(orderAdapterPrinted);

        // Copies area, barcode, indate and tyrecode as well. delete sends area and barcode, and
        // printLabel prints indate and chooses its layout by tyrecode.
        mPullRefreshListViewPrinted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带下拉头部，数据下标为 position - 1
                orderAdapterPrinted.selectPostion = position;

                Stock_maintainbarcode s = listStockPrinted.get(position - 1);
                Stock_maintainbarcode.setBrand(s.getBrand());
                Stock_maintainbarcode.setSpecs(s.getSpecs());
                Stock_maintainbarcode.setModel(s.getModel());
                Stock_maintainbarcode.setFigure(s.getFigure());
                Stock_maintainbarcode.setGoodscode(s.getGoodscode());
                Stock_maintainbarcode.setBatch(s.getBatch());
                Stock_maintainbarcode.setTyrecode(s.getTyrecode());

                Stock_maintainbarcode.setArea(s.getArea());
                Stock_maintainbarcode.setBarcode(s.getBarcode());
                Stock_maintainbarcode.setIndate(s.getIndate());
                Stock_maintainbarcode.setLoadindex(s.getLoadindex());
                Stock_maintainbarcode.setSpeedlevel(s.getSpeedlevel());
                Stock_maintainbarcode.setsource(s.getsource());
                Stock_maintainbarcode.setbelongMonth(s.getbelongMonth());
                Stock_maintainbarcode.setorderType(s.getorderType());
                Stock_maintainbarcode.setType(s.getType());

                orderAdapterPrinted.notifyDataSetChanged();

            }
        });
        // Hidden until onCheckedChanged picks reprint or delete mode.
        mPullRefreshListViewPrinted.setVisibility(View.GONE);

    }

    /**
     * Requests the areas available for merging and rebuilds list_area with the placeholder first.
     * An empty data array leaves only the placeholder.
     */
    public void loadArea() {

        // Every request in this class sends the same six identity parameters read from SPUtil,
        // plus the client OS.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);

        // Sets a 60-second connect timeout. On timeout the request reaches onError, which shows
        // dialog 992.
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply returns quietly, without a dialog and without changing
                    // the list.
                    if (result == null)
                        return;
                    if (result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //解析区域信息

                        JSONObject job = JSON.parseObject(result);
                        // Clears the list and adds the placeholder back before adding areas, so
                        // index 0 stays "请选择".
                        list_area.clear();
                        list_area.add("请选择");

                        JSONArray dataJsonArray = job.getJSONArray("data");
                        if (dataJsonArray.size() > 0) {
                            for (int i = 0; i < dataJsonArray.size(); i++) {
                                JSONObject dataJson = dataJsonArray.getJSONObject(i);
                                list_area.add(dataJson.getString("area"));
                            }
                        }
                        adapter_area.notifyDataSetChanged();

                    } else {
                        //后台判断用户是否登陆
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code -502 opens the login-timeout dialog (995), which leads to the
                        // login screen. Any other failure shows the server message as dialog 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }


                    }
                } catch (Exception e) {
                    // A JSON parse failure or a missing data array lands here and shows dialog
                    // 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport failure shows dialog 992. A cancelled request shows dialog 991.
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
     * Requests the uids for the selected area and rebuilds list_uid with the placeholder first.
     * The uid spinner listener then drives loadBill.
     */
    public void loadUid() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetUidForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The area sent is the spinner's current text, which the caller has checked is not the
        // placeholder.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.setMultipart(false);

        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null)
                        return;
                    if (result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //解析单据号列表

                        JSONObject job = JSON.parseObject(result);
                        // Clearing keeps the same list object that adapter_uid wraps, so
                        // notifyDataSetChanged shows the new content.
                        list_uid.clear();
                        list_uid.add("请选择");

                        JSONArray dataJsonArray = job.getJSONArray("data");
                        if (dataJsonArray.size() > 0) {
                            for (int i = 0; i < dataJsonArray.size(); i++) {
                                JSONObject dataJson = dataJsonArray.getJSONObject(i);

                                list_uid.add(dataJson.getString("uid"));

                            }
                        }
                        adapter_uid.notifyDataSetChanged();

                    } else {
                        //后台判断用户是否登陆
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
     * Fetches the rows of the selected bill, filtered by the search_ values, and hands them to
     * reFillSpinner through message 9. refillSpinnerType, set by the calling listener, decides
     * which filter lists survive.
     */
    public void loadBill() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetDataForBill");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        // Sends the spinner's current uid. The callers reach this point only after a real uid is
        // selected.
        params.addQueryStringParameter("uid", spinner_uid.getSelectedItem().toString());
        params.addQueryStringParameter("brand", search_brand);
        params.addQueryStringParameter("specs", search_specs);
        params.addQueryStringParameter("model", search_model);
        params.addQueryStringParameter("figure", search_figure);
        params.addQueryStringParameter("goodscode", search_goodscode);

        params.setMultipart(false);

        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null)
                        return;
                    if (result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //解析单据明细

                        String data = jsonUtil.jsonReturnData(result);
                        // The list is cleared before parsing. If parseArray throws, listStock
                        // stays empty and dialog 993 appears.
                        listStock.clear();

                        List<Stock_maintainbarcode> listBill_temp = JSON.parseArray(data, Stock_maintainbarcode.class);

                        // After the rows are added, message 9 rebuilds the filter lists and
                        // refreshes both adapters.
                        listStock.addAll(listBill_temp);

                        //重新填充下拉菜单
                        myHandler.sendEmptyMessage(9);

                    } else {
                        //后台判断用户是否登陆
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
     * Rebuilds only the filter lists below the level the user kept. Each surviving list gets "" at
     * index 0 and then the distinct values from listStock in first-seen order.
     */
    public void reFillSpinner() {

        // Level 0 rebuilds brand, specs and model. Levels 1 and 2 keep the first one or two lists,
        // and level 3 rebuilds none.
        if (refillSpinnerType < 1) {
            list_brand.clear();
            list_brand.add("");
        }

        if (refillSpinnerType < 2) {
            list_specs.clear();
            list_specs.add("");
        }

        if (refillSpinnerType < 3) {
            list_model.clear();
            list_model.add("");
        }


        // For example, rows with specs X, Y and X give a specs list of "", X, Y. The contains test
        // drops the repeated X.
        for (Stock_maintainbarcode p : listStock) {

            if (refillSpinnerType < 1 && !list_brand.contains(p.getBrand()))
                list_brand.add(p.getBrand());
            if (refillSpinnerType < 2 && !list_specs.contains(p.getSpecs()))
                list_specs.add(p.getSpecs());
            if (refillSpinnerType < 3 && !list_model.contains(p.getModel()))
                list_model.add(p.getModel());
        }
        // Only the adapters whose lists changed are notified. A kept list also keeps its current
        // selection.
        if (refillSpinnerType < 1)
            adapter_brand.notifyDataSetChanged();
        if (refillSpinnerType < 2)
            adapter_specs.notifyDataSetChanged();
        if (refillSpinnerType < 3)
            adapter_model.notifyDataSetChanged();

        // Both list views refresh here, so message 6 and message 7 also refresh the pending list
        // through loadBill.
        orderAdapter.notifyDataSetChanged();
        orderAdapterPrinted.notifyDataSetChanged();

    }


    // 0:全部重填 1:保留品牌 2:保留品牌和规格 3:保留品牌、规格和型号
    int refillSpinnerType = 0;

    /**
     * Posts message 3 to myHandler. The refresh listeners of both lists call this.
     */
    public void loadData() {
        myHandler.sendEmptyMessage(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * save and delete raise this flag, and every callback path of their requests lowers it.
     */
    boolean uploading = false;

    /**
     * Posts the selected bill, filters and form fields. On success the returned barcodes are added
     * to the printed list, and message 6 prints one label per returned barcode and reloads the bill. uploading is
     * raised here and lowered on every callback path, including onFinished.
     */
    public void save() {

        //上传处理状态
        uploading = true;


        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "NewSaveStorageBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("uid", spinner_uid.getSelectedItem().toString());

        params.addQueryStringParameter("brand", spinner_brand.getSelectedItem().toString());
        params.addQueryStringParameter("specs", spinner_specs.getSelectedItem().toString());
        params.addQueryStringParameter("model", spinner_model.getSelectedItem().toString());
        params.addQueryStringParameter("figure", spinner_figure.getSelectedItem().toString());
        params.addQueryStringParameter("goodscode", spinner_goodscode.getSelectedItem().toString());

        params.addQueryStringParameter("batch", field_batch.getText().toString());
        // The product type is always sent as "轮胎", and the same value becomes the type of each new
        // label.
        params.addQueryStringParameter("producttype", "轮胎");

        params.addQueryStringParameter("loadindex", field_loadindex.getText().toString());
        params.addQueryStringParameter("speedlevel", field_speedlevel.getText().toString());

        params.addQueryStringParameter("pcs", field_pcs.getText().toString());
        params.addQueryStringParameter("tyrecode", field_tyrecode.getText().toString());

        params.addQueryStringParameter("Source", Source.toString());
        params.addQueryStringParameter("SourceOrderNo", SourceOrderNo.toString());
        params.addQueryStringParameter("BelongMonth", BelongMonth.toString());
        params.addQueryStringParameter("OrderType", OrderType.toString());

        // These values are read when the request is sent. Spinner or field changes during the
        // request do not affect the labels built from the reply.
        final String sArea = spinner_area.getSelectedItem().toString();
        final String sUid = spinner_uid.getSelectedItem().toString();
        final String sSpecs = spinner_specs.getSelectedItem().toString();
        final String sModel = spinner_model.getSelectedItem().toString();
        final String sFigure = spinner_figure.getSelectedItem().toString();
        final String sGoodscode = spinner_goodscode.getSelectedItem().toString();
        final String sBatch = field_batch.getText().toString();
        final String sTyrecode = field_tyrecode.getText().toString();
        final String sLoadindex = field_loadindex.getText().toString();
        final String sSpeedlevel = field_speedlevel.getText().toString();
        final String sBrand = spinner_brand.getSelectedItem().toString();

        params.setMultipart(false);

        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //处理完成
                uploading = false;

                try {
                    if (result == null)
                        return;
                    if (result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //解析数据

                        indate = jsonUtil.jsonReturnString(result,"incdate");

                        // The printer value from the reply is stored on every label created from
                        // this reply.
                        String printer = jsonUtil.jsonReturnString(result,"printer");

                        JSONObject job = JSON.parseObject(result);
                        // The data key is read as a string and parsed again as an array. An array
                        // with no entries skips the loop, and message 6 then receives a count of 0
                        // and prints nothing.
                        JSONArray dataJsonArray = JSON.parseArray(job.getString("data"));

                        // Inserting each label at index 0 reverses the server order. For example,
                        // barcodes A, B and C end up as C, B, A at the top of listStockPrinted.
                        if (dataJsonArray.size() > 0) {
                            for (int i = 0; i < dataJsonArray.size(); i++) {
                                JSONObject dataJson = dataJsonArray.getJSONObject(i);

                                Stock_maintainbarcode h = new Stock_maintainbarcode();


                                // Each returned barcode is paired with the form values read when
                                // the request was sent. The server row only supplies Barcode.
                                h.setArea(sArea);
                                h.setUid(sUid);

                                h.setSpecs(sSpecs);
                                h.setModel(sModel);
                                h.setFigure(sFigure);
                                h.setGoodscode(sGoodscode);
                                h.setBatch(sBatch);
                                h.setTyrecode(sTyrecode);
                                h.setLoadindex(sLoadindex);
                                h.setSpeedlevel(sSpeedlevel);
                                h.setBrand(sBrand);


                                // The barcode comes from the reply's "Barcode" key. Every other
                                // value comes from the form snapshot above.
                                h.setBarcode(dataJson.getString("Barcode"));
                                h.setIndate(indate);
                                h.setType("轮胎");
                                h.setPrinter(printer);
                                listStockPrinted.add(0, h);

                            }
                        }

                        //保存完成，打印标签
                        myHandler.obtainMessage(6, dataJsonArray.size(), 0).sendToTarget();

                    } else {
                        //后台判断用户是否登陆
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
                // The flag is also lowered here because the caller cannot know which callback ends
                // the request.
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Removes one printed label on the server, then drops it from listStockPrinted. onClick calls
     * this only after a printed row has been selected.
     */
    public void delete() {

        //上传处理状态
        uploading = true;


        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "DelProductBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Sends the area and barcode of the shared field, which the printed-list click fills.
        params.addQueryStringParameter("mergearea", Stock_maintainbarcode.getArea());
        params.addQueryStringParameter("barcode", Stock_maintainbarcode.getBarcode());

        params.setMultipart(false);

        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //处理完成
                uploading = false;

                try {
                    if (result == null)
                        return;
                    if (result.equals(""))
                        return;

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        //解析数据

                        xbarcode = jsonUtil.jsonReturnString(result,"xbarcode");
                        indate = jsonUtil.jsonReturnString(result,"incdate");


                        // Removes only the first entry with a matching barcode. If none matches,
                        // the list stays the same and the adapter still refreshes.
                        for (int i=0;i<listStockPrinted.size();i++)
                        {
                            if (listStockPrinted.get(i).getBarcode().equals(Stock_maintainbarcode.getBarcode()))
                            {
                                listStockPrinted.remove(i);
                                break;
                            }
                        }
                        //删除成功后刷新已打印列表
                        orderAdapterPrinted.notifyDataSetChanged();

                    } else {
                        //后台判断用户是否登陆
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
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
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
            }
        });
    }

    /**
     * Shows a short toast with the application context, so it does not depend on this activity's
     * window.
     */
    private void messageBox(String strMsg) {
        Toast.makeText(getApplicationContext(), strMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The print button acts only when btn_connect shows the connected text. The checked radio id
     * then decides between delete, save and reprint.
     */
    @Override
    public void onClick(View v) {
        new Intent();
        int id = v.getId();
        if (id == R.id.btn_connect) {
            // Toggles the connection. It closes the port when slot 0 reports connected and opens
            // it otherwise.
            connectOrDisConnectToDevice(true);
        } else if (id == R.id.btn_print) {
            //打印机未连接时先尝试连接
            if (!btn_connect.getText().toString().startsWith("断开")) {
                // Starts a connection attempt and stops. The user presses print again once the
                // receiver shows the connected text.
                connectOrDisConnectToDevice(true);
                messageBox("打印机未连接！！！");
                return;
            }
            switch (group_type.getCheckedRadioButtonId()) {
                case R.id.rdo_type_delete:
                    // selectPostion is the list position, which counts the header row, so 0 means
                    // no printed row is selected yet.
                    if (orderAdapterPrinted.selectPostion < 1) {
                        errMsg = "请先选择要删除的标签";
                        myHandler.sendEmptyMessage(999);
                        break;
                    }
                    delete();
                    break;
                case R.id.rdo_type_print:
                    // validate shows its own dialog on failure, so save runs only with a complete
                    // form.
                    if (validate()) {
                        save();
                    }
                    break;
                case R.id.rdo_type_reprint:
                    // Reprint sends the shared field to the printer through message 7 without any
                    // server request.
                    myHandler.sendEmptyMessage(7);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks area, uid, brand, specs, model and batch in that order. It stops at the first gap,
     * stores its message in errMsg and shows dialog 999. Figure, goodscode and the other text
     * fields are not checked.
     */
    public boolean validate() {
        if (spinner_area.getSelectedItem() == null || spinner_area.getSelectedItem().toString().equals("")
                || spinner_area.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_uid.getSelectedItem() == null || spinner_uid.getSelectedItem().toString().equals("")
                || spinner_uid.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择进货单！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_brand.getSelectedItem() == null || spinner_brand.getSelectedItem().toString().equals("")
                || spinner_brand.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择品牌！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_specs.getSelectedItem() == null || spinner_specs.getSelectedItem().toString().equals("")
                || spinner_specs.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择规格！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_model.getSelectedItem() == null || spinner_model.getSelectedItem().toString().equals("")
                || spinner_model.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择型号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        // The batch must be non-empty. Its length limit is applied by the Enter handler in
        // initView, not here.
        if (field_batch.getText().toString().equals("")) {
            errMsg = "周期不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    //主界面UI消息交互
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 is a success dialog that closes the screen, 2 loads data, 4 is a
            // save toast, 5 saves, 6 prints new labels, 7 reprints, 9 refills the spinners, 10
            // lowers isSelectFromList, and 990 to 999 show errMsg or a login prompt.
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Pressing the confirm button of the success dialog also closes this
                            // activity.
                            finish();
                        }
                    }).create().show();
                    break;
                case 2:
                    // Handling message 2 only calls loadData.
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    // Handling message 5 runs save again with the current form values.
                    save();
                    break;
                case 6:
                    //保存完成后按张数打印新标签
                    orderAdapterPrinted.notifyDataSetChanged();

                    // arg1 holds the number of barcodes the save returned. For example, 3 prints
                    // three labels from indexes 0, 1 and 2.
                    int pcs = msg.arg1;

                    Stock_maintainbarcode held = Stock_maintainbarcode;
                    // pcs comes from the reply size, so the loop never reads past the entries that
                    // save just added.
                    for (int i = 0; i < pcs; i++) {
                        // save() inserts each new label at index 0 of listStockPrinted, so indexes
                        // 0 to pcs-1 are the labels just created, newest first. After this loop
                        // the field gets its own object back, so the item-click handlers never
                        // write into an entry of listStockPrinted.
                        Stock_maintainbarcode = listStockPrinted.get(i);
                        printLabel();
                    }
                    Stock_maintainbarcode = held;

                    // After printing, the bill reloads with the last refillSpinnerType still in
                    // effect. Filter lists below that level are rebuilt from the fresh rows.
                    isSelectFromList = false;
                    loadBill();
                    break;
                case 7:
                    //重打当前选中的标签
                    orderAdapterPrinted.notifyDataSetChanged();
                    // Prints whatever the shared field holds. After a printed-row click that is
                    // the chosen label, with its original barcode and date.
                    printLabel();

                    isSelectFromList = false;
                    loadBill();
                    break;
                case 9:
                    //重新填充Spinner
                    reFillSpinner();
                    break;
                case 10:
                    // This is the delayed end of the quiet period that initView and the
                    // pending-row click start.
                    isSelectFromList = false;
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // A -502 reply lands here. Confirming the dialog opens the login screen
                    // through PopupUtil and leaves this activity underneath.
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehouseMaintainBarcode.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    // Messages 997 and 998 show errMsg as a toast. They differ only in how long it
                    // stays on screen.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // Used for validation and selection prompts, with errMsg shown as both the
                    // title and the message.
                    new AlertDialog.Builder(ActivityWarehouseMaintainBarcode.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * Reads the stored printer address and builds slot 0 if needed. It then toggles the port on
     * the ThreadPool so the click handler returns without waiting.
     */
    void connectOrDisConnectToDevice(boolean isClose) {

        String mStrPort = SPUtil.readMacFromDB(getApplicationContext(), 0);
        // Without a stored address it shows a toast and returns before touching the manager array.
        if(mStrPort.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // Builds slot 0 with id 0 when the manager slot is empty, using the same Bluetooth setup
        // as onResume.
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(0)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH) //设置连接方式
                    .setMacAddress(mStrPort) //设置打印机连接参数
                    .build();
        }

        threadPool = ThreadPool.getInstantiation();

        // The connection state is read on the UI thread. The open or close itself runs later on a
        // pool thread.
        if (deviceConnFactoryManagers[0].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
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
     * 接收打印机连接状态及USB/蓝牙断开广播
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps printer connection states to the connect-button text and a toast. USB detach
            // and Bluetooth link loss go to mHandler.
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // A missing state extra gives -1, which matches no case and leaves the button
                    // unchanged.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 0x90:
                            //已断开
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseMaintainBarcode.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 0x120:
                            //连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWarehouseMaintainBarcode.this, getString(R.string.connecting));
                            break;
                        case 0x240:
                            //连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseMaintainBarcode.this, getString(R.string.str_conn_fail));
                            break;
                        // This is the only state in this receiver that sets the text onClick
                        // treats as connected.
                        case 0x480:
                            //已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseMaintainBarcode.this, getString(R.string.str_conn_state_connected));
                            break;
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // The message goes to mHandler, whose case 7 closes slot 0, and not to
                    // myHandler, where 7 means reprint.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * 打印机连接相关消息处理
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Handles the printer messages. 1 toggles the connection, 10 syncs the button text, 7
            // closes after a disconnect, and the command constants show toasts.
            switch (msg.what) {
                case 1:
                    //切换打印机连接状态
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityWarehouseMaintainBarcode.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Closes on the UI thread but opens on a pool thread, since opening has to
                    // wait for the link.
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case 10:
                    // Builds slot 0 if it is missing. It then sets the connected text when the
                    // port already reports connected, and leaves the text alone otherwise.
                    if (deviceConnFactoryManagers[0] == null) {

                        String mStrPort = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if(mStrPort.equals("")) {
                            Toast.makeText(ActivityWarehouseMaintainBarcode.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(0)
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH) //设置连接方式
                                .setMacAddress(mStrPort) //设置打印机连接参数
                                .build();
                    }

                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWarehouseMaintainBarcode.this, getString(R.string.str_cann_printer));
                    break;
                case 7:
                    // usb拔出或蓝牙断开
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWarehouseMaintainBarcode.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWarehouseMaintainBarcode.this, getString(R.string.str_choice_printer_command));
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });

    /**
     * 打印入库标签
     */
    void printLabel() {

        //宽 75mm*高 50mm , 间隙 2mm
        LabelCommand tsc = new LabelCommand();
        // Builds one label command for the shared field and sends it straight to slot 0. Callers
        // must make sure the printer is connected, as onClick does by checking the button text.
        tsc.addTear(EscCommand.ENABLE.ON);
        // Sets the label size in millimetres, 75 wide by 50 high, with a 2 mm gap between labels.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        // BACKWARD prints the layout turned relative to the feed direction, so the coordinates
        // below are measured in that orientation.
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);//设置查询打印机状态
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // Joins the fields with semicolons in a fixed order: barcode, type, brand, model, figure,
        // specs, batch, indate, speed level, load index. For example, a barcode B1 with batch 2319
        // starts "B1;轮胎;" and has "2319" in the seventh place.
        String barcode0_info = Stock_maintainbarcode.getBarcode() + ";"+Stock_maintainbarcode.getType()+";"+Stock_maintainbarcode.getBrand()+";" +Stock_maintainbarcode.getModel()+";"+Stock_maintainbarcode.getFigure()+";"+ Stock_maintainbarcode.getSpecs()+";"+Stock_maintainbarcode.getBatch()+";"+Stock_maintainbarcode.getIndate()+";"+Stock_maintainbarcode.getSpeedlevel()+";" +Stock_maintainbarcode.getLoadindex();
        // Adds a raw QRCODE command at x 0, y 40 with error level L and cell width 6. The payload
        // is quoted, so a double quote inside any field would break the command.
        tsc.addStrToCommand("QRCODE " + 0 + "," + 40 + "," + LabelCommand.EEC.LEVEL_L + "," + 6 + "," + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + barcode0_info + "\"\r\n", "utf-8");

        // An empty tyrecode selects the domestic layout, which has text only.
        // "".equalsIgnoreCase(null) is false, so a null tyrecode takes the import layout.
        if ("".equalsIgnoreCase(Stock_maintainbarcode.getTyrecode())) {
            ///////////////////内地标签/////////////////
            tsc.addText(240, 50,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "型号:" + Stock_maintainbarcode.getModel());

            // The text lines sit at x 240, right of the QR code, and are spaced 40 dots apart from
            // y 50 down to y 210.
            tsc.addText(240, 90,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "规格:" + Stock_maintainbarcode.getSpecs());

            tsc.addText(240, 130,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "花纹:" + Stock_maintainbarcode.getFigure());

            tsc.addText(240, 170,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "周期:" + Stock_maintainbarcode.getBatch());

            tsc.addText(240, 210,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "载重:" + Stock_maintainbarcode.getLoadindex()+" 速度:" + Stock_maintainbarcode.getSpeedlevel());

            // Brand is the only line below the QR code, at the left edge.
            tsc.addText(20, 280,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "品牌：" + Stock_maintainbarcode.getBrand());
        } else {

            ///////////////////进口标签/////////////////
            //轮胎码
            tsc.add1DBarcode(240, 50, LabelCommand.BARCODETYPE.EAN128, 50, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, Stock_maintainbarcode.getTyrecode());

            // The readable tyrecode goes under the tyrecode barcode drawn at y 50, because that
            // barcode has READABEL disabled.
            tsc.addText(240, 110,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "轮胎码:" + Stock_maintainbarcode.getTyrecode());

            //分割
            tsc.addBar(240, 140, 300, 3);

            //型号
            tsc.addText(240, 150,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "型号:" + Stock_maintainbarcode.getModel());

            //规格 周期
            tsc.addText(240, 185,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "规格:" + Stock_maintainbarcode.getSpecs() + "周期:" + Stock_maintainbarcode.getBatch());

            //花纹
            tsc.addText(240, 220,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "花纹:" + Stock_maintainbarcode.getFigure());

            //载重 速度
            tsc.addText(0, 260,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "载重:" + Stock_maintainbarcode.getLoadindex() + " 速度:" + Stock_maintainbarcode.getSpeedlevel());

            //品牌
            tsc.addText(0, 300,
                    LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1,
                    LabelCommand.FONTMUL.MUL_1,
                    "品牌：" + Stock_maintainbarcode.getBrand());

        }

        //入库码
        tsc.add1DBarcode(240, 260, LabelCommand.BARCODETYPE.EAN128, 70, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, Stock_maintainbarcode.getBarcode());
        // The stock-code barcode at y 260 is 70 dots high, and this text sits below it at y 340
        // because the barcode prints no readable line.
        tsc.addText(250, 340,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "入库编码：" + Stock_maintainbarcode.getBarcode());
        //入库日期
        tsc.addText(20, 340,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                Stock_maintainbarcode.getIndate());

        // Prints one set with one copy. The case 6 loop in myHandler prints several labels by
        // calling this method once per barcode.
        tsc.addPrint(1, 1); // 打印标签
        // Sounds the printer's buzzer after each label.
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

        // getCommand returns the whole label as bytes. sendDataImmediately writes them to slot 0
        // without waiting for a reply.
        Vector<Byte> datas = tsc.getCommand(); // 获取打印指令
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);


    }

    /**
     * Empty TextToSpeech init callback. No TextToSpeech instance is created in this class.
     */
    @Override
    public void onInit(int status) {

    }
}
