/*
 * Runs a warehouse stock-out screen. It loads merge areas for a date range, then waybill numbers
 * for the chosen area, then the item list for the chosen waybill, and posts each scanned barcode
 * as an outbound record. Every server call posts the same session parameters to the depot URL
 * through xUtils. Failure paths store text in errMsg and send a code to myHandler, which shows the
 * matching dialog or toast. Both spinners need real selections before a scan is saved, and when
 * the order's css flag is "1" the server must confirm a location code first. A running piece count
 * persists in shared preferences.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseStockOutAdapter;
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Its fields hold both the view references and the shared state that the asynchronous HTTP
 * callbacks read and write. It also receives clicks for the two reset buttons and the search
 * button.
 */
public class ActivityTaishiStockOut extends AppCompatActivity implements View.OnClickListener {
    //基本参数
    private static final String TAG = "TaishiStockOut";
    Button btn_search;
    /**
     * Both date views hold text in the "yy年MM月dd日" pattern. loadArea and loadAwbno parse that text
     * back into dates, so anything written here must keep that pattern.
     */
    TextView txt_sdate;
    TextView txt_edate;
    /**
     * The date view tapped most recently. Datelistener writes the picked date into it, so a picker
     * must always be opened through listener_date_range, which sets this first.
     */
    TextView textView_for_picker;
    /**
     * Holds the confirmed storage location, and empty means none. Only a successful ScanCheckCargo
     * reply fills it. It is cleared when a new waybill is chosen, before a new location is
     * checked, and after each row of a successful save reply.
     */
    TextView field_partname;
    /**
     * Shows the running piece count that save adds to and that btn_reset sets back to zero.
     */
    TextView field_currentpcs;
    /**
     * Prefixes or suffixes that mark a scan as a location code. They are filled by
     * loadPartNameRules, and while the list is empty no scan is treated as a location.
     */
    List<String> partCodeRules = new ArrayList<String>();

    //初始化
    private PullToRefreshListView mPullRefreshListView;
    private Spinner spinner_area;
    private ArrayAdapter<String> adapter_area;
    /**
     * Backs adapter_area. After loadArea, index 0 is always a blank entry, so position 0 means no
     * area is chosen.
     */
    private List<String> list_area = new ArrayList<String>();
    private Spinner spinner_awbno;
    private ArrayAdapter<String> adapter_awbno;
    /**
     * Each key and its value are the same waybill number. The map is only used to recognise a
     * scanned barcode as a waybill in the key listener.
     */
    HashMap<String,String> mapAwbno = new HashMap<>();
    /**
     * Index 0 is blank, followed by the same waybills as mapAwbno in server order, so a list
     * position equals the spinner position.
     */
    private List<String> list_awbno = new ArrayList<String>();

    private WarehouseStockOutAdapter orderAdapter;
    /**
     * loadOrdernoDetail clears and refills this same list object rather than replacing it, because
     * orderAdapter keeps a reference to it.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();

    //工具
    JsonUtil jsonUtil;
    /**
     * Built in initSoundPool and released in onDestroy. The play calls use the sample ids stored
     * in the voiceId fields.
     */
    SoundPool soundPool;

    //日历
    private int year;
    private int month;
    private int day;
    /**
     * Seeds the picker with the date already shown in the tapped view, then opens a
     * DatePickerDialog that reports back to Datelistener.
     */
    final View.OnClickListener listener_date_range = new View.OnClickListener() {
        public void onClick(View v) {
            textView_for_picker = (TextView) v;
            String dateTime = textView_for_picker.getText().toString();
            // The same text is parsed three times, once for each date part that the picker needs.
            year = DateUtil.getYear(DateUtil.formatDate(dateTime,"yy年MM月dd日"));
            month = DateUtil.getMonth(DateUtil.formatDate(dateTime,"yy年MM月dd日"));
            day = DateUtil.getDay(DateUtil.formatDate(dateTime,"yy年MM月dd日"));
            new DatePickerDialog(ActivityTaishiStockOut.this, Datelistener, year, month, day).show();
        }
    };
    /**
     * Receives the chosen date, stores it in the shared fields and writes it into the view
     * remembered in textView_for_picker.
     */
    private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker dp, int myear, int mmonth, int mdayOfMonth) {
            year = myear;
            month = mmonth;
            day = mdayOfMonth;
            updateDate();
        }
        private void updateDate() {
            // The month gets one added because DatePicker months start at zero. For example, a
            // picked month of 0 is displayed as 1.
            textView_for_picker.setText(year + "年" + (month + 1) + "月" + day + "日");
        }
    };
    /**
     * The scanner types into this field and ends with Enter, which the key listener in initView
     * handles.
     */
    private EditText field_barcode;
    /**
     * Last scanned text with newlines removed. ScanCheckCargo sends it and copies it into
     * field_partname on success. A new scan that arrives before the reply will therefore be copied
     * in place of the one that was checked.
     */
    String SBarcode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_stockout);
        initSoundPool();
        jsonUtil = new JsonUtil();
        initView();
        loadArea();
        WindowManager wm=(WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
    }


    /*
     * SoundPool加载音频文件
     * */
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
        // 通过load载入音频流
        // 第一个参数：context., 第二个参数：資源ID, 第三个参数：效果优先顺序
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        scancontainercode = soundPool.load(this, R.raw.scancontainercode, 1);
        voicebaofeijian = soundPool.load(this, R.raw.baofeijian, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        //设置音频加载监听,状态（0表示成功）
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Source name of the first item in the loaded order list. It is kept unchanged when a reply
     * has no items, and it decides whether a barcode gets source-specific parsing before save.
     */
    String currentSource = "";

    /**
     * Binds the views, restores the persisted count and sets the default date range. It installs
     * the scan handler, then sets up the list and spinners and starts loading the location rules.
     */
    public void initView() {

        // Shows the outbound count for the current waybill, taken from the "outpcs" value of
        // loadOrdernoDetail and save replies.
        field_outpcs = (TextView) findViewById(R.id.field_outpcs);//已出库数
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);//当前件数
        // The count survives restarts under the "stockout_currentpcs" key and defaults to 0 when
        // it was never saved.
        int current_pcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
        field_currentpcs.setText(String.valueOf(current_pcs));
        this.findViewById(R.id.btn_reset).setOnClickListener(this);//重置
        this.findViewById(R.id.btn_reset2).setOnClickListener(this);//重置
        btn_search = (Button)this.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        // The start date defaults to yesterday and the end date to tomorrow, which gives a
        // three-day window around today for loadArea.
        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_sdate = (TextView) this.findViewById(R.id.txt_sdate);
        txt_sdate.setText(DateUtil.format(DateUtil.addDay(new Date(), -1), "yy年MM月dd日"));
        txt_sdate.setOnClickListener(listener_date_range);
        field_partname = (TextView)this.findViewById(R.id.field_partname);
        txt_edate = (TextView) this.findViewById(R.id.txt_edate);
        txt_edate.setText(DateUtil.format(DateUtil.addDay(new Date(), 1), "yy年MM月dd日"));
        txt_edate.setOnClickListener(listener_date_range);
        // This row is shown only while the loaded order's css flag is "1".
        Lay_number=(LinearLayout) this.findViewById(R.id.Lay_number);

        field_barcode = (EditText)findViewById(R.id.field_barcode);
        // Handles a completed scan. A location-like code goes to ScanCheckCargo, a known waybill
        // number selects that waybill, and anything else is validated and saved as an item
        // barcode.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so the down and up events of one Enter count as a
                // single scan.
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field is passed on with false, so it triggers no request or sound.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    /* EditText如果有扩展行的话，会在内容里面加上回车换行符*/
                    SBarcode = (field_barcode.getText().toString()).replaceAll("\n", "");

                    //查货位
                    if (OutType  == true) {

                        // Location mode: a scan that starts or ends with any rule is a location
                        // code. For example, with rules ["A"] the scan "A0102" matches by prefix
                        // and is sent for checking, not saved.
                        for (String partCode : partCodeRules) {
                            if (SBarcode.endsWith(partCode) || SBarcode.startsWith(partCode)) {
                                // The old location is cleared before the check, so a rejected code
                                // leaves no location confirmed.
                                field_partname.setText("");
                                ScanCheckCargo();
                                field_barcode.setText("");
                                return false;
                            }
                        }

                        //提示：请先扫描货位
                        if ("".equals(field_partname.getText().toString().trim())) {
                            // In location mode, item scans are refused until a location is
                            // confirmed. The field is cleared and the prompt clip plays.
                            messageBox("请先扫描出货库位。");
                            field_barcode.setText("");
                            soundPool.play(scancontainercode, 1, 1, 1, 0, 1);
                            return false;
                        }
                    }
                    // Re-reads the field with newlines removed, which gives the same text as
                    // SBarcode. Unlike SBarcode, this local copy may be rewritten by the parsing
                    // below.
                    String brcode = field_barcode.getText().toString().replaceAll("\n", "");
                    // A scan equal to a loaded waybill number switches to that waybill and reloads
                    // its detail instead of saving. The check is skipped while a save is in
                    // flight.
                    if(!uploading && mapAwbno.containsKey(brcode)){
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // The lookup cannot return -1 here, because list_awbno and mapAwbno are
                        // filled from the same rows.
                        spinner_awbno.setSelection(getArrayPostion(list_awbno,brcode));
                        loadOrdernoDetail();
                        field_barcode.setText("");
                        return true;
                    }

                    // Nothing is saved while uploading is true, so a scan made during a save
                    // request is dropped after the field is cleared. validate shows its own dialog
                    // when it fails.
                    if(!uploading && validate()){
                        //保存出库数据
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // For orders whose source name contains this marker, only the last
                        // space-separated part of the scanned code is sent as the barcode.
                        if(currentSource != null && currentSource.contains("电装天")){
                            //电装天的二维码取最后一段作为条码
                            if(brcode.length() < 60){
                                // Codes shorter than 60 characters are rejected with the failure
                                // clip and a dialog.
                                soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                field_barcode.setText("");
                                errMsg = "不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                myHandler.sendEmptyMessage(999);
                                return true;
                            }else{
                                // Hyphens are removed and runs of spaces are collapsed. For
                                // example, "PART  LOT   SERIAL" becomes "PART LOT SERIAL" after
                                // the triple-space replace and then the double-space replaces. It
                                // then splits into three parts, and "SERIAL" is kept.
                                brcode = brcode.toString().replace("-", "");
                                brcode = brcode.replace("   ", " ");
                                brcode = brcode.replace("  ", " ");
                                brcode = brcode.replace("  ", " ");
                                String[] brcodes = brcode.split(" ");
                                // Exactly three parts are required. Any other count is rejected
                                // the same way as a short code.
                                if(brcodes.length == 3){
                                    brcode = brcodes[brcodes.length -1];
                                }else{
                                    soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
                                    field_barcode.setText("");
                                    errMsg = "不是正确的电装天二维码，请检查，如果问题请联系管理员";
                                    myHandler.sendEmptyMessage(999);
                                    return true;
                                }
                            }
                        }
                        // The single reused Stock object carries the barcode to save, which reads
                        // it back when it builds the request.
                        stock.setBarcode(brcode);
                        save();
                    }
                    // The field is cleared after every handled Enter, whether or not anything was
                    // saved. Returning true consumes the key.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        // The spinner listeners call adapter_awbno, so initViewSpinner must finish before any area
        // selection reaches them.
        initListview();
        initViewSpinner();
        loadPartNameRules();
    }

    /**
     * Returns true when every character is a digit, which also holds for an empty string. Each
     * character is printed to standard output as it is checked.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            System.out.println(str.charAt(i));
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * Linear search by equals, returning the first matching index or -1 when the key is absent.
     */
    public int getArrayPostion(List<String> list, String key){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).equals(key)){
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Released only here. Any play call after this point would use a released pool.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Pull-to-refresh is disabled, so the list only changes when loadOrdernoDetail refills
     * listOrder.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        orderAdapter = new WarehouseStockOutAdapter(this, R.layout.item_taishi_stock_out, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The product id and container code are read from the tapped row's text views, not
                // from listOrder. They carry whatever the adapter displayed.
                TextView field_productid = (TextView)view.findViewById(R.id.field_productid);
                TextView field_partname = (TextView)view.findViewById(R.id.field_partname);
                Intent intent = new Intent();
                intent.setClass(ActivityTaishiStockOut.this,ActivityWarehouseStockOutDetail.class);
                intent.putExtra("productid", field_productid.getText().toString());
                intent.putExtra("containercode", field_partname.getText().toString());
                // Request code 1. onActivityResult only forwards to super, so the list is not
                // reloaded on return.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Wires both spinners so that a real area selection loads its waybills and a real waybill
     * selection loads its detail.
     */
    private void initViewSpinner() {
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A blank or placeholder area empties the waybill spinner instead of sending a
                // request.
                if (spinner_area.getSelectedItem() != null && !spinner_area.getSelectedItem().toString().equals("") && !spinner_area.getSelectedItem().toString().equals("请选择")) {
                    loadAwbno();
                } else {
                    list_awbno.clear();
                    adapter_awbno.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returning false leaves the touch unconsumed, so the spinner still opens normally. The
        // same holds for the waybill spinner below.
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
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
                // Choosing a real waybill clears the confirmed location, because ScanCheckCargo
                // checks a location together with the selected waybill.
                if (!spinner_awbno.getSelectedItem().toString().equals("") && !spinner_awbno.getSelectedItem().toString().equals("请选择")) {
                    field_partname.setText("");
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
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }



    //异步任务：校验库位
    boolean CheckCargo = false;//是否是正确的库位编码
    /**
     * Asks the server whether SBarcode is a valid location for the selected area and waybill. On
     * success it marks CheckCargo and shows the code in field_partname, which unlocks item scans
     * in location mode.
     */
    public void ScanCheckCargo() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "ScanCheckCargo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiStockOut.this)));
        params.addQueryStringParameter("client_os", "android");

        // The selected area and waybill are sent with the code, so both spinners must hold
        // selections. Location mode is only entered after loadOrdernoDetail succeeded with those
        // selections.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());
        params.addQueryStringParameter("partname", SBarcode.toString());

        
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        // The callbacks follow the pattern shared by all requests here. An empty reply does
        // nothing, and "-502" means a login timeout and shows the 995 dialog. Other server errors
        // show 994, exceptions while parsing show 993, transport errors 992 and cancellation 991.
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    CheckCargo = true;
                                    field_partname.setText(SBarcode);
                                } else {
                                    CheckCargo = false;
                                    String errorCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if ("-502".equals(errorCode)) {//登入超时，跳转至登入页面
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
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    //异步任务：获取部门
    public void loadArea() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetFrmDangFromAreaAndDate");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiStockOut.this)));
        params.addQueryStringParameter("client_os", "android");

        // The dates are converted from the display pattern to yy-MM-dd for the server.
        params.addQueryStringParameter("sdate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
        params.addQueryStringParameter("edate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    //获取消息内容
                                    String jsonData = jsonUtil.jsonReturnData(result);
                                    // The blank first entry lets position 0 mean no area. Each
                                    // following entry is a row's "Mergearea" value.
                                    list_area.clear();
                                    list_area.add("");
                                    JSONArray jsonDetail = JSON.parseArray(jsonData);
                                    if (jsonDetail != null && jsonDetail.size() > 0){
                                        for (int j = 0; j < jsonDetail.size(); j++) {
                                            list_area.add(jsonDetail.getJSONObject(j).getString("Mergearea"));
                                        }
                                    }
                                    // Message 15 refreshes the area spinner and selects the first
                                    // real area. That selection leads on to loadAwbno.
                                    myHandler.sendEmptyMessage(15);
                                } else {
                                    String errorCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if ("-502".equals(errorCode)) {//登入超时，跳转至登入页面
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
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    //异步任务：获取运单号
    public void loadAwbno() {
        // Fetches the waybill numbers for the selected area within the date range. It refills
        // list_awbno and mapAwbno together so the scan shortcut and the spinner agree.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAwbnoFromMergearea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiStockOut.this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("mergearea",  spinner_area.getSelectedItem().toString());

        params.addQueryStringParameter("sdate", DateUtil.format(DateUtil.formatDate(txt_sdate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));
        params.addQueryStringParameter("edate", DateUtil.format(DateUtil.formatDate(txt_edate.getText().toString(), "yy年MM月dd日"), "yy-MM-dd"));

        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    //获取消息内容
                                    String jsonData = jsonUtil.jsonReturnData(result);
                                    list_awbno.clear();
                                    JSONArray jsonDetail = JSON.parseArray(jsonData);
                                    // A blank first entry again means no waybill, so the spinner
                                    // can stay unselected until the user or a scan picks one.
                                    list_awbno.add("");//增加空行
                                    mapAwbno.clear();
                                    if (jsonDetail != null && jsonDetail.size() > 0)
                                        for (int j = 0; j < jsonDetail.size(); j++) {
                                            list_awbno.add(jsonDetail.getJSONObject(j).getString("awbno"));
                                            mapAwbno.put(jsonDetail.getJSONObject(j).getString("awbno"),jsonDetail.getJSONObject(j).getString("awbno"));
                                        }
                                    // The adapter is refreshed directly in the callback, unlike
                                    // loadArea, which goes through message 15.
                                    adapter_awbno.notifyDataSetChanged();
                                } else {
                                    String errorCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if ("-502".equals(errorCode)) {//登入超时，跳转至登入页面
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
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    private TextView field_outpcs;
    private LinearLayout Lay_number;


    /**
     * Loads the item list, the outbound count and the css flag for the selected area and waybill.
     * It is called on waybill selection, on a scanned waybill and after each successful save.
     */
    public void loadOrdernoDetail() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetProductWarehouseInfo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiStockOut.this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());

        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    // The css value switches location mode. "1" shows Lay_number
                                    // and sets OutType, and any other value hides the row and
                                    // turns location mode off.
                                    String jsoncss = jsonUtil.jsonReturnStr(result, "css");
                                    String jsonData = jsonUtil.jsonReturnData(result);
                                    // Parsed once and discarded. Malformed data throws here,
                                    // before any screen field changes, and ends in the 993 dialog.
                                    JSON.parseArray(jsonData);
                                    String outpcs = jsonUtil.jsonReturnString(result, "outpcs");
                                    field_outpcs.setText(outpcs);

                                    if (jsoncss.equals("1")) {
                                        Lay_number.setVisibility(View.VISIBLE);
                                        OutType = true;
                                    } else {
                                        Lay_number.setVisibility(View.GONE);
                                        OutType = false;
                                    }

                                    listOrder.clear();
                                    // The rows are mapped onto Stock objects, so the JSON field
                                    // names must match Stock's properties.
                                    List<Stock> array = JSON.parseArray(jsonData, Stock.class);
                                    if(array.size() > 0){
                                        // Only the first item's source name is taken. The whole
                                        // order is assumed to share one source for barcode
                                        // parsing.
                                        currentSource = array.get(0).getSourceName();
                                    }
                                    listOrder.addAll(array);
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    String errorCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if ("-502".equals(errorCode)) {//登入超时，跳转至登入页面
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
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    //验证
    boolean OutType = false;
    /**
     * Checks in order that a real area is chosen, that a real waybill is chosen, and in location
     * mode that the location meets the rules. OutType is set by loadOrdernoDetail when css is "1".
     * The first failure sets errMsg, shows the 999 dialog and returns false.
     */
    public boolean validate() {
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
        // With no confirmed location the toast shows first. Empty text matches no non-empty rule,
        // so the check fails whenever rules are loaded and passes when none are.
        if (OutType == true && "".equals(field_partname.getText().toString().trim())) {
            Toast.makeText(ActivityTaishiStockOut.this,"出库数量不能为空",Toast.LENGTH_SHORT).show();
            boolean flag = false;
            for (String partCode : partCodeRules) {
                if (field_partname.getText().toString().endsWith(partCode) || field_partname.getText().toString().startsWith(partCode)) {
                    flag = true;
                }
            }
            if (flag == false && partCodeRules.size() > 0) {
                errMsg = "库位不符合规则！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }


        return true;
    }


    //错误信息
    public String errMsg;

    //上传中
    boolean uploading = false;
    /**
     * Only the barcode is ever set on this object, right before save reads it.
     */
    private Stock stock = new Stock();

    /**
     * Piece count from the last save reply. An empty value means the count grows by one.
     */
    String Piece = "0";
    //保存出库数据
    public void save() {
        // Sets uploading so the scan handler ignores further scans until a reply arrives. It then
        // posts the barcode with the area, waybill and outbound type.
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveProductOutbound");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiStockOut.this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("awbno", spinner_awbno.getSelectedItem().toString());

        params.addQueryStringParameter("barcode", stock.getBarcode());
        // In location mode the outbound type is "0" and the confirmed location is sent. Otherwise
        // the type is "1" and the partname is "0".
        if (OutType) {
            params.addQueryStringParameter("outtype", "0");
            params.addQueryStringParameter("partname", field_partname.getText().toString());
        } else {
            params.addQueryStringParameter("outtype", "1");
            params.addQueryStringParameter("partname", "0");
        }

        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The flag is cleared before parsing, so a parse exception cannot leave
                        // scanning locked.
                        uploading = false;
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    String jsonData = jsonUtil.jsonReturnData(result);
                                    String outpcs = jsonUtil.jsonReturnString(result, "outpcs");
                                    Piece = jsonUtil.jsonReturnString(result, "Piece");

                                    field_outpcs.setText(outpcs);

                                    JSONArray jsonDetail = JSON.parseArray(jsonData);
                                    if (jsonDetail != null && jsonDetail.size() > 0)
                                        for (int j = 0; j < jsonDetail.size(); j++) {
                                            // Each reply row overwrites the record fields, so only
                                            // the last row's values remain. The success clip plays
                                            // and the location is cleared for every row.
                                            JSONObject item = jsonDetail.getJSONObject(j);
                                            awbno = item.getString("awbno");
                                            barcode = item.getString("barcode");
                                            fdep = item.getString("fdep");
                                            fdest = item.getString("fdest");
                                            zfdest = item.getString("zfdest");
                                            toname = item.getString("toname");
                                            totel = item.getString("totel");
                                            pass = item.getString("pass");
                                            costtype = item.getString("costtype");
                                            guestid = item.getString("guestid");
                                            todang = item.getString("todang");
                                            toaddress = item.getString("toaddress");
                                            pcs = item.getString("pc");
                                            vpc = item.getString("vpc");
                                            CLine = item.getString("cline");
                                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                            field_partname.setText("");
                                        }
                                    // Reloads the order so the item list and the outbound count
                                    // reflect the saved record.
                                    loadOrdernoDetail();

                                    //更新当前件数
                                    int current_pcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
                                    int update_pcs = 0;
                                    // For example, with a stored count of 5, Piece "3" gives 8 and
                                    // an empty Piece gives 6. A non-numeric Piece throws and lands
                                    // in the 993 dialog without updating the count.
                                    if(Piece.equals("")){
                                        update_pcs = current_pcs + 1;
                                    }else{
                                        update_pcs = current_pcs + Integer.valueOf(Piece).intValue();
                                    }
                                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs",update_pcs, 1, true);
                                    field_currentpcs.setText(String.valueOf(update_pcs));
                                } else {
                                    // A rejected save plays the scan-failure clip. Except on a
                                    // login timeout, the failure clip plays next.
                                    soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                                    String errorCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if ("-502".equals(errorCode)) {//登入超时，跳转至登入页面
                                        myHandler.sendEmptyMessage(995);
                                    } else {
                                        soundPool.play(voiceIdShibai, 1, 1, 1, 0, 1);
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
                        uploading = false;
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                        uploading = false;
                    }

                    @Override
                    public void onFinished() {
                        // Cleared here as well, so uploading also resets after an empty reply,
                        // which no other branch handles.
                        uploading = false;
                    }
                });
    }
    /**
     * Sample ids that initSoundPool assigns. They stay 0 until it runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;
    int scancontainercode = 0;
    int voicebaofeijian = 0;
    int voiceIdShibai = 0;

    /**
     * Details of the most recent row in a save reply. Each successful save overwrites them.
     */
    String awbno = "";
    String barcode = "";
    String fdep = "";
    String fdest = "";
    String zfdest = "";
    String toname = "";
    String totel = "";
    String pass = "";
    String costtype = "";
    String guestid = "";
    String todang = "";
    String toaddress = "";
    String pcs = "";
    String vpc = "";
    String CLine = "";

    //初始化货位规则
    public void loadPartNameRules() {
        // Fetches the location rules as a comma-separated "areacode" value, read from the top
        // level of the reply rather than from its data part.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityTaishiStockOut.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityTaishiStockOut.this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);
        x.http().post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (result != null && !result.equals("")) {
                                if (jsonUtil.jsonReturnSuccess(result)) {
                                    //获取消息内容
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    partCodeRules.clear();
                                    String arecode = jsonObject.getString("areacode");
                                    if (arecode != null && !arecode.equals("")) {
                                        // Full-width commas are turned into ASCII commas and empty
                                        // pieces are dropped. For example, "A，B,,C" gives ["A",
                                        // "B", "C"].
                                        arecode = arecode.replace("，", ",");
                                        String[] codes = arecode.split(",");
                                        for (int i = 0; i < codes.length; i++) {
                                            if (!codes[i].equals("")) {
                                                partCodeRules.add(codes[i]);
                                            }
                                        }
                                    }
                                    // With no rules, a dialog reports it, and no scan can be
                                    // recognised as a location code.
                                    if (partCodeRules.size() == 0) {
                                        errMsg = "获取库位规则失败！";
                                        myHandler.sendEmptyMessage(999);
                                    }
                                } else {
                                    String errorCode = jsonUtil.jsonReturnErrCode(result);
                                    errMsg = jsonUtil.jsonReturnMsg(result);
                                    if ("-502".equals(errorCode)) {//登入超时，跳转至登入页面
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
                    public void onCancelled(CancelledException cex) {
                        errMsg = cex.getMessage();
                        myHandler.sendEmptyMessage(991);
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*********************************************
     *    线程Handler
     *  ********************************************/
    public final Handler myHandler = new Handler() {
        // Runs the UI feedback for message codes sent from the callbacks and from validate. errMsg
        // must be set before sending any code whose dialog shows it.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Shows a success dialog whose button also closes this activity.
                case 1:
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Adds Piece to the persisted count the same way the save success path does, with
                // an empty Piece counting as one.
                case 10:
                    int current_pcs = SPUtil.readInt(getApplicationContext(), "stockout_currentpcs", 0);
                    int update_pcs = 0;
                    if(Piece.equals("")){
                        update_pcs = current_pcs + 1;
                    }else{
                        update_pcs = current_pcs + Integer.valueOf(Piece).intValue();
                    }
                    SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs",update_pcs, 1, true);
                    field_currentpcs.setText(String.valueOf(update_pcs));
                    break;
                case 15:
                    //列表加载完成，默认选中第一行
                    adapter_area.notifyDataSetChanged();
                    // Index 0 is the blank entry added in loadArea, so the first real area is
                    // selected when there is one. That selection triggers loadAwbno through the
                    // spinner listener, or directly when that area is already selected.
                    if (list_area.size() > 1) {
                        if (spinner_area.getSelectedItemPosition() == 1) {
                            loadAwbno();
                        }
                        spinner_area.setSelection(1);
                    }
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    // Shown when a request was cancelled.
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    // Shown when a request failed in transport.
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    // Shown when parsing a reply threw an exception.
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    // Shows the server's own error message.
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Shown on a "-502" login timeout. Confirming goes to the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTaishiStockOut.this);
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
                    // errMsg serves as both the title and the message.
                    new AlertDialog.Builder(ActivityTaishiStockOut.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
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

    /**
     * Shows an error dialog whose confirm button also closes this activity.
     */
    private void MessageBoxShow(String boxTitle, String errorMessage) {
        new AlertDialog.Builder(ActivityTaishiStockOut.this)
                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                .setTitle(boxTitle)
                .setMessage(errorMessage + "，请点击\"确定\"返回")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create().show();
    }

    /**
     * Shows a short toast despite the name, not a dialog.
     */
    private void messageBox(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Routes the button clicks. The Intent created at the start is not passed anywhere.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_reset://重置
                // Only the persisted running count is reset to zero. The order list and selections
                // stay as they are.
                SPUtil.saveConfig(getApplicationContext(), "stockout_currentpcs",0, 1, true);
                field_currentpcs.setText("0");
                break;
            case R.id.btn_reset2://重置
                // Clears the item list and selects the blank area. The area listener then empties
                // the waybill spinner.
                listOrder.clear();
                spinner_area.setSelection(0);
                orderAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_search:
                // Reloads the areas with the dates currently shown, then falls through to default,
                // which only breaks.
                loadArea();
            default:
                break;
        }
    }

}
