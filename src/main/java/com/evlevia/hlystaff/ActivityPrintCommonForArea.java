/*
 * Loads label rows for a chosen date and billing department from a server, lets the user tick
 * rows, and prints them over Bluetooth as printer command labels. onCreate builds the views, the
 * sound samples, the list and the spinners, and starts the department request. onResume builds the
 * printer connection for slot printer_lbl from a stored MAC, registers a receiver that turns
 * connection-state broadcasts into the text of btn_connect (the print button checks that text),
 * and schedules a connect one second later. Printing copies values from listOrder into the shared
 * label_* fields, then one of three generator methods turns those fields into a LabelCommand whose
 * bytes go straight to the printer. Server and validation failures reach myHandler as message
 * codes with their text in errMsg, while connect and disconnect work goes through mHandler.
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
import android.text.format.DateUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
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
import com.evlevia.hlystaff.adapter.CommonLabelAdapter;
import com.evlevia.hlystaff.model.CommonLabel;
import com.evlevia.hlystaff.model.SpinnerItem;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener for the date text and the three buttons, and OnDateSetListener so
 * that the date picker dialog it opens writes the chosen day back into txt_date.
 */
public class ActivityPrintCommonForArea extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = "PrintCommonForArea";
    private static final int CONN_MOST_DEVICES = 0x11;
    /**
     * Codes that mHandler answers with a toast each, alongside its numeric cases 0x01, 10 and 0x7.
     */
    private static final int CONN_PRINTER = 0x12;
    private static final int PRINTER_COMMAND_ERROR = 0x008;
    private ThreadPool threadPool;
    private UsbManager usbManager;
    private String usbName;
    private PendingIntent mPermissionIntent;
    /**
     * Printer managers indexed by slot number, fetched again on every onResume; the handler reads
     * the entry at printer_lbl and stops with a toast when that entry is null.
     */
    private DeviceConnFactoryManager[] deviceConnFactoryManagers;
    private ThreadFactoryBuilder threadFactoryBuilder;

    DbManager db;
    private Spinner spinner_template;
    private Spinner spinner_pc;
    private Spinner spinner_danwei;

    private PullToRefreshListView mPullRefreshListView;
    private CommonLabelAdapter listAdapter;
    private ArrayAdapter<SpinnerItem> adapter_template;
    private ArrayAdapter<SpinnerItem> adapter_pc;
    private ArrayAdapter<SpinnerItem> adapter_danwei;
    Button btn_print;
    Button btn_connect;
    Button btn_Search;
    TextView txt_date;
    RadioGroup group_type;

    public String errMsg;
    SoundPool soundPool;
    boolean uploading = false;
    String currentBarcode = "";
    String BarcodeType = "";
    JsonUtil jsonUtil;
    /**
     * Rows shown in the list. listAdapter is given this list, so loadData clears and refills it in
     * place rather than assigning a new list, and then calls notifyDataSetChanged.
     */
    private List<CommonLabel> listOrder = new ArrayList<CommonLabel>();
    private List<SpinnerItem> list_template = new ArrayList<SpinnerItem>();
    private List<SpinnerItem> list_pc = new ArrayList<SpinnerItem>();
    /**
     * Starts with one placeholder entry; a successful Getdanwei reply replaces every entry,
     * numbering the new ones from 1.
     */
    private List<SpinnerItem> list_danwei = new ArrayList<SpinnerItem>();

    /**
     * Top-level pass and costtype of the last loadData reply, used only on summary labels in place
     * of the row values.
     */
    String label_awb_passget;
    String label_awb_costtype;
    /**
     * Scratch fields read by genMainLabel, genMainLabel1 and genMergeLabel. sendLabelWithResponse
     * must set the ones a generator needs before calling it, and any field it leaves untouched
     * keeps its value from the previous label, or from a previous print.
     */
    String label_pass = "";
    String label_seq = "";
    String label_barcode = "";
    String label_costtype = "";
    String label_zfdest = "";
    String label_fdest = "";
    String label_awbno = "";
    String label_toname = "";
    /**
     * Reset to false when a print starts and when a save request is sent; set to true only by a
     * successful SaveSumAwbno reply. That reply arrives later, so the flag can still be false
     * right after sendLabelWithResponse returns.
     */
    boolean SaveSC = false;
    String label_scanbarcode = "";
    String label_guestid = "";
    String label_dang = "";
    String label_serialnumberAndCojc = "";
    String label_tel = "";
    String label_address = "";
    String label_Bu = "";
    String label_pc = "";
    String label_vpc = "";
    String label_ctype = "";
    String label_other = "";
    /**
     * Suffix appended to the destination text on every layout; taken from the cline field of the
     * last loadData reply.
     */
    String CLine = "";


    /**
     * Printer slot in use. It starts at 0 and is overwritten by the arg1 of each 0x01 message and
     * by the id extra of a state-144 broadcast.
     */
    public int printer_lbl = 0;
    private int mPrinterId = 0;
    public int page_pcs = 1;
    public int page_print_receipt = 0;
    public int page_print_label = 1;


    /**
     * Sample ids filled by initSoundPool; of these, only voiceIdChenggong is ever played, on
     * myHandler message 4.
     */
    int voiceIdDanhaobutong;
    int voiceIdMeiyouziliao;
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // jsonUtil is created before initViewSpinner starts Getdanwei, because that request's
        // callback parses the reply with it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_commonforarea);
        jsonUtil = new JsonUtil();
        initView();
        initSoundPool();
        initListView();
        initViewSpinner();
    }


    @Override
    protected void onPause() {
        // Removes every pending message with what 0x01, including the delayed connect posted by
        // onResume, so it cannot fire after the screen has gone to the background.
        mHandler.removeMessages(0x01);
        try {
            // Every port is closed on each pause, so the printer has to reconnect through the next
            // onResume or the connect button.
            DeviceConnFactoryManager.closeAllPort();
        } catch (Exception e) {
            Log.e("closeAllPort", "closeAllPort 出错");
        }
        // onResume returns before registerReceiver when no MAC is stored, and unregistering a
        // receiver that was never registered throws; this catch absorbs that case.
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
        // Released here rather than in onPause, so the loaded samples survive a pause and resume.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnect path: read the stored MAC for slot printer_lbl, stop with a toast if there is
        // none, build the Bluetooth manager, register for state broadcasts, then post 0x01
        // carrying the current slot.
        usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);
        threadFactoryBuilder = new ThreadFactoryBuilder("PrintCommonForArea");
        deviceConnFactoryManagers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        mPrinterId = printer_lbl;
        IntentFilter filter = new IntentFilter();
        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
        // An empty MAC returns before both the receiver registration and the delayed connect, so
        // no state broadcast can update btn_connect during this visit.
        if (mac.equals("")) {
            Toast.makeText(ActivityPrintCommonForArea.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
            return;
        }
        Log.i("Changsha", "getDeviceConnFactoryManagers().length" + String.valueOf(DeviceConnFactoryManager.getDeviceConnFactoryManagers().length));
        new DeviceConnFactoryManager.Build()
                .setId(printer_lbl)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(mac)
                .build();

        //注册广播，这是为蓝牙连接创建的
        filter.addAction("action_connect_state");
        // The system Bluetooth ACL disconnect broadcast makes the receiver post 0x7, which closes
        // the port for printer_lbl.
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        // The "action_connect_state" broadcast sets the text of btn_connect, which in turn gates
        // printing.
        registerReceiver(receiver, filter);
        Message message = new Message();
        message = new Message();
        message.what = 0x01;
        message.arg1 = printer_lbl;

        // The connect runs one second after resuming, and onPause removes it if the screen is left
        // within that second.
        mHandler.sendMessageDelayed(message, 1000);
    }


    public void initSoundPool() {
        // setMaxStreams(1) lets at most one sample sound at a time. The load listener below does
        // nothing, so a play issued before a sample finishes loading may be silent.
        SoundPool.Builder builder = new SoundPool.Builder();
        // 传入音频数量
        builder.setMaxStreams(1);
        // AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        // 设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        // 加载一个AudioAttributes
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
        voiceIdDanhaobutong = soundPool.load(this, R.raw.danhaobutong, 1);
        voiceIdMeiyouziliao = soundPool.load(this, R.raw.meiyouziliao, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
            }
        });
    }

    public void initView() {
        txt_date = (TextView) findViewById(R.id.txt_date);
        // Defaults the query date to the day before today in yyyy-MM-dd form; onClick later parses
        // this same text to seed the date picker.
        Date date2 = DateUtil.addDay(new Date(), -1);
        String serDate = DateUtil.format(date2, "yyyy-MM-dd");
        txt_date.setText(serDate.toString());
        txt_date.setOnClickListener(this);
        group_type = (RadioGroup) findViewById(R.id.group_type);
        btn_print = (Button) findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);
        btn_connect = (Button) findViewById(R.id.btn_connect);
        btn_connect.setOnClickListener(this);
        btn_Search = (Button) findViewById(R.id.btn_Search);
        btn_Search.setOnClickListener(this);

        TextView btn_back = (TextView) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        final CheckBox chk_all = (CheckBox) this.findViewById(R.id.chk_all);
        chk_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Sets the selected flag to 1 or 0 on every row currently in listOrder and
                // redraws. This is the flag that validateData and sendLabelWithResponse read.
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
    }

    public void initListView() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode.DISABLED turns the pull gestures off. The refresh listener below only formats
        // timestamps and never calls loadData.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPrintCommonForArea.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);

                        // Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        String label = DateUtils.formatDateTime(
                                ActivityPrintCommonForArea.this,
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_ABBREV_ALL);
                    }
                });
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        listAdapter = new CommonLabelAdapter(this,
                R.layout.item_commonforarea, listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The list position is shifted by one to index listOrder: position 1
                        // toggles listOrder.get(0), and position 3 toggles listOrder.get(2).
                        int singleID = position - 1;
                        // Toggles between 0 and 1; any value other than 0 is treated like 1 and
                        // becomes 0.
                        if (listOrder.get(singleID).getSelected() == 0) {
                            listOrder.get(singleID).setSelected(1);
                        } else {
                            listOrder.get(singleID).setSelected(0);
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initViewSpinner() {

        // ArrayAdapter uses the position as the item id, so the check getSelectedItemId() == 1 in
        // sendLabelWithResponse means this second entry (旧模板), and id 0 means the first.
        list_template.add(new SpinnerItem(0, "新模板"));
        list_template.add(new SpinnerItem(1, "旧模板"));
        // spinner_pc picks the piece text on new-template row labels: id 0 prints pc-vpc, and id 1
        // prints only vpc.
        list_pc.add(new SpinnerItem(0, "N-1"));
        list_pc.add(new SpinnerItem(1, "第N件"));
        spinner_template = (Spinner) findViewById(R.id.spinner_template);
        adapter_template = new ArrayAdapter<SpinnerItem>(
                this, android.R.layout.simple_spinner_item, list_template);
        //下拉框
        adapter_template.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_template.setAdapter(adapter_template);
        // The selection, touch and focus listeners on all three spinners take no action; the
        // spinners are read only when Search or Print is pressed.
        spinner_template.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_template.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch event to the spinner itself, so it still opens
                // its dropdown.
                return false;
            }
        });

        spinner_template
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });

        spinner_pc = (Spinner) findViewById(R.id.spinner_pc);
        adapter_pc = new ArrayAdapter<SpinnerItem>(
                this, android.R.layout.simple_spinner_item, list_pc);
        //下拉框
        adapter_pc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_pc.setAdapter(adapter_pc);
        spinner_pc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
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

        spinner_pc
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });

        // Placeholder shown until Getdanwei's reply replaces it. If that request fails, the
        // placeholder stays, and loadData sends this item's toString() as mergearea.
        list_danwei.add(new SpinnerItem(0, "请选择开单部门"));
        spinner_danwei = (Spinner) findViewById(R.id.spinner_danwei);
        adapter_danwei = new ArrayAdapter<SpinnerItem>(
                this, android.R.layout.simple_spinner_item, list_danwei);
        //下拉框
        adapter_danwei.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_danwei.setAdapter(adapter_danwei);
        spinner_danwei.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_danwei.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_danwei
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                    }
                });

        Getdanwei();
        // Runs right after the request is queued, before any reply, so at this point it only shows
        // the placeholder; the reply handler calls notifyDataSetChanged again after filling the
        // list.
        adapter_danwei.notifyDataSetChanged();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // monthOfYear is zero-based, hence the + 1. The fields are not zero-padded, so monthOfYear
        // 2 and day 5 produce the text Y-3-5 for year Y.
        String txt = String.format("%d-%d-%d", year, monthOfYear + 1,
                dayOfMonth);
        txt_date.setText(txt);

    }


    public void Getdanwei() {
        // Posts the user's name, area, token, device id and app version to the base-data URL with
        // action getAreaForMerger. It fills list_danwei from the Mergearea field of each element
        // of the reply's data array.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "getAreaForMerger");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored: no dialog is shown and the list stays as it
                    // was.
                    if (!(result == null || result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject responseJSONObject = JSON.parseObject(result);
                            // The list is cleared before the size check, so a success reply with
                            // an empty data array leaves the spinner with no entries, not even the
                            // placeholder.
                            list_danwei.clear();
                            JSONArray jsonArray = responseJSONObject.getJSONArray("data");
                            if (jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonItem = jsonArray.getJSONObject(i);
                                    // Ids start at 1; for example, the third element becomes
                                    // SpinnerItem(3, its Mergearea).
                                    list_danwei.add(new SpinnerItem(i + 1, jsonItem.getString("Mergearea")));
                                }
                            }
                            adapter_danwei.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 sends message 995, whose dialog leads to the login
                            // screen. Any other server error sends 994 with the server's message.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions thrown while parsing or updating inside onSuccess end up here and
                    // are shown as dialog 993 with the exception text.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 网路错误
                errMsg = ex.getMessage();
                // Network failures show dialog 992, and cancellation shows 991. errMsg is written
                // first because myHandler reads it when it builds the dialog.
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // 取消
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void SaveSumAwbno(String awbno, String Source) {
        // Records a waybill number and a source tag on the server. On success it sets SaveSC and
        // BarcodeType; on failure it shows the same dialogs as Getdanwei. Callers don't wait for
        // the reply, so the labels are sent whatever the outcome.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveSumAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("Awbno", awbno);
        params.addQueryStringParameter("Source", Source);
        SaveSC = false;
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (!(result == null || result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            SaveSC = true;
                            BarcodeType = "运单标签";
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
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 网路错误
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // 取消
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void loadData() {
        // Queries the receive URL with action StandardPrintForBarcode for the date in txt_date and
        // the department shown in spinner_danwei. The reply's data array becomes the list rows,
        // and its pass, costtype and cline fields feed the summary labels and every destination
        // line.
        RequestParams params = new RequestParams(SPUtil.getURL_RECEIVE(getApplicationContext()));
        params.addQueryStringParameter("action", "StandardPrintForBarcode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // The date is sent exactly as shown: zero-padded when set by initView, unpadded after
        // onDateSet.
        params.addQueryStringParameter("indate", txt_date.getText().toString()); // 日期
        params.addQueryStringParameter("mergearea", spinner_danwei.getSelectedItem().toString()); // 开单部门
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (!(result == null || result.equals(""))) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            // These header fields are read from the whole reply, not from a row,
                            // and they replace the values kept from the previous search.
                            label_awb_passget = jsonUtil.jsonReturnString(result, "pass");
                            label_awb_costtype = jsonUtil.jsonReturnString(result, "costtype");
                            CLine = jsonUtil.jsonReturnString(result, "cline");
                            // Maps each element of data onto a CommonLabel.
                            List<CommonLabel> pointList = JSON.parseArray(data,
                                    CommonLabel.class);
                            // The old row objects are dropped, so ticks made before this search
                            // are lost, and a reply with an empty data array leaves the list
                            // empty.
                            listOrder.clear();
                            if (listOrder != null) {
                                listOrder.addAll(pointList);
                            }

                            listAdapter.notifyDataSetChanged();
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
                } catch (Exception ex) {
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 网路错误
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // 取消
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public boolean validateData() {
        // Passes when at least one row is ticked, or when the summary-only radio is checked and
        // the list has rows. Otherwise it shows the prompt through message 999. For example, with
        // three rows loaded and none ticked, the check fails under the other radios but passes
        // under rdo_sum_only, which prints only the summary label built from row 0.
        boolean flag = false;
        for (CommonLabel orderinfo : listOrder) {
            if (orderinfo.getSelected() == 1) {
                flag = true;
            }
        }
        if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only && !listOrder.isEmpty()) {
            flag = true;
        }
        if (!flag) {
            errMsg = "请选择要打印的记录";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        return true;
    }

    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.txt_date:
                Calendar c = Calendar.getInstance();// 当前日期
                // Seeds the dialog with the date currently shown, parsed as yyyy-MM-dd, so the
                // picker opens on the day last chosen.
                c.setTime(DateUtil.formatDate(txt_date.getText().toString(), "yyyy-MM-dd"));


                DatePickerDialog dpDialog;
                dpDialog = new DatePickerDialog(
                        ActivityPrintCommonForArea.this, this,
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH));
                dpDialog.show();
                break;
            case R.id.btn_Search:
                loadData();
                break;
            case R.id.btn_print:
                // Printing is refused unless the btn_connect text starts with 断开, which only the
                // state-1152 broadcast and mHandler message 10 set. The refusal also posts 0x01
                // with arg1 0, so the handler switches printer_lbl to slot 0 and starts
                // connecting.
                if (!btn_connect.getText().toString().startsWith("断开")) {
                    mHandler.sendEmptyMessage(0x01);
                    messageBox("打印机未连接！！！");
                    return;
                }
                // Validation runs only after the connection check, so an unconnected printer is
                // reported before an empty selection.
                if (validateData()) {
                    sendLabelWithResponse();
                }

                break;
            case R.id.btn_connect:
                mPrinterId = printer_lbl;
                String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                if (mac.equals("")) {
                    Toast.makeText(ActivityPrintCommonForArea.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
                    return;
                }
                // The button text decides the action: exactly 连接 connects through 0x01 (again with
                // arg1 0), and any other text, such as 连接中 or 断开, posts 0x7 to close the port.
                if ("连接".equals(btn_connect.getText().toString())) {
                    mHandler.sendEmptyMessage(0x01);
                } else {
                    mHandler.sendEmptyMessage(0x7);
                }
                break;
        }
    }


    /**
     * Turns broadcasts into btn_connect text and toasts. The state extra defaults to -1, and any
     * value other than 144, 288, 576 and 1152 leaves the button unchanged.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "action_connect_state":
                    int state = intent.getIntExtra("state", -1);

                    switch (state) {
                        // 已断开
                        case 144:
                            // The only place a broadcast rewrites printer_lbl, taken from the id
                            // extra, which defaults to -1 when absent.
                            printer_lbl = intent.getIntExtra("id", -1);
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintCommonForArea.this, getString(R.string.str_conn_state_disconnect));
                            break;
                        // 连接中
                        case 288:
                            Utils.toast(ActivityPrintCommonForArea.this, getString(R.string.connecting));
                            btn_connect.setText("连接中");
                            break;
                        // 连接失败
                        case 576:
                            btn_connect.setText("连接");
                            Utils.toast(ActivityPrintCommonForArea.this, getString(R.string.str_conn_fail));
                            break;
                        // 已连接
                        case 1152:
                            // The only broadcast that sets 断开, which is the text onClick requires
                            // before it will print.
                            btn_connect.setText("断开");
                            Utils.toast(ActivityPrintCommonForArea.this, getString(R.string.str_conn_state_connected));
                            break;
                    }
                    break;
                case "android.bluetooth.device.action.ACL_DISCONNECTED":
                    // A Bluetooth link drop closes the port through mHandler; the button text is
                    // not changed by this case.
                    mHandler.obtainMessage(0x7).sendToTarget();
                    break;
            }
        }
    };


    /**
     * Printer-control handler. Its callback returns false in every case except the null-slot stop
     * in 0x01, so the plain Handler's own handleMessage, which does nothing, also runs afterwards.
     */
    public final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0x01: {
                    // Each 0x01 first adopts arg1 as the slot, so sendEmptyMessage(0x01) switches
                    // to slot 0, while onResume's message keeps the current slot.
                    printer_lbl = msg.arg1;
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        Toast.makeText(ActivityPrintCommonForArea.this, "请先配置好端口信息", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                    // The manager is rebuilt with the freshly read MAC, and openPort then runs as
                    // a ThreadPool task instead of on the thread handling this message.
                    new DeviceConnFactoryManager.Build()
                            .setId(printer_lbl)
                            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                            .setMacAddress(mac)
                            .build();

                    ThreadPool.getInstantiation().addTask(threadFactoryBuilder.newThread(new Runnable() {
                        @Override
                        public void run() {
                            // printer_lbl is read when the task runs, not when it was queued, so a
                            // change to the slot in between redirects the connect.
                            deviceConnFactoryManagers[printer_lbl].openPort();
                        }
                    }));
                    break;
                }
                case 10: {
                    // Builds the manager only if the slot is empty and a MAC is stored, then shows
                    // 断开 if the manager reports a live connection.
                    if (deviceConnFactoryManagers[printer_lbl] == null) {
                        String mac = SPUtil.readMacFromDB(getApplicationContext(), printer_lbl);
                        if (mac.equals("")) {
                            Toast.makeText(ActivityPrintCommonForArea.this, "请先配置好端口信息", Toast.LENGTH_LONG).show();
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
                }
                case CONN_PRINTER:
                    Utils.toast(ActivityPrintCommonForArea.this, getString(R.string.str_cann_printer));
                    break;
                case 0x7:
                    // Closes the port only when the slot holds a manager, then confirms with a
                    // toast; the btn_connect text is left for the receiver to change.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl] != null) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].closePort(printer_lbl);
                        Utils.toast(ActivityPrintCommonForArea.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                case PRINTER_COMMAND_ERROR:
                    Utils.toast(ActivityPrintCommonForArea.this, getString(R.string.str_choice_printer_command));
                    break;
                default:
                    break;
            }
            return false;
        }
    });


    public void sendLabelWithResponse() {
        // Three radio modes decide what prints with either template: rdo_sum_only prints one
        // summary label from row 0, rdo_sum prints that summary and then one label per ticked row,
        // and any other choice prints only the ticked rows. SaveSumAwbno is sent exactly once per
        // call in each mode, either with the summary label or after the loop with the waybill of
        // the last ticked row.
        SaveSC = false;
        LabelCommand tsc;
        // Template id 1 uses genMainLabel. Any other id uses genMainLabel1, or genMergeLabel for
        // merged rows.
        if (spinner_template.getSelectedItemId() == 1) {
            if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only || (group_type.getCheckedRadioButtonId() == R.id.rdo_sum)) {
                tsc = new LabelCommand();

                // Summary labels take row 0's values, but pass and costtype come from the reply
                // header. Here label_seq is row 0's pc, so a pc of 5 prints 5.
                label_pc = listOrder.get(0).getPc();
                label_vpc = listOrder.get(0).getVpc();
                label_pass = label_awb_passget;
                label_seq = label_pc;
                label_barcode = listOrder.get(0).getAwbno().trim();
                label_costtype = label_awb_costtype;
                label_zfdest = listOrder.get(0).getZfdest().trim();
                label_fdest = listOrder.get(0).getFdest().trim();
                label_awbno = listOrder.get(0).getAwbno().trim();
                label_toname = listOrder.get(0).getToname().trim();
                SaveSumAwbno(label_awbno, "APP_通用标签");
                genMainLabel(tsc);
                // Each label gets its own LabelCommand and is sent at once, so labels reach the
                // printer in list order.
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
            }
            // Runs for rdo_sum and for the third mode; rows that are not ticked are skipped.
            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                for (int i = 0; i < listOrder.size(); i++) {

                    CommonLabel orderinfo = listOrder.get(i);
                    if (orderinfo.getSelected() == 1) {
                        tsc = new LabelCommand();
                        label_pc = orderinfo.getPc();
                        label_vpc = orderinfo.getVpc();
                        label_pass = orderinfo.getPass().trim();
                        // Old-template piece text; for example, pc 5 and vpc 2 give 5-2.
                        label_seq = label_pc + "-" + label_vpc;
                        label_barcode = orderinfo.getBarcode().trim();
                        label_costtype = orderinfo.getCosttype().trim();
                        label_zfdest = orderinfo.getZfdest();
                        label_fdest = orderinfo.getFdest().trim();
                        label_awbno = orderinfo.getAwbno().trim();
                        label_toname = orderinfo.getToname().trim();
                        genMainLabel(tsc);
                        Vector<Byte> datas = tsc.getCommand();
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                    }
                }
                // rdo_sum already saved with its summary, so only the third mode saves here, using
                // label_awbno as left by the last ticked row.
                if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum) {
                    SaveSumAwbno(label_awbno, "APP_通用标签");
                }

            }
        } else {
            if (group_type.getCheckedRadioButtonId() == R.id.rdo_sum_only || (group_type.getCheckedRadioButtonId() == R.id.rdo_sum)) {
                tsc = new LabelCommand();
                label_pc = listOrder.get(0).getPc();
                label_vpc = listOrder.get(0).getVpc();
                label_pass = label_awb_passget;
                // genMainLabel1 does not print label_seq. Its piece text is
                // label_serialnumberAndCojc, which here is 件数： followed by row 0's pc, for example
                // 件数：5.
                label_seq = String.valueOf(listOrder.size());
                label_barcode = listOrder.get(0).getAwbno().trim();
                label_costtype = label_awb_costtype;
                label_zfdest = listOrder.get(0).getZfdest().trim();
                label_fdest = listOrder.get(0).getFdest().trim();
                label_awbno = listOrder.get(0).getAwbno().trim();
                label_toname = listOrder.get(0).getToname().trim();
                label_scanbarcode = listOrder.get(0).getScanbarcode();
                label_guestid = listOrder.get(0).getGuestid();
                // CR LF pairs are removed from dang so that it stays on one printed line.
                label_dang = listOrder.get(0).getDang().replaceAll("\r\n", "");
                label_serialnumberAndCojc = "件数：" + label_pc;
                label_tel = listOrder.get(0).getTotel();
                label_address = listOrder.get(0).getToaddress();
                SaveSumAwbno(label_awbno, "APP_通用标签");
                genMainLabel1(tsc);
                Vector<Byte> datas = tsc.getCommand();
                DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
            }
            if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum_only) {
                for (int i = 0; i < listOrder.size(); i++) {
                    CommonLabel orderinfo = listOrder.get(i);

                    if (orderinfo.getSelected() == 1) {
                        tsc = new LabelCommand();
                        // Rows whose merge value equals 是 use the merge layout. That branch fills
                        // label_other and label_ctype, which only genMergeLabel prints, and it
                        // doesn't set pc, vpc or the piece text.
                        if ("是".equalsIgnoreCase(orderinfo.getMerge())) {
                            label_barcode = orderinfo.getBarcode().trim();
                            label_guestid = orderinfo.getGuestid();
                            label_pass = orderinfo.getPass().trim();
                            label_costtype = orderinfo.getCosttype().trim();
                            label_zfdest = orderinfo.getZfdest().trim();
                            label_fdest = orderinfo.getFdest().trim();
                            label_other = orderinfo.getOther().trim();
                            label_awbno = orderinfo.getAwbno().trim();
                            label_ctype = orderinfo.getCtype().trim();
                            // dang is always taken from row 0, not from the current row.
                            label_dang = listOrder.get(0).getDang().replaceAll("\r\n", "");
                            label_toname = orderinfo.getToname().trim();
                            label_tel = orderinfo.getTotel();
                            label_address = orderinfo.getToaddress();
                            genMergeLabel(tsc);
                        } else {

                            label_pass = orderinfo.getPass().trim();
                            label_seq = String.valueOf(listOrder.size());
                            label_barcode = orderinfo.getBarcode().trim();
                            label_costtype = orderinfo.getCosttype().trim();
                            label_zfdest = orderinfo.getZfdest().trim();
                            label_fdest = orderinfo.getFdest().trim();
                            label_awbno = orderinfo.getAwbno().trim();
                            label_toname = orderinfo.getToname().trim();
                            label_scanbarcode = orderinfo.getScanbarcode();
                            label_guestid = orderinfo.getGuestid();
                            label_pc = orderinfo.getPc();
                            label_vpc = orderinfo.getVpc();
                            label_dang = listOrder.get(0).getDang().replaceAll("\r\n", "");
                            // spinner_pc id 0 with pc 5 and vpc 2 gives 件数: 5-2 (dang); id 1 gives
                            // 第 2 件 (dang).
                            if (spinner_pc.getSelectedItemId() == 0) {
                                label_serialnumberAndCojc = "件数: " + label_pc + "-" + label_vpc + " (" + label_dang + ")";
                            } else {
                                label_serialnumberAndCojc = "第 " + label_vpc + " 件 (" + label_dang + ")";
                            }
                            label_tel = orderinfo.getTotel();
                            label_address = orderinfo.getToaddress();

                            genMainLabel1(tsc);
                        }
                        Vector<Byte> datas = tsc.getCommand();
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printer_lbl].sendDataImmediately(datas);
                    }
                }
                if (group_type.getCheckedRadioButtonId() != R.id.rdo_sum) {
                    SaveSumAwbno(label_awbno, "APP_通用标签");
                }
            }
        }
    }


    /**
     * Builds the merged-box layout: a barcode with no readable line, a 合箱号 caption under it, the
     * guest id and pass/costtype on the right, the destination, the other text, the waybill with
     * ctype and dang, the consignee with phone, and the address.
     */
    public void genMergeLabel(LabelCommand tsc) {
        // 设置标签尺寸
        tsc.addSize(75, 50);
        // 设置间隙高度
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撤销打印缓冲区
        tsc.addCls();
        // The readable line under the barcode is disabled because the text just below prints the
        // number with its own prefix.
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "合箱号："+label_barcode);
        tsc.addText(380, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_guestid);
        tsc.addBar(360, 90, 200, 3);
        tsc.addText(380, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_pass + "/" + label_costtype);
        tsc.addBar(20, 155, 540, 3);
        // When zfdest is non-empty and differs from fdest (ignoring case), both are printed at
        // double size from x=150; otherwise fdest alone is printed at triple size from x=200. With
        // fdest A and zfdest B the line reads A(B) followed by CLine; with zfdest empty or equal
        // to A it reads A followed by CLine.
        if (!label_zfdest.equals("") && !label_zfdest.equalsIgnoreCase(label_fdest.trim())) {
            tsc.addText(150, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    label_fdest.trim() + "(" + label_zfdest.trim() + ")" + CLine);
        } else {
            tsc.addText(200, 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3,
                    label_fdest.trim() + CLine);
        }

        tsc.addText(20, 240, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_other);
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "单号：" + label_awbno + "   " + label_ctype + "  (" + label_dang + ")");
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "地址：" + label_address);

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * Old-template layout: a barcode with its readable line, pass and costtype at double width on
     * the right, the destination chosen as in the other layouts, then 单号 with label_awbno, 件数 with
     * label_seq, and 收货人 with the name. Neither phone nor address is printed.
     */
    public void genMainLabel(LabelCommand tsc) {
        // 设置标签尺寸
        tsc.addSize(75, 50);
        // 设置间隙高度
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撤销打印缓冲区
        tsc.addCls();
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80,
                LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(420, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1,
                label_pass);
        tsc.addBar(360, 90, 240, 3);
        tsc.addText(370, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1,
                label_costtype);
        tsc.addBar(20, 160, 540, 3);
        // Uses the same destination rule as the merge layout but compares fdest untrimmed, and
        // places the double-size line at y=190 instead of 165.
        if (!label_zfdest.equals("") && !label_zfdest.equalsIgnoreCase(label_fdest)) {
            tsc.addText(150, 190, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    label_fdest + "(" + label_zfdest + ")" + CLine);
        } else {
            tsc.addText(200, 180, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3,
                    label_fdest + CLine);
        }
        tsc.addBar(20, 270, 540, 3);
        tsc.addText(40, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "单号：");
        // Values use printer font FONT_2 while their captions use the Chinese font, so each
        // caption and value pair is two text commands at fixed x positions.
        tsc.addText(150, 290, LabelCommand.FONTTYPE.FONT_2,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_awbno);
        tsc.addText(340, 290, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "件数：");
        tsc.addText(450, 290, LabelCommand.FONTTYPE.FONT_2,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_seq);

        tsc.addText(40, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "收货人：");
        tsc.addText(150, 330, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_toname);

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }

    /**
     * New-template layout: a barcode with its own caption line, guest id plus label_Bu,
     * pass/costtype, the destination, the waybill with the piece text, the consignee with phone,
     * and the address.
     */
    public void genMainLabel1(LabelCommand tsc) {
        // 设置标签尺寸
        tsc.addSize(75, 50);
        // 设置间隙高度
        tsc.addGap(2);
        // 设置打印方向
        tsc.addDirection(LabelCommand.DIRECTION.BACKWARD,
                LabelCommand.MIRROR.NORMAL);
        // 设置原点坐标
        tsc.addReference(0, 0);
        // 撤销打印缓冲区
        tsc.addCls();
        String codeTitle="条码号";
        // The caption reads 运单标签 when the barcode is the waybill number itself, as on summary
        // labels, whose barcode is set from awbno; otherwise it reads 条码号.
        if(label_awbno.equals(label_barcode)){
            codeTitle="运单标签";
        }
        tsc.add1DBarcode(20, 40, LabelCommand.BARCODETYPE.EAN128, 80,
                LabelCommand.READABEL.DISABLE, LabelCommand.ROTATION.ROTATION_0, 3, 6, label_barcode);
        tsc.addText(20, 125, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                codeTitle+":"+label_barcode + " (" + StringUtils.rightString(label_scanbarcode,5)+")");
        // Printed at double width, so long guest ids can run toward the right edge.
        tsc.addText(350, 50, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                LabelCommand.FONTMUL.MUL_1,
                label_guestid + label_Bu);
        tsc.addBar(340, 90, 240, 3);
        tsc.addText(350, 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                label_pass + "/" + label_costtype);
        tsc.addBar(20, 155, 540, 3);
        if (!label_zfdest.equals("") && !label_zfdest.equalsIgnoreCase(label_fdest)) {
            tsc.addText(150, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_2,
                    LabelCommand.FONTMUL.MUL_2,
                    label_fdest + "(" + label_zfdest + ")" + CLine);
        } else {
            tsc.addText(200, 175, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                    LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_3,
                    LabelCommand.FONTMUL.MUL_3,
                    label_fdest + CLine);
        }
        tsc.addBar(20, 260, 540, 3);
        tsc.addText(20, 280, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "运单号：" + label_awbno + "   " +label_serialnumberAndCojc);
        tsc.addText(20, 310, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "收货人：" + label_toname + "(" + label_tel + ")");
        tsc.addText(20, 340, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE,
                LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1,
                LabelCommand.FONTMUL.MUL_1,
                "地址：" + label_address);

        // 打印标签
        tsc.addPrint(1, 1);

        // 打印标签后 蜂鸣器响
        tsc.addSound(2, 100);
        // 开钱箱
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
    }


    /**
     * UI handler for server and validation results. Each code shows a dialog or toast built from
     * errMsg, so a sender must set errMsg before sending the code. It is created together with the
     * activity, so it runs on the main thread.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose button also finishes the activity.
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage(
                                    "保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 4:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                case 5:
                    // Prints again directly, without the connection check or validateData that the
                    // print button applies.
                    sendLabelWithResponse();
                    break;
                case 12:
                    btn_print.setEnabled(false);
                    break;
                case 13:
                    btn_print.setEnabled(true);
                case 990:
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog, then opens the login screen through
                                    // PopupUtil.
                                    PopupUtil.jumpLoginActivity(ActivityPrintCommonForArea.this);
                                }
                            }).create().show();
                    break;
                case 999:
                    new AlertDialog.Builder(ActivityPrintCommonForArea.this)
                            .setIcon(
                                    getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    break;
                case 997:
                    // Toast durations 0 and 1 are LENGTH_SHORT and LENGTH_LONG.
                    Toast.makeText(getApplicationContext(), errMsg, 0).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, 1).show();
                    break;
                default:
                    break;
            }
        }
    };
}
