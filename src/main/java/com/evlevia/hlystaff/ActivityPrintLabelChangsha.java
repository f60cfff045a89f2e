/*
 * Runs a parcel label station: the operator scans or types into the search box, customer records
 * are looked up in local DbManager tables to fill the form, and the shipment is then posted to the
 * server and, when printing, turned into LabelCommand byte streams sent to a Bluetooth printer.
 * Most network callbacks store their results in shared fields such as errMsg, totalpcs,
 * str_barcode, listBarcode and pass, then post a message code to myHandler, which updates the
 * form, counters and sounds. A second Handler, mHandler, works with the BroadcastReceiver to open
 * and close the printer port and keep btn_connect's text in step with the connection; the print
 * paths test that text before printing. Message order matters: a successful save posts 3 before 4
 * or 5, so the barcode list exists before labels print and the form is cleared. onResume registers
 * the receiver and schedules a connect, and onPause cancels and undoes both.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.PendingIntent;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.adapter.SearchDestAdapter;
import com.evlevia.hlystaff.adapter.SearchGuestinfoAdapter;
import com.evlevia.hlystaff.adapter.SearchGuestinfoNetAdapter;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.GuestInfo;
import com.evlevia.hlystaff.model.GuestInfoNet;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.Scanbarcode;
import com.evlevia.hlystaff.printer.DeviceConnFactoryManager;
import com.evlevia.hlystaff.printer.ThreadFactoryBuilder;
import com.evlevia.hlystaff.printer.ThreadPool;
import com.evlevia.hlystaff.printer.Utils;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.evlevia.hlystaff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityPrintLabelChangsha extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Tag for log output, also passed to the ThreadFactoryBuilder created in onResume that makes
     * the thread running openPort.
     */
    private static final String TAG = "Changsha";
    /**
     * Message code handled by mHandler, which only shows the str_cann_printer toast for it; 0x12
     * is 18, so it does not collide with codes 1, 7 and 10 that mHandler also handles.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 17;
    /**
     * 打印机命令错误
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    /**
     * Form views bound in initView. Their text is both the payload of getAwbNo, saveData and
     * saveDataAndPrint and the source sendLabelWithResponse copies onto labels, so labels must be
     * built before clearData empties them.
     */
    EditText field_fdest;
    EditText field_toname;
    EditText field_pcs;
    TextView field_guestid;
    TextView field_scanbarcode;
    TextView field_awbno;
    TextView field_barcode;
    TextView field_totalpcs;
    TextView field_currentpcs;

    TextView field_inputpcs;
    TextView field_vboxno;
    EditText field_item_packno;
    EditText field_item_vol;
    EditText field_fpno;
    EditText field_weight;
    EditText field_Volume;
    Button btn_print;
    Button btn_reset;
    Button btn_save;
    Button btn_connect;
    Button btn_downloadData;

    /**
     * Helper every network callback here uses to read the success flag, the error code, the
     * message and named string values from a JSON reply string.
     */
    JsonUtil jsonUtil;

    /**
     * group_passget is filled at runtime with one button per distinct PassGet pass name, and
     * group_costtype with that pass's cost types. group_action_type decides what Enter in the
     * search box does (delete check, reprint, or lookup), and group_type decides whether lookups
     * use the GuestInfo or the GuestInfoNet table.
     */
    RadioGroup group_passget;
    RadioGroup group_costtype;
    RadioGroup group_action_type;
    RadioGroup group_type;
    /**
     * chk_printone limits printing to the summary waybill label and sends onebarcode "0";
     * chk_autoprint decides whether an automatic save (message 14) clicks Print or Save;
     * chk_autosave makes a successful customer lookup post message 14.
     */
    CheckBox chk_printone;
    CheckBox chk_autoprint;
    CheckBox chk_autosave;
    /**
     * field_search takes scanner input ending in Enter and suggests customers; field_zfdest
     * suggests destinations from mDictList.
     */
    AutoCompleteTextView field_search;
    AutoCompleteTextView field_zfdest;
    /**
     * Destination rows ordered by the py column, filled by buildDest before initView hands this
     * list to SearchDestAdapter.
     */
    List<Dest> mDictList;

    /**
     * The two adapters are built around these list objects, so buildGuestinfo and
     * buildGuestinfoNet clear and refill the same instances, and the adapter is notified
     * afterwards.
     */
    SearchGuestinfoAdapter mGuestinfoAdapter;
    List<GuestInfo> mGuestinfoList;
    SearchGuestinfoNetAdapter mGuestinfoNetAdapter;
    List<GuestInfoNet> mGuestinfoNetList;

    /**
     * Shared DbManager handle. buildDictData sets it before buildGuestinfo and buildDest query
     * through it, and several other methods reassign it from the same DBUtil config before their
     * own queries.
     */
    DbManager db;

    /**
     * Printer managers indexed by printer_lbl, fetched in onResume. mHandler cases 1 and 10 index
     * this copy, while the print and close paths call
     * DeviceConnFactoryManager.getDeviceConnFactoryManagers() directly.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;

    /**
     * Message slot shared by the network callbacks and myHandler: a callback writes it and then
     * posts an error code, and the handler reads it only when the message runs, so a later write
     * before that point changes what the dialog shows.
     */
    public String errMsg;

    /**
     * Server counts shown in field_totalpcs and field_inputpcs by messages 4, 5, 6, 7 and 9;
     * totalpcs starts as "0" and inputpcs as null until a reply sets them.
     */
    String totalpcs = "0";
    String inputpcs;

    /**
     * True while a delete, reprint or save request is running; the Enter handler discards input
     * while it is set, and the callbacks clear it on success, error, cancel and finish.
     */
    boolean uploading = false;
    /**
     * Barcode returned by CheckDeleteBarcode's lookup and sent by deleteBarcode when the user
     * confirms; it is set before the confirm dialog appears.
     */
    String currentBarcode = "";

    /**
     * str_awbno holds the waybill number of the last waybill request or save; str_barcode holds
     * the piece barcodes joined by newlines, which showAwbno puts in field_barcode and splits into
     * listBarcode.
     */
    String str_awbno;
    String str_barcode;
    /**
     * Raw JSON of the last successful reprint reply, parsed later by myHandler case 8.
     */
    String str_repint_result = "";
    /**
     * Marker that genMainLabel1 prints after the customer id: "(补)" for reprints and for the -300
     * duplicate reply, reset to "" when a save succeeds.
     */
    String strBu = "";
    /**
     * pass and costtype are what the labels print; they come from server replies (save with print,
     * -300 duplicate, reprint), not from the radio groups.
     */
    String pass = "";
    String costtype = "";
    /**
     * "0" numbers piece labels as pieces-k, e.g. "件数: 3-2"; any other value prints the server
     * serialnumber as "第 <serialnumber> 件", the same text on every piece label of one run.
     */
    String pcsType = "1";

    /**
     * Staging area for one label. sendLabelWithResponse writes these fields and then calls
     * genMainLabel or genMainLabel1, which take only the LabelCommand and read the fields, so each
     * value a layout prints must be set before the call or the previous label's value is reused.
     */
    String label_pass = "";
    String label_seq = "";
    String label_barcode = "";
    String label_costtype = "";
    String label_zfdest = "";
    String label_fdest = "";
    String label_awbno = "";
    String label_toname = "";
    String label_scanbarcode = "";
    String label_guestid = "";
    String label_dang = "";
    String label_serialnumberAndCojc = "";
    String label_tel = "";
    String label_address = "";
    String label_Bu = "";
    String label_pc = "";
    String label_vpc = "";
    /**
     * Set while the summary label is built; genMainLabel1 combines it with awbno equal to barcode
     * to caption the barcode as the waybill label.
     */
    boolean isprintone = false;
    /**
     * "1" when chk_printone is unchecked and "0" when checked; recomputed right before each save
     * or reprint request and sent as the onebarcode parameter.
     */
    String onebarcode = "0";
    String label_ctype = "";
    String label_other = "";
    /**
     * Suffix appended to the destination text on both layouts; only saveDataAndPrint sets it, from
     * the cline field of its reply, and other paths print the last value.
     */
    String CLine = "";
    /**
     * 打印机序号
     */
    public int printer_lbl = 0;
    private int mPrinterId = 0;

    public int page_pcs = 1;
    public int page_print_receipt = 0;
    public int page_print_label = 1;

    /**
     * Barcodes of the pieces to print, one label each. barcodeStr2List rebuilds it from a newline
     * string, and message 8 replaces it with the single barcode of a reprint.
     */
    public List<Barcode> listBarcode = new ArrayList<>();
    /**
     * Per-shipment print settings from the server: firstbarcode "1" adds the summary label,
     * barcodetype "0" selects the genMainLabel layout and any other value genMainLabel1, and
     * serialnumber feeds the "第 … 件" text. cojc, tel and address come from the customer record or
     * reprint data and only genMainLabel1 prints them.
     */
    String firstbarcode = "";
    String barcodetype = "";
    String serialnumber = "";
    String cojc = "";
    String tel = "";
    String address = "";
    boolean bPringBtn = true;
    private ThreadPool threadPool;

    /**
     * One SoundPool plus the sample ids that load returned in initSoundPool; each play call passes
     * one of these ids back.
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
    int voiceIdDanhaobutong = 0;
    int voiceIdMeiyouziliao = 0;

    /**
     * Set together when both downloads start. Each request clears its own flag, and messages 10
     * and 11 and the onFinished callbacks test the other flag to decide when both have ended and
     * the download button can come back.
     */
    boolean bDownloading = false;
    boolean bDownloadingNet = false;

    /**
     * Scan rules from getBarcodeRules. With scancount 1 a single scan contains the customer id at
     * 1-based position start, uselength characters long; otherwise input longer than minlength
     * counts as a box barcode. Until a matching rule arrives the defaults apply: scancount 2,
     * minlength 10.
     */
    String sb_area = "";
    int sb_scancount = 2;
    int sb_minlength = 10 ;
    int sb_start = 0;
    int sb_uselength = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_label_changsha);
        // The two lists are created before buildDictData because buildGuestinfo clears
        // mGuestinfoList; sounds load before initView so its listeners can play them, and
        // buildDest runs before initView because initView hands mDictList to SearchDestAdapter.
        jsonUtil = new JsonUtil();
        mGuestinfoNetList = new ArrayList<>();
        mGuestinfoList = new ArrayList<>();

        buildDictData();
        initSoundPool();
        initView();
        // Both requests finish later and report through myHandler; until the rules arrive, the
        // Enter handler uses the sb_* defaults.
        getTotalPcs();
        getBarcodeRules();
    }

    /**
     * Undoes onResume: drops the delayed connect message, closes all printer ports and unregisters
     * the receiver. Each step catches its own exception so one failure skips neither the rest nor
     * the super call.
     */
    @Override
    protected void onPause() {
        // Removes the what=1 message that onResume posts with a one-second delay, so leaving the
        // screen within that second does not open the port afterwards.
        this.mHandler.removeMessages(1);
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }

        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, for example when onResume returned early because no MAC was stored; the
            // catch absorbs that case.
            if (this.receiver != null) {
                this.unregisterReceiver(this.receiver);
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

    /**
     * Frees the loaded sound samples before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Rebuilds printer connection state on every resume: reads the MAC stored for printer_lbl,
     * builds a Bluetooth manager for it, registers the receiver and posts the connect message one
     * second later.
     */
    @Override
    public void onResume() {
        super.onResume();

        usbManager = (UsbManager) getSystemService(USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder(TAG);
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        this.mPrinterId = this.printer_lbl;
        // An empty MAC means no printer is configured; returning here skips both the receiver
        // registration and the automatic connect.
        String result = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (result.equals("")) {
            Toast.makeText(ActivityPrintLabelChangsha.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        Log.i(TAG, "getDeviceConnFactoryManagers().length" + String.valueOf(DeviceConnFactoryManager.getDeviceConnFactoryManagers().length));
        // Builds the manager for index printer_lbl with this MAC; mHandler case 1 builds it again
        // from the same stored MAC before opening the port.
        new DeviceConnFactoryManager.Build()
                .setId(this.printer_lbl)
                //设置连接方式
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                //设置连接的蓝牙mac地址
                .setMacAddress(result)
                .build();
        // The custom action carries the state and id extras read by the receiver; ACL_DISCONNECTED
        // is the system broadcast for a lost Bluetooth link, which this screen turns into a port
        // close.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_connect_state");
        intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        registerReceiver(receiver, intentFilter);
        // arg1 carries the printer index, and case 1 copies it back into printer_lbl before
        // connecting.
        Message message = new Message();
        message.what = 1;
        message.arg1 = this.printer_lbl;
        this.mHandler.sendMessageDelayed(message, 1000L);
    }

    private UsbManager usbManager;
    private ThreadFactoryBuilder threadFactoryBuilder;

    private String usbName;
    private PendingIntent mPermissionIntent;

    /**
     * Turns connection broadcasts into btn_connect's text: "断开" once connected, "连接" after a
     * disconnect or failure, "连接中" while connecting. The print paths test whether that text starts
     * with "断开", so this receiver drives the connected state they see.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // State values other than the four below are ignored; -1 is the default when
                    // the extra is missing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144: // 已断开
                            // Only the disconnect case updates printer_lbl, taking the id extra,
                            // which is -1 when the extra is absent.
                            printer_lbl = intent.getIntExtra("id", -1);
                            ActivityPrintLabelChangsha.this.btn_connect.setText("连接");
                            Utils.toast(ActivityPrintLabelChangsha.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 576: // 连接失败
                            ActivityPrintLabelChangsha.this.btn_connect.setText("连接");
                            Utils.toast(ActivityPrintLabelChangsha.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152: // 已连接
                            ActivityPrintLabelChangsha.this.btn_connect.setText("断开");
                            Utils.toast(ActivityPrintLabelChangsha.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 288: // 连接中
                            Utils.toast(ActivityPrintLabelChangsha.this, getString(R.string.connecting));
                            ActivityPrintLabelChangsha.this.btn_connect.setText("连接中");
                            break;
                    }
                    break;
                // A dropped Bluetooth link posts message 7, so mHandler closes the port and
                // reports it.
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    ActivityPrintLabelChangsha.this.mHandler.obtainMessage(7).sendToTarget();
                    break;
            }
        }
    };

    /**
     * Printer connection control: 1 builds the manager and opens the port, 10 builds it if missing
     * and marks the button connected, 7 closes the port, and two error codes show fixed toasts.
     */
    public final Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    printer_lbl = msg.arg1;
                    // A null slot means no manager exists for this index; the toast asks for port
                    // settings and nothing is opened.
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        Toast.makeText(ActivityPrintLabelChangsha.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // The MAC is read again because this message also comes from btn_connect and
                    // the print paths, not only from onResume.
                    String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                    new DeviceConnFactoryManager.Build()
                            .setId(printer_lbl)
                            //设置连接方式
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            //设置连接的蓝牙mac地址
                            .setMacAddress(mac)
                            .build();
                    // openPort runs on a ThreadPool thread instead of the main thread; the button
                    // text is updated from the connection broadcasts the receiver handles, not
                    // here.
                    ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            deviceConnFactoryManagers[printer_lbl].openPort();
                        }
                    }));
                    break;
                // Builds a manager if the slot is empty and a MAC is stored, then sets the button
                // to "断开" when the manager reports a live connection.
                case 10:
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        String result = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        if (result.equals("")) {
                            Toast.makeText(ActivityPrintLabelChangsha.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(printer_lbl)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(result)
                                .build();
                    }
                    if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                // Sent by the ACL_DISCONNECTED broadcast and by btn_connect when its text is not
                // "连接"; closes the port of the current printer_lbl and toasts success.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityPrintLabelChangsha.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                // Fixed toasts for the two error codes declared at the top of the class.
                case CONN_PRINTER:
                    Utils.toast(ActivityPrintLabelChangsha.this, getString(R.string.str_cann_printer));
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPrintLabelChangsha.this, getString(R.string.str_choice_printer_command));
                    break;
            }
            return false;
        }
    });

    /**
     * Loads the prompt sounds. load returns sample ids at once while decoding continues, and the
     * completion listener is empty, so nothing waits for loading and a play issued before its
     * sample is ready may stay silent.
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // With one stream and priority 1 on every play call, a new prompt can stop one that is
        // still sounding.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        AudioAttributes audioAttributes = attrBuilder.build();
        builder.setAudioAttributes(audioAttributes);
        soundPool = builder.build();
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao,
                1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao,
                1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {

            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
            }
        });
    }

    /**
     * Binds every view, restores the pieces counter, wires the listeners of the search and
     * destination boxes, then builds the pass and cost type buttons. onCreate runs it after
     * buildDictData and initSoundPool, whose lists and sounds these listeners use.
     */
    public void initView() {

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_inputpcs = (TextView) findViewById(R.id.field_inputpcs);
        // Counter persisted under "changsha_currentpcs" so it survives restarts; messages 4 and 5
        // add one, 9 subtracts one and btn_reset writes 0.
        int currentpcs = SPUtil.readInt(getApplicationContext(), "changsha_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(currentpcs));

        chk_printone = (CheckBox) findViewById(R.id.chk_printone);
        // Checking the box only shows a notice here; its effect is read later by saveData,
        // saveDataAndPrint, rePrintForBarcode and sendLabelWithResponse.
        chk_printone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("只打汇总标签").setMessage("你正选择只打印汇总标签（即运单标签）！")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });
        chk_autoprint = (CheckBox) findViewById(R.id.chk_autoprint);
        chk_autosave = (CheckBox) findViewById(R.id.chk_autosave);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        btn_downloadData= (Button) findViewById(R.id.btn_downloadData);
        btn_downloadData.setOnClickListener(this);

        Button btn_clear_item = (Button) findViewById(R.id.btn_clear_item);
        btn_clear_item.setOnClickListener(this);
        Button btn_add_item = (Button) findViewById(R.id.btn_add_item);
        btn_add_item.setOnClickListener(this);
        Button btn_get_awbno = (Button) findViewById(R.id.btn_get_awbno);
        btn_get_awbno.setOnClickListener(this);
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_print.setEnabled(true);

        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
        group_action_type = (RadioGroup) findViewById(R.id.group_action_type);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);


        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_guestid.setText("");
        field_scanbarcode = (TextView) findViewById(R.id.field_scanbarcode);
        field_scanbarcode.setText("");
        field_toname = (EditText) findViewById(R.id.field_toname);
        field_toname.setText("");
        field_pcs = (EditText) findViewById(R.id.field_pcs);
        field_pcs.setText("1");
        field_fdest = (EditText) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_vboxno = (TextView) findViewById(R.id.field_vboxno);
        field_vboxno.setText("");
        field_item_packno = (EditText) findViewById(R.id.field_item_packno);
        field_item_packno.setText("");
        field_item_vol = (EditText) findViewById(R.id.field_item_vol);
        field_item_vol.setText("");
        field_awbno = (TextView) findViewById(R.id.field_awbno);
        field_awbno.setText("");
        field_barcode = (TextView) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_fpno = (EditText) findViewById(R.id.field_fpno);
        field_fpno.setText("");
        field_weight = (EditText) findViewById(R.id.field_weight);
        field_weight.setText("");
        field_Volume = (EditText) findViewById(R.id.field_Volume);
        field_Volume.setText("");
        field_search = (AutoCompleteTextView) findViewById(R.id.field_search);

        mGuestinfoAdapter = new SearchGuestinfoAdapter(mGuestinfoList,this);
        mGuestinfoNetAdapter =  new SearchGuestinfoNetAdapter(mGuestinfoNetList,this);

        field_search.setAdapter(mGuestinfoAdapter);
        field_search.setThreshold(1);
        // Enter handling for scanner input. Empty text is passed on, input while a request runs is
        // dropped, otherwise whitespace is stripped and group_action_type chooses between the
        // delete check, a reprint, or the lookup that fills the form.
        field_search.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter is handled; the matching ACTION_UP reaches the
                // final return false.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Returning false lets the view handle the key itself when the box is empty.
                    if ("".equals(field_search.getText().toString())) {
                        return false;
                    }
                    if (uploading) {
                        field_search.setText("");
                        return true;
                    } else {
                        // Beep on each accepted scan; newlines, spaces and carriage returns are
                        // removed in three passes, so "C 01\r\n" becomes "C01".
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_search.setText(field_search.getText().toString().replaceAll("\n", ""));
                        field_search.setText(field_search.getText().toString().replaceAll(" ", ""));
                        field_search.setText(field_search.getText().toString().replaceAll("\r", ""));

                        // Refreshes the shared DbManager handle before the lookups below.
                        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

                        // CheckDeleteBarcode and rePrintForBarcode read field_search while
                        // building their request, so the box is cleared only after they return.
                        if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_delete) {
                            CheckDeleteBarcode();
                            field_search.setText("");
                            return true;
                        } else if (group_action_type.getCheckedRadioButtonId() == R.id.rdo_reprint) {
                            rePrintForBarcode();
                            field_search.setText("");
                            return true;
                        } else {
                            // Message 13 re-enables Print and Save. With sb_scancount 1 the block
                            // below takes the whole scan as the box barcode and cuts the customer
                            // id out of it; otherwise the code falls through to the minimum-length
                            // test.
                            myHandler.sendEmptyMessage(13);
                            //一次扫描时，从条码中截取客户编号
                            if (sb_scancount == 1) {
                                // Input shorter than sb_start + sb_uselength - 1 characters is
                                // rejected before the substring is taken. With start 3 and length
                                // 4, at least 6 characters are required.
                                if (field_search.getText().toString().length() < sb_start+sb_uselength-1) {
                                    errMsg = "条码长度不符合要求";
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                                // The full scan is kept in field_scanbarcode before the box is
                                // cleared, and the id is cut from that copy.
                                field_scanbarcode.setText(field_search.getText().toString());
                                field_search.setText("");
                                // sb_start is 1-based, so the id is substring(start-1,
                                // start-1+uselength). Example: scan "XY12345678" with start 3 and
                                // uselength 4 gives substring(2, 6) = "1234".
                                String scanBarcode = field_scanbarcode.getText().toString().substring(sb_start-1,sb_start+sb_uselength-1);

                                // rdo_type_1 searches GuestInfo by cguestid; any other choice
                                // searches GuestInfoNet by guestid. Both compare against the
                                // upper-cased id.
                                if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
                                    try {
                                        List<GuestInfo> gis = db.selector(GuestInfo.class).where("cguestid", "=", scanBarcode.toUpperCase()).findAll();
                                        // A null result and an empty list are treated alike: the
                                        // no-data sound plays and the 999 dialog shows errMsg.
                                        if (gis == null) {
                                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                            errMsg = "没有客户资料";
                                            myHandler.sendEmptyMessage(999);
                                        } else if (gis.size() > 0) {
                                            field_guestid.setText(gis.get(0).getGuestid());
                                            field_toname.setText(gis.get(0).getPuser());
                                            field_zfdest.setText(gis.get(0).getZfdest());
                                            field_fdest.setText(gis.get(0).getFdest());
                                            // Only GuestInfo carries a pass. Checking it fires
                                            // onCheckedChanged, which rebuilds group_costtype and
                                            // checks its first entry; the net branch leaves the
                                            // pass selection as it was.
                                            setSelectPass(gis.get(0).getPass());
                                            field_search.setText("");
                                            tel = gis.get(0).getCotel();
                                            address = gis.get(0).getCoaddress();
                                            cojc = gis.get(0).getCojc();
                                            field_barcode.setText("");
                                            field_awbno.setText("");
                                            field_vboxno.setText("");
                                            field_item_packno.setText("");
                                            field_item_vol.setText("");
                                            // Message 14 clicks Print or Save according to
                                            // chk_autoprint, so one scan can complete a shipment.
                                            if (chk_autosave.isChecked()) {
                                                myHandler.sendEmptyMessage(14);
                                            }
                                        } else {
                                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                            errMsg = "没有客户资料";
                                            myHandler.sendEmptyMessage(999);
                                        }
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // GuestInfoNet rows supply no address or short name here,
                                        // so address and cojc are blanked below and genMainLabel1
                                        // prints them empty.
                                        List<GuestInfoNet> gis = db.selector(GuestInfoNet.class).where("guestid", "=", scanBarcode.toUpperCase()).findAll();
                                        if (gis == null) {
                                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                            errMsg = "没有客户资料";
                                            myHandler.sendEmptyMessage(999);
                                        } else if (gis.size() > 0) {
                                            field_guestid.setText(gis.get(0).getGuestid());
                                            field_toname.setText(gis.get(0).getToname());
                                            field_zfdest.setText(gis.get(0).getZfdest());
                                            field_fdest.setText(gis.get(0).getFdest());
                                            field_search.setText("");
                                            tel = gis.get(0).getTel();
                                            address = "";
                                            cojc = "";
                                            field_barcode.setText("");
                                            field_awbno.setText("");
                                            field_vboxno.setText("");
                                            field_item_packno.setText("");
                                            field_item_vol.setText("");
                                            if (chk_autosave.isChecked()) {
                                                myHandler.sendEmptyMessage(14);
                                            }
                                        } else {
                                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                            errMsg = "没有客户资料";
                                            myHandler.sendEmptyMessage(999);
                                        }
                                    } catch (DbException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The scan-once path ends here and never reaches the length test
                                // below.
                                return true;
                            }
                            // Example with the default sb_minlength 10: an 11-character scan is
                            // stored as the box barcode and nothing is looked up, while "C001"
                            // goes on to the customer lookup below.
                            if (field_search.getText().toString().length() > sb_minlength) { //条码长度大于最小长度时视为扫描条码
                                field_scanbarcode.setText(field_search.getText().toString());
                                field_search.setText("");
                                return true;
                            }

                            // Same lookup as the scan-once path, run on the whole typed text
                            // upper-cased.
                            if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
                                try {
                                    List<GuestInfo> gis = db.selector(GuestInfo.class).where("cguestid", "=", field_search.getText().toString().toUpperCase()).findAll();
                                    if (gis == null) {
                                        soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                        errMsg = "没有客户资料";
                                        myHandler.sendEmptyMessage(999);
                                    } else if (gis.size() > 0) {
                                        field_guestid.setText(gis.get(0).getGuestid());
                                        field_toname.setText(gis.get(0).getPuser());
                                        field_zfdest.setText(gis.get(0).getZfdest());
                                        field_fdest.setText(gis.get(0).getFdest());
                                        setSelectPass(gis.get(0).getPass());
                                        field_search.setText("");
                                        tel = gis.get(0).getCotel();
                                        address = gis.get(0).getCoaddress();
                                        cojc = gis.get(0).getCojc();
                                        field_barcode.setText("");
                                        field_awbno.setText("");
                                        field_vboxno.setText("");
                                        field_item_packno.setText("");
                                        field_item_vol.setText("");
                                        if (chk_autosave.isChecked()) {
                                            myHandler.sendEmptyMessage(14);
                                        }
                                    } else {
                                        soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                        errMsg = "没有客户资料";
                                        myHandler.sendEmptyMessage(999);
                                    }
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    List<GuestInfoNet> gis = db.selector(GuestInfoNet.class).where("guestid", "=", field_search.getText().toString().toUpperCase()).findAll();
                                    if (gis == null) {
                                        soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                        errMsg = "没有客户资料";
                                        myHandler.sendEmptyMessage(999);
                                    } else if (gis.size() > 0) {
                                        field_guestid.setText(gis.get(0).getGuestid());
                                        field_toname.setText(gis.get(0).getToname());
                                        field_zfdest.setText(gis.get(0).getZfdest());
                                        field_fdest.setText(gis.get(0).getFdest());
                                        field_search.setText("");
                                        tel = gis.get(0).getTel();
                                        address = "";
                                        cojc = "";
                                        field_barcode.setText("");
                                        field_awbno.setText("");
                                        field_vboxno.setText("");
                                        field_item_packno.setText("");
                                        field_item_vol.setText("");
                                        if (chk_autosave.isChecked()) {
                                            myHandler.sendEmptyMessage(14);
                                        }
                                    } else {
                                        soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                                        errMsg = "没有客户资料";
                                        myHandler.sendEmptyMessage(999);
                                    }
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Picking a suggestion reads the id from the row's own TextView and looks it up as shown,
        // without upper-casing. The id view differs per table: field_cguestid in GuestInfo rows,
        // field_guestid in GuestInfoNet rows.
        field_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));

                if (group_type.getCheckedRadioButtonId() == R.id.rdo_type_1) {
                    TextView item_guestid = (TextView) view.findViewById(R.id.field_cguestid);
                    field_search.setText(item_guestid.getText().toString());
                    try {
                        List<GuestInfo> gis = db.selector(GuestInfo.class).where("cguestid", "=", item_guestid.getText().toString()).findAll();
                        if (gis == null) {
                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                            errMsg = "没有客户资料";
                            myHandler.sendEmptyMessage(999);
                        } else if (gis.size() > 0) {
                            field_guestid.setText(gis.get(0).getGuestid());
                            field_toname.setText(gis.get(0).getPuser());
                            field_zfdest.setText(gis.get(0).getZfdest());
                            field_fdest.setText(gis.get(0).getFdest());
                            setSelectPass(gis.get(0).getPass());
                            field_search.setText("");
                            tel = gis.get(0).getCotel();
                            address = gis.get(0).getCoaddress();
                            cojc = gis.get(0).getCojc();
                            field_barcode.setText("");
                            field_awbno.setText("");
                            field_vboxno.setText("");
                            field_item_packno.setText("");
                            field_item_vol.setText("");
                            if (chk_autosave.isChecked()) {
                                myHandler.sendEmptyMessage(14);
                            }
                        } else {
                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                            errMsg = "没有客户资料";
                            myHandler.sendEmptyMessage(999);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                } else {
                    TextView item_guestid = (TextView) view.findViewById(R.id.field_guestid);
                    field_search.setText(item_guestid.getText().toString());
                    try {
                        List<GuestInfoNet> gis = db.selector(GuestInfoNet.class).where("guestid", "=", item_guestid.getText().toString()).findAll();
                        if (gis == null) {
                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                            errMsg = "没有客户资料";
                            myHandler.sendEmptyMessage(999);
                        } else if (gis.size() > 0) {
                            field_guestid.setText(gis.get(0).getGuestid());
                            field_toname.setText(gis.get(0).getToname());
                            field_zfdest.setText(gis.get(0).getZfdest());
                            field_fdest.setText(gis.get(0).getFdest());
                            field_search.setText("");
                            tel = gis.get(0).getTel();
                            address = "";
                            cojc = "";
                            field_barcode.setText("");
                            field_awbno.setText("");
                            field_vboxno.setText("");
                            field_item_packno.setText("");
                            field_item_vol.setText("");
                            if (chk_autosave.isChecked()) {
                                myHandler.sendEmptyMessage(14);
                            }
                        } else {
                            soundPool.play(voiceIdMeiyouziliao,1,1,1,0,1);
                            errMsg = "没有客户资料";
                            myHandler.sendEmptyMessage(999);
                        }
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Destination input; a chosen suggestion fills both field_zfdest and field_fdest from the
        // row's two TextViews.
        field_zfdest = (AutoCompleteTextView) findViewById(R.id.field_zfdest);
        field_zfdest.setText("");
        SearchDestAdapter mDicNameAdapter = new SearchDestAdapter(mDictList, this);
        field_zfdest.setAdapter(mDicNameAdapter);
        field_zfdest.setThreshold(1);
        field_zfdest.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                TextView field_zf = (TextView) view.findViewById(R.id.field_zfdest);
                TextView field_fd = (TextView) view.findViewById(R.id.field_fdest);
                field_zfdest.setText(field_zf.getText().toString());
                field_fdest.setText(field_fd.getText().toString());
            }
        });
        // initPassget needs group_passget, and the reloadCostype it calls needs group_costtype, so
        // both are bound just before it.
        group_costtype = (RadioGroup) findViewById(R.id.group_costtype);
        group_passget = (RadioGroup) findViewById(R.id.group_passget);
        initPassget();

    }


    /**
     * Resets the form after a save, print or delete. Radio selections, checkboxes, the counters,
     * listBarcode and the label_* staging fields stay as they are, and pieces go back to "1".
     */
    public void clearData() {
        field_pcs.setText("1");
        field_guestid.setText("");
        field_toname.setText("");
        field_zfdest.setText("");
        field_fdest.setText("");
        field_search.setText("");
        tel = "";
        address = "";
        cojc = "";
        field_barcode.setText("");
        field_awbno.setText("");
        field_vboxno.setText("");
        field_item_packno.setText("");
        field_item_vol.setText("");
        field_scanbarcode.setText("");
        field_fpno.setText("");
        field_weight.setText("");
        field_Volume.setText("");

    }

    /**
     * Builds one pass button per distinct PassGet pass name, using that name's first row id as the
     * button id, and preselects "空运" with its cost types. A null result shows a dialog that opens
     * ActivityDownloadData and finishes this screen.
     */
    public void initPassget() {
        DbManager db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));

        try {
            List<PassGet> pgs = db.selector(PassGet.class).findAll();
            if (pgs == null) {
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent i = new Intent(ActivityPrintLabelChangsha.this, ActivityDownloadData.class);
                                startActivity(i);
                                finish();
                            }
                        }).create().show();
            } else {
                Map<String, String> map = new HashMap<String, String>();
                for (PassGet pass : pgs) {
                    // The map keeps the first row of each pass name; further rows with the same
                    // pass only add cost types, which reloadCostype loads.
                    if (!map.containsKey((pass.getPassget()))) {
                        map.put(pass.getPassget(), pass.getPassget());
                        RadioButton rb = new RadioButton(this);
                        rb.setText(pass.getPassget());
                        rb.setId(pass.getId());
                        // The button is checked before being added, and the group listener is
                        // attached only after the loop, so building the buttons does not call
                        // onCheckedChanged; reloadCostype is called directly instead.
                        if ("空运".equals(pass.getPassget())) {
                            reloadCostype("空运");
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

        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Replaces all cost type buttons with one per PassGet row whose pass matches, checking the
     * first. It runs from initPassget and on every pass change, so a cost type chosen earlier is
     * dropped.
     */
    public void reloadCostype(String pass) {
        DbManager db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));
        group_costtype.removeAllViews();
        try {
            List<PassGet> pgs = db.selector(PassGet.class).where("passget", "=", pass).findAll();
            if (pgs == null) {
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent i = new Intent(ActivityPrintLabelChangsha.this, ActivityDownloadData.class);
                                startActivity(i);
                                finish();
                            }
                        }).create().show();
            } else {
                Map<String, String> map = new HashMap<String, String>();
                int rc = 0;
                // rc only marks the first row: for rows A, B, C, button A is checked.
                for (PassGet costtype : pgs) {
                    RadioButton rb = new RadioButton(this);
                    rb.setText(costtype.getCosttype());
                    rb.setId(costtype.getId());
                    rc += 1;
                    if (rc == 1) {
                        rb.setChecked(true);
                    }
                    group_costtype.addView(rb);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        group_costtype.invalidate();
    }

    /**
     * Shared listener for group_passget and group_type; checkedId is -1 when a group is cleared,
     * and that case is ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.group_passget && checkedId != -1) {
            RadioButton rb = (RadioButton) group.findViewById(checkedId);
            reloadCostype(rb.getText().toString());
        } else if (group.getId() == R.id.group_type && checkedId != -1) {
            reBindGuestInfo(checkedId);

        }
    }

    /**
     * rdo_type_2 switches the search box to the GuestInfoNet list, any other id to the GuestInfo
     * list; the list is re-read from the database before its adapter is attached.
     */
    public void reBindGuestInfo(int checkedId ) {
        if (checkedId == R.id.rdo_type_2) {
            buildGuestinfoNet();
            field_search.setAdapter(mGuestinfoNetAdapter);
            mGuestinfoNetAdapter.notifyDataSetChanged();
        } else {
            buildGuestinfo();
            field_search.setAdapter(mGuestinfoAdapter);
            mGuestinfoAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Posts SaveBarcodePrintForGuestIDPcs and, on success, stores pcs and posts message 7.
     * inputpcs is not read here, so message 7 shows its previous value.
     */
    public void getSaveBarcodePrintForGuestIDPcs() {
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveBarcodePrintForGuestIDPcs");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        // Error mapping shared by the requests in this class: error code -502
                        // leads to the login-timeout dialog (995), other failure replies to 994,
                        // an exception while reading the reply to 993, a transport error to 992
                        // and cancellation to 991.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            totalpcs = jsonUtil.jsonReturnString(result,"pcs");
                            myHandler.sendEmptyMessage(7);

                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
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

    /**
     * Sets db before the two list builders, which query through it.
     */
    private void buildDictData() {
        db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));
        buildGuestinfo();
        buildDest();
    }
    /**
     * Creates a new list; initView passes it to SearchDestAdapter, so this must run first.
     */
    public void buildDest() {
        mDictList = new ArrayList<>();
        try {
            // 排序
            List<Dest> mTypeList = db.selector(Dest.class).orderBy("py").findAll();
            // A null result shows the base-data dialog, whose button opens ActivityDownloadData
            // and finishes this screen.
            if (mTypeList == null) {
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("基础数据缺失").setMessage("请点击“确定”下载")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent i = new Intent(ActivityPrintLabelChangsha.this, ActivityDownloadData.class);
                                startActivity(i);
                                finish();
                            }
                        }).create().show();
            } else {
                mDictList.addAll(mTypeList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears and refills the list the adapter holds, keeping only rows whose area equals the
     * user's dept area, ordered by guestid. A null result leaves it empty; callers notify the
     * adapter.
     */
    public void buildGuestinfo() {
        mGuestinfoList.clear();

        try {
            List<GuestInfo> gis = db.selector(GuestInfo.class).orderBy("guestid").where(WhereBuilder.b("area", "=", SPUtil.getUserDeptArea(this))).findAll();
            if (gis != null) {
                mGuestinfoList.addAll(gis);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as buildGuestinfo, for GuestInfoNet rows and the net adapter's list.
     */
    public void buildGuestinfoNet() {
        mGuestinfoNetList.clear();

        try {
            List<GuestInfoNet> gis = db.selector(GuestInfoNet.class).orderBy("guestid").where(WhereBuilder.b("area", "=", SPUtil.getUserDeptArea(this))).findAll();
            if (gis != null) {
                mGuestinfoNetList.addAll(gis);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks receiver, customer id, pieces and destination in that order and stops at the first
     * empty one with a toast; the pieces format and the radio selections are not checked.
     */
    public boolean validateData() {
        if ("".equals(field_toname.getText().toString())) {
            Toast.makeText(this, "收件人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(field_guestid.getText().toString())) {
            Toast.makeText(this, "客户编号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(field_pcs.getText().toString())) {
            Toast.makeText(this, "件数不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(field_fdest.getText().toString())) {
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Startup request for the scanned and entered piece counts, shown through message 7.
     */
    public void getTotalPcs() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetScanPcs");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setConnectTimeout(60000);
        params.setMultipart(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        // Both counts are stored before message 7 is posted, because the handler
                        // reads the fields.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            totalpcs = jsonUtil.jsonReturnString(result,"pcs");
                            inputpcs = jsonUtil.jsonReturnString(result,"inputpcs");
                            myHandler.sendEmptyMessage(7);

                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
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
    /**
     * Fetches barcode rules and keeps the first rule whose area text occurs inside the user's dept
     * area: rule "North" matches user area "NorthHub". With no match the sb_* defaults remain.
     */
    public void getBarcodeRules() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "AppScanBarcodeSet");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setConnectTimeout(60000);
        params.setMultipart(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            // The data field holds a JSON array as a string, parsed in a second
                            // step.
                            JSONObject jobj = JSON.parseObject(result);
                            JSONArray subjarray = JSON.parseArray(jobj.getString("data"));
                            JSONObject subjobj;
                            str_barcode="";
                            if (subjarray.size() > 0) {
                                String userArea = SPUtil.getUserDeptArea(ActivityPrintLabelChangsha.this);
                                for (int i = 0; i<subjarray.size();i++) {
                                    subjobj = subjarray.getJSONObject(i);
                                    if (userArea.contains(subjobj.getString("area"))) {
                                        sb_area = subjobj.getString("area");
                                        // getInteger returns null for a missing key and unboxing
                                        // it into an int throws; the catch below turns that into
                                        // message 993, possibly after some sb_* fields were
                                        // already changed.
                                        sb_scancount =subjobj.getInteger("scancount");
                                        sb_minlength =subjobj.getInteger("minlength");
                                        sb_start =subjobj.getInteger("start");
                                        sb_uselength =subjobj.getInteger("uselength");
                                        break;
                                    }
                                }
                            }

                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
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

    /**
     * Asks the server for a waybill number and piece barcodes for the current pieces, customer id
     * and box barcode. Print and Save are disabled with 12 while it runs; a success reply is shown
     * by message 3, and failures re-enable the buttons with 13.
     */
    public void getAwbNo() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "NewGetAwbnoAndBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // pieces, customer id and box barcode are read from the form while the request is built,
        // so later edits do not change it.
        params.addQueryStringParameter("pcs", field_pcs.getText().toString());
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());
        params.addQueryStringParameter("scanbarcode", field_scanbarcode.getText().toString());
        // Sent before the request so the buttons are disabled at once.
        myHandler.sendEmptyMessage(12);
        params.setConnectTimeout(60000);
        params.setMultipart(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            str_awbno = jsonUtil.jsonReturnString(result, "awbno");
                            JSONObject jobj = JSON.parseObject(result);
                            firstbarcode = jsonUtil.jsonReturnString(result, "firstbarcode");
                            barcodetype = jsonUtil.jsonReturnString(result,"barcodetype");
                            serialnumber = jsonUtil.jsonReturnString(result,"serialnumber");
                            // In this reply the piece barcodes come in the "barcode" array, each
                            // object's "Barcode" field.
                            JSONArray subjarray = JSON.parseArray(jobj.getString("barcode"));
                            JSONObject subjobj;
                            str_barcode="";
                            if (subjarray.size() > 0) {
                                for (int i = 0; i<subjarray.size();i++) {
                                    subjobj = subjarray.getJSONObject(i);
                                    str_barcode += "\n" + subjobj.getString("Barcode");
                                }
                            }
                            // Each barcode was prefixed with a newline, so the first character is
                            // dropped: ["B1","B2"] gives "\nB1\nB2" and then "B1\nB2". An empty
                            // array leaves "".
                            if (!"".equals(str_barcode))
                            { str_barcode = str_barcode.substring(1);	}
                            myHandler.sendEmptyMessage(3);

                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                // Re-enables the buttons, then shows the failure dialog.
                                myHandler.sendEmptyMessage(13);
                                myHandler.sendEmptyMessage(994);

                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                    myHandler.sendEmptyMessage(13);
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);

            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * UI updates for the network callbacks, keyed by message code: 3 shows the waybill and fills
     * listBarcode, 4 and 5 finish a save without or with printing, 6 asks about a duplicate, 8
     * prints a reprint, 9 finishes a delete, 10 and 11 finish downloads, 12 and 13 disable or
     * enable the action buttons, 14 auto-clicks, and 990-999 show errors built from errMsg.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success dialog whose button also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .create()
                            .show();
                    break;
                // errMsg serves as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // -502 replies land here; confirming opens the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPrintLabelChangsha.this);
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted before 4 or 5 from the same callback, and a Handler runs messages in
                // posting order, so listBarcode and field_awbno are ready before case 5 prints
                // from them.
                case 3:
                    showAwbno();
                    break;
                // Save without printing: shows the counts, records the box barcode locally, adds
                // one to the persisted counter, clears the form and plays the success sound.
                case 4:
                    field_totalpcs.setText(totalpcs);
                    field_inputpcs.setText(inputpcs);
                    saveScanbarcode();
                    // Read, increment, write and show: a stored 7 becomes 8.
                    int currentpcs = SPUtil.readInt(getApplicationContext(), "changsha_currentpcs", 0);
                    currentpcs ++;
                    SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs", currentpcs, 1, true);
                    field_currentpcs.setText(String.valueOf(currentpcs));
                    clearData();
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;
                // Save with printing: same bookkeeping as case 4, but labels are printed from the
                // still-filled form, and sendLabelWithResponse clears the form itself at its end.
                case 5:
                    field_totalpcs.setText(totalpcs);
                    field_inputpcs.setText(inputpcs);
                    saveScanbarcode();
                    int currentpcs5 = SPUtil.readInt(getApplicationContext(), "changsha_currentpcs", 0);
                    currentpcs5 ++;
                    SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs", currentpcs5, 1, true);
                    field_currentpcs.setText(String.valueOf(currentpcs5));
                    // Depends on case 3 having filled listBarcode and field_awbno just before.
                    sendLabelWithResponse();
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;
                // Duplicate reply (-300): shows the counts and asks whether to reprint. The yes
                // button prints only when btn_connect's text starts with "断开"; otherwise it asks
                // mHandler to connect and shows a toast. Printing uses the barcode list and "(补)"
                // marker the save callback prepared.
                case 6:
                    field_totalpcs.setText(totalpcs);
                    field_inputpcs.setText(inputpcs);
                    soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                    new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("重复扫描，是否重新打印标签？").setMessage(errMsg)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (!btn_connect.getText().toString().startsWith("断开")) {
                                        mHandler.sendEmptyMessage(1);
                                        messageBox("打印机未连接！！！");
                                        return;
                                    } else {
                                        sendLabelWithResponse();
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                // No: clears the form without printing.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    clearData();
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 7:
                    field_totalpcs.setText(totalpcs);
                    field_inputpcs.setText(inputpcs);
                    break;
                // Reprint: after the printer check, parses str_repint_result, takes only the first
                // row of its data array, refills the form and label fields from it, and prints
                // with the "(补)" marker.
                case 8://补打条码
                    if (!btn_connect.getText().toString().startsWith("断开")) {
                        mHandler.sendEmptyMessage(1);
                        messageBox("打印机未连接！！！");
                        return;
                    }

                    // The list gets only the one reprinted barcode, so one piece label prints,
                    // plus the summary label when firstbarcode is "1" or printone is checked.
                    listBarcode.clear();
                    JSONObject jobj = JSON.parseObject(str_repint_result);
                    firstbarcode = jsonUtil.jsonReturnString(str_repint_result,"firstbarcode");
                    barcodetype = jsonUtil.jsonReturnString(str_repint_result,"barcodetype");

                    serialnumber = jsonUtil.jsonReturnString(str_repint_result,"serialnumber");
                    strBu = "(补)";
                    // pcsType comes from the reprint reply, so the sequence text follows the
                    // server's choice for this shipment.
                    pcsType = jsonUtil.jsonReturnString(str_repint_result,"pcstype");
                    JSONArray subjarray = jobj.getJSONArray("data");
                    JSONObject subjobj;
                    str_barcode="";
                    if (subjarray.size() > 0) {
                        subjobj = subjarray.getJSONObject(0);

                        listBarcode.add(new Barcode(subjobj.getString("Barcode")));

                            field_awbno.setText(subjobj.getString("awbno"));

                            field_scanbarcode.setText(subjobj.getString("ScanBarcode"));
                            field_guestid.setText(subjobj.getString("guestid"));
                            // setSelectPass comes first: a pass change rebuilds the cost type
                            // buttons, so setSelectCostType must run after it for its choice to
                            // stay.
                            setSelectPass(subjobj.getString("pass"));
                            setSelectCostType(subjobj.getString("costtype"));
                            field_zfdest.setText(subjobj.getString("zfdest"));
                            field_fdest.setText(subjobj.getString("fdest"));
                            // Carriage returns and line feeds are removed because these values go
                            // into single-line label text.
                            cojc =subjobj.getString("cojc").replace("\r","").replace("\n","");
                            field_toname.setText(subjobj.getString("toname"));
                            tel = subjobj.getString("totel");
                            address =subjobj.getString("toaddress").replace("\r","").replace("\n","");
                            field_pcs.setText(subjobj.getString("pcs"));
                            field_pcs.setText("1");
                            pass =subjobj.getString("pass");
                            costtype =subjobj.getString("costtype");

                    }

                    // With an empty data array listBarcode stays empty and the form is not
                    // refilled, so at most a summary label prints from the current form.
                    sendLabelWithResponse();
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;
                // Delete confirmed: shows counts, subtracts one from the persisted counter (0
                // becomes -1) and clears the form.
                case 9:
                    field_totalpcs.setText(totalpcs);
                    field_inputpcs.setText(inputpcs);
                    int currentpcs9 = SPUtil.readInt(getApplicationContext(), "changsha_currentpcs", 0);
                    // Read, decrement, write and show: a stored 8 becomes 7.
                    currentpcs9 --;
                    SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs", currentpcs9, 1, true);
                    field_currentpcs.setText(String.valueOf(currentpcs9));
                    clearData();
                    soundPool.play(voiceIdChenggong,1,1,1,0,1);
                    break;
                case 10:
                    // Re-reads the GuestInfo rows just saved; the adapter is notified on both
                    // branches, which differ only in the summary dialog and re-enabling the
                    // download button.
                    buildGuestinfo();
                    if (!bDownloadingNet) {
                        btn_downloadData.setEnabled(true);
                        // Each download refreshes its own list. The summary dialog comes only
                        // from whichever handler runs while the other download flag is already
                        // false, so after both requests have ended.
                        errMsg = "共" + mGuestinfoList.size() + "个特约店和" +mGuestinfoNetList.size()+ "个电商资料";
                        new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("下载成功").setMessage(errMsg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        mGuestinfoAdapter.notifyDataSetChanged();
                    } else {
                        mGuestinfoAdapter.notifyDataSetChanged();
                    }

                    break;
                // Mirror of case 10 for GuestInfoNet, testing bDownloading instead.
                case 11:
                    buildGuestinfoNet();
                    if (!bDownloading) {
                        btn_downloadData.setEnabled(true);
                        errMsg = "共" + mGuestinfoList.size() + "个特约店和" +mGuestinfoNetList.size()+ "个电商资料";
                        new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("下载成功").setMessage(errMsg)
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        mGuestinfoNetAdapter.notifyDataSetChanged();
                    } else {
                        mGuestinfoNetAdapter.notifyDataSetChanged();
                    }

                    break;
                // 12 is sent before waybill and save requests and 13 from their callbacks;
                // together they block a second submit while one is running.
                case 12:
                    btn_print.setEnabled(false);
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                    btn_save.setEnabled(true);
                    break;

                // performClick calls onClick synchronously, so validation and the printer check
                // apply exactly as for a manual press.
                case 14:
                    if (chk_autoprint.isChecked()) {
                        btn_print.performClick();
                    } else  {
                        btn_save.performClick();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Second step of a delete: sends currentBarcode set by CheckDeleteBarcode. Success posts 9, a
     * failure reply posts 990 or 995, and onFinished clears uploading and re-enables the buttons.
     */
    public void deleteBarcode() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "DelBarcodePrintForGuestID");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // The barcode the user confirmed in the dialog, not the current search text.
        params.addQueryStringParameter("barcode", currentBarcode);

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // uploading is cleared before parsing, so scans are accepted again even if the
                // reply is unusable.
                uploading = false;
                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }

                        Log.i(TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            myHandler.sendEmptyMessage(9);
                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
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
                uploading = false;
                myHandler.sendEmptyMessage(992);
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
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * First step of a delete: sends the scanned text and, on success, shows waybill, piece
     * barcode, customer id and box barcode for confirmation. Yes calls deleteBarcode; without that
     * click nothing is deleted.
     */
    public void CheckDeleteBarcode() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "CheckDelBarcodePrintForGuestID");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Read now, before the Enter handler clears the box after this method returns.
        params.addQueryStringParameter("scanbarcode", field_search.getText().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }

                        Log.i(TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String awbno = jsonUtil.jsonReturnString(result,"awbno");
                            String barcode = jsonUtil.jsonReturnString(result,"barcode");
                            String guestid = jsonUtil.jsonReturnString(result,"guestid");
                            String scanbarcode = jsonUtil.jsonReturnString(result,"scanbarcode");
                            // Stored before the dialog so deleteBarcode sends the barcode the user
                            // was shown.
                            currentBarcode = jsonUtil.jsonReturnString(result,"barcode");
                            errMsg = "运单号: " +awbno+", 子单号: "+barcode+",  客户号："+guestid+", 箱号："+scanbarcode;
                            new AlertDialog.Builder(ActivityPrintLabelChangsha.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                    .setTitle("是否删除？").setMessage(errMsg)
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteBarcode();
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton("否", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create().show();
                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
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
                uploading = false;
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg = cex.getMessage();
                uploading = false;
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Asks the server for reprint data for the scanned barcode; success stores the raw reply and
     * posts 8, which prints. onebarcode follows chk_printone as in the save requests.
     */
    public void rePrintForBarcode() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "TwoPrintForBarcode");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("scanbarcode", field_search.getText().toString());

        if (!chk_printone.isChecked()) {
            onebarcode = "1";
        } else {
            onebarcode = "0";
        }

        params.addQueryStringParameter("onebarcode", onebarcode.toString());

        params.setConnectTimeout(60000);
        params.setMultipart(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }

                        Log.i(TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // Stored before posting 8, because the handler parses this field
                            // rather than a message argument.
                            str_repint_result = result;
                            myHandler.sendEmptyMessage(8);


                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(990);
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
                uploading = false;
                errMsg = ex.getMessage();

                myHandler.sendEmptyMessage(992);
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
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Checks the pass button whose text equals aPass; with no match the selection stays. A change
     * fires onCheckedChanged, which reloads the cost type buttons.
     */
    public void setSelectPass(String aPass) {
        for (int i = 0; i < group_passget.getChildCount(); i++) {
            RadioButton btn = (RadioButton) group_passget.getChildAt(i);
            if (btn.getText().toString().equals(aPass)) {
                group_passget.check(btn.getId());
            }

        }
    }

    /**
     * Same matching for cost types; group_costtype has no change listener, so checking here
     * triggers nothing else.
     */
    public void setSelectCostType(String aCostType) {
        for (int i = 0; i < group_costtype.getChildCount(); i++) {
            RadioButton btn = (RadioButton) group_costtype.getChildAt(i);
            if (btn.getText().toString().equals(aCostType)) {
                group_costtype.check(btn.getId());
            }

        }
    }

    /**
     * Called by message 3 to copy str_awbno and str_barcode to the form and rebuild listBarcode
     * from the joined string.
     */
    public void showAwbno() {
        field_awbno.setText(str_awbno);
        field_barcode.setText(str_barcode);
        barcodeStr2List(str_barcode);
    }

    /**
     * Splits on "\n" and skips empty parts, so "" gives an empty list and "B1\n\nB2" gives B1 and
     * B2.
     */
    public void barcodeStr2List(String aBarcodeList) {
        listBarcode.clear();
        String[] barcodes = aBarcodeList.split("\n");
        for (String code: barcodes) {
            if (!"".equals(code)) {
                listBarcode.add(new Barcode(code));
            }
        }
        // Toast when more than one piece is entered (parsed by StringUtils.toInt with 1 as its
        // default) but no barcode arrived.
        if (StringUtils.toInt(field_pcs.getText().toString(),1)>1 && listBarcode.size() < 1) {
            messageBox("获取的子单号数量和件数不匹配。。。");
        }

    }


    /**
     * Save without printing: sends the form with the checked pass and cost type text and
     * onebarcode. Success posts 3 then 4; a -300 duplicate reply fills the barcode list and posts
     * 6; -502 posts 995; other failures post 990.
     */
    public void saveData() {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "NewSaveBarcodePrintForGuestID");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());
        // getCheckedRadioButtonId is -1 when nothing is checked, findViewById then returns null
        // and getText throws, so a pass and a cost type must be selected; initPassget and
        // reloadCostype check one of each by default.
        RadioButton rb = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rb_costtype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        params.addQueryStringParameter("pass", rb.getText().toString());
        params.addQueryStringParameter("costtype", rb_costtype.getText().toString());
        params.addQueryStringParameter("fdest", field_fdest.getText().toString());
        params.addQueryStringParameter("mfdest", field_zfdest.getText().toString());
        params.addQueryStringParameter("pcs", field_pcs.getText().toString());
        params.addQueryStringParameter("toname", field_toname.getText().toString());
        // Items sit one per line in field_vboxno and are sent comma-separated: "A1:2\nA2:3"
        // becomes "A1:2,A2:3".
        params.addQueryStringParameter("vboxno", field_vboxno.getText().toString().replaceAll("\n", ","));
        params.addQueryStringParameter("scanbarcode", field_scanbarcode.getText().toString());
        params.addQueryStringParameter("fpno", field_fpno.getText().toString());
        params.addQueryStringParameter("weight", field_weight.getText().toString());
        params.addQueryStringParameter("volume", field_Volume.getText().toString());
        if (!chk_printone.isChecked()) {
            onebarcode = "1";
        } else {
            onebarcode = "0";
        }
        params.addQueryStringParameter("onebarcode", onebarcode.toString());
        // Disables Print and Save before the request; 13 from the callbacks enables them again.
        myHandler.sendEmptyMessage(12);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                if (result != null) {

                    try {
                        if (result.equals("")) {
                            return;
                        }

                        Log.i(TAG, "result=" + result);
                        // Success: strBu is cleared for a new shipment, and the piece barcodes
                        // come in the data array.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            strBu = "";
                            totalpcs = jsonUtil.jsonReturnString(result,"pcs");
                            inputpcs = jsonUtil.jsonReturnString(result,"inputpcs");
                            str_awbno = jsonUtil.jsonReturnString(result,"awbno");
                            JSONObject jobj = JSON.parseObject(result);
                            firstbarcode = jsonUtil.jsonReturnString(result, "firstbarcode");
                            barcodetype = jsonUtil.jsonReturnString(result,"barcodetype");
                            serialnumber = jsonUtil.jsonReturnString(result,"serialnumber");
                            pcsType = jsonUtil.jsonReturnString(result,"pcstype");
                            JSONArray subjarray = JSON.parseArray(jobj.getString("data"));
                            JSONObject subjobj;
                            str_barcode="";
                            if (subjarray.size() > 0) {
                                for (int i = 0; i<subjarray.size();i++) {
                                    subjobj = subjarray.getJSONObject(i);
                                    str_barcode += "\n" + subjobj.getString("Barcode");
                                }
                            }
                            if (!"".equals(str_barcode))
                            { str_barcode = str_barcode.substring(1);	}
                            // 3 first so field_awbno and listBarcode are filled, then 4 records,
                            // counts and clears.
                            myHandler.sendEmptyMessage(3);
                            myHandler.sendEmptyMessage(4);

                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(err_code)) {
                                strBu = "(补)";
                                totalpcs = jsonUtil.jsonReturnString(result,"pcs");
                                inputpcs = jsonUtil.jsonReturnString(result,"inputpcs");
                                field_awbno.setText(jsonUtil.jsonReturnString(result,"awbno"));
                                serialnumber = jsonUtil.jsonReturnString(result,"serialnumber");
                                firstbarcode = jsonUtil.jsonReturnString(result,"firstbarcode");
                                barcodetype = jsonUtil.jsonReturnString(result,"barcodetype");
                                pass = jsonUtil.jsonReturnString(result,"pass");
                                costtype =jsonUtil.jsonReturnString(result,"costtype");
                                pcsType = jsonUtil.jsonReturnString(result,"pcstype");
                                JSONObject jobj = JSON.parseObject(result);
                                JSONArray subjarray = JSON.parseArray(jobj.getString("barcode"));
                                JSONObject subjobj;
                                str_barcode="";
                                if (subjarray.size() > 0) {
                                    for (int i = 0; i<subjarray.size();i++) {
                                        subjobj = subjarray.getJSONObject(i);
                                        str_barcode += "\n" + subjobj.getString("Barcode");
                                    }
                                }
                                if (!"".equals(str_barcode))
                                { str_barcode = str_barcode.substring(1);	}
                                barcodeStr2List(str_barcode);
                                field_barcode.setText(str_barcode);
                                myHandler.sendEmptyMessage(6);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    } catch (Exception e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Same request as saveData, but success also reads cline, pass and costtype for the labels and
     * posts 3 then 5, which prints; the -300 duplicate path matches saveData's.
     */
    public void saveDataAndPrint() {
        //保存交货并打印标签
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "NewSaveBarcodePrintForGuestID");
        params.addQueryStringParameter("userid", SPUtil.readString(this, "SHARE_USER_NAME"));
        params.addQueryStringParameter("coname", SPUtil.readString(this, "SHARE_DEPT_AREA"));
        params.addQueryStringParameter("token", SPUtil.readString(this, "SHARE_TOKEN"));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("guestid", field_guestid.getText().toString());
        RadioButton rb = (RadioButton) group_passget.findViewById(group_passget.getCheckedRadioButtonId());
        RadioButton rb_costtype = (RadioButton) group_costtype.findViewById(group_costtype.getCheckedRadioButtonId());
        params.addQueryStringParameter("pass", rb.getText().toString());
        params.addQueryStringParameter("costtype", rb_costtype.getText().toString());
        params.addQueryStringParameter("fdest", field_fdest.getText().toString());
        params.addQueryStringParameter("mfdest", field_zfdest.getText().toString());
        params.addQueryStringParameter("pcs", field_pcs.getText().toString());
        params.addQueryStringParameter("toname", field_toname.getText().toString());
        params.addQueryStringParameter("vboxno", field_vboxno.getText().toString().replaceAll("\n", ","));
        params.addQueryStringParameter("scanbarcode", field_scanbarcode.getText().toString());
        params.addQueryStringParameter("fpno", field_fpno.getText().toString());
        params.addQueryStringParameter("weight", field_weight.getText().toString());
        params.addQueryStringParameter("volume", field_Volume.getText().toString());
        if (!chk_printone.isChecked()) {
            onebarcode = "1";
        } else {
            onebarcode = "0";
        }
        params.addQueryStringParameter("onebarcode", onebarcode.toString());
        params.setConnectTimeout(60000);
        myHandler.sendEmptyMessage(12);
        params.setMultipart(false);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                // Buttons are re-enabled as soon as a reply arrives, before parsing.
                myHandler.sendEmptyMessage(13);
                if (result != null) {

                    try {
                        if (result.equals("")) {
                            return;
                        }
                        Log.i(TAG, "result=" + result);
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            strBu = "";
                            // cline, pass and costtype are read here because the labels printed by
                            // message 5 use these fields.
                            CLine = jsonUtil.jsonReturnString(result,"cline");
                            totalpcs = jsonUtil.jsonReturnString(result,"pcs");
                            inputpcs = jsonUtil.jsonReturnString(result,"inputpcs");
                            str_awbno = jsonUtil.jsonReturnString(result,"awbno");
                            JSONObject jobj = JSON.parseObject(result);
                            firstbarcode = jsonUtil.jsonReturnString(result, "firstbarcode");
                            barcodetype = jsonUtil.jsonReturnString(result,"barcodetype");
                            serialnumber = jsonUtil.jsonReturnString(result,"serialnumber");
                            pass = jsonUtil.jsonReturnString(result,"pass");
                            costtype =jsonUtil.jsonReturnString(result,"costtype");
                            pcsType = jsonUtil.jsonReturnString(result,"pcstype");

                            JSONArray subjarray = JSON.parseArray(jobj.getString("data"));
                            JSONObject subjobj;
                            str_barcode="";
                            if (subjarray.size() > 0) {
                                for (int i = 0; i<subjarray.size();i++) {
                                    subjobj = subjarray.getJSONObject(i);
                                    str_barcode += "\n" + subjobj.getString("Barcode");
                                }
                            }
                            if (!"".equals(str_barcode))
                            { str_barcode = str_barcode.substring(1);	}
                            myHandler.sendEmptyMessage(3);
                            // 3 fills listBarcode and field_awbno, then 5 prints from them.
                            myHandler.sendEmptyMessage(5);

                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
                                myHandler.sendEmptyMessage(995);
                            } else if ("-300".equals(err_code)) {
                                strBu = "(补)";
                                CLine = jsonUtil.jsonReturnString(result,"cline");
                                totalpcs = jsonUtil.jsonReturnString(result,"pcs");
                                inputpcs = jsonUtil.jsonReturnString(result,"inputpcs");
                                field_awbno.setText(jsonUtil.jsonReturnString(result,"awbno"));
                                serialnumber = jsonUtil.jsonReturnString(result,"serialnumber");
                                firstbarcode = jsonUtil.jsonReturnString(result,"firstbarcode");
                                barcodetype = jsonUtil.jsonReturnString(result,"barcodetype");
                                pcsType = jsonUtil.jsonReturnString(result,"pcstype");
                                pass = jsonUtil.jsonReturnString(result,"pass");
                                costtype =jsonUtil.jsonReturnString(result,"costtype");
                                JSONObject jobj = JSON.parseObject(result);
                                JSONArray subjarray = JSON.parseArray(jobj.getString("barcode"));
                                JSONObject subjobj;
                                str_barcode="";
                                if (subjarray.size() > 0) {
                                    for (int i = 0; i<subjarray.size();i++) {
                                        subjobj = subjarray.getJSONObject(i);
                                        str_barcode += "\n" + subjobj.getString("Barcode");
                                    }
                                }
                                if (!"".equals(str_barcode))
                                { str_barcode = str_barcode.substring(1);	}
                                barcodeStr2List(str_barcode);
                                field_barcode.setText(str_barcode);
                                myHandler.sendEmptyMessage(6);
                            } else {
                                myHandler.sendEmptyMessage(990);
                            }
                        }
                    } catch (Exception e) {
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                uploading = false;
                myHandler.sendEmptyMessage(13);
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                uploading = false;
                myHandler.sendEmptyMessage(13);
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }


    /**
     * Short toast used for printer and barcode-count warnings.
     */
    private void messageBox(String messageStr) {
        Toast.makeText(getApplicationContext(), messageStr, Toast.LENGTH_SHORT).show();
    }
    /**
     * Handles every button registered in initView.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Zeros the persisted pieces counter and its view.
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(),"changsha_currentpcs",0,1,true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_clear_item:
                field_vboxno.setText("");
                break;
            // Appends "packno:vol" to the items list; an empty list gets the first entry and later
            // ones go on new lines: "A1:2", then "A1:2\nA2:3".
            case R.id.btn_add_item:
                if (field_vboxno.getText().toString().trim().equals("")) {
                    field_vboxno.setText(field_item_packno.getText().toString() + ":" + field_item_vol.getText().toString());
                }
                else {
                    field_vboxno.setText(field_vboxno.getText().toString()+"\n"+field_item_packno.getText().toString() + ":" + field_item_vol.getText().toString());
                }
                break;
            case R.id.btn_get_awbno:
                getAwbNo();
                break;
            case R.id.btn_save:
                bPringBtn = false;
                // Save without printing, gated by validateData.
                if (validateData()) {
                    saveData();
                }
                break;
            // Both flags are raised before either request starts, so whichever finishes first sees
            // the other still running; the button comes back after both.
            case R.id.btn_downloadData:
                bDownloading = true;
                bDownloadingNet = true;
                btn_downloadData.setEnabled(false);
                syncGuestInfoNetData();
                syncGuestInfoData();
                break;
            // Print requires btn_connect's text to start with "断开"; otherwise a connect is
            // requested with message 1 and this press is dropped, so the user presses again once
            // connected.
            case R.id.btn_print:
                bPringBtn = true;
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    mHandler.sendEmptyMessage(1);
                    messageBox("打印机未连接！！！");
                    return;
                } else {

                    if (validateData()) {
                        saveDataAndPrint();
                    }
                }

                break;
            // No stored MAC: toast. Text exactly "连接": connect with message 1. Any other text,
            // "断开" or "连接中": close the port with message 7.
            case R.id.btn_connect:
                this.mPrinterId = printer_lbl;
                String result = SPUtil.readMacFromDB(this.getApplicationContext(), this.printer_lbl);
                if (result.equals("")) {
                    Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                } else if ("连接".equals(this.btn_connect.getText().toString())) {
                    this.mHandler.sendEmptyMessage(1);
                } else {
                    this.mHandler.sendEmptyMessage(7);
                }

                break;
            default:
                break;

        }
    }

    /**
     * Prints one shipment and then clears the form. barcodetype "0" uses genMainLabel, other
     * values genMainLabel1. A summary label with the waybill number as barcode comes first when
     * firstbarcode is "1" or printone is checked; unless printone is checked, one piece label per
     * listBarcode entry follows. Each label is sent at once with sendDataImmediately to the
     * printer_lbl manager.
     */
    public void sendLabelWithResponse() {
        this.isprintone = false;

        if (this.barcodetype.equals("0")) {
            int k;
            int size;
            LabelCommand tsc;
            // Summary label: its barcode is the waybill number and its sequence text is just the
            // pieces count.
            if (this.firstbarcode.equals("1") || this.chk_printone.isChecked()) {
                tsc = new LabelCommand();
                this.isprintone = true;
                this.label_pc = this.field_pcs.getText().toString();
                this.label_pass = this.pass;
                this.label_seq = label_pc;
                this.label_barcode = this.field_awbno.getText().toString();
                this.label_costtype =this.costtype;
                this.label_zfdest = this.field_zfdest.getText().toString();
                this.label_fdest = this.field_fdest.getText().toString();
                this.label_awbno = this.field_awbno.getText().toString();
                this.label_toname = this.field_toname.getText().toString();

                this.genMainLabel(tsc);
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.printer_lbl].sendDataImmediately(datas);
            }

            // Piece labels. With pieces "3", three barcodes and pcsType "0" the sequences are "件数:
            // 3-1", "件数: 3-2", "件数: 3-3". k counts labels, not the pieces field, so it runs 1 to
            // the list size whatever pieces says.
            if (!this.chk_printone.isChecked()) {
                size = this.listBarcode.size();
                k = 0;

                for (int i = 0; i < size; ++i) {
                    tsc = new LabelCommand();
                    this.label_pc = this.field_pcs.getText().toString();
                    this.label_vpc = this.serialnumber;
                    this.label_pass = this.pass;
                    ++k;
                    String vpc = String.valueOf(k);
                    if (this.pcsType.equalsIgnoreCase("0")) {
                        this.label_seq = "件数: " + this.label_pc  + "-" + vpc;
                    } else {
                        this.label_seq = "第 " + this.label_vpc +  " 件 ";
                    }

                    // Each piece label carries its own barcode; the other fields repeat the form
                    // values.
                    this.label_barcode = this.listBarcode.get(i).getBarcode();
                    this.label_costtype = this.costtype;
                    this.label_zfdest = this.field_zfdest.getText().toString();
                    this.label_fdest = this.field_fdest.getText().toString();
                    this.label_awbno = this.field_awbno.getText().toString();
                    this.label_toname = this.field_toname.getText().toString();

                    this.genMainLabel(tsc);
                    Vector<Byte> datas = tsc.getCommand();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.printer_lbl].sendDataImmediately(datas);
                }
            }
        } else {
            LabelCommand tsc;
            int k;
            // Only this layout prints the marker, through label_Bu.
            this.label_Bu = this.strBu;
            int i = 0;
            // Same summary rule as above, built with the second layout.
            if (this.firstbarcode.equals("1") || this.chk_printone.isChecked()) {
                this.isprintone = true;
                this.label_pc = this.field_pcs.getText().toString();
                this.label_vpc = "";
                this.label_pass = this.pass;
                this.label_barcode = this.field_awbno.getText().toString();
                this.label_costtype = this.costtype;
                this.label_zfdest = this.field_zfdest.getText().toString();
                this.label_fdest = this.field_fdest.getText().toString();
                this.label_awbno = this.field_awbno.getText().toString();
                this.label_toname = this.field_toname.getText().toString();
                this.label_scanbarcode = this.field_scanbarcode.getText().toString();
                this.label_guestid = this.field_guestid.getText().toString();
                this.label_dang = this.cojc;

                // The summary label shows the pieces count without the short name.
                this.label_serialnumberAndCojc = "件数："+this.label_pc;
                this.label_tel = this.tel;
                this.label_address = this.address;
                tsc = new LabelCommand();
                this.genMainLabel1(tsc);
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.printer_lbl].sendDataImmediately(datas);
            }

            // Piece labels of the second layout, with the short name in brackets after the
            // sequence.
            if (!this.chk_printone.isChecked()) {
                k = 0;

                for (int size = this.listBarcode.size(); i < size; ++i) {
                    tsc = new LabelCommand();
                    this.label_pass = this.pass;
                    this.label_barcode = this.listBarcode.get(i).getBarcode();
                    this.label_costtype = this.costtype;
                    this.label_zfdest = this.field_zfdest.getText().toString();
                    this.label_fdest = this.field_fdest.getText().toString();
                    this.label_awbno = this.field_awbno.getText().toString();
                    this.label_toname = this.field_toname.getText().toString();
                    this.label_scanbarcode = this.field_scanbarcode.getText().toString();
                    this.label_guestid = this.field_guestid.getText().toString();
                    this.label_pc = this.field_pcs.getText().toString();
                    this.label_vpc = this.serialnumber;
                    this.label_dang = this.cojc;
                    ++k;
                    String vpc = String.valueOf(k);
                    // With pieces "2", cojc "X" and pcsType "0" the first label reads "件数: 2-1
                    // (X)"; otherwise each label reads "第 <serialnumber> 件 (X)".
                    if (this.pcsType.equalsIgnoreCase("0")) {
                        this.label_serialnumberAndCojc = "件数: " + this.label_pc + "-" + vpc + " (" + this.label_dang + ")";
                    } else {
                        this.label_serialnumberAndCojc = "第 " + this.label_vpc + " 件 (" + this.label_dang + ")";
                    }

                    this.label_tel = this.tel;
                    this.label_address = this.address;
                    this.genMainLabel1(tsc);
                    Vector<Byte> datas = tsc.getCommand();
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.printer_lbl].sendDataImmediately(datas);
                }
            }
        }

        // The form is cleared only after all labels were built, since each label read it.
        this.clearData();
    }

    /**
     * 打印标签的主标签
     *
     * @param tsc
     */
    public void genMainLabel(LabelCommand tsc) {
        // First layout: barcode of label_barcode at top left with readable text, pass and cost
        // type on the right, destination in the middle, then waybill and sequence, then receiver;
        // ends with the print, sound and drawer commands.
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

        // 绘制一维条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6,
                label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_pass);
        tsc.addBar(360,90,240,3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_costtype);
        tsc.addBar(20,160,540,3);  //横线

        // Destination rule: when zfdest is non-empty and differs from fdest ignoring case, both
        // print at double size as "fdest(zfdest)" plus CLine; otherwise fdest alone prints at
        // triple size. fdest "A" with zfdest "B" gives "A(B)"; with zfdest "a" it gives "A".
        if (!label_zfdest.trim().equals("")  && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + CLine);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim() + CLine);
        }

        tsc.addBar(20,270,540,3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号："+this.label_awbno);

        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_seq);

        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人："+ label_toname);

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Second layout, used when barcodetype is not "0": barcode without readable text, a caption
     * line with barcode and box-barcode tail, customer id plus marker, pass/cost type, destination
     * by the same rule as genMainLabel, waybill with sequence, receiver with phone, and address.
     */
    public void genMainLabel1(LabelCommand tsc) {
        String str_bco="条码号";
        // Caption "运单标签" only for the summary label, i.e. while isprintone is set and the barcode
        // is the waybill number; piece labels keep "条码号".
        if (isprintone && label_awbno.equals(label_barcode)) {
            str_bco = "运单标签";
        }
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区

        // 绘制一维条码
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6,
                label_barcode);
        // The bracket shows the tail of the box barcode returned by StringUtils.rightString with
        // 5.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                str_bco + ":" + label_barcode + " (" + StringUtils.rightString(label_scanbarcode,5) + ")");
        // Customer "C001" with marker "(补)" prints "C001(补)"; a fresh save prints just "C001".
        tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1,
                label_guestid + label_Bu);

        tsc.addBar(340,90,240,3);
        tsc.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                label_pass + "/" + label_costtype);
        tsc.addBar(20,155,540,3);  //横线
        if (!label_zfdest.trim().equals("")  && !label_zfdest.trim().equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + CLine);
        } else {
            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim() + CLine);
        }
        tsc.addBar(20,260,540,3);

        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "运单号："+this.label_awbno+"   "+label_serialnumberAndCojc);


        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "收货人："+ label_toname + "(" + label_tel+")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "地址："+ label_address);


        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }




    /**
     * Replaces the local GuestInfo table with the server list, then message 10 rebuilds the
     * suggestion list. onFinished re-enables the download button once the other download has also
     * ended.
     */
    public void syncGuestInfoData() {
        db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));

        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAllGuestData");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                bDownloading = false;

                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            Log.e("result", "result=" + result);
                            // The table is emptied before parsing, so an empty data array, or a
                            // parse failure reported as 993, leaves it empty.
                            db.delete(GuestInfo.class);
                            List<GuestInfo> guest_list = JSON.parseArray(JSON.parseObject(result).getString("data"), GuestInfo.class);
                            if (guest_list != null && guest_list.size() > 0) {
                                try {
                                    // A DbException during the saves stops the loop; rows saved so
                                    // far remain and message 10 is still posted.
                                    db.delete(GuestInfo.class,
                                            WhereBuilder.b("area", "=", SPUtil.getUserDeptArea(ActivityPrintLabelChangsha.this)));
                                    for (GuestInfo guestinfo : guest_list) {
                                        db.save(guestinfo);
                                    }
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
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
                bDownloading = false;
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                bDownloading = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                bDownloading = false;
                if (!bDownloadingNet) {
                    btn_downloadData.setEnabled(true);
                }
            }
        });
    }

    /**
     * Same as syncGuestInfoData for GuestInfoNet through GetNetGuestID, posting 11.
     */
    public void syncGuestInfoNetData() {
        db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetNetGuestID");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                bDownloadingNet = false;

                try {
                    if (result != null) {
                        if (result.equals("")) {
                            return;
                        }
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            Log.e("result", "result=" + result);
                            // Emptied before parsing, as in syncGuestInfoData.
                            db.delete(GuestInfoNet.class);
                            List<GuestInfoNet> guest_list = JSON.parseArray(JSON.parseObject(result).getString("data"), GuestInfoNet.class);
                            if (guest_list != null && guest_list.size() > 0) {
                                try {
                                    db.delete(GuestInfoNet.class,
                                            WhereBuilder.b("area", "=", SPUtil.getUserDeptArea(ActivityPrintLabelChangsha.this)));
                                    for (GuestInfoNet guestinfo : guest_list) {
                                        db.save(guestinfo);
                                    }
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            myHandler.sendEmptyMessage(11);
                        } else {
                            String err_code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(err_code)) {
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
                bDownloadingNet = false;
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                bDownloadingNet = false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                bDownloadingNet = false;
                if (!bDownloading) {
                    btn_downloadData.setEnabled(true);
                }
            }
        });
    }

    /**
     * Keeps a local record of the box barcode with the current time in milliseconds. Messages 4
     * and 5 call it before the form is cleared, since it reads field_scanbarcode; a save error is
     * only printed.
     */
    public void saveScanbarcode() {
        Scanbarcode scanbarcode = new Scanbarcode();
        scanbarcode.setScanbarcode(field_scanbarcode.getText().toString());
        scanbarcode.setScandate(System.currentTimeMillis());
        db = x.getDb(DBUtil.getDbConfig(this.getApplicationContext()));
        try {
            db.save(scanbarcode);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    public String autoSplictBarcode() {
        String currentBarcode = "";
        return currentBarcode;
    }
}
