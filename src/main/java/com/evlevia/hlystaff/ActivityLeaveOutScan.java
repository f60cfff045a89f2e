/*
 * Runs an outbound scan screen that checks scanned barcodes against a list loaded from the server.
 * The read button opens ActivityLeaveOutScanRead for a result. A result code of 1 hands its "uid"
 * extra to loadPeizai, which appends the returned LeaveScan rows to listOrder and counts them.
 * Pressing Enter in field_barcode takes one of three paths: it removes the rows of a code already
 * scanned, warns about an unknown code, or queues save() 500 ms later, which reports the scan and
 * removes the rows the server returns. Request callbacks only set fields and send numbered
 * messages to myHandler, whose case 3 redraws the "scanned/total" label and the list; uploading
 * blocks new scans while a save is pending.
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.LeaveScanOutAdapter;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.model.LeaveScan;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 出港扫描
 */
public class ActivityLeaveOutScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private final static String DEBUG_TAG = "ActivityLeaveOutScan";
    /**
     * Reads the server reply envelope (success flag, data, errcode, msg); both request callbacks
     * use it the same way.
     */
    JsonUtil jsonUtil;
    /**
     * Error text for the handler's dialogs and toasts. The handler reads it when the message runs,
     * not when it was sent, so it shows whatever was assigned last.
     */
    public String errMsg;
    /**
     * The row matched by the latest accepted scan; save() reads its uid, and a successful or
     * duplicate reply that removes a row sets it back to null.
     */
    public LeaveScan leaveScan;// 当前的操作型号
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Wraps listOrder itself, so list changes appear only after notifyDataSetChanged runs in
     * handler case 3.
     */
    private LeaveScanOutAdapter orderAdapter;// declare an adapter

    /**
     * Backing list shared by reference with the adapter: loadPeizai appends rows, and both the
     * duplicate-scan branch and the save replies remove them.
     */
    private List<LeaveScan> listOrder = new ArrayList<LeaveScan>();

    EditText field_barcode;
    TextView field_totalpcs;
    Button btn_read;

    /**
     * Number of distinct cbarcodes ever appended by loadPeizai; removing rows never lowers it, so
     * the label's denominator stays the loaded total.
     */
    int pcs_total = 0;
    int pcs_scaned = 0;

    /**
     * Last accepted scan with newlines stripped. save() sends it 500 ms later; uploading is
     * already true by then, so no newer scan can replace it in between.
     */
    String currentBarcode = "";

    // 语音播放
    SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; every play() call here uses full volume, priority 1,
     * no loop and normal rate.
     */
    int voiceIdChenggong = 0, voiceIdChongfusaomiao = 0, voiceIdmeiyoujilu = 0,
            voiceIdsaomiaoshibai = 0, voiceIdyisaomiao = 0, voiceIdBeep=0, voiceIdDing=0,
            voiceIdDing2 = 0;
    /**
     * While this is true, the Enter handler ignores new scans. The Enter handler sets it when it
     * queues a save, save() sets it, and the request callbacks clear it.
     */
    boolean uploading = false; // 是否是上传状态,如果是上传状态的话,先不扫码.
    /**
     * Used as a set (key equals value) of barcodes counted as scanned; its size is the label's
     * numerator, and nothing in this class ever removes a key.
     */
    HashMap<String, String >mapScaned = new HashMap<>(); //当前已经扫描过的条码 map
    /**
     * Set of cbarcodes already appended to listOrder, so that repeated loads do not add the same
     * row twice.
     */
    HashMap<String, String> mapLoaded = new HashMap<>();

    /**
     * Sounds are loaded before the views are wired, because the Enter handler plays them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_scan);
        jsonUtil = new JsonUtil();
        initSoundPool();
        initView();
    }

    // 初始化声音
    public void initSoundPool() {
        // With a single stream, a sound started while another is still playing may cut the earlier
        // one short, for example the beep followed at once by an outcome sound.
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

        // Loading runs in the background; a play() call made before its sample has finished
        // loading produces no sound.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this,R.raw.ding,1);
        voiceIdDing2 = soundPool.load(this,R.raw.ding2,1);
        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    /**
     * Wires the read button, the Enter key handler on the barcode field and the list adapter over
     * listOrder.
     */
    public void initView() {
        btn_read = (Button) findViewById(R.id.btn_read);
        btn_read.setOnClickListener(this);

        TextView activyTitle = (TextView) findViewById(R.id.activity_title);
        activyTitle.setText("出港扫描");

        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        // Stays blank until the first case 3 message writes the "scanned/total" text.
        field_totalpcs.setText("");

        field_barcode = (EditText) this.findViewById(R.id.field_barcode);
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // True tells the view the Enter key was consumed; it stays false for every other
                // key.
                boolean bReturn = false;
                // Checking ACTION_DOWN makes one key press act once instead of again on ACTION_UP.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field returns false, leaving the Enter key unconsumed and the field
                    // untouched.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // While a save is pending the text is not read, but the field is still cleared
                    // below, so that scan is dropped without a sound.
                    if (uploading == false) {
                        // The beep marks every accepted scan before the sound for its outcome
                        // plays.
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Strips any newline from the scanned text, so "A123\n" is matched and
                        // sent as "A123".
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n","");
                        field_barcode.setText("");

                        // A code already in mapScaned stays counted. Only its rows leave the list,
                        // so with 3/10 shown, rescanning a scanned code still shows 3/10, with
                        // fewer rows.
                        if(mapScaned.containsKey(currentBarcode)){ // 这个包裹已经存在,
                            // 删除掉它
                            for(int i=listOrder.size()-1;i>-1;i--){
                                // A row matches on either its cbarcode or its barcode, so one code
                                // can remove several rows. Walking backwards keeps remove(i) from
                                // shifting rows not yet checked.
                                if(listOrder.get(i).getCbarcode().equals(currentBarcode) || listOrder.get(i).getBarcode().equals(currentBarcode)){
                                    listOrder.remove(i);
                                }
                            }
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {

                            // 遍历listOrder。 寻找是否有当前的条码，如果有，就保存。
                            boolean isFound = false;
                            // The loop does not stop at the first hit, so when several rows match,
                            // leaveScan ends up as the last match in list order.
                            for (int i = 0; i < listOrder.size(); i++) {
                                if (listOrder.get(i).getCbarcode().equals(currentBarcode) ||
                                        listOrder.get(i).getBarcode().equals(currentBarcode)) {
                                    isFound = true;
                                    leaveScan = listOrder.get(i);
                                }
                            }
                            if (isFound==true) {  // 条形码存在列表里面
                                // 需要延迟0.5秒
                                uploading = true;
                                // uploading is set before the delay so scans arriving within the
                                // 500 ms are ignored; message 5 then runs save() on the handler.
                                myHandler.sendEmptyMessageDelayed(5, 500);
                            } else {
                                // An unknown code sends nothing to the server; it only shows this
                                // dialog and plays the no-record sound.
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityLeaveOutScan.this);
                                alertDialog
                                        .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                        .setTitle("条码不存在")
                                        .setMessage("条码: " + currentBarcode + "不在列表里面！请检查")
                                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();

                                // 条形码无记录  音乐：无记录
                                soundPool.play(voiceIdmeiyoujilu, 1, 1, 1, 0, 1);
                            }
                        }

                    }

                    // Runs for every Enter press, including scans ignored while uploading.
                    field_barcode.setText("");
                    bReturn = true;
                }
                return bReturn;
            }
        });

        /** 设置支持下拉刷新 */
        mPullRefreshListView = (PullToRefreshListView) this
                .findViewById(R.id.pull_refresh_list);
        // With the mode disabled, a pull gesture does not start the refresh callbacks below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            /** 下拉刷新 */
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveOutScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // loadData makes no request; it only redraws the label and the list from current
                // memory.
                loadData(); // 重新加载数据
            }

            /** 上拉刷新 */
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveOutScan.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
            }

        });

        /** 添加上下文菜单 */
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);

        // The adapter receives listOrder itself, not a copy, so edits made elsewhere to the list
        // are what it displays.
        orderAdapter = new LeaveScanOutAdapter(
                ActivityLeaveOutScan.this, R.layout.item_leave_scan_out, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /** load data */
    public void loadData() {
        // Sends message 3, which redraws the count label and the list.
        myHandler.sendEmptyMessage(3);
    }

    /** 交给handler 处理 */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Success dialog; pressing its button also calls finish(), closing this
                    // screen.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).create().show();
                    return;
                }
                case 2: {
                    // Goes through loadData, so it ends as a case 3 redraw.
                    loadData();
                    return;
                }
                case 3: {
                    // For example, 3 scanned codes and 10 loaded rows show "3/10". The numerator
                    // can exceed the row count, because save replies also add returned child codes
                    // and the scanned code itself.
                    field_totalpcs.setText(String.valueOf(mapScaned.size()) + "/" + String.valueOf(pcs_total));
                    orderAdapter.notifyDataSetChanged();
                    return;
                }
                case 4: {
                    // Short toast with fixed text through messageBox.
                    messageBox("保存成功");
                    return;
                }
                case 5: {  // 保存
                    // Arrives 500 ms after an accepted scan, with uploading already true.
                    save();
                    return;
                }
                // Each error code below picks its own dialog title; the body text comes from
                // errMsg as it stands when the message runs.
                case 990: {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                }
                // Sent from onCancelled of either request.
                case 991: {// 连接错误
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                }
                // Sent from onError of either request, such as a timeout or a refused connection.
                case 992: {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                }
                // Sent when parsing a reply throws, with the exception message as text.
                case 993: {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败993")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                }
                // Sent for a failed reply with any errcode other than "-502", and after a "-200"
                // duplicate reply to a save.
                case 994: {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("获取数据失败994")
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                }
                // Sent for errcode "-502", which the code treats as a token failure; pressing the
                // button goes to the login screen through PopupUtil.
                case 995: {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            PopupUtil.jumpLoginActivity(ActivityLeaveOutScan.this);
                                        }
                                    }).create().show();
                    return;
                }
                // Short and long toasts of errMsg, for codes 997 and 998.
                case 997: {
                    Toast.makeText(getApplicationContext(), errMsg,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                case 998: {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            errMsg, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                // Uses errMsg as both the title and the body.
                case 999: {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                            ActivityLeaveOutScan.this);
                    alertDialog
                            .setIcon(
                                    getResources().getDrawable(
                                            R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton(
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                    return;
                }
                // Unknown codes are ignored.
                default:
                    break;
            }
        }
    };


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The pool is released before super.onDestroy, so its loaded sounds are freed when the
        // screen closes.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode; only a result of 1 carries the "uid" extra
        // used to load rows.
        switch (resultCode) {
            case 1:
                uid = data.getStringExtra("uid");
                loadPeizai(uid);  // 刷新信息
                break;
        }
    }

    /**
     * Last uid returned by the read screen, kept for reference after loadPeizai is called with it.
     */
    String uid;

    // 从服务器获取配载列表。
    public void loadPeizai(String uidString) {
        // A null uid returns at once, with no request and no message.
        if (uidString == null) {
            return;
        }

        // Sends the user, area, token, device id and app version taken from SPUtil and APPUtil,
        // plus the chosen uid, as query parameters of a POST.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetPeizList");
        params.addQueryStringParameter("userid",
                SPUtil.getUserName(ActivityLeaveOutScan.this));

        params.addQueryStringParameter("coname",
                SPUtil.getUserDeptArea(ActivityLeaveOutScan.this));
        params.addQueryStringParameter("token",
                SPUtil.getUserToken(ActivityLeaveOutScan.this));
        params.addQueryStringParameter("deviceid",
                SPUtil.getDeviceId(ActivityLeaveOutScan.this));
        params.addQueryStringParameter("app_version",
                String.valueOf(APPUtil.getVersionCode(ActivityLeaveOutScan.this))); // 当前版本号
        params.addQueryStringParameter("client_os", "android"); // 操作系统android
        params.addQueryStringParameter("uid", uidString);
        // Sends the fixed ctype value shown here; save() sends its own fixed value.
        params.addQueryStringParameter("ctype", "出发");

        params.setMultipart(false);
        // Allows the connection 60 seconds before onError reports it, which the handler shows as
        // code 992.
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // An empty reply is ignored silently: no message, and the list and counts stay
                    // as they were.
                    if (result == null || result.equals("")) {
                        return;
                    }

                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        // Parses the envelope's data field as an array of LeaveScan rows; a parse
                        // exception goes to code 993.
                        List<LeaveScan> listNew = JSON.parseArray(data,
                                LeaveScan.class);

                        if (listNew != null) {
                            // Results are appended, not replaced. A row whose cbarcode was loaded
                            // before is skipped, so loading the same uid twice adds nothing.

                            // 遍历所有这个包裹的子条形码
                            for (int i = 0; i < listNew.size(); i++) {
                                // Duplicates are keyed on cbarcode. For example, a first load of 5
                                // rows gives a total of 5; a second load returning those 5 plus 2
                                // new ones adds only the 2, so the total becomes 7.
                                if (mapLoaded.containsKey(listNew.get(i).getCbarcode())) {
                                    continue;
                                }
                                mapLoaded.put(listNew.get(i).getCbarcode(), listNew.get(i).getCbarcode());
                                pcs_total++;
                                listOrder.add(listNew.get(i));
                                // 如果曾经扫描过的话,就直接加入到 mapScaned列表里面.
                                if("1".equals(listNew.get(i).getFlag())){
                                    mapScaned.put(listNew.get(i).getCbarcode(),listNew.get(i).getCbarcode());
                                }
                            }
                        }

                        // Redraws even when the parsed list is null, so the label keeps showing
                        // the current counts.
                        myHandler.sendEmptyMessage(3);

                    } else { // fail
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // "-502" leads to the login prompt (995); any other errcode shows the
                        // server message (994).
                        if ("-502".equals(errcode)) {// 身份验证失败 token错误。
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // Any failure while parsing or applying the reply ends here; rows appended
                    // before the failure stay in the list.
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
            public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        });
    }

    // 保存
    public void save() {
        // Set again here so the flag holds even when save() is reached other than through the
        // Enter handler.
        uploading = true;
        RequestParams params = new RequestParams(
                SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "BarcodeScanUpdate");
        params.addQueryStringParameter("userid",
                SPUtil.getUserName(ActivityLeaveOutScan.this));

        params.addQueryStringParameter("coname",
                SPUtil.getUserDeptArea(ActivityLeaveOutScan.this));
        params.addQueryStringParameter("token",
                SPUtil.getUserToken(ActivityLeaveOutScan.this));
        params.addQueryStringParameter("deviceid",
                SPUtil.getDeviceId(ActivityLeaveOutScan.this));
        params.addQueryStringParameter("app_version",
                String.valueOf(APPUtil.getVersionCode(ActivityLeaveOutScan.this))); // 当前版本号
        params.addQueryStringParameter("client_os", "android"); // 操作系统android
        // The uid comes from the row matched at scan time, which links this scan to the loaded
        // list.
        params.addQueryStringParameter("uid", leaveScan.getUid());
        params.addQueryStringParameter("barcode", currentBarcode); // 扫描的条形码
        params.addQueryStringParameter("ctype", "出港");
        params.addQueryStringParameter("scanuser", SPUtil.getUserName(ActivityLeaveOutScan.this));   // 扫描人
        // Only a date is sent, formatted by DateUtil.getNow with the pattern given here.
        params.addQueryStringParameter("scanindate", DateUtil.getNow("yyyy-MM-dd "));   // 操作日期

        params.setMultipart(false);
        params.setConnectTimeout(60 * 1000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared before the reply is checked, so scanning resumes even when the reply is
                // empty or fails to parse.
                uploading = false;
                if (result == null) {
                    return;
                }
                try {
                    if (result.equals("")) {
                        return;
                    }

                    boolean success = jsonUtil.jsonReturnSuccess(result);
                    if (success == true) {
                        String data = jsonUtil.jsonReturnData(result);
                        Log.d("data", "data=" + data);
                        List<Barcode> listNew = JSON.parseArray(data,
                                Barcode.class);

                        // The scanned code is counted first. Each returned Barcode then removes
                        // the rows whose cbarcode equals it and is counted too: scanning P1 with a
                        // reply of [C1, C2] removes the C1 and C2 rows and adds P1, C1 and C2 to
                        // mapScaned.
                        mapScaned.put(currentBarcode,currentBarcode);
                        for (Barcode barcode : listNew) {
                            // 遍历listOrder, 寻找 barcodeNew
                            for (int i = listOrder.size() - 1; i > -1; i--) {
                                if (listOrder.get(i).getCbarcode()
                                        .equals(barcode.getBarcode())) {
                                    // Clears the current row once it is removed, so a later save
                                    // cannot reuse a row that is no longer listed.
                                    leaveScan = null;
                                    mapScaned.put(barcode.getBarcode(),barcode.getBarcode());
                                    field_barcode.setText("");
                                    listOrder.remove(i);
                                }
                            }
                        }

                        // The success sound plays after the list edits, even when no row matched a
                        // returned code.
                        soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);

                        myHandler.sendEmptyMessage(3);

                    } else { // fail
                        String errcode = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        if ("-502".equals(errcode)) {// 身份验证失败 token错误。
                            myHandler.sendEmptyMessage(995);
                        } else if ("-200".equalsIgnoreCase(errcode)) { // 包裹重复
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data", "data=" + data);
                            List<Barcode> listNew = JSON.parseArray(data,
                                    Barcode.class);

                            mapScaned.put(currentBarcode,currentBarcode);
                            for (Barcode barcode : listNew) {
                                // 遍历listOrder, 寻找 barcodeNew
                                for (int i = listOrder.size() - 1; i > -1; i--) {
                                    if (listOrder.get(i).getCbarcode()
                                            .equals(barcode.getBarcode())) {
                                        leaveScan = null;
                                        mapScaned.put(barcode.getBarcode(),barcode.getBarcode());
                                        field_barcode.setText("");
                                        listOrder.remove(i);
                                    }
                                }
                            }

                            // The redraw is queued before the error dialog, so the updated list is
                            // visible behind it.
                            myHandler.sendEmptyMessage(3);
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1); // 音乐：重复扫描

                            myHandler.sendEmptyMessage(994);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception ex) {
                    // A parse failure after mapScaned was updated keeps those keys, so the count
                    // can rise even though the list was not fully updated.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Code 992 shows the error text; uploading is cleared so the next scan is
                // accepted.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
                uploading = false;
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // Runs at the end of the request and clears the flag once more, whichever outcome
                // callback ran before it.
                uploading = false;
            }
        });
    }

    /***
     * 底部toast
     *
     * @param text
     */
    private void messageBox(String text) {
        // Shows text as a short toast; used by handler case 4.
        int duration = Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(getApplicationContext(), text, duration);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        // Each click builds a new Intent; only the read button's id sets a target class on it.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.btn_read: {
                intent.setClass(ActivityLeaveOutScan.this,ActivityLeaveOutScanRead.class);
                // Request code 1 is sent, but onActivityResult acts on the result code, where a
                // value of 1 carries the "uid" extra that loadPeizai loads.
                startActivityForResult(intent,1);
            }
                break;
        }
    }

    // 实现TextToSpeech.OnInitListener接口方法
    @Override
    public void onInit(int arg0){
    }

}
