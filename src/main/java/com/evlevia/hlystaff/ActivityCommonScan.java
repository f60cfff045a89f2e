/*
 * Runs a scanning screen: the user picks an area, a product class and a product name from three
 * cascading spinners, then scans a barcode, and each scan is posted to a server and, if printing
 * is on, printed as a label on a Bluetooth printer. The spinners fill from chained requests: areas
 * first, then the classes for the chosen area, then the names for that area and class. Each Enter
 * in the barcode field runs validate, then save, then printReceipt when printing is enabled.
 * Server replies and validation failures go to myHandler as message codes, which show dialogs or
 * update the counters. Printer state flows through mHandler and a receiver registered in onResume
 * and unregistered in onPause. The button caption they set is what the scan path reads to decide
 * whether the printer is connected.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.CommonScanAdapter;
import com.evlevia.hlystaff.model.CommonScan;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityCommonScan extends AppCompatActivity   implements View.OnClickListener{
    private static final String TAG = "CommonScan";

    /**
     * Sent as the ckstate parameter of every save; the chk_onlysave listener switches it between
     * "0" and "1".
     */
    String CKstate="0";
    /**
     * Sent as the ckcheck parameter of every save; the chk_check listener switches it between "0"
     * and "1".
     */
    String CKCheck="0";
    /**
     * Flags that tell printReceipt which codes to draw (1 draws, 0 skips). The checkbox listeners
     * only fire on a change, so these starting values hold until the user toggles a box; by
     * default only the Code128 barcode is printed.
     */
    int QRcode=0;
    int BARcode=1;
    private PullToRefreshListView mPullRefreshListView;

    private CommonScanAdapter orderAdapter;
    /**
     * Rows shown in the list. The adapter built in initListview holds this same list, so loadPcs
     * replaces its contents and save appends to it, each followed by a notify.
     */
    private List<CommonScan> listOrder = new ArrayList<CommonScan>();
    CommonScan stock = new CommonScan();

    /**
     * Built in initSoundPool and released in onDestroy. Each voiceId field holds the sample id
     * returned by load, and stays 0 until initSoundPool runs.
     */
    SoundPool soundPool;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * 1 while the print checkbox is ticked; the scan handler then requires a connected printer and
     * prints after saving.
     */
    int YnPrint=0;

    /**
     * Backs adapter_area. Index 0 is always the placeholder entry, added by initViewSpinner and
     * re-added first by every successful loadArea.
     */
    private List<String> list_area = new ArrayList<String>();

    private Spinner spinner_area;

    private ArrayAdapter<String> adapter_area;

    /**
     * Backs adapter_product_class. Index 0 is a blank entry, so a freshly reset class spinner
     * holds nothing that validate accepts.
     */
    private List<String> list_product_class = new ArrayList<String>();

    private Spinner spinner_product_class;

    private ArrayAdapter<String> adapter_product_class;

    /**
     * Backs adapter_product_name. It is also reset to a single blank entry when the area changes,
     * so a name loaded for another area cannot stay selected.
     */
    private List<String> list_product_name = new ArrayList<String>();

    private Spinner spinner_product_name;

    private ArrayAdapter<String> adapter_product_name;

    /** The area whose classes the class spinner was last reset for. */
    private String productArea = "";

    /**
     * Handler code for mHandler; the value is 8, and that case shows a printer-command toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    public static final int printer_lbl = 0x001;

    boolean uploading = false;
    EditText field_scanbarcode;
    TextView field_totalpcs;
    TextView field_currentpcs;

    Button btn_connect;
    /**
     * Total count text taken from the server's pcs field by loadPcs and save, and displayed by
     * myHandler messages 3 and 4.
     */
    String totalpcs="";
    private PendingIntent mPermissionIntent;

    private UsbManager usbManager;

    JsonUtil jsonUtil;

    /**
     * Text for the next error dialog. Each failing path assigns it before sending its message
     * code, and myHandler reads it only when the dialog is built, so a later assignment in between
     * changes what is shown.
     */
    public String errMsg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_common_scan);
        this.jsonUtil = new JsonUtil();
        initSoundPool();
        // The thread builder and manager array are set up before any printer message can run,
        // because mHandler cases use both.
        usbManager=(UsbManager) this.getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder=new ThreadFactoryBuilder("ConnMoreDevicesActivity");
        // Holds the shared manager array. Every printer path in this screen uses slot 1, which
        // matches the id given to the builder and the slot SPUtil.readMacFromDB reads.
        deviceConnFactoryManagers=DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        // 延时检查打印机连接状态
        Message message = new Message();
        message.what = 10;
        message.arg1 = 1;
        mHandler.sendMessageDelayed(message, 1000);

        // initView must follow setContentView because it looks up every widget; it also starts the
        // area and count requests.
        initView();
        initPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void initSoundPool() {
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

        // Samples load asynchronously, so a play issued before a sample finishes loading may
        // produce no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        // The listener does nothing, and plays do not wait for it.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {

                //音频流加载完成

            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        // Releasing frees the loaded samples; the voice ids cannot be played after this.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }
    public void initPermission() {

        // Runtime permission checks exist from API 23; on older versions only the manifest grant
        // applies.
        if (Build.VERSION.SDK_INT >= 23) {
            int writePermission = checkSelfPermission(Manifest.permission.CAMERA);

            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");

                requestPermissions(new String[]{Manifest.permission.CAMERA},0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }

    }

    /**
     * Must equal the string literal matched in the receiver's switch, because both the filter and
     * the case compare against this text.
     */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Broadcast action whose "state" extra carries a connection state code, read in the receiver
     * below.
     */
    private static final String ACTION_CONN_STATE = "action_connect_state";

    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private static final int CONN_MOST_DEVICES = 0x11;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    private static final int CONN_PRINTER = 0x12;
    /**
     * Handles printer connection changes, USB detach, Bluetooth ACL disconnects and USB permission
     * replies, but only between onResume and onPause, since that is when it is registered.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction(); //得到action
            switch (action) {
                case ACTION_CONN_STATE:
                    int state = intent.getIntExtra("state", -1);
                    // Each known state code sets btn_connect's caption and shows a toast. Only
                    // 1152 sets the caption that starts with the disconnect label, which the scan
                    // handler checks before printing. 144 and 576 restore the connect caption, so
                    // the next print scan attempts to connect instead.
                    switch (state) {
                        case 144: //断开连接

                            btn_connect.setText("连接"); //EtStatus状态
                            Utils.toast(ActivityCommonScan.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288: //正在连接
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityCommonScan.this, getString(R.string.connecting));
                            break;
                        case 1152: //连接成功 EtStatus状态

                            btn_connect.setText("断开");
                            Utils.toast(ActivityCommonScan.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 576: //连接失败
                            Utils.toast(ActivityCommonScan.this, getString(R.string.str_conn_fail));
                            btn_connect.setText("连接");
                            break;
                        default:
                            break;
                    }
                    break;
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // Both events become mHandler message 7, which closes slot 1's port if a
                    // manager exists.
                    mHandler.obtainMessage(7).sendToTarget();  //连接状态断开
                    break;
                case "com.android.example.USB_PERMISSION":
                    // Locks on the receiver instance while reading the extras; the permission
                    // result is only logged.
                    synchronized (this) {
                        UsbDevice usbDevice = (UsbDevice)intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if(intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)){
                            if(usbDevice!=null){
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        }
                        else {
                            System.out.println("permission denied for device " + usbDevice);
                        }
                    }

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Printer control messages, processed on the main thread where this field is created: 1
     * toggles the port, 7 closes it after a disconnect, 8 and 18 show toasts, and 10 checks the
     * saved printer.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: //打开或关闭端口
                    // Returning true marks the message handled; every other case reaches the final
                    // return false.
                    if (deviceConnFactoryManagers[1] == null) {
                        Toast.makeText(ActivityCommonScan.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[1].getConnState()) {
                        deviceConnFactoryManagers[1].closePort(1);
                    } else {
                        // Opening is handed to the pool on a thread from threadFactoryBuilder
                        // rather than run here; closing runs directly on this thread.
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[1].openPort();
                            }
                        }));
                    }
                    break;
                case 7: //连接状态断开
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[1] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[1].closePort(1);
                        Utils.toast(ActivityCommonScan.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityCommonScan.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityCommonScan.this, getString(R.string.str_cann_printer));
                    break;
                case 10: //检查打印机连接
                    // If slot 1 is still empty, a Bluetooth manager is built from the saved MAC.
                    // With no saved MAC, a toast asks for setup and the case returns before the
                    // slot is read.
                    if (deviceConnFactoryManagers[1] == null) {
                        String mac = "";
                        mac = SPUtil.readMacFromDB(getApplicationContext(), 1);
                        if(mac.equals("")){
                            Toast.makeText(ActivityCommonScan.this ,"请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(1)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(mac)
                                .build();
                    }

                    // Only sets the disconnect caption when the port is open; a closed port leaves
                    // whatever caption the layout or receiver last set.
                    if (deviceConnFactoryManagers[1].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Reads the saved MAC for slot 1, builds a Bluetooth manager if the slot is empty, then queues
     * a close or an open on the shared ThreadPool according to the current connection state. The
     * isConnect argument plays no part in that choice. The outcome arrives later through the
     * receiver's state broadcast, not as a return value.
     */
    void connectOrDisConnectToDevice(boolean isConnect) {
        String mac = "";
        mac = SPUtil.readMacFromDB(getApplicationContext(), 1);
        // An empty MAC stops here, so no manager is ever built without an address.
        if(mac.equals("")){
            Toast.makeText(this ,"请先配置好端口信息", Toast.LENGTH_LONG).show();
            return ;
        }

        if (deviceConnFactoryManagers[1] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(1)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(mac)
                    .build();
        }

        threadPool =  ThreadPool.getInstantiation();

        // An open port is closed and a closed one opened, so calling this twice in a row tends to
        // undo the first call once its task completes.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[1].getConnState()) {
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[1].closePort(1);
                }
            });
        }else{
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[1].openPort();
                }
            });
        }
    }
    /**
     * Builds one ESC/POS label with EscCommand and sends it straight to slot 1's printer. The
     * label has a centred dashed frame, the area, the class and name, an optional Code128 barcode
     * and QR code of the scanned text, then the operator and time, and three feed lines. It reads
     * the spinners and barcode field directly, so it must run before the scan handler clears the
     * field, and it relies on validate having rejected null selections.
     */
    public void printReceipt()
    {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addSetLineSpacing((byte) 30);
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);

        esc.addText("-------------------------------");
        esc.addPrintAndLineFeed();
        // 打印文字

        esc.addText(this.spinner_area.getSelectedItem().toString(),"GB2312");
        esc.addPrintAndLineFeed();
        esc.addText("-------------------------------");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // 打印文字

        esc.addText("分类:"+this.spinner_product_class.getSelectedItem().toString() + "  名称:" + this.spinner_product_name.getSelectedItem().toString());
        esc.addPrintAndLineFeed();
        esc.addText(" ");
        esc.addPrintAndLineFeed();

        // 条码二维码
        String strBarcode=this.field_scanbarcode.getText().toString();

        // When both flags are 1, the barcode is added first, so the QR code prints under it.
        if(this.BARcode==1){
            // 设置条码可识别字符位置在条码下方
            esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW);
            esc.addSetHorAndVerMotionUnits((byte) 8, (byte) 3);
            // 设置条码高度为70点
            esc.addSetBarcodeHeight((byte) 70);
            // 设置条码单元宽度为3
            esc.addSetBarcodeWidth((byte) 3);
            // 打印Code128码
            esc.addCODE128( esc.genCodeB(this.field_scanbarcode.getText().toString()));
            esc.addPrintAndLineFeed();
        }
        // The QR code stores strBarcode, which was read from the field at the start of this block,
        // the same text the barcode uses.
        if(this.QRcode==1){

            // 设置为居中
            esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            esc.addText("");

            esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31); // 设置纠错等级
            esc.addSelectSizeOfModuleForQRCode((byte) 3);// 设置qrcode模块大小
            esc.addStoreQRCodeData(strBarcode);// 设置qrcode内容
            esc.addPrintQRCode(); // 打印QRCode
            esc.addPrintAndLineFeed();
        }

        // 打印文字
        esc.addText("打印人/时间: "+SPUtil.getUserName(this)+"/"+DateUtil.getNow(),"GB2312");
        esc.addPrintAndLineFeed();
        esc.addText("-------------------------------");
        esc.addText(" ","GB2312");
        esc.addPrintAndLineFeed();
        esc.addText("");
        esc.addPrintAndLineFeed();

        // Adds three blank feed lines after the content, after the closing dashed line.
        esc.addPrintAndFeedLines((byte) 3);

        // getCommand returns all the bytes accumulated above in order; they go to the printer in
        // one sendDataImmediately call.
        Vector<Byte> data = esc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[1].sendDataImmediately(data);

    }
    @Override
    protected void onPause() {
        // Closes every printer port whenever the screen leaves the foreground, so a print after
        // returning needs a new connect, through the button or the scan handler.
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }



        // Unregistering is wrapped because Android throws for a receiver that is not registered;
        // registration happens again in onResume.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }


        } catch (Exception e) {
            Log.e("unregisterReceiver", "unregisterReceiver 出错");
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and removed in onPause, so these four actions are only handled while the
        // screen is in front.
        IntentFilter intentFilter = new IntentFilter(ACTION_USB_PERMISSION);
        intentFilter.addAction(ACTION_CONN_STATE);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        registerReceiver(receiver, intentFilter);
    }
    /**
     * Wires the checkboxes to their flags, the two buttons to onClick and the Enter key of the
     * barcode field to the scan flow. It then builds the spinners, starts loadArea, binds the list
     * and starts loadPcs. initViewSpinner must run before loadArea because the area reply notifies
     * adapter_area, which initViewSpinner creates.
     */
    public void initView(){
        CheckBox chk_QRcode= (CheckBox)findViewById(R.id.chk_QRcode);
        chk_QRcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    QRcode=1;
                else
                    QRcode=0;
            }
        });
        CheckBox chk_BARcode= (CheckBox)findViewById(R.id.chk_BARcode);
        chk_BARcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    BARcode=1;
                else
                    BARcode=0;
            }
        });

        CheckBox chk_print= (CheckBox)findViewById(R.id.chk_print);
        chk_print.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    YnPrint=1;
                else
                    YnPrint =0;
            }
        });
        CheckBox chk_check= (CheckBox)findViewById(R.id.chk_check);
        chk_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    CKCheck="1";
                else
                    CKCheck="0";
            }
        });

        CheckBox chk_onlysave= (CheckBox)findViewById(R.id.chk_onlysave);
        chk_onlysave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    CKstate="1";
                else
                    CKstate="0";
            }
        });

        field_totalpcs =(TextView)findViewById(R.id.field_totalpcs);
        field_currentpcs =(TextView)findViewById(R.id.field_currentpcs);
        field_totalpcs.setText("0");
        // The current count persists in shared preferences under common_currentpcs and survives
        // restarts until reset; the total shows 0 until loadPcs replies.
        int intcurrentpcs= SPUtil.readInt(getApplicationContext(),"common_currentpcs",0);//int 存在sharePreferences  读取当前包裹数
        field_currentpcs.setText(String.valueOf(intcurrentpcs));

        Button btn=(Button)findViewById(R.id.btn_reset);
        btn.setOnClickListener(this);

        btn_connect=(Button)findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        field_scanbarcode =(EditText)findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setOnKeyListener(new View.OnKeyListener()
        {
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
            {
                // Action 0 is KeyEvent.ACTION_DOWN, so each Enter press is handled once and not
                // again on key up.
                if((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == 0))
                {
                    // An empty field returns false and leaves the key to default handling.
                    if ("".equals(field_scanbarcode.getText().toString())){
                        return false;
                    }
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    // Removes newline, space and carriage return characters before validate and
                    // save read the field; for example, "AB 12\r" becomes "AB12".
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\n",""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll(" ",""));
                    field_scanbarcode.setText(field_scanbarcode.getText().toString().replaceAll("\r",""));
                    if(validate()){
                        if(YnPrint==1) {

                            // The printer counts as connected only when btn_connect's caption
                            // starts with the disconnect label, which the receiver and mHandler
                            // case 10 set. Otherwise a connect attempt starts and the scan is
                            // neither saved nor printed, so it must be scanned again once
                            // connected.
                            if (!btn_connect.getText().toString().startsWith("断开")) {

                                connectOrDisConnectToDevice(true);
                                messageBox("打印机未连接！！！");
                            }else{
                                // save copies the field into its request parameters before it
                                // returns, and printReceipt reads the field too, so both must run
                                // before the field is cleared below.
                                save();
                                printReceipt();
                            }
                        }
                        else
                        {
                            save();
                        }
                        // Cleared only after a valid scan; a rejected scan stays in the field for
                        // correction.
                        field_scanbarcode.setText("");
                    }
                    // Returns true even when validation fails, so once the field has text, Enter
                    // never reaches default handling.
                    return true;
                }
                return false;
            }
        });

        initViewSpinner();
        loadArea();
        initListview();
        loadPcs();
    }
    private void messageBox(String msg) {
        Toast.makeText(this.getApplicationContext(), msg , Toast.LENGTH_SHORT).show();
    }
    /**
     * Builds the three cascading spinners, each seeded with one entry. Choosing a real area
     * reloads its classes; choosing a non-blank class reloads the names for that area and class;
     * choosing a name triggers nothing, and only validate and save read it.
     */
    private void initViewSpinner() {

        list_area.add("请选择");

        list_product_class.add("");

        list_product_name.add("");

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        // 创建ArrayAdapter对象
        adapter_area = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_area);
        adapter_area
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {
                // Selecting the placeholder, which also happens when the adapter is first set,
                // loads nothing. Any real area reloads the class list for it; a new area also
                // clears the class and name chosen for the old one.
                if(spinner_area.getSelectedItem().toString().equals("请选择"))
                {
                }
                else{
                    if(!spinner_area.getSelectedItem().toString().equals(productArea)){
                        productArea = spinner_area.getSelectedItem().toString();
                        // Resets the class spinner to its blank first entry before the new class
                        // list arrives, so validate rejects a scan until a class is chosen again.
                        spinner_product_class.setSelection(0);
                        list_product_name.clear();
                        list_product_name.add("");
                        adapter_product_name.notifyDataSetChanged();
                    }
                    // Runs on every real area selection, including a reselection of the same area,
                    // so classes are fetched again each time.
                    loadProductClass();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The touch listeners return false, so the spinners still open normally; the focus
        // listeners do nothing.
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View view, boolean hasFocus) {
            }
        });


        spinner_product_class = (Spinner) findViewById(R.id.spinner_product_class);
        // 创建ArrayAdapter对象
        adapter_product_class = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_product_class);
        adapter_product_class
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product_class.setAdapter(adapter_product_class);
        spinner_product_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {
                // Neither the blank first entry nor the placeholder sends a request; any other
                // class fetches names.
                if(spinner_product_class.getSelectedItem().toString().equals("请选择")|| spinner_product_class.getSelectedItem().toString().equals(""))
                {

                }
                else{
                    loadProductName();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_product_class.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_product_class.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View view, boolean hasFocus) {
            }
        });

        spinner_product_name = (Spinner) findViewById(R.id.spinner_product_name);
        // 创建ArrayAdapter对象
        adapter_product_name = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list_product_name);
        adapter_product_name
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_product_name.setAdapter(adapter_product_name);
        spinner_product_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> adapterView,
                                       View view, int position, long id) {

            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_product_name.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_product_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }


    //填充listview
    public void initListview() {
        // Refresh mode is set to DISABLED; the refresh listener is still registered below.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新。
                String label = DateUtils.formatDateTime(ActivityCommonScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
                                DateUtils. FORMAT_ABBREV_ALL);
                // 设置标签，下拉刷新列表的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // loadData sends message 3, which also adds one to the stored current count.
                loadData();
            }
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 上拉加载。
                String label = DateUtils.formatDateTime(ActivityCommonScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
                                DateUtils. FORMAT_ABBREV_ALL);
            }
        });
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        this.registerForContextMenu(actualListView);
        //填充数据
        orderAdapter = new CommonScanAdapter(this, R.layout.item_common_scan, listOrder);

        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }

        });
    }

    /**
     * Requests this user's scan count and scanned rows. On success it stores pcs in totalpcs,
     * replaces listOrder with one row per data item from its scanbracode and other fields, and
     * sends message 4 to show the total. The error code -502 sends 995, other failures 994, a
     * thrown exception 993, a network error 992 and cancellation 991, each after setting errMsg.
     * The other four requests repeat this mapping.
     */
    public void loadPcs(){
        uploading = true;
        // Every request in this screen posts to the base URL from SPUtil with the same identity
        // fields: user, department area, token, device id, app version code and client OS.
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));// 创建Request对象
        //添加请求参数
        params.addQueryStringParameter("action", "SearchPDAScanCount");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        //如果没有参数上传则进行如下设置
        params.setMultipart(false);
        // Only the connect timeout is set, to 60000 ms.
        params.setConnectTimeout(60000);// 超时时间60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            public void onSuccess(String s) {
                uploading = false;
                // A null or empty body returns without a message, so no dialog appears and the
                // list keeps its rows.
                if(s==null || s.equals("")) return;
                try{
                    if(jsonUtil.jsonReturnSuccess(s)){  //返回成功
                        totalpcs=jsonUtil.jsonReturnString(s,"pcs");

                        JSONObject json = JSON.parseObject(s);
                        // listOrder is cleared before the loop, so a reply with an empty data
                        // array empties the list.
                        listOrder.clear();
                        JSONArray arrayItems = json.getJSONArray("data");
                        if (arrayItems.size() > 0) {
                            for (int i = 0; i < arrayItems.size(); i++) {
                                JSONObject item = arrayItems.getJSONObject(i);
                                CommonScan stock=new CommonScan();

                                stock.setOne(item.getString("scanbracode"));
                                stock.setTwo(item.getString("other"));


                                listOrder.add(stock);
                            }
                        }
                        orderAdapter.notifyDataSetChanged();
                        myHandler.sendEmptyMessage(4);
                    }else{
                        String msg=jsonUtil.jsonReturnErrCode(s);
                        errMsg=jsonUtil.jsonReturnMsg(s);
                        if ("-502".equals(msg)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                }
                catch (Exception e){
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            public void onError(Throwable throwable, boolean b) {
                errMsg=throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;

            }

            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                uploading = false;
                errMsg=e.getMessage();
                myHandler.sendEmptyMessage(991); //请求被取消


            }

            public void onFinished() {
                uploading = false;

            }
        });

    }

    /**
     * Fetches the areas for the area spinner. The list is rebuilt as the placeholder followed by
     * each item's Mergearea; for example, data [{Mergearea:"A"},{Mergearea:"B"}] gives
     * placeholder, A, B. Failures use the same message codes as loadPcs.
     */
    public void loadArea(){
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));// 创建Request对象
        //添加请求参数
        params.addQueryStringParameter("action", "getAreaForMerger");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        //如果没有参数上传则进行如下设置
        params.setMultipart(false);
        params.setConnectTimeout(60000);// 超时时间60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            public void onSuccess(String s) {

                if(s==null || s.equals("")) return;
                try{
                    if(jsonUtil.jsonReturnSuccess(s)){  //返回成功

                        JSONObject json = JSON.parseObject(s);
                        // Clearing and then re-adding the placeholder keeps it at index 0, where
                        // validate rejects it.
                        list_area.clear();
                        list_area.add("请选择");

                        JSONArray arrayItems = json.getJSONArray("data");
                        if (arrayItems.size() > 0) {
                            for (int i = 0; i < arrayItems.size(); i++) {
                                JSONObject item = arrayItems.getJSONObject(i);


                                list_area.add( item.getString("Mergearea"));

                            }
                        }
                        adapter_area.notifyDataSetChanged();

                    }else{
                        String msg=jsonUtil.jsonReturnErrCode(s);
                        errMsg=jsonUtil.jsonReturnMsg(s);
                        if ("-502".equals(msg)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                }
                catch (Exception e){
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            public void onError(Throwable throwable, boolean b) {
                errMsg=throwable.getMessage();
                myHandler.sendEmptyMessage(992);


            }

            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

                errMsg=e.getMessage();
                myHandler.sendEmptyMessage(991); //请求被取消


            }

            public void onFinished() {

            }
        });

    }

    /**
     * Fetches the classes for the area selected when the call is made and rebuilds
     * list_product_class as a blank entry followed by each item's type.
     */
    public void loadProductClass(){
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));// 创建Request对象
        //添加请求参数
        params.addQueryStringParameter("action", "getProductClass");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The area is read when the request is built; the reply replaces list_product_class
        // whatever area is selected when it arrives.
        params.addQueryStringParameter("mergearea",spinner_area.getSelectedItem().toString());

        //如果没有参数上传则进行如下设置
        params.setMultipart(false);
        params.setConnectTimeout(60000);// 超时时间60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            public void onSuccess(String s) {

                if(s==null || s.equals("")) return;
                try{
                    if(jsonUtil.jsonReturnSuccess(s)){  //返回成功

                        JSONObject json = JSON.parseObject(s);
                        list_product_class.clear();
                        // The leading blank keeps index 0 unacceptable to validate and inert in
                        // the class listener.
                        list_product_class.add("");

                        JSONArray arrayItems = json.getJSONArray("data");
                        if (arrayItems.size() > 0) {
                            for (int i = 0; i < arrayItems.size(); i++) {
                                JSONObject item = arrayItems.getJSONObject(i);


                                list_product_class.add( item.getString("type"));

                            }
                        }
                        adapter_product_class.notifyDataSetChanged();

                    }else{
                        String msg=jsonUtil.jsonReturnErrCode(s);
                        errMsg=jsonUtil.jsonReturnMsg(s);
                        if ("-502".equals(msg)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                }
                catch (Exception e){
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            public void onError(Throwable throwable, boolean b) {
                errMsg=throwable.getMessage();
                myHandler.sendEmptyMessage(992);


            }

            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

                errMsg=e.getMessage();
                myHandler.sendEmptyMessage(991); //请求被取消


            }

            public void onFinished() {

            }
        });

    }

    /**
     * Fetches the names for the selected area and class and rebuilds list_product_name as a blank
     * entry followed by each item's name; failures use loadPcs's message codes.
     */
    public void loadProductName(){
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));// 创建Request对象
        //添加请求参数
        params.addQueryStringParameter("action", "getProductName");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea",spinner_area.getSelectedItem().toString());
        // Both spinners are read at send time, so a class change while a request is in flight can
        // leave names from the earlier pair in the list.
        params.addQueryStringParameter("type",spinner_product_class.getSelectedItem().toString());

        //如果没有参数上传则进行如下设置
        params.setMultipart(false);
        params.setConnectTimeout(60000);// 超时时间60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            public void onSuccess(String s) {

                if(s==null || s.equals("")) return;
                try{
                    if(jsonUtil.jsonReturnSuccess(s)){  //返回成功

                        JSONObject json = JSON.parseObject(s);
                        list_product_name.clear();
                        list_product_name.add("");

                        JSONArray arrayItems = json.getJSONArray("data");
                        if (arrayItems.size() > 0) {
                            for (int i = 0; i < arrayItems.size(); i++) {
                                JSONObject item = arrayItems.getJSONObject(i);


                                list_product_name.add( item.getString("name"));


                            }
                        }
                        adapter_product_name.notifyDataSetChanged();

                    }else{
                        String msg=jsonUtil.jsonReturnErrCode(s);
                        errMsg=jsonUtil.jsonReturnMsg(s);
                        if ("-502".equals(msg)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }

                    }
                }
                catch (Exception e){
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            public void onError(Throwable throwable, boolean b) {
                errMsg=throwable.getMessage();
                myHandler.sendEmptyMessage(992);


            }

            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

                errMsg=e.getMessage();
                myHandler.sendEmptyMessage(991); //请求被取消


            }

            public void onFinished() {

            }
        });

    }

    /**
     * Sends message 3, the same path a successful save takes, so each call adds one to the
     * persisted current count and refreshes the total and the list display.
     */
    public void loadData() {
        myHandler.sendEmptyMessage(3);

    }
    /**
     * Posts one scan with area, class, name, barcode and the two checkbox strings. On success it
     * stores pcs in totalpcs, appends only the first data item to listOrder and sends message 3,
     * which raises the current count; failures use loadPcs's message codes. The parameters are
     * captured when save is called, so the caller may clear the field as soon as it returns.
     */
    public void save(){
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));// 创建Request对象

        //添加请求参数
        params.addQueryStringParameter("action", "PDAScanSave");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea",spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("type", spinner_product_class.getSelectedItem().toString());
        params.addQueryStringParameter("name",spinner_product_name.getSelectedItem().toString());
        params.addQueryStringParameter("scanbracode", field_scanbarcode.getText().toString());
        params.addQueryStringParameter("ckstate", CKstate.toString());
        params.addQueryStringParameter("ckcheck", CKCheck.toString());

        //如果没有参数上传则进行如下设置
        params.setMultipart(false);
        params.setConnectTimeout(60000);// 超时时间60秒

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            public void onSuccess(String s) {
                uploading = false;

                if(s==null || s.equals("")) return;
                try{
                    if(jsonUtil.jsonReturnSuccess(s)){  //返回成功
                        totalpcs=jsonUtil.jsonReturnString(s,"pcs");
                        JSONObject json = JSON.parseObject(s);
                        // data is read as text and parsed with parseArray, so the reply may carry
                        // it as a JSON array or as a string holding one.
                        JSONArray arrayItems = JSON.parseArray(json.getString("data"));
                        // An empty data array skips the append but still sends message 3, so the
                        // count rises on every successful reply.
                        if (arrayItems.size() > 0) {
                            JSONObject item =arrayItems.getJSONObject(0);
                            CommonScan stock=new CommonScan();
                            stock.setOne(item.getString("scanbracode"));
                            stock.setTwo(item.getString("other"));

                            listOrder.add(stock);
                        }
                        myHandler.sendEmptyMessage(3);
                    }else{
                        String msg=jsonUtil.jsonReturnErrCode(s);
                        errMsg=jsonUtil.jsonReturnMsg(s);
                        if ("-502".equals(msg)) {
                            myHandler.sendEmptyMessage(995);
                        } else {

                            myHandler.sendEmptyMessage(994);
                        }

                    }
                }
                catch (Exception e){
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            public void onError(Throwable throwable, boolean b) {
                errMsg=throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;

            }

            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                uploading = false;
                errMsg=e.getMessage();
                myHandler.sendEmptyMessage(991); //请求被取消


            }

            public void onFinished() {
                uploading = false;

            }
        });

    }



    //1：保存成功，2：重新载入，3：扫描保存成功，4：载入PCS成功，5：保存数据
    //990：保存失败，991：请求被取消，992：连接服务器错误，993：数据解析异常，994：获取数据失败，995：登陆超时
    //999：显示错误信息
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 995:

                    AlertDialog.Builder alertbd995=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // Dismisses the dialog first, then leaves for the login screen
                                    // through PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityCommonScan.this);



                                }
                            });
                    AlertDialog dialogerr995 = alertbd995.create();
                    dialogerr995.show();
                    break;
                case 994:

                    AlertDialog.Builder alertbd994=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    AlertDialog dialogerr994 = alertbd994.create();
                    dialogerr994.show();
                    break;
                case 993:

                    AlertDialog.Builder alertbd993=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage( errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    AlertDialog dialogerr993 = alertbd993.create();
                    dialogerr993.show();
                    break;
                case 992:
                    AlertDialog.Builder alertbd992=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    AlertDialog dialogerr992 = alertbd992.create();
                    dialogerr992.show();
                    break;
                case 991:
                    AlertDialog.Builder alertbd991=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    AlertDialog dialogerr991 = alertbd991.create();
                    dialogerr991.show();
                    break;

                case 990:
                    AlertDialog.Builder alertbd990=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    AlertDialog dialogerr990 = alertbd990.create();
                    dialogerr990.show();
                    break;

                case 999:
                    AlertDialog.Builder alertbd=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    AlertDialog dialogerr = alertbd.create();
                    dialogerr.show();
                    break;
                case 1: //保存成功
                    AlertDialog.Builder alert=new AlertDialog.Builder(ActivityCommonScan.this).setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Finishing here closes the scan screen once the success
                                    // dialog is acknowledged.
                                    finish();

                                }
                            });
                    AlertDialog dialogok = alert.create();
                    dialogok.show();
                    break;
                case 2: //重新载入

                    loadData();
                    break;
                case 3: //扫描保存成功，当前包裹数加一

                    // Reads, increments and writes back the stored count; for example, a stored 4
                    // becomes 5, is saved under common_currentpcs and is displayed. The total
                    // shows totalpcs as last set by save or loadPcs.
                    int intcurrentpcs= SPUtil.readInt(getApplicationContext(),"common_currentpcs",0);
                    intcurrentpcs=intcurrentpcs+1;
                    SPUtil.saveConfig(getApplicationContext(),"common_currentpcs",intcurrentpcs,1,true);//int 存在sharePreferences
                    field_currentpcs.setText(String.valueOf(intcurrentpcs));
                    field_totalpcs.setText(totalpcs);
                    orderAdapter.notifyDataSetChanged();
                    // The success sample plays after the count is updated.
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    break;
                case 4: //load pcs
                    field_totalpcs.setText(totalpcs);
                    break;
                case 5:
                    // Runs save with whatever the spinners and barcode field hold when the message
                    // is handled.
                    save();
                    break;
            }
        }
    };
    /**
     * The connect button toggles the printer through connectOrDisConnectToDevice. Reset writes 0
     * to the stored count and the display, leaving the total and the list untouched.
     */
    @Override
    public void onClick(View v) {
        Intent i=new Intent();
        switch (v.getId())
        {
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
            case R.id.btn_reset:
                int intcurrentpcs= 0;
                SPUtil.saveConfig(getApplicationContext(),"common_currentpcs",intcurrentpcs,1,true);//int 存在sharePreferences
                field_currentpcs.setText("0");
                break;

        }

    }

    /**
     * Checks the area, class and name selections, then the barcode, and stops at the first
     * failure. That failure sets errMsg and posts 999, so at most one dialog shows per scan. A
     * selection passes only if it is non-null, not blank and not the placeholder.
     */
    public boolean validate()
    {
        if(this.spinner_area.getSelectedItem()!=null&& !this.spinner_area.getSelectedItem().toString().equals("")&& !this.spinner_area.getSelectedItem().toString().equals("请选择")){

        }else{
            errMsg="请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(this.spinner_product_class.getSelectedItem()!=null&& !this.spinner_product_class.getSelectedItem().toString().equals("")&& !this.spinner_product_class.getSelectedItem().toString().equals("请选择")){

        }else{
            errMsg="请先选择产品分类！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(this.spinner_product_name.getSelectedItem()!=null&& !this.spinner_product_name.getSelectedItem().toString().equals("")&& !this.spinner_product_name.getSelectedItem().toString().equals("请选择")){

        }else{
            errMsg="请先选择产品！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(this.field_scanbarcode.getText().toString().equals("")){
            errMsg="条码不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }
}
