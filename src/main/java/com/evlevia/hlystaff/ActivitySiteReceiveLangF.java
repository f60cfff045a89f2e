/*
 * Runs a box-number scanning screen: the user picks a project and a warehouse, locks them, then
 * scans box numbers, and each accepted scan is posted to the server straight away. On start it
 * opens the local database, loads the prompt sounds, fills the two spinners from the server and
 * fetches the per-area scan rules that set the accepted box-number length. Each network callback
 * reports a failure by setting errMsg and sending a numbered message to myHandler, which shows the
 * matching dialog. A separate path keeps records in listOrder, shows them in the list, writes them
 * to the local database, and deletes stored rows by box number.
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
import com.evlevia.hlystaff.adapter.SiteReceiveAdapter;
import com.evlevia.hlystaff.model.Barcode;
import com.evlevia.hlystaff.model.SiteReceive;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.DateUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ActivitySiteReceiveLangF extends AppCompatActivity {

    private static final String DEBUG_TAG = "ActivitySiteReceiveLangF";

    private TextView field_box; //一车货箱号
    /**
     * The lock button enables this field and unlocking disables it again; pressing Enter here runs
     * the length check and the upload.
     */
    private EditText field_boxno; //箱号 不做控制
    private TextView field_count_box;
    private TextView field_list_box;

    private Spinner spinner_ctype;//项目
    private Spinner spinner_ca;//仓库
    /**
     * Its state goes out as the tray flag in Save and is stored as tno in scanToList, as 是 or 否.
     */
    private CheckBox chk_tno;
    /**
     * Sent as the types flag; package-private so ConfirmDeleteListener can uncheck it after a
     * delete.
     */
    CheckBox chk_delete;
    Button btn_lock;

    /**
     * Backing lists for the two spinner adapters; loadCtypeAndCa clears and refills them from the
     * server, then notifies the adapters.
     */
    private List<String> list_ctype = new ArrayList<String>();
    private List<String> list_ca = new ArrayList<String>();
    private ArrayAdapter<String> adapter_ctype;
    private ArrayAdapter<String> adapter_ca;

    private PullToRefreshListView mPullRefreshListView;   //下拉listview(主要用来显示order)
    private SiteReceiveAdapter orderAdapter; //listview adapter
    /**
     * Rows shown in the list: scanToList adds or replaces entries, unlocking clears them and
     * saveData writes them to the local database.
     */
    private List<SiteReceive> listOrder = new ArrayList<SiteReceive>();
    public List<Barcode> listBarcode = new ArrayList<Barcode>();

    JsonUtil jsonUtil;

    Button btn_save;

    //声明数据库
    DbManager db;

    //string-area
    String sb_area = "";
    /**
     * Scan-rule values, whose defaults stay until getBarcodeRules finds a rule for the user's
     * area. sb_minlength is the exact length an entered box number must have, so with the default
     * 10 a 12-character scan is rejected.
     */
    int sb_scancount = 2;
    int sb_minlength = 10;
    int sb_start = 0;
    int sb_uselength = 0;

    //声明音频3
    SoundPool soundPool;

    //声音文件id
    int voiceIdChenggong = 0;
    int voiceIdChongfusaomiao = 0;
    int voiceIdmeiyoujilu = 0;
    int voiceIdsaomiaoshibai = 0;
    int voiceIdyisaomiao = 0;
    int voiceIdBeep = 0;
    int voiceIdDing = 0;
    int voiceIdDing2 = 0;

    /**
     * A network callback fills this just before it sends an error code to myHandler, and the
     * dialog then shows it; if two requests fail together, the last one written is shown.
     */
    public String errMsg;

    String S_siteReceive = "";
    /**
     * Handler:显示结果和错误提示
     */
    public final Handler myHandler = new Handler() {
        // Turns message codes into feedback: 1 shows a success dialog whose OK button closes the
        // screen, 4 shows a toast, 990 to 994 show errMsg under different titles, and 995 leads to
        // the login screen.
        public void handleMessage(Message msg) {
            // A reply that arrives after the user has left the screen shows nothing.
            if (isFinishing()) return;
            switch (msg.what) {
                case 1:
                    AlertDialog.Builder ConstructorTip = new AlertDialog.Builder(ActivitySiteReceiveLangF.this);
                    ConstructorTip.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    ConstructorTip.setTitle("成功");
                    ConstructorTip.setMessage("保存成功，请点击\"确定\"返回");
                    ConstructorTip.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    ConstructorTip.create().show();
                    break;
                // A short toast instead of a dialog, followed by saveScanbarcode.
                case 4:
                    messageBox("保存成功");
                    saveScanbarcode();
                    break;
                case 990:
                    AlertDialog.Builder PasswordError = new AlertDialog.Builder(ActivitySiteReceiveLangF.this);
                    PasswordError.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    PasswordError.setTitle("保存失败" + "990");
                    PasswordError.setMessage(errMsg);
                    PasswordError.setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this));
                    PasswordError.create().show();
                    break;
                // Comes from onCancelled.
                case 991:
                    AlertDialog.Builder IPError = new AlertDialog.Builder(ActivitySiteReceiveLangF.this);
                    IPError.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    IPError.setTitle("连接服务器错误" + "991");
                    IPError.setMessage(errMsg);
                    IPError.setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this));
                    IPError.create().show();
                    break;
                // Comes from onError in any of the three requests, with the error's message in
                // errMsg.
                case 992:
                    AlertDialog.Builder NetWorkError = new AlertDialog.Builder(ActivitySiteReceiveLangF.this);
                    NetWorkError.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    NetWorkError.setTitle("连接服务器错误" + "992");
                    NetWorkError.setMessage(errMsg);
                    NetWorkError.setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this));
                    NetWorkError.create().show();
                    break;
                // Comes from an exception thrown while a successful response is being handled;
                // errMsg holds the exception message.
                case 993:
                    AlertDialog.Builder other_error = new AlertDialog.Builder(ActivitySiteReceiveLangF.this);
                    other_error.setIcon(getResources().getDrawable(R.drawable.login_error_icon));
                    other_error.setTitle("获取数据失败");
                    other_error.setMessage(errMsg);
                    other_error.setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this));
                    other_error.create().show();
                    break;
                // The server answered with a failure code other than -502; errMsg holds the
                // server's own message.
                case 994:
                    new AlertDialog.Builder(ActivitySiteReceiveLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("获取数据失败")
                            .setMessage(errMsg)
                            .setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this))
                            .create().show();
                    break;
                // The server answered -502; this dialog ignores errMsg, and its OK button opens
                // the login screen through PopupUtil.
                case 995:
                    new AlertDialog.Builder(ActivitySiteReceiveLangF.this)
                            .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                            .setTitle("登陆超时")
                            .setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PopupUtil.jumpLoginActivity(ActivitySiteReceiveLangF.this);//跳转到登录界面
                                }
                            })
                            .create().show();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_site_receivelangf);

        // The local database must be open before any list save or delete reaches it.
        db = x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        // Sounds are loaded before initView wires the scan field, whose key handler plays them.
        initSoundPool();
        // Every network callback parses replies with jsonUtil, and initView already starts the
        // project and warehouse request, so it has to exist first.
        jsonUtil = new JsonUtil();
        initView();
        // Runs alongside the spinner request; until it answers, the default scan rules apply.
        getBarcodeRules();//获取规则
    }

    public void initSoundPool() {//初始化音频3
        SoundPool.Builder builder = new SoundPool.Builder();
        // A single stream, so only one prompt sound plays at a time.
        builder.setMaxStreams(1);
        AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
        // Routes the prompts through the music stream, so the media volume controls them.
        attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attributesBuilder.build());
        soundPool = builder.build();

        // load works asynchronously and returns the sample id that play takes later; the voiceId
        // fields stay 0 until these calls return.
        voiceIdChenggong = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.chenggong, 1);
        voiceIdChongfusaomiao = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.chongfusaomiao, 1);
        voiceIdmeiyoujilu = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.meiyoujilu, 1);
        voiceIdsaomiaoshibai = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.saomiaoshibai, 1);
        voiceIdyisaomiao = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.yisaomiao, 1);
        voiceIdBeep = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.beep, 1);

        voiceIdDing = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.ding, 1);
        voiceIdDing2 = soundPool.load(ActivitySiteReceiveLangF.this, R.raw.ding2, 1);


        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });
    }

    public void initView() {

        listBarcode.clear();

        field_box = (TextView) findViewById(R.id.field_box);
        field_box.setText("");
        field_count_box = (TextView) findViewById(R.id.field_count_box);
        field_count_box.setText("");
        field_list_box = (TextView) findViewById(R.id.field_list_box);
        field_list_box.setText("");

        spinner_ctype = (Spinner) findViewById(R.id.spinner_ctype);
        spinner_ca = (Spinner) findViewById(R.id.spinner_ca);
        chk_tno = (CheckBox) findViewById(R.id.chk_tno);
        chk_delete = (CheckBox) findViewById(R.id.chk_delete);

        btn_lock = (Button) findViewById(R.id.btn_lock);
        btn_lock.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {//锁定
                // The button text holds the state: 锁定 means unlocked and ready to lock, and any
                // other text means locked.
                if (btn_lock.getText().toString().equals("锁定")) {
                    // Locking needs a real project: an empty spinner or the 请选择 placeholder entry
                    // stops here with a prompt and nothing changes.
                    if (spinner_ctype.getSelectedItem() == null || spinner_ctype.getSelectedItem().toString().contains("请选择")) {
                        new AlertDialog.Builder(ActivitySiteReceiveLangF.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("提示")
                                .setMessage("请选择项目")
                                .setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this))
                                .create().show();
                        return;
                    }
                    // The same check for the warehouse, made only after the project has passed.
                    if (spinner_ca.getSelectedItem() == null || spinner_ca.getSelectedItem().toString().contains("请选择")) {
                        new AlertDialog.Builder(ActivitySiteReceiveLangF.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("提示")
                                .setMessage("请选择仓库")
                                .setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this))
                                .create().show();
                        return;
                    }
                    // Freezes both choices, so every scan is uploaded under the same project and
                    // warehouse; Save reads them again at each scan.
                    btn_lock.setText("解锁");
                    spinner_ca.setEnabled(false);
                    spinner_ctype.setEnabled(false);
                    field_boxno.setEnabled(true);
                } else {
                    // Unlocking also drops the listed rows, since they belong to the old project
                    // and warehouse.
                    btn_lock.setText("锁定");
                    spinner_ca.setEnabled(true);
                    spinner_ctype.setEnabled(true);
                    listOrder.clear();
                    orderAdapter.notifyDataSetChanged();
                    field_boxno.setEnabled(false);
                }
            }
        });

        field_boxno = (EditText) findViewById(R.id.field_boxno);
        field_boxno.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的enter键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press uploads once; any other
                // key falls through with false.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Empty input returns false and leaves Enter to the default handling, with no
                    // beep and no upload.
                    if ("".equals(field_boxno.getText().toString()))
                        return false;
                    // Beeps for every non-empty scan, before the length check; the arguments are
                    // full left and right volume, priority 1, no loop and normal rate.
                    soundPool.play(voiceIdBeep, 1, 1, 1, 0, 1);
                    String qrcode = field_boxno.getText().toString().replaceAll("\n", "");//处理扫码枪的NewLine
                    // An exact match with sb_minlength, not a minimum: with the default 10, a
                    // 10-character box number is sent, while a 9- or 11-character one gets the
                    // error dialog and the failure sound.
                    if (qrcode.length() == sb_minlength) {
                        // Save reads the box number from this field, so the stripped text is
                        // written back first; clearing it afterwards does no harm, because Save
                        // builds its request before it returns.
                        field_boxno.setText(qrcode);
                        field_box.setText(qrcode);

                        Save();

                        field_boxno.setText("");
                    } else {
                        new AlertDialog.Builder(ActivitySiteReceiveLangF.this)
                                .setIcon(getResources().getDrawable(R.drawable.login_error_icon))
                                .setTitle("箱号不正确")
                                .setMessage("箱号不正确: " + qrcode + "！" + "请检查")
                                .setNegativeButton("确定", new DismissDialogListener(ActivitySiteReceiveLangF.this))
                                .create().show();
                        field_boxno.setText("");
                        soundPool.play(voiceIdsaomiaoshibai, 1, 1, 1, 0, 1);
                    }
                    // Consumes Enter, so it isn't also inserted into the field.
                    return true;
                }
                return false;
            }
        });

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the view works as a plain list.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        registerForContextMenu(actualListView);
        // The adapter wraps listOrder itself, so changes to that list show once
        // notifyDataSetChanged is called.
        orderAdapter = new SiteReceiveAdapter(this, R.layout.item_site_receivelangf, listOrder);
        actualListView.setAdapter(orderAdapter);

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }
        });
        // Builds both spinners and starts loading their entries from the server.
        initViewSpinner();

    }

    private void initViewSpinner() {

        spinner_ctype = (Spinner) findViewById(R.id.spinner_ctype);

        // Bound to list_ctype, which starts empty and is filled by loadCtypeAndCa.
        adapter_ctype = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_ctype);
        adapter_ctype.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 设置下拉列表风格
        spinner_ctype.setAdapter(adapter_ctype); // 将adapter 添加到spinner中

        spinner_ctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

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

        spinner_ca = (Spinner) findViewById(R.id.spinner_ca);

        adapter_ca = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list_ca);
        adapter_ca.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // 设置下拉列表风格
        spinner_ca.setAdapter(adapter_ca); // 将adapter 添加到spinner中

        spinner_ca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_ca.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        spinner_ca.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Both adapters must exist before this request starts, because its success callback
        // notifies them.
        loadCtypeAndCa();

    }



    String str_barcode;

    public void getBarcodeRules() {

        // Every request here carries the same identity fields from SPUtil: user name, department
        // area, token, device id, app version and client OS.
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));
        params.addQueryStringParameter("action", "AppScanBarcodeSet");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        // A connect timeout of 60 seconds (1000 ms times 60).
        params.setConnectTimeout(1000 * 60);
        params.setMultipart(false); // 有上传文件时使用multipart表单, 否则上传原始文件流.
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {
                try {
                    // A null or empty body is ignored without any message.
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            JSONObject retData = JSON.parseObject(arg0);
                            JSONArray array = JSON.parseArray(retData.getString("data"));
                            str_barcode = "";
                            // Rules are checked in server order, and the first one whose area is a
                            // substring of the user's area wins; for example, a user area of
                            // A1-North matches a rule for A1. With no match the sb_ defaults stay.
                            if (array.size() > 0) {
                                String area = SPUtil.getUserDeptArea(ActivitySiteReceiveLangF.this);
                                for (int i = 0; i < array.size(); i++) {
                                    JSONObject jo = array.getJSONObject(i);
                                    if (area.contains(jo.getString("area"))) {
                                        //此条记录为本仓库区域设定规则
                                        sb_area = jo.getString("area");
                                        sb_scancount = jo.getInteger("scancount");
                                        sb_minlength = jo.getInteger("minlength");
                                        sb_start = jo.getInteger("start");
                                        sb_uselength = jo.getInteger("uselength");
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Error code -502 leads to the login-timeout dialog; any other code
                            // shows the server's message.
                            String retMsg = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
                            if ("-502".equals(retMsg)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }


    /**
     * Uploads one scanned box number together with the locked project and warehouse and the two
     * checkbox flags.
     */
    public void Save() {
        //保存到后台

        RequestParams params = new RequestParams(SPUtil.getURL_SceneBarcode(getApplicationContext()));//接口名
        // Posted to the scan-barcode URL, not the base-data URL that the other two requests use.
        params.addQueryStringParameter("action", "SaveScanBoxnoLF");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");

        // Read from the scan field, which the Enter handler has just set to the stripped scan.
        params.addQueryStringParameter("Barcode", field_boxno.getText().toString());
        // Relies on both spinners having a selection, which the lock step checks before it enables
        // the scan field.
        params.addQueryStringParameter("Cargo", spinner_ctype.getSelectedItem().toString());
        params.addQueryStringParameter("MinCargo", spinner_ca.getSelectedItem().toString());//仓库
        // Both flags default to 否 and become 是 when their box is checked.
        String tray = "否", types = "否";
        if (chk_tno.isChecked()) {
            tray = "是";
        }
        if (chk_delete.isChecked()) {
            types = "是";
        }
        params.addQueryStringParameter("tray", tray);
        params.addQueryStringParameter("types", types);

        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {
                try {
                    if (arg0 != null && !arg0.equals("")) {
                        // Success only plays a sound, with no dialog, toast or list change, so
                        // scanning can go straight on.
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            //成功后
                            soundPool.play(voiceIdChenggong, 1, 1, 1, 0, 1);
                        } else {
                            String retMsg = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
                            if ("-502".equals(retMsg)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }

    public void loadCtypeAndCa() {
        RequestParams params = new RequestParams(SPUtil.getURL_BaseData(getApplicationContext()));//接口名
        params.addQueryStringParameter("action", "JeepGetProjectWarehouse");
        params.addQueryStringParameter("userid", SPUtil.getUserName(this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(this)));
        params.addQueryStringParameter("client_os", "android");
        params.setMultipart(false);
        params.setConnectTimeout(1000 * 60);

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(991);
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                errMsg = arg0.getMessage();
                myHandler.sendEmptyMessage(992);
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {

                try {
                    if (arg0 != null && !arg0.equals("")) {
                        if (jsonUtil.jsonReturnSuccess(arg0)) {
                            JSONObject retData = JSON.parseObject(arg0);
                            // Cleared before refilling, so a repeat call replaces the entries
                            // instead of adding to them.
                            list_ctype.clear();
                            // Project names come from the pname of each Project entry, and
                            // warehouse names likewise from Warehouse.
                            JSONArray ja = retData.getJSONArray("Project");
                            if (ja.size() > 0) {

                                for (int i = 0; i < ja.size(); i++) {
                                    list_ctype.add(ja.getJSONObject(i).getString("pname"));
                                }
                            }
                            // Notified after filling, so the spinner redraws with the new entries.
                            adapter_ctype.notifyDataSetChanged();
                            list_ca.clear();
                            JSONArray ja2 = retData.getJSONArray("Warehouse");
                            if (ja2.size() > 0) {
                                for (int i = 0; i < ja2.size(); i++) {
                                    list_ca.add(ja2.getJSONObject(i).getString("pname"));
                                }
                            }
                            adapter_ca.notifyDataSetChanged();
                        } else {
                            String retMsg = jsonUtil.jsonReturnErrCode(arg0);
                            errMsg = jsonUtil.jsonReturnMsg(arg0);
                            if ("-502".equals(retMsg)) {
                                myHandler.sendEmptyMessage(995);
                            } else {
                                myHandler.sendEmptyMessage(994);
                            }
                        }
                    }
                } catch (Exception e) {
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
        });
    }


    public boolean validateData() {
            return true;
    }

    public void saveScanbarcode() {

    }


    /**
     * Removes every local SiteReceive row whose boxno matches, whatever its project or warehouse;
     * a database error is only printed.
     */
    public void delDuplicate(String barcode) {
        //删除重复的
        try {
            db.delete(SiteReceive.class, WhereBuilder.b("boxno", "=", barcode));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a record for the box under the current project and warehouse and puts it in the shown
     * list, replacing an entry with the same box, project and warehouse or else appending it.
     */
    public void scanToList(String boxno) { //利用listview来对这些箱号进行处理

        SiteReceive bl = new SiteReceive();
        WhereBuilder whereBuilder = WhereBuilder.b();
        whereBuilder.and("ctype", "=", spinner_ctype.getSelectedItem().toString());
        whereBuilder.and("ca", "=", spinner_ca.getSelectedItem().toString());
        whereBuilder.and("boxno", "=", boxno);

        SiteReceive order = new SiteReceive();
        order.setBoxno(boxno);
        order.setCa(spinner_ca.getSelectedItem().toString());
        order.setCtype(spinner_ctype.getSelectedItem().toString());
        // tno mirrors chk_tno as 是 or 否, the same flag that Save sends as tray.
        if (chk_tno.isChecked()) {
            order.setTno("是");
        } else {
            order.setTno("否");
        }

        order.setUpload("0");
        order.setIndate(DateUtil.getNow());

        boolean bExist = false;
        int _pos = 0;

        // Example: with entries (X, P1, W1) and (Y, P1, W1), scanning X under P1 and W1 overwrites
        // the first entry and the size stays 2, while scanning X under W2 appends a third. The
        // loop goes on after a match, so every matching entry is overwritten.
        for (int j = 0; j < listOrder.size(); j++) {

            if (listOrder.get(j).getBoxno().equals(order.getBoxno()) && listOrder.get(j).getCtype().equals(order.getCtype()) && listOrder.get(j).getCa().equals(order.getCa())) {
                listOrder.set(j, order);
                bExist = true;
            }

            _pos = j;

        }
        if (!bExist) {
            listOrder.add(order);
        }

        // The adapter shares listOrder, so this redraws the list with the new or replaced row.
        orderAdapter.notifyDataSetChanged();
    }


    //保存列表中的记录到本地数据库
    public void saveData() {
        // Each row is saved on its own; a row that fails is printed and the rest are still saved.
        for (SiteReceive order : listOrder) {
            try {
                db.save(order);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        List<SiteReceive> lst = null;
        try {
            // Reads back all stored rows ordered by id and logs how many there are.
            lst = db.selector(SiteReceive.class).orderBy("id").findAll();
            Log.d("", String.valueOf(lst.size()));
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            // Frees the loaded sounds once the screen is gone; the null check covers a pool that
            // was never built.
            soundPool.release();
        }
    }

    private void messageBox(String s) {
        Toast.makeText(ActivitySiteReceiveLangF.this.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only btn_save has an action here: it writes listOrder to the local database.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_save:
                saveData();
                break;
        }
    }
}
