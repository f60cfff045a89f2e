/*
 * Drives a barcode scanning screen that loads a batch header and its rows from the server, then
 * posts each scanned barcode back, either to add it or to delete it. loadData() fills the header
 * strings (uid, pass, fdest and the rest) and listOrder, which listAdapter shows. An Enter on
 * field_barcode queues handler message 5, and that message runs save(); save() sends the barcode
 * with the header values and the spinner's ctype. The network callbacks only update the shared
 * fields and errMsg, then post a numeric code to myHandler, which sets views, shows toasts and
 * dialogs, or starts another save. The uploading flag makes scans wait until the current save has
 * answered.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PeizaiScanAdapter;
import com.evlevia.hlystaff.model.LeaveScan;
import com.evlevia.hlystaff.model.PeizaiScan;
import com.evlevia.hlystaff.util.APPUtil;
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
 * Implements View.OnClickListener only for btn_reset, which initView registers with this activity.
 */
public class ActivityPeizaiOutsource extends AppCompatActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "ActivityPeizai";
    TextView field_totalpcs,field_currentpcs;
    TextView field_uid,field_pcs,field_awbnocount;
    EditText field_barcode;
    TextView field_pass,field_fdest,field_cost_type,field_toarea,field_area,field_indate;
    CheckBox chk_audit;

    private Spinner spinner_ctype;
    private ArrayAdapter<String> adapter_ctype;
    /**
     * Spinner entries in display order. The selected text itself is sent as ctype, so the server
     * and the delete branch of save() compare against these exact strings.
     */
    private List<String> list_ctype=new ArrayList<String>();
    private PullToRefreshListView mPullRefreshListView;
    private PeizaiScanAdapter listAdapter;
    /**
     * Backing rows for listAdapter, which is built on this same list. Any change here must be
     * followed by notifyDataSetChanged. save() inserts new rows at index 0, so the newest scans
     * appear first.
     */
    private List<PeizaiScan> listOrder =new ArrayList<PeizaiScan>();

    JsonUtil jsonUtil;
    /**
     * Set by a network callback just before it posts a code. Handler cases 9, 990 to 994, 997, 998
     * and 999 display it, while case 995 uses a fixed text. It may be null when an exception
     * carries no message.
     */
    public String errMsg;
    public PeizaiScan peizaiScan;
    public LeaveScan leaveScan;
    /**
     * Header values start empty and are filled by loadData(). save() sends uid, toarea, fdest,
     * pass and cost_type back with every scan, and a successful add replaces uid with the first
     * returned row's uid.
     */
    String uid="";
    String pass="";
    String fdest="";
    String cost_type="";
    String toarea="";
    String area="";
    String indate="";
    String pcs="";
    String awbnocount="";

    SoundPool soundPool;
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshibai=0;
    int voiceIdQingxuanze=0;
    int voiceIdQingqueren=0;
    /**
     * True from a queued scan until a callback clears it. While true, Enter on the barcode
     * field throws the input away.
     */
    boolean uploading=false;
    /**
     * Sent with each save. It is set to "是" only for the resend after a -400 answer, and it
     * returns to "否" at the start of every successful response.
     */
    String posttype="否";

    /**
     * The key listener checks each barcode against these keys. A hit only plays a sound, and no
     * save is queued for it.
     */
    HashMap<String,String> mapScaned=new HashMap<String,String>();
    /**
     * The last barcode taken from field_barcode, with newlines removed. save() sends it, and the
     * delete branch of save's callback matches rows against it, so it must not change while a save
     * is pending.
     */
    String currentBarcode="";

    /**
     * Created on the thread that constructs the activity, so every view change and dialog runs
     * there. Network callbacks and the key listener only post codes to it. Codes 2, 3 and 16
     * refresh views, 5 starts a save, and the 99x codes show errors.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Case 1 shows a success dialog, and its button closes the activity as well as
                    // the dialog.
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("成功").setMessage("保存成功，请点击\"确定\"返回").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).create().show();
                    break;

                // Case 3 follows a successful save. It refreshes uid, the row count and the two
                // server counts, and it leaves the other header fields unchanged.
                case 3:
                    field_uid.setText(uid);
                    field_totalpcs.setText(String.valueOf(listOrder.size()));
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                // Case 2 follows loadData() and redraws every header field from the cached
                // strings.
                case 2:
                    showParamData();
                    break;
                case 4:
                    messageBox("保存成功");
                    break;
                // Case 5 runs the upload. It is posted 500 ms after an Enter scan, and also right
                // away for the -400 resend.
                case 5:
                    save();
                    break;
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
                    }).create().show();
                    break;
                // Case 16 follows loadTotalPcs() and updates only the two count views.
                case 16:
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;
                case 997:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 990:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("保存失败990").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
                    }).create().show();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误991").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
                    }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("连接服务器错误992").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
                    }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
                    }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("获取数据失败").setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
                    }).create().show();
                    break;
                // Case 995 is posted when a response's error code is "-502". Confirming the dialog
                // calls PopupUtil.jumpLoginActivity.
                case 995:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("登陆超时").setMessage("登陆超时,点击“确定”进行登陆").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();PopupUtil.jumpLoginActivity(ActivityPeizaiOutsource.this);}
                    }).create().show();
                    break;
                // Case 999 uses errMsg as both the title and the message.
                case 999:
                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle(errMsg).setMessage(errMsg).setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();}
                    }).create().show();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peizai_outsource);

        // jsonUtil must exist before loadData(), because its callback parses with it.
        jsonUtil=new JsonUtil();
        // Sounds and views are set up before loadData(), since its callback uses listAdapter and
        // the handler writes to the views. The request answers later through its callback, so the
        // showParamData() call that follows displays the empty initial strings and a total of 0.
        initSoundPool();
        this.initView();
        this.loadData();
        this.showParamData();
    }

    @Override
    protected void onDestroy() {
        // Frees the samples loaded in initSoundPool.
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Copies all cached header strings to their TextViews. It is called from onCreate and from
     * handler case 2.
     */
    public void showParamData(){
        // The total is the row count of listOrder, as in message 3.
        field_totalpcs.setText(String.valueOf(listOrder.size()));
        field_uid.setText(uid);
        field_pass.setText(pass);
        field_fdest.setText(fdest);
        field_cost_type.setText(cost_type);
        field_toarea.setText(toarea);
        field_area.setText(area);
        field_indate.setText(indate);
        field_pcs.setText(pcs);
        field_awbnocount.setText(awbnocount);
    }
    /**
     * Builds a SoundPool with a single stream, so only one sample sounds at a time. A sound
     * started right after the Enter beep can therefore take over the stream.
     */
    public void initSoundPool(){
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(1);   //同时播放的最大音频流数
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流类
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加入音频属性
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        // load() returns the sample IDs that later play() calls use. Loading finishes
        // asynchronously, so a play() before a sample is ready makes no sound.
        voiceIdChenggong=soundPool.load(this,R.raw.chenggong,1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai=soundPool.load(this,R.raw.shibai,1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep=soundPool.load(this,R.raw.beep,1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren=soundPool.load(this,R.raw.qingqueren,1);
        voiceIdQingxuanze=soundPool.load(this,R.raw.qingxuanze,1);
        // The listener ignores the result. A sample that fails to load just stays silent when it
        // is played.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                //status为0，加载成功
            }
        });
    }
    public void initView() {
        field_totalpcs=(TextView) findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("0");

        field_currentpcs=(TextView) findViewById(R.id.field_currentpcs);
        field_currentpcs.setText("0");
        // The current-pieces counter persists through SPUtil under "peizaiadd_currentpcs",
        // defaults to 0 and is set back to 0 by btn_reset.
        int currentpcs= SPUtil.readInt(getApplicationContext(),"peizaiadd_currentpcs",0);
        field_currentpcs.setText(String.valueOf(currentpcs));

        field_uid=(TextView) findViewById(R.id.field_uid);
        field_uid.setText("");

        field_pcs=(TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("");

        field_awbnocount=(TextView) findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");

        field_pass=(TextView) findViewById(R.id.field_pass);
        field_pass.setText("");

        field_fdest=(TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");

        field_cost_type=(TextView) findViewById(R.id.field_cost_type);
        field_cost_type.setText("");

        field_toarea=(TextView) findViewById(R.id.field_toarea);
        field_toarea.setText("");

        field_area=(TextView) findViewById(R.id.field_area);
        field_area.setText("");

        field_indate=(TextView) findViewById(R.id.field_indate);
        field_indate.setText("");

        chk_audit=(CheckBox) findViewById(R.id.chk_audit);

        Button btn_reset=(Button)findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);

        field_barcode=(EditText)findViewById(R.id.field_barcode);
        field_barcode.setText("");
        // Handles scanner or keyboard input. Each non-empty Enter clears the field and consumes
        // the key, whether or not a save is started.
        field_barcode.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled=false;
                // Only ACTION_DOWN is handled, so the matching ACTION_UP does not process the same
                // barcode a second time.
                if((keyCode==KeyEvent.KEYCODE_ENTER)&&(event.getAction()==KeyEvent.ACTION_DOWN)){
                    // An empty field returns false, so the Enter key is left to default handling
                    // and nothing is queued.
                    if("".equals(field_barcode.getText().toString())){
                        return false;
                    }
                    if(!uploading){
                        soundPool.play(voiceIdBeep,1.0f, 1.0f, 1, 0, 1.0f);
                        // Newlines are stripped because a scanner may append one. For example,
                        // "AB12\n" becomes "AB12".
                        currentBarcode=field_barcode.getText().toString().replaceAll("\n","");
                        if(mapScaned.containsKey(currentBarcode)){
                            soundPool.play(voiceIdChongfusaomiao,1.0f, 1.0f, 1, 0, 1.0f);
                        }else {
                            // save() reads currentBarcode when message 5 is handled 500 ms later.
                            // uploading is set here, so no scan replaces it meanwhile.
                            uploading=true;
                            myHandler.sendEmptyMessageDelayed(5,500);
                        }
                    }
                    // The field is cleared on every handled Enter, including the busy and
                    // already-scanned cases, so those inputs are lost and must be scanned again.
                    field_barcode.setText("");
                    handled=true;
                }
                return handled;
            }
        });

        mPullRefreshListView=(PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is disabled, and the refresh and item-click listeners below are empty,
        // so the list only displays rows.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView=mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listOrder itself, which is why the callbacks can change listOrder and
        // then call notifyDataSetChanged.
        listAdapter=new PeizaiScanAdapter(this,R.layout.item_peizai_scan,listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        this.initSpinner();
    }

    /**
     * Adds the two entries to list_ctype and binds them. Index 0, "配载", is selected by default, so
     * save() adds unless the user picks "删除". list_ctype is appended to rather than rebuilt, so a
     * second call would list each entry twice.
     */
    public void initSpinner() {
        list_ctype.add("配载");
        list_ctype.add("删除");
        spinner_ctype =(Spinner) findViewById(R.id.spinner_ctype);
        adapter_ctype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_ctype);
        adapter_ctype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ctype.setAdapter(adapter_ctype);
        spinner_ctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Returns false, so touches still reach the spinner's own handling and open the drop-down.
        spinner_ctype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        spinner_ctype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {}
        });
        adapter_ctype.notifyDataSetChanged();
    }

    /**
     * Fetches the current batch with the "OutsourcingScan" action, sending the session values kept
     * by SPUtil. On success it fills the header strings and the rows and then posts 2. A failure
     * posts one of the error codes.
     */
    public void loadData() {
        RequestParams params=new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action","OutsourcingScan");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    // A null or empty body does nothing at all: no message, and no change to the
                    // fields or the list.
                    if(result!=null&&!result.equals("")){
                        boolean bool_success=jsonUtil.jsonReturnSuccess(result);
                        if(bool_success){
                            String strData=jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+strData);
                            // The rows are parsed before any header field is assigned, so a parse
                            // exception leaves every field unchanged and reaches the catch, which
                            // posts 993.
                            List<PeizaiScan> listData= JSON.parseArray(strData,PeizaiScan.class);
                            uid=jsonUtil.jsonReturnString(result,"uid");
                            pass=jsonUtil.jsonReturnString(result,"pass");
                            fdest=jsonUtil.jsonReturnString(result,"fdest");
                            cost_type=jsonUtil.jsonReturnString(result,"costtype");
                            toarea=jsonUtil.jsonReturnString(result,"toarea");
                            area=jsonUtil.jsonReturnString(result,"area");
                            indate=jsonUtil.jsonReturnString(result,"indate");
                            pcs=jsonUtil.jsonReturnString(result,"allpcs");
                            awbnocount=jsonUtil.jsonReturnString(result,"awbnocount");
                            listAdapter.clear();
                            // parseArray may yield null for a missing data field, in which case
                            // the list stays empty after the clear.
                            if(listData!=null){
                                listOrder.addAll(listData);
                            }
                            listAdapter.notifyDataSetChanged();
                            myHandler.sendEmptyMessage(2);
                        }else{
                            String errcode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            // "-502" opens the login-timeout dialog (995). Any other failure code
                            // shows errMsg under 994.
                            if("-502".equals(errcode)){
                                myHandler.sendEmptyMessage(995);
                            }else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex){
                    errMsg=ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }

            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Uploads currentBarcode. ctype is read from the spinner at the moment save() runs, not when
     * the barcode was scanned, so changing the spinner within the 500 ms delay changes the action.
     */
    public void save() {
        final String ctype=spinner_ctype.getSelectedItem().toString();
        // Keeps uploading true for the whole request. This covers callers that did not set it, and
        // each callback branch decides when to clear it.
        uploading=true;
        RequestParams params=new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action","PeiZScanAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("barcode", currentBarcode);
        params.addQueryStringParameter("toarea", toarea);
        params.addQueryStringParameter("fdest", fdest);
        params.addQueryStringParameter("pass", pass);
        params.addQueryStringParameter("costtype", cost_type);
        params.addQueryStringParameter("ctype", ctype);
        // posttype is "是" only on the resend that follows a -400 answer.
        params.addQueryStringParameter("posttype", posttype);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The flags are cleared before the body is examined, so every outcome below starts
                // unblocked with posttype "否". The -400 branch sets uploading again.
                uploading=false;
                posttype="否";
                if(result!=null&&!result.equals("")) {
                    try {
                        boolean bool_success = jsonUtil.jsonReturnSuccess(result);
                        if (bool_success) {
                            String strData=jsonUtil.jsonReturnData(result);
                            // In delete mode (the ctype that was sent) only the first row with this
                            // barcode is removed. pcs and awbnocount keep their earlier values.
                            if("删除".equals(ctype)){
                                for(int i=0;i<listOrder.size();i++){
                                    // If no row matches, the list is unchanged, yet the success
                                    // sound and message 3 still follow.
                                    if(listOrder.get(i).getBarcode().equals(currentBarcode)){
                                        listOrder.remove(i);
                                        break;
                                    }
                                }
                            }else {
                                // In add mode the server counts and rows replace the local ones.
                                // For example, with 3 rows shown and 2 returned, listOrder grows
                                // to 5 with the two new rows on top, and message 3 shows a total
                                // of 5.
                                pcs = jsonUtil.jsonReturnString(result, "allpcs");
                                awbnocount = jsonUtil.jsonReturnString(result, "awbnocount");
                                List<PeizaiScan> listData = JSON.parseArray(strData, PeizaiScan.class);
                                if (listData != null && listData.size() > 0) {
                                    // The first returned row's uid becomes the batch uid, which
                                    // the next save() and loadTotalPcs() send.
                                    uid = listData.get(0).getUid();
                                    listOrder.addAll(0, listData);
                                }
                            }
                            listAdapter.notifyDataSetChanged();
                            soundPool.play(voiceIdChenggong,1.0f, 1.0f, 1, 0, 1.0f);
                            myHandler.sendEmptyMessage(3);
                        }else{
                            String errcode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            if("-502".equals(errcode)){
                                myHandler.sendEmptyMessage(995);
                            }else if("-300".equals(errcode)){
                                soundPool.play(voiceIdChongfusaomiao,1.0f, 1.0f, 1, 0, 1.0f);
                                myHandler.sendEmptyMessage(998);
                            }else if("-400".equals(errcode)){
                                uploading=true;
                                if(!chk_audit.isChecked()){
                                    posttype="是";
                                    myHandler.sendEmptyMessage(5);
                                }else{
                                    soundPool.play(voiceIdQingqueren,1.0f, 1.0f, 1, 0, 1.0f);
                                    new AlertDialog.Builder(ActivityPeizaiOutsource.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("配载失败").setMessage(errMsg)
                                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // "是" resends the same currentBarcode with posttype
                                                    // "是", and uploading stays true until that answer
                                                    // arrives.
                                                    posttype="是";
                                                    myHandler.sendEmptyMessage(5);
                                                    dialog.dismiss();
                                                }
                                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // "否" and cancelling the dialog both unblock scanning
                                            // without resending. Without them, uploading would
                                            // stay true and every later scan would be discarded.
                                            uploading=false;
                                            dialog.dismiss();
                                        }
                                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            uploading=false;
                                        }
                                    }).create().show();
                                }
                            }else {
                                // Any other error code plays the failure sound and shows errMsg
                                // under 994.
                                soundPool.play(voiceIdshibai,1.0f, 1.0f, 1, 0, 1.0f);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }catch (Exception ex){
                        // uploading was already cleared at the top of onSuccess, so a parse
                        // failure here does not block scanning.
                        errMsg=ex.getMessage();
                        myHandler.sendEmptyMessage(993);
                    }
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading=false;
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading=false;
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Refreshes only the piece and waybill counts for the current uid. When uid is still empty, it
     * returns without a request.
     */
    public void loadTotalPcs(){
        if("".equals(uid)){
            return;
        }
        RequestParams params=new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action","GetPeiZPcsAndAwbnoCount");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("uid",uid);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try{
                    if(result!=null&&!result.equals("")){
                        boolean bool_success=jsonUtil.jsonReturnSuccess(result);
                        if(bool_success){
                            String strData=jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+strData);
                            JSONArray jsonArray = JSON.parseArray(strData);
                            if(jsonArray!=null&&jsonArray.size()>0){
                                // Only the first element is read, using its "pcs" and "AwbnoCount"
                                // keys.
                                pcs=jsonArray.getJSONObject(0).getString("pcs");
                                awbnocount=jsonArray.getJSONObject(0).getString("AwbnoCount");
                            }
                            // 16 is posted even when the array is null or empty, in which case the
                            // views show the previous pcs and awbnocount values.
                            myHandler.sendEmptyMessage(16);
                        }else{
                            String errcode=jsonUtil.jsonReturnErrCode(result);
                            errMsg=jsonUtil.jsonReturnMsg(result);
                            if("-502".equals(errcode)){
                                myHandler.sendEmptyMessage(995);
                            }else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch (Exception ex){
                    errMsg=ex.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                errMsg=ex.getMessage();
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                errMsg=cex.getMessage();
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Shows info as a short toast. Handler case 4 uses it.
     */
    private void messageBox(String info) {
        Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        new Intent();
        // Only btn_reset is registered. It stores 0 under the same key that initView reads and
        // shows 0 right away.
        if(v.getId()==R.id.btn_reset){
            SPUtil.saveConfig(getApplicationContext(),"peizaiadd_currentpcs",0,1,true);
            field_currentpcs.setText("0");
        }

    }
}
