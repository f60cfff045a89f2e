/*
 * Runs a barcode-scanning screen that builds a list of stock rows and submits them against a
 * chosen depot. Pressing Enter in the barcode field does one of two things. In scan mode, search
 * asks the server (action MoveCargoScan) for the barcode and puts the returned rows at the top of
 * listOrder. In the other mode, the matching row is removed locally. On create, loadDepotname
 * fills the depot spinner from the server. Save calls validate, then save posts every listed
 * barcode, comma-joined, with the selected depot (action SetTagCodeUnOutCargo). Every network
 * callback reports through myHandler codes and shares the errMsg text and the uploading flag; the
 * spinner stays locked from the first successful lookup until a save or reset.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseMoveAdapter;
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
 * Implements View.OnClickListener so the reset and save buttons share one onClick that dispatches
 * by view id.
 */
public class ActivityWarehouseReturn extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "WarehouseReturn"; //调试标记

    private PullToRefreshListView mPullRefreshListView; //刷新框架
    /**
     * Rows scanned so far; the adapter, the count label, the duplicate check, delete mode and save
     * all read this list. Newest rows sit at index 0 because search inserts at the front.
     */
    private List<Stock> listOrder = new ArrayList<Stock>();//定义理货单列表对象
    private WarehouseMoveAdapter orderAdapter;  //定义理货单适配器

    /**
     * Backs the depot spinner; loadDepotname clears and refills it from the server, then notifies
     * adapter_depotname.
     */
    private List<String> list_depotname = new ArrayList<String>();//
    private ArrayAdapter<String> adapter_depotname;//

    private Spinner spinner_depotname;  //选择仓库

    TextView field_currentpcs; //当前件数
    private EditText field_barcode; //卷板码
    RadioGroup group_type; //扫描方式

    /**
     * Takes each scan-mode barcode through setBarcode; the delete loop and the save loop declare
     * local variables of the same name that hide this field.
     */
    private Stock stock = new Stock();

    Button btn_save;            //保存
    Button btn_reset;            //重置
    /**
     * True while a lookup or save request is in flight. onKey drops entries while it is set, so at
     * most one lookup runs at a time, and a barcode entered meanwhile is cleared without being
     * looked up.
     */
    boolean uploading = false;

    /**
     * Last scan-mode barcode, written just before the duplicate check.
     */
    String scanBarcode = "";

    /**
     * A callback or validate writes this just before sending a 99x code, and the handler reads it
     * when it processes that message. A second write in between replaces the text the first dialog
     * shows.
     */
    public String errMsg; //用于显示错误信息
    JsonUtil jsonUtil; //JSON返回结果解析类

    /**
     * Plays the feedback cues; created in initSoundPool and released in onDestroy.
     */
    SoundPool soundPool;

    /**
     * Sample IDs returned by SoundPool.load, 0 until initSoundPool runs; play is called with them
     * directly, without waiting for loading to finish.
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
    int voiceIdShanchuchenggong = 0;
    int voiceIdShibai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_return);
        //加载声音
        initSoundPool();
        jsonUtil = new JsonUtil();
        // initSoundPool and jsonUtil come first so that scans and request callbacks can use them.
        // initView must run before loadDepotname, because that callback notifies
        // adapter_depotname, which initView creates.
        initView();
        loadDepotname();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // soundPool is null here only if initSoundPool never ran; release frees all loaded
        // samples.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void initSoundPool() {
        // With at most one stream, starting a cue while another plays stops the playing one, so
        // quick successive cues cut each other off. The legacy music stream type ties the volume
        // to media volume.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)   //此处可以设置最大播放数
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build())
                .build();
        // Each load is asynchronous and returns a sample ID, not a stream ID; that ID is what play
        // takes later.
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
        voiceIdShanchuchenggong = soundPool.load(this, R.raw.shanchuchenggong, 1);
        voiceIdShibai = soundPool.load(this, R.raw.shibai, 1);
        // The listener body is empty, so nothing is delayed until the samples are ready.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        // Starts at 0 to match the empty listOrder; messages 10 and 11 keep it equal to
        // listOrder.size().
        field_currentpcs.setText("0");


        //重置
        btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        group_type = (RadioGroup) findViewById(R.id.group_type);

        field_barcode = (EditText) findViewById(R.id.field_barcode);
        // Enter on key-down ends one barcode entry. Only ACTION_DOWN is handled, so each Enter
        // acts once; every other key returns false and goes to normal text editing.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Enter on an empty field is not consumed and gets default handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // Strips newline characters the field may hold before the value is matched or
                    // sent.
                    String keyBoard = field_barcode.getText().toString().replaceAll("\n", "");

                    // While a request is in flight the entry is discarded with no sound and no
                    // lookup, though the field is still cleared below.
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Any checked button other than rdo_type_scan selects delete mode, and so
                        // does no selection, since getCheckedRadioButtonId then returns -1.
                        if (group_type.getCheckedRadioButtonId() != R.id.rdo_type_scan) {
                            //如果是删除，那么刷新界面，不进行RPC数据传输
                            boolean isGO = false;
                            //找到条码号 删掉
                            for (int i = 0; i < listOrder.size(); i++) {
                                Stock stock = listOrder.get(i);
                                // Matching ignores case, so entering "ab12" removes a row stored
                                // as "AB12". Only the first match is removed, and the break right
                                // after remove stops the loop from walking the shifted indices.
                                if (!stock.getBarcode().equalsIgnoreCase(keyBoard)) continue;
                                listOrder.remove(i);
                                orderAdapter.notifyDataSetChanged();
                                isGO = true;
                                soundPool.play(voiceIdShanchuchenggong, 1, 1, 1, 0, 1);
                                //更新当前扫描件数
                                myHandler.sendEmptyMessage(11);
                                break;
                            }
                            // No row matched: the failure cue plays and the list is unchanged.
                            if (!isGO) {
                                soundPool.play(voiceIdShibai,1,1,1,0,1);
                            }
                        } else {
                            soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                            stock.setBarcode(keyBoard);
                            scanBarcode = keyBoard;
                            // The duplicate check compares, ignoring case, against every listed
                            // row, so a barcode already listed is never looked up again. For
                            // example, a list holding "X1" rejects "x1" with the repeat cue.
                            boolean isRepeat = false;
                            for (Stock item:listOrder
                                    ) {
                                if (item.getBarcode().equalsIgnoreCase(keyBoard)) {
                                    isRepeat = true;
                                }
                            }
                            if (isRepeat==true) {
                                soundPool.play(voiceIdChongfusaomiao,1,1,1,0,1);
                            } else {
                                // search is asynchronous, so rows appear only when its callback
                                // succeeds, not by the time this call returns.
                                search(keyBoard);
                            }


                        }
                    }
                    // Cleared after every handled Enter, including dropped, duplicate and
                    // unmatched entries, so the next scan starts empty. Returning true consumes
                    // the Enter so it adds no newline.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }

        });

        //保存
        btn_save = (Button) findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);

        // Must run before anything touches orderAdapter, which initListview creates.
        initListview();

        //初始化发货仓库
        initViewSpinner();
    }


    private void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //不允许刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView listView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(listView); //注册上下文菜单

        //设置列表适配器
        orderAdapter = new WarehouseMoveAdapter(this, R.layout.item_warehouse_move, listOrder);
        // orderAdapter is built from listOrder, and every change this class makes to listOrder is
        // followed by notifyDataSetChanged on it.
        listView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }

    private void initViewSpinner() {
        spinner_depotname = (Spinner) findViewById(R.id.spinner_depotname);

        // The spinner shows list_depotname, which stays empty until loadDepotname's callback fills
        // it. Until then getSelectedItem returns null, which validate checks.
        adapter_depotname = new ArrayAdapter<String>(ActivityWarehouseReturn.this, android.R.layout.simple_spinner_item, list_depotname);
        adapter_depotname.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_depotname.setAdapter(adapter_depotname);

        spinner_depotname.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 触摸事件处理 选项
        spinner_depotname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;// 返回False,不消费OnTouch事件
            }
        });

        // 焦点改变事件处理
        spinner_depotname.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    /**
     * Posts GetCargoNameForArea with the session fields read from SPUtil: user name, dept area,
     * token, device id and app version. It then rebuilds the depot list from the area field of
     * each element in the response's data array.
     */
    public void loadDepotname() {
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoNameForArea");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseReturn.this));

        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReturn.this)));
        params.addQueryStringParameter("client_os", "android");

        // Parameters go in the query string rather than multipart, with a 60000 ms (60 second)
        // connect timeout.
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty body is ignored with no message, and the depot list is left
                    // as it was.
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject jo = JSON.parseObject(result);
                            // Cleared before the array is read, so a reload replaces the list
                            // instead of appending to it. If reading the array throws, the catch
                            // reports code 993.
                            list_depotname.clear();
                            //解析data

                            JSONArray itemsArray =  jo.getJSONArray("data");
                            if (itemsArray.size() > 0) {
                                for (int i=0;i<itemsArray.size(); i++) {
                                    JSONObject jDBA = itemsArray.getJSONObject(i);
                                    list_depotname.add(jDBA.getString("area"));
                                }
                            }
                            // Without this notify the spinner would keep showing the old, possibly
                            // empty, list.
                            adapter_depotname.notifyDataSetChanged();
                            //获取仓库成功
                        } else {
                            //获取仓库失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 opens the login-timeout dialog (995), which sends
                            // the user to log in. Any other failure shows the server's message
                            // under code 994.
                            if ("-502".equals(errCode)) {
                                //令牌无效
                                myHandler.sendEmptyMessage(995);
                            } else { //其他错误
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
                //网络错误
                errMsg = ex.getMessage();
                // Network failure and cancellation each get their own dialog code, 992 and 991,
                // with the exception message as text.
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                //取消操作
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure; each failure sets errMsg and sends 999,
     * which shows errMsg as both title and message. A depot counts as unselected when the spinner
     * has no item, an empty string or the placeholder "请选择". save depends on both checks: it calls
     * toString on the selected item and needs at least one row for substring(1).
     */
    public boolean validate() {
        if (spinner_depotname.getSelectedItem() == null || spinner_depotname.getSelectedItem().toString().equals("") || spinner_depotname.getSelectedItem().toString().equals("请选择")) {

            errMsg = "请先选择仓库！！";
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
     * Sets uploading before posting MoveCargoScan with the barcode and session fields. Every
     * callback path clears the flag, and onFinished clears it again after any outcome, so scanning
     * resumes once the request ends.
     */
    public void search(String barcode) {
        uploading = true;
        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "MoveCargoScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseReturn.this));

        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReturn.this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("barcode", barcode);

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                uploading = false;
                // An empty body clears uploading but adds no rows and shows nothing.
                if (result != null && !result.equals("")) {
                    try {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //上传服务器成功
                            //将json字符串转换为json对象
                            List<Stock> listOrderSon = JSON.parseArray(jsonUtil.jsonReturnData(result), Stock.class);
                            //将获取的显示信息添加到页面的List当中
                            if (listOrderSon != null) {
                                // Each returned row goes in at index 0 in turn. A reply with rows
                                // A then B therefore ends as B, A, then the older rows.
                                for (int i = 0; i < listOrderSon.size(); i++) {
                                    listOrder.add(0,listOrderSon.get(i));
                                }
                            }
                            // Message 10 plays the success cue, locks the depot spinner so the
                            // batch stays tied to one depot, and refreshes the count.
                            orderAdapter.notifyDataSetChanged();
                            //播放声音
                            myHandler.sendEmptyMessage(10);
                        } else {
                            //上传服务器错误
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            if ("-502".equals(errCode)) {
                                //令牌无效
                                myHandler.sendEmptyMessage(995);
                            } else { //其他错误
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure or any other exception while handling the reply shows
                        // dialog 993 with the exception message.
                        errMsg = e.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }


                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //网络错误
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(CancelledException cex) {
                //取消操作
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                //扫描已结束
            }
        });
    }
    /**
     * Sends every listed barcode in one request: depotname in the query string and barcode as a
     * body parameter. Message 12 disables Save before posting; on every outcome 13 re-enables it,
     * sometimes twice, because onFinished sends it as well.
     */
    public void save() {
        uploading = true;

        RequestParams params = new RequestParams(SPUtil.getURL_depot(getApplicationContext()));
        params.addQueryStringParameter("action", "SetTagCodeUnOutCargo");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityWarehouseReturn.this));

        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityWarehouseReturn.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityWarehouseReturn.this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("depotname", spinner_depotname.getSelectedItem().toString());
        String strBarcode = "";
        for(Stock stock:listOrder) {
            // For rows A, B and C this builds ",A,B,C". Order follows listOrder, newest first.
            strBarcode = strBarcode + "," + stock.getBarcode();
        }

        // substring(1) drops the leading comma, giving "A,B,C"; it relies on validate having
        // ensured the list is not empty.
        params.addBodyParameter("barcode", strBarcode.substring(1));
        myHandler.sendEmptyMessage(12);

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Save is re-enabled before the reply is parsed, so a failed save can be retried
                // at once.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                if (result != null && !result.equals("")) {
                    try {
                        // On success, message 2 clears the list and the count, unlocks the depot
                        // spinner and plays the success cue, ready for the next batch.
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            //入库成功
                            myHandler.sendEmptyMessage(2);
                        } else {
                            //失败
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Same error routing as the other requests: -502 goes to the login
                            // dialog, anything else to 994 with the server message.
                            if ("-502".equals(errCode)) {
                                //令牌无效
                                myHandler.sendEmptyMessage(995);
                            } else { //其他错误
                                myHandler.sendEmptyMessage(994);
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
                //网络错误
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                //取消操作
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading = false;
            }

            @Override
            public void onFinished() {
                uploading = false;
                //入库操作已结束
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    /**
     * Built on the main thread with that thread's Looper, so handleMessage runs there. The key
     * listener, validate and request callbacks send only a code (plus errMsg for errors) and leave
     * all view updates to this switch.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10://查询成功
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    //把这个设置为禁止
                    spinner_depotname.setEnabled(false);
                    //更新当前扫描件数
                    field_currentpcs.setText(String.valueOf(listOrder.size()));
                    break;
                case 2://保存成功，刷新页面
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_currentpcs.setText("0");
                    spinner_depotname.setEnabled(true);
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    break;
                // Sent from delete mode after a row is removed, so the count matches the shorter
                // list.
                case 11:
                    //更新当前扫描件数
                    field_currentpcs.setText(String.valueOf(listOrder.size()));
                    break;
                case 12://保存中
                    btn_save.setEnabled(false);
                    break;
                case 13://保存结束
                    btn_save.setEnabled(true);
                    break;
                // Shows errMsg in the same error dialog as the other 99x cases, under a
                // save-failure title.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseReturn.this)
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
                // 991 follows a cancelled request, 992 a failed one; both show the exception
                // message.
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseReturn.this)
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
                    new AlertDialog.Builder(ActivityWarehouseReturn.this)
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
                // 993 follows an exception while handling a response, and 994 a server-reported
                // failure with any code other than -502.
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseReturn.this)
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
                    new AlertDialog.Builder(ActivityWarehouseReturn.this)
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
                    // This dialog ignores errMsg. Its OK button dismisses the dialog and then
                    // calls PopupUtil.jumpLoginActivity.
                    new AlertDialog.Builder(ActivityWarehouseReturn.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseReturn.this);
                                }
                            }).create().show();
                    break;
                case 997://吐司提示，不影响操作
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999://返回错误
                    new AlertDialog.Builder(ActivityWarehouseReturn.this)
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
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Reset empties the list, zeroes the count and unlocks the depot spinner locally,
            // without sending any request.
            case R.id.btn_reset:
                field_currentpcs.setText("0");
                listOrder.clear();
                orderAdapter.notifyDataSetChanged();
                spinner_depotname.setEnabled(true);
                break;
            case R.id.btn_save: //保存
                // save runs only when validate passes; otherwise validate has already shown its
                // own dialog.
                if (validate()) {
                    save();
                }
                break;
            default:
                break;
        }
    }



}
