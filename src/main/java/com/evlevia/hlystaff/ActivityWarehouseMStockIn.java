/*
 * Drives a warehouse stock-in screen where a handheld scanner feeds one input box, and each scan
 * is sorted into either a storage location or a product barcode using location rules fetched from
 * the depot server. onCreate loads the sounds, wires the views and requests the area list;
 * choosing an area requests its depots, and onResume refreshes the location rules each time the
 * screen returns. A product scan requests that product's details, and the save button asks for
 * confirmation, validates area, depot, location and quantity, then posts one stock-in record.
 * Every server callback reports its outcome by storing text in errMsg and posting a numeric code
 * to myHandler, which shows dialogs, plays the success sound and updates a session count and a
 * count persisted under "stockin_currentpcs".
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.evlevia.hlystaff.model.Stock;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Handles the reset, save and scan-over buttons through onClick; the back control has its own
 * listener. The four request methods share one pattern: build RequestParams with the user, token
 * and device identity from SPUtil, post them, and turn failures into myHandler codes.
 */
public class ActivityWarehouseMStockIn extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "WarehouseMStockIn";

    /**
     * Shows the last scan classified as a product barcode; Save sends this text as "barcode", so
     * the saved product is the one scanned last even after the scanner box has been cleared.
     */
    TextView field_SCbarcode;
    /**
     * Quantity typed by the user; validate only rejects it when blank after trimming, and Save
     * sends the raw text as incargonum.
     */
    EditText field_number;
    TextView field_model;
    TextView field_inorderno;
    TextView field_indate;
    TextView field_batch;
    TextView field_name;
    TextView field_danwei;
    TextView field_weight;
    TextView field_volume;
    TextView field_Specs;
    /**
     * Session count of successful saves, driven by iTotalpcs in message 10.
     */
    TextView field_totalpcs;
    /**
     * Persisted running count, read from SPUtil at start, raised on each successful save and
     * zeroed by the reset button.
     */
    TextView  field_currentpcs;

    private CheckBox chk_delete;
    /**
     * Receives scanner input; its Enter-key listener consumes each scan and empties the box for
     * the next one.
     */
    private EditText field_barcode;
    /**
     * Holds the storage location; it is only written by scans that match a location rule, and
     * clearData leaves it alone, so one location scan serves several saves in a row.
     */
    private EditText field_partname;

    /**
     * Counts successful saves since this activity instance was created; it is not persisted, so it
     * starts again at 0 whenever the activity is recreated.
     */
    int iTotalpcs=0;

    boolean CheckSave=false;

    String Barcode="";
    Button btn_connect;
    Button btn_ScanOver;
    Button btn_back;
    Button btn_save;
    private ArrayAdapter<String> adapter_area;
    private ArrayAdapter<String> adapter_depotname;
    private Spinner spinner_area;
    private Spinner spinner_depotname;
    private PullToRefreshListView mPullRefreshListView;
    private List<String> list_area = new ArrayList<String>();
    private List<String> list_depotname = new ArrayList<String>();
    private List<Stock> listOrder = new ArrayList<Stock>();

    /**
     * Copy of the scanner box text taken when a GetInfo response with data arrives.
     */
    String Sbarcode="";

    private WarehouseStockInAdapter orderAdapter;
    private Stock stock=new Stock();
    boolean uploading =false;
    /**
     * Shared between callbacks, validate and myHandler: each failing path writes it just before
     * posting a code, and the handler reads it only when the message runs, so a second failure
     * arriving first replaces the text both dialogs would show.
     */
    public String errMsg;
    JsonUtil jsonUtil;

    //大仓库规则
    List<String> partCodeRules = new ArrayList<String>();

    //声音
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load; they are 0 until initSoundPool runs, which is why
     * onCreate calls it before any view can trigger a sound.
     */
    int voiceIdChenggong=0;//成功
    int voiceIdChongfusaomiao=0;//重复
    int voiceIdmeiyoujilu=0;//没有记录
    int voiceIdsaomiaoshibai=0;//失败
    int voiceIdyisaomiao=0;//已经扫描
    int voiceIdBeep=0;//滴
    int voiceIdDing=0;//当
    int voiceIdDing2=0;//当
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initSoundPool runs before initView because the scanner listener plays the beep; jsonUtil
        // is created and initView run before loadArea because the area callback uses jsonUtil and
        // adapter_area, which initViewSpinner creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_mstockin);
        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();

        // Only the area list is requested here; depots follow from the area selection and location
        // rules come from onResume, which runs after onCreate as well.
        loadArea();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up rule changes made on the server while the user was on
        // another screen; partCodeRules is only replaced when a response succeeds.
        loadPartNameRules();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded samples; the pool is not usable after this call.
        soundPool.release();
    }

    /**
     * 初始化声音
     */
    public void initSoundPool() {
        SoundPool.Builder builder = new SoundPool.Builder();
        // One stream means only one sound plays at a time, so a new beep or success sound stops
        // the one still playing.
        builder.setMaxStreams(1);
        AudioAttributes.Builder builder2 = new AudioAttributes.Builder();
        // Routing through the music stream makes these sounds follow the device's media volume.
        builder2.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(builder2.build());
        soundPool = builder.build();
        // 将声音文件加入到SoundPool中,并得到它的ID
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep= soundPool.load(this, R.raw.beep, 1);
        voiceIdDing=  soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 =  soundPool.load(this, R.raw.ding2, 1);
        // The listener is empty, so nothing waits for loading to finish before the first play
        // call.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override//异步读取声音文件
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    /**
     * Resets the product detail fields and the quantity after a successful save, so the next item
     * needs a fresh product scan and quantity; the location, scanner box and both counters are
     * kept.
     */
    public void clearData(){
        field_batch.setText("");
        field_name.setText("");
        field_danwei.setText("");
        field_weight.setText("");
        field_volume.setText("");
        field_Specs.setText("");
        field_indate.setText("");
        field_number.setText("");
        field_inorderno.setText("");
        field_model.setText("");
        field_batch.setText("");
        field_SCbarcode.setText("");

    }

    public void initView(){
         // A local TextView, not the Button field of the same name, carries the back handler that
         // simply finishes the activity.
         TextView btn_back = (TextView)  findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        field_SCbarcode = (TextView) findViewById(R.id.field_SCbarcode);
        field_number = (EditText) findViewById(R.id.field_number);
        field_model = (TextView) findViewById(R.id.field_model);
        field_inorderno = (TextView) findViewById(R.id.field_inorderno);
        field_indate = (TextView) findViewById(R.id.field_indate);

        field_batch = (TextView) findViewById(R.id.field_batch);
        field_name = (TextView) findViewById(R.id.field_name);
        field_danwei = (TextView)  findViewById(R.id.field_danwei);
        field_weight = (TextView) findViewById(R.id.field_weight);
        field_volume = (TextView) findViewById(R.id.field_volume);
        field_Specs = (TextView) findViewById(R.id.field_Specs);
        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_currentpcs= (TextView) findViewById(R.id.field_currentpcs);

        //进仓累计件数
        int totalpcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs",0);
        field_currentpcs.setText(totalpcs+"");

        ((Button) findViewById(R.id.btn_reset)).setOnClickListener(this);

        ((Button) findViewById(R.id.btn_save)).setOnClickListener(this);

        ((Button) findViewById(R.id.btn_ScanOver)).setOnClickListener(this);

        chk_delete = (CheckBox)this.findViewById(R.id.chk_delete);
        field_partname = (EditText) this.findViewById(R.id.field_partname);


        field_barcode = (EditText) this.findViewById(R.id.field_barcode);
        // Scanners typically end a code with Enter, so this listener treats each Enter press as
        // one completed scan.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN handles each scan once instead of again on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An Enter on an empty box returns false, leaving the key to the default
                    // handling without playing a sound.
                    if ("".equals( field_barcode.getText().toString())) {
                        return false;
                    }

                    // Stripping line breaks keeps them out of the location and display text, for
                    // example "K12\n" becomes "K12".
                    String ss= field_barcode.getText().toString().replaceAll("\n","");

                    boolean blnLocation =false;
                    // Any input starting or ending with one of the server's location rules is a
                    // location and goes to field_partname, as validate matches it. With no rules
                    // loaded, every scan is treated as a product barcode.
                    for (String rule : partCodeRules) {
                        if (ss.endsWith(rule) || ss.startsWith(rule)) {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            field_partname.setText(ss);
                            blnLocation =true;
                        }
                    }
                    //如果不是库位，就是产物条码
                    if(!blnLocation) {
                        // Product branch: the beep confirms the scan was read, then GetInfo reads
                        // field_barcode itself, which still holds the scan because the box is only
                        // cleared afterwards.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        field_SCbarcode.setText(ss);

                        //取得产物信息
                        GetInfo();
                    }
                    // Cleared only after GetInfo has built its request from the box text, so the
                    // request carries the scan and the box is ready for the next one.
                    field_barcode.setText("");

                    // Returning true consumes the Enter so it does not also move focus or insert a
                    // line.
                    return true;
                }

                return false;
            }
        });

        //初始化列表
        initListview();

        clearData();
        initViewSpinner();
    }
    private void initListview(){
        // Pull-to-refresh is disabled, so this behaves as a plain list showing listOrder through
        // WarehouseStockInAdapter.
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        orderAdapter = new WarehouseStockInAdapter(this, R.layout.item_warehouse_stock_in,
                listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l ) {

            }
        });
    }
    private void initViewSpinner(){
        // The area spinner is bound to list_area, which loadArea fills in place; the adapter keeps
        // a reference to that same list, so later changes only need notifyDataSetChanged.
        spinner_area = (Spinner)findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // The placeholder "请选择" sits at index 0 after loadArea, and this check keeps
                // choosing it from requesting depots.
                if (!spinner_area.getSelectedItem().toString().equals("")&&!spinner_area.getSelectedItem().toString().equals("请选择")) {
                    loadDepotname();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the spinner handle the touch normally and open its
                // drop-down.
                return false;
            }
        });
        spinner_area .setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);
        // The depot list has no placeholder, so once it fills, its first entry is selected and is
        // what Save sends unless the user picks another.
        adapter_depotname = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list_depotname);
        adapter_depotname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_depotname.setAdapter(adapter_depotname);
        spinner_depotname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner_depotname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        spinner_depotname .setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
    }
    /**
     * Linear search returning the first index whose text equals Code, or -1 if none; for ["请选择",
     * "A", "B"] and "B" it returns 2.
     */
    public int getArrayPostion(List<String> ls,String Code){
        int result=-1;
        for (int i=0;i<ls.size();i++) {
            if (ls.get(i).equals(Code)) {
                result = i;
                break;
            }
        }
        return result;
    }

    //------------------------------本地方法区--------------------------------------------------------
    //-------------------------------------------------------------------------------
    //保存
    public void Save() {


        //处理用户信息Http地址
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Save posts one stock-in record with the chosen area and depot, the location, the
        // quantity and the displayed product barcode; it is only called from the confirmation
        // dialog after validate has passed.
        params.addQueryStringParameter("action", "SaveProductProcurement");//保存

        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // getSelectedItem is non-null here only because validate checked both spinners first;
        // calling Save with an empty spinner would throw a NullPointerException.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.addQueryStringParameter("depotname", spinner_depotname.getSelectedItem().toString());
        params.addQueryStringParameter("partname", field_partname.getText().toString());
        params.addQueryStringParameter("incargonum", field_number.getText().toString());
        params.addQueryStringParameter("barcode", field_SCbarcode.getText().toString());
        params.addQueryStringParameter("incargotype", "1");

        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.

        // 60000 * 1 milliseconds gives a 60-second connect timeout, used by every request in this
        // class.
        params.setConnectTimeout(60000 * 1); //设置连接超时时间

        // xUtils delivers these callbacks on the main thread, yet outcomes still go through
        // myHandler so all dialogs and counters are handled in one place.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    // An empty response is dropped silently: no dialog, no counter change, and the
                    // fields stay filled.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        Log.e("result", "result=" + result);


                        // Message 10 raises both counters and plays the success sound; clearData
                        // then empties the product fields so the same item is not saved twice by
                        // accident.
                        myHandler.sendEmptyMessage(10);

                        clearData();
                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        // Error code "-502" leads to message 995, whose dialog sends the user to
                        // the login screen; any other server error shows the server's message via
                        // 994.
                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//请重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }

                } catch (Exception ex) {
                    // Parsing or helper exceptions become message 993 with the exception text as
                    // the dialog body.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failures use 992 and cancellations 991, so the number in the dialog
                // title tells them apart.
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


    //大仓规则
    public void loadPartNameRules() {

        // Requests the location rules: a comma-separated list of codes that a location must start
        // or end with.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");//区域规则
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000 * 1); //设置连接超时时间

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {

                        JSONObject json_result = JSON.parseObject(result);

                        // Cleared only after the success check, so a failed or empty response
                        // keeps the previous rules in force.
                        partCodeRules.clear();

                        String areacode = json_result.getString("areacode");
                        if (areacode != null && !areacode.equals("")) {
                            // Full-width commas are normalised first so both separators split; for
                            // "K，-A,,B" this gives "K,-A,,B", split yields "K", "-A", "" and "B",
                            // and the empty piece is dropped below.
                            areacode = areacode.replace("，", ",");

                            String[] codeRules = areacode.split(",");

                            for (int i = 0; i < codeRules.length; i++) {
                                if (!codeRules[i].equals("")) {
                                    partCodeRules.add(codeRules[i]);
                                }
                            }

                        }


                        // With zero rules every scan is treated as a product and validate accepts
                        // any location, so the user is warned with a 999 dialog.
                        if (partCodeRules.size() == 0) {
                            errMsg = "获取库位规则失败！";
                            myHandler.sendEmptyMessage(999);


                        }

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//请重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);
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
    //--------------------------------------------------------------------------------------------
    //取得条码信息
    public void GetInfo() {
        //处理用户信息Http地址
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Sends the raw field_barcode text, not the newline-stripped copy; from the scan-over or
        // reset buttons it sends whatever is currently typed in the box, which may be empty.
        params.addQueryStringParameter("action", "GetMaintainInfo");//取得条码信息
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Reading the box at call time is what lets the Enter listener clear it right after
        // calling this method.
        params.addQueryStringParameter("barcode", field_barcode.getText().toString());


        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000 * 1); //设置连接超时时间

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {

                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject json_result = JSON.parseObject(result);
                        // A response without a "data" array makes data null, and the size call
                        // throws, which the catch turns into message 993.
                        JSONArray data = json_result.getJSONArray("data");

                        if (data.size() > 0) {
                            // Each row overwrites the same fields, so with several rows the last
                            // one is what stays on screen.
                            for (int i=0;i<data.size();i++) {
                                JSONObject json_data = data.getJSONObject(i);
                                //批次号
                                field_batch.setText(json_data.getString("batch").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));

                                //产品名称
                                field_name.setText(json_data.getString("name").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));

                                //单位
                                field_danwei.setText(json_data.getString("unit").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));


                                //重量
                                field_weight.setText(json_data.getString("weight").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));


                                //体积
                                field_volume.setText(json_data.getString("volume").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));


                                //型号规格
                                field_model.setText(json_data.getString("model").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));


                                //进仓日期
                                field_indate.setText(json_data.getString("indate").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));


                                //进仓单号
                                field_inorderno.setText(json_data.getString("uid").replaceAll("^[\\s　]{1,}([^\\s　].*[^\\s　])[\\s　]{1,}$", "$1"));

                                // Captured when the response arrives, after the scanner listener
                                // has already run its clearing step.
                                Sbarcode=field_barcode.getText().toString();

                            }
                        }

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//请重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);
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

    //--------------------------------------------------------------------------------------------
    //加载区域
    public void loadArea() {
        //处理用户信息Http地址
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Requests the areas for the first spinner; the user's choice there drives loadDepotname.
        params.addQueryStringParameter("action", "GetAreaForProduct");//加载区域
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000 * 1); //设置连接超时时间

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject json_result = JSON.parseObject(result);

                        // The list is rebuilt in place with the placeholder first, so index 0 is
                        // always "请选择" and real areas start at index 1.
                        list_area.clear();
                        list_area.add("请选择");
                        JSONArray data = json_result.getJSONArray("data");

                        if (data.size() > 0) {
                            for (int i=0;i<data.size();i++) {
                                JSONObject json_data = data.getJSONObject(i);
                                list_area.add(json_data.getString("mergearea"));
                            }
                        }

                        // Tells the spinner to redraw from the refilled list it already holds.
                        adapter_area.notifyDataSetChanged();

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//请重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);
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

    //--------------------------------------------------------------------------------------------
    //加载仓库
    public void loadDepotname() {
        //处理用户信息Http地址
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        // Requests the depots of the currently selected area; it is triggered from the area
        // spinner's selection listener.
        params.addQueryStringParameter("action", "GetDepotNameForArea");//加载仓库
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // Assumes an area is selected, which holds because the listener only calls this for a real
        // area.
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());

        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        params.setConnectTimeout(60000 * 1); //设置连接超时时间

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        return;
                    }

                    if (jsonUtil.jsonReturnSuccess(result)) {
                        JSONObject json_result = JSON.parseObject(result);

                        // Old depots are removed even if the new response has no rows, leaving an
                        // empty depot spinner that validate then rejects.
                        list_depotname.clear();

                        JSONArray data = json_result.getJSONArray("data");

                        if (data.size() > 0) {
                            for (int i=0;i<data.size();i++) {
                                JSONObject json_data = data.getJSONObject(i);
                                list_depotname.add(json_data.getString("depotname"));
                            }
                        }

                        adapter_depotname.notifyDataSetChanged();

                    }else {
                        String errCode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);

                        if ("-502".equals(errCode)) {
                            myHandler.sendEmptyMessage(995);//请重新登陆
                        } else {
                            myHandler.sendEmptyMessage(994);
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

    //校验输入
    public boolean validate() {

        // Checks run in order and stop at the first failure; each failure except the quantity sets
        // errMsg and shows a 999 dialog.
        if (spinner_area.getSelectedItem() == null ||
                spinner_area.getSelectedItem().toString().equals("") ||
                spinner_area.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择部门！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }
        if (spinner_depotname.getSelectedItem() == null ||
                spinner_depotname.getSelectedItem().toString().equals("") ||
                spinner_depotname.getSelectedItem().toString().equals("请选择") ) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        boolean blnLocation = false;
        //大仓
        for (String rule : partCodeRules) {
            if (field_partname.getText().toString().endsWith(rule) ||
                    field_partname.getText().toString().startsWith(rule)) {
                blnLocation = true;
            }
        }

        if (blnLocation == false){
            // The location is rejected only when rules exist, so with no rules any location, even
            // an empty one, passes.
            if (partCodeRules.size() > 0) {

                errMsg = "库位不符合规则！！";
                myHandler.sendEmptyMessage(999);
                return false;
            }
        }

        // Only blankness is checked; non-numeric text such as "abc" passes and is sent as typed.
        if ("".equals(field_number.getText().toString().trim())) {
            // The quantity error is a direct toast rather than a handler dialog, so it shows
            // immediately and briefly.
            Toast.makeText(this, "入库件数不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Shows a short toast using the application context.
     */
    private void messageBox(String txt){
        Toast toast = Toast.makeText(getApplicationContext(), txt, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_save:

                // The dialog shows the typed quantity before any validation; validate only runs
                // after the user confirms with "是".
                String msg = "入库数量：" + field_number.getText().toString();

                new AlertDialog.Builder(this)
                        .setIcon(this.getResources().getDrawable(R.drawable.login_error_icon))
                        .setTitle("是否入库？")
                        .setMessage(msg)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // validate reports its own errors, so a failed check just ends the
                                // click with nothing sent.
                                if (validate()) {


                                    Save();
                                }
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();

                break;

            case R.id.btn_reset:
                // Zeroes the persisted count and its display only; iTotalpcs and field_totalpcs
                // keep this session's count.
                SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", 0,1,true);
                field_currentpcs.setText("0");
                // 重置后同样重新取得条码信息
            case R.id.btn_ScanOver:
                // Re-requests details for whatever text is in the scanner box at the moment of the
                // click.
                GetInfo();
                break;
        }
    }

    //异步消息处理
    public final Handler myHandler = new Handler() {
        // Created while the activity is constructed on the main thread, so this handler runs on
        // the UI thread. Codes: 10 means a save succeeded; 99x codes show errMsg in toasts or
        // dialogs; 1 and 4 report success.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Success dialog whose button also closes the activity.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();


                                    ActivityWarehouseMStockIn.this.finish();
                                }
                            })
                            .create().show();
                    break;
                case 10:

                    // Pre-increment shows the new total, so the first successful save displays 1.
                    ActivityWarehouseMStockIn.this.field_totalpcs.setText(String.valueOf(++iTotalpcs));

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                    //每日入仓累计件数
                    int ilastpcs = SPUtil.readInt(getApplicationContext(), "stockin_currentpcs",0);
                    ilastpcs = ilastpcs+1;
                    SPUtil.saveConfig(getApplicationContext(), "stockin_currentpcs", ilastpcs,1,true);

                    field_currentpcs.setText( String.valueOf(ilastpcs));
                    break;
                case 998:
                    // Long toast with errMsg; 997 below shows the same text as a short toast.
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Plain short toast confirming the save, without closing the screen.
                    messageBox("保存成功");
                    break;
                case 999:
                    // errMsg serves as both the title and the message of this dialog, used by
                    // validate and by the empty-rules case.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 995:
                    // Login-expired dialog; its button opens the login screen through PopupUtil
                    // and leaves this activity in place.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMStockIn.this);
                                }
                            })
                            .create().show();
                    break;

                case 993:
                    // Used for exceptions caught while handling a response; errMsg holds the
                    // exception message.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 994:
                    // Same look as 993 but used when the server reports failure, so errMsg holds
                    // the server's own message.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 992:
                    // Network failure reported by xUtils onError.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 990:
                    // Save-failure dialog showing errMsg with the code 990 in its title.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
                case 991:
                    // Request cancelled, reported by xUtils onCancelled.
                    new AlertDialog.Builder(ActivityWarehouseMStockIn.this)
                            .setIcon(ActivityWarehouseMStockIn.this.getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };
}
