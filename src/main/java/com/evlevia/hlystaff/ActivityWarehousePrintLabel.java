/*
 * Lets a user pick an area and order uid from server lists, narrow the order's stock rows with
 * five cascading filter spinners, save barcode records on the server and print each as a label on
 * a Bluetooth printer. Area choice calls loadUid, uid choice calls loadBill, whose rows fill
 * listStock and, via myHandler message 9, the filter lists. A tapped row is copied into the shared
 * stock field and the form; printing runs validate and save, and message 6 prints the rows save's
 * reply adds to listStockPrinted. Network callbacks report failures by setting errMsg and posting
 * codes to myHandler.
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
import android.widget.CheckBox;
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
import com.evlevia.hlystaff.adapter.WarehouseStockAdapter;
import com.evlevia.hlystaff.adapter.WarehouseStockPrintedAdapter;
import com.evlevia.hlystaff.model.Stock;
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

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click and radio-group listener, so onClick serves both buttons and
 * onCheckedChanged serves the mode group; onInit is an empty TextToSpeech hook that does nothing
 * with the status it gets.
 */
public class ActivityWarehousePrintLabel extends AppCompatActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, TextToSpeech.OnInitListener {
    private static final String TAG = "WarehousePrintLabel";
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    /**
     * Slot index into DeviceConnFactoryManager's manager array and the id passed to
     * SPUtil.readMacFromDB. Every connect, disconnect and print on this screen goes through slot
     * 0, so a second printer would need its own slot and address.
     */
    public static final int printer_lbl = 0;// 标签机

    Button btn_print, btn_connect;
    RadioGroup group_type;
    /**
     * Form inputs that save sends as typed; field_batch and field_tyrecode also take
     * Enter-terminated input through their key listeners, and field_loadindex and field_speedlevel
     * are switched off for some areas.
     */
    EditText field_batch, field_tyrecode, field_loadindex, field_speedlevel,field_pcs;
    /**
     * Product details shown read-only, filled from a tapped listStock row and sent with save;
     * printLabelgtmc and printLabelgtmcLarge print them from stock.
     */
    TextView field_productname,field_carmodel,field_manufacturer,field_seller,field_selleraddress,field_servicer,field_brandCode;
    /**
     * When ticked, messages 6 and 7 print with printLabelgtmc instead of printLabel; the box is
     * read at print time, not when the row is saved.
     */
    CheckBox chk_isgtmc;
    private Spinner spinner_area, spinner_uid, spinner_brand, spinner_specs, spinner_model, spinner_figure,
            spinner_goodscode;
    private ArrayAdapter<String> adapter_area, adapter_uid, adapter_brand, adapter_specs, adapter_model, adapter_figure,
            adapter_goodscode;
    /**
     * The first view shows listStock and the second listStockPrinted; onCheckedChanged keeps
     * exactly one of them visible.
     */
    private PullToRefreshListView mPullRefreshListView,mPullRefreshListViewPrinted;
    private WarehouseStockAdapter orderAdapter;
    private WarehouseStockPrintedAdapter orderAdapterPrinted;
    /**
     * Rows of the current order from the last successful loadBill. The list is cleared and
     * refilled in place on each such reply, shown by orderAdapter, and is the only source
     * reFillSpinner draws filter values from.
     */
    private List<Stock> listStock = new ArrayList<Stock>();
    /**
     * Records built from save replies, newest at index 0, shown by orderAdapterPrinted in reprint
     * and delete modes. In the shown code rows enter only through save's success path and leave
     * only through delete's.
     */
    private List<Stock> listStockPrinted = new ArrayList<Stock>();
    /**
     * Shared holder for the row being worked on: a tap in either list copies that row's fields in,
     * printLabel, printLabelgtmc and delete read it, and myHandler message 6 points it at each
     * saved record in turn before putting it back.
     */
    Stock stock=new Stock();
    String xbarcode="";
    /**
     * Receives the reply's incdate from save and delete; save also copies it into each new record,
     * and the labels print it from there.
     */
    String indate = "";
    /**
     * Guard for the five filter spinners: while true their listeners skip loadBill, so selections
     * made by code (adapter setup, a row tap) do not start a reload. Raised in initView and on
     * listStock row taps, lowered by myHandler message 10 three seconds later and by messages 6
     * and 7.
     */
    boolean isSelectFromList=false;
    /**
     * Sample ids returned by SoundPool.load in initSoundPool; of these, the shown code plays only
     * voiceIdBeep, from the two key listeners in initView.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    SoundPool soundPool;
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_uid = new ArrayList<String>();
    /**
     * Order details copied from the row last tapped in listStock and sent with save; until a tap
     * they hold "" and PID holds "0". save does not send BelongDepart as it stands but maps it to
     * a flag first.
     */
    String Source = "";
    String SourceOrderNo = "";
    String BelongMonth = "";
    String OrderType = "";
    String PID = "0";
    String BelongDepart = "";

    /**
     * Filter values sent to GetDataForBill by loadBill. Each is set when the user picks in its
     * spinner, all five are cleared when a new uid is picked, and an empty value is sent as an
     * empty parameter.
     */
    String search_brand = "";
    String search_specs = "";
    String search_model = "";
    String search_figure = "";
    String search_goodscode = "";

    /**
     * Choices of the five filter spinners, each headed by an empty entry that validate rejects;
     * reFillSpinner clears and refills them from listStock.
     */
    private List<String> list_specs = new ArrayList<String>();
    private List<String> list_brand = new ArrayList<String>();
    private List<String> list_model = new ArrayList<String>();
    private List<String> list_figure = new ArrayList<String>();
    private List<String> list_goodscode = new ArrayList<String>();
    /**
     * Shows the tapped row's Source, BelongMonth, SourceOrderNo and OrderType joined by slashes.
     */
    TextView lbl_sc;
    /**
     * Depth of the last filter changed: 0 after a uid pick, then 1 brand, 2 specs, 3 model, 4
     * figure, 5 goodscode. reFillSpinner rebuilds only lists deeper than this value, so the list
     * just used keeps its choices and the user's pick stays valid.
     */
    int refillSpinnerType = 0;
    JsonUtil jsonUtil;
    boolean uploading = false;
    private int mPrinterId = 0;

    @Override
    public void onInit(int status) {

    }

    /**
     * Manager array fetched in onResume; mHandler checks slot printer_lbl for null before use, and
     * connectOrDisConnectToDevice builds the slot when it is empty.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_printlabel);
        // jsonUtil is created before initView, because initView starts loadArea and that reply is
        // parsed through it.
        jsonUtil = new JsonUtil();
        
        // soundPool exists before initView wires the key listeners that play the beep.
        initSoundPool();
        initView();
        initPermission();
    }

    public void initPermission() {
        // The camera permission is asked for at run time only on API 23 and above; older versions
        // rely on the manifest grant. The request uses code 0 and is made on each onCreate while
        // the permission is not granted.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentapiVersion >= 23) {
            int hasWriteContactsPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "READ permission IS NOT granted...");
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                Log.d(TAG, "READ permission is granted...");
            }
        }
    }

    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // At most one sound plays at a time, so a new beep can cut off a sound that is still
        // playing.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load returns an id at once while decoding runs in the background, so a play issued
        // before loading finishes may make no sound; the load-complete listener below does nothing
        // with the event.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);// 第二个参数即为资源文件，第三个为音乐的优先级

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
            }
        });
    }


    @Override
    protected void onPause() {
        // Drops a connect request still queued by onResume's delayed message, so it cannot fire
        // after the screen is paused.
        mHandler.removeMessages(1);
        try {
            // Every port is closed on each pause; onResume posts a fresh connect, so the printer
            // is reconnected each time the screen comes back.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        // Unregistering a receiver that was never registered throws IllegalArgumentException; that
        // happens when onResume returned early for lack of a saved address, and the catch absorbs
        // it.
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the pool made in initSoundPool; initSoundPool runs only from onCreate, so the pool
        // is not rebuilt for this instance.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Setup is redone on every resume because onPause closes the ports and unregisters the
        // receiver.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("WarehousePrintLabel");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
            mPrinterId=printer_lbl;
            // The result is compared with equals, so readMacFromDB must return non-null. An empty
            // address stops here, before the receiver is registered and before any connect is
            // posted, and the user is told to configure the port.
            String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
            if (mac.equals("")) {
                Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                return;
            }
            // Builds the manager for slot printer_lbl as a Bluetooth connection to the saved
            // address; the connection itself is opened later by mHandler message 1.
            new DeviceConnFactoryManager.Build()
                    .setId(printer_lbl)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(mac)
                    .build();

        // 注册连接状态监听
        IntentFilter filter = new IntentFilter();

        // action_connect_state carries the state the receiver turns into btn_connect's text; the
        // other two actions report a lost printer link and lead to mHandler message 7.
        filter.addAction("action_connect_state");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        registerReceiver(receiver, filter);
        Message message = new Message();

        Message msg = new Message();

        // What 1 reaches mHandler case 1, which opens the port on the thread pool when the slot
        // reports no connection and closes it when connected. Sent with a 1000 ms delay, so a
        // pause within that second cancels it through removeMessages(1).
        msg.what = 1;
        msg.arg1 = printer_lbl;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    public void initView() {
        lbl_sc=(TextView)findViewById(R.id.lbl_sc);
        field_batch=(EditText)findViewById(R.id.field_batch);
        field_loadindex=(EditText)findViewById(R.id.field_loadindex);
        field_speedlevel=(EditText)findViewById(R.id.field_speedlevel);
        field_pcs=(EditText)findViewById(R.id.field_pcs);
        field_productname=(TextView) findViewById(R.id.field_productname);
        field_carmodel=(TextView) findViewById(R.id.field_carmodel);
        field_manufacturer=(TextView) findViewById(R.id.field_manufacturer);
        field_seller=(TextView) findViewById(R.id.field_seller);
        field_selleraddress=(TextView) findViewById(R.id.field_selleraddress);
        field_servicer=(TextView) findViewById(R.id.field_servicer);
        field_brandCode=(TextView) findViewById(R.id.field_brandcode);
        chk_isgtmc=(CheckBox) findViewById(R.id.chk_isgtmc);
        field_tyrecode=(EditText)findViewById(R.id.field_tyrecode);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        group_type.setOnCheckedChangeListener(this);

        // Handles Enter on key-down only; an empty field returns false so the key takes its
        // default path.
        field_batch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_batch.getText().toString())) {
                        return false;
                    } else {
                        // Any newline in the text is stripped before the length test, so a
                        // trailing line break does not count toward it.
                        field_batch.setText(field_batch.getText().toString().replaceAll("\n", ""));
                        // Values longer than four characters move to field_tyrecode and clear
                        // field_batch; shorter ones stay as the batch. Example: "2318" has four
                        // characters and stays, "AB12345" has seven and moves.
                        if (field_batch.getText().toString().length()>4){
                            field_tyrecode.setText(field_batch.getText().toString());
                            field_batch.setText("");
                        }
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    }
                    // Returning true consumes the Enter, so the view does not act on it a second
                    // time; the beep plays for both outcomes.
                    return true;
                }
                return false;
            }
        });

        field_tyrecode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Same Enter handling as field_batch without the length test: newlines stripped, a
                // beep, and the key consumed; an empty field passes the key on.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ("".equals(field_tyrecode.getText().toString())) {
                        return false;
                    } else {


                        field_tyrecode.setText(field_tyrecode.getText().toString().replaceAll("\n", ""));
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        return true;
                    }
                }


                return false;
            }
        });
        // Raised before initViewSpinner so the first selection callbacks, which a Spinner fires
        // after its adapter is set, do not call loadBill for the empty filters; message 10 lowers
        // the guard after 3000 ms.
        isSelectFromList = true;
        initViewSpinner();
        myHandler.sendEmptyMessageDelayed(10, 3000);
        // loadArea returns at once and its reply arrives later; the list views below are built
        // before then.
        loadArea();
        initListview();
        initListviewPrinted();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.group_type) {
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

    private void initViewSpinner() {
        // Area and uid start with the placeholder "请选择", the filters with an empty entry; validate
        // rejects both, so nothing can be saved until real values are chosen.
        list_area.add("请选择");
        list_uid.add("请选择");
        list_brand.add("");
        list_specs.add("");
        list_model.add("");
        list_figure.add("");
        list_goodscode.add("");

        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);

        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Placeholder picks are ignored. For areas whose name contains the checked marker,
                // field_loadindex and field_speedlevel become read-only, so they can be filled
                // only by tapping a row, and validate then requires both to be non-empty.
                if (!spinner_area.getSelectedItem().toString().equals("请选择")) {
                    if (spinner_area.getSelectedItem().toString().contains("迪乐泰")){
                        field_loadindex.setEnabled(false);
                        field_speedlevel.setEnabled(false);
                    }else{
                        field_loadindex.setEnabled(true);
                        field_speedlevel.setEnabled(true);
                    }
                    // Each real area pick reloads the uid list for that area; on reply list_uid is
                    // rebuilt with the placeholder first.
                    loadUid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // These touch and focus listeners do nothing; returning false leaves the spinner's own
        // touch handling in place, and the same holds for the other spinners below.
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

        spinner_uid = (Spinner) findViewById(R.id.spinner_uid);
        adapter_uid = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_uid);

        adapter_uid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_uid.setAdapter(adapter_uid);
        spinner_uid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A real uid reloads rows at level 0, so all five filter lists are rebuilt.
                // search_* values from earlier filter picks are cleared before this request.
                if (!spinner_uid.getSelectedItem().toString().equals("请选择")) {
                    if(!spinner_uid.getSelectedItem().toString().equals("")) {
                        refillSpinnerType = 0;
                        search_brand = "";
                        search_specs = "";
                        search_model = "";
                        search_figure = "";
                        search_goodscode = "";
                        loadBill();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_uid.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_uid.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_brand = (Spinner) findViewById(R.id.spinner_brand);
        adapter_brand = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_brand);

        adapter_brand.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_brand.setAdapter(adapter_brand);
        spinner_brand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A user pick of brand records it, sets depth 1 and reloads; reFillSpinner then
                // rebuilds specs through goodscode from the narrowed rows while brand keeps its
                // list. Skipped while isSelectFromList is raised.
                if(!isSelectFromList) {
                    search_brand = spinner_brand.getSelectedItem().toString();
                    refillSpinnerType = 1;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_brand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_brand.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_specs = (Spinner) findViewById(R.id.spinner_specs);
        adapter_specs = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_specs);

        adapter_specs.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_specs.setAdapter(adapter_specs);
        spinner_specs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Depth 2: after the reload only model, figure and goodscode are rebuilt, and
                // search_brand chosen earlier still goes with the request.
                if(!isSelectFromList) {
                    search_specs = spinner_specs.getSelectedItem().toString();
                    refillSpinnerType = 2;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_specs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_specs.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_model = (Spinner) findViewById(R.id.spinner_model);
        adapter_model = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_model);

        adapter_model.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_model.setAdapter(adapter_model);
        spinner_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Depth 3: figure and goodscode are rebuilt after the reload, narrowed by brand,
                // specs and model.
                if(!isSelectFromList) {
                    search_model = spinner_model.getSelectedItem().toString();
                    refillSpinnerType = 3;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_model.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_model.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_figure = (Spinner) findViewById(R.id.spinner_figure);
        adapter_figure = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_figure);

        adapter_figure.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_figure.setAdapter(adapter_figure);
        spinner_figure.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Depth 4: only goodscode is rebuilt after the reload.
                if(!isSelectFromList) {
                    search_figure = spinner_figure.getSelectedItem().toString();
                    refillSpinnerType = 4;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_figure.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_figure.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_goodscode = (Spinner) findViewById(R.id.spinner_goodscode);
        adapter_goodscode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_goodscode);

        adapter_goodscode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_goodscode.setAdapter(adapter_goodscode);
        spinner_goodscode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Depth 5 rebuilds none of the filter lists; the reload only refreshes listStock
                // and the two list views.
                if(!isSelectFromList) {
                    search_goodscode = spinner_goodscode.getSelectedItem().toString();
                    refillSpinnerType = 5;
                    loadBill();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinner_goodscode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_goodscode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
    }

    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is switched off, so the refresh listener below is not reached by a gesture.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Do work to refresh the list here.
                loadData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        // The context menu and adapter go on the inner ListView, while item clicks are set on the
        // wrapper below.
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseStockAdapter(this, R.layout.item_warehouse_stock, listStock);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from this listener run one ahead of listStock because of the wrapper's
                // header row, so position 1 is listStock index 0; selectPostion keeps the
                // unshifted value.
                orderAdapter.selectPostion = position;
                Stock productbarcode = listStock.get(position - 1);
                // Only fields a new save needs are copied; Barcode, UUID, Id, Area and Tyrecode
                // are left as they were, so stock may still carry those from an earlier tap in the
                // printed list.
                stock.setBrand(productbarcode.getBrand());
                stock.setSpecs(productbarcode.getSpecs());
                stock.setModel(productbarcode.getModel());
                stock.setFigure(productbarcode.getFigure());
                stock.setGoodscode(productbarcode.getGoodscode());
                stock.setBatch(productbarcode.getBatch());
                stock.setLoadindex(productbarcode.getLoadindex());
                stock.setSpeedlevel(productbarcode.getSpeedlevel());
                stock.setSource(productbarcode.getSource());
                stock.setsourceOrderNo(productbarcode.getsourceOrderNo());
                stock.setbelongMonth(productbarcode.getbelongMonth());
                stock.setorderType(productbarcode.getorderType());
                stock.setType(productbarcode.getType());
                stock.setpid(productbarcode.pid());
                stock.setBelongDepart(productbarcode.BelongDepart);
                // PID is also kept in its own field, because save sends that field rather than
                // stock's copy.
                PID = productbarcode.pid();
                stock.setProductName(productbarcode.getProductName());
                stock.setCarModel(productbarcode.getCarModel());
                stock.setManufacturer(productbarcode.getManufacturer());
                stock.setSeller(productbarcode.getSeller());
                stock.setSellerAddress(productbarcode.getSellerAddress());
                stock.setServicer(productbarcode.getServicer());
                stock.setBrandCode(productbarcode.getBrandCode());


                // Raised before the setSelection calls so the filter listeners skip loadBill;
                // getArrayPostion gives -1 for a value missing from its list. Message 10, posted
                // below, lowers the guard after 3000 ms.
                isSelectFromList=true;
                spinner_brand.setSelection(getArrayPostion(list_brand, stock.getBrand()));
                spinner_specs.setSelection(getArrayPostion(list_specs, stock.getSpecs()));
                spinner_model.setSelection(getArrayPostion(list_model, stock.getModel()));
                spinner_figure.setSelection(getArrayPostion(list_figure, stock.getFigure()));
                spinner_goodscode.setSelection(getArrayPostion(list_goodscode, stock.getGoodscode()));
                field_batch.setText(stock.getBatch());
                field_loadindex.setText(stock.getLoadindex());
                field_speedlevel.setText(stock.getSpeedlevel());
                // field_tyrecode is cleared so a code entered for the previous row is not saved
                // with this one.
                field_tyrecode.setText("");

                field_productname.setText(productbarcode.getProductName());
                field_carmodel.setText(productbarcode.getCarModel());
                field_manufacturer.setText(productbarcode.getManufacturer());
                field_seller.setText(productbarcode.getSeller());
                field_selleraddress.setText(productbarcode.getSellerAddress());
                field_servicer.setText(productbarcode.getServicer());
                field_brandCode.setText(productbarcode.getBrandCode());
                Source = stock.getSource();
                SourceOrderNo = stock.getsourceOrderNo();
                BelongMonth = stock.getbelongMonth();
                OrderType = stock.getorderType();
                BelongDepart = stock.getBelongDepart();

                // With values S, M, N and T the label reads " S/M/N/T", leading space included;
                // the same four values go with save.
                lbl_sc.setText(" " + Source.toString() + "/" + BelongMonth.toString() + "/" + SourceOrderNo.toString() + "/" + OrderType.toString());
                orderAdapter.notifyDataSetChanged();
                myHandler.sendEmptyMessageDelayed(10, 3000);


            }
        });
    }

    /**
     * Linear scan that compares with equals from the list side and returns the first matching
     * index; when p is absent the loop ends and -1 comes back.
     */
    public int getArrayPostion(List<String> array, String p) {
        int postion = -1;
        for (int i = 0; i < array.size(); i++) {
            if(array.get(i).equals(p)){
                return i;
            }
        }
        return postion;
    }

    public void initListviewPrinted() {
        mPullRefreshListViewPrinted = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_printed);
        mPullRefreshListViewPrinted.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListViewPrinted.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Do work to refresh the list here.
                loadData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityWarehousePrintLabel.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView actualListView = mPullRefreshListViewPrinted.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapterPrinted = new WarehouseStockPrintedAdapter(this, R.layout.item_warehouse_stock_printed, listStockPrinted);
        actualListView.setAdapter(orderAdapterPrinted);

        // Unlike the listStock handler, this copies every field including Barcode, Area, UUID and
        // Id, which delete and the labels use; the form fields and spinners are left as they are.
        mPullRefreshListViewPrinted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                orderAdapterPrinted.selectPostion = position;
                // Same one-row offset as the main list: position 1 is listStockPrinted index 0.
                Stock productbarcode = listStockPrinted.get(position - 1);
                stock.setBrand(productbarcode.getBrand());
                stock.setSpecs(productbarcode.getSpecs());
                stock.setModel(productbarcode.getModel());
                stock.setFigure(productbarcode.getFigure());
                stock.setGoodscode(productbarcode.getGoodscode());
                stock.setBatch(productbarcode.getBatch());
                stock.setTyrecode(productbarcode.getTyrecode());
                stock.setArea(productbarcode.getArea());
                stock.setBarcode(productbarcode.getBarcode());
                stock.setIndate(productbarcode.getIndate());
                stock.setLoadindex(productbarcode.getLoadindex());
                stock.setSpeedlevel(productbarcode.getSpeedlevel());
                stock.setId(productbarcode.getId());
                stock.setSource(productbarcode.getSource());
                stock.setsourceOrderNo(productbarcode.getsourceOrderNo());
                stock.setbelongMonth(productbarcode.getbelongMonth());
                stock.setorderType(productbarcode.getorderType());
                stock.setBelongDepart(productbarcode.getBelongDepart());
                stock.setBarcodestr(productbarcode.getBarcodestr());
                stock.setType(productbarcode.getType());
                stock.setUUID(productbarcode.getUUID());
                stock.setProductName(productbarcode.getProductName());
                stock.setCarModel(productbarcode.getCarModel());
                stock.setManufacturer(productbarcode.getManufacturer());
                stock.setSeller(productbarcode.getSeller());
                stock.setSellerAddress(productbarcode.getSellerAddress());
                stock.setServicer(productbarcode.getServicer());
                stock.setBrandCode(productbarcode.getBrandCode());
                orderAdapterPrinted.notifyDataSetChanged();
            }
        });
        // Hidden at start; onCheckedChanged shows it for reprint and delete.
        mPullRefreshListViewPrinted.setVisibility(View.GONE);
    }

    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Every request on this screen carries the same session parameters (user, department area,
        // token, device id, app version, OS) plus its own action; the connect timeout is 1000 × 60
        // ms, one minute.
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                // Each callback stores a message in errMsg and hands a code to myHandler, which
                // shows the dialog; errMsg holds whatever the last writer put there.
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @SuppressWarnings("null")
            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {
                try {
                    // A null or empty body is ignored without any message to the user.
                    if (arg0 != null && !arg0.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            JSONObject jsonObject = JSON.parseObject(arg0);

                            // The list is cleared and the placeholder put back first, so position
                            // 0 stays "请选择" whatever the reply holds.
                            list_area.clear();
                            list_area.add("请选择");
                            JSONArray data = jsonObject.getJSONArray("data");
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    JSONObject stock = data.getJSONObject(i);
                                    list_area.add(stock.getString("area"));
                                }
                            }
                            adapter_area.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(arg0);

                            errMsg = jsonUtil.jsonReturnMsg(arg0);
                            // Server code "-502" leads to 995 and the offer to log in again; any
                            // other failure code gives 994 with the server's message.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, including a reply with no data array (getJSONArray gives null
                    // and size() throws), end here as 993.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

        });
    }

    public void loadUid() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Same request as loadArea with action GetUidForMergeArea and the selected area as
        // mergearea.
        params.addQueryStringParameter("action", "GetUidForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @SuppressWarnings("null")
            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {
                try {
                    if (arg0 != null && !arg0.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            JSONObject jsonObject = JSON.parseObject(arg0);

                            // Rebuilt with the placeholder first, like list_area, and the spinner
                            // is told to redraw.
                            list_uid.clear();
                            list_uid.add("请选择");
                            JSONArray data = jsonObject.getJSONArray("data");
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    JSONObject stock = data.getJSONObject(i);
                                    list_uid.add(stock.getString("uid"));
                                }
                            }
                            adapter_uid.notifyDataSetChanged();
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

    public void loadBill() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Sends area, uid and the five search values; filters the user has not set go as empty
        // strings.
        params.addQueryStringParameter("action", "GetDataForBill");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("uid", spinner_uid.getSelectedItem().toString());

        params.addQueryStringParameter("brand", search_brand);
        params.addQueryStringParameter("specs", search_specs);
        params.addQueryStringParameter("model", search_model);
        params.addQueryStringParameter("figure", search_figure);
        params.addQueryStringParameter("goodscode", search_goodscode);
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @SuppressWarnings("null")
            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {
                try {
                    if (arg0 != null && !arg0.equals("")) {

                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            String stockdata = jsonUtil.jsonReturnData(arg0);
                            // listStock is refilled in place rather than reassigned, because
                            // orderAdapter was built with this list object; reFillSpinner runs
                            // afterwards through message 9.
                            listStock.clear();
                            List<Stock> list = JSON.parseArray(stockdata, Stock.class);
                            listStock.addAll(list);
                            myHandler.sendEmptyMessage(9);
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

    public void reFillSpinner(){
        // Trace for depth 2 (a specs pick): brand and specs keep their lists, while model, figure
        // and goodscode are reset to the empty entry here and refilled from listStock below.
        if(refillSpinnerType<1){
            list_brand.clear();
            list_brand.add("");
        }
        if(refillSpinnerType<2){
            list_specs.clear();
            list_specs.add("");
        }
        if(refillSpinnerType<3){
            list_model.clear();
            list_model.add("");
        }
        if(refillSpinnerType<4){
            list_figure.clear();
            list_figure.add("");
        }
        if(refillSpinnerType<5){
            list_goodscode.clear();
            list_goodscode.add("");
        }
        // Values are added in the order first seen and skipped when already present, so each list
        // ends with distinct values after its leading "". Example: models X, Y, X give "", X, Y.
        for (Stock stock:listStock
                ) {
            if(refillSpinnerType<1){
                if(!list_brand.contains(stock.getBrand())) {
                    list_brand.add(stock.getBrand());
                }
            }
            if(refillSpinnerType<2){
                if(!list_specs.contains(stock.getSpecs())) {
                    list_specs.add(stock.getSpecs());
                }
            }
            if(refillSpinnerType<3){
                if(!list_model.contains(stock.getModel())) {
                    list_model.add(stock.getModel());
                }
            }
            if(refillSpinnerType<4){
                if(!list_figure.contains(stock.getFigure())) {
                    list_figure.add(stock.getFigure());
                }
            }
            if(refillSpinnerType<5){
                if(!list_goodscode.contains(stock.getGoodscode())) {
                    list_goodscode.add(stock.getGoodscode());
                }
            }
        }
        // Only the lists rebuilt above notify their adapters.
        if(refillSpinnerType<1){
            adapter_brand.notifyDataSetChanged();
        }
        if(refillSpinnerType<2){
            adapter_specs.notifyDataSetChanged();
        }
        if(refillSpinnerType<3){
            adapter_model.notifyDataSetChanged();
        }
        if(refillSpinnerType<4){
            adapter_figure.notifyDataSetChanged();
        }
        if(refillSpinnerType<5){
            adapter_goodscode.notifyDataSetChanged();
        }
        // Both list views redraw; orderAdapter now shows the refilled listStock.
        orderAdapter.notifyDataSetChanged();
        orderAdapterPrinted.notifyDataSetChanged();
    }
    public void loadData() {
        myHandler.sendEmptyMessage(3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    public String errMsg;

    /**
     * Codes handled here. 991 means the request was cancelled, 992 is a request error, 993 an
     * exception while handling a reply, 994 a server refusal, and 995 server code "-502", which
     * offers the login screen. 999 carries a validation message.
     * 6 and 7 print, 9 refills the filters, and 10 lowers isSelectFromList. The dialogs show
     * errMsg as it stands when the message is handled.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Confirming this dialog finishes the activity.
                    AlertDialog.Builder builderOk = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builderOk.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            ActivityWarehousePrintLabel.this.finish();
                                        }
                                    }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    // Case 5 calls save directly, without going through validate.
                    save();
                    break;
                case 6:
                    orderAdapterPrinted.notifyDataSetChanged();
                    // arg1 holds the number of rows the save returned.
                    int cou = msg.arg1;
                    // Prints the first cou entries of listStockPrinted. save() inserts each
                    // returned row at index 0, so the newest rows sit at the front in reverse
                    // server order. Example: rows A, B, C give C, B, A, … at the front, and C, B,
                    // A are printed. Afterwards stock is the screen's own holder again.
                    Stock held=stock;
                    for (int i=0;i<cou;i++){
                        stock=listStockPrinted.get(i);
                        if(chk_isgtmc.isChecked()){
                            printLabelgtmc();
                        }else {
                            printLabel();
                        }
                    }
                    stock=held;
                    // The filter guard is lowered and loadBill reruns with the current search
                    // values; refillSpinnerType keeps its last depth, so the same lists are
                    // rebuilt as before the print.
                    isSelectFromList=false;
                    loadBill();
                    break;
                case 9:
                    reFillSpinner();
                    break;
                case 10:
                    isSelectFromList = false;
                    break;
                case 7:
                    orderAdapterPrinted.notifyDataSetChanged();
                    // Reprint: the label layout follows chk_isgtmc, as in message 6.
                    if(chk_isgtmc.isChecked()){
                        printLabelgtmc();
                    }else {
                        printLabel();
                    }
                    // Then the same guard reset and reload of listStock as message 6.
                    isSelectFromList = false;
                    loadBill();
                    break;
                case 991:

                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builder2.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 992:
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 993:
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builder3.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 994:
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builder4.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 995:
                    // Title and text are fixed here; errMsg is not shown for this code.
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builder5.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            PopupUtil.jumpLoginActivity(ActivityWarehousePrintLabel.this);
                                        }
                                    }).create().show();
                    break;
                case 998:
                    // 998 and 997 show errMsg as a toast, long and short respectively.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();

                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();

                    break;
                case 999:
                    // errMsg is both the title and the message of this dialog.
                    AlertDialog.Builder builderErr = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builderErr.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                case 990:

                    AlertDialog.Builder builder6 = new AlertDialog.Builder(ActivityWarehousePrintLabel.this);
                    builder6.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    public void save() {
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

        // The save request carries the session parameters and every form value; the product type
        // is always "轮胎".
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
        params.addQueryStringParameter("producttype", "轮胎");
        params.addQueryStringParameter("loadindex", field_loadindex.getText().toString());
        params.addQueryStringParameter("speedlevel", field_speedlevel.getText().toString());

        // pcs goes as typed; the number of records comes from the reply's data array, and message
        // 6 prints one label per record.
        params.addQueryStringParameter("pcs", field_pcs.getText().toString());
        params.addQueryStringParameter("tyrecode", field_tyrecode.getText().toString());
        params.addQueryStringParameter("Source", Source.toString());
        params.addQueryStringParameter("SourceOrderNo", SourceOrderNo.toString());
        params.addQueryStringParameter("BelongMonth", BelongMonth.toString());
        params.addQueryStringParameter("OrderType", OrderType.toString());

        params.addQueryStringParameter("PID", PID.toString());

        params.addQueryStringParameter("ProductName", field_productname.getText().toString());
        params.addQueryStringParameter("CarModel", field_carmodel.getText().toString());
        params.addQueryStringParameter("Manufacturer", field_manufacturer.getText().toString());
        params.addQueryStringParameter("Seller", field_seller.getText().toString());
        params.addQueryStringParameter("SellerAddress", field_selleraddress.getText().toString());
        params.addQueryStringParameter("Servicer", field_servicer.getText().toString());
        params.addQueryStringParameter("BrandCode", field_brandCode.getText().toString());
        // BelongDepart becomes "0" when it contains "RE部门" and "1" when it contains "OE部门"; the
        // second test runs last, so "1" wins when both appear, and "" is sent when neither does.
        String pIsOE = "";
        if (BelongDepart.toString().indexOf("RE部门") > -1) {
            pIsOE = "0";
        }
        if (BelongDepart.toString().indexOf("OE部门") > -1) {
            pIsOE = "1";
        }
        params.addQueryStringParameter("BelongDepart", pIsOE);

        // Form values are copied at send time because the reply arrives later; the records built
        // from it then match what was sent even if the form changes meanwhile.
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
        final String sProductName = field_productname.getText().toString();
        final String sCarModel = field_carmodel.getText().toString();
        final String sManufacturer = field_manufacturer.getText().toString();
        final String sSeller = field_seller.getText().toString();
        final String sSellerAddress = field_selleraddress.getText().toString();
        final String sServicer = field_servicer.getText().toString();
        final String sBrandCode = field_brandCode.getText().toString();
        final String sBelongDepart = BelongDepart;
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                // uploading is cleared on every exit path, and onFinished clears it once more.
                uploading = false;
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @SuppressWarnings("null")
            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;

            }

            @Override
            public void onSuccess(String arg0) {
                // Cleared before parsing, so a parse failure still leaves uploading false.
                uploading = false;
                try {
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            // incdate and printer are read from the top level of the reply and
                            // shared by all records.
                            indate = jsonUtil.jsonReturnString(arg0, "incdate");
                            String printer = jsonUtil.jsonReturnString(arg0, "printer");
                            JSONObject jsonObject = JSON.parseObject(arg0);
                            JSONArray data = JSON.parseArray(jsonObject.getString("data"));
                            if (data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    JSONObject barcode = data.getJSONObject(i);
                                    // This local Stock shadows the stock field. Each row takes the
                                    // form values as they were sent, plus its own Barcode and
                                    // UUID. incdate, printer and barcodestr come from the top
                                    // level of the reply and are the same for every row.
                                    Stock stock = new Stock();
                                    stock.setArea(sArea);
                                    stock.setUid(sUid);
                                    stock.setSpecs(sSpecs);
                                    stock.setModel(sModel);
                                    stock.setFigure(sFigure);
                                    stock.setGoodscode(sGoodscode);
                                    stock.setBatch(sBatch);
                                    stock.setTyrecode(sTyrecode);
                                    stock.setLoadindex(sLoadindex);
                                    stock.setSpeedlevel(sSpeedlevel);
                                    stock.setBrand(sBrand);
                                    stock.setBarcode(barcode.getString("Barcode"));
                                    stock.setBarcodestr(jsonUtil.jsonReturnString(arg0, "barcodestr"));
                                    stock.setIndate(indate);
                                    stock.setProductName(sProductName);
                                    stock.setCarModel(sCarModel);
                                    stock.setManufacturer(sManufacturer);
                                    stock.setSeller(sSeller);
                                    stock.setSellerAddress(sSellerAddress);
                                    stock.setServicer(sServicer);
                                    stock.setBrandCode(sBrandCode);
                                    stock.setUUID(barcode.getString("UUID"));
                                    stock.setType("轮胎");
                                    stock.setPrinter(printer);
                                    stock.setBelongDepart(sBelongDepart);
                                    listStockPrinted.add(0,stock);
                                }
                            }
                            // With an empty data array message 6 prints nothing and still reloads
                            // listStock.
                            myHandler.obtainMessage(6, data.size(), 0).sendToTarget();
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

    public void delete() {
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));

        params.addQueryStringParameter("action", "DelProductBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Area and barcode come from stock, which takes them only from a tap in the printed list
        // or from message 6; a tap in listStock does not change them.
        params.addQueryStringParameter("mergearea", stock.getArea());

        params.addQueryStringParameter("barcode", stock.getBarcode());
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                uploading = false;
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @SuppressWarnings("null")
            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;

            }

            @Override
            public void onSuccess(String arg0) {
                uploading = false;
                try {
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            // xbarcode and indate are kept from the reply; the removal below uses
                            // stock's barcode, not xbarcode.
                            xbarcode = jsonUtil.jsonReturnString(arg0, "xbarcode");
                            indate = jsonUtil.jsonReturnString(arg0, "incdate");
                            // Removes the first printed record with the same barcode, so at most
                            // one record leaves the list per reply.
                            for (int i=0;i<listStockPrinted.size();i++){
                                if (listStockPrinted.get(i).getBarcode().equals(stock.getBarcode())){
                                    listStockPrinted.remove(i);
                                    break;
                                }
                            }
                            orderAdapterPrinted.notifyDataSetChanged();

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

    private void messageBox(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_print:
                // Printing needs btn_connect's text to start with "断开", which only the receiver's
                // state handling and mHandler case 10 set. Otherwise a connect toggle starts, a
                // toast says the printer is not connected and this click ends.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    connectOrDisConnectToDevice(true);
                    messageBox("打印机未连接！！！");
                    return;
                }
                switch (group_type.getCheckedRadioButtonId()) {
                    case R.id.rdo_type_print:
                        // save runs only when validate returns true; validate posts its own
                        // message on failure.
                        if (validate())
                            save();
                        break;
                    case R.id.rdo_type_reprint:
                        // Reprint prints whatever stock holds: the row last tapped in either list.
                        myHandler.sendEmptyMessage(7);
                        break;
                    case R.id.rdo_type_delete:
                        // selectPostion keeps the list's one-ahead position, so a value below 1 is
                        // taken as no printed row chosen and 999 is posted instead of deleting.
                        if (orderAdapterPrinted.selectPostion < 1) {
                            errMsg = "请先选择要删除的标签";
                            myHandler.sendEmptyMessage(999);
                        } else {
                            delete();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_connect:
                connectOrDisConnectToDevice(true);
                break;
        }
    }

    public boolean validate() {
        // Checks area, uid, brand, specs, model, figure and batch in that order, then
        // field_loadindex and field_speedlevel for marked areas. The first failure sets errMsg,
        // posts 999 and returns false; a null selection, "" or "请选择" all count as unset.
        if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("")
                && !spinner_area.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_uid.getSelectedItem() != null && !spinner_uid.getSelectedItem().toString().equals("")
                && !spinner_uid.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg = "请先选择进货单！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_brand.getSelectedItem() != null && !spinner_brand.getSelectedItem().toString().equals("")
                && !spinner_brand.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg = "请先选择品牌！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_specs.getSelectedItem() != null && !spinner_specs.getSelectedItem().toString().equals("")
                && !spinner_specs.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg = "请先选择规格！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (spinner_model.getSelectedItem() != null && !spinner_model.getSelectedItem().toString().equals("")
                && !spinner_model.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg = "请先选择型号！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_figure.getSelectedItem() != null && !spinner_figure.getSelectedItem().toString().equals("")
                && !spinner_figure.getSelectedItem().toString().equals("请选择")) {
        } else {
            errMsg = "请先选择花纹！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if(field_batch.getText().toString().equals("")){
            errMsg = "周期不能为空！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if(spinner_area.getSelectedItem().toString().contains("迪乐泰")){
            if(field_loadindex.getText().toString().equals("")){
                errMsg = "载重不能为空！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
            if(field_speedlevel.getText().toString().equals("")){
                errMsg = "速度不能为空！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }

        }

        return true;
    }

    void connectOrDisConnectToDevice(boolean isShowToast) {

        // Same address check as onResume: without a saved address nothing is built or toggled.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        // The slot is built only when empty and is read right after the build.
        if (deviceConnFactoryManagers[printer_lbl] == null) {
            new DeviceConnFactoryManager.Build()
                    .setId(printer_lbl)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(mac)
                    .build();
        }
        // Opening and closing both run on the pool, off the main thread; the outcome reaches the
        // screen later through action_connect_state.
        threadPool = ThreadPool.getInstantiation();
        if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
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

    private static final int CONN_PRINTER = 0x12;
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Handled by mHandler to show the printer-command toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Posted from onResume. Closing runs on the main thread here; opening runs on the
                // pool in a thread made by threadFactoryBuilder.
                case 1:
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        Toast.makeText(ActivityWarehousePrintLabel.this, "请先配置好端口信息111", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
                        deviceConnFactoryManagers[printer_lbl].closePort(printer_lbl);
                    } else {
                        ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                            @Override
                            public void run() {

                                deviceConnFactoryManagers[printer_lbl].openPort();

                            }
                        }));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityWarehousePrintLabel.this, getString(R.string.str_choice_printer_command));
                    break;

                // Not the same as myHandler's 7: this one comes from the receiver on a lost link
                // and closes the port only if the slot still reports connected.
                case 7:
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityWarehousePrintLabel.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                // Builds the slot when empty and sets btn_connect to "断开" when connected; with no
                // saved address it shows a toast and returns false without building.
                case 10:
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        if (mac.equals("")) {
                            Toast.makeText(ActivityWarehousePrintLabel.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            return false;
                        }
                        new DeviceConnFactoryManager.Build()
                                .setId(printer_lbl)
                                //设置连接方式
                                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                                //设置连接的蓝牙mac地址
                                .setMacAddress(mac)
                                .build();
                    }
                    if (deviceConnFactoryManagers[printer_lbl].getConnState()) {
                        btn_connect.setText("断开");
                    }
                    break;
                case 18:
                    Utils.toast(ActivityWarehousePrintLabel.this, getString(R.string.str_cann_printer));
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback, which
            // does nothing for a plain Handler.
            return false;

        }
    });

    /**
     * 监控打印机连接状态
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Registered in onResume for three actions and removed in onPause, so it runs only
            // while the screen is resumed.
            String action = intent.getAction();
            switch (action) {
                case "com.android.example.USB_PERMISSION":
                    synchronized (this) {
                        UsbDevice usbDevice = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                System.out.println("permission ok for device " + usbDevice);
                            }
                        } else {
                            System.out.println("permission denied for device " + usbDevice);
                            // 没有权限或者被取消
                        }
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:  //断开连接时发送消息
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    // A dropped Bluetooth link and a detached USB device both become mHandler
                    // message 7.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;
                case "action_connect_state":
                    // Each recognised state sets btn_connect's text, which onClick reads before
                    // printing, and shows a toast; -1 from a missing extra and any other value
                    // change nothing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        case 144:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehousePrintLabel.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        case 1152:
                            btn_connect.setText("断开");
                            Utils.toast(ActivityWarehousePrintLabel.this, getString(R.string.str_conn_state_connected));
                            break;
                        case 288:
                            btn_connect.setText("连接中");
                            Utils.toast(ActivityWarehousePrintLabel.this, getString(R.string.connecting));
                            break;
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityWarehousePrintLabel.this, getString(R.string.str_conn_fail));
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    void printLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(75, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        // Backward direction here, unlike the forward direction of the two gtmc layouts.
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0,0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
            String f = stock.getBarcode() + ";" + stock.getType() + ";" + stock.getBrand() + ";" + stock.getModel()
                    + ";"
                    + stock.getFigure() + ";" + stock.getSpecs() + ";" + stock.getBatch() + ";"
                    + stock.getIndate() + ";" + stock.getSpeedlevel() + ";" + stock.getLoadindex();

        // Text lines sit at x 240 and step 40 dots from y 50 to 210: model with BelongDepart,
        // specs, figure, batch, then getLoadindex and getSpeedlevel.
        tsc.addText(240, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "型号:"+ stock.getModel()+" "+ stock.getBelongDepart());
        tsc.addText(240, 90, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "规格:" + stock.getSpecs());
        tsc.addText(240, 130, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "花纹:" + stock.getFigure());
         tsc.addText(240, 170, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "周期:" + stock.getBatch());
        tsc.addText(240, 210, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "载重:" + stock.getLoadindex() + " 速度:" + stock.getSpeedlevel());
        // Brand is joined with barcodestr, which only records built from a save reply or tapped in
        // the printed list carry.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "品牌："+ stock.getBrand() + "-" + stock.getBarcodestr());
         // Code 128 barcode of stock's barcode, 70 dots high, with its readable line turned off;
         // the same barcode is printed as text at y 340.
         tsc.add1DBarcode(240, 260, LabelCommand.BARCODETYPE.CODE128, 70, LabelCommand.READABEL.DISABLE,
                 LabelCommand.ROTATION.ROTATION_0, 3, 6, stock.getBarcode());
        tsc.addText(250, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "入库编码："+stock.getBarcode());
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                stock.getIndate());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // The whole command goes in one send to slot printer_lbl, which must be built; onClick's
        // btn_connect check stands in for a connection check.
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);




    }

    void printLabelgtmcLarge() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        // Same fields as printLabelgtmc laid out on a 100 × 60 label with wider spacing.
        tsc.addSize(100, 60); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0,0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 产品名称
        tsc.addText(50,30,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2,stock.getProductName());
        //车型
        tsc.addText(50,90,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "适配车型：" + stock.getCarModel());
        String f = stock.getBarcode() + ";" + stock.getType() + ";" + stock.getBrand() + ";" + stock.getModel()
                + ";"
                + stock.getFigure() + ";" + stock.getSpecs() + ";" + stock.getBatch() + ";"
                + stock.getIndate() + ";" + stock.getSpeedlevel() + ";" + stock.getLoadindex();
        // 二维码
        String scode=stock.getGoodscode()+"|"+"1|1|"+stock.getBrandCode()+"|"+stock.getBatch()+"|"
                +stock.getBarcode()+"|"+stock.getUUID()+"|01";
        // The QR command is written as raw text: position 50,130, the error level, 6, "A",
        // rotation 0 and the quoted content, ended by CR LF and encoded as UTF-8.
        tsc.addStrToCommand("QRCODE " + 50 + "," + 130 + "," + LabelCommand.EEC.LEVEL_L
                + "," + 6 + "," + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue() + ","
                + "\"" + scode + "\"" + "\r\n", "utf-8");
        // 商品编码
        tsc.addText(330,110,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2,stock.getGoodscode().substring(0,5)+"-"+stock.getGoodscode().substring(5,10)+"-"+stock.getGoodscode().substring(10));
        // 单位数量
        tsc.addText(300,180,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "单位数量: 1");
        tsc.addText(580,180,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "周期：" +stock.getBatch());
        //规格:
        tsc.addText(300,220,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "规格: " +stock.getSpecs());
        //载速:
        tsc.addText(580,220,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "载速: " +stock.getLoadindex()+stock.getSpeedlevel());
        //花纹
        tsc.addText(300,260,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "花纹: " +stock.getFigure());
        //唯一标识码
        tsc.addText(300,300,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "唯一标识码: " +stock.getUUID().substring(0,4)+"****" + stock.getUUID().substring(stock.getUUID().length()-4));
        // 制造商
        tsc.addText(40,340,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "制造商：" + stock.getManufacturer());
        //服务商
        tsc.addText(40,380,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "服务商：" + stock.getServicer());
        //销售
        tsc.addText(40,410,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "  销售：" + stock.getSeller());
        //地址
        tsc.addText(40,440,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "  地址：" + stock.getSellerAddress());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);

    }
    /**
     * Prints the 80 × 50 label used when chk_isgtmc is ticked. It carries a QR code, a goodscode
     * split into three groups when it has at least ten characters, and the product details taken
     * from stock.
     */
    void printLabelgtmc() {
        LabelCommand tsc = new LabelCommand();
        tsc.addTear(EscCommand.ENABLE.ON);
        tsc.addSize(80, 50); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(2); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);
        tsc.addReference(0,0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON);// 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 产品名称
        tsc.addText(0,20,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2,stock.getProductName());
        //车型
        tsc.addText(0,70,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "适配车型：" + stock.getCarModel());
        String f = stock.getBarcode() + ";" + stock.getType() + ";" + stock.getBrand() + ";" + stock.getModel()
                + ";"
                + stock.getFigure() + ";" + stock.getSpecs() + ";" + stock.getBatch() + ";"
                + stock.getIndate() + ";" + stock.getSpeedlevel() + ";" + stock.getLoadindex();
        // 二维码
        String scode=stock.getGoodscode()+"|"+"1|1|"+stock.getBrandCode()+"|"+stock.getBatch()+"|"
                +stock.getBarcode()+"|"+stock.getUUID()+"|01";
        tsc.addStrToCommand("QRCODE " + 10 + "," + 100 + "," + LabelCommand.EEC.LEVEL_L
                + "," + 5 + "," + "A" + "," + LabelCommand.ROTATION.ROTATION_0.getValue() + ","
                + "\"" + scode + "\"" + "\r\n", "utf-8");
        // 商品编码
        tsc.addText(220,85,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_2,LabelCommand.FONTMUL.MUL_2,splitGoodscode(stock.getGoodscode()));
        // 单位数量
        tsc.addText(210,145,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "单位数量: 1");
        tsc.addText(420,145,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "周期：" +stock.getBatch());
        //规格:
        tsc.addText(210,180,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "规格: " +stock.getSpecs());
        //载速:
        tsc.addText(420,180,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "载速: " +stock.getLoadindex()+stock.getSpeedlevel());
        //花纹
        tsc.addText(210,215,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "花纹: " +stock.getFigure());
        //唯一标识码
        tsc.addText(210,245,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "唯一标识码: " +stock.getBarcode());
        // 制造商
        tsc.addText(0,290,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "制造商：" + stock.getManufacturer());
        //服务商
        tsc.addText(0,315,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "服务商：" + stock.getServicer());
        //销售
        tsc.addText(0,340,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "  销售：" + stock.getSeller());
        //地址
        tsc.addText(0,365,LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,LabelCommand.ROTATION.ROTATION_0,LabelCommand.FONTMUL.MUL_1,LabelCommand.FONTMUL.MUL_1,
                "  地址：" + stock.getSellerAddress());

        tsc.addPrint(1, 1); // 打印标签
        tsc.addSound(2, 100); // 打印标签后 蜂鸣器响
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand();
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
    }

    private String splitGoodscode(String code) {
        // Example: "AAAAABBBBBCC" gives "AAAAA-BBBBB-CC", and exactly ten characters leave an
        // empty last group, so "AAAAABBBBB" gives "AAAAA-BBBBB-"; null and shorter codes come back
        // unchanged.
        if (code == null || code.length() < 10) {
            return code;
        }
        return code.substring(0,5)+"-"+code.substring(5,10)+"-"+code.substring(10);
    }

}
