/*
 * Lets a user scan a barcode, list the label rows the server returns, select rows and a pass, save
 * that pass on the server and then print labels on a Bluetooth printer. A scan runs loadData,
 * which fills listOrder. Save runs validateData and then save, whose success posts message 5 so
 * that myHandler calls sendLabelWithResponse. Each label is built by copying one row into the
 * label_* fields and then calling a generator that reads those fields. Network callbacks set
 * errMsg before posting a code to myHandler. Printer state is spread over mHandler, receiver and
 * the text of btn_connect, which Save checks.
 */
package com.evlevia.hlystaff;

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
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.SpinnerItem;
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
import java.util.List;
import java.util.Vector;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener so that btn_save and btn_connect share one onClick, which branches on
 * the view id.
 */
public class ActivityChangePassget extends AppCompatActivity implements View.OnClickListener {

    /**
     * When true, the Enter handler skips the beep and the query but still clears the scan field.
     */
    boolean uploading = false;
    /**
     * Holds the last scanned text with newlines removed. It is also written back into
     * field_barcode, because loadData reads the field and not this variable.
     */
    String currentBarcode = "";
    // 打印机连接
    Button btn_connect;
    // 保存
    Button btn_save;
    /**
     * Parses every server reply for this screen: the success flag, the data payload, single named
     * values, the error code and the message.
     */
    JsonUtil jsonUtil;
    // 条码输入框
    EditText field_barcode;
    // ListView 下拉刷新控件
    private PullToRefreshListView mPullRefreshListView;
    // 数据集合
    private List<CommonLabel> listOrder = new ArrayList<>();
    // 适配器
    private CommonLabelAdapter listAdapter;

    /**
     * Database handle that loadPassgetData opens from DBUtil's config. It is used there to read
     * the PassGet table.
     */
    DbManager db;
    /**
     * Built in initSoundPool and released in onDestroy. The key listener plays the beep sample on
     * each accepted scan, and myHandler case 4 plays the success sample.
     */
    SoundPool soundPool;
    /**
     * The checked button decides which labels are printed. rdo_sum_only prints just one summary
     * label, and rdo_sum prints the summary plus one label per selected row. Any other choice
     * prints only the per-row labels.
     */
    RadioGroup group_type;

    /**
     * Position 0 is the added "全部" entry. Later positions hold the distinct non-empty pass names
     * read from the local table.
     */
    private Spinner spinner_passget;
    /**
     * Item id 1 (旧模板) makes sendLabelWithResponse use genMainLabel. Any other id, normally 0
     * (新模板), uses genMainLabel1 or genMergeLabel.
     */
    private Spinner spinner_template;
    /**
     * Only read by the new template's per-row labels. Id 0 prints label_pc and label_vpc joined by
     * a dash, and id 1 prints only label_vpc.
     */
    private Spinner spinner_pc;
    private ArrayAdapter<SpinnerItem> adapter_template;
    private ArrayAdapter<SpinnerItem> adapter_pc;
    private ArrayAdapter<String> adapter_passget;
    /**
     * Two fixed entries added in initViewSpinner. Their positions are the ids that
     * sendLabelWithResponse compares.
     */
    private List<SpinnerItem> list_template = new ArrayList<>();
    private List<SpinnerItem> list_pc = new ArrayList<>();
    /**
     * Backing list of adapter_passget. loadPassgetData clears and refills this same list object,
     * then notifies the adapter.
     */
    private List<String> list_passget = new ArrayList<>();

    /**
     * Set from the "pass" value of the query or save reply. The summary labels print it instead of
     * a row's own pass.
     */
    String label_awb_passget;
    /**
     * Set from the "costtype" value of the query or save reply. Like the pass above, only the
     * summary labels print it.
     */
    String label_awb_costtype;
    /**
     * The label_* fields are scratch values. sendLabelWithResponse overwrites the ones a generator
     * reads just before calling it, so any field left unassigned keeps whatever the previous label
     * put there.
     */
    String label_pass = "";
    /**
     * Piece text printed by genMainLabel: label_pc alone for the summary, or label_pc-label_vpc
     * per row. The new-template paths also set it, but genMainLabel1 does not read it.
     */
    String label_seq = "";
    String label_barcode = "";         // 条码
    String label_costtype = "";        // 付款方式
    String label_zfdest = "";          // 中转
    String label_fdest = "";           // 目的地
    String label_awbno = "";           // 运单号码
    String label_toname = "";          // 收件人
    /**
     * genMainLabel1 passes this with 5 to StringUtils.rightString and prints the result in
     * brackets after the child number.
     */
    String label_scanbarcode = "";
    /**
     * Printed at the top right of the new-template and merge labels.
     */
    String label_guestid = "";
    /**
     * Stored with every CR-LF pair removed. It appears inside the piece text and on the merge
     * label's waybill line.
     */
    String label_dang = "";
    /**
     * Full piece line for genMainLabel1. The summary path writes "件数：" plus label_pc, and the row
     * path uses one of two formats chosen by spinner_pc.
     */
    String label_serialnumberAndCojc = "";    //序号和件数
    String label_tel= "";       //收件人电话
    String label_address = "";       //收件人地址
    /**
     * Appended directly after label_guestid in genMainLabel1, with no separator.
     */
    String label_Bu="";
    String label_pc = "";             // 件数
    String label_vpc = "";

    /**
     * Only the merge branch sets this and the field below, and only genMergeLabel prints them.
     */
    String label_ctype = "";
    String label_other = "";

    //打印机相关
    private UsbManager usbManager;
    private PendingIntent mPermissionIntent;
    private static final String TAG = "ChangePassget";
    /**
     * Recreated on each onResume. mHandler case 1 uses it to make the thread that opens the
     * printer port.
     */
    private ThreadFactoryBuilder threadFactoryBuilder;
    private ThreadPool threadPool;
    /**
     * Array fetched in onResume and indexed by printer_lbl in mHandler cases 1 and 10. Case 7 and
     * sendLabelWithResponse call getDeviceConnFactoryManagers() again instead of using this
     * reference.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private String usbName;

    /**
     * Printer slot used for the saved MAC, the manager array and every send. mHandler case 1
     * overwrites it from arg1, and the disconnected broadcast overwrites it from the "id" extra,
     * with -1 when that extra is missing.
     */
    public int printer_lbl = 0;
    private int mPrinterId = 0;


    public int page_pcs = 1;

    public int page_print_receipt = 0;
    public int page_print_label = 1;

    /**
     * A what code that mHandler answers with the choose-printer-command toast.
     */
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    /**
     * A what code that mHandler answers with the cannot-connect-printer toast.
     */
    private static final int CONN_PRINTER = 0x12;

    private static final int CONN_MOST_DEVICES = 0x11;

    /**
     * Shared by the network callbacks, validateData and myHandler. It is set first, the code is
     * posted next, and the dialog or toast reads it when the message is handled.
     */
    public String errMsg;
    /**
     * Sample ids returned by soundPool.load, each 0 until initSoundPool runs. play is given these
     * ids.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0, voiceIdsaomiaoshibai = 0,
            voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int voiceIdDanhaobutong = 0;
    int voiceIdMeiyouziliao = 0;
    /**
     * Built by validateData as the comma-joined barcodes of the selected rows, then sent by save
     * as the "barcode" parameter.
     */
    String strBarcodes = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passget);

        jsonUtil = new JsonUtil();
        // initView creates group_type, both buttons and field_barcode, which the later steps and
        // the listeners rely on.
        initView();
        // 铃声
        initSoundPool();
        initListView();
        initViewSpinner();
        // Must follow initViewSpinner, because it calls notifyDataSetChanged on adapter_passget,
        // which initViewSpinner creates.
        loadPassgetData();
    }

    @Override
    protected void onPause() {
        // Removes the delayed connect message from onResume, so it cannot open a port after the
        // screen has gone to the background.
        mHandler.removeMessages(1);
        //***关闭端口数据发送线程和接收线程****/
        try {
            // Every port is closed on pause, so onResume rebuilds the printer entry and reconnects
            // each time the screen returns.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        try {
            // unregisterReceiver throws when the receiver was never registered. That happens when
            // onResume returned early for lack of a MAC, and the catch absorbs it.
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
        // Frees the samples loaded in initSoundPool. Nothing plays after this point.
        soundPool.release();
        super.onDestroy();
    }

    /**
     * 初始化打印机连接
     *
     */
    @Override
    public void onResume() {
        super.onResume();
        // usbManager is fetched here, but the connection built below is Bluetooth only.
        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        threadFactoryBuilder = new ThreadFactoryBuilder("ChangePassget");

        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = printer_lbl;

        // The MAC saved for slot printer_lbl. An empty string stops here, so the receiver stays
        // unregistered and no connect message is queued.
        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        if (mac.equals("")) {
            Toast.makeText(this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }

        Log.i("Changsha", "getDeviceConnFactoryManagers().length" + String.valueOf(DeviceConnFactoryManager.getDeviceConnFactoryManagers().length));
        // Builds a Bluetooth entry for the slot with the saved MAC. mHandler case 1 builds it
        // again before opening the port.
        new DeviceConnFactoryManager.Build()
                .setId(printer_lbl)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();


        // receiver handles both actions: the printer's own "action_connect_state" broadcast, and
        // Bluetooth ACL disconnects from any device.
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_connect_state");
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // The registration is paired with the unregister in onPause.
        registerReceiver(receiver, filter);
        // Posts message 1 after 1000 ms with arg1 set to the slot, so mHandler case 1 opens the
        // port for that slot. onPause removes it if the screen leaves first.
        Message message = new Message();
        message.what = 1;
        message.arg1 = printer_lbl;
        mHandler.sendMessageDelayed(message, 1000);

    }

    //铃声管理器
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // Limits the pool to one stream, so at most one prompt sounds at a time.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();

        // Each load returns an id that is later passed to play. Loading continues after this
        // method returns.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * 初始化视图组件
     *
     */
    public void initView() {

        // 件数方式
        group_type = (RadioGroup) findViewById(R.id.group_type);
        // 保存
        btn_save = (Button) findViewById(R.id.btn_save);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        btn_save.setOnClickListener(this);
        // 打印机连接
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        // 返回
        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Checking the box sets every row's selected flag to 1 and clearing it sets 0. These are
        // the values validateData and the print loops test.
        CheckBox chk_all = (CheckBox) findViewById(R.id.chk_all);
        chk_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

        // 扫描条码
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Only the key-down of Enter is handled, so the matching key-up does not start a second
        // query.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, which leaves Enter to its default handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Strips newlines a scanner may append. The cleaned text is written back
                        // because loadData builds its request from the field.
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        field_barcode.setText(currentBarcode);
                        loadData();
                    }
                    // loadData has already copied the field into its request parameters before
                    // this runs, so clearing it readies the field for the next scan. The field is
                    // also cleared when uploading skipped the query.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 加载listview
     *
     */
    public void initListView() {

        // PullToRefreshListView
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // With Mode.DISABLED the list cannot be pulled, so the refresh listener below only matters
        // if the mode is changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time with an abbreviated date and time, then shows it as the
                // last-updated text.
                String label = DateUtils.formatDateTime(
                        ActivityChangePassget.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityChangePassget.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

            }
        });

        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // listOrder is only ever changed in place (clear, addAll, flag changes), and each change
        // is followed by notifyDataSetChanged on this adapter.
        listAdapter = new CommonLabelAdapter(this, R.layout.item_common_label, listOrder);
        actualListView.setAdapter(listAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 列表带有头部，位置需减 1
                if (listOrder.get(position - 1).getSelected() == 0) {
                    // Toggles the selected flag between 0 and 1. For example, a tap on the first
                    // row arrives at position 1 and changes listOrder index 0.
                    listOrder.get(position - 1).setSelected(1);
                } else {
                    listOrder.get(position - 1).setSelected(0);
                }

                listAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 初始化下拉封装类
     *
     */
    private void initViewSpinner() {

        // 模板
        list_template.add(new SpinnerItem(0, "新模板"));
        // ArrayAdapter reports an item's position as its id, so these positions are the ids that
        // sendLabelWithResponse compares.
        list_template.add(new SpinnerItem(1, "旧模板"));

        // Position 0 (N-1) and position 1 (第N件) are the two ids tested when the per-row piece text
        // is built.
        list_pc.add(new SpinnerItem(0, "N-1"));
        list_pc.add(new SpinnerItem(1, "第N件"));

        spinner_passget = (Spinner) findViewById(R.id.spinner_passget);
        // Wraps list_passget, which is empty until loadPassgetData fills it.
        adapter_passget = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_passget);
        adapter_passget.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_passget.setAdapter(adapter_passget);
        // The selection listeners do nothing. validateData, save and the print code read the
        // current selection when they need it.
        spinner_passget.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returning false lets the spinner process the touch normally.
        spinner_passget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_passget.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }

        });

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

    public void loadPassgetData() {
        // Opens the local database with DBUtil's config and keeps the handle in db.
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        list_passget.clear();
        // Puts "全部" first, so position 0 is never a real pass and validateData can refuse it.
        list_passget.add("全部");

        try {
            // Reads every PassGet row sorted by passget, so the spinner lists the names in that
            // order.
            List<PassGet> list = db.selector(PassGet.class).orderBy("passget").findAll();

            // When findAll gives null, a dialog sends the user to ActivityDownloadData and closes
            // this screen.
            if (list == null) {
                new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("基础数据缺失").setMessage("请点击“确定”下载").setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //点击后打开下载界面
                        dialogInterface.dismiss();
                        Intent intent = new Intent(ActivityChangePassget.this, ActivityDownloadData.class);
                        startActivity(intent);
                        finish();
                    }
                }).create().show();
            } else {
                for (PassGet obj : list) {
                    // Skips empty names and repeats. For example, rows A, A, "", B give the
                    // entries 全部, A, B.
                    if (!list_passget.contains(obj.passget) && !"".equals(obj.passget)) {
                        list_passget.add(obj.passget);
                    }
                }
                adapter_passget.notifyDataSetChanged();
            }
        } catch (DbException e) {
            // On a database error the list holds only "全部", so validateData refuses every save.
            e.printStackTrace();
        }
    }


    /**
     * 远程请求(查询)
     *
     */
    public void loadData() {
        // The query goes to the receive URL with the user's name, area, token, device id and app
        // version, plus the scanned text.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "StandardPrintForBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Reads the field directly, into which the key listener has just written the cleaned
        // barcode.
        params.addQueryStringParameter("ScanBarcode", field_barcode.getText().toString());
        params.setMultipart(false);
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply changes nothing and posts no message.
                    if (result != null && !result.equals("")) {
                        boolean success = jsonUtil.jsonReturnSuccess(result);
                        if (success) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // The reply's pass and cost type are kept for the summary label,
                            // separate from each row's own values.
                            label_awb_passget = jsonUtil.jsonReturnString(result, "pass");
                            label_awb_costtype = jsonUtil.jsonReturnString(result, "costtype");
                            List<CommonLabel> list = JSON.parseArray(data, CommonLabel.class);

                            // The list is cleared before adding, so a new scan replaces the
                            // previous rows instead of appending to them. A null parse result
                            // leaves the list empty.
                            listOrder.clear();
                            if (list != null) {
                                listOrder.addAll(list);
                            }

                            listAdapter.notifyDataSetChanged();

                        } else {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Code -502 shows the login-timeout dialog (995). Any other failure
                            // code shows errMsg under 994.
                            if ("-502".equals(code)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception ex) {
                    // Errors while parsing the reply show dialog 993 with the exception message.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request failures show dialog 992 with the exception message.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg = cex.getMessage();
                // A cancelled request shows dialog 991.
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 收集选中记录的条码
     *
     */
    public boolean validateData() {
        // Each selected row appends "," plus its barcode. For example, selecting B1 and B2 gives
        // ",B1,B2", cut to "B1,B2" below. label_awbno ends up with the waybill number of the last
        // selected row.
        strBarcodes = "";
        for (CommonLabel c : listOrder) {
            if (c.getSelected() == 1) {
                strBarcodes += "," + c.getBarcode();
                label_awbno = c.getAwbno();
            }
        }

        // If nothing is selected the string stays empty, and dialog 999 asks the user to pick
        // records.
        if (strBarcodes.equalsIgnoreCase("")) {
            errMsg = "请选择要打印的记录";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Entry 0 "全部" is no pass, so it is not sent as the new one.
        if (spinner_passget.getSelectedItemPosition() == 0) {
            errMsg = "请选择运输方式";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        // Drops the leading comma only after both checks pass.
        strBarcodes = strBarcodes.substring(1);
        return true;

    }

    /**
     * 远程请求(保存)
     *
     */
    public void save() {
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        // UpdatePass sends the selected barcodes, one waybill number and the chosen pass name.
        params.addQueryStringParameter("action", "UpdatePass");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode", strBarcodes); // 条码字符串，多条码使用逗号进行分割
        // label_awbno is the waybill number that validateData took from the last selected row.
        params.addQueryStringParameter("awbno", label_awbno);
        // This sends the displayed text of the selected entry; validateData has refused the leading "全部".
        params.addQueryStringParameter("pass", spinner_passget.getSelectedItem().toString());
        params.setConnectTimeout(60000);
        params.setMultipart(false);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        boolean success = jsonUtil.jsonReturnSuccess(result);
                        if (success) {
                            // Replaces the stored summary pass and cost type with the values in
                            // the save reply.
                            label_awb_passget = jsonUtil.jsonReturnString(result, "pass");
                            label_awb_costtype = jsonUtil.jsonReturnString(result, "costtype");

                            // Copies the new pass into every selected row locally, so the per-row
                            // labels print it without another query.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getSelected() == 1) {
                                    listOrder.get(i).setPass(spinner_passget.getSelectedItem().toString());
                                }
                            }

                            // Message 5 refreshes the list and then prints. Printing therefore
                            // runs when myHandler handles the message.
                            myHandler.sendEmptyMessage(5);
                        } else {
                            String code = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(code)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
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

    private void messageBox(String message) {
        // Short toast that uses the application context.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * 界面消息处理
     *
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Maps each what code to a UI action: 1 shows the success dialog and 4 plays the
            // success sound. 5 refreshes and prints, 6 and 12 disable Save, and 13 re-enables it
            // and shows errMsg. 990-994 and 999 show errMsg in a dialog, 995 offers a new login,
            // and 997 and 998 toast errMsg.
            switch (msg.what) {
                case 1:
                    // Confirming the success dialog closes the screen.
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;
                case 4:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5:
                    listAdapter.notifyDataSetChanged();
                    // Runs after save's callback has written the new pass into the selected rows,
                    // which the row labels read.
                    sendLabelWithResponse();
                    break;
                case 6:
                case 12:
                    // Cases 6 and 12 both disable Save and show nothing.
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 990:
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 991:
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 992:
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 993:
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 994:
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                case 995:
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //点击后弹开登陆界面
                            dialogInterface.dismiss();
                            PopupUtil.jumpLoginActivity(ActivityChangePassget.this);
                        }
                    }).create().show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // errMsg serves as both the title and the body of this dialog.
                    new android.app.AlertDialog.Builder(ActivityChangePassget.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() { // 设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();
                    break;
                default: {
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.btn_connect) {
            mPrinterId = printer_lbl;
            // Without a saved MAC for the slot, the click ends with a toast.
            String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
            if (mac.equals("")) {
                Toast.makeText(ActivityChangePassget.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                return;
            }

            // The button text follows the states set by receiver. "连接" sends message 1, and
            // sendEmptyMessage leaves arg1 at 0, so case 1 switches to slot 0. Any other text
            // sends 7, which closes the port only if it reports connected.
            if ("连接".equals(btn_connect.getText().toString())) {
                mHandler.sendEmptyMessage(1);
            } else {
                Message message = new Message();
                message.what = 7;
                mHandler.sendMessage(message);
            }

        } else if (vid == R.id.btn_save) {

            // Save requires the text to start with "断开", which receiver sets on the connected
            // state. Otherwise it starts a connect on slot 0 and warns the user.
            if (!btn_connect.getText().toString().startsWith("断开")) {
                mHandler.sendEmptyMessage(1);
                messageBox("打印机未连接！！！");
                return;
            }

            // save runs only after validateData has built strBarcodes and confirmed that a real
            // pass is chosen.
            if (validateData()) {
                save();
            }
        }
    }

    //打印机连接处理
    public final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Printer messages are handled on the main thread. Returning false lets Handler's own
            // handleMessage run next, and that method is empty in the base class.
            switch (msg.what) {
                case 1: {
                    // Takes the slot from arg1. The delayed message from onResume carries
                    // printer_lbl, while the button paths carry 0.
                    printer_lbl = msg.arg1;
                    // A null entry means no connection was built for this slot, so nothing is
                    // opened.
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        Toast.makeText(ActivityChangePassget.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                    // Builds the entry again with the MAC read now, so a MAC changed since
                    // onResume is used.
                    new DeviceConnFactoryManager.Build()
                            .setId(printer_lbl)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(mac)
                            .build();
                    //打开端口
                    ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            // printer_lbl is read when the thread runs, not when the task was
                            // queued.
                            deviceConnFactoryManagers[printer_lbl].openPort();
                        }
                    }));
                    break;
                }
                case 10:
                    // Builds the entry if it is missing, then sets the button to "断开" when the
                    // entry reports connected.
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        if (mac.equals("")) {
                            Toast.makeText(ActivityChangePassget.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                            // With no MAC this returns before the connection state is checked.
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
                case CONN_PRINTER:
                    Utils.toast(ActivityChangePassget.this, getString(R.string.str_cann_printer));
                    break;
                case 7:
                    // Closes the port only when the entry exists and reports connected. Nothing
                    // happens in any other case.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null
                            && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityChangePassget.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityChangePassget.this, getString(R.string.str_choice_printer_command));
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    //打印机连接状态广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    // When the extra is missing, state is -1, which falls through to default and
                    // changes nothing.
                    int state = intent.getIntExtra("state", -1);
                    switch (state) {
                        // 已断开
                        case 144:
                            // A disconnect also moves printer_lbl to the id carried by the
                            // broadcast, or to -1 when that id is missing.
                            printer_lbl = intent.getIntExtra("id", -1);
                            btn_connect.setText("连接");
                            Utils.toast(ActivityChangePassget.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        // 已连接
                        case 1152:
                            // "断开" is the prefix that Save checks before it saves anything.
                            btn_connect.setText("断开");

                            Utils.toast(ActivityChangePassget.this, getString(R.string.str_conn_state_connected));
                            break;
                        // 连接中
                        case 288:
                            Utils.toast(ActivityChangePassget.this, getString(R.string.connecting));
                            btn_connect.setText("连接中");
                            break;
                        // 连接失败
                        case 576:
                            // A failed connection restores "连接", so the next connect click sends
                            // message 1 again.
                            btn_connect.setText("连接");
                            Utils.toast(ActivityChangePassget.this, getString(R.string.str_conn_fail));
                            break;
                        default:
                            break;
                    }
                    break;
                //蓝牙设备断开广播
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // An ACL disconnect from any Bluetooth device posts 7, which closes the port
                    // only if the printer entry still reports connected.
                    mHandler.obtainMessage(7).sendToTarget();
                    break;

                default:
                    break;
            }
        }
    };


    //发送电子面单打印
    public void sendLabelWithResponse() {
        // The selected item id equals the position, so 1 (旧模板) uses genMainLabel and every other
        // id uses the new-template generators.
        if (spinner_template.getSelectedItemId() == 1) {
            //打印一份全部件数的
            if ((group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only) || (group_type.getCheckedRadioButtonId() == R.id.rdo_sum)) {
                // The summary label takes its row fields from listOrder.get(0), the first row
                // whether or not it is selected. Pass and cost type come from the server reply.
                LabelCommand tsc = new LabelCommand();

                this.label_pc = listOrder.get(0).getPc();
                this.label_vpc = listOrder.get(0).getVpc();

                this.label_pass = this.label_awb_passget;
                // On this template, the summary's piece text is the first row's pc value alone.
                this.label_seq = this.label_pc;
                this.label_barcode = listOrder.get(0).getAwbno().trim();
                this.label_costtype = this.label_awb_costtype;
                this.label_zfdest = listOrder.get(0).getZfdest().trim();
                this.label_fdest = listOrder.get(0).getFdest().trim();
                this.label_awbno = listOrder.get(0).getAwbno().trim();
                this.label_toname = listOrder.get(0).getToname().trim();

                this.genMainLabel(tsc);
                Vector<Byte> datas = tsc.getCommand();
                // Each label is sent as soon as it is built, one command buffer per label.
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
            }

            //打印正常件数的
            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                // One label per selected row, in list order. Unselected rows are skipped.
                for (int i = 0; i < listOrder.size(); i++) {
                    if (listOrder.get(i).getSelected() == 1) {
                        LabelCommand tsc = new LabelCommand();

                        this.label_pc = listOrder.get(i).getPc();
                        this.label_vpc = listOrder.get(i).getVpc();
                        this.label_pass = listOrder.get(i).getPass().trim();
                        // For example, pc 3 and vpc 2 print as "3-2".
                        this.label_seq = this.label_pc + "-" + this.label_vpc;
                        this.label_barcode = listOrder.get(i).getBarcode().trim();
                        this.label_costtype = listOrder.get(i).getCosttype().trim();
                        this.label_zfdest = listOrder.get(i).getZfdest();
                        this.label_fdest = listOrder.get(i).getFdest().trim();
                        this.label_awbno = listOrder.get(i).getAwbno().trim();
                        this.label_toname = listOrder.get(i).getToname().trim();

                        this.genMainLabel(tsc);
                        Vector<Byte> datas = tsc.getCommand();
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                    }
                }
            }

        } else {

            if ((group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only) || (group_type.getCheckedRadioButtonId() == R.id.rdo_sum)) {
                LabelCommand tsc = new LabelCommand();

                this.label_pc = listOrder.get(0).getPc();
                this.label_vpc = listOrder.get(0).getVpc();

                this.label_pass = this.label_awb_passget;
                // The new-template summary counts rows instead: 4 rows give "4", whatever is
                // selected.
                this.label_seq = String.valueOf(listOrder.size());
                this.label_barcode = listOrder.get(0).getAwbno().trim();
                this.label_costtype = this.label_awb_costtype;
                this.label_zfdest = listOrder.get(0).getZfdest().trim();
                this.label_fdest = listOrder.get(0).getFdest().trim();
                this.label_awbno = listOrder.get(0).getAwbno().trim();
                this.label_toname = listOrder.get(0).getToname().trim();
                this.label_scanbarcode = listOrder.get(0).getScanbarcode();
                this.label_guestid = listOrder.get(0).getGuestid();
                // Removes each "\r\n" pair from the first row's value. A lone "\n" stays.
                this.label_dang = listOrder.get(0).getDang().replaceAll("\r\n", "");
                // The summary piece text uses label_pc only, for example "件数：3".
                this.label_serialnumberAndCojc = "件数：" + this.label_pc;
                this.label_tel = listOrder.get(0).getTotel();
                this.label_address = listOrder.get(0).getToaddress();

                this.genMainLabel1(tsc);
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
            }

            //打印正常件数的
            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                for (int i = 0; i < listOrder.size(); i++) {
                    if (listOrder.get(i).getSelected() == 1) {
                        LabelCommand tsc = new LabelCommand();
                        // A row whose merge value equals "是" (compared ignoring case) prints
                        // genMergeLabel with ctype and other. Any other value prints
                        // genMainLabel1.
                        if ("是".equalsIgnoreCase(listOrder.get(i).getMerge())) {
                            this.label_barcode = listOrder.get(i).getBarcode().trim();
                            this.label_guestid = listOrder.get(i).getGuestid();
                            this.label_pass = listOrder.get(i).getPass().trim();
                            this.label_costtype = listOrder.get(i).getCosttype().trim();
                            this.label_zfdest = listOrder.get(i).getZfdest().trim();
                            this.label_fdest = listOrder.get(i).getFdest().trim();
                            this.label_other = listOrder.get(i).getOther().trim();
                            this.label_awbno = listOrder.get(i).getAwbno().trim();
                            this.label_ctype = listOrder.get(i).getCtype().trim();
                            this.label_dang = listOrder.get(i).getDang().replaceAll("\r\n", "");
                            this.label_toname = listOrder.get(i).getToname().trim();
                            this.label_tel = listOrder.get(i).getTotel();
                            this.label_address = listOrder.get(i).getToaddress();

                            this.genMergeLabel(tsc);
                        } else {
                            this.label_pass = listOrder.get(i).getPass().trim();
                            // label_seq is set here, but genMainLabel1 prints
                            // label_serialnumberAndCojc instead.
                            this.label_seq = String.valueOf(listOrder.size());
                            this.label_barcode = listOrder.get(i).getBarcode().trim();
                            this.label_costtype = listOrder.get(i).getCosttype().trim();
                            this.label_zfdest = listOrder.get(i).getZfdest().trim();
                            this.label_fdest = listOrder.get(i).getFdest().trim();
                            this.label_awbno = listOrder.get(i).getAwbno().trim();
                            this.label_toname = listOrder.get(i).getToname().trim();
                            this.label_scanbarcode = listOrder.get(i).getScanbarcode();
                            this.label_guestid = listOrder.get(i).getGuestid();
                            this.label_pc = listOrder.get(i).getPc();
                            this.label_vpc = listOrder.get(i).getVpc();
                            this.label_dang = listOrder.get(i).getDang().replaceAll("\r\n", "");
                            // For example, with pc 3, vpc 2 and dang X, id 0 gives "件数: 3-2 (X)"
                            // and id 1 gives "第 2 件 (X)".
                            if (spinner_pc.getSelectedItemId() == 0) {
                                this.label_serialnumberAndCojc = "件数: " + this.label_pc + "-" + this.label_vpc + " (" + this.label_dang + ")";
                            } else {
                                this.label_serialnumberAndCojc = "第 " + this.label_vpc + " 件 (" + this.label_dang + ")";
                            }
                            this.label_tel = listOrder.get(i).getTotel();
                            this.label_address = listOrder.get(i).getToaddress();

                            this.genMainLabel1(tsc);
                        }
                        // Both branches share this send, so exactly one buffer goes out per
                        // selected row.
                        Vector<Byte> datas = tsc.getCommand();
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                    }
                }
            }
        }
    }


    //合并的对应打印
    public void genMergeLabel(LabelCommand tsc) {

        // A 75 by 50 mm label with a 2 mm gap. All positions below are offsets from the reference
        // point set to 0,0.
        tsc.addSize(75, 50); // 纸张大小 单位毫米
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        // Clears the image buffer before drawing, so nothing from an earlier label carries over.
        tsc.addCls();
        // EAN128 barcode of label_barcode with readable text disabled. The line below prints the
        // number with a "合箱号" caption instead.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "合箱号：" + label_barcode);

        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_guestid);
        tsc.addBar(360, 90, 200, 3);
        // Pass and cost type share one line, separated by "/".
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        tsc.addBar(20, 155, 540, 3);

        // When a transfer point is set and differs from the destination (ignoring case), prints
        // "fdest(zfdest)" at double size, otherwise fdest alone at triple size. For example, A and
        // B give "A(B)", while an empty or equal transfer gives "A".
        if ((!label_zfdest.equals("")) && (!label_zfdest.equalsIgnoreCase(label_fdest.trim())))
            tsc.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest.trim() + "(" + label_zfdest.trim() + ")");
        else
            tsc.addText(200, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest.trim());

        // Prints label_other, which only the merge branch sets.
        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_other);
        tsc.addBar(20, 270, 540, 3);

        // The waybill line also carries ctype and, in brackets, dang.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：" + label_awbno + "   " + label_ctype + "  (" + label_dang + ")");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);

        // Prints one copy and sounds the buzzer. The addCashdrwer command ends the buffer, which
        // sendLabelWithResponse then sends.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);

    }

    //主单的对应打印
    public void genMainLabel(LabelCommand tsc) {
        tsc.addSize(75, 50); // 纸张大小 单位毫米
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addCls();
        // Uses READABEL.EANBEL where the other generators use DISABLE, and prints no separate
        // number line under the barcode.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        // Pass and cost type print in double-width text on the right, one above the other, split
        // by a bar.
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_costtype);
        tsc.addBar(20, 160, 540, 3);

        // Same transfer rule as genMergeLabel, but the comparison uses label_fdest without
        // trimming it here.
        if ((!label_zfdest.equals("")) && (!label_zfdest.equalsIgnoreCase(label_fdest)))
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest + "(" + label_zfdest + ")");
        else
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest);

        tsc.addBar(20, 270, 540, 3);

        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "单号：");
        // The waybill and piece values use FONT_2, while their captions use the Chinese font.
        tsc.addText(150, 290, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_awbno);

        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "件数：");
        // label_seq, for example "3-2" for a row or "3" for the summary.
        tsc.addText(450, 290, LabelCommand.FONTTYPE.FONT_2, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_seq);

        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：");
        tsc.addText(150, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_toname);

        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    //分单的对应打印
    public void genMainLabel1(LabelCommand tsc) {
        tsc.addSize(75, 50); // 纸张大小 单位毫米
        tsc.addGap(2);
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addCls();
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80, LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        // The child number, followed in brackets by StringUtils.rightString(label_scanbarcode, 5).
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "子单号：" + label_barcode + " (" + StringUtils.rightString(label_scanbarcode, 5) + ")");

        // Guest id followed directly by label_Bu, in double-width text.
        tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_1, label_guestid + label_Bu);
        tsc.addBar(340, 90, 240, 3);
        tsc.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, label_pass + "/" + label_costtype);
        tsc.addBar(20, 155, 540, 3);

        // Same transfer rule as the other generators: "fdest(zfdest)" at double size, or fdest
        // alone at triple size.
        if ((!label_zfdest.equals("")) && (!label_zfdest.equalsIgnoreCase(label_fdest)))
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, label_fdest + "(" + label_zfdest + ")");
        else
            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                    LabelCommand.FONTMUL.MUL_3, LabelCommand.FONTMUL.MUL_3, label_fdest);

        tsc.addBar(20, 260, 540, 3);

        // The waybill number followed by label_serialnumberAndCojc, the piece text built in
        // sendLabelWithResponse.
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "运单号：" + label_awbno + "   " + label_serialnumberAndCojc);
        // Recipient name with the phone number in brackets. The address follows on the next line.
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "地址：" + label_address);

        // Ends the same way as the other two generators, with one print, the buzzer and the
        // addCashdrwer command.
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }
}
