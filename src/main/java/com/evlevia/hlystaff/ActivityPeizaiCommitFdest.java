/*
 * Shows a list of PeizaiFdest rows for one uid, lets the user open a row on a child screen or post
 * a save for the whole uid, and reports each outcome with sounds, dialogs and toasts. onCreate
 * reads the launch extras, builds the sounds, views and pull-to-refresh list, then starts
 * loadData. loadData (action GetPeiZCollect) and save (action ToReceive) send the same session
 * parameters from SPUtil plus uid. Each stores any error text in errMsg and posts a numbered
 * message to myHandler, which does all dialog, toast, button and label work. loadData fills
 * listOrder, pcs and awbnocount, and showParamData reads them.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evlevia.hlystaff.adapter.PeizaiFdestAdapter;
import com.evlevia.hlystaff.model.PeizaiFdest;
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
 * Implements View.OnClickListener so that initView can register the activity itself on btn_save;
 * onClick then dispatches by view id.
 */
public class ActivityPeizaiCommitFdest extends AppCompatActivity implements View.OnClickListener{
    private static final String DEBUG_TAG = "PeizaiFdest";
    /**
     * The adapter receives this same list instance in initListview, and loadData refills it in
     * place with clear and addAll before calling notifyDataSetChanged.
     */
    private List<PeizaiFdest> listOrder=new ArrayList<PeizaiFdest>();
    private PeizaiFdestAdapter listAdapter;
    private PullToRefreshListView mPullRefreshListView;
    JsonUtil jsonUtil;
    /**
     * Each network callback writes this just before sending an error message, and the handler
     * reads it when that message is handled, so a later failure overwrites the text of an earlier
     * one that has not been shown yet.
     */
    public String errMsg;

    TextView field_currentpcs;
    TextView field_totalpcs;
    TextView field_uid;
    TextView field_pcs;
    TextView field_awbnocount;
    TextView field_pass;
    TextView field_indate;
    TextView field_area;
    TextView field_toarea;
    TextView field_cost_type;
    TextView field_fdest;
    Button btn_save;

    /**
     * Launch extras default to empty strings so the labels show blanks when an extra is absent;
     * pcs and awbnocount stay empty until a load succeeds.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peizai_commit_fdest);

        jsonUtil = new JsonUtil();

        // 获取传入的参数
        if (getIntent().hasExtra("uid")) {
            // The same uid is sent as a query parameter by both loadData and save, and is passed
            // on to the child screen.
            this.uid = getIntent().getStringExtra("uid");
        }
        if (getIntent().hasExtra("passget")) {
            // The extra key is "passget", not "pass".
            this.pass = getIntent().getStringExtra("passget");
        }
        if (getIntent().hasExtra("fdest")) {
            this.fdest = getIntent().getStringExtra("fdest");
        }
        if (getIntent().hasExtra("costtype")) {
            // The extra key is "costtype", without the underscore the field name has.
            this.cost_type = getIntent().getStringExtra("costtype");
        }
        if (getIntent().hasExtra("toarea")) {
            this.toarea = getIntent().getStringExtra("toarea");
        }
        if (getIntent().hasExtra("area")) {
            this.area = getIntent().getStringExtra("area");
        }
        if (getIntent().hasExtra("indate")) {
            this.indate = getIntent().getStringExtra("indate");
        }

        // Order matters: sounds load first, initView looks up the TextViews that showParamData
        // writes to, and initListview sets up the list before the first load.
        initSoundPool();
        initView();
        initListview();
        showParamData();
        //开始加载数据
        this.mPullRefreshListView.setRefreshing();
        this.loadData();

    }

    /**
     * The total is the row count of listOrder, as in case 3.
     */
    public void  showParamData(){
        field_totalpcs.setText(String.valueOf(listOrder.size()));
        // Runs once in onCreate while pcs and awbnocount are still empty, and again through
        // message 2 after each successful load, which rewrites the extras with the same values.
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
     * Built in initSoundPool, played from the save callbacks, and released in onDestroy.
     */
    SoundPool soundPool;
    /**
     * Hold the sample IDs returned by soundPool.load; save picks one of them according to the
     * server outcome.
     */
    int voiceIdChenggong=0;
    int voiceIdChongfusaomiao=0;
    int voiceIdmeiyoujilu=0;
    int voiceIdsaomiaoshibai=0;
    int voiceIdyisaomiao=0;
    int voiceIdBeep=0;
    int voiceIdDing=0;
    int voiceIdDing2=0;
    int voiceIdshibai=0;
    public void initSoundPool(){
        // 初始化声音
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        //传入音频数量
        soundPoolBuilder.setMaxStreams(1);
        //AudioAttributes是一个封装音频各种属性的方法
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        //设置音频流的合适的属性
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        //加载一个AudioAttributes
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        // With setMaxStreams(1) only one sound plays at a time; when a second play of equal
        // priority starts, SoundPool stops the older stream to make room.
        soundPool = soundPoolBuilder.build();
        // load is asynchronous and returns an ID right away, so a sample played before its loading
        // ends produces no sound; the listener below does nothing and does not gate playback.
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao= soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu= soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);

        //异步需要等待加载完成，音频才能播放成功
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView(){
        field_totalpcs=(TextView)findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("0");

        btn_save=(Button) this.findViewById(R.id.btn_save);
        // The activity is the listener, so a press reaches onClick and from there save.
        btn_save.setOnClickListener(this);

        // Each label is cleared right after lookup; showParamData fills them later in onCreate.
        field_uid=(TextView)this.findViewById(R.id.field_uid);field_uid.setText("");
        field_pcs=(TextView)this.findViewById(R.id.field_pcs);field_pcs.setText("");
        field_awbnocount=(TextView)this.findViewById(R.id.field_awbnocount);field_awbnocount.setText("");
        field_pass=(TextView)this.findViewById(R.id.field_pass);field_pass.setText("");
        field_fdest=(TextView)this.findViewById(R.id.field_fdest);field_fdest.setText("");
        field_cost_type=(TextView)this.findViewById(R.id.field_cost_type);field_cost_type.setText("");
        field_toarea=(TextView)this.findViewById(R.id.field_toarea);field_toarea.setText("");
        field_area=(TextView)this.findViewById(R.id.field_area);field_area.setText("");
        field_indate=(TextView)this.findViewById(R.id.field_indate);field_indate.setText("");

        final TextView btn_back=(TextView)this.findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without setting a result.
                ActivityPeizaiCommitFdest.this.finish();
            }
        });
    }

    public void initListview() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        //不需要刷新功能
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

        // getRefreshableView returns the inner ListView, and the header and adapter must be
        // attached to it rather than to the wrapper.
        ListView actualListView = mPullRefreshListView.getRefreshableView();

        //添加设备列头
        View inflater = View.inflate(getApplicationContext(), R.layout.item_peizai_fdest_header, null);
        // Added before setAdapter because older Android versions accept a header only before the
        // adapter is set; the header takes position 0, so data rows start at position 1.
        actualListView.addHeaderView(inflater);

        // Need to use the Actual ListView when registering for Context Menu
        //注册方法监听
        registerForContextMenu(actualListView);

        //定义适配器并加入相关数据
        this.listAdapter = new PeizaiFdestAdapter(this,R.layout.item_peizai_fdest,this.listOrder);

        //为ListView绑定数据
        actualListView.setAdapter(listAdapter);

        // Replaces the DISABLED mode set above, so from here on pulling down from the top calls
        // onPullDownToRefresh and reruns loadData; pull-up is not enabled by this mode.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // Set a listener to be invoked when the list should be refreshed.
        //设置下拉刷新事件
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                //加载数据
                ActivityPeizaiCommitFdest.this.loadData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                //不需要更新功能
            }
        });

        // Reads fdest from the clicked row's field_fdest TextView instead of indexing listOrder by
        // position, so the one-row shift caused by the header does not enter into it.
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //处理进入子界面
                Intent fdetIntent = new Intent();
                fdetIntent.setClass(ActivityPeizaiCommitFdest.this, ActivityPeizaiCommitAwbno.class);
                fdetIntent.putExtra("uid",ActivityPeizaiCommitFdest.this.uid);
                TextView itemTextFdest=(TextView)view.findViewById(R.id.field_fdest);
                fdetIntent.putExtra("fdest", itemTextFdest.getText().toString());
                // Opens the child screen with request code 1, carrying this screen's uid and the
                // row's fdest.
                startActivityForResult(fdetIntent, 1);
            }
        });
        initSpinner();

    }

    public void initSpinner(){

    }

    /**
     * Outcomes map to handler messages: a success reply refills the list and sends 2; a failure
     * reply sends 995 for code "-502" and 994 for any other code; any exception while reading the
     * reply sends 993; a network error sends 992 and a cancel sends 991. A null or empty body
     * changes nothing and shows nothing.
     */
    public void loadData() {
        //访问并更新 ListView 的显示数据
        //获取信息
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action","GetPeiZCollect");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        // The version code is sent as text, so code 12 becomes "12".
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.addQueryStringParameter("uid", uid);

        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        // 配置超时时间
        params.setConnectTimeout(60*1000);

        // 使用post访问并返回result数据
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                try {
                    if (result!=null && !result.equals("")) {
                        // Any exception thrown by the jsonUtil helpers or by JSON.parseArray lands
                        // in the catch below and becomes message 993 with the exception text.
                        Boolean bSuccess= ActivityPeizaiCommitFdest.this.jsonUtil.jsonReturnSuccess(result);
                        if (bSuccess){
                            String sData= ActivityPeizaiCommitFdest.this.jsonUtil.jsonReturnData(result);
                            Log.d("data","data="+sData);
                            // pcs and awbnocount are read from the same reply under the keys "pcs"
                            // and "awbnopcs"; they reach the labels only when message 2 runs
                            // showParamData.
                            pcs = jsonUtil.jsonReturnString(result,"pcs");
                            awbnocount = jsonUtil.jsonReturnString(result,"awbnopcs");
                            List<PeizaiFdest> list = JSON.parseArray(sData, PeizaiFdest.class);
                            // 刷新数据
                            listOrder.clear();
                            // When parseArray yields null, the list is left empty after the clear
                            // instead of keeping the previous rows.
                            if (list != null)
                                listOrder.addAll(list);

                            // The ListView is told to redraw after the refill, then message 2
                            // updates the labels, so a reply with 3 rows shows a total of "3".
                            listAdapter.notifyDataSetChanged();
                            myHandler.sendEmptyMessage(2);

                        }else{
                            String errCode=ActivityPeizaiCommitFdest.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPeizaiCommitFdest.this.errMsg=ActivityPeizaiCommitFdest.this.jsonUtil.jsonReturnMsg(result);
                            //信息错误或token超时为重新登陆
                            if ("-502".equals(errCode) ){
                                //登陆超时
                                myHandler.sendEmptyMessage(995);
                            }else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                }catch(Exception ex){
                    // ex.getMessage() can be null, and the 993 dialog then shows a title with no
                    // body text.
                    ActivityPeizaiCommitFdest.this.errMsg= ex.getMessage();
                    //返回信息不正确
                    myHandler.sendEmptyMessage(993);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPeizaiCommitFdest.this.errMsg= ex.getMessage();
                //连接服务器错误
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                ActivityPeizaiCommitFdest.this.errMsg= cex.getMessage();
                //连接服务器错误
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel alike, so the indicator
                // started in onCreate or by a pull always stops here.
                ActivityPeizaiCommitFdest.this.mPullRefreshListView.onRefreshComplete();

            }
        });
    }

    /**
     * Set to true when save starts and back to false in every save callback.
     */
    boolean uploading=false;

    /**
     * Sends ToReceive for the current uid with the same session parameters as loadData; the save
     * button is disabled by message 12 before the request and enabled again by message 13 from the
     * callbacks.
     */
    public void save() {
        uploading=true;

        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "ToReceive");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("uid", uid);
        // Message 12 disables btn_save, so once it is handled further taps cannot start another
        // ToReceive call while this one is pending.
        myHandler.sendEmptyMessage(12);
        //参数是否以multipart表单提交。当有上传文件时，自动以multipart表单提交。
        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.

        //设置超时时间
        params.setConnectTimeout(60 * 1000);

        // 使用post访问并返回result数据
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Re-enables the button first; onFinished sends 13 again afterwards, and enabling
                // an already enabled button changes nothing.
                myHandler.sendEmptyMessage(13);
                uploading = false;
                try {
                    if (result != null && !result.equals("")) {
                        Boolean bSuccess = ActivityPeizaiCommitFdest.this.jsonUtil.jsonReturnSuccess(result);
                        if (bSuccess) {
                            // The arguments are left and right volume 1, priority 1, loop 0 so the
                            // sound plays once, and rate 1 for normal speed.
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                            // Message 1 opens the success dialog, whose OK button closes this
                            // screen.
                            myHandler.sendEmptyMessage(1);
                        } else {
                            String errCode = ActivityPeizaiCommitFdest.this.jsonUtil.jsonReturnErrCode(result);
                            ActivityPeizaiCommitFdest.this.errMsg = ActivityPeizaiCommitFdest.this.jsonUtil.jsonReturnMsg(result);
                            //信息错误或token超时为重新登陆
                            if ("-502".equals(errCode)) {
                                //登陆超时
                                myHandler.sendEmptyMessage(995);
                            } else if ("-103".equals(errCode)) {
                                // "-103" plays its own sound and shows the server message in a
                                // long toast (998) instead of a dialog; "-502" plays no sound.
                                soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                //已存在记录
                                myHandler.sendEmptyMessage(998);
                            } else {
                                // Any other failure code plays the failure sound and shows the
                                // server message in the 994 dialog.
                                soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // A reply that cannot be read plays no sound and shows the exception text in
                    // the 993 dialog.
                    ActivityPeizaiCommitFdest.this.errMsg = ex.getMessage();
                    //返回信息不正确
                    myHandler.sendEmptyMessage(993);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ActivityPeizaiCommitFdest.this.errMsg = ex.getMessage();
                //连接服务器错误
                myHandler.sendEmptyMessage(992);
                // The error path also clears uploading and re-enables the button, as onFinished
                // does once more afterwards.
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                uploading = false;
                ActivityPeizaiCommitFdest.this.errMsg = cex.getMessage();
                //连接服务器错误
                myHandler.sendEmptyMessage(991);
                myHandler.sendEmptyMessage(13);
            }

            @Override
            public void onFinished() {
                uploading = false;
                myHandler.sendEmptyMessage(13);
            }
        });

    }

    /**
     * Created while the activity is being constructed, so it is bound to the main thread's looper
     * and handleMessage runs there; every callback reaches the views only through messages to it.
     */
    public final Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {

            // A reply that arrives after the user has left the screen shows nothing.
            if (isFinishing()) return;
            // A code with no matching case does nothing.
            switch (msg.what) {
                case 1:
                    //成功
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage(  "保存成功，请点击\"确定\"返回" )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Dismisses the dialog and then closes the screen after a
                                    // successful save.
                                    ActivityPeizaiCommitFdest.this.finish();
                                }
                            }).create().show();
                    break;
                case 2:
                    showParamData();
                    break;

                case 3:
                    //加载数据
                    field_uid.setText(ActivityPeizaiCommitFdest.this.uid);
                    // Sets the same total as showParamData and also bumps the stored counter
                    // below.
                    field_totalpcs.setText(String.valueOf(listOrder.size()));
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);

                    // 统计当前指导员配齐扫描件数
                    int currentpcs=SPUtil.readInt(getApplicationContext(),"peizaiadd_currentpcs",0);
                    // Reads the stored counter with default 0, adds one and saves it back, so a
                    // stored 4 becomes 5 and 5 is shown.
                    currentpcs +=1;
                    SPUtil.saveConfig(getApplicationContext(),"peizaiadd_currentpcs",currentpcs,1,true);
                    field_currentpcs.setText(String.valueOf(currentpcs));
                    break;
                case 4:
                    // Shows the text through messageBox as a short toast.
                    messageBox("保存成功");
                    break;
                case 5:
                    // Lets a message start save, with the same effect as pressing the save button.
                    ActivityPeizaiCommitFdest.this.save();
                    break;
                case 9:
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(  ActivityPeizaiCommitFdest.this.errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 16:
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    break;

                case 12:
                    // 12 and 13 form a pair around each save so the button cannot be pressed while
                    // a request is pending.
                    ActivityPeizaiCommitFdest.this.btn_save.setEnabled(false);
                    break;
                case 13:
                    ActivityPeizaiCommitFdest.this.btn_save.setEnabled(true);;
                    break;

                // Each of 990 to 994 shows errMsg in a dialog that only closes; they differ only
                // by title, and a null errMsg leaves the body empty.
                case 990:
                    /**
                     * service error
                     */
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage( ActivityPeizaiCommitFdest.this.errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 991:
                    /**
                     * service error
                     */
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage( ActivityPeizaiCommitFdest.this.errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 992:
                    /**
                     * service error
                     */
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage( ActivityPeizaiCommitFdest.this.errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 993:
                    /**
                     * json format error
                     */
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage( ActivityPeizaiCommitFdest.this.errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;

                case 994:
                    /**
                     * json return failed
                     */
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage( ActivityPeizaiCommitFdest.this.errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
                case 995:
                    /**
                     * token timeout
                     */
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage( "登陆超时,点击“确定”进行登陆" )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // After dismissing, PopupUtil.jumpLoginActivity moves to the
                                    // login screen; this path is taken whenever either call
                                    // returns "-502".
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiCommitFdest.this);
                                }
                            })
                            .create()
                            .show();
                    break;
                case 997:
                    // 997 shows errMsg in a short toast, and 998 below shows it in a long one.
                    Toast.makeText(getApplicationContext(), ActivityPeizaiCommitFdest.this.errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998:
                    Toast.makeText(getApplicationContext(), ActivityPeizaiCommitFdest.this.errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 999:
                    // 999 uses errMsg both as the title and as the message.
                    new AlertDialog.Builder(ActivityPeizaiCommitFdest.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(ActivityPeizaiCommitFdest.this.errMsg)
                            .setMessage(  ActivityPeizaiCommitFdest.this.errMsg )
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                    break;
            }
        }

    };

    @Override
    protected void onDestroy() {
        // The check covers the case where soundPool was never built; release frees every loaded
        // sample.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    /**
     * Shows a short toast through the application context, so it does not depend on this
     * activity's window.
     */
    private void messageBox(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onClick(View v) {
        Intent fdetIntent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                this.save();
                break;
            case R.id.btn_reset:
                SPUtil.saveConfig(getApplicationContext(), "peizaicommit_currentpcs", 0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
        }

    }
}
