/*
 * Lets a user narrow a warehouse location through four chained spinners, lists the storage slots
 * under the last choice, and prints a label for the tapped slot on a Bluetooth label printer. Each
 * spinner selection posts an HTTP request to the depot URL, and the JSON reply refills the next
 * spinner's backing list. The last level fills listStock for the pull-to-refresh list. Network and
 * server failures write errMsg and post a code that myHandler turns into a dialog or toast.
 * Printer connect, disconnect and state changes flow through mHandler and the broadcast receiver,
 * which relabel btn_connect. Printing needs btn_connect to read 断开 and a row to be selected, and
 * then printLabel sends one LabelCommand to printer slot mPrinterId.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseStockLocationAdapter;
import com.evlevia.hlystaff.model.SpinnerItem;
import com.evlevia.hlystaff.model.StoreLocation;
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
 * Instance fields here are shared by the two handlers, the spinner and list listeners, the
 * broadcast receiver and the HTTP callbacks. The handlers and listeners run on the main thread.
 * Port open and close work is handed to ThreadPool instead.
 */
public class ActivityWarehousePrintLoc extends AppCompatActivity implements View.OnClickListener {
    /**
     * Message codes for mHandler. 0x12 and 0x008 each map to a single toast in its switch.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final String TAG = "WarehouseprintLoc";

    public static final int printer_lbl = 0;
    /**
     * These four adapters are built over list_house, list_area, list_parent and list_parent_small.
     * The loaders refill those lists in place and then call notifyDataSetChanged on the matching
     * adapter.
     */
    private ArrayAdapter<SpinnerItem> adapter_area;
    private ArrayAdapter<SpinnerItem> adapter_house;
    private ArrayAdapter<SpinnerItem> adapter_parent;
    private ArrayAdapter<SpinnerItem> adapter_parent_small;
    Button btn_connect;
    Button btn_print;
    /**
     * Taken from DeviceConnFactoryManager in onResume and indexed by mPrinterId. It stays null
     * until onResume has run once, so mHandler codes 1 and 10 and connectOrDisConnectToDevice
     * depend on onResume running first.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    /**
     * Written by each failure path just before it posts a myHandler code, and read when that code
     * is handled. A second failure before the first message is processed overwrites the text, so
     * both dialogs show the later message.
     */
    public String errMsg;
    JsonUtil jsonUtil;
    private PendingIntent mPermissionIntent;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * selectPostion on this adapter holds the raw list click position. 0 is the reset value used
     * when any spinner changes, and validate treats it as no row chosen.
     */
    private WarehouseStockLocationAdapter orderAdapter;
    /**
     * Built in initSoundPool with one stream and released in onDestroy. The voiceId fields below
     * hold the sample IDs that its load calls return.
     */
    SoundPool soundPool;
    private Spinner spinner_area;
    private Spinner spinner_house;
    private Spinner spinner_parent;
    private Spinner spinner_parent_small;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private UsbManager usbManager;
    private static final int CONN_MOST_DEVICES = 0x11;
    private String usbName;
    /**
     * Rows shown in the location list. initListview hands this same object to orderAdapter, so
     * loaders and spinner listeners clear and refill it rather than assigning a new list.
     */
    private List<StoreLocation> listStock = new ArrayList();
    StoreLocation stock = new StoreLocation();
    /**
     * Sample IDs from soundPool.load. Each stays 0 until initSoundPool runs.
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
     * Backing lists for the four spinners, from house down to parent_small. A spinner's selected
     * position indexes its list directly, so the list and the spinner must change together through
     * the adapter.
     */
    private List<SpinnerItem> list_house = new ArrayList();
    private List<SpinnerItem> list_area = new ArrayList();
    private List<SpinnerItem> list_parent= new ArrayList();
    private List<SpinnerItem> list_parent_small = new ArrayList();
    String houseName = "";
    String areaName = "";
    String parentname = "";
    /**
     * Container name of the last tapped row, set by fillPrintData. printLabel uses it both as
     * barcode data and as the large location text. Spinner changes clear listStock but leave this
     * value untouched.
     */
    String locName = "";
    /**
     * Printer slot index for connectOrDisConnectToDevice and printLabel. onResume resets it to 0,
     * and mHandler and the builds in onResume and case 10 address slot 0 directly.
     */
    private int mPrinterId = 0;
    /**
     * onResume does not add the USB permission action to this receiver's filter, so that case
     * acts only if the receiver is registered for it as well.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Runs on the main thread for the actions that onResume registers, and updates
        // btn_connect. onClick reads that button's text to decide whether printing is allowed.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        UsbDevice usbDevice = intent.getParcelableExtra("device");
                        // The permission extra defaults to false, so a broadcast without it is
                        // logged as denied.
                        if (intent.getBooleanExtra("permission", false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }
                    return;
                // A Bluetooth link drop or a USB detach both post code 7. mHandler then closes
                // slot 0 if that slot still reports a connection.
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                    ActivityWarehousePrintLoc.this.mHandler.obtainMessage(7).sendToTarget();
                    return;
                case "action_connect_state":
                    // A broadcast without the state extra yields -1. That matches no case and
                    // leaves the button unchanged.
                    switch (intent.getIntExtra("state", -1)) {
                        // Within this switch only state 1152 sets the text to 断开. onClick treats
                        // that text as the printer being connected, so the other three states
                        // block printing until a 1152 broadcast arrives.
                        case 144:
                            ActivityWarehousePrintLoc.this.btn_connect.setText("连接");
                            Utils.toast(ActivityWarehousePrintLoc.this, ActivityWarehousePrintLoc.this.getString(R.string.str_conn_state_disconnect));
                            return;
                        case 288:
                            ActivityWarehousePrintLoc.this.btn_connect.setText("连接中");
                            Utils.toast(ActivityWarehousePrintLoc.this, ActivityWarehousePrintLoc.this.getString(R.string.connecting));
                            return;
                        case 576:
                            ActivityWarehousePrintLoc.this.btn_connect.setText("连接");
                            Utils.toast(ActivityWarehousePrintLoc.this, ActivityWarehousePrintLoc.this.getString(R.string.str_conn_fail));
                            return;
                        case 1152:
                            ActivityWarehousePrintLoc.this.btn_connect.setText("断开");
                            Utils.toast(ActivityWarehousePrintLoc.this, ActivityWarehousePrintLoc.this.getString(R.string.str_conn_state_connected));
                            return;
                        default:
                            return;
                    }
                default:
                    return;
            }
        }
    };
    /**
     * Handles printer connection codes posted by onResume, initView and the receiver. Returning
     * false lets the Handler fall through to its own empty handleMessage, so the return value
     * changes nothing visible here.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Reads the static manager array directly instead of the field. This case
                // therefore works even before onResume has assigned deviceConnFactoryManagers.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityWarehousePrintLoc.this, ActivityWarehousePrintLoc.this.getString(R.string.str_disconnect_success));
                    }
                    break;
                case ActivityWarehousePrintLoc.PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWarehousePrintLoc.this, ActivityWarehousePrintLoc.this.getString(R.string.str_choice_printer_command));
                    break;
                case ActivityWarehousePrintLoc.CONN_PRINTER:
                    Utils.toast(ActivityWarehousePrintLoc.this, ActivityWarehousePrintLoc.this.getString(R.string.str_cann_printer));
                    break;
                // Posted one second after onResume registers the receiver. If slot 0 reports a
                // connection, this case closes it. Otherwise it queues openPort on the shared
                // ThreadPool so the open runs off the main thread. The result arrives later as an
                // action_connect_state broadcast.
                case 1:
                    if (ActivityWarehousePrintLoc.this.deviceConnFactoryManagers[0] != null) {
                        if (ActivityWarehousePrintLoc.this.deviceConnFactoryManagers[0].getConnState()) {
                            ActivityWarehousePrintLoc.this.deviceConnFactoryManagers[0].closePort(0);
                            break;
                        }
                        ThreadPool.getInstantiation().addTask(ActivityWarehousePrintLoc.this.threadFactoryBuilder.newThread(new Runnable() {
                            public void run() {
                                ActivityWarehousePrintLoc.this.deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                        break;
                    }
                    // Reached when slot 0 of the field's array holds no manager, so no connection
                    // attempt is made.
                    Toast.makeText(ActivityWarehousePrintLoc.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                    return true;
                // Posted three seconds after initView. If slot 0 is empty, it builds a Bluetooth
                // manager from the saved MAC. It then sets 断开 when the slot already reports a
                // connection, which enables printing without waiting for a state broadcast.
                case 10:
                    if (ActivityWarehousePrintLoc.this.deviceConnFactoryManagers[0] == null) {
                        String macAddress = SPUtil.readMacFromDB(ActivityWarehousePrintLoc.this.getApplicationContext(), 0);
                        // An empty saved MAC means no printer is configured, so the case stops
                        // with a long toast.
                        if (macAddress.equals("")) {
                            Toast.makeText(ActivityWarehousePrintLoc.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(macAddress).build();
                    }
                    if (ActivityWarehousePrintLoc.this.deviceConnFactoryManagers[0].getConnState()) {
                        ActivityWarehousePrintLoc.this.btn_connect.setText("断开");
                        break;
                    }
                    break;
            }
            return false;
        }
    });
    /**
     * Turns codes from the HTTP callbacks, validate and onClick into UI: dialogs, toasts and the
     * next loading step. Codes 990 to 994, 997, 998 and 999 display errMsg, so the sender must set
     * errMsg before posting.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a confirmation dialog, and pressing 确定 finishes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            ActivityWarehousePrintLoc.this.finish();
                        }
                    }).create().show();
                    return;
                // Posted 100 ms after loadParentSmall refills its list. The null check stops
                // loadLoc from indexing list_parent_small with position -1 when the reply held no
                // items.
                case 2:
                    if (ActivityWarehousePrintLoc.this.spinner_parent_small.getSelectedItem() != null) {
                        ActivityWarehousePrintLoc.this.loadLoc();
                    }
                    return;
                case 4:
                    ActivityWarehousePrintLoc.this.messageBox("保存成功");
                    return;
                // Codes 11 to 14 rerun one loader each, from house down to parent_small. Each
                // loader reads the current selection of the spinner above it.
                case 11:
                    ActivityWarehousePrintLoc.this.loadHouse();
                    return;
                case 12:
                    ActivityWarehousePrintLoc.this.loadArea();
                    return;
                case 13:
                    ActivityWarehousePrintLoc.this.loadParent();
                    return;
                case 14:
                    ActivityWarehousePrintLoc.this.loadParentSmall();
                    return;
                case 990:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(ActivityWarehousePrintLoc.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 991:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(ActivityWarehousePrintLoc.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 992:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(ActivityWarehousePrintLoc.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 993:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(ActivityWarehousePrintLoc.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 994:
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(ActivityWarehousePrintLoc.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                case 995:
                    // Sent when a loader gets server error code -502. The message text is fixed,
                    // and confirming hands control to PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityWarehousePrintLoc.this);
                        }
                    }).create().show();
                    return;
                case 997:
                    // Durations 0 and 1 are Toast.LENGTH_SHORT and Toast.LENGTH_LONG, so 997 and
                    // 998 differ only in how long errMsg stays visible.
                    Toast.makeText(ActivityWarehousePrintLoc.this.getApplicationContext(), ActivityWarehousePrintLoc.this.errMsg, 0).show();
                    return;
                case 998:
                    Toast.makeText(ActivityWarehousePrintLoc.this.getApplicationContext(), ActivityWarehousePrintLoc.this.errMsg, 1).show();
                    return;
                case 999:
                    // Uses errMsg as both the title and the message. validate and onClick post
                    // this code with a prompt of their own.
                    new AlertDialog.Builder(ActivityWarehousePrintLoc.this).setIcon(ActivityWarehousePrintLoc.this.getResources().getDrawable(R.drawable.login_error_icon)).setTitle(ActivityWarehousePrintLoc.this.errMsg).setMessage(ActivityWarehousePrintLoc.this.errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    return;
                default:
                    return;
            }
        }
    };

    /**
     * The order matters. jsonUtil, the spinner adapters and orderAdapter must exist before any
     * loader reply arrives, because the callbacks parse with jsonUtil, notify the adapters, and
     * the spinner listeners they trigger write to orderAdapter.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_print_loc);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        initPermission();
        loadHouse();
    }

    /**
     * Asks for camera access with request code 0. No handling of the answer appears here.
     */
    public void initPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // 0 is PackageManager.PERMISSION_GRANTED, and any other result triggers the request.
            // Below API 23, permissions are granted at install time and this method does nothing.
            if (checkSelfPermission("android.permission.CAMERA") != 0) {
                Log.d(TAG, "READ permission IS NOT granted...");
                requestPermissions(new String[]{"android.permission.CAMERA"}, 0);
                return;
            }
            Log.d(TAG, "READ permission is granted...");
        }
    }

    /**
     * With a single stream, starting one sample stops any sample still playing. Each load returns
     * a sample ID that is kept in a field, and the load-complete listener ignores the result.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(3);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundPool = builder.build();
        this.voiceIdChenggong = this.soundPool.load(this, R.raw.chenggong, 1);
        this.voiceIdChongfusaomiao = this.soundPool.load(this, R.raw.chongfusaomiao, 1);
        this.voiceIdmeiyoujilu = this.soundPool.load(this, R.raw.meiyoujilu, 1);
        this.voiceIdsaomiaoshibai = this.soundPool.load(this, R.raw.saomiaoshibai, 1);
        this.voiceIdyisaomiao = this.soundPool.load(this, R.raw.yisaomiao, 1);
        this.voiceIdBeep = this.soundPool.load(this, R.raw.beep, 1);
        this.voiceIdDing = this.soundPool.load(this, R.raw.ding, 1);
        this.voiceIdDing2 = this.soundPool.load(this, R.raw.ding2, 1);
        this.soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Removes the pending auto-connect message (code 1) so it cannot reopen the port after the
     * activity leaves the foreground. It then closes every printer port and unregisters the
     * receiver.
     */
    protected void onPause() {
        this.mHandler.removeMessages(1);
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        // unregisterReceiver throws when the receiver was not registered, which happens whenever
        // onResume returned early for an empty MAC. The catch logs the error and lets
        // super.onPause still run.
        try {
            if (this.receiver != null) {
                unregisterReceiver(this.receiver);
            }
        } catch (Exception e2) {
            Log.e("unregisterReceiver", "unregisterReceiver 出错");
        }
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    /**
     * After release the loaded sample IDs are no longer playable, so nothing may use soundPool
     * after this point.
     */
    protected void onDestroy() {
        this.soundPool.release();
        super.onDestroy();
    }

    /**
     * Runs on every return to the foreground and mirrors onPause. It builds a Bluetooth manager
     * for slot 0 from the saved MAC, registers the receiver, and schedules code 1 one second later
     * to toggle the port. An empty MAC stops it before registration, so no state broadcasts update
     * btn_connect until a later resume.
     */
    public void onResume() {
        super.onResume();
        this.usbManager = (UsbManager) getSystemService(USB_SERVICE);
        this.threadFactoryBuilder = new ThreadFactoryBuilder("WarehouseprintLoc");
        // Reassigned on each resume. Any code that indexes this array needs at least one onResume
        // to have run, or it hits a null reference.
        this.deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        this.mPrinterId = 0;
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        if (macAddress.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(macAddress).build();
        IntentFilter intent = new IntentFilter();
        intent.addAction("action_connect_state");
        intent.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        intent.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        registerReceiver(this.receiver, intent);
        Message message = new Message();
        message = new Message();
        // Code 1 makes mHandler toggle slot 0. Since onPause called closeAllPort, the toggle takes
        // the open branch unless the slot still reports a connection.
        message.what = 1;
        message.arg1 = 0;
        this.mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Code 10 is delayed three seconds and reads deviceConnFactoryManagers, which only onResume
     * sets. The delay must therefore outlast the start of onResume. The orderAdapter that spinner
     * listeners use is created by initListview before any loader reply can select a spinner item.
     */
    public void initView() {
        this.btn_print = (Button) findViewById(R.id.btn_print);
        this.btn_print.setOnClickListener(this);
        this.btn_connect = (Button) findViewById(R.id.btn_connect);
        this.btn_connect.setOnClickListener(this);
        this.initViewSpinner();
        this.mHandler.sendEmptyMessageDelayed(10, 3000);
        loadHouse();
        initListview();
    }

    /**
     * Builds the four-level cascade: house, area, parent, parent_small. Each selection clears
     * listStock, resets the selected row and loads the next level from the chosen item. The last
     * level loads the location list itself.
     */
    private void initViewSpinner() {
        spinner_house = (Spinner) this.findViewById(R.id.spinner_house);
        adapter_house = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_house);
        adapter_house.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_house.setAdapter(adapter_house);
        spinner_house.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Clearing the rows and resetting selectPostion to 0 means validate rejects
                // printing until a row under the new choice is tapped. locName keeps its old value
                // until then.
                listStock.clear();
                orderAdapter.selectPostion = 0;
                orderAdapter.notifyDataSetChanged();
                // getSelectedItem is null when the spinner has no items. Without this check,
                // loadArea would call list_house.get(-1) and throw.
                if (spinner_house.getSelectedItem() != null) {
                    loadArea();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch to the spinner's normal handling. The focus listener
        // likewise does nothing.
        spinner_house.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_house.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Same pattern one level down: a chosen area clears the rows and triggers loadParent,
        // which reads list_area at this spinner's position.
        spinner_area = (Spinner) this.findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                listStock.clear();
                orderAdapter.selectPostion = 0;
                orderAdapter.notifyDataSetChanged();
                if (spinner_area.getSelectedItem() != null) {
                    loadParent();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // A chosen parent triggers loadParentSmall, which uses this item's ID as its areaid
        // parameter.
        spinner_parent = (Spinner) this.findViewById(R.id.spinner_parent);
        adapter_parent = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_parent);
        adapter_parent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent.setAdapter(adapter_parent);
        spinner_parent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                listStock.clear();
                orderAdapter.selectPostion = 0;
                orderAdapter.notifyDataSetChanged();
                if (spinner_parent.getSelectedItem() != null) {
                    loadParentSmall();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_parent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_parent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // Choosing a parent_small item loads the rows for that item through loadLoc. This is the
        // level printLabel shows in parentheses.
        spinner_parent_small = (Spinner) this.findViewById(R.id.spinner_parent_small);
        adapter_parent_small = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_parent_small);
        adapter_parent_small.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_parent_small.setAdapter(adapter_parent_small);
        spinner_parent_small.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                listStock.clear();
                orderAdapter.selectPostion = 0;
                orderAdapter.notifyDataSetChanged();
                if (spinner_parent_small.getSelectedItem() != null) {
                    loadLoc();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_parent_small.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_parent_small.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    /**
     * Pull refresh is disabled, so the refresh callbacks run only if the mode is changed. Rows
     * come from loadLoc, not from a pull.
     */
    public void initListview() {
        this.mPullRefreshListView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        this.mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePrintLoc.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityWarehousePrintLoc.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
            }
        });
        // orderAdapter is attached to the inner ListView and shares the listStock object, so later
        // in-place changes to listStock show after notifyDataSetChanged.
        ListView actualListView = this.mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        this.orderAdapter = new WarehouseStockLocationAdapter(this, R.layout.item_warehouse_stock_location, this.listStock);
        actualListView.setAdapter(this.orderAdapter);
        this.mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // selectPostion keeps the raw click position, while fillPrintData gets i - 1. The
                // click position runs one ahead of the listStock index, so tapping the first row
                // gives 1 and reads listStock.get(0). That offset is why validate accepts only
                // positions above 0.
                orderAdapter.selectPostion = i;
                fillPrintData(i - 1);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * pos is an index into listStock. A value outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public void fillPrintData(int pos) {
        this.locName = this.listStock.get(pos).getContainername();
    }

    /**
     * Posts GetAreaCargo with the stored user, company area, token, device ID, app version and
     * client OS, using a 60-second connect timeout (1000 * 60 ms). On success, each data entry
     * becomes a SpinnerItem(houseid, house) in list_house. Notifying adapter_house lets
     * spinner_house select an item, and its listener calls loadArea.
     */
    public void loadHouse()
    {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaCargo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        // The four callbacks split outcomes: cancellation posts 991, a transport error posts 992,
        // a server-reported failure posts 995 or 994, and any exception while handling the reply
        // posts 993.
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onCancelled(Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onFinished() {
            }

            public void onSuccess(String arg0) {

                try {
                    // A null or empty body is ignored. No list changes and no message is posted.
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            com.alibaba.fastjson.JSONObject jsonStr;
                            jsonStr = com.alibaba.fastjson.JSON.parseObject(arg0);
                            // The list is cleared before the data array is read. If the reply has
                            // no data field, getJSONArray returns null, size() throws, and the
                            // catch posts 993.
                            list_house.clear();
                            JSONArray jsonArry = jsonStr.getJSONArray("data");
                            if (jsonArry.size() > 0) {
                                for(int i=0;i<jsonArry.size();i++)
                                {
                                    JSONObject jsonObj = jsonArry.getJSONObject(i);
                                    list_house.add(new SpinnerItem(jsonObj.getInteger("houseid"),jsonObj.getString("house")));
                                }
                            }
                            // Called even when data is empty, so the spinner shows no houses, and
                            // the listener guards against the missing selection.
                            adapter_house.notifyDataSetChanged();
                        } else {
                            // Server error code -502 leads to the login-timeout dialog (995). Any
                            // other code shows errMsg under 994.
                            String errCode = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }

                        }
                    }
                } catch (Exception e) {
                    // Any parse or conversion failure ends here, for example a houseid that is not
                    // numeric. errMsg takes the exception text for dialog 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

        });
    }

    /**
     * Precondition: spinner_house has a selection. Otherwise getSelectedItemPosition returns -1,
     * and list_house.get(-1) throws before the request is sent. For example, selecting the second
     * house sends HouseID as list_house.get(1).getID(), and the reply's areaid and area fields
     * fill list_area.
     */
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaTwoCargo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("HouseID", String.valueOf(list_house.get(spinner_house.getSelectedItemPosition()).getID()));
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onCancelled(Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onFinished() {
            }

            public void onSuccess(String arg0) {

                try {
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            com.alibaba.fastjson.JSONArray jsonArry;
                            com.alibaba.fastjson.JSONObject jsonStr;
                            jsonStr = com.alibaba.fastjson.JSON.parseObject(arg0);

                            jsonArry = jsonStr.getJSONArray("data");
                            // Rebuilt from scratch on each reply, so an empty data array leaves
                            // spinner_area with no items and stops the cascade at this level.
                            list_area.clear();
                            if (jsonArry.size() > 0) {
                                for(int i=0;i<jsonArry.size();i++)
                                {
                                    JSONObject jsonObj = jsonArry.getJSONObject(i);

                                    list_area.add(new SpinnerItem(jsonObj.getInteger("areaid"),jsonObj.getString("area")));
                                }
                            }
                            adapter_area.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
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

        });
    }

    /**
     * Requests GetAreaTwoCargoParent with the selected area's ID as areaid. The reply's parentid
     * and parentname pairs fill list_parent, and spinner_parent's listener then calls
     * loadParentSmall.
     */
    public void loadParent() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaTwoCargoParent");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("areaid", String.valueOf(list_area.get(spinner_area.getSelectedItemPosition()).getID()));
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onCancelled(Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onFinished() {
            }

            public void onSuccess(String arg0) {

                try {
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            com.alibaba.fastjson.JSONArray jsonArry;
                            com.alibaba.fastjson.JSONObject jsonStr;
                            jsonStr = com.alibaba.fastjson.JSON.parseObject(arg0);

                            // Cleared before the data array is read, so a failed parse leaves
                            // list_parent empty without notifying adapter_parent.
                            list_parent.clear();
                            jsonArry = jsonStr.getJSONArray("data");
                            if (jsonArry.size() > 0) {
                                for(int i=0;i<jsonArry.size();i++)
                                {
                                    JSONObject jsonObj = jsonArry.getJSONObject(i);
                                    list_parent.add(new SpinnerItem(jsonObj.getInteger("parentid"),jsonObj.getString("parentname")));
                                }
                            }
                            adapter_parent.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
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

        });
    }

    /**
     * Sends the same GetAreaTwoCargoParent action as loadParent, but its areaid parameter carries
     * the ID of the selected spinner_parent item. The reply's parentid and parentname pairs fill
     * the fourth spinner. This needs spinner_parent to have a selection, or list_parent.get(-1)
     * throws.
     */
    public void loadParentSmall() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaTwoCargoParent");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("areaid", String.valueOf(list_parent.get(spinner_parent.getSelectedItemPosition()).getID()));
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onCancelled(Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onFinished() {
            }

            public void onSuccess(String arg0) {

                try {
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            com.alibaba.fastjson.JSONArray jsonArry;
                            com.alibaba.fastjson.JSONObject jsonStr;
                            jsonStr = com.alibaba.fastjson.JSON.parseObject(arg0);

                            list_parent_small.clear();
                            jsonArry = jsonStr.getJSONArray("data");
                            if (jsonArry.size() > 0) {
                                for(int i=0;i<jsonArry.size();i++)
                                {
                                    JSONObject jsonObj = jsonArry.getJSONObject(i);
                                    list_parent_small.add(new SpinnerItem(jsonObj.getInteger("parentid"),jsonObj.getString("parentname")));
                                }
                            }
                            adapter_parent_small.notifyDataSetChanged();
                            // Besides spinner_parent_small's own listener, code 2 calls loadLoc
                            // 100 ms later if an item is selected. So after one reply the location
                            // list can be requested from both paths.
                            myHandler.sendEmptyMessageDelayed(2, 100);

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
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

        });
    }

    /**
     * Requests GetAreaTwoCargoContainer for the selected parent_small ID. fastjson maps the data
     * payload directly to StoreLocation objects, and each object's container name is what
     * fillPrintData later reads.
     */
    public void loadLoc() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaTwoCargoContainer");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("parentid", String.valueOf(list_parent_small.get(spinner_parent_small.getSelectedItemPosition()).getID()));
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            public void onCancelled(Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            public void onFinished() {
            }

            public void onSuccess(String arg0) {

                try {
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            // jsonUtil extracts the data payload as a string, which parseArray
                            // then reads as a JSON array.
                            String data = jsonUtil.jsonReturnData(arg0);

                            // Rows are replaced in place and orderAdapter is notified.
                            // selectPostion is not reset here, so when this runs without a spinner
                            // change, the highlighted position can refer to a row of the new list.
                            listStock.clear();
                            List<StoreLocation> listStoreLocation = com.alibaba.fastjson.JSON.parseArray(data, StoreLocation.class);
                            listStock.addAll(listStoreLocation);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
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

        });
    }

    /**
     * Only the print button and the connect button act. Any other view falls through to the
     * default case and is ignored.
     */
    public void onClick(View arg0) {

        Intent intent = new Intent();
        switch (arg0.getId()) {
            // The connect button toggles the printer port. btn_connect's text changes later, when
            // the state broadcast arrives.
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                return;
            case R.id.btn_print:
                // The print button checks btn_connect's text instead of querying the printer. Text
                // starting with 断开 counts as connected; it is set by the 1152 state broadcast or
                // by mHandler code 10.
                if (btn_connect.getText().toString().startsWith("断开")) {
                    if (validate()) {
                        printLabel();
                        return;
                    } else {
                        return;
                    }
                }
                // When not connected, the button starts a connection attempt and at once shows the
                // not-connected dialog (999). The user taps print again once the state broadcast
                // has set 断开.
                connectOrDisConnectToDevice(true);
                errMsg = "打印机未连接！！！";
                this.myHandler.sendEmptyMessage(999);
                return;
            default:
                return;
        }
    }

    /**
     * selectPostion holds the raw click position, where the first row is 1. So 0 (the reset value)
     * or less means no row is chosen. In that case this posts 999 with a prompt and returns false.
     */
    public boolean validate() {
        if(orderAdapter.selectPostion<=0)
        {
            this.errMsg = "请先选择要打印的库位";
            this.myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    /**
     * Toggles printer slot mPrinterId. It builds a Bluetooth manager from the saved MAC when the
     * slot is empty, then queues closePort if the slot is connected or openPort if not. Both run
     * on the ThreadPool, off the main thread. The outcome comes back as a state broadcast that
     * relabels btn_connect.
     */
    void connectOrDisConnectToDevice(boolean isAbled) {
        String macAddress = SPUtil.readMacFromDB(getApplicationContext(), mPrinterId);
        // With no saved MAC, nothing is built or queued, and btn_connect keeps its current text.
        if (macAddress.equals("")) {
            Toast.makeText(ActivityWarehousePrintLoc.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        if (deviceConnFactoryManagers[mPrinterId] == null) {
            new DeviceConnFactoryManager.Build().setId(mPrinterId).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(macAddress).build();
        }
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[mPrinterId].getConnState()) {
            threadPool.addTask(new Runnable() {
                public void run() {
                    // The task looks up the manager array again when it runs instead of capturing
                    // an instance, so it acts on whatever manager occupies the slot at that
                    // moment.
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].closePort(mPrinterId);
                }
            });
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addTask(new Runnable() {
            public void run() {
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].openPort();
            }
        });
    }

    /**
     * Builds one label and sends it at once to slot mPrinterId. The text lines use each spinner
     * item's toString, which is also what ArrayAdapter displays, so the label repeats what the
     * user sees in the spinners.
     */
    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // The label is 75 by 50 with a gap of 2, in the units LabelCommand uses for size and gap.
        // The reference point sits at 0, 0, so the drawing coordinates below count from that
        // corner.
        tsc.addSize(75, 50);
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        // Drawing starts after the buffer clear. Text lines sit at y 50 and y 90. The barcode
        // starts at y 130 and is 130 tall, so it ends at 260. The double-size location text sits
        // at y 310, followed by a bar 500 wide and 3 thick at y 370, all at x 30 except the bar at
        // x 20.
        tsc.addCls();

        // 仓区
        tsc.addText(30, 50,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "地区仓:"+spinner_house.getSelectedItem().toString() +"  分仓:"+spinner_area.getSelectedItem().toString());
        // 区域
        tsc.addText(30, 90,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "区域:"+spinner_parent.getSelectedItem().toString() +"("+ spinner_parent_small.getSelectedItem().toString()+")");
        // 条码
        tsc.add1DBarcode(30, 130, LabelCommand.BARCODETYPE.EAN128, 130, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 8, locName);
        //库位
        tsc.addText(30, 310,
                LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_2,
                "库位:"+locName);


        tsc.addBar(20, 370, 500, 3);
        // Queued after every drawing command, so the printer has the full layout before it prints.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The whole command list goes out in one sendDataImmediately call. That call needs a
        // manager in slot mPrinterId, which onClick only reaches after the connected-text check.
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[mPrinterId].sendDataImmediately(datas);

    }


    /**
     * Shows a short toast for myHandler code 4.
     */
    private void messageBox(String err) {
        Toast.makeText(getApplicationContext(), err, Toast.LENGTH_SHORT).show();
    }
}
