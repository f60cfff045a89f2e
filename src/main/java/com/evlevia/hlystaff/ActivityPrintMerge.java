/*
 * Runs a scanning screen that gathers item codes belonging to one shipment number (awbno), checks
 * each with a server, and saves them as one merged box, optionally printing a box label on a
 * Bluetooth label printer. A scan enters through the Enter key of field_search and passes local
 * delete and duplicate checks before checkBarcode queries the server. Server callbacks report back
 * by setting errMsg or the detail fields and posting a code to myHandler, which updates views,
 * plays sounds and shows dialogs. listBarcode, awbno, other and the stashed duplicate response
 * form the batch state, and clearData resets all of it after a save or print. The printer lives in
 * slot 0 of DeviceConnFactoryManager: onResume builds it from the stored address, mHandler or
 * connectOrDisConnectToDevice opens or closes it, and the broadcast receiver reports its state
 * through the btn_connect label.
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
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The three buttons bound in initView send their clicks to onClick in this class; the scan field
 * uses its own key listener instead.
 */
public class ActivityPrintMerge extends AppCompatActivity implements View.OnClickListener {
    Button btn_save, btn_print, btn_connect;
    /**
     * Keeps the whole server response from the -300 case, so the reprint dialog (code 15) can
     * later read its data array and not only the message; clearData resets it to empty.
     */
    String str_Checkbarcode_result_for_chonfu;//存放单号重复时的接口返回结果

    EditText field_search; //扫描单号输入框
    /**
     * Detail views that a server row fills before printing; genMainLabel1 reads them back as the
     * label content, so they must be set before printMerge runs.
     */
    TextView field_awbno, field_costtype, field_passget, field_guestid, field_toname, field_ctype, field_guestname, field_totel, field_fdest, field_zfdest, field_toaddress, field_barcode,field_count_barcodes;
    /**
     * Merged box number returned by the server; the label encodes it as its barcode, and code 5
     * shows it in a toast before clearing.
     */
    TextView field_barcode_new;

    /**
     * When checked, the next Enter removes the scanned code from listBarcode instead of adding it;
     * it unchecks itself only after a removal succeeds.
     */
    CheckBox chk_delete;//当前单号是否删除

    /**
     * awbno is the shipment the current batch is locked to: empty means no scan has been accepted
     * yet, and the first accepted scan sets it. other is the free text printed on the middle line
     * of the label.
     */
    String awbno = "", other = "";
    /**
     * Only 0 is ever assigned to this field, and every printer call in this class addresses slot 0
     * directly.
     */
    private int mPrinterId = 0;//当前选择打印机位置id
    /**
     * Accepted scans, newest first because code 8 inserts at index 0; the field_barcode text and
     * the count are rebuilt from this list after each change.
     */
    public List<Barcode> listBarcode = new ArrayList<>();

    /** 成功 */
    int voiceIdChenggong = 0;
    /** 重复扫描 */
    int voiceIdChongfusaomiao = 0;
    /** 没有记录 */
    int voiceIdmeiyoujilu = 0;
    /** 扫描失败 */
    int voiceIdsaomiaoshibai = 0;
    /** 已扫描 */
    int voiceIdyisaomiao = 0;
    /** 嘀 */
    int voiceIdBeep = 0;
    /** 叮 **/
    int voiceIdDing = 0;
    /** 叮2 **/
    int voiceIdDing2 = 0;
    /** 失败 **/
    int voiceIdshibai = 0;
    /** 单号不同的提示信息 **/
    int voiceIdDanhaobutong = 0;
    /** 没有资料 **/
    int voiceIdMeiyouziliao = 0;

    JsonUtil jsonUtil;
    /**
     * Shared between network callbacks, key handling and dialogs: it is written just before a code
     * is posted to myHandler, and the dialogs for 999, 990 to 994 and 15 read it when shown.
     */
    public String errMsg;//用于显示异常内容
    /**
     * 线程池
     **/
    private ThreadPool threadPool;
    private ThreadFactoryBuilder threadFactoryBuilder;
    /**
     * Reference to the static manager array, taken in onResume; mHandler and
     * connectOrDisConnectToDevice test slot 0 of it for null.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private final static String DEBUG_TAG = "ActivityPrintMerge";

    /**
     * CONN_PRINTER and PRINTER_COMMAND_ERROR are message codes handled in mHandler; the other
     * codes handled there are the literals 1, 7 and 10.
     */
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x08;
    private PendingIntent mPermissionIntent;
    private UsbManager usbManager;
    private String usbName;

    public static final int printer_lbl = 0;

    /**
     * Created in initSoundPool from onCreate and released in onDestroy; every sound in this class
     * is played through it.
     */
    SoundPool soundPool;

    /** 广播监听 */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // A missing state reads as -1, falls to the default branch, and leaves the
                    // button unchanged.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144://已断开
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintMerge.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288://连接中
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityPrintMerge.this, getString(R.string.connecting));
                            break;
                        // Only this state and mHandler case 10 set the label to "断开", so only they
                        // unlock printing from onClick and the code 15 dialog.
                        case 1152://已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityPrintMerge.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576://连接失败
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintMerge.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
                // Both detach events post code 7 to mHandler, which closes slot 0 only when it
                // exists and reports a connection.
                case "android.hardware.usb.action.USB_DEVICE_DETACHED":
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "com.android.example.USB_PERMISSION":
                    // Only logs whether the permission was granted; no port is opened in this
                    // branch.
                    synchronized (this) {
                        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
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
     * 打印连接
     **/
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 7://断开连接
                    // Reads slot 0 through the static getter each time and closes port 0 only if
                    // it is connected, so a second detach event does nothing.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].closePort(0);
                        Utils.toast(ActivityPrintMerge.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityPrintMerge.this, getString(R.string.str_cann_printer));
                    break;
                //初始化打印机并刷新连接状态
                case 10:
                    // Builds slot 0 from the stored address only if it is absent, then reads slot
                    // 0 again through the cached array, so this branch relies on build() filling
                    // that slot.
                    if (deviceConnFactoryManagers[0] == null) {
                        String _ip = SPUtil.readMacFromDB(getApplicationContext(), 0);
                        if (_ip.equals("")) {
                            Toast.makeText(ActivityPrintMerge.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(_ip).build();
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                //连接或断开打印机
                case 1:
                    // Toggles the connection: an open port is closed right here, while opening
                    // runs as a pool task made by threadFactoryBuilder. This is the code onResume
                    // schedules one second after resuming.
                    if (deviceConnFactoryManagers[0] == null) {
                        Toast.makeText(ActivityPrintMerge.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[0].getConnState()) {
                        deviceConnFactoryManagers[0].closePort(0);
                    } else {
                        ThreadPool threadPool = ThreadPool.getInstantiation();
                        threadPool.addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[0].openPort();
                            }
                        }));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPrintMerge.this, getString(R.string.str_choice_printer_command));
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Dispatcher for results of scanning, saving and printing; the network callbacks report each
     * outcome by posting one of these codes instead of showing dialogs themselves.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Shows a success dialog whose button also finishes the activity, leaving this
                    // screen.
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    // After a plain save: a toast, then clearData empties the list and every field
                    // so the next scan starts a new batch with awbno unset.
                    messageBox("保存成功");
                    clearData();
                    break;
                case 5:
                    // Order matters here: printMerge reads the detail fields and the toast reads
                    // field_barcode_new before clearData blanks them.
                    printMerge();
                    Toast.makeText(ActivityPrintMerge.this, field_barcode_new.getText().toString(), Toast.LENGTH_LONG).show();
                    clearData();
                    break;
                case 8://获取数据成功
                    // Runs only after the server accepted the scan and its awbno matched. The code
                    // is read from field_search now, inserted at index 0, and the display is
                    // rebuilt newest first; e.g. scans A then B give listBarcode [B, A],
                    // field_barcode "B\nA" and the count "(2)".
                    listBarcode.add(0, new Barcode(field_search.getText().toString().replace("\n", "")));
                    String s_list_barcodes = "";
                    for (int i = 0; i < listBarcode.size(); i++) {
                        if (s_list_barcodes.equals("")) {
                            s_list_barcodes = listBarcode.get(i).getBarcode();
                        } else {
                            s_list_barcodes = s_list_barcodes +"\n"+ listBarcode.get(i).getBarcode();
                        }
                    }
                    field_barcode.setText(s_list_barcodes);
                    field_count_barcodes.setText("("+listBarcode.size()+")");
                    field_search.setText("");
                    break;
                case 9://单号不同，不能合并
                    // The scan belongs to another shipment than awbno; listBarcode and awbno are
                    // kept and only the input text is cleared.
                    soundPool.play(voiceIdDanhaobutong, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("条码无效").setMessage("不是同一张运单号不能合并").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    field_search.setText("");
                    break;
                case 999:
                    // Uses errMsg as both the title and the message, e.g. "列表没有该单号" after a failed
                    // delete.
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    // Generic server refusal for any error code other than -502 and -300; plays
                    // the failure sound and shows the server's message.
                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    // Reports a cancelled request; errMsg holds the message of the cancellation
                    // exception.
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    // Reports a request error from onError; errMsg holds the exception message.
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    // Reports an exception thrown while handling a response body, such as a parse
                    // failure or a missing row.
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    // Sent for server error code -502 by any of the three requests; the button
                    // opens the login screen through PopupUtil.
                    new AlertDialog.Builder(ActivityPrintMerge.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityPrintMerge.this);
                        }
                    }).create().show();
                    break;
                case 12:
                    // Code 12 disables both action buttons while a save request is pending; the
                    // save callbacks send 13 on every outcome, and onFinished sends it once more.
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;
                case 15://重复扫描提示
                    // Shown when checkBarcode got error -300 for the scanned code. "是" reprints a
                    // label from the stashed response; "否" calls clearData, which drops the whole
                    // current batch and not just this scan.
                    soundPool.play(voiceIdyisaomiao, 1, 1, 1, 0, 1);
                    new AlertDialog.Builder(ActivityPrintMerge.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("重复扫描，是否重新打印？")
                            .setMessage(errMsg)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Checks the printer before touching any field; if not
                                    // connected, it starts a connection attempt and leaves the
                                    // stashed response in place.
                                    if (!btn_connect.getText().toString().startsWith("断开")) {
                                        connectOrDisConnectToDevice(true);
                                        messageBox("打印机未连接！！！");
                                        return;
                                    }
                                    // Takes the first row of the data array in the stashed -300
                                    // response; these keys fill the same fields genMainLabel1
                                    // prints from.
                                    JSONObject repeatRowJsonObj = jsonUtil.jsonReturnArray(str_Checkbarcode_result_for_chonfu, "data").getJSONObject(0);
                                    field_awbno.setText(repeatRowJsonObj.getString("Awbno"));
                                    field_barcode_new.setText(repeatRowJsonObj.getString("Barcode"));
                                    field_passget.setText(repeatRowJsonObj.getString("Pass"));
                                    field_costtype.setText(repeatRowJsonObj.getString("CostType"));
                                    field_fdest.setText(repeatRowJsonObj.getString("Fdest"));
                                    field_zfdest.setText(repeatRowJsonObj.getString("ZFdest"));
                                    field_guestid.setText(repeatRowJsonObj.getString("Guestid"));
                                    field_ctype.setText(repeatRowJsonObj.getString("CType"));
                                    field_guestname.setText(repeatRowJsonObj.getString("GuestName"));
                                    field_toname.setText(repeatRowJsonObj.getString("ToName"));
                                    field_totel.setText(repeatRowJsonObj.getString("ToTel"));
                                    field_toaddress.setText(repeatRowJsonObj.getString("ToAddress"));

                                    other = repeatRowJsonObj.getString("Other");
                                    // Checked again after the fields are filled; if the label no
                                    // longer starts with "断开", a connect attempt starts and
                                    // nothing is printed.
                                    if (!btn_connect.getText().toString().startsWith("断开")) {
                                        connectOrDisConnectToDevice(true);
                                        messageBox("打印机未连接！！！");
                                        return;
                                    }
                                    // Code 5 prints, shows the box number and clears everything,
                                    // listBarcode included.
                                    myHandler.sendEmptyMessage(5);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    clearData();
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
            }
        }
    };

    /**
     * 初始化组件
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView binds every view before any handler can fire, since all message paths read
        // those views; the sound pool follows.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_print_merge);
        jsonUtil = new JsonUtil();
        initView();
        initPermission();
        initSoundPool();
    }

    @Override
    protected void onPause() {
        // Drops a still-pending delayed connect (code 1) from onResume, so it cannot open the port
        // after the screen is paused.
        mHandler.removeMessages(1);
        try {
            // Closes every printer port; the next onResume builds slot 0 again and schedules a
            // fresh connect.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        //注销广播
        try {
            // Wrapped in try because unregisterReceiver throws when the receiver was never
            // registered, which happens when onResume returned early for lack of an address.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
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
        // Frees the loaded sounds; the pool must not be played after this.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("ActivityPrintMerge");
        // Caches the static manager array; later null checks on slot 0 go through this reference.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = 0;
        // Address for slot 0 from storage. If none is stored, the method stops here: no receiver
        // is registered and no auto-connect is scheduled.
        String _ip = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (_ip.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds a Bluetooth connection for slot 0 on every resume, since onPause closed all
        // ports.
        new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(_ip).build();

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // Registered here and unregistered in onPause, so connection broadcasts update the button
        // only while this screen is in front.
        registerReceiver(receiver, filter);

        //延迟1秒发送连接打印机的消息
        Message message = new Message();
        message.what = 1;
        message.arg1 = 0;
        // Code 1 toggles rather than only connecting; the ports were closed in onPause, so it
        // normally opens slot 0, and onPause removes it if the screen leaves within the second.
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * 开始扫描时，启动声音SoundPool
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        //传入构造函数的最大音频流数。在使用多个音频对象播放。音频时设置此值以允许同时播放。您的应用程序可能会在此期间收到警告尝试播放超过该数量的项目时，新的音频项目开始播放项目正在被赦免。
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的类型
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        //加载音频路径
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            public void onLoadComplete(SoundPool arg0, int arg1, int arg2) {
            }
        });
    }

    /**
     * 初始化控件并绑定相关事件
     */
    public void initView() {
        // Both action buttons start enabled; codes 12 and 13 switch them off and on around save
        // requests.
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);

        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_save.setEnabled(true);

        field_costtype = (TextView) findViewById(R.id.field_costtype);
        field_passget = (TextView) findViewById(R.id.field_passget);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_guestid.setText("");
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_ctype = (TextView) findViewById(R.id.field_ctype);
        field_ctype.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_count_barcodes = (TextView) findViewById(R.id.field_count_barcodes);
        field_count_barcodes.setText("(0)");
        field_barcode_new = (TextView) findViewById(R.id.field_barcode_new);
        field_barcode_new.setText("");

        chk_delete = (CheckBox) findViewById(R.id.chk_delete);

        field_search = (EditText) findViewById(R.id.field_search);
        // Scanner input arrives as text followed by Enter; only the ACTION_DOWN of Enter is
        // handled, so one scan is processed once and not again on key up.
        field_search.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Returning false on an empty field leaves Enter to default handling, and no
                    // sound plays.
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                    // Newlines inside the scanned text become commas, so the delete lookup, the
                    // duplicate check and the query all use the same text; e.g. "A\nB" is handled
                    // as "A,B".
                    field_search.setText(field_search.getText().toString().replaceAll("\n", ","));
                    //如果当前单号是删除，从缓存区列表中删除
                    if (chk_delete.isChecked()) {
                        // Removes only the first exact match and stops. The checkbox unchecks only
                        // on success, so after a miss delete mode stays on for the next scan.
                        boolean find = false;
                        for (int i = 0; i < listBarcode.size(); i++) {
                            if (listBarcode.get(i).getBarcode().equals(field_search.getText().toString())) {
                                listBarcode.remove(i);
                                chk_delete.setChecked(false);
                                find = true;
                                break;
                            }
                        }
                        if (!find) {
                            // errMsg is set before posting 999, since that dialog shows it as
                            // title and message.
                            errMsg = "列表没有该单号";
                            soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            field_search.setText("");
                            myHandler.sendEmptyMessage(999);
                            return true;
                        } else {
                            // Rebuilds the display the same way code 8 does, newest first, so the
                            // text and count follow the shortened list.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            String s_list_barcodes = "";
                            for (int i = 0; i < listBarcode.size(); i++) {
                                if (s_list_barcodes.equals("")) {
                                    s_list_barcodes = listBarcode.get(i).getBarcode();
                                } else {
                                    s_list_barcodes = s_list_barcodes +"\n"+ listBarcode.get(i).getBarcode();
                                }
                            }
                            field_barcode.setText(s_list_barcodes);
                            field_count_barcodes.setText("(" + listBarcode.size() + ")");
                            field_search.setText("");
                            return true;
                        }
                    }
                    //判断是否重复扫描
                    for (Barcode barcode : listBarcode) {
                        if (barcode.getBarcode().equals(field_search.getText().toString())) {
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                            field_search.setText("");
                            return true;
                        }
                    }
                    //到服务器检查单号
                    checkBarcode();
                    return true;
                }
                return false;
            }
        });


        field_totel = (TextView) findViewById(R.id.field_totel);
        field_totel.setText("");
        field_guestname = (TextView) findViewById(R.id.field_guestname);
        field_guestname.setText("");
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_toaddress.setText("");
    }

    /**
     * 扫描完相关信息查询后，清空数据区
     */
    public void clearData() {
        // Resets both the shown fields and the batch state (awbno, other, stashed response,
        // listBarcode), so the next accepted scan locks a new shipment.
        field_search.setText("");
        field_awbno.setText("");
        field_barcode_new.setText("");
        field_passget.setText("");
        field_costtype.setText("");
        field_fdest.setText("");
        field_zfdest.setText("");
        field_guestid.setText("");
        field_ctype.setText("");
        field_guestname.setText("");
        field_toname.setText("");
        field_totel.setText("");
        field_toaddress.setText("");

        field_barcode.setText("");
        field_count_barcodes.setText("(0)");

        other = "";
        awbno = "";
        str_Checkbarcode_result_for_chonfu = "";

        listBarcode.clear();

    }

    /**
     * 单号验证
     */
    public boolean validateData() {
        // Checks the shown list text, which mirrors listBarcode; with no scans it is empty and the
        // save is refused with a toast.
        if ("".equals(field_barcode.getText().toString())) {
            Toast.makeText(this, "单号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }


        return true;
    }

    /**
     * 初始化字符串中的单号
     */
    public void barcodeStr2List(String barcode_str) {
        // Replaces listBarcode with the non-empty lines of the text in their given order; e.g.
        // "A\n\nB" gives [A, B], unlike the newest-first order that code 8 builds.
        listBarcode.clear();
        String[] barcodes = barcode_str.split("\n");
        for (String barcode : barcodes) {
            if (!"".equals(barcode)) {
                listBarcode.add(new Barcode(barcode));
            }
        }
    }

    /**
     * 到服务器检查要合并的单号
     */
    public void checkBarcode() {
        // Sends the current field_search text, newlines removed, as awbno, along with the stored
        // user, area, token and device values and the app version code.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "CheckMergerBarcode");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("awbno", field_search.getText().toString().replaceAll("\n", ""));
        params.setMultipart(false);
        // 1000 * 60 is 60000 milliseconds, one minute for the connection to be made.
        params.setConnectTimeout(1000 * 60);//设置超时
        //http post请求
        x.http().post(params, new Callback.CommonCallback<String>() {
            /**
             * 当请求成功的时候回调
             */
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is dropped with no message or sound, and the scan stays
                    // in field_search.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        String _barcode = jsonUtil.jsonReturnString(result, "awbno");//返回的单号
                        // Locks the batch to one shipment: with awbno "" the first answer "W1" is
                        // taken; a later "W1" is accepted, a later "W2" posts 9 and the list is
                        // unchanged.
                        if (_barcode.equals(awbno) || awbno.equals("")) {
                            awbno = _barcode;
                            myHandler.sendEmptyMessage(8);
                        } else {
                            myHandler.sendEmptyMessage(9);
                        }
                    } else {
                        // errMsg is set before branching, so each of the 995, 15 and 990 paths can
                        // show the server's message.
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            if ("-300".equals(errCode)) {
                                // The whole response is kept because the reprint dialog needs its
                                // data array, not just the message.
                                str_Checkbarcode_result_for_chonfu = result;
                                myHandler.sendEmptyMessage(15);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a missing key, becomes error
                    // 993 with its message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            /**
             * 当请求错误的时候回调
             */
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failure: errMsg holds the exception message for the 992 dialog.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            /**
             * 当用户被取消的时候回调
             */
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            /**
             * 请求完成后回调（例如将进度条移除等）
             */
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 保存合并单号
     */
    public void saveData() {
        // Sends the guest id field and every listed code joined by commas; e.g. field_barcode
        // "B\nA" is sent as barcode=B,A.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "MergerAndSplit");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());
        params.addQueryStringParameter("barcode", field_barcode.getText().toString().replaceAll("\n", ","));
        params.setMultipart(false);
        // The buttons are disabled before the request starts, and every callback path sends 13 to
        // enable them again.
        myHandler.sendEmptyMessage(12);
        params.setConnectTimeout(1000 * 60);//设置超时
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Re-enables first, so the buttons come back even when the body is empty and
                    // the method returns early.
                    myHandler.sendEmptyMessage(13);
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Success goes to code 4: a toast and clearData, with no printing.
                        myHandler.sendEmptyMessage(4);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(990);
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
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * 保存合并单号并打印合箱标签
     */
    public void saveDataAndPrint() {
        // Same request as saveData; on success the server's first barcode row fills the detail
        // fields that the label is built from.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "MergerAndSplit");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());
        params.addQueryStringParameter("barcode", field_barcode.getText().toString().replaceAll("\n", ","));
        params.setMultipart(false);
        myHandler.sendEmptyMessage(12);
        params.setConnectTimeout(1000 * 60);//设置超时
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    myHandler.sendEmptyMessage(13);
                    if (result == null || result.equals("")) {
                        return;
                    }
                    Log.i(DEBUG_TAG, "result=" + result);
                    if (jsonUtil.jsonReturnSuccess(result)) {
                        // Reads row 0 of the barcode array; if the array or its first row is
                        // missing, the resulting exception ends in the catch and posts 993 instead
                        // of printing.
                        JSONObject rowJsonObj = jsonUtil.jsonReturnArray(result, "barcode").getJSONObject(0);
                        field_awbno.setText(rowJsonObj.getString("Awbno"));
                        field_barcode_new.setText(rowJsonObj.getString("Barcode"));
                        field_passget.setText(rowJsonObj.getString("Pass"));
                        field_costtype.setText(rowJsonObj.getString("CostType"));
                        field_fdest.setText(rowJsonObj.getString("Fdest"));
                        field_zfdest.setText(rowJsonObj.getString("ZFdest"));
                        field_guestid.setText(rowJsonObj.getString("Guestid"));
                        field_ctype.setText(rowJsonObj.getString("CType"));
                        field_guestname.setText(rowJsonObj.getString("GuestName"));
                        field_toname.setText(rowJsonObj.getString("ToName"));
                        field_totel.setText(rowJsonObj.getString("ToTel"));
                        field_toaddress.setText(rowJsonObj.getString("ToAddress"));
                        // Kept outside the views because genMainLabel1 prints it directly on its
                        // own line.
                        other = rowJsonObj.getString("Other");
                        // Code 5 prints from these fields, then clears the batch.
                        myHandler.sendEmptyMessage(5);
                    } else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(990);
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
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(13);
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    private void messageBox(String Msg) {
        // Short toast on the application context, used for save success and "printer not
        // connected" notices.
        Toast.makeText(getApplicationContext(), Msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Print needs a connected printer and a non-empty list; save needs only the list.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                // Connection is judged by the btn_connect label, not by asking the manager; when
                // not connected, a connect attempt starts and this click is dropped, so printing
                // needs a second press.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                    return;
                }
                if (validateData()) {
                    saveDataAndPrint();
                }
                break;
            case R.id.btn_save:
                if (validateData()) {
                    saveData();
                }
                break;
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
        }
    }

    /**
     * 连接或断开打印机
     **/
    void connectOrDisConnectToDevice(boolean showUnbondedDevices) {
        // Toggles based on the real state of slot 0, unlike the label check in onClick; the port
        // work runs as a pool task, and the result reaches the button only through the broadcast
        // receiver.
        mPrinterId = 0;
        String _ip = SPUtil.readMacFromDB(getApplicationContext(), 0);
        if (_ip.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        // Builds slot 0 only when it is absent; the state check below then reads slot 0 through
        // the static getter.
        if (deviceConnFactoryManagers[0] == null) {
            new DeviceConnFactoryManager.Build().setId(0).setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH).setMacAddress(_ip).build();
        }

        threadPool = ThreadPool.getInstantiation();
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].getConnState()) {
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
     * 打印合箱标签
     */
    public void printMerge() {
        //标签指令构造类
        LabelCommand tsc = new LabelCommand();
        // Builds the full label with printer responses off, turns it into bytes, and sends them to
        // slot 0 at once; the text comes from the detail fields, so they must be filled first.
        genMainLabel1(tsc, LabelCommand.RESPONSE_MODE.OFF, false);
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0].sendDataImmediately(datas);


    }

    /**
     * 生成合箱标签的打印指令
     */
    public void genMainLabel1(LabelCommand tsc, LabelCommand.RESPONSE_MODE response_mode, Boolean is_get_response) {
        //设置标签尺寸,按照实际尺寸设置
        tsc.addSize(75, 50);
        // Lays the label out top to bottom: box barcode and number at the left, guest id and
        // pass/cost type at the right, a rule, the destination, the other text, another rule, then
        // shipment, receiver and address lines.
        tsc.addGap(2);
        //设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addQueryPrinterStatus(response_mode);
        //设置原点坐标
        tsc.addReference(0, 0);
        //清除打印缓冲区
        tsc.addCls();

        // Encodes field_barcode_new at height 80 with its readable text disabled; the next line
        // prints the same number as text with the "合箱号：" prefix.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, field_barcode_new.getText().toString());
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合箱号："+field_barcode_new.getText().toString());

        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_guestid.getText().toString());
        // Short rule between the guest id and the pass/cost type text, drawn only on the right
        // half.
        tsc.addBar(360, 90, 200, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, field_passget.getText().toString() + "/" + field_costtype.getText().toString());



        tsc.addBar(20, 155, 540, 3);
        // Prints one destination large when the trimmed zfdest is empty or equal to fdest ignoring
        // case; e.g. fdest "X", zfdest "x" prints "X" at triple size, while fdest "X", zfdest "Y"
        // prints "X(Y)" at double size starting further left.
        if (field_zfdest.getText().toString().trim().equals("") || field_zfdest.getText().toString().trim().equalsIgnoreCase(field_fdest.getText().toString().trim())) {
            tsc.addText(200, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, field_fdest.getText().toString().trim());
        } else {
            tsc.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, field_fdest.getText().toString().trim() + "(" + field_zfdest.getText().toString().trim() + ")");
        }

        // Prints other as is, so an empty string leaves a blank band between the two rules.
        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, other);
        tsc.addBar(20, 270, 540, 3);
        // Combines shipment number, type and guest name on one line; an empty field still leaves
        // its separators and parentheses.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + field_awbno.getText().toString() + "   " + field_ctype.getText().toString() + "  (" + field_guestname.getText().toString() + ")");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + field_toname.getText().toString() + "(" + field_totel.getText().toString() + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + field_toaddress.getText().toString());

        //打印
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        //打开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    public void initPermission() {
    }


}
