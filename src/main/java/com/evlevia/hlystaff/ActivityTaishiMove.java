/*
 * Scans item barcodes into a list and then sends them to a server, together with a chosen depot
 * and a scanned location code, to record a stock move. onCreate sets up sounds and views and
 * requests the area and depot lists. Each onResume reloads the location code rules. Enter in the
 * barcode field decides whether a code is a location or an item: items are checked for duplicates
 * and looked up through search(), which puts the returned rows at the front of listOrder. Save
 * validates, then posts every listed barcode. Network callbacks and validation report through
 * numbered myHandler messages, with errMsg holding the text, and uploading blocks item scans while
 * a lookup or save is pending.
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.evlevia.hlystaff.adapter.TaishiMoveDirectAdapter;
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
 * Implements the click listener so that onClick can serve both the save and the reset buttons.
 */
public class ActivityTaishiMove extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "TaishiMove";
    /**
     * Pulling is disabled in initListview, so this acts as a plain list of the rows in listOrder.
     */
    private PullToRefreshListView mPullRefreshListView;
    //区域spinner
    private Spinner spinner_area;
    /**
     * The first entry is always the placeholder; loadArea rebuilds the list behind it on each
     * successful reply.
     */
    private List<String> list_area = new ArrayList<>();
    private ArrayAdapter<String> adapter_area;
    //地点spinner
    private Spinner spinner_supplier;
    /**
     * Starts with the placeholder only and is filled by loadSupplier after a real area is
     * selected.
     */
    private List<String> list_supplier = new ArrayList<>();
    private ArrayAdapter<String> adapter_supplier;
    //订单list
    private List<Stock> listOrder = new ArrayList<Stock>();
    /**
     * Wraps the same listOrder instance, so every add or clear on the list must be followed by
     * notifyDataSetChanged before the rows on screen match it.
     */
    private TaishiMoveDirectAdapter orderAdapter;
    //仓库
    private Spinner spinner_depotname;
    /**
     * Unlike the area and supplier lists, no placeholder is added here, so after loading the
     * spinner shows the first depot the server returned.
     */
    private List<String> list_depotname = new ArrayList<>();
    private ArrayAdapter<String> adapter_depotname;
    //条码
    private EditText field_barcode;

    //部件编号
    private TextView field_partname;

    //扫描数量
    private TextView field_scan_qty;


    /**
     * Every reply handler uses this to read the success flag, error code, message and data part of
     * a server reply.
     */
    JsonUtil jsonUtil;
    Button btn_save;
    /**
     * Counts stock rows added by search, not Enter presses: a lookup that returns three rows adds
     * three. Only the reset button sets it back to zero.
     */
    int scan_qty = 0;


    /**
     * Only its barcode is ever set, with the raw scanned text, on each accepted item scan; the
     * duplicate-check loop declares a variable with the same name that hides this field.
     */
    private Stock stock = new Stock();

    /**
     * search and save set this before posting, and each of their callbacks clears it. While it is
     * true, item scans are dropped, but location codes are still accepted.
     */
    boolean uploading = false;//是否正在上传数据

    /**
     * Shared between writers and myHandler: a writer sets it and then sends a message, and the
     * dialog reads it when the message is handled, so a later write before that replaces the shown
     * text.
     */
    public String errMsg;


    /**
     * Empty until loadPartNameRules gets its first successful reply; until then every scanned code
     * is treated as an item barcode.
     */
    List<String> partCodeRules = new ArrayList<>();//部件编号规则

    /**
     * Set to the raw scanned code only when the selected supplier name contains the second marker
     * string.
     */
    String scanBarcode = "";//本次扫描的条码

    /**
     * Built with one stream at most, so starting a sound may stop one that is still playing.
     */
    SoundPool soundPool;
    /**
     * Each voiceId field holds the sample ID that load returns in initSoundPool; it stays zero
     * until then.
     */
    int voiceIdChenggong = 0;
    int voiceIdBaocunChenggong = 0;
    int voiceIdYikuChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * The order matters: the key listener plays sounds, so the pool comes first; jsonUtil and the
     * adapters built in initView must exist before loadArea and loadDepotname send requests whose
     * replies use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taishi_move_direct);

        initSoundPool();

        jsonUtil = new JsonUtil();

        initView();

        loadArea();
        loadDepotname();

    }

    /**
     * Rules are fetched again each time the screen comes to the foreground, so server-side changes
     * take effect without restarting it; a successful reply replaces the whole rule list.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadPartNameRules();//获取部件编号规则
    }

    /**
     * Frees the pool's native sound resources before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Loading is asynchronous: load returns an ID at once, and a sound played before its sample
     * finishes loading may be silent. The load-complete listener does nothing.
     */
    public void initSoundPool() {
        SoundPool.Builder spb = new SoundPool.Builder();
        spb.setMaxStreams(1);//设置能有几个声音同时播放
        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);//设置音频流的合适的属性
        spb.setAudioAttributes(aab.build());

        soundPool = spb.build();

        // All samples use load priority 1.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdBaocunChenggong = soundPool.load(this, R.raw.baocunchenggong, 1);
        voiceIdYikuChenggong = soundPool.load(this, R.raw.yikuchenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });

    }

    public void initView() {

        field_partname = (TextView) findViewById(R.id.field_partname);
        field_scan_qty = (TextView) findViewById(R.id.field_scan_qty);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Handles the Enter key that ends each scan; the return value tells the system whether the
        // key was consumed.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter is handled; the matching key-up and all other keys
                // reach the final return false.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // On an empty field the method returns false, so an Enter with no text goes on
                    // to default key handling.
                    if (!"".equals(field_barcode.getText().toString())) {

                        // Removes any newline characters from the field text before matching.
                        String barcode = field_barcode.getText().toString().replaceAll("\n", "");


                        // Set by the rule loop below and decides which branch runs: location code
                        // or item barcode.
                        boolean bolFoundRule = false;
                        for (String rule : partCodeRules) {
                            // A code that starts or ends with any rule counts as a location code,
                            // not an item barcode. Empty entries, such as two commas in a row, are
                            // skipped when the rules load. The loop does not stop at the
                            // first match, so a code matching several rules runs this branch once
                            // per rule.
                            if (barcode.endsWith(rule) || barcode.startsWith(rule)) {
                                bolFoundRule = true;

                                // A location code is accepted only once at least one item is
                                // listed, so the first scan after a reset or save must be an item.
                                if (listOrder.size() > 0) {
                                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//扫描提示音
                                    field_partname.setText(barcode);
                                } else {
                                    errMsg = "请先扫描入库编码";
                                    myHandler.sendEmptyMessage(999);//提示错误
                                }

                            }
                        }

                        // No rule matched, so the code is handled as an item barcode.
                        if (bolFoundRule == false) {//非库位码，就是条码

                            // A scan made while a lookup or save is pending is dropped; the field
                            // is still cleared below.
                            if (!uploading) {//正在上传时不处理扫码

                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);//扫描提示音

                                // Stores the raw code, before any supplier-specific rewriting
                                // below.
                                stock.setBarcode(barcode);
                                // The supplier spinner always holds at least the placeholder, so
                                // getSelectedItem has a value here. The rewriting that follows
                                // runs only when the selected name contains the first marker
                                // string.
                                if(spinner_supplier.getSelectedItem().toString().contains("电装天")) {
                                    // The length is checked on the raw code: 60 characters or
                                    // fewer is rejected with the failure sound and a toast. The
                                    // early return skips the clear at the end, so the field is
                                    // cleared here.
                                    if (barcode.length() <= 60) {
                                        field_barcode.setText("");

                                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);//失败

                                        Toast.makeText(getApplicationContext(), "条码不正确", Toast.LENGTH_SHORT).show();


                                        return true;
                                    }

                                    // Removes hyphens and collapses runs of spaces. For example, a
                                    // run of five spaces becomes three after the first replace,
                                    // then two, then one.
                                    barcode = barcode.toString().replace("-", "").replace("   ", " ").replace("  ", " ").replace("  ", " ");

                                    String[] array = barcode.split(" ");
                                    // If exactly three space-separated parts remain, only the
                                    // third is looked up. Any other count keeps the whole
                                    // rewritten string.
                                    if (array.length == 3) {
                                        barcode = array[2];
                                    }
                                }else if(spinner_supplier.getSelectedItem().toString().contains("福尔达")){
                                    scanBarcode = barcode;
                                }

                                // Compares the possibly rewritten code, ignoring case, with the
                                // barcode of each row the server has already returned.
                                boolean bolRepeat = false;
                                for (Stock stock : listOrder) {
                                    if (stock.getBarcode().equalsIgnoreCase(barcode)) {
                                        bolRepeat = true;
                                    }
                                }

                                // A repeat only plays its sound and sends nothing; a new code goes
                                // to search, which sets uploading until the reply arrives.
                                if (bolRepeat == true) {
                                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                } else {
                                    search(barcode);
                                }


                            }

                        }
                        // Reached after both the location and the item branch, so the field is
                        // empty and ready for the next scan.
                        field_barcode.setText("");


                    } else {
                        return false;
                    }
                    // Consumes the Enter key-down so that it adds nothing to the field.
                    return true;
                }
                return false;
            }
        });

        // Kept in a field because myHandler disables and enables it around a save.
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        initListview();
        initViewSpinner();
    }

    /**
     * Sets up the list that shows listOrder, with pull-to-refresh turned off.
     */
    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter gets the live listOrder, not a copy.
        orderAdapter = new TaishiMoveDirectAdapter(this, R.layout.item_taishi_move_direct, listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> arg0, View arg1,
                                            int pos, long id) {

                    }
                });
    }

    /**
     * The placeholders must be in the lists before the adapters bind, so each spinner starts with
     * a selectable entry.
     */
    private void initViewSpinner() {


        list_area.add("请选择");
        list_supplier.add("请选择");
        spinner_area = (Spinner) findViewById(R.id.spinner_area);
        adapter_area = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_area);
        adapter_area.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_area.setAdapter(adapter_area);
        // Choosing a real area starts loadSupplier, while the placeholder or an empty entry does
        // nothing. After loadArea succeeds, myHandler selects index 1, which calls this and loads
        // suppliers for the first area without user action.
        spinner_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                if (spinner_area.getSelectedItem() == null || spinner_area.getSelectedItem().toString().equals("") || spinner_area.getSelectedItem().toString().equals("请选择")) {

                    return;
                } else {
                    loadSupplier();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_area.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

       spinner_supplier = (Spinner) findViewById(R.id.spinner_supplier);
        adapter_supplier = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_supplier);
        adapter_supplier.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_supplier.setAdapter(adapter_supplier);
        // Selection does nothing here; the key listener reads the supplier name at scan time.
        spinner_supplier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

                if (spinner_supplier.getSelectedItem() == null || spinner_supplier.getSelectedItem().toString().equals("")) {

                    return;
                } else {
                    if (spinner_supplier.getSelectedItem().toString().equals("请选择")) {

                    } else {

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_supplier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_supplier.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);
        adapter_depotname = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_depotname);
        adapter_depotname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_depotname.setAdapter(adapter_depotname);
        // The depot value is read only by validate and save. myHandler disables this spinner after
        // a successful lookup and re-enables it on reset or a successful save, so the depot stays
        // fixed while items are listed.
        spinner_depotname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_depotname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });

        spinner_depotname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

    }

    /**
     * Posts the area request with the session fields shared by every request here. A successful
     * reply rebuilds list_area behind the placeholder, and message 15 refreshes the spinner.
     * Failure handling is the same in every request method: a reply without success and code -502
     * leads to the login dialog 995, other codes to 994, a parsing exception to 993, a transport
     * error to 992 and a cancel to 991. A null or empty reply is ignored.
     */
    public void loadArea() {


        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetAreaForMerge");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.setMultipart(false);

        // The connect timeout is in milliseconds, so this is sixty seconds.
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            JSONObject json = JSON.parseObject(result);
                            list_area.clear();
                            list_area.add("请选择");
                            JSONArray jsondata = json.getJSONArray("data");
                            if (jsondata.size() > 0) {
                                for (int i = 0; i < jsondata.size(); i++) {
                                    JSONObject json_data = jsondata.getJSONObject(i);

                                    list_area.add(json_data.getString("area"));
                                }
                            }
                            // Unlike loadSupplier and loadDepotname, the adapter update is left to
                            // the handler so that it can also select the first real area.
                            myHandler.sendEmptyMessage(15);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {//-502 登陆过期，直接登录页面。
                                myHandler.sendEmptyMessage(995);//登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误

            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器错误

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Sends the selected area as mergearea. It is called only from the area listener, after a real
     * area is chosen, so the placeholder is never sent.
     */
    public void loadSupplier() {


        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetSourceForMergeArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("mergearea", spinner_area.getSelectedItem().toString());
        params.setMultipart(false);

        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            // The data part is decoded as a string first and then parsed as an
                            // array. A null array leaves only the placeholder.
                            String jsonData = jsonUtil.jsonReturnData(result);

                            list_supplier.clear();
                            list_supplier.add("请选择");


                            JSONArray json = JSON.parseArray(jsonData);
                            if(json != null){
                                if(json.size()>0) {
                                    for (int i = 0; i < json.size(); i++) {
                                        JSONObject json_obj = json.getJSONObject(i);
                                        list_supplier.add(json_obj.getString("SourceName"));
                                    }
                                }
                            }

                            adapter_supplier.notifyDataSetChanged();

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {//-502 登陆过期，直接登录页面。
                                myHandler.sendEmptyMessage(995);//登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }

                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误

            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器错误

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches the comma-separated location code rules that the key listener matches against
     * scanned codes.
     */
    public void loadPartNameRules() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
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
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            JSONObject json = JSON.parseObject(result);
                            // Cleared only on a successful reply, so a failed request keeps the
                            // previous rules.
                            partCodeRules.clear();
                            String rules = json.getString("areacode");

                            if (rules != null && !rules.equals("")) {
                                //中文逗号替换为英文逗号
                                rules = rules.replace("，", ",");
                                String[] ruleArray = rules.split(",");
                                for (int i = 0; i < ruleArray.length; i++) {
                                    if (!ruleArray[i].equals("")) {
                                        partCodeRules.add(ruleArray[i]);
                                    }
                                }
                            }

                            // A successful reply with no usable rules shows the error dialog,
                            // because every scan would then count as an item.
                            if (partCodeRules.size() == 0) {
                                errMsg = "获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }

                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {//-502 登陆过期，直接登录页面。
                                myHandler.sendEmptyMessage(995);//登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误

            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器错误

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Each data entry's area field becomes one depot name.
     */
    public void loadDepotname() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoNameForArea");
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
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            JSONObject json = JSON.parseObject(result);
                            // No placeholder is put back after the clear, unlike in loadArea.
                            list_depotname.clear();
                            JSONArray jsondata = json.getJSONArray("data");
                            if (jsondata.size() > 0) {
                                for (int i = 0; i < jsondata.size(); i++) {
                                    JSONObject json_data = jsondata.getJSONObject(i);

                                    list_depotname.add(json_data.getString("area"));
                                }
                            }
                            adapter_depotname.notifyDataSetChanged();
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {//-502 登陆过期，直接登录页面。
                                myHandler.sendEmptyMessage(995);//登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误

            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器错误

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Runs three checks in order (depot, location code, at least one item) and stops at the first
     * that fails: it sets errMsg, sends 999 and returns false. For example, with items listed but
     * no location scanned, the second message is shown.
     */
    public boolean validate() {


        if (spinner_depotname.getSelectedItem() == null || spinner_depotname.getSelectedItem().toString().equals("") || spinner_depotname.getSelectedItem().toString().equals("请选择")) {
            errMsg = "请先选择仓库！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }


        if (field_partname.getText().toString().equalsIgnoreCase("")) {
            errMsg = "请扫描库位条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        if (listOrder.size() == 0) {
            errMsg = "请扫描入库条码！！";
            myHandler.sendEmptyMessage(999);
            return false;
        }

        return true;
    }


    /**
     * Looks up one item barcode. On success each returned row is inserted at index 0 and counted,
     * then message 10 plays the success sound, locks the depot spinner and updates the count
     * label.
     */
    public void search(String barcode) {
        // Set before posting so that scans arriving while this request is pending are dropped by
        // the key listener.
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "MoveCargoScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode",barcode);
        params.setMultipart(false);

        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Cleared before parsing, so the next scan is accepted even if parsing throws.
                uploading = false;

                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            List<Stock> json_stock = JSON.parseArray(jsonUtil.jsonReturnData(result), Stock.class);
                            if (json_stock != null) {

                                // Inserting each row at index 0 reverses the reply order: rows r1,
                                // r2 end up as r2, r1 at the top, above the older rows.
                                for (int i = 0; i < json_stock.size(); i++) {
                                    listOrder.add(0, json_stock.get(i));
                                    scan_qty++;
                                }
                            }
                            // Message 10 is also sent when the data part parses to null and no
                            // rows were added.
                            orderAdapter.notifyDataSetChanged();
                            myHandler.sendEmptyMessage(10);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {//-502 登陆过期，直接登录页面。
                                myHandler.sendEmptyMessage(995);//登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误

                uploading = false;

            }

            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器错误
                uploading = false;
            }

            @Override
            public void onFinished() {

                // Runs after whichever of the callbacks above fired, so uploading ends false on
                // every path.
                uploading = false;
            }
        });
    }


    /**
     * Posts the depot, the location code and every listed barcode as one move. validate must pass
     * first, since an empty list leaves the barcode string empty and substring(1) would throw.
     */
    public void save() {
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "SaveMoveCargoScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("depotname",spinner_depotname.getSelectedItem().toString());
        params.addQueryStringParameter("partname",field_partname.getText().toString());
        String barcodes = "";
        for (Stock stock :
                listOrder) {
            // Each barcode gets a leading comma, so rows A, B, C build ",A,B,C", and substring(1)
            // below sends "A,B,C".
            barcodes += "," + stock.getBarcode();
        }

        // The barcode list goes in the request body, while the other fields go in the query
        // string.
        params.addBodyParameter("barcode", barcodes.substring(1));
        // Disables the save button before posting so that it cannot be pressed twice. Message 13
        // re-enables it from several callbacks below, so it may be sent more than once per save.
        myHandler.sendEmptyMessage(12);


        params.setMultipart(false);

        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                myHandler.sendEmptyMessage(13);
                uploading = false;

                try {
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {

                            // Message 2 clears the list and the location code and re-enables the
                            // depot spinner.
                            myHandler.sendEmptyMessage(2);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {//-502 登陆过期，直接登录页面。
                                myHandler.sendEmptyMessage(995);//登陆超时
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }

                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);//获取数据失败
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);//连接服务器错误
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }


            @Override
            public void onCancelled(CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);//连接服务器错误
                myHandler.sendEmptyMessage(13);
                uploading = false;

            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Shows a short toast with the given text.
     */
    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reset and save are the only buttons routed here.
     */
    @Override
    public void onClick(View view) {
        Intent i = new Intent();
        switch (view.getId()) {

            // Clears the count, the label, the rows and the location code, and unlocks the depot
            // spinner. It does not touch uploading, so a lookup still pending can add rows after
            // the reset.
            case R.id.btn_reset:
                scan_qty = 0;
                field_scan_qty.setText(String.valueOf(0));
                listOrder.clear();
                field_partname.setText("");
                orderAdapter.notifyDataSetChanged();
                spinner_depotname.setEnabled(true);
                break;

            case R.id.btn_save:
                // save runs only when all three checks in validate pass.
                if (validate()) {
                    save();
                }

                break;


        }
    }

    /**
     * Created with the activity on the main thread, so message handling runs there and can change
     * views. Each error dialog reads errMsg when the message is handled, not when it is sent.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Runs after a successful save; scan_qty and its label are left as they are.
                case 2://保存
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_partname.setText("");
                    spinner_depotname.setEnabled(true);

                    soundPool.play(voiceIdYikuChenggong, 1, 1, 1, 0, 1);//移库成功提示音

                    break;

                case 4:
                    messageBox("保存成功");
                    break;

                case 990:
                    new AlertDialog.Builder(ActivityTaishiMove.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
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
                    new AlertDialog.Builder(ActivityTaishiMove.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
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
                    new AlertDialog.Builder(ActivityTaishiMove.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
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
                    new AlertDialog.Builder(ActivityTaishiMove.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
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
                    new AlertDialog.Builder(ActivityTaishiMove.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Unlike the other error dialogs, this one ignores errMsg and sends the user to
                // the login screen when confirmed.
                case 995:
                    new AlertDialog.Builder(ActivityTaishiMove.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityTaishiMove.this);
                                }
                            }).create().show();
                    break;

                // errMsg is used as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityTaishiMove.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                    break;

                case 998://提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;

                case 997://提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;

                // Locking the depot here keeps every listed item tied to the depot that was
                // selected at its first lookup.
                case 10:

                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);//扫描成功提示音
                    spinner_depotname.setEnabled(false);
                    field_scan_qty.setText(String.valueOf(scan_qty));

                    break;
                case 12:
                    btn_save.setEnabled(false);
                    break;
                case 13:
                    btn_save.setEnabled(true);
                    break;

                // Index 1 is the first real area after the placeholder. Selecting it runs the area
                // listener, which loads suppliers. If the server returned no areas, the
                // placeholder stays selected and no suppliers load.
                case 15:

                    adapter_area.notifyDataSetChanged();

                    if (list_area.size() > 1)
                        spinner_area.setSelection(1);

                    break;


            }
        }
    };


}
