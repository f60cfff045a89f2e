/*
 * Drives a warehouse stock-out screen. The user picks a merge area and a waybill from spinners
 * filled by the server, picks an item, scans its barcode for a server check, types an out-quantity
 * and saves; the barcodes the server returns are then printed as labels on a Bluetooth label
 * printer. Every server call posts the same login fields to the depot URL and reports failure by
 * setting errMsg and posting a code to myHandler. Printer links run through mHandler,
 * DeviceConnFactoryManager and the broadcast receiver, which keep btn_connect's text in step with
 * the link; a save needs that text to start with "断开".
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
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
import com.evlevia.hlystaff.adapter.WarehouseStockInAdapter;
import com.evlevia.hlystaff.model.Barcode;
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
import com.evlevia.hlystaff.util.StringUtils;
import com.printer.command.LabelCommand;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseMStockOut extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "WarehouseMStockOut";
    /**
     * Written into field_totalpcs when myHandler handles message 10.
     */
    int iTotalpcs = 0;
    /**
     * Record id from the last accepted ScanCheckForOut, sent as "id" by SaveMaintainOut. The Enter
     * handler empties it before each check, so only the latest accepted scan can be saved.
     */
    String ProductStockListID = "";
    /**
     * Barcodes to print. SaveMaintainOut rebuilds it from the "Barcode" values in its response,
     * barcodeStr2List rebuilds it from newline-separated text, and sendLabelWithResponse walks it
     * in order.
     */
    public List<Barcode> listBarcode = new ArrayList<Barcode>();
    boolean CheckSave = false;
    TextView textView_for_picker;
    String Barcode="";
    /**
     * Waybill details set by SearchAwbno. validateData requires toname, guestid, pc and fdest to
     * be non-empty, and both label layouts print these values, so a save needs a successful
     * waybill lookup first.
     */
    String awbno="";
    String fdep="";
    String fdest="";
    String zfdest="";
    String toname="";
    String totel="";
    String pass="";
    String guestid="";
    String dang="";
    String toaddress="";
    String pc="";
    String costtype="";
    String merge="";
    String ctype="";

    /**
     * Connection slots fetched in onResume and indexed by printer_lbl. A null slot means no
     * connection object exists for that index, and mHandler checks for that before it connects.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;

    /**
     * Message codes handled by mHandler, which answers each of these two with a toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private static final int CONN_PRINTER = 0x12;
    Button btn_connect, btn_search;
    private Spinner spinner_area,spinner_awbno,spinner_model,spinner_cargothree,spinner_depotname;
    private CheckBox chk_print,chk_delete;
    private EditText field_barcode,field_partname;
    private PullToRefreshListView mPullRefreshListView;
    private WarehouseStockInAdapter orderAdapter;

    private static final int CONN_MOST_DEVICES = 0x11;

    private UsbManager usbManager;

    private String usbName;

    Button btn_ScanOver,btn_back,btn_save;
    EditText field_number;

    private ArrayAdapter<String> adapter_area;
    private ArrayAdapter<String> adapter_awbno;
    private ArrayAdapter<String> adapter_model;
    private ArrayAdapter<String> adapter_cargothree;
    private ArrayAdapter<String> adapter_depotname;

    /**
     * 日期选择器
     */
    TextView txt_sdate;
    TextView txt_edate;

    /**
     * 输入参数
     */
    TextView field_name;
    TextView field_batch;
    TextView field_danwei;
    TextView field_weight;
    TextView field_volume;
    TextView field_model;
    TextView field_cargo;
    TextView field_fest;
    TextView field_zfdest;
    TextView field_toaddress;
    TextView field_cargoTwo;
    TextView field_guestid;
    TextView field_totalpcs;
    TextView field_toname;
    TextView field_cargothree;
    TextView field_currentpcs;
    TextView field_num;
    TextView field_barcodeS;
    TextView field_Specs;
    TextView field_inorderno;
    TextView field_indate;


    /**
     * Backing lists for the spinner adapters. Each server reload clears a list, puts the
     * placeholder "请选择" at position 0 and then appends the rows, so position 0 never stands for a
     * real choice and every listener ignores it.
     */
    private List<String> list_area = new ArrayList<>();
    private List<String> list_depotname = new ArrayList<>();
    private List<Stock> listOrder = new ArrayList<>();
    private List<String> list_awbno = new ArrayList<>();
    private List<String> list_model = new ArrayList<>();
    private List<String> list_cargothree = new ArrayList<>();

    private ThreadPool threadPool;
    private int mPrinterId = 0;
    private ThreadFactoryBuilder threadFactoryBuilder;

    private Stock stock = new Stock();
    JsonUtil jsonUtil;

    /**
     * While true, Enter in field_barcode only clears the field and no scan check is sent.
     */
    boolean uploading = false;

    List<String> partCodeRules = new ArrayList<String>();
    //==============================================for voice==========================================================
    SoundPool soundPool;

    /**
     * Sample ids returned by SoundPool.load. Loading is asynchronous, and a play call on a sample
     * that has not finished loading makes no sound.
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
     * Per-label values that sendLabelWithResponse sets before each genMainLabel1 call; the label
     * builders read these fields instead of taking parameters, so they must be set first.
     */
    String label_barcode="";
    String label_seq="";
    /**
     * Last scanned barcode with line breaks removed. ScanCheckForOut sends it, and its success
     * handler copies it into field_barcodeS.
     */
    String tmpboxno="";
    //==============================================for voice==========================================================

    String barcode="";
    String todang="";
    /**
     * Piece count that barcodeStr2List compares with the number of barcodes it parsed.
     */
    String pcs="";
    String vpc="";
    /**
     * Appended to the destination text on both label layouts.
     */
    String CLine="";

    //for Printer Lbl
    public int printer_lbl = 0;

    private PendingIntent mPermissionIntent;

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_mstockout);

        initSoundPool();

        jsonUtil = new JsonUtil();
        initView();

        // loadArea runs last because it parses txt_sdate and txt_edate, which initView fills, and
        // its callback notifies adapter_area, which initViewSpinner creates.
        loadArea();


    }

    /**
     * Splits on "\n" and skips empty pieces, so "A\n\nB\n" gives two barcodes, A and B. When pcs
     * counts more than one piece but no barcode survives, the method only warns by toast and
     * leaves listBarcode empty.
     */
    public void barcodeStr2List(String barcodeStr) {
        listBarcode.clear();

        String[] str = barcodeStr.split("\n");

        for (String x : str) {
            if (!"".equals(x)) {
                listBarcode.add(new Barcode(x));
            }
        }
        if (StringUtils.toInt(pcs.toString(), 1) > 1 && listBarcode.size() < 1) messageBox("获取的子单号数量和件数不匹配。。。");
    }

    public void initSoundPool() {
        // With a single stream, starting a sound stops the one still playing, so the success sound
        // cuts off the scan beep if the server answers quickly.
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(1);

        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(aab.build());

        soundPool = spb.build();


        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        // Nothing waits for this callback; sounds are played as soon as events happen, whether or
        // not loading has finished.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * clear data
     */
    public void clearData() {

        // Clears the item detail fields, the accepted barcode and the out-quantity, but keeps the
        // waybill fields and ProductStockListID. Because field_barcodeS is emptied, validateData
        // refuses another save until a new scan is accepted.
        field_batch.setText("");
        field_name.setText("");
        field_danwei.setText("");
        field_weight.setText("");
        field_volume.setText("");
        field_model.setText("");

        field_batch.setText("");

        field_barcodeS.setText("");
        field_num.setText("");

        field_cargo.setText("");
        field_cargoTwo.setText("");
        field_cargothree.setText("");

        field_number.setText("");

    }



    /**
     * 初始化页面控件
     */
    public void initView() {

        //设置退出
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        //重置
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        // btn_reset, btn_search, btn_connect and btn_save all go to this activity's onClick, which
        // switches on the view id.
        btn_reset.setOnClickListener(this);

        //查询
        btn_search = (Button) findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        //连接
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);

        //保存
        Button btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        /**
         * 输入参数
         */
        field_number = (EditText) findViewById(R.id.field_number);

        chk_print = (CheckBox) findViewById(R.id.chk_print);
        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        txt_edate = (TextView) findViewById(R.id.txt_edate);
        field_fest = (TextView) findViewById(R.id.field_fest);
        field_zfdest = (TextView) findViewById(R.id.field_zfdest);
        field_toname = (TextView) findViewById(R.id.field_toname);
        field_guestid = (TextView) findViewById(R.id.field_guestid);
        field_toaddress = (TextView) findViewById(R.id.field_toaddress);
        field_barcodeS = (TextView) findViewById(R.id.field_barcodeS);
        field_num = (TextView) findViewById(R.id.field_num);

        txt_sdate = (TextView) findViewById(R.id.txt_sdate);
        // The default range runs from yesterday to tomorrow in the "yy年MM月dd日" pattern, the
        // pattern that loadArea, loadAwbno and listener_date_range parse back.
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);


        txt_edate = (TextView) findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);

        field_cargo = (TextView) findViewById(R.id.field_cargo);
        field_cargoTwo = (TextView) findViewById(R.id.field_cargoTwo);
        field_cargothree = (TextView) findViewById(R.id.field_cargothree);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Handles Enter from the scanner or keyboard. Only the key-down event does any work, and
        // returning true consumes it, so Enter is not inserted into the field as text.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //条码为空时，直接返回否
                    if ("".equals(field_barcode.getText().toString())) return false;

                    if (uploading == false) {


                        //检测是否已选择部门和运单号
                        if (validate()) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);

                            // tmpboxno keeps the barcode for the asynchronous check and its
                            // success handler, because the input field is cleared as soon as this
                            // handler returns.
                            tmpboxno = field_barcode.getText().toString().replaceAll("\n", "");
                            // The shown barcode and record id stay empty until the server accepts
                            // this scan, so validateData rejects a save after a rejected scan.
                            ProductStockListID = "";
                            field_barcodeS.setText("");

                            ScanCheckForOut();

                        }

                    }

                    //清空输入的数据
                    field_barcode.setText("");
                    // The field is cleared whether or not a check was sent, so a scan that was
                    // refused by validate or skipped while uploading must be scanned again.
                    return true;
                }
                return false;
            }
        });

        field_model = (TextView) findViewById(R.id.field_model);
        field_batch = (TextView) findViewById(R.id.field_batch);
        field_name = (TextView) findViewById(R.id.field_name);
        field_danwei = (TextView) findViewById(R.id.field_danwei);
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_volume = (TextView) findViewById(R.id.field_volume);
        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);
        field_partname = (EditText) findViewById(R.id.field_partname);

        initListview();
        // clearData writes to every detail field, so it can run only after all of them have been
        // looked up above.
        clearData();
        initViewSpinner();

    }


    @Override
    protected void onPause() {
        // Drops the delayed connect message that onResume posted, so no port is opened after the
        // screen has been left.
        mHandler.removeMessages(1);
        try {
            // Every printer port is closed on pause; onResume posts a new connect, so the link is
            // rebuilt each time the screen returns.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");

        }

        try {
            // the receiver is registered on the application context in onResume
            if (this.receiver != null) getApplication().unregisterReceiver(this.receiver);
        } catch (Exception e) {
            // onResume returns before registering when no printer address is stored; unregistering
            // an unregistered receiver then throws, and this catch only logs it.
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
        // SoundPool holds native resources until it is released, and this is where the pool built
        // in onCreate gets released.
        if (soundPool != null) soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen. It builds the connection slot for printer_lbl from
        // the stored Bluetooth address, registers the state receiver and posts message 1, which
        // opens the port a second later.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("WarehouseMStockOut");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();

        // Initalize printer connection.
        mPrinterId = printer_lbl;
        // With an empty stored address, setup stops here: no slot is built, no receiver is
        // registered and no connect message is posted.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        new DeviceConnFactoryManager.Build()
                .setId(printer_lbl)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();


        // 连接设备
        IntentFilter filter = new IntentFilter();
        // The receiver takes the printer library's connection-state broadcasts and Bluetooth ACL
        // disconnects. It is registered on the application context to match the unregister in
        // onPause.
        filter.addAction("action_connect_state");
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        getApplication().registerReceiver(receiver, filter);

        Message message = new Message();
        message.what = 1;
        message.arg1 = printer_lbl;
        // The connect runs 1000 ms later on mHandler; arg1 carries printer_lbl because case 1
        // copies arg1 back into printer_lbl, and onPause removes this message if the screen is
        // left first.
        mHandler.sendMessageDelayed(message, 1000);
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the widget serves only as a list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        registerForContextMenu(actualListView);
        actualListView.setAdapter(orderAdapter);


        // A row tap opens the stock-out detail screen with that row's product id and part name as
        // "productid" and "containercode". The result for request 1 goes to onActivityResult,
        // which only calls the superclass.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //进入出入明细页面
                TextView field_productid = (TextView) view.findViewById(R.id.field_productid);
                TextView field_partname = (TextView) view.findViewById(R.id.field_partname);

                Intent intent = new Intent();
                intent.setClass(ActivityWarehouseMStockOut.this, ActivityWarehouseStockOutDetail.class);
                intent.putExtra("productid", field_productid.getText().toString());
                intent.putExtra("containercode", field_partname.getText().toString());
                startActivityForResult(intent, 1);
            }

        });

    }


    /**
     * 初始化
     */
    private void initViewSpinner() {
        // Selections cascade. A real area loads its waybills, a real waybill loads its models,
        // part names and waybill details, and a real part name loads the item detail fields. Each
        // step calls clearData first, so fields from the earlier choice do not stay beside the new
        // one.
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);

        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener also fires for the placeholder at position 0. In that case the
                // waybill list is emptied, so no waybill from an earlier area stays selectable.
                if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {
                    clearData();
                    loadAwbno();
                } else {
                    list_awbno.clear();
                    // adapter_awbno is assigned further down in this method; selection callbacks
                    // are dispatched after layout, so it exists by the time this runs.
                    adapter_awbno.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Returning false leaves each touch to the spinner's normal handling.
        spinner_area.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_awbno = (Spinner) findViewById(R.id.spinner_awbno);
        adapter_awbno = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_awbno);
        adapter_awbno.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_awbno.setAdapter(adapter_awbno);

        spinner_awbno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder does nothing, so the model and part-name lists keep the
                // entries of the previous waybill.
                if (!spinner_awbno.getSelectedItem().toString().equals("") && !spinner_awbno.getSelectedItem().toString().equals("请选择")) {
                    clearData();
                    loadOrdernoDetail();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_awbno.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_awbno.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_model = (Spinner) findViewById(R.id.spinner_model);
        adapter_model = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_model);
        adapter_model.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_model.setAdapter(adapter_model);

        spinner_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A model choice loads nothing by itself; GetMaintainOrderList reads the selected
                // model when a part name is chosen.
                if (!spinner_model.getSelectedItem().toString().equals("")) {
                    if (!spinner_model.getSelectedItem().toString().equals("请选择")) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_model.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_model.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        spinner_cargothree = (Spinner) findViewById(R.id.spinner_cargothree);
        adapter_cargothree = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_cargothree);
        adapter_cargothree.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_cargothree.setAdapter(adapter_cargothree);

        spinner_cargothree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a part name fetches the item details for the current area, waybill,
                // model and part name. Changing only the model does not fetch again, so the model
                // has to be chosen before the part name.
                if (!spinner_cargothree.getSelectedItem().toString().equals("") && !spinner_cargothree.getSelectedItem().toString().equals("请选择")) {
                    clearData();
                    GetMaintainOrderList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_cargothree.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_cargothree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


    }

    /**
     * Linear search that returns the first index holding an equal string, or -1 when there is
     * none; for ["请选择", "A"] and "A" it returns 1.
     */
    public int getArrayPostion(List<String> files, String name) {

        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).equals(name)) return i;
        }

        return -1;
    }

    /**
     * Loads the merge areas for the chosen date range. A failure reply with code "-502" posts 995
     * (a login-timeout dialog that leads to the login screen), any other failure reply posts 994,
     * an exception while parsing posts 993, a transport error 992 and a cancel 991. A null or
     * empty body changes nothing.
     */
    public void loadArea() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetFrmDangFromAreaAndDate");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Each date label is parsed with the on-screen "yy年MM月dd日" pattern and sent in "yy-MM-dd"
        // form.
        params.addQueryStringParameter("sdate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
        params.addQueryStringParameter("edate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));

        //不能上传文件
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(1000 * 60);

        // xUtils delivers these callbacks on the main thread, which is why they can change the
        // lists, adapters and views directly.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //获得了数据
                            String temp = jsonUtil.jsonReturnData(result);
                            list_area.clear();
                            // The placeholder is added only after a success reply, so a failed
                            // reload keeps the previous list.
                            list_area.add("请选择");

                            //格式化
                            JSONArray jsonArray = JSON.parseArray(temp);
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    list_area.add(jsonArray.getJSONObject(i).getString("Mergearea"));
                                }
                            }

                            adapter_area.notifyDataSetChanged();

                        } else {
                            // Failure replies are split by error code: "-502" leads to the
                            // login-timeout dialog, and every other code shows errMsg as a data
                            // failure.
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

    /**
     * Loads the waybill numbers for the selected area and date range into spinner_awbno, with the
     * same success and error handling as loadArea.
     */
    public void loadAwbno() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAwbnoFromMergearea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The area is sent as the spinner's display text, which is the "Mergearea" value the
        // server returned earlier.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        params.addQueryStringParameter("sdate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
        params.addQueryStringParameter("edate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));

        //不能上传文件
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //获得了数据
                            String temp = jsonUtil.jsonReturnData(result);
                            list_awbno.clear();

                            //格式化
                            JSONArray jsonArray = JSON.parseArray(temp);
                            // The placeholder goes first again, so position 0 of spinner_awbno
                            // never names a waybill.
                            list_awbno.add("请选择");
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    list_awbno.add(jsonArray.getJSONObject(i).getString("awbno"));
                                }
                            }

                            adapter_awbno.notifyDataSetChanged();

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

    /**
     * Fetches the chosen waybill's header. It reads single keys from the reply with jsonReturnStr
     * instead of a data array, and stores every value in the waybill fields used by validateData
     * and the labels.
     */
    public void SearchAwbno() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "SearchAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());

        //不能上传文件
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //获得了数据
                            awbno = jsonUtil.jsonReturnStr(result, "awbno");
                            fdep = jsonUtil.jsonReturnStr(result, "fdep");
                            fdest = jsonUtil.jsonReturnStr(result, "fdest");
                            zfdest = jsonUtil.jsonReturnStr(result, "zfdest");
                            toname = jsonUtil.jsonReturnStr(result, "toname");
                            totel = jsonUtil.jsonReturnStr(result, "totel");
                            pass = jsonUtil.jsonReturnStr(result, "pass");
                            guestid = jsonUtil.jsonReturnStr(result, "guestid");
                            dang = jsonUtil.jsonReturnStr(result, "dang");
                            toaddress = jsonUtil.jsonReturnStr(result, "toaddress");
                            pc = jsonUtil.jsonReturnStr(result, "pc");
                            costtype = jsonUtil.jsonReturnStr(result, "costtype");

                            // Only five of the values are shown on screen; the others feed
                            // validation and the printed labels.
                            field_fest.setText(fdest.toString());
                            field_zfdest.setText(zfdest.toString());
                            field_toname.setText(toname.toString());
                            field_guestid.setText(guestid.toString());
                            field_toaddress.setText(toaddress.toString());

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



    /**
     * Posts the waybill, the id from the last successful scan check and the typed out-quantity.
     * On success the server's barcode list replaces listBarcode and the labels are printed.
     */
    public void SaveMaintainOut() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

        params.addQueryStringParameter("action", "SaveMaintainOut");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());
        // ProductStockListID is empty unless the latest scan passed ScanCheckForOut. validateData
        // checks field_barcodeS, which the same success handler sets, so the id and the shown
        // barcode come in together.
        params.addQueryStringParameter("id", ProductStockListID.toString());
        // The out-quantity is sent exactly as typed; validateData only checks that it is not
        // blank.
        params.addQueryStringParameter("outcargonum", field_number.getText().toString());

        //不能上传文件
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //获得了数据
                            String temp = jsonUtil.jsonReturnData(result);

                            //格式化
                            JSONArray jsonArray = JSON.parseArray(temp);

                            // The old list is cleared before parsing, so an empty data array
                            // leaves nothing to print, yet sendLabelWithResponse still runs and
                            // clears the form.
                            listBarcode.clear();
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    listBarcode.add(new Barcode(jsonArray.getJSONObject(i).getString("Barcode")));
                                }
                            }

                            // Printing starts only after a success reply; failure replies, errors
                            // and cancels leave listBarcode and the form unchanged.
                            sendLabelWithResponse();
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

    /**
     * Asks the server to accept tmpboxno for the selected waybill and the item now shown. On
     * success the returned id and the shown barcode are set together; on any failure both stay
     * empty from the Enter handler, so a save is refused until a scan passes.
     */
    public void ScanCheckForOut() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

        params.addQueryStringParameter("action", "ScanCheckForOut");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());
        // partname, model and batch come from the detail fields that GetMaintainOrderList fills,
        // so a scan made before a part name is chosen sends them empty.
        params.addQueryStringParameter("partname", field_cargothree.getText().toString());
        params.addQueryStringParameter("model",field_model.getText().toString());
        params.addQueryStringParameter("batch", field_batch.getText().toString());
        params.addQueryStringParameter("barcode", tmpboxno.toString());

        //不能上传文件
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //获得了数据
                            ProductStockListID =jsonUtil.jsonReturnStr(result, "id");

                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // Showing the barcode is what lets validateData pass its barcode
                            // check; it happens only on a success reply.
                            field_barcodeS.setText(tmpboxno.toString());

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

    /**
     * Fills the model and part-name spinners from one array: row i becomes entry i+1 of both
     * lists, after the placeholder, so the lists line up by position even though each spinner is
     * chosen separately. SearchAwbno runs only after this call succeeds.
     */
    public void loadOrdernoDetail() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetProductWarehouseInfo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());


        //不能上传文件
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //获得了数据
                            String temp = jsonUtil.jsonReturnData(result);
                            list_model.clear();
                            list_cargothree.clear();
                            // The adapters are notified right after clearing, so if parsing
                            // throws, the spinners show empty lists instead of the old entries.
                            adapter_model.notifyDataSetChanged();
                            adapter_cargothree.notifyDataSetChanged();

                            //格式化
                            JSONArray jsonArray = JSON.parseArray(temp);
                            list_model.add("请选择");
                            list_cargothree.add("请选择");
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    list_model.add(jsonArray.getJSONObject(i).getString("model"));
                                    list_cargothree.add(jsonArray.getJSONObject(i).getString("partname"));
                                }
                            }

                            adapter_model.notifyDataSetChanged();
                            adapter_cargothree.notifyDataSetChanged();

                            // The waybill details are fetched here and not when the waybill is
                            // picked, so they depend on this reply being a success.
                            SearchAwbno();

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

    /**
     * Loads the item detail fields for the chosen area, waybill, model and part name, with the
     * same error handling as the other requests.
     */
    public void GetMaintainOrderList() {

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetMaintainOrderList");

        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("mergearea",spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("awbno",spinner_awbno.getSelectedItem().toString());
        params.addQueryStringParameter("model", spinner_model.getSelectedItem().toString());
        params.addQueryStringParameter("containercode",  spinner_cargothree.getSelectedItem().toString());

        //不能上传文件
        params.setMultipart(false);
        //超时
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(result)) {

                            //获得了数据
                            JSONObject totalPage = JSON.parseObject(result);
                            // Reads "data" straight from the body instead of through
                            // jsonReturnData; a body with no array there throws and ends in
                            // message 993.
                            JSONArray json = totalPage.getJSONArray("data");
                            if ( json.size()>0){

                                //格式化
                                for(int i = 0; i < json.size(); i++){
                                    JSONObject jsonObject = json.getJSONObject(i);
                                    field_batch.setText(jsonObject.getString("batch").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_name.setText(jsonObject.getString("name").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_danwei.setText(jsonObject.getString("unit").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_weight.setText(jsonObject.getString("weight").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_volume.setText(jsonObject.getString("volume").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_model.setText(jsonObject.getString("model").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_cargo.setText(jsonObject.getString("part").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_cargoTwo.setText(jsonObject.getString("depotname").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_cargothree.setText(jsonObject.getString("partname").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_name.setText(jsonObject.getString("name").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                    field_num.setText(jsonObject.getString("number").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));
                                }
                            }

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

    /**
     * 扫描时，参数检测
     *
     * @return 成功/失败
     */
    public boolean validate() {


        // Both spinners must hold a real entry, not null, empty or the placeholder. A failure
        // shows dialog 999 with errMsg as both title and message, and the scan stops before any
        // sound or request.
        if (spinner_area.getSelectedItem() == null || spinner_area.getSelectedItem().toString().equals("") || spinner_area.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_awbno.getSelectedItem() == null || spinner_awbno.getSelectedItem().toString().equals("") || spinner_awbno.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择运单号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }



        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void messageBox(String msg) {


        Toast.makeText(getApplicationContext(),
                msg, Toast.LENGTH_SHORT).show();
    }



    /**
     * 按键监听
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.btn_reset:
                // Sets the stored running count, which myHandler message 10 increments, back to
                // zero, along with the on-screen counter.
                SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(0), 1, true);
                field_currentpcs.setText("0");
                break;



            case R.id.btn_connect:
                // obtainMessage(1, printer_lbl, 0) puts printer_lbl into arg1, which case 1 copies
                // back, so the same printer index is reconnected.
                mHandler.obtainMessage(1, printer_lbl, 0).sendToTarget();
                break;

            case R.id.btn_search:
                // Search reloads only the area list for the current dates; the waybill and item
                // lists follow when the area selection changes.
                loadArea();
                break;

            case R.id.btn_save:

                // The save depends on btn_connect's text, which is set to "断开" only by the
                // receiver's connected state and by mHandler message 10. Without it, a connect is
                // posted and the save is dropped, not queued.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    // sendEmptyMessage leaves arg1 at 0, so case 1 switches printer_lbl to index 0
                    // before it connects.
                    mHandler.sendEmptyMessage(1);
                    messageBox("打印机未连接！！！");

                    return;
                }


                if (validateData()) {

                    SaveMaintainOut();
                }
                break;

        }
    }

    /**
     * 保存时，参数检测
     *
     * @return 成功/失败
     */
    public boolean validateData() {




        // Checks run in order and stop at the first failure with a short toast: waybill fields
        // first, then the accepted barcode, then the out-quantity.
        if ("".equals(toname.toString())) {
            Toast.makeText(this, "收件人不能为空", Toast.LENGTH_SHORT).show();

            return false;
        }


        if ("".equals(guestid.toString())) {
            Toast.makeText(this, "客户编号不能为空", Toast.LENGTH_SHORT).show();

            return false;
        }


        if ("".equals(pc.toString())) {
            Toast.makeText(this, "件数不能为空", Toast.LENGTH_SHORT).show();

            return false;
        }

        if ("".equals(fdest.toString())) {
            Toast.makeText(this, "目的站不能为空", Toast.LENGTH_SHORT).show();

            return false;
        }


        // field_barcodeS is filled only by a successful ScanCheckForOut and emptied at each new
        // scan and by clearData, so this check ties each save to one accepted scan.
        if ("".equals(field_barcodeS.getText().toString().trim())) {
            Toast.makeText(this, "条码不能为空", Toast.LENGTH_SHORT).show();

            return false;
        }

        // Only emptiness is checked here; the text goes to the server as outcargonum without being
        // parsed.
        if ("".equals(field_number.getText().toString().trim())) {
            Toast.makeText(this, "出库数量不能为空", Toast.LENGTH_SHORT).show();

            return false;
        }



        return true;
    }


    /**
     * 连接、关闭
     */
    //使用Handler给蓝牙设置标签
    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the main thread. Case 1 opens the printer port, case 7 closes it after a
            // Bluetooth disconnect, case 10 builds a missing slot and marks the button connected,
            // and the two constants only show toasts.
            switch (msg.what) {

                case CONN_PRINTER:
                    Utils.toast(ActivityWarehouseMStockOut.this, getString(R.string.str_cann_printer));
                    break;

                case 10:
                    // When the slot is null it is built from the stored address before the state
                    // is read; an empty address ends the case with a toast.
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        if (mac.equals("")) {
                            Toast.makeText(ActivityWarehouseMStockOut.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }


                        new DeviceConnFactoryManager.Build()
                                .setId(printer_lbl)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                .setMacAddress(mac)
                                .build();


                    }
                    // The state is read right after building; only a true result changes the
                    // button, and a false one leaves its text as it was.
                    if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;


                case PRINTER_COMMAND_ERROR:

                    Utils.toast(ActivityWarehouseMStockOut.this, getString(R.string.str_choice_printer_command));
                    break;
                // 连接状态断开
                case 7:
                    // The slot is fetched again from DeviceConnFactoryManager, so the close works
                    // on the current array and not on the copy kept since onResume.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityWarehouseMStockOut.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case 1:

                    // arg1 picks the printer index for this call and for later ones, because
                    // printer_lbl is shared with printing and with the receiver.
                    printer_lbl = msg.arg1;

                    // A null slot means no connection object exists for that index, for example
                    // when onResume found no stored address, so the connect is refused with a
                    // toast.
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        Toast.makeText(ActivityWarehouseMStockOut.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }


                    // The slot is rebuilt from the stored address on each connect, so a changed
                    // address takes effect here.
                    String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                    new DeviceConnFactoryManager.Build()
                            .setId(printer_lbl)
                            //设置连接方式
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(mac)
                            .build();

                    // openPort runs on a pool thread so the Bluetooth connect does not block the
                    // main thread; the receiver, not this case, updates the button when the state
                    // broadcast arrives.
                    ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {

                            deviceConnFactoryManagers[printer_lbl].openPort();
                        }
                    }));



                    break;
            }
            return false;
        }
    });


    /**
     * Shared by both date labels. It keeps the tapped view in textView_for_picker, so Datelistener
     * writes the chosen date back into that same view, and it opens the dialog at the date parsed
     * from the view's text.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            year = DateUtil.getYear(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(textView_for_picker.getText().toString(), "yy年MM月dd日"));

            new DatePickerDialog(ActivityWarehouseMStockOut.this, Datelistener, year, month, day).show();
        }

    };

    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picked values are kept in the activity fields so updateDate can format them.
            ActivityWarehouseMStockOut.this.year = year;
            ActivityWarehouseMStockOut.this.month = monthOfYear;
            ActivityWarehouseMStockOut.this.day = dayOfMonth;
            updateDate();

        }

        /**
         * 更新日期显示
         */
        private void updateDate() {
            // DatePicker months count from zero, hence month + 1 for display; the numbers are
            // written without zero padding.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };

    /**
     * 当前日期的屬性：日
     */
    private int day;

    /**
     * 当前日期的属性：月
     */
    private int month;

    /**
     * 当前日期的属性：年
     */
    private int year;

    /**
     * 使用IntentFilter的addAction来过滤意图
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // A missing "state" extra gives -1, which falls to default and changes
                    // nothing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        // Each state only sets btn_connect's text and shows a toast; the text
                        // matters because btn_save checks it for "断开".
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehouseMStockOut.this, getString(R.string.str_conn_fail));
                            break;

                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehouseMStockOut.this, getString(R.string.str_conn_state_connected));
                            break;

                        case 144:
                            btn_connect.setText("连接");
                            // printer_lbl takes the broadcast's "id" extra, or -1 when none is
                            // given.
                            printer_lbl = intent.getIntExtra("id", -1);
                            Utils.toast(ActivityWarehouseMStockOut.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 288:
                            Utils.toast(ActivityWarehouseMStockOut.this, getString(R.string.connecting));
                            btn_connect.setText("连接中");
                            break;
                        default:
                            break;

                    }
                    break;
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    // A Bluetooth disconnect is passed to mHandler as message 7, which closes the
                    // port at printer_lbl.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the results that the network callbacks and validate post. 990 to 995 and 999 are
     * dialogs, 995 also leads to login, 997 and 998 are toasts, 4 a save toast, 1 a success dialog
     * that closes the screen, and 10 raises the stored running count.
     */
    public final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 10:
                    field_totalpcs.setText(String.valueOf(iTotalpcs    ));


                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    // The count is stored, so it survives leaving the screen: a stored 4 becomes
                    // 5, which is saved and shown.
                    int currentpcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(0)) + 1;

                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", Integer.valueOf(currentpcs), 1, true);
                    field_currentpcs.setText(String.valueOf(currentpcs   ));

                    break;



                case 1:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Closing the screen after the dialog is dismissed
                                            // returns the user to the previous screen.
                                            finish();
                                        }
                                    }).create().show();
                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityWarehouseMStockOut.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时")
                            .setMessage( "登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismissing goes on to the login screen, because the server
                                    // reported the session as expired.
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMStockOut.this);
                                }
                            }).create().show();
                    break;

            }
        }

    };
    /**
     * Set just before a message is posted and read when myHandler handles it, so each dialog shows
     * whatever errMsg holds at that moment.
     */
    public String errMsg;

    /**
     * Prints one label per entry in listBarcode, in list order, and only while chk_print is
     * unchecked; with it checked nothing is sent. The form is cleared in both cases.
     */
    public void sendLabelWithResponse() {

        int seq = 0;

        if (!chk_print.isChecked()) {

            for (int i = 0; i < listBarcode.size(); i++) {

                LabelCommand tsc = new LabelCommand();

                seq=seq+1;
                // seq counts from 1, so three barcodes give "件数: 3-1", "件数: 3-2" and "件数: 3-3".
                label_seq = "件数: "+listBarcode.size()+"-"+seq;
                label_barcode=listBarcode.get(i).getBarcode();

                genMainLabel1(tsc);


                Vector<Byte> datas = tsc.getCommand(); //发送数据
                // Each label gets a new LabelCommand and is sent at once to the slot at
                // printer_lbl, so commands do not pile up between labels.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);


            }
        }


        clearData();

    }


    /**
     * Builds a second label layout from the same fields: a barcode with its readable line, pass,
     * costtype, destination, waybill number, piece sequence and receiver.
     */
    public void genMainLabel(LabelCommand tsc) {


        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, costtype);
        tsc.addBar(20, 160, 540, 3);
        // A blank zfdest, or one equal to fdest ignoring case, prints fdest alone at triple size;
        // otherwise fdest "X" and zfdest "Y" print as "X(Y)" at double size so the longer text
        // fits.
        if (zfdest.trim().equals("") || zfdest.trim().equalsIgnoreCase(fdest.trim())) {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3, fdest.trim()+CLine);
        } else {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, fdest.trim() + "(" + zfdest.trim()+")"+CLine);
        }
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号："+awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);
        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+toname);

        // One set, one copy per label, then the sound and drawer commands are appended after the
        // print.
        tsc.addPrint(1, 1); // Print labels
        // Opening the buzzer, using the supplied parameters is not set.
        tsc.addSound(2, 100);
        // Open the cash box, using the supplied parameters is not set.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);


    }


    /**
     * Builds the label that sendLabelWithResponse prints, in the same order as genMainLabel: size,
     * gap, direction, origin and a buffer clear come first, then the drawing commands, then print.
     */
    public void genMainLabel1(LabelCommand tsc) {


        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addCls();// 清除打印缓冲区
        // The symbol's own readable line is disabled; the barcode text is drawn separately below
        // it.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE,
                LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        // The text repeats label_barcode, followed in parentheses by StringUtils.rightString
        // applied to it with 5.
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "条码号:"+label_barcode+" ("+StringUtils.rightString(label_barcode,5)+")");
        tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, guestid+dang);
        tsc.addBar(340, 90, 240, 3);
        tsc.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, pass+"/"+costtype);
        tsc.addBar(20, 155, 540, 3);
        // Same destination rule as genMainLabel, with fdest alone at triple size or
        // "fdest(zfdest)" at double size, both drawn at y = 175.
        if (zfdest.trim().equals("") || zfdest.trim().equalsIgnoreCase(fdest.trim())) {
            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3, fdest.trim()+CLine);
        } else {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2, fdest.trim() + "(" + zfdest.trim()+")"+CLine);
        }
        tsc.addBar(20, 260, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号："+awbno+"   ");
        // The receiver line joins toname and totel, as in "name(phone)".
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人："+toname+"("+totel+")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址："+toaddress);

        tsc.addPrint(1, 1); // Print labels
        // Opening the buzzer, using the supplied parameters is not set.
        tsc.addSound(2, 100);
        // Open the cash box, using the supplied parameters is not set.
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);


    }


}
