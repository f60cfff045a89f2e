/*
 * Runs a barcode-scanning screen that sends each scanned code to the server together with the
 * header values passed in the launching Intent, and keeps a list of the rows the server returns.
 * onCreate reads the Intent extras, builds the views and sounds, then asks the server for the
 * current totals. Pressing Enter in the barcode field queues message 5, which calls save(). Its
 * callback updates the list and counters or sets errMsg and posts an error code that myHandler
 * turns into a dialog or toast. The uploading flag, posttype and currentBarcode are shared between
 * the key listener, save() and its callback.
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

public class ActivityPeizaiAdd extends AppCompatActivity implements View.OnClickListener {
    /**
     * Display fields; onCreate fills most of them from the Intent values via showParamData, and
     * the save and total callbacks refresh the count fields through myHandler.
     */
    TextView field_totalpcs, field_currentpcs, field_uid, field_pcs, field_awbnocount, field_pass, field_fdest, field_cost_type, field_toarea;
    TextView field_area, field_indate;
    CheckBox chk_audit;
    EditText field_bagcount;
    EditText field_barcode;
    /**
     * Log tag constant; the only Log call in the class uses its own tag instead.
     */
    private static final String DEBUG_TAG = "PeizaiAdd";
    private List<String> list_ctype = new ArrayList<>();
    private ArrayAdapter<String> adapter_ctype;
    private Spinner spinner_ctype;
    SoundPool soundPool;
    JsonUtil jsonUtil;
    public String errMsg;
    public LeaveScan leaveScan;
    public PeizaiScan peizaiScan;
    /**
     * Header values from the Intent. Each stays an empty string when its extra is absent and is
     * then sent as-is. uid is also replaced by the first returned row's uid after a save.
     */
    String uid = "", pass = "", fdest = "", cost_type = "", toarea = "", area = "", indate = "";
    /**
     * Counts shown in the summary fields, overwritten by both server callbacks before messages 3
     * or 16 copy them to the screen.
     */
    String pcs = "", awbnocount = "", bagcount = "0";
    /**
     * Sample IDs returned by SoundPool.load in initSoundPool. Zero until then, and passed back to
     * soundPool.play.
     */
    int  voiceIdChenggong = 0,voiceIdChongfusaomiao = 0,voiceIdmeiyoujilu = 0,voiceIdsaomiaoshibai = 0,voiceIdyisaomiao = 0,voiceIdBeep = 0,
            voiceIdDing = 0,voiceIdDing2 = 0,voiceIdshibai = 0,voiceIdQingxuanze =0,voiceIdQingqueren = 0;
    private PullToRefreshListView mPullRefreshListView;
    private PeizaiScanAdapter listAdapter;
    /**
     * The same list instance is given to PeizaiScanAdapter, so adding or removing rows here
     * followed by notifyDataSetChanged is what changes the on-screen list.
     */
    private List<PeizaiScan> listOrder = new ArrayList<>();
    /**
     * True while a save request is in flight or waiting for a -400 confirmation. While it is set,
     * Enter in the barcode field clears the input without sending anything.
     */
    boolean uploading = false;
    /**
     * Sent as the posttype parameter. It is "否" by default and set to "是" when the audit checkbox
     * is unchecked or the user confirms a -400 reply. Every callback outcome except -400 resets it
     * to "否".
     */
    String posttype = "否";
    /**
     * Checked by the key listener before a barcode is sent; a code already present as a key plays
     * the repeat-scan sound instead of saving.
     */
    HashMap<String, String> mapScaned = new HashMap<String, String>();
    /**
     * Barcode of the current request, read by save() for the request and by the delete branch to
     * find the row to remove. It is only replaced while uploading is false, so it still matches
     * when the response arrives.
     */
    String currentBarcode = "";
    //在Handler中获取消息，重写handleMessage()方法
    public final Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://保存成功
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("成功")
                            .setMessage("保存成功，请点击\"确定\"返回")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).create().show();
                    break;
                case 3://后台返回成功
                    // Message 3 is posted after every successful save, including deletes. It shows
                    // the possibly updated uid and the server counts.
                    field_uid.setText(uid);
                    // The total shown is the number of rows in listOrder, not the server's pcs
                    // value.
                    field_totalpcs.setText(String.valueOf(listOrder.size()));
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    field_bagcount.setText(bagcount);
                    // Counts successes across launches in shared preferences. With a stored 4,
                    // this saves and shows 5. The reset button sets it back to 0.
                    int readInt=SPUtil.readInt(getApplicationContext(),"peizaiadd_currentpcs",0);
                    readInt=readInt+1;
                    SPUtil.saveConfig(getApplicationContext(), "peizaiadd_currentpcs",readInt, 1, true);
                    field_currentpcs.setText(String.valueOf(readInt));
                    break;
                case 4://保存成功提示
                    messageBox("保存成功");
                    break;
                case 5://提交扫描
                    // save() runs here on the UI thread, so it can read the bag count field and
                    // the spinner selection directly.
                    save();
                    break;
                case 9://请选择记录
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("请选择记录")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 16://显示件数统计
                    // Message 16 comes from loadTotalPcs and refreshes only the three count
                    // fields, leaving the list and the session counter as they are.
                    field_pcs.setText(pcs);
                    field_awbnocount.setText(awbnocount);
                    field_bagcount.setText(bagcount);
                    break;
//** ********************以下为错误处理********************************************
                case 990://保存失败
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("保存失败990")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                // Used for the -300 reply, after the repeat-scan sound has already played.
                case 997: //-300 短提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 998: //长提示
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
                    break;
                case 991://请求取消
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误991")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 992://网络连接错误
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("连接服务器错误992")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                case 993://处理返回数据时异常
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                case 994://获取数据失败
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
                // Posted for server code -502 by both requests; dismissing the dialog leads to the
                // login screen.
                case 995://登陆超时
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivityPeizaiAdd.this);
                                }
                            }).create().show();
                    break;

                case 999://返回错误
                    // The server message is used as both the title and the body.
                    new AlertDialog.Builder(ActivityPeizaiAdd.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle(errMsg)
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;
            }
        }
    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Intent values must be read before initView and showParamData, because showParamData
        // copies them into the fields that initView has just cleared. loadTotalPcs needs uid to be
        // set or it returns at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peizai_add);

        jsonUtil = new JsonUtil();
        if (this.getIntent().hasExtra("uid")) {
            uid = this.getIntent().getStringExtra("uid");
        }
        if (this.getIntent().hasExtra("passget")) {
            pass = this.getIntent().getStringExtra("passget");
        }
        if (this.getIntent().hasExtra("fdest")) {
            fdest = this.getIntent().getStringExtra("fdest");
        }
        if (this.getIntent().hasExtra("costtype")) {
            cost_type = this.getIntent().getStringExtra("costtype");
        }
        if (this.getIntent().hasExtra("toarea")) {
            toarea = this.getIntent().getStringExtra("toarea");
        }
        if (this.getIntent().hasExtra("area")) {
            area = this.getIntent().getStringExtra("area");
        }
        if (this.getIntent().hasExtra("indate")) {
            indate = this.getIntent().getStringExtra("indate");
        }
        initSoundPool();
        initView();
        showParamData();
        loadTotalPcs();
    }

    @Override
    protected void onDestroy() {
        // Releases the loaded samples. Sounds triggered by a callback that arrives after this
        // point would go to a released pool.
        soundPool.release();
        super.onDestroy();
    }

    public void showParamData() {
        // Runs after initView, so these values replace the empty strings that initView set.
        field_totalpcs.setText("0");
        field_uid.setText(uid);
        field_pass.setText(pass);
        field_fdest.setText(fdest);
        field_cost_type.setText(cost_type);
        field_toarea.setText(toarea);
        field_area.setText(area);
        field_indate.setText(indate);

    }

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
        //加载本地音效资源
        voiceIdChenggong = soundPool.load(this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(this, R.raw.saomiaoshibai, 1);
        voiceIdshibai = soundPool.load(this, R.raw.shibai, 1);
        voiceIdyisaomiao = soundPool.load(this, R.raw.yisaomiao, 1);

        voiceIdBeep = soundPool.load(this, R.raw.beep, 1);
        voiceIdDing = soundPool.load(this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(this, R.raw.ding2, 1);
        voiceIdQingqueren = soundPool.load(this, R.raw.qingqueren, 1);
        voiceIdQingxuanze = soundPool.load(this, R.raw.qingxuanze, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
    }


    public void initView() {
        field_totalpcs = (TextView) findViewById(R.id.field_totalpcs);
        field_totalpcs.setText("0");
        field_currentpcs = (TextView) findViewById(R.id.field_currentpcs);
        field_currentpcs.setText("0");
        // Restores the session counter saved in preferences, so it persists across launches until
        // the reset button zeroes it.
        int readInt=SPUtil.readInt(getApplicationContext(),"peizaiadd_currentpcs",0);
        field_currentpcs.setText(String.valueOf(readInt));
        field_uid = (TextView) findViewById(R.id.field_uid);
        field_uid.setText("");
        field_pcs = (TextView) findViewById(R.id.field_pcs);
        field_pcs.setText("");
        field_awbnocount = (TextView) findViewById(R.id.field_awbnocount);
        field_awbnocount.setText("");
        field_pass = (TextView) findViewById(R.id.field_pass);
        field_pass.setText("");
        field_fdest = (TextView) findViewById(R.id.field_fdest);
        field_fdest.setText("");
        field_cost_type = (TextView) findViewById(R.id.field_cost_type);
        field_cost_type.setText("");
        field_toarea = (TextView) findViewById(R.id.field_toarea);
        field_toarea.setText("");
        field_area = (TextView) findViewById(R.id.field_area);
        field_area.setText("");
        field_indate = (TextView) findViewById(R.id.field_indate);
        field_indate.setText("");
        chk_audit = (CheckBox) findViewById(R.id.chk_audit);
        Button btn_reset = (Button) findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        field_bagcount = (EditText) findViewById(R.id.field_bagcount);
        field_bagcount.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Lets the bag count field take focus on touch, so it can be edited by tapping.
                // Returning false lets the normal touch handling continue.
                field_bagcount.setFocusableInTouchMode(true);
                return false;
            }
        });
        field_barcode = (EditText) findViewById(R.id.field_barcode);
        field_barcode.setText("");
        field_barcode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down half of Enter is handled; the matching key-up falls through to
                // return false.
                if ((i == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    // An empty field is ignored and the key is left to the default handling, so
                    // nothing is sent and the field is not cleared.
                    if ("".equals(field_barcode.getText().toString()))
                        return false;
                    if (!uploading) {
                        soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                        // Line breaks are removed from the field text before the code is checked
                        // against mapScaned and sent, because a scanner may add one to the text.
                        currentBarcode = field_barcode.getText().toString().replaceAll("\n", "");
                        if (mapScaned.containsKey(currentBarcode)) {
                            //此处播放"重复扫描"声音提示。
                            soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                        } else {
                            if (!chk_audit.isChecked()) {
                                // With auditing off, the first request already carries posttype
                                // "是". posttype is not set back here, so it keeps "否" only because
                                // each callback resets it.
                                posttype = "是";
                            }
                            // The save is posted to myHandler instead of called directly; save()
                            // then runs on the handler's thread after this key event returns.
                            myHandler.sendEmptyMessage(5);
                        }
                    }
                    // The input is cleared in every Enter case, including repeats and scans
                    // dropped while uploading, ready for the next scan.
                    field_barcode.setText("");
                    return true;
                }
                return false;
            }
        });
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is turned off, so the empty refresh listener below never has work to do. The
        // list is only changed by save().
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // Rows use item_peizai_scan and come straight from listOrder.
        listAdapter = new PeizaiScanAdapter(this, R.layout.item_peizai_scan, listOrder);
        actualListView.setAdapter(listAdapter);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

        });
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }

        });

        // Must run inside initView, because save() reads spinner_ctype and would fail if the
        // spinner had no adapter.
        initSpinner();
    }

    public void initSpinner() {
        //操作类型：配载、删除、换袋
        list_ctype.add("配载");
        list_ctype.add("删除");
        list_ctype.add("换袋");
        spinner_ctype = (Spinner) findViewById(R.id.spinner_ctype);
        adapter_ctype = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list_ctype);
        adapter_ctype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_ctype.setAdapter(adapter_ctype);
        spinner_ctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner_ctype.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        spinner_ctype.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        adapter_ctype.notifyDataSetChanged();
    }

    public void save() {
        // The bag count is read from the editable field at send time, so a value the user typed
        // replaces the one from the server.
        bagcount = field_bagcount.getText().toString();
        // Captured once, so the response handler below branches on the type that was sent, not on
        // the spinner's later state.
        final String ctype = spinner_ctype.getSelectedItem().toString();
        // Blocks further scans until the callback clears the flag.
        uploading = true;
        // The base URL comes from SPUtil. The session values (user, area, token, device) are
        // attached to every request, followed by the scan details.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "PeiZScanAwbno");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");//android ios
        params.addQueryStringParameter("uid", uid);
        params.addQueryStringParameter("barcode", currentBarcode);
        params.addQueryStringParameter("toarea", toarea);
        params.addQueryStringParameter("fdest", fdest);
        params.addQueryStringParameter("pass", pass);
        params.addQueryStringParameter("costtype", cost_type);
        params.addQueryStringParameter("ctype", ctype);
        params.addQueryStringParameter("posttype", posttype);
        params.addQueryStringParameter("bagcount", field_bagcount.getText().toString());
        params.setMultipart(false);
        // Connection timeout in milliseconds, here 60 seconds.
        params.setConnectTimeout(60000);
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The flag and posttype are reset before the body is parsed. A null or empty body
                // therefore ends the request without any sound or message.
                uploading = false;
                posttype = "否";
                if (s != null) {
                    if (!s.equals("")) {
                        try {
                            if (jsonUtil.jsonReturnSuccess(s)) {
                                String data=jsonUtil.jsonReturnData(s);
                                // The branch taken follows the ctype that was sent, not
                                // whatever the spinner shows when the response arrives.
                                if("删除".equals(ctype)){
                                    // Only the first row whose barcode matches currentBarcode is
                                    // removed. If none match, the list is unchanged, but success
                                    // is still reported.
                                    for (int i=0;i<listOrder.size();i++){
                                        if(listOrder.get(i).getBarcode().equals(currentBarcode)){
                                            listOrder.remove(i);
                                            break;
                                        }
                                    }
                                }else{
                                    // For types other than "删除", the totals come from top-level
                                    // fields allpcs and awbnocount, while the rows come from the
                                    // data field.
                                    pcs=jsonUtil.jsonReturnString(s,"allpcs");
                                    awbnocount=jsonUtil.jsonReturnString(s,"awbnocount");
                                    List<PeizaiScan> dataList = JSON.parseArray(data, PeizaiScan.class);
                                    if (dataList != null && dataList.size() > 0) {
                                        uid=dataList.get(0).getUid();
                                        // New rows are placed at the front, so the most recent
                                        // scan appears at the top. The uid of the first returned
                                        // row replaces the Intent uid for later requests.
                                        listOrder.addAll(0, dataList);
                                    }
                                }
                                listAdapter.notifyDataSetChanged();
                                soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                                // The success sound plays here; message 3 then updates the fields
                                // and the session counter on the UI thread.
                                myHandler.sendEmptyMessage(3);
                            } else {
                                // Failure replies are sorted by the server error code; each branch
                                // sets errMsg first, because the handler reads it.
                                String err_code = jsonUtil.jsonReturnErrCode(s);
                                errMsg = jsonUtil.jsonReturnMsg(s);
                                if ("-502".equals(err_code)) { //用户授权过期
                                    myHandler.sendEmptyMessage(995);
                                } else if ("-300".equals(err_code)) {//重复扫描提示
                                    soundPool.play(voiceIdChongfusaomiao, 1, 1, 1, 0, 1);
                                    myHandler.sendEmptyMessage(997);
                                } else if ("-400".equals(err_code)) {//需确认后重新提交
                                    // For -400 the flag is raised again so no new scan starts
                                    // while the same barcode is resent or a decision is pending.
                                    uploading=true;
                                    // With auditing off, the barcode is resent with posttype "是"
                                    // at once and no dialog is shown.
                                    if (!chk_audit.isChecked()) {
                                        posttype = "是";
                                        myHandler.sendEmptyMessage(5);
                                    } else {
                                        soundPool.play(voiceIdQingqueren, 1, 1, 1, 0, 1);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityPeizaiAdd.this)
                                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                                .setTitle("配载失败")
                                                .setMessage(errMsg)
                                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Confirming resends the same currentBarcode with
                                                        // posttype "是"; uploading stays true until that new
                                                        // request's callback clears it.
                                                        posttype = "是";
                                                        myHandler.sendEmptyMessage(5);
                                                        dialog.dismiss();
                                                    }
                                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Declining, or cancelling through back or an
                                                        // outside touch, clears the flag so scanning can
                                                        // resume. posttype was already reset to "否".
                                                        uploading = false;
                                                        dialog.dismiss();
                                                    }
                                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                    @Override
                                                    public void onCancel(DialogInterface dialog) {
                                                        uploading = false;
                                                    }
                                                });
                                        builder.create().show();
                                    }
                                } else {
                                    // Any other error code plays the failure sound and shows the
                                    // server message in dialog 994.
                                    soundPool.play(voiceIdshibai, 1, 1, 1, 0, 1);
                                    //使用Handler给当前的主线程发送一个信息 也就是当前的Activity所在的线程
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure in the body shows the exception text in dialog 993.
                            // uploading was already cleared at the top of onSuccess.
                            errMsg = e.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }
                }
            }

            //网络出现问题时进入此方法
            @Override
            public void onError(Throwable throwable, boolean b) {
                // A network failure sets errMsg before posting 992, then clears the flags so the
                // next scan can be sent.
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
                uploading = false;
                posttype = "否";
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // A cancelled request clears the flags in the same way and reports through dialog
                // 991.
                uploading = false;
                posttype = "否";
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {
            }
        };
        // Sends the request as a POST, with every value added above as a query-string parameter
        // and no multipart body.
        x.http().post(params, callback);
    }

    public void loadTotalPcs() {
        // With no uid there is nothing to total, so no request is sent and the count fields keep
        // what showParamData and initView set.
        if("".equals(uid))return;
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action","GetPeiZPcsAndAwbnoCount");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");//android ios
        params.addQueryStringParameter("uid", uid);
        params.setMultipart(false);
        params.setConnectTimeout(60000);
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    if (!s.equals("")) {
                        try {
                            if (jsonUtil.jsonReturnSuccess(s)) {
                                String data=jsonUtil.jsonReturnData(s);
                                Log.d("data","data="+data);
                                // Only the first element of the data array is used; pcs,
                                // AwbnoCount and bagcount are read from it. These key names differ
                                // from the ones save() reads.
                                JSONArray jArr = JSON.parseArray(data);
                                if (jArr != null && jArr.size()>0) {
                                    pcs=jArr.getJSONObject(0).getString("pcs");
                                    awbnocount=jArr.getJSONObject(0).getString("AwbnoCount");
                                    bagcount=jArr.getJSONObject(0).getString("bagcount");
                                }
                                // Posted even when the array is empty, in which case the fields
                                // show the previous pcs, awbnocount and bagcount values ("", ""
                                // and "0" on first launch).
                                myHandler.sendEmptyMessage(16);
                            } else {
                                String err_code = jsonUtil.jsonReturnErrCode(s);
                                errMsg = jsonUtil.jsonReturnMsg(s);
                                // Only -502 gets special handling here. There is no sound and no
                                // uploading flag, because this request does not take part in
                                // scanning.
                                if ("-502".equals(err_code)) { //用户授权过期
                                    myHandler.sendEmptyMessage(995);
                                } else {
                                    //使用Handler给当前的主线程发送一个信息 也就是当前的Activity所在的线程
                                    myHandler.sendEmptyMessage(994);
                                }
                            }
                        } catch (Exception e) {
                            errMsg = e.getMessage();
                            myHandler.sendEmptyMessage(993);
                        }
                    }
                }
            }

            //网络出现问题时进入此方法
            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network and cancel failures report through 992 and 991 like save(); there is no
                // flag to clear here.
                errMsg = throwable.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                errMsg = e.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onFinished() {

            }
        };
        x.http().post(params, callback);
    }

    private void messageBox(String s){
        // Short toast used by message 4.
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        new Intent();
        switch (view.getId()) {
            case R.id.btn_reset:
                // Saves 0 to preferences as well as the screen, so the next success in message 3
                // counts up from 1.
                SPUtil.saveConfig(getApplicationContext(), "peizaiadd_currentpcs",0, 1, true);
                field_currentpcs.setText("0");
                break;
            default:
                break;
        }
    }
}
