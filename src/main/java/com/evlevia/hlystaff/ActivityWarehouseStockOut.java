package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.evlevia.hlystaff.adapter.WarehouseStockOutAdapter;
import com.evlevia.hlystaff.model.CargoProductInfo;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Buttons registered with setOnClickListener(this) in initView are handled in onClick at the end
 * of the class; the read button, the key listeners, the spinners and the list rows use their own
 * anonymous listeners. Most state lives in instance fields shared between the UI listeners and the
 * xUtils callbacks, which set errMsg and then post a code to myHandler.
 */
public class ActivityWarehouseStockOut extends AppCompatActivity  implements View.OnClickListener{

    private static final String TAG = "WarehouseStockOut";
    private PendingIntent mPermissionIntent;
    private int mPrinterId = 0;
    /**
     * CONN_PRINTER and PRINTER_COMMAND_ERROR are message codes that mHandler turns into toasts.
     */
    private static final int CONN_MOST_DEVICES = 0x11;
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x008;

    TextView field_currentpcs;

    JsonUtil jsonUtil;

    CheckBox chk_manual;
    EditText field_awbno;
    private EditText field_barcode;

    private TextView field_outpcs;
    Button btn_search;
    Button btn_read;
    private int year;
    private int month;
    private int day;
    TextView txt_sdate;
    TextView txt_edate;
    TextView textView_for_picker;
    private Spinner spinner_area;
    private Spinner spinner_awbno;
    RadioGroup group_type;


    /**
     * Holds the latest scan with newline characters stripped; ScanCheckCargo sends this field as
     * the location code, so the barcode key listener assigns it before calling that method.
     */
    String SBarcode="";
    private CheckBox chk_print;

    SoundPool soundPool;

    private UsbManager usbManager;
    private String usbName;

    private ArrayAdapter<String> adapter_area;
    private ArrayAdapter<String> adapter_awbno;

    private LinearLayout  Lay_number;

    private WarehouseStockOutAdapter orderAdapter;

    private PullToRefreshListView mPullRefreshListView;
    public String errMsg;

    /**
     * Location-code prefixes or suffixes from loadPartNameRules; a scan that starts or ends with
     * any entry is treated as a location, not a piece barcode. Empty entries are never stored, and
     * while the list is empty no scan counts as a location.
     */
    List<String> partCodeRules=new ArrayList<String>();
    private List<String> list_area = new ArrayList<String>();
    /**
     * Maps each waybill number from loadAwbno to itself and serves as a membership test, so
     * scanning a waybill number into the barcode field selects that waybill instead of saving it
     * as a piece.
     */
    HashMap<String,String> mapAwbno=new HashMap<String,String>();
    private List<String> list_awbno = new ArrayList<String>();
    /**
     * Backs orderAdapter directly: loadOrdernoDetail clears and refills this same list and then
     * calls notifyDataSetChanged, so the list object is mutated in place, never replaced.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();

    /**
     * Set by the ScanCheckCargo reply: true when the server accepted the scanned location, false
     * when it refused it or before a reply has arrived.
     */
    boolean CheckCargo= false;

    /**
     * Location mode flag taken from the css value of the detail reply, true only for "1". When
     * true, each piece scan needs a location in field_partname first, and save sends outtype 0
     * together with that location.
     */
    boolean OutType =false;
    /**
     * Reused for every save: the barcode listener writes the processed scan into it, save sends
     * its barcode, and genMainLabel1Gtmc reads its other fields.
     */
    private Stock stock = new Stock();
    /**
     * True from the start of save until one of its callbacks runs; while true the barcode listener
     * skips both the waybill handling and the save, so a scan during an upload is dropped and the
     * field just cleared.
     */
    boolean uploading=false;
    /**
     * Piece count text from the last save reply; the counter update adds its numeric value, or 1
     * when it is empty.
     */
    String Piece="0";
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and passed to soundPool.play; they
     * stay 0 until loading has run and are replaced each time the pool is rebuilt.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int scancontainercode=0;
    int voicebaofeijian=0;
    int voiceIdShibai=0;

    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    /**
     * Array returned by DeviceConnFactoryManager.getDeviceConnFactoryManagers in onResume and
     * indexed by printer_lbl; a null slot means no connection object exists for that printer id.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    /**
     * Label fields overwritten from each row of the save reply and read by genMainLabel and
     * genMainLabel1; between saves they keep the last row's values.
     */
    String awbno="";
    String barcode="";
    String fdep="";
    String fdest="";
    String zfdest="";
    String toname="";
    String totel="";
    String pass="";
    String costtype="";
    String guestid="";
    String todang="";
    String toaddress="";
    String pcs="";
    String vpc="";
    String CLine = "";
    /**
     * Source name of the first detail row, set by loadOrdernoDetail; the barcode listener checks
     * it to decide whether a scan needs the long QR text reshaping.
     */
    String currentSource="";
    /**
     * Printer id used both as the index into the connection array and as the key for the stored
     * MAC address; it starts at 0 and is changed by mHandler message 1 and by a disconnect
     * broadcast carrying an id.
     */
    public int printer_lbl=0;

    /**
     * Product data parsed from ProductTagInfo in the save reply; sendLabelWithResponse reads its
     * upstream client ID and genMainLabel1Gtmc prints its fields, so it must be set before either
     * runs.
     */
    public CargoProductInfo cargoProductInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_warehouse_stockout);
        // initSoundPool runs again a few lines later; the second run releases the pool built here
        // and reloads every sound, so the sample IDs in use are those from the second call.
        initSoundPool();

        jsonUtil = new JsonUtil();

        initSoundPool();
        //初始化视图
        initView();
        // Starts the loading chain: the area reply posts message 15, whose selection of the first
        // real area triggers loadAwbno, and picking a waybill then triggers loadOrdernoDetail.
        loadArea();   //获取部门

        //获取当前手机屏幕的大小
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
    }

    /**
     * Builds a fresh SoundPool, releasing any previous one first so repeated calls do not keep old
     * native audio resources, and loads every prompt sound into it.
     */
    public void initSoundPool() {
        if (soundPool != null) {
            soundPool.release();
        }
        // Max streams is 1, so only one prompt sounds at a time and a new play can cut off the
        // previous one, for example when a beep is followed by a failure sound.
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
        // Each load returns a sample ID that the scan and save paths play; loading is asynchronous
        // and the completion listener below does nothing, so no code waits for loading to finish.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao= soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
        voiceIdDing= soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2= soundPool.load(this, R.raw.ding2, 1);

        scancontainercode= soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian= soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai= soundPool.load(this, R.raw.shibai, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,            int status) {
            }
        });

    }

    public void initView() {
        field_outpcs = (TextView) findViewById(R.id.field_outpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);

        // Restores the running stock-out piece counter from shared preferences, defaulting to 0,
        // so the total survives restarts until the reset button zeroes it.
        int pc = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs",0);
        field_currentpcs.setText(String.valueOf(pc));       //从系统变量读取配置信息

        Button btn_reset=(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        group_type=(RadioGroup)findViewById(R.id.group_type);
        Button btn_test=(Button)findViewById(R.id.btn_test);
        btn_test.setOnClickListener(this);
        Button btn_reset2=(Button)findViewById(R.id.btn_reset2);
        btn_reset2.setOnClickListener(this);

        btn_search=(Button)findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        btn_read =(Button)findViewById(R.id.btn_read);
        // Only visible in manual mode; it reloads details for the typed waybill without needing
        // Enter in the waybill field.
        btn_read.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadOrdernoDetail();
            }
        });

        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        chk_print=(CheckBox)findViewById(R.id.chk_print);

        chk_manual=(CheckBox)findViewById(R.id.chk_manual);
        // Switches between typing a waybill and picking one: checked shows field_awbno and the
        // read button and hides the spinner, unchecked does the reverse. loadOrdernoDetail,
        // validate and save read the same checkbox to decide which control supplies the waybill
        // number.
        chk_manual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean ischeck){
                if(ischeck){
                    field_awbno.setVisibility(View.VISIBLE );
                    btn_read.setVisibility(View.VISIBLE );
                    spinner_awbno.setVisibility(View.GONE );
                    field_awbno.requestFocus();
                }else{
                    field_awbno.setVisibility(View.GONE );
                    btn_read.setVisibility(View.GONE );
                    spinner_awbno.setVisibility(View.VISIBLE );
                    field_barcode.requestFocus();
                }
            }
        });



        txt_sdate=(TextView)findViewById(R.id.txt_sdate);
        txt_edate=(TextView)findViewById(R.id.txt_edate);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to tomorrow in the pattern yy年MM月dd日; loadArea,
        // loadAwbno and the date-range listener parse these texts back with the same pattern, so
        // the format has to stay in step with them.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(),-1),"yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);  //获取起始时间

        field_partname= (TextView)findViewById(R.id.field_partname);

        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(),1),"yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);  //获取结束时间

        Lay_number=(LinearLayout)findViewById(R.id.Lay_number);
        field_awbno = (EditText) findViewById(R.id.field_awbno);
        // Enter in the manual waybill field strips newlines, loads details for that waybill and
        // moves focus to the barcode field so the next scan is taken as a piece.
        field_awbno.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down Enter is handled, so one Enter press and release triggers one
                // load, not two; an empty field returns false and lets the key through.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_awbno.getText().toString())) {
                        return false;
                    }
                    field_awbno.setText(field_awbno.getText().toString().replaceAll("\n", ""));
                    loadOrdernoDetail();
                    field_barcode.requestFocus();
                    return true;
                }
                return false;
            }
        });

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Main scan handler on key-down Enter. In order it handles location scans in location
        // mode, treats a loaded or manually entered waybill number as a waybill selection, then
        // validates, reshapes the special-source QR text, checks the printer state and calls save.
        // Returning true consumes the Enter so it is not inserted into the field.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // The field SBarcode is set here because ScanCheckCargo reads it; the later
                    // steps work on a local variable of the same name.
                    SBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    //按库位出库时先扫描库位
                    if(OutType==true){
                        // A scan counts as a location when it starts or ends with any rule: with
                        // rule A01, both A01-005 and 005A01 match. The location field is cleared,
                        // the check request is sent, and false is returned so the scan is never
                        // saved as a piece.
                        for(String partCodeRule:partCodeRules){
                            if(SBarcode.endsWith(partCodeRule)||SBarcode.startsWith(partCodeRule)){             //后缀或者前缀符合条件
                                field_partname.setText("");
                                CheckCargo = false;
                                // ScanCheckCargo only sends the request; field_partname is filled
                                // when its reply arrives and confirms the location.
                                ScanCheckCargo();
                                if(CheckCargo){
                                    field_partname.setText(SBarcode);
                                }

                                field_barcode.setText("");
                                return false;
                            }
                        }
                        //如果扫到非库位条码，弹出提醒并音乐提醒
                        if ("".equals(field_partname.getText().toString().trim())) {
                            // A piece scanned in location mode before any confirmed location is
                            // refused with a toast and the scan-location prompt sound, and nothing
                            // is uploaded.
                            messageBox("请先扫描出货库位。");
                            field_barcode.setText("");
                            soundPool.play(scancontainercode, 1, 1, 1, 0, 1);
                            return false;
                        }


                    }

                    // This local shadows the field of the same name; from here on the reshaping
                    // and stock.setBarcode use the local, while the field keeps the raw scan.
                    String SBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                    if(uploading==false){
                        // A scan equal to a loaded waybill number selects it in the spinner and
                        // reloads details instead of saving; getArrayPostion gives its index in
                        // list_awbno, which matches spinner positions because adapter_awbno wraps
                        // that same list.
                        if (mapAwbno.containsKey(SBarcode)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            spinner_awbno.setSelection(getArrayPostion(list_awbno,SBarcode));

                            loadOrdernoDetail();

                            field_barcode.setText("");
                            return true;
                        }
                        //开启人工输入模式
                        if(chk_manual.isChecked() && field_awbno.getText().toString().equals("")){
                            // In manual mode with an empty waybill field, the first scan becomes
                            // the waybill number; later scans fall through to saving.
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_awbno.setText(SBarcode);

                            loadOrdernoDetail();
                            field_barcode.setText("");
                            return true;
                        }
                    }

                    //扫描到可能是条码，尝试上传数据
                    if(uploading==false) {
                        // validate shows its own error dialog on failure, so a false result here
                        // only leads to clearing the field.
                        if(validate()){
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            // For a source name containing this literal the scan must be a long QR
                            // text: fewer than 60 characters, or not exactly three parts after
                            // reshaping, is rejected with the failure sound and dialog 999;
                            // otherwise only the last part is kept as the barcode.
                            if (   currentSource != null && currentSource.contains("电装天")  ) {

                                if (SBarcode.length() < 60) {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    field_barcode.setText("");
                                    errMsg="不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }

                                //去掉-，去除连续的空格，变成一个空格，分成3段
                                SBarcode = SBarcode.toString().replace("-", "").replace("   ", " ").replace("  ", " ").replace("  ", " ");

                                // Hyphens are removed and space runs collapsed before splitting.
                                // On a shortened text, AB-12   CD  EF becomes AB12   CD  EF, then
                                // AB12 CD  EF, then AB12 CD EF, which splits into three parts and
                                // keeps EF. A run of five spaces shrinks to three, then two, then
                                // one.
                                String[] SBarcodes = SBarcode.split(" ");

                                if(SBarcodes.length==3) {
                                    SBarcode = SBarcodes[SBarcodes.length - 1];
                                }else{
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    field_barcode.setText("");
                                    errMsg="不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                            }


                            // The processed code is stored on the shared stock object, which save
                            // reads for its barcode parameter.
                            stock.setBarcode(SBarcode);



                            //先判断连接不
                            if(chk_print.isChecked()&&btn_connect.getText().toString().equals("连接")){
                                // The receiver sets the button text to 连接 after a disconnect or a
                                // failed connection, so with printing checked the save is refused
                                // until the printer is connected; unchecking print lets the save
                                // proceed without a printer.
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                errMsg="打印机未连接！如无需打印，请去掉勾选打印";
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }else{
                                save();
                            }
                        }
                    }
                    // Reached after a save was started or skipped by validation or the upload
                    // guard; the field is cleared so the next scan starts empty.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        initListview();  // 初始化列表
        initViewSpinner();   //初始化下拉框

        // Location rules are requested up front; until the reply arrives partCodeRules is empty
        // and no scan counts as a location.
        loadPartNameRules();    //提前加载库位规则
    }

    /**
     * Returns true when every character is a digit by Character.isDigit, so an empty string gives
     * true and a null argument throws; each character is also printed to standard output.
     */
    public static boolean isNumeric(String str){
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search returning the first index whose text equals awbno, or -1 when absent; for
     * list_awbno the blank first entry is counted, so the index lines up with spinner positions.
     */
    public int getArrayPostion( List<String> list,String awbno){
        int position=-1;
        for(int i=0;i<list.size();i++){
            if(list.get(i).equals(awbno))
            {position=i;break;}
        }
        return position;
    }

    @Override
    protected void onPause() {
        // The delayed connection toggle posted by onResume is cancelled so it cannot fire after
        // the screen is left, then every printer port is closed and the receiver unregistered; a
        // failure in either step is only logged.
        mHandler.removeMessages(1);
        try {
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }

        try {
            // The receiver was registered on the application context in onResume, so it is
            // unregistered there too; when onResume returned early without registering, the
            // failure is caught and logged.
            if (receiver != null)
                getApplication().unregisterReceiver(receiver);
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
        // Frees the native sound resources held by the pool.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }


    /**
     * Each resume rebuilds the printer connection: it reads the MAC stored for printer_lbl, builds
     * a Bluetooth connection object for that id, registers for connection-state and Bluetooth
     * ACL-disconnect broadcasts and, after 1000 ms, posts message 1 so mHandler toggles the
     * connection. Without a stored MAC it shows a toast and returns before the receiver is
     * registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder(TAG);                                   //设置线程工厂
        // The array reference kept here is what mHandler message 1 checks and uses later.
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();    //连接管理对象

        mPrinterId = printer_lbl;
        final String address = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);     //获取打印机mac地址
        if(address.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return ;
        }
        int id = printer_lbl;
        new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod( DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                .setMacAddress(address)//设置打印机macAddress
                .build();


        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CONN_STATUS);
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        getApplication().registerReceiver(receiver, filter);



        //延迟切换打印机连接
        Message message = new Message();
        // mHandler message 1 reads arg1 and copies it into printer_lbl before toggling; onPause
        // removes this message if it has not run yet.
        message = new Message();

        message.what = 1;
        message.arg1 = printer_lbl;
        mHandler.sendMessageDelayed(message,1000);
    }

    //初始化列表
    private void initListview() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the widget acts as a plain list; the adapter is set on
        // the inner ListView from getRefreshableView.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // 设置Adapter
        orderAdapter = new WarehouseStockOutAdapter(this,
                R.layout.item_warehouse_stock_out, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // A row tap reads the product id and location text from the tapped row's
                        // views and opens the detail screen with them as extras; request code 1
                        // comes back to onActivityResult, which only calls super.
                        TextView field_productid = (TextView) view
                                .findViewById(R.id.field_productid);

                        TextView containercode = (TextView) view
                                .findViewById(R.id.field_partname);

                        Intent intent = new Intent();

                        intent.setClass(ActivityWarehouseStockOut.this, ActivityWarehouseStockOutDetail.class);
                        intent.putExtra("productid", field_productid.getText()
                                .toString());
                        intent.putExtra("containercode", containercode.getText()
                                .toString());
                        startActivityForResult(intent, 1);
                    }
                });
    }
    //视图，获取预报数据
    private void initViewSpinner() {
        // Both spinners are backed by list_area and list_awbno, so the load methods mutate those
        // lists and notify the adapters rather than creating new ones.
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(ActivityWarehouseStockOut.this,
                android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);                                           //设置放到spinner中
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {// 绑定选中监听器
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
                // A blank or 请选择 area empties the waybill list and its spinner; any real area
                // fetches that area's waybills. Moving the selection to index 0, as the second
                // reset button does, therefore empties the waybill spinner.
                if (spinner_area.getSelectedItem() == null
                        || spinner_area.getSelectedItem().toString()
                        .equals("") || spinner_area.getSelectedItem().toString()
                        .equals("请选择")) {
                    list_awbno.clear();
                    adapter_awbno.notifyDataSetChanged();
                    return;
                }

                loadAwbno();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false leaves the touch to the spinner's normal handling; the focus listener
        // below does nothing.
        spinner_area.setOnTouchListener(new View.OnTouchListener() { // 设置触摸监听器
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() { // 设置焦点监听器
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        spinner_awbno = (Spinner) findViewById(R.id.spinner_awbno);
        adapter_awbno = new ArrayAdapter<String>(ActivityWarehouseStockOut.this,
                android.R.layout.simple_spinner_item, list_awbno);
        adapter_awbno
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_awbno.setAdapter(adapter_awbno);// 装载适配器

        spinner_awbno
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {// 绑定选中监听器
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // The blank first entry and 请选择 are ignored; a real waybill clears the
                        // confirmed location, so a location confirmed for the previous waybill is
                        // not reused, and then loads the detail rows.
                        if (spinner_awbno.getSelectedItem().toString()
                                .equals("")
                                || spinner_awbno.getSelectedItem().toString()
                                .equals("请选择")) {
                            return;
                        }

                        field_partname.setText("");
                        loadOrdernoDetail();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        spinner_awbno.setOnTouchListener(new View.OnTouchListener() {// 设置触摸监听器
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_awbno.setOnFocusChangeListener(new View.OnFocusChangeListener() { // 设置焦点监听器
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    // 日期选择器数据初始化
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both date labels share this listener; the clicked view is kept in
            // textView_for_picker so the shared Datelistener knows which label to rewrite, and the
            // picker opens on the date parsed from that label's current text.
            textView_for_picker = (TextView) v;
            year=DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            month=DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            day=DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(),"yy年MM月dd日"));
            //弹出对话框并设置监听器
            DatePickerDialog d = new DatePickerDialog(ActivityWarehouseStockOut.this,
                    Datelistener, year, month, day);
            d.show();
        }

    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
                              int dayOfMonth) {
            //重新设置日期
            year = myyear;
            // DatePicker months are zero-based, so updateDate adds 1 when writing the label: day 8
            // of month index 5 is written as 6月8日 after the full four-digit year, without zero
            // padding.
            month = monthOfYear;
            day = dayOfMonth;
            updateDate();
        }

        private void updateDate() {
            textView_for_picker
                    .setText(new StringBuilder().append(year).append("年")
                            .append(month + 1).append("月").append(day).append("日")
                            .toString());
        }
    };

    /**
     * Action of the connection-state broadcast, which carries an int state extra and, on
     * disconnect, the printer id.
     */
    private static final String ACTION_CONN_STATUS = "action_connect_state";
    Button btn_connect;


    /**
     * Handles connection broadcasts. Per the inline notes the state values mean disconnected,
     * connecting, failed and connected; the button text set here (连接, 连接中, 断开) is what the barcode
     * listener reads to decide whether printing is possible. A Bluetooth ACL disconnect posts
     * message 7 so mHandler closes the port.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_CONN_STATUS:
                    int connState = intent.getIntExtra("state", -1);
                    switch (connState){
                        case 144:      //已断开
                            // On disconnect the id from the broadcast becomes printer_lbl, or -1
                            // when the extra is missing.
                            printer_lbl=intent.getIntExtra("id", -1);
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseStockOut.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:      //连接中
                            Utils.toast(ActivityWarehouseStockOut.this, getString(R.string.connecting));
                            btn_connect.setText("连接中");
                            break;
                        case 576:      //连接失败

                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseStockOut.this, getString(R.string.str_conn_fail));
                            break;
                        case 1152:     //已连接
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseStockOut.this, getString(R.string.str_conn_state_connected));
                            break;
                    }
                    break;

                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
            }

        }
    };


    /**
     * Created as an activity field on the main thread, so messages posted here from the request
     * callbacks are handled on the UI thread, where the dialogs and toasts are shown. Most cases
     * read errMsg when the message is handled, which is why the callers in this class assign
     * errMsg before sendEmptyMessage.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 shows a success dialog whose confirm button also closes the activity.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                // After loadArea refills list_area, this notifies the spinner and, when at least
                // one real area follows the blank first entry, selects index 1, which fires
                // onItemSelected and loads that area's waybills.
                case 15:       //刷新部门列表
                    adapter_area.notifyDataSetChanged();
                    if (list_area.size() > 1) {
                        spinner_area.setSelection(1);
                    }
                    break;



                // Adds the last Piece to the stored counter, the same update the save reply
                // performs inline: a stored 5 with Piece 3 becomes 8, and with an empty Piece
                // becomes 6. A non-numeric Piece makes Integer.valueOf throw.
                case 10:    //更新当前件数
                    int  currentpcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs",0);

                    if (Piece.equals("")) {
                        currentpcs += 1;
                    }else{
                        currentpcs += Integer.valueOf(Piece);
                    }

                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", currentpcs, 1, true);
                    field_currentpcs.setText(String.valueOf(currentpcs));


                    break;
                // General error dialog: errMsg is used as both title and message.
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                // The title carries the message code: 992 comes from a request's onError and 991
                // from onCancelled, both with the exception text in errMsg.
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败" + msg.what)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Login timeout, posted when a reply carries error code -502; confirming opens the
                // login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityWarehouseStockOut.this);
                                        }
                                    }).create().show();
                    break;
                // 994 follows an unsuccessful reply with any code other than -502, and 993 follows
                // an exception while handling a reply; both show the message in errMsg.
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                // Toasts showing errMsg: 998 passes 1, the value of LENGTH_LONG, and 997 passes 0,
                // the value of LENGTH_SHORT.
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, 1).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, 0).show();
                    break;
            }
        }
    };

    /**
     * Asks the server whether the scanned location in SBarcode is valid for the selected area and
     * waybill. A success reply sets CheckCargo and writes the location into field_partname; any
     * other reply clears CheckCargo and shows an error. Both spinners need a selected item here,
     * since getSelectedItem is read directly.
     */
    public void ScanCheckCargo() {




        // Each request in this class posts to the depot URL with the same identity parameters
        // (user, department, token, device id, app version code and client os) plus an action name
        // that selects the server operation.
        RequestParams params = new RequestParams(
                SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "ScanCheckCargo");

        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("token",
        		SPUtil.getUserToken(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        //设置上传参数
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("awbno",spinner_awbno.getSelectedItem().toString());
        params.addQueryStringParameter("partname", SBarcode.toString());

        params.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000); // 默认连接超时时间, 可以在网络层扩展设置
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                try {
                    // Replies share one scheme: a null or empty body is ignored; a success flag
                    // leads to the method's own handling; otherwise error code -502 posts 995 and
                    // any other code posts 994 with the server's message. Exceptions while
                    // handling post 993, transport errors 992 and cancellation 991.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            CheckCargo = true;
                            field_partname.setText(SBarcode);

                        } else {

                            CheckCargo = false;
                            String errCode = jsonUtil
                                    .jsonReturnErrCode(result);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }


    // 获取部门
    public void loadArea() {

        // Fetches the areas with records in the chosen date range. Both date labels are parsed
        // with the yy年MM月dd日 pattern and re-sent as yy-MM-dd, so only the separators differ in
        // what the server receives.
        RequestParams params = new RequestParams(
                SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action",
                "GetFrmDangFromAreaAndDate");

        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("token",
        		SPUtil.getUserToken(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        //设置上传参数
        params.addQueryStringParameter(
                "sdate",
                DateUtil.format(
                        DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));
        params.addQueryStringParameter(
                "edate",
                DateUtil.format(
                        DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));


        params.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000); // 默认连接超时时间, 可以在网络层扩展设置
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String json = jsonUtil.jsonReturnData(result);

                            // The list is rebuilt with a blank first entry so the spinner starts
                            // on nothing; message 15 then notifies the adapter and selects the
                            // first real area.
                            list_area.clear();
                            list_area.add("");
                            JSONArray jsonArray_area = JSON.parseArray(json);
                            if (null != jsonArray_area && jsonArray_area.size() > 0) {
                                for (int i = 0; i < jsonArray_area.size(); i++) {
                                    // Each element's Mergearea value becomes one spinner entry, in
                                    // reply order, with duplicates kept.
                                    list_area.add(jsonArray_area.getJSONObject(i).getString("Mergearea"));
                                }
                            }

                            myHandler.sendEmptyMessage(15);

                        } else {
                            String errCode = jsonUtil
                                    .jsonReturnErrCode(result);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }



    // 获取运单号
    public void loadAwbno() {

        // Fetches the waybills of the selected area within the date range. The reply rebuilds
        // list_awbno with a blank first entry and refills mapAwbno from the same values, keeping
        // both in step for the barcode listener's waybill lookup.
        RequestParams params = new RequestParams(
                SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action",
                "GetAwbnoFromMergearea");

        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("token",
        		SPUtil.getUserToken(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        //设置上传参数
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        params.addQueryStringParameter(
                "sdate",
                DateUtil.format(
                        DateUtil.formatDate(txt_sdate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));
        params.addQueryStringParameter(
                "edate",
                DateUtil.format(
                        DateUtil.formatDate(txt_edate.getText().toString(),"yy年MM月dd日"),"yy-MM-dd"));

        params.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000); // 默认连接超时时间, 可以在网络层扩展设置
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String json = jsonUtil.jsonReturnData(result);

                            list_awbno.clear();
                            JSONArray jsonArray_area = JSON.parseArray(json);

                            list_awbno.add("");  //第一行空白
                            mapAwbno.clear();
                            if (null != jsonArray_area && jsonArray_area.size() > 0) {
                                for (int i = 0; i < jsonArray_area.size(); i++) {
                                    list_awbno.add(jsonArray_area.getJSONObject(i).getString("awbno"));
                                    // The waybill is both key and value; a repeated waybill shows
                                    // twice in the spinner but is stored once in the map.
                                    mapAwbno.put(jsonArray_area.getJSONObject(i).getString("awbno"),
                                            jsonArray_area.getJSONObject(i).getString("awbno"));
                                }
                            }

                            // The adapter is notified straight from the callback rather than
                            // through a handler message, and no selection is made, so details load
                            // only when the user or a waybill scan picks a waybill.
                            adapter_awbno.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil
                                    .jsonReturnErrCode(result);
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
     * Shows the confirmed location; validate and save take the location from it. It is cleared
     * after each saved row and on every waybill change, so location mode needs a fresh location
     * scan each time.
     */
    TextView field_partname;
    // 获取运单详情
    public void loadOrdernoDetail() {

        // Loads the stock rows of the current waybill, taken from field_awbno in manual mode or
        // from the spinner otherwise. The reply sets the out-piece total, switches location mode
        // from css, remembers the first row's source name and replaces listOrder. It runs after a
        // waybill selection or scan and after each successful save.
        RequestParams params = new RequestParams(
                SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action",
                "GetProductWarehouseInfo");

        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("token",
        		SPUtil.getUserToken(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        //设置上传参数
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem() == null ? "" : spinner_area.getSelectedItem().toString());

        if (chk_manual.isChecked()) {      //开启人工输入模式
            params.addQueryStringParameter("awbno", field_awbno.getText().toString());
        } else {
            params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());
        }

        params.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000); // 默认连接超时时间, 可以在网络层扩展设置
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            // Only the exact string 1 turns location mode on and shows Lay_number;
                            // any other value turns it off and hides it.
                            String css=jsonUtil.jsonReturnStr(result,"css");
                            String json = jsonUtil.jsonReturnData(result);
                            // The parsed array is discarded; a malformed data string throws here
                            // and is reported through 993 before the out-piece total or the list
                            // changes.
                            JSON.parseArray(json);

                                String outpcs = jsonUtil.jsonReturnString(result, "outpcs");
                                field_outpcs.setText(outpcs);


                            if (css.equals("1") ) {
                                Lay_number.setVisibility(View.VISIBLE);
                                OutType = true;
                            } else {
                                Lay_number.setVisibility(View.GONE);
                                OutType = false;
                            }



                                // listOrder is cleared and refilled in place because orderAdapter
                                // holds this list; an empty data array leaves the list empty and
                                // keeps the previous currentSource.
                                listOrder.clear();
                                List<Stock> listDetail = JSON.parseArray(json,
                                        Stock.class);
                                if (listDetail.size() > 0) {
                                    currentSource = listDetail.get(0).getSourceName();       //记录当前客户
                                }

                                listOrder.addAll(listDetail);
                                orderAdapter.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil
                                    .jsonReturnErrCode(result);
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
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 上传前验证
    public boolean validate() {
        // Checks the selections a save needs; on the first failure it sets errMsg, posts dialog
        // 999 and returns false, after which the barcode listener only clears the field.
        if (spinner_area.getSelectedItem() == null
                || spinner_area.getSelectedItem().toString().equals("")
                || spinner_area.getSelectedItem().toString()
                .equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // The waybill is checked from the same control, chosen by chk_manual, that save reads, so
        // the value validated is the one sent.
        if (chk_manual.isChecked() == true) {      //开启人工输入模式
            if (field_awbno.getText().toString().equals("")) {
                errMsg = "请先输入运单号！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        } else {
            if (spinner_awbno.getSelectedItem() == null
                    || spinner_awbno.getSelectedItem().toString().equals("")
                    || spinner_awbno.getSelectedItem().toString()
                    .equals("请选择")) {
                errMsg = "请先选择运单号！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }

        // In location mode a save needs a location that matches a rule. With field_partname empty,
        // no rule matches, since empty rules are skipped when the rules load, so the save is
        // refused. An empty rule list skips this refusal.
        if ( OutType==true && "".equals(field_partname.getText().toString().trim())  ) {
            Toast.makeText(this, "出库数量不能为空", Toast.LENGTH_SHORT).show();

            boolean CanStart=false;
            for (String partCodeRule : partCodeRules) {
                if (field_partname.getText().toString().endsWith(partCodeRule) || field_partname.getText().toString().startsWith(partCodeRule)) {
                    CanStart = true;
                }
            }

            if(CanStart==false&&partCodeRules.size()>0){
                errMsg = "库位不符合规则！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }

        return true;
    }

    /**
     * Results from the detail screen, request code 1, are passed to super only; the list refreshes
     * on the next detail load.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 保存数据
    public void save() {
        // Set before the request so scans arriving during the upload are ignored; every callback
        // clears it again, onFinished included, so scanning resumes after a failed or cancelled
        // save.
        uploading=true;
        RequestParams params = new RequestParams(
                SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "SaveProductOutbound");

        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("token",
        		SPUtil.getUserToken(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        //设置上传参数
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        if (chk_manual.isChecked()) {      //开启人工输入模式
            params.addQueryStringParameter("awbno", field_awbno.getText().toString());
        } else {
            params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());
        }
        // The barcode sent is the processed scan stored on stock by the barcode listener, not the
        // raw field text.
        params.addQueryStringParameter("barcode", stock.getBarcode());

        // outtype 0 carries the confirmed location; outtype 1 sends partname 0, so the server
        // receives a partname in both modes.
        if (OutType == true) {    //按库位出库需要设置库位和类型
            params.addQueryStringParameter("outtype", "0");
            params.addQueryStringParameter("partname", field_partname.getText().toString());
        } else {
            params.addQueryStringParameter("outtype", "1");
            params.addQueryStringParameter("partname", "0");
        }

        // The reprint radio button sends reprint=1; any other choice, or none, sends 0.
        int currentId = group_type.getCheckedRadioButtonId();
        if(currentId==R.id.rdo_type_reprint){
            // 当前选择为补打
            params.addQueryStringParameter("reprint", "1");
        }else{
            // 当前选择不是补打
            params.addQueryStringParameter("reprint", "0");
        }

        params.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000); // 默认连接超时时间, 可以在网络层扩展设置
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared at the start of the reply, before parsing, so an exception below still
                // leaves scanning unblocked.
                uploading=false;
                if (result != null) {
                    try {
                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {

                                String json = jsonUtil.jsonReturnData(result);
                                // ProductTagInfo holds the product label data and is parsed into
                                // cargoProductInfo before the rows print, because
                                // sendLabelWithResponse reads its upstream client ID.
                                String jsonInfo = jsonUtil.jsonReturnString(result, "ProductTagInfo"); //标签所有数据


                                String outpcs = jsonUtil.jsonReturnString(result, "outpcs");
                                // Piece from this reply is kept in the field and drives the
                                // counter update below.
                                Piece = jsonUtil.jsonReturnString(result, "Piece");
                                field_outpcs.setText(outpcs);


                                cargoProductInfo = JSON.parseObject(jsonInfo, CargoProductInfo.class);

                                JSONArray jsonArray = JSON.parseArray(json);
                                // Each row overwrites the label fields and, with printing checked,
                                // prints at once, so a reply with several rows prints one label
                                // per row in order; the success sound plays and the location is
                                // cleared for each row.
                                if ( jsonArray != null && jsonArray.size() > 0  ) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JSONObject object = jsonArray
                                                .getJSONObject(i);

                                        awbno=object.getString("awbno");
                                        barcode=object.getString("barcode");
                                        fdep=object.getString("fdep");
                                        fdest=object.getString("fdest");
                                        zfdest=object.getString("zfdest");
                                        toname=object.getString("toname");
                                        totel=object.getString("totel");
                                        pass=object.getString("pass");
                                        costtype=object.getString("costtype");
                                        guestid=object.getString("guestid");
                                        todang=object.getString("todang");
                                        toaddress=object.getString("toaddress");
                                        pcs=object.getString("pc");
                                        vpc=object.getString("vpc");
                                        CLine = object.getString("cline");
                                        if(chk_print.isChecked()){
                                            messageBox("打标签");
                                            sendLabelWithResponse();
                                        }
                                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                        field_partname.setText("");
                                    }
                                }

                                // Reloads the detail rows so the out-piece total, location mode
                                // and the list reflect this save.
                                loadOrdernoDetail();


                                //更新当前件数
                                int currentpcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
                                // Reads the stored total, adds Piece or 1 when it is empty, saves
                                // and shows it: a stored 12 with Piece 2 becomes 14. A non-numeric
                                // Piece throws here and is shown through 993 after the labels were
                                // already printed.
                                if (Piece.equals("")) {
                                    currentpcs += 1;
                                } else {
                                    currentpcs += Integer.valueOf(Piece);
                                }
                                SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", currentpcs, 1, true);
                                field_currentpcs.setText(String.valueOf(currentpcs));

                            } else {
                                // A refused save plays the scan-failed sound; for codes other than
                                // -502 the general failure sound follows and, with a single
                                // stream, can cut the first one off.
                                soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                String errCode = jsonUtil
                                        .jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                if ("-502".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(994);
                                }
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
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so uploading ends false
                // whichever path ran.
                uploading=false;
            }
        });
    }


    // 获取库位规则
    public void loadPartNameRules() {
        // Fetches the location-code rules used to tell location scans from piece scans; a
        // successful reply that yields no usable rule shows dialog 999.
        RequestParams params = new RequestParams(
                SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action",
                "GetCargoAreaCode");

        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("token",
        		SPUtil.getUserToken(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");


        params.setMultipart(false);// 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000); // 默认连接超时时间, 可以在网络层扩展设置
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject object = JSON.parseObject(result);
                            // The old rules are cleared only after a successful reply, so a failed
                            // reload keeps the previous rules.
                            partCodeRules.clear();

                            String areacode = object.getString("areacode");
                            if (null != areacode && !areacode.equals("")) {

                                // Full-width commas are turned into ASCII commas before splitting
                                // and empty pieces are skipped: A01，B02,,C03 yields the three
                                // rules A01, B02 and C03.
                                String[] areacodes = areacode.replace("，",",").split(",");
                                for (int i = 0; i < areacodes.length; i++) {
                                    if (!areacodes[i].equals("")) {
                                        partCodeRules.add(areacodes[i]);
                                    }
                                }
                            }

                            if(partCodeRules.size()==0){
                                errMsg = "获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }




                        } else {
                            String errCode = jsonUtil
                                    .jsonReturnErrCode(result);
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
     * Toggles the printer from the connect button: with a stored MAC it makes sure a connection
     * object exists for printer_lbl, then closes the port when it is connected or opens it
     * otherwise, each as a task added to the shared ThreadPool.
     */
    void connectOrDisConnectToDevice(boolean bNeedMessage) {
        mPrinterId = printer_lbl;  //设置打印机
        final String address = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);     //获取打印机mac地址
        if(address.equals("")){
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return ;
        }
        // A null slot gets a Bluetooth connection object built for this id; the slot is then read
        // again through getDeviceConnFactoryManagers.
        if (deviceConnFactoryManagers[printer_lbl] == null){
            new DeviceConnFactoryManager.Build()
                    .setId(printer_lbl)
                    .setConnMethod( DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                    .setMacAddress(address)//设置打印机macAddress
                    .build();
        }
        threadPool = ThreadPool.getInstantiation();
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {//判断是否连接
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);     //关闭连接
                }
            });
        } else {
            //开启连接
            threadPool.addTask(new Runnable() {
                @Override
                public void run() {
                    DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].openPort();
                }
            });
        }
    }

    /**
     * Printer control messages handled on the main thread. Message 1 from onResume takes the
     * printer id from arg1 and toggles the connection, 7 from the ACL-disconnect broadcast closes
     * an open port, and the two constant codes only toast. Returning false lets the Handler's own
     * handleMessage run after this callback.
     */
    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    printer_lbl = msg.arg1;   //设置打印机
                    if(deviceConnFactoryManagers[printer_lbl] == null){
                        Toast.makeText(ActivityWarehouseStockOut.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // closePort runs directly on the main thread here, while openPort is handed to
                    // the ThreadPool inside a thread made by threadFactoryBuilder.
                    if (deviceConnFactoryManagers[printer_lbl].getConnState()) {//判断是否连接
                        deviceConnFactoryManagers[printer_lbl].closePort(printer_lbl);     //关闭连接
                    } else {
                        //开启连接
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceConnFactoryManagers[printer_lbl].openPort();
                            }
                        }));
                    }
                    break;
                // Closes the port only when a connection object exists and reports connected, then
                // toasts that the disconnect succeeded.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityWarehouseStockOut.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWarehouseStockOut.this, getString(R.string.str_choice_printer_command));
                    break;
                case CONN_PRINTER:
                    Utils.toast(ActivityWarehouseStockOut.this, getString(R.string.str_cann_printer));
                    break;
                case 10:
                    // Message 10 builds a connection object from the stored MAC when the slot is
                    // empty, then sets the button to 断开 if that printer is already connected;
                    // without a MAC it toasts and returns false.
                    if (deviceConnFactoryManagers[printer_lbl] == null){
                        String address = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);     //获取打印机mac地址
                        if(address.equals("")){
                            Toast.makeText(ActivityWarehouseStockOut.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                    .setId(printer_lbl)
                                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)//设置连接方式
                                    .setMacAddress(address)//设置打印机macAddress
                                    .build();
                    }
                    //获取当前连接的标签打印机
                    if(deviceConnFactoryManagers[printer_lbl].getConnState()) {          //如果打印机在连接状态下，则修改按钮显示文字为断开
                        btn_connect.setText("断开");
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Prints the main label for the current label fields and, when the upstream client ID is 6, a
     * second product label from cargoProductInfo, both sent to the connection object at
     * printer_lbl. When called from the save reply, an exception here is caught there and shown
     * through dialog 993.
     */
    public void  sendLabelWithResponse() {
        LabelCommand tsc = new LabelCommand();
        genMainLabel1(tsc);
        Vector<Byte> datas = tsc.getCommand(); //发送数据

        int id = printer_lbl;

        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);

        if(cargoProductInfo.getUpClientID()==6){              //上游客户为6时加打产品标签
            LabelCommand tsc2 = new LabelCommand();
            genMainLabel1Gtmc(tsc2);
            Vector<Byte> datas2 = tsc2.getCommand(); //发送数据

            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas2);
        }


    }


    /**
     * Builds a main label layout that always prints a 1D EAN128 barcode with readable text, then
     * the destination line and the waybill, piece sequence, consignee and address lines;
     * sendLabelWithResponse and the test button use genMainLabel1 instead.
     */
    public void genMainLabel(LabelCommand tsc) {

        tsc.addSize(75, 50);  //纸张大小
        tsc.addGap(2);  //间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);  //打印方向
        tsc.addReference(0, 0);   //页面偏移
        tsc.addCls();  //清除打印缓冲区

        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80,
                LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6,
                barcode);
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid);

        tsc.addBar(360, 90, 240, 3); //画线
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pass+"/"+costtype);
        tsc.addBar(20, 155, 540, 3);

        // Here the destination-with-via form is chosen when fdest is non-blank and differs from
        // zfdest, whereas genMainLabel1 tests zfdest and trims both values before comparing.
        if(!fdest.trim().equals("") && !zfdest.equalsIgnoreCase(fdest)){

            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest+"("+zfdest+")" + CLine);

        }else{

            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest + CLine);

        }
        tsc.addBar(20, 260, 540, 3);

        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + awbno + "   序号：" + pcs + "-" + vpc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + toname  +"("+totel+")" );
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+toaddress  );

        // The layout ends with a print of one copy, a beep and the addCashdrwer command, all
        // appended to the same command buffer that getCommand later returns.
        tsc.addPrint(1, 1); //打印标签
        tsc.addSound(2, 100); //打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Builds the main shipping label. Barcodes longer than 10 characters print as a QR code,
     * shorter ones as an EAN128 barcode with the text underneath. The destination prints large
     * unless a different via station must be shown, and the bottom lines hold the waybill, piece
     * sequence pcs-vpc with todang, the consignee with phone, and the address.
     */
    public void genMainLabel1(LabelCommand tsc) {

        tsc.addSize(75, 50);  //纸张大小
        tsc.addGap(2);  //间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);  //打印方向
        tsc.addReference(0, 0);   //页面偏移
        tsc.addCls();

        // The 32-character barcode set by the test button prints as a QR code, while a code of 10
        // characters or fewer takes the 1D branch.
        if(barcode.length()>10) {      //如果长度大于10，就打二维码

            // The QR code is written as a raw QRCODE command string at x 10, y 30 with cell width
            // 8, mode A and the ROTATION_0 value, the barcode quoted and the line ended by CRLF,
            // encoded as UTF-8.
            tsc.addStrToCommand("QRCODE " + "10,30," + LabelCommand.EEC.LEVEL_L + "," + 8 + "," + "A,"
                    + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + barcode + "\"" + "\r\n",
                    "utf-8");


        }else{
            tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80,
                    LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6,
                    barcode);
            tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运输条码：" + barcode);
        }
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid);

        tsc.addBar(370, 90, 200, 3); //画线
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pass+"/"+costtype);

        tsc.addBar(20, 155, 540, 3);

        // With fdest and zfdest both 深圳, as the test button sets them, the destination prints
        // alone at triple size; a non-blank different zfdest prints destination(via) at double
        // size, each followed by CLine.
        if(!zfdest.trim().equals("") && !zfdest.trim().equalsIgnoreCase(fdest.trim())){        //经由站不为空且与目的地不同

            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, fdest.trim()+"("+zfdest.trim()+")" + CLine);

        }else{      //两个地址相等

            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, fdest.trim() + CLine  );

        }
        tsc.addBar(20, 260, 540, 3);

        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + awbno+ "   "+"序号："+pcs+"-"+vpc+ "("+todang+")" );

        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + toname  +"("+totel+")" );
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+toaddress  );

        tsc.addPrint(1, 1); //打印标签
        tsc.addSound(2, 100); //打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * Builds the product label printed for upstream client 6: product name, car model, a QR code
     * of pipe-separated product codes, the goods code in three groups, specs, batch, load and
     * speed, tag code, an image and the manufacturer, servicer and seller lines. Tear mode and
     * printer status response are enabled before the buffer is cleared.
     */
    void genMainLabel1Gtmc(LabelCommand tsc) {
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50);  //纸张大小
        tsc.addGap(2);  //间隙
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);  //打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0, 0);   //页面偏移
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addCls();


        tsc.addText(20, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, cargoProductInfo.getProductName());
        tsc.addText(20, 70, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "适配车型：" + cargoProductInfo.getCarModel());

        // boxCode joins the stock fields with semicolons; the QR content printed below is
        // boxString, built from cargoProductInfo.
        String boxCode = stock.getBarcode()
                + ";" + stock.getType()
                + ";" + stock.getBrand()
                + ";" + stock.getModel()
                + ";" + stock.getFigure()
                + ";" + stock.getSpecs()
                + ";" + stock.getBatch()
                + ";" + stock.getIndate()
                + ";" + stock.getSpeedlevel()
                + ";" + stock.getLoadindex();


        // Pattern goodsCode|1|1|brandCode|batch|tagCode|UUID|01; with the values set by the test
        // button it begins 42652BS153HN|1|1|BS|1624|750083409| and ends with the UUID and |01.
        String boxString= cargoProductInfo.getGoodsCode()  +"|1|1|"+cargoProductInfo.getBrandCode()+"|"+cargoProductInfo.getBatch()+"|"+
                cargoProductInfo.getTagCode()    +"|"+cargoProductInfo.getUUID()+"|01";
        tsc.addStrToCommand("QRCODE " + "10,100," + LabelCommand.EEC.LEVEL_L + "," + 5 + "," + "A,"
                + LabelCommand.ROTATION.ROTATION_0.getValue() + ",\"" + boxString + "\"" + "\r\n",
                "utf-8");

        // The goods code is split into groups of 5, 5 and the rest, so it needs at least 10
        // characters or substring throws; 42652BS153HN prints as 42652-BS153-HN.
        tsc.addText(230, 85, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, cargoProductInfo.getGoodsCode().substring(0,5)+"-"+cargoProductInfo.getGoodsCode().substring(5,10)+"-"+cargoProductInfo.getGoodsCode().substring(10));

        tsc.addText(220, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单位数量: 1");
        tsc.addText(430, 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "周期："+cargoProductInfo.getBatch());


        tsc.addText(220, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规格: " + cargoProductInfo.getSpecs());
        tsc.addText(430, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "载速: " + cargoProductInfo.getLoadIndex()+ cargoProductInfo.getSpeedLevel());
        tsc.addText(220, 215, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "花纹: " + cargoProductInfo.getFigure());

        tsc.addText(220, 245, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "唯一标识码: " + cargoProductInfo.getTagCode());


        //图片
        tsc.addBitmap(410, 300, 170, ((BitmapDrawable) getResources().getDrawable(R.drawable.pass7)).getBitmap());
        // The image before this line is drawn at x 410, y 300 with width 170 from the pass7
        // drawable, which has to be a BitmapDrawable for the cast to succeed.
        tsc.addText(20, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "制造商：" + cargoProductInfo.getManufacturer());

        tsc.addText(20, 315, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "服务商：" + cargoProductInfo.getServicer());
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "  销售：" + cargoProductInfo.getSeller());
        tsc.addText(20, 365, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "  地址：" + cargoProductInfo.getSellerAddress());

        tsc.addPrint(1, 1); //打印标签
        tsc.addSound(2, 100); //打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * Shows an error-icon dialog whose confirm button also closes the activity; the message gets a
     * fixed suffix asking the user to press confirm to return.
     */
    private void MessageBoxShow(String title, String message) {
        new AlertDialog.Builder(ActivityWarehouseStockOut.this)
                .setIcon(

                        getResources().getDrawable(
                                R.drawable.login_error_icon))
                .setTitle(title)
                .setMessage(message + "，请点击\"确定\"返回")
                .setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Short toast on the application context, used for prompts that need no confirmation.
     */
    private void messageBox(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        // Handles the buttons registered with this: connect toggles the printer, reset zeroes the
        // stored piece counter, reset2 clears the list and the area selection, search reloads the
        // areas for the date range, and test prints a main label from fixed values.
        switch (v.getId()) {

        case R.id.btn_connect:
            connectOrDisConnectToDevice(true);
            break;

        case R.id.btn_reset:
            SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs", 0, 1, true);
            field_currentpcs.setText("0");
            break;


        // Moving the area spinner to the blank entry fires the area listener when the selection
        // changes, which empties the waybill list; the stock list is cleared here directly.
        case R.id.btn_reset2:
            listOrder.clear();
            spinner_area.setSelection(0);
            orderAdapter.notifyDataSetChanged();
            break;

        // The area list is reset to its blank entry, so its size is 1 and no area is selected
        // here; the loadArea reply then posts message 15, which selects the first real area.
        case R.id.btn_search:
            list_area.clear();
            list_area.add("");
            adapter_area.notifyDataSetChanged();
            if (list_area.size() > 1) {
                spinner_area.setSelection(1);
            }
            loadArea();
            break;

        case R.id.btn_test:
            LabelCommand tsc = new LabelCommand();


            // cargoProductInfo is filled with fixed values including upstream client ID 6, but
            // only the main label is built and sent below, so the product label path of
            // sendLabelWithResponse is not taken.
            cargoProductInfo = new CargoProductInfo();
            cargoProductInfo.setModel("42652BS153HN");
            cargoProductInfo.setGoodsCode("42652BS153HN");   //名称是货品编码
            cargoProductInfo.setSpecs("195/65R15");
            cargoProductInfo.setFigure("ER300");
            cargoProductInfo.setLoadIndex("91");
            cargoProductInfo.setSpeedLevel("H");
            cargoProductInfo.setBatch("1624");
            cargoProductInfo.setCarModel("雷凌");
            cargoProductInfo.setManufacturer("普利司通（中国）投资有限公司");
            cargoProductInfo.setManufacturerAddress("示例市示例区示例路2号");
            cargoProductInfo.setSeller("示例汽车销售有限公司");
            cargoProductInfo.setSellerAddress("示例市示例区示例路1号");
            cargoProductInfo.setServicer("示例汽车服务有限公司");
            cargoProductInfo.setServicerAddress("雷凌");
            cargoProductInfo.setUpClientID(6);
            cargoProductInfo.setUpClientShortName("示例客户");
            cargoProductInfo.setUUID("BC6E074F95D5498EB17B053AF44323EF");
            cargoProductInfo.setProductName("普利司通四季轮胎");
            cargoProductInfo.setBrandCode("BS");
            cargoProductInfo.setTagCode("750083409");



            tsc = new LabelCommand();

            awbno="7750034252";
             barcode="QRA15623140000000000119120240608";
             fdep="广州";
             fdest="深圳";
             zfdest="深圳";
             toname="测试收货人";
             totel="13600000000";
             pass="汽运";
             costtype="普通运价";
             guestid="888888";
            todang="示例网点啊啊啊啊";
             toaddress="广州啊广州啊广州啊广州啊广州啊广州啊广州啊";
            pcs="1";
            vpc="1";
            CLine="";
            genMainLabel1(tsc);
            Vector<Byte> datas = tsc.getCommand(); //发送数据
            int id = printer_lbl;

            // With no connection object for the current printer id it toasts and stops before
            // sending.
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
                Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                break;
            }
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);

            break;

            default:
                break;
        }
    }

}
