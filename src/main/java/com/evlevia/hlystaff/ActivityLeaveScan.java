/*
 * Runs a barcode check screen for one list of items. The read button opens a separate reading
 * screen, and the uid it returns drives a GetPeizList request. The reply rows are split into
 * pending items, shown in the list, and items already flagged as scanned. Each barcode entered in
 * the field is matched against the pending rows and confirmed with a BarcodeScanUpdate request.
 * The key listener, the network callbacks and the handler share the pending list, two barcode
 * maps, the total count, the uploading flag, the current barcode and errMsg. Callbacks set errMsg
 * and post a numbered message, and the handler then shows a dialog or redraws the counter and
 * list.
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
import com.evlevia.hlystaff.adapter.LeaveScanAdapter;
import com.evlevia.hlystaff.model.LeaveScan;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivityLeaveScan extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {

    private static final String DEBUG_TAG = "ActivityLeaveScan";
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Pending rows: those loaded with flag "0" and not yet confirmed by save(). The adapter is
     * built on this same list object, so changes here appear once message 3 calls
     * notifyDataSetChanged.
     */
    private List<LeaveScan> listOrder = new ArrayList<LeaveScan>();
    private LeaveScanAdapter orderAdapter;
    /**
     * Row matched by the latest scan. save() reads its uid and cbarcode, so it must be set before
     * message 5 is handled.
     */
    public LeaveScan leaveScan;
    JsonUtil jsonUtil;
    /**
     * Set by a network callback just before it posts an error message, and shown by the handler's
     * dialog for that message.
     */
    public String errMsg; //结果返回的错误信息


    Button btn_read;
    TextView field_totalpcs;
    EditText field_barcode;
    /**
     * Number of distinct barcodes loaded over all GetPeizList replies, scanned or not; it is the
     * denominator of the counter.
     */
    int pcs_total = 0;  //总件数
    int pcs_scaned = 0;  //已扫描件数
    /**
     * currentBarcode holds the last entered code with newlines removed. save() removes pending
     * rows matching this value, and it cannot change during an upload because scans are dropped
     * while uploading is true.
     */
    String txt_item_text="",currentBarcode="";
    SoundPool soundPool;
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool and passed to play for each scan
     * outcome.
     */
    int voiceIdChenggong =0;
    int voiceIdChongfusaomiao =0;
    int voiceIdmeiyoujilu =0;
    int voiceIdsaomiaoshibai =0;
    int voiceIdyisaomiao =0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    String uid;
    /**
     * True from a matched scan until the save request ends. While it is set, Enter in the barcode
     * field only clears the text, so one barcode is uploaded at a time.
     */
    boolean uploading=false;
    /**
     * Both maps are used as sets keyed by barcode, with the value equal to the key. mapScaned
     * holds barcodes already done, either flagged on load or confirmed by save(), and its size is
     * the counter's numerator. mapLoaded holds every barcode seen on load, so loading the same
     * rows again does not count them twice.
     */
    HashMap<String,String> mapScaned=new HashMap<String,String>();
    HashMap<String,String> mapLoaded=new HashMap<String,String>();

    /**
     * Bound to the thread that builds the activity. Callbacks hand results to it by message
     * number: 3 redraws the counter and list, 5 starts save(), 991 to 995 show error dialogs, and
     * 995 leads to the login screen.
     */
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new AlertDialog.Builder(ActivityLeaveScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which)
                                {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    loadData();
                    break;
                case 3:
                   //更新界面
                    field_totalpcs.setText(String.valueOf(mapScaned.size())+"/"+String.valueOf(pcs_total));
                    orderAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                case 5:
                    //do 保存
                    save();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityLeaveScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "保存失败990").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityLeaveScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误991").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityLeaveScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "连接服务器错误992").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityLeaveScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败993").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityLeaveScan.this).setIcon(
                            getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                            "获取数据失败994").setMessage(errMsg).setNegativeButton(
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which)
                                {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Posted when the server answers either request with error code -502.
                case 995: //登陆超时
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityLeaveScan.this);
                    alertDialogBuilder.setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //跳转至登陆界面
                                    PopupUtil.jumpLoginActivity(ActivityLeaveScan.this);
                                }
                            }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_scan);
        // The title text sets ctype for both requests: loadPeizai maps it to another value, while
        // save() sends it unchanged.
        txt_item_text = getIntent().getStringExtra("txt_item_text");
        jsonUtil = new JsonUtil();

        // Sounds are loaded before initView installs the key listener that plays them.
        initSoundPool();
        initView();
    }

    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        // A pool of one stream plays only one sound at a time, so the result sound played right
        // after the beep competes with the beep for that stream.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool=builder.build();
        voiceIdChenggong = soundPool.load(ActivityLeaveScan.this, R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(ActivityLeaveScan.this, R.raw.chongfusaomiao,1);
        voiceIdmeiyoujilu = soundPool.load(ActivityLeaveScan.this, R.raw.meiyoujilu,1);
        voiceIdsaomiaoshibai = soundPool.load(ActivityLeaveScan.this, R.raw.saomiaoshibai,1);
        voiceIdyisaomiao = soundPool.load(ActivityLeaveScan.this, R.raw.yisaomiao,1);
        voiceIdBeep = soundPool.load(ActivityLeaveScan.this, R.raw.beep,1);
        voiceIdDing = soundPool.load(ActivityLeaveScan.this, R.raw.ding,1);
        voiceIdDing2 = soundPool.load(ActivityLeaveScan.this, R.raw.ding2,1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }

    public void initView() {
        btn_read=(Button) findViewById(R.id.btn_read);
        btn_read.setOnClickListener(this);

        TextView activityTitle=(TextView) findViewById(R.id.activity_title);
        activityTitle.setText(txt_item_text);
        //总件数 显示
        field_totalpcs=(TextView) findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("");
        field_barcode=(EditText) findViewById(R.id.field_barcode);
        // Only Enter on ACTION_DOWN is handled; the matching ACTION_UP and every other key fall
        // through to return false.
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An empty field returns false, leaving the key to default handling; nothing
                    // is looked up or sent.
                    if ("".equals(field_barcode.getText().toString())) {
                        return false;
                    }
                    // During an upload the scan is dropped without any sound, but the field is
                    // still cleared below.
                    if(!uploading){
                        soundPool.play(voiceIdBeep,1.0f, 1.0f, 1, 0, 1.0f);
                        // Newlines are stripped so the value can equal the stored cbarcode.
                        currentBarcode=field_barcode.getText().toString().replaceAll("\n","");
                        //判断是否 已经扫描
                        if (mapScaned.containsKey(currentBarcode)){
                            soundPool.play(voiceIdChongfusaomiao,1.0f, 1.0f, 1, 0, 1.0f);
                        }else{
                            boolean isExists = false;
                            // Linear search of the pending rows. listOrder only receives barcodes
                            // not yet in mapLoaded, so at most one row can match.
                            for (int x = 0; x < listOrder.size(); x++) {
                                if (listOrder.get(x).getCbarcode().equals(currentBarcode)) {
                                    leaveScan=listOrder.get(x);
                                    // save() runs 500 ms later through message 5. uploading is set
                                    // at once, so any Enter in that gap is ignored.
                                    myHandler.sendEmptyMessageDelayed(5,500);
                                    uploading=true;
                                    isExists = true;
                                }
                            }
                            // A barcode that is neither scanned nor pending gets a dialog and a
                            // sound, and no request is sent.
                            if(!isExists) {
                                //没有找到条码，给于处理
                                new android.app.AlertDialog.Builder(ActivityLeaveScan.this).setIcon(
                                        getResources().getDrawable(R.drawable.login_error_icon)).setTitle(
                                        "条码不存在").setMessage("条码: "+currentBarcode+"不在列表里面！请检查").setNegativeButton(
                                        "确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which)
                                            {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                                soundPool.play(voiceIdmeiyoujilu,1.0f, 1.0f, 1, 0, 1.0f);
                            }
                        }
                    }
                    //清空文本
                    field_barcode.setText("");
                    // Returning true consumes the Enter, so the field's default key handling does
                    // not run after it has been cleared.
                    return true;
                }
                return false;
            }
        });

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Mode DISABLED turns off pull gestures, so pulling the list does not call the refresh
        // listener below.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(ActivityLeaveScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Do work to refresh the list here.
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                DateUtils.formatDateTime(ActivityLeaveScan.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });


        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listOrder itself, so removing a row there and posting message 3
        // updates what is shown.
        orderAdapter = new LeaveScanAdapter(ActivityLeaveScan.this, R.layout.item_leave_scan,
                listOrder);
        actualListView.setAdapter(orderAdapter);
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

    }

    /**
     * Only posts message 3, which redraws the counter and list from the current state; no request
     * is made.
     */
    public void loadData() {
        this.myHandler.sendEmptyMessage(3);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loaded sounds; the pool cannot play after this.
        soundPool.release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the reading screen started from onClick. A null result Intent is
        // ignored and nothing is loaded.
        switch (requestCode) {
            //扫码成功
            case 1:
                if (data == null) {
                    break;
                }
                uid=data.getStringExtra("uid");
                loadPeizai(uid);
                break;
            default:break;
        }
    }

    /**
     * Each call adds to the current state rather than replacing it, so reading several uids
     * accumulates their rows. A null uid returns at once.
     */
    public void loadPeizai(String uid){
        if (uid==null){
            return;
        }
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "GetPeizList");
        params.addQueryStringParameter("userid",
                SPUtil.getUserName(ActivityLeaveScan.this));
        params.addQueryStringParameter("coname",
                SPUtil.getUserDeptArea(ActivityLeaveScan.this));

        params.addQueryStringParameter("token",
                SPUtil.getUserToken(ActivityLeaveScan.this));
        params.addQueryStringParameter("deviceid",
                SPUtil.getDeviceId(ActivityLeaveScan.this));

        params.addQueryStringParameter("app_version",
                String.valueOf(APPUtil.getVersionCode(ActivityLeaveScan.this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("uid", uid);
        // The server gets 出发 when the screen title is 出港, and 到达 for any other title, including
        // null.
        if ("出港".equals(txt_item_text)){
            params.addQueryStringParameter("ctype", "出发");
        }else{
            params.addQueryStringParameter("ctype", "到达");
        }

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A null or empty reply is ignored: no message is posted and the counter keeps
                    // its old value.
                    if (result == null || result.equals("")) {

                    } else {
                        if (jsonUtil.jsonReturnSuccess(result)) {
                            String data = jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+data);
                            // The reply's data field is parsed as a JSON array of LeaveScan rows.
                            List<LeaveScan> list = JSON.parseArray(data, LeaveScan.class);
                            if (list!=null) {
                                //分两部分，已扫描与未扫描
                                for (int i = 0; i < list.size(); i++) {
                                    // A row whose cbarcode was loaded before is skipped, so
                                    // reading the same list again adds nothing.
                                    if (mapLoaded.containsKey(list.get(i).getCbarcode())) {
                                        continue;
                                    }
                                    mapLoaded.put(list.get(i).getCbarcode(),list.get(i).getCbarcode());
                                    pcs_total++;
                                    // For example, 5 new rows with 2 flagged "1" and 3 flagged "0"
                                    // raise pcs_total by 5, put 2 in mapScaned and 3 in listOrder,
                                    // and the counter then shows "2/5". Any flag other than "0",
                                    // including null, counts as scanned.
                                    if("0".equals(list.get(i).getFlag())){
                                        listOrder.add(list.get(i));
                                    }else{
                                        mapScaned.put(list.get(i).getCbarcode(),list.get(i).getCbarcode());
                                    }

                                }
                            }
                            // Posted even when the parsed list is null, so the counter is redrawn
                            // anyway.
                            myHandler.sendEmptyMessage(3);
                        } else {
                            String errCode = jsonUtil.jsonReturnErrCode(result);
                            errMsg = jsonUtil.jsonReturnMsg(result);
                            // Error code -502 leads to the login-timeout dialog (995); any other
                            // code shows the server's message under 994.
                            if ("-502".equals(errCode)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A parse failure, or a null cbarcode reaching equals in the key listener's
                    // later match, is not what this catches; it catches failures inside this
                    // success handler, such as a malformed reply, and reports them under 993.
                    errMsg = ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport errors report under 992 with the exception's message.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request reports under 991.
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onInit(int status) {

    }


    /**
     * Confirms the scan of leaveScan on the server, so leaveScan must be non-null when this runs.
     * It is reached through message 5 after a match in the key listener.
     */
    public void save() {
        uploading=true;

        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "BarcodeScanUpdate");
        params.addQueryStringParameter("userid",
                SPUtil.getUserName(ActivityLeaveScan.this));
        params.addQueryStringParameter("coname",
                SPUtil.getUserDeptArea(ActivityLeaveScan.this));

        params.addQueryStringParameter("token",
                SPUtil.getUserToken(ActivityLeaveScan.this));
        params.addQueryStringParameter("deviceid",
                SPUtil.getDeviceId(ActivityLeaveScan.this));

        params.addQueryStringParameter("app_version",
                String.valueOf(APPUtil.getVersionCode(ActivityLeaveScan.this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("uid", leaveScan.getUid());
        params.addQueryStringParameter("barcode", leaveScan.getCbarcode());
        // Unlike loadPeizai, this sends the screen title unchanged as ctype.
        params.addQueryStringParameter("ctype", txt_item_text);

        params.addQueryStringParameter("scanuser", SPUtil.getUserName(ActivityLeaveScan.this));
        // Only the current date, not the time, is sent as the scan time.
        params.addQueryStringParameter("scanindate", DateUtil.getNow("yyyy-MM-dd "));

        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Cleared first so every outcome below unlocks scanning; onFinished clears it
                // again.
                uploading=false;
                if (result == null) {

                } else {
                    try {
                        // An empty reply does nothing: no sound, no redraw and no dialog.
                        if (!result.equals("")) {
                            if (jsonUtil.jsonReturnSuccess(result)) {
                                //判断 扫码正确，提示
                                for (int x = 0; x < listOrder.size(); x++) {
                                    if (listOrder.get(x).getCbarcode().equals(currentBarcode)) {
                                        leaveScan = null;
                                        field_barcode.setText("");
                                        listOrder.remove(x);
                                        x--;
                                        mapScaned.put(currentBarcode,currentBarcode);
                                    }
                                }
                                soundPool.play(voiceIdChenggong,1.0f, 1.0f, 1, 0, 1.0f);
                                // For example, with 3 pending rows and 2 of 5 scanned, a
                                // successful save leaves 2 pending rows and the counter shows
                                // "3/5".
                                myHandler.sendEmptyMessage(3);
                            } else {
                                String errCode = jsonUtil.jsonReturnErrCode(result);
                                errMsg = jsonUtil.jsonReturnMsg(result);
                                // The same -502 login-timeout check as in loadPeizai.
                                if ("-502".equals(errCode)) {
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure while handling the reply reports under 993, and the row
                        // stays pending.
                        errMsg = ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a transport error the row stays pending and the barcode can be scanned again
                // once uploading is cleared.
                errMsg = ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                uploading=false;
                errMsg = cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // xUtils calls this after the outcome callback, so uploading is false whenever the
                // request has ended.
                uploading=false;
            }
        });
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void messageBox(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        int layoutId=v.getId();
        Intent intent=new Intent();
        switch (layoutId) {
            // Opens the reading screen with the same title. Its result returns to onActivityResult
            // with request code 1, which then calls loadPeizai with the returned uid.
            case R.id.btn_read:
                intent.setClass(ActivityLeaveScan.this, ActivityLeaveScanRead.class);
                intent.putExtra("txt_item_text", txt_item_text);
                startActivityForResult(intent,1);
                break;
        }
    }
}
