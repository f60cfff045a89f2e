/*
 * Drives the inbound scan step of a warehouse move bill, where the operator scans a location code
 * and then item tags that are booked into that location. onCreate reads the bill's header values
 * from the launching Intent, then queues message 2 on myHandler to fetch the goods list, and
 * separately fetches the location-code rules from the depot service. Each tag scan is posted by
 * save(), and the server's returned count is written onto the matching list row. All network
 * callbacks report back through myHandler codes, with error text placed in the shared errMsg field
 * first. A running scan count is kept in shared preferences under "movebill_inscan_currentpcs" and
 * is cleared only by the reset button.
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
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.WarehouseMoveBillDetailInAdapter;
import com.evlevia.hlystaff.model.MoveBillDetail;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityWarehouseMoveBillDetailIn extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    /**
     * Header and scan views bound in initView; field_containercode holds the current location and
     * field_scanresult the last tag, and save() reads both as request parameters.
     */
    TextView field_movestatus, field_move_no,field_piece,field_oldhousename,field_newhousename,field_scan_qty,field_containercode,field_scanresult,field_barcode;
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Backing list for the goods adapter; it is cleared and refilled in place by loadData and
     * edited row by row by save().
     */
    private List<MoveBillDetail> listOrder = new ArrayList<MoveBillDetail>();
    public String errMsg;
    JsonUtil jsonUtil;
    private WarehouseMoveBillDetailInAdapter orderAdapter;
    SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load in initSoundPool and passed to soundPool.play; they
     * stay 0 until initSoundPool runs.
     */
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    /**
     * Bill header values copied from the Intent extras in onCreate and only displayed by showData,
     * except that moveno and newhouseid are also sent to the server.
     */
    int piece=0;
    String moveno="";
    /**
     * Selects the status label in showData: 0, 1 or 2, where 2 also hides the scan input rows.
     */
    int movestatus=0;
    String oldhousename="";
    String newhousename="";
    String newhouseid="";
    /**
     * Mirrors the persisted scan count so it can be shown in field_scan_qty.
     */
    int tmpCurrentPcs=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_move_bill_detail_in);
        moveno=getIntent().getStringExtra("moveno");
        movestatus=getIntent().getIntExtra("movestatus", 0);
        piece=getIntent().getIntExtra("piece",0);
        oldhousename=getIntent().getStringExtra("oldhousename");
        newhousename=getIntent().getStringExtra("newhousename");
        newhouseid=getIntent().getStringExtra("newhouseid");

        // Order matters here: initView must run before showData, because showData calls
        // orderAdapter.notifyDataSetChanged and the adapter is only created in initView.
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
        // The goods list is not fetched directly; message 2 makes the handler call loadData about
        // 100 ms later, and the reply then comes back as message 3, which calls showData again.
        myHandler.sendEmptyMessageDelayed(2, 100);
        showData();
        // Until this request returns, partCodeRules is empty, so no scan can be taken as a
        // location and every tag scan ends at the "scan location first" dialog.
        loadPartNameRules();
    }

    public void initSoundPool() {
        // 新建SoundPool.Builder对象
        SoundPool.Builder spb = new SoundPool.Builder();
        // 设置同时播放的音效个体
        spb.setMaxStreams(1);
        // 设置音效管理的属性
        AudioAttributes.Builder aab = new AudioAttributes.Builder();
        // The legacy music stream type makes the scan sounds follow the media volume.
        aab.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        spb.setAudioAttributes(aab.build());
        soundPool = spb.build();
        // load returns a sample ID at once while decoding continues in the background; the
        // completion listener below is empty, so nothing waits for loading to finish.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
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
                // 声音加载完毕执行此方法
            }
        });
    }

    public void initView() {
        TextView btnBack = (TextView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button resetpcs = (Button) findViewById(R.id.btn_resetpcs);
        resetpcs.setOnClickListener(this);
        field_movestatus = (TextView) findViewById(R.id.field_movestatus);
        field_move_no = (TextView) findViewById(R.id.field_move_no);
        field_piece = (TextView) findViewById(R.id.field_piece);
        field_oldhousename = (TextView) findViewById(R.id.field_oldhousename);
        field_newhousename = (TextView) findViewById(R.id.field_newhousename);
        field_scan_qty = (TextView) findViewById(R.id.field_scan_qty);
        // The scan count survives leaving and reopening the screen because it is restored from
        // preferences rather than starting at zero.
        tmpCurrentPcs=SPUtil.readInt(this.getApplicationContext(),"movebill_inscan_currentpcs",0);
        field_scan_qty.setText(String.valueOf(tmpCurrentPcs));
        field_containercode = (TextView) findViewById(R.id.field_containercode);
        field_scanresult = (TextView) findViewById(R.id.field_scanresult);
        field_barcode=(TextView) findViewById(R.id.field_barcode);
        // Barcode scanner input arrives as typed text ending in Enter, so all scan handling is
        // triggered from this key listener.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Boolean handled=false;
                // Only the key-down half of Enter is handled, so one scan is processed once rather
                // than once for the press and again for the release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String barcode = "";
                    // An empty field returns false, leaving the Enter key to its default handling.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    } else {
                        barcode = field_barcode.getText().toString().replaceAll("\n","");
                        // A barcode that starts or ends with any rule counts as a location code;
                        // for rule "A-", the barcode "A-0103" becomes the current location, and no
                        // upload is made.
                        for (String rule : partCodeRules) {
                            if (barcode.endsWith(rule) || barcode.startsWith(rule)) {
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                field_containercode.setText(barcode + "");
                                handled=true;
                            }
                        }
                        // Anything not matched as a location is treated as an item tag.
                        if(handled==false){
                            // While a previous upload is still pending, a tag scan is dropped
                            // without feedback, and the field is still cleared below.
                            if(uploading==false){
                                // A tag can only be booked once a location is set; otherwise an
                                // error dialog is shown and the scan is discarded.
                                if(field_containercode.getText().toString().equals("")){
                                    errMsg="请先扫描库位";
                                    myHandler.sendEmptyMessage(999);
                                    field_barcode.setText("");
                                    return true;
                                }
                                soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                                // save() reads the tag from field_scanresult, so this text has to
                                // be set before the call.
                                field_scanresult.setText(barcode+ "");
                                save();
                            }
                        }
                    }
                    // Clearing the field readies it for the next scan; returning true consumes the
                    // Enter key.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, so the refresh listeners below only format a time label and
        // never reload data.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseMoveBillDetailIn.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        ActivityWarehouseMoveBillDetailIn.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

        ListView listView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(listView);
        // The adapter is built over listOrder, which later code clears and refills in place
        // instead of replacing, followed by notifyDataSetChanged.
        orderAdapter = new WarehouseMoveBillDetailInAdapter(
                ActivityWarehouseMoveBillDetailIn.this,
                R.layout.item_warehouse_move_bill_detail, listOrder);
        listView.setAdapter(orderAdapter);
        //  为ListView列表项的单击事件绑定事件监听器
        mPullRefreshListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the loaded sound samples when the screen goes away.
        soundPool.release();
    }

    /**
     * Fills the header from the Intent values and redraws the list; it is called once at startup
     * and again after each goods-list load.
     */
    public void showData(){
        switch(movestatus){
            case 0:
                field_movestatus.setText("已开单");
                break;
            case 1:
                field_movestatus.setText("移库中");
                break;
            case 2:
                field_movestatus.setText("已移库");
                // For a finished move (status 2), both barcode rows are hidden, so no further
                // scans can be entered. Status values other than 0 to 2 leave the label as the
                // layout set it.
                findViewById(R.id.layout_barcode).setVisibility(View.GONE);
                findViewById(R.id.layout_barcode1).setVisibility(View.GONE);
                break;
        }
        field_move_no.setText(moveno);
        field_piece.setText(String.valueOf(piece));
        field_oldhousename.setText(oldhousename);
        field_newhousename.setText(newhousename);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Location-code prefixes or suffixes, filled by loadPartNameRules and read by the barcode key
     * listener.
     */
    List<String> partCodeRules = new ArrayList<String>();
    public void loadPartNameRules() {

        // Asks the depot service for location-code rules, passing the stored user, area, token,
        // device ID and app version.
        RequestParams params = new RequestParams(SPUtil.getURL_depot(this.getApplicationContext()));
        params.addQueryStringParameter("action", "GetCargoAreaCode");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if (result != null && !result.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            JSONObject json = JSON.parseObject(result);
                            // Old rules are cleared first so that only the latest response
                            // applies.
                            partCodeRules.clear();
                            String areacode = json.getString("areacode");
                            if (areacode != null && !areacode.equals("")) {
                                // Full-width commas are turned into ASCII commas so the rule list
                                // may use either separator; "A-，B-,,C" becomes "A-", "B-" and "C".
                                areacode = areacode.replace("，", ",");
                                String[] filterRules = areacode.split(",");
                                for (int i = 0; i < filterRules.length; i++) {
                                    // Empty entries are skipped because startsWith("") is true for
                                    // any string, so an empty rule would turn every scan into a
                                    // location.
                                    if (!filterRules[i].equals("")) {
                                        partCodeRules.add(filterRules[i]);
                                    }
                                }
                            }
                            // An empty rule set makes location scanning impossible, so it is
                            // reported as an error.
                            if (partCodeRules.size() == 0) {
                                errMsg = "获取库位规则失败！";
                                myHandler.sendEmptyMessage(999);
                            }
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 is shown as a login timeout (995) that leads to the
                            // login screen; any other failure shows the server message (994).
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch(Exception e){
                    // Parse or processing exceptions are shown under code 993, transport errors
                    // under 992 and cancellations under 991.
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads the goods rows of this move bill; the MoveStatus parameter is always sent as "1".
     */
    public void loadData() {
        RequestParams params = new RequestParams(SPUtil.getURL_wms(this.getApplicationContext())+"/HouseInterface.ashx");
        params.addQueryStringParameter("cmd", "QueryMoveOrderGoodsList");
        params.addQueryStringParameter("MoveNo", moveno);
        params.addQueryStringParameter("MoveStatus", "1");
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result != null && !result.equals("")) {
                        // The reply is parsed as a bare JSON array of MoveBillDetail rows; a null
                        // parse result leaves the list empty.
                        List<MoveBillDetail> goodsList = JSON.parseArray(result, MoveBillDetail.class);
                        listOrder.clear();
                        if (goodsList != null) {
                            for (int i = 0; i < goodsList.size(); i++) {
                                listOrder.add(goodsList.get(i));
                            }
                        }
                        // The screen is redrawn through the handler instead of being updated from
                        // inside the callback.
                        myHandler.sendEmptyMessage(3);
                    }
                }catch(Exception e){
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Books the scanned tag into the current location. Setting uploading first blocks further tag
     * scans until a callback clears it again.
     */
    public void save() {
        // 保存数据
        uploading=true;
        RequestParams params = new RequestParams(SPUtil.getURL_wms(this.getApplicationContext())+"/HouseInterface.ashx");
        params.addQueryStringParameter("cmd", "ScanMoveOrderInCargo");
        params.addQueryStringParameter("MoveNo", moveno);
        params.addQueryStringParameter("ContainerCode", field_containercode.getText().toString());
        params.addQueryStringParameter("TagCode", field_scanresult.getText().toString());
        params.addQueryStringParameter("HouseID", newhouseid);
        params.addQueryStringParameter("UserID", SPUtil.getUserName(this));
        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                myHandler.sendEmptyMessage(13);
                uploading=false;
                try {
                    if (result != null && !result.equals("")) {
                        // A true Result carries the row ID and its new scanned total; an empty
                        // reply does nothing beyond clearing uploading.
                        Boolean Result=jsonUtil.jsonReturnBoolean(result,"Result");
                        if(Result){
                            int scanNum=0;
                            Long ContainerGoodsID=jsonUtil.jsonReturnLong(result,"ContainerGoodsID");
                            scanNum=jsonUtil.jsonReturnInt(result,"ScanNum");
                            //更新数量
                            for(int i=0;i<listOrder.size();i++){
                                // The matching row gets the server's ScanNum as its new count,
                                // overwriting the old value. If no row matches, no row changes,
                                // but message 10 still increments the session counter.
                                if(listOrder.get(i).getContainerGoodsID().equals(ContainerGoodsID)){
                                    listOrder.get(i).setNewPiece(scanNum);
                                    break;
                                }
                            }
                            myHandler.sendEmptyMessage(10);
                        }else{
                            // A rejected scan plays the failure sound and shows the server's
                            // Message under code 994.
                            errMsg=jsonUtil.jsonReturnString(result,"Message");
                            soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                }catch(Exception e){
                    errMsg=e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
                uploading=false;
            }

            @Override
            public void onFinished() {
                // onFinished also clears uploading, so the flag is released whatever the outcome
                // of the request.
                uploading=false;
                myHandler.sendEmptyMessage(13);
            }
        });
    }

    private void messageBox(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared between the key listener and the save() callbacks; true while a tag upload is in
     * flight.
     */
    Boolean uploading=false;
    /**
     * Created as an activity field, so it binds to the main thread's looper and its messages run
     * on the UI thread. Codes 1 to 10 drive normal flow, and codes 990 to 995 show error dialogs
     * that read errMsg.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 999:
                    // Used for local validation errors, such as a missing location or an empty
                    // rule set, with errMsg as both title and message.
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // The success dialog closes the screen when confirmed.
                case 1:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                // Each successful booking adds one to the persisted counter: a stored value of 5
                // becomes 6, is saved back and then displayed. It is re-read from preferences
                // first so the display stays in step with the stored value.
                case 10:
                    soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                    tmpCurrentPcs= SPUtil.readInt(getApplicationContext(),"movebill_inscan_currentpcs",0);
                    tmpCurrentPcs = tmpCurrentPcs + 1;
                    //变更缓存中的扫描值
                    SPUtil.saveConfig(getApplicationContext(), "movebill_inscan_currentpcs", tmpCurrentPcs,
                            1, true);
                    field_scan_qty.setText(String.valueOf(tmpCurrentPcs));
                    orderAdapter.notifyDataSetChanged();
                    break;
                // Starts the goods-list request; queued from onCreate.
                case 2:
                    loadData();
                    break;


                // Redraws the header and list after loadData has refilled listOrder.
                case 3:
                    showData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // The error codes differ only in title (save failure, cancelled or failed
                // connection, data failure); each dialog shows errMsg as its message.
                case 990:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败993").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败994").setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 995:
                    // Login timeout: confirming the dialog hands off to the login screen through
                    // PopupUtil.
                    new AlertDialog.Builder(ActivityWarehouseMoveBillDetailIn.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // 登陆操作
                                    PopupUtil.jumpLoginActivity(ActivityWarehouseMoveBillDetailIn.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };


    @Override
    public void onInit(int i) {

    }

    /**
     * Handles only the reset button, which sets the persisted scan counter and its display back to
     * zero without touching the per-row counts.
     */
    @Override
    public void onClick(View view) {
        Intent subActivity = new Intent();
        switch (view.getId()) {
            case R.id.btn_resetpcs:
                SPUtil.saveConfig(this.getApplicationContext(), "movebill_inscan_currentpcs", 0,
                        1, true);
                field_scan_qty.setText("0");
                break;
        }

    }
}
