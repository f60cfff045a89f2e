/*
 * Looks up a scanned or typed code on a remote endpoint, together with the chosen transport mode
 * and cost type, and shows the first returned record, printing it as a label on request or
 * automatically. onCreate binds the views and fills the transport-mode radio group from the local
 * PassGet table, which in turn fills the cost-type group. It then loads destination rows and opens
 * the scanner and printer connections. The network callback stores the reply in the str_* fields
 * and errMsg, then posts a code to myHandler, which updates the screen or shows a dialog. showData
 * may call print, which writes settings and text through PrintUnits and PrintConnect; the printer
 * link is stopped in onPause and recreated in onResume.
 */
package com.evlevia.hlystaff;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.util.APPUtil;
import com.evlevia.hlystaff.util.DBUtil;
import com.evlevia.hlystaff.util.JsonUtil;
import com.evlevia.hlystaff.util.PopupUtil;
import com.evlevia.hlystaff.util.SPUtil;
import com.obm.mylibrary.PrintConnect;
import com.obm.mylibrary.PrintUnits;
import com.obm.mylibrary.ScanConnect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Listens for clicks on the three buttons and for selection changes in the transport-mode group
 * only; the cost-type group has no listener, so its selection is read only when search builds the
 * request.
 */
public class ActivityPickPrint extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Printer link whose os stream every PrintUnits call writes to. The con, speed, alignment and
     * underline values below are applied at the start of each print, and con is restored after
     * each separator line, which is printed at concentration 3.
     */
    private PrintConnect mPrintConnect;

    //显示的浓度
    private int con = 0;
    //显示的速度
    private int speed = 6;
    //显示的宽度
    private int width = 4;
    //显示的居中
    private int alignment = 0;
    //显示的下划线
    private int underline = 0;

    /**
     * View references bound in initView; onClick dispatches on the three button ids, and the txt_*
     * result views receive the str_* values in showData.
     */
    Button btn_search;
    Button btn_print;
    ImageButton btn_setting;
    TextView txt_last_scan;
    EditText txt_search;
    TextView txt_content;
    TextView txt_fdest;
    TextView txt_tofdest;
    TextView txt_toarea;
    TextView txt_number;
    TextView txt_no;
    RadioGroup group_passget;
    RadioGroup group_costtype;

    /**
     * With chk_auto_print checked, showData prints right after each successful lookup;
     * chk_auto_clean empties only the search box after a print.
     */
    CheckBox chk_auto_print;
    CheckBox chk_auto_clean;

    protected static final String TAG = "ActivityPickPrint";
    /**
     * Scanner link created with scanHandler, so decoded codes come back as message 11 on that
     * handler.
     */
    private ScanConnect mScanConnect;

    /**
     * jsonUtil judges each reply and extracts its error code and message. db is the handle stored
     * by buildDictData, and mDictList holds every destination row loaded there.
     */
    JsonUtil jsonUtil;
    DbManager db;
    List<Dest> mDictList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_print);

        //设置软键盘初始时状态为隐藏
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Must exist before any search reply arrives, since the callback uses it to judge the
        // reply.
        jsonUtil = new JsonUtil();
        // Runs before buildDictData; initPassget inside it may already show the dialog that leads
        // to ActivityDownloadData when its query returns null.
        initView();

        //加载目的地字典表
        buildDictData();

        // Created after the views so that scanHandler can write into txt_search.
        mScanConnect = new ScanConnect(this, scanHandler);
        mPrintConnect = new PrintConnect(this);
    }

    private void messageBox(String _message) {
        Toast.makeText(this.getApplicationContext(), _message,
                Toast.LENGTH_SHORT).show();
    }

    public void initView() {
        btn_search = findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);

        btn_print = findViewById(R.id.btn_print);
        btn_print.setOnClickListener(this);

        btn_setting = findViewById(R.id.btn_setting);
        btn_setting.setOnClickListener(this);

        txt_last_scan = findViewById(R.id.txt_last_scan);
        txt_search = findViewById(R.id.txt_search);
        txt_content = findViewById(R.id.txt_content);
        txt_fdest = findViewById(R.id.txt_fdest);
        txt_tofdest = findViewById(R.id.txt_tofdest);
        txt_toarea = findViewById(R.id.txt_toarea);
        txt_number = findViewById(R.id.txt_number);
        txt_no = findViewById(R.id.txt_no);

        chk_auto_print = findViewById(R.id.chk_auto_print);
        chk_auto_clean = findViewById(R.id.chk_auto_clean);

        initPassget();
        clearData();
    }

    /**
     * Empties the input and the six result views but leaves the str_* fields untouched, so a later
     * print still sends the last looked-up values.
     */
    public void clearData() {
        txt_search.setText("");
        txt_content.setText("");
        txt_fdest.setText("");
        txt_tofdest.setText("");
        txt_toarea.setText("");
        txt_number.setText("");
        txt_no.setText("");
    }

    /**
     * Builds one transport-mode button per distinct passget value in PassGet, using the map as a
     * seen-set; each button's id is the row id of the first row with that value. For example, rows
     * with values X, X, Y and ids 1, 2, 3 give buttons X (id 1) and Y (id 3).
     */
    public void initPassget() {
        group_costtype = findViewById(R.id.group_costtype);
        group_passget = findViewById(R.id.group_passget);

        DbManager db= x.getDb(DBUtil.getDbConfig(getApplicationContext()));
        try {
            List<PassGet> lst = db.selector(PassGet.class).findAll();
            if (lst == null) {
                // A null result shows a dialog whose button finishes this screen and opens
                // ActivityDownloadData.
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage("")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(ActivityPickPrint.this, ActivityDownloadData.class);
                                startActivity(intent);
                                ActivityPickPrint.this.finish();
                            }
                        }).create().show();
            } else {
                //将数据合并
                Map<String, String> map = new HashMap<>();
                //循环 lst,显示在RadioButton上面
                for (PassGet passget:lst) {
                    if (!map.containsKey(passget.getPassget())) {
                        map.put(passget.getPassget(), passget.getPassget());
                        RadioButton radioButton = new RadioButton(this);
                        radioButton.setText(passget.getPassget());
                        radioButton.setId(passget.getId());
                        // The "空运" mode is preselected, and its cost types are loaded directly.
                        // The group listener is attached only after the loop; adding a checked
                        // button to a group that already had a listener would report a change and
                        // load the cost types a second time.
                        if (("空运").equals(passget.getPassget())) {
                            reloadCostype("空运");
                            radioButton.setChecked(true);
                        }
                        group_passget.addView(radioButton);
                    }
                }
                group_passget.invalidate();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        //要求点击事件放在后面
        group_passget.setOnCheckedChangeListener(this);
    }

    /**
     * Replaces the cost-type buttons with one button per PassGet row whose passget equals the
     * argument. Each button shows that row's costtype and takes the row id as its view id. For
     * example, matching rows with ids 4 and 7 give buttons 4 and 7, with 4 checked.
     */
    public void reloadCostype(String _passget) {
        DbManager db= x.getDb(DBUtil.getDbConfig(getApplicationContext()));

        // Views are removed before the query, so on a null result or a DbException the group stays
        // empty.
        group_costtype.removeAllViews();
        try {
            List<PassGet> lst = db.selector(PassGet.class).where("passget","=",_passget).findAll();
            if (lst == null) {
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage("")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(ActivityPickPrint.this, ActivityDownloadData.class);
                                startActivity(intent);
                                ActivityPickPrint.this.finish();
                            }
                        }).create().show();
            } else {
                Map<String, String> map = new HashMap<>();
                // Counts the buttons added so that only the first one is checked, giving search a
                // cost type whenever rows exist.
                int index = 0;
                //循环 lst,显示在RadioButton上面
                for (PassGet passget:lst) {
                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setText(passget.getCosttype());
                    radioButton.setId(passget.getId());
                    index++;
                    if (index == 1) {
                        radioButton.setChecked(true);
                    }
                    group_costtype.addView(radioButton);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        group_costtype.invalidate();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the transport group is registered, so only its id is handled. A checkedId of -1
        // means the selection was cleared and is skipped.
        switch (group.getId()) {
            case R.id.group_passget:
                if (checkedId != -1) {
                    // Looked up within the group because button ids are PassGet row ids and can
                    // repeat in the cost-type group.
                    RadioButton rb_passget = (RadioButton) group.findViewById(checkedId);
                    reloadCostype(rb_passget.getText().toString());
                }
                break;
        }
    }

    //加载目的地字典表
    private void buildDictData() {
        // Rebuilt on each call. db is also kept in the field for the life of the activity.
        mDictList = new ArrayList<>();
        db= x.getDb(DBUtil.getDbConfig(getApplicationContext()));

        try {
            List<Dest> lst = db.selector(Dest.class).orderBy("").findAll();
            if (lst == null) {
                new AlertDialog.Builder(this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage("")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(ActivityPickPrint.this, ActivityDownloadData.class);
                                startActivity(intent);
                                ActivityPickPrint.this.finish();
                            }
                        }).create().show();
            } else {
                mDictList.addAll(lst);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the search callback before posting 993 or 994, so those dialogs read the latest
     * message.
     */
    public String errMsg;
    /**
     * Turns posted codes into screen work. Code 3 shows the stored reply and 6 clears the fields.
     * 991 follows a cancelled request and 992 a failed one, and 992 clears the fields once
     * dismissed. 993 follows a parsing exception and 994 a server error; both show errMsg and
     * clear the fields once dismissed. 995 offers a new login.
     */
    public final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    showData();
                    break;
                case 6:
                    clearData();
                    break;
                case 991:
                    new AlertDialog.Builder(ActivityPickPrint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage("")
                            .setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).create().show();
                    break;
                case 992:
                    new AlertDialog.Builder(ActivityPickPrint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage("")
                            .setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    clearData();
                                }
                            }).create().show();
                    break;
                case 993:
                    new AlertDialog.Builder(ActivityPickPrint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage(errMsg)
                            .setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    clearData();
                                }
                            }).create().show();
                    break;
                case 994:
                    new AlertDialog.Builder(ActivityPickPrint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage(errMsg)
                            .setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    clearData();
                                }
                            }).create().show();
                    break;
                case 995:
                    new AlertDialog.Builder(ActivityPickPrint.this).setIcon(getResources().getDrawable(R.drawable.login_error_icon)).setTitle("").setMessage("登陆超时,点击“确定”进行登陆")
                            .setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    //跳转到登陆界面
                                    PopupUtil.jumpLoginActivity(ActivityPickPrint.this);
                                }
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns at once on an empty box. Otherwise it sends the code with the checked buttons' texts
     * as passget and costtype, and hands the reply to myHandler.
     */
    public void search() {
        if ("".equalsIgnoreCase(txt_search.getText().toString())) {
            return;
        }
        // 本地运输方式中没有空运时，没有默认选中项
        if (group_passget.getCheckedRadioButtonId() == -1) {
            messageBox("请选择运输方式！");
            return;
        }

        // Endpoint URL and the user, area, token and device id come from saved preferences and go
        // with every lookup, along with the app version code.
        String url = SPUtil.getURL_RECEIVE(getApplicationContext());
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("action","GetToFdest");
        params.addQueryStringParameter("userid", SPUtil.getUserName(ActivityPickPrint.this));
        params.addQueryStringParameter("coname", SPUtil.getUserDeptArea(ActivityPickPrint.this));
        params.addQueryStringParameter("token", SPUtil.getUserToken(ActivityPickPrint.this));
        params.addQueryStringParameter("deviceid", SPUtil.getDeviceId(ActivityPickPrint.this));
        params.addQueryStringParameter("app_version", String.valueOf(APPUtil.getVersionCode(ActivityPickPrint.this)));
        params.addQueryStringParameter("client_os", "android");

        params.addQueryStringParameter("content", this.txt_search.getText().toString());
        // Both selections are read as button text and looked up within their own group, since
        // button ids are shared PassGet row ids.
        params.addQueryStringParameter("passget", ((RadioButton)group_passget.findViewById(group_passget.getCheckedRadioButtonId())).getText().toString());
        params.addQueryStringParameter("costtype", ((RadioButton)group_costtype.findViewById(group_costtype.getCheckedRadioButtonId())).getText().toString());

        params.setMultipart(false);
        // Connection timeout of 60000 ms, that is 60 seconds.
        params.setConnectTimeout(60000);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    Log.d("data", "result="+result);
                    // An empty or null reply is dropped silently, leaving the screen as it was.
                    if (result == null || result.equals("")) {
                        return;
                    }
                    boolean flag = jsonUtil.jsonReturnSuccess(result);
                    if (flag) {
                        JSONObject jsobj = JSON.parseObject(result);
                        JSONArray lst_data = jsobj.getJSONArray("data");
                        // Only the first element of data is used; a missing or empty array leaves
                        // the fields and screen unchanged.
                        if (lst_data != null && lst_data.size()>0) {
                            JSONObject obj = lst_data.getJSONObject(0);
                            str_content = obj.getString("content");
                            str_fdest = obj.getString("fdest");
                            str_tofdest = obj.getString("tofdest");
                            str_toarea = obj.getString("toarea");
                            str_number = obj.getString("number");
                            str_no = obj.getString("");
                            myHandler.sendEmptyMessage(3);
                        }
                    } else {
                        String err_code = jsonUtil.jsonReturnErrCode(result);
                        errMsg = jsonUtil.jsonReturnMsg(result);
                        // Error code "-502" leads to the login-timeout dialog (995); any other
                        // code shows the server's message (994).
                        if ("-502".equals(err_code)) {
                            myHandler.sendEmptyMessage(995);
                        } else {
                            myHandler.sendEmptyMessage(994);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply becomes a 993 dialog carrying the
                    // exception message.
                    errMsg = e.getMessage();
                    myHandler.sendEmptyMessage(993);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request posts 992, whose dialog clears the fields once dismissed.
                myHandler.sendEmptyMessage(992);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                myHandler.sendEmptyMessage(991);
            }
            @Override
            public void onFinished() {
            }
        });

        // Runs right after the request is queued, not after the reply, so the box is already empty
        // when the result appears.
        this.txt_search.setText("");
    }

    /**
     * Filled from the first reply record and read by showData and print; the values persist until
     * the next successful reply replaces them.
     */
    String str_content;
    String str_fdest;
    String str_tofdest;
    String str_toarea;
    String str_number;
    String str_no;

    /**
     * Runs on message 3, after a successful reply; it copies the stored values to the views and
     * prints at once only when auto print is checked.
     */
    public void showData() {
        this.txt_content.setText(str_content);
        this.txt_fdest.setText(str_fdest);
        this.txt_tofdest.setText(str_tofdest);
        this.txt_toarea.setText(str_toarea);
        this.txt_number.setText(str_number);
        this.txt_no.setText(str_no);

        if (this.chk_auto_print.isChecked()) {
            print();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_print:
                print();
                break;
            case R.id.btn_setting:
                // Opens the settings screen and finishes this one, so returning from it goes
                // through onCreate again.
                Intent intent = new Intent(ActivityPickPrint.this, ActivitySetting.class);
                startActivity(intent);
                ActivityPickPrint.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * Writes a label as a sequence in which each PrintUnits setting is sent to the stream before
     * the text it affects, so the order of calls decides the layout. The label is: content and
     * number, a centered separator, fdest with tofdest in parentheses, a left-aligned separator,
     * toarea with no centered, and one paper line.
     */
    public void print() {
        // 尚未查询到数据时不打印
        if (str_content == null || "".equals(str_content)) {
            // Skips printing when no lookup has filled str_content yet.
            return;
        }

        PrintUnits.setSpeed(mPrintConnect.os, speed);
        PrintUnits.setConcentration(mPrintConnect.os, con);
        PrintUnits.setAlignment(mPrintConnect.os, alignment);
        PrintUnits.setLinewidth(mPrintConnect.os, 1);
        PrintUnits.setUnderline(mPrintConnect.os, underline);

        // Empty command arrays passed to every send below.
        byte[] cmd_no_fontmag_width = {};
        byte[] cmd_no_fontmag_height = {};

        PrintUnits.setLinewidth(mPrintConnect.os, 0);
        mPrintConnect.send( "\n" + "   " + str_content+"" +  str_number    + "\n", cmd_no_fontmag_width, cmd_no_fontmag_height, new byte[]{});

        //居中打印
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.delete(0, sBuffer.length());
        //打印分隔线
        for (int i=0; i<32; i++) {
            sBuffer.append("-");
        }
        sBuffer.append("" + "\n");
        PrintUnits.setConcentration(mPrintConnect.os, 3);
        PrintUnits.setAlignment(mPrintConnect.os, 1);
        mPrintConnect.send(sBuffer.toString(), cmd_no_fontmag_width, cmd_no_fontmag_height, new byte[]{});

        // Restores the chosen concentration after the separator, which was printed at 3.
        PrintUnits.setConcentration(mPrintConnect.os, con);

        PrintUnits.setLinewidth(mPrintConnect.os, 6);

        // Printed with line width 6 and still centered, since alignment 1 was set for the
        // separator above.
        mPrintConnect.send(str_fdest +"("+str_tofdest+")\n", cmd_no_fontmag_width, cmd_no_fontmag_height, new byte[]{});

        //居左打印
        PrintUnits.setAlignment(mPrintConnect.os, 0);
        sBuffer = new StringBuffer();
        sBuffer.delete(0, sBuffer.length());
        //打印分隔线
        for (int i=0; i<32; i++) {
            sBuffer.append("-");
        }
        sBuffer.append("" + "\n");
        PrintUnits.setConcentration(mPrintConnect.os, 3);
        mPrintConnect.send(sBuffer.toString(), cmd_no_fontmag_width, cmd_no_fontmag_height, new byte[]{});

        //居中打印
        PrintUnits.setAlignment(mPrintConnect.os, 1);

        // Read on every print, so a changed "printer_label_space" preference takes effect on the
        // next label; 47 is used when none is saved.
        int label_space = SPUtil.readInt(getApplicationContext(), "printer_label_space", 47);
        PrintUnits.setLinewidth(mPrintConnect.os, label_space);
        PrintUnits.setConcentration(mPrintConnect.os, con);

        // Ends with "\r", and the line feed that follows comes from setPagerLine.
        mPrintConnect.send(str_toarea+" - "+str_no+"\r", cmd_no_fontmag_width, cmd_no_fontmag_height, new byte[]{});

        //打印一个换行
        PrintUnits.setPagerLine(mPrintConnect.os, 1);

        // Auto clean empties only the search box; the result views and str_* fields keep the
        // printed record.
        if (this.chk_auto_clean.isChecked()) {
            this.txt_search.setText("");
        }
    }

    /**
     * Message 11 carries the decoded text in obj. A code equal to the box's text is ignored. Since
     * search empties the box after sending, this only catches a repeat scan when search returned
     * early, for example with no transport mode checked.
     */
    private Handler scanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 11) {
                String s = msg.obj.toString();
                if (txt_search.getText().toString().equals(s)) {
                    return;
                }
                count = 1;
                txt_search.setText(s);
                txt_last_scan.setText(s);
                search();
            }
        }
    };

    private int count = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_SLEEP:
                mScanConnect.scan();
                break;
            case KeyEvent.KEYCODE_WAKEUP:
                mScanConnect.scan();
                break;
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the printer link whenever the screen leaves the foreground.
        mPrintConnect.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates a fresh printer link each time the screen returns, including right after
        // onCreate, so print always uses the link made in the latest onResume.
        mPrintConnect = new PrintConnect(this);
    }

}
